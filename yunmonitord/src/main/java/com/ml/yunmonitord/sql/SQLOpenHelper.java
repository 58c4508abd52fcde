/*
 * Holds the table and column names that DB uses, and builds the CREATE statements for four tables.
 * They store cached service data keyed by uid, iotid and data type; a per-uid sort type; per-uid
 * device click counts; and saved device login details. Each statement joins the shared prefix, the
 * table name, the autoincrement id clause and a column list. onCreate runs all four builders on a
 * new database, and onUpgrade rebuilds only the device info table.
 */
package com.ml.yunmonitord.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the local tables and migrates the device info table between schema versions.
 */
public class SQLOpenHelper extends SQLiteOpenHelper {

    /**
     * 阿里云服务数据----------------------------------------------
     */
    public static final String ALIYUN_SERVICE_TABLE_NAME = "aliyun_service";
    /**
     * UID and IOTID are columns of both the service table and the click count table. For click
     * counts, DB fills UID from the logged-in user.
     */
    public static final String UID = "uid";
    public static final String IOTID = "iotid";
    public static final String ALIYUN_SERVICE_DATA_TYPE = "data_type";
    public static final String ALIYUN_SERVICE_DATA_CONTENT = "data_content";
    public static final String ALIYUN_SERVICE_UPDATA_TIME = "updata_time";
    /**
     * These type strings appear in no CREATE statement here, so none of them is a column of a
     * table this class builds.
     */
    public static final String ALIYUN_SERVICE_TYPE_PROPERTY = "property";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_BASEINFO = "service_Baseinfo";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_LIVEVIEWABILITY = "service_LiveViewAbility";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_CHANNELABILITY = "service_ChannelAbility";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICEABILITY = "service_DeviceAbility";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_BASEINFOABILITY = "service_BaseinfoAbility";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_CHANNEL_INFO = "service_Channel_info";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_SET_MAIN = "service_DeviceEncode_main";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_SET_CHILD = "service_DeviceEncode_child";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_ABILITY_MAIN = "service_DeviceEncodeAbility_main";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_ABILITY_CHILD = "service_DeviceEncodeAbility_child";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_VIDEOEFFECT = "service_VideoEffect";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_TIME_SET_INFO = "service_time_set";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_NET_CARD_INFO = "service_netcard_info";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DAYLIGHT_SAVING_TIME = "daylight_saving_time";
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_RECORDING_PLAN = "service_recording_plan";

    /**
     * 设备列表排序------------------------------------------------
     */
    public static final String DEVICELIST_CLICK_TABLE_NAME = "device_list_click_count";
    /**
     * Declared INTEGER in the click count table, and DB reads it back with getInt.
     */
    public static final String CLICK_COUNT = "click_count";

    /**
     * This table is created with only the id, uid and sort_type columns.
     */
    public static final String DEVICELIST_SORT_TABLE_NAME = "device_list_sort";
    public static final String SORT_TYPE = "sort_type";
    /**
     * Like the service type strings, these SORT_TYPE_ strings appear in no CREATE statement.
     */
    public static final String SORT_TYPE_ON_OFF_LINE_SORT = "sort_type_on_off";
    public static final String SORT_TYPE_DEFULT_SORT = "sort_type_defult";
    public static final String SORT_TYPE_CLICK_FREQUENCY = "sort_type_click_frequency";

    /**
     * i8h设备 存本地 记住密码-----------------------------------
     */
    public static final String I8H_DEVICE_INFO_TABLE_NAME = "i8h_device_info";
    /**
     * 用户id
     */
    public static final String I8H_TYPE_DEVICE_INFO_USERID = "i8h_type_device_info_userid";
    /**
     * 设备serialno
     */
    public static final String I8H_TYPE_DEVICE_INFO_SERIALNO = "i8h_type_device_info_serialno";
    /**
     * 设备ip地址
     */
    public static final String I8H_TYPE_DEVICE_INFO_IP = "i8h_type_device_info_ip";

    /**
     * 设备端口
     */
    public static final String I8H_TYPE_DEVICE_INFO_PORT = "i8h_type_device_info_port";
    /**
     * 设备rtsp_port
     */
    public static final String I8H_TYPE_DEVICE_INFO_RTSP_PORT = "i8h_type_device_info_rtsp_port";
    /**
     * 设备用户名
     */
    public static final String I8H_TYPE_DEVICE_INFO_USERNAME = "i8h_type_device_info_username";
    /**
     * 设备密码
     */
    public static final String I8H_TYPE_DEVICE_INFO_PASSWORD = "i8h_type_device_info_password";
    /**
     * 设备名称
     */
    public static final String I8H_TYPE_DEVICE_INFO_DEVICENAME = "i8h_type_device_info_devicename";

    /**
     * 设备类型
     */
    public static final String I8H_TYPE_DEVICE_INFO_DEVICETYPE = "i8h_type_device_info_deviceType";




