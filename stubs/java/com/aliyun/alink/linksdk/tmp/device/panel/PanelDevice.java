// Stand-in for the Aliyun LinkSDK thing-model PanelDevice: a device panel over the cloud channel. Service calls and
// status queries go to CloudState; answers come on the main looper as JSON text ({"code":200,"data":...} on success,
// {"code":..,"message":..} on failure).
package com.aliyun.alink.linksdk.tmp.device.panel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.CloudState;

public class PanelDevice {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String iotId;
    private boolean init;

    public PanelDevice(String iotId) {
        this.iotId = iotId;
    }

    /**
     * This stub ignores extraData, so its channel strategy has no effect and every call goes to
     * CloudState, unlike the SDK, where the strategy chooses between the cloud and local channels.
     */
    public PanelDevice(String iotId, PanelMethodExtraData extraData) {
        this.iotId = iotId;
    }

    public void init(Context context, final IPanelCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                init = CloudState.get().hasDevice(iotId);
                callback.onComplete(init, init ? null : "device not found: " + iotId);
            }
        });
    }

    public boolean isInit() {
        return init;
    }

    public void invokeService(final String params, final IPanelCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Object[] result = CloudState.get().invokeService(params);
                if (callback != null) {
                    callback.onComplete((Boolean) result[0], result[1]);
                }
            }
        });
    }

    public void getStatus(final IPanelCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                String status = CloudState.get().statusJson(iotId);
                callback.onComplete(status != null, status != null ? status : "device not found: " + iotId);
            }
        });
    }
}
