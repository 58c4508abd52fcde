/*
 * Runs the account-transfer flow: asking for a verification code, then transferring the account.
 * Both request methods hand the work to the UserInfoController singleton and pass this presenter
 * as the result callback. CallBack sorts each result by msg.what and treats arg1 == 0 as success.
 * Failure text comes either from a local error-code table or from the server's message in the
 * result bundle. The outcome reaches the view, toasts and the app-wide bus.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;
import com.ml.yunmonitord.util.ToastUtils;

public class AccountTransferFragmentPresenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /**
     * 请求账号转移的验证码
     */
    public boolean getVerificationCode(String email) {
        // The boolean comes straight from the controller. The outcome reaches CallBack only
        // because this presenter is passed as the callback.
        return UserInfoController.getInstance().getVerificationCodeForAccountTransfer(email, this);
    }


    /**
     * 发起账号转移
     */
    public boolean accountTransfer(String targetIdentity, String verifyCode) {
        return UserInfoController.getInstance().accountTransfer(targetIdentity, verifyCode, this);
    }


    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject. Its bundle carries error_code and error_msg when
        // arg1 is not 0.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 65682:
                if (msg.arg1 == 0) {
                    //告诉view调用成功
                    MessageToView(Message.obtain(null, 65682, 0, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.success));
                } else {

                    // A positive error_code is a local error, turned into text by
                    // HttpErrorCodeUtils. Zero or a negative value means the server's own
                    // error_msg string is shown.
                    String messageString;
                    //告诉view调用失败
                    if (bundle.getInt("error_code") > 0) {
                        //本地错误
                        messageString = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        //服务器错误
                        messageString = bundle.getString("error_msg");
                    }
                    // Code 1034 is not toasted here. The view gets arg1 1, arg2 1034 and the
                    // message as obj, so it can handle that case itself. Every other failure sends
                    // a bare arg1 1 message and toasts "get verification code" + "failed" + ":" +
                    // text.
                    if (bundle.getInt("error_code") == 1034) {
                        MessageToView(Message.obtain(null, 65682, 1, bundle.getInt("error_code"), messageString));
                    } else {
                        MessageToView(Message.obtain(null, 65682, 1, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + messageString);
                    }
                }
                break;
            case 65683:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.device_transfer_successful));
                    // On success, a message with what 1010 is posted on the bus under the
                    // HomeAcitivty key. This branch sends nothing through MessageToView.
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 1010));
                } else {
                    String messageString;
                    // Uses the same local/server split as the verification-code case. Transfer
                    // failures are only toasted and never reported to the view.
                    if (bundle.getInt("error_code") > 0) {
                        //本地错误
                        messageString = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        //服务器错误
                        messageString = bundle.getString("error_msg");
                    }
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            messageString);
                }
                break;
        }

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
