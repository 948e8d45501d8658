/*
 * ViewHolder base whose constructor binds ButterKnife fields against the row view, so a subclass's
 * bound fields are set once its super call returns.
 */
package com.library.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView的ViewHolder基类，构造时绑定子类的@Bind字段
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 绑定一行的数据
     */
    public abstract void build(T object, int position);
}
