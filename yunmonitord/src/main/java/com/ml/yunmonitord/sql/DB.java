/*
 * Stores and reads three local SQLite tables: cached service data keyed by three strings, per-user
 * device click counts, and per-user LAN device records keyed by serial number. Callers share one
 * lazily created instance. Every public method takes the same lock, calls openDb, runs a single
 * insert, update, delete or query, and then calls closeDb before releasing the lock, so the
 * database is reopened on each call. Exceptions inside an operation are swallowed, and the method
 * returns its default: -1, false, an empty map, or the default bean.
 */
package com.ml.yunmonitord.sql;

import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_DEVICENAME;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_DEVICETYPE;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_IP;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_PASSWORD;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_PORT;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_RTSP_PORT;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERID;
import static com.ml.yunmonitord.sql.SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERNAME;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.model.AliyunServiceQueryBean;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.I8HDeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class DB {


    /**
     * Passed with mDBname to SQLOpenHelper when the instance is built.
     */
    private int version = 6;

    private String mDBname = "enzhi_db";

    /**
     * Assigned only by getInstance.
     */
    private static DB mDB;

    /**
     * 数据库的表的访问锁
     */
    private Integer lock = 1;

    /**
     * Synchronized so that two threads cannot each build an instance. Each instance has its own
     * helper and lock, so two instances would not serialize against each other.
     */
    public static synchronized DB getInstance() {
        if (mDB == null) {
            mDB = new DB();
        }
        return mDB;
    }

    /**
     * Must stay below version and mDBname. Instance fields initialize in textual order, so moving
     * this line above them would pass 0 and null to the helper.
     */
    private final SQLOpenHelper sqlOpenHelper = new SQLOpenHelper(AApplication.getInstance(), mDBname, null, version);
    /**
     * Valid only between an openDb and a closeDb made inside the lock, because the next call
     * closes it.
     */
    private SQLiteDatabase db;


    /**
     * On failure it falls back to a readable handle. Writes through that handle then throw inside
     * the caller's try and come back as -1.
     */
    private void openDb() {
        if (sqlOpenHelper != null) {
            try {
                db = sqlOpenHelper.getWritableDatabase();
            } catch (Exception e) {
                db = sqlOpenHelper.getReadableDatabase();
                e.printStackTrace();
            }
        }

    }

    private void closeDb() {
        try {
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The iotId argument is stored in the UID column and insterType in the IOTID column.
     * deletAliyunService and queryAliyunService use the same mapping, so all three must get their
     * arguments in the same order. The update time is saved as the millisecond clock in string
     * form.
     */
    public long insterOrUpdataAliyunService(String iotId, String insterType, String dataType, String content) {
        long result = -1;
        synchronized (lock) {
            openDb();
            try {
                ContentValues value = new ContentValues();
                value.put(SQLOpenHelper.UID, iotId);
                value.put(SQLOpenHelper.IOTID, insterType);
                value.put(SQLOpenHelper.ALIYUN_SERVICE_DATA_TYPE, dataType);
                value.put(SQLOpenHelper.ALIYUN_SERVICE_DATA_CONTENT, content);
                value.put(SQLOpenHelper.ALIYUN_SERVICE_UPDATA_TIME, System.currentTimeMillis() + "");
                // Returns the new row id, or -1 if the insert fails or throws.
                result = db.insertWithOnConflict(SQLOpenHelper.ALIYUN_SERVICE_TABLE_NAME, null, value, SQLiteDatabase.CONFLICT_NONE);
            } catch (Exception e) {

            }
            // Stays inside the synchronized block; closing after releasing the lock could close a
            // handle another thread has just opened.
            closeDb();
        }
        return result;
    }

    /**
     * Returns the number of rows removed, 0 when nothing matches, or -1 if the delete throws.
     */
    public int deletAliyunService(String iotId, String insterType, String dataType) {
        int result = -1;
        synchronized (lock) {
            openDb();
            try {
                result = db.delete(SQLOpenHelper.ALIYUN_SERVICE_TABLE_NAME, SQLOpenHelper.UID + "=? AND " + SQLOpenHelper.IOTID + "=? AND " + SQLOpenHelper.ALIYUN_SERVICE_DATA_TYPE + "=? ", new String[]{iotId, insterType, dataType});
            } catch (Exception e) {

            }
            closeDb();
        }

        return result;
    }

    /**
     * Each matching row overwrites the bean, so with several matches the last row the cursor
     * returns wins. When nothing matches, the bean built with "0" and "" is returned unchanged.
     */
    public AliyunServiceQueryBean queryAliyunService(String iotId, String insterType, String dataType) {
        AliyunServiceQueryBean result = new AliyunServiceQueryBean("0", "");
        synchronized (lock) {
            openDb();
            try {
                Cursor cursor = db.query(SQLOpenHelper.ALIYUN_SERVICE_TABLE_NAME, new String[]{SQLOpenHelper.ALIYUN_SERVICE_DATA_CONTENT, SQLOpenHelper.ALIYUN_SERVICE_UPDATA_TIME}, SQLOpenHelper.UID + "=? AND " + SQLOpenHelper.IOTID + "=? AND " + SQLOpenHelper.ALIYUN_SERVICE_DATA_TYPE + "=? ", new String[]{iotId, insterType, dataType}, null, null, null);
                while (cursor.moveToNext()) {
                    result.setContent(cursor.getString(cursor.getColumnIndex(SQLOpenHelper.ALIYUN_SERVICE_DATA_CONTENT)));
                    result.setTime(cursor.getString(cursor.getColumnIndex(SQLOpenHelper.ALIYUN_SERVICE_UPDATA_TIME)));
                }
                cursor.close();
            } catch (Exception e) {

            }
            closeDb();
        }
        return result;
    }


    /**
     * The user id is not a parameter; it is read from UserInfoController inside the try. Any
     * exception there, as from the insert, ends in -1 with no row written.
     */
    public long insterOrUpdataDeviceClickCount(String iotId, int count) {
        long result = -1;
        synchronized (lock) {
            openDb();
            try {
                ContentValues value = new ContentValues();
                value.put(SQLOpenHelper.UID, UserInfoController.getInstance().getUserInfoBean().getUserId());
                value.put(SQLOpenHelper.IOTID, iotId);
                value.put(SQLOpenHelper.CLICK_COUNT, count);
                result = db.insertWithOnConflict(SQLOpenHelper.DEVICELIST_CLICK_TABLE_NAME, null, value, SQLiteDatabase.CONFLICT_NONE);
            } catch (Exception e) {

            }
            closeDb();
        }

        return result;
    }

    /**
     * To see counts written by insterOrUpdataDeviceClickCount, pass the same user id that
     * UserInfoController held at write time. The result maps iotId to count; if an iotId appears
     * twice, the later row replaces the earlier one.
     */
    public Map<String, Integer> queryDeviceClickCount(String uid) {
        Map<String, Integer> result = new HashMap<>();
        synchronized (lock) {
            openDb();
            try {
                Cursor cursor = db.query(SQLOpenHelper.DEVICELIST_CLICK_TABLE_NAME, new String[]{SQLOpenHelper.IOTID, SQLOpenHelper.CLICK_COUNT}, SQLOpenHelper.UID + "=? ", new String[]{uid}, null, null, null);
                while (cursor.moveToNext()) {
                    result.put(cursor.getString(cursor.getColumnIndex(SQLOpenHelper.IOTID)), cursor.getInt(cursor.getColumnIndex(SQLOpenHelper.CLICK_COUNT)));
                }
                cursor.close();
            } catch (Exception e) {

            }
            closeDb();
        }
        return result;
    }

    /**
     * A null or empty serial number returns -1 before the lock is taken or the database is opened.
     * All fields are written exactly as given.
     */
    public long insterOrUpdataI8HDeviceInfo(String userId,String serialno,String ip,int port,int rtspPort,String UserName,String PassWOrd,String deviceName,int deviceType){
        if (TextUtils.isEmpty(serialno)){
            return -1;
        }
        long result = -1;
        synchronized (lock) {
            openDb();
            try {
                ContentValues value = new ContentValues();
                value.put(I8H_TYPE_DEVICE_INFO_USERID, userId);
                value.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO, serialno);
                value.put(I8H_TYPE_DEVICE_INFO_IP, ip);
                value.put(I8H_TYPE_DEVICE_INFO_PORT, port);
                value.put(I8H_TYPE_DEVICE_INFO_RTSP_PORT, rtspPort);
                value.put(I8H_TYPE_DEVICE_INFO_USERNAME, UserName);
                value.put(I8H_TYPE_DEVICE_INFO_PASSWORD, PassWOrd);
                value.put(I8H_TYPE_DEVICE_INFO_DEVICENAME, deviceName);
                value.put(I8H_TYPE_DEVICE_INFO_DEVICETYPE, deviceType);


                // Returns the new row id, or -1 if the insert fails or throws.
                result = db.insertWithOnConflict(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, null, value, SQLiteDatabase.CONFLICT_NONE);
            } catch (Exception e) {

            }
            closeDb();
        }

        return result;
    }

    /**
     * Matches the row by serial number together with user id, so the same serial under another
     * user is left untouched. Returns the number of rows changed, 0 when none match, and -1 for an
     * empty serial.
     */
    public long updataI8HDeviceInfo(String userId,String serialno,String ip,int port,int rtspPort,String UserName,String PassWOrd,String deviceName,int deviceType){

        try {
            if (TextUtils.isEmpty(serialno)){
                return -1;
            }
            long result = -1;
            synchronized (lock) {
                openDb();
                try {
                    ContentValues value = new ContentValues();
                    value.put(I8H_TYPE_DEVICE_INFO_USERID, userId);
                    value.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO, serialno);
                    value.put(I8H_TYPE_DEVICE_INFO_IP, ip);
                    value.put(I8H_TYPE_DEVICE_INFO_PORT, port);
                    value.put(I8H_TYPE_DEVICE_INFO_RTSP_PORT, rtspPort);
                    value.put(I8H_TYPE_DEVICE_INFO_USERNAME, UserName);
                    value.put(I8H_TYPE_DEVICE_INFO_PASSWORD, PassWOrd);
                    value.put(I8H_TYPE_DEVICE_INFO_DEVICENAME, deviceName);
                    value.put(I8H_TYPE_DEVICE_INFO_DEVICETYPE, deviceType);


                    result = db.update(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, value,SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO + "=? AND " + I8H_TYPE_DEVICE_INFO_USERID + "=? ",new String[]{serialno,userId});
                } catch (Exception e) {

                }
                closeDb();
            }

            return result;
        }catch (Exception e){
            return -1;
        }

    }
    /**
     * Builds serial number to device info for one user. The user id column is not selected, so it
     * is not set on the returned objects. Each object gets login state 3 before it is stored.
     */
    public Map<String, I8HDeviceInfo> queryI8HDeviceInfo(String userId) {
        Map<String, I8HDeviceInfo> result = new HashMap<>();
        synchronized (lock) {
            openDb();
            try {
                Cursor cursor = db.query(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, new String[]{SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO,I8H_TYPE_DEVICE_INFO_IP,I8H_TYPE_DEVICE_INFO_PORT,
                        I8H_TYPE_DEVICE_INFO_RTSP_PORT,I8H_TYPE_DEVICE_INFO_USERNAME,I8H_TYPE_DEVICE_INFO_PASSWORD,I8H_TYPE_DEVICE_INFO_DEVICENAME,I8H_TYPE_DEVICE_INFO_DEVICETYPE}, I8H_TYPE_DEVICE_INFO_USERID + "=? ", new String[]{userId}, null, null, null);
                while (cursor.moveToNext()) {
                     I8HDeviceInfo info = new  I8HDeviceInfo();
                    info.setSerialNo(cursor.getString(cursor.getColumnIndex(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO)));
                    info.setIp(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_IP)));
                    info.setPort(cursor.getInt(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_PORT)));
                    info.setRtspPort(cursor.getInt(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_RTSP_PORT)));
                    info.setUserName(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_USERNAME)));
                    info.setPassWord(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_PASSWORD)));
                    info.setDeviceName(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_DEVICENAME)));
                    info.setDVRType(cursor.getInt(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_DEVICETYPE)));
                    info.setIsLogin(3);
                    // Rows with an empty serial are dropped. For a repeated serial, the later row
                    // replaces the earlier one.
                    if (!TextUtils.isEmpty(info.getSerialNo())){
                        result.put(info.getSerialNo(), info);
                    }
                }
                cursor.close();
            } catch (Exception e) {

            }
            closeDb();
        }
        return result;
    }


    /**
     * Fills an I8HDeviceInfo for each matching row, but only whether at least one was built
     * matters. A query error also leaves info null, so the method returns false.
     */
    public boolean queryI8HDeviceInfoExist(String userId,String serialno) {
        I8HDeviceInfo info = null ;
        synchronized (lock) {
            openDb();
            try {
                Cursor cursor = db.query(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, new String[]{SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO,I8H_TYPE_DEVICE_INFO_IP,I8H_TYPE_DEVICE_INFO_PORT,
                        I8H_TYPE_DEVICE_INFO_RTSP_PORT,I8H_TYPE_DEVICE_INFO_USERNAME,I8H_TYPE_DEVICE_INFO_PASSWORD,I8H_TYPE_DEVICE_INFO_DEVICENAME,I8H_TYPE_DEVICE_INFO_DEVICETYPE}, I8H_TYPE_DEVICE_INFO_USERID + "=? AND " + I8H_TYPE_DEVICE_INFO_SERIALNO + "=? ", new String[]{userId,serialno}, null, null, null);
                while (cursor.moveToNext()) {
                    info = new  I8HDeviceInfo();
                    info.setSerialNo(cursor.getString(cursor.getColumnIndex(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO)));
                    info.setIp(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_IP)));
                    info.setPort(cursor.getInt(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_PORT)));
                    info.setRtspPort(cursor.getInt(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_RTSP_PORT)));
                    info.setUserName(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_USERNAME)));
                    info.setPassWord(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_PASSWORD)));
                    info.setDeviceName(cursor.getString(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_DEVICENAME)));
                    info.setDVRType(cursor.getInt(cursor.getColumnIndex(I8H_TYPE_DEVICE_INFO_DEVICETYPE)));
                    info.setIsLogin(3);
                }
                cursor.close();
            } catch (Exception e) {

            }
            closeDb();
        }

        if (info == null){
            return false;
        }else {
            return true;
        }

    }

    /**
     * Deletes by user id and serial number together. Returns the number of rows removed, 0 if
     * none, or -1 if the delete throws.
     */
    public int deletI8HDeviceInfo(String userId,String serialno) {
        int result = -1;
        synchronized (lock) {
            openDb();
            try {
                result = db.delete(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERID + "=? AND " + SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO + "=? ", new String[]{userId, serialno});
            } catch (Exception e) {

            }
            closeDb();
        }

        return result;
    }

}
