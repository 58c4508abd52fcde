// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// told when a cached bundle file is ready.
package com.aliyun.alink.alirn.cache;

public interface CacheCallback {
    void onFileReady(String url);
}
