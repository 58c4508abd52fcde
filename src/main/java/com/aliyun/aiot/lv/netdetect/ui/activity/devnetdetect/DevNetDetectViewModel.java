/*
 * Runs a device network detection and shows its progress on screen through LiveData fields.
 * checkDevOnline leads to checkDevSupport when the device reports status 1. startDetect hands the
 * item list to DevNetDetectManager and filters its callbacks by currentTaskId. It records the task
 * and each item state through the repository on an io thread. loadTask reads a stored task and
 * either reports its saved error or restores it, querying only the items still pending. Both paths
 * drive the same progress fields and the main-looper ticker, and onCleared disposes the queued
 * database work and stops the ticker.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.aiot.lv.netdetect.DevNetDetectManager;
import com.aliyun.aiot.lv.netdetect.beans.LvError;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetTaskState;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository.DevNetRepository;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDatabase;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetTask;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetTaskRecord;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetTaskDetail;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.alink.linksdk.tools.ALog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DevNetDetectViewModel extends AndroidViewModel {

    /**
     * Stays unset when opening the database throws in the constructor.
     */
    private DevNetRepository dao;

    /**
     * Written with postValue, so callers on background threads, such as the manager callbacks, can
     * publish safely.
     */
    public MutableLiveData<Boolean> devOnline = new MutableLiveData<>();
    public MutableLiveData<Boolean> devSupported = new MutableLiveData<>();
    public MutableLiveData<LvError> error = new MutableLiveData<>();
    public MutableLiveData<DevNetDetectResultInfo> progressResult = new MutableLiveData<>();
    public MutableLiveData<DevNetDetectResultInfo> historyResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<Integer> progressValue = new MutableLiveData<>();

    /**
     * Holds every database subscription so onCleared can dispose the ones still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bound to the main looper, so progressTicker and its reposts run on the UI thread.
     */
    private final Handler handler;
    /**
     * Value last published to progressValue; the ticker climbs it by one per second toward
     * targetProgress.
     */
    private int currentProgress = 0;
    /**
     * Percent added to the target per finished item, computed as 100 divided by the item count
     * with integer division.
     */
    private int progressStep;
    /**
     * Ceiling the ticker may climb to before the next item finishes; advanceProgress caps it at
     * 99.
     */
    private int targetProgress = 0;
    /**
     * Once posted, it reposts itself every second while currentProgress is below 99, so it ends by
     * itself after reaching 99 or when removed by stopProgressTicker.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (currentProgress < 99) {
                // If the target is already reached, it only waits; no value is posted until the
                // next item raises the target.
                if (currentProgress < targetProgress) {
                    currentProgress++;
                    progressValue.postValue(currentProgress);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Task id of the latest live detection run; callbacks for other tasks
     * are ignored.
     */
    private String currentTaskId;
    /**
     * Created on the first startDetect call and reused for later tasks; currentTaskId decides
     * which callbacks count.
     */
    private DevNetDetectManager.DevNetDetectCallback taskCallback;
    /**
     * Used only for restored tasks and, unlike taskCallback, does no task id check.
     */
    private DevNetDetectManager.DevNetDetectCallback historyCallback;

    public DevNetDetectViewModel(@NonNull Application application) {
        super(application);

        // Database failures are only logged, so the view model is still built and handler is still
        // set below.
        try {
            DevNetDatabase database = DevNetDatabase.getInstance(application);
            dao = new DevNetRepository(database.devNetDao());
        } catch (Exception ex) {
            ex.printStackTrace();
            com.aliyun.iot.aep.sdk.log.ALog.e("DevNetDetectViewModel", ex.toString());
        }
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel","onClear");
        // Disposes pending inserts and queries so their main-thread callbacks no longer run after
        // clearing.
        disposables.clear();
        // Removes the self-reposting ticker from the main looper; otherwise it would keep running
        // until progress hit 99.
        stopProgressTicker();
    }

    /**
     * Queries on an io thread and handles the record on the main thread; query errors go to
     * ignoreError, so nothing is posted to error.
     */
    public void loadTask(String iotId, String taskId) {
        disposables.add(dao.queryTask(iotId, taskId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleQueriedTask, DevNetDetectViewModel::ignoreError)
        );
    }

    private void handleQueriedTask(DevNetTaskRecord taskRecord) {
        com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel","queryGroupTasksDetail," + taskRecord.toString());

        Integer errCode = taskRecord.task.getErrorCode();
        // A stored error code means the task failed earlier; report it instead of restoring the task
        if (errCode != null) {
            error.postValue(new LvError(errCode, "error data from db"));
        } else {
            restoreTask(taskRecord);
        }
    }

    /**
     * Calls checkDevSupport only when the status call succeeds with status 1; a failed call or any
     * other status posts false to devOnline.
     */
    public void checkDevOnline(String iotId) {
        DevNetDetectManager.getInstance().checkDevStatus(iotId, new DevNetDetectManager.DevStatusCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                devOnline.postValue(false);
            }

            @Override
            public void onSuccess(int status) {
                if (status != 1) {
                    devOnline.postValue(false);
                } else {
                    checkDevSupport(iotId);
                }
            }
        });
    }

    public void checkDevSupport(String iotId) {
        DevNetDetectManager.getInstance().checkDevNetDetectSupport(iotId, new DevNetDetectManager.DevSupportCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                // A failed support check is treated as supported, so detection can still be
                // offered.
                devSupported.postValue(true);
            }

            @Override
            public void onSuccess(boolean isSupport) {
                devSupported.postValue(isSupport);
            }
        });
    }

    /**
     * Starts a live detection for the given item list. The submitted task id
     * is returned and also kept as {@link #currentTaskId} so that callbacks
     * for other tasks can be recognized and ignored.
     */
    public String startDetect(String iotId, List<Integer> detectList) {
        // The callback captures this call's parameters; later calls reuse it as it is.
        if (taskCallback == null) {
            taskCallback = new DevNetDetectManager.DevNetDetectCallback() {
                @Override
                public void onComplete(DevNetDetectResultInfo detectResultInfo) {
                    com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel", "DevNetDetectCallback,onComplete: detectResultInfo:" + detectResultInfo);
                    // Drops results of any task other than the latest one started here.
                    if (!Objects.equals(currentTaskId, detectResultInfo.getTaskId())) {
                        return;
                    }
                    finished.postValue(true);
                    stopProgressTicker();
                }

                @Override
                public void onFail(String taskId, int errCode, String errMsg) {
                    com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel", "DevNetDetectCallback,onFail,taskId:" + taskId + "\terrCode:" + errCode + "\terrMsg:" + errMsg);
                    if (!Objects.equals(currentTaskId, taskId)) {
                        return;
                    }
                    error.postValue(new LvError(errCode, errMsg));
                    // Records the task again with the error code, so a later loadTask of this task
                    // reports the error instead of restoring it.
                    saveTaskAsync(iotId, taskId, detectList, errCode);
                    stopProgressTicker();
                }

                @Override
                public void onRunning(int doneCount, DevNetBaseResult curTaskInfo, DevNetDetectResultInfo detectResultInfo) {
                    com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel", "DevNetDetectCallback,onRunning: hashCode:" + DevNetDetectViewModel.this.hashCode() + "\ttaskState:" + doneCount + "\tcurTaskInfo:" + curTaskInfo);
                    if (!Objects.equals(currentTaskId, detectResultInfo.getTaskId())) {
                        return;
                    }

                    // Each item state is persisted even when doneCount is 0, so a later restore
                    // sees the newest state.
                    saveRunningState(curTaskInfo, detectResultInfo);
                    // Example with 4 items: step is 25; the first finished item snaps progress to
                    // 25 and raises the target to 50, and the ticker then climbs toward it.
                    if (doneCount != 0) {
                        progressResult.postValue(detectResultInfo);
                        syncProgressToTarget();
                        advanceProgress();
                    }
                }
            };
        }
        String taskId = DevNetDetectManager.getInstance().startTask(iotId, detectList, taskCallback);
        // Set only after startTask returns; the callbacks compare against this value.
        currentTaskId = taskId;
        saveTask(iotId, taskId, detectList);
        // A null or empty list records the task but starts no progress, avoiding a division by
        // zero in resetProgress.
        if (detectList != null && detectList.size() > 0) {
            resetProgress(detectList.size());
            startProgressTicker();
        }
        return taskId;
    }

    /**
     * Only stops the ticker; finished is not posted here.
     */
    public void cancelDetect(String taskId) {
        DevNetDetectManager.getInstance().cancelTask(taskId);
        stopProgressTicker();
    }

    private void saveTask(String iotId, String taskId, List<Integer> detectList) {
        saveTaskAsync(iotId, taskId, detectList, null);
    }

    /**
     * Records the task with an optional error code on an io thread.
     */
    private void saveTaskAsync(String iotId, String taskId, List<Integer> detectList,
                               @Nullable Integer errCode) {
        // Runs the insert on an io thread; the timestamp is formatted when the insert runs, not
        // when it is queued.
        disposables.add(Completable.fromCallable(() -> {
                        dao.insertTask(iotId, taskId, detectList, errCode,
                                StringUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        return null;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DevNetDetectViewModel::logTaskSaved, DevNetDetectViewModel::logDbError)
        );
    }

    private static void logTaskSaved() {
        ALog.w("DevNetDetectViewModel", "insertGroupTask");
    }

    private static void logDbError(Throwable throwable) {
        ALog.w("DevNetDetectViewModel", "insertGroupTask fail," + throwable);
    }

    /**
     * Used by loadTask so a failed query is silently dropped.
     */
    private static void ignoreError(Throwable e) {}

    /**
     * Called after syncProgressToTarget; the cap keeps the target at 99, e.g. 3 items give targets
     * 33, 66, 99.
     */
    private void advanceProgress() {
        targetProgress = Math.min(targetProgress + progressStep, 99);
    }

    /**
     * Sets the first target to one step so the ticker has room before any result. With one item
     * the target is 100, the ticker stops at 99, and the result sync then posts 100. More than 100
     * items give a step of 0.
     */
    private void resetProgress(int styleSize) {
        progressStep = 100 / styleSize;
        targetProgress = progressStep;
        currentProgress = 0;
    }

    /**
     * Jumps the bar to the current target when an item finishes, instead of waiting for the
     * ticker.
     */
    private void syncProgressToTarget() {
        currentProgress = targetProgress;
        progressValue.postValue(currentProgress);
    }

    private void startProgressTicker() {
        // Removing first keeps a single ticker chain; two chains would raise progress twice per
        // second.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    private void stopProgressTicker() {
        handler.removeCallbacks(progressTicker);
    }

    /**
     * Persists the latest state of one detect item. Returns null so it can be
     * used with Completable.fromCallable.
     */
    private Void saveTaskState(DevNetDetectResultInfo detectResultInfo, DevNetBaseResult curTaskInfo) {
        dao.updateTaskDetail(detectResultInfo.getTaskId(),
                curTaskInfo.getNetworkDetectType(),
                curTaskInfo.getNetworkDetectTaskId(),
                curTaskInfo.getState(),
                curTaskInfo.getErrorMsg(),
                StringUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        return null;
    }

    /**
     * Runs saveTaskState on an io thread; success and failure are only logged.
     */
    private void saveRunningState(DevNetBaseResult curTaskInfo, DevNetDetectResultInfo detectResultInfo) {
        disposables.add(Completable.fromCallable(() ->
                        saveTaskState(detectResultInfo, curTaskInfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DevNetDetectViewModel::logTaskStateSaved, DevNetDetectViewModel::logTaskStateError)
        );
    }

    private static void logTaskStateSaved() {
        ALog.w("DevNetDetectViewModel", "insertGroupTask");
    }

    private static void logTaskStateError(Throwable throwable) {
        ALog.w("DevNetDetectViewModel", "insertGroupTask fail," + throwable);
    }

    /**
     * Shows the stored results of an earlier task and queries the results of
     * the items that are still pending.
     */
    private void restoreTask(DevNetTaskRecord taskRecord) {
        DevNetDetectResultInfo detectResultInfo = new DevNetDetectResultInfo();
        DevNetTask task = taskRecord.task;
        detectResultInfo.setTaskId(task.getTaskId());
        detectResultInfo.setIotId(task.getIotId());
        List<Integer> detectItemList = task.getDetectTypes();
        detectResultInfo.setPendingDetectTypes(detectItemList);
        List<DevNetTaskDetail> details = taskRecord.details;

        // Collects pairs of stored network detect task id and detect type for the items that still
        // need their results queried.
        List<Pair<String, Integer>> taskQueries = new ArrayList<>();
        for (Integer detectType : detectItemList) {
            DevNetBaseResult taskInfo = detectResultInfo.createLoadingStateTask(detectType);
            DevNetTaskDetail detail = findDetailByType(details, detectType);
            // Items without a stored detail get state 65536
            int state = 65536;
            if (detail != null) {
                taskInfo.setNetworkDetectTaskId(detail.getNetworkDetectTaskId());
                Integer detailState = detail.getState();
                // A detail with no stored state is skipped, so the item keeps whatever state
                // createLoadingStateTask gave it.
                if (detailState == null) {
                    continue;
                } else if (DevNetTaskState.isStateFailCreate(detailState) || 1073741856 == detailState) {
                    state = detailState;
                } else {
                    // Still pending: reset the state and query its result again
                    state = 0;
                    taskQueries.add(Pair.create(detail.getNetworkDetectTaskId(), detail.getDetectType()));
                }
            }
            taskInfo.setState(state);
        }
        // Stored and reset states are shown before any query result arrives.
        historyResult.postValue(detectResultInfo);

        // Example: types [1, 2] where 1 has a kept stored state and 2 has no detail gives no
        // queries, so the task is shown as finished at once.
        if (taskQueries.size() == 0) {
            finished.postValue(true);
            return;
        }

        // Created once and reused for every later restore.
        if (historyCallback == null) {
            historyCallback = new DevNetDetectManager.DevNetDetectCallback() {
                @Override
                public void onComplete(DevNetDetectResultInfo detectResultInfo) {
                    com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel", "devNetHistoryDetectCallback,onComplete: detectResultInfo:" + detectResultInfo);
                    finished.postValue(true);
                    stopProgressTicker();
                }

                @Override
                public void onFail(String taskId, int errCode, String errMsg) {
                    com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel", "devNetHistoryDetectCallback,onFail,taskId:" + taskId + "\terrCode:" + errCode + "\terrMsg:" + errMsg);
                    error.postValue(new LvError(errCode, errMsg));
                }

                @Override
                public void onRunning(int doneCount, DevNetBaseResult curTaskInfo, DevNetDetectResultInfo detectResultInfo) {
                    com.aliyun.iot.aep.sdk.log.ALog.w("DevNetDetectViewModel", "devNetHistoryDetectCallback,onRunning: hashCode:" + DevNetDetectViewModel.this.hashCode() + "\ttaskState:" + doneCount + "\tcurTaskInfo:" + curTaskInfo);
                    if (doneCount != 0) {
                        progressResult.postValue(detectResultInfo);
                        syncProgressToTarget();
                        advanceProgress();
                    }
                }
            };
        }
        DevNetDetectManager.getInstance().queryTaskResults(task.getIotId(), task.getTaskId(), taskQueries, historyCallback);
        // Progress steps count only the queried items, e.g. 2 pending items give a step of 50.
        resetProgress(taskQueries.size());
        startProgressTicker();
    }

    /**
     * Returns the first detail whose type matches, or null when none match or the list is null.
     */
    private DevNetTaskDetail findDetailByType(List<DevNetTaskDetail> details, int detectType) {
        if (details == null) {
            return null;
        }
        for (DevNetTaskDetail detail : details) {
            if (detail.getDetectType() == detectType) {
                return detail;
            }
        }
        return null;
    }
}
