// Stand-in for SwipeMenuListView's com.baoyz.swipemenulistview.SwipeMenuListView: a ListView whose rows slide left to show the menu the creator builds; the list takes a sideways move from the row's own views.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Return false to close the menu after the click. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeItemClickListener {
        void onSwipeItemClick(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private RowLayout touchedRow;
    private RowLayout openRow;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** A tap on a row (not on its menu); the position counts rows of the adapter. */
    public void setOnSwipeItemClickListener(final OnSwipeItemClickListener listener) {
        setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSwipeItemClick(position - getHeaderViewsCount());
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchedRow = child instanceof RowLayout ? (RowLayout) child : null;
            if (openRow != null && openRow != touchedRow) {
                openRow.close();
                openRow = null;
                return true;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            // the list takes the gesture from the row's own views
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** A sideways move past the touch slop on a row with a menu is a swipe; the list's own touch is cancelled. */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!swiping && touchedRow != null && touchedRow.menuWidth() > 0
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            swiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startsSwipe(ev)) {
                    touchedRow.slide((touchedRow == openRow ? -touchedRow.menuWidth() : 0) + ev.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Whether the row stays open depends only on how far it slid, past half the
                    // menu width. In the SwipeMenuListView library, a quick fling also opens or
                    // closes the row.
                    if (touchedRow.isMoreThanHalfOpen()) {
                        touchedRow.open();
                        openRow = touchedRow;
                    } else {
                        touchedRow.close();
                        openRow = null;
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onMenuItemClick(RowLayout row, int index) {
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.close();
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    /** One row: the adapter's view over the menu buttons, slid left to uncover them. */
    private class RowLayout extends FrameLayout {
        final SwipeMenu menu;
        final LinearLayout menuView;
        View content;
        int position;

        RowLayout(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                if (item.titleSize > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                }
                button.setTextColor(item.titleColor);
                button.setBackground(item.background);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClick(RowLayout.this, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
            menuView.setVisibility(INVISIBLE);
        }

        void setContent(View view) {
            if (content == view) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            close();
        }

        int menuWidth() {
            int w = 0;
            for (SwipeMenuItem item : menu.items) {
                w += item.width;
            }
            return w;
        }

        void slide(float x) {
            float clamped = Math.max(-menuWidth(), Math.min(0, x));
            content.setTranslationX(clamped);
            menuView.setVisibility(clamped < 0 ? VISIBLE : INVISIBLE);
        }

        boolean isMoreThanHalfOpen() {
            return -content.getTranslationX() > menuWidth() / 2f;
        }

        /**
         * The row jumps straight to its end position with no animation, unlike the library's rows,
         * which scroll there smoothly.
         */
        void open() {
            slide(-menuWidth());
        }

        void close() {
            slide(0);
        }
    }

    /** Wraps each row of the given adapter with its swipe menu. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row;
            if (convertView instanceof RowLayout) {
                row = (RowLayout) convertView;
                row.setContent(adapter.getView(position, row.content, row));
                row.close();
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new RowLayout(getContext(), menu);
                row.setContent(adapter.getView(position, null, row));
            }
            row.position = position;
            if (row == openRow) {
                openRow = null;
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() { return adapter; }

        @Override
        public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }

        @Override
        public boolean isEnabled(int position) { return adapter.isEnabled(position); }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }

        @Override
        public int getCount() { return adapter.getCount(); }

        @Override
        public Object getItem(int position) { return adapter.getItem(position); }

        @Override
        public long getItemId(int position) { return adapter.getItemId(position); }

        @Override
        public boolean hasStableIds() { return adapter.hasStableIds(); }

        @Override
        public int getItemViewType(int position) { return adapter.getItemViewType(position); }

        @Override
        public int getViewTypeCount() { return adapter.getViewTypeCount(); }

        @Override
        public boolean isEmpty() { return adapter.isEmpty(); }
    }
}
