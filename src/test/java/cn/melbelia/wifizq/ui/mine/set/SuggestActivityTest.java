/*
 * Checks the suggestion form. Committing with no text shows a toast and sends nothing. Committing
 * typed text stores it on the server and shows the thank-you dialog.
 */
package cn.melbelia.wifizq.ui.mine.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest extends AppTestBase {

    @Test
    public void sendsTheSuggestion() throws Exception {
        signedIn("13800000021");
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        click(a, R.id.btn_commit);
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        // The empty-content check runs before any request, so the server's feedback list stays
        // empty.
        assertTrue(b.accounts.feedbacks.isEmpty());

        type(a, R.id.et_content, "希望增加夜间模式");
        click(a, R.id.btn_commit);
        // The send is asynchronous, so the test waits for the confirmation dialog before it reads
        // the stored feedback.
        waitFor(() -> "您的反馈已提交，我们会认真考虑的".equals(dialogMessage()));
        assertEquals("希望增加夜间模式", b.accounts.feedbacks.get(0).content);
    }
}
