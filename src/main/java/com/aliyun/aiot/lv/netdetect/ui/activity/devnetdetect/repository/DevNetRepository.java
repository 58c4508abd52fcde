/*
 * Wraps the DAO: both writes run synchronously on the calling thread, while both reads are
 * deferred into Rx sources that touch the database only when subscribed, on whatever scheduler the
 * subscriber chooses.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository;

import androidx.annotation.Nullable;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDao;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetTask;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetTaskDetail;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetTaskRecord;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * 设备网络检测记录：写入在调用线程执行，查询以 Rx 返回
 */
public class DevNetRepository {
    private final DevNetDao dao;

    public DevNetRepository(DevNetDao dao) {
        this.dao = dao;
    }

    /**
     * errCode may be null; because the DAO replaces on taskId, calling this twice for one task
     * keeps only the second row.
     */
    public void insertTask(String iotId, String taskId, List<Integer> detectTypes, @Nullable Integer errCode, String time) {
        dao.insertTask(new DevNetTask(taskId, iotId, detectTypes, errCode, time));
    }

    /**
     * One row per (taskId, detectType): updating the same item again overwrites its state and
     * message instead of adding a row.
     */
    public void updateTaskDetail(String taskId, int detectType, String networkDetectTaskId, int state, String errorMsg, String time) {
        dao.upsertTaskDetail(new DevNetTaskDetail(taskId, detectType, networkDetectTaskId, state, errorMsg, time));
    }

    /**
     * 没有该检测时不发出结果
     */
    public Maybe<DevNetTaskRecord> queryTask(String iotId, String taskId) {
        return Maybe.fromCallable(() -> {
            DevNetTask task = dao.queryTask(iotId, taskId);
            // Returning null from the callable makes the Maybe complete empty; otherwise the
            // details are looked up by taskId alone.
            return task == null ? null : new DevNetTaskRecord(task, dao.queryTaskDetails(taskId));
        });
    }

    public Single<List<DevNetHistoryItem>> queryHistory(String iotId) {
        return Single.fromCallable(() -> {
            List<DevNetHistoryItem> items = new ArrayList<>();
            for (DevNetTask task : dao.queryTasks(iotId)) {
                // The history title is the task's createTime string, in the newest-first order the
                // DAO returns.
                items.add(new DevNetHistoryItem(task.getIotId(), task.getTaskId(), task.getCreateTime()));
            }
            return items;
        });
    }
}
