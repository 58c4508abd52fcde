/*
 * Robolectric tests that drive the device-settings pages of the main activity against a scripted
 * device and check what the device ends up holding. Each test seeds held with the starting value
 * of every service the page will use, then binds one device whose service handler reads and writes
 * those entries. The test opens the page through the settings or advanced-config list and acts on
 * its views or result callbacks. It then waits for held, calls, a toast or a cloud property to
 * show the outcome. Handler replies are JSON strings with ResultCode 0: plain services return the
 * whole state, and TransControlv2 returns it inside a Payload string.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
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
 * 设备设置（二）：从设备列表的设置入口进入高级配置等页面，修改时区/夏令时、GB28181、RTMP、自动维护、Wi-Fi，
 * 重启与恢复设备、智能侦测与区域、报警推送开关、NVR 通道与硬盘；设备替身保存新值（重新打开时页面显示它）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingJobs2Test {
    /**
     * The CloudState comes from a static getter rather than a new object, so signedIn resets it
     * before each test to keep devices and bindings from an earlier test out of this one.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备替身上的配置：物模型服务名（或 TransControlv2 的 TransUrl） -> 当前值 */
    private final Map<String, JSONObject> held = Collections.synchronizedMap(new HashMap<>());
    /** 设备收到的服务调用（服务名或 TransUrl） */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by deviceBound and read by property, so each test must bind its device before reading
     * properties.
     */
    private String iotId;
    /**
     * Built inside deviceBound, only after the service handler is installed.
     */
    private MainAcitivty main;
    /**
     * The device-list entry for the bound device; the open helpers take it to reach that device's
     * settings.
     */
    private DeviceInfoBean device;

    @Before
    public void signedIn() {
        // The device-list controller is also reached through getInstance, so it is cleared along
        // with the cloud before signing in; otherwise a device from an earlier test could still be
        // listed.
        cloud.reset();
        DeviceListController.getInstance().clean();
        // Signing in comes after the reset, so the login is made against the cleared cloud state.
        authCodeLogin("gus");
    }

    /** 绑定一台设备，设备按 held 回答服务：Method 1 / Type 0 读，Method 2 / Type 1 写入，无 Method 的命令记下参数 */
    private void deviceBound(String productKey, String deviceName) {
        // The token is derived from the device name, e.g. "tok-cam-201", so each test's device has
        // its own token.
        iotId = tokenBound(productKey, deviceName, "tok-" + deviceName);
        // Installing the handler before the activity is built means service calls made while the
        // main page loads already reach it.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // TransControlv2 carries a request whose real target is its TransUrl, so that URL, not
            // the service name, becomes the key into held and calls.
            boolean trans = "TransControlv2".equals(identifier);
            String key = trans ? args.getString("TransUrl") : identifier;
            // The call is recorded before the lookup, so a test can wait on calls.contains even
            // for a plain read that changes nothing.
            calls.add(key);
            JSONObject state = held.get(key);
            // A service with no seeded entry has no state to answer from, so the handler throws
            // instead of making up a reply.
            if (state == null) {
                throw new Exception("unknown service " + key);
            }
            if (trans) {
                // The Payload arrives as a JSON string; Type 1 is a write whose Data fields are
                // merged into the held state, and any other Type only reads.
                JSONObject payload = new JSONObject(args.getString("Payload"));
                if (payload.getInt("Type") == 1) {
                    merge(state, payload.getJSONObject("Data"));
                }
                // The reply mirrors the request: a copy of the state sits under Data with Result
                // 0, that object is turned into the Payload string, and the outer object adds
                // ResultCode 0.
                JSONObject reply = new JSONObject().put("Result", 0).put("Data", new JSONObject(state.toString()));
                return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
            }
            // Method 3 on ChannelManage deletes, so only the channels not named in the request's
            // ChannelList are kept.
            if ("ChannelManage".equals(key) && args.optInt("Method") == 3) {
                // NVR 删除通道：去掉列出的通道号
                JSONArray kept = new JSONArray();
                // The joined numbers are padded with commas so that matching is on whole channel
                // numbers. Deleting [2] gives ",2,", which contains ",2," but not ",1,", and a
                // channel 12 would test ",12," and not match either.
                String removed = "," + args.getJSONArray("ChannelList").join(",") + ",";
                for (int i = 0; i < state.getJSONArray("ChannelList").length(); i++) {
                    JSONObject channel = state.getJSONArray("ChannelList").getJSONObject(i);
                    if (!removed.contains("," + channel.getInt("Channel") + ",")) {
                        kept.put(channel);
                    }
                }
                // Only the array is replaced, so any other ChannelManage fields keep their values.
                state.put("ChannelList", kept);
            } else if (args.optInt("Method") == 2 || !args.has("Method")) {
                // Method 2, or a call with no Method at all, writes by merging the request's
                // fields into the state. Method 1 and any other Method only read.
                merge(state, args);
            }
            // The answer is built on a copy, so ResultCode goes into the reply without being
            // stored in held.
            return new JSONObject(state.toString()).put("ResultCode", 0).toString();
        });
        // setup() takes the activity through create, start and resume, so the main page is live
        // before the device is looked up.
        main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        idle();
        // The returned entry is what the open helpers use for every page in the test.
        device = listed(iotId, productKey, deviceName);
    }

    /**
     * Returns null while no fragment with that tag is open, which the waitFor conditions depend on
     * when they wait for a page to appear.
     */
    private Fragment shown(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void timeZoneAndDaylightSavingSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-201");
        // 摄像机的时区以偏移分钟表示（+08:00 为 480）
        held.put("TimeConfig", new JSONObject().put("Time", "2026-12-17T10:00:00+08:00").put("TimeZone", 480)
                .put("NTPServer", "pool.ntp.org").put("EnableNTP", 1).put("TimeInterval", 24));
        // Summer time starts disabled (Enable 0), so the save must be seen turning it on.
        held.put("SummerTimeConfig", new JSONObject().put("Type", 0).put("Enable", 0).put("Offset", 60)
                .put("StartDay", new JSONObject().put("Day", "020100").put("Time", "020000"))
                .put("StopDay", new JSONObject().put("Day", "090100").put("Time", "030000")));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.time_set);
        // Both config reads must have reached the device before the page's rows are checked.
        waitFor(() -> shown("DeviceTimeSetFragment") != null && calls.contains("SummerTimeConfig") && calls.contains("TimeConfig"));
        com.ixvanor.seeeasyf.ui.fragment.DeviceTimeSetFragment time = (com.ixvanor.seeeasyf.ui.fragment.DeviceTimeSetFragment) shown("DeviceTimeSetFragment");
        // Once the reads settle, row 2 of the first list shows TimeZone 480 as "(UTC+08:00)".
        idle();
        assertEquals("(UTC+08:00)", ((android.widget.TextView) item(time.getView().findViewById(R.id.device_set_layout_rl), 2)
                .findViewById(R.id.device_set_item_layout_tv_right)).getText().toString());

        // 打开夏令时，选另一个时区，保存
        clickItem(time.getView().findViewById(R.id.device_set_layout_rl2), 0);
        // Zone options are keyed by the number the device stores. Key 1 is used when it exists,
        // otherwise the first key the map yields, and that same key is then expected in TimeZone.
        Map<Integer, String> zones = com.ixvanor.seeeasyf.util.TimeZoneUtil.getTimeZoneHashMap(device.getDeviceListType());
        int zone = zones.containsKey(1) ? 1 : zones.keySet().iterator().next();
        // The zone label is passed back through the page's selection callback as if it had been
        // picked from a list.
        time.typeSelectResult(543, 0, zones.get(zone));
        // rigthClick saves; the wait only ends once both SummerTimeConfig and TimeConfig were
        // written.
        time.rigthClick();

        waitFor(() -> held.get("SummerTimeConfig").optInt("Enable") == 1 && held.get("TimeConfig").optInt("TimeZone") == zone);
    }

    @Test
    public void gb28181SwitchedOnAndSipServerSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-202");
        // IsSupport 1 lets the config page open; Enable 0 lets the test see the toggle turn on.
        held.put("GB28181ManagerHostsCfg", new JSONObject().put("IsSupport", 1).put("Enable", 0).put("ProtocolType", 1));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.gb28181_config);
        waitFor(() -> shown("GB28181ConfigFragment") != null);
        GB28181ConfigFragment gb = (GB28181ConfigFragment) shown("GB28181ConfigFragment");
        idle();

        // The switch writes Enable 1 as soon as it is tapped, with no separate save step.
        click(gb.getViewDataBinding().rtmpEnable);
        waitFor(() -> held.get("GB28181ManagerHostsCfg").optInt("Enable") == 1);
        assertTrue(gb.getViewDataBinding().rtmpEnable.isSelected());

        // SIP 服务器：读参数，改地址和端口后保存
        held.put("GB28181Parameter", new JSONObject().put("SIP1Code", "34020000002000000001").put("SIP1Zone", "3402000000")
                .put("SIP1IP", "127.0.0.1").put("SIP1Port", 5060).put("SIP1Password", "12345678").put("SIPDeviceID", "34020000001320000001"));
        // The SIP parameters are seeded only at this point, just before the SIP page is opened and
        // reads them.
        click(gb.getViewDataBinding().sipLy);
        waitFor(() -> shown("GB28181SipFragment") != null);
        GB28181SipFragment sip = (GB28181SipFragment) shown("GB28181SipFragment");
        idle();
        // Address and port are handed back through the selection callback, keyed by their row ids.
        sip.typeSelectResult(R.id.sip_server_ip_ly, 0, "127.0.0.2");
        sip.typeSelectResult(R.id.sip_server_port_ly, 0, "15060");
        // tv_right saves. Fields that were not edited, such as SIPDeviceID, must come back
        // unchanged from the earlier read.
        click(sip.getView().findViewById(R.id.tv_right));
        waitFor(() -> "127.0.0.2".equals(held.get("GB28181Parameter").optString("SIP1IP")));
        assertEquals(15060, held.get("GB28181Parameter").getInt("SIP1Port"));
        assertEquals("34020000001320000001", held.get("GB28181Parameter").getString("SIPDeviceID"));
    }

    @Test
    public void rtmpPushSwitchedOnIsHeldByDevice() throws Exception {
        deviceBound("pkCam", "cam-203");
        // A single PushCfg entry with the main stream off and a URL already set.
        held.put("RtmpPushConfig", new JSONObject().put("IsSupport", 1).put("PushCfg", new JSONArray()
                .put(new JSONObject().put("MainEnable", 0).put("MainEnableAudio", 0).put("MainUrl", "rtmp://127.0.0.1/live/a")
                        .put("SubEnable", 0).put("SubEnableAudio", 0).put("SubUrl", ""))));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.rtmp_config);
        waitFor(() -> shown("RtmpConfigFragment") != null);
        RtmpConfigFragment rtmp = (RtmpConfigFragment) shown("RtmpConfigFragment");
        idle();

        // Enabling writes MainEnable 1 into that first entry, and the held MainUrl must survive
        // the write.
        click(rtmp.getViewDataBinding().rtmpEnable);
        waitFor(() -> held.get("RtmpPushConfig").optJSONArray("PushCfg").optJSONObject(0).optInt("MainEnable") == 1);
        assertEquals("rtmp://127.0.0.1/live/a", held.get("RtmpPushConfig").getJSONArray("PushCfg").getJSONObject(0).getString("MainUrl"));
    }

    @Test
    public void automaticMaintenanceModeSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-204");
        // Times pack the hour above the low 8 bits and the minutes into them: 3 << 8 is 768, which
        // is 03:00.
        held.put("AutoReboot", new JSONObject().put("AutoRebootMode", 0).put("SupportMode", new JSONArray().put(0).put(1).put(2))
                .put("DayTime", 3 << 8).put("WeekTime", 3 << 8).put("MonTime", 3 << 8)
                .put("WeekList", new JSONArray().put(0).put(0).put(0).put(0).put(0).put(0).put(0))
                .put("MonList", new JSONArray()).put("DayList", new JSONArray().put(2026).put(12).put(17).put(3).put(0)));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.automatic_maintenance);
        waitFor(() -> shown("AutomaticMaintenanceFragment") != null && calls.contains("AutoReboot"));
        AutomaticMaintenanceFragment page = (AutomaticMaintenanceFragment) shown("AutomaticMaintenanceFragment");
        idle();

        // Mode index 1 is chosen with the every-day label as its text.
        page.typeSelectResult(R.id.maintenance_mode_cl, 1, main.getString(R.string.everyDay));
        // 4:30 is stored as (4 << 8) + 30 = 1054, which the assertion below expects in DayTime.
        page.setChioseTime(R.id.maintenance_time_cl, 4, 30);
        click(page.getViewDataBinding().sure);
        waitFor(() -> held.get("AutoReboot").optInt("AutoRebootMode") == 1);
        assertEquals((4 << 8) + 30, held.get("AutoReboot").getInt("DayTime"));

        // 重新打开时显示设备上的方式和时间
        main.onBackPressed();
        // After going back, the same row is opened again from the advanced-config list.
        idle();
        clickRow(advanced(main).getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.automatic_maintenance);
        // The reopened page must be a new instance, and the wait holds until its time label shows
        // "04:30" as read back from the device.
        waitFor(() -> shown("AutomaticMaintenanceFragment") != null && shown("AutomaticMaintenanceFragment") != page
                && "04:30".equals(((AutomaticMaintenanceFragment) shown("AutomaticMaintenanceFragment")).getViewDataBinding().maintenanceTimeTv.getText().toString()));
        assertEquals(main.getString(R.string.everyDay), ((AutomaticMaintenanceFragment) shown("AutomaticMaintenanceFragment")).getViewDataBinding().maintenanceModeTv.getText().toString());
    }

    @Test
    public void rebootConfirmedIsSentToDevice() throws Exception {
        deviceBound("pkCam", "cam-205");
        // Reboot carries no fields; an empty entry is enough for the handler to answer it.
        held.put("Reboot", new JSONObject());
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.reoot_set);
        // The confirm dialog is a child of the advanced-config page, which itself sits in the
        // settings page's fl container.
        AdvancedConfigFragment advanced = (AdvancedConfigFragment) ((DeviceSettingFragment) shown("DeviceSettingFragment"))
                .getChildFragmentManager().findFragmentById(R.id.fl);
        Fragment dialog = advanced.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(dialog);
        // text_right confirms; only then is Reboot sent.
        click(dialog.getView().findViewById(R.id.text_right));
        waitFor(() -> calls.contains("Reboot"));
    }

    @Test
    public void simpleRestoreConfirmedIsSentToDevice() throws Exception {
        deviceBound("pkCam", "cam-206");
        // RestoreType starts empty, so the wait can see "Simple" merged in from the confirmed
        // request.
        held.put("frmDeviceRestore", new JSONObject().put("RestoreType", ""));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.simple_restore);
        AdvancedConfigFragment advanced = (AdvancedConfigFragment) ((DeviceSettingFragment) shown("DeviceSettingFragment"))
                .getChildFragmentManager().findFragmentById(R.id.fl);
        click(advanced.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> "Simple".equals(held.get("frmDeviceRestore").optString("RestoreType")));
    }

    @Test
    public void deviceWifiChangedToAScannedNetwork() throws Exception {
        deviceBound("a1O9RaKCB4A", "wifi-207");
        held.put("GetWifiInfo", new JSONObject().put("WifiScanList", new JSONArray()
                .put(new JSONObject().put("Ssid", "home-2g").put("Signal", 80).put("AuthType", 3))
                .put(new JSONObject().put("Ssid", "office").put("Signal", 60).put("AuthType", 3))));
        // ModifyWifi is seeded empty, so after the merge its AuthCfg can only have come from the
        // app's request.
        held.put("ModifyWifi", new JSONObject());
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.wifi_set);
        waitFor(() -> shown("WifiModifyFragment") != null && calls.contains("GetWifiInfo"));
        com.ixvanor.seeeasyf.ui.fragment.WifiModifyFragment wifi = (com.ixvanor.seeeasyf.ui.fragment.WifiModifyFragment) shown("WifiModifyFragment");
        waitFor(() -> wifi.getViewDataBinding().wifiModifyLv.getAdapter().getCount() == 2);

        android.widget.ListView list = wifi.getViewDataBinding().wifiModifyLv;
        // Position 1 is "office". The row view is built through the adapter so the click carries a
        // real view.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        // The password reaches the page through its text-result callback for the list, which leads
        // to ModifyWifi being sent.
        wifi.contextResult(R.id.wifi_modify_lv, "office-pass");
        waitFor(() -> held.get("ModifyWifi").has("AuthCfg"));
        JSONObject auth = held.get("ModifyWifi").getJSONObject("AuthCfg");
        assertEquals("office", auth.getString("Ssid"));
        assertEquals("office-pass", auth.getString("Psk"));
    }

    @Test
    public void transferWithoutTargetAccountIsRefused() throws Exception {
        deviceBound("pkCam", "cam-213");
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.device_transfer);
        idle();
        DeviceTransferFragment transfer = (DeviceTransferFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        // With the account field left empty, pressing the button must only show the
        // account_cannot_empty toast, and the current account still owns the device (owned 1).
        click(transfer.getViewDataBinding().tvButton);

        assertEquals(main.getString(R.string.account_cannot_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, binding(iotId).getInt("owned"));
    }

    @Test
    public void gb28181OnDeviceWithoutSupportIsNotOpened() throws Exception {
        deviceBound("pkCam", "cam-214");
        // IsSupport 0 makes the advanced row show a toast instead of opening the config page.
        held.put("GB28181ManagerHostsCfg", new JSONObject().put("IsSupport", 0));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.gb28181_config);
        waitFor(() -> main.getString(R.string.current_device_not_support_gb28181_configuration)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(shown("GB28181ConfigFragment") == null);
    }

    /** 当前账号与设备的绑定（云端 /uc/getByAccountAndDev），没有时为 null */
    private JSONObject binding(String iotId) {
        // The request goes straight to CloudState, not through the app, so it reflects whichever
        // account is signed in at that moment.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", iotId);
            com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse response = cloud.handle(new IoTRequestBuilder()
                    .setPath("/uc/getByAccountAndDev").setAuthType("iotAuth").setParams(params).build());
            // Any code other than OK yields null, so a missing binding and a failed request look
            // the same to callers.
            return response.getCode() == CloudState.OK ? (JSONObject) response.getData() : null;
        } catch (Exception e) {
            // Checked exceptions become AssertionError, so test code can call this without
            // declaring them.
            throw new AssertionError(e);
        }
    }

    @Test
    public void motionDetectionEnabledFromSmartConfigIsHeldByDevice() throws Exception {
        deviceBound("pkCam", "cam-209");
        // Only MotionDetectionConfig is listed, so the smart list shows exactly one row.
        held.put("DeviceConfigAbility", new JSONObject().put("ConfigAbility", new JSONArray().put("MotionDetectionConfig")));
        // Enable 0 keeps the detail list down to the switch row until the switch is turned on.
        held.put("AlarmGeneralConfig", new JSONObject().put("CommonCfg", new JSONObject().put("Enable", 0).put("Sensitivity", 50)
                .put("RectOnVideo", 0).put("TargetType", "")));
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.smart_comfig_set);
        SmartConfigFragment smart = (SmartConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        waitFor(() -> smart.getViewDataBinding().rv.getAdapter().getItemCount() == 1);
        clickItem(smart.getViewDataBinding().rv, 0);
        waitFor(() -> shown("SmartConfigDetailedFragment") != null && calls.contains("AlarmGeneralConfig"));
        SmartConfigDetailedFragment detail = (SmartConfigDetailedFragment) shown("SmartConfigDetailedFragment");
        // 关闭时只有开关一行，打开后显示灵敏度、区域等
        waitFor(() -> detail.getViewDataBinding().rv.getAdapter().getItemCount() == 1);
        // Tapping the switch row adds the sensitivity and area rows at once, before any save.
        clickItem(detail.getViewDataBinding().rv, 0);
        assertTrue(detail.getViewDataBinding().rv.getAdapter().getItemCount() > 1);
        // Saving must write Enable 1 while leaving Sensitivity at the seeded 50.
        click(detail.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("AlarmGeneralConfig").optJSONObject("CommonCfg").optInt("Enable") == 1);
        assertEquals(50, held.get("AlarmGeneralConfig").getJSONObject("CommonCfg").getInt("Sensitivity"));

        // 侦测区域：整个画面设为侦测区域并写回设备
        held.put("SmartAlarmArea", new JSONObject().put("AlarmType", 1).put("MotionDetect", "[[0,0,0],[0,0,0]]"));
        // The area row's position depends on which rows the enabled page shows, so it is found by
        // type; the loop keeps the last matching index.
        List<?> rows = ((com.ixvanor.seeeasyf.adapter.BaseAdapter<?, ?>) detail.getViewDataBinding().rv.getAdapter()).getList();
        int area = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (((com.ixvanor.seeeasyf.bean.SmartConfigItemBean) rows.get(i)).getType() == com.ixvanor.seeeasyf.bean.SmartConfigItemBean.Type.type_set_area) {
                area = i;
            }
        }
        clickItem(detail.getViewDataBinding().rv, area);
        waitFor(() -> shown("SmartLinkRegionalSet") != null && calls.contains("SmartAlarmArea"));
        SmartLinkRegionalSetFragment region = (SmartLinkRegionalSetFragment) shown("SmartLinkRegionalSet");
        // The seeded 2 by 3 grid of zeros reads as "0%".
        waitFor(() -> "0%".equals(region.getViewDataBinding().areaState.getText().toString()));
        // areaFull marks every cell, so the grid is written back as all ones and the label reads
        // "100%".
        click(region.getViewDataBinding().areaFull);
        waitFor(() -> "[[1,1,1],[1,1,1]]".equals(held.get("SmartAlarmArea").optString("MotionDetect")));
        assertEquals("100%", region.getViewDataBinding().areaState.getText().toString());
    }

    @Test
    public void alarmPushSwitchSavedAsDeviceProperty() throws Exception {
        deviceBound("pkCam", "cam-210");
        // AlarmSwitch is a cloud property, not a service, so it is seeded through CloudState
        // rather than held.
        cloud.reportProperty(iotId, "AlarmSwitch", 0);
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.push_set);
        AlarmPushConfigFragment push = (AlarmPushConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        clickRow(push.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.push_switch);
        idle();
        AlarmPushSwitchFragment alarmSwitch = (AlarmPushSwitchFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        idle();
        // The stored 0 must show the switch unchecked.
        assertTrue(!alarmSwitch.getViewDataBinding().soundAlarmSwitch.isChecked());

        click(alarmSwitch.getViewDataBinding().soundAlarmCl);
        // Comparing through String.valueOf lets a stored 1 pass whether the cloud keeps it as a
        // number or as text.
        waitFor(() -> "1".equals(String.valueOf(property("AlarmSwitch"))));
        assertTrue(alarmSwitch.getViewDataBinding().soundAlarmSwitch.isChecked());
    }

    @Test
    public void nvrChannelDeletedFromChannelManagement() throws Exception {
        deviceBound("a14DlpdtDGF", "nvr-211");
        // Two channels are seeded so the deletion can be checked against the one that remains.
        held.put("ChannelManage", new JSONObject().put("ChannelList", new JSONArray()
                .put(new JSONObject().put("Channel", 1).put("IP", "192.168.1.21").put("Port", 8000))
                .put(new JSONObject().put("Channel", 2).put("IP", "192.168.1.22").put("Port", 8000))));
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.channel_manage);
        ChannelManageFragment channels = (ChannelManageFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        waitFor(() -> channels.getViewDataBinding().rv.getAdapter().getItemCount() == 2);

        // Row 1 is channel 2; the delete button then sends ChannelManage with Method 3, which the
        // handler's delete branch serves.
        clickItem(channels.getViewDataBinding().rv, 1);
        click(channels.getViewDataBinding().tvDelete);
        waitFor(() -> held.get("ChannelManage").optJSONArray("ChannelList").length() == 1);
        assertEquals(1, held.get("ChannelManage").getJSONArray("ChannelList").getJSONObject(0).getInt("Channel"));
        // 删除后重新读到的列表只剩通道 1
        waitFor(() -> channels.getViewDataBinding().rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void nvrDiskFormattedFromDiskInformation() throws Exception {
        deviceBound("a14DlpdtDGF", "nvr-212");
        // One disk with DiskId 7; the format request must name that id.
        held.put("frmGetHDInfo", new JSONObject().put("HDInfoList", new JSONArray().put(new JSONObject().put("HDNo", 0)
                .put("DiskId", 7).put("DiskType", 1).put("Capacity", 1024000).put("FreeSpace", 512000).put("HdStatus", 6))));
        held.put("frmHDFormat", new JSONObject());
        // Progress 100 means the first progress read already reports the format as finished.
        held.put("frmGetHDFormatProgress", new JSONObject().put("CurFormatDiskProgress", 100));
        // frmDeviceReboot is seeded so the reboot that follows formatting has a state to answer
        // from.
        held.put("frmDeviceReboot", new JSONObject());
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.disinfo);
        waitFor(() -> shown("DiskInfomationFragment") != null && calls.contains("frmGetHDInfo"));
        Fragment disk = shown("DiskInfomationFragment");
        android.widget.ListView disks = disk.getView().findViewById(R.id.hd_lv);
        waitFor(() -> disks.getAdapter() != null && disks.getAdapter().getCount() == 1);

        // The format control on the only row opens a confirm dialog inside the disk page.
        click(disks.getChildAt(0).findViewById(R.id.item_hd_ly7));
        Fragment confirm = disk.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(confirm);
        click(confirm.getView().findViewById(R.id.text_right));
        waitFor(() -> held.get("frmHDFormat").has("FormatList"));
        assertEquals(7, held.get("frmHDFormat").getJSONArray("FormatList").getJSONObject(0).getInt("DiskId"));
        // 格式化完成后设备重启
        waitFor(() -> calls.contains("frmDeviceReboot"));
    }

    /** 设备在云端的属性值 */
    private Object property(String identifier) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", iotId);
            // Reads every property of the device in the iotId field, using the account that is
            // currently signed in.
            com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse response = cloud.handle(new IoTRequestBuilder()
                    .setPath("/thing/properties/get").setAuthType("iotAuth").setParams(params).build());
            // Each property is an object holding its value under "value"; a missing identifier
            // gives null.
            JSONObject value = ((JSONObject) response.getData()).optJSONObject(identifier);
            return value == null ? null : value.get("value");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void timeServerEditCancelledIsNotSaved() throws Exception {
        deviceBound("pkCam", "cam-203");
        held.put("TimeConfig", new JSONObject().put("Time", "2026-12-17T10:00:00+08:00").put("TimeZone", 480)
                .put("NTPServer", "pool.ntp.org").put("EnableNTP", 1).put("TimeInterval", 24));
        held.put("SummerTimeConfig", new JSONObject().put("Type", 0).put("Enable", 0).put("Offset", 60)
                .put("StartDay", new JSONObject().put("Day", "020100").put("Time", "020000"))
                .put("StopDay", new JSONObject().put("Day", "090100").put("Time", "030000")));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.time_set);
        waitFor(() -> shown("DeviceTimeSetFragment") != null && calls.contains("SummerTimeConfig") && calls.contains("TimeConfig"));
        com.ixvanor.seeeasyf.ui.fragment.DeviceTimeSetFragment time = (com.ixvanor.seeeasyf.ui.fragment.DeviceTimeSetFragment) shown("DeviceTimeSetFragment");
        idle();
        // Row 4 of this list is the time-server row used in both edits below.
        androidx.recyclerview.widget.RecyclerView rows = time.getView().findViewById(R.id.device_set_layout_rl);

        // 改了时间服务器又取消
        clickItem(rows, 4);
        // Row 4 opens an AlertDialog whose view is the edit box; cancelling must drop the typed
        // text.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText("ntp.cancelled.example");
        click(dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE));

        // 再打开，不改就确定：服务器仍是设备上的，保存时没有可提交的修改
        clickItem(rows, 4);
        // Confirming without an edit must keep the device's own server in the row.
        dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("pool.ntp.org", ((android.widget.TextView) item(rows, 4).findViewById(R.id.device_set_item_layout_tv_right)).getText().toString());
        // With nothing changed, saving only shows the modify_data_before_submitting toast and
        // nothing is written.
        time.rigthClick();
        assertEquals(main.getString(R.string.modify_data_before_submitting), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("pool.ntp.org", held.get("TimeConfig").getString("NTPServer"));
    }

    @Test
    public void scannedWifiSignalOf30Or60ShowsTheLowerIcon() throws Exception {
        deviceBound("a1O9RaKCB4A", "wifi-208");
        held.put("GetWifiInfo", new JSONObject().put("WifiScanList", new JSONArray()
                .put(new JSONObject().put("Ssid", "cafe").put("Signal", 30).put("AuthType", 3))
                .put(new JSONObject().put("Ssid", "office").put("Signal", 60).put("AuthType", 3))));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.wifi_set);
        waitFor(() -> shown("WifiModifyFragment") != null && calls.contains("GetWifiInfo"));
        com.ixvanor.seeeasyf.ui.fragment.WifiModifyFragment wifi = (com.ixvanor.seeeasyf.ui.fragment.WifiModifyFragment) shown("WifiModifyFragment");
        waitFor(() -> wifi.getViewDataBinding().wifiModifyLv.getAdapter().getCount() == 2);

        // 信号 30 是弱信号图标，60 是中等信号图标（不是最强的）
        android.widget.ListView list = wifi.getViewDataBinding().wifiModifyLv;
        // Rows are built directly from the adapter so their icons can be checked without
        // scrolling.
        android.view.View cafe = list.getAdapter().getView(0, null, list);
        android.view.View office = list.getAdapter().getView(1, null, list);
        // The background drawable's resource id tells which icon was used: wifi_icon1 for signal
        // 30, wifi_icon2 for signal 60.
        assertEquals(R.mipmap.wifi_icon1, org.robolectric.Shadows.shadowOf(cafe.findViewById(R.id.item_wifichange_signal).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.wifi_icon2, org.robolectric.Shadows.shadowOf(office.findViewById(R.id.item_wifichange_signal).getBackground()).getCreatedFromResId());
    }
}
