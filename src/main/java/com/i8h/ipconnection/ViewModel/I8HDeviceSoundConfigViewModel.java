/*
 * Builds read and write requests for a device's audio parameters and queues them on the shared
 * IPDirectConnectionController. Both methods choose the route from the device channel number. A
 * channel of -1 goes straight to frmAudioPara on channel 1. Any other channel is wrapped in
 * frmTranIPCCmd, with a Command field naming frmAudioPara. After queueing, each method posts a bus
 * message to IpConnectionActivity whose arg1 repeats the queued command code.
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

import org.json.JSONException;
import org.json.JSONObject;

public class I8HDeviceSoundConfigViewModel extends BaseFragmentViewModel {
    /**
     * The view model holds no fields, so there is nothing to release here.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getMicrophoneVolume(I8HDeviceInfo i8HDeviceInfo){
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(i8HDeviceInfo.getOperator());
        JsonObject body = new JsonObject();
        body.addProperty("Type", 0);
        body.addProperty("Dev", 1);
        body.addProperty("Data", "");
        // For example, channel 2 gives url frmTranIPCCmd, request channel 2, and a body with Ch 2
        // plus Command frmAudioPara; channel -1 gives url frmAudioPara with channel and Ch both 1.
        if (i8HDeviceInfo.getChannelNO() != -1) {
            i8HSettingsRequestBean.setUrl("frmTranIPCCmd");
            i8HSettingsRequestBean.setChannel(i8HDeviceInfo.getChannelNO());
            body.addProperty("Command", "frmAudioPara");
            body.addProperty("Ch", i8HDeviceInfo.getChannelNO());
        } else {
            i8HSettingsRequestBean.setUrl("frmAudioPara");
            i8HSettingsRequestBean.setChannel(1);
            body.addProperty("Ch", 1);
        }
        i8HSettingsRequestBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20795, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20795, 0));
    }

    public void setMicrophoneVolume(I8HDeviceInfo i8HDeviceInfo, String dataStr) {
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
            i8HSettingsRequestBean.setUserHandler(i8HDeviceInfo.getOperator());
            JSONObject body = new JSONObject();
            body.put("Type", 1);
            body.put("Dev", 1);
            body.put("Ch", 1);
            // dataStr must be the text of a JSON object; if parsing fails, the JSONException is
            // caught below and nothing is queued or announced.
            body.put("Data", new JSONObject(dataStr));
            i8HSettingsRequestBean.setContext(body.toString());
            // JSONObject.put replaces an existing key, so the Ch of 1 set above becomes the device
            // channel on this path.
            if(i8HDeviceInfo.getChannelNO() != -1){
                i8HSettingsRequestBean.setUrl("frmTranIPCCmd");
                i8HSettingsRequestBean.setChannel(i8HDeviceInfo.getChannelNO());
                body.put("Command", "frmAudioPara");
                body.put("Ch", i8HDeviceInfo.getChannelNO());
            }else{
                i8HSettingsRequestBean.setUrl("frmAudioPara");
                i8HSettingsRequestBean.setChannel(1);
                body.put("Ch", 1);
            }
            // The body is serialized again after the branch so that the sent context carries the
            // Command and the final Ch value.
            i8HSettingsRequestBean.setContext(body.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20796, i8HSettingsRequestBean));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                    Message.obtain(null, 65592, 20796, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
