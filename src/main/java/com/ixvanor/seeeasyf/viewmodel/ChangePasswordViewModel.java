/*
 * Drives the change-password screen: it starts requests for a reset verification code,
 * verification-code image info and the password reset, passing itself as the callback. CallBack
 * then turns each asynchronous reply into a message on the "ChangePasswordFragment" bus. It reads
 * the reply bundle from the ParcelablePoolObject in message.obj, and arg1 of 0 means success in
 * every case.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VerificationCodeImageInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.AndroidDes3Util;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.HttpErrorCodeUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

/**
 * 修改密码：获取重置密码验证码（65549）、验证码图片信息（20755）、重置密码（65541），
 * 结果发到 "ChangePasswordFragment"，失败时 arg2 带服务器错误码（1057 需要图片验证）。
 */
public class ChangePasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    public boolean getVerificationCode(String address) {
        return UserInfoController.getInstance().getVerificationCodeForResetPassword(address, this);
    }

    public void getVerificationImageInfo() {
        Message message = Message.obtain(null, 20755, 1, 0, Model.peekInstance().getPoolObject());
        Model.peekInstance().request(message, this);
        // Posts 65592 with arg1 20755 as the request goes out; CallBack posts 65593 with arg1
        // 20755 when the reply arrives, whatever its result, so the fragment gets one message
        // before and one after each image-info request.
        LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment", Message.obtain(null, 65592, 20755, 0));
    }

    public boolean resetPassword(String address, String newPassword, String verificationCode) {
        // The password is run through encodeBase1_2 and then URL-encoded; if the result is empty,
        // false is returned and no request is sent.
        String encode = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(newPassword));
        if (TextUtils.isEmpty(encode)) {
            return false;
        }
        return UserInfoController.getInstance().resetPassword(address, encode, verificationCode, this);
    }

    private String errorMessage(Bundle bundle) {
        // A positive error_code is mapped to text by HttpErrorCodeUtils; zero or a missing key,
        // which getInt reads as 0, falls back to the error_msg string.
        if (bundle.getInt("error_code") > 0) {
            return HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
        }
        return bundle.getString("error_msg");
    }

    @Override
    public void CallBack(Message message) {
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65549://重置密码获取验证码
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment", Message.obtain(null, 65549, 0, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    // arg2 carries the raw error_code so the fragment can act on specific codes,
                    // while obj holds the display text.
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment", Message.obtain(null, 65549, 1, bundle.getInt("error_code"), SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMessage(bundle)));
                }
                break;
            case 65541://重置密码
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment", Message.obtain(null, 65541, 0, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment", Message.obtain(null, 65541, 1, bundle.getInt("error_code"), SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMessage(bundle)));
                }
                break;
            case 20755://验证码图片信息
                LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment", Message.obtain(null, 65593, 20755, 0));
                if (message.arg1 == 0) {
                    VerificationCodeImageInfoBean imageInfoBean = bundle.getParcelable("success_msg");
                    if (imageInfoBean != null) {
                        // Stores hash and url joined by FILE_NAME_INTERVAL under "imageInfo"; the
                        // 20755 bus message that follows has no payload, so this preference is the
                        // only path the image info takes to the fragment.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", imageInfoBean.getHash() + FileNameUtils.FILE_NAME_INTERVAL + imageInfoBean.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment", Message.obtain(null, 20755, 0, 0));
                    }
                } else {
                    // Image-info failures go straight to a toast and are not posted to the
                    // fragment.
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMessage(bundle));
                }
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
