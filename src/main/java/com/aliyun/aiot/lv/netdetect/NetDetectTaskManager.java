/*
 * Runs network diagnosis on the phone, one run at a time. startTask stops any unfinished run, then
 * starts two branches side by side. In the first, NetDetectTask checks the test servers, and each
 * of its session updates is merged into the run's TaskResult. In the second, a test device is
 * bound and a SoftMockDevice connects with its credentials. The second branch then times a live
 * stream (OMP) and after it a record-list query through PanelDeviceClient (TMP). notifyResult
 * reports partial progress until both branches have set their done flags. At that point it marks
 * the run complete, releases the test device and calls onComplete. Every callback checks isCurrent
 * under the manager's lock, so results from a stopped or replaced run are dropped.
 * getConnectNetInfo separately describes the active network.
 */
package com.aliyun.aiot.lv.netdetect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.api.PanelDeviceClient;
import com.aliyun.aiot.lv.netdetect.beans.LvError;
import com.aliyun.aiot.lv.netdetect.beans.NetInfo;
import com.aliyun.aiot.lv.netdetect.beans.TaskResult;
import com.aliyun.aiot.lv.netdetect.beans.TaskResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.TaskStatus;
import com.aliyun.aiot.lv.netdetect.beans.detect.DetectRequest;
import com.aliyun.aiot.lv.netdetect.beans.detect.DetectResult;
import com.aliyun.aiot.lv.netdetect.softmock.SoftMockDevice;
import com.aliyun.aiot.lv.netdetect.task.AsyncDetectTask;
import com.aliyun.aiot.lv.netdetect.task2.LiveStreamTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.network.NetworkType;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 手机端网络诊断：一次只跑一个任务。测试服务器的 ping、端口、MTU 由 NetDetectTask 检测；同时绑定一台测试设备，
 * 让模拟设备上线后测拉流（OMP）和物模型调用（TMP）的耗时，结束后解绑。两部分都结束时回调 onComplete。
 */
public class NetDetectTaskManager {
    private static final String TAG = "NetDetectTaskManager";
    /**
     * Stored as the OMP or TMP cost time when that step failed.
     */
    private static final long TIME_OUT = -1L;

    /**
     * The application context, kept so that the singleton does not hold on to an Activity.
     */
    private Context context;
    /**
     * The id of the latest run. Callbacks capture their own id, and isCurrent compares it with
     * this field.
     */
    private String taskId;
    private TaskStatus taskStatus;
    /**
     * A weak reference, so the manager does not keep the caller alive. If the reference has been
     * cleared, results are still recorded but nothing is delivered.
     */
    private WeakReference<TaskCallBack> callBack;
    /**
     * netDone is set by the server branch and devDone by the device branch. The run completes only
     * when both are true.
     */
    private boolean netDone;
    private boolean devDone;
    /**
     * Kept so that stopTask can cancel a live stream still in progress.
     */
    private LiveStreamTask liveStreamTask;
    /**
     * Set when the bind request returns. releaseTestDev clears it after sending the unbind
     * request.
     */
    private String testIotId;

    private static class Holder {
        private static final NetDetectTaskManager instance = new NetDetectTaskManager();
    }

    public static NetDetectTaskManager getInstance() {
        return Holder.instance;
    }

    private NetDetectTaskManager() {
    }

    /**
     * 开始一次诊断，返回任务id；正在进行的任务被取消
     */
    public synchronized String startTask(Context context, WeakReference<TaskCallBack> callBack) {
        // The old run is stopped first, which releases its test device. Once taskId is replaced
        // below, the old run's callbacks also fail isCurrent.
        stopTask();
        this.context = context.getApplicationContext();
        this.callBack = callBack;
        taskId = UUID.randomUUID().toString().replace("-", "");
        // The id is captured for callbacks, so a late reply from an older run is matched against
        // its own id and not the current one.
        final String id = taskId;
        TaskResult result = new TaskResult();
        result.setTaskId(id);
        taskStatus = new TaskStatus();
        taskStatus.setResult(new TaskResultInfo(id, result));
        netDone = false;
        devDone = false;
        // Both session events are merged into the result, but only onTaskEnd sets netDone.
        NetDetectTask.getInstance().startDiagnosis(id, new NetDetectTask.TaskListener() {
            @Override
            public void onTaskStart(TaskResult session) {
                onNetResult(id, session, false);
            }

            @Override
            public void onTaskEnd(TaskResult session) {
                onNetResult(id, session, true);
            }
        });
        // The device branch runs alongside the server branch. Its first reply arrives
        // asynchronously.
        startDevDetect(id);
        return id;
    }

    /**
     * Acts only on a run that exists and has not completed, since a completed run has already
     * released its device. The cancelled flag makes isCurrent false for all of that run's
     * callbacks still pending.
     */
    public synchronized void stopTask() {
        if (taskStatus != null && !taskStatus.isCompleted()) {
            taskStatus.setCancelled(true);
            NetDetectTask.getInstance().cancel();
            if (liveStreamTask != null) {
                liveStreamTask.cancel();
            }
            releaseTestDev();
        }
    }

