/*
 * Exercises three direct-connection settings pages against devices registered in I8HAPI with
 * preset config JSON. Each test adds a camera by hand, waits for login and for the settings list
 * to fill, then opens a page and waits for the device values to appear. It changes values through
 * the page's choosers, saves, and waits for the success toast. It then checks the JSON that I8HAPI
 * holds and reopens the page to read the new values back. A fresh activity is opened before each
 * test and fully destroyed after it. The local waitFor advances the main looper's clock while
 * polling.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.chooseTime;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.clickRow;
import static com.i8h.ipconnection.ui.IpConnectionHelp.held;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.loggedInAndListed;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.select;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * 局域网直连的设备设置：编码设置（高级设置里）、录像设置（摄像机的录像模式）、录像管理（Wi-Fi 警戒摄像机的录像模式和时段），
 * 改完保存后设备替身（I8HAPI）保存新值，重新打开页面读回的是新值。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class EncodeRecordJobsTest {
    private ActivityController<IpConnectionActivity> controller;
    private IpConnectionActivity activity;

    @Before
    public void openDirectMode() {
        // Direct-mode state is reset before the activity opens, so the activity starts against the
        // reset state.
        resetDirectMode();
        controller = openActivity(1);
        activity = controller.get();
    }

    /** 页面在总线上按名字收消息：上一个测试的页面要关掉，否则它们也收到这个测试的回复 */
    @After
    public void closeDirectMode() {
        controller.pause().stop().destroy();
        // Runs the main-looper tasks posted during teardown before the next test starts.
        idle();
    }

    /** 录像管理页打开 300 毫秒后才读取，等待时主线程的时钟跟着走 */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each poll advances the main clock by 20 ms, so a read delayed by 300 ms fires after
        // about 15 polls.
        IpConnectionHelp.waitFor(condition, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)), true);
    }

    /** 手动添加一台摄像机，等它登录，打开它的设置页 */
    private I8hDeviceSetFragment settingsOf(String serialNo, int port) throws InterruptedException {
        // Only the port and password are typed. Every caller registers the device in I8HAPI on
        // that port beforehand.
        manualAdd(activity, String.valueOf(port), "pw1234");
        waitFor(loggedInAndListed(activity, serialNo));
        // Idle lets the fragment transaction commit before the lookup by TAG.
        activity.creatDeviceSetFragment(IPDirectConnectionController.getInstance().getDeviceInfo(serialNo));
        idle();
        I8hDeviceSetFragment settings = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        // 读到设备类型后列表是该类设备的设置项
        waitFor(() -> rowOf(settings, DeviceSetFragmentHelp.BaseType.advanced_set) != null);
        return settings;
    }

    /**
     * Returns the first row of the given type in the settings adapter, or null if there is none.
     * settingsOf polls on that null until the device type has been read.
     */
    private static DeviceSetItemBean rowOf(I8hDeviceSetFragment settings, DeviceSetFragmentHelp.BaseType type) {
        for (DeviceSetItemBean item : ((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter()).getList()) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    /** 设置页里点一行，等它打开的页面 */
    private static <T extends Fragment> T open(I8hDeviceSetFragment settings, DeviceSetFragmentHelp.BaseType type, String tag) throws InterruptedException {
        clickRow(settings.getViewDataBinding().baseBody, type);
        // Some rows open their page only after an asynchronous step; video settings, for example,
        // first queries the storage card. So the test waits for the child fragment to exist.
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag(tag) != null);
        // The unchecked cast is checked only when the caller assigns the result. A T that does not
        // match the fragment behind the tag throws ClassCastException there.
        @SuppressWarnings("unchecked")
        T page = (T) settings.getChildFragmentManager().findFragmentByTag(tag);
        return page;
    }

    // ---------------------------------------------------------------- 编码设置

    private static I8HChannelEncodeConfigFragment openEncode(I8hDeviceSetFragment settings) throws InterruptedException {
        // Encoding is two levels deep: the advanced page is a child of the settings page, and the
        // encode page is a child of the advanced page.
        I8HAdvancedConfigFragment advanced = open(settings, DeviceSetFragmentHelp.BaseType.advanced_set, I8HAdvancedConfigFragment.TAG);
        clickRow(advanced.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.coding_set);
        return (I8HChannelEncodeConfigFragment) advanced.getChildFragmentManager().findFragmentByTag(I8HChannelEncodeConfigFragment.TAG);
    }

    private static List<TitleItemBean> encodeRows(I8HChannelEncodeConfigFragment encode) {
        return ((DeviceSetAdapter) encode.getViewDataBinding().channelChannelEncodeSetLayoutRl.getAdapter()).getList();
    }

    /** 编码页里某一行右边显示的值 */
    private static String encodeValue(I8HChannelEncodeConfigFragment encode, int row) {
        List<TitleItemBean> rows = encodeRows(encode);
        // Returns null while the adapter has no list or has no more than row entries, so pollers
        // can call it before data arrives. Row 3 needs at least 4 rows.
        return rows == null || rows.size() <= row ? null : rows.get(row).getItemRightInfo();
    }

    @Test
    public void encodingChangeIsHeldAndReadBack() throws Exception {
        // The current config selects index 0 of Resolution and FrameRate and index 2 of Bitrate,
        // so the page should show 1920*1080, 25 and 2Mbps.
        I8HAPI.addDevice("AB12ENC0001", 3, 1, IP, 8501, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc\"}")
                .putConfig("frmVideoCompressAbility", 1, "{\"BaudRate\":[\"Video\",\"Video&Audio\"],\"Resolution\":[\"1920*1080\",\"1280*720\"],"
                        + "\"FrameRate\":[\"25\",\"15\"],\"BitrateType\":[\"CBR\",\"VBR\"],\"Bitrate\":[\"512Kbps\",\"1Mbps\",\"2Mbps\"],\"VideoEncType\":[\"H264\",\"H265\"]}")
                .putConfig("frmVideoIPCSetPara", 1, "{\"AbilityType\":0,\"StreamType\":1,\"Resolution\":0,\"BitrateType\":0,\"VideoBitrate\":2,"
                        + "\"VideoEncType\":0,\"VideoFrameRate\":0,\"PicQuality\":0,\"IFrameInterval\":50,\"VideoH264Profile\":0}");
        I8hDeviceSetFragment settings = settingsOf("AB12ENC0001", 8501);

        // 码流、分辨率、码率、帧率四行显示设备的值
        I8HChannelEncodeConfigFragment encode = openEncode(settings);
        // Rows 1, 2 and 3 are resolution, bitrate and frame rate. Resolution 0 maps to 1920*1080,
        // VideoBitrate 2 to 2Mbps, and VideoFrameRate 0 to 25.
        waitFor(() -> "1920*1080".equals(encodeValue(encode, 1)));
        assertEquals("2Mbps", encodeValue(encode, 2));
        assertEquals("25", encodeValue(encode, 3));

        // 分辨率改为 1280*720、帧率改为 15 后保存
        encode.OnItemViewClick(encodeRows(encode).get(1), 1);
        idle();
        select(encode, "1280*720");
        encode.OnItemViewClick(encodeRows(encode).get(3), 3);
        idle();
        select(encode, "15");
        assertEquals("1280*720", encodeValue(encode, 1));
        // Clearing toasts means the awaited success text can only come from this save.
        ShadowToast.reset();
        click(encode.getView().findViewById(R.id.tv_right));
        waitFor(() -> activity.getString(R.string.set_encode_success).equals(ShadowToast.getTextOfLatestToast()));
        // Saved values are indices into the ability lists. 1280*720 is index 1 of Resolution, 15
        // is index 1 of FrameRate, and the untouched bitrate stays at 2.
        assertEquals(1, held("AB12ENC0001", "frmVideoIPCSetPara").getInt("Resolution"));
        assertEquals(1, held("AB12ENC0001", "frmVideoIPCSetPara").getInt("VideoFrameRate"));
        assertEquals(2, held("AB12ENC0001", "frmVideoIPCSetPara").getInt("VideoBitrate"));

        // 退回设置页，重新打开编码设置读回新值
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        I8HChannelEncodeConfigFragment encodeAgain = openEncode(settings);
        waitFor(() -> "1280*720".equals(encodeValue(encodeAgain, 1)));
        assertEquals("15", encodeValue(encodeAgain, 3));
    }

    // ---------------------------------------------------------------- 录像设置

    @Test
    public void recordModeChangeIsHeldAndReadBack() throws Exception {
        // The plan starts at RecordMode 1. addDisk gives the storage check a card to find, and the
        // video settings page opens only after that check.
        I8HAPI.addDevice("AB12REC0001", 3, 1, IP, 8502, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc\"}")
                .putConfig("frmVideoPlanPara", 1, "{\"RecordTime\":60,\"PreRecordTime\":5,\"RecordMode\":1,\"RecordSched\":[[0,1440]]}")
                .addDisk(1, 32000, 1000);
        I8hDeviceSetFragment settings = settingsOf("AB12REC0001", 8502);
        // The entries of this array line up with RecordMode values: the device's 1 shows as
        // modes[1], and picking modes[2] saves 2.
        String[] modes = activity.getResources().getStringArray(R.array.record_mode);

        // 录像设置先查到存储卡才打开，显示设备的录像模式
        I8HVideoSetFragment videoSet = open(settings, DeviceSetFragmentHelp.BaseType.video_set, "DeviceConfigVideoSetFragment");
        TextView mode = videoSet.getView().findViewById(R.id.video_model_tv);
        waitFor(() -> modes[1].equals(mode.getText().toString()));

        // 改为报警录像后保存；计划的其它参数按原样写回
        click(videoSet.getView().findViewById(R.id.video_model_cl));
        select(videoSet, modes[2]);
        assertEquals(modes[2], mode.getText().toString());
        ShadowToast.reset();
        click(videoSet.getView().findViewById(R.id.tv_right));
        waitFor(() -> activity.getString(R.string.set_recording_plan_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject plan = held("AB12REC0001", "frmVideoPlanPara");
        // Only RecordMode changed, to 2. RecordTime 60 and the first schedule entry's 1440 come
        // back unchanged, so the rest of the plan is written back as it was read.
        assertEquals(2, plan.getInt("RecordMode"));
        assertEquals(60, plan.getInt("RecordTime"));
        assertEquals(1440, plan.getJSONArray("RecordSched").getJSONArray(0).getInt(1));

        activity.onBackPressed();
        idle();
        I8HVideoSetFragment videoSetAgain = open(settings, DeviceSetFragmentHelp.BaseType.video_set, "DeviceConfigVideoSetFragment");
        TextView modeAgain = videoSetAgain.getView().findViewById(R.id.video_model_tv);
        waitFor(() -> modes[2].equals(modeAgain.getText().toString()));
    }

    // ---------------------------------------------------------------- 录像管理

    private static void guardCamera(String serialNo, int port) {
        // The device type ipc_guard_wifi gives a settings list with the record-management row.
        // RecordSched holds start hour, start minute, end hour and end minute, all 0 here.
        I8HAPI.addDevice(serialNo, 3, 1, IP, port, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc_guard_wifi\"}")
                .putConfig("frmIotRecordCfg", 1, "{\"RecordMode\":1,\"RecordSched\":[0,0,0,0],\"SDStatus\":0,"
                        + "\"SDTotalSpace\":32000,\"SDFreeSpace\":1000,\"SDRecordableDays\":\"7\"}")
                .addDisk(1, 32000, 1000);
    }

    @Test
    public void recordManagementChangeIsHeldAndReadBack() throws Exception {
        guardCamera("AB12MNG0001", 8503);
        I8hDeviceSetFragment settings = settingsOf("AB12MNG0001", 8503);
        String[] modes = activity.getResources().getStringArray(R.array.record_mode);

        I8HWifiDeviceVideoManageFragment manage = open(settings, DeviceSetFragmentHelp.BaseType.video_manage, I8HWifiDeviceVideoManageFragment.TAG);
        waitFor(() -> modes[1].equals(manage.getViewDataBinding().videoManageRb1.getText().toString()));
        // The SD size shown is SDTotalSpace with an MB suffix.
        assertEquals("32000MB", manage.getViewDataBinding().videoManageSdInfo.getText().toString());

        // 改为定时录像 08:30-18:00 后保存
        click(manage.getViewDataBinding().videoModel);
        select(manage, modes[3]);
        assertEquals(modes[3], manage.getViewDataBinding().videoManageRb1.getText().toString());
        chooseTime(manage, manage.getView().findViewById(R.id.video_manage_stime), 8, 30);
        chooseTime(manage, manage.getView().findViewById(R.id.video_manage_etime), 18, 0);
        assertEquals("08:30", manage.getViewDataBinding().videoManageStimeTv.getText().toString());
        ShadowToast.reset();
        // Saving on this page is done by the view bound as videoManageSdFormat. Success shows
        // SET_SUCCESS.
        click(manage.getViewDataBinding().videoManageSdFormat);
        waitFor(() -> activity.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, held("AB12MNG0001", "frmIotRecordCfg").getInt("RecordMode"));
        // 08:30–18:00 is saved as [8,30,18,0].
        assertEquals("[8,30,18,0]", held("AB12MNG0001", "frmIotRecordCfg").getJSONArray("RecordSched").toString());

        activity.onBackPressed();
        idle();
        I8HWifiDeviceVideoManageFragment manageAgain = open(settings, DeviceSetFragmentHelp.BaseType.video_manage, I8HWifiDeviceVideoManageFragment.TAG);
        waitFor(() -> modes[3].equals(manageAgain.getViewDataBinding().videoManageRb1.getText().toString()));
        assertEquals("08:30", manageAgain.getViewDataBinding().videoManageStimeTv.getText().toString());
        assertEquals("18:00", manageAgain.getViewDataBinding().videoManageEtimeTv.getText().toString());
    }

    @Test
    public void recordTimesEndingBeforeTheyStartAreNotSaved() throws Exception {
        guardCamera("AB12MNG0002", 8504);
        I8hDeviceSetFragment settings = settingsOf("AB12MNG0002", 8504);
        I8HWifiDeviceVideoManageFragment manage = open(settings, DeviceSetFragmentHelp.BaseType.video_manage, I8HWifiDeviceVideoManageFragment.TAG);
        // A non-null binding object means the device's record config has been read, so the time
        // fields hold device values before they are edited.
        waitFor(() -> manage.getViewDataBinding().getDto() != null);

        // A start of 18:00 after an end of 08:30 makes the range invalid.
        chooseTime(manage, manage.getView().findViewById(R.id.video_manage_stime), 18, 0);
        chooseTime(manage, manage.getView().findViewById(R.id.video_manage_etime), 8, 30);
        ShadowToast.reset();
        click(manage.getViewDataBinding().videoManageSdFormat);
        // The refusal toast is already shown when the click returns, so it is asserted without
        // polling.
        assertEquals(activity.getString(R.string.face_lib_string49), ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any write time to land. The schedule still reads [0,0,0,0], so
        // nothing was saved.
        Thread.sleep(300);
        idle();
        assertEquals("[0,0,0,0]", held("AB12MNG0002", "frmIotRecordCfg").getJSONArray("RecordSched").toString());
    }
}
