package com.i8h.ipconnection.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.other.NetworkConnectChangedReceiver;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.ui.dialog.TypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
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
    private static final String IP = "127.0.0.1";

    @Before
    public void reset() {
        IPDirectConnectionController.getInstance().clean();
        I8HAPI.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** 页面对 500 毫秒内的连续点击不响应 */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(550);
        assertTrue(view.performClick());
        idle();
    }

    private static Fragment top(IpConnectionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl);
    }

    /** 手机连上一个 2.4G 的 Wi-Fi，系统发出网络变化的广播 */
    private static void phoneJoins(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        new NetworkConnectChangedReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle();
    }

    @Test
    public void provisionedDeviceJoinsTheWifiAndIsAdded() throws Exception {
        // 设备还没连任何 Wi-Fi，开着配网热点 IPCAM_AB12WIF0001
        I8HAPI.addDevice("AB12WIF0001", 3, 1, IP, 8501, "admin", "pw1234").openHotspot();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        phoneJoins("HomeNet");

        Intent intent = new Intent(SeeApplication.getMyApplication(), IpConnectionActivity.class);
        intent.putExtra(IpConnectionActivity.FROM_ACTIVITY, 1);
        IpConnectionActivity activity = Robolectric.buildActivity(IpConnectionActivity.class, intent).setup().get();
        idle();

        // 添加设备 -> 热点配网：页面填好手机所在的 Wi-Fi，输入密码后下一步
        activity.creatAddDeviceFragment();
        idle();
        click(top(activity).getView().findViewById(R.id.clHotspotDirect));
        AddDeviceForSetWifiInfoFragment setWifi = (AddDeviceForSetWifiInfoFragment) top(activity);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals("HomeNet", setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiName.getText().toString());
        setWifi.setPassword("home12345");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);

        // 开始配网：设备没被找到前，提示手机去连设备的热点
        AddDeviceWiFiDistributionNetworkFragment network = (AddDeviceWiFiDistributionNetworkFragment) top(activity);
        click(network.getViewDataBinding().deviceApLayoutTv3);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(I8HAPI.getDevice("AB12WIF0001").getWifiSsid());

        // 手机连上设备热点：设备收到 Wi-Fi，连上后配网页退回，打开局域网搜索
        phoneJoins("IPCAM_AB12WIF0001");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(LanSearchAdddDeviceFragment.TAG) != null);
        assertEquals("HomeNet", I8HAPI.getDevice("AB12WIF0001").getWifiSsid());
        phoneJoins("HomeNet");

        LanSearchAdddDeviceFragment search = (LanSearchAdddDeviceFragment) activity.getSupportFragmentManager().findFragmentByTag(LanSearchAdddDeviceFragment.TAG);
        waitFor(() -> search.deviceList.size() == 1 && "AB12WIF0001".equals(search.deviceList.get(0).getSerialNo()));
        RecyclerView rows = search.getViewDataBinding().rl;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.getChildAt(0));
        click(search.getViewDataBinding().edits);
        TypeSelectFragment choice = (TypeSelectFragment) search.getChildFragmentManager().findFragmentByTag("TypeSelectFragment");
        choice.OnClick(0, new TypeSelectBean(0, ""));
        idle();
        SearchEditPasswordFragment editPassword = (SearchEditPasswordFragment) search.getChildFragmentManager().findFragmentByTag(SearchEditPasswordFragment.TAG);
        editPassword.getViewDataBinding().userName.setText("admin");
        editPassword.getViewDataBinding().password.setText("pw1234");
        click(editPassword.getViewDataBinding().sure);

        // 添加：设备进入数据库和直连设备列表
        click(search.getView().findViewById(R.id.tv_right));
        waitFor(() -> DB.getInstance().queryI8HDeviceInfo("0").containsKey("AB12WIF0001"));
        boolean listed = false;
        for (I8HDeviceInfo info : IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC)) {
            listed |= "AB12WIF0001".equals(info.getSerialNo()) && info.getIsLogin() == 1;
        }
        assertTrue(listed);
    }
}
