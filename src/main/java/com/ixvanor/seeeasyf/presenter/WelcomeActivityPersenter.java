/*
 * Runs sign-in after the welcome screen: a server login yields an auth code (65548), the IoT
 * country is set from the cached list, the SDK logs in with that code, then the IoT credential is
 * refreshed. User details are then written into the UserInfoController bean from the SDK's user
 * info. When the SDK reports no logged-in user, they come from a server query answered as 65602.
 * Every outcome reaches the view as 65548, with arg1 0 for success and 1 for failure with a
 * message in obj. setCountryList must be called before a usable auth code arrives, or the country
 * step is skipped.
 */
package com.ixvanor.seeeasyf.presenter;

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
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.aliyun.iot.ble.util.Log;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AliyunUserInfoBean;
import com.ixvanor.seeeasyf.bean.AuthCodeBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.AliyunErrorInfoUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.List;

public class WelcomeActivityPersenter extends BaseActivityPersenter implements HttpResultCallBack {

    /**
     * Handler on the main looper, used to run the user-info query from the credential callback on
     * the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final String TAG = "StartActivityPersenter";


    @Override
    public void onCreat() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Cancels pending requests that use this presenter as callback, then detaches the view.
        Model.peekInstance().cancelHttp(this);
        deatchView();
    }

    public void withoutCodeLogin(String token, String userId) {
        // The controller takes the user id before the token. The result returns to CallBack
        // as 65548.
        UserInfoController.getInstance().withoutPasswordLogin(userId,token, this);
    }

    /**
     * 授权码登录
     * @param authCodeBean
     */
    private void aliyunLogin(AuthCodeBean authCodeBean,final String account, final int type) {
        // type is the msg.what of the auth code result and is passed on to queryUserInfo.
        LoginBusiness.authCodeLogin(authCodeBean.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                // Without a credential manager instance the login is reported as failed with
                // "(2000)".
                IoTCredentialManage credentialManage = IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                if (credentialManage != null) {
                    credentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                            // The bare "(2000)" text is used when error is null, and no toast is
                            // shown in that case.
                            String errorMsg = "(2000)";
                            if (error != null) {
                                errorMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error) + ":" + error.errorCode + "(2000)";
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg);
                            }
                            MessageToView(Message.obtain(null, 65548, 1, 0, errorMsg));
                        }

