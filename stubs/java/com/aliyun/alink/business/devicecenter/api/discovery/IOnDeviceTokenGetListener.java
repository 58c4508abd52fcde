// Stand-in for the Aliyun device-center IOnDeviceTokenGetListener.
package com.aliyun.alink.business.devicecenter.api.discovery;

public interface IOnDeviceTokenGetListener {
    void onSuccess(String token);

    void onFail(String message);
}
