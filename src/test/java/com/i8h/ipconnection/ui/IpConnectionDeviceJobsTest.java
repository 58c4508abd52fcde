/*
 * Covers direct-mode device management from start to finish through Robolectric. VendorServer runs
 * for the whole class, and each test clears its state and resets direct mode. One test goes from
 * the sign-in page into direct mode, through a relaunch from the welcome page, and back out,
 * following the started intents and the shared-preference flag toI8h. Another renames and then
 * deletes a hand-added device and checks both the controller and the database. The third finds a
 * device by LAN search, moves it to the local IP, enters the account, adds it, and expects the
 * database to hold the new address.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.enterAccount;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.loggedInAndListed;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.open;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.selectFirstFound;
import static com.i8h.ipconnection.ui.IpConnectionHelp.top;
import static com.i8h.ipconnection.ui.IpConnectionHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WelcomeActivity;
import com.ixvanor.seeeasyf.ui.dialog.TypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * 局域网直连的设备管理：从主程序进入和离开直连模式、设备列表里改名和删除、搜索到的设备改 IP 和填写账号密码后添加，
 * 都对着设备替身（I8HAPI）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionDeviceJobsTest {
    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the class and stopped once in @AfterClass; between tests only its state
        // is reset.
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void reset() {
        VendorServer.state().reset();
        resetDirectMode();
    }

    private static boolean toI8h() {
        // Reads the toI8h flag from shared preferences. It is true after entering direct mode and
        // false after leaving it.
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h");
    }

    /** 手动添加一台设备，等它登录 */
    private static I8HDeviceInfo addedDevice(IpConnectionActivity activity, String serialNo, int port) throws InterruptedException {
        I8HAPI.addDevice(serialNo, 3, 1, IP, port, "admin", "pw1234");
        manualAdd(activity, String.valueOf(port), "pw1234");
        // Returns the controller's info only after the device has logged in and appears in the
        // list.
        waitFor(loggedInAndListed(activity, serialNo));
        return IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
    }

    @Test
    public void enterAndLeaveDirectModeFromTheSignInPage() throws Exception {
        MainAcitivty main = HomeHelp.openSignIn();

        // 登录页的“局域网直连”
        click(main.findViewById(R.id.connection));
        // Robolectric records started activities instead of launching them. The recorded intent is
        // popped here and used to build the activity by hand.
        Intent direct = shadowOf(main).getNextStartedActivity();
        assertEquals(IpConnectionActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(1, direct.getIntExtra(IpConnectionActivity.FROM_ACTIVITY, 0));
        assertTrue(toI8h());
        IpConnectionActivity activity = Robolectric.buildActivity(IpConnectionActivity.class, direct).setup().get();
        idle();
        assertTrue(top(activity) instanceof DeviceListFragment);

        // 直连模式下一次启动程序，欢迎页直接进入直连设备列表
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the main clock 2.5 s so the welcome page's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(again).getNextStartedActivity();
        assertEquals(IpConnectionActivity.class.getName(), started.getComponent().getClassName());
        // The defaults differ on purpose: 0 for the sign-in start and 1 here. Each assertion
        // therefore fails if FROM_ACTIVITY is missing from the intent.
        assertEquals(0, started.getIntExtra(IpConnectionActivity.FROM_ACTIVITY, 1));

        // 标题栏的“云端”离开直连模式，回到主界面
        click(activity.findViewById(R.id.to_p2p));
        // Leaving finishes the activity and clears toI8h.
        assertTrue(activity.isFinishing());
        assertFalse(toI8h());

        // 登录页的“Wi-Fi 直连”直接打开设备热点连接页
        click(main.findViewById(R.id.wifi_connection));
        Intent wifi = shadowOf(main).getNextStartedActivity();
        assertTrue(wifi.getBooleanExtra(IpConnectionActivity.IS_WIFI_CONNECTION, false));
        ActivityController<IpConnectionActivity> wifiActivity = Robolectric.buildActivity(IpConnectionActivity.class, wifi).setup();
        idle();
        assertTrue(top(wifiActivity.get()) instanceof AddWifiConnectionFragment);
        // 关掉这页，它不再收设备搜索的消息
        wifiActivity.pause().stop().destroy();
        idle();
    }

    @Test
    public void renameThenDeleteADirectDevice() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        I8HDeviceInfo device = addedDevice(activity, "AB12NAM0001", 8101);

        activity.creatDeviceSetFragment(device);
        idle();
        I8hDeviceSetFragment settings = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        I8hEditDeviceNickNameFragment edit = open(settings, DeviceSetFragmentHelp.BaseType.device_name_set, I8hEditDeviceNickNameFragment.TAG);
        // The name field is the view bound as search.
        edit.getViewDataBinding().search.setText("Garage");
        click(edit.getView().findViewById(R.id.tv_right));

        // The name is polled in the controller first and then checked in the map that
        // DB.queryI8HDeviceInfo("0") returns, which is keyed by serial.
        waitFor(() -> "Garage".equals(IPDirectConnectionController.getInstance().getDeviceInfo("AB12NAM0001").getDeviceName()));
        assertEquals("Garage", DB.getInstance().queryI8HDeviceInfo("0").get("AB12NAM0001").getDeviceName());
        // After saving, the edit page is no longer a child of the settings page.
        assertNull(settings.getChildFragmentManager().findFragmentByTag(I8hEditDeviceNickNameFragment.TAG));

        // 删除：确认后设备离开列表和数据库，回到设备列表
        click(settings.getViewDataBinding().delete);
        // text_right is the confirm button of the delete prompt.
        click(settings.getView().findViewById(R.id.text_right));
        waitFor(() -> top(activity) instanceof DeviceListFragment);
        assertNull(IPDirectConnectionController.getInstance().getDeviceInfo("AB12NAM0001"));
        assertFalse(DB.getInstance().queryI8HDeviceInfo("0").containsKey("AB12NAM0001"));
        DeviceListFragment list = (DeviceListFragment) top(activity);
        // The only device is gone, so the list shows its no-data view.
        assertEquals(View.VISIBLE, list.getViewDataBinding().noData.getVisibility());
    }

    @Test
    public void searchedDeviceGetsNewIpAndAccountThenIsAdded() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        I8HAPI.addDevice("AB12SRC0001", 3, 1, "192.168.1.64", 8102, "admin", "pw1234").setNet("00:11:22:33:44:66", "255.255.255.0", "192.168.1.1");
        activity.creatLanSearchAdddDeviceFragment(false);
        idle();
        LanSearchAdddDeviceFragment search = (LanSearchAdddDeviceFragment) activity.getSupportFragmentManager().findFragmentByTag(LanSearchAdddDeviceFragment.TAG);
        // Waits until the search finds exactly this one device before selecting it.
        waitFor(() -> search.deviceList.size() == 1);
        selectFirstFound(search);

        // 修改 IP：设备换到本机地址
        click(search.getViewDataBinding().edits);
        // Item 1 of the type chooser opens the IP edit page.
        IpConnectionHelp.choose(((TypeSelectFragment) search.getChildFragmentManager().findFragmentByTag("TypeSelectFragment")).getViewDataBinding().rv, 1);
        SearchEditIpFragment editIp = (SearchEditIpFragment) search.getChildFragmentManager().findFragmentByTag(SearchEditIpFragment.TAG);
        // The fields named userName and gateway both receive the local IP.
        editIp.getViewDataBinding().userName.setText(IP);
        editIp.getViewDataBinding().gateway.setText(IP);
        click(editIp.getViewDataBinding().sure);
        waitFor(() -> activity.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));

        // 填写登录账号密码
        enterAccount(search, "admin", "pw1234");
        // After the account is entered, nothing is left in the fl container, so the account form
        // has closed.
        assertNull(search.getChildFragmentManager().findFragmentById(R.id.fl));

        // 添加：设备只在新地址上应答，用它和填写的账号登录，设备进入数据库
        click(search.getView().findViewById(R.id.tv_right));
        // The device answers only on its new address, so reaching the database means the login
        // used that address and the entered account.
        waitFor(() -> DB.getInstance().queryI8HDeviceInfo("0").containsKey("AB12SRC0001"));
        assertEquals(IP, DB.getInstance().queryI8HDeviceInfo("0").get("AB12SRC0001").getIp());
        // The found entry's select state becomes 2 once the add completes.
        waitFor(() -> search.deviceList.get(0).getSelect() == 2);
    }
}
