/*
 * Feeds direct-connection playback packets to a decoder helper that draws on this view, and keeps
 * the time of the last accepted frame in milliseconds. The decoder exists only between startThread
 * and stopThread, so inputPacket returns false before the first call, after the second, and while
 * paused. Screenshots copy the texture view's current bitmap into a JPEG file, then post the
 * outcome on the live-data bus to the playback fragment. frameTime is volatile, so a write is
 * visible to readers on any thread.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.i8h.ipconnection.util.DataConvertUtil;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.i8hsdk.I8H.RealPlayPacket;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 直连回放的视频窗口：收下回放数据包交给解码线程画到窗口上，记录当前帧的时间（毫秒），截图存成 jpg
 */
public class PlayLayout4Direct extends I8hPlayLayout2 {
    /**
     * Null until startThread and again after stopThread; every method here that uses it checks for
     * null first, so calls outside that window do nothing or return false.
     */
    private I8HPlayBackHelper decoder;
    /** 最近一帧的时间（毫秒） */
    private volatile long frameTime;
    private int speed;
    /**
     * While true, inputPacket returns before touching the decoder, so packets are neither buffered
     * nor time-stamped.
     */
    private boolean pause;
    private int playNo;
    private String lastShotPath;

    public PlayLayout4Direct(Context context) {
        super(context);
    }

    public PlayLayout4Direct(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayLayout4Direct(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 缓存满时返回 false，调用方稍后重试；暂停时不收数据
     */
    public boolean inputPacket(RealPlayPacket packet) {
        if (pause || decoder == null) {
            return false;
        }
        // A rejected packet returns before frameTime changes, so the time only advances for
        // packets the decoder took.
        if (!decoder.inputPacket(packet)) {
            return false;
        }
        // 包头第 8 字节起为帧时间（秒）
        if (packet.getBody() != null && packet.getBody().length >= 12) {
            // The 12-byte check makes sure bytes 8 to 11 exist; masking with 0xffffffffL reads the
            // int as unsigned, so an int of -1 becomes 4294967295 s, or 4294967295000 ms, instead
            // of a negative time.
            frameTime = (DataConvertUtil.byteArray2Int(packet.getBody(), 8) & 0xffffffffL) * 1000;
        }
        return true;
    }

    public long getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(long frameTime) {
        // A value set here stands until the next accepted packet with a body of at least 12 bytes
        // overwrites it.
        this.frameTime = frameTime;
    }

    /**
     * 开始回放时开启解码线程，结束时释放
     */
    public void startThread() {
        // Repeated calls keep the existing decoder instead of creating a second one.
        if (decoder == null) {
            decoder = new I8HPlayBackHelper(getContext());
            decoder.setTextureView(this);
        }
    }

    public void stopThread() {
        if (decoder != null) {
            // Released before nulling; after this, inputPacket returns false until startThread
            // runs again.
            decoder.release();
            decoder = null;
        }
    }

    public void cleanBuf() {
        if (decoder != null) {
            decoder.cleanBuf();
        }
    }

    /**
     * 跳转时丢掉还没画的数据
     */
    public void stopProcessingData() {
        // Only the decoder buffer is dropped; the texture keeps its last picture until cleanYUV is
        // called.
        cleanBuf();
    }

    public void cleanYUV() {
        uplaodTextureClean();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setPlayNo(int playNo) {
        this.playNo = playNo;
    }

    public void setChannel(int channel) {
        setChannelName(String.valueOf(channel));
    }

    public void setRecordTime(String time) {
        showHideRecord(time);
    }

    public void showLoadAnimation() {
        showProgressbar();
    }

    public void hideLoadAnimation() {
        hideProgressbar();
    }

    public boolean isShowProgress() {
        return getShowProgressbar();
    }

    /**
     * 把当前画面存到 fileName，结果以 20764 发给回放界面（arg1 0 成功，obj 为文件路径）
     */
    public void screenShot(String fileName) {
        boolean ok = saveShot(fileName);
        // The message is sent whether or not the save worked, arg2 is always 0, and obj carries
        // the requested path even on failure.
        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment", Message.obtain(null, 20764, ok ? 0 : 1, 0, fileName));
    }

    private boolean saveShot(String fileName) {
        // With no texture view or no bitmap yet, the method returns false without creating any
        // file.
        if (getTextureView() == null) {
            return false;
        }
        Bitmap bitmap = getTextureView().getBitmap();
        if (bitmap == null) {
            return false;
        }
        try {
            File file = new File(fileName);
            // A failed mkdirs surfaces as an exception from FileOutputStream, which the catch
            // turns into false.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 90 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                // The inner finally closes the stream even if compress or flush throws, and the
                // exception then reaches the outer catch.
                out.close();
            }
            // Set only after a successful write; cleanShot resets it to null.
            lastShotPath = fileName;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The bitmap is recycled on every path once it was obtained, including failures, so it
            // must not be used after this method.
            bitmap.recycle();
        }
    }

    public void cleanShot() {
        lastShotPath = null;
    }
}
