/*
 * Robolectric tests that drive three app flows end to end against CloudState, which answers the
 * app's device service calls. Two tests bring a WiFi camera online, install a service handler for
 * it, sign in and bind it by QR through boundDevice. They then walk the settings pages and check
 * what the handler received or what the page shows. The third sets up the phone's WiFi connection
 * before signing in and follows the add-device flow to the QR page. The shared `home` field is set
 * by whichever path a test takes, and the scripted microphone source is cleared after every test.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AlarmConfigFragment;
import com.ml.yunmonitord.ui.fragment.AlarmConfigRecordFragment;
import com.ml.yunmonitord.ui.fragment.RetrieveDataDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureBigDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWIFIQRFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceSetWifiInfoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.VideoFlipFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * 其它页面：告警配置页里录制自定义告警音交给设备（AlarmConfigRecordFragment）；读设备数据失败时的重试框
 * （RetrieveDataDialogFragment）；配网时手机连的是 5G WiFi 的提示框（SureCancleDialogHasInterfaceFragment）。
 */
@RunWith(RobolectricTestRunner.class)
public class MorePagesJobsTest extends YunHomeJobs {
    /** 普通 WiFi 摄像头的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * The instance returned by CloudState.get(); the service handlers registered on it answer the
     * app's calls for each device.
     */
    private final CloudState cloud = CloudState.get();
    /**
     * Assigned by boundDevice, or directly by signIn in the WiFi test; the helper lookups such as
     * top(home) read it.
     */
    private HomeAcitivty home;

    @After
    public void closeHome() {
        // Removes the microphone source installed by the recording test, so later tests do not
        // read its sine wave.
        ShadowAudioRecord.clearSource();
    }

