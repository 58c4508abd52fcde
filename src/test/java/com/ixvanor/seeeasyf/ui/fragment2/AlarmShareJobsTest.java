package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmListMsgAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment.MsgCenterFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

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

    @Before
    public void resetServer() {
        resetApp();
    }

    /** 设备产生一条报警（移动侦测），带事件图片 */
    private void motionEvent(String iotId, String eventId) {
        cloud.addEventPicture(iotId, eventId, "http://127.0.0.1/pic/" + eventId + ".jpg");
        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door",
                "{\"iotId\":\"" + iotId + "\",\"eventId\":\"" + eventId + "\",\"productName\":\"camera\"}");
        idle();
    }

    /** 手指在列表上往下拉再松开；屏幕一帧帧画出刷新圈，转到位时列表开始刷新 */
    static void pullDown(MainAcitivty main, SwipeRefreshLayout sl) {
        View decor = main.getWindow().getDecorView();
        int[] at = new int[2];
        sl.getLocationInWindow(at);
        float x = at[0] + sl.getWidth() / 2f;
        float y = at[1] + 40;
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y + 600, 0));
        assertTrue(sl.isRefreshing());
        Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            decor.draw(screen);
        }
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
        pullDown(main, alarm.getViewDataBinding().sl);
        waitFor(() -> alarms(alarm).size() == 1 && alarms(alarm).get(0).getIsRead() == 1, 10000);

        // 标题的“完成”结束编辑；编辑 -> 全选 -> 删除 -> 确定；刷新后云端也没有了
        click(alarm.getViewDataBinding().title.getTvRight());
        click(alarm.getViewDataBinding().edit);
        click(alarm.getViewDataBinding().selectAll);
        click(alarm.getViewDataBinding().delete);
        confirm(alarm);
        waitFor(() -> alarms(alarm).isEmpty(), 10000);
        pullDown(main, alarm.getViewDataBinding().sl);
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
