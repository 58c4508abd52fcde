// Stand-in for the Aliyun device-center (provisioning) RegionInfo.
package com.aliyun.alink.business.devicecenter.api.add;

public class RegionInfo {
    public int shortRegionId;
}
