/*
 * Lists the offers the user has published, one page at a time. init sets up pull-down refresh,
 * pull-up paging and a reload action on the tip layout, builds the row adapter, then loads page 1.
 * getData appends each page the server returns and moves the page counter forward only when rows
 * arrive. A FLOW_NEED_UPDATE event on the event bus starts the list again from page 1.
 */
package cn.melbelia.wifizq.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.enums.OperatorEnum;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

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

import java.util.List;

public class MyPublishListActivity extends BasicActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_publish_list;
    }

    private QuickAdapter<MyPublishFlowDto> adapter;
    /**
     * Index of the last page that returned rows. Example: with page at 2, a pull-up asks for 3; if
     * page 3 comes back empty, page stays 2 and the next pull-up asks for 3 again.
     */
    private int page = 1;

    @Override
    protected void init() {
        tvTitle.setText(getResources().getString(R.string.my_publish));

        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // The old rows disappear here, before page 1 arrives, so the list is empty while
                // the request is in flight.
                adapter.clear();
                page = 1;
                getData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                getData(page + 1);
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                adapter.clear();
                page = 1;
                getData(page);
            }
        });
        // The adapter must exist before getData runs, because success adds rows to it. The refresh
        // and reload listeners above only use it when a gesture or tap fires, after init has
        // assigned it.
        adapter = new QuickAdapter<MyPublishFlowDto>(this, R.layout.item_my_publish_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MyPublishFlowDto item) {
                // When CheckUtil.isNull reports the operator as null, code 0 is used; any other
                // value is parsed as an integer before OperatorEnum turns it into text. The four
                // values end up as four lines in one TextView: location, operator, the total with
                // an M suffix (a total of 500 reads "500M"), and the creation time.
                setContentText(helper,
                        item.getProvince() + " " + item.getCity(), OperatorEnum.getStrByCode(CheckUtil.isNull(item.getOperator()) ? 0 : Integer.parseInt(item.getOperator())),
                        item.getTotal() + "", item.getCreateTime());
                helper.setOnClickListener(R.id.btn_look_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final, so each row's button opens the detail page for that row's
                        // own id, passed as text.
                        PublishDetailActivity.open(MyPublishListActivity.this, item.getId() + "");
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        tipLayout.showLoading();
        getData(page);
    }

    public void setContentText(BaseAdapterHelper helper, String city,
                               String operator, String num, String time) {
        LogUtil.simpleLog("helper=" + helper);
        helper.setText(R.id.tv_content, city + "\n" + operator + "\n"
                + num + "M" + "\n" + time);
    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    public void getData(final int newPage) {
        Http.http.createApi(Wifi2Api.class)
                .listUser(newPage)
                .enqueue(new CallBack<List<MyPublishFlowDto>>() {
                    @Override
                    public void success(List<MyPublishFlowDto> response) {
                        // Rows are always appended. A fresh list needs the adapter cleared first,
                        // as pull-down, reload and event 6 do.
                        adapter.addAll(response);
                        // The empty or content state depends on the adapter's total count, not on
                        // this response. An empty later page therefore still shows the rows
                        // already loaded, and the empty state appears only when nothing has loaded
                        // at all.
                        if (response.size() != 0) {
                            page = newPage;
                        }
                        if (adapter.getCount() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                        // This runs on both outcomes, so the refresh layout is released after
                        // every request, whether it came from a pull gesture or not.
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void fail(int code) {
                        // Any failure code shows the same network-error state and ends the refresh.
                        tipLayout.showNetError();
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }
                });
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true signs this screen up for events, which it handles in onEventComing below.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The superclass handles the event first, before the list reload below.
        super.onEventComing(eventCenter);
        // event 6 asks for the publish list to be reloaded
        if (eventCenter.getEventCode() == EventBusConst.FLOW_NEED_UPDATE) {
            adapter.clear();
            tipLayout.showLoading();
            page = 1;
            getData(page);
        }
    }
}
