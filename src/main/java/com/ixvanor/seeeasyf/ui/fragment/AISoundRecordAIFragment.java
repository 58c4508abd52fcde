/*
 * Records a custom alarm voice while the record button is held, and writes each microphone sample
 * twice: once as big-endian 16-bit PCM for local playback and once as a single G.711 μ-law byte
 * for the device. A press deletes the old files and starts a RecordAudio background task together
 * with a 20-second TimeCount. Releasing the button, a cancelled gesture or the timer's end clears
 * the volatile isRecording flag, and that ends the task's read loop. Listen plays the PCM file
 * through PlayAudio, and Save Base64-encodes the μ-law file into one voice entry with id 8 and
 * hands it to the parent fragment.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VoiceListBean;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：录制自定义报警语音（语音 8）。按住录音（最长 20 秒，8 kHz 单声道 16 位 PCM），
 * 同时存一份 G.711 μ-law，保存时以 Base64 放进 ResList 经 AudioAlarmConfig 写给设备(65923)。
 */
public class AISoundRecordAIFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AISoundRecordAIFragment";

    TextView mTimeTextView;

    /**
     * The UI thread writes this flag and the RecordAudio loop reads it on a background thread.
     * Volatile makes the cleared value visible to that loop, so recording stops.
     */
    private volatile boolean isRecording = false;
    /**
     * Recording and playback share this sample rate; if the two disagreed, playback would run at
     * the wrong speed.
     */
    private int frequency = 8000;//8000hz
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int audiosource = MediaRecorder.AudioSource.MIC;
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    /**
     * Both file fields are recreated on every press of the record button and stay null until the
     * first recording, which listen and save check for.
     */
    File recordingFile = null;
    File g711File = null;
    RecordAudio recordAudio = null;
    PlayAudio playAudio = null;
    TimeCount mTimeCount;

    @Override
    public int getLayoutId() {
        return R.layout.ai_sound_record_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTimeTextView = view.findViewById(R.id.voice_record_time);
        view.findViewById(R.id.voice_record_back).setOnClickListener(this);
        view.findViewById(R.id.voice_record_listen).setOnClickListener(this);
        view.findViewById(R.id.voice_record_save).setOnClickListener(this);
        // The timer runs 20000 ms and ticks every 1000 ms, so a recording lasts at most about 20
        // seconds, which is roughly 160000 samples at 8 kHz and the same number of μ-law bytes.
        mTimeCount = new TimeCount(20000, 1000);
        view.findViewById(R.id.voice_record_record).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Without microphone permission the touch is still consumed by returning true, but
                // nothing is recorded.
                if (!((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    return true;
                }
                // A press starts both the recording and the countdown, and a release or cancel
                // stops both, so a gesture taken over by the system does not leave the recorder
                // running.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        recorder_Audio();
                        mTimeCount.start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mTimeCount.cancel();
                        stopRecorder();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.voice_record_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.voice_record_listen:
                // The PCM file exists only after a press, and during recording it is still being
                // written, so playback is refused until recording ends.
                if (recordingFile == null || !recordingFile.exists() || isRecording) {
                    ToastUtils.getToastUtils().showToast(mActivity, "Please record first");
                } else {
                    playRecorder();
                }
                break;
            case R.id.voice_record_save: {
                // The file is not read while recording, so a partly written file is not sent.
                // readFile returns null on an I/O error, and that case is handled like an empty
                // recording.
                byte[] temp = g711File == null || !g711File.exists() || isRecording ? null : readFile(g711File);
                if (temp == null || temp.length == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, "Please record first");
                    break;
                }
                VoiceListBean voiceListBean = new VoiceListBean();
                // Id 8 is the entry AIVideoHumanFragment treats as the custom voice, and it shows
                // that entry with the same voice_string23 title.
                voiceListBean.setId(8);
                // NO_WRAP produces Base64 with no line breaks, so the text can go straight into
                // the JSON string field.
                voiceListBean.setAudioDataUrl(Base64.encodeToString(temp, Base64.NO_WRAP));
                voiceListBean.setTimes(3);
                voiceListBean.setName(getString(R.string.voice_string23));
                voiceListBean.setType(0);
                List<VoiceListBean> voiceListBeans = new ArrayList<>();
                voiceListBeans.add(voiceListBean);
                // The list holds this one entry; Gson serializes it and the JSON is passed to the
                // parent fragment with message code 65923.
                getMyParentFragment().setAIVoiceConfig(65923, new Gson().toJson(voiceListBeans));
            }
            break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the countdown first keeps onFinish from writing to mTimeTextView after the
        // view is gone. Clearing the flag then ends any recording loop, and cancel(true) makes
        // PlayAudio stop at its next chunk.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        stopRecorder();
        if (playAudio != null) {
            playAudio.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * Shows the seconds left and ends the recording when the full time runs out. Its callbacks run
     * on the UI thread, where it was created.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTimeTextView.setText("00");
            // This only clears the flag; the background task finishes its current read and then
            // stops and releases the AudioRecord itself.
            stopRecorder();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds come from integer division, so 19999 ms left shows "19".
            mTimeTextView.setText(millisUntilFinished / 1000 + "");
        }
    }

    public void recorder_Audio() {
        // Both files sit in the same storage directory under fixed names, so each new recording
        // replaces the previous one.
        File dir = new File(FileUtils.getFileStoragePath());
        dir.mkdirs();
        g711File = new File(dir, "1.g711");
        recordingFile = new File(dir, "1.pcm");
        // Deleting first means that if the new task fails to open its streams, listen and save
        // find no file instead of the previous recording.
        if (g711File.exists()) g711File.delete();
        if (recordingFile.exists()) recordingFile.delete();
        // The flag is set before execute so the loop in doInBackground sees true on its first
        // check.
        isRecording = true;
        recordAudio = new RecordAudio();
        recordAudio.execute();
    }

    public void stopRecorder() {
        isRecording = false;
    }

    public void playRecorder() {
        // Only one playback runs at a time: a running task is cancelled, and a fresh one starts
        // from the beginning of the file.
        if (playAudio != null && playAudio.getStatus() == AsyncTask.Status.RUNNING) {
            playAudio.cancel(true);
        }
        playAudio = new PlayAudio();
        playAudio.execute();
    }

    /**
     * Reads the whole file into memory in 4 KB chunks. An empty file gives an empty array, and an
     * I/O error gives null.
     */
    private static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * G.711 μ-law：16 位线性采样压成 8 位。
     */
    static byte linearToMuLaw(short pcm) {
        int sample = pcm;
        // For negative input the arithmetic shift keeps the sign bits, so this yields 0x80.
        // Non-negative values up to 32767 shift to at most 127 and yield 0.
        int sign = (sample >> 8) & 0x80;
        if (sign != 0) sample = -sample;
        // Clipping after negation keeps sample + 0x84 within 15 bits. -32768 negates to 32768 and
        // is clipped here as well.
        if (sample > 32635) sample = 32635;
        // Worked case: pcm 0 gives sign 0 and sample 0 + 0x84 = 132. The loop then runs down to
        // exponent 0, the mantissa is (132 >> 3) & 0x0F = 0, and the inverted result is 0xFF.
        sample += 0x84;
        int exponent = 7;
        // Searches for the highest set bit from bit 14 down to bit 7. The exponent stops at 0 for
        // any value below 0x100.
        for (int mask = 0x4000; (sample & mask) == 0 && exponent > 0; mask >>= 1) {
            exponent--;
        }
        // The mantissa is the four bits just below the leading bit that the exponent located.
        int mantissa = (sample >> (exponent + 3)) & 0x0F;
        // The sign, the 3-bit exponent and the 4-bit mantissa are packed together and all bits are
        // inverted, which is how G.711 μ-law stores a sample.
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }

    private class RecordAudio extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            AudioRecord audioRecord = null;
            try (DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(recordingFile)));
                 BufferedOutputStream g711dos = new BufferedOutputStream(new FileOutputStream(g711File))) {
                // bufferSize is a byte count, but the array holds that many shorts, so each read
                // asks for up to bufferSize samples.
                int bufferSize = AudioRecord.getMinBufferSize(frequency, channelConfig, audioFormat);
                audioRecord = new AudioRecord(audiosource, frequency, channelConfig, audioFormat, bufferSize);
                short[] buffer = new short[bufferSize];
                audioRecord.startRecording();
                while (isRecording) {
                    // A negative error code from read makes the inner loop do nothing, and the
                    // outer loop keeps polling until isRecording clears.
                    int bufferReadResult = audioRecord.read(buffer, 0, bufferSize);
                    for (int i = 0; i < bufferReadResult; i++) {
                        // DataOutputStream writes big-endian, which matches
                        // DataInputStream.readShort in PlayAudio. Anything else reading 1.pcm must
                        // expect that byte order.
                        dos.writeShort(buffer[i]);
                        g711dos.write(linearToMuLaw(buffer[i]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The try-with-resources has already closed and flushed both file streams by the
                // time this runs. Stop is guarded on its own so that a failing stop still reaches
                // release.
                if (audioRecord != null) {
                    try {
                        audioRecord.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    audioRecord.release();
                }
            }
            return null;
        }
    }

    private class PlayAudio extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            int outChannel = AudioFormat.CHANNEL_OUT_MONO;
            int bufferSize = AudioTrack.getMinBufferSize(frequency, outChannel, audioFormat);
            // Each chunk holds bufferSize/4 samples, which is half the track's minimum buffer in
            // bytes; for example, 640 bytes gives 160 samples.
            short[] buffer = new short[bufferSize / 4];
            AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, frequency, outChannel, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
            try (DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(recordingFile)))) {
                audioTrack.play();
                // Cancellation is checked only between chunks, so a chunk already being filled is
                // still written after cancel.
                while (dis.available() > 0 && !isCancelled()) {
                    int i = 0;
                    // The last chunk may be short at the end of the file, and write then receives
                    // only the i samples that were filled.
                    while (dis.available() > 0 && i < buffer.length) {
                        buffer[i] = dis.readShort();
                        i++;
                    }
                    audioTrack.write(buffer, 0, i);
                }
                audioTrack.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Release runs on success, on error and on cancel alike.
                audioTrack.release();
            }
            return null;
        }
    }
}
