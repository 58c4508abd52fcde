/*
 * Runs DriveSetViewModel against CloudState with a bound ball device whose DriveOutConfig service
 * is a lambda over the driveOut object, so a save changes what the next read returns. A callback
 * under the DriveSetFragment key copies each screen message. One test reads, saves and reads
 * again; the other has the device refuse reads.
 */
package com.ixvanor.seeeasyf.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.bean.DriveConfigBallBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 球机联动输出设置：设备 DriveOutConfig 的 JSON 回答变成界面的实体，保存后再读回是新的值；
 * 设备回答 ResultCode 非 0 时界面收到失败。
 */
@RunWith(RobolectricTestRunner.class)
public class DriveSetViewModelTest {
    private final CloudState cloud = CloudState.get();
    private final List<Message> toScreen = new ArrayList<>();
    private final LiveDataBusController.LiveDataBusCallBack screen = msg -> {
        toScreen.add(Message.obtain(msg));
        return false;
    };
    /** 设备上的联动输出配置 */
    private final JSONObject driveOut = new JSONObject();
    private String iotId;

    @Before
    public void ballDeviceBound() throws Exception {
        HomeHelp.authCodeLogin("dora");
        iotId = cloud.registerDevice("pkBall", "ball-001");
        cloud.setDeviceOnline(iotId, true);
        cloud.announceBindToken(iotId, "tok-ball");
        DeviceListController.getInstance().addDeviceForToken("ball-001", "pkBall", "tok-ball", msg -> { });
        idle();

        driveOut.put("Duration", 10).put("EnableAudio", 1).put("EnableLight", 1);
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // Any other service identifier makes the handler throw, so a stray request fails
            // rather than getting an answer.
            if (!"DriveOutConfig".equals(identifier)) {
                throw new Exception("unknown service " + identifier);
            }
            // Method 2 is handled as a save: the three fields are copied from the request into
            // driveOut and the answer is ResultCode 0.
            if (args.getInt("Method") == 2) {
                driveOut.put("Duration", args.getInt("Duration"))
                        .put("EnableAudio", args.getInt("EnableAudio"))
                        .put("EnableLight", args.getInt("EnableLight"));
                return new JSONObject().put("ResultCode", 0).toString();
            }
            // Any other Method is a read. It answers a copy of driveOut with ResultCode taken by
            // optInt, which is 0 until a test puts one into driveOut, as the refusal test does
            // with 5.
            return new JSONObject(driveOut.toString()).put("ResultCode", driveOut.optInt("ResultCode")).toString();
        });
        LiveDataBusController.getInstance().addRegister("DriveSetFragment", screen, null);
        idle();
    }

    @After
    public void screenClosed() {
        LiveDataBusController.getInstance().removeRegister("DriveSetFragment", screen, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Message last(int what) {
        for (int i = toScreen.size() - 1; i >= 0; i--) {
            if (toScreen.get(i).what == what) {
                return toScreen.get(i);
            }
        }
        // Throwing instead of returning null makes a missing message fail with its what in the
        // text rather than with a NullPointerException.
        throw new AssertionError("no message " + what + " reached the screen");
    }

    @Test
    public void ballDriveConfigIsReadSavedAndReadBack() throws Exception {
        DriveSetViewModel viewModel = new DriveSetViewModel();
        viewModel.getBallDriveConfig(iotId);
        idle();
        Message read = last(20870);
        // arg1 0 is success, and obj holds the parsed bean with the seeded Duration 10 and light
        // 1.
        assertEquals(0, read.arg1);
        DriveConfigBallBean ball = (DriveConfigBallBean) read.obj;
        assertEquals(10, ball.getDuration().intValue());
        assertEquals(1, ball.getEnableLight().intValue());

        DriveSetBean bean = new DriveSetBean();
        bean.setDuration(30);
        bean.setEnableAudio(1);
        bean.setEnableLight(0);
        viewModel.setBallDriveConfig(iotId, bean);
        idle();
        assertEquals(0, last(20871).arg1);
        // The save went through the Method 2 branch, so driveOut now holds the new Duration 30 and
        // light 0.
        assertEquals(30, driveOut.getInt("Duration"));
        assertEquals(0, driveOut.getInt("EnableLight"));

        // Clearing makes last find only the second read's reply, not the first one with Duration
        // 10.
        toScreen.clear();
        viewModel.getBallDriveConfig(iotId);
        idle();
        DriveConfigBallBean again = (DriveConfigBallBean) last(20870).obj;
        assertEquals(30, again.getDuration().intValue());
        assertEquals(0, again.getEnableLight().intValue());
        // Every request's loading dialog is closed again.
        assertTrue(last(65593).arg1 == 20870);
    }

    @Test
    public void deviceRefusingTheReadReachesTheScreenAsFailure() throws Exception {
        // The read branch copies this 5 into its answer, and the screen should get arg1 1.
        driveOut.put("ResultCode", 5);
        new DriveSetViewModel().getBallDriveConfig(iotId);
        idle();
        assertEquals(1, last(20870).arg1);
    }
}
