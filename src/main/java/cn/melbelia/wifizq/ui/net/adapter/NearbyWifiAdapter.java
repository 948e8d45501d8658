/*
 * Lists nearby Wi-Fi networks and lets the user start a rental on the connected one. holder makes
 * one ViewHolder per row, and build draws a NearbyWiFiDto with a type and signal icon, a status
 * icon, the rent button and a spinner. A tap on rent sends a logged-out user to LoginActivity;
 * otherwise it hides the button, clears the item's showZq flag and passes the row position to the
 * listener from setZqClickListener. loadingView spins a status icon once from a background thread.
 */
package cn.melbelia.wifizq.ui.net.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.NearbyWiFiDto;
import cn.melbelia.wifizq.ui.login.LoginActivity;

import com.library.activity.BasicActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 附近Wi-Fi
 *
 * @package: cn.melbelia.wifizq.ui.net.adapter
 * @meno: 附近Wi-Fi
 */

public class NearbyWifiAdapter extends RecyclerAdapter<NearbyWiFiDto> {
    /**
     * Null until setZqClickListener is called; the rent tap checks for null before calling it.
     */
    private OnZqClickListener mZqClickListener;  //租赁的接口的监听器

    //租赁的接口
    public interface OnZqClickListener {
        void onZqClick(int position);
    }

    /**
     * 设置租赁的监听器
     *
     * @param zqClickListener
     */
    public void setZqClickListener(OnZqClickListener zqClickListener) {
        mZqClickListener = zqClickListener;
    }

