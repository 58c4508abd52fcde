/*
 * Runs AdvancedConfigViewModel against the in-memory CloudState and records what reaches the
 * screen. Setup logs in, registers an online camera with two reported properties and binds it by
 * token. It then registers a callback under the AdvancedConfigFragment key that keeps copies of
 * the messages. The test polls until message 65568 arrives and checks it together with the loading
 * dialog messages.
 */
package com.ixvanor.seeeasyf.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 高级配置：固件升级前没有设备属性时先读属性，读到后界面的加载框关掉。
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedConfigViewModelTest {
    private final CloudState cloud = CloudState.get();
    private final List<Message> toScreen = new ArrayList<>();
    private final LiveDataBusController.LiveDataBusCallBack screen = msg -> {
        toScreen.add(Message.obtain(msg));
        return false;
    };
    private String iotId;

    @Before
    public void deviceBound() throws Exception {
        HomeHelp.authCodeLogin("ada");
        iotId = cloud.registerDevice("pkCam", "cam-adv-1");
        cloud.setDeviceOnline(iotId, true);
        cloud.reportProperty(iotId, "Vendor", "ACME");
        cloud.reportProperty(iotId, "DevVersion", "V2.1.0");
        cloud.announceBindToken(iotId, "tok-adv-1");
        DeviceListController.getInstance().addDeviceForToken("cam-adv-1", "pkCam", "tok-adv-1", msg -> { });
        // Runs the work queued on the main looper, so whatever the bind posted there is done
        // before the screen registers.
        idle();
        LiveDataBusController.getInstance().addRegister("AdvancedConfigFragment", screen, null);
        idle();
    }

    @After
    public void screenClosed() {
        LiveDataBusController.getInstance().removeRegister("AdvancedConfigFragment", screen, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the latest message with that what, or null, which the wait loop below reads as not
     * arrived yet.
     */
    private Message last(int what) {
        for (int i = toScreen.size() - 1; i >= 0; i--) {
            if (toScreen.get(i).what == what) {
                return toScreen.get(i);
            }
        }
        return null;
    }

    @Test
    public void devicePropertyReadClosesItsLoadingDialog() throws Exception {
        new AdvancedConfigViewModel().getDeviceProperty(iotId);
        long end = System.currentTimeMillis() + 10000;
        // Each round moves the looper clock 100 ms and sleeps 20 ms, for at most 10 s of real
        // time.
        while (last(65568) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();
        // After a timeout last gives null, so this fails with a NullPointerException.
        assertEquals(0, last(65568).arg1);
        // 打开加载框的 65592 和关掉它的 65593 带同一个请求码
        assertEquals(65568, last(65592).arg1);
        assertTrue(last(65593) != null && last(65593).arg1 == 65568);
    }
}
