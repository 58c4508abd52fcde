/*
 * Captures 8 kHz mono 16-bit PCM from the microphone on a capture thread and passes each 640-byte
 * read through an unbounded blocking queue to a second thread, which unpacks it into 320
 * little-endian samples. startRecordThread opens the recorder and starts both threads. On a new
 * instance the suspended flag is set, so the capture thread waits until setAudioRecordPlay(true)
 * wakes it; setAudioRecordPlay(false) makes it wait again before its next read. stopRecordThread
 * wakes the capture thread, clears running, polls until it exits, then queues a one-byte sentinel
 * to free the other thread from take() and releases the recorder.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioRecordUtil {
    public static final String TAG = "AudioRecordUtil";
    Context context = null;
    AudioRecord audioRecord = null;
    AudioRecordThread recordThread = null;
    int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    int sampleRate = 8000;
    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int bufferSize = 0;
    /**
     * Only written here, by setAudioRecordPlay; the threads read suspended, not this flag.
     */
    volatile boolean playing = false;
    volatile boolean running = false;
    /**
     * Cleared when the threads start and set again by the capture thread as it leaves its loop;
     * stopRecordThread polls it to know capture has ended.
     */
    volatile boolean threadStopped = true;
    /**
     * Holds the capture thread's 640-byte buffers, or the one-byte sentinel from sendThreadStop.
     */
    LinkedBlockingQueue audioQueue = new LinkedBlockingQueue();
    /**
     * Starts true, so a freshly started capture thread blocks in wait() before its first read.
     */
    volatile boolean suspended = true;

    public AudioRecordUtil(Context context) {
        this.context = context;
    }

    /**
     * Locks the thread object itself because AudioRecordThread waits on its own monitor
     * (synchronized (this)); notify only reaches it under that lock. If the thread is not alive,
     * suspended is left unchanged.
     */
    private void awakenThread() {
        if (recordThread != null && recordThread.isAlive()) {
            synchronized (recordThread) {
                suspended = false;
                recordThread.notify();
            }
        }
    }

    /**
     * Only raises the flag without notifying; the capture thread finishes the read in progress and
     * then waits at the top of its next loop pass.
     */
    private void suspendThread() {
        if (recordThread != null && recordThread.isAlive()) {
            suspended = true;
        }
    }

    public void  setAudioRecordPlay(boolean play)
    {
        playing = play;
        if (playing)
        {
            awakenThread();
            // Discards buffers still queued from earlier capture so the receiver starts on fresh
            // audio.
            audioQueue.clear();
        }
        else {
            suspendThread();
        }
    }


    private void createAudioRecord() {
        if (audioRecord == null)
        {
            // Any exception from construction or startRecording lands in the catch, which releases
            // and nulls the recorder so startRecordThread returns early.
            try {
                bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
                audioRecord.startRecording();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                if (audioRecord != null)
                {
                    audioRecord.release();
                }
                audioRecord = null;
            }
        }
    }

    private void destroyAudioRecord() {
        if (audioRecord != null)
        {
            try {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignores len and returns a new zero-filled 20-byte array.
     */
    private byte[] packContent(int len) {
        return new byte[20];
    }
    void startSendThread()
    {

        mSendThread = new Thread()
        {
            @Override
            public void run() {
                super.run();
                // 320 shorts is exactly 640 bytes, the size of each capture buffer, so get() fills
                // the whole frame; the array is reused for every buffer.
                short[]pcmframe = new short[320];
                while (running)
                {
                    try {
                        byte[] audiodata = (byte[]) audioQueue.take();

                        // Length 1 is the stop sentinel, skipped here; the loop then exits because
                        // running is already false.
                        if (audiodata != null && audiodata.length > 1)
                        {
                            ByteBuffer byteBuffer = ByteBuffer.wrap(audiodata);
                            // Byte order is set before asShortBuffer because the view keeps the
                            // order in effect when it is created.
                            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
                            shortBuffer.get(pcmframe);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mSendThread.start();
    }

    // Unblocks the send thread waiting on take()
    private void sendThreadStop()
    {
        audioQueue.clear();
        // A one-byte array passes the take() wait but fails the length > 1 check in the send loop.
        audioQueue.add(new byte[1]);
    }

    public void startRecordThread() {
        createAudioRecord();
        // createAudioRecord leaves the field null on failure; no threads are started then.
        if (audioRecord == null)
        {
            return;
        }

        // A second call while threads exist does nothing beyond reusing the open recorder.
        if (recordThread == null)
        {
            // running must be true before start, or both thread loops would exit at once.
            running = true;
            threadStopped = false;

            recordThread = new AudioRecordThread();
            recordThread.start();
            audioQueue.clear();
            startSendThread();
        }
    }


    public void stopRecordThread() {
        if (recordThread != null)
        {
            // Wakes a suspended capture thread so it can see running false; without this the poll
            // below would never end.
            awakenThread();
            running = false;
            // The capture thread checks running only between reads, so the wait can last up to one
            // read: 320 samples at 8000 Hz is 40 ms, matching the poll interval.
            while (threadStopped == false)
            {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            threadStopped = true;
            recordThread = null;
            // Sent after capture has ended, so no new buffer can land behind the sentinel.
            sendThreadStop();
        }
        // Runs even when no thread exists, releasing a recorder opened by an earlier start.
        destroyAudioRecord();
    }

    /**
     * Reads 640-byte blocks from the shared recorder into the queue while running is set, blocking
     * on its own monitor while suspended.
     */
    public class AudioRecordThread extends Thread
    {
        @Override
        public void run() {
            super.run();
            while (running)
            {
                if (suspended)
                {
                    synchronized (this) {
                        try {
                            while (suspended)
                            {
                                wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A new array per read is needed because the queue keeps the reference; reusing
                // one array would overwrite data the send thread has not yet read.
                byte[] audiodata = new byte[640];
                int nbytes = 0;

                nbytes = audioRecord.read(audiodata, 0, audiodata.length);
                // Reads returning either of these two error codes are dropped; every other result
                // queues the whole buffer.
                if (AudioRecord.ERROR_INVALID_OPERATION != nbytes && AudioRecord.ERROR_BAD_VALUE != nbytes) {
                    audioQueue.add(audiodata);
                }

            }
            threadStopped = true;
        }
    }
    /**
     * Replaced by each startSendThread call.
     */
    private Thread mSendThread;
}
