/*
 * Keeps the logged-in user's UserInfoBean as a process-wide singleton and builds every account
 * request: login, verification codes, registration, profile edits, account cancel and transfer,
 * feedback and version checks. Requests to our server go through requestOur, which signs chosen
 * values into the JSON body and stores it under "httpRequest" in a pooled Bundle. That Bundle
 * travels in a Message whose what names the operation, and Model.request sends it. Aliyun queries
 * instead put an AliyunIoTRequest parcel into the Bundle and go through Model.requestAliyun.
 * Methods that act for the current user read userId and token from mUserInfoBean, so
 * setUserInfoBean must run after login first. A boolean result only says whether the request was
 * handed to Model; the outcome arrives through the callback.
 */
package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.EncryptionUtil3;
import com.ml.yunmonitord.util.LanguageUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 用户信息：登录、授权码、验证码、注册、用户资料、区域地址。
 * 结果以请求的 what 回到调用者的 CallBack（arg1 0 成功，1 失败）。
 */
public class UserInfoController extends BaseController {
    /**
     * Created once by getInstance and then shared by all callers.
     */
    private static UserInfoController mUserInfoController;
    /**
     * The current user: null before setUserInfoBean and after clean. Most per-user requests below
     * stop early while it is null, but sendFeedbackInfo still sends without the user fields.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * Double-checked creation. The outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating an instance.
     */
    public static UserInfoController getInstance() {
        if (mUserInfoController == null) {
            synchronized (UserInfoController.class) {
                if (mUserInfoController == null) {
                    mUserInfoController = new UserInfoController();
                }
            }
        }
        return mUserInfoController;
    }

    public UserInfoBean getUserInfoBean() {
        return mUserInfoBean;
    }

    /**
     * 登录完成时设置，同时保存免密登录用的 uid 和 tid
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
        // Preferences are written only when both userId and token are non-empty. A null bean, or
        // one missing either value, replaces the in-memory user but leaves the previously saved
        // uid and tid in place.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUserId()) && !TextUtils.isEmpty(userInfoBean.getToken())) {
            updataSharedPreferences(userInfoBean.getUserId(), userInfoBean.getToken());
        }
    }

    public void updataSharedPreferences(String userId, String tid) {
        // setTidUid takes tid before uid, the reverse of this method's parameter order; both are
        // stored in the "user_login" preferences.
        PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"), tid, userId);
    }

    /**
     * 我们服务器记录的身份与阿里云身份不一致时，以阿里云身份为准
     */
    public boolean comparisonIdentityId(String ourIdentityId, String aliyunIdentityId) {
        // The ids count as the same only when the Aliyun id is non-empty and equal. Our "a" with
        // Aliyun "b" returns false and sets the bean identity to "b"; an empty Aliyun id returns
        // false and changes nothing.
        boolean same = !TextUtils.isEmpty(aliyunIdentityId) && aliyunIdentityId.equals(ourIdentityId);
        if (!same && mUserInfoBean != null && !TextUtils.isEmpty(aliyunIdentityId)) {
            mUserInfoBean.setIdentity(aliyunIdentityId);
        }
        return same;
    }

    /**
     * Only drops the in-memory user; the uid and tid saved by setUserInfoBean are not touched
     * here.
     */
    public void clean() {
        mUserInfoBean = null;
    }

