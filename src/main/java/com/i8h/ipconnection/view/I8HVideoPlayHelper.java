/*
 * Drives one live-preview window: startVideo opens an SDK real-time stream, creates a decoder
 * bound to the layout and registers this object with StreamData under the returned handle. The SDK
 * then feeds packets into inputPacket, which sends audio to AudioPlayUtil and video to the decoder
 * and to any open MP4 file. stopVideo undoes these steps in reverse order and resets the layout.
 * packetLock is shared by the packet path and the stop and record paths so the decoder and MP4
 * handle are not swapped out mid-write. One audio player serves both the sound and talk flags and
 * is dropped only when both are off.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.StreamData;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.view.VideoPlayHelper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 直连预览的一个窗口：拉实时流（RealPlay），数据经 StreamData 送到本窗口解码显示，另有声音、录像、截图、对讲状态
 * NVR 先打开通道 1，结果以 20760 通知 I8hPreviewFragment，其余通道在实时流就绪后再打开
 */
public class I8HVideoPlayHelper implements I8hPlayLayout.PlayLayoutListener {
    /**
     * Sent as the request's StreamType field: MAIN_STREAM as 0, SUB_STREAM (the default) as 1.
     */
    public enum StreamType {MAIN_STREAM, SUB_STREAM}

    /**
     * Told after this window opens or stops a stream, with the channel, the stream handle and
     * whether it is now open.
     */
    public interface ChannelVideoChang {
        void changeChannelVideo(int channel, long realPlayId, boolean open);
    }

    /**
     * Bus tag of the preview screen that receives the 20760 and 20764 messages.
     */
    private static final String PREVIEW_TAG = "I8hPreviewFragment";
    /** 录像最短 3 秒 */
    private static final long MIN_RECORD_TIME = 3000;

    private Context context;
    private I8hPlayLayout playLayout;
    private I8HPlayBackHelper decoder;
    private I8HDeviceInfo deviceInfoBean;
    private StreamType streamType = StreamType.SUB_STREAM;
    private VideoPlayHelper.playStatus playStatus = VideoPlayHelper.playStatus.NO_PALY;
    private VideoPlayHelper.PlayStatusListener playStatusListener;
    private ChannelVideoChang channelVideoChang;
    /** 本窗口的实时流句柄 */
    private long playHandle;
    /** NVR 通道共用的实时流（通道 1）句柄 */
    private long realPlayId;
    /**
     * Live sound switch; together with voicecom it decides whether audio packets are played and
     * whether the player is kept.
     */
    private boolean volume;
    private AudioPlayUtil audioPlayUtil;
    private boolean voicecom;
    /**
     * Nonzero while recording; read and cleared under packetLock so inputPacket never writes to a
     * destroyed file.
     */
    private long mp4Handle;
    private long recordStartTime;
    private boolean smartRuleFlag;
    private int[] videoResolution = new int[2];
    /**
     * Guards decoder and mp4Handle between inputPacket and the stopVideo and stopMP4 paths.
     */
    private final Object packetLock = new Object();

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
        if (playLayout != null && deviceInfoBean != null) {
            // Standalone devices (channel -1) show the device name and NVR channels show the
            // channel number; this only applies when a layout is already attached.
            playLayout.setChannelName(deviceInfoBean.getChannelNO() == -1 ? deviceInfoBean.getDeviceName() : String.valueOf(deviceInfoBean.getChannelNO()));
        }
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * 独立设备为 1
     */
    public int getChannel() {
        if (deviceInfoBean == null) {
            // With no device this counts as channel 1, the same value used for standalone devices.
            return 1;
        }
        return deviceInfoBean.getChannelNO() == -1 ? 1 : deviceInfoBean.getChannelNO();
    }

    public VideoPlayHelper.playStatus getPlayStatus() {
        return playStatus;
    }

    private void setPlayStatus(VideoPlayHelper.playStatus status) {
        playStatus = status;
        if (playStatusListener != null && deviceInfoBean != null) {
            playStatusListener.changePlayStatus(deviceInfoBean.getSerialNo(), status);
        }
    }

    public long getRealPlayId() {
        // Prefers this window's own handle; when it has none, falls back to the shared NVR handle
        // from setRealPlayId, which is 0 if never set or set to null.
        return playHandle != 0 ? playHandle : realPlayId;
    }

