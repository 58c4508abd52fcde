// Stand-in for the Aliyun IoT Living platform SDK's credential.data.IoTCredentialData (the IoT token of a session).
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {
    public String identity;
    public String iotToken;
    public String refreshIotToken;
    public long iotTokenExpireTime;
}
