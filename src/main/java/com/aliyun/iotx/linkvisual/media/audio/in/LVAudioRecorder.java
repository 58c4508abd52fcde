/*
 * Captures microphone PCM on its own high-priority HandlerThread and passes each buffer, plus
 * start, stop and error events, to native code identified by nativeHandle. start() works out the
 * parameters and buffer on the caller's thread, then posts a task that runs startRunnable. That
 * creates and starts the AudioRecord and posts readRunnable, which reposts itself after every
 * successful read. stop() posts stopRunnable. The state field changes only inside these
 * handler-thread tasks, so start, read and stop never overlap. setState calls the native start or
 * stop callback only on IDLE↔STARTED transitions.
 */
package com.aliyun.iotx.linkvisual.media.audio.in;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;

import java.nio.ByteBuffer;

import util.AudioChannelConfig;

public class LVAudioRecorder {

    public static final String TAG = "LVAudioRecord";

    /**
     * Opaque value passed back unchanged as the first argument of every native callback.
     */
    public long nativeHandle;

    public HandlerThread handlerThread;

    public Handler handler;

    public AudioRecord audioRecord;

    public AudioParams audioParams;

    public int readBufferSize;

    public ByteBuffer byteBuffer;

    public AudioRecorderState state = AudioRecorderState.IDLE;

    /**
     * Error codes for native_on_recorder_error: -1 when the AudioRecord constructor rejects its
     * arguments, -2 when recording fails to start, -3 when a read returns a negative value.
     */
    public static final int ERR_INIT_RECORD     = -1;
    public static final int ERR_START_RECORD    = -2;
    public static final int ERR_READ_BUFFER     = -3;

