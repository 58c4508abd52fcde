/*
 * Carries the outcome of one detection: a success flag, an error code, the time spent, the server
 * request id and a message. Each value is written through its own setter and read back through a
 * getter, and toString renders all five on one line for logging.
 */
package com.aliyun.aiot.lv.netdetect.beans.result;

public class DetectResult {

    /**
     * 是否成功
     */
    private boolean isSuccess;

    /**
     * 错误码
     */
    private int code;

    /**
     * 所花费的时间
     */
    private long costTime;

    /**
     * 服务端请求唯一标识
     */
    private String requestId;

    /**
     * 错误信息描述
     */
    private String message;


    /**
     * @return 错误码
     */
    public int getCode() {
        return code;
    }

    /**
     * @return 所花费的时间
     */
    public long getCostTime() {
        return costTime;
    }

    /**
     * @param code 错误码
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * @param requestId 服务端请求唯一标识
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * @param costTime 所花费的时间
     */
    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    /**
     * @param message 错误信息描述
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the flag that isSuccess() returns; a new instance starts with false, code 0, costTime 0
     * and null strings.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * @return 详细描述
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return requestId
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * 是否成功
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Builds one line that starts with TMPDetectResult and puts requestId and message in quotes; a
     * null string prints as the word null inside the quotes, e.g. requestId='null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TMPDetectResult{");
        sb.append("isSuccess=").append(isSuccess);
        sb.append(", code=").append(code);
        sb.append(", costTime=").append(costTime);
        sb.append(", requestId='").append(requestId).append('\'');
        sb.append(", message='").append(message).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
