/*
 * Holds one MTU measurement in bytes; the field starts at -1, so a result that is never set reads
 * as failed.
 */
package com.aliyun.aiot.lv.netdetect.beans.config;

/**
 * MTU 检测结果，-1 表示失败
 */
public class MtuResult extends Config {
    private int mtu = -1;

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public String toString() {
        return "MtuResult{mtu=" + mtu + '}';
    }
}
