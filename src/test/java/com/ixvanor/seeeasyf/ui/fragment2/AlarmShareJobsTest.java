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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmListMsgAdapter;
import com.ixvanor.seeeasyf.adapter.DeviceListAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WelcomeActivity;
import com.ixvanor.seeeasyf.ui.fragment.MsgCenterFragment;
import com.ixvanor.seeeasyf.util.AndroidDes3Util;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 报警消息、推送和设备分享：设备在云端（CloudState 替身）产生的消息显示在它的报警列表里，可标为已读、删除；
 * 推送到达接收器后设备列表出现报警红点；把设备分享给另一个账号，对方同意后设备带着规则出现在对方的列表里。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class AlarmShareJobsTest {
    private final CloudState cloud = CloudState.get();

    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    /** 每个测试像新启动的程序一样开始：服务器和云端是新的，程序的单例里没有上一个测试留下的用户、设备和消息 */
    @Before
    public void resetServer() {
        VendorServer.state().reset();
        cloud.reset();
        DeviceListController.getInstance().clean();
        UserInfoController.getInstance().clean();
        SystemController.getInstance().clean();
        AlarmController.getInstance().clean();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 主线程消息和后台的 HTTP 请求都处理完，直到条件成立 */
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** 页面对 300 毫秒内的连续点击不响应 */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(350);
        assertTrue(view.performClick());
        idle();
    }

    private static Fragment home(MainAcitivty activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private static String encoded(String password) {
        return AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(password));
    }

    /** 同意隐私协议，打开登录页 */
    private static MainAcitivty openSignIn() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        DialogFragment privacy = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("PrivacyDialogNewFragment");
        click(privacy.getDialog().findViewById(R.id.privacy_dialog_sure));
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class, next).setup().get();
        idle();
        return main;
    }

    /** 在登录页用邮箱账号登录，到主页 */
    private static void signIn(MainAcitivty main, String account) throws InterruptedException {
        View login = home(main).getView();
        click(login.findViewById(R.id.login_email));
        ((EditText) login.findViewById(R.id.login_name)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret12");
        click(login.findViewById(R.id.agree_im));
        click(login.findViewById(R.id.login));
        waitFor(() -> home(main) instanceof MainPageFragment, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** “我的” -> 个人设置 -> 退出登录 -> 确定 */
    private static void signOut(MainAcitivty main) throws InterruptedException {
        click(main.findViewById(R.id.homepage_layout_my));
        click(main.findViewById(R.id.user_info));
        Fragment userInfo = home(main);
        click(userInfo.getView().findViewById(R.id.user_info_layout_exit_login));
        DialogFragment confirm = (DialogFragment) userInfo.getChildFragmentManager().findFragmentByTag("StandardKindTipsDialogFragment");
        click(confirm.getDialog().findViewById(R.id.standard_dialog_sure));
        waitFor(() -> home(main) instanceof LoginFragment, 10000);
    }

    private static DeviceListNewFragment deviceList(MainAcitivty main) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof DeviceListNewFragment) {
                return (DeviceListNewFragment) f;
            }
        }
        throw new AssertionError("no device list");
    }

    private static List<DeviceInfoBean> shown(DeviceListNewFragment list) {
        return ((DeviceListAdapter) list.getViewDataBinding().rv.getAdapter()).getList();
    }

    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static EditText findEditText(View view) {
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

    /** 设备在云端出现、上线，用户扫它的二维码绑定，关掉首次命名页；返回 iotId */
    private String bindDevice(MainAcitivty main, String dn) throws InterruptedException {
        cloud.registerProduct("pkCam", "camera", "NET_WIFI", "DEVICE");
        String iotId = cloud.registerDevice("pkCam", dn);
        cloud.setDeviceOnline(iotId, true);
        DeviceListNewFragment list = deviceList(main);
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        Intent result = new Intent();
        result.putExtra("QRScanResult", "serialNo=&active=1&productKey=pkCam&deviceName=" + dn);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        waitFor(() -> shown(list) != null && !shown(list).isEmpty(), 30000);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 10000);
        main.onBackPressed();
        idle();
        return iotId;
    }

    /** 设备产生一条报警（移动侦测），带事件图片 */
    private void motionEvent(String iotId, String eventId) {
        cloud.addEventPicture(iotId, eventId, "http://127.0.0.1/pic/" + eventId + ".jpg");
        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door",
                "{\"iotId\":\"" + iotId + "\",\"eventId\":\"" + eventId + "\",\"productName\":\"camera\"}");
        idle();
    }

    /** 在确认对话框里点“确定” */
    private static void confirm(Fragment parent) throws InterruptedException {
        idle();
        DialogFragment dialog = (DialogFragment) parent.getChildFragmentManager().findFragmentByTag("StandardInterfaceDialogFragment");
        assertNotNull(dialog);
        click(dialog.getDialog().findViewById(R.id.standard_dialog_sure));
    }

    private static List<PushMessageBean> alarms(AlarmListFragment alarm) {
        return ((AlarmListMsgAdapter) alarm.getViewDataBinding().rv.getAdapter()).getList();
    }

    @Test
    public void cloudMessageShowsInAlarmListAndIsReadThenDeleted() throws Exception {
        VendorServer.state().addAccount("kate@example.com", encoded("secret12"));
        MainAcitivty main = openSignIn();
        signIn(main, "kate@example.com");
        String iotId = bindDevice(main, "cam-401");
        motionEvent(iotId, "ev-1");

        // 设备卡片上的“报警”打开这台设备的报警列表
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.alarm));
        AlarmListFragment alarm = (AlarmListFragment) home(main);
        waitFor(() -> alarms(alarm) != null && alarms(alarm).size() == 1, 10000);
        assertEquals("Motion detected", alarms(alarm).get(0).getTitle());
        assertEquals(0, alarms(alarm).get(0).getIsRead());

        // 编辑 -> 全选 -> 标为已读 -> 确定；刷新后云端返回的也是已读
        click(alarm.getViewDataBinding().edit);
        click(alarm.getViewDataBinding().selectAll);
        click(alarm.getViewDataBinding().read);
        confirm(alarm);
        waitFor(() -> alarms(alarm).get(0).getIsRead() == 1, 10000);
        alarm.onRefresh();
        waitFor(() -> alarms(alarm).size() == 1 && alarms(alarm).get(0).getIsRead() == 1, 10000);

        // 编辑 -> 全选 -> 删除 -> 确定；刷新后云端也没有了
        click(alarm.getViewDataBinding().edit);
        click(alarm.getViewDataBinding().selectAll);
        click(alarm.getViewDataBinding().delete);
        confirm(alarm);
        waitFor(() -> alarms(alarm).isEmpty(), 10000);
        alarm.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertTrue(alarms(alarm).isEmpty());
    }

    @Test
    public void pushMessageShowsAlarmBadgeUntilTheListIsOpened() throws Exception {
        VendorServer.state().addAccount("liam@example.com", encoded("secret12"));
        MainAcitivty main = openSignIn();
        signIn(main, "liam@example.com");
        String iotId = bindDevice(main, "cam-402");
        RecyclerView rv = deviceList(main).getViewDataBinding().rv;
        assertEquals(View.GONE, item(rv, 0).findViewById(R.id.alarmread).getVisibility());

        // 云端把设备事件推送给程序（MyMessageReceiver），设备卡片出现红点
        motionEvent(iotId, "ev-2");
        waitFor(() -> item(rv, 0).findViewById(R.id.alarmread).getVisibility() == View.VISIBLE, 5000);

        // 打开报警列表再返回，红点消失
        click(item(rv, 0).findViewById(R.id.alarm));
        assertTrue(home(main) instanceof AlarmListFragment);
        main.onBackPressed();
        waitFor(() -> item(rv, 0).findViewById(R.id.alarmread).getVisibility() == View.GONE, 5000);
    }

    @Test
    public void deviceSharedToFriendAppearsInFriendsListWithTheRule() throws Exception {
        // 分享者的昵称与她在云端的别名一致（对方按别名找到为他设的规则）
        VendorServer.state().addAccount("mona@example.com", encoded("secret12")).nickName = "mona@example.com";
        VendorServer.state().addAccount("nick@example.com", encoded("secret12"));
        MainAcitivty main = openSignIn();
        // 好友先登录过一次，云端才有他的身份
        signIn(main, "nick@example.com");
        signOut(main);
        signIn(main, "mona@example.com");
        String iotId = bindDevice(main, "cam-403");

        // 设备卡片上的“分享” -> 添加分享：全周、全天、实时视频 + 回放
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.share));
        ShareDeviceFragment share = (ShareDeviceFragment) home(main);
        click(share.getViewDataBinding().addShare);
        ShareDeviceForDayFragment day = (ShareDeviceForDayFragment) share.getFragment(R.id.fl);
        click(day.getViewDataBinding().selectAllTime);
        click(day.getViewDataBinding().title.getTvRight());
        ShareDeviceForTimeFragment time = (ShareDeviceForTimeFragment) share.getFragment(R.id.fl);
        click(time.getViewDataBinding().title.getTvRight());
        ShareDeviceForContextFragment content = (ShareDeviceForContextFragment) share.getFragment(R.id.fl);
        click(item(content.getViewDataBinding().rv, 6).findViewById(R.id.root));
        click(content.getViewDataBinding().title.getTvRight());
        ShareDeviceSelectShareTypeFragment shareType = (ShareDeviceSelectShareTypeFragment) share.getFragment(R.id.fl);

        // 分享给好友：输入好友账号 -> 分享
        click(shareType.getViewDataBinding().shareFriend);
        ShareDeviceWithInitiativeFragment friend = (ShareDeviceWithInitiativeFragment) share.getFragment(R.id.fl);
        findEditText(friend.getView()).setText("nick@example.com");
        idle();
        click(friend.getViewDataBinding().share);
        waitFor(() -> share.getFragment(R.id.fl) == null, 20000);

        // 好友登录，在消息中心同意分享
        signOut(main);
        signIn(main, "nick@example.com");
        assertTrue(shown(deviceList(main)) == null || shown(deviceList(main)).isEmpty());
        main.creatMessageCenterFragment();
        idle();
        MsgCenterFragment messages = (MsgCenterFragment) home(main);
        RecyclerView messageList = messages.getView().findViewById(R.id.message_center_rv);
        waitFor(() -> messageList.getAdapter().getItemCount() == 1, 10000);
        click(item(messageList, 0));
        confirm(messages);

        // 加入分享的设备像新绑定的一样打开首次命名页；关掉它，再从消息中心返回主页
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 20000);
        main.onBackPressed();
        idle();
        assertTrue(home(main) instanceof MsgCenterFragment);
        main.onBackPressed();
        idle();

        // 设备出现在好友的列表里，带着分享规则：实时视频 + 回放，全周
        DeviceListNewFragment list = deviceList(main);
        waitFor(() -> shown(list) != null && shown(list).size() == 1, 20000);
        DeviceInfoBean shared = shown(list).get(0);
        assertEquals(iotId, shared.getDeviceId());
        assertEquals(0, shared.getOwned());
        String nickId = UserInfoController.getInstance().getUserInfoBean().getUserId();
        waitFor(() -> DeviceListController.getInstance().getShareRule(iotId, nickId) != null, 10000);
        ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(iotId, nickId);
        assertEquals(0x03, rule.power);
        assertEquals(0x7f, rule.rule.week);
        assertTrue(home(main) instanceof MainPageFragment);
    }
}
