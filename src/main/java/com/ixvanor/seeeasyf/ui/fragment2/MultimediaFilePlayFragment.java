/*
 * Plays the video file at a given path on a TextureView through a MediaPlayer, with play/pause
 * buttons, a percent-based seek bar and a time overlay that hides itself after five seconds. The
 * layout reads show, isPlay, nowTime and totalTime as ObservableFields, so the setters below
 * redraw the controls. When the view's surface is ready, initMediaPlayer prepares the player
 * asynchronously. onPrepared then starts playback and the handler loop that refreshes the seek bar
 * about once per second. setDataPath must be called before the surface becomes available, because
 * the path is read only when the player is created.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.MultimediaFilePlayLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;

import java.io.IOException;

/*************************************************************************
 * 描   述 :文件播放
 *************************************************************************/
public class MultimediaFilePlayFragment extends BaseFragment<MultimediaFilePlayLayoutBinding> implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {
    public static final String TAG = "MultimediaFilePlayFragment";
    private MediaPlayer mediaPlayer;
    /**
     * Null until init runs, so setShow and the other setters throw NullPointerException if called
     * earlier.
     */
    private ObservableField<Boolean> show;
    private ObservableField<Boolean> isPlay;
    private ObservableField<String> nowTime;
    private ObservableField<String> totalTime;
    private SurfaceTexture surfaceTexture;
    private String videoPath = "";

    /**
     * Each message runs one updataSeekBar pass, which posts the next message itself. Callers clear
     * pending messages before sending a new one so that only one loop runs.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updataSeekBar();
        }
    };

    /**
     * Used only to post the runnable that hides the controls; clearing it cancels a pending
     * auto-hide.
     */
    Handler handlerShow = new Handler(Looper.getMainLooper());


    /**
     * 0 while a finger is on the seek bar, 1 otherwise. onProgressChanged seeks only when it is 0,
     * so progress set by updataSeekBar never seeks the player.
     */
    int mediaFileShowLayoutSeekbarMotionEvent = 1;
    /**
     * Tracks whether the play button should pause or start. The setters only update the visible
     * icon.
     */
    private PlayState nowPlayState = PlayState.NO_PLAY;
    private boolean isPause = false;
    /**
     * 是否暂停标志
     */
    private boolean isPauseByUser = false;
    private boolean isPrepared = false;
    private Surface playSurface;

    public void setDataPath(String path) {
        this.videoPath = path;
    }

    public void setShow(Boolean show) {
        this.show.set(show);
        this.show.notifyChange();
    }

    public void setIsPlay(Boolean play) {
        isPlay.set(play);
        isPlay.notifyChange();
    }

    public void setNowTime(String time) {
        nowTime.set(time);
        nowTime.notifyChange();
    }

    public void setTotalTime(String time) {
        totalTime.set(time);
        totalTime.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_play_layout;
    }

    @Override
    protected void init() {
        // Playback cannot begin until this listener receives onSurfaceTextureAvailable.
        getViewDataBinding().textureview.setSurfaceTextureListener(this);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.black);
        show = new ObservableField<>(true);
        isPlay = new ObservableField<>(false);
        nowTime = new ObservableField<>("00:00");
        totalTime = new ObservableField<>("00:00");
        getViewDataBinding().setNowTime(nowTime);
        getViewDataBinding().setTotalTime(totalTime);
        getViewDataBinding().setShow(show);
        getViewDataBinding().setIsPlay(isPlay);
        getViewDataBinding().play.setOnClickListener(this);
        getViewDataBinding().bigPlay.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().back.setOnClickListener(this);

