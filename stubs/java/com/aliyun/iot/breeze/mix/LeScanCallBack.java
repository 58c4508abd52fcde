// Stand-in for the Breeze/BLE SDK (no registry serves it): told of each device a scan finds.
package com.aliyun.iot.breeze.mix;

public interface LeScanCallBack {
    void onLeScan(MixBleDescriptor descriptor);
}
