// Stand-in for React Native (com.facebook.react; the served react-native artifact does not match the calls).
// A JS instance; without an engine it only records the scripts handed to it.
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalystInstanceImpl implements CatalystInstance {
    private final List<String> loadedScripts = new CopyOnWriteArrayList<>();
    private volatile boolean destroyed;

    public void loadScriptFromFile(String fileName, String sourceURL) {
        if (destroyed) throw new IllegalStateException("instance destroyed");
        loadedScripts.add(fileName);
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }
}
