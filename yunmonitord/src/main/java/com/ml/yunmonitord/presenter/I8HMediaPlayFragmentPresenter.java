/*
 * Turns preview-page actions for a directly connected device into tasks on
 * IPDirectConnectionController, using three request shapes. PTZ moves and presets go as an
 * I8HPtzControlBean under what 36. Cruise and image-colour commands go as an I8HTransRequestBean
 * that names a device command. OSD, light, mirror and arming requests go as an
 * I8HReplayRequsetBean under the caller's tag. envelope builds the shared Type, Dev, Ch and Data
 * JSON for the last two shapes, and only the replayTask path posts 65592 to the view.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.google.gson.Gson;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.I8HPtzControlBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.I8HTransRequestBean;
import com.ml.yunmonitord.model.I8HVideoeffectBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.MirrorFlipbean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直连预览的云台控制：方向、停止和预置点都走 PTZControl，
 * 预置点命令 115 设置、116 调用，预置点号放在 speed；
 * 巡航：65689 取巡航线、65690 删除、65692 加巡航点、65693 开关巡航（命令 frmIotCruiseControl，Data.Opt 1 加点 / 2 删除 / 3 开关）；
 * 图像色彩 20484 读 20485 写；OSD 20598/20599、补光灯 20600/20601、镜像翻转 20608/20609、布防 20610~20613
 */
public class I8HMediaPlayFragmentPresenter extends BaseFragmentPersenter {
    public static final int PTZ_SET_PRESET = 115;
    public static final int PTZ_CALL_PRESET = 116;
    public static final String CRUISE_URL = "frmIotCruiseControl";
    public static final String OSD_URL = "frmSingleLineOSD";