    /**
     * 请求我们的服务器：body 里带签名（state/encode），extras 一起放进 Bundle 供回调读取
     */
    private boolean requestOur(int what, JSONObject body, ArrayList<String> signList, Bundle extras, HttpResultCallBack callBack) {
        try {
            // The pooled object's Bundle carries both the request body and every extra the
            // callback reads back.
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            // A null signList skips signing, as for feedback and version requests. The signature
            // covers only the listed values, in list order, not the whole body.
            if (signList != null) {
                ParameterVerifyBean verify = EncryptionUtil3.httParameterMd5(signList);
                body.put("state", verify.randomIndexString);
                body.put("encode", verify.md5VerifyString);
            }
            // The body is serialized after state and encode are added, so both go into the sent
            // JSON.
            bundle.putString("httpRequest", body.toString());
            if (extras != null) {
                // Extras are merged after "httpRequest", so an extras key with the same name would
                // replace the body.
                bundle.putAll(extras);
            }
            // arg1 is 1 and obj is the pooled object; what identifies the operation, and the
            // callback receives its result under that what.
            Message m2 = Message.obtain(null, what, 1, 0, m);
            Model.peekInstance().request(m2, callBack);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps the arguments in the given order, which is the order the signature is computed over.
     */
    private static ArrayList<String> signList(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * 账号密码登录（密码已加密）
     */
    public boolean login(String account, String password, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("account", account);
            body.put("password", password);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            Bundle extras = new Bundle();
            extras.putString("account", account);
            // The account is also copied into the Bundle so the callback can tell which account
            // logged in.
            return requestOur(65538, body, signList(account, password, StringConstantResource.APP_VENDOR), extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 免密登录：用保存的 uid 和 tid 换授权码
     */
    public boolean withoutPasswordLogin(String userId, String token, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("userId", userId);
            body.put("token", token);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            // Signs only userId and token; vendor is sent unsigned.
            return requestOur(65548, body, signList(userId, token), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 第三方登录（微信）：code 为授权码
     */
    public boolean loginThirdParty(String loginType, String code, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("loginType", loginType);
            body.put("code", code);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            Bundle extras = new Bundle();
            // Stored so the callback knows which login platform the code came from.
            extras.putString("platform", loginType);
            return requestOur(65721, body, signList(loginType, code), extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册验证码
     */
    public boolean getVerificationCodeForRegister(String account, HttpResultCallBack callBack) {
        // phoneCode and isoCode are sent empty; only the what and codeType differ from the
        // reset-password request.
        return verificationCode(65539, account, "", "", "register", callBack);
    }

    /**
     * 重置密码验证码
     */
    public boolean getVerificationCodeForResetPassword(String account, HttpResultCallBack callBack) {
        return verificationCode(65549, account, "", "", "resetPassword", callBack);
    }

    private boolean verificationCode(int what, String account, String phoneCode, String isoCode, String codeType, HttpResultCallBack callBack) {
        // A null or empty account sends nothing and returns false.
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("account", account);
            body.put("phoneCode", phoneCode);
            body.put("isoCode", isoCode);
            body.put("codeType", codeType);
            body.put("language", LanguageUtil.getLanguage());
            body.put("packageName", StringConstantResource.PACKAGE_NAME);
            // Only account and codeType are signed; language and package name are not.
            return requestOur(what, body, signList(account, codeType), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册（密码已加密）
     */
    public boolean register(String account, String password, String verificationCode, String countryCode, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("account", account);
            body.put("password", password);
            body.put("verifyCode", verificationCode);
            body.put("countryCode", countryCode);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            // countryCode and vendor are in the body but not in the signature.
            return requestOur(65540, body, signList(account, password, verificationCode), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 重置密码（新密码已加密）
     */
    public boolean resetPassword(String account, String password, String verificationCode, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("account", account);
            body.put("password", password);
            body.put("verifyCode", verificationCode);
            // Unlike register, no vendor field is sent.
            return requestOur(65541, body, signList(account, password, verificationCode), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 授权码登录后查询阿里云用户信息；结果 65602（第三方登录 65723），
     * Bundle 带 authCode、identifier、our_identityId、account、eventype
     */
    public void queryUserInfo(int type, AuthCodeBean authCodeBean, String ourIdentityId, String aliyunIdentifier, HttpResultCallBack callBack) {
        // Builds an Aliyun IoT API call rather than a JSON body; Model.requestAliyun reads it from
        // the "AliyunIoTRequest" key.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/account/queryIdentityByPage");
        aliyunIoTRequest.setAPIVersion("1.0.4");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("identityId", aliyunIdentifier);
        // Page 1 with size 1 asks for at most one identity, the one matching aliyunIdentifier.
        aliyunIoTRequest.getParams().put("pageNo", 1);
        aliyunIoTRequest.getParams().put("pageSize", 1);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        bundle.putParcelable("authCode", authCodeBean);
        bundle.putString("identifier", aliyunIdentifier);
        bundle.putString("our_identityId", ourIdentityId);
        // Falls back to "" when authCodeBean is null; the other overload takes the account
        // explicitly instead.
        bundle.putString("account", authCodeBean != null ? authCodeBean.getAccount() : "");
        bundle.putInt("eventype", type);
        // The result code depends on type: 65721 (the third-party login what) maps to 65723, and
        // any other value, such as 65538, maps to 65602. The original type stays readable under
        // "eventype".
        Message message = Message.obtain(null, type == 65721 ? 65723 : 65602, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, callBack);
    }

    /**
     * 同上，另带首次登录标记和登录账号（Bundle "isFristLogin"、"account"）
     */
    public void queryUserInfo(int type, int isFristLogin, AuthCodeBean authCodeBean, String ourIdentityId, String aliyunIdentifier, String account, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/account/queryIdentityByPage");
        aliyunIoTRequest.setAPIVersion("1.0.4");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("identityId", aliyunIdentifier);
        aliyunIoTRequest.getParams().put("pageNo", 1);
        aliyunIoTRequest.getParams().put("pageSize", 1);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        bundle.putParcelable("authCode", authCodeBean);
        bundle.putString("identifier", aliyunIdentifier);
        bundle.putString("our_identityId", ourIdentityId);
        bundle.putString("account", account);
        // Apart from this flag and the explicit account, the request is built the same way as in
        // the overload above.
        bundle.putInt("isFristLogin", isFristLogin);
        bundle.putInt("eventype", type);
        Message message = Message.obtain(null, type == 65721 ? 65723 : 65602, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, callBack);
    }

    /**
     * 修改密码（明文进来，同登录一样 3des 加密、url 编码后发送），成功时返回新的 token
     */
    public void editPasssword(String oldPassword, String newPassword, HttpResultCallBack callBack) {
        // With no user, no request is made and the callback is never called.
        if (mUserInfoBean == null) {
            return;
        }
        // Both passwords are encoded before signing, so the signature covers the encoded strings
        // and not the plain text.
        oldPassword = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(oldPassword));
        newPassword = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(newPassword));
        try {
            String userId = mUserInfoBean.getUserId();
            String token = mUserInfoBean.getToken();
            JSONObject body = new JSONObject();
            body.put("userId", userId);
            body.put("token", token);
            body.put("oldPassword", oldPassword);
            body.put("newPassword", newPassword);
            // requestOur's result is dropped; callers learn of success or failure only through the
            // callback.
            requestOur(65604, body, signList(userId, token, oldPassword, newPassword), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改用户资料，成功时返回新的 token；userEditType、nickName、picture 留在 Bundle 里给回调
     */
    public void editUserInfo(int userEditType, String nickName, String birthday, String picture, String individualitySign, String sex, String address, HttpResultCallBack callBack) {
        if (mUserInfoBean == null) {
            return;
        }
        try {
            String userId = mUserInfoBean.getUserId();
            String token = mUserInfoBean.getToken();
            JSONObject body = new JSONObject();
            body.put("userId", userId);
            body.put("token", token);
            body.put("sex", sex);
            body.put("nickName", nickName);
            body.put("picture", picture);
            body.put("address", address);
            body.put("birthday", birthday);
            body.put("individualitySign", individualitySign);
            // These values go only into the Bundle, so the callback can apply the change locally;
            // they are not part of the signature.
            Bundle extras = new Bundle();
            extras.putInt("userEditType", userEditType);
            extras.putString("nickName", nickName);
            extras.putString("picture", picture);
            requestOur(65563, body, signList(userId, token), extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销阿里云账号
     */
    public void cancleAccount(HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/account/unregister");
        aliyunIoTRequest.setAPIVersion("1.0.6");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // Carries no extras and no parameters; what 65696 identifies the result.
        Message message = Message.obtain(null, 65696, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, callBack);
    }

    /**
     * 注销我们服务器上的账号
     */
    public void cancleAccountForOur(String userId, String token, HttpResultCallBack callBack) {
        // A first attempt starts with a fail count of 0.
        cancleAccountForOur(userId, token, 0, callBack);
    }

    /**
     * 失败重试时带上已失败次数（Bundle "ailyun_request_failcount"）
     */
    public void cancleAccountForOur(String userId, String token, int failcount, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("userId", userId);
            body.put("token", token);
            Bundle extras = new Bundle();
            // The count is sent only in the Bundle, not in the body; a retry must pass the
            // increased value itself.
            extras.putInt("ailyun_request_failcount", failcount);
            requestOur(65697, body, signList(userId, token), extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 找回设备密码：发到邮箱或手机
     */
    public void findDevicePassword(String phone, String email, int testSelf, String devPassword, HttpResultCallBack callBack) {
        if (mUserInfoBean == null) {
            return;
        }
        try {
            String userId = mUserInfoBean.getUserId();
            String token = mUserInfoBean.getToken();
            JSONObject body = new JSONObject();
            body.put("userId", userId);
            body.put("token", token);
            body.put("email", email);
            body.put("phone", phone);
            body.put("testSelf", testSelf);
            body.put("password", devPassword);
            body.put("language", LanguageUtil.getLanguage());
            // testSelf, the device password and language are sent but not signed.
            requestOur(66048, body, signList(userId, token, email, phone), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定手机号（第三方登录的账号），成功返回 LoginThirdParty（65722）
     */
    public boolean bindingPhone(String phone, String verifyCode, String token, String password, String isoCode, String application, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("phone", phone);
            body.put("verifyCode", verifyCode);
            body.put("token", token);
            body.put("password", password);
            body.put("isoCode", isoCode);
            body.put("application", application);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            // password, isoCode, application and vendor are sent unsigned.
            return requestOur(65722, body, signList(phone, verifyCode, token), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 绑定手机号的验证码（65724）
     */
    public boolean getVerificationCodeForBind(String phone, String userId, String token, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put("userId", userId);
            body.put("token", token);
            body.put("account", phone);
            // The iso code is always "CN", whatever the phone number.
            body.put("isoCode", "CN");
            return requestOur(65724, body, signList(userId, token, phone), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 账号转移：向要转入的账号发验证码（65682）
     */
    public boolean getVerificationCodeForAccountTransfer(String changeAccount, HttpResultCallBack callBack) {
        // Either a missing user or an empty target account returns false without sending anything.
        if (mUserInfoBean == null || TextUtils.isEmpty(changeAccount)) {
            return false;
        }
        try {
            String userId = mUserInfoBean.getUserId();
            String token = mUserInfoBean.getToken();
            JSONObject body = new JSONObject();
            // The source account comes from the stored user, not from a parameter.
            body.put("userAccount", mUserInfoBean.getAccount());
            body.put("changeAccount", changeAccount);
            body.put("userId", userId);
            body.put("token", token);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            body.put("language", LanguageUtil.getLanguage());
            return requestOur(65682, body, signList(userId, token, changeAccount), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 账号转移：把本账号的设备转到 changeAccount（65683）
     */
    public boolean accountTransfer(String changeAccount, String verifyCode, HttpResultCallBack callBack) {
        if (mUserInfoBean == null) {
            return false;
        }
        try {
            String userId = mUserInfoBean.getUserId();
            String token = mUserInfoBean.getToken();
            JSONObject body = new JSONObject();
            body.put("userId", userId);
            body.put("token", token);
            body.put("changeAccount", changeAccount);
            body.put("verifyCode", verifyCode);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            return requestOur(65683, body, signList(userId, token, changeAccount, verifyCode), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 意见反馈（65564）
     */
    public void sendFeedbackInfo(String message, String contact, String remark, String flag, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            // Without a user, the feedback is still sent, just without userId and token.
            if (mUserInfoBean != null) {
                body.put("userId", mUserInfoBean.getUserId());
                body.put("token", mUserInfoBean.getToken());
            }
            body.put("message", message);
            body.put("contact", contact);
            body.put("remark", remark);
            body.put("flag", flag);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            // Sent with no signature and no extras.
            requestOur(65564, body, null, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询 app 版本和服务器通知（69651）
     */
    public void checkUpdataVersion2(String packageName, String system, boolean showToast, HttpResultCallBack callBack) {
        // Sends under the keys "system" and "package"; getAppDownLoadLink uses "type" and "name"
        // instead.
        requestVersion(69651, "system", system, "package", packageName, showToast, callBack);
    }

    /**
     * 获取 app 下载地址（65622）
     */
    public void getAppDownLoadLink(String packageName, String type, boolean showToast, HttpResultCallBack callBack) {
        requestVersion(65622, "type", type, "name", packageName, showToast, callBack);
    }

    /**
     * Shared by both version requests; only the what and the two body key names differ.
     */
    private void requestVersion(int what, String typeKey, String type, String nameKey, String packageName, boolean showToast, HttpResultCallBack callBack) {
        try {
            JSONObject body = new JSONObject();
            body.put(typeKey, type);
            body.put(nameKey, packageName);
            body.put("language", LanguageUtil.getLanguage());
            Bundle extras = new Bundle();
            // The flag lives only in the Bundle, for the callback to decide whether to show a
            // toast.
            extras.putBoolean("showtoast", showToast);
            requestOur(what, body, null, extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
