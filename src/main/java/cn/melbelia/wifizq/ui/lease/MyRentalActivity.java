/*
 * Shows the user's rental listings as a paged list with swipe-to-delete. init wires the list, the
 * swipe menu, pull-to-refresh and the reload hook, and onResume resets to page 1 and calls
 * getData. The getData callback replaces or appends to mData and switches tipLayout between
 * loading, empty, content and error states. A swipe delete asks for confirmation and calls del,
 * which on success clears the list and reloads from page 1; a RESULT_OK return also reloads. The
 * page field records the last page applied, so pull-up asks for the next page and reload retries
 * the current one.
 */
package cn.melbelia.wifizq.ui.lease;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.api.WifiRentApi;
import cn.melbelia.wifizq.dto.MyRentDto;
import cn.melbelia.wifizq.ui.lease.adapter.MyRentalAdapter;
import cn.melbelia.wifizq.widget.MyRefreshLayout;
import cn.melbelia.wifizq.widget.TipLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.Dp2PxUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class MyRentalActivity extends BasicActivity {
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_rental)
    SwipeMenuListView lvRental;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    private MyRentalAdapter mAdapter;
    private List<MyRentDto> mData = new ArrayList<>();
    /**
     * Adds exactly one item per row, a red delete button 60dp wide, so the menu index 0 checked in
     * onMenuItemClick can only mean delete.
     */
    private SwipeMenuCreator mCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.parseColor("#ff0000")));
            // set item width
            deleteItem.setWidth(Dp2PxUtil.dip2px(context,60));
            deleteItem.setTitle("删除");
            // set item title font size and color
            deleteItem.setTitleSize(18);
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_rental;
    }

    @Override
    protected void init() {
        tvRight.setText(R.string.use_course);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.my_rental);
        // The adapter wraps the same mData instance that getData mutates, so mData is cleared and
        // filled in place rather than replaced, and changes show after notifyDataSetChanged.
        mAdapter = new MyRentalAdapter(context, mData);
        lvRental.setMenuCreator(mCreator);
        lvRental.setAdapter(mAdapter);
        initListener();

        // BOTH lets pull-down reload page 1 and pull-up fetch page + 1, and page advances only
        // when that page's answer arrives non-null.
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getData(1);
            }

            @Override
            public void onPullUpToRefresh() {
                getData(page + 1);
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData(page);
            }
        });

    }

    /**
     * Last page whose answer was applied; it starts at 1 and is reset to 1 before each full
     * reload.
     */
    int page = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the foreground, for example after
        // RentSetActivity closes, and shows loading until the answer arrives.
        page = 1;
        tipLayout.showLoading();
        getData(page);
    }

    private void initListener() {
        lvRental.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        final MyRentDto dto = mData.get(position);
                        // Deletion is offered only when getCurentUse() is 0; any other value shows
                        // a notice instead and sends no request.
                        if (dto.getCurentUse() == 0) {
                            new AlertDialog.Builder(context).setMessage("您确定要删除吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            del(mData.get(position).getId());
                                        }
                                    })
                                    .create().show();
                        } else {
                            new AlertDialog.Builder(context).setMessage("有出租人时不能删除")
                                    .setPositiveButton("我知道了", null)
                                    .create().show();
                        }
                        break;
                }

                return false;
            }
        });
        refreshLayout.setSwipeListView(lvRental);
    }

    @OnClick({R.id.iv_back, R.id.btn_add, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                // Opens RentSetActivity with no bundle; when it returns, the list reloads through
                // onResume.
                startActivity(null, RentSetActivity.class);
                break;
            case R.id.tv_right:
                WebViewActivity.open(context,"使用教程", UseTutorialApi.MY_RENT_USE);
                break;
        }
    }

    /**
     * Fetches one page of rentals. Page 1 replaces mData and any higher page appends to it. For
     * example, with page 2 loaded, a pull-up requests page 3, and on success page becomes 3 and
     * the new rows follow the old ones.
     */
    public void getData(final int pageNum) {
        Http.http.createApi(WifiRentApi.class).devRentList(pageNum).enqueue(new CallBack<List<MyRentDto>>() {
            @Override
            public void success(List<MyRentDto> response) {
                // tipLayout is null once the views are unbound, so an answer that arrives after
                // the screen is gone is dropped.
                if (tipLayout == null) {
                    return;
                }
                // A null response leaves mData and page unchanged, so a retry targets the same
                // page; the empty check below still runs.
                if (response != null) {
                    page = pageNum;
                    if (pageNum == 1) {
                        mData.clear();
                    }
                    mData.addAll(response);
                }
                // The empty view appears only when no rows exist at all; an empty later page keeps
                // the existing rows visible.
                if (mData.size() == 0) {
                    tipLayout.showEmpty();
                } else {
                    mAdapter.notifyDataSetChanged();
                    tipLayout.showContent();
                }
                // Ends the pull-to-refresh animation on every success path, after the view state
                // is set.
                tipLayout.closeRefreshLayout(refreshLayout);
            }

            @Override
            public void fail(int code) {
                if (tipLayout == null) {
                    return;
                }
                tipLayout.closeRefreshLayout(refreshLayout);
                // With no rows, the full network error view and its reload hook are shown. With
                // rows already listed, they stay, only a message appears, and page keeps its old
                // value.
                if (mData.size() == 0) {
                    tipLayout.showNetError();
                } else {
                    tipLayout.showContent();
                    showMessage(StateCode.getMessage(code));
                }
            }
        });
    }

    public void del(long id) {
        // Covers the list with a see-through loading state while the delete request runs.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(WifiRentApi.class).delete(id).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                // As in getData, an answer arriving after unbind has nulled tipLayout returns here.
                if (tipLayout == null) {
                    return;
                }
                // After a delete, the list is emptied and refetched from page 1 rather than
                // dropping one row, so paging restarts.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                tipLayout.showLoading();
                getData(page);
            }

            @Override
            public void fail(int code) {
                if (tipLayout == null) {
                    return;
                }
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload from page 1; any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.clone();
            }
            mAdapter.notifyDataSetChanged();
            page = 1;
            tipLayout.showLoading();
            getData(page);
        }
    }

}
