/*
 * Drives more device settings screens under Robolectric and checks the configuration the device
 * handler stored after each change. A config map holds the device's state, keyed by TransUrl or by
 * service identifier. service() answers reads from it and saves writes into it, including
 * CommandFile uploads fetched back from the vendor server state, and records every call in calls.
 * Setup only fills config and installs the handler; each test signs in itself, so it can report
 * properties, swap the handler or change config first. Shared helpers open a settings row, wait
 * for the child page, pick from a chooser list and set times in the time dialog.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.DeviceInfoPopLayoutBinding;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AlarmConfigFragment;
import com.ml.yunmonitord.ui.fragment.AlarmConfigTimeFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetVideoSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceDetailedFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.EditOsdContextFragment;
import com.ml.yunmonitord.ui.mvvmFragment.LightingConfigFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.OsdConfigFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.VideoFlipFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.databinding.DataBindingUtil;
import android.widget.PopupWindow;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备设置（四）：OSD 的位置和时间格式、录像计划的时间段、定时补光、报警联动的布防时间、图像的对比度和饱和度、
 * 设备详情的播放，改动经云端替身写到设备上。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetting4JobsTest extends YunHomeJobs {
    /** 普通 WiFi 摄像头的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * Shared cloud state that routes the app's service calls to service() or to a test's own
     * handler.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备上收到的服务调用（标识符或 TransUrl） */
    private final List<String> calls = new ArrayList<>();
    /** 设备保存的配置：TransControlv2 按 TransUrl 存 Data，其他服务按标识符存参数 */
    private final Map<String, JSONObject> config = new HashMap<>();
    /**
     * Set in setup, before any sign-in, and used by tests that report properties or swap the
     * handler.
     */
    private String iotId;
    private HomeAcitivty home;

    @Before
    public void deviceReady() throws Exception {
        // Distinct starting values (40, 50, 60, 70) let the image test check that untouched fields
        // survive each save.
        iotId = YunHomeHelp.deviceOnline(WIFI_PK, "cam-441");
        config.put("VideoEffect", new JSONObject().put("Brigthness", 40).put("Contrast", 50).put("Saturation", 60).put("Hue", 70));
        // WiFi camera OSD: time at Location 1 in Format 0, title "Gate" at Location 2 with an
        // empty second title.
        config.put("frmIotOsdCfg", new JSONObject().put("MainFontSize", 40).put("SubFontSize", 15)
                .put("TimeOsd", new JSONObject().put("Format", 0).put("Location", 1))
                .put("TitleOsd", new JSONObject().put("FirstTitle", "Gate").put("SecondTitle", "").put("Location", 2)));
        // Four [0,0,0,0] slots, shared by every section of the alarm configuration below.
        JSONArray unused = new JSONArray();
        for (int i = 0; i < 4; i++) {
            unused.put(new JSONArray().put(0).put(0).put(0).put(0));
        }
        // Besides push, light and audio, the configuration has an IOAlarmCfg section, which the
        // arming test expects the red-blue light entry to write.
        config.put("frmIotAlarmCfg", new JSONObject().put("Enable", 1).put("Sensitive", 50)
                .put("AlarmList", new JSONArray().put(new JSONObject().put("Enable", 1).put("AlarmType", 1)))
                .put("PushCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", unused))
                .put("LightCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", unused))
                .put("AudioCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", unused).put("PlayCount", 1))
                .put("IOAlarmCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", unused)));
        // Light configuration starts in Ir mode with Control 0 and Brightness 50, with both Ir and
        // White supported.
        config.put("frmIotLightCfg", new JSONObject().put("Mode", "Ir").put("Control", 0).put("Brightness", 50)
                .put("LightOnTime", 0).put("LightOffTime", 0).put("ModeSupportList", new JSONArray().put("Ir").put("White")));
        // SupportMinors lists 0 to 3; one mirror test narrows it before opening the page.
        config.put("LightConfig", new JSONObject().put("MinorMode", 0).put("SupportMinors", new JSONArray().put(0).put(1).put(2).put(3)));
        // The WiFi camera's recording configuration, starting at RecordMode 1.
        config.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDStatus", 0)
                .put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        // The same method also serves other devices when a test installs it on their iotId.
        cloud.setServiceHandler(iotId, this::service);
    }

    /** 设备对服务调用的应答 */
    private String service(String identifier, JSONObject args) throws Exception {
        // TransControlv2 requests are keyed by TransUrl. Payload Type 1 stores its Data; any other
        // Type reads back the stored Data, and org.json leaves Data out when the key has no entry.
        if ("TransControlv2".equals(identifier)) {
            String url = args.getString("TransUrl");
            calls.add(url);
            JSONObject payload = new JSONObject(args.getString("Payload"));
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            if (payload.getInt("Type") == 1) {
                config.put(url, payload.getJSONObject("Data"));
            } else {
                reply.put("Data", config.get(url));
            }
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        }
        calls.add(identifier);
        // CommandFile is logged under its identifier, so tests can tell whether a file-based save
        // happened at all.
        if ("CommandFile".equals(identifier)) {
            // 设备按 FileUrl 取回上传到云存储的文件，把其中的 Data 存为 FunctionName 的配置
            byte[] file = VendorServer.state().object(new URL(args.getString("FileUrl")).getPath());
            JSONObject payload = new JSONObject(new String(file, StandardCharsets.UTF_8));
            config.put(args.getString("FunctionName"), payload.getJSONObject("Data"));
            return new JSONObject().put("ResultCode", 0).toString();
        }
        // Method 2 marks a save: every argument except Method is stored under the identifier.
        if (args.optInt("Method") == 2) {
            JSONObject saved = new JSONObject(args.toString());
            saved.remove("Method");
            config.put(identifier, saved);
            return new JSONObject().put("ResultCode", 0).put("Result", 0).toString();
        }
        // Any other call is a read, and its identifier must already have an entry in config. The
        // reply is a copy with ResultCode added, so the stored object is left unchanged.
        return new JSONObject(config.get(identifier).toString()).put("ResultCode", 0).toString();
    }

    /** 登录，扫码绑定设备后回到列表 */
    private void signInAndBind() throws InterruptedException {
        // Signs in and binds the WiFi camera from setup; tests call this after any extra
        // preparation.
        home = signIn("nora@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-441");
    }

    /** 列表第一行的“设置”，再点设置页列表里该类型的一行，返回设置页 */
    private DeviceSetNewFragment openRow(DeviceSetNewFragmentHelp.BaesType type) throws InterruptedException {
        // The settings page is returned because some rows open their child in its fl container and
        // others push a new top page.
        DeviceSetNewFragment settings = firstRowSettings(home);
        click(itemRow(settings.getViewDataBinding().baseBody, type));
        return settings;
    }

    /** 设置页里打开的子页面（有的等设备应答后才打开） */
    private static Fragment child(DeviceSetNewFragment settings) throws InterruptedException {
        // Some child pages open only after the device has answered, hence the wait before the
        // lookup.
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) != null, 10000);
        return settings.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /** 在页面打开的选择列表里点这一项 */
    static void choose(Fragment page, String text) throws InterruptedException {
        // The chooser is looked up by tag in the page's own child manager; assertNotNull fails at
        // once if the tap did not open it.
        Fragment chooser = page.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment");
        assertNotNull(chooser);
        RecyclerView rv = chooser.getView().findViewById(R.id.rv);
        // Rows are scanned in order, and the first one containing the text is tapped. The
        // assertion then requires the chooser to be leaving or gone, since a pick closes it.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (withText(row, text) != null) {
                click(row);
                assertTrue(chooser.isRemoving() || !chooser.isAdded());
                return;
            }
        }
        // Reached only when no row shows the text.
        throw new AssertionError("no choice " + text);
    }

    /** 点时间项，在弹出的时间选择框里选时间，确定 */
    private static void pickTime(Fragment page, int item, int hour, int minute) throws InterruptedException {
        // Same dialog flow as the alarm time page, using setHour and setMinute, without checking
        // the displayed text.
        click(page.getView().findViewById(item));
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("TimeChoiceDialogFragment");
        TimePicker picker = dialog.getDialog().findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dialog.getDialog().findViewById(R.id.dialog_sure));
    }

    /**
     * Text of a TextView found under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void osdCornersTimeFormatAndSecondTitleAreSavedOnTheDevice() throws Exception {
        // Each test signs in itself, after any changes it makes to config or properties.
        signInAndBind();
        Fragment page = child(openRow(DeviceSetNewFragmentHelp.BaesType.osd_set));
        // "Gate" on the first title line shows that the read of frmIotOsdCfg has arrived.
        waitFor(() -> "Gate".equals(text(page.getView(), R.id.context_context_tv1)), 10000);

        // WiFi 摄像头不能改字体
        click(page.getView().findViewById(R.id.osd_font_cl));
        // For this camera the font row only shows a toast and opens no chooser.
        assertEquals(home.getString(R.string.this_device_cannot_modify_fonts), ShadowToast.getTextOfLatestToast());
        assertTrue(page.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment") == null);

        // 时间格式选“日-月-年”，第二行标题写 Porch
        click(page.getView().findViewById(R.id.time_format_im));
        // Saved later as TimeOsd Format 2.
        choose(page, "dd-mm-yyyy hh:mm:ss");
        click(page.getView().findViewById(R.id.context_context_im2));
        // The edit page is found by its TAG. text_right confirms, and the OSD page shows the new
        // second title at once.
        Fragment edit = page.getChildFragmentManager().findFragmentByTag(EditOsdContextFragment.TAG);
        ((EditText) edit.getView().findViewById(R.id.context)).setText("Porch");
        click(edit.getView().findViewById(R.id.text_right));
        assertEquals("Porch", text(page.getView(), R.id.context_context_tv2));

        // 时间和标题都放右下：不能保存，设备什么也没收到
        click(page.getView().findViewById(R.id.time_right_down));
        click(page.getView().findViewById(R.id.context_right_down));
        // Both on right-down is refused before anything is sent, so no CommandFile reaches the
        // device.
        click(page.getView().findViewById(R.id.tv_right));
        assertEquals(home.getString(R.string.not_set_the_time_and_title_same_place), ShadowToast.getTextOfLatestToast());
        assertFalse(calls.contains("CommandFile"));

        // 标题改到左下，保存
        click(page.getView().findViewById(R.id.context_left_down));
        click(page.getView().findViewById(R.id.tv_right));
        // After the title moves, the save succeeds. Picks map to values: dd-mm-yyyy gives Format
        // 2, time right-down gives Location 4, title left-down gives Location 3, and the first
        // title is kept.
        waitFor(() -> home.getString(R.string.osd_configured_successfully).equals(ShadowToast.getTextOfLatestToast()), 15000);
        JSONObject osd = config.get("frmIotOsdCfg");
        assertEquals(2, osd.getJSONObject("TimeOsd").getInt("Format"));
        assertEquals(4, osd.getJSONObject("TimeOsd").getInt("Location"));
        assertEquals(3, osd.getJSONObject("TitleOsd").getInt("Location"));
        assertEquals("Gate", osd.getJSONObject("TitleOsd").getString("FirstTitle"));
        assertEquals("Porch", osd.getJSONObject("TitleOsd").getString("SecondTitle"));
    }

    @Test
    public void recordingPeriodsOfAWeekdayArePickedAndSavedOnTheDevice() throws Exception {
        // 4G 摄像机：第一天 08:00-18:00 一段，其它天没有
        JSONObject[] plan = {new JSONObject().put("RecordMode", 3).put("RecordTime", 0).put("PreRecordTime", 0)};
        // One-element plan for the lambda; 7 days by 8 slots, with only day 0, slot 0 set to
        // 08:00-18:00.
        int[][][] sched = new int[7][8][4];
        sched[0][0] = new int[]{8, 0, 18, 0};
        plan[0].put("RecordSched", new JSONArray(sched).toString());
        String camera4g = YunHomeHelp.deviceOnline("a1dYnwitxHF", "cam-442");
        // Same device replies as the 4G recording test: a RecordConfig save replaces plan, other
        // RecordConfig calls read a copy, and every other call reports one disk.
        cloud.setServiceHandler(camera4g, (identifier, args) -> {
            if ("RecordConfig".equals(identifier) && args.getInt("Method") == 2) {
                plan[0] = new JSONObject(args.toString());
                return new JSONObject().put("ResultCode", 0).toString();
            }
            if ("RecordConfig".equals(identifier)) {
                return new JSONObject(plan[0].toString()).put("ResultCode", 0).toString();
            }
            JSONObject disk = new JSONObject().put("DiskId", 0).put("Capacity", 30000).put("HDType", 1).put("FreeSpace", 20000).put("HDNo", 0);
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0))
                    .put("Data", new JSONObject().put("HDInfoList", new JSONArray().put(disk)));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });
        home = signIn("otto@example.com");
        bindByQrAndBack(home, "a1dYnwitxHF", "cam-442");
        DeviceSetNewFragment settings = firstRowSettings(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.video_set));
        waitFor(() -> top(home) instanceof DeviceSetVideoSetNewFragment, 10000);
        DeviceSetVideoSetNewFragment page = (DeviceSetVideoSetNewFragment) top(home);
        View view = page.getView();
        // week_array labels are used both to choose the day and to build the expected toast text.
        String[] week = home.getResources().getStringArray(R.array.week_array);
        // 08:00 in the first period of day 0 shows the plan has been read.
        waitFor(() -> "08:00".equals(text(view, R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right)), 10000);

        // 换到第三天：没有时间段
        click(view.findViewById(R.id.channel_video_set_layout_week_cl));
        choose(page, week[2]);
        assertEquals(week[2], text(view, R.id.channel_video_set_layout_week_tv_right));
        // Day 2 has no periods, so the first period row is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.channel_video_set_layout_time_quantum_cl_1).getVisibility());

        // 加两段：新的一段是全天，再选 09:00-12:00 和 13:30-17:00
        click(view.findViewById(R.id.channel_video_set_layout_add_time_quantum));
        // A newly added period fills the whole day, 00:00 to 23:59.
        assertEquals("00:00", text(view, R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right));
        assertEquals("23:59", text(view, R.id.channel_video_set_layout_time_quantum_cl_end1_tv_right));
        click(view.findViewById(R.id.channel_video_set_layout_add_time_quantum));
        pickTime(page, R.id.channel_video_set_layout_time_quantum_cl_start1, 9, 0);
        pickTime(page, R.id.channel_video_set_layout_time_quantum_cl_end1, 12, 0);
        pickTime(page, R.id.channel_video_set_layout_time_quantum_cl_start2, 13, 30);
        // 第二段结束早于开始：保存时提示哪天第几段错了，设备什么也没收到
        pickTime(page, R.id.channel_video_set_layout_time_quantum_cl_end2, 13, 0);
        // End 13:00 comes before start 13:30, so the toast names day 2 and period number 2.
        click(view.findViewById(R.id.title_right_tv));
        assertEquals(week[2] + ",time range 2 is wrong", ShadowToast.getTextOfLatestToast());
        // plan gains Method only when a save arrives, because a save replaces plan with the whole
        // argument object, Method included. Its absence proves nothing was sent.
        assertFalse(plan[0].has("Method"));
        pickTime(page, R.id.channel_video_set_layout_time_quantum_cl_end2, 17, 0);
        assertEquals("13:30", text(view, R.id.channel_video_set_layout_time_quantum_cl_start2_tv_right));
        // 第三段加上又去掉
        click(view.findViewById(R.id.channel_video_set_layout_add_time_quantum));
        assertEquals(View.VISIBLE, view.findViewById(R.id.channel_video_set_layout_time_quantum_cl_3).getVisibility());
        click(view.findViewById(R.id.channel_video_set_layout_remove_time_quantum));
        // Removing the third period hides its row again, so only two periods remain for the save.
        assertEquals(View.GONE, view.findViewById(R.id.channel_video_set_layout_time_quantum_cl_3).getVisibility());

        // 只改了时间段也能保存
        click(view.findViewById(R.id.title_right_tv));
        // Only periods changed, and the save still goes out.
        waitFor(() -> plan[0].has("Method"), 10000);
        JSONArray saved = new JSONArray(plan[0].getString("RecordSched"));
        // Day 2 holds the two periods in slots 0 and 1, and its other six slots are zero; day 0
        // keeps [8,0,18,0].
        assertEquals("[[9,0,12,0],[13,30,17,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0]]", saved.getJSONArray(2).toString());
        assertEquals("[8,0,18,0]", saved.getJSONArray(0).getJSONArray(0).toString());

        // 再改预录 5s、录像延时 30s 并保存
        click(view.findViewById(R.id.channel_video_set_layout_prerecord_time_cl));
        choose(page, "5s");
        click(view.findViewById(R.id.channel_video_set_layout_video_delay_cl));
        choose(page, "30s");
        click(view.findViewById(R.id.title_right_tv));
        // 5s is saved as PreRecordTime 1 and 30s as RecordTime 2, with the schedule unchanged from
        // the previous save.
        waitFor(() -> plan[0].optInt("PreRecordTime") == 1, 10000);
        assertEquals(2, plan[0].getInt("RecordTime"));
        assertEquals(saved.toString(), new JSONArray(plan[0].getString("RecordSched")).toString());
    }

    @Test
    public void timedWhiteLightIsSavedOnTheDevice() throws Exception {
        // 设备报告 WiFi 补光协议
        cloud.reportProperty(iotId, "LightType", 1);
        // The property is reported before sign-in, so the app sees it when the device is bound.
        signInAndBind();
        LightingConfigFragment page = (LightingConfigFragment) child(openRow(DeviceSetNewFragmentHelp.BaesType.light_set));
        // Waits for both the frmIotLightCfg read and the page accepting taps before choosing
        // anything.
        waitFor(() -> calls.contains("frmIotLightCfg") && page.isClickRepson(), 10000);

        // 补光模式选白光，开关选定时，19:30 开、06:00 关，确定
        click(page.getView().findViewById(R.id.light_model_tv));
        choose(page, home.getString(R.string.light_cofig_WhiteLightMode));
        click(page.getView().findViewById(R.id.light_open_im));
        choose(page, home.getString(R.string.timing));
        // 补光页的时间选择页叠在页面上
        ShareCloudAIJobsTest.pickTime(page, R.id.start1, 19, 30);
        // Times are picked with the other suite's helper because here the time page is stacked on
        // the lighting page.
        ShareCloudAIJobsTest.pickTime(page, R.id.stop1, 6, 0);
        assertEquals("19:30", text(page.getView(), R.id.start1));
        click(page.getView().findViewById(R.id.sure));
        waitFor(() -> "White".equals(config.get("frmIotLightCfg").optString("Mode")), 10000);
        JSONObject light = config.get("frmIotLightCfg");
        assertEquals(3, light.getInt("Control"));
        // Worked values: on at 19:30 is 19*3600 + 30*60 = 70200 seconds and off at 06:00 is 21600.
        // Control is 3 for timing, and Brightness 50 is carried over.
        assertEquals(19 * 3600 + 30 * 60, light.getInt("LightOnTime"));
        assertEquals(6 * 3600, light.getInt("LightOffTime"));
        assertEquals(50, light.getInt("Brightness"));
    }

    @Test
    public void whiteLightAnsweredWithoutPayloadShowsSetFailed() throws Exception {
        // 设备接受补光设置，应答里却没有 Payload
        cloud.reportProperty(iotId, "LightType", 1);
        // Only writes, whose Payload contains "Type":1, get a bare ResultCode 0. Reads still go to
        // service, so the page loads normally before the failed save.
        cloud.setServiceHandler(iotId, (identifier, args) -> args.optString("Payload").contains("\"Type\":1")
                ? new JSONObject().put("ResultCode", 0).toString() : service(identifier, args));
        signInAndBind();
        LightingConfigFragment page = (LightingConfigFragment) child(openRow(DeviceSetNewFragmentHelp.BaesType.light_set));
        waitFor(() -> calls.contains("frmIotLightCfg") && page.isClickRepson(), 10000);

        click(page.getView().findViewById(R.id.light_model_tv));
        choose(page, home.getString(R.string.light_cofig_WhiteLightMode));
        click(page.getView().findViewById(R.id.sure));
        waitFor(() -> home.getString(R.string.set_failed).equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void lightVoiceAndRedBlueLightArmingPeriodsAreSavedOnTheDevice() throws Exception {
        signInAndBind();
        // openRow returns the settings page, but this row pushes the alarm page to the top of the
        // activity.
        openRow(DeviceSetNewFragmentHelp.BaesType.intelligent_set);
        AlarmConfigFragment page = (AlarmConfigFragment) top(home);
        SeekBar sensitivity = page.getView().findViewById(R.id.alarm_config_sen_sb);
        waitFor(() -> sensitivity.getProgress() == 50, 10000);

        // 声光报警的灯光：第二段 20:00-22:00
        armPeriod(page, R.id.alarm_config_light_time_ly, R.id.alarm_config_time_stv2, 20, R.id.alarm_config_time_etv2, 22);
        // 声音：第三段 06:00-07:00
        armPeriod(page, R.id.alarm_config_voice_time_ly, R.id.alarm_config_time_stv3, 6, R.id.alarm_config_time_etv3, 7);
        // 红蓝灯：第四段 01:00-05:00
        armPeriod(page, R.id.alarm_config_red_blue_light_time_ly, R.id.alarm_config_time_stv4, 1, R.id.alarm_config_time_etv4, 5);
        // Choosing the third radio option marks each entry as custom arming; this checks the last
        // one.
        assertEquals(home.getString(R.string.custom_arming), text(page.getView(), R.id.alarm_config_red_blue_light_time_tv));
        click(page.getView().findViewById(R.id.alarm_config_save));

        // Each entry writes its own section in its own slot, all with AlarmMode 3: LightCfg slot
        // 2, AudioCfg slot 3, and IOAlarmCfg slot 4 for the red-blue light.
        waitFor(() -> config.get("frmIotAlarmCfg").optJSONObject("LightCfg").optInt("AlarmMode") == 3, 10000);
        JSONObject alarm = config.get("frmIotAlarmCfg");
        assertEquals("[[0,0,0,0],[20,0,22,0],[0,0,0,0],[0,0,0,0]]", alarm.getJSONObject("LightCfg").getJSONArray("AlarmTime").toString());
        assertEquals(3, alarm.getJSONObject("AudioCfg").getInt("AlarmMode"));
        assertEquals("[[0,0,0,0],[0,0,0,0],[6,0,7,0],[0,0,0,0]]", alarm.getJSONObject("AudioCfg").getJSONArray("AlarmTime").toString());
        assertEquals(3, alarm.getJSONObject("IOAlarmCfg").getInt("AlarmMode"));
        assertEquals("[[0,0,0,0],[0,0,0,0],[0,0,0,0],[1,0,5,0]]", alarm.getJSONObject("IOAlarmCfg").getJSONArray("AlarmTime").toString());
        // 推送的布防不变
        assertEquals(1, alarm.getJSONObject("PushCfg").getInt("AlarmMode"));
    }

    /** 点报警配置页的一项布防时间，按时间段选一段，返回 */
    private void armPeriod(AlarmConfigFragment page, int entry, int start, int startHour, int end, int endHour) throws InterruptedException {
        // Opens the entry's time page, switches it to periods, and sets whole hours on the given
        // start and end slots. The back press must close the page before the next entry is opened.
        click(page.getView().findViewById(entry));
        AlarmConfigTimeFragment time = (AlarmConfigTimeFragment) page.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl);
        ((RadioButton) time.getView().findViewById(R.id.alarm_config_time_rb3)).setChecked(true);
        pickTime(time, start, startHour, 0);
        pickTime(time, end, endHour, 0);
        home.onBackPressed();
        idle();
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl) == null);
    }

    @Test
    public void contrastAndSaturationSlidersReachTheDevice() throws Exception {
        signInAndBind();
        // Image settings open in the settings container after the VideoEffect read; the sliders
        // start at contrast 50 and saturation 60.
        Fragment page = child(openRow(DeviceSetNewFragmentHelp.BaesType.image_set));
        SeekBar contrast = page.getView().findViewById(R.id.seekbar_contrast);
        SeekBar saturation = page.getView().findViewById(R.id.seekbar_saturability);
        waitFor(() -> contrast.getProgress() == 50 && saturation.getProgress() == 60, 10000);

        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself
        // through the Robolectric shadow; the save follows from that callback.
        contrast.setProgress(90);
        shadowOf(contrast).getOnSeekBarChangeListener().onStopTrackingTouch(contrast);
        waitFor(() -> config.get("VideoEffect").optInt("Contrast") == 90, 10000);
        // Each save carries the other stored values forward: contrast 90 leaves saturation at 60,
        // and then saturation 20 keeps contrast 90 and brightness 40.
        assertEquals(60, config.get("VideoEffect").getInt("Saturation"));

        saturation.setProgress(20);
        shadowOf(saturation).getOnSeekBarChangeListener().onStopTrackingTouch(saturation);
        waitFor(() -> config.get("VideoEffect").optInt("Saturation") == 20, 10000);
        assertEquals(90, config.get("VideoEffect").getInt("Contrast"));
        assertEquals(40, config.get("VideoEffect").getInt("Brigthness"));
    }

    @Test
    public void playOnTheDeviceDetailsOpensTheLiveView() throws Exception {
        signInAndBind();
        DeviceListNewFragment list = deviceList(home);
        // 小图模式，点一行打开设备详情，点画面播放
        click(list.getViewDataBinding().title.findViewById(R.id.dropdown));
        // The filter opens as a PopupWindow, taken from the shadow application as the latest one
        // shown.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(filter.getContentView().findViewById(R.id.mode_small));
        // In small mode the row's item_min_root opens the device details as the top page.
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.item_min_root));
        DeviceDetailedFragment detail = (DeviceDetailedFragment) top(home);
        // The details view's binding is taken from its root view to reach play2.
        DeviceInfoPopLayoutBinding binding = DataBindingUtil.getBinding(detail.getView());
        assertEquals(View.VISIBLE, binding.play2.getVisibility());
        click(binding.play2);
        assertTrue(top(home) instanceof MediaPlayNewFragment);
        // The details page is removed once the live view opens.
        assertFalse(detail.isAdded());
    }

    @Test
    public void osdShowSwitchesHourFormatTitleAndFontsOfAnIpcAreSavedOnTheDevice() throws Exception {
        // IPC：时间和通道名都显示，24 小时制，主码流 48pt、子码流 18pt
        config.put("frmIotOsdCfg", new JSONObject().put("OSD", new JSONObject().put("IsShowOSD", 1).put("TimeLocation", 1)
                .put("ChanNameLocation", 2).put("OSDType", 0).put("OSDHourType", 0).put("IsShowChanName", 1)
                .put("FirstStreamOsdSize", 40).put("SecondStreamOsdSize", 15).put("ChanName", "Yard")
                .put("FontName", "Song").put("BitColor", "FFFFFF")));
        // A device of product "pkCam", bound with config already switched to the OSD shape, so its
        // read returns that shape.
        String ipc = YunHomeHelp.deviceOnline("pkCam", "cam-443");
        cloud.setServiceHandler(ipc, this::service);
        home = signIn("nora@example.com");
        bindByQrAndBack(home, "pkCam", "cam-443");
        OsdConfigFragment page = (OsdConfigFragment) child(openRow(DeviceSetNewFragmentHelp.BaesType.osd_set));
        // "Yard" as channel name shows the read has arrived.
        waitFor(() -> "Yard".equals(text(page.getView(), R.id.context_context_tv)), 10000);

        // 时间不显示，12 小时制，通道名不显示，通道名改为 Shed，主码流 36pt、子码流 12pt
        click(page.getViewDataBinding().tv);
        // hide_time is picked both for the time row and the channel-name show row.
        choose(page, home.getString(R.string.hide_time));
        click(page.getView().findViewById(R.id.time_show_format_cl_im));
        choose(page, home.getString(R.string.hour_clock_12));
        click(page.getView().findViewById(R.id.context_show_im));
        choose(page, home.getString(R.string.hide_time));
        click(page.getView().findViewById(R.id.context_context_im));
        Fragment edit = page.getChildFragmentManager().findFragmentByTag(EditOsdContextFragment.TAG);
        ((EditText) edit.getView().findViewById(R.id.context)).setText("Shed");
        click(edit.getView().findViewById(R.id.text_right));
        click(page.getView().findViewById(R.id.osd_font_cl));
        choose(page, "36pt");
        click(page.getView().findViewById(R.id.osd_font_sub_cl));
        choose(page, "12pt");
        click(page.getView().findViewById(R.id.tv_right));

        // 点阵文件传到云存储，设备经 CommandFile 取回
        waitFor(() -> config.containsKey("frmSingleLineOSD"), 15000);
        // Expected: EnableDateOSD 0, DateOSDHourType 1, Enable 0 and Text "Shed"; 36pt is saved as
        // 30 and 12pt as 10. TimeLocation, ChanNameLocation and FontName are carried over from the
        // read, and the Main lattice must have a positive width.
        JSONObject osd = config.get("frmSingleLineOSD");
        assertEquals(0, osd.getInt("EnableDateOSD"));
        assertEquals(1, osd.getInt("DateOSDHourType"));
        assertEquals(0, osd.getInt("Enable"));
        assertEquals("Shed", osd.getString("Text"));
        assertEquals(30, osd.getInt("MainStreamFontSize"));
        assertEquals(10, osd.getInt("SubStreamFontSize"));
        assertEquals(1, osd.getInt("TimeLocation"));
        assertEquals(2, osd.getInt("ChanNameLocation"));
        assertEquals("Song", osd.getString("FontName"));
        assertTrue(osd.getJSONObject("Main").getInt("Width") > 0);
    }

    @Test
    public void mirrorModePickedFromTheListReachesTheDevice() throws Exception {
        signInAndBind();
        DeviceSetNewFragment settings = openRow(DeviceSetNewFragmentHelp.BaesType.advanced_set);
        AdvancedConfigurationFragment advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.video_flip_set));
        VideoFlipFragment flip = (VideoFlipFragment) advanced.getChildFragmentManager().findFragmentById(R.id.fl);
        // Waits for the LightConfig read and the flip page accepting taps.
        waitFor(() -> calls.contains("LightConfig") && flip.isClickRepson(), 10000);

        click(flip.getView().findViewById(R.id.light_open_im));
        // There is no save button here: picking alone must write MinorMode 1.
        choose(flip, home.getString(R.string.pic_flip_horizontal));
        waitFor(() -> config.get("LightConfig").optInt("MinorMode") == 1, 10000);
        assertEquals(home.getString(R.string.pic_flip_horizontal), text(flip.getView(), R.id.light_open_tv));
    }

    @Test
    public void mirrorModeOfACameraWithoutHorizontalFlipReachesTheDevice() throws Exception {
        signInAndBind();
        // 摄像头不支持水平翻转：列表只有不翻转、垂直翻转、180°
        config.put("LightConfig", new JSONObject().put("MinorMode", 0).put("SupportMinors", new JSONArray().put(0).put(2).put(3)));
        // config changed after sign-in but before opening, so the page's read sees the shorter
        // SupportMinors.
        DeviceSetNewFragment settings = openRow(DeviceSetNewFragmentHelp.BaesType.advanced_set);
        AdvancedConfigurationFragment advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.video_flip_set));
        VideoFlipFragment flip = (VideoFlipFragment) advanced.getChildFragmentManager().findFragmentById(R.id.fl);
        waitFor(() -> calls.contains("LightConfig") && flip.isClickRepson(), 10000);

        click(flip.getView().findViewById(R.id.light_open_im));
        choose(flip, home.getString(R.string.pic_flip_vertical));
        // Vertical is saved as 2, its mode value, not its position in the shorter list.
        waitFor(() -> config.get("LightConfig").optInt("MinorMode") == 2, 10000);
        assertEquals(home.getString(R.string.pic_flip_vertical), text(flip.getView(), R.id.light_open_tv));
    }

    @Test
    public void recordModePickedFromTheListIsSavedOnTheWifiCamera() throws Exception {
        signInAndBind();
        Fragment page = child(openRow(DeviceSetNewFragmentHelp.BaesType.video_set));
        // The child page appears only after the frmIotRecordCfg read.
        assertTrue(calls.contains("frmIotRecordCfg"));

        click(page.getView().findViewById(R.id.im1));
        // Fourth record_mode label. Tapping the video_manage_sd_format row saves, and RecordMode 3
        // must arrive.
        String scheduled = home.getResources().getStringArray(R.array.record_mode)[3];
        choose(page, scheduled);
        click(page.getView().findViewById(R.id.video_manage_sd_format));
        waitFor(() -> config.get("frmIotRecordCfg").optInt("RecordMode") == 3, 10000);
    }

    @Test
    public void osdTitleLatticeSurvivesAParcel() {
        // Builds a title with one lattice entry through Gson, the same way a device reply would be
        // parsed.
        OsdConfigBean.DataDTO.TitleOsdDTO title = new com.google.gson.Gson().fromJson("{\"FirstTitle\":\"Gate\",\"Location\":2,"
                + "\"Lattice\":{\"Main\":{\"FirstTitle\":{\"Data\":\"AAE=\",\"Length\":2,\"Width\":16,\"Height\":8}}}}",
                OsdConfigBean.DataDTO.TitleOsdDTO.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        title.writeToParcel(parcel, 0);
        // Reading must start at position 0, after the write has moved the position to the end.
        parcel.setDataPosition(0);
        OsdConfigBean.DataDTO.TitleOsdDTO copy = OsdConfigBean.DataDTO.TitleOsdDTO.CREATOR.createFromParcel(parcel);
        // The parcel is recycled once the copy is built; the assertions use only the copy.
        parcel.recycle();
        assertEquals("Gate", copy.getFirstTiTle());
        // The lattice data string and dimensions come out of the parcel unchanged.
        assertEquals("AAE=", copy.getLattice().getMain().getFirstTitle().getData());
        assertEquals(8, copy.getLattice().getMain().getFirstTitle().getHeight());
    }
}
