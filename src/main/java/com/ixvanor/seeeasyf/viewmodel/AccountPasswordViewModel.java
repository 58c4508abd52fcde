/*
 * Runs account login, registration, password reset and verification-code requests through
 * UserInfoController or Model, and turns each result that reaches CallBack into LiveDataBus
 * messages for named fragment channels. A successful server login yields an AuthCodeBean, which
 * passes to setCountry. setCountry switches the IoTSmart country to the entry matching the bean's
 * location from the list given to setCountryList, then calls aliyunLogin. aliyunLogin performs the
 * SDK auth-code login, refreshes the IoT credential and asks UserInfoController to query user
 * info, whose result comes back to CallBack under 65602 or 65723, where the profile is synced and
 * the credentials are stored. The account and password fields carry what login() received until
 * that last step, and loginRetryCount is shared across the SDK login attempts.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AliyunUserInfoBean;
import com.ixvanor.seeeasyf.bean.AuthCodeBean;
import com.ixvanor.seeeasyf.bean.LoginThirdParty;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.bean.VerificationCodeImageInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.AliyunErrorInfoUtils;
import com.ixvanor.seeeasyf.util.AndroidDes3Util;
import com.ixvanor.seeeasyf.util.CrashReportBuglyUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.HttpErrorCodeUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Request methods pass this object to the controller as the HttpResultCallBack, so their results
 * arrive in CallBack rather than as return values; the boolean they return is only the
 * controller's answer to the request itself.
 */
