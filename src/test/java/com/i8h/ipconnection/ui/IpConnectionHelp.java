/*
 * Shared steps for the direct-connection UI tests, which drive the real IpConnectionActivity pages
 * under Robolectric against devices registered in I8HAPI. A test calls resetDirectMode first, then
 * openActivity, then walks pages with manualAdd, open, select, choose and chooseTime. The helpers'
 * clicks all go through click, which drains the main looper afterwards. waitFor polls a condition
 * on the wall clock while draining the looper, so results that controller threads post to the main
 * thread reach the UI. held reads back the configuration a device holds, so a test can check what
 * the app wrote.
 */
package com.i8h.ipconnection.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectionDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.TypeSelectFragment;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 局域网直连各测试的共同步骤：直连模式的 IpConnectionActivity、手动添加设备、设置页里打开一行、选择框，都对着设备替身（I8HAPI）。
 */
final class IpConnectionHelp {
    /**
     * Every device in these tests sits on loopback, so devices within a test are told apart by
     * port.
     */
    static final String IP = "127.0.0.1";

    /**
     * Only static helpers; the class is never instantiated.
     */
    private IpConnectionHelp() {
    }

    /**
     * 像新启动的程序一样开始：换一个直连控制器，设备表是空的，设备替身里没有上一个测试留下的设备。上一个测试方法结束时还没交给
     * 主线程的任务结果，会随 Robolectric 重置主线程队列丢掉，单例控制器的任务流水线从此不再把结果交给主线程；新控制器的流水线没被用过
     */
    static void resetDirectMode() {
        // The old controller is cleaned before its singleton field is cleared, so its state is
        // dropped rather than left on an unreachable object.
        IPDirectConnectionController.getInstance().clean();
        try {
            // Nulling the private static field is what lets the next getInstance() return a
            // controller whose pipeline has not been used, as the javadoc requires.
            java.lang.reflect.Field instance = IPDirectConnectionController.class.getDeclaredField("mIPDirectConnectionController");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, the test fails here instead of running on
            // against the old controller.
            throw new AssertionError(e);
        }
        I8HAPI.reset();
    }

    /** 打开直连模式的 IpConnectionActivity */
    static ActivityController<IpConnectionActivity> openActivity(int fromActivity) {
        Intent intent = new Intent(SeeApplication.getMyApplication(), IpConnectionActivity.class);
        intent.putExtra(IpConnectionActivity.FROM_ACTIVITY, fromActivity);
        // setup() takes the activity through create, start and resume.
        ActivityController<IpConnectionActivity> controller = Robolectric.buildActivity(IpConnectionActivity.class, intent).setup();
        // Runs what startup posted to the main looper before the caller looks at the pages.
        idle();
        return controller;
    }

    static void idle() {
        // With Robolectric's paused looper, posted main-thread tasks run only when the test idles;
        // idle() runs the tasks due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Default: tick with idle, and no toast text in the timeout message.
        waitFor(condition, IpConnectionHelp::idle, false);
    }

