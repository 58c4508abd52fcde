/*
 * Robolectric tests drive the live preview's pan-tilt panel against the simulated cloud, with this
 * class acting as the device. deviceService answers the services the app calls and changes the
 * shared fields presets, called, guard and cruise. The tests poll those fields through deviceHas,
 * which takes the same monitor, so a check never sees a half-applied change. boundDevice runs
 * before each test and leaves a fresh, online, bound device whose list bean already reports WIFI
 * and cruise support. Each test builds MainAcitivty, goes through openPtz and then the presets or
 * trajectory tab, and acts on grid cells and dialogs. It then waits for both the device fields and
 * the fragment state to catch up.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.PresetDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/**
 * 云台的预置位、守望位、巡航轨迹与巡航启停：设备在云端替身上注册、上线并绑定；设备一方（本测试）保存预置位表、
 * 守望位和巡航配置，按程序发来的 TransControlv2 / CruiseControl 修改并应答。从设备列表的播放进入预览，点云台。
 * 预置位宫格只对云台面板点名的产品（PtzControlFragment.init）、WIFI 类型的设备显示。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class LiveViewPtzJobsTest {
    /**
     * Product key the device is registered under and looked up by in the device list; the panel
     * shows presets only for products it names.
     */
    private static final String PTZ_PK = "YOUR_PRODUCT_KEY_1";
    /**
     * Simulated cloud; registration, online state, property reports, bind tokens and service
     * handlers for the device all go through it.
     */
    private final CloudState cloud = CloudState.get();
    /** 设备的预置位：编号 -> {Title, No, HomePosition, ResetTime} */
    private final TreeMap<Integer, JSONObject> presets = new TreeMap<>();
    /** 设备被调用过的预置位 */
    private final List<Integer> called = new ArrayList<>();
    /** 设备的守望位 {PresetNo, ResetTime}，没有时为 null */
    private JSONObject guard;
    /** 设备的巡航配置 {Enable, List} */
    private JSONObject cruise;
    /**
     * The app's own bean for the bound device, as found in the device list; tests pass it to
     * enterNewMediaPlay and read its device id.
     */
    private DeviceInfoBean device;

    /** 预置位宫格（屏幕上排好的）第 position 格 */
    private static View tile(PresetFragment page, int position) {
        // Grid of the presets page; idle runs pending work first so the adapter's latest items are
        // laid out before children are read.
        GridView gv = page.getView().findViewById(R.id.gv);
        idle();
        // getChildAt counts only on-screen children, so the first visible position is subtracted,
        // e.g. position 3 with first visible 2 gives child 1.
        return gv.getChildAt(position - gv.getFirstVisiblePosition()).findViewById(R.id.item_ptz2_rel);
    }

    /** 长按一格 */
    private static void longPress(View view) {
        // Fails the test on a tile that can't be tapped, instead of letting performLongClick
        // quietly do nothing.
        StartScreenJobsTest.assertTappable(view);
        view.performLongClick();
        idle();
    }

    /** 点（或长按）巡航宫格里的一格 */
    private static void tapCell(GridView gv, int position, boolean longPress) {
        View cell = gv.getChildAt(position - gv.getFirstVisiblePosition());
        StartScreenJobsTest.assertTappable(cell);
        if (longPress) {
            // Long press calls the grid's item-long-click listener directly, with the same
            // position and id a real press would pass.
            gv.getOnItemLongClickListener().onItemLongClick(gv, cell, position, gv.getItemIdAtPosition(position));
        } else {
            // performItemClick returns true only when an item click listener handled it, so an
            // unhandled tap fails here.
            assertTrue(gv.performItemClick(cell, position, gv.getItemIdAtPosition(position)));
        }
        idle();
    }

    /** 选择列表（StandardTypeSelectFragment）的第 position 行 */
    private static void pickRow(Fragment select, int position) throws InterruptedException {
        // Rows come from the selector's RecyclerView; the item helper fetches the row view and the
        // tap goes to its text view.
        RecyclerView rv = select.getView().findViewById(R.id.rv);
        click(item(rv, position).findViewById(R.id.tv));
    }

    @Before
    public void boundDevice() throws Exception {
        // Each test starts with a newly signed-in owner, so the device list holds only the device
        // bound below.
        newOwnerSignedIn();
        // Cruise starts disabled with an empty point list; a test may replace List before opening
        // the panel.
        cruise = new JSONObject().put("Enable", 0).put("List", new JSONArray());
        // The nanoTime suffix gives every test its own device name and bind token.
        String deviceName = "ptz" + System.nanoTime();
        String iotId = cloud.registerDevice(PTZ_PK, deviceName);
        cloud.setDeviceOnline(iotId, true);
        // DevType and SupportCruise are the properties the wait below checks through the device
        // bean.
        cloud.reportProperty(iotId, "DevType", "IPC-T41-WIFI");
        cloud.reportProperty(iotId, "SupportCruise", 1);
        cloud.announceBindToken(iotId, "tok-" + deviceName);
        // Every service call for this device lands in deviceService; the drag test swaps in a
        // wrapper that still delegates here.
        cloud.setServiceHandler(iotId, this::deviceService);
        device = listedByToken(iotId, PTZ_PK, deviceName, "Dome");
        // 设备列表刷新时读的属性（设备类型、是否支持巡航）
        DeviceListController.getInstance().getDeviceProperty(iotId);
        // Waits up to 10 s until the list bean is classed as WIFI and reports cruise support, the
        // conditions for the preset grid and trajectory tab.
        waitFor(() -> DevicePkTypeUtil.isWIFI(device) && device.getDevicePropertyBean().getSupportCruise() == 1, 10000);
        grantMediaPermissions();
    }

    /** 设备一方：预置位、守望位（TransControlv2）和巡航（CruiseControl） */
    private synchronized String deviceService(String identifier, JSONObject args) throws Exception {
        // Payload arrives as a JSON string holding Type and Data; the reply carries Header.Code 0
        // and is wrapped at the end with ResultCode 0.
        if ("TransControlv2".equals(identifier)) {
            JSONObject payload = new JSONObject(args.getString("Payload"));
            int type = payload.getInt("Type");
            JSONObject data = payload.optJSONObject("Data");
            JSONObject reply = new JSONObject().put("Header", new JSONObject().put("Code", 0));
            // Preset control by Type: 0 lists all presets in ascending number order (TreeMap), 1
            // saves, 2 calls, 3 deletes.
            if ("frmIotPresetControl".equals(args.getString("TransUrl"))) {
                if (type == 0) {
                    JSONArray list = new JSONArray();
                    for (JSONObject p : presets.values()) {
                        list.put(p);
                    }
                    reply.put("Data", new JSONObject().put("PresetList", list));
                } else if (type == 1) {
                    int no = data.getInt("No");
                    // Save creates preset No with HomePosition 0 and ResetTime 0, or reuses the
                    // stored one; the Title is then overwritten either way.
                    JSONObject p = presets.containsKey(no) ? presets.get(no) : new JSONObject().put("No", no).put("HomePosition", 0).put("ResetTime", 0);
                    p.put("Title", data.getString("Title"));
                    // HomePosition and ResetTime change only when the request has HomePosition;
                    // ResetTime must then be present too, or getInt throws.
                    if (data.has("HomePosition")) {
                        p.put("HomePosition", data.getInt("HomePosition")).put("ResetTime", data.getInt("ResetTime"));
                    }
                    presets.put(no, p);
                } else if (type == 2) {
                    // Calling only records the number; repeated calls append duplicates.
                    called.add(data.getInt("No"));
                } else if (type == 3) {
                    // Deleting a number that isn't stored leaves the map unchanged.
                    presets.remove(data.getInt("No"));
                }
            } else if ("frmIotHomePositionCfg".equals(args.getString("TransUrl"))) {
                if (type == 0) {
                    // With no guard set, the app receives an empty Data object.
                    reply.put("Data", guard == null ? new JSONObject() : guard);
                } else if (type == 1) {
                    // Stores the request as the guard, then flags one preset, e.g. PresetNo 2 with
                    // ResetTime 30 gives preset 2 HomePosition 1 and ResetTime 30, and every other
                    // preset 0 and 0.
                    guard = data;
                    for (JSONObject p : presets.values()) {
                        boolean home = p.getInt("No") == data.getInt("PresetNo");
                        p.put("HomePosition", home ? 1 : 0).put("ResetTime", home ? data.getInt("ResetTime") : 0);
                    }
                } else if (type == 2) {
                    // Clearing the guard leaves the presets' HomePosition flags as they were.
                    guard = null;
                }
            }
            return new JSONObject().put("ResultCode", 0).put("Payload", reply.toString()).toString();
        }
        if ("CruiseControl".equals(identifier)) {
            // Type 0 reads the whole cruise config; any other type sets Enable and, only if List
            // is sent, replaces the point list whole.
            if (args.getInt("Type") == 0) {
                return cruise.toString();
            }
            cruise.put("Enable", args.getInt("Enable"));
            if (args.has("List")) {
                cruise.put("List", args.getJSONArray("List"));
            }
            return "{}";
        }
        // Services other than these two get an empty object.
        return "{}";
    }

    /**
     * Synchronized on the test like deviceService, so checks read device fields only between
     * handler calls.
     */
    private synchronized boolean deviceHas(BooleanSupplier check) {
        return check.getAsBoolean();
    }

    /** 从设备列表的播放进入预览，点云台 */
    private PtzControlFragment openPtz(MainAcitivty main) throws InterruptedException {
        List<DeviceInfoBean> list = new ArrayList<>();
        list.add(device);
        // Opens the preview as an IPC with a one-device list.
        main.enterNewMediaPlay(device, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, list);
        idle();
        // The preview replaces the main activity's home container; the pan-tilt panel then goes
        // into the preview's child container fl.
        PreviewFragment preview = (PreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        click(preview.getView().findViewById(R.id.ptz));
        Fragment ptz = preview.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(ptz instanceof PtzControlFragment);
        return (PtzControlFragment) ptz;
    }

    private PresetFragment openPresets(PtzControlFragment ptz) throws InterruptedException {
        // The presets tab replaces the panel's own child container fl.
        click(ptz.getView().findViewById(R.id.preset_model));
        Fragment page = ptz.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(page instanceof PresetFragment);
        return (PresetFragment) page;
    }

    /** 预置位：点新增格截图、确认后设备存下 1 号；点它设备转到 1 号；长按选中、删除、确定后设备上没有了 */
    @Test
    public void presetIsAddedCalledAndDeleted() throws Exception {
        // setup() takes the activity through create, start and resume, so the device list is
        // shown.
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PtzControlFragment ptz = openPtz(main);
        PresetFragment page = openPresets(ptz);
        // No presets are seeded, so the page's list must come back empty.
        waitFor(() -> page.getList().isEmpty(), 5000);

        // 新增格（最后一格）：截一张画面，对话框里确认
        click(tile(page, 0));
        // The confirm dialog is shown from the preview's child manager, not the panel's.
        PreviewFragment preview = (PreviewFragment) ptz.getParentFragment();
        PresetDialogFragment dialog = (PresetDialogFragment) preview.getChildFragmentManager().findFragmentByTag("PresetDialogFragment");
        assertNotNull(dialog);
        click(dialog.getView().findViewById(R.id.preset_dialog_sure));
        // First the device must store preset 1, then the page must refresh its list from the
        // device.
        waitFor(() -> deviceHas(() -> presets.containsKey(1)), 5000);
        waitFor(() -> page.getList().size() == 1, 5000);
        assertEquals(1, page.getList().get(0).getNo().intValue());

        // Tapping a filled tile sends Type 2, which the device records in called.
        click(tile(page, 0));
        waitFor(() -> deviceHas(() -> called.contains(1)), 5000);

        // Long press selects the tile; delete2 opens a confirm dialog in the page's own child
        // manager.
        longPress(tile(page, 0));
        click(page.getView().findViewById(R.id.delete2));
        Fragment confirm = page.getChildFragmentManager().findFragmentByTag("StandardDialogFragment");
        click(confirm.getView().findViewById(R.id.standard_dialog_sure));
        waitFor(() -> deviceHas(presets::isEmpty), 5000);
        waitFor(() -> page.getList().isEmpty(), 5000);
    }

    /** 守望位：长按选中一个预置位、设守望、选 30 秒；设备记下，宫格上该预置位标为守望位 */
    @Test
    public void guardPositionIsSetOnAPreset() throws Exception {
        // Presets are seeded before the activity starts, so the first list query returns both.
        presets.put(1, new JSONObject().put("Title", "Gate").put("No", 1).put("HomePosition", 0).put("ResetTime", 0));
        presets.put(2, new JSONObject().put("Title", "Road").put("No", 2).put("HomePosition", 0).put("ResetTime", 0));
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PresetFragment page = openPresets(openPtz(main));
        waitFor(() -> page.getList().size() == 2, 5000);

        // Tiles follow ascending preset number, so tile 1 is preset 2.
        longPress(tile(page, 1));
        click(page.getView().findViewById(R.id.set_guard));
        // The duration selector replaces the main activity's home container.
        Fragment select = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(select instanceof StandardTypeSelectFragment);
        // Third row; the device is then expected to record ResetTime 30.
        pickRow(select, 2);

        waitFor(() -> deviceHas(() -> guard != null), 5000);
        assertEquals(2, guard.getInt("PresetNo"));
        assertEquals(30, guard.getInt("ResetTime"));
        waitFor(() -> page.getGuardBean() != null, 5000);
        assertEquals(2, page.getGuardBean().getNo().intValue());
        // Called for its idle, so the grid is laid out again before child 1 is read directly,
        // which assumes the grid starts at position 0.
        tile(page, 1);
        assertEquals(View.VISIBLE, ((GridView) page.getView().findViewById(R.id.gv)).getChildAt(1).findViewById(R.id.guard_im).getVisibility());
    }

    /** 巡航轨迹：编辑时点选 1 号预置位、确定，设备存下（默认停留 30 秒）；长按它选 60 秒，设备的停留时间随之改变 */
    @Test
    public void trajectoryPointsAndDwellAreSaved() throws Exception {
        presets.put(1, new JSONObject().put("Title", "Gate").put("No", 1).put("HomePosition", 0).put("ResetTime", 0));
        presets.put(2, new JSONObject().put("Title", "Road").put("No", 2).put("HomePosition", 0).put("ResetTime", 0));
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PtzControlFragment ptz = openPtz(main);
        // The trajectory tab shows because the device reported SupportCruise 1.
        assertEquals(View.VISIBLE, ptz.getView().findViewById(R.id.trajectory_model).getVisibility());
        click(ptz.getView().findViewById(R.id.trajectory_model));
        Fragment page = ptz.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(page instanceof TrajectoryFragment);
        GridView gv = page.getView().findViewById(R.id.gv);
        // The cruise grid offers the two seeded presets.
        waitFor(() -> gv.getAdapter().getCount() == 2, 5000);

        // rename is pressed twice: first to start editing, then after picking cell 0 to save,
        // which sends the new point list.
        click(page.getView().findViewById(R.id.rename));
        tapCell(gv, 0, false);
        click(page.getView().findViewById(R.id.rename));
        waitFor(() -> deviceHas(() -> cruise.optJSONArray("List").length() == 1), 5000);
        assertEquals(1, cruise.getJSONArray("List").getJSONObject(0).getInt("PresetNo"));
        assertEquals(30, cruise.getJSONArray("List").getJSONObject(0).getInt("Dwell"));

        // 停留时间：30、60、90、120 秒里选第二项
        tapCell(gv, 0, true);
        // The dwell selector goes into the container that also holds the panel, reached through
        // the panel's parent.
        Fragment select = ptz.getParentFragment().getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(select instanceof StandardTypeSelectFragment);
        // Second row; the device is expected to change the point's Dwell to 60.
        pickRow(select, 1);
        waitFor(() -> deviceHas(() -> cruise.optJSONArray("List").optJSONObject(0).optInt("Dwell") == 60), 5000);
    }

    /** 巡航：开关打开后设备开始巡航，再点停止 */
    @Test
    public void cruiseStartsAndStops() throws Exception {
        presets.put(1, new JSONObject().put("Title", "Gate").put("No", 1).put("HomePosition", 0).put("ResetTime", 0));
        // One stored cruise point, preset 1 with 30 s dwell, so there is a route to start.
        cruise.put("List", new JSONArray().put(new JSONObject().put("PresetNo", 1).put("Dwell", 30)));
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PtzControlFragment ptz = openPtz(main);
        click(ptz.getView().findViewById(R.id.trajectory_model));
        TrajectoryFragment page = (TrajectoryFragment) ptz.getChildFragmentManager().findFragmentById(R.id.fl);
        View sw = page.getView().findViewById(R.id.person_nvr_sw1);

        click(sw);
        waitFor(() -> deviceHas(() -> cruise.optInt("Enable") == 1), 5000);
        // Before the second tap, the page's switch state must show the start took effect.
        waitFor(() -> page.getViewDataBinding().getSw().get(), 5000);
        click(sw);
        waitFor(() -> deviceHas(() -> cruise.optInt("Enable") == 0), 5000);
    }

    /** 在云台方向盘上正好水平往右拖：摄像机往右转（104），不是往左；松手发停止（100） */
    @Test
    public void dragStraightRightOnThePadTurnsTheCameraRight() throws Exception {
        List<Integer> commands = new ArrayList<>();
        // Wrapper records every PtzControl Cmd, then delegates so other services still get
        // answers; commands is guarded by its own lock.
        cloud.setServiceHandler(device.getDeviceId(), (identifier, args) -> {
            if ("PtzControl".equals(identifier)) {
                synchronized (commands) {
                    commands.add(args.getInt("Cmd"));
                }
            }
            return deviceService(identifier, args);
        });
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PtzControlFragment ptz = openPtz(main);
        View pad = ptz.getViewDataBinding().touchView;
        StartScreenJobsTest.assertTappable(pad);
        // All three events share the down time t; only event times and x differ.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves 100 px right with y unchanged, so the drag is purely horizontal.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 200, 100, 0));
        idle();
        waitFor(() -> { synchronized (commands) { return !commands.isEmpty(); } });
        synchronized (commands) {
            // The first command sent must be the right turn.
            assertEquals(Integer.valueOf(104), commands.get(0));
        }

        // Release at the drag's end point; a stop command must follow.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 200, 100, 0));
        idle();
        waitFor(() -> { synchronized (commands) { return commands.contains(100); } });
    }
}
