/*
 * Builds one read request (Type 0) for the device on an NVR channel and queues it on
 * IPDirectConnectionController with what 20808. It then posts what 65592, with 20808 in arg1, to
 * the IpConnectionActivity bus tag.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.util.OSDUtil;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

/**
 * NVR 通道上接入设备的信息（20808）
 */
public class I8HDeviceChannelInfoViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getNvrChildDeviceInfo(I8HDeviceInfo info) {
        // A channelNO of -1 maps to channel 1, so -1 becomes 1 and 3 stays 3. The same value goes
        // into the body's Ch and onto the request bean.
        int channel = info.getChannelNO() == -1 ? 1 : info.getChannelNO();
        JsonObject body = new JsonObject();
        body.addProperty("Type", 0);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", channel);
        // A read sends an empty string as Data.
        body.addProperty("Data", "");
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(info.getOperator());
        requestBean.setUrl(OSDUtil.NVR_CHILD_DEVICE_INFO);
        requestBean.setChannel(channel);
        requestBean.setContext(new Gson().toJson(body));
        // The task is queued first, and the bus message to IpConnectionActivity follows.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20808, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20808, 0));
    }
}
