/*
 * Robolectric tests of network diagnosis. The phone-side tests point the operation server settings
 * at a loopback ServerSocket opened per test and at a freshly released port, run the diagnosis
 * through the activity or AllDetectViewModel, and poll with waitFor, which idles the main looper
 * while the work runs on background threads. The device-side tests register and bind a device
 * through the shared CloudState, answer its port-check service with a real connect to the test
 * socket, and check the DevNetDetectViewModel outcome, the stored history and the history screen.
 * Each test signs in and configures CloudState before creating what it drives.
 */
package com.aliyun.aiot.lv.netdetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetPortTaskResult;
import com.aliyun.aiot.lv.netdetect.ui.AllDetectActivity;
import com.aliyun.aiot.lv.netdetect.ui.AllDetectViewModel;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.DevNetDetectViewModel;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history.DevNetHistoryActivity;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history.DevNetHistoryViewModel;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;
import com.aliyun.aiot.lv.netdetect.ui.model.DetectResult;
import com.aliyun.aiot.lv.netdetect.ui.view.ItemView;
import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.DeviceMqttServer;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * 网络诊断：手机端诊断探测本机上的测试服务器（ServerSocket），设备端诊断经云端替身由设备执行，结果存入历史。
 */
@RunWith(RobolectricTestRunner.class)
public class NetDetectJobsTest {
    /**
     * One shared state object; each test configures on it the servers, devices or session it
     * needs.
     */
    private final CloudState cloud = CloudState.get();
    private Application app;
    private ServerSocket server;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server = new ServerSocket();
        // Port 0 lets the system pick a free loopback port; tests read it back with getLocalPort.
        server.bind(new InetSocketAddress("127.0.0.1", 0));
    }

    @After
    public void tearDown() throws IOException {
        server.close();
    }

    private void signIn(String account) {
        HomeHelp.authCodeLogin(account, account, () -> {
        });
        // The callback does nothing; the assertion requires the session to be in place as soon as
        // authCodeLogin returns.
        assertTrue(LoginBusiness.isLogin());
    }

    /** 跑主线程，直到条件成立（检测在后台线程上进行） */
    private void waitFor(BooleanSupplier done, Duration stepClock) throws InterruptedException {
        // Hard 30-second limit: the loop fails with "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the main looper's clock by stepClock and runs due tasks, so delayed posts
            // and LiveData callbacks fire; the short real sleep gives background threads time to
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(stepClock);
            Thread.sleep(20);
        }
    }

    private static void click(View view) {
        StartScreenJobsTest.assertTappable(view);
        // performClick returns true only when a click listener ran; idling afterwards runs
        // whatever the click posted to the main thread.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int closedPort() throws IOException {
        // Binds an ephemeral port and closes it on return, leaving a port number with no listener,
        // so connections to it are expected to be refused.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** 诊断页中标题为 title 的结果行 */
    private static ItemView row(AllDetectActivity activity, int title) {
        LinearLayout items = activity.findViewById(R.id.ll_items_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            // Matches by displayed title text, so the lookup depends on the current locale's
            // string for that resource.
            if (child instanceof ItemView && ((ItemView) child).getTitle().equals(activity.getString(title))) {
                return (ItemView) child;
            }
        }
        throw new AssertionError("no row " + activity.getString(title));
    }

    @Test
    public void diagnosisReportsReachableAndUnreachableTestServers() throws Exception {
        // Starts the local MQTT endpoint through which the test device comes online, needed for
        // the gateway and things delay rows asserted at the end.
        DeviceMqttServer.start();
        signIn("net@example.com");
        // 直播服务器和本地点播服务器在本机监听；云点播服务器的端口无人监听
        cloud.setOperationServers("127.0.0.1", server.getLocalPort(), "localhost", closedPort(),
                "127.0.0.1", server.getLocalPort());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);

        AllDetectActivity activity = Robolectric.buildActivity(AllDetectActivity.class).setup().get();
        click(activity.findViewById(R.id.task_btn));
        // Starting the task shows a confirmation dialog; pressing its positive button begins the
        // diagnosis.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        View retry = activity.findViewById(R.id.run_task_retry_btn);
        // Done when the retry button is enabled again and the MTU row has text; polling advances
        // the main clock 100 ms per step.
        waitFor(() -> retry.isEnabled() && !row(activity, R.string.lv_dev_net_task_item_mtu).getInfo().isEmpty(),
                Duration.ofMillis(100));

        assertEquals("Open port Open", row(activity, R.string.lv_task_item_title_server_live).getInfo());
        // ping 通，端口不通
        assertEquals("Open port Shut", row(activity, R.string.lv_task_item_title_server_hls).getInfo());
        assertEquals("Open port Open", row(activity, R.string.lv_task_item_title_server_vod).getInfo());
        // The MTU row must parse as a positive integer; a non-number fails with
        // NumberFormatException.
        assertTrue(Integer.parseInt(row(activity, R.string.lv_dev_net_task_item_mtu).getInfo()) > 0);
        assertFalse(row(activity, R.string.lv_task_item_title_task_id).getInfo().isEmpty());
        // 借来的测试设备经本机的 MQTT 端点上线：拉流查询（网关）和设备的录像查询服务（物联网服务器）给出时延
        assertTrue(Long.parseLong(row(activity, R.string.lv_task_item_title_delay_gateway).getInfo()) > 0);
        assertTrue(Long.parseLong(row(activity, R.string.lv_task_item_title_delay_things).getInfo()) > 0);
    }

    @Test
    public void thingsDelayLeavesOutThePanelInitWait() throws Exception {
        DeviceMqttServer.start();
        signIn("tmp@example.com");
        // All three servers point at the listening socket, so only the delay timings matter here.
        cloud.setOperationServers("127.0.0.1", server.getLocalPort(), "127.0.0.1", server.getLocalPort(),
                "127.0.0.1", server.getLocalPort());
        AllDetectViewModel viewModel = new AllDetectViewModel(app);
        DetectResult[] last = new DetectResult[1];
        // One-element arrays let the lambdas write results the test reads afterwards.
        boolean[] slowInit = new boolean[1];
        // LiveData calls the observer on the main thread during waitFor's looper idling, so its
        // sleep blocks that thread for 2 seconds.
        viewModel.getAllDetectInfoLiveData().observeForever(r -> {
            last[0] = r;
            // 网关时延已出、面板还没初始化完：初始化花了 2 秒
            if (r.getGatewayDelay() != null && !slowInit[0]) {
                // The flag makes only the first update carrying a gateway delay sleep.
                slowInit[0] = true;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        viewModel.getTaskInfo();
        // Finished when an update arrives with isRunning false.
        waitFor(() -> last[0] != null && !last[0].isRunning(), Duration.ofMillis(100));
        // 物联网服务器时延只算录像查询本身
        assertTrue(slowInit[0]);
        // Under 2000 ms shows the 2-second observer pause was not counted; the message prints the
        // measured value on failure.
        assertTrue(String.valueOf(last[0].getThingsDelay()), last[0].getThingsDelay() < 2000);
    }

    @Test
    public void expiredSessionAbortsTheDiagnosis() throws Exception {
        signIn("expired@example.com");
        // The session expires after sign-in, so the login check passes but later cloud calls fail.
        cloud.expireSession();
        AllDetectViewModel viewModel = new AllDetectViewModel(app);
        DetectResult[] last = new DetectResult[1];
        viewModel.getAllDetectInfoLiveData().observeForever(r -> last[0] = r);
        viewModel.getTaskInfo();
        waitFor(() -> last[0] != null && !last[0].isRunning(), Duration.ofMillis(100));
        // 测试服务器查询失败：不探测，服务器各行无结果
        assertEquals(Boolean.TRUE, last[0].getAborted());
        assertEquals(null, last[0].getLiveEnable());
    }

    @Test
    public void deviceDiagnosisResultIsStoredAndShownInHistory() throws Exception {
        signIn("dev@example.com");
        // registerDevice returns the iotId used by every later call for this device.
        String iotId = cloud.registerDevice("pkCam", "cam-nd-1");
        cloud.setDeviceOnline(iotId, true);
        cloud.announceBindToken(iotId, "tok-nd-1");
        // 绑定（与应用绑定设备走同一网关路径）
        java.util.Map<String, Object> bind = new java.util.HashMap<>();
        bind.put("productKey", "pkCam");
        bind.put("deviceName", "cam-nd-1");
        bind.put("token", "tok-nd-1");
        int[] bindCode = new int[1];
        // The response code is captured; onFailure leaves bindCode at 0, which fails the 200
        // check.
        LVAPIClient.getInstance().sendRequest(bind, "/awss/token/user/bind", new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                bindCode[0] = response.getCode();
            }
        }, "1.0.8");
        // Idles the main looper so the callback is delivered before bindCode is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, bindCode[0]);
        // 设备执行端口检测：连接本机的测试端口
        int port = server.getLocalPort();
        // Each service invocation for this device tries a 2-second TCP connect to the test port
        // and reports the outcome as reachable in a portResult JSON with one portList entry.
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            boolean reachable;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 2000);
                reachable = true;
            } catch (IOException e) {
                reachable = false;
            }
            return new JSONObject().put("portResult", new JSONObject().put("portList", new JSONArray()
                    .put(new JSONObject().put("ip", "127.0.0.1").put("port", port).put("reachable", reachable)))).toString();
        });

        DevNetDetectViewModel viewModel = new DevNetDetectViewModel(app);
        Boolean[] finished = new Boolean[1];
        DevNetDetectResultInfo[] progress = new DevNetDetectResultInfo[1];
        viewModel.finished.observeForever(f -> finished[0] = f);
        viewModel.progressResult.observeForever(p -> progress[0] = p);
        // Task list with the single entry 1; the returned task id is matched against history
        // later.
        String taskId = viewModel.startDetect(iotId, Collections.singletonList(1));
        // One-second clock steps, coarser than the other waits.
        waitFor(() -> Boolean.TRUE.equals(finished[0]), Duration.ofSeconds(1));

        DevNetBaseResult portResult = progress[0].getAllTasks()[0];
        // The port task must report state 1 and its first entry must be reachable, matching the
        // handler's successful connect.
        assertEquals(1, portResult.getState());
        assertTrue(((DevNetPortTaskResult) portResult).getPortList().get(0).isReachable());

        DevNetHistoryViewModel history = new DevNetHistoryViewModel(app);
        history.loadHistory(iotId);
        // History loads asynchronously; wait until the LiveData holds a value.
        waitFor(() -> history.getHistory().getValue() != null, Duration.ofMillis(100));
        List<DevNetHistoryItem> items = history.getHistory().getValue();
        assertEquals(1, items.size());
        assertEquals(taskId, items.get(0).getTaskId());
        assertNotNull(items.get(0).getTitle());
        // The finished task is no longer tracked as running by DevNetDetectManager.
        assertFalse(DevNetDetectManager.getInstance().isTaskRunning(taskId));

        // 历史页列出这次检测
        Intent intent = new Intent(app, DevNetHistoryActivity.class).putExtra("iotId", iotId);
        DevNetHistoryActivity activity = Robolectric.buildActivity(DevNetHistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.dev_net_history_rv);
        // Waits for the adapter to hold the single stored entry; the idle after it lets layout
        // create the view holder read below.
        waitFor(() -> list.getAdapter().getItemCount() == 1, Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv);
        StartScreenJobsTest.assertTappable(title);
        assertEquals(items.get(0).getTitle(), title.getText().toString());
    }

    @Test
    public void offlineDeviceDiagnosisReportsOnlyTheFailure() throws Exception {
        signIn("off@example.com");
        String iotId = cloud.registerDevice("pkCam", "cam-nd-2");
        cloud.setDeviceOnline(iotId, true);
        cloud.announceBindToken(iotId, "tok-nd-2");
        java.util.Map<String, Object> bind = new java.util.HashMap<>();
        bind.put("productKey", "pkCam");
        bind.put("deviceName", "cam-nd-2");
        bind.put("token", "tok-nd-2");
        int[] bindCode = new int[1];
        LVAPIClient.getInstance().sendRequest(bind, "/awss/token/user/bind", new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                bindCode[0] = response.getCode();
            }
        }, "1.0.8");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, bindCode[0]);
        // 设备离线：每个检测项都创建失败
        cloud.setDeviceOnline(iotId, false);

        DevNetDetectViewModel viewModel = new DevNetDetectViewModel(app);
        Boolean[] finished = new Boolean[1];
        com.aliyun.aiot.lv.netdetect.beans.LvError[] error = new com.aliyun.aiot.lv.netdetect.beans.LvError[1];
        viewModel.finished.observeForever(f -> finished[0] = f);
        viewModel.error.observeForever(e -> error[0] = e);
        viewModel.startDetect(iotId, java.util.Arrays.asList(1, 2));
        // Waits for the error instead of finished, since this path reports only an error.
        waitFor(() -> error[0] != null, Duration.ofMillis(100));
        // Extra idle so any late finished update would be delivered before the null check.
        shadowOf(Looper.getMainLooper()).idle();

        // 只报失败，不再同时报完成
        assertEquals(null, finished[0]);
    }
}
