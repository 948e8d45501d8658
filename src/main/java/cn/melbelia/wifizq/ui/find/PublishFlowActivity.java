/*
 * Lets the user publish a new traffic listing or edit an existing one. The user picks a number
 * region, operator and type, ticks supported networks, enters a quantity, and sets per-tier prices
 * in a six-cell grid. open passes an optional MyPublishFlowDto; when it is present, init fills the
 * form through fillDataInEdit and the button saves instead of publishing. Region and operator
 * choices trigger getGuidePri, which writes guide prices and stored prices into the grid items,
 * while the quantity field redraws the grid to lock tiers it does not reach. The region picker
 * waits for a background SAX parse of area.xml started through the Handler. On the button, onClick
 * validates the form, serialises a PostZeroDto and calls update or publish.
 */
package cn.melbelia.wifizq.ui.find;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dto.CityModel;
import cn.melbelia.wifizq.dto.DistrictModel;
import cn.melbelia.wifizq.dto.GuidePriDto;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.dto.PostZeroDto;
import cn.melbelia.wifizq.dto.ProvinceModel;
import cn.melbelia.wifizq.dto.ZeroDto;
import cn.melbelia.wifizq.enums.FlowTypeEnum;
import cn.melbelia.wifizq.enums.OperatorEnum;
import cn.melbelia.wifizq.utils.Constant;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.widget.NGridView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 发布（编辑）流量
 */
