/*
 * Shows one order to either its buyer or its seller and runs the actions that the order's state
 * allows. open passes the order ID and the role in a Bundle, and onGetBundle reads them back. init
 * builds the photo-source dialog, hooks reload into tipLayout and calls getData. getData fetches
 * the order, keeps it in flowOrderDto and hands it to fillData, which first hides the optional
 * views and then shows those matching the role, appeal state, order state and cert value. On
 * success, the confirm, remind, cancel and upload requests each post FLOW_NEED_UPDATE, and
 * onEventComing reloads the order on that code. Uploading a proof image goes from the dialog,
 * through the permission check and the camera or picker, to onActivityResult and then uploadImg.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dto.FlowOrderDto;
import cn.melbelia.wifizq.enums.FlowTypeEnum;
import cn.melbelia.wifizq.enums.OperatorEnum;
import cn.melbelia.wifizq.enums.PayTypeEnum;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.activity.BigImageShowActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.Uri2PatchUtil;
import com.library.utils.glide.GlideUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions, fed from onRequestPermissionsResult, can
 * report grants and denials back to this activity.
 */
public class FlowOrderDetailActivity extends BasicActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_support_net)
    TextView tvSupportNet;
    @Bind(R.id.tv_translate_num)
    TextView tvTranslateNum;
    @Bind(R.id.tv_quantity)
    TextView tvQuantity;
    @Bind(R.id.tv_pri)
    TextView tvPri;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_appeal)
    TextView tvAppeal;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.tv_look_translate_success_top)
    TextView tvLookTranslateSuccessTop;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.tv_look_translate_success_bottom)
    TextView tvLookTranslateSuccessBottom;
    @Bind(R.id.tv_sale_already_translate)
    TextView tvSaleAlreadyTranslate;
    @Bind(R.id.ll_un_received_flow)
    LinearLayout llUnReceivedFlow;
    @Bind(R.id.tv_appeal_money)
    TextView tvAppealMoney;
    @Bind(R.id.ll_un_received_money)
    LinearLayout llUnReceivedMoney;
    @Bind(R.id.btn_transaction_remind)
    Button btnTransactionRemind;
    @Bind(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @Bind(R.id.btn_look_appeal)
    Button btnLookAppeal;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_appeal_refund_money)
    TextView tvAppealRefundMoney;
    @Bind(R.id.ll_un_received_reund_money)
    LinearLayout llUnReceivedReundMoney;
    @Bind(R.id.tv_order_no_create_time_pay_time)
    TextView tvOrderNoCreateTimePayTime;
    private boolean isBuyer;//是否是买家
    /**
     * orderId keys every request made here (detail, confirm, remind, cancel, upload) and is passed
     * on to the appeal screens.
     */
    private String orderId;
    private AlertDialog alertView;
    /**
     * Holds which photo source the user chose in alertView (0 camera, 1 album). Keeping it in a
     * field lets the choice survive a permission request so that onPermissionsGranted can resume
     * it.
     */
    private int imageResPos = 0;
    /**
     * Both permissions must be held before checkImage runs, either straight from the dialog or
     * later in onPermissionsGranted.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Null until the first getData succeeds. onClick reads the proof image URL and the phone from
     * it.
     */
    private FlowOrderDto flowOrderDto;

    /**
     * The Bundle keys "orderId" and "isBuyer" must match the ones onGetBundle reads. isBuyer
     * selects which half of fillData applies.
     */
    public static void open(@NonNull BasicActivity activity, String orderId, boolean isBuyer) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isBuyer", isBuyer);
        activity.startActivity(bundle, FlowOrderDetailActivity.class);
    }

    /**
     * A missing isBuyer key reads as false, so the screen then behaves as the seller's view.
     */
    @Override
    public void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
        isBuyer = bundle.getBoolean("isBuyer");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_flow_order_detail;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.order_detail);
        // The item index follows the array order, so 0 is the camera and 1 is the album, matching
        // the cases in checkImage.
        alertView = new AlertDialog.Builder(context).setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                imageResPos = which;
                if (EasyPermissions.hasPermissions(context, perms)) {
                    checkImage(imageResPos);
                } else {
                    // Request code 50000 is not checked in the permission callbacks, and a grant
                    // of all of perms resumes checkImage.
                    EasyPermissions.requestPermissions(context, "拍照需要摄像头权限",
                            50000, perms);
                }
            }
        }).create();
        // A failed load leaves tipLayout in its network-error state, and its reload action simply
        // repeats getData.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        getData();
    }

    /**
     * Also reached from onPermissionsGranted, after alertView was already dismissed in its item
     * handler. An index other than 0 or 1 launches nothing.
     */
    private void checkImage(int position) {
        alertView.dismiss();
        switch (position) {
            case 0://拍照
                openCamera();
                break;
            case 1://相册
                pickUpPhoto();
                break;

        }
    }

    /**
     * Request code 2001 returns the chosen content URI to onActivityResult, which resolves it to a
     * file path before uploading.
     */
    public void pickUpPhoto() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(photoPickerIntent, 2001);
    }

    /**
     * Asks the camera to write its picture to SdCardUtil.TEMP. Request code 1001 brings control
     * back to onActivityResult, which uploads the file at PROJECT_FILE_PATH plus camera.jpg.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("return-object", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(SdCardUtil.TEMP));
        startActivityForResult(intent, 1001);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_look_translate_success_top, R.id.tv_upload, R.id.tv_appeal, R.id.tv_appeal_money, R.id.btn_transaction_remind, R.id.btn_cancel_order, R.id.btn_look_appeal, R.id.iv_back, R.id.tv_look_translate_success_bottom, R.id.tv_appeal_refund_money})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm and cancel both ask first in a dialog. Only the positive button sends the
            // request; the negative button just closes the dialog.
            case R.id.btn_confirm://确认收到流量
                new AlertDialog.Builder(this).setMessage("您确定收到流量了吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmOrder();
                    }
                }).show();
                break;
            case R.id.tv_look_translate_success_top:
            case R.id.tv_look_translate_success_bottom://查看转账凭证图片
                // flowOrderDto comes from the last successful getData. An empty image URL shows a
                // message and opens nothing.
                if (CheckUtil.isNull(flowOrderDto.getImgUrl())) {
                    showMessage("图片链接为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", flowOrderDto.getImgUrl());
                startActivity(bundle, BigImageShowActivity.class);
                break;
            case R.id.tv_upload://卖家上传翻译结果
                alertView.show();
                break;
            // All three appeal entries open the same AppealActivity, passing the order's phone and
            // isBuyer along.
            case R.id.tv_appeal: //买家，上诉
            case R.id.tv_appeal_money://卖家上诉
            case R.id.tv_appeal_refund_money://买家，上诉退款
                LogUtil.simpleLog("isBuyer=" + isBuyer);
                AppealActivity.open(context, orderId, flowOrderDto.getPhone(), isBuyer);
                break;
            case R.id.btn_transaction_remind://交易提醒
                orderRemind();
                break;
            case R.id.btn_cancel_order://取消订单
                new AlertDialog.Builder(this).setMessage("您确定要取消订单吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder();
                    }
                }).show();
                break;
            case R.id.btn_look_appeal://查看上诉
                FeedBackResultActivity.open(this, orderId, isBuyer);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * showLoading covers the page until the response arrives. On success, flowOrderDto is replaced
     * before filling, so later clicks use the fresh copy. Any failure code shows the network-error
     * view with its reload action.
     */
    public void getData() {
        tipLayout.showLoading();
        Http.http.createApi(Wifi2Api.class).orderDetail(orderId).enqueue(new CallBack<FlowOrderDto>() {
            @Override
            public void success(FlowOrderDto response) {
                FlowOrderDetailActivity.this.flowOrderDto = response;
                fillData(response);
                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                tipLayout.showNetError();
            }
        });
    }

    private void fillData(FlowOrderDto response) {
        // These views are reset first because fillData runs again on every reload. The branches
        // below then mostly turn views on, and set the text and enabled state of the confirm and
        // remind buttons wherever they show them.
        tvLookTranslateSuccessTop.setVisibility(View.INVISIBLE);
        tvLookTranslateSuccessBottom.setVisibility(View.INVISIBLE);
        tvUpload.setVisibility(View.INVISIBLE);
        tvSaleAlreadyTranslate.setVisibility(View.GONE);
        llUnReceivedFlow.setVisibility(View.GONE);
        llUnReceivedMoney.setVisibility(View.GONE);
        llUnReceivedReundMoney.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        btnTransactionRemind.setVisibility(View.GONE);
        btnCancelOrder.setVisibility(View.GONE);
        btnLookAppeal.setVisibility(View.GONE);
        GlideUtil.loadPicture(response.getUserAvatar(), ivPicture);
        tvName.setText(response.getNickName());
        // An empty operator or gpsType falls back to code 0 before the lookup. A non-empty value
        // must be a decimal integer, or parseInt throws NumberFormatException; for example "2"
        // looks up code 2.
        tvOperator.setText(OperatorEnum.getStrByCode(CheckUtil.isNull(response.getOperator()) ? 0 : Integer.parseInt(response.getOperator())));
        tvType.setText(FlowTypeEnum.getStrByCode(CheckUtil.isNull(response.getGpsType()) ? 0 : Integer.parseInt(response.getGpsType())) + "流量");
        tvSupportNet.setText(getSupportNetStr(response.getSimType()));
        tvTranslateNum.setText(response.getPhone());
        // Total and amount are inserted as given. For example, total 500 shows as 500M and amount
        // 9.9 shows as 9.9元.
        tvQuantity.setText(String.format("%1$sM", response.getTotal()));
        tvPri.setText(String.format("%1$s元", response.getAmount()));
        tvPayType.setText(PayTypeEnum.getStrByCode(response.getPayType()));
        // Only state 4 adds the completion-time line.
        fillUnFinishTime(response.getSn(), response.getCreateTime(), response.getPayTime(), response.getPassTime(), response.getState() == 4 ? true : false);
        // Within each role the appeal state wins. applyState 1, 2 or 3 sets the status before
        // state is examined, so an order under appeal never shows 已取消 or 已完成, even when state is
        // 98 or 4.
        if (isBuyer) {
            if (response.getApplyState() == 1) {//申诉中
                tvOrderStatus.setText("申诉中");
                tvLookTranslateSuccessBottom.setVisibility(View.VISIBLE);
                btnLookAppeal.setVisibility(View.VISIBLE);
            } else if (response.getApplyState() == 2) {
                tvOrderStatus.setText("申诉失败");
                btnLookAppeal.setVisibility(View.VISIBLE);
            } else if (response.getApplyState() == 3) {//申诉成功
                tvOrderStatus.setText("申诉成功");
                btnLookAppeal.setVisibility(View.VISIBLE);
            } else if (response.getState() == 98) {//已取消
                tvOrderStatus.setText("已取消");
                llUnReceivedReundMoney.setVisibility(View.VISIBLE);
            } else if (response.getState() == 4) {//已完成
                tvOrderStatus.setText("已完成");
                tvLookTranslateSuccessBottom.setVisibility(View.VISIBLE);
                // For a completed buyer order, the confirm button stays visible but is disabled
                // and reads 已确认.
                btnConfirm.setVisibility(View.VISIBLE);
                btnConfirm.setText("已确认");
                btnConfirm.setEnabled(false);
                llUnReceivedFlow.setVisibility(View.VISIBLE);
            } else {
                tvOrderStatus.setText("未完成");
                llUnReceivedFlow.setVisibility(View.VISIBLE);
                // cert 2 gives the buyer the cancel and remind buttons. toastStatus false disables
                // remind as 已提醒. Any other cert value shows the proof link and an enabled confirm
                // button.
                if (response.getCert() == 2) {
                    btnCancelOrder.setVisibility(View.VISIBLE);
                    btnTransactionRemind.setVisibility(View.VISIBLE);
                    if (!response.isToastStatus()) {
                        btnTransactionRemind.setText("已提醒");
                        btnTransactionRemind.setEnabled(false);
                    } else {
                        btnTransactionRemind.setText("交易提醒");
                        btnTransactionRemind.setEnabled(true);
                    }
                } else {
                    //买家
                    tvLookTranslateSuccessBottom.setVisibility(View.VISIBLE);
                    tvSaleAlreadyTranslate.setVisibility(View.VISIBLE);
                    llUnReceivedFlow.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnConfirm.setText("确认");
                    btnConfirm.setEnabled(true);
                }
            }
        } else {
            //卖家相关描述
            if (response.getApplyState() == 1) {//申诉中
                tvOrderStatus.setText("申诉中");
                tvLookTranslateSuccessBottom.setVisibility(View.VISIBLE);
                btnLookAppeal.setVisibility(View.VISIBLE);
            } else if (response.getApplyState() == 2) {
                tvOrderStatus.setText("申诉失败");
                btnLookAppeal.setVisibility(View.VISIBLE);
            } else if (response.getApplyState() == 3) {//申诉成功
                tvOrderStatus.setText("申诉成功");
                btnLookAppeal.setVisibility(View.VISIBLE);
            } else if (response.getState() == 98) {//已取消
                tvOrderStatus.setText("已取消");
                llUnReceivedMoney.setVisibility(View.VISIBLE);
            } else if (response.getState() == 4) {//已完成
                tvOrderStatus.setText("已完成");
                tvLookTranslateSuccessTop.setVisibility(View.VISIBLE);
                llUnReceivedMoney.setVisibility(View.VISIBLE);
            } else {
                tvOrderStatus.setText("未完成");
                llUnReceivedMoney.setVisibility(View.VISIBLE);
                // For an unfinished seller order, cert 1 shows the link to the uploaded proof. Any
                // other value shows the upload entry, which opens alertView.
                if (response.getCert() == 1) {//cert==1 显示查看翻译成功
                    tvLookTranslateSuccessBottom.setVisibility(View.VISIBLE);
                } else {
                    tvUpload.setVisibility(View.VISIBLE);//上传翻译结果
                }
            }
            // This runs after the status branches, so canApply alone decides llUnReceivedMoney for
            // the seller. 0 hides it even where a branch above showed it, and any other value
            // shows it, including for appeal states.
            if (response.getCanApply() == 0) {
                llUnReceivedMoney.setVisibility(View.GONE);
            } else {
                llUnReceivedMoney.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Adds the completion line only when isFinish is set. A null part prints as "null" through
     * string concatenation. For example, order A1 not finished gives three lines: number, creation
     * time and payment time.
     */
    private void fillUnFinishTime(String orderNo, String createTime, String payTime, String finishTime, boolean isFinish) {
        String text;
        if (isFinish) {
            text = "订单编号:" + orderNo + "\n创建时间:" + createTime + "\n付款时间:" + payTime + "\n订单完成时间:" + finishTime;
        } else {
            text = "订单编号:" + orderNo + "\n创建时间:" + createTime + "\n付款时间:" + payTime;
        }
        tvOrderNoCreateTimePayTime.setText(text);
    }


    /**
     * Looks for the digits 2 to 5 anywhere in the string, in ascending order, and joins the
     * matches with '/'. For example, "4,2" gives "2G/4G", and a string with none of these digits
     * gives an empty string. Input order and repeated digits make no difference.
     */
    private String getSupportNetStr(String supportNetSrc) {
        StringBuffer supportNet = new StringBuffer();
        if (supportNetSrc.contains("2")) {
            supportNet.append("2G");
        }
        if (supportNetSrc.contains("3")) {
            if (supportNet.length() > 0) {
                supportNet.append("/");
            }
            supportNet.append("3G");
        }
        if (supportNetSrc.contains("4")) {
            if (supportNet.length() > 0) {
                supportNet.append("/");
            }
            supportNet.append("4G");
        }
        if (supportNetSrc.contains("5")) {
            if (supportNet.length() > 0) {
                supportNet.append("/");
            }
            supportNet.append("5G");
        }
        return supportNet.toString();
    }

    /**
     * 确认订单
     */
    public void confirmOrder() {
        // The transparent overlay blocks input during the call. On success the change event is
        // posted before finish; on failure the code is turned into a message and the page stays
        // open.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(Wifi2Api.class).sureOrder(orderId).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                showMessage("确认成功");
                tipLayout.showContent();
                EventBus.getDefault().post(new EventCenter(EventBusConst.FLOW_NEED_UPDATE));
                finish();
            }

            @Override
            public void fail(int code) {
                showMessage(StateCode.getMessage(code));
                tipLayout.showContent();
            }
        });
    }

    /**
     * 订单交易提醒
     */
    public void orderRemind() {
        tipLayout.showLoadingTransparent();
        // After a successful reminder, getData reloads the order so that toastStatus can disable
        // the button. The posted event, if it is delivered here, triggers getData once more
        // through onEventComing.
        Http.http.createApi(Wifi2Api.class).toastOrder(orderId).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                showMessage("提醒成功");
                EventBus.getDefault().post(new EventCenter(EventBusConst.FLOW_NEED_UPDATE));
                getData();
            }

            @Override
            public void fail(int code) {
                showMessage(StateCode.getMessage(code));
                tipLayout.showContent();
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        tipLayout.showLoadingTransparent();
        // Success does not call showContent itself. The overlay clears only when a later getData
        // finishes, such as the one onEventComing starts for FLOW_NEED_UPDATE.
        Http.http.createApi(Wifi2Api.class).cancelOrder(orderId).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                showMessage("取消成功");
                EventBus.getDefault().post(new EventCenter(EventBusConst.FLOW_NEED_UPDATE));
            }

            @Override
            public void fail(int code) {
                showMessage(StateCode.getMessage(code));
                tipLayout.showContent();
            }
        });
    }


    /**
     * picPath must name a readable file. The whole file is sent as the multipart field cert, under
     * its own file name, for orderId.
     */
    public void uploadImg(String picPath) {
        tipLayout.showLoadingTransparent();
        File file = new File(picPath);
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("cert", file.getName(), requestFile);

        Http.http.createApi(Wifi2Api.class).subCert(orderId, body).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
                showMessage("上传成功");
                EventBus.getDefault().post(new EventCenter(EventBusConst.FLOW_NEED_UPDATE));
            }

            @Override
            public void fail(int code) {
                showMessage(StateCode.getMessage(code));
                tipLayout.showContent();
            }
        });
    }


    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The superclass handler runs first for every event. Only FLOW_NEED_UPDATE reloads this order.
     */
    @Override
    public void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        if (eventCenter.getEventCode() == EventBusConst.FLOW_NEED_UPDATE) {
            getData();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick does nothing and leaves the page as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001://拍照
                    uploadImg(SdCardUtil.PROJECT_FILE_PATH + "camera.jpg");
                    break;
                case 2001://相册
                    try {
                        // An exception while resolving the picked URI or starting the upload
                        // removes the overlay and tells the user.
                        uploadImg(Uri2PatchUtil.getPicPath(data.getData(), context));
                    } catch (Exception e) {
                        tipLayout.showContent();
                        showMessage("图片获取失败");
                    }
                    break;
                case 3001://裁剪后
                    Uri resultUri = Uri.parse(SdCardUtil.TEMP);
                    String cutPicPath = resultUri.getPath();
                    LogUtil.simpleLog("裁剪后=" + cutPicPath);
                    uploadImg(cutPicPath);
                    break;
            }
        }

    }

    /**
     * The superclass runs first. EasyPermissions then maps the result to onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes the choice stored in imageResPos before the request, once all of perms are
        // granted; a partial grant goes no further.
        if (EasyPermissions.hasPermissions(context, this.perms)) {
            checkImage(imageResPos);
        }
    }

    /**
     * A dialog offering the app settings appears only when some permission is permanently denied.
     * A plain denial just leaves the choice unfinished, and alertView can be opened again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("拍照需要摄像头权限").setRationale("拍照需要摄像头权限").setPositiveButton(R.string.confirm).setNegativeButton(R.string.cancle).build().show();
        }
    }
}
