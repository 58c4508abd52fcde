/*
 * Reads and writes image parameters through one shared sendRequest. getColorInfo sends Type 0 with
 * empty Data under what 20804. setColorInfo wraps a serialised I8HVideoeffectBean under
 * VideoEffect and sends Type 1 under 20805. Each request is queued on
 * IPDirectConnectionController, followed by a 65592 bus message to IpConnectionActivity that
 * carries the request code in arg1.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

/**
 * 图像参数（亮度、对比度、饱和度、色度）读写：frmVideoParaEx 的 VideoEffect，NVR 通道经 frmTranIPCCmd 转发
 * 20804 读，20805 写
 */
public class I8HDeviceImageConfigViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    private void sendRequest(I8HDeviceInfo info, int what, int type, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(info.getOperator());
        // With a real channel, say 4, the request goes to frmTranIPCCmd with channel 4, Command
        // frmVideoParaEx and Ch 4. With -1 it targets frmVideoParaEx directly on channel 1 and
        // sends no Command.
        if (info.getChannelNO() != -1) {
            requestBean.setUrl("frmTranIPCCmd");
            requestBean.setChannel(info.getChannelNO());
            body.addProperty("Command", "frmVideoParaEx");
            body.addProperty("Ch", info.getChannelNO());
        } else {
            requestBean.setUrl("frmVideoParaEx");
            requestBean.setChannel(1);
            body.addProperty("Ch", 1);
        }
        // Null data becomes an empty string rather than an empty object, which lets reads and
        // writes share this builder.
        if (data == null) {
            body.addProperty("Data", "");
        } else {
            body.add("Data", data);
        }
        requestBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    public void getColorInfo(I8HDeviceInfo info) {
        sendRequest(info, 20804, 0, null);
    }

    public void setColorInfo(I8HDeviceInfo info, I8HVideoeffectBean videoeffectBean) {
        JsonObject data = new JsonObject();
        // The bean becomes a Gson tree, so its keys follow Gson's default field naming for
        // I8HVideoeffectBean.
        data.add("VideoEffect", new Gson().toJsonTree(videoeffectBean));
        sendRequest(info, 20805, 1, data);
    }
}
