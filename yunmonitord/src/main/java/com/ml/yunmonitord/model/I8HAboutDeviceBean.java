/*
 * Holds a direct-connect device's version string and vendor through plain getters and setters,
 * without parsing the version.
 */
package com.ml.yunmonitord.model;

/**
 * 直连设备的版本（版本号.编译日期）与厂商。
 */
public class I8HAboutDeviceBean {

    private String version;
    private String vendor;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
