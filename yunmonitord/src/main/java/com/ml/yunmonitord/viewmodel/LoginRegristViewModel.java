/*
 * Runs the login, registration, verification-code and password-reset flows. The public methods
 * pass each request to UserInfoController with this object as the HttpResultCallBack. CallBack
 * then turns each result into messages for the login, register or forgot-password fragments
 * through LiveDataBusController. A login that returns an auth code goes to setCountry, which
 * selects the matching IoTSmart country before aliyunLogin does the SDK auth-code login, refreshes
 * the IoT credential and asks UserInfoController to query the user info. That user-info result,
 * handled under 65602 or 65723, fills the shared UserInfoBean and saves the account and password
 * to preferences, so account and password are held from login() until then.
 */
package com.ml.yunmonitord.viewmodel;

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
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunUserInfoBean;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.LoginThirdParty;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import java.util.List;

/**
 * 登录的viewmodel
 */
public class LoginRegristViewModel extends BaseFragmentViewModel implements HttpResultCallBack{

    /**
     * Filled only by setCountryList. While it is null, setCountry skips country selection and logs
     * in directly.
     */
    private List<IoTSmart.Country> mCountryList;//国家或地区列表
    /**
     * Set by login() or, for event 65723, from the result bundle. Written to preferences only
     * after a successful user-info result.
     */
    private String account = "";

    /**
     * Raw password kept from login() until the user-info result succeeds, so storePassword can
     * persist it. It is reset to "" after being stored.
     */
    private String password = "";
    /**
     * Bound to the looper of the thread that constructs this view model. It carries the
     * queryUserInfo call from the SDK credential callback back onto that thread.
     */
    Handler uiHandler = new Handler();

    public List<IoTSmart.Country> getmCountryList() {
        return mCountryList;
    }

    /**
     * Unlike clearAccount, this also drops the country list. Until setCountryList is called again,
     * setCountry logs in without choosing a country.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        account = "";
        password = "";
        mCountryList = null;
    }

    /**
     * The password goes through encodeBase1_2 and then URL encoding before it is sent. The boolean
     * is the controller's answer for starting the request, and the reply later arrives in
     * CallBack.
     */
    public boolean login(String phoneNumber, String password) {
        //密码3des加密，url格式
        String encode3dePassword = AndroidDes3Util.encodeBase1_2(password);
        //urlencode
        encode3dePassword = AndroidDes3Util.toURLEncoded(encode3dePassword);
        // An empty encoded result stops here with false, before the account or password fields are
        // touched and before any request is made.
        if (TextUtils.isEmpty(encode3dePassword)) {
            return false;
        }
        // The raw password is kept, not the encoded one, because the raw value is what
        // storePassword saves after the user-info step succeeds.
        account = phoneNumber;
        this.password = password;
        return UserInfoController.getInstance().login(phoneNumber, encode3dePassword, this);
    }

    /**
     * Note the argument order: the abbreviation goes first to the controller. This path leaves the
     * account and password fields unchanged.
     */
    public boolean withoutCodeLogin(String phoneNumber, String abbreviation) {
        return UserInfoController.getInstance().withoutPasswordLogin(abbreviation, phoneNumber, this);
    }

    /**
     * 本地存储密码
     *
     * @param password 密码
     */
    private void storePassword(String password) {
        // Stored through the encrypted preference helper under file "user_password", key
        // "password". Only CallBack's successful user-info branch calls this.
        SharedPreferencesUtils.setSharedPreferencesDataEncrypted("user_password",
                "password", password);
    }

    /**
     * 本地存储账号
     */
    private void storeAccount(String account) {
        // An empty account is skipped, so an account saved earlier is not overwritten with a blank
        // value.
        if (!TextUtils.isEmpty(account)) {
            SharedPreferencesUtils.setSharedPreferencesDataString("user_account",
                    "account", account);
        }
    }

