// Stand-in for the Aliyun LinkSDK local-link plugin data PalProbeResult (0 = the plugin handles the device).
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalProbeResult {
    public int probeResult;
    public String probePluginId;

    public PalProbeResult(int probeResult, String probePluginId) {
        this.probeResult = probeResult;
        this.probePluginId = probePluginId;
    }
}
