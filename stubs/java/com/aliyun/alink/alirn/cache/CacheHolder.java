// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// holds the bundle cache in use. Without one set, a local-file cache is used: a URL names a file
// under the app's files/bone_bundles folder, ready when that file exists.
package com.aliyun.alink.alirn.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class CacheHolder {
    private Cache cache;

    public synchronized Cache getCache() {
        if (cache == null) cache = new LocalFileCache();
        return cache;
    }

    public synchronized void setCache(Cache cache) {
        this.cache = cache;
    }

    static class LocalFileCache implements Cache {
        @Override
        public void addPluginAsync(Context context, String pluginUrl, CacheCallback callback) {
            if (callback != null) callback.onFileReady(pluginUrl);
        }

        @Override
        public String getCacheFile(Context context, String url) {
            if (url == null) return null;
            String name = Uri.parse(url).getLastPathSegment();
            if (name == null) return null;
            File file = new File(new File(context.getFilesDir(), "bone_bundles"), name);
            return file.isFile() ? file.getAbsolutePath() : null;
        }
    }
}
