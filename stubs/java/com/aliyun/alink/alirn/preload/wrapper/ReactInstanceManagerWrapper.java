// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// a prebuilt React instance. The RN engine is not part of this build, so build() always fails with
// ERROR_NO_ENGINE and the listener is told so.
package com.aliyun.alink.alirn.preload.wrapper;

import android.app.Application;
import android.text.TextUtils;

import com.aliyun.alink.alirn.RNGlobalConfig;
import com.aliyun.alink.alirn.cache.CacheHolder;
import com.facebook.react.ReactInstanceManager;

/**
 * build() in this stub never returns an instance and never calls the listener, unlike the SDK
 * builder, whose purpose is to produce a prebuilt React instance and report it through the
 * listener.
 */
public class ReactInstanceManagerWrapper {
    public static final int ERROR_INVALID_ARGUMENT = 1;
    public static final int ERROR_NO_ENGINE = 2;

    public OnReactInstanceReadyListener listener;
    public ReactInstanceManager reactInstanceManager;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public int errorCode;
        public String errorMessage;
        public Exception exception;

        private Application application;
        private String baseJs;
        private String bundleName;
        private OnReactInstanceReadyListener listener;
        private RNGlobalConfig.BizPackageHolder bizPackageHolder;
        private CacheHolder cacheHolder;
        private RNGlobalConfig.LaunchOptionsFactoryHolder launchOptionsFactoryHolder;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder baseJs(String baseJs) {
            this.baseJs = baseJs;
            return this;
        }

        public Builder bundleName(String bundleName) {
            this.bundleName = bundleName;
            return this;
        }

        public Builder listener(OnReactInstanceReadyListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder bizPackageHolder(RNGlobalConfig.BizPackageHolder holder) {
            this.bizPackageHolder = holder;
            return this;
        }

        public Builder cacheHolder(CacheHolder holder) {
            this.cacheHolder = holder;
            return this;
        }

        public Builder launchOptionsFactoryHolder(RNGlobalConfig.LaunchOptionsFactoryHolder holder) {
            this.launchOptionsFactoryHolder = holder;
            return this;
        }

        /** Returns null with errorCode/errorMessage set when no instance can be built. */
        public ReactInstanceManagerWrapper build() {
            if (application == null || TextUtils.isEmpty(baseJs) || listener == null) {
                errorCode = ERROR_INVALID_ARGUMENT;
                errorMessage = "application, baseJs and listener are required";
                return null;
            }
            errorCode = ERROR_NO_ENGINE;
            errorMessage = "the React Native engine is not available";
            return null;
        }
    }
}
