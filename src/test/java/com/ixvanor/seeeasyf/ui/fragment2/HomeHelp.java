/*
 * Static helpers shared by this package's Robolectric tests, all driving the main looper through
 * Robolectric shadows. One group waits and clicks: idle runs due messages, waitFor also advances
 * the looper clock and sleeps so work on other threads can finish, and item scrolls a RecyclerView
 * before returning the laid-out row. A second group walks the UI from the welcome page through
 * sign-in to the main page, signs out and binds a device by QR scan. A third sets up devices
 * directly through the CloudState singleton and DeviceListController. Several helpers delegate to
 * StartScreenJobsTest.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.adapter.DeviceListAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WelcomeActivity;
import com.ixvanor.seeeasyf.ui.fragment.UserInfomationFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * 本包任务测试的共同步骤：等待、点击、找页面和列表行；同意隐私协议后用邮箱账号登录到主页、退出登录、扫码绑定；
 * 以授权码登录云端、按 token 绑定设备并放进设备列表。
 */
public final class HomeHelp {
    private HomeHelp() {
    }

    static void idle() {
        // Runs every main-looper message that is due at the current Robolectric clock; messages
        // posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 主线程消息（含延时的）和后台的 HTTP 请求都处理完，直到条件成立 */
    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time, while each round also moves the looper clock 100 ms
        // forward. With millis = 5000 and about 20 ms per round, up to about 250 rounds run, so
        // the looper clock can pass well beyond 5 s.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A last idle and check, so a condition met in the final round passes and a timeout fails
        // with "timed out".
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 10 s by default.
        waitFor(condition, 10000);
    }

    /** 只处理到期的主线程消息，直到条件成立 */
    static void waitIdle(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The looper clock is never advanced here, so delayed messages do not run; only due
        // messages and other threads' progress can make the condition true.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void waitIdle(BooleanSupplier condition) throws InterruptedException {
        waitIdle(condition, 10000);
    }

    /** 页面对 300 毫秒内的连续点击不响应 */
    static void click(View view) throws InterruptedException {
        StartScreenJobsTest.click(view);
    }

    static Fragment home(MainAcitivty activity) {
        return StartScreenJobsTest.home(activity);
    }

    /** 列表在屏幕上排好的这一行（在下面时先滚到它） */
    static View item(RecyclerView rv, int position) {
        // scrollToPosition only requests a layout; advancing the looper 100 ms lets the layout run
        // before findViewByPosition, which returns null for a row that is not laid out.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** 每个测试像新启动的程序一样开始：服务器和云端是新的，程序的单例里没有上一个测试留下的用户、设备和消息 */
    static void resetApp() {
        StartScreenJobsTest.startAfresh();
    }

    static String encoded(String password) {
        return StartScreenJobsTest.encoded(password);
    }

    /** 第一次启动：同意隐私协议，欢迎页两秒后打开登录页 */
    public static ActivityController<MainAcitivty> openSignInPage() throws InterruptedException {
        // The privacy dialog is found by its tag on the welcome page, so the test fails at
        // assertNotNull if the agreement is not shown.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        DialogFragment privacy = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("PrivacyDialogNewFragment");
        assertNotNull(privacy);
        click(privacy.getDialog().findViewById(R.id.privacy_dialog_sure));
        // 2500 ms covers the two-second delay with 500 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainAcitivty.class.getName(), next.getComponent().getClassName());
        // The main activity is built from the intent the welcome page started, so any extras it
        // carries reach the activity.
        ActivityController<MainAcitivty> main = Robolectric.buildActivity(MainAcitivty.class, next).setup();
        idle();
        return main;
    }

    public static MainAcitivty openSignIn() throws InterruptedException {
        return openSignInPage().get();
    }

    /** 登录页：邮箱账号、密码、勾选协议后点登录 */
    public static void typeSignIn(MainAcitivty main, String account, String password) throws InterruptedException {
        View login = home(main).getView();
        // login_email switches the page to email sign-in before the name and password fields are
        // filled.
        click(login.findViewById(R.id.login_email));
        ((EditText) login.findViewById(R.id.login_name)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.agree_im));
        click(login.findViewById(R.id.login));
    }

