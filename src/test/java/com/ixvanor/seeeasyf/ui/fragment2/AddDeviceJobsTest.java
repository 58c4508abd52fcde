/*
 * Runs the add-device flows and device-list actions on a signed-in MainAcitivty under Robolectric.
 * CloudState holds the products, devices, online and hotspot flags and properties, and
 * VendorServer holds accounts, batches and TV login records. VendorServer starts once per class
 * and its state is reset before each test. Each test registers what it needs in CloudState, signs
 * in through signInToMainPage or ownerWithKnownFriend, and then drives pages by clicking and
 * typing. phoneOnWifi, scan, enterHomeWifi and bindByQr set up the phone's network, a scanner
 * result, the Wi-Fi form and a full QR binding. Outcomes are polled with waitFor on shown device
 * names, the home fragment, toasts or server state.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.VirtuaDeviceAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.SHA256withRSAUtils;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

/**
 * 添加设备的其余方式和列表上的操作：设备热点配网、给摄像机看的 WiFi 二维码、扫码登录电视、列表上布防、虚拟设备分组、
 * 从剪贴板里的链接加入分享；以及 5G WiFi 被拒、电视码缺 token 两条规则。
 * 从登录后的主页开始，对着厂商服务器替身（VendorServer）、云端替身（CloudState）和热点配网替身（AddDeviceBiz）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class AddDeviceJobsTest {
    /**
     * Taken from CloudState.get(); tests register products and devices on it and set their online,
     * hotspot and property state.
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
        // Clears VendorServer state before each test; the server itself keeps running for the
        // whole class.
        VendorServer.state().reset();
    }

    /**
     * Kept so a test can drive lifecycle calls, as the clipboard test does with pause().resume().
     */
    private ActivityController<MainAcitivty> mainController;

    /**
     * Passed to every sign-in through signedInPage and signInAs: camera plus fine and coarse
     * location.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** 同意隐私协议，用邮箱账号登录，到主页 */
    private MainAcitivty signInToMainPage(String account) throws InterruptedException {
        mainController = signedInPage(account, PERMISSIONS);
        return mainController.get();
    }

    /** 手机连上某个 WiFi */
    private static void phoneOnWifi(String ssid, int frequency) {
        // Sets the SSID and frequency (in MHz) on a new WifiInfo, installs it as the WifiManager
        // connection, then broadcasts NETWORK_STATE_CHANGED_ACTION so pages listening for it
        // react; idle lets them run.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(frequency);
        shadowOf(wifi).setConnectionInfo(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle();
    }

    /** 添加方式页选第 row 行，过设备初始化页，填家里 WiFi 的密码，下一步 */
    private static void enterHomeWifi(MainAcitivty main, int row, String password) throws InterruptedException {
        // Row 0 leads to AddDeviceForShowQRFragment and row 1 to
        // AddDeviceWiFiDistributionNetworkFragment, as the two callers assert after this helper
        // returns.
        main.addAddDeviceTypeFragment();
        idle();
        click(item(((AddDeviceForOptionsFragment) home(main)).getViewDataBinding().recycler, row));
        assertTrue(home(main) instanceof AddDeviceForDeviceInitFragment);
        click(home(main).getView().findViewById(R.id.tv2));
        // Gives the page change 400 ms of main-looper time before the cast below.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        AddDeviceForSetWifiInfoFragment setWifi = (AddDeviceForSetWifiInfoFragment) home(main);
        // The name comes from the phone's Wi-Fi.
        assertEquals("HomeNet", setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiName.getText().toString());
        setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText(password);
        // Which page follows Next depends on the row and on the phone's Wi-Fi band; the callers
        // check it.
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);
    }

    @Test
    public void hotspotProvisioningBindsTheDevice() throws Exception {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", "cam-601");
        // 2437 MHz is in the 2.4 GHz band; the SSID HomeNet is what the Wi-Fi form is expected to
        // fill in.
        phoneOnWifi("HomeNet", 2437);
        MainAcitivty main = signInToMainPage("mona@example.com");
        DeviceListNewFragment list = deviceList(main);

        enterHomeWifi(main, 1, "wifipass8");
        assertTrue(home(main) instanceof AddDeviceWiFiDistributionNetworkFragment);

        // Start: the app asks the user to join the device's hotspot in the system settings.
        click(home(main).getView().findViewById(R.id.device_ap_layout_tv3));
        // Waits for a start of ACTION_WIFI_SETTINGS; peek leaves the intent in the queue.
        waitFor(() -> {
            Intent started = shadowOf(main).peekNextStartedActivity();
            return started != null && Settings.ACTION_WIFI_SETTINGS.equals(started.getAction());
        }, 5000);

        // The phone joins the camera's hotspot: the progress page shows; the device gets the Wi-Fi and is bound.
        phoneOnWifi("IPCAM_cam-601", 2437);
        assertTrue(home(main) instanceof AddDeviceForWifiLoadFragment);
        // With the soft-AP flag set in CloudState, the device must appear in the list within 30 s
        // and the naming page must follow.
        cloud.setDeviceSoftAp(iotId, true);
        waitFor(() -> shownNames(list).contains("cam-601"), 30000);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 10000);
    }

    @Test
    public void wifiQrForTheCameraBindsTheDevice() throws Exception {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", "cam-701");
        phoneOnWifi("HomeNet", 2437);
        MainAcitivty main = signInToMainPage("nina@example.com");
        DeviceListNewFragment list = deviceList(main);

        enterHomeWifi(main, 0, "wifipass9");
        assertTrue(home(main) instanceof AddDeviceForShowQRFragment);

        // The camera reads the code on the screen, joins that Wi-Fi and announces its token.
        ImageView code = home(main).getView().findViewById(R.id.add_deicce_lan_qr_layout_im);
        // Copies the QR bitmap's pixels and decodes them with ZXing; PURE_BARCODE tells the reader
        // the image holds only the code.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text is JSON: s must be the home SSID, and p feeds the bind-token
        // computation.
        JSONObject wifi = new JSONObject(text);
        assertEquals("HomeNet", wifi.getString("s"));
        cloud.setDeviceOnline(iotId, true);
        // The device announces SHA256withRSAUtils.token over two fixed strings and p, upper-cased;
        // clicking next is then expected to bind the device.
        cloud.announceBindToken(iotId, SHA256withRSAUtils.token("123456789abc", "ccbbaa", wifi.getString("p")).toUpperCase());

        click(home(main).getView().findViewById(R.id.next));
        waitFor(() -> shownNames(list).contains("cam-701"), 30000);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 10000);
    }

    /** 点列表的“扫码”，扫码页以 text 返回 */
    private static void scan(MainAcitivty main, String text) throws InterruptedException {
        // sacn_qr_code starts an activity for result; the reply carries the text under the
        // QRScanResult extra with RESULT_OK.
        click(deviceList(main).getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        Intent result = new Intent();
        result.putExtra("QRScanResult", text);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void tvLoginCodeIsConfirmedForTheSignedInUser() throws Exception {
        MainAcitivty main = signInToMainPage("olga@example.com");

        scan(main, "http://127.0.0.1/tv/login?tvToken=tv-5521");

        // The expected toast is the login string followed directly by the success string, with no
        // separator.
        String expected = main.getString(R.string.login) + main.getString(R.string.success);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 20000);
        // VendorServer records which user confirmed tv-5521; it must be the signed-in user's id.
        assertEquals(UserInfoController.getInstance().getUserInfoBean().getUserId(), VendorServer.state().tvLoginUser("tv-5521"));
    }

    @Test
    public void armButtonOnTheListArmsTheDevice() throws Exception {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", "cam-801");
        cloud.setDeviceOnline(iotId, true);
        // The device starts in the cloud with ArmState 0 before the user signs in.
        cloud.reportProperty(iotId, "ArmState", 0);
        MainAcitivty main = signInToMainPage("paul@example.com");
        DeviceListNewFragment list = deviceList(main);
        // A query-string code with an empty serialNo, naming the product key and device name.
        scan(main, "serialNo=&active=1&productKey=pkCam&deviceName=cam-801");
        waitFor(() -> shownNames(list).contains("cam-801"), 30000);
        main.onBackPressed();
        idle();
        // armState gives -2 until the device and its properties are loaded, so this wait only ends
        // once a real 0 has arrived.
        waitFor(() -> armState(iotId) == 0, 20000);

        // Arming from the first card must change the cached state to 1.
        click(item(list.getViewDataBinding().rv, 0).findViewById(R.id.device_arm));
        waitFor(() -> armState(iotId) == 1, 20000);

        // The cloud keeps it: the property query that refreshes a card reads it back.
        DeviceListController.getInstance().getDeviceInfoBean(iotId).getDevicePropertyBean().setArmState(0);
        DeviceListController.getInstance().updataDevicePropertyForCard(iotId);
        waitFor(() -> armState(iotId) == 1, 20000);
    }

    /**
     * Returns -2 when the device or its property bean is missing, a value distinct from the 0 and
     * 1 the tests wait for.
     */
    private static int armState(String iotId) {
        DeviceInfoBean bean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        return bean == null || bean.getDevicePropertyBean() == null ? -2 : bean.getDevicePropertyBean().getArmState();
    }

    /** 设备上线后扫它的二维码绑定，关掉首次命名页；返回 iotId */
    private String bindByQr(MainAcitivty main, String dn) throws InterruptedException {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", dn);
        cloud.setDeviceOnline(iotId, true);
        DeviceListNewFragment list = deviceList(main);
        scan(main, "serialNo=&active=1&productKey=pkCam&deviceName=" + dn);
        waitFor(() -> shownNames(list).contains(dn), 30000);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 10000);
        // Back closes the naming page, so the list is in front for the caller's next step.
        main.onBackPressed();
        idle();
        return iotId;
    }

    @Test
    public void virtualDeviceGroupIsSavedInTheChosenOrder() throws Exception {
        MainAcitivty main = signInToMainPage("rita@example.com");
        String first = bindByQr(main, "cam-901");
        String second = bindByQr(main, "cam-902");
        DeviceListNewFragment list = deviceList(main);

        // Third tab: no group yet; "add" opens the group page.
        click(list.getViewDataBinding().deviceCustom);
        VirtuaDeviceFragment groups = (VirtuaDeviceFragment) list.getChildFragmentManager().findFragmentByTag("VirtuaDeviceFragment");
        waitFor(() -> groups.getViewDataBinding().addLy.getVisibility() == View.VISIBLE, 10000);
        click(groups.getViewDataBinding().add);
        VirtuaDeviceAddFragment add = (VirtuaDeviceAddFragment) home(main);

        // Name it, pick both devices, put the second one first, save.
        add.getViewDataBinding().groupName.setText("Garage");
        // Picks rows 0 and 1, so the group holds both bound devices, first then second.
        click(item(add.getViewDataBinding().rv, 0));
        click(item(add.getViewDataBinding().rv, 1));
        click(add.getViewDataBinding().im2);
        VirtuaDeviceSortFragment sort = (VirtuaDeviceSortFragment) home(main);
        // move(1, 0) puts the row at index 1 at index 0: [first, second] becomes [second, first],
        // the order asserted below.
        sort.move(1, 0);
        click(sort.getView().findViewById(R.id.sure));
        assertTrue(home(main) instanceof VirtuaDeviceAddFragment);
        click(add.getViewDataBinding().sure);

        // Once saved, the group list has exactly one entry, and the home is back on
        // MainPageFragment.
        waitFor(() -> groups.getViewDataBinding().rv.getAdapter().getItemCount() == 1, 20000);
        assertTrue(home(main) instanceof MainPageFragment);
        VirtuaDeviceBean group = ((VirtuaDeviceAdapter) groups.getViewDataBinding().rv.getAdapter()).getList().get(0);
        assertEquals("Garage", group.getGroupName());
        assertEquals(second, group.getDeviceList().get(0).getSubId());
        assertEquals(first, group.getDeviceList().get(1).getSubId());
    }

    @Test
    public void sharedDeviceLinkFromTheClipboardIsAccepted() throws Exception {
        // Signs in the owner with the friend's account also supplied; the friend signs in later
        // through signInAs, and the controller is kept for pause and resume.
        mainController = ownerWithKnownFriend("sara@example.com", "tom@example.com", PERMISSIONS);
        MainAcitivty main = mainController.get();
        bindByQr(main, "cam-951");

        // The owner shares the device by link: the whole week, all day, live video and playback.
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.share));
        ShareDeviceFragment share = (ShareDeviceFragment) home(main);
        click(share.getViewDataBinding().addShare);
        // Each wizard step replaces the fragment in share's container; the title's right text
        // moves to the next step.
        ShareDeviceForDayFragment day = (ShareDeviceForDayFragment) share.getFragment(R.id.fl);
        click(day.getViewDataBinding().selectAllTime);
        click(day.getViewDataBinding().title.getTvRight());
        ShareDeviceForTimeFragment time = (ShareDeviceForTimeFragment) share.getFragment(R.id.fl);
        click(time.getViewDataBinding().title.getTvRight());
        ShareDeviceForContextFragment content = (ShareDeviceForContextFragment) share.getFragment(R.id.fl);
        click(item(content.getViewDataBinding().rv, 6).findViewById(R.id.root));
        click(content.getViewDataBinding().title.getTvRight());
        click(share.getFragment(R.id.fl).getView().findViewById(R.id.share_url));
        // The link is read from qr_key once ShareDeviceWithQrFragment shows; the two back presses
        // then leave the share pages.
        waitFor(() -> share.getFragment(R.id.fl) instanceof ShareDeviceWithQrFragment, 20000);
        String link = ((TextView) share.getFragment(R.id.fl).getView().findViewById(R.id.qr_key)).getText().toString();
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();

        // The friend copies the link, comes back to the app: the share page shows it; "add" joins the share.
        signInAs(main, "tom@example.com", PERMISSIONS);
        DeviceListNewFragment list = deviceList(main);
        // The friend starts with an empty device list.
        assertTrue(shownNames(list).isEmpty());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, link));
        // Puts the link on the clipboard, then pauses and resumes as when the user returns to the
        // app; 600 ms of looper time lets AddDeviceShareFragment appear.
        mainController.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        AddDeviceShareFragment accept = (AddDeviceShareFragment) home(main);
        click(accept.getViewDataBinding().tv);

        waitFor(() -> shownNames(list).contains("cam-951"), 30000);
    }

    @Test
    public void fiveGigahertzWifiIsRefusedForTheCamera() throws Exception {
        // 5180 MHz is in the 5 GHz band.
        phoneOnWifi("HomeNet5G", 5180);
        MainAcitivty main = signInToMainPage("vera@example.com");
        main.addAddDeviceTypeFragment();
        idle();
        click(item(((AddDeviceForOptionsFragment) home(main)).getViewDataBinding().recycler, 1));
        click(home(main).getView().findViewById(R.id.tv2));
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        AddDeviceForSetWifiInfoFragment setWifi = (AddDeviceForSetWifiInfoFragment) home(main);
        setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText("wifipass8");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);

        // The camera only takes 2.4 GHz Wi-Fi: the page asks to switch networks and stays.
        idle();
        // The prompt is a StandardInterfaceDialogFragment in setWifi's child manager whose content
        // is the current_connection_5G string, and the Wi-Fi page must stay in front.
        DialogFragment dialog = (DialogFragment) setWifi.getChildFragmentManager().findFragmentByTag("StandardInterfaceDialogFragment");
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.current_connection_5G),
                ((android.widget.TextView) dialog.getDialog().findViewById(R.id.standard_dialog_content)).getText().toString());
        assertTrue(home(main) instanceof AddDeviceForSetWifiInfoFragment);
    }

    @Test
    public void tvLoginCodeWithoutTokenIsNotSent() throws Exception {
        MainAcitivty main = signInToMainPage("walt@example.com");

        scan(main, "http://127.0.0.1/tv/login?tvToken=");

        // An empty tvToken must produce the parse_qr_error toast; this is checked right after
        // scan's idle, with no wait, and nothing is sent.
        assertEquals(main.getString(R.string.parse_qr_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serialOfABatchAddedAfterStartBindsAfterTheBatchRefresh() throws Exception {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", "cam-991");
        cloud.setDeviceOnline(iotId, true);
        MainAcitivty main = signInToMainPage("xena@example.com");
        DeviceListNewFragment list = deviceList(main);
        // The vendor registers batch D001 only now; the scan refreshes the batches and goes on.
        VendorServer.state().putBatch(StringConstantResource.APP_VENDOR, "D001", "0");

        scan(main, "serialNo=D0010099&active=1&productKey=pkCam&deviceName=cam-991");

        waitFor(() -> shownNames(list).contains("cam-991"), 30000);
    }
}