    /**
     * Every PTZ action shares what 36, and the command, stop flag and speed inside the bean tell
     * them apart.
     */
    private void ptzControl(long operator, int channel, int command, int stop, int speed) {
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 36,
                new I8HPtzControlBean(operator, channel, command, stop, speed)));
    }

    /** 按下方向键开始转动 */
    public void onRemoteListener(long operator, int channel, int direction, int speed, int action) {
        // Stop flag 0 starts the move, and onRemoteListenerStop sends the same direction with stop
        // flag 1.
        ptzControl(operator, channel, direction, 0, speed);
    }

    /** 松开方向键停止转动 */
    public void onRemoteListenerStop(long operator, int channel, int direction, int speed, int command) {
        ptzControl(operator, channel, direction, 1, speed);
    }

    public void callPreset(long operator, int preset, int channel) {
        // preset comes before channel in the arguments but lands in the bean's speed slot.
        ptzControl(operator, channel, PTZ_CALL_PRESET, 0, preset);
    }

    public void addPreset(long operator, int preset, int channel) {
        ptzControl(operator, channel, PTZ_SET_PRESET, 0, preset);
    }

    /**
     * 设备命令信封：Type 0 读 / 1 写，Dev 1，通道，Data
     */
    private JSONObject envelope(int type, int channel, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            json.put("Type", type);
            json.put("Dev", 1);
            json.put("Ch", channel);
            // Null data becomes an empty object, so every envelope carries Data.
            json.put("Data", data == null ? new JSONObject() : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void transTask(int what, long operator, String url, JSONObject context) {
        I8HTransRequestBean bean = new I8HTransRequestBean();
        bean.setUserHandler(operator);
        bean.setUrl(url);
        // The whole envelope goes as a string, and url names the device command, such as
        // CRUISE_URL or frmVideoParaEx. Nothing is posted to the view on this path.
        bean.setContext(context.toString());
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    private void replayTask(int what, long operator, int channel, int time, String context) {
        replayTask(what, operator, channel, time, context, true);
    }

    /** loading 为 true 时先让界面弹加载框，回复里以 what 关掉 */
    private void replayTask(int what, long operator, int channel, int time, String context, boolean loading) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(operator);
        bean.setChannel(channel);
        // time is whatever the caller chose: the channel count for most calls, and 0 for the OSD
        // write and the arming calls.
        bean.setTime(time);
        bean.setContext(context);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
        if (loading) {
            MessageToView(Message.obtain(null, 65592, what, 0));
        }
    }

    /**
     * Every cruise Data starts from CruiseNo, and callers add Opt and other fields.
     */
    private JSONObject cruiseData(int cruise) {
        JSONObject data = new JSONObject();
        try {
            data.put("CruiseNo", cruise);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /** 把预置点加入巡航线 cruiseInt，带上预置点截图 */
    public void addCruise(long operator, int cruiseInt, int presetNo, String captureUrl, int channel) {
        JSONObject data = cruiseData(cruiseInt);
        try {
            data.put("Opt", 1);
            data.put("PresetNo", presetNo);
            data.put("CaptureURL", captureUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Type 1 marks a write, and the reply comes back tagged 65692.
        transTask(65692, operator, CRUISE_URL, envelope(1, channel, data));
    }

    /** 删除巡航线 */
    public void deletCruise(long operator, int cruise, int channel) {
        JSONObject data = cruiseData(cruise);
        try {
            data.put("Opt", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        transTask(65690, operator, CRUISE_URL, envelope(1, channel, data));
    }

    /** 读取巡航线的预置点 */
    public void getCruise(long operator, int cruise, int channel) {
        // A read sends only CruiseNo, with no Opt field.
        transTask(65689, operator, CRUISE_URL, envelope(0, channel, cruiseData(cruise)));
    }

    /** 开启(1)/关闭(0)巡航，IPC 的巡航线为 -1 */
    public void useCruise(long operator, int switchFlag, int channel, int cruise) {
        JSONObject data = cruiseData(cruise);
        try {
            data.put("Opt", 3);
            // switchFlag goes into Enable unchanged.
            data.put("Enable", switchFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        transTask(65693, operator, CRUISE_URL, envelope(1, channel, data));
    }

    /** 写图像色彩（frmVideoParaEx 的 VideoEffect） */
    public void changeColour(long operator, int channel, int brightness, int contrast, int saturation, int hue) {
        JSONObject data = new JSONObject();
        try {
            // The bean is serialised by Gson and reparsed into a JSONObject so VideoEffect nests
            // as an object rather than a quoted string.
            data.put("VideoEffect", new JSONObject(new Gson().toJson(new I8HVideoeffectBean(brightness, contrast, saturation, hue))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        transTask(20485, operator, "frmVideoParaEx", envelope(1, channel, data));
    }

    public void getColorInfo(long operator, int channel) {
        transTask(20484, operator, "frmVideoParaEx", envelope(0, channel, null));
    }

    public void getOSDInfo(long operator, int channel, int chanNum, int tag) {
        // The channel goes both into the bean and into Ch, and chanNum becomes time.
        replayTask(tag, operator, channel, chanNum, envelope(0, channel, null).toString());
    }

    /** params 为要改的 OSD 字段 */
    public void setOSDInfo(long operator, int channel, int tag, JSONObject params) {
        JSONObject data = new JSONObject();
        try {
            data.put("OSD", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike getOSDInfo, time is 0 here.
        replayTask(tag, operator, channel, 0, envelope(1, channel, data).toString());
    }

    public void getLightConfig(long operator, int channel, int chanNum, int tag) {
        replayTask(tag, operator, channel, chanNum, envelope(0, channel, null).toString());
    }

    public void setLightConfig(long operator, int channel, int chanNum, int tag, LightConfigResultBean config) {
        JSONObject data = null;
        try {
            // If the reparse throws, for example on a null config whose JSON is "null", data stays
            // null and envelope sends an empty Data, so the write still goes out without fields.
            data = new JSONObject(new Gson().toJson(config));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        replayTask(tag, operator, channel, chanNum, envelope(1, channel, data).toString());
    }

    public void getMirrorFlip(long operator, int channel, int chanNum, int tag) {
        replayTask(tag, operator, channel, chanNum, envelope(0, channel, null).toString());
    }

    public void setMirrorFlip(long operator, int channel, int chanNum, int tag, MirrorFlipbean mirrorFlipbean) {
        JSONObject data = null;
        try {
            // Same fallback as setLightConfig: a failed reparse still queues a write with empty
            // Data.
            data = new JSONObject(new Gson().toJson(mirrorFlipbean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        replayTask(tag, operator, channel, chanNum, envelope(1, channel, data).toString());
    }

    /** tag 20610 查是否支持布防，20611 查布防状态 */
    public void getAlarmSupport(long operator, int channel, int tag) {
        // Context is null and no loading message is posted, so the tag alone tells which query is
        // meant.
        replayTask(tag, operator, channel, 0, null, false);
    }

    /** 布防(1)/撤防，结果按 tag 20612/20613 回来 */
    public void setAlarmOnOff(long operator, int channel, int tag, int arming) {
        // arming becomes the envelope's Type, the slot that other calls use for read or write.
        replayTask(tag, operator, channel, 0, envelope(arming, channel, null).toString());
    }

    /**
     * Lifecycle hooks are empty, and nothing is held between calls.
     */
    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