    /**
     * A run that has completed but was not cancelled still counts as current.
     */
    private synchronized boolean isCurrent(String id) {
        return id.equals(taskId) && taskStatus != null && !taskStatus.isCancelled();
    }

    /**
     * NetDetectTask 的会话和本任务的结果是同一类对象，服务器部分的结果直接并入本任务结果
     */
    private synchronized void onNetResult(String id, TaskResult session, boolean end) {
        if (!isCurrent(id)) {
            return;
        }
        TaskResult result = taskStatus.getResult().getTaskResult();
        if (session.hasError()) {
            result.setError(session.getErrorGetNetInfo().getErrorCode(), session.getErrorGetNetInfo().getMsg());
        } else {
            result.clearError();
        }
        result.setServerInfo(session.getServerInfo());
        if (session.getRecords() != null) {
            result.setRecords(session.getRecords());
        }
        if (session.getTasks() != null) {
            result.setTasks(session.getTasks());
        }
        result.setDetails(session.getDetails());
        // onTaskStart passes false here, so only the final session update closes the server
        // branch.
        netDone = end;
        notifyResult();
    }

    /**
     * Completion is recorded and the test device is released even when the caller is gone. The
     * callback runs while the manager's lock is held. Because synchronized locks are reentrant,
     * the callback can call stopTask or startTask on the same thread.
     */
    private synchronized void notifyResult() {
        TaskCallBack cb = callBack == null ? null : callBack.get();
        boolean complete = netDone && devDone;
        taskStatus.setCompleted(complete);
        if (complete) {
            releaseTestDev();
        }
        if (cb == null) {
            return;
        }
        if (complete) {
            cb.onComplete(taskStatus.getResult());
        } else {
            cb.onPartialComplete(taskStatus.getResult());
        }
    }

    // ---------------------------------------------------------------- 测试设备

