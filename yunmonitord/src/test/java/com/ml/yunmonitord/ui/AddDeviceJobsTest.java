/*
 * Drives the add-device flows of the home screen end to end under Robolectric. Each test signs in
 * through the shared YunHomeJobs helpers, reaches the add-ways page through openAddWays, and picks
 * a way by its row index in that page's recycler. It then waits until the device list shows the
 * bound device or the expected page is on top. Device registration, online state, soft-AP state
 * and bind tokens are set on the CloudState singleton before the UI acts. LAN search hits are
 * queued in SearchAPI, which reset empties before every test.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import android.widget.PopupWindow;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForSearchFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForSerialNumberFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWifiProcessFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWIFIQRFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceSetWifiInfoFragment;
import com.ml.yunmonitord.util.SHA256withRSAUtils;
import com.p2p.cloudclientsdk.SearchAPI;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowWifiInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * 添加设备：从首页设备列表的“添加”进入添加方式页（AddDeviceForDeviceTypeFragment -> AddDeviceTypeFragment），
 * 按序列号、局域网搜索添加；设备在云端替身（CloudState）绑定到账号后出现在列表里。
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest extends YunHomeJobs {
    /**
     * One shared CloudState from get(). Tests register products and devices on it and flip their
     * online, soft-AP and bind-token state to steer what the app sees.
     */
    private final CloudState cloud = CloudState.get();

    @Before
    public void reset() {
        // SearchAPI's LAN list outlives a test, so this clears it; a device queued by one test is
        // then not present in the next test's search.
        SearchAPI.clearLanDevices();
    }

    /** 列表标题的“添加” -> 手动添加 -> 右上角“其它方式”，到添加方式页 */
    private static AddDeviceTypeFragment openAddWays(HomeAcitivty home) throws InterruptedException {
        // The cast on return throws ClassCastException if tapping tv_right does not push
        // AddDeviceTypeFragment, so a changed navigation shows up here first.
        DeviceListNewFragment list = deviceList(home);
        // 标题的“添加”菜单的第二项：手动添加
        click(list.getViewDataBinding().title.findViewById(R.id.add_device));
        // The menu is a PopupWindow outside the fragment's view tree, so it is fetched from the
        // application shadow as the most recently shown popup; this depends on the click just
        // above having opened it.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(menu.getContentView().findViewById(R.id.calendar_popup_layout_rl), 1));
        assertTrue(top(home) instanceof AddDeviceForDeviceTypeFragment);
        click(top(home).getView().findViewById(R.id.tv_right));
        return (AddDeviceTypeFragment) top(home);
    }

    @Test
    public void serialNumberAddBindsTheDevice() throws Exception {
        // cam-501 is set online first so the bind can finish. The license nests productKey and
        // deviceName under licenseInfo.mainInfo.
        deviceOnline("cam-501");
        // 厂商登记过这台设备的四元组（序列号 -> 产品/设备名）
        JsonObject main = new JsonObject();
        main.addProperty("productKey", "pkCam");
        main.addProperty("deviceName", "cam-501");
        JsonObject license = new JsonObject();
        license.add("mainInfo", main);
        JsonObject info = new JsonObject();
        info.add("licenseInfo", license);
        // The key A0010501 is the same string typed into the serial field below, so the lookup on
        // submit resolves to pkCam / cam-501.
        VendorServer.state().putLicense("A0010501", info, new JsonObject());
        HomeAcitivty home = signIn("gina@example.com");
        DeviceListNewFragment list = deviceList(home);

        AddDeviceTypeFragment ways = openAddWays(home);
        // Row 4 is the serial-number way, as the cast on the next line requires. The indexes used
        // across this class are 0 for QR, 1 for hotspot, 3 for LAN search and 4 for serial, and
        // reordering the list breaks them all.
        click(row(ways.getViewDataBinding().recycler, 4));
        AddDeviceForSerialNumberFragment sn = (AddDeviceForSerialNumberFragment) top(home);
        sn.getViewDataBinding().adddeviceLayoutProductKey.setText("A0010501");
        click(sn.getViewDataBinding().adddeviceLayoutAddSure);

        // Two stages are awaited in order: the list gains cam-501 within 30 s, then the
        // first-naming page is pushed within 10 s.
        waitFor(() -> shownNames(list).contains("cam-501"), 30000);
        waitFor(() -> top(home) instanceof DeviceFirstEditNameFragment, 10000);
    }

    @Test
    public void emptySerialNumberIsRefused() throws Exception {
        HomeAcitivty home = signIn("hugo@example.com");
        AddDeviceTypeFragment ways = openAddWays(home);
        click(row(ways.getViewDataBinding().recycler, 4));
        AddDeviceForSerialNumberFragment sn = (AddDeviceForSerialNumberFragment) top(home);
        // Three spaces must count as empty: the test expects the not-empty toast and the serial
        // page still on top, so whitespace-only input is refused like blank input.
        sn.getViewDataBinding().adddeviceLayoutProductKey.setText("   ");
        click(sn.getViewDataBinding().adddeviceLayoutAddSure);

        // ShadowToast returns the text of the last toast shown, so an earlier toast from sign-in
        // cannot satisfy this check.
        assertEquals(home.getString(R.string.product_key_not_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(top(home) instanceof AddDeviceForSerialNumberFragment);
    }

    @Test
    public void serialNumberAddReportedWithTheDeviceOpensItsNaming() throws Exception {
        HomeAcitivty home = signIn("hedda@example.com");
        AddDeviceTypeFragment ways = openAddWays(home);
        click(row(ways.getViewDataBinding().recycler, 4));
        AddDeviceForSerialNumberFragment sn = (AddDeviceForSerialNumberFragment) top(home);
        // 绑定成功的回报带着新设备（arg2 不是 10006）：添加页关掉，设备列表刷新后打开首次命名页
        AliyunIoTResponse added = new AliyunIoTResponse();
        // Builds the bind result by hand instead of going through the network. The result is
        // stored under the success_msg key and holds productKey pkCam and deviceName cam-502.
        added.setData("{\"productKey\":\"pkCam\",\"deviceName\":\"cam-502\"}");
        ParcelablePoolObject result = new ParcelablePoolObject();
        result.getData().putParcelable("success_msg", added);
        // Delivered straight to handleMessage as message 65544 with arg1 and arg2 both 0; arg2 of
        // 0 keeps it off the 10006 case.
        sn.handleMessage(Message.obtain(null, 65544, 0, 0, result));
        waitFor(() -> top(home) instanceof DeviceFirstEditNameFragment, 10000);
    }

    @Test
    public void lanSearchAddsTheFoundDevice() throws Exception {
        deviceOnline("cam-401");
        // The queued hit's deviceName and productKey match the device set online above, so the
        // bind that follows the search reaches an online device.
        SearchAPI.addLanDevice("{\"deviceName\":\"cam-401\",\"productKey\":\"pkCam\",\"serialNo\":\"A0010401\",\"businessModel\":0}");
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        HomeAcitivty home = signIn("ivan@example.com");
        DeviceListNewFragment list = deviceList(home);

        AddDeviceTypeFragment ways = openAddWays(home);
        // Row 3 opens the LAN search page, checked by the assertion that follows.
        click(row(ways.getViewDataBinding().recycler, 3));
        assertTrue(top(home) instanceof AddDeviceForSearchFragment);
        // 搜索 10 秒后停止，找到的设备随即绑定
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 500 ms advance 20 s of main-looper time, past the 10 s search limit.
            // The 20 ms real sleep between rounds lets background threads post their results
            // before the next advance.
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        waitFor(() -> shownNames(list).contains("cam-401"), 30000);
    }

    @Test
    public void wifiQrProvisioningBindsTheCameraThatReadTheCode() throws Exception {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        // The returned iotId is kept to set this device online and to announce its bind token
        // after the QR has been read.
        String iotId = cloud.registerDevice("pkCam", "cam-701");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Shadows a connected network named HomeNet at 2437 MHz, in the 2.4 GHz band, so the
        // set-wifi page has an SSID to prefill.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        HomeAcitivty home = signIn("jane@example.com");
        DeviceListNewFragment homeList = deviceList(home);
        // Location permissions are granted before the flow starts because the wifi pages read the
        // connected SSID, which Android gates behind location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // 第一种方式：设备扫手机上的二维码配网
        AddDeviceTypeFragment ways = openAddWays(home);
        click(row(ways.getViewDataBinding().recycler, 0));
        click(top(home).getView().findViewById(R.id.tv2));
        // 400 ms of looper time lets the transition started by tv2 finish before the top fragment
        // is cast to the set-wifi page.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        AddDeviceSetWifiInfoFragment setWifi = (AddDeviceSetWifiInfoFragment) top(home);
        // The SSID field is filled asynchronously from the shadowed connection info, so the test
        // waits for HomeNet instead of reading it at once.
        waitFor(() -> "HomeNet".equals(setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiName.getText().toString()), 5000);
        setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText("wifipass8");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);

        waitFor(() -> top(home) instanceof AddDeviceForWIFIQRFragment, 5000);
        AddDeviceForWIFIQRFragment qr = (AddDeviceForWIFIQRFragment) top(home);
        // A non-null drawable means the QR bitmap has been generated from the entered SSID and
        // password.
        waitFor(() -> qr.getViewDataBinding().addDeicceLanQrLayoutIm.getDrawable() != null, 10000);

        // 摄像机读屏幕上的码，连上这个 WiFi，报出绑定 token
        JSONObject read = new JSONObject(qrText(qr.getViewDataBinding().addDeicceLanQrLayoutIm));
        assertEquals("HomeNet", read.getString("s"));
        cloud.setDeviceOnline(iotId, true);
        // The device is marked online, then its token is announced: SHA256withRSAUtils.token over
        // two fixed strings and the QR's p value, upper-cased. Tapping next then binds against
        // that token.
        cloud.announceBindToken(iotId, SHA256withRSAUtils.token("123456789abc", "ccbbaa", read.getString("p")).toUpperCase());

        DeviceListNewFragment list = homeList;
        click(qr.getView().findViewById(R.id.next));
        waitFor(() -> shownNames(list).contains("cam-701"), 30000);
    }

    /** 手机连到这个 WiFi（系统广播网络变化） */
    static void phoneOnWifi(String ssid) {
        // The shadow connection info is set first and only then is NETWORK_STATE_CHANGED_ACTION
        // broadcast, so registered receivers read the new SSID. idle runs the main looper so their
        // handlers finish before the caller continues.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle();
    }

    @Test
    public void hotspotProvisioningBindsTheCamera() throws Exception {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", "cam-601");
        phoneOnWifi("HomeNet");
        HomeAcitivty home = signIn("kurt@example.com");
        DeviceListNewFragment list = deviceList(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // 第二种方式：手机连设备热点配网
        AddDeviceTypeFragment ways = openAddWays(home);
        click(row(ways.getViewDataBinding().recycler, 1));
        click(top(home).getView().findViewById(R.id.tv2));
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        AddDeviceSetWifiInfoFragment setWifi = (AddDeviceSetWifiInfoFragment) top(home);
        setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText("wifipass8");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);
        // The wait below checks the started intent rather than a fragment, because this step sends
        // the user out of the app to the system WiFi settings.
        click(top(home).getView().findViewById(R.id.device_ap_layout_tv3));
        // 程序请用户到系统设置连设备热点
        waitFor(() -> {
            // peekNextStartedActivity looks at the next recorded start without consuming it, so
            // the same intent is seen on every retry of the condition.
            Intent started = shadowOf(home).peekNextStartedActivity();
            return started != null && Settings.ACTION_WIFI_SETTINGS.equals(started.getAction());
        }, 5000);

        // 手机连上摄像机的热点：设备拿到 WiFi，联网后绑定到账号
        phoneOnWifi("IPCAM_cam-601");
        // Once the phone sits on the camera's hotspot and the device's soft-AP state is set, the
        // flow can hand the WiFi over. The list showing cam-601 is the only success signal
        // checked.
        cloud.setDeviceSoftAp(iotId, true);
        waitFor(() -> shownNames(list).contains("cam-601"), 30000);
    }

    @Test
    public void hotspotProvisioningGoesOnWhenTheNetworkSettlesAfterReturning() throws Exception {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        cloud.registerDevice("pkCam", "cam-602");
        phoneOnWifi("HomeNet");
        HomeAcitivty home = signIn("lena@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AddDeviceTypeFragment ways = openAddWays(home);
        click(row(ways.getViewDataBinding().recycler, 1));
        click(top(home).getView().findViewById(R.id.tv2));
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        AddDeviceSetWifiInfoFragment setWifi = (AddDeviceSetWifiInfoFragment) top(home);
        setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText("wifipass8");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);
        click(top(home).getView().findViewById(R.id.device_ap_layout_tv3));

        // 用户在系统设置里连上摄像机的热点，回到程序；程序显示“检查配网”，之后系统才报网络变化
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // Between pause and resume the connection info moves to the camera hotspot with no
        // broadcast, matching a return from system settings before the system reports the change.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("IPCAM_cam-602");
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // One second of looper time lets the resume handling show its check step while no
        // network-change broadcast has arrived yet.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // The broadcast arrives only after resume, and the flow must still advance to the WiFi
        // process page when it does.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        waitFor(() -> top(home) instanceof AddDeviceForWifiProcessFragment, 10000);
    }
}
