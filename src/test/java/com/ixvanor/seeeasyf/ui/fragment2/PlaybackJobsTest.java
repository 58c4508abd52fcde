/*
 * Covers playback for a single cloud-storage camera and for a gun-ball device with two lenses.
 * Each test resets the shared CloudState and the controller singletons, signs in, and brings a
 * uniquely named device online and bound. The device's service handler logs calls into invoked and
 * answers card-record queries from cardRecords. Tests reach playback through preview, or through
 * an alarm message. They then check cloud listing, delete and download, alarm seeking, and
 * gun-ball behaviour: dual preview, merged snapshot, full screen, calibration, and cloud
 * picture-in-picture swapping. cardRecords and invoked are per test instance, and the gun-ball
 * lenses share them through the same handler.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmListMsgAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 回放：云存储录像的列表、删除、下载，报警消息跳到它的录像。设备在云端替身上注册、上线并绑定，设备一方的
 * 卡录像查询由本测试按自己的录像表应答；云录像由设备上传到云端替身（addCloudRecord）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class PlaybackJobsTest {
    /** 云存储 WIFI 设备的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * One CloudState instance, shared process-wide; reset in setup clears what earlier tests left
     * behind.
     */
    private final CloudState cloud = CloudState.get();
    /**
     * Each entry is identifier followed by the JSON args, so checks match on startsWith of the
     * identifier.
     */
    private final List<String> invoked = new ArrayList<>();
    /** 设备卡上的录像（秒）：{开始, 结束} */
    private final List<long[]> cardRecords = new ArrayList<>();
    private String iotId;
    private DeviceInfoBean device;
    /** 枪球的两个镜头 */
    private String lens1;
    private String lens2;

    @Before
    public void boundDevice() throws Exception {
        // The cloud and the three controllers are singletons that outlive a test, so they are
        // cleared before each sign-in to avoid leftover devices or alarms.
        cloud.reset();
        DeviceListController.getInstance().clean();
        UserInfoController.getInstance().clean();
        AlarmController.getInstance().clean();
        ownerSignedIn();
        // nanoTime keeps the device name distinct between tests, so registrations never collide.
        String deviceName = "cam" + System.nanoTime();
        iotId = onlineWithToken(WIFI_PK, deviceName);
        // The handler is registered before the device is listed, so queries made while the app
        // loads the device are already answered.
        cloud.setServiceHandler(iotId, this::deviceService);
        device = listedByToken(iotId, WIFI_PK, deviceName, "Door");
        grantMediaPermissions();
    }

    /** 设备一方：记下收到的服务调用，按卡录像表应答录像查询 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        invoked.add(identifier + args);
        return cardRecordAnswer(cardRecords, identifier, args);
    }

    /** 从设备列表的播放进入预览，再点回放 */
    private RemoteRecordBaseFragment openPlayback(MainAcitivty main) throws InterruptedException {
        List<DeviceInfoBean> list = new ArrayList<>();
        list.add(device);
        // IPC entry with a one-element device list, the same form the device list's play button
        // passes.
        main.enterNewMediaPlay(device, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, list);
        idle();
        click(home(main).getView().findViewById(R.id.playback));
        assertTrue(home(main) instanceof RemoteRecordBaseFragment);
        return (RemoteRecordBaseFragment) home(main);
    }

    /**
     * Collects the path of each time part and sorts the results, so assertions compare names
     * without relying on the order parts arrive.
     */
    private static List<String> names(List<TimeRuleView2.TimePart> parts) {
        List<String> names = new ArrayList<>();
        for (TimeRuleView2.TimePart part : parts) {
            names.add(part.path);
        }
        Collections.sort(names);
        return names;
    }

    /** 云存储（默认看报警录像）：当天的云录像列出；删掉一个后云端和列表都没有了；下载留下的那个得到云端地址，已删的报错 */
    @Test
    public void cloudRecordingsAreListedDeletedAndDownloaded() throws Exception {
        // Milliseconds here, unlike the second-based card records, because addCloudRecord takes
        // millisecond times.
        long dayStart = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay());
        // 09:00 to 09:05 and 11:00 to 11:10 today. The last argument 1 puts both records in the
        // alarm recordings that the cloud page shows by default.
        cloud.addCloudRecord(iotId, "rec-a", dayStart + 9 * 3600_000L, dayStart + 9 * 3600_000L + 300_000L, 1);
        cloud.addCloudRecord(iotId, "rec-b", dayStart + 11 * 3600_000L, dayStart + 11 * 3600_000L + 600_000L, 1);
        // 云端设备列表给有云录像的设备 hasCloudRecording=1：回放页显示卡/云切换条
        device.setHasCloudRecording(1);
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        RemoteRecordBaseFragment playback = openPlayback(main);

        // yun_model swaps the card page in video_cl for the cloud page.
        click(playback.getView().findViewById(R.id.yun_model));
        Fragment yun = playback.getChildFragmentManager().findFragmentById(R.id.video_cl);
        assertTrue(yun instanceof RemoteRecordYunFragment);
        RemoteRecordYunFragment cloudPage = (RemoteRecordYunFragment) yun;
        // Polls until both records appear, because the listing arrives asynchronously.
        waitFor(() -> names(cloudPage.baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay())).size() == 2, 10000);
        assertEquals(java.util.Arrays.asList("rec-a", "rec-b"), names(cloudPage.baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay())));

        List<String> delete = new ArrayList<>();
        delete.add("rec-a");
        // Deletes by record name for the day that starts at dayStart in ms. The wait below passes
        // only once the refreshed list holds just rec-b.
        playback.deleteCloudRecordList(delete, dayStart);
        waitFor(() -> names(cloudPage.baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay())).equals(Collections.singletonList("rec-b")), 10000);

        // The toast record is cleared so the null check below sees only toasts from the download
        // of rec-b.
        ShadowToast.reset();
        playback.downCloudRecord("rec-b");
        // Sleeping and then idling lets a failure toast appear if one were coming. No toast means
        // rec-b resolved to a cloud address.
        Thread.sleep(500);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // rec-a was deleted, so its download fails with a toast that names it.
        playback.downCloudRecord("rec-a");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("rec-a"));
    }

    /** 报警消息点播放：查设备卡上报警前后的录像，进入回放并停在这段录像 */
    @Test
    public void alarmOpensItsRecording() throws Exception {
        // Seconds. The card record starts 5 s before now and runs 60 s, so it covers the alarm
        // moment.
        long now = System.currentTimeMillis() / 1000;
        long dayStart = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay()) / 1000;
        cardRecords.add(new long[]{now - 5, now + 60});
        // The JSON payload carries this device's iotId, which ties the alarm message to this
        // device.
        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door", "{\"iotId\":\"" + iotId + "\",\"eventId\":\"ev1\"}");
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        main.creatAlarmFragment(device);
        idle();
        AlarmListFragment alarm = (AlarmListFragment) home(main);
        RecyclerView rv = alarm.getViewDataBinding().rv;
        waitFor(() -> ((AlarmListMsgAdapter) rv.getAdapter()).getList() != null && ((AlarmListMsgAdapter) rv.getAdapter()).getList().size() == 1, 10000);
        // The play button inside the single alarm row opens playback for that alarm.
        click(item(rv, 0).findViewById(R.id.play));

        waitFor(() -> home(main) instanceof RemoteRecordBaseFragment, 10000);
        Fragment record = home(main).getChildFragmentManager().findFragmentById(R.id.video_cl);
        assertTrue(record instanceof RemoteRecordFragment);
        TimeRuleView2 rule = record.getView().findViewById(R.id.time_rule);
        // The time rule counts seconds from midnight, so the seek target is now - 5 - dayStart. If
        // now were 10:00:00, the rule must reach 35995.
        waitFor(() -> rule.getCurrentTime() == (int) (now - 5 - dayStart), 10000);
    }

    /** 绑定一台枪球（两个镜头通道），设备列表刷新后从它的播放进入枪球预览 */
    private PreviewGunBallFragment openGunBallLive(MainAcitivty main) throws InterruptedException {
        String[] ids = new String[3];
        // The factory returns the same deviceService for every id. Calls to either lens land in
        // one invoked list and read one cardRecords list.
        PreviewGunBallFragment live = HomeHelp.openGunBallLive(main, ids, id -> this::deviceService);
        lens1 = ids[1];
        lens2 = ids[2];
        return live;
    }

    /** 枪球：绑定的枪球带两个镜头通道；预览为两路画面、先选中第一个镜头；截图为两路合成的一张；回放列出镜头卡上当天的录像 */
    @Test
    public void gunBallLiveViewAndPlayback() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewGunBallFragment live = openGunBallLive(main);
        // SCREEN_SPIL_TWO is the two-picture layout the gun-ball preview opens with.
        assertEquals(PreviewGunBallFragment.SCREEN_SPIL_TWO, live.getNowScreenSpil());
        assertEquals(lens1, live.getSelectDeviceInfoBean().getDeviceId());
        // 两个镜头的码流一起向枪球要关键帧
        waitFor(() -> invoked.stream().anyMatch(c -> c.startsWith("StreamControl") && c.contains("\"Channel\":\"[1,2]\"")), 5000);

        // 截图：两个镜头的画面上下合成一张，存为第一个镜头的截图，第二个镜头的那张删掉
        File dir = new File(FileUtils.getFileStoragePath());
        click(live.getView().findViewById(R.id.shot));
        // Snapshot files are named starting with the lens id, so filtering by prefix separates the
        // two lenses.
        File[] shots = dir.listFiles((d, n) -> n.startsWith(lens1) && n.endsWith(".jpg"));
        assertEquals(1, shots.length);
        assertEquals(0, dir.listFiles((d, n) -> n.startsWith(lens2)).length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height. The two frames are stacked
        // vertically, so the merged image is taller than it is wide.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shots[0].getPath(), size);
        assertTrue(size.outHeight > size.outWidth);

        // 回放：查第一个镜头卡上当天的录像
        long dayStart = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay()) / 1000;
        // 10:00 to 10:05 today on the card. Both lenses read this list, so the timeline is
        // expected to hold exactly 1 part.
        cardRecords.add(new long[]{dayStart + 36000, dayStart + 36300});
        click(live.getView().findViewById(R.id.playback));
        assertTrue(home(main) instanceof RemoteRecordBaseFragment);
        Fragment record = home(main).getChildFragmentManager().findFragmentById(R.id.video_cl);
        assertTrue(record instanceof BallRemoteRecordFragment);
        // The query is counted on any lens, since invoked does not record which id was called.
        waitFor(() -> invoked.stream().anyMatch(c -> c.startsWith("QueryRecordTimeList")), 10000);
        waitFor(() -> ((BallRemoteRecordFragment) record).baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay()).size() == 1, 10000);
    }

    /** 枪球全屏：横屏、隐藏标题，第一个镜头铺满、第二个成右上角小窗；横屏返回回到竖屏的上下两路，仍在预览页 */
    @Test
    public void gunBallFullScreenAndBack() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewGunBallFragment live = openGunBallLive(main);
        View root = live.getView();
        // The second lens view becomes the small window in landscape and has width 0 in portrait.
        View small = root.findViewById(R.id.mediaplaylayoutvideo2);

        click(root.findViewById(R.id.full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, root.findViewById(R.id.title).getVisibility());
        // Landscape removes the left margin of the picture area; portrait restores it to dp_8.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) root.findViewById(R.id.media_play_cl).getLayoutParams()).leftMargin);
        assertEquals(main.getResources().getDimensionPixelOffset(R.dimen.dp_200), small.getLayoutParams().width);
        // 画面区随 gl 移到底边，铺满整页
        assertEquals(root.getHeight(), root.findViewById(R.id.media_play).getBottom());

        click(root.findViewById(R.id.landscape_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(View.VISIBLE, root.findViewById(R.id.title).getVisibility());
        assertEquals(main.getResources().getDimensionPixelOffset(R.dimen.dp_8), ((ViewGroup.MarginLayoutParams) root.findViewById(R.id.media_play_cl).getLayoutParams()).leftMargin);
        assertEquals(0, small.getLayoutParams().width);
        // 竖屏：画面区下沿回到 gl（两路画面加操作条的高度），其下是功能按钮
        assertEquals(((ConstraintLayout.LayoutParams) root.findViewById(R.id.gl).getLayoutParams()).guideBegin, root.findViewById(R.id.media_play).getBottom());
        // The back button in landscape only leaves full screen; the preview page is still the home
        // fragment.
        assertTrue(home(main) == live);
    }

    /** 枪球校准：预览上的“校准”打开校准页，逐个添加三个标定点，添加完第三个后页面关闭 */
    @Test
    public void gunBallCalibrationOpensFromLiveView() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewGunBallFragment live = openGunBallLive(main);

        click(live.getView().findViewById(R.id.calibration));
        // The calibration page opens in the preview's own fl container, not in the activity's home
        // container.
        Fragment page = live.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(page instanceof CalibrationFragment);
        View calibration = page.getView();
        // The first point is selected and the second point's row is hidden. Each add click selects
        // the next point and reveals its row.
        assertTrue(calibration.findViewById(R.id.ivPosition1).isSelected());
        assertEquals(View.GONE, calibration.findViewById(R.id.clPointPosition2).getVisibility());

        click(calibration.findViewById(R.id.tvAddCalibration));
        assertTrue(calibration.findViewById(R.id.ivPosition2).isSelected());
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.clPointPosition2).getVisibility());
        click(calibration.findViewById(R.id.tvAddCalibration));
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.clPointPosition3).getVisibility());
        click(calibration.findViewById(R.id.tvAddCalibration));
        // Runs one second of posted main-looper work so the page can close after the third point
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(live.getChildFragmentManager().findFragmentById(R.id.fl));
    }

    /**
     * 枪球云回放：列出镜头当天的云录像；画中画按钮把两个画面大小对调，再按换回。
     * 回放页（RemoteRecordBaseFragment）里没有调用 createMediaPlayVideoBallYunFragment 的地方，这里照它的做法把页面放进 video_cl（先设日期）。
     */
    @Test
    public void gunBallCloudPlaybackListsTheDayAndSwaps() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewGunBallFragment live = openGunBallLive(main);
        click(live.getView().findViewById(R.id.playback));
        RemoteRecordBaseFragment playback = (RemoteRecordBaseFragment) home(main);
        // The cloud records are keyed to the lens that playback currently shows, so the listing
        // matches that lens.
        String lens = playback.getDeviceInfoBean().getDeviceId();
        long dayStart = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay());
        // 枪球云页查的是计划录像（recordType 0）
        cloud.addCloudRecord(lens, "ball-a", dayStart + 9 * 3600_000L, dayStart + 9 * 3600_000L + 300_000L, 0);
        cloud.addCloudRecord(lens, "ball-b", dayStart + 11 * 3600_000L, dayStart + 11 * 3600_000L + 600_000L, 0);

        BallRemoteRecordYunFragment yun = new BallRemoteRecordYunFragment();
        // The date is set before commitNow, so the page knows which day to query when its view is
        // created.
        yun.setDate(TimeUtils.getNowTimeDay());
        // commitNow attaches the page synchronously, so its views exist right after this line.
        playback.getChildFragmentManager().beginTransaction().replace(R.id.video_cl, yun, BallRemoteRecordYunFragment.TAG).commitNow();
        waitFor(() -> names(yun.baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay())).size() == 2, 10000);
        assertEquals(java.util.Arrays.asList("ball-a", "ball-b"), names(yun.baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay())));

        ViewGroup videos = yun.getView().findViewById(R.id.video_cl);
        // dp_200 is the width of the small window in picture-in-picture.
        int small = main.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        click(yun.getView().findViewById(R.id.ivPicInPic2));
        // After one press, video2 sits before video in the container. video is now the small
        // window on top, at dp_200 wide.
        assertEquals(R.id.video2, videos.getChildAt(1).getId());
        assertEquals(R.id.video, videos.getChildAt(2).getId());
        assertEquals(small, videos.getChildAt(2).getLayoutParams().width);
        click(yun.getView().findViewById(R.id.ivPicInPic2));
        // A second press restores the order: video returns to index 1, and the window at index 2
        // is again dp_200 wide.
        assertEquals(R.id.video, videos.getChildAt(1).getId());
        assertEquals(small, videos.getChildAt(2).getLayoutParams().width);
    }
}
