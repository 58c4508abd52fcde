/*
 * Sends user feedback through UserInfoController and reports the outcome both to the view and as a
 * toast. sendFeedbackInfo registers this presenter as the callback and sends the view a 65592
 * message carrying 65564. CallBack answers with 65593, then with 65564 carrying arg1 0 or 1.
 * Requests made with this presenter as callback are cancelled when it is destroyed.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;
import com.ml.yunmonitord.util.ToastUtils;

public class FeedbackFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancels requests registered with this presenter as callback, after the base teardown has
        // run.
        Model.peekInstance().cancelHttp(this);
    }

    @Override
    public void CallBack(Message message) {
        Bundle mData = ((ParcelablePoolObject) message.obj).getData();
        // Replies with any other code are ignored.
        if (message.what == 65564) {
            int errorCode = 0;
            String errorMsg = null;
            MessageToView(Message.obtain(null, 65593, message.what, 0));
            if (message.arg1 == 0) {
                MessageToView(Message.obtain(null, 65564, 0,0));
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.feedback)
                        + MyApplication.getResourcesContext().getResources().getString(R.string.success));
            } else {
                // A positive error_code is turned into text by HttpErrorCodeUtils. Zero, which is
                // also what Bundle.getInt returns for a missing key, falls back to the error_msg
                // string.
                errorCode = mData.getInt("error_code");
                if (errorCode > 0) {
                    errorMsg = HttpErrorCodeUtils.errorCodeToString(errorCode);
                } else {
                    errorMsg = mData.getString("error_msg");
                }
                MessageToView(Message.obtain(null, 65564,1,0));
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.feedback)
                        + MyApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMsg);
            }
        }

    }

    public void sendFeedbackInfo(String FBMessage, String FBContact, String FBRemark, String FBFlag) {
        UserInfoController.getInstance().sendFeedbackInfo(FBMessage, FBContact, FBRemark, FBFlag, this);
        MessageToView(Message.obtain(null, 65592, 65564, 0));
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
