/*
 * Runs the account and third-party login for the login screen. login and loginThirdParty send
 * requests through UserInfoController, and the replies come back in CallBack. When the server
 * returns a usable auth code, setCountry switches the Aliyun IoT site if a country in mCountryList
 * matches the code's location, then aliyunLogin signs in with the code. After sign-in it refreshes
 * the IoT credential and queries the Aliyun user info from the main thread. That reply (65602 or
 * 65723) is turned into a UserInfoBean and reported as success; every failure along the chain goes
 * through loginFail. Until setCountryList is called, no site switch happens.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunUserInfoBean;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.LoginThirdParty;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

/**
 * 账号登录（旧登录页）：我们的服务器换授权码，再登录阿里云并查询用户信息。
 * 界面收到 65538（arg1 0 成功）；第三方登录成功为 65722（obj 为 LoginThirdParty），失败为 65721；
 * 加载框 65592 / 65593（arg1 为请求码）
 */
public class LoginFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    /**
     * Moves work from SDK callbacks onto the main thread before the view is messaged or the
     * user-info query is started.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Countries searched by setCountry for the auth code's location; stays null until
     * setCountryList is called.
     */
    private List<IoTSmart.Country> mCountryList;

    public void setCountryList(List<IoTSmart.Country> list) {
        mCountryList = list;
    }

    /**
     * Returns false without sending anything when the encoded password is empty. Otherwise it
     * shows the loading box tagged 65538 and returns the controller's result; the server reply
     * arrives in CallBack as what 65538.
     */
    public boolean login(String account, String password) {
        String encode3dePassword = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(password));
        if (TextUtils.isEmpty(encode3dePassword)) {
            return false;
        }
        MessageToView(Message.obtain(null, 65592, 65538, 0));
        return UserInfoController.getInstance().login(account, encode3dePassword, this);
    }

    public boolean loginThirdParty(String loginType, String code) {
        // The loading box is tagged 65721, the same code CallBack uses to dismiss it when the
        // third-party reply arrives.
        MessageToView(Message.obtain(null, 65592, 65721, 0));
        return UserInfoController.getInstance().loginThirdParty(loginType, code, this);
    }

    /**
     * 切换到授权码所在的阿里云站点后登录阿里云
     */
    public void setCountry(final AuthCodeBean oauth, final String account, final int type) {
        // With no list, or no country whose domainAbbreviation equals the location, login goes
        // ahead on the current site.
        if (mCountryList != null) {
            for (IoTSmart.Country country : mCountryList) {
                if (country.domainAbbreviation != null && country.domainAbbreviation.equals(oauth.getLocation())) {
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            // Login continues whether or not the switch succeeded, because the
                            // flag b is not checked.
                            aliyunLogin(oauth, account, type);
                        }
                    });
                    // Returning here keeps the fallback call below from starting a second login.
                    return;
                }
            }
        }
        aliyunLogin(oauth, account, type);
    }

    private void aliyunLogin(final AuthCodeBean oauth, final String account, final int type) {
        // Chain: auth-code login, then credential refresh, then user-info query; a failure at any
        // step ends in loginFail.
        LoginBusiness.authCodeLogin(oauth.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                IoTCredentialManage manage = IoTCredentialManageImpl.getInstance(MyApplication.getInstance());
                // Without a credential manager no identity can be obtained, so the login is
                // reported as an unknown error.
                if (manage == null) {
                    loginFail(MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                    return;
                }
                manage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                    @Override
                    public void onRefreshIoTCredentialSuccess(final IoTCredentialData ioTCredentialData) {
                        // The query is posted to the main thread instead of being run inside the
                        // credential callback.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The type 65538 and the refreshed identity are handed on with the
                                // auth code; the reply comes back to CallBack under 65602 or
                                // 65723.
                                UserInfoController.getInstance().queryUserInfo(type, 0, oauth, oauth.getIdentityId(),
                                        ioTCredentialData.identity, account, LoginFragmentPersenter.this);
                            }
                        });
                    }

                    @Override
                    public void onRefreshIoTCredentialFailed(IoTCredentialManageError aError) {
                        loginFail(MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error));
                    }
                });
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                loginFail(errorMessage);
            }
        });
    }

    /**
     * Posted to the main thread, so it can be called from SDK callbacks. It hides the 65538
     * loading box before sending the failure (arg1 1, obj the text) and showing a toast.
     */
    private void loginFail(final String error) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                MessageToView(Message.obtain(null, 65593, 65538, 0));
                MessageToView(Message.obtain(null, 65538, 1, 0, error));
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error);
            }
        });
    }

    /**
     * An AliyunIoTResponse gives its localized message. Anything else goes through String.valueOf,
     * so a missing key yields the text "null".
     */
    private static String errorText(Bundle bundle) {
        Object error = bundle.get("error_msg");
        return error instanceof AliyunIoTResponse ? ((AliyunIoTResponse) error).getLocalizedMsg() : String.valueOf(error);
    }

    @Override
    public void CallBack(Message message) {
        // Each reply wraps its bundle in a ParcelablePoolObject, holding success_msg on success or
        // error_msg on failure.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65538: {
                // A successful reply with no auth code, or an empty one, still fails, with the
                // login_oauth_lose text. A failed request shows the server's own error text.
                AuthCodeBean authCodeBean = message.arg1 == 0 ? (AuthCodeBean) bundle.getParcelable("success_msg") : null;
                if (authCodeBean == null || TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                    loginFail(message.arg1 == 0 ? MyApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose) : errorText(bundle));
                } else {
                    setCountry(authCodeBean, bundle.getString("account"), 65538);
                }
                break;
            }
            case 65721: {
                // The loading box is dismissed first, whatever the outcome.
                MessageToView(Message.obtain(null, 65593, 65721, 0));
                if (message.arg1 == 0) {
                    LoginThirdParty loginThirdParty = bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65722, 0, 0, loginThirdParty));
                } else {
                    MessageToView(Message.obtain(null, 65721, 1, 0, errorText(bundle)));
                }
                break;
            }
            // Both user-info reply codes are handled the same way.
            case 65602:
            case 65723: {
                if (message.arg1 != 0) {
                    loginFail(errorText(bundle));
                    break;
                }
                // Any RuntimeException here ends as an unknown-error failure. This covers a null
                // response or auth code, unparsable data, and an empty list, where list.get(0)
                // throws.
                try {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    AuthCodeBean authCodeBean = bundle.getParcelable("authCode");
                    List<AliyunUserInfoBean> list = JSON.parseArray(response.getData(), AliyunUserInfoBean.class);
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setUserNick(list.get(0).getNickName());
                    userInfoBean.setAliyunAppKey(list.get(0).getCreateAppKey());
                    userInfoBean.setUserId(authCodeBean.getUserId());
                    userInfoBean.setToken(authCodeBean.getToken());
                    userInfoBean.setServerSite(authCodeBean.getServerSite());
                    userInfoBean.setAccount(bundle.getString("account"));
                    userInfoBean.setIdentity(bundle.getString("identifier"));
                    // The user is stored before the identity ids are compared and before success
                    // is reported.
                    UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                    UserInfoController.getInstance().comparisonIdentityId(bundle.getString("our_identityId"), bundle.getString("identifier"));
                    // The loading box is hidden, then success is sent as 65538 with arg1 0.
                    MessageToView(Message.obtain(null, 65593, 65538, 0));
                    MessageToView(Message.obtain(null, 65538, 0, 0));
                } catch (RuntimeException e) {
                    loginFail(MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                }
                break;
            }
        }
    }

    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
