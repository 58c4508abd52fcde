// Stand-in for the Breeze/BLE SDK (no registry serves it): a device a scan found, Breeze or Genie.
package com.aliyun.iot.breeze.mix;

import com.alibaba.ailabs.iot.bluetoothlesdk.BluetoothDeviceWrapper;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;

public class MixBleDescriptor {
    private final BreezeDeviceDescriptor breezeDescriptor;
    private final BluetoothDeviceWrapper deviceWrapper;

    public MixBleDescriptor(BreezeDeviceDescriptor breezeDescriptor) {
        this.breezeDescriptor = breezeDescriptor;
        this.deviceWrapper = new BluetoothDeviceWrapper(breezeDescriptor.getAddress());
    }

    public MixBleDescriptor(BluetoothDeviceWrapper deviceWrapper) {
        this.breezeDescriptor = null;
        this.deviceWrapper = deviceWrapper;
    }

    public boolean isBreeze() {
        return breezeDescriptor != null;
    }

    public BreezeDeviceDescriptor getBreezeDeviceDescriptor() {
        return breezeDescriptor;
    }

    public BluetoothDeviceWrapper getBluetoothDeviceWrapper() {
        return deviceWrapper;
    }

    public String getAddress() {
        return deviceWrapper.getAddress();
    }
}
