// Stand-in for the Aliyun IoT Living platform SDK's framework.region.RegionManager (the stored short region id).
package com.aliyun.iot.aep.sdk.framework.region;

import com.aliyun.iot.aep.sdk.IoTSmart;

public class RegionManager {
    public static String getStoredShortRegionId() {
        return String.valueOf(IoTSmart.getShortRegionId());
    }
}
