/*
 * Handles alarm messages. Loading history and fetching the next page go straight to
 * AlarmController without a callback. Deleting and marking as read pass this presenter as the
 * callback and mark the view busy with 65592. When those replies arrive, CallBack ends the busy
 * state with 65593. On success it reads the message ids back out of the AliyunIoTRequest that was
 * sent, then updates AlarmController's local records.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警信息
 */
public class AlarmFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    @Override
    public void onDestory() {
        super.onDestory();
    }

    /**
     * 获取历史报警消息
     */
    public void getHistoryMessage() {
        // No callback is passed here, so history and paging results never reach this presenter's
        // CallBack.
        AlarmController.getInstance().getHistoryMessage();
    }

    /**
     * 获取下一页的数据
     */
    public void getMoreAlarmMessageData() {
        AlarmController.getInstance().getMoreAlarmMessageData();
    }


    //删除消息
    public void deletMessage(List<String> messageList) {
        AlarmController.getInstance().deletMessage(messageList, this);
        // The busy message is sent unconditionally, whereas readMessage sends it only when the
        // controller accepts the request.
        MessageToView(Message.obtain(null, 65592, 65610, 0));
    }

    //消息修改状态为已读
    public boolean readMessage(List<String> messageList) {

        // The view is marked busy only when the controller returns true, and that same flag is
        // returned to the caller.
        boolean b = AlarmController.getInstance().changeReadMessage(messageList, this);
        if (b) {
            MessageToView(Message.obtain(null, 65592, 65616, 0));
        }
        return b;
    }


    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 65616:
                MessageToView(Message.obtain(null, 65593, 65616, 0));
                if (msg.arg1 == 0) {
                    try {
                        // The ids come from the request that was sent, as the "ids" list inside
                        // the DTO map, not from the reply. Any cast failure or missing entry is
                        // caught, and local read state then stays as it was.
                        AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                        Map<String, Object> itemValue = aliyunIoTRequest.getParams();
                        HashMap<String, Object> map = (HashMap<String, Object>) itemValue.get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                        List<String> messageList = (List<String>) map.get("ids");
                        AlarmController.getInstance().changeReadstate(messageList);
                    } catch (Exception e) {
                        // 解析失败时不更新已读状态
                    }
                }
                break;
            case 65610:
                MessageToView(Message.obtain(null, 65593, 65610, 0));
                if (msg.arg1 == 0) {
                    // Deletion reads "keyIds" instead of "ids" from the same DTO map. It removes
                    // those entries locally before the success toast; a failed reply only shows
                    // the failure toast.
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    Map<String, Object> itemValue = aliyunIoTRequest.getParams();
                    Map<String, Object> map = (Map<String, Object>) itemValue.get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                    List<String> messageList = (List<String>) map.get("keyIds");
                    AlarmController.getInstance().removeMessage(messageList);

                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.delet_message_success));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.delet_message_fail));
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
