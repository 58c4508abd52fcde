/*
 * Base for one device detection item: it records the detect type, the platform task id, the state
 * code and an error message. create picks the subclass whose parse reads that type's section of a
 * status JSON.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

import com.alibaba.fastjson.JSONObject;

/**
 * 一个设备端检测项（端口、MTU、带宽、ping）的状态和平台检测任务id
 */
public class DevNetBaseResult {
    private final int networkDetectType;
    private String networkDetectTaskId;
    /**
     * Starts at 0, which DevNetTaskState treats as running.
     */
    private int state;
    private String errorMsg;

    public DevNetBaseResult(int networkDetectType) {
        this.networkDetectType = networkDetectType;
    }

    /**
     * 按检测类型创建：1 端口，2 MTU，4 带宽，8 ping
     */
    public static DevNetBaseResult create(int networkDetectType) {
        // Types 1, 2, 4 and 8 map to the port, MTU, bandwidth and ping subclasses; any other
        // value, such as 16, gets a plain base object whose parse does nothing.
        switch (networkDetectType) {
            case 1:
                return new DevNetPortTaskResult();
            case 2:
                return new DevNetMtuTaskResult();
            case 4:
                return new DevNetBandWidthTaskResult();
            case 8:
                return new DevNetPingTaskResult();
            default:
                return new DevNetBaseResult(networkDetectType);
        }
    }

    /**
     * 读取平台返回的检测结果
     */
    public void parse(JSONObject status) {
    }

    public int getNetworkDetectType() {
        return networkDetectType;
    }

    public String getNetworkDetectTaskId() {
        return networkDetectTaskId;
    }

    public void setNetworkDetectTaskId(String networkDetectTaskId) {
        this.networkDetectTaskId = networkDetectTaskId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a ping item prints as DevNetPingTaskResult{type=8, ...}.
        return getClass().getSimpleName() + "{type=" + networkDetectType + ", networkDetectTaskId='"
                + networkDetectTaskId + "', state=" + state + ", errorMsg='" + errorMsg + "'}";
    }
}
