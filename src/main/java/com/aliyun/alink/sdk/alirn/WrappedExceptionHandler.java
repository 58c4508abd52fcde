/*
 * Records the most recent native-module exception, wrapped in a RuntimeException and exposed
 * through getException, and forwards the original to an optional delegate that can be set at any
 * time.
 */
package com.aliyun.alink.sdk.alirn;

import com.aliyun.alink.alirn.log.RNLogHolder;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;

public class WrappedExceptionHandler implements NativeModuleCallExceptionHandler {

    private NativeModuleCallExceptionHandler delegate;
    private Exception exception;

    public Exception getException() {
        return exception;
    }

    public void setDelegate(NativeModuleCallExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleException(Exception e) {
        RNLogHolder.e("WrappedNativeModuleCallExceptionHandler", "JS error happen:");
        e.printStackTrace();
        // Each call overwrites the stored exception, and getException returns null until the first
        // call; a throwing delegate is logged and swallowed.
        exception = new RuntimeException(e);

        try {
            if (delegate != null) {
                delegate.handleException(e);
            }
        } catch (Exception e1) {
            RNLogHolder.e("ReactInstanceManagerWrapper", "exception happen in nativeModuleCallExceptionHandler.handleException");
            e1.printStackTrace();
        }
    }
}
