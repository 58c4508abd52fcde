/*
 * Signs a user in to the main page and works the device list the way a user would: binding from
 * scanned QR text, renaming, first naming after binding, refusing unknown QR text, sorting and
 * searching, LAN search, the small-item view with the device card and its offline help, and the
 * pending "to be added" tab. VendorServer runs once for the class and is reset before each test
 * together with SearchAPI's LAN device list, while CloudState is not reset here, so each test uses
 * its own device name. deviceOnline puts a device in CloudState, scan answers the activity's
 * scanner request, and scanAndBind and bindByQr build on scan. Binding and list reloads finish on
 * their own schedule, so tests poll with waitFor and a timeout.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.StayAddBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.EditDeviceNameDialogFragment;
import com.p2p.cloudclientsdk.SearchAPI;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * 主页的设备列表：扫码绑定设备后出现在列表里，改名后列表显示新名字，无法识别的二维码给出提示，列表按条件排序、搜索。
 * 从登录后的 MainPageFragment 开始，对着厂商服务器替身和进程内的云端替身（CloudState）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class MainPageDeviceJobsTest {
    /**
     * Shared cloud state; devices registered by earlier tests can remain, which is why every test
     * picks a new device name.
     */
    private final CloudState cloud = CloudState.get();

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the whole class rather than per test; resetServer clears its data
        // between tests.
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void resetServer() {
        VendorServer.state().reset();
        // LAN replies added by a search test would otherwise answer the next test's search as
        // well.
        SearchAPI.clearLanDevices();
    }

    /** 设备在云端出现并上线（打开绑定时间窗） */
    private String deviceOnline(String dn) {
        // Registers the product, then the device under it; the returned iotId is what the tests
        // use to switch the device offline or raise events.
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", dn);
        cloud.setDeviceOnline(iotId, true);
        return iotId;
    }

    /** 手指在列表上往下拉再松开；屏幕一帧帧画出刷新圈，转到位时列表开始刷新 */
    private static void pullDown(MainAcitivty main, DeviceListNewFragment list) {
        View decor = main.getWindow().getDecorView();
        int[] at = new int[2];
        list.getViewDataBinding().sl.getLocationInWindow(at);
        // The gesture starts at the horizontal middle of the refresh layout, 40 px below its top
        // edge.
        float x = at[0] + list.getViewDataBinding().sl.getWidth() / 2f;
        float y = at[1] + 40;
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px each, 20 ms apart, drag the finger 600 px down; the release comes 220
        // ms after the press at the same 600 px.
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y + 600, 0));
        // Refreshing must already be set on release; the frames after that only animate the ring.
        assertTrue(list.getViewDataBinding().sl.isRefreshing());
        Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 20 ms advance the main looper by 800 ms, and drawing the decor into an
        // offscreen ARGB_8888 bitmap each time lets the drawn animation move.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            decor.draw(screen);
        }
    }

    /** 点“扫码添加”，扫码页以 text 返回 */
    private static void scan(MainAcitivty main, View scanButton, String text) throws InterruptedException {
        click(scanButton);
        // The scan button must have started an activity for result; 11004 is the request code the
        // activity matches when the scan answer comes back.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(11004, started.requestCode);
        Intent result = new Intent();
        result.putExtra("QRScanResult", text);
        // Delivering RESULT_OK with the text under "QRScanResult" is what the activity reads as
        // the scanned code.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** 扫设备二维码绑定，列表里出现后关掉首次命名页 */
    private void bindByQr(MainAcitivty main, String dn) throws InterruptedException {
        scanAndBind(main, dn);
        // Back closes the first-naming page that binding opens, leaving the main page on top.
        main.onBackPressed();
        idle();
    }

    /** 扫设备二维码绑定，直到列表里出现、首次命名页打开 */
    private void scanAndBind(MainAcitivty main, String dn) throws InterruptedException {
        DeviceListNewFragment list = deviceList(main);
        View scanButton = list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code);
        // The QR text is a query string with an empty serialNo, active=1, the product key and the
        // device name; for cam-101 it ends in "deviceName=cam-101". Binding may take up to 30 s to
        // reach the list, then 10 s for the naming page.
        scan(main, scanButton, "serialNo=&active=1&productKey=pkCam&deviceName=" + dn);
        waitFor(() -> shownNames(list).contains(dn), 30000);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 10000);
    }

    @Test
    public void bindByQrTextShowsDeviceInList() throws Exception {
        deviceOnline("cam-101");
        MainAcitivty main = signInToMainPage("erin@example.com");
        DeviceListNewFragment list = deviceList(main);
        // A freshly signed-in account has no devices before the scan.
        assertTrue(shownNames(list).isEmpty());

        bindByQr(main, "cam-101");

        assertEquals(1, shownNames(list).size());
        assertTrue(home(main) instanceof MainPageFragment);
    }

    @Test
    public void renameShowsNewNameInList() throws Exception {
        deviceOnline("cam-201");
        MainAcitivty main = signInToMainPage("frank@example.com");
        bindByQr(main, "cam-201");
        DeviceListNewFragment list = deviceList(main);

        // The name on the list item opens the rename dialog.
        click(item(list.getViewDataBinding().rv, 0).findViewById(R.id.deivce_nick_name));
        Fragment dialog = home(main);
        assertTrue(dialog instanceof EditDeviceNameDialogFragment);
        ((EditText) dialog.getView().findViewById(R.id.context)).setText("Front door");
        // text_right confirms; the list must then show the new name and no longer the device name.
        click(dialog.getView().findViewById(R.id.text_right));

        waitFor(() -> shownNames(list).contains("Front door"), 20000);
        assertTrue(home(main) instanceof MainPageFragment);
        assertFalse(shownNames(list).contains("cam-201"));
    }

    @Test
    public void unknownQrTypeShowsError() throws Exception {
        MainAcitivty main = signInToMainPage("gina@example.com");
        DeviceListNewFragment list = deviceList(main);

        // Text that is not a device QR code must produce the parse_qr_error toast and bind
        // nothing.
        scan(main, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), "http://127.0.0.1/download?");

        assertEquals(main.getResources().getString(R.string.parse_qr_error), ShadowToast.getTextOfLatestToast());
        assertTrue(home(main) instanceof MainPageFragment);
        assertTrue(shownNames(list).isEmpty());
    }

    @Test
    public void listSortsOnlineFirstAndSearchesByName() throws Exception {
        String first = deviceOnline("cam-a");
        deviceOnline("cam-b");
        MainAcitivty main = signInToMainPage("hank@example.com");
        bindByQr(main, "cam-a");
        bindByQr(main, "cam-b");
        DeviceListNewFragment list = deviceList(main);
        assertEquals(2, shownNames(list).size());

        // cam-a goes offline; the default sort keeps name order, online-first puts cam-b ahead.
        cloud.setDeviceOnline(first, false);
        pullDown(main, list);
        waitFor(() -> shownNames(list).size() == 2 && list.getViewDataBinding().sl != null && !list.getViewDataBinding().sl.isRefreshing(), 20000);
        assertEquals("cam-a", shownNames(list).get(0));
        click(list.getViewDataBinding().title.findViewById(R.id.dropdown));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(filter.getContentView().findViewById(R.id.sort_online));
        // With online-first sorting the still-online cam-b moves ahead of the now offline cam-a.
        assertEquals("cam-b", shownNames(list).get(0));

        // Search keeps only the names that contain the text.
        list.getViewDataBinding().title.setEdit("-a");
        idle();
        assertEquals(1, shownNames(list).size());
        assertEquals("cam-a", shownNames(list).get(0));
    }

    @Test
    public void firstNameAfterBindingIsSaved() throws Exception {
        deviceOnline("cam-301");
        MainAcitivty main = signInToMainPage("ivan@example.com");
        DeviceListNewFragment list = deviceList(main);
        scanAndBind(main, "cam-301");

        // A preset room name fills the field; OK saves it as the device's nickname.
        View naming = home(main).getView();
        // The garden preset fills the name field with the garden string; sure saves that string as
        // the nickname shown in the list.
        click(naming.findViewById(R.id.garden));
        String garden = main.getResources().getString(R.string.garden);
        assertEquals(garden, ((EditText) naming.findViewById(R.id.device_name_et)).getText().toString());
        click(naming.findViewById(R.id.sure));

        waitFor(() -> shownNames(list).contains(garden), 20000);
        assertTrue(home(main) instanceof MainPageFragment);
    }

    @Test
    public void manualAddOpensDeviceTypeChoiceThenAddOptions() throws Exception {
        MainAcitivty main = signInToMainPage("judy@example.com");
        DeviceListNewFragment list = deviceList(main);

        // The add button's menu: the second entry is manual add.
        click(list.getViewDataBinding().title.getAddDevice());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Entry index 1 of the add menu is manual add; choosing it must also close the popup.
        click(item(menu.getContentView().findViewById(R.id.calendar_popup_layout_rl), 1));
        assertTrue(home(main) instanceof AddDeviceForSelectDeviceTypeFragment);
        assertFalse(menu.isShowing());

        // "How to add" in the title lists the ways to add a device.
        click(((AddDeviceForSelectDeviceTypeFragment) home(main)).getViewDataBinding().title.getTvRight());
        assertTrue(home(main) instanceof AddDeviceForOptionsFragment);
        androidx.recyclerview.widget.RecyclerView options = ((AddDeviceForOptionsFragment) home(main)).getViewDataBinding().recycler;
        // The "how to add" page lists five ways to add a device.
        assertEquals(5, options.getAdapter().getItemCount());
    }

    @Test
    public void lanSearchBindsTheDeviceFound() throws Exception {
        deviceOnline("cam-401");
        // The LAN search answers with this JSON: device name, product key, serial number and
        // businessModel.
        SearchAPI.addLanDevice("{\"deviceName\":\"cam-401\",\"productKey\":\"pkCam\",\"serialNo\":\"A0010401\",\"businessModel\":0}");
        MainAcitivty main = signInToMainPage("kate@example.com");
        DeviceListNewFragment list = deviceList(main);

        // Add options, fourth way: search the LAN.
        main.addAddDeviceTypeFragment();
        idle();
        // Option index 3, the fourth way, opens the LAN search page, which binds what it finds; up
        // to 60 s is allowed.
        click(item(((AddDeviceForOptionsFragment) home(main)).getViewDataBinding().recycler, 3));
        assertTrue(home(main) instanceof AddDeviceForAliyunSearchFragment);

        waitFor(() -> shownNames(list).contains("cam-401"), 60000);
    }

    @Test
    public void smallViewOpensDeviceCardAndItsOfflineHelp() throws Exception {
        String iotId = deviceOnline("cam-501");
        MainAcitivty main = signInToMainPage("liam@example.com");
        bindByQr(main, "cam-501");
        DeviceListNewFragment list = deviceList(main);
        // The camera goes offline; the list is pulled down to refresh.
        cloud.setDeviceOnline(iotId, false);
        pullDown(main, list);
        // Waits until the refresh ends and the first row's status has left 1.
        waitFor(() -> !list.getViewDataBinding().sl.isRefreshing() && shown(list).get(0).getStatus() != 1, 20000);

        // Filter menu: small pictures; a tap on a small item opens the device card.
        click(list.getViewDataBinding().title.findViewById(R.id.dropdown));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The small-picture mode changes what a tap on a row does: it opens the device card.
        click(filter.getContentView().findViewById(R.id.mode_small));
        click(item(list.getViewDataBinding().rv, 0));
        Fragment card = home(main);
        assertTrue(card instanceof DeviceCardDetailedFragment);

        click(card.getView().findViewById(R.id.view_help));
        assertTrue(home(main) instanceof DeviceHelpForOfflineFragment);
        // A tap on the blank space below the reasons closes the help.
        Thread.sleep(350);
        View decor = main.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // A press and release 50 ms apart, horizontally centred and 60 px above the bottom of the
        // window, land on the blank space below the reasons.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, decor.getWidth() / 2f, decor.getHeight() - 60, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, decor.getWidth() / 2f, decor.getHeight() - 60, 0));
        idle();
        assertTrue(home(main) instanceof DeviceCardDetailedFragment);
    }

    @Test
    public void toBeAddedTabListsAPendingDevice() throws Exception {
        MainAcitivty main = signInToMainPage("mia@example.com");
        DeviceListNewFragment list = deviceList(main);
        // A device whose binding failed stays pending with its token (as the Bluetooth add page leaves it).
        StayAddBean pending = new StayAddBean("tok-601", "pkCam", "cam-601", "cam-601", 0);
        pending.type = 2;
        pending.tokenstr = "tok-601";
        DeviceListController.getInstance().setStayAddBean("tok-601", pending);
        idle();

        // The "to be added" tab opens the pending list with that device and its state.
        click(list.getViewDataBinding().tvToBeAdded);
        // The tab shows the pending list as a child of the list page, found by the tag
        // "StayAddFragment".
        StayAddFragment toBeAdded = (StayAddFragment) list.getChildFragmentManager().findFragmentByTag("StayAddFragment");
        assertNotNull(toBeAdded);
        assertTrue(toBeAdded.isVisible());
        View row = item(toBeAdded.getViewDataBinding().rv, 0);
        assertEquals("cam-601", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // type 2 with a token is shown with the add_device_fail state text.
        assertEquals(main.getString(R.string.add_device_fail), ((TextView) row.findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void lanSearchAddsADeviceThatAnswersTwiceOnce() throws Exception {
        deviceOnline("cam-402");
        // The camera answers the LAN search twice, as devices usually do.
        String reply = "{\"deviceName\":\"cam-402\",\"productKey\":\"pkCam\",\"serialNo\":\"A0010402\",\"businessModel\":0}";
        // The same reply is queued twice so the search sees two answers from one camera.
        SearchAPI.addLanDevice(reply);
        SearchAPI.addLanDevice(reply);
        MainAcitivty main = signInToMainPage("nora@example.com");
        DeviceListNewFragment list = deviceList(main);

        main.addAddDeviceTypeFragment();
        idle();
        click(item(((AddDeviceForOptionsFragment) home(main)).getViewDataBinding().recycler, 3));
        AddDeviceForAliyunSearchFragment search = (AddDeviceForAliyunSearchFragment) home(main);

        // The search ends with its tip: one device added, not one per answer.
        waitFor(() -> search.getChildFragmentManager().findFragmentByTag(com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment2.TAG) != null, 60000);
        assertEquals(main.getString(R.string.devices_have_been_added_successfully).replace("%d", "1"), search.getViewDataBinding().status.getText().toString());
        waitFor(() -> shownNames(list).contains("cam-402"), 20000);
        // Exactly one row shows that the second answer did not add a second device.
        assertEquals(1, shownNames(list).size());
    }

    @Test
    public void aNewPendingDeviceShowsItsTenMinutesLeft() throws Exception {
        MainAcitivty main = signInToMainPage("mia@example.com");
        DeviceListNewFragment list = deviceList(main);
        // A device just put on the pending list: setTimeLong not called yet, so 10 minutes are left by default.
        StayAddBean pending = new StayAddBean("tok-602", "pkCam", "cam-602", "cam-602", 0);
        // Unlike the failed-binding case, neither type nor token is set, so the row shows the
        // bean's default remaining time.
        DeviceListController.getInstance().setStayAddBean("tok-602", pending);
        idle();

        click(list.getViewDataBinding().tvToBeAdded);
        StayAddFragment toBeAdded = (StayAddFragment) list.getChildFragmentManager().findFragmentByTag("StayAddFragment");
        View row = item(toBeAdded.getViewDataBinding().rv, 0);
        String shown = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
        // The pending list lives in a singleton; leave nothing there for other tests.
        DeviceListController.getInstance().removeStayAddBean("tok-602");
        // The shown time matches the timeLong the countdown uses (10 minutes), not 00:30.
        assertEquals("00:10", shown);
    }
}
