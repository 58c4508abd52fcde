// Stand-in for the Aliyun LinkSDK local-link plugin data PalDeviceInfo.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalDeviceInfo {
    public String productKey;
    public String deviceId;
    public String mac;
}
