package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.model.DeviceGroupGridInfo;

/**
 * 设备分组列表：每组下的子设备格子（DeviceGroup4GridViewAdapter）通过这里的回调把点击交给页面。
 */
public class DeviceGroup4ListViewAdapter {

    public interface DeviceGroup4ListViewAdapterOnclick {
        /**
         * @param info     被点击的子设备格子
         * @param view     格子的根布局
         * @param position 格子在本组里的位置
         */
        void deviceGroup4ListViewAdapterClick(DeviceGroupGridInfo info, View view, int position);
    }
}
