/*
 * Covers QuickAdapter, built on the application context. newAdapter makes a single-layout adapter
 * whose convert writes position:item into text1. The tests check that add, addAll, remove and
 * clear each notify observers once. They also check that getData is the live list, so direct edits
 * change it, and that a recycled row is rebound with its new position and text. With
 * MultiItemTypeSupport, the adapter must read the caller's list and not reuse a row inflated for
 * another type.
 */
package com.library.adapter.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a plain Application: the app's own one needs the whole app
@Config(application = Application.class)
public class QuickAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private QuickAdapter<String> newAdapter() {
        return new QuickAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                // getPosition is the row's index, so item b at position 1 shows 1:b.
                helper.setText(android.R.id.text1, helper.getPosition() + ":" + item);
            }
        };
    }

    @Test
    public void dataChangesNotifyAndGetDataIsTheLiveList() {
        QuickAdapter<String> adapter = newAdapter();
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        adapter.add("a");
        adapter.addAll(Arrays.asList("b", "c"));
        adapter.remove(0);
        // Three notifications: one each for add, addAll and remove, with addAll of two items
        // counting once.
        assertEquals(3, changes[0]);
        assertEquals(Arrays.asList("b", "c"), adapter.getData());
        // MessageActivity removes through getData() and then notifies
        adapter.getData().remove("b");
        assertEquals(1, adapter.getCount());
        assertEquals("c", adapter.getItem(0));
        adapter.clear();
        // clear is the fourth notification, and it empties the list.
        assertEquals(4, changes[0]);
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void rowIsReusedWithItsNewPositionAndText() {
        QuickAdapter<String> adapter = newAdapter();
        adapter.addAll(Arrays.asList("a", "b"));
        ListView parent = new ListView(context);
        View first = adapter.getView(0, null, parent);
        assertEquals("0:a", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        View second = adapter.getView(1, first, parent);
        // Same layout, so the convertView is reused and convert rewrites it from 0:a to 1:b.
        assertSame(first, second);
        assertEquals("1:b", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void multiTypeAdapterKeepsTheCallersListAndInflatesPerType() {
        List<String> list = new ArrayList<>();
        QuickAdapter<String> adapter = new QuickAdapter<String>(context, list, new MultiItemTypeSupport<String>() {
            @Override
            public int getLayoutId(int position, String s) {
                // Items starting with t use the two-line layout and type 1; all others use the
                // one-line layout and type 0.
                return s.startsWith("t") ? android.R.layout.simple_list_item_2 : android.R.layout.simple_list_item_1;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, String s) {
                return s.startsWith("t") ? 1 : 0;
            }
        }) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        // Items go into the caller's list after construction, and getCount sees both without a
        // notify.
        list.add("one");
        list.add("two");
        assertEquals(2, adapter.getCount());
        assertEquals(2, adapter.getViewTypeCount());
        assertEquals(1, adapter.getItemViewType(1));
        ListView parent = new ListView(context);
        View one = adapter.getView(0, null, parent);
        // a row of another layout is not reused for this one
        View two = adapter.getView(1, one, parent);
        // one was inflated as type 0, while position 1 holds two of type 1, so a new row is
        // inflated.
        assertNotSame(one, two);
        assertEquals("two", ((TextView) two.findViewById(android.R.id.text1)).getText().toString());
    }
}
