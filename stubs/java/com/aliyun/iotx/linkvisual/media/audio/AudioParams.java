// Stand-in for the LinkVisual media SDK (no registry serves it): audio format of a recorder/intercom.
package com.aliyun.iotx.linkvisual.media.audio;

import android.media.AudioFormat;

public class AudioParams {
    public static final int AUDIO_FORMAT_PCM = 0;
    public static final int AUDIO_FORMAT_G711A = 1;

    /** 8 kHz mono 16-bit PCM, sent as G.711 A-law. */
    public static final AudioParams AUDIOPARAM_MONO_8K_G711A = new AudioParams(8000, 1, AudioFormat.ENCODING_PCM_16BIT, AUDIO_FORMAT_G711A);

    private final int sampleRate;
    private final int channelCount;
    private final int audioEncoding;
    private final int audioFormat;

    public AudioParams(int sampleRate, int channelCount, int audioEncoding, int audioFormat) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioEncoding = audioEncoding;
        this.audioFormat = audioFormat;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getAudioEncoding() {
        return audioEncoding;
    }
}