public class PublishFlowActivity extends BasicActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.cb_2g)
    CheckBox cb2g;
    @Bind(R.id.cb_3g)
    CheckBox cb3g;
    @Bind(R.id.cb_4g)
    CheckBox cb4g;
    @Bind(R.id.cb_5g)
    CheckBox cb5g;
    @Bind(R.id.et_publish_num)
    EditText etPublishNum;
    @Bind(R.id.et_publish_pri)
    EditText etPublishPri;
    @Bind(R.id.tv_wholesale)
    TextView tvWholesale;
    @Bind(R.id.gridview)
    NGridView gridview;
    @Bind(R.id.cb_rule)
    CheckBox cbRule;
    @Bind(R.id.tv_flow_transaction_rule)
    TextView tvFlowTransactionRule;
    @Bind(R.id.tv_money_rule)
    TextView tvMoneyRule;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    private MyPublishFlowDto mPublishFlowDto;//在编辑的流量发布详情
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.ll_phone_num_area)
    LinearLayout llPhoneNumArea;
    @Bind(R.id.ll_operator)
    LinearLayout llOperator;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.tv_guide_pri)
    TextView tvGuidePri;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_low_pri)
    TextView tvLowPri;

    /**
     * 启动
     * <p>
     * mPublishFlowDto 如果不为空说明是编辑
     */
    public static void open(@NonNull BasicActivity activity, MyPublishFlowDto mPublishFlowDto) {
        // Finishing any running instance first keeps a single form open; the new one receives the
        // dto under "mPublishFlowDto", and a null dto means publish mode.
        AppManager.getInstance().finishActivity(PublishFlowActivity.class);//关闭发布流量页面
        Bundle bundle = new Bundle();
        bundle.putSerializable("mPublishFlowDto", mPublishFlowDto);
        activity.startActivity(bundle, PublishFlowActivity.class);
    }


    @Override
    public void onGetBundle(Bundle bundle) {
        // mPublishFlowDto sets the mode for the whole screen: fillDataInEdit, getGuidePri's
        // success path and the publish button all branch on whether it is null.
        mPublishFlowDto = (MyPublishFlowDto) bundle.getSerializable("mPublishFlowDto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_flow;
    }

    /**
     * Dialog positions index these label lists; when sending, labels are turned back into codes
     * through OperatorEnum and FlowTypeEnum.
     */
    private List<String> typeArrays;
    private List<String> operatorStrs = new ArrayList<>();
    private AlertDialog typeDialog, operatorDialog;//发布类型选择对话框、运营商选择对话框

    /**
     * The grid items are mutable ZeroDto objects; convert, the price watchers, getGuidePri and
     * onClick all read and write them by position 0 to 5.
     */
    private QuickAdapter<ZeroDto> adapter;//流量卖价列表
    private PostZeroDto zeroJsonDto;//卖价
    private GuidePriDto guidePriDto;//根据地点获取的指导价

    @Override
    protected void init() {
        tvTitle.setText(getResources().getString(R.string.publish_flow));
        typeArrays = Arrays.asList(getResources().getStringArray(R.array.type));
        operatorStrs = Arrays.asList(getResources().getStringArray(R.array.operator));
        // Order matters: the label arrays must be loaded before fillDataInEdit looks up positions
        // in them, and fillDataInEdit must run before the dialogs are built so checkTypePos and
        // checkOperatorPos preselect the stored choice.
        fillDataInEdit();
        // Reload only repeats the guide-price request; it does not touch the rest of the form.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getGuidePri();
            }
        });
        // The checked row is read once at creation, so in publish mode the -1 positions open the
        // dialogs with nothing selected.
        typeDialog = new AlertDialog.Builder(this)
                .setSingleChoiceItems(typeArrays.toArray(new String[typeArrays.size()]), checkTypePos, checkTypeListener)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", confirmTypeListener)
                .create();
        operatorDialog = new AlertDialog.Builder(this)
                .setSingleChoiceItems(operatorStrs.toArray(new String[operatorStrs.size()]), checkOperatorPos, checkOperatorListener)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", confirmOperatorListener)
                .create();


        // Each cell shows its tier label, the guide price as a hint and any custom price as text,
        // and is locked or unlocked by its position against the typed quantity.
        adapter = new QuickAdapter<ZeroDto>(this, R.layout.item_publish_flow) {
            @Override
            protected void convert(BaseAdapterHelper helper, ZeroDto item) {
                EditText etPri = helper.getView(R.id.et_pri);
                // A rebound field keeps one watcher, for this position, so typed prices land in
                // this cell's tier only.
                if (etPri.getTag() instanceof TextWatcher) {
                    etPri.removeTextChangedListener((TextWatcher) etPri.getTag());
                }
                PriChangeTextWatcher priChangeTextWatcher = new PriChangeTextWatcher(helper.getPosition());
                etPri.addTextChangedListener(priChangeTextWatcher);
                etPri.setTag(priChangeTextWatcher);
                helper.setText(R.id.tv_name, item.getFlowNum());
                etPri.setHint(item.getGuidePri() + "");
                // An empty quantity counts as 0, which locks all six cells.
                int publishNum;
                if (CheckUtil.isNull(etPublishNum.getText().toString().trim())) {
                    publishNum = 0;
                } else {
                    publishNum = Integer.parseInt(etPublishNum.getText().toString().trim());
                }
                // Position n unlocks only when the quantity reaches that tier's size. For example,
                // quantity 200 unlocks positions 0 to 2 (50M, 100M, 200M) and leaves 300M, 500M
                // and 1000M covered by view_enable_edit with canEditPri false. The thresholds
                // follow the labels added further down in init.
                switch (helper.getPosition()) {
                    case 0:
                        if (publishNum < 50) {
                            item.setCanEditPri(false);
                            helper.setVisible(R.id.view_enable_edit, View.VISIBLE);
                        } else {
                            item.setCanEditPri(true);
                            helper.setVisible(R.id.view_enable_edit, View.GONE);
                        }
                        break;
                    case 1:
                        if (publishNum < 100) {
                            item.setCanEditPri(false);
                            helper.setVisible(R.id.view_enable_edit, View.VISIBLE);
                        } else {
                            item.setCanEditPri(true);
                            helper.setVisible(R.id.view_enable_edit, View.GONE);
                        }
                        break;
                    case 2:
                        if (publishNum < 200) {
                            item.setCanEditPri(false);
                            helper.setVisible(R.id.view_enable_edit, View.VISIBLE);
                        } else {
                            item.setCanEditPri(true);
                            helper.setVisible(R.id.view_enable_edit, View.GONE);
                        }
                        break;
                    case 3:
                        if (publishNum < 300) {
                            item.setCanEditPri(false);
                            helper.setVisible(R.id.view_enable_edit, View.VISIBLE);
                        } else {
                            item.setCanEditPri(true);
                            helper.setVisible(R.id.view_enable_edit, View.GONE);
                        }
                        break;
                    case 4:
                        if (publishNum < 500) {
                            item.setCanEditPri(false);
                            helper.setVisible(R.id.view_enable_edit, View.VISIBLE);
                        } else {
                            item.setCanEditPri(true);
                            helper.setVisible(R.id.view_enable_edit, View.GONE);
                        }
                        break;
                    case 5:
                        if (publishNum < 1000) {
                            item.setCanEditPri(false);
                            helper.setVisible(R.id.view_enable_edit, View.VISIBLE);
                        } else {
                            item.setCanEditPri(true);
                            helper.setVisible(R.id.view_enable_edit, View.GONE);
                        }
                        break;
                }
                if (item.getCustomPri() == 0) {
                    // A custom price of 0 means none was set, so the field is cleared and the hint
                    // shows the guide price. The new watcher is already attached, so this setText
                    // writes the same value back into the item.
                    etPri.setText("");
                } else {
                    etPri.setText(item.getCustomPri() + "");
                }
            }
        };
        // Each quantity keystroke rebuilds the unit label, for example "元/200M", and redraws the
        // grid so the lock states follow the new number.
        etPublishNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvUnit.setText(String.format("元/%1$sM", etPublishNum.getText()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tier order is fixed: convert, onClick and getGuidePri all address tiers by index 0 to 5,
        // assuming exactly this sequence.
        adapter.add(new ZeroDto("50M", 0, 0));
        adapter.add(new ZeroDto("100M", 0, 0));
        adapter.add(new ZeroDto("200M", 0, 0));
        adapter.add(new ZeroDto("300M", 0, 0));
        adapter.add(new ZeroDto("500M", 0, 0));
        adapter.add(new ZeroDto("1000M", 0, 0));

        gridview.setAdapter(adapter);
        // Starts the background parse of the region file; the handler creates the parsing thread
        // only once.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    /**
     * 填充数据（编辑时）
     */
    private void fillDataInEdit() {
        // In publish mode nothing is filled, and guide prices are fetched only after a region or
        // operator choice.
        if (mPublishFlowDto != null) {
            btnPublish.setText(R.string.save);

            // province and city are fields that every request reads, so they are set here before
            // the getGuidePri call at the end.
            province = mPublishFlowDto.getProvince();
            city = mPublishFlowDto.getCity();
            tvPhoneNum.setText(province + " " + city);

            // The operator is stored as a numeric code string, so its name is looked up in the
            // dialog's list. An empty code is shown as code 0.
            checkOperatorPos = operatorStrs.indexOf(OperatorEnum.getStrByCode(CheckUtil.isNull(mPublishFlowDto.getOperator()) ? 0
                    : Integer.parseInt(mPublishFlowDto.getOperator())));
            tvOperator.setText(OperatorEnum.getStrByCode(CheckUtil.isNull(mPublishFlowDto.getOperator()) ? 0
                    : Integer.parseInt(mPublishFlowDto.getOperator())));
            tvType.setText(FlowTypeEnum.getStrByCode(mPublishFlowDto.getType()));
            // indexOf returns -1 when the enum's label is not in the array, which leaves the
            // dialog without a preselected row.
            checkTypePos = typeArrays.indexOf(FlowTypeEnum.getStrByCode(mPublishFlowDto.getType()));

            // simType is matched digit by digit, so a stored "2,4" ticks the 2G and 4G boxes.
            if (mPublishFlowDto.getSimType().contains("2")) {
                cb2g.setChecked(true);
            }
            if (mPublishFlowDto.getSimType().contains("3")) {
                cb3g.setChecked(true);
            }
            if (mPublishFlowDto.getSimType().contains("4")) {
                cb4g.setChecked(true);
            }
            if (mPublishFlowDto.getSimType().contains("5")) {
                cb5g.setChecked(true);
            }
            etPublishNum.setText(mPublishFlowDto.getTotal() + "");
            // The quantity's watcher is attached later in init, so the unit is set here.
            tvUnit.setText(String.format("元/%1$sM", etPublishNum.getText()));
            // Both money fields are filled from the stored total price.
            etMoney.setText(mPublishFlowDto.getTotalPrice() + "");
            etPublishPri.setText(mPublishFlowDto.getTotalPrice() + "");
            // The loading view stays up until getGuidePri either succeeds or shows the network
            // error.
            tipLayout.showLoading();
            getGuidePri();
        }
    }

    /**
     * Selection happens in two phases: checkTypeListener records the tapped row in
     * preCheckTypePos, and only confirm copies it into checkTypePos and the label, while cancel
     * keeps the old choice. Confirming before any row is tapped changes nothing, because
     * preCheckTypePos starts at -1.
     */
    private int checkTypePos = -1, preCheckTypePos = -1;//选择的发布类型位置
    public DialogInterface.OnClickListener confirmTypeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //重新选择
            if (preCheckTypePos >= 0) {
                checkTypePos = preCheckTypePos;
                tvType.setText(typeArrays.get(checkTypePos));
            }
        }
    };

    public DialogInterface.OnClickListener checkTypeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int position) {
            preCheckTypePos = position;
        }
    };


    private String province, city;


    /**
     * The operator uses the same two-phase scheme. Confirming also refetches guide prices once a
     * region is shown, since those prices depend on both region and operator.
     */
    private int checkOperatorPos = -1, preCheckOperatorPos = -1;//选择的运营商位置
    public DialogInterface.OnClickListener confirmOperatorListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //重新选择
            if (preCheckOperatorPos >= 0) {
                checkOperatorPos = preCheckOperatorPos;
                tvOperator.setText(operatorStrs.get(checkOperatorPos));
                if (!CheckUtil.isNull(tvPhoneNum.getText().toString())) {
                    getGuidePri();
                }
            }
        }
    };

    public DialogInterface.OnClickListener checkOperatorListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int position) {
            preCheckOperatorPos = position;
        }
    };

    /**
     * This buffer is reused across presses and emptied at the start of each publish check.
     */
    private StringBuffer supportNetStr = new StringBuffer();//支持网络

    /**
     * onClick sets this after all price checks pass, just before update or publish reads it.
     */
    private String zeroPriJson;

    /**
     * Branches on the clicked view's id. All branches except the publish button only navigate or
     * open a chooser.
     */
    @OnClick({R.id.iv_back, R.id.ll_phone_num_area, R.id.ll_operator, R.id.ll_type,
            R.id.tv_flow_transaction_rule, R.id.tv_money_rule, R.id.btn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.ll_phone_num_area://发布号码归属地
                //条件基于地址数据解析成功
                if (isLoaded) {
                    // isLoaded becomes true only through MSG_LOAD_SUCCESS, so if the parse fails,
                    // every tap shows the wait toast. The picker is built once and then reused.
                    if (pickerView == null) {
                        ShowPickerView();
                    } else {
                        pickerView.show();
                    }
                } else {
                    Toast.makeText(this, "数据暂未解析成功，请等待", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_operator://选择运营商
                operatorDialog.show();
                break;
            case R.id.ll_type://选择类型
                typeDialog.show();
                break;

            case R.id.tv_flow_transaction_rule://流量交易规则

                WebViewActivity.open(this, "流量交易规则", UseTutorialApi.FLOW_TRANSACTION_REGULAR);
                break;
            case R.id.tv_money_rule://WiFi变现收益规则
                WebViewActivity.open(context, "WiFi变现收益规则", Constant.IncomeWithdrawalRules);
                break;

            // The checks run in a fixed order and stop at the first failure with a message; a
            // request goes out only when every check passes.
            case R.id.btn_publish://发布
                if (CheckUtil.isNull(tvPhoneNum.getText().toString())) {
                    showMessage("请选择号码归属地");
                    return;
                }
                if (CheckUtil.isNull(tvOperator.getText().toString())) {
                    showMessage("请选择运营商");
                    return;
                }
                if (CheckUtil.isNull(tvType.getText().toString())) {
                    showMessage("请选择类型");
                    return;
                }
                //支持网络
                supportNetStr.delete(0, supportNetStr.length());
                // The ticked boxes are joined in 2, 3, 4, 5 order, with a comma only after an
                // earlier entry; for example, 3G and 5G give "3,5".
                if (cb2g.isChecked()) {
                    supportNetStr.append("2");
                }
                if (cb3g.isChecked()) {
                    if (supportNetStr.length() > 0)
                        supportNetStr.append(",");
                    supportNetStr.append("3");
                }
                if (cb4g.isChecked()) {
                    if (supportNetStr.length() > 0)
                        supportNetStr.append(",");
                    supportNetStr.append("4");
                }
                if (cb5g.isChecked()) {
                    if (supportNetStr.length() > 0)
                        supportNetStr.append(",");
                    supportNetStr.append("5");
                }
                if (supportNetStr.length() == 0) {
                    showMessage("请选择支持网络");
                    return;
                }

                if (CheckUtil.isNull(etPublishNum.getText().toString())) {
                    showMessage("请输入发布数量");
                    return;
                }

                // The quantity is known to be non-empty here, so it is parsed as is after
                // trimming.
                int publisNum;

                if (CheckUtil.isNull(etPublishNum.getText().toString().trim())) {
                    publisNum = 0;
                } else {
                    publisNum = Integer.parseInt(etPublishNum.getText().toString().trim());
                }

                // A new PostZeroDto is built on each press. A locked tier sends 0, and an unlocked
                // tier sends its custom price, or the guide price if nothing was typed. For
                // example, quantity 100 with no typing sends the guide prices for 50M and 100M and
                // 0 for the four higher tiers.
                zeroJsonDto = new PostZeroDto();

                for (int i = 0; i < adapter.getData().size(); i++) {
                    ZeroDto zeroDto = adapter.getItem(i);
                    if (i == 0) {
                        if (zeroDto.isCanEditPri()) {
                            zeroJsonDto.setItem50(zeroDto.getCustomPri() == 0 ? zeroDto.getGuidePri() : zeroDto.getCustomPri());
                        } else {
                            zeroJsonDto.setItem50(0);
                        }
                    }
                    if (i == 1) {
                        if (zeroDto.isCanEditPri()) {
                            zeroJsonDto.setItem100(zeroDto.getCustomPri() == 0 ? zeroDto.getGuidePri() : zeroDto.getCustomPri());
                        } else {
                            zeroJsonDto.setItem100(0);
                        }
                    }
                    if (i == 2) {
                        if (zeroDto.isCanEditPri()) {
                            zeroJsonDto.setItem200(zeroDto.getCustomPri() == 0 ? zeroDto.getGuidePri() : zeroDto.getCustomPri());
                        } else {
                            zeroJsonDto.setItem200(0);
                        }
                    }
                    if (i == 3) {
                        if (zeroDto.isCanEditPri()) {
                            zeroJsonDto.setItem300(zeroDto.getCustomPri() == 0 ? zeroDto.getGuidePri() : zeroDto.getCustomPri());
                        } else {
                            zeroJsonDto.setItem300(0);
                        }
                    }
                    if (i == 4) {
                        if (zeroDto.isCanEditPri()) {
                            zeroJsonDto.setItem500(zeroDto.getCustomPri() == 0 ? zeroDto.getGuidePri() : zeroDto.getCustomPri());
                        } else {
                            zeroJsonDto.setItem500(0);
                        }
                    }
                    if (i == 5) {
                        if (zeroDto.isCanEditPri()) {
                            zeroJsonDto.setItem1000(zeroDto.getCustomPri() == 0 ? zeroDto.getGuidePri() : zeroDto.getCustomPri());
                        } else {
                            zeroJsonDto.setItem1000(0);
                        }
                    }
                }

                // The quantity must equal one tier size exactly; 150 is rejected even though it
                // unlocks two cells.
                if (publisNum != 50 && publisNum != 100 && publisNum != 200 && publisNum != 300 && publisNum != 500 && publisNum != 1000) {
                    showMessage("只能购买以下六种类型的数量");
                    return;
                }

                //卖价
                if (zeroJsonDto.getItem50() == 0) {
                    showMessage("请填写可购买流量的价格");
                    return;
                }

                // The 50M price is always required, and each higher tier is required only when the
                // quantity reaches it. Because unlocked tiers fall back to the guide price, these
                // checks fail only when both the custom and the guide price are 0.
                if (zeroJsonDto.getItem100() == 0 && publisNum >= 100) {
                    showMessage("请填写可购买流量的价格");
                    return;
                }

                if (zeroJsonDto.getItem200() == 0 && publisNum >= 200) {
                    showMessage("请填写可购买流量的价格");
                    return;
                }

                if (zeroJsonDto.getItem300() == 0 && publisNum >= 300) {
                    showMessage("请填写可购买流量的价格");
                    return;
                }

                if (zeroJsonDto.getItem500() == 0 && publisNum >= 500) {
                    showMessage("请填写可购买流量的价格");
                    return;
                }

                if (zeroJsonDto.getItem1000() == 0 && publisNum >= 1000) {
                    showMessage("请填写可购买流量的价格");
                    return;
                }

                // The prices are serialised only after every price check, so update and publish
                // send exactly the validated values.
                zeroPriJson = JsonUtil.toJson(zeroJsonDto);
                LogUtil.simpleLog("零售json=" + zeroPriJson);

                // Agreement to the two rule pages is checked last, after the JSON is already
                // built.
                if (!cbRule.isChecked()) {
                    showMessage("请同意" + getString(R.string.flow_transaction_rule) + "和" + getString(R.string.wifi_money_rule));
                    return;

                }
                // A loaded dto means edit mode, which sends its id; otherwise a new listing is
                // created.
                if (mPublishFlowDto != null) {
                    update();
                } else {
                    publish();
                }

                break;
        }
    }

    /**
     * 编辑
     */
    public void update() {
        // Sends the edited listing with its id; the operator and type are sent as codes looked up
        // from the visible labels. The transparent loading view covers the form until either
        // callback restores it. On success, the method posts FLOW_NEED_UPDATE, replaces any open
        // detail screen with one for the returned id, and closes this form.
        tipLayout.showLoadingTransparent();

        Http.http.createApi(Wifi2Api.class)

                .update(province,
                        city,
                        OperatorEnum.getCodeByStr(tvOperator.getText().toString()) + "",
                        FlowTypeEnum.getCodeByStr(tvType.getText().toString()),
                        supportNetStr.toString(),
                        Integer.parseInt(etPublishNum.getText().toString()),
                        zeroPriJson, mPublishFlowDto.getId() + "")
                .enqueue(new CallBack<MyPublishFlowDto>() {
                    @Override
                    public void success(final MyPublishFlowDto response) {

                        tipLayout.showContent();
                        showMessage("编辑成功");
                        EventBus.getDefault().post(new EventCenter<String>(EventBusConst.FLOW_NEED_UPDATE));
                        //删除历史发布详情页面
                        AppManager.getInstance().finishActivity(PublishDetailActivity.class);
                        PublishDetailActivity.open(context, response.getId() + "");
                        finish();
                    }

                    @Override
                    public void fail(int errorCode) {
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(errorCode));
                    }
                });
    }

    /**
     * 发布
     */
    public void publish() {
        // Sends the same fields as update but without an id. On success it replaces any open
        // detail screen with the new listing's detail and closes this form; unlike update, it
        // posts no FLOW_NEED_UPDATE event.
        tipLayout.showLoadingTransparent();

        Http.http.createApi(Wifi2Api.class)

                .save(province,
                        city,
                        OperatorEnum.getCodeByStr(tvOperator.getText().toString()) + "",
                        FlowTypeEnum.getCodeByStr(tvType.getText().toString()),
                        supportNetStr.toString(),
                        Integer.parseInt(etPublishNum.getText().toString()),
                        zeroPriJson)
                .enqueue(new CallBack<MyPublishFlowDto>() {
                    @Override
                    public void success(final MyPublishFlowDto response) {

                        tipLayout.showContent();
                        showMessage("发布成功");
                        AppManager.getInstance().finishActivity(PublishDetailActivity.class);//删除历史发布详情页面
                        PublishDetailActivity.open(context, response.getId() + "");
                        finish();
                    }

                    @Override
                    public void fail(int errorCode) {
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(errorCode));
                    }
                });
    }

    /**
     * 根据归属地、运营商获取指导价流量价格
     */
    public void getGuidePri() {

        // Requests guide prices for the current province, city and operator label. On success it
        // stores the response, writes each tier's guide price, resets all custom prices to 0, and
        // in edit mode copies the saved prices back. So a region or operator change while editing
        // restores the saved prices rather than keeping typed ones.
        Http.http.createApi(Wifi2Api.class)

                .getPlan(province,
                        city,
                        OperatorEnum.getCodeByStr(tvOperator.getText().toString()))
                .enqueue(new CallBack<GuidePriDto>() {
                    @Override
                    public void success(final GuidePriDto response) {
                        guidePriDto = response;
                        // For example, allprice 30 and alltotal 1000 give "(指导价30元/1000M)".
                        tvGuidePri.setText(String.format("(指导价%1$s元/%2$sM)", response.getAllprice(), response.getAlltotal()));
                        adapter.getItem(0).setGuidePri(response.getItem50());
                        adapter.getItem(1).setGuidePri(response.getItem100());
                        adapter.getItem(2).setGuidePri(response.getItem200());
                        adapter.getItem(3).setGuidePri(response.getItem300());
                        adapter.getItem(4).setGuidePri(response.getItem500());
                        adapter.getItem(5).setGuidePri(response.getItem1000());

                        // Resetting here discards any prices typed before the new guide prices
                        // arrive.
                        adapter.getItem(0).setCustomPri(0);
                        adapter.getItem(1).setCustomPri(0);
                        adapter.getItem(2).setCustomPri(0);
                        adapter.getItem(3).setCustomPri(0);
                        adapter.getItem(4).setCustomPri(0);
                        adapter.getItem(5).setCustomPri(0);

                        if (mPublishFlowDto != null) {
                            // If reading the saved zeros throws, for example because no zeros
                            // object is present, the error is printed and the remaining tiers keep
                            // custom price 0, so guide prices apply to them.
                            try {
                                ZeroDto zeroDto = mPublishFlowDto.getZeros();
                                adapter.getItem(0).setCustomPri(zeroDto.getItem50());
                                adapter.getItem(1).setCustomPri(zeroDto.getItem100());
                                adapter.getItem(2).setCustomPri(zeroDto.getItem200());
                                adapter.getItem(3).setCustomPri(zeroDto.getItem300());
                                adapter.getItem(4).setCustomPri(zeroDto.getItem500());
                                adapter.getItem(5).setCustomPri(zeroDto.getItem1000());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // The redraw runs convert on every cell, pushing the new hints and texts
                        // into the fields.
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    // Failure leaves the cells as they were and shows the network error, whose
                    // reload action calls this method again.
                    @Override
                    public void fail(int errorCode) {
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * These codes are handled by mHandler; MSG_LOAD_DATA starts the parse, and MSG_LOAD_SUCCESS
     * marks the region lists as ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * The parse thread fills the options lists, and the picker reads them after isLoaded is set.
     * options1Items holds province names, and options2Items holds the city names per province at
     * the same index.
     */
    private Thread thread;
    private List<ProvinceModel> provinceLis = new ArrayList<>();
    private OptionsPickerView pickerView;
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean isLoaded = false;
    /**
     * The handler is created with the activity, so it runs messages on the main thread; isLoaded
     * is set there even though the success message is posted from the parse thread.
     * MSG_LOAD_FAILED changes nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check keeps a repeated MSG_LOAD_DATA from starting a second parse
                    // that would append duplicate provinces.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initProvinceDatas();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;


                case MSG_LOAD_FAILED:

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Each watcher is tied to one grid position and stores every text change as that item's custom
     * price, with empty text stored as 0. For example, typing "12" in the 100M cell sets item 1's
     * custom price to 12.
     */
    class PriChangeTextWatcher implements TextWatcher {
        private int position;

        public PriChangeTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            adapter.getItem(position).setCustomPri(CheckUtil.isNull(s.toString()) ? 0 : Integer.parseInt(s + ""));

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Builds a two-column province and city picker from the parsed lists. Choosing a row stores
     * both names, shows them as "province city", and refetches guide prices when an operator label
     * is already shown.
     */
    private void ShowPickerView() {// 弹出选择器


        pickerView = new OptionsPickerView(this);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1);
                // The city list is taken at the province's index, which works because both lists
                // were filled in the same loop.
                city = options2Items.get(options1).get(option2);
                tvPhoneNum.setText(province + " " + city);
                if (!CheckUtil.isNull(tvOperator.getText().toString())) {
                    getGuidePri();
                }
            }
        });
        pickerView.setTitle("城市选择");
        pickerView.setCancelable(true);
        pickerView.setPicker(options1Items, options2Items, true);

        pickerView.setCyclic(false, false, false);


        //点击弹出选项选择器
        pickerView.show();

    }

    /**
     * A SAX handler that builds a Province > City > Region tree. A start tag creates a new model,
     * and the matching end tag attaches it to the current parent, so the file must nest elements
     * in that order. Attributes are read by position, 0 as id, 1 as name and 2 as full name, so
     * their order in the file matters, not their names.
     */
    public class XmlParserHandler extends DefaultHandler {

        /**
         * 存储所有的解析对象
         */
        private List<ProvinceModel> provinceList = new ArrayList<>();

        public XmlParserHandler() {

        }

        public List<ProvinceModel> getDataList() {
            return provinceList;
        }

        @Override
        public void startDocument() throws SAXException {

        }

        /**
         * These hold the model currently open at each level; each start tag replaces one, and its
         * end tag adds it to the level above.
         */
        ProvinceModel provinceModel = new ProvinceModel();
        CityModel cityModel = new CityModel();
        DistrictModel districtModel = new DistrictModel();

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            if (qName.equals("Province")) {

                provinceModel = new ProvinceModel();
                provinceModel.setId(attributes.getValue(0));
                provinceModel.setName(attributes.getValue(1));
                provinceModel.setFullName(attributes.getValue(2));
                provinceModel
                        .setCityList(new ArrayList<CityModel>());
            } else if (qName.equals("City")) {
                cityModel = new CityModel();
                cityModel.setId(attributes.getValue(0));
                cityModel.setName(attributes.getValue(1));
                cityModel.setFullName(attributes.getValue(2));
                cityModel.setDistrictList(new ArrayList<DistrictModel>());

            } else if (qName.equals("Region")) {

                districtModel = new DistrictModel();
                districtModel.setId(attributes.getValue(0));
                districtModel.setName(attributes.getValue(1));
                districtModel.setFullName(attributes.getValue(2));

            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            // Attaching on the end tag means a model is added only after all its children have
            // been added to it.
            if (qName.equals("Region")) {

                cityModel
                        .getDistrictList()
                        .add(districtModel);

            } else if (qName.equals("City")) {
                provinceModel
                        .getCityList()
                        .add(cityModel);

            } else if (qName.equals("Province")) {
                provinceList.add(provinceModel);


            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {

        }

    }

    /***
     * 从assert文件夹中读取省市区的xml数据，并且解析，存入到类中
     **/
    protected void initProvinceDatas() {

        // Runs on the parse thread. It reads area.xml from assets, parses it, flattens the tree
        // into name lists for the picker, and then posts MSG_LOAD_SUCCESS.
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("area.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();


            // Only names are kept: one entry in options1Items per province and a matching
            // city-name list in options2Items.
            for (int i = 0; i < provinceList.size(); i++) {
                options1Items.add(provinceList.get(i).getName());
                ArrayList<String> CityList = new ArrayList<>();
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {

                    String CityName = provinceList.get(i).getCityList().get(c).getName();

                    CityList.add(CityName);


                }
                options2Items.add(CityList);
                // Region names are not collected, so each province gets an empty third-level list.
                options3Items.add(Province_AreaList);
            }

            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);


        } catch (Throwable e) {
            // Any throwable is printed and no message is posted, so isLoaded stays false and the
            // region picker stays unavailable.
            e.printStackTrace();
        }


    }
}
