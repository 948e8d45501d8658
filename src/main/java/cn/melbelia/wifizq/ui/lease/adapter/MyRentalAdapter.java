/*
 * Lists the user's rentals in a view-recycling adapter, one row per MyRentDto. newView makes a
 * ViewHolder for a fresh row view and stores it as the view's tag. holderView reads that tag back,
 * so it relies on newView having run for the same view. Each bind fills the labels, toggles the
 * red dot and sets new touch listeners on the two tap areas. Those areas open the rental's user
 * detail or its detail screen.
 */
package cn.melbelia.wifizq.ui.lease.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.MyRentDto;
import cn.melbelia.wifizq.ui.lease.RentDetailActivity;
import cn.melbelia.wifizq.ui.lease.RentUserDetailActivity;

import com.library.adapter.MBaseAdapter;
import com.library.utils.StringUtil;

import java.util.List;

public class MyRentalAdapter extends MBaseAdapter<MyRentDto> {

    public MyRentalAdapter(Context context, List<MyRentDto> data) {
        super(context, data, R.layout.item_my_rental);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final MyRentDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // A touch counts as a tap only when press and release are under 500 ms apart. Pressed at
        // 1000 and released at 1300 opens the screen; released at 1600 does nothing. Returning
        // true consumes every event, so the view's own click handling never runs.
        viewHolder.llRentNum.setOnTouchListener(new View.OnTouchListener() {
            // Press time kept per listener; each bind installs a new listener, so a reused row
            // starts with 0.
            private long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - downTime < 500) {
                        RentUserDetailActivity.open(context, itemObject.getId());
                    }
                }
                return true;
            }
        });

        // Same timing rule as above; a short tap on the top area opens the rental's detail screen
        // with the flag true.
        viewHolder.llTop.setOnTouchListener(new View.OnTouchListener() {
            private long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - downTime < 500) {
                        RentDetailActivity.open(context, itemObject.getId(), true);
                    }
                }
                return true;
            }
        });
        viewHolder.tvOperator.setText(itemObject.getWbOperator());
        viewHolder.tvMac.setText(StringUtil.formatMacString(itemObject.getMacAddr()));
        viewHolder.tvNetName.setText(itemObject.getNetwSsid());
        // Shown as current over rented use, e.g. 3 and 10 give "3/10".
        viewHolder.tvCount.setText(itemObject.getCurentUse() + "/" + itemObject.getRentUse());

        // The red dot shows only when the item's toast flag is set; both branches set visibility,
        // so a reused row never keeps an earlier state.
        if (!itemObject.isHasToast()) {
            viewHolder.viewRedCircle.setVisibility(View.GONE);
        } else {
            viewHolder.viewRedCircle.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_operator)
        TextView tvOperator;
        @Bind(R.id.tv_mac)
        TextView tvMac;
        @Bind(R.id.tv_net_name)
        TextView tvNetName;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.ll_rent_num)
        LinearLayout llRentNum;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.view_red_circle)
        View viewRedCircle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
