// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// told how loading a business bundle into a running instance goes (see the in-tree HotLoader).
package com.aliyun.alink.sdk.alirn;

public interface HotLoadListener {
    void onStart(String entryUrl);

    void onCached(String entryUrl, String cachedFilePath);

    void onSuccess(String entryUrl);

    void onFailure(String entryUrl, String code, Exception e);
}
