/*
 * Holds one entry pairing an iotId and deviceName with a number ch, and orders entries by ch
 * alone. Two entries with the same ch compare equal even when their iotId or deviceName differ.
 */
package com.ml.yunmonitord.model;

/**
 * Sorting a list of these gives ascending ch order.
 */
public class ShareChBean implements Comparable<ShareChBean> {

    String iotId;

    String deviceName;

    int ch;

    public int getCh() {
        return ch;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIotId() {
        return iotId;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    /**
     * A null argument returns 0 instead of throwing.
     */
    @Override
    public int compareTo(ShareChBean o) {
        if (o == null){
            return 0;
        }
        // Compares rather than subtracts, so distant values such as Integer.MIN_VALUE and 1 cannot
        // overflow into the wrong sign.
        if (this.ch < o.ch){
            return -1;
        }else if(this.ch > o.ch){
            return 1;
        }
        return 0;
    }
}
