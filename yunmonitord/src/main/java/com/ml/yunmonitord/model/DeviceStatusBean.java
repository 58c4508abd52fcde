/*
 * Mutable holder for a device status message: an iotId string plus a nested StatusBean that
 * carries an int value and a long time.
 */
package com.ml.yunmonitord.model;

/**
 * 设备上下线消息（/thing/status）：iotId 与 status{value 1 在线 3 离线, time}。
 */
public class DeviceStatusBean {

    private String iotId;
    /**
     * Stays null until setStatus is called or a parser fills it, so callers must check it before
     * reading value or time.
     */
    private StatusBean status;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean {

        private int value;
        private long time;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
