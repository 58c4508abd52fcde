// Stand-in for the Aliyun IoT Living platform SDK's login.LoginBusiness: auth-code sign-in and logout against
// CloudState; callbacks come on the main looper.
package com.aliyun.iot.aep.sdk.login;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;

public class LoginBusiness {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * This stub checks the auth code against the local CloudState on the main looper and posts the
     * outcome there; the SDK's sign-in goes to the cloud service over the network.
     */
    public static void authCodeLogin(final String authCode, final ILoginCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Object[] error = CloudState.get().authCodeLogin(authCode);
                if (error == null) {
                    callback.onLoginSuccess();
                } else {
                    callback.onLoginFailed((Integer) error[0], (String) error[1]);
                }
            }
        });
    }

    public static boolean isLogin() {
        return CloudState.get().isLogin();
    }

    public static UserInfo getUserInfo() {
        String[] profile = CloudState.get().profile();
        if (profile == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.userId = profile[0];
        info.openId = profile[0];
        info.userNick = profile[2];
        info.userAvatarUrl = profile[3];
        if (profile[1].contains("@")) {
            info.userEmail = profile[1];
        } else {
            info.userPhone = profile[1];
        }
        return info;
    }

    public static void logout(final ILogoutCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!CloudState.get().isLogin()) {
                    callback.onLogoutFailed(CloudState.IDENTITY_INVALID, "not logged in");
                    return;
                }
                CloudState.get().logout();
                callback.onLogoutSuccess();
            }
        });
    }
}
