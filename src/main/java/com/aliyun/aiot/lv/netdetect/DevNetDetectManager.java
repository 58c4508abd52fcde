/*
 * Runs network detection on the device side. startTask asks the platform, through LVAPIClient, to
 * create one detect job for each requested type. Each job that is created goes to a
 * NetworkDetectTask, which polls it and reports to the TaskHolder shared by the run. The holder
 * owns the run's DevNetDetectResultInfo, closes each type once and passes progress to the caller's
 * DevNetDetectCallback. queryTaskResults builds a holder from saved platform job ids, so
 * unfinished items from history can be polled again. The file also offers checks for the device's
 * online status and for whether it supports detection.
 */
package com.aliyun.aiot.lv.netdetect;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetTaskState;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.task2.NetworkDetectTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备端网络诊断：为每个检测类型在平台创建检测任务，再轮询各任务的结果（NetworkDetectTask）。
 * 检测类型：1 端口，2 MTU，4 带宽，8 ping。
 */
public class DevNetDetectManager {
    private static final String TAG = "DevNetDetectManager";
    /**
     * 参数错误
     */
    public static final int ERROR_PARAM = 0x10002;
    /**
     * 设备不支持网络诊断
     */
    public static final int ERROR_NOT_SUPPORT = 0x10004;

    /**
     * Keyed by the run's task id: the generated id in startTask, or the caller's id in
     * queryTaskResults. Putting a holder under an id already in use replaces the earlier entry.
     * Only cancelTask removes entries, so finished runs stay here, and isTaskRunning reads their
     * finished flag.
     */
    private final Map<String, TaskHolder> tasks = new ConcurrentHashMap<>();

    /**
     * Holds the singleton. The JVM creates the instance when this class is first loaded, which
     * happens on the first getInstance call, and class initialisation makes that creation
     * thread-safe.
     */
    private static class Holder {
        private static final DevNetDetectManager instance = new DevNetDetectManager();
    }

    public static DevNetDetectManager getInstance() {
        return Holder.instance;
    }

    private DevNetDetectManager() {
    }

    /**
     * 一次检测（新建的或从历史恢复的）
     */
    private static class TaskHolder implements NetworkDetectTask.Listener {
        final DevNetDetectResultInfo info;
        final DevNetDetectCallback callback;
        /**
         * The number of types this run waits for. finishItem compares it with info.getDoneCount(),
         * and onCreateFailed compares it with createFailed.
         */
        final int total;
        /**
         * These two flags are volatile because polling threads and isTaskRunning read them outside
         * the holder's lock.
         */
        volatile boolean cancelled;
        volatile boolean finished;
        /**
         * Counts the types whose platform job could not be created. It is only changed under the
         * holder's lock.
         */
        int createFailed;

        TaskHolder(DevNetDetectResultInfo info, int total, DevNetDetectCallback callback) {
            this.info = info;
            this.total = total;
            this.callback = callback;
        }

        /**
         * The deviceId argument is ignored. One flag covers every type in the run, so cancelling
         * stops all of its pollers together.
         */
        @Override
        public boolean isCancelled(String deviceId) {
            return cancelled;
        }

        @Override
        public void onResult(int type, String id, int errCode, String errMsg) {
            finishItem(type, errCode, errMsg, null);
        }

        @Override
        public void onSuccess(int type, String id, org.json.JSONObject status) {
            // The org.json result is passed through its string form into fastjson, so that
            // DevNetBaseResult.parse can read it.
            finishItem(type, DevNetTaskState.STATE_SUCCESS, null, JSON.parseObject(status.toString()));
        }

