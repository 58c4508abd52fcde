/*
 * Wraps the system AudioManager for the microphone mute switch and the voice-call volume. Each
 * helper accepts a null manager, either doing nothing or returning 0.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 对讲时开关手机麦克风、读取通话音量
 */
public class AudioManagerUtil {

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void disableMicrophone(AudioManager audioManager) {
        if (audioManager != null) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public static void enableMicrophone(AudioManager audioManager) {
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
    }

    /** 当前通话音量 */
    public static int currentVoiceCall(AudioManager audioManager) {
        // The result is a volume index from 0 up to the stream's maximum, not a percentage.
        return audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }
}
