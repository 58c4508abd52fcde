/*
 * Drives the QR-code device-sharing screens of HomeAcitivty under Robolectric and checks what they
 * leave in the cloud state and on the vendor server. On the owner's side, helpers open a device's
 * share page, step through the time, rights and channel pages, and read the generated QR text from
 * private fields of the QR page. On the receiver's side, a second account is simulated by calling
 * cloud paths and vendor endpoints directly. Those calls switch the one cloud session that the app
 * also uses, so they hold a lock on the cloud object and switch back to the signed-in account
 * before releasing it. Each test uses its own device name and accounts, and both controller
 * singletons are cleared before every test.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ShareNewAdapter;
import com.ml.yunmonitord.adapter.ShareTimeContextChannelAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.ShareAdapterItemBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.ShareDeviceShareFragment;
import com.ml.yunmonitord.ui.fragment.SharingPermissionDescriptionDialogFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DialogFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.ShareEditChooseFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewChannelFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewContextFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewShowQRFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewTimeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewTimeFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareShowChannelFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareToFriendFragment;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.TimeUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码分享设备（设备列表的分享按钮 -> ShareNewFragment -> 时间、权限 -> 二维码分享 -> ShareNewShowQRFragment）：
 * 主人生成分享二维码，对方扫码（设备列表的扫码，CaptureActivity 返回 QRScanResult）后设备进入对方的列表，
 * 主人在分享页看到对方并删除。另一个账号的操作直接对着云端替身（CloudState）和厂商服务器替身（VendorServer）。
 */
@RunWith(RobolectricTestRunner.class)
public class ShareQrJobsTest extends YunHomeJobs {
    /**
     * Product key of the single-camera tests; it goes to deviceOnline and to the direct bind
     * request, so the device the app lists and the one the helpers bind are the same.
     */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * One cloud state serves both the app under test and these helpers, which is why every session
     * switch here is done inside synchronized (cloud).
     */
    private static final CloudState cloud = CloudState.get();

    @Before
    public void reset() {
        // The controllers are singletons that keep the signed-in user and the device list;
        // clearing both stops one test's devices or shares from leaking into the next.
        UserInfoController.getInstance().clean();
        DeviceListController.getInstance().clean();
    }

    /** 主人在自己的手机上把设备（ids[0]，其余是通道）记到厂商服务器，生成分享二维码，把规则挂在二维码的 key 上 */
    private String ownerShareQr(VendorState.Account owner, String dn, int chNum, String rule, String... ids) throws Exception {
        // One device object goes to two vendor calls: /api/v1/binding without a rule, then
        // /api/v1/record after "rule" and "qrcode" are added.
        JsonObject device = new JsonObject();
        device.addProperty("mainId", ids[0]);
        device.addProperty("iotId", ids[0]);
        device.addProperty("deviceName", dn);
        device.addProperty("chNum", chNum);
        JsonArray info = new JsonArray();
        info.add(device);
        JsonObject p = new JsonObject();
        p.addProperty("userId", owner.userId);
        p.addProperty("token", owner.token);
        p.add("info", info);
        // A resultCode of 0 is taken as the vendor server's success; anything else fails the test
        // at this step.
        assertEquals(0, VendorServer.state().answer("POST", "/api/v1/binding", p).get("resultCode").getAsInt());
        Map<String, Object> qrIds = new HashMap<>();
        // Every id, the main device followed by any channels, goes into iotIdList, so joining the
        // QR binds the receiver to all of them.
        qrIds.put("iotIdList", new ArrayList<>(Arrays.asList(ids)));
        String qrKey = ((JSONObject) cloudCall("/uc/generateShareQrCode", qrIds).getData()).getString("qrKey");
        // The rule is added only after the binding call, so the binding carried none and the
        // record call ties the rule to qrKey.
        device.addProperty("rule", rule);
        p.addProperty("qrcode", qrKey);
        assertEquals(0, VendorServer.state().answer("POST", "/api/v1/record", p).get("resultCode").getAsInt());
        return qrKey;
    }

