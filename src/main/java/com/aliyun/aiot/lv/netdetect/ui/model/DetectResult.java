/*
 * Mutable holder for one phone-side diagnosis, filled field by field through setters whose names
 * differ from those of the getters that read the same fields back. The boxed Boolean and Long
 * fields stay null until their step reports, so null means not yet known rather than false or
 * zero. reset returns every field to that state before a new run.
 */
package com.aliyun.aiot.lv.netdetect.ui.model;

/**
 * 手机网络诊断页展示的结果。每个测试服务器一行：Enable 为 ping 是否通，Disable 为端口是否通；
 * aborted 为查询测试服务器失败，failed 为测试设备获取失败；gateway 为拉流（OMP）耗时，things 为物模型（TMP）耗时。
 */
public class DetectResult {
    /**
     * reset sets this to the empty string rather than null.
     */
    private String taskId;
    private boolean running;
    /**
     * Null until the server query finishes; written by setNetInfoFailed.
     */
    private Boolean aborted;
    private String abortMessage;
    private Boolean failed;
    private String failMessage;
    private Boolean liveEnable;
    private Boolean liveDisable;
    private Boolean hlsEnable;
    private Boolean hlsDisable;
    private Boolean vodEnable;
    private Boolean vodDisable;
    /**
     * Kept as a Long although setMtu takes an Integer.
     */
    private Long mtu;
    private Long gatewayDelay;
    private String gatewayError;
    private Long thingsDelay;
    private String thingsError;
    /**
     * 1 全部通过，-1 全部失败，0 部分失败
     */
    private int resultState;

    /**
     * Clears all results so that one instance can be reused across runs; resultState goes back to
     * 0, the value the field comment gives to partial failure.
     */
    public void reset() {
        taskId = "";
        running = false;
        aborted = null;
        abortMessage = null;
        failed = null;
        failMessage = null;
        liveEnable = liveDisable = hlsEnable = hlsDisable = vodEnable = vodDisable = null;
        mtu = null;
        gatewayDelay = null;
        gatewayError = null;
        thingsDelay = null;
        thingsError = null;
        resultState = 0;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public Boolean getAborted() {
        return aborted;
    }

    /**
     * Stores into aborted; together with setNetInfoError it describes a failed server query.
     */
    public void setNetInfoFailed(Boolean netInfoFailed) {
        this.aborted = netInfoFailed;
    }

    public String getAbortMessage() {
        return abortMessage;
    }

    public void setNetInfoError(String netInfoError) {
        this.abortMessage = netInfoError;
    }

    public Boolean getFailed() {
        return failed;
    }

    /**
     * Stores into failed; setDevInfoError supplies the matching failMessage.
     */
    public void setDevInfoFailed(Boolean devInfoFailed) {
        this.failed = devInfoFailed;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setDevInfoError(String devInfoError) {
        this.failMessage = devInfoError;
    }

    public Boolean getLiveEnable() {
        return liveEnable;
    }

    /**
     * The ping and telnet setters feed the Enable and Disable pairs: Living goes to live, CloudVod
     * to hls and Vod to vod.
     */
    public void setPingLivingSuc(Boolean pingLivingSuc) {
        this.liveEnable = pingLivingSuc;
    }

    public Boolean getLiveDisable() {
        return liveDisable;
    }

    public void setTelnetLivingSuc(Boolean telnetLivingSuc) {
        this.liveDisable = telnetLivingSuc;
    }

    public Boolean getHlsEnable() {
        return hlsEnable;
    }

    public void setPingCloudVodSuc(Boolean pingCloudVodSuc) {
        this.hlsEnable = pingCloudVodSuc;
    }

    public Boolean getHlsDisable() {
        return hlsDisable;
    }

    public void setTelnetCloudVodSuc(Boolean telnetCloudVodSuc) {
        this.hlsDisable = telnetCloudVodSuc;
    }

    public Boolean getVodEnable() {
        return vodEnable;
    }

    public void setPingVodSuc(Boolean pingVodSuc) {
        this.vodEnable = pingVodSuc;
    }

    public Boolean getVodDisable() {
        return vodDisable;
    }

    public void setTelnetVodSuc(Boolean telnetVodSuc) {
        this.vodDisable = telnetVodSuc;
    }

    public Long getMtu() {
        return mtu;
    }

    public void setMtu(Integer mtu) {
        // Widens to Long and keeps null as null, so 1500 becomes 1500L.
        this.mtu = mtu == null ? null : mtu.longValue();
    }

    public Long getGatewayDelay() {
        return gatewayDelay;
    }

    /**
     * Stores the OMP time into gatewayDelay; setOmpError fills gatewayError.
     */
    public void setOmpCostTime(Long ompCostTime) {
        this.gatewayDelay = ompCostTime;
    }

    public String getGatewayError() {
        return gatewayError;
    }

    public void setOmpError(String ompError) {
        this.gatewayError = ompError;
    }

    public Long getThingsDelay() {
        return thingsDelay;
    }

    /**
     * Stores the TMP time into thingsDelay; setTmpError fills thingsError.
     */
    public void setTmpCostTime(Long tmpCostTime) {
        this.thingsDelay = tmpCostTime;
    }

    public String getThingsError() {
        return thingsError;
    }

    public void setTmpError(String tmpError) {
        this.thingsError = tmpError;
    }

    public int getResultState() {
        return resultState;
    }

    public void setResultState(int resultState) {
        this.resultState = resultState;
    }

    @Override
    public String toString() {
        // Leaves out the four message fields, so logs show only flags, delays and the overall
        // state.
        return "DetectResult{taskId='" + taskId + "', running=" + running + ", aborted=" + aborted
                + ", failed=" + failed + ", live=" + liveEnable + "/" + liveDisable + ", hls=" + hlsEnable
                + "/" + hlsDisable + ", vod=" + vodEnable + "/" + vodDisable + ", mtu=" + mtu
                + ", gatewayDelay=" + gatewayDelay + ", thingsDelay=" + thingsDelay + ", resultState=" + resultState + '}';
    }
}
