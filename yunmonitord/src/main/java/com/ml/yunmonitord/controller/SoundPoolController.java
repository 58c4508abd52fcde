/*
 * Holds one SoundPool for voice prompts, built once by the private constructor with media usage
 * and speech content attributes. getInstance creates it on first use, and callers load and play
 * sounds through getSoundPool.
 */
package com.ml.yunmonitord.controller;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * 配网语音提示的播放
 */
public class SoundPoolController {
    private static SoundPoolController mSoundPoolController;
    private final SoundPool mSoundPool;

    private SoundPoolController() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        // With at most one stream, starting a sound while another plays makes SoundPool stop one
        // of them.
        mSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
    }

    public static SoundPoolController getInstance() {
        if (mSoundPoolController == null) {
            synchronized (SoundPoolController.class) {
                if (mSoundPoolController == null) {
                    mSoundPoolController = new SoundPoolController();
                }
            }
        }
        return mSoundPoolController;
    }

    public SoundPool getSoundPool() {
        return mSoundPool;
    }
}
