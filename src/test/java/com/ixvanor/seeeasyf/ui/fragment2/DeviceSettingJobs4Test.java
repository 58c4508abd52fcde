/*
 * Robolectric tests drive the settings pages of a wired T41 camera (lens config, usage scene,
 * light strategy, PTZ correction and recording management) against a scripted device. deviceBound
 * registers a service handler that answers from the held map, keyed by service name or by
 * TransUrl, and logs each key in calls. Each test seeds held, opens a page, clicks or feeds a
 * selection result to the fragment, then checks held, the page text or the latest toast. signedIn
 * runs before every test and closePages after it. A test must call t41Bound before anything else,
 * because that sets iotId, activity, main and device.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备设置（四）：T41 设备从设备列表的设置入口进入镜头配置、使用场景、灯光策略、云台校正、录像管理；
 * 设备替身保存新值（重新打开时页面显示它）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingJobs4Test {
    /**
     * signedIn calls reset on this object before every test.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备替身上的配置：物模型服务名（或 TransControlv2 的 TransUrl） -> 当前值 */
    private final Map<String, JSONObject> held = Collections.synchronizedMap(new HashMap<>());
    /** 设备收到的服务调用（服务名或 TransUrl） */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by deviceBound and null until a test binds a device.
     */
    private String iotId;
    private org.robolectric.android.controller.ActivityController<MainAcitivty> activity;
    private MainAcitivty main;
    private DeviceInfoBean device;

    @Before
    public void signedIn() {
        // The cloud state and the DeviceListController singleton outlive one test instance, so
        // both are cleared before signing in.
        cloud.reset();
        DeviceListController.getInstance().clean();
        authCodeLogin("ida");
    }

    /** 关掉页面，让它们从消息总线注销，不收到下一个测试的回答 */
    @org.junit.After
    public void closePages() {
        close(activity);
    }

    /** 绑定一台设备，设备按 held 回答服务：Method 1 / Type 0 读，Method 2 / Type 1 写入 */
    private void deviceBound(String productKey, String deviceName) {
        // The returned iotId is the key for the service handler below.
        iotId = tokenBound(productKey, deviceName, "tok-" + deviceName);
        // Any service name or TransUrl missing from held makes the handler throw, so each test
        // must seed held before the page reads that key.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            boolean trans = "TransControlv2".equals(identifier);
            String key = trans ? args.getString("TransUrl") : identifier;
            // The key is logged before the lookup, so calls also records keys that then fail as
            // unknown.
            calls.add(key);
            JSONObject state = held.get(key);
            if (state == null) {
                throw new Exception("unknown service " + key);
            }
            // For a transparent call, Type 1 merges Data into the held state. The reply's Payload
            // is a nested JSON string holding Result 0 and a copy of the whole current state as
            // Data.
            if (trans) {
                JSONObject payload = new JSONObject(args.getString("Payload"));
                if (payload.getInt("Type") == 1) {
                    merge(state, payload.getJSONObject("Data"));
                }
                JSONObject reply = new JSONObject().put("Result", 0).put("Data", new JSONObject(state.toString()));
                return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
            }
            // optInt gives 0 when Method is absent, so only an explicit Method 2 counts as a
            // write.
            if (args.optInt("Method") == 2) {
                // 写入的回答带 Payload（结果码）
                merge(state, args);
                // A write reply puts the state fields at the top level, with ResultCode 0 and a
                // Payload string of {"Result":0}.
                return new JSONObject(state.toString()).put("ResultCode", 0).put("Payload", new JSONObject().put("Result", 0).toString()).toString();
            }
            // Any other Method is a read, answered with the state fields plus ResultCode 0.
            return new JSONObject(state.toString()).put("ResultCode", 0).toString();
        });
        // The handler is registered before the activity is set up, so any service call made during
        // setup is answered.
        activity = Robolectric.buildActivity(MainAcitivty.class).setup();
        main = activity.get();
        idle();
        device = listed(iotId, productKey, deviceName);
    }

    /** T41 有线设备（设备上报的型号 IPC-T41-ETH0，列表已读到它） */
    private void t41Bound(String deviceName) {
        deviceBound("pkCam", deviceName);
        // reportT41 takes the bean that listed returned, so it must run after deviceBound.
        reportT41(iotId, device);
    }

    @Test
    public void lensMirrorModeSavedOnDeviceAndShownWhenReopened() throws Exception {
        t41Bound("t41-401");
        held.put("LensConfig", new JSONObject().put("MirrorMode", 0).put("WideDynamicMode", 0).put("WideDynamicLevel", 1)
                .put("BacklightMode", 0).put("IRCUTTrigger", 0));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.lens_config);
        DeviceLensConfigFragment lens = (DeviceLensConfigFragment) advanced(main).getChildFragmentManager().findFragmentByTag("DeviceLensConfigFragment");
        // Waiting for both the read and the filled mirror text keeps the initial load from
        // overwriting the choice made next.
        waitFor(() -> calls.contains("LensConfig") && !lens.getViewDataBinding().tvMirrorMode.getText().toString().isEmpty());

        click(lens.getViewDataBinding().clMirrorMode);
        // The choice (index 2) goes straight to the fragment instead of through a tapped list
        // item.
        lens.typeSelectResult(0, 2, null);
        click(lens.getViewDataBinding().save);
        waitFor(() -> held.get("LensConfig").optInt("MirrorMode") == 2);
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // WideDynamicLevel is still 1, so saving MirrorMode left the other lens fields as they
        // were.
        assertEquals(1, held.get("LensConfig").getInt("WideDynamicLevel"));
        // The shown label is captured instead of written out, so the reopen check compares against
        // whatever text the page gives MirrorMode 2.
        String shown = lens.getViewDataBinding().tvMirrorMode.getText().toString();

        main.onBackPressed();
        idle();
        clickRow(advanced(main).getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.lens_config);
        idle();
        DeviceLensConfigFragment again = (DeviceLensConfigFragment) advanced(main).getChildFragmentManager().findFragmentByTag("DeviceLensConfigFragment");
        // again != lens proves this is a new fragment, which must have read mode 2 back from the
        // device.
        waitFor(() -> again != lens && shown.equals(again.getViewDataBinding().tvMirrorMode.getText().toString()));
    }

    @Test
    public void usageScenarioChosenIsHeldByDevice() throws Exception {
        t41Bound("t41-402");
        // SupportScene lists the choices. Index 1 below is "Outdoor".
        held.put("UsageScene", new JSONObject().put("Scene", "Indoor").put("SupportScene", new JSONArray().put("Indoor").put("Outdoor")));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.usage_scenarios);
        DeviceUsageScenariosFragment scene = (DeviceUsageScenariosFragment) home(main);
        waitFor(() -> "Indoor".equals(scene.getViewDataBinding().tvUsageScenarios.getText().toString()));

        click(scene.getViewDataBinding().cl);
        // The click must open a chooser in the fl container.
        assertNotNull(scene.getChildFragmentManager().findFragmentById(R.id.fl));
        scene.typeSelectResult(0, 1, "Outdoor");
        waitFor(() -> "Outdoor".equals(held.get("UsageScene").optString("Scene")));
        waitFor(() -> "Outdoor".equals(scene.getViewDataBinding().tvUsageScenarios.getText().toString()));
    }

    @Test
    public void lightStrategyChosenIsHeldByDevice() throws Exception {
        t41Bound("t41-403");
        // SupportStrategy gives index 2 as "Off", which matches the selection passed below.
        held.put("LightStrategy", new JSONObject().put("Strategy", "Auto").put("SupportStrategy", new JSONArray().put("Auto").put("Manual").put("Off")));
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.light_strategy);
        idle();
        DeviceLightStrategyFragment strategy = (DeviceLightStrategyFragment) settings.getChildFragmentManager().findFragmentByTag("DeviceLightStrategyFragment");
        waitFor(() -> "Auto".equals(strategy.getViewDataBinding().tvLightStrategy.getText().toString()));

        click(strategy.getViewDataBinding().clLightStrategy);
        strategy.typeSelectResult(0, 2, "Off");
        waitFor(() -> "Off".equals(held.get("LightStrategy").optString("Strategy")));
        waitFor(() -> "Off".equals(strategy.getViewDataBinding().tvLightStrategy.getText().toString()));
    }

    @Test
    public void ptzCorrectionStartedOnDevice() throws Exception {
        t41Bound("t41-404");
        held.put("BaseConfig", new JSONObject().put("PtzCorrection", 0));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.ptz_correction);
        DevicePtzCorrectionFragment ptz = (DevicePtzCorrectionFragment) home(main);
        click(ptz.getView().findViewById(R.id.tv_start));
        // The tap on tv_start must raise PtzCorrection from 0 to 1 on the device.
        waitFor(() -> held.get("BaseConfig").optInt("PtzCorrection") == 1);
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordingModeAndScheduleSavedOnDevice() throws Exception {
        t41Bound("t41-405");
        held.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDInfo", 30000).put("SDFreeSpace", 20000).put("SDStatus", 0)
                .put("SDRecordableDays", "7").put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.video_manage);
        idle();
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment") != null);
        WifiDeviceVideoManageFragment record = (WifiDeviceVideoManageFragment) settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment");
        waitFor(() -> record.getViewDataBinding().getDto() != null);

        // 定时录像 08:30 - 18:00，保存
        record.typeSelectResult(R.id.video_model, 1, null);
        record.setChioseTime(R.id.video_manage_stime, 8, 30);
        record.setChioseTime(R.id.video_manage_etime, 18, 0);
        // In these tests, clicking videoManageSdFormat sends the recording config.
        click(record.getViewDataBinding().videoManageSdFormat);
        waitFor(() -> held.get("frmIotRecordCfg").optInt("RecordMode") == 2);
        // The schedule is stored as [startHour, startMinute, endHour, endMinute], here 08:30 to
        // 18:00.
        assertEquals("[8,30,18,0]", held.get("frmIotRecordCfg").getJSONArray("RecordSched").toString());
    }

    @Test
    public void recordingEndBeforeStartIsRefused() throws Exception {
        t41Bound("t41-406");
        held.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDStatus", 0).put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.video_manage);
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment") != null);
        WifiDeviceVideoManageFragment record = (WifiDeviceVideoManageFragment) settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment");
        waitFor(() -> record.getViewDataBinding().getDto() != null);

        record.setChioseTime(R.id.video_manage_stime, 18, 0);
        record.setChioseTime(R.id.video_manage_etime, 8, 30);
        click(record.getViewDataBinding().videoManageSdFormat);
        // The toast is checked right after the click with no wait, so the refusal happens before
        // any call is sent. The unchanged [0,0,0,0] below confirms nothing was written.
        assertEquals(main.getString(R.string.face_lib_string49), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("[0,0,0,0]", held.get("frmIotRecordCfg").getJSONArray("RecordSched").toString());
    }

    @Test
    public void formattingTheCardSendsAnEmptyFormatCommand() throws Exception {
        t41Bound("t41-407");
        held.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDStatus", 0).put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        // An empty state is enough for the format key to be known to the handler.
        held.put("frmIotSDFormat", new JSONObject());
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.video_manage);
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment") != null);
        WifiDeviceVideoManageFragment record = (WifiDeviceVideoManageFragment) settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment");
        waitFor(() -> record.getViewDataBinding().getDto() != null);

        // tv_right in the title opens a confirm dialog in fl, and its text_right button confirms.
        click(record.getViewDataBinding().title.findViewById(R.id.tv_right));
        click(record.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> calls.contains("frmIotSDFormat"));
        // The format state is still {}, so whatever call arrived added no fields.
        assertEquals("{}", held.get("frmIotSDFormat").toString());
    }

    @Test
    public void recordingSaveWhileTheDeviceIsOfflineEndsTheWait() throws Exception {
        t41Bound("t41-408");
        held.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDStatus", 0).put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.video_manage);
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment") != null);
        WifiDeviceVideoManageFragment record = (WifiDeviceVideoManageFragment) settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment");
        waitFor(() -> record.getViewDataBinding().getDto() != null);

        // 设备掉线后保存：云端答“设备离线”，等待框关掉
        cloud.setDeviceOnline(iotId, false);
        click(record.getViewDataBinding().videoManageSdFormat);
        // The loading dialog must close even though the save got no success answer.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment") == null);
    }
}
