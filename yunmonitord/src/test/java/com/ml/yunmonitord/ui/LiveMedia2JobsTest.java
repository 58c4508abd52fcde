package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmMessageNewAdapter;
import com.ml.yunmonitord.adapter.RecordAlarmAdapter;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.AlarmFragment;
import com.ml.yunmonitord.ui.mvvmFragment.CalendarFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayVideoNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayVideoTypeChooseFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaRecordFragment;
import com.ml.yunmonitord.view.calendarview.CalendarView;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoNewFragmentViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 回放页和告警页的日历、回放页的录像类型选择：WiFi 摄像机在云端替身上注册、上线，登录后扫码绑定；卡录像是设备一方的服务，由本测试的设备应答。
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMedia2JobsTest {
    private static final String WIFI_PRODUCT_KEY = "a1O9RaKCB4A";
    private final CloudState cloud = CloudState.get();
    /** 设备卡上的录像（秒）：{开始, 结束, 类型} */
    private final List<long[]> cardRecords = new ArrayList<>();

    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void reset() {
        VendorServer.state().reset();
        cloud.reset();
        cloud.registerProduct(WIFI_PRODUCT_KEY, "camera", "NET_WIFI", "DEVICE");
    }

    /** 设备一方：按月/按天的卡录像查询 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        if ("QueryRecordByMonth".equals(identifier)) {
            int bits = 0;
            Calendar day = Calendar.getInstance();
            for (long[] r : cardRecords) {
                day.setTimeInMillis(r[0] * 1000);
                if (day.get(Calendar.YEAR) == args.getInt("QueryYear") && day.get(Calendar.MONTH) + 1 == args.getInt("QueryMonth")) {
                    bits |= 1 << (day.get(Calendar.DAY_OF_MONTH) - 1);
                }
            }
            return new JSONObject().put("QueryResult", bits).toString();
        }
        if ("QueryRecordPrepare".equals(identifier)) {
            int count = 0;
            for (long[] r : cardRecords) {
                if (r[1] > args.getLong("StartTime") && r[0] < args.getLong("StopTime")) {
                    count++;
                }
            }
            return new JSONObject().put("FileTotalCount", count).put("NeedSlice", 0).toString();
        }
        if ("QueryRecordTimeList".equals(identifier)) {
            JSONArray list = new JSONArray();
            for (long[] r : cardRecords) {
                if (r[1] > args.getLong("BeginTime") && r[0] < args.getLong("EndTime")) {
                    list.put(new JSONObject().put("BeginTime", r[0]).put("EndTime", r[1]).put("Type", r[2]));
                }
            }
            return new JSONObject().put("TimeList", list).toString();
        }
        return "{}";
    }

    /** 扫码绑定上线的 WiFi 摄像机（绑定后的起名页不改名，返回），返回它在列表里的条目 */
    private DeviceInfoBean bind(HomeAcitivty home, String dn) throws Exception {
        DeviceListNewFragment list = deviceList(home);
        String iotId = cloud.registerDevice(WIFI_PRODUCT_KEY, dn);
        cloud.setDeviceOnline(iotId, true);
        cloud.setServiceHandler(iotId, this::deviceService);
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "serialNo=&active=1&productKey=" + WIFI_PRODUCT_KEY + "&deviceName=" + dn);
        waitFor(() -> shownNames(list).contains(dn), 30000);
        if (!(top(home) instanceof HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        for (DeviceInfoBean bean : shown(list)) {
            if (dn.equals(bean.getDeviceName())) {
                return bean;
            }
        }
        throw new AssertionError("not listed: " + dn);
    }

    /** 绑定后从设备列表进入它的预览 */
    private MediaPlayNewFragment openLive(HomeAcitivty home, String dn) throws Exception {
        DeviceInfoBean bean = bind(home, dn);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.enterNewMediaPlay(bean, shown(deviceList(home)));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return (MediaPlayNewFragment) top(home);
    }

    /** 今天 0 点（秒） */
    private static long midnight(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    /** 预览 -> 回放（卡录像），返回回放的 MediaRecordFragment */
    private static MediaRecordFragment openPlayback(HomeAcitivty home, MediaPlayNewFragment live) throws Exception {
        click(live.getView().findViewById(R.id.playback));
        return (MediaRecordFragment) top(home);
    }

    private static MediaPlayVideoNewFragment replay(MediaRecordFragment record) {
        return (MediaPlayVideoNewFragment) record.getChildFragmentManager().findFragmentByTag("MediaPVNewFragment");
    }

    private static MediaPlayVideoNewFragmentViewModel model(MediaPlayVideoNewFragment replay) {
        return new ViewModelProvider(replay.getViewModelStoreOwner(), new ViewModelProvider.NewInstanceFactory()).get(MediaPlayVideoNewFragmentViewModel.class);
    }

    /** 点日历上本月第 day 天那一格 */
    private static void pick(CalendarView month, int m, int day) {
        for (int i = 0; i < 42; i++) {
            if (month.calendarAt(i).getMonth() == m && month.calendarAt(i).getDay() == day) {
                month.onCellClick(i);
            }
        }
        idle();
    }

    /** 同月里今天以外的一天（今天是 1 号时取 2 号） */
    private static int otherDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return today == 1 ? 2 : today - 1;
    }

    @Test
    public void calendarMarksRecordedDaysAndOpensAnotherDay() throws Exception {
        // 同月里另一天有一段录像，今天也有一段
        Calendar today = Calendar.getInstance();
        int otherDay = otherDay();
        long otherMidnight = midnight(today.get(Calendar.DAY_OF_MONTH) - otherDay);
        cardRecords.add(new long[]{midnight(0) + 3600, midnight(0) + 5400, 0});
        cardRecords.add(new long[]{otherMidnight + 7200, otherMidnight + 7800, 0});
        HomeAcitivty home = signIn("calendar@example.com");
        MediaRecordFragment record = openPlayback(home, openLive(home, "cam-calendar"));
        MediaPlayVideoNewFragment replay = replay(record);

        // 日期：日历标出有录像的两天
        click(replay.getView().findViewById(R.id.month_day));
        CalendarFragment calendar = (CalendarFragment) record.getChildFragmentManager().findFragmentByTag("CalendarFragment");
        CalendarView month = calendar.getView().findViewById(R.id.calendarView_layout_calendarView);
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH) + 1;
        waitFor(() -> month.hasScheme(y, m, otherDay) && month.hasScheme(y, m, today.get(Calendar.DAY_OF_MONTH)), 10000);
        assertFalse(month.hasScheme(y, m, otherDay == 2 ? 3 : otherDay - 1));

        // 点那一天：日历关闭，回放页改查那天的录像
        pick(month, m, otherDay);
        assertFalse(calendar.isAdded());
        String date = y + "-" + m + "-" + otherDay;
        waitFor(() -> model(replay).checkHasTimePart(date).size() == 1, 20000);
        assertEquals(7200, model(replay).checkHasTimePart(date).get(0).startTime);
    }

    @Test
    public void videoTypeChoiceListsOnlyThatTypesRecordings() throws Exception {
        // 今天一段定时录像（类型 0）、一段告警录像（类型 1）、一段动检录像（类型 3）
        cardRecords.add(new long[]{midnight(0) + 3600, midnight(0) + 5400, 0});
        cardRecords.add(new long[]{midnight(0) + 9 * 3600, midnight(0) + 9 * 3600 + 600, 1});
        cardRecords.add(new long[]{midnight(0) + 10 * 3600, midnight(0) + 10 * 3600 + 600, 3});
        HomeAcitivty home = signIn("videotype@example.com");
        MediaRecordFragment record = openPlayback(home, openLive(home, "cam-type"));
        MediaPlayVideoNewFragment replay = replay(record);
        RecordAlarmAdapter parts = (RecordAlarmAdapter) ((RecyclerView) replay.getView().findViewById(R.id.rv)).getAdapter();
        // “全部”列出事件录像
        waitFor(() -> parts.getList() != null && parts.getList().size() == 2, 20000);

        // 类型：选“定时”，面板关闭，只列出定时录像
        click(replay.getView().findViewById(R.id.video_type));
        MediaPlayVideoTypeChooseFragment choose = (MediaPlayVideoTypeChooseFragment) record.getChildFragmentManager().findFragmentByTag("MediaPlayVideoTypeChooseFragment");
        RecyclerView types = choose.getView().findViewById(R.id.rv);
        String scheduled = home.getResources().getStringArray(R.array.video_type)[1];
        View row = null;
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            if (withText(row(types, i), scheduled) != null) {
                row = row(types, i);
            }
        }
        click(row);
        assertFalse(choose.isAdded());
        assertEquals(1, parts.getList().size());
        assertEquals(3600, parts.getList().get(0).startTime);
    }

    @Test
    public void alarmDayPickerListsOnlyThatDaysAlarms() throws Exception {
        HomeAcitivty home = signIn("alarmday@example.com");
        DeviceInfoBean bean = bind(home, "cam-alarmday");
        cloud.raiseEvent(bean.getDeviceId(), 1, 1, "Motion detected", "Motion at the door", "{}");

        // 卡片上的“告警”：今天的一条消息
        DeviceListNewFragment list = deviceList(home);
        click(row(list.getViewDataBinding().rv, shown(list).indexOf(bean)).findViewById(R.id.alarm));
        AlarmFragment alarms = (AlarmFragment) top(home);
        AlarmMessageNewAdapter adapter = (AlarmMessageNewAdapter) alarms.getViewDataBinding().rv.getAdapter();
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 1, 10000);

        // 日期：选另一天，那天没有消息；再选今天，消息回来
        click(alarms.getView().findViewById(R.id.time));
        CalendarFragment calendar = (CalendarFragment) alarms.getChildFragmentManager().findFragmentByTag("CalendarFragment");
        CalendarView month = calendar.getView().findViewById(R.id.calendarView_layout_calendarView);
        Calendar today = Calendar.getInstance();
        pick(month, today.get(Calendar.MONTH) + 1, otherDay());
        long asked = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - asked > 3000, 10000);
        assertTrue(adapter.getList() == null || adapter.getList().isEmpty());
        pick(month, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 1, 10000);
    }
}
