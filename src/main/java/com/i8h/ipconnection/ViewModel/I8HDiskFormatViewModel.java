/*
 * Sends device reboot and disk format progress requests to the shared IPDirectConnectionController
 * queue. Both requests always use channel 1 with a Type 0 body and empty Data, whatever the device
 * channel. Unlike the sound and video view models in this package, these methods post no bus
 * message to IpConnectionActivity.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

public class I8HDiskFormatViewModel extends BaseFragmentViewModel {
    /**
     * The class has no fields, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void deviceReboot(I8HDeviceInfo i8HDeviceInfo) {
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        JsonObject request = new JsonObject();
        i8HSettingsRequestBean.setUserHandler(i8HDeviceInfo.getOperator());
        // The reboot target does not depend on the device type or channel, so every device gets
        // the same request under code 20786.
        i8HSettingsRequestBean.setUrl("frmDeviceReboot");
        i8HSettingsRequestBean.setChannel(1);
        request.addProperty("Type", 0);
        request.addProperty("Dev", 1);
        request.addProperty("Ch", 1);
        request.addProperty("Data", "");
        i8HSettingsRequestBean.setContext(new Gson().toJson(request));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20786,
                i8HSettingsRequestBean));
    }

    public void getDiskNVRProgress(String operator, String context, String deviceId, int channelNO) {

    }

    public void getDiskProgress(I8HDeviceInfo i8HDeviceInfo) {
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        JsonObject body = new JsonObject();
        i8HSettingsRequestBean.setUserHandler(i8HDeviceInfo.getOperator());
        i8HSettingsRequestBean.setUrl("frmGetHDFormatProgress");
        i8HSettingsRequestBean.setChannel(1);
        body.addProperty("Type", 0);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", 1);
        body.addProperty("Data", "");
        i8HSettingsRequestBean.setContext(new Gson().toJson(body));
        // IPC and NVR progress replies are handled under different command codes
        int cmdCode = i8HDeviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 20784 :
                20785;

        // Any device type other than IPC, not only NVR, takes 20785. The request body is identical
        // either way; only the command code differs.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, cmdCode, i8HSettingsRequestBean));
    }

}
