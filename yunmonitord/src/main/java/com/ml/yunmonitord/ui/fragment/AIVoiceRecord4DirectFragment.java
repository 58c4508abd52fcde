/*
 * Records short hold-to-talk voice clips from the microphone and lets the user play them back or
 * pass them to the parent device-settings fragment. Holding the record button starts a background
 * RecordAudio task that writes each amplified 8 kHz 16-bit mono sample to a raw PCM file and,
 * mu-law encoded, to a G.711 file. Meanwhile a 20-second TimeCount shows the seconds left and
 * stops recording when it runs out. Releasing the button cancels the task. The listen button
 * streams the PCM file to an AudioTrack through PlayAudio, and the save button Base64-encodes the
 * G.711 file into a VoiceListBean for the parent. The two file fields are shared state:
 * recorder_Audio sets them, and both tasks and the click handlers read them.
 */
package com.ml.yunmonitord.ui.fragment;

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

public class AIVoiceRecord4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements View.OnClickListener {

    public static final String TAG = "AIVoiceRecord4DirectFragment";

    @BindView(R.id.voice_record_back)
    ImageView mBackView;
    @BindView(R.id.voice_record_listen)
    RelativeLayout mListenLayout;
    @BindView(R.id.voice_record_record)
    ImageView mRecordView;
    @BindView(R.id.voice_record_record1)
    ImageView mRecordView1;
    @BindView(R.id.voice_record_record2)
    ImageView mRecordView2;
    @BindView(R.id.voice_record_save)
    RelativeLayout mSaveLayout;
    @BindView(R.id.voice_record_time)
    TextView mTimeTextView;
    /**
     * Counts down the recording limit; it is created once in initCreat and restarted on every
     * press of the record button.
     */
    TimeCount mTimeCount;

    private boolean isPlaying = false;
    /**
     * Volatile because the UI thread writes it (recorder_Audio, playRecorder) while the
     * RecordAudio background thread polls it.
     */
    private volatile boolean isRecording = false;
    /**
     * Sample rate, format, source and channel settings shared by AudioRecord and AudioTrack, so
     * playback uses the same 8000 Hz, 16-bit mono layout the recording was written in.
     */
    private int frequency = 8000;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int audiosource =MediaRecorder.AudioSource.MIC;
    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;

    /**
     * Both files stay null until the first recording. The listen and save handlers rely on that
     * null check to tell "nothing recorded yet" apart from an existing clip.
     */
    File recordingFile = null;
    File g711File = null;
    RecordAudio recordAudio = null;
    PlayAudio playAudio = null;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20577:
                // Re-enters this method with a 65593 message whose arg1 is 20577, which dismisses
                // the load dialog keyed by that same value before the result toast is shown.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                // arg1 of 0 means the request got a response, whose result data is read as a
                // boolean to pick the success or failure toast. Any other arg1 shows the
                // error-code toast.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    boolean is_ok = (boolean) i8HReplayRequsetBean.getResultData();

                    if (is_ok) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mBackView.setOnClickListener(this);
        mListenLayout.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
        // 20000 ms total with a 1000 ms tick gives a 20-second recording window.
        mTimeCount = new TimeCount(20000, 1000);
        mRecordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true for every event, so it consumes the whole gesture and
                // the button gets no ordinary click.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        recorder_Audio();


                        // The timer is started after recording begins so its onFinish, which calls
                        // stopRecorder, always has a task to cancel.
                        mTimeCount.start();

