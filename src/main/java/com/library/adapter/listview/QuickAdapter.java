/*
 * Adapts a list of items to ListView/GridView rows: getView picks the row's layout, either the
 * fixed one or the one the multi-type support returns for that item, gets a reused or new
 * BaseAdapterHelper for it, and lets the subclass fill it in convert. The data list is shared with
 * callers through getData, and the add, remove and clear methods change it and refresh the list at
 * once.
 */
package com.library.adapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的ListView/GridView适配器，子类只需实现convert
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected Context context;

    protected int layoutResId;

    /**
     * Held by reference: a list given to the constructor is the adapter's data.
     */
    protected List<T> data;

    protected MultiItemTypeSupport<T> multiItemTypeSupport;

    /**
     * 单一布局，数据从空开始
     */
    public QuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        // Only this constructor sets layoutResId; the multi-type one leaves it 0 and takes every
        // layout from the support.
        this.data = new ArrayList<T>();
    }

    /**
     * 多布局，每行的布局和类型由support决定
     */
    public QuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this.context = context;
        // A null list becomes an empty one, so getCount and the other methods need no null checks.
        this.data = data == null ? new ArrayList<T>() : data;
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it moves with inserts and removals rather than following an
        // item.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        if (multiItemTypeSupport != null) {
            return multiItemTypeSupport.getViewTypeCount();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (multiItemTypeSupport != null) {
            return multiItemTypeSupport.getItemViewType(position, data.get(position));
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The helper compares this layout id with the recycled row's, inflating afresh on a
        // mismatch.
        int layoutId = multiItemTypeSupport != null ? multiItemTypeSupport.getLayoutId(position, item) : layoutResId;
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutId, position);
        convert(helper, item);
        return helper.getView();
    }

    /**
     * 绑定一行的数据
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    /**
     * The live list; changes to it show after notifyDataSetChanged().
     */
    public List<T> getData() {
        return data;
    }

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elem) {
        data.addAll(elem);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