        /**
         * Closes one type's item. The method is synchronized because results for different types
         * arrive from separate polling threads, and each must update info and read the done count
         * in turn. The done count is read after the new state is set. Example: with total 3, the
         * third item to close makes done 3, so finished is set and onComplete fires, unless the
         * run was cancelled or every type failed to be created.
         */
        synchronized void finishItem(int type, int state, String errMsg, JSONObject status) {
            DevNetBaseResult result = info.getTask(type);
            // Only an item still in the running state can be closed. A repeated or late report for
            // the same type is dropped, so it cannot close the item twice.
            if (result == null || result.getState() != DevNetTaskState.STATE_RUNNING) {
                return;
            }
            if (status != null) {
                result.parse(status);
            }
            result.setErrorMsg(errMsg);
            result.setState(state);
            int done = info.getDoneCount();
            if (callback != null) {
                callback.onRunning(done, result, info);
            }
            if (done >= total) {
                finished = true;
                // If all types failed creation, for example total 2 and createFailed 2, onComplete
                // is skipped here because onCreateFailed sends onFail instead. After cancelTask,
                // onRunning is still called, but onComplete is not.
                if (callback != null && !cancelled && createFailed < total) {
                    callback.onComplete(info);
                }
            }
        }
    }

    /**
     * 开始检测，返回任务id
     */
    public String startTask(String iotId, List<Integer> detectTypes, DevNetDetectCallback callback) {
        // A random UUID with its hyphens removed, giving 32 hex characters.
        String taskId = UUID.randomUUID().toString().replace("-", "");
        DevNetDetectResultInfo info = new DevNetDetectResultInfo();
        info.setTaskId(taskId);
        info.setIotId(iotId);
        info.setPendingDetectTypes(detectTypes);
        // On bad input, onFail is called at once and the id is still returned. No holder is stored
        // for it, so isTaskRunning reports false for that id.
        if (TextUtils.isEmpty(iotId) || detectTypes == null || detectTypes.isEmpty()) {
            if (callback != null) {
                callback.onFail(taskId, ERROR_PARAM, "iotId or detect types is empty");
            }
            return taskId;
        }
        TaskHolder holder = new TaskHolder(info, detectTypes.size(), callback);
        // Every item exists before any create request is sent. A fast callback for one type
        // therefore finds its entry through getTask.
        for (Integer type : detectTypes) {
            info.createLoadingStateTask(type);
        }
        // The holder is stored before the requests go out, so cancelTask and isTaskRunning already
        // work while the creates are in flight.
        tasks.put(taskId, holder);
        for (Integer type : detectTypes) {
            createItem(holder, iotId, type);
        }
        return taskId;
    }

