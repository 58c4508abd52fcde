/*
 * Robolectric tests that drive MainAcitivty through signed-in flows beyond the start screen. They
 * run against a vendor server that is started once per class, and against a CloudState that
 * registers devices, answers their service calls and raises events. Each test signs an account in,
 * binds or registers devices, clicks through fragments with the statically imported helpers, and
 * uses waitFor for asynchronous replies before it asserts on views, started intents or server
 * state. A test that opens a page must leave its controller in opened so that closePages can close
 * it after the test.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.ixvanor.seeeasyf.adapter.AlarmListMsgAdapter;
import com.ixvanor.seeeasyf.adapter.BaseAdapter;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.bean.SmartConfigItemBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment.AppSharingFragment;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 从开始点出来的其它工作：关于页分享应用、从列表打开枪球预览、打开着的报警列表收到新报警、联动页选提示音、
 * 两个分享时段都保存（好友扫分享二维码领取）、蓝牙打开后的搜索、报警推送开关和单项推送开关、NVR 在线通道的预览。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class MorePagesJobsTest {
    /**
     * The cloud handle the tests use to register products and devices, set devices online, install
     * service replies and raise events. JUnit makes a new instance for each test method, so this
     * field is read once per test.
     */
    private final CloudState cloud = CloudState.get();
    /**
     * Holds the controller of the page the current test opened. Tests set it through signedIn, or
     * directly when they sign in through another helper.
     */
    private ActivityController<MainAcitivty> opened;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once, before any test in the class runs, and shared by all of them. Tests change
        // what it serves through VendorServer.state().
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        // Stopped once, after the last test in the class.
        VendorServer.stop();
    }

    @Before
    public void resetServer() {
        // Runs before every test, so each test begins from the state resetApp sets up.
        resetApp();
    }

    /** 关掉测试打开的页面，它们不再收总线消息（推送、蓝牙、添加设备） */
    @After
    public void closePages() {
        // Closes only the controller stored in opened.
        close(opened);
    }

    /** 厂商服务器上有这个账号；同意隐私协议，用它登录，到主页（测试后关掉） */
    private MainAcitivty signedIn(String account, String... permissions) throws InterruptedException {
        // Storing the controller before returning its activity is what lets closePages close it
        // after the test.
        opened = signedInPage(account, permissions);
        return opened.get();
    }

    /** 别人扫这张图上的二维码读到的文字 */
    private static String qrText(ImageView image) throws Exception {
        // Expects the view to hold a BitmapDrawable; any other drawable throws ClassCastException
        // and fails the test.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One int per pixel, row by row: a 300 by 300 bitmap gives 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so rows are packed with no gap between them.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code. decode throws if no
        // code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** “我的”页上写着 title 的一行（各行见 my_set_array） */
    private static void openMyRow(MainAcitivty main, String title) throws InterruptedException {
        // Switches to the My tab first, so the list is present whichever tab was showing.
        StartScreenJobsTest.openTab(main, R.id.homepage_layout_my);
        RecyclerView rows = main.findViewById(R.id.personal_center_rv);
        // Walks every adapter position. item can return null, and those rows are skipped.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = item(rows, i);
            // contentEquals compares the title with the CharSequence text, which need not be a
            // String.
            if (row != null && title.contentEquals(((android.widget.TextView) row.findViewById(R.id.device_set_item_layout_tv)).getText())) {
                click(row);
                return;
            }
        }
        // Reached only when no row had that title, so the test fails and names the title it looked
        // for.
        throw new AssertionError("no row " + title);
    }

    /** 设备卡片的报警红点是否显示 */
    private static boolean marked(MainAcitivty main) {
        // Looks only at the first card, so it suits tests that bind a single device.
        return item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.alarmread).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aboutPageSharesTheAppLinkAsQrImage() throws Exception {
        // The version record for the app package is put on the server before sign-in. Its uri is
        // the text the QR code must decode to.
        JsonObject version = new JsonObject();
        version.addProperty("version", "274");
        version.addProperty("uri", "http://127.0.0.1:18630/download/v1/app/seeeasyf.apk");
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);
        MainAcitivty main = signedIn("abby@example.com", Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 我的 -> 关于 -> 分享给好友：应用下载地址的二维码
        openMyRow(main, main.getResources().getStringArray(R.array.my_set_array)[9]);
        // The share-with-friend entry on the row at index 9 of my_set_array replaces the home
        // fragment with AppSharingFragment.
        click(home(main).getView().findViewById(R.id.about_layout_share_friend));
        assertTrue(home(main) instanceof AppSharingFragment);
        ImageView qr = home(main).getView().findViewById(R.id.app_sharing_qr_im);
        // The QR image is filled in asynchronously, so the test waits up to 10 seconds for a
        // drawable before decoding it.
        waitFor(() -> qr.getDrawable() != null, 10000);
        // The decoded text must equal the uri from the version record exactly.
        assertEquals("http://127.0.0.1:18630/download/v1/app/seeeasyf.apk", qrText(qr));

        // 右上角“分享”：二维码图片交给系统分享
        click(home(main).getView().findViewById(R.id.title_right_tv));
        // The share button starts a chooser; the real send intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // Only the presence of the image stream is checked, not its content.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void gunBallFromTheListOpensItsLiveView() throws Exception {
        MainAcitivty main = signedIn("gail@example.com");
        // Registered as a gateway product so that the two lenses can be registered below as its
        // sub-devices.
        cloud.registerProduct("pkGunBall", "camera", "NET_WIFI", "GATEWAY");
        String gb = cloud.registerDevice("pkGunBall", "gb-301");
        // The parent and both lenses are gathered so that each of them is put online and given a
        // reply handler.
        String[] ids = {gb, cloud.registerSubDevice(gb, "pkLens", "gb-301_1"), cloud.registerSubDevice(gb, "pkLens", "gb-301_2")};
        for (String id : ids) {
            cloud.setDeviceOnline(id, true);
            // Every service call to these three devices returns an empty JSON object.
            cloud.setServiceHandler(id, (identifier, args) -> "{}");
        }
        // DevType and ChanNum 2 are reported before binding, so the app can read them once the
        // device is bound.
        cloud.reportProperty(gb, "DevType", "IPC-GUN-BALL-WIFI");
        cloud.reportProperty(gb, "ChanNum", 2);
        DeviceListNewFragment list = deviceList(main);
        // Binding counts as done once the list shows at least one device.
        scanToBind(main, "pkGunBall", "gb-301", () -> shown(list) != null && !shown(list).isEmpty());

        // 程序读到它是枪球，查出它的两个镜头；列表上的播放打开枪球预览
        waitFor(() -> DeviceListController.getInstance().getDeviceChild(gb) != null && DeviceListController.getInstance().getDeviceChild(gb).size() == 2, 10000);
        // Play is pressed only after the controller holds exactly two children for gb.
        click(item(list.getViewDataBinding().rv, 0).findViewById(R.id.play));
        assertTrue(home(main) instanceof PreviewGunBallFragment);
    }

    @Test
    public void newAlarmAppearsInTheOpenAlarmList() throws Exception {
        MainAcitivty main = signedIn("alma@example.com");
        // bindDevice returns the iotId that later events are raised for.
        String iotId = bindDevice(main, "cam-404");
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.alarm));
        AlarmListFragment alarm = (AlarmListFragment) home(main);
        // Opened from the card, the alarm list starts with the any-date filter text.
        assertEquals(main.getString(R.string.any_date), alarm.getViewDataBinding().time.getText().toString());

        // 列表开着时设备报警：推送到达后列表重新查询，新报警出现
        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door", "{\"iotId\":\"" + iotId + "\",\"eventId\":\"ev-4\"}");
        // The adapter's list is read on each poll and is null until a reply fills it. The wait
        // ends when the list holds exactly one entry with the raised title.
        waitFor(() -> {
            List<PushMessageBean> shown = ((AlarmListMsgAdapter) alarm.getViewDataBinding().rv.getAdapter()).getList();
            return shown != null && shown.size() == 1 && "Motion detected".equals(shown.get(0).getTitle());
        }, 10000);
        // The re-query after the push must leave the date filter unchanged.
        assertEquals(main.getString(R.string.any_date), alarm.getViewDataBinding().time.getText().toString());
    }

    @Test
    public void soundLinkagePromptVoiceIsChosenAndSaved() throws Exception {
        // The device's state, keyed by service name or by TransUrl. It is synchronized because the
        // service handler writes to it while the test reads it inside waitFor.
        Map<String, JSONObject> held = Collections.synchronizedMap(new HashMap<>());
        held.put("GetUpgradeProgress", new JSONObject().put("Status", 0).put("Progress", 0));
        // Only BoundaryDetectionConfig is advertised, which is why the smart config list is
        // expected to have one row.
        held.put("DeviceConfigAbility", new JSONObject().put("ConfigAbility", new JSONArray().put("BoundaryDetectionConfig")));
        held.put("AlarmGeneralConfig", new JSONObject().put("CommonCfg", new JSONObject().put("Enable", 1).put("Sensitivity", 50)
                .put("RectOnVideo", 0).put("TargetType", "")));
        // Eight voices with ids 0 to 7; the chooser must later show all eight.
        JSONArray voices = new JSONArray();
        for (int i = 0; i < 8; i++) {
            voices.put(new JSONObject().put("Id", i).put("Name", "Voice " + i));
        }
        // RecordSched and AudioList are stored as JSON strings, not arrays. AudioNo 0 is the
        // starting choice, which the test changes to 3.
        held.put("AlarmLinkConfig", new JSONObject().put("LinkType", 1).put("AudioCfg", new JSONObject().put("Enable", 1).put("AudioNo", 0)
                .put("RecordSched", "[[],[],[],[],[],[],[]]").put("AudioList", voices.toString())));
        MainAcitivty main = signedIn("lina@example.com");
        String iotId = bindDevice(main, "cam-409");
        // 设备按 held 回答：TransControlv2 按 TransUrl（Type 0 读），其它服务 Method 2 写入
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // TransControlv2 calls are routed by their TransUrl argument, and every other service
            // by its own identifier.
            String key = "TransControlv2".equals(identifier) ? args.getString("TransUrl") : identifier;
            JSONObject state = held.get(key);
            // A key that held lacks makes the call throw, so the app gets a failed reply rather
            // than made-up data.
            if (state == null) {
                throw new Exception("unknown service " + key);
            }
            if (!"TransControlv2".equals(identifier)) {
                // Method 2 is a write: merge folds the request arguments into the held state,
                // which is how AudioNo later reaches 3.
                if (args.optInt("Method") == 2) {
                    merge(state, args);
                }
                // The reply is built from a copy of the state plus ResultCode 0, so adding
                // ResultCode never changes held.
                return new JSONObject(state.toString()).put("ResultCode", 0).toString();
            }
            // TransControlv2 replies nest the data inside Payload as a string, with Header.Code 0
            // and Result 0, under an outer ResultCode 0.
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0)).put("Result", 0).put("Data", new JSONObject(state.toString()));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });

        // 设置 -> 智能配置 -> 越线侦测 -> 声音联动
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.set));
        // Fragments are looked up by tag only after they appear, because each one is shown
        // asynchronously.
        waitFor(() -> tagged(main, "DeviceSettingFragment") != null, 10000);
        DeviceSettingFragment settings = (DeviceSettingFragment) tagged(main, "DeviceSettingFragment");
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.smart_comfig_set);
        SmartConfigFragment smart = (SmartConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        // Expects exactly one row, matching the single advertised ability.
        waitFor(() -> smart.getViewDataBinding().rv.getAdapter() != null && smart.getViewDataBinding().rv.getAdapter().getItemCount() == 1, 10000);
        click(item(smart.getViewDataBinding().rv, 0));
        waitFor(() -> tagged(main, "SmartConfigDetailedFragment") != null, 10000);
        SmartConfigDetailedFragment detail = (SmartConfigDetailedFragment) tagged(main, "SmartConfigDetailedFragment");
        waitFor(() -> detail.getViewDataBinding().rv.getAdapter().getItemCount() > 1, 10000);
        List<?> rows = ((BaseAdapter<?, ?>) detail.getViewDataBinding().rv.getAdapter()).getList();
        // Stays -1 if no row has the sound-linkage type; when several match, the last one wins.
        int sound = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (((SmartConfigItemBean) rows.get(i)).getType() == SmartConfigItemBean.Type.type_sound_linkage_set) {
                sound = i;
            }
        }
        click(item(detail.getViewDataBinding().rv, sound));
        waitFor(() -> tagged(main, "SmartLinkConfigFragment") instanceof SmartLinkConfigFragment, 10000);
        SmartLinkConfigFragment link = (SmartLinkConfigFragment) tagged(main, "SmartLinkConfigFragment");
        // Lets the link page finish its pending work before the prompt voice is tapped.
        idle();

        // 提示音：从设备的音频列表选“Voice 3”，保存后设备用它
        click(link.getViewDataBinding().promptVoice);
        // The voice chooser appears as a child fragment in the link page's fl container.
        Fragment choose = link.getChildFragmentManager().findFragmentById(R.id.fl);
        RecyclerView voiceRows = choose.getView().findViewById(R.id.rv);
        assertEquals(8, voiceRows.getAdapter().getItemCount());
        // Row 3 is Voice 3, whose Id is 3, the value expected later in AudioNo.
        click(item(voiceRows, 3).findViewById(R.id.tv));
        idle();
        // Picking a voice must close the chooser and leave the container empty.
        assertTrue(link.getChildFragmentManager().findFragmentById(R.id.fl) == null);
        // tv_right saves. The test then waits until the device state shows AudioNo 3.
        click(link.getView().findViewById(R.id.tv_right));
        waitFor(() -> held.get("AlarmLinkConfig").optJSONObject("AudioCfg").optInt("AudioNo") == 3, 10000);
    }

    @Test
    public void bothSharePeriodsAreKeptWhenTheFriendScansTheShareQr() throws Exception {
        // The owner signs in with a known friend through this helper, so its controller is stored
        // in opened directly.
        opened = ownerWithKnownFriend("rita@example.com", "pete@example.com");
        MainAcitivty main = opened.get();
        bindDevice(main, "cam-410");

        // 分享 -> 添加：全周，两个自定义时段 06:00-08:00 和 19:30-23:00，实时视频，以二维码分享
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.share));
        ShareDeviceFragment share = (ShareDeviceFragment) home(main);
        click(share.getViewDataBinding().addShare);
        // Each step of the add flow swaps the fragment in share's fl container, so it is read
        // again after every click.
        ShareDeviceForDayFragment day = (ShareDeviceForDayFragment) share.getFragment(R.id.fl);
        click(day.getViewDataBinding().selectAllTime);
        click(day.getViewDataBinding().title.getTvRight());
        ShareDeviceForTimeFragment time = (ShareDeviceForTimeFragment) share.getFragment(R.id.fl);
        click(time.getViewDataBinding().customTimePeriodModel);
        // add reveals the second start and stop pair.
        click(time.getViewDataBinding().add);
        String[][] periods = {{"06:00", "08:00"}, {"19:30", "23:00"}};
        // fields matches periods position by position, so fields[1][0] receives 19:30.
        View[][] fields = {{time.getViewDataBinding().start1, time.getViewDataBinding().stop1}, {time.getViewDataBinding().start2, time.getViewDataBinding().stop2}};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                click(fields[i][j]);
                // Each field click opens a time picker, and the latest dialog is the one just
                // opened.
                TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
                // For example, 19:30 splits into hour 19 and minute 30.
                String[] hm = periods[i][j].split(":");
                picker.updateTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                // Pressing the positive button hands the picked time to the field.
                click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            }
        }
        click(time.getViewDataBinding().title.getTvRight());
        ShareDeviceForContextFragment content = (ShareDeviceForContextFragment) share.getFragment(R.id.fl);
        click(content.getViewDataBinding().title.getTvRight());
        // share_url asks for a QR share. The QR page appears only after a round trip, hence the 20
        // second wait.
        click(share.getFragment(R.id.fl).getView().findViewById(R.id.share_url));
        waitFor(() -> share.getFragment(R.id.fl) instanceof ShareDeviceWithQrFragment, 20000);
        // The decoded text is the link the friend will scan.
        String link = qrText(share.getFragment(R.id.fl).getView().findViewById(R.id.qr_im));
        // Two back presses leave the share screens before the friend signs in.
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();

        // 好友扫这个二维码，加入分享：两个时段都在规则里
        signInAs(main, "pete@example.com");
        DeviceListNewFragment list = deviceList(main);
        // The scan button starts an activity for result. The test answers it with the link under
        // QRScanResult.
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        Intent result = new Intent();
        result.putExtra("QRScanResult", link);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        // Waits up to 30 seconds until the friend's list shows cam-410 and the server holds a
        // share.
        waitFor(() -> shownNames(list).contains("cam-410") && !VendorServer.state().shares().isEmpty(), 30000);
        // Only the first share's rule is checked. It must contain all four boundary times, which
        // shows that both periods were kept.
        String rule = VendorServer.state().shares().get(0).rule;
        assertTrue(rule, rule.contains("06:00") && rule.contains("08:00") && rule.contains("19:30") && rule.contains("23:00"));
    }

    @Test
    public void bluetoothSearchListsTheCameraAfterBluetoothIsTurnedOn() throws Exception {
        cloud.registerProduct("a1O9RaKCB4A", "camera", "NET_WIFI", "DEVICE");
        cloud.registerDevice("a1O9RaKCB4A", "cam-bt2");
        // Bluetooth starts off, so the search page has to ask the user to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // A device with a fixed address and a name. It reaches the page later through a found
        // broadcast.
        BluetoothDevice camera = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(camera).setName("bz-cam-bt2");
        MainAcitivty main = signedIn("bess@example.com", Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

        // 扫一台离线、可蓝牙配网的摄像机：蓝牙搜索页打开，蓝牙没开，页面请用户打开
        click(deviceList(main).getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        Intent result = new Intent();
        // The scan text names the product key and device name registered above. The device is
        // never set online.
        result.putExtra("QRScanResult", "serialNo=A001B00002&productKey=a1O9RaKCB4A&deviceName=cam-bt2");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // Waits up to 60 seconds for the app to route to Bluetooth search.
        waitFor(() -> home(main) instanceof BluetoothSearchFragment, 60000);
        BluetoothSearchFragment search = (BluetoothSearchFragment) home(main);
        Fragment ask = search.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(ask);
        // text_left on the prompt must open the system Bluetooth settings, checked through the
        // next started intent.
        click(ask.getView().findViewById(R.id.text_left));
        assertEquals(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // 用户在系统里打开蓝牙，回来点标题上的搜索：找到摄像机
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With the adapter now enabled, the search icon in the title is tapped.
        click(search.getView().findViewById(R.id.im_right));
        // Moves main looper time on by 600 ms before the found broadcast, so delayed work posted
        // by the click runs first.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // ACTION_FOUND with the camera as EXTRA_DEVICE is how a discovered device is reported.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, camera));
        idle();
        // Exactly one row is expected: the camera.
        waitFor(() -> search.getViewDataBinding().rv.getAdapter() != null && search.getViewDataBinding().rv.getAdapter().getItemCount() == 1, 5000);
        assertNotNull(item(search.getViewDataBinding().rv, 0));
    }

    @Test
    public void alarmStillMarksTheCardAfterAlarmNotificationsAreTurnedOffAndOn() throws Exception {
        MainAcitivty main = signedIn("nora@example.com");
        String iotId = bindDevice(main, "cam-412");

        // 我的 -> 报警通知：关，再开
        openMyRow(main, main.getResources().getStringArray(R.array.my_set_array)[2]);
        // The row at index 2 of my_set_array opens the alarm switch page.
        ReceiveAlarmSwitchFragment alarms = (ReceiveAlarmSwitchFragment) home(main);
        // Lets the page's initial work run for a second before it is toggled.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // The first tap must set the server's notice mode to MESSAGE, and the second back to
        // MESSAGE_AND_NOTICE.
        click(alarms.getViewDataBinding().soundAlarmCl);
        waitFor(() -> "MESSAGE".equals(noticeMode()), 10000);
        click(alarms.getViewDataBinding().soundAlarmCl);
        waitFor(() -> "MESSAGE_AND_NOTICE".equals(noticeMode()), 10000);
        main.onBackPressed();
        idle();
        // Back on the device tab, so the card whose red dot marked checks is showing.
        StartScreenJobsTest.openTab(main, R.id.homepage_layout_device);

        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door", "{\"iotId\":\"" + iotId + "\",\"eventId\":\"ev-12\"}");
        // After notifications go off and on again, a new alarm must still mark the card.
        waitFor(() -> marked(main), 5000);
    }

    /**
     * Queries the cloud directly for the user's notice config and returns its data as a string, so
     * tests see what the app saved.
     */
    private String noticeMode() {
        try {
            return String.valueOf(cloud.handle(new com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder()
                    .setPath("/living/message/device/notice/user/config/get").setAuthType("iotAuth").build()).getData());
        } catch (Exception e) {
            // A failed query fails the test here instead of handing waitFor a value.
            throw new AssertionError(e);
        }
    }

    @Test
    public void switchedOffAlarmItemIsNotPushed() throws Exception {
        MainAcitivty main = signedIn("opal@example.com");
        String iotId = bindDevice(main, "cam-413");
        // 摄像机产品的两种告警事件
        cloud.defineEvent("pkCam", "MotionAlarm", "Motion alarm");
        // Together with MotionAlarm, this gives the push item list its two rows.
        cloud.defineEvent("pkCam", "HumanAlarm", "Human alarm");
        // Every service call to the camera succeeds with ResultCode 0.
        cloud.setServiceHandler(iotId, (identifier, args) -> "{\"ResultCode\":0}");

        // 设置 -> 推送设置 -> 告警推送项：关掉“Human alarm”
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.set));
        waitFor(() -> tagged(main, "DeviceSettingFragment") != null, 10000);
        DeviceSettingFragment settings = (DeviceSettingFragment) tagged(main, "DeviceSettingFragment");
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.push_set);
        AlarmPushConfigFragment push = (AlarmPushConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        clickRow(push.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.push_config);
        // The item switch page is looked up by its TAG in the settings fragment's child manager.
        AlarmPushItemSwitchFragment items = (AlarmPushItemSwitchFragment) settings.getChildFragmentManager().findFragmentByTag(AlarmPushItemSwitchFragment.TAG);
        waitFor(() -> items.getViewDataBinding().rv.getAdapter() != null && items.getViewDataBinding().rv.getAdapter().getItemCount() == 2, 10000);
        for (int i = 0; i < 2; i++) {
            View row = item(items.getViewDataBinding().rv, i);
            // Only the row titled Human alarm has its switch pressed.
            if ("Human alarm".contentEquals(((android.widget.TextView) row.findViewById(R.id.device_push_popu_item_layout_tv)).getText())) {
                // 开关没有点击监听（performClick 为 false），点它只切换它
                View human = row.findViewById(R.id.device_push_set_item_switch);
                StartScreenJobsTest.assertTappable(human);
                human.performClick();
                idle();
            }
        }
        // The success toast shows that the switch change was saved.
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
        // Presses back until MainPageFragment shows, however many pages are stacked.
        while (!(home(main) instanceof MainPageFragment)) {
            main.onBackPressed();
            idle();
        }

        // 关掉的一项不再推送，卡片不标红；另一项照常
        cloud.raiseEvent(iotId, 1, 1, "Human alarm", "Person at the door", "{}");
        // An absence cannot be waited for, so 3 seconds of looper time pass before the test checks
        // that the dot stays off.
        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS);
        assertTrue(!marked(main));
        // Motion alarm is still switched on, so it must mark the card.
        cloud.raiseEvent(iotId, 1, 1, "Motion alarm", "Motion at the door", "{}");
        waitFor(() -> marked(main), 5000);
    }

    @Test
    public void nvrChannelsOnlineShowNoOfflineTip() throws Exception {
        MainAcitivty main = signedIn("ned@example.com");
        grantMediaPermissions();
        // Product key used for the NVR registration, for the scan and for the binding below.
        String pk = "a14DlpdtDGF";
        cloud.registerProduct(pk, "nvr", "NET_WIFI", "GATEWAY");
        String nvrId = cloud.registerDevice(pk, "nvr-511");
        String[] ids = {nvrId, cloud.registerSubDevice(nvrId, "pkChannel", "nvr-511-CH1"), cloud.registerSubDevice(nvrId, "pkChannel", "nvr-511-CH2")};
        for (String id : ids) {
            cloud.setDeviceOnline(id, true);
            cloud.setServiceHandler(id, (identifier, args) -> "{}");
        }
        // ChanNum 2 and a ChannelStatus entry per channel with Status 1, each naming its
        // sub-device.
        cloud.reportProperty(nvrId, "ChanNum", 2);
        cloud.reportProperty(nvrId, "ChannelStatus", new JSONArray()
                .put(new JSONObject().put("Channel", 1).put("DeviceName", "nvr-511-CH1").put("Status", 1).put("Type", 0).put("AlarmSwitch", 0))
                .put(new JSONObject().put("Channel", 2).put("DeviceName", "nvr-511-CH2").put("Status", 1).put("Type", 0).put("AlarmSwitch", 0)));
        DeviceListNewFragment list = deviceList(main);
        // Binding counts as done once the controller knows the NVR.
        scanToBind(main, pk, "nvr-511", () -> DeviceListController.getInstance().getDeviceInfoBean(nvrId) != null);
        // Then waits up to 20 seconds for both channels to be listed as its children.
        waitFor(() -> DeviceListController.getInstance().getDeviceChild(nvrId) != null && DeviceListController.getInstance().getDeviceChild(nvrId).size() == 2, 20000);

        // NVR 页签 -> 播放：两个通道的窗口都不显示“设备离线”
        click(list.getView().findViewById(R.id.device_nvr));
        // After switching to the NVR tab, play is pressed on the first card.
        click(item(list.getViewDataBinding().rv, 0).findViewById(R.id.play));
        PreviewFragment preview = (PreviewFragment) home(main);
        idle();
        // isShown is true only when the view and all its ancestors are visible; both windows must
        // report false.
        for (int id : new int[]{R.id.mediaplaylayoutvideo1, R.id.mediaplaylayoutvideo2}) {
            assertTrue(!preview.getView().findViewById(id).findViewById(R.id.video_offline2).isShown());
        }
    }
}
