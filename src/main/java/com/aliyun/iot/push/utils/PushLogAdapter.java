/*
 * Routes log calls from two push SDK logger interfaces into ALog, so both SDKs write to one log
 * stream. Verbose calls are logged at debug level. The overloads that take a Throwable and a layer
 * ignore the layer and append the throwable's text to the message, except the error overload,
 * which keeps the throwable.
 */
package com.aliyun.iot.push.utils;

import com.alibaba.sdk.android.ams.common.logger.LoggerListener;
import com.taobao.accs.utl.ILogAdapter;

public class PushLogAdapter implements LoggerListener, ILogAdapter {
    /**
     * ALog gets no separate verbose call here, so verbose messages appear at debug level.
     */
    @Override
    public void v(String tag, String msg) {
        ALog.d(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        ALog.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        ALog.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        ALog.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        ALog.w(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr, int layer) {
        // String concatenation adds only tr.toString(), or "null" when tr is null, so no stack
        // trace is logged.
        d(tag, msg + tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        ALog.e(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg, Throwable tr, int layer) {
        i(tag, msg + tr);
    }

    @Override
    public void w(String tag, String msg, Throwable tr, int layer) {
        w(tag, msg + tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr, int layer) {
        // The layer is dropped and the call goes to the three-argument e, which passes the
        // throwable itself to ALog.
        e(tag, msg, tr);
    }
}
