// Stand-in for the Breeze/BLE SDK (no registry serves it): what a scan tells of a Breeze device.
package com.aliyun.iot.breeze;

public class BreezeDeviceDescriptor {
    private final String address;
    private final int productId;

    public BreezeDeviceDescriptor(String address, int productId) {
        this.address = address;
        this.productId = productId;
    }

    public String getAddress() {
        return address;
    }

    public int getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "BreezeDeviceDescriptor{" + address + ", pid=" + productId + "}";
    }
}
