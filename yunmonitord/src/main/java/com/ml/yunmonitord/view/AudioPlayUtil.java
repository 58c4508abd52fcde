/*
 * Buffers incoming live-stream packets in a bounded queue and plays their audio on a background
 * thread through an AudioTrack. Producers call inputPacket, which refuses packets once 50 are
 * queued. PlayAudioThread polls the queue under the same fair lock and splits each packet body
 * into fixed 356-byte frames. It decodes the 320-byte payload of each frame with I8HAPI.G711Decode
 * and writes the samples to the track. Packets are played only while audio is enabled and speed is
 * 0, and pause makes the thread idle. startThread must run before anything is heard; stopThread
 * waits for the thread loop to end before it releases the track and clears the queue.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.ml.yunmonitord.util.DataConvertUtil;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

public class AudioPlayUtil {
    //  音频播放申明
    private Context mContext = null;
    /**
     * Created lazily by createPlayAudio and set back to null by destroyPlayAudio; the playback
     * thread checks it for null before every write.
     */
    private AudioTrack mPlayAudioTrack = null;
    private PlayAudioThread mPlayAudioThread = null;
    /**
     * While true the thread sleeps in 5 ms steps without polling, so packets stay queued and
     * inputPacket starts returning false once 50 are waiting.
     */
    private boolean mPause = false;

    /**
     * When false the thread still polls packets but drops them unplayed, so muting empties the
     * queue instead of letting it fill.
     */
    private boolean mAudioPlay = false;
    /**
     * Cleared by stopThread to end the run loop; volatile so the playback thread sees the change
     * without holding the lock.
     */
    private volatile boolean mAudioThreadFlag = false;
    /**
     * Set by the playback thread as the last step of run; stopThread spins on it, so it must start
     * false whenever a thread is running.
     */
    private volatile boolean mAudioThreadExitFlag = true;
    /**
     * Kept in step with the queue under the lock and used for the capacity check, because
     * ConcurrentLinkedQueue.size() walks every element.
     */
    private int mAudioDataCacheSize = 0;
    private int mAudioDataCacheMaxNum;
    private final ConcurrentLinkedQueue<RealPlayPacket> mAudioDataCache = new ConcurrentLinkedQueue<RealPlayPacket>();
    /**
     * Fair lock guarding the queue and its counter together, so an add or poll and the matching
     * count change are seen as one step.
     */
    private ReentrantLock mLock4AudioDataCache = new ReentrantLock(true);

    /**
     * Any nonzero value makes the thread discard polled packets, just as when audio is off.
     */
    private int mSpeed = 0;
    private int mPlayNo = 0;

    public AudioPlayUtil(Context context){
        mContext = context;
        mPlayAudioTrack = null;
        mPlayAudioThread = null;
        mPause = false;
        mAudioPlay = false;
        mAudioThreadFlag = false;
        mAudioThreadExitFlag = true;
        mAudioDataCacheSize = 0;
        // 实时流的mSpeed = 0,mSpeed只有在回放的时候才用到
        mSpeed = 0;
        // 这里设置本地视频和回放视频缓存队列实例最大个数
        mAudioDataCacheMaxNum = 50;
    }
    /**
     * Builds a mono, 16-bit PCM streaming track at 8000 Hz with the smallest buffer the platform
     * allows, and starts it at once so later writes play straight away. It does nothing if a track
     * already exists. A failure is only printed and leaves the track null; the thread then decodes
     * frames but skips every write.
     */
    private void createPlayAudio() {
        try {
            if(null == mPlayAudioTrack){
                int sampleRate = 8000;
                int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
                int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                int mode = AudioTrack.MODE_STREAM;
                int streamType = AudioManager.STREAM_MUSIC;
                int minBufferSize = AudioTrack.getMinBufferSize(sampleRate,channelConfig,audioFormat);
                mPlayAudioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, minBufferSize, mode);
                mPlayAudioTrack.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * stop() can throw, for example on a track that never initialised; the finally block still
     * releases it and nulls the field so a later createPlayAudio builds a fresh one.
     */
    private void destroyPlayAudio(){
        if(mPlayAudioTrack != null){
            try {
                mPlayAudioTrack.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mPlayAudioTrack.release();
                mPlayAudioTrack = null;
            }
        }
    }
    public void cleanBuf(){
        mLock4AudioDataCache.lock();
        mAudioDataCache.clear();
        mAudioDataCacheSize = 0;
        mLock4AudioDataCache.unlock();
    }
    /**
     * Returns false without queuing once the counter has reached 50; the caller decides whether to
     * drop the packet or retry. Example: with 50 queued, the 51st call returns false until the
     * thread polls one.
     */
    public boolean inputPacket(RealPlayPacket packet){
        boolean ret = true;
        mLock4AudioDataCache.lock();
        if(mAudioDataCacheSize >= mAudioDataCacheMaxNum)
        {
            ret = false;
        }
        else
        {
            mAudioDataCache.add(packet);
            mAudioDataCacheSize++;
        }
        mLock4AudioDataCache.unlock();
        return ret;
    }

    public void setAudioPlay(boolean audioPlay){
        mAudioPlay = audioPlay;
    }
    public void setPause(boolean pause){
        mPause = pause;
    }
    public void setPlayNo(int playNo){
        mPlayNo = playNo;
    }
    public void setSpeed(int speed){
        mSpeed = speed;
    }

    /**
     * Clears stale packets and resets pause and speed before creating the track. mAudioPlay is
     * left false, so nothing is heard until setAudioPlay(true) is called after this. If a thread
     * already exists, only the buffer and track reset happen.
     */
    public void startThread() {
        //清空缓冲区
        cleanBuf();
        mPause = false;
        mSpeed = 0;
        mAudioPlay = false;
        //创建音频播放器
        createPlayAudio();
        if(mPlayAudioThread == null){
            mAudioPlay = false;
            mAudioThreadFlag = true;
            mAudioThreadExitFlag = false;
            // 创建播放线程
            mPlayAudioThread = new PlayAudioThread();
            mPlayAudioThread.start();
        }
    }
    /**
     * Order matters: the caller blocks in 40 ms sleeps until the thread reports it has left its
     * loop, so the track is never released while the thread may still be writing to it.
     */
    public void stopThread() {
        mAudioPlay = false;
        // 先关闭线程
        if(mPlayAudioThread != null){
            mAudioThreadFlag = false;
            while(!mAudioThreadExitFlag){
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mAudioThreadFlag = false;
            mAudioThreadExitFlag = true;
            mPlayAudioThread = null;
        }
        // 再释放音频
        destroyPlayAudio();
        cleanBuf();
        mPause = false;
        mSpeed = 0;
        mPlayNo = 0;
        mAudioPlay = false;
    }

    public class PlayAudioThread extends Thread{
        @Override
        public void run(){
            super.run();
            int body_size = 0;
            int send = 0;
            // One frame is 24 header bytes, then 12 length bytes, then 320 bytes of encoded audio,
            // giving 356 bytes.
            int interval_i8h_head = 24 + 12 + 320;
            short audioType = 1; //1:G711A 2:G711U
            while(mAudioThreadFlag){
                if(mPause){
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }else{
                    mLock4AudioDataCache.lock();
                    // Polled under the lock so the counter drops together with the queue; the
                    // clamp keeps the counter from going negative if the two ever disagree.
                    RealPlayPacket packet = mAudioDataCache.poll();
                    if(packet != null){
                        mAudioDataCacheSize--;
                        mAudioDataCacheSize = mAudioDataCacheSize < 0 ? 0 :mAudioDataCacheSize;
                    }
                    mLock4AudioDataCache.unlock();

                    //开启了音频,速度为0,进行音频解码播放
                    if(packet != null && mSpeed == 0 && mAudioPlay){
                        //实例化字节数组用来临时储存数据
                        body_size = packet.getBodySize();
                        // Reached only for a packet taken while audio is on and speed is 0;
                        // otherwise the packet was already removed from the queue and is lost.
                        byte[] byte_body = packet.getBody();
                        //使用i8h协议
                        /*数据类型
                          24	头	i8h
                          12	长度	char(4) + char(4) + short + short
                          320	内容	byte
                         */
                        //获取定义音频类型
                        audioType = DataConvertUtil.byteArray2Byte(byte_body, 24);
                        // The codec type read at byte 24 of the first frame applies to every frame
                        // of this packet. Integer division ignores trailing bytes short of a whole
                        // frame: 1068 bytes give 3 frames, and 1000 bytes give 2 frames, leaving
                        // 288 bytes unused.
                        send = body_size / interval_i8h_head;//将总数据分成若干等份
                        //有几份循环几次
                        for(int count = 0; count < send; count++){
                            //将对应数组拆解出每份数据中有意义的部分出来
                            int start = interval_i8h_head * count;
                            int start_12 = start + 24;
                            byte[] i8h_head_data = Arrays.copyOfRange(byte_body, start_12, start_12 + 12);
                            //根据所以位置复制内容
                            int start_336 = start_12 + 12;
                            // The payload starts 36 bytes into each frame: for count 1, start is
                            // 356 and the audio is bytes 392 to 711.
                            byte[] audioByte = Arrays.copyOfRange(byte_body, start_336, start_336 + 320);
                            //判断当前页面需要播放的音频类型
                            if(audioByte != null){
                                switch (audioType) {
                                    case 1: {//支持 G711A
                                        int ret = 0;
                                        // One 16-bit sample per encoded byte, since G.711 codes
                                        // each sample in one byte; out[0] receives the number of
                                        // samples decoded, and the track is written only when the
                                        // call returns 1.
                                        short buffer[] = new short[audioByte.length];
                                        int out[] = new int[1];
                                        out[0] = 0;
                                        ret = I8HAPI.G711Decode(1, audioByte, audioByte.length, buffer, out);
                                        //播放G711A数据
                                        if (ret == 1 && mPlayAudioTrack != null) {
                                            mPlayAudioTrack.write(buffer, 0, out[0]);
                                        }

                                        break;
                                    }
                                    case 2: {//支持 G711U
                                        int ret = 0;
                                        short buffer[] = new short[audioByte.length];
                                        int out[] = new int[1];
                                        out[0] = 0;
                                        ret = I8HAPI.G711Decode(2, audioByte, audioByte.length, buffer, out);
                                        //播放G711U数据
                                        if (ret == 1 && mPlayAudioTrack != null) {
                                            mPlayAudioTrack.write(buffer, 0, out[0]);
                                        }
                                        break;
                                    }
                                    // Any other codec value skips the frame silently.
                                    default:
                                        break;
                                }
                            }
                        }
                    }else{
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Tells stopThread the loop has ended so it can release the track.
            mAudioThreadExitFlag = true;
        }
    }
}