                        setAnim1();
                        setAnim2();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        stopRecorder();
                        if (mTimeCount != null) {
                            // onFinish is called by hand so an early release also resets the
                            // display to "00" and stops recording. cancel then keeps the timer
                            // from firing onFinish again later.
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
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        final int viewId = v.getId();
        switch (viewId) {
            case R.id.voice_record_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.voice_record_listen:
                // Both null and missing-file cases show the same toast. Playback only runs when a
                // PCM file from recorder_Audio is on disk.
                if (recordingFile == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                    return;
                }
                if (!recordingFile.exists()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                    return;
                }
                playRecorder();
                break;
            case R.id.voice_record_save:
                if (g711File == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                    return;
                }
                if (!g711File.exists()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_string28));
                    return;
                }
                // The G.711 bytes are sent rather than the PCM, then Base64-encoded without line
                // breaks so the whole clip fits in one string field of the bean.
                byte[] buf = FileUtils.getFileV5(g711File);
                if (buf != null) {
                    String face4String = Base64.encodeToString(buf, Base64.NO_WRAP);
                    Log.e("wy", "===face4String=====" + face4String.length());
                    VoiceListBean mVoiceListBean = new VoiceListBean();
                    mVoiceListBean.setId(8);
                    mVoiceListBean.setAudioDataUrl(face4String);
                    mVoiceListBean.setTimes(3);
                    mVoiceListBean.setName(getString(R.string.voice_string23));
                    mVoiceListBean.setType(0);
                    List<VoiceListBean> mVoiceListBeans = new ArrayList<>();
                    mVoiceListBeans.add(mVoiceListBean);
                    // The parent receives a one-element list, so saving always replaces the config
                    // with this single clip.
                    getMyParentFragment().setAIVoiceConfig(mVoiceListBeans);
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division shows whole seconds left, e.g. 19400 ms remaining displays "19".
            mTimeTextView.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mTimeTextView.setText("00");
            // Stopping here ends the recording once the 20 seconds run out, even while the button
            // is still held.
            stopRecorder();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_voice_record_layout2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so a late onFinish cannot touch mTimeTextView after the
        // view is gone. Then recording and playback tasks are cancelled before the view is torn
        // down.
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

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void setAnim1() {
        // The first ring grows from 1.0x to 1.4x about its centre while fading to half opacity,
        // repeating every 800 ms until clearWaveAnimation runs.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1f, 1.4f, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        mRecordView1.startAnimation(animationSet);
    }

    private void setAnim2() {
        // The second ring starts where the first ends (1.4x, 0.5 alpha) and grows to 1.8x while
        // fading to 0.1, so the two rings look like one expanding wave.
        AnimationSet animationSet1 = new AnimationSet(true);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.4f, 1.8f, 1.4f, 1.8f, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.5f, 0.1f);
        scaleAnimation1.setDuration(800);
        scaleAnimation1.setRepeatCount(Animation.INFINITE);
        alphaAnimation1.setRepeatCount(Animation.INFINITE);
        animationSet1.setDuration(800);
        animationSet1.addAnimation(scaleAnimation1);
        animationSet1.addAnimation(alphaAnimation1);
        mRecordView2.startAnimation(animationSet1);
    }

    /**
     * 清除录音控件的闪动动画
     */
    private void clearWaveAnimation() {
        mRecordView1.clearAnimation();
        mRecordView2.clearAnimation();

    }


    /**
     * Recreates the pcm and g711 output files and starts recording into them.
     */
    public void recorder_Audio(){
        // The storage directory is created first because createNewFile fails if the parent
        // directory does not exist.
        File file = new File(FileUtils.getFileStoragePath());
        file.mkdirs();
        // Fixed file names mean each new recording deletes and replaces the previous clip, so only
        // the latest one can be played or saved.
        g711File = new File(FileUtils.getFileStoragePath(),"1.g711");
        recordingFile = new File(FileUtils.getFileStoragePath(), "1.pcm");
        if(g711File.exists()){
            g711File.delete();
        }
        if (recordingFile.exists()){
            recordingFile.delete();
        }
        try {
            g711File.createNewFile();
            recordingFile.createNewFile();
        }  catch (IOException e){
            e.printStackTrace();
        }

        // The flag must be true before the task starts, because the background loop exits at once
        // if it reads false.
        isRecording = true;
        recordAudio = new RecordAudio();
        recordAudio.execute();

    }

    public void stopRecorder(){
        // cancel(true) is only issued while the task runs. The recording loop sees isCancelled and
        // stops, leaving isRecording true until the next playRecorder or recording.
        if (recordAudio != null && recordAudio.getStatus() == AsyncTask.Status.RUNNING){
            recordAudio.cancel(true);

        }
    }

    public void playRecorder(){
        if ((playAudio != null )&& (playAudio.getStatus() == AsyncTask.Status.RUNNING)){
            playAudio.cancel(true);
        }
        // Clearing isRecording also ends any recording still in progress, so pressing listen
        // mid-recording finishes that file before it is played.
        isRecording = false;

        playAudio = new PlayAudio();
        playAudio.execute();

    }

