/*
 * Binds a device row's icon, name, IP and edit views into the adapter's ViewHolder fields by id,
 * casting each to its field's type. An id missing from the row layout makes bind fail, with the
 * field named in the message. unbind sets all four fields back to null, so the holder no longer
 * keeps the row's views.
 */
package cn.melbelia.wifizq.ui.lease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class DeviceListAdapter$ViewHolder$$ViewBinder<T extends cn.melbelia.wifizq.ui.lease.adapter.DeviceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_device, "field 'ivDevice'");
    target.ivDevice = finder.castView(view, R.id.iv_device, "field 'ivDevice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_ip, "field 'tvIp'");
    target.tvIp = finder.castView(view, R.id.tv_ip, "field 'tvIp'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
  }

  @Override
  public void unbind(T target) {
    target.ivDevice = null;
    target.tvName = null;
    target.tvIp = null;
    target.tvEdit = null;
  }
}
