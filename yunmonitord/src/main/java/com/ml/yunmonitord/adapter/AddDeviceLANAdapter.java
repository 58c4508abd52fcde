/*
 * Lists devices found on the LAN for adding. Each row shows one name, and a tap hands the device
 * and its row position to the onClick listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.TextView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.ml.yunmonitord.R;

/**
 * 局域网内发现的待配网设备列表（产品 / 设备名），点击一行开始添加该设备。
 */
public class AddDeviceLANAdapter extends BaseAdapter<DeviceInfo, AddDeviceLANAdapter.onClick> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final DeviceInfo deviceInfo = list.get(position);
        TextView tv = holder.getView(R.id.add_device_lan_item_layout_tv);
        // Shows deviceName when it is set and productKey otherwise. A null entry shows empty text
        // but still gets a click listener, which then passes null.
        tv.setText(deviceInfo == null ? "" : (deviceInfo.deviceName == null ? deviceInfo.productKey : deviceInfo.deviceName));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(deviceInfo, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.add_device_lan_item_layout;
    }

    public interface onClick {
        void onItemClick(DeviceInfo deviceInfo, int position);
    }
}
