/*
 * Holds a list of RentNumDetailDto for rows inflated from item_rent_user_detail_pay, but its
 * holder writes nothing into them.
 */
package cn.melbelia.wifizq.ui.lease.adapter;

import android.view.View;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.RentNumDetailDto;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;

import java.util.List;

public class RentUserDetailAdapter extends RecyclerAdapter<RentNumDetailDto> {



    public RentUserDetailAdapter(List<RentNumDetailDto> datas) {
        super(datas, R.layout.item_rent_user_detail_pay);
    }

    @Override
    public  BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }




    /**
     * Typed on EmptyDto rather than the adapter's item type; build is empty, so each row shows
     * only what its layout contains.
     */
    public static class ViewHolder extends BaseViewHolder<EmptyDto> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(EmptyDto object, int position) {

        }
    }


}
