/*
 * Binds the views of ChooseArea2Activity to its fields and releases them again. bind looks up each
 * view by resource ID in the given source, casts it and assigns it to the matching activity field.
 * The back-button view also gets a debounced click listener that forwards to the activity's
 * onClick. unbind sets the same eleven fields back to null, so it must pair with a prior bind on
 * the same target.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.IndexBar2;

/**
 * The type bound lets this binder write straight into the activity's package-visible view fields.
 */
public class ChooseArea2Activity$$ViewBinder<T extends ChooseArea2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this ID, which is why
    // each lookup names its field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat taps, so a double tap on back reaches
    // target.onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Every lookup below reuses the single view variable; order does not matter because each
    // lookup is independent.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.indexBar, "field 'indexBar'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    target.tvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    view = finder.findRequiredView(source, R.id.rl_all_brand_layout, "field 'rlAllBrandLayout'");
    target.rlAllBrandLayout = finder.castView(view, R.id.rl_all_brand_layout, "field 'rlAllBrandLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_cur_city, "field 'tvCurCity'");
    target.tvCurCity = finder.castView(view, R.id.tv_cur_city, "field 'tvCurCity'");
    view = finder.findRequiredView(source, R.id.searchResultListView, "field 'searchResultListView'");
    target.searchResultListView = finder.castView(view, R.id.searchResultListView, "field 'searchResultListView'");
    view = finder.findRequiredView(source, R.id.tv_unresult, "field 'tvUnresult'");
    target.tvUnresult = finder.castView(view, R.id.tv_unresult, "field 'tvUnresult'");
  }

  /**
   * Clearing every field drops the activity's references to its views, so nothing reads them after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.listView = null;
    target.indexBar = null;
    target.tvRight = null;
    target.tvSideBarHint = null;
    target.rlAllBrandLayout = null;
    target.etSearch = null;
    target.tvCurCity = null;
    target.searchResultListView = null;
    target.tvUnresult = null;
  }
}
