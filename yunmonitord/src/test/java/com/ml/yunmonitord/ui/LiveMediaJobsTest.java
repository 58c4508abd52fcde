/*
 * Robolectric tests that drive the camera pages end to end: live preview, switching cameras, card
 * playback, and the local gallery of snapshots and recordings. Each test signs in and sets up its
 * cameras through CloudState, using openLive to register, bring online, scan-bind and start
 * playing them. deviceService answers every service call those cameras receive, so invoked, moving
 * and cardRecords carry state between the device side and the assertions. Tests then press views
 * and check toasts, files in the account's storage directory, the recorded calls, or adapter
 * contents. Static helpers such as signIn, click, idle, waitFor, top and row come from
 * YunHomeHelp.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DialogFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFileListDetailedAllFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayVideoNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaRecordFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PtzFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoNewFragmentViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 云端设备的预览、回放和本地文件：设备在云端替身上注册、上线，登录后扫码绑定，从设备列表的播放
 * （HomeAcitivty.enterNewMediaPlay）进入 MediaPlayNewFragment。播放器是 LinkVisual 替身（不解码画面），截图和录像是真文件；
 * 云台命令和卡录像查询是设备一方的服务，由本测试的设备应答并记下。
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMediaJobsTest extends YunHomeJobs {
    /**
     * Shared CloudState instance; reset registers the product on it, and openLive adds devices to
     * it.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备收到的服务调用 */
    private final List<String> invoked = new ArrayList<>();
    /** 设备正在执行的云台命令，0 为停止 */
    private volatile int moving;
    /** 设备卡上的录像（秒）：{开始, 结束} */
    private final List<long[]> cardRecords = new ArrayList<>();

    @Before
    public void reset() {
        // Runs before each test so that registerDevice("pkCam", ...) in openLive has a product to
        // attach to.
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
    }

    /** 设备一方：记下服务调用，云台命令保持到停止，按卡录像表应答录像查询 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        // Each entry is the identifier followed by the args JSON, e.g. PtzControl{"Cmd":113}, so
        // checks match with startsWith on the identifier and contains on a key/value fragment.
        invoked.add(identifier + args);
        if ("PtzControl".equals(identifier)) {
            // Cmd 100 clears moving to 0; any other command stays in moving until a 100 arrives,
            // which lets a test poll for "moving now" and "stopped".
            moving = args.getInt("Cmd") == 100 ? 0 : args.getInt("Cmd");
        }
        if ("QueryRecordPrepare".equals(identifier)) {
            // Counts only records that overlap the query window, using strict comparisons: a
            // record {3600, 5400} is not counted for StartTime 5400, because 5400 > 5400 is false.
            int count = 0;
            for (long[] r : cardRecords) {
                if (r[1] > args.getLong("StartTime") && r[0] < args.getLong("StopTime")) {
                    count++;
                }
            }
            // NeedSlice is always 0 and the count is the only thing derived from the card.
            return new JSONObject().put("FileTotalCount", count).put("NeedSlice", 0).toString();
        }
        if ("QueryRecordTimeList".equals(identifier)) {
            // Same overlap rule as the prepare query, but on BeginTime/EndTime; each match is
            // returned with its own bounds and Type 0.
            JSONArray list = new JSONArray();
            for (long[] r : cardRecords) {
                if (r[1] > args.getLong("BeginTime") && r[0] < args.getLong("EndTime")) {
                    list.put(new JSONObject().put("BeginTime", r[0]).put("EndTime", r[1]).put("Type", 0));
                }
            }
            return new JSONObject().put("TimeList", list).toString();
        }
        // Any other service gets an empty JSON object as its reply.
        return "{}";
    }

    /** 登录后扫码绑定上线的摄像机（可以几台），从设备列表进入第一台的预览 */
    private MediaPlayNewFragment openLive(HomeAcitivty home, String... dns) throws Exception {
        // The service handler is attached before the QR scan, so calls made during binding are
        // already answered and logged.
        DeviceListNewFragment list = deviceList(home);
        for (String dn : dns) {
            String iotId = cloud.registerDevice("pkCam", dn);
            cloud.setDeviceOnline(iotId, true);
            cloud.setServiceHandler(iotId, this::deviceService);
            // Scans with request code 11004 and a payload that carries the product key and this
            // device name.
            scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                    "serialNo=&active=1&productKey=pkCam&deviceName=" + dn);
            // Binding is complete only once the name appears in the shown device list; waitFor
            // fails after the 30000 limit.
            waitFor(() -> shownNames(list).contains(dn), 30000);
            // 绑定后的起名页：不改名，返回
            if (!(top(home) instanceof com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2)) {
                // Only leaves the page when binding stopped on some page other than the home page.
                home.onBackPressed();
                idle();
            }
        }
        // Storage and audio permissions are granted before the player opens, so snapshot,
        // recording and talk are not blocked by prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Finds the first camera's position among the rows currently shown, then presses that
        // row's play button; deviceList is looked up again rather than reusing list.
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(device(list, dns[0]))).findViewById(R.id.play));
        idle();
        assertTrue(top(home) instanceof MediaPlayNewFragment);
        // 起播
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return (MediaPlayNewFragment) top(home);
    }

    /**
     * Linear search of the shown beans by device name; a missing name throws AssertionError so the
     * test fails right here.
     */
    private static DeviceInfoBean device(DeviceListNewFragment list, String dn) {
        for (DeviceInfoBean bean : shown(list)) {
            if (dn.equals(bean.getDeviceName())) {
                return bean;
            }
        }
        throw new AssertionError("not listed: " + dn);
    }

    private static File[] files(String suffix) {
        // Looks in the signed-in user's storage directory; listFiles returns null when the
        // directory is absent, so that case gives an empty array and a count of 0.
        File dir = new File(FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId()));
        File[] found = dir.listFiles((d, name) -> name.endsWith(suffix));
        return found == null ? new File[0] : found;
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, at point (1, 1) with no meta state; idle
        // afterwards runs the handlers the touch posted.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        idle();
    }

    @Test
    public void liveViewTakesSnapshotRecordsAndDrivesPtz() throws Exception {
        HomeAcitivty home = signIn("live@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-live");

        // 截图：图片存到本账号的文件目录
        click(live.getView().findViewById(R.id.shot));
        // The snapshot is confirmed both by its toast and by exactly one .jpg on disk.
        assertEquals(home.getString(R.string.screen_shot_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, files(".jpg").length);

        // 本地录像：存储卡有空间，录满 10 秒后停止，录像文件留下
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 100000, 100000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 200000, 100000, 100000);
        click(live.getView().findViewById(R.id.video));
        assertEquals(home.getString(R.string.start_video), ShadowToast.getTextOfLatestToast());
        // A second press right away only gives the too-short toast; the recording keeps running.
        click(live.getView().findViewById(R.id.video));
        assertEquals(home.getString(R.string.recording_time_too_short), ShadowToast.getTextOfLatestToast());
        // Waits ten seconds of real time before the third press stops the recording and leaves one
        // .mp4.
        Thread.sleep(10000);
        click(live.getView().findViewById(R.id.video));
        assertEquals(1, files(".mp4").length);

        // 云台：按住放大时设备在变倍，松开停止
        click(live.getView().findViewById(R.id.ptz));
        // The PTZ panel is a child fragment of the live page, looked up by its tag.
        PtzFragment ptz = (PtzFragment) live.getChildFragmentManager().findFragmentByTag("PtzFragment");
        View zoomIn = ptz.getView().findViewById(R.id.zoom_add);
        // Pressing zoom_add must make the device receive Cmd 113; releasing must send the stop
        // command (100), which resets moving to 0.
        touch(zoomIn, MotionEvent.ACTION_DOWN);
        waitFor(() -> moving == 113, 10000);
        touch(zoomIn, MotionEvent.ACTION_UP);
        waitFor(() -> moving == 0, 10000);
        // Also checks the call log, so the 113 is known to have come through a PtzControl call.
        assertTrue(invoked.stream().anyMatch(c -> c.startsWith("PtzControl") && c.contains("\"Cmd\":113")));
    }

    @Test
    public void listSwitchesTheWindowToAnotherCamera() throws Exception {
        HomeAcitivty home = signIn("switch@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-front", "cam-back");
        // The first camera passed to openLive is the one selected when the page opens.
        assertEquals("cam-front", live.getSelectDeviceInfoBean().getDeviceName());

        // 打开列表，点另一台：当前窗口改播它
        click(live.getView().findViewById(R.id.open_list));
        Fragment listPage = live.getChildFragmentManager().findFragmentByTag("MediaPlayNewListFragment");
        android.support.v7.widget.RecyclerView rv = listPage.getView().findViewById(R.id.rv);
        com.ml.yunmonitord.adapter.MediaPlayNewListAdapter adapter = (com.ml.yunmonitord.adapter.MediaPlayNewListAdapter) rv.getAdapter();
        // If cam-back is not in the adapter, back stays -1 and the row lookup fails.
        int back = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("cam-back".equals(adapter.getList().get(i).getDeviceName())) {
                back = i;
            }
        }
        click(row(rv, back));
        assertEquals("cam-back", live.getSelectDeviceInfoBean().getDeviceName());
        // Lets the switched stream start, so the next press lands on a camera that is already
        // playing.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // 再点同一台：已在播放，只有提示
        click(row(rv, back));
        assertEquals(home.getString(R.string.device_is_open), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void snapshotIsListedInTheGalleryAndDeleted() throws Exception {
        HomeAcitivty home = signIn("gallery@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-gallery");
        click(live.getView().findViewById(R.id.shot));
        File[] shots = files(".jpg");
        assertEquals(1, shots.length);
        // Leaves the live page so the home tabs can be used.
        click(live.getView().findViewById(R.id.back));

        // 首页的文件页，编辑：列出截图，全选删除
        tab(home, R.id.homepage_layout_file);
        // Keeps the last MediaFragment among the tab's children; if there is none, media stays
        // null and the next line throws.
        Fragment media = null;
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof com.ml.yunmonitord.ui.mvvmFragment.MediaFragment) {
                media = f;
            }
        }
        click(media.getView().findViewById(R.id.tv_right));
        MediaFileListDetailedAllFragment all = (MediaFileListDetailedAllFragment) top(home);
        android.support.v7.widget.RecyclerView rv = all.getView().findViewById(R.id.rv);
        List<?> listed = ((com.ml.yunmonitord.adapter.MediaFileAdapter) rv.getAdapter()).getList();
        // The all-files list must contain a bean whose path equals the snapshot's absolute path.
        assertTrue(listed.stream().anyMatch(b -> shots[0].getAbsolutePath().equals(((com.ml.yunmonitord.model.MediaFileBean) b).getFilePath())));
        // Select all, delete, then confirm with the dialog's right button; the file must be gone
        // from disk, not just from the list.
        click(all.getView().findViewById(R.id.selectCl));
        click(all.getView().findViewById(R.id.deletCl));
        DialogFragment2 confirm = (DialogFragment2) all.getChildFragmentManager().findFragmentByTag(DialogFragment2.TAG);
        click(confirm.getView().findViewById(R.id.text_right));
        assertFalse(shots[0].exists());
        assertEquals(0, files(".jpg").length);
    }

    @Test
    public void playbackShowsTheDaysCardRecordings() throws Exception {
        // Hour, minute and second are zeroed but milliseconds are not; dividing by 1000 drops
        // them, so midnight is whole seconds of local today.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long midnight = day.getTimeInMillis() / 1000;
        // 卡上今天 01:00-01:30 和 09:00-09:10 两段录像
        cardRecords.add(new long[]{midnight + 3600, midnight + 5400});
        cardRecords.add(new long[]{midnight + 9 * 3600, midnight + 9 * 3600 + 600});
        HomeAcitivty home = signIn("playback@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-replay");

        click(live.getView().findViewById(R.id.playback));
        MediaRecordFragment record = (MediaRecordFragment) top(home);
        MediaPlayVideoNewFragment replay = (MediaPlayVideoNewFragment) record.getChildFragmentManager().findFragmentByTag("MediaPVNewFragment");
        // Uses the replay fragment's own ViewModelStoreOwner, so it gets the instance the fragment
        // already holds rather than a new one.
        MediaPlayVideoNewFragmentViewModel model = new ViewModelProvider(replay.getViewModelStoreOwner(), new ViewModelProvider.NewInstanceFactory()).get(MediaPlayVideoNewFragmentViewModel.class);
        // Passes once today's time parts number exactly two, one per card record.
        waitFor(() -> model.checkHasTimePart(TimeUtils.getNowTimeDay()).size() == 2, 20000);
        assertTrue(invoked.stream().anyMatch(c -> c.startsWith("QueryRecordTimeList")));
    }

    /** 回到首页，打开文件页（默认图片） */
    private static com.ml.yunmonitord.ui.mvvmFragment.MediaFragment openGallery(HomeAcitivty home) throws Exception {
        // Backs out one page at a time until the home page is on top.
        while (!(top(home) instanceof com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        tab(home, R.id.homepage_layout_file);
        // Returns the first MediaFragment among the home page's children, or fails the test if
        // none exists.
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof com.ml.yunmonitord.ui.mvvmFragment.MediaFragment) {
                return (com.ml.yunmonitord.ui.mvvmFragment.MediaFragment) f;
            }
        }
        throw new AssertionError("no gallery");
    }

    /** 文件页列出的文件（按天分组摊平） */
    private static List<String> galleryPaths(com.ml.yunmonitord.ui.mvvmFragment.MediaFragment media) {
        // Flattens every file of every day group into one list, in adapter order.
        List<String> paths = new ArrayList<>();
        android.support.v7.widget.RecyclerView rv = media.getView().findViewById(R.id.rv);
        for (com.ml.yunmonitord.model.MediaFileListBean day : ((com.ml.yunmonitord.adapter.MediaFileNewAdapter) rv.getAdapter()).getList()) {
            for (com.ml.yunmonitord.model.MediaFileNewBean file : day.getList()) {
                paths.add(file.getFilePath());
            }
        }
        return paths;
    }

    @Test
    public void galleryFilterListsOnlyTheChosenCamerasPhotos() throws Exception {
        HomeAcitivty home = signIn("filter@example.com");
        // The first snapshot is taken on cam-front, the camera openLive starts on.
        MediaPlayNewFragment live = openLive(home, "cam-front", "cam-back");
        click(live.getView().findViewById(R.id.shot));
        click(live.getView().findViewById(R.id.back));
        DeviceListNewFragment list = deviceList(home);
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(device(list, "cam-back"))).findViewById(R.id.play));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The second snapshot comes from whatever page is now on top, the cam-back player.
        click(top(home).getView().findViewById(R.id.shot));
        assertEquals(2, files(".jpg").length);
        com.ml.yunmonitord.ui.mvvmFragment.MediaFragment media = openGallery(home);
        assertEquals(2, galleryPaths(media).size());

        // 筛选：设备选 cam-back，确定：只列出它的截图
        click(media.getView().findViewById(R.id.tv_left));
        Fragment filter = home.getSupportFragmentManager().findFragmentByTag("MediaFileFilterFragment");
        click(filter.getView().findViewById(R.id.filter_device_cl));
        Fragment choose = filter.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment");
        android.support.v7.widget.RecyclerView devices = choose.getView().findViewById(R.id.rv);
        // The device chooser is expected to list three rows for these two cameras.
        assertEquals(3, devices.getAdapter().getItemCount());
        View back = null;
        // Keeps the last row whose text includes cam-back; if none matches, back is null and the
        // click fails.
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            if (withText(row(devices, i), "cam-back") != null) {
                back = row(devices, i);
            }
        }
        click(back);
        click(filter.getView().findViewById(R.id.sure));
        List<String> listed = galleryPaths(media);
        assertEquals(1, listed.size());
        // The file name must contain the device name; the path is used as the failure message.
        assertTrue(listed.get(0), new File(listed.get(0)).getName().contains("cam-back"));
    }

    @Test
    public void photoFromTheGalleryIsShared() throws Exception {
        HomeAcitivty home = signIn("sharephoto@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-share");
        click(live.getView().findViewById(R.id.shot));
        File shot = files(".jpg")[0];
        com.ml.yunmonitord.ui.mvvmFragment.MediaFragment media = openGallery(home);

        // 点图片打开大图，点分享：系统的分享选择页，带这张图的 content uri
        android.support.v7.widget.RecyclerView photos = row(media.getView().findViewById(R.id.rv), 0).findViewById(R.id.rv);
        click(row(photos, 0));
        click(top(home).getView().findViewById(R.id.media_file_show_layout_im_sd_share));
        // The share button must start a chooser whose EXTRA_INTENT is an ACTION_SEND with a
        // content-scheme EXTRA_STREAM.
        android.content.Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        android.net.Uri uri = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (java.io.InputStream in = home.getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream; the loop also stops on 0. The bytes read through
            // the content resolver must equal the snapshot file's bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(shot.toPath()), out.toByteArray());
        }
    }

    @Test
    public void galleryDayPageListsTheDaysPhotosAndOpensOne() throws Exception {
        HomeAcitivty home = signIn("day@example.com");
        MediaPlayNewFragment live = openLive(home, "cam-day");
        click(live.getView().findViewById(R.id.shot));
        // Two snapshots on the same day, so that day's page should list two items.
        click(live.getView().findViewById(R.id.shot));
        com.ml.yunmonitord.ui.mvvmFragment.MediaFragment media = openGallery(home);

        // 点当天的标题行：当天页列出两张，点一张打开大图
        click(row(media.getView().findViewById(R.id.rv), 0).findViewById(R.id.title_cl));
        assertTrue(top(home) instanceof com.ml.yunmonitord.ui.mvvmFragment.MediaFileListDetailedFragment);
        android.support.v7.widget.RecyclerView day = top(home).getView().findViewById(R.id.rv);
        assertEquals(2, day.getAdapter().getItemCount());
        click(row(day, 1));
        assertTappable(top(home).getView().findViewById(R.id.media_file_show_layout_im_sd_share));
    }

    @Test
    public void localFileListReloadKeepsTheLatestDeviceFilter() throws Exception {
        HomeAcitivty home = signIn("refilter@example.com");
        // Only storage permissions are granted, because no player is opened in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String dir = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
        String gap = com.ml.yunmonitord.util.FileNameUtils.FILE_NAME_INTERVAL;
        // Creates two empty photos whose names begin with different iotIds, joined by
        // FILE_NAME_INTERVAL; createNewFile returns false if the file already exists, which fails
        // the assertion.
        for (String iotId : new String[]{"iotA", "iotB"}) {
            assertTrue(new File(dir + iotId + gap + "cam" + gap + "1.jpg").createNewFile());
        }
        com.ml.yunmonitord.ui.fragment.MediaFileFragment files = new com.ml.yunmonitord.ui.fragment.MediaFileFragment();
        // The file fragment is added straight into R.id.home and committed synchronously, without
        // going through the home tabs.
        home.getSupportFragmentManager().beginTransaction().add(R.id.home, files).commitNow();
        idle();

        // 先筛 iotA，再改筛 iotB；文件列表重新加载后仍只列 iotB 的
        files.filtrateIotidTime("iotA", -1L);
        files.filtrateIotidTime("iotB", -1L);
        // Posts message 1048663 to the "MediaFileFragment" bus key to make the fragment reload its
        // list.
        com.ml.yunmonitord.controller.LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", android.os.Message.obtain(null, 1048663));
        idle();
        android.support.v7.widget.RecyclerView rv = files.getView().findViewById(R.id.media_file_layout_rv);
        List<com.ml.yunmonitord.model.MediaFileBean> listed = ((com.ml.yunmonitord.adapter.MediaFileAdapter) rv.getAdapter()).getList();
        // After the reload exactly one file is listed, and it belongs to iotB.
        assertEquals(1, listed.size());
        assertEquals("iotB", listed.get(0).getBelongToDeviceIotid());
    }
}
