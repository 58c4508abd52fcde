/*
 * Polls the platform for the outcome of one network detection task and reports it to a Listener.
 * queryStatus calls getNetworkDetect, and the internal TaskCallback turns each reply into a
 * reported failure, a reported success, or another poll scheduled on the main looper. Ten RUNNING
 * replies, or a second error that is not a host-resolution failure, end the task with a failure.
 * Instances come from obtain, which reuses recycled objects from a static linked pool of up to
 * ten, guarded by POOL_LOCK. Each instance puts itself back into the pool after reporting.
 */
package com.aliyun.aiot.lv.netdetect.task2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.log.ALog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络检测查询平台检测结果任务
 */
public class NetworkDetectTask {
    /**
     * Bound to the main looper, so every delayed queryStatus call starts on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String productKey;
    private String deviceId;
    private int detectType;
    private String taskId;
    private Listener listener;
    /**
     * Counts RUNNING replies for the current task and is reset only by recycle.
     */
    private int runningPolls;
    /**
     * Counts retried errors for the current task and is reset only by recycle.
     */
    private int retryCount;
    /**
     * Delay between polls in milliseconds, and also the wait before the first query when start is
     * used.
     */
    private int pollInterval = 5 * 1000;
    private TaskCallback resultHandler;

    public NetworkDetectTask setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    //缓存池个数
    private static int poolSize;
    //缓存池
    private static NetworkDetectTask poolHead;
    //缓存池最大数量
    private static final int MAX_POOL_SIZE = 10;
    //同步内容：缓存池操作
    public static final Object POOL_LOCK = new Object();
    /**
     * Bit 0x01 marks the instance busy. markBusy and recycle set it, and obtain clears it when it
     * hands the object out again.
     */
    int flags;
    /**
     * Links to the next pooled instance while this one sits in the pool, and is null once the
     * object is obtained.
     */
    NetworkDetectTask nextFree;

    void markBusy() {
        flags |= 0x01;
    }

    /**
     * Pops the pool head under the lock and refills its fields, or builds a new instance outside
     * the lock when the pool is empty. A reused object comes back with a null listener, so
     * setListener must be called again before start.
     */
    public static NetworkDetectTask obtain(String deviceId, String productKey, int detectType, String taskId) {
        synchronized (POOL_LOCK) {
            if (poolHead != null) {
                NetworkDetectTask message = poolHead;
                //pop
                poolHead = message.nextFree;
                message.nextFree = null;

                message.flags = 0;
                poolSize--;

                message.productKey = productKey;
                message.deviceId = deviceId;
                message.detectType = detectType;
                message.taskId = taskId;
                return message;
            }
        }
        return new NetworkDetectTask(deviceId, productKey, detectType, taskId);
    }

    private NetworkDetectTask(String deviceId, String productKey, int detectType, String taskId) {
        this.deviceId = deviceId;
        this.productKey = productKey;
        this.detectType = detectType;
        this.taskId = taskId;
        // The result handler is built once per object and survives recycling, because its
        // callbacks read this object's fields each time they run.
        createResultHandler();
    }

    private boolean checkCancelled() {
        // Without a listener, a task never counts as cancelled.
        return listener != null && listener.isCancelled(deviceId);
    }

    /**
     * Returns "" for a null map, an empty key, a missing entry or a non-String value, so callers
     * can call equals without a null check.
     */
    private String getStringParam(Map<String, Object> params, String key) {
        String target = "";
        if (params != null && !TextUtils.isEmpty(key)) {
            Object value = params.get(key);
            if (value instanceof String) {
                target = (String) value;
            }
        }
        return target;
    }

    /**
     * Accepts an Integer or an all-digit String and returns 0 for anything else. For example, "4"
     * gives 4, while "-4" or a Long 4 give 0.
     */
    private int getIntParam(Map<String, Object> params, String key) {
        int target = 0;
        if (params != null && !TextUtils.isEmpty(key)) {
            Object value = params.get(key);
            if (value instanceof Integer) {
                target = (int) value;
            } else if (value instanceof String && TextUtils.isDigitsOnly((String) value)) {
                target = Integer.parseInt((String) value);
            }
        }
        return target;
    }