    public LVAudioRecorder(long nativeHandle) {
        this.nativeHandle = nativeHandle;

        // The thread is started here and is quit only in finalize, so each instance owns one
        // looper thread for its whole life.
        handlerThread = new HandlerThread("LVAudioRecorderThread", android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();

        // Removing queued reads before quitting keeps readRunnable from touching a recorder that
        // has just been released.
        handler.removeCallbacks(readRunnable);
        handlerThread.quit();

        if (null != audioRecord) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    public void start(int sampleRate, int channelCount, int bitDepth) {
        // A bitDepth of 8 selects 8-bit PCM, and any other value selects 16-bit PCM.
        final AudioParams params = new AudioParams(sampleRate, channelCount, bitDepth == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT, 0);

        int minBufferSize = AudioRecord.getMinBufferSize(params.getSampleRate(),  AudioChannelConfig.fromChannelCount(params.getChannelCount()), params.getAudioEncoding());
        ALog.d(TAG, "minBufferSize=" + minBufferSize);
        final int bufferSize;
        // (sampleRate/100)*2 is the byte size of 10 ms of mono 16-bit audio. At 16000 Hz that is
        // 160*2 = 320, so a minBufferSize of 1280 is kept. A minBufferSize of 1000 falls back to
        // 160*8 = 1280. An error code such as -2 leaves -2 % 320 = -2, which also takes the
        // fallback. A sample rate below 100 makes the divisor zero and throws ArithmeticException
        // here.
        if (minBufferSize % ((params.getSampleRate() / 100) * 2) == 0) {
            bufferSize = minBufferSize;
        } else {
            bufferSize = (params.getSampleRate() / 100) * 8;
        }
        final ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);

        // Doing the idle check and the field assignments in a posted task keeps a second start
        // from overwriting the fields of a recorder that is already running.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != AudioRecorderState.IDLE) {
                    ALog.w(TAG, "ignore start recorder due to not idle.");
                    return;
                }
                audioParams = params;
                readBufferSize = bufferSize;
                byteBuffer = buffer;
                // startRunnable runs in the same task, so nothing queued can run between setting
                // the fields and creating the recorder.
                startRunnable.run();
            }
        });
    }

    public void stop(){
        // This drops reads that are already queued. A read running at this moment can still repost
        // itself, which is why stopRunnable removes them again on the handler thread.
        handler.removeCallbacks(readRunnable);

        handler.post(stopRunnable);
    }

    public final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // startRunnable is public and can also be posted on its own, so it checks the
                // state again here.
                if (state != AudioRecorderState.IDLE) {
                    ALog.w(TAG, "ignore start recorder due to not idle.");
                    return;
                }

                ALog.d(TAG, "sampleRate: " + audioParams.getSampleRate()
                        + ", channelConf:" + AudioChannelConfig.fromChannelCount(audioParams.getChannelCount())
                        + ", audioEncoding:" + audioParams.getAudioEncoding()
                        + ", readBufferSize:" + readBufferSize);

                audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, audioParams.getSampleRate(),
                        AudioChannelConfig.fromChannelCount(audioParams.getChannelCount()), audioParams.getAudioEncoding(), readBufferSize);

                ALog.d(TAG, "startRecording...");
                audioRecord.startRecording();

                // startRecording can return without throwing yet leave the recorder stopped. In
                // that case the recorder is released and state stays IDLE, so a later start can
                // try again.
                if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    native_on_recorder_error(nativeHandle, ERR_START_RECORD, "Recorder start failed.");

                    audioRecord.release();
                    audioRecord = null;
                    return;
                }

                // The state is set before the first read is posted so that readRunnable's STARTED
                // check passes and native code gets the start callback before any PCM.
                setState(AudioRecorderState.STARTED);

                handler.post(readRunnable);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                native_on_recorder_error(nativeHandle, ERR_INIT_RECORD, ex.getMessage());
            } catch (Exception ex) {
                ex.printStackTrace();
                native_on_recorder_error(nativeHandle, ERR_START_RECORD, "Recorder start failed.");
                if (null != audioRecord) {
                    audioRecord.release();
                    audioRecord = null;
                }
            }
        }
    };

    public final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            // A stop with no running recorder, including one after a failed start, does nothing
            // and sends no native callback.
            if (state != AudioRecorderState.STARTED) {
                ALog.w(TAG, "ignore stop recorder due to not started.");
                return;
            }

            handler.removeCallbacks(readRunnable);

            if (null != audioRecord) {
                audioRecord.release();
            }

            // Moving from STARTED to IDLE is what triggers native_on_recorder_stop.
            setState(AudioRecorderState.IDLE);
        }
    };

    public final Runnable readRunnable = new Runnable() {
        @Override
        public void run() {
            if (state != AudioRecorderState.STARTED) {
                ALog.w(TAG, "ignore read recorder due to not started.");
                return;
            }

            // Up to readBufferSize bytes are read into byteBuffer, and the return value is the
            // byte count or a negative error code.
            int read = audioRecord.read(byteBuffer, readBufferSize);
            if (read >= 0) {
                if (byteBuffer.hasArray()) {
                    // The offset is arrayOffset()+position(), which marks where the data starts
                    // inside the backing array. Without a backing array, the bytes read are not
                    // passed on, but the loop still reposts.
                    native_on_recorder_raw_pcm(nativeHandle, byteBuffer.array(), read, byteBuffer.arrayOffset() + byteBuffer.position());
                }

                // Reposting, rather than looping inside run(), lets stopRunnable and other queued
                // tasks run between reads. A read of 0 bytes also reposts.
                handler.post(readRunnable);
            } else {
                // A negative read ends the loop but leaves state STARTED, so stop() is still
                // needed to release the recorder and send the native stop callback.
                native_on_recorder_error(nativeHandle, ERR_READ_BUFFER, "Read buffer return " + read);
            }
        }
    };

    /**
     * Setting the current state again does nothing, so native start and stop callbacks are never
     * repeated. Each callback fires before the state field changes.
     */
    private void setState(AudioRecorderState newState) {
        if (state != newState) {
            if (state == AudioRecorderState.IDLE && newState == AudioRecorderState.STARTED) {
                native_on_recorder_start(nativeHandle);
            }

            if (state == AudioRecorderState.STARTED && newState == AudioRecorderState.IDLE) {
                native_on_recorder_stop(nativeHandle);
            }

            state = newState;
        }
    }

    /**
     * Every callback takes nativeHandle as audioRecorder, and the shown code ignores the returned
     * ints.
     */
    public static native int native_on_recorder_start(long audioRecorder);
    public static native int native_on_recorder_stop(long audioRecorder);
    public static native int native_on_recorder_error(long audioRecorder, int error, String desc);
    public static native int native_on_recorder_raw_pcm(long audioRecorder, byte[] data, int size, int offset);
}
