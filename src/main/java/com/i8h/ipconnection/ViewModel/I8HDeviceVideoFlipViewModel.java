/*
 * Reads and writes a device's video flip setting through the shared IPDirectConnectionController
 * task queue. When the channel number is -1, requests target frmVideoParaEx directly on channel 1.
 * Otherwise they go through frmTranIPCCmd, with Command set to frmVideoParaEx and Ch set to the
 * channel. Each call then posts a bus message to IpConnectionActivity whose arg1 is the queued
 * command code: 20797 for reads and 20798 for writes.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

public class I8HDeviceVideoFlipViewModel extends BaseFragmentViewModel {
    /**
     * No state is held, so nothing needs clearing when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getVideoFlip(I8HDeviceInfo i8HDeviceInfo) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", 0);
        body.addProperty("Dev", 1);
        // Type 0 with empty Data makes this a read; the write below uses Type 1 and carries the
        // new setting inside Data.
        body.addProperty("Data", "");
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(i8HDeviceInfo.getOperator());
        if (i8HDeviceInfo.getChannelNO() != -1) {
            i8HSettingsRequestBean.setUrl("frmTranIPCCmd");
            i8HSettingsRequestBean.setChannel(i8HDeviceInfo.getChannelNO());
            body.addProperty("Command", "frmVideoParaEx");
            body.addProperty("Ch", i8HDeviceInfo.getChannelNO());
        } else {
            i8HSettingsRequestBean.setUrl("frmVideoParaEx");
            i8HSettingsRequestBean.setChannel(1);
            body.addProperty("Ch", 1);
        }
        i8HSettingsRequestBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(
                Message.obtain(null, 20797, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20797, 0));
    }

    public void setVideoFlip(I8HDeviceInfo i8HDeviceInfo, int value) {
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(i8HDeviceInfo.getOperator());
        JsonObject body = new JsonObject();
        body.addProperty("Type", 1);
        body.addProperty("Dev", 1);
        JsonObject data = new JsonObject();
        // value is sent unchanged as MinorMode. For example, value 1 on channel 4 produces Data
        // {"MinorMode":1}, Ch 4 and Command frmVideoParaEx under url frmTranIPCCmd.
        data.addProperty("MinorMode", value);
        body.add("Data", data);
        if (i8HDeviceInfo.getChannelNO() != -1) {
            i8HSettingsRequestBean.setUrl("frmTranIPCCmd");
            i8HSettingsRequestBean.setChannel(i8HDeviceInfo.getChannelNO());
            body.addProperty("Command", "frmVideoParaEx");
            body.addProperty("Ch", i8HDeviceInfo.getChannelNO());

        } else {
            i8HSettingsRequestBean.setUrl("frmVideoParaEx");
            i8HSettingsRequestBean.setChannel(1);
            body.addProperty("Ch", 1);
        }
        i8HSettingsRequestBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20798, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20798, 0));
    }
}
