package com.ml.yunmonitord.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.EditText;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceListNewAdapter;
import com.ml.yunmonitord.adapter.DeviceSetNewAdapter;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicesetItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.LoginNewFragment;
import com.ml.yunmonitord.util.AndroidDes3Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 设备类任务测试的共同起点：第一次启动同意隐私指引 -> 登录页用邮箱账号登录 -> HomeAcitivty 的首页（设备列表）。
 */
public final class YunHomeHelp {
    private YunHomeHelp() {
    }

    static void idle() {
        // Runs every main-looper message that is already due, without moving the looper clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 主线程消息和后台请求都处理完，直到条件成立 */
    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time while the looper clock moves separately. With millis
        // 20000 and a 20 ms sleep per round, at most about 1000 rounds run, advancing the looper
        // by up to about 100 s.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advancing looper time delivers posted and delayed messages, and the real sleep gives
            // background threads time to post theirs.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // One final idle handles work posted during the last round before the condition is checked
        // again.
        idle();
        // The latest toast text goes into the failure message to help show why the condition never
        // held.
        assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** 页面对连续点击不响应 */
    static void click(View view) throws InterruptedException {
        // The pause is in real time, not looper time, so each click adds about 0.35 s to a test's
        // run.
        Thread.sleep(350);
        assertTappable(view);
        // performClick returns false when the view has no click listener, so a click on a control
        // that does nothing fails here.
        assertTrue(view.performClick());
        idle();
    }

    /** 用户只点得到屏幕上显示着、有宽有高的控件：滚动的页面先把它滚进屏幕（像用户那样），它须落在窗口里 */
    public static void assertTappable(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        // Views without an id are named by their class, so failure messages still say which
        // control failed.
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // Asks the scrolling parents to bring the whole view on screen at once (true means no
        // animation), as a user would scroll to it first.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        // getGlobalVisibleRect returns false when no part of the view falls inside the window.
        assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(new Rect()));
    }

    /** 手指点在滑条的一端（right：最右端，否则最左端）再抬起 */
    static void slideTo(SeekBar bar, boolean right) {
        assertTappable(bar);
        // Width minus one is the last pixel inside the bar, so a 300-pixel bar is touched at x =
        // 299 for right and at x = 0 for left.
        float x = right ? bar.getWidth() - 1 : 0;
        long t = SystemClock.uptimeMillis();
        // Down and up land at the same point, 100 ms apart in event time, so the bar reads them as
        // a tap on its track.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
    }

