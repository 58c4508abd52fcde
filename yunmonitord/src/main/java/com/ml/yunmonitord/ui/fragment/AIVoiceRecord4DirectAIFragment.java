/*
 * Lets the user record a voice clip by holding a button, play it back, and send it on as an AI
 * voice setting. While the button is held, a background task reads 8000 Hz mono 16-bit microphone
 * samples, triples them, and writes them both as raw PCM and as G.711 mu-law into two fixed files.
 * A 20-second countdown updates the timer label and stops recording when it runs out. Playback
 * streams the PCM file through an AudioTrack on its own background task. Saving Base64-encodes the
 * G.711 file into a one-item VoiceListBean list passed to the parent fragment, and handleMessage
 * turns the reply into a toast.
 */
package com.ml.yunmonitord.ui.fragment;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.G711Code;
import com.ml.yunmonitord.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.Util;

public class AIVoiceRecord4DirectAIFragment extends BaseFragment<DeviceAI4DirectFragment> implements View.OnClickListener {
    public static final String TAG = "AIVoiceRecord4DirectAIFragment";

    @BindView(R.id.voice_record_back)
    ImageView mBackView;

    @BindView(R.id.voice_record_listen)
    RelativeLayout mListenLayout;
    @BindView(R.id.voice_record_record1)
    ImageView mRecordView1;
    @BindView(R.id.voice_record_record2)
    ImageView mRecordView2;
    @BindView(R.id.voice_record_record)
    ImageView mRecordView;

    @BindView(R.id.voice_record_save)
    RelativeLayout mSaveLayout;

    @BindView(R.id.voice_record_time)
    TextView mTimeTextView;

    /**
     * Read by the playback task's outer loop; it is set true when playback starts.
     */
    private boolean isPlaying = false;
    /**
     * Volatile because the UI thread writes it while the recording task's loop reads it on a
     * background thread.
     */
    private volatile boolean isRecording = false;

    /**
     * Recorder and player share these format fields, so playback matches the recorded data: 8000
     * samples/s × 2 bytes gives 16000 bytes of PCM per second, about 320000 bytes for a full
     * 20-second take.
     */
    private int frequency = 8000;//8000hz
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int audiosource = MediaRecorder.AudioSource.MIC;
    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;

