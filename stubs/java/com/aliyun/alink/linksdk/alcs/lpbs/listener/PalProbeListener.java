// Stand-in for the Aliyun LinkSDK local-link plugin PalProbeListener.
package com.aliyun.alink.linksdk.alcs.lpbs.listener;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalProbeResult;

public interface PalProbeListener {
    void onComplete(PalDeviceInfo deviceInfo, PalProbeResult result);
}
