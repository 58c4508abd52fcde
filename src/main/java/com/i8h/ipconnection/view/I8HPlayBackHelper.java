/*
 * Plays back recorded video from an I8H device. A request built from the device info and start
 * time is queued, run by the native playback call on an RxJava IO thread, and the replay handle it
 * returns is stored on the main thread. The native stream callback StreamDataCB sends audio
 * packets to AudioPlayUtil and video packets to a bounded 25-packet cache. PlayVideoThread drains
 * that cache, parses each 36-byte frame header, feeds the frame through MediaCodec, uploads the
 * decoded YUV to the play layout and sleeps to pace frames. The constructor starts the request
 * loop and the decode thread, and release() ends both; playStatus and paused, shared between UI
 * calls and the decode thread, drive the state changes reported to VideoCallBack.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.yuv.YUVData;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回放播放模块
 */

public class I8HPlayBackHelper {
    private static final String TAG = "VideoPlayHelper2";

    /**
     * Value startVideo passes as the streamType argument of startReplay.
     */
    int streamType = 255;

    /**
     * Playback start point in seconds; startReplay4IPC and startReplayNvr multiply it by 1000
     * before formatting it as a date.
     */
    private int startTime;

    private I8HDeviceInfo mI8HDeviceInfo;

    private I8hPlayLayout mTextureView;

    /**
     * Record filter, RECORD_TYPE_ALL by default.
     */
    int recordType = RECORD_TYPE_ALL;

    /**
     * Native replay handle returned by PlayBackByTimev2 and stored in onNext. A value of 0 means
     * no session: StreamDataCB then drops video, and resume and stop do nothing.
     */
    private long mReplayId;

    /**
     * Wall-clock milliseconds of the last startVideo, written by getStartTime.
     */
    private long openTime = 1;

    private long curClickTime;

    private long stopClickTime;

    private AudioPlayUtil mAudioPlayUtil;

    boolean audioEnabled = false;

    private String recordPath = "";

    private boolean recordFlag = false;

    /**
     * Record-type codes taken by videoTypeToFileType; any other value, including RECORD_TYPE_ALL,
     * maps to 99 there.
     */
    public static final int RECORD_TYPE_TIMING = 0;  //定时录像
    public static final int RECORD_TYPE_ALARM = 1;   //报警录像
    public static final int RECORD_TYPE_MD = 3; //移动录像
    public static final int RECORD_TYPE_AI = 4; //智能监测录像
    public static final int RECORD_TYPE_ALL = 99; //全部

    public final int UPDATE_RECORD_TIME = 0;