    /**
     * message.obj must be a ParcelablePoolObject, and its Bundle carries the payload. In most
     * branches arg1 0 means success. Each case posts to one fragment channel on the bus, and codes
     * not listed here are ignored.
     */
    @Override
    public void CallBack(Message message) {
        ParcelablePoolObject parcelableObject = (ParcelablePoolObject) message.obj;
        Bundle bundle = parcelableObject.getData();

        switch (message.what) {
            // Auth-code login replies. Only arg1 == 1 counts as failure here. A failure sends the
            // error text with arg1 1, then 65593 with the original request code in arg1.
            case 65538:
            case 65548:
                if (message.arg1 == 1) {
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 65538, 1, 0, errorMsg));
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 65593, message.what, 0));
                } else {
                    // An empty auth code is reported with the login_oauth_lose text, the same way
                    // as a failure. Otherwise setCountry continues the login and uses message.what
                    // as the event type in its later messages.
                    AuthCodeBean posts = bundle.getParcelable("success_msg");
                    if (TextUtils.isEmpty(posts.getAuthCode())) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                Message.obtain(null, 65538, 1, 0, MyApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                Message.obtain(null, 65593, message.what, 0));
                    } else {
                        setCountry(posts, message.what);
                    }
                }
                break;
            // Register verification-code result for RegistFragment. On success the message text
            // joins the get_verification_code and success strings.
            case 65539:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RegistFragment",
                            Message.obtain(null, 65539, 0, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    // A positive error_code is mapped to text by HttpErrorCodeUtils. Zero or less,
                    // including a missing key, for which Bundle.getInt gives 0, falls back to
                    // error_msg. For example, error_code 0 produces "…failed:" followed by
                    // error_msg.
                    int errorCode = bundle.getInt("error_code");
                    String errorInfo;
                    if (errorCode > 0) {
                        errorInfo = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorInfo = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("RegistFragment",
                            Message.obtain(null, 65539, 1, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorInfo));
                }
                break;
            // Registration result. On success the raw "httpRequest" string is passed to
            // RegistFragment as the message object.
            case 65540:
                if (message.arg1 == 0) {
                    String httpRequest = bundle.getString("httpRequest");
                    LiveDataBusController.getInstance().sendBusMessage("RegistFragment",
                            Message.obtain(null, 65540, 0, 0, httpRequest));
                } else {
                    int errorCode = bundle.getInt("error_code");
                    String errorInfo;
                    if (errorCode > 0) {
                        errorInfo = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorInfo = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("RegistFragment",
                            Message.obtain(null, 65540, 1, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.register) + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorInfo));
                }
                break;
            // Password-reset result for ForgetPassWordFragment. Failures get the same
            // positive-code-or-error_msg choice as the cases above.
            case 65541:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ForgetPassWordFragment",
                            Message.obtain(null, 65541, 0, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.reset_password) + MyApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    int errorCode = bundle.getInt("error_code");
                    String errorInfo;
                    if (errorCode > 0) {
                        errorInfo = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorInfo = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ForgetPassWordFragment",
                            Message.obtain(null, 65541, 1, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.reset_password) + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorInfo));
                }
                break;
            // Reset-password verification-code result. It follows the same success and failure
            // message pattern, sent to ForgetPassWordFragment.
            case 65549:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ForgetPassWordFragment",
                            Message.obtain(null, 65549, 0, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    int errorCode = bundle.getInt("error_code");
                    String errorInfo;
                    if (errorCode > 0) {
                        errorInfo = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorInfo = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ForgetPassWordFragment",
                            Message.obtain(null, 65549, 1, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorInfo));
                }
                break;
            // User-info results. 65593 goes out first with the bundle's eventype, whatever the
            // outcome, before any success or error message.
            case 65602:
            case 65723:
                int eventype = bundle.getInt("eventype");
                LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                        Message.obtain(null, 65593, eventype, 0));
                if (message.arg1 == 0) {
                    try {
                        AliyunIoTResponse posts = bundle.getParcelable("success_msg");
                        AuthCodeBean authCodeBean = bundle.getParcelable("authCode");

                        // The data string is parsed as a JSON array with fastjson, and only the
                        // first element is used. An empty list, a null payload or bad JSON throws
                        // and lands in the catch below.
                        List<AliyunUserInfoBean> list = JSON.parseArray(posts.getData(), AliyunUserInfoBean.class);
                        AliyunUserInfoBean data = list.get(0);
                        // The existing bean is reused, so fields not set below keep their earlier
                        // values. A new one is created only when none exists.
                        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                        if (userInfoBean == null) {
                            userInfoBean = new UserInfoBean();
                        }


                        // The avatar comes from the SDK login session when one exists. Nick and
                        // app key come from the parsed data. User id, token, site and account come
                        // from the authCode bundle.
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        if (userInfo != null) {
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }
                        userInfoBean.setUserNick(data.getNickName());

                        userInfoBean.setUserId(authCodeBean.getUserId());
                        userInfoBean.setToken(authCodeBean.getToken());
                        userInfoBean.setServerSite(authCodeBean.getServerSite());
                        userInfoBean.setAccount(authCodeBean.getAccount());
                        userInfoBean.setAliyunAppKey(data.getCreateAppKey());


                        String identifier = bundle.getString("identifier");
                        userInfoBean.setIdentity(identifier);

                        // The bean is stored before the identity comparison and the device
                        // click-count query. Both of those run after it in this order.
                        UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                        String thirdPartyUserId = bundle.getString("identifier");
                        String identityId = bundle.getString("our_identityId");

                        UserInfoController.getInstance().comparisonIdentityId(identityId, thirdPartyUserId);
                        DeviceListController.getInstance().queryDeviceClickCount();
                        // For 65723 the account comes from the bundle. The password is stored only
                        // when that account is non-empty, and it is cleared in every case. The
                        // other branch uses the account field from login() and stores and clears
                        // the password only when it is non-empty.
                        if (message.what == 65723) {
                            account = bundle.getString("account");
                            LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                    Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                            if (!TextUtils.isEmpty(account)) {
                                storePassword(password);
                            }
                            password = "";
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                    Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                            if (!TextUtils.isEmpty(password)) {
                                storePassword(password);
                                password = "";
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the success path is reported as a login failure with no
                        // text. This includes a null parcelable, unparsable data or an empty list.
                        LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                Message.obtain(null, 65538, 1, 0));
                    }
                } else {
                    // error_msg may be a String or an AliyunIoTResponse, and "(2000)" is appended
                    // to either. Any other type sends nothing beyond the 65593 already posted.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                Message.obtain(null, 65538, 1, 0, (String) object + "(2000)"));
                    } else if (object instanceof AliyunIoTResponse) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                Message.obtain(null, 65538, 1
                                        , 0, ((AliyunIoTResponse) object).getLocalizedMsg() + "(2000)"));

                    }
                }
                break;
            // Third-party login reply. A null bean or an empty auth code is reported with the
            // wx_login_failed text, and no login continues.
            case 65721:
                if (message.arg1 == 0) {
                    LoginThirdParty loginThirdPartyBean = bundle.getParcelable("success_msg");
                    if (loginThirdPartyBean == null || TextUtils.isEmpty(loginThirdPartyBean.getAuthCode())) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                Message.obtain(null, 65721, 1, 0, MyApplication.getResourcesContext().getResources().getString(R.string.wx_login_failed)));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                Message.obtain(null, 65721, 0, 0));
                        // The location is forced to "CN", so setCountry will pick the listed
                        // country whose domainAbbreviation is "CN", if one exists.
                        AuthCodeBean authCodeBean = loginThirdPartyBean.creatAuthCodeBean();
                        authCodeBean.setLocation("CN");
                        // With no account, the four-argument path runs with the bean's status as
                        // the first-login flag, an empty account and event 65721. With an account,
                        // the plain path runs with event 65538.
                        if (TextUtils.isEmpty(loginThirdPartyBean.getAccount())) {
                            setCountry(authCodeBean, loginThirdPartyBean.getStatus(), "", 65721);
                        } else {
                            setCountry(authCodeBean, 65538);
                        }

                    }
                } else {
                    String str = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 65721, 1, 0, str));
                }
                break;
        }
    }

    /**
     * Supplies the list that setCountry searches. Passing null makes later logins skip country
     * selection.
     */
    public void setCountryList(List<IoTSmart.Country> list) {
        mCountryList = list;
    }

    /**
     * 登录
     *
     * @param oauth
     * @param type
     */
    public void setCountry(final AuthCodeBean oauth, final int type) {
        // Looks for the first country whose domainAbbreviation equals the auth code's location.
        // When one matches, login waits for IoTSmart.setCountry to call back and runs whatever
        // boolean it reports. With no match or no list, login starts at once.
        if (mCountryList != null) {
            boolean isRecord = false;
            for (IoTSmart.Country country : mCountryList) {
                if (oauth.getLocation().equals(country.domainAbbreviation)) {
                    isRecord = true;
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            aliyunLogin(oauth, type);
                        }
                    });
                    break;
                }
            }
            if (!isRecord) {
                aliyunLogin(oauth, type);
            }
        } else {
            aliyunLogin(oauth, type);
        }

    }

    /**
     * Same country matching as the two-argument form. It also passes the first-login flag and
     * account through to the four-argument aliyunLogin.
     */
    public void setCountry(final AuthCodeBean oauth, final int isFristLogin, final String account, final int type) {
        if (mCountryList != null) {
            boolean isRecord = false;
            for (IoTSmart.Country country : mCountryList) {
                if (oauth.getLocation().equals(country.domainAbbreviation)) {
                    isRecord = true;
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            aliyunLogin(oauth, isFristLogin, account, type);
                        }
                    });
                    break;
                }
            }
            if (!isRecord) {
                aliyunLogin(oauth, isFristLogin, account, type);
            }
        } else {
            aliyunLogin(oauth, isFristLogin, account, type);
        }

    }

    /**
     * Logs in with the SDK auth code. On success it refreshes the IoT credential, then calls
     * queryUserInfo with that credential's identity and the first-login flag and account. Each
     * failure sends an error message and then 65593 with eventType.
     */
    private void aliyunLogin(final AuthCodeBean oauth, final int isFristLogin, final String account, final int eventType) {
        LoginBusiness.authCodeLogin(oauth.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(MyApplication.getInstance());
                if (ioTCredentialManage != null) {
                    ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                        @Override
                        public void onRefreshIoTCredentialSuccess(final IoTCredentialData ioTCredentialData) {
                            // Posting runs queryUserInfo on the handler's thread instead of the
                            // SDK callback thread, using the identity from the refreshed
                            // credential.
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    UserInfoController.getInstance().queryUserInfo(eventType, isFristLogin, oauth, oauth.getIdentityId(), ioTCredentialData.identity, account, LoginRegristViewModel.this);
                                }
                            });

                        }

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError aError) {
                            // The SDK error code is added only when aError is not null. For
                            // example, errorCode 7 produces
                            // "<aliyun_authentication_error>:7(2000)".
                            LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                    Message.obtain(null, 65538, 1, 0,
                                            MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error) + (aError != null ? ":" + aError.errorCode + "(2000)" : "")));
                            LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                    Message.obtain(null, 65593, eventType, 0));
                        }
                    });
                } else {
                    // When no credential manager is available, only 65593 is sent, carrying the
                    // unknow_errror text. No 65538 failure message goes out.
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 65593, eventType, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror) + "(2000)"));
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                // The failure goes to the crash reporter. The mapped error text is preferred over
                // the SDK message when non-empty. The code is appended as "(2000" + errorCode +
                // ")", so errorCode 5 shows "(20005)".
                CrashReportBuglyUtil.crashReport(errorCode + errorMessage);
                String aliyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                        Message.obtain(null, 65538, 1, 0,
                                (!TextUtils.isEmpty(aliyunErrorInfo) ? aliyunErrorInfo : errorMessage) + "(2000" + errorCode + ")"));
                LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                        Message.obtain(null, 65593, eventType, 0));

            }
        });
    }

    /**
     * Same flow as the four-argument form, but queryUserInfo gets no first-login flag or account.
     * Login failures also have one special code.
     */
    private void aliyunLogin(final AuthCodeBean oauth, final int eventType) {
        LoginBusiness.authCodeLogin(oauth.getAuthCode(), new ILoginCallback() {

            @Override
            public void onLoginSuccess() {
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(MyApplication.getInstance());
                if (ioTCredentialManage != null) {
                    ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                        @Override
                        public void onRefreshIoTCredentialSuccess(final IoTCredentialData ioTCredentialData) {
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    UserInfoController.getInstance().queryUserInfo(eventType, oauth, oauth.getIdentityId(), ioTCredentialData.identity, LoginRegristViewModel.this);
                                }
                            });
                        }

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError aError) {
                            LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                    Message.obtain(null, 65538, 1, 0,
                                            MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error) + (aError != null ? ":" + aError.errorCode + "(2000)" : "")));
                            LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                                    Message.obtain(null, 65593, eventType, 0));
                        }
                    });
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 65593, eventType, 0,
                                    MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror) + "(2000)"));
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                // Error code 28542 only sends 20601 with eventType in arg1. There is no crash
                // report, no error text and no 65593 for this case.
                if (errorCode == 28542) {
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 20601, eventType, 0));
                } else {
                    CrashReportBuglyUtil.crashReport(errorCode + errorMessage);
                    String aliyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 65538, 1, 0,
                                    (!TextUtils.isEmpty(aliyunErrorInfo) ? aliyunErrorInfo : errorMessage) + "(2000" + errorCode + ")"));
                    LiveDataBusController.getInstance().sendBusMessage("LoginNewFragment",
                            Message.obtain(null, 65593, eventType, 0));
                }

            }

        });
    }


    /**
     * 获取忘记密码验证码
     */
    public boolean getVerificationCode(String phoneNumber) {

        // Requests a password-reset verification code. The result comes back to CallBack and is
        // routed to ForgetPassWordFragment.
        return UserInfoController.getInstance().getVerificationCodeForResetPassword(phoneNumber, LoginRegristViewModel.this);

    }

    /**
     * 获取注册验证码
     */
    public boolean getVerificationCodeForRegister(String phoneNumber) {

        // Requests a registration verification code. The result comes back to CallBack and is
        // routed to RegistFragment.
        return UserInfoController.getInstance().getVerificationCodeForRegister(phoneNumber, LoginRegristViewModel.this);
    }

    /**
     * 重置密码
     *
     * @param phoneNumber
     * @param password
     * @param phoneCode
     * @return
     */
    public boolean resetPassword(String phoneNumber, String password, String phoneCode) {
        //密码3des加密，url格式
        String encode3dePassword = AndroidDes3Util.encodeBase1_2(password);
        //urlencode
        encode3dePassword = AndroidDes3Util.toURLEncoded(encode3dePassword);
        // Uses the same encoding guard as login, but the account and password fields are left
        // unchanged.
        if (TextUtils.isEmpty(encode3dePassword)) {
            return false;
        }
        return UserInfoController.getInstance().resetPassword(phoneNumber, encode3dePassword, phoneCode, LoginRegristViewModel.this);
    }

    /**
     * 注册
     *
     * @param phoneNumber
     * @param password
     * @param phoneCode
     * @param countryCode
     * @return
     */
    public boolean register(String phoneNumber, String password, String phoneCode, String countryCode) {
        //密码3des加密，url格式
        String encode3dePassword = AndroidDes3Util.encodeBase1_2(password);
        //urlencode
        encode3dePassword = AndroidDes3Util.toURLEncoded(encode3dePassword);
        // An empty encoded password returns false before any request is made. The country code is
        // passed to the controller unchanged.
        if (TextUtils.isEmpty(encode3dePassword)) {
            return false;
        }
        return UserInfoController.getInstance().register(phoneNumber, encode3dePassword, phoneCode, countryCode, LoginRegristViewModel.this);
    }

    /**
     * 第三方登陆
     *
     * @param thirdPartyUserId
     * @param oauthCode
     */
    public boolean loginThirdParty(String thirdPartyUserId, String oauthCode) {

        // Starts the third-party login. The reply is handled in CallBack, where a valid auth code
        // continues into setCountry.
        return UserInfoController.getInstance().loginThirdParty(thirdPartyUserId, oauthCode, LoginRegristViewModel.this);
    }

    /**
     * Clears only the held credentials. The country list stays, unlike in
     * clearDataFor0nDestroyView.
     */
    public void clearAccount() {
        account = "";
        password = "";
    }
}
