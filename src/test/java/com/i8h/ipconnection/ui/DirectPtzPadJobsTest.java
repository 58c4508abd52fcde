/*
 * Drives the pan-tilt pad of the direct-connection preview under Robolectric. A camera is
 * registered in I8HAPI, added by hand and logged in, its preview is opened, and the PTZ entry in
 * the operation list is found and tapped. Synthetic touches are then sent to the pad's wheel. Each
 * test polls the camera's motion code on channel 1, expecting it to be nonzero while dragging and
 * zero after release. The second test also checks the exact code for a rightward drag and for a
 * downward drag. Each test resets direct mode first and uses its own serial number and port.
 */
package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.loggedInAndListed;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.ixvanor.seeeasyf.other.SeeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * 直连预览的云台面板：在方向盘上拖动，摄像机转动；松手（面板发 100），摄像机停下。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class DirectPtzPadJobsTest {

    /**
     * Builds one event whose down time and event time are the same instant, at view-local
     * coordinates with meta state 0. It recycles the pooled event after dispatch, then idles so
     * the pad's handlers and anything they post run before the next step.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    @Test
    public void dragOnThePadTurnsTheCameraAndReleaseStopsIt() throws Exception {
        resetDirectMode();
        IpConnectionActivity activity = openActivity(1).get();
        // The same port and password are then typed in manualAdd, so the login matches this
        // registration.
        I8HAPI.addDevice("AB12PTZ0001", 3, 1, IP, 8601, "admin", "pw1234");
        manualAdd(activity, "8601", "pw1234");
        waitFor(loggedInAndListed(activity, "AB12PTZ0001"));
        I8HAPI.Device camera = I8HAPI.getDevice("AB12PTZ0001");
        // Opens the preview with the controller's stored info for this serial and an empty second
        // list.
        activity.enterNewMediaPlay(IPDirectConnectionController.getInstance().getDeviceInfo("AB12PTZ0001"), Collections.emptyList());
        idle();
        I8hPreviewFragment preview = (I8hPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG);

        // 云台：面板打开，在方向盘上往右拖
        androidx.recyclerview.widget.RecyclerView operations = preview.getViewDataBinding().rvOperation;
        java.util.List<com.i8h.ipconnection.bean.OperationItemBean> items = ((com.i8h.ipconnection.adapter.I8HOperationAdapter) operations.getAdapter()).getList();
        // Scans every item and keeps the last index whose type is device_ptz.
        int ptz = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == com.i8h.ipconnection.help.I8HDeviceOperationHelp.OperationType.device_ptz) {
                ptz = i;
            }
        }
        // The row has to be scrolled in and laid out by idle before findViewByPosition can return
        // its view.
        operations.scrollToPosition(ptz);
        idle();
        click(operations.getLayoutManager().findViewByPosition(ptz));
        I8hPtzControlFragment pad = (I8hPtzControlFragment) preview.getChildFragmentManager().findFragmentByTag("I8hPtzControlFragment");
        View wheel = pad.getViewDataBinding().touchView;
        StartScreenJobsTest.assertTappable(wheel);
        // DOWN at (100,100) followed by MOVE to (200,100) is a drag of 100 px along +x only.
        touch(wheel, MotionEvent.ACTION_DOWN, 100, 100);
        touch(wheel, MotionEvent.ACTION_MOVE, 200, 100);
        // Polled because the command reaches the camera off the main thread. getMoving(1) reads
        // channel 1's current motion code.
        waitFor(() -> camera.getMoving(1) != 0);

        // 松手：摄像机停下
        touch(wheel, MotionEvent.ACTION_UP, 200, 100);
        waitFor(() -> camera.getMoving(1) == 0);
        // Release stops the motion without closing the pad fragment.
        assertTrue(pad.isAdded());
    }

    @Test
    public void dragStraightRightOrDownTurnsTheCameraThatWay() throws Exception {
        resetDirectMode();
        IpConnectionActivity activity = openActivity(1).get();
        I8HAPI.addDevice("AB12PTZ0002", 3, 1, IP, 8602, "admin", "pw1234");
        manualAdd(activity, "8602", "pw1234");
        waitFor(loggedInAndListed(activity, "AB12PTZ0002"));
        I8HAPI.Device camera = I8HAPI.getDevice("AB12PTZ0002");
        activity.enterNewMediaPlay(IPDirectConnectionController.getInstance().getDeviceInfo("AB12PTZ0002"), Collections.emptyList());
        idle();
        I8hPreviewFragment preview = (I8hPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG);
        androidx.recyclerview.widget.RecyclerView operations = preview.getViewDataBinding().rvOperation;
        java.util.List<com.i8h.ipconnection.bean.OperationItemBean> items = ((com.i8h.ipconnection.adapter.I8HOperationAdapter) operations.getAdapter()).getList();
        int ptz = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == com.i8h.ipconnection.help.I8HDeviceOperationHelp.OperationType.device_ptz) {
                ptz = i;
            }
        }
        operations.scrollToPosition(ptz);
        idle();
        click(operations.getLayoutManager().findViewByPosition(ptz));
        I8hPtzControlFragment pad = (I8hPtzControlFragment) preview.getChildFragmentManager().findFragmentByTag("I8hPtzControlFragment");
        View wheel = pad.getViewDataBinding().touchView;

        // 水平往右拖：右转（104）
        touch(wheel, MotionEvent.ACTION_DOWN, 100, 100);
        // dx = 100 and dy = 0, a pure rightward drag.
        touch(wheel, MotionEvent.ACTION_MOVE, 200, 100);
        waitFor(() -> camera.getMoving(1) != 0);
        assertEquals(104, camera.getMoving(1));
        // Each drag ends with UP and waits for 0 before the next DOWN. The next assertion then
        // sees the new code, not the 104 left over from this drag.
        touch(wheel, MotionEvent.ACTION_UP, 200, 100);
        waitFor(() -> camera.getMoving(1) == 0);

        // 竖直往下拖：下转（102）
        touch(wheel, MotionEvent.ACTION_DOWN, 100, 100);
        // dx = 0 and dy = +100. Screen y grows downward, so this is a downward drag.
        touch(wheel, MotionEvent.ACTION_MOVE, 100, 200);
        waitFor(() -> camera.getMoving(1) != 0);
        assertEquals(102, camera.getMoving(1));
        touch(wheel, MotionEvent.ACTION_UP, 100, 200);
        waitFor(() -> camera.getMoving(1) == 0);
    }
}
