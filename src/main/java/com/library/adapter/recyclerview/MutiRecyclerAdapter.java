/*
 * RecyclerView adapter over a caller-owned list that delegates binding to each BaseViewHolder's
 * build method; subclasses create the holders.
 */
package com.library.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> datas;

    public MutiRecyclerAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Null entries are counted but left unbound.
        if (datas.get(position) != null) {
            holder.build(datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
