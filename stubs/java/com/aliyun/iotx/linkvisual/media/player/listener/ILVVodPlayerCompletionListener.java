// Stand-in for the LinkVisual media SDK (no registry serves it): called when a VOD player reaches the end.
package com.aliyun.iotx.linkvisual.media.player.listener;

public interface ILVVodPlayerCompletionListener {
    void onCompletion();
}
