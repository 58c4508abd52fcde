/*
 * Robolectric UI tests that drive the signed-in HomeAcitivty through a device's smart settings
 * pages and check what the simulated device ends up holding. Covered pages are person and e-bike
 * detection, alarm linkage, arming schedules, a recorded alarm sound, face libraries and the PTZ
 * guard position. Each device registered on CloudState gets deviceService as its handler, which
 * reads and writes the instance fields `held`, `voices`, `faceLibs` and `faces` plus a few
 * counters. A test seeds the addresses its page will read, opens the page from `home`, taps views,
 * then waits until the handler's state shows the saved values. JUnit builds a new instance for
 * every test method, so these fields start fresh each time, and setup binds one WiFi camera before
 * each test.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AIEbikeSet4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIEbikeSetFragment;
import com.ml.yunmonitord.ui.fragment.AIEbikeTheirTimeFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibAddFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibConfigFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonLinkConfigFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonSet4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonTheirTime4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoPersonFragment;
import com.ml.yunmonitord.ui.fragment.AIVoiceRecord4AIFragment;
import com.ml.yunmonitord.ui.fragment.ChannelPersonsSetFragment;
import com.ml.yunmonitord.ui.fragment.DeviceAIFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetNewForAIFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PtzFragment;
import com.ml.yunmonitord.ui.mvvmFragment.SmartConfigFragment;
import com.ml.yunmonitord.ui.mvvmFragment.UniversalTypeChooseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 设备智能（AI）设置，从登录后的 HomeAcitivty 打开：设置页“智能配置”进人形侦测（SmartConfigFragment），
 * 电动车检测（creatElectricVehicleConfigfragment -> DeviceSetNewForAIFragment -> AIEbikeSet(4NVR)Fragment）与自定义报警录音，
 * NVR 通道的人形侦测与联动配置，人脸库（creatDeviceAIFragment -> DeviceAIFragment），预览云台的守望时间（creatGuardTime）。
 * 设备是云端替身（CloudState）上的设备：透传（TransControlv2）按地址保存配置，人脸库、声音列表和能力由各服务应答。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAIJobsTest extends YunHomeJobs {
    /** 普通 WiFi 摄像头的产品（云台页按它读预置位和守望） */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /** NVR 的产品 */
    private static final String NVR_PK = "a14DlpdtDGF";
    /** 智能梯控的产品 */
    private static final String LADDER_PK = "a1gAC5kLjnf";
    /**
     * The CloudState.get() instance on which devices are put online, handlers registered and
     * properties reported; its handlers call back into deviceService on this instance.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备端的配置：透传地址 -> Data */
    private final Map<String, JSONObject> held = new HashMap<>();
    /** 设备里的报警声音：Id 8 是自定义录音 */
    private final JSONArray voices = new JSONArray().put(voice(1, "Warning")).put(voice(8, ""));
    /** 设备上的人脸库 */
    private final JSONArray faceLibs = new JSONArray();
    /** 设备人脸库里的人脸图片 */
    private final JSONArray faces = new JSONArray();
    /** 图片查询后设备被问了几次状态 */
    private volatile int statusQueries;
    /** 设备被问过配置能力 */
    private volatile boolean abilityAsked;
    /** 设备还要拒绝几次联动配置的保存 */
    private volatile int linkStoresToReject;
    /**
     * Activity returned by signIn in setup; every test starts its navigation here, and top(home)
     * gives the fragment currently shown on it.
     */
    private HomeAcitivty home;
    /**
     * Bean of the camera bound in setup, looked up by its iotId; the creat* page openers take it
     * as the device to configure.
     */
    private DeviceInfoBean device;

    /**
     * The service handler and the SmartAbility property are attached before sign-in and QR
     * binding, so any call the app makes about the camera while binding is already answered by
     * deviceService.
     */
    @Before
    public void cameraBound() throws Exception {
        // The iotId returned here is the key for the handler, the reported property and the later
        // bean lookup.
        String iotId = deviceOnline(WIFI_PK, "cam-ai1");
        cloud.setServiceHandler(iotId, this::deviceService);
        // 摄像头的智能能力
        cloud.reportProperty(iotId, "SmartAbility", new JSONArray().put("DetectPerson").put("EBike"));
        home = signIn("ai@example.com");
        bindByQrAndBack(home, WIFI_PK, "cam-ai1");
        device = DeviceListController.getInstance().getDeviceInfoBean(iotId);
    }

    /** 设备一方：透传按地址读（Type 0）写（Type 1），人脸库按名称增加，报警声音按 Id 改写 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        // AudioAlarmConfig with Method 2 is a write; any other Method is a read that returns the
        // whole `voices` array as ResList.
        if ("AudioAlarmConfig".equals(identifier)) {
            // The write gets ResList as JSON text inside args, while the read below returns it as
            // a real array.
            if (args.getInt("Method") == 2) {
                // 写：按 Id 替换设备里的声音
                JSONArray given = new JSONArray(args.getString("ResList"));
                // Each given voice replaces every stored voice with the same Id, in place. Ids not
                // already stored are dropped, so the list never grows. Example: given [{Id:8,
                // AudioDataUrl:"…"}] overwrites index 1 and leaves Warning at index 0, which is
                // where the custom-sound test looks.
                for (int i = 0; i < given.length(); i++) {
                    for (int j = 0; j < voices.length(); j++) {
                        if (voices.getJSONObject(j).getInt("Id") == given.getJSONObject(i).getInt("Id")) {
                            voices.put(j, given.getJSONObject(i));
                        }
                    }
                }
                return new JSONObject().put("ResultCode", 0).toString();
            }
            return new JSONObject().put("ResultCode", 0).put("ResList", voices).toString();
        }
        // Libraries go back exactly as stored, so LinkChList stays a text value, or is absent when
        // a test leaves it out.
        if ("FaceLibList".equals(identifier)) {
            return new JSONObject().put("ResultCode", 0).put("EngineItems", faceLibs).toString();
        }
        // Only faces whose TargetName matches the requested library are returned; with the first
        // test's data, "staff" gives Ann and Bob and leaves Cy out.
        if ("FaceLibSearch".equals(identifier)) {
            // 查图片：结果异步准备，第二次查询状态时才好
            JSONArray found = new JSONArray();
            for (int i = 0; i < faces.length(); i++) {
                if (faces.getJSONObject(i).getString("TargetName").equals(args.getString("TargetName"))) {
                    found.put(faces.getJSONObject(i));
                }
            }
            // Resets the poll counter so readiness is counted from this search; the reply flags
            // IsAsyncEvent 1 with MessageSeqNo 7 for the app to poll.
            statusQueries = 0;
            return new JSONObject().put("ResultCode", 0).put("TotalCount", found.length()).put("FaceCount", found.length())
                    .put("MessageSeqNo", 7).put("IsAsyncEvent", 1).put("FaceResults", found).toString();
        }
        if ("QueryMessageStatus".equals(identifier)) {
            // The counter rises on every call before the sequence check. Example: the first poll
            // makes it 1 and answers status 0; the second makes it 2 and answers 1, but only when
            // the poll names sequence 7.
            return new JSONObject().put("status", ++statusQueries >= 2 && args.getInt("MessageSeqNo") == 7 ? 1 : 0).toString();
        }
        // Records that the ability was asked, which personPage waits on, and answers with a single
        // PersonDetect entry.
        if ("DevConfigAbility".equals(identifier)) {
            abilityAsked = true;
            JSONObject person = new JSONObject().put("Describe", "PersonDetect").put("Value", 316).put("RWMode", 3);
            return new JSONObject().put("Ability", new JSONArray().put(person)).toString();
        }
        // Any other service gets an empty object back and changes no state.
        if (!"TransControlv2".equals(identifier)) {
            // 预览时的其他服务（云台转动等）设备照做
            return "{}";
        }
        // TransUrl chooses the config address; Payload arrives as JSON text and carries Type, Data
        // and, for NVR forwarding, Command.
        String url = args.getString("TransUrl");
        JSONObject payload = new JSONObject(args.getString("Payload"));
        // The preset list is built from the frmIotHomePositionCfg entry, so that entry must be in
        // `held` before the PTZ panel opens.
        if ("frmIotPresetControl".equals(url)) {
            // 预置位列表：守望位置标在所守的预置位上
            JSONObject guard = held.get("frmIotHomePositionCfg");
            JSONArray presets = new JSONArray();
            for (int no = 1; no <= 2; no++) {
                // Example: PresetNo 1 with ResetTime 30 gives P1 HomePosition 1 and ResetTime 30,
                // and P2 0 and 0. PresetNo 0 marks neither preset, which is why the guard test
                // first sees no guard bean.
                boolean guarded = guard.optInt("PresetNo") == no;
                presets.put(new JSONObject().put("Title", "P" + no).put("No", no).put("HomePosition", guarded ? 1 : 0)
                        .put("ResetTime", guarded ? guard.getInt("ResetTime") : 0));
            }
            // Transparent replies nest a second JSON document as text in Payload, with Header.Code
            // 0 and the Data object.
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0))
                    .put("Data", new JSONObject().put("PresetList", presets));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        }
        // Adding a library appends it to `faceLibs`, so the next FaceLibList call returns it too.
        if ("frmFaceLibAdd".equals(url)) {
            JSONObject data = payload.getJSONObject("Data");
            // 设备把关联通道列表存成文本
            faceLibs.put(new JSONObject().put("TargetName", data.getString("TargetName"))
                    .put("TargetType", data.getInt("TargetType")).put("LinkChList", data.getJSONArray("LinkChList").toString()));
            return new JSONObject().put("ResultCode", 0).toString();
        }
        // NVR 把透传转给通道：真正的地址在 Command 里
        JSONObject state = held.get("frmTranIPCCmd".equals(url) ? payload.getString("Command") : url);
        // Any address not seeded by the test fails the service call, so each test must put every
        // address its page reads into `held`.
        if (state == null) {
            throw new Exception("unknown address " + url);
        }
        // Type 1 is a write; every other Type reads the stored config.
        if (payload.getInt("Type") == 1) {
            // The check uses the URL as sent, so only direct frmDetectLinkPara writes are counted
            // down. A rejected write returns ResultCode 1 and leaves the stored config unchanged;
            // setting the counter to 1 rejects just the first such save.
            if ("frmDetectLinkPara".equals(url) && linkStoresToReject > 0) {
                linkStoresToReject--;
                return new JSONObject().put("ResultCode", 1).toString();
            }
            // Shallow merge: each top-level key sent replaces the stored one and unsent keys stay.
            // Example: an AlarmTime array is replaced whole, so days that come back unchanged must
            // have been sent again by the app.
            JSONObject data = payload.getJSONObject("Data");
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                state.put(key, data.get(key));
            }
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        }
        // A read returns a fresh parse of the stored config's text as Data, with Result 0 and
        // Header.Code 0.
        JSONObject reply = new JSONObject().put("Result", 0).put("Header", new JSONObject().put("Code", 0))
                .put("Data", new JSONObject(state.toString()));
        return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
    }

    /**
     * Builds an {Id, Name} voice. The checked JSONException is rethrown as an AssertionError so
     * the method can be used in the `voices` field initializer.
     */
    private static JSONObject voice(int id, String name) {
        try {
            return new JSONObject().put("Id", id).put("Name", name);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** 智能设置页里最上层的页面 */
    private Fragment aiPage() {
        // The smart pages live inside the fragment tagged DeviceSetFragment2 on top of home. The
        // returned page is whatever currently fills device_set_layout2_fl, so callers call this
        // again after each navigation.
        Fragment ai = top(home).getChildFragmentManager().findFragmentByTag("DeviceSetFragment2");
        assertTrue(ai instanceof DeviceSetNewForAIFragment);
        return ai.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl);
    }

    /** 拨动开关（这些开关没有点击监听，只看状态） */
    private static void flip(View view) throws InterruptedException {
        // Waits 350 ms of real time, checks the view can be tapped, then clicks it. A click
        // toggles the checked state of a Switch even without a listener, and idle() lets the main
        // looper catch up.
        Thread.sleep(350);
        assertTappable(view);
        view.performClick();
        idle();
    }

    @Test
    public void faceLibraryPicturesShowOnceTheCameraHasThemReady() throws Exception {
        // One library "staff" with two faces, plus one face in "guests" that must not show.
        faceLibs.put(new JSONObject().put("TargetName", "staff").put("TargetType", 1).put("LinkChList", "[]"));
        faces.put(new JSONObject().put("TargetName", "staff").put("Name", "Ann").put("FaceId", "f1").put("FaceDataUrl", ""));
        faces.put(new JSONObject().put("TargetName", "staff").put("Name", "Bob").put("FaceId", "f2").put("FaceDataUrl", ""));
        faces.put(new JSONObject().put("TargetName", "guests").put("Name", "Cy").put("FaceId", "f3").put("FaceDataUrl", ""));
        home.creatDeviceAIFragment(device);
        idle();
        DeviceAIFragment ai = (DeviceAIFragment) top(home);
        // The static map on DeviceAIFragment, keyed by device id, gains an entry once the library
        // list is loaded; the info page is opened only after that.
        waitFor(() -> DeviceAIFragment.mFaceLibListMap.containsKey(device.getDeviceId()), 20000);
        click(ai.getView().findViewById(R.id.device_ai_facelib_info));
        View pictures = ai.getChildFragmentManager().findFragmentById(R.id.device_ai_fl).getView();
        GridView grid = pictures.findViewById(R.id.facelib_info2_gv);
        // 设备准备好之前不显示；轮询到状态 1 后显示本库的两张
        waitFor(() -> grid.getAdapter() != null, 20000);
        assertEquals(2, statusQueries);
        // Two pictures: only the faces of "staff", the library being shown.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("1", ((TextView) pictures.findViewById(R.id.facelib_info2_tv3)).getText().toString());
    }

    /** 设备 dn（产品 pk，智能能力 ability）绑定后，它那一行的“设置” -> 智能配置 -> 人形侦测，返回打开的页面 */
    private View personPage(String pk, String dn, String ability) throws Exception {
        String id = deviceOnline(pk, dn);
        cloud.setServiceHandler(id, this::deviceService);
        cloud.reportProperty(id, "SmartAbility", new JSONArray().put(ability));
        bindByQrAndBack(home, pk, dn);
        DeviceListNewFragment list = deviceList(home);
        click(row(list.getViewDataBinding().rv, shownNames(list).indexOf(dn)).findViewById(R.id.set));
        DeviceSetNewFragment settings = (DeviceSetNewFragment) top(home);
        click(itemRow(settings.getViewDataBinding().baseBody, DeviceSetNewFragmentHelp.BaesType.smart_comfig_set));
        SmartConfigFragment smart = (SmartConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        // The humanoid row is tapped only after DevConfigAbility has been called.
        waitFor(() -> abilityAsked, 20000);
        click(itemRow(smart.getViewDataBinding().rv, DeviceSetNewFragmentHelp.BaesType.humanoid_configuration));
        return aiPage().getView();
    }

    @Test
    public void personDetectionOpensFromTheSettingsSmartConfiguration() throws Exception {
        // MinSize 40 and AudioNo 1 are what the page must show; AudioNo 1 matches the voice with
        // Id 1, named Warning.
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":1,\"MinSize\":40,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        // 一台 IPC（它的设置页有“智能配置”）
        View page = personPage("pkCam", "cam-ipc", "DetectPerson");
        // For this device the person page is ChannelPersonsSetFragment.
        assertTrue(aiPage() instanceof ChannelPersonsSetFragment);
        waitFor(() -> "40".contentEquals(((TextView) page.findViewById(R.id.person_nvr_progress)).getText()), 20000);
        waitFor(() -> "Warning".contentEquals(((TextView) page.findViewById(R.id.person_alarm_sound_tv)).getText()), 20000);

        // 关闭侦测、最小尺寸 60、打开灯光报警，保存：设备保存人形参数和联动
        flip(page.findViewById(R.id.person_nvr_sw1));
        ((SeekBar) page.findViewById(R.id.person_nvr_sb)).setProgress(60);
        // Flipping the enable switch turns Enable from 1 to 0; this switch is the light alarm,
        // which should move HandleType from 0 to 0x200 (512) on save.
        flip(page.findViewById(R.id.person_alarm_sw4));
        click(page.findViewById(R.id.person_nvr_save));
        // Both addresses must have been written: the person parameters with MinSize 60 and the
        // linkage with HandleType 0x200.
        waitFor(() -> held.get("frmVideoPersonPara").optInt("MinSize") == 60 && held.get("frmDetectLinkPara").optInt("HandleType") == 0x200, 20000);
        assertEquals(0, held.get("frmVideoPersonPara").getInt("Enable"));
        // AudioNo keeps its value 1 because the sound was never changed.
        assertEquals(1, held.get("frmDetectLinkPara").getInt("AudioNo"));
    }

    @Test
    public void ladderControlPersonDetectionSwitchAndSimilarityHeldByDevice() throws Exception {
        // One region with one four-point outline, detection off and similarity 40.
        held.put("frmHumanoidPara", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":0,\"Similarity\":40,"
                + "\"HumanoidParam\":[{\"Scale\":30,\"CounterPoint\":[[0,4],[7,5],[696,5],[696,570]]}]}"));
        // 智能梯控（人形页是梯控的视频人形侦测）
        View page = personPage(LADDER_PK, "lift-1", "Humanoid");
        // For this product the person page is AIVideoPersonFragment.
        assertTrue(aiPage() instanceof AIVideoPersonFragment);
        waitFor(() -> "40".contentEquals(((TextView) page.findViewById(R.id.video_person_simi_tv)).getText()), 20000);

        // The flip turns Enable from 0 to 1, and the slider sets similarity to 70.
        flip(page.findViewById(R.id.video_person_sw));
        ((SeekBar) page.findViewById(R.id.video_person_sb)).setProgress(70);
        click(page.findViewById(R.id.video_person_save));
        waitFor(() -> held.get("frmHumanoidPara").optInt("Similarity") == 70, 20000);
        assertEquals(1, held.get("frmHumanoidPara").getInt("Enable"));
        // The single region comes back as a single region after the save.
        assertEquals(1, held.get("frmHumanoidPara").getJSONArray("HumanoidParam").length());
    }

    /** 打开电动车检测页，等设备的参数、联动和声音列表都读到 */
    private View openEbike() throws InterruptedException {
        // Opens the page for the setup camera. Callers must seed frmEBikeCfg and frmDetectLinkPara
        // first, and each call reads them again from `held`.
        home.creatElectricVehicleConfigfragment(device);
        idle();
        assertTrue(aiPage() instanceof AIEbikeSetFragment);
        View page = aiPage().getView();
        // "Warning" appears only once the voice list and the linkage's AudioNo are both loaded, so
        // returning after it means the page is filled.
        waitFor(() -> "Warning".contentEquals(((TextView) page.findViewById(R.id.ebike_alarm_sound_tv)).getText()), 20000);
        return page;
    }

    @Test
    public void ebikeDetectionSwitchSimilarityAndLightAlarmHeldByCamera() throws Exception {
        // Detection is off with similarity 5, so the page should show an unchecked switch and "5".
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":0,\"DetectIntervalMSec\":1000,"
                + "\"Similarity\":5,\"DetectParam\":[{\"ObjectType\":3,\"Scale\":30,\"CounterPoint\":[[0,4],[7,5],[696,5],[696,570]]}]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        View page = openEbike();
        Switch enable = page.findViewById(R.id.ebike_sw1);
        assertFalse(enable.isChecked());
        assertEquals("5", ((TextView) page.findViewById(R.id.ebike_progress)).getText().toString());

        // 打开检测，灵敏度调到 8，打开灯光报警后保存
        flip(enable);
        ((SeekBar) page.findViewById(R.id.ebike_sb)).setProgress(8);
        flip(page.findViewById(R.id.ebike_alarm_sw4));
        click(page.findViewById(R.id.ebike_save));
        // Both writes must arrive: the e-bike config with Enable 1 and the linkage with HandleType
        // 512 from the light alarm.
        waitFor(() -> held.get("frmEBikeCfg").optInt("Enable") == 1 && held.get("frmDetectLinkPara").optInt("HandleType") == 512, 20000);
        assertEquals(8, held.get("frmEBikeCfg").getInt("Similarity"));
        // DetectLinkType stays 21 after the linkage save.
        assertEquals(21, held.get("frmDetectLinkPara").getInt("DetectLinkType"));

        // 退出再打开：页面显示设备保存的值
        home.onBackPressed();
        idle();
        View again = openEbike();
        assertTrue(((Switch) again.findViewById(R.id.ebike_sw1)).isChecked());
        assertEquals("8", ((TextView) again.findViewById(R.id.ebike_progress)).getText().toString());
        // The light alarm reads back as on from the stored HandleType 512.
        assertTrue(((Switch) again.findViewById(R.id.ebike_alarm_sw4)).isChecked());
    }

    @Test
    public void ebikeSimilarityChangedBackAfterASaveIsHeldByCamera() throws Exception {
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":1,\"DetectIntervalMSec\":1000,"
                + "\"Similarity\":5,\"DetectParam\":[{\"ObjectType\":3,\"Scale\":30,\"CounterPoint\":[[0,4],[7,5],[696,5],[696,570]]}]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        View page = openEbike();
        SeekBar bar = page.findViewById(R.id.ebike_sb);
        // 灵敏度调到 8 保存，设备保存成功后再调回 5 保存
        bar.setProgress(8);
        click(page.findViewById(R.id.ebike_save));
        // The success toast is the e-bike label followed by the set-success text; waiting for it
        // makes sure the first save finished before the slider moves back.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals(home.getString(R.string.electrocar) + home.getString(R.string.SET_SUCCESS)), 20000);
        assertEquals(8, held.get("frmEBikeCfg").getInt("Similarity"));
        bar.setProgress(5);
        click(page.findViewById(R.id.ebike_save));
        // A second save right after a successful one must still send the value, bringing it from 8
        // back to 5.
        waitFor(() -> held.get("frmEBikeCfg").optInt("Similarity") == 5, 20000);
    }

    @Test
    public void ebikeSimilaritySavedWhenTheCameraHasNoRegions() throws Exception {
        // DetectParam is empty, so there is no region to edit; the similarity must still be saved.
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":5,\"DetectParam\":[]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        View page = openEbike();
        ((SeekBar) page.findViewById(R.id.ebike_sb)).setProgress(8);
        click(page.findViewById(R.id.ebike_save));
        waitFor(() -> held.get("frmEBikeCfg").optInt("Similarity") == 8, 20000);
    }

    @Test
    public void ebikeRegionPickedFromTheDetectRowIsShown() throws Exception {
        // Two supported regions, each with its own DetectParam entry.
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":2,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":5,"
                + "\"DetectParam\":[{\"ObjectType\":1027,\"Scale\":30},{\"ObjectType\":1539,\"Scale\":30}]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        View page = openEbike();
        // Region 1 is shown first and its checkbox starts unchecked.
        assertFalse(((CheckBox) page.findViewById(R.id.ebike_cb1)).isChecked());
        // 检测区域一行选区域 2：显示区域 2 和它的目标类型
        String region2 = home.getString(R.string.ai_config_string6) + "2";
        click(page.findViewById(R.id.ebike_detect));
        // The choice list opens in the fl container, and the row holding the region-2 label is the
        // parent of the matching text view.
        click((View) withText(page.findViewById(R.id.fl), region2).getParent());
        assertEquals(region2, ((TextView) page.findViewById(R.id.ebike_detect_tv)).getText().toString());
        // After picking region 2, the label and the checkbox show region 2's state.
        assertTrue(((CheckBox) page.findViewById(R.id.ebike_cb1)).isChecked());
    }

    @Test
    public void ebikeLightAlarmRejectedByCameraIsSentAgainOnTheNextSave() throws Exception {
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":5,\"DetectParam\":[{\"ObjectType\":1027,\"Scale\":30}]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        // The first direct linkage write is refused.
        linkStoresToReject = 1;
        View page = openEbike();
        // 打开灯光报警保存，设备拒绝；再点保存
        flip(page.findViewById(R.id.ebike_alarm_sw4));
        click(page.findViewById(R.id.ebike_save));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(home.getString(R.string.set_failed)), 20000);
        // The refused write left HandleType at 0 on the device.
        assertEquals(0, held.get("frmDetectLinkPara").getInt("HandleType"));
        click(page.findViewById(R.id.ebike_save));
        // A second tap on save must send the light alarm again, and this time it is stored as 512.
        waitFor(() -> held.get("frmDetectLinkPara").optInt("HandleType") == 512, 20000);
    }

    @Test
    public void faceLibraryWithoutLinkedChannelsIsShown() throws Exception {
        // No LinkChList key at all; the config page must still show the library.
        faceLibs.put(new JSONObject().put("TargetName", "staff").put("TargetType", 1));
        home.creatDeviceAIFragment(device);
        idle();
        DeviceAIFragment ai = (DeviceAIFragment) top(home);
        waitFor(() -> DeviceAIFragment.mFaceLibListMap.containsKey(device.getDeviceId()), 20000);
        click(ai.getView().findViewById(R.id.device_ai_facelib_config));
        AIFaceLibConfigFragment config = (AIFaceLibConfigFragment) ai.getChildFragmentManager().findFragmentById(R.id.device_ai_fl);
        assertEquals("staff", ((TextView) config.getView().findViewById(R.id.facelib_config_tv1)).getText().toString());
    }

    @Test
    public void faceLibraryAddedOnTheCameraIsListed() throws Exception {
        // The existing library is linked to channel 1 with similarity 80, stored as text.
        faceLibs.put(new JSONObject().put("TargetName", "staff").put("TargetType", 1).put("LinkChList", "[{\"Ch\":1,\"Similarity\":80}]"));
        home.creatDeviceAIFragment(device);
        idle();
        DeviceAIFragment ai = (DeviceAIFragment) top(home);
        waitFor(() -> DeviceAIFragment.mFaceLibListMap.containsKey(device.getDeviceId()), 20000);
        click(ai.getView().findViewById(R.id.device_ai_facelib_config));
        AIFaceLibConfigFragment config = (AIFaceLibConfigFragment) ai.getChildFragmentManager().findFragmentById(R.id.device_ai_fl);
        TextView shownLib = config.getView().findViewById(R.id.facelib_config_tv1);
        assertEquals("staff", shownLib.getText().toString());

        // 新增人脸库“visitors”（名称由编辑框返回）
        click(config.getView().findViewById(R.id.facelib_config_add));
        AIFaceLibAddFragment add = (AIFaceLibAddFragment) ai.getChildFragmentManager().findFragmentById(R.id.device_ai_fl);
        // editChange2 hands the name "visitors" to the page, as its edit box would.
        add.editChange2("visitors", 2);
        click(add.getView().findViewById(R.id.facelib_add_add));
        // Waits for the library to reach the device and for the page to return to the config view.
        waitFor(() -> faceLibs.length() == 2 && ai.getChildFragmentManager().findFragmentById(R.id.device_ai_fl) instanceof AIFaceLibConfigFragment, 20000);
        assertEquals("visitors", faceLibs.getJSONObject(1).getString("TargetName"));
        // The new library is sent with the same channel list as the library that was shown.
        assertEquals("[{\"Ch\":1,\"Similarity\":80}]", faceLibs.getJSONObject(1).getString("LinkChList"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < DeviceAIFragment.mFaceLibListMap.get(device.getDeviceId()).getEngineItems().size(); i++) {
            names.add(DeviceAIFragment.mFaceLibListMap.get(device.getDeviceId()).getEngineItems().get(i).getTargetName());
        }
        // The cached list for the device holds both libraries in order.
        assertEquals("[staff, visitors]", names.toString());
    }

    /** 预览页的云台面板（打开） */
    private PtzFragment openPtz(MediaPlayNewFragment live) throws InterruptedException {
        // The panel is a child fragment tagged PtzFragment under the live view.
        click(live.getView().findViewById(R.id.ptz));
        PtzFragment ptz = (PtzFragment) live.getChildFragmentManager().findFragmentByTag("PtzFragment");
        // 预置位在面板的“预置位”页签下
        click(ptz.getView().findViewById(R.id.preset_model));
        // The preset grid gets an adapter once the frmIotPresetControl reply is in.
        waitFor(() -> ptz.getViewDataBinding().gv.getAdapter() != null, 20000);
        return ptz;
    }

    @Test
    public void guardTimeChosenInThePtzPanelIsHeldByCamera() throws Exception {
        // PresetNo 0 means no preset is guarded yet.
        held.put("frmIotHomePositionCfg", new JSONObject("{\"PresetNo\":0,\"ResetTime\":0}"));
        // Storage and audio permissions are granted before live preview opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        DeviceListNewFragment list = deviceList(home);
        // Opens live preview for the first listed device, passing the shown list along with it.
        home.enterNewMediaPlay(shown(list).get(0), shown(list));
        idle();
        MediaPlayNewFragment live = (MediaPlayNewFragment) top(home);
        PtzFragment ptz = openPtz(live);
        // With PresetNo 0 there is no guard bean.
        assertEquals(null, ptz.getGuardBean());

        // 编辑模式下选中第一个预置位，设为守望位置，守望时间选 30 秒
        click(ptz.getView().findViewById(R.id.wifi_set));
        GridView presets = ptz.getViewDataBinding().gv;
        click(presets.getChildAt(0).findViewById(R.id.item_ptz2_rel));
        click(ptz.getView().findViewById(R.id.set_guard));
        // Setting the guard opens a chooser on top of home; choosing "30" plus the seconds text
        // picks 30 s.
        UniversalTypeChooseFragment choose = (UniversalTypeChooseFragment) top(home);
        choose.OnClick("30" + home.getString(R.string.second));
        idle();
        // The write goes through the generic transparent merge, so PresetNo and ResetTime are both
        // stored.
        waitFor(() -> held.get("frmIotHomePositionCfg").optInt("ResetTime") == 30, 20000);
        assertEquals(1, held.get("frmIotHomePositionCfg").getInt("PresetNo"));
        assertEquals(home.getString(R.string.set_guard_position_successfully), ShadowToast.getTextOfLatestToast());

        // 关上云台面板再打开：预置位 1 标为守望位置
        click(ptz.getView().findViewById(R.id.close));
        // Reopening re-reads the preset list, which now marks P1 as guarded with 30 s; the guard
        // bean is built from that.
        PtzFragment again = openPtz(live);
        assertEquals(Integer.valueOf(1), again.getGuardBean().getNo());
        assertEquals(Integer.valueOf(30), again.getGuardBean().getResetTime());
    }

    /** 扫码绑定 NVR，等它的通道 1 列出 */
    private DeviceInfoBean nvrChannel() throws Exception {
        // The NVR is registered as a gateway product and its channel as a device product; both use
        // deviceService.
        cloud.registerProduct(NVR_PK, "nvr", "NET_WIFI", "GATEWAY");
        String nvrId = deviceOnline(NVR_PK, "nvr-ai");
        cloud.setServiceHandler(nvrId, this::deviceService);
        // 两路报警输出
        cloud.reportProperty(nvrId, "AONum", 2);
        cloud.registerProduct("pkCh", "channel", "NET_WIFI", "DEVICE");
        // The channel is a sub-device of the NVR and is put online and answered like any other
        // device.
        String chId = cloud.registerSubDevice(nvrId, "pkCh", "nvr-ai_1");
        cloud.setDeviceOnline(chId, true);
        cloud.setServiceHandler(chId, this::deviceService);
        bindByQrAndBack(home, NVR_PK, "nvr-ai");
        // Waits until the app lists at least one child for the NVR, then uses the first.
        waitFor(() -> DeviceListController.getInstance().getChildDeviceInfoBean(nvrId) != null
                && !DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).isEmpty(), 20000);
        return DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).get(0);
    }

    @Test
    public void nvrChannelEbikeDetectionHeldByNvr() throws Exception {
        // The channel reports the EBike ability through this address.
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"EBike\":{}}]}"));
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":0,\"DetectIntervalMSec\":1000,"
                + "\"Similarity\":5,\"DetectParam\":[{\"ObjectType\":3,\"Scale\":30,\"CounterPoint\":[[0,4],[7,5],[696,5],[696,570]]}]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        home.creatElectricVehicleConfigfragment(nvrChannel());
        idle();
        assertTrue(aiPage() instanceof AIEbikeSet4NVRFragment);
        View page = aiPage().getView();
        Switch enable = page.findViewById(R.id.ebike_nvr_sw1);
        // The switch becomes enabled and the sound shows once the channel's data is loaded;
        // reading the similarity before then could see an empty page.
        waitFor(() -> enable.isEnabled() && "Warning".contentEquals(((TextView) page.findViewById(R.id.ebike_alarm_sound_tv)).getText()), 20000);
        assertEquals("5", ((TextView) page.findViewById(R.id.ebike_nvr_progress)).getText().toString());

        // 打开通道的电动车检测，灵敏度 7，保存
        flip(enable);
        ((SeekBar) page.findViewById(R.id.ebike_nvr_sb)).setProgress(7);
        click(page.findViewById(R.id.ebike_nvr_save));
        waitFor(() -> held.get("frmEBikeCfg").optInt("Enable") == 1, 20000);
        // The slider value 7 is stored as Similarity.
        assertEquals(7, held.get("frmEBikeCfg").getInt("Similarity"));
    }

    /** 打开 NVR 通道的电动车检测页，等参数、联动和声音列表都读到 */
    private View openNvrEbike() throws Exception {
        // Seeded here so each caller needs only its e-bike and linkage configs.
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"EBike\":{}}]}"));
        DeviceInfoBean channel = nvrChannel();
        DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean(channel.getFatherDeviceId());
        // Waits for the NVR's AONum of 2 to reach its property bean before opening, so the page
        // knows there are two outputs.
        waitFor(() -> nvr.getmDevicePropertyBean() != null && nvr.getmDevicePropertyBean().getAONum() == 2, 20000);
        home.creatElectricVehicleConfigfragment(channel);
        idle();
        View page = aiPage().getView();
        waitFor(() -> page.findViewById(R.id.ebike_nvr_sw1).isEnabled() && "Warning".contentEquals(((TextView) page.findViewById(R.id.ebike_alarm_sound_tv)).getText()), 20000);
        return page;
    }

    @Test
    public void nvrChannelEbikeAlarmOutputsHeldByNvr() throws Exception {
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":5,"
                + "\"DetectParam\":[{\"ObjectType\":3,\"Scale\":30}]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        View page = openNvrEbike();
        // 报警一栏：打开报警输出（每一路都勾上）后保存
        flip(page.findViewById(R.id.ebike_nvr_alarm_sw2));
        // One grid cell for each of the two outputs.
        assertEquals(2, ((GridView) page.findViewById(R.id.ebike_nvr_alarm_gv)).getAdapter().getCount());
        click(page.findViewById(R.id.ebike_nvr_save));
        // With both outputs ticked, AlarmOut is expected to be 3.
        waitFor(() -> held.get("frmDetectLinkPara").optInt("AlarmOut") == 3, 20000);
    }

    @Test
    public void nvrChannelEbikeSavedAfterPickingARegionTheChannelLacks() throws Exception {
        // Two supported regions but only one DetectParam entry.
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":2,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":5,"
                + "\"DetectParam\":[{\"ObjectType\":3,\"Scale\":30}]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        View page = openNvrEbike();
        // 通道说支持两个区域，参数里只有一个：选区域 2，灵敏度 7，保存
        click(page.findViewById(R.id.ebike_nvr_detect));
        click((View) withText(page.findViewById(R.id.fl), home.getString(R.string.ai_config_string6) + "2").getParent());
        ((SeekBar) page.findViewById(R.id.ebike_nvr_sb)).setProgress(7);
        click(page.findViewById(R.id.ebike_nvr_save));
        waitFor(() -> held.get("frmEBikeCfg").optInt("Similarity") == 7, 20000);
        // Only the low byte of ObjectType is compared, so bits above it do not matter; for example
        // 3 and 259 (0x103) both give 3.
        assertEquals(3, held.get("frmEBikeCfg").getJSONArray("DetectParam").getJSONObject(0).getInt("ObjectType") & 0xff);
    }

    @Test
    public void nvrChannelPersonDetectionAndItsLinkageHeldByNvr() throws Exception {
        // The channel reports person detection through this address.
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"DetectPerson\":{}}]}"));
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":0,\"MinSize\":50,\"DetectRegion\":[[0,20]]}"));
        // SnapInterval 2 is what the linkage page must show once it has loaded.
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,"
                + "\"HandleType\":0,\"AlarmOut\":0,\"EnablePreset\":0,\"PresetNo\":0,\"SnapCount\":1,\"SnapInterval\":2}"));
        home.creatHumanoidConfigurationFragment(nvrChannel());
        idle();
        assertTrue(aiPage() instanceof AIPersonSet4NVRFragment);
        View page = aiPage().getView();
        Switch enable = page.findViewById(R.id.person_nvr_sw1);
        // The switch is enabled only after the channel's settings arrive.
        waitFor(enable::isEnabled, 20000);
        assertFalse(enable.isChecked());

        // 打开通道的人形侦测并保存
        flip(enable);
        click(page.findViewById(R.id.person_nvr_save));
        waitFor(() -> held.get("frmVideoPersonPara").optInt("Enable") == 1, 20000);

        // 联动配置：打开灯光报警和预置位 3，保存
        click(page.findViewById(R.id.person_nvr_link));
        assertTrue(aiPage() instanceof AIPersonLinkConfigFragment);
        View link = aiPage().getView();
        // Waits for the stored SnapInterval before changing anything, so the load cannot overwrite
        // the edits.
        waitFor(() -> "2".contentEquals(((TextView) link.findViewById(R.id.link_snap_interval_et)).getText()), 20000);
        flip(link.findViewById(R.id.link_light_sw));
        flip(link.findViewById(R.id.link_preset_sw));
        ((TextView) link.findViewById(R.id.link_preset_et)).setText("3");
        click(link.findViewById(R.id.link_save));
        waitFor(() -> held.get("frmDetectLinkPara").optInt("PresetNo") == 3, 20000);
        // The light alarm gives HandleType 512 and the preset switch gives EnablePreset 1;
        // DetectLinkType stays 16.
        assertEquals(512, held.get("frmDetectLinkPara").getInt("HandleType"));
        assertEquals(1, held.get("frmDetectLinkPara").getInt("EnablePreset"));
        assertEquals(16, held.get("frmDetectLinkPara").getInt("DetectLinkType"));

        // 回到人形页，重新打开联动配置：显示设备保存的值
        home.onBackPressed();
        idle();
        assertTrue(aiPage() instanceof AIPersonSet4NVRFragment);
        click(page.findViewById(R.id.person_nvr_link));
        View again = aiPage().getView();
        // Reopening reads the stored linkage: preset 3 and the light alarm on.
        waitFor(() -> "3".contentEquals(((TextView) again.findViewById(R.id.link_preset_et)).getText()), 20000);
        assertTrue(((Switch) again.findViewById(R.id.link_light_sw)).isChecked());
    }

    @Test
    public void nvrChannelPersonMinSizeTypedInTheBoxIsSaved() throws Exception {
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"DetectPerson\":{}}]}"));
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":1,\"MinSize\":50,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        home.creatHumanoidConfigurationFragment(nvrChannel());
        idle();
        View page = aiPage().getView();
        waitFor(page.findViewById(R.id.person_nvr_sw1)::isEnabled, 20000);

        // 不动滑条，在框里输入最小尺寸 120 后保存
        ((EditText) page.findViewById(R.id.person_nvr_et1)).setText("120");
        click(page.findViewById(R.id.person_nvr_save));
        waitFor(() -> held.get("frmVideoPersonPara").optInt("MinSize") == 120, 20000);
        // 联动配置保存成功的提示
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(home.getString(R.string.SET_SUCCESS)), 20000);
        assertFalse(ShadowToast.getTextOfLatestToast().contains(home.getString(R.string.set_failed)));
    }

    @Test
    public void customAlarmSoundRecordedForEbikeIsHeldByCamera() throws Exception {
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":5,\"DetectParam\":[]}"));
        // The sound is enabled with voice 1; the custom entry is voice Id 8.
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":1,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        View page = openEbike();
        // 报警声音一行：选“自定义”（Id 8），打开录音页
        click(page.findViewById(R.id.ebike_alarm_sound_ly));
        // The custom option is the row whose text is voice_string23.
        click((View) withText(page.findViewById(R.id.fl), home.getString(R.string.voice_string23)).getParent());
        // Runs the main looper 200 ms ahead so the recording page is in place before checking.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(aiPage() instanceof AIVoiceRecord4AIFragment);
        View record = aiPage().getView();

        // 麦克风有声音；按住录音一会儿再松开，保存到设备
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Supplies recording data: every read fills the buffer with samples alternating between
        // 3000 and -3000, so the audio is not silent.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? 3000 : -3000);
                }
                try {
                    // Each read takes 20 ms of real time, so the recorder gets audio at a steady
                    // pace instead of in a tight loop.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        View button = record.findViewById(R.id.voice_record_record);
        long now = SystemClock.uptimeMillis();
        // Both events share the down time `now`; the up event is stamped 500 ms later to match the
        // real 500 ms hold.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(500);
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // Gives the recording thread real time to finish before saving.
        Thread.sleep(200);
        click(record.findViewById(R.id.voice_record_save));
        // Saving replaces voice Id 8 at index 1 through AudioAlarmConfig Method 2; a non-empty
        // AudioDataUrl shows the recording arrived.
        waitFor(() -> voices.optJSONObject(1).optString("AudioDataUrl").length() > 0, 20000);
        assertEquals(8, voices.getJSONObject(1).getInt("Id"));
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
    }

    /** 七天的布防时间：每天全天一段，第二段空 */
    private static JSONArray wholeWeek() throws JSONException {
        // Each slot is [start hour, start minute, end hour, end minute]: [0,0,23,59] shows as
        // "00:00-23:59" and [0,0,0,0] is an empty slot. Every day gets its own parsed array.
        JSONArray week = new JSONArray();
        for (int day = 0; day < 7; day++) {
            week.put(new JSONArray("[[0,0,23,59],[0,0,0,0]]"));
        }
        return week;
    }

    @Test
    public void ebikeArmingScheduleChangedOnTheTimePageIsHeldByCamera() throws Exception {
        held.put("frmEBikeCfg", new JSONObject("{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":1,\"Similarity\":5,\"DetectParam\":[]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}")
                .put("AlarmTime", wholeWeek()));
        View page = openEbike();
        // 布防时间一行打开布防时间页，显示设备的时间段
        click(page.findViewById(R.id.ebike_time));
        assertTrue(aiPage() instanceof AIEbikeTheirTimeFragment);
        View time = aiPage().getView();
        EditText monday = time.findViewById(R.id.arm_time_et1);
        // Waits for Monday's stored slot to show before editing.
        waitFor(() -> "00:00-23:59".contentEquals(monday.getText()), 20000);

        // 结束早于开始：不保存
        monday.setText("18:00-08:00");
        click(time.findViewById(R.id.arm_time_save));
        assertEquals(home.getString(R.string.abnormal_time_selection), ShadowToast.getTextOfLatestToast());
        // 周一改成两段后保存
        monday.setText("08:00-12:00, 14:00-18:30");
        click(time.findViewById(R.id.arm_time_save));
        // Two slots become [[8,0,12,0],[14,0,18,30]] for Monday.
        waitFor(() -> "[[8,0,12,0],[14,0,18,30]]".equals(held.get("frmDetectLinkPara").optJSONArray("AlarmTime").optString(0)), 20000);
        // The merge replaces AlarmTime whole, so Tuesday keeping its value means the app sent
        // every day again.
        assertEquals("[[0,0,23,59],[0,0,0,0]]", held.get("frmDetectLinkPara").getJSONArray("AlarmTime").getString(1));
        // DetectLinkType stays 21 after the schedule save.
        assertEquals(21, held.get("frmDetectLinkPara").getInt("DetectLinkType"));
    }

    @Test
    public void nvrChannelPersonArmingScheduleHeldByNvr() throws Exception {
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"DetectPerson\":{}}]}"));
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":1,\"MinSize\":50,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}")
                .put("AlarmTime", wholeWeek()));
        home.creatHumanoidConfigurationFragment(nvrChannel());
        idle();
        View page = aiPage().getView();
        waitFor(((Switch) page.findViewById(R.id.person_nvr_sw1))::isEnabled, 20000);
        click(page.findViewById(R.id.person_nvr_time));
        assertTrue(aiPage() instanceof AIPersonTheirTime4NVRFragment);
        View time = aiPage().getView();
        // Sunday's box, the seventh of the week; its slot is stored at index 6.
        EditText sunday = time.findViewById(R.id.arm_time_et7);
        waitFor(() -> "00:00-23:59".contentEquals(sunday.getText()), 20000);

        // 周日只在晚上布防
        sunday.setText("20:00-24:00");
        click(time.findViewById(R.id.arm_time_save));
        waitFor(() -> "[[20,0,24,0],[0,0,0,0]]".equals(held.get("frmDetectLinkPara").optJSONArray("AlarmTime").optString(6)), 20000);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        // The schedule is written to the channel's linkage, whose DetectLinkType stays 16.
        assertEquals(16, held.get("frmDetectLinkPara").getInt("DetectLinkType"));
    }
}
