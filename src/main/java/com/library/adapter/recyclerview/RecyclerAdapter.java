/*
 * Inflates the same layout for every row, lets the subclass wrap it in a BaseViewHolder through
 * holder, and binds each row by passing the item at its position to that holder's build.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的RecyclerView适配器，子类只需给出ViewHolder
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The RecyclerView's context, set when the first row is created.
     */
    protected Context context;

    /**
     * Held by reference and must not be null, since getItemCount reads its size directly.
     */
    protected List<T> datas;

    private int layoutId;

    public RecyclerAdapter(List<T> datas, int layoutId) {
        this.datas = datas;
        this.layoutId = layoutId;
    }

    /**
     * 创建一行的ViewHolder
     */
    public abstract BaseViewHolder holder(View view, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with the parent for layout params but not attached; the RecyclerView attaches
        // it.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return holder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.build(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