    /**
     * Sends one platform create request for a single type. On success it records the platform job
     * id on the item, reports onRunning with a count of 0, and starts polling with the holder as
     * listener. Every failure path goes to onCreateFailed.
     */
    private void createItem(TaskHolder holder, String iotId, int type) {
        LVAPIClient.getInstance().createNetworkDetect(iotId, type, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A transport failure has no server code, so it is reported with code 0 and an
                // empty message if there is no exception.
                onCreateFailed(holder, type, 0, e == null ? "" : e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // A non-200 code or a missing data field counts as a failed creation, carrying the
                // platform's code and message.
                if (ioTResponse.getCode() != 200 || ioTResponse.getData() == null) {
                    onCreateFailed(holder, type, ioTResponse.getCode(), ioTResponse.getMessage());
                    return;
                }
                String networkDetectTaskId = JSON.parseObject(String.valueOf(ioTResponse.getData())).getString("networkDetectTaskId");
                DevNetBaseResult result = holder.info.getTask(type);
                result.setNetworkDetectTaskId(networkDetectTaskId);
                if (holder.callback != null) {
                    // 保存平台任务id，之后可从历史恢复
                    holder.callback.onRunning(0, result, holder.info);
                }
                NetworkDetectTask.obtain(iotId, null, type, networkDetectTaskId).setListener(holder).start();
            }
        });
    }

    /**
     * The counter is raised under the holder's lock, the same lock finishItem uses. Because the
     * comparison happens inside the lock, only the call that fails last sees allFailed. finishItem
     * then marks the item STATE_FAIL_CREATE. Example: with 3 types where 2 fail, createFailed
     * reaches 2, which is below 3, so onFail is never sent. The run ends through onComplete once
     * the third type finishes.
     */
    private void onCreateFailed(TaskHolder holder, int type, int code, String msg) {
        LogUtil.d(TAG, "create detect type:" + type + " fail, code:" + code + " msg:" + msg);
        boolean allFailed;
        synchronized (holder) {
            allFailed = ++holder.createFailed >= holder.total;
        }
        holder.finishItem(type, DevNetTaskState.STATE_FAIL_CREATE, msg, null);
        if (allFailed && holder.callback != null) {
            holder.callback.onFail(holder.info.getTaskId(), code, msg);
        }
    }

    /**
     * 查询历史检测中未结束的检测项：first 为平台检测任务id，second 为检测类型
     */
    public void queryTaskResults(String iotId, String taskId, List<Pair<String, Integer>> queries, DevNetDetectCallback callback) {
        // Rebuilds a run from history. Each pair gives the platform job id and the type, and that
        // job id is set on the restored item. queries must not be null. With an empty list, total
        // is 0 and nothing is polled, so the callback is never called.
        DevNetDetectResultInfo info = new DevNetDetectResultInfo();
        info.setTaskId(taskId);
        info.setIotId(iotId);
        List<Integer> types = new ArrayList<>();
        for (Pair<String, Integer> query : queries) {
            types.add(query.second);
            info.createLoadingStateTask(query.second).setNetworkDetectTaskId(query.first);
        }
        info.setPendingDetectTypes(types);
        TaskHolder holder = new TaskHolder(info, queries.size(), callback);
        tasks.put(taskId, holder);
        for (Pair<String, Integer> query : queries) {
            NetworkDetectTask.obtain(iotId, null, query.second, query.first).setListener(holder).startImmediately();
        }
    }

    /**
     * Removing the holder makes isTaskRunning return false. Setting the flag stops the pollers
     * through isCancelled and suppresses onComplete in finishItem.
     */
    public void cancelTask(String taskId) {
        TaskHolder holder = taskId == null ? null : tasks.remove(taskId);
        if (holder != null) {
            holder.cancelled = true;
        }
    }

    /**
     * A null or unknown id returns false. So does a holder that has finished or been cancelled.
     */
    public boolean isTaskRunning(String taskId) {
        TaskHolder holder = taskId == null ? null : tasks.get(taskId);
        return holder != null && !holder.finished && !holder.cancelled;
    }

    /**
     * 设备在线状态：1 在线
     */
    public void checkDevStatus(String iotId, DevStatusCallback callback) {
        // Queries the device's status through API version 1.0.0. The integer "status" field of the
        // data is passed to onSuccess. callback must not be null, because it is called without a
        // check.
        Map<String, Object> params = new java.util.HashMap<>();
        params.put("iotId", iotId);
        LVAPIClient.getInstance().sendRequest(params, "/thing/status/get", new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                callback.onFail(0, e == null ? "" : e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() != 200 || ioTResponse.getData() == null) {
                    callback.onFail(ioTResponse.getCode(), ioTResponse.getMessage());
                    return;
                }
                callback.onSuccess(JSON.parseObject(String.valueOf(ioTResponse.getData())).getIntValue("status"));
            }
        }, "1.0.0");
    }

    /**
     * Reads the boolean "support" field from the platform's answer. fastjson's getBooleanValue
     * returns false when that field is absent. callback must not be null.
     */
    public void checkDevNetDetectSupport(String iotId, DevSupportCallback callback) {
        LVAPIClient.getInstance().checkNetworkDetect(iotId, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                callback.onFail(0, e == null ? "" : e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() != 200 || ioTResponse.getData() == null) {
                    callback.onFail(ioTResponse.getCode(), ioTResponse.getMessage());
                    return;
                }
                callback.onSuccess(JSON.parseObject(String.valueOf(ioTResponse.getData())).getBooleanValue("support"));
            }
        });
    }

    /**
     * Only finishItem and onCreateFailed call onComplete and onFail on this interface. onRunning
     * is called both when a job is created and when an item closes.
     */
    public interface DevNetDetectCallback {
        void onComplete(DevNetDetectResultInfo detectResultInfo);

        void onFail(String taskId, int errCode, String errMsg);

        /**
         * doneCount 为已结束的检测项个数；为 0 时表示某项刚创建
         */
        void onRunning(int doneCount, DevNetBaseResult curTaskInfo, DevNetDetectResultInfo detectResultInfo);
    }

    public interface DevStatusCallback {
        void onFail(int errCode, String errMsg);

        void onSuccess(int status);
    }

    public interface DevSupportCallback {
        void onFail(int errCode, String errMsg);

        void onSuccess(boolean isSupport);
    }
}
