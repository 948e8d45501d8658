/*
 * Shows a banner's linked page in a WebView and lets a signed-in user claim the banner's reward
 * after scrolling to the bottom. open packs the url, banner id and reward into a Bundle, and
 * onGetBundle reads them back. init then sets up the WebView, the scroll check and the reward
 * dialog, and asks the server whether this banner was already read. mIsRead is shared by that
 * check, the scroll listener and claimReward: the claim panel llPresenter appears only at the
 * bottom, with a session, a positive reward and mIsRead false.
 */
package cn.melbelia.wifizq.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.ArticleApi;
import cn.melbelia.wifizq.dialog.BannerDetailTipDialog;
import cn.melbelia.wifizq.ui.mine.wallet.WalletActivity;
import cn.melbelia.wifizq.widget.MyWebView;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class BannerDetailActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_presenter)
    LinearLayout llPresenter;
    @Bind(R.id.web_view)
    MyWebView webView;
    @Bind(R.id.iv_present)
    ImageView ivPresent;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_can_withdraws_money)
    TextView tvCanWithdrawsMoney;

    /**
     * Page to load; open swaps a url that CheckUtil.isNull rejects for a fixed fallback page.
     */
    private String mUrl;

    /**
     * True once the server reports this banner's reward as taken. getMoneyStatus and claimReward
     * set it, and the scroll listener reads it to keep the claim panel hidden.
     */
    private Boolean mIsRead = false;
    private long bannerId;
    /**
     * Reward amount for this banner. It is shown in tvCanWithdrawsMoney and the dialog, and a
     * value of zero or less keeps the claim panel hidden.
     */
    private double pri;


    /**
     * bannerId is unboxed by putLong, so callers must pass a non-null id.
     */
    public static void open(BasicActivity activity, String url,double pri,Long bannerId) {
        Bundle bundle = new Bundle();

        bundle.putString("url", CheckUtil.isNull(url) ? "https://www.baidu.com/" : url);
        bundle.putLong("banner_id", bannerId);
        bundle.putDouble("pri",pri);
        activity.startActivity(bundle, BannerDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mUrl = bundle.getString("url");
        bannerId = bundle.getLong("banner_id");
        pri=bundle.getDouble("pri");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void init() {
        tvTitle.setText("广告详情");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this WebView and returning true keeps navigation on this
                // screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!isFinishing()) {
                    // Network images stay blocked while a page loads and are unblocked in
                    // onPageFinished. The isFinishing guard keeps both callbacks off the views
                    // once the screen is closing.
                    webView.getSettings().setBlockNetworkImage(true);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isFinishing()) {
                    webView.getSettings().setBlockNetworkImage(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {

            // getContentHeight is scaled to screen pixels before it is compared with the visible
            // height plus scroll offset. Example: content 1000 at scale 2.0 gives 2000, and an
            // 800-pixel view scrolled to 1200 also gives 2000, so the bottom is reached.
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {

                // WebView的总高度
                float webViewContentHeight = webView.getContentHeight()
                        * webView.getScale();
                // WebView的现高度

                float webViewCurrentHeight = (webView.getHeight() + webView
                        .getScrollY());
                System.out.println("webViewContentHeight=" + webViewContentHeight);
                System.out.println("webViewCurrentHeight=" + webViewCurrentHeight);
                // The scaled content height carries a fraction that the whole-pixel scroll cannot
                // reach, so less than one pixel left counts as the bottom.
                if (Math.abs(webViewContentHeight - webViewCurrentHeight) < 1) {
                    System.out.println("WebView滑动到了底端");
                    // Only a stored, non-empty session_id lets the panel appear; without one,
                    // reaching the bottom changes nothing.
                    if (Hawk.contains("session_id") && !CheckUtil.isNull(Hawk.get("session_id") + "")) {
//                      whether is read
                        if (mIsRead) {
                            llPresenter.setVisibility(View.GONE);
                        } else {
                            if (pri>0) {
                                if (!mIsRead) {
                                    llPresenter.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    //即等于0的时候，说明已经滑动到WebView的底端了
                } else {
                    //未滑动到WebView底端
                    llPresenter.setVisibility(View.GONE);
                }

            }

        });
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
        // The reward is printed after the currency sign with a leading space, e.g. pri 1.5 gives
        // "¥ 1.5".
        tvCanWithdrawsMoney.setText(String.format("¥%1$s",(" "+pri)));

        // The dialog is built once with the reward, and its look button opens the wallet;
        // claimReward shows it after a successful claim.
        bannerDetailTipDialog = new BannerDetailTipDialog(this);
        bannerDetailTipDialog.setMoney(pri);
        bannerDetailTipDialog.setCallbackListener(new BannerDetailTipDialog.OnClickCallbackListener() {
            @Override
            public void onLook() {
                startActivity(null, WalletActivity.class);
            }

        });
        // Asks the server whether the reward was already taken, so mIsRead is set before the user
        // reaches the bottom.
        getMoneyStatus();


    }

    BannerDetailTipDialog bannerDetailTipDialog;

    @OnClick({R.id.iv_back, R.id.iv_present})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_present:
                claimReward();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void claimReward() {
        // A transparent loading layer covers the screen until the request answers; both branches
        // restore the content.
        tipLayout.showLoadingTransparent();

        Http.http.createApi(ArticleApi.class).readAdvers(bannerId).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                mIsRead = true;
                // The answer can land after back closed the screen; its views and window are gone.
                if (isFinishing()) {
                    return;
                }
                tipLayout.showContent();
                llPresenter.setVisibility(View.GONE);


                bannerDetailTipDialog.show();
            }

            @Override
            public void fail(int code) {
                // A failed claim leaves mIsRead false, so the panel shows again at the next bottom
                // scroll and the user can retry.
                mIsRead = false;
                if (isFinishing()) {
                    return;
                }
                tipLayout.showContent();
                // StateCode turns the failure code into the message shown to the user.
                showMessage(StateCode.getMessage(code));
            }
        });
    }

    public void getMoneyStatus() {
        Http.http.createApi(ArticleApi.class).isReadAdvers(bannerId).enqueue(new CallBack<Boolean>() {
            @Override
            public void success(Boolean response) {
                mIsRead = response;
                if (isFinishing()) {
                    return;
                }
                tipLayout.showContent();
                // Scrolling by one pixel fires the scroll listener, so the panel's visibility is
                // rechecked with the new mIsRead without the user moving the page.
                webView.scrollBy(0, 1);
                webView.scrollBy(0, 0);

            }

            @Override
            public void fail(int code) {
                // When the read-status request fails, the reward is treated as not yet taken.
                mIsRead = false;
                if (isFinishing()) {
                    return;
                }
                tipLayout.showContent();
            }
        });

    }


}
