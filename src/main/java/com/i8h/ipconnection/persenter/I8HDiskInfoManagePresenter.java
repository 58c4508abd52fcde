/*
 * Builds hard-disk query and format requests for a directly connected device. Each request bean
 * carries the operator handle, the URL "frmGetHDInfo" or "frmHDFormat", channel 1 and a
 * Gson-serialized JSON context. The bean is queued on the IPDirectConnectionController singleton
 * under a message code, and that code is then announced on the "IpConnectionActivity" bus as arg1
 * of a 65592 message. The disk query sends Type 0 with an empty Data string. The two format
 * methods send Type 1 with a typed bean that names a single disk.
 */
package com.i8h.ipconnection.persenter;

import android.os.Message;

import com.ixvanor.seeeasyf.bean.DiskFormat4NVRBean;
import com.ixvanor.seeeasyf.bean.DiskFormatBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.presenter.BaseFragmentPersenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import java.util.ArrayList;
import java.util.List;

public class I8HDiskInfoManagePresenter extends BaseFragmentPersenter {


    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * 获取硬盘信息
     *
     * @param deviceInfo
     */
    public void getDiskInfo(I8HDeviceInfo deviceInfo) {
        int msgWhat;
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        JsonObject jsonObject = new JsonObject();
        i8HSettingsRequestBean.setUserHandler(deviceInfo.getOperator());
        i8HSettingsRequestBean.setUrl("frmGetHDInfo");
        i8HSettingsRequestBean.setChannel(1);
        jsonObject.addProperty("Type", 0);
        jsonObject.addProperty("Dev", 1);
        jsonObject.addProperty("Ch", 1);
        jsonObject.addProperty("Data", "");
        i8HSettingsRequestBean.setContext(new Gson().toJson(jsonObject));
        // Only the message code depends on device type; the URL is shared.
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            msgWhat = 20779;
        } else {
            msgWhat = 20780;
        }
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, msgWhat, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592,msgWhat,0));
    }

    /**
     * 获取硬盘格式化进度
     *
     * @param serialNo
     * @param username
     * @param password
     * @param currentChannel
     */
    public void getDiskProgress(String serialNo, String username, String password, int currentChannel) {

    }

    /**
     * 获取硬盘格式化进度
     *
     * @param serialNo
     * @param username
     * @param password
     * @param currentChannel
     */
    public void getDiskNVRProgress(String serialNo, String username, String password, int currentChannel) {


    }

    /**
     * 格式化硬盘
     *  @param deviceInfo
     * @param disk
     */
    public void setDiskFormat(I8HDeviceInfo deviceInfo, int disk) {
        // Format request whose Data holds a plain list of disk ids, here just the one given disk;
        // the code 20781 is fixed with no device-type check, so the caller picks this method or
        // setDiskNVRFormat.
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(deviceInfo.getOperator());
        i8HSettingsRequestBean.setUrl("frmHDFormat");
        i8HSettingsRequestBean.setChannel(1);
        DiskFormatBean diskFormatBean = new DiskFormatBean();
        DiskFormatBean.DataBean dataBean = new DiskFormatBean.DataBean();
       List<Integer> formatList = new ArrayList<>();
        // Exactly one disk per call; formatting several disks means several calls and several
        // queued tasks.
        formatList.add(disk);
        dataBean.setFormatList(formatList);

        diskFormatBean.setType(1);
        diskFormatBean.setDev(1);
        diskFormatBean.setCh(1);
        diskFormatBean.setData(dataBean);
        i8HSettingsRequestBean.setContext(new Gson().toJson(diskFormatBean));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20781, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592,20781,0));
    }

    /**
     * 格式化硬盘 NVR
     *  @param deviceInfo
     * @param disk
     * @param diskType
     */
    public void setDiskNVRFormat(I8HDeviceInfo deviceInfo, int disk, int diskType) {
        // NVR variant: same URL, but each list entry is an object holding disk id and disk type,
        // and the envelope has no Dev field, unlike setDiskFormat.
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(deviceInfo.getOperator());
        i8HSettingsRequestBean.setUrl("frmHDFormat");
        i8HSettingsRequestBean.setChannel(1);
        DiskFormat4NVRBean diskFormatBean = new DiskFormat4NVRBean();
        DiskFormat4NVRBean.DataBean dataBean = new DiskFormat4NVRBean.DataBean();
        List<DiskFormat4NVRBean.DataBean.FormatListBean> formatList = new ArrayList<>();
        DiskFormat4NVRBean.DataBean.FormatListBean formatListBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
        formatListBean.setDiskId(disk);
        formatListBean.setDiskType(diskType);
        formatList.add(formatListBean);
        // FormatNum is set to 1, matching the one entry added to the list above.
        dataBean.setFormatNum(1);
        dataBean.setFormatList(formatList);
        diskFormatBean.setType(1);
        diskFormatBean.setCh(1);
        diskFormatBean.setData(dataBean);
        i8HSettingsRequestBean.setContext(new Gson().toJson(diskFormatBean));
        // Fixed code 20782, distinct from setDiskFormat, so both requests are queued and announced
        // separately.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20782, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592,20782,0));
    }

    /**
     * 设备重启
     *
     * @param serialNo
     * @param username
     * @param password
     * @param channel
     */
    public void deviceReboot(String serialNo, String username, String password, int channel) {
    }
}
