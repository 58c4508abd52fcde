/*
 * Covers two flows: answering a device share in the message centre, and editing daylight-saving
 * settings on a device's time page. For sharing, sharedToMeBy plays the other account inside a
 * block synchronized on the cloud object: it signs that account in, binds the camera, records
 * binding and share rules in VendorServer's state, shares the device in the cloud, and signs the
 * test's own account back in. The app then sees the share only through the message centre list.
 * For daylight saving, openTimePage installs a handler that answers TimeConfig with fixed values
 * and keeps SummerTimeConfig in the summer field, counting writes in summerWrites, so tests check
 * both the stored value and whether anything was sent.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.adapter.MessageCenterAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.download.MD5Util;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.ShareMessageBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceTimeAndDstSetNewFragment;
import com.ml.yunmonitord.ui.fragment.MessageCenterDetailsFragment;
import com.ml.yunmonitord.ui.fragment.MessageCenterFragment;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.TimeChooseFragment;
import com.ml.yunmonitord.ui.fragment.UniversalTypeChooseFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心（“我的” -> 消息中心，HomeAcitivty.creatMessageCenterFragment）：别的账号在自己的手机上把设备分享给本账号，
 * 消息中心列出这条分享，详情里同意后设备加入设备列表，拒绝后不加入；
 * 设备设置 -> 高级设置 -> 时间（DeviceTimeAndDstSetNewFragment）的夏令时：改了保存，设备保存新值，重新打开显示新值。
 * 对着厂商服务器替身（VendorServer）和云端替身（CloudState）。
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDstJobsTest extends YunHomeJobs {
    /** 普通 WiFi 摄像头的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    private final CloudState cloud = CloudState.get();

    @Before
    public void reset() {
        // Both controllers are cleaned before each test so the test starts without a previous
        // sign-in or device list.
        UserInfoController.getInstance().clean();
        DeviceListController.getInstance().clean();
    }

    // ------------------------------------------------------------------ 消息中心

    private IoTResponse cloudCall(String path, Map<String, Object> params) throws Exception {
        // Sent straight to the cloud object with iotAuth; a non-OK code fails with the path and
        // the cloud's message, e.g. "/uc/shareDevicesAndScenes <message>".
        IoTResponse response = cloud.handle(new IoTRequestBuilder().setPath(path).setAuthType("iotAuth").setParams(params).build());
        assertEquals(path + " " + response.getLocalizedMsg(), CloudState.OK, response.getCode());
        return response;
    }

    /**
     * 对方（owner）在自己的手机上：登录、绑定设备 dn，按“昵称_设备名_我的userId_厂商”的 MD5 在厂商服务器留下给我的分享规则，
     * 再在云端把设备分享给我。云端会话期间锁住云端替身，本机的请求等到会话换回本账号后才得到回答。
     */
    private String sharedToMeBy(String owner, String dn, String me) throws Exception {
        // The signed-in test account's record, used for its userId and identityId.
        VendorState.Account mine = VendorServer.state().account(me);
        VendorState.Account theirs = VendorServer.state().addAccount(owner, "x");
        String iotId = deviceOnline(WIFI_PK, dn);
        // All session switching stays inside this block, so the final login back to the test
        // account happens before the app's waiting requests are answered.
        synchronized (cloud) {
            cloud.grantAuthCode("code-owner", theirs.identityId, theirs.account);
            // A null result is what a successful code login gives here.
            assertEquals(null, cloud.authCodeLogin("code-owner"));
            Map<String, Object> bind = new HashMap<>();
            bind.put("productKey", WIFI_PK);
            bind.put("deviceName", dn);
            // Binds the camera as the owner, making it theirs to share.
            cloudCall("/awss/time/window/user/bind", bind);

            JsonObject device = new JsonObject();
            device.addProperty("mainId", iotId);
            device.addProperty("iotId", iotId);
            device.addProperty("deviceName", dn);
            device.addProperty("chNum", 1);
            JsonArray info = new JsonArray();
            info.add(device);
            JsonObject p = new JsonObject();
            p.addProperty("userId", theirs.userId);
            p.addProperty("token", theirs.token);
            p.add("info", info);
            // Records the owner's binding of the device with the vendor state, using the owner's
            // userId and token.
            assertEquals(0, VendorServer.state().answer("POST", "/api/v1/binding", p).get("resultCode").getAsInt());
            // Added to the same device object already inside info, so the following record request
            // carries the rule.
            device.addProperty("rule", "{\"power\":1,\"rule\":{\"week\":127,\"time\":[]}}");
            // The share key is the lowercase MD5 of owner, device name, my userId and the app's
            // vendor string joined by underscores.
            p.addProperty("qrcode", MD5Util.getStringMD5Lower(owner + "_" + dn + "_" + mine.userId + "_"
                    + org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.app_vendor)));
            assertEquals(0, VendorServer.state().answer("POST", "/api/v1/record", p).get("resultCode").getAsInt());

            Map<String, Object> share = new HashMap<>();
            // Passed as a mutable list.
            share.put("iotIdList", new ArrayList<>(Arrays.asList(iotId)));
            share.put("targetIdentityId", mine.identityId);
            // Creates the cloud share notice addressed to my identityId.
            cloudCall("/uc/shareDevicesAndScenes", share);

            // 本机的会话回到本账号
            cloud.grantAuthCode("code-me", mine.identityId, mine.account);
            assertEquals(null, cloud.authCodeLogin("code-me"));
        }
        return iotId;
    }

    /** “我的”页签 -> 消息中心（列表第一行） */
    private static MessageCenterFragment openMessageCenter(HomeAcitivty home) throws InterruptedException {
        YunHomeHelp.tab(home, R.id.homepage_layout_my);
        MyFragment me = null;
        // The "my" page is a child of the home page; the matching child fragment is kept.
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                me = (MyFragment) f;
            }
        }
        assertNotNull(me);
        // The first row of that page's list opens the message centre.
        click(row(me.getView().findViewById(R.id.my_layout_rv), 0));
        assertTrue(top(home) instanceof MessageCenterFragment);
        return (MessageCenterFragment) top(home);
    }

    private static List<ShareMessageBean.DataBean> notices(MessageCenterFragment center) {
        List<ShareMessageBean.DataBean> list = ((MessageCenterAdapter) ((RecyclerView) center.getView().findViewById(R.id.message_center_rv)).getAdapter()).getList();
        // An adapter with no list yet counts as empty, so waits on size do not fail on null.
        return list == null ? new ArrayList<>() : list;
    }

    /** 列表里的这条分享：内容是“对方 分享了 设备 给你”、待处理；点开详情 */
    private static MessageCenterDetailsFragment openNotice(MessageCenterFragment center, String owner, String dn) throws InterruptedException {
        RecyclerView rv = center.getView().findViewById(R.id.message_center_rv);
        // Waits up to 20 s for exactly one notice to be listed.
        waitFor(() -> notices(center).size() == 1, 20000);
        View row = row(rv, 0);
        String text = ((TextView) row.findViewById(R.id.message_center_item_content)).getText().toString();
        assertTrue(text, text.startsWith(owner) && text.contains(dn));
        // The pending notice shows the share_choose19 text in its action column.
        assertEquals(center.getString(R.string.share_choose19), ((TextView) row.findViewById(R.id.message_center_item_do)).getText().toString());
        click(row);
        // Details open inside the centre's fl container, with both agree and refuse buttons
        // visible.
        MessageCenterDetailsFragment details = (MessageCenterDetailsFragment) center.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(details);
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.argee).getVisibility());
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.refuse).getVisibility());
        return details;
    }

    private Object noticeStatus() throws Exception {
        Map<String, Object> page = new HashMap<>();
        page.put("pageNo", 1);
        page.put("pageSize", 20);
        // Reads the first page of at most 20 notices straight from the cloud.
        JSONArray list = ((JSONObject) cloudCall("/uc/getShareNoticeList", page).getData()).getJSONArray("data");
        // Returns the status when exactly one notice exists (0 after accepting, 1 after refusing);
        // otherwise a text of the whole list, so a failed equality shows what was there.
        return list.length() == 1 ? list.getJSONObject(0).getInt("status") : "notices: " + list;
    }

    @Test
    public void acceptedShareAddsTheDeviceToTheList() throws Exception {
        HomeAcitivty home = signIn("lea@example.com");
        DeviceListNewFragment list = deviceList(home);
        String iotId = sharedToMeBy("olga@example.com", "cam-401", "lea@example.com");
        MessageCenterFragment center = openMessageCenter(home);
        MessageCenterDetailsFragment details = openNotice(center, "olga@example.com", "cam-401");

        click(details.getView().findViewById(R.id.argee));
        // Agreeing closes the details page.
        assertEquals(null, center.getChildFragmentManager().findFragmentById(R.id.fl));
        // 云端记下同意，厂商服务器的分享规则由本账号领取，设备进入设备列表并打开首次命名页
        waitFor(() -> shownNames(list).contains("cam-401"), 30000);
        // Accepting ends on the first-naming page once the device is listed.
        waitFor(() -> top(home) instanceof com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment, 10000);
        assertEquals(0, noticeStatus());
        assertTrue(DeviceListController.getInstance().getDeviceInfoBean(iotId) != null);
        String myUserId = VendorServer.state().account("lea@example.com").userId;
        boolean joined = false;
        // Any share whose mainId is this device and whose shareId is my userId counts as joined.
        for (VendorState.Share share : VendorServer.state().shares()) {
            joined |= iotId.equals(share.mainId) && myUserId.equals(share.shareId);
        }
        assertTrue(joined);
    }

    @Test
    public void refusedShareLeavesTheDeviceOut() throws Exception {
        HomeAcitivty home = signIn("max@example.com");
        DeviceListNewFragment list = deviceList(home);
        String iotId = sharedToMeBy("pia@example.com", "cam-402", "max@example.com");
        MessageCenterFragment center = openMessageCenter(home);
        MessageCenterDetailsFragment details = openNotice(center, "pia@example.com", "cam-402");

        click(details.getView().findViewById(R.id.refuse));
        // 列表重新读取后这条显示“已拒绝”
        waitFor(() -> notices(center).size() == 1 && notices(center).get(0).getStatus() == 1, 20000);
        assertEquals(1, noticeStatus());
        // A refused notice shows the share_choose21 text.
        assertEquals(center.getString(R.string.share_choose21),
                ((TextView) row(center.getView().findViewById(R.id.message_center_rv), 0).findViewById(R.id.message_center_item_do)).getText().toString());
        assertFalse(shownNames(list).contains("cam-402"));
        // Neither the visible list nor the controller may hold the refused device.
        assertEquals(null, DeviceListController.getInstance().getDeviceInfoBean(iotId));
    }

    // ------------------------------------------------------------------ 夏令时

    /** 设备上的夏令时（SummerTimeConfig，月和周从 0 起） */
    private JSONObject summer;
    /** 设备收到的夏令时写入次数 */
    private int summerWrites;

    /** 设备上线、应答时间和夏令时，绑定后打开设置 -> 高级设置 -> 时间 */
    private DeviceTimeAndDstSetNewFragment openTimePage() throws Exception {
        // Starts disabled with a 60-minute offset; Day holds month, week and weekday as two digits
        // each, and Time holds hour, minute and second.
        summer = new JSONObject().put("Type", 0).put("Enable", 0).put("Offset", 60)
                .put("StartDay", new JSONObject().put("Day", "020100").put("Time", "020000"))
                .put("StopDay", new JSONObject().put("Day", "090400").put("Time", "030000"));
        String iotId = deviceOnline(WIFI_PK, "cam-403");
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            if ("TimeConfig".equals(identifier)) {
                return new JSONObject().put("Time", "2020-01-01T00:00:00+08:00").put("TimeZone", 8).put("EnableNTP", 0)
                        .put("NTPServer", "pool.ntp.org").put("TimeInterval", 1).toString();
            }
            if ("SummerTimeConfig".equals(identifier)) {
                // A write is counted and stored without Method, and answered with Result 0.
                if (args.getInt("Method") == 2) {
                    summerWrites++;
                    summer = new JSONObject(args.toString());
                    summer.remove("Method");
                    return new JSONObject().put("Result", 0).toString();
                }
                // Reads return the current value, so a reopened page shows whatever was last
                // written.
                return summer.toString();
            }
            throw new Exception("unknown service " + identifier);
        });
        HomeAcitivty home = signIn("ned@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-403");
        // Opens the settings of the only bound camera, in the first row.
        click(row(deviceList(home).getViewDataBinding().rv, 0).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.advanced_set));
        idle();
        // Kept in a field so timePage can use the same advanced page again after going back.
        advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        return timePage(home);
    }

    private AdvancedConfigurationFragment advanced;

    /** 高级设置页的“时间”一行 */
    private DeviceTimeAndDstSetNewFragment timePage(HomeAcitivty home) throws Exception {
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.time_set));
        idle();
        DeviceTimeAndDstSetNewFragment time = (DeviceTimeAndDstSetNewFragment) top(home);
        RecyclerView dst = time.getView().findViewById(R.id.device_set_layout_rl2);
        // The daylight-saving list is filled only after the device answers, so the wait keeps
        // tests from reading an empty list.
        waitFor(() -> dst.getAdapter() != null && dst.getAdapter().getItemCount() > 0, 10000);
        return time;
    }

    /** 夏令时各行：名称=右边的值 */
    private static List<String> dstRows(DeviceTimeAndDstSetNewFragment time) {
        List<String> rows = new ArrayList<>();
        for (TitleItemBean bean : ((DeviceSetAdapter) ((RecyclerView) time.getView().findViewById(R.id.device_set_layout_rl2)).getAdapter()).getList()) {
            // Each row becomes "name=value", so whole pages can be compared as lists.
            rows.add(bean.getItemName() + "=" + bean.getItemRightInfo());
        }
        return rows;
    }

    private static View dstRow(DeviceTimeAndDstSetNewFragment time, int position) {
        return row(time.getView().findViewById(R.id.device_set_layout_rl2), position);
    }

    @Test
    public void daylightSavingTimeIsSavedOnTheDeviceAndShownOnReopen() throws Exception {
        DeviceTimeAndDstSetNewFragment time = openTimePage();
        HomeAcitivty home = (HomeAcitivty) time.getActivity();
        // A single row shows while daylight saving is disabled.
        assertEquals(1, dstRows(time).size());

        // 打开夏令时，开始时间选 3 月第 2 周、星期六 1:30，偏移 120 分钟，保存
        click(dstRow(time, 0));
        // Enabling adds the start, stop and offset rows.
        assertEquals(4, dstRows(time).size());
        click(dstRow(time, 1));
        TimeChooseFragment choose = (TimeChooseFragment) time.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl);
        // The picker shows month 3 for the stored 02, so months are shown one higher than stored.
        assertEquals(3, ((NumberPicker) choose.getView().findViewById(R.id.time_choose_layout_month)).getValue());
        // 星期从 0 起（设备上的 00 是 week_array 的第一项），选项就是星期名
        NumberPicker weekday = choose.getView().findViewById(R.id.time_choose_layout_day);
        String[] weeks = home.getResources().getStringArray(R.array.week_array);
        assertEquals(0, weekday.getValue());
        assertEquals(Arrays.asList(weeks), Arrays.asList(weekday.getDisplayedValues()));
        ((NumberPicker) choose.getView().findViewById(R.id.time_choose_layout_week)).setValue(2);
        // Weekday 5 is the sixth entry of week_array.
        weekday.setValue(5);
        ((NumberPicker) choose.getView().findViewById(R.id.time_choose_layout_hour)).setValue(1);
        ((NumberPicker) choose.getView().findViewById(R.id.time_choose_layout_minute)).setValue(30);
        click(choose.getView().findViewById(R.id.time_choose_layout_sure));
        // Confirming removes the chooser from the container.
        assertEquals(null, time.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl));
        click(dstRow(time, 3));
        UniversalTypeChooseFragment offset = (UniversalTypeChooseFragment) time.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl);
        // Chooses the offset by its label text, "120" followed by the minute word.
        offset.OnClick("120" + home.getString(R.string.minute));
        idle();
        List<String> edited = dstRows(time);
        // The start row now shows the picked weekday name and hour.
        assertTrue(edited.get(1), edited.get(1).contains(weeks[5] + " 1"));
        click(time.getView().findViewById(R.id.title_right_tv));

        // Exactly one write must reach the device.
        waitFor(() -> summerWrites == 1, 10000);
        assertEquals(1, summer.getInt("Enable"));
        assertEquals(120, summer.getInt("Offset"));
        // Week 2 is stored as 01 and weekday 5 as 05 with month kept at 02, giving "020105"; 1:30
        // gives "013000".
        assertEquals("020105", summer.getJSONObject("StartDay").getString("Day"));
        assertEquals("013000", summer.getJSONObject("StartDay").getString("Time"));
        // The stop day stays as it was.
        assertEquals("090400", summer.getJSONObject("StopDay").getString("Day"));

        // 离开再打开：显示设备上保存的值
        home.onBackPressed();
        idle();
        assertTrue(top(home) instanceof DeviceSetNewFragment);
        DeviceTimeAndDstSetNewFragment again = timePage(home);
        // After a fresh read from the device, the rows must match what was shown before saving.
        waitFor(() -> dstRows(again).equals(edited), 10000);
    }

    @Test
    public void unchangedDaylightSavingTimeIsNotSent() throws Exception {
        DeviceTimeAndDstSetNewFragment time = openTimePage();
        HomeAcitivty home = (HomeAcitivty) time.getActivity();

        // 没有改动：只提示，不发送
        click(time.getView().findViewById(R.id.title_right_tv));
        // Saving with nothing changed only shows the modify-first toast.
        assertEquals(home.getString(R.string.modify_data_before_submitting), ShadowToast.getTextOfLatestToast());

        // 打开又关上：与设备上的相同，仍不发送
        click(dstRow(time, 0));
        // Enabling and disabling again returns to the device's value and one row.
        click(dstRow(time, 0));
        assertEquals(1, dstRows(time).size());
        // Cleared so the next check must see a newly shown toast.
        ShadowToast.reset();
        click(time.getView().findViewById(R.id.title_right_tv));
        assertEquals(home.getString(R.string.modify_data_before_submitting), ShadowToast.getTextOfLatestToast());
        // Lets any queued work run before checking that no write was sent.
        idle();
        assertEquals(0, summerWrites);
    }
}
