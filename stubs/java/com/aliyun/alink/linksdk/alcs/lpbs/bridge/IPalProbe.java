// Stand-in for the Aliyun LinkSDK local-link plugin bridge IPalProbe.
package com.aliyun.alink.linksdk.alcs.lpbs.bridge;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalProbeListener;

public interface IPalProbe {
    void probeDevice(PalDeviceInfo deviceInfo, PalProbeListener listener);
}
