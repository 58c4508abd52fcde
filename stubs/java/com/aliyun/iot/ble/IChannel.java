// Stand-in for the Breeze/BLE SDK (no registry serves it): the GATT link of a device.
package com.aliyun.iot.ble;

public interface IChannel {
    RootGattCallback getRootCallback();

    interface OperationCallback {
        void onOpSuccess();

        void onOpError(int error, String message);
    }
}
