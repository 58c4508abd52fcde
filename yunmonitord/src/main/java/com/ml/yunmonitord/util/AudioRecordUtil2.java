/*
 * Captures microphone audio and sends it as encoded voice data to the talk session whose handle is
 * passed to the constructor. startRecordThread opens an 8 kHz mono 16-bit AudioRecord. It then
 * starts two threads that share audioQueue: AudioRecordThread puts 640-byte PCM blocks into the
 * queue, and the send thread takes each block, encodes it with I8HAPI.G711Encode and passes the
 * result to I8HAPI.VoiceComSendData. Both loops run while the volatile running flag is true.
 * stopRecordThread clears the flag, waits for the reader to finish, wakes the sender with a
 * one-byte block and then releases the recorder.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.p2p.cloudclientsdk.CloudEyeAPI;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioRecordUtil2 {
    public static final String TAG = "AudioRecordUtil";
    Context context = null;
    AudioRecord audioRecord = null;
    AudioRecordThread recordThread = null;
    int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    int sampleRate = 8000;
    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int bufferSize = 0;
    volatile boolean running = false;
    /**
     * The reader sets this to true as its very last step, and stopRecordThread polls it to know
     * that read() will not be called again.
     */
    volatile boolean threadStopped = true;
    LinkedBlockingQueue audioQueue = new LinkedBlockingQueue();
    boolean ready = true;
    long comHandle;
    int comChannel;
    long frameCount = 0;
    long byteCount = 0;
    public AudioRecordUtil2(Context context, long comHandle, int channel) {
        this.context = context;
        this.comHandle = comHandle;
        this.comChannel = channel;
    }


    private void createAudioRecord() {
        if (audioRecord == null)
        {
            try {
                // The platform supplies the minimum buffer size for 8000 Hz mono 16-bit PCM. Each
                // 640-byte read holds 320 samples, which is 40 ms of audio at 16000 bytes per
                // second.
                bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
                audioRecord.startRecording();
            }
            catch (Exception e)
            {
                // If construction or startRecording throws, the half-built recorder is released
                // and the field goes back to null, so startRecordThread returns without starting
                // any thread.
                e.printStackTrace();
                if (audioRecord != null) audioRecord.release();
                audioRecord = null;
            }
        }
    }

    private void destroyAudioRecord() {
        if (audioRecord != null)
        {
            try {
                // The catch around stop() is separate so that release() still runs when stop()
                // throws IllegalStateException.
                try { audioRecord.stop(); } catch (IllegalStateException ise) { ise.printStackTrace(); }
                audioRecord.release();
                audioRecord = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private int packContent() {
        int nret = CloudEyeAPI.CLOUDEYE_RESULTCODE_SUCC;
        return 2;
    }

    void startSendThread()  {

        mSendThread = new Thread()
        {
            @Override
            public void run() {
                super.run();
                int outbytes[] = new int[1];
                // These buffers are reused for every frame: 320 input samples go in, and outbytes
                // receives the encoded length.
                short[]pcmframe = new short[320];
                byte[] b711 = new byte[320];
                while (running) {
                    try {
                        // take() blocks while the queue is empty, so the thread only wakes for a
                        // new block or for the marker from sendThreadStop.
                        byte[] audiodata = (byte[]) audioQueue.take();
                        // The length check drops the one-byte marker. Without it, shortBuffer.get
                        // would throw BufferUnderflowException, because it needs a full 320
                        // samples.
                        if (audiodata != null && audiodata.length > 1) {
                            ByteBuffer byteBuffer = ByteBuffer.wrap(audiodata);
                            // Each pair of bytes is read low byte first, so bytes 16,0 give sample
                            // 16 and bytes 0,1 give 256.
                            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
                            shortBuffer.get(pcmframe);
                            outbytes[0] = 0;
                            int nret = 0;
                            IPDirectConnectionController.getInstance().getI8HApi();
                            nret = I8HAPI.G711Encode(CloudEyeAPI.mG711Model, pcmframe, 320, b711, outbytes);

                            // A frame is sent only when the encoder returns 1. Any other result
                            // drops that frame and the loop goes on.
                            if (nret == 1) {
                                int wContent = packContent();
                                IPDirectConnectionController.getInstance().getI8HApi();
                                I8HAPI.VoiceComSendData(comHandle, wContent, b711, outbytes[0]);
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop keeps running until running is
                        // false.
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
        // Pending blocks are discarded first, so the marker is the next thing take() returns.
        audioQueue.clear();
        audioQueue.add(new byte[1]);
    }

    public void startRecordThread() {
        createAudioRecord();
        if (audioRecord == null) return;

        if (recordThread == null)
        {
            running = true;
            threadStopped = false;

            recordThread = new AudioRecordThread();
            recordThread.start();
            // Anything already queued, whether left from an earlier session or just read, is
            // dropped before the new sender starts.
            audioQueue.clear();
            startSendThread();
        }
    }


    public void stopRecordThread() {
        if (recordThread != null)
        {
            running = false;
            // Polls every 40 ms until the reader has left its loop, so the recorder is never
            // released while read() may still be using it.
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
            // The marker is queued only after the reader has stopped, so no new audio block can
            // land behind it.
            sendThreadStop();
        }
        destroyAudioRecord();
    }

    public class AudioRecordThread extends Thread
    {
        @Override
        public void run() {
            super.run();
            while (running)
            {
                // Each read gets a new array because the queue keeps a reference to every block
                // until the sender takes it. Reusing one array would let the next read overwrite
                // audio that is still queued.
                byte[] audiodata = new byte[640];
                int nbytes = 0;

                nbytes = audioRecord.read(audiodata, 0, audiodata.length);
                // A negative error code skips the block. Any other count queues the whole 640-byte
                // array.
                if (AudioRecord.ERROR_INVALID_OPERATION != nbytes && AudioRecord.ERROR_BAD_VALUE != nbytes) {
                    audioQueue.add(audiodata);
                }
            }
            threadStopped = true;
        }
    }
    private Thread mSendThread;
}
