/*
 * Drives the app's device settings screens for a bound camera under Robolectric and checks what
 * the cloud state received or now returns. The @Before method brings a camera online and installs
 * a service handler that answers as the device: it serves and stores the alarm configuration,
 * takes custom audio and runs a firmware upgrade with polled progress. It also defines the
 * product's alarm events, reports device properties, then signs in and binds the camera. Each test
 * opens a page through the settings screen, changes a value, and waits either on the fields the
 * handler fills (alarm, upgradeTo, calls) or on a direct cloud query made with cloudSays. Several
 * tests reopen the page to show the value is read back. The handler and the tests share these
 * fields, so a test can move the upgrade forward by changing progress.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DevicePushSetAdapter;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.DevicePushSetItemBean;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AlarmConfigFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetVideoSetNewFragment;
import com.ml.yunmonitord.ui.fragment.AlarmConfigTimeFragment;
import com.ml.yunmonitord.ui.fragment.MinionsRegionSetFragment;
import com.ml.yunmonitord.adapter.AlarmMessageNewAdapter;
import com.ml.yunmonitord.adapter.TextAdapter2;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AlarmFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AlarmTypeChooseFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.FirmwareUpgradeInfoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.FirmwareUpgradeSuccessFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PushConfigFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PushConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PushSwitchFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PushTimeFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备设置（二）：设置页的推送设置（报警开关、推送间隔、各报警事件的推送），云端替身保存，重开页面读回。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetting3JobsTest extends YunHomeJobs {
    /**
     * Product key of the WiFi camera brought online in setup; the product's alarm events are
     * defined under this key as well.
     */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * Shared cloud state. The service handlers, events, properties and raised alarms set on it are
     * what the app sees through its cloud requests.
     */
    private final CloudState cloud = CloudState.get();
    private HomeAcitivty home;
    /** 设备的报警配置（frmIotAlarmCfg 的 Data） */
    private JSONObject alarm;
    /** 设备收到的自定义告警音（frmIotSetCustomAudio 的 Data） */
    private JSONObject customAudio;
    /** 设备收到的服务调用；固件升级的目标版本和进度 */
    private final List<String> calls = new ArrayList<>();
    /**
     * Version argument of the last UpgradeFirmware call. It stays null until the app requests an
     * upgrade.
     */
    private String upgradeTo;
    /**
     * Progress the handler reports to GetUpgradeProgress. Below 100 the reply carries Status 4;
     * once a test sets 100, the next poll answers Status 2 with Progress 100.
     */
    private int progress = 40;
    private String iotId;

    /**
     * Order matters here. The handler, events and properties are all in place before signIn and
     * bindByQrAndBack, so every query the app makes after binding is answered from them.
     */
    @Before
    public void deviceBoundAndListShown() throws Exception {
        iotId = deviceOnline(WIFI_PK, "cam-401");
        // 四个布防时段，都未用
        JSONArray always = new JSONArray();
        // Each of the four slots is [0,0,0,0]. The same array object is placed in PushCfg,
        // LightCfg and AudioCfg.
        for (int i = 0; i < 4; i++) {
            always.put(new JSONArray().put(0).put(0).put(0).put(0));
        }
        JSONObject region = new JSONObject().put("Title", "Region").put("State", 1)
                .put("Region", new JSONArray().put(0.0).put(0.0).put(1.0).put(1.0));
        // Starting alarm configuration served on reads. openAlarmConfig waits for Sensitive 50,
        // and the region test expects its single Region rectangle [0,0,1,1] to be replaced by the
        // drawn one.
        alarm = new JSONObject().put("Enable", 1).put("Sensitive", 50)
                .put("AlarmList", new JSONArray().put(new JSONObject().put("Enable", 1).put("AlarmType", 1).put("ExtraData", new JSONArray().put(region))))
                .put("PushCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", always))
                .put("LightCfg", new JSONObject().put("Enable", 0).put("AlarmMode", 1).put("AlarmTime", always))
                .put("AudioCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", always).put("PlayCount", 1));
        // Every call is first logged in calls. The two upgrade identifiers are answered directly.
        // Any other call must carry a TransUrl and a Payload string: Type 1 writes replace alarm
        // or customAudio, other frmIotAlarmCfg requests get the stored configuration back, and any
        // other TransUrl throws.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            calls.add(identifier);
            if ("UpgradeFirmware".equals(identifier)) {
                upgradeTo = args.getString("Version");
                return new JSONObject().put("ResultCode", 0).toString();
            }
            if ("GetUpgradeProgress".equals(identifier)) {
                // Example: with progress 40 the reply is
                // {"ResultCode":0,"Status":4,"Progress":40}. After a test sets 100 it becomes
                // Status 2 and Progress 100.
                return new JSONObject().put("ResultCode", 0).put("Status", progress >= 100 ? 2 : 4).put("Progress", progress).toString();
            }
            JSONObject payload = new JSONObject(args.getString("Payload"));
            // Each transparent reply is a Header with Code 0, later serialized as a string under
            // Payload in the outer result, so the app has to parse two JSON levels.
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            if ("frmIotAlarmCfg".equals(args.getString("TransUrl")) && payload.getInt("Type") == 1) {
                // A write replaces the whole stored configuration with the Data the app sent, so
                // later reads and the tests' waits see exactly what was saved.
                alarm = payload.getJSONObject("Data");
            } else if ("frmIotAlarmCfg".equals(args.getString("TransUrl"))) {
                // Reads answer with a fresh object parsed from the stored text, not the stored
                // object itself.
                reply.put("Data", new JSONObject(alarm.toString()));
            } else if ("frmIotSetCustomAudio".equals(args.getString("TransUrl"))) {
                customAudio = payload.getJSONObject("Data");
            } else {
                throw new Exception("unknown service " + identifier + " " + args);
            }
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });
        // 产品物模型的报警事件
        cloud.defineEvent(WIFI_PK, "MotionAlarm", "Motion detection");
        cloud.defineEvent(WIFI_PK, "OfflineAlarm", "Device offline");
        cloud.defineEvent(WIFI_PK, "FaceAlarm", "Face recognition");
        // Starts at 0, so the single click on the sound alarm row in the switch test is expected
        // to turn it to 1.
        cloud.reportProperty(iotId, "AlarmSwitch", 0);
        // 设备上报的厂商、序列号和当前固件（固件升级查询用）
        cloud.reportProperty(iotId, "Vendor", "ACME");
        cloud.reportProperty(iotId, "SerialNo", "SN-401");
        cloud.reportProperty(iotId, "DevVersion", "V2.1.0");
        cloud.reportProperty(iotId, "BuildDate", "20260101");
        home = signIn("yara@example.com");
        // Binding comes last, once the cloud side is fully prepared; home is the activity every
        // test navigates from.
        bindByQrAndBack(home, WIFI_PK, "cam-401");
    }

    /** 设置页的“推送设置”里的一项 */
    private Fragment openPush(DeviceSetNewFragment settings, DeviceSetNewFragmentHelp.BaesType type) throws InterruptedException {
        // Opens the push-settings menu in the settings page's fl container, then taps the row for
        // the given type inside that menu. The chosen page takes the menu's place in fl, which is
        // why the same lookup is repeated for the return value.
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.push_set));
        PushConfigurationFragment menu = (PushConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow((RecyclerView) menu.getView().findViewById(R.id.rv), type));
        return settings.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /**
     * Renders each push item of the adapter as "name=open", for example "Motion detection=true",
     * so a whole list compares as one string. A null adapter list gives an empty result, which
     * lets waitFor keep polling until the device has answered.
     */
    private static List<String> events(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        List<DevicePushSetItemBean> list = ((DevicePushSetAdapter) rv.getAdapter()).getList();
        if (list != null) {
            for (DevicePushSetItemBean bean : list) {
                rows.add(bean.getPushItemName() + "=" + bean.isPushItemIsOpen());
            }
        }
        return rows;
    }

    /** 云端此刻对该设备的应答（测试只读） */
    private String cloudSays(String path) {
        // The query carries the bound device's iotId and eventType 1. It goes straight to the
        // cloud state rather than through the app, so it reports what was actually stored.
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("iotId", iotId);
        params.put("eventType", 1);
        try {
            return String.valueOf(cloud.handle(new IoTRequestBuilder().setPath(path).setAuthType("iotAuth").setParams(params).build()).getData());
        } catch (Exception e) {
            // Any checked failure becomes an AssertionError carrying the cause, so callers,
            // including the waitFor lambdas, need no exception handling.
            throw new AssertionError(e);
        }
    }

    @Test
    public void motionAlarmPushIsSwitchedOffAndStaysOff() throws Exception {
        DeviceSetNewFragment settings = firstRowSettings(home);
        PushConfigFragment page = (PushConfigFragment) openPush(settings, DeviceSetNewFragmentHelp.BaesType.push_config);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // 设备没有人脸识别能力：只列移动侦测和设备离线
        waitFor(() -> events(rv).size() == 2, 10000);
        assertEquals("[Motion detection=true, Device offline=true]", events(rv).toString());

        // Switching off the first row, Motion detection, only changes the page. tv_right submits
        // it, and the wait checks the cloud's notice list for the MotionAlarm entry with
        // noticeEnabled false.
        click(row(rv, 0).findViewById(R.id.device_push_set_item_layout_switch));
        click(page.getView().findViewById(R.id.tv_right));
        waitFor(() -> cloudSays("/message/center/device/notice/list").contains("\"eventId\":\"MotionAlarm\",\"eventName\":\"Motion detection\",\"noticeEnabled\":false"), 10000);
        // Two back presses return to the settings page, so openPush can run again on the same
        // settings fragment and read the list afresh.
        home.onBackPressed();
        home.onBackPressed();
        idle();

        PushConfigFragment again = (PushConfigFragment) openPush(settings, DeviceSetNewFragmentHelp.BaesType.push_config);
        RecyclerView rv2 = again.getView().findViewById(R.id.rv);
        // The re-read list must show the saved state: motion off, offline still on.
        waitFor(() -> events(rv2).toString().equals("[Motion detection=false, Device offline=true]"), 10000);
    }

    @Test
    public void alarmSwitchAndPushIntervalReachTheDevice() throws Exception {
        DeviceSetNewFragment settings = firstRowSettings(home);
        PushSwitchFragment sw = (PushSwitchFragment) openPush(settings, DeviceSetNewFragmentHelp.BaesType.push_switch);
        // AlarmSwitch was reported as 0 in setup, so one click is expected to store 1 as the
        // device property.
        click(sw.getView().findViewById(R.id.sound_alarm_cl));
        waitFor(() -> cloudSays("/thing/properties/get").contains("\"AlarmSwitch\":{\"value\":1"), 10000);
        home.onBackPressed();
        home.onBackPressed();
        idle();
        PushSwitchFragment sw2 = (PushSwitchFragment) openPush(settings, DeviceSetNewFragmentHelp.BaesType.push_switch);
        // The reopened page binds the value read back from the cloud, which shows the switch was
        // stored and not only drawn.
        waitFor(() -> sw2.getViewDataBinding().getBean().get() == 1, 10000);
        home.onBackPressed();
        home.onBackPressed();
        idle();

        PushTimeFragment time = (PushTimeFragment) openPush(settings, DeviceSetNewFragmentHelp.BaesType.push_time);
        SeekBar bar = time.getView().findViewById(R.id.seekbar_mic);
        // The interval is checked twice: as eventInterval 300 in the cloud's bizevent config, and
        // after reopening as seek bar progress 300. The stored interval and the bar's progress are
        // therefore the same number.
        slideTo(bar, true);
        waitFor(() -> cloudSays("/vision/customer/bizevent/config/get").contains("\"eventInterval\":300"), 10000);
        home.onBackPressed();
        home.onBackPressed();
        idle();
        PushTimeFragment time2 = (PushTimeFragment) openPush(settings, DeviceSetNewFragmentHelp.BaesType.push_time);
        SeekBar bar2 = time2.getView().findViewById(R.id.seekbar_mic);
        waitFor(() -> bar2.getProgress() == 300, 10000);
    }

    /** 设置页的“智能告警”（报警配置页），读完设备的配置 */
    private AlarmConfigFragment openAlarmConfig() throws InterruptedException {
        DeviceSetNewFragment settings = firstRowSettings(home);
        // intelligent_set pushes AlarmConfigFragment as the activity's top page rather than into
        // the settings container.
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.intelligent_set));
        AlarmConfigFragment page = (AlarmConfigFragment) top(home);
        SeekBar sensitivity = page.getView().findViewById(R.id.alarm_config_sen_sb);
        // Waiting for the device's Sensitive value of 50 means callers always get a page already
        // filled from the device.
        waitFor(() -> sensitivity.getProgress() == 50, 10000);
        return page;
    }

    @Test
    public void pushArmingPeriodIsSavedOnTheDevice() throws Exception {
        AlarmConfigFragment page = openAlarmConfig();
        // The message entry opens the time page inside the alarm page's own alarm_config_fl
        // container.
        click(page.getView().findViewById(R.id.alarm_config_msg_ly));
        AlarmConfigTimeFragment time = (AlarmConfigTimeFragment) page.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl);
        // 按时间段：第一段 08:30 - 18:00
        ((RadioButton) time.getView().findViewById(R.id.alarm_config_time_rb3)).setChecked(true);
        // Slot 1 becomes 08:30 to 18:00. The back press closes the time page before saving, and
        // the save must write PushCfg with AlarmMode 3 and only the first of the four slots
        // filled.
        pickTime(time, R.id.alarm_config_time_stv1, 8, 30);
        pickTime(time, R.id.alarm_config_time_etv1, 18, 0);
        home.onBackPressed();
        idle();
        click(page.getView().findViewById(R.id.alarm_config_save));

        // The handler swaps in a new alarm object on each write, so polling the field sees the
        // saved value.
        waitFor(() -> alarm.optJSONObject("PushCfg").optInt("AlarmMode") == 3, 10000);
        assertEquals("[[8,30,18,0],[0,0,0,0],[0,0,0,0],[0,0,0,0]]", alarm.getJSONObject("PushCfg").getJSONArray("AlarmTime").toString());
    }

    /**
     * Taps the slot, sets hour and minute on the TimeChoiceDialogFragment's picker, confirms, then
     * checks the slot's text. For example, 8 and 30 must show "08:30"; Locale.US keeps the
     * formatted digits ASCII whatever the default locale is.
     */
    private void pickTime(AlarmConfigTimeFragment time, int slot, int hour, int minute) throws InterruptedException {
        click(time.getView().findViewById(slot));
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) time.getChildFragmentManager().findFragmentByTag("TimeChoiceDialogFragment");
        TimePicker picker = dialog.getDialog().findViewById(R.id.time_picker);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        click(dialog.getDialog().findViewById(R.id.dialog_sure));
        assertEquals(String.format(java.util.Locale.US, "%02d:%02d", hour, minute), ((TextView) time.getView().findViewById(slot)).getText().toString());
    }

    @Test
    public void motionRegionDrawnOnTheLiveImageIsSavedOnTheDevice() throws Exception {
        AlarmConfigFragment page = openAlarmConfig();
        // Opens the region editor in the alarm page's alarm_config_fl container.
        click(page.getView().findViewById(R.id.region));
        MinionsRegionSetFragment zone = (MinionsRegionSetFragment) page.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl);
        // 在画面上从 (100,100) 拖到 (600,350)
        View play = zone.getView().findViewById(R.id.play);
        // The play view is measured and laid out at exactly 1000 by 500, so the touch coordinates
        // map to known fractions of the picture.
        play.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        play.layout(0, 0, 1000, 500);
        long t = SystemClock.uptimeMillis();
        // Down at (100,100), a move, then up at (600,350) draw one rectangle. complete keeps it,
        // and the page's save sends it to the device.
        play.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        play.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 300, 0));
        play.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 600, 350, 0));
        click(zone.getView().findViewById(R.id.complete));
        click(page.getView().findViewById(R.id.alarm_config_save));

        // The expected region is traced from the drag: x 100/1000 = 0.1, y 100/500 = 0.2, width
        // (600-100)/1000 = 0.5, height (350-100)/500 = 0.5. The result [0.1,0.2,0.5,0.5] replaces
        // setup's [0,0,1,1].
        waitFor(() -> "[0.1,0.2,0.5,0.5]".equals(String.valueOf(alarm.optJSONArray("AlarmList").optJSONObject(0)
                .optJSONArray("ExtraData").optJSONObject(0).optJSONArray("Region"))), 10000);
    }

    @Test
    public void leavingTheRegionScreenReleasesItsLiveVideo() throws Exception {
        AlarmConfigFragment page = openAlarmConfig();
        click(page.getView().findViewById(R.id.region));
        MinionsRegionSetFragment zone = (MinionsRegionSetFragment) page.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl);
        // Reflection reads the fragment's private simpleVideoPlayHelper and then that helper's
        // mLivePlayer. Renaming either field makes this test fail with NoSuchFieldException.
        java.lang.reflect.Field helper = MinionsRegionSetFragment.class.getDeclaredField("simpleVideoPlayHelper");
        helper.setAccessible(true);
        java.lang.reflect.Field player = com.ml.yunmonitord.view.SimpleVideoPlayHelper.class.getDeclaredField("mLivePlayer");
        player.setAccessible(true);
        com.aliyun.iotx.linkvisual.media.player.LVLivePlayer live = (com.aliyun.iotx.linkvisual.media.player.LVLivePlayer) player.get(helper.get(zone));
        // mute returning true shows the player is live while the region page is open.
        assertTrue(live.mute(true));

        // 返回离开区域页：播放器被释放（释放后 mute 返回 false）
        home.onBackPressed();
        idle();
        // The back press must remove the region page from alarm_config_fl, not just hide it.
        assertEquals(null, page.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl));
        assertEquals(false, live.mute(true));
    }

    @Test
    public void alarmListIsFilteredByTheChosenEventType() throws Exception {
        // Two alarms are raised before the alarm list is opened, so the page should start with
        // both.
        cloud.raiseEvent(iotId, 1, 1, "Motion detection", "Motion at the door", "{}");
        cloud.raiseEvent(iotId, 1, 1, "Device offline", "Camera went offline", "{}");
        DeviceListNewFragment list = deviceList(home);
        // The row's alarm button pushes AlarmFragment on top of the activity.
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.alarm));
        AlarmFragment alarms = (AlarmFragment) top(home);
        AlarmMessageNewAdapter adapter = (AlarmMessageNewAdapter) alarms.getViewDataBinding().rv.getAdapter();
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 2, 10000);

        // 类型：设备产品的报警事件
        click(alarms.getViewDataBinding().type);
        // The type chooser lists all_type first, then the product's defined event names in any
        // order. That includes Face recognition, although no such alarm was raised.
        waitFor(() -> alarms.getChildFragmentManager().findFragmentById(R.id.fl) instanceof AlarmTypeChooseFragment, 10000);
        AlarmTypeChooseFragment choose = (AlarmTypeChooseFragment) alarms.getChildFragmentManager().findFragmentById(R.id.fl);
        RecyclerView types = choose.getView().findViewById(R.id.rv);
        List<String> names = ((TextAdapter2) types.getAdapter()).getList();
        assertEquals(home.getString(R.string.all_type), names.get(0));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Motion detection", "Device offline", "Face recognition")),
                new java.util.HashSet<>(names.subList(1, names.size())));
        // names follows the adapter order, so its index is the row to tap. Picking closes the
        // chooser and leaves only the Device offline alarm in the list.
        click(row(types, names.indexOf("Device offline")).findViewById(R.id.tv));

        assertEquals(null, alarms.getChildFragmentManager().findFragmentById(R.id.fl));
        assertEquals(1, adapter.getList().size());
        assertEquals("Device offline", adapter.getList().get(0).getTitle());
    }

    @Test
    public void newerFirmwareIsShownAndInstalled() throws Exception {
        // 厂商服务器上有比设备新的固件
        JsonObject firmware = new JsonObject();
        // Firmware entry on the vendor server state. The info page shows each side as "version
        // buildDate".
        firmware.addProperty("version", "V2.2.0");
        firmware.addProperty("buildDate", "20261201");
        firmware.addProperty("uri", "http://127.0.0.1/fw/V2.2.0.bin");
        firmware.addProperty("md5", "0cc175b9c0f1b6a831c399e269772661");
        firmware.addProperty("fileSize", 4096);
        // Keyed by the same vendor name the device reported in setup.
        VendorServer.state().putFirmware("ACME", firmware);

        DeviceSetNewFragment settings = firstRowSettings(home);
        // Firmware sits under advanced settings, which opens in the settings page's fl. That
        // page's own fl then holds the upgrade info once the check returns.
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.advanced_set));
        AdvancedConfigurationFragment advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.firmware_set));
        waitFor(() -> advanced.getChildFragmentManager().findFragmentById(R.id.fl) instanceof FirmwareUpgradeInfoFragment, 10000);
        FirmwareUpgradeInfoFragment info = (FirmwareUpgradeInfoFragment) advanced.getChildFragmentManager().findFragmentById(R.id.fl);
        // The new version comes from the vendor entry; the current one comes from the reported
        // DevVersion and BuildDate.
        assertEquals("V2.2.0 20261201", info.getViewDataBinding().getNewVersion().get());
        assertEquals("V2.1.0 20260101", info.getViewDataBinding().getNowVersion().get());

        // 升级：设备收到所给的版本，进度到 100 后显示升级成功页
        click(info.getViewDataBinding().tv);
        waitFor(() -> calls.contains("GetUpgradeProgress"), 10000);
        assertEquals("V2.2.0", upgradeTo);
        // Raising progress lets the next poll report completion, which opens the success page
        // inside the info page; this wait allows more time than the others.
        progress = 100;
        waitFor(() -> info.getChildFragmentManager().findFragmentById(R.id.fl) instanceof FirmwareUpgradeSuccessFragment, 15000);
    }

    @Test
    public void nvrFirmwareUpgradeTappedBeforeItsPropertiesLoadedShowsTheNewerFirmware() throws Exception {
        JsonObject firmware = new JsonObject();
        firmware.addProperty("version", "V5.0.0");
        firmware.addProperty("buildDate", "20261201");
        firmware.addProperty("uri", "http://127.0.0.1/fw/V5.0.0.bin");
        firmware.addProperty("md5", "0cc175b9c0f1b6a831c399e269772661");
        firmware.addProperty("fileSize", 4096);
        VendorServer.state().putFirmware("NVRCO", firmware);
        // A second device of another product, with its own vendor and firmware entry, is bound
        // alongside the camera from setup.
        String nvr = deviceOnline("a14DlpdtDGF", "nvr-403");
        cloud.reportProperty(nvr, "Vendor", "NVRCO");
        cloud.reportProperty(nvr, "SerialNo", "SN-403");
        cloud.reportProperty(nvr, "DevVersion", "V4.0.0");
        cloud.reportProperty(nvr, "BuildDate", "20260101");
        bindByQrAndBack(home, "a14DlpdtDGF", "nvr-403");
        // 列表取属性的应答还没到：NVR 的属性尚未加载
        DeviceInfoBean bean = DeviceListController.getInstance().getDeviceInfoBean(nvr);
        // Waits for the list to load the device's properties, then clears them to reproduce a tap
        // made before they arrive.
        waitFor(() -> bean.getDevicePropertyBean() != null, 10000);
        bean.setDevicePropertyBean(null);

        DeviceListNewFragment list = deviceList(home);
        // Rows are found by shown name because two devices are now listed.
        click(row(list.getViewDataBinding().rv, shownNames(list).indexOf("nvr-403")).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        // The firmware entry is tapped on the settings page itself. With no properties loaded, the
        // page must fetch them and then run the upgrade check, ending with the info page showing
        // the newer firmware.
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.firmware_set));
        // 取到属性后接着查升级：显示新固件，而不是关于设备页
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) != null, 10000);
        Fragment shown = settings.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(String.valueOf(shown), shown instanceof FirmwareUpgradeInfoFragment);
        assertEquals("V5.0.0 20261201", ((FirmwareUpgradeInfoFragment) shown).getViewDataBinding().getNewVersion().get());
    }

    @Test
    public void recordingModeOfA4gCameraIsSavedOnTheDevice() throws Exception {
        // 4G 摄像机：插着 SD 卡，全天录像，周日 08:00-18:00 一段
        JSONObject[] plan = {new JSONObject().put("RecordMode", 1).put("RecordTime", 0).put("PreRecordTime", 0)};
        // plan is a one-element array so the handler lambda can swap in the saved configuration.
        // sched is 7 days by 8 slots of four numbers, with only day 0, slot 0 set to 08:00-18:00.
        int[][][] sched = new int[7][8][4];
        sched[0][0] = new int[]{8, 0, 18, 0};
        // RecordSched travels as a JSON string, not as a nested array.
        plan[0].put("RecordSched", new JSONArray(sched).toString());
        String camera4g = deviceOnline("a1dYnwitxHF", "cam-402");
        // RecordConfig with Method 2 is a save and replaces plan with the whole argument object.
        // Any other RecordConfig call reads a copy with ResultCode added. Every other call gets a
        // reply listing one disk in HDInfoList.
        cloud.setServiceHandler(camera4g, (identifier, args) -> {
            if ("RecordConfig".equals(identifier) && args.getInt("Method") == 2) {
                plan[0] = new JSONObject(args.toString());
                return new JSONObject().put("ResultCode", 0).toString();
            }
            if ("RecordConfig".equals(identifier)) {
                return new JSONObject(plan[0].toString()).put("ResultCode", 0).toString();
            }
            JSONObject disk = new JSONObject().put("DiskId", 0).put("Capacity", 30000).put("HDType", 1).put("FreeSpace", 20000).put("HDNo", 0);
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0))
                    .put("Data", new JSONObject().put("HDInfoList", new JSONArray().put(disk)));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });
        bindByQrAndBack(home, "a1dYnwitxHF", "cam-402");
        DeviceListNewFragment list = deviceList(home);
        click(row(list.getViewDataBinding().rv, shownNames(list).indexOf("cam-402")).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.video_set));
        waitFor(() -> top(home) instanceof DeviceSetVideoSetNewFragment, 10000);
        DeviceSetVideoSetNewFragment page = (DeviceSetVideoSetNewFragment) top(home);
        TextView mode = page.getView().findViewById(R.id.channel_video_set_layout_video_model_tv_right);
        // The device's RecordMode 1 appears as "All-day recording" once the read arrives.
        waitFor(() -> "All-day recording".contentEquals(mode.getText()), 10000);

        // 录像模式改为报警录像，保存
        page.typeSelectResult(R.id.channel_video_set_layout_video_model_cl, 2, "Alarm recording");
        page.rigthClick();
        // The saved plan must carry RecordMode 2 and the untouched schedule, whose first day still
        // begins with [8,0,18,0].
        waitFor(() -> plan[0].optInt("RecordMode") == 2, 10000);
        assertTrue(plan[0].getString("RecordSched").startsWith("[[[8,0,18,0],[0,0,0,0]"));
    }

}
