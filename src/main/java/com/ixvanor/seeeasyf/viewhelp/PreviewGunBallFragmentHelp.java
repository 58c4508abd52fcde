/*
 * Supplies the playable channels for a gun-ball preview, where the children of the selected
 * device, not the device itself, are what gets played. setDeviceType records the parent device.
 * getDeviceListAvailable builds the child list once and caches it in avilableList, and both
 * setData and setDeviceType reset that cache so the next read rebuilds it.
 */
package com.ixvanor.seeeasyf.viewhelp;

import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 枪球预览：枪球设备的子设备（球机、枪机）就是可播放的设备，两个画面同时播放。
 * 云台权限与方向提示与普通预览相同。
 */
public class PreviewGunBallFragmentHelp extends PreviewFragmentHelp {

    /**
     * Null means not built yet; an empty list is a valid cached result, so a refused share is not
     * re-checked until the next reset.
     */
    private List<DeviceInfoBean> avilableList = null;
    private DeviceInfoBean mGunBallDevice;

    @Override
    public void setData(List<DeviceInfoBean> list) {
        super.setData(list);
        avilableList = null;
    }

    @Override
    public void setDeviceType(DeviceInfoBean mDeviceInfoBean) {
        super.setDeviceType(mDeviceInfoBean);
        mGunBallDevice = mDeviceInfoBean;
        avilableList = null;
    }

    /**
     * 自有的枪球全部子设备可用；分享的枪球要求分享规则在有效时间内。结果缓存到下一次 setData。
     */
    @Override
    public List<DeviceInfoBean> getDeviceListAvailable() {
        if (avilableList == null) {
            List<DeviceInfoBean> aList = new ArrayList<>();
            if (mGunBallDevice != null) {
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mGunBallDevice.getDeviceId());
                if (deviceChild != null && deviceChild.size() > 0) {
                    // An owned value of 1 takes every child with no rule check; any other value
                    // needs a share rule that passes checkRuleTime, otherwise the list stays
                    // empty.
                    if (mGunBallDevice.getOwned() == 1) {
                        aList.addAll(deviceChild);
                    } else {
                        ShareRuleHasPowerBean shareRuleBean = DeviceListController.getInstance().getShareRule(mGunBallDevice);
                        if (shareRuleBean != null && TimeZoneUtil.checkRuleTime(shareRuleBean.rule)) {
                            aList.addAll(deviceChild);
                        }
                    }
                }
            }
            avilableList = aList;
        }
        return avilableList;
    }

    /**
     * 通道列表：枪球的可用子设备
     */
    @Override
    public List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean) {
        // Returns a new ArrayList so callers that change the play list leave the cached list
        // untouched.
        return new ArrayList<>(getDeviceListAvailable());
    }
}
