/*
 * Holds one diagnosis result and works out per-target verdicts from the raw lists. Ping and port
 * records are matched against the server's streaming, cloud-file and local-file domains, and the
 * MTU is read from details. Fields are boxed, so null means not known yet. The derived getters
 * return null until serverInfo and the matching list are present. NetDetectTaskManager fills the
 * server part from a NetDetectTask session and sets the device part field by field.
 */
package com.aliyun.aiot.lv.netdetect.beans;

import com.aliyun.aiot.lv.netdetect.beans.config.ConfigHolder;
import com.aliyun.aiot.lv.netdetect.beans.config.MtuResult;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingEntry;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TaskHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次网络诊断的结果：测试服务器（getNetInfo）、ping、端口、MTU，以及测试设备（getDevInfo）的
 * 拉流（OMP）和物模型（TMP）耗时。未知的项为 null。
 */
public class TaskResult {
    private String taskId;
    /**
     * 查询测试服务器的错误，为 null 表示成功（或尚未返回）
     */
    private LvError error;
    private ServerInfo serverInfo;
    private List<PingEntry> records;
    private List<TaskHolder> tasks;
    private ConfigHolder details;

    /**
     * Null until the bind request returns. It is false after a successful bind and true after a
     * failure.
     */
    private Boolean getDevInfoFailed;
    private LvError errorGetDevInfo;
    /**
     * A cost of -1 (TIME_OUT) means the step failed, and the matching error field then explains
     * why. The TMP cost is in milliseconds.
     */
    private Long ompCostTime;
    private LvError errorOmp;
    private Long tmpCostTime;
    private LvError errorTmp;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setError(int code, String message) {
        this.error = new LvError(code, message);
    }

    public void clearError() {
        error = null;
    }

    public boolean hasError() {
        return error != null;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    /**
     * ping 记录
     */
    public List<PingEntry> getRecords() {
        return records;
    }

    /**
     * Makes a shallow copy, so later changes to the source session's list do not show here.
     * records must not be null.
     */
    public void setRecords(List<PingEntry> records) {
        this.records = new ArrayList<>(records);
    }

    /**
     * 端口检测记录
     */
    public List<TaskHolder> getTasks() {
        return tasks;
    }

    /**
     * Returns the same list as getTasks under the port-check name.
     */
    public List<TaskHolder> getTelnetRecords() {
        return tasks;
    }

    public void setTasks(List<TaskHolder> tasks) {
        this.tasks = new ArrayList<>(tasks);
    }

    /**
     * MTU 记录
     */
    public ConfigHolder getDetails() {
        return details;
    }

    public void setDetails(ConfigHolder details) {
        this.details = details;
    }

    /**
     * 服务器查询失败，或 ping、端口、MTU 三组结果都已返回
     */
    public boolean isCompleted() {
        // Example: records and tasks present but details still null gives false, unless a server
        // error is already set.
        return hasError() || (records != null && tasks != null && details != null);
    }

    /**
     * 服务器查询返回后才有值
     */
    public Boolean getGetNetInfoFailed() {
        // Three states: true on a server error, false once serverInfo has arrived, and null while
        // both are still missing.
        if (error != null) {
            return true;
        }
        return serverInfo != null ? Boolean.FALSE : null;
    }

    public LvError getErrorGetNetInfo() {
        return error;
    }

    public Boolean getPingLivingSuc() {
        return serverInfo == null ? null : pingSuc(serverInfo.getStreamingDomain());
    }

    public Boolean getPingCloudVodSuc() {
        return serverInfo == null ? null : pingSuc(serverInfo.getCloudFileVodDomain());
    }

    public Boolean getPingVodSuc() {
        return serverInfo == null ? null : pingSuc(serverInfo.getLocalFileVodDomain());
    }

    public Boolean getTelnetLivingSuc() {
        return serverInfo == null ? null : telnetSuc(serverInfo.getStreamingDomain(), serverInfo.getStreamingPort());
    }

    public Boolean getTelnetCloudVodSuc() {
        return serverInfo == null ? null : telnetSuc(serverInfo.getCloudFileVodDomain(), serverInfo.getCloudFileVodPort());
    }

    public Boolean getTelnetVodSuc() {
        return serverInfo == null ? null : telnetSuc(serverInfo.getLocalFileVodDomain(), serverInfo.getLocalFileVodPort());
    }

    /**
     * -1 表示检测失败
     */
    public Integer getMtu() {
        // Null both while details is missing and when its result is not an MtuResult.
        if (details == null || !(details.getResult() instanceof MtuResult)) {
            return null;
        }
        return ((MtuResult) details.getResult()).getMtu();
    }

    /**
     * The first record whose callback IP equals the given address decides the verdict. A matching
     * record with no result counts as false, and no match at all gives null.
     */
    private Boolean pingSuc(String ip) {
        if (records == null || ip == null) {
            return null;
        }
        for (PingEntry entry : records) {
            if (entry.getCallback() != null && ip.equals(entry.getCallback().getIp())) {
                return entry.getResult() != null && entry.getResult().isSuccess();
            }
        }
        return null;
    }

    /**
     * Works like pingSuc, except that the port must also match. A domain checked on another port
     * gives null.
     */
    private Boolean telnetSuc(String ip, int port) {
        if (tasks == null || ip == null) {
            return null;
        }
        for (TaskHolder holder : tasks) {
            if (holder.getCallback() != null && ip.equals(holder.getCallback().getIp())
                    && holder.getCallback().getPort() == port) {
                return holder.getResult() != null && holder.getResult().isSuccess();
            }
        }
        return null;
    }

    public Boolean getGetDevInfoFailed() {
        return getDevInfoFailed;
    }

    public void setGetDevInfoFailed(Boolean getDevInfoFailed) {
        this.getDevInfoFailed = getDevInfoFailed;
    }

    public LvError getErrorGetDevInfo() {
        return errorGetDevInfo;
    }

    public void setErrorGetDevInfo(LvError errorGetDevInfo) {
        this.errorGetDevInfo = errorGetDevInfo;
    }

    public Long getOmpCostTime() {
        return ompCostTime;
    }

    public void setOmpCostTime(Long ompCostTime) {
        this.ompCostTime = ompCostTime;
    }

    public LvError getErrorOmp() {
        return errorOmp;
    }

    public void setErrorOmp(LvError errorOmp) {
        this.errorOmp = errorOmp;
    }

    public Long getTmpCostTime() {
        return tmpCostTime;
    }

    public void setTmpCostTime(Long tmpCostTime) {
        this.tmpCostTime = tmpCostTime;
    }

    public LvError getErrorTmp() {
        return errorTmp;
    }

    public void setErrorTmp(LvError errorTmp) {
        this.errorTmp = errorTmp;
    }

    @Override
    public String toString() {
        // Prints the derived verdicts rather than the raw lists. Of the device part, only
        // getDevInfoFailed and the two cost times are included.
        return "TaskResult{taskId='" + taskId + "', error=" + error + ", serverInfo=" + serverInfo
                + ", pingLiving=" + getPingLivingSuc() + ", pingCloudVod=" + getPingCloudVodSuc()
                + ", pingVod=" + getPingVodSuc() + ", telnetLiving=" + getTelnetLivingSuc()
                + ", telnetCloudVod=" + getTelnetCloudVodSuc() + ", telnetVod=" + getTelnetVodSuc()
                + ", mtu=" + getMtu() + ", getDevInfoFailed=" + getDevInfoFailed
                + ", ompCostTime=" + ompCostTime + ", tmpCostTime=" + tmpCostTime + '}';
    }
}
