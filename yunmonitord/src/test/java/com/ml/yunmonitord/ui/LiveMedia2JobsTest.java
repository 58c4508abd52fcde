/*
 * Robolectric tests for the preset grid on the live page's PTZ panel, the playback calendar, the
 * recording-type filter and the alarm-day picker. Each test binds a camera on CloudState by
 * scanning a QR payload. deviceService then answers that camera's service calls from this test
 * instance's fields: presets, guard and cardRecords. Tests seed those fields before signing in,
 * drive fragments with clicks, and assert both what the UI shows and what the device-side fields
 * hold afterwards.
 */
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmMessageNewAdapter;
import com.ml.yunmonitord.adapter.Ptz2Adapter;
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
import com.ml.yunmonitord.ui.mvvmFragment.PtzFragment;
import com.ml.yunmonitord.view.calendarview.CalendarView;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoNewFragmentViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 预览和回放的其余页面：云台的预置点（带截图的添加框、改名框），回放页的日历和录像类型选择。
 * WiFi 摄像机在云端替身上注册、上线，登录后扫码绑定；预置点和卡录像是设备一方的服务，由本测试的设备保存并应答。
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMedia2JobsTest extends YunHomeJobs {
    /**
     * Product key that reset registers and that bind uses both to register the device and inside
     * the scanned payload.
     */
    private static final String WIFI_PRODUCT_KEY = "a1O9RaKCB4A";
    /**
     * bind registers devices on this shared CloudState and routes their service calls to
     * deviceService.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备上的预置点：号 -> 名称 */
    private final Map<Integer, String> presets = new TreeMap<>();
    /** 设备的守望位（frmIotHomePositionCfg 的 Data） */
    private JSONObject guard;
    /** 设备卡上的录像（秒）：{开始, 结束, 类型} */
    private final List<long[]> cardRecords = new ArrayList<>();

    @Before
    public void reset() throws Exception {
        // Guard starts at PresetNo 0 and ResetTime 0, the same value that a clear request
        // restores.
        guard = new JSONObject().put("PresetNo", 0).put("ResetTime", 0);
        // Registered before each test so that bind can register devices under this product.
        cloud.registerProduct(WIFI_PRODUCT_KEY, "camera", "NET_WIFI", "DEVICE");
    }

    /**
     * Wraps the optional Data together with a Header whose Code is 0. The result is turned into a
     * string and nested as the Payload field of an envelope with ResultCode 0, matching how the
     * request Payload arrives as a string in args.
     */
    static String payload(JSONObject data) throws Exception {
        JSONObject payload = new JSONObject().put("Header", new JSONObject().put("Code", 0));
        if (data != null) {
            payload.put("Data", data);
        }
        return new JSONObject().put("ResultCode", 0).put("Payload", payload.toString()).toString();
    }

    /** 设备一方：透传的预置点增删查和守望位，按月/按天的卡录像查询；其他透传地址（驱离设置等）设备不应答内容 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        // For frmIotHomePositionCfg, Type 0 returns a copy of guard. Any other type changes guard
        // below.
        if ("TransControlv2".equals(identifier) && "frmIotHomePositionCfg".equals(args.getString("TransUrl"))) {
            JSONObject request = new JSONObject(args.getString("Payload"));
            if (request.getInt("Type") == 0) {
                return payload(new JSONObject(guard.toString()));
            }
            // Type 1 stores the request Data as the new guard; any other type resets guard to
            // preset 0.
            guard = request.getInt("Type") == 1 ? request.getJSONObject("Data") : new JSONObject().put("PresetNo", 0).put("ResetTime", 0);
            return payload(null);
        }
        if ("TransControlv2".equals(identifier) && "frmIotPresetControl".equals(args.getString("TransUrl"))) {
            JSONObject request = new JSONObject(args.getString("Payload"));
            // Data is read before the switch, so every frmIotPresetControl request must carry
            // Data, even a list request, or getJSONObject throws.
            JSONObject data = request.getJSONObject("Data");
            // Type 0 lists, 1 adds or overwrites by number, 3 removes; other types succeed with no
            // change.
            switch (request.getInt("Type")) {
                case 0:
                    JSONArray list = new JSONArray();
                    for (Map.Entry<Integer, String> preset : presets.entrySet()) {
                        // The TreeMap keeps the list in ascending preset number, and every entry
                        // reports HomePosition 0.
                        list.put(new JSONObject().put("No", preset.getKey()).put("Title", preset.getValue()).put("HomePosition", 0));
                    }
                    return payload(new JSONObject().put("PresetList", list));
                case 1:
                    presets.put(data.getInt("No"), data.getString("Title"));
                    return payload(null);
                case 3:
                    presets.remove(data.getInt("No"));
                    return payload(null);
                default:
                    return payload(null);
            }
        }
        if ("QueryRecordByMonth".equals(identifier)) {
            int bits = 0;
            Calendar day = Calendar.getInstance();
            for (long[] r : cardRecords) {
                // Record times are in seconds, so they are scaled to milliseconds for Calendar.
                day.setTimeInMillis(r[0] * 1000);
                if (day.get(Calendar.YEAR) == args.getInt("QueryYear") && day.get(Calendar.MONTH) + 1 == args.getInt("QueryMonth")) {
                    // A record starting on day d sets bit d-1. For example, records starting on
                    // the 1st and the 15th give 1 | 1<<14 = 16385. Only the start counts, so a
                    // record that crosses midnight marks just its first day.
                    bits |= 1 << (day.get(Calendar.DAY_OF_MONTH) - 1);
                }
            }
            return new JSONObject().put("QueryResult", bits).toString();
        }
        if ("QueryRecordPrepare".equals(identifier)) {
            int count = 0;
            for (long[] r : cardRecords) {
                // Counts records that overlap the open interval: a record ending exactly at
                // StartTime, or starting exactly at StopTime, is left out.
                if (r[1] > args.getLong("StartTime") && r[0] < args.getLong("StopTime")) {
                    count++;
                }
            }
            return new JSONObject().put("FileTotalCount", count).put("NeedSlice", 0).toString();
        }
        if ("QueryRecordTimeList".equals(identifier)) {
            JSONArray list = new JSONArray();
            for (long[] r : cardRecords) {
                // Same overlap rule as the prepare count, but keyed on BeginTime and EndTime, so
                // the count and the list agree for the same range.
                if (r[1] > args.getLong("BeginTime") && r[0] < args.getLong("EndTime")) {
                    list.put(new JSONObject().put("BeginTime", r[0]).put("EndTime", r[1]).put("Type", r[2]));
                }
            }
            return new JSONObject().put("TimeList", list).toString();
        }
        // Every other identifier or TransUrl gets an empty JSON object.
        return "{}";
    }

    /** 扫码绑定上线的 WiFi 摄像机（绑定后的起名页不改名，返回），返回它在列表里的条目 */
    private DeviceInfoBean bind(HomeAcitivty home, String dn) throws Exception {
        // Registers the device, marks it online and routes its service calls here before scanning.
        // The scanned payload has an empty serialNo, active=1, the product key and the device
        // name.
        DeviceListNewFragment list = deviceList(home);
        String iotId = cloud.registerDevice(WIFI_PRODUCT_KEY, dn);
        cloud.setDeviceOnline(iotId, true);
        cloud.setServiceHandler(iotId, this::deviceService);
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "serialNo=&active=1&productKey=" + WIFI_PRODUCT_KEY + "&deviceName=" + dn);
        // Binding goes through the cloud round trip, so the list is polled for up to 30 seconds.
        waitFor(() -> shownNames(list).contains(dn), 30000);
        // If binding left the naming page on top, one back press returns to the home page without
        // renaming.
        if (!(top(home) instanceof HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        for (DeviceInfoBean bean : shown(list)) {
            if (dn.equals(bean.getDeviceName())) {
                return bean;
            }
        }
        // Reached only when no shown bean carries this device name.
        throw new AssertionError("not listed: " + dn);
    }

    /** 绑定后从设备列表进入它的预览 */
    private MediaPlayNewFragment openLive(HomeAcitivty home, String dn) throws Exception {
        DeviceInfoBean bean = bind(home, dn);
        // Storage permissions are granted up front; the preset test later expects a capture file
        // on storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Taps the play button in the row at the bean's index in shown(list), assuming the
        // RecyclerView rows follow that order.
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(bean)).findViewById(R.id.play));
        idle();
        // Advances the main looper's clock by two seconds, so delayed tasks posted by the live
        // page run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return (MediaPlayNewFragment) top(home);
    }

    /** 预览的云台面板，等设备的预置点列表到达（列表末尾是“添加”格） */
    private static PtzFragment openPresets(MediaPlayNewFragment live, int count) throws Exception {
        // The grid shows the presets plus one trailing add cell, so the wait is for count + 1
        // items. A device with no presets shows only the add cell, at position 0.
        click(live.getView().findViewById(R.id.ptz));
        PtzFragment ptz = (PtzFragment) live.getChildFragmentManager().findFragmentByTag("PtzFragment");
        click(ptz.getView().findViewById(R.id.preset_model));
        GridView gv = ptz.getView().findViewById(R.id.gv);
        waitFor(() -> gv.getAdapter() != null && gv.getAdapter().getCount() == count + 1, 10000);
        return ptz;
    }

    /** 预置点表格的第 position 格 */
    private static View cell(PtzFragment ptz, int position) {
        GridView gv = ptz.getView().findViewById(R.id.gv);
        // getChildAt indexes laid-out children, so the adapter position is shifted by the first
        // visible position.
        return gv.getChildAt(position - gv.getFirstVisiblePosition()).findViewById(R.id.item_ptz2_rel);
    }

    @Test
    public void presetIsAddedWithTheLiveImage() throws Exception {
        HomeAcitivty home = signIn("preset@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-preset");
        PtzFragment ptz = openPresets(live, 0);

        // 点“添加”格：截下当前画面，确认框显示它；确定后设备存下 1 号预置点，列表重新读出
        click(cell(ptz, 0));
        Fragment confirm = live.getChildFragmentManager().findFragmentByTag("PresetPorintDialog2Fragment");
        assertNotNull(confirm);
        // The title is preset_porint_set formatted with 1, since no preset is stored yet.
        assertEquals(home.getString(R.string.preset_porint_set, 1),
                ((TextView) confirm.getView().findViewById(R.id.preset_porint_dialog_layout_title)).getText().toString());
        click(confirm.getView().findViewById(R.id.preset_porint_dialog_layout_sure));
        GridView gv = ptz.getView().findViewById(R.id.gv);
        // Two items: the new preset and the add cell.
        waitFor(() -> gv.getAdapter().getCount() == 2, 10000);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertTrue(presets.containsKey(1));
        // The adapter maps preset 1 to a local capture path, and that file must exist.
        assertTrue(new File(((Ptz2Adapter) gv.getAdapter()).getLocalCaptureURL(1)).exists());
    }

    @Test
    public void presetIsRenamedAtTheDevice() throws Exception {
        presets.put(1, "Door");
        presets.put(2, "Yard");
        HomeAcitivty home = signIn("rename@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-rename");
        PtzFragment ptz = openPresets(live, 2);

        // 编辑：选中 1 号，改名
        click(ptz.getView().findViewById(R.id.wifi_set));
        // With presets 1 and 2 in TreeMap order, cell 0 is preset 1, the one named Door.
        click(cell(ptz, 0));
        click(ptz.getView().findViewById(R.id.rename));
        Fragment edit = ptz.getChildFragmentManager().findFragmentByTag("SureCancleEditDialogFragment");
        EditText name = edit.getView().findViewById(R.id.dialog_edittext_edit);
        assertEquals("Door", name.getText().toString());

        // 与另一个预置点重名：提示，不提交，框不关
        name.setText("Yard");
        click(edit.getView().findViewById(R.id.dialog_edittext_sure));
        assertEquals(home.getString(R.string.duplication_names), ShadowToast.getTextOfLatestToast());
        // A rejected name leaves the device unchanged and the edit dialog still open.
        assertEquals("Door", presets.get(1));
        assertTrue(edit.isAdded());

        // 框对 500 毫秒内的连续点击不响应（click 另等 350 毫秒）
        Thread.sleep(200);
        name.setText("Gate");
        click(edit.getView().findViewById(R.id.dialog_edittext_sure));
        waitFor(() -> "Gate".equals(presets.get(1)), 10000);
        GridView gv = ptz.getView().findViewById(R.id.gv);
        // getView with no convertView builds a fresh row from the adapter's data rather than
        // reading a laid-out child.
        waitFor(() -> "Gate".equals(((TextView) gv.getAdapter().getView(0, null, gv).findViewById(R.id.item_ptz2_tv)).getText().toString()), 10000);
    }

    /** 今天 0 点（秒） */
    static long midnight(int daysAgo) {
        // Subtracts daysAgo days before clearing the time fields, so midnight(0) is the start of
        // today and midnight(1) the start of yesterday. The result is in epoch seconds to match
        // cardRecords.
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
        // Assumes the playback button puts MediaRecordFragment on top of the home stack.
        return (MediaRecordFragment) top(home);
    }

    private static MediaPlayVideoNewFragment replay(MediaRecordFragment record) {
        return (MediaPlayVideoNewFragment) record.getChildFragmentManager().findFragmentByTag("MediaPVNewFragment");
    }

    private static MediaPlayVideoNewFragmentViewModel model(MediaPlayVideoNewFragment replay) {
        // Uses the replay fragment's own ViewModelStoreOwner, so get returns the model already
        // held in that store rather than a separate one.
        return new ViewModelProvider(replay.getViewModelStoreOwner(), new ViewModelProvider.NewInstanceFactory()).get(MediaPlayVideoNewFragmentViewModel.class);
    }

    /** 点日历上本月第 day 天那一格 */
    private static void pick(CalendarView month, int m, int day) {
        // Checks all 42 cells and clicks each one that matches both month and day; the month check
        // skips cells with the same day number from another month.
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
        // Gives the previous day of the month, except on the 1st, which gives the 2nd. For
        // example, the 15th gives 14.
        return today == 1 ? 2 : today - 1;
    }

    @Test
    public void calendarMarksRecordedDaysAndOpensAnotherDay() throws Exception {
        // 同月里另一天有一段录像，今天也有一段
        Calendar today = Calendar.getInstance();
        int otherDay = otherDay();
        // Today's day minus otherDay is the number of days back. On the 15th, otherDay 14 gives
        // midnight(1); on the 1st, otherDay 2 gives midnight(-1), which is tomorrow.
        long otherMidnight = midnight(today.get(Calendar.DAY_OF_MONTH) - otherDay);
        // Today's record runs from 01:00 to 01:30, and the other day's from 02:00 to 02:10.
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
        // Both days must be marked, which needs the month query to go through deviceService.
        waitFor(() -> month.hasScheme(y, m, otherDay) && month.hasScheme(y, m, today.get(Calendar.DAY_OF_MONTH)), 10000);
        // A nearby day with no records must stay unmarked: day 3 when otherDay is 2, otherwise the
        // day before otherDay.
        assertFalse(month.hasScheme(y, m, otherDay == 2 ? 3 : otherDay - 1));

        // 点那一天：日历关闭，回放页改查那天的录像
        pick(month, m, otherDay);
        assertFalse(calendar.isAdded());
        // The date key is year-month-day with no zero padding.
        String date = y + "-" + m + "-" + otherDay;
        waitFor(() -> model(replay).checkHasTimePart(date).size() == 1, 20000);
        // 7200 is the record's offset into its day: 02:00 after otherMidnight.
        assertEquals(7200, model(replay).checkHasTimePart(date).get(0).startTime);
    }

    @Test
    public void videoTypeChoiceListsOnlyThatTypesRecordings() throws Exception {
        // 今天一段定时录像（类型 0）、一段告警录像（类型 1）、一段动检录像（类型 3）
        cardRecords.add(new long[]{midnight(0) + 3600, midnight(0) + 5400, 0});
        // Today also gets records at 09:00 and 10:00, with types 1 and 3, next to the type 0
        // record at 01:00.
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
        // The target row is found by the text of element 1 of video_type rather than by position.
        String scheduled = home.getResources().getStringArray(R.array.video_type)[1];
        View row = null;
        // Every row is checked, so if several rows share the text, the last one is clicked.
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            if (withText(row(types, i), scheduled) != null) {
                row = row(types, i);
            }
        }
        click(row);
        assertFalse(choose.isAdded());
        assertEquals(1, parts.getList().size());
        // 3600 is the offset of the 01:00 record, the only one with type 0.
        assertEquals(3600, parts.getList().get(0).startTime);
    }

    @Test
    public void alarmDayPickerListsOnlyThatDaysAlarms() throws Exception {
        HomeAcitivty home = signIn("alarmday@example.com");
        DeviceInfoBean bean = bind(home, "cam-alarmday");
        // The event is raised after binding, so it belongs to this device and to today.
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
        // An empty day gives no result to wait for, so the test waits three seconds after picking
        // and then expects a null or empty list.
        long asked = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - asked > 3000, 10000);
        assertTrue(adapter.getList() == null || adapter.getList().isEmpty());
        // Picking today again must reload the single message.
        pick(month, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 1, 10000);
    }
}
