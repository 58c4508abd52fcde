/*
 * Declares only the shared play-state enum and a listener that reports state per iotId and
 * split-screen page moves; it holds no state or logic.
 */
package com.ixvanor.seeeasyf.view;

/**
 * 直连（I8H）预览播放器共用的播放状态和状态回调；I8HVideoPlayHelper 按它报告每个窗口的状态。
 */
public class VideoPlayHelper {
    public enum playStatus {
        NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, STOP_PLAY
    }

    public interface PlayStatusListener {
        void changePlayStatus(String iotId, playStatus playStatus);

        /**
         * 分屏翻页：true 下一页，false 上一页
         */
        void moveVideo(boolean next);
    }
}
