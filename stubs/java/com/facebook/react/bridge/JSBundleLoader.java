// Stand-in for React Native (com.facebook.react; the served react-native artifact does not match the calls).
// Loads a JS bundle into an instance.
package com.facebook.react.bridge;

public abstract class JSBundleLoader {
    public static JSBundleLoader createFileLoader(final String fileName) {
        return new JSBundleLoader() {
            @Override
            public String loadScript(CatalystInstanceImpl instance) {
                instance.loadScriptFromFile(fileName, fileName);
                return fileName;
            }
        };
    }

    public abstract String loadScript(CatalystInstanceImpl instance);
}
