/*
 * Exercises the old device settings page, the old share page and the app-share page against
 * VendorServer and the in-process CloudState. Each device test binds a device through the home
 * page's QR-scan flow, opens the page under test through HomeAcitivty and drives it with real
 * clicks. `cloudAnswer` then asks the cloud directly, as the signed-in account, to confirm what
 * was stored. `waitFor`, `click` and `idle` pump the main looper so asynchronous requests and
 * posted callbacks finish between steps.
 */
package com.ml.yunmonitord.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.YunHomeHelp;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.YunHomeJobs;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 旧设置页（HomeAcitivty.creatDeviceSetFragment2 -> DeviceSetFragment2）的设备基本信息、改名弹框，
 * 旧分享页（HomeAcitivty.creatShareFragment -> ShareDeviceFragment）的分享给其他账号，
 * “我的” -> 关于 -> 分享给好友（AppShareFragment）。
 * 对着厂商服务器替身（VendorServer）和进程内的云端替身（CloudState）。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoShareJobsTest extends YunHomeJobs {
    /**
     * Obtained from CloudState.get(); used both to set up devices and to read back what the app
     * stored.
     */
    private final CloudState cloud = CloudState.get();

    private static void idle() {
        // Runs every task already queued on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Each round moves the looper clock forward 100 ms and sleeps 20 ms of real time for
        // background threads. It ends on success or at the wall-clock deadline, then asserts with
        // the message "timed out".
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** 页面和弹框对连续点击（500 毫秒内）不响应 */
    private static void click(View view) throws InterruptedException {
        // 550 ms is a little more than the 500 ms window, giving margin. performClick must return
        // true, so the view needs a click listener.
        Thread.sleep(550);
        YunHomeHelp.assertTappable(view);
        assertTrue(view.performClick());
        idle();
    }

    private static Fragment top(HomeAcitivty home) {
        // The page shown in the home activity's R.id.home container.
        return home.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private static String text(int id) {
        // Resolves a string resource, for comparing against toast text.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** 设备上线、报告自己的属性，首页扫设备二维码绑定它 */
    private DeviceInfoBean bindDevice(HomeAcitivty home, String dn) throws InterruptedException {
        // The reported DevType, SerialNo and ChanNum become the "IPC-B2", "SN-…" and "1" rows that
        // the base-info test expects.
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", dn);
        cloud.setDeviceOnline(iotId, true);
        cloud.reportProperty(iotId, "DevType", "IPC-B2");
        cloud.reportProperty(iotId, "SerialNo", "SN-" + dn);
        cloud.reportProperty(iotId, "ChanNum", 1);
        // Unlike the binding helper in the humanoid tests, there is no null check, so a missing
        // device list fails with a NullPointerException on the click below.
        DeviceListNewFragment list = null;
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof DeviceListNewFragment) {
                list = (DeviceListNewFragment) f;
            }
        }
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        Intent result = new Intent();
        // The scan result carries the product key and the device name, which the app uses to bind.
        result.putExtra("QRScanResult", "serialNo=&active=1&productKey=pkCam&deviceName=" + dn);
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        waitFor(() -> DeviceListController.getInstance().getDeviceInfoBean(iotId) != null, 30000);
        // Returns the bean only after the controller has it, so callers get a non-null device.
        return DeviceListController.getInstance().getDeviceInfoBean(iotId);
    }

    /** 云端按当前登录账号回答 */
    private Object cloudAnswer(String path, Map<String, Object> params) throws Exception {
        // The request goes straight to cloud.handle with iotAuth, not through the app. Any code
        // other than OK fails here, and the caller casts the returned data to the type it expects.
        IoTResponse response = cloud.handle(new IoTRequestBuilder().setPath(path).setAuthType("iotAuth").setParams(params).build());
        assertEquals(CloudState.OK, response.getCode());
        return response.getData();
    }

    private static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        // Rows become "name=value" strings. A null adapter list gives an empty result, so
        // `waitFor` keeps polling instead of throwing.
        List<TitleItemBean> list = ((DeviceSetAdapter) rv.getAdapter()).getList();
        if (list != null) {
            for (TitleItemBean bean : list) {
                rows.add(bean.getItemName() + "=" + bean.getItemRightInfo());
            }
        }
        return rows;
    }

    @Test
    public void baseInfoShowsTheDevicesOwnData() throws Exception {
        HomeAcitivty home = YunHomeHelp.signIn("gus@example.com");
        DeviceInfoBean bean = bindDevice(home, "cam-201");

        // Opens the old settings page for the bound device; the returned top fragment is cast to
        // DeviceSetFragment2.
        home.creatDeviceSetFragment2(bean, 2);
        idle();
        DeviceSetFragment2 hub = (DeviceSetFragment2) top(home);
        hub.creatDeviceBaseInfoFragment();
        idle();
        // The base-info page is added as a child of the settings page under its own tag.
        DeviceBaseInfoFragment info = (DeviceBaseInfoFragment) hub.getChildFragmentManager().findFragmentByTag("DeviceBaseInfoFragment");
        RecyclerView rv = info.getView().findViewById(R.id.device_set_layout_rl);
        // The asserted rows pair names[0] with the device name "cam-201", [1] with DevType, [2]
        // with SerialNo and [3] with ChanNum.
        String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.device_base_info);
        // Waits only for the serial row, then checks the other rows without waiting.
        waitFor(() -> rows(rv).contains(names[2] + "=SN-cam-201"), 20000);
        assertTrue(rows(rv).contains(names[0] + "=cam-201"));
        assertTrue(rows(rv).contains(names[1] + "=IPC-B2"));
        assertTrue(rows(rv).contains(names[3] + "=1"));

        // 流量阈值一行：1 到 60000 之外的值不发送，范围内的值存到设备属性
        List<TitleItemBean> list = ((DeviceSetAdapter) rv.getAdapter()).getList();
        // The threshold row is found by item type 530; the last match wins, and the index stays -1
        // if there is none.
        int threshold = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 530) {
                threshold = i;
            }
        }
        // Scrolling gives the row a view, and the 50 ms of looper time lets layout run before
        // findViewByPosition.
        rv.scrollToPosition(threshold);
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        click(rv.getLayoutManager().findViewByPosition(threshold));
        SetEditDialogFragment edit = (SetEditDialogFragment) info.getChildFragmentManager().findFragmentByTag("SetEditDialogFragment");
        ((EditText) edit.getView().findViewById(R.id.dialog_edittext_edit)).setText("60001");
        // 60001 is one past the upper limit of 60000, so the range toast appears and nothing is
        // sent.
        click(edit.getView().findViewById(R.id.dialog_edittext_sure));
        assertEquals(text(R.string.range_traffic_threshold), ShadowToast.getTextOfLatestToast());

        // The row is tapped again and the dialog looked up again, instead of reusing the earlier
        // reference.
        click(rv.getLayoutManager().findViewByPosition(threshold));
        edit = (SetEditDialogFragment) info.getChildFragmentManager().findFragmentByTag("SetEditDialogFragment");
        ((EditText) edit.getView().findViewById(R.id.dialog_edittext_edit)).setText("500");
        click(edit.getView().findViewById(R.id.dialog_edittext_sure));
        // Saving is checked in the cloud's property store. The lambda wraps exceptions in
        // AssertionError because BooleanSupplier cannot throw checked ones.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getDeviceId());
        waitFor(() -> {
            try {
                JSONObject props = (JSONObject) cloudAnswer("/thing/properties/get", params);
                // Each stored property is an object whose "value" field holds the number sent,
                // here 500.
                return props.has("TrafficThreshold") && props.getJSONObject("TrafficThreshold").getInt("value") == 500;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 20000);
    }

    @Test
    public void renameIsHeldByTheCloudAndAnEmptyNameRefused() throws Exception {
        HomeAcitivty home = YunHomeHelp.signIn("hana@example.com");
        DeviceInfoBean bean = bindDevice(home, "cam-202");
        home.creatDeviceSetFragment2(bean, 2);
        idle();
        DeviceSetFragment2 hub = (DeviceSetFragment2) top(home);

        // The rename dialog is built and shown directly in the settings page's child manager,
        // without going through a row tap.
        DeviceNameEditDialogFragment dialog = new DeviceNameEditDialogFragment();
        dialog.setDeviceId(bean.getDeviceId());
        dialog.show(hub.getChildFragmentManager(), DeviceNameEditDialogFragment.TAG);
        idle();
        EditText name = dialog.getView().findViewById(R.id.device_name_edit_edit_name);

        // A name of only spaces counts as empty: the toast appears and the dialog stays added.
        name.setText("  ");
        click(dialog.getView().findViewById(R.id.device_name_edit_sure));
        assertEquals(text(R.string.device_name_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        name.setText("Garage");
        click(dialog.getView().findViewById(R.id.device_name_edit_sure));
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getDeviceId());
        // First the app-side bean must show the new nickname, then the cloud's own record is
        // checked through /uc/getByAccountAndDev.
        waitFor(() -> "Garage".equals(DeviceListController.getInstance().getDeviceInfoBean(bean.getDeviceId()).getDeviceNickName()), 20000);
        assertEquals("Garage", ((JSONObject) cloudAnswer("/uc/getByAccountAndDev", params)).optString("nickName"));
    }

    @Test
    public void deviceSharedToAnotherAccountIsHeldByTheCloud() throws Exception {
        // 对方登录过一次，云端才有他的身份
        VendorState.Account friend = VendorServer.state().addAccount("ivy@example.com", "x");
        // The auth code ties the friend's identityId and account together in the cloud, so the
        // share can find that account.
        cloud.grantAuthCode("code-ivy", friend.identityId, friend.account);
        HomeAcitivty home = YunHomeHelp.signIn("jon@example.com");
        DeviceInfoBean bean = bindDevice(home, "cam-203");

        home.creatShareFragment(bean);
        idle();
        ShareDeviceFragment share = (ShareDeviceFragment) top(home);
        // The share-to-other page is built by hand, with type 3 and an empty list, and added into
        // the share page's simple_title_layout_fl.
        ShareDeviceToOtherFragment toOther = new ShareDeviceToOtherFragment();
        toOther.setType(3);
        toOther.setList(new ArrayList<>());
        share.addFragment(toOther, R.id.simple_title_layout_fl, ShareDeviceToOtherFragment.TAG);
        idle();

        // 分享给自己：不提交
        ((EditText) toOther.getView().findViewById(R.id.share_to_other_et)).setText("jon@example.com");
        // Entering the signed-in account's own address yields the share_choose11 toast.
        click(toOther.getView().findViewById(R.id.share_to_other_sure));
        waitFor(() -> text(R.string.share_choose11).equals(ShadowToast.getTextOfLatestToast()), 20000);

        ((EditText) toOther.getView().findViewById(R.id.share_to_other_et)).setText("ivy@example.com");
        click(toOther.getView().findViewById(R.id.share_to_other_sure));
        // A share to the other account ends with the share_choose38 toast.
        waitFor(() -> text(R.string.share_choose38).equals(ShadowToast.getTextOfLatestToast()), 20000);

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 20);
        // The notice list is read as the signed-in sharer; exactly one notice must name this
        // device and the friend's identityId.
        JSONArray notices = ((JSONObject) cloudAnswer("/uc/getShareNoticeList", params)).getJSONArray("data");
        assertEquals(1, notices.length());
        assertEquals(bean.getDeviceId(), notices.getJSONObject(0).getString("iotId"));
        assertEquals(friend.identityId, notices.getJSONObject(0).getString("targetIdentityId"));
    }

    @Test
    public void appIsSharedAsItsDownloadLinksQrCode() throws Exception {
        // A version entry for PACKAGE_NAME, holding a download uri, is put into VendorServer
        // before sign-in.
        JsonObject version = new JsonObject();
        version.addProperty("version", 1);
        version.addProperty("uri", "http://127.0.0.1/app/yun.apk");
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);
        HomeAcitivty home = YunHomeHelp.signIn("kay@example.com");

        // “我的” -> 关于 -> 分享给好友
        YunHomeHelp.tab(home, R.id.homepage_layout_my);
        // MyFragment is found among the top page's children once the "my" tab is selected.
        Fragment me = null;
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                me = f;
            }
        }
        RecyclerView rv = me.getView().findViewById(R.id.my_layout_rv);
        // The row at position 9 is scrolled into view and tapped; the next tap hits the about
        // page's share-to-friend item.
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        click(rv.getLayoutManager().findViewByPosition(9));
        click(top(home).getView().findViewById(R.id.about_layout_share_friend));
        AppShareFragment share = (AppShareFragment) top(home);

        ImageView qr = share.getView().findViewById(R.id.share_device_show_qr_layout_qrimage);
        // The QR image is set asynchronously, so the test waits until it is a BitmapDrawable.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable, 10000);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are decoded with the ZXing QRCodeReader through
        // RGBLuminanceSource and HybridBinarizer, and the text must equal the uri from the version
        // entry.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("http://127.0.0.1/app/yun.apk", link);

        // 标题栏右边“分享”：二维码存成图片后交给系统分享
        click(share.getView().findViewById(R.id.title_right_tv));
        // The title bar's share button starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
