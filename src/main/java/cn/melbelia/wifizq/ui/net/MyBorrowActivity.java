/*
 * Shows the user's borrowed WiFi entries as a paged, swipeable list with pull-to-refresh and a
 * delete action. init creates the list and adapter, wires the listeners and loads page 1.
 * getMyBorrowRequest replaces the list on page 1 and appends on later pages. onLoad then uses the
 * page size to decide whether pulling up for more stays enabled. Tapping a row opens the detail
 * screen with the entry's ids; deleting from the swipe menu goes ahead only for entries with
 * status 4 and, on success, removes the row locally.
 */
package cn.melbelia.wifizq.ui.net;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dto.MyBorrowDto;
import cn.melbelia.wifizq.ui.net.adapter.MyBorrowAdapter;
import cn.melbelia.wifizq.utils.ToastUtils;
import cn.melbelia.wifizq.widget.MyRefreshLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.activity.BasicActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.Dp2PxUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 我租用的WiFi
 */
public class MyBorrowActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_borrow)
    SwipeMenuListView rvBorrow;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private MyBorrowAdapter mAdapter;
    /**
     * The list handed to the adapter in init. The code only changes it in place and then calls
     * notifyDataSetChanged, so it stays the adapter's data.
     */
    private List<MyBorrowDto> mData;
    /**
     * The last requested page. Pull-down resets it to 1 and pull-up increments it before
     * requesting.
     */
    private int mPage = 1;

    private WifiApi wifiApi = Http.http.createApi(WifiApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_borrow;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.my_borrow);
        mData = new ArrayList<>();
        mAdapter = new MyBorrowAdapter(context, mData);
        rvBorrow.setMenuCreator(mCreator);
        rvBorrow.setAdapter(mAdapter);
        initListener();
        getMyBorrowRequest(1);
    }

    /**
     * On success, page 1 clears the list before appending, so a refresh replaces the rows. For
     * example, page 2 returning 3 items appends them, and onLoad(3) turns off pull-up.
     */
    private void getMyBorrowRequest(final int page) {
        loading.show();

        wifiApi.myBorrowList(page).enqueue(new CallBack<List<MyBorrowDto>>() {
            @Override
            public void success(List<MyBorrowDto> response) {
                loading.dismiss();
                if (response != null) {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(response);
                    mAdapter.notifyDataSetChanged();
                    onLoad(response.size());
                    // unbind sets rlNoData to null, so a response arriving after the binding is
                    // cleared must not touch the view.
                    if(rlNoData != null){
                        if(mData.size() > 0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A null body is treated like a failure: onLoad(-1) stops the spinner and
                    // leaves only pull-down.
                    onLoad(-1);
                }
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
                onLoad(-1);
            }
        });
    }

    /**
     * A page of fewer than 10 items is taken as the last. Examples: 10 items gives BOTH, 7 gives
     * TOP, and -1 from a failure gives TOP.
     */
    private void onLoad(int size) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (size < 10) {
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
        }
    }

    /**
     * Adds a single red item 60dp wide to every row's menu; it arrives as index 0 in
     * onMenuItemClick.
     */
    private SwipeMenuCreator mCreator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackground(new ColorDrawable(Color.parseColor("#ff0000")));
            deleteItem.setWidth(Dp2PxUtil.dip2px(context, 60));
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(18);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        }
    };

    private void initListener() {
        rvBorrow.setOnSwipeItemClickListener(new SwipeMenuListView.OnSwipeItemClickListener() {
            @Override
            public void onSwipeItemClick(int position) {
                // Row clicks are checked against the current list size before reading from mData.
                // The ids are passed as strings built by concatenation.
                if (position >= 0 && position < mData.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + mData.get(position).getWifiId());
                    bundle.putString("shareId", "" + mData.get(position).getId());
                    startActivity(bundle, MyBorrowDetailActivity.class);
                }
            }
        });
        rvBorrow.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only status 4 allows deletion. Any other status shows a message that the rental
                // has not yet expired, and no request is made.
                switch (index) {
                    case 0:
                        if(mData.get(position).getStatus() == 4){
                            new android.support.v7.app.AlertDialog.Builder(context)
                                    .setMessage("您确定要删除吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            // The server call uses the wifi id, while position is
                                            // kept so the same row can be dropped from the list
                                            // afterwards.
                                            deleteRequest("" + mData.get(position).getWifiId(), position);
                                        }
                                    }).create().show();
                        }else {
                            new android.support.v7.app.AlertDialog.Builder(context)
                                    .setMessage("租用未到期，暂时无法删除")
                                    .setPositiveButton("我知道了", null).create().show();
                        }
                        break;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                mPage = 1;
                // Pull-down always asks for page 1, which clears the list once the response
                // arrives.
                getMyBorrowRequest(1);
            }

            @Override
            public void onPullUpToRefresh() {
                mPage++;
                getMyBorrowRequest(mPage);
            }
        });
        refreshLayout.setSwipeListView(rvBorrow);
    }

    /**
     * 发送删除请求
     */
    private void deleteRequest(String id, final int position) {
        loading.show();

        wifiApi.remove(id).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                loading.dismiss();
                showMessage("删除成功");
                if (position >= 0 && position < mData.size()) {
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();
                    // Shows the empty view when the last row is removed. Otherwise the visibility
                    // set by the last load is left as it is.
                    if (rlNoData != null && mData.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