    /** 在登录页用邮箱账号登录，到主页，给程序这些权限（不给时是相机权限） */
    static void signIn(MainAcitivty main, String account, String... permissions) throws InterruptedException {
        // The password "secret12" matches the one registered, in encoded form, by signedInPage and
        // ownerWithKnownFriend.
        typeSignIn(main, account, "secret12");
        // Waits up to 20 s for the network sign-in to replace the login page with the main page.
        waitFor(() -> home(main) instanceof MainPageFragment, 20000);
        // The pages of the main page are built 500 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // With no permissions passed, only CAMERA is granted; a passed list is granted instead of
        // CAMERA, not in addition to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions.length == 0 ? new String[]{Manifest.permission.CAMERA} : permissions);
    }

    /** 厂商服务器上有这个账号；同意隐私协议，用它登录，到主页 */
    static ActivityController<MainAcitivty> signedInPage(String account, String... permissions) throws InterruptedException {
        // The account must exist on the vendor server before sign-in, stored with the same
        // encoding that encoded() applies.
        VendorServer.state().addAccount(account, encoded("secret12"));
        ActivityController<MainAcitivty> main = openSignInPage();
        signIn(main.get(), account, permissions);
        return main;
    }

    public static MainAcitivty signInToMainPage(String account, String... permissions) throws InterruptedException {
        return signedInPage(account, permissions).get();
    }

    /** 分享者和好友的账号（分享者的昵称与她在云端的别名一致，好友按别名找到为他设的规则）；好友先登录过一次，云端才有他的身份；再由分享者登录到主页 */
    static ActivityController<MainAcitivty> ownerWithKnownFriend(String owner, String friend, String... permissions) throws InterruptedException {
        // The owner's nick name is set to the account string itself, and the owner is registered
        // before the friend's sign-in starts.
        VendorServer.state().addAccount(owner, encoded("secret12")).nickName = owner;
        ActivityController<MainAcitivty> main = signedInPage(friend, permissions);
        // Signs the friend out on the same activity and signs the owner in, so the returned
        // controller is left on the owner's main page.
        signInAs(main.get(), owner, permissions);
        return main;
    }

    /** 退出登录，在登录页换这个账号登录，到主页 */
    static void signInAs(MainAcitivty main, String account, String... permissions) throws InterruptedException {
        signOut(main);
        signIn(main, account, permissions);
    }

    /** “我的” -> 个人设置 -> 退出登录 -> 确定 */
    public static void signOut(MainAcitivty main) throws InterruptedException {
        // The path goes through the "my" tab, then user info, then the exit button, and then the
        // confirm dialog found by its tag in the user-info page.
        StartScreenJobsTest.openTab(main, R.id.homepage_layout_my);
        click(main.findViewById(R.id.user_info));
        Fragment userInfo = home(main);
        assertTrue(userInfo instanceof UserInfomationFragment);
        click(userInfo.getView().findViewById(R.id.user_info_layout_exit_login));
        DialogFragment confirm = (DialogFragment) userInfo.getChildFragmentManager().findFragmentByTag("StandardKindTipsDialogFragment");
        click(confirm.getDialog().findViewById(R.id.standard_dialog_sure));
        // Waits up to 10 s for the login page to return in home.
        waitFor(() -> home(main) instanceof LoginFragment, 10000);
    }

