/*
 * Runs a password-free login. withoutCodeLogin asks UserInfoController to start it with this
 * object as callback, and CallBack's 65548 case receives the auth code. setCountry may then switch
 * the IoTSmart country to match the code's location before aliyunLogin exchanges the code through
 * LoginBusiness and refreshes the IoT credential. If the SDK then reports a logged-in user, the
 * stored UserInfoBean is filled directly. Otherwise queryUserInfo runs and its reply is handled by
 * CallBack's 65602 case, which fills the bean from the parsed user list. Outcomes reach the
 * "WithoutPasswordFragment" bus as 65548 messages, with arg1 0 for success and 1 for failure plus
 * error text in obj.
 */
package com.ml.yunmonitord.viewmodel;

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
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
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

public class WithoutPasswordFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Stays null until setCountryList is called. While it is null, setCountry skips the country
     * switch.
     */
    private List<IoTSmart.Country> mCountryList ;
    /**
     * Posts queryUserInfo onto the main thread, whatever thread the credential refresh callback
     * runs on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    public boolean withoutCodeLogin(String phone,String countryCode) {

        // Returns whatever withoutPasswordLogin returns. The login reply itself arrives later
        // through CallBack.
        return UserInfoController.getInstance().withoutPasswordLogin(countryCode,phone,this);
    }

    /**
     * Exactly one branch calls aliyunLogin. With a matching country it runs inside onCountrySet,
     * whatever boolean that callback gets. With no list or no match it runs immediately.
     */
    private void setCountry(AuthCodeBean oauth, String phone, int eventType) {
        if (mCountryList != null) {
            boolean locationsIsTrue = false;
            for (IoTSmart.Country country : mCountryList) {
                if (oauth.getLocation().equals(country.domainAbbreviation)){
                    locationsIsTrue = true;
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            aliyunLogin(oauth, phone,eventType);
                        }
                    });
                    // Stopping at the first match keeps aliyunLogin from running once per matching
                    // country.
                    break;
                }
            }
            if (!locationsIsTrue) {
                aliyunLogin(oauth, phone,eventType);

            }
        } else {
            aliyunLogin(oauth, phone,eventType);
        }
    }
    /**
     * The chain is authCodeLogin, then the credential refresh, then either storing the user
     * directly or querying it. Each failure step sends a 65548 failure message with text that ends
     * in "(2000" and a code.
     */
    private void aliyunLogin(AuthCodeBean oauth, String phone, int eventType) {
        LoginBusiness.authCodeLogin(oauth.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(MyApplication.getInstance());
                // getInstance may return null. In that case login is reported as failed with the
                // bare "(2000)" text and no toast.
                if (ioTCredentialManage != null) {
                    ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                        @Override
                        public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                            UserInfo userinfo = LoginBusiness.getUserInfo();
                            // This path needs both a logged-in session and SDK user info.
                            // Otherwise the user is fetched through queryUserInfo instead.
                            if (LoginBusiness.isLogin() && userinfo != null) {
                                UserInfoBean bean = UserInfoController.getInstance().getUserInfoBean();

                                // When the controller already holds a bean, it is updated in
                                // place, so fields not set here, such as the app key, keep their
                                // earlier values.
                                if (bean == null) {
                                    bean = new UserInfoBean();
                                }
                                bean.setUserAvatarUrl(userinfo.userAvatarUrl);
                                bean.setUserNick(userinfo.userNick);
                                bean.setUserId(oauth.getUserId());
                                bean.setToken(oauth.getToken());
                                bean.setServerSite(oauth.getServerSite());
                                bean.setAccount(oauth.getAccount());
                                bean.setIdentity(ioTCredentialData.identity);
                                UserInfoController.getInstance().setUserInfoBean(bean);
                                // Passes the auth code's identity id and the freshly refreshed
                                // credential identity to comparisonIdentityId, then starts the
                                // click-count query before reporting success.
                                UserInfoController.getInstance().comparisonIdentityId(oauth.getIdentityId(), ioTCredentialData.identity);
                                DeviceListController.getInstance().queryDeviceClickCount();
                                LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                                        Message.obtain(null, 65548, 0, 0));
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The auth code, both identity values and this object as
                                        // callback go along, and CallBack handles the reply.
                                        // eventType is the 65548 value that setCountry received.
                                        UserInfoController.getInstance().queryUserInfo(eventType, oauth, oauth.getIdentityId(),ioTCredentialData.identity
                                                , WithoutPasswordFragmentViewModel.this);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                            // This default is used when no error object is given. In that case no
                            // toast is shown and only the bus message carries the text.
                            String errorInfo = "(2000)";
                            if (ioTCredentialManageError != null) {
                                errorInfo =  MyApplication.getResourcesContext().getResources()
                                        .getString(R.string.aliyun_authentication_error)
                                        + ":" + ioTCredentialManageError.errorCode +"(2000)";

                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), errorInfo);

                            }
                            LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                                    Message.obtain(null, 65548, 1, 0,errorInfo));
                        }
                    });
                } else {

                    LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                            Message.obtain(null, 65548, 1, 0,"(2000)"));
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String error) {
                String errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                // If getAilyunErrorInfo has no text for the code, the SDK's own message is used.
                // For example, errorCode 12 gives the message followed by "(200012)".
                errorMsg = (!TextUtils.isEmpty(errorMsg) ? errorMsg : error)+"(2000" + errorCode + ")";
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),errorMsg);
                LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                        Message.obtain(null, 65548, 1, 0,errorMsg));

            }
        });
    }
    /**
     * This must be called before the login reply reaches CallBack for the country switch to
     * happen.
     */
    public void setCountryList(List<IoTSmart.Country> mCountryList) {
        this.mCountryList = mCountryList;
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
    @Override
    public void CallBack(Message msg) {
        // The bundle of msg.obj holds "success_msg" or "error_msg", plus extra keys that depend on
        // the case.
        ParcelablePoolObject poolObject = (ParcelablePoolObject)msg.obj;

        Bundle bundle = poolObject.getData();
        switch (msg.what) {
            // This is the reply to queryUserInfo, posted from the credential refresh path.
            case 65602:

                if (msg.arg1 == 0) {
                    // Any exception on this path is reported as "getAuthCode fail". That covers a
                    // parse error, an empty user list at get(0) or a missing parcelable. The bean
                    // is stored before the identity steps, so a later exception leaves it updated.
                    try{
                    AliyunIoTResponse auth = bundle.getParcelable("success_msg");
                    AuthCodeBean authCodeBean = bundle.getParcelable("authCode");
                    // The response data is a JSON array of users, and only the first entry is
                    // used.
                    List<AliyunUserInfoBean> userInfoBeanList = JSON.parseArray(auth.getData(), AliyunUserInfoBean.class);
                    AliyunUserInfoBean userInfoBean = userInfoBeanList.get(0);
                    UserInfoBean bean = UserInfoController.getInstance().getUserInfoBean();

                    if (bean == null) {
                        bean = new UserInfoBean();
                    }
                    UserInfo userinfo = LoginBusiness.getUserInfo();
                    // The avatar is copied only when the SDK has user info. Otherwise an existing
                    // bean keeps its old avatar.
                    if (userinfo != null) {
                        bean.setUserAvatarUrl(userinfo.userAvatarUrl);
                    }
                    bean.setUserNick(userInfoBean.getNickName());
                    bean.setUserId(authCodeBean.getUserId());
                    bean.setToken(authCodeBean.getToken());
                    bean.setServerSite(authCodeBean.getServerSite());
                    // Of the two success paths, only this one sets the app key.
                    bean.setAliyunAppKey(userInfoBean.getCreateAppKey());
                    bean.setAccount(authCodeBean.getAccount());
                    bean.setIdentity(bundle.getString("identifier"));
                    UserInfoController.getInstance().setUserInfoBean(bean);

                        String identityId = bundle.getString("identifier");
                        String ourIdentity = bundle.getString("our_identityId");
                        UserInfoController.getInstance().comparisonIdentityId(ourIdentity,identityId);
                        DeviceListController.getInstance().queryDeviceClickCount();
                        LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                                Message.obtain(null, 65548, 0, 0));
                    } catch (Exception e) {
                        LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                                Message.obtain(null,65548,1,0,"getAuthCode fail"));
                    }
                } else {
                    // If error_msg is neither a String nor an AliyunIoTResponse, this default is
                    // sent and no toast is shown.
                    String errorInfo = "getAuthCode fail";
                    Object error =  bundle.get("error_msg");
                    if (error instanceof String) {
                        errorInfo = (String) error;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),(String) error);
                    } else if (error instanceof AliyunIoTResponse){
                        AliyunIoTResponse resultError = (AliyunIoTResponse) error;
                        errorInfo = resultError.getLocalizedMsg();
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),resultError.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                            Message.obtain(null, 65548, 1, 0,errorInfo));
                }
                break;
            case 65548:
                //无密码登录
                if (msg.arg1 == 1) {
                    // On failure the server's error code goes into arg2 of the forwarded message
                    // and its text into obj.
                    int code = bundle.getInt("error_code");
                    String error_msg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                            Message.obtain(null, 65548, 1, code,error_msg));

                } else {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    String phone = bundle.getString("account");
                    // TextUtils.isEmpty treats both null and "" as missing, so the login fails
                    // here without contacting LoginBusiness.
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        // msg.what is always 65548 here. It becomes the eventType that
                        // queryUserInfo receives later.
                        setCountry(authCodeBean,phone,msg.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("WithoutPasswordFragment",
                                Message.obtain(null,65548,1,0,"getAuthCode fail"));
                    }
                }
                break;
        }
    }

}
