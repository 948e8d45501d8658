/*
 * Lets the user view and change one shipping address. init creates the region dialog and the
 * reload hook, then calls getData, which fetches the saved address and fills both the form and the
 * province, city and county fields. Confirm checks name, phone, region and detail in that order
 * and stops at the first failure with a message. Only then does saveAddress send the stored
 * values, closing the screen on success. The region fields are shared by the loaded address, the
 * dialog callback and the save request.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.PerCenterApi;
import cn.melbelia.wifizq.dialog.ChooseOtherAddrDialog;
import cn.melbelia.wifizq.dto.AddressDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;

//收货地址
public class ShippingAddressActivity extends BasicActivity {

    /**
     * Region names in province, city and county are set by loading the saved address and by the
     * region dialog callback, so a save without a new pick keeps the loaded region.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_recieved_persion)
    EditText etRecievedPersion;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_recieved_addr)
    TextView tvRecievedAddr;
    @Bind(R.id.ll_recieved_addr)
    LinearLayout llRecievedAddr;
    @Bind(R.id.et_detail_addr)
    EditText etDetailAddr;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * This holds the last response from getData. It is null until a load succeeds, or when the
     * server returns no body.
     */
    AddressDto addressDto;
    /**
     * contactName, contactPhone and street are filled only during confirm validation, right before
     * saveAddress reads them.
     */
    String contactName;
    String contactPhone;
    String province;//省
    String city;//市
    String county;//区/县
    String street;//街道

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.ll_recieved_addr})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Appending "" turns the Editable into a String. A name CheckUtil.isNull rejects,
                // or one longer than 20 characters (e.g. 21), stops here and no request is sent.
                contactName = etRecievedPersion.getText() + "";
                if (CheckUtil.isNull(contactName) || contactName.length() > 20) {
                    showMessage("请输入收货人，最多20个字符");
                    break;
                }
                contactPhone = etPhone.getText() + "";
                if (!CheckUtil.checkPhone(contactPhone)) {
                    showMessage("请输入手机号，不超过11位");
                    break;
                }
                // The region is checked through the label text rather than through province. Only
                // getData or the dialog callback set that label.
                String address = tvRecievedAddr.getText() + "";
                if (CheckUtil.isNull(address)) {
                    showMessage("请选择收货地址");
                    break;
                }
                street = etDetailAddr.getText() + "";
                if (CheckUtil.isNull(street)) {
                    showMessage("请输入详细地址");
                    break;
                }
                //请求网络
                saveAddress();

                break;
            case R.id.ll_recieved_addr:
                // The dialog reports the picked region through the callback that init registers.
                otherAddrDialog.show();
                break;
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void init() {
        tvTitle.setText("更换收货地址");
        // The dialog is built in init, before any click on the region row can reach onClick and
        // show it.
        otherAddrDialog = new ChooseOtherAddrDialog(this, this);
        otherAddrDialog.setOnAddressCallBack(new ChooseOtherAddrDialog.OnAddressCallBack() {
            @Override
            public void OnAddressCallBack(String mProvince, String mCity, String mCounty, String areaId) {

                province = mProvince;
                city = mCity;
                county = mCounty;
                // The label joins the three names with no separator. Only these three fields, not
                // areaId, are kept for the save request.
                tvRecievedAddr.setText(province + city + county);
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        // This is the first load. The reload button on the tip layout repeats it after a network
        // error.
        getData();
    }

    public void getData() {
        tipLayout.showLoading();
        Http.http.createApi(PerCenterApi.class)
                .getAddress()
                .enqueue(new CallBack<AddressDto>() {
                    @Override
                    public void success(AddressDto response) {
                        // The content view is shown before the null check, so a null response
                        // still shows the form, just empty.
                        tipLayout.showContent();

                        addressDto = response;
                        if (addressDto != null) {
                            etRecievedPersion.setText(addressDto.getContactName());
                            etPhone.setText(addressDto.getContactPhone());
                            tvRecievedAddr.setText(addressDto.getProvince() + addressDto.getCity() + addressDto.getCounty());
                            province = addressDto.getProvince();
                            city = addressDto.getCity();
                            county = addressDto.getCounty();
                            etDetailAddr.setText(addressDto.getStreet());
                            // This moves the cursor to the end of the loaded name. It is skipped
                            // when the name is null, since calling length() on null would throw.
                            if (addressDto.getContactName() != null) {
                                etRecievedPersion.setSelection(addressDto.getContactName().length());
                            }

                        }
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                    }
                });
    }

    public void saveAddress() {
        // A county that CheckUtil.isNull rejects is sent as "". Every other value is sent exactly
        // as stored by validation, loading or the dialog callback.
        Http.http.createApi(PerCenterApi.class)
                .updateAddress(province, city,
                        CheckUtil.isNull(county) ? "" : county,
                        street, contactPhone, contactName)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        // On success the screen closes; the response string is not read.
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the form keeps what was entered. StateCode turns the numeric
                        // code into the text shown to the user.
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    ChooseOtherAddrDialog otherAddrDialog;
}
