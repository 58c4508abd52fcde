/*
 * Wraps the support-library runtime permission calls. When the system advises a rationale for any
 * of the permissions, requestPermissions first shows the description in a dialog and requests on
 * OK. On Cancel it calls the activity's onRequestPermissionsResult itself with every permission
 * denied, so one handler covers both outcomes. permissionPermanentlyDenied is also true for a
 * permission never requested, because the rationale flag is false then, so it is meaningful only
 * after a request.
 */
package com.ml.yunmonitord.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：检查、申请（需要时先说明原因）、是否被拒绝/永久拒绝
 */
public class EasyPermissions {

    /** 全部已授权 */
    public static boolean hasPermissions(Context context, String... perms) {
        // Stops at the first permission not granted. An empty list counts as all granted.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，结果回到 activity 的 onRequestPermissionsResult；
     * 用户拒绝过时先显示 description
     */
    public static void requestPermissions(final Activity activity, String description, final int requestCode, final String... perms) {
        // An empty description skips the dialog and asks the system straight away.
        if (somePermissionDenied(activity, perms) && !TextUtils.isEmpty(description)) {
            new AlertDialog.Builder(activity)
                    .setMessage(description)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 不申请，按全部拒绝回给界面
                            int[] results = new int[perms.length];
                            // Two permissions give {DENIED, DENIED}, the same shape the system
                            // would deliver.
                            for (int i = 0; i < results.length; i++) {
                                results[i] = PackageManager.PERMISSION_DENIED;
                            }
                            // An activity that does not implement the callback gets no result
                            // after Cancel.
                            if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, perms, results);
                            }
                        }
                    })
                    .show();
            // Returning here keeps the system request from appearing under the dialog, so the
            // request is made only from OK.
            return;
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /** 有权限被用户拒绝过（系统会建议说明原因） */
    public static boolean somePermissionDenied(Activity activity, String... perms) {
        // An empty list gives false.
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /** 未授权且系统不再弹出申请（勾选了不再询问） */
    public static boolean permissionPermanentlyDenied(Activity activity, String perm) {
        return ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }
}