    /**
     * One-second timer on the main looper. arg1 counts elapsed seconds: each message shows that
     * count on the layout and posts the next one with arg1 + 1 after 1000 ms, so it runs until its
     * messages are removed. For example arg1 = 65 reaches TimeUtils.intTo_ms as 65 seconds, and
     * the next message carries 66.
     */
    Handler recordTimeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordTimeHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }

        }
    };

    /**
     * Run flag for PlayVideoThread. It is volatile because stopThread clears it from another
     * thread while the loop reads it on every pass.
     */
    private volatile boolean mVideoThreadFlag;

    /**
     * Set by PlayVideoThread as its last step; stopThread polls it to learn that the loop has
     * exited.
     */
    volatile boolean threadStopped;

    /**
     * Listener for state and position. videoCurrent receives the whole-second frame time from
     * getVideoCurrent, once every videoCurrentDelayed ms while the poll runs.
     */
    public interface VideoCallBack {
        /**
         * 播放状态回调
         *
         * @param playStatus
         */
        void videoStausCallBack(PlayStatus playStatus);

        /**
         * 视频当前播放时间
         *
         * @param currentTime
         */
        void videoCurrent(long currentTime);

        void playNextTimePart(int start,int end);
    }

    VideoCallBack videoCallBack = null;

    final int defaultPlayMode = 1;

    /**
     * Interval in ms between position reports; a change takes effect at the next reschedule in
     * getVideoCurrent.
     */
    private int videoCurrentDelayed = 1 * 1000;
    /**
     * Speed table indexed by speedIndex. Index 4 is 1x, so the step sent to the device is
     * speedIndex - 4: for example index 6 sends 2 and means 4x.
     */
    float[] playSpeeds = new float[]{1 / 16f, 1 / 8f, 1 / 4f, 1 / 2f, 1, 2f, 4f, 8f, 16f};

    /**
     * Starts at 1x; stop, stopVideo and resetSpeed set it back to 4.
     */
    int speedIndex = 4;

    /**
     * Message 1 calls getVideoCurrent, which posts message 1 again, so the position poll repeats.
     * This is the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the helper.
     */
    Handler videoCurrentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getVideoCurrent();
                    break;
            }
        }
    };

    /**
     * Starts as NO_PALY. playVideo, pauseVideo, stop, stopVideo and a zero handle in onNext move
     * it between states.
     */
    private PlayStatus playStatus = PlayStatus.NO_PALY;

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public boolean playVideo() {
        return playVideo(0);
    }

    public boolean startVideo() {
        return startVideo(0);
    }

    /**
     * 开始/暂停
     *
     * @return true 播放  false 暂停
     */
    public boolean playVideo(int startType) {
        // Without device info no request can be built, so the layout shows its reset control and
        // the state is forced back to NO_PALY.
        if (mI8HDeviceInfo == null) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        showProgressBar();
        // Works as a toggle: NO_PALY starts a new request, PAUSE_PLAY resumes if a handle exists,
        // and any other state (PREPARE, PREPARE_PLAY, BUFFING_PLAY) pauses.
        if (playStatus == PlayStatus.NO_PALY) {
            if (videoCallBack != null) videoCallBack.videoStausCallBack(playStatus);
            return startVideo(startType);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            // Resuming only clears paused, so PlayVideoThread takes queued packets again; no new
            // request goes to the device. getVideoCurrent restarts the position poll that
            // pauseVideo cancelled.
            if (mReplayId != 0) {
                paused = false;
                playStatus = PlayStatus.PREPARE_PLAY;
                getVideoCurrent();
                if (videoCallBack != null) videoCallBack.videoStausCallBack(playStatus);
                if (mTextureView instanceof I8hPlayLayout2) {
                    ((I8hPlayLayout2) mTextureView).setVideoPauseRefush(true);
                }
                return true;
            } else {
                // With no handle there is nothing to resume, so the state stays PAUSE_PLAY and the
                // call returns false.
                if (videoCallBack != null) videoCallBack.videoStausCallBack(playStatus);
                return false;
            }
        } else {
            // pauseVideo sets PAUSE_PLAY, and that is the state the callback then reports.
            pauseVideo();
            if (videoCallBack != null) videoCallBack.videoStausCallBack(playStatus);
            return false;
        }
    }

    /**
     * Queues a playback request and sets PREPARE at once. The handle arrives later through onNext,
     * which falls back to NO_PALY if the device returned 0. playType does not change the request.
     */
    public boolean startVideo(int playType) {
        if (mI8HDeviceInfo == null) {
            ToastUtils.getToastUtils()
                    .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.play_info_error));
            return false;
        }
        // A channel number of -1 is sent as channel 1; startReplay also uses the -1 to choose the
        // IPC request format over the NVR one.
        startReplay(mI8HDeviceInfo.getOperator(), startTime, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(),
                streamType, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
        getStartTime();
        paused = false;
        playStatus = PlayStatus.PREPARE;
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        return true;
    }

    private Context context;

    /**
     * Playback states: PREPARE follows startVideo, PREPARE_PLAY follows a resume, PAUSE_PLAY
     * follows pauseVideo or stopVideo, and NO_PALY means no session.
     */
    public enum PlayStatus {
        NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, PAUSE_PLAY;
    }

    /**
     * The run flag must be set before taskRun, because the request loop checks it on entry and
     * would complete at once if it were false. The decode thread and the audio player also start
     * here, so each instance needs a matching release().
     */
    public I8HPlayBackHelper(Context context) {
        this.context = context;
        setTaskRunFlag(true);
        taskRun();
        startDecoderThread();
    }

    public long getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(long frameTime) {
        this.frameTime = frameTime;
    }

    /**
     * Decoder state owned by the decode thread: startDecoder fills it and stopDecoder clears it.
     * Decode compares the codec, width and height of each frame against codecType, videoWidth and
     * videoHeight.
     */
    MediaCodec.BufferInfo bufferInfo;
    int videoWidth;
    int videoHeight;
    MediaFormat videoFormat;
    MediaCodec decoder;

    /**
     * When true, Decode flags each input buffer by its NAL type; startDecoder sets it to false.
     */
    boolean nalHeaderEnabled;

    /**
     * Sequence number of the last frame passed to Decode.
     */
    int frameSeq;

    /**
     * Codec of the running decoder, 0 after stopDecoder. A frame with a different codec restarts
     * the decoder.
     */
    int codecType;
    long frameTime;

    // 0 smooth, 1 lag, 2 and above only key frames are decoded
    int lagLevel;

    /**
     * PlayVideoThread reads this on every pass; while it is true the thread sleeps 10 ms at a time
     * without polling the cache.
     */
    volatile boolean paused = false;

    /**
     * Counts exceptions caught in Decode; after more than 50, decodeError is set and the count
     * starts again.
     */
    private int mCount = 0;

    /**
     * Cleared on every decoder start, so decoding begins at a key frame of type 1 or 0x12.
     */
    boolean decodeStarted = false;
    boolean decodeError = true;

    /**
     * MediaCodec dequeue timeout in microseconds, so 10 ms.
     */
    private long BUFFER_TIMEOUT = 10000L;

    /**
     * Changed under mLock4VideoDataCache together with every add and poll, so it tracks the queue
     * length without counting the queue.
     */
    private int mVideoDataCacheSize = 0;    //视频帧缓存计数

    /**
     * At 25 cached packets inputPacket refuses more, and StreamDataCB keeps retrying.
     */
    private int mVideoDataCacheMaxNum = 25;//视频帧缓存上限

    private ConcurrentLinkedQueue<RealPlayPacket> mVideoDataCache = new ConcurrentLinkedQueue<>();

    /**
     * Fair lock that guards the cache and its counter together; the stream callback thread and the
     * decode thread both take it.
     */
    private ReentrantLock mLock4VideoDataCache = new ReentrantLock(true);

    private void onRecord(int channel, int recordType, int cmd, int param, byte[] data, int offset, int len) {

    }

    private void playerListener() {

    }

    private void onCaptureJpeg() {

    }

    /**
     * Reads the soft_decod flag from the app's shared preferences.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");

    }

    /**
     * Creates and starts a MediaCodec decoder from the first frame of a stream. For the H.264
     * codes 1, 3, 4, 8 and 9 and the H.265 code 16, native parsers pull SPS and PPS out of that
     * frame. Returns false if there is no frame, no parameter set, no texture view or a codec
     * error; on success it records codec and size, which lets Decode notice a change in the
     * stream.
     */
    private boolean startDecoder(int codec, int width, int height, byte[] data, int length) {
        // MIME type used for codec codes the switch does not list.
        String mime = "video/mp4v-es";
        // Single-element arrays let the native parsers report the parsed length. They start at the
        // 512-byte buffer size, and codes that are not parsed, such as 2, keep that value.
        int[] sps_len = new int[]{512};
        int[] pps_len = new int[]{512};
        byte[] sps_buf = new byte[512];
        byte[] pps_buf = new byte[512];
        if (data == null) return false;

        switch (codec) {
            case 1:  // H.264
                I8HAPI.ParseSPS(data, length, sps_buf, sps_len);
                I8HAPI.ParsePPS(data, length, pps_buf, pps_len);
                mime = "video/avc";
                break;
            case 2: // Mjpeg
                mime = "video/mjpeg";
                break;
            case 3: // H.264_2
                I8HAPI.ParseSPS(data, length, sps_buf, sps_len);
                I8HAPI.ParsePPS(data, length, pps_buf, pps_len);
                mime = "video/avc";
                break;
            case 4: // H.264_3
                I8HAPI.ParseSPS(data, length, sps_buf, sps_len);
                I8HAPI.ParsePPS(data, length, pps_buf, pps_len);
                mime = "video/avc";
                break;
            case 8:
                I8HAPI.ParseSPS(data, length, sps_buf, sps_len);
                I8HAPI.ParsePPS(data, length, pps_buf, pps_len);
                mime = "video/avc";
                break;
            case 9:
                I8HAPI.ParseSPS(data, length, sps_buf, sps_len);
                I8HAPI.ParsePPS(data, length, pps_buf, pps_len);
                mime = "video/avc";
                break;
            case 16: // H.265
                I8HAPI.ParseSPS4HEVC(data, length, sps_buf, sps_len);
                I8HAPI.ParsePPS4HEVC(data, length, pps_buf, pps_len);
                mime = "video/hevc";
                break;
            default:
                break;
        }

        // A zero or negative length means this frame had no parameter set. Decode then returns
        // false and tries again with the next frame, since the decoder is still null.
        if (sps_len[0] <= 0 || pps_len[0] <= 0)
            return false;

        byte[] sps = Arrays.copyOfRange(sps_buf, 0, sps_len[0]);
        byte[] pps = Arrays.copyOfRange(pps_buf, 0, pps_len[0]);

        // Decoded frames are uploaded to the layout's view, so without one there is nowhere to
        // show them.
        if (mTextureView == null || mTextureView.getTextureView() == null)
            return false;

        try {

            bufferInfo = new MediaCodec.BufferInfo();
            decoder = MediaCodec.createDecoderByType(mime);
            videoFormat = MediaFormat.createVideoFormat(mime, width, height);

            // On most devices the csd buffers are set for every codec; on Samsung devices only for
            // H.264, so HEVC there is configured without csd buffers.
            if (!Utils.isSamsung()) {
                nalHeaderEnabled = false;
                videoFormat.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
                videoFormat.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
            } else if (mime.equalsIgnoreCase("video/avc")) {
                nalHeaderEnabled = false;
                videoFormat.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
                videoFormat.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
            }

            // The maximum size is the first frame's size. Decode restarts the decoder on any size
            // change anyway.
            videoFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, height);
            videoFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, width);
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            videoFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);

            // No surface is passed, so Decode has to copy each decoded picture out of the output
            // buffers.
            decoder.configure(videoFormat, null, null, 0);
            decoder.start();
            frameSeq = 0;
            videoWidth = width;
            videoHeight = height;
            codecType = codec;
            // A new decoder waits for a key frame again.
            decodeStarted = false;
        } catch (Exception e) {
            // A failure in create, configure or start returns false here.
            decodeError = true;
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private void setRecordPath(String path) {
        recordPath = path;
    }

    /**
     * Puts the codec back in its uninitialized state and drops the reference, so a later Decode
     * builds a new one through startDecoder.
     */
    private void resetDecoder() {
        try {
            if (decoder != null) {
                decoder.reset();
                decoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consecutive Decode calls that found no free input buffer; a successful dequeue sets it back
     * to 0.
     */
    int emptyInputCount = 0;

    /**
     * Drops every output buffer already decoded (there is no surface to render to), waiting up to
     * 10 ms for each. It stops at the first negative index, which includes MediaCodec's info codes
     * such as a format change.
     */
    private void releaseOutputBuffer() {
        try {
            if (decoder == null)
                return;

            if (bufferInfo == null)
                return;

            long timeout = BUFFER_TIMEOUT;

            while (true) {
                int outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, timeout);

                if (outputBufferIndex < 0)
                    break;

                decoder.releaseOutputBuffer(outputBufferIndex, true);

                timeout = BUFFER_TIMEOUT;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Feeds one frame to the decoder and uploads at most one decoded picture. It restarts the
     * decoder when the codec or size changes, skips frames until a key frame, and stamps each
     * input with absoluteTime in microseconds. Returns false only for codec 0, a failed start, or
     * a frame dropped while waiting for a key frame; PlayVideoThread skips pacing on false.
     */
    private boolean Decode(int codec, int width, int height, byte[] csd, int length, int seq, int key, long absoluteTime) {

        if (codec == 0) {
            return false;
        }

        try {
            // Any change in codec, width or height tears the decoder down. For example a switch
            // from 1280x720 to 1920x1080 stops it here, and startDecoder then builds a new one
            // from this frame's parameter sets.
            if (codecType != codec || videoWidth != width || videoHeight != height) {
                stopDecoder();
            }

            if (decoder == null) {

                if (!startDecoder(codec, width, height, csd, length)) {
                    return false;
                }
            }

            // Until a key frame (1 or 0x12) arrives, other frames are thrown away and any output
            // left in the codec is drained.
            if (!decodeStarted) {
                if (key == 1 || key == 0x12) {
                    decodeStarted = true;
                    frameSeq = seq;
                } else {
                    decodeStarted = false;
                    releaseOutputBuffer();
                    return false;
                }
            }

            frameSeq = seq;

            // frameTime holds absoluteTime divided by 1000000, in seconds.
            setFrameTime(absoluteTime / 1000000);

            if (decodeStarted) {

                if (decoder == null) {
                    return true;
                }

                // Waits up to BUFFER_TIMEOUT for a free input slot. A negative index means none
                // came free, and this frame is not queued.
                int intPutBufferIndex = decoder.dequeueInputBuffer(BUFFER_TIMEOUT);

                if (0 <= intPutBufferIndex) {

                    emptyInputCount = 0;

                    ByteBuffer buffer = decoder.getInputBuffer(intPutBufferIndex);
                    if (buffer != null) {
                        buffer.clear();
                        buffer.put(csd, 0, length);
                        // Takes the low four bits of the byte after a four-byte start code: 7 and
                        // 8 are queued as codec config, 5 as a key frame, and anything else with
                        // no flags.
                        if (nalHeaderEnabled) {
                            int nalType = csd[4] & 0x0f;

                            if (nalType == 7 || nalType == 8) // store SPS & PPS
                            {
                                decoder.queueInputBuffer(intPutBufferIndex, 0, length, absoluteTime, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                            } else if (nalType == 5) //key Frame
                            {
                                decoder.queueInputBuffer(intPutBufferIndex, 0, length, absoluteTime, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                            } else {
                                decoder.queueInputBuffer(intPutBufferIndex, 0, length, absoluteTime, 0);
                            }
                        } else {
                            decoder.queueInputBuffer(intPutBufferIndex, 0, length, absoluteTime, 0);
                        }
                    }
                }

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                // Waits 1 ms (1000 microseconds) for output. A negative result, including
                // MediaCodec info codes, skips the upload for this frame.
                int outputBufferIndex = decoder.dequeueOutputBuffer(info, 1000);

                while (0 <= outputBufferIndex) {
                    ByteBuffer decodebuffer = decoder.getOutputBuffer(outputBufferIndex);
                    // info.size is the byte length of this decoded picture. It is copied into a
                    // new array that YUVData pairs with the current width and height.
                    byte[] outData = new byte[info.size];
                    decodebuffer.get(outData);
                    // The decoder has no output surface: the frame is drawn by the play layout's GL view.
                    mTextureView.uplaodTexture(new YUVData(outData, videoWidth, videoHeight));

                    decoder.releaseOutputBuffer(outputBufferIndex, true);

                    // only one output buffer is rendered per input frame
                    break;
                }

                // If no input slot was free, decodeStarted is cleared while fewer than 125 misses
                // in a row have built up, so the next frames wait for a key frame. From the 125th
                // miss in a row onward the flag is left alone.
                if (intPutBufferIndex < 0) {
                    emptyInputCount++;

                    if (emptyInputCount < 125)
                        decodeStarted = false;
                }

            }
        } catch (Exception e) {
            // The exception is caught and the method still returns true, so the frame is paced
            // like a decoded one; mCount records it.
            e.printStackTrace();
            mCount++;
            if (mCount > 50) {
                decodeError = true;
                mCount = 0;
            }
        }

        return true;
    }

    /**
     * Stops and releases the codec and resets all per-stream state, including paused and lagLevel,
     * so the next frame starts a fresh decoder that waits for a key frame. Decode calls it on a
     * format change, and stopThread calls it after the decode thread has exited.
     */
    private boolean stopDecoder() {

        if (decoder != null) {
            try {
                decoder.stop();
                decoder.release();
                decoder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
        codecType = 0;
        frameSeq = 0;
        paused = false;
        decodeStarted = false;
        lagLevel = 0;
        videoWidth = 0;
        videoHeight = 0;

        return true;

    }

    /**
     * Cleared by the first inputPacket call.
     */
    boolean waitingFirstPacket = true;

    /**
     * Runs the request loop. On an IO thread it blocks on messageQueue, passes each message
     * through takeRunMessage and emits it to the main thread, where onNext stores the handle. The
     * loop ends only when taskRunning is false at the top of a pass; release arranges that by
     * clearing the flag and queuing a dummy message that wakes take().
     */
    private void taskRun() {
        CompositeDisposable disposables = new CompositeDisposable();
        Observable
                .create(new ObservableOnSubscribe<Message>() {
                    @Override
                    public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                        while (taskRunning) {
                            // take() blocks this IO thread until a message arrives. The cast is
                            // needed because messageQueue is declared without a type argument.
                            Message message = (Message) messageQueue.take();
                            Message msg = takeRunMessage(message);
                            if (null != msg) {
                                emitter.onNext(msg);
                            }
                        }
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        this.disposable = d;
                    }

                    @Override
                    public void onNext(Message msg) {
                        // Only the two playback-request codes carry a handle, and other codes are
                        // ignored. A handle of 0 means the device refused, so the layout shows
                        // reset and the state drops to NO_PALY.
                        switch (msg.what) {
                            case 20547:
                            case 20548:
                                I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                                mReplayId = (Long) bean.getResultData();
                                if (mReplayId == 0) {
                                    mTextureView.showReset();
                                    hideProgressBar();
                                    playStatus = PlayStatus.NO_PALY;
                                }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Either end of the stream disposes the subscription. After that no
                        // further requests are run, because taskRun is called only from the
                        // constructor.
                        disposable.dispose();
                        disposables.remove(disposable);
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                        disposables.remove(disposable);
                    }
                });
    }

    /**
     * Runs one queued request on the IO thread. Codes 20547 (IPC) and 20548 (NVR) both call
     * PlayBackByTimev2 with the user handle, the JSON text and the caller object, then write the
     * returned replay handle into the bean. Other codes are returned as they came.
     */
    private Message takeRunMessage(Message msg) {
        try {
            I8HReplayRequsetBean bean;
            long userHandler;
            switch (msg.what) {
                case 20547:
                    bean = (I8HReplayRequsetBean) msg.obj;
                    IPDirectConnectionController.getInstance().getI8HApi();
                    userHandler = I8HAPI.PlayBackByTimev2(bean.getUserHandler(), bean.getContext(), bean.getRequstData());
                    // arg1 is set to 0; onNext reads only the bean.
                    msg.arg1 = 0;
                    bean.setResultData(userHandler);
                    break;
                case 20548:
                    bean = (I8HReplayRequsetBean) msg.obj;
                    IPDirectConnectionController.getInstance().getI8HApi();
                    userHandler = I8HAPI.PlayBackByTimev2(bean.getUserHandler(), bean.getContext(), bean.getRequstData());
                    msg.arg1 = 0;
                    bean.setResultData(userHandler);
                    break;
                default:
                    break;
            }
            return msg;
        } catch (Exception e) {
            // the message is handed on unchanged
            return msg;
        }
    }

    public I8HDeviceInfo getIotid() {
        return mI8HDeviceInfo;
    }

    public void setIotid(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }

    /**
     * Sets both the device and the start time in seconds for the next startVideo; setIotid changes
     * only the device.
     */
    public void setPath(I8HDeviceInfo mI8HDeviceInfo, int startTime) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
        this.startTime = startTime;
    }


    public void seekTo(int time) {

    }

    public boolean getVolume() {
        return false;
    }

    public void setVolume(boolean b) {

    }

    public void setVideoCurrentDelayed(int time) {
        videoCurrentDelayed = time;
    }

    /**
     * Stores the current wall-clock milliseconds in openTime and returns nothing.
     */
    private void getStartTime() {
        openTime = System.currentTimeMillis();
    }

    /**
     * Reports the position, then reschedules itself. frameTime is whole seconds from the frame
     * header, and only values under 86400 (24 * 60 * 60) are reported: 3725 would be, 90000 would
     * not. Removing pending messages first leaves a single scheduled poll, so repeated calls do
     * not stack timers.
     */
    private void getVideoCurrent() {
        if (videoCallBack != null) {
            long frameTime = getFrameTime();
            if (frameTime < 24 * 60 * 60) {
                videoCallBack.videoCurrent(frameTime);
            }
        }
        videoCurrentHandler.removeCallbacksAndMessages(null);
        videoCurrentHandler.sendEmptyMessageDelayed(1, videoCurrentDelayed);
    }

    /**
     * Current multiplier, 1.0 at index 4.
     */
    public Float getSpeed() {
        return playSpeeds[speedIndex];
    }

    /**
     * Sends the speed step through the shared controller's task queue as message 20537, with the
     * step carried in the bean's channel field. For example a step of 2 asks for the 4x entry of
     * playSpeeds.
     */
    public void setSpeed(long userHandler, int speed) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(userHandler);
        bean.setChannel(speed);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20537, bean));
    }

    public void resetSpeed() {
        speedIndex = 4;
    }

    /**
     * Moves speedIndex one step and sends speedIndex - 4. Speeding up stops at index 7 (8x), and
     * at that limit the same step 3 is sent again. Slowing down stops at index 0 (1/16x, step -4)
     * and sends nothing there. Starts playback first when idle; returns the new index, or 0 if
     * that start fails.
     */
    public int setPlaybackSpeed(boolean seppdUp) {
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) return 0;
        }
        if (seppdUp) {
            if (speedIndex < playSpeeds.length - 2) {
                speedIndex++;
                setSpeed(mReplayId, speedIndex - 4);
            } else {
                setSpeed(mReplayId, speedIndex - 4);
            }
        } else {
            if (speedIndex > 0) {
                speedIndex--;
                setSpeed(mReplayId, speedIndex - 4);
            }
        }
        return speedIndex;
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * Clears the queue first, so pending requests are not run, then clears the run flag and queues
     * a what-0 message. The loop in taskRun is blocked in take(); the dummy message wakes it, and
     * it then sees the cleared flag and completes. stopDecoderThread waits for the decode thread
     * to exit.
     */
    public void release() {
        context = null;
        messageQueue.clear();
        setTaskRunFlag(false);
        messageQueue.add(Message.obtain(null, 0));
        videoCurrentHandler.removeCallbacksAndMessages(null);
        stopDecoderThread();
    }

    /**
     * Builds the IPC request in GMT. The start is startTime moved back by the raw time-zone
     * offset; the stop is 23:59:59 of the start's local day, moved back the same way; both carry
     * ZoneTime 0. For example at UTC+8 (offset 28,800,000 ms), a local start of 10:00:00 becomes
     * 02:00:00 and the stop becomes 15:59:59. The request goes on messageQueue under the given
     * what code.
     */
    public void startReplay4IPC(long userHandler,long startTime,int channel,int streamType,int fileType,int isAnd,String username,String password,Object obj,int what){
        JSONObject startParam = new JSONObject();
        JSONObject stopParam = new JSONObject();
        JSONObject rs = new JSONObject();

        try {

            // startTime is in seconds and the formatter takes milliseconds.
            long startTimeMS = startTime * 1000;

            String [] dateStart = TimeUtils.millisecondToTimev2(startTimeMS).split("-");
            // getRawOffset leaves out daylight saving, so only the standard offset is taken off.
            int offsetTime = TimeZone.getDefault().getRawOffset();
            long startGMTMS = startTimeMS - offsetTime;
            String[] startDate = TimeUtils.millisecondToTimev2(startGMTMS).split("-");
            // dateStart keeps the local date, and appending 235959 gives the last second of that
            // day. The code treats the result as seconds, hence the * 1000 below.
            long stopTimeSec = TimeUtils.dateToMillisecondv2(dateStart[0] + dateStart[1] + dateStart[2] + "235959");

            //查询时调用返回时区时间，下发时必须是GMT时间
            String[] stopDate = TimeUtils.millisecondToTimev2(stopTimeSec * 1000 - offsetTime).split("-");

            String year = "0";
            String month = "0";
            String day = "0";
            String hour = "0";
            String minute = "0";
            String second = "0";

            // Fields are read by position as year, month, day, hour, minute and second. A leading
            // zero is removed so Integer.valueOf gets a plain number: 07 becomes 7, and 00 becomes
            // empty, which the isEmpty checks turn back into 0. Fields that are missing stay 0.
            if (startDate.length > 0) {
                year = startDate[0];
            }

            if (startDate.length > 1) {
                month = startDate[1].startsWith("0") ? startDate[1].replace("0", "") : startDate[1];
            }

            if (startDate.length > 2) {
                day = startDate[2].startsWith("0") ? startDate[2].replace("0", "") : startDate[2];
            }

            if (startDate.length > 3) {
                hour = startDate[3].startsWith("0") ? startDate[3].replace("0", "") : startDate[3];
                if (TextUtils.isEmpty(hour)) {
                    hour = "0";
                }
            }
            if (startDate.length > 4) {
                minute = startDate[4].startsWith("0") ? startDate[4].replace("0", "") : startDate[4];
                if (TextUtils.isEmpty(minute)) {
                    minute = "0";
                }
            }
            if (startDate.length > 5) {
                second = startDate[5].startsWith("0") ? startDate[5].replace("0", "") : startDate[5];
                if (TextUtils.isEmpty(second)) {
                    second = "0";
                }
            }
            // The stop time is parsed the same way.
            String year_stop = "0";
            String month_stop = "0";
            String day_stop = "0";
            String hour_stop = "0";
            String minute_stop = "0";
            String second_stop = "0";

            if (stopDate.length > 0) {
                year_stop = stopDate[0];
            }

            if (stopDate.length > 1) {
                month_stop = stopDate[1].startsWith("0") ? stopDate[1].replace("0", "") : stopDate[1];
            }

            if (stopDate.length > 2) {
                day_stop = stopDate[2].startsWith("0") ? stopDate[2].replace("0", "") : stopDate[2];
            }

            if (stopDate.length > 3) {
                hour_stop = stopDate[3].startsWith("0") ? stopDate[3].replace("0", "") : stopDate[3];
                if (TextUtils.isEmpty(hour_stop)) {
                    hour_stop = "0";
                }
            }
            if (stopDate.length > 4) {
                minute_stop = stopDate[4].startsWith("0") ? stopDate[4].replace("0", "") : stopDate[4];
                if (TextUtils.isEmpty(minute_stop)) {
                    minute_stop = "0";
                }
            }
            if (stopDate.length > 5) {
                second_stop = stopDate[5].startsWith("0") ? stopDate[5].replace("0", "") : stopDate[5];
                if (TextUtils.isEmpty(second_stop)) {
                    second_stop = "0";
                }
            }

            startParam.put("Year", Integer.valueOf(year));
            startParam.put("Month", Integer.valueOf(month));
            startParam.put("Day", Integer.valueOf(day));
            startParam.put("Hour", Integer.valueOf(hour));
            startParam.put("Minute", Integer.valueOf(minute));
            startParam.put("Second", Integer.valueOf(second));
            startParam.put("ZoneTime", 0);

            stopParam.put("Year", Integer.valueOf(year_stop));
            stopParam.put("Month", Integer.valueOf(month_stop));
            stopParam.put("Day", Integer.valueOf(day_stop));
            stopParam.put("Hour", Integer.valueOf(hour_stop));
            stopParam.put("Minute", Integer.valueOf(minute_stop));
            stopParam.put("Second", Integer.valueOf(second_stop));
            stopParam.put("ZoneTime", 0);

            rs.put("Channel", channel);
            rs.put("StreamType", streamType);
            rs.put("LinkMode", 0);    //默认传0
            rs.put("IsAnd", isAnd);
            rs.put("FileType", fileType);
            rs.put("Username", username);    //填写用户名
            rs.put("Password", password);   //填写密码
            rs.put("SelfClean", 1);
            rs.put("StartTime", startParam);
            rs.put("StopTime", stopParam);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The bean carries the user handle, the JSON text and the caller object to takeRunMessage,
        // which writes the replay handle back into it.
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(userHandler);
        bean.setChannel(channel);
        bean.setContext(rs.toString());
        bean.setRequstData(obj);
        messageQueue.add(Message.obtain(null, what, bean));
    }

    /**
     * Builds the NVR request in local time. The start fields come straight from startTime, the
     * stop is 23:59:59 of the same day, and both carry ZoneTime 8. Unlike the IPC form, no offset
     * is subtracted.
     */
    public void startReplayNvr(long userHandler,long startTime,int channel,int streamType,int fileType,int isAnd,String username,String password,Object obj,int what){
        JSONObject startParam = new JSONObject();
        JSONObject stopParam = new JSONObject();
        JSONObject rs = new JSONObject();
        try {
            // Fields are parsed by position with leading zeros removed, as in startReplay4IPC.
            String[] dateStart = TimeUtils.millisecondToTimev2(startTime * 1000).split("-");
            String year = "0";
            String month = "0";
            String day = "0";
            String hour = "0";
            String minute = "0";
            String second = "0";

            if (dateStart.length > 0) {
                year = dateStart[0];
            }

            if (dateStart.length > 1) {
                month = dateStart[1].startsWith("0") ? dateStart[1].replace("0", "") : dateStart[1];
            }

            if (dateStart.length > 2) {
                day = dateStart[2].startsWith("0") ? dateStart[2].replace("0", "") : dateStart[2];
            }

            if (dateStart.length > 3) {
                hour = dateStart[3].startsWith("0") ? dateStart[3].replace("0", "") : dateStart[3];
                if (TextUtils.isEmpty(hour)) {
                    hour = "0";
                }
            }
            if (dateStart.length > 4) {
                minute = dateStart[4].startsWith("0") ? dateStart[4].replace("0", "") : dateStart[4];
                if (TextUtils.isEmpty(minute)) {
                    minute = "0";
                }
            }
            if (dateStart.length > 5) {
                second = dateStart[5].startsWith("0") ? dateStart[5].replace("0", "") : dateStart[5];
                if (TextUtils.isEmpty(second)) {
                    second = "0";
                }
            }

            startParam.put("Year", Integer.valueOf(year));
            startParam.put("Month", Integer.valueOf(month));
            startParam.put("Day", Integer.valueOf(day));
            startParam.put("Hour", Integer.valueOf(hour));
            startParam.put("Minute", Integer.valueOf(minute));
            startParam.put("Second", Integer.valueOf(second));
            startParam.put("ZoneTime", 8);

            // The stop reuses the start date, so the range ends on the day it starts.
            stopParam.put("Year", Integer.valueOf(year));
            stopParam.put("Month", Integer.valueOf(month));
            stopParam.put("Day", Integer.valueOf(day));
            stopParam.put("Hour", 23);  //传结束的小时
            stopParam.put("Minute", 59);   //传结束的分钟
            stopParam.put("Second", 59);   //传结束的秒
            stopParam.put("ZoneTime", 8);

            rs.put("Channel", channel);
            rs.put("StreamType", streamType);
            rs.put("LinkMode", 0);    //默认传0
            rs.put("IsAnd", isAnd);
            rs.put("FileType", fileType);
            rs.put("Username", username);    //填写用户名
            rs.put("Password", password);   //填写密码
            rs.put("SelfClean", 1);
            rs.put("StartTime", startParam);
            rs.put("StopTime", stopParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(userHandler);
        bean.setChannel(channel);
        bean.setContext(rs.toString());
        bean.setRequstData(obj);
        messageQueue.add(Message.obtain(null, what, bean));
    }

    /**
     * Picks the request format: a channel number of -1 selects the IPC builder with code 20547,
     * and any other the NVR builder with 20548. The return value is 0; the real handle is set
     * later in onNext. mI8HDeviceInfo has to be set before this call.
     */
    public long startReplay(long userHandler, long startTime, int channel, int streamType, int recordType, String username, String password, Object obj) {
        if (mI8HDeviceInfo.getChannelNO() == -1) {
            startReplay4IPC(userHandler, startTime, channel,0, streamType, recordType, username, password, obj, 20547);
        } else {
            startReplayNvr(userHandler, startTime, channel,0, streamType, recordType, username, password, obj, 20548);
        }
        return 0;
    }

    /**
     * Ends a running session. It acts only when a handle exists and the state is not NO_PALY; it
     * then resets the speed, queues the stop request and reports NO_PALY. mReplayId keeps its
     * value.
     */
    public void stop() {
        if (mReplayId != 0 && playStatus != PlayStatus.NO_PALY) {
            speedIndex = 4;
            stopReplay(mReplayId);
            playStatus = PlayStatus.NO_PALY;
            videoCurrentHandler.removeCallbacksAndMessages(null);
            mTextureView.hideProgressbar();
            if (null != videoCallBack)
                videoCallBack.videoStausCallBack(playStatus);
        }
    }
    /**
     * Stops decoding without telling the device and cancels the position poll. While paused,
     * PlayVideoThread stops draining the cache, so the cache fills to 25 packets and StreamDataCB
     * keeps retrying until playback resumes.
     */
    public void pauseVideo() {
        paused = true;
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        videoCurrentHandler.removeCallbacksAndMessages(null);
        if (null != videoCallBack)
            videoCallBack.videoStausCallBack(playStatus);
    }
    /**
     * Queues a stop for any existing handle but sets PAUSE_PLAY rather than NO_PALY, and leaves
     * paused as it is, so the next playVideo takes the resume path.
     */
    public void stopVideo() {
        if (mReplayId != 0) {
            stopReplay(mReplayId);
        }

        speedIndex = 4;

        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();

        videoCurrentHandler.removeCallbacksAndMessages(null);
        if (null != videoCallBack)
            videoCallBack.videoStausCallBack(playStatus);
    }

    /**
     * Queues message 20536 with channel 1 on messageQueue; the IO loop handles it after any
     * earlier requests.
     */
    public void stopReplay(long userHandler) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(userHandler);
        bean.setChannel(1);
        messageQueue.add(Message.obtain(null, 20536, bean));
    }

    public String getRecordPath() {
        return recordPath;
    }

    /**
     * Empties the packet cache and resets its counter under one lock hold, so the counter keeps
     * matching the queue.
     */
    public void cleanBuf() {
        mLock4VideoDataCache.lock();
        mVideoDataCache.clear();
        mVideoDataCacheSize = 0;
        mLock4VideoDataCache.unlock();
    }

    boolean taskRunning = false;

    /**
     * Message queue read by the taskRun loop. It is a raw type, so entries come out as Object and
     * are cast to Message.
     */
    LinkedBlockingDeque messageQueue = new LinkedBlockingDeque<Message>();

    /**
     * Adds a packet to the video cache unless it already holds mVideoDataCacheMaxNum entries.
     * Returns false when the cache is full and leaves the retry to the caller.
     */
    public boolean inputPacket(RealPlayPacket Packet) {

        if(waitingFirstPacket) {
            waitingFirstPacket = false;
        }

        mLock4VideoDataCache.lock();
        if (mVideoDataCacheSize >= mVideoDataCacheMaxNum) {
            mLock4VideoDataCache.unlock();
            return false;
        }

        mVideoDataCache.add(Packet);
        mVideoDataCacheSize++;

        mLock4VideoDataCache.unlock();
        return true;

    }

    /**
     * Starts the decode thread if none exists. It creates the audio player only once, with play
     * number 0 and audio turned on according to audioEnabled.
     */
    public void startDecoderThread() {
        startThread();

        if (mAudioPlayUtil == null) {
            mAudioPlayUtil = new AudioPlayUtil(SeeApplication.getMyApplication());
            mAudioPlayUtil.setPlayNo(0);
            mAudioPlayUtil.startThread();
            mAudioPlayUtil.setAudioPlay(audioEnabled);
        }
    }

    /**
     * Waits for the decode thread to end, then stops and drops the audio player; a later
     * startDecoderThread creates a new one.
     */
    public void stopDecoderThread() {
        stopThread();

        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.stopThread();
            mAudioPlayUtil = null;
        }

    }

    private void setTaskRunFlag(boolean run) {
        taskRunning = run;
    }

    /**
     * Number of requests still waiting for the IO loop.
     */
    public int taskPerformSize() {
        return messageQueue.size();
    }

    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }

    private void showProgressBar() {
        mTextureView.showProgressbar();
    }

    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    public I8hPlayLayout getPlayLayout() {
        return mTextureView;
    }

    public void setTextureView(I8hPlayLayout mTextureView) {
        this.mTextureView = mTextureView;
    }

    /**
     * Has no effect until setTextureView has been called.
     */
    public void setTextureViewClick(I8hPlayLayout2.PlayLayoutListener listener) {
        if (null != mTextureView) {
            mTextureView.setClick(listener);
        }
    }

    public void setVideoCurrentListen(VideoCallBack videoCallBack) {
        this.videoCallBack = videoCallBack;
    }


    /**
     * Entry point for stream data from the native layer: frame type 3 is audio, every other type
     * is video. Audio goes to AudioPlayUtil only when audioEnabled, retrying every 10 ms until it
     * is accepted or the player is gone. Video is dropped while no handle is known; otherwise this
     * thread blocks until the cache takes the packet, which holds the stream back when decoding is
     * slow or paused.
     */
    public void StreamDataCB(long handle, int codecType, int frameType, byte[] DatBuff, int BuffSize, Object cbContext, String cbName) {
        DataConvertUtil.byteArray2Int(DatBuff, 4);
        DataConvertUtil.byteArray2Int(DatBuff, 8);

        RealPlayPacket packet = new RealPlayPacket();

        // The packet wraps DatBuff with BuffSize as its length; PlayVideoThread later reads the
        // 36-byte header from it.
        packet.setBody(DatBuff, BuffSize);

        switch (frameType) {
            case 3:
                if (audioEnabled) {
                    while (true) {
                        if (mAudioPlayUtil == null || mAudioPlayUtil.inputPacket(packet))
                            break;
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            default:
                if (mReplayId == 0)
                    break;
                // retry until the video cache accepts the packet
                while (true) {
                    if (inputPacket(packet)) {
                        break;
                    }

                    // At lagLevel 3 or higher the retry loops without sleeping.
                    if (lagLevel < 3) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
        }

    }

    /**
     * Turns a record-type code into the device file type: timing 0 to 1, alarm 1 to 8, motion 3 to
     * 2, AI 4 to 4, and anything else, including 99, to 99.
     */
    private int videoTypeToFileType(int videoType) {
        switch (videoType) {
            case RECORD_TYPE_TIMING:
                videoType = 1;
                break;
            case RECORD_TYPE_ALARM:
                videoType = 8;
                break;
            case RECORD_TYPE_MD:
                videoType = 2;
                break;
            case RECORD_TYPE_AI:
                videoType = 4;
                break;
            default:
                videoType = 99;
                break;
        }
        return videoType;
    }


    /**
     * Clears old packets first, so a new session does not decode frames left from an earlier one.
     * A thread is created only when none is running.
     */
    public void startThread() {

        cleanBuf();

        if (videoThread == null) {
            mVideoThreadFlag = true;
            threadStopped = false;
            videoThread = new PlayVideoThread();
            videoThread.start();
        }
    }

    /**
     * Clears the run flag, then checks every 40 ms until the thread reports it has left its loop.
     * Only after that is the decoder stopped, so it is not released while Decode is still using it
     * on that thread. The packet cache is cleared last.
     */
    public void stopThread() {

        if (videoThread != null) {

            mVideoThreadFlag = false;

            while (!threadStopped) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            mVideoThreadFlag = false;
            threadStopped = true;
            videoThread = null;

        }

        stopDecoder();
        cleanBuf();
    }

    PlayVideoThread videoThread;

    /**
     * Decode loop: each pass takes one packet, parses its frame header, decodes it and sleeps so
     * frames appear at the stream's rate, adjusted by lagLevel.
     */
    public class PlayVideoThread extends Thread {
        public PlayVideoThread() {

        }

        @Override
        public void run() {
            super.run();

            // Sequence of the last frame that was decoded and paced; a smaller incoming sequence
            // falls back to one fixed frame slot.
            int lastFrameSeq = 0;

            // PTS of the previous packet, in 90 kHz ticks, used to estimate the frame rate.
            long lastVideoPTS = 0;

            // Previous pacing timestamp: a PTS for codecs 8, 9 and 16, and absoluteTime for the
            // others.
            long lastAbsoluteTime = 0;

            // frames per second derived from the PTS step, 0 until known
            int frameDuration = 0;

            // Sequence of the previous packet, skipped or not. The frame rate is estimated only
            // across consecutive sequence numbers.
            int lastFrameSequence = 0;

            while (mVideoThreadFlag) {

                // While paused, packets stay in the cache and the loop only sleeps.
                if (paused) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                long currentTime = System.currentTimeMillis();

                RealPlayPacket packet = null;

                mLock4VideoDataCache.lock();

                packet = mVideoDataCache.poll();
                if (packet != null) {
                    mVideoDataCacheSize--;
                    if (mVideoDataCacheSize < 0)
                        mVideoDataCacheSize = 0;
                }

                mLock4VideoDataCache.unlock();

                if (packet == null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                int bodySize = packet.getBodySize();

                byte[] body = packet.getBody();

                int offset = 0;

                // Packets shorter than the 36-byte header, or whose body array is shorter than
                // that, are dropped.
                if (body == null || bodySize < offset + 36 || body.length < offset + 36) {
                    continue;
                }

                // Header layout: frame type short at 4, sequence at 8, seconds at 12, microseconds
                // at 16, width and height shorts at 24 and 26, codec byte at 28 and PTS at 32. The
                // frame data starts at 36.
                short frameType = DataConvertUtil.byteArray2Short(body, offset + 4);
                long frameSeconds = DataConvertUtil.byteArray2Int(body, offset + 12);
                int frameMicoSeconds = DataConvertUtil.byteArray2Int(body, offset + 16);
                int sequence = DataConvertUtil.byteArray2Int(body, offset + 8);

                short videoCodecType = DataConvertUtil.byteArray2Byte(body, offset + 28);

                byte[] frameBody = Arrays.copyOfRange(body, offset + 36, bodySize);

                // For example 100 seconds and 250000 microseconds give 100250000.
                long absoluteTime = frameSeconds * 1000000 + frameMicoSeconds;

                short videoWidth = DataConvertUtil.byteArray2Short(body, offset + 24);
                short videoHeight = DataConvertUtil.byteArray2Short(body, offset + 26);

                long videoPTS = DataConvertUtil.byteArray2Int(body, offset + 32);

                if (lastFrameSequence + 1 == sequence) {

                    // PTS runs at 90 kHz, so the step divided by 90 is in milliseconds: a step of
                    // 3600 ticks is 40 ms, and 1000 / 40 = 25 frames per second. A step under 90
                    // ticks gives 0, which falls back to 25.
                    frameDuration = (int) (videoPTS - lastVideoPTS) / 90;

                    if (frameDuration != 0)
                        frameDuration = 1000 / frameDuration;
                    else
                        frameDuration = 25;
                }

                // At lagLevel 2 and above only key frames (1 and 0x12) reach the decoder. Skipped
                // frames still update the previous PTS and sequence.
                if (lagLevel >= 2
                        && frameType != 1 && frameType != 0x12) {
                    lastVideoPTS = videoPTS;
                    lastFrameSequence = sequence;
                    continue;
                }

                boolean decoded = Decode(videoCodecType, videoWidth, videoHeight, frameBody, bodySize - offset - 36, sequence, frameType, absoluteTime);
                // A frame that was not decoded is not paced, so the loop moves straight to the
                // next packet.
                if (!decoded) {
                    lastVideoPTS = videoPTS;
                    lastFrameSequence = sequence;
                    continue;
                }

                long delay = 0;

                // Codecs 8, 9 and 16 (0x10) are paced by the size of the PTS step in ms. The
                // others use the absoluteTime step, which is in microseconds, so any step above
                // frameSlot, such as 40000 at 25 fps, is cut back to frameSlot below.
                if (videoCodecType == 0x8 || videoCodecType == 0x9 || videoCodecType == 0x10) {
                    if (videoPTS > lastAbsoluteTime)
                        delay = (videoPTS - lastAbsoluteTime) / 90;
                    else
                        delay = (lastAbsoluteTime - videoPTS) / 90;

                    lastAbsoluteTime = videoPTS;

                } else {
                    delay = absoluteTime - lastAbsoluteTime;
                    lastAbsoluteTime = absoluteTime;
                }

                // Time per frame in ms: 25 fps gives 40. Until the rate is known, the slot is 40
                // ms.
                long frameSlot = frameDuration == 0 ? 40 : 1000 / frameDuration;

                // Steps longer than one slot, zero or negative steps, and backward sequence jumps
                // all fall back to one slot, so a gap in the recording does not stall playback.
                if (delay > frameSlot || delay <= 0 || sequence < lastFrameSeq)
                    delay = frameSlot;

                long renderTime = System.currentTimeMillis() - currentTime;

                // lagLevel 1 halves the delay. Level 2 fixes it at 250 ms and level 3 at 125 ms,
                // from 1000 / (1 << level).
                int level = lagLevel;
                if (level != 0) {
                    if (level >= 2) {
                        delay = 1000 / (1 << level);
                    } else {
                        delay = (long) (delay * Math.pow(2.0, -level));
                    }
                }

                // Time already spent polling and decoding this frame is subtracted: a 40 ms slot
                // with 15 ms of decoding sleeps 25 ms. A negative result means no sleep.
                delay = delay - renderTime;

                delay = delay < 0 ? 0 : delay;

                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                lastVideoPTS = videoPTS;

                lastFrameSequence = sequence;

                lastFrameSeq = lastFrameSequence;

            }

            // Tells stopThread that the loop has ended and this thread no longer uses the decoder.
            threadStopped = true;
        }
    }

}