    /**
     * Both files are reset by each call to recorder_Audio; the listen and save actions check that
     * they exist before using them.
     */
    File recordingFile = null;
    File g711File = null;
    RecordAudio recordAudio = null;
    PlayAudio playAudio = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_voice_record_layout2;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 65592 and 65593 show and cancel a loading dialog keyed by arg1; the method always
        // returns false.
        switch (msg.what) {
            case 65592:
                //显示转圈
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                //取消转圈
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20577:
                // result of setting the AI voice config
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                // arg1 of 0 means obj holds an I8HReplayRequsetBean whose result data is a Boolean
                // success flag; any other arg1 shows the error toast.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    if ((Boolean) i8HReplayRequsetBean.getResultData()) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        // Registration under TAG is undone in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mBackView.setOnClickListener(this);
        mListenLayout.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
        // 20000 ms total with a tick every 1000 ms caps one recording at 20 seconds.
        mTimeCount = new TimeCount(20000, 1000);// 构造CountDownTimer对象
        mRecordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the permission check returns false, the touch is consumed and nothing is
                // recorded.
                if (!((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    return true;
                }
                switch (motionEvent.getAction()) {
                    // Pressing starts the recording task, the countdown and the two pulsing ring
                    // animations together.
                    case MotionEvent.ACTION_DOWN:
                        recorder_Audio();
                        mTimeCount.start();
                        setAnim1();
                        setAnim2();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Releasing or cancelling the touch ends the recording task; calling
                        // onFinish directly sets the label to "00" at once, and cancel stops the
                        // remaining ticks.
                        stopRecorder();
                        if (mTimeCount != null) {
                            mTimeCount.onFinish();
                            mTimeCount.cancel();
                        }
                        clearWaveAnimation();
                        break;
                }
                return true;
            }
        });


    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.voice_record_back:
                if (!flagLeftClick())
                    mActivity.onBackPressed();
                break;
            case R.id.voice_record_listen:
                //试听录音
                if (recordingFile == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                } else if (!recordingFile.exists()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                } else {
                    playRecorder();
                }
                break;
            case R.id.voice_record_save:
                if (g711File == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                } else if (!g711File.exists()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                } else {
                    // A null result from reading the file skips saving without any message.
                    byte[] temp = FileUtils.getFileV5(g711File);
                    if (temp != null) {
                        String voiceString = null;
                        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                        voiceString = Base64.encodeToString(temp, Base64.NO_WRAP);
                        Log.e("wy", "===face4String=====" + voiceString.length());
                        VoiceListBean voiceListBean = new VoiceListBean();
                        // The bean carries fixed id, times and type values and the Base64 text as
                        // its audio data; the single-item list goes to the parent fragment's
                        // setAIVoiceConfig.
                        voiceListBean.setId(8);
                        voiceListBean.setAudioDataUrl(voiceString);
                        voiceListBean.setTimes(3);
                        voiceListBean.setName(getString(R.string.voice_string23));
                        voiceListBean.setType(0);
                        List<VoiceListBean> voiceListBeans = new ArrayList<>();
                        voiceListBeans.add(voiceListBean);
                        getMyParentFragment().setAIVoiceConfig(voiceListBeans);
                    }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views go away, then ends recording and playback tasks,
        // and only after super unregisters from the bus.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        stopRecorder();
        if (playAudio != null) {
            playAudio.cancel(true);
        }
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    private void setAnim1() {
        // Inner ring grows from 1.0 to 1.4 times its size around its centre while fading from 1.0
        // to 0.5, every 800 ms; a repeat count of -1 repeats it until clearWaveAnimation.
        AnimationSet animationSet1 = new AnimationSet(true);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(
                1.0F, 1.4F, 1.0F, 1.4F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0F, 0.5F);
        scaleAnimation1.setDuration(800);
        scaleAnimation1.setRepeatCount(-1);
        alphaAnimation1.setRepeatCount(-1);
        animationSet1.setDuration(800);
        animationSet1.addAnimation(scaleAnimation1);
        animationSet1.addAnimation(alphaAnimation1);
        mRecordView1.startAnimation(animationSet1);
    }

    private void setAnim2() {
        // Outer ring picks up where the inner ring ends, growing from 1.4 to 1.8 and fading from
        // 0.5 to 0.1, so the two read as one expanding wave.
        AnimationSet animationSet2 = new AnimationSet(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(
                1.4F, 1.8F, 1.4F, 1.8F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.5F, 0.1F);
        scaleAnimation2.setDuration(800);
        scaleAnimation2.setRepeatCount(-1);
        alphaAnimation2.setRepeatCount(-1);
        animationSet2.setDuration(800);
        animationSet2.addAnimation(scaleAnimation2);
        animationSet2.addAnimation(alphaAnimation2);
        mRecordView2.startAnimation(animationSet2);
    }

    private void clearWaveAnimation() {
        mRecordView1.clearAnimation();
        mRecordView2.clearAnimation();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mTimeTextView.setText("00");
            stopRecorder();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds left, rounded down: 14999 ms left displays "14".
            mTimeTextView.setText(millisUntilFinished / 1000 + "");
        }
    }

    TimeCount mTimeCount;

    public void recorder_Audio() {
        // Fixed file names mean each new recording deletes and recreates both files, so only the
        // latest take is kept.
        File dir = new File(FileUtils.getFileStoragePath());
        dir.mkdirs();
        g711File = new File(FileUtils.getFileStoragePath(), "1.g711");
        recordingFile = new File(FileUtils.getFileStoragePath(), "1.pcm");
        if (g711File.exists()) g711File.delete();
        if (recordingFile.exists()) recordingFile.delete();
        try {
            g711File.createNewFile();
            recordingFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set before the task starts so its read loop runs at once.
        isRecording = true;
        recordAudio = new RecordAudio();
        recordAudio.execute();
    }

    private class RecordAudio extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            DataOutputStream dos = null;
            DataOutputStream g711dos = null;
            AudioRecord audioRecord = null;
            try {
                dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(recordingFile)));

                g711dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(g711File)));

                // The minimum buffer size is given in bytes but is used here as a count of shorts
                // for all three arrays, so each read asks for up to that many samples.
                int bufferSize = AudioRecord.getMinBufferSize(frequency, channelConfig, audioFormat);
                audioRecord = new AudioRecord(audiosource, frequency, channelConfig, audioFormat, bufferSize);
                short[] buffer = new short[bufferSize];
                short[] g711III = new short[bufferSize];
                byte[] g711II = new byte[bufferSize];

                audioRecord.startRecording();
                while (isRecording) {
                    // read returns the number of shorts filled; a negative error code makes the
                    // per-sample loop run zero times.
                    int bufferReadResult = audioRecord.read(buffer, 0, bufferSize);
                    for (int i = 0; i < bufferReadResult; i++) {
                        // Cancellation is checked per sample; on cancel the recorder is stopped
                        // and both files closed before returning, and the finally block still
                        // releases the recorder.
                        if (isCancelled()) {
                            audioRecord.stop();
                            dos.close();
                            g711dos.close();
                            return null;
                        }
                        try {
                            // amplify the samples threefold
                            int amplified = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, buffer[i] * 3));
                            dos.writeShort(amplified);
                            g711III[i] = (short) amplified;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Mu-law yields one byte per sample, so bufferReadResult samples encode into
                    // exactly bufferReadResult bytes of g711II.
                    G711Code.encode(g711III, g711II, bufferReadResult, G711Code.G711_MU_LAW);
                    g711dos.write(g711II, 0, bufferReadResult);
                }
                audioRecord.stop();
                dos.close();
                g711dos.close();
            } catch (Exception e) {
                e.printStackTrace();
                Util.closeQuietly(dos);
                Util.closeQuietly(g711dos);
            } finally {
                if (audioRecord != null) {
                    audioRecord.release();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

    public void stopRecorder() {
        // Only a RUNNING task is cancelled; the cancel is seen by the task's per-sample
        // isCancelled check, not through isRecording.
        if (recordAudio != null && recordAudio.getStatus() == AsyncTask.Status.RUNNING) {
            recordAudio.cancel(true);
        }
    }

    public void playRecorder() {
        // A playback still in progress is cancelled before a new one starts, so two tasks don't
        // write audio at once.
        if (playAudio != null && playAudio.getStatus() == AsyncTask.Status.RUNNING) {
            playAudio.cancel(true);
        }
        // Clearing the flag also ends the recording loop if a recording is still running.
        isRecording = false;
        playAudio = new PlayAudio();
        playAudio.execute();
    }

    private class PlayAudio extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            isPlaying = true;

            int bufferSize = AudioTrack.getMinBufferSize(frequency, channelConfig, audioFormat);
            // Chunks are a quarter of the byte size counted in shorts: a minimum size of 1600
            // bytes gives 400-sample chunks.
            short[] buffer = new short[bufferSize / 4];

            DataInputStream dis = null;
            try {
                dis = new DataInputStream(
                        new BufferedInputStream(new FileInputStream(recordingFile))
                );
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // A file that cannot be opened ends playback before any AudioTrack is created.
            if (dis == null) {
                return null;
            }
            AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    frequency, channelConfig, audioFormat,
                    bufferSize, AudioTrack.MODE_STREAM
            );
            audioTrack.play();
            try {
                // Runs while playback is flagged on and unread bytes remain in the file.
                while (isPlaying && dis.available() > 0) {
                    int i = 0;
                    while (dis.available() > 0 && i < buffer.length) {
                        if (isCancelled()) {
                            audioTrack.stop();
                            dis.close();
                            return null;
                        }
                        // readShort reads two bytes big-endian, matching how
                        // DataOutputStream.writeShort stored each sample during recording.
                        buffer[i] = dis.readShort();
                        i++;
                    }
                    // Writes only the i samples filled, so a short final chunk plays without stale
                    // data from the previous pass.
                    audioTrack.write(buffer, 0, i);
                }
                audioTrack.stop();
                dis.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The track is released on every path that reaches the try, including the cancel
                // return.
                audioTrack.release();
            }
            return null;
        }
    }
}
