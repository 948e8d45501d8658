/*
 * Shows the user's gift orders as a paged list that grows as the user pulls up at the bottom. Each
 * page from WechatApi.list is appended to a QuickAdapter. page records the last page number that
 * returned items. Pull-up requests page + 1, and the reload button requests page again. The tip
 * layout switches between loading, empty, error and content based on how many items the adapter
 * holds. Tapping a gift opens its details unless its status is 4.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WechatApi;
import cn.melbelia.wifizq.dto.PresentDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.glide.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

/**
 * 我的礼品
 */
public class PresentActivity extends BasicActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private QuickAdapter<PresentDto> adapter;
    View footerView;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_present;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的礼品");
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData(page);
            }
        });
        // Only the bottom direction is enabled, so only pull-up loads more and the pull-down
        // callback stays empty.
        refreshLayout.setDirection(RefreshLayoutDirection.BOTTOM);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {

            }

            @Override
            public void onPullUpToRefresh() {
                // Example: with page 2 loaded, pulling up asks for page 3.
                getData(page + 1);
            }
        });
        adapter = new QuickAdapter<PresentDto>(this, R.layout.present_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final PresentDto item) {
                // Status 3 shows received, 2 shows shipped, and 4 shows an empty label. Any other
                // value shows awaiting shipment.
                String statusStr = "";
                if (item.getStatus() == 3) {
                    statusStr = "已收货";
                } else if (item.getStatus() == 2) {
                    statusStr = "已发货";
                } else if (item.getStatus() == 4) {
                    statusStr = "";
                } else {
                    statusStr = "待发货";
                }
                GlideUtil.loadPicture(item.getImage(), helper.getView(R.id.iv_present));
                helper.setText(R.id.tv_order_no, String.format("订单号：%1$s", item.getOrderNo() + ""))
                        .setText(R.id.tv_order_status, statusStr)
                        .setText(R.id.tv_name, item.getGoodsName())
                        .setText(R.id.tv_code, String.format("礼品码：%1$s", item.getCode() + ""))
                        .setText(R.id.tv_pri, String.format("订单金额：\u00a5%1$s", item.getAmount()));
                // The copy link on each row passes that row's gift code to copy.
                helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copy(item.getCode());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_present_activity, null);
        // The footer takes the list position after the last item; it is not selectable, so a tap on
        // it never reaches onItemClickListener.
        listView.addFooterView(footerView, null, false);
        listView.setOnItemClickListener(onItemClickListener);

        // The full-screen loading state is shown only for the first load; later pages show only
        // the refresh indicator.
        tipLayout.showLoading();
        getData(page);
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows with status 4 do not open a details screen.
            if (adapter.getItem(position).getStatus() != 4) {
                PresentDetailsActivity.open(context, adapter.getItem(position).getId());
            }
        }
    };
    /**
     * Starts at 1, the first page requested by init.
     */
    int page = 1;

    //列表
    public void getData(final int pageNum) {
        Http.http.createApi(WechatApi.class)
                .list(pageNum)
                .enqueue(new CallBack<List<PresentDto>>() {
                    @Override
                    public void success(List<PresentDto> response) {
                        // New items are appended, so earlier pages stay on screen.
                        adapter.addAll(response);
                        if (response != null && !response.isEmpty()) {
                            // page advances only when the requested page returned items. Example:
                            // with page 2 loaded, an empty page 3 leaves page at 2, so the next
                            // pull-up asks for 3 again.
                            page = pageNum;
                        }
                        // The empty view appears only when no page has produced any item.
                        if (adapter.getCount() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                        // The refresh indicator is closed on success and on failure alike, so a
                        // pull-up never leaves it spinning.
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.closeRefreshLayout(refreshLayout);
                        // With nothing listed, the full network error view with its reload button
                        // is shown. Otherwise the current list stays and only a message for the
                        // code is shown.
                        if (adapter.getCount() == 0) {
                            tipLayout.showNetError();
                        } else {
                            tipLayout.showContent();
                            showMessage(StateCode.getMessage(code));
                        }
                    }
                });
    }
}
