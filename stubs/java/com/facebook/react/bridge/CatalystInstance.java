// Stand-in for React Native (com.facebook.react; the served react-native artifact does not match the calls).
// A running JS instance.
package com.facebook.react.bridge;

public interface CatalystInstance {
    boolean isDestroyed();
}
