/*
 * Drives one preview window for a LAN device through the I8HAPI SDK. startVideo opens a real-time
 * stream and registers this helper with the StreamData singleton under the returned handle;
 * inputPacket then feeds audio packets to an AudioPlayUtil and, while recording, video packets to
 * an MP4 file. stopVideo undoes this in reverse: recording ends, audio stops, the handle is
 * unregistered and the stream closed. Status changes go to the listener keyed by the device serial
 * number, and layout taps and swipes come back through PlayLayoutListener.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.view.View;

import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.util.StreamData;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 直连（局域网）预览的一个窗口：按通道拉实时流（RealPlay），数据经 StreamData 回到本窗口，
 * 另有声音、对讲、录像（MP4）和截图；播放状态通过 VideoPlayHelper.PlayStatusListener 报告（以序列号为 id）。
 * 开流 / 关流都在调用线程里同步完成。
 */
public class I8HVideoPlayHelper implements I8hPlayLayout.PlayLayoutListener {
    /**
     * Sent in the RealPlay request as StreamType 0 for MAIN_STREAM and 1 for SUB_STREAM.
     */
    public enum StreamType {MAIN_STREAM, SUB_STREAM}

    public interface ChannelVideoChang {
        /**
         * @param channel  通道号
         * @param playId   实时流句柄
         * @param isOnLine true 打开，false 关闭
         */
        void changeChannelVideo(int channel, long playId, boolean isOnLine);
    }

    private Context context;
    private I8hPlayLayout playLayout;
    private I8HDeviceInfo deviceInfoBean;
    /**
     * -1 marks an empty window; startVideo refuses to open a stream until a channel is set.
     */
    private int channel = -1;
    private StreamType streamType = StreamType.SUB_STREAM;
    private VideoPlayHelper.playStatus playStatus = VideoPlayHelper.playStatus.NO_PALY;
    private VideoPlayHelper.PlayStatusListener playStatusListener;
    private ChannelVideoChang channelVideoChang;
    /** 本窗口的实时流句柄，0 为没有在播 */
    private long playHandle;
    /** 暂停（切到后台等）时为 true，恢复时重新开流 */
    private boolean pause;
    /**
     * volume and voicecom are independent reasons to keep audio running; the player is stopped
     * only once both are false.
     */
    private boolean volume;
    private boolean voicecom;
    private AudioPlayUtil audioPlayUtil;
    /**
     * Non-zero while recording. It is only read and written inside blocks synchronized on this
     * object, so a packet write cannot interleave with DestroyMP4File in setRecord.
     */
    private long mp4Handle;
    private long recordMaxTime;
    private long recordStartTime;
    private boolean smartRuleFlag;
    private boolean smartReSultFlag;
    /**
     * The same array is returned on every call, so callers share it and see later updates.
     */
    private int[] videoResolution = new int[2];

    public I8HVideoPlayHelper(Context context) {
        this.context = context;
    }

    public void setTextureView(I8hPlayLayout playLayout) {
        this.playLayout = playLayout;
        playLayout.setClick(this);
    }

    public I8hPlayLayout getPlayLayout() {
        return playLayout;
    }

    public void setPlayStatusListener(VideoPlayHelper.PlayStatusListener listener) {
        this.playStatusListener = listener;
    }

    public void setChannelVideoChang(ChannelVideoChang channelVideoChang) {
        this.channelVideoChang = channelVideoChang;
    }

    public I8HDeviceInfo getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * @return 窗口的通道号，-1 为空窗口
     */
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
        if (playLayout != null) {
            playLayout.setChannelName(channel == -1 ? "" : String.valueOf(channel));
        }
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public VideoPlayHelper.playStatus getPlayStatus() {
        return playStatus;
    }

    private void setPlayStatus(VideoPlayHelper.playStatus status) {
        playStatus = status;
        // Without a device the status is stored but not reported.
        if (playStatusListener != null && deviceInfoBean != null) {
            playStatusListener.changePlayStatus(deviceInfoBean.getSerialNo(), status);
        }
    }

