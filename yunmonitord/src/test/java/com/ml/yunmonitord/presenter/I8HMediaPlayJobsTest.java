/*
 * Drives the direct-connection preview presenter against I8HAPI and checks the replies it posts on
 * the LiveDataBus. Before each test, I8HAPI is reset, the direct controller is created, one device
 * is added and logged in, and its video parameters are seeded. A test subscribes one callback to a
 * page's bus tag, sends a presenter request with a numeric code, and polls the recorded messages
 * until one carries that code. A reply carries the request code as msg.what, the result as arg1 (0
 * with a TRUE result on success, 1 on the failed read asserted here) and an I8HReplayRequsetBean
 * as obj.
 */
package com.ml.yunmonitord.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.ui.YunHomeHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 直连预览页的图像翻转和 OSD 显示：预览页 presenter 发出任务，直连控制器对设备（I8HAPI 替身）读写，
 * 结果按结果码送到翻转页、OSD 显示页的总线标签。
 */
@RunWith(RobolectricTestRunner.class)
public class I8HMediaPlayJobsTest {
    /**
     * Every bus message the callback sees, stored as {what, arg1, obj}; it is filled while the
     * main looper is drained and scanned by await.
     */
    private final List<Object[]> received = new ArrayList<>();
    /**
     * The tags passed to listen, kept so that unregister can remove the callback from each one
     * after the test.
     */
    private final List<String> tags = new ArrayList<>();
    private final LiveDataBusController.LiveDataBusCallBack callBack = new LiveDataBusController.LiveDataBusCallBack() {
        @Override
        public boolean handleMessage(Message msg) {
            received.add(new Object[]{msg.what, msg.arg1, msg.obj});
            return false;
        }
    };
    /**
     * Login handle from Loginv2, passed to every TranData and presenter call; it must be positive.
     */
    private long handle;

    @Before
    public void loginCamera() throws ReflectiveOperationException {
        I8HAPI.reset();
        // The direct controller and its I8H layer are set up before the device is added and logged
        // in, and the presenter requests below go through this controller.
        YunHomeHelp.newDirectController();
        IPDirectConnectionController.getInstance().initI8H();
        I8HAPI.addDevice("SN0001", 1, 1, "127.0.0.1", 9100, "admin", "pw1234");
        handle = I8HAPI.Loginv2("127.0.0.1", 9100, 554, "admin", "pw1234", new byte[4096]);
        assertTrue(handle > 0);
        // 摄像机当前的视频参数（不翻转）
        tranData("frmVideoParaEx", "{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":{\"MinorMode\":0,\"Brightness\":50}}");
    }

    @After
    public void unregister() {
        for (String tag : tags) {
            LiveDataBusController.getInstance().removeRegister(tag, callBack, null);
        }
        // Drains the main looper so posted work finishes before the next test starts.
        idle();
    }

    private void tranData(String url, String request) {
        // The call must return 1; the reply buffer and length array are discarded, because only
        // the write matters here.
        assertEquals(1, I8HAPI.TranData(handle, url, request.getBytes(StandardCharsets.UTF_8), new byte[4096], new int[2]));
    }

    private void listen(String tag) {
        tags.add(tag);
        LiveDataBusController.getInstance().addRegister(tag, callBack, null);
        // Draining the looper right after addRegister puts the subscription in place before any
        // request is sent.
        idle();
    }

    private static void idle() {
        // Robolectric's main looper is paused, so work posted to it runs only when drained here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 10 s. Each round drains the main looper and returns the first recorded
     * message whose what equals the code. The 20 ms sleep lets background threads make progress.
     * On timeout it throws an AssertionError naming the code.
     */
    private Object[] await(int what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            for (Object[] m : received) {
                if ((int) m[0] == what) {
                    return m;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no reply " + what);
    }

    @Test
    public void flipPictureIsWrittenToTheCameraAndReadBack() throws Exception {
        listen("I8HMediaPlayPictureFlipFragment");
        I8HMediaPlayFragmentPresenter presenter = new I8HMediaPlayFragmentPresenter();
        MirrorFlipbean flip = new MirrorFlipbean();
        flip.setMinorMode(3);
        // The request code 20609 goes out with the request and comes back as msg.what, which is
        // how await below finds this reply among the recorded messages.
        presenter.setMirrorFlip(handle, 1, 1, 20609, flip);
        Object[] set = await(20609);
        assertEquals(0, set[1]);
        assertEquals(Boolean.TRUE, ((I8HReplayRequsetBean) set[2]).getResultData());
        // 写入时其余视频参数保留
        byte[] out = new byte[4096];
        int[] len = new int[2];
        // Reads the camera's parameters directly; len[0] receives the reply length, which is used
        // to cut the JSON out of the 4096-byte buffer.
        I8HAPI.TranData(handle, "frmVideoParaEx", "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}".getBytes(StandardCharsets.UTF_8), out, len);
        JSONObject data = new JSONObject(new String(out, 0, len[0], StandardCharsets.UTF_8)).getJSONObject("Data");
        assertEquals(3, data.getInt("MinorMode"));
        // Brightness is still the seeded 50, so the flip write changed MinorMode to 3 and left the
        // other parameters in Data alone.
        assertEquals(50, data.getInt("Brightness"));

        presenter.getMirrorFlip(handle, 1, 1, 20608);
        Object[] get = await(20608);
        assertEquals(0, get[1]);
        // The read-back reply carries a MirrorFlipbean whose MinorMode is the 3 written above.
        assertEquals(3, ((MirrorFlipbean) ((I8HReplayRequsetBean) get[2]).getResultData()).getMinorMode());
    }

    @Test
    public void osdChannelNameSwitchReachesTheShowControlPage() throws Exception {
        listen("I8HMediaPlayShowControlFragment");
        I8HMediaPlayFragmentPresenter presenter = new I8HMediaPlayFragmentPresenter();
        // 没有 OSD 参数的设备：读取失败
        presenter.getOSDInfo(handle, 1, 1, 20598);
        assertEquals(1, await(20598)[1]);
        // The list is cleared because await returns the first match, and this failed 20598 reply
        // would otherwise answer the later await(20598).
        received.clear();

        presenter.setOSDInfo(handle, 1, 20599, new JSONObject().put("IsShowChanName", 1).put("ChanName", "Door"));
        Object[] set = await(20599);
        assertEquals(0, set[1]);
        assertEquals(Boolean.TRUE, ((I8HReplayRequsetBean) set[2]).getResultData());

        presenter.getOSDInfo(handle, 1, 1, 20598);
        Object[] get = await(20598);
        assertEquals(0, get[1]);
        OSDBean osd = (OSDBean) ((I8HReplayRequsetBean) get[2]).getResultData();
        assertEquals(Integer.valueOf(1), osd.getIsShowChanName());
        assertEquals("Door", osd.getChanName());
    }
}
