// Stand-in for the Aliyun device-center (provisioning) DeviceInfo: what to provision and, in the result, the device found.
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String token;
    public String protocolVersion;
    public String linkType;
    public RegionInfo regionInfo;
}
