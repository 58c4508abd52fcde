/*
 * Requests a password-reset verification code and performs the reset through UserInfoController,
 * then reports each result to the view and as a toast. CallBack handles 65549 and 65541, sending
 * the same code back with arg1 0 on success or 1 on failure. The toast text for 65549 names the
 * verification code and the text for 65541 names the reset. Once the presenter's lifecycle has
 * reached onDestory, CallBack drops every reply.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;
import com.ml.yunmonitord.util.ToastUtils;

public class ForgetPasswordPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    @Override
    public void onDestory() {
        super.onDestory();
    }

    /**
     * Passes the email with this presenter as callback and returns the controller's boolean
     * unchanged; the reply arrives later in CallBack.
     */
    public boolean getVerificationCode(String email) {
       return UserInfoController.getInstance().getVerificationCodeForResetPassword(email, this);
    }

    @Override
    public void CallBack(Message message) {
        // Checked first, so a destroyed presenter produces no view message and no toast.
        if (getLifeCycleStatus() == BasePresenter.lifeCycle.onDestory){ return; }
        Bundle mData = ((ParcelablePoolObject) message.obj).getData();
        String errorMsg = "";
        switch (message.what) {
            case 65549:
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null,65549,0, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code)
                            + MyApplication.getResourcesContext().getResources().getString(R.string.success));
                } else {
                    // An error_code above zero selects the HttpErrorCodeUtils text. Otherwise the
                    // server's error_msg string is used, which is null if the bundle lacks it.
                    int errorCode = mData.getInt("error_code");
                    if (errorCode > 0) {
                        errorMsg = HttpErrorCodeUtils.errorCodeToString(errorCode);
                    } else {
                        errorMsg = mData.getString("error_msg");
                    }
                    MessageToView(Message.obtain(null,65549, 1, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code)
                            + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMsg);
                }
                break;
            case 65541:
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65541, 0, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.reset_password)
                            + MyApplication.getResourcesContext().getResources().getString(R.string.success));
                } else {
                    int errorCode = mData.getInt("error_code");
                    if (errorCode > 0) {
                        errorMsg = HttpErrorCodeUtils.errorCodeToString(errorCode);
                    } else {
                        errorMsg = mData.getString("error_msg");
                    }
                    MessageToView(Message.obtain(null,65541, 1, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.reset_password)
                            + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMsg);
                }
                break;
        }
    }

    /**
     * Sends the email, new password and code with this presenter as callback. Unlike
     * getVerificationCode it returns nothing, and neither sends a 65592 message.
     */
    public void resetPassword(String email, String newPwd, String verifyCode) {
        UserInfoController.getInstance().resetPassword(email, newPwd, verifyCode, this);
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
