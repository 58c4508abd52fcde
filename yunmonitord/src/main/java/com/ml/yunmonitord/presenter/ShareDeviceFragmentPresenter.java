/*
 * Sends the old share page's requests to ShareController and routes each reply by its message.what
 * in CallBack. Identity-lookup and rule-submission results go to the "ShareDeviceToOtherFragment"
 * listener on LiveDataBusController. Share counts and device-sharing success go to this
 * presenter's view. Failures appear as toasts through showError. The lookup, rule and share
 * requests post 65592 when sent, and their replies post 65593; the share count posts neither.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.ShareController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.HttpResultQueryAccount;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

import org.json.JSONArray;

/**
 * 旧分享页（ShareDeviceFragment）控制器：分享数量（65562）、查询账号的身份（65816）、给好友的分享规则（65817）、
 * 云端分享设备（65811）。账号和规则的结果交给 "ShareDeviceToOtherFragment"，其余交给页面
 */
public class ShareDeviceFragmentPresenter extends BaseFragmentPersenter implements HttpResultCallBack {

    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /** 已分享数量 "已用/总数" */
    public void shareCountUser(String iotId) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // Needs a logged-in user, and the reply arrives as 65562 in CallBack.
        ShareController.getInstance().shareCountUser(user.getUserId(), user.getToken(), iotId, this);
    }

    /** 账号对应的身份 id */
    public void getIdentityFromServer(String account) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // 65592 is posted only when the controller returns true; if it returns false, the view
        // gets nothing from this call.
        if (ShareController.getInstance().getIdentityFromServer(user.getUserId(), user.getToken(), account, this)) {
            MessageToView(Message.obtain(null, 65592, 65816, 0));
        }
    }

    /** 提交分享给好友的规则，remark 为规则的标识 */
    public void submitShareRule(JSONArray rule, String remark) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // The request code 65817 is passed in explicitly so the reply reaches the 65817 branch; as
        // above, 65592 is posted only when the controller returns true.
        if (ShareController.getInstance().submitSharingRules(user.getUserId(), user.getToken(), user.getIdentity(), rule, remark, this, 65817)) {
            MessageToView(Message.obtain(null, 65592, 65817, 0));
        }
    }

    /** 把设备分享给身份 id 对应的账号 */
    public void shareDevicesAndScenes(String identityId, List<String> iotIds) {
        ShareController.getInstance().shareDevicesAndScenes(identityId, iotIds, this);
        // Unlike the two calls above, 65592 is posted every time here, whatever the controller
        // call did.
        MessageToView(Message.obtain(null, 65592, 65811, 0));
    }

    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject; its Bundle holds "success_msg" or "error_msg"
        // for the branches that read them.
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65562:
                if (msg.arg1 == 0) {
                    // The success payload is passed on untyped, and a failed count posts nothing.
                    MessageToView(Message.obtain(null, 65562, 0, 0, bundle.get("success_msg")));
                }
                break;
            case 65816:
                MessageToView(Message.obtain(null, 65593, 65816, 0));
                if (msg.arg1 == 0) {
                    // Cast to HttpResultQueryAccount and delivered to the bus key, not to this
                    // presenter's view.
                    HttpResultQueryAccount result = (HttpResultQueryAccount) bundle.get("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceToOtherFragment", Message.obtain(null, 65816, 0, 0, result));
                } else {
                    showError(bundle.get("error_msg"), R.string.share_failed);
                }
                break;
            case 65817:
                MessageToView(Message.obtain(null, 65593, 65817, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceToOtherFragment", Message.obtain(null, 65817, 0, 0));
                } else {
                    // No error object is passed, so a failed rule submission always shows the
                    // default share_failed text.
                    showError(null, R.string.share_failed);
                }
                break;
            case 65811:
                MessageToView(Message.obtain(null, 65593, 65811, 0));
                if (msg.arg1 == 0) {
                    // A success gives both a toast and a 65811 message to the view.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.share_choose38));
                    MessageToView(Message.obtain(null, 65811, 0, 0));
                } else {
                    showError(bundle.get("error_msg"), R.string.share_failed);
                }
                break;
        }
    }

    /**
     * A String error is used as is, and an AliyunIoTResponse is mapped from its code through
     * AliyunErrorInfoUtils. Any other type, or null, leaves the text empty. Empty or null text
     * falls back to the defaultText resource, so showError(null, R.string.share_failed) shows the
     * share_failed string.
     */
    private void showError(Object error, int defaultText) {
        String errorMsg = "";
        if (error instanceof String) {
            errorMsg = (String) error;
        } else if (error instanceof AliyunIoTResponse) {
            errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error).getCode());
        }
        if (errorMsg == null || errorMsg.isEmpty()) {
            errorMsg = MyApplication.getResourcesContext().getResources().getString(defaultText);
        }
        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), errorMsg);
    }
}
