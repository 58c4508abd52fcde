/*
 * Direct-mode tests for saved devices, device information, daylight saving, channel lists and
 * channel information, each starting from a reset controller and an empty I8HAPI. Devices are
 * registered in I8HAPI with their configs first and then added through the app, which logs in. The
 * helpers here wrap IpConnectionHelp: added waits for login and the return to the list, settingsOf
 * opens a device's settings once its type has been read, and nvrLiveView opens live view for a
 * recorder. Results are checked in the rows a page shows, in the configs I8HAPI holds and in the
 * channels it reports as streaming.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.held;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.loggedInAndListed;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.open;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.adapter.DeviceListAdapter;
import com.i8h.ipconnection.adapter.I8HOperationAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.OperationItemBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.help.I8HDeviceOperationHelp;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * 局域网直连：保存过的设备在列表打开时登录（密码改过的离线，重新添加后登录）、关于设备、夏令时、
 * 录像机实时预览和回放的通道列表、通道信息，都对着设备替身（I8HAPI）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionListInfoJobsTest {

    @Before
    public void reset() {
        // Every test starts with a fresh controller and no registered devices; each opens its own
        // activity.
        resetDirectMode();
    }

    /**
     * Hides the two-argument helper so that every wait in this class reports the last toast on
     * timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        IpConnectionHelp.waitFor(condition, IpConnectionHelp::idle, true);
    }

    /** 手动添加一台设备，等它登录 */
    private static I8HDeviceInfo added(IpConnectionActivity activity, String serialNo, int port) throws InterruptedException {
        // The device is not registered here; callers add it to I8HAPI with password pw1234
        // beforehand.
        manualAdd(activity, String.valueOf(port), "pw1234");
        waitFor(loggedInAndListed(activity, serialNo));
        return IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
    }

    /** 打开设备的设置页，等读到设备类型 */
    private static I8hDeviceSetFragment settingsOf(IpConnectionActivity activity, I8HDeviceInfo device) throws InterruptedException {
        activity.creatDeviceSetFragment(device);
        idle();
        // The settings page is looked up only after the device type string arrives from the
        // device.
        waitFor(() -> device.getDeviceTypeStr() != null);
        return (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
    }

    /** 列表排好后点第 row 行 */
    private static void clickRow(RecyclerView rows, int row, int id) throws InterruptedException {
        View item = IpConnectionHelp.row(rows, row);
        // id 0 means click the whole row; any other id clicks that child view inside the row.
        click(id == 0 ? item : item.findViewById(id));
    }

    /**
     * Returns the content of the first row of the given type, or null if no row has it.
     */
    private static String rowText(BaseLoadAdapter<AboutDeviceItemBean, ?> adapter, DeviceSetFragmentHelp.AboutDeviceType type) {
        for (AboutDeviceItemBean item : adapter.getList()) {
            if (item.getType() == type) {
                return item.getContext();
            }
        }
        return null;
    }

    private static OperationItemBean operation(I8hPreviewFragment preview, I8HDeviceOperationHelp.OperationType type) {
        for (OperationItemBean item : ((I8HOperationAdapter) preview.getViewDataBinding().rvOperation.getAdapter()).getList()) {
            if (item.getType() == type) {
                return item;
            }
        }
        // Fails the test when the operation bar has no item of that type.
        throw new AssertionError(type + " missing");
    }

    /** 录像机添加后打开实时预览，四个通道都在播放 */
    private static I8hPreviewFragment nvrLiveView(IpConnectionActivity activity, String serialNo, int port) throws InterruptedException {
        I8HDeviceInfo nvr = added(activity, serialNo, port);
        // An empty device list is passed, so only this device is involved in live view.
        activity.enterNewMediaPlay(nvr, Collections.<I8HDeviceInfo>emptyList());
        idle();
        // All four channels must be streaming before the preview page is returned.
        waitFor(() -> I8HAPI.getDevice(serialNo).getLiveChannels().size() == 4);
        return (I8hPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG);
    }

    @Test
    public void savedDevicesLogInWhenTheListOpensAndAChangedPasswordIsReEntered() throws Exception {
        // 上次保存的两台摄像机；第二台的密码后来在设备上改了
        I8HAPI.addDevice("AB12SAV0001", 3, 1, IP, 8601, "admin", "pw1234");
        I8HAPI.addDevice("AB12SAV0002", 3, 1, IP, 8602, "admin", "new5678");
        // Saved rows carry address, port, RTSP port, account, name and type; the names come back
        // from here, not from the device.
        DB.getInstance().insterOrUpdataI8HDeviceInfo("0", "AB12SAV0001", IP, 8601, 554, "admin", "pw1234", "Porch", 3);
        DB.getInstance().insterOrUpdataI8HDeviceInfo("0", "AB12SAV0002", IP, 8602, 554, "admin", "pw1234", "Yard", 3);

        // Opening the list with saved rows is what starts both logins.
        IpConnectionActivity activity = openActivity(1).get();
        DeviceListFragment list = (DeviceListFragment) top(activity);
        // The device may be absent from the controller until the saved list loads, so its presence
        // is checked before its login state.
        waitFor(() -> IPDirectConnectionController.getInstance().getDeviceInfo("AB12SAV0001") != null
                && IPDirectConnectionController.getInstance().getDeviceInfo("AB12SAV0001").getIsLogin() == 1);
        assertEquals("Porch", IPDirectConnectionController.getInstance().getDeviceInfo("AB12SAV0001").getDeviceName());
        // 密码不对的一台登录失败，列表里是离线的
        I8HDeviceInfo yard = IPDirectConnectionController.getInstance().getDeviceInfo("AB12SAV0002");
        DeviceListAdapter shown = (DeviceListAdapter) list.getViewDataBinding().tv.getAdapter();
        // The test treats login state 3 as the failed, offline one; both devices must stay in the
        // shown list.
        waitFor(() -> yard.getIsLogin() == 3 && shown.getList().contains(yard)
                && shown.getList().contains(IPDirectConnectionController.getInstance().getDeviceInfo("AB12SAV0001")));

        // 离线设备的“重新添加”：地址和账号已填好，输入新密码
        clickRow(list.getViewDataBinding().tv, shown.getList().indexOf(yard), R.id.tv_re_add);
        I8hAddDeviceFragment reAdd = (I8hAddDeviceFragment) top(activity);
        // The re-add page comes pre-filled from the saved record, so only the password is changed.
        assertEquals(IP, reAdd.getViewDataBinding().ipE.getText().toString());
        assertEquals("8602", reAdd.getViewDataBinding().portE.getText().toString());
        reAdd.getViewDataBinding().passwordE.setText("new5678");
        click(reAdd.getViewDataBinding().add);
        waitFor(loggedInAndListed(activity, "AB12SAV0002"));
        assertEquals("Yard", IPDirectConnectionController.getInstance().getDeviceInfo("AB12SAV0002").getDeviceName());
        // The saved record now holds the password that worked.
        assertEquals("new5678", DB.getInstance().queryI8HDeviceInfo("0").get("AB12SAV0002").getPassWord());
    }

    @Test
    public void aboutDeviceShowsWhatTheDeviceReports() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        // The device reports type "ipc" and its factory information on channel 1.
        I8HAPI.addDevice("AB12INF0001", 3, 1, IP, 8611, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc\"}")
                .putConfig("frmGetFactoryInfo", 1, "{\"HwVersion\":\"V5.2\",\"BuildDate\":\"240101\",\"Vendor\":\"Acme\"}");
        I8hDeviceSetFragment settings = settingsOf(activity, added(activity, "AB12INF0001", 8611));

        I8HDevcieBaseInfoFragment about = open(settings, DeviceSetFragmentHelp.BaseType.about_device, I8HDevcieBaseInfoFragment.TAG);
        @SuppressWarnings("unchecked")
        BaseLoadAdapter<AboutDeviceItemBean, ?> rows = (BaseLoadAdapter<AboutDeviceItemBean, ?>) about.getViewDataBinding().rv.getAdapter();
        waitFor(() -> rows.getList() != null && !rows.getList().isEmpty());
        assertEquals("AB12INF0001", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.device_sn));
        // The type is reported in lower case and shown in upper case.
        assertEquals("IPC", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.device_type));
        // The firmware row joins HwVersion and BuildDate with a dot: V5.2 and 240101 give
        // V5.2.240101.
        assertEquals("V5.2.240101", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.firmware_version));
        assertEquals("Acme", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.system_manufacturer));
        assertEquals(IP, rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.ip_address));
    }

    @Test
    public void daylightSavingTurnedOnIsHeldByTheDevice() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        // DST starts off with a 1800 s (30-minute) offset; the NTP and DST configs are what the
        // time page reads.
        I8HAPI.addDevice("AB12DST0001", 3, 1, IP, 8621, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc\"}")
                .putConfig("frmNetNtpPara", 1, "{\"EnableNTP\":0,\"NTPServer\":\"time.local\",\"TimeInterval\":1,\"TimeOffsetHour\":8,\"TimeOffsetMinute\":0}")
                .putConfig("frmDstPara", 1, "{\"Enable\":0,\"Offset\":1800,\"Type\":0,"
                        + "\"StartDay\":{\"MonthWeekDay\":\"020100\",\"Time\":\"020000\"},\"StopDay\":{\"MonthWeekDay\":\"090400\",\"Time\":\"030000\"}}");
        I8hDeviceSetFragment settings = settingsOf(activity, added(activity, "AB12DST0001", 8621));

        // 高级设置的“时间”行打开时间设置页
        I8HAdvancedConfigFragment advanced = open(settings, DeviceSetFragmentHelp.BaseType.advanced_set, I8HAdvancedConfigFragment.TAG);
        // The time row on the advanced page opens the time settings page.
        IpConnectionHelp.clickRow(advanced.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.time_set);
        I8HDeviceTimeSetFragment timeSet = (I8HDeviceTimeSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8HDeviceTimeSetFragment.TAG);
        RecyclerView dstRows = timeSet.getView().findViewById(R.id.device_set_layout_rl2);
        // With DST off only the on/off row is shown.
        waitFor(() -> dstRows.getAdapter().getItemCount() == 1);

        // 打开夏令时，偏移选 60 分钟，保存
        clickRow(dstRows, 0, 0);
        assertEquals(4, dstRows.getAdapter().getItemCount());
        clickRow(dstRows, 3, 0);
        String sixty = 60 + activity.getString(R.string.minute);
        // This page's selector is found under the StandardTypeSelectionFragment tag, not the
        // default one used by select(page, value).
        IpConnectionHelp.select(timeSet, "StandardTypeSelectionFragment", sixty);
        List<TitleItemBean> shown = ((DeviceSetAdapter) dstRows.getAdapter()).getList();
        assertEquals(sixty, shown.get(3).getItemRightInfo());
        // Clears earlier toasts so that only a success toast from this save can end the wait.
        ShadowToast.reset();
        click(timeSet.getView().findViewById(R.id.title_right_tv));
        waitFor(() -> activity.getString(R.string.time_set_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject dst = held("AB12DST0001", "frmDstPara");
        assertEquals(1, dst.getInt("Enable"));
        // 60 minutes is stored in seconds: 60 × 60 = 3600, replacing the initial 1800.
        assertEquals(3600, dst.getInt("Offset"));
        // 开始和结束日不变
        assertEquals("020100", dst.getJSONObject("StartDay").getString("MonthWeekDay"));
        assertEquals("090400", dst.getJSONObject("StopDay").getString("MonthWeekDay"));
        // 页面重新读取后仍是打开的
        waitFor(() -> dstRows.getAdapter().getItemCount() == 4);
    }

    @Test
    public void liveViewChannelListMarksThePlayingChannelsAndSwitchesToAnother() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        // A recorder whose four channels all start streaming in nvrLiveView.
        I8HAPI.Device device = I8HAPI.addDevice("AB12CHL0001", 5, 4, IP, 8631, "admin", "pw1234");
        I8hPreviewFragment preview = nvrLiveView(activity, "AB12CHL0001", 8631);

        // 四分屏时四个通道都在播放：列表里点通道 2 只提示已打开
        click(preview.getViewDataBinding().openList);
        I8hMediaPlayChannelFragment channels = (I8hMediaPlayChannelFragment) preview.getChildFragmentManager().findFragmentByTag(I8hMediaPlayChannelFragment.TAG);
        ShadowToast.reset();
        // Row index 1 is channel 2, which is already playing in the four-way split.
        clickRow(channels.getViewDataBinding().rv, 1, 0);
        assertEquals(activity.getString(R.string.device_is_open), ShadowToast.getTextOfLatestToast());
        // No extra stream was opened for the already-playing channel.
        assertEquals(4, device.getLiveChannels().size());
        click(channels.getViewDataBinding().closeList);

        // 单屏播放通道 1，列表里选通道 3
        IpConnectionHelp.clickRow(preview.getViewDataBinding().rvOperation, operation(preview, I8HDeviceOperationHelp.OperationType.split_screen));
        // Choosing single-screen leaves only channel 1 streaming.
        click(((I8HPreviewSplitScreenFragment) preview.getChildFragmentManager().findFragmentById(R.id.fl)).getViewDataBinding().splitOne);
        waitFor(() -> device.getLiveChannels().equals(Collections.singletonList(1)));
        click(preview.getViewDataBinding().openList);
        I8hMediaPlayChannelFragment channelsAgain = (I8hMediaPlayChannelFragment) preview.getChildFragmentManager().findFragmentByTag(I8hMediaPlayChannelFragment.TAG);
        // Row index 2 is channel 3; the single stream moves to it.
        clickRow(channelsAgain.getViewDataBinding().rv, 2, 0);
        waitFor(() -> device.getLiveChannels().equals(Collections.singletonList(3)));
        // The selected window's device info follows the switch to channel 3.
        assertEquals(3, preview.getSelectDeviceInfoBean().getChannelNO());
    }

    @Test
    public void nvrChannelInfoShowsTheCameraOnTheChannel() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        // Configs for channel 1, which the selected window shows after live view opens.
        I8HAPI.addDevice("AB12CHI0001", 5, 4, IP, 8641, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc\"}")
                .putConfig("frmChildDeviceInfo", 1, "{\"HardwareVersion\":\"H1.0\",\"SoftwareVersion\":\"S2.3\",\"SerialNumber\":\"CAM00001\",\"AlarmInPortNum\":1,\"AlarmOutPortNum\":2}");
        I8hPreviewFragment preview = nvrLiveView(activity, "AB12CHI0001", 8641);

        // 预览标题栏的设置：选中窗口（通道 1）的设置页 -> 通道信息
        click(preview.getView().findViewById(R.id.im_right));
        I8hDeviceSetFragment settings = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        // The settings rows are opened only after the selected channel's type string has arrived.
        waitFor(() -> preview.getSelectDeviceInfoBean().getDeviceTypeStr() != null);
        I8HDeviceChannelInfoFragment info = open(settings, DeviceSetFragmentHelp.BaseType.channel_info, I8HDeviceChannelInfoFragment.TAG);
        @SuppressWarnings("unchecked")
        BaseLoadAdapter<AboutDeviceItemBean, ?> rows = (BaseLoadAdapter<AboutDeviceItemBean, ?>) info.getViewDataBinding().rv.getAdapter();
        waitFor(() -> rows.getList() != null && !rows.getList().isEmpty());
        // The channel number is shown zero-padded, and the remaining rows come from the channel's
        // frmChildDeviceInfo.
        assertEquals("CH01", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.channel_number));
        assertEquals("CAM00001", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number));
        assertEquals("S2.3", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.software_version_number));
        // AlarmOutPortNum 2 is shown as the text "2".
        assertEquals("2", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.alarm_out));
    }

    @Test
    public void playbackChannelListSwitchesThePlayedChannel() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        // 回放查的是设备所在时区的当天：设备在时区 14（time_zone 表里的 GMT+00:00），录像放在那一天的 8 点
        long eightOClock = LocalDate.now(ZoneOffset.UTC).atTime(8, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        // Recordings of 10 minutes (600 × 1000 ms) on channels 1 and 3 at the same time of day.
        I8HAPI.Device device = I8HAPI.addDevice("AB12PBC0001", 5, 4, IP, 8651, "admin", "pw1234")
                .putConfig("frmNetNtpPara", 1, "{\"TimeZoneType\":14,\"EnableNTP\":0,\"NTPServer\":\"time.local\",\"TimeInterval\":1}")
                .addRecord(1, eightOClock, eightOClock + 600 * 1000L, 1)
                .addRecord(3, eightOClock, eightOClock + 600 * 1000L, 1);
        I8hPreviewFragment preview = nvrLiveView(activity, "AB12PBC0001", 8651);

        // 预览的“回放”：通道 1 当天的录像开始回放
        IpConnectionHelp.clickRow(preview.getViewDataBinding().rvOperation, operation(preview, I8HDeviceOperationHelp.OperationType.playback));
        MediaPlayVideo4DirectFragment playBack = (MediaPlayVideo4DirectFragment) activity.getSupportFragmentManager().findFragmentByTag(MediaPlayVideo4DirectFragment.TAG);
        // Moves the looper clock by the 500 ms delay before playback starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Playback starts on channel 1, the selected window's channel.
        waitFor(() -> device.getPlaybackChannels().equals(Collections.singletonList(1)));

        // 标题栏打开通道列表，选通道 3
        click(playBack.getView().findViewById(R.id.im_right));
        // The playback page's channel list sits under the PreviewChannelListFragment tag.
        I8HPreviewChannelListFragment channels = (I8HPreviewChannelListFragment) playBack.getChildFragmentManager().findFragmentByTag("PreviewChannelListFragment");
        // Row index 2 is channel 3, which has a recording of its own.
        clickRow(channels.getViewDataBinding().rv, 2, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> device.getPlaybackChannels().equals(Collections.singletonList(3)));
        // The time bar has parts after the switch to channel 3.
        assertTrue(playBack.getViewDataBinding().timeRule.getmTimePartList() != null);
    }

    @Test
    public void channelInfoOfChannelNineShowsTheLeadingZero() throws Exception {
        IpConnectionActivity activity = openActivity(1).get();
        // The configs are set on channel 9, the one the test switches to before opening channel
        // info.
        I8HAPI.Device device = I8HAPI.addDevice("AB12CHN0009", 5, 9, IP, 8661, "admin", "pw1234")
                .putConfig("frmDevicePara", 9, "{\"DeviceTypeString\":\"ipc\"}")
                .putConfig("frmChildDeviceInfo", 9, "{\"HardwareVersion\":\"H1.0\",\"SoftwareVersion\":\"S2.3\",\"SerialNumber\":\"CAM00009\",\"AlarmInPortNum\":1,\"AlarmOutPortNum\":2}");
        I8hPreviewFragment preview = nvrLiveView(activity, "AB12CHN0009", 8661);

        // 单屏播放，通道列表里选通道 9
        IpConnectionHelp.clickRow(preview.getViewDataBinding().rvOperation, operation(preview, I8HDeviceOperationHelp.OperationType.split_screen));
        click(((I8HPreviewSplitScreenFragment) preview.getChildFragmentManager().findFragmentById(R.id.fl)).getViewDataBinding().splitOne);
        waitFor(() -> device.getLiveChannels().equals(Collections.singletonList(1)));
        click(preview.getViewDataBinding().openList);
        I8hMediaPlayChannelFragment channels = (I8hMediaPlayChannelFragment) preview.getChildFragmentManager().findFragmentByTag(I8hMediaPlayChannelFragment.TAG);
        // Row index 8 is channel 9.
        clickRow(channels.getViewDataBinding().rv, 8, 0);
        waitFor(() -> device.getLiveChannels().equals(Collections.singletonList(9)));
        assertEquals(9, preview.getSelectDeviceInfoBean().getChannelNO());

        // 设置 -> 通道信息：一位数的通道号补零，通道 9 为 CH09
        click(preview.getView().findViewById(R.id.im_right));
        I8hDeviceSetFragment settings = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        waitFor(() -> preview.getSelectDeviceInfoBean().getDeviceTypeStr() != null);
        I8HDeviceChannelInfoFragment info = open(settings, DeviceSetFragmentHelp.BaseType.channel_info, I8HDeviceChannelInfoFragment.TAG);
        @SuppressWarnings("unchecked")
        BaseLoadAdapter<AboutDeviceItemBean, ?> rows = (BaseLoadAdapter<AboutDeviceItemBean, ?>) info.getViewDataBinding().rv.getAdapter();
        waitFor(() -> rows.getList() != null && !rows.getList().isEmpty());
        assertEquals("CH09", rowText(rows, DeviceSetFragmentHelp.AboutDeviceType.channel_number));
    }
}
