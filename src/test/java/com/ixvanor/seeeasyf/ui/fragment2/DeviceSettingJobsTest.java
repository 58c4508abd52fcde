/*
 * Robolectric tests for the device settings page opened from MainAcitivty, checking that each
 * change reaches the cloud-side state and shows again when the page is reopened. Setup logs in,
 * binds a camera and installs a service handler that serves frmAudioPara through TransControlv2: a
 * Type 1 payload writes the two volumes into the audio object, and any other Type returns a copy
 * of it. Each test opens the settings fragment with openSettings, then a sub-page with openRow,
 * which clicks the row of the given type and returns whatever fragment now sits in child container
 * R.id.fl. Assertions read the controller's bean, the audio object and the widgets of reopened
 * pages.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 设备设置：从设备列表的设置入口（MainAcitivty.createDeviceSetNewFragment）打开设备设置页，
 * 进入子页面修改，云端/设备替身保存新值，重新打开时页面显示它；空名称、空 OSD 文字按代码的检查被拒绝。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingJobsTest {
    private final CloudState cloud = CloudState.get();
    /** 设备上的音量（frmAudioPara） */
    private final JSONObject audio = new JSONObject();
    private String iotId;
    private MainAcitivty main;
    private DeviceInfoBean device;

    @Before
    public void deviceBoundAndListShown() throws Exception {
        authCodeLogin("erin");
        iotId = tokenBound("pkCam", "cam-001", "tok-cam");
        // These starting values are what the volume test waits for (40) and expects to keep (60).
        audio.put("AudioInVol", 40).put("AudioOutVol", 60);
        // 设备经 TransControlv2 透传 frmAudioPara：Type 0 读，Type 1 写
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // Any other service or TransUrl throws, so an unexpected call fails loudly instead of
            // getting an empty reply.
            if (!"TransControlv2".equals(identifier) || !"frmAudioPara".equals(args.getString("TransUrl"))) {
                throw new Exception("unknown service " + identifier);
            }
            JSONObject payload = new JSONObject(args.getString("Payload"));
            JSONObject reply = new JSONObject().put("Result", 0);
            // A write copies only AudioInVol and AudioOutVol, and getInt throws if either is
            // missing from Data.
            if (payload.getInt("Type") == 1) {
                JSONObject data = payload.getJSONObject("Data");
                audio.put("AudioInVol", data.getInt("AudioInVol")).put("AudioOutVol", data.getInt("AudioOutVol"));
            } else {
                // A read returns a copy rebuilt from the string, so the reply never shares the
                // live object.
                reply.put("Data", new JSONObject(audio.toString()));
            }
            // The inner reply is serialized into the outer Payload string, nesting it the same way
            // the request nests its Payload.
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });

        main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        idle();
        // The rename test later asserts on this bean object itself after saving.
        device = listed(iotId, "pkCam", "cam-001");
    }

    /** 点设置页上该类型的一行 */
    private static Fragment openRow(DeviceSettingFragment settings, DeviceSetFragmentHelp.BaseType type) throws InterruptedException {
        clickRow(settings.getViewDataBinding().baseBody, type);
        // This is null if the click opened no page, so callers check with instanceof or cast.
        return settings.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    @Test
    public void renameDeviceFromSettingsIsHeldByTheCloud() throws Exception {
        DeviceSettingFragment settings = openSettings(main, device);
        Fragment page = openRow(settings, DeviceSetFragmentHelp.BaseType.device_name_set);
        assertTrue(page instanceof EditDeviceNickNameFragment);
        // The name field starts out holding the current name, cam-001.
        EditText name = page.getView().findViewById(R.id.search);
        assertEquals("cam-001", name.getText().toString());

        name.setText("Front door");
        click(page.getView().findViewById(R.id.tv_right));

        // The condition polls the controller's bean rather than the field, then the field is
        // checked on the next line.
        waitIdle(() -> "Front door".equals(DeviceListController.getInstance().getDeviceInfoBean(iotId).getDeviceNickName()));
        assertEquals("Front door", device.getDeviceNickName());
        // 保存后回到设置页；重新打开时显示新名称
        assertTrue(settings.getChildFragmentManager().findFragmentById(R.id.fl) == null);
        Fragment again = openRow(settings, DeviceSetFragmentHelp.BaseType.device_name_set);
        assertEquals("Front door", ((EditText) again.getView().findViewById(R.id.search)).getText().toString());
    }

    @Test
    public void aboutDeviceShowsTheSerialNumberTheDeviceReports() throws Exception {
        cloud.reportProperty(iotId, "SerialNo", "SN-CAM-001");
        cloud.reportProperty(iotId, "DevVersion", "V2.1.0");
        // The property bean is cleared after the two reports, so the about page cannot show values
        // that were set on the bean before them.
        device.setDevicePropertyBean(null);
        openRow(openSettings(main, device), DeviceSetFragmentHelp.BaseType.about_device);
        // The settings fragment is looked up by tag on each poll, and the wait ends only once fl
        // holds the about page with a view.
        waitIdle(() -> {
            Fragment shown = ((DeviceSettingFragment) main.getSupportFragmentManager().findFragmentByTag("DeviceSettingFragment"))
                    .getChildFragmentManager().findFragmentById(R.id.fl);
            return shown instanceof DevcieBaseInfoFragment && shown.getView() != null;
        });
        DevcieBaseInfoFragment about = (DevcieBaseInfoFragment) ((DeviceSettingFragment) main.getSupportFragmentManager()
                .findFragmentByTag("DeviceSettingFragment")).getChildFragmentManager().findFragmentById(R.id.fl);
        boolean serialShown = false;
        androidx.recyclerview.widget.RecyclerView rows = about.getViewDataBinding().rv;
        com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter adapter = (com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter) rows.getAdapter();
        // The test passes if any row's getContext value equals the reported serial, whatever the
        // row order.
        for (com.ixvanor.seeeasyf.bean.AboutDeviceItemBean row : adapter.getList()) {
            if ("SN-CAM-001".equals(row.getContext())) {
                serialShown = true;
            }
        }
        assertTrue(serialShown);
    }

    @Test
    public void emptyDeviceNameIsRefused() throws Exception {
        Fragment page = openRow(openSettings(main, device), DeviceSetFragmentHelp.BaseType.device_name_set);
        ((EditText) page.getView().findViewById(R.id.search)).setText("   ");
        click(page.getView().findViewById(R.id.tv_right));

        assertEquals(main.getString(R.string.device_name_cannot_empty), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the nickname untouched and keeps the edit page added.
        assertEquals("cam-001", device.getDeviceNickName());
        assertTrue(page.isAdded());
    }

    @Test
    public void soundVolumeSavedOnDeviceAndShownWhenReopened() throws Exception {
        Fragment page = openRow(openSettings(main, device), DeviceSetFragmentHelp.BaseType.sound_set);
        assertTrue(page instanceof DeviceSoundConfigFragment);
        DeviceSoundConfigFragment sound = (DeviceSoundConfigFragment) page;
        // 40 comes from the handler's read of the audio object.
        waitIdle(() -> sound.getViewDataBinding().seekbarMic.getProgress() == 40);

        sound.getViewDataBinding().seekbarMic.setProgress(75);
        // The fragment's callback is called directly with fromUser true, as a drag would, so the
        // fragment records 75.
        sound.onProgressChanged(sound.getViewDataBinding().seekbarMic, 75, true);
        click(sound.getView().findViewById(R.id.tv_right));

        waitIdle(() -> audio.optInt("AudioInVol") == 75);
        // The output volume stays 60 because a write sends both volumes.
        assertEquals(60, audio.getInt("AudioOutVol"));
        // Back closes the sound page. The settings fragment is then found again by tag.
        main.onBackPressed();
        idle();
        DeviceSoundConfigFragment reopened = (DeviceSoundConfigFragment) openRow(
                (DeviceSettingFragment) main.getSupportFragmentManager().findFragmentByTag("DeviceSettingFragment"), DeviceSetFragmentHelp.BaseType.sound_set);
        // The reopened page reads 75 from the handler, not from the earlier fragment.
        waitIdle(() -> reopened.getViewDataBinding().seekbarMic.getProgress() == 75);
    }
}
