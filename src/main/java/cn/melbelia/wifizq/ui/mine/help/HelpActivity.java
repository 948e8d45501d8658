/*
 * Shows a pull-to-refresh list of article titles fetched from ArticleApi and opens the tapped
 * article's link in WebViewActivity. init builds the adapter, points pull-down and the TipLayout
 * reload button at getData, shows the loading state and starts the first fetch. getData adds the
 * response to the adapter and switches TipLayout between its empty, content and network-error
 * states. The adapter is the shared state that the refresh, reload and item-click paths write or
 * read.
 */
package cn.melbelia.wifizq.ui.mine.help;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.ArticleApi;
import cn.melbelia.wifizq.dto.ArticleDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

public class HelpActivity extends BasicActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created in init; getData and the item click listener both use it, so neither may run before
     * init.
     */
    QuickAdapter<ArticleDto> adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help;
    }

    @Override
    protected void init() {
        // The same title text is passed as the page title when an article opens.
        tvTitle.setText("帮助中心");
        //adapter
        adapter = new QuickAdapter<ArticleDto>(this, R.layout.item_help) {
            @Override
            protected void convert(BaseAdapterHelper helper, ArticleDto item) {
                helper.setText(R.id.tv_name, item.getTitle());
            }
        };
        //refreshLayout
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Cleared first because getData only appends; without this, every pull-down would
                // repeat the whole list after the old rows.
                adapter.clear();
                getData();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        //tipLayout
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        tipLayout.showLoading();
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        this.finish();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position maps directly to the adapter item because this list gets no header views,
            // so the tapped row's article supplies the link.
            WebViewActivity.open(HelpActivity.this, "帮助中心", adapter.getItem(position).getLink());
        }
    };

    /**
     * Appends the server list to the adapter instead of replacing it, so a caller that wants a
     * fresh list clears the adapter first, as pull-down does. A failure shows the network-error
     * view and leaves the adapter's rows as they were.
     */
    public void getData() {
        Http.http.createApi(ArticleApi.class).listArticle().enqueue(new CallBack<List<ArticleDto>>() {
            @Override
            public void success(List<ArticleDto> response) {
                adapter.addAll(response);
                // Tests the adapter's total count, not the response size: an empty response added
                // after three existing rows still shows content.
                if (adapter.getCount() == 0) {
                    tipLayout.showEmpty();
                } else {
                    tipLayout.showContent();
                }
                // Ends the pull-down animation once the rows and tip state are updated.
                tipLayout.closeRefreshLayout(refreshLayout);
            }

            @Override
            public void fail(int code) {
                tipLayout.showNetError();
            }
        });
    }
}
