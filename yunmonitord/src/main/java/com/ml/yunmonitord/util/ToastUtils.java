/*
 * Shows text toasts from any thread. show() reposts itself to the main looper, cancels the
 * previous toast when asked and remembers the new one. Screens register and unregister through
 * addContext and removeContext. When the caller's context is not an Activity, the newest
 * registered Activity that is not finishing displays the toast.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ml.yunmonitord.model.AliyunIoTResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示工具：新提示取消上一条，可在任意线程调用。
 */
public class ToastUtils {
    private static ToastUtils mToastUtils;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 已注册的界面，提示优先用最后打开的界面显示 */
    private final List<Context> mContextList = new ArrayList<>();
    /**
     * Last shown toast. It is only read and written on the main thread, because show() reposts
     * there first.
     */
    private Toast mToast;

    public static ToastUtils getToastUtils() {
        if (mToastUtils == null) {
            synchronized (ToastUtils.class) {
                if (mToastUtils == null) {
                    mToastUtils = new ToastUtils();
                }
            }
        }
        return mToastUtils;
    }

    public synchronized void addContext(Context context) {
        // Null and already-registered contexts are ignored, so each context appears at most once
        // and one removeContext call drops it.
        if (context != null && !mContextList.contains(context)) {
            mContextList.add(context);
        }
    }

    public synchronized void removeContext(Context context) {
        mContextList.remove(context);
    }

    private synchronized Context showContext(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        // Walks from the newest registration backwards. If no live Activity is found, the caller's
        // own context is used.
        for (int i = mContextList.size() - 1; i >= 0; i--) {
            Context c = mContextList.get(i);
            if (c instanceof Activity && !((Activity) c).isFinishing()) {
                return c;
            }
        }
        return context;
    }

    public void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    /**
     * @param time 显示时长(毫秒)
     */
    public void showToast(Context context, String msg, int time) {
        // Milliseconds map onto the two toast lengths: 3000 gives LENGTH_LONG, and 2000 or less
        // gives LENGTH_SHORT.
        show(context, msg, time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, true);
    }

    /** 不取消正在显示的提示 */
    public void showToastNoCancel(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    /** 阿里云错误：有对应的错误说明时显示说明，否则显示返回的信息 */
    public void showToastAliyunError(Context context, AliyunIoTResponse response) {
        if (response == null) {
            return;
        }
        String info = AliyunErrorInfoUtils.getAilyunErrorInfo(response.getCode());
        showToast(context, TextUtils.isEmpty(info) ? response.getLocalizedMsg() : info);
    }

    private void show(final Context context, final String msg, final int duration, final boolean cancel) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Off the main thread, the same call is posted to the main looper and this call returns,
        // so the code below always runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, duration, cancel);
                }
            });
            return;
        }
        if (cancel && mToast != null) {
            mToast.cancel();
        }
        Toast toast = Toast.makeText(showContext(context), msg, duration);
        toast.show();
        mToast = toast;
    }
}
