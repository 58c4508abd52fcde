/*
 * Covers preview actions and playback for one bound camera, plus the local gallery's listing and
 * filtering. Setup brings a unique device online and binds it. Its handler logs every call into
 * invoked and answers two record queries from cardRecords; everything else gets an empty object.
 * Tests open preview from the device list. They then check the channel list, a PTZ zoom command,
 * snapshot capture, and deleting a snapshot through the day page. They also check the card
 * timeline and gallery filtering by day and device name. The gallery test works on files alone and
 * needs no preview.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览、云台、截图到文件页、回放：设备在云端替身（CloudState）上注册、上线并绑定，设备一方的服务由本测试应答并记录；
 * 从设备列表点播放（MainAcitivty.enterNewMediaPlay，设备列表的播放按钮走的就是它）进入预览。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class PreviewScreensJobsTest {
    private final CloudState cloud = CloudState.get();
    /** 设备收到的服务调用：identifier + 参数 */
    private final List<String> invoked = new ArrayList<>();
    /** 设备卡上的录像（秒）：{开始, 结束} */
    private final List<long[]> cardRecords = new ArrayList<>();
    private String iotId;
    private DeviceInfoBean device;

    @Before
    public void boundDevice() throws Exception {
        newOwnerSignedIn();
        String deviceName = "cam" + System.nanoTime();
        iotId = onlineWithToken("pkCam", deviceName);
        // Registered before listing, so queries sent while the device loads are answered and
        // logged.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            invoked.add(identifier + args);
            // 先问这段时间里有几个录像文件（程序据此决定是否继续查列表）
            if ("QueryRecordPrepare".equals(identifier)) {
                int count = 0;
                for (long[] r : cardRecords) {
                    // A record is counted only when its start lies in [StartTime, StopTime). A
                    // 10:00 record queried over the whole day gives FileTotalCount 1.
                    if (r[0] >= args.getLong("StartTime") && r[0] < args.getLong("StopTime")) {
                        count++;
                    }
                }
                return new JSONObject().put("FileTotalCount", count).put("NeedSlice", 0).toString();
            }
            if ("QueryRecordTimeList".equals(identifier)) {
                JSONArray list = new JSONArray();
                for (long[] r : cardRecords) {
                    // The same half-open test on BeginTime and EndTime. Each match is returned
                    // with its real end and Type 0, so a record starting in range is listed even
                    // if it ends later.
                    if (r[0] >= args.getLong("BeginTime") && r[0] < args.getLong("EndTime")) {
                        list.put(new JSONObject().put("BeginTime", r[0]).put("EndTime", r[1]).put("Type", 0));
                    }
                }
                return new JSONObject().put("TimeList", list).toString();
            }
            // Any other service, such as PtzControl, gets an empty object after being logged.
            return "{}";
        });
        device = listedByToken(iotId, "pkCam", deviceName, "Door");
        grantMediaPermissions();
    }

    @Test
    public void previewOpensChannelList() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);

        click(preview.getView().findViewById(R.id.open_list));

        // The channel list opens inside the preview's fl container.
        Fragment list = fl(preview);
        assertTrue(list instanceof PreviewChannelListFragment);
        List<DeviceInfoBean> shown = ((com.ixvanor.seeeasyf.adapter.PreviewChannelListAdapter) ((PreviewChannelListFragment) list).getViewDataBinding().rv.getAdapter()).getList();
        // Checks by id only, not list size; the bound camera must appear among the shown channels.
        assertTrue(shown.stream().anyMatch(b -> iotId.equals(b.getDeviceId())));
    }

    @Test
    public void ptzZoomPressIsSentToTheDevice() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);

        click(preview.getView().findViewById(R.id.ptz));
        Fragment ptz = fl(preview);
        assertTrue(ptz instanceof PtzControlFragment);
        click(ptz.getView().findViewById(R.id.zoom_add));

        // zoom_add sends a PtzControl call carrying Cmd 113.
        waitIdle(() -> invoked.stream().anyMatch(s -> s.startsWith("PtzControl") && s.contains("\"Cmd\":113")), 5000);
    }

    @Test
    public void snapshotIsListedByDayAndCanBeDeleted() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);
        File dir = new File(FileUtils.getFileStoragePath());
        // 还没有截图时点截图（waitFor 最后还会再判断一次，那时不能再点）
        waitIdle(() -> {
            // Snapshots are named starting with the device's iotId.
            File[] files = dir.listFiles((d, name) -> name.startsWith(iotId) && name.endsWith(".jpg"));
            if (files == null || files.length == 0) {
                try {
                    click(preview.getView().findViewById(R.id.shot));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // The folder is listed again after the click, so the same pass can report success
                // once the file exists.
                files = dir.listFiles((d, name) -> name.startsWith(iotId) && name.endsWith(".jpg"));
            }
            return files != null && files.length == 1;
        }, 10000);

        // 文件页：当天一组，里面就是这张截图
        List<MediaFileListBean> days = MultimediaFragment.groupByDay(MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeJPG, null));
        MediaFileListBean today = days.get(0);
        assertEquals(TimeUtils.getNowTimeDay(), today.getTitle());
        String path = today.getList().get(0).getFilePath();
        assertTrue(path.contains(iotId));

        // 当天页：编辑、全选、删除、确定
        main.creatMediaFileListDetailedFragment(today, MultimediaFileDetailsDayFragment.EDIT_MEDIAFILE_DETAILED, MediaFileNewBean.MediaFileTypeJPG);
        idle();
        MultimediaFileDetailsDayFragment dayPage = (MultimediaFileDetailsDayFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        // selectCl selects all, and deletCl then asks for confirmation in a dialog attached to the
        // day page.
        click(dayPage.getView().findViewById(R.id.selectCl));
        click(dayPage.getView().findViewById(R.id.deletCl));
        // 确认删除
        androidx.fragment.app.Fragment confirm = dayPage.getChildFragmentManager().findFragmentByTag(com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment.TAG);
        click(confirm.getView().findViewById(R.id.text_right));

        // Both the file on disk and its gallery entry must be gone.
        assertFalse(new File(path).exists());
        assertTrue(MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeJPG, null).stream().noneMatch(b -> b.getFilePath().equals(path)));
    }

    @Test
    public void playbackListsTheDeviceRecordingsOfTheDay() throws Exception {
        // 今天 10:00-10:05 有一段卡录像
        long dayStart = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay()) / 1000;
        cardRecords.add(new long[]{dayStart + 36000, dayStart + 36300});
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);

        click(preview.getView().findViewById(R.id.playback));
        Fragment playback = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(playback instanceof RemoteRecordBaseFragment);
        Fragment record = playback.getChildFragmentManager().findFragmentById(R.id.video_cl);
        assertTrue(record instanceof RemoteRecordFragment);

        waitIdle(() -> invoked.stream().anyMatch(s -> s.startsWith("QueryRecordTimeList")), 5000);
        waitIdle(() -> {
            List<?> parts = ((RemoteRecordFragment) record).baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay());
            return parts != null && parts.size() == 1;
        }, 5000);
    }

    /** 文件页只列截图/录像（设备封面、预置位截图不算），并按日期和设备名筛选 */
    @Test
    public void galleryListsOnlyCapturesAndFiltersByDayAndDevice() throws Exception {
        String dir = FileUtils.getFileStoragePath();
        // Names follow the pattern id@_@name@_@stamp. The device-name filter finds dev2 from the
        // Gate part.
        File door = new File(dir + "dev1@_@Door@_@20240101000000000.jpg");
        File gate = new File(dir + "dev2@_@Gate@_@20240101000000000.jpg");
        // Cover and cruise snapshot names come from FileNameUtils and must be left out of the
        // gallery.
        File cover = new File(com.ixvanor.seeeasyf.util.FileNameUtils.creatScreenShotCoverFileName("dev1"));
        File cruise = new File(com.ixvanor.seeeasyf.util.FileNameUtils.creatScreenShotCruiseFileName("u1", "dev1", 3));
        for (File f : new File[]{door, gate, cover, cruise}) {
            // createNewFile returns false when a file remains from an earlier run, so an existing
            // file is accepted too.
            assertTrue(f.createNewFile() || f.exists());
        }
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // Both names carry the same stamp, yet gate lands in yesterday's group. Grouping and day
        // filtering therefore go by last-modified time.
        assertTrue(gate.setLastModified(yesterday));

        List<MediaFileNewBean> all = MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeJPG, null);
        assertTrue(all.stream().anyMatch(b -> b.getFilePath().equals(door.getAbsolutePath())));
        assertTrue(all.stream().noneMatch(b -> b.getFilePath().equals(cover.getAbsolutePath()) || b.getFilePath().equals(cruise.getAbsolutePath())));
        // 新的在前，按天分成两组
        List<MediaFileListBean> days = MultimediaFragment.groupByDay(all);
        assertEquals(TimeUtils.getNowTimeDay(), days.get(0).getTitle());
        assertEquals(TimeUtils.millisecondToDate(yesterday), days.get(1).getTitle());

        com.ixvanor.seeeasyf.bean.MediaFileFilterBean filter = new com.ixvanor.seeeasyf.bean.MediaFileFilterBean();
        filter.setFilterDeviceName("Gate");
        List<MediaFileNewBean> gateOnly = MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeJPG, filter);
        assertEquals(1, gateOnly.size());
        assertEquals("dev2", gateOnly.get(0).getBelongToDeviceIotid());
        // An empty name clears the device filter, so only the day filter applies below.
        filter.setFilterDeviceName("");
        // 日历选的是当天零点，筛出当天
        filter.setStartTimeInt(TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay()));
        List<MediaFileNewBean> today = MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeJPG, filter);
        assertTrue(today.stream().anyMatch(b -> b.getFilePath().equals(door.getAbsolutePath())));
        assertTrue(today.stream().noneMatch(b -> b.getFilePath().equals(gate.getAbsolutePath())));
        // 录像类型里没有图片
        assertTrue(MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeMP4, null).stream().noneMatch(b -> b.getFilePath().endsWith(".jpg")));
    }
}
