/*
 * Robolectric tests that drive the app through its real views. Each test first seeds accounts,
 * devices, versions or files through VendorServer.state(), CloudState.get() or the file system,
 * then reaches HomeAcitivty through the inherited signIn or through startToSignIn. Navigation is
 * done by clicking views found by id or binding field. Checks read the top fragment,
 * SharedPreferences values, the latest toast, popup or started intent, and whether files exist.
 * Replies and fragment changes land later on the main looper, so dependent steps go through
 * waitFor with a time limit or explicit idling. The static helpers here are shared across tests
 * for the Me tab, confirm dialogs, sized files and password toggles.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.AddDeviceJobsTest.phoneOnWifi;
import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static com.ml.yunmonitord.ui.activity.WebActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentBindPhoneLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentChooseRegisterTypeLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordNewLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordTypeLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutLittelBinding;
import com.ml.yunmonitord.databinding.FragmentRegistNewLayoutBinding;
import com.ml.yunmonitord.download.MD5Util;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.fragment.ClearCacheFragment;
import com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.UserInfoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceConnectWifiFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWifiProcessFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceSetWifiInfoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.BindPhoneFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DemoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ForgetPassWordFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.LoginNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.RegistFragment;
import com.ml.yunmonitord.ui.mvvmFragment.UpdateVersionFragment;
import com.ml.yunmonitord.ui.mvvmFragment.WithoutPasswordFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 首页设备列表的页签、排序、搜索、显示方式和空列表；按类型添加页的扫码添加；热点配网各页的 WiFi 设置和说明；
 * 登录页（手机号、显示密码、微信）、注册和找回密码页的显示密码、免密登录页的“账号登录”；“我的”一侧的绑定邮箱、
 * 清除缓存、教程页刷新、安装已下载的新版本。从 StratActivity 进 HomeAcitivty，对着厂商服务器替身和云端替身。
 */
@RunWith(RobolectricTestRunner.class)
public class MeList2JobsTest extends YunHomeJobs {

    /** NVR 的产品 (DevicePkTypeUtil) */
    private static final String NVR_PRODUCT_KEY = "a14DlpdtDGF";

    /** 登录后切到“我的”页签 */
    private static MyFragment openMe(HomeAcitivty home) throws InterruptedException {
        // The bottom tab is switched first. MyFragment is then searched for among the child
        // fragments of whatever top(home) returns, so it is only found when it sits under the
        // current top fragment.
        YunHomeHelp.tab(home, R.id.homepage_layout_my);
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        // Reached when no child is a MyFragment, so the calling test fails here instead of getting
        // null back.
        throw new AssertionError("no MyFragment");
    }

