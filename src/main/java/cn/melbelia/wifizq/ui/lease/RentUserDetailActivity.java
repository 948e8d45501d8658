/*
 * Shows the users renting one share, whose id comes from the opening Bundle, and lets the owner
 * act on each rental according to its state. init sets up a swipe-to-delete menu, an adapter that
 * picks a row layout from each item's status, excStatus and start time, and pull-down refresh.
 * getData fetches the list and appends it to the adapter. Row buttons call addUser, delete, or
 * feedback through an hour-choice dialog, and each success clears and reloads the list. A
 * confirmed swipe-delete calls deleteRequest, which drops only that row. shareID, checkPos and
 * preCheckPos carry a row tap through the dialog to the feedback request.
 */
package cn.melbelia.wifizq.ui.lease;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.api.WifiRentApi;
import cn.melbelia.wifizq.dto.RentNumDetailDto;
import cn.melbelia.wifizq.enums.RentStatusEnum;
import cn.melbelia.wifizq.utils.ToastUtils;
import cn.melbelia.wifizq.widget.MyRefreshLayout;
import cn.melbelia.wifizq.widget.TipLayout;
import cn.iwgang.countdownview.CountdownView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.MultiItemTypeSupport;
import com.library.adapter.listview.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 租用用户详情页
 *
 */
public class RentUserDetailActivity extends BasicActivity {
    /**
     * These four fields are set by the binder's bind and set to null by its unbind, which is why
     * later callbacks test tipLayout for null.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.listView)
    SwipeMenuListView listView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Starts empty and getData only appends to it, so every reload path clears it first to avoid
     * duplicated rows.
     */
    private QuickAdapter<RentNumDetailDto> adapter;
    /**
     * Share id read from the "id" Bundle entry and passed to getRentDetail.
     */
    private long id;
    /**
     * Id of the row last tapped for feedback or removal; it is stored on the tap so the dialog's
     * confirm listener can use it later.
     */
    private String shareID;

