/*
 * Checks that dragging the card-playback time bar seeks playback. The bound camera answers record
 * queries from a two-segment card list. The test opens preview, then playback, and waits for both
 * segments to be drawn and for play to start in the first one. It then drags the rule with
 * synthetic touch events to 12:10 and checks that later progress continues from there.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 卡录像回放的时间轴：设备在云端替身上注册、上线并绑定，按卡上的录像表应答录像查询；从设备列表的播放进入预览，再点回放。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class PlaybackTimeBarJobsTest {
    private final CloudState cloud = CloudState.get();
    /** 设备卡上的录像（秒）：{开始, 结束} */
    private final List<long[]> cardRecords = new ArrayList<>();
    private DeviceInfoBean device;

    @Before
    public void boundDevice() throws Exception {
        newOwnerSignedIn();
        String deviceName = "cam" + System.nanoTime();
        String iotId = onlineWithToken("pkCam", deviceName);
        // Every service call goes to cardRecordAnswer with this list. No calls are logged in this
        // class.
        cloud.setServiceHandler(iotId, (identifier, args) -> cardRecordAnswer(cardRecords, identifier, args));
        device = listedByToken(iotId, "pkCam", deviceName, "Door");
        grantMediaPermissions();
    }

    /**
     * Dispatches a single touch at x, with y fixed at 50 and no meta state, straight to the view.
     * The event is recycled afterwards because MotionEvent.obtain draws from a pool.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** 今天 10:00-10:05、12:00-12:30 两段：回放从第一段开始；把时间轴拖到 12:10，播放跳到那里接着走 */
    @Test
    public void draggingTheTimeBarPlaysFromThere() throws Exception {
        long dayStart = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay()) / 1000;
        // Offsets in seconds: 36000 to 36300 is 10:00 to 10:05, and 43200 to 45000 is 12:00 to
        // 12:30.
        cardRecords.add(new long[]{dayStart + 36000, dayStart + 36300});
        cardRecords.add(new long[]{dayStart + 43200, dayStart + 45000});
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewFragment preview = openPreview(main, device);
        click(preview.getView().findViewById(R.id.playback));
        RemoteRecordFragment record = (RemoteRecordFragment) home(main).getChildFragmentManager().findFragmentById(R.id.video_cl);
        TimeRuleView2 rule = record.getView().findViewById(R.id.time_rule);
        // Waits for both parts and for the current time to reach the first segment, so the drag
        // starts from a known place.
        waitFor(() -> rule.getmTimePartList() != null && rule.getmTimePartList().size() == 2 && rule.getCurrentTime() >= 36000, 10000);
        // 播放起来后进度带着时间轴走
        waitFor(() -> rule.getCurrentTime() > 36000, 10000);

        // 手指在屏幕上的时间轴上向左拖：时间轴往后走到 12:10
        int target = 43800;
        com.ixvanor.seeeasyf.StartScreenJobsTest.assertTappable(rule);
        // The pixel gap between the target and the current time. Moving the finger left by that
        // distance moves the rule forward by the same time.
        float distance = rule.timeToX(target) - rule.timeToX(rule.getCurrentTime());
        // Starting at 90% of the width leaves room for a leftward drag that stays on the view.
        float start = rule.getWidth() * 0.9f;
        touch(rule, MotionEvent.ACTION_DOWN, start);
        touch(rule, MotionEvent.ACTION_MOVE, start - distance);
        touch(rule, MotionEvent.ACTION_UP, start - distance);
        // A tolerance of 2 s absorbs pixel-to-second rounding in timeToX.
        assertTrue(Math.abs(rule.getCurrentTime() - target) <= 2);

        // 1 秒后跳过去；之后的播放进度从 12:10 往后走，不回到第一段
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        // The lower bound shows playback did not fall back to the first segment. The upper bound
        // of target + 60 shows it moved forward from 12:10, not to some later point.
        assertTrue(String.valueOf(rule.getCurrentTime()), rule.getCurrentTime() >= target - 2 && rule.getCurrentTime() < target + 60);
    }
}
