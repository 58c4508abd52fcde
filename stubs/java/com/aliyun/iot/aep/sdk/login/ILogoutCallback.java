// Stand-in for the Aliyun IoT Living platform SDK's login.ILogoutCallback.
package com.aliyun.iot.aep.sdk.login;

public interface ILogoutCallback {
    void onLogoutSuccess();

    void onLogoutFailed(int code, String error);
}