    /**
     * 是否在播放（已开流）
     */
    public boolean getIsPaly() {
        return playHandle != 0;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /**
     * 开流和关流同步完成，没有排队的任务
     */
    public int taskPerformSize() {
        return 0;
    }

    /**
     * 打开本窗口通道的实时流
     */
    public boolean startVideo() {
        if (deviceInfoBean == null || channel == -1) {
            return false;
        }
        // An already open stream counts as success, so repeated calls never open a second stream.
        if (playHandle != 0) {
            return true;
        }
        setPlayStatus(VideoPlayHelper.playStatus.PREPARE);
        playLayout.hideReset();
        playLayout.showProgressbar();
        // Example: channel 2 on the sub stream gives {"Channel":2,"LinkMode":0,"StreamType":1}.
        String request = "{\"Channel\":" + channel + ",\"LinkMode\":0,\"StreamType\":" + (streamType == StreamType.MAIN_STREAM ? 0 : 1) + "}";
        long handle = I8HAPI.RealPlay(deviceInfoBean.getOperator(), deviceInfoBean.getUserName(), deviceInfoBean.getPassWord(), request, StreamData.getInstance());
        // A handle of 0 means the stream could not be opened; the window goes back to showing the
        // retry button.
        if (handle == 0) {
            setPlayStatus(VideoPlayHelper.playStatus.STOP_PLAY);
            playLayout.hideProgressbar();
            playLayout.showReset();
            return false;
        }
        playHandle = handle;
        pause = false;
        // The map entry is added only once a handle exists; stopVideo removes it before calling
        // StopRealPlay.
        StreamData.getInstance().addMap(playHandle, this);
        setPlayStatus(VideoPlayHelper.playStatus.PREPARE_PLAY);
        if (channelVideoChang != null) {
            channelVideoChang.changeChannelVideo(channel, playHandle, true);
        }
        return true;
    }

    /**
     * 换通道时重新开流
     */
    public boolean startVideo2() {
        return startVideo();
    }

    public void stopVideo2(boolean showReset) {
        stopVideo(showReset);
    }

    /**
     * 实时流数据：streamType 3 为声音，其余为视频（录像时写进 MP4）
     */
    public void inputPacket(int streamType, RealPlayPacket packet) {
        // Audio packets are dropped unless sound or talk is on and a player exists.
        if (streamType == 3) {
            if ((volume || voicecom) && audioPlayUtil != null) {
                audioPlayUtil.inputPacket(packet);
            }
            return;
        }
        // The first video packet moves the status to BUFFING_PLAY once; the progress bar is hidden
        // through post so the view is touched on its own thread.
        if (playStatus != VideoPlayHelper.playStatus.BUFFING_PLAY) {
            setPlayStatus(VideoPlayHelper.playStatus.BUFFING_PLAY);
            playLayout.post(new Runnable() {
                @Override
                public void run() {
                    playLayout.hideProgressbar();
                }
            });
        }
        // Same lock as setRecord, so mp4Handle cannot be destroyed between the check and the
        // write.
        synchronized (this) {
            if (mp4Handle != 0) {
                I8HAPI.WriteMP4File(mp4Handle, packet.getBody(), packet.getBodySize());
                // 超过最长录像时间自动结束
                if (recordMaxTime > 0 && System.currentTimeMillis() - recordStartTime >= recordMaxTime) {
                    // Calling the synchronized setRecord while holding the lock works because Java
                    // monitors are reentrant; it destroys the file and zeroes mp4Handle, so later
                    // packets are not written.
                    setRecord(false, "", 0);
                }
            }
        }
    }

    /**
     * @param showReset true 停止后显示重试
     */
    public void stopVideo(boolean showReset) {
        // Recording and audio are shut down first, even when no stream is open, so these calls
        // also serve as a reset.
        setRecord(false, "", 0);
        opentCloseAudio(false);
        if (playHandle != 0) {
            // The listener below is told with the old handle before it is zeroed.
            StreamData.getInstance().removeMap(playHandle);
            I8HAPI.StopRealPlay(playHandle);
            if (channelVideoChang != null) {
                channelVideoChang.changeChannelVideo(channel, playHandle, false);
            }
            playHandle = 0;
        }
        // NO_PALY is reported even if nothing was playing.
        setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
        if (playLayout != null) {
            playLayout.hideProgressbar();
            if (showReset) {
                playLayout.showReset();
            } else {
                playLayout.hideReset();
            }
        }
    }

    /**
     * 切到后台：关流并记下暂停，回来时 onResume 重新开流
     */
    public void pause() {
        // Only a playing window becomes paused; pause is set after stopVideo, which does not touch
        // it, so onResume reopens only windows that were actually playing.
        if (playHandle != 0) {
            stopVideo(false);
            pause = true;
        }
    }

    public void onResume() {
        // startVideo clears pause only on success; on failure pause stays true and a later
        // onResume tries again.
        if (pause) {
            startVideo();
        }
    }

    public void release() {
        stopVideo(false);
        // Clearing pause stops a later onResume from reopening a released window.
        pause = false;
    }

    public void showHide(boolean show) {
        showHide(show, false);
    }

    /**
     * @param play 显示时同时开流 / 隐藏时同时关流
     */
    public void showHide(boolean show, boolean play) {
        // Without a layout nothing happens, including the stream start or stop requested by play.
        if (playLayout == null) return;
        if (show) {
            playLayout.setVisibility(View.VISIBLE);
            if (smartReSultFlag) playLayout.showSmartView();
            if (play) startVideo();
        } else {
            if (play) stopVideo(false);
            playLayout.setVisibility(View.GONE);
            playLayout.hideSmartView();
        }
    }

    public void showHidePlayVideoRootPadding(boolean show) {
        if (playLayout != null) {
            playLayout.showHidePlayVideoRootPadding(show);
        }
    }

    public void showTextureView() {
        if (playLayout != null && playLayout.getTextureView() != null) {
            playLayout.getTextureView().setVisibility(View.VISIBLE);
        }
    }

    public void setSmartRuleFlag(boolean smartRuleFlag) {
        this.smartRuleFlag = smartRuleFlag;
    }

    public void showSmartView() {
        if (playLayout != null && (smartRuleFlag || smartReSultFlag)) {
            playLayout.showSmartView();
        }
    }

    public void hideSmartView() {
        if (playLayout != null) {
            playLayout.hideSmartView();
        }
    }

    public void setSmartReSultFlag(boolean smartReSultFlag) {
        this.smartReSultFlag = smartReSultFlag;
        if (playLayout != null) {
            if (smartReSultFlag) playLayout.showSmartView();
            else playLayout.hideSmartView();
        }
    }

    public void clearSmartView() {
        if (playLayout != null) {
            playLayout.clearSmartView();
        }
    }

    public int[] getVideoResolution() {
        // Reports the TextureView's size in pixels, not the stream's resolution; without a layout
        // it returns the last values, initially 0 x 0.
        if (playLayout != null && playLayout.getTextureView() != null) {
            videoResolution[0] = playLayout.getTextureView().getWidth();
            videoResolution[1] = playLayout.getTextureView().getHeight();
        }
        return videoResolution;
    }

    /**
     * @return true 声音开着
     */
    public boolean getVolume() {
        return volume;
    }

    public void opentCloseAudio(boolean open) {
        // Closing sound leaves the player running while talk is on.
        volume = open;
        if (open) {
            startAudio();
        } else if (!voicecom) {
            stopAudio();
        }
    }

    public void startVoicecom() {
        voicecom = true;
        startAudio();
    }

    public void stopVoicecom() {
        voicecom = false;
        if (!volume) {
            stopAudio();
        }
    }

    private void startAudio() {
        // One player serves both sound and talk; it is created and its thread started only when
        // none exists.
        if (audioPlayUtil == null) {
            audioPlayUtil = new AudioPlayUtil(context);
            audioPlayUtil.setPlayNo(0);
            audioPlayUtil.startThread();
        }
        audioPlayUtil.setAudioPlay(true);
    }

    private void stopAudio() {
        if (audioPlayUtil != null) {
            // Dropping the reference makes the next startAudio build a fresh player.
            audioPlayUtil.stopThread();
            audioPlayUtil = null;
        }
    }

    public synchronized boolean isRecord() {
        return mp4Handle != 0;
    }

    /**
     * @param start   true 开始录像到 path，false 结束
     * @param maxTime 最长录像时间（毫秒），0 为不限
     */
    public synchronized void setRecord(boolean start, String path, int maxTime) {
        if (start) {
            // Requires an open stream and no recording already running; these failures, and a
            // failed CreateMP4File, return silently, so callers check isRecord.
            if (playHandle == 0 || mp4Handle != 0) return;
            long handle = I8HAPI.CreateMP4File(path);
            if (handle == 0) return;
            mp4Handle = handle;
            recordMaxTime = maxTime;
            recordStartTime = System.currentTimeMillis();
            // Showing the indicator runs directly, while hiding is posted, which lets the stop
            // path run from inputPacket.
            if (playLayout != null) playLayout.showHideRecord(true);
        } else {
            // Stopping when not recording still posts the indicator hide.
            if (mp4Handle != 0) {
                I8HAPI.DestroyMP4File(mp4Handle);
                mp4Handle = 0;
            }
            if (playLayout != null) {
                playLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        playLayout.showHideRecord(false);
                    }
                });
            }
        }
    }

    /**
     * 抓一张设备画面存到 file
     *
     * @return 0 成功，其他为失败
     */
    public int screenShot(File file, long operator) {
        if (playHandle == 0) {
            return -1;
        }
        // Fixed 2 MB buffer; outLen[0] receives the JPEG length the SDK wrote.
        byte[] out = new byte[2 * 1024 * 1024];
        int[] outLen = new int[1];
        // The SDK reports success as 1; any other value returns -1 here.
        if (I8HAPI.CaptureJPEGPicture(playHandle, channel, out, outLen) != 1) {
            return -1;
        }
        try {
            // Missing parent directories are created; the mkdirs result is not checked, and a
            // failure surfaces as an exception from the stream, returning -1.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(out, 0, outLen[0]);
            } finally {
                // Closed in finally so the file descriptor is released even if the write throws.
                outputStream.close();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        // A refresh is a full stop and reopen; stopVideo(false) hides the retry button before
        // startVideo shows the progress bar.
        stopVideo(false);
        startVideo();
    }

    /**
     * 横向滑动切换窗口：向左为下一页
     */
    @Override
    public void calculateDistanceTraveled(float startX, float startY, float endX, float endY) {
        // Only mainly horizontal swipes count. Example: from (300,100) to (100,140), |dx| 200
        // exceeds |dy| 40 and endX < startX, so moveVideo(true).
        if (playStatusListener != null && Math.abs(endX - startX) > Math.abs(endY - startY)) {
            playStatusListener.moveVideo(endX < startX);
        }
    }
}
