/*
 * One end-to-end test of adding a device through its own hotspot. The phone is made to look
 * connected to a Wi-Fi network through Robolectric's WifiInfo shadow, and the activity is opened
 * in Wi-Fi connection mode. Confirming on the join page starts a device search on a controller
 * thread. The test lets real time pass for that thread and advances the looper clock for the
 * 10-second search dialog. It then checks the success toast, the login state and that one live
 * stream was opened on the device.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.locationAndWifiOn;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.top;
import static com.i8h.ipconnection.ui.IpConnectionHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;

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

/**
 * 局域网直连：手机连上设备自己的热点（IPCAM），搜索到设备后用出厂账号添加并打开实时预览，对着设备替身（I8HAPI）。
 * 单独一个类：其他直连测试留下的页面也在收设备搜索的消息。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionHotspotJobsTest {
    @Before
    public void reset() {
        // Each test begins with a fresh controller and no registered devices.
        resetDirectMode();
    }

    @Test
    public void joiningTheDeviceHotspotAddsItAndOpensLiveView() throws Exception {
        // 设备自己的热点地址上，出厂账号
        I8HAPI.addDevice("AB12HOT0001", 3, 1, IP, 80, "admin", "123456");
        // Location, Wi-Fi and the connected SSID are all set before the activity is built.
        locationAndWifiOn();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo hotspot = ShadowWifiInfo.newInstance();
        shadowOf(hotspot).setSSID("IPCAM_AB12");
        shadowOf(wifi).setConnectionInfo(hotspot);

        Intent intent = new Intent(SeeApplication.getMyApplication(), IpConnectionActivity.class);
        intent.putExtra(IpConnectionActivity.FROM_ACTIVITY, 1);
        // The Wi-Fi connection flag makes the first page the join page, and the cast below fails
        // if it is not.
        intent.putExtra(IpConnectionActivity.IS_WIFI_CONNECTION, true);
        IpConnectionActivity activity = Robolectric.buildActivity(IpConnectionActivity.class, intent).setup().get();
        idle();
        AddWifiConnectionFragment join = (AddWifiConnectionFragment) top(activity);
        click(join.getViewDataBinding().tvAddSure);
        // 搜索在控制器的线程上跑：等“搜索中”的框出来、找到的设备报上来，再让框的 10 秒走完
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.ixvanor.seeeasyf.view.LoadDialog);
        // Idles for one second of real time so the search thread's report of the found device
        // reaches the main thread.
        long reported = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < reported) {
            idle();
            Thread.sleep(20);
        }
        // 搜索 10 秒后结束，用出厂账号登录找到的设备，然后打开实时预览
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        // 搜索在后台线程按真实时间走满 10 秒，机器忙时更久：多等一会儿
        long end = System.currentTimeMillis() + 30000;
        // This loop does not assert; the waitFor after it allows 10 more seconds and then fails
        // with a message.
        while (activity.getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG) != null);
        // The latest toast must be the add-success text, so no later message may replace it.
        assertEquals(activity.getString(R.string.add_device_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, IPDirectConnectionController.getInstance().getDeviceInfo("AB12HOT0001").getIsLogin());
        // Exactly one live stream is opened on the device.
        waitFor(() -> I8HAPI.getDevice("AB12HOT0001").getLiveChannels().size() == 1);
    }
}
