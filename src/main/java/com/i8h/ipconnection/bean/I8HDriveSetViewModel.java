/*
 * Queues drive-configuration requests: getDriveSetBean sends JSON Type 0 with an empty Data
 * string, and setDriveSetBean sends Type 1 with a serialized DriveSetBean. Each method fills an
 * I8HSettingsRequestBean with the operator, channel, URL and JSON context. It hands the bean to
 * IPDirectConnectionController as a Message, then posts a bus message to IpConnectionActivity
 * whose arg1 repeats the task's what code.
 */
package com.i8h.ipconnection.bean;

import android.os.Message;

import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import org.json.JSONException;
import org.json.JSONObject;

public class I8HDriveSetViewModel extends BaseFragmentViewModel {

    public void getDriveSetBean(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean<String> requestBean = new I8HSettingsRequestBean<>();
        requestBean.setUserHandler(deviceInfo.getOperator());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Type", 0);
        jsonObject.addProperty("Dev", 1);
        jsonObject.addProperty("Data", "");
        requestBean.setChannel(deviceInfo.getChannelNO());
        // Example: channel 3 gives URL frmTranIPCCmd, Command frmOneKeyDriveCfg and Ch 3, while
        // channel -1 gives URL frmOneKeyDriveCfg and Ch 1, with no Command.
        if (deviceInfo.getChannelNO() != -1) {
            requestBean.setUrl("frmTranIPCCmd");
            jsonObject.addProperty("Command", "frmOneKeyDriveCfg");
            jsonObject.addProperty("Ch", deviceInfo.getChannelNO());
        } else {
            requestBean.setUrl("frmOneKeyDriveCfg");
            jsonObject.addProperty("Ch", 1);
        }
        requestBean.setContext(new Gson().toJson(jsonObject));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20806, requestBean));
        // This is posted after queuing, and its arg1 of 20806 matches the queued task's what code.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20806, 0));
    }

    public void setDriveSetBean(I8HDeviceInfo deviceInfo, DriveSetBean driveSetBean) {
        try {
            I8HSettingsRequestBean<String> requestBean = new I8HSettingsRequestBean<>();
            requestBean.setUserHandler(deviceInfo.getOperator());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            // Reparsing the Gson output makes Data a nested JSON object rather than a quoted
            // string, and a parse failure jumps straight to the catch.
            jsonObject.put("Data", new JSONObject(new Gson().toJson(driveSetBean)));
            requestBean.setChannel(deviceInfo.getChannelNO());
            if (deviceInfo.getChannelNO() != -1) {
                requestBean.setUrl("frmTranIPCCmd");
                jsonObject.put("Command", "frmOneKeyDriveCfg");
                jsonObject.put("Ch", deviceInfo.getChannelNO());
            } else {
                requestBean.setUrl("frmOneKeyDriveCfg");
                jsonObject.put("Ch", 1);
            }
            requestBean.setContext(jsonObject.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20807, requestBean));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20807, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

}
