/*
 * Checks the avatar upload from HeadPictureActivity. Tapping change starts an ACTION_PICK for a
 * result, and a temp file is returned as the picked picture. After the success toast the avatar
 * must be a URL under b.url() + "files/" whose stored bytes equal the file's.
 */
package cn.melbelia.wifizq.ui.mine.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadPictureActivityTest extends AppTestBase {

    @Test
    public void uploadsThePickedPictureAsTheAvatar() throws Exception {
        Store.User u = signedIn("13800000051");
        Intent intent = new Intent(app, HeadPictureActivity.class).putExtra("url", "");
        HeadPictureActivity a = Robolectric.buildActivity(HeadPictureActivity.class, intent).setup().get();
        click(a, R.id.btn_change);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = File.createTempFile("head", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("头像修改成功");
        assertTrue(u.avatar.startsWith(b.url() + "files/"));
        // The key into b.store.files is the avatar URL with the b.url() + "files/" prefix cut off.
        assertArrayEquals(bytes, b.store.files.get(u.avatar.substring((b.url() + "files/").length())));
    }
}
