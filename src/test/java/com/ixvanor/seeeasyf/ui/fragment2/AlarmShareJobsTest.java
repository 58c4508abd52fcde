/*
 * Runs the alarm-message and push-badge flows end to end under Robolectric. Each test signs in,
 * binds a camera and makes CloudState raise events for it. It then taps through the real views and
 * waits for the alarm list or the device card to reflect the cloud data. motionEvent creates one
 * event with its picture, and pullDown fakes a swipe gesture and draws frames so a refresh runs.
 * VendorServer is shared by every test in the class, and resetApp runs before each one.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;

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
 * 报警消息和推送：设备在云端（CloudState 替身）产生的消息显示在它的报警列表里，可标为已读、删除；
 * 推送到达接收器后设备列表出现报警红点。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class AlarmShareJobsTest {
    /**
     * Handle from CloudState.get(); tests create device events through it, and the app later reads
     * them back as alarm messages.
     */
    private final CloudState cloud = CloudState.get();

    /**
     * Started once before the first test and stopped once after the last, so all tests share one
     * server.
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
     * Called before every test so messages and devices from an earlier test are not seen by the
     * next one.
     */
    @Before
    public void resetServer() {
        resetApp();
    }

    /** 设备产生一条报警（移动侦测），带事件图片 */
    private void motionEvent(String iotId, String eventId) {
        // The picture is stored under the same eventId that the event's JSON carries, which links
        // the picture to that alarm.
        cloud.addEventPicture(iotId, eventId, "http://127.0.0.1/pic/" + eventId + ".jpg");
        cloud.raiseEvent(iotId, 1, 1, "Motion detected", "Motion at the door",
                "{\"iotId\":\"" + iotId + "\",\"eventId\":\"" + eventId + "\",\"productName\":\"camera\"}");
        idle();
    }

    /** 手指在列表上往下拉再松开；屏幕一帧帧画出刷新圈，转到位时列表开始刷新 */
    static void pullDown(MainAcitivty main, SwipeRefreshLayout sl) {
        // Touches go to the decor view rather than straight to sl, so the whole view tree
        // dispatches and intercepts them the way it would for a finger.
        View decor = main.getWindow().getDecorView();
        int[] at = new int[2];
        sl.getLocationInWindow(at);
        // The touch point is the horizontal centre of the refresh layout and 40 px below its top,
        // in window coordinates.
        float x = at[0] + sl.getWidth() / 2f;
        float y = at[1] + 40;
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms and 60 px apart; for i = 10 the finger is at y + 600 at time down +
        // 200, and the UP at down + 220 releases at that same spot.
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y + 600, 0));
        // The layout must already be refreshing at release; a pull too short to trigger refresh
        // fails here.
        assertTrue(sl.isRefreshing());
        // Off-screen bitmap the size of the window, used only as a drawing target.
        Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty frames of 20 ms advance the main looper by 800 ms in total, with a draw after each
        // step so the refresh indicator can animate.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            decor.draw(screen);
        }
    }

    /**
     * Reads the adapter's backing list directly. It can be null before the first load, which is
     * why callers check for null first. The cast fails if rv holds another adapter type.
     */
    private static List<PushMessageBean> alarms(AlarmListFragment alarm) {
        return ((AlarmListMsgAdapter) alarm.getViewDataBinding().rv.getAdapter()).getList();
    }

    @Test
    public void cloudMessageShowsInAlarmListAndIsReadThenDeleted() throws Exception {
        MainAcitivty main = signInToMainPage("kate@example.com");
        String iotId = bindDevice(main, "cam-401");
        motionEvent(iotId, "ev-1");

        // 设备卡片上的“报警”打开这台设备的报警列表
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.alarm));
        AlarmListFragment alarm = (AlarmListFragment) home(main);
        // The list must have exactly one item, the event raised above, before the checks go on.
        waitFor(() -> alarms(alarm) != null && alarms(alarm).size() == 1, 10000);
        assertEquals("Motion detected", alarms(alarm).get(0).getTitle());
        // 0 is the unread state; after marking read the same field is expected to be 1.
        assertEquals(0, alarms(alarm).get(0).getIsRead());

        // 编辑 -> 全选 -> 标为已读 -> 确定；刷新后云端返回的也是已读
        click(alarm.getViewDataBinding().edit);
        click(alarm.getViewDataBinding().selectAll);
        click(alarm.getViewDataBinding().read);
        confirm(alarm);
        // This first wait only proves the local list changed. The pull-down then reloads from the
        // cloud, and the second wait proves the read flag survived that reload.
        waitFor(() -> alarms(alarm).get(0).getIsRead() == 1, 10000);
        pullDown(main, alarm.getViewDataBinding().sl);
        waitFor(() -> alarms(alarm).size() == 1 && alarms(alarm).get(0).getIsRead() == 1, 10000);

        // 标题的“完成”结束编辑；编辑 -> 全选 -> 删除 -> 确定；刷新后云端也没有了
        click(alarm.getViewDataBinding().title.getTvRight());
        click(alarm.getViewDataBinding().edit);
        click(alarm.getViewDataBinding().selectAll);
        click(alarm.getViewDataBinding().delete);
        confirm(alarm);
        // Empty locally right after confirming. The refresh and the extra 1000 ms of looper time
        // that follow show that the cloud no longer returns the deleted message.
        waitFor(() -> alarms(alarm).isEmpty(), 10000);
        pullDown(main, alarm.getViewDataBinding().sl);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertTrue(alarms(alarm).isEmpty());
    }

    @Test
    public void pushMessageShowsAlarmBadgeUntilTheListIsOpened() throws Exception {
        MainAcitivty main = signInToMainPage("liam@example.com");
        String iotId = bindDevice(main, "cam-402");
        RecyclerView rv = deviceList(main).getViewDataBinding().rv;
        // Baseline: with no events yet, the badge view on the first card is GONE.
        assertEquals(View.GONE, item(rv, 0).findViewById(R.id.alarmread).getVisibility());

        // 云端把设备事件推送给程序（MyMessageReceiver），设备卡片出现红点
        motionEvent(iotId, "ev-2");
        waitFor(() -> item(rv, 0).findViewById(R.id.alarmread).getVisibility() == View.VISIBLE, 5000);

        // 打开报警列表再返回，红点消失
        click(item(rv, 0).findViewById(R.id.alarm));
        // Checked straight after the click with no wait, so opening the alarm list must happen
        // without any further looper time.
        assertTrue(home(main) instanceof AlarmListFragment);
        // Going back to the device list is what must clear the badge.
        main.onBackPressed();
        waitFor(() -> item(rv, 0).findViewById(R.id.alarmread).getVisibility() == View.GONE, 5000);
    }

    /** 编辑时按类型筛选：“全选”只看列出的报警。在“移动侦测”下选中那条，换到“人形检测”后选中再取消这一条，全选跟着亮、灭 */
    @Test
    public void selectAllFollowsTheListedAlarmsAfterTypeChange() throws Exception {
        MainAcitivty main = signInToMainPage("mona@example.com");
        String iotId = bindDevice(main, "cam-403");
        motionEvent(iotId, "ev-3");
        cloud.raiseEvent(iotId, 1, 1, "Human detected", "Person at the door",
                "{\"iotId\":\"" + iotId + "\",\"eventId\":\"ev-4\",\"productName\":\"camera\"}");
        idle();

        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.alarm));
        AlarmListFragment alarm = (AlarmListFragment) home(main);
        waitFor(() -> alarms(alarm) != null && alarms(alarm).size() == 2, 10000);
        click(alarm.getViewDataBinding().edit);

        // 类型选择框选了“移动侦测”：只列出那一条，点它选中
        alarm.typeSelectResult(0, 1, "Motion detected");
        idle();
        // Of the two messages, only the motion one matches this type.
        assertEquals(1, alarms(alarm).size());
        click(item(alarm.getViewDataBinding().rv, 0));
        // The one listed item is selected, so every listed item is selected and the select-all
        // flag turns on.
        assertTrue(alarm.getViewDataBinding().getSelect().get());

        // 换到“人形检测”：点这一条选中，全选亮；再点取消，全选灭
        alarm.typeSelectResult(0, 2, "Human detected");
        idle();
        assertEquals("Human detected", alarms(alarm).get(0).getTitle());
        // After the type change, the newly listed item is unselected, so the flag is off even
        // though the motion alarm was selected before.
        assertFalse(alarm.getViewDataBinding().getSelect().get());
        click(item(alarm.getViewDataBinding().rv, 0));
        assertTrue(alarm.getViewDataBinding().getSelect().get());
        click(item(alarm.getViewDataBinding().rv, 0));
        assertFalse(alarm.getViewDataBinding().getSelect().get());
    }
}