        getViewDataBinding().seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Cancel the pending auto-hide so the controls stay visible while
                        // dragging.
                        handlerShow.removeCallbacksAndMessages(null);
                        mediaFileShowLayoutSeekbarMotionEvent = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                        mediaFileShowLayoutSeekbarMotionEvent = 1;
                        // Lifting the finger restarts the five-second countdown to hide the
                        // controls.
                        handlerShow.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setShow(false);
                            }
                        }, 5000L);
                        break;

                    default:
                        break;
                }
                // Returning false leaves the touch unconsumed, so the SeekBar still moves its
                // thumb and fires its change listener.
                return false;
            }
        });
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Before onPrepared, getDuration cannot be used for seeking.
                if (!isPrepared) {
                    return;
                }
                if (nowPlayState == PlayState.PLAYING) {
                    if (mediaFileShowLayoutSeekbarMotionEvent != 0) {
                        return;
                    }
                    int postion = 0;
                    // Progress is a percent of the duration; for example, progress 50 on a 200000
                    // ms file seeks to 100000 ms.
                    postion = (int) ((float) mediaPlayer.getDuration() * progress / 100f);
                    mediaPlayer.seekTo(postion);
                } else {
                    if (mediaFileShowLayoutSeekbarMotionEvent != 0) {
                        return;
                    }
                    int postion = 0;
                    postion = (int) ((float) mediaPlayer.getDuration() * progress / 100f);
                    mediaPlayer.seekTo(postion);
                    nowPlayState = PlayState.PLAYING;
                }
                setNowTime(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing and stopping the refresh loop keeps updataSeekBar from moving the thumb
                // under the finger.
                if (mediaPlayer != null && isPrepared) {
                    handler.removeCallbacksAndMessages(null);
                    isPause = true;
                    mediaPlayer.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaFileShowLayoutSeekbarMotionEvent = 1;
                // Resumes whenever isPause is set, which a tap on pause, completion or an error
                // also sets, not only the drag start.
                if (isPause && isPrepared) {
                    setIsPlay(true);
                    mediaPlayer.start();
                    // Restarts the refresh loop after 100 ms.
                    handler.sendEmptyMessageDelayed(0, 100L);
                    isPause = false;
                }
            }
        });
        // The controls start visible and hide five seconds after the view is set up.
        handlerShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShow(false);
            }
        }, 5000L);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.play:
            case R.id.big_play:
                // Taps before preparation do nothing.
                if (!isPrepared) {
                    break;
                }
                if (nowPlayState == PlayState.PLAYING) {
                    setIsPlay(false);
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    // Stopping the loop leaves the shown time and seek bar where they are.
                    handler.removeCallbacksAndMessages(null);
                    nowPlayState = PlayState.NO_PLAY;
                } else {
                    setIsPlay(true);
                    isPause = false;
                    isPauseByUser = false;
                    mediaPlayer.start();
                    handler.sendEmptyMessageDelayed(0, 100L);
                    nowPlayState = PlayState.PLAYING;
                }
                break;
            case R.id.root:
                // If the controls are visible, hide them at once; if hidden, show them and hide
                // them again after five seconds.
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
                    }, 5000L);
                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        this.surfaceTexture = surface;
        initMediaPlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (mediaPlayer != null) {
            // Detach the player before releasing the Surface it draws into.
            mediaPlayer.setSurface(null);
        }
        if (playSurface != null) {
            playSurface.release();
            playSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    private void initMediaPlayer() {
        // Each available surface builds a new player; isPrepared blocks controls until its
        // onPrepared arrives.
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
            // When the "record_play" preference is true, the video loops.
            if (startRecordPlay()) {
                mediaPlayer.setLooping(true);// 设置循环播放
            }
            // The state is set to PLAYING before preparation ends; taps on play are ignored
            // until onPrepared.
            nowPlayState = PlayState.PLAYING;
            setIsPlay(true);
        } catch (IOException e) {
            e.printStackTrace();
            nowPlayState = PlayState.NO_PLAY;
            setIsPlay(false);
            // On failure the controls stay shown, with the play icon off.
            setShow(true);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            isPrepared = true;
            nowPlayState = PlayState.PLAYING;
            // Clear any queued refresh before starting the single loop with an immediate message.
            handler.removeCallbacksAndMessages(null);
            mp.start();

            handler.sendEmptyMessage(0);
            mp.start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setIsPlay(false);
        isPauseByUser = true;
        handler.removeCallbacksAndMessages(null);
        isPause = true;
        nowPlayState = PlayState.NO_PLAY;
        // Returning false makes MediaPlayer also call onCompletion, which applies the same stopped
        // state.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and releases the player. Both handlers are cleared so that no queued message or
        // runnable touches the binding after the view is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
        handlerShow.removeCallbacksAndMessages(null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
    }

    @Override
    public void onPause() {
        // Playback is paused and marked stopped; it does not resume on its own when the fragment
        // returns.
        if (mediaPlayer != null) {
            handler.removeCallbacksAndMessages(null);
            isPause = true;
            mediaPlayer.pause();
            nowPlayState = PlayState.NO_PLAY;
            setIsPlay(false);
        }
        super.onPause();
    }

    private void updataSeekBar() {
        if (null != mediaPlayer) {
            int total = 0;
            int postion = -1;
            total = mediaPlayer.getDuration();
            postion = mediaPlayer.getCurrentPosition();
            // The shown time is one second ahead of the position, to match the tick that fires at
            // the next whole second.
            int nextSecond = postion + 1000;
            // 延迟到下一个整秒再刷新
            int delay = 1000 - (postion % 1000);
            String totalTimeStr = TimeZoneUtil.millisecondsToTime2(total);
            String playTimeStr = TimeZoneUtil.millisecondsToTime2(nextSecond);
            // Near the end, the look-ahead would pass the duration, so the total is shown instead.
            // With duration 0 this branch also applies, and progress becomes 100 rather than being
            // divided by zero.
            if (nextSecond > total) {
                playTimeStr = totalTimeStr;
            }
            setTotalTime(totalTimeStr);
            setNowTime(playTimeStr);
            int progress = 0;
            /**
             * 有可能播放完了，跟着走到100
             */
            if (totalTimeStr.equals(playTimeStr)) {
                progress = 100;
            } else {
                progress = (int) ((nextSecond / (float) total) * 100f);
            }
            /**
             * 更新seekbar进度
             */
            getViewDataBinding().seekbar.setProgress(progress);
            handler.sendEmptyMessageDelayed(0, delay);
        } else {
            // Without a player, the loop keeps polling each second.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private boolean startRecordPlay() {
        // False when the preference is absent is assumed only as far as SharedPreferencesUtils
        // returns it.
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play");
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (getViewDataBinding().textureview != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().textureview.getLayoutParams();
            // The ratio is height over width against 1; for example, 1920×1080 gives "1:0.5625",
            // so the view keeps the video's shape within the constraints.
            String cr = "1:" + (float) height / width;
            params.dimensionRatio = cr;
            getViewDataBinding().textureview.setLayoutParams(params);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Ends the refresh loop and leaves isPause set, so the next tap on play, or the end of a
        // seek-bar drag, starts the player again.
        setIsPlay(false);
        isPauseByUser = true;
        handler.removeCallbacksAndMessages(null);
        isPause = true;
        nowPlayState = PlayState.NO_PLAY;
    }

    /**
     * Only two states: the play button toggles between them, and completion, errors and onPause
     * set NO_PLAY.
     */
    enum PlayState {
        /**
         * 没有播放
         */
        NO_PLAY,
        /**
         * 正在播放
         */
        PLAYING
    }
}
