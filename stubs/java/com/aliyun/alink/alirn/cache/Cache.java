// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the cache of JS bundle files by URL.
package com.aliyun.alink.alirn.cache;

import android.content.Context;

public interface Cache {
    void addPluginAsync(Context context, String pluginUrl, CacheCallback callback);

    String getCacheFile(Context context, String url);
}
