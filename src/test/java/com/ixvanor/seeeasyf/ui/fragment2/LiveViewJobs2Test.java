/*
 * These Robolectric tests drive the live preview of MainAcitivty through split screen, channel
 * switching, full screen, monitor sound, NVR broadcast, the playback calendar and the smart-frame
 * switch. Before each test, boundDevices signs in a new owner and binds three cameras. Their
 * service calls on CloudState reach deviceService, which logs each call in invoked and answers
 * record queries from cardRecords and broadcast queries from broadcastSupport. A test may add
 * devices, records or broadcast support before it opens the preview, because bind and
 * deviceService read these fields when they are called. Tests act through the click helpers and
 * then assert on fragment state, icons, stored preferences or the invoked log, using waitFor where
 * a reply arrives later.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 预览的分屏、切换通道、全屏、监听、智能规则开关、NVR 广播和回放日历：几台 WIFI 摄像机（和一台两通道的 NVR）在云端替身上
 * 注册、上线并绑定，设备一方记下收到的服务调用并按卡录像表应答录像查询；从设备列表的播放（MainAcitivty.enterNewMediaPlay）
 * 进入预览。播放器是媒体 SDK 的替身，不解码画面。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class LiveViewJobs2Test {
    /** 云存储 WIFI 设备的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /** NVR 的产品 */
    private static final String NVR_PK = "a14DlpdtDGF";
    /**
     * Shared cloud state returned by CloudState.get(); bind registers one service handler per
     * iotId on it.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备收到的服务调用：iotId + identifier + 参数 */
    private final List<String> invoked = new ArrayList<>();
    /**
     * Bound cameras in bind order; openPreview passes a copy of this list as the channel list, so
     * list order decides which camera each split pane plays.
     */
    private final List<DeviceInfoBean> devices = new ArrayList<>();
    /** 设备卡上的录像（秒）：{开始, 结束} */
    private final List<long[]> cardRecords = new ArrayList<>();
    /** NVR 各通道是否支持广播（"[1,0,...]"） */
    private String broadcastSupport = "[]";

    /** 画面窗口：单击要等双击的时限过去才算 */
    private static void tapPane(View pane) throws InterruptedException {
        // Sleeping 350 ms of wall time keeps this tap from pairing with an earlier one as a double
        // tap; idling the main looper 400 ms afterwards lets the delayed single-tap action run.
        Thread.sleep(350);
        com.ixvanor.seeeasyf.StartScreenJobsTest.assertTappable(pane);
        assertTrue(pane.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
    }

    /** 在日历上点第 index 格（7 列 6 行，上面 30dp 是星期行） */
    private static void tapCell(View calendar, int index) throws InterruptedException {
        com.ixvanor.seeeasyf.StartScreenJobsTest.assertTappable(calendar);
        // Height of the weekday row in pixels, for example 30 px at density 1.
        float header = 30 * calendar.getResources().getDisplayMetrics().density;
        // Centre of the cell's column: with width 700 and index 9, the column is 2 and x = 100 *
        // 2.5 = 250.
        float x = calendar.getWidth() / 7f * (index % 7 + 0.5f);
        // Centre of the cell's row below the weekday row: with height 630, header 30 and index 9,
        // the row is 1 and y = 30 + 100 * 1.5 = 180.
        float y = header + (calendar.getHeight() - header) / 6f * (index / 7 + 0.5f);
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a tap, not a drag; the events go
        // straight to dispatchTouchEvent, so performClick is not involved.
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Collects the text of every TextView under the view depth first, in child order; any other
     * leaf view adds nothing, and a view with no text yields an empty list.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Binds Door, Yard and Gate at indexes 0, 1 and 2; the tests depend on these indexes, for
     * example picking index 2 and expecting the title "Gate".
     */
    @Before
    public void boundDevices() throws Exception {
        newOwnerSignedIn();
        for (String nick : new String[]{"Door", "Yard", "Gate"}) {
            devices.add(bind(nick));
        }
        grantMediaPermissions();
    }

    /** 程序自己的绑定请求，再把设备放进设备列表（与云端列表同样解析） */
    private DeviceInfoBean bind(String nick) {
        // The nanoTime suffix gives each bound camera its own device name within a run.
        String deviceName = "cam" + System.nanoTime();
        String iotId = onlineWithToken(WIFI_PK, deviceName);
        // The lambda captures iotId, so each logged call records which device received it.
        cloud.setServiceHandler(iotId, (identifier, args) -> deviceService(iotId, identifier, args));
        return listedByToken(iotId, WIFI_PK, deviceName, nick);
    }

    /** 设备一方：记下收到的服务调用，按卡录像表应答月份和当天的录像查询，按广播能力应答 */
    private String deviceService(String iotId, String identifier, JSONObject args) throws Exception {
        // The handler and every reader of invoked (received and the broadcast wait) lock the same
        // list, so appends and scans never overlap.
        synchronized (invoked) {
            // Entry format is iotId, a space, the identifier, then the args JSON with no
            // separator, so received can match on the "iotId identifier" prefix.
            invoked.add(iotId + " " + identifier + args);
        }
        if ("QueryRecordByMonth".equals(identifier)) {
            // 第 d 天有录像时置第 d-1 位
            int bits = 0;
            for (long[] r : cardRecords) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                // Record bounds are in seconds and Calendar takes milliseconds; MONTH is
                // zero-based, hence the +1 below.
                c.setTimeInMillis(r[0] * 1000);
                if (c.get(java.util.Calendar.YEAR) == args.getInt("QueryYear") && c.get(java.util.Calendar.MONTH) + 1 == args.getInt("QueryMonth")) {
                    bits |= 1 << (c.get(java.util.Calendar.DAY_OF_MONTH) - 1);
                }
            }
            return new JSONObject().put("QueryResult", bits).toString();
        }
        if ("QueryRecordPrepare".equals(identifier)) {
            int count = 0;
            for (long[] r : cardRecords) {
                // A record counts when it overlaps the query window: [100,400] overlaps [300,500],
                // but [100,400] against [400,500] does not, because the edges only touch.
                if (r[1] > args.getLong("StartTime") && r[0] < args.getLong("StopTime")) {
                    count++;
                }
            }
            // The count uses the same records that QueryRecordTimeList later lists.
            return new JSONObject().put("FileTotalCount", count).put("NeedSlice", 0).toString();
        }
        if ("QueryRecordTimeList".equals(identifier)) {
            org.json.JSONArray list = new org.json.JSONArray();
            for (long[] r : cardRecords) {
                // Same overlap rule as the count; each matching record is listed with its full
                // bounds, not clipped to the window.
                if (r[1] > args.getLong("BeginTime") && r[0] < args.getLong("EndTime")) {
                    list.put(new JSONObject().put("BeginTime", r[0]).put("EndTime", r[1]).put("Type", 0));
                }
            }
            return new JSONObject().put("TimeList", list).toString();
        }
        if ("ChIsBroadcastTalk".equals(identifier)) {
            // Support is sent as a string holding the array text, for example "[1,1]", not as a
            // JSON array.
            return new JSONObject().put("Support", broadcastSupport).put("TalkMode", 0).toString();
        }
        // Any other identifier, such as StreamControl, gets an empty object but is still logged.
        return "{}";
    }

    /**
     * Matches by prefix, so an identifier that begins another identifier also matches calls to the
     * longer one.
     */
    private boolean received(DeviceInfoBean device, String identifier) {
        synchronized (invoked) {
            return invoked.stream().anyMatch(s -> s.startsWith(device.getDeviceId() + " " + identifier));
        }
    }

    private PreviewFragment openPreview(MainAcitivty main, DeviceInfoBean device) {
        // A fresh copy of devices becomes the channel list, so devices the test adds later are not
        // passed to this preview.
        main.enterNewMediaPlay(device, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, new ArrayList<>(devices));
        idle();
        // The preview takes the R.id.home container; the assertion guards the cast below.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(home instanceof PreviewFragment);
        return (PreviewFragment) home;
    }

    /** 打开通道列表 */
    private static RecyclerView openList(PreviewFragment preview) throws InterruptedException {
        click(preview.getView().findViewById(R.id.open_list));
        // The cast fails if the open_list click did not show a PreviewChannelListFragment.
        return ((PreviewChannelListFragment) fl(preview)).getViewDataBinding().rv;
    }

    /** 通道列表里点一台设备 */
    private static void pick(RecyclerView rv, DeviceInfoBean device) throws InterruptedException {
        List<DeviceInfoBean> shown = ((com.ixvanor.seeeasyf.adapter.PreviewChannelListAdapter) rv.getAdapter()).getList();
        // Stays -1 when the device is not in the adapter's list; if the device is listed more than
        // once, the last index wins.
        int position = -1;
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getDeviceId().equals(device.getDeviceId())) {
                position = i;
            }
        }
        click(item(rv, position));
    }

    /** 分屏：选四分屏后四个窗口播放列表里的设备（各自收到要关键帧的请求）；选中第三个窗口，从通道列表把另一台设备放进去 */
    @Test
    public void fourWaySplitPlaysTheDevicesAndAPaneTakesAPickedChannel() throws Exception {
        // Five cameras in all, so in four-way split the fifth (Park) is left without a pane.
        devices.add(bind("Road"));
        DeviceInfoBean fifth = bind("Park");
        devices.add(fifth);
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, devices.get(0));
        assertEquals(PreviewFragment.SCREEN_SPIL_ONE, preview.getNowScreenSpil());

        click(preview.getView().findViewById(R.id.split_screen));
        Fragment split = fl(preview);
        assertTrue(split instanceof PreviewSplitScreenFragment);
        click(split.getView().findViewById(R.id.split_four));
        idle();
        assertEquals(PreviewFragment.SCREEN_SPIL_FOUR, preview.getNowScreenSpil());
        // 其余窗口播放列表里后面的设备
        assertEquals(1, preview.checkDeviceIsOpen(devices.get(1).getDeviceId()));
        assertEquals(2, preview.checkDeviceIsOpen(devices.get(2).getDeviceId()));
        // StreamControl calls reach the devices after the panes start, so the test polls for up to
        // 5 s.
        waitFor(() -> received(devices.get(1), "StreamControl") && received(devices.get(2), "StreamControl"), 5000);

        // 选中第二个窗口，从列表选第五台（四个窗口放不下它）
        tapPane(preview.getView().findViewById(R.id.mediaplaylayoutvideo2));
        // Pane indexes are zero-based, so mediaplaylayoutvideo2 is index 1.
        assertEquals(1, preview.getNowSelectIndex());
        RecyclerView rv = openList(preview);
        assertEquals(-1, preview.checkDeviceIsOpen(fifth.getDeviceId()));
        pick(rv, fifth);
        assertEquals(fifth.getDeviceId(), preview.getSelectDeviceInfoBean().getDeviceId());
        assertEquals(1, preview.getNowSelectIndex());
        // The picked camera replaces Yard in pane 1, and Door stays in pane 0.
        assertEquals(-1, preview.checkDeviceIsOpen(devices.get(1).getDeviceId()));
        assertEquals(0, preview.checkDeviceIsOpen(devices.get(0).getDeviceId()));
    }

    /** 切换通道：单画面时从通道列表选另一台，画面和标题换成它 */
    @Test
    public void channelListSwitchesTheSingleView() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, devices.get(0));

        pick(openList(preview), devices.get(2));

        assertEquals(devices.get(2).getDeviceId(), preview.getSelectDeviceInfoBean().getDeviceId());
        // The title is read after the looper runs 100 ms, so a posted title update has landed.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The title may be a view group, so its texts are gathered and searched for Gate's nick.
        assertTrue(texts(preview.getView().findViewById(R.id.title)).contains("Gate"));
        assertEquals(PreviewFragment.SCREEN_SPIL_ONE, preview.getNowScreenSpil());
    }

    /** 全屏：横屏、全屏标志、画面铺满；横屏的返回回到竖屏，仍在预览页 */
    @Test
    public void fullScreenAndBack() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, devices.get(0));
        View root = preview.getView();
        ConstraintLayout.LayoutParams gl = (ConstraintLayout.LayoutParams) root.findViewById(R.id.gl).getLayoutParams();

        click(root.findViewById(R.id.full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // guidePercent 1 puts the guideline at the far edge, so the playing area fills the screen.
        assertEquals(1f, ((ConstraintLayout.LayoutParams) root.findViewById(R.id.gl).getLayoutParams()).guidePercent, 0f);
        assertEquals(0, ((ConstraintLayout.LayoutParams) root.findViewById(R.id.media_play_cl).getLayoutParams()).leftMargin);

        click(root.findViewById(R.id.landscape_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Back in portrait, the guideline returns to a fixed begin offset of dp_382 in pixels.
        assertEquals(main.getResources().getDimensionPixelOffset(R.dimen.dp_382), ((ConstraintLayout.LayoutParams) root.findViewById(R.id.gl).getLayoutParams()).guideBegin);
        // The landscape back button only leaves full screen; the same preview instance still holds
        // R.id.home.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) == preview);
    }

    /** 监听：打开声音、图标变为“关闭监听”；再点静音 */
    @Test
    public void monitorTurnsSoundOnAndOff() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, devices.get(0));
        View monitor = preview.getView().findViewById(R.id.monitor);
        // The monitor icon flips between two mipmaps on each click.
        assertEquals(R.mipmap.funtion_jianting, icon(monitor));

        click(monitor);
        assertEquals(R.mipmap.funtion_jianting_close, icon(monitor));
        click(monitor);
        assertEquals(R.mipmap.funtion_jianting, icon(monitor));
    }

    /** 广播：NVR 预览点广播，列出支持广播的通道，全选、确定后 NVR 收到两个通道的广播准备，广播打开；再点关闭 */
    @Test
    public void broadcastTalksToSeveralChannels() throws Exception {
        // Set before the NVR is listed, so any ChIsBroadcastTalk reply reports both channels as
        // supporting broadcast.
        broadcastSupport = "[1,1]";
        String[] ids = new String[3];
        // nvrListed fills ids; each id gets its own handler, so every logged call carries its own
        // id, and ids[0] is used as the NVR's.
        DeviceInfoBean nvr = nvrListed(NVR_PK, ids, id -> (identifier, args) -> deviceService(id, identifier, args));
        String nvrId = ids[0];

        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        // Opens the NVR as ENTER_TYPE_NVR, with its child channels from DeviceListController as
        // the channel list.
        main.enterNewMediaPlay(nvr, PreviewFragment.EnterDeviceType.ENTER_TYPE_NVR, DeviceListController.getInstance().getDeviceChild(nvrId));
        idle();
        PreviewFragment preview = (PreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        View radio = preview.getView().findViewById(R.id.intercom_radio);

        click(radio);
        // The channel list appears only after the broadcast-capability reply, hence the wait.
        waitFor(() -> fl(preview) instanceof DiffuserChannelListFragment, 5000);
        DiffuserChannelListFragment channels = (DiffuserChannelListFragment) fl(preview);
        click(channels.getView().findViewById(R.id.select));
        click(channels.getView().findViewById(R.id.sure));
        // NVR 收到两个通道（顺序不限）的广播准备
        waitFor(() -> {
            synchronized (invoked) {
                // The channel order is not fixed, so both orders of the array text are accepted
                // inside the logged args.
                return invoked.stream().anyMatch(s -> s.startsWith(nvrId + " PreBroadcastTalk") && (s.contains("[1,2]") || s.contains("[2,1]")));
            }
        }, 5000);
        // The close icon appears only after the preparation exchange, so the test waits for it.
        waitFor(() -> icon(radio) == R.mipmap.funtion_broadcast_close, 5000);

        click(radio);
        // Closing shows no wait, so the icon is checked at once.
        assertEquals(R.mipmap.funtion_broadcast, icon(radio));
    }

    /** 回放日历：有录像的日子在日历上标出；点那天，回放列出那天的录像 */
    @Test
    public void playbackCalendarMarksRecordedDaysAndPicksOne() throws Exception {
        java.util.Calendar today = java.util.Calendar.getInstance();
        // 本月 1 号（今天或以前）有一段录像
        int day = 1;
        java.util.Calendar recorded = java.util.Calendar.getInstance();
        // Only the day and the hour are set; minutes and seconds stay at the current time. The
        // record lasts 300 seconds.
        recorded.set(java.util.Calendar.DAY_OF_MONTH, day);
        recorded.set(java.util.Calendar.HOUR_OF_DAY, 10);
        long start = recorded.getTimeInMillis() / 1000;
        cardRecords.add(new long[]{start, start + 300});
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, devices.get(0));
        click(preview.getView().findViewById(R.id.playback));
        RemoteRecordBaseFragment playback = (RemoteRecordBaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        RemoteRecordFragment record = (RemoteRecordFragment) playback.getChildFragmentManager().findFragmentById(R.id.video_cl);

        click(record.getView().findViewById(R.id.month_day));
        Fragment calendar = playback.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(calendar instanceof CalendarFragment);
        com.ixvanor.seeeasyf.view.calendarview.CalendarView view = ((CalendarFragment) calendar).getViewDataBinding().calendarViewLayoutCalendarView;
        int year = today.get(java.util.Calendar.YEAR), month = today.get(java.util.Calendar.MONTH) + 1;
        waitFor(() -> view.hasScheme(year, month, day), 5000);
        // The bitmap sets only bit 0, so day 2 must stay unmarked.
        assertFalse(view.hasScheme(year, month, day + 1));

        // 第一行从周日起，1 号前空出 offset 格
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Cell index = weekday offset of the 1st + day - 1: a month starting on Wednesday gives 4
        // - 1 = 3, so day 1 is cell 3.
        tapCell(view, first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1);
        String date = com.ixvanor.seeeasyf.util.TimeUtils.millisecondToDate(recorded.getTimeInMillis());
        // The one card record should produce exactly one time part for that date, once the prepare
        // and time-list queries are answered.
        waitFor(() -> record.baseViewModel.checkHasTimePart(date) != null && record.baseViewModel.checkHasTimePart(date).size() == 1, 10000);
        // 选中后日历关闭
        assertFalse(playback.getChildFragmentManager().findFragmentById(R.id.fl) instanceof CalendarFragment);
    }

    /** 智能规则（AI 框）开关：打开后图标变为显示，按用户和设备记下；再点关闭 */
    @Test
    public void smartFrameSwitchIsKeptForTheDevice() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, devices.get(0));
        View smart = preview.getView().findViewById(R.id.smart_rlue);
        // The preference key is built from "smartrule_", the user id and the device id.
        String key = "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + devices.get(0).getDeviceId();
        assertEquals(R.mipmap.smart_hide, icon(smart));

        click(smart);
        assertEquals(R.mipmap.smart_show, icon(smart));
        // On, the switch stores true under the key; the second click below stores false.
        assertTrue(com.ixvanor.seeeasyf.util.SharedPreferencesUtils.getSharedPreferencesDataBool(com.ixvanor.seeeasyf.other.StringConstantResource.SHAREDPREFERENCES_NAME, key));

        click(smart);
        assertEquals(R.mipmap.smart_hide, icon(smart));
        assertFalse(com.ixvanor.seeeasyf.util.SharedPreferencesUtils.getSharedPreferencesDataBool(com.ixvanor.seeeasyf.other.StringConstantResource.SHAREDPREFERENCES_NAME, key));
    }
}
