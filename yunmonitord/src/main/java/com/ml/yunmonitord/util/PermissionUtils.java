/*
 * Maps integer codes to Android permissions through a fixed index table and asks the system for
 * those still missing under request code 100. requestMultiResult then checks the returned arrays.
 * It calls PermissionGrant only when every returned permission was granted, and otherwise asks
 * again for those the system would still explain.
 */
package com.ml.yunmonitord.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 按权限代码申请一组权限；全部授予时以 CODE_MULTI_PERMISSION 回调 PermissionGrant
 */
public class PermissionUtils {
    public static final int CODE_MULTI_PERMISSION = 100;

    /** 权限代码 -> 权限 */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * 已全部授予时返回 true；否则申请缺少的权限并返回 false
     */
    public static boolean requestMultiPermissions(Activity activity, int[] codes, PermissionGrant grant) {
        List<String> denied = new ArrayList<>();
        for (int code : codes) {
            // Codes are indexes into PERMISSIONS and run from 0 to 7, so 4 is CAMERA. A code
            // outside that range throws ArrayIndexOutOfBoundsException.
            String permission = PERMISSIONS[code];
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // The grant callback runs only from requestMultiResult, after the system reports the
        // result of the dialog.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), CODE_MULTI_PERMISSION);
        return false;
    }

    /**
     * 权限申请结果：全部授予时回调，否则再次申请仍可提示的未授予权限
     */
    public static void requestMultiResult(Activity activity, String[] permissions, int[] grantResults, PermissionGrant grant) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A result missing from a shorter grantResults array counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array, which the system reports for an interrupted request, never
        // counts as granted.
        if (permissions.length > 0 && denied.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            List<String> retry = new ArrayList<>();
            for (String permission : denied) {
                // Only permissions the system would still explain are asked for again. If all were
                // denied with "don't ask again", nothing is requested.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    retry.add(permission);
                }
            }
            if (!retry.isEmpty()) {
                ActivityCompat.requestPermissions(activity, retry.toArray(new String[0]), CODE_MULTI_PERMISSION);
            }
        }
    }
}