    public void setRealPlayId(Long realPlayId) {
        this.realPlayId = realPlayId == null ? 0 : realPlayId;
    }

    private boolean isNvrFirstChannel() {
        // Assumes deviceInfoBean is non-null; startVideo checks that before calling.
        return deviceInfoBean.getChannelNO() == 1;
    }

    /**
     * 打开本窗口的实时流；NVR 的通道 1 打开后把句柄发给预览界面，其余通道随之打开
     */
    public boolean startVideo() {
        if (deviceInfoBean == null) {
            return false;
        }
        // Already streaming: returns true without a second RealPlay call.
        if (playHandle != 0) {
            return true;
        }
        setPlayStatus(VideoPlayHelper.playStatus.PREPARE);
        showProgressbar();
        playLayout.hideReset();
        // Example: NVR channel 3 on the sub stream sends
        // {"Channel":3,"LinkMode":0,"StreamType":1}; standalone devices ask for channel 1.
        String request = "{\"Channel\":" + getChannel() + ",\"LinkMode\":0,\"StreamType\":" + (streamType == StreamType.MAIN_STREAM ? 0 : 1) + "}";
        long handle = I8HAPI.RealPlay(deviceInfoBean.getOperator(), deviceInfoBean.getUserName(), deviceInfoBean.getPassWord(), request, StreamData.getInstance());
        // Only NVR channel 1 reports its result, and it does so before the failure check, so the
        // preview screen learns of failures too.
        if (deviceInfoBean.getChannelNO() != -1 && isNvrFirstChannel()) {
            nvrRealPlayResult(handle);
        }
        if (handle == 0) {
            // On failure the window shows the retry control and playHandle stays 0.
            showRest();
            return false;
        }
        playHandle = handle;
        // 解码线程随实时流开启，停止时释放
        decoder = new I8HPlayBackHelper(context);
        decoder.setTextureView(playLayout);
        // Binding comes after playHandle is set and the decoder exists, so routed packets can be
        // decoded from the first one.
        bindStreamView();
        setPlayStatus(VideoPlayHelper.playStatus.PREPARE_PLAY);
        if (channelVideoChang != null) {
            channelVideoChang.changeChannelVideo(getChannel(), playHandle, true);
        }
        return true;
    }

    /**
     * NVR 通道 1 的实时流结果发给预览界面，其余窗口据此打开
     */
    protected void nvrRealPlayResult(long handle) {
        // arg1 is 0 on success and 1 on failure, arg2 carries the SDK's last error code, and obj
        // is the handle (0 when it failed).
        LiveDataBusController.getInstance().sendBusMessage(PREVIEW_TAG, Message.obtain(null, 20760, handle != 0 ? 0 : 1, I8HAPI.GetLastError(), handle));
    }

    /**
     * NVR 实时流就绪后打开其他通道
     */
    public boolean startVideo2() {
        return startVideo();
    }

    /**
     * 本窗口开始接收实时流数据
     */
    public void bindStreamView() {
        if (playHandle != 0) {
            StreamData.getInstance().addMap(playHandle, this);
        }
    }

    public void unbindStreamView() {
        if (playHandle != 0) {
            StreamData.getInstance().removeMap(playHandle);
        }
    }

    /**
     * 实时流数据：streamType 3 为声音
     */
    public void inputPacket(int streamType, RealPlayPacket packet) {
        // Audio packets are dropped unless sound or talk is on and a player exists; they never
        // reach the decoder or the MP4 file.
        if (streamType == 3) {
            if ((volume || voicecom) && audioPlayUtil != null) {
                audioPlayUtil.inputPacket(packet);
            }
            return;
        }
        // The first video packet after a start switches the status to BUFFING_PLAY once and hides
        // the spinner through post, on the view's UI thread.
        if (playStatus != VideoPlayHelper.playStatus.BUFFING_PLAY) {
            setPlayStatus(VideoPlayHelper.playStatus.BUFFING_PLAY);
            playLayout.post(new Runnable() {
                @Override
                public void run() {
                    playLayout.hideProgressbar();
                }
            });
        }
        // Both are read under the lock so stopVideo or stopMP4 cannot release them between the
        // null check and the write.
        synchronized (packetLock) {
            if (decoder != null) {
                decoder.inputPacket(packet);
            }
            if (mp4Handle != 0) {
                I8HAPI.WriteMP4File(mp4Handle, packet.getBody(), packet.getBodySize());
            }
        }
    }

