/*
 * Fills find-history rows from FindHistoryDto items through MBaseAdapter, which inflates
 * item_find_history. newView attaches a ViewHolder to a fresh row as its tag, and holderView reads
 * that tag back, so newView must have run for a view before holderView gets it. Each row shows a
 * status label and icon picked by status code, an identifier line picked by type code, and the
 * creation time.
 */
package cn.melbelia.wifizq.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.FindHistoryDto;

import com.library.adapter.MBaseAdapter;
import com.library.utils.StringUtil;

import java.util.List;

public class FindHistoryAdapter extends MBaseAdapter<FindHistoryDto> {
    public FindHistoryAdapter(Context context, List<FindHistoryDto> datas) {
        super(context, datas, R.layout.item_find_history);
    }


    @Override
    protected void newView(View convertView, int position) {
        FindHistoryAdapter.ViewHolder viewHolder = new FindHistoryAdapter.ViewHolder(
                convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, FindHistoryDto item, int position) {
        FindHistoryAdapter.ViewHolder viewHolder = (FindHistoryAdapter.ViewHolder) convertView.getTag();
        // Status codes: 1 found, 2 not found, 3 searching, 4 confirmed found, 5 found with the
        // reward cancelled. Codes 1, 4 and 5 share icon_ls_b, and any other code gets an empty
        // label with the not-found icon.
        if (item.getStatus()==1){
            viewHolder.tvStatus.setText("已找到");
            viewHolder.ivStatus.setImageResource(R.drawable.icon_ls_b);
        }else if (item.getStatus()==2){
            viewHolder.tvStatus.setText("未找到");
            viewHolder.ivStatus.setImageResource(R.drawable.icon_ls_c);
        }else if (item.getStatus()==3){
            viewHolder.tvStatus.setText("查找中");
            viewHolder.ivStatus.setImageResource(R.drawable.icon_ls_a);
        }else  if (item.getStatus()==4){
            viewHolder.tvStatus.setText("已确认找到");
            viewHolder.ivStatus.setImageResource(R.drawable.icon_ls_b);
        }else  if (item.getStatus()==5){
            viewHolder.tvStatus.setText("已找到，已取消打赏");
            viewHolder.ivStatus.setImageResource(R.drawable.icon_ls_b);

        }else {
            viewHolder.tvStatus.setText("");
            viewHolder.ivStatus.setImageResource(R.drawable.icon_ls_c);
        }
        // Type sets how getMacAddr is labelled: 1 is a MAC address reformatted by StringUtil, 2 a
        // phone serial number and 3 a phone number, both shown as is. Any other type blanks the
        // line, which also clears text left over from a recycled row.
        if (item.getType()==1){
            viewHolder.tvMac.setText("MAC地址:   " + StringUtil.formatMacString(item.getMacAddr()));
        }else if (item.getType()==2){
            //手机序列号:
             viewHolder.tvMac.setText("手机序列号:   " + item.getMacAddr());
        }else if (item.getType()==3){
            //手机号
            viewHolder.tvMac.setText("手机号:   " + item.getMacAddr());
        }else {
            viewHolder.tvMac.setText("");
        }
        // The date is shown exactly as getCreateTime returns it, with no formatting.
        viewHolder.tvDate.setText("查找日期:   "+item.getCreateTime());
    }

    class ViewHolder {
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_mac)
        TextView tvMac;
        @Bind(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
