/*
 * Paged list of wallet records of one kind, chosen by the type argument: recharges, withdrawals,
 * income or spending. getData picks the API call for that type and requests one page. On success
 * it appends the rows to the adapter and records the page number. Pull-down and the reload button
 * clear the list and start from page 1, while pull-up asks for the page after the last one that
 * loaded. page only advances on success, so a failed request is retried with the same number.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WaletApi;
import cn.melbelia.wifizq.dto.MoneyDetailDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicFragment;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

import retrofit2.Call;

public class MineChangeFragment extends BasicFragment{
    /**
     * Values passed to newInstance; getData falls back to the recharge list for any other value.
     */
    public static final int RECHARGE = 0X111;//充值
    public static final int WITHDRAWS = 0X112;//提现
    public static final int INCOME = 0X113;//收入
    public static final int EXPAND = 0X114;//支出

    /**
     * Stores the type under the key "type", which getBundle reads back.
     */
    public static MineChangeFragment newInstance (int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MineChangeFragment fragment = new MineChangeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.listView)
    ListView listView;


    private int type = RECHARGE;

    QuickAdapter<MoneyDetailDto> adapter;
    int page = 1;

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        // getInt returns 0 when the key is missing; 0 matches no constant, so getData takes its
        // default branch and loads recharges.
        type = bundle.getInt("type");
    }

    @Override
    protected int getViewId() {
        return R.layout.mine_details_fragment;
    }

    @Override
    protected void init() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Starts again from page 1 on an empty list, as a pull-down does.
                adapter.clear();
                page = 1;
                tipLayout.showLoading();
                getData(page);
            }
        });
        // Both directions are enabled: pull-down restarts the list, pull-up loads the next page.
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
                // page is not incremented here. For example, with page 2 loaded, this asks for 3;
                // on failure page stays 2, so the next pull-up asks for 3 again.
                getData(page + 1);
            }
        });
        // Each row shows the record's description, time and amount.
        adapter = new QuickAdapter<MoneyDetailDto>(context, R.layout.detials_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, MoneyDetailDto item) {
                helper.setText(R.id.tv_des,item.getContent())
                        .setText(R.id.tv_time,item.getTime())
                        .setText(R.id.tv_money,""+item.getAmount());
            }
        };
        listView.setAdapter(adapter);
        // The first load uses the full loading state; later refreshes rely on the refresh layout's
        // own indicator.
        tipLayout.showLoading();
        getData(page);
    }


    public void getData(final int pageNum) {
        Call<JsonResult<List<MoneyDetailDto>>> http;
        switch (type){
            case RECHARGE:
                http = Http.http.createApi(WaletApi.class).listExcharge(pageNum);
                break;
            case WITHDRAWS:
                http = Http.http.createApi(WaletApi.class).listDraw(pageNum);
                break;
            case INCOME:
                http = Http.http.createApi(WaletApi.class).listInCome(pageNum);
                break;
            case EXPAND:
                http = Http.http.createApi(WaletApi.class).listPay(pageNum);
                break;
            default:
                http = Http.http.createApi(WaletApi.class).listExcharge(pageNum);
                break;
        }
        http.enqueue(new CallBack<List<MoneyDetailDto>>() {
            @Override
            public void success(List<MoneyDetailDto> response) {
                // Skips all view updates once the bound views have been cleared.
                if (tipLayout != null) {
                    // Rows are appended, so after a pull-down cleared the adapter, page 1 replaces
                    // the old list.
                    adapter.addAll(response);
                    // page records the last page that loaded, which pull-up builds on.
                    page = pageNum;
                    // The empty state looks at the whole adapter, so an empty later page keeps the
                    // rows already shown.
                    if (adapter.getCount() == 0) {
                        tipLayout.showEmpty();
                    } else {
                        tipLayout.showContent();
                    }
                    // Ends the pull animation on success; the fail path below does the same before
                    // showing the error state.
                    tipLayout.closeRefreshLayout(refreshLayout);
                }
            }

            @Override
            public void fail(int code) {
                if (tipLayout != null) {
                    tipLayout.closeRefreshLayout(refreshLayout);
                    tipLayout.showNetError();
                }
            }
        });
    }
}
