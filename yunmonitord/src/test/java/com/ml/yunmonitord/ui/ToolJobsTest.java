/*
 * Robolectric tests that sign in to HomeAcitivty, open its secondary pages and check each page's
 * effect against the vendor server, the cloud state or shared preferences. The pages covered are
 * the device-password tool, local settings, the tutorial web page, the data-plan payment page, the
 * disk-info and format page, and first naming of a new device. openMeRow reaches the "me" tab rows
 * by position, and find/findIn locate a view by class inside a page.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment;
import com.ml.yunmonitord.ui.fragment.DiskInfoNewFragment;
import com.ml.yunmonitord.ui.fragment.LocatSetFragment;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.ToolFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DemoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DiskInfoFormatFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PayFlowExplainFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PayFlowFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * 2.0.29 版 HomeAcitivty 打开的其余各页：“我的”页的工具（找回设备密码）、本地设置、视频教程，
 * 4G 流量充值页和说明页，设备设置里的磁盘信息（格式化），新设备的首次命名。
 * 登录后从 HomeAcitivty 打开，对着厂商服务器替身 (VendorServer) 和云端替身 (CloudState) 做各页的事
 */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest extends YunHomeJobs {
    /** 4G 摄像头的产品 (DevicePkTypeUtil) */
    private static final String G4_PRODUCT_KEY = "a1dYnwitxHF";

    /** 登录，切到“我的”页签，点列表的第 position 行（my_set_array 的顺序） */
    private static HomeAcitivty openMeRow(String account, int position) throws InterruptedException {
        HomeAcitivty home = signIn(account);
        YunHomeHelp.tab(home, R.id.homepage_layout_my);
        MyFragment me = null;
        // Takes the last MyFragment among the top fragment's children; if there is none, me stays
        // null and the click below throws.
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                me = (MyFragment) f;
            }
        }
        // position indexes my_layout_rv in my_set_array order, for example 3 for local settings, 6
        // for tutorials and 7 for the tool.
        click(row(me.getView().findViewById(R.id.my_layout_rv), position));
        return home;
    }

    private static String base64(String text) {
        // Fields in the password QR are base64 of UTF-8 text, and the test decodes nothing itself.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void toolFindsTheDevicePasswordFromTheDevicesQr() throws Exception {
        HomeAcitivty home = openMeRow("tom@example.com", 7);
        ToolFragment tool = (ToolFragment) top(home);

        // 设备上“找回密码”的二维码：临时密码发到二维码里的邮箱
        String qr = new JSONObject().put("model", 0).put("email", base64("owner@example.com"))
                .put("temp_password", base64("135790")).put("test_self", "1").put("sn", "SN-0001").toString();
        scan(home, tool.getView().findViewById(R.id.tool_layout_find_dev_psw), 11005, qr);
        waitFor(() -> ("The device password has been sent to owner@example.com").equals(ShadowToast.getTextOfLatestToast()), 10000);

        // 模式 1 的二维码：临时密码直接显示
        String shown = new JSONObject().put("model", 1).put("temp_password", base64("246801")).put("sn", "SN-0002").toString();
        scan(home, tool.getView().findViewById(R.id.tool_layout_find_dev_psw), 11005, shown);
        DialogFragment dialog = (DialogFragment) tool.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        TextView content = dialog.getDialog().findViewById(R.id.sure_cancle_dialog_layout_content);
        // The dialog text ends with a newline followed by the decoded password, 246801.
        assertTrue(content.getText().toString(), content.getText().toString().endsWith("\n246801"));
    }

    @Test
    public void localSettingsAreKeptAndShown() throws Exception {
        HomeAcitivty home = openMeRow("una@example.com", 3);
        LocatSetFragment locat = (LocatSetFragment) top(home);
        RecyclerView rows = locat.getView().findViewById(R.id.locat_set_layout_rl);

        // “预留磁盘空间”：从列表里选 200
        click(row(rows, 1));
        Fragment chooser = locat.getChildFragmentManager().findFragmentById(R.id.fl);
        click(row(chooser.getView().findViewById(R.id.rv), 2));
        assertEquals("200", SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", ""));
        // Choosing closes the chooser and updates the row's right-hand text.
        assertEquals(null, locat.getChildFragmentManager().findFragmentById(R.id.fl));
        assertEquals("200", ((TextView) row(rows, 1).findViewById(R.id.device_set_item_layout_tv_right)).getText().toString());

        // “循环播放”开关：默认关，点一下打开
        click(row(rows, 2));
        // Row 2 toggles record_play from its default false to true.
        assertTrue(SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play"));
    }

    @Test
    public void demoPageLoadsTheSignedInUsersTutorials() throws Exception {
        HomeAcitivty home = openMeRow("vic@example.com", 6);
        DemoFragment demo = (DemoFragment) top(home);
        WebView web = find(demo.getView(), WebView.class);
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        String url = shadowOf(web).getLastLoadedUrl();
        // The tutorial URL carries the signed-in user's userId and token.
        assertTrue(url, url.contains("userId=" + user.getUserId() + "&token=" + user.getToken()));
        // 带会话 token 的地址只走 https
        assertTrue(url, url.startsWith("https://"));
    }

    @Test
    public void dataPlanPageOrdersTheChosenPackageLeftUnpaid() throws Exception {
        String iotId = deviceOnline(G4_PRODUCT_KEY, "cam-4g7");
        // The CCID in NetLteConfig becomes the card id that the payment page shows and orders
        // against.
        CloudState.get().reportProperty(iotId, "NetLteConfig", new JSONObject().put("CCID", "8986077").put("NetInfo", "CHN-CT"));
        JsonObject card = new JsonObject();
        card.addProperty("simId", "8986077");
        VendorServer.state().putCard("8986077", card);
        JsonObject pkg = new JsonObject();
        pkg.addProperty("pkgId", "p30");
        pkg.addProperty("pkgName", "30 GB");
        // 30720 = 30 × 1024, matching the "30 GB" name.
        pkg.addProperty("traffic", 30720);
        pkg.addProperty("sprice", 29.0);
        pkg.addProperty("type", 2);
        VendorServer.state().putTrafficPackage(StringConstantResource.APP_VENDOR, pkg);
        HomeAcitivty home = signIn("wes@example.com");
        bindByQrAndBack(home, G4_PRODUCT_KEY, "cam-4g7");
        DeviceListNewFragment list = deviceList(home);
        // Waits for the LTE config to reach the listed device, because the payment page needs its
        // CCID.
        waitFor(() -> shown(list).get(0).getmDevicePropertyBean() != null
                && shown(list).get(0).getmDevicePropertyBean().getNetLteConfigBean() != null, 10000);

        // 2.0.29 的设备卡片没有“充值”按钮，4G 卡管理页也没有谁打开：像卡管理页的“流量充值”那样打开
        home.creatPayFlowFragment(shown(list).get(0));
        idle();
        PayFlowFragment pay = (PayFlowFragment) top(home);
        RecyclerView packages = pay.getViewDataBinding().rv;
        // Exactly one package row appears, the one stored under APP_VENDOR.
        waitFor(() -> packages.getAdapter().getItemCount() == 1, 10000);
        assertEquals("8986077", pay.getViewDataBinding().tv1.getText().toString());

        // 流量包说明
        click(pay.getViewDataBinding().tt);
        assertTrue(top(home) instanceof PayFlowExplainFragment);
        click(top(home).getView().findViewById(R.id.i_see));
        assertTrue(top(home) instanceof PayFlowFragment);

        // 选套餐，付款：这台手机没有微信
        click(row(packages, 0));
        assertEquals("30 GB", pay.getViewDataBinding().getTraffic().getPkgName());
        // With no payment app installed, pressing pay only shows please_check_wechat_installed.
        click(pay.getViewDataBinding().pay);
        assertEquals(home.getString(R.string.please_check_wechat_installed), ShadowToast.getTextOfLatestToast());

        // 装了微信：取厂商的微信商户，服务器为卡上的套餐下单，交给微信付款；订单没有付
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        // Installs a package with the name the app checks, so pay continues to the merchant
        // lookup.
        shadowOf(home.getPackageManager()).installPackage(weChat);
        JsonObject merchant = new JsonObject();
        merchant.addProperty("type", "wechat");
        merchant.addProperty("mchId", "1900000109");
        VendorServer.state().putPayMerchant(StringConstantResource.APP_VENDOR, merchant);
        click(pay.getViewDataBinding().pay);
        // The server records one order for the chosen package and card, with payStatus 0, meaning
        // unpaid.
        waitFor(() -> VendorServer.state().payOrders().size() == 1, 10000);
        assertEquals("p30", VendorServer.state().payOrders().get(0).get("pkgId").getAsString());
        assertEquals("8986077", VendorServer.state().payOrders().get(0).get("simId").getAsString());
        assertEquals(0, VendorServer.state().payOrders().get(0).get("payStatus").getAsInt());
    }

    @Test
    public void diskPageFormatsTheCamerasCard() throws Exception {
        // 摄像头上的存储卡：容量、剩余空间；格式化的请求记在这里
        List<Integer> formatted = new ArrayList<>();
        String iotId = deviceOnline(G4_PRODUCT_KEY, "cam-4g8");
        CloudState.get().setServiceHandler(iotId, (identifier, args) -> {
            // Only TransControlv2 is answered; any other service or TransUrl throws.
            if (!"TransControlv2".equals(identifier)) {
                throw new Exception("unknown service " + identifier);
            }
            JSONObject payload = new JSONObject(args.getString("Payload"));
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            if ("frmGetHDInfo".equals(args.getString("TransUrl"))) {
                JSONObject disk = new JSONObject().put("HDNo", 0).put("DiskId", 0).put("Capacity", 30000)
                        .put("FreeSpace", formatted.isEmpty() ? 12000 : 30000).put("HDType", 0).put("DiskType", 0);
                reply.put("Data", new JSONObject().put("HDInfoList", new JSONArray().put(disk)));
            } else if ("frmHDFormat".equals(args.getString("TransUrl"))) {
                formatted.add(payload.getJSONObject("Data").getJSONArray("FormatList").getInt(0));
            } else {
                throw new Exception("unknown request " + args.getString("TransUrl"));
            }
            // The reply JSON is wrapped as a string under Payload, next to ResultCode 0.
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });
        HomeAcitivty home = signIn("xia@example.com");
        bindByQrAndBack(home, G4_PRODUCT_KEY, "cam-4g8");

        // 设置 -> 高级设置 -> 磁盘信息
        click(row(deviceList(home).getViewDataBinding().rv, 0).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.advanced_set));
        idle();
        AdvancedConfigurationFragment advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.disinfo));
        idle();
        DiskInfoNewFragment disk = (DiskInfoNewFragment) top(home);
        ListView disks = disk.getView().findViewById(R.id.hd_lv);
        // Waits for one adapter item and one laid-out child, so getChildAt(0) exists.
        waitFor(() -> disks.getAdapter() != null && disks.getAdapter().getCount() == 1 && disks.getChildCount() == 1, 10000);
        View first = disks.getChildAt(0);
        assertEquals("30000", ((TextView) first.findViewById(R.id.item_hd_tv2)).getText().toString());
        assertEquals("12000", ((TextView) first.findViewById(R.id.item_hd_tv3)).getText().toString());

        // 格式化，确认
        click(first.findViewById(R.id.item_hd_ly7));
        // The confirm dialog sits in disk's fl, and text_right accepts it.
        click(disk.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> formatted.size() == 1, 10000);
        // The format list held disk 0, and the page then moves to DiskInfoFormatFragment.
        assertEquals(Integer.valueOf(0), formatted.get(0));
        waitFor(() -> top(home) instanceof DiskInfoFormatFragment, 10000);
    }

    @Test
    public void firstNameAlreadyGivenToAnotherDeviceIsRefused() throws Exception {
        deviceOnline("cam-501");
        deviceOnline("cam-502");
        HomeAcitivty home = signIn("yan@example.com");
        // bindByQr leaves the first-name page on top, so a name can be chosen.
        bindByQr(home, "cam-501");
        DeviceFirstEditNameFragment first = (DeviceFirstEditNameFragment) top(home);
        click(first.getView().findViewById(R.id.garage));
        click(first.getView().findViewById(R.id.sure));
        DeviceListNewFragment list = deviceList(home);
        String garage = home.getString(R.string.garage);
        waitFor(() -> shownNames(list).contains(garage), 20000);

        // 第二台设备的首次命名：同名不行，换个名字就存下
        bindByQr(home, "cam-502");
        DeviceFirstEditNameFragment second = (DeviceFirstEditNameFragment) top(home);
        waitFor(() -> second.getView() != null, 10000);
        click(second.getView().findViewById(R.id.garage));
        click(second.getView().findViewById(R.id.sure));
        // A name already used by another device is refused with a toast, and the page stays open.
        assertEquals(home.getString(R.string.device_name_is_exsit), ShadowToast.getTextOfLatestToast());
        assertTrue(top(home) instanceof DeviceFirstEditNameFragment);

        click(second.getView().findViewById(R.id.door));
        click(second.getView().findViewById(R.id.sure));
        String door = home.getString(R.string.door);
        // A different name is accepted, and the first device keeps its name.
        waitFor(() -> shownNames(list).contains(door), 20000);
        assertTrue(shownNames(list).contains(garage));
    }

    /**
     * Same search as findIn, but a missing view fails the test with its class name.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        T found = findIn(view, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /**
     * Depth-first search that returns the view itself or the first matching descendant in child
     * order; it returns null when none matches.
     */
    private static <T extends View> T findIn(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findIn(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
