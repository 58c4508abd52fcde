/*
 * Builds I8HSettingsRequestBean requests to reboot a device and to download, track and stop a
 * time-range file download. Each is queued on the IPDirectConnectionController singleton as an
 * android.os.Message whose what code selects the action, and each bean carries the operator handle
 * and a URL string naming the operation. Only downloadFile also posts a 65592 notice to the
 * "IpConnectionActivity" bus channel.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.ixvanor.seeeasyf.bean.DownloadVideoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

public class I8HVideoDownloadViewModel extends BaseFragmentViewModel {
    /**
     * Empty because the view model holds no fields.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
    /**
     * The body is built with Gson: Type 0, Dev 1, Ch 1 and Data as an empty string. The channel is
     * fixed at 1 and the what code is 20786.
     */
    public void deviceReboot(I8HDeviceInfo deviceInfo){
        I8HSettingsRequestBean mRequestData = new I8HSettingsRequestBean();
        JsonObject contentEntity = new JsonObject();
        mRequestData.setUserHandler(deviceInfo.getOperator());
        mRequestData.setUrl("frmDeviceReboot");
        mRequestData.setChannel(1);
        contentEntity.addProperty("Type",0);
        contentEntity.addProperty("Dev",1);
        contentEntity.addProperty("Ch",1);
        contentEntity.addProperty("Data","");

        mRequestData.setContext(new Gson().toJson(contentEntity));
        Message message = Message.obtain(null, 20786, mRequestData);
        IPDirectConnectionController.getInstance().addTask(message);
    }
    public void downloadFile(I8HDeviceInfo deviceInfo,DownloadVideoBean bean){
        I8HSettingsRequestBean request = new I8HSettingsRequestBean();
        request.setUserHandler(deviceInfo.getOperator());
        // The DownloadVideoBean goes on the request as is, with no JSON body built here.
        request.setRequestData(bean);
        request.setUrl("DownloadFileByTime");

        // A channel number of -1 maps to channel 1; any other value is used unchanged.
        request.setChannel(deviceInfo.getChannelNO()==-1?1:deviceInfo.getChannelNO());

        Message message = Message.obtain(null, 20809 , request);
        IPDirectConnectionController.getInstance().addTask(message);
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592
                        , 20809, 0));
    }
    /**
     * Sends only the operator handle and "GetDownloadPos" with code 20811, leaving the channel
     * unset.
     */
    public void getDownloadProgress(long operator){
        I8HSettingsRequestBean request = new I8HSettingsRequestBean();
        request.setUserHandler(operator);
        request.setUrl("GetDownloadPos");
        Message message = Message.obtain(null, 20811 , request);
        IPDirectConnectionController.getInstance().addTask(message);
    }
    /**
     * Has the same shape as getDownloadProgress, with "StopDownloadFile" and code 20810.
     */
    public void stopDownloadFile(long operator){
        I8HSettingsRequestBean request = new I8HSettingsRequestBean();
        request.setUserHandler(operator);
        request.setUrl("StopDownloadFile");
        Message message = Message.obtain(null, 20810 , request);
        IPDirectConnectionController.getInstance().addTask(message);

    }
}