    /** 设备上线，登录，扫码绑定后回到列表 */
    private void boundDevice(String account, String dn, CloudState.ServiceHandler device) throws InterruptedException {
        // The handler is installed before sign-in and binding, so any service call the app makes
        // during those steps already reaches it.
        String iotId = deviceOnline(WIFI_PK, dn);
        cloud.setServiceHandler(iotId, device);
        home = signIn(account);
        bindByQrAndBack(home, WIFI_PK, dn);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, digest) reads the 16 digest bytes as a positive number, and %032x pads
        // with leading zeros; a digest starting with byte 0x0A still yields 32 lowercase hex
        // digits instead of 31.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void alarmToneRecordedOnThePhoneIsSentToTheDevice() throws Exception {
        // The same four-by-four array of zeros is reused as the AlarmTime schedule of the push,
        // light and audio sections below.
        JSONArray always = new JSONArray();
        for (int i = 0; i < 4; i++) {
            always.put(new JSONArray().put(0).put(0).put(0).put(0));
        }
        // Device-side alarm configuration returned on every read; the Sensitive value of 50 is
        // what the test later waits for on the sensitivity seek bar.
        JSONObject alarm = new JSONObject().put("Enable", 1).put("Sensitive", 50)
                .put("AlarmList", new JSONArray().put(new JSONObject().put("Enable", 1).put("AlarmType", 1).put("ExtraData", new JSONArray())))
                .put("PushCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", always))
                .put("LightCfg", new JSONObject().put("Enable", 0).put("AlarmMode", 1).put("AlarmTime", always))
                .put("AudioCfg", new JSONObject().put("Enable", 1).put("AlarmMode", 1).put("AlarmTime", always).put("PlayCount", 1));
        // 设备收到的自定义告警音（frmIotSetCustomAudio 的 Data）
        JSONObject[] customAudio = new JSONObject[1];
        // customAudio is a one-element array so the lambda can store the captured write into it.
        boundDevice("rita@example.com", "cam-801", (identifier, args) -> {
            // The request body arrives as a JSON string under Payload and is parsed again on each
            // call.
            JSONObject payload = new JSONObject(args.getString("Payload"));
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            if ("frmIotAlarmCfg".equals(args.getString("TransUrl")) && payload.getInt("Type") == 0) {
                // Parsing alarm.toString() returns a new object on each read, so nothing the app
                // does with the reply can change `alarm`.
                reply.put("Data", new JSONObject(alarm.toString()));
            } else if ("frmIotSetCustomAudio".equals(args.getString("TransUrl")) && payload.getInt("Type") == 1) {
                // A Type 1 write to the custom-audio address is recorded; its Data later holds
                // AudioData and AudioDataMd5.
                customAudio[0] = payload.getJSONObject("Data");
            } else {
                // Any other request makes the handler throw instead of replying.
                throw new Exception("unknown service " + identifier + " " + args);
            }
            // Both accepted requests get ResultCode 0 with a Payload string carrying Header Code
            // 0; only the read also carries Data.
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });
        // Recording permission is granted before the record button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // 手机话筒听到一个 400 Hz 的音（按 8000 Hz 实时给出）
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // n keeps counting across reads, so the wave continues smoothly from one buffer to the
            // next.
            private int n;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, n++) {
                    // At 400 Hz sampled at 8000 Hz one period is 20 samples; for n = 5 the angle
                    // is 2π·400·5/8000 = π/2, giving the peak of 3000.
                    data[offset + i] = (short) (3000 * Math.sin(2 * Math.PI * 400 * n / 8000.0));
                }
                try {
                    // Sleeping size/8 ms makes reads last as long as real audio at 8000 samples
                    // per second; a 4000-sample read takes 500 ms.
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that Thread.sleep cleared, so the caller can
                    // still see it.
                    Thread.currentThread().interrupt();
                }
                // Every read reports the full requested size as delivered.
                return size;
            }
        });

        // 设置 -> 智能告警 -> 告警声音设置：录音页
        DeviceSetNewFragment settings = firstRowSettings(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.intelligent_set));
        idle();
        AlarmConfigFragment page = (AlarmConfigFragment) top(home);
        SeekBar sensitivity = page.getView().findViewById(R.id.alarm_config_sen_sb);
        // The seek bar reaching 50 shows the alarm configuration read has been answered and
        // applied.
        waitFor(() -> sensitivity.getProgress() == 50, 10000);
        click(page.getView().findViewById(R.id.alarm_config_voice_set_ly));
        // The record page is a child fragment in the alarm page's alarm_config_fl container.
        Fragment child = page.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl);
        assertTrue(child instanceof AlarmConfigRecordFragment);
        View record = child.getView();

        // 没录就保存：提示先录音
        click(record.findViewById(R.id.voice_record_save));
        // Saving before any recording only shows the voice_string28 toast.
        assertEquals(home.getString(R.string.voice_string28), ShadowToast.getTextOfLatestToast());

        // 按住录音约 1.5 秒，松开，保存
        View button = record.findViewById(R.id.voice_record_record);
        long t = SystemClock.uptimeMillis();
        // Press and release are dispatched straight to the button with a real 1.5 s sleep between
        // them, because the scripted source delivers audio in real time.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1500);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        // After release the recorded-time label must read "00".
        assertEquals("00", ((TextView) record.findViewById(R.id.voice_record_time)).getText().toString());
        // A short real pause follows before saving, giving background work started by the release
        // time to finish.
        Thread.sleep(300);
        click(record.findViewById(R.id.voice_record_save));

        // 设备收到 G711 数据（Base64）和它的 MD5
        waitFor(() -> customAudio[0] != null, 10000);
        // Both the captured write and the SET_SUCCESS toast are awaited, so the app has processed
        // the device's reply.
        waitFor(() -> home.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()), 10000);
        String data = customAudio[0].getString("AudioData");
        // The MD5 is taken over the Base64 text, not the decoded bytes; the device-side value is
        // lowercased to match md5's lowercase hex.
        assertEquals(md5(data), customAudio[0].getString("AudioDataMd5").toLowerCase());
        byte[] g711 = Base64.decode(data, Base64.NO_WRAP);
        // 每次读满 4000 个采样才写一次：至少两次读取的量，不是静音（μ 律的静音是 0xFF/0x7F）
        assertTrue("recorded " + g711.length, g711.length >= 8000);
        int loud = 0;
        for (byte b : g711) {
            // Masking off the sign bit folds both silence codes onto 0x7F: 0xFF & 0x7F = 0x7F,
            // which is not below 0x70 and counts as quiet.
            if ((b & 0x7F) < 0x70) {
                loud++;
            }
        }
        // More than half the bytes must be loud, so a mostly silent recording fails.
        assertTrue("loud samples " + loud, loud > g711.length / 2);
    }

    @Test
    public void failedFlipReadOffersARetryThatReadsItAgain() throws Exception {
        // Counts LightConfig reads (Method 1); the handler and the assertions both read it.
        int[] reads = new int[1];
        boundDevice("sven@example.com", "cam-802", (identifier, args) -> {
            if ("LightConfig".equals(identifier) && args.getInt("Method") == 1) {
                // 第一次读取时设备没应答
                if (reads[0]++ == 0) {
                    throw new Exception("device did not answer");
                }
                // The answer to the second read; the final assertion expects MinorMode 3 to be
                // shown as the 180° flip text.
                return new JSONObject().put("MinorMode", 3).put("SupportMinors", new JSONArray().put(0).put(1).put(2).put(3)).toString();
            }
            // Any other identifier makes the handler throw.
            throw new Exception("unknown service " + identifier);
        });
        DeviceSetNewFragment settings = firstRowSettings(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.advanced_set));
        idle();
        // The advanced page lives in the settings page's child container R.id.fl, and the flip
        // page in the advanced page's own R.id.fl.
        AdvancedConfigurationFragment advanced = (AdvancedConfigurationFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        click(itemRow(advanced.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.video_flip_set));
        idle();
        VideoFlipFragment flip = (VideoFlipFragment) advanced.getChildFragmentManager().findFragmentById(R.id.fl);

        // 读取失败：提示框问要不要重新获取，页面还不能选
        waitFor(() -> flip.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment") != null, 10000);
        // The retry dialog is looked up by the tag "SureCancleDialogFragment" even though its
        // class is RetrieveDataDialogFragment.
        RetrieveDataDialogFragment retry = (RetrieveDataDialogFragment) flip.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        assertEquals(home.getString(R.string.failed_get_video_rollover_information),
                ((TextView) retry.getView().findViewById(R.id.sure_cancle_dialog_layout_content)).getText().toString());
        // isClickRepson stays false while the failed read leaves the page unusable.
        assertTrue(!flip.isClickRepson());

        // 确定：再读一次，页面显示设备的 180° 翻转
        click(retry.getView().findViewById(R.id.sure_cancle_dialog_layout_sure));
        waitFor(flip::isClickRepson, 10000);
        // Exactly two reads: the failed first one and the one triggered by the dialog's confirm
        // button.
        assertEquals(2, reads[0]);
        assertEquals(home.getString(R.string.pic_flip_180), ((TextView) flip.getView().findViewById(R.id.light_open_tv)).getText().toString());
    }

    @Test
    public void fiveGigahertzWifiIsWarnedButTheUserMayContinue() throws Exception {
        // 手机连在 5G 的 WiFi 上
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // WiFi is switched on and given a connection whose frequency of 5180 MHz lies in the 5 GHz
        // band, before sign-in.
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet5");
        shadowOf(info).setFrequency(5180);
        shadowOf(wifi).setConnectionInfo(info);
        home = signIn("tess@example.com");
        // Location permissions are granted before the add flow reaches the page that reads the
        // WiFi name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // 标题的“添加” -> 手动添加 -> 其它方式 -> 设备扫手机上的二维码配网
        click(deviceList(home).getViewDataBinding().title.findViewById(R.id.add_device));
        // The add button opens a PopupWindow; Robolectric's latest popup is its menu, and row 1 is
        // the manual-add entry.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(menu.getContentView().findViewById(R.id.calendar_popup_layout_rl), 1));
        assertTrue(top(home) instanceof AddDeviceForDeviceTypeFragment);
        click(top(home).getView().findViewById(R.id.tv_right));
        AddDeviceTypeFragment ways = (AddDeviceTypeFragment) top(home);
        click(row(ways.getViewDataBinding().recycler, 0));
        click(top(home).getView().findViewById(R.id.tv2));
        // Advances the main looper clock by 400 ms so work the app posted with a delay runs before
        // the WiFi page is read.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        AddDeviceSetWifiInfoFragment setWifi = (AddDeviceSetWifiInfoFragment) top(home);
        // The SSID from the connection info is expected to fill the WiFi name field.
        waitFor(() -> "HomeNet5".equals(setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiName.getText().toString()), 5000);
        // “找不到 WiFi？”的说明框，确定后关闭
        click(setWifi.getView().findViewById(R.id.add_device_set_wifi_layout_no_find));
        SureBigDialogFragment help = (SureBigDialogFragment) setWifi.getChildFragmentManager().findFragmentByTag("SureDialogFragment");
        assertEquals(home.getString(R.string.cannot_find_wifi_explan), ((TextView) help.getView().findViewById(R.id.sure_cancle_big_dialog_layout_content)).getText().toString());
        click(help.getView().findViewById(R.id.sure_cancle_big_dialog_layout_sure));
        // After the help dialog's confirm button, no fragment with that tag remains.
        assertNull(setWifi.getChildFragmentManager().findFragmentByTag("SureDialogFragment"));
        setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText("wifipass8");
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);

        // 提示：当前是 5G 网络；“继续配网”
        SureCancleDialogHasInterfaceFragment warn = (SureCancleDialogHasInterfaceFragment) setWifi.getChildFragmentManager().findFragmentByTag("SureCancleDialogHasInterfaceFragment");
        assertNotNull(warn);
        // Next only raises the warning; the WiFi info page stays on top until the user chooses.
        assertTrue(top(home) instanceof AddDeviceSetWifiInfoFragment);
        View dialog = warn.getView();
        assertEquals(home.getString(R.string.current_connection_5G), ((TextView) dialog.findViewById(R.id.sure_cancle_dialog_layout_content)).getText().toString());
        // The "continue" choice sits on the dialog's cancle button, as the text assertion on the
        // next lines checks.
        TextView goOn = dialog.findViewById(R.id.sure_cancle_dialog_layout_cancle);
        assertEquals(home.getString(R.string.continue_distribute_network), goOn.getText().toString());
        click(goOn);

        // 二维码页为这个 WiFi 生成配网码
        waitFor(() -> top(home) instanceof AddDeviceForWIFIQRFragment, 5000);
        AddDeviceForWIFIQRFragment qr = (AddDeviceForWIFIQRFragment) top(home);
        waitFor(() -> qr.getViewDataBinding().addDeicceLanQrLayoutIm.getDrawable() != null, 10000);
        // qrText decodes the shown image; key "s" holds the SSID that was on the WiFi page.
        JSONObject read = new JSONObject(qrText(qr.getViewDataBinding().addDeicceLanQrLayoutIm));
        assertEquals("HomeNet5", read.getString("s"));
    }
}
