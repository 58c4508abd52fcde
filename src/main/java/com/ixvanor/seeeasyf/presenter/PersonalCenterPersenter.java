/*
 * Starts a device password lookup through UserInfoController, with the presenter itself as the
 * callback. When reply 66048 arrives, it shows a toast and forwards the outcome to the view.
 */
package com.ixvanor.seeeasyf.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.bean.FindDevPswResultBean;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.HttpErrorCodeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

/**
 * 个人中心工具页：扫描设备密码二维码后找回设备密码，结果以吐司提示，并交给界面（66048）。
 */
public class PersonalCenterPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    public void findDevicePsw(String email, String phone, int testSelf, String devPsw) {
        UserInfoController.getInstance().findDevicePassword(email, phone, testSelf, devPsw, this);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 66048:
                if (msg.arg1 == 0) {
                    FindDevPswResultBean findDevPswResultBean = bundle.getParcelable("success_msg");
                    if (findDevPswResultBean != null && findDevPswResultBean.getBody() != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), findDevPswResultBean.getBody().getShowMessage());
                    }
                    // arg2 carries the server result code, or 0 when no bean was parsed. A bean
                    // without a body still reaches the view, just without a toast.
                    MessageToView(Message.obtain(null, 66048, 0, findDevPswResultBean != null ? findDevPswResultBean.getResultCode() : 0));
                } else {
                    // A positive error_code is turned into text by HttpErrorCodeUtils. A missing
                    // key reads as 0 from Bundle.getInt, so in that case the error_msg string is
                    // used instead.
                    String errorMessage = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMessage);
                    // The view gets arg1 1, the raw error code in arg2, and as obj the same text
                    // shown in the toast.
                    MessageToView(Message.obtain(null, 66048, 1, bundle.getInt("error_code"), errorMessage));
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

    @Override
    public void onDestory() {
        Model.peekInstance().cancelHttp(this);
    }
}