public class AccountPasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Countries searched by setCountry; while it is null no country switch happens before the SDK
     * login.
     */
    private List<IoTSmart.Country> mCountryList;

    /**
     * Account from the last login() call, or the one in the bundle for 65723; persisted once the
     * user-info query succeeds.
     */
    private String account = "";
    /**
     * Plain password from login(), not the encoded form sent to the server; kept only until
     * storePassword writes it.
     */
    private String password = "";

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view model;
     * aliyunLogin posts the credential-refresh result to it before querying user info.
     */
    Handler handler = new Handler();

    /**
     * Resets only the credentials; mCountryList is kept, unlike in clearDataFor0nDestroyView.
     */
    public void clearAccount() {
        account = "";
        password = "";
    }

    /**
     * Drops the credentials and the country list, so after this setCountry logs in without a
     * country switch until setCountryList is called again.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        account = "";
        password = "";

        mCountryList = null;
    }

    /**
     * Dispatches on message.what, with arg1 0 meaning success and 1 failure; each handled case
     * returns, and an unlisted code does nothing. message.obj is cast to ParcelablePoolObject
     * without a check.
     */
    @Override
    public void CallBack(Message message) {
        Bundle bundle = ((ParcelablePoolObject)message.obj).getData();
        switch (message.what) {
            // On failure, LoginFragment gets the error text and then a 65593 message carrying this
            // request code. On success, a non-empty auth code continues to setCountry, and an
            // empty one is reported with the http_error_code_1008 text.
            case 20628:
                if (message.arg1 == 1) {//失败
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, errorMsg));
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, message.what, 0));
                } else {//成功
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        setCountry(authCodeBean, message.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1008)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, message.what, 0));
                    }
                }
                return;
            // Failure here is shown directly as a toast and the 65593 goes to
            // RegisterAccountFragment, but an empty auth code on success is still reported to
            // LoginFragment.
            case 20630:
                if (message.arg1 == 1) {//失败
                    String errorMsg = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMsg);
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65593, message.what, 0));
                } else {//成功
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                            setCountry(authCodeBean, message.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, message.what, 0));
                    }
                }
                return;
            // Same shape as the 20628 case, except that an empty auth code is reported with the
            // login_oauth_lose text.
            case 65538:
            case 65548:
                if (message.arg1 == 1) {//失败
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, errorMsg));
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, message.what, 0));
                } else {//成功
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                            setCountry(authCodeBean, message.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, message.what, 0));
                    }
                }
                return;
            // Success goes only to RegisterAccountFragment; failure goes to every channel from
            // creatVerificationCodeChannel, with the raw error_code in arg2.
            case 20629:
            case 20631:
            case 65539:
                if (message.arg1 == 0) {//成功
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65539, 0, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {//失败
                    String errorMessage = "";
                    // A positive error_code is mapped to text by HttpErrorCodeUtils; otherwise
                    // error_msg is used. Bundle.getInt returns 0 for a missing key, so a bundle
                    // without error_code falls back to error_msg.
                    if (bundle.getInt("error_code") > 0) {
                        errorMessage = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorMessage = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage(creatVerificationCodeChannel(), Message.obtain(null, 65539, 1, bundle.getInt("error_code"), SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMessage));
                }
                return;
            case 65540:
                if (message.arg1 == 0) {//成功
                    // On success the bundle's "httpRequest" string is forwarded unchanged.
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65540, 0, 0, bundle.getString("httpRequest")));
                } else {//失败
                    String errorMessage = "";
                    if (bundle.getInt("error_code") > 0) {
                        errorMessage = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorMessage = bundle.getString("error_msg");
                    }
                    // Unlike the other failure branches, arg2 is 0 here rather than the error
                    // code.
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65540, 1, 0,SeeApplication.getResourcesContext().getResources().getString(R.string.register) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMessage));
                }
                return;
            case 65541://重置密码
                if (message.arg1 == 0) {//成功
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65541, 0, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {//失败
                    String errorMessage = "";
                    if (bundle.getInt("error_code") > 0) {
                        errorMessage = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorMessage = bundle.getString("error_msg");
                    }
                    // arg2 carries the raw error_code alongside the composed "reset password
                    // failed:" text.
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65541, 1, bundle.getInt("error_code"), SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMessage));
                }
                return;
            case 65549://重置密码获取验证码
                if (message.arg1 == 0) {//成功
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 0, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {//失败
                    String errorMessage = "";
                    if (bundle.getInt("error_code") > 0) {
                        errorMessage = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorMessage = bundle.getString("error_msg");
                    }
                    // Same text rule as above, sent to ForgotPasswordFragment with the code in
                    // arg2.
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 1, bundle.getInt("error_code"), SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMessage));
                }
                return;
            case 20755: {//验证码图片信息
                // Sent before the result is checked, so MainAcitivty receives it whether the
                // request succeeded or failed.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20755, 0));
                if (message.arg1 == 0) {//成功
                    VerificationCodeImageInfoBean imageInfoBean = bundle.getParcelable("success_msg");
                    if (imageInfoBean != null) {
                        // Stores hash and url joined by FileNameUtils.FILE_NAME_INTERVAL under
                        // "imageInfo"; the 20755 message that follows carries no payload, so
                        // receivers must read the stored value.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", imageInfoBean.getHash() + FileNameUtils.FILE_NAME_INTERVAL + imageInfoBean.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage(creatVerificationCodeChannel(), Message.obtain(null, 20755, 0, 0, null));
                    }
                } else {//失败
                    String errorMessage = "";
                    if (bundle.getInt("error_code") > 0) {
                        errorMessage = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorMessage = bundle.getString("error_msg");
                    }
                    // A failed image-info request only shows a toast; no channel is told.
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMessage);
                }
                return;
            }
            case 65602:
            case 65723:
                // The request code that started the chain travels back in "eventype" and is echoed
                // to LoginFragment in the 65593 message.
                int eventType = bundle.getInt("eventype");
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, eventType, 0));
                if (message.arg1 == 0) {
                    try {
                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                        AuthCodeBean authCodeBean = bundle.getParcelable("authCode");
                        // The response data is parsed as a JSON array and only its first element
                        // is read. An empty array throws at get(0), which the catch below reports
                        // as a login failure.
                        List<AliyunUserInfoBean> bean = JSON.parseArray(aliyunIoTResponse.getData(), AliyunUserInfoBean.class);
                        //同步用户信息
                        UserInfoController userInfoController = UserInfoController.getInstance();
                        UserInfoBean userInfoBean = userInfoController.getUserInfoBean();
                        // The existing bean is reused so fields not set here keep their values; a
                        // new one is created only when none exists yet.
                        if (userInfoBean == null) {
                            userInfoBean = new UserInfoBean();
                        }
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        if (userInfo != null) {
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }
                        userInfoBean.setUserNick(bean.get(0).getNickName());
                        userInfoBean.setUserId(authCodeBean.getUserId());
                        userInfoBean.setToken(authCodeBean.getToken());
                        userInfoBean.setServerSite(authCodeBean.getServerSite());
                        userInfoBean.setAccount(authCodeBean.getAccount());
                        userInfoBean.setAliyunAppKey(bean.get(0).getCreateAppKey());
                        userInfoBean.setIdentity(bundle.getString("identifier"));
                        userInfoController.setUserInfoBean(userInfoBean);

                        // Compares the identity id that came with the request against the one from
                        // the credential refresh; both are strings from the bundle.
                        String queryIdentityId = bundle.getString("identifier");
                        String ourIdentityId = bundle.getString("our_identityId");
                        userInfoController.comparisonIdentityId(ourIdentityId, queryIdentityId);

                        DeviceListController.getInstance().queryDeviceClickCount();

                        // For 65723 the account comes from the bundle and replaces the field;
                        // otherwise the account saved by login() is stored. Both paths send the
                        // 65538 success message before storing.
                        if (message.what == 65723) {
                            account = bundle.getString("account");
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 0, 0));
                            storeAccount(AccountPasswordViewModel.this.account);
                        }
                        // 第三方登录(65723)返回了账号时存入该账号，密码随之更新；其它情况只在输入过密码时更新
                        if ((message.what == 65723 && !TextUtils.isEmpty(account)) || !TextUtils.isEmpty(password)) {
                            // With what 65723, account "a" and password "", an empty password is
                            // stored. With 65602 and password "", nothing is written and the
                            // stored password stays.
                            storePassword(password);
                            password = "";
                        }
                    } catch (Exception e){
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0));
                    }
                } else {
                    // error_msg may be a String or an AliyunIoTResponse; for any other type, or
                    // none, no failure message is sent beyond the 65593 above. For example, the
                    // text "x" becomes "x(2000)".
                    if (bundle.get("error_msg") instanceof String) {
                        String errorMsg = (String)bundle.get("error_msg");
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, errorMsg + "(2000" + "" + ")"));
                    } else if (bundle.get("error_msg") instanceof AliyunIoTResponse){
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse)bundle.get("error_msg");
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, aliyunIoTResponse.getLocalizedMsg() + "(2000" + "" + ")"));
                    }
                }
                return;
            case 65721://第三方登录

                // arg1 0 means the third-party request itself succeeded; a missing LoginThirdParty
                // bean is still reported with the wx_login_failed text.
                if (message.arg1 == 0) {
                    LoginThirdParty loginThirdParty = bundle.getParcelable("success_msg");
                    if (loginThirdParty == null) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.wx_login_failed)));
                        return;
                    }

                    // A status other than 1 is reported as success and goes on to the SDK login
                    // with the location forced to "CN". The request code passed on is 65721 when
                    // the third-party result has no account and 65538 otherwise; aliyunLogin hands
                    // it to queryUserInfo and puts it in its failure messages.
                    if (loginThirdParty.getStatus() != 1) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 0, 0));

                        AuthCodeBean authCodeBean = loginThirdParty.creatAuthCodeBean();
                        authCodeBean.setLocation("CN");
                        if (TextUtils.isEmpty(loginThirdParty.getAccount())) {//账户为空
                            setCountry(authCodeBean, 65721);
                        } else {
                            setCountry(authCodeBean, 65538);
                        }
                    } else {
                        // With status 1, the whole LoginThirdParty object goes to LoginFragment
                        // with arg2 1, and no login continues here.
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 0, 1, loginThirdParty));
                    }

                } else {
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 1, 0, errorMsg));
                }
                return;
        }
    }


    /**
     * Builds a new list of channels each call; sendBusMessage receives the list and delivers to
     * its entries.
     */
    private List<String> creatVerificationCodeChannel() {
        List<String> list = new ArrayList<>();
        list.add("RegisterAccountFragment");
        list.add("RegisterAccountFragment");
        list.add("ForgotPasswordFragment");
        return list;
    }

    /**
     * Delegates to the controller; the code result arrives later in CallBack.
     */
    public boolean getVerificationCodeForLogin(String phone, String phoneCode, String isoCode) {
        return UserInfoController.getInstance().getVerificationCodeForLogin(phone, phoneCode, isoCode, this);
    }

    /**
     * Requests a reset-password code for the address; the result is handled in CallBack under
     * 65549.
     */
    public boolean getVerificationCode(String address) {
        return UserInfoController.getInstance().getVerificationCodeForResetPassword(address, this);
    }

    /**
     * The password goes through encodeBase1_2 and then URL encoding; an empty result returns false
     * and leaves the stored account and password untouched. Otherwise the raw values are kept so
     * they can be persisted after the login chain succeeds.
     */
    public boolean login(String user, String password) {
            String encode = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(password));
            if (TextUtils.isEmpty(encode)) {
                return false;
            }
            this.account = user;
            this.password = password;
            return UserInfoController.getInstance().login(user, encode, this);
    }

    /**
     * Same encoding and empty check as login, but no field is changed.
     */
    public boolean resetPassword(String address, String newPassword, String verificationCode) {
        String encode = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(newPassword));
        if (TextUtils.isEmpty(encode)) {
            return false;
        }
        return UserInfoController.getInstance().resetPassword(address, encode, verificationCode, this);
    }

    /**
     * Same encoding and empty check as login; verfi, identifyType and application are passed
     * through as given.
     */
    public boolean register(String user, String password, String verfi, String identifyType, String application) {
        String encode = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(password));
        if (TextUtils.isEmpty(encode)) {
            return false;
        }
        return UserInfoController.getInstance().register(user, encode, verfi, identifyType, application, this);
    }


    /**
     * Arguments reach withoutPasswordLogin as userId then token, the reverse of this method's
     * order.
     */
    public void withoutCodeLogin(String token, String userId) {
        UserInfoController.getInstance().withoutPasswordLogin(userId, token, this);
    }

    /**
     * Runs the SDK auth-code login, then the credential refresh, then the user-info query. Every
     * failure along the way notifies LoginFragment with a 65593 message carrying request, so the
     * fragment learns of it at each step.
     */
    private void aliyunLogin(AuthCodeBean authCodeBean, int request) {
        LoginBusiness.authCodeLogin(authCodeBean.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                // A successful login resets the retry count that onLoginFailed uses.
                loginRetryCount = 0;
                IoTCredentialManage instance = IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                // Without a credential manager, the chain stops with an unknown-error text in the
                // 65593 message itself.
                if (instance == null){
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, request, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror) + "(2000" + "" + ")"));
                    return;
                }
                instance.asyncRefreshIoTCredential(new IoTCredentialListener() {
                    @Override
                    public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                        // The refresh result is posted to the Handler's thread before
                        // queryUserInfo is called.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                UserInfoController userInfoController = UserInfoController.getInstance();
                                // Passes the server-side identity id and the refreshed credential
                                // identity; these return in the bundle as "our_identityId" and
                                // "identifier" for the comparison in CallBack.
                                userInfoController.queryUserInfo(request, authCodeBean, authCodeBean.getIdentityId(), ioTCredentialData.identity, AccountPasswordViewModel.this);
                            }
                        });
                    }

                    @Override
                    public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                        // The error code is appended only when an error object is supplied;
                        // otherwise just the base text is sent.
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error) + (ioTCredentialManageError != null ? ":" + ioTCredentialManageError.errorCode + "(2000" + "" + ")" : "")));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, request, 0));
                    }
                });
            }

            @Override
            public void onLoginFailed(int errorCode, String error) {
                // For codes 28542 or 200, LoginFragment is asked through 20601 to retry instead of
                // seeing an error. With the counter at 0 to 4 it is incremented and 20601 is sent;
                // on the sixth failure in a row the counter is 5, so the error is reported and the
                // counter reset.
                if (errorCode == 28542 || errorCode == 200) {//重新登录
                    if (loginRetryCount < 5) {
                        loginRetryCount  += 1;
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 20601, request, 0));
                        return;
                    }
                }
                loginRetryCount = 0;
                CrashReportBuglyUtil.crashReport(errorCode + error);
                String aliyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                // The text is the mapped info or the raw error, then the code, then the raw error.
                // For code 401, error "denied" and no mapped info, it reads
                // "denied(2000401)*denied".
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, (TextUtils.isEmpty(aliyunErrorInfo) ? error : aliyunErrorInfo) + "(2000" + errorCode + ")*" + error));
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, request, 0));
            }
        });
    }

    /**
     * Asks Model for image-verification info with a pooled data object; the result returns to
     * CallBack under 20755.
     */
    public void getVerificationImageInfo() {
        Message message = Message.obtain(null, 20755, 1, 0, Model.peekInstance().getPoolObject());
        Model.peekInstance().request(message, this);
    }

    /**
     * Empty or null accounts are skipped, so an earlier stored account is kept.
     */
    private void storeAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account", account);
        }
    }

    /**
     * Writes through the encrypted preference helper; an empty string is written as is.
     */
    private void storePassword(String password) {
        SharedPreferencesUtils.setSharedPreferencesDataEncrypted("user_password", "password", password);
    }

    /**
     * Package-visible counter shared by every aliyunLogin callback; it is reset on success or when
     * the failure is reported.
     */
    int loginRetryCount = 0;

    /**
     * LoginFragment gets the 65592 notice only when the controller accepts the token.
     */
    public void oneClickLogin(String token) {
        if (UserInfoController.getInstance().oneClickLogin(token, this)) {
            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65592, 20628, 0));
        }
    }

    /**
     * Finds the first country whose domainAbbreviation equals the bean's location and starts the
     * SDK login from the setCountry callback, whatever its boolean says. With no list or no match,
     * it logs in straight away. For location "CN" and a list with a "CN" entry, the country is set
     * first and then aliyunLogin runs.
     */
    public void setCountry(AuthCodeBean authCodeBean, int request) {
        boolean changed = false;
        /*****************需要进行国家设置*****************/
        if (mCountryList != null) {
            for (IoTSmart.Country country : mCountryList) {
                if (authCodeBean.getLocation().equals(country.domainAbbreviation)) {
                    changed = true;
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            aliyunLogin(authCodeBean, request);
                        }
                    });
                    break;
                }
            }
        }
        if (!changed) {
            aliyunLogin(authCodeBean, request);
        }
        /*****************需要进行国家设置*****************/
    }

    /**
     * Rejects a null bean or an empty auth code before any SDK call; otherwise it starts the chain
     * with request code 65538.
     */
    public boolean loginForAliyun(AuthCodeBean authCodeBean) {
        if (authCodeBean == null || TextUtils.isEmpty(authCodeBean.getAuthCode())) {
            return false;
        }

        setCountry(authCodeBean, 65538);
        return true;
    }

    /**
     * The result returns to CallBack under 65721.
     */
    public boolean loginThirdParty(String platform, String token, String openId) {
        return UserInfoController.getInstance().loginThirdParty(platform, token, openId, this);
    }

    /**
     * Keeps the given list reference, which setCountry reads on each login.
     */
    public void setCountryList(List<IoTSmart.Country> countryList) {
        this.mCountryList = countryList;
    }

    public List<IoTSmart.Country> getmCountryList() {
        return mCountryList;
    }

    /**
     * Delegates phone and code login to the controller; the result arrives in CallBack.
     */
    public boolean loginForPhone(String phoneNumber, String verifyCode, String phoneCode, String isoCode) {
        return UserInfoController.getInstance().loginForPhone(phoneNumber, verifyCode, phoneCode, isoCode, this);
    }

    /**
     * Requests a registration code for the phone number; the result arrives in CallBack.
     */
    public boolean getVerificationCodeForRegister(String phoneNumber, String phoneCode, String isoCode) {
        return UserInfoController.getInstance().getVerificationCodeForRegister(phoneNumber, phoneCode, isoCode, this);
    }
}
