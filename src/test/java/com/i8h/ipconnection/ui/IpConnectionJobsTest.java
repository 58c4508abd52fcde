/*
 * Direct-mode tests for searching, manual adding, time sync and listing one day's recordings.
 * Before each test the controller and I8HAPI are reset and a fresh direct-mode activity is opened.
 * addedDevice registers a device in I8HAPI and adds it through the manual add page. The tests
 * check results through what the device holds (read back with TranData or getDevice), the toast,
 * the database or the controller's device list.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.todayAt;
import static com.i8h.ipconnection.ui.IpConnectionHelp.top;
import static com.i8h.ipconnection.ui.IpConnectionHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/**
 * 局域网直连：从 IpConnectionActivity 搜索设备、手动添加（密码错误失败，正确时进入列表和数据库）、
 * 同步设备时间、列出一天的录像，都对着设备替身（I8HAPI）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionJobsTest {
    private IpConnectionActivity activity;

    @Before
    public void openDirectMode() {
        resetDirectMode();
        activity = openActivity(1).get();
    }

    /** 添加并登录好的设备 */
    private I8HDeviceInfo addedDevice(String serialNo, int port) throws InterruptedException {
        // The device is registered with the same account that manualAdd then enters, so the login
        // succeeds.
        I8HAPI.addDevice(serialNo, 3, 1, IP, port, "admin", "pw1234");
        manualAdd(activity, String.valueOf(port), "pw1234");
        // Waits only for the login, not for the page to return to the list.
        waitFor(() -> {
            I8HDeviceInfo info = IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
            return info != null && info.getIsLogin() == 1;
        });
        return IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
    }

    @Test
    public void lanSearchFindsTheStandInDevice() throws Exception {
        // setNet gives the device the MAC address, mask and IP that the search reports back.
        I8HAPI.addDevice("AB12LAN0001", 3, 1, IP, 8001, "admin", "pw1234").setNet("00:11:22:33:44:55", "255.255.255.0", IP);
        activity.creatAddDeviceFragment();
        idle();
        // The LAN entry on the add-device page opens the search page.
        click(top(activity).getView().findViewById(R.id.lan_cl));

        LanSearchAdddDeviceFragment search = (LanSearchAdddDeviceFragment) activity.getSupportFragmentManager().findFragmentByTag(LanSearchAdddDeviceFragment.TAG);
        assertNotNull(search);
        waitFor(() -> {
            for (IPConnnectionSearchBean bean : search.deviceList) {
                if ("AB12LAN0001".equals(bean.getSerialNo())) {
                    return true;
                }
            }
            return false;
        });
        // Reads the last entry in deviceList, the most recent one reported.
        IPConnnectionSearchBean found = search.deviceList.get(search.deviceList.size() - 1);
        assertEquals(IP, found.getNetInfos().get(0).getLocalIP());
        assertEquals("00:11:22:33:44:55", found.getNetInfos().get(0).getMACAddress());
    }

    @Test
    public void wrongPasswordFailsRightPasswordAddsDeviceToListAndDb() throws Exception {
        I8HAPI.addDevice("AB12ADD0001", 3, 1, IP, 8002, "admin", "pw1234");

        manualAdd(activity, "8002", "wrong");
        // The expected toast is the add-fail text with the I8HAPI password error code appended.
        waitFor(() -> (activity.getString(R.string.add_device_fail) + I8HAPI.ERR_PASSWORD).equals(ShadowToast.getTextOfLatestToast()));
        // The database map is keyed by serial number, so a failed add leaves no key for this
        // device.
        assertFalse(DB.getInstance().queryI8HDeviceInfo("0").containsKey("AB12ADD0001"));
        assertTrue(top(activity) instanceof I8hAddDeviceFragment);

        // Going back leaves the failed add page; manualAdd then opens a fresh one.
        activity.onBackPressed();
        idle();
        manualAdd(activity, "8002", "pw1234");
        waitFor(() -> DB.getInstance().queryI8HDeviceInfo("0").containsKey("AB12ADD0001"));
        // 添加成功后回到设备列表，列表里有这台设备
        waitFor(() -> top(activity) instanceof DeviceListFragment);
        // The flag turns true if any listed IPC has this serial number.
        boolean listed = false;
        for (I8HDeviceInfo info : IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC)) {
            listed |= "AB12ADD0001".equals(info.getSerialNo());
        }
        assertTrue(listed);
    }

    @Test
    public void syncedTimeIsHeldByTheDevice() throws Exception {
        I8HDeviceInfo device = addedDevice("AB12TIM0001", 8003);
        // TranData writes its reply into out and the reply length into len[0]; 4096 bytes leaves
        // room for the time reply.
        byte[] out = new byte[4096];
        int[] len = new int[1];
        // 设备时钟先拨到 2020 年
        I8HAPI.TranData(device.getOperator(), "frmDeviceTimeCtrl",
                "{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":{\"Time\":[2020,1,1,0,0,0]}}".getBytes(), out, len);

        // The clock is set straight through I8HAPI, so only the app's sync can bring the year back
        // to the current one.
        activity.createDeviceTimeSetFragment(device);
        idle();
        I8HDeviceTimeSetFragment timeSet = (I8HDeviceTimeSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8HDeviceTimeSetFragment.TAG);
        assertNotNull(timeSet);
        Field timeSetBean = I8HDeviceTimeSetFragment.class.getDeclaredField("mTimeSetBean");
        timeSetBean.setAccessible(true);
        // Waits for the page's private field to be filled, so the sync runs only after the page
        // has loaded.
        waitFor(() -> {
            try {
                return timeSetBean.get(timeSet) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // 同步手机时间
        TitleItemBean sync = new TitleItemBean();
        sync.init("", 0, 541);
        // Calls the title bar's right-click handler directly instead of clicking the view.
        timeSet.OnRightClick(sync, 0);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // On each poll the device's time is read again with TranData; a reply that does not parse
        // counts as not yet synced.
        waitFor(() -> {
            I8HAPI.TranData(device.getOperator(), "frmDeviceTimeCtrl",
                    "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":\"\"}".getBytes(), out, len);
            try {
                JSONArray time = new JSONObject(new String(out, 0, len[0])).getJSONObject("Data").getJSONArray("Time");
                return time.getInt(0) == year;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void recordingsOfTheDayAreListed() throws Exception {
        I8HDeviceInfo device = addedDevice("AB12REC0001", 8004);
        long eightOClock = todayAt(8);
        // Two recordings on channel 1: 8:00 to 8:10 (600 × 1000 ms) and 9:00 to 9:10, starting
        // 3600 × 1000 ms later.
        I8HAPI.getDevice("AB12REC0001")
                .addRecord(1, eightOClock, eightOClock + 600 * 1000L, 1)
                .addRecord(1, eightOClock + 3600 * 1000L, eightOClock + 4200 * 1000L, 1);

        // The method reports whether it opened playback, so a false result fails here.
        assertTrue(activity.enterI8HPlayBackFragment(device, IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC)));
        idle();
        MediaPlayVideo4DirectFragment playBack = (MediaPlayVideo4DirectFragment) activity.getSupportFragmentManager().findFragmentByTag(MediaPlayVideo4DirectFragment.TAG);
        assertNotNull(playBack);
        // 页面打开 500 毫秒后才问设备的时区，随后查当天的录像
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> {
            List<TimeRuleView2.TimePart> parts = playBack.getViewDataBinding().timeRule.getmTimePartList();
            return parts != null && parts.size() == 2;
        });
        List<TimeRuleView2.TimePart> parts = playBack.getViewDataBinding().timeRule.getmTimePartList();
        // 两段各 10 分钟，相隔 1 小时
        assertEquals(600, parts.get(0).endTime - parts.get(0).startTime);
        assertEquals(3600, parts.get(1).startTime - parts.get(0).startTime);
    }
}
