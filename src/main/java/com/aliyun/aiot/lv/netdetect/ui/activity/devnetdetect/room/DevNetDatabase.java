/*
 * Stores detections in SQLite through one process-wide helper: getInstance builds it once, and its
 * inner DAO writes with replace-on-conflict and reads rows back through cursors. The task table is
 * keyed by task_id and the detail table by (task_id, detect_type), so repeated writes for the same
 * key overwrite a row rather than add one. Task rows carry a create_millis column, stamped on each
 * write, that is used only to order history.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备网络检测的本地库（SQLite）：dev_net_task 和 dev_net_task_detail 两张表
 */
public class DevNetDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "lv_dev_net_detect.db";
    private static final int DB_VERSION = 1;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built helper to other
     * threads.
     */
    private static volatile DevNetDatabase instance;
    private final DevNetDao dao = new Dao();

    public static DevNetDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DevNetDatabase.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton holds no reference to the
                    // caller's activity or service context.
                    instance = new DevNetDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DevNetDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create_millis is written by insertTask and read only in the ORDER BY of queryTasks; it
        // is never mapped into DevNetTask.
        db.execSQL("CREATE TABLE dev_net_task (task_id TEXT PRIMARY KEY, iot_id TEXT NOT NULL, detect_types TEXT,"
                + " error_code INTEGER, create_time TEXT, create_millis INTEGER)");
        // The composite primary key is what turns upsertTaskDetail into a replace for each item.
        db.execSQL("CREATE TABLE dev_net_task_detail (task_id TEXT NOT NULL, detect_type INTEGER NOT NULL,"
                + " network_detect_task_id TEXT, state INTEGER, error_msg TEXT, update_time TEXT,"
                + " PRIMARY KEY (task_id, detect_type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DevNetDao devNetDao() {
        return dao;
    }

    public DevNetDao dao() {
        return dao;
    }

    /**
     * Inner class so it can call the helper's getWritableDatabase and getReadableDatabase, which
     * open the database file on first use.
     */
    private class Dao implements DevNetDao {

        @Override
        public void insertTask(DevNetTask task) {
            ContentValues values = new ContentValues();
            values.put("task_id", task.getTaskId());
            values.put("iot_id", task.getIotId());
            // A list such as [1, 3] is stored as "1,3"; a null list is stored as the empty string,
            // which readTask turns back into an empty list.
            values.put("detect_types", task.getDetectTypes() == null ? "" : TextUtils.join(",", task.getDetectTypes()));
            values.put("error_code", task.getErrorCode());
            values.put("create_time", task.getCreateTime());
            // Stamped from the clock on every write, so re-inserting an existing taskId moves it
            // to the top of queryTasks.
            values.put("create_millis", System.currentTimeMillis());
            // CONFLICT_REPLACE drops the old row with the same task_id and inserts this one, so
            // every column takes the new value.
            getWritableDatabase().insertWithOnConflict("dev_net_task", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        @Override
        public void upsertTaskDetail(DevNetTaskDetail detail) {
            ContentValues values = new ContentValues();
            values.put("task_id", detail.getTaskId());
            values.put("detect_type", detail.getDetectType());
            values.put("network_detect_task_id", detail.getNetworkDetectTaskId());
            values.put("state", detail.getState());
            values.put("error_msg", detail.getErrorMsg());
            values.put("update_time", detail.getUpdateTime());
            getWritableDatabase().insertWithOnConflict("dev_net_task_detail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        @Override
        public DevNetTask queryTask(String iotId, String taskId) {
            try (Cursor c = getReadableDatabase().rawQuery(
                    "SELECT task_id, iot_id, detect_types, error_code, create_time FROM dev_net_task WHERE iot_id = ? AND task_id = ?",
                    new String[]{iotId, taskId})) {
                // Null when no row matches both ids.
                return c.moveToFirst() ? readTask(c) : null;
            }
        }

        @Override
        public List<DevNetTaskDetail> queryTaskDetails(String taskId) {
            List<DevNetTaskDetail> list = new ArrayList<>();
            try (Cursor c = getReadableDatabase().rawQuery(
                    "SELECT task_id, detect_type, network_detect_task_id, state, error_msg, update_time FROM dev_net_task_detail WHERE task_id = ?",
                    new String[]{taskId})) {
                while (c.moveToNext()) {
                    // state is read through isNull, so a stored NULL comes back as a null Integer
                    // rather than 0.
                    list.add(new DevNetTaskDetail(c.getString(0), c.getInt(1), c.getString(2),
                            c.isNull(3) ? null : c.getInt(3), c.getString(4), c.getString(5)));
                }
            }
            return list;
        }

        @Override
        public List<DevNetTask> queryTasks(String iotId) {
            List<DevNetTask> list = new ArrayList<>();
            // Newest first by create_millis; the columns are selected in the same order as in
            // queryTask, so readTask can serve both queries.
            try (Cursor c = getReadableDatabase().rawQuery(
                    "SELECT task_id, iot_id, detect_types, error_code, create_time FROM dev_net_task WHERE iot_id = ? ORDER BY create_millis DESC",
                    new String[]{iotId})) {
                while (c.moveToNext()) {
                    list.add(readTask(c));
                }
            }
            return list;
        }

        /**
         * Relies on columns 0 to 4 being task_id, iot_id, detect_types, error_code and
         * create_time; Integer.parseInt throws on any non-numeric piece.
         */
        private DevNetTask readTask(Cursor c) {
            List<Integer> types = new ArrayList<>();
            String text = c.getString(2);
            if (!TextUtils.isEmpty(text)) {
                for (String type : text.split(",")) {
                    types.add(Integer.parseInt(type));
                }
            }
            return new DevNetTask(c.getString(0), c.getString(1), types, c.isNull(3) ? null : c.getInt(3), c.getString(4));
        }
    }
}
