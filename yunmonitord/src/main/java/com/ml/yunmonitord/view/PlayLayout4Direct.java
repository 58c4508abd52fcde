/*
 * Buffers device packets in a bounded queue fed by inputPacket and drained by a background thread
 * from startThread, which hands each packet to handlePacket at a pace set by speed. handlePacket
 * shares a lock with setRecord. It updates frameTime from the packet body and appends the body to
 * the open MP4 handle while recording. It also posts UI work to the view's thread: ending a
 * recording that exceeded recordMaxTime, and saving a screenshot requested through setCaptureJpeg.
 * stopThread ends the loop, drops queued packets and closes any recording.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.ml.yunmonitord.util.DataConvertUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 直连（局域网）回放 / 预览的视频窗口：收下设备的数据包，放进缓存由处理线程按倍速取出，
 * 记录当前帧的时间（毫秒），录像时写进 MP4 文件，截图时把当前画面存成 jpg。
 */
public class PlayLayout4Direct extends I8hPlayLayout {
    /**
     * 缓存的数据包个数，满了 inputPacket 返回 false，调用方稍后重试
     */
    private static final int MAX_BUF = 200;
    /**
     * 正常速度下两帧的间隔（毫秒）
     */
    private static final int FRAME_INTERVAL = 40;
    /**
     * Bounded at MAX_BUF; offer never blocks, so a full queue is reported to the caller instead of
     * stalling the network side.
     */
    private final LinkedBlockingQueue<RealPlayPacket> buf = new LinkedBlockingQueue<>(MAX_BUF);
    private Thread processThread;
    private volatile boolean running;
    private volatile boolean pause;
    /**
     * 倍速档位：0 为正常，1..4 为 2、4、8、16 倍
     */
    private volatile int speed;
    private int playNo;
    private int channel;
    /** 最近一帧的时间（毫秒） */
    private volatile long frameTime;
    private volatile boolean record;
    private boolean recordFlag;
    private long mp4Handle;
    private long recordMaxTime;
    private long recordStartTime;
    private volatile String capturePath;

    public PlayLayout4Direct(Context context) {
        super(context);
    }

    public PlayLayout4Direct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayLayout4Direct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 缓存满或暂停时返回 false
     */
    public boolean inputPacket(RealPlayPacket packet) {
        // While paused, packets are refused rather than queued, so the caller keeps them.
        if (pause || packet == null) {
            return false;
        }
        return buf.offer(packet);
    }

    public void startThread() {
        // A second call while the thread exists does nothing; stopThread nulls the field so a
        // later call can start a new thread.
        if (processThread != null) return;
        running = true;
        processThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        // The paused loop sleeps 40 ms per turn and leaves the queue untouched.
                        if (pause) {
                            Thread.sleep(FRAME_INTERVAL);
                            continue;
                        }
                        // The 100 ms timeout lets the loop recheck running and pause when no
                        // packets arrive.
                        RealPlayPacket packet = buf.poll(100, TimeUnit.MILLISECONDS);
                        // Only a handled packet is followed by a wait of FRAME_INTERVAL >> speed,
                        // with speed clamped to 0..4: speed 0 waits 40 ms, speed 2 waits 10 ms,
                        // speed 4 waits 2 ms.
                        if (packet != null) {
                            handlePacket(packet);
                            // 倍速越高间隔越短
                            Thread.sleep(FRAME_INTERVAL >> Math.max(0, Math.min(4, speed)));
                        }
                    } catch (InterruptedException e) {
                        // The interrupt from stopThread lands here during sleep or poll and ends
                        // the loop.
                        break;
                    }
                }
            }
        }, "PlayLayout4Direct-" + playNo);
        processThread.start();
    }

    public void stopThread() {
        // running is cleared before the interrupt so the loop also exits if the interrupt arrives
        // outside sleep or poll.
        running = false;
        if (processThread != null) {
            processThread.interrupt();
            processThread = null;
        }
        // Queued packets are discarded so a restarted thread does not play stale data.
        buf.clear();
        setRecord(false, "", 0);
    }

    /**
     * Shares the lock with setRecord, so mp4Handle cannot be destroyed while a write is in
     * progress.
     */
    private synchronized void handlePacket(RealPlayPacket packet) {
        byte[] body = packet.getBody();
        // 包头第 8 字节起为帧时间（秒）
        if (body != null && packet.getBodySize() >= 12) {
            // The 4-byte value is masked to unsigned before scaling, so it never turns negative; a
            // value of 100 gives 100000 ms.
            frameTime = (DataConvertUtil.byteArray2Int(body, 8) & 0xffffffffL) * 1000;
        }
        if (record && mp4Handle != 0) {
            I8HAPI.WriteMP4File(mp4Handle, body, packet.getBodySize());
            // 超过最长录像时间自动结束
            if (recordMaxTime > 0 && System.currentTimeMillis() - recordStartTime >= recordMaxTime) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setRecord(false, "", 0);
                    }
                });
            }
        }
        // Read once and cleared before posting, so one request yields exactly one screenshot.
        final String path = capturePath;
        if (path != null) {
            capturePath = null;
            post(new Runnable() {
                @Override
                public void run() {
                    saveShot(path);
                }
            });
        }
    }

    /**
     * 跳转 / 停止时丢掉还没处理的数据
     */
    public void cleanBuf() {
        buf.clear();
    }

    public long getFrameTime() {
        return frameTime;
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
        this.channel = channel;
        setChannelName(String.valueOf(channel));
    }

    public void showLoadAnimation() {
        showProgressbar();
    }

    public void hideLoadAnimation() {
        hideProgressbar();
    }

    /**
     * @param start   true 开始录像到 path，false 结束
     * @param maxTime 最长录像时间（毫秒），0 为不限
     */
    public synchronized void setRecord(boolean start, String path, int maxTime) {
        if (start) {
            // Starting while a handle is open is ignored, and a failed CreateMP4File (0) leaves
            // recording off.
            if (mp4Handle != 0) return;
            long handle = I8HAPI.CreateMP4File(path);
            if (handle == 0) return;
            mp4Handle = handle;
            recordMaxTime = maxTime;
            recordStartTime = System.currentTimeMillis();
            record = true;
        } else {
            record = false;
            if (mp4Handle != 0) {
                I8HAPI.DestroyMP4File(mp4Handle);
                mp4Handle = 0;
            }
            recordFlag = false;
            showHideRecord(false);
        }
    }

    public boolean isRecord() {
        return record;
    }

    /**
     * 录像标记（画面上的录像图标）
     */
    public void setRecordFlag(boolean recordFlag) {
        // The icon flag can only turn on while a recording is active.
        this.recordFlag = recordFlag && record;
        showHideRecord(this.recordFlag);
    }

    /**
     * @param capture true 下一帧到来时把画面存到 fileName
     */
    public void setCaptureJpeg(boolean capture, String fileName) {
        // Passing false cancels a request not yet served.
        capturePath = capture ? fileName : null;
    }

    private boolean saveShot(String fileName) {
        if (getTextureView() == null) {
            return false;
        }
        Bitmap bitmap = getTextureView().getBitmap();
        if (bitmap == null) {
            return false;
        }
        try {
            File file = new File(fileName);
            // Missing parent directories are created; the mkdirs result is not checked, so a
            // failure surfaces as an exception from the stream.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path once a bitmap was obtained, including a failed write.
            bitmap.recycle();
        }
    }
}
