/*
 * Runs Bluetooth Wi-Fi provisioning of an offline camera end to end under Robolectric. The test
 * registers the camera in CloudState without bringing it online and fakes the phone's Wi-Fi
 * connection. It enables the Bluetooth adapter and creates a shadow Bluetooth device whose GATT
 * connections are handed to BleCamera. BleCamera builds the camera's GATT service and wraps the
 * app's callback, so every write from the app is forwarded and can get a text reply through a
 * notification posted on the main looper. When the app sends the Wi-Fi settings, BleCamera marks
 * the device online and announces a bind token, after which the app can bind the camera. The test
 * feeds in a QR result, broadcasts the discovered device, taps it, enters a password and waits for
 * the camera to appear in the device list.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceListAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙配网：扫到离线的蓝牙配网摄像机的二维码 -> 蓝牙搜索 -> 连接 -> 填 WiFi -> 摄像机联网 -> 绑定并出现在列表里。
 * 摄像机一侧是下面的 BleCamera：按 GATT 通道收到的指令作答（Robolectric 的蓝牙影子类承载连接）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class BluetoothAddDeviceJobsTest {
    /**
     * Handle from CloudState.get(); used to register the product and device and, from BleCamera,
     * to bring the device online.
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

    /**
     * Clears the server state before every test so devices and bindings do not carry over.
     */
    @Before
    public void resetServer() {
        VendorServer.state().reset();
    }

    /**
     * Returns device names in adapter order. A null adapter list yields an empty list, so the
     * contains check inside waitFor just stays false while the list has not loaded.
     */
    private static List<String> shownNames(DeviceListNewFragment list) {
        List<String> names = new ArrayList<>();
        List<DeviceInfoBean> shown = ((DeviceListAdapter) list.getViewDataBinding().rv.getAdapter()).getList();
        if (shown != null) {
            for (DeviceInfoBean bean : shown) {
                names.add(bean.getDeviceName());
            }
        }
        return names;
    }

    /**
     * 摄像机一侧：GATT 服务 181c，写特征 2a8a 收指令，通知特征 2a90 回文本。
     * getPD -> pk/dn；spr={s,p,r} -> 用这个 WiFi 上线并公布绑定 token；checNetWork -> Network=1（已联网）/2。
     */
    private class BleCamera implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
        /**
         * pk and dn are what getPD answers with; iotId is the CloudState device that comes online
         * on spr.
         */
        final String iotId, pk, dn;
        /**
         * Replies and the connection event are posted here, so they reach the app on the main
         * looper that the test advances.
         */
        final Handler main = new Handler(Looper.getMainLooper());
        /**
         * Null until an spr command arrives; that null check decides whether checNetWork reports 1
         * or 2.
         */
        String joinedSsid;

        BleCamera(String iotId, String pk, String dn) {
            this.iotId = iotId;
            this.pk = pk;
            this.dn = dn;
        }

        /**
         * Runs for each new GATT connection. It builds a fresh service with one writable and one
         * notifying characteristic, then swaps in a forwarding callback.
         */
        @Override
        public void onNewGattConnection(BluetoothGatt gatt) {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000181c-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString("00002a8a-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("00002a90-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            // 0x2902 is the standard Client Characteristic Configuration descriptor, which a
            // client writes to turn notifications on.
            notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
            // Making the service discoverable lets the app's service discovery find it. Allowing
            // notification on notify lets the app subscribe to the replies.
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            // The app's own callback is kept before it is replaced; each override below passes its
            // event to it unchanged.
            BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                    app.onMtuChanged(g, mtu, status);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                    app.onDescriptorWrite(g, descriptor, status);
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
                    app.onCharacteristicChanged(g, characteristic);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                    // The app sees its write complete before any reply is built.
                    app.onCharacteristicWrite(g, characteristic, status);
                    String command = new String(characteristic.getValue(), StandardCharsets.UTF_8);
                    String reply = answer(command);
                    if (reply != null) {
                        // The reply is posted rather than sent inline, so it reaches the app as a
                        // separate notification after the write callback has returned.
                        main.post(() -> {
                            notify.setValue(reply.getBytes(StandardCharsets.UTF_8));
                            app.onCharacteristicChanged(g, notify);
                        });
                    }
                }
            });
            // The link comes up a moment later.
            main.post(() -> shadowOf(gatt).notifyConnection(gatt.getDevice().getAddress()));
        }

        /**
         * Maps one command to a reply, or to null when nothing is sent back. For example, getPD
         * gives "pk=a1O9RaKCB4A&dn=cam-bt1". Any command beyond the three handled here also gives
         * null.
         */
        String answer(String command) {
            try {
                if (command.equals("getPD")) {
                    return "pk=" + pk + "&dn=" + dn;
                } else if (command.startsWith("spr=")) {
                    // substring(4) drops the four characters of "spr=", leaving the JSON object;
                    // only its "s" field is kept.
                    joinedSsid = new JSONObject(command.substring(4)).getString("s");
                    // Bringing the device online and announcing its token is what lets the app's
                    // bind step and the device list find the camera.
                    cloud.setDeviceOnline(iotId, true);
                    cloud.announceBindToken(iotId, "ble-token-1");
                } else if (command.equals("checNetWork")) {
                    // Before spr this gives "Network=2"; after it, "Network=1".
                    return "Network=" + (joinedSsid != null ? 1 : 2);
                }
            } catch (Exception e) {
                // A command whose JSON does not parse is turned into an AssertionError.
                throw new AssertionError(e);
            }
            return null;
        }
    }

    @Test
    public void bluetoothProvisioningBindsTheCamera() throws Exception {
        // An offline camera that takes its Wi-Fi over Bluetooth (fifth serial character B).
        cloud.registerProduct("a1O9RaKCB4A", "camera", "NET_WIFI", "DEVICE");
        // The device is registered but not set online; it comes online only when BleCamera
        // receives spr.
        String iotId = cloud.registerDevice("a1O9RaKCB4A", "cam-bt1");
        // The app reads the current network from WifiManager's connection info, so the fake info
        // carries the SSID HomeNet.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setFrequency(2437);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice camera = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(camera).setName("bz-cam-bt1");
        // The pk and dn given to BleCamera match the product and device registered above and the
        // values in the QR text.
        shadowOf(camera).setGattConnectionInterceptor(new BleCamera(iotId, "a1O9RaKCB4A", "cam-bt1"));
        MainAcitivty main = signInToMainPage("uma@example.com", Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        DeviceListNewFragment list = deviceList(main);

        // Its QR code: it cannot be bound while offline, so the app turns to Bluetooth.
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        // The scan button starts an activity for a result. The test takes that request and answers
        // it with the QR text instead of running a scanner.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        Intent result = new Intent();
        result.putExtra("QRScanResult", "serialNo=A001B00001&productKey=a1O9RaKCB4A&deviceName=cam-bt1");
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        waitFor(() -> home(main) instanceof BluetoothSearchFragment, 60000);

        // The scan finds the camera; a tap connects to it and opens the Wi-Fi page.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // The discovery broadcast carries the shadow device, so the search page lists it as the
        // first row.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, camera));
        idle();
        BluetoothSearchFragment search = (BluetoothSearchFragment) home(main);
        click(item(search.getViewDataBinding().rv, 0));
        waitFor(() -> home(main) instanceof BluetoothSetWifiFragment, 10000);

        // The home Wi-Fi goes to the camera; it joins, and the app binds it.
        BluetoothSetWifiFragment setWifi = (BluetoothSetWifiFragment) home(main);
        // Only the password is typed; the SSID comes from the fake connection info.
        setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText("wifipass8");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);
        // Checked right after the tap with no wait, so this page must open at once.
        assertTrue(home(main) instanceof BluetoothAddDeviceFragment);
        // The list shows cam-bt1 only after BleCamera handles spr and the app completes the bind.
        waitFor(() -> shownNames(list).contains("cam-bt1"), 60000);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 10000);
    }
}
