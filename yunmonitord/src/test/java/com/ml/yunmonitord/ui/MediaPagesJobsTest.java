/*
 * Exercises the gallery's video player and date filter, the edit page's ordering, and two
 * device-settings pages, all through the running home activity. Each test signs in, brings a
 * camera online in CloudState and binds it by a QR scan. It then reaches the page under test
 * either through the camera's live preview (openLive), whose shots and recordings land in the
 * account's storage folder, or through its settings (openSettings). The app's settings reads and
 * writes for that camera reach settingsService, which keeps parameters per service identifier in
 * config and logs every identifier in calls. Assertions then read back what the device stored,
 * what files exists on disk, or what the gallery lists.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaFileAdapter;
import com.ml.yunmonitord.adapter.MediaFileNewAdapter;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.model.MediaFileListBean;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.ChannelEncodeSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.CalendarFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.LightingConfigFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFileListDetailedAllFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFilePlayFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.view.calendarview2.CalendarView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 文件页（相册）里的页面：点录像打开的播放页，筛选的日期选择（日历）；设备设置里的时间选择框（补光定时）、
 * 自定义码率输入框。摄像机在云端替身上注册、上线，登录后扫码绑定，从设备列表进入预览截图、录像，文件留在本账号的文件目录；
 * 设置页的读写由本测试的设备保存并应答。
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPagesJobsTest extends YunHomeJobs {
    /** 普通 WiFi 摄像头的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * Registry on which products, devices and per-device service handlers are registered for the
     * app to find.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备保存的配置：按服务标识符存参数 */
    private final Map<String, JSONObject> config = new HashMap<>();
    /** 设备上收到的服务调用（标识符） */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void reset() {
        // Runs before every test: "pkCam" serves cameras opened by openLive, and WIFI_PK serves
        // those opened by openSettings.
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        cloud.registerProduct(WIFI_PK, "camera", "NET_WIFI", "DEVICE");
    }

    /** 设备一方：设置（Method 2）存下参数，读取时应答存着的配置；码率能力 512~2048 */
    private String settingsService(String identifier, JSONObject args) throws Exception {
        // Logged before any branch, so a test can wait until the page has actually issued its read
        // (see the EncodeConfig wait).
        calls.add(identifier);
        // optInt gives 0 when Method is absent, so a request without it is treated as a read.
        if (args.optInt("Method") == 2) {
            // Copied through its text so removing Method leaves the caller's args untouched; e.g.
            // {Method:2, InBit:1500} is stored as {InBit:1500}.
            JSONObject saved = new JSONObject(args.toString());
            saved.remove("Method");
            config.put(identifier, saved);
            return new JSONObject().put("ResultCode", 0).put("Result", 0).toString();
        }
        // Capability read with fixed lists, each given as the JSON text of a string array; the
        // three bit rates 512, 1024 and 2048 match the 512-2048 limits the custom bit-rate test
        // expects.
        if ("EncodeConfigAbility".equals(identifier)) {
            return new JSONObject().put("ResultCode", 0).put("AVType", "[\"Video\",\"Audio+Video\"]")
                    .put("Resolution", "[\"1920*1080\",\"1280*720\"]").put("FrameRate", "[\"25\",\"15\"]")
                    .put("BitType", "[\"CBR\",\"VBR\"]").put("BitRate", "[\"512\",\"1024\",\"2048\"]")
                    .put("VideoEncType", "[\"H264\",\"H265\"]").toString();
        }
        // A stored identifier is answered with a copy plus ResultCode 0, so the map entry itself
        // never gains ResultCode.
        if (config.containsKey(identifier)) {
            return new JSONObject(config.get(identifier).toString()).put("ResultCode", 0).toString();
        }
        throw new Exception("unknown service " + identifier);
    }

    /** 扫码绑定上线的 WiFi 摄像机（起名页不改名，返回），打开列表第一行的“设置” */
    private DeviceSetNewFragment openSettings(HomeAcitivty home, String dn) throws Exception {
        // deviceOnline yields the iotId the handler must be bound to; other devices get no handler
        // from this test.
        String iotId = deviceOnline(WIFI_PK, dn);
        cloud.setServiceHandler(iotId, this::settingsService);
        bindByQrAndBack(home, WIFI_PK, dn);
        return firstRowSettings(home);
    }

    /** 扫码绑定上线的摄像机（起名页不改名，返回），从设备列表进入它的预览 */
    private MediaPlayNewFragment openLive(HomeAcitivty home, String dn) throws Exception {
        DeviceListNewFragment list = deviceList(home);
        // Registered on "pkCam" rather than WIFI_PK and switched online by hand before the scan.
        String iotId = cloud.registerDevice("pkCam", dn);
        cloud.setDeviceOnline(iotId, true);
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "serialNo=&active=1&productKey=pkCam&deviceName=" + dn);
        // Waits up to 30 s for the bound name to appear in the list fetched before the scan.
        waitFor(() -> shownNames(list).contains(dn), 30000);
        // Another page can still be on top after binding; one back press returns to the home page
        // before the list is used.
        if (!(top(home) instanceof HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        // Granted before the preview opens, since shots and recordings are written to external
        // storage and recording uses audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        DeviceInfoBean device = null;
        for (DeviceInfoBean bean : shown(list)) {
            if (dn.equals(bean.getDeviceName())) {
                device = bean;
            }
        }
        // The row index comes from the bean's position in the currently shown list, so the play
        // button of the right camera is clicked.
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(device)).findViewById(R.id.play));
        idle();
        // Advances the main looper two seconds so the preview's delayed start-up work runs before
        // the page is returned.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return (MediaPlayNewFragment) top(home);
    }

    static File[] files(String suffix) {
        // The folder is keyed by the signed-in user's id, so files from a different account are
        // not counted.
        File dir = new File(FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId()));
        File[] found = dir.listFiles((d, name) -> name.endsWith(suffix));
        // listFiles returns null when the folder is missing or unreadable; an empty array keeps
        // index and length checks from failing on null.
        return found == null ? new File[0] : found;
    }

    /** 回到首页，打开文件页（默认图片） */
    static MediaFragment openGallery(HomeAcitivty home) throws Exception {
        // Pops pages one by one, idling after each, until the home page is on top.
        while (!(top(home) instanceof HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        tab(home, R.id.homepage_layout_file);
        // The gallery lives as a child fragment of the home page, so it is looked up there rather
        // than as the top page.
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MediaFragment) {
                return (MediaFragment) f;
            }
        }
        throw new AssertionError("no gallery");
    }

    /** 文件页列出的文件（按天分组摊平） */
    static List<String> galleryPaths(MediaFragment media) {
        List<String> paths = new ArrayList<>();
        RecyclerView rv = media.getView().findViewById(R.id.rv);
        // Day groups are flattened in adapter order, so the result keeps the gallery's on-screen
        // order and counts every file once.
        for (MediaFileListBean day : ((MediaFileNewAdapter) rv.getAdapter()).getList()) {
            for (MediaFileNewBean file : day.getList()) {
                paths.add(file.getFilePath());
            }
        }
        return paths;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void videoFromTheGalleryPlaysInThePlayer() throws Exception {
        HomeAcitivty home = signIn("playfile@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-play");
        // 预览里录一段 10 秒以上的录像
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives external and data storage registered block counts so free-space checks before
        // recording find room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 100000, 100000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 200000, 100000, 100000);
        // The first click starts recording and the second, ten real seconds later, stops it.
        click(live.getView().findViewById(R.id.video));
        Thread.sleep(10000);
        click(live.getView().findViewById(R.id.video));
        File recorded = files(".mp4")[0];
        // 系统播放器认得这段 12 秒的录像
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(12000, 0));

        // 文件页，录像：点这段录像打开播放页
        MediaFragment media = openGallery(home);
        // Switches the gallery to videos; the single recording is then the only listed file.
        click(media.getView().findViewById(R.id.select_tv_right));
        assertEquals(1, galleryPaths(media).size());
        // Each day row holds its own nested list; its first cell is the recording.
        RecyclerView videos = row(media.getView().findViewById(R.id.rv), 0).findViewById(R.id.rv);
        click(row(videos, 0));
        MediaFilePlayFragment play = (MediaFilePlayFragment) top(home);
        View page = play.getView();

        // 画面就绪后开始播放：显示总长，进度往前走
        TextureView texture = page.findViewById(R.id.textureview);
        // Hands the player a surface by calling the listener directly, which is what lets playback
        // start.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 608);
        idle();
        assertEquals(TimeZoneUtil.millisecondsToTime2(12000), text(page, R.id.total_time));
        // Three seconds of looper time let progress updates run, so the current time moves past
        // zero.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        String playing = text(page, R.id.now_time);
        assertNotEquals(TimeZoneUtil.millisecondsToTime2(0), playing);

        // 暂停：进度停住
        click(page.findViewById(R.id.play));
        String paused = text(page, R.id.now_time);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // After pause, another three seconds must leave the shown position unchanged.
        assertEquals(paused, text(page, R.id.now_time));
    }

    /** 点日历上第 day 天那一格 */
    private static void pick(CalendarView month, int m, int day) {
        // Scans all 42 grid cells and clicks each one whose month (1-based here) and day match;
        // the month check skips cells of neighbouring months showing the same day number.
        for (int i = 0; i < 42; i++) {
            if (month.calendarAt(i).getMonth() == m && month.calendarAt(i).getDay() == day) {
                month.onCellClick(i);
            }
        }
        idle();
    }

    @Test
    public void galleryFilterByDateListsOnlyPhotosFromThatDay() throws Exception {
        HomeAcitivty home = signIn("filterdate@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-date");
        click(live.getView().findViewById(R.id.shot));
        // 这张是三天前截的
        File old = files(".jpg")[0];
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        // setLastModified returns false on failure, hence the assertion; the photo is dated three
        // days back.
        assertTrue(old.setLastModified(threeDaysAgo.getTimeInMillis()));
        Thread.sleep(1100);
        click(live.getView().findViewById(R.id.shot));
        assertEquals(2, files(".jpg").length);
        MediaFragment media = openGallery(home);
        assertEquals(2, galleryPaths(media).size());

        // 筛选：开始日期点开日历，选今天，确定：只列出今天的截图
        click(media.getView().findViewById(R.id.tv_left));
        Fragment filter = home.getSupportFragmentManager().findFragmentByTag("MediaFileFilterFragment");
        click(filter.getView().findViewById(R.id.start_time_cl));
        CalendarFragment2 calendar = (CalendarFragment2) filter.getChildFragmentManager().findFragmentByTag("CalendarFragment");
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so one is added; e.g. June gives 5 and is passed as 6.
        pick(calendar.getView().findViewById(R.id.calendarView_layout_calendarView), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        // Clicking the calendar's root closes it; the filter's start field must then show today's
        // date in TimeUtils' format.
        click(calendar.getView().findViewById(R.id.root));
        assertEquals(TimeUtils.millisecondToDate(today.getTimeInMillis()), text(filter.getView(), R.id.start_time));
        click(filter.getView().findViewById(R.id.sure));
        List<String> listed = galleryPaths(media);
        assertEquals(1, listed.size());
        // Only the photo taken today remains; the backdated one is filtered out.
        assertFalse(listed.contains(old.getAbsolutePath()));
    }

    @Test
    public void editPageListsSameSecondPhotosInTheGallerysOrder() throws Exception {
        HomeAcitivty home = signIn("samesecond@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-same");
        click(live.getView().findViewById(R.id.shot));
        click(live.getView().findViewById(R.id.shot));
        click(live.getView().findViewById(R.id.shot));
        // 三张截图落在同一秒
        long now = System.currentTimeMillis() / 1000 * 1000;
        for (File shot : files(".jpg")) {
            assertTrue(shot.setLastModified(now));
        }
        MediaFragment media = openGallery(home);
        List<String> gallery = galleryPaths(media);
        assertEquals(3, gallery.size());

        // 编辑页：三张的先后与文件页一致
        click(media.getView().findViewById(R.id.tv_right));
        MediaFileListDetailedAllFragment all = (MediaFileListDetailedAllFragment) top(home);
        List<String> listed = new ArrayList<>();
        // The adapter mixes title rows with file rows; titles are skipped so only paths are
        // compared.
        for (MediaFileBean bean : ((MediaFileAdapter) ((RecyclerView) all.getView().findViewById(R.id.rv)).getAdapter()).getList()) {
            if (!bean.isTitle()) {
                listed.add(bean.getFilePath());
            }
        }
        // The edit page must keep the same order as the gallery for files with equal timestamps.
        assertEquals(gallery, listed);
    }

    /** 点时间项，在打开的时间选择页里选时间，确定 */
    private static void pickTime(Fragment page, int item, int hour, int minute) throws InterruptedException {
        click(page.getView().findViewById(item));
        // The time dialog is a child of the page, found by its tag.
        Fragment choice = page.getChildFragmentManager().findFragmentByTag("TimeChoiceDialogFragment");
        TimePicker picker = choice.getView().findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(choice.getView().findViewById(R.id.dialog_sure));
    }

    @Test
    public void lightTimingHoursArePickedAndSavedOnTheDevice() throws Exception {
        // 设备的白天/黑夜切换为定时（4），白天 00:00 - 00:00
        config.put("LightConfig", new JSONObject().put("LightType", "Ir").put("IcrLightMode", 0).put("IcrLightAue", 50)
                .put("SupportLights", new JSONArray().put("Ir").put("White"))
                .put("DayNightMode", new JSONObject().put("DayNightMode", 4).put("Delay", 2).put("DayToNightThreshold", 20)
                        .put("NightToDayThreshold", 21).put("DayStart", 0).put("DayEnd", 0)));
        HomeAcitivty home = signIn("lighttime@example.com");
        DeviceSetNewFragment settings = openSettings(home, "cam-light");
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.light_set));
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) != null, 10000);
        LightingConfigFragment page = (LightingConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        // Waits until the page reports its read answered and the timed rows (time2) are visible
        // for mode 4.
        waitFor(() -> page.isClickRepson() && page.getView().findViewById(R.id.time2).getVisibility() == View.VISIBLE, 10000);

        // 白天从 07:30 到 19:00，确定
        pickTime(page, R.id.start2, 7, 30);
        pickTime(page, R.id.stop2, 19, 0);
        assertEquals("07:30", text(page.getView(), R.id.start2));
        assertEquals("19:00", text(page.getView(), R.id.stop2));
        click(page.getView().findViewById(R.id.sure));
        // Times are stored as seconds since midnight: 07:30 gives 7*3600 + 30*60 = 27000, and
        // 19:00 gives 68400.
        waitFor(() -> config.get("LightConfig").optJSONObject("DayNightMode").optInt("DayStart") == 7 * 3600 + 30 * 60, 10000);
        assertEquals(19 * 3600, config.get("LightConfig").getJSONObject("DayNightMode").getInt("DayEnd"));
        // The mode itself must still be 4 after the save.
        assertEquals(4, config.get("LightConfig").getJSONObject("DayNightMode").getInt("DayNightMode"));
    }

    @Test
    public void customBitRateIsTypedAndSavedOnTheDevice() throws Exception {
        config.put("EncodeConfig", new JSONObject().put("StreamType", 0).put("AVType", 1).put("Resolution", 0).put("BitType", 0)
                .put("Bitrate", 2).put("FrameRate", 0).put("PicQuality", 0).put("VideoEncType", 0)
                .put("IFrameInterval", 50).put("H264Profile", 0).put("InBit", 0));
        HomeAcitivty home = signIn("custombit@example.com");
        DeviceSetNewFragment settings = openSettings(home, "cam-bit");
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.advanced_set));
        idle();
        AdvancedConfigurationFragment advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.coding_set));
        idle();
        ChannelEncodeSetNewFragment page = (ChannelEncodeSetNewFragment) top(home);
        // The page's read of EncodeConfig must have happened before a choice is made, or the save
        // could lack the stored values.
        waitFor(() -> calls.contains("EncodeConfig"), 10000);

        // 码率选最后一项“自定义”：输入框只收 512~2048
        page.typeSelectResult(555, 3, home.getString(R.string.custom));
        android.support.v4.app.DialogFragment custom = (android.support.v4.app.DialogFragment) page.getChildFragmentManager().findFragmentByTag("CustomBiteDialogFragment");
        EditText bite = custom.getView().findViewById(R.id.dialog_edittext_edit);
        // 4096 is above 2048, so confirming is refused with the range toast.
        bite.setText("4096");
        click(custom.getView().findViewById(R.id.dialog_edittext_sure));
        assertEquals("512-2048", ShadowToast.getTextOfLatestToast());
        // 改成 1500（输入框对连点不响应，稍等再点确定）
        Thread.sleep(200);
        bite.setText("1500");
        click(custom.getView().findViewById(R.id.dialog_edittext_sure));

        // 保存：设备收到 1500 的码率
        click(page.getView().findViewById(R.id.tv_right));
        // The typed 1500 goes into InBit; Resolution keeps its stored 0, so other fields are sent
        // back unchanged.
        waitFor(() -> config.get("EncodeConfig").optInt("InBit") == 1500, 10000);
        assertEquals(0, config.get("EncodeConfig").getInt("Resolution"));
    }
}
