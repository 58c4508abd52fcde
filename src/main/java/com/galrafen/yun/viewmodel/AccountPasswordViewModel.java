/*
 * Runs the account screens' network flows: registration, password reset, verification codes, and
 * password, phone, one-click, password-free and third-party login. Each public method hands a
 * request to UserInfoController with this object as the HttpResultCallBack, and CallBack turns
 * each result into a bus message addressed by fragment name. A login result that carries an auth
 * code goes through setCountry, then aliyunLogin (auth-code login, then credential refresh), then
 * UserInfoController.aliyunLogin with id 65602. That id comes back to CallBack, which fills the
 * shared UserInfoBean and saves the account and password. The account and password fields hold
 * values from login() until that last step consumes them; setCountryList must run first for any
 * country switch to happen.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Handler;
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
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunUserInfoBean;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.LoginThirdParty;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.AppUtils;
import com.galrafen.yun.util.CrashReportBuglyUtil;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;

import java.util.List;

public class AccountPasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * The Bundle carries the result, and msg.what is the request id. arg1 is the status: most
     * branches treat 0 as success, but the login group below only treats arg1 == 1 as failure.
     */
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject; any other type throws ClassCastException here,
        // before any branch runs.
        ParcelablePoolObject object = (ParcelablePoolObject)msg.obj;
        Bundle requestdata = object.getData();
        switch (msg.what){
            // The registration result goes to RegisterAccountFragment. A failure text is built as
            // register + failed + ":" + reason, and a success forwards the "httpRequest" string
            // unchanged.
            case 65540:
                if (msg.arg1 != 0) {
                    String requesterror ;
                    // Bundle.getInt returns 0 for a missing key, so an absent or zero error_code
                    // falls back to the raw error_msg; only a positive code is mapped to text.
                    if ( requestdata.getInt("error_code")>0){
                        requesterror = HttpErrorCodeUtils.errorCodeToString(requestdata.getInt("error_code"));
                    }else {
                        requesterror = requestdata.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment",Message.obtain(null,
                            65540,1,0,SeeApplication.getResourcesContext().getResources().getString(R.string.register) +
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.failed)+":"+requesterror));
                } else {
                    String requestSuccess = requestdata.getString("httpRequest");
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null,
                            65540, 0, 0,requestSuccess));
                }
                break;
            // Four login ids share this path. Any arg1 other than 1 is read as success, so
            // "success_msg" must hold an AuthCodeBean.
            case 20628:
            case 20630:
            case 65538:
            case 65548:
                if (msg.arg1 == 1) {
                    String requesterror = requestdata.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0,requesterror));
                }else {
                    AuthCodeBean authcode = (AuthCodeBean) requestdata.getParcelable("success_msg");
                    // With a non-empty auth code, the chain continues with the original id as the
                    // scene. The break skips the 65593 post below, because aliyunLogin or the
                    // 65602 result reports that later.
                    if (!TextUtils.isEmpty(authcode.getAuthCode())){
                        setCountry(authcode,msg.what);
                        break;
                    }else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0,SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                    }
                }
                // Reached on failure or on an empty auth code; it tells the fragment which request
                // (arg1 = original id) has finished.
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593,msg.what,0));
                break;
            // For third-party login, status 1 forwards the LoginThirdParty object with arg2 = 1.
            // Any other status posts arg2 = 0 and logs in with an auth code built from it.
            case 65721:
                if (msg.arg1 == 0) {
                    LoginThirdParty thirdParty = requestdata.getParcelable("success_msg");
                    if (thirdParty != null) {
                        if (thirdParty.getStatus() == 1) {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment",
                                    Message.obtain(null, 65721, 0, 1,thirdParty));
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 0, 0));
                            AuthCodeBean code = thirdParty.creatAuthCodeBean();
                            // The location is forced to "CN", so setCountry only switches to a
                            // listed country whose domainAbbreviation is "CN". An empty account
                            // uses scene 65721, otherwise 65538.
                            code.setLocation("CN");
                            if (TextUtils.isEmpty(thirdParty.getAccount())) {
                                setCountry(code, 65721);
                            } else {
                                setCountry(code, 65538);
                            }
                        }
                    } else {
                        // A success status with a null payload is still reported as a failure,
                        // using the wx_login_failed text.
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment",
                                Message.obtain(null, 65721, 1, 0,SeeApplication.getResourcesContext().getResources().getString(R.string.wx_login_failed)));
                    }
                } else {
                    String requesterror = requestdata.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 1, 0,requesterror));
                }
                break;
            // The password-reset result goes to ForgotPasswordFragment as 65541, using the same
            // error_code/error_msg choice as registration.
            case 65541:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null,
                            65541, 0, 0,SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) +
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    String requesterror ;
                    if ( requestdata.getInt("error_code")>0){
                        requesterror = HttpErrorCodeUtils.errorCodeToString(requestdata.getInt("error_code"));
                    }else {
                        requesterror = requestdata.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null,
                            65541, 1, 0,SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) +
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" +requesterror ));
                }
                break;
            // The reset-password verification code result is reported to ForgotPasswordFragment
            // under 65549.
            case 65549:

                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 0, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) +
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    String requesterror ;
                    if ( requestdata.getInt("error_code")>0){
                        requesterror = HttpErrorCodeUtils.errorCodeToString(requestdata.getInt("error_code"));
                    }else {
                        requesterror = requestdata.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 1, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) +
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.failed)+":" + requesterror ));
                }
                break;
            // Three ids share this reporting, and all are posted to RegisterAccountFragment as
            // 65539, whichever one arrived.
            case 20629:
            case 20631:
            case 65539:

                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65539, 0, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) +
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    String requesterror ;
                    if ( requestdata.getInt("error_code")>0){
                        requesterror = HttpErrorCodeUtils.errorCodeToString(requestdata.getInt("error_code"));
                    }else {
                        requesterror = requestdata.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65539, 1, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) +
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" +requesterror));
                }
                break;
            // This is the final login step: 65602 is the id aliyunLogin hands to
            // UserInfoController, and 65723 also lands here. The "eventype" value is posted as
            // 65593 before the status is checked, so the fragment hears it on both success and
            // failure.
            case 65723:
            case 65602:
                int what = requestdata.getInt("eventype");
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment",Message.obtain(null,65593,what,0));
                if (msg.arg1 == 0) {
                    try {
                        // Every exception in this block becomes the generic failure below. For
                        // example, an empty data array makes get(0) throw, and so does a missing
                        // "authCode" bean.
                        AliyunIoTResponse response = (AliyunIoTResponse) requestdata.getParcelable("success_msg");
                        AuthCodeBean cbean = requestdata.getParcelable("authCode");
                        List<AliyunUserInfoBean> aliyunUserInfoBeanlist =
                                JSON.parseArray(response.getData(), AliyunUserInfoBean.class);
                        AliyunUserInfoBean aliyunUser = aliyunUserInfoBeanlist.get(0);
                        // An existing UserInfoBean is reused, so fields not set here keep their
                        // old values. The avatar is copied only when LoginBusiness has user info.
                        UserInfoBean userinfobean = UserInfoController.getInstance().getUserInfoBean();
                        if (userinfobean == null) {
                            userinfobean = new UserInfoBean();
                        }
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        if (userInfo != null) {
                            userinfobean.setUserAvatarUrl(userInfo.userAvatarUrl);//头像App私有云参数
                        }
                        userinfobean.setUserNick(aliyunUser.getNickName());//昵称App私有云参数
                        userinfobean.setUserId(cbean.getUserId());//用户Id,App私有云参数
                        userinfobean.setToken(cbean.getToken());
                        userinfobean.setServerSite(cbean.getServerSite());
                        userinfobean.setAccount(cbean.getAccount());//账号
                        userinfobean.setAliyunAppKey(aliyunUser.getCreateAppKey()); //AppKey ，App私有云参数
                        userinfobean.setIdentity(requestdata.getString("identifier"));//Identity,App私有云参数
                        UserInfoController.getInstance().setUserInfoBean(userinfobean);
                        String identifier = requestdata.getString("identifier");
                        String ourIdentityid = requestdata.getString("our_identityId");
                        UserInfoController.getInstance().comparisonIdentityId(ourIdentityid, identifier);
                        DeviceListController.getInstance().queryDeviceClickCount();//查询设备点击排序信息
                        // For 65723 the account comes from the result bundle and overwrites the
                        // field. Otherwise the field set by login() is used, and storeAccount
                        // skips it when empty, leaving the stored account unchanged.
                        if (msg.what == 65723) {
                            account = requestdata.getString("account");
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                        }else {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                        }
                        // 第三方登录(65723)返回了账号时存入该账号，密码随之更新；其它情况只在输入过密码时更新
                        if ((msg.what == 65723 && !TextUtils.isEmpty(account)) || !TextUtils.isEmpty(password)) {
                            // The field is cleared after saving, so a later login that never went
                            // through login() does not write this password again. Example: 65723
                            // with account "a" and password "" saves an empty password.
                            storePassword(password);
                            password = "";
                        }
                    } catch (Exception e) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0));
                    }
                } else {
                    // error_msg may be a String or an AliyunIoTResponse, and both get a "(2000)"
                    // suffix. Any other type, or a missing value, posts nothing.
                    Object erroobj = requestdata.get("error_msg");
                    if (erroobj instanceof String){
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0,(String)erroobj+"(2000)"));
                    }else if(erroobj instanceof AliyunIoTResponse){
                        AliyunIoTResponse response = (AliyunIoTResponse) erroobj;
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0,
                                response.getLocalizedMsg()+"(2000)"));
                    }
                }
                break;
        }
    }

    /**
     * Scans mCountryList for the first country whose domainAbbreviation equals the bean's
     * location. On a match, login starts from the IoTSmart.setCountry callback whatever its
     * boolean result. With no match or a null list, login starts at once under the current
     * country.
     */
    public void setCountry(AuthCodeBean cbean, int what){
        boolean canContinue = false;
        if (null != mCountryList) {
            for (IoTSmart.Country country : mCountryList) {
                if (cbean.getLocation().equals(country.domainAbbreviation)) {
                    canContinue = true;
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            aliyunLogin(cbean,what);
                        }
                    });
                    break;
                }
            }
        }
        if(!canContinue){
            aliyunLogin(cbean,what);
        }
    }

    /**
     * scene is carried through every callback so the fragment can tell which flow finished.
     * UserInfoController.aliyunLogin runs only after both the auth-code login and the credential
     * refresh succeed, and its result returns to CallBack as 65602.
     */
    private void aliyunLogin(AuthCodeBean cbean, int scene){
        LoginBusiness.authCodeLogin(cbean.getAuthCode(), new ILoginCallback(){
            @Override
            public void onLoginSuccess() {
                IoTCredentialManage ioTCredentialManager =
                        IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                // If no credential manager is available, the failure is posted as 65593 with the
                // scene and an error text, not as 65538.
                if(ioTCredentialManager != null){
                    ioTCredentialManager.asyncRefreshIoTCredential(new IoTCredentialListener(){
                        @Override
                        public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                            UserInfoController.getInstance().aliyunLogin(AppUtils.getChannelNo(), scene, cbean,
                                    65602, AccountPasswordViewModel.this);
                        }

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0,
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror)+"(2000)"));
                        }
                    });
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, scene, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror)+"(2000)"));
                }
            }

            @Override
            public void onLoginFailed(int i, String s) {
                // Error 28542 is posted as 20601 with the scene and no text. Other errors go to
                // the crash reporter as code + message, then post mapped text (or the SDK message
                // if none) with the code inside the suffix. For example, i = 7 gives "(20007)".
                if (i == 28542) {
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment",Message.obtain(null,20601,scene,0));
                } else {
                    CrashReportBuglyUtil.crashReport(i+s);
                    String failreason = AliyunErrorInfoUtils.getAilyunErrorInfo(i);
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null,
                            65538,1,0,((TextUtils.isEmpty(failreason))? s: failreason) +"(2000"+i+")"));
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593,scene,0));

                }
            }
        });
    }

    /**
     * 注册账号
     *
     * @param loginaccount
     * @param passwrod     需要加密
     * @param vcode
     * @param account
     * @param countryCode
     * @return
     */
    public boolean register(String loginaccount, String passwrod, String vcode, String account, String countryCode) {
        // The password is encoded, then URL-encoded. An empty result returns false and sends no
        // request; otherwise the controller's return value says whether the request was issued.
        passwrod = AndroidDes3Util.encodeBase1_2(passwrod);
        passwrod = AndroidDes3Util.toURLEncoded(passwrod);
        if (TextUtils.isEmpty(passwrod)) {
            return false;
        }
        return UserInfoController.getInstance().register(loginaccount, passwrod, vcode, account,countryCode, this);
    }

    /**
     * 忘记密码重置密码
     *
     * @param loginaccount
     * @param passwrod
     * @param vcode
     * @return
     */
    public boolean resetPassword(String loginaccount, String passwrod, String vcode) {
        // Uses the same encoding and empty check as register; the outcome arrives later in
        // CallBack as 65541.
        passwrod = AndroidDes3Util.encodeBase1_2(passwrod);
        passwrod = AndroidDes3Util.toURLEncoded(passwrod);
        if (TextUtils.isEmpty(passwrod)) {
            return false;
        }
        return UserInfoController.getInstance().resetPassword(loginaccount, passwrod, vcode, this);
    }

    /**
     * 获取验证码
     *
     * @param loginaccount
     * @return
     */
    public boolean getVerificationCode(String loginaccount) {
        // The result returns to CallBack as 65549 and is shown on ForgotPasswordFragment.
        return UserInfoController.getInstance().getVerificationCodeForResetPassword(loginaccount, this);
    }
    /**
     * 获取注册 验证码
     *
     * @return
     */
    public boolean getVerificationCodeForRegister(String phonenumber,String countryCode,String countcode) {
        // Its result lands in the case handling 20629, 20631 and 65539, and is reported as 65539.
        return UserInfoController.getInstance().getVerificationCodeForRegister(phonenumber,countryCode,countcode, this);
    }
    /**
     * 获取登陆 验证码
     *
     * @return
     */
    public boolean getVerificationCodeForLogin(String phonenumber,String countryCode,String countcode) {
        // Returns only whether the controller issued the request; this class handles the later
        // result through CallBack.
        return UserInfoController.getInstance().getVerificationCodeForLogin(phonenumber,countryCode,countcode, this);
    }
    /**
     * 使用账号密码登陆
     *
     * @param account
     * @param password
     * @return
     */
    public boolean login(String account, String password) {
        // Only the encoded copy goes to the server. The fields keep the account and the password
        // as entered, for storeAccount and storePassword after a successful 65602/65723 result.
        String passwrod = AndroidDes3Util.encodeBase1_2(password);
        passwrod = AndroidDes3Util.toURLEncoded(passwrod);
        if (TextUtils.isEmpty(passwrod)) {
            return false;
        }
        this.account = account;
        this.password = password;
        return UserInfoController.getInstance().login(account, passwrod, this);
    }

    /**
     * Uses scene 65538. It returns true as soon as the chain starts; success or failure arrives
     * later on the bus.
     */
    public boolean loginForAliyun(AuthCodeBean authcode) {
        if (authcode != null&&!TextUtils.isEmpty(authcode.getAuthCode())) {
            setCountry(authcode,65538);
            return true;
        }
        return false;
    }

    public boolean loginForPhone(String loginaccount, String sendcodeaccount,String countcode,String countryCode) {
        // The controller receives the login account and the account the code was sent to
        // separately; the result comes back through CallBack.
        return UserInfoController.getInstance().loginForPhone(loginaccount, sendcodeaccount,countcode,countryCode, this);
    }

    /**
     * 一键登陆
     */
    public void oneClickLogin(String token) {
        // 65592 with 20628 in arg1 is posted only when the controller reports that the request was
        // issued.
        boolean getRequest = UserInfoController.getInstance().oneClickLogin(token, this);
        if (getRequest) {
            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65592, 20628, 0));
        }
    }

    public void withoutCodeLogin(String account, String token) {
        // The controller's return value is ignored, so a request that was never issued posts
        // nothing from here.
        UserInfoController.getInstance().withoutPasswordLogin(token, account, this);
    }

    /**
     * 使用第三方登陆或者注册账号
     *
     * @param thirdclientid
     * @param thirdtoken
     * @return
     */
    public boolean loginThirdParty(String thirdclientid, String thirdtoken, String account) {
        // The controller's result reaches CallBack, where a 65721 response is handled by the
        // third-party case.
        return UserInfoController.getInstance().loginThirdParty(thirdclientid, thirdtoken, account, this);
    }

    public void clearAccount() {
        // Clearing both fields stops a later success result from saving this account or password.
        this.account = "";
        this.password = "";
    }

    @Override
    public void clearDataFor0nDestroyView() {
        this.account = "";
        this.password = "";
        this.mCountryList = null;
    }

    public List<IoTSmart.Country> getmCountryList() {
        return mCountryList;
    }

    public void setCountryList(List<IoTSmart.Country> countryList) {
        this.mCountryList = countryList;
    }

    private void storeAccount(String account) {
        // An empty account is never written, so the previously saved account stays.
        if (!TextUtils.isEmpty(account)) {
            SharedPreferencesUtils.setSharedPreferencesDataString("user_account",
                    "account", account);
        }
    }

    private void storePassword(String password) {
        // Writes whatever it receives, including an empty string, through the encrypted
        // preferences helper.
        SharedPreferencesUtils.setSharedPreferencesDataEncrypted("user_password",
                "password", password);
    }

    /**
     * Read by setCountry to find the country matching an auth code's location; null means no
     * country switch.
     */
    private List<IoTSmart.Country> mCountryList;
    /**
     * Set by login() or by a 65723 result, and read when saving after a successful login.
     */
    private String account = "";
    /**
     * Holds the password as entered (not the encoded form), cleared after it is saved.
     */
    private String password = "";
    Handler handler = new Handler();
}
