// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// told whether a React instance could be built.
package com.aliyun.alink.alirn.preload.wrapper;

public interface OnReactInstanceReadyListener {
    void onReady(ReactInstanceManagerWrapper wrapper);

    void onFailed(int code, String message, Exception exception);
}
