/*
 * Reads the bandwidth item's upload and download speed series, detect type 4, from a platform
 * status object.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 设备带宽检测结果：bandwidthResult 的上行、下行速度序列
 */
public class DevNetBandWidthTaskResult extends DevNetBaseResult {
    private List<String> uploadSpeed;
    private List<String> downloadSpeed;

    public DevNetBandWidthTaskResult() {
        super(4);
    }

    @Override
    public void parse(JSONObject status) {
        JSONObject result = status.getJSONObject("bandwidthResult");
        // Without bandwidthResult the method returns early and leaves both lists as they were,
        // which is null on a fresh object.
        if (result == null) {
            return;
        }
        JSONArray up = result.getJSONArray("uploadSpeed");
        JSONArray down = result.getJSONArray("downloadSpeed");
        // Each direction is read on its own, so a missing array gives null for that direction
        // only.
        uploadSpeed = up == null ? null : up.toJavaList(String.class);
        downloadSpeed = down == null ? null : down.toJavaList(String.class);
    }

    public List<String> getUploadSpeed() {
        return uploadSpeed;
    }

    public List<String> getDownloadSpeed() {
        return downloadSpeed;
    }
}