    /**
     * Searches the main page's child fragments for the device list and fails the test if it is not
     * attached.
     */
    static DeviceListNewFragment deviceList(MainAcitivty main) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof DeviceListNewFragment) {
                return (DeviceListNewFragment) f;
            }
        }
        throw new AssertionError("no device list");
    }

    static List<DeviceInfoBean> shown(DeviceListNewFragment list) {
        // Returns the adapter's list as it is, which can be null; shownNames handles that case.
        return ((DeviceListAdapter) list.getViewDataBinding().rv.getAdapter()).getList();
    }

    /** 列表显示的名字：有昵称时是昵称 */
    static List<String> shownNames(DeviceListNewFragment list) {
        List<String> names = new ArrayList<>();
        List<DeviceInfoBean> shown = shown(list);
        if (shown != null) {
            for (DeviceInfoBean bean : shown) {
                // Uses the nick name when it is neither null nor empty, and the device name
                // otherwise.
                names.add(bean.getDeviceNickName() != null && !bean.getDeviceNickName().isEmpty() ? bean.getDeviceNickName() : bean.getDeviceName());
            }
        }
        return names;
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * tree has none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 在确认对话框里点“确定” */
    static void confirm(Fragment parent) throws InterruptedException {
        // Idles first so the dialog's transaction has committed before it is looked up by tag.
        idle();
        DialogFragment dialog = (DialogFragment) parent.getChildFragmentManager().findFragmentByTag("StandardInterfaceDialogFragment");
        assertNotNull(dialog);
        click(dialog.getDialog().findViewById(R.id.standard_dialog_sure));
    }

    /** 用户扫设备（productKey/dn）的二维码绑定，直到列表里有设备，再关掉首次命名页 */
    static void scanToBind(MainAcitivty main, String productKey, String dn, BooleanSupplier listed) throws InterruptedException {
        DeviceListNewFragment list = deviceList(main);
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        Intent result = new Intent();
        // The scan result the activity reads under QRScanResult, with serialNo empty and
        // productKey and deviceName taken from the arguments.
        result.putExtra("QRScanResult", "serialNo=&active=1&productKey=" + productKey + "&deviceName=" + dn);
        // Returns RESULT_OK to the activity started for a result by the scan click above; without
        // that click there is no such activity to answer.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        // Waits up to 30 s for the bind to appear in the list, then up to 10 s for the naming
        // page, which back then closes.
        waitFor(listed, 30000);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 10000);
        main.onBackPressed();
        idle();
    }

    /** 设备在云端出现、上线，用户扫它的二维码绑定，关掉首次命名页；返回 iotId */
    static String bindDevice(MainAcitivty main, String dn) throws InterruptedException {
        CloudState cloud = CloudState.get();
        // Registers the pkCam product before the device, since the device is registered under that
        // product key.
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", dn);
        cloud.setDeviceOnline(iotId, true);
        DeviceListNewFragment list = deviceList(main);
        // The bind counts as done as soon as the list shows any device.
        scanToBind(main, "pkCam", dn, () -> shown(list) != null && !shown(list).isEmpty());
        return iotId;
    }

    /** 云端为这个账号发授权码，程序用它登录云端 */
    public static void authCodeLogin(String name, String account, Runnable onSuccess) {
        // Code and identity are both derived from name, so they stay paired; a failed login raises
        // an AssertionError carrying the error text.
        CloudState.get().grantAuthCode("code-" + name, "identity-" + name, account);
        LoginBusiness.authCodeLogin("code-" + name, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                onSuccess.run();
            }

            @Override
            public void onLoginFailed(int code, String error) {
                throw new AssertionError(error);
            }
        });
        // Runs posted main-looper work so the login callback can run before this method returns.
        idle();
    }

    /** 以 name@example.com 登录云端 */
    public static void authCodeLogin(String name) {
        // Uses name both to derive the code and identity and, with the domain added, as the
        // account.
        authCodeLogin(name, name + "@example.com", () -> {
        });
    }

    /** 像新启动的程序一样开始：云端是新的，程序的单例里没有上一个测试留下的用户和设备；再以新账号登录云端 */
    static void newOwnerSignedIn() {
        // Cloud and singletons are cleared before the sign-in, so the new user starts with no
        // devices and no earlier user.
        CloudState.get().reset();
        DeviceListController.getInstance().clean();
        UserInfoController.getInstance().clean();
        ownerSignedIn();
    }

    /** 以新账号登录云端，程序记下这个用户（同 WelcomeActivityPersenter） */
    static void ownerSignedIn() {
        // nanoTime makes every account name different, so repeated calls in one run never reuse a
        // cloud identity.
        String account = "owner" + System.nanoTime() + "@example.com";
        authCodeLogin(account, account, () -> {
            UserInfoBean user = new UserInfoBean();
            // The stored identity equals the one that authCodeLogin granted, because both derive
            // it from the same account string.
            user.setUserId("uid-" + account);
            user.setAccount(account);
            user.setIdentity("identity-" + account);
            UserInfoController.getInstance().setUserInfoBean(user);
        });
    }

    /** 设备在云端出现、上线并公布绑定 token（tok-设备名）；返回 iotId */
    static String onlineWithToken(String productKey, String deviceName) {
        CloudState cloud = CloudState.get();
        String iotId = cloud.registerDevice(productKey, deviceName);
        cloud.setDeviceOnline(iotId, true);
        // The token follows the pattern tok-deviceName that listedByToken's bind request expects.
        cloud.announceBindToken(iotId, "tok-" + deviceName);
        return iotId;
    }

    /** 设备在云端出现、上线并公布绑定 token，程序按 token 绑定它；返回 iotId */
    static String tokenBound(String productKey, String deviceName, String token) {
        CloudState cloud = CloudState.get();
        String iotId = cloud.registerDevice(productKey, deviceName);
        cloud.setDeviceOnline(iotId, true);
        cloud.announceBindToken(iotId, token);
        // Sends the app's own bind request with an empty callback, then idles so the posted work
        // runs.
        DeviceListController.getInstance().addDeviceForToken(deviceName, productKey, token, msg -> { });
        idle();
        return iotId;
    }

    /** 设备列表里的这台设备（绑定后列表刷新时放入） */
    static DeviceInfoBean listed(String iotId, String productKey, String deviceName) {
        // Reuses the bean the controller already holds for this iotId and creates and adds one
        // only when none exists; both paths then set nick name, owned and status on that same
        // bean.
        DeviceInfoBean device = DeviceListController.getInstance().getDeviceInfoBean(iotId);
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
        return device;
    }

    /** 程序自己的绑定请求，再把设备放进设备列表（与云端列表同样解析） */
    static DeviceInfoBean listedByToken(String iotId, String productKey, String deviceName, String nick) {
        DeviceListController.getInstance().addDeviceForToken(deviceName, productKey, "tok-" + deviceName, msg -> {
        });
        idle();
        // Parsed with fastjson from the same field names as a cloud list entry, then added to the
        // controller.
        DeviceInfoBean bean = JSON.parseObject("{\"iotId\":\"" + iotId + "\",\"productKey\":\"" + productKey + "\",\"deviceName\":\"" + deviceName
                + "\",\"nickName\":\"" + nick + "\",\"status\":1,\"owned\":1}", DeviceInfoBean.class);
        DeviceListController.getInstance().addDeviceInfoBean(bean);
        return bean;
    }

    /** 预览、录像和文件页要的存储、媒体和录音权限 */
    static void grantMediaPermissions() {
        // Grants storage, media-read and audio-record permissions all at once, before preview,
        // recording or the file tab ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.RECORD_AUDIO);
    }

    /** IconTextView 的图标 */
    static int icon(View iconTextView) {
        // Reads the resource id that the icon child's background drawable was created from, so
        // tests can compare it with a drawable resource.
        return shadowOf(((ImageView) iconTextView.findViewById(R.id.icon)).getBackground()).getCreatedFromResId();
    }

    /** 从设备列表的播放进入这台设备的预览 */
    static PreviewFragment openPreview(MainAcitivty main, DeviceInfoBean device) {
        List<DeviceInfoBean> list = new ArrayList<>();
        list.add(device);
        // Uses the same entry point as the list's play button, with a one-item list that holds
        // only this device.
        main.enterNewMediaPlay(device, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, list);
        idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(home instanceof PreviewFragment);
        return (PreviewFragment) home;
    }

    static Fragment fl(PreviewFragment preview) {
        // The preview's inner page, or null when its fl container is empty.
        return preview.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /** 关掉页面，让它们从消息总线注销，不收到下一个测试的回答 */
    static void close(ActivityController<MainAcitivty> activity) {
        if (activity != null) {
            // Runs pause, stop and destroy in lifecycle order and then idles; a null controller is
            // ignored.
            activity.pause().stop().destroy();
            idle();
        }
    }

    /** T41 有线设备：设备上报型号 IPC-T41-ETH0，列表已读到它 */
    static void reportT41(String iotId, DeviceInfoBean device) {
        // Reports DevType to the cloud, and also puts the same value into the bean's property bean
        // as it would be parsed from a property reply.
        CloudState.get().reportProperty(iotId, "DevType", "IPC-T41-ETH0");
        com.ixvanor.seeeasyf.bean.DevicePropertyBean property = new com.ixvanor.seeeasyf.bean.DevicePropertyBean();
        property.AliyunDevicePropertyBeanToDevicePropertyBean(new com.google.gson.Gson().fromJson(
                "{\"DevType\":{\"value\":\"IPC-T41-ETH0\"}}", com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean.class));
        device.setDevicePropertyBean(property);
    }

    /** 设备替身的配置：写入的值（Method 以外）存进 state */
    static void merge(JSONObject state, JSONObject values) throws Exception {
        // Copies every key except Method into state, replacing any value that state already holds
        // under that key.
        for (Iterator<String> it = values.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!"Method".equals(key)) {
                state.put(key, values.get(key));
            }
        }
    }

    static Fragment tagged(MainAcitivty main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** 设备列表的设置入口 */
    static DeviceSettingFragment openSettings(MainAcitivty main, DeviceInfoBean device) {
        // Opens settings as if from the device list, with an empty string array, then finds the
        // page by its tag.
        main.createDeviceSetNewFragment(device, DeviceSettingFragment.FROM_TYPE_DEVICE_LIST, new String[0]);
        idle();
        DeviceSettingFragment settings = (DeviceSettingFragment) tagged(main, "DeviceSettingFragment");
        assertNotNull(settings);
        return settings;
    }

    /**
     * Returns the first row of the given type, or fails the test when no row has it.
     */
    static DeviceSetItemBean row(AdvancedConfigAdapter adapter, DeviceSetFragmentHelp.BaseType type) {
        for (DeviceSetItemBean item : adapter.getList()) {
            if (item.getType() == type) {
                return item;
            }
        }
        throw new AssertionError("no row " + type);
    }

    /** 点设置列表里这一类型的行 */
    static void clickRow(RecyclerView rows, DeviceSetFragmentHelp.BaseType type) throws InterruptedException {
        AdvancedConfigAdapter adapter = (AdvancedConfigAdapter) rows.getAdapter();
        // Clicks by list index, so the row is scrolled into view first through item.
        clickItem(rows, adapter.getList().indexOf(row(adapter, type)));
    }

    static AdvancedConfigFragment advanced(MainAcitivty main) {
        // Expects the settings page to be open with the advanced page in its fl container.
        return (AdvancedConfigFragment) ((DeviceSettingFragment) tagged(main, "DeviceSettingFragment")).getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /** 设置页 -> 高级配置 -> 一行 */
    static void openAdvancedRow(MainAcitivty main, DeviceInfoBean device, DeviceSetFragmentHelp.BaseType type) throws InterruptedException {
        DeviceSettingFragment settings = openSettings(main, device);
        // Clicks the advanced row in the base list first, which puts the advanced page into the
        // settings page's fl container.
        clickRow(settings.getViewDataBinding().baseBody, DeviceSetFragmentHelp.BaseType.advanced_set);
        AdvancedConfigFragment advanced = (AdvancedConfigFragment) settings.getChildFragmentManager().findFragmentById(R.id.fl);
        clickRow(advanced.getViewDataBinding().rv, type);
    }

    /** 点列表的一行 */
    static void clickItem(RecyclerView rows, int position) throws InterruptedException {
        click(item(rows, position));
    }

    /** 设备一方按卡上的录像表（秒：{开始, 结束}）应答录像查询，其它服务答 {} */
    static String cardRecordAnswer(List<long[]> records, String identifier, JSONObject args) throws Exception {
        // 先问这段时间里有几个录像文件（程序据此决定是否继续查列表）
        if ("QueryRecordPrepare".equals(identifier)) {
            int count = 0;
            for (long[] r : records) {
                // A record is counted only if it overlaps the window. With record {100, 200} and
                // StartTime 200, 200 > 200 is false, so the record is not counted.
                if (r[1] > args.getLong("StartTime") && r[0] < args.getLong("StopTime")) {
                    count++;
                }
            }
            // Answers with the count found and NeedSlice 0.
            return new JSONObject().put("FileTotalCount", count).put("NeedSlice", 0).toString();
        }
        if ("QueryRecordTimeList".equals(identifier)) {
            JSONArray list = new JSONArray();
            for (long[] r : records) {
                // Lists the records that overlap the query window using the same open-ended test,
                // each with Type 0.
                if (r[1] > args.getLong("BeginTime") && r[0] < args.getLong("EndTime")) {
                    list.put(new JSONObject().put("BeginTime", r[0]).put("EndTime", r[1]).put("Type", 0));
                }
            }
            return new JSONObject().put("TimeList", list).toString();
        }
        return "{}";
    }

    /** 绑定一台枪球（两个镜头通道），设备列表刷新后从它的播放进入枪球预览；ids 收下 {枪球, 镜头1, 镜头2}，各台的服务调用由 service(iotId) 应答 */
    static PreviewGunBallFragment openGunBallLive(MainAcitivty main, String[] ids, Function<String, CloudState.ServiceHandler> service) throws InterruptedException {
        CloudState cloud = CloudState.get();
        // nanoTime keeps device names unique within a run, and the lens names derive from this one
        // as name_1 and name_2.
        String name = "gb" + System.nanoTime();
        String gb = cloud.registerDevice("pkGunBall", name);
        ids[0] = gb;
        ids[1] = cloud.registerSubDevice(gb, "pkLens", name + "_1");
        ids[2] = cloud.registerSubDevice(gb, "pkLens", name + "_2");
        // Every id, the gun ball and both lenses, is put online and given its own handler from
        // service.
        for (String id : ids) {
            cloud.setDeviceOnline(id, true);
            cloud.setServiceHandler(id, service.apply(id));
        }
        // DevType and ChanNum 2 are reported before the bind, so the later property read finds
        // them.
        cloud.reportProperty(gb, "DevType", "IPC-GUN-BALL-WIFI");
        cloud.reportProperty(gb, "ChanNum", 2);
        cloud.announceBindToken(gb, "tok-" + name);
        // Binds by the token announced above, with an empty callback.
        DeviceListController.getInstance().addDeviceForToken(name, "pkGunBall", "tok-" + name, msg -> {
        });
        idle();
        DeviceInfoBean gunBall = JSON.parseObject("{\"iotId\":\"" + gb + "\",\"productKey\":\"pkGunBall\",\"deviceName\":\"" + name
                + "\",\"nickName\":\"Yard\",\"status\":1,\"owned\":1}", DeviceInfoBean.class);
        DeviceListController.getInstance().addDeviceInfoBean(gunBall);
        // 设备列表刷新时程序读属性（设备类型），读到枪球后自己查子设备（两个镜头）
        DeviceListController.getInstance().getDeviceProperty(gb);
        waitFor(() -> DevicePkTypeUtil.isGunBall(gunBall) && DeviceListController.getInstance().getDeviceChild(gb) != null
                && DeviceListController.getInstance().getDeviceChild(gb).size() == 2, 10000);

        List<DeviceInfoBean> list = new ArrayList<>();
        list.add(gunBall);
        // Enters the preview the way the list's play button does; the app opens the gun-ball
        // preview because the bean is now a gun ball.
        main.enterNewMediaPlay(gunBall, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, list);
        idle();
        assertTrue(home(main) instanceof PreviewGunBallFragment);
        return (PreviewGunBallFragment) home(main);
    }

    /**
     * 一台两通道的 NVR（通道设备名为 "<NVR>-CH<通道号>"）在云端出现、上线并绑定，各台的服务调用由 service(iotId) 应答；
     * 设备列表刷新后读到通道状态和两个在线的通道。ids 收下 {NVR, 通道1, 通道2}；返回 NVR
     */
    static DeviceInfoBean nvrListed(String productKey, String[] ids, Function<String, CloudState.ServiceHandler> service) throws Exception {
        CloudState cloud = CloudState.get();
        // Channel devices are named nvrName-CH1 and nvrName-CH2 under pkChannel, and each gets its
        // own handler from service.
        String name = "nvr" + System.nanoTime();
        String nvrId = cloud.registerDevice(productKey, name);
        ids[0] = nvrId;
        ids[1] = cloud.registerSubDevice(nvrId, "pkChannel", name + "-CH1");
        ids[2] = cloud.registerSubDevice(nvrId, "pkChannel", name + "-CH2");
        for (String id : ids) {
            cloud.setDeviceOnline(id, true);
            cloud.setServiceHandler(id, service.apply(id));
        }
        cloud.reportProperty(nvrId, "ChanNum", 2);
        // Both channels are reported with Status 1 and Type 0, in channel order 1 then 2.
        cloud.reportProperty(nvrId, "ChannelStatus", new JSONArray()
                .put(new JSONObject().put("Channel", 1).put("DeviceName", name + "-CH1").put("Status", 1).put("Type", 0).put("AlarmSwitch", 0))
                .put(new JSONObject().put("Channel", 2).put("DeviceName", name + "-CH2").put("Status", 1).put("Type", 0).put("AlarmSwitch", 0)));
        cloud.announceBindToken(nvrId, "tok-" + name);
        DeviceListController.getInstance().addDeviceForToken(name, productKey, "tok-" + name, msg -> {
        });
        idle();
        DeviceInfoBean nvr = JSON.parseObject("{\"iotId\":\"" + nvrId + "\",\"productKey\":\"" + productKey + "\",\"deviceName\":\"" + name
                + "\",\"nickName\":\"Shop\",\"status\":1,\"owned\":1}", DeviceInfoBean.class);
        DeviceListController.getInstance().addDeviceInfoBean(nvr);
        // 设备列表刷新时程序做的两件事：读属性（通道状态），查子设备（两个通道）
        DeviceListController.getInstance().getDeviceProperty(nvrId);
        DeviceListController.getInstance().getChildDevice(nvr);
        waitFor(() -> nvr.getDevicePropertyBean() != null && nvr.getDevicePropertyBean().getChannelStatusBeanList() != null
                && DeviceListController.getInstance().getDeviceChild(nvrId) != null && DeviceListController.getInstance().getDeviceChild(nvrId).size() == 2, 10000);
        return nvr;
    }
}
