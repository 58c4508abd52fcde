/*
 * Drives the humanoid-detection settings pages end to end under Robolectric and checks what they
 * save to the device. Each test seeds `held` with the device-side configuration for each
 * pass-through address, signs in, binds a device through the home page's QR-scan flow, then opens
 * the AI settings container and works its topmost child page. The service handler that `bind`
 * installs answers TransControlv2 reads from `held` and merges writes into it, so assertions on
 * `held` show what the pages actually sent. `waitFor`, `click` and `flip` pump the main looper
 * between steps, because loads and saves finish through background requests and posted callbacks.
 * JUnit makes a new instance for each test, so `held` starts empty every time.
 */
package com.ml.yunmonitord.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.YunHomeHelp;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.ui.YunHomeJobs;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 人形侦测设置（HomeAcitivty 的设备智能入口 creatHumanoidConfigurationFragment -> HumanoidConfigurationFragment2
 * -> DeviceSetNewForAIFragment）：本机 IPC 的人形页与检测区域页、梯控设备的视频人形页。
 * 设备是云端替身（CloudState）上的设备，透传（TransControlv2）按地址保存配置。
 */
@RunWith(RobolectricTestRunner.class)
public class AIZoneJobsTest extends YunHomeJobs {
    /**
     * Obtained from CloudState.get(); `bind` registers products, devices, online state and service
     * handlers on it.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备端的配置：透传地址 -> Data */
    private final Map<String, JSONObject> held = new HashMap<>();

