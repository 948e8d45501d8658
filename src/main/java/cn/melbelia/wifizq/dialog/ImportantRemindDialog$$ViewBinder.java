/*
 * ButterKnife binder for ImportantRemindDialog; both bind and unbind are empty, so no views are
 * set or cleared.
 */
package cn.melbelia.wifizq.dialog;

import butterknife.ButterKnife;

public class ImportantRemindDialog$$ViewBinder<T extends ImportantRemindDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override
  public void unbind(T target) {
  }
}
