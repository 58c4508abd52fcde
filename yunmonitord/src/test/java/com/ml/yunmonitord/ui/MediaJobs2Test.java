/*
 * Each test signs in, then binds a camera through the list's scan button so that CloudState holds
 * a registered, online device with a known iotId. Cloud or VendorServer state is then changed
 * before the screen under test opens: the online flag, a raised event, cloud records, stored
 * objects or a cloud plan. The iotId returned by bind links those CloudState calls to the row,
 * which device() later finds by name. The cloud tests register WIFI_PRODUCT_KEY and store a plan
 * under the device name before signing in. Main-looper idling and waitFor bound each asynchronous
 * step.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceOfflineHelpFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.CloudManageDeleteFragment;
import com.ml.yunmonitord.ui.mvvmFragment.CloudManageDownFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFragment;
import com.ml.yunmonitord.adapter.MediaFileNewAdapter;
import com.ml.yunmonitord.model.MediaFileListBean;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.ui.mvvmFragment.CloudManageFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayVideoYunFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaRecordFragment;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.ml.yunmonitord.adapter.AlarmMessageNewAdapter;
import com.ml.yunmonitord.ui.fragment.AlarmParticularsFragment;
import com.ml.yunmonitord.ui.fragment.AlarmPlayVideoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AlarmFragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 第二个程序的媒体类任务（续）：登录后扫码绑定云端替身上的摄像机；离线设备卡片的离线帮助、预览中的对讲、
 * 告警详情和它的回放、云回放的云存储管理（列出当天的云录像，删除一段）。
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobs2Test extends YunHomeJobs {
    /**
     * A second product key, used only by the two cloud recording tests, which register it as a
     * WiFi camera; its value is used as given.
     */
    private static final String WIFI_PRODUCT_KEY = "a1O9RaKCB4A";
    /**
     * The shared CloudState instance. Every product, device, online flag, event and record change
     * in this class goes through it.
     */
    private final CloudState cloud = CloudState.get();

    /**
     * Runs before each test, so pkCam exists as a WiFi camera product before any bind(home, dn)
     * call registers a device under it.
     */
    @Before
    public void reset() {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
    }

    /** 扫码绑定一台摄像机（绑定后的起名页不改名，返回），返回它的 iotId */
    private String bind(HomeAcitivty home, String dn) throws Exception {
        return bind(home, "pkCam", dn);
    }

    /**
     * Registers the device and marks it online before scanning, then hands scan a result with the
     * product key and device name under request code 11004. It returns once the name is listed and
     * the home page is back on top. A back press is sent only when binding left another page, such
     * as the naming page, above it.
     */
    private String bind(HomeAcitivty home, String pk, String dn) throws Exception {
        DeviceListNewFragment list = deviceList(home);
        String iotId = cloud.registerDevice(pk, dn);
        cloud.setDeviceOnline(iotId, true);
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "serialNo=&active=1&productKey=" + pk + "&deviceName=" + dn);
        waitFor(() -> shownNames(list).contains(dn), 30000);
        if (!(top(home) instanceof HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        return iotId;
    }

    /**
     * Linear search of the shown list by device name. Callers pass the bean's index in shown(list)
     * to row(), so bean order and row order are taken as the same.
     */
    private static DeviceInfoBean device(DeviceListNewFragment list, String dn) {
        for (DeviceInfoBean bean : shown(list)) {
            if (dn.equals(bean.getDeviceName())) {
                return bean;
            }
        }
        throw new AssertionError("not listed: " + dn);
    }

    @Test
    public void offlineCardOpensTheOfflineHelp() throws Exception {
        HomeAcitivty home = signIn("offline@example.com");
        DeviceListNewFragment list = deviceList(home);
        String iotId = bind(home, "cam-offline");
        // 设备掉线，下拉刷新列表：卡片显示离线，点“查看帮助”
        cloud.setDeviceOnline(iotId, false);
        list.onRefresh();
        // The card and its help view are looked up again on every poll instead of holding one
        // view, because the refresh rebinds the list. A null card counts as not ready.
        waitFor(() -> {
            View card = row(list.getViewDataBinding().rv, shown(list).indexOf(device(list, "cam-offline")));
            View help = card == null ? null : card.findViewById(R.id.view_help);
            return help != null && help.getVisibility() == View.VISIBLE;
        }, 20000);
        View card = row(list.getViewDataBinding().rv, shown(list).indexOf(device(list, "cam-offline")));
        click(card.findViewById(R.id.view_help));
        DeviceOfflineHelpFragment help = (DeviceOfflineHelpFragment) home.getSupportFragmentManager().findFragmentByTag(DeviceOfflineHelpFragment.TAG);
        assertNotNull(help);
        RecyclerView reasons = help.getView().findViewById(R.id.rv);
        // The reasons list must hold one entry per string in the device_link_break array.
        assertEquals(home.getResources().getStringArray(R.array.device_link_break).length, reasons.getAdapter().getItemCount());
        // 点一下关闭
        click(help.getView().findViewById(R.id.root));
        // Closing may either remove the fragment or leave it no longer added, so the assert
        // accepts a missing tag or a detached fragment.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(DeviceOfflineHelpFragment.TAG) == null
                || !home.getSupportFragmentManager().findFragmentByTag(DeviceOfflineHelpFragment.TAG).isAdded());
    }

    /**
     * RECORD_AUDIO is granted before opening live view, and two seconds of looper time let the
     * player page settle. The talk button toggles: the first click starts intercom with this iotId
     * and shows please_start_talking, the second stops it. Both states are read from
     * LVLiveIntercom.
     */
    @Test
    public void talkInLiveViewStartsAndStopsAtTheDevice() throws Exception {
        HomeAcitivty home = signIn("talk@example.com");
        DeviceListNewFragment list = deviceList(home);
        String iotId = bind(home, "cam-talk");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(device(list, "cam-talk"))).findViewById(R.id.play));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        MediaPlayNewFragment live = (MediaPlayNewFragment) top(home);

        click(live.getView().findViewById(R.id.talk));
        assertTrue(LVLiveIntercom.isTalkingWith(iotId));
        assertEquals(home.getString(R.string.please_start_talking), ShadowToast.getTextOfLatestToast());
        click(live.getView().findViewById(R.id.talk));
        assertFalse(LVLiveIntercom.isTalkingWith(iotId));
    }

    @Test
    public void alarmParticularsShowTheAlarmAndOpenItsRecording() throws Exception {
        HomeAcitivty home = signIn("particulars@example.com");
        String iotId = bind(home, "cam-alarm");
        // One event is raised on the bound device in CloudState. Its numeric arguments are passed
        // as given.
        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door", "{}");

        // 卡片上的“告警”：消息列表，点消息打开详情
        DeviceListNewFragment list = deviceList(home);
        click(row(list.getViewDataBinding().rv, shown(list).indexOf(device(list, "cam-alarm"))).findViewById(R.id.alarm));
        AlarmFragment alarms = (AlarmFragment) top(home);
        AlarmMessageNewAdapter adapter = (AlarmMessageNewAdapter) alarms.getViewDataBinding().rv.getAdapter();
        // The wait makes sure the adapter holds exactly the one raised message before row 0 is
        // tapped.
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 1, 10000);
        click(row(alarms.getViewDataBinding().rv, 0).findViewById(R.id.root));
        AlarmParticularsFragment particulars = (AlarmParticularsFragment) top(home);
        String shownTitle = ((TextView) particulars.getView().findViewById(R.id.alarm_particulars_layout_name)).getText().toString();
        // The title is checked with endsWith, so the page may put text in front of the event name.
        assertTrue(shownTitle, shownTitle.endsWith("Motion detected"));

        // 回放：打开该设备报警时刻的录像
        click(particulars.getView().findViewById(R.id.alarm_particulars_layout_playback));
        assertTrue(top(home) instanceof AlarmPlayVideoFragment);
        // 播放页的返回：回到详情
        click(top(home).getView().findViewById(R.id.media_play_video_layout_video_back));
        assertTrue(top(home) instanceof AlarmParticularsFragment);
    }

    /**
     * WIFI_PRODUCT_KEY is registered and a cloud plan is stored for cam-cloud before sign-in. Two
     * short records are added in CloudState, then the flow goes from live view to playback, cloud
     * mode, the cloud settings and the delete page. Deleting the first row must leave one item and
     * show delete_success.
     */
    @Test
    public void cloudRecordingsOfTheDayAreListedAndDeleted() throws Exception {
        // WiFi 摄像机，开通了云存储
        cloud.registerProduct(WIFI_PRODUCT_KEY, "camera", "NET_WIFI", "DEVICE");
        JsonObject plan = new JsonObject();
        plan.addProperty("orderName", "Cloud 30 days");
        plan.addProperty("endTime", 1798761600);
        plan.addProperty("payType", 1);
        VendorServer.state().putCloud("cam-cloud", plan);
        HomeAcitivty home = signIn("cloudrec@example.com");
        DeviceListNewFragment list = deviceList(home);
        String iotId = bind(home, WIFI_PRODUCT_KEY, "cam-cloud");
        // 设备今天上传了两段云录像（一小时前、半小时前）
        long now = System.currentTimeMillis();
        long hour = hourWithinToday(now);
        // Each record lasts hour / 60: 60000 ms when hour is a full hour. Near midnight hour
        // shrinks, so both starts stay after midnight.
        cloud.addCloudRecord(iotId, "rec-a.mp4", now - hour, now - hour + hour / 60, 0);
        cloud.addCloudRecord(iotId, "rec-b.mp4", now - hour / 2, now - hour / 2 + hour / 60, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(device(list, "cam-cloud"))).findViewById(R.id.play));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        MediaPlayNewFragment live = (MediaPlayNewFragment) top(home);

        // 回放页切到云回放，再进云存储管理的删除页：列出今天的两段
        click(live.getView().findViewById(R.id.playback));
        MediaRecordFragment record = (MediaRecordFragment) top(home);
        assertEquals(View.VISIBLE, record.getView().findViewById(R.id.type_cl).getVisibility());
        click(record.getView().findViewById(R.id.yun_model));
        assertNotNull(record.getChildFragmentManager().findFragmentByTag(MediaPlayVideoYunFragment.TAG));
        click(record.getView().findViewById(R.id.set_yun));
        // The management, delete and download pages are found by tag in the record page's child
        // fragment manager, not the activity's.
        CloudManageFragment manage = (CloudManageFragment) record.getChildFragmentManager().findFragmentByTag("CloudManageFragment");
        click(manage.getView().findViewById(R.id.cloud_manage_delete_ly));
        CloudManageDeleteFragment delete = (CloudManageDeleteFragment) record.getChildFragmentManager().findFragmentByTag("CloudManageDeleteFragment");
        RecyclerView rv = delete.getView().findViewById(R.id.cloud_manage_delete_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2, 10000);

        // 勾选一段删除：云端只剩另一段
        click(row(rv, 0));
        click(delete.getView().findViewById(R.id.cloud_manage_delete_delete_ly));
        waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000);
        assertEquals(home.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Follows the delete test's path, but 50000 seeded random bytes are stored on VendorServer at
     * the cloud-file path for this iotId and record name. That record is downloaded from the down
     * page. The home file tab must then list exactly one video, whose name starts with the iotId
     * and whose bytes equal the stored ones.
     */
    @Test
    public void cloudRecordingIsDownloadedIntoTheGallery() throws Exception {
        cloud.registerProduct(WIFI_PRODUCT_KEY, "camera", "NET_WIFI", "DEVICE");
        JsonObject plan = new JsonObject();
        plan.addProperty("orderName", "Cloud 30 days");
        plan.addProperty("endTime", 1798761600);
        plan.addProperty("payType", 1);
        VendorServer.state().putCloud("cam-down", plan);
        HomeAcitivty home = signIn("clouddown@example.com");
        DeviceListNewFragment list = deviceList(home);
        String iotId = bind(home, WIFI_PRODUCT_KEY, "cam-down");
        // 设备上传了一段云录像，文件存在云存储
        long now = System.currentTimeMillis();
        long hour = hourWithinToday(now);
        cloud.addCloudRecord(iotId, "rec-d.mp4", now - hour / 2, now - hour / 2 + hour / 60, 0);
        byte[] video = new byte[50000];
        // Seed 7 fixes the content, and comparing the whole array later shows the file was written
        // from these bytes rather than merely created.
        new java.util.Random(7).nextBytes(video);
        VendorServer.state().putObject("/cloud-file/" + iotId + "/rec-d.mp4", video);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(deviceList(home).getViewDataBinding().rv, shown(deviceList(home)).indexOf(device(list, "cam-down"))).findViewById(R.id.play));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        MediaPlayNewFragment live = (MediaPlayNewFragment) top(home);

        // 云回放 -> 云存储管理 -> 下载：勾选这一段下载
        click(live.getView().findViewById(R.id.playback));
        MediaRecordFragment record = (MediaRecordFragment) top(home);
        click(record.getView().findViewById(R.id.yun_model));
        click(record.getView().findViewById(R.id.set_yun));
        CloudManageFragment manage = (CloudManageFragment) record.getChildFragmentManager().findFragmentByTag("CloudManageFragment");
        click(manage.getView().findViewById(R.id.cloud_manage_down_ly));
        CloudManageDownFragment down = (CloudManageDownFragment) record.getChildFragmentManager().findFragmentByTag("CloudManageDownFragment");
        RecyclerView rv = down.getView().findViewById(R.id.cloud_manage_down_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000);
        click(row(rv, 0));
        // 点下载时加载框打开（取下载地址的应答还没处理）
        Thread.sleep(350);
        assertTappable(down.getView().findViewById(R.id.cloud_manage_down_down_ly));
        assertTrue(down.getView().findViewById(R.id.cloud_manage_down_down_ly).performClick());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment"));
        waitFor(() -> home.getString(R.string.file_download_completed).equals(ShadowToast.getTextOfLatestToast()), 20000);

        // 首页的文件页，录像：下载的文件在列表里，内容是云端的那段
        while (!(top(home) instanceof HomePageFragment2)) {
            home.onBackPressed();
            idle();
        }
        tab(home, R.id.homepage_layout_file);
        MediaFragment media = null;
        // Keeps the last MediaFragment among the top fragment's children; the file tab has to be
        // showing for it to be there.
        for (android.support.v4.app.Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MediaFragment) {
                media = (MediaFragment) f;
            }
        }
        click(media.getView().findViewById(R.id.select_tv_right));
        List<String> listed = new ArrayList<>();
        for (MediaFileListBean day : ((MediaFileNewAdapter) ((RecyclerView) media.getView().findViewById(R.id.rv)).getAdapter()).getList()) {
            for (MediaFileNewBean file : day.getList()) {
                listed.add(file.getFilePath());
            }
        }
        assertEquals(1, listed.size());
        assertTrue(listed.get(0), new File(listed.get(0)).getName().startsWith(iotId));
        assertArrayEquals(video, Files.readAllBytes(new File(listed.get(0)).toPath()));
    }

    /** 一小时，刚过零点时缩到今天已过时间的一半：录像须落在今天 */
    private static long hourWithinToday(long now) {
        // Today's midnight is built by zeroing hour, minute and second on a calendar set to now.
        // Half the time since then is capped at one hour. Example: at 00:10 the elapsed 600000 ms
        // halves to 300000, so records start no earlier than 00:05. From 02:00 on, the 3600000 cap
        // applies.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        return Math.min(3600000, (now - day.getTimeInMillis()) / 2);
    }
}