    /** 点首页底部的页签，等页面滑到位（Robolectric 不画帧，页面的滑动要画帧才走：每 100 毫秒画一帧） */
    public static void tab(HomeAcitivty home, int id) throws InterruptedException {
        click(home.findViewById(id));
        View decor = home.getWindow().getDecorView();
        // A single full-window ARGB bitmap is the target for all ten draws.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten rounds of 100 ms give the tab's page one second of drawn frames to finish sliding.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            decor.draw(frame);
        }
        idle();
    }

    static Fragment top(HomeAcitivty home) {
        // Helpers use the fragment in the R.id.home container to tell which page is on top.
        return home.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /** 每个测试从空的厂商服务器和云端开始 */
    static void resetServers() {
        VendorServer.state().reset();
        CloudState.get().reset();
    }

    /**
     * 像新进程一样换一个直连控制器：上一个测试方法结束时还没交给主线程的任务结果，会随 Robolectric 重置主线程队列丢掉，
     * 单例控制器的任务流水线从此不再把结果交给主线程；新控制器的流水线没被之前的方法用过
     */
    public static void newDirectController() throws ReflectiveOperationException {
        // Reflection reaches the private static field that holds the controller singleton; the
        // null receiver works because the field is static.
        java.lang.reflect.Field instance = com.ml.yunmonitord.controller.IPDirectConnectionController.class.getDeclaredField("mIPDirectConnectionController");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** 登录后打开的 HomeAcitivty */
    private static ActivityController<HomeAcitivty> opened;

    /** 关掉测试打开的 HomeAcitivty（它的页面不再收总线消息） */
    static void close() {
        // When no test opened a HomeAcitivty, close does nothing.
        if (opened != null) {
            // Finishes the lifecycle in Android's order for a resumed activity: pause, then stop,
            // then destroy.
            opened.pause().stop().destroy();
            // Cleared so a second close does nothing.
            opened = null;
            idle();
        }
    }

    /** 第一次启动：个人信息保护指引点“同意”，两秒后 HomeAcitivty 打开登录页 */
    public static HomeAcitivty openSignIn() throws InterruptedException {
        // setup drives StratActivity through create, start and resume.
        StratActivity start = Robolectric.buildActivity(StratActivity.class).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        // The button is found by the localized agree string, so the lookup follows the app's
        // current resources.
        click(withText(privacy.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.agree)));
        // 2500 ms of looper time covers the two-second delay before HomeAcitivty is started, with
        // 500 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        // Robolectric records started activities but does not launch them, so the recorded intent
        // is used to build HomeAcitivty here.
        Intent next = shadowOf(start).getNextStartedActivity();
        opened = Robolectric.buildActivity(HomeAcitivty.class, next).setup();
        HomeAcitivty home = opened.get();
        idle();
        // A fresh first launch must land on the sign-in page.
        assertTrue(top(home) instanceof LoginNewFragment);
        return home;
    }

    /** 登录页：邮箱页签，输入账号密码，登录 */
    static void typeSignIn(HomeAcitivty home, String account, String password) throws InterruptedException {
        View login = top(home).getView();
        click(login.findViewById(R.id.login_email));
        ((EditText) login.findViewById(R.id.loginName)).setText(account);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        click(login.findViewById(R.id.login));
    }

    /** 同意隐私指引，用邮箱账号登录，到首页的设备列表 */
    public static HomeAcitivty signIn(String account) throws InterruptedException {
        // Registers the account with secret12 passed through AndroidDes3Util's encoding and then
        // URL encoding, while the form below types the plain secret12.
        VendorServer.state().addAccount(account, AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2("secret12")));
        HomeAcitivty home = openSignIn();
        typeSignIn(home, account, "secret12");
        waitFor(() -> top(home) instanceof HomePageFragment2, 20000);
        // 首页的各页 500 毫秒后建立
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // Grants camera permission so tests that scan QR codes start with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return home;
    }

    /** 界面上显示这段文字的 View */
    static View withText(View view, String text) {
        // contentEquals compares the string with the view's CharSequence text, so styled text
        // matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first with children in index order, and the first match wins, so when a
        // text appears twice the view earliest in the tree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the subtree shows the text.
        return null;
    }

    static DeviceListNewFragment deviceList(HomeAcitivty home) {
        // The device list is a child fragment of the page on top, so the search uses the top
        // fragment's child fragment manager.
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof DeviceListNewFragment) {
                return (DeviceListNewFragment) f;
            }
        }
        throw new AssertionError("no device list");
    }

    static List<DeviceInfoBean> shown(DeviceListNewFragment list) {
        List<DeviceInfoBean> shown = ((DeviceListNewAdapter) list.getViewDataBinding().rv.getAdapter()).getDataList();
        // An adapter with no data yet gives an empty list instead of null, so callers can loop
        // over the result directly.
        return shown == null ? new ArrayList<>() : shown;
    }

    static List<String> shownNames(DeviceListNewFragment list) {
        List<String> names = new ArrayList<>();
        for (DeviceInfoBean bean : shown(list)) {
            // The nickname is used when it is set and not empty; otherwise the device name is
            // used, so a nickname of "" falls back to the device name.
            names.add(bean.getDeviceNickName() != null && !bean.getDeviceNickName().isEmpty() ? bean.getDeviceNickName() : bean.getDeviceName());
        }
        return names;
    }

    /** 屏幕上列表的第 position 行（先滚到它） */
    static View row(RecyclerView rv, int position) {
        // Scrolling first makes the layout manager create the row, because findViewByPosition
        // returns null for rows that are not laid out.
        rv.scrollToPosition(position);
        // 下一帧排版
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** 设备在云端出现并上线（打开绑定时间窗） */
    static String deviceOnline(String dn) {
        return deviceOnline("pkCam", dn);
    }

    static String deviceOnline(String pk, String dn) {
        CloudState cloud = CloudState.get();
        cloud.registerProduct(pk, "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice(pk, dn);
        cloud.setDeviceOnline(iotId, true);
        return iotId;
    }

    /** 列表的扫码添加：扫设备二维码，直到列表里出现、首次命名页打开 */
    static void bindByQr(HomeAcitivty home, String dn) throws InterruptedException {
        bindByQr(home, "pkCam", dn);
    }

    static void bindByQr(HomeAcitivty home, String pk, String dn) throws InterruptedException {
        DeviceListNewFragment list = deviceList(home);
        // The scanned text carries the key and name as query-style pairs, so pk pkCam and dn cam1
        // give productKey=pkCam&deviceName=cam1 at the end.
        scan(home, list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code), 11004,
                "serialNo=&active=1&productKey=" + pk + "&deviceName=" + dn);
        // Waits up to 30 s for the bound device to appear by name, then up to 10 s more for the
        // first naming page.
        waitFor(() -> shownNames(list).contains(dn), 30000);
        waitFor(() -> top(home) instanceof DeviceFirstEditNameFragment, 10000);
    }

    /** 扫码绑定（起名页不改名，返回）回到列表 */
    static void bindByQrAndBack(HomeAcitivty home, String pk, String dn) throws InterruptedException {
        bindByQr(home, pk, dn);
        // Leaves the naming page without renaming the device.
        home.onBackPressed();
        idle();
    }

    /** 列表第一行的“设置” */
    static DeviceSetNewFragment firstRowSettings(HomeAcitivty home) throws InterruptedException {
        // The click opens settings for row 0, and the cast assumes the settings page is then on
        // top.
        click(row(deviceList(home).getViewDataBinding().rv, 0).findViewById(R.id.set));
        return (DeviceSetNewFragment) top(home);
    }

    /** 设置页列表里该类型的一行 */
    static DevicesetItemBean item(RecyclerView rv, DeviceSetNewFragmentHelp.BaesType type) {
        for (DevicesetItemBean bean : ((DeviceSetNewAdapter) rv.getAdapter()).getList()) {
            // Returns the first row whose type is this exact constant.
            if (bean.getType() == type) {
                return bean;
            }
        }
        throw new AssertionError("no row " + type);
    }

    /** 设置页列表里该类型的一行（先滚到它） */
    static View itemRow(RecyclerView rv, DeviceSetNewFragmentHelp.BaesType type) {
        // indexOf finds the position of that same bean, and row then scrolls to that position.
        return row(rv, ((DeviceSetNewAdapter) rv.getAdapter()).getList().indexOf(item(rv, type)));
    }

    /** 别人扫这张图上的二维码读到的文字 */
    static String qrText(ImageView image) throws Exception {
        // The image must hold a BitmapDrawable, or this cast throws.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels row by row, with a stride equal to the width, into the ARGB array that
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, with nothing around it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** 点扫码，扫码页以 text 返回 */
    static void scan(HomeAcitivty home, View scanButton, int requestCode, String text) throws InterruptedException {
        click(scanButton);
        // The scan screen is never really shown; the recorded start-for-result is answered
        // directly.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(started);
        Intent result = new Intent();
        result.putExtra("QRScanResult", text);
        // The result is delivered against the intent the app started, so the app gets it back
        // under its own request code.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }
}
