/*
 * Robolectric tests that drive the device settings pages of MainAcitivty against a scripted device
 * and cloud, then check what the device or cloud ends up holding and which toast appears.
 * deviceBound registers a service handler that answers every device call from the held map and
 * logs each call in calls. Tests fill held with a page's starting values, open the page through
 * openRow or a helper, act on its views, and wait for held or a cloud query to show the new value.
 * deviceBound must run before openRow, and a page's entries must be in held before the page reads
 * them, because the handler throws for any key it cannot find. The gun-ball tests give each lens
 * sub-device its own state map through gunBallBound, and the last test only checks that an OSD
 * title bean keeps its lattice across a Parcel round trip.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.OsdConfigBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备设置（六）：从设备列表的设置入口进入灯光、OSD（Wi-Fi 摄像机的上标题）、行驶状态输出（声光报警）、录像计划（有卡的摄像机）、
 * 图像（镜头宽动态、枪球的视频翻转与镜头配置）、推送设置的推送间隔与告警推送项、智能配置（越线侦测的灯光联动与布防时间、人形检测、人形侦测的灯光联动与自定义提示音、智能告警项）、GB28181 设备参数、通道编号与组播；
 * 设备替身/云端保存新值（重新打开时页面显示它），声光都关、非数字的参数不保存。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingJobs6Test {
    /**
     * Cloud on which the tests register devices, service handlers, products and events, and which
     * cloudGet and the notice-list check query directly without going through the app.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备替身上的配置：TransControlv2 的 TransUrl -> 当前值 */
    private final Map<String, JSONObject> held = Collections.synchronizedMap(new HashMap<>());
    /** 设备收到的透传（TransUrl 与读写 Type） */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * iotId of the device bound by the latest deviceBound call; cloudGet and the gun-ball setup
     * key their calls on it.
     */
    private String iotId;
    /**
     * Controller of the activity started in deviceBound; closePages hands it to close after each
     * test.
     */
    private ActivityController<MainAcitivty> activity;
    /**
     * Set together with activity in deviceBound; the tag lookups, toasts and string resources in
     * the tests all go through it.
     */
    private MainAcitivty main;
    /**
     * Device bean that openRow and the page helpers pass to the settings pages; some tests replace
     * its property bean before opening a page.
     */
    private DeviceInfoBean device;

    /** 像新启动的程序一样，以新账号登录云端，程序记下这个用户 */
    @Before
    public void signedIn() {
        newOwnerSignedIn();
    }

    /** 关掉页面，让它们从消息总线注销，不收到下一个测试的回答 */
    @After
    public void closePages() {
        // Also runs for the Parcel test, where deviceBound is never called and activity stays
        // null.
        close(activity);
    }

    /** 绑定一台设备，设备按 held 回答：TransControlv2 Type 0 读、Type 1 写入（回答带 Header 结果码），其它服务 Method 2 写入（回答带 Payload 结果码） */
    private void deviceBound(String productKey, String deviceName) {
        // The token is built from the device name, so "wifi-601" is bound with "tok-wifi-601" and
        // each test uses its own token.
        iotId = tokenBound(productKey, deviceName, "tok-" + deviceName);
        // Every service call for this device lands here, with identifier as the service name and
        // args as its input.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // TransControlv2 calls are keyed by their TransUrl, so a request with TransUrl
            // "frmIotOsdCfg" uses held.get("frmIotOsdCfg"), while any other service uses its own
            // identifier as the key.
            String key = "TransControlv2".equals(identifier) ? args.getString("TransUrl") : identifier;
            JSONObject state = held.get(key);
            // A missing key fails the call instead of answering with empty data, so a test must
            // put a page's config into held before the page asks for it.
            if (state == null) {
                throw new Exception("unknown service " + key);
            }
            // Services other than TransControlv2 are logged with their Method, giving entries of
            // the form "key/2" for a write.
            if (!"TransControlv2".equals(identifier)) {
                // 物模型服务：Method 2 写入，其它读
                calls.add(key + "/" + args.optInt("Method"));
                if (args.optInt("Method") == 2) {
                    // 写入的回答带 Payload（结果码）
                    merge(state, args);
                    // The reply starts from a fresh parse of state, so adding ResultCode and
                    // Payload never alters the stored state; Payload is itself a JSON string
                    // holding Result 0.
                    return new JSONObject(state.toString()).put("ResultCode", 0).put("Payload", new JSONObject().put("Result", 0).toString()).toString();
                }
                // Any Method other than 2 leaves state untouched and returns a copy with
                // ResultCode 0.
                return new JSONObject(state.toString()).put("ResultCode", 0).toString();
            }
            // The TransControlv2 Payload arrives as a JSON string and is parsed here; its Type
            // decides the branch below.
            JSONObject payload = new JSONObject(args.getString("Payload"));
            // Logged as "TransUrl/Type", for example "frmOneKeyDriveCfg/0"; the drive refusal test
            // compares the whole list against exactly that one entry.
            calls.add(key + "/" + payload.getInt("Type"));
            // Only Type 1 hands the request's Data to merge; every other Type answers with the
            // stored state unchanged. The waits on entries like "AlarmGeneralConfig/1" in the
            // tests therefore match a Type 1 request for that key.
            if (payload.getInt("Type") == 1) {
                merge(state, payload.getJSONObject("Data"));
            }
            // Every TransControlv2 answer, whatever its Type, carries Header Code 0, Result 0 and
            // a copy of the whole stored state as Data.
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0)).put("Result", 0)
                    .put("Data", new JSONObject(state.toString()));
            // The reply is nested: the outer object has ResultCode 0 and a Payload string that in
            // turn holds the Header, Result and Data object.
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });
        // The handler is registered before the activity starts, so any request the started
        // activity sends already gets an answer.
        activity = Robolectric.buildActivity(MainAcitivty.class).setup();
        // main and device are set only in this method, which is why openRow and the page helpers
        // need deviceBound to have run first.
        main = activity.get();
        idle();
        // The device is looked up after the activity is running, with the same iotId, product key
        // and name that were just bound.
        device = listed(iotId, productKey, deviceName);
    }

    /**
     * Opens one row of the device settings list and returns the page in the settings fragment's
     * R.id.fl container, which the caller casts to the type it expects. The settings fragment is
     * looked up by tag first and opened with openSettings only when absent, so a second call after
     * going back reuses the open settings list instead of opening another one.
     */
    private Fragment openRow(DeviceSetFragmentHelp.BaseType type) throws InterruptedException {
        DeviceSettingFragment settings = (DeviceSettingFragment) tagged(main, "DeviceSettingFragment");
        if (settings == null) {
            settings = openSettings(main, device);
        }
        clickRow(settings.getViewDataBinding().baseBody, type);
        idle();
        // Read after the click has been processed, so the result is whatever fragment occupies
        // R.id.fl at that moment.
        return settings.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /**
     * Title "Gate" at Location 4 is on the device before the page opens; the test edits it to
     * "Back gate" through the editor child fragment, saves, and checks that the device keeps
     * Location while receiving the new text, and that a reopened page shows it.
     */
    @Test
    public void osdTitleOfWifiCameraSavedOnDeviceAndShownWhenReopened() throws Exception {
        deviceBound("a1O9RaKCB4A", "wifi-601");
        held.put("frmIotOsdCfg", new JSONObject().put("MainFontSize", 40).put("SubFontSize", 15)
                .put("TimeOsd", new JSONObject().put("Format", 0).put("Location", 1).put("Enable", 1))
                .put("TitleOsd", new JSONObject().put("FirstTitle", "Gate").put("SecondTitle", "").put("Location", 4).put("Enable", 1)));
        DeviceOsdConfigFragment osd = (DeviceOsdConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.osd_set);
        // The label is filled from the device's answer, so it only reads "Gate" once that answer
        // has been bound.
        waitFor(() -> "Gate".equals(osd.getViewDataBinding().contextContextTv1.getText().toString()));

        // 点上标题，在编辑页输入新文字
        click(osd.getViewDataBinding().contextContextTv1);
        // The editor is a child of the OSD page and is found by its TAG after the click on the
        // title.
        EditDeviceOsdContextFragment editor = (EditDeviceOsdContextFragment) osd.getChildFragmentManager().findFragmentByTag(EditDeviceOsdContextFragment.TAG);
        assertNotNull(editor);
        ((EditText) editor.getView().findViewById(R.id.context)).setText("Back gate");
        // text_right confirms the editor, which only changes the OSD page's label; nothing is sent
        // until tv_right on the page itself.
        click(editor.getView().findViewById(R.id.text_right));
        assertEquals("Back gate", osd.getViewDataBinding().contextContextTv1.getText().toString());
        click(osd.getView().findViewById(R.id.tv_right));

        // optJSONObject and optString keep the polled condition from throwing while the write has
        // not arrived.
        waitFor(() -> "Back gate".equals(held.get("frmIotOsdCfg").optJSONObject("TitleOsd").optString("FirstTitle")));
        JSONObject title = held.get("frmIotOsdCfg").getJSONObject("TitleOsd");
        // Location 4 was only in the starting state, so reading 4 back shows the write kept the
        // field that was not edited.
        assertEquals(4, title.getInt("Location"));
        // 标题以点阵随配置下发（主、子码流各一份）
        assertTrue(title.getJSONObject("Lattice").getJSONObject("Main").has("FirstTitle"));
        waitFor(() -> main.getString(R.string.osd_configured_successfully).equals(ShadowToast.getTextOfLatestToast()));

        // Going back closes the OSD page; openRow then finds the settings list by tag and opens a
        // new OSD page, whose label is checked against the value now stored in held.
        main.onBackPressed();
        idle();
        DeviceOsdConfigFragment again = (DeviceOsdConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.osd_set);
        waitFor(() -> again != null && "Back gate".equals(again.getViewDataBinding().contextContextTv1.getText().toString()));
    }

    /**
     * Starting with audio on and light off, tapping the light row and saving must set EnableLight
     * to 1 while Duration 10 and EnableAudio 1 stay as they were.
     */
    @Test
    public void driveLightAlarmSwitchedOnIsHeldByDevice() throws Exception {
        deviceBound("a1O9RaKCB4A", "wifi-602");
        held.put("frmOneKeyDriveCfg", new JSONObject().put("Duration", 10).put("EnableAudio", 1).put("EnableLight", 0));
        DriveSetFragment drive = (DriveSetFragment) openRow(DeviceSetFragmentHelp.BaseType.drive_set);
        // The condition waits for the bound bean and for seekbarMic to show 10, the Duration in
        // held, before anything is tapped.
        waitFor(() -> drive.getViewDataBinding().getBean() != null && drive.getViewDataBinding().seekbarMic.getProgress() == 10);

        click(drive.getViewDataBinding().lightAlarmCl);
        click(drive.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("frmOneKeyDriveCfg").optInt("EnableLight") == 1);
        assertEquals(1, held.get("frmOneKeyDriveCfg").getInt("EnableAudio"));
        assertEquals(10, held.get("frmOneKeyDriveCfg").getInt("Duration"));
    }

    /**
     * With audio 1 and light 0, tapping the sound row leaves both off; saving must then be refused
     * with a toast and nothing written.
     */
    @Test
    public void driveWithSoundAndLightBothOffIsRefused() throws Exception {
        deviceBound("a1O9RaKCB4A", "wifi-603");
        held.put("frmOneKeyDriveCfg", new JSONObject().put("Duration", 10).put("EnableAudio", 1).put("EnableLight", 0));
        DriveSetFragment drive = (DriveSetFragment) openRow(DeviceSetFragmentHelp.BaseType.drive_set);
        waitFor(() -> drive.getViewDataBinding().getBean() != null);

        click(drive.getViewDataBinding().soundAlarmCl);
        click(drive.getView().findViewById(R.id.tv_right));
        assertEquals(main.getString(R.string.least_one_sound_alarm_light_alarm_must_selected), ShadowToast.getTextOfLatestToast());
        // calls holds only the page's first read; any save request would have added a second entry
        // to the list.
        assertEquals("[frmOneKeyDriveCfg/0]", calls.toString());
        assertEquals(1, held.get("frmOneKeyDriveCfg").getInt("EnableAudio"));
    }

    /** 云端的接口（以当前账号） */
    private JSONObject cloudGet(String path) throws Exception {
        // Builds an iotAuth request for the bound device with eventType 1 and passes it straight
        // to cloud.handle, returning the response data as a JSONObject; both cloud paths used by
        // the push tests are queried with these same params.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("eventType", 1);
        com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse response = cloud.handle(new IoTRequestBuilder()
                .setPath(path).setAuthType("iotAuth").setParams(params).build());
        // The cast needs the path to answer with an object; the notice list read further down is a
        // JSONArray, so that check calls cloud.handle itself.
        return (JSONObject) response.getData();
    }

    /**
     * Drags the push-interval bar to 45 and checks that the cloud holds both the interval and the
     * frequency level derived from it, then that a reopened interval page shows 45.
     */
    @Test
    public void pushIntervalSavedOnCloudWithItsFrequencyLevel() throws Exception {
        deviceBound("pkCam", "cam-604");
        AlarmPushConfigFragment push = (AlarmPushConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.push_set);
        clickRow(push.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.push_time);
        idle();
        AlarmPushTimeFragment time = (AlarmPushTimeFragment) ((DeviceSettingFragment) tagged(main, "DeviceSettingFragment"))
                .getChildFragmentManager().findFragmentByTag(AlarmPushTimeFragment.TAG);
        assertNotNull(time);

        // 用户拖到 45 秒后松手
        android.widget.SeekBar bar = time.getViewDataBinding().seekbarPushTime;
        // setProgress alone is reported to listeners as not coming from the user, so the listener
        // is called by hand with fromUser true and then with the release, the way a real drag
        // ends.
        bar.setProgress(45);
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 45, true);
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> {
            // cloudGet throws checked exceptions; each one is rethrown as AssertionError so a
            // failing query fails the test.
            try {
                return cloudGet("/vision/customer/bizevent/config/get").optInt("eventInterval", -1) == 45;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // 60 秒内为频率等级 1
        waitFor(() -> {
            try {
                // optJSONObject gives null until the property exists and optInt("value", -1) gives
                // -1 for a missing value, so neither case matches; 45 seconds is at most 60, which
                // is expected to map to level 1.
                JSONObject level = cloudGet("/thing/properties/get").optJSONObject("AlarmFrequencyLevel");
                return level != null && level.optInt("value", -1) == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The interval label is written with an "s" suffix, so 45 shows as "45s".
        assertEquals("45s", time.getViewDataBinding().pushTimeTv.getText().toString());

        // Back returns to the push page, whose list is clicked again to open a fresh interval
        // page.
        main.onBackPressed();
        idle();
        clickRow(push.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.push_time);
        idle();
        AlarmPushTimeFragment again = (AlarmPushTimeFragment) ((DeviceSettingFragment) tagged(main, "DeviceSettingFragment"))
                .getChildFragmentManager().findFragmentByTag(AlarmPushTimeFragment.TAG);
        // again != time makes sure a new interval page was created, so the 45 checked here is not
        // just the earlier page's own bar.
        waitFor(() -> again != time && again.getViewDataBinding().seekbarPushTime.getProgress() == 45);
    }

    @Test
    public void alarmPushItemSwitchedOffIsHeldByCloud() throws Exception {
        // The product and two events are defined before binding, so the push item list has these
        // two rows, which the wait for a count of 2 confirms.
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        cloud.defineEvent("pkCam", "MotionAlarm", "Motion alarm");
        cloud.defineEvent("pkCam", "HumanAlarm", "Human alarm");
        deviceBound("pkCam", "cam-605");
        AlarmPushConfigFragment push = (AlarmPushConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.push_set);
        clickRow(push.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.push_config);
        idle();
        AlarmPushItemSwitchFragment items = (AlarmPushItemSwitchFragment) ((DeviceSettingFragment) tagged(main, "DeviceSettingFragment"))
                .getChildFragmentManager().findFragmentByTag(AlarmPushItemSwitchFragment.TAG);
        assertNotNull(items);
        waitFor(() -> items.getViewDataBinding().rv.getAdapter() != null && items.getViewDataBinding().rv.getAdapter().getItemCount() == 2);

        // 关掉“Human alarm”的推送
        android.view.View human = null;
        // Rows are matched by their shown text rather than position, so the event order does not
        // matter; the last match wins, and human stays null if no row reads "Human alarm", failing
        // the next assert.
        for (int i = 0; i < 2; i++) {
            android.view.View row = item(items.getViewDataBinding().rv, i);
            if ("Human alarm".equals(((android.widget.TextView) row.findViewById(R.id.device_push_popu_item_layout_tv)).getText().toString())) {
                human = row.findViewById(R.id.device_push_set_item_switch);
            }
        }
        assertNotNull(human);
        assertTrue(((android.widget.Switch) human).isChecked());
        // 开关没有点击监听，点它只切换它
        com.ixvanor.seeeasyf.StartScreenJobsTest.assertTappable(human);
        // performClick toggles the switch; the change then has to reach the cloud without any save
        // button being pressed.
        human.performClick();
        idle();
        assertTrue(!((android.widget.Switch) human).isChecked());
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        // Reads the notice list straight from the cloud and maps each eventId to its noticeEnabled
        // flag; an event missing from the list gives null from on.get and fails the equality
        // checks.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        org.json.JSONArray list = (org.json.JSONArray) cloud.handle(new IoTRequestBuilder()
                .setPath("/message/center/device/notice/list").setAuthType("iotAuth").setParams(params).build()).getData();
        Map<String, Boolean> on = new HashMap<>();
        for (int i = 0; i < list.length(); i++) {
            on.put(list.getJSONObject(i).getString("eventId"), list.getJSONObject(i).getBoolean("noticeEnabled"));
        }
        assertEquals(false, on.get("HumanAlarm"));
        // MotionAlarm staying true shows that only the tapped item was switched.
        assertEquals(true, on.get("MotionAlarm"));
    }

    /**
     * Covers line-crossing light linkage: enable it, make Sunday all day, copy that to Monday,
     * save, and check LightCfg on the device.
     */
    @Test
    public void lineCrossingLightLinkageAndItsScheduleSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-606");
        // With BoundaryDetectionConfig as the only ability, the smart config list is expected to
        // hold exactly one row, of the line-crossing type.
        held.put("DeviceConfigAbility", new JSONObject().put("ConfigAbility", new org.json.JSONArray().put("BoundaryDetectionConfig")));
        held.put("AlarmGeneralConfig", new JSONObject().put("CommonCfg", new JSONObject().put("Enable", 1).put("Sensitivity", 50)
                .put("RectOnVideo", 0).put("TargetType", "")));
        // LinkType 2 with a LightCfg block whose RecordSched is a string holding seven empty day
        // lists.
        held.put("AlarmLinkConfig", new JSONObject().put("LinkType", 2).put("LightCfg", new JSONObject().put("Enable", 0)
                .put("RecordSched", "[[],[],[],[],[],[],[]]")));
        SmartConfigFragment smart = (SmartConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.smart_comfig_set);
        waitFor(() -> smart.getViewDataBinding().rv.getAdapter().getItemCount() == 1);
        assertEquals(DeviceSetFragmentHelp.BaseType.smart_detectwire, ((AdvancedConfigAdapter) smart.getViewDataBinding().rv.getAdapter()).getList().get(0).getType());
        clickItem(smart.getViewDataBinding().rv, 0);
        // The condition needs both the detail page and a Type 1 request for AlarmGeneralConfig
        // before the page's rows are read.
        waitFor(() -> tagged(main, "SmartConfigDetailedFragment") != null && calls.contains("AlarmGeneralConfig/1"));
        SmartConfigDetailedFragment detail = (SmartConfigDetailedFragment) tagged(main, "SmartConfigDetailedFragment");
        waitFor(() -> detail.getViewDataBinding().rv.getAdapter().getItemCount() > 1);

        // 越线侦测 -> 灯光联动
        List<?> rows = ((com.ixvanor.seeeasyf.adapter.BaseAdapter<?, ?>) detail.getViewDataBinding().rv.getAdapter()).getList();
        int light = -1;
        // The light linkage row is found by type rather than a fixed index; the last match wins,
        // and light stays -1 if no row has that type.
        for (int i = 0; i < rows.size(); i++) {
            if (((com.ixvanor.seeeasyf.bean.SmartConfigItemBean) rows.get(i)).getType() == com.ixvanor.seeeasyf.bean.SmartConfigItemBean.Type.type_lighting_linkage_set) {
                light = i;
            }
        }
        clickItem(detail.getViewDataBinding().rv, light);
        waitFor(() -> tagged(main, "SmartLinkConfigFragment") != null && calls.contains("AlarmLinkConfig/1"));
        SmartLinkConfigFragment link = (SmartLinkConfigFragment) tagged(main, "SmartLinkConfigFragment");
        idle();
        // 灯光联动只有自己的行：关着时布防时间也不显示，声音、预置点、报警输出的行都不显示
        for (android.view.View row : new android.view.View[]{link.getViewDataBinding().armTime, link.getViewDataBinding().lightDuration,
                link.getViewDataBinding().promptVoice, link.getViewDataBinding().audition, link.getViewDataBinding().ptzEnble, link.getViewDataBinding().alarmOutput}) {
            assertEquals(android.view.View.GONE, row.getVisibility());
        }
        click(link.getViewDataBinding().linkEnble);
        // Enabling the linkage reveals the light duration row, while the voice row stays hidden on
        // this light link page.
        waitFor(() -> link.getViewDataBinding().lightDuration.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, link.getViewDataBinding().promptVoice.getVisibility());

        // 布防时间：周日改为全天，并复制到周一
        click(link.getViewDataBinding().armTime);
        SmartLinkTimeListFragment days = (SmartLinkTimeListFragment) tagged(main, "SmartLinkTimeListFragment");
        assertNotNull(days);
        // Row 0 of the day list is opened, which the comment above names as Sunday.
        clickItem(days.getViewDataBinding().rv, 0);
        SmartLinkTimeWeekListFragment week = (SmartLinkTimeWeekListFragment) tagged(main, "SmartLinkTimeWeekListFragment");
        assertNotNull(week);
        click(week.getViewDataBinding().selectAllTime);
        // Row 1 of the week page is ticked as a copy target, so Monday gets the same all-day
        // range.
        clickItem(week.getViewDataBinding().rv, 1);
        click(week.getView().findViewById(R.id.tv_right));
        // Day row 1 now shows the copied range; all day is displayed as "00:00-23:59".
        assertEquals("00:00-23:59", ((android.widget.TextView) item(days.getViewDataBinding().rv, 1).findViewById(R.id.gb28181_item_id)).getText().toString());
        // Back leaves the day list, and home(main) must then be the same link page instance before
        // it is saved.
        main.onBackPressed();
        idle();
        assertEquals(link, home(main));

        click(link.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("AlarmLinkConfig").optJSONObject("LightCfg").optInt("Enable") == 1);
        // Days 0 and 1 now each hold the range [0,0,23,59], matching the "00:00-23:59" shown
        // earlier, and days 2 to 6 stay empty.
        assertEquals("[[[0,0,23,59]],[[0,0,23,59]],[],[],[],[],[]]", held.get("AlarmLinkConfig").getJSONObject("LightCfg").getString("RecordSched"));
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Turns person detection on from the smart config list and checks that only Enable changes on
     * the device.
     */
    @Test
    public void humanDetectionSwitchedOnFromSmartConfigIsHeldByDevice() throws Exception {
        deviceBound("pkCam", "cam-607");
        // 设备的智能能力里有人形检测
        cloud.reportProperty(iotId, "SmartAbility", new org.json.JSONArray().put("Humanoid"));
        // Besides reporting SmartAbility to the cloud, the test builds the same property from
        // AliyunDevicePropertyBean JSON and sets it on the device bean, so the bean the pages read
        // already lists Humanoid.
        com.ixvanor.seeeasyf.bean.DevicePropertyBean property = new com.ixvanor.seeeasyf.bean.DevicePropertyBean();
        property.AliyunDevicePropertyBeanToDevicePropertyBean(new com.google.gson.Gson().fromJson(
                "{\"SmartAbility\":{\"value\":[\"Humanoid\"]}}", com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean.class));
        device.setDevicePropertyBean(property);
        // PersonConfig is the only config ability, so the smart list is expected to hold a single
        // row, and row 0 opens the human page.
        held.put("DeviceConfigAbility", new JSONObject().put("ConfigAbility", new org.json.JSONArray().put("PersonConfig")));
        held.put("frmVideoPersonPara", new JSONObject().put("Enable", 0).put("MinSize", 30)
                .put("DetectRegion", new org.json.JSONArray().put(new org.json.JSONArray().put(1).put(1))));
        SmartConfigFragment smart = (SmartConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.smart_comfig_set);
        waitFor(() -> smart.getViewDataBinding().rv.getAdapter().getItemCount() == 1);
        clickItem(smart.getViewDataBinding().rv, 0);
        idle();
        com.ixvanor.seeeasyf.ui.fragment.HumanConfigFragment human = (com.ixvanor.seeeasyf.ui.fragment.HumanConfigFragment) tagged(main, "HumanConfigFragment");
        assertNotNull(human);
        // A progress of 30 equals MinSize, showing the device's answer has been bound; Enable 0
        // shows as an unchecked switch.
        waitFor(() -> human.getViewDataBinding().seekbarMinSize.getProgress() == 30);
        assertTrue(!human.getViewDataBinding().humanEnable.isChecked());

        click(human.getViewDataBinding().humanEnableCl);
        click(human.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("frmVideoPersonPara").optInt("Enable") == 1);
        assertEquals(30, held.get("frmVideoPersonPara").getInt("MinSize"));
        // DetectRegion passes through the write unchanged; JSONArray prints it compactly as
        // "[[1,1]]".
        assertEquals("[[1,1]]", held.get("frmVideoPersonPara").get("DetectRegion").toString());
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Flips the HumanAlarm switch on the smart alarm page and saves; the other two fields must
     * come back as they were.
     */
    @Test
    public void smartAlarmItemSwitchedOnIsHeldByDevice() throws Exception {
        deviceBound("a1O9RaKCB4A", "wifi-608");
        held.put("DeviceConfigAbility", new JSONObject().put("ConfigAbility", new org.json.JSONArray().put("SmartAlarm")));
        // Only HumanAlarm and MotionAlarm are switches, which is why the expected row count is 2
        // while Sensitivity 50 must come back unchanged.
        held.put("frmIotAlarmCfg", new JSONObject().put("HumanAlarm", 0).put("MotionAlarm", 1).put("Sensitivity", 50));
        SmartConfigFragment smart = (SmartConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.smart_comfig_set);
        waitFor(() -> smart.getViewDataBinding().rv.getAdapter().getItemCount() == 1);
        clickItem(smart.getViewDataBinding().rv, 0);
        idle();
        com.ixvanor.seeeasyf.ui.fragment.WifiDeviceAlarmConfigFragment alarm =
                (com.ixvanor.seeeasyf.ui.fragment.WifiDeviceAlarmConfigFragment) tagged(main, "WifiDeviceAlarmConfigFragment");
        assertNotNull(alarm);
        // 取值 0/1 的两项各是一个开关
        waitFor(() -> alarm.getViewDataBinding().rv.getAdapter() != null && alarm.getViewDataBinding().rv.getAdapter().getItemCount() == 2);

        android.view.View human = null;
        for (int i = 0; i < 2; i++) {
            android.view.View row = item(alarm.getViewDataBinding().rv, i);
            // Rows on this page are labeled with the raw key "HumanAlarm", unlike the push list,
            // which shows the event's display name.
            if ("HumanAlarm".equals(((android.widget.TextView) row.findViewById(R.id.device_push_popu_item_layout_tv)).getText().toString())) {
                human = row.findViewById(R.id.device_push_set_item_switch);
            }
        }
        assertNotNull(human);
        com.ixvanor.seeeasyf.StartScreenJobsTest.assertTappable(human);
        human.performClick();
        idle();
        // Unlike the push list, this page writes only when tv_right is clicked after the switch
        // has been flipped.
        click(alarm.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("frmIotAlarmCfg").optInt("HumanAlarm") == 1);
        assertEquals(1, held.get("frmIotAlarmCfg").getInt("MotionAlarm"));
        assertEquals(50, held.get("frmIotAlarmCfg").getInt("Sensitivity"));
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Checks that the about page of a 4G camera lists the reported serial number even though no
     * network config was reported.
     */
    @Test
    public void aboutDeviceOf4gCameraWithoutNetworkConfigShowsItsSerialNumber() throws Exception {
        deviceBound("a1dYnwitxHF", "4g-612");
        // 设备报了 4G 卡（NetLteConfig），没有报网络配置（NetDefaultConfig）
        cloud.reportProperty(iotId, "SerialNo", "SN-4G-612");
        cloud.reportProperty(iotId, "NetLteConfig", new JSONObject().put("CCID", "8986612").put("IMEI", "860000000000612"));
        // The property bean is cleared, so the serial number on the page does not come from a bean
        // set by the test.
        device.setDevicePropertyBean(null);
        openRow(DeviceSetFragmentHelp.BaseType.about_device);
        DeviceSettingFragment settings = (DeviceSettingFragment) tagged(main, "DeviceSettingFragment");
        // Both checks are needed: R.id.fl must hold the about page and its view must exist, since
        // the adapter is read through the view binding next.
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) instanceof DevcieBaseInfoFragment
                && settings.getChildFragmentManager().findFragmentById(R.id.fl).getView() != null);
        DevcieBaseInfoFragment about = (DevcieBaseInfoFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        List<String> shown = new ArrayList<>();
        for (com.ixvanor.seeeasyf.bean.AboutDeviceItemBean row : ((com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter) about.getViewDataBinding().rv.getAdapter()).getList()) {
            shown.add(row.getContext());
        }
        // The list of shown texts is the failure message, so a miss prints what the page did show.
        assertTrue(shown.toString(), shown.contains("SN-4G-612"));
    }

    /**
     * Refuses a non-numeric heartbeat period, then saves 30 and checks the other GB28181
     * parameters are kept.
     */
    @Test
    public void gb28181HeartbeatPeriodSavedOnDeviceAndNonNumberRefused() throws Exception {
        deviceBound("pkCam", "cam-609");
        held.put("GB28181ManagerHostsCfg", new JSONObject().put("IsSupport", 1).put("Enable", 1).put("ProtocolType", 1));
        held.put("GB28181Parameter", new JSONObject().put("SIPDeviceID", "34020000001320000001").put("LocalPort", 5060)
                .put("Expires", 3600).put("Keepalive", 60).put("KeepaliveCnt", 3));
        // GB28181 config is opened through openAdvancedRow rather than openRow, and each page that
        // follows is found by its tag.
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.gb28181_config);
        waitFor(() -> tagged(main, "GB28181ConfigFragment") != null);
        GB28181ConfigFragment gb = (GB28181ConfigFragment) tagged(main, "GB28181ConfigFragment");
        idle();
        click(gb.getViewDataBinding().deviceConfigLy);
        waitFor(() -> tagged(main, "GB28181DeviceFragment") != null);
        GB28181DeviceFragment parameters = (GB28181DeviceFragment) tagged(main, "GB28181DeviceFragment");
        idle();
        assertEquals("60", parameters.getViewDataBinding().heartbeatPeriodText.getText().toString());

        // 心跳周期须是数字
        parameters.typeSelectResult(R.id.heartbeat_period_ly, 0, "1m");
        assertEquals(main.getString(R.string.current_parameter_cannot_set), ShadowToast.getTextOfLatestToast());
        assertEquals("60", parameters.getViewDataBinding().heartbeatPeriodText.getText().toString());
        // "30" is accepted and shown at once, before anything is saved.
        parameters.typeSelectResult(R.id.heartbeat_period_ly, 0, "30");
        assertEquals("30", parameters.getViewDataBinding().heartbeatPeriodText.getText().toString());
        click(parameters.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("GB28181Parameter").optInt("Keepalive") == 30);
        // Expires and SIPDeviceID survive the write along with the new Keepalive.
        assertEquals(3600, held.get("GB28181Parameter").getInt("Expires"));
        assertEquals("34020000001320000001", held.get("GB28181Parameter").getString("SIPDeviceID"));
    }

    /**
     * Switches the wide dynamic mode on the image page and saves, checking that the level is kept
     * and the label changes.
     */
    @Test
    public void imageRowWideDynamicModeSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-610");
        held.put("LensConfig", new JSONObject().put("MirrorMode", 0).put("WideDynamicMode", 0).put("WideDynamicLevel", 1)
                .put("BacklightMode", 0).put("IRCUTTrigger", 0));
        DeviceLensConfigFragment2 image = (DeviceLensConfigFragment2) openRow(DeviceSetFragmentHelp.BaseType.image_set);
        // The label must be non-empty and the Type 1 LensConfig request seen before the starting
        // label is recorded; recording it earlier could capture an empty label.
        waitFor(() -> calls.contains("LensConfig/1") && !image.getViewDataBinding().tvWideDynamicMode.getText().toString().isEmpty());
        String before = image.getViewDataBinding().tvWideDynamicMode.getText().toString();

        click(image.getViewDataBinding().clWideDynamicMode);
        // The selection is injected directly: selector 1 with index 1, which the wait below shows
        // ends as WideDynamicMode 1 on the device.
        image.typeSelectResult(1, 1, null);
        click(image.getViewDataBinding().save);
        waitFor(() -> held.get("LensConfig").optInt("WideDynamicMode") == 1);
        assertEquals(1, held.get("LensConfig").getInt("WideDynamicLevel"));
        // The label differs from its starting text, so the page redrew it from the new mode.
        assertTrue(!before.equals(image.getViewDataBinding().tvWideDynamicMode.getText().toString()));
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** T41 有线设备不回答配置能力（DeviceConfigAbility），页面改读设备能力集：人形侦测 -> 该联动行 -> 人形侦测的联动页 */
    private SmartLinkConfigForPersonFragment openPersonLink(String deviceName, com.ixvanor.seeeasyf.bean.SmartConfigItemBean.Type linkRow) throws Exception {
        // Callers must put AlarmLinkConfig into held first, because the final wait needs a Type 1
        // request for it and a missing key makes the handler throw. No DeviceConfigAbility is put
        // in held, so asking the device for it fails, and the smart list is expected to come from
        // DevConfigAbility read with Type 0.
        deviceBound("pkCam", deviceName);
        reportT41(iotId, device);
        held.put("DevConfigAbility", new JSONObject().put("Ability", new org.json.JSONArray()
                .put(new JSONObject().put("Value", 316).put("RWMode", 3).put("Describe", "PersonDetect"))));
        held.put("AlarmGeneralConfig", new JSONObject().put("CommonCfg", new JSONObject().put("Enable", 1).put("Sensitivity", 50)
                .put("RectOnVideo", 0).put("TargetType", "")));
        SmartConfigFragment smart = (SmartConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.smart_comfig_set);
        waitFor(() -> calls.contains("DevConfigAbility/0") && smart.getViewDataBinding().rv.getAdapter().getItemCount() > 0);
        // The first row of the smart list must be person detection.
        assertEquals(DeviceSetFragmentHelp.BaseType.smart_persondetect, ((AdvancedConfigAdapter) smart.getViewDataBinding().rv.getAdapter()).getList().get(0).getType());
        clickItem(smart.getViewDataBinding().rv, 0);
        waitFor(() -> tagged(main, "SmartConfigDetailedFragment") != null && calls.contains("AlarmGeneralConfig/1"));
        SmartConfigDetailedFragment detail = (SmartConfigDetailedFragment) tagged(main, "SmartConfigDetailedFragment");
        waitFor(() -> detail.getViewDataBinding().rv.getAdapter().getItemCount() > 1);

        List<?> rows = ((com.ixvanor.seeeasyf.adapter.BaseAdapter<?, ?>) detail.getViewDataBinding().rv.getAdapter()).getList();
        int link = -1;
        // The requested link row is found by type; the last match wins, and link stays -1 if no
        // row has that type.
        for (int i = 0; i < rows.size(); i++) {
            if (((com.ixvanor.seeeasyf.bean.SmartConfigItemBean) rows.get(i)).getType() == linkRow) {
                link = i;
            }
        }
        clickItem(detail.getViewDataBinding().rv, link);
        // 人形侦测的联动页（AlarmType 9）
        waitFor(() -> tagged(main, "SmartLinkConfigFragment") instanceof SmartLinkConfigForPersonFragment && calls.contains("AlarmLinkConfig/1"));
        idle();
        return (SmartLinkConfigForPersonFragment) tagged(main, "SmartLinkConfigFragment");
    }

    /**
     * Turns on the light linkage of person detection and checks the device gets AlarmType 9 with
     * an unchanged schedule.
     */
    @Test
    public void personDetectionLightLinkageSwitchedOnIsHeldByDevice() throws Exception {
        held.put("AlarmLinkConfig", new JSONObject().put("LinkType", 2).put("LightCfg", new JSONObject().put("Enable", 0)
                .put("RecordSched", "[[],[],[],[],[],[],[]]")));
        SmartLinkConfigForPersonFragment link = openPersonLink("t41-611", com.ixvanor.seeeasyf.bean.SmartConfigItemBean.Type.type_lighting_linkage_set);
        click(link.getViewDataBinding().linkEnble);
        click(link.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("AlarmLinkConfig").optJSONObject("LightCfg").optInt("Enable") == 1);
        // AlarmType was not in held before, so reading 9 shows it came from the page's write.
        assertEquals(9, held.get("AlarmLinkConfig").getInt("AlarmType"));
        // No schedule was edited, so RecordSched stays as seven empty lists.
        assertEquals("[[],[],[],[],[],[],[]]", held.get("AlarmLinkConfig").getJSONObject("LightCfg").getString("RecordSched"));
    }

    @Test
    public void personSoundLinkageCustomVoiceTextSentToDeviceAndEmptyTextRefused() throws Exception {
        // Eight voices with ids 0 to 7, where id 7 is named "Custom" and the others "Voice 0" to
        // "Voice 6".
        org.json.JSONArray voices = new org.json.JSONArray();
        for (int i = 0; i < 8; i++) {
            voices.put(new JSONObject().put("Id", i).put("Name", i == 7 ? "Custom" : "Voice " + i));
        }
        // AudioList is stored as a JSON string, not an array, inside AudioCfg.
        held.put("AlarmLinkConfig", new JSONObject().put("LinkType", 1).put("AudioCfg", new JSONObject().put("Enable", 1).put("AudioNo", 0)
                .put("RecordSched", "[[],[],[],[],[],[],[]]").put("AudioList", voices.toString())));
        // An empty CustomAudio entry lets the handler answer for that key instead of throwing; the
        // saved Text and AudioNo end up in it.
        held.put("CustomAudio", new JSONObject());
        SmartLinkConfigForPersonFragment link = openPersonLink("t41-616", com.ixvanor.seeeasyf.bean.SmartConfigItemBean.Type.type_sound_linkage_set);

        // 提示音选最后一项“自定义”，打开自定义提示音页
        click(link.getViewDataBinding().promptVoice);
        // Index 7 with "Custom" picks the last voice, which opens the custom voice page showing
        // that name.
        link.typeSelectResult(R.id.prompt_voice, 7, "Custom");
        waitFor(() -> tagged(main, "SmartLinkAudioFragment") != null);
        SmartLinkAudioFragment voice = (SmartLinkAudioFragment) tagged(main, "SmartLinkAudioFragment");
        idle();
        assertEquals("Custom", voice.getViewDataBinding().text.getText().toString());

        // Two spaces count as empty: the save is refused with custom_voice and can_not_empty
        // joined into one toast, and no write for CustomAudio is logged.
        voice.getViewDataBinding().text.setText("  ");
        click(voice.getViewDataBinding().save);
        assertEquals(main.getString(R.string.custom_voice) + main.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!calls.contains("CustomAudio/2"));

        voice.getViewDataBinding().text.setText("Please leave the yard");
        click(voice.getViewDataBinding().save);
        waitFor(() -> "Please leave the yard".equals(held.get("CustomAudio").optString("Text")));
        // AudioNo 7 matches the voice picked on the link page.
        assertEquals(7, held.get("CustomAudio").getInt("AudioNo"));
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * 枪球带两个镜头子设备（0 球机，1 枪机），各自按 lensState 回答 identifier 服务（Method 2 写入）；
     * 球机按配置类型上报能力：1 设置页（名称、图像、高级配置、关于），3 高级配置（镜头、时间）。返回 {球机, 枪机}
     */
    private String[] gunBallBound(String name, String identifier, Map<String, JSONObject> lensState, JSONObject initial) throws Exception {
        // The main device uses pkGunBall; two lens sub-devices are registered under it with names
        // ending in "_1" and "_2", returned as ball then gun. Each lens gets its own parsed copy
        // of initial, so a write to one lens never shows up in the other's state.
        deviceBound("pkGunBall", name);
        String ball = cloud.registerSubDevice(iotId, "pkLens", name + "_1");
        String gun = cloud.registerSubDevice(iotId, "pkLens", name + "_2");
        for (String lens : new String[]{ball, gun}) {
            lensState.put(lens, new JSONObject(initial.toString()));
            cloud.setDeviceOnline(lens, true);
            cloud.setServiceHandler(lens, (service, args) -> {
                // Each call is logged as "lensId/service/Method", so tests can tell which lens was
                // read or written.
                calls.add(lens + "/" + service + "/" + args.optInt("Method"));
                if ("DeviceConfigAbility".equals(service)) {
                    // ConfigType 1 answers with four abilities and any other value with two; the
                    // later wait for 4 settings rows matches the four.
                    org.json.JSONArray list = args.optInt("ConfigType") == 1 ? new org.json.JSONArray().put("DeviceName").put("ImageConfig")
                            .put("AdvancedConfig").put("AboutDevice") : new org.json.JSONArray().put("SensorConfig").put("TimeConfig");
                    return new JSONObject().put("ResultCode", 0).put("List", list).toString();
                }
                // Any service besides DeviceConfigAbility and the one named by identifier makes
                // the lens handler throw.
                if (!identifier.equals(service)) {
                    throw new Exception("unknown service " + service);
                }
                // Method 2 passes args to merge with this lens's state; every call answers with a
                // copy of that state and ResultCode 0.
                if (args.optInt("Method") == 2) {
                    merge(lensState.get(lens), args);
                }
                return new JSONObject(lensState.get(lens).toString()).put("ResultCode", 0).toString();
            });
        }
        // DevType and a ChanNum of 2 are reported, then the controller is asked to fetch
        // properties and children; the wait requires the device to count as gun-ball and exactly
        // two children to be known before settings open.
        cloud.reportProperty(iotId, "DevType", "IPC-GUN-BALL-WIFI");
        cloud.reportProperty(iotId, "ChanNum", 2);
        DeviceListController.getInstance().getDeviceProperty(iotId);
        DeviceListController.getInstance().getChildDevice(device);
        waitFor(() -> com.ixvanor.seeeasyf.util.DevicePkTypeUtil.isGunBall(device)
                && DeviceListController.getInstance().getChildDeviceInfoBean(iotId) != null
                && DeviceListController.getInstance().getChildDeviceInfoBean(iotId).size() == 2);
        DeviceSettingFragment settings = openSettings(main, device);
        waitFor(() -> settings.getViewDataBinding().baseBody.getAdapter().getItemCount() == 4);
        return new String[]{ball, gun};
    }

    /**
     * Sets the flip of the gun lens and checks that only that lens's MinorMode changes.
     */
    @Test
    public void gunBallFlipOfTheGunLensIsHeldByThatLens() throws Exception {
        Map<String, JSONObject> flip = Collections.synchronizedMap(new HashMap<>());
        String[] lenses = gunBallBound("gb-612", "LightConfig", flip,
                new JSONObject().put("MinorMode", 0).put("SupportMinors", new org.json.JSONArray().put(0).put(1).put(2).put(3)));
        com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.DeviceVideoFlipByGunBallFragment page =
                (com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.DeviceVideoFlipByGunBallFragment) openRow(DeviceSetFragmentHelp.BaseType.image_set);
        // The page reads lens 0, the ball, first; the condition waits for its Method 1 call.
        waitFor(() -> calls.contains(lenses[0] + "/LightConfig/1"));

        // 选枪机，再选垂直翻转
        click(page.getViewDataBinding().deviceNameCl);
        // Selector 0 with index 1 switches the page to the second lens, the gun, and the wait
        // below needs that lens to be read.
        page.typeSelectResult(0, 1, null);
        waitFor(() -> calls.contains(lenses[1] + "/LightConfig/1"));
        idle();
        click(page.getViewDataBinding().clMirrorMode);
        // Selector 1 with index 2 picks MinorMode 2; no save button is clicked, so the wait shows
        // the selection alone writes to the gun lens, while the ball keeps 0.
        page.typeSelectResult(1, 2, null);
        waitFor(() -> flip.get(lenses[1]).optInt("MinorMode") == 2);
        assertEquals(0, flip.get(lenses[0]).getInt("MinorMode"));
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sets the wide dynamic level of the gun lens from the advanced page and checks that only that
     * lens changes.
     */
    @Test
    public void gunBallLensWideDynamicLevelOfTheGunSavedOnThatLens() throws Exception {
        Map<String, JSONObject> lens = Collections.synchronizedMap(new HashMap<>());
        String[] lenses = gunBallBound("gb-617", "LensConfig", lens, new JSONObject().put("MirrorMode", 0).put("WideDynamicMode", 1)
                .put("WideDynamicLevel", 1).put("BacklightMode", 0).put("IRCUTTrigger", 0));
        DeviceSettingFragment settings = (DeviceSettingFragment) tagged(main, "DeviceSettingFragment");
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.advanced_set);
        idle();
        // The advanced page's list must have rows before the lens config row can be clicked.
        waitFor(() -> advanced(main).getViewDataBinding().rv.getAdapter().getItemCount() > 0);
        clickRow(advanced(main).getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.lens_config);
        idle();
        // The gun-ball lens page sits under the advanced page's child manager with the tag
        // "DeviceLensConfigFragment".
        com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.DeviceLensConfigByGunBallFragment page =
                (com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.DeviceLensConfigByGunBallFragment)
                        advanced(main).getChildFragmentManager().findFragmentByTag("DeviceLensConfigFragment");
        assertNotNull(page);
        waitFor(() -> calls.contains(lenses[0] + "/LensConfig/1"));

        // 选枪机，宽动态等级选 5
        click(page.getViewDataBinding().deviceNameCl);
        // The device selector on this page is injected with -1 as its first argument, unlike 0 on
        // the flip page; index 1 again means the gun.
        page.typeSelectResult(-1, 1, null);
        waitFor(() -> calls.contains(lenses[1] + "/LensConfig/1"));
        idle();
        click(page.getViewDataBinding().clWideDynamicLevel);
        // Index 4 on selector 2 ends as WideDynamicLevel 5 on the gun, one above the index; the
        // ball keeps level 1 and the gun keeps mode 1.
        page.typeSelectResult(2, 4, null);
        click(page.getViewDataBinding().save);
        waitFor(() -> lens.get(lenses[1]).optInt("WideDynamicLevel") == 5);
        assertEquals(1, lens.get(lenses[0]).getInt("WideDynamicLevel"));
        assertEquals(1, lens.get(lenses[1]).getInt("WideDynamicMode"));
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Edits a GB28181 channel id and checks that only that channel's id changes on the device.
     */
    @Test
    public void gb28181ChannelIdEditedAndSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-613");
        held.put("GB28181ManagerHostsCfg", new JSONObject().put("IsSupport", 1).put("Enable", 1).put("ProtocolType", 1));
        held.put("GB28181Parameter", new JSONObject().put("SIPDeviceID", "34020000001320000001").put("ChanNum", 1).put("AlarmNum", 1)
                .put("ChanInfo", new org.json.JSONArray().put(new JSONObject().put("Index", 1).put("ChanID", "34020000001310000001")))
                .put("AlarmInfo", new org.json.JSONArray().put(new JSONObject().put("Index", 1).put("ChanID", "34020000001340000001"))));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.gb28181_config);
        waitFor(() -> tagged(main, "GB28181ConfigFragment") != null);
        GB28181ConfigFragment gb = (GB28181ConfigFragment) tagged(main, "GB28181ConfigFragment");
        idle();
        click(gb.getViewDataBinding().channelAlarmConfigLy);
        waitFor(() -> tagged(main, "GB28181ChannelAlarmFragment") != null);
        GB28181ChannelAlarmFragment ids = (GB28181ChannelAlarmFragment) tagged(main, "GB28181ChannelAlarmFragment");
        idle();
        // Row 0 lists the video channel and row 1 the alarm input, whose name reads "ALARM01".
        android.view.View alarmRow = item(ids.getViewDataBinding().rv, 1);
        assertEquals("ALARM01", ((android.widget.TextView) alarmRow.findViewById(R.id.gb28181_item_name)).getText().toString());

        // 点通道行，在输入框里改编号
        clickItem(ids.getViewDataBinding().rv, 0);
        // The editor is a child of the channel page in edit_fl, opened by the row click.
        Fragment edit = ids.getChildFragmentManager().findFragmentById(R.id.edit_fl);
        assertNotNull(edit);
        ((EditText) edit.getView().findViewById(R.id.context)).setText("34020000001310000009");
        click(edit.getView().findViewById(R.id.text_right));
        // text_right confirms the edit into row 0 only; the device is written later, on tv_right.
        assertEquals("34020000001310000009", ((android.widget.TextView) item(ids.getViewDataBinding().rv, 0).findViewById(R.id.gb28181_item_id)).getText().toString());
        click(ids.getView().findViewById(R.id.tv_right));
        waitFor(() -> "34020000001310000009".equals(held.get("GB28181Parameter").optJSONArray("ChanInfo").optJSONObject(0).optString("ChanID")));
        // The alarm channel id is left as it was by the write.
        assertEquals("34020000001340000001", held.get("GB28181Parameter").getJSONArray("AlarmInfo").getJSONObject(0).getString("ChanID"));
    }

    /**
     * Changes the recording delay of a camera with a card and checks the rest of RecordConfig is
     * kept.
     */
    @Test
    public void recordingDelayOfCameraWithCardSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-614");
        // One card entry (HDNo 0, capacity 30000, free 20000) is present, so the page goes on to
        // the record plan.
        held.put("frmGetHDInfo", new JSONObject().put("HDInfoList", new org.json.JSONArray().put(new JSONObject().put("HDNo", 0)
                .put("HDType", 1).put("Capacity", 30000).put("FreeSpace", 20000))));
        held.put("RecordConfig", new JSONObject().put("RecordMode", 1).put("PreRecordTime", 5).put("RecordTime", 30)
                .put("RecordSched", "[[[0,0,23,59]],[],[],[],[],[],[]]"));
        openRow(DeviceSetFragmentHelp.BaseType.video_set);
        // 设备有存储卡时才打开录像计划
        waitFor(() -> tagged(main, "DeviceConfigVideoSetFragment") != null && calls.contains("RecordConfig/1"));
        com.ixvanor.seeeasyf.ui.fragment.DeviceConfigVideoSetFragment record =
                (com.ixvanor.seeeasyf.ui.fragment.DeviceConfigVideoSetFragment) tagged(main, "DeviceConfigVideoSetFragment");
        android.widget.TextView delay = record.getView().findViewById(R.id.video_set_delay_tv);
        // The delay label starts from RecordTime 30.
        waitFor(() -> "30".equals(delay.getText().toString()));

        click(record.getView().findViewById(R.id.video_set_delay_cl));
        // Index 3 with "60" is injected as the delay pick; the label updates at once, and
        // RecordTime becomes 60 only after tv_right.
        record.typeSelectResult(R.id.video_set_delay_cl, 3, "60");
        assertEquals("60", delay.getText().toString());
        click(record.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("RecordConfig").optInt("RecordTime") == 60);
        // PreRecordTime 5 and the one-day schedule come back exactly as stored.
        assertEquals(5, held.get("RecordConfig").getInt("PreRecordTime"));
        assertEquals("[[[0,0,23,59]],[],[],[],[],[],[]]", held.get("RecordConfig").getString("RecordSched"));
    }

    /**
     * Turns multicast on with a new address, refuses a non-numeric port, and checks the device
     * keeps the old port.
     */
    @Test
    public void gb28181MulticastSwitchedOnWithItsAddressSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-615");
        held.put("GB28181ManagerHostsCfg", new JSONObject().put("IsSupport", 1).put("Enable", 1).put("ProtocolType", 1));
        held.put("GB28181Parameter", new JSONObject().put("SIPDeviceID", "34020000001320000001").put("MulticastEnable", 0)
                .put("MulticastAddr", "239.0.0.1").put("MulticastPort", 6000));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.gb28181_config);
        waitFor(() -> tagged(main, "GB28181ConfigFragment") != null);
        GB28181ConfigFragment gb = (GB28181ConfigFragment) tagged(main, "GB28181ConfigFragment");
        idle();
        click(gb.getViewDataBinding().multicastConfigurationLy);
        waitFor(() -> tagged(main, "MulticastConfigurationFragment") != null);
        GB28181MulticastConfigurationFragment multicast = (GB28181MulticastConfigurationFragment) tagged(main, "MulticastConfigurationFragment");
        idle();
        assertEquals("239.0.0.1", multicast.getViewDataBinding().multicastAddrText.getText().toString());

        // The enable row toggles MulticastEnable from 0 to 1, and the address pick is injected
        // directly.
        click(multicast.getViewDataBinding().multicastEnableLy);
        multicast.typeSelectResult(R.id.multicast_addr_ly, 0, "239.1.1.9");
        // 端口须是数字
        multicast.typeSelectResult(R.id.multicast_port_ly, 0, "port");
        // After the refusal the saved write still carries MulticastPort 6000.
        assertEquals(main.getString(R.string.please_enter_the_port), ShadowToast.getTextOfLatestToast());
        click(multicast.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("GB28181Parameter").optInt("MulticastEnable") == 1);
        assertEquals("239.1.1.9", held.get("GB28181Parameter").getString("MulticastAddr"));
        assertEquals(6000, held.get("GB28181Parameter").getInt("MulticastPort"));
    }

    /**
     * Sets the light luminance from the light row and checks the device keeps LightType.
     */
    @Test
    public void lightLuminanceFromSettingsRowSavedOnDevice() throws Exception {
        deviceBound("pkCam", "cam-618");
        held.put("LightConfig", new JSONObject().put("LightType", "Ir").put("IcrLightMode", 2).put("IcrLightAue", 30)
                .put("SupportLights", new org.json.JSONArray().put("Ir").put("White"))
                .put("DayNightMode", new JSONObject().put("DayNightMode", 1).put("Delay", 2)
                        .put("DayToNightThreshold", 20).put("NightToDayThreshold", 21).put("DayStart", 0).put("DayEnd", 0)));
        DeviceLightBoardConfigFragment light = (DeviceLightBoardConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.light_set);
        // The bar shows 30, the starting IcrLightAue, once the page has bound the answer.
        waitFor(() -> light.getViewDataBinding().seekbarLightLuminance.getProgress() == 30);

        // Progress is set and onProgressChanged called with fromUser true; no release event is
        // sent, and the write happens on the sure button instead.
        light.getViewDataBinding().seekbarLightLuminance.setProgress(80);
        org.robolectric.Shadows.shadowOf(light.getViewDataBinding().seekbarLightLuminance).getOnSeekBarChangeListener()
                .onProgressChanged(light.getViewDataBinding().seekbarLightLuminance, 80, true);
        click(light.getViewDataBinding().sure);
        waitFor(() -> held.get("LightConfig").optInt("IcrLightAue") == 80);
        // LightType "Ir" is kept by the write.
        assertEquals("Ir", held.get("LightConfig").getString("LightType"));
    }

    /**
     * Same drag as the 45-second test but at 75, checking the cloud gets interval 75 and frequency
     * level 0.
     */
    @Test
    public void pushIntervalBetween60And90SecondsSavesFrequencyLevel0() throws Exception {
        deviceBound("pkCam", "cam-619");
        AlarmPushConfigFragment push = (AlarmPushConfigFragment) openRow(DeviceSetFragmentHelp.BaseType.push_set);
        clickRow(push.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.push_time);
        idle();
        AlarmPushTimeFragment time = (AlarmPushTimeFragment) ((DeviceSettingFragment) tagged(main, "DeviceSettingFragment"))
                .getChildFragmentManager().findFragmentByTag(AlarmPushTimeFragment.TAG);
        assertNotNull(time);

        // 用户拖到 75 秒后松手：60 秒以上为频率等级 0
        android.widget.SeekBar bar = time.getViewDataBinding().seekbarPushTime;
        bar.setProgress(75);
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 75, true);
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> {
            try {
                return cloudGet("/vision/customer/bizevent/config/get").optInt("eventInterval", -1) == 75;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // 75 is above 60, so level 0 is expected where 45 gave level 1.
        waitFor(() -> {
            try {
                JSONObject level = cloudGet("/thing/properties/get").optJSONObject("AlarmFrequencyLevel");
                return level != null && level.optInt("value", -1) == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** GB28181 本地端口输入超出整数范围的十一位数字：提示不能设置，页面不退出，端口不变，保存的仍是原端口 */
    @Test
    public void gb28181LocalPortTooLongForIntIsRefused() throws Exception {
        deviceBound("pkCam", "cam-621");
        held.put("GB28181ManagerHostsCfg", new JSONObject().put("IsSupport", 1).put("Enable", 1).put("ProtocolType", 1));
        held.put("GB28181Parameter", new JSONObject().put("SIPDeviceID", "34020000001320000001").put("LocalPort", 5060)
                .put("Expires", 3600).put("Keepalive", 60).put("KeepaliveCnt", 3));
        openAdvancedRow(main, device, DeviceSetFragmentHelp.BaseType.gb28181_config);
        waitFor(() -> tagged(main, "GB28181ConfigFragment") != null);
        GB28181ConfigFragment gb = (GB28181ConfigFragment) tagged(main, "GB28181ConfigFragment");
        idle();
        click(gb.getViewDataBinding().deviceConfigLy);
        waitFor(() -> tagged(main, "GB28181DeviceFragment") != null);
        GB28181DeviceFragment parameters = (GB28181DeviceFragment) tagged(main, "GB28181DeviceFragment");
        idle();

        // 50600000000 is larger than Integer.MAX_VALUE, 2147483647, so it cannot be held in an
        // int; the label keeps 5060.
        parameters.typeSelectResult(R.id.local_port_ly, 0, "50600000000");
        assertEquals(main.getString(R.string.current_parameter_cannot_set), ShadowToast.getTextOfLatestToast());
        assertEquals("5060", parameters.getViewDataBinding().localPortText.getText().toString());
        // A valid heartbeat edit gives the save something to write, so the wait on Keepalive 30
        // confirms a write happened before LocalPort is checked.
        parameters.typeSelectResult(R.id.heartbeat_period_ly, 0, "30");
        click(parameters.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("GB28181Parameter").optInt("Keepalive") == 30);
        assertEquals(5060, held.get("GB28181Parameter").getInt("LocalPort"));
    }

    /**
     * Builds a title bean with Gson from JSON holding a title, a location and one lattice entry,
     * writes it into a Parcel and reads it back through CREATOR.
     */
    @Test
    public void osdTitleLatticeSurvivesAParcel() {
        OsdConfigBean.DataDTO.TitleOsdDTO title = new com.google.gson.Gson().fromJson("{\"FirstTitle\":\"Gate\",\"Location\":2,"
                + "\"Lattice\":{\"Main\":{\"FirstTitle\":{\"Data\":\"AAE=\",\"Length\":2,\"Width\":16,\"Height\":8}}}}",
                OsdConfigBean.DataDTO.TitleOsdDTO.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        title.writeToParcel(parcel, 0);
        // The read position must go back to 0 after writing, or createFromParcel would start at
        // the end of the data.
        parcel.setDataPosition(0);
        OsdConfigBean.DataDTO.TitleOsdDTO copy = OsdConfigBean.DataDTO.TitleOsdDTO.CREATOR.createFromParcel(parcel);
        // recycle hands the Parcel back once the copy has been built.
        parcel.recycle();
        assertEquals("Gate", copy.getFirstTiTle());
        // The lattice Data string and its Height of 8 must come back exactly as written, checked
        // field by field.
        assertEquals("AAE=", copy.getLattice().getMain().getFirstTitle().getData());
        assertEquals(8, copy.getLattice().getMain().getFirstTitle().getHeight());
    }
}
