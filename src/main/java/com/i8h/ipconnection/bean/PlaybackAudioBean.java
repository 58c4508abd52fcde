/*
 * Holds one chunk of playback audio. The constructor takes the flag, the bytes and the byte count,
 * and init derives audioType from the flag. soundTrack, bitRate and sampleRateInHz are filled only
 * through their setters. getAudioType reads 0 until init or setAudioType runs.
 */
package com.i8h.ipconnection.bean;

/**
 * 封装设备回放时的音频类。
 */
public class PlaybackAudioBean {

    byte []audioContent;//原始音频数据
    int audioFlag;//原始音频标记

    int audioType;//音频类型，从【AudioFlag】中截取
    int soundTrack;
    int bitRate;
    int sampleRateInHz;
    /**
     * byteSize is stored as given and is not checked against the length of audioContent.
     */
    int byteSize;

    public PlaybackAudioBean(int audioFlag,byte []audioContent,int byteSize) {
        this.audioFlag=audioFlag;
        // The array reference is kept as it is, not copied.
        this.audioContent=audioContent;
        this.byteSize=byteSize;
    }


    public byte[] getAudioContent() {
        return audioContent;
    }

    public int getAudioFlag() {
        return audioFlag;
    }

    public int getAudioType() {
        return audioType;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getByteSize() {
        return byteSize;
    }

    public int getSampleRateInHz() {
        return sampleRateInHz;
    }

    public int getSoundTrack() {
        return soundTrack;
    }


    public void init(){
        // Keeps the low 8 bits of the flag: for example, audioFlag 0x0312 gives audioType 0x12
        // (18). Calling it again after setAudioFlag recomputes the value.
        audioType=audioFlag & 0xFF;
    }

    public void setAudioContent(byte[] audioContent) {
        this.audioContent = audioContent;
    }

    public void setAudioFlag(int audioFlag) {
        this.audioFlag = audioFlag;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setByteSize(int byteSize) {
        this.byteSize = byteSize;
    }

    public void setSampleRateInHz(int sampleRateInHz) {
        this.sampleRateInHz = sampleRateInHz;
    }

    public void setSoundTrack(int soundTrack) {
        this.soundTrack = soundTrack;
    }
}
