/*
 * Immutable ping round-trip summary whose min, max and average are set once by the constructor,
 * together with the raw text they were read from; there are no setters.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

/**
 * ping 往返时间（毫秒，缺失为 -1）和原始输出
 */
public class RTT {
    private double min;
    private double max;
    private double avg;
    private String raw;

    public RTT(double min, double max, double avg, String raw) {
        this.min = min;
        this.max = max;
        this.avg = avg;
        this.raw = raw;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getAvg() {
        return avg;
    }

    public String getRaw() {
        return raw;
    }
}
