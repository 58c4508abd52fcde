package com.ixvanor.seeeasyf.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * 设备设置（四）：T41 设备从设备列表的设置入口进入镜头配置、使用场景、灯光策略、云台校正、录像管理；
 * 设备替身保存新值（重新打开时页面显示它）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DeviceSettingJobs4Test {
    private final CloudState cloud = CloudState.get();
    /** 设备替身上的配置：物模型服务名（或 TransControlv2 的 TransUrl） -> 当前值 */
    private final Map<String, JSONObject> held = Collections.synchronizedMap(new HashMap<>());
    /** 设备收到的服务调用（服务名或 TransUrl） */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private String iotId;
    private org.robolectric.android.controller.ActivityController<MainAcitivty> activity;
    private MainAcitivty main;
    private DeviceInfoBean device;

    @Before
    public void signedIn() {
        cloud.reset();
        DeviceListController.getInstance().clean();
        cloud.grantAuthCode("code-ida", "identity-ida", "ida@example.com");
        LoginBusiness.authCodeLogin("code-ida", new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onLoginFailed(int code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
    }

    /** 关掉页面，让它们从消息总线注销，不收到下一个测试的回答 */
    @org.junit.After
    public void closePages() {
        if (activity != null) {
            activity.pause().stop().destroy();
            idle();
        }
    }

    /** 绑定一台设备，设备按 held 回答服务：Method 1 / Type 0 读，Method 2 / Type 1 写入 */
    private void deviceBound(String productKey, String deviceName) {
        iotId = cloud.registerDevice(productKey, deviceName);
        cloud.setDeviceOnline(iotId, true);
        cloud.announceBindToken(iotId, "tok-" + deviceName);
        DeviceListController.getInstance().addDeviceForToken(deviceName, productKey, "tok-" + deviceName, msg -> { });
        idle();
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            boolean trans = "TransControlv2".equals(identifier);
            String key = trans ? args.getString("TransUrl") : identifier;
            calls.add(key);
            JSONObject state = held.get(key);
            if (state == null) {
                throw new Exception("unknown service " + key);
            }
            if (trans) {
                JSONObject payload = new JSONObject(args.getString("Payload"));
                if (payload.getInt("Type") == 1) {
                    merge(state, payload.getJSONObject("Data"));
                }
                JSONObject reply = new JSONObject().put("Result", 0).put("Data", new JSONObject(state.toString()));
                return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
            }
            if (args.optInt("Method") == 2) {
                // 写入的回答带 Payload（结果码）
                merge(state, args);
                return new JSONObject(state.toString()).put("ResultCode", 0).put("Payload", new JSONObject().put("Result", 0).toString()).toString();
            }
            return new JSONObject(state.toString()).put("ResultCode", 0).toString();
        });
        activity = Robolectric.buildActivity(MainAcitivty.class).setup();
        main = activity.get();
        idle();
        device = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        if (device == null) {
            device = new DeviceInfoBean();
            device.setDeviceId(iotId);
            device.setProductKey(productKey);
            device.setDeviceName(deviceName);
            DeviceListController.getInstance().addDeviceInfoBean(device);
        }
        device.setDeviceNickName(deviceName);
        device.setOwned(1);
        device.setStatus(1);
    }

    private static void merge(JSONObject state, JSONObject values) throws Exception {
        for (Iterator<String> it = values.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!"Method".equals(key)) {
                state.put(key, values.get(key));
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** 页面对 300 毫秒内的连续点击不响应 */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(350);
        assertTrue(view.performClick());
        idle();
    }

    /** 点列表的一行 */
    private static void clickItem(androidx.recyclerview.widget.RecyclerView rows, int position) throws InterruptedException {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    private Fragment shown(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** 设备列表的设置入口 */
    private DeviceSettingFragment openSettings() {
        main.createDeviceSetNewFragment(device, DeviceSettingFragment.FROM_TYPE_DEVICE_LIST, new String[0]);
        idle();
        DeviceSettingFragment settings = (DeviceSettingFragment) shown("DeviceSettingFragment");
        assertNotNull(settings);
        return settings;
    }

    private static DeviceSetItemBean row(AdvancedConfigAdapter adapter, DeviceSetFragmentHelp.BaseType type) {
        for (DeviceSetItemBean item : adapter.getList()) {
            if (item.getType() == type) {
                return item;
            }
        }
        throw new AssertionError("no row " + type);
    }

    private AdvancedConfigFragment advanced() {
        return (AdvancedConfigFragment) ((DeviceSettingFragment) shown("DeviceSettingFragment")).getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /** 设置页 -> 高级配置 -> 一行 */
    private void openAdvancedRow(DeviceSetFragmentHelp.BaseType type) {
        DeviceSettingFragment settings = openSettings();
        settings.onClick(row((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter(), DeviceSetFragmentHelp.BaseType.advanced_set));
        idle();
        AdvancedConfigFragment advanced = (AdvancedConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        advanced.onClick(row((AdvancedConfigAdapter) advanced.getViewDataBinding().rv.getAdapter(), type));
        idle();
    }

    /** T41 有线设备（设备上报的型号 IPC-T41-ETH0，列表已读到它） */
    private void t41Bound(String deviceName) {
        deviceBound("pkCam", deviceName);
        cloud.reportProperty(iotId, "DevType", "IPC-T41-ETH0");
        com.ixvanor.seeeasyf.bean.DevicePropertyBean property = new com.ixvanor.seeeasyf.bean.DevicePropertyBean();
        property.AliyunDevicePropertyBeanToDevicePropertyBean(new com.google.gson.Gson().fromJson(
                "{\"DevType\":{\"value\":\"IPC-T41-ETH0\"}}", com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean.class));
        device.setDevicePropertyBean(property);
    }

    private Fragment home() {
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @Test
    public void lensMirrorModeSavedOnDeviceAndShownWhenReopened() throws Exception {
        t41Bound("t41-401");
        held.put("LensConfig", new JSONObject().put("MirrorMode", 0).put("WideDynamicMode", 0).put("WideDynamicLevel", 1)
                .put("BacklightMode", 0).put("IRCUTTrigger", 0));
        openAdvancedRow(DeviceSetFragmentHelp.BaseType.lens_config);
        DeviceLensConfigFragment lens = (DeviceLensConfigFragment) advanced().getChildFragmentManager().findFragmentByTag("DeviceLensConfigFragment");
        waitFor(() -> calls.contains("LensConfig") && !lens.getViewDataBinding().tvMirrorMode.getText().toString().isEmpty());

        click(lens.getViewDataBinding().clMirrorMode);
        lens.typeSelectResult(0, 2, null);
        click(lens.getViewDataBinding().save);
        waitFor(() -> held.get("LensConfig").optInt("MirrorMode") == 2);
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, held.get("LensConfig").getInt("WideDynamicLevel"));
        String shown = lens.getViewDataBinding().tvMirrorMode.getText().toString();

        main.onBackPressed();
        idle();
        advanced().onClick(row((AdvancedConfigAdapter) advanced().getViewDataBinding().rv.getAdapter(), DeviceSetFragmentHelp.BaseType.lens_config));
        idle();
        DeviceLensConfigFragment again = (DeviceLensConfigFragment) advanced().getChildFragmentManager().findFragmentByTag("DeviceLensConfigFragment");
        waitFor(() -> again != lens && shown.equals(again.getViewDataBinding().tvMirrorMode.getText().toString()));
    }

    @Test
    public void usageScenarioChosenIsHeldByDevice() throws Exception {
        t41Bound("t41-402");
        held.put("UsageScene", new JSONObject().put("Scene", "Indoor").put("SupportScene", new JSONArray().put("Indoor").put("Outdoor")));
        openAdvancedRow(DeviceSetFragmentHelp.BaseType.usage_scenarios);
        DeviceUsageScenariosFragment scene = (DeviceUsageScenariosFragment) home();
        waitFor(() -> "Indoor".equals(scene.getViewDataBinding().tvUsageScenarios.getText().toString()));

        click(scene.getViewDataBinding().cl);
        assertNotNull(scene.getChildFragmentManager().findFragmentById(R.id.fl));
        scene.typeSelectResult(0, 1, "Outdoor");
        waitFor(() -> "Outdoor".equals(held.get("UsageScene").optString("Scene")));
        waitFor(() -> "Outdoor".equals(scene.getViewDataBinding().tvUsageScenarios.getText().toString()));
    }

    @Test
    public void lightStrategyChosenIsHeldByDevice() throws Exception {
        t41Bound("t41-403");
        held.put("LightStrategy", new JSONObject().put("Strategy", "Auto").put("SupportStrategy", new JSONArray().put("Auto").put("Manual").put("Off")));
        DeviceSettingFragment settings = openSettings();
        settings.onClick(row((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter(), DeviceSetFragmentHelp.BaseType.light_strategy));
        idle();
        DeviceLightStrategyFragment strategy = (DeviceLightStrategyFragment) settings.getChildFragmentManager().findFragmentByTag("DeviceLightStrategyFragment");
        waitFor(() -> "Auto".equals(strategy.getViewDataBinding().tvLightStrategy.getText().toString()));

        click(strategy.getViewDataBinding().clLightStrategy);
        strategy.typeSelectResult(0, 2, "Off");
        waitFor(() -> "Off".equals(held.get("LightStrategy").optString("Strategy")));
        waitFor(() -> "Off".equals(strategy.getViewDataBinding().tvLightStrategy.getText().toString()));
    }

    @Test
    public void ptzCorrectionStartedOnDevice() throws Exception {
        t41Bound("t41-404");
        held.put("BaseConfig", new JSONObject().put("PtzCorrection", 0));
        openAdvancedRow(DeviceSetFragmentHelp.BaseType.ptz_correction);
        DevicePtzCorrectionFragment ptz = (DevicePtzCorrectionFragment) home();
        click(ptz.getView().findViewById(R.id.tv_start));
        waitFor(() -> held.get("BaseConfig").optInt("PtzCorrection") == 1);
        waitFor(() -> main.getString(R.string.SET_SUCCESS).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordingModeAndScheduleSavedOnDevice() throws Exception {
        t41Bound("t41-405");
        held.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDInfo", 30000).put("SDFreeSpace", 20000).put("SDStatus", 0)
                .put("SDRecordableDays", "7").put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        DeviceSettingFragment settings = openSettings();
        settings.onClick(row((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter(), DeviceSetFragmentHelp.BaseType.video_manage));
        idle();
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment") != null);
        WifiDeviceVideoManageFragment record = (WifiDeviceVideoManageFragment) settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment");
        waitFor(() -> record.getViewDataBinding().getDto() != null);

        // 定时录像 08:30 - 18:00，保存
        record.typeSelectResult(R.id.video_model, 1, null);
        record.setChioseTime(R.id.video_manage_stime, 8, 30);
        record.setChioseTime(R.id.video_manage_etime, 18, 0);
        click(record.getViewDataBinding().videoManageSdFormat);
        waitFor(() -> held.get("frmIotRecordCfg").optInt("RecordMode") == 2);
        assertEquals("[8,30,18,0]", held.get("frmIotRecordCfg").getJSONArray("RecordSched").toString());
    }

    @Test
    public void recordingEndBeforeStartIsRefused() throws Exception {
        t41Bound("t41-406");
        held.put("frmIotRecordCfg", new JSONObject().put("RecordMode", 1).put("SDStatus", 0).put("RecordSched", new JSONArray().put(0).put(0).put(0).put(0)));
        DeviceSettingFragment settings = openSettings();
        settings.onClick(row((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter(), DeviceSetFragmentHelp.BaseType.video_manage));
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment") != null);
        WifiDeviceVideoManageFragment record = (WifiDeviceVideoManageFragment) settings.getChildFragmentManager().findFragmentByTag("WifiDeviceVideoManageFragment");
        waitFor(() -> record.getViewDataBinding().getDto() != null);

        record.setChioseTime(R.id.video_manage_stime, 18, 0);
        record.setChioseTime(R.id.video_manage_etime, 8, 30);
        click(record.getViewDataBinding().videoManageSdFormat);
        assertEquals(main.getString(R.string.face_lib_string49), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("[0,0,0,0]", held.get("frmIotRecordCfg").getJSONArray("RecordSched").toString());
    }
}
