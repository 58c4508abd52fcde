package com.aliyun.aiot.lv.netdetect.beans.result;

/**
 * 一次 DetectResult 检测的目标（ResultHolder 把它和结果配对）
 */
public class ResultCallback {
}