    /** 点这个按钮，在弹出的确认框点“确定” */
    private static void clickAndConfirm(Fragment parent, View button) throws InterruptedException {
        click(button);
        // Polls the parent's child fragment manager for up to 10 seconds, so the lookup on the
        // next line runs only once a fragment with that tag exists.
        waitFor(() -> parent.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment") != null, 10000);
        DialogFragment dialog = (DialogFragment) parent.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        // The sure button is found through the fragment's Dialog window rather than getView().
        // Callers check most deletions right after this returns; only the image cache clear is
        // polled.
        click(dialog.getDialog().findViewById(R.id.sure_cancle_dialog_layout_sure));
    }

    /**
     * Writes a file of the given number of zero bytes, creating missing parent folders first; an
     * existing file of that name is overwritten. Example: size 100 * 1024 gives a 102400-byte
     * file. If the folder cannot be made, opening the stream throws and the test fails. Callers
     * keep the returned File to probe with exists() later.
     */
    private static File file(String dir, String name, int size) throws Exception {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * One camera and one recorder are bound by QR, then the list tabs are toggled. Each switch
     * both filters the shown names and stores a selected type for this user: 0 after the camera
     * tab and 1 after the recorder tab. The asserts read that value back through
     * PreferenceController.
     */
    @Test
    public void recorderTabShowsOnlyTheRecorderAndIsRemembered() throws Exception {
        deviceOnline("cam-t1");
        deviceOnline(NVR_PRODUCT_KEY, "nvr-t1");
        HomeAcitivty home = signIn("tab@example.com");
        bindByQrAndBack(home, "pkCam", "cam-t1");
        bindByQrAndBack(home, NVR_PRODUCT_KEY, "nvr-t1");
        DeviceListNewFragment list = deviceList(home);
        // The preference lookups below take the user id as a key, so the signed-in user's id is
        // read once and reused by every assert.
        String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();

        // 两种设备都有：页签可切换
        click(list.getViewDataBinding().deviceIpc);
        assertEquals(Arrays.asList("cam-t1"), shownNames(list));
        assertEquals(0, PreferenceController.getSelectDeviceType(userId));
        click(list.getViewDataBinding().deviceNvr);
        assertEquals(Arrays.asList("nvr-t1"), shownNames(list));
        assertEquals(1, PreferenceController.getSelectDeviceType(userId));
        click(list.getViewDataBinding().deviceIpc);
        assertEquals(Arrays.asList("cam-t1"), shownNames(list));
        assertEquals(0, PreferenceController.getSelectDeviceType(userId));
    }

    /**
     * Walks the title dropdown through sort by use, sort by name, sort by online state, the small
     * and big row layouts, and search. The PopupWindow is fetched once and reused for every later
     * click, so its content view is expected to remain the same across these choices.
     */
    @Test
    public void filterSortsSearchesAndSwitchesRowSize() throws Exception {
        String camA = deviceOnline("cam-a1");
        deviceOnline("cam-b1");
        HomeAcitivty home = signIn("sort@example.com");
        bindByQrAndBack(home, "pkCam", "cam-a1");
        bindByQrAndBack(home, "pkCam", "cam-b1");
        DeviceListNewFragment list = deviceList(home);
        String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
        assertEquals(Arrays.asList("cam-a1", "cam-b1"), shownNames(list));

        // 看过 cam-b1 的直播
        click(row(list.getViewDataBinding().rv, 1).findViewById(R.id.play));
        assertFalse(top(home) instanceof HomePageFragment2);
        home.onBackPressed();
        idle();
        // Back only brings the home page back after the live page is popped on the main looper.
        // That is why idle and a wait come before the dropdown is opened.
        waitFor(() -> top(home) instanceof HomePageFragment2, 5000);

        // 标题的下拉：按用户习惯（点击次数）排，再按默认（名称）排
        click(list.getViewDataBinding().title.findViewById(R.id.dropdown));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(filter.getContentView().findViewById(R.id.sort_user));
        assertEquals(Arrays.asList("cam-b1", "cam-a1"), shownNames(list));
        // device_filtter is read with the user id as key. The exact stored string is asserted
        // after each sort change; its parts are not interpreted here.
        assertEquals("0:2", SharedPreferencesUtils.getSharedPreferencesDataString("device_filtter", userId));
        click(filter.getContentView().findViewById(R.id.sort_default));
        assertEquals(Arrays.asList("cam-a1", "cam-b1"), shownNames(list));

        // cam-a1 掉线：按在线排把它放到后面
        CloudState.get().setDeviceOnline(camA, false);
        // After cam-a1 is marked offline in CloudState, the refresh reloads the list. The wait
        // ends once two rows are back and the first has a status other than 1. The order stays
        // name-sorted until sort_online is picked.
        list.onRefresh();
        waitFor(() -> shown(list).size() == 2 && shown(list).get(0).getStatus() != 1, 10000);
        assertEquals(Arrays.asList("cam-a1", "cam-b1"), shownNames(list));
        click(filter.getContentView().findViewById(R.id.sort_online));
        assertEquals(Arrays.asList("cam-b1", "cam-a1"), shownNames(list));
        assertEquals("0:1", SharedPreferencesUtils.getSharedPreferencesDataString("device_filtter", userId));

        // 小图再换回大图
        click(filter.getContentView().findViewById(R.id.mode_small));
        assertTrue(list.getViewDataBinding().rv.getLayoutManager() instanceof GridLayoutManager);
        click(filter.getContentView().findViewById(R.id.mode_big));
        assertFalse(list.getViewDataBinding().rv.getLayoutManager() instanceof GridLayoutManager);
        // Toggling small and big rows leaves the stored filter string exactly as it was after
        // sort_online.
        assertEquals("0:1", SharedPreferencesUtils.getSharedPreferencesDataString("device_filtter", userId));

        // 搜索：按名称筛选
        View title = list.getViewDataBinding().title;
        click(title.findViewById(R.id.search_device));
        // The search click sets the binding's isSearch flag. The shown names are read only after
        // idle(), so pending main-looper work from the text change has run.
        assertTrue(list.getViewDataBinding().title.getIsSearch());
        ((EditText) title.findViewById(R.id.search)).setText("b1");
        idle();
        assertEquals(Arrays.asList("cam-b1"), shownNames(list));
    }

    /**
     * An account with no devices shows the noData view. One tap on it launches DefinedActivity for
     * a result with request code 11004 and also leaves AddDeviceTypeFragment on top.
     */
    @Test
    public void emptyListOpensTheScannerAndTheAddWays() throws Exception {
        HomeAcitivty home = signIn("empty@example.com");
        DeviceListNewFragment list = deviceList(home);
        waitFor(() -> list.getViewDataBinding().noData.getVisibility() == View.VISIBLE, 10000);

        click(list.getViewDataBinding().noData);
        ShadowActivity.IntentForResult scanner = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DefinedActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(11004, scanner.requestCode);
        assertTrue(top(home) instanceof AddDeviceTypeFragment);
    }

    /**
     * Opens the second entry of the add menu and picks card2 on the by-type page. scan is then fed
     * a result carrying product key pkCam and device name cam-c2, under the same 11004 request
     * code the empty-list test sees. Binding ends on DeviceFirstEditNameFragment; backing out
     * without renaming must still list the device under its own name.
     */
    @Test
    public void scanFromTheAddByTypePageBindsAndNamesTheDevice() throws Exception {
        deviceOnline("cam-c2");
        HomeAcitivty home = signIn("card@example.com");
        DeviceListNewFragment list = deviceList(home);
        // 标题的“添加”菜单的第二项：手动添加 -> 按设备类型
        click(list.getViewDataBinding().title.findViewById(R.id.add_device));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(menu.getContentView().findViewById(R.id.calendar_popup_layout_rl), 1));
        AddDeviceForDeviceTypeFragment types = (AddDeviceForDeviceTypeFragment) top(home);

        scan(home, types.getView().findViewById(R.id.card2), 11004, "serialNo=&active=1&productKey=pkCam&deviceName=cam-c2");
        // Binding is given up to 30 seconds, longer than the other waits in this file.
        waitFor(() -> top(home) instanceof DeviceFirstEditNameFragment, 30000);
        home.onBackPressed();
        idle();
        assertTrue(top(home) instanceof HomePageFragment2);
        waitFor(() -> shownNames(list).contains("cam-c2"), 10000);
    }

    /**
     * One file is created for each cache kind before the page opens. The kinds are then cleared
     * one at a time, checking that each clear removes its own files while the rest remain until
     * their turn.
     */
    @Test
    public void clearLocalPicturesVideosLogsAndImageCache() throws Exception {
        HomeAcitivty home = signIn("cache@example.com");
        String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
        // Picture and video go into the same per-user folder, which is why the picture clear is
        // followed by a check that the video survived.
        File picture = file(FileUtils.getFileStoragePathUid(userId), "snap.jpg", 100 * 1024);
        File video = file(FileUtils.getFileStoragePathUid(userId), "clip.mp4", 200 * 1024);
        File logcat = file(FileUtils.getFileLogcat(), "logcat.zip", 50 * 1024);
        // The log clear is expected to remove both the zip in the logcat folder and log1.txt in
        // the app's files dir.
        File logTxt = file(home.getFilesDir().getAbsolutePath(), "log1.txt", 50 * 1024);
        File glide = file(home.getCacheDir() + "/image_manager_disk_cache", "abc.0", 80 * 1024);
        MyFragment me = openMe(home);

        // Row 4 of the Me list opens ClearCacheFragment, so this index depends on that list's row
        // order.
        click(row(me.getView().findViewById(R.id.my_layout_rv), 4));
        ClearCacheFragment cache = (ClearCacheFragment) top(home);
        View page = cache.getView();

        clickAndConfirm(cache, page.findViewById(R.id.clear_cache_layout_local_im_cache));
        assertFalse(picture.exists());
        assertTrue(video.exists());

        clickAndConfirm(cache, page.findViewById(R.id.clear_cache_layout_local_video_cache));
        assertFalse(video.exists());

        clickAndConfirm(cache, page.findViewById(R.id.clear_cache_layout_log_file));
        assertFalse(logcat.exists());
        assertFalse(logTxt.exists());

        clickAndConfirm(cache, page.findViewById(R.id.clear_cache_layout_im_cache));
        // Only the image cache deletion is polled, for up to 10 seconds, instead of being checked
        // at once after the confirm.
        waitFor(() -> !glide.exists(), 10000);

        // 回到“设备”页签
        home.onBackPressed();
        idle();
        YunHomeHelp.tab(home, R.id.homepage_layout_device);
        ViewPager pager = top(home).getView().findViewById(R.id.homepage_layout_vp);
        // After leaving the clear page and picking the device tab, the home pager must be on its
        // first page, index 0.
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Row 6 of the Me list opens DemoFragment. Its WebView starts with no reloads, and one tap on
     * the right title icon must cause exactly one.
     */
    @Test
    public void tutorialPageReloads() throws Exception {
        HomeAcitivty home = signIn("demo@example.com");
        MyFragment me = openMe(home);
        click(row(me.getView().findViewById(R.id.my_layout_rv), 6));
        DemoFragment demo = (DemoFragment) top(home);
        WebView web = find(demo.getView(), WebView.class);
        assertEquals(0, shadowOf(web).getReloadInvocations());

        click(demo.getView().findViewById(R.id.im_right));
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    /** 启动到登录页（第一次启动先同意隐私指引） */
    private static ActivityController<HomeAcitivty> startToSignIn(boolean firstStart) throws InterruptedException {
        // setup() takes StratActivity through create, start and resume. The wait then advances the
        // main looper clock by 100 ms on each poll, so delayed posts can come due, until the
        // activity has started something.
        StratActivity start = Robolectric.buildActivity(StratActivity.class).setup().get();
        idle();
        // Only a first start shows the privacy dialog; its positive button is clicked before
        // waiting for the launch.
        if (firstStart) {
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }, 20000);
        // The intent StratActivity tried to start is replayed into a new HomeAcitivty controller.
        // The controller is returned so callers can pause, stop and destroy it themselves.
        ActivityController<HomeAcitivty> controller = Robolectric.buildActivity(HomeAcitivty.class, shadowOf(start).getNextStartedActivity()).setup();
        idle();
        return controller;
    }

    /**
     * Two starts share the stored login. The first signs in by phone number and is torn down. The
     * second runs with VendorServer stopped and must land on WithoutPasswordFragment; choosing
     * account login there has to show the same number already filled in.
     */
    @Test
    public void phoneSignInIsOfferedAgainFromThePasswordlessPage() throws Exception {
        // The server account holds the password after AccountJobsTest.encoded, while the form
        // below is given the plain secret12.
        VendorServer.state().addAccount("13800000001", AccountJobsTest.encoded("secret12"));
        ActivityController<HomeAcitivty> first = startToSignIn(true);
        HomeAcitivty home = first.get();
        FragmentLoginNewLayoutLittelBinding login = DataBindingUtil.getBinding(top(home).getView());

        // 微信登录：手机上没有微信
        click(login.loginWx);
        assertEquals(home.getString(R.string.select_package_need_purchase), ShadowToast.getTextOfLatestToast());

        // 手机号页签：账号只能是数字
        click(login.loginPhone);
        login.loginName.setText("phone-one");
        login.loginPassword.setText("secret12");
        idle();
        click(login.login);
        // A non-numeric account on the phone tab is refused with the http_error_code_1004 toast,
        // and the login page stays on top.
        assertEquals(home.getString(R.string.http_error_code_1004), ShadowToast.getTextOfLatestToast());
        assertTrue(top(home) instanceof LoginNewFragment);

        // 显示、再隐藏密码
        showsAndHidesPassword(login.loginPassword, login.showHidePassword);

        login.loginName.setText("13800000001");
        idle();
        click(login.login);
        waitFor(() -> top(home) instanceof HomePageFragment2, 20000);
        // An extra 600 ms of looper time lets delayed work scheduled after reaching the home page
        // come due before the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        first.pause().stop().destroy();
        idle();

        // 下次启动时服务器不通：免密登录页，点“账号登录”回到手机号登录，账号已填好
        VendorServer.stop();
        ActivityController<HomeAcitivty> second = startToSignIn(false);
        HomeAcitivty again = second.get();
        WithoutPasswordFragment page = (WithoutPasswordFragment) top(again);
        click(page.getView().findViewById(R.id.account_login));
        assertTrue(top(again) instanceof LoginNewFragment);
        FragmentLoginNewLayoutLittelBinding relogin = DataBindingUtil.getBinding(top(again).getView());
        // The prefilled name shows the account number was kept across the two starts.
        assertEquals("13800000001", relogin.loginName.getText().toString());
        // The server is started again before submitting, so the second sign-in can get a reply.
        VendorServer.start();
        relogin.loginPassword.setText("secret12");
        idle();
        click(relogin.login);
        waitFor(() -> top(again) instanceof HomePageFragment2, 20000);
        second.pause().stop().destroy();
    }

    /**
     * A token and user id for an account with an empty login name are written into the user_login
     * preferences before launch. That is why startToSignIn ends straight on the home page with no
     * login form.
     */
    @Test
    public void accountWithoutLoginNameBindsAnEmail() throws Exception {
        // 第三方登录建的账号没有登录名：个人信息页显示绑定邮箱
        VendorState.Account user = VendorServer.state().addAccount("", "");
        PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"), user.token, user.userId);
        ActivityController<HomeAcitivty> controller = startToSignIn(true);
        HomeAcitivty home = controller.get();
        assertTrue(top(home) instanceof HomePageFragment2);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        openMe(home);
        click(home.findViewById(R.id.user_info));
        UserInfoFragment userInfo = (UserInfoFragment) top(home);
        View bindEmail = userInfo.getView().findViewById(R.id.user_info_layout_bind_email);
        assertTrue(bindEmail.isShown());

        click(bindEmail);
        BindPhoneFragment bind = (BindPhoneFragment) top(home);
        FragmentBindPhoneLayoutBinding binding = DataBindingUtil.getBinding(bind.getView());
        binding.phone.setText("zoe@example.com");
        idle();
        click(binding.getVerificationCode);
        // The code is read back from VendorServer state for the address it was sent to. The wait
        // covers the request being handled after the click.
        waitFor(() -> VendorServer.state().lastCode("zoe@example.com") != null, 10000);
        binding.verificationCode.setText(VendorServer.state().lastCode("zoe@example.com"));
        click(binding.agreeIm);
        click(binding.sure);

        waitFor(() -> !(top(home) instanceof BindPhoneFragment), 10000);
        // Success is checked in three places: the server account found by the new email keeps the
        // original user id, the local user bean reports the email as its account, and the
        // bind-email row is hidden again.
        assertEquals(user.userId, VendorServer.state().account("zoe@example.com").userId);
        assertEquals("zoe@example.com", UserInfoController.getInstance().getUserInfoBean().getAccount());
        assertFalse(bindEmail.isShown());
        controller.pause().stop().destroy();
    }

    /**
     * An apk's bytes are stored on VendorServer under the apk_name path, and a version record with
     * upgradeType 4 is stored for the package. The About page's update check must then open
     * UpdateVersionFragment. Confirming there must end in an ACTION_VIEW intent with the
     * package-archive MIME type.
     */
    @Test
    public void upgradeDownloadsAndInstallsThePackage() throws Exception {
        HomeAcitivty home = signIn("upg@example.com");
        // Storage permissions are granted before any update page is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 新版安装包放在文件服务器上，版本记录带它的 MD5
        File apk = file(home.getCacheDir().getAbsolutePath(), "new.apk", 64 * 1024);
        VendorServer.state().putObject("/aliiot-apk/" + home.getString(R.string.apk_name), java.nio.file.Files.readAllBytes(apk.toPath()));
        JsonObject version = new JsonObject();
        version.addProperty("version", "200300");
        version.addProperty("versionName", "2.0.30");
        version.addProperty("upgradeType", 4);
        version.addProperty("md5", MD5Util.getFileMD5(apk));
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);
        MyFragment me = openMe(home);
        // Row 9 of the Me list leads to the page that holds about_layout_updata_version.
        click(row(me.getView().findViewById(R.id.my_layout_rv), 9));
        click(top(home).getView().findViewById(R.id.about_layout_updata_version));
        waitFor(() -> top(home) instanceof UpdateVersionFragment, 10000);

        click(top(home).getView().findViewById(R.id.updata_version_sure));
        // The wait polls the application's started-activity queue, since the install launch only
        // follows the download.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(top(home) instanceof UpdateVersionFragment);
    }

    /**
     * Register and forgot-password flows appear as children in R.id.fl inside LoginNewFragment.
     * AccountJobsTest.child reads whatever is there, so the choose-type page is replaced by the
     * form after each choice. A single back press empties fl before forgot-password is opened.
     */
    @Test
    public void registerAndResetPagesShowTheTypedPassword() throws Exception {
        ActivityController<HomeAcitivty> controller = startToSignIn(true);
        HomeAcitivty home = controller.get();
        LoginNewFragment login = (LoginNewFragment) top(home);
        FragmentLoginNewLayoutLittelBinding loginBinding = DataBindingUtil.getBinding(login.getView());

        // 注册 -> 手机号注册：密码可显示、再隐藏
        click(loginBinding.register);
        FragmentChooseRegisterTypeLayoutBinding chooseRegister = DataBindingUtil.getBinding(AccountJobsTest.child(login, R.id.fl).getView());
        click(chooseRegister.registerPhone);
        FragmentRegistNewLayoutBinding register = DataBindingUtil.getBinding(((RegistFragment) AccountJobsTest.child(login, R.id.fl)).getView());
        register.loginPassword.setText("secret12");
        showsAndHidesPassword(register.loginPassword, register.showHidePassword);
        home.onBackPressed();
        idle();
        assertNull(AccountJobsTest.child(login, R.id.fl));

        // 忘记密码 -> 邮箱找回：新密码同样
        click(loginBinding.forgetPassword);
        FragmentForgetPasswordTypeLayoutBinding chooseForget = DataBindingUtil.getBinding(AccountJobsTest.child(login, R.id.fl).getView());
        click(chooseForget.registerEmail);
        FragmentForgetPasswordNewLayoutBinding forget = DataBindingUtil.getBinding(((ForgetPassWordFragment) AccountJobsTest.child(login, R.id.fl)).getView());
        forget.loginPassword.setText("newpass34");
        showsAndHidesPassword(forget.loginPassword, forget.showHidePassword);
        controller.pause().stop().destroy();
    }

    /** 点两下“显示密码”：密码先显示、再隐藏 */
    private static void showsAndHidesPassword(EditText password, View showHide) throws InterruptedException {
        click(showHide);
        // Only input types are compared: plain TYPE_CLASS_TEXT when the password is shown,
        // TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD when it is hidden.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        click(showHide);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    /** 页面上的说明框显示这段说明，点“确定”关掉 */
    private static void helpShows(Fragment page, String explanation) throws InterruptedException {
        // Unlike clickAndConfirm there is no wait, so the caller's click must already have
        // attached the dialog. Text and the sure button are read from the fragment's own view,
        // using the big dialog layout ids.
        DialogFragment help = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        assertNotNull(help);
        assertEquals(explanation, ((TextView) help.getView().findViewById(R.id.sure_cancle_big_dialog_layout_content)).getText().toString());
        click(help.getView().findViewById(R.id.sure_cancle_big_dialog_layout_sure));
        // After sure, the tag must be gone from the child manager, so the next help click on the
        // same page starts with no dialog present.
        assertNull(page.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment"));
    }

    /**
     * pkCam is registered as a WiFi camera and the phone is reported on HomeNet before the add
     * menu is walked to AddDeviceSetWifiInfoFragment. After the connect step, the phone's WiFi is
     * switched to IPCAM_cam-h1 and the wait expects the progress page to follow.
     */
    @Test
    public void hotspotPagesOpenWifiSettingsAndExplainFailures() throws Exception {
        CloudState.get().registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        CloudState.get().registerDevice("pkCam", "cam-h1");
        phoneOnWifi("HomeNet");
        HomeAcitivty home = signIn("hot@example.com");
        // Location permissions are granted after sign-in but before the WiFi pages open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // 标题的“添加” -> 手动添加 -> 其它方式 -> 手机连设备热点配网
        click(deviceList(home).getViewDataBinding().title.findViewById(R.id.add_device));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(menu.getContentView().findViewById(R.id.calendar_popup_layout_rl), 1));
        // tv_right on the by-type page leads to the other ways. Row 1 there and tv2 on the next
        // page pick the hotspot path. The 400 ms idle lets the set-WiFi page come on top before it
        // is cast.
        click(top(home).getView().findViewById(R.id.tv_right));
        AddDeviceTypeFragment ways = (AddDeviceTypeFragment) top(home);
        click(row(ways.getViewDataBinding().recycler, 1));
        click(top(home).getView().findViewById(R.id.tv2));
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        AddDeviceSetWifiInfoFragment setWifi = (AddDeviceSetWifiInfoFragment) top(home);

        // WiFi 名称旁的图标打开系统的 WiFi 设置；密码可显示、再隐藏
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiNameIm);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        EditText password = setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPassword;
        password.setText("wifipass8");
        // This page shows the password with the VISIBLE_PASSWORD variation, not the plain text
        // class the login forms use, so showsAndHidesPassword is not reused here.
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        click(setWifi.getViewDataBinding().addDeviceSetWifiLayoutNext);

        // 连热点页：“找不到设备怎么办”
        AddDeviceConnectWifiFragment connect = (AddDeviceConnectWifiFragment) top(home);
        click(connect.getView().findViewById(R.id.device_ap_layout_tv4));
        helpShows(connect, home.getString(R.string.reasons_device_not_found));

        // 连上设备热点后进配网进度页：“WiFi 密码错误”“连接失败”的原因
        click(connect.getView().findViewById(R.id.device_ap_layout_tv3));
        phoneOnWifi("IPCAM_cam-h1");
        waitFor(() -> top(home) instanceof AddDeviceForWifiProcessFragment, 10000);
        AddDeviceForWifiProcessFragment process = (AddDeviceForWifiProcessFragment) top(home);
        click(process.getView().findViewById(R.id.add_device_process_layout_tv3));
        helpShows(process, home.getString(R.string.reasons_wifi_password_error));
        click(process.getView().findViewById(R.id.add_device_process_layout_tv4));
        helpShows(process, home.getString(R.string.reasons_connection_failure));
    }
}
