/*
 * Opens this app's own store page for updating. Each public method first tries the market: scheme;
 * if no app handles it, it opens the given store web page instead.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 去应用市场更新：谷歌市场或应用宝，没有市场应用时用浏览器打开
 */
public class VersionUpdataUtils {

    public static void goToGooglePlayBrowser(Activity activity) {
        open(activity, "market://details?id=" + activity.getPackageName(),
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public static void goToYingyongbaoBrowser(Activity activity) {
        open(activity, "market://details?id=" + activity.getPackageName(),
                "https://a.app.qq.com/o/simple.jsp?pkgname=" + activity.getPackageName());
    }

    private static void open(Activity activity, String marketUri, String webUrl) {
        try {
            // If neither intent has a handler, the call does nothing and raises no error.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
