/*
 * Shows a list of devices, each with its IP and a name the user can override. The overrides live
 * in markMap, keyed by device MAC. The map is loaded from Hawk storage under "markMap" when the
 * adapter is built and written back after each confirmed edit. A row shows the stored name for its
 * MAC when one is non-empty, otherwise the device's own name.
 */
package cn.melbelia.wifizq.ui.lease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dialog.EditTextDialog;
import cn.melbelia.wifizq.dto.DeviceDto;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;

public class DeviceListAdapter extends RecyclerAdapter<DeviceDto> {
    /**
     * Shared by every row of this adapter, so an edit made in one row applies to any row with the
     * same MAC.
     */
    private HashMap<String, String> markMap;

    public DeviceListAdapter(List<DeviceDto> datas) {
        super(datas, R.layout.item_device_list);
        // When nothing has been stored yet the lookup gives null, so an empty map is used instead.
        markMap = Hawk.get("markMap");
        if (markMap == null) {
            markMap = new HashMap<String, String>();
        }
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<DeviceDto> {

        @Bind(R.id.iv_device)
        ImageView ivDevice;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_ip)
        TextView tvIp;
        @Bind(R.id.tv_edit)
        TextView tvEdit;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final DeviceDto object, int position) {
            tvIp.setText("IP:" + object.getDeviceIP());
            String mark = markMap.get(object.getDeviceMAC());
            if (!CheckUtil.isNull(mark)) {
                tvName.setText(mark);
            } else {
                tvName.setText(object.getDeviceName());
            }
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditTextDialog editTextDialog = new EditTextDialog(context);
                    editTextDialog.setListener(new EditTextDialog.OnClickCallbackListener() {
                        @Override
                        public void onClickCallback(final String name, int state) {
                            // Only state 1 changes anything; other states leave the dialog and the
                            // names as they are. An empty name deletes the override and restores
                            // the device's own name.
                            if (state == 1) {
                                editTextDialog.dismiss();
                                if (!CheckUtil.isNull(name)) {
                                    tvName.setText(name);
                                    markMap.put(object.getDeviceMAC(), name);
                                } else {
                                    if (markMap.containsKey(object.getDeviceMAC())) {
                                        markMap.remove(object.getDeviceMAC());
                                    }
                                    tvName.setText(object.getDeviceName());
                                }
                                // The whole map is written back after every confirmed edit,
                                // removals included.
                                Hawk.put("markMap", markMap);
                            }
                        }
                    });
                    editTextDialog.show();
                }
            });
        }
    }
}
