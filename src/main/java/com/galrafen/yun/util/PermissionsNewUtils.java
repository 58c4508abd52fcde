/*
 * Wraps a local EasyPermissions helper to check, request and detect permanently denied runtime
 * permissions, and keeps records for each permission set in shared preferences. Every record key
 * joins the given permission names in order with no separator, so the same set passed in another
 * order maps to a different key. setRefusePermission writes the refusal flag that
 * getRefusePermission and permissionsNoRefuse later read, and setRequestTime writes a timestamp
 * under a separate key prefix. The last three methods map a permission set to a settings hint, a
 * description string or an integer type, testing camera, storage, phone state, audio and location
 * in that priority order.
 */
package com.galrafen.yun.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.permissions.EasyPermissions;

public class PermissionsNewUtils {

    // 权限相关 start
    public static final String SHAREDPREFERENCES_LAST_REQUEST_TIME = "last_request_time";

    /**
     * Prefix for the timestamp keys that setRequestTime writes, joined to the concatenated
     * permission names with an underscore.
     */
    public static final String SHAREDPREFERENCES_AUTHORITY = "Authority";

    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;

    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;

    public static final String PERMISSION_SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;

    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    public static final int REQUEST_ALL_PERMISSION = 100;

    /**
     * 检查权限
     *
     * @param permissions
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * 检测权限是否被关闭
     *
     * @param activity
     * @param permissions
     */
    public static boolean permissionsPermanentlyDenied(Activity activity, String... permissions) {
        // Returns true on the first permission reported as permanently denied; an empty argument
        // list skips the loop and yields false.
        for (String permission : permissions) {
            if (EasyPermissions.permissionPermanentlyDenied(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求权限
     *
     * @param activity
     * @param rationale
     * @param requestCode
     * @param permissions
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(activity, rationale,
                requestCode, permissions);
    }

    /**
     * 判断是否可以再次请求权限，始终返回 true
     *
     * @param permissions
     * @return
     */
    public static boolean lastRequestTime(String... permissions) {
        // The permissions argument is ignored.
        return true;
    }

    /**
     * 保存某个权限请求时间
     *
     * @param permissions
     */
    public static void setRequestTime(String... permissions) {
        // The timestamp is written only when LanguageUtil reports "CN"; for any other language
        // this method does nothing.
        if (LanguageUtil.getLanguageToCN_EN().equals("CN")) {
            String key = "";
            for (String permission : permissions) {
                // Example: CAMERA followed by RECORD_AUDIO gives the key
                // android.permission.CAMERAandroid.permission.RECORD_AUDIO, so the stored key
                // becomes Authority_ plus that text.
                key += permission;
            }
            // An empty permission list gives an empty key, so nothing is stored; otherwise the
            // value is the current time in milliseconds.
            if (!TextUtils.isEmpty(key)) {
                SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME,
                        SHAREDPREFERENCES_AUTHORITY + "_" + key, System.currentTimeMillis());
            }
        }

    }

    // 记录拒绝
    public static final String PERMISSION_REFUSED = "permission_refused";

    /**
     * 判断是不是拒绝了该权限
     *
     * @param permissions
     * @return
     */
    public static boolean getRefusePermission(String... permissions) {
        String key = "";
        for (String permission : permissions) {
            key += permission;
        }
        // With no permissions there is no key, so the method reports "not refused" without reading
        // preferences.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        long isRefuse = SharedPreferencesUtils.getSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME,
                PERMISSION_REFUSED + "_" + key);
        // Only the exact value 1 counts as refused, which is the value setRefusePermission writes;
        // permissionsNoRefuse accepts any positive value instead.
        if (isRefuse == 1) {
            return true;
        }
        return false;
    }

    /**
     * 判断是用户跳过了权限申请，因为请求了多个权限，可能第1个成功，第2个点击跳过
     *
     * @param activity
     * @param permissions
     * @return
     */
    public static boolean checkRequestRefusePermission(Activity activity, String... permissions) {
        for (String permission : permissions) {
            boolean isDenied = EasyPermissions.permissionPermanentlyDenied(activity, permission);
            // Returns true as soon as one permission is not permanently denied, whether granted or
            // still askable. The result is false only when every permission is permanently denied
            // or the array is empty. Example: CAMERA granted and RECORD_AUDIO permanently denied
            // gives true.
            if (!isDenied) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是用户跳过了权限申请，因为请求了多个权限，可能第1个成功，第2个点击跳过
     *
     * @return
     */
    public static boolean permissionsNoRefuse(String... permissions) {
        String key = "";
        for (String permission : permissions) {
            key += permission;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        long isRefuse = SharedPreferencesUtils.getSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME,
                PERMISSION_REFUSED + "_" + key);
        // Any positive stored value counts. While setRefusePermission's 1 is the only value
        // written under this key, the result matches getRefusePermission.
        if (isRefuse > 0) {
            return true;
        }
        return false;
    }

    /**
     * 记录某个权限请求拒绝权限
     *
     * @param permissions
     */
    public static void setRefusePermission(String[] permissions) {
        String key = "";
        for (String permission : permissions) {
            key += permission;
        }
        // Writes 1 under permission_refused_ plus the joined names; an empty key writes nothing,
        // so later reads for that set stay unchanged.
        if (!TextUtils.isEmpty(key)) {
            SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME,
                    PERMISSION_REFUSED + "_" + key, 1);
        }

    }

    /**
     * 没有权限弹框提示标题
     * 어떻게 권한을 요청할까요 시스템설정에 들어가서 권한을 허락해주세요
     *
     * @param permissons
     * @return
     */
    public static String lackPermissions(String[] permissons) {
        String key = "";
        for (String permission : permissons) {
            key += permission;
        }
        // The generic settings hint is the fallback when no branch below matches, including for an
        // empty array.
        String des = SeeApplication.getResourcesContext().getResources().getString(R.string.turn_on_permissions_phone_system_settings);
        // Camera matches only when it is the sole permission, because equals is used here. CAMERA
        // with RECORD_AUDIO falls through to the contains checks and yields the microphone hint.
        // Storage wins over phone state, audio and location when several are present.
        if (key.equals(PERMISSION_CAMERA)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_camera_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (key.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || key.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_storage_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (key.contains(PERMISSION_READ_PHONE_STATE)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_phone_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (key.contains(PERMISSION_RECORD_AUDIO)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_microphone_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (key.contains(PERMISSION_ACCESS_COARSE_LOCATION) || key.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_location_permissions_please_open_corresponding_permissions_phone_system_settings);
        }
        return des;
    }

    /**
     * 权限描述
     *
     * @param permissons
     * @return
     */
    public static String permissionDescription(String[] permissons) {
        String key = "";
        for (String permission : permissons) {
            key += permission;
        }
        // Only this default is read through getMyApplication; each specific branch reads through
        // getResourcesContext.
        String des = SeeApplication.getMyApplication().getResources().getString(R.string.turn_on_permissions_phone_system_settings);
        // Same matching and priority as lackPermissions, so both methods pick the same category
        // for a given array.
        if (key.equals(PERMISSION_CAMERA)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_camera_permissions);
        } else if (key.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || key.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_file_read_and_write_permissions);
        } else if (key.contains(PERMISSION_READ_PHONE_STATE)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.mobile_phone_status_permission_description);
        } else if (key.contains(PERMISSION_RECORD_AUDIO)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_recording_permissions);
        } else if (key.contains(PERMISSION_ACCESS_COARSE_LOCATION) || key.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            des = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_location_information_permissions);
        }
        return des;
    }

    /**
     * 返回类型，表示没有权限
     *
     * @param permissons
     * @return
     */
    public static int denyPermissionType(String[] permissons) {
        String key = "";
        for (String permission : permissons) {
            key += permission;
        }
        // Stays -1 when no category matches, for example with an empty array or with only
        // CALL_PHONE or GET_ACCOUNTS.
        int typea = -1;
        // Each category gets its own fixed code, in the same priority order as lackPermissions,
        // and camera again has to be the only permission.
        if (key.equals(PERMISSION_CAMERA)) {
            typea = 0x5082;
        } else if (key.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || key.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            typea = 0x5083;
        } else if (key.contains(PERMISSION_READ_PHONE_STATE)) {
            typea = 0x5084;
        } else if (key.contains(PERMISSION_RECORD_AUDIO)) {
            typea = 0x5085;
        } else if (key.contains(PERMISSION_ACCESS_COARSE_LOCATION) || key.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            typea = 0x5086;
        }
        return typea;
    }

// 权限相关 end
}
