/*
 * Robolectric tests that drive the direct-connection flows against devices registered with
 * I8HAPI.addDevice and seeded with putConfig. A LAN search finds the device, the add page logs in,
 * and the IPDirectConnectionController device map keeps the entry. The direct settings hub then
 * hosts the time, daylight-saving and disk pages. Each test signs in through the inherited
 * helpers, drives the UI, and checks the device-side result by calling TranData with the operator
 * handle of the logged-in I8HDeviceInfo.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.IPSearchAdapter;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AddDeviceIpFragment;
import com.ml.yunmonitord.ui.fragment.DaylignhSavingTime4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceBaseInfoOption4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceTimeSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DiskInfo4DirectFragment;
import com.ml.yunmonitord.ui.fragment.I8HInputUserNameFragment;
import com.ml.yunmonitord.ui.fragment.IPConnectionSearchFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.util.I8HPermissionUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * 直连（局域网）设备：局域网搜索找到 I8H 替身设备并登录添加；直连设置页（DeviceSet4DirectFragment）下的时间、夏令时、
 * 磁盘页经 IPDirectConnectionController 对设备读写，结果回到设置页再交给打开着的子页面。
 */
@RunWith(RobolectricTestRunner.class)
public class DirectJobsTest extends YunHomeJobs {
    /**
     * Every device is registered and logged in at the loopback address, and the search result must
     * report this same address as the device's local IP.
     */
    private static final String IP = "127.0.0.1";

    @Before
    public void reset() throws ReflectiveOperationException {
        // Runs before every test in this order: I8HAPI first, then a new controller, then initI8H
        // on whatever getInstance returns after the rebuild.
        I8HAPI.reset();
        newDirectController();
        IPDirectConnectionController.getInstance().initI8H();
    }

    /**
     * Returns the entry only once it is fully usable: isLogin equal to 1 and a non-zero operator
     * handle. A missing serial or a half-done login both give null, so waitFor can poll this.
     */
    private static I8HDeviceInfo loggedIn(String serialNo) {
        I8HDeviceInfo info = IPDirectConnectionController.getInstance().getDeviceMap().get(serialNo);
        return info != null && info.getIsLogin() == 1 && info.getOperator() != 0 ? info : null;
    }

    /** 设备设置里 TranData 读一项，返回 Data */
    private static JSONObject read(long handle, String url) throws Exception {
        // Sends a Type 0 request for Dev 1, Ch 1 with empty Data. The 8192-byte buffer bounds the
        // reply and len[0] receives its length. Only the reply's Data object is returned, or null
        // when the reply has none.
        byte[] out = new byte[8192];
        int[] len = new int[2];
        assertEquals(1, I8HAPI.TranData(handle, url, "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}".getBytes(StandardCharsets.UTF_8), out, len));
        return new JSONObject(new String(out, 0, len[0], StandardCharsets.UTF_8)).optJSONObject("Data");
    }

    /**
     * Builds a bean that carries only a type code. Tests pass it to a page's OnItemViewClick to
     * act as a tapped row of that type without finding the row's view.
     */
    private static TitleItemBean item(int type) {
        TitleItemBean bean = new TitleItemBean();
        bean.init("", 0, type);
        return bean;
    }

    /** 设置页里打开子页面（放进设置页的内容区） */
    private static <T extends Fragment> T openInHub(DeviceSet4DirectFragment hub, T page) {
        // commitNow adds the page synchronously to the hub's child manager, tagged with its simple
        // class name. idle is called before returning so that pending UI work runs before the
        // caller reads the page's view.
        hub.getChildFragmentManager().beginTransaction().add(R.id.simple_title_layout_fl, page, page.getClass().getSimpleName()).commitNow();
        idle();
        return page;
    }

    /** 登录一台直连设备，打开它的设置页 */
    private static DeviceSet4DirectFragment openSettings(HomeAcitivty home, String serialNo) throws InterruptedException {
        // The user name and password must match those given to addDevice. A true return does not
        // yet mean logged in, so the method polls loggedIn for up to 10 seconds before passing the
        // entry to enterI8HDeviceSetFragment.
        assertTrue(IPDirectConnectionController.getInstance().loginDevice("", IP, "9100", "554", "Door", "admin", "pw1234"));
        waitFor(() -> loggedIn(serialNo) != null, 10000);
        home.enterI8HDeviceSetFragment(loggedIn(serialNo));
        idle();
        // Expects the settings hub on top of the home stack; any other top fragment fails here
        // with a ClassCastException.
        return (DeviceSet4DirectFragment) top(home);
    }

