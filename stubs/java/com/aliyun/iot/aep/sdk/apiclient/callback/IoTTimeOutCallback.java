// Stand-in for the Aliyun IoT Living platform SDK's API client IoTTimeOutCallback: passes the first outcome on and
// turns a missing answer into onFailure after the given milliseconds.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.concurrent.TimeoutException;

public class IoTTimeOutCallback implements IoTCallback {
    private final IoTCallback callback;
    private final long timeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean done;
    private Runnable timer;

    public IoTTimeOutCallback(IoTCallback callback, long timeout) {
        this.callback = callback;
        this.timeout = timeout;
    }

    /** Called by the API client when the request goes out. */
    public void start(final IoTRequest request) {
        timer = new Runnable() {
            @Override
            public void run() {
                if (finish()) {
                    callback.onFailure(request, new TimeoutException("request timeout " + timeout + "ms"));
                }
            }
        };
        handler.postDelayed(timer, timeout);
    }

    private synchronized boolean finish() {
        if (done) {
            return false;
        }
        done = true;
        if (timer != null) {
            handler.removeCallbacks(timer);
        }
        return true;
    }

    @Override
    public void onFailure(IoTRequest request, Exception e) {
        if (finish()) {
            callback.onFailure(request, e);
        }
    }

    @Override
    public void onResponse(IoTRequest request, IoTResponse response) {
        if (finish()) {
            callback.onResponse(request, response);
        }
    }
}
