/*
 * Exposes page opening to the JS bridge. onCall routes only the "open" method to a PageOpener
 * delegate. Lifecycle calls go to the same delegate. Before forwarding onInitialize, reflection
 * clears BaseBoneService's private isBoneInit flag on the delegate, if BaseBoneService is in its
 * class chain.
 */
package com.aliyun.iot.aep.page.rn;

import android.content.Context;

import com.aliyun.iot.aep.sdk.bridge.base.BaseBoneService;
import com.aliyun.iot.aep.sdk.bridge.core.context.JSContext;
import com.aliyun.iot.aep.sdk.bridge.core.service.BoneCall;
import com.aliyun.iot.aep.sdk.bridge.core.service.BoneCallback;
import com.aliyun.iot.aep.sdk.bridge.core.service.BoneService;

import java.lang.reflect.Field;

import org.json.JSONArray;

/**
 * 页面
 */
public final class PageBoneService implements BoneService {
    /**
     * Created once in the constructor and reused for every call and lifecycle event.
     */
    private PageOpener delegate;

    /**
     * Walks up the superclasses from cls until it reaches BaseBoneService, then sets that class's
     * isBoneInit to false on the delegate. If the chain ends without BaseBoneService, nothing
     * changes. Reflection errors are printed, not thrown.
     */
    private final void resetBaseServiceInit(Class cls) {
        if (cls == null) {
            return;
        }
        if (cls== BaseBoneService.class){
            try {
                Field declaredField = cls.getDeclaredField("isBoneInit");
                declaredField.setAccessible(true);
                declaredField.set(delegate, Boolean.FALSE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            resetBaseServiceInit(cls.getSuperclass());
        }
    }

    public PageBoneService() {
        delegate = new PageOpener();
    }

    @Override
    public boolean onCall(JSContext context, BoneCall call, BoneCallback outgoingArgs) {
        JSONArray args = call.args;

        if ("open".equalsIgnoreCase(call.methodName)) {
            delegate.open(context, args.optString(0), args.optJSONObject(1), args.optJSONObject(2), outgoingArgs);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public void onInitialize(Context context) {
        // The flag is reset before the delegate's onInitialize runs, so that call sees it as
        // false.
        resetBaseServiceInit(delegate.getClass());
        delegate.onInitialize(context);
    }
}
