/*
 * Home screen that loads the banner list from the server into a rotating BannerView with indicator
 * dots, and opens BannerDetailActivity for a tapped banner. init wires the banner click and the
 * TipLayout reload button to getData, then calls getData once. getData fills bannerDtos, which the
 * click listener indexes by banner position, so the list and the image urls given to the banner
 * stay in the same order. setLocation lets other code set the location text from any thread.
 */
package cn.melbelia.wifizq.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.ArticleApi;
import cn.melbelia.wifizq.dto.BannerDto;
import cn.melbelia.wifizq.utils.BaiDuMapUtil;
import cn.melbelia.wifizq.widget.BannerView;
import cn.melbelia.wifizq.widget.TipLayout;

import com.baidu.location.Address;
import com.library.activity.BasicFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BasicFragment {
    @Bind(R.id.bannerView)
    BannerView bannerView;
    @Bind(R.id.llPointLayout)
    LinearLayout llPointLayout;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        bannerView.setOnItemClickListener(itemClickListener);
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        getData();


    }

    /**
     * Posts to the UI thread because callers may be on another thread; the null check skips the
     * update once the view fields are cleared.
     */
    public void setLocation(String location) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvLocation != null)
                    tvLocation.setText(location);
            }
        });
    }

    BannerView.OnItemClickListener itemClickListener = new BannerView.OnItemClickListener() {
        @Override
        public void onItemClick(int curIndex) {
            // curIndex indexes bannerDtos, which getData filled in the same order as the banner
            // images.
            BannerDto bannerDto = bannerDtos.get(curIndex);

            BannerDetailActivity.open(context, bannerDto.getLink(),bannerDto.getPrice(),bannerDto.getId());

        }
    };


    public void getData() {
        tipLayout.showLoadingTransparent();

        Http.http.createApi(ArticleApi.class).listBanner().enqueue(new CallBack<List<BannerDto>>() {
            @Override
            public void success(List<BannerDto> response) {

                // A null bannerView means the views were cleared before the answer arrived, so the
                // result is dropped.
                if (bannerView != null) {
                    // Clearing first stops a reload from adding the banners twice; an empty answer
                    // leaves the list empty and shows the empty view.
                    bannerDtos.clear();
                    if (response == null || response.size() == 0) {
                        tipLayout.showEmpty();
                    } else {
                        bannerDtos.addAll(response);


                        // Image urls are copied in order, so banner i shows the image of
                        // bannerDtos.get(i).
                        String[] bannerUrls = new String[response.size()];
                        for (int i = 0; i < response.size(); i++) {
                            bannerUrls[i] = response.get(i).getImage();

                        }
                        // Banners rotate every 4000 ms, and the check and uncheck drawables mark
                        // the current dot in llPointLayout.
                        bannerView.start(context, bannerUrls, null, 4 * 1000, llPointLayout,
                                R.drawable.icon_indicator_check, R.drawable.icon_indicator_uncheck);
                        tipLayout.showContent();
                    }
                }

            }

            @Override
            public void fail(int code) {
                // The network-error view offers the reload button that init wired to getData.
                if (tipLayout != null)
                    tipLayout.showNetError();

            }
        });
    }


    /**
     * Logs each part of a located address and puts the city into tvLocation; onFailure only logs
     * the error code.
     */
    BaiDuMapUtil.BaiDuLocationListener locationListener = new BaiDuMapUtil.BaiDuLocationListener() {
        @Override
        public void onSuccess(Address address, double lng, double lat) {
            LogUtil.simpleLog(lng + "," + lat);
            LogUtil.simpleLog(address.countryCode);
            LogUtil.simpleLog(address.country);
            LogUtil.simpleLog(address.province);
            LogUtil.simpleLog(address.city);
            LogUtil.simpleLog(address.cityCode);
            LogUtil.simpleLog(address.district);
            LogUtil.simpleLog(address.street);
            LogUtil.simpleLog(address.streetNumber);
            LogUtil.simpleLog(address.address);
            tvLocation.setText(address.city);


        }

        @Override
        public void onFailure(int errorCode) {
            LogUtil.simpleLog(errorCode);
        }
    };

    List<BannerDto> bannerDtos = new ArrayList<>();

    /**
     * Image memory is cleared through GlideUtil every time the fragment stops, dropping the banner
     * images it held.
     */
    @Override
    public void onStop() {
        super.onStop();
        GlideUtil.clearMemory();
    }

    @OnClick({R.id.tv_location})
    public void onClick(View view) {

        switch (view.getId()) {
        }
    }
}
