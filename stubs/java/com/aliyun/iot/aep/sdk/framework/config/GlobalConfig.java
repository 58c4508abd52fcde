// Stand-in for the Aliyun IoT Living platform SDK's framework.config.GlobalConfig (environment and region endpoints).
package com.aliyun.iot.aep.sdk.framework.config;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.IoTSmart;

public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    public static class RegionInfo {
        public String regionId;
        public String regionEnglishName;
        public String apiGatewayEndpoint;
        public String oaApiGatewayEndpoint;
        public String mqttEndpoint;
        public String pushChannelEndpoint;
    }

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public String getApiEnv() {
        return IoTSmart.getProductEnv();
    }

    /** The stand-in's platform runs on this machine, so every endpoint is the loopback host (MQTT: DeviceMqttServer's once it runs). */
    public RegionInfo getRegionInfo() {
        RegionInfo info = new RegionInfo();
        info.regionId = IoTSmart.getRegionId();
        info.regionEnglishName = info.regionId;
        info.apiGatewayEndpoint = "127.0.0.1";
        info.oaApiGatewayEndpoint = "127.0.0.1";
        info.mqttEndpoint = CloudState.get().getMqttEndpoint();
        info.pushChannelEndpoint = "127.0.0.1";
        return info;
    }
}
