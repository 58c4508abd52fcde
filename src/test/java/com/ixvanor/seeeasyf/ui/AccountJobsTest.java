/*
 * Drives the account screens under Robolectric, starting from the sign-in page or from a
 * MainAcitivty or WelcomeActivity built directly. Each test seeds VendorServer with accounts, then
 * reads back what changed there: passwords, tokens, nicknames, verification codes, uploaded
 * objects and TV or agreement pages. CloudState is checked for the profile. VendorServer starts
 * once for the class, while startAfresh runs before every test, so tests share the one server but
 * each begins with its own setup. Six tests reach the personal settings page through openUserInfo
 * and act on it by clicking and typing. waitFor polls until asynchronous work shows up in the UI
 * or in server state.
 */
package com.ixvanor.seeeasyf.ui;

import static com.ixvanor.seeeasyf.StartScreenJobsTest.click;
import static com.ixvanor.seeeasyf.StartScreenJobsTest.encoded;
import static com.ixvanor.seeeasyf.StartScreenJobsTest.home;
import static com.ixvanor.seeeasyf.StartScreenJobsTest.idle;
import static com.ixvanor.seeeasyf.StartScreenJobsTest.startAfresh;
import static com.ixvanor.seeeasyf.StartScreenJobsTest.type;
import static com.ixvanor.seeeasyf.StartScreenJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.activity.WelcomeActivity;
import com.ixvanor.seeeasyf.ui.dialog.PicSelectionFragment;
import com.ixvanor.seeeasyf.ui.fragment.UserInfomationEditFragment;
import com.ixvanor.seeeasyf.ui.fragment.UserInfomationFragment;
import com.ixvanor.seeeasyf.ui.fragment.UserInfomationQrFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AccountCancellationFragment;
import com.ixvanor.seeeasyf.ui.fragment2.ChangePasswordFragment;
import com.ixvanor.seeeasyf.ui.fragment2.ForgotPasswordFragment;
import com.ixvanor.seeeasyf.ui.fragment2.FreePasswordFragment;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;
import com.ixvanor.seeeasyf.ui.fragment2.LoginFragment;
import com.ixvanor.seeeasyf.ui.fragment2.MainPageFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PermissionInstructionsFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PermissionRequestFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PhoneLoginFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SelectCountryFragment;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Security;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 账号的其余工作：手机验证码登录（选国家）、忘记密码、免密登录、个人资料（昵称、二维码、头像）、修改密码、注销账号、
 * token 失效回到登录页，拍照前的权限说明，再次启动时自动登录，用户协议页。从 WelcomeActivity / MainAcitivty 开始，对着厂商服务器替身和进程内的云端替身
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class AccountJobsTest {

    /**
     * Starts VendorServer once for the whole class; every test talks to this same instance until
     * stopServers runs after the last one.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    /**
     * Runs before every test, so any accounts a test adds to VendorServer state are added after
     * startAfresh.
     */
    @Before
    public void reset() {
        startAfresh();
    }

    /**
     * Returns the fragment currently in containerId of parent's child fragment manager, or null
     * when that container is empty; tests use the null case to detect that a sub-page has closed.
     */
    private static Fragment child(Fragment parent, int containerId) {
        return parent.getChildFragmentManager().findFragmentById(containerId);
    }

    /**
     * Types the credentials through HomeHelp.typeSignIn, then polls for up to 20000 ms until the
     * home container holds MainPageFragment.
     */
    private static void signIn(MainAcitivty main, String account, String password) throws InterruptedException {
        HomeHelp.typeSignIn(main, account, password);
        waitFor(() -> home(main) instanceof MainPageFragment, 20000);
    }

    /** 登录后：“我的”页 -> 个人设置 */
    private static UserInfomationFragment openUserInfo(String account, String password) throws InterruptedException {
        // The account must exist before sign-in; its password is stored as encoded(password), the
        // same form later compared against VendorServer passwords in the reset and change tests.
        VendorServer.state().addAccount(account, encoded(password));
        MainAcitivty main = HomeHelp.openSignIn();
        signIn(main, account, password);
        // Lets the main looper run 600 ms of scheduled work after MainPageFragment appears, before
        // switching to the My tab.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        StartScreenJobsTest.openTab(main, R.id.homepage_layout_my);
        click(main.findViewById(R.id.user_info));
        Fragment userInfo = home(main);
        // The assertion fails with a clear message if user_info opened something else, rather than
        // a ClassCastException on the cast below.
        assertTrue(userInfo instanceof UserInfomationFragment);
        return (UserInfomationFragment) userInfo;
    }

    @Test
    public void phoneCodeSignInWithCountryPicker() throws Exception {
        MainAcitivty main = HomeHelp.openSignIn();
        LoginFragment login = (LoginFragment) home(main);

        // Switches the sign-in page to the verification-code form, which then sits in login's
        // child container as PhoneLoginFragment.
        click(login.getView().findViewById(R.id.login_other_verification_code));
        PhoneLoginFragment phone = (PhoneLoginFragment) child(login, R.id.fl);
        // The country code text is filled in asynchronously; the test waits up to 5 s for it
        // before opening the picker.
        waitFor(() -> ((TextView) phone.getView().findViewById(R.id.country_code)).getText().length() > 0, 5000);

        // 选国家：搜索框输入区号，点列表第一项，完成
        click(phone.getView().findViewById(R.id.country_code));
        SelectCountryFragment picker = (SelectCountryFragment) child(login, R.id.fl);
        // Waiting for more than one row means the full country list has loaded, so the
        // exactly-one-row result after filtering is a real filter result and not a half-loaded
        // list.
        waitFor(() -> ((RecyclerView) picker.getView().findViewById(R.id.country_rv)).getAdapter().getItemCount() > 1, 5000);
        ((EditText) picker.getView().findViewById(R.id.search)).setText("852");
        // idle lets the search filter run, so the adapter count read next reflects the query 852.
        idle();
        RecyclerView list = picker.getView().findViewById(R.id.country_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channel_encode_adapter_item_layout_tv));
        click(picker.getView().findViewById(R.id.complete));
        // Completing the picker puts PhoneLoginFragment back; the checks after this use phone, the
        // instance captured before the picker opened.
        assertTrue(child(login, R.id.fl) instanceof PhoneLoginFragment);
        assertTrue(((TextView) phone.getView().findViewById(R.id.country_code)).getText().toString().contains("852"));

        // 区号不是 86 时先提示运营商限制，确定后发验证码
        type(phone.getView(), R.id.login_name, "91234567");
        click(phone.getView().findViewById(R.id.get_verification_code));
        // The confirmation for a non-86 code opens in phone's own child container, not in login's,
        // so it is looked up there.
        click(child(phone, R.id.fl).getView().findViewById(R.id.text_right));
        // VendorServer keeps the last code it sent per account; the test polls up to 10 s for it
        // and types it in place of a received SMS.
        waitFor(() -> VendorServer.state().lastCode("91234567") != null, 10000);
        type(phone.getView(), R.id.verification_code, VendorServer.state().lastCode("91234567"));
        click(phone.getView().findViewById(R.id.agree_im));
        click(phone.getView().findViewById(R.id.complete));

        waitFor(() -> home(main) instanceof MainPageFragment, 20000);
        // The signed-in account is the bare number as typed, without the 852 prefix.
        assertEquals("91234567", UserInfoController.getInstance().getUserInfoBean().getAccount());
    }

    @Test
    public void forgotPasswordResetsByCode() throws Exception {
        VendorServer.state().addAccount("erin@example.com", encoded("oldpass12"));
        MainAcitivty main = HomeHelp.openSignIn();
        LoginFragment login = (LoginFragment) home(main);

        // Switches the sign-in page to e-mail mode before opening forget_password.
        click(login.getView().findViewById(R.id.login_email));
        click(login.getView().findViewById(R.id.forget_password));
        ForgotPasswordFragment forgot = (ForgotPasswordFragment) child(login, R.id.fl);
        View root = forgot.getView();
        type(root, R.id.login_name, "erin@example.com");
        click(root.findViewById(R.id.get_verification_code));
        waitFor(() -> VendorServer.state().lastCode("erin@example.com") != null, 10000);
        type(root, R.id.verification_code, VendorServer.state().lastCode("erin@example.com"));
        type(root, R.id.login_password, "newpass34");
        // 点眼睛显示密码
        click(root.findViewById(R.id.show_hidePassword));
        // Here the shown field's input type is plain TYPE_CLASS_TEXT (1), unlike the
        // change-password page, where it also carries TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) root.findViewById(R.id.login_password)).getInputType());
        click(root.findViewById(R.id.complete));

        // The reset completes asynchronously, so the test polls until the server holds the encoded
        // new password.
        waitFor(() -> encoded("newpass34").equals(VendorServer.state().account("erin@example.com").password), 10000);
        // An empty container means the forgot-password page closed itself after success.
        waitFor(() -> child(login, R.id.fl) == null, 5000);
        // 重置完成后不留加载框
        DialogFragment loading = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment");
        // Each of three cases counts as not showing: no loading fragment, a fragment with no
        // Dialog, or a Dialog that is hidden.
        assertTrue(loading == null || loading.getDialog() == null || !loading.getDialog().isShowing());
        // Signing in with the new password checks the reset from end to end.
        signIn(main, "erin@example.com", "newpass34");
    }

    @Test
    public void passwordFreeModeSignsInWithSavedIds() throws Exception {
        // addAccount returns the server record; its userId and token are saved in the user_login
        // preferences, as a previous session would leave them.
        String userId = VendorServer.state().addAccount("fay@example.com", encoded("secret12")).userId;
        String token = VendorServer.state().account("fay@example.com").token;
        PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"), token, userId);
        // 欢迎页自动登录没有结果时打开免密页
        Intent intent = new Intent(SeeApplication.getMyApplication(), MainAcitivty.class).putExtra("home.activiyt.show.fragment.tag", 12320);
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class, intent).setup().get();
        idle();
        assertTrue(home(main) instanceof FreePasswordFragment);

        // No password is typed on this path; the only credentials the app has are the ids saved
        // above, and success is judged by MainPageFragment and the cached userId.
        click(home(main).getView().findViewById(R.id.automatic_login));

        waitFor(() -> home(main) instanceof MainPageFragment, 20000);
        assertEquals(userId, UserInfoController.getInstance().getUserInfoBean().getUserId());
    }

    @Test
    public void savedPasswordIsEncryptedAndPrefilledFromPasswordFreePage() throws Exception {
        // Registers FakeAndroidKeyStore under the provider name AndroidKeyStore for this test
        // only; the finally block removes it by that same name.
        Security.addProvider(new FakeAndroidKeyStore());
        try {
            VendorServer.state().addAccount("ola@example.com", encoded("secret12"));
            signIn(HomeHelp.openSignIn(), "ola@example.com", "secret12");
            String saved = SharedPreferencesUtils.getSharedPreferencesDataString("user_password", "password");
            // The saved value must be non-empty and must not contain the plain password, so it was
            // transformed before it was stored.
            assertFalse(saved.isEmpty() || saved.contains("secret12"));

            // 再次打开：免密页 -> 账号密码登录，密码已填好
            Intent intent = new Intent(SeeApplication.getMyApplication(), MainAcitivty.class).putExtra("home.activiyt.show.fragment.tag", 12320);
            MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class, intent).setup().get();
            idle();
            // account_login leaves the password-free page for the password form, whose field is
            // expected to hold the password recovered from the saved value.
            click(home(main).getView().findViewById(R.id.account_login));
            assertEquals("secret12", ((EditText) home(main).getView().findViewById(R.id.login_password)).getText().toString());
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void profileNicknameAndQrCard() throws Exception {
        UserInfomationFragment userInfo = openUserInfo("gus@example.com", "secret12");

        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_nickname));
        UserInfomationEditFragment edit = (UserInfomationEditFragment) child(userInfo, R.id.user_info_layout_fl);
        type(edit.getView(), R.id.user_info_edit_et, "Gus");
        // Saving sends the nickname to VendorServer; the test first waits for the server change,
        // then for the edit page to close itself.
        click(edit.getView().findViewById(R.id.title_right_tv));

        waitFor(() -> "Gus".equals(VendorServer.state().account("gus@example.com").nickName), 10000);
        waitFor(() -> child(userInfo, R.id.user_info_layout_fl) == null, 10000);
        // CloudState's profile array holds the nickname at index 2 (the avatar test reads the
        // avatar URL at index 3).
        assertEquals("Gus", CloudState.get().profile()[2]);
        assertEquals("Gus", ((TextView) userInfo.getView().findViewById(R.id.user_name)).getText().toString());
        // 新 token 留作免密登录
        assertEquals(VendorServer.state().account("gus@example.com").token,
                PreferenceController.getTid(PreferenceController.getSharedPreferences("user_login")));

        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_ewm));
        UserInfomationQrFragment qr = (UserInfomationQrFragment) child(userInfo, R.id.user_info_layout_fl);
        // The QR image must have a drawable, and its content description carries the encoded text
        // that the next check searches.
        assertNotNull(((android.widget.ImageView) qr.getView().findViewById(R.id.user_info_qr_im)).getDrawable());
        String userId = VendorServer.state().account("gus@example.com").userId;
        // For a userId of 42, the description must contain "&u=42&", so the id must be followed by
        // another parameter rather than end the text.
        assertTrue(qr.getView().findViewById(R.id.user_info_qr_im).getContentDescription().toString().contains("&u=" + userId + "&"));
    }

    @Test
    public void changePasswordSignsOut() throws Exception {
        UserInfomationFragment userInfo = openUserInfo("hal@example.com", "secret12");
        MainAcitivty main = (MainAcitivty) userInfo.getActivity();

        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_password));
        ChangePasswordFragment change = (ChangePasswordFragment) child(userInfo, R.id.user_info_layout_fl);
        View root = change.getView();
        // No account is typed on this page: the code is sent for the signed-in account, as the
        // lookup by its address below shows.
        click(root.findViewById(R.id.get_verification_code));
        waitFor(() -> VendorServer.state().lastCode("hal@example.com") != null, 10000);
        type(root, R.id.verification_code, VendorServer.state().lastCode("hal@example.com"));
        type(root, R.id.login_password, "newpass56");
        type(root, R.id.login_password2, "newpass56");
        // 点两个眼睛显示两次输入的新密码
        click(root.findViewById(R.id.show_hidePassword));
        click(root.findViewById(R.id.show_hidePassword2));
        // 1 | 0x90 = 0x91; both new-password fields must show this input type after their eye
        // toggles.
        int shown = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        assertEquals(shown, ((EditText) root.findViewById(R.id.login_password)).getInputType());
        assertEquals(shown, ((EditText) root.findViewById(R.id.login_password2)).getInputType());
        click(root.findViewById(R.id.complete));

        // A successful change signs the user out: the home shows LoginFragment, the server holds
        // the encoded new password, and the cached user info is null.
        waitFor(() -> home(main) instanceof LoginFragment, 10000);
        assertEquals(encoded("newpass56"), VendorServer.state().account("hal@example.com").password);
        assertNull(UserInfoController.getInstance().getUserInfoBean());
    }

    @Test
    public void accountCancellationDeletesAccount() throws Exception {
        UserInfomationFragment userInfo = openUserInfo("ivy@example.com", "secret12");
        MainAcitivty main = (MainAcitivty) userInfo.getActivity();

        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_unaccount));
        AccountCancellationFragment cancel = (AccountCancellationFragment) child(userInfo, R.id.user_info_layout_fl);
        click(cancel.getView().findViewById(R.id.tv8));
        // The confirmation is added through userInfo's child fragment manager under the tag
        // StandardDialogFragment, so it is looked up there and not in the activity's manager.
        DialogFragment confirm = (DialogFragment) userInfo.getChildFragmentManager().findFragmentByTag("StandardDialogFragment");
        click(confirm.getDialog().findViewById(R.id.standard_dialog_sure));

        // Deletion is checked in three places: the server account is gone, the CloudState profile
        // is null, and the saved tid is the empty string.
        waitFor(() -> home(main) instanceof LoginFragment, 10000);
        assertNull(VendorServer.state().account("ivy@example.com"));
        assertNull(CloudState.get().profile());
        assertEquals("", PreferenceController.getTid(PreferenceController.getSharedPreferences("user_login")));
    }

    @Test
    public void expiredTokenReturnsToSignIn() throws Exception {
        UserInfomationFragment userInfo = openUserInfo("jon@example.com", "secret12");
        MainAcitivty main = (MainAcitivty) userInfo.getActivity();
        // 服务器上另一处登录换了 token
        VendorServer.state().account("jon@example.com").token = "elsewhere";

        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_nickname));
        UserInfomationEditFragment edit = (UserInfomationEditFragment) child(userInfo, R.id.user_info_layout_fl);
        type(edit.getView(), R.id.user_info_edit_et, "Jon");
        click(edit.getView().findViewById(R.id.title_right_tv));

        // The rejected save is expected to land on LoginFragment with the cached user cleared; the
        // server nickname stays "".
        waitFor(() -> home(main) instanceof LoginFragment, 10000);
        assertNull(UserInfoController.getInstance().getUserInfoBean());
        assertEquals("", VendorServer.state().account("jon@example.com").nickName);
    }

    @Test
    public void avatarFromAlbumIsUploadedAndSaved() throws Exception {
        UserInfomationFragment userInfo = openUserInfo("kim@example.com", "secret12");
        MainAcitivty main = (MainAcitivty) userInfo.getActivity();
        // Writes a 64x64 ARGB PNG to a temp file; the picker result below returns its file Uri.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // 头像 -> 相册：系统图片选择器返回所选图片
        click(userInfo.getView().findViewById(R.id.user_info_layout_user_icon));
        PicSelectionFragment mode = (PicSelectionFragment) child(userInfo, R.id.user_info_layout_fl);
        click(mode.getView().findViewById(R.id.pic_selection_photo_album));
        // Takes the intent started for result; it must carry the system photo picker action
        // ACTION_PICK_IMAGES.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        // Feeds RESULT_OK back to the activity, as if the picker returned, with the file Uri as
        // data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The account's picture is empty until the upload finishes; it then holds the URL of the
        // stored object.
        waitFor(() -> !VendorServer.state().account("kim@example.com").picture.isEmpty(), 10000);
        String url = VendorServer.state().account("kim@example.com").picture;
        // The URL's path must name an object VendorServer actually holds, so the image was
        // uploaded to the server and not only referenced.
        assertNotNull(VendorServer.state().object(Uri.parse(url).getPath()));
        // The same URL must reach the cached user info and CloudState's profile at index 3.
        waitFor(() -> url.equals(UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl()), 10000);
        assertEquals(url, CloudState.get().profile()[3]);
    }

    @Test
    public void takingPictureAsksForCameraPermissionFirst() throws Exception {
        UserInfomationFragment userInfo = openUserInfo("lea@example.com", "secret12");
        MainAcitivty main = (MainAcitivty) userInfo.getActivity();

        click(userInfo.getView().findViewById(R.id.user_info_layout_user_icon));
        PicSelectionFragment mode = (PicSelectionFragment) child(userInfo, R.id.user_info_layout_fl);
        click(mode.getView().findViewById(R.id.pic_selection_take_picture));

        // 说明用途的弹框，“去开启”后才由系统申请
        Fragment request = main.getSupportFragmentManager().findFragmentById(R.id.permission_ly);
        assertTrue(request instanceof PermissionRequestFragment);
        assertNull(shadowOf(main).getLastRequestedPermission());
        click(request.getView().findViewById(R.id.to_open));
        // After to_open, the shadow records a request that includes CAMERA, and permission_ly
        // switches to PermissionInstructionsFragment.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.permission_ly) instanceof PermissionInstructionsFragment);
    }

    /** 再次启动：欢迎页用保存的 uid/tid 自动登录 */
    private static Intent restartWithSavedIds(String userId, String token) throws InterruptedException {
        // Both preferences are written before WelcomeActivity is built, so its setup already sees
        // the first-time flag and the saved uid and tid.
        PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"), true);
        PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"), token, userId);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Polls for up to 20 s of wall time; each round advances the main looper 100 ms and sleeps
        // 20 ms so work off the main thread can finish.
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(welcome).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // peek only looked at the intent; getNextStartedActivity takes it, and it is null if the
        // wait timed out, which fails the assertion.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void nextStartSignsInAutomatically() throws Exception {
        VendorState.Account account = VendorServer.state().addAccount("max@example.com", encoded("secret12"));

        Intent next = restartWithSavedIds(account.userId, account.token);

        // A valid saved token is expected to route to MainAcitivty with extra 12293; building
        // MainAcitivty from that intent must show MainPageFragment with the account signed in.
        assertEquals(12293, next.getIntExtra("home.activiyt.show.fragment.tag", 0));
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class, next).setup().get();
        idle();
        assertTrue(home(main) instanceof MainPageFragment);
        assertEquals("max@example.com", UserInfoController.getInstance().getUserInfoBean().getAccount());
    }

    @Test
    public void nextStartWithStaleTokenOpensSignIn() throws Exception {
        VendorState.Account account = VendorServer.state().addAccount("ned@example.com", encoded("secret12"));

        Intent next = restartWithSavedIds(account.userId, "stale-token");

        // A stale token is expected to give extra 12289 instead, with no user info cached.
        assertEquals(12289, next.getIntExtra("home.activiyt.show.fragment.tag", 0));
        assertNull(UserInfoController.getInstance().getUserInfoBean());
    }

    @Test
    public void agreementLinkOpensAgreementPage() throws Exception {
        MainAcitivty main = HomeHelp.openSignIn();
        TextView agree = home(main).getView().findViewById(R.id.agree);

        // Collects the ClickableSpans over the whole agree text and taps the first one returned.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.getText().length(), ClickableSpan.class);
        tapLink(agree, links[0]);

        // The tap must start WebViewActivity with the URL in its url extra, and that URL's path
        // must be a page VendorServer serves.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertNotNull(VendorServer.state().page(Uri.parse(url).getPath()));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        idle();
        // The WebView is found by walking the decor view; its shadow then reports the URL it last
        // loaded.
        WebView webView = findWebView(page.getWindow().getDecorView());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /** 像用户那样点文字中的链接：在链接的第二个字上按下、抬起 */
    private static void tapLink(TextView text, ClickableSpan link) throws InterruptedException {
        StartScreenJobsTest.assertTappable(text);
        // spanStart + 1 is the link's second character, so the touch lands inside the span and not
        // on its left edge.
        int offset = ((Spanned) text.getText()).getSpanStart(link) + 1;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout positions are relative to the text area; adding the total left and top padding
        // turns them into view coordinates. For a line from 0 to 40 with 8 px top padding, y = 20
        // + 8 = 28.
        float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, so the TextView sees a tap and not a drag.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the posted click handling, so the started activity is recorded before the caller
        // checks for it.
        idle();
    }

    /**
     * Searches the view tree depth first: returns the view itself if it is a WebView, otherwise
     * the first WebView among the children in index order, or null if none is found.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
