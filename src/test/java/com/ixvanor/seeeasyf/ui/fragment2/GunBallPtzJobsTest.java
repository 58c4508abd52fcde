/*
 * Robolectric tests for the PTZ panel in the gun-ball preview. Before each test, the alarm
 * controller is cleared, a new owner is signed in to the cloud and media permissions are granted.
 * Each test builds a main activity and opens a gun ball with two lens sub-devices through
 * HomeHelp.openGunBallLive. It gives each device a handler that records the call and answers an
 * empty JSON object. Touch events on panel buttons are then checked by finding recorded strings
 * that start with the first lens's iotId followed by PtzControl and contain the expected Cmd
 * value.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 枪球预览的云台面板（PtzNewFragment）：绑定一台枪球（两个镜头通道），从设备列表的播放进入枪球预览，点云台打开面板；
 * 各镜头收到的服务调用由本测试记下（iotId 在前）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class GunBallPtzJobsTest {
    /** 设备收到的服务调用：iotId + identifier + 参数 */
    private final List<String> invoked = new ArrayList<>();

    @Before
    public void signedIn() {
        // Clears alarms the controller singleton kept from an earlier test, before the new owner
        // signs in.
        AlarmController.getInstance().clean();
        newOwnerSignedIn();
        grantMediaPermissions();
    }

    /**
     * Sends one motion event at view-local point (0, 0), checking tappability on DOWN only; the
     * event is recycled after dispatch and the looper drained so the work the view posts runs.
     */
    private static void touch(View view, int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            com.ixvanor.seeeasyf.StartScreenJobsTest.assertTappable(view);
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** 云台面板：按住变倍+，第一个镜头收到变倍命令（113），松开收到停止（100）；切到预置位页、再关掉面板 */
    @Test
    public void ptzPanelZoomPressReachesTheLens() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        String[] ids = new String[3];
        // ids receives {gun ball, lens 1, lens 2}; each device's handler puts its own iotId in
        // front of the identifier and arguments it records.
        PreviewGunBallFragment live = openGunBallLive(main, ids, id -> (identifier, args) -> {
            invoked.add(id + identifier + args);
            return "{}";
        });
        // The first lens channel, which the panel's commands are expected to reach.
        String lens1 = ids[1];

        click(live.getView().findViewById(R.id.ptz));
        // The panel sits in the preview's fl container, and the active PTZ page sits in the
        // panel's own fl container.
        Fragment panel = live.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(panel instanceof PtzNewFragment);
        Fragment ptz = panel.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(ptz instanceof PtzViewFragment);

        View zoomAdd = ptz.getView().findViewById(R.id.zoom_add);
        touch(zoomAdd, MotionEvent.ACTION_DOWN);
        // Waits up to 5 s while running only due looper messages, until lens 1 has received a
        // PtzControl call with the zoom command.
        waitIdle(() -> invoked.stream().anyMatch(s -> s.startsWith(lens1 + "PtzControl") && s.contains("\"Cmd\":113")), 5000);
        touch(zoomAdd, MotionEvent.ACTION_UP);
        waitIdle(() -> invoked.stream().anyMatch(s -> s.startsWith(lens1 + "PtzControl") && s.contains("\"Cmd\":100")), 5000);

        click(panel.getView().findViewById(R.id.preset_model));
        assertTrue(panel.getChildFragmentManager().findFragmentById(R.id.fl) instanceof PresetFragment);
        click(panel.getView().findViewById(R.id.close));
        // Closing the panel removes it, leaving the preview's fl container empty.
        assertTrue(live.getChildFragmentManager().findFragmentById(R.id.fl) == null);
    }

    /** 云台面板：按住方向盘的上，镜头收到向上（101）；手势被上层接走（取消）后，镜头仍收到停止（100） */
    @Test
    public void ptzPadGestureTakenAwayStillStopsTheLens() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        String[] ids = new String[3];
        PreviewGunBallFragment live = openGunBallLive(main, ids, id -> (identifier, args) -> {
            invoked.add(id + identifier + args);
            return "{}";
        });
        String lens1 = ids[1];

        click(live.getView().findViewById(R.id.ptz));
        Fragment panel = live.getChildFragmentManager().findFragmentById(R.id.fl);
        Fragment ptz = panel.getChildFragmentManager().findFragmentById(R.id.fl);

        View up = ptz.getView().findViewById(R.id.ptz_top);
        touch(up, MotionEvent.ACTION_DOWN);
        waitIdle(() -> invoked.stream().anyMatch(s -> s.startsWith(lens1 + "PtzControl") && s.contains("\"Cmd\":101")), 5000);
        // Cleared so the stop checked below can only come from the cancel, not from an earlier
        // call.
        invoked.clear();
        touch(up, MotionEvent.ACTION_CANCEL);
        // waitFor, unlike waitIdle, moves the looper clock forward in 100 ms steps, so messages
        // posted with a delay after the cancel also run while waiting.
        waitFor(() -> invoked.stream().anyMatch(s -> s.startsWith(lens1 + "PtzControl") && s.contains("\"Cmd\":100")), 5000);
    }
}
