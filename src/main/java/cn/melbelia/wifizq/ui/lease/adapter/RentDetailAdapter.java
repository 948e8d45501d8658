/*
 * Shows rent details as rows of two labels, each row filled from one RentDetailDto's left and
 * right text.
 */
package cn.melbelia.wifizq.ui.lease.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.RentDetailDto;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 租赁详情
 */
public class RentDetailAdapter extends RecyclerAdapter<RentDetailDto> {
    public RentDetailAdapter(List<RentDetailDto> datas) {
        super(datas, R.layout.item_rent_detail);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<RentDetailDto> {

        @Bind(R.id.tv_left)
        TextView tvLeft;
        @Bind(R.id.tv_right)
        TextView tvRight;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both labels are set on every build, so a recycled row never keeps an earlier item's
         * text.
         */
        @Override
        public void build(RentDetailDto object, int position) {
            tvLeft.setText(object.getLeft());
            tvRight.setText(object.getRight());
        }
    }
}
