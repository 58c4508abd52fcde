/*
 * Sends phone-binding and verification-code requests through UserInfoController, with itself as
 * the result callback. CallBack turns each result into a bus message for BindPhoneFragment, where
 * arg1 0 means success and 1 means failure. On failure it prefers text mapped from a positive
 * error_code over the raw error_msg. Other what codes are ignored.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.LoginThirdParty;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;

public class BindPhoneFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        // Any Message given to CallBack must carry a ParcelablePoolObject in obj, because the cast
        // runs before the switch.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        switch (msg.what) {
            case 65722:
                // Success forwards the LoginThirdParty from success_msg as obj with arg1 0;
                // failure sends arg1 1 with a text reason.
                if (msg.arg1 == 0) {
                    //成功
                    LoginThirdParty thirdParty = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("BindPhoneFragment", Message.obtain(null, 65722, 0, 0, thirdParty));
                } else {
                    //失败
                    String errString = "";
                    // A missing or zero error_code reads as 0, so the text falls back to
                    // error_msg, which is null if that entry is absent.
                    if (bundle.getInt("error_code") > 0) {
                        //code录入到HttpErrorCodeUtils.java
                        errString = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errString = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("BindPhoneFragment", Message.obtain(null, 65722, 1, 0, errString));
                }
                break;
            case 65724:
                // The success text joins the get_verification_code and success resource strings.
                if (msg.arg1 == 0) {
                    //成功
                    LiveDataBusController.getInstance().sendBusMessage("BindPhoneFragment", Message.obtain(null, 65724, 0, 0, MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    //失败
                    String errString = "";
                    if (bundle.getInt("error_code") > 0) {
                        //code录入到HttpErrorCodeUtils.java
                        errString = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errString = bundle.getString("error_msg");
                    }
                    // The failure message also carries the raw error_code as arg2, and the reason
                    // is prefixed with the get_verification_code and failed strings and a colon.
                    LiveDataBusController.getInstance().sendBusMessage("BindPhoneFragment", Message.obtain(null, 65724, 1, bundle.getInt("error_code"), MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errString));
                }
                break;
        }
    }

    /**
     * 绑定手机号
     * @param phone
     * @param code
     * @param token
     * @param password
     */
    public boolean bindingPhone(String phone, String code, String token, String password) {
        // Returns whatever the controller returns; the two fixed string arguments are passed
        // through unchanged.
        return UserInfoController.getInstance().bindingPhone(phone, code, token, password, "CN", "xxx", this);
    }

    /**
     * 获取验证码
     * @param phone
     * @param userInfoBean
     * @return
     */
    public boolean getVerificationCode(String phone, UserInfoBean userInfoBean) {
        // userInfoBean must be non-null; only its user id and token are sent, along with the phone
        // number.
        return UserInfoController.getInstance().getVerificationCodeForBind(phone, userInfoBean.getUserId(), userInfoBean.getToken(), this);
    }

}
