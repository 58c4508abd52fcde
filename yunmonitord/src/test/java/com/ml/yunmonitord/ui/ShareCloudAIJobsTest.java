/*
 * Robolectric tests for the share pages, the cloud service page, the cloud storage delete and
 * download pages and the person-detection settings pages. Each test signs in, brings a device
 * online and binds it by QR, then drives the pages with clicks, touches and reflection. It checks
 * results in VendorServer, in CloudState or in the `held` map. For the person-detection tests
 * deviceService answers the device's calls: it reads and merges per-address configuration in
 * `held`, lists `voices` and sets `abilityAsked`, so tests seed these fields first and assert on
 * them afterwards. The user and device-list controllers are cleaned before every test.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.ShareQrJobsTest.cloudCall;
import static com.ml.yunmonitord.ui.ShareQrJobsTest.inFl;
import static com.ml.yunmonitord.ui.ShareQrJobsTest.joinedBy;
import static com.ml.yunmonitord.ui.ShareQrJobsTest.openShare;
import static com.ml.yunmonitord.ui.ShareQrJobsTest.sharesOf;
import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.itheima.wheelpicker.WheelPicker;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.R;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.ui.fragment.AIPersonSet4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonZonesetting4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonZonesettingFragment;
import com.ml.yunmonitord.ui.fragment.AIVoiceRecord4AIFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoPersonFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoPersonZonesettingFragment;
import com.ml.yunmonitord.ui.fragment.ChannelPersonsSetFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetNewForAIFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.SmartConfigFragment;
import org.robolectric.shadows.ShadowAudioRecord;
import java.util.Iterator;
import com.ml.yunmonitord.adapter.CloudFileAdapter;
import com.ml.yunmonitord.adapter.ShareNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.mvvmFragment.CloudManageDeleteFragment;
import com.ml.yunmonitord.ui.mvvmFragment.CloudManageDownFragment;
import com.ml.yunmonitord.ui.mvvmFragment.CloudManageFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DialogFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaRecordFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ServiceYunFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewContextFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewShowQRFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewTimeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewTimeFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewTypeFragment;
import com.ml.yunmonitord.util.TimeZoneUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 分享页（删除全部分享、自定义分享时段、分享方式说明）、设备卡片的服务页（云存储套餐页、云录像开关）、
 * 回放页云存储管理的删除/下载页（按起止时间和录像类型查询）：从 StratActivity 登录、扫码绑定设备开始，
 * 对着厂商服务器替身（VendorServer）和云端替身（CloudState）。
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCloudAIJobsTest extends YunHomeJobs {
    /**
     * Product key used for the bound WiFi cameras.
     */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * Cloud instance on which devices, properties, cloud records and service handlers are
     * registered.
     */
    private final CloudState cloud = CloudState.get();

    @Before
    public void reset() {
        // Both controllers are singletons; cleaning them keeps one test's signed-in user and
        // device list out of the next.
        UserInfoController.getInstance().clean();
        DeviceListController.getInstance().clean();
    }

    /** 添加分享：星期页全选，下一步到时段页 */
    private static ShareNewTimeFragment2 openTimes(ShareNewFragment share) throws Exception {
        // The week page is found in the share page's container, but the time page opens inside the
        // week page's own container, hence inFl(week).
        click(share.getViewDataBinding().addShare);
        ShareNewTimeFragment week = (ShareNewTimeFragment) inFl(share);
        click(week.getView().findViewById(R.id.select_all_time));
        click(week.getView().findViewById(R.id.tv_right));
        return (ShareNewTimeFragment2) inFl(week);
    }

    /** 时段页 -> 下一步 -> 默认权限 -> 分享方式页 */
    private static ShareNewTypeFragment toShareType(ShareNewFragment share, ShareNewTimeFragment2 time) throws Exception {
        click(time.getView().findViewById(R.id.tv_right));
        // From here on each page replaces the previous one in the share page's container.
        ShareNewContextFragment rights = (ShareNewContextFragment) inFl(share);
        click(rights.getView().findViewById(R.id.tv_right));
        return (ShareNewTypeFragment) inFl(share);
    }

    /** 二维码分享，返回二维码的 key */
    private static String shareQrKey(ShareNewFragment share, ShareNewTypeFragment type) throws Exception {
        click(type.getView().findViewById(R.id.share_qr));
        // Creating the QR waits on VendorServer, so the wait allows up to 20 s.
        waitFor(() -> inFl(share) instanceof ShareNewShowQRFragment, 20000);
        // qrKey is a private field read by reflection; the key is everything after "qrKey=", so
        // "…?qrKey=abc" gives "abc".
        Field key = ShareNewShowQRFragment.class.getDeclaredField("qrKey");
        key.setAccessible(true);
        String text = (String) key.get(inFl(share));
        return text.substring(text.indexOf("qrKey=") + "qrKey=".length());
    }

    /** 点页面上的时间项，在叠在页面上的时间选择页（TimeChoiceDialogFragment）里选定时分，确定 */
    static void pickTime(Fragment page, int item, int hour, int minute) throws InterruptedException {
        click(page.getView().findViewById(item));
        // The time picker opens as a child fragment of the page, found by tag in its child
        // manager.
        Fragment choice = page.getChildFragmentManager().findFragmentByTag("TimeChoiceDialogFragment");
        TimePicker picker = choice.getView().findViewById(R.id.time_picker);
        // setHour and setMinute set the picker directly; the values reach the page only through
        // dialog_sure.
        picker.setHour(hour);
        picker.setMinute(minute);
        click(choice.getView().findViewById(R.id.dialog_sure));
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerRemovesAllSharersAtOnce() throws Exception {
        // 分享页的“全部删除”：没人分享时提示；两个人领了分享后，全部删除 -> 确认：厂商服务器和云端都不再有他们
        String iotId = deviceOnline(WIFI_PK, "cam-701");
        HomeAcitivty home = signIn("olga@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-701");
        VendorState.Account olga = VendorServer.state().account("olga@example.com");
        ShareNewFragment share = openShare(home);
        click(share.getViewDataBinding().deleteAll);
        // With nobody sharing, delete-all only shows the device_has_no_sharers toast.
        assertEquals(home.getString(R.string.device_has_no_sharers), ShadowToast.getTextOfLatestToast());

        // 二维码只能领一次：给两个人各生成一张
        for (String friend : new String[]{"pia@example.com", "quin@example.com"}) {
            String qrKey = shareQrKey(share, toShareType(share, openTimes(share)));
            // Each friend account is created on the vendor server and accepts its own key, with
            // the owner's account passed along.
            joinedBy(VendorServer.state().addAccount(friend, "x"), qrKey, olga);
            // Two back presses leave the share flow; reopening the share page gives a fresh page
            // for the next QR.
            home.onBackPressed();
            idle();
            home.onBackPressed();
            idle();
            share = openShare(home);
        }
        assertEquals(2, sharesOf(iotId).size());
        // share is reassigned inside the loop; `again` holds the last page opened.
        ShareNewFragment again = share;
        ShareNewAdapter users = (ShareNewAdapter) again.getViewDataBinding().rv.getAdapter();
        // Waits for the page's own list to load both sharers before deleting.
        waitFor(() -> users.getList() != null && users.getList().size() == 2, 20000);

        click(again.getViewDataBinding().deleteAll);
        // Delete-all opens a DialogFragment2 in the share page's container; text_right confirms.
        DialogFragment2 confirm = (DialogFragment2) inFl(again);
        click(confirm.getView().findViewById(R.id.text_right));
        waitFor(() -> sharesOf(iotId).isEmpty(), 20000);
        Map<String, Object> p = new HashMap<>();
        p.put("iotId", iotId);
        // Only the owner's binding remains in the cloud after delete-all: one entry whose
        // identityId is the owner's.
        JSONArray bound = ((JSONObject) cloudCall("/uc/listBindingByDev", p).getData()).getJSONArray("data");
        assertEquals(1, bound.length());
        assertEquals(olga.identityId, bound.getJSONObject(0).getString("identityId"));
    }

    @Test
    public void customSharePeriodsReachTheRule() throws Exception {
        // 时段页：自定义时段，点开始/结束时间选时分；切回全天则第一组复原且不能再选；再自定义，加到四组，
        // 第一、三、四组选时间，分享后对方领到的规则里是这四段（GMT）
        String iotId = deviceOnline(WIFI_PK, "cam-702");
        HomeAcitivty home = signIn("rene@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-702");
        ShareNewFragment share = openShare(home);
        ShareNewTimeFragment2 time = openTimes(share);
        View page = time.getView();

        // In custom mode the time items open the picker; stop1 then shows the chosen 06:00.
        click(page.findViewById(R.id.custom_time_period_model));
        pickTime(time, R.id.stop1, 6, 0);
        assertEquals("06:00", text(page, R.id.stop1));
        // Switching back to all-day resets stop1 to 23:59, and tapping a time item only toasts
        // without opening the picker.
        click(page.findViewById(R.id.all_time_model));
        assertEquals("23:59", text(page, R.id.stop1));
        click(page.findViewById(R.id.start1));
        assertEquals(home.getString(R.string.no_need_select_time_at_all_times), ShadowToast.getTextOfLatestToast());
        assertEquals(null, time.getChildFragmentManager().findFragmentByTag("TimeChoiceDialogFragment"));

        click(page.findViewById(R.id.custom_time_period_model));
        // Three adds on top of the first group make four groups; group 2 is left at its default
        // 00:00–23:59, as the expected list shows.
        for (int i = 0; i < 3; i++) {
            click(page.findViewById(R.id.add));
        }
        pickTime(time, R.id.start1, 8, 0);
        pickTime(time, R.id.stop1, 9, 30);
        pickTime(time, R.id.start3, 12, 0);
        pickTime(time, R.id.stop3, 13, 0);
        pickTime(time, R.id.start4, 20, 15);
        pickTime(time, R.id.stop4, 22, 45);
        String qrKey = shareQrKey(share, toShareType(share, time));

        VendorState.Account sid = VendorServer.state().addAccount("sid@example.com", "x");
        joinedBy(sid, qrKey, VendorServer.state().account("rene@example.com"));
        // The share rule is a JSON string whose "rule" object holds a "time" array, one object per
        // period.
        JSONArray periods = new JSONObject(sharesOf(iotId).get(0).rule).getJSONObject("rule").getJSONArray("time");
        assertEquals(4, periods.length());
        String[][] want = {{"08:00", "09:30"}, {"00:00", "23:59"}, {"12:00", "13:00"}, {"20:15", "22:45"}};
        for (int i = 0; i < 4; i++) {
            // Expected values go through the same localTimeToGMT conversion, so the comparison
            // holds in any time zone.
            assertEquals(TimeZoneUtil.localTimeToGMT(want[i][0]), periods.getJSONObject(i).getString("start"));
            assertEquals(TimeZoneUtil.localTimeToGMT(want[i][1]), periods.getJSONObject(i).getString("end"));
        }
    }

    @Test
    public void shareWaysExplainThemselves() throws Exception {
        // 分享方式页两个问号：分别弹出好友分享、二维码分享的说明，按钮关掉
        deviceOnline(WIFI_PK, "cam-703");
        HomeAcitivty home = signIn("tess@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-703");
        ShareNewFragment share = openShare(home);
        ShareNewTypeFragment type = toShareType(share, openTimes(share));
        // helps and texts run in parallel: entry i is a help icon and the two strings its dialog
        // must contain.
        int[] helps = {R.id.share_choose_wen1, R.id.share_choose_wen2};
        int[][] texts = {{R.string.friends_share_mode, R.string.share_choose5}, {R.string.qr_code_sharing_mode, R.string.share_choose6}};
        for (int i = 0; i < 2; i++) {
            click(type.getView().findViewById(helps[i]));
            // Each help icon shows a plain Dialog, taken as Robolectric's latest dialog.
            Dialog about = ShadowDialog.getLatestDialog();
            assertTrue(about.isShowing());
            View window = about.getWindow().getDecorView();
            assertNotNull(withText(window, home.getString(texts[i][0])));
            assertNotNull(withText(window, home.getString(texts[i][1])));
            // The button labelled string_privary_read closes the dialog.
            click(withText(window, home.getString(R.string.string_privary_read)));
            assertFalse(about.isShowing());
        }
        // Closing both dialogs leaves the share-type page in place.
        assertTrue(inFl(share) instanceof ShareNewTypeFragment);
    }

    @Test
    public void serviceOpensTheCloudPlanPageAndSwitchesCloudRecording() throws Exception {
        // 设备卡片的云存储：服务页的云存储一行打开这台设备的套餐网页；云录像开关交给云端
        String iotId = deviceOnline(WIFI_PK, "cam-704");
        HomeAcitivty home = signIn("uma@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-704");
        // The yun item on the first device row opens the service page.
        click(row(deviceList(home).getViewDataBinding().rv, 0).findViewById(R.id.yun));
        ServiceYunFragment service = (ServiceYunFragment) top(home);
        View page = service.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.yun_open_cl).getVisibility());

        click(page.findViewById(R.id.yun_open_cl));
        Map<String, Object> p = new HashMap<>();
        p.put("iotId", iotId);
        // Polls the cloud's record switch until switchOn is true; checked exceptions are rethrown
        // as AssertionError because the lambda cannot throw them.
        waitFor(() -> {
            try {
                return ((JSONObject) cloudCall("/vision/customer/record/switch/get", p).getData()).getBoolean("switchOn");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 20000);

        click(page.findViewById(R.id.yun_cl));
        // The plan row starts WebActivity; its Intent is taken from the activity shadow instead of
        // being launched.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(home.getString(R.string.video_cloud_storage), web.getStringExtra("title"));
        String url = web.getStringExtra("url");
        // Each check asserts a URL parameter together with its separator, so a longer value or a
        // misplaced parameter does not match.
        assertTrue(url, url.contains("deviceName=cam-704&"));
        assertTrue(url, url.contains("&userId=" + VendorServer.state().account("uma@example.com").userId + "&"));
        assertTrue(url, url.contains("&owner=1&online=1"));
    }

    /** 回放页 -> 云回放 -> 云存储管理 */
    private CloudManageFragment openCloudManage(HomeAcitivty home, String dn) throws Exception {
        DeviceListNewFragment list = deviceList(home);
        DeviceInfoBean device = null;
        // If several rows share the name, the last one found is used.
        for (DeviceInfoBean bean : shown(list)) {
            if (dn.equals(bean.getDeviceName())) {
                device = bean;
            }
        }
        // Storage permissions are granted before opening the player page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(list.getViewDataBinding().rv, shown(list).indexOf(device)).findViewById(R.id.play));
        // Advances the main looper clock 2 s so the live page's delayed setup runs before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        MediaPlayNewFragment live = (MediaPlayNewFragment) top(home);
        click(live.getView().findViewById(R.id.playback));
        MediaRecordFragment record = (MediaRecordFragment) top(home);
        click(record.getView().findViewById(R.id.yun_model));
        click(record.getView().findViewById(R.id.set_yun));
        // The cloud manage page opens as a child fragment of the playback page, found by tag.
        return (CloudManageFragment) record.getChildFragmentManager().findFragmentByTag("CloudManageFragment");
    }

    /** 开通云存储的 WiFi 摄像机，有三段云录像：去年 1 月 15 日 10 点的定时录像、11 点的报警录像，今天刚录的定时录像 */
    private String cameraWithCloudRecords(HomeAcitivty home, String dn) throws Exception {
        JsonObject plan = new JsonObject();
        plan.addProperty("orderName", "Cloud 30 days");
        // The plan is put on the vendor server before the device is bound, so the app can find it
        // during binding.
        plan.addProperty("endTime", 1798761600);
        plan.addProperty("payType", 1);
        VendorServer.state().putCloud(dn, plan);
        String iotId = deviceOnline(WIFI_PK, dn);
        bindByQrAndBack(home, WIFI_PK, dn);
        // The last argument is the record type: 0 for the timed recordings, 1 for the alarm one,
        // matching the expected lists.
        cloud.addCloudRecord(iotId, "timed-old.mp4", lastYearJan15(10, 0, 0), lastYearJan15(10, 1, 0), 0);
        cloud.addCloudRecord(iotId, "alarm-old.mp4", lastYearJan15(11, 0, 0), lastYearJan15(11, 1, 0), 1);
        long now = System.currentTimeMillis();
        // The current recording ends 30 s ago, so it falls inside today's default query.
        cloud.addCloudRecord(iotId, "timed-now.mp4", now - 60000, now - 30000, 0);
        return iotId;
    }

    private static long lastYearJan15(int hour, int minute, int second) {
        Calendar at = Calendar.getInstance();
        // Sets last year's 15 January at the given local time; in year Y, lastYearJan15(10, 0, 0)
        // is 10:00:00 on Y−1-01-15.
        at.set(at.get(Calendar.YEAR) - 1, Calendar.JANUARY, 15, hour, minute, second);
        // Calendar.set leaves the milliseconds from getInstance, so they are cleared for a
        // whole-second time.
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }

    /** 点起止时间一行，在日期时间窗里转到去年 1 月 15 日 hour:minute:second，确定 */
    private static void pickDay(View page, int row, int hour, int minute, int second) throws InterruptedException {
        // The date-time window is a PopupWindow, taken as Robolectric's latest one.
        click(page.findViewById(row));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View wheels = window.getContentView();
        ((WheelPicker) wheels.findViewById(R.id.date_time_y)).setSelectedItemPosition(0);
        ((WheelPicker) wheels.findViewById(R.id.date_time_m)).setSelectedItemPosition(0);
        ((WheelPicker) wheels.findViewById(R.id.date_time_d)).setSelectedItemPosition(14);
        ((WheelPicker) wheels.findViewById(R.id.date_time_h)).setSelectedItemPosition(hour);
        ((WheelPicker) wheels.findViewById(R.id.date_time_mini)).setSelectedItemPosition(minute);
        ((WheelPicker) wheels.findViewById(R.id.date_time_s)).setSelectedItemPosition(second);
        click(wheels.findViewById(R.id.date_time_sure));
        assertFalse(window.isShowing());
    }

    /**
     * Returns the adapter's file names in list order; their toString form "[a, b]" is what
     * waitForFiles compares.
     */
    private static List<String> files(RecyclerView rv) throws Exception {
        List<String> names = new ArrayList<>();
        for (CloudFileBean bean : ((CloudFileAdapter) rv.getAdapter()).getList()) {
            names.add(bean.getFilename());
        }
        return names;
    }

    /** 开通云存储、有云录像的摄像机：打开它的云存储管理，点 entry 打开标签为 tag 的一页 */
    private Fragment cloudManagePage(HomeAcitivty home, String dn, int entry, String tag) throws Exception {
        cameraWithCloudRecords(home, dn);
        CloudManageFragment manage = openCloudManage(home, dn);
        click(manage.getView().findViewById(entry));
        // The chosen page opens beside the manage page, so it is found in the manage page's
        // parent's child manager.
        return manage.getParentFragment().getChildFragmentManager().findFragmentByTag(tag);
    }

    /** 等列表里的文件正好是 names */
    private static void waitForFiles(RecyclerView rv, String names) throws InterruptedException {
        waitFor(() -> {
            try {
                // Compares the exact list string, so a file missing, extra or out of order keeps
                // the wait going until it times out.
                return files(rv).toString().equals(names);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
    }

    /** 点录像类型一行，选择页里点第二项：页面上的类型是报警录像 */
    private static void chooseAlarmType(HomeAcitivty home, Fragment owner, int entry, int shown) throws InterruptedException {
        View page = owner.getView();
        click(page.findViewById(entry));
        Fragment choose = owner.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment");
        // Row 1 of the type chooser is the alarm type; the label then must read cloud_string1.
        click(row(choose.getView().findViewById(R.id.rv), 1));
        assertEquals(home.getString(R.string.cloud_string1), text(page, shown));
    }

    @Test
    public void cloudDeletePageSearchesTheChosenDaysRecordingsByType() throws Exception {
        // 删除页：默认列今天的定时录像；结束早于开始不查；起止选去年 1 月 15 日全天、查询：只列那天的定时录像；类型换报警录像再查
        HomeAcitivty home = signIn("vera@example.com");
        CloudManageDeleteFragment delete = (CloudManageDeleteFragment) cloudManagePage(home, "cam-705",
                R.id.cloud_manage_delete_ly, "CloudManageDeleteFragment");
        View page = delete.getView();
        RecyclerView rv = page.findViewById(R.id.cloud_manage_delete_rv);
        // The default query covers today and the timed type, so only timed-now.mp4 is listed.
        waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000);
        assertEquals("[timed-now.mp4]", files(rv).toString());

        // With the start still today, a stop on last year's 15 January is earlier than the start;
        // search only shows the face_lib_string49 toast.
        pickDay(page, R.id.cloud_manage_delete_stop_ly, 23, 59, 59);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        assertEquals(year + "-01-15 23:59:59", text(page, R.id.cloud_manage_delete_stop));
        click(page.findViewById(R.id.cloud_manage_delete_search));
        assertEquals(home.getString(R.string.face_lib_string49), ShadowToast.getTextOfLatestToast());

        pickDay(page, R.id.cloud_manage_delete_start_ly, 0, 0, 0);
        assertEquals(year + "-01-15 00:00:00", text(page, R.id.cloud_manage_delete_start));
        click(page.findViewById(R.id.cloud_manage_delete_search));
        // Start 00:00:00 and stop 23:59:59 cover the whole day; with the timed type still selected
        // only timed-old.mp4 matches.
        waitForFiles(rv, "[timed-old.mp4]");

        // 录像类型换成报警录像再查：只列那天的报警录像
        chooseAlarmType(home, delete, R.id.cloud_manage_delete_type_ly, R.id.cloud_manage_delete_type);
        click(page.findViewById(R.id.cloud_manage_delete_search));
        // Same day with the alarm type: only alarm-old.mp4 matches.
        waitForFiles(rv, "[alarm-old.mp4]");
    }

    @Test
    public void cloudDeletePageOffersOnlyTheShownMonthsDays() throws Exception {
        // 删除页：开始选去年 2 月 15 日；再打开选择框，把日滚到底、确定：是那年 2 月的最后一天
        HomeAcitivty home = signIn("xena@example.com");
        CloudManageDeleteFragment delete = (CloudManageDeleteFragment) cloudManagePage(home, "cam-707",
                R.id.cloud_manage_delete_ly, "CloudManageDeleteFragment");
        View page = delete.getView();
        click(page.findViewById(R.id.cloud_manage_delete_start_ly));
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelPicker) wheels.findViewById(R.id.date_time_y)).setSelectedItemPosition(0);
        ((WheelPicker) wheels.findViewById(R.id.date_time_m)).setSelectedItemPosition(1);
        ((WheelPicker) wheels.findViewById(R.id.date_time_d)).setSelectedItemPosition(14);
        click(wheels.findViewById(R.id.date_time_sure));
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        assertTrue(text(page, R.id.cloud_manage_delete_start).startsWith(year + "-02-15"));

        click(page.findViewById(R.id.cloud_manage_delete_start_ly));
        wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View day = wheels.findViewById(R.id.date_time_d);
        long t = SystemClock.uptimeMillis();
        // A touch pressed at y = 3000 and lifted at y = 0 within 100 ms flings the day wheel
        // towards its last item.
        day.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3000, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 0, 0));
        click(wheels.findViewById(R.id.date_time_sure));
        // getActualMaximum gives that February's length: 29 in a leap year, otherwise 28; the
        // wheel may only offer days up to it.
        int last = new GregorianCalendar(Integer.parseInt(year), Calendar.FEBRUARY, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        assertTrue(text(page, R.id.cloud_manage_delete_start), text(page, R.id.cloud_manage_delete_start).startsWith(year + "-02-" + last));
    }

    @Test
    public void cloudDownloadPageSearchesTheChosenDaysAlarmRecordings() throws Exception {
        // 下载页：录像类型选报警录像，起止选去年 1 月 15 日全天、查询：只列那天的报警录像
        HomeAcitivty home = signIn("walt@example.com");
        CloudManageDownFragment down = (CloudManageDownFragment) cloudManagePage(home, "cam-706",
                R.id.cloud_manage_down_ly, "CloudManageDownFragment");
        View page = down.getView();
        RecyclerView rv = page.findViewById(R.id.cloud_manage_down_rv);
        // Waits for the default list before changing the type and dates.
        waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000);

        chooseAlarmType(home, down, R.id.cloud_manage_down_type_ly, R.id.cloud_manage_down_type);
        pickDay(page, R.id.cloud_manage_down_start_ly, 0, 0, 0);
        pickDay(page, R.id.cloud_manage_down_stop_ly, 23, 59, 59);
        click(page.findViewById(R.id.cloud_manage_down_search));
        waitForFiles(rv, "[alarm-old.mp4]");
    }

    /** 设备端的配置：透传地址 -> Data */
    private final Map<String, JSONObject> held = new HashMap<>();
    /** 设备里的报警声音 */
    private final JSONArray voices = new JSONArray();
    /**
     * volatile so the flag set in deviceService is seen by the polling loop of waitFor.
     */
    private volatile boolean abilityAsked;

    /** 设备一方：透传按地址读（Type 0）写（Type 1），报警声音列表，人形侦测能力 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        // Voice-list requests get the current `voices` array, whatever their arguments.
        if ("AudioAlarmConfig".equals(identifier)) {
            return new JSONObject().put("ResultCode", 0).put("ResList", voices).toString();
        }
        if ("DevConfigAbility".equals(identifier)) {
            // Marks that the app asked for abilities; humanoidPage waits on this before opening
            // the humanoid row.
            abilityAsked = true;
            JSONObject person = new JSONObject().put("Describe", "PersonDetect").put("Value", 316).put("RWMode", 3);
            return new JSONObject().put("Ability", new JSONArray().put(person)).toString();
        }
        if (!"TransControlv2".equals(identifier)) {
            // Any other identifier gets an empty object instead of an error.
            return "{}";
        }
        // NVR 把透传转给通道：真正的地址在 Command 里
        String url = args.getString("TransUrl");
        JSONObject payload = new JSONObject(args.getString("Payload"));
        // NVR pass-through goes to frmTranIPCCmd with the real address in Command, so both paths
        // look up the same `held` entry.
        JSONObject state = held.get("frmTranIPCCmd".equals(url) ? payload.optString("Command") : url);
        if (state == null) {
            // An address with nothing seeded gets an empty object.
            return "{}";
        }
        if (payload.getInt("Type") == 1) {
            JSONObject data = payload.getJSONObject("Data");
            // A write copies each key of Data over the stored object; sending {"AudioNo":2}
            // changes only AudioNo and keeps the other fields.
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                state.put(key, data.get(key));
            }
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        }
        JSONObject reply = new JSONObject().put("Result", 0).put("Header", new JSONObject().put("Code", 0))
                .put("Data", new JSONObject(state.toString()));
        return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
    }

    /** 摄像机的设置 -> 智能配置 -> 人形侦测，到人形页（ChannelPersonsSetFragment） */
    private HomeAcitivty personPage(String account, String dn) throws Exception {
        // DetectRegion starts as [[0,20]]; clearPersonZone expects it back to exactly this after
        // clearing.
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":1,\"MinSize\":40,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":1,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        // Three voices, so chooseSound expects three rows; AudioNo 1 in the link settings matches
        // Id 1, shown as "Warning".
        voices.put(new JSONObject().put("Id", 1).put("Name", "Warning"));
        voices.put(new JSONObject().put("Id", 2).put("Name", "Siren"));
        voices.put(new JSONObject().put("Id", 8).put("Name", ""));
        // 一台 IPC（它的设置页有“智能配置”）
        HomeAcitivty home = humanoidPage(account, "pkCam", dn, "DetectPerson");
        View page = aiPage(home).getView();
        assertTrue(aiPage(home) instanceof ChannelPersonsSetFragment);
        // The sound label turning to "Warning" shows both the link settings and the voice list
        // have been read.
        waitFor(() -> "Warning".contentEquals(((TextView) page.findViewById(R.id.person_alarm_sound_tv)).getText()), 20000);
        return home;
    }

    /** 登录，绑定设备，设备的设置 -> 智能配置 -> 人形侦测 */
    private HomeAcitivty humanoidPage(String account, String pk, String dn, String ability) throws Exception {
        String iotId = deviceOnline(pk, dn);
        // The handler and the SmartAbility property are set before sign-in and binding, so the
        // settings page sees the ability once opened.
        cloud.setServiceHandler(iotId, this::deviceService);
        cloud.reportProperty(iotId, "SmartAbility", new JSONArray().put(ability));
        HomeAcitivty home = signIn(account);
        bindByQrAndBack(home, pk, dn);
        DeviceSetNewFragment settings = firstRowSettings(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.smart_comfig_set));
        idle();
        SmartConfigFragment smart = (SmartConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        // The humanoid row is clicked only after the ability request was answered.
        waitFor(() -> abilityAsked, 20000);
        click(itemRow(smart.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.humanoid_configuration));
        idle();
        return home;
    }

    private static Fragment aiPage(HomeAcitivty home) {
        // The AI settings container is a child of the top page by tag "DeviceSetFragment2"; the
        // current inner page sits in its device_set_layout2_fl.
        Fragment ai = top(home).getChildFragmentManager().findFragmentByTag("DeviceSetFragment2");
        assertTrue(ai instanceof DeviceSetNewForAIFragment);
        // Each call looks the page up again, because opening a sub-page replaces what this
        // container holds.
        return ai.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl);
    }

    /**
     * 人形页的报警声音：选择页列出设备的声音，点第 position 项；选择页关掉，人形页还在
     */
    private static void chooseSound(HomeAcitivty home, Fragment person, int position) throws InterruptedException {
        click(person.getView().findViewById(R.id.person_alarm_sound_ly));
        Fragment choose = person.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment");
        RecyclerView rv = choose.getView().findViewById(R.id.rv);
        // Every row present is counted, one per entry in `voices`.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Row 1 must read "Siren"; any other position must read the voice_string23 text.
        assertNotNull(withText(row(rv, position), position == 1 ? "Siren" : home.getString(R.string.voice_string23)));
        click(row(rv, position));
        // Choosing a row closes the chooser while the person page stays.
        assertNull(person.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment"));
    }

    @Test
    public void personAlarmSoundIsChosenAndTheCustomRecordingPlaysBack() throws Exception {
        // 人形页的报警声音：选 Siren 保存，设备联动里是声音 2；选“自定义录音”打开录音页，没录时试听提示，录了试听就放
        HomeAcitivty home = personPage("xena@example.com", "cam-707");
        Fragment person = aiPage(home);
        chooseSound(home, person, 1);
        assertEquals("Siren", text(person.getView(), R.id.person_alarm_sound_tv));
        click(person.getView().findViewById(R.id.person_nvr_save));
        // Siren has Id 2, so saving must write AudioNo 2 to the device's link settings while
        // EnableAudio stays 1.
        waitFor(() -> held.get("frmDetectLinkPara").optInt("AudioNo") == 2, 20000);
        assertEquals(1, held.get("frmDetectLinkPara").getInt("EnableAudio"));

        chooseSound(home, person, 2);
        // Advances the main looper 200 ms so the record page replaces the person page before
        // aiPage reads it.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(aiPage(home) instanceof AIVoiceRecord4AIFragment);
        View record = aiPage(home).getView();
        click(record.findViewById(R.id.voice_record_listen));
        // Listening with nothing recorded only toasts voice_string28.
        assertEquals(home.getString(R.string.voice_string28), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    // A square wave alternating ±3000 on every sample; each read sleeps 20 ms.
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? 3000 : -3000);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        View button = record.findViewById(R.id.voice_record_record);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(500);
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        Thread.sleep(200);
        // Clears earlier toasts so the null check below shows that listening raised no toast.
        ShadowToast.reset();
        click(record.findViewById(R.id.voice_record_listen));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // isPlaying is private, so it is read by reflection; the wait passes once playback has
        // started.
        Field playing = AIVoiceRecord4AIFragment.class.getDeclaredField("isPlaying");
        playing.setAccessible(true);
        Fragment voice = aiPage(home);
        waitFor(() -> {
            try {
                return playing.getBoolean(voice);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000);
    }

    /** 在画区域的视图上点一下（按下、抬起） */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Press and lift at the same point 50 ms apart, sent straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** 在画区域的视图上点三个点 */
    private static void tapTriangle(View canvas) {
        // Three points: two at y = 10 and a third lower at y = 50, so the drawn area is a
        // triangle.
        tap(canvas, 10, 10);
        tap(canvas, 60, 10);
        tap(canvas, 35, 50);
    }

    /** 检测区域页：开始绘制，点三个点，闭合，保存；等设备的人形区域成了这三个点 */
    private void drawPersonZone(View zone) throws InterruptedException {
        View canvas = zone.findViewById(R.id.mydraw_view);
        click(zone.findViewById(R.id.area_draw_tv));
        tapTriangle(canvas);
        click(zone.findViewById(R.id.area_close_tv));
        click(zone.findViewById(R.id.area_save));
        // Saving three points turns DetectRegion from one entry into four: a leading [n,20] entry
        // whose first value becomes 3, then one entry per point.
        waitFor(() -> held.get("frmVideoPersonPara").optJSONArray("DetectRegion").length() == 4, 20000);
    }

    /** 检测区域页：清除，保存；设备的人形区域清空 */
    private void clearPersonZone(View zone) throws Exception {
        click(zone.findViewById(R.id.area_clear_tv));
        click(zone.findViewById(R.id.area_save));
        // After clearing, only the single leading entry is left.
        waitFor(() -> held.get("frmVideoPersonPara").optJSONArray("DetectRegion").length() == 1, 20000);
        assertEquals("[[0,20]]", held.get("frmVideoPersonPara").getJSONArray("DetectRegion").toString());
    }

    @Test
    public void personZoneIsDrawnClosedAndCleared() throws Exception {
        // 检测区域页：画区域，点三个点、闭合、保存：设备的区域是这三个点；清除后保存：设备的区域清空
        HomeAcitivty home = personPage("yuri@example.com", "cam-708");
        click(aiPage(home).getView().findViewById(R.id.person_nvr_zone));
        assertTrue(aiPage(home) instanceof AIPersonZonesettingFragment);
        View zone = aiPage(home).getView();
        drawPersonZone(zone);
        JSONArray region = held.get("frmVideoPersonPara").getJSONArray("DetectRegion");
        assertEquals("[3,20]", region.getJSONArray(0).toString());
        // The first two points share their second coordinate, as both taps were at y = 10.
        assertEquals(region.getJSONArray(1).getInt(1), region.getJSONArray(2).getInt(1));
        // The third tap was lower on the view, so its second coordinate is larger.
        assertTrue(region.getJSONArray(3).getInt(1) > region.getJSONArray(1).getInt(1));

        clearPersonZone(zone);
    }

    @Test
    public void ladderZoneOfTheSecondAreaIsDrawnAndCleared() throws Exception {
        // 梯控设备的检测区域页：区域选 2，开始绘制、点三个点、闭合、保存：设备区域 2 的轮廓是这三个点，区域 1 不变；
        // 清除后保存：区域 2 清空
        JSONArray areas4 = new JSONArray();
        for (int i = 0; i < 4; i++) {
            // Area i gets Scale 30 + 10·i, so the areas hold 30, 40, 50 and 60, each with outline
            // [[0,20]].
            areas4.put(new JSONObject().put("Scale", 30 + 10 * i).put("CounterPoint", new JSONArray("[[0,20]]")));
        }
        held.put("frmHumanoidPara", new JSONObject("{\"SupportRegionNum\":4,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":50}")
                .put("HumanoidParam", areas4));
        HomeAcitivty home = humanoidPage("zack@example.com", "a1gAC5kLjnf", "lift-709", "Humanoid");
        assertTrue(aiPage(home) instanceof AIVideoPersonFragment);
        View person = aiPage(home).getView();
        // The switch being enabled shows the humanoid settings have been read.
        waitFor(() -> person.findViewById(R.id.video_person_sw).isEnabled(), 20000);
        click(person.findViewById(R.id.video_person_zone));
        Fragment zonePage = aiPage(home);
        assertTrue(zonePage instanceof AIVideoPersonZonesettingFragment);
        View zone = zonePage.getView();

        click(zone.findViewById(R.id.zonesetting_ly1));
        Fragment choose = zonePage.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment");
        RecyclerView areas = choose.getView().findViewById(R.id.rv);
        assertEquals(4, areas.getAdapter().getItemCount());
        click(row(areas, 1));
        assertTrue(aiPage(home) instanceof AIVideoPersonZonesettingFragment);
        // Area 2 is index 1, whose Scale 30 + 10·1 = 40 must appear on the seek bar.
        assertEquals(40, ((SeekBar) zone.findViewById(R.id.zonesetting_sb)).getProgress());

        click(zone.findViewById(R.id.zonesetting_ly2));
        tapTriangle(zone.findViewById(R.id.mydraw_view));
        // zonesetting_ly2 starts drawing and zonesetting_ly4 closes the outline, as the test's
        // steps describe.
        click(zone.findViewById(R.id.zonesetting_ly4));
        click(zone.findViewById(R.id.zonesetting_save));
        waitFor(() -> held.get("frmHumanoidPara").optJSONArray("HumanoidParam").optJSONObject(1).optJSONArray("CounterPoint").length() > 1, 20000);
        JSONArray params = held.get("frmHumanoidPara").getJSONArray("HumanoidParam");
        assertEquals(4, params.getJSONObject(1).getJSONArray("CounterPoint").length());
        assertEquals("[3,20]", params.getJSONObject(1).getJSONArray("CounterPoint").getJSONArray(0).toString());
        // Area 1's outline must still be [[0,20]]; only the selected area is written.
        assertEquals("[[0,20]]", params.getJSONObject(0).getJSONArray("CounterPoint").toString());

        // zonesetting_ly3 clears the selected area, which returns to the single [0,20] entry after
        // saving.
        click(zone.findViewById(R.id.zonesetting_ly3));
        click(zone.findViewById(R.id.zonesetting_save));
        waitFor(() -> held.get("frmHumanoidPara").optJSONArray("HumanoidParam").optJSONObject(1).optJSONArray("CounterPoint").length() == 1, 20000);
        assertEquals("[[0,20]]", held.get("frmHumanoidPara").getJSONArray("HumanoidParam").getJSONObject(1).getJSONArray("CounterPoint").toString());
    }

    @Test
    public void nvrChannelAlarmSoundAndDrawnZoneHeldByNvr() throws Exception {
        // NVR 通道的人形页：报警、相似度两栏一开一合；报警声音选 Siren 保存，NVR 的联动是声音 2；
        // 检测区域页画三个点、闭合、保存，NVR 的区域是这三个点；清除后保存，区域清空
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"DetectPerson\":{}}]}"));
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":1,\"MinSize\":50,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":1,\"AudioNo\":1,"
                + "\"HandleType\":0,\"AlarmOut\":0,\"EnablePreset\":0,\"PresetNo\":0,\"SnapCount\":1,\"SnapInterval\":2}"));
        voices.put(new JSONObject().put("Id", 1).put("Name", "Warning"));
        voices.put(new JSONObject().put("Id", 2).put("Name", "Siren"));
        HomeAcitivty home = signIn("nora@example.com");
        String nvrPk = "a14DlpdtDGF";
        // The NVR is registered as a gateway product and the channel as a sub-device under it;
        // both use deviceService, so they share `held`.
        cloud.registerProduct(nvrPk, "nvr", "NET_WIFI", "GATEWAY");
        String nvrId = deviceOnline(nvrPk, "nvr-710");
        cloud.setServiceHandler(nvrId, this::deviceService);
        cloud.registerProduct("pkCh", "channel", "NET_WIFI", "DEVICE");
        String chId = cloud.registerSubDevice(nvrId, "pkCh", "nvr-710_1");
        cloud.setDeviceOnline(chId, true);
        cloud.setServiceHandler(chId, this::deviceService);
        bindByQrAndBack(home, nvrPk, "nvr-710");
        // Waits until the device list controller holds the NVR's channels, then opens the first
        // channel's humanoid page directly.
        waitFor(() -> DeviceListController.getInstance().getChildDeviceInfoBean(nvrId) != null
                && !DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).isEmpty(), 20000);
        home.creatHumanoidConfigurationFragment(DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).get(0));
        idle();
        Fragment person = aiPage(home);
        assertTrue(person instanceof AIPersonSet4NVRFragment);
        View page = person.getView();
        waitFor(page.findViewById(R.id.person_nvr_sw1)::isEnabled, 20000);
        waitFor(() -> "Warning".contentEquals(((TextView) page.findViewById(R.id.person_alarm_sound_tv)).getText()), 20000);

        View alarms = page.findViewById(R.id.person_nvr_alarm_all_ly);
        View similarity = page.findViewById(R.id.person_nvr_simi_bar_ly);
        click(page.findViewById(R.id.person_nvr_simi_ly));
        // Similarity starts open, so the first click collapses it and the second reopens it.
        assertEquals(View.GONE, similarity.getVisibility());
        click(page.findViewById(R.id.person_nvr_simi_ly));
        assertEquals(View.VISIBLE, similarity.getVisibility());
        // Opening the alarm section collapses similarity, so only one section is open at a time.
        assertEquals(View.GONE, alarms.getVisibility());
        click(page.findViewById(R.id.person_nvr_alarm_ly));
        assertEquals(View.VISIBLE, alarms.getVisibility());
        assertEquals(View.GONE, similarity.getVisibility());

        // 报警声音的选择页列出 NVR 的声音
        click(page.findViewById(R.id.person_alarm_sound_ly));
        Fragment choose = person.getChildFragmentManager().findFragmentByTag("UniversalTypeChooseFragment");
        RecyclerView rv = choose.getView().findViewById(R.id.rv);
        // Only the two voices seeded for the NVR are listed.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertNotNull(withText(row(rv, 1), "Siren"));
        click(row(rv, 1));
        assertEquals("Siren", text(page, R.id.person_alarm_sound_tv));
        click(page.findViewById(R.id.person_nvr_save));
        waitFor(() -> held.get("frmDetectLinkPara").optInt("AudioNo") == 2, 20000);

        click(page.findViewById(R.id.person_nvr_zone));
        assertTrue(aiPage(home) instanceof AIPersonZonesetting4NVRFragment);
        View zone = aiPage(home).getView();
        drawPersonZone(zone);
        // The NVR's region gets the same leading [3,20] entry as the camera's after three taps.
        assertEquals("[3,20]", held.get("frmVideoPersonPara").getJSONArray("DetectRegion").getJSONArray(0).toString());

        clearPersonZone(zone);
    }
}
