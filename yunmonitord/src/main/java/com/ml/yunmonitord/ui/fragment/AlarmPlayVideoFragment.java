/*
 * Plays a recorded clip of a device around an alarm time, in landscape with the screen kept on.
 * setInit must run before initCreat, because initCreat reads iotid and midTime to build the clip
 * window. The window starts offsetTime before midTime and lasts offsetTime * 2. VideoPlayHelper2
 * reports position and status back through videoCurrent and videoStausCallBack, which drive the
 * seek bar, time label and play icon. onDestroyView undoes the screen changes and releases the
 * helper.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.VideoPlayHelper2;

public class AlarmPlayVideoFragment extends BaseFragment implements PlayLayout.PlayLayoutListener, VideoPlayHelper2.VideoCallBack {


    /**
     * Log tag used by videoCurrent.
     */
    public static final String TAG = "AlarmPlayVideo";



    //播放器
    @BindView(R.id.playout)
    PlayLayout playout;
    //返回键
    @BindView(R.id.media_play_video_layout_video_back)
    View mediaPlayVideoLayoutVideoBack;
    @BindView(R.id.upgrade_loading_progressBar)
    SeekBar mProgressBar;
    @BindView(R.id.now_time)
    TextView nowTime;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.total_time)
    TextView totalTime;

    //设备的id
    String iotid = "";
    //告警的时间
    long midTime = 0;

    //前向后向时间
    int offsetTime = 10;



    //播放器助手
    private VideoPlayHelper2 videoPlayHelper;

    /**
     *
     * @param iotid 设备的id
     * @param midTime 告警的时间
     */
    public void setInit(String iotid, long midTime) {
        // Only stores the values; they take effect when initCreat builds the clip window.
        this.iotid = iotid;
        this.midTime = midTime;
    }

    @Override
    public void onDestroyView() {

        ((HomeAcitivty) mActivity).stopScreenLight();

        ((HomeAcitivty) mActivity).changeStatusBar(false);

        ((HomeAcitivty) mActivity).screenCrientation(false);

        // Frees the player; this assumes initCreat has created the helper.
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Resets the bar to 0 after state restore, so a restored position does not show before the
        // player reports its own position.
        if(mProgressBar != null)
        mProgressBar.setProgress(0);

    }

    @Override
    public void initCreat() {


        //改变状态条
        ((HomeAcitivty) mActivity).changeStatusBar(true);

        //设置成横屏
        ((HomeAcitivty) mActivity).screenCrientation(true);


        // The stored string defaults to the first entry of message_advance_second. A parse error
        // is swallowed, so offsetTime stays at its field value of 10.
        try {
            //设置提前播放时间
            offsetTime = Integer.parseInt(SharedPreferencesUtils.getSharedPreferencesDataString(
                    StringConstantResource.SHAREDPREFERENCES_NAME,
                    "message_advance",
                    mActivity.getResources().getStringArray(R.array.message_advance_second)[0]
            ));
        } catch (Exception e) {
        }

        //屏幕常亮
        ((HomeAcitivty) mActivity).keepScreenLight();


        //播放器助手
        videoPlayHelper = new VideoPlayHelper2(MyApplication.getInstance());
        //设置播放器
        videoPlayHelper.setTextureView(playout);
        //设置播放器点击监听
        videoPlayHelper.setTextureViewClick(this);
        //设置监听
        playout.setClick(this);

        //设置进度更新延迟
        videoPlayHelper.setVideoCurrentDelayed(500);
        //准备播放
        videoPlayHelper.videoPrepare();
        //设置音量，0,1
        videoPlayHelper.setVolume(1);

        //设置参考时间,告警时间之前offsetTime
        videoPlayHelper.setRecordReferenceTime((int) (midTime- offsetTime));

        //设置视频地址
        videoPlayHelper.setPath(iotid, 0, offsetTime * 2);
        //设置进度监听
        videoPlayHelper.setVideoCurrentListen(this);
        //开始播放视频
        videoPlayHelper.startVideo();

        // The back view and play button both route to onSingleClick.
        mediaPlayVideoLayoutVideoBack.setOnClickListener(this);
        play.setOnClickListener(this);

        // The label and bar both span offsetTime * 2, matching the length given to setPath. For
        // example, offsetTime 10 with midTime 5000 plays from 4990 for 20 units, and the bar runs
        // 0 to 20.
        totalTime.setText(TimeUtils.intTo_ms(offsetTime * 2));
        mProgressBar.setMax(offsetTime * 2);
        // Only onStopTrackingTouch acts, so dragging seeks once, on release, to the bar's value.
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoPlayHelper != null)
                    videoPlayHelper.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {


            case R.id.media_play_video_layout_video_back:
                mActivity.onBackPressed();
                break;

            // playVideo resumes from the bar's position or toggles playback. A true result means
            // playing, so the stop icon is shown; false shows the play icon.
            case R.id.play:
                boolean playVideo = videoPlayHelper.playVideo(mProgressBar.getProgress());
                if (playVideo) {
                    play.setBackgroundResource(R.mipmap.video_stop);
                } else {
                    play.setBackgroundResource(R.mipmap.video_play);
                }
                break;
        }

    }


    @Override
    public boolean onBackPressed() {

        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void PlayLayoutRefreshVideo() {
        // The PlayLayout asks for a refresh, and playback restarts with the path set in initCreat.
        videoPlayHelper.startVideo();
    }

    @Override
    public void playNextTimePart(int index, int time) {

    }


    @Override
    public boolean handleMessage(Message msg) {


        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_play_video_layout;
    }


    /**
     * startTime is a position within the window, in the same units as the bar's max. It is cast to
     * int for both the bar and the label.
     */
    @Override
    public void videoCurrent(long startTime) {
        // Views are null-checked so a callback arriving without bound views does nothing.
        if (mProgressBar != null)
            mProgressBar.setProgress((int) startTime);
        if (nowTime != null)
            nowTime.setText(TimeUtils.intTo_ms(( int) startTime));
        Log.e(TAG, "videoCurrent="+startTime);

    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {
        // PREPARE_PLAY means playback is starting: show the stop icon and hide the helper's
        // loading indicator. NO_PALY and PAUSE_PLAY show the play icon, and any other status
        // leaves the icon as it is.
        if (status == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
            if (play != null)
                play.setBackgroundResource(R.mipmap.video_stop);
            if(videoPlayHelper != null)
            videoPlayHelper.hideProgressBar();
        } else if (status == VideoPlayHelper2.PlayStatus.NO_PALY || status == VideoPlayHelper2.PlayStatus.PAUSE_PLAY)
            if (play != null)
                play.setBackgroundResource(R.mipmap.video_play);
    }

    @Override
    public void calculateDistanceTraveled(float left, float left_top, float left_bottom, float right) {

    }


}
