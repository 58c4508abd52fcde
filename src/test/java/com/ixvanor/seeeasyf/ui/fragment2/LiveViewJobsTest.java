/*
 * These Robolectric tests cover the preview's talk, stream clarity and local recording controls,
 * and the file viewer's share and delete. Before each test, boundDevice signs in a new owner and
 * binds one camera, "Door", whose service handler logs each call in invoked and answers "{}". Each
 * test builds MainAcitivty and then opens the preview, or puts real files under the app's storage
 * path and opens the file screens directly. Assertions read the latest toast, control icons,
 * stored preferences, local media file lists and the started intents.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.graphics.SurfaceTexture;
import android.view.View;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment.MultimediaFileShowFragment;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.other.StringConstantResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览页的对讲、码流切换、本地录像和文件页的查看/播放/分享/删除：设备在云端替身上注册、上线并绑定，
 * 从设备列表的播放（MainAcitivty.enterNewMediaPlay）进入预览；播放器是媒体 SDK 的替身，录像和截图是真文件。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class LiveViewJobsTest {
    private final CloudState cloud = CloudState.get();
    private final List<String> invoked = new ArrayList<>();
    /**
     * Set in boundDevice; used for the stream preference key, the photo file names and matching
     * files by getBelongToDeviceIotid.
     */
    private String iotId;
    private DeviceInfoBean device;

    private static String lastToast() {
        // Only the latest toast is returned, so each check must follow the click that raised the
        // toast.
        return ShadowToast.getTextOfLatestToast();
    }

    @Before
    public void boundDevice() throws Exception {
        newOwnerSignedIn();
        String deviceName = "cam" + System.nanoTime();
        iotId = onlineWithToken("pkCam", deviceName);
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // The log entry holds only the identifier and args, since there is one device.
            invoked.add(identifier + args);
            return "{}";
        });
        device = listedByToken(iotId, "pkCam", deviceName, "Door");
        grantMediaPermissions();
    }

    /** 对讲：打开后提示说话、图标变为“关闭对讲”；再点关闭 */
    @Test
    public void talkOpensAndCloses() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);
        View talk = preview.getView().findViewById(R.id.talk);

        click(talk);
        assertEquals(main.getString(R.string.please_start_talking), lastToast());
        assertEquals(R.mipmap.function_talk_close, icon(talk));

        click(talk);
        assertEquals(R.mipmap.function_talk, icon(talk));
    }

    /** 码流：标清切到高清再切回，当前码流记在该用户该设备下 */
    @Test
    public void streamSwitchIsKeptForTheDevice() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);
        com.ixvanor.seeeasyf.view.IconTextView clarity = preview.getView().findViewById(R.id.clarity);
        // The key is built from "stream_", the user id and the iotId; the stored value is 1 for HD
        // and 0 for SD.
        String key = "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId;
        assertEquals(main.getString(R.string.definition_sd), clarity.getText());

        click(clarity);
        assertEquals(main.getString(R.string.definition_hd), clarity.getText());
        assertEquals(1, SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, key));

        click(clarity);
        assertEquals(main.getString(R.string.definition_sd), clarity.getText());
        assertEquals(0, SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, key));
    }

    /** 本地录像：开始、10 秒后停止，文件出现在文件页的录像里，打开后播放 */
    @Test
    public void recordingIsSavedAndPlays() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);
        View video = preview.getView().findViewById(R.id.video);
        // 存储卡上有 400 MB 空闲（录像前要求至少 50 MB）
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 100000 available blocks give about 400 MB, just as the 1000 blocks in the low-storage
        // test give about 4 MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 100000, 100000);

        click(video);
        assertEquals(R.mipmap.function_video_close, icon(video));
        // 不足 10 秒不停止
        click(video);
        assertEquals(main.getString(R.string.recording_time_too_short), lastToast());
        // Waits 10 s of real time, so the third click passes the minimum length and stops
        // recording.
        Thread.sleep(10000);
        click(video);
        assertEquals(main.getString(R.string.stop_video), lastToast());
        assertEquals(R.mipmap.function_video, icon(video));

        List<MediaFileNewBean> videos = MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeMP4, null);
        // Other devices' recordings may share the folder, so the file is found by its device
        // iotId.
        MediaFileNewBean saved = videos.stream().filter(b -> iotId.equals(b.getBelongToDeviceIotid())).findFirst().orElse(null);
        assertNotNull(saved);
        assertTrue(new File(saved.getFilePath()).isFile());

        // 播放：系统播放器按文件准备好后开始
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getFilePath()), new ShadowMediaPlayer.MediaInfo(12000, 0));
        main.createMediaFilePlayFragment(saved.getFilePath());
        idle();
        MultimediaFilePlayFragment play = (MultimediaFilePlayFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        // The surface callback is called by hand with a new texture, so the fragment has a surface
        // before it plays.
        play.onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 720);
        idle();
        assertEquals("00:00:12", play.getViewDataBinding().getTotalTime().get());
        assertTrue(play.getViewDataBinding().getIsPlay().get());
    }

    /** 查看图片：分享发出系统分享，删除后文件不在了 */
    @Test
    public void photoIsSharedAndDeleted() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        // Two empty photos of the camera in the same naming pattern, differing only in the last
        // digit of the name.
        File a = new File(FileUtils.getFileStoragePath() + iotId + "@_@Door@_@20240101000000001.jpg");
        File b = new File(FileUtils.getFileStoragePath() + iotId + "@_@Door@_@20240101000000002.jpg");
        assertTrue(a.createNewFile() && b.createNewFile());
        List<MediaFileNewBean> files = new ArrayList<>();
        for (MediaFileNewBean bean : MultimediaFragment.getLocalMediaFiles(MediaFileNewBean.MediaFileTypeJPG, null)) {
            if (iotId.equals(bean.getBelongToDeviceIotid())) {
                files.add(bean);
            }
        }
        assertEquals(2, files.size());
        main.createMediaFileShowFragmentList2(files, 0, "2024-01-01", 1);
        idle();
        MultimediaFileShowFragment show = (MultimediaFileShowFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);

        // 分享前先复制到系统相册（媒体库新插入的第一行）
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Row 1 of the media store receives the gallery copy; the stream is captured in copy, and
        // the share intent must point at that URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), copy);
        click(show.getView().findViewById(R.id.media_file_show_share));
        // The share goes out as a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The second file is the one expected to be on screen and deleted; the first must survive.
        String shown = files.get(1).getFilePath();
        click(show.getView().findViewById(R.id.media_file_show_delete));
        assertFalse(new File(shown).exists());
        // Deleting also drops the item from the screen's list, leaving one.
        assertEquals(1, show.getList().size());
        assertTrue(new File(files.get(0).getFilePath()).exists());
    }

    /** 存储卡只有 4 MB 空闲（录像前要求至少 50 MB）时点录像：提示空间不足，不录像，图标仍是“录像” */
    @Test
    public void recordingIsRefusedWhenStorageIsLow() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);
        View video = preview.getView().findViewById(R.id.video);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1000 available blocks give about 4 MB, below the 50 MB needed to start.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 1000, 1000);

        click(video);
        assertEquals(main.getString(R.string.insufficient_disk_space), lastToast());
        // The icon stays "record", so no recording started.
        assertEquals(R.mipmap.function_video, icon(video));
    }
}
