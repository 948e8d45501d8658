package com.library.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.library.R;

/** In the form of the committed binders: what ButterKnife.bind finds for ProbeActivity. */
public class ProbeActivity$$ViewBinder<T extends ProbeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
