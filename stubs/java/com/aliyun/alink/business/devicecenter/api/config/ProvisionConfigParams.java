// Stand-in for the Aliyun device-center (provisioning) ProvisionConfigParams.
package com.aliyun.alink.business.devicecenter.api.config;

import java.util.List;

public class ProvisionConfigParams {
    public List<String> deviceApPrefixList;
    public boolean ignoreSoftAPRecoverWiFi;
}