    /**
     * @param showReset true 停止后显示重试
     */
    public void stopVideo(boolean showReset) {
        // Recording and live sound stop first; talk audio keeps playing because
        // opentCloseAudio2(false) drops the player only when voicecom is off.
        stopMP4();
        opentCloseAudio2(false);
        // Unbinding before releasing the decoder stops new packets from being routed to this
        // window.
        unbindStreamView();
        I8HPlayBackHelper oldDecoder;
        // Taking the lock waits for any packet still being decoded; the decoder is then released
        // outside the lock.
        synchronized (packetLock) {
            oldDecoder = decoder;
            decoder = null;
        }
        if (oldDecoder != null) {
            oldDecoder.release();
        }
        // The listener hears of the stop with the old handle before the handle is cleared.
        if (playHandle != 0) {
            I8HAPI.StopRealPlay(playHandle);
            if (channelVideoChang != null) {
                channelVideoChang.changeChannelVideo(getChannel(), playHandle, false);
            }
            playHandle = 0;
        }
        setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
        if (playLayout != null) {
            playLayout.hideProgressbar();
            playLayout.uplaodTextureClean();
            if (showReset) {
                playLayout.showReset();
            } else {
                playLayout.hideReset();
            }
        }
    }

    public void stopVideo2(boolean showReset) {
        stopVideo(showReset);
    }

    /**
     * 停止并清空窗口，不再关联设备
     */
    public void stopClean() {
        stopVideo(false);
        // With the device cleared, later startVideo calls return false until a new device is set.
        deviceInfoBean = null;
        if (playLayout != null) {
            playLayout.setChannelName("");
        }
    }

    public void pause() {
        stopVideo(false);
    }

    public void onResume() {
        startVideo();
    }

    public void release() {
        stopVideo(false);
        // 对讲中 stopVideo 保留播放器，释放时一并停止
        stopVoicecom();
    }

    /**
     * NVR 共用的实时流已由预览界面关闭，只释放本窗口
     */
    public void releaseForchannel() {
        // When this window's handle is the shared NVR stream already closed by the preview screen,
        // it is only unregistered and zeroed, so stopVideo skips StopRealPlay on it.
        if (playHandle == realPlayId) {
            unbindStreamView();
            playHandle = 0;
        }
        release();
    }

    public void showRest() {
        setPlayStatus(VideoPlayHelper.playStatus.STOP_PLAY);
        if (playLayout != null) {
            playLayout.hideProgressbar();
            playLayout.showReset();
        }
    }

    public void showNoPermission() {
        if (playLayout != null) {
            playLayout.hideProgressbar();
            playLayout.showError();
        }
    }

    public void showProgressbar() {
        if (playLayout != null) {
            playLayout.showProgressbar();
        }
    }

    public boolean isShowProgress() {
        return playLayout != null && playLayout.getShowProgressbar();
    }