    /** 在列表上扫主人的分享二维码，直到设备出现在列表里 */
    private static void scanShareQr(HomeAcitivty home, DeviceListNewFragment list, String qrKey, String dn) throws InterruptedException {
        // The scan text has the form "app-vendor=<app_vendor>&qrKey=<key>", which is the same
        // shape that scannedKey checks in the QR the app itself produces.
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "app-vendor=" + home.getString(R.string.app_vendor) + "&qrKey=" + qrKey);
        // Allows up to 30 s, because the app must call the cloud and the vendor server and then
        // reload its list before the name appears.
        waitFor(() -> shownNames(list).contains(dn), 30000);
    }

    static IoTResponse cloudCall(String path, Map<String, Object> params) throws Exception {
        // The request goes straight to cloud.handle with iotAuth, so it runs under whichever
        // session cloudSessionOf set last.
        IoTResponse response = cloud.handle(new IoTRequestBuilder().setPath(path).setAuthType("iotAuth").setParams(params).build());
        // The message joins the path and the localized error, so a failing call names itself.
        assertEquals(path + " " + response.getLocalizedMsg(), CloudState.OK, response.getCode());
        return response;
    }

    /** 云端会话换成这个账号 */
    static void cloudSessionOf(VendorState.Account account) {
        // The auth code is "code-" plus the userId, and it maps to the account's identityId and
        // account name.
        cloud.grantAuthCode("code-" + account.userId, account.identityId, account.account);
        // A null result from authCodeLogin is treated as a successful login; any other value fails
        // here.
        assertEquals(null, cloud.authCodeLogin("code-" + account.userId));
    }

    /** 页面上的输入框 */
    private static EditText editText(View view) {
        // Depth-first search that returns the first EditText in child order, starting with the
        // view itself; it returns null when there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The loop condition also requires a ViewGroup, so a view that is not an EditText and has
        // no children ends this branch at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Fragment inFl(Fragment parent) {
        // Each sharing step is a child fragment placed in R.id.fl of its parent; the result is
        // null when nothing is there, which ownerSharesToAFriendByAccount relies on.
        return parent.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /** 列表第一台设备的分享按钮，等厂商服务器答复已分享数 */
    static ShareNewFragment openShare(HomeAcitivty home) throws InterruptedException {
        // Always row 0: each test binds one device before it opens sharing.
        click(row(deviceList(home).getViewDataBinding().rv, 0).findViewById(R.id.share));
        ShareNewFragment share = (ShareNewFragment) top(home);
        // A non-empty remaining-share count shows that the vendor server has answered, so the
        // page's data is loaded.
        waitFor(() -> !share.getSurplusShareCount().isEmpty(), 20000);
        return share;
    }

    /** 添加分享：每天、全天，到权限页 */
    private static ShareNewContextFragment chooseDays(ShareNewFragment share) throws Exception {
        click(share.getViewDataBinding().addShare);
        ShareNewTimeFragment week = (ShareNewTimeFragment) inFl(share);
        // Selects every day of the week, then tv_right moves on to the time-of-day page.
        click(week.getView().findViewById(R.id.select_all_time));
        click(week.getView().findViewById(R.id.tv_right));
        ShareNewTimeFragment2 time = (ShareNewTimeFragment2) inFl(week);
        // Accepts the default time of day, which the tests treat as all day.
        click(time.getView().findViewById(R.id.tv_right));
        // The rights page replaces the time pages inside share's own fl, not inside week's.
        return (ShareNewContextFragment) inFl(share);
    }

    /** 添加分享：每天、全天、默认权限（观看），到分享方式页 */
    private static ShareNewTypeFragment chooseShareRule(ShareNewFragment share) throws Exception {
        // Confirms the rights page with its default selection; for a single camera this leads to
        // the share-type page.
        click(chooseDays(share).getView().findViewById(R.id.tv_right));
        return (ShareNewTypeFragment) inFl(share);
    }

    /** 选二维码分享，返回二维码里的文字 */
    private static String makeShareQr(ShareNewFragment share) throws Exception {
        return makeShareQr(share, chooseShareRule(share));
    }

    private static String makeShareQr(ShareNewFragment share, ShareNewTypeFragment type) throws Exception {
        click(type.getView().findViewById(R.id.share_qr));
        // The QR page appears only after the app gets a key from the cloud, hence the wait.
        waitFor(() -> inFl(share) instanceof ShareNewShowQRFragment, 20000);
        ShareNewShowQRFragment qr = (ShareNewShowQRFragment) inFl(share);
        // 二维码图画出来了，图下文字写着截止时间（半小时后的年月日时分）
        assertTrue(qr.getViewDataBinding().qrimage.getDrawable() instanceof BitmapDrawable);
        Field deadline = ShareNewShowQRFragment.class.getDeclaredField("shareDeadline");
        deadline.setAccessible(true);
        // Example: now plus 30 × 60000 = 1,800,000 ms is formatted and split on dash, space or
        // colon. The assertion compares only due[0] and due[1], joined by the year string. A
        // minute or hour rolling over between the page and this line therefore does not fail it,
        // unless the change crosses into a new month.
        String[] due = TimeUtils.millisecondToDate2(System.currentTimeMillis() + 30 * 60000).split("[- :]");
        assertTrue((String) deadline.get(qr), ((String) deadline.get(qr)).startsWith(due[0] + share.getString(R.string.year) + due[1]));
        // 二维码图里编码的文字
        Field text = ShareNewShowQRFragment.class.getDeclaredField("qrKey");
        text.setAccessible(true);
        return (String) text.get(qr);
    }

    /** 扫码处理读到的 qrKey（AddDeviceController.parseNewQR 的解析） */
    private static String scannedKey(HomeAcitivty home, String qrText) {
        // The text must be recognised as a share QR, or parsing with SHARE_QR would not apply.
        assertEquals(DeviceQrUtil2.QRType.SHARE_QR, DeviceQrUtil2.parseQRtype(qrText));
        Map<String, String> read = DeviceQrUtil2.parseQRContent(qrText, DeviceQrUtil2.QRType.SHARE_QR);
        // The vendor field must equal this app's app_vendor string.
        assertEquals(home.getString(R.string.app_vendor), read.get(DeviceQrUtil2.VENDOR));
        return read.get(DeviceQrUtil2.QRKEY);
    }

    /** 对方在自己的手机上扫了二维码：云端加入分享，厂商服务器领取分享规则；会话再换回 back */
    static void joinedBy(VendorState.Account receiver, String qrKey, VendorState.Account back) throws Exception {
        // The lock keeps the receiver's session from interleaving with other blocks that switch
        // sessions on the same object; back is restored before it is released.
        synchronized (cloud) {
            cloudSessionOf(receiver);
            Map<String, Object> scan = new HashMap<>();
            scan.put("qrKey", qrKey);
            // Joins the share in the cloud under the receiver's session.
            cloudCall("/uc/scanBindByShareQrCode", scan);
            JsonObject p = new JsonObject();
            p.addProperty("userId", receiver.userId);
            p.addProperty("token", receiver.token);
            p.addProperty("qrcode", qrKey);
            p.addProperty("userIdentity", receiver.identityId);
            // The rule call sends the receiver's userId, token and identityId with the same qrKey
            // that the owner recorded the rule under.
            assertEquals(0, VendorServer.state().answer("POST", "/api/v1/rule", p).get("resultCode").getAsInt());
            cloudSessionOf(back);
        }
    }

    /**
     * Returns the vendor shares whose mainId equals iotId, which is the main id for an NVR; the
     * list is empty when there are none.
     */
    static List<VendorState.Share> sharesOf(String iotId) {
        List<VendorState.Share> list = new ArrayList<>();
        for (VendorState.Share share : VendorServer.state().shares()) {
            if (iotId.equals(share.mainId)) {
                list.add(share);
            }
        }
        return list;
    }

    /** 主人用二维码把设备分享给 receiver，对方扫码后，主人重新打开分享页，列表里有对方 */
    private ShareNewFragment sharedWith(HomeAcitivty home, VendorState.Account owner, VendorState.Account receiver) throws Exception {
        ShareNewFragment share = openShare(home);
        // The QR text goes through the same parse as the scanner, then the receiver joins with
        // owner as the account to switch back to.
        joinedBy(receiver, scannedKey(home, makeShareQr(share)), owner);
        // Two back presses, each followed by idle so the pending fragment transaction runs, leave
        // the share page so that openShare reloads it with the new sharer list.
        home.onBackPressed();
        idle();
        home.onBackPressed();
        idle();
        share = openShare(home);
        ShareNewAdapter users = (ShareNewAdapter) share.getViewDataBinding().rv.getAdapter();
        // Waits until the adapter holds exactly one sharer.
        waitFor(() -> users.getList() != null && users.getList().size() == 1, 20000);
        assertEquals(receiver.userId, users.getList().get(0).getUserId());
        return share;
    }

    /** 云端上这台设备绑定的账号 */
    private List<String> boundTo(String iotId) throws Exception {
        Map<String, Object> p = new HashMap<>();
        p.put("iotId", iotId);
        // Runs under the current cloud session and collects the identityId of each binding in
        // "data".
        org.json.JSONArray data = ((JSONObject) cloudCall("/uc/listBindingByDev", p).getData()).getJSONArray("data");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            ids.add(data.getJSONObject(i).getString("identityId"));
        }
        return ids;
    }

    @Test
    public void ownerMakesAShareQrTheScannerReads() throws Exception {
        String iotId = deviceOnline(WIFI_PK, "cam-601");
        HomeAcitivty home = signIn("owen@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-601");
        // Uses the default rule: every day, all day, watch only.
        String qrText = makeShareQr(openShare(home));
        String qrKey = scannedKey(home, qrText);
        // 二维码的 key 在厂商服务器上挂着主人选的规则：别的账号凭它领到每天、全天、观看权限
        VendorState.Account rita = VendorServer.state().addAccount("rita@example.com", "x");
        joinedBy(rita, qrKey, VendorServer.state().account("owen@example.com"));
        List<VendorState.Share> shares = sharesOf(iotId);
        assertEquals(1, shares.size());
        // A share's shareId is the receiver's userId.
        assertEquals(rita.userId, shares.get(0).shareId);
        JSONObject rule = new JSONObject(shares.get(0).rule);
        // power 1 is the default single right selected by chooseShareRule.
        assertEquals(1, rule.getInt("power"));
        // 127 is binary 1111111, so all seven day bits are set; the mask compares only the low 16
        // bits.
        assertEquals(127, rule.getJSONObject("rule").getInt("week") & 0xffff);
    }

    @Test
    public void scannedShareQrAddsTheDeviceToTheReceiversList() throws Exception {
        // Here the signed-in user is the receiver, so the owner's steps run directly against the
        // cloud and the vendor server.
        HomeAcitivty home = signIn("sam@example.com");
        DeviceListNewFragment list = deviceList(home);
        VendorState.Account me = VendorServer.state().account("sam@example.com");
        VendorState.Account owner = VendorServer.state().addAccount("tina@example.com", "x");
        String iotId = deviceOnline(WIFI_PK, "cam-602");
        String qrKey;
        // 主人在自己的手机上：绑定设备，生成分享二维码，把规则挂在二维码的 key 上
        synchronized (cloud) {
            cloudSessionOf(owner);
            Map<String, Object> bind = new HashMap<>();
            bind.put("productKey", WIFI_PK);
            bind.put("deviceName", "cam-602");
            cloudCall("/awss/time/window/user/bind", bind);
            // rule: power 1, all seven days, empty time list; chNum 1 for a single camera.
            qrKey = ownerShareQr(owner, "cam-602", 1, "{\"power\":1,\"rule\":{\"week\":127,\"time\":[]}}", iotId);
            cloudSessionOf(me);
        }

        scanShareQr(home, list, qrKey, "cam-602");
        // The controller records owned as 0 for a device that this user reached through a share.
        assertEquals(0, DeviceListController.getInstance().getDeviceInfoBean(iotId).getOwned());
        List<VendorState.Share> shares = sharesOf(iotId);
        assertEquals(1, shares.size());
        assertEquals(me.userId, shares.get(0).shareId);

    }

    @Test
    public void ownerRemovesASharerWhoLosesTheDevice() throws Exception {
        // 分享页列表里对方一行的删除 -> 确认：厂商服务器的分享规则和云端的绑定都没了
        String iotId = deviceOnline(WIFI_PK, "cam-603");
        HomeAcitivty home = signIn("una@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-603");
        VendorState.Account una = VendorServer.state().account("una@example.com");
        VendorState.Account vic = VendorServer.state().addAccount("vic@example.com", "x");
        ShareNewFragment share = sharedWith(home, una, vic);
        // Precondition: the receiver is bound before removal.
        assertTrue(boundTo(iotId).contains(vic.identityId));

        click(row(share.getViewDataBinding().rv, 0).findViewById(R.id.delete));
        // The delete button opens a confirm dialog in share's fl, and text_right accepts it.
        DialogFragment2 confirm = (DialogFragment2) inFl(share);
        click(confirm.getView().findViewById(R.id.text_right));
        ShareNewAdapter users = (ShareNewAdapter) share.getViewDataBinding().rv.getAdapter();
        waitFor(() -> users.getList().isEmpty(), 20000);
        assertTrue(sharesOf(iotId).isEmpty());
        assertFalse(boundTo(iotId).contains(vic.identityId));
        // Only the sharer's binding goes away; the owner stays bound.
        assertTrue(boundTo(iotId).contains(una.identityId));
    }

    @Test
    public void ownerEditsASharersPermissions() throws Exception {
        // 对方一行的编辑 -> 分享权限 -> 全选 -> 完成：厂商服务器上对方的规则换成全部权限
        String iotId = deviceOnline(WIFI_PK, "cam-604");
        HomeAcitivty home = signIn("wes@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-604");
        VendorState.Account xia = VendorServer.state().addAccount("xia@example.com", "x");
        ShareNewFragment share = sharedWith(home, VendorServer.state().account("wes@example.com"), xia);

        click(row(share.getViewDataBinding().rv, 0).findViewById(R.id.edit));
        ShareEditChooseFragment choose = (ShareEditChooseFragment) inFl(share);
        click(choose.getViewDataBinding().rule);
        ShareNewContextFragment rights = (ShareNewContextFragment) inFl(share);
        // On the rights page select_all_time selects every right.
        click(rights.getView().findViewById(R.id.select_all_time));
        click(rights.getView().findViewById(R.id.tv_right));
        // Success is shown by the modify_success toast; the test waits for it because the update
        // is a server call.
        waitFor(() -> share.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast()), 20000);
        // 回到编辑选择页
        assertTrue(inFl(share) instanceof ShareEditChooseFragment);
        JSONObject rule = new JSONObject(sharesOf(iotId).get(0).rule);
        // 255 is binary 11111111, the power sent after select-all, replacing the earlier 1.
        assertEquals(255, rule.getInt("power"));
        assertEquals(127, rule.getJSONObject("rule").getInt("week") & 0xffff);
    }

    @Test
    public void ownerEditsASharersDays() throws Exception {
        // 对方一行的编辑 -> 分享时间 -> 去掉星期日 -> 下一步 -> 完成：厂商服务器上对方规则的星期少了星期日，权限不变，回到编辑选择页
        String iotId = deviceOnline(WIFI_PK, "cam-606");
        HomeAcitivty home = signIn("abe@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-606");
        VendorState.Account bea = VendorServer.state().addAccount("bea@example.com", "x");
        ShareNewFragment share = sharedWith(home, VendorServer.state().account("abe@example.com"), bea);

        click(row(share.getViewDataBinding().rv, 0).findViewById(R.id.edit));
        ShareEditChooseFragment choose = (ShareEditChooseFragment) inFl(share);
        click(choose.getViewDataBinding().time);
        ShareNewTimeFragment week = (ShareNewTimeFragment) inFl(share);
        // Clicking row 0 of the week list clears that one day from the full selection.
        click(row(week.getViewDataBinding().rv, 0));
        click(week.getView().findViewById(R.id.tv_right));
        // Confirms the time-of-day page, which is nested in week's fl, and that sends the change.
        click(inFl(week).getView().findViewById(R.id.tv_right));
        waitFor(() -> share.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertTrue(inFl(share) instanceof ShareEditChooseFragment);
        JSONObject rule = new JSONObject(sharesOf(iotId).get(0).rule);
        // 127 − 64 = 63, so row 0 clears the highest of the seven day bits.
        assertEquals(63, rule.getJSONObject("rule").getInt("week") & 0xffff);
        assertEquals(1, rule.getInt("power"));
    }

    @Test
    public void ownerSharesToAFriendByAccount() throws Exception {
        // 添加分享 -> 分享给好友 -> 输入对方账号 -> 分享：对方收到待确认的分享，厂商服务器记下给对方的规则
        String iotId = deviceOnline(WIFI_PK, "cam-605");
        HomeAcitivty home = signIn("yan@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-605");
        VendorState.Account zoe = VendorServer.state().addAccount("zoe@example.com", "x");
        // 对方登录过一次，云端才有他的身份
        cloud.grantAuthCode("code-" + zoe.userId, zoe.identityId, zoe.account);
        ShareNewFragment share = openShare(home);
        click(chooseShareRule(share).getView().findViewById(R.id.share_friend));
        ShareToFriendFragment friend = (ShareToFriendFragment) inFl(share);
        editText(friend.getView()).setText("zoe@example.com");
        click(friend.getViewDataBinding().share);
        // The share_choose38 toast marks success, after which share's fl is empty.
        waitFor(() -> share.getString(R.string.share_choose38).equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(null, inFl(share));

        Map<String, Object> page = new HashMap<>();
        // Runs under the owner's session, because the page is read as the signed-in user.
        org.json.JSONArray notices = ((JSONObject) cloudCall("/uc/getShareNoticeList", page).getData()).getJSONArray("data");
        assertEquals(1, notices.length());
        assertEquals(iotId, notices.getJSONObject(0).getString("iotId"));
        assertEquals(zoe.identityId, notices.getJSONObject(0).getString("targetIdentityId"));
    }

    /** 两路 NVR 在云端出现并上线，带两个通道；返回 NVR、通道 1、通道 2 的 iotId */
    private String[] nvrWithTwoChannels(String dn) {
        String nvrPk = "a14DlpdtDGF";
        // Registers the product as a gateway, with sub-devices under a separate "pkCh" product.
        cloud.registerProduct(nvrPk, "nvr", "NET_WIFI", "GATEWAY");
        String nvrId = deviceOnline(nvrPk, dn);
        cloud.reportProperty(nvrId, "DevType", "NVR");
        // ChanNum 2 matches the two sub-devices registered below.
        cloud.reportProperty(nvrId, "ChanNum", 2);
        cloud.registerProduct("pkCh", "channel", "NET_WIFI", "DEVICE");
        // Channel device names are dn + "_1" and dn + "_2"; the returned order is NVR, channel 1,
        // channel 2.
        String ch1 = cloud.registerSubDevice(nvrId, "pkCh", dn + "_1");
        String ch2 = cloud.registerSubDevice(nvrId, "pkCh", dn + "_2");
        cloud.setDeviceOnline(ch1, true);
        cloud.setDeviceOnline(ch2, true);
        return new String[]{nvrId, ch1, ch2};
    }

    private static void childrenLoaded(String nvrId) throws InterruptedException {
        // Waits until the controller holds exactly two children for the NVR, so channel pages have
        // both rows.
        waitFor(() -> DeviceListController.getInstance().getChildDeviceInfoBean(nvrId) != null
                && DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).size() == 2, 20000);
    }

    @Test
    public void nvrOwnerSharesTheChosenChannels() throws Exception {
        // NVR 的分享在权限之后多一步选通道：只点通道 2 -> 完成 -> 二维码分享，对方领到的规则里只有通道 2
        String[] ids = nvrWithTwoChannels("nvr-s1");
        HomeAcitivty home = signIn("ada@example.com");
        bindByQrAndBack(home, "a14DlpdtDGF", "nvr-s1");
        // The channel step lists the loaded children, so they must be present before sharing
        // opens.
        childrenLoaded(ids[0]);
        ShareNewFragment share = openShare(home);
        // For an NVR, confirming the rights page leads to the channel page instead of the
        // share-type page.
        click(chooseDays(share).getView().findViewById(R.id.tv_right));
        ShareNewChannelFragment channels = (ShareNewChannelFragment) inFl(share);
        // Row 1 is channel 2; tv_right then leads to the share-type page used by makeShareQr.
        click(row(channels.getViewDataBinding().rv, 1));
        click(channels.getView().findViewById(R.id.tv_right));
        String qrKey = scannedKey(home, makeShareQr(share, (ShareNewTypeFragment) inFl(share)));

        VendorState.Account bo = VendorServer.state().addAccount("bo@example.com", "x");
        joinedBy(bo, qrKey, VendorServer.state().account("ada@example.com"));
        JSONObject rule = new JSONObject(sharesOf(ids[0]).get(0).rule);
        assertEquals(1, rule.getJSONArray("shareCh").length());
        assertEquals(ids[2], rule.getJSONArray("shareCh").getJSONObject(0).getString("iotId"));
        // Only ids[2] is in shareCh, with channel number 2.
        assertEquals(2, rule.getJSONArray("shareCh").getJSONObject(0).getInt("ch"));
    }

    @Test
    public void sharerSeesTheRightsAndChannelsTheOwnerGave() throws Exception {
        // 别人分享来的 NVR 点分享：看到主人给的权限；点通道一行，看到分享了的通道打勾
        HomeAcitivty home = signIn("cal@example.com");
        DeviceListNewFragment list = deviceList(home);
        VendorState.Account me = VendorServer.state().account("cal@example.com");
        VendorState.Account owner = VendorServer.state().addAccount("dee@example.com", "x");
        String[] ids = nvrWithTwoChannels("nvr-s2");
        String qrKey;
        // 主人在自己的手机上：绑定 NVR 和通道，二维码的 key 上挂着观看、推送报警、只有通道 1 的规则
        synchronized (cloud) {
            cloudSessionOf(owner);
            // The owner binds the NVR and both channels; a name containing "_" is a channel and
            // uses "pkCh".
            for (String dn : new String[]{"nvr-s2", "nvr-s2_1", "nvr-s2_2"}) {
                Map<String, Object> bind = new HashMap<>();
                bind.put("productKey", dn.contains("_") ? "pkCh" : "a14DlpdtDGF");
                bind.put("deviceName", dn);
                cloudCall("/awss/time/window/user/bind", bind);
            }
            // power 17 = 1 + 16, bits 0 and 4; shareCh lists only channel 1, which is ids[1].
            qrKey = ownerShareQr(owner, "nvr-s2", 2, "{\"power\":17,\"rule\":{\"week\":127,\"time\":[]},"
                    + "\"shareCh\":[{\"ch\":1,\"iotId\":\"" + ids[1] + "\",\"deviceName\":\"1\"}]}", ids);
            cloudSessionOf(me);
        }
        scanShareQr(home, list, qrKey, "nvr-s2");
        childrenLoaded(ids[0]);
        // Waits for the receiver's rule to reach the controller, since the share page reads it.
        waitFor(() -> DeviceListController.getInstance().getShareRule(ids[0], me.userId) != null, 20000);

        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.share));
        // For a device that this user does not own, the share button opens
        // ShareDeviceShareFragment instead of ShareNewFragment.
        ShareDeviceShareFragment rule = (ShareDeviceShareFragment) top(home);
        String[] rights = home.getResources().getStringArray(R.array.share_device_context_type);
        // Bits 0 and 4 of power 17 show as rights[0] and rights[4], joined by "、".
        assertEquals(rights[0] + "、" + rights[4], ((TextView) rule.getView().findViewById(R.id.share_device_layout_share_context)).getText().toString());
        View channelRow = rule.getView().findViewById(R.id.share_device_layout_cl_ch);
        assertEquals(View.VISIBLE, channelRow.getVisibility());
        click(channelRow);
        ShareShowChannelFragment channels = (ShareShowChannelFragment) top(home);
        // Both channels are listed, and only the shared channel 1 is ticked.
        List<ShareAdapterItemBean> shown = ((ShareTimeContextChannelAdapter) channels.getViewDataBinding().rv.getAdapter()).getList();
        assertEquals(2, shown.size());
        assertEquals(ids[1], shown.get(0).getDeviceId());
        assertTrue(shown.get(0).isIsselect());
        assertFalse(shown.get(1).isIsselect());
    }

    @Test
    public void ownerReadsWhatTheSharePermissionsMean() throws Exception {
        // 权限页的说明：弹出分享权限说明，点“我知道了”关掉，仍在权限页
        deviceOnline(WIFI_PK, "cam-607");
        HomeAcitivty home = signIn("eve@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-607");
        ShareNewFragment share = openShare(home);
        ShareNewContextFragment rights = chooseDays(share);
        click(rights.getViewDataBinding().shareDeviceForShareLayoutTv);
        // The description dialog is added to the rights page's child manager under its class-name
        // tag.
        SharingPermissionDescriptionDialogFragment about = (SharingPermissionDescriptionDialogFragment)
                rights.getChildFragmentManager().findFragmentByTag("SharingPermissionDescriptionDialogFragment");
        View text = about.getView();
        assertEquals(home.getString(R.string.sharing_permission_description),
                ((TextView) text.findViewById(R.id.sharing_permission_description_title)).getText().toString());
        assertEquals(home.getString(R.string.sharing_permission_description_context1),
                ((TextView) text.findViewById(R.id.sharing_permission_description_log)).getText().toString());
        click(text.findViewById(R.id.i_see));
        // After i_see the tag is gone, and the rights page is still the fragment in fl.
        assertEquals(null, rights.getChildFragmentManager().findFragmentByTag("SharingPermissionDescriptionDialogFragment"));
        assertTrue(inFl(share) instanceof ShareNewContextFragment);
    }
}