    /** 添加设备的局域网页：搜索到设备，选中，完成，输入用户名和密码 */
    private static void searchAndAdd(HomeAcitivty home, String serialNo, String password) throws InterruptedException {
        // Walks the LAN entry, then the IP method button, then finds the search child of
        // AddDeviceIpFragment by its TAG. It returns right after confirming the credentials, so
        // callers wait for the outcome themselves.
        home.enterAddDeviceLAN(false);
        idle();
        click(top(home).getView().findViewById(R.id.add_device_method_ip));
        AddDeviceIpFragment ipPage = (AddDeviceIpFragment) top(home);
        IPConnectionSearchFragment search = (IPConnectionSearchFragment) ipPage.getChildFragmentManager().findFragmentByTag(IPConnectionSearchFragment.TAG);
        android.support.v7.widget.RecyclerView rv = search.getView().findViewById(R.id.ip_connection_layout_rv);
        IPSearchAdapter adapter = (IPSearchAdapter) rv.getAdapter();
        // 打开页面就开始搜索，替身设备在列表里
        waitFor(() -> adapter.getList() != null && !adapter.getList().isEmpty(), 10000);
        // Only row 0 is checked, which is enough because each caller registers exactly one device
        // before searching.
        assertEquals(serialNo, adapter.getList().get(0).getSerialNo());
        assertEquals(IP, adapter.getList().get(0).getNetInfos().get(0).getLocalIP());

        // 选中，完成：搜索结果没有用户名，先输入用户名和密码
        click(row(rv, 0));
        // Completing the selection does not log in directly. It opens I8HInputUserNameFragment as
        // a child of the search fragment, because the search result has no user name.
        click(search.getView().findViewById(R.id.ip_connection_layout_tv1));
        I8HInputUserNameFragment input = (I8HInputUserNameFragment) search.getChildFragmentManager().findFragmentByTag("I8HInputUserNameFragment");
        assertNotNull(input);
        ((EditText) input.getView().findViewById(R.id.i8h_input_user_name_name)).setText("admin");
        ((EditText) input.getView().findViewById(R.id.i8h_input_user_name_password)).setText(password);
        // Confirming starts the login. Success or failure shows up later as a toast and in the
        // device map.
        click(input.getView().findViewById(R.id.i8h_input_user_name_sure));
    }