    public NearbyWifiAdapter(List<NearbyWiFiDto> datas) {
        super(datas, R.layout.item_nearby_wifi);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // viewType is ignored, so every row gets the same kind of holder.
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<NearbyWiFiDto> {
        @Bind(R.id.iv_type)
        ImageView ivType;   //wifi的图标
        @Bind(R.id.tv_name)
        TextView tvName; //wifi的名字
        @Bind(R.id.iv_status)
        ImageView ivStatus;   //当前的是否连接
        @Bind(R.id.tv_zq)
        TextView tvZq;  //租赁
        @Bind(R.id.pb_loading)
        ProgressBar pbLoading;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final NearbyWiFiDto object, final int position) {
            tvName.setText(object.getNetwSsid());


            //根据信号的强度显示不同的图片
            int level = object.getLevel();
            int imgId;
            // Type 2 uses the yellow icons, type 3 the blue ones and any other type the green
            // ones. Within each colour, above 100 gives zero bars, 71 to 100 one bar, 51 to 70 two
            // bars and 50 or less full.
            if (object.getWifiType() == 2) {

                if (Math.abs(level) > 100) {
                    imgId = R.drawable.wifi_yell_zoro;
                } else if (Math.abs(level) > 80) {
                    imgId = R.drawable.wifi_yell_one;
                } else if (Math.abs(level) > 70) {
                    imgId = R.drawable.wifi_yell_one;
                } else if (Math.abs(level) > 60) {
                    imgId = R.drawable.wifi_yell_two;
                } else if (Math.abs(level) > 50) {
                    imgId = R.drawable.wifi_yell_two;
                } else {
                    imgId = R.drawable.wifi_yell_full;
                }
                ivType.setImageResource(imgId);

            } else if (object.getWifiType() == 3) {

                if (Math.abs(level) > 100) {
                    imgId = R.drawable.wifi_blue_zero;
                } else if (Math.abs(level) > 80) {
                    imgId = R.drawable.wifi_blue_one;
                } else if (Math.abs(level) > 70) {
                    imgId = R.drawable.wifi_blue_one;
                } else if (Math.abs(level) > 60) {
                    imgId = R.drawable.wifi_blue_two;
                } else if (Math.abs(level) > 50) {
                    imgId = R.drawable.wifi_blue_two;
                } else {
                    imgId = R.drawable.wifi_blue_full;
                }
                ivType.setImageResource(imgId);

            } else {

                if (Math.abs(level) > 100) {
                    imgId = R.drawable.wifi_green_zero;
                } else if (Math.abs(level) > 80) {
                    imgId = R.drawable.wifi_green_one;
                } else if (Math.abs(level) > 70) {
                    imgId = R.drawable.wifi_green_one;
                } else if (Math.abs(level) > 60) {
                    imgId = R.drawable.wifi_green_two;
                } else if (Math.abs(level) > 50) {
                    imgId = R.drawable.wifi_green_two;
                } else {
                    imgId = R.drawable.wifi_green_full;
                }
                ivType.setImageResource(imgId);
            }


            //根据当前的Wifi是否连接而显示不同的图片
            if (object.isCurrentConnect()) {
                ivStatus.setVisibility(View.VISIBLE);
                tvZq.setVisibility(View.VISIBLE);
                //当前的Wifi已连接并显示租赁
                if (object.isShowZq()) {
                    tvZq.setVisibility(View.VISIBLE);
                } else {
                    tvZq.setVisibility(View.GONE);
                }
                ivStatus.setImageResource(R.drawable.icon_select);

                // Replaces any listener left on this holder from an earlier bind, so a tap acts on
                // the current item and position.
                tvZq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //判断用户是否登录
                        if (!Hawk.contains("session_id") || CheckUtil.isNull(Hawk.get("session_id") + "")) {
                            ((BasicActivity) context).startActivity(null, LoginActivity.class);
                            return;
                        }

                        //点击了租赁按钮，将按钮隐藏，并回调点击事件
                        v.setVisibility(View.GONE);
                        object.setShowZq(false);
                        if (mZqClickListener != null) {
                            mZqClickListener.onZqClick(position);
                        }
                    }
                });
            } else {
                // Type 2 networks hide the status icon but keep its space; other types show the
                // connect icon.
                tvZq.setVisibility(View.GONE);
                if (object.getWifiType() == 2) {
                    ivStatus.setVisibility(View.INVISIBLE);
                } else {
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_lj);
                }
            }

            // INVISIBLE keeps the spinner's space, so the row does not change size when loading
            // toggles.
            if (object.isShowLoading()) {
                pbLoading.setVisibility(View.VISIBLE);
            } else {
                pbLoading.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * 模拟loading
     *
     * @param item
     * @param ivStatus
     */
    public void loadingView(final NearbyWiFiDto item, final ImageView ivStatus) {
        // Runs 100 steps 40 ms apart, about 4 seconds in all. Each view change is posted through
        // runOnUiThread because views may only be touched on the main thread.
        new Thread() {
            int i = 1;

            @Override
            public void run() {
                while (i <= 100) {
                    // Each update keeps its own step, 1 to 100; the thread moves i on meanwhile.
                    final int step = i++;
                    SystemClock.sleep(40);
                    ((BasicActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Steps 1 to 99 show the loading icon; step 100 swaps in the final
                            // icon.
                            if (step < 100) {
                                ivStatus.setImageResource(R.drawable.icon_jzz);
                                ivStatus.setVisibility(View.VISIBLE);
                            }
                            // Each step adds 3.6 degrees, so step 100 gives one full turn of 360
                            // degrees.
                            ivStatus.setRotation(3.6f * step);
                            // The end state matches build. A connected item shows the select icon.
                            // A type 2 item that is not connected stays invisible, and other types
                            // show the connect icon.
                            if (step == 100) {
                                if (item.getWifiType() == 2) {
                                    ivStatus.setVisibility(View.INVISIBLE);
                                    if (item.isCurrentConnect()) {
                                        ivStatus.setImageResource(R.drawable.icon_select);
                                        ivStatus.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ivStatus.setVisibility(View.VISIBLE);
                                    if (item.isCurrentConnect()) {
                                        ivStatus.setImageResource(R.drawable.icon_select);
                                    } else {
                                        ivStatus.setImageResource(R.drawable.icon_lj);
                                    }
                                }
                            }

                        }
                    });
                }

            }
        }.start();
    }
}
