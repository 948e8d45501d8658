/*
 * Shows a list of AreaDto entries in a RecyclerView, one row per entry showing only its name. Each
 * row is inflated from item_group_area, its ViewHolder binds tv_name through ButterKnife when
 * created, and onBindViewHolder writes the entry's name into it. The list is kept by reference
 * rather than copied, so later changes to it reach the rows after the usual notify call.
 */
package cn.melbelia.wifizq.ui.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.AreaDto;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
    private Context context;
    private List<AreaDto> data;

    public AreaAdapter(Context context, List<AreaDto> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_area, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AreaDto dto = data.get(position);
        holder.tvName.setText(dto.getName());


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows instead of throwing.
        return data != null && !data.isEmpty() ? data.size() : 0;
    }

    /**
     * Holds the row's name view, bound to R.id.tv_name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