    /**
     * Each statement is this prefix, then the table name, then sql_creat2, then the column list
     * and a closing parenthesis. No space is needed between the table name and the opening
     * parenthesis.
     */
    private final String sql_creat1 = "CREATE TABLE IF NOT EXISTS ";
    /**
     * Opens the column list with an autoincrement id, so every table gets an id as its first
     * column.
     */
    public static final String sql_creat2 = "( id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , ";
    /**
     * Used only by onUpgrade. IF EXISTS keeps the drop from failing when the table is absent.
     */
    private final String sql_delete = "DROP TABLE IF EXISTS ";

    /**
     * DB passes its own file name and version 6. On first open, SQLiteOpenHelper compares that
     * version with the one stored in the file and then calls onCreate or onUpgrade.
     */
    public SQLOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The creat methods use IF NOT EXISTS, so running one against an existing table leaves it
     * unchanged.
     */
    private void creatAliyunService(SQLiteDatabase db) {
        String sql;
        // Content is TEXT and the update time is VARCHAR, so the epoch milliseconds string that DB
        // writes is kept as text, not as a number.
        sql = sql_creat1 + ALIYUN_SERVICE_TABLE_NAME + sql_creat2 + UID + " VARCHAR," + IOTID + " VARCHAR," + ALIYUN_SERVICE_DATA_TYPE + " VARCHAR," + ALIYUN_SERVICE_DATA_CONTENT + " TEXT," + ALIYUN_SERVICE_UPDATA_TIME + " VARCHAR)";
        db.execSQL(sql);
    }

    private void creatDeviceListSort(SQLiteDatabase db) {
        String sql;
        // For example, this builds "CREATE TABLE IF NOT EXISTS device_list_sort( id INTEGER
        // PRIMARY KEY  AUTOINCREMENT  NOT NULL , uid VARCHAR,sort_type VARCHAR)".
        sql = sql_creat1 + DEVICELIST_SORT_TABLE_NAME + sql_creat2 + UID + " VARCHAR," + SORT_TYPE + " VARCHAR)";
        db.execSQL(sql);
    }

    private void creatDeviceListSortCount(SQLiteDatabase db) {
        String sql;
        // The table has no unique constraint on uid and iotid, so each insert from DB adds a row
        // rather than replacing an earlier count.
        sql = sql_creat1 + DEVICELIST_CLICK_TABLE_NAME + sql_creat2 + UID + " VARCHAR," + IOTID + " VARCHAR," + CLICK_COUNT + " INTEGER)";
        db.execSQL(sql);
    }

    /**
     * Column names here must match the ContentValues keys and query projections used in DB.
     */
    private void creatI8hDeviceInfo(SQLiteDatabase db) {
        String sql;
        // Both ports and the device type are INTEGER and every other column is VARCHAR. This
        // matches the getInt and getString calls DB makes when it reads a row back.
        sql = sql_creat1 + I8H_DEVICE_INFO_TABLE_NAME + sql_creat2 + I8H_TYPE_DEVICE_INFO_USERID + " VARCHAR," + I8H_TYPE_DEVICE_INFO_SERIALNO + " VARCHAR," + I8H_TYPE_DEVICE_INFO_IP + " VARCHAR,"+
                "" + I8H_TYPE_DEVICE_INFO_PORT + " INTEGER,"+"" + I8H_TYPE_DEVICE_INFO_RTSP_PORT + " INTEGER,"+"" + I8H_TYPE_DEVICE_INFO_USERNAME + " VARCHAR,"+
                "" + I8H_TYPE_DEVICE_INFO_PASSWORD + " VARCHAR,"+"" + I8H_TYPE_DEVICE_INFO_DEVICENAME + " VARCHAR,"+
                "" + I8H_TYPE_DEVICE_INFO_DEVICETYPE + " INTEGER)";
        db.execSQL(sql);
    }




    /**
     * Runs only when the database file is first created, and builds all four tables at the current
     * version. A fresh install therefore starts with the current device info schema and skips
     * onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        creatAliyunService(db);
        creatDeviceListSort(db);
        creatDeviceListSortCount(db);
        creatI8hDeviceInfo(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only the step from 5 to 6 is handled. It drops the i8h device table with all its rows
        // and recreates it empty. Any other version change leaves every table unchanged.
        if (oldVersion == 5 && newVersion == 6) {
            // Example: a file stored at version 5 and opened with version 6 runs "DROP TABLE IF
            // EXISTS i8h_device_info" and then the create builder. The other three tables and
            // their rows stay as they were.
            String sql = sql_delete + I8H_DEVICE_INFO_TABLE_NAME;
            sqLiteDatabase.execSQL(sql);
            creatI8hDeviceInfo(sqLiteDatabase);
        }
    }
}
