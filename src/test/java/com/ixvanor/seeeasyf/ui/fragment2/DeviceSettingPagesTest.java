/*
 * Robolectric tests for single setting pages that are hosted directly in a plain FragmentActivity
 * through show, so MainAcitivty and the device list are not involved. The device bean is built by
 * hand. The handler serves two services: VideoEffect writes the four colour keys on Method 2 and
 * answers every call with the current values, and LightConfig handles flip writes, light writes
 * and reads as three separate cases. The light, image and flip tests drive a page's callbacks,
 * then wait for the matching JSON object to change. The OSD editor test uses a callback and never
 * touches the cloud.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.other.SeeApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 设置子页面：灯光、图像色彩、视频翻转按设备回答显示并把修改写回设备；空 OSD 标题不提交。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingPagesTest {
    private final CloudState cloud = CloudState.get();
    /** 设备上的灯光配置（LightConfig，含翻转 MinorMode） */
    private final JSONObject light = new JSONObject();
    /** 设备上的图像色彩（VideoEffect） */
    private final JSONObject effect = new JSONObject();
    private DeviceInfoBean device;
    private FragmentActivity host;

    @Before
    public void lightDeviceBound() throws Exception {
        authCodeLogin("fay");
        String iotId = tokenBound("pkLight", "light-001", "tok-light");
        // IcrLightAue 30 is what the light test waits for. SupportLights and DayNightMode only
        // appear in read replies.
        light.put("LightType", "Ir").put("IcrLightMode", 2).put("IcrLightAue", 30)
                .put("SupportLights", new org.json.JSONArray().put("Ir").put("White"))
                .put("DayNightMode", new JSONObject().put("DayNightMode", 1).put("Delay", 2)
                        .put("DayToNightThreshold", 20).put("NightToDayThreshold", 21).put("DayStart", 0).put("DayEnd", 0));
        // MinorMode starts at 0, which the flip page shows as pic_flip_none, and SupportMinors
        // lists 0 to 3.
        light.put("MinorMode", 0).put("SupportMinors", new org.json.JSONArray().put(0).put(1).put(2).put(3));
        // The key is spelled Brigthness, and the handler reads that exact key, so the page must
        // send the same spelling.
        effect.put("Brigthness", 128).put("Contrast", 120).put("Saturation", 110).put("Hue", 100);
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            if ("VideoEffect".equals(identifier)) {
                if (args.getInt("Method") == 2) {
                    // On a write all four keys are required, and getInt throws JSONException if
                    // one is absent.
                    for (String key : new String[]{"Brigthness", "Contrast", "Saturation", "Hue"}) {
                        effect.put(key, args.getInt(key));
                    }
                }
                // Reads and writes both reply with the full effect values at top level beside
                // ResultCode.
                return new JSONObject(effect.toString()).put("ResultCode", 0).toString();
            }
            if (!"LightConfig".equals(identifier)) {
                throw new Exception("unknown service " + identifier);
            }
            // This runs before the general write, so a flip write needs no LightType fields.
            if (args.getInt("Method") == 2 && args.has("MinorMode")) {
                light.put("MinorMode", args.getInt("MinorMode"));
                return new JSONObject().put("ResultCode", 0).toString();
            }
            // A light write needs LightType, IcrLightMode and IcrLightAue, and a missing one
            // throws.
            if (args.getInt("Method") == 2) {
                light.put("LightType", args.getString("LightType")).put("IcrLightMode", args.getInt("IcrLightMode"))
                        .put("IcrLightAue", args.getInt("IcrLightAue"));
                return new JSONObject().put("ResultCode", 0).toString();
            }
            // Any other Method returns a copy of the whole light object.
            return new JSONObject(light.toString()).put("ResultCode", 0).toString();
        });
        device = new DeviceInfoBean();
        device.setDeviceId(iotId);
        device.setProductKey("pkLight");
        // The bean is marked owned with status 1 and is never placed in the device list.
        device.setOwned(1);
        device.setStatus(1);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <T extends BaseFragment> T show(T page) {
        // commitNow attaches the page synchronously into the activity's content view before
        // idling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    @Test
    public void lightSettingsShownAndSavedOnDevice() throws Exception {
        DeviceLightBoardConfigFragment page = new DeviceLightBoardConfigFragment();
        page.setDeviceInfoBean(device);
        show(page);
        waitIdle(() -> page.getViewDataBinding().seekbarLightLuminance.getProgress() == 30);

        page.getViewDataBinding().seekbarLightLuminance.setProgress(80);
        // The listener registered on the seekbar is fetched through the shadow, so the page's own
        // handler sees 80 with fromUser true.
        shadowOf(page.getViewDataBinding().seekbarLightLuminance).getOnSeekBarChangeListener()
                .onProgressChanged(page.getViewDataBinding().seekbarLightLuminance, 80, true);
        click(page.getViewDataBinding().sure);

        waitIdle(() -> light.optInt("IcrLightAue") == 80);
        // LightType stays Ir because the save sends the current type along with the new luminance.
        assertEquals("Ir", light.getString("LightType"));
        assertEquals(host.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageColoursReadAndSavedWhenSliderReleased() throws Exception {
        DeviceImageConfigFragment page = new DeviceImageConfigFragment();
        page.setDeviceInfoBean(device);
        show(page);
        waitIdle(() -> page.getViewDataBinding().seekbarContrast.getProgress() == 120);

        page.getViewDataBinding().seekbarContrast.setProgress(200);
        page.onProgressChanged(page.getViewDataBinding().seekbarContrast, 200, true);
        // This page saves when the slider is released, so onStopTrackingTouch is what triggers the
        // write.
        page.onStopTrackingTouch(page.getViewDataBinding().seekbarContrast);

        waitIdle(() -> effect.optInt("Contrast") == 200);
        // The untouched values survive because a write sends all four keys.
        assertEquals(128, effect.getInt("Brigthness"));
        assertEquals(100, effect.getInt("Hue"));
    }

    @Test
    public void videoFlipChosenFromSupportedModesIsHeldByDevice() throws Exception {
        DeviceVideoFlipFragment page = new DeviceVideoFlipFragment();
        page.setDeviceInfoBean(device);
        show(page);
        idle();
        waitIdle(() -> host.getString(R.string.pic_flip_none).equals(page.getViewDataBinding().lightOpenTv.getText().toString()));

        click(page.getViewDataBinding().lightOpenCl);
        // Choosing value 2 must write MinorMode 2 and relabel the row as pic_flip_vertical.
        page.typeSelectResult(R.id.light_open_cl, 2, null);

        waitIdle(() -> light.optInt("MinorMode") == 2);
        waitIdle(() -> host.getString(R.string.pic_flip_vertical).equals(page.getViewDataBinding().lightOpenTv.getText().toString()));
    }

    @Test
    public void emptyOsdTitleIsRefused() throws Exception {
        // A one-element array lets the lambda record the submitted text.
        String[] given = new String[1];
        EditDeviceOsdContextFragment editor = new EditDeviceOsdContextFragment();
        // The editor starts with title Title and text Gate. The callback stores whatever text gets
        // submitted.
        editor.setInit("Title", "Gate", new int[]{0, 0}, true, true, false, 4, 0, (type, text) -> given[0] = text);
        show(editor);

        ((EditText) editor.getView().findViewById(R.id.context)).setText("  ");
        click(editor.getView().findViewById(R.id.text_right));
        // A null means the callback never ran. The toast is the title followed by can_not_empty.
        assertNull(given[0]);
        assertEquals("Title" + host.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.getView().findViewById(R.id.context)).setText("Back gate");
        click(editor.getView().findViewById(R.id.text_right));
        // Non-empty text reaches the callback exactly as typed.
        assertEquals("Back gate", given[0]);
    }
}
