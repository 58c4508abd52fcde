// Stand-in for the Aliyun IoT Living platform SDK's IoTAPIClientFactory: the client answers every request from the
// in-memory platform (CloudState), on the main looper, as the gateway answers asynchronously.
package com.aliyun.iot.aep.sdk.apiclient;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTTimeOutCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

/**
 * Every factory returns the same single client; it makes no network call, so a request's host,
 * scheme and auth type count only as far as CloudState reads them.
 */
public class IoTAPIClientFactory {
    private static final IoTAPIClient CLIENT = new IoTAPIClient() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void send(final IoTRequest request, final IoTCallback callback) {
            if (callback instanceof IoTTimeOutCallback) {
                ((IoTTimeOutCallback) callback).start(request);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    IoTResponse response;
                    try {
                        response = CloudState.get().handle(request);
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(request, e);
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onResponse(request, response);
                    }
                }
            });
        }
    };

    public IoTAPIClient getClient() {
        return CLIENT;
    }
}
