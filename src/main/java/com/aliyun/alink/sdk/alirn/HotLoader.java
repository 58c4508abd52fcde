/*
 * Starts asynchronous loading of a JS bundle into a React context's catalyst instance and relays
 * progress to an optional listener. loadBundleAsync checks that the context still has an active
 * catalyst instance. It copies the context, instance, URLs, cache holder and listener into a
 * HotLoadRunner and submits it to the shared default thread pool, so later listener callbacks
 * arrive on a pool thread. HotLoadNotifier wraps each listener callback.
 */
package com.aliyun.alink.sdk.alirn;

import com.aliyun.alink.alirn.cache.CacheHolder;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;

public class HotLoader {

    private ReactContext reactContext;
    private CacheHolder cacheHolder;


    /**
     * Both arguments are required; a null one throws IllegalArgumentException here rather than
     * failing later inside the runner.
     */
    public HotLoader(ReactContext reactContext, CacheHolder cacheHolder) {

        if (reactContext == null) {
            throw new IllegalArgumentException("reactContext can not be null");
        }
        if (cacheHolder == null) {
            throw new IllegalArgumentException("cacheHolder can not be null");
        }

        this.reactContext = reactContext;
        this.cacheHolder = cacheHolder;
    }

    /**
     * load js bundle in async manner
     */
    public void loadBundleAsync(String entryUrl, String pluginUrl, HotLoadListener listener) {
        RNLogHolder.d("HotLoader", "loadBundleAsync, entryUrl=" + entryUrl);
        // A destroyed instance is reported synchronously on the calling thread with code
        // invalid_react_context and no exception, and nothing is submitted.
        if (!reactContext.hasActiveCatalystInstance()) {
            RNLogHolder.e("HotLoader", "catalyst instance is destroyed");
            (new HotLoadNotifier()).notifyFailure(listener, entryUrl, "invalid_react_context", null);
            return;
        }

        HotLoadRunner runner = new HotLoadRunner();
        runner.context = reactContext;
        // Captured now, on the calling thread, so the runner loads into the instance that was
        // active at submission time.
        runner.catalystInstance = (CatalystInstanceImpl) reactContext.getCatalystInstance();
        runner.entryUrl = entryUrl;
        runner.pluginUrl = pluginUrl;
        runner.cacheHolder = cacheHolder;
        runner.listener = listener;


        ThreadPool.DefaultThreadPool.getInstance().submit(runner);
    }

    /**
     * Each notify method does nothing for a null listener and catches, logs and drops any
     * exception the callback throws, so listener bugs never change which later callbacks are made.
     */
    static class HotLoadNotifier {

        void notifyStart(HotLoadListener listener, String entryUrl) {
            if (listener != null) {
                try {
                    listener.onStart(entryUrl);
                } catch (Exception e) {
                    RNLogHolder.e("HotLoader", "exception happen @ HotLoadListener.onStart");
                    e.printStackTrace();
                }
            }
        }

        void notifyCached(HotLoadListener listener, String entryUrl, String cachedFilePath) {
            if (listener != null) {
                try {
                    listener.onCached(entryUrl, cachedFilePath);
                } catch (Exception e) {
                    RNLogHolder.e("HotLoader", "exception happen @ HotLoadListener.onStart");
                    e.printStackTrace();
                }
            }
        }

        void notifyFailure(HotLoadListener listener, String entryUrl, String code, Exception e) {
            if (listener != null) {
                try {
                    listener.onFailure(entryUrl, code, e);
                } catch (Exception e1) {
                    RNLogHolder.e("HotLoader", "exception happen @ HotLoadListener.onFailure");
                    e1.printStackTrace();
                }
            }
        }

        void notifySuccess(HotLoadListener listener, String entryUrl) {
            if (listener != null) {
                try {
                    listener.onSuccess(entryUrl);
                } catch (Exception e) {
                    RNLogHolder.e("HotLoader", "exception happen @ HotLoadListener.onSuccess");
                    e.printStackTrace();
                }
            }
        }
    }
}
