// Stand-in for the Aliyun IoT Living platform SDK's credential.listener.IoTTokenInvalidListener.
package com.aliyun.iot.aep.sdk.credential.listener;

public interface IoTTokenInvalidListener {
    void onIoTTokenInvalid();
}
