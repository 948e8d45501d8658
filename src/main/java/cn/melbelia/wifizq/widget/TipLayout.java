/*
 * An overlay that shows one of three inflated status views (loading, empty or network error) above
 * the content, or hides itself to reveal the content. Every show method goes through show(), which
 * makes exactly the chosen child visible along with the layer itself, then sets the background.
 * The background is opaque for most states and transparent for one loading variant. The reload
 * button calls the optional OnReloadClick.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.melbelia.wifizq.R;

import com.library.widget.refreshlayout.RefreshLayout;

/**
 * 覆盖在内容之上的状态层：加载中、空数据、网络错误（带重新加载）
 */
public class TipLayout extends FrameLayout {

    private View loadingView;
    private View emptyView;
    private View netErrorView;
    private OnReloadClick onReloadClick;

    public interface OnReloadClick {
        void onReload();
    }

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view. The layout must contain tip_loading,
        // tip_empty, tip_net_error and tip_reload, or the lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.layout_tip, this, true);
        loadingView = findViewById(R.id.tip_loading);
        emptyView = findViewById(R.id.tip_empty);
        netErrorView = findViewById(R.id.tip_net_error);
        findViewById(R.id.tip_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadClick != null) {
                    onReloadClick.onReload();
                }
            }
        });
        //遮罩层吃掉点击，避免点到下面的内容
        setClickable(true);
        // Starts hidden, so the content shows until a show method is called.
        setVisibility(GONE);
    }

    /**
     * 不透明的加载中，遮住内容
     */
    public void showLoading() {
        show(loadingView);
        setBackgroundResource(R.color.tip_background);
    }

    /**
     * 透明的加载中，内容仍可见但不可点
     */
    public void showLoadingTransparent() {
        show(loadingView);
        setBackgroundResource(android.R.color.transparent);
    }

    public void showContent() {
        // Only the layer is hidden. The children keep their visibility until the next show call
        // resets them.
        setVisibility(GONE);
    }

    public void showEmpty() {
        show(emptyView);
        setBackgroundResource(R.color.tip_background);
    }

    public void showNetError() {
        show(netErrorView);
        setBackgroundResource(R.color.tip_background);
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        this.onReloadClick = onReloadClick;
    }

    /**
     * 结束下拉刷新/上拉加载的动画
     */
    public void closeRefreshLayout(RefreshLayout refreshLayout) {
        // Only a refresh that is running is stopped, and a null layout is ignored.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void show(View view) {
        // Each child is compared by reference, so passing any other view leaves all three hidden.
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        netErrorView.setVisibility(view == netErrorView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
