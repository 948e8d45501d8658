/*
 * My-welfare screen: shows whether the device finder has found a device, and a paged, refreshable
 * history of finder records. init wires the reload button, the two-way refresh layout and the list
 * adapter, then loads page 1. onResume fetches the finder status again each time the screen
 * resumes. The history callbacks change the shared histories list that the adapter displays, and
 * page records the last page that loaded successfully. The find-device row picks its target from
 * the latest status result.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.FindDevApi;
import cn.melbelia.wifizq.dto.FindHistoryDto;
import cn.melbelia.wifizq.dto.FindStatusDto;
import cn.melbelia.wifizq.ui.find.FindMyDeviceActivity;
import cn.melbelia.wifizq.ui.find.adapter.FindHistoryAdapter;
import cn.melbelia.wifizq.utils.ToastUtils;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福利：我的礼品、设备定位的结果（寻它状态）与寻它历史记录
 */
public class WelfareActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_find_status)
    TextView tvFindStatus;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Holds the latest status result. It is null until the first reply and is reset to null on
     * failure; while null, the find-device row opens the finder screen.
     */
    private FindStatusDto findStatusDto;
    /**
     * This is the same list instance handed to FindHistoryAdapter, so edits show up after
     * notifyDataSetChanged.
     */
    private List<FindHistoryDto> histories = new ArrayList<>();
    private FindHistoryAdapter adapter;
    /**
     * Pull-up requests page + 1, and page only advances in the success callback. Example: page is
     * 2, pull-up asks for 3 and fails, page stays 2, and the next pull-up asks for 3 again.
     */
    int page = 1;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.mine_welfare);
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                // Clearing before requesting page 1 keeps the reload from appending the same rows
                // onto the earlier ones.
                histories.clear();
                getHistory(1);
            }
        });
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Same reset as reload: the rows are emptied first, so page 1 replaces the list
                // instead of extending it.
                histories.clear();
                getHistory(1);
            }

            @Override
            public void onPullUpToRefresh() {
                getHistory(page + 1);
            }
        });
        adapter = new FindHistoryAdapter(this, histories);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showDeleteDialog(histories.get(position));
                return true;
            }
        });
        tipLayout.showLoading();
        getHistory(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume rather than once in init, so the status is re-read whenever the
        // screen becomes visible again, for example on returning from the finder screens.
        getFindStatus();
    }

    /**
     * 寻它状态：找到时可查看设备位置
     */
    private void getFindStatus() {
        Http.http.createApi(FindDevApi.class).wifiStatus().enqueue(new CallBack<FindStatusDto>() {
            @Override
            public void success(FindStatusDto data) {
                findStatusDto = data;
                if (tvFindStatus != null) {
                    // Status 1 is the same value the find-device click tests. Any other status, or
                    // null data, blanks the text.
                    tvFindStatus.setText(data != null && data.getStatus() == 1 ? "已找到，点击查看" : "");
                }
            }

            @Override
            public void fail(int errCode) {
                findStatusDto = null;
            }
        });
    }

    private void getHistory(final int pageNo) {
        Http.http.createApi(FindDevApi.class).wifiHistory(pageNo).enqueue(new CallBack<List<FindHistoryDto>>() {
            @Override
            public void success(List<FindHistoryDto> data) {
                // tipLayout is null once unbind has cleared the bound views, so a late reply is
                // dropped instead of touching them.
                if (tipLayout == null) {
                    return;
                }
                tipLayout.closeRefreshLayout(refreshLayout);
                // page moves to the requested number only here, after a successful load.
                page = pageNo;
                if (data != null) {
                    // Rows are appended, not replaced: reload and pull-down cleared the list
                    // beforehand, while pull-up adds the next page. Null data adds nothing, but
                    // the content view is still shown.
                    histories.addAll(data);
                }
                adapter.notifyDataSetChanged();
                tipLayout.showContent();
            }

            @Override
            public void fail(int errCode) {
                if (tipLayout == null) {
                    return;
                }
                tipLayout.closeRefreshLayout(refreshLayout);
                // Any failure, including a pull-up for a later page, switches tipLayout to its
                // network-error state.
                tipLayout.showNetError();
            }
        });
    }

    private void showDeleteDialog(final FindHistoryDto item) {
        // The dialog has a single item, so tapping it always starts the delete.
        new AlertDialog.Builder(context).setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteRequest(item);
            }
        }).show();
    }

    private void deleteRequest(final FindHistoryDto item) {
        loading.show();
        Http.http.createApi(FindDevApi.class).deleteHistory(item.getId() + "").enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                loading.dismiss();
                // The row is removed locally only after the server confirms. remove uses the same
                // object that the long-press picked.
                histories.remove(item);
                adapter.notifyDataSetChanged();
                showMessage("删除成功");
            }

            @Override
            public void fail(int errCode) {
                loading.dismiss();
                // On error the list is left untouched and a toast for the error code is shown.
                ToastUtils.showToast(context, errCode);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_present, R.id.rl_find_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_present:
                // The gift page is opened with no extras.
                startActivity(null, PresentActivity.class);
                break;
            case R.id.rl_find_device:
                // A found device opens its location; otherwise the finder itself.
                if (findStatusDto != null && findStatusDto.getStatus() == 1) {
                    AlreadyFindDeviceActivity.open(context, findStatusDto.getId());
                } else {
                    startActivity(null, FindMyDeviceActivity.class);
                }
                break;
        }
    }
}
