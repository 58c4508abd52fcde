/*
 * Robolectric tests that drive MainAcitivty through the service screens, with VendorServer and
 * CloudState supplying the vendor-side and cloud-side data. Each test first seeds server state:
 * cloud plans, SIM card flow, app versions or notices. It then signs in or launches MainAcitivty,
 * clicks through pages and waits for asynchronous results. Finally it asserts on page fields,
 * started intents, toasts or what the server recorded. The server is started once for the class
 * and resetApp runs before every test, so each test seeds the server data it needs itself.
 * bindDevice needs an already signed-in main page, because it binds through that page's device
 * list.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.dialog.SystemMsgFragment;
import com.ixvanor.seeeasyf.ui.fragment.OpinionBackChooseFragment;
import com.ixvanor.seeeasyf.ui.fragment.OpinionBackFragment;
import com.ixvanor.seeeasyf.ui.fragment.StationMsgFragment;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 服务类页面：设备卡片上的“服务”打开云存储页（开通状态来自厂商服务器，联动开关在云端）和 4G 流量；
 * 有新版本时主页弹出更新页；意见反馈提交到厂商服务器；服务器通知在启动时弹出，也列在系统消息里。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class ServiceJobsTest {
    /** 4G 摄像机的产品 */
    private static final String PK_4G = "a1dYnwitxHF";
    /**
     * Shared cloud handle: bindDevice registers the product and device in it and reports their
     * properties before the app scans the device, so the app finds them already present.
     */
    private final CloudState cloud = CloudState.get();

    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void resetServer() {
        resetApp();
    }

    /** 设备在云端出现、上线（带着上报的属性），用户扫它的二维码绑定，关掉首次命名页；返回 iotId */
    private String bindDevice(MainAcitivty main, String productKey, String dn, String serialNo, JSONObject lte) throws Exception {
        // The order is registration, then properties, then online, then scan. The device therefore
        // arrives in the app with SerialNo, and NetLteConfig when given, already reported, and
        // later lookups such as the cloud plan query depend on those.
        cloud.registerProduct(productKey, "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice(productKey, dn);
        cloud.reportProperty(iotId, "SerialNo", serialNo);
        // A null lte leaves the device without NetLteConfig, which is the case where the service
        // page hides its 4G row.
        if (lte != null) {
            cloud.reportProperty(iotId, "NetLteConfig", lte);
        }
        cloud.setDeviceOnline(iotId, true);
        DeviceListNewFragment list = deviceList(main);
        // The lambda is the condition handed to scanToBind: the list fragment shows at least one
        // device.
        scanToBind(main, productKey, dn, () -> shown(list) != null && !shown(list).isEmpty());
        return iotId;
    }

    /** 设备卡片上的“服务” */
    private static CloudServiceFragment openService(MainAcitivty main) throws InterruptedException {
        // Always taps the yun view of card 0, so with a single bound device this opens that
        // device's service page.
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.yun));
        assertTrue(home(main) instanceof CloudServiceFragment);
        return (CloudServiceFragment) home(main);
    }

    @Test
    public void cloudStoragePageShowsTheOpenedPlanAndSwitchesLinkage() throws Exception {
        MainAcitivty main = signInToMainPage("olga@example.com");
        JsonObject opened = new JsonObject();
        opened.addProperty("status", 1);
        // The key must equal the SerialNo reported in bindDevice below, otherwise the app's status
        // query finds no plan; status 1 is the case the page then shows as opened.
        VendorServer.state().putCloud("SN-CLOUD-1", opened);
        String iotId = bindDevice(main, "pkCam", "cam-501", "SN-CLOUD-1", null);
        // 设备属性到达后程序向厂商服务器查询云存储开通状态
        waitFor(() -> DeviceListController.getInstance().getDeviceInfoBean(iotId).getCloudNewBean() != null, 10000);

        CloudServiceFragment service = openService(main);
        // Linkage has not been switched yet, so the first loaded value is expected to be FALSE.
        waitFor(() -> Boolean.FALSE.equals(service.yunOpen.get()), 5000);
        assertEquals(main.getString(R.string.video_cloud_storage), service.str1.get());
        assertEquals(main.getString(R.string.opened), service.str4.get());
        // No NetLteConfig was reported for this device, so the 4G flow row stays hidden.
        assertEquals(View.GONE, service.getViewDataBinding().g4Cl.getVisibility());

        // 打开云存储联动：云端保存开关，重新打开页面时读回
        click(service.getViewDataBinding().yunOpenCl);
        waitFor(() -> Boolean.TRUE.equals(service.yunOpen.get()), 10000);
        // Going back and reopening gives a new fragment instance, so TRUE on it can only come from
        // the value saved in the cloud.
        main.onBackPressed();
        idle();
        CloudServiceFragment again = openService(main);
        waitFor(() -> Boolean.TRUE.equals(again.yunOpen.get()), 10000);
    }

    @Test
    public void dataPlanPageShowsTheFlowOfTheDevicesCard() throws Exception {
        MainAcitivty main = signInToMainPage("pete@example.com");
        JsonObject card = new JsonObject();
        // 300 used of 1024 total; the page is expected to render this as 300MB/1024MB in str2.
        card.addProperty("usedFlow", 300);
        card.addProperty("totalFlow", 1024);
        card.addProperty("remainingTime", 86400);
        card.addProperty("packageExpired", 0);
        VendorServer.state().putCard("8986001", card);
        // The CCID inside NetLteConfig ties the device to the card stored under 8986001 on the
        // server.
        bindDevice(main, PK_4G, "cam-502", "SN-4G-1", new JSONObject().put("CCID", "8986001").put("NetInfo", "CHN-CT"));
        // The service page reads NetLteConfig from the first shown device, so the property must
        // have arrived before the page is opened.
        waitFor(() -> shown(deviceList(main)).get(0).getDevicePropertyBean() != null
                && shown(deviceList(main)).get(0).getDevicePropertyBean().getNetLteConfigBean() != null, 10000);

        CloudServiceFragment service = openService(main);
        assertEquals(View.VISIBLE, service.getViewDataBinding().g4Cl.getVisibility());
        waitFor(() -> "300MB/1024MB".equals(service.str2.get()), 10000);
        // 没有开通云存储
        assertEquals(main.getString(R.string.currently_cloud_service_package_please_purchase_first), service.str1.get());

        // 4G 流量一行打开卡的充值页
        click(service.getViewDataBinding().g4Cl);
        // getNextStartedActivity consumes started intents in order, so the later call after
        // tapping yunCl receives the plan page intent and not this one.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("simId=8986001"));
        // Only the path of the url is used to look up the served page; the query part carrying
        // simId is ignored for that lookup.
        assertTrue(VendorServer.state().page(android.net.Uri.parse(web.getStringExtra("url")).getPath()).contains("unpaid"));
        // 云存储一行打开套餐页
        click(service.getViewDataBinding().yunCl);
        assertNotNull(VendorServer.state().page(android.net.Uri.parse(shadowOf(main).getNextStartedActivity().getStringExtra("url")).getPath()));
    }

    @Test
    public void newerVersionOpensTheUpdateScreen() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("version", "275");
        version.addProperty("uri", "http://127.0.0.1/app.apk");
        version.addProperty("upgradeType", 4);
        version.addProperty("logs", "Faster live view;Fewer false alarms");
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);

        // 登录页打开时静默检查版本
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        waitFor(() -> home(main) instanceof UpdateVersionFragment, 10000);
        UpdateVersionFragment update = (UpdateVersionFragment) home(main);
        // Each semicolon-separated log entry becomes its own line ending in CRLF, including the
        // last one.
        assertEquals("Faster live view\r\nFewer false alarms\r\n", update.getViewDataBinding().updataVersionLog.getText().toString());
        // Without a force field the update can be dismissed, so cancel is shown.
        assertEquals(View.VISIBLE, update.getViewDataBinding().updataVersionCancle.getVisibility());

        // 下载安装包
        click(update.getViewDataBinding().updataVersionSure);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        // After handing the apk url to a view intent, the update page closes and the login page is
        // on top again.
        assertTrue(home(main) instanceof LoginFragment);
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("version", "280");
        version.addProperty("uri", "http://127.0.0.1/app.apk");
        version.addProperty("upgradeType", 4);
        // force 1 is the only difference from the optional update test, and it hides cancel and
        // keeps back from closing the page.
        version.addProperty("force", 1);
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);

        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        waitFor(() -> home(main) instanceof UpdateVersionFragment, 10000);
        UpdateVersionFragment update = (UpdateVersionFragment) home(main);
        assertEquals(View.GONE, update.getViewDataBinding().updataVersionCancle.getVisibility());
        main.onBackPressed();
        idle();
        // Back press must leave the update page on top.
        assertTrue(home(main) instanceof UpdateVersionFragment);
    }

    @Test
    public void aboutPageCheckSaysUpToDateForTheInstalledVersion() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("version", "274");
        version.addProperty("uri", "http://127.0.0.1/app.apk");
        version.addProperty("upgradeType", 4);
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        // The launch-time version check also runs here; version 274 is not newer than the
        // installed build, so no update page should cover the about page opened next.
        idle();

        main.creatAboutFragment();
        idle();
        Fragment about = home(main);
        // The installed build shows as V2.0.74, and the manual check must then find the server's
        // 274 not newer.
        assertEquals(main.getString(R.string.app_name) + " V2.0.74",
                ((TextView) about.getView().findViewById(R.id.about_layout_version)).getText().toString());
        click(about.getView().findViewById(R.id.about_layout_updata_version));
        waitFor(() -> main.getString(R.string.YOU_ARE_UP_TO_DATE).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Reference comparison: the manual check must leave this very about page on top and not
        // open the update page.
        assertTrue(home(main) == about);
    }

    @Test
    public void feedbackReachesTheVendorServer() throws Exception {
        MainAcitivty main = signInToMainPage("quin@example.com");
        main.creatFeedbackFragment();
        idle();
        OpinionBackFragment feedback = (OpinionBackFragment) home(main);
        View page = feedback.getView();

        // 没选问题类型时不提交
        ((EditText) page.findViewById(R.id.opinion_content)).setText("Playback stops after a minute");
        click(page.findViewById(R.id.opinion_submit));
        assertEquals(main.getString(R.string.problem_type), ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.opinion_type));
        OpinionBackChooseFragment choose = (OpinionBackChooseFragment) home(main);
        // Taps row 1 of the chooser; the page then shows types[1] and the server receives type 1,
        // so the row index is what gets submitted.
        click(item(choose.getView().findViewById(R.id.rv), 1).findViewById(R.id.tv));
        assertTrue(home(main) == feedback);
        String[] types = main.getResources().getStringArray(R.array.opinion_type_array);
        assertEquals(types[1], ((TextView) page.findViewById(R.id.opinion_type)).getText().toString());

        ((EditText) page.findViewById(R.id.opinion_contact)).setText("quin@example.com");
        click(page.findViewById(R.id.opinion_submit));
        waitFor(() -> !VendorServer.state().feedbacks().isEmpty(), 10000);
        JsonObject sent = VendorServer.state().feedbacks().get(0);
        assertEquals("Playback stops after a minute", sent.get("content").getAsString());
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("quin@example.com", sent.get("contact").getAsString());
        // A successful submit closes the feedback page before the success toast is checked.
        waitFor(() -> !(home(main) instanceof OpinionBackFragment), 5000);
        assertEquals(main.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverNoticeShowsInSystemMessages() throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "Maintenance");
        notice.addProperty("message", "Servers are updated tonight");
        notice.addProperty("beginTime", "1765929600");
        VendorServer.state().addNotice(notice);
        // 启动时的版本检查带回服务器通知，主页弹出它
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        // The launch popup is looked up by the tag string on the activity's manager, while the
        // detail opened from the list is found on StationMsgFragment's child manager by
        // SystemMsgFragment.TAG.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SystemMsgFragment") != null, 10000);
        SystemMsgFragment popup = (SystemMsgFragment) main.getSupportFragmentManager().findFragmentByTag("SystemMsgFragment");
        assertEquals("Servers are updated tonight", ((TextView) popup.getView().findViewById(R.id.context)).getText().toString());
        click(popup.getView().findViewById(R.id.close));

        main.creatSystemNotificationFragment();
        idle();
        StationMsgFragment station = (StationMsgFragment) home(main);
        RecyclerView rv = station.getView().findViewById(R.id.rv);
        // Exactly one notice was added, so the list must settle on one row.
        waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000);
        click(item(rv, 0));
        SystemMsgFragment detail = (SystemMsgFragment) station.getChildFragmentManager().findFragmentByTag(SystemMsgFragment.TAG);
        assertNotNull(detail);
        assertEquals("Maintenance", ((TextView) detail.getView().findViewById(R.id.title)).getText().toString());
    }
}
