/*
 * A list adapter for the share panel that binds each ShareDto's icon resource and name into an
 * item_share row, reusing recycled rows.
 */
package com.alrizo.sharesdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 分享面板的适配器：每项一个图标和名称
 */
public class ShareAdapter extends BaseAdapter {
    private Context context;
    private List<ShareDto> datas;

    public ShareAdapter(Context context, List<ShareDto> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so entries the caller adds show up after
        // notifyDataSetChanged.
        return datas.size();
    }

    @Override
    public ShareDto getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered. Passing parent with false takes its
            // layout params without attaching the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share, parent, false);
        }
        // Every bind sets both the icon and the name, so a recycled row never keeps an earlier
        // entry's values.
        ShareDto dto = datas.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(dto.iconRes);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dto.name);
        return convertView;
    }
}