    @Test
    public void personZoneAndSwitchHeldByCamera() throws Exception {
        // Enable starts at 0 and DetectRegion at a single point, so the later checks for Enable 1
        // and a five-point region can only pass if the page sent them.
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":0,\"MinSize\":50,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        // Signing in comes first because `bind` looks for the device list inside the home
        // activity's top fragment.
        HomeAcitivty home = YunHomeHelp.signIn("ann@example.com");
        String iotId = bind(home, "pkCam", "cam-201");

        // The idle lets the fragment transactions commit before `aiPage` reads the container's
        // child view.
        home.creatHumanoidConfigurationFragment(DeviceListController.getInstance().getDeviceInfoBean(iotId));
        idle();
        View page = aiPage(home).getView();
        Switch enable = page.findViewById(R.id.person_nvr_sw1);
        // Loading is treated as done once the switch is enabled and the sound label reads
        // "Warning", the name the handler's AudioAlarmConfig list gives Id 1, which matches the
        // seeded AudioNo of 1.
        waitFor(() -> enable.isEnabled() && "Warning".contentEquals(((TextView) page.findViewById(R.id.person_alarm_sound_tv)).getText()), 20000);
        // The seeded MinSize of 50 shows up here as the progress label.
        assertEquals("50", ((TextView) page.findViewById(R.id.person_nvr_progress)).getText().toString());

        // 最小尺寸只收 30 到 300：20 不发给设备
        SeekBar minSize = page.findViewById(R.id.person_nvr_sb);
        // No waitFor follows the click: the range toast is already showing after the click's idle.
        minSize.setProgress(20);
        click(page.findViewById(R.id.person_nvr_save));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_number_from_30_to_300), ShadowToast.getTextOfLatestToast());
        // A valid 120 is set again here; the save at the end of the test carries it, and the final
        // assertions expect MinSize 120.
        minSize.setProgress(120);

        // 检测区域：全选后保存
        click(page.findViewById(R.id.person_nvr_zone));
        // Opening the zone page replaces the container's top child, so `aiPage` is looked up again
        // instead of reusing `page`.
        View zone = aiPage(home).getView();
        assertTrue(aiPage(home) instanceof AIPersonZonesettingFragment);
        click(zone.findViewById(R.id.area_all_tv));
        click(zone.findViewById(R.id.area_save));
        waitFor(() -> held.get("frmVideoPersonPara").optJSONArray("DetectRegion").length() == 5, 20000);
        // Select-all replaces the single seeded point [[0,20]] with this five-point list.
        assertEquals("[[4,20],[7,5],[696,5],[696,570],[7,570]]", held.get("frmVideoPersonPara").getJSONArray("DetectRegion").toString());

        // 回到人形页，打开人形侦测和灯光报警后保存
        click(zone.findViewById(R.id.area_back));
        // Going back returns the person page; `page` and `enable` from before are used again after
        // this.
        assertTrue(aiPage(home) instanceof ChannelPersonsSetFragment);
        // `flip` is used for switches because it does not assert that performClick returned true.
        flip(enable);
        flip(page.findViewById(R.id.person_alarm_sw4));
        click(page.findViewById(R.id.person_nvr_save));
        // Both addresses are written by one save: Enable in frmVideoPersonPara and HandleType in
        // frmDetectLinkPara, which started at 0.
        waitFor(() -> held.get("frmVideoPersonPara").optInt("Enable") == 1 && held.get("frmDetectLinkPara").optInt("HandleType") == 512, 20000);
        assertEquals(120, held.get("frmVideoPersonPara").getInt("MinSize"));
        // The region saved by the zone page is still there, because the handler copies only the
        // keys that were sent over the held object.
        assertEquals(5, held.get("frmVideoPersonPara").getJSONArray("DetectRegion").length());
    }

    @Test
    public void minSizeTypedIntoTheFieldIsSavedOnTheCamera() throws Exception {
        // Enable is already 1 here, so the only change the save can carry to held is the typed
        // MinSize.
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":1,\"MinSize\":50,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        HomeAcitivty home = YunHomeHelp.signIn("cara@example.com");
        String iotId = bind(home, "pkCam", "cam-202");

        home.creatHumanoidConfigurationFragment(DeviceListController.getInstance().getDeviceInfoBean(iotId));
        idle();
        View page = aiPage(home).getView();
        // Waits for the switch and the "50" label so the typed value is not overwritten by a late
        // load.
        waitFor(() -> ((Switch) page.findViewById(R.id.person_nvr_sw1)).isEnabled() && "50".contentEquals(((TextView) page.findViewById(R.id.person_nvr_progress)).getText()), 20000);

        // 最小尺寸直接在输入框里填 150，不拖进度条
        ((EditText) page.findViewById(R.id.person_nvr_et1)).setText("150");
        click(page.findViewById(R.id.person_nvr_save));
        // MinSize can only become 150 through a Type 1 write from the page.
        waitFor(() -> held.get("frmVideoPersonPara").optInt("MinSize") == 150, 20000);
    }

    @Test
    public void ladderVideoPersonSwitchHeldByDevice() throws Exception {
        // The ladder page reads a single frmHumanoidPara object that holds the similarity and the
        // per-region Scale list.
        held.put("frmHumanoidPara", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":20,\"Enable\":0,\"Similarity\":50,"
                + "\"HumanoidParam\":[{\"Scale\":30,\"CounterPoint\":[[0,20]]}]}"));
        HomeAcitivty home = YunHomeHelp.signIn("bob@example.com");
        // 梯控（语音云台）设备
        String iotId = bind(home, "a1gAC5kLjnf", "lift-301");

        home.creatHumanoidConfigurationFragment(DeviceListController.getInstance().getDeviceInfoBean(iotId));
        idle();
        // The product key passed to `bind` selects this page instead of the IPC person page.
        assertTrue(aiPage(home) instanceof AIVideoPersonFragment);
        View page = aiPage(home).getView();
        Switch enable = page.findViewById(R.id.video_person_sw);
        waitFor(enable::isEnabled, 20000);
        // The seeded Similarity of 50 is shown on the similarity label.
        assertEquals("50", ((TextView) page.findViewById(R.id.video_person_simi_tv)).getText().toString());

        flip(enable);
        ((SeekBar) page.findViewById(R.id.video_person_sb)).setProgress(80);
        click(page.findViewById(R.id.video_person_save));
        waitFor(() -> held.get("frmHumanoidPara").optInt("Enable") == 1, 20000);
        assertEquals(80, held.get("frmHumanoidPara").getInt("Similarity"));
        assertEquals(30, held.get("frmHumanoidPara").getJSONArray("HumanoidParam").getJSONObject(0).getInt("Scale"));

        // 检测区域页：区域 1 的目标比例改为 60 后保存
        click(page.findViewById(R.id.video_person_zone));
        assertTrue(aiPage(home) instanceof AIVideoPersonZonesettingFragment);
        View zone = aiPage(home).getView();
        // The zone page opens with region 1's Scale of 30 from held.
        assertEquals(30, ((SeekBar) zone.findViewById(R.id.zonesetting_sb)).getProgress());
        ((SeekBar) zone.findViewById(R.id.zonesetting_sb)).setProgress(60);
        click(zone.findViewById(R.id.zonesetting_save));
        waitFor(() -> held.get("frmHumanoidPara").optJSONArray("HumanoidParam").optJSONObject(0).optInt("Scale") == 60, 20000);
        // The Similarity of 80 from the earlier save survives the zone save, again because writes
        // are merged key by key.
        assertEquals(80, held.get("frmHumanoidPara").getInt("Similarity"));
    }

    /** 设备上线，扫设备二维码绑定，设备端按透传地址读写 held */
    private String bind(HomeAcitivty home, String productKey, String dn) throws Exception {
        // The device is registered under the given product key and set online, so it can be bound
        // and queried.
        cloud.registerProduct(productKey, "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice(productKey, dn);
        cloud.setDeviceOnline(iotId, true);
        // AudioAlarmConfig gets a fixed two-entry list. TransControlv2 is answered from held by
        // its TransUrl. Any other identifier, or an address with no seed, throws, so a page that
        // asks for unseeded data fails the wait.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            if ("AudioAlarmConfig".equals(identifier)) {
                JSONArray list = new JSONArray("[{\"Id\":1,\"Name\":\"Warning\"},{\"Id\":8,\"Name\":\"\"}]");
                return new JSONObject().put("ResultCode", 0).put("ResList", list).toString();
            }
            JSONObject state = "TransControlv2".equals(identifier) ? held.get(args.getString("TransUrl")) : null;
            if (state == null) {
                throw new Exception("unknown service " + identifier);
            }
            JSONObject payload = new JSONObject(args.getString("Payload"));
            // Type 1 is a write: each key in Data overwrites the same key in held and unsent keys
            // stay, so sending {"Enable":1} leaves MinSize 50 in place.
            if (payload.getInt("Type") == 1) {
                JSONObject data = payload.getJSONObject("Data");
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    state.put(key, data.get(key));
                }
                JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
                return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
            }
            // Any other type is answered as a read, returning a copy of the held object under Data
            // with Result 0.
            JSONObject reply = new JSONObject().put("Result", 0).put("Data", new JSONObject(state.toString()));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        });
        // The device list is searched for among the top page's children; the last match wins, and
        // assertNotNull stops the test if there is none.
        DeviceListNewFragment list = null;
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof DeviceListNewFragment) {
                list = (DeviceListNewFragment) f;
            }
        }
        assertNotNull(list);
        // The scan button starts an activity for result; the test feeds back a scan string with
        // the product key and device name instead of running a scanner.
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        Intent result = new Intent();
        result.putExtra("QRScanResult", "serialNo=&active=1&productKey=" + productKey + "&deviceName=" + dn);
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        // Binding counts as finished once the controller knows the iotId; the limit is 30 seconds.
        waitFor(() -> DeviceListController.getInstance().getDeviceInfoBean(iotId) != null, 30000);
        return iotId;
    }

    /** 智能设置页里最上层的页面 */
    private static Fragment aiPage(HomeAcitivty home) {
        // The AI container sits under tag DeviceSetFragment2 in the top fragment's child manager;
        // the visible page is whatever occupies device_set_layout2_fl.
        Fragment ai = top(home).getChildFragmentManager().findFragmentByTag("DeviceSetFragment2");
        assertTrue(ai instanceof DeviceSetNewForAIFragment);
        return ai.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl);
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 主线程消息和后台请求都处理完，直到条件成立 */
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Each round moves the main looper's clock forward 100 ms, so delayed tasks run, and
        // sleeps 20 ms of real time so background threads can progress. It stops when the
        // condition holds or the wall-clock deadline passes, then asserts with the message "timed
        // out".
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** 页面对连续点击不响应 */
    private static void click(View view) throws InterruptedException {
        // The 350 ms real-time gap keeps separate taps apart. assertTrue on performClick requires
        // the view to have a click listener.
        Thread.sleep(350);
        YunHomeHelp.assertTappable(view);
        assertTrue(view.performClick());
        idle();
    }

    /** 拨动开关（开关没有点击监听，只看状态） */
    private static void flip(View view) throws InterruptedException {
        Thread.sleep(350);
        YunHomeHelp.assertTappable(view);
        // The result of performClick is ignored here, unlike in `click`.
        view.performClick();
        idle();
    }

    private static Fragment top(HomeAcitivty home) {
        // The page currently shown in the home activity's R.id.home container.
        return home.getSupportFragmentManager().findFragmentById(R.id.home);
    }
}
