// Stand-in for the Aliyun device-center (provisioning) ProvisionConfigCenter (holds the provisioning settings).
package com.aliyun.alink.business.devicecenter.api.config;

public class ProvisionConfigCenter {
    private static final ProvisionConfigCenter INSTANCE = new ProvisionConfigCenter();
    private ProvisionConfigParams params = new ProvisionConfigParams();

    public static ProvisionConfigCenter getInstance() {
        return INSTANCE;
    }

    public void setProvisionConfiguration(ProvisionConfigParams params) {
        this.params = params;
    }

    /** Stand-in's own: read by AddDeviceBiz. */
    public ProvisionConfigParams getProvisionConfiguration() {
        return params;
    }
}
