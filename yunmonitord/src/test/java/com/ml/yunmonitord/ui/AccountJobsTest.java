/*
 * Runs account flows end to end under Robolectric, from the login page through real fragment views
 * and their data bindings: sign-in, a refused wrong password, phone registration, a password reset
 * by email code, and a saved password restored on the next start. Network work runs off the main
 * thread, so each step is followed by waitFor, which polls a condition while draining the paused
 * main looper. Outcomes are checked against the account records in VendorServer and the user held
 * by UserInfoController. The static helpers are package-visible and hold no state of their own.
 */
package com.ml.yunmonitord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentChooseRegisterTypeLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordNewLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordTypeLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutLittelBinding;
import com.ml.yunmonitord.databinding.FragmentRegistNewLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.ForgetPassWordFragment;
import com.ml.yunmonitord.ui.mvvmFragment.LoginNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.RegistFragment;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 2.0.29 版的账号工作：从 StratActivity（隐私指引“同意”）到 HomeAcitivty 的登录页，对着厂商服务器替身 (VendorServer)
 * 和进程内的云端替身 (CloudState)：账号密码登录（错误密码被拒）、注册、忘记密码
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends YunHomeJobs {

    @Before
    public void reset() {
        // These controllers keep the signed-in user and system data for the whole JVM; clearing
        // them lets each test start signed out, which assertNull in wrongPasswordIsRefused depends
        // on.
        UserInfoController.getInstance().clean();
        SystemController.getInstance().clean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loops until the condition holds or the time runs out: check, drain the main looper, sleep 20
     * ms. A final drain and check follow, and the failure message carries the latest toast text to
     * show what the app reported.
     */
    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** 页面对 300 毫秒内的连续点击不响应 */
    static void click(View view) throws InterruptedException {
        // The 350 ms sleep gets past the 300 ms guard on repeated clicks. performClick must return
        // true, meaning a listener handled the click, and the drain then runs its effects.
        Thread.sleep(350);
        YunHomeHelp.assertTappable(view);
        assertTrue(view.performClick());
        idle();
    }

    static Fragment home(HomeAcitivty activity) {
        // The current top-level page is the fragment in R.id.home; tests check its class to tell
        // login, sub-pages and the home page apart.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    static Fragment child(Fragment parent, int containerId) {
        // Register and forgot-password sub-pages live in the parent's child fragment manager; a
        // null result means the sub-page has been closed.
        return parent.getChildFragmentManager().findFragmentById(containerId);
    }

    /** 页面上显示着的文字 */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown needs the view and all its ancestors to be visible, so hidden labels are
        // skipped; EditText extends TextView, so typed text is collected too, in depth-first
        // order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static String encoded(String password) {
        // The encoded form the server stores: encodeBase1_2 first, then URL-encoding. Tests seed
        // accounts with it and compare stored passwords against it.
        return AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(password));
    }

    static HomeAcitivty signIn(String account, String password) throws InterruptedException {
        HomeAcitivty home = YunHomeHelp.openSignIn();
        YunHomeHelp.typeSignIn(home, account, password);
        // Sign-in counts as done once HomePageFragment2 has replaced the login page; this allows
        // up to 20 s.
        waitFor(() -> home(home) instanceof HomePageFragment2, 20000);
        return home;
    }

    @Test
    public void signInWithAccountAndPassword() throws Exception {
        // The account is seeded with the same encoding that registration stores (asserted in
        // registerByPhoneThenSignedIn), so the app's sign-in matches it.
        String userId = VendorServer.state().addAccount("amy@example.com", encoded("secret12")).userId;

        signIn("amy@example.com", "secret12");

        assertEquals(userId, UserInfoController.getInstance().getUserInfoBean().getUserId());
        assertEquals("amy@example.com", UserInfoController.getInstance().getUserInfoBean().getAccount());
    }

    @Test
    public void savedPasswordIsEncryptedAndPrefilledAtTheNextStart() throws Exception {
        // The provider removed by the name "AndroidKeyStore" in finally is this one, added so the
        // app's keystore calls have a provider while saving the password.
        Security.addProvider(new FakeAndroidKeyStore());
        try {
            YunHomeHelp.signIn("dan@example.com");
            // The stored password must not be the plain text.
            assertNotEquals("secret12", SharedPreferencesUtils.getSharedPreferencesDataString("user_password", "password"));
            YunHomeHelp.close();

            // 下次启动时服务器不通：免密登录页，点“账号登录”，登录页上密码已填好
            VendorServer.stop();
            StratActivity start = Robolectric.buildActivity(StratActivity.class).setup().get();
            waitFor(() -> {
                // idleFor moves the looper clock ahead 100 ms on each poll, so delayed start-up
                // tasks fire; a plain idle runs only tasks already due.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                return shadowOf(start).peekNextStartedActivity() != null;
            }, 20000);
            // The home activity is built from the intent that StratActivity started, so it gets
            // the same extras as a real launch.
            ActivityController<HomeAcitivty> again = Robolectric.buildActivity(HomeAcitivty.class, shadowOf(start).getNextStartedActivity()).setup();
            idle();
            click(again.get().findViewById(R.id.account_login));
            assertEquals("secret12", ((EditText) home(again.get()).getView().findViewById(R.id.loginPassword)).getText().toString());
            // The activity's lifecycle is ended so it does not linger into later tests.
            again.pause().stop().destroy();
        } finally {
            // Runs even when an assertion fails, so later tests see a running server and no extra
            // security provider.
            VendorServer.start();
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        VendorServer.state().addAccount("bea@example.com", encoded("secret12"));
        HomeAcitivty home = YunHomeHelp.openSignIn();

        YunHomeHelp.typeSignIn(home, "bea@example.com", "wrongpass");

        // 服务器答复 1008，登录页提示账号或密码错误，留在登录页
        waitFor(() -> home.getString(R.string.http_error_code_1008).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(home(home) instanceof LoginNewFragment);
        // A refused login leaves no user bean; this holds only because reset cleared the
        // controller first.
        assertNull(UserInfoController.getInstance().getUserInfoBean());
    }

    @Test
    public void registerByPhoneThenSignedIn() throws Exception {
        HomeAcitivty home = YunHomeHelp.openSignIn();
        LoginNewFragment login = (LoginNewFragment) home(home);
        // getBinding returns the binding attached to the fragment's root view, giving typed access
        // to its buttons and fields.
        FragmentLoginNewLayoutLittelBinding loginBinding = DataBindingUtil.getBinding(login.getView());

        // 注册 -> 手机号注册
        click(loginBinding.register);
        FragmentChooseRegisterTypeLayoutBinding choose = DataBindingUtil.getBinding(child(login, R.id.fl).getView());
        click(choose.registerPhone);
        // After the phone type is chosen, the same container R.id.fl holds RegistFragment instead
        // of the type chooser.
        RegistFragment register = (RegistFragment) child(login, R.id.fl);
        FragmentRegistNewLayoutBinding binding = DataBindingUtil.getBinding(register.getView());
        binding.loginName.setText("13900000001");
        // Drains the looper so work triggered by the text change runs before the code button is
        // clicked.
        idle();
        click(binding.getVerificationCode);
        // lastCode is the newest code the server issued to that number and stays null until the
        // request arrives, hence the wait.
        waitFor(() -> VendorServer.state().lastCode("13900000001") != null, 10000);
        binding.verificationCode.setText(VendorServer.state().lastCode("13900000001"));
        binding.loginPassword.setText("secret12");
        idle();
        // The agreement box is ticked before complete is clicked.
        click(binding.agreeIm);
        click(binding.complete);

        // 注册成功后用新账号登录，进入首页
        waitFor(() -> home(home) instanceof HomePageFragment2, 20000);
        // Registration stored the password in the encoded form that encoded() also produces.
        assertEquals(encoded("secret12"), VendorServer.state().account("13900000001").password);
        assertEquals(VendorServer.state().account("13900000001").userId, UserInfoController.getInstance().getUserInfoBean().getUserId());
    }

    @Test
    public void forgotPasswordResetsByEmailCode() throws Exception {
        VendorServer.state().addAccount("cal@example.com", encoded("oldpass12"));
        HomeAcitivty home = YunHomeHelp.openSignIn();
        LoginNewFragment login = (LoginNewFragment) home(home);
        FragmentLoginNewLayoutLittelBinding loginBinding = DataBindingUtil.getBinding(login.getView());

        // 忘记密码 -> 邮箱找回
        click(loginBinding.forgetPassword);
        FragmentForgetPasswordTypeLayoutBinding choose = DataBindingUtil.getBinding(child(login, R.id.fl).getView());
        click(choose.registerEmail);
        ForgetPassWordFragment forgot = (ForgetPassWordFragment) child(login, R.id.fl);
        FragmentForgetPasswordNewLayoutBinding binding = DataBindingUtil.getBinding(forgot.getView());
        binding.loginName.setText("cal@example.com");
        idle();
        click(binding.getVerificationCode);
        waitFor(() -> VendorServer.state().lastCode("cal@example.com") != null, 10000);
        binding.verificationCode.setText(VendorServer.state().lastCode("cal@example.com"));
        binding.loginPassword.setText("newpass34");
        idle();
        click(binding.complete);

        // 重置后回到登录页，用新密码登录
        waitFor(() -> encoded("newpass34").equals(VendorServer.state().account("cal@example.com").password), 10000);
        waitFor(() -> child(login, R.id.fl) == null, 5000);
        YunHomeHelp.typeSignIn(home, "cal@example.com", "newpass34");
        waitFor(() -> home(home) instanceof HomePageFragment2, 20000);
    }
}
