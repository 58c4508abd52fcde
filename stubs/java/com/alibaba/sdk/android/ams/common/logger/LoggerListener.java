// Stand-in for the Alibaba mobile services common logger LoggerListener (log sink of the push SDK).
package com.alibaba.sdk.android.ams.common.logger;

public interface LoggerListener {
    void d(String tag, String msg, Throwable tr, int layer);

    void i(String tag, String msg, Throwable tr, int layer);

    void w(String tag, String msg, Throwable tr, int layer);

    void e(String tag, String msg, Throwable tr, int layer);
}
