package com.aliyun.aiot.lv.netdetect.beans.detect;

/**
 * 设备端检测（拉流、物模型调用）的结果
 */
public class DetectResult extends com.aliyun.aiot.lv.netdetect.beans.result.DetectResult {
}
