// Stand-in for the AliGenie BLE SDK (no registry serves it): a Genie (non-Breeze) BLE device.
package com.alibaba.ailabs.iot.bluetoothlesdk;

public class GenieBLEDevice extends BluetoothDeviceWrapper {
    public GenieBLEDevice(String address) {
        super(address);
    }
}
