/*
 * Wraps EasyPermissions checks and requests, and maps a set of requested permissions to a category
 * code or a localized message. It does this by joining the permission names into one string and
 * testing which group that string contains. Refusals and request times are saved through
 * SharedPreferencesUtils in the last_request_time store, keyed by the same joined string, so the
 * same permissions in a different order form a different key. The Android 13/14 helpers remove the
 * external-storage permissions from a request and append media-read permissions.
 */
package com.ml.yunmonitord.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.permissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * des:权限工具类
 */
public class PermissionsNewUtils {
    // 储存 权限的 标志
    public static final String PERMISSION_AUTHORITY="permission_authority";
    // 拒绝的code
    public static final String PERMISSION_REFUSED="permission_refused";

    // 权限记录所在的存储名
    public static final String SHAREDPREFERENCES_LAST_REQUEST_TIME = "last_request_time";

    public static final int REQUEST_ALL_PERMISSION = 0x64;

    /**
     * 权限获取对应的权限组名
     */
    public static final String SHAREDPREFERENCES_AUTHORITY = "Authority";
    /**
     * 摄像头权限
     */
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    /**
     * 录音权限
     */
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * android 13
     * 音频
     */
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";

    /**
     * android 13
     * 图片
     */
    public static final String READ_MEDIA_IAMGES = "android.permission.READ_MEDIA_IMAGES";

    /**
     * android 13
     * 视频
     */
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";

    /**
     * android 14
     * 用户选择的图片和视频
     */
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    /**
     * 存储读取权限
     */
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * 存储写入权限
     */
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * 电话权限
     */
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    /**
     * 悬浮窗权限
     */
    public static final String PERMISSION_SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;
    /**
     * 蓝牙权限
     */
    public static final String PERMISSION_BLUETOOTH = Manifest.permission.BLUETOOTH;
    /**
     * 蓝牙管理权限
     */
    public static final String PERMISSION_BLUETOOTH_ADMIN = Manifest.permission.BLUETOOTH_ADMIN;
    /**
     * 蓝牙扫描权限
     */
    public static final String PERMISSION_BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN;
    /**
     * 蓝牙连接权限
     */
    public static final String PERMISSION_BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT;
    /**
     * 拨打电话的权限
     */
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    /**
     * WIFI权限
     */
    public static final String ACCESS_WIFI_STATE = Manifest.permission.ACCESS_WIFI_STATE;
    /**
     * 粗略位置权限
     */
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * 精确位置权限
     */
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * 账户权限
     */
    public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;