                        @Override
                        public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                            UserInfo userInfo = LoginBusiness.getUserInfo();
                            // If the SDK reports no session or no user info, details come from the
                            // server instead; the 65602 branch of CallBack reads an auth code bean
                            // and both identifiers from its bundle, matching what is passed here.
                            if (!LoginBusiness.isLogin() || userInfo == null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserInfoController.getInstance().queryUserInfo(type,authCodeBean, authCodeBean.getIdentityId(),ioTCredentialData.identity, WelcomeActivityPersenter.this);
                                    }
                                });
                                return;
                            }
                            // The existing bean is reused when present so fields not set here keep
                            // their values; otherwise a fresh one is created.
                            UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                            if (userInfoBean==null){
                                userInfoBean = new UserInfoBean();
                            }

                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                            userInfoBean.setUserNick(userInfo.userNick);
                            userInfoBean.setUserId(authCodeBean.getUserId());
                            userInfoBean.setToken(authCodeBean.getToken());
                            userInfoBean.setServerSite(authCodeBean.getServerSite());
                            userInfoBean.setAccount(authCodeBean.getAccount());
                            userInfoBean.setIdentity(ioTCredentialData.identity);

                            UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                            // Compares the server-side identity id with the IoT identity before
                            // device click counts are queried and success is reported.
                            UserInfoController.getInstance().comparisonIdentityId(authCodeBean.getIdentityId(), ioTCredentialData.identity);

                            DeviceListController.getInstance().queryDeviceClickCount();
                            MessageToView(Message.obtain(null, 65548, 0, 0));
                        }
                    });
                } else {
                    MessageToView(Message.obtain(null, 65548, 1, 0, "(2000)"));
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String error) {
                String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                // Example: errorCode 5 with no mapped text and error "x" gives "x(20005)x".
                String errorMsg = (TextUtils.isEmpty(errorInfo) ? error : errorInfo) + "(2000" + errorCode + ")" + error;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg);
                MessageToView(Message.obtain(null, 65548, 1, 0, errorMsg));
            }
        });

    }

    @Override
    public void CallBack(Message msg) {
        // Every result is expected wrapped in a ParcelablePoolObject.
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle bundle = object.getData();
        switch (msg.what) {
            case 65548:
                // Server login failure: error_code becomes arg2 and error_msg the obj of the 65548
                // sent to the view.
                if (msg.arg1 == 1) {
                    int arg2 = bundle.getInt("error_code");
                    String errorMsg = bundle.getString("error_msg");
                    MessageToView(Message.obtain(null, 65548, msg.arg1, arg2,errorMsg));
                } else {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    String account = bundle.getString("account");
                    // A usable auth code continues through setCountry with msg.what as the type;
                    // an empty one ends as failure with "getAuthCode fail".
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        setCountry(authCodeBean,account, msg.what);
                        return;
                    }
                    MessageToView(Message.obtain(null, 65548, 1, 0, "getAuthCode fail"));
                }
                break;
            case 65602:
                // Default failure text, kept when parsing throws or when error_msg is neither a
                // String nor an AliyunIoTResponse.
                String error_msg = "getAuthCode fail";
                if (msg.arg1 == 0) {
                    try {
                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                        AuthCodeBean authCodeBean = bundle.getParcelable("authCode");
                        // The data is parsed as a JSON array and only its first entry is used; an
                        // empty array or a missing bundle entry throws and is caught below.
                        List<AliyunUserInfoBean> aliyunUserInfoBeans = JSON.parseArray(aliyunIoTResponse.getData(), AliyunUserInfoBean.class);
                        AliyunUserInfoBean aliyunUserInfoBean = aliyunUserInfoBeans.get(0);
                        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                        if (userInfoBean==null){
                            userInfoBean = new UserInfoBean();
                        }
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        // The avatar comes from the SDK user info when present, while the nickname
                        // and app key come from the parsed entry.
                        if (userInfo!=null){
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }
                        userInfoBean.setUserNick(aliyunUserInfoBean.getNickName());
                        userInfoBean.setUserId(authCodeBean.getUserId());
                        userInfoBean.setToken(authCodeBean.getToken());
                        userInfoBean.setServerSite(authCodeBean.getServerSite());
                        userInfoBean.setAliyunAppKey(aliyunUserInfoBean.getCreateAppKey());
                        userInfoBean.setAccount(authCodeBean.getAccount());
                        userInfoBean.setIdentity(bundle.getString("identifier"));
                        UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                        String ailyunIdentifier = bundle.getString("identifier");
                        String our_identityId = bundle.getString("our_identityId");
                        UserInfoController.getInstance().comparisonIdentityId(our_identityId,ailyunIdentifier);
                        DeviceListController.getInstance().queryDeviceClickCount();
                        MessageToView(Message.obtain(null, 65548, 0, 0));
                        // Returning skips the failure report after the if.
                        return;
                    } catch (Exception e) {
                        // 解析失败时按登录失败处理
                    }
                } else {
                    Object object1 = bundle.get("error_msg");
                    if (object1 instanceof String){
                        error_msg =(String) object1;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),error_msg);
                    }else if (object1 instanceof AliyunIoTResponse){
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object1;
                        error_msg = aliyunIoTResponse.getLocalizedMsg();
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                }
                // Reached by failure replies and by parse exceptions alike.
                MessageToView(Message.obtain(null, 65548, 1, 0,error_msg));
                break;
            default:
                break;
        }
    }

    public void queryDeviceBatchBean() {
        // Delegates to SystemController with no callback, so no result is routed to this
        // presenter.
        SystemController.getInstance().queryDeviceBatch();
    }

    public void queryMaintenanceServerInfo() {
        SystemController.getInstance().queryMaintenanceServerInfo();
    }

    /**
     * Countries matched by domain abbreviation against the auth code's location; null until
     * setCountryList is called.
     */
    private List<IoTSmart.Country> mCountryList;

    public void setCountryList(List<IoTSmart.Country> countryList) {
        mCountryList = countryList;
    }

    /**
     * Sets the IoT country whose domainAbbreviation equals the auth code location, and logs in
     * only once the SDK calls back, whatever isSuccess is. With no list or no match, login starts
     * at once under the current country. Example: location "sg" with a list entry abbreviated "sg"
     * sets that country first.
     */
    private void setCountry(final AuthCodeBean authCodeBean,final String account, final int type) {
        boolean b = false;
        if (mCountryList != null) {
            for (IoTSmart.Country country : mCountryList) {
                if (authCodeBean.getLocation().equals(country.domainAbbreviation)) {
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean isSuccess) {
                            Log.e("WelcomeActivity", System.currentTimeMillis() + "*** onCountrySet");
                            aliyunLogin(authCodeBean,account, type);
                        }
                    });
                    // The flag stops the fallback call below, so aliyunLogin runs only once.
                    b = true;
                    break;
                }
            }
        }

        if (!b) {
            aliyunLogin(authCodeBean,account, type);
        }
    }
}
