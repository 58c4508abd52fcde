/*
 * Robolectric tests that sign a user in and drive the "Me" tab pages and the device-card service
 * and alarm pages through real views, then check the results in three places:
 * VendorServer.state(), CloudState and the app's singleton controllers. Most tests reach the Me
 * tab through openMe, which registers a new account and signs in with its password. The
 * device-card tests use YunHomeHelp.signIn and the QR-bind helpers instead, and startSignedIn
 * covers a relaunch that enters with a saved token. Asynchronous work is awaited with waitFor
 * polls bounded by millisecond timeouts, and the main looper is advanced explicitly where delayed
 * posts must run. Each page is reached by casting what home(home) returns to the expected fragment
 * type, so navigation to the wrong page fails with a ClassCastException.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.AccountJobsTest.child;
import static com.ml.yunmonitord.ui.AccountJobsTest.click;
import static com.ml.yunmonitord.ui.AccountJobsTest.encoded;
import static com.ml.yunmonitord.ui.AccountJobsTest.home;
import static com.ml.yunmonitord.ui.AccountJobsTest.idle;
import static com.ml.yunmonitord.ui.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmMessageNewAdapter;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentBindPhoneLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentNewAlarmLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentNotificationOpenLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentServiceYunLayoutBinding;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.fragment.AboutFragment;
import com.ml.yunmonitord.ui.fragment.ClearCacheFragment;
import com.ml.yunmonitord.ui.fragment.EditUserInfoChildFragment;
import com.ml.yunmonitord.ui.fragment.FeedbackFragment;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.StationLetterDetailsFragment;
import com.ml.yunmonitord.ui.fragment.StationLetterFragment;
import com.ml.yunmonitord.ui.fragment.UserInfoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AlarmFragment;
import com.ml.yunmonitord.ui.mvvmFragment.BindPhoneFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.LoginNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.NotificationOpenFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ServiceYunFragment;
import com.ml.yunmonitord.ui.mvvmFragment.UpdateVersionFragment;
import com.ml.yunmonitord.util.FileUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 2.0.29 版“我的”一侧的工作：登录后在 HomeAcitivty 的“我的”页签打开各页（MyFragment 的列表行和个人信息），
 * 对着厂商服务器替身和云端替身：改昵称、换头像、绑定手机号、退出登录、意见反馈、清除缓存、系统消息、告警通知开关、
 * 帮助、关于（检查更新）；设备卡片上的服务页（云存储套餐、4G 流量）和告警消息列表（已读、删除）
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends YunHomeJobs {

    /** WiFi 摄像头的产品 (DevicePkTypeUtil) */
    private static final String WIFI_PRODUCT_KEY = "a1O9RaKCB4A";

    /** 4G 摄像头的产品 (DevicePkTypeUtil) */
    private static final String G4_PRODUCT_KEY = "a1dYnwitxHF";

    /**
     * JUnit runs this before every test. It calls clean() on each controller singleton so that
     * user, device, alarm and 4G card data from the previous test do not carry into the next one.
     */
    @Before
    public void reset() {
        UserInfoController.getInstance().clean();
        SystemController.getInstance().clean();
        DeviceListController.getInstance().clean();
        AlarmController.getInstance().clean();
        Card4GController.getInstance().clean();
    }

    /** 登录，切到“我的”页签 */
    private static MyFragment openMe(String account) throws InterruptedException {
        // The server account keeps the encoded("secret12") form while signIn receives the plain
        // text, so the same literal must be used in both calls or sign-in cannot match.
        VendorServer.state().addAccount(account, encoded("secret12"));
        HomeAcitivty home = AccountJobsTest.signIn(account, "secret12");
        // Advances the main looper clock by 600 ms so that delayed tasks posted during sign-in run
        // before the tab switch looks for the Me page.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        YunHomeHelp.tab(home, R.id.homepage_layout_my);
        // MyFragment is found by type among the child fragments of the page currently shown, not
        // by id or tag. The first match is returned.
        for (Fragment f : home(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        // Reaching this line means the Me tab produced no MyFragment, and the test fails here.
        throw new AssertionError("no MyFragment");
    }

    /** “我的”列表的第 position 行（my_set_array 的顺序） */
    private static void clickRow(MyFragment me, int position) throws InterruptedException {
        // Positions follow the list order. In the tests below, 1 opens system messages, 2 alarm
        // notifications, 4 clear cache, 5 feedback, 8 help and 9 about, so a reordered array
        // changes which page each test lands on.
        click(YunHomeHelp.row(me.getView().findViewById(R.id.my_layout_rv), position));
    }

    /** 确认对话框点“确定” */
    private static void confirm(Fragment parent) throws InterruptedException {
        // The confirm dialog is added asynchronously, so this polls for up to 10000 ms. The tag is
        // looked up in the given parent's child manager, so callers must pass the fragment that
        // shows the dialog: MyFragment, ClearCacheFragment, UserInfoFragment or the
        // account-transfer child.
        waitFor(() -> parent.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment") != null, 10000);
        DialogFragment dialog = (DialogFragment) parent.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        // The sure button lives in the dialog's own window, not in the parent's view tree, so it
        // is found through getDialog().
        click(dialog.getDialog().findViewById(R.id.sure_cancle_dialog_layout_sure));
    }

    @Test
    public void nicknameIsChangedOnServerAndCloud() throws Exception {
        MyFragment me = openMe("dan@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();

        // Tapping the header opens UserInfoFragment as the top page. The nickname editor then
        // opens as a child inside user_info_layout_fl.
        click(me.getView().findViewById(R.id.user_info));
        UserInfoFragment userInfo = (UserInfoFragment) home(home);
        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_nickname));
        EditUserInfoChildFragment edit = (EditUserInfoChildFragment) child(userInfo, R.id.user_info_layout_fl);
        ((EditText) edit.getView().findViewById(R.id.edit_user_nickname)).setText("Dan");
        // title_right_tv is the save action in the editor's title bar.
        click(edit.getView().findViewById(R.id.title_right_tv));

        // Waits until the server account holds the new nickname, since the save goes out over the
        // network.
        waitFor(() -> "Dan".equals(VendorServer.state().account("dan@example.com").nickName), 10000);
        // The editor child is removed once the save completes. Waiting for that ensures the local
        // updates below have already run.
        waitFor(() -> child(userInfo, R.id.user_info_layout_fl) == null, 10000);
        // Index 2 of the cloud profile array is where the nickname is checked, so the change has
        // to reach the cloud account as well as the vendor server.
        assertEquals("Dan", CloudState.get().profile()[2]);
        assertEquals("Dan", UserInfoController.getInstance().getUserInfoBean().getUserNick());
        // The Me header shows the new name without being reopened.
        assertEquals("Dan", ((TextView) me.getView().findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void passwordIsChangedWithTheOldOneAndSignsOut() throws Exception {
        MyFragment me = openMe("gus@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();

        click(me.getView().findViewById(R.id.user_info));
        UserInfoFragment userInfo = (UserInfoFragment) home(home);
        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_password));
        // The same editor child serves password changes, this time with the old, new and confirm
        // fields.
        EditUserInfoChildFragment edit = (EditUserInfoChildFragment) child(userInfo, R.id.user_info_layout_fl);
        ((EditText) edit.getView().findViewById(R.id.edit_user_oldpassword)).setText("secret12");
        ((EditText) edit.getView().findViewById(R.id.edit_user_newpassword)).setText("better34");
        ((EditText) edit.getView().findViewById(R.id.edit_user_sure_newpassword)).setText("better34");
        click(edit.getView().findViewById(R.id.title_right_tv));

        // The server stores passwords encoded, so the new value is compared through encoded()
        // rather than as plain text.
        waitFor(() -> encoded("better34").equals(VendorServer.state().account("gus@example.com").password), 10000);
        // After a password change the app drops back to the login page. This test waits for that
        // instead of signing out itself.
        waitFor(() -> home(home) instanceof LoginNewFragment, 10000);
    }

    @Test
    public void signOutReturnsToSignIn() throws Exception {
        MyFragment me = openMe("eve@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();

        // exit_fl opens a sure/cancel dialog owned by MyFragment, which confirm then accepts.
        click(me.getView().findViewById(R.id.exit_fl));
        confirm(me);

        waitFor(() -> home(home) instanceof LoginNewFragment, 10000);
        // Both the local user bean and the cloud session are cleared, not just the page that is
        // shown.
        assertNull(UserInfoController.getInstance().getUserInfoBean());
        assertFalse(CloudState.get().isLogin());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        MyFragment me = openMe("fred@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();

        // Row 5 is feedback.
        clickRow(me, 5);
        FeedbackFragment feedback = (FeedbackFragment) home(home);
        ((EditText) feedback.getView().findViewById(R.id.feedback_layout_message)).setText("Live view freezes");
        ((EditText) feedback.getView().findViewById(R.id.feedback_layout_contact)).setText("fred@example.com");
        click(feedback.getView().findViewById(R.id.feedback_layout_submit));

        waitFor(() -> !VendorServer.state().feedbacks().isEmpty(), 10000);
        // Takes the first recorded feedback and checks that both message and contact arrived as
        // sent.
        JsonObject sent = VendorServer.state().feedbacks().get(0);
        assertEquals("Live view freezes", sent.get("message").getAsString());
        assertEquals("fred@example.com", sent.get("contact").getAsString());
        // The feedback page closes itself after a successful submit.
        waitFor(() -> !(home(home) instanceof FeedbackFragment), 5000);
    }

    @Test
    public void clearDownloadedFiles() throws Exception {
        MyFragment me = openMe("gil@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();
        // Writes a 200 * 1024 = 204800-byte file into the temp storage path before the cache page
        // opens, so the download-files size has something to count.
        File temp = new File(FileUtils.getFileStoragePathTemp());
        temp.mkdirs();
        File download = new File(temp, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(download)) {
            out.write(new byte[200 * 1024]);
        }

        clickRow(me, 4);
        ClearCacheFragment cache = (ClearCacheFragment) home(home);
        TextView size = cache.getView().findViewById(R.id.clear_cache_layout_download_file_tv_right);
        // The size text is captured before clearing so the assertion can check that it changed,
        // whatever unit and format the page uses.
        String before = size.getText().toString();
        click(cache.getView().findViewById(R.id.clear_cache_layout_download_file));
        // Clearing requires confirmation in a dialog owned by ClearCacheFragment.
        confirm(cache);

        assertFalse(download.exists());
        assertFalse(before.equals(size.getText().toString()));
    }

    @Test
    public void systemMessagesListServerNotices() throws Exception {
        // The notice is stored on the server before sign-in so that it is present when the list
        // page fetches notices.
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "Maintenance");
        notice.addProperty("message", "Servers are updated tonight");
        notice.addProperty("beginTime", "1765929600");
        VendorServer.state().addNotice(notice);
        MyFragment me = openMe("hal@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();

        clickRow(me, 1);
        StationLetterFragment letters = (StationLetterFragment) home(home);
        ListView list = letters.getView().findViewById(R.id.station_letter_layout_list);
        // Exactly one entry is listed, and the adapter item is the notice title string itself.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Maintenance", list.getAdapter().getItem(0));
        View first = list.getChildAt(0);
        // Checks that the first row can be tapped before the click is simulated.
        YunHomeHelp.assertTappable(first);
        // performItemClick calls the list's item-click listener directly with position 0 and the
        // adapter's id for that row.
        list.performItemClick(first, 0, list.getAdapter().getItemId(0));
        // Lets the fragment transaction for the details page run before the child is looked up.
        idle();
        // Details open as a child in station_letter_layout_fl, not as a new top page, and show the
        // notice body.
        Fragment details = child(letters, R.id.station_letter_layout_fl);
        assertTrue(details instanceof StationLetterDetailsFragment);
        assertTrue(AccountJobsTest.texts(details.getView()).contains("Servers are updated tonight"));
    }

    @Test
    public void helpAndAboutOpenTheirPages() throws Exception {
        MyFragment me = openMe("ivy@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();

        // Row 8 starts WebActivity rather than a fragment, so the started intent is read from the
        // activity shadow.
        clickRow(me, 8);
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(StringConstantResource.HELP_URL, help.getStringExtra("url"));

        // Row 9 opens AboutFragment as the top page.
        clickRow(me, 9);
        AboutFragment about = (AboutFragment) home(home);
        // The version line starts with the app name followed by " V".
        assertTrue(((TextView) about.getView().findViewById(R.id.about_layout_version)).getText().toString()
                .startsWith(home.getString(R.string.app_name) + " V"));
        click(about.getView().findViewById(R.id.about_layout_user_agreement));
        // The user agreement opens as another started activity, which is identified here by its
        // title extra.
        Intent agreement = shadowOf(home).getNextStartedActivity();
        assertEquals(home.getString(R.string.user_agreement), agreement.getStringExtra("title"));

        // 检查更新：服务器没有新版本时提示已是最新，有新版本时打开升级页
        click(about.getView().findViewById(R.id.about_layout_updata_version));
        // No version entry has been stored yet at this point, so the first check must show the
        // up-to-date toast.
        waitFor(() -> home.getString(R.string.YOU_ARE_UP_TO_DATE).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Stores a version entry under the app's package name. The second check then finds an
        // update and navigates to UpdateVersionFragment instead of showing a toast.
        JsonObject version = new JsonObject();
        version.addProperty("version", "200300");
        version.addProperty("versionName", "2.0.30");
        version.addProperty("upgradeType", 2);
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);
        click(about.getView().findViewById(R.id.about_layout_updata_version));
        waitFor(() -> home(home) instanceof UpdateVersionFragment, 10000);
    }

    /** 再次启动：保存的 token 免密登录，直接进首页的“我的”页签 */
    private static MyFragment startSignedIn(VendorState.Account account) throws InterruptedException {
        // Saves the account's token and userId in the "user_login" preferences so that launching
        // StratActivity can sign in without a password.
        PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"), account.token, account.userId);
        StratActivity start = Robolectric.buildActivity(StratActivity.class).setup().get();
        idle();
        // StratActivity shows an AlertDialog at launch, and its positive button has to be pressed
        // before the launch flow continues.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Each poll advances the main looper by 100 ms so delayed posts in the launch flow run
        // between checks. The overall limit is 20000 ms.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }, 20000);
        // HomeAcitivty is built from the intent that StratActivity started, so any extras it
        // passes reach the home page.
        HomeAcitivty home = Robolectric.buildActivity(HomeAcitivty.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idle();
        // A token launch must land on the home page first. The Me tab is then opened the same way
        // openMe does it.
        assertTrue(home(home) instanceof HomePageFragment2);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        YunHomeHelp.tab(home, R.id.homepage_layout_my);
        for (Fragment f : home(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no MyFragment");
    }

    @Test
    public void accountWithoutPhoneBindsOne() throws Exception {
        // 第三方登录建的账号没有手机号：“我的”页显示绑定手机号
        VendorState.Account user = VendorServer.state().addAccount("", "");
        // Enters through the saved token rather than through the password sign-in.
        MyFragment me = startSignedIn(user);
        HomeAcitivty home = (HomeAcitivty) me.getActivity();
        View bindRow = me.getView().findViewById(R.id.bind);
        // The bind-phone row is shown for this account.
        assertTrue(bindRow.isShown());

        click(bindRow);
        BindPhoneFragment bind = (BindPhoneFragment) home(home);
        FragmentBindPhoneLayoutBinding binding = DataBindingUtil.getBinding(bind.getView());
        // The phone number is set through the data binding and the looper is idled so the page
        // sees it before the code request.
        binding.phone.setText("13700000001");
        idle();
        click(binding.getVerificationCode);
        // Waits until the server has issued a verification code for that phone, then types the
        // same code back in.
        waitFor(() -> VendorServer.state().lastCode("13700000001") != null, 10000);
        binding.verificationCode.setText(VendorServer.state().lastCode("13700000001"));
        // agreeIm is the agreement checkbox, which is ticked before the sure button is pressed.
        click(binding.agreeIm);
        click(binding.sure);

        waitFor(() -> !(home(home) instanceof BindPhoneFragment), 10000);
        // The account now found under the phone number has the original userId, which shows that
        // the phone was attached to the existing account rather than a new one being created.
        assertEquals(user.userId, VendorServer.state().account("13700000001").userId);
        assertEquals("13700000001", UserInfoController.getInstance().getUserInfoBean().getAccount());
        // The same view reference is reused, so this checks that the bind row hides itself on the
        // open page.
        assertFalse(bindRow.isShown());
    }

    @Test
    public void cloudServicePageShowsThePackage() throws Exception {
        // 云存储套餐：WiFi 摄像头的设备卡片上“云服务”打开服务页
        YunHomeHelp.deviceOnline(WIFI_PRODUCT_KEY, "cam-yun1");
        // A cloud storage plan with a name and endTime is stored for the device name before
        // sign-in, so the service page can fetch it.
        JsonObject plan = new JsonObject();
        plan.addProperty("orderName", "Cloud 30 days");
        plan.addProperty("endTime", 1798761600);
        VendorServer.state().putCloud("cam-yun1", plan);
        HomeAcitivty home = YunHomeHelp.signIn("jon@example.com");
        // Binds the WiFi product device by QR and returns to the device list, where it is the only
        // card at row 0.
        YunHomeHelp.bindByQrAndBack(home, WIFI_PRODUCT_KEY, "cam-yun1");

        RecyclerView rv = YunHomeHelp.deviceList(home).getViewDataBinding().rv;
        // The yun button on the card opens ServiceYunFragment, which loads the plan name
        // asynchronously.
        click(YunHomeHelp.row(rv, 0).findViewById(R.id.yun));
        ServiceYunFragment service = (ServiceYunFragment) home(home);
        waitFor(() -> AccountJobsTest.texts(service.getView()).contains("Cloud 30 days"), 10000);
    }

    @Test
    public void dataPlanRowOfA4GCameraOpensTheCardsPage() throws Exception {
        // 4G 摄像头：设备上报卡号 (NetLteConfig.CCID)，卡片上“服务”打开服务页，4G 流量一行打开这张卡的套餐页
        String iotId = YunHomeHelp.deviceOnline(G4_PRODUCT_KEY, "cam-4g1");
        // Reports the card number (CCID) and network info as a device property before sign-in.
        CloudState.get().reportProperty(iotId, "NetLteConfig", new JSONObject().put("CCID", "8986002").put("NetInfo", "CHN-CT"));
        HomeAcitivty home = YunHomeHelp.signIn("kim@example.com");
        YunHomeHelp.bindByQrAndBack(home, G4_PRODUCT_KEY, "cam-4g1");
        DeviceListNewFragment list = YunHomeHelp.deviceList(home);
        // The service page reads the card from the device's NetLteConfig bean, so this waits until
        // the first shown device has one.
        waitFor(() -> YunHomeHelp.shown(list).get(0).getmDevicePropertyBean() != null
                && YunHomeHelp.shown(list).get(0).getmDevicePropertyBean().getNetLteConfigBean() != null, 10000);

        click(YunHomeHelp.row(list.getViewDataBinding().rv, 0).findViewById(R.id.service));
        ServiceYunFragment service = (ServiceYunFragment) home(home);
        FragmentServiceYunLayoutBinding binding = service.getViewDataBinding();
        // The 4G block is visible only for this product, and the page also shows that no cloud
        // plan exists.
        assertEquals(View.VISIBLE, binding.g4Cl.getVisibility());
        // 没有开通云存储
        waitFor(() -> AccountJobsTest.texts(service.getView()).contains(home.getString(R.string.currently_cloud_service_package_please_purchase_first)), 10000);

        // Tapping the 4G block opens WebActivity, and its url carries simId set to the reported
        // CCID.
        click(binding.g4Cl);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(home.getString(R.string.g4_data_plan), web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("simId=8986002"));
    }

    @Test
    public void servicePageOfA4GCameraShowsThePlanThatStillHasData() throws Exception {
        // 卡上两个生效中的套餐：先订的 "Plan B" 流量已用完，服务页显示还有流量的 "Plan A"
        String iotId = YunHomeHelp.deviceOnline(G4_PRODUCT_KEY, "cam-4g2");
        CloudState.get().reportProperty(iotId, "NetLteConfig", new JSONObject().put("CCID", "8986003").put("NetInfo", "CHN-CT"));
        // starttime and endtime are compared in seconds, so the current time is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        JsonArray orders = new JsonArray();
        // Each row holds name, traffic, utraffic and addtime. Plan A uses 10 of 1024 with addtime
        // 200, and Plan B uses 1024 of 1024 with addtime 100, so B was added first but has none
        // left. Both run from one hour ago to one day ahead, so both are active.
        for (String[] o : new String[][]{{"Plan A", "1024", "10", "200"}, {"Plan B", "1024", "1024", "100"}}) {
            JsonObject order = new JsonObject();
            order.addProperty("name", o[0]);
            order.addProperty("traffic", Integer.parseInt(o[1]));
            order.addProperty("utraffic", Integer.parseInt(o[2]));
            order.addProperty("addtime", Integer.parseInt(o[3]));
            order.addProperty("starttime", now - 3600);
            order.addProperty("endtime", now + 86400);
            orders.add(order);
        }
        JsonObject card = new JsonObject();
        card.addProperty("iccid", "8986003");
        card.add("orderList", orders);
        VendorServer.state().putCard("8986003", card);
        HomeAcitivty home = YunHomeHelp.signIn("kay@example.com");
        YunHomeHelp.bindByQrAndBack(home, G4_PRODUCT_KEY, "cam-4g2");
        DeviceListNewFragment list = YunHomeHelp.deviceList(home);
        waitFor(() -> YunHomeHelp.shown(list).get(0).getmDevicePropertyBean() != null
                && YunHomeHelp.shown(list).get(0).getmDevicePropertyBean().getNetLteConfigBean() != null, 10000);
        // 卡信息由直播页、卡详情页查询后缓存，服务页只读缓存：这里像直播页那样查一次
        Card4GController.getInstance().queryCardInfo("8986003", YunHomeHelp.shown(list).get(0).getDeviceId());
        // The card info is cached per deviceId, so the poll uses the same id that the service page
        // will look up.
        waitFor(() -> Card4GController.getInstance().getCardInfo(YunHomeHelp.shown(list).get(0).getDeviceId()) != null, 10000);

        click(YunHomeHelp.row(list.getViewDataBinding().rv, 0).findViewById(R.id.service));
        ServiceYunFragment service = (ServiceYunFragment) home(home);
        // Plan A is expected because it is the active plan that still has traffic, even though
        // Plan B was added earlier.
        waitFor(() -> AccountJobsTest.texts(service.getView()).contains("Plan A"), 10000);
    }

    @Test
    public void alarmListMarksReadAndDeletes() throws Exception {
        // 设备卡片上“告警”打开告警消息列表：全选标为已读，再全选删除，云端的消息随之删除
        String iotId = YunHomeHelp.deviceOnline("cam-al1");
        HomeAcitivty home = YunHomeHelp.signIn("lea@example.com");
        YunHomeHelp.bindByQr(home, "cam-al1");
        // Going back from the bind flow returns to the device list before the events are raised.
        home.onBackPressed();
        idle();
        // Raises two events on the device in the cloud, and the alarm page is expected to list
        // both.
        CloudState.get().raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door", "{}");
        CloudState.get().raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the gate", "{}");

        click(YunHomeHelp.row(YunHomeHelp.deviceList(home).getViewDataBinding().rv, 0).findViewById(R.id.alarm));
        AlarmFragment alarms = (AlarmFragment) home(home);
        FragmentNewAlarmLayoutBinding binding = alarms.getViewDataBinding();
        AlarmMessageNewAdapter adapter = (AlarmMessageNewAdapter) binding.rv.getAdapter();
        // The list loads asynchronously, so this waits for both messages.
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 2, 10000);
        // The date filter defaults to any date, and a new message starts unread with isRead 0.
        assertEquals(home.getString(R.string.any_date), binding.time.getText().toString());
        assertEquals(0, adapter.getList().get(0).getIsRead());

        // Edit mode must be on for select-all, read and delete. Each of these actions is then
        // confirmed through text_right in the child shown in R.id.fl.
        click(binding.edit);
        click(binding.selectAll);
        click(binding.read);
        click(child(alarms, R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> adapter.getList().get(0).getIsRead() == 1 && adapter.getList().get(1).getIsRead() == 1, 10000);

        // The select-all and confirm sequence is repeated for delete after the read step.
        click(binding.selectAll);
        click(binding.delete);
        click(child(alarms, R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> adapter.getList().isEmpty(), 10000);
        // 重新从云端取：已经没有消息
        alarms.onRefresh();
        // Advances the looper one second so the refresh can start before the poll waits for it to
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(() -> !binding.sl.isRefreshing(), 10000);
        assertTrue(adapter.getList().isEmpty());
    }

    @Test
    public void alarmNotificationSwitchIsSavedInTheCloud() throws Exception {
        MyFragment me = openMe("max@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();

        // “告警通知”：默认消息和通知都开着
        clickRow(me, 2);
        NotificationOpenFragment page = (NotificationOpenFragment) home(home);
        FragmentNotificationOpenLayoutBinding binding = page.getViewDataBinding();
        waitFor(() -> Integer.valueOf(1).equals(binding.getBean().get()), 10000);
        click(binding.soundAlarmCl);
        waitFor(() -> Integer.valueOf(0).equals(binding.getBean().get()), 10000);

        // 重新打开时从云端读回
        home.onBackPressed();
        idle();
        clickRow(me, 2);
        FragmentNotificationOpenLayoutBinding again = ((NotificationOpenFragment) home(home)).getViewDataBinding();
        // A new binding belongs to the reopened page, and the looper is advanced so its cloud read
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(() -> Integer.valueOf(0).equals(again.getBean().get()), 10000);
    }

    @Test
    public void avatarFromTheCameraIsUploaded() throws Exception {
        MyFragment me = openMe("nia@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();
        // Grants the camera permission up front so that taking a picture starts the capture intent
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(me.getView().findViewById(R.id.user_info));
        UserInfoFragment userInfo = (UserInfoFragment) home(home);

        // 头像 -> 拍照：相机把照片写到程序给它的位置
        click(userInfo.getView().findViewById(R.id.user_info_layout_user_icon));
        // The avatar tap opens a picture-mode child, whose take-picture option starts the camera
        // for a result.
        click(child(userInfo, R.id.user_info_layout_fl).getView().findViewById(R.id.picture_mode_selection_layout_take_picture));
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The capture intent names the output Uri. The photo is written to the user-image storage
        // path under the Uri's last path segment, the file the app then reads.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 400x300 blue bitmap is saved as JPEG at quality 90 so there is real image data to
        // scale and upload.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(new File(FileUtils.getFileStoragePathUserImage(), output.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK with an empty intent, because the photo is passed through the output
        // file and not through result data.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();

        // 缩略图上传到头像存储桶，服务器和云端账号记下它的地址
        waitFor(() -> !VendorServer.state().objectPaths("/user-image/").isEmpty(), 15000);
        String path = VendorServer.state().objectPaths("/user-image/").get(0);
        assertTrue(VendorServer.state().object(path).length > 0);
        // The local avatar URL ends with the stored object's path. The same URL must reach the
        // server account's picture and index 3 of the cloud profile.
        waitFor(() -> UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl() != null
                && UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl().endsWith(path), 15000);
        String url = UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl();
        assertEquals(url, VendorServer.state().account("nia@example.com").picture);
        assertEquals(url, CloudState.get().profile()[3]);
    }

    @Test
    public void accountWithoutDevicesIsCancelled() throws Exception {
        MyFragment me = openMe("ola@example.com");
        HomeAcitivty home = (HomeAcitivty) me.getActivity();
        // 设备列表取回（没有设备）以后才能注销
        waitFor(() -> !DeviceListController.getInstance().isDeviceListRequestFail(), 10000);
        click(me.getView().findViewById(R.id.user_info));
        UserInfoFragment userInfo = (UserInfoFragment) home(home);

        // The cancel-account entry asks for confirmation in a dialog owned by UserInfoFragment.
        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_unaccount));
        confirm(userInfo);

        waitFor(() -> home(home) instanceof LoginNewFragment, 15000);
        // The server no longer has the account, the local user bean is gone and a success toast is
        // shown.
        assertNull(VendorServer.state().account("ola@example.com"));
        assertNull(UserInfoController.getInstance().getUserInfoBean());
        assertEquals(home.getString(R.string.cancle_account_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountTransferMovesTheDevicesToTheOtherAccount() throws Exception {
        String iotId = YunHomeHelp.deviceOnline("cam-tr1");
        // The receiving account is created directly on the server with an encoded password. Only
        // its userId is used later.
        VendorState.Account carol = VendorServer.state().addAccount("carol@example.com", encoded("secret12"));
        HomeAcitivty home = YunHomeHelp.signIn("paul@example.com");
        YunHomeHelp.bindByQr(home, "cam-tr1");
        home.onBackPressed();
        idle();
        // Waits until the server knows the bound device, so the transfer has a device to move.
        waitFor(() -> VendorServer.state().device(iotId) != null, 10000);

        // “我的” -> 个人信息 -> 账号转移：对方账号、验证码、完成、确认
        YunHomeHelp.tab(home, R.id.homepage_layout_my);
        // After the tab switch the Me header is found from the activity's view tree.
        click(home.findViewById(R.id.user_info));
        UserInfoFragment userInfo = (UserInfoFragment) home(home);
        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_account_transfer));
        // The transfer form is a child inside user_info_layout_fl, and the confirm dialog belongs
        // to that child, not to UserInfoFragment.
        View transfer = child(userInfo, R.id.user_info_layout_fl).getView();
        ((EditText) transfer.findViewById(R.id.account_transfer_layout_username_et)).setText("carol@example.com");
        click(transfer.findViewById(R.id.account_transfer_layout_get_verification_code));
        // Waits for the server to issue a code for the receiving account, and the entered code is
        // read back from there.
        waitFor(() -> VendorServer.state().lastCode("carol@example.com") != null, 10000);
        // “完成”只在页面收到验证码的回复之后才弹确认框
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(home.getString(R.string.get_verification_code)), 10000);
        ((EditText) transfer.findViewById(R.id.account_transfer_layout_verification_code_et)).setText(VendorServer.state().lastCode("carol@example.com"));
        // title_right_tv is the finish action, which is followed by the confirm dialog.
        click(transfer.findViewById(R.id.title_right_tv));
        confirm(child(userInfo, R.id.user_info_layout_fl));

        // The transfer is complete once the server lists the receiving account's userId as the
        // device's owner.
        waitFor(() -> carol.userId.equals(VendorServer.state().device(iotId).ownerId), 10000);
    }
}
