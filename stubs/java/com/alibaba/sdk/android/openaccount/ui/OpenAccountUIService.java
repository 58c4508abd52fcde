// Stand-in for the Alibaba OpenAccount SDK's ui.OpenAccountUIService: profile updates of the signed-in account go
// to CloudState; the callback comes on the main looper.
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.aliyun.iot.aep.sdk.CloudState;

import java.util.HashMap;
import java.util.Map;

public class OpenAccountUIService {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void updateProfile(Context context, Map<String, Object> params, final LoginCallback callback) {
        final Map<String, Object> copy = new HashMap<>(params);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!CloudState.get().updateProfile(copy)) {
                    callback.onFailure(CloudState.IDENTITY_INVALID, "not logged in");
                    return;
                }
                String[] profile = CloudState.get().profile();
                callback.onSuccess(new OpenAccountSession(profile[0], profile[2], profile[3]));
            }
        });
    }
}
