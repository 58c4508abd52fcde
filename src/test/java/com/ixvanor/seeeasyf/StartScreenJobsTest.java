package com.ixvanor.seeeasyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;
import com.ixvanor.seeeasyf.ui.fragment2.LoginFragment;
import com.ixvanor.seeeasyf.ui.fragment2.MainPageFragment;
import com.ixvanor.seeeasyf.ui.fragment2.RegisterAccountFragment;
import com.ixvanor.seeeasyf.ui.fragment2.RegisterTypeSelectionFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SelectCountryFragment;
import com.ixvanor.seeeasyf.util.AndroidDes3Util;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 启动、登录、注册、退出登录：从 WelcomeActivity 开始，经 MainAcitivty 的页面，对着厂商服务器替身和进程内的云端替身
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class StartScreenJobsTest {

    /**
     * The vendor server runs for the whole class; only its state is reset between tests.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void resetServer() {
        startAfresh();
    }

    /** 每个测试像新启动的程序一样开始：服务器和云端是新的，程序的单例里没有上一个测试留下的用户和设备（ui.AccountJobsTest 也用这些步骤） */
    public static void startAfresh() {
        VendorServer.state().reset();
        CloudState.get().reset();
        DeviceListController.getInstance().clean();
        UserInfoController.getInstance().clean();
        SystemController.getInstance().clean();
        AlarmController.getInstance().clean();
    }

    public static void idle() {
        // Runs only the main-looper work that is due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 主线程消息和后台的 HTTP 请求都处理完，直到条件成立 */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time, because HTTP replies come on real background threads.
        // With 5000 ms the loop idles and sleeps 20 ms about 250 times at most.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // A final idle and check run even after the deadline; on failure the message includes the
        // latest toast, which often shows the server error.
        idle();
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** 页面对 300 毫秒内的连续点击不响应 */
    public static void click(View view) throws InterruptedException {
        // 350 ms is longer than the pages' 300 ms double-tap guard, so the previous click cannot
        // swallow this one.
        Thread.sleep(350);
        assertTappable(view);
        // performClick returns false when no click listener handled the click, so a control that
        // is not wired up fails here.
        assertTrue(view.performClick());
        idle();
    }

    /** 用户只点得到屏幕上显示着、有宽有高的控件：滚动的页面先把它滚进屏幕（像用户那样），它须落在窗口里 */
    public static void assertTappable(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        // Uses the view's resource entry name in failure messages, or its class name when the view
        // has no id.
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // Asks the parents to scroll the view's whole rectangle into view at once (immediate
        // true), then idles so the scroll is applied.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        // getGlobalVisibleRect is false when no part of the view falls inside the window.
        assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(new Rect()));
    }

    /** 点主页下面的标签，等页面滑到位（屏幕画帧时 ViewPager 才走完滑动） */
    public static void openTab(MainAcitivty main, int tab) throws InterruptedException {
        click(main.findViewById(tab));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ViewPager pages = main.findViewById(R.id.homepage_layout_vp);
        // The ViewPager moves its pages in computeScroll, which normally runs during drawing;
        // calling it twice stands in for the frames that would finish the move.
        pages.computeScroll();
        pages.computeScroll();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }

    public static Fragment home(MainAcitivty activity) {
        // The fragment currently in the R.id.home container is the top-level page the tests check.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    public static String encoded(String password) {
        return AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(password));
    }

    @Test
    public void firstStartAgreeOpensSignInPage() throws Exception {
        MainAcitivty main = HomeHelp.openSignIn();

        // After agreeing on first start, getFirstTime must report true for the " first_time0413"
        // preference file, and the home container must hold the sign-in page.
        assertTrue(PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413")));
        assertTrue(home(main) instanceof LoginFragment);
    }

    @Test
    public void registerThenSignInOpensMainPage() throws Exception {
        MainAcitivty main = HomeHelp.openSignIn();
        LoginFragment login = (LoginFragment) home(main);

        click(login.getView().findViewById(R.id.register));
        Fragment typeSelection = login.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(typeSelection instanceof RegisterTypeSelectionFragment);
        click(typeSelection.getView().findViewById(R.id.register_email));
        Fragment country = login.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(country instanceof SelectCountryFragment);
        // The country list is filled by a server reply, so the test waits for the bound country
        // value before typing a search.
        waitFor(() -> ((SelectCountryFragment) country).getViewDataBinding().getCountry().get() != null, 5000);
        // 选德国（搜索区号 49，点出来的一项）：账号开在德国区
        type(country.getView(), R.id.search, "49");
        RecyclerView countries = country.getView().findViewById(R.id.country_rv);
        // Needs both a single matching item and a single laid-out child; otherwise getChildAt(0)
        // below could be null.
        waitFor(() -> countries.getAdapter().getItemCount() == 1 && countries.getChildCount() == 1, 5000);
        click(countries.getChildAt(0).findViewById(R.id.channel_encode_adapter_item_layout_tv));
        click(country.getView().findViewById(R.id.complete));
        Fragment register = login.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(register instanceof RegisterAccountFragment);

        View root = register.getView();
        type(root, R.id.login_name, "dora@example.com");
        click(root.findViewById(R.id.get_verification_code));
        waitFor(() -> VendorServer.state().lastCode("dora@example.com") != null, 10000);
        type(root, R.id.verification_code, VendorServer.state().lastCode("dora@example.com"));
        type(root, R.id.login_password, "secret12");
        click(root.findViewById(R.id.agree_im));
        click(root.findViewById(R.id.complete));

        waitFor(() -> home(main) instanceof MainPageFragment, 20000);
        // The account was created in region "DE" because the country picked by searching 49 was
        // Germany.
        assertEquals("DE", VendorServer.state().account("dora@example.com").location);
        assertEquals("dora@example.com", UserInfoController.getInstance().getUserInfoBean().getAccount());
    }

    @Test
    public void wrongPasswordShowsError() throws Exception {
        VendorServer.state().addAccount("bob@example.com", encoded("rightpass1"));
        MainAcitivty main = HomeHelp.openSignIn();

        HomeHelp.typeSignIn(main, "bob@example.com", "wrongpass1");

        String error = main.getResources().getString(R.string.http_error_code_1008);
        // The wrong password must produce the 1008 error toast, leave the sign-in page in place
        // and store no user info.
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(home(main) instanceof LoginFragment);
        assertNull(UserInfoController.getInstance().getUserInfoBean());
    }

    @Test
    public void signOutReturnsToSignInPage() throws Exception {
        MainAcitivty main = HomeHelp.signInToMainPage("carol@example.com");

        HomeHelp.signOut(main);

        assertNull(UserInfoController.getInstance().getUserInfoBean());
        // After sign-out, the stored tid in user_login is the empty string.
        assertEquals("", PreferenceController.getTid(PreferenceController.getSharedPreferences("user_login")));
    }
}
