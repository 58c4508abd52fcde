/*
 * Starts a full network detection run through the NetDetectTaskManager singleton and publishes its
 * progress as a single DetectResult through LiveData; it also runs a separate query of the current
 * connection info. getTaskInfo starts a run and records the task id it returns. The manager's
 * partial and final callbacks are checked against that id, merged into the reused DetectResult by
 * applyTaskResult, and posted. detectInfo is shared between the starting thread and the callback
 * threads and is accessed under this object's monitor.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.aiot.lv.netdetect.NetDetectTaskManager;
import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.beans.LvError;
import com.aliyun.aiot.lv.netdetect.beans.NetInfo;
import com.aliyun.aiot.lv.netdetect.beans.TaskResult;
import com.aliyun.aiot.lv.netdetect.beans.TaskResultInfo;
import com.aliyun.aiot.lv.netdetect.ui.model.DetectResult;
import com.aliyun.aiot.lv.netdetect.utils.network.NetworkType;

import java.lang.ref.WeakReference;

public class AllDetectViewModel extends AndroidViewModel {

    /**
     * Every update posts the same DetectResult instance, so observers see one mutable object
     * rather than snapshots.
     */
    private MutableLiveData<DetectResult> detectLiveData = new MutableLiveData<>();

    private MutableLiveData<NetInfo> netInfo;
    private Application application;

    public void cancelTask() {
        NetDetectTaskManager.getInstance().stopTask();
    }

    public MutableLiveData<DetectResult> getAllDetectInfoLiveData() {
        return detectLiveData;
    }

    public MutableLiveData<NetInfo> getNetInfo() {
        if (netInfo == null) {
            netInfo = new MutableLiveData<>();
        }
        return netInfo;
    }

    /**
     * Kept in a field because the manager only receives a WeakReference; without this strong
     * reference the anonymous callback could be garbage-collected and results would stop arriving.
     */
    private NetDetectTaskManager.TaskCallBack callback;

    /**
     * Returns null when there is no error and an empty string when there is no Context. A -1 code
     * whose message ends with the host-resolution failure text maps to the connect-fail string.
     * Anything else is formatted with its code and message; for example, code 3 with "timeout"
     * fills lv_task_reg_error with 3 and "timeout".
     */
    private String toErrorMessage(LvError lvError) {

        if (lvError == null) {
            return null;
        }

        Context context = getApplication();

        String msg = lvError.getMsg();
        int errorCode = lvError.getErrorCode();

        if (context == null) return "";

        if (errorCode == -1 && !TextUtils.isEmpty(msg) && msg.endsWith("No address associated with hostname")) {
            return context.getString(R.string.lv_task_connect_fail);
        }

        return context.getString(R.string.lv_task_reg_error, errorCode, msg);
    }

    private void applyTaskResult(TaskResultInfo resultInfo) {
        detectInfo.setTaskId(resultInfo.getTaskId());
        TaskResult taskResult = resultInfo.getTaskResult();
        //getNetInfoFailed
        Boolean getNetInfoFailed = taskResult.getGetNetInfoFailed();
        detectInfo.setNetInfoFailed(getNetInfoFailed);
        if (isTrue(getNetInfoFailed)) {
            detectInfo.setNetInfoError(toErrorMessage(taskResult.getErrorGetNetInfo()));
        }
        //getDeviceInfoFailed
        Boolean getDevInfoFailed = taskResult.getGetDevInfoFailed();
        detectInfo.setDevInfoFailed(getDevInfoFailed);
        if (isTrue(getDevInfoFailed)) {
            detectInfo.setDevInfoError(toErrorMessage(taskResult.getErrorGetDevInfo()));
        }

        // Check results are only copied when present, so values from an earlier partial callback
        // survive a later one that lacks them.
        if (taskResult.getPingLivingSuc() != null) {
            detectInfo.setPingLivingSuc(taskResult.getPingLivingSuc());
        }
        if (taskResult.getPingCloudVodSuc() != null) {
            detectInfo.setPingCloudVodSuc(taskResult.getPingCloudVodSuc());
        }
        if (taskResult.getPingVodSuc() != null) {
            detectInfo.setPingVodSuc(taskResult.getPingVodSuc());
        }

        if (taskResult.getTelnetLivingSuc() != null) {
            detectInfo.setTelnetLivingSuc(taskResult.getTelnetLivingSuc());
        }

        if (taskResult.getTelnetCloudVodSuc() != null) {
            detectInfo.setTelnetCloudVodSuc(taskResult.getTelnetCloudVodSuc());
        }

        if (taskResult.getTelnetVodSuc() != null) {
            detectInfo.setTelnetVodSuc(taskResult.getTelnetVodSuc());
        }

        if (taskResult.getMtu() != null) {
            detectInfo.setMtu(taskResult.getMtu());
        }

        if (taskResult.getOmpCostTime() != null) {
            detectInfo.setOmpCostTime(taskResult.getOmpCostTime());
        }

        // Unlike the checks above, the OMP and TMP errors are overwritten on every call, so a
        // later result without an error sets the message back to null.
        detectInfo.setOmpError(toErrorMessage(taskResult.getErrorOmp()));

        if (taskResult.getTmpCostTime() != null) {
            detectInfo.setTmpCostTime(taskResult.getTmpCostTime());
        }

        detectInfo.setTmpError(toErrorMessage(taskResult.getErrorTmp()));

        // resultState is set only once all six checks have reported: 1 if all passed, -1 if all
        // failed, and 0 for any mix. For example, five passes and a failed telnet to VOD give 0.
        // Until then the state is left as it was.
        if (taskResult.getPingLivingSuc() != null
                && taskResult.getPingCloudVodSuc() != null
                && taskResult.getPingVodSuc() != null
                && taskResult.getTelnetLivingSuc() != null
                && taskResult.getTelnetCloudVodSuc() != null
                && taskResult.getTelnetVodSuc() != null) {

            if (taskResult.getPingLivingSuc() && taskResult.getPingCloudVodSuc() && taskResult.getPingVodSuc()
                    && taskResult.getTelnetLivingSuc() && taskResult.getTelnetCloudVodSuc() && taskResult.getTelnetVodSuc()
            ) {
                detectInfo.setResultState(1);
            } else if (!taskResult.getPingLivingSuc() && !taskResult.getPingCloudVodSuc() && !taskResult.getPingVodSuc()
                    && !taskResult.getTelnetLivingSuc() && !taskResult.getTelnetCloudVodSuc() && !taskResult.getTelnetVodSuc()
            ) {
                detectInfo.setResultState(-1);
            } else {
                detectInfo.setResultState(0);
            }
        }
    }

    private DetectResult detectInfo;

    /**
     * Treats null as false, so a flag that has not been reported yet does not count as a failure.
     */
    private boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public AllDetectViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    public MutableLiveData<DetectResult> getTaskInfo() {
        // The manager calls back while holding its own lock, so that lock is taken first here:
        // taking this object's lock first and then waiting in startTask could deadlock with a
        // callback of the previous run.
        synchronized (NetDetectTaskManager.getInstance()) {
            return startTaskInfo();
        }
    }

    private synchronized MutableLiveData<DetectResult> startTaskInfo() {

        // The DetectResult is reset and reused rather than replaced, so it stays the same object
        // that observers already hold.
        if (detectInfo == null) {
            detectInfo = new DetectResult();
        } else {
            detectInfo.reset();
        }

        if (callback == null) {
            callback = new NetDetectTaskManager.TaskCallBack() {

                @Override
                public void onPartialComplete(TaskResultInfo taskResultInfo) {
                    synchronized (AllDetectViewModel.this) {
                        String.format("onPartialComplete,preTaskId:%s\n%s", detectInfo.getTaskId(), taskResultInfo);
                        // Drops results from an earlier run whose task id no longer matches the
                        // current one.
                        if (!TextUtils.equals(detectInfo.getTaskId(), taskResultInfo.getTaskId())) return;

                        applyTaskResult(taskResultInfo);
                        // postValue is used because callbacks may arrive on background threads; if
                        // several posts land before the main thread runs, observers receive only
                        // the latest one.
                        detectLiveData.postValue(detectInfo);
                    }
                }

                @Override
                public void onComplete(TaskResultInfo taskResultInfo) {
                    synchronized (AllDetectViewModel.this) {
                        String.format("onComplete,preTaskId:%s\n%s", detectInfo.getTaskId(), taskResultInfo);
                        if (!TextUtils.equals(detectInfo.getTaskId(), taskResultInfo.getTaskId())) return;

                        // Running is cleared before the merge, so the final post shows the run as
                        // finished.
                        detectInfo.setRunning(false);
                        applyTaskResult(taskResultInfo);
                        detectLiveData.postValue(detectInfo);
                    }
                }
            };
        }

        // The id is stored only after startTask returns; from then on, callbacks from this run
        // pass the id check and those from older runs are dropped.
        String taskId = NetDetectTaskManager.getInstance().startTask(application, new WeakReference<>(callback));
        String.format("taskId:%s\t%s", taskId, detectInfo.getTaskId());

        detectInfo.setTaskId(taskId);
        detectInfo.setRunning(true);
        detectLiveData.postValue(detectInfo);

        return detectLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION})
    public void startQueryNetInfo() {
        try {
            NetInfo info = NetDetectTaskManager.getInstance().getConnectNetInfo(application);
            // setValue must run on the main thread, so startQueryNetInfo has to be called from it.
            getNetInfo().setValue(info);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the query falls back to a NetInfo of type TYPE_OTHER with a null
            // third argument, so observers still receive a value.
            getNetInfo().setValue(new NetInfo(NetworkType.TYPE_OTHER.getValue(), NetworkType.TYPE_OTHER.getDisplayName(application), null));
        }
    }
}
