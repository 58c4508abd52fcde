/*
 * Builds time-setting requests for a directly connected device and queues them as tasks. Each
 * public method wraps a Data payload in a JSON envelope with Type, Dev and Ch fields. It
 * serializes that envelope with Gson into an I8HSettingsRequestBean, along with the device's
 * operator handle, a URL and channel 1. The bean goes to the IPDirectConnectionController
 * singleton under a message code, and the same code is then posted to the "IpConnectionActivity"
 * bus as arg1 of a 65592 message. The read sends Type 0 with an empty Data string, and the two
 * writes send Type 1 with an object as Data.
 */
package com.i8h.ipconnection.persenter;

import android.os.Message;

import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.presenter.BaseFragmentPersenter;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import java.util.Map;

public class I8HDeviceTimeSetPresenter extends BaseFragmentPersenter {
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
     * 获取时间设置
     *
     * @param deviceInfo
     */
    public void getTimeSet(I8HDeviceInfo deviceInfo) {
        int msgWhat;
        JsonObject jsonObject = new JsonObject();
        // Type 0 with an empty Data string makes this a read; the write methods below send Type 1
        // with an object in Data.
        jsonObject.addProperty("Type", 0);
        jsonObject.addProperty("Dev", 1);
        jsonObject.addProperty("Ch", 1);
        jsonObject.addProperty("Data", "");
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(deviceInfo.getOperator());
        i8HSettingsRequestBean.setUrl("frmNetNtpPara");
        i8HSettingsRequestBean.setChannel(1);
        i8HSettingsRequestBean.setContext(new Gson().toJson(jsonObject));
        // Only the message code depends on device type here; the URL is the same for both kinds.
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            msgWhat = 20787;
        } else {
            msgWhat = 20788;
        }
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, msgWhat, i8HSettingsRequestBean));
        // Posted after the task is queued; arg1 carries the queued code so the activity can tell
        // which request is outstanding.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592,msgWhat,0));
    }

    /**
     * Writes NTP and time-zone settings; the zone value from timeSetBean is read differently per
     * device type, and both beans ride along on the request bean rather than only inside the JSON.
     */
    public void setTimeBean(I8HDeviceInfo deviceInfo, TimeSetBean timeSetBean, DaylightSavingTimeBean daylightSavingTimeBean) {
        int msgWhat;
        JsonObject jsonObject = new JsonObject();
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            jsonObject.addProperty("EnableNTP", timeSetBean.getEnableNTP());
            jsonObject.addProperty("NTPServer", timeSetBean.getNTPServer());
            jsonObject.addProperty("TimeInterval", timeSetBean.getTimeInterval());
            // Integer division and remainder split a minute count, e.g. 330 gives hour 5 and
            // minute 30; Java truncates toward zero, so -330 gives -5 and -30 and both parts keep
            // the sign.
            jsonObject.addProperty("TimeOffsetHour", timeSetBean.getTimeZone() / 60);
            jsonObject.addProperty("TimeOffsetMinute", timeSetBean.getTimeZone() % 60);
        } else {
            jsonObject.addProperty("EnableNTP", timeSetBean.getEnableNTP());
            jsonObject.addProperty("NTPServer", timeSetBean.getNTPServer());
            jsonObject.addProperty("TimeInterval", timeSetBean.getTimeInterval());
            // Non-IPC devices get the zone value unsplit as TimeZoneType.
            jsonObject.addProperty("TimeZoneType", timeSetBean.getTimeZone());
        }
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("Type", 1);
        jsonObject1.addProperty("Dev", 1);
        jsonObject1.addProperty("Ch", 1);
        jsonObject1.add("Data", jsonObject);
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(deviceInfo.getOperator());
        // Unlike getTimeSet, both the URL and the message code differ by device type.
        String url = deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? "frmDstPara" : "frmDDSTPara";
        i8HSettingsRequestBean.setUrl(url);
        // The daylight-saving bean is not serialized into the context; it travels only as request
        // data, and timeSetBean as result data.
        i8HSettingsRequestBean.setRequestData(daylightSavingTimeBean);
        i8HSettingsRequestBean.setResultData(timeSetBean);
        i8HSettingsRequestBean.setChannel(1);
        i8HSettingsRequestBean.setContext(new Gson().toJson(jsonObject1));
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            msgWhat = 20789;
        } else {
            msgWhat = 20790;
        }
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, msgWhat, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592,msgWhat,0));
    }

    /**
     * Writes zone into the caller's timeSetBean before building the payload, so the caller's bean
     * is changed and then attached as result data.
     */
    public void setSyncTime(I8HDeviceInfo deviceInfo, TimeSetBean timeSetBean, int zone) {
        int msgWhat ;
        JsonObject jsonObject = new JsonObject();
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            // IPC: zone is stored as given and then split into hours and minutes as in
            // setTimeBean.
            timeSetBean.setTimeZone(zone);
            jsonObject.addProperty("EnableNTP", timeSetBean.getEnableNTP());
            jsonObject.addProperty("NTPServer", timeSetBean.getNTPServer());
            jsonObject.addProperty("TimeInterval", timeSetBean.getTimeInterval());
            jsonObject.addProperty("TimeOffsetHour", timeSetBean.getTimeZone() / 60);
            jsonObject.addProperty("TimeOffsetMinute", timeSetBean.getTimeZone() % 60);
        } else {
            // Non-IPC: reverse lookup that stores the first key whose value equals zone; with no
            // match the bean keeps its earlier zone, and with several matches the map's iteration
            // order decides.
            Map<Integer, Integer> timeZoneMap = TimeZoneUtil.getTimeZoneMap();
            for (Map.Entry<Integer, Integer> timeZone : timeZoneMap.entrySet()) {
                // getValue() is an Integer compared with an int, so it is unboxed and compared
                // numerically, not by reference.
                if (timeZone.getValue() == zone) {
                    timeSetBean.setTimeZone(timeZone.getKey());
                    break;
                }
            }
            jsonObject.addProperty("EnableNTP", timeSetBean.getEnableNTP());
            jsonObject.addProperty("NTPServer", timeSetBean.getNTPServer());
            jsonObject.addProperty("TimeInterval", timeSetBean.getTimeInterval());
            jsonObject.addProperty("TimeZoneType", timeSetBean.getTimeZone());
        }
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("Type", 1);
        jsonObject1.addProperty("Dev", 1);
        jsonObject1.addProperty("Ch", 1);
        jsonObject1.add("Data", jsonObject);
        I8HSettingsRequestBean i8HSettingsRequestBean = new I8HSettingsRequestBean();
        i8HSettingsRequestBean.setUserHandler(deviceInfo.getOperator());
        i8HSettingsRequestBean.setUrl("frmDeviceTimeCtrl");
        i8HSettingsRequestBean.setResultData(timeSetBean);
        i8HSettingsRequestBean.setChannel(1);
        i8HSettingsRequestBean.setContext(new Gson().toJson(jsonObject1));
        // One URL and one code for both device types, unlike the two methods above.
        msgWhat = 20791;
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, msgWhat, i8HSettingsRequestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592,msgWhat,0));
    }
}
