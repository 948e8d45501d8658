/*
 * Shows a paged, filterable list of published flow offers for one city, with a ticker of server
 * messages above it. init wires pull-to-refresh and reload, builds the four filter menus, starts
 * the message request, and then takes the city from Hawk or from a location lookup before the
 * first getData. Each filter choice and each city change writes a field and calls updateData,
 * which clears the list and fetches page 1 again. getData appends each response and advances page
 * only when a page had rows, so pull-up keeps asking for the same next page until it returns data.
 * The four tab flags and resetTabStatus keep at most one menu open, and opening the publish dialog
 * or an offer's details first checks for a stored session id.
 */
package cn.melbelia.wifizq.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dialog.ImportantRemindDialog;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.enums.FlowTypeEnum;
import cn.melbelia.wifizq.enums.OperatorEnum;
import cn.melbelia.wifizq.ui.login.LoginActivity;
import cn.melbelia.wifizq.utils.BaiDuMapUtil;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.baidu.location.Address;
import com.library.activity.BasicActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class TradingHallActivity extends BasicActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_operator)
    TextView tvOperator;//运营商
    @Bind(R.id.tv_quantity)
    TextView tvQuantity;//数量
    @Bind(R.id.tv_type)
    TextView tvType;//类型
    @Bind(R.id.tv_pri)
    TextView tvPri;//价格
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.operatorListView)
    ListView operatorListView;
    @Bind(R.id.quantityListView)
    ListView quantityListView;
    @Bind(R.id.typeListView)
    ListView typeListView;
    @Bind(R.id.priListView)
    ListView priListView;
    @Bind(R.id.ll_menu_content)
    LinearLayout llMenuContent;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.ll_operator)
    LinearLayout llOperator;
    @Bind(R.id.ll_quantity)
    LinearLayout llQuantity;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.ll_pri)
    LinearLayout llPri;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;


    /**
     * Holds every page loaded so far, because getData appends to it. Only the refresh, reload,
     * filter and event paths clear it.
     */
    private QuickAdapter<MyPublishFlowDto> adapter;

    /**
     * Last page that returned rows. Pull-up asks for page + 1, and only a non-empty response moves
     * this forward.
     */
    private int page = 1;
    /**
     * Sent to the server as is, and it stays empty when location fails, so the query then runs
     * without a city.
     */
    private String city = "";
    /**
     * For these four filters zero means "no filter": getData sends an empty string for 0 and the
     * number as text otherwise. For example, with type 0 and range 2 it sends "" and "2".
     */
    private int type = 0;//流量类型，0为全部
    private int range = 0;//价格排序
    private int rangeTotal = 0;//数量
    private int operator = 0;//运营商类型

    /**
     * Shown by the publish button. Confirming opens publishing when a session id is stored and the
     * login screen otherwise.
     */
    private AlertDialog importantRemindDialog; //温馨提示


    @Override
    protected int getViewId() {
        return R.layout.activity_trading_hall;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init() {
        tvRight.setVisibility(View.VISIBLE);
        // city is still empty at this point, and the label gets its real text below once the city
        // is known.
        tvRight.setText(city);
        // BOTH turns on pull-down (restart at page 1) and pull-up (next page).
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                adapter.clear();
                page = 1;
                getData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                // page is not changed here. getData's success callback moves it forward only when
                // the next page had rows.
                getData(page + 1);
            }
        });
        // Reload starts again from page 1, like pull-down.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                adapter.clear();
                page = 1;
                getData(page);
            }
        });

        tvTitle.setText("交易大厅");

        //温馨提示
        importantRemindDialog = new ImportantRemindDialog(context) {
            @Override
            public void onConfirm() {
                // A session counts as present only when the key exists and its value, turned into
                // a string, passes CheckUtil.isNull. The same test guards opening offer details.
                if (Hawk.contains("session_id") && !CheckUtil.isNull(Hawk.get("session_id") + "")) {
                    startActivity(null, PublishActivity.class);
                } else {
                    startActivity(null, LoginActivity.class);
                }

            }
        };


        tvTitle.setText(R.string.trading_hall);
        upArrow = getResources().getDrawable(R.drawable.rease_flid);
        downArrow = getResources().getDrawable(R.drawable.relea_open);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each arrow gets
        // bounds from its minimum size here.
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        llOperator.setTag(false);
        llQuantity.setTag(false);
        llType.setTag(false);
        llPri.setTag(false);

        // Any touch on the open menu area closes all menus. Returning false leaves the touch
        // unconsumed, so list rows beneath still receive their clicks.
        llMenuContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                resetTabStatus();
                return false;
            }
        });
        initAdapter();
        // The loading state shows until the first getData response, which may wait for the
        // location lookup. The message ticker loads in parallel.
        tipLayout.showLoading();
        getMessage();

        // A city cached by an earlier lookup or by area selection skips the location lookup.
        if (Hawk.contains("trading_hall_city")) {
            city = Hawk.get("trading_hall_city");
            tvRight.setText(city);
            getData(page);
        } else {
            tvRight.setText("定位中");
            BaiDuMapUtil.startLocation(context, new BaiDuMapUtil.BaiDuLocationListener() {
                @Override
                public void onSuccess(final Address address, double lng, double lat) {
                    // The found city is cached so later launches skip the lookup. The label update
                    // is posted to the main thread, while city and the fetch are set from the
                    // callback's own thread.
                    Hawk.put("trading_hall_city", address.city);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvRight.setText(address.city);
                        }
                    });

                    city = address.city;
                    getData(page);
                }

                @Override
                public void onFailure(int errorCode) {
                    // On failure the list still loads, with an empty city. Like success, the label
                    // update is posted to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvRight.setText("定位失败");
                        }
                    });
                    city = "";
                    getData(page);
                }
            });

        }


    }

    /**
     * Builds the four filter menus with one pattern. Each row is tinted with checkColor when its
     * item equals the menu's checked item, and with uncheckColor otherwise. MenuDto has no equals
     * of its own, so this is an identity test against the instance taken from getItem, and before
     * the first choice the checked item is null and no row is tinted.
     */
    private void initAdapter() {
        checkColor = Color.parseColor("#f3f4f5");
        uncheckColor = Color.parseColor("#ffffff");

        //运营商列表
        operatorAdapter = new QuickAdapter<MenuDto>(this, R.layout.item_trading_hall_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuDto item) {
                TextView textView = helper.getView(R.id.tv_name);
                textView.setText(item.name);
                if (item.equals(checkOperator)) {
                    textView.setBackgroundColor(checkColor);
                } else {
                    textView.setBackgroundColor(uncheckColor);
                }

            }
        };

        // Each menu starts with a code-0 entry, and picking it clears that filter, since getData
        // sends an empty string for 0.
        MenuDto dto0 = new MenuDto("运营商", 0);
        operatorAdapter.add(dto0);

        MenuDto dto1 = new MenuDto("中国移动", OperatorEnum.CHINA_MOBILE.getCode());
        operatorAdapter.add(dto1);

        MenuDto dto2 = new MenuDto("中国电信", OperatorEnum.CHINA_TELECOM.getCode());
        operatorAdapter.add(dto2);

        MenuDto dto3 = new MenuDto("中国联通", OperatorEnum.CHINA_UNICOM.getCode());
        operatorAdapter.add(dto3);

        operatorListView.setAdapter(operatorAdapter);
        operatorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each menu click follows the same steps: remember the chosen instance, redraw the
                // tint, show its name on the tab, copy its code into the filter field, then
                // restart from page 1 through updateData.
                checkOperator = operatorAdapter.getItem(position);
                operatorAdapter.notifyDataSetChanged();
                tvOperator.setText(checkOperator.name);
                operator = checkOperator.code;
                updateData();
            }
        });

        //数量列表
        quantityAdapter = new QuickAdapter<MenuDto>(this, R.layout.item_trading_hall_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuDto item) {
                TextView textView = helper.getView(R.id.tv_name);
                textView.setText(item.name);
                if (item.equals(checkQuantity)) {
                    textView.setBackgroundColor(checkColor);
                } else {
                    textView.setBackgroundColor(uncheckColor);
                }

            }
        };

        MenuDto num0 = new MenuDto("数量", 0);
        quantityAdapter.add(num0);

        // Quantity codes are positions 1 to 6, not megabyte amounts, and the position is what gets
        // sent as rangeTotal.
        MenuDto num1 = new MenuDto("50M", 1);
        quantityAdapter.add(num1);

        MenuDto num2 = new MenuDto("100M", 2);
        quantityAdapter.add(num2);

        MenuDto num3 = new MenuDto("200M", 3);
        quantityAdapter.add(num3);

        MenuDto num4 = new MenuDto("300M", 4);
        quantityAdapter.add(num4);

        MenuDto num5 = new MenuDto("500M", 5);
        quantityAdapter.add(num5);

        MenuDto num6 = new MenuDto("1000M", 6);
        quantityAdapter.add(num6);

        quantityListView.setAdapter(quantityAdapter);
        quantityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkQuantity = quantityAdapter.getItem(position);
                tvQuantity.setText(checkQuantity.name);
                quantityAdapter.notifyDataSetChanged();
                rangeTotal = checkQuantity.code;
                updateData();
            }
        });

        //类型列表
        typeAdapter = new QuickAdapter<MenuDto>(this, R.layout.item_trading_hall_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuDto item) {
                TextView textView = helper.getView(R.id.tv_name);
                textView.setText(item.name);
                if (item.equals(checkType)) {
                    textView.setBackgroundColor(checkColor);
                } else {
                    textView.setBackgroundColor(uncheckColor);
                }

            }
        };


        MenuDto type0 = new MenuDto("类型", 0);
        typeAdapter.add(type0);

        MenuDto type1 = new MenuDto("全国", FlowTypeEnum.NATIONWIDE.getCode());
        typeAdapter.add(type1);

        MenuDto type2 = new MenuDto("省内", FlowTypeEnum.PROVINCE.getCode());
        typeAdapter.add(type2);

        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkType = typeAdapter.getItem(position);
                typeAdapter.notifyDataSetChanged();
                tvType.setText(checkType.name);
                type = checkType.code;
                updateData();
            }
        });

        //价格列表
        priAdapter = new QuickAdapter<MenuDto>(this, R.layout.item_trading_hall_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuDto item) {
                TextView textView = helper.getView(R.id.tv_name);
                textView.setText(item.name);
                if (item.equals(checkPri)) {
                    textView.setBackgroundColor(checkColor);
                } else {
                    textView.setBackgroundColor(uncheckColor);
                }

            }
        };

        MenuDto pri0 = new MenuDto("价格", 0);
        priAdapter.add(pri0);

        // Price ordering is sent as range, with codes 1 and 2 and 0 for no ordering.
        MenuDto pri1 = new MenuDto("由低到高", 1);
        priAdapter.add(pri1);

        MenuDto pri2 = new MenuDto("由高到低", 2);
        priAdapter.add(pri2);

        priListView.setAdapter(priAdapter);
        priListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkPri = priAdapter.getItem(position);
                priAdapter.notifyDataSetChanged();
                tvPri.setText(checkPri.name);
                LogUtil.simpleLog("价格列表点击事件");
                range = checkPri.code;
                updateData();
            }
        });


        // Each offer row shows its subtotal with an "M" suffix, the type label for its type code,
        // its total price, and a logo chosen by operator code.
        adapter = new QuickAdapter<MyPublishFlowDto>(this, R.layout.item_trading_hall) {
            @Override
            protected void convert(BaseAdapterHelper helper, MyPublishFlowDto item) {
                helper.setText(R.id.tv_flow_num, item.getSubTotal() + "M")
                        .setText(R.id.tv_area, FlowTypeEnum.getStrByCode(item.getType()))
                        .setText(R.id.tv_pri, item.getTotalPrice() + "");
                getPriStr2(item);
                // An empty or null operator string maps to code 0, and a non-numeric one would
                // make parseInt throw. Codes other than the three cases set no image.
                switch (OperatorEnum.getEnumByCode(CheckUtil.isNull(item.getOperator()) ? 0 : Integer.parseInt(item.getOperator()))) {
                    case CHINA_MOBILE:
                        helper.setImageResource(R.id.iv_picture, R.drawable.pay_move_logo);
                        break;
                    case CHINA_TELECOM:
                        helper.setImageResource(R.id.iv_picture, R.drawable.pay_tele_logo);
                        break;
                    case CHINA_UNICOM:
                        helper.setImageResource(R.id.iv_picture, R.drawable.pay_unic_logo);
                        break;
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening an offer's details needs a stored session id, and without one the login
                // screen opens instead.
                if (Hawk.contains("session_id") && !CheckUtil.isNull(Hawk.get("session_id") + "")) {
                    TransactionDetailActivity.open(context, adapter.getItem(position));
                } else {
                    startActivity(null, LoginActivity.class);
                }
            }
        });

    }

    /**
     * Picks the one tier price for the largest tier not above the subtotal. For example, a
     * subtotal of 250 gives the 200 tier, and below 50 the result is "0". An empty tier price also
     * becomes "0".
     */
    private String getPriStr(MyPublishFlowDto item) {
        MyPublishFlowDto.PriceDto priceDto = item.getPriceDto();
        String pri = "0";
        if (item.getSubTotal() >= 1000) {
            pri = priceDto.getItem1000() + "";
        } else if (item.getSubTotal() >= 500) {
            pri = priceDto.getItem500() + "";
        } else if (item.getSubTotal() >= 300) {
            pri = priceDto.getItem300() + "";
        } else if (item.getSubTotal() >= 200) {
            pri = priceDto.getItem200() + "";
        } else if (item.getSubTotal() >= 100) {
            pri = priceDto.getItem100() + "";
        } else if (item.getSubTotal() >= 50) {
            pri = priceDto.getItem50() + "";
        }
        if (CheckUtil.isNull(pri)) {
            pri = "0";
        }
        return pri;
    }

    /**
     * Prices a subtotal by greedily splitting it into bundles of 1000, 500, 300, 200, 100 and 50,
     * then multiplying each bundle count by that tier's price. Any remainder under 50 is not
     * priced.
     */
    private String getPriStr2(MyPublishFlowDto item) {
        MyPublishFlowDto.PriceDto priceDto = item.getPriceDto();
        String pri = "0";
        if (item.getSubTotal() >= 1000) {
            pri = priceDto.getItem1000() + "";
        } else if (item.getSubTotal() >= 500) {
            pri = priceDto.getItem500() + "";
        } else if (item.getSubTotal() >= 300) {
            pri = priceDto.getItem300() + "";
        } else if (item.getSubTotal() >= 200) {
            pri = priceDto.getItem200() + "";
        } else if (item.getSubTotal() >= 100) {
            pri = priceDto.getItem100() + "";
        } else if (item.getSubTotal() >= 50) {
            pri = priceDto.getItem50() + "";
        }
        if (CheckUtil.isNull(pri)) {
        }
        // Example: 850 gives 0×1000, 1×500 (350 left), 1×300 (50 left), 0×200, 0×100 and 1×50, so
        // the price is tier500 + tier300 + tier50.
        int totalFlow = item.getSubTotal();
        int num1000 = totalFlow / 1000;
        totalFlow = totalFlow % 1000;
        int num500 = totalFlow / 500;
        totalFlow = totalFlow % 500;
        int num300 = totalFlow / 300;
        totalFlow = totalFlow % 300;
        int num200 = totalFlow / 200;
        totalFlow = totalFlow % 200;
        int num100 = totalFlow / 100;
        totalFlow = totalFlow % 100;
        int num50 = totalFlow / 50;


        // A missing tier price counts as 0, and a non-numeric one makes parseInt throw.
        int pri1000 = num1000 * (CheckUtil.isNull(priceDto.getItem1000()) ? 0 : Integer.parseInt(priceDto.getItem1000()));
        int pri500 = num500 * (CheckUtil.isNull(priceDto.getItem500()) ? 0 : Integer.parseInt(priceDto.getItem500()));
        int pri300 = num300 * (CheckUtil.isNull(priceDto.getItem300()) ? 0 : Integer.parseInt(priceDto.getItem300()));
        int pri200 = num200 * (CheckUtil.isNull(priceDto.getItem200()) ? 0 : Integer.parseInt(priceDto.getItem200()));
        int pri100 = num100 * (CheckUtil.isNull(priceDto.getItem100()) ? 0 : Integer.parseInt(priceDto.getItem100()));
        int pri50 = num50 * (CheckUtil.isNull(priceDto.getItem50()) ? 0 : Integer.parseInt(priceDto.getItem50()));

        pri = (pri50+pri100+pri200+pri300+pri500+pri1000) + "";
        LogUtil.simpleLog("流量大厅价格=" +pri);
        return pri;
    }

    private Drawable upArrow;
    private Drawable downArrow;
    /**
     * After onTabClick at most one of these is true, because opening a tab first clears all four
     * through resetTabStatus.
     */
    private boolean isOperatorOpen = false;
    private boolean isQuantityOpen = false;
    private boolean isTypeOpen = false;
    private boolean isPriOpen = false;
    private QuickAdapter<MenuDto> operatorAdapter;
    private QuickAdapter<MenuDto> quantityAdapter;
    private QuickAdapter<MenuDto> typeAdapter;
    private QuickAdapter<MenuDto> priAdapter;
    private MenuDto checkOperator;
    private MenuDto checkQuantity;
    private MenuDto checkType;
    private MenuDto checkPri;

    private int checkColor;
    private int uncheckColor;

    /**
     * Shared by filter changes and city changes: it closes the menus, goes back to page 1, drops
     * the rows and shows loading before fetching again.
     */
    private void updateData() {
        resetTabStatus();
        llMenuContent.setVisibility(View.GONE);
        page = 1;
        adapter.clear();
        tipLayout.showLoading();
        getData(page);
    }


    /**
     * Tapping an open tab closes every menu. Tapping a closed tab closes the others, then shows
     * the menu area with that tab's list and turns its arrow up.
     */
    @OnClick({R.id.ll_operator, R.id.ll_type, R.id.ll_quantity, R.id.ll_pri})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.ll_operator:
                if (isOperatorOpen) {
                    resetTabStatus();
                    isOperatorOpen = false;
                } else {
                    resetTabStatus();
                    llMenuContent.setVisibility(View.VISIBLE);
                    operatorListView.setVisibility(View.VISIBLE);
                    tvOperator.setCompoundDrawables(null, null, upArrow, null);
                    isOperatorOpen = true;
                }
                break;
            case R.id.ll_type:
                if (isTypeOpen) {
                    resetTabStatus();
                    isTypeOpen = false;
                } else {
                    resetTabStatus();
                    llMenuContent.setVisibility(View.VISIBLE);
                    typeListView.setVisibility(View.VISIBLE);
                    tvType.setCompoundDrawables(null, null, upArrow, null);
                    isTypeOpen = true;
                }
                break;
            case R.id.ll_quantity:
                if (isQuantityOpen) {
                    resetTabStatus();
                    isQuantityOpen = false;
                } else {
                    resetTabStatus();
                    llMenuContent.setVisibility(View.VISIBLE);
                    quantityListView.setVisibility(View.VISIBLE);
                    tvQuantity.setCompoundDrawables(null, null, upArrow, null);
                    isQuantityOpen = true;
                }
                break;
            case R.id.ll_pri:
                if (isPriOpen) {
                    resetTabStatus();
                    isPriOpen = false;
                } else {
                    resetTabStatus();
                    llMenuContent.setVisibility(View.VISIBLE);
                    priListView.setVisibility(View.VISIBLE);
                    tvPri.setCompoundDrawables(null, null, upArrow, null);
                    isPriOpen = true;
                }
                break;
        }


    }


    @OnClick({R.id.iv_back, R.id.tv_flow_publish, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Passes the label text, which can be a status message instead of a city while
                // location is pending or after it failed.
                ChooseArea2Activity.open(this, tvRight.getText().toString());
                break;
            case R.id.tv_flow_publish:
                importantRemindDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            city = data.getStringExtra("city");
            Hawk.put("trading_hall_city", city);
            tvRight.setText(city);
            updateData();
        }
    }

    /**
     * Closes every menu: lists become INVISIBLE (they keep their layout space), arrows point down,
     * flags reset, and the menu area is GONE.
     */
    private void resetTabStatus() {
        tvOperator.setCompoundDrawables(null, null, downArrow, null);
        operatorListView.setVisibility(View.INVISIBLE);
        isOperatorOpen = false;

        tvQuantity.setCompoundDrawables(null, null, downArrow, null);
        quantityListView.setVisibility(View.INVISIBLE);
        isQuantityOpen = false;

        tvType.setCompoundDrawables(null, null, downArrow, null);
        typeListView.setVisibility(View.INVISIBLE);
        llMenuContent.setVisibility(View.GONE);
        isTypeOpen = false;

        tvPri.setCompoundDrawables(null, null, downArrow, null);
        priListView.setVisibility(View.INVISIBLE);
        llMenuContent.setVisibility(View.GONE);
        isPriOpen = false;
    }


    /**
     * Requests one page with the current city and filters. The result is appended rather than
     * replacing the list, so callers that restart must clear the adapter first.
     */
    public void getData(final int newPage) {
        Http.http.createApi(Wifi2Api.class)
                .listMain(
                        newPage,
                        city,
                        type == 0 ? "" : type + "",
                        range == 0 ? "" : range + "",
                        rangeTotal == 0 ? "" : rangeTotal + "",
                        operator == 0 ? "" : operator + ""
                )
                .enqueue(new CallBack<List<MyPublishFlowDto>>() {
                    @Override
                    public void success(List<MyPublishFlowDto> response) {

                        adapter.addAll(response);
                        // The empty state depends on the whole list, not this response, so an
                        // empty later page still leaves the loaded rows showing.
                        if (adapter.getCount() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                        if (response.size() != 0) {
                            // Advancing only on a non-empty page means an empty or failed pull-up
                            // asks for the same page again next time.
                            page = newPage;
                        }
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void fail(int code) {
                        // Any failure, including a failed pull-up, switches to the network-error
                        // view and stops the refresh spinner.
                        tipLayout.showNetError();
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }
                });
    }

    /**
     * Adds one ticker view per server message and then shows the ticker. A failure leaves the
     * ticker untouched.
     */
    public void getMessage() {
        Http.http.createApi(Wifi2Api.class)
                .listToast()
                .enqueue(new CallBack<List<String>>() {
                    @Override
                    public void success(List<String> response) {
                        for (String s : response) {
                            viewFlipper.addView(getMesssageView(s));
                        }
                        viewFlipper.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void fail(int code) {

                    }
                });
    }

    private View getMesssageView(String message) {
        // Inflated with no parent, so the layout's root must itself be a TextView for this cast to
        // work.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_trading_hall_message, null);
        textView.setText(message);
        return textView;
    }


    /**
     * Menu entry: a display name plus the code copied into a filter field. It relies on identity
     * equality for the row tint.
     */
    class MenuDto {
        String name;
        int code;

        public MenuDto(String name, int code) {
            this.name = name;
            this.code = code;
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // A flow update reloads from page 1 with the current city and filters. Unlike updateData,
        // it leaves any open menu as it is.
        if (eventCenter.getEventCode() == EventBusConst.FLOW_NEED_UPDATE) {
            adapter.clear();
            page = 1;
            tipLayout.showLoading();
            getData(page);
        }
    }
}