    private void startDevDetect(final String id) {
        // Binds a test device. Failure by transport, by a non-200 code or by empty data ends the
        // device branch through onDevInfoFailed.
        LVAPIClient.getInstance().bindTestDev(new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                onDevInfoFailed(id, new LvError(-1, e == null ? "" : e.getMessage()));
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() != 200 || ioTResponse.getData() == null) {
                    onDevInfoFailed(id, new LvError(ioTResponse.getCode(), ioTResponse.getMessage()));
                    return;
                }
                JSONObject data = JSON.parseObject(String.valueOf(ioTResponse.getData()));
                String iotId = data.getString("iotId");
                // testIotId is stored before the isCurrent check, so a run stopped while the bind
                // was in flight still unbinds the device it received.
                synchronized (NetDetectTaskManager.this) {
                    testIotId = iotId;
                    if (!isCurrent(id)) {
                        releaseTestDev();
                        return;
                    }
                    taskStatus.getResult().getTaskResult().setGetDevInfoFailed(false);
                }
                // Connecting and timing run on a separate named thread, not on the network
                // callback's thread.
                new Thread(() -> connectTestDev(id, iotId, data.getString("productKey"),
                        data.getString("deviceName"), data.getString("deviceSecret")), TAG).start();
            }
        });
    }

    /**
     * Ends the device branch without any OMP or TMP values, which stay null. The bind error is
     * kept in errorGetDevInfo.
     */
    private synchronized void onDevInfoFailed(String id, LvError error) {
        if (!isCurrent(id)) {
            return;
        }
        LogUtil.d(TAG, "getDevInfo fail:" + error);
        TaskResult result = taskStatus.getResult().getTaskResult();
        result.setGetDevInfoFailed(true);
        result.setErrorGetDevInfo(error);
        devDone = true;
        notifyResult();
    }

    /**
     * 模拟设备上线后依次测拉流和物模型调用
     */
    private void connectTestDev(String id, String iotId, String productKey, String deviceName, String deviceSecret) {
        // The mock device is initialised with the bound device's credentials before it connects.
        SoftMockDevice.getInstance().init(context, productKey, deviceName, deviceSecret);
        // If the connection fails, no stream or query can run. Both OMP and TMP get TIME_OUT and
        // the same error, and the device branch ends.
        if (!SoftMockDevice.getInstance().connect()) {
            LvError error = new LvError(-1, "mock device connect fail");
            synchronized (this) {
                if (!isCurrent(id)) {
                    return;
                }
                TaskResult result = taskStatus.getResult().getTaskResult();
                result.setOmpCostTime(TIME_OUT);
                result.setErrorOmp(error);
                result.setTmpCostTime(TIME_OUT);
                result.setErrorTmp(error);
                devDone = true;
                notifyResult();
            }
            return;
        }
        liveStreamTask = new LiveStreamTask();
        liveStreamTask.execute(new DetectRequest(iotId), new AsyncDetectTask.TaskCallback<DetectResult>() {
            @Override
            public void onResult(DetectResult detectResult) {
                synchronized (NetDetectTaskManager.this) {
                    // Returning here also skips startTmpDetect below, so a stale run never starts
                    // the TMP step.
                    if (!isCurrent(id)) {
                        return;
                    }
                    TaskResult result = taskStatus.getResult().getTaskResult();
                    if (detectResult.isSuccess()) {
                        result.setOmpCostTime(detectResult.getCostTime());
                        result.setErrorOmp(null);
                    } else {
                        result.setOmpCostTime(TIME_OUT);
                        result.setErrorOmp(new LvError(detectResult.getCode(), detectResult.getMessage()));
                    }
                    notifyResult();
                }
                // TMP starts only after OMP is recorded, so the two timings never overlap. It
                // starts outside the lock.
                startTmpDetect(id, iotId);
            }

            // Nothing is done here. stopTask already marks the run cancelled, so no further result
            // is expected.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * now is in seconds and sets a query window of the last hour, from now minus 3600 to now. The
     * query is sent with 10 and 0 as its remaining arguments.
     */
    private void startTmpDetect(String id, String iotId) {
        long now = System.currentTimeMillis() / 1000;
        PanelDeviceClient client = new PanelDeviceClient(context, iotId);
        // 面板初始化是异步的：初始化完成（最多等 5 秒）后再调用设备服务
        new Thread(() -> {
            try {
                // Waits at most 50 × 100 ms, which is 5 s. The query goes out even if the client
                // is still not initialised, and an interrupt ends the wait early.
                for (int i = 0; i < 50 && !client.isInitialized(); i++) {
                    Thread.sleep(100);
                }
            } catch (InterruptedException ignored) {
            }
            // The start time is taken after the wait, so TMP measures only the query round trip in
            // milliseconds.
            final long start = System.currentTimeMillis();
            client.queryRecordList(now - 3600, now, 10, 0, (isSuccess, data) -> {
                synchronized (NetDetectTaskManager.this) {
                    if (!isCurrent(id)) {
                        return;
                    }
                    TaskResult result = taskStatus.getResult().getTaskResult();
                    if (isSuccess) {
                        result.setTmpCostTime(System.currentTimeMillis() - start);
                        result.setErrorTmp(null);
                    } else {
                        result.setTmpCostTime(TIME_OUT);
                        result.setErrorTmp(new LvError(-1, String.valueOf(data)));
                    }
                    devDone = true;
                    notifyResult();
                }
            });
        }, TAG).start();
    }

    /**
     * 下线模拟设备并解绑测试设备
     */
    private synchronized void releaseTestDev() {
        SoftMockDevice.getInstance().release();
        if (testIotId != null) {
            LVAPIClient.getInstance().unbindTestDev(testIotId, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    LogUtil.d(TAG, "unbindTestDev fail:" + e);
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    LogUtil.d(TAG, "unbindTestDev:" + ioTResponse.getCode());
                }
            });
            // Cleared straight away, so a second call does not send another unbind for the same
            // device.
            testIotId = null;
        }
    }

    // ---------------------------------------------------------------- 当前网络

    /**
     * 当前连接的网络类型和名称（Wi-Fi 的 SSID 或运营商名）
     */
    @SuppressLint("MissingPermission")
    public NetInfo getConnectNetInfo(Context context) {
        // Uses the context passed in here, not the stored one. No active network, or a network
        // that is not connected, gives TYPE_NONE.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new NetInfo(NetworkType.TYPE_NONE.getValue(), NetworkType.TYPE_NONE.getDisplayName(context));
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            // The application context is used for WifiManager so that an Activity context is not
            // kept.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            // The SSID is reported without its quotes. The platform's unknown-SSID placeholder,
            // compared without quotes too, becomes null below.
            String ssid = wifiInfo == null || wifiInfo.getSSID() == null ? null : wifiInfo.getSSID().replace("\"", "");
            if (WifiManager.UNKNOWN_SSID.replace("\"", "").equals(ssid)) {
                ssid = null;
            }
            return new NetInfo(NetworkType.TYPE_WIFI.getValue(), NetworkType.TYPE_WIFI.getDisplayName(context), ssid);
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            NetworkType type = mobileType(info.getSubtype());
            // For mobile networks the name is the operator name, or null when TelephonyManager is
            // unavailable.
            return new NetInfo(type.getValue(), type.getDisplayName(context), tm == null ? null : tm.getNetworkOperatorName());
        }
        // Any other connected type reports TYPE_OTHER without a name.
        return new NetInfo(NetworkType.TYPE_OTHER.getValue(), NetworkType.TYPE_OTHER.getDisplayName(context));
    }

    /**
     * Maps a mobile subtype to its generation. For example, NETWORK_TYPE_HSPAP gives TYPE_3G.
     * Subtypes not listed fall back to TYPE_MOBILE.
     */
    private NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.TYPE_5G;
            default:
                return NetworkType.TYPE_MOBILE;
        }
    }

    /**
     * 结果在检测线程上回调；两个方法都收到同一个不断更新的 TaskResultInfo
     */
    public interface TaskCallBack {
        void onPartialComplete(TaskResultInfo taskResultInfo);

        void onComplete(TaskResultInfo taskResultInfo);
    }
}