    private class RecordAudio extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            DataOutputStream dos = null;
            DataOutputStream dos2 = null;
            AudioRecord audioRecord = null;
            try {
                dos = new DataOutputStream(
                        new BufferedOutputStream(new FileOutputStream(
                                recordingFile)));
                dos2 = new DataOutputStream(
                        new BufferedOutputStream(new FileOutputStream(
                                g711File)));
                int bufferSize = AudioRecord.getMinBufferSize(frequency,
                        channelConfig, audioFormat);
                audioRecord = new AudioRecord(audiosource, frequency,
                        channelConfig, audioFormat, bufferSize);
                // All three buffers are sized by the byte count from getMinBufferSize. Only the
                // first bufferReadResult entries are used on each pass.
                short[] buffer = new short[bufferSize];
                byte[] g711buffer = new byte[bufferSize];
                short buffershaort[] = new short[bufferSize];
                audioRecord.startRecording();
                // The loop ends when playRecorder clears isRecording. Otherwise it ends through
                // the isCancelled branch. Both paths stop audioRecord.
                while (isRecording) {
                    int bufferReadResult = audioRecord.read(buffer, 0, bufferSize);
                    for (int i = 0; i < bufferReadResult; i++) {
                        if (isCancelled()) {
                            audioRecord.stop();
                            dos.close();
                            dos2.close();
                            return null;
                        }
                        try {
                            // amplify the sample three times before storing it
                            int a = buffer[i] * 3;
                            short b = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, a));
                            // writeShort stores each sample big-endian. PlayAudio reads it back
                            // with readShort in the same order, so playback gets the exact
                            // amplified values.
                            dos.writeShort(b);
                            // The clamped samples are collected here because the G.711 encoder
                            // needs the amplified values, not the raw buffer.
                            buffershaort[i] = b;

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    // Mu-law G.711 packs one byte per sample, so exactly bufferReadResult bytes of
                    // g711buffer are written.
                    G711Code.encode(buffershaort,g711buffer,bufferReadResult,G711Code.G711_MU_LAW);
                    dos2.write(g711buffer, 0, bufferReadResult);
                }
                audioRecord.stop();
                dos.close();
                dos2.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // release runs on every path, including exceptions and the cancelled early return.
                // The quiet closes cover streams that were never reached by the normal close
                // calls.
                if (audioRecord != null) {
                    audioRecord.release();
                }
                Util.closeQuietly(dos);
                Util.closeQuietly(dos2);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            super.onProgressUpdate(values);
        }
    }

    private class PlayAudio extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            isPlaying = true;
            int bufferSize = AudioTrack.getMinBufferSize(frequency,
                    channelConfig, audioFormat);
            // The track buffer is sized in bytes, so a quarter of it in shorts is half a minimum
            // buffer per write, which keeps the stream fed in small chunks.
            short[] buffer = new short[bufferSize / 4];
            DataInputStream dis = null;
            try {
                dis = new DataInputStream(new BufferedInputStream(
                        new FileInputStream(recordingFile)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // A missing PCM file ends the task before an AudioTrack is created, so there is
            // nothing to release.
            if (dis == null) {
                return null;
            }
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC,
                    frequency, channelConfig, audioFormat,
                    bufferSize, AudioTrack.MODE_STREAM);
            track.play();
            try {
                // Playback runs chunk by chunk until the file is drained. The inner loop may stop
                // early, and then only the i shorts it read are written to the track.
                while (isPlaying && dis.available() > 0) {
                    int i = 0;
                    while (dis.available() > 0 && i < buffer.length) {
                        // Cancellation is checked per sample so a new playRecorder call or
                        // onDestroyView stops the old playback almost at once. The finally block
                        // still releases the track.
                        if (isCancelled()) {
                            track.stop();
                            dis.close();
                            return null;
                        }
                        buffer[i] = dis.readShort();
                        i++;
                    }
                    track.write(buffer, 0, i);
                }
                dis.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                track.release();
            }
            return null;
        }
    }
}