    @Test
    public void lanSearchFindsTheDeviceAndAddsItAfterLogin() throws Exception {
        I8HAPI.addDevice("A001LAN01", 3, 1, IP, 9100, "admin", "pw1234");
        HomeAcitivty home = signIn("lan@example.com");
        searchAndAdd(home, "A001LAN01", "pw1234");
        // Waits for both the logged-in entry and the success toast. The toast alone would not
        // prove that the map holds a usable handle.
        waitFor(() -> loggedIn("A001LAN01") != null && home.getString(R.string.add_device_success).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(1, loggedIn("A001LAN01").getChanNum());
    }

    @Test
    public void userOtherThanAdminGetsTheRightsTheDeviceGivesIt() throws Exception {
        // Registers the device for user guest with a frmUserRights_V2 config. The login must read
        // this config and end with OK_PERMISSION, and preview must then be allowed.
        I8HAPI.addDevice("A001USR01", 3, 1, IP, 9100, "guest", "pw1234")
                .putConfig("frmUserRights_V2", 1, "{\"Preview\":[1],\"Playback\":[1],\"PTZ\":[0],\"Setting\":0,\"Reset\":0,\"Disk\":0,\"Intercom\":0}");
        signIn("guest@example.com");
        // Logs in through the controller directly and skips the search UI; the activity returned
        // by signIn is not needed.
        assertTrue(IPDirectConnectionController.getInstance().loginDevice("", IP, "9100", "554", "Door", "guest", "pw1234"));
        waitFor(() -> loggedIn("A001USR01") != null && loggedIn("A001USR01").getPermissionType() == I8HDeviceInfo.I8HPermissionType.OK_PERMISSION, 10000);
        assertTrue(I8HPermissionUtils.checkPermissionHasPreview(loggedIn("A001USR01")));
    }

    @Test
    public void wrongPasswordAddsNothing() throws Exception {
        I8HAPI.addDevice("A001LAN02", 3, 1, IP, 9100, "admin", "pw1234");
        HomeAcitivty home = signIn("lan2@example.com");
        searchAndAdd(home, "A001LAN02", "wrong");
        waitFor(() -> home.getString(R.string.add_device_fail).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(top(home) instanceof AddDeviceIpFragment);
        // A failed login must leave no map entry at all. An entry with isLogin unset would already
        // look absent to loggedIn, so the map is checked directly.
        assertEquals(null, IPDirectConnectionController.getInstance().getDeviceMap().get("A001LAN02"));
    }

    @Test
    public void timeAndDaylightSavingPagesReadAndWriteTheDevice() throws Exception {
        I8HAPI.Device device = I8HAPI.addDevice("A001TIM01", 3, 1, IP, 9100, "admin", "pw1234");
        // NTP starts disabled with a time offset of 8 hours. These values are checked again after
        // saving, to show that the page writes back the whole form and not only the toggled field.
        device.putConfig("frmNetNtpPara", 1, "{\"EnableNTP\":0,\"NTPServer\":\"ntp.example\",\"TimeInterval\":24,\"TimeOffsetHour\":8,\"TimeOffsetMinute\":0}");
        // Daylight saving starts enabled with Offset 3600 and fixed start and stop points, which
        // must survive being switched off.
        device.putConfig("frmDstPara", 1, "{\"Enable\":1,\"Offset\":3600,\"Type\":0,\"StartDay\":{\"MonthWeekDay\":\"020100\",\"Time\":\"020000\"},\"StopDay\":{\"MonthWeekDay\":\"090100\",\"Time\":\"030000\"}}");
        HomeAcitivty home = signIn("time@example.com");
        DeviceSet4DirectFragment hub = openSettings(home, "A001TIM01");
        // The handle of the logged-in entry is the one that read and TranData use below.
        long handle = hub.getI8HDeviceInfo().getOperator();
        // 设备时钟慢两小时
        Calendar slow = Calendar.getInstance();
        slow.add(Calendar.HOUR_OF_DAY, -2);
        // Sets the device clock two hours behind the phone with a Type 1 request. Its Time array
        // holds year, month, day, hour, minute and second; the month gets +1 because Calendar
        // months start at 0.
        String set = new JSONObject().put("Type", 1).put("Dev", 1).put("Ch", 1).put("Data", new JSONObject().put("Time",
                new JSONArray().put(slow.get(Calendar.YEAR)).put(slow.get(Calendar.MONTH) + 1).put(slow.get(Calendar.DAY_OF_MONTH))
                        .put(slow.get(Calendar.HOUR_OF_DAY)).put(slow.get(Calendar.MINUTE)).put(slow.get(Calendar.SECOND)))).toString();
        assertEquals(1, I8HAPI.TranData(handle, "frmDeviceTimeCtrl", set.getBytes(StandardCharsets.UTF_8), new byte[1024], new int[2]));

        // 时间页：读到 NTP 设置和设备时间；同步手机时间后设备时钟与手机一致
        DeviceTimeSet4DirectFragment timePage = openInHub(hub, new DeviceTimeSet4DirectFragment());
        android.support.v7.widget.RecyclerView rows = timePage.getView().findViewById(R.id.device_set_layout_rl);
        // Waits for at least five rows because row 4, read next, holds the NTP server text.
        waitFor(() -> rows.getAdapter().getItemCount() >= 5, 10000);
        TitleItemBean server = ((com.ml.yunmonitord.adapter.DeviceSetAdapter) rows.getAdapter()).getList().get(4);
        assertEquals("ntp.example", server.getItemRightInfo());
        timePage.OnItemViewClick(item(541), 0);
        waitFor(() -> home.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()), 10000);
        JSONArray time = read(handle, "frmDeviceTimeCtrl").getJSONArray("Time");
        Calendar device2 = Calendar.getInstance();
        // Rebuilds the device time, undoing the +1 on the month. Milliseconds stay those of now,
        // and the 60-second tolerance absorbs that and the polling delay. A clock still two hours
        // slow would differ by about 7,200,000 ms and fail.
        device2.set(time.getInt(0), time.getInt(1) - 1, time.getInt(2), time.getInt(3), time.getInt(4), time.getInt(5));
        assertTrue(Math.abs(device2.getTimeInMillis() - System.currentTimeMillis()) < 60_000);

        // 打开 NTP 并保存：设备收到新设置，页面关闭
        ShadowToast.reset();
        timePage.OnItemViewClick(item(544), 3);
        // rigthClick saves the form. Success is judged by the toast, the values read back, and the
        // page leaving the hub.
        timePage.rigthClick();
        waitFor(() -> home.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()), 10000);
        JSONObject ntp = read(handle, "frmNetNtpPara");
        assertEquals(1, ntp.getInt("EnableNTP"));
        assertEquals(8, ntp.getInt("TimeOffsetHour"));
        assertEquals("ntp.example", ntp.getString("NTPServer"));
        assertFalse(timePage.isAdded());

        // 夏令时页：读到设备的夏令时，关闭后保存，设备上的夏令时关闭，起止点不变
        ShadowToast.reset();
        DaylignhSavingTime4DirectFragment dstPage = openInHub(hub, new DaylignhSavingTime4DirectFragment());
        android.support.v7.widget.RecyclerView dstRows = dstPage.getView().findViewById(R.id.device_set_layout_rl);
        waitFor(() -> dstRows.getAdapter().getItemCount() > 0, 10000);
        dstPage.OnItemViewClick(item(546), 0);
        dstPage.rigthClick();
        waitFor(() -> home.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()), 10000);
        JSONObject dst = read(handle, "frmDstPara");
        // Only Enable changes; Offset, StartDay and StopDay keep the seeded values.
        assertEquals(0, dst.getInt("Enable"));
        assertEquals(3600, dst.getInt("Offset"));
        assertEquals("020100", dst.getJSONObject("StartDay").getString("MonthWeekDay"));
        assertEquals("030000", dst.getJSONObject("StopDay").getString("Time"));
    }

    @Test
    public void recorderDaylightSavingUsesItsOwnSettingForm() throws Exception {
        // Registers this device with 5 and 4 instead of 3 and 1. Its daylight-saving config lives
        // under frmDDSTPara with different field names, and the same page must read and write that
        // form.
        I8HAPI.Device nvr = I8HAPI.addDevice("A001NVR01", 5, 4, IP, 9100, "admin", "pw1234");
        nvr.putConfig("frmDDSTPara", 1, "{\"EnableDST\":1,\"DSTBias\":60,\"DSTMode\":0,"
                + "\"BeginPoint\":{\"Month\":2,\"WeekNo\":1,\"WeekDate\":0,\"Hour\":2,\"Min\":0},"
                + "\"EndPoint\":{\"Month\":9,\"WeekNo\":4,\"WeekDate\":0,\"Hour\":3,\"Min\":30}}");
        HomeAcitivty home = signIn("nvr@example.com");
        DeviceSet4DirectFragment hub = openSettings(home, "A001NVR01");
        long handle = hub.getI8HDeviceInfo().getOperator();

        // 录像机的夏令时：读出后关闭并保存，写回的是录像机的格式，起止点不变
        DaylignhSavingTime4DirectFragment dstPage = openInHub(hub, new DaylignhSavingTime4DirectFragment());
        android.support.v7.widget.RecyclerView dstRows = dstPage.getView().findViewById(R.id.device_set_layout_rl);
        waitFor(() -> dstRows.getAdapter().getItemCount() > 0, 10000);
        dstPage.OnItemViewClick(item(546), 0);
        dstPage.rigthClick();
        waitFor(() -> home.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Read back from frmDDSTPara rather than frmDstPara. EndPoint month 9, week 4 and minute
        // 30 are the values seeded above.
        JSONObject dst = read(handle, "frmDDSTPara");
        assertEquals(0, dst.getInt("EnableDST"));
        assertEquals(60, dst.getInt("DSTBias"));
        assertEquals(9, dst.getJSONObject("EndPoint").getInt("Month"));
        assertEquals(4, dst.getJSONObject("EndPoint").getInt("WeekNo"));
        assertEquals(30, dst.getJSONObject("EndPoint").getInt("Min"));
    }

    @Test
    public void recorderWithoutNtpSettingStillShowsItsClock() throws Exception {
        // 录像机没有 NTP 设置（读 NTP 返回非 0 的 Result），时间页仍读到设备时间
        I8HAPI.addDevice("A001NVR02", 5, 4, IP, 9100, "admin", "pw1234");
        HomeAcitivty home = signIn("nvrtime@example.com");
        DeviceSet4DirectFragment hub = openSettings(home, "A001NVR02");
        DeviceTimeSet4DirectFragment timePage = openInHub(hub, new DeviceTimeSet4DirectFragment());
        android.support.v7.widget.RecyclerView rows = timePage.getView().findViewById(R.id.device_set_layout_rl);
        waitFor(() -> rows.getAdapter().getItemCount() >= 5, 10000);
        // Row 1 holds the device time. A non-null right text shows that the clock was read even
        // though the NTP read failed.
        TitleItemBean now = ((com.ml.yunmonitord.adapter.DeviceSetAdapter) rows.getAdapter()).getList().get(1);
        assertNotNull(now.getItemRightInfo());
    }

    @Test
    public void diskPageFormatsTheDeviceDisk() throws Exception {
        I8HAPI.Device device = I8HAPI.addDevice("A001DSK01", 3, 1, IP, 9100, "admin", "pw1234");
        // The later asserts match the third argument to the row's item_hd_tv3 text before
        // formatting, and the second argument to FreeSpace after formatting.
        device.addDisk(1, 1000, 250);
        HomeAcitivty home = signIn("disk@example.com");
        DeviceSet4DirectFragment hub = openSettings(home, "A001DSK01");
        long handle = hub.getI8HDeviceInfo().getOperator();

        // 设备信息页读磁盘列表，点磁盘进入磁盘页
        DeviceBaseInfoOption4DirectFragment info = openInHub(hub, new DeviceBaseInfoOption4DirectFragment());
        // The click is retried inside the poll, with idle after each try, because the info page
        // may not have its disk list yet. Once a click takes effect, the disk page's tag becomes
        // findable in the hub.
        waitFor(() -> {
            info.OnItemViewClick(item(597), 3);
            idle();
            return hub.getChildFragmentManager().findFragmentByTag("DiskInfo4DirectFragment") != null;
        }, 10000);
        // The disk page lives in the hub's child manager, not on the home stack.
        DiskInfo4DirectFragment diskPage = (DiskInfo4DirectFragment) hub.getChildFragmentManager().findFragmentByTag("DiskInfo4DirectFragment");
        ListView disks = diskPage.getView().findViewById(R.id.hd_lv);
        assertEquals(1, disks.getAdapter().getCount());
        // With a single disk, the first laid-out child of the list is that disk's row.
        View row = disks.getChildAt(0);
        assertEquals("250", ((android.widget.TextView) row.findViewById(R.id.item_hd_tv3)).getText().toString());

        // 格式化：确认后设备格式化，进度到 100 后提示完成
        click(row.findViewById(R.id.item_hd_ly7));
        // Formatting asks for confirmation first; nothing reaches the device until the dialog's
        // sure button is clicked.
        SureCancleDialogFragment sure = (SureCancleDialogFragment) diskPage.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        assertNotNull(sure);
        click(sure.getView().findViewById(R.id.sure_cancle_dialog_layout_sure));
        android.widget.TextView status = diskPage.getView().findViewById(R.id.disk_status);
        // Completion is judged by the disk_status text, not by a toast, and is polled for up to 15
        // seconds.
        waitFor(() -> home.getString(R.string.string_dev_diskformat5).contentEquals(status.getText()), 15000);
        JSONObject hd = read(handle, "frmGetHDInfo").getJSONArray("HDInfoList").getJSONObject(0);
        // After formatting, free space equals 1000, the second argument given to addDisk.
        assertEquals(1000, hd.getInt("FreeSpace"));
    }
}