    /** 等条件成立，最多 10 秒；每一轮先 tick 让主线程走；tellToast 时超时报出最后的提示 */
    static void waitFor(BooleanSupplier condition, Runnable tick, boolean tellToast) throws InterruptedException {
        // The deadline is wall-clock time because the awaited results come from real background
        // threads, not from the Robolectric clock.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each tick, so a condition that already holds costs no
        // sleep.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            tick.run();
            // The real 20 ms sleep gives background threads time to post their next result.
            Thread.sleep(20);
        }
        // A last idle and re-check: if the condition turns true during the final sleep, the loop
        // exits on time but the assertion still passes.
        idle();
        assertTrue(tellToast ? "timed out; last toast: " + ShadowToast.getTextOfLatestToast() : "timed out", condition.getAsBoolean());
    }

    /** 页面对 500 毫秒内的连续点击不响应 */
    static void click(View view) throws InterruptedException {
        // 550 ms is 50 ms more than the 500 ms window, so back-to-back click() calls each land
        // outside it.
        Thread.sleep(550);
        StartScreenJobsTest.assertTappable(view);
        // performClick returns false when no click listener is attached, so a view wired to
        // nothing fails here.
        assertTrue(view.performClick());
        // Runs the work the click posted, such as fragment transactions, so the caller can look up
        // the new page straight away.
        idle();
    }

    /** 列表在屏幕上排好的这一行（在下面时先滚到它） */
    static View row(RecyclerView rows, int position) {
        // scrollToPosition only requests a layout; the 100 ms idle lets that layout pass run
        // before the row is looked up.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Returns null when the row is not laid out, and the caller's click then fails on the null
        // view.
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** 点列表里这一项所在的行 */
    static void clickRow(RecyclerView rows, Object item) throws InterruptedException {
        // The row index is the item's index in the adapter list, matched with equals, so the
        // adapter must be a BaseLoadAdapter holding that exact item.
        click(row(rows, ((BaseLoadAdapter<?, ?>) rows.getAdapter()).getList().indexOf(item)));
    }

    /** 点设置列表里这一类型的行 */
    static void clickRow(RecyclerView rows, DeviceSetFragmentHelp.BaseType type) throws InterruptedException {
        // The first row whose type matches is clicked; later rows of the same type are never
        // reached.
        for (DeviceSetItemBean item : ((AdvancedConfigAdapter) rows.getAdapter()).getList()) {
            if (item.getType() == type) {
                clickRow(rows, item);
                return;
            }
        }
        throw new AssertionError("no row " + type);
    }

    static Fragment top(IpConnectionActivity activity) {
        // The page shown in the activity's main container, or null if the container is empty.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl);
    }

    /** 手动添加页填好地址和账号后点添加 */
    static I8hAddDeviceFragment manualAdd(IpConnectionActivity activity, String port, String password) throws InterruptedException {
        // An empty I8HDeviceInfo opens a blank add page; the fields are then filled straight into
        // its binding.
        activity.creatI8hAddDeviceFragment(new I8HDeviceInfo());
        idle();
        I8hAddDeviceFragment add = (I8hAddDeviceFragment) top(activity);
        add.getViewDataBinding().ipE.setText(IP);
        add.getViewDataBinding().portE.setText(port);
        // RTSP port and user name are fixed; only the port and password vary between tests.
        add.getViewDataBinding().rtspPortE.setText("554");
        add.getViewDataBinding().userNameE.setText("admin");
        add.getViewDataBinding().passwordE.setText(password);
        // Returns without waiting for the login, which runs asynchronously; callers wait with
        // loggedInAndListed or a condition of their own.
        click(add.getViewDataBinding().add);
        return add;
    }

    /** 添加的设备已登录，页面回到设备列表 */
    static BooleanSupplier loggedInAndListed(IpConnectionActivity activity, String serialNo) {
        // The device is looked up again on each poll because it is absent from the controller
        // until the add finishes.
        return () -> {
            I8HDeviceInfo info = IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
            return info != null && info.getIsLogin() == 1 && top(activity) instanceof DeviceListFragment;
        };
    }

    /** 点设置页列表里的一行，返回它打开的页面 */
    static <T extends Fragment> T open(I8hDeviceSetFragment settings, DeviceSetFragmentHelp.BaseType type, String tag) throws InterruptedException {
        clickRow(settings.getViewDataBinding().baseBody, type);
        @SuppressWarnings("unchecked")
        T page = (T) settings.getChildFragmentManager().findFragmentByTag(tag);
        return page;
    }

    /** 在页面弹出的选择页里点选 value */
    static void select(Fragment page, String value) throws InterruptedException {
        select(page, "StandardTypeSelectFragment", value);
    }

    static void select(Fragment page, String tag, String value) throws InterruptedException {
        // The value must equal a list entry exactly, for example "60" plus the minute string; an
        // absent value gives index -1 and no row to click.
        RecyclerView rows = ((StandardTypeSelectFragment) page.getChildFragmentManager().findFragmentByTag(tag)).getViewDataBinding().rv;
        choose(rows, ((BaseLoadAdapter<?, ?>) rows.getAdapter()).getList().indexOf(value));
    }

    /** 选择框里点第 position 行的文字 */
    static void choose(RecyclerView rows, int position) throws InterruptedException {
        // Clicks the text view inside the row rather than the row itself.
        click(row(rows, position).findViewById(R.id.tv));
    }

    /** 点时间行，在时分选择框里选好后确定 */
    static void chooseTime(Fragment page, View row, int hour, int minute) throws InterruptedException {
        click(row);
        // The dialog is looked up only after the click, once it has been shown; the hour and
        // minute are set on the picker directly before confirming.
        TimeSelectionDialogFragment dialog = (TimeSelectionDialogFragment) page.getChildFragmentManager().findFragmentByTag("TimeSelectionDialogFragment");
        TimePicker picker = dialog.getView().findViewById(R.id.time_selection_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dialog.getView().findViewById(R.id.time_selection_sure));
    }

    /** 设备替身保存的一项配置 */
    static JSONObject held(String serialNo, String command) throws Exception {
        // Reads the config stored for channel 1 and parses it as JSON.
        return new JSONObject(I8HAPI.getDevice(serialNo).getConfig(command, 1));
    }

    static int held(String serialNo, String command, String key) throws Exception {
        // org.json's getInt throws if the key is missing, which fails the test.
        return held(serialNo, command).getInt(key);
    }

    /** 今天 hour 点整的时刻 */
    static long todayAt(int hour) {
        // Midnight today in the default time zone; for example, hour 8 gives midnight plus 8 ×
        // 3600 × 1000 = 28,800,000 ms, computed as a long.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() + hour * 3600 * 1000L;
    }

    /** 给了定位权限、定位打开、Wi-Fi 打开 */
    static void locationAndWifiOn() {
        // Grants both location permissions, turns on the GPS provider and turns on Wi-Fi, so the
        // search and hotspot pages find nothing to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    }

    /** 搜索页列表里点选第一台设备 */
    static void selectFirstFound(LanSearchAdddDeviceFragment search) throws InterruptedException {
        RecyclerView rows = search.getViewDataBinding().rl;
        // Measuring and laying out the list by hand gives it a 1000 × 2000 area, so its first
        // child exists to be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.getChildAt(0));
    }

    /** 搜索页选中的设备：编辑 -> 填写登录账号密码 -> 确定 */
    static void enterAccount(LanSearchAdddDeviceFragment search, String userName, String password) throws InterruptedException {
        click(search.getViewDataBinding().edits);
        // The edit button opens a TypeSelectFragment, and its first option leads on to the
        // password page.
        choose(((TypeSelectFragment) search.getChildFragmentManager().findFragmentByTag("TypeSelectFragment")).getViewDataBinding().rv, 0);
        SearchEditPasswordFragment editPassword = (SearchEditPasswordFragment) search.getChildFragmentManager().findFragmentByTag(SearchEditPasswordFragment.TAG);
        editPassword.getViewDataBinding().userName.setText(userName);
        editPassword.getViewDataBinding().password.setText(password);
        // Confirming sends the new account details for the selected device.
        click(editPassword.getViewDataBinding().sure);
    }
}
