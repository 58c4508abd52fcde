/*
 * Exercises the second-level smart-detection pages by binding devices whose cloud service calls
 * are all answered by deviceService. The pages covered are e-bike zones, e-bike schedules, person
 * zones on an NVR channel, and face-library rename, add and picture views. deviceService keeps the
 * device side in this object: held maps transparent-command addresses to their Data, while
 * faceLibs and faces model the libraries. Each test therefore seeds held or the arrays, opens a
 * page through a HomeAcitivty creat...Fragment entry point, acts on it, and waits until the saved
 * values appear in that state. aiPage and facePage return whichever subpage currently fills the
 * matching container.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AIEbikeTheirTime4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIEbikeZonesetting4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIEbikeZonesettingFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibAdd4HVRFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibAlter4HVRFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibAlterFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibConfig4HVRFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibConfigFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibInfo2Detail4HVRFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibInfo2DetailFragment;
import com.ml.yunmonitord.ui.fragment.AIFaceLibInfo2Fragment;
import com.ml.yunmonitord.ui.fragment.AIPersonSet4NVRFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonZonesetting4NVRFragment;
import com.ml.yunmonitord.ui.fragment.DeviceAIFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetNewForAIFragment;
import com.ml.yunmonitord.util.DeviceUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 智能设置的二级页面：电动车检测区域（本机与 NVR 通道）、NVR 通道的电动车布防时间和人形检测区域
 * （DeviceSetNewForAIFragment 的子页），人脸库的修改、HVR 设备的人脸库配置 / 新增 / 修改 / 图片（DeviceAIFragment 的子页）。
 * 设备是云端替身（CloudState）上的设备：透传（TransControlv2）按地址保存配置，人脸库由各服务应答。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAI2JobsTest extends YunHomeJobs {
    /**
     * Product keys bound by scanning: WIFI_PK is used for cameras and the HVR, and NVR_PK for the
     * gateway in nvrChannel.
     */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    private static final String NVR_PK = "a14DlpdtDGF";
    private final CloudState cloud = CloudState.get();
    /** 设备端的配置：透传地址 -> Data */
    private final Map<String, JSONObject> held = new HashMap<>();
    /** 设备上的人脸库 */
    private final JSONArray faceLibs = new JSONArray();
    /** 设备人脸库里的人脸图片 */
    private final JSONArray faces = new JSONArray();
    private HomeAcitivty home;

    @Before
    public void signedIn() throws Exception {
        // mFaceLibListMap is static and survives between tests. Clearing it keeps the containsKey
        // waits below tied to libraries loaded in this test.
        DeviceAIFragment.mFaceLibListMap.clear();
        home = signIn("ai2@example.com");
    }

    /** 设备一方：透传按地址读（Type 0）写（Type 1），人脸库按名称增改，声音列表固定一条 */
    private String deviceService(String identifier, JSONObject args) throws Exception {
        if ("AudioAlarmConfig".equals(identifier)) {
            // The single Warning entry gives the e-bike tests their readiness signal: they wait
            // until the alarm-sound field shows Warning before touching the page.
            JSONArray list = new JSONArray("[{\"Id\":1,\"Name\":\"Warning\"}]");
            return new JSONObject().put("ResultCode", 0).put("ResList", list).toString();
        }
        if ("FaceLibList".equals(identifier)) {
            // FaceLibList answers with the live faceLibs array, so a re-read after an add or
            // rename shows the change.
            return new JSONObject().put("ResultCode", 0).put("EngineItems", faceLibs).toString();
        }
        if ("FaceLibSearch".equals(identifier)) {
            // FaceLibSearch keeps only faces whose TargetName matches the request. With Ann in
            // staff and Cy in guests, a search for staff returns just Ann with TotalCount 1.
            // MessageSeqNo is fixed at 3.
            JSONArray found = new JSONArray();
            for (int i = 0; i < faces.length(); i++) {
                if (faces.getJSONObject(i).getString("TargetName").equals(args.getString("TargetName"))) {
                    found.put(faces.getJSONObject(i));
                }
            }
            return new JSONObject().put("ResultCode", 0).put("TotalCount", found.length()).put("MessageSeqNo", 3)
                    .put("FaceResults", found).toString();
        }
        if ("QueryMessageStatus".equals(identifier)) {
            return new JSONObject().put("status", 1).toString();
        }
        if (!"TransControlv2".equals(identifier)) {
            // Identifiers not handled above get an empty object, and only TransControlv2 goes on
            // to the address handling below.
            return "{}";
        }
        String url = args.getString("TransUrl");
        JSONObject payload = new JSONObject(args.getString("Payload"));
        if ("frmFaceLibAdd".equals(url) || "frmFaceLibModify".equals(url)) {
            JSONObject data = payload.getJSONObject("Data");
            // LinkChList is stored as the string form of the array sent, which is the shape the
            // tests seed and compare against.
            JSONObject lib = new JSONObject().put("TargetName", data.getString("TargetName"))
                    .put("TargetType", data.getInt("TargetType")).put("LinkChList", data.getJSONArray("LinkChList").toString());
            // Upsert by name: at starts past the end, and it moves to the last entry whose
            // TargetName equals OldTargetName. Renaming staff to team replaces index 0 and keeps
            // the length 1; adding guests finds no match and appends at index 1.
            int at = faceLibs.length();
            for (int i = 0; i < faceLibs.length(); i++) {
                if (faceLibs.getJSONObject(i).getString("TargetName").equals(data.optString("OldTargetName"))) {
                    at = i;
                }
            }
            faceLibs.put(at, lib);
            // HVR 的修改在操作完成后回状态 1
            return new JSONObject().put("ResultCode", 0).put("OperateStatus", 1).toString();
        }
        // NVR 把透传转给通道：真正的地址在 Command 里
        JSONObject state = held.get("frmTranIPCCmd".equals(url) ? payload.getString("Command") : url);
        if (state == null) {
            throw new Exception("unknown address " + url);
        }
        // A write (Type 1) merges shallowly: each top-level key in Data replaces the stored value
        // whole. Arrays such as DetectParam or AlarmTime are therefore swapped entirely, and keys
        // not sent, like Enable or DetectLinkType, keep their seeded values.
        if (payload.getInt("Type") == 1) {
            JSONObject data = payload.getJSONObject("Data");
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                state.put(key, data.get(key));
            }
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        }
        // A read (Type 0) wraps a reparsed copy of the stored object as Data. The outer ResultCode
        // and the inner Header Code are both 0, with the inner reply carried as a JSON string in
        // Payload.
        JSONObject reply = new JSONObject().put("Result", 0).put("Header", new JSONObject().put("Code", 0))
                .put("Data", new JSONObject(state.toString()));
        return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
    }

    /** 摄像头上线、扫码绑定，返回列表里的设备 */
    private DeviceInfoBean camera(String dn) throws Exception {
        // The handler is attached before binding, so calls made right after the bind already reach
        // deviceService. The bean is then read from DeviceListController by iotId.
        String iotId = deviceOnline(WIFI_PK, dn);
        cloud.setServiceHandler(iotId, this::deviceService);
        bindByQrAndBack(home, WIFI_PK, dn);
        return DeviceListController.getInstance().getDeviceInfoBean(iotId);
    }

    /** 扫码绑定 NVR，等它的通道 1 列出 */
    private DeviceInfoBean nvrChannel() throws Exception {
        // Gateway and channel get the same handler and therefore share held. The channel nvr-ai2_1
        // is registered as a sub-device and set online before the NVR is bound. The wait covers
        // the child list arriving asynchronously, and index 0 is the only channel registered.
        cloud.registerProduct(NVR_PK, "nvr", "NET_WIFI", "GATEWAY");
        String nvrId = deviceOnline(NVR_PK, "nvr-ai2");
        cloud.setServiceHandler(nvrId, this::deviceService);
        cloud.registerProduct("pkCh", "channel", "NET_WIFI", "DEVICE");
        String chId = cloud.registerSubDevice(nvrId, "pkCh", "nvr-ai2_1");
        cloud.setDeviceOnline(chId, true);
        cloud.setServiceHandler(chId, this::deviceService);
        bindByQrAndBack(home, NVR_PK, "nvr-ai2");
        waitFor(() -> DeviceListController.getInstance().getChildDeviceInfoBean(nvrId) != null
                && !DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).isEmpty(), 20000);
        return DeviceListController.getInstance().getChildDeviceInfoBean(nvrId).get(0);
    }

    /** 智能设置页里最上层的页面 */
    private Fragment aiPage() {
        // The current screen must host DeviceSetNewForAIFragment under the tag DeviceSetFragment2,
        // or the assertion fails. Its device_set_layout2_fl container holds the current subpage,
        // so a call after each navigation returns the newly shown page.
        Fragment ai = top(home).getChildFragmentManager().findFragmentByTag("DeviceSetFragment2");
        assertTrue(ai instanceof DeviceSetNewForAIFragment);
        return ai.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl);
    }

    /** 人脸库总页里最上层的页面 */
    private static Fragment facePage(DeviceAIFragment ai) {
        // device_ai_fl is the container for face-library subpages, so this returns the config,
        // add, alter, picture or detail page currently shown.
        return ai.getChildFragmentManager().findFragmentById(R.id.device_ai_fl);
    }

    /** 点页面的名称一行，在弹出的编辑框里输入新名称并确定 */
    private static void rename(Fragment page, int row, String name) throws InterruptedException {
        // The dialog is looked up right after the click, so the row must add
        // SureCancleEditDialogFragment synchronously; otherwise edit is null.
        click(page.getView().findViewById(row));
        Fragment edit = page.getChildFragmentManager().findFragmentByTag("SureCancleEditDialogFragment");
        ((EditText) edit.getView().findViewById(R.id.dialog_edittext_edit)).setText(name);
        click(edit.getView().findViewById(R.id.dialog_edittext_sure));
    }

    /**
     * The seed has one region with up to eight points, Scale 30 and a single CounterPoint [0,20].
     * The tests detect a save by Scale changing and by the point count growing from 1 to 5.
     */
    private static final String EBIKE_CFG = "{\"SupportRegionNum\":1,\"SupportPointNum\":8,\"Enable\":1,\"DetectIntervalMSec\":1000,"
            + "\"Similarity\":5,\"DetectParam\":[{\"ObjectType\":3,\"Scale\":30,\"CounterPoint\":[[0,20]]}]}";

    @Test
    public void ebikeZoneAreaAndTargetHeldByCamera() throws Exception {
        // Both addresses the e-bike page reads must be seeded, since deviceService throws for any
        // unknown address.
        held.put("frmEBikeCfg", new JSONObject(EBIKE_CFG));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        home.creatElectricVehicleConfigfragment(camera("cam-zone"));
        idle();
        View page = aiPage().getView();
        waitFor(() -> "Warning".contentEquals(((TextView) page.findViewById(R.id.ebike_alarm_sound_tv)).getText()), 20000);

        // 检测区域：画线、全选，目标值 40，保存
        click(page.findViewById(R.id.ebike_zone));
        assertTrue(aiPage() instanceof AIEbikeZonesettingFragment);
        View zone = aiPage().getView();
        // The seekbar starts at 30, read from the seeded Scale, which proves the page loaded the
        // device config.
        assertEquals(30, ((SeekBar) zone.findViewById(R.id.zonesetting_sb)).getProgress());
        click(zone.findViewById(R.id.zonesetting_ly2));
        click(zone.findViewById(R.id.zonesetting3_ly5));
        ((SeekBar) zone.findViewById(R.id.zonesetting_sb)).setProgress(40);
        click(zone.findViewById(R.id.zonesetting_save));
        // Scale reaching 40 marks the save arriving at the device. Selecting the whole area
        // replaced the single seeded point with five points, the first with x 4, and Enable stays
        // 1 because the merge leaves it untouched.
        waitFor(() -> held.get("frmEBikeCfg").optJSONArray("DetectParam").optJSONObject(0).optInt("Scale") == 40, 20000);
        JSONArray area = held.get("frmEBikeCfg").getJSONArray("DetectParam").getJSONObject(0).getJSONArray("CounterPoint");
        assertEquals(4, area.getJSONArray(0).getInt(0));
        assertEquals(5, area.length());
        assertEquals(1, held.get("frmEBikeCfg").getInt("Enable"));
    }

    @Test
    public void ebikeZoneTargetTypedIsHeldByCamera() throws Exception {
        held.put("frmEBikeCfg", new JSONObject(EBIKE_CFG));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        home.creatElectricVehicleConfigfragment(camera("cam-typed"));
        idle();
        View page = aiPage().getView();
        waitFor(() -> "Warning".contentEquals(((TextView) page.findViewById(R.id.ebike_alarm_sound_tv)).getText()), 20000);

        // 检测区域：在目标值框里输入 70，保存
        click(page.findViewById(R.id.ebike_zone));
        assertTrue(aiPage() instanceof AIEbikeZonesettingFragment);
        View zone = aiPage().getView();
        ((EditText) zone.findViewById(R.id.zonesetting_et1)).setText("70");
        // The value typed into zonesetting_et1 must reach Scale without touching the seekbar, so
        // the text field alone drives the saved value.
        click(zone.findViewById(R.id.zonesetting_save));
        waitFor(() -> held.get("frmEBikeCfg").optJSONArray("DetectParam").optJSONObject(0).optInt("Scale") == 70, 20000);
    }

    @Test
    public void nvrChannelEbikeZoneAndScheduleHeldByNvr() throws Exception {
        // The ability list holds an EBike entry. With it, the channel page opens its e-bike
        // settings, and the switch becomes enabled once loading ends.
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"EBike\":{}}]}"));
        held.put("frmEBikeCfg", new JSONObject(EBIKE_CFG));
        JSONArray week = new JSONArray();
        // Seven day entries, each with two slots; the first slot spans the whole day, shown later
        // as 00:00-23:59.
        for (int day = 0; day < 7; day++) {
            week.put(new JSONArray("[[0,0,23,59],[0,0,0,0]]"));
        }
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":21,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}")
                .put("AlarmTime", week));
        home.creatElectricVehicleConfigfragment(nvrChannel());
        idle();
        View page = aiPage().getView();
        Switch enable = page.findViewById(R.id.ebike_nvr_sw1);
        // The enable switch turns enabled only after the channel config has loaded, so it serves
        // as the readiness signal.
        waitFor(enable::isEnabled, 20000);

        // 通道的检测区域（目标下的“开始绘制”一行）：画线、全选，目标值 60，保存
        click(page.findViewById(R.id.ebike_nvr_targettype_ly3));
        assertTrue(aiPage() instanceof AIEbikeZonesetting4NVRFragment);
        View zone = aiPage().getView();
        click(zone.findViewById(R.id.zonesetting_ly2));
        click(zone.findViewById(R.id.zonesetting3_ly5));
        ((SeekBar) zone.findViewById(R.id.zonesetting_sb)).setProgress(60);
        click(zone.findViewById(R.id.zonesetting_save));
        waitFor(() -> held.get("frmEBikeCfg").optJSONArray("DetectParam").optJSONObject(0).optInt("Scale") == 60, 20000);
        assertEquals(5, held.get("frmEBikeCfg").getJSONArray("DetectParam").getJSONObject(0).getJSONArray("CounterPoint").length());

        // 回到电动车页，布防时间：周三只在白天
        home.onBackPressed();
        idle();
        click(page.findViewById(R.id.ebike_nvr_time));
        assertTrue(aiPage() instanceof AIEbikeTheirTime4NVRFragment);
        View time = aiPage().getView();
        // arm_time_et3 is the third day, index 2 in AlarmTime. Typing 09:00-17:00 saves
        // [[9,0,17,0],[0,0,0,0]] there, with the second slot left at zero.
        EditText wednesday = time.findViewById(R.id.arm_time_et3);
        waitFor(() -> "00:00-23:59".contentEquals(wednesday.getText()), 20000);
        wednesday.setText("09:00-17:00");
        click(time.findViewById(R.id.arm_time_save));
        waitFor(() -> "[[9,0,17,0],[0,0,0,0]]".equals(held.get("frmDetectLinkPara").optJSONArray("AlarmTime").optString(2)), 20000);
        // DetectLinkType keeps its seeded 21 because the write only replaces the keys it sends.
        assertEquals(21, held.get("frmDetectLinkPara").getInt("DetectLinkType"));
    }

    @Test
    public void nvrChannelPersonZoneHeldByNvr() throws Exception {
        // Person detection on the channel needs the DetectPerson ability plus both seeded
        // addresses, or deviceService throws on the first read.
        held.put("frmGetSmartAbility", new JSONObject("{\"List\":[{\"DetectPerson\":{}}]}"));
        held.put("frmVideoPersonPara", new JSONObject("{\"Enable\":1,\"MinSize\":50,\"DetectRegion\":[[0,20]]}"));
        held.put("frmDetectLinkPara", new JSONObject("{\"DetectLinkType\":16,\"AlarmTimeType\":1,\"EnableAudio\":0,\"AudioNo\":1,\"HandleType\":0,\"AlarmOut\":0}"));
        home.creatHumanoidConfigurationFragment(nvrChannel());
        idle();
        assertTrue(aiPage() instanceof AIPersonSet4NVRFragment);
        View page = aiPage().getView();
        waitFor(((Switch) page.findViewById(R.id.person_nvr_sw1))::isEnabled, 20000);

        // 通道的人形检测区域：全选后保存
        click(page.findViewById(R.id.person_nvr_zone));
        assertTrue(aiPage() instanceof AIPersonZonesetting4NVRFragment);
        View zone = aiPage().getView();
        click(zone.findViewById(R.id.area_all_tv));
        click(zone.findViewById(R.id.area_save));
        // Selecting all replaces the single seeded point with the five points asserted next, and
        // MinSize keeps its seeded 50.
        waitFor(() -> held.get("frmVideoPersonPara").optJSONArray("DetectRegion").length() == 5, 20000);
        assertEquals("[[4,20],[7,5],[696,5],[696,570],[7,570]]", held.get("frmVideoPersonPara").getJSONArray("DetectRegion").toString());
        assertEquals(50, held.get("frmVideoPersonPara").getInt("MinSize"));
    }

    @Test
    public void faceLibraryRenamedOnTheCamera() throws Exception {
        // One library, staff, linked to channel 1 at similarity 80, with LinkChList held as a
        // string as deviceService stores it.
        faceLibs.put(new JSONObject().put("TargetName", "staff").put("TargetType", 1).put("LinkChList", "[{\"Ch\":1,\"Similarity\":80}]"));
        DeviceInfoBean device = camera("cam-face");
        home.creatDeviceAIFragment(device);
        idle();
        DeviceAIFragment ai = (DeviceAIFragment) top(home);
        // Waits until the libraries for this device id are cached in the static map before opening
        // the config page.
        waitFor(() -> DeviceAIFragment.mFaceLibListMap.containsKey(device.getDeviceId()), 20000);
        click(ai.getView().findViewById(R.id.device_ai_facelib_config));
        click(facePage(ai).getView().findViewById(R.id.facelib_config_alter));
        assertTrue(facePage(ai) instanceof AIFaceLibAlterFragment);
        AIFaceLibAlterFragment alter = (AIFaceLibAlterFragment) facePage(ai);
        assertEquals("staff", ((TextView) alter.getView().findViewById(R.id.facelib_alter_tv1)).getText().toString());

        // 点名称一行改为“team”，修改：设备改名，回到配置页显示新名称
        rename(alter, R.id.facelib_alter_ly1, "team");
        click(alter.getView().findViewById(R.id.facelib_alter_alter));
        // Done means back on the config page with entry 0 renamed. A length of 1 shows the modify
        // replaced the entry rather than appending, and LinkChList shows the channel links were
        // sent back unchanged.
        waitFor(() -> facePage(ai) instanceof AIFaceLibConfigFragment && "team".equals(faceLibs.optJSONObject(0).optString("TargetName")), 20000);
        assertEquals(1, faceLibs.length());
        assertEquals("[{\"Ch\":1,\"Similarity\":80}]", faceLibs.getJSONObject(0).getString("LinkChList"));
        assertEquals("team", ((TextView) facePage(ai).getView().findViewById(R.id.facelib_config_tv1)).getText().toString());
    }

    /** 一台 HVR（设备类型属性为 HVR），打开它的人脸库总页 */
    private DeviceAIFragment hvrFaceLibs() throws Exception {
        // DevType HVR is reported before binding. DeviceUtils.isHVR is still awaited because the
        // property reaches the bean asynchronously, and the HVR page classes are chosen only once
        // it holds.
        String iotId = deviceOnline(WIFI_PK, "hvr-1");
        cloud.reportProperty(iotId, "DevType", "HVR");
        cloud.setServiceHandler(iotId, this::deviceService);
        bindByQrAndBack(home, WIFI_PK, "hvr-1");
        DeviceInfoBean hvr = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        waitFor(() -> DeviceUtils.isHVR(hvr), 20000);
        home.creatDeviceAIFragment(hvr);
        idle();
        DeviceAIFragment ai = (DeviceAIFragment) top(home);
        waitFor(() -> DeviceAIFragment.mFaceLibListMap.containsKey(iotId), 20000);
        return ai;
    }

    @Test
    public void hvrFaceLibraryAddedAndRenamed() throws Exception {
        faceLibs.put(new JSONObject().put("TargetName", "staff").put("TargetType", 1).put("LinkChList", "[]"));
        DeviceAIFragment ai = hvrFaceLibs();
        click(ai.getView().findViewById(R.id.device_ai_facelib_config));
        // On an HVR the config button opens the HVR variant of the config page, showing the seeded
        // staff library.
        assertTrue(facePage(ai) instanceof AIFaceLibConfig4HVRFragment);
        assertEquals("staff", ((TextView) facePage(ai).getView().findViewById(R.id.facelib_config_tv1)).getText().toString());

        // 新增人脸库“guests”
        click(facePage(ai).getView().findViewById(R.id.facelib_config_add));
        AIFaceLibAdd4HVRFragment add = (AIFaceLibAdd4HVRFragment) facePage(ai);
        rename(add, R.id.facelib_add_ly1, "guests");
        click(add.getView().findViewById(R.id.facelib_add_add));
        // guests matches no existing name, so deviceService appends it at index 1. The flow then
        // returns to the config page.
        waitFor(() -> faceLibs.length() == 2 && facePage(ai) instanceof AIFaceLibConfig4HVRFragment, 20000);
        assertEquals("guests", faceLibs.getJSONObject(1).getString("TargetName"));

        // 修改“staff”为“team”：设备操作完成（状态 1）后重新读库
        click(facePage(ai).getView().findViewById(R.id.facelib_config_alter));
        AIFaceLibAlter4HVRFragment alter = (AIFaceLibAlter4HVRFragment) facePage(ai);
        assertEquals("staff", ((TextView) alter.getView().findViewById(R.id.facelib_alter_tv1)).getText().toString());
        rename(alter, R.id.facelib_alter_ly1, "team");
        // The modify reply carries OperateStatus 1, after which the page reads the libraries
        // again. Both names therefore come back into the cache checked below.
        click(alter.getView().findViewById(R.id.facelib_alter_alter));
        waitFor(() -> facePage(ai) instanceof AIFaceLibConfig4HVRFragment && "team".equals(faceLibs.optJSONObject(0).optString("TargetName")), 20000);
        // The success toast is the two strings concatenated with nothing between them.
        assertEquals(home.getString(R.string.face_lib_string10) + home.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(2, DeviceAIFragment.mFaceLibListMap.get(ai.getDeviceInfoBean().getDeviceId()).getEngineItems().size());
    }

    @Test
    public void hvrFaceLibraryPicturesListedAndOneOpened() throws Exception {
        faceLibs.put(new JSONObject().put("TargetName", "staff").put("TargetType", 1).put("LinkChList", "[]"));
        // Faces in two libraries: a search for staff finds only Ann, which gives the grid one item
        // and the count text 1.
        faces.put(new JSONObject().put("TargetName", "staff").put("Name", "Ann").put("FaceId", "f1").put("FaceDataUrl", ""));
        faces.put(new JSONObject().put("TargetName", "guests").put("Name", "Cy").put("FaceId", "f3").put("FaceDataUrl", ""));
        DeviceAIFragment ai = hvrFaceLibs();
        click(ai.getView().findViewById(R.id.device_ai_facelib_info));
        View pictures = facePage(ai).getView();
        GridView grid = pictures.findViewById(R.id.facelib_info2_gv);
        waitFor(() -> grid.getAdapter() != null, 20000);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("1", ((TextView) pictures.findViewById(R.id.facelib_info2_tv3)).getText().toString());

        // 点人脸：记录页显示它的姓名、id 和所在的库
        grid.performItemClick(null, 0, 0);
        idle();
        // On an HVR, clicking a face opens the HVR detail page, filled from the chosen search
        // result.
        assertTrue(facePage(ai) instanceof AIFaceLibInfo2Detail4HVRFragment);
        View record = facePage(ai).getView();
        assertEquals("Ann", ((TextView) record.findViewById(R.id.facelib_detail_name)).getText().toString());
        assertEquals("f1", ((TextView) record.findViewById(R.id.facelib_detail_id)).getText().toString());
        assertEquals("staff", ((TextView) record.findViewById(R.id.facelib_detail_lib)).getText().toString());
    }

    @Test
    public void faceChosenInThePicturesShowsItsRecord() throws Exception {
        faceLibs.put(new JSONObject().put("TargetName", "staff").put("TargetType", 1).put("LinkChList", "[]"));
        faces.put(new JSONObject().put("TargetName", "staff").put("Name", "Bob").put("FaceId", "f2").put("FaceDataUrl", ""));
        DeviceInfoBean device = camera("cam-pic");
        home.creatDeviceAIFragment(device);
        idle();
        DeviceAIFragment ai = (DeviceAIFragment) top(home);
        waitFor(() -> DeviceAIFragment.mFaceLibListMap.containsKey(device.getDeviceId()), 20000);
        click(ai.getView().findViewById(R.id.device_ai_facelib_info));
        GridView grid = facePage(ai).getView().findViewById(R.id.facelib_info2_gv);
        waitFor(() -> grid.getAdapter() != null, 20000);

        grid.performItemClick(null, 0, 0);
        idle();
        // A non-HVR camera gets the plain detail page instead of the HVR one.
        assertTrue(facePage(ai) instanceof AIFaceLibInfo2DetailFragment);
        View record = facePage(ai).getView();
        assertEquals("Bob", ((TextView) record.findViewById(R.id.facelib_detail_name)).getText().toString());
        assertEquals("staff", ((TextView) record.findViewById(R.id.facelib_detail_lib)).getText().toString());
        // 返回到图片页
        home.onBackPressed();
        idle();
        // Back pops only the detail page and leaves the picture page in the container.
        assertTrue(facePage(ai) instanceof AIFaceLibInfo2Fragment);
    }
}
