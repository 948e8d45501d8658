/*
 * Shows and edits the user's profile. getData fetches it through PerCenterApi, keeps it in
 * userInfoDto and fills the avatar and text views, while TipLayout switches between loading,
 * content and network-error states and has a reload hook back into getData. A row tap either opens
 * a separate editing screen or, for sex, opens a single-choice dialog whose confirmed choice
 * updateInfo sends straight back. The canUpdate flag is set by each tap and decides whether
 * onResume refetches the profile. checkPos is shared by the dialog, the fetch and the update.
 */
package cn.melbelia.wifizq.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.PerCenterApi;
import cn.melbelia.wifizq.dto.UserInfoDto;
import cn.melbelia.wifizq.enums.SexEnum;
import cn.melbelia.wifizq.ui.mine.info.ChangePasswordActivity;
import cn.melbelia.wifizq.ui.mine.info.HeadPictureActivity;
import cn.melbelia.wifizq.ui.mine.info.MacAddressActivity;
import cn.melbelia.wifizq.ui.mine.info.ModifyPhoneNumOldActivity;
import cn.melbelia.wifizq.ui.mine.info.NickNameActivity;
import cn.melbelia.wifizq.ui.mine.info.ShippingAddressActivity;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.glide.GlideUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善个人资料
 */
public class MineInfoActivity extends BasicActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_mail)
    TextView tvMail;
    @Bind(R.id.tv_mac_addr_num)
    TextView tvMacAddrNum;

    @Bind(R.id.tv_recieved_addr)
    TextView tvRecievedAddr;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] sex={"男","女"};//性别
    private int checkPos=-1;//选中的性别索引
    /**
     * Pending selection from the dialog. Each opening resets it to -1, and it stays so until the
     * user taps an item.
     */
    private int preCheckPos=-1;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void init() {
        tvTitle.setText("个人信息");
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        getData();
    }
    public static final int REQUETS_CODE_QRCODE = 5000;
    public static final int RC_CAMERA = 50000;
    public String tempImage;

    @OnClick({R.id.iv_head,R.id.ll_nick_name,R.id.ll_sex, R.id.ll_phone, R.id.ll_mail, R.id.ll_mac_address, R.id.ll_recieved_addr,R.id.ll_modify_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Screens that may change profile data set canUpdate so that onResume reloads on
                // return. The sex dialog and the password change clear it: the dialog updates its
                // view itself, and the password is not shown here.
                canUpdate=true;
                // Falls back to an empty avatar when no profile has loaded yet, so this tap works
                // before getData has succeeded.
                HeadPictureActivity.open(context,userInfoDto==null?"":userInfoDto.getAvatar());
                break;
            case R.id.ll_nick_name:
                canUpdate=true;
                // Nickname and mail open the same screen; only the NICK_NAME/MAIL argument differs.
                NickNameActivity.open(this,NickNameActivity.NICK_NAME,userInfoDto.getSex(),userInfoDto.getNickname(),userInfoDto.getEmail());
                break;
            case R.id.ll_sex:
                canUpdate=false;
                showSexDialog();
                break;
            case R.id.ll_phone:
                canUpdate=true;
                startActivity(null,ModifyPhoneNumOldActivity.class);
                break;
            case R.id.ll_mail:
                canUpdate=true;
                NickNameActivity.open(this,NickNameActivity.MAIL,userInfoDto.getSex(),userInfoDto.getNickname(),userInfoDto.getEmail());
                break;
            case R.id.ll_mac_address:
                canUpdate=true;
                startActivity(null, MacAddressActivity.class);
                break;
            case R.id.ll_recieved_addr:
                canUpdate=true;
                startActivity(null, ShippingAddressActivity.class);
                break;
            case R.id.ll_modify_pwd:
                canUpdate=false;
                startActivity(null, ChangePasswordActivity.class);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack(){
        finish();
    }
    public void showSexDialog(){
        // Cleared on every opening, so pressing OK without tapping an item changes nothing, even
        // if an earlier dialog left a selection behind.
        preCheckPos=-1;
        // checkPos pre-checks the current sex, and with -1 no item is checked. Cancel has no
        // listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(sex,checkPos,checkListener)
                .setNegativeButton("取消",null)
                .setPositiveButton("确定",confirmListener).create().show();
    }
    public DialogInterface.OnClickListener confirmListener=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Commits only an explicit selection. For example, with saved sex 0 the user taps the
            // second item, preCheckPos becomes 1, and OK sets checkPos to 1 before updateInfo
            // sends it. Tapping the already checked item and confirming also sends a request.
            if (preCheckPos>=0){
                checkPos=preCheckPos;
                updateInfo();
            }
        }
    };
    public DialogInterface.OnClickListener checkListener=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped item's position in sex, 0 or 1. It is only recorded here and
            // takes effect on OK.
            preCheckPos=which;
        }
    };
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs getSingleImage for any granted request code. A denial is ignored.
        getSingleImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
    boolean canUpdate=true;
    @Override
    public void onResume() {
        super.onResume();
        if (canUpdate){
            getData();
        }
    }
    UserInfoDto userInfoDto;
    public void getData(){
        // Covers the screen while loading. A failure switches to the error view, whose reload
        // button repeats this call.
        tipLayout.showLoading();
        Http.http.createApi(PerCenterApi.class)
                .getPerInfo()
                .enqueue(new CallBack<UserInfoDto>() {
                    @Override
                    public void success(UserInfoDto response) {
                        tipLayout.showContent();
                        // Stored before the views are filled. Later taps and updateInfo read
                        // nickname, email and sex from this copy.
                        userInfoDto=response;
                        GlideUtil.loadRoundHead(response.getAvatar(),ivHead);
                        tvNickName.setText(response.getNickname());
                        tvSex.setText(SexEnum.getSexStrByCode(response.getSex()));
                        // The sex code becomes the dialog's pre-checked position, so it is read as
                        // an index into sex.
                        checkPos = response.getSex();
                        tvPhone.setText(response.getPhone());
                        tvMail.setText(response.getEmail());
                        setMacAddrNum(response.getMacTotal());
                        tvRecievedAddr.setText(response.getAddress());
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                    }
                });
    }
    public void setMacAddrNum(int num){
        // Appends a count unit, so 3 becomes "3个".
        tvMacAddrNum.setText(num+"个");
    }
    public void updateInfo(){
        // Both outcomes return to the content state rather than to the network-error view.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(PerCenterApi.class)
                .updatePerInfo(
                        checkPos
                        ,userInfoDto.getNickname()
                        ,userInfoDto.getEmail())
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        // The label comes from the local sex array by index rather than from
                        // SexEnum. The stored copy is also updated, so the next dialog and the
                        // next edit see the new value.
                        tvSex.setText(sex[checkPos]);
                        userInfoDto.setSex(checkPos);
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code) {
                        // The dialog checks the saved sex again next time.
                        checkPos=userInfoDto.getSex();
                        tipLayout.showContent();
                        // StateCode maps the failure code to the message shown to the user.
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }
}
