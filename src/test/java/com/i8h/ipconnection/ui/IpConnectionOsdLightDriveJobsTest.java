/*
 * Runs one settings scenario end to end against a camera registered in I8HAPI with seeded OSD,
 * image capability, video and drive configs. The camera is added through the activity, and its
 * settings page is opened once the drive row shows up. Each of the OSD, lighting and drive pages
 * is then changed through its views and saved. The test checks the config the device now holds,
 * goes back, and reopens the page to confirm it loads the saved values. All three pages open from
 * the same settings fragment, so each is closed with onBackPressed and the looper idled before the
 * next open.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.chooseTime;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.held;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.loggedInAndListed;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.open;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.select;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * 局域网直连的设备设置：在 OSD 页把时间移到右下角，在灯光配置页改日夜模式（定时的白天时段）、补光类型和补光开关，在一键驱离页打开灯光报警并改报警时长，设备保存新值，
 * 重新打开页面读回的是新值，都对着设备替身（I8HAPI）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionOsdLightDriveJobsTest {
    /**
     * Fresh activity for each test, set in openDirectMode; every step of the test drives this
     * instance.
     */
    private IpConnectionActivity activity;

    @Before
    public void openDirectMode() {
        // Runs before the activity is opened so the activity starts from the reset direct-mode
        // state.
        resetDirectMode();
        activity = openActivity(1).get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fixes idle as the step handed to IpConnectionHelp.waitFor for every wait in this test,
        // so callers pass only the condition.
        IpConnectionHelp.waitFor(condition, IpConnectionHelp::idle, true);
    }

    /** 点一行，在弹出的选择页里点选 value */
    private static void choose(Fragment page, View row, String value) throws InterruptedException {
        // The row click must come first: select picks the value from the selection page that this
        // click opens.
        click(row);
        select(page, value);
    }

    @Test
    public void osdLightingAndDriveChangesAreHeldAndReadBack() throws Exception {
        // 带一键驱离的 Wi-Fi 警戒摄像机，手动添加
        I8HAPI.addDevice("AB12DRV0001", 3, 1, IP, 8401, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc_guard_wifi\"}")
                .putConfig("frmIotOsdCfg", 1, "{\"TimeOsd\":{\"Format\":0,\"Location\":1,\"Enable\":1},\"TitleOsd\":{\"FirstTitle\":\"Door\",\"SecondTitle\":\"\",\"Location\":2,\"Enable\":1},\"MainFontSize\":40,\"SubFontSize\":15}")
                .putConfig("frmImageCapability", 1, "{\"SupportTWDR\":0,\"SupportLights\":[\"Ir\",\"White\"]}")
                .putConfig("frmVideoParaEx", 1, "{\"LightType\":\"Ir\",\"IcrLightMode\":2,\"IcrLightAue\":40,"
                        + "\"DayNightMode\":{\"DayNightMode\":1,\"Delay\":2,\"DayToNightThreshold\":20,\"NightToDayThreshold\":21,\"DayStart\":0,\"DayEnd\":0}}")
                .putConfig("frmOneKeyDriveCfg", 1, "{\"Duration\":10,\"EnableAudio\":1,\"EnableLight\":0}");
        // Port 8401 and password pw1234 must match the device registered in I8HAPI above.
        manualAdd(activity, "8401", "pw1234");
        waitFor(loggedInAndListed(activity, "AB12DRV0001"));

        // Opens the settings fragment for the listed device; the idle after it lets the fragment
        // transaction run so findFragmentByTag finds it.
        activity.creatDeviceSetFragment(IPDirectConnectionController.getInstance().getDeviceInfo("AB12DRV0001"));
        idle();
        I8hDeviceSetFragment settings = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        // 读到设备类型后是 Wi-Fi 摄像机的设置项（含一键驱离）
        waitFor(() -> {
            // Waits until the adapter lists a drive_set row; the drive page is opened from that
            // row later, so the row has to be present.
            for (DeviceSetItemBean item : ((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter()).getList()) {
                if (item.getType() == DeviceSetFragmentHelp.BaseType.drive_set) {
                    return true;
                }
            }
            return false;
        });

        // OSD：时间从左上移到右下后保存
        I8HDeviceOsdConfigFragment osd = open(settings, DeviceSetFragmentHelp.BaseType.osd_set, "I8HDeviceOsdConfigFragment");
        // Waits until the binding holds Location 1 from the seeded TimeOsd, so the later click
        // changes a value that was already loaded.
        waitFor(() -> osd.getViewDataBinding().getTimewhere() != null && Integer.valueOf(1).equals(osd.getViewDataBinding().getTimewhere().get()));
        click(osd.getView().findViewById(R.id.time_right_down));
        // The toast is reset before saving so the wait below matches the toast from this save, not
        // an earlier one.
        ShadowToast.reset();
        click(osd.getView().findViewById(R.id.tv_right));
        waitFor(() -> activity.getString(R.string.osd_configured_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // Reads back what the device now holds; the right-down choice is saved as Location 4.
        JSONObject timeOsd = new JSONObject(I8HAPI.getDevice("AB12DRV0001").getConfig("frmIotOsdCfg", 1)).getJSONObject("TimeOsd");
        assertEquals(4, timeOsd.getInt("Location"));
        // Back closes the OSD page; idle lets the pop finish before the next open.
        activity.onBackPressed();
        idle();
        I8HDeviceOsdConfigFragment osdAgain = open(settings, DeviceSetFragmentHelp.BaseType.osd_set, "I8HDeviceOsdConfigFragment");
        // The reopened page is a new fragment, so showing 4 proves it reads the value from the
        // device.
        waitFor(() -> osdAgain.getViewDataBinding().getTimewhere() != null && Integer.valueOf(4).equals(osdAgain.getViewDataBinding().getTimewhere().get()));
        activity.onBackPressed();
        idle();

        // 灯光：日夜模式、补光类型、补光开关和亮度各行显示设备的值；改为定时、白光、手动后保存
        I8HDeviceLightingConfigFragment light = open(settings, DeviceSetFragmentHelp.BaseType.light_set, I8HDeviceLightingConfigFragment.TAG);
        // Seeded LightType Ir shows as infrared mode; the other rows are checked only after this
        // label is filled in.
        waitFor(() -> activity.getString(R.string.light_cofig_InfraredMode).equals(light.getViewDataBinding().lightModelTv.getText().toString()));
        assertEquals(View.VISIBLE, light.getViewDataBinding().lightDayCl.getVisibility());
        assertEquals(activity.getString(R.string.light_cofig_day_ligth_automatic), light.getViewDataBinding().tv.getText().toString());
        // Seeded IcrLightMode 2 shows as automatic, and IcrLightAue 40 becomes the brightness
        // slider's progress below.
        assertEquals(activity.getString(R.string.light_cofig_automatic), light.getViewDataBinding().lightOpenTv.getText().toString());
        assertEquals(View.VISIBLE, light.getViewDataBinding().lightLuminance.getVisibility());
        assertEquals(40, light.getViewDataBinding().seekbarLightLuminance.getProgress());
        // The day period row stays hidden while DayNightMode is 1 and appears once timing is
        // chosen.
        assertEquals(View.GONE, light.getViewDataBinding().time2.getVisibility());
        choose(light, light.getViewDataBinding().lightDayCl, activity.getString(R.string.timing));
        // 定时显示白天时段，改为 06:30 到 18:45
        assertEquals(View.VISIBLE, light.getViewDataBinding().time2.getVisibility());
        // chooseTime fills the start and then the end field of the day period through its time
        // picker.
        chooseTime(light, light.getViewDataBinding().start2, 6, 30);
        chooseTime(light, light.getViewDataBinding().stop2, 18, 45);
        assertEquals("06:30", light.getViewDataBinding().start2.getText().toString());
        choose(light, light.getViewDataBinding().lightModelCl, activity.getString(R.string.light_cofig_WhiteLightMode));
        choose(light, light.getViewDataBinding().lightOpenCl, activity.getString(R.string.light_cofig_Manual));
        ShadowToast.reset();
        // A single save sends every changed row; the toast wait confirms it finished.
        click(light.getViewDataBinding().sure);
        waitFor(() -> activity.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject held = new JSONObject(I8HAPI.getDevice("AB12DRV0001").getConfig("frmVideoParaEx", 1));
        assertEquals("White", held.getString("LightType"));
        // Manual is held as IcrLightMode 1, while brightness 40 is kept as it was.
        assertEquals(1, held.getInt("IcrLightMode"));
        assertEquals(40, held.getInt("IcrLightAue"));
        // Timing is held as DayNightMode 4.
        assertEquals(4, held.getJSONObject("DayNightMode").getInt("DayNightMode"));
        // DayStart and DayEnd are seconds since midnight: 06:30 is 6*3600+30*60 = 23400, and 18:45
        // is 18*3600+45*60 = 67500.
        assertEquals(6 * 3600 + 30 * 60, held.getJSONObject("DayNightMode").getInt("DayStart"));
        assertEquals(18 * 3600 + 45 * 60, held.getJSONObject("DayNightMode").getInt("DayEnd"));
        activity.onBackPressed();
        idle();
        // The reopened lighting page must read back white light, timing, manual and the 06:30 to
        // 18:45 period.
        I8HDeviceLightingConfigFragment lightAgain = open(settings, DeviceSetFragmentHelp.BaseType.light_set, I8HDeviceLightingConfigFragment.TAG);
        waitFor(() -> activity.getString(R.string.light_cofig_WhiteLightMode).equals(lightAgain.getViewDataBinding().lightModelTv.getText().toString()));
        assertEquals(activity.getString(R.string.timing), lightAgain.getViewDataBinding().tv.getText().toString());
        assertEquals(activity.getString(R.string.light_cofig_Manual), lightAgain.getViewDataBinding().lightOpenTv.getText().toString());
        assertEquals(View.VISIBLE, lightAgain.getViewDataBinding().time2.getVisibility());
        assertEquals("06:30", lightAgain.getViewDataBinding().start2.getText().toString());
        assertEquals("18:45", lightAgain.getViewDataBinding().stop2.getText().toString());
        activity.onBackPressed();
        idle();

        // 一键驱离：打开灯光报警，时长改为 30 秒后保存
        I8HDriveSetFragment drive = open(settings, DeviceSetFragmentHelp.BaseType.drive_set, "I8HDriveSetFragment");
        // The slider first loads Duration 10 from the seeded frmOneKeyDriveCfg before any change
        // is made.
        waitFor(() -> drive.getViewDataBinding().seekbarMic.getProgress() == 10);
        // Clicking the light alarm row turns EnableLight from 0 to 1.
        click(drive.getViewDataBinding().lightAlarmCl);
        // The progress is set directly rather than dragged; the saved Duration of 30 is taken from
        // it.
        drive.getViewDataBinding().seekbarMic.setProgress(30);
        ShadowToast.reset();
        click(drive.getView().findViewById(R.id.tv_right));
        waitFor(() -> activity.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        // EnableAudio was 1 in the seed and must stay 1, since only the light switch was touched.
        assertEquals(1, held("AB12DRV0001", "frmOneKeyDriveCfg", "EnableLight"));
        assertEquals(1, held("AB12DRV0001", "frmOneKeyDriveCfg", "EnableAudio"));
        assertEquals(30, held("AB12DRV0001", "frmOneKeyDriveCfg", "Duration"));
        activity.onBackPressed();
        idle();
        // The reopened page must load Duration 30 from the device.
        I8HDriveSetFragment driveAgain = open(settings, DeviceSetFragmentHelp.BaseType.drive_set, "I8HDriveSetFragment");
        waitFor(() -> driveAgain.getViewDataBinding().seekbarMic.getProgress() == 30);
    }
}
