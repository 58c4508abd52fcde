// Stand-in for the Tencent Cloud TTS SDK (no registry serves it): told as the in-tree QCloudTTSPlayer
// starts, stops and finishes playing.
package com.tencent.qcloudtts.callback;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayStop();

    void onTTSPlayEnd();
}
