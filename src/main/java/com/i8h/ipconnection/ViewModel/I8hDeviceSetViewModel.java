/*
 * Builds settings commands for a directly connected device and queues each one on
 * IPDirectConnectionController under its own what code. creatRequest handles forwarding to NVR
 * channels and serves the device-type read, channel reboot and restore. Disk info, reboot and
 * factory reset build their bodies inline against channel 1. After queuing, addTask posts a 65592
 * message to IpConnectionActivity unless showLoad is false, which only the device-type read
 * passes.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

/**
 * 直连设备设置页的请求：设备类型 20774，磁盘 20812，重启 20517，通道重启 20794，简单/完全恢复 20792/20793，恢复出厂 20614
 */
public class I8hDeviceSetViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * NVR 通道（channelNO 不为 -1）经 frmTranIPCCmd 转给通道上的设备
     */
    private I8HSettingsRequestBean creatRequest(I8HDeviceInfo info, String command, int type, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(info.getOperator());
        if (info.getChannelNO() != -1) {
            requestBean.setUrl("frmTranIPCCmd");
            requestBean.setChannel(info.getChannelNO());
            body.addProperty("Command", command);
            body.addProperty("Ch", info.getChannelNO());
        } else {
            // Without a channel, the command name itself is the url and channel 1 is used, so
            // frmDevicePara goes straight to the device.
            requestBean.setUrl(command);
            requestBean.setChannel(1);
            body.addProperty("Ch", 1);
        }
        // Every caller in this class passes an object, so Data is at least {}. The empty-string
        // branch is not reached from here.
        if (data == null) {
            body.addProperty("Data", "");
        } else {
            body.add("Data", data);
        }
        requestBean.setContext(new Gson().toJson(body));
        return requestBean;
    }

    private void addTask(int what, Object requestBean, boolean showLoad) {
        // The task is queued before the bus notification is posted.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, requestBean));
        if (showLoad) {
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
        }
    }

    /**
     * 读取设备类型字符串，判断是否为 Wi-Fi/4G 设备
     */
    public void intiDeviceType(I8HDeviceInfo info) {
        // Device type is read with an empty object as Data and without the 65592 bus message.
        addTask(20774, creatRequest(info, "frmDevicePara", 0, new JsonObject()), false);
    }

    /**
     * 读取磁盘信息，结果决定进入录像设置还是 Wi-Fi 设备的录像管理
     */
    public void getDiskInfo(I8HDeviceInfo info, boolean isXhr) {
        // Built inline: always url frmGetHDInfo on channel 1, with no forwarding even when
        // channelNO is set.
        JsonObject body = new JsonObject();
        body.addProperty("Type", 0);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", 1);
        body.addProperty("Data", "");
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(info.getOperator());
        requestBean.setUrl("frmGetHDInfo");
        requestBean.setChannel(1);
        requestBean.setContext(new Gson().toJson(body));
        addTask(20812, requestBean, true);
    }

    public void deviceReboot(long operator) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", 1);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", 1);
        body.add("Data", new JsonObject());
        // Reboot goes out as an I8HReplayRequsetBean that holds only the operator handle and a
        // Type 1 body with an empty object as Data.
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(operator);
        requsetBean.setContext(new Gson().toJson(body));
        addTask(20517, requsetBean, true);
    }

    /**
     * 重启 NVR 通道上的设备
     */
    public void resetChannel(I8HDeviceInfo info) {
        addTask(20794, creatRequest(info, "frmDeviceReboot", 1, new JsonObject()), true);
    }

    /**
     * @param restoreMode "Simple" 简单恢复，"All" 完全恢复
     */
    public void restoreDevice(I8HDeviceInfo info, String restoreMode) {
        JsonObject data = new JsonObject();
        data.addProperty("RestoreType", restoreMode);
        // Only the exact string Simple selects 20792. Any other value, including All or null,
        // selects 20793, and RestoreType carries the string as given.
        addTask("Simple".equals(restoreMode) ? 20792 : 20793, creatRequest(info, "frmDeviceRestore", 1, data), true);
    }

    /**
     * 恢复出厂设置：单通道设备恢复参数，多通道设备恢复全部配置并重启
     */
    public void deviceRestoreDefault(long operator, int chanNum) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", 1);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", 1);
        body.add("Data", new JsonObject());
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(operator);
        // chanNum travels in the bean through setTime. The body itself always targets channel 1.
        requsetBean.setTime(chanNum);
        requsetBean.setContext(new Gson().toJson(body));
        addTask(20614, requsetBean, true);
    }
}
