/*
 * Manages the user's MAC address entries through PerCenterApi: getMacList lists them, addMac adds
 * one taken from NewMacAddrDialog, and delMac removes one after an AlertDialog confirmation. After
 * a successful add or delete, getData reloads the list from the server into the adapter. A footer
 * button under the list opens the add dialog; each row's delete icon stores its position in
 * delPosition, which the confirmation listener reads later. TipLayout shows a transparent loading
 * layer while a request is pending.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.PerCenterApi;
import cn.melbelia.wifizq.dialog.NewMacAddrDialog;
import cn.melbelia.wifizq.dto.MacAddrDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

public class MacAddressActivity extends BasicActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    private QuickAdapter<MacAddrDto> adapter;
    /**
     * Row index from the last delete-icon tap; set before the warning dialog opens and read by
     * delMacAddr once the user confirms.
     */
    private int delPosition;
    /**
     * Copied from the dialog in onConfirm and read by addMacAddr; assigned even when the check
     * that follows rejects them.
     */
    String newMacAddr, newMacName;
    NewMacAddrDialog newMacAddrDialog;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mac_address;
    }

    @Override
    protected void init() {
        tvRight.setText("新增");
        tvTitle.setText("MAC地址");
        // The right-hand title text is set but hidden; entries are added through the list footer's
        // button.
        tvRight.setVisibility(View.GONE);
        adapter = new QuickAdapter<MacAddrDto>(this, R.layout.mac_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, MacAddrDto item) {
                helper.setText(R.id.tv_mac_name, item.getMacName());
                // Each row shows the name and the address as reformatted by StringUtil.
                helper.setText(R.id.tv_mac_addr, StringUtil.formatMacString(item.getMacAddr()));
                // Retagged on every convert so that a recycled row's icon carries the position it
                // shows now, not the one it was first built for.
                helper.getView(R.id.iv_dele).setTag(helper.getPosition());
                helper.setOnClickListener(R.id.iv_dele, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds a boxed Integer, so the cast unboxes it back to the row
                        // index.
                        delPosition = (int) v.getTag();
                        showDeleWarnDialog();
                    }
                });
            }
        };
        //refreshLayout
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        // Both pull directions reload the full list. getData() clears the adapter itself when the
        // list arrives, so neither direction leaves duplicate rows.
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                getData();
            }
        });
        newMacAddrDialog = new NewMacAddrDialog(this) {
            @Override
            public void onConfirm(String macName, String macAddr) {
                newMacName = macName;
                newMacAddr = macAddr;
                // If either value is empty, nothing is dismissed here and no request is sent.
                if (CheckUtil.isNull(macName) || CheckUtil.isNull(macAddr)) {
                    showMessage("请输入完整数据");
                    return;
                }
                newMacAddrDialog.dismiss();
                addMacAddr();
            }
        };
        // Inflated with no parent, so the layout_ attributes on the footer's root in XML are not
        // applied.
        View footerView=LayoutInflater.from(this).inflate(R.layout.footer_mac_address_activity,null);
        footerView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newMacAddrDialog.show();
            }
        });
        // Added before setAdapter, which older platform releases require for footers; true makes
        // the footer selectable, and it sits after every item, so item positions stay unchanged.
        listView.addFooterView(footerView,null,true);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(adapter);
        // First load uses the transparent layer; getData's success and failure paths both restore
        // the content view.
        tipLayout.showLoadingTransparent();
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_right:
                newMacAddrDialog.show();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * One listener serves every warning dialog; it deletes whichever row delPosition names at the
     * moment of confirmation.
     */
    public DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            delMacAddr();
        }
    };

    /**
     * Only the positive button starts a delete; the negative button has no listener, so cancelling
     * sends no request.
     */
    public void showDeleWarnDialog() {
        new AlertDialog.Builder(this)
                .setMessage("您确定要删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", confirmListener)
                .create()
                .show();
    }

    /**
     * Clears when the list arrives, so every caller ends with exactly the server's current list
     * rather than an appended one, and a failed load keeps the rows shown.
     */
    public void getData() {
        Http.http.createApi(PerCenterApi.class).getMacList().enqueue(new CallBack<List<MacAddrDto>>() {
            @Override
            public void success(List<MacAddrDto> response) {
                adapter.clear();
                adapter.addAll(response);
                tipLayout.showContent();
                tipLayout.closeRefreshLayout(refreshLayout);
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                tipLayout.closeRefreshLayout(refreshLayout);
                showMessage(StateCode.getMessage(code));
            }
        });
    }

    public void delMacAddr() {
        tipLayout.showLoadingTransparent();
        // delPosition is read when the request is built: tapping row 2's icon and confirming sends
        // the id of adapter item 2.
        Http.http.createApi(PerCenterApi.class).delMac(adapter.getItem(delPosition).getId())
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        // Empties the rows at once so the deleted entry disappears before the
                        // reload returns.
                        adapter.clear();
                        getData();
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    public void addMacAddr() {
        newMacAddrDialog.dismiss();
        tipLayout.showLoadingTransparent();
        // Colons are removed from the typed address, so "AA:BB:CC:DD:EE:FF" is sent as
        // "AABBCCDDEEFF"; the name is sent unchanged.
        Http.http.createApi(PerCenterApi.class).addMac(newMacName, newMacAddr.replace(":", ""))
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        // On success the loading layer stays until getData's callback calls
                        // showContent.
                        getData();
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }
}
