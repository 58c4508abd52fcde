package com.aliyun.aiot.lv.netdetect.beans.record;

/**
 * NetDetectResult 中的一条 ping 记录
 */
public class PingEntry {
}
