package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.LiveMedia2JobsTest.midnight;
import static com.ml.yunmonitord.ui.LiveMedia2JobsTest.payload;
import static com.ml.yunmonitord.ui.MediaPagesJobsTest.files;
import static com.ml.yunmonitord.ui.MediaPagesJobsTest.galleryPaths;
import static com.ml.yunmonitord.ui.MediaPagesJobsTest.openGallery;
import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFileListDetailedAllFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayVideoNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayVideoYunFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaRecordFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PtzFragment;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper2;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoNewFragmentViewModel;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoYunFragmentViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 预览页的其余按钮（清晰度、监听、全屏、四分屏和双击放大、截图缩略图的分享、设置），云台的删预置点、删守望位和触控区划动，
 * 卡回放和云回放的倍速、前后一天、全屏截图录像、换回卡回放，NVR 回放换通道，文件页的切换类型、存入系统相册、多张分享和大图删除。
 * WiFi 摄像机（或带两个通道的 NVR）在云端替身上注册、上线，登录后扫码绑定，从设备列表进入预览；云台命令、预置点、守望位和
 * 卡录像是设备一方的服务，由本测试的设备保存并应答。
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMedia3JobsTest extends YunHomeJobs {
    /**
     * Product key that bind registers every WiFi camera under; reset registers the product before
     * each test.
     */
    private static final String WIFI_PRODUCT_KEY = "a1O9RaKCB4A";
    /**
     * Product key for the gateway-type NVR, registered only inside the NVR test.
     */
    private static final String NVR_PRODUCT_KEY = "a14DlpdtDGF";
    private final CloudState cloud = CloudState.get();
    /** 设备上的预置点：号 -> 名称 */
    private final Map<Integer, String> presets = new TreeMap<>();
    /** 设备的守望位（frmIotHomePositionCfg 的 Data） */
    private JSONObject guard;
    /** 设备卡上的录像（秒）：{开始, 结束} */
    private final List<long[]> cardRecords = new ArrayList<>();
    /** 设备收到的云台命令 */
    private final List<Integer> ptzCommands = new ArrayList<>();

    @Before
    public void reset() throws Exception {
        // JUnit creates a fresh instance per test, so the other fields start empty; guard is reset
        // to "no guard position" (preset 0, reset time 0), the same shape deviceService writes
        // back on delete.
        guard = new JSONObject().put("PresetNo", 0).put("ResetTime", 0);
        // Registered before any test body runs, so bind can call registerDevice with this key
        // straight away.
        cloud.registerProduct(WIFI_PRODUCT_KEY, "camera", "NET_WIFI", "DEVICE");
    }

    /** 设备一方：云台命令，透传的预置点查/删和守望位，按天的卡录像查询 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        // Every pan-tilt command is recorded in arrival order; the tests later search this list
        // with indexOf and lastIndexOf.
        if ("PtzControl".equals(identifier)) {
            // The handler may be called off the test thread, and commands() copies under the same
            // lock, so writes and snapshots never interleave.
            synchronized (ptzCommands) {
                ptzCommands.add(args.getInt("Cmd"));
            }
        }
        // Guard-position requests: Type 0 reads, Type 1 stores the sent Data, and any other Type
        // clears it back to preset 0.
        if ("TransControlv2".equals(identifier) && "frmIotHomePositionCfg".equals(args.getString("TransUrl"))) {
            JSONObject request = new JSONObject(args.getString("Payload"));
            if (request.getInt("Type") == 0) {
                // The reply is built from a copy parsed from text, so it does not share the stored
                // JSONObject that tests later read.
                return payload(new JSONObject(guard.toString()));
            }
            // A delete request (any Type other than 0 or 1) resets guard; the delete test then
            // asserts PresetNo is 0.
            guard = request.getInt("Type") == 1 ? request.getJSONObject("Data") : new JSONObject().put("PresetNo", 0).put("ResetTime", 0);
            return payload(null);
        }
        // Preset requests: Type 0 lists the presets, Type 3 deletes the one named in Data.No, and
        // other Types are only acknowledged.
        if ("TransControlv2".equals(identifier) && "frmIotPresetControl".equals(args.getString("TransUrl"))) {
            JSONObject request = new JSONObject(args.getString("Payload"));
            if (request.getInt("Type") == 0) {
                JSONArray list = new JSONArray();
                for (Map.Entry<Integer, String> preset : presets.entrySet()) {
                    // TreeMap iteration keeps presets in ascending number order; with presets 1
                    // and 2 and guard PresetNo 2, preset 1 is sent with HomePosition 0 and preset
                    // 2 with HomePosition 1.
                    list.put(new JSONObject().put("No", preset.getKey()).put("Title", preset.getValue())
                            .put("HomePosition", preset.getKey() == guard.getInt("PresetNo") ? 1 : 0));
                }
                return payload(new JSONObject().put("PresetList", list));
            }
            if (request.getInt("Type") == 3) {
                // Removing a number that is not present leaves the map unchanged, and the reply is
                // still the empty payload.
                presets.remove(request.getJSONObject("Data").getInt("No"));
            }
            return payload(null);
        }
        if ("QueryRecordPrepare".equals(identifier)) {
            // Counts the records that overlap the queried range; overlap is strict, so a record
            // ending exactly at StartTime or starting exactly at StopTime is not counted.
            int count = 0;
            for (long[] r : cardRecords) {
                // Example: record {midnight(0)+60, midnight(0)+3600} with StartTime midnight(0)
                // passes both tests (3600 past midnight is later than the start, and the record
                // starts before StopTime) and is counted once.
                if (r[1] > args.getLong("StartTime") && r[0] < args.getLong("StopTime")) {
                    count++;
                }
            }
            // NeedSlice is always 0 here, so the app is told the whole list comes in a single
            // QueryRecordTimeList answer.
            return new JSONObject().put("FileTotalCount", count).put("NeedSlice", 0).toString();
        }
        if ("QueryRecordTimeList".equals(identifier)) {
            // Uses the same strict-overlap rule as the prepare step, but with BeginTime and
            // EndTime as the parameter names, so the count and the list agree.
            JSONArray list = new JSONArray();
            for (long[] r : cardRecords) {
                if (r[1] > args.getLong("BeginTime") && r[0] < args.getLong("EndTime")) {
                    list.put(new JSONObject().put("BeginTime", r[0]).put("EndTime", r[1]).put("Type", 0));
                }
            }
            return new JSONObject().put("TimeList", list).toString();
        }
        // Any other service call gets an empty JSON object, which is enough for calls the tests do
        // not inspect.
        return "{}";
    }

    /** 扫码绑定上线的 WiFi 摄像机（绑定后的起名页不改名，返回），返回它在列表里的条目 */
    private DeviceInfoBean bind(HomeAcitivty home, String dn) throws Exception {
        DeviceListNewFragment list = deviceList(home);
        String iotId = cloud.registerDevice(WIFI_PRODUCT_KEY, dn);
        cloud.setDeviceOnline(iotId, true);
        cloud.setServiceHandler(iotId, this::deviceService);
        // The scanned text carries the product key and device name, which is how the app learns
        // which device to bind.
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "serialNo=&active=1&productKey=" + WIFI_PRODUCT_KEY + "&deviceName=" + dn);
        // Waits up to 30 seconds for the bound name to appear in the device list; if it never
        // does, waitFor decides the failure.
        waitFor(() -> shownNames(list).contains(dn), 30000);
        // After binding, the app may leave a naming page on top; going back without renaming
        // returns to the home page so later lookups see the list.
        if (!(top(home) instanceof HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        // Looks the device up by name because list order is not tied to bind order.
        for (DeviceInfoBean bean : shown(list)) {
            if (dn.equals(bean.getDeviceName())) {
                return bean;
            }
        }
        // Reached only if the name appeared in shownNames but not in shown's beans.
        throw new AssertionError("not listed: " + dn);
    }

    /** 绑定这几台，从设备列表进入第一台的预览 */
    private MediaPlayNewFragment openLive(HomeAcitivty home, String... dns) throws Exception {
        // Each name is bound in turn, so the last one bound may not be first in the list.
        for (String dn : dns) {
            bind(home, dn);
        }
        // Storage and audio permissions are granted before entering the preview, so snapshot,
        // recording and listening actions do not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        List<DeviceInfoBean> listed = shown(deviceList(home));
        int first = 0;
        // Scans for the row of the first name given; if it is missing, get throws
        // IndexOutOfBoundsException instead of clicking the wrong row.
        while (!dns[0].equals(listed.get(first).getDeviceName())) {
            first++;
        }
        click(row(deviceList(home).getViewDataBinding().rv, first).findViewById(R.id.play));
        idle();
        // Advances the main looper two seconds so the first window has time to start playing
        // before the tests assert stream or play state.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return (MediaPlayNewFragment) top(home);
    }

    /** 预览页各窗口的播放器（页面不对外给出，只读） */
    @SuppressWarnings("unchecked")
    private static Map<Integer, VideoPlayHelper> windows(MediaPlayNewFragment live) throws Exception {
        // The page's private videoMap maps window index to player; it is read through reflection
        // and not changed here.
        Field field = MediaPlayNewFragment.class.getDeclaredField("videoMap");
        field.setAccessible(true);
        return (Map<Integer, VideoPlayHelper>) field.get(live);
    }

    private static VideoPlayHelper selected(MediaPlayNewFragment live) throws Exception {
        // Returns the player of the window the page reports as selected; with one device in
        // single-window mode that is index 0.
        return windows(live).get(live.getNowSelectIndex());
    }

    /** 点截图缩略图：打开系统分享选择页，带一张图 */
    private static void assertShared(HomeAcitivty home, View thumbnail) throws Exception {
        // The thumbnail click must start the system chooser directly, so getNextStartedActivity
        // sees it without any looper idling.
        click(thumbnail);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which must be a single-item ACTION_SEND
        // carrying one stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void liveViewSwitchesClarityListensAndGoesFullScreen() throws Exception {
        // The account name only keeps sign-ins apart between tests; the flow is the same for each.
        HomeAcitivty home = signIn("clarity@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-clarity");
        // A new preview starts on the minor (standard) stream; the clarity button then switches to
        // the major one.
        assertEquals(LVStreamType.LV_STREAM_TYPE_MINOR, selected(live).getStream());

        // 清晰度：切到高清主码流重新起播，按钮显示“高清”
        click(live.getView().findViewById(R.id.clarity));
        assertEquals(LVStreamType.LV_STREAM_TYPE_MAJOR, selected(live).getStream());
        assertNotNull(withText(live.getView().findViewById(R.id.clarity), home.getString(R.string.definition_hd)));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // After two more seconds the re-started major stream must be in some play state other than
        // NO_PALY.
        assertTrue(selected(live).getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY);

        // 监听：打开声音，再点关上
        boolean sound = selected(live).getVolume();
        click(live.getView().findViewById(R.id.monitor));
        assertEquals(!sound, selected(live).getVolume());
        click(live.getView().findViewById(R.id.monitor));
        assertEquals(sound, selected(live).getVolume());

        // 全屏：横屏；横屏的截图存下画面（竖屏时这排按钮不显示）；横屏的清晰度按钮切回标清；横屏返回回到竖屏，仍在预览页
        assertFalse(live.getView().findViewById(R.id.shot_l).isShown());
        click(live.getView().findViewById(R.id.full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        click(live.getView().findViewById(R.id.shot_l));
        // Exactly one .jpg must exist, which also shows that nothing saved a picture earlier in
        // the test.
        assertEquals(1, files(".jpg").length);
        click(live.getView().findViewById(R.id.clarity_l));
        // The landscape clarity button toggles back from major to minor, so it shares state with
        // the portrait one.
        assertEquals(LVStreamType.LV_STREAM_TYPE_MINOR, selected(live).getStream());
        click(live.getView().findViewById(R.id.landscape_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        // Landscape back only changes orientation; the preview page stays on top.
        assertTrue(top(home) instanceof MediaPlayNewFragment);
    }

    @Test
    public void liveViewSplitsIntoFourAndDoubleTapZoomsAWindow() throws Exception {
        HomeAcitivty home = signIn("split@example.com");
        // Two cameras are bound; the preview opens on cam-front and starts in single-window mode.
        MediaPlayNewFragment live = openLive(home, "cam-front", "cam-back");
        assertEquals(MediaPlayNewFragment.SCREEN_SPIL_ONE, live.getNowScreenSpil());

        // 分屏：四个窗口，两台都在播
        click(live.getView().findViewById(R.id.split_screen));
        assertEquals(MediaPlayNewFragment.SCREEN_SPIL_FOUR, live.getNowScreenSpil());
        // Two seconds lets the newly shown windows start; with two devices only two of the four
        // windows can play.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        List<String> playing = new ArrayList<>();
        // Collects the device of every window that is not idle, so both cams must be playing for
        // the count to be 2.
        for (VideoPlayHelper window : windows(live).values()) {
            if (window.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                playing.add(window.getIotid());
            }
        }
        assertEquals(2, playing.size());

        // 双击第二个窗口：只看它
        View second = live.getView().findViewById(R.id.mediaplaylayoutvideo2);
        // Pauses the test thread 350 ms before the pair of taps, separating them from the
        // split-screen click just made.
        Thread.sleep(350);
        assertTappable(second);
        // performClick is called twice with no idling in between, so both clicks reach the window
        // as one double tap.
        second.performClick();
        second.performClick();
        idle();
        assertEquals(MediaPlayNewFragment.SCREEN_SPIL_ONE, live.getNowScreenSpil());
        // Window index 1 is the second window, and it holds cam-back, the second device bound.
        assertEquals(1, live.getNowSelectIndex());
        assertEquals("cam-back", live.getSelectDeviceInfoBean().getDeviceName());

        // 分屏按钮：回到原来的四分屏；单击第一个窗口选中它
        click(live.getView().findViewById(R.id.split_screen));
        // The split button restores the four-window layout that existed before zooming.
        assertEquals(MediaPlayNewFragment.SCREEN_SPIL_FOUR, live.getNowScreenSpil());
        click(live.getView().findViewById(R.id.mediaplaylayoutvideo1));
        // Half a second of looper time lets a single tap be handled as a selection rather than
        // wait for a possible second tap.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(0, live.getNowSelectIndex());
        assertEquals("cam-front", live.getSelectDeviceInfoBean().getDeviceName());
    }

    @Test
    public void snapshotThumbnailIsSharedAndSettingsOpen() throws Exception {
        HomeAcitivty home = signIn("thumb@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-thumb");

        // 截图后点缩略图：系统分享选择页，带图片
        click(live.getView().findViewById(R.id.shot));
        // 缩略图 300 毫秒后出现
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertShared(home, live.getView().findViewById(R.id.showshot));

        // 标题栏的设置：打开这台的设置页，预览暂停
        click(live.getView().findViewById(R.id.im_right));
        assertTrue(top(home) instanceof DeviceSetNewFragment);
        // Opening settings must stop the selected window's playback, leaving it in NO_PALY.
        assertEquals(VideoPlayHelper.PlayStatus.NO_PALY, selected(live).getPlayStatus());
    }

    @Test
    public void ptzPresetIsDeletedAndGuardRemovedAtTheDevice() throws Exception {
        // Two presets with preset 2 set as guard position and a 60-second reset time, so the list
        // shows a guard marker and there is a guard to delete.
        presets.put(1, "Door");
        presets.put(2, "Yard");
        guard = new JSONObject().put("PresetNo", 2).put("ResetTime", 60);
        HomeAcitivty home = signIn("ptzdel@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-ptzdel");
        click(live.getView().findViewById(R.id.ptz));
        // The pan-tilt panel is a child fragment of the preview, found by its tag after the ptz
        // click adds it.
        PtzFragment ptz = (PtzFragment) live.getChildFragmentManager().findFragmentByTag("PtzFragment");
        click(ptz.getView().findViewById(R.id.preset_model));
        GridView gv = ptz.getView().findViewById(R.id.gv);
        // With two presets stored, the grid reports three items; after one delete it reports two,
        // so the test waits on these counts rather than on the device's map.
        waitFor(() -> gv.getAdapter() != null && gv.getAdapter().getCount() == 3, 10000);

        // 编辑，选中 1 号，删除，确认：设备删掉它，列表重读
        click(ptz.getView().findViewById(R.id.wifi_set));
        // In edit mode, tapping the first cell selects preset 1, the lowest number, because the
        // device lists presets in ascending order.
        click(gv.getChildAt(0).findViewById(R.id.item_ptz2_rel));
        click(ptz.getView().findViewById(R.id.delete2));
        // Delete asks for confirmation in a child dialog of the panel; the device call happens
        // only after sure is pressed.
        Fragment confirm = ptz.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        click(confirm.getView().findViewById(R.id.sure_cancle_dialog_layout_sure));
        waitFor(() -> gv.getAdapter().getCount() == 2, 10000);
        // The device map is checked directly, showing the delete reached the device with No 1 and
        // left preset 2.
        assertFalse(presets.containsKey(1));
        assertTrue(presets.containsKey(2));

        // 删除守望位：设备的守望位清掉
        click(ptz.getView().findViewById(R.id.delete_guard));
        // The success toast is the signal that the guard delete call has returned before guard is
        // read.
        waitFor(() -> home.getString(R.string.deletion_guard_position_succeeded).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, guard.getInt("PresetNo"));

        // 方向页：方向控制区重新显示；在触控区向左划，设备向左转，松手停止
        View direction = ptz.getView().findViewById(R.id.bound_view_7);
        // The direction area is hidden while the preset page is shown and is shown again on the
        // direction page.
        assertEquals(View.GONE, direction.getVisibility());
        click(ptz.getView().findViewById(R.id.ptz_model));
        assertEquals(View.VISIBLE, direction.getVisibility());
        View touch = ptz.getView().findViewById(R.id.touch_view);
        long now = SystemClock.uptimeMillis();
        // A 200-pixel swipe from x 300 to x 100 at the same height is a leftward drag on the touch
        // area.
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        idle();
        // 103 is the command the leftward swipe must send to the device.
        waitFor(() -> commands().contains(103), 10000);
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        idle();
        // Stop (100) must be recorded after the first 103; while no 100 exists indexOf is -1 and
        // the condition stays false.
        waitFor(() -> commands().indexOf(100) > commands().indexOf(103), 10000);
    }

    @Test
    public void ptzFingerSlidFromUpOntoLeftTurnsTheCameraLeft() throws Exception {
        HomeAcitivty home = signIn("ptzslide@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-ptzslide");
        click(live.getView().findViewById(R.id.ptz));
        PtzFragment ptz = (PtzFragment) live.getChildFragmentManager().findFragmentByTag("PtzFragment");
        // A freshly opened pan-tilt panel starts on the direction page, so no page switch is
        // needed.
        assertEquals(View.VISIBLE, ptz.getView().findViewById(R.id.bound_view_7).getVisibility());

        // 按住“上”，手指滑到“左”上：设备改为向左转，松手停止
        int[] up = new int[2];
        int[] left = new int[2];
        View upPad = ptz.getView().findViewById(R.id.ptz_top);
        View leftPad = ptz.getView().findViewById(R.id.ptz_left);
        // Screen positions of the up and left pads give the centres the finger is placed on;
        // events are sent to the window's decor view so normal hit-testing picks the pad.
        upPad.getLocationOnScreen(up);
        leftPad.getLocationOnScreen(left);
        float ux = up[0] + upPad.getWidth() / 2f, uy = up[1] + upPad.getHeight() / 2f;
        float lx = left[0] + leftPad.getWidth() / 2f, ly = left[1] + leftPad.getHeight() / 2f;
        View screen = home.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ux, uy, 0));
        idle();
        // Pressing the up pad alone must first send 101.
        waitFor(() -> commands().contains(101), 10000);
        // The finger moves onto the left pad without lifting; the device must then receive 103.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, lx, ly, 0));
        idle();
        waitFor(() -> commands().contains(103), 10000);
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, lx, ly, 0));
        idle();
        // lastIndexOf is used because a stop may also have been sent before the left command; only
        // the final stop must follow 103.
        waitFor(() -> commands().lastIndexOf(100) > commands().indexOf(103), 10000);
    }

    private List<Integer> commands() {
        // Returns a copy taken under the lock, so waitFor's lambdas can call indexOf repeatedly on
        // a list that does not change under them.
        synchronized (ptzCommands) {
            return new ArrayList<>(ptzCommands);
        }
    }

    private static String ymd(int daysAgo) {
        // Uses the default time zone; Calendar.add handles crossing into the previous month or
        // year.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Builds year-month-day with the 0-based month plus one and no zero padding; it must match
        // the format the playback pages return from getDate and accept in checkHasTimePart.
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void playbackChangesSpeedAndStepsDays() throws Exception {
        // 卡上今天和昨天各一段录像
        cardRecords.add(new long[]{midnight(0) + 60, midnight(0) + 3600});
        // One record today and one yesterday, so each day has exactly one time part for the size-1
        // checks.
        cardRecords.add(new long[]{midnight(1) + 7200, midnight(1) + 7800});
        HomeAcitivty home = signIn("speed@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-speed");
        MediaPlayVideoNewFragment replay = openPlayback(home, live);
        // The model is fetched from the same store owner the page uses, so it holds the page's
        // loaded time parts.
        MediaPlayVideoNewFragmentViewModel model = cardModel(replay);
        TextView speed = replay.getView().findViewById(R.id.speed);
        assertEquals("1X", speed.getText().toString());

        // 1 倍时声音按钮开关回放的声音
        Field helperField = MediaPlayVideoNewFragment.class.getDeclaredField("videoPlayHelper");
        helperField.setAccessible(true);
        VideoPlayHelper2 player = (VideoPlayHelper2) helperField.get(replay);
        boolean sound = player.getVolume();
        click(replay.getView().findViewById(R.id.monitor_l));
        assertEquals(!sound, player.getVolume());

        // 加速：2 倍；倍速下不能开声音；减速回到 1 倍
        click(replay.getView().findViewById(R.id.speed_add));
        assertEquals("2X", speed.getText().toString());
        // At 2X the audio button does not turn sound on; it shows this toast instead.
        click(replay.getView().findViewById(R.id.monitor_l));
        assertEquals(home.getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio), ShadowToast.getTextOfLatestToast());
        click(replay.getView().findViewById(R.id.speed_remove));
        assertEquals("1X", speed.getText().toString());

        // 前一天：查昨天的录像；后一天回到今天；今天再往后：提示
        click(replay.getView().findViewById(R.id.last_month));
        assertEquals(ymd(1), replay.getDate());
        // Stepping back a day must load yesterday's one card record, found by deviceService's
        // overlap query.
        waitFor(() -> model.checkHasTimePart(ymd(1)).size() == 1, 20000);
        click(replay.getView().findViewById(R.id.next_month));
        assertEquals(ymd(0), replay.getDate());
        // Today is the latest date allowed; a second step forward shows a toast and leaves the
        // date on today.
        click(replay.getView().findViewById(R.id.next_month));
        assertEquals(home.getString(R.string.selected_date_greater_than_the_current), ShadowToast.getTextOfLatestToast());
        assertEquals(ymd(0), replay.getDate());
    }

    /** 卡回放页的数据（按天的录像段） */
    private static MediaPlayVideoNewFragmentViewModel cardModel(MediaPlayVideoNewFragment replay) {
        // NewInstanceFactory only builds a model when the store has none, so this returns the
        // existing instance the page created.
        return new ViewModelProvider(replay.getViewModelStoreOwner(), new ViewModelProvider.NewInstanceFactory()).get(MediaPlayVideoNewFragmentViewModel.class);
    }

    /** 预览 -> 回放（卡录像），等回放起播 */
    private static MediaPlayVideoNewFragment openPlayback(HomeAcitivty home, MediaPlayNewFragment live) throws Exception {
        // Playback opens the recording page, which holds the card playback page as a child under
        // the tag MediaPVNewFragment.
        click(live.getView().findViewById(R.id.playback));
        MediaRecordFragment record = (MediaRecordFragment) top(home);
        MediaPlayVideoNewFragment replay = (MediaPlayVideoNewFragment) record.getChildFragmentManager().findFragmentByTag("MediaPVNewFragment");
        MediaPlayVideoNewFragmentViewModel model = cardModel(replay);
        // Waits until today's card record is loaded, so callers that seed no record for today
        // would time out here.
        waitFor(() -> model.checkHasTimePart(ymd(0)).size() == 1, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return replay;
    }

    /**
     * 存储可用，全屏：横屏；横屏的截图存下画面（缩略图可分享），横屏的录像录满 10 秒后停止，文件留下；横屏返回：竖屏
     */
    private static void shootAndRecordInFullScreen(HomeAcitivty home, View page) throws Exception {
        // Mounted external storage, plus file-system stats with 100000 of 200000 blocks free on
        // external and data storage, is what the shadow APIs report when the page checks storage
        // before saving.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 100000, 100000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 200000, 100000, 100000);
        click(page.findViewById(R.id.full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        // The landscape snapshot must leave exactly one .jpg, so callers must not have saved
        // pictures before.
        click(page.findViewById(R.id.shot_land));
        assertEquals(1, files(".jpg").length);
        assertShared(home, page.findViewById(R.id.showshot));
        click(page.findViewById(R.id.video_land));
        // Real time, not looper time, passes during the recording so that it lasts the full 10
        // seconds before the second click stops it.
        Thread.sleep(10000);
        click(page.findViewById(R.id.video_land));
        // Exactly one .mp4 must remain after stopping, showing the recording was saved and not
        // discarded.
        assertEquals(1, files(".mp4").length);
        click(page.findViewById(R.id.landscape_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
    }

    @Test
    public void playbackInFullScreenSavesSnapshotAndRecording() throws Exception {
        // Only today's record is needed, since openPlayback waits for today's time part.
        cardRecords.add(new long[]{midnight(0) + 60, midnight(0) + 3600});
        HomeAcitivty home = signIn("replayshot@example.com");
        MediaPlayVideoNewFragment replay = openPlayback(home, openLive(home, "cam-replayshot"));

        // 全屏：横屏；横屏的截图存下回放画面，横屏的录像录满 10 秒后停止，文件留下
        // 横屏返回：竖屏，仍在回放页
        shootAndRecordInFullScreen(home, replay.getView());
        // The recording page, not the preview, stays on top after landscape back.
        assertTrue(top(home) instanceof MediaRecordFragment);
    }

    @Test
    public void playbackSnapshotThumbnailStaysThreeSecondsAfterTheLastShot() throws Exception {
        cardRecords.add(new long[]{midnight(0) + 60, midnight(0) + 3600});
        HomeAcitivty home = signIn("twoshots@example.com");
        MediaPlayVideoNewFragment replay = openPlayback(home, openLive(home, "cam-twoshots"));
        // The thumbnail shared by snapshots on this page; its visibility is checked against looper
        // time.
        View thumbnail = replay.getView().findViewById(R.id.showshot);

        // 两次截图相隔 2 秒：缩略图从第二次起留 3 秒，之后收起
        click(replay.getView().findViewById(R.id.shot_l));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        click(replay.getView().findViewById(R.id.shot_l));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, thumbnail.getVisibility());
    }

    @Test
    public void cloudPlaybackChangesSpeedStepsADayAndSwitchesBackToTheCard() throws Exception {
        JsonObject plan = new JsonObject();
        plan.addProperty("orderName", "Cloud 30 days");
        plan.addProperty("endTime", 1798761600);
        plan.addProperty("payType", 1);
        VendorServer.state().putCloud("cam-cloudspeed", plan);
        // 卡上昨天一段录像；云上今天、昨天各一段
        cardRecords.add(new long[]{midnight(1) + 7200, midnight(1) + 7800});
        HomeAcitivty home = signIn("cloudspeed@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-cloudspeed");
        String iotId = live.getSelectDeviceInfoBean().getDeviceId();
        // Cloud records take milliseconds, hence the seconds values multiplied by 1000; one
        // 600-second clip today and one yesterday.
        cloud.addCloudRecord(iotId, "rec-today.mp4", (midnight(0) + 60) * 1000, (midnight(0) + 660) * 1000, 0);
        cloud.addCloudRecord(iotId, "rec-yesterday.mp4", (midnight(1) + 3600) * 1000, (midnight(1) + 4200) * 1000, 0);
        click(live.getView().findViewById(R.id.playback));
        MediaRecordFragment record = (MediaRecordFragment) top(home);
        click(record.getView().findViewById(R.id.yun_model));
        // The cloud page is a sibling child of the recording page, added when the cloud tab is
        // clicked.
        MediaPlayVideoYunFragment yun = (MediaPlayVideoYunFragment) record.getChildFragmentManager().findFragmentByTag(MediaPlayVideoYunFragment.TAG);
        MediaPlayVideoYunFragmentViewModel model = new ViewModelProvider(yun.getViewModelStoreOwner(), new ViewModelProvider.NewInstanceFactory()).get(MediaPlayVideoYunFragmentViewModel.class);
        // Waits for today's cloud clip before using speed controls, which need an active playback.
        waitFor(() -> model.checkHasTimePart(ymd(0)).size() == 1, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        // 加速到 2 倍，倍速下不能开声音，再减回 1 倍
        TextView speed = yun.getView().findViewById(R.id.speed);
        assertEquals("1X", speed.getText().toString());
        click(yun.getView().findViewById(R.id.speed_add));
        assertEquals("2X", speed.getText().toString());
        click(yun.getView().findViewById(R.id.monitor_l));
        assertEquals(home.getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio), ShadowToast.getTextOfLatestToast());
        click(yun.getView().findViewById(R.id.speed_remove));
        assertEquals("1X", speed.getText().toString());

        // 全屏，截图存下云录像画面，录满 10 秒的录像文件留下，横屏返回
        shootAndRecordInFullScreen(home, yun.getView());

        // 前一天：查昨天的云录像；今天往后：提示
        click(yun.getView().findViewById(R.id.last_month));
        assertEquals(ymd(1), yun.getDate());
        waitFor(() -> model.checkHasTimePart(ymd(1)).size() == 1, 20000);
        click(yun.getView().findViewById(R.id.next_month));
        assertEquals(ymd(0), yun.getDate());
        click(yun.getView().findViewById(R.id.next_month));
        assertEquals(home.getString(R.string.selected_date_greater_than_the_current), ShadowToast.getTextOfLatestToast());
        // Steps back to yesterday again so the date carried over to the card page has a card
        // record.
        click(yun.getView().findViewById(R.id.last_month));

        // 卡回放：换回卡录像页，停在同一天（昨天），查卡上那天的录像
        click(record.getView().findViewById(R.id.card_model));
        MediaPlayVideoNewFragment card = (MediaPlayVideoNewFragment) record.getChildFragmentManager().findFragmentByTag("MediaPVNewFragment");
        // Switching tabs swaps the fragments: the card page is attached again and the cloud page
        // removed.
        assertTrue(card.isAdded());
        assertFalse(yun.isAdded());
        // The card page takes the date the cloud page was on instead of resetting to today.
        assertEquals(ymd(1), card.getDate());
        MediaPlayVideoNewFragmentViewModel cardModel = cardModel(card);
        waitFor(() -> cardModel.checkHasTimePart(ymd(1)).size() == 1, 20000);
    }

    /**
     * 系统媒体库：本程序目标版本 28，保留旧存储方式，插入时可带文件路径（_data）；记下插入的行，写进每行的内容存成文件
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each inserted ContentValues is copied and kept in order; a row's position plus one is
         * the id insert returns for it.
         */
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * Maps each content Uri opened for writing to the temp file that received the bytes.
         */
        final Map<Uri, File> written = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            // Returning true marks the provider ready; it holds no other state to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No query results are offered; callers get null.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            // Ids start at 1: the first insert returns the given Uri with 1 appended, the second
            // with 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes report zero rows and change nothing.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Updates always report one row changed without storing the values.
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                // Every open gets a new temp file; opening the same Uri twice replaces the earlier
                // mapping.
                File file = File.createTempFile("media", ".bin");
                written.put(uri, file);
                // The requested mode string is parsed so write modes open the temp file for
                // writing.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.IOException e) {
                // The provider contract only allows FileNotFoundException here, so I/O errors are
                // rethrown as that.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }
    }

    @Test
    public void nvrPlaybackSwitchesToAnotherChannel() throws Exception {
        HomeAcitivty home = signIn("nvrrec@example.com");
        // NVR 两个通道：通道 2 的卡上今天有一段录像，通道 1 没有
        cloud.registerProduct(NVR_PRODUCT_KEY, "nvr", "NET_WIFI", "GATEWAY");
        String nvrId = deviceOnline(NVR_PRODUCT_KEY, "nvr-rec");
        cloud.reportProperty(nvrId, "DevType", "NVR");
        cloud.reportProperty(nvrId, "ChanNum", 2);
        cloud.registerProduct("pkCh", "channel", "NET_WIFI", "DEVICE");
        // Both channels are sub-devices of the NVR under their own product and each must be
        // online.
        String ch1 = cloud.registerSubDevice(nvrId, "pkCh", "nvr-rec-CH1");
        String ch2 = cloud.registerSubDevice(nvrId, "pkCh", "nvr-rec-CH2");
        cloud.setDeviceOnline(ch1, true);
        cloud.setDeviceOnline(ch2, true);
        cloud.setServiceHandler(nvrId, this::deviceService);
        // Channel 1 answers with zero files and an empty list, so it never has card records.
        cloud.setServiceHandler(ch1, (identifier, args) -> "QueryRecordPrepare".equals(identifier)
                ? new JSONObject().put("FileTotalCount", 0).put("NeedSlice", 0).toString()
                : "QueryRecordTimeList".equals(identifier) ? new JSONObject().put("TimeList", new JSONArray()).toString() : "{}");
        // Channel 2 shares deviceService and so sees the one record added below.
        cloud.setServiceHandler(ch2, this::deviceService);
        cardRecords.add(new long[]{midnight(0) + 60, midnight(0) + 3600});
        bindByQrAndBack(home, NVR_PRODUCT_KEY, "nvr-rec");
        // The channel list is loaded separately from the device list, so the test waits until both
        // channels are known under the NVR.
        waitFor(() -> com.ml.yunmonitord.controller.DeviceListController.getInstance().getChildDeviceInfoBean(nvrId) != null
                && com.ml.yunmonitord.controller.DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).size() == 2, 20000);
        DeviceInfoBean nvr = null;
        // Picks the NVR's list bean by name; its index gives the row to click.
        for (DeviceInfoBean bean : shown(deviceList(home))) {
            if ("nvr-rec".equals(bean.getDeviceName())) {
                nvr = bean;
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(nvr)).findViewById(R.id.play));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        MediaPlayNewFragment live = (MediaPlayNewFragment) top(home);
        // Opening the NVR preview selects channel 1 first.
        assertEquals(ch1, live.getSelectDeviceInfoBean().getDeviceId());
        click(live.getView().findViewById(R.id.playback));
        MediaRecordFragment record = (MediaRecordFragment) top(home);
        MediaPlayVideoNewFragment replay = (MediaPlayVideoNewFragment) record.getChildFragmentManager().findFragmentByTag("MediaPVNewFragment");
        MediaPlayVideoNewFragmentViewModel model = cardModel(replay);
        // Channel 1 has no records, so after two seconds today's time parts must still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(0, model.checkHasTimePart(ymd(0)).size());

        // 标题栏的切换通道：列出两个通道，点通道 2：回放改查通道 2 的卡录像
        click(record.getView().findViewById(R.id.im_right));
        Fragment listPage = record.getChildFragmentManager().findFragmentByTag("MediaPlayNewListFragment");
        android.support.v7.widget.RecyclerView rv = listPage.getView().findViewById(R.id.rv);
        com.ml.yunmonitord.adapter.MediaPlayNewListAdapter adapter = (com.ml.yunmonitord.adapter.MediaPlayNewListAdapter) rv.getAdapter();
        // The channel list page shows exactly the NVR's two channels.
        assertEquals(2, adapter.getItemCount());
        int second = -1;
        // Finds channel 2 by id, since list order is not assumed.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (ch2.equals(adapter.getList().get(i).getDeviceId())) {
                second = i;
            }
        }
        click(row(rv, second));
        // Choosing a channel changes the recording page's device, closes the list, and makes the
        // same card model load channel 2's record.
        assertEquals(ch2, record.getDeviceInfoBean().getDeviceId());
        assertFalse(listPage.isAdded());
        waitFor(() -> model.checkHasTimePart(ymd(0)).size() == 1, 20000);
    }

    @Test
    public void galleryPhotosAreSavedToTheSystemGallerySharedAndDeleted() throws Exception {
        HomeAcitivty home = signIn("photos@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-photos");
        // Two portrait snapshots with no looper idling in between, so the gallery then lists two
        // pictures.
        click(live.getView().findViewById(R.id.shot));
        click(live.getView().findViewById(R.id.shot));
        assertEquals(2, files(".jpg").length);
        MediaFragment media = openGallery(home);
        assertEquals(2, galleryPaths(media).size());

        // 切到录像再切回图片：又列出两张
        click(media.getView().findViewById(R.id.select_tv_right));
        // The video tab lists nothing because no recording was made in this test.
        assertEquals(0, galleryPaths(media).size());
        click(media.getView().findViewById(R.id.select_tv_left));
        assertEquals(2, galleryPaths(media).size());

        // 编辑，全选：下载存进系统相册（两条媒体库记录），分享带两张图
        click(media.getView().findViewById(R.id.tv_right));
        MediaFileListDetailedAllFragment all = (MediaFileListDetailedAllFragment) top(home);
        // Select-all is clicked before download, so both pictures are saved.
        click(all.getView().findViewById(R.id.selectCl));
        // The provider is registered under the media authority before download is clicked, so the
        // app's inserts and writes reach it.
        MediaStoreProvider mediaStore = Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
        click(all.getView().findViewById(R.id.downCl));
        assertEquals(home.getString(R.string.download_successful), ShadowToast.getTextOfLatestToast());
        List<String> saved = new ArrayList<>();
        // Collects the file path stored with each inserted row to check that both snapshots were
        // added.
        for (ContentValues row : mediaStore.rows) {
            saved.add(row.getAsString(MediaStore.Images.Media.DATA));
        }
        File[] shots = files(".jpg");
        for (File shot : shots) {
            assertTrue(saved.contains(shot.getAbsolutePath()));
        }
        // Rebuilds the Uri insert returned for the first snapshot, from its row position plus one,
        // under the path the app inserted into.
        Uri row = Uri.parse("content://media/external_primary/images/media/" + (saved.indexOf(shots[0].getAbsolutePath()) + 1));
        // The bytes written through that Uri must equal the snapshot file, so the picture content
        // was copied and not just registered.
        assertArrayEquals(java.nio.file.Files.readAllBytes(shots[0].toPath()), java.nio.file.Files.readAllBytes(mediaStore.written.get(row).toPath()));
        click(all.getView().findViewById(R.id.shareCl));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // With two pictures selected, sharing uses ACTION_SEND_MULTIPLE with both streams.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        home.onBackPressed();
        idle();

        // 点一张打开大图，删除，确认：文件删掉，回到文件页只列一张
        android.support.v7.widget.RecyclerView photos = row(media.getView().findViewById(R.id.rv), 0).findViewById(R.id.rv);
        click(row(photos, 0));
        click(top(home).getView().findViewById(R.id.media_file_show_layout_im_sd_delete));
        // The confirm dialog's sure button is found by its text in the latest dialog's window.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.sure)));
        assertEquals(1, files(".jpg").length);
        // After deleting, the app returns to the home page, and the gallery list is refreshed to
        // one picture.
        assertTrue(top(home) instanceof HomePageFragment2);
        waitFor(() -> galleryPaths(media).size() == 1, 5000);
    }
}
