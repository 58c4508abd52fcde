/*
 * Reuses the LAN search page with AddDeviceChooseAddTypeFragment as the parent, handing the tapped
 * device to its startAddDeviceForWifi instead of binding it here.
 */
package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.model.SearchDeviceInfoBean;

/**
 * 选择添加方式里的局域网添加（AddDeviceLan2InitFragment 的“下一步”）：同 AddDeviceLAN2Fragment，
 * 点中的设备交给宿主 AddDeviceChooseAddTypeFragment 的 startAddDeviceForWifi。
 */
public class AddDeviceLAN2Fragment2 extends AddDeviceLAN2Fragment<AddDeviceChooseAddTypeFragment> {

    @Override
    protected void addDevice(SearchDeviceInfoBean bean) {
        getMyParentFragment().startAddDeviceForWifi(bean);
    }
}
