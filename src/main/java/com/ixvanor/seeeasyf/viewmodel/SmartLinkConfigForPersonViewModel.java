/*
 * Reads, writes and auditions person-detection alarm linkage settings on a device. Each request
 * goes through service, which calls DeviceListController.aliyunService and posts 65592 only when
 * the send is accepted. CallBack posts the matching 65593 for every reply, then forwards a result
 * or shows a toast. Before serializing, setLinkInfo converts the bean's editing-side fields into
 * the text forms the device expects, so the bean passed in is changed in place.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.LightCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.LinkBasePersonConfigBean;
import com.ixvanor.seeeasyf.bean.LinkageCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 人形侦测报警联动（SmartLinkConfigForPersonFragment）：AlarmLinkConfig 服务，AlarmType 9（人形），
 * Method 1 读（20745，回复为 联动/灯光/声音 三种 bean 之一），Method 2 写（20746），
 * 声音联动试听 AudioAudition（20747）。页面 type 0 通用、1 声音、2 灯光，对应设备 LinkType 3、1、2。
 * 回复发到 "SmartLinkConfigFragment"；请求时向 DeviceSettingFragment 发 65592，回复时发 65593。
 */
public class SmartLinkConfigForPersonViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * This is the bus tag for results. Its value names the receiving page, not this class.
     */
    private static final String TAG = "SmartLinkConfigFragment";
    //人形侦测
    private static final int ALARM_TYPE_PERSON = 9;

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * 页面类型转设备 LinkType：0 通用联动 -> 3，1 声音 -> 1，2 灯光 -> 2
     */
    private int linkTypeOf(int type) {
        // Any type other than 0 passes through unchanged, so 1 stays 1 and 2 stays 2. Values
        // outside 0 to 2 are sent as given.
        return type == 0 ? 3 : type;
    }

    /**
     * Returns whether aliyunService accepted the request. No caller in this class uses the result.
     */
    private boolean service(int what, String iotId, String identifier, JSONObject args) {
        if (DeviceListController.getInstance().aliyunService(what, iotId, identifier, args, this)) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, what, 0));
            return true;
        }
        return false;
    }

    /**
     * 读联动配置，回复 20745
     */
    public void getLinkInfo(String deviceId, int type) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            args.put("AlarmType", ALARM_TYPE_PERSON);
            args.put("LinkType", linkTypeOf(type));
            service(20745, deviceId, "AlarmLinkConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写联动配置，回复 20746。布防时间段与报警输出先写回设备格式的文本
     */
    public void setLinkInfo(String deviceId, int type, LinkBasePersonConfigBean bean) {
        // A null bean only produces a toast: nothing is sent and no 65592 is posted.
        if (bean == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        Gson gson = new Gson();
        if (bean.getRecordSchedMap() != null) {
            // Setting recordSched from the map modifies the caller's bean, so the text form stays
            // on it after the call.
            bean.setRecordSched(recordSchedToString(bean.getRecordSchedMap()));
        }
        String key;
        // The bean's subclass picks the key the config is nested under. Any bean that is neither
        // the audio nor the light type is cast to the linkage type, so it must be one of these
        // three; any other subclass fails with ClassCastException.
        if (bean instanceof AudioCfgLinkConfigPersonBean) {
            key = "AudioCfg";
        } else if (bean instanceof LightCfgLinkConfigPersonBean) {
            key = "LightCfg";
        } else {
            key = "LinkageCfg";
            LinkageCfgLinkConfigPersonBean linkageBean = (LinkageCfgLinkConfigPersonBean) bean;
            if (linkageBean.alarmOutList != null) {
                // alarmOutList is written as a JSON string into the bean's text field, and the
                // list itself is then stripped from the payload below.
                linkageBean.setAlarmOutList(gson.toJson(linkageBean.alarmOutList));
            }
        }
        try {
            // Round-tripping through Gson yields a JSONObject, so the config nests under key as an
            // object rather than as a string.
            JSONObject cfg = new JSONObject(gson.toJson(bean));
            //解析用的列表不发给设备
            cfg.remove("alarmOutList");
            cfg.remove("audioList");
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("AlarmType", ALARM_TYPE_PERSON);
            args.put("LinkType", linkTypeOf(type));
            args.put(key, cfg);
            service(20746, deviceId, "AlarmLinkConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 声音联动试听，json 带 AlarmType 与 AudioNo，回复 20747
     */
    public void setAudition(String deviceId, JSONObject json) {
        service(20747, deviceId, "AudioAudition", json);
    }

    /**
     * 布防时间段转设备文本：第 i 天一个数组，每段 [开始时, 开始分, 结束时, 结束分]
     */
    public static String recordSchedToString(Map<Integer, List<RecordPlanTime>> map) {
        JSONArray days = new JSONArray();
        // Days are looked up by the keys 0 through size()-1, so the map must be keyed by
        // consecutive indexes starting at 0. A key with a null list still adds an empty day array.
        // For example, {0: [8:00 to 12:30]} gives [[[8,0,12,30]]].
        for (int i = 0; i < map.size(); i++) {
            JSONArray daySched = new JSONArray();
            List<RecordPlanTime> records = map.get(i);
            if (records != null) {
                for (RecordPlanTime rec : records) {
                    JSONArray record = new JSONArray();
                    record.put(rec.getStartHour());
                    record.put(rec.getStartMinute());
                    record.put(rec.getEndHour());
                    record.put(rec.getEndMinute());
                    daySched.put(record);
                }
            }
            days.put(daySched);
        }
        return days.toString();
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // A 6205 reply carries the real request code in arg2, so both the switch and the 65593 use
        // that code.
        int what = msg.what == 6205 ? msg.arg2 : msg.what;
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, what, 0));
        // A 6205 reply counts as a failure whatever its arg1.
        boolean success = msg.arg1 == 0 && msg.what != 6205;
        switch (what) {
            case 20745:
                // 页面按 obj 的类型刷新，不看 arg1，只转发解析出的 bean
                if (success && bundle.getParcelable("success_msg") != null) {
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20745, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    showError(bundle, R.string.failed_get_information_try_again);
                }
                break;
            case 20746:
                if (success) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    showError(bundle, R.string.set_failed);
                }
                break;
            case 20747:
                if (success) {
                    // A successful audition carries no data; the message with arg1 0 is the only
                    // signal.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20747, 0, 0));
                } else {
                    showError(bundle, R.string.set_failed);
                }
                break;
        }
    }

    private void showError(Bundle bundle, int defaultRes) {
        // Any stored error other than an AliyunIoTResponse, including no error at all, falls back
        // to the given string resource.
        Object error = bundle.get("error_msg");
        if (error instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
        } else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(defaultRes));
        }
    }
}
