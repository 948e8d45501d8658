package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.library.activity.BasicActivity;

import java.util.List;

/**
 * 列表适配器基类：新建行时调用newView，每次绑定调用holderView
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    /**
     * Every caller passes an activity; subclasses hand it on to open(BasicActivity, ..).
     */
    protected BasicActivity context;

    /**
     * Held by reference, not copied: changes to the caller's list show once the adapter is
     * notified.
     */
    protected List<T> data;

    private int layoutId;

    public MBaseAdapter(Context context, List<T> data, int layoutId) {
        this.context = (BasicActivity) context;
        this.data = data;
        this.layoutId = layoutId;
    }

    /**
     * Replaces the list reference; the caller notifies.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }

    /**
     * 新建一行时调用一次，用来创建并保存ViewHolder
     */
    protected abstract void newView(View convertView, int position);

    /**
     * 绑定一行的数据
     */
    protected abstract void holderView(View convertView, T itemObject, int position);
}
