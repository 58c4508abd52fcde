// Stand-in for the Aliyun device-center (provisioning) IAddDeviceListener.
package com.aliyun.alink.business.devicecenter.api.add;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public interface IAddDeviceListener {
    void onPreCheck(boolean result, DCErrorCode errorCode);

    void onProvisionPrepare(int type);

    void onProvisioning();

    void onProvisionStatus(ProvisionStatus status);

    void onProvisionedResult(boolean result, DeviceInfo deviceInfo, DCErrorCode errorCode);
}
