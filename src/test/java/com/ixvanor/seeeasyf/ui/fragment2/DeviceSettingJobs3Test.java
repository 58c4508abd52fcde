/*
 * Robolectric tests for settings that also go through the vendor server: firmware check and
 * upgrade, deleting a device, recovering a device password from a scanned code, and transferring a
 * device. The vendor server runs once for the whole class, while the app is reset before each
 * test. Each test signs in through the login flow, registers a device in the cloud with vendor,
 * serial, version and build-date properties and a service handler, binds it by scan, and opens its
 * settings. The handler records each service name in calls and answers only three services. The
 * progress field lets a test change what GetUpgradeProgress reports.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceListAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备设置（三）：要用到厂商服务器的设置——固件检测与升级进度、删除（解绑）设备、扫码找回设备密码、转移设备。
 * 用户在登录页登录、扫码绑定设备，再从设备列表的设置入口进入。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingJobs3Test {
    private final CloudState cloud = CloudState.get();
    /** 设备收到的服务调用（服务名） */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** 设备上报的升级进度 */
    private volatile int progress;
    private MainAcitivty main;

    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void freshStart() {
        // Runs before every test, so each one starts from the login flow again.
        resetApp();
    }

    /** 同意隐私协议，用邮箱账号登录到主页 */
    private void signIn(String account) throws InterruptedException {
        // The helper returns the main activity, which the other steps use to open pages and check
        // toasts.
        main = signInToMainPage(account);
    }

    /** 设备在云端出现、上线（带型号、序列号、版本等属性），用户扫它的二维码绑定；返回列表里的设备 */
    private DeviceInfoBean bindDevice(String productKey, String dn) throws InterruptedException {
        cloud.registerProduct(productKey, "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice(productKey, dn);
        // "ACME" is the vendor that the firmware test stores its update under.
        cloud.reportProperty(iotId, "Vendor", "ACME");
        // The serial is "SN-" plus the device name, e.g. "SN-nvr-304", which the password test's
        // scanned code must match.
        cloud.reportProperty(iotId, "SerialNo", "SN-" + dn);
        cloud.reportProperty(iotId, "DevVersion", "V2.1.0");
        cloud.reportProperty(iotId, "BuildDate", "20260101");
        cloud.setDeviceOnline(iotId, true);
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            calls.add(identifier);
            switch (identifier) {
                // Starting an upgrade moves progress to 40.
                case "UpgradeFirmware":
                    progress = 40;
                    return new JSONObject().put("ResultCode", 0).toString();
                case "GetUpgradeProgress":
                    // Status is 2 once progress reaches 100, otherwise 0. Progress 40 gives Status
                    // 0 and Progress 40, and after the test sets 100 it gives Status 2 and
                    // Progress 100.
                    return new JSONObject().put("ResultCode", 0).put("Status", progress >= 100 ? 2 : 0).put("Progress", progress).toString();
                case "RestoreDefault":
                    return new JSONObject().put("ResultCode", 0).toString();
                default:
                    // Any other service has no scripted answer and throws.
                    throw new Exception("unknown service " + identifier);
            }
        });
        // Binding counts as finished once the controller lists the device, which is why the same
        // lookup is returned below.
        scanToBind(main, productKey, dn, () -> DeviceListController.getInstance().getDeviceInfoBean(iotId) != null);
        return DeviceListController.getInstance().getDeviceInfoBean(iotId);
    }

    @Test
    public void firmwareCheckFindsNewVersionAndUpgradeProgressIsShown() throws Exception {
        // The offered firmware, V2.2.0 built 20261201, is newer than the V2.1.0 built 20260101
        // that the device reports.
        JsonObject firmware = new JsonObject();
        firmware.addProperty("version", "V2.2.0");
        firmware.addProperty("buildDate", "20261201");
        firmware.addProperty("uri", "http://127.0.0.1/fw/V2.2.0.bin");
        firmware.addProperty("md5", "0cc175b9c0f1b6a831c399e269772661");
        firmware.addProperty("fileSize", 4096);
        JsonArray logs = new JsonArray();
        JsonObject log = new JsonObject();
        log.addProperty("level", 1);
        log.addProperty("log", "Night vision fixes");
        logs.add(log);
        firmware.add("logList", logs);
        // Stored under the same vendor name as the device's Vendor property.
        VendorServer.state().putFirmware("ACME", firmware);
        signIn("ivy@example.com");
        DeviceInfoBean device = bindDevice("pkCam", "cam-301");

        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.advanced_set);
        idle();
        AdvancedConfigFragment advanced = (AdvancedConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        clickRow(advanced.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.firmware_set);
        // The update page opens as a child of the advanced-config page once the check finds the
        // new version.
        waitFor(() -> advanced.getChildFragmentManager().findFragmentById(R.id.fl) instanceof UpdateFirmwareInfoFragment, 10000);
        UpdateFirmwareInfoFragment update = (UpdateFirmwareInfoFragment) advanced.getChildFragmentManager().findFragmentById(R.id.fl);
        idle();
        assertTrue(update.getViewDataBinding().getNewVersion().get().startsWith("V2.2.0"));

        // Starting the upgrade must show 40% after UpgradeFirmware is called.
        click(update.getViewDataBinding().tv);
        waitFor(() -> calls.contains("UpgradeFirmware") && update.getViewDataBinding().tv.getText().toString().endsWith("40%"), 10000);
        // Raising progress makes the next GetUpgradeProgress report Status 2, and the label must
        // reach 100% with a success toast.
        progress = 100;
        waitFor(() -> update.getViewDataBinding().tv.getText().toString().endsWith("100%"), 10000);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.SET_SUCCESS)));
    }

    @Test
    public void firmwareUpToDateIsReported() throws Exception {
        // This test stores no firmware entry of its own, and expects the up-to-date toast with no
        // update page opened.
        signIn("jon@example.com");
        DeviceInfoBean device = bindDevice("pkCam", "cam-302");
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.advanced_set);
        idle();
        AdvancedConfigFragment advanced = (AdvancedConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        clickRow(advanced.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.firmware_set);
        waitFor(() -> main.getString(R.string.YOU_ARE_UP_TO_DATE).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(advanced.getChildFragmentManager().findFragmentById(R.id.fl));
    }

    @Test
    public void deletedDeviceIsUnboundOnCloudAndVendorServer() throws Exception {
        signIn("kim@example.com");
        DeviceInfoBean device = bindDevice("pkCam", "cam-303");
        String iotId = device.getDeviceId();
        // Waits until the vendor server has a record of the device, so its removal later shows the
        // unbind reached it.
        waitFor(() -> VendorServer.state().device(iotId) != null, 10000);

        DeviceSettingFragment settings = openSettings(main, device);
        // Delete opens a confirm dialog in the settings page's fl container; text_right confirms
        // it.
        click(settings.getViewDataBinding().delete);
        Fragment confirm = settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(confirm.getView().findViewById(R.id.text_right));

        // Deletion is done when the controller forgets the device; by then RestoreDefault was
        // sent, the vendor record is gone and the list is empty.
        waitFor(() -> DeviceListController.getInstance().getDeviceInfoBean(iotId) == null, 20000);
        assertTrue(calls.contains("RestoreDefault"));
        assertNull(VendorServer.state().device(iotId));
        assertTrue(((DeviceListAdapter) deviceList(main).getViewDataBinding().rv.getAdapter()).getList().isEmpty());
    }

    @Test
    public void devicePasswordQrScannedSendsPasswordToOwnersEmail() throws Exception {
        signIn("lea@example.com");
        DeviceInfoBean device = bindDevice("a14DlpdtDGF", "nvr-304");
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.device_password);
        idle();
        assertTrue(home(main) instanceof DeviceRetrievePasswordFragment);

        // next starts an activity for a result; the scan result below is fed back as the answer to
        // that same intent.
        click(home(main).getView().findViewById(R.id.next));
        Intent scan = new Intent();
        // Email and temporary password travel Base64-encoded without line breaks, and sn matches
        // the serial reported when the device was bound.
        String email = Base64.encodeToString("lea@example.com".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        scan.putExtra("QRScanResult", new JSONObject().put("model", 0).put("email", email).put("sn", "SN-nvr-304")
                .put("temp_password", Base64.encodeToString("123456".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)).toString());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, scan);
        idle();
        waitFor(() -> "The device password has been sent to lea@example.com".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void deviceTransferredToAnotherAccount() throws Exception {
        // The auth code for the other account is granted first, so it can sign in after the
        // transfer.
        cloud.grantAuthCode("code-hal", "identity-hal", "hal@example.com");
        signIn("max@example.com");
        DeviceInfoBean device = bindDevice("pkCam", "cam-305");
        String iotId = device.getDeviceId();
        DeviceSettingFragment settings = openSettings(main, device);
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.device_transfer);
        idle();
        DeviceTransferFragment transfer = (DeviceTransferFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        transfer.getViewDataBinding().etAccount.setText("hal@example.com");
        click(transfer.getViewDataBinding().tvButton);

        // 设备离开本账号的列表，云端归对方账号所有
        waitFor(() -> DeviceListController.getInstance().getDeviceInfoBean(iotId) == null, 10000);
        // Max no longer has a binding; after switching to the other account by its auth code, that
        // account owns the device.
        assertNull(binding(iotId));
        cloud.authCodeLogin("code-hal");
        assertEquals(1, binding(iotId).getInt("owned"));
    }

    /** 当前账号与设备的绑定（云端 /uc/getByAccountAndDev），没有时为 null */
    private JSONObject binding(String iotId) throws Exception {
        // Same query as in the other settings tests, except that exceptions are passed on to the
        // caller.
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("iotId", iotId);
        com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse response = cloud.handle(new com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder()
                .setPath("/uc/getByAccountAndDev").setAuthType("iotAuth").setParams(params).build());
        return response.getCode() == CloudState.OK ? (JSONObject) response.getData() : null;
    }
}