    public void showHide(boolean show) {
        if (playLayout != null) {
            playLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showTextureView() {
        if (playLayout != null && playLayout.getTextureView() != null) {
            playLayout.getTextureView().setVisibility(View.VISIBLE);
        }
    }

    public void showHidePlayVideoRootPadding(boolean show) {
        if (playLayout != null) {
            playLayout.showHidePlayVideoRootPadding(show);
        }
    }

    public void showSmartView() {
        if (playLayout != null && smartRuleFlag) {
            playLayout.showSmartView();
        }
    }

    public void hideSmartView() {
        if (playLayout != null) {
            playLayout.hideSmartView();
        }
    }

    public void setSmartRuleFlag(boolean smartRuleFlag) {
        this.smartRuleFlag = smartRuleFlag;
    }

    public int[] getVideoResolution() {
        if (playLayout != null && playLayout.getTextureView() != null) {
            // Reports the texture view's on-screen size, not the stream's; the previous values are
            // kept when no view is attached.
            videoResolution[0] = playLayout.getTextureView().getWidth();
            videoResolution[1] = playLayout.getTextureView().getHeight();
        }
        return videoResolution;
    }

    public boolean getVolume() {
        return volume;
    }

    /**
     * 打开/关闭实时流的声音
     */
    public void opentCloseAudio2(boolean open) {
        volume = open;
        if (open) {
            // The player is shared with talk mode and is created only if neither path has made
            // one, with play number 0 and its thread started.
            if (audioPlayUtil == null) {
                audioPlayUtil = new AudioPlayUtil(context);
                audioPlayUtil.setPlayNo(0);
                audioPlayUtil.startThread();
            }
            audioPlayUtil.setAudioPlay(true);
        } else if (!voicecom && audioPlayUtil != null) {
            audioPlayUtil.stopThread();
            audioPlayUtil = null;
        }
    }

    /**
     * 对讲中，设备传回的声音经 StreamData 送来
     */
    public void startVoicecom() {
        voicecom = true;
        if (audioPlayUtil == null) {
            audioPlayUtil = new AudioPlayUtil(context);
            audioPlayUtil.setPlayNo(0);
            audioPlayUtil.startThread();
        }
        audioPlayUtil.setAudioPlay(true);
    }

    public void stopVoicecom() {
        voicecom = false;
        // Mirrors opentCloseAudio2: the player is torn down only when live sound is also off.
        if (!volume && audioPlayUtil != null) {
            audioPlayUtil.stopThread();
            audioPlayUtil = null;
        }
    }

    public boolean getIsVideo() {
        return mp4Handle != 0;
    }

    /**
     * 开始录像到直连录像目录
     */
    public boolean creatMP4() {
        // Recording needs an open stream; inputPacket writes only video packets, and only while
        // this window stays bound.
        if (playHandle == 0 || deviceInfoBean == null) {
            return false;
        }
        String path = FileNameUtils.creatI8HRecordFileName(deviceInfoBean.getSerialNo(), deviceInfoBean.getDeviceName());
        // A zero handle means the SDK could not create the file; no state changes then.
        long handle = I8HAPI.CreateMP4File(path);
        if (handle == 0) {
            return false;
        }
        mp4Handle = handle;
        recordStartTime = System.currentTimeMillis();
        if (playLayout != null) {
            playLayout.showHideRecord("REC");
        }
        return true;
    }

    public void stopMP4() {
        // Destroyed under the lock so no write from inputPacket overlaps; the REC badge is hidden
        // even if nothing was recording.
        synchronized (packetLock) {
            if (mp4Handle != 0) {
                I8HAPI.DestroyMP4File(mp4Handle);
                mp4Handle = 0;
            }
        }
        if (playLayout != null) {
            playLayout.showHideRecord(null);
        }
    }

    /**
     * 录像时长是否够停止
     */
    public boolean recordTime() {
        // Example: a recording started at 10000 ms returns true from 13000 ms on; if none ever
        // started, recordStartTime is 0 and this is true.
        return System.currentTimeMillis() - recordStartTime >= MIN_RECORD_TIME;
    }

    private boolean capture(File file) {
        if (playHandle == 0) {
            return false;
        }
        // A fixed 2 MiB buffer receives the JPEG; the SDK puts the real length in outLen[0], and
        // any return other than 1 counts as failure.
        byte[] out = new byte[2 * 1024 * 1024];
        int[] outLen = new int[1];
        if (I8HAPI.CaptureJPEGPicture(playHandle, getChannel(), out, outLen) != 1) {
            return false;
        }
        try {
            // Missing parent directories are created; an open or write error is printed and
            // reported as false.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(out, 0, outLen[0]);
            } finally {
                outputStream.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 截图，结果以 20764 发给预览界面（obj 为文件路径）
     */
    public void screenShot(String path) {
        boolean ok = capture(new File(path));
        // Sent whether or not the capture worked: arg1 0 means saved, 1 means failed, and obj is
        // the path as given.
        LiveDataBusController.getInstance().sendBusMessage(PREVIEW_TAG, Message.obtain(null, 20764, ok ? 0 : 1, 0, path));
    }

    /**
     * 设备列表封面
     */
    public void screenShotCover(File file) {
        // The capture result is not reported anywhere.
        capture(file);
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        // Retry from the layout: a full stop without the retry control, then a reopen with the
        // same device and stream type.
        stopVideo(false);
        startVideo();
    }

    @Override
    public void calculateDistanceTraveled(float startX, float startY, float endX, float endY) {
        // 横向滑动翻页
        if (playStatusListener != null && Math.abs(endX - startX) > Math.abs(endY - startY)) {
            // Only moves wider than they are tall count; a leftward swipe (endX < startX) passes
            // true.
            playStatusListener.moveVideo(endX < startX);
        }
    }
}
