// Stand-in for the Breeze/BLE SDK (no registry serves it): options of a connect.
package com.aliyun.iot.breeze.api;

public class ConnectConfig {
    public long connectTimeout = 10000;
    public int connectRetryCount;
}
