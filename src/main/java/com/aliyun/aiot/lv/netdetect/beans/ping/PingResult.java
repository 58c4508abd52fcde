/*
 * Holds one ping outcome as PingTask fills it: success, round-trip min, max and average, loss
 * percentage and the raw text.
 */
package com.aliyun.aiot.lv.netdetect.beans.ping;

/**
 * ping 结果：往返时间（毫秒）、丢包率（百分比）和原始输出
 */
public class PingResult {
    /**
     * Boxed so it can be unset; isSuccess reads null as false.
     */
    private Boolean success;
    /**
     * Boxed so that min, max and avg stay null when no round-trip times were found, as with total
     * loss.
     */
    private Double min;
    private Double max;
    private Double avg;
    private double loss;
    private String rawResult;

    public boolean isSuccess() {
        return success != null && success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public Double getAvg() {
        return avg;
    }

    public void setAvg(Double avg) {
        this.avg = avg;
    }

    public double getLoss() {
        return loss;
    }

    public void setLoss(double loss) {
        this.loss = loss;
    }

    public String getRawResult() {
        return rawResult;
    }

    public void setRawResult(String rawResult) {
        this.rawResult = rawResult;
    }

    @Override
    public String toString() {
        // rawResult is not part of this string.
        return "PingResult{success=" + success + ", min=" + min + ", max=" + max + ", avg=" + avg
                + ", loss=" + loss + '}';
    }
}
