/*
 * Paged list of the user's flow orders for the type in the arguments. init wires the reload
 * button, pull gestures in both directions, the row adapter and row taps, then loads page 1;
 * getData appends each fetched page to the adapter and records its number in page, so pull-up asks
 * for page + 1. Pull-down and reload clear the adapter first, and an order-change event triggers
 * reload. The callbacks check tipLayout so replies arriving after the views are unbound change
 * nothing.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dto.FlowOrderDto;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicFragment;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.tool.EventCenter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

/**
 * 我的订单：买家(type 1)或卖家(type 2)的流量订单列表，下拉从第1页重新加载，上拉加载下一页
 */
public class FlowTransactionOrderFragment extends BasicFragment {

    /**
     * The type goes in the arguments; getBundle falls back to 1 when it is absent.
     */
    public static FlowTransactionOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FlowTransactionOrderFragment fragment = new FlowTransactionOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Compared with 1 to choose the flag passed to the detail screen.
     */
    private int type = 1;
    QuickAdapter<FlowOrderDto> adapter;
    /**
     * Number of the last page loaded; a failed load leaves it as it was, so with page 2 a failed
     * request for 3 makes the next pull-up ask for 3 again.
     */
    int page = 1;

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        type = bundle.getInt("type", 1);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_flow_transaction_order;
    }

    @Override
    protected void init() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                reload();
            }
        });
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Clears before the request, so the list stays empty if page 1 then fails.
                adapter.clear();
                getData(1);
            }

            @Override
            public void onPullUpToRefresh() {
                getData(page + 1);
            }
        });
        adapter = new QuickAdapter<FlowOrderDto>(context, R.layout.item_flow_order) {
            @Override
            protected void convert(BaseAdapterHelper helper, FlowOrderDto item) {
                GlideUtil.loadPicture(item.getUserAvatar(), helper.getView(R.id.iv_picture));
                helper.setText(R.id.tv_name, item.getNickName())
                        .setText(R.id.tv_quantity, String.format("%1$sM", item.getTotal()))
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_order_status, getStatusStr(item))
                        .setText(R.id.tv_pri, String.format("%1$s元", item.getAmount()));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlowOrderDetailActivity.open(context, adapter.getItem(position).getId() + "", type == 1);
            }
        });
        reload();
    }

    /**
     * 与订单详情相同的状态文字：先看申诉，再看取消与完成
     */
    private String getStatusStr(FlowOrderDto item) {
        // Example: applyState 2 with state 4 shows the appeal failure, not completion; any state
        // other than 98 or 4 without an appeal shows as not finished.
        if (item.getApplyState() == 1) {
            return "申诉中";
        } else if (item.getApplyState() == 2) {
            return "申诉失败";
        } else if (item.getApplyState() == 3) {
            return "申诉成功";
        } else if (item.getState() == 98) {
            return "已取消";
        } else if (item.getState() == 4) {
            return "已完成";
        }
        return "未完成";
    }

    private void reload() {
        adapter.clear();
        tipLayout.showLoading();
        getData(1);
    }

    public void getData(final int pageNum) {
        Http.http.createApi(Wifi2Api.class).listOrder(type, pageNum).enqueue(new CallBack<List<FlowOrderDto>>() {
            @Override
            public void success(List<FlowOrderDto> response) {
                if (tipLayout != null) {
                    // Appends for page 1 too, relying on the callers clearing the adapter first;
                    // an empty later page still moves page forward, so after an empty page 3 the
                    // next pull-up asks for 4.
                    adapter.addAll(response);
                    page = pageNum;
                    // Empty state is judged on the whole list, so an empty later page still shows
                    // the content.
                    if (adapter.getCount() == 0) {
                        tipLayout.showEmpty();
                    } else {
                        tipLayout.showContent();
                    }
                    tipLayout.closeRefreshLayout(refreshLayout);
                }
            }

            @Override
            public void fail(int code) {
                if (tipLayout != null) {
                    tipLayout.closeRefreshLayout(refreshLayout);
                    // Shows the error view even when earlier pages are already in the list.
                    tipLayout.showNetError();
                }
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 6: 订单有变化（确认、提醒、取消、上传凭证、申诉），从第1页重新加载
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // The tipLayout check skips reloads while the views are unbound.
        if (eventCenter.getEventCode() == EventBusConst.FLOW_NEED_UPDATE && tipLayout != null) {
            reload();
        }
    }
}
