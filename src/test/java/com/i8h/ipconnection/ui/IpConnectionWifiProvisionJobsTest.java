package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.enterAccount;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.locationAndWifiOn;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.selectFirstFound;
import static com.i8h.ipconnection.ui.IpConnectionHelp.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.NetworkConnectChangedReceiver;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 局域网直连：给一台开着配网热点的设备配 Wi-Fi（添加方式“热点”→填写家里的 Wi-Fi→手机连上设备热点），
 * 设备连上 Wi-Fi 后局域网搜索找到它，填写账号后添加进列表和数据库，都对着设备替身（I8HAPI）。
 * 单独一个类：其他直连测试留下的页面也在收设备搜索的消息。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionWifiProvisionJobsTest {
    @Before
    public void reset() {
        // Only the direct-mode state is reset here; the activity is opened inside the test after
        // the phone's Wi-Fi is set up.
        resetDirectMode();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        IpConnectionHelp.waitFor(condition, IpConnectionHelp::idle, true);
    }

    /** 手机连上一个 2.4G 的 Wi-Fi，系统发出网络变化的广播 */
    private static void phoneJoins(String ssid) {
        // Installs the connection info on the shadow WifiManager that the app reads; 2437 MHz lies
        // in the 2.4 GHz band.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        // Calls the app's receiver directly instead of sending a system broadcast, then idles so
        // work it posts to the main looper runs.
        new NetworkConnectChangedReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle();
    }

    @Test
    public void provisionedDeviceJoinsTheWifiAndIsAdded() throws Exception {
        // 设备还没连任何 Wi-Fi，开着配网热点 IPCAM_AB12WIF0001
        I8HAPI.addDevice("AB12WIF0001", 3, 1, IP, 8501, "admin", "pw1234").openHotspot();
        // Location and Wi-Fi must be on before the add-device pages start; the home network is
        // joined before the activity opens.
        locationAndWifiOn();
        phoneJoins("HomeNet");

        IpConnectionActivity activity = openActivity(1).get();

        // 添加设备 -> 热点配网：页面填好手机所在的 Wi-Fi，输入密码后下一步
        activity.creatAddDeviceFragment();
        idle();
        click(top(activity).getView().findViewById(R.id.clHotspotDirect));
        AddDeviceForSetWifiInfoFragment setWifi = (AddDeviceForSetWifiInfoFragment) top(activity);
        // Moves the main-looper clock 300 ms so delayed work on the page runs before the prefilled
        // Wi-Fi name is read.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals("HomeNet", setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiName.getText().toString());
        setWifi.setPassword("home12345");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);

        // 开始配网：设备没被找到前，提示手机去连设备的热点
        AddDeviceWiFiDistributionNetworkFragment network = (AddDeviceWiFiDistributionNetworkFragment) top(activity);
        click(network.getViewDataBinding().deviceApLayoutTv3);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The button must launch the system Wi-Fi settings screen, and at this point the device
        // has still been given no SSID.
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(I8HAPI.getDevice("AB12WIF0001").getWifiSsid());

        // 手机连上设备热点：设备收到 Wi-Fi，连上后配网页退回，打开局域网搜索
        phoneJoins("IPCAM_AB12WIF0001");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(LanSearchAdddDeviceFragment.TAG) != null);
        assertEquals("HomeNet", I8HAPI.getDevice("AB12WIF0001").getWifiSsid());
        // The phone returns to the home network, where the LAN search is expected to find the
        // provisioned device.
        phoneJoins("HomeNet");

        LanSearchAdddDeviceFragment search = (LanSearchAdddDeviceFragment) activity.getSupportFragmentManager().findFragmentByTag(LanSearchAdddDeviceFragment.TAG);
        // Waits until exactly one device is found and it is this serial, so selectFirstFound picks
        // the right one.
        waitFor(() -> search.deviceList.size() == 1 && "AB12WIF0001".equals(search.deviceList.get(0).getSerialNo()));
        selectFirstFound(search);
        enterAccount(search, "admin", "pw1234");

        // 添加：设备进入数据库和直连设备列表
        click(search.getView().findViewById(R.id.tv_right));
        // The database lookup with "0" returns a map keyed by serial.
        waitFor(() -> DB.getInstance().queryI8HDeviceInfo("0").containsKey("AB12WIF0001"));
        boolean listed = false;
        // Uses |= so that any IPC entry with this serial and getIsLogin() equal to 1 makes listed
        // true.
        for (I8HDeviceInfo info : IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC)) {
            listed |= "AB12WIF0001".equals(info.getSerialNo()) && info.getIsLogin() == 1;
        }
        assertTrue(listed);
    }
}
