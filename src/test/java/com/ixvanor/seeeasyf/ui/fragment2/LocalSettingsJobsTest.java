/*
 * Drives the settings pages reached from MainAcitivty through Robolectric and checks what they
 * leave outside the UI: files on disk, SharedPreferences keys, broadcast intents and the service
 * calls a device receives. start() resets CloudState and builds a fresh activity before every
 * test. The push and do-not-disturb tests begin with signedInWithDevice, which installs a device
 * service handler that keeps the device's NotDisturbConfig in notDisturb and records each Method 2
 * request in writes. openNotDisturb relies on that handler, because opening the page first reads
 * the config from the device, and the tests assert on writes to see what the page sent.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * “我的”里的本地页面和设备的推送设置：清除缓存删掉本地截图，本地设置保存在 SharedPreferences 并由播放页读取；
 * 推送开关保存在云端（关掉后设备事件只进消息中心、不再推送）；设备的免打扰时间段和客户端经 NotDisturbConfig 服务保存到设备。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class LocalSettingsJobsTest {
    /**
     * One CloudState instance shared through get(); it is reset before each test so devices,
     * handlers and events from an earlier test do not carry over.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备上的免打扰配置：NotDisturbTime（7 天 x 时间段）和 ClientList */
    private JSONObject notDisturb;
    /** 设备收到的 NotDisturbConfig 写入请求 */
    private final List<JSONObject> writes = new ArrayList<>();
    /**
     * Rebuilt in start() for every test, so no page or fragment stack leaks between tests.
     */
    private MainAcitivty main;

    @Before
    public void start() {
        // Reset comes first so the activity built next starts against an empty cloud state.
        cloud.reset();
        // setup() takes the activity through create, start and resume, so its first page is
        // attached before the test acts.
        main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        idle();
    }

    /**
     * Creates or overwrites the file with the given number of zero bytes; the cache page's sizes
     * come from these lengths, so 1024 * 1024 bytes must show as "1.00MB". The parent directory
     * has to exist or FileOutputStream throws.
     */
    private static void write(String path, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[bytes]);
        }
    }

    /** 以云端账号登录，绑定一台在线设备；设备按 NotDisturbConfig 读写自己的免打扰配置 */
    private String signedInWithDevice() throws Exception {
        authCodeLogin("rita");
        String iotId = tokenBound("pkCam", "cam-601", "tok-601");
        // 星期一 08:00-09:00 免打扰，客户端 1 可打断
        JSONArray week = new JSONArray();
        // Seven empty day arrays are added first so that indexes 0 to 6 exist; put(0, ...) then
        // replaces Monday only. Each period is [startHour, startMinute, endHour, endMinute], so
        // [8,0,9,0] is 08:00-09:00.
        for (int d = 0; d < 7; d++) {
            week.put(new JSONArray());
        }
        week.put(0, new JSONArray().put(new JSONArray().put(8).put(0).put(9).put(0)));
        notDisturb = new JSONObject().put("NotDisturbTime", week).put("ClientList", new JSONArray().put("Client1"));
        // Any identifier other than NotDisturbConfig throws, so a call the page makes to another
        // service fails instead of getting an answer.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            if (!"NotDisturbConfig".equals(identifier)) {
                throw new Exception("unknown service " + identifier);
            }
            // Only Method 2 counts as a write; other calls, such as the page's read, just get the
            // current config. Storing the written arrays back is what lets a later read return the
            // saved Client3.
            if (args.getInt("Method") == 2) {
                writes.add(args);
                notDisturb.put("NotDisturbTime", args.getJSONArray("NotDisturbTime")).put("ClientList", args.getJSONArray("ClientList"));
            }
            // 读和写都回答当前配置，时间段以 JSON 文本返回
            return new JSONObject().put("ResultCode", 0).put("NotDisturbTime", notDisturb.getJSONArray("NotDisturbTime").toString())
                    .put("ClientList", notDisturb.getJSONArray("ClientList")).toString();
        });
        return iotId;
    }

    /** RTMP 配置页的“免打扰”一行读设备的免打扰配置（Method 1）并打开免打扰页 */
    private NotDisturbFragment openNotDisturb(String iotId) throws Exception {
        // Falls back to a bean carrying only the device id when the controller has not listed the
        // device yet.
        DeviceInfoBean device = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        if (device == null) {
            device = new DeviceInfoBean();
            device.setDeviceId(iotId);
        }
        // 设备的 RTMP 推流开着（免打扰一行只在推流打开时显示）
        main.creatRtmpConfigFragment(device, new com.google.gson.Gson().fromJson("{\"PushCfg\":[{\"MainEnable\":1}]}", com.ixvanor.seeeasyf.bean.RtmpConfigBean.class));
        idle();
        RtmpConfigFragment rtmp = (RtmpConfigFragment) home(main);
        click(rtmp.getViewDataBinding().notDisturbLy);
        // The page appears only after the device read finishes, so the test polls instead of
        // checking right away.
        waitIdle(() -> home(main) instanceof NotDisturbFragment);
        return (NotDisturbFragment) home(main);
    }

    /** 在时间选择框里选时间并确定 */
    private static void pickTime(View field, int hour, int minute) throws InterruptedException {
        click(field);
        // The click opened a TimePickerDialog, which is the latest dialog; updateTime sets it and
        // the positive button commits the value to the field.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void clearingLocalPicturesDeletesThemAndKeepsVideos() throws Exception {
        // The picture and the video go into two different storage paths, so clearing pictures must
        // leave the video directory untouched.
        String picture = FileUtils.getFileStoragePath() + "snap1.jpg";
        String video = FileUtils.getFileStoragePath4Direct() + "rec1.mp4";
        write(picture, 1024 * 1024);
        write(video, 2 * 1024 * 1024);

        main.creatCacheFragment();
        idle();
        Fragment cache = home(main);
        TextView pictures = cache.getView().findViewById(R.id.cache_clear_local_im_tv);
        TextView videos = cache.getView().findViewById(R.id.cache_clear_local_video_tv);
        assertEquals("1.00MB", pictures.getText().toString());
        assertEquals("2.00MB", videos.getText().toString());

        click(cache.getView().findViewById(R.id.cache_clear_local_im));
        // The confirmation is a child of the cache page, found by its TAG; only pressing sure
        // deletes anything.
        DialogFragment confirm = (DialogFragment) cache.getChildFragmentManager().findFragmentByTag(StandardInterfaceDialogFragment.TAG);
        click(confirm.getDialog().findViewById(R.id.standard_dialog_sure));

        assertFalse(new File(picture).exists());
        assertTrue(new File(video).exists());
        // After clearing, the pictures label is recomputed from disk (0 bytes gives "0.00MB")
        // while the video label keeps "2.00MB".
        assertEquals("0.00MB", pictures.getText().toString());
        assertEquals("2.00MB", videos.getText().toString());
    }

    @Test
    public void localConfigKeepsDiskSpaceAndLoopPlayback() throws Exception {
        main.creatLocatFragment();
        idle();
        Fragment local = home(main);
        RecyclerView rows = local.getView().findViewById(R.id.rv);
        // Loop playback must start off so the later toggle is seen to turn it on.
        assertFalse(SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play"));

        // 录像/截图保留的磁盘空间：选 200
        click(item(rows, 1));
        // The choice list opens in the page's R.id.fl container; picking an entry must also close
        // it, which the null check below proves.
        StandardTypeSelectFragment select = (StandardTypeSelectFragment) local.getChildFragmentManager().findFragmentById(R.id.fl);
        click(item(select.getViewDataBinding().rv, 2).findViewById(R.id.tv));
        assertNull(local.getChildFragmentManager().findFragmentById(R.id.fl));
        // "50" is only the fallback for a missing key; a stored "200" proves the third entry
        // (index 2) was saved.
        assertEquals("200", SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50"));

        // 循环播放开关
        click(item(rows, 2));
        assertTrue(SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play"));

        // 重新打开时显示保存的值
        main.onBackPressed();
        idle();
        main.creatLocatFragment();
        idle();
        RecyclerView again = home(main).getView().findViewById(R.id.rv);
        // The reopened page is a new fragment, so "200" on row 1 can only come from the saved
        // preference.
        assertTrue(((TextView) item(again, 1).findViewById(R.id.device_set_item_layout_tv_right)).getText().toString().contains("200"));
    }

    @Test
    public void turningPushOffKeepsEventsOutOfNotifications() throws Exception {
        String iotId = signedInWithDevice();
        main.creatNotificationFragment();
        idle();
        ReceiveAlarmSwitchFragment push = (ReceiveAlarmSwitchFragment) home(main);
        // The switch state loads from the cloud in the background; 1 is the value it starts with
        // for a fresh account.
        waitIdle(() -> push.getViewDataBinding().getBean().get() == 1);

        click(push.getViewDataBinding().soundAlarmCl);
        waitIdle(() -> push.getViewDataBinding().getBean().get() == 0);
        assertEquals(main.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        // 设备事件只进消息中心，不再推送给程序
        int before = pushes();
        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door", "{}");
        idle();
        assertEquals(before, pushes());

        // 重新打开时从云端读回“关”
        main.onBackPressed();
        idle();
        main.creatNotificationFragment();
        idle();
        ReceiveAlarmSwitchFragment again = (ReceiveAlarmSwitchFragment) home(main);
        // A real pause lets the page's background cloud read run before polling starts.
        Thread.sleep(500);
        waitIdle(() -> again.getViewDataBinding().getBean().get() == 0);
    }

    /**
     * Counts broadcasts whose action is MessageReceiver.ACTION_RECEIVE among every broadcast the
     * application has sent so far; other actions are ignored.
     */
    private static int pushes() {
        int n = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (com.alibaba.sdk.android.push.MessageReceiver.ACTION_RECEIVE.equals(intent.getAction())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void notDisturbPeriodAndClientAreSavedToTheDevice() throws Exception {
        String iotId = signedInWithDevice();
        NotDisturbFragment page = openNotDisturb(iotId);
        // The page's check boxes are one ahead of the device's names: "Client1" in ClientList
        // checks client2, and checking client3 adds "Client2".
        assertEquals(Boolean.TRUE, page.getViewDataBinding().getClient2().get());

        // 星期一加一段 12:00-13:30，再让客户端 3 也可打断，保存
        pickTime(page.getViewDataBinding().time2Start, 12, 0);
        pickTime(page.getViewDataBinding().time2End, 13, 30);
        click(page.getViewDataBinding().client3);
        click(page.getViewDataBinding().title.getTvRight());

        // The title's right button saves; exactly one write must reach the device.
        waitIdle(() -> writes.size() == 1);
        JSONArray monday = writes.get(0).getJSONArray("NotDisturbTime").getJSONArray(0);
        assertEquals("[8,0,9,0]", monday.getJSONArray(0).toString());
        assertEquals("[12,0,13,30]", monday.getJSONArray(1).toString());
        // Tuesday had an empty period list on the device and is sent as one [0,0,0,0] entry.
        assertEquals("[0,0,0,0]", writes.get(0).getJSONArray("NotDisturbTime").getJSONArray(1).getJSONArray(0).toString());
        assertEquals("[\"Client1\",\"Client2\"]", writes.get(0).getJSONArray("ClientList").toString());
        waitIdle(() -> !(home(main) instanceof NotDisturbFragment));
        assertEquals(main.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());

        // 再次读取时设备返回保存的配置
        NotDisturbFragment again = openNotDisturb(iotId);
        assertEquals(Boolean.TRUE, again.getViewDataBinding().getClient3().get());
    }

    @Test
    public void periodEndingBeforeItStartsIsNotSent() throws Exception {
        String iotId = signedInWithDevice();
        NotDisturbFragment page = openNotDisturb(iotId);
        // 18:00 to 07:00 ends before it starts, so the page must refuse to send it.
        pickTime(page.getViewDataBinding().time2Start, 18, 0);
        pickTime(page.getViewDataBinding().time2End, 7, 0);
        click(page.getViewDataBinding().title.getTvRight());
        // The pause gives any background send time to arrive, so an empty writes list is
        // meaningful.
        Thread.sleep(300);
        idle();

        assertTrue(writes.isEmpty());
        String monday = main.getResources().getStringArray(R.array.week_array)[0];
        // The toast is the day name, a comma, then wrong_time_setting with %d set to the period
        // number, 2 here, since the bad period is Monday's second.
        assertEquals(monday + "," + main.getString(R.string.wrong_time_setting).replace("%d", "2"), ShadowToast.getTextOfLatestToast());
        assertTrue(home(main) instanceof NotDisturbFragment);
    }
}
