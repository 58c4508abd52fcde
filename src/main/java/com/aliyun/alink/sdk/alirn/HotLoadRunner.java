/*
 * Loads a business JS bundle into a running React catalyst instance on a worker thread. run
 * announces the start, asks the cache to fetch the plugin, and blocks up to 30 seconds for the
 * cached entry file. It then checks that file, loads it as a script and reports success; every
 * other outcome reports one failure with a code. HotLoader fills in the fields before it submits
 * the runner to its thread pool. All listener calls go through HotLoadNotifier, so a throwing
 * listener cannot break the flow.
 */
package com.aliyun.alink.sdk.alirn;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.alirn.cache.Cache;
import com.aliyun.alink.alirn.cache.CacheCallback;
import com.aliyun.alink.alirn.cache.CacheHolder;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.iot.sdk.tools.Monitor;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.common.futures.SimpleSettableFuture;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class HotLoadRunner implements Runnable {

    Context context;
    CatalystInstanceImpl catalystInstance;
    String entryUrl;
    String pluginUrl;
    CacheHolder cacheHolder;
    HotLoadListener listener;

    /**
     * A path counts as loadable only if it is non-empty and names an existing, readable regular
     * file longer than zero bytes; an exception from the file checks also yields false.
     */
    private static boolean isBundleFileValid(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }

        try {
            File f = new File(file);
            if (f.isFile() && f.canRead() && f.exists() && f.length() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void run() {
        RNLogHolder.d("HotLoadRunner", "onBundleLoadStart");
        Exception ex = null;
        String code = null;
        try {
            (new HotLoader.HotLoadNotifier()).notifyStart(listener, entryUrl);

            RNLogHolder.d("HotLoadRunner", "getCachedFilePath:get bundle from cache for : " + entryUrl);
            Map<String, String> bizStartInfo = new HashMap<>();
            bizStartInfo.put("message", String.format(Locale.US, "preloading base instance load business js start"));
            Monitor.d("BoneBusinessStart", bizStartInfo);
            final SimpleSettableFuture<String> future = new SimpleSettableFuture<>();
            final Cache cache = cacheHolder.getCache();
            // The callback ignores the url it receives and completes the future with the cache's
            // file path for entryUrl instead, so the entry file, not the plugin URL, is what gets
            // validated and loaded.
            cache.addPluginAsync(context, pluginUrl, new CacheCallback() {
                @Override
                public void onFileReady(String url) {
                    url = cache.getCacheFile(context, entryUrl);
                    future.set(url);
                }
            });

            // Waits at most 30 seconds; if the callback never fires this throws TimeoutException
            // and the failure code becomes timeout, while other exceptions from get land in the
            // generic catch as runtime_exception.
            String file = future.get(30, TimeUnit.SECONDS);
            RNLogHolder.d("HotLoadRunner", "getCachedFilePath: bundle file path from cache : " + file);
            if (isBundleFileValid(file)) {
                Map<String, String> bizSizeInfo = new HashMap<>();
                bizSizeInfo.put("message", String.format(Locale.US, "preloading base instance load business js 、pluginUrl = %s 、 size = %d ", pluginUrl, new File(file).length()));
                bizSizeInfo.put("url", pluginUrl);
                bizSizeInfo.put("size", "" + new File(file).length());
                Monitor.d("BoneBundleBizCache", bizSizeInfo);
                (new HotLoader.HotLoadNotifier()).notifyCached(listener, entryUrl, file);
                (JSBundleLoader.createFileLoader(file)).loadScript(catalystInstance);
                (new HotLoader.HotLoadNotifier()).notifySuccess(listener, entryUrl);
                Map<String, String> bizEndInfo = new HashMap<>();
                bizEndInfo.put("message", String.format(Locale.US, "preloading base instance load business js end"));
                bizEndInfo.put("url", pluginUrl);
                bizEndInfo.put("size", "" + new File(file).length());
                Monitor.d("BoneBundleBizEnd", bizEndInfo);
                // Returning here skips the notifyFailure call below; the finally block still logs
                // completion.
                return;
            } else {
                // A null, empty or unreadable path ends up here and is reported after the try as
                // download_failed with no exception.
                code = "download_failed";
            }
        } catch (TimeoutException e) {
            code = "timeout";
            ex = e;
            RNLogHolder.e("HotLoadRunner", "get bundle file failed:" + e.getMessage());
            e.printStackTrace();
            Map<String, String> bizErrorInfo = new HashMap<>();
            bizErrorInfo.put("message", String.format(Locale.US, "load bundle file failed: %s", e.getMessage()));
            Monitor.e("BoneBundleBizError", bizErrorInfo);
        } catch (Exception e) {
            code = "runtime_exception";
            ex = e;
            RNLogHolder.e("HotLoadRunner", "load bundle file failed:" + e.getMessage());
            e.printStackTrace();
            Map<String, String> bizErrorInfo = new HashMap<>();
            bizErrorInfo.put("message", String.format(Locale.US, "load bundle file failed: %s", e.getMessage()));
            Monitor.e("BoneBundleBizError", bizErrorInfo);
        } finally {
            RNLogHolder.d("HotLoadRunner", "onBundleLoadCompleted");
        }
        (new HotLoader.HotLoadNotifier()).notifyFailure(listener, entryUrl, code, ex);
    }
}
