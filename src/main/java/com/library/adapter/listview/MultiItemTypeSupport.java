/*
 * Lets a list adapter pick a layout and view type per item and position.
 */
package com.library.adapter.listview;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
