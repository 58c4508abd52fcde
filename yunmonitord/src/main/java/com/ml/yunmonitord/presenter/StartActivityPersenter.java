/*
 * Runs the login steps that follow an OAuth auth code and reports the outcome to the view as
 * message 65548, where arg1 0 means success and arg1 1 means failure. CallBack receives the OAuth
 * result as 65548, and setCountry sets the IoTSmart region. aliyunLogin then logs in with the auth
 * code and refreshes the IoT credential. When SDK user data is missing, it queries user info over
 * HTTP, and that result comes back through CallBack. Both paths fill the UserInfoBean held by
 * UserInfoController, compare identity ids and query device click counts. All failure paths share
 * failCount: the first failure retries through resetLogin, and a later one reports failure.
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
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunUserInfoBean;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;


public class StartActivityPersenter extends BaseActivityPersenter implements HttpResultCallBack {
    public static final String TAG = "StartActivityPersenter";


    @Override
    public void onCreat() {

    }


    /**
     * Resetting failCount gives a later login a fresh retry, and pending HTTP requests registered
     * with this callback are cancelled before the view is detached.
     */
    @Override
    public void onDestory() {
         failCount = 0;
        Model.peekInstance().cancelHttp(this);
        deatchView();
    }

    @Override
    public void onResume() {

    }


    @Override
    public void onPause() {

    }

    /**
     * Bound to the main looper, so the user-info query started from the IoT credential callback
     * runs on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each result carries a ParcelablePoolObject in msg.obj whose Bundle holds the payload. For
     * 65548, arg1 1 marks failure; for 65602, arg1 0 marks success. Other codes fall through the
     * switch untouched.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 65548:
                if (msg.arg1 == 1) {
                    // 普通Oauth调用失败
                    int eventType = bundle.getInt("error_code");

                    String errMsg = bundle.getString("error_msg");

                    // Error codes 1009 and 1024 go straight to the view without a retry, and so
                    // does any error once failCount has reached 1. The view gets the code in arg2
                    // and the text in obj; any other first failure asks for one retry.
                    if (eventType == 1009 || failCount >= 1 || eventType == 1024) {
                        MessageToView(Message.obtain(null, 65548, 1, eventType, errMsg));
                    } else {
                        resetLogin();
                    }
                } else {
                    // Oauth调用成功
                    // 获得到OAuth 的Token
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");

                    String account = bundle.getString("account");

                    // An empty auth code is reported as a failure at once, without touching
                    // failCount, so it never retries.
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {

                        // 设置当前区域
                        setCountry(authCodeBean, account, msg.what);

                    } else {
                        // AuthCode 为空 直接返回失败
                        MessageToView(Message.obtain(null, 65548, 1, 0, "getAuthCode fail"));
                    }
                }
                break;

            case 65602:
                if (msg.arg1 == 0) {
                    // 获取到 阿里云数据
                    try {
                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");

                        AuthCodeBean authCodeBean = bundle.getParcelable("authCode");

                        // Only the first entry of the parsed data array is used. A null response
                        // or an empty array throws, which lands in the catch below and counts as a
                        // failure.
                        AliyunUserInfoBean aliyunUserInfoBean=   JSON.parseArray(aliyunIoTResponse.getData(),AliyunUserInfoBean.class).get(0);

                        // Reuses the stored bean so fields not set here keep their values; a new
                        // bean is made only when none is stored.
                        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();

                        if (userInfoBean==null) {
                            userInfoBean = new UserInfoBean();
                        }
                        // The avatar comes from the SDK's logged-in user when there is one, the
                        // nickname and app key from the queried data, and the ids, token, site and
                        // account from the auth code bean.
                        UserInfo userInfo = LoginBusiness.getUserInfo();


                        if (userInfo != null) {
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }

                        userInfoBean.setUserNick(aliyunUserInfoBean.getNickName());
                        userInfoBean.setUserId(authCodeBean.getUserId());
                        userInfoBean.setToken(authCodeBean.getToken());
                        userInfoBean.setServerSite(authCodeBean.getServerSite());
                        userInfoBean.setAliyunAppKey(aliyunUserInfoBean.getCreateAppKey());
                        userInfoBean.setAccount(authCodeBean.getAccount());
                        userInfoBean.setIdentity(bundle.getString("identifier"));
                        //保存至内存
                        UserInfoController.getInstance().setUserInfoBean(userInfoBean);

                        // The "identifier" value just stored as the bean's identity is compared
                        // with "our_identityId", which is passed first.
                        String identityId=bundle.getString("identifier");

                        String identityId2=bundle.getString("our_identityId");

                        //比对身份Id
                        UserInfoController.getInstance().comparisonIdentityId(identityId2,identityId);

                        //获取后台保存的设备信息
                        DeviceListController.getInstance().queryDeviceClickCount();
                        // 登录成功页面跳转
                        MessageToView(Message.obtain(null, 65548, 0, 0));


                    } catch (Exception e) {

                        // Any exception while building the user info counts as a failure: the
                        // first retries through resetLogin, and a later one sends a fixed failure
                        // text.
                        if (failCount >= 1) {
                            MessageToView(Message.obtain(null, 65548, 1, 0, "getAuthCode fail"));
                        } else {
                            resetLogin();
                        }
                    }

                } else {
                    // The error payload may be a String or an AliyunIoTResponse, and either is
                    // toasted and sent to the view. Any other type keeps the fixed text and shows
                    // no toast.
                    Object tag = bundle.get("error_msg");

                    if (failCount >= 1) {

                        // 登录失败 提示信息
                        String msg_string = "getAuthCode fail";

                        if (tag instanceof String) {

                            msg_string = (String) tag;

                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), msg_string);
                        } else if (tag instanceof AliyunIoTResponse) {
                            AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) tag;

                            msg_string = aliyunIoTResponse.getLocalizedMsg();

                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                        }

                        MessageToView(Message.obtain(null, 65548, 1, 0, msg_string));
                    } else {
                        resetLogin();
                    }

                }

                break;
        }
    }

    /**
     * Asks the view to restart login with message 20604 and counts the attempt. Example: at
     * failCount 0 the first failure lands here and makes it 1, so the next failure on any path
     * reports to the view instead of retrying.
     */
    private void resetLogin() {
        MessageToView(Message.obtain(null, 20604));
        failCount++;
    }


    /**
     * Logs in to the SDK with the auth code, then refreshes the IoT credential to obtain the
     * identity. eventType is only passed on to queryUserInfo.
     */
    private void aliyunLogin(final AuthCodeBean oauth, final String account, final int eventType) {
        LoginBusiness.authCodeLogin(oauth.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                //token 登录成功
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(MyApplication.getInstance());
                // A null credential manager is handled like a failed refresh: it retries first,
                // then sends the bare "(2000)" text with no toast.
                if (ioTCredentialManage != null) {

                    ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {

                        @Override
                        public void onRefreshIoTCredentialSuccess(final IoTCredentialData ioTCredentialData) {


                            UserInfo userInfo = LoginBusiness.getUserInfo();

                            // With an active SDK login and user data, the bean is filled directly
                            // and success is reported. Otherwise user info is queried with both
                            // identity ids, and that result returns to CallBack because this
                            // presenter is the callback.
                            if (LoginBusiness.isLogin() && userInfo != null) {
                                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();

                                if (userInfoBean == null) {
                                    userInfoBean = new UserInfoBean();
                                }


                                userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                                userInfoBean.setUserNick(userInfo.userNick);
                                userInfoBean.setUserId(oauth.getUserId());
                                userInfoBean.setToken(oauth.getToken());
                                userInfoBean.setServerSite(oauth.getServerSite());
                                userInfoBean.setAccount(oauth.getAccount());
                                userInfoBean.setIdentity(ioTCredentialData.identity);

                                //保存至内存
                                UserInfoController.getInstance().setUserInfoBean(userInfoBean);

                                //比较身份ID
                                UserInfoController.getInstance().comparisonIdentityId(oauth.getIdentityId(),ioTCredentialData.identity);

                                //获取后台保存的设备信息
                                DeviceListController.getInstance().queryDeviceClickCount();

                                // 登录成功页面跳转
                                MessageToView(Message.obtain(null, 65548, 0, 0));

                            } else {

                                //内存中没有阿里云的相关数据，重新获取

                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserInfoController.getInstance().queryUserInfo(eventType, oauth, oauth.getIdentityId(), ioTCredentialData.identity, StartActivityPersenter.this);
                                    }
                                });

                            }
                        }

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError errorInfo) {

                            // "(2000)" is a suffix. When an error object is given, the text
                            // becomes the localized authentication error, a colon, the code and
                            // the suffix; code 12 gives "<text>:12(2000)". Without one, only
                            // "(2000)" is sent and no toast is shown.
                            String errorMessage = "(2000)";

                            if (failCount >= 1) {
                                if (errorInfo != null) {

                                    errorMessage = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error)+":" + errorInfo.errorCode + errorMessage;
                                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),errorMessage);

                                }

                                MessageToView(Message.obtain(null, 65548, 1, 0, errorMessage));
                            } else {
                                resetLogin();
                            }

                        }
                    });

                } else {

                    if (failCount >= 1) {
                        // 登录失败 提示信息
                        String errorInfo = "(2000)";

                        MessageToView(Message.obtain(null, 65548, 1, 0, errorInfo));
                    } else {
                        resetLogin();
                    }

                }


            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                if (failCount >= 1) {


                    String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);

                    // Prefers the app's text for the error code and falls back to the SDK message,
                    // then appends the code after "2000". For example, code 401 gives
                    // "<text>(2000401)".
                    errorInfo = (TextUtils.isEmpty(errorInfo) ? errorMessage : errorInfo) + "(2000" + errorCode + ")";

                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), errorInfo);

                    // 登录失败 提示信息
                    MessageToView(Message.obtain(null, 65548, 1, 0, errorInfo));
                } else {
                    resetLogin();
                }

            }
        });
    }

    /**
     * Passes the password first and the identity second to UserInfoController, with this presenter
     * as the result callback.
     */
    public void withoutCodeLogin(String identity, String password) {
        UserInfoController.getInstance().withoutPasswordLogin(password, identity, this);
    }

    public void queryMaintenanceServerInfo() {
        SystemController.getInstance().queryMaintenanceServerInfo();
    }

    public void queryDeviceBatchBean() {
        SystemController.getInstance().queryDeviceBatch();
    }


    /**
     * Regions available for matching. It stays null until setCountryList is called, and while null
     * the region step is skipped.
     */
    private List<IoTSmart.Country> mCountryList;
    /**
     * Retry counter shared by every failure path in CallBack and aliyunLogin: 0 allows one retry,
     * 1 or more reports failure. Only onDestory resets it.
     */
    private int failCount = 0;

    //设置区域
    private void setCountry(final AuthCodeBean oauth, final String account, final int eventType) {

        // Picks the first region whose domainAbbreviation equals the auth code's location and sets
        // it before logging in; login runs in the set callback whatever rst is. With no list or no
        // match, login starts at once in the current region.
        if (mCountryList != null) {

            boolean isSet = false;

            for (IoTSmart.Country country : mCountryList) {

                if (oauth.getLocation().equals(country.domainAbbreviation)) {

                    isSet = true;

                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean rst) {

                            aliyunLogin(oauth, account, eventType);
                        }
                    });
                    break;
                }
            }
            if (!isSet) {
                aliyunLogin(oauth, account, eventType);
            }

        } else {
            aliyunLogin(oauth, account, eventType);
        }


    }


    /**
     * Must be called before the OAuth result arrives for region matching to apply.
     */
    public void setCountryList(List<IoTSmart.Country> countryList) {
        mCountryList = countryList;
    }

}
