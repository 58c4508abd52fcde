/*
 * Drives the device settings screens of the home activity under Robolectric, against cameras whose
 * cloud service calls are answered by one lambda that keeps each device's state in this test's
 * fields. Setup registers that lambda for a bound camera, signs in and binds the camera by QR
 * code, so every test starts with it on the device list. Each test opens the settings page from a
 * list row, walks into a sub-page, changes a value through the UI, then waits until the lambda's
 * fields hold the new value or the app shows the outcome. The lambda records every identifier it
 * receives in calls, so tests can also wait for a page's first read.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.support.v7.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.DialogFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.VideoFlipFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.fragment.ChannelEncodeSetNewFragment;
import com.ml.yunmonitord.ui.fragment.DiskInfoNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DiskInfoFormatFragment;
import com.ml.yunmonitord.ui.fragment.DeviceTimeAndDstSetNewFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;

/**
 * 设备设置：首页设备列表一行的“设置”打开设备设置页（DeviceSetNewFragment），进入子页面修改，
 * 设备（云端替身 CloudState 的服务应答）保存新值；删除设备后云端解绑、列表清空。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingJobsTest extends YunHomeJobs {
    /** 普通 WiFi 摄像头的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * One shared object from CloudState.get(); handlers are registered on it per iotId, and two
     * tests register the same handler for a second device.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备上收到的服务调用（标识符） */
    private final List<String> calls = new ArrayList<>();
    /** 设备的画面翻转模式 */
    private int minorMode = 0;
    /** 设备的时钟（设备时间） */
    private String deviceTime = "2020-01-01T00:00:00+08:00";
    /** 设备所连的 WiFi 和密码 */
    private String[] deviceWifi = {"HomeNet", "homepass"};
    /** 设备主码流的编码参数（EncodeConfig） */
    private JSONObject encode;
    /** 设备的报警配置（frmIotAlarmCfg 的 Data：移动侦测开关、灵敏度 ...） */
    private JSONObject alarm;
    /**
     * Id returned by deviceOnline in setup; it keys the service handler and the controller lookup
     * in the delete test.
     */
    private String iotId;
    /** 设备对服务调用的应答 */
    private CloudState.ServiceHandler device;
    /** 设备上被格式化的硬盘号 */
    private final List<Integer> formatted = new ArrayList<>();
    /**
     * Activity returned by signIn; every UI helper call below navigates inside it.
     */
    private HomeAcitivty home;

    /**
     * The handler is registered before signIn and bindByQrAndBack, so it answers any service call
     * the app makes for this device from binding onward.
     */
    @Before
    public void deviceBoundAndListShown() throws Exception {
        iotId = deviceOnline(WIFI_PK, "cam-301");
        // Starts at Resolution 0, Bitrate 2, StreamType 0; the resolution test expects only
        // Resolution to become 1, so the save must send back the other fields it read.
        encode = new JSONObject().put("StreamType", 0).put("AVType", 1).put("Resolution", 0).put("BitType", 0)
                .put("Bitrate", 2).put("FrameRate", 0).put("PicQuality", 0).put("VideoEncType", 0)
                .put("IFrameInterval", 50).put("H264Profile", 0).put("InBit", 0);
        // One window from 0 to 86399; the same array object is put into the push, light and audio
        // configs below.
        JSONArray always = new JSONArray().put(new JSONArray().put(0).put(86399));
        // Starts with Enable 0 and Sensitive 30; the motion test waits for the slider to show 30
        // as proof that the page loaded this object before it is changed.
        alarm = new JSONObject().put("Enable", 0).put("Sensitive", 30)
                .put("AlarmList", new JSONArray().put(new JSONObject().put("Enable", 1).put("AlarmType", 1).put("ExtraData", new JSONArray())))
                .put("PushCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 0).put("AlarmTime", always))
                .put("LightCfg", new JSONObject().put("Enable", 0).put("AlarmMode", 0).put("AlarmTime", always))
                .put("AudioCfg", new JSONObject().put("Enable", 0).put("AlarmMode", 0).put("AlarmTime", always).put("PlayCount", 1));
        // Records the identifier before dispatching, so even a call that ends in the exception
        // below still shows up in calls. For LightConfig, TimeConfig and EncodeConfig, Method 2
        // writes the value and any other Method reads the current one back.
        device = (identifier, args) -> {
            calls.add(identifier);
            if ("LightConfig".equals(identifier)) {
                // A write stores MinorMode; a read returns it with SupportMinors 0 to 3. The flip
                // test expects 2 after picking vertical flip.
                if (args.getInt("Method") == 2) {
                    minorMode = args.getInt("MinorMode");
                    return new JSONObject().put("Result", 0).toString();
                }
                return new JSONObject().put("MinorMode", minorMode).put("SupportMinors", new JSONArray().put(0).put(1).put(2).put(3)).toString();
            }
            if ("TimeConfig".equals(identifier)) {
                // The whole Time string is stored as sent, so the sync test can check both its
                // date prefix and its offset suffix.
                if (args.getInt("Method") == 2) {
                    deviceTime = args.getString("Time");
                    return new JSONObject().put("Result", 0).toString();
                }
                return new JSONObject().put("Time", deviceTime).put("TimeZone", 8).put("EnableNTP", 0)
                        .put("NTPServer", "pool.ntp.org").put("TimeInterval", 1).toString();
            }
            // TransControlv2 requests carry their own JSON as a string in Payload and are told
            // apart by TransUrl; replies likewise wrap a serialized Header/Data object in Payload
            // beside ResultCode 0.
            if ("TransControlv2".equals(identifier) && "frmGetHDInfo".equals(args.getString("TransUrl"))) {
                // A single disk with HDNo 0; the SD card test waits for a list of exactly one row
                // and later for 0 in formatted.
                JSONObject disk = new JSONObject().put("DiskId", 0).put("Capacity", 30000).put("HDType", 1).put("FreeSpace", 20000).put("HDNo", 0);
                JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0))
                        .put("Data", new JSONObject().put("HDInfoList", new JSONArray().put(disk)));
                return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
            }
            if ("TransControlv2".equals(identifier) && "frmHDFormat".equals(args.getString("TransUrl"))) {
                // Every disk number in the request's FormatList is appended, so a request naming
                // two disks adds two entries.
                JSONArray list = new JSONObject(args.getString("Payload")).getJSONObject("Data").getJSONArray("FormatList");
                for (int i = 0; i < list.length(); i++) {
                    formatted.add(list.getInt(i));
                }
                return new JSONObject().put("ResultCode", 0).put("Payload", new JSONObject().put("Header", new JSONObject().put("Code", 0)).toString()).toString();
            }
            if ("TransControlv2".equals(identifier) && "frmIotAlarmCfg".equals(args.getString("TransUrl"))) {
                JSONObject payload = new JSONObject(args.getString("Payload"));
                JSONObject reply;
                // Type 1 replaces alarm with the Data that was sent; any other Type returns a copy
                // of the stored Data.
                if (payload.getInt("Type") == 1) {
                    alarm = payload.getJSONObject("Data");
                    reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
                } else {
                    reply = new JSONObject().put("Data", new JSONObject(alarm.toString()));
                }
                return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
            }
            // Each option list is a JSON array serialized as a string, not a nested array. In
            // Resolution, 1280*720 sits at index 1, which is the index the resolution test selects
            // and expects to be saved.
            if ("EncodeConfigAbility".equals(identifier)) {
                return new JSONObject().put("ResultCode", 0).put("AVType", "[\"Video\",\"Audio+Video\"]")
                        .put("Resolution", "[\"1920*1080\",\"1280*720\"]").put("FrameRate", "[\"25\",\"15\"]")
                        .put("BitType", "[\"CBR\",\"VBR\"]").put("BitRate", "[\"512\",\"1024\",\"2048\"]")
                        .put("VideoEncType", "[\"H264\",\"H265\"]").toString();
            }
            if ("EncodeConfig".equals(identifier)) {
                if (args.getInt("Method") == 2) {
                    // A write copies every argument and then drops Method, so encode keeps only
                    // the stream parameters; a read returns a copy of those plus ResultCode 0.
                    encode = new JSONObject(args.toString());
                    encode.remove("Method");
                    return new JSONObject().put("ResultCode", 0).toString();
                }
                return new JSONObject(encode.toString()).put("ResultCode", 0).toString();
            }
            if ("GetWifiInfo".equals(identifier)) {
                // Two networks in this order; the WiFi test waits for a count of 2 and clicks
                // position 1, which is Office.
                JSONArray scan = new JSONArray()
                        .put(new JSONObject().put("Ssid", "HomeNet").put("Signal", 80).put("AuthType", 4))
                        .put(new JSONObject().put("Ssid", "Office").put("Signal", 60).put("AuthType", 4));
                // The current network is taken from deviceWifi, so it reflects the last
                // ModifyWifi.
                return new JSONObject().put("WorkMode", 2).put("WorkInfo", new JSONObject().put("Ssid", deviceWifi[0]))
                        .put("WifiScanList", scan).toString();
            }
            if ("ModifyWifi".equals(identifier)) {
                JSONObject auth = args.getJSONObject("AuthCfg");
                // Ssid and Psk are read from the nested AuthCfg object; a request without them
                // throws from getString.
                deviceWifi = new String[]{auth.getString("Ssid"), auth.getString("Psk")};
                return new JSONObject().put("ResultCode", 0).toString();
            }
            // Both only acknowledge. The delete test checks that RestoreDefault was called.
            if ("RestoreDefault".equals(identifier) || "Reboot".equals(identifier)) {
                return new JSONObject().put("Result", 0).toString();
            }
            // Any other identifier, or a TransControlv2 with another TransUrl, throws with the
            // identifier in the message.
            throw new Exception("unknown service " + identifier);
        };
        cloud.setServiceHandler(iotId, device);
        home = signIn("kate@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-301");
    }

    /** 列表第一行的“设置” */
    private DeviceSetNewFragment openSettings() throws InterruptedException {
        // Always uses row 0, so it opens the camera bound in setup only while that camera is the
        // first row.
        DeviceListNewFragment list = deviceList(home);
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.set));
        // The cast fails with ClassCastException if the click put any other fragment on top.
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        assertNotNull(settings);
        return settings;
    }

    @Test
    public void deleteDeviceUnbindsItAndEmptiesTheList() throws Exception {
        DeviceListNewFragment list = deviceList(home);
        DeviceSetNewFragment settings = openSettings();
        click(settings.getViewDataBinding().delete);
        // 确认框：确定
        Fragment confirm = settings.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(confirm instanceof DialogFragment2);
        click(confirm.getView().findViewById(R.id.text_right));

        // Up to 30000 ms for the list to empty. Afterwards the home page must be on top, the
        // device must have been restored to defaults, and the list controller must no longer hold
        // the device.
        waitFor(() -> shownNames(list).isEmpty(), 30000);
        assertTrue(top(home) instanceof com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2);
        assertTrue(calls.contains("RestoreDefault"));
        assertEquals(null, com.ml.yunmonitord.controller.DeviceListController.getInstance().getDeviceInfoBean(iotId));
    }

    @Test
    public void renameInSettingsIsShownInTheList() throws Exception {
        DeviceListNewFragment list = deviceList(home);
        DeviceSetNewFragment settings = openSettings();
        // The name editor opens in the settings page's fl container, not as the activity's top
        // fragment; its search field holds the new name and tv_right saves it.
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.device_name_set));
        Fragment name = settings.getChildFragmentManager().findFragmentById(R.id.fl);
        ((EditText) name.getView().findViewById(R.id.search)).setText("Back yard");
        click(name.getView().findViewById(R.id.tv_right));

        // Waits for the list itself to show the new name, then checks that the controller's stored
        // nickname matches.
        waitFor(() -> shownNames(list).contains("Back yard"), 20000);
        assertEquals("Back yard", com.ml.yunmonitord.controller.DeviceListController.getInstance().getDeviceInfoBean(iotId).getDeviceNickName());
    }

    /** 设置页的“高级设置” */
    private AdvancedConfigurationFragment openAdvanced() throws InterruptedException {
        DeviceSetNewFragment settings = openSettings();
        // The advanced page is a child in fl of the settings page, while the time, WiFi and encode
        // pages it opens become the activity's top fragment.
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.advanced_set));
        return (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    @Test
    public void syncTimeWritesThePhoneTimeToTheDevice() throws Exception {
        AdvancedConfigurationFragment advanced = openAdvanced();
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.time_set));
        DeviceTimeAndDstSetNewFragment time = (DeviceTimeAndDstSetNewFragment) top(home);
        RecyclerView rows = time.getView().findViewById(R.id.device_set_layout_rl);
        // Rows are filled only after the page reads TimeConfig, so the test polls until the
        // adapter exists and has items.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 10000);
        // The click handler is called directly with each row of type 541 and its position, rather
        // than clicking a view.
        List<TitleItemBean> list = ((DeviceSetAdapter) rows.getAdapter()).getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 541) {
                // “同步手机时间”
                time.OnRightClick(list.get(i), i);
            }
        }
        // The expected date prefix is the current date from the test machine's clock, in
        // yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        waitFor(() -> deviceTime.startsWith(today), 10000);
        assertTrue(deviceTime.endsWith("+08:00"));
    }

    @Test
    public void deviceJoinsTheWifiChosenFromItsScanList() throws Exception {
        AdvancedConfigurationFragment advanced = openAdvanced();
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.wifi_set));
        Fragment wifi = top(home);
        ListView networks = wifi.getView().findViewById(R.id.wifi_change_lv);
        // Waits for the two networks from the GetWifiInfo reply before clicking.
        waitFor(() -> networks.getAdapter() != null && networks.getAdapter().getCount() == 2, 10000);

        // 选“Office”，输入密码，确定
        networks.performItemClick(null, 1, 1);
        idle();
        // The password dialog is found by its tag in the WiFi page's child manager; its edit field
        // takes the password and dialog_edittext_sure confirms.
        DialogFragment dialog = (DialogFragment) wifi.getChildFragmentManager().findFragmentByTag("SureCancleEditWifiDialogFragment");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_edittext_edit)).setText("officepw8");
        click(dialog.getDialog().findViewById(R.id.dialog_edittext_sure));

        // The network name is awaited first; the password is then expected to have arrived in the
        // same ModifyWifi call.
        waitFor(() -> "Office".equals(deviceWifi[0]), 10000);
        assertEquals("officepw8", deviceWifi[1]);
    }

    @Test
    public void motionDetectionIsSwitchedOnWithItsSensitivity() throws Exception {
        DeviceSetNewFragment settings = openSettings();
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.intelligent_set));
        Fragment page = top(home);
        Switch enable = page.getView().findViewById(R.id.alarm_config_alarm_sw);
        SeekBar sensitivity = page.getView().findViewById(R.id.alarm_config_sen_sb);
        // A progress of 30 proves the frmIotAlarmCfg read finished, so the edits below are not
        // overwritten by a late load.
        waitFor(() -> sensitivity.getProgress() == 30, 10000);

        enable.setChecked(true);
        sensitivity.setProgress(80);
        click(page.getView().findViewById(R.id.alarm_config_save));

        // Enable 1 shows the Type 1 write arrived; PushCfg.Enable must still be 1, so the write
        // carries the whole config, not only the changed fields.
        waitFor(() -> alarm.optInt("Enable") == 1, 10000);
        assertEquals(80, alarm.getInt("Sensitive"));
        assertEquals(1, alarm.getJSONObject("PushCfg").getInt("Enable"));
    }

    @Test
    public void mainStreamResolutionIsSavedOnTheDevice() throws Exception {
        AdvancedConfigurationFragment advanced = openAdvanced();
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.coding_set));
        ChannelEncodeSetNewFragment page = (ChannelEncodeSetNewFragment) top(home);
        // The first EncodeConfig call is the page's read, so the selection below starts from the
        // loaded values.
        waitFor(() -> calls.contains("EncodeConfig"), 10000);

        // 分辨率选 1280*720，保存
        page.typeSelectResult(553, 1, "1280*720");
        click(page.getView().findViewById(R.id.tv_right));

        waitFor(() -> encode.optInt("Resolution") == 1, 10000);
        assertEquals(2, encode.getInt("Bitrate"));
        assertEquals(0, encode.getInt("StreamType"));
    }

    @Test
    public void sdCardOfA4gCameraIsFormatted() throws Exception {
        // A second device with another product key gets the same handler, so its disk reads and
        // formats use the shared formatted list.
        String camera4g = deviceOnline("a1dYnwitxHF", "cam-302");
        cloud.setServiceHandler(camera4g, device);
        bindByQrAndBack(home, "a1dYnwitxHF", "cam-302");
        DeviceListNewFragment list = deviceList(home);
        int row = -1;
        // Finds the row by device name, since the list now holds two devices; the last matching
        // row wins.
        for (int i = 0; i < shown(list).size(); i++) {
            if ("cam-302".equals(shown(list).get(i).getDeviceName())) {
                row = i;
            }
        }
        click(row(list.getViewDataBinding().rv, row).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.advanced_set));
        AdvancedConfigurationFragment advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.disinfo));

        // 硬盘信息页列出设备的 SD 卡；点“格式化”，确认
        DiskInfoNewFragment disks = (DiskInfoNewFragment) top(home);
        ListView hd = disks.getView().findViewById(R.id.hd_lv);
        // Waits for the one disk from the frmGetHDInfo reply; getChildAt(0) needs the row laid
        // out, which is true once the adapter count is 1.
        waitFor(() -> hd.getAdapter() != null && hd.getAdapter().getCount() == 1, 10000);
        View first = hd.getChildAt(0);
        // item_hd_ly7 is the disk row's format control; its confirm dialog is a child in fl of the
        // disk page, confirmed through text_right.
        click(first.findViewById(R.id.item_hd_ly7));
        Fragment confirm = disks.getChildFragmentManager().findFragmentById(R.id.fl);
        click(confirm.getView().findViewById(R.id.text_right));

        // First the frmHDFormat request must name disk 0, then the format progress page must
        // become the top fragment.
        waitFor(() -> formatted.contains(0), 10000);
        waitFor(() -> top(home) instanceof DiskInfoFormatFragment, 10000);
    }

    @Test
    public void nvrPasswordRecoveryCodeSendsThePasswordToThePhone() throws Exception {
        // Its handler is registered before binding; the device is bound by scanning a query string
        // from the list title's scan button with request code 11004.
        String nvr = deviceOnline("a14DlpdtDGF", "nvr-303");
        cloud.setServiceHandler(nvr, device);
        DeviceListNewFragment list = deviceList(home);
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "serialNo=&active=1&productKey=a14DlpdtDGF&deviceName=nvr-303");
        waitFor(() -> shownNames(list).contains("nvr-303"), 30000);
        // Binding opens the first-name page; back returns to the list before settings are opened.
        waitFor(() -> top(home) instanceof com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment, 10000);
        home.onBackPressed();
        idle();

        // 列表停在 NVR 页：设置 -> 设备密码 -> 找回密码页 -> 扫设备上的找回密码二维码
        assertEquals("nvr-303", shownNames(list).get(0));
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.device_password));
        // The password recovery page's next button starts a scan with request code 11005; the
        // scanned JSON carries the phone number the toast and the request must contain.
        scan(home, top(home).getView().findViewById(R.id.next), 11005, "{\"model\":0,\"phone\":\"13800000009\",\"test_self\":\"1\"}");

        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("13800000009"), 20000);
        // 厂商服务器按手机号发送（电话、邮箱各在其位）
        com.google.gson.JsonObject request = VendorServer.state().devicePasswordRequests().get(0);
        assertEquals("13800000009", request.get("phone").getAsString());
        assertTrue(!request.has("email") || request.get("email").getAsString().isEmpty());
    }

    @Test
    public void videoFlipIsWrittenToTheDevice() throws Exception {
        AdvancedConfigurationFragment advanced = openAdvanced();
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.video_flip_set));
        VideoFlipFragment flip = (VideoFlipFragment) advanced.getChildFragmentManager().findFragmentById(R.id.fl);
        // Waits both for the LightConfig read and for the page to report itself ready through
        // isClickRepson before clicking.
        waitFor(() -> calls.contains("LightConfig") && flip.isClickRepson(), 10000);

        // 选“垂直翻转”
        click(flip.getView().findViewById(R.id.light_open_tv));
        // Picks the option by its localized label through the helper from DeviceSetting4JobsTest;
        // vertical flip is expected to write MinorMode 2.
        DeviceSetting4JobsTest.choose(flip, home.getString(R.string.pic_flip_vertical));
        waitFor(() -> minorMode == 2, 10000);
    }
}
