/*
 * Fills the rows of a list of borrow records. The base adapter is given item_my_borrow as the row
 * layout. newView makes a ViewHolder and stores it as the view's tag, and holderView reads that
 * tag back to write one MyBorrowDto into the row. holderView therefore expects the tag to be set
 * before it runs, or the cast and field access fail.
 */
package cn.melbelia.wifizq.ui.net.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.MyBorrowDto;

import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * 借用租赁的Adapter
 *
 * @package: cn.melbelia.wifizq.ui.net.adapter
 * @meno: 借用租赁的Adapter
 */
public class MyBorrowAdapter extends MBaseAdapter<MyBorrowDto> {
    public MyBorrowAdapter(Context context, List<MyBorrowDto> data) {
        super(context, data, R.layout.item_my_borrow);
    }

    @Override
    protected void newView(View view, int position) {
        MyBorrowAdapter.ViewHolder holder = new MyBorrowAdapter.ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, MyBorrowDto myBorrowDto, int position) {
        MyBorrowAdapter.ViewHolder holder = (MyBorrowAdapter.ViewHolder) view.getTag();
        holder.tvRentTime.setText(myBorrowDto.getStartTime());
        holder.tvNetName.setText(myBorrowDto.getNetwSsid());
        holder.tvNetPwd.setText(myBorrowDto.getPassword());
        holder.tvNetPwd.setText("");
        // Status 1 empties the remaining-time text and hides its layout. Any other status, for
        // example 0, shows the getSubTime text in a visible layout.
        if (myBorrowDto.getStatus()!=1)
            holder.tvRemain.setText(myBorrowDto.getSubTime());
            else
            holder.tvRemain.setText("");
        if (myBorrowDto.getStatus()==1)
            holder.llRemainLayout.setVisibility(View.GONE);
        else
            holder.llRemainLayout.setVisibility(View.VISIBLE);
    }

    static class ViewHolder {
        @Bind(R.id.tv_rent_time)
        TextView tvRentTime;
        @Bind(R.id.tv_net_name)
        TextView tvNetName;
        @Bind(R.id.tv_net_pwd)
        TextView tvNetPwd;
        @Bind(R.id.tv_remain)
        TextView tvRemain;
        @Bind(R.id.ll_remain_layout)
        View llRemainLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
