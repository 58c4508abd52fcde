/*
 * Plays playback audio with the same queue, lock and thread design as the live player. Callers
 * queue PlaybackAudioBean items with inputPacket, and a background thread decodes them into an 8
 * kHz mono 16-bit AudioTrack. startThread sets up the track and thread, and stopThread waits for
 * the thread to exit before releasing the track. The content is raw 320-byte G.711 blocks with no
 * frame headers, and every block is decoded as type 2. The thread plays queued audio whenever
 * speed is zero and playback is not paused.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.i8h.ipconnection.bean.PlaybackAudioBean;
import com.i8hsdk.I8H.I8HAPI;
import com.p2p.cloudclientsdk.CloudEyeAPI;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

public class AudioPlayUtil2 {
    //  音频播放申明
    private Context mContext = null;
    private AudioTrack mPlayAudioTrack = null;
    private PlayAudioThread mPlayAudioThread = null;
    private boolean mPause = false;

    private boolean mAudioPlay = false;
    private volatile boolean mAudioThreadFlag = false;
    /**
     * run sets this true when it ends, and stopThread waits on it before releasing the track.
     */
    private volatile boolean mAudioThreadExitFlag = true;
    private int mAudioDataCacheSize = 0;
    private int mAudioDataCacheMaxNum;
    private final ConcurrentLinkedQueue<PlaybackAudioBean> mAudioDataCache = new ConcurrentLinkedQueue<PlaybackAudioBean>();
    /**
     * Guards the queue together with mAudioDataCacheSize so the counter and the queue stay in
     * step.
     */
    private ReentrantLock mLock4AudioDataCache = new ReentrantLock(true);

    private int mSpeed = 0;
    private int mPlayNo = 0;

    public AudioPlayUtil2(Context context){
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
    private void createPlayAudio() {
        try {
            if(null == mPlayAudioTrack){
                int sampleRate = 8000;
                int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
                int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                int mode = AudioTrack.MODE_STREAM;
                int streamType = AudioManager.STREAM_MUSIC;
                int minBufferSize = AudioTrack.getMinBufferSize(sampleRate,channelConfig,audioFormat);
                // The buffer is the minimum for these settings, and play() starts the stream so
                // writes sound at once. Errors are only printed; if the track stays null, the
                // thread skips its writes.
                mPlayAudioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, minBufferSize, mode);
                mPlayAudioTrack.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void destroyPlayAudio(){
        if(mPlayAudioTrack != null){
            try {
                // If stop throws, the exception is printed and release still follows. The field is
                // then cleared so a later createPlayAudio builds a fresh track.
                mPlayAudioTrack.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayAudioTrack.release();
            mPlayAudioTrack = null;
        }
    }
    public void cleanBuf(){
        mLock4AudioDataCache.lock();
        mAudioDataCache.clear();
        mAudioDataCacheSize = 0;
        mLock4AudioDataCache.unlock();
    }
    /**
     * Refuses the item and returns false once 50 are queued. While paused the thread takes nothing
     * out, so the queue fills up.
     */
    public boolean inputPacket(PlaybackAudioBean packet){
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

    public void startThread() {
        //清空缓冲区
        cleanBuf();
        mPause = false;
        mSpeed = 0;
        mAudioPlay = false;
        //创建音频播放器
        createPlayAudio();
        // Only one thread is ever started here; repeat calls just clear the buffer and reset pause
        // and speed.
        if(mPlayAudioThread == null){
            mAudioPlay = false;
            mAudioThreadFlag = true;
            mAudioThreadExitFlag = false;
            // 创建播放线程
            mPlayAudioThread = new PlayAudioThread();
            mPlayAudioThread.start();
        }
    }
    public void stopThread() {
        mAudioPlay = false;
        // 先关闭线程
        if(mPlayAudioThread != null){
            mAudioThreadFlag = false;
            // Blocks the caller, polling every 40 ms with no timeout, until run has left its loop.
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
            while(mAudioThreadFlag){
                if(mPause){
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }else{
                    mLock4AudioDataCache.lock();
                    // Polled under the lock so the counter matches the queue, and the counter is
                    // clamped at zero.
                    PlaybackAudioBean packet = mAudioDataCache.poll();
                    if(packet != null){
                        mAudioDataCacheSize--;
                        mAudioDataCacheSize = mAudioDataCacheSize < 0 ? 0 :mAudioDataCacheSize;
                    }
                    mLock4AudioDataCache.unlock();

                    //媒体功能进行音频解码播放
                    if(packet != null && mSpeed == 0){
                        int audioSize  = 320;
                        //实例化字节数组用来临时储存数据
                        int body_size=0;
                        // getByteSize, not the array length, decides how many blocks are decoded.
                        body_size = packet.getByteSize();
                        byte[] byte_body = packet.getAudioContent();
                        packet.getAudioType();
                        int start=0;
                        // Only whole 320-byte blocks are played: a size of 1000 gives 3 blocks
                        // (bytes 0 to 319, 320 to 639 and 640 to 959), and the last 40 bytes are
                        // skipped.
                        for (int i = 0; i < body_size/audioSize; i++) {
                            //根据所以位置复制内容
                             byte[] audioByte = Arrays.copyOfRange(byte_body, start, start+audioSize);
                             start+=audioSize;
                            if (audioByte != null) {
                                // 回放音频按 G711U 解码
                                CloudEyeAPI.mG711Model = 2;
                                int ret = 0;
                                // Each G.711 byte decodes into one 16-bit sample, so 320 bytes
                                // give 320 samples, which is 40 ms at 8000 Hz.
                                short buffer[] = new short[audioByte.length];
                                int out[] = new int[1];
                                out[0] = 0;
                                ret = I8HAPI.G711Decode(2, audioByte, audioByte.length, buffer, out);
                                // Only a return of 1 leads to playback, which writes out[0]
                                // samples.
                                if (ret == 1 && mPlayAudioTrack != null) {
                                    mPlayAudioTrack.write(buffer, 0, out[0]);
                                }
                            }
                        }
                    }else{
                        // Reached when there is no item or the speed is nonzero. An item taken out
                        // at nonzero speed is dropped, and the short sleep keeps the loop from
                        // spinning.
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The last step of run, which lets stopThread go on to release the track.
            mAudioThreadExitFlag = true;
        }
    }
}
