/*
 * Wraps a caller-built Data payload in the device command envelope and queues it on
 * IPDirectConnectionController under the caller's istag.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;

/**
 * 直连设备设置页（DeviceSet4DirectFragment）的请求：交给 IPDirectConnectionController，结果消息的 what 即请求标识 istag；
 * 透传内容为 {Type 0 读/1 写, Dev, Ch, Data}，请求里的 time 为设备通道数
 */
public class I8HDeviceSetFragmentPresenter extends BaseFragmentPersenter {

    public void sendRequest(long operator, int channel, int chanNum, int type, JsonElement data, int istag, boolean showLoad) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        // Ch is fixed at 1, and the channel argument reaches only the bean.
        body.addProperty("Ch", 1);
        body.add("Data", data == null ? new JsonObject() : data);
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(operator);
        requsetBean.setChannel(channel);
        // time carries the channel count as is, not the 0/1 flag that the channel-set presenter
        // uses.
        requsetBean.setTime(chanNum);
        requsetBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, istag, requsetBean));
        // With showLoad false no 65592 is posted, so the view shows no loading for that istag.
        if (showLoad) MessageToView(Message.obtain(null, 65592, istag, 0));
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
