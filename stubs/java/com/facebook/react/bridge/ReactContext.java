// Stand-in for React Native (com.facebook.react; the served react-native artifact does not match the calls).
// The context of a React instance; it has an active instance only while one is set.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    private volatile CatalystInstance catalystInstance;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithInstance(CatalystInstance instance) {
        this.catalystInstance = instance;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    public boolean hasActiveCatalystInstance() {
        CatalystInstance instance = catalystInstance;
        return instance != null && !instance.isDestroyed();
    }
}
