// Stand-in for React Native (com.facebook.react; the served react-native artifact does not match the calls).
// Told of exceptions thrown by native modules.
package com.facebook.react.bridge;

public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
