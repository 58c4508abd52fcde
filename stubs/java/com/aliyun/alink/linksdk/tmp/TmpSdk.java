// Stand-in for the Aliyun LinkSDK thing-model TmpSdk (its cloud proxy is the in-memory platform).
package com.aliyun.alink.linksdk.tmp;

import com.aliyun.iot.aep.sdk.CloudState;

public class TmpSdk {
    public static Object getCloudProxy() {
        return CloudState.get();
    }
}
