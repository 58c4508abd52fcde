// Stand-in for the Aliyun device-center (provisioning) ProvisionStatus.
package com.aliyun.alink.business.devicecenter.api.add;

public enum ProvisionStatus {
    SAP_NEED_USER_TO_CONNECT_DEVICE_AP
}
