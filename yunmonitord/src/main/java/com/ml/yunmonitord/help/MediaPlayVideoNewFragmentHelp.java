/*
 * Finds the channel devices that sit beside a given device under the same parent recorder.
 * getChildList looks up the parent through DeviceListController by the device's father id and
 * hands it, with a fresh list, to getMediaPlayList, which adds children only when that parent is
 * an NVR. An owned parent (owned == 1) contributes every child; any other parent contributes only
 * the children whose device id appears as an iotId in its share rule.
 */
package com.ml.yunmonitord.help;

import android.text.TextUtils;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayVideoNewFragmentHelp {

    public List<DeviceInfoBean> getChildList(DeviceInfoBean deviceInfoBean) {
        List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();

        // An empty father id, or a parent the controller cannot find, leaves the result an empty
        // list rather than null.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean fatherDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (fatherDevice != null) {
                // getMediaPlayList fills and returns the same list instance it is given, so the
                // assignment keeps that list.
                deviceInfoBeanList = getMediaPlayList(fatherDevice, (ArrayList) deviceInfoBeanList);
            }
        }

        return deviceInfoBeanList;
    }


    private List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> deviceInfoBeanList) {
        //如果是NVR则获取子设备列表添加到列表
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            if (deviceInfoBean.getOwned() == 1) {
                deviceInfoBeanList.addAll(DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()));
            } else {
                // For a shared parent, a missing share rule, a null sharelist or an empty child
                // list adds nothing, and the list stays empty.
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                List<DeviceInfoBean> childs = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (childs != null && childs.size() > 0) {
                    if (shareRuleHasPowerBean != null && shareRuleHasPowerBean.sharelist != null) {
                        for (DeviceInfoBean bean : childs) {
                            boolean localShare = false;
                            for (ShareChBean shareChBean : shareRuleHasPowerBean.sharelist) {
                                // A child with device id A is kept only when some sharelist entry
                                // has iotId A; the break stops at the first match, so each child
                                // is added at most once.
                                if (shareChBean.getIotId().equals(bean.getDeviceId())) {
                                    localShare = true;
                                    break;
                                }
                            }
                            if (localShare) {
                                deviceInfoBeanList.add(bean);
                            }
                        }
                    }
                }
            }
        }
        return deviceInfoBeanList;
    }

}
