/*
 * Builds read and write requests for one channel of a directly connected device and queues each on
 * IPDirectConnectionController as a Message whose what is the caller's istag. Every public method
 * except getNVRChildDeviceInfo goes through sendRequest. sendRequest wraps the payload, stores the
 * serialised JSON in an I8HReplayRequsetBean along with the operator handle and channel, and tells
 * the view 65592 with arg1 istag.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.RecordPlanBean;

/**
 * 直连设备的通道设置：编码能力、编码参数、录像计划、NVR 通道上的子设备信息。
 * 请求交给 IPDirectConnectionController，结果消息的 what 即请求标识 istag；
 * 透传内容为 {Type 0 读/1 写, Dev, Ch, Data}，单通道设备（IPC）在请求里标为 1
 */
public class I8HChannelSetFragmentPresenter extends BaseFragmentPersenter {

    private void sendRequest(long operator, int channel, int chanNum, int type, JsonElement data, int istag) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", channel);
        // Null becomes an empty object, so getRecordPlan still sends a Data member.
        body.add("Data", data == null ? new JsonObject() : data);
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(operator);
        requsetBean.setChannel(channel);
        // Only a count of exactly 1 sets the flag: chanNum 1 gives time 1, while 16 or 0 gives 0.
        requsetBean.setTime(chanNum == 1 ? 1 : 0);
        requsetBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, istag, requsetBean));
        MessageToView(Message.obtain(null, 65592, istag, 0));
    }

    /** 编码能力，type 0 主码流 1 子码流 */
    public void getChannelEcondeAbility(long operator, int channel, int type, int chanNum, int istag) {
        JsonObject data = new JsonObject();
        data.addProperty("AbilityType", type);
        sendRequest(operator, channel, chanNum, 0, data, istag);
    }

    /**
     * Builds the same request as getChannelEcondeAbility, so only the istag the caller passes
     * tells the replies apart.
     */
    public void getChannelEcondeConfig(long operator, int channel, int type, int chanNum, int istag) {
        JsonObject data = new JsonObject();
        data.addProperty("AbilityType", type);
        sendRequest(operator, channel, chanNum, 0, data, istag);
    }

    public void setChannelEcondeConfig(long operator, int channel, int chanNum, AliyunChannelEncodeBean bean, int istag) {
        // Gson turns the bean's fields into the Data object, keyed by field name.
        sendRequest(operator, channel, chanNum, 1, new Gson().toJsonTree(bean), istag);
    }

    public void getRecordPlan(long operator, int channel, int chanNum, int istag) {
        sendRequest(operator, channel, chanNum, 0, null, istag);
    }

    public void setRecordPlan(long operator, int channel, int chanNum, RecordPlanBean recordPlanBean, int istag) {
        sendRequest(operator, channel, chanNum, 1, new Gson().toJsonTree(recordPlanBean), istag);
    }

    /** NVR 通道上子设备的信息（经 NVR 转发 frmChildDeviceInfo） */
    public void getNVRChildDeviceInfo(long operator, int channel, int istag) {
        // Unlike sendRequest, this body has no Dev but a Command, time is left unset, and no 65592
        // is posted.
        JsonObject body = new JsonObject();
        body.addProperty("Type", 0);
        body.addProperty("Ch", channel);
        body.addProperty("Command", "frmChildDeviceInfo");
        body.add("Data", new JsonObject());
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(operator);
        requsetBean.setChannel(channel);
        requsetBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, istag, requsetBean));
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
