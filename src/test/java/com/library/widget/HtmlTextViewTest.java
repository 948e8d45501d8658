/*
 * Checks that HtmlTextView.addPartText builds the view's text from coloured, sized parts, and that
 * a second run of parts replaces the first rather than adding to it.
 */
package com.library.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application: the app's own one needs the whole app
@Config(application = Application.class)
public class HtmlTextViewTest {

    @Test
    public void eachFinishedRunShowsOnlyItsOwnParts() {
        HtmlTextView price = new HtmlTextView(RuntimeEnvironment.getApplication());
        price.addPartText("#ff0000", "¥ ", 14, false);
        // True as the last argument ends the run, so the next addPartText starts fresh text.
        price.addPartText("#afafaf", "98.60", 18, true);
        assertEquals("¥ 98.60", price.getText().toString());
        // the label refreshed with a new price
        price.addPartText("#ff0000", "¥ ", 14, false);
        price.addPartText("#afafaf", "99.00", 18, true);
        assertEquals("¥ 99.00", price.getText().toString());
    }
}
