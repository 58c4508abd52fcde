/*
 * Plays one video file, whose path comes from setDataPath, onto a TextureView and drives an
 * overlay of play, back and seek controls that are bound to observable fields. Once the texture
 * surface exists, a MediaPlayer is created and prepared asynchronously. onPrepared then starts
 * playback and a self-rescheduling message loop on handler, which refreshes the elapsed time, the
 * total time and the seek bar about once a second. Pausing, completion, errors, seek-bar drags and
 * fragment pause stop that loop by clearing handler's queue. A second handler hides the overlay
 * five seconds after it is shown or after a drag ends.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentMediaFilePlayLayoutBinding;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;

import java.io.IOException;

public class MediaFilePlayFragment extends BaseFragment<FragmentMediaFilePlayLayoutBinding> implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {

    public static final String TAG = "MediaFilePlayFragment";

    /**
     * Must be set through setDataPath before onSurfaceTextureAvailable runs, because
     * initMediaPlayer passes it to setDataSource at that moment.
     */
    private String videoPath="";
    private SurfaceTexture surfaceTexture;
    private MediaPlayer mediaPlayer;
    /**
     * False from player creation until onPrepared. The seek and play handlers ignore input while
     * it is false, since an unprepared player cannot start, pause or seek.
     */
    private boolean isPrepared = false;
    private Surface playSurface;
    /**
     * These four fields are created and bound to the layout in init and are null before that, so
     * the setters below must not run earlier.
     */
    private ObservableField<Boolean> show;
    private ObservableField<Boolean> isPlay;
    private ObservableField<String> nowTime;
    private ObservableField<String> totalTime;
    /**
     * Each message runs one seek-bar refresh, and updataSeekBar posts the next message itself. The
     * loop therefore continues until removeCallbacksAndMessages(null) clears the queue.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updataSeekBar();
        }
    };
    /**
     * Only schedules the five-second auto-hide of the overlay; clearing its queue cancels a
     * pending hide.
     */
    Handler handlerShow = new Handler(Looper.getMainLooper());
    /**
     * notifyChange follows set so that bound views refresh even when the new value equals the old
     * one, because ObservableField.set does not notify on an equal value.
     */
    public void setShow(Boolean flg) {
        show.set(flg);
        show.notifyChange();

    }

    public void setNowTime(String time) {
        nowTime.set(time);
        nowTime.notifyChange();

    }

    public void setTotalTime(String time) {
        totalTime.set(time);
        totalTime.notifyChange();

    }

    public void setIsPlay(Boolean flg) {
        isPlay.set(flg);
        isPlay.notifyChange();

    }

    @Override
    protected void init() {
        // With this listener in place, the player is built from onSurfaceTextureAvailable, not
        // from init.
        getViewDataBinding().textureview.setSurfaceTextureListener(this);
        ((HomeAcitivty)  mActivity).changeStatusColor(R.color.black);
        show = new ObservableField<Boolean>(true);
        isPlay = new ObservableField<Boolean>(false);
        nowTime = new ObservableField<String>("00:00");
        totalTime = new ObservableField<String>("00:00");
        getViewDataBinding().setNowTime(nowTime);
        getViewDataBinding().setTotalTime(totalTime);
        getViewDataBinding().setShow(show);
        getViewDataBinding().setIsPlay(isPlay);
        getViewDataBinding().play.setOnClickListener(this);

        getViewDataBinding().bigPlay.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().back.setOnClickListener(this);
        // Returning false lets the SeekBar still handle the touch, so its change listener keeps
        // firing.
        getViewDataBinding().seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //拖动中
                        handlerShow.removeCallbacksAndMessages(null);
                        mediaFileShowLayoutSeekbarMotionEvent = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                        //拖动结束
                        mediaFileShowLayoutSeekbarMotionEvent = 1;
                        handlerShow.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setShow(false);
                            }
                        }, 5 * 1000);
                        break;
                }
                return false;
            }
        });
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress also changes through setProgress in updataSeekBar. Only changes made
                // while the flag is 0 (finger down) seek, so the refresh loop never seeks on its
                // own.
                if (!isPrepared) {
                    return;
                }
                if (nowPlayState == PlayState.PLAYING) {
                    if (mediaFileShowLayoutSeekbarMotionEvent == 0) {
                        // Progress runs from 0 to 100 here. With a 60000 ms duration and i = 25,
                        // the target is 60000 * 25 / 100 = 15000 ms.
                        float seek = (float) mediaPlayer.getDuration() * (float) i / 100.0f;
                        mediaPlayer.seekTo((int) seek);
                        Log.e(TAG, "seekTo=" + seek);
                        setNowTime(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));
                    }
                } else {
                    // While stopped, a drag still seeks and marks the state PLAYING, but the
                    // player stays paused until onStopTrackingTouch or a play tap starts it.
                    if (mediaFileShowLayoutSeekbarMotionEvent == 0) {
                        float seek = (float) mediaPlayer.getDuration() * (float) i / 100.0f;
                        mediaPlayer.seekTo((int) seek);
                        Log.e(TAG, "seekTo=" + seek);
                        nowPlayState = PlayState.PLAYING;
                        setNowTime(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the refresh loop so it cannot move the thumb while the user drags, and
                // pauses playback.
                if (mediaPlayer != null && isPrepared) {
                    handler.removeCallbacksAndMessages(null);
                    isPause = true;
                    mediaPlayer.pause();
                    Log.e(TAG, "pause");
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes whenever isPause is true. That includes pauses from the play button,
                // completion, errors and onPause, not only the pause made by onStartTrackingTouch.
                mediaFileShowLayoutSeekbarMotionEvent = 1;
                if (isPause && isPrepared) {
                    setIsPlay(true);
                    mediaPlayer.start();
                    Log.e(TAG, "start");
                    handler.sendEmptyMessageDelayed(0, 100);
                    isPause = false;
                }
            }
        });
        // The overlay starts visible and hides after five seconds unless a tap or a drag cancels
        // this.
        handlerShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShow(false);
            }
        }, 5 * 1000);

    }

    /**
     * Holds 0 while a finger is on the seek bar and 1 otherwise; onProgressChanged reads it.
     */
    int mediaFileShowLayoutSeekbarMotionEvent = 1;

    private void updataSeekBar() {
        // delay until the next whole second of playback
        int delay = 1000;
        if (mediaPlayer != null) {
            // Example: a position of 2300 ms gives nows = 3300 and delay = 1000 - 300 = 700. With
            // totals = 10000, progress is 3300 / 10000 * 100 = 33.
            int totals = mediaPlayer.getDuration();
            // The shown time is the position plus one second, and the check below caps it at the
            // total.
            int nows = mediaPlayer.getCurrentPosition() + 1000;
            String total = TimeZoneUtil.millisecondsToTime2(totals);
            delay = 1000 - ((nows - 1000) % 1000);

            String now = TimeZoneUtil.millisecondsToTime2(nows);

            if (nows > totals) {
                now = total;
            }
            setTotalTime(total);
            setNowTime(now);
            int index = 0;
            // Equal formatted strings force 100, so the bar is full at the end even when the ratio
            // truncates below it.
            if (total.equals(now)) {
                index = 100;
            } else {
                index = (int) ((float) nows / (float) totals * 100f);
            }
            getViewDataBinding().seekbar.setProgress(index);
        }
        // This is rescheduled even when the player is null, so only removeCallbacksAndMessages
        // stops the loop.
        handler.sendEmptyMessageDelayed(0, delay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and nulled, and both handler queues are cleared, so no refresh or
        // auto-hide stays pending after the view is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
        handlerShow.removeCallbacksAndMessages(null);
        ((HomeAcitivty)  mActivity).changeStatusColor(R.color.white);
    }

    @Override
    public void onPause() {
        // Leaves the state NO_PLAY with isPause set, so the player is paused on return. Playback
        // restarts on a play tap or at the end of a seek-bar drag.
        if (mediaPlayer != null) {
            handler.removeCallbacksAndMessages(null);
            isPause = true;
            mediaPlayer.pause();
            nowPlayState = PlayState.NO_PLAY;
            setIsPlay(false);
        }
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_play_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onFastClick(View v) {

    }


    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // The texture is kept for initMediaPlayer, which wraps it in a Surface for the player.
        surfaceTexture = surface;
        initMediaPlayer();
    }

    enum PlayState {
        NO_PLAY,
        PLAYING
    }

    /**
     * nowPlayState decides whether a play tap pauses or starts. isPause marks a paused player that
     * onStopTrackingTouch may resume.
     */
    private PlayState nowPlayState = PlayState.NO_PLAY;
    private boolean isPause = false;

    private void initMediaPlayer() {
        // A new player is created each time the texture becomes available. isPrepared is reset so
        // that input waits for onPrepared.
        mediaPlayer = new MediaPlayer();
        isPrepared = false;
        try {
            mediaPlayer.setDataSource(videoPath);
            playSurface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(playSurface);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // The record_play preference turns on looping. A looping player does not report
            // completion at the end of the file.
            if(startRecordPlay()){
                mediaPlayer.setLooping(true);
            }
            // State and icon show playing before preparation finishes; taps are still ignored
            // until isPrepared is true.
            nowPlayState = PlayState.PLAYING;
            setIsPlay(true);

        } catch (IOException e) {
            e.printStackTrace();
            nowPlayState = PlayState.NO_PLAY;
            setIsPlay(false);
            setShow(true);
        }
    }

    private boolean startRecordPlay(){
        // Reads the boolean stored under record_play in the app's shared preferences file.
        return  SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play");
    }

    private boolean isPauseByUser = false;
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.big_play:
            case R.id.play:
                // Taps before preparation are dropped because start and pause are not valid on an
                // unprepared player.
                if (!isPrepared) {
                    break;
                }
                if (nowPlayState == PlayState.PLAYING) {
                    setIsPlay(false);
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    handler.removeCallbacksAndMessages(null);
                    nowPlayState = PlayState.NO_PLAY;
                } else {
                    setIsPlay(true);
                    isPause = false;
                    isPauseByUser = false;
                    mediaPlayer.start();
                    handler.sendEmptyMessageDelayed(0, 100);
                    nowPlayState = PlayState.PLAYING;
                }
                break;
            case R.id.root:
                // Tapping the root toggles the overlay. Hiding cancels the pending hide, and
                // showing schedules a new one five seconds out.
                if (show.get()) {
                    handlerShow.removeCallbacksAndMessages(null);
                    setShow(false);
                } else {
                    setShow(true);
                    handlerShow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setShow(false);
                        }
                    }, 5 * 1000);
                }
                break;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (mediaPlayer != null) {
            // The player is detached before its Surface is released. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            mediaPlayer.setSurface(null);
        }
        if (playSurface != null) {
            playSurface.release();
            playSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e(TAG, "onPrepared");
        if (mp != null) {
            isPrepared = true;
            // Any queued refresh is cleared before one is sent immediately, so only one refresh
            // loop runs.
            nowPlayState = PlayState.PLAYING;
            handler.removeCallbacksAndMessages(null);
            mp.start();
            handler.sendEmptyMessage(0);
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e(TAG, "onCompletion");
        // Completion and errors leave the player in the same stopped state, and the next play tap
        // restarts it.
        setIsPlay(false);
        isPauseByUser = true;
        handler.removeCallbacksAndMessages(null);
        isPause = true;
        nowPlayState = PlayState.NO_PLAY;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError");
        setIsPlay(false);
        isPauseByUser = true;
        handler.removeCallbacksAndMessages(null);
        isPause = true;
        nowPlayState = PlayState.NO_PLAY;
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.e(TAG, "onBufferingUpdate");
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (getViewDataBinding().textureview != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().textureview.getLayoutParams();
            // ConstraintLayout reads the ratio as width:height. A 1920x1080 video gives
            // "1:0.5625", which keeps the view at the video's shape.
            lp.dimensionRatio = "1:" + (float) height / (float) width;
            getViewDataBinding().textureview.setLayoutParams(lp);
        }
    }

    /**
     * Must be called before the texture becomes available; a later call does not change the player
     * that has already been created.
     */
    public void setDataPath(String dataPath) {
        videoPath = dataPath;
    }
}
