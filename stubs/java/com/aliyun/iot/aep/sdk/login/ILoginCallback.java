// Stand-in for the Aliyun IoT Living platform SDK's login.ILoginCallback.
package com.aliyun.iot.aep.sdk.login;

public interface ILoginCallback {
    void onLoginSuccess();

    void onLoginFailed(int code, String error);
}
