// Stand-in for the Breeze/BLE SDK (no registry serves it): options of a send.
package com.aliyun.iot.breeze.api;

public class SendConfig {
    public long timeout = 5000;
    public int retryCount;
}
