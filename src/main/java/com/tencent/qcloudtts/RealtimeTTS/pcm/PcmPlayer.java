/*
 * Wraps an Android AudioTrack in streaming mode to play 16-bit PCM given as shorts or bytes.
 * prepare() sizes the track to the minimum buffer for the format, creates it, checks it and sets
 * mIsPlayStarted. play() splits the data into chunks no larger than that buffer, writes them and
 * starts playback after each non-empty write. release() pauses, flushes and frees the track. The
 * flag gates all three: play and release do nothing before a successful prepare, and a second
 * prepare does nothing until release.
 */
package com.tencent.qcloudtts.RealtimeTTS.pcm;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class PcmPlayer {
    private static final String TAG = "PcmPlayer";

    /**
     * Defaults are used only by the no-argument prepare(); they select stereo, while
     * QCloudTTSPlayer passes mono.
     */
    private static final int DEFAULT_STREAM_TYPE = AudioManager.STREAM_MUSIC;
    private static final int DEFAULT_SAMPLE_RATE = 16000;
    private static final int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_STEREO;
    private static final int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int DEFAULT_PLAY_MODE = AudioTrack.MODE_STREAM;

    private AudioTrack mAudioTrack;
    /**
     * Set true only at the end of a successful prepare() and false in release(); the play loops
     * test it before each chunk, so a release() from another thread ends the loop.
     */
    private volatile boolean mIsPlayStarted = false;

    private int mBufferSizeInBytes;
    /**
     * Half the byte size, since each 16-bit sample takes two bytes: a 1280-byte minimum buffer
     * gives 640 shorts.
     */
    private int mBufferSizeInShorts; // ENCODING_PCM_16BIT

    public static class AudioTrackException extends Exception {
        AudioTrackException(String message) {
            super(message);
        }

        AudioTrackException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public void prepare() throws AudioTrackException {
        prepare(DEFAULT_STREAM_TYPE, DEFAULT_SAMPLE_RATE, DEFAULT_CHANNEL_CONFIG, DEFAULT_AUDIO_FORMAT);
    }

    public void prepare(int streamType, int sampleRateInHz, int channelConfig, int audioFormat) throws AudioTrackException {
        if (mIsPlayStarted) {
            return;
        }

        // 根据采样率，采样精度，单双声道来得到最小缓冲区大小
        mBufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        // getMinBufferSize() returns negative error codes instead of throwing, so they are checked
        // before the value is used as a size.
        if (mBufferSizeInBytes == AudioTrack.ERROR_BAD_VALUE) {
            throw new AudioTrackException("AudioTrack.getMinBufferSize fail, AudioTrack.ERROR_BAD_VALUE");
        } else if (mBufferSizeInBytes == AudioTrack.ERROR) {
            throw new AudioTrackException("AudioTrack.getMinBufferSize fail, AudioTrack.ERROR");
        }
        mBufferSizeInShorts = mBufferSizeInBytes / 2;

        try {
            // 创建AudioTrack
            mAudioTrack = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, mBufferSizeInBytes, DEFAULT_PLAY_MODE);
        } catch (IllegalArgumentException e) {
            throw new AudioTrackException("new AudioTrack() fail", e);
        }

        // The constructor can return an uninitialized track without throwing; it is freed here and
        // the flag stays false, so release() will not touch it.
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            mAudioTrack.release();
            throw new AudioTrackException("AudioTrack initialize fail !, mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED");
        }

        mIsPlayStarted = true;
    }

    /**
     * Writes in buffer-sized chunks: 3000 samples with a 640-short buffer are written as 640, 640,
     * 640, 640 and 440. An empty array writes 0 samples, which equals its length, so the loop ends
     * at once.
     */
    public void play(final short[] sharts) throws AudioTrackException {
        if (!mIsPlayStarted) {
            return;
        }

        int samplesRemaining = sharts.length;
        int samplesWritten = 0, samplesToWrite;
        while (mIsPlayStarted) {
            samplesToWrite = samplesRemaining > mBufferSizeInShorts ? mBufferSizeInShorts : samplesRemaining;

            int writtenCount;
            writtenCount = mAudioTrack.write(sharts, samplesWritten, samplesToWrite);

            if (writtenCount >= 0) {
                // Only call play() once some samples have been written.
                if (writtenCount > 0) {
                    // play() is called after each non-empty write; on a track that is already
                    // playing, it keeps playing.
                    mAudioTrack.play();
                }

                samplesWritten += writtenCount;
                if (samplesWritten == sharts.length) {
                    break;
                }

                // A short write advances the offset, and only the rest is offered on the next
                // pass.
                samplesRemaining = sharts.length - samplesWritten;
            } else if (writtenCount == AudioTrack.ERROR) {
                throw new AudioTrackException("AudioTrack.ERROR");
            } else if (writtenCount == AudioTrack.ERROR_BAD_VALUE) {
                throw new AudioTrackException("AudioTrack.ERROR_BAD_VALUE");
            } else if (writtenCount == AudioTrack.ERROR_INVALID_OPERATION) {
                throw new AudioTrackException("AudioTrack.ERROR_INVALID_OPERATION");
            } else {
                throw new AudioTrackException("Unknown AudioTrack write Error Code: " + writtenCount);
            }
        }
    }

    /**
     * Same chunked loop as the short[] version, measured in bytes against mBufferSizeInBytes.
     */
    public void play(final byte[] bytes) throws AudioTrackException {
        if (!mIsPlayStarted) {
            return;
        }

        int bytesRemaining = bytes.length;
        int bytesWritten = 0, bytesToWrite;
        while (mIsPlayStarted) {
            bytesToWrite = bytesRemaining > mBufferSizeInBytes ? mBufferSizeInBytes : bytesRemaining;

            int writtenCount;
            writtenCount = mAudioTrack.write(bytes, bytesWritten, bytesToWrite);

            if (writtenCount >= 0) {
                // Only call play() once some bytes have been written.
                if (writtenCount > 0) {
                    mAudioTrack.play();
                }

                bytesWritten += writtenCount;
                if (bytesWritten == bytes.length) {
                    break;
                }

                bytesRemaining = bytes.length - bytesWritten;
            } else if (writtenCount == AudioTrack.ERROR) {
                throw new AudioTrackException("AudioTrack.ERROR");
            } else if (writtenCount == AudioTrack.ERROR_BAD_VALUE) {
                throw new AudioTrackException("AudioTrack.ERROR_BAD_VALUE");
            } else if (writtenCount == AudioTrack.ERROR_INVALID_OPERATION) {
                throw new AudioTrackException("AudioTrack.ERROR_INVALID_OPERATION");
            } else {
                throw new AudioTrackException("Unknown AudioTrack write Error Code: " + writtenCount);
            }
        }
    }

    public void release() {
        if (!mIsPlayStarted) {
            return;
        }

        // The flag is cleared before the track is touched, so a play loop on another thread stops
        // at its next check.
        mIsPlayStarted = false;
        // Pause and flush drop audio still queued in the track instead of letting it drain; a
        // pause failure is only logged so that release() still runs.
        if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            try {
                mAudioTrack.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mAudioTrack.flush();
        }
        mAudioTrack.release();
    }
}