    private void scheduleNextPoll() {
        handler.removeCallbacks(() -> queryStatus());
        // Each scheduled poll runs queryStatus once, after pollInterval milliseconds.
        handler.postDelayed(() -> queryStatus(), pollInterval);
    }

    /**
     * Removes the last element and then the first when more than two remain, dropping both end
     * readings; [5,9,7,3] becomes [9,7]. The last element goes first so that index 0 still names
     * the original first element.
     */
    private void trimSpeedArray(JSONObject bandwidth, String key) {
        JSONArray speedArray = bandwidth.optJSONArray(key);
        if (speedArray != null && speedArray.length() > 2) {
            speedArray.remove(speedArray.length() - 1);
            speedArray.remove(0);
        }
    }

    /**
     * Turns status replies and errors into a reported failure, a reported success or another
     * scheduled poll, checking cancellation first on both paths. A status other than FAIL, SUCCESS
     * or RUNNING matches no case and leads to no action.
     */
    private void createResultHandler() {
        resultHandler = new TaskCallback() {
            @Override
            public void onStatus(JSONObject status) {
                if (checkCancelled()) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The type and task id are copied from the reply so that notifyResult can
                    // match them against this task.
                    params.put("networkDetectType", status.optInt("networkDetectType"));
                    params.put("networkDetectTaskId", status.optString("networkDetectTaskId"));
                    notifyResult(params, 0x40000040, "task canceled");
                    return;
                }

                switch (status.optString("status")) {
                    case "FAIL":
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("networkDetectType", status.optInt("networkDetectType"));
                        params.put("networkDetectTaskId", status.optString("networkDetectTaskId"));

                        // The reply's own result text becomes the message, falling back to "FAIL"
                        // when that field is missing.
                        String result = status.optString("result", "FAIL");
                        notifyResult(params, 0x40000020, result);
                        break;
                    case "SUCCESS":
                        int type = status.optInt("networkDetectType");
                        // result is stripped before the status object reaches the listener. For
                        // type 4 the bandwidth speed arrays are also trimmed in place first.
                        status.remove("result");
                        if (4 == type) {
                            handleBandwidth(status);
                        }
                        notifySuccess(status);
                        break;
                    case "RUNNING":
                        if (++runningPolls < 10) {//如果状态为 RUNNING 尝试 Polling 到 10 次为止
                            scheduleNextPoll();
                        } else {
                            // The tenth RUNNING reply ends the task with a failure instead of
                            // polling again.
                            HashMap<String, Object> params2 = new HashMap<>();
                            params2.put("networkDetectType", status.optInt("networkDetectType"));
                            params2.put("networkDetectTaskId", status.optString("networkDetectTaskId"));
                            notifyResult(params2, 0x40000010, "device still running");
                        }
                        break;
                }
            }

            @Override
            public void onError(Map<String, Object> params, int code, String msg) {
                if (checkCancelled()) {
                    notifyResult(params, 0x40000040, "task canceled");
                    return;
                } else if (!TextUtils.isEmpty(msg) && msg.startsWith("Unable to resolve host")) {
                    //无外网访问权限，直接走失败。
                    notifyResult(params, 0x40000080, "wireless internet access");
                    return;
                } else {
                    // retryCount is never reset between errors, so only the first error gets a
                    // retry poll and the second is reported. Its code is OR-ed into 0x40000000;
                    // for example, 500 becomes 0x400001F4 and a transport failure with code 0
                    // stays 0x40000000.
                    retryCount++;
                    if (retryCount < 2) {
                        scheduleNextPoll();
                    } else {
                        notifyResult(params, 0x40000000 | code, msg);
                    }
                }
            }

        };
    }


    private void handleBandwidth(JSONObject target) {
        JSONObject bandwidth = target.optJSONObject("bandwidthResult");
        if (bandwidth == null) {
            return;
        }
        //去掉极值
        trimSpeedArray(bandwidth, "uploadSpeed");
        trimSpeedArray(bandwidth, "downloadSpeed");
    }


    /**
     * Calls the listener only when the params' type and task id match this task, so an error for
     * another task is dropped silently. The object recycles itself in every case and must not be
     * used after this call.
     */
    private void notifyResult(Map<String, Object> params, int errCode, String errMsg) {
        if (listener == null) {
            recycle();
            return;
        }
        if (params != null) {
            int dataType = getIntParam(params, "networkDetectType");
            String dataId = getStringParam(params, "networkDetectTaskId");
            if (dataType == detectType && dataId.equals(taskId)) {
                listener.onResult(detectType, taskId,
                        errCode, errMsg);
            }

        }
        recycle();
        //调用完后就回收自己
    }

    /**
     * Uses the same matching rule as notifyResult, read from the status JSON. optString returns ""
     * when the id is absent, which does not match a non-empty taskId.
     */
    private void notifySuccess(JSONObject status) {
        if (listener == null) {
            recycle();
            return;
        }

        String dataId = status.optString("networkDetectTaskId");
        int dataType = status.optInt("networkDetectType");
        if (dataType == detectType && dataId.equals(taskId)) {
            listener.onSuccess(dataType, dataId, status);
        }
        recycle();
        //调用完后就回收自己

    }

    /**
     * Clears per-task state, leaves the busy bit set so a late start call does nothing, and pushes
     * the object onto the pool unless the pool already holds ten. deviceId and resultHandler are
     * left untouched.
     */
    void recycle() {
        // 对象回收时的状态
        flags = 0x01;
        productKey = null;
        detectType = 0;
        taskId = null;
        runningPolls = 0;
        retryCount = 0;
        listener = null;
        synchronized (POOL_LOCK) {
            if (poolSize < MAX_POOL_SIZE) {
                this.nextFree = poolHead;
                poolHead = this;
                poolSize++;
            }
        }
    }

    boolean isBusy() {
        return (flags & 0x01) == 1;
    }

    /**
     * Marks the instance busy and waits one poll interval before the first query. startImmediately
     * does the same but queries at once.
     */
    public void start() {
        if (isBusy()) {
            return;
        }
        markBusy();
        scheduleNextPoll();
    }

    public void startImmediately() {
        if (isBusy()) {
            return;
        }
        markBusy();
        queryStatus();
    }

    private void queryStatus() {
        // Cancellation is checked before every request. A cancelled task reports with its own type
        // and id, so the match in notifyResult succeeds, and it stops polling.
        if (checkCancelled()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("networkDetectType", detectType);
            params.put("networkDetectTaskId", taskId);
            notifyResult(params, 0x40000040, "task canceled");
            return;
        }
        LVAPIClient.getInstance().getNetworkDetect(deviceId, detectType, taskId, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A failure with no exception object gets a fixed message. Its code is 0 either
                // way.
                resultHandler.onError(request.getParams(), 0,
                        e != null ? e.getMessage() : "interface invoke fail");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                int code = response.getCode();
                // Any non-200 code is handled as an error, with the localized message preferred
                // over the raw one.
                if (code != 200) {
                    String msg = response.getLocalizedMsg();
                    if (TextUtils.isEmpty(msg)) {
                        msg = response.getMessage();
                    }
                    resultHandler.onError(request.getParams(), code, msg);
                    return;
                }
                Object data = response.getData();
                ALog.w("DevNetDetectQueryTask", data != null ? data.toString() : "data is null");
                // Only a JSONObject payload is treated as a status. Anything else, including null,
                // goes to onError with code 200 and "data is empty".
                if (data instanceof JSONObject) {
                    JSONObject result = (JSONObject) data;
                    resultHandler.onStatus(result);
                } else {
                    resultHandler.onError(request.getParams(), code, "data is empty");
                }
            }
        });
    }

    /**
     * Implemented by the caller. isCancelled is consulted before each query and on each reply.
     * onResult receives failures and cancellations, and onSuccess receives the status JSON of a
     * finished detection.
     */
    public interface Listener {
        boolean isCancelled(String deviceId);

        void onResult(int type, String id, int errCode, String errMsg);

        void onSuccess(int type, String id, JSONObject status);
    }

    private interface TaskCallback {
        void onStatus(JSONObject params);

        void onError(Map<String, Object> params, int code, String msg);
    }
}
