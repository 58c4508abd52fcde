/*
 * Covers direct-mode live view, playback and per-user rights. Each test registers a device in
 * I8HAPI and adds it through the activity, using either the manual-add helper or the add-device
 * form filled in as guest. It waits for login, then opens the preview or playback fragment. The
 * checks look at the device record: which channels stream live or play back, PTZ movement, presets
 * and talk sessions. Snapshots, recordings and downloads are checked as files under the FileUtils
 * storage paths, matched by serial prefix and extension. Before each test, direct mode is reset,
 * storage, audio and media permissions are granted, and a fresh activity is opened.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.clickRow;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.loggedInAndListed;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.todayAt;
import static com.i8h.ipconnection.ui.IpConnectionHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.OperationItemBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.help.I8HDeviceOperationHelp;
import com.i8h.ipconnection.view.I8hPlayLayout;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/**
 * 局域网直连的实时预览：分屏、切换通道、云台、对讲、截图（写出图片文件）、录像（写出 MP4 文件），都对着设备替身（I8HAPI）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionPlayJobsTest {
    /**
     * Fresh activity per test, opened in openDirectMode after the permissions are granted.
     */
    private IpConnectionActivity activity;

    @Before
    public void openDirectMode() {
        resetDirectMode();
        // Granted before the activity opens; the snapshot, recording, download and talk steps
        // write files and use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        activity = openActivity(1).get();
    }

    /** 手动添加一台设备，等它登录 */
    private I8HDeviceInfo addedDevice(String serialNo, int dvrType, int chanNum, int port) throws InterruptedException {
        // The device must exist in I8HAPI before manualAdd, which passes only the port and
        // password; the device account is admin.
        I8HAPI.addDevice(serialNo, dvrType, chanNum, IP, port, "admin", "pw1234");
        manualAdd(activity, String.valueOf(port), "pw1234");
        waitFor(loggedInAndListed(activity, serialNo));
        return IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
    }

    /**
     * Looks up the operation-bar entry by type; clickRow is then given that same bean to find its
     * row.
     */
    private static OperationItemBean item(I8hPreviewFragment preview, I8HDeviceOperationHelp.OperationType type) {
        for (OperationItemBean bean : ((com.i8h.ipconnection.adapter.I8HOperationAdapter) preview.getViewDataBinding().rvOperation.getAdapter()).getList()) {
            if (bean.getType() == type) {
                return bean;
            }
        }
        // A missing entry fails the test here with the type named, instead of failing later on a
        // null.
        throw new AssertionError(type + " missing");
    }

    /**
     * Matches by serial prefix and extension, so files of other devices in the same folder are not
     * counted.
     */
    private static File[] files(File dir, String prefix, String suffix) {
        File[] list = dir.listFiles((d, name) -> name.startsWith(prefix) && name.endsWith(suffix));
        // listFiles returns null when the folder is absent or unreadable; returning an empty array
        // keeps the length checks at 0 in that case.
        return list == null ? new File[0] : list;
    }

    @Test
    public void liveViewSplitChannelsPtzTalkSnapshotAndRecording() throws Exception {
        // A device of type 5 with 4 channels; the test expects it to open as a four-way recorder
        // view.
        I8HDeviceInfo nvr = addedDevice("AB12NVR0001", 5, 4, 8201);
        I8HAPI.Device device = I8HAPI.getDevice("AB12NVR0001");

        // The idle after this call lets the preview fragment be added, so findFragmentByTag
        // returns it.
        activity.enterNewMediaPlay(nvr, Collections.<I8HDeviceInfo>emptyList());
        idle();
        I8hPreviewFragment preview = (I8hPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG);
        assertNotNull(preview);
        // 录像机打开为四分屏，四个通道的实时流都打开
        assertEquals(I8hPreviewFragment.SCREEN_SPIL_FOUR, preview.getNowScreenSpil());
        // A four-way split opens one live stream per channel, so the device reports four live
        // channels.
        waitFor(() -> device.getLiveChannels().size() == 4);

        // 分屏：改为单屏，只留选中窗口的通道
        clickRow(preview.getViewDataBinding().rvOperation, item(preview, I8HDeviceOperationHelp.OperationType.split_screen));
        // After the split_screen row is clicked, the split chooser sits in the preview's child
        // container R.id.fl.
        I8HPreviewSplitScreenFragment split = (I8HPreviewSplitScreenFragment) preview.getChildFragmentManager().findFragmentById(R.id.fl);
        click(split.getViewDataBinding().splitOne);
        // A single screen keeps only channel 1, the selected window's channel, so the device lists
        // exactly that one live channel.
        waitFor(() -> device.getLiveChannels().equals(Collections.singletonList(1)));
        assertEquals(I8hPreviewFragment.SCREEN_SPIL_ONE, preview.getNowScreenSpil());

        // 切换通道：翻到下一个通道
        preview.moveVideo(true);
        // Moving forward from channel 1 shows channel 2 alone, and the selected channel info
        // follows it.
        waitFor(() -> device.getLiveChannels().equals(Collections.singletonList(2)));
        assertEquals(2, preview.getSelectDeviceInfoBean().getChannelNO());

        // 云台：向上转动，再设预置点 3
        preview.onRemoteListener(1, 4, 0);
        // PTZ state is read for channel 2, the channel now shown; the stop call must bring it back
        // to 0.
        waitFor(() -> device.getMoving(2) == 1);
        preview.onRemoteListenerStop(1, 4, 0);
        waitFor(() -> device.getMoving(2) == 0);
        preview.addPreset(3);
        // Preset 3 is stored against channel 2, the channel being shown.
        waitFor(() -> device.getPresets(2).contains(3));

        // 对讲：窗口收到实时流数据后打开，设备上有对讲会话，再关闭
        I8hPlayLayout window = preview.getView().findViewById(R.id.mediaplaylayoutvideo1);
        // Talk is started only after the first window's progress bar is gone, that is, once live
        // data has reached the window.
        waitFor(() -> !window.getShowProgressbar());
        clickRow(preview.getViewDataBinding().rvOperation, item(preview, I8HDeviceOperationHelp.OperationType.device_talk));
        waitFor(device::isTalking);
        // The same entry toggles talk: the first click opens a session and this second click
        // closes it.
        clickRow(preview.getViewDataBinding().rvOperation, item(preview, I8HDeviceOperationHelp.OperationType.device_talk));
        waitFor(() -> !device.isTalking());

        // 截图：写出一张能解码的图片
        File pictures = new File(FileUtils.getFileStoragePath());
        // Exactly one jpg must appear, and decodeFile returning non-null shows it is a readable
        // image.
        clickRow(preview.getViewDataBinding().rvOperation, item(preview, I8HDeviceOperationHelp.OperationType.device_shot));
        waitFor(() -> files(pictures, "AB12NVR0001", ".jpg").length == 1);
        File shot = files(pictures, "AB12NVR0001", ".jpg")[0];
        assertNotNull(BitmapFactory.decodeFile(shot.getPath()));

        // 录像：开始后写出 MP4 文件，到最短时长后停止
        File videos = new File(FileUtils.getFileStoragePath4Direct());
        OperationItemBean record = item(preview, I8HDeviceOperationHelp.OperationType.device_video);
        clickRow(preview.getViewDataBinding().rvOperation, record);
        // The mp4 exists right after the start click, and the icon switches to the close variant
        // while recording runs.
        assertEquals(1, files(videos, "AB12NVR0001", ".mp4").length);
        assertEquals(R.mipmap.function_video_close, record.getIcon());
        // A wall-clock wait, since Thread.sleep does not advance the Robolectric looper; 3.1 s is
        // meant to pass the recording's minimum length.
        Thread.sleep(3100);
        clickRow(preview.getViewDataBinding().rvOperation, record);
        assertEquals(R.mipmap.function_video, record.getIcon());
        // After the stop click, the icon reverts and at least one mp4 for this serial remains.
        assertFalse(Arrays.asList(files(videos, "AB12NVR0001", ".mp4")).isEmpty());
    }

    @Test
    public void playbackOfTheDayAndDownloadWritesTheFile() throws Exception {
        // A single-channel device of type 3 on port 8202.
        I8HDeviceInfo camera = addedDevice("AB12PBK0001", 3, 1, 8202);
        long eightOClock = todayAt(8);
        // One record on channel 1 that starts at 08:00 and lasts 600*1000 ms, so it runs from
        // 08:00 to 08:10.
        I8HAPI.Device device = I8HAPI.getDevice("AB12PBK0001").addRecord(1, eightOClock, eightOClock + 600 * 1000L, 1);

        // enterI8HPlayBackFragment must return true; the controller's IPC list is passed as the
        // device list.
        assertTrue(activity.enterI8HPlayBackFragment(camera, IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC)));
        idle();
        MediaPlayVideo4DirectFragment playBack = (MediaPlayVideo4DirectFragment) activity.getSupportFragmentManager().findFragmentByTag(MediaPlayVideo4DirectFragment.TAG);
        // Advances the main looper 500 ms so delayed work posted while opening can run before the
        // playback checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 当天的录像列出后从第一段开始回放
        waitFor(() -> device.getPlaybackChannels().equals(Collections.singletonList(1)));
        // 时间轴画出当天的录像段，时间标签从第一段 08:00 起随回放走
        TimeRuleView2 rule = playBack.getViewDataBinding().timeRule;
        // Time parts are in seconds since midnight, so 08:00 is 8*3600 = 28800.
        assertEquals(8 * 3600, rule.getmTimePartList().get(0).startTime);
        int[] at = new int[2];
        rule.getLocationInWindow(at);
        // The rule's bottom edge, its window y plus its height, must lie within the root view so
        // the rule is fully on screen.
        assertTrue(at[1] + rule.getHeight() <= rule.getRootView().getHeight());
        Calendar today = Calendar.getInstance();
        // Builds the date the way the label shows it: Calendar.MONTH is zero-based, hence the +1,
        // and no field is zero-padded.
        String day = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        // A nonzero replay handle means playback has started, so the label and the rule can be
        // read.
        waitFor(() -> playBack.replayHandle != 0);
        assertEquals(day + " 08:00:00", playBack.getViewDataBinding().videoTime.getText().toString());
        assertEquals(8 * 3600, rule.getCurrentTime());
        // Each check step advances the looper 500 ms until the label reaches 08:00:02; the rule
        // must then show 28800 + 2 seconds.
        waitFor(() -> (day + " 08:00:02").equals(playBack.getViewDataBinding().videoTime.getText().toString()),
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)), false);
        assertEquals(8 * 3600 + 2, rule.getCurrentTime());

        // 下载中按返回：停下下载，删掉没下完的文件，不提示已存入相册
        click(playBack.getViewDataBinding().download);
        I8HVideoDownloadFragment left = (I8HVideoDownloadFragment) playBack.getChildFragmentManager().findFragmentById(R.id.fl);
        // This first download, 08:01 to 08:05, is only there to be cancelled while it is in
        // progress.
        left.setChioseTime(R.id.time1, 8, 1);
        left.setChioseTime(R.id.time2, 8, 5);
        click(left.getViewDataBinding().tvDownload);
        waitFor(() -> activity.getString(R.string.file_downloading).equals(left.getViewDataBinding().getStatus().get()));
        ShadowToast.reset();
        click(left.getViewDataBinding().title.getBack());
        // Back detaches the download page, and the wait ends once it is no longer added.
        waitFor(() -> !left.isAdded());
        // The unfinished file is deleted, so no mp4 for this serial remains.
        assertEquals(0, files(new File(FileUtils.getFileStoragePath4Direct()), "AB12PBK0001", ".mp4").length);
        // The toast was reset before back, so any latest toast came from the cancel, and it must
        // not be the saved-to-album one.
        assertFalse(activity.getString(R.string.downloaded_video_file_saved_album).equals(ShadowToast.getTextOfLatestToast()));

        // 下载 08:00 到 08:10 的录像
        click(playBack.getViewDataBinding().download);
        I8HVideoDownloadFragment download = (I8HVideoDownloadFragment) playBack.getChildFragmentManager().findFragmentById(R.id.fl);
        // The second download covers the full record, 08:00 to 08:10.
        download.setChioseTime(R.id.time1, 8, 0);
        download.setChioseTime(R.id.time2, 8, 10);
        click(download.getViewDataBinding().tvDownload);
        String done = activity.getString(R.string.download_successful);
        // 进度每 5 秒问一次设备
        waitFor(() -> activity.getString(R.string.file_downloading).equals(download.getViewDataBinding().getStatus().get()));
        // Six seconds of looper time passes one 5 s progress poll, so the finished status can be
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(() -> done.equals(download.getViewDataBinding().getStatus().get()));
        File[] saved = files(new File(FileUtils.getFileStoragePath4Direct()), "AB12PBK0001", ".mp4");
        assertEquals(1, saved.length);
        // Exactly one non-empty mp4 remains, because the cancelled attempt left none.
        assertTrue(saved[0].length() > 0);
    }

    /** 普通用户手动添加一台录像机，等它登录并读到设备答的权限 */
    private I8HDeviceInfo addedAsGuest(String serialNo, int port, String rights) throws InterruptedException {
        // Registers the recorder with a guest account and seeds frmUserRights_V2 with the rights
        // the device answers.
        I8HAPI.addDevice(serialNo, 5, 4, IP, port, "guest", "pw1234").putConfig("frmUserRights_V2", 1, rights);
        activity.creatI8hAddDeviceFragment(new I8HDeviceInfo());
        idle();
        I8hAddDeviceFragment add = (I8hAddDeviceFragment) IpConnectionHelp.top(activity);
        add.getViewDataBinding().ipE.setText(IP);
        add.getViewDataBinding().portE.setText(String.valueOf(port));
        // The form is filled in by hand because the account is guest rather than the one manualAdd
        // uses; 554 goes in the RTSP port field.
        add.getViewDataBinding().rtspPortE.setText("554");
        add.getViewDataBinding().userNameE.setText("guest");
        add.getViewDataBinding().passwordE.setText("pw1234");
        click(add.getViewDataBinding().add);
        waitFor(loggedInAndListed(activity, serialNo));
        // Being listed is not enough: the test also waits for the rights reply to set
        // OK_PERMISSION before using the device.
        waitFor(() -> IPDirectConnectionController.getInstance().getDeviceInfo(serialNo).getPermissionType() == I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
        return IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
    }

    @Test
    public void recorderUserSeesTheChannelsItMayPreview() throws Exception {
        // Preview holds one flag per channel, so [1,0,1,0] allows channels 1 and 3.
        I8HDeviceInfo nvr = addedAsGuest("AB12NVR0002", 8202, "{\"Preview\":[1,0,1,0],\"Playback\":[1,0,1,0],\"PTZ\":[0,0,0,0],\"Setting\":0,\"Reset\":0,\"Disk\":0,\"Intercom\":0}");
        I8HAPI.Device device = I8HAPI.getDevice("AB12NVR0002");

        activity.enterNewMediaPlay(nvr, Collections.<I8HDeviceInfo>emptyList());
        idle();
        // Only the two allowed channels stream live: the size is 2 and both 1 and 3 are present.
        waitFor(() -> device.getLiveChannels().size() == 2 && device.getLiveChannels().containsAll(Arrays.asList(1, 3)));
    }

    @Test
    public void recorderUserWithNoPreviewChannelIsRefusedLiveView() throws Exception {
        // 设备答的权限里没有可预览的通道
        I8HDeviceInfo nvr = addedAsGuest("AB12NVR0003", 8203, "{\"Preview\":[],\"Playback\":[],\"PTZ\":[],\"Setting\":0,\"Reset\":0,\"Disk\":0,\"Intercom\":0}");

        // 进入实时预览：提示没有预览权限，不打开预览页
        activity.enterNewMediaPlay(nvr, Collections.<I8HDeviceInfo>emptyList());
        idle();
        // With an empty Preview array no channel can be shown, so the no-preview toast appears and
        // no preview fragment is added.
        assertEquals(activity.getString(R.string.no_preview_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG) == null);
    }
}
