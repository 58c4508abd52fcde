/*
 * Robolectric tests check encoding settings on a T41 and on a gun-ball device, channel info and
 * restart for an NVR channel, and automatic channel adding on an NVR. answer is the shared device
 * script: it builds a key from the service name, the TransUrl, or TransUrl/Command for NVR
 * pass-through, logs the key in calls, and replies from held. The Result field of the held state
 * sets the reply's Result, so a test can seed a refusal. Channel sub-devices wrap answer and also
 * log to channelCalls, which shows whether a command went through the NVR or the channel device.
 * Encode tests find rows by item type in the page's DeviceSetAdapter and choose values in the
 * StandardTypeSelectFragment opened in fl.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment.ChannelEncodeConfigFragment;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备设置（五）：从设备列表的设置入口进入编码设置（T41、枪球）、NVR 通道的关于通道与通道重启、NVR 通道管理的自动添加；
 * 设备替身保存新值（重新打开时页面显示它）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingJobs5Test {
    /**
     * signedIn calls reset on this object before every test.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备替身上的配置：物模型服务名（或 TransControlv2 的 TransUrl/Command） -> 当前值 */
    private final Map<String, JSONObject> held = Collections.synchronizedMap(new HashMap<>());
    /** 设备收到的服务调用（服务名，或 TransUrl/Command） */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** NVR 通道设备自己收到的服务调用 */
    private final List<String> channelCalls = Collections.synchronizedList(new ArrayList<>());
    /** NVR 局域网里还没加为通道的前端设备（自动添加时加入通道列表） */
    private final JSONArray lanCameras = new JSONArray();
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
        authCodeLogin("ivy");
    }

    /** 关掉页面，让它们从消息总线注销，不收到下一个测试的回答 */
    @After
    public void closePages() {
        close(activity);
    }

    /**
     * 设备按 held 回答服务：Method 1 / Type 0 读，Method 2 / Type 1 写入；写入的回答带 Payload（结果码）。
     * NVR 转给通道的透传（frmTranIPCCmd）按 Payload 里的 Command 取值。
     */
    private String answer(String identifier, JSONObject args) throws Exception {
        // Example key: TransUrl frmTranIPCCmd with Command frmChildDeviceInfo becomes
        // "frmTranIPCCmd/frmChildDeviceInfo", the key the channel tests seed in held.
        boolean trans = "TransControlv2".equals(identifier);
        String key = trans ? args.getString("TransUrl") : identifier;
        JSONObject payload = trans ? new JSONObject(args.getString("Payload")) : null;
        if (trans && payload.has("Command")) {
            key = key + "/" + payload.getString("Command");
        }
        // The key is logged before the lookup, so an unknown key still appears in calls before
        // answer throws.
        calls.add(key);
        JSONObject state = held.get(key);
        if (state == null) {
            throw new Exception("unknown service " + key);
        }
        if (trans) {
            // Only a Type 1 call whose Data is a JSON object merges. Any other transparent call
            // just reads back the state.
            if (payload.getInt("Type") == 1 && payload.opt("Data") instanceof JSONObject) {
                merge(state, payload.getJSONObject("Data"));
            }
            // optInt gives 0 when the state has no Result, so a transparent reply fails only when
            // a test seeds Result.
            JSONObject reply = new JSONObject().put("Result", state.optInt("Result")).put("Data", new JSONObject(state.toString()));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        }
        // Method 4 on ChannelManage never merges its args. With Result 0 it appends a copy of each
        // LAN camera, numbered by the list's current length plus one. Example: a list with channel
        // 1 plus one LAN camera gains Channel 2.
        if ("ChannelManage".equals(key) && args.optInt("Method") == 4) {
            // 自动添加：局域网里的前端设备依次占用下一个通道号
            if (state.optInt("Result") == 0) {
                JSONArray channels = state.getJSONArray("ChannelList");
                for (int i = 0; i < lanCameras.length(); i++) {
                    channels.put(new JSONObject(lanCameras.getJSONObject(i).toString()).put("Channel", channels.length() + 1));
                }
            }
        } else if (args.optInt("Method") >= 2) {
            merge(state, args);
        }
        // Every call with Method 2 or higher, including auto-add, gets a Payload whose Result
        // comes from the state. A seeded Result 1 therefore reports a refused write.
        if (args.optInt("Method") >= 2) {
            return new JSONObject(state.toString()).put("ResultCode", 0)
                    .put("Payload", new JSONObject().put("Result", state.optInt("Result")).toString()).toString();
        }
        // Methods below 2 are reads, answered with the state fields and ResultCode 0.
        return new JSONObject(state.toString()).put("ResultCode", 0).toString();
    }

    /** 绑定一台设备，设备按 held 回答服务 */
    private void deviceBound(String productKey, String deviceName) {
        iotId = tokenBound(productKey, deviceName, "tok-" + deviceName);
        // The handler is registered before the activity is set up, so any service call made during
        // setup is answered.
        cloud.setServiceHandler(iotId, this::answer);
        activity = Robolectric.buildActivity(MainAcitivty.class).setup();
        main = activity.get();
        idle();
        device = listed(iotId, productKey, deviceName);
    }

    /** 设置页 -> 高级配置 */
    private void openAdvanced(DeviceInfoBean bean) throws InterruptedException {
        DeviceSettingFragment settings = openSettings(main, bean);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.advanced_set);
        idle();
        // Fails unless the advanced row opened the advanced-settings page.
        assertNotNull(advanced(main));
    }

    /** T41 有线设备（设备上报的型号 IPC-T41-ETH0，列表已读到它） */
    private void t41Bound(String deviceName) {
        deviceBound("pkCam", deviceName);
        reportT41(iotId, device);
    }

    /** 编码页的一行（按行类型 551~559） */
    private static TitleItemBean encodeRow(ChannelEncodeConfigFragment page, int itemType) {
        // Returns the first row with the given item type, or null when the adapter has no list or
        // no row matches.
        DeviceSetAdapter adapter = (DeviceSetAdapter) ((androidx.recyclerview.widget.RecyclerView) page.getView()
                .findViewById(R.id.channel_channel_encode_set_layout_rl)).getAdapter();
        if (adapter.getList() != null) {
            for (TitleItemBean item : adapter.getList()) {
                if (item.getItemType() == itemType) {
                    return item;
                }
            }
        }
        return null;
    }

    private static String shownValue(ChannelEncodeConfigFragment page, int itemType) {
        TitleItemBean item = encodeRow(page, itemType);
        return item == null ? null : item.getItemRightInfo();
    }

    /** 点编码页的一行，在打开的选择列表里选一项 */
    private static void choose(ChannelEncodeConfigFragment page, int itemType, String value) {
        // Position 0 is passed with the row. The chooser opens in fl and is picked by its text.
        // The final assert requires the chooser to have closed, which shows the pick was taken.
        page.OnItemViewClick(encodeRow(page, itemType), 0);
        idle();
        com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment chooser =
                (com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment) page.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(chooser);
        chooser.OnClick(value);
        idle();
        assertEquals(null, page.getChildFragmentManager().findFragmentById(R.id.fl));
    }

    /** T41 的编码能力与主码流编码参数 */
    private void encodeHeld() throws Exception {
        // The ability values are JSON arrays turned into strings inside the object. EncodeConfig
        // holds indexes into them: Resolution 0 is "1920*1080", Bitrate 3 is "4Mbps" and FrameRate
        // 1 is "25", as the first test asserts.
        held.put("EncodeConfigAbility", new JSONObject()
                .put("AVType", new JSONArray().put("Main Stream").put("Aux Stream").toString())
                .put("Resolution", new JSONArray().put("1920*1080").put("1280*720").put("640*360").toString())
                .put("FrameRate", new JSONArray().put("FULL").put("25").put("15").toString())
                .put("BitType", new JSONArray().put("VBR").put("CBR").toString())
                .put("BitRate", new JSONArray().put("512Kbps").put("1Mbps").put("2Mbps").put("4Mbps").toString())
                .put("VideoEncType", new JSONArray().put("H264").put("H265").toString()));
        held.put("EncodeConfig", new JSONObject().put("StreamType", 0).put("AVType", 0).put("Resolution", 0).put("BitType", 0)
                .put("Bitrate", 3).put("FrameRate", 1).put("PicQuality", 1).put("VideoEncType", 0).put("IFrameInterval", 50)
                .put("H264Profile", 0).put("InBit", 0));
    }

    private ChannelEncodeConfigFragment openEncode() throws InterruptedException {
        clickRow(advanced(main).getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.coding_set);
        idle();
        ChannelEncodeConfigFragment page = (ChannelEncodeConfigFragment) tagged(main, "ChannelEncodeConfigFragment");
        assertNotNull(page);
        // Either resolution is accepted, because after a save the reopened page shows 1280*720.
        waitFor(() -> "1920*1080".equals(shownValue(page, 553)) || "1280*720".equals(shownValue(page, 553)));
        return page;
    }

    @Test
    public void encodeResolutionBitrateFrameRateSavedOnDeviceAndShownWhenReopened() throws Exception {
        t41Bound("t41-501");
        encodeHeld();
        openAdvanced(device);
        ChannelEncodeConfigFragment page = openEncode();
        assertEquals("4Mbps", shownValue(page, 555));
        assertEquals("25", shownValue(page, 556));

        // 分辨率：点行打开选择列表，选 1280*720；码率 2Mbps；帧率 15
        choose(page, 553, "1280*720");
        choose(page, 555, "2Mbps");
        choose(page, 556, "15");
        assertEquals("1280*720", shownValue(page, 553));
        click(page.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("EncodeConfig").optInt("Resolution") == 1);
        JSONObject onDevice = held.get("EncodeConfig");
        assertEquals(2, onDevice.getInt("Bitrate"));
        assertEquals(2, onDevice.getInt("FrameRate"));
        // IFrameInterval is still 50, so the save kept the fields that were not edited.
        assertEquals(50, onDevice.getInt("IFrameInterval"));
        waitFor(() -> main.getString(R.string.set_encode_success).equals(ShadowToast.getTextOfLatestToast()));

        main.onBackPressed();
        idle();
        // Back must remove the encode page, so the reopen builds it again and reads the device.
        assertEquals(null, tagged(main, "ChannelEncodeConfigFragment"));
        ChannelEncodeConfigFragment again = openEncode();
        assertEquals("1280*720", shownValue(again, 553));
        assertEquals("2Mbps", shownValue(again, 555));
        assertEquals("15", shownValue(again, 556));
    }

    @Test
    public void encodeSaveWithoutChangeIsRefused() throws Exception {
        t41Bound("t41-502");
        encodeHeld();
        openAdvanced(device);
        ChannelEncodeConfigFragment page = openEncode();
        click(page.getView().findViewById(R.id.tv_right));
        assertEquals(main.getString(R.string.modify_data_before_submitting), ShadowToast.getTextOfLatestToast());
        // 设备只收到打开页面时的读取
        assertEquals(1, Collections.frequency(calls, "EncodeConfig"));
    }

    /**
     * NVR 带一个通道：NVR 的属性里上报通道数和通道列表（通道号、前端设备名、在线、类型 0 有线 IPC），
     * 程序读属性、查子设备（通道设备绑定到账号），返回通道设备。
     */
    private DeviceInfoBean nvrChannelBound(String name) throws Exception {
        // The NVR uses the same answer script. The channel sub-device gets a wrapper that also
        // copies the key answer just logged into channelCalls.
        deviceBound("a14DlpdtDGF", name);
        String channelId = cloud.registerSubDevice(iotId, "pkChannel", name + "_1");
        cloud.setDeviceOnline(channelId, true);
        cloud.setServiceHandler(channelId, (identifier, args) -> {
            String out = answer(identifier, args);
            channelCalls.add(calls.get(calls.size() - 1));
            return out;
        });
        // ChanNum 1 and one ChannelStatus entry (channel 1, online, type 0) make the property and
        // child-device reads produce a single channel bean.
        cloud.reportProperty(iotId, "ChanNum", 1);
        cloud.reportProperty(iotId, "ChannelStatus", new JSONArray().put(new JSONObject().put("Channel", 1)
                .put("DeviceName", name + "_1").put("Status", 1).put("Type", 0).put("AlarmSwitch", 0)));
        DeviceListController.getInstance().getDeviceProperty(iotId);
        DeviceListController.getInstance().getChildDevice(device);
        waitFor(() -> device.getDevicePropertyBean() != null && device.getDevicePropertyBean().getChannelStatusBeanList() != null
                && DeviceListController.getInstance().getChildDeviceInfoBean(iotId) != null
                && DeviceListController.getInstance().getChildDeviceInfoBean(iotId).size() == 1);
        DeviceInfoBean channel = DeviceListController.getInstance().getChildDeviceInfoBean(iotId).get(0);
        assertEquals(channelId, channel.getDeviceId());
        assertEquals(iotId, channel.getFatherDeviceId());
        assertEquals(1, channel.getChannelNo());
        // The test marks the returned channel bean online by setting status 1.
        channel.setStatus(1);
        return channel;
    }

    @Test
    public void nvrChannelInfoReadThroughTheNvr() throws Exception {
        DeviceInfoBean channel = nvrChannelBound("nvr-511");
        held.put("frmTranIPCCmd/frmChildDeviceInfo", new JSONObject().put("HardwareVersion", "HW-2.1").put("SoftwareVersion", "V5.0.7")
                .put("SerialNumber", "IPC0011223344").put("AlarmInPortNum", 1).put("AlarmOutPortNum", 0));
        DeviceSettingFragment settings = openSettings(main, channel);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.channel_info);
        idle();
        DeviceChannelInfoFragement info = (DeviceChannelInfoFragement) settings.getChildFragmentManager().findFragmentByTag("DeviceChannelInfoFragement");
        assertNotNull(info);
        // The page has at least six rows once the pass-through answer is shown.
        waitFor(() -> info.getViewDataBinding().rv.getAdapter().getItemCount() >= 6);
        List<String> shown = new ArrayList<>();
        for (com.ixvanor.seeeasyf.bean.AboutDeviceItemBean item : ((com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter) info.getViewDataBinding().rv.getAdapter()).getList()) {
            shown.add(item.getContext());
        }
        // The row order is channel label, serial, hardware version, software version, then alarm
        // input and output counts.
        assertEquals("[CH01, IPC0011223344, HW-2.1, V5.0.7, 1, 0]", shown.toString());
        // 读通道信息的透传发给 NVR，不是通道设备
        assertTrue(calls.contains("frmTranIPCCmd/frmChildDeviceInfo"));
        // Nothing reached the channel device, so the info was read through the NVR alone.
        assertTrue(channelCalls.isEmpty());
    }

    @Test
    public void nvrChannelRestartedFromAdvancedSettings() throws Exception {
        DeviceInfoBean channel = nvrChannelBound("nvr-512");
        // An empty state lets the reboot pass-through be answered. With no Data object, nothing
        // merges.
        held.put("frmTranIPCCmd/frmDeviceReboot", new JSONObject());
        openAdvanced(channel);
        clickRow(advanced(main).getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.channel_restart);
        idle();
        Fragment confirm = advanced(main).getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(confirm);
        click(confirm.getView().findViewById(R.id.text_right));
        // 重启命令经通道设备转给 NVR 的该通道
        waitFor(() -> channelCalls.contains("frmTranIPCCmd/frmDeviceReboot"));
        waitFor(() -> main.getString(R.string.device_channel_restart_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    private ChannelManageFragment openChannelManage() throws InterruptedException {
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.channel_manage);
        // The channel management page is looked up in fl right after the click, with no idle in
        // between.
        ChannelManageFragment channels = (ChannelManageFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(channels);
        return channels;
    }

    @Test
    public void nvrChannelsAutoAddedFromChannelManagement() throws Exception {
        deviceBound("a14DlpdtDGF", "nvr-513");
        // The NVR starts with channel 1, and one LAN camera is waiting, so auto-add should give
        // the list two entries.
        held.put("ChannelManage", new JSONObject().put("ChannelList", new JSONArray()
                .put(new JSONObject().put("Channel", 1).put("IP", "192.168.1.21").put("Port", 8000))));
        lanCameras.put(new JSONObject().put("IP", "192.168.1.35").put("Port", 8000));
        ChannelManageFragment channels = openChannelManage();
        waitFor(() -> channels.getViewDataBinding().rv.getAdapter().getItemCount() == 1);

        click(channels.getViewDataBinding().tvAutoBind);
        waitFor(() -> held.get("ChannelManage").optJSONArray("ChannelList").length() == 2);
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        // 成功后重新读到的列表有新通道 2
        waitFor(() -> channels.getViewDataBinding().rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void autoAddRefusedByNvrIsShownAsFailed() throws Exception {
        deviceBound("a14DlpdtDGF", "nvr-514");
        held.put("ChannelManage", new JSONObject().put("Result", 1).put("ChannelList", new JSONArray()
                .put(new JSONObject().put("Channel", 1).put("IP", "192.168.1.21").put("Port", 8000))));
        lanCameras.put(new JSONObject().put("IP", "192.168.1.35").put("Port", 8000));
        ChannelManageFragment channels = openChannelManage();
        waitFor(() -> channels.getViewDataBinding().rv.getAdapter().getItemCount() == 1);

        // Reads so far are counted so the check below can allow exactly one more call, the
        // auto-add itself.
        int reads = java.util.Collections.frequency(calls, "ChannelManage");
        click(channels.getViewDataBinding().tvAutoBind);
        waitFor(() -> main.getString(R.string.set_failed).equals(ShadowToast.getTextOfLatestToast()));
        // 设备拒绝时不重新读列表
        assertEquals(reads + 1, java.util.Collections.frequency(calls, "ChannelManage"));
        assertEquals(1, channels.getViewDataBinding().rv.getAdapter().getItemCount());
    }

    /** 枪球的编码页：与普通编码页同一标签，行数据在 DeviceSetAdapter 里（第 0 行是球机/枪机） */
    private String gunBallShown(com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment page, int itemType) {
        // Same lookup as shownValue, but through the gun-ball page's binding. It returns null when
        // no row matches.
        DeviceSetAdapter adapter = (DeviceSetAdapter) page.getViewDataBinding().channelChannelEncodeSetLayoutRl.getAdapter();
        if (adapter.getList() != null) {
            for (TitleItemBean item : adapter.getList()) {
                if (item.getItemType() == itemType) {
                    return item.getItemRightInfo();
                }
            }
        }
        return null;
    }

    @Test
    public void gunBallEncodeSavedOnTheBallLens() throws Exception {
        String name = "gb-515";
        deviceBound("pkGunBall", name);
        // Both lenses share the pkLens product key and the same held map as the host. savedOn logs
        // which lens received an EncodeConfig write.
        String ball = cloud.registerSubDevice(iotId, "pkLens", name + "_1");
        String gun = cloud.registerSubDevice(iotId, "pkLens", name + "_2");
        List<String> savedOn = Collections.synchronizedList(new ArrayList<>());
        for (String lens : new String[]{ball, gun}) {
            cloud.setDeviceOnline(lens, true);
            cloud.setServiceHandler(lens, (identifier, args) -> {
                if ("EncodeConfig".equals(identifier) && args.optInt("Method") == 2) {
                    savedOn.add(lens);
                }
                // ConfigType 1 returns three entries (DeviceName, AdvancedConfig, AboutDevice),
                // the three settings rows waited for below. Any other type returns EncodeConfig
                // and TimeConfig for the advanced page.
                if ("DeviceConfigAbility".equals(identifier)) {
                    // 球机按配置类型上报能力：1 设置页，3 高级配置
                    JSONArray list = args.optInt("ConfigType") == 1 ? new JSONArray().put("DeviceName").put("AdvancedConfig").put("AboutDevice")
                            : new JSONArray().put("EncodeConfig").put("TimeConfig");
                    return new JSONObject().put("ResultCode", 0).put("List", list).toString();
                }
                // Every other service falls through to the shared answer script.
                return answer(identifier, args);
            });
        }
        // The DevType and ChanNum 2 reports, followed by the property and child reads, must make
        // isGunBall true and give two child beans before the settings open.
        cloud.reportProperty(iotId, "DevType", "IPC-GUN-BALL-WIFI");
        cloud.reportProperty(iotId, "ChanNum", 2);
        DeviceListController.getInstance().getDeviceProperty(iotId);
        DeviceListController.getInstance().getChildDevice(device);
        waitFor(() -> com.ixvanor.seeeasyf.util.DevicePkTypeUtil.isGunBall(device)
                && DeviceListController.getInstance().getChildDeviceInfoBean(iotId) != null
                && DeviceListController.getInstance().getChildDeviceInfoBean(iotId).size() == 2);
        encodeHeld();

        DeviceSettingFragment settings = openSettings(main, device);
        waitFor(() -> settings.getViewDataBinding().baseBody.getAdapter().getItemCount() == 3);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.advanced_set);
        idle();
        waitFor(() -> advanced(main).getViewDataBinding().rv.getAdapter().getItemCount() > 0);
        clickRow(advanced(main).getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.coding_set);
        idle();
        com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment page =
                (com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment) tagged(main, "ChannelEncodeConfigFragment");
        assertNotNull(page);
        waitFor(() -> "1920*1080".equals(gunBallShown(page, 553)));
        // Row 594 shows the ball label, so the page starts on the ball lens.
        assertEquals(main.getString(R.string.ball), gunBallShown(page, 594));

        DeviceSetAdapter rows = (DeviceSetAdapter) page.getViewDataBinding().channelChannelEncodeSetLayoutRl.getAdapter();
        for (TitleItemBean item : rows.getList()) {
            if (item.getItemType() == 553) {
                page.OnItemViewClick(item, 0);
            }
        }
        idle();
        ((com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment) page.getChildFragmentManager().findFragmentById(R.id.fl)).OnClick("640*360");
        idle();
        assertEquals("640*360", gunBallShown(page, 553));
        click(page.getViewDataBinding().channelChannelEncodeSetLayoutTitle.findViewById(R.id.tv_right));
        waitFor(() -> held.get("EncodeConfig").optInt("Resolution") == 2);
        // Only the ball lens received the EncodeConfig write. The gun lens was left untouched.
        assertEquals("[" + ball + "]", savedOn.toString());
        waitFor(() -> main.getString(R.string.set_encode_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
