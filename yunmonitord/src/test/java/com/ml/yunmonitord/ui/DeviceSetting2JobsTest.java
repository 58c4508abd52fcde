/*
 * Robolectric tests of the device settings subpages (image, sound, deterrence, about, light,
 * recording, OSD), run against a device simulated inside the shared CloudState. Setup installs a
 * service handler for one WiFi camera that logs every call in calls and keeps the device's
 * settings in config, answering reads from it and storing writes in it. Writes come in three
 * shapes: TransControlv2 with Type 1, CommandFile pointing at an uploaded file, or a plain call
 * with Method 2. Each test opens a subpage through openPage, changes controls, saves, and then
 * waits until config holds the expected values. The handler and reported properties are set before
 * sign-in and binding, so the first reads already see them.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAboutAdapter;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.AboutDeviceItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetVideoManageWifiFragment;
import com.ml.yunmonitord.ui.mvvmFragment.EditOsdContextFragment;
import com.ml.yunmonitord.ui.mvvmFragment.LightingConfigFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备设置（二）：设备设置页的图像、声音、驾驶、关于设备等子页面，改动经云端替身（CloudState 的服务应答）
 * 写到设备上，重新打开时读回。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetting2JobsTest extends YunHomeJobs {
    /** 普通 WiFi 摄像头的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /**
     * The handler and properties set on this shared state are keyed by iotId, so they apply only
     * to the device bound in setup.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备上收到的服务调用（标识符或 TransUrl） */
    private final List<String> calls = new ArrayList<>();
    /** 设备保存的配置：TransControlv2 按 TransUrl 存 Data，其他服务按标识符存参数 */
    private final Map<String, JSONObject> config = new HashMap<>();
    /**
     * Set once per test in setup; the handler, the reported properties and the about-page check
     * all use it.
     */
    private String iotId;
    private HomeAcitivty home;

    /**
     * Runs before each test, so config and calls start from the same values every time.
     */
    @Before
    public void deviceBoundAndListShown() throws Exception {
        iotId = deviceOnline(WIFI_PK, "cam-401");
        // The four image values are distinct (40, 50, 60, 70), so a test can tell which field a
        // slider shows; the image test expects luminance 40 and chroma 70.
        config.put("VideoEffect", new JSONObject().put("Brigthness", 40).put("Contrast", 50).put("Saturation", 60).put("Hue", 70));
        config.put("frmAudioPara", new JSONObject().put("AudioInVol", 50).put("AudioOutVol", 60).put("AudioSource", 1)
                .put("AudioEncFormat", 0).put("AudioEnable", 1).put("FrameLen", 320));
        config.put("frmOneKeyDriveCfg", new JSONObject().put("Duration", 10).put("EnableAudio", 1).put("EnableLight", 0));
        config.put("LightConfig", new JSONObject().put("LightType", "Ir").put("IcrLightMode", 0).put("IcrLightAue", 50)
                .put("SupportLights", new JSONArray().put("Ir").put("White"))
                .put("DayNightMode", new JSONObject().put("DayNightMode", 0).put("Delay", 2).put("DayToNightThreshold", 20)
                        .put("NightToDayThreshold", 21).put("DayStart", 0).put("DayEnd", 0)));
        // RecordSched holds start hour, start minute, end hour and end minute; the recording test
        // expects [8,30,18,0] after picking 08:30 to 18:00.
        config.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDStatus", 0)
                .put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        config.put("frmIotOsdCfg", new JSONObject().put("MainFontSize", 40).put("SubFontSize", 15)
                .put("TimeOsd", new JSONObject().put("Format", 0).put("Location", 1))
                .put("TitleOsd", new JSONObject().put("FirstTitle", "Gate").put("SecondTitle", "").put("Location", 2)));
        // The handler is the device: it gets each service identifier with its arguments and
        // returns the JSON string the cloud hands back to the app.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // For TransControlv2, calls records the TransUrl rather than the identifier, and
            // config is keyed by that URL.
            if ("TransControlv2".equals(identifier)) {
                String url = args.getString("TransUrl");
                calls.add(url);
                JSONObject payload = new JSONObject(args.getString("Payload"));
                JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
                // Payload Type 1 is a write that stores Data under the URL; any other Type is a
                // read that returns the stored Data.
                if (payload.getInt("Type") == 1) {
                    config.put(url, payload.getJSONObject("Data"));
                } else {
                    reply.put("Data", config.get(url));
                }
                // The device's reply, with Header Code 0, is sent as a string nested inside the
                // outer result that carries ResultCode 0.
                return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
            }
            calls.add(identifier);
            if ("CommandFile".equals(identifier)) {
                // 设备按 FileUrl 取回上传到云存储的文件，把其中的 Data 存为 FunctionName 的配置
                byte[] file = VendorServer.state().object(new URL(args.getString("FileUrl")).getPath());
                JSONObject payload = new JSONObject(new String(file, StandardCharsets.UTF_8));
                config.put(args.getString("FunctionName"), payload.getJSONObject("Data"));
                return new JSONObject().put("ResultCode", 0).toString();
            }
            // Method 2 marks a write: the arguments minus Method become the stored config. A save
            // must therefore send every field, which is why the sound test checks that FrameLen
            // 320 survives.
            if (args.optInt("Method") == 2) {
                JSONObject saved = new JSONObject(args.toString());
                saved.remove("Method");
                config.put(identifier, saved);
                return new JSONObject().put("ResultCode", 0).put("Result", 0).toString();
            }
            // Any other call is a read that returns a copy of the stored config, so adding
            // ResultCode never changes config itself.
            return new JSONObject(config.get(identifier).toString()).put("ResultCode", 0).toString();
        });
        // 设备上报的属性（关于设备页显示）
        cloud.reportProperty(iotId, "SerialNo", "SN-4010");
        cloud.reportProperty(iotId, "DevVersion", "V3.1");
        cloud.reportProperty(iotId, "BuildDate", "20200301");
        // NetType 2 with this SSID is what the about page shows as "WiFi-HomeNet".
        cloud.reportProperty(iotId, "NetDefaultConfig", new JSONObject().put("NetType", 2).put("SSID", "HomeNet"));
        home = signIn("lena@example.com");
        // Binding comes after the handler and properties are in place, so the settings pages read
        // them from the start.
        bindByQrAndBack(home, WIFI_PK, "cam-401");
    }

    /** 列表第一行的“设置”，再点设置页列表里该类型的一行，返回打开的子页面 */
    private Fragment openPage(DeviceSetNewFragmentHelp.BaesType type) throws InterruptedException {
        // Row 0 is the only device bound in setup.
        click(row(deviceList(home).getViewDataBinding().rv, 0).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        click(itemRow(settings.getViewDataBinding().baseBody, type));
        // 有的页面等设备应答后才打开
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) != null, 10000);
        // Reading the fl container again after the wait returns the subpage that was just opened.
        return settings.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    @Test
    public void imageRestoreDefaultWritesTheMiddleValuesToTheDevice() throws Exception {
        Fragment page = openPage(DeviceSetNewFragmentHelp.BaesType.image_set);
        SeekBar luminance = page.getView().findViewById(R.id.seekbar_luminance);
        SeekBar chroma = page.getView().findViewById(R.id.seekbar_chroma);
        // 页面显示设备的亮度、色度
        waitFor(() -> luminance.getProgress() == 40 && chroma.getProgress() == 70, 10000);

        // Restore default writes 128 to each field; the test waits on Brigthness and then checks
        // Hue and Saturation.
        click(page.getView().findViewById(R.id.restore_default));
        waitFor(() -> config.get("VideoEffect").optInt("Brigthness") == 128, 10000);
        assertEquals(128, config.get("VideoEffect").getInt("Hue"));
        assertEquals(128, config.get("VideoEffect").getInt("Saturation"));
    }

    @Test
    public void soundVolumesAreSavedOnTheDevice() throws Exception {
        Fragment page = openPage(DeviceSetNewFragmentHelp.BaesType.sound_set);
        SeekBar mic = page.getView().findViewById(R.id.seekbar_mic);
        SeekBar trumpet = page.getView().findViewById(R.id.seekbarTrumpet);
        waitFor(() -> mic.getProgress() == 50 && trumpet.getProgress() == 60, 10000);

        // As the assertions below show, true drives a slider to its top end (mic 100%) and false
        // to its bottom end (speaker 0).
        slideTo(mic, true);
        slideTo(trumpet, false);
        assertEquals("100%", ((TextView) page.getView().findViewById(R.id.micTv2)).getText().toString());
        click(page.getView().findViewById(R.id.tv_right));
        waitFor(() -> config.get("frmAudioPara").optInt("AudioInVol") == 100, 10000);
        assertEquals(0, config.get("frmAudioPara").getInt("AudioOutVol"));
        assertEquals(320, config.get("frmAudioPara").getInt("FrameLen"));
    }

    @Test
    public void deterrenceSwitchesAndAlarmTimeAreSavedOnTheDevice() throws Exception {
        Fragment page = openPage(DeviceSetNewFragmentHelp.BaesType.drive_set);
        // On the deterrence page the alarm-duration slider uses the id seekbar_mic.
        SeekBar duration = page.getView().findViewById(R.id.seekbar_mic);
        waitFor(() -> duration.getProgress() == 10, 10000);

        // Each click flips a switch: light goes from 0 to 1 and sound from 1 to 0.
        click(page.getView().findViewById(R.id.light_alarm_cl));
        click(page.getView().findViewById(R.id.sound_alarm_cl));
        slideTo(duration, true);
        click(page.getView().findViewById(R.id.tv_right));
        waitFor(() -> config.get("frmOneKeyDriveCfg").optInt("EnableLight") == 1, 10000);
        assertEquals(0, config.get("frmOneKeyDriveCfg").getInt("EnableAudio"));
        // Sliding duration to the top end gives 60, up from 10.
        assertEquals(60, config.get("frmOneKeyDriveCfg").getInt("Duration"));
    }

    @Test
    public void aboutDeviceShowsWhatTheDeviceReports() throws Exception {
        Fragment page = openPage(DeviceSetNewFragmentHelp.BaesType.about_device);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        Map<DeviceSetNewFragmentHelp.AboutDeviceType, String> shown = new HashMap<>();
        // The check reads the adapter's beans rather than the rendered rows, keyed by the type of
        // each item.
        for (AboutDeviceItemBean bean : ((DeviceSetAboutAdapter) rv.getAdapter()).getList()) {
            shown.put(bean.getType(), bean.getContext());
        }
        assertEquals("SN-4010", shown.get(DeviceSetNewFragmentHelp.AboutDeviceType.device_sn));
        // The firmware row joins DevVersion and BuildDate with one space.
        assertEquals("V3.1 20200301", shown.get(DeviceSetNewFragmentHelp.AboutDeviceType.firmware_version));
        assertEquals("WiFi-HomeNet", shown.get(DeviceSetNewFragmentHelp.AboutDeviceType.networking));
        // The device id row shows the iotId itself.
        assertEquals(iotId, shown.get(DeviceSetNewFragmentHelp.AboutDeviceType.deviceid));
    }

    @Test
    public void lightModeAndSwitchAreSavedOnTheDevice() throws Exception {
        LightingConfigFragment page = (LightingConfigFragment) openPage(DeviceSetNewFragmentHelp.BaesType.light_set);
        // The page accepts changes only after it has read LightConfig and isClickRepson turns
        // true.
        waitFor(() -> calls.contains("LightConfig") && page.isClickRepson(), 10000);

        // 补光模式选“白光模式”、补光开关选第 3 项“自动”，确定
        click(page.getView().findViewById(R.id.light_model_tv));
        // The choice dialog is handled by the helper shared with DeviceSetting4JobsTest.
        DeviceSetting4JobsTest.choose(page, home.getString(R.string.light_cofig_WhiteLightMode));
        click(page.getView().findViewById(R.id.light_open_im));
        DeviceSetting4JobsTest.choose(page, home.getString(R.string.light_cofig_automatic));
        click(page.getView().findViewById(R.id.sure));
        waitFor(() -> "White".equals(config.get("LightConfig").optString("LightType")), 10000);
        // Choosing the third option, automatic, stores IcrLightMode 2, while IcrLightAue stays at
        // its original 50.
        assertEquals(2, config.get("LightConfig").getInt("IcrLightMode"));
        assertEquals(50, config.get("LightConfig").getInt("IcrLightAue"));
    }

    @Test
    public void recordingModeAndScheduleAreSavedOnTheDevice() throws Exception {
        DeviceSetVideoManageWifiFragment page = (DeviceSetVideoManageWifiFragment) openPage(DeviceSetNewFragmentHelp.BaesType.video_set);
        // The video page reads the recording config when it opens.
        assertTrue(calls.contains("frmIotRecordCfg"));

        // 录像模式选第 2 项，时段 08:30 - 18:00，保存
        page.typeSelectResult(R.id.video_model, 1, "");
        pickTime(page, R.id.video_manage_stime, 8, 30);
        pickTime(page, R.id.video_manage_etime, 18, 0);
        // On this page the save is triggered by the control with id video_manage_sd_format.
        click(page.getView().findViewById(R.id.video_manage_sd_format));
        waitFor(() -> config.get("frmIotRecordCfg").optInt("RecordMode") == 2, 10000);
        assertEquals("[8,30,18,0]", config.get("frmIotRecordCfg").getJSONArray("RecordSched").toString());
    }

    @Test
    public void recordingSaveWhileTheDeviceIsOfflineEndsTheWait() throws Exception {
        DeviceSetVideoManageWifiFragment page = (DeviceSetVideoManageWifiFragment) openPage(DeviceSetNewFragmentHelp.BaesType.video_set);
        assertTrue(calls.contains("frmIotRecordCfg"));

        // 设备掉线后保存：云端答“设备离线”，等待框关掉
        cloud.setDeviceOnline(iotId, false);
        click(page.getView().findViewById(R.id.video_manage_sd_format));
        // The loading dialog is found by tag; the test passes once that dialog is gone, even
        // though the device never answered.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment") == null, 10000);
    }

    @Test
    public void osdFirstTitleIsSavedOnTheDeviceAndShownOnReopen() throws Exception {
        Fragment page = openPage(DeviceSetNewFragmentHelp.BaesType.osd_set);
        TextView title1 = page.getView().findViewById(R.id.context_context_tv1);
        // The first title shows the FirstTitle value from config.
        waitFor(() -> "Gate".equals(title1.getText().toString()), 10000);

        // 改第一行标题，确定，保存
        click(title1);
        // The edit dialog lives in the subpage's own fragment manager and is found by TAG.
        Fragment edit = page.getChildFragmentManager().findFragmentByTag(EditOsdContextFragment.TAG);
        ((EditText) edit.getView().findViewById(R.id.context)).setText("Garden");
        click(edit.getView().findViewById(R.id.text_right));
        // Confirming the edit changes only the page's text; nothing is written to the device until
        // tv_right is pressed.
        assertEquals("Garden", title1.getText().toString());
        click(page.getView().findViewById(R.id.tv_right));
        // 点阵文件传到云存储，设备经 CommandFile 取回
        waitFor(() -> home.getString(R.string.osd_configured_successfully).equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertEquals("Garden", config.get("frmIotOsdCfg").getJSONObject("TitleOsd").getString("FirstTitle"));
        JSONObject titleOsd = config.get("frmIotOsdCfg").getJSONObject("TitleOsd");
        // Saving the title keeps the title position from config (Location 2).
        assertEquals(2, titleOsd.getInt("Location"));
        // 标题的点阵随标题一起送到设备
        assertTrue(titleOsd.getJSONObject("Lattice").getJSONObject("Main").getJSONObject("FirstTitle").getInt("Width") > 0);

        // 关掉再打开，显示设备上的新标题
        home.onBackPressed();
        idle();
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        // Back closes only the subpage, which leaves the settings page with an empty fl container.
        assertTrue(settings.getChildFragmentManager().findFragmentById(R.id.fl) == null);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.osd_set));
        // Reopening the OSD page reads frmIotOsdCfg again, which now holds the data stored from
        // CommandFile.
        TextView shown = settings.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.context_context_tv1);
        waitFor(() -> "Garden".equals(shown.getText().toString()), 10000);
    }

    /** 点时间项，在弹出的时间选择框里选时间，确定 */
    private static void pickTime(Fragment page, int item, int hour, int minute) throws InterruptedException {
        click(page.getView().findViewById(item));
        // The time dialog is found by its tag in the page's child fragment manager.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("TimeChoiceDialogFragment");
        TimePicker picker = dialog.getDialog().findViewById(R.id.time_picker);
        // Hour and minute are set on the picker directly, and then dialog_sure confirms the
        // choice.
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dialog.getDialog().findViewById(R.id.dialog_sure));
    }
}
