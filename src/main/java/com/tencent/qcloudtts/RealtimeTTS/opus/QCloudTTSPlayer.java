/*
 * Plays a stream of 16-bit mono PCM frames on one background thread at a time. Callers pass
 * PcmData frames to enqueue(), which adds each to a LinkedBlockingQueue and starts a worker thread
 * if none is alive. The worker prepares a PcmPlayer at mPcmSampleRate, then takes frames in order
 * and plays them until it reaches a frame marked last or is interrupted. forceStop() interrupts
 * the worker and empties the queue. Start, end and stop events are posted to the main looper
 * through the callback.
 */
package com.tencent.qcloudtts.RealtimeTTS.opus;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloudtts.RealtimeTTS.pcm.PcmPlayer;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.utils.TLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class QCloudTTSPlayer {
    private static final String TAG = "QCloudTTSPlayer";

    /**
     * Builds a "name#id: " prefix so log lines from successive worker threads can be told apart.
     */
    private static String
    getThreadLogPrefix()
    {
        Thread t = Thread.currentThread();
        return t.getName() + "#" + t.getId() + ": ";
    }

    private QCloudPlayerCallback qCloudTTSPlayerCallback;

    /**
     * 等待播放的PCM数据队列
     */
    private BlockingQueue<PcmData> mPcmQueue = new LinkedBlockingQueue<PcmData>();

    /**
     * pcm采样率
     */
    private int mPcmSampleRate;

    /**
     * 控制PCM播放逻辑的线程
     */
    private volatile Thread mPlayThread;
    /**
     * Set on each worker thread created in enqueue() when non-null, so it receives the
     * RuntimeException the worker throws after repeated prepare failures.
     */
    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    /**
     * 播放结束回调
     * (在非InterruptedException情况下)
     */
    private void onPlayEnd() {
        if (qCloudTTSPlayerCallback != null) {
            // Posting to the main looper makes the callback run on the UI thread, whichever thread
            // ends playback.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    qCloudTTSPlayerCallback.onTTSPlayEnd();
                }
            });
        }
    }

    /**
     * 播放开始回调
     * 一个播放实例，仅回调一次
     */
    private void onPlayStart() {
        if (qCloudTTSPlayerCallback != null) {
            // Posted once per worker thread, so after a last frame or forceStop() the next thread
            // reports a start again.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    qCloudTTSPlayerCallback.onTTSPlayStart();
                }
            });
        }
    }

    /**
     * 播放停止回调
     */
    private void onPlayStop() {
        if (qCloudTTSPlayerCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    qCloudTTSPlayerCallback.onTTSPlayStop();
                }
            });
        }
    }

    /**
     * PCM数据的包装类，增加最后一帧标记
     */
    public static class PcmData {
        private final boolean mIsLastOne;
        private final short[] mPcm;

        short[] getPcm() {
            return mPcm;
        }

        boolean isLastOne() {
            return mIsLastOne;
        }

        public PcmData(short[] pcm, boolean isLastOne) {
            mPcm = pcm;
            mIsLastOne = isLastOne;
        }
    }

    /**
     * 将待播放的PCM采样点放入队列
     */
    public void enqueue(QCloudTTSPlayer.PcmData pcm) {
        // The frame is queued before the thread check, so the first frame is already waiting when
        // the worker starts. mPlayThread is cleared only in forceStop(); while its thread is
        // alive, enqueue() just adds to the queue.
        mPcmQueue.add(pcm);

        // A worker that has already played a last frame has exited, so the next enqueue() creates
        // a fresh thread with a fresh PcmPlayer.
        if (mPlayThread != null && mPlayThread.isAlive()) {
            return;
        }

        mPlayThread = new Thread(new Runnable() {
            // Owned by this worker only; created lazily and released on failure or when the thread
            // exits.
            PcmPlayer pcmPlayer;

            // Returns true only when a prepared player exists. If prepare throws, releasePlayer()
            // runs, but PcmPlayer.release() returns early for an unprepared player, so this only
            // drops the reference and the loop retries with a new instance.
            boolean ensurePlayerReady() {
                if (pcmPlayer == null) {
                    pcmPlayer = new PcmPlayer();

                    try {
                        // mPcmSampleRate is read here, on the worker, so setPcmSampleRate() must
                        // be called before the first frame is enqueued.
                        pcmPlayer.prepare(AudioManager.STREAM_MUSIC,
                                mPcmSampleRate,
                                AudioFormat.CHANNEL_OUT_MONO,
                                AudioFormat.ENCODING_PCM_16BIT);
                    } catch (PcmPlayer.AudioTrackException e) {
                        e.printStackTrace();
                        // 出现异常, 释放资源
                        releasePlayer();
                    }
                }

                return pcmPlayer != null;
            }

            void releasePlayer() {
                if (pcmPlayer != null) {
                    pcmPlayer.release();

                    pcmPlayer = null;
                }
            }

            @Override
            public void run() {
                TLog.d(TAG, getThreadLogPrefix() + "start");
                long startTimeMs = System.currentTimeMillis();

                // Posted before any frame is taken, so a start event is reported even if preparing
                // the player later fails.
                onPlayStart();

                short[] pcm;
                // i counts played frames for logging; preparePlayerFailCnt counts prepare failures
                // over the whole life of this thread and is never reset.
                int i = 0, preparePlayerFailCnt = 0;
                // 队列的最后一帧音频需附带特殊标记以结束播放, 否则线程一直阻塞在 take() 方法
                while (!Thread.currentThread().isInterrupted()) {
                    if (!ensurePlayerReady()) {
                        // 启动播放器失败超过 5 次, 反馈给调用者播放器中止
                        releasePlayer();
                        // The count is incremented before the compare: failures one to five log a
                        // retry, and the sixth makes it 6, which is greater than 5, so the thread
                        // gives up.
                        if (++preparePlayerFailCnt > 5) {
                            // 放弃播放
                            onPlayStop();
                            releasePlayer();
                            // The exception ends the thread; onPlayEnd() and the final
                            // releasePlayer() below are skipped, and it goes to the
                            // uncaught-exception handler if one was set.
                            throw new RuntimeException("prepare player fail too many times, abort.");
                        }

                        TLog.w(TAG, getThreadLogPrefix() + "prepare player fail, retry.");
                        continue;
                    }

                    PcmData pcmData;
                    // 等待播放, 如果没有可取的元素, 线程会阻塞在 take() 方法
                    try {
                        pcmData = mPcmQueue.take();
                    } catch (InterruptedException e) {
                        // take() clears the interrupt flag when it throws; setting it again lets
                        // the check below skip onPlayEnd() after forceStop().
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                        TLog.d(TAG, getThreadLogPrefix() + "force stop");
                        break;
                    }
                    if (pcmData != null) {
                        try {
                            pcm = pcmData.getPcm();
                            // A frame with null samples is logged and skipped, but its last-frame
                            // flag is still honoured.
                            if (pcm != null) {
                                pcmPlayer.play(pcm);

                                TLog.d(TAG, getThreadLogPrefix() + "play #" + i);
                            } else {
                                TLog.d(TAG, getThreadLogPrefix() + "play #" + i + " fail, pcm == null !!");
                            }
                            // 最后一帧的特殊标记, 正常结束播放
                            if (pcmData.isLastOne()) {
                                TLog.d(TAG, getThreadLogPrefix() + "finish all task, will stop");
                                break;
                            }
                            ++i;
                        } catch (PcmPlayer.AudioTrackException e) {
                            // The frame that failed is not retried; the player is dropped, and the
                            // next loop pass prepares a new one for the following frame.
                            onPlayStop();
                            e.printStackTrace();
                            releasePlayer();
                        }
                    } else {
                        TLog.w(TAG, getThreadLogPrefix() + "mPcmQueue.take() == null, nothing to play");
                    }
                }

                // 未被中断时才回调播放结束
                if (qCloudTTSPlayerCallback != null) {
                    Thread t = Thread.currentThread();
                    // After a last-frame break the flag is clear and the end event is posted;
                    // after an interrupt it is set and no end event is posted.
                    if (!t.isInterrupted()) {
                        onPlayEnd();
                    }
                }

                // Runs on both normal exits, after the last frame and after an interrupt.
                releasePlayer();
                long usedTimeMs = System.currentTimeMillis() - startTimeMs;
                TLog.d(TAG, getThreadLogPrefix() + "stop, ran " + usedTimeMs + " ms");
            }
        });
        mPlayThread.setPriority(Thread.NORM_PRIORITY - 1);
        mPlayThread.setName(TAG + ".mPlayThread");
        if (mUncaughtExceptionHandler != null) {
            mPlayThread.setUncaughtExceptionHandler(mUncaughtExceptionHandler);
        }
        mPlayThread.start();
    }

    /**
     * 强制停止，清空队列
     */
    public void forceStop(boolean notifyOnPlayStop) {
        // An interrupt only ends take(); a frame already being written finishes before the loop
        // sees the flag. Nulling the field lets the next enqueue() start a new thread, even while
        // the old one is still winding down.
        if (mPlayThread != null) {
            // 中断播放线程
            if (!mPlayThread.isInterrupted()) {
                mPlayThread.interrupt();
                mPlayThread = null;

                if (notifyOnPlayStop) {
                    // 强制停止回调
                    onPlayStop();
                }
            }
        }

        // 清空缓冲队列
        mPcmQueue.clear();
    }

    /**
     * PCM采样率
     *
     * @param pcmSampleRate PCM采样率
     */
    public void setPcmSampleRate(int pcmSampleRate) {
        mPcmSampleRate = pcmSampleRate;
    }

    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        mUncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    public void setqCloudTTSPlayerCallback(QCloudPlayerCallback qCloudPlayerCallback) {
        qCloudTTSPlayerCallback = qCloudPlayerCallback;
    }
}
