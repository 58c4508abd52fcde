// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the "page.open" service. Without the RN host, a URL is opened by whatever app handles it
// (ACTION_VIEW); a URL nothing handles fails with 404.
package com.aliyun.iot.aep.page.rn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.bridge.base.BaseBoneService;
import com.aliyun.iot.aep.sdk.bridge.core.context.JSContext;
import com.aliyun.iot.aep.sdk.bridge.core.service.BoneCallback;

import org.json.JSONObject;

import java.util.Iterator;

public class PageOpener extends BaseBoneService {
    public void open(JSContext jsContext, String url, JSONObject params, JSONObject options, BoneCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.failed("400", "url is empty");
            return;
        }
        Uri.Builder uri = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                uri.appendQueryParameter(key, params.optString(key));
            }
        }
        Activity activity = jsContext == null ? null : jsContext.getCurrentActivity();
        Context from = activity != null ? activity : context;
        if (from == null) {
            if (callback != null) callback.failed("500", "service not initialised");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            from.startActivity(intent);
            if (callback != null) callback.success(null);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.failed("404", "no page for " + url);
        }
    }
}