    /**
     * 检测是否需要申请授权
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Passes the arguments straight to EasyPermissions and returns its answer.
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * 判断 android 13 以上系统是否需要替换申请新的权限
     *
     * @param perms
     * @return
     */
    public static boolean checkWhetherReplaceReadPermission(String... perms) {
        // Applies only on API 33 and above, and only to READ_EXTERNAL_STORAGE: a request holding
        // just WRITE_EXTERNAL_STORAGE returns false even there.
        if (Build.VERSION.SDK_INT >= 33) {
            for (String str : perms) {
                if ("android.permission.READ_EXTERNAL_STORAGE".equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    //************************		权限请求		*****************************************

    /**
     * 请求 权限
     *
     * @param object      activity
     * @param description 描述
     * @param requestCode 请求码
     * @param perms       权限
     */

    public static void requestPermissions(Activity object, String description, int requestCode, String... perms) {
        // The description and requestCode go straight to EasyPermissions; this class keeps no
        // state about the request.
        EasyPermissions.requestPermissions(object, description, requestCode, perms);
    }

    /**
     * 某些权限被拒绝
     *
     * @param object
     * @param perms
     * @return
     */
    public static boolean permissionsPermanentlyDenied(Activity object, String... perms) {
        // The result comes from EasyPermissions.somePermissionDenied, applied to the whole array.
        return EasyPermissions.somePermissionDenied(object, perms);
    }

    /**
     * 检查用户是否禁止多次权限申请权限
     *
     * @param object
     * @param perms
     * @return
     */
    public static boolean checkRequestRefusePermission(Activity object, String... perms) {
        // Returns true at the first permission that is not permanently denied, so false means
        // every listed permission is permanently denied; an empty array also returns false.
        for (String permission : perms) {
            if (!EasyPermissions.permissionPermanentlyDenied(object, permission)) {
                //有允许申请
                return true;
            }
        }
        return false;
    }

    /**
     * 获取拒绝哪一个权限
     *
     * @param permissions
     * @return
     */
    public static int denyPermissionType(String[] permissions) {
        // The names are joined into one string so a request with several permissions can be
        // matched with contains; the branches run in a fixed order and the first match wins.
        String p = "";
        for (String str : permissions)
            p += str;

        //相机类型权限
        if (p.equals(PermissionsNewUtils.PERMISSION_CAMERA)) {

            // This branch uses equals, not contains, so camera matches only when it is the sole
            // permission; {CAMERA, RECORD_AUDIO} skips it and ends at the microphone branch.
            return 20610;
        }
        // 存储类型权限
        if (p.contains(PermissionsNewUtils.PERMISSION_WRITE_EXTERNAL_STORAGE) || p.contains(PermissionsNewUtils.PERMISSION_READ_EXTERNAL_STORAGE)) {

            // Storage is tested before phone, microphone and location, so a request that mixes
            // storage with any of them reports the storage code.
            return 20611;
        }
        // 电话类型权限
        if (p.contains(PermissionsNewUtils.PERMISSION_READ_PHONE_STATE)) {

            return 20612;
        }
        // 麦克风类
        if (p.contains(PermissionsNewUtils.PERMISSION_RECORD_AUDIO)) {
            return 20613;
        }

        // 位置信息类
        if (p.contains(PermissionsNewUtils.PERMISSION_ACCESS_COARSE_LOCATION) || p.contains(PermissionsNewUtils.PERMISSION_ACCESS_FINE_LOCATION)) {
            return 20614;
        }

        // Reached for an empty array or for permissions outside these five groups, such as
        // Bluetooth.
        return -1;
    }

    /**
     * 获取拒绝权限结果
     *
     * @param permissions
     * @return
     */

    public static String lackPermissions(String[] permissions) {
        // Uses the same group order and matching as denyPermissionType, but returns a localized
        // prompt from the application resources; input that matches no group gets the generic
        // settings text at the end.
        String p = "";
        for (String str : permissions)
            p += str;

        //相机类型权限
        if (p.equals(PermissionsNewUtils.PERMISSION_CAMERA)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.lack_camera_permissions_please_open_corresponding_permissions_phone_system_settings);
        }
        // 存储类型权限
        if (p.contains(PermissionsNewUtils.PERMISSION_WRITE_EXTERNAL_STORAGE) || p.contains(PermissionsNewUtils.PERMISSION_READ_EXTERNAL_STORAGE)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.lack_storage_permissions_please_open_corresponding_permissions_phone_system_settings);
        }
        // 电话类型权限
        if (p.contains(PermissionsNewUtils.PERMISSION_READ_PHONE_STATE)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.lack_phone_permissions_please_open_corresponding_permissions_phone_system_settings);
        }
        // 麦克风类
        if (p.contains(PermissionsNewUtils.PERMISSION_RECORD_AUDIO)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.lack_microphone_permissions_please_open_corresponding_permissions_phone_system_settings);
        }

        // 位置信息类
        if (p.contains(PermissionsNewUtils.PERMISSION_ACCESS_COARSE_LOCATION) || p.contains(PermissionsNewUtils.PERMISSION_ACCESS_FINE_LOCATION)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.lack_location_permissions_please_open_corresponding_permissions_phone_system_settings);
        }
        return MyApplication.getResourcesContext().getResources().getString(R.string.turn_on_permissions_phone_system_settings);
    }


    /**
     * 距上次申请是否可以再次申请（本版本不限制间隔）
     */
    public static boolean lastRequestTime(String... perms) {
        // perms is not read.
        return true;
    }

    /**
     * 是否记录过拒绝（值为 1）
     */
    public static boolean getRefusePermission(String... perms) {
        // The key is permission_refused_ plus the joined names, the same key setRefusePermission
        // writes; an empty join returns false without reading storage.
        String p = "";
        for (String str : perms)
            p += str;
        if (TextUtils.isEmpty(p)) {
            return false;
        }
        // True only for the exact value 1, which is the value setRefusePermission stores.
        return SharedPreferencesUtils.getSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + p) == 1;
    }

    /**
     * 是否已记录过拒绝
     *
     * @param perms
     * @return
     */
    public static boolean permissionsNoRefuse(String... perms) {
        String p = "";
        for (String str : perms)
            p += str;

        if (TextUtils.isEmpty(p)) {
            return false;
        }
        // Uses > 0 rather than == 1, so any positive stored value counts; for the value written by
        // setRefusePermission the result matches getRefusePermission.
        return SharedPreferencesUtils.getSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + p) > 0 ? true : false;
    }


    /**
     * 提示描述
     *
     * @param permissions
     * @return
     */


    public static String permissionDescription(String[] permissions) {
        // Same order as lackPermissions, plus a Bluetooth group after location that covers both
        // the older Bluetooth permissions and the scan and connect ones.
        String p = "";
        for (String str : permissions)
            p += str;
        //相机类型权限
        if (p.equals(PermissionsNewUtils.PERMISSION_CAMERA))
            return MyApplication.getResourcesContext().getResources().getString(R.string.description_of_camera_permissions);
        // 存储类型权限
        if (p.contains(PermissionsNewUtils.PERMISSION_WRITE_EXTERNAL_STORAGE) || p.contains(PermissionsNewUtils.PERMISSION_READ_EXTERNAL_STORAGE))
            return MyApplication.getResourcesContext().getResources().getString(R.string.description_of_file_read_and_write_permissions);
        // 电话类型权限
        if (p.contains(PermissionsNewUtils.PERMISSION_READ_PHONE_STATE))
            return MyApplication.getResourcesContext().getResources().getString(R.string.mobile_phone_status_permission_description);
        // 麦克风类
        if (p.contains(PermissionsNewUtils.PERMISSION_RECORD_AUDIO)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.description_of_recording_permissions);
        }

        // 位置信息类
        if (p.contains(PermissionsNewUtils.PERMISSION_ACCESS_COARSE_LOCATION) || p.contains(PermissionsNewUtils.PERMISSION_ACCESS_FINE_LOCATION))
            return MyApplication.getResourcesContext().getResources().getString(R.string.description_of_location_information_permissions);

        // 蓝牙搜索
        if (p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH_SCAN) || p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH_CONNECT) || p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH)
                || p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH_ADMIN))
            return MyApplication.getResourcesContext().getResources().getString(R.string.description_of_bluetooth_information_permissions);
        // Fallback text when no group matches, including for an empty array.
        return MyApplication.getMyApplication().getResources().getString(R.string.turn_on_permissions_phone_system_settings);
    }


    public static String permissionInstructions(String[] permissions) {
        String p = "";
        for (String str : permissions)
            p += str;

        // Every return appends this usage text, and it is returned alone when nothing matches.
        String noRefuse = MyApplication.getResourcesContext().getResources().getString(R.string.permission_usage_instructions);

        // Storage is checked first here, and there is no phone-state branch, so READ_PHONE_STATE
        // alone gets only the usage text.
        if (p.contains(PermissionsNewUtils.PERMISSION_WRITE_EXTERNAL_STORAGE) || p.contains(PermissionsNewUtils.PERMISSION_READ_EXTERNAL_STORAGE))
            return MyApplication.getResourcesContext().getResources().getString(R.string.privacy_string_8) + noRefuse;

        //相机类型权限
        if (p.equals(PermissionsNewUtils.PERMISSION_CAMERA))
            return MyApplication.getResourcesContext().getResources().getString(R.string.permission_camera) + noRefuse;
        // 麦克风类
        if (p.equals(PermissionsNewUtils.PERMISSION_RECORD_AUDIO)) {
            // Camera and microphone both use equals, so {CAMERA, RECORD_AUDIO} matches neither;
            // with no location or Bluetooth permission present, it gets only the usage text.
            return MyApplication.getResourcesContext().getResources().getString(R.string.permission_microphone) + noRefuse;
        }

        // 位置信息类
        if (p.contains(PermissionsNewUtils.PERMISSION_ACCESS_COARSE_LOCATION) || p.contains(PermissionsNewUtils.PERMISSION_ACCESS_FINE_LOCATION))
            return MyApplication.getResourcesContext().getResources().getString(R.string.privacy_string_6) + noRefuse;

        // 蓝牙搜索
        if (p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH_SCAN) || p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH_CONNECT) || p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH)
                || p.contains(PermissionsNewUtils.PERMISSION_BLUETOOTH_ADMIN))
            return MyApplication.getResourcesContext().getResources().getString(R.string.permission_bluetooth) + noRefuse;
        return noRefuse;
    }

    /**
     * 记录权限已被拒绝
     *
     * @param permissions
     */
    public static void setRefusePermission(String[] permissions) {
        String p = "";
        for (String str : permissions)
            p += str;

        // An empty join writes nothing; otherwise 1 is stored under the refusal key that
        // getRefusePermission and permissionsNoRefuse read.
        if (!TextUtils.isEmpty(p)) {
            SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + p, 1);
        }
    }

    /**
     * 设置 权限请求的时间
     *
     * @param perms
     */
    public static void setRequestTime(String... perms) {
        // Records nothing unless the language utility reports CN. The timestamp goes under
        // Authority_ plus the joined names, a prefix distinct from the refusal key, so both
        // records can exist in the same store.
        if (LanguageUtil.getLanguageToCN_EN().equals("CN")) {
            String p = "";
            for (String str : perms)
                p += str;

            if (!TextUtils.isEmpty(p)) {
                SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, SHAREDPREFERENCES_AUTHORITY + "_" + p, System.currentTimeMillis());
            }
        }
    }


    //*****************************权限申请适配android 13*************************************

    /**
     * android 13 适配读写权限替换为读权限相关
     * @param permissions
     * @return
     */
    public static String[] readPermissionAdaptationAndroid13(String... permissions){
        // Keeps every entry except the two external-storage permissions, in order, then appends
        // the three media permissions whether or not storage was requested: {CAMERA,
        // WRITE_EXTERNAL_STORAGE} becomes {CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO}.
        List<String> permissionsTypeList = new ArrayList<>();
        for (String str : permissions) {
            if (!Manifest.permission.READ_EXTERNAL_STORAGE.equals(str)&&!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(str)) {
                permissionsTypeList.add(str);
            }
        }
        // If the input already listed one of these media permissions, the result holds it twice.
        permissionsTypeList.add(READ_MEDIA_AUDIO);
        permissionsTypeList.add(READ_MEDIA_IAMGES);
        permissionsTypeList.add(READ_MEDIA_VIDEO);
        return permissionsTypeList.toArray(new String[permissionsTypeList.size()]);
    }

    /**
     * android 14 适配读写权限替换为读权限相关
     * @param permissions
     * @return
     */
    public static String[] readPermissionAdaptationAndroid14(String[] permissions){
        List<String> permissionsTypeList = new ArrayList<>();
        for (String str : permissions) {
            if (!Manifest.permission.READ_EXTERNAL_STORAGE.equals(str)&&!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(str)) {
                permissionsTypeList.add(str);
            }
        }
        // Same filtering as the Android 13 variant; the user-selected visual permission is
        // appended ahead of the three media ones, so four entries are added.
        permissionsTypeList.add(READ_MEDIA_VISUAL_USER_SELECTED);
        permissionsTypeList.add(READ_MEDIA_AUDIO);
        permissionsTypeList.add(READ_MEDIA_IAMGES);
        permissionsTypeList.add(READ_MEDIA_VIDEO);
        return permissionsTypeList.toArray(new String[permissionsTypeList.size()]);
    }
    //*****************************权限申请适配android 13*************************************
}
