/*
 * Checks MBaseAdapter with a BasicActivity host. The adapter keeps the caller's list, so adding to
 * it and notifying changes the count. getView calls newView once per inflated row and holderView
 * on every call, reusing a passed convertView. setData swaps in a different list.
 */
package com.library.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.library.activity.BasicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a plain Application: the app's own one needs the whole app
@Config(application = Application.class)
public class MBaseAdapterTest {

    /**
     * A minimal BasicActivity whose getViewId returns 0 and whose hooks do nothing; it gives the
     * adapter a real activity as its context.
     */
    public static class HostActivity extends BasicActivity {
        @Override
        protected int getViewId() {
            return 0;
        }

        @Override
        protected void init() {
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
        }
    }

    @Test
    public void rowsFollowTheCallersListAndEachInflatedRowGetsOneNewView() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<String> list = new ArrayList<>(Collections.singletonList("a"));
        final int[] newViews = {0};
        MBaseAdapter<String> adapter = new MBaseAdapter<String>(activity, list, android.R.layout.simple_list_item_1) {
            @Override
            protected void newView(View convertView, int position) {
                newViews[0]++;
                // The row's TextView is kept as its tag, so holderView reaches it without another
                // lookup.
                convertView.setTag(convertView.findViewById(android.R.id.text1));
            }

            @Override
            protected void holderView(View convertView, String itemObject, int position) {
                ((TextView) convertView.getTag()).setText(itemObject);
            }
        };
        // the adapters hand this field to open(BasicActivity, ..)
        assertSame(activity, adapter.context);

        // MyRentalActivity and MyBorrowActivity change their own list, then notify
        list.add("b");
        adapter.notifyDataSetChanged();
        assertEquals(2, adapter.getCount());
        ListView parent = new ListView(activity);
        // A null convertView makes the adapter inflate a row, and newView runs once for it.
        View row = adapter.getView(1, null, parent);
        assertEquals("b", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Passing the row back as convertView returns that same view, rebound to a by holderView
        // alone.
        assertSame(row, adapter.getView(0, row, parent));
        assertEquals("a", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // One inflation across both getView calls.
        assertEquals(1, newViews[0]);

        // ChooseOtherAddrDialog swaps in the next level's list
        adapter.setData(Arrays.asList("x", "y", "z"));
        assertEquals(3, adapter.getCount());
        // After setData the count and items come from the new three-item list.
        assertEquals("z", adapter.getItem(2));
    }
}
