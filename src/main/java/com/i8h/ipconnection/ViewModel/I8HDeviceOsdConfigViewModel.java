/*
 * Reads and writes on-screen display settings through one sendRequest. It builds the JSON body,
 * queues it on IPDirectConnectionController and posts a 65592 bus message with the request code to
 * IpConnectionActivity. The getters differ only in code and target: frmSingleLineOSD for 20775 and
 * 20776, and OSDUtil.OSD_URL or OSDUtil.NVR_URL for 20777, with the latter forwarding OSD_URL as
 * Command. Every setter uses 20778 with Type 1.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.util.OSDUtil;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

/**
 * OSD 读写：IPC 为单行点阵 OSD，Wi-Fi 设备为 frmIotOsdCfg，NVR 通道为通道 OSD，NVR 下的 Wi-Fi 设备经 frmTranIPCCmd 转发
 * 20775 IPC 读，20776 NVR 读，20777 Wi-Fi 读，20778 所有写
 */
public class I8HDeviceOsdConfigViewModel extends BaseFragmentViewModel {
    /** IPC/NVR 通道的 OSD 命令 */
    public static final String LATTICE_OSD_URL = "frmSingleLineOSD";

    @Override
    public void clearDataFor0nDestroyView() {

    }

    private int getChannel(I8HDeviceInfo info) {
        // -1 maps to channel 1. The result is used for both the body's Ch and the bean's channel.
        return info.getChannelNO() == -1 ? 1 : info.getChannelNO();
    }

    /**
     * @param command 非空时经 frmTranIPCCmd 转发给通道
     */
    private void sendRequest(I8HDeviceInfo info, int what, String url, String command, int type, JsonObject data) {
        // Unlike the image and settings builders, Ch is always present here and the url comes from
        // the caller instead of being chosen from channelNO.
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", getChannel(info));
        if (command != null) {
            body.addProperty("Command", command);
        }
        // With no data the body carries an empty string as Data, which is how all four reads are
        // sent.
        if (data == null) {
            body.addProperty("Data", "");
        } else {
            body.add("Data", data);
        }
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(info.getOperator());
        requestBean.setUrl(url);
        requestBean.setChannel(getChannel(info));
        requestBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    public void getOSDInfo(I8HDeviceInfo info) {
        sendRequest(info, 20775, LATTICE_OSD_URL, null, 0, null);
    }

    public void getNvrOSDInfo(I8HDeviceInfo info) {
        sendRequest(info, 20776, LATTICE_OSD_URL, null, 0, null);
    }

    public void getWifiOSDInfo(I8HDeviceInfo info) {
        sendRequest(info, 20777, OSDUtil.OSD_URL, null, 0, null);
    }

    public void getNvrWifiOSDInfo(I8HDeviceInfo info) {
        sendRequest(info, 20777, OSDUtil.NVR_URL, OSDUtil.OSD_URL, 0, null);
    }

    /**
     * IPC 点阵 OSD，data 为 LatticeOsdBean 的 json
     */
    public void setOSDInfo(I8HDeviceInfo info, String data) {
        JsonObject osd = new JsonObject();
        // JsonParser.parseString throws JsonSyntaxException on malformed JSON. The parsed element
        // is wrapped under OSDLattice.
        osd.add("OSDLattice", JsonParser.parseString(data));
        sendRequest(info, 20778, LATTICE_OSD_URL, null, 1, osd);
    }

    /**
     * NVR 通道 OSD，data 为 I8HNvrOSDBean 的 json
     */
    public void setOSDNvrInfo(I8HDeviceInfo info, String data) {
        JsonObject osd = new JsonObject();
        // This uses the same target and code as setOSDInfo. Only the wrapping key differs: OSD
        // instead of OSDLattice.
        osd.add("OSD", JsonParser.parseString(data));
        sendRequest(info, 20778, LATTICE_OSD_URL, null, 1, osd);
    }

    /**
     * Wi-Fi 设备 OSD，data 为 OsdConfigBean.DataDTO 的 json
     */
    public void setOSDConfig(I8HDeviceInfo info, String data) {
        // The parsed data is sent as Data itself, without a wrapper. getAsJsonObject throws
        // IllegalStateException if the text is not a JSON object, for example an array.
        sendRequest(info, 20778, OSDUtil.OSD_URL, null, 1, JsonParser.parseString(data).getAsJsonObject());
    }

    public void setNvrOSDConfig(I8HDeviceInfo info, String data) {
        // This combines the NVR_URL target with OSD_URL as the forwarded Command, matching
        // getNvrWifiOSDInfo, and sends unwrapped Data.
        sendRequest(info, 20778, OSDUtil.NVR_URL, OSDUtil.OSD_URL, 1, JsonParser.parseString(data).getAsJsonObject());
    }
}
