/*
 * Forwards native-module exceptions to an optional delegate and uses the first one to fail a
 * pending ReactInstanceManager future, without calling the inherited handleException.
 */
package com.aliyun.alink.sdk.alirn;

import com.aliyun.alink.alirn.log.RNLogHolder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.DefaultNativeModuleCallExceptionHandler;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.futures.SimpleSettableFuture;

public class SettableFutureExceptionHandler extends DefaultNativeModuleCallExceptionHandler {

    private NativeModuleCallExceptionHandler delegate;
    private SimpleSettableFuture<ReactInstanceManager> future;

    public SettableFutureExceptionHandler(NativeModuleCallExceptionHandler handler, SimpleSettableFuture<ReactInstanceManager> future) {
        this.delegate = handler;
        this.future = future;
    }

    @Override
    public void handleException(Exception e) {
        RNLogHolder.e("DefaultNativeExceptionHandler", "native module run error");

        // Only the first exception while the future is still pending fails it; the field is then
        // cleared, so later exceptions reach only the delegate, whose own exceptions are not
        // caught.
        if (future != null && !future.isDone()) {
            future.setException(e);
            future = null;
        }

        if (delegate != null) {
            delegate.handleException(e);
        }
    }
}
