/*
 * Robolectric tests for RemoteControlView. One test feeds a touch sequence to a 200x200 pad and
 * records each listener call; the other checks the static sector mapping directionOf.
 */
package com.ixvanor.seeeasyf.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlViewTest {

    @Test
    public void holdingADirectionSendsItThenReleaseSendsStopWithTheLastDirection() {
        RemoteControlView pad = new RemoteControlView(RuntimeEnvironment.getApplication());
        // Measuring and laying out give the pad its 200x200 size; the touch points below are
        // placed around its centre (100,100).
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 200, 200);
        List<String> sent = new ArrayList<>();
        pad.setRemoteListener(new RemoteControlView.RemoteListener() {
            @Override
            public void onRemoteListener(int cmd, int speed, int oldCmd) {
                // Each entry records the new command and the one before it as cmd/oldCmd.
                sent.add(cmd + "/" + oldCmd);
            }

            @Override
            public void onCloseViewImage() {
                sent.add("close");
            }
        });
        // 按在上方，滑到右上，再滑回中心死区（不变），松开
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pad.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 180, 20, 0));
        pad.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 105, 100, 0));
        pad.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 105, 100, 0));
        // Down above the centre sends 101 with no previous command (-1), and the move to the upper
        // right sends 107 after 101. The move into the dead zone sends nothing, and release sends
        // 100 carrying the last direction 107, then close.
        assertEquals("[101/-1, 107/101, 100/107, close]", sent.toString());
    }

    @Test
    public void eachOfTheEightSectorsHasItsCommand() {
        float r = 100;
        // Arguments are the x and y offset from the centre and the radius; screen y grows
        // downward, so negative y is UP.
        assertEquals(RemoteControlView.RIGHT, RemoteControlView.directionOf(90, 5, r));
        assertEquals(RemoteControlView.LEFT, RemoteControlView.directionOf(-90, -5, r));
        assertEquals(RemoteControlView.UP, RemoteControlView.directionOf(0, -90, r));
        assertEquals(RemoteControlView.DOWN, RemoteControlView.directionOf(0, 90, r));
        assertEquals(RemoteControlView.LEFT_UP, RemoteControlView.directionOf(-60, -60, r));
        assertEquals(RemoteControlView.LEFT_DOWN, RemoteControlView.directionOf(-60, 60, r));
        assertEquals(RemoteControlView.RIGHT_DOWN, RemoteControlView.directionOf(60, 60, r));
        // (10,10) lies near the centre, so no sector is chosen and -1 comes back.
        assertEquals(-1, RemoteControlView.directionOf(10, 10, r));
    }
}