    /**
     * Puts the id under "id", the same key onGetBundle reads back.
     */
    public static void open(@NonNull BasicActivity activity, @NonNull long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        activity.startActivity(bundle, RentUserDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent, so an open without an id would request
        // share 0.
        id = bundle.getLong("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_user_detail;
    }


    // step 1. create a MenuCreator
    private SwipeMenuCreator mCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    context);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.
                    parseColor("#ff0000")));
            // set item width
            deleteItem.setWidth(Dp2PxUtil.dip2px(context, 60));
            // set item title
            deleteItem.setTitle("删除");
            // set item title fontsize
            deleteItem.setTitleSize(18);
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };
    /**
     * Entry i stands for i + 1 hours, because confirmListener sends checkPos + 1.
     */
    private String[] times = new String[]{
            "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时", "10小时"
    };
    /**
     * Last confirmed position in times; the dialog opens on it, starting at the first entry.
     */
    private int checkPos = 0;

    @Override
    protected void init() {
        tvTitle.setText("租用用户");
        // set MenuCreator
        listView.setMenuCreator(mCreator);
        // getLayoutId and the adapter's convert both take their case from getItemViewType, so the
        // views looked up in convert exist in the layout that was inflated.
        final MultiItemTypeSupport<RentNumDetailDto> itemTypeSupport = new MultiItemTypeSupport<RentNumDetailDto>() {
            @Override
            public int getLayoutId(int position, RentNumDetailDto rentNumDetailDto) {
                // The layout follows the computed type, not the raw status, so a row with status
                // ALREADY_ADD can get one of the feedback or time-out layouts.
                RentStatusEnum rentStatusEnum = RentStatusEnum.getEnumByCode(getItemViewType(position, rentNumDetailDto));
                // The pay layout is also the default for any type not listed in the switch.
                int layoutId = R.layout.item_rent_user_detail_pay;
                switch (rentStatusEnum) {
                    case PAY:
                        layoutId = R.layout.item_rent_user_detail_pay;
                        break;
                    case ALREADY_ADD:
                        layoutId = R.layout.item_rent_user_detail_already_add;
                        break;
                    case ALREADY_ADD_TIME_OUT:
                        layoutId = R.layout.item_rent_user_detail_already_add_time_out;
                        break;
                    case FEED_BACK:
                        layoutId = R.layout.item_rent_user_detail_feed_back;
                        break;
                    case FEED_BACK_ING:
                        layoutId = R.layout.item_rent_user_detail_feed_back_ing;
                        break;
                    case FEED_BACK_TIME_OUT:
                        layoutId = R.layout.item_rent_user_detail_feed_back_time_out;
                        break;
                    case TIME_OUT:
                        layoutId = R.layout.item_rent_user_detail_time_out;
                        break;
                    case ALREADY_REMOVE:
                        layoutId = R.layout.item_rent_user_detail_already_remove;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getViewTypeCount() {
                return 10;
            }

            @Override
            public int getItemViewType(int position, RentNumDetailDto rentNumDetailDto) {
                // Rows whose status is PAY, or is not handled by the switch, keep the PAY code.
                int type = RentStatusEnum.PAY.getCode();

                RentStatusEnum rentStatusEnum = RentStatusEnum.getEnumByCode(rentNumDetailDto.getStatus());
                switch (rentStatusEnum) {
                    case PAY:
                        type = RentStatusEnum.PAY.getCode();
                        break;
                    case ALREADY_ADD:
                        //加了MAC
                        long startTime = DateUtil.parseToLong(rentNumDetailDto.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                        // Because the type reads the clock, the same row can switch layouts on a
                        // later redraw once its start time passes.
                        long curTime = Calendar.getInstance().getTimeInMillis();
                        LogUtil.simpleLog("当前时间大于开始时间：" + (curTime >= startTime));
                        // Example: with excStatus 1, a start at 10:00 and a current time of 09:30,
                        // the type is ALREADY_ADD; at 10:00 or later it is ALREADY_ADD_TIME_OUT.
                        // excStatus values 2, 3 and 4 map to FEED_BACK, FEED_BACK_ING and
                        // FEED_BACK_TIME_OUT.
                        if (rentNumDetailDto.getExcStatus() == 1 && curTime < startTime) {
                            LogUtil.simpleLog("getItemViewType 已添加时间未到 第二种布局");
                            type = RentStatusEnum.ALREADY_ADD.getCode();
                        } else if (rentNumDetailDto.getExcStatus() == 1) {
                            LogUtil.simpleLog("getItemViewType 已添加  时间已到 第三种布局");
                            type = RentStatusEnum.ALREADY_ADD_TIME_OUT.getCode();
                        } else if (rentNumDetailDto.getExcStatus() == 2) {
                            type = RentStatusEnum.FEED_BACK.getCode();
                        } else if (rentNumDetailDto.getExcStatus() == 3) {
                            type = RentStatusEnum.FEED_BACK_ING.getCode();
                        } else if (rentNumDetailDto.getExcStatus() == 4) {
                            type = RentStatusEnum.FEED_BACK_TIME_OUT.getCode();
                        } else {
                            // Any excStatus other than 1 to 4 is shown with the feedback time-out
                            // layout.
                            type = RentStatusEnum.FEED_BACK_TIME_OUT.getCode();
                        }
                        break;
                    case TIME_OUT:
                        type = RentStatusEnum.TIME_OUT.getCode();
                        break;
                    case ALREADY_REMOVE:
                        type = RentStatusEnum.ALREADY_REMOVE.getCode();
                        break;
                }
                return type;
            }
        };
        adapter = new QuickAdapter<RentNumDetailDto>(this, new ArrayList<RentNumDetailDto>(), itemTypeSupport) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final RentNumDetailDto item) {
                // These views are filled for every layout: the user name, both MACs formatted, and
                // the second-MAC block hidden when CheckUtil.isNull reports mac1 as null.
                helper.setText(R.id.tv_nick_name, item.getUserName())
                        .setText(R.id.tv_mac_addr1, StringUtil.formatMacString(item.getMac1()))
                        .setText(R.id.tv_mac_addr, StringUtil.formatMacString(item.getMac()))
                        .setVisible(R.id.ll_mac_other_address, CheckUtil.isNull(item.getMac1()) ? View.GONE : View.VISIBLE);

                //当前、结束时间
                long now = Calendar.getInstance().getTimeInMillis();
                // endTime - now is the remaining rental time passed to each rental countdown; for
                // example, an end 90 minutes away gives 5,400,000 ms.
                long endTime = DateUtil.parseToLong(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                long curTime = Calendar.getInstance().getTimeInMillis();

                // The type is recomputed with the same rules getLayoutId used, so each case below
                // fills only views that belong to its own layout.
                RentStatusEnum rentStatusEnum = RentStatusEnum.getEnumByCode(itemTypeSupport.getItemViewType(helper.getPosition(), item));
                switch (rentStatusEnum) {
                    case PAY:
                        helper.setText(R.id.tv_start_time, item.getStartTime());
                        //添加MAC地址教程
                        helper.setOnClickListener(R.id.btn_add_mac_addr_course, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogUtil.simpleLog(UseTutorialApi.ADD_MAC_ADDR_COURSE);
                                WebViewActivity.open(RentUserDetailActivity.this, "添加mac地址教程", UseTutorialApi.ADD_MAC_ADDR_COURSE);
                            }
                        });
                        // Marking the MAC as added sends this row's id to addUser, whose success
                        // clears and reloads the list.
                        helper.setOnClickListener(R.id.btn_already_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addUser(item.getId() + "");
                            }
                        });
                        helper.setText(R.id.tv_start_time, item.getStartTime());
                        break;
                    case ALREADY_ADD:
                        helper.setText(R.id.tv_start_time, item.getStartTime());
                        break;
                    case ALREADY_ADD_TIME_OUT:
                        // Counts down to the rental end once the start time has passed.
                        CountdownView countDownView = helper.getView(R.id.countDownView);
                        countDownView.start(endTime - now);
                        break;
                    case FEED_BACK:
                        CountdownView countDownViewFeedBack = helper.getView(R.id.countDownView);
                        countDownViewFeedBack.start(endTime - now);
                        helper.setText(R.id.tv_report_time, item.getReportTime());
                        helper.setText(R.id.tv_report_error, item.getMark());
                        // The row id is kept in shareID before the dialog opens, because
                        // confirmListener has no reference to this item.
                        helper.setOnClickListener(R.id.btn_feed_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareID = item.getId() + "";
                                showTimeListDialog();
                            }
                        });
                        break;
                    case FEED_BACK_ING:
                        CountdownView countDownViewFeedBackING = helper.getView(R.id.countDownView);
                        countDownViewFeedBackING.start(endTime - now);
                        helper.setText(R.id.tv_report_time, item.getReportTime());
                        helper.setText(R.id.tv_report_error, item.getMark());
                        // If parsing excTime throws, excTime stays 0, and the value passed to the
                        // deal countdown is then 0 minus now.
                        long excTime = 0;
                        try {
                            excTime = DateUtil.parseToLong(item.getExcTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A second countdown runs to excTime, the time parsed from the row's exc
                        // field, measured from curTime.
                        CountdownView countDownViewFeedBackDeal = helper.getView(R.id.countDownViewDeal);
                        countDownViewFeedBackDeal.start(excTime - curTime);
                        break;
                    case FEED_BACK_TIME_OUT:
                        CountdownView countDownViewFeedBackTimeOut = helper.getView(R.id.countDownView);
                        countDownViewFeedBackTimeOut.start(endTime - now);
                        helper.setText(R.id.tv_report_time, item.getReportTime());
                        helper.setText(R.id.tv_report_error, item.getMark());
                        break;
                    case TIME_OUT:
                        // Removal sends this row's id to delete, and the list is refreshed by
                        // delete's success handler.
                        helper.setOnClickListener(R.id.btn_remove, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareID = item.getId() + "";
                                delete(shareID);
                            }
                        });
                        break;
                    // A removed row shows only the common fields; deleting it goes through the
                    // swipe menu.
                    case ALREADY_REMOVE:
                        break;
                }
            }
        };
        // The error view's reload calls getData without clearing the adapter.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        // Only pull-down is enabled, which matches the empty pull-up handler.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // The adapter is cleared first because getData appends.
                adapter.clear();
                getData();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
        listView.setAdapter(adapter);
        // The loading tip stays until getData's success or fail callback switches tipLayout.
        tipLayout.showLoading();
        getData();

        //删除对话框
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Only rows whose raw status is ALREADY_REMOVE can be deleted. Other rows
                        // get a notice instead, and TIME_OUT rows are told to remove the MAC
                        // first.
                        if (adapter.getData().get(position).getStatus() == RentStatusEnum.ALREADY_REMOVE.getCode()) {
                            new AlertDialog.Builder(context)
                                    .setMessage("您确定要删除吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            // position is the one captured when the menu was
                                            // tapped; deleteRequest checks it against the list
                                            // size when the reply arrives.
                                            deleteRequest(adapter.getData().get(position).getId() + "", position);
                                        }
                                    }).create().show();
                        } else {
                            //执行时间未到
                            String msg = "租用未到期，暂时无法删除";
                            if (adapter.getData().get(position).getStatus() == RentStatusEnum.TIME_OUT.getCode()) {
                                msg = "请先移除MAC";
                            }
                            new AlertDialog.Builder(context)
                                    .setMessage(msg)
                                    .setPositiveButton("我知道了", null).create().show();
                        }
                        break;
                }
                //返回true 不收回 swipeMenu
                return false;
            }
        });
        // Handing the list to the refresh layout lets it coordinate pull-down with the swipe list.
        refreshLayout.setSwipeListView(listView);
    }


    /**
     * On success this removes only the one row locally instead of reloading the list, and shows
     * "删除成功".
     */
    private void deleteRequest(String id, final int position) {
        loading.show();
        Http.http.createApi(WifiApi.class).remove1(id)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        loading.dismiss();
                        showMessage("删除成功");
                        // If a refresh cleared the adapter before the reply arrived, the size is 0
                        // and nothing is removed.
                        if (position >= 0 && position < adapter.getData().size()) {
                            adapter.remove(position);
                        }

                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        ToastUtils.showToast(context, code);
                    }
                });
    }

    /**
     * Callers that want a fresh list clear the adapter before calling this. An empty result shows
     * the empty tip, otherwise the list is shown, and both success and fail stop the refresh
     * animation.
     */
    public void getData() {
        Http.http.createApi(WifiRentApi.class)
                .getRentDetail(id)
                .enqueue(new CallBack<List<RentNumDetailDto>>() {
                    @Override
                    public void success(List<RentNumDetailDto> response) {
                        // The response is added after the rows already in the adapter.
                        adapter.addAll(response);
                        if (adapter.getCount() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void fail(int code) {
                        // tipLayout is null once the screen is left (unbind).
                        if (tipLayout == null) {
                            return;
                        }
                        tipLayout.showNetError();
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }
                });
    }

    /**
     * Bound to the back button by the binder; finish closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Covers the screen with a transparent loading view. On success it clears and reloads the
     * list; on failure it restores the content and shows the message for the code.
     */
    public void addUser(String shareId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(WifiApi.class)
                .addUser(shareId)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        adapter.clear();
                        getData();
                    }

                    @Override
                    public void fail(int code) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    /**
     * length is the hour count chosen in the dialog, from 1 to 10. The flow is the same as
     * addUser.
     */
    public void feedback(String shareId, int length) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(WifiApi.class)
                .feedback(shareId, length)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        adapter.clear();
                        getData();
                    }

                    @Override
                    public void fail(int code) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    /**
     * Removes the MAC for a timed-out rental; the flow is the same as addUser.
     */
    public void delete(String shareId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(WifiApi.class)
                .delete(shareId)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        adapter.clear();
                        getData();
                    }

                    @Override
                    public void fail(int code) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    /**
     * checkListener updates preCheckPos on each tap, and confirmListener copies it into checkPos.
     */
    public void showTimeListDialog() {
        // A selection left by a cancelled dialog is dropped; the dialog opens on checkPos.
        preCheckPos = checkPos;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(times, checkPos, checkListener)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", confirmListener)
                .create().show();
    }

    /**
     * Example: tapping "3小时" sets preCheckPos to 2, and confirming stores 2 in checkPos and sends
     * feedback for shareID with 3 hours.
     */
    public DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (checkPos >= 0) {
                checkPos = preCheckPos;
                //加1小时是因为数组的下标是从0开始的
                int timeLen = checkPos + 1;
                feedback(shareID, timeLen);
            }
        }
    };

    /**
     * Position tapped in the open dialog. It is reset to checkPos each time the dialog opens and
     * copied into checkPos only on confirm.
     */
    private int preCheckPos = 0;

    /**
     * Only records the tapped position; nothing is sent until the positive button is pressed.
     */
    public DialogInterface.OnClickListener checkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int position) {
            preCheckPos = position;
        }
    };
}
