/*
 * Shows one local media file full screen: a swipeable pager of pictures, or a video played in a
 * SurfaceView with a seek bar, play/pause, speed steps, frame capture and sharing. The caller
 * first hands over the data with setDataPath or setDataPathList, and initCreat then builds either
 * the picture views or the video controls from those fields. For video, the player is created only
 * once the surface exists, and a self-rescheduling Handler tick refreshes the time labels and seek
 * bar while the video plays. nowPlayState, isPause, isPauseByUser and the handler's pending
 * messages are shared by the click handlers, the player listeners and the lifecycle methods.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.PicSwitchAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.ScalableImageView;
import com.ml.yunmonitord.view.ZoomImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment hosted by HomeAcitivty for both picture and video files; as the SurfaceHolder callback
 * it learns when the video surface can take a player.
 */
public class MediaFileShowFragment extends BaseFragment<MediaFileFragment>
        implements SurfaceHolder.Callback
{

    private static final String TAG = "MediaFileShowFragment";

    @BindView(R.id.media_file_show_layout_sur) SurfaceView mediaFileShowLayoutSur;
    @BindView(R.id.media_file_show_layout_right_control) ConstraintLayout mediaFileShowLayoutRightControl;
    @BindView(R.id.media_file_show_layout_slowUp) ImageView mediaFileShowLayoutSlowUp;
    @BindView(R.id.media_file_show_layout_slowValue) TextView mediaFileShowLayoutSlowValue;
    @BindView(R.id.media_file_show_layout_slowDown) ImageView mediaFileShowLayoutSlowDown;
    @BindView(R.id.media_file_show_layout_slowArea) ConstraintLayout mediaFileShowLayoutSlowArea;
    @BindView(R.id.media_file_show_layout_sur_cl) ConstraintLayout mediaFileShowLayoutSurCl;
    @BindView(R.id.media_file_show_layout_back) ImageView mediaFileShowLayoutBack;
    @BindView(R.id.media_file_show_layout_back_info) ConstraintLayout mediaFileShowLayoutBackInfo;
    @BindView(R.id.media_file_show_layout_vedio_info) TextView mediaFileShowLayoutVedioInfo;
    @BindView(R.id.media_file_show_layout_play) ImageView mediaFileShowLayoutPlay;
    @BindView(R.id.media_file_show_layout_played_time) TextView mediaFileShowLayoutPlayedTime;
    @BindView(R.id.media_file_show_layout_seekbar) SeekBar mediaFileShowLayoutSeekbar;
    @BindView(R.id.media_file_show_layout_time) TextView mediaFileShowLayoutTime;
    @BindView(R.id.media_file_show_layout_controller_cl) ConstraintLayout mediaFileShowLayoutControllerCl;
    @BindView(R.id.media_file_show_layout_capture) ImageView mediaFileShowLayoutCapture;
    @BindView(R.id.media_file_show_layout_share) ImageView mediaFileShowLayoutShare;
    @BindView(R.id.media_file_show_layout_viewPager) ViewPager mediaFileShowLayoutViewPager;
    @BindView(R.id.media_file_show_layout_im) ScalableImageView mediaFileShowLayoutIm;
    @BindView(R.id.media_file_show_layout_play_middle) ImageView mediaFileShowLayoutPlayMiddle;
    @BindView(R.id.media_file_show_layout_title_back_area) ConstraintLayout mediaFileShowLayoutTitleBackArea;
    @BindView(R.id.media_file_show_layout_title_back_area2) ImageView mediaFileShowLayoutTitleBackArea2;
    @BindView(R.id.media_file_show_layout_im_cons) LinearLayout mediaFileShowLayoutImCons;
    @BindView(R.id.media_file_show_layout_title_pic_path) TextView mediaFileShowLayoutTitlePicPath;
    @BindView(R.id.media_file_show_layout_title_pic_createTime) TextView mediaFileShowLayoutTitlePicCreateTime;
    @BindView(R.id.media_file_show_layout_title) ConstraintLayout mediaFileShowLayoutTitle;
    @BindView(R.id.media_file_show_layout_im_sd_delete) LinearLayout mediaFileShowLayoutImSdDelete;
    @BindView(R.id.media_file_show_layout_im_sd_share) LinearLayout mediaFileShowLayoutImSdShare;
    @BindView(R.id.media_file_show_layout_im_sd_surface_sd_area)
    ConstraintLayout mediaFileShowLayoutImSdSurfaceSdArea;
    @BindView(R.id.media_file_show_layout_im_frame) FrameLayout mediaFileShowLayoutImFrame;

    //显示类型  0 图片 1 视频
    int fileType;
    String path;//文件路径
    String createTime;//创建时间
    /**
     * Index into bitmapList and beanListNotTile, not into pathList, so it can differ from
     * curPosition when files have been removed from disk.
     */
    int curBitmapPosition = 0;//当前图片的位置

    /**
     * Used for a single file, the video case; initCreat reads these fields, so this must be called
     * before the view is created. currentImagePath also falls back to this path when no picture
     * list was loaded.
     */
    public void setDataPath(String path, int fileType, String createTime){
        this.fileType = fileType;
        this.path = path;
        this.createTime = createTime;
    }

    /**
     * Full list from the caller, including files that may no longer exist; curPosition indexes
     * this list.
     */
    List<MediaFileBean> pathList;
    int curPosition;
    MediaFileBean curMediaFileBean;
    Bitmap curBitmap;
    /**
     * Keeps only the entries whose file still exists and decodes each into a Bitmap, then locates
     * the selected bean in the filtered list. Example: with four beans where the second file is
     * gone and curPosition 2, the filtered list has three entries and curBitmapPosition becomes 1.
     * If the bean is not found by equals, curBitmapPosition keeps its previous value. curPosition
     * must be a valid index or pathList.get throws.
     */
    public void setDataPathList(List<MediaFileBean> pathList, int fileType, String createTime, int curPosition){
        this.fileType = fileType;
        this.pathList = pathList;
        this.createTime = createTime;
        this.curPosition = curPosition;
        curMediaFileBean = pathList.get(curPosition);
        // decodeFile returns null when the file cannot be decoded, so curBitmap may be null.
        curBitmap = BitmapFactory.decodeFile(pathList.get(curPosition).getFilePath());

        //只保留仍然存在的文件
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i).getFilePath());
            if(file.exists()){//为true 表示还存在 没有删除
                // A bitmap and its bean are added together, which keeps bitmapList and
                // beanListNotTile index-aligned even when decoding yields null.
                Bitmap the = BitmapFactory.decodeFile(pathList.get(i).getFilePath());
                bitmapList.add(the);
                beanListNotTile.add(pathList.get(i));
            }
        }

        //判断显示的哪一个
        for (int i = 0; i < beanListNotTile.size(); i++) {
            if(beanListNotTile.get(i).equals(curMediaFileBean)){
                curBitmapPosition = i;
                break;
            }
        }
    }

    //播放状态
    enum PlayState
    {
        //未播放
        NO_PLAY,
        //播放中 但未prepared
        PLAY_PREPARED,
        //播放中 并且prepared
        PLAYING
    }

    /**
     * 0 while a finger is on the seek bar, 1 otherwise; onProgressChanged seeks only at 0, so
     * progress set by updataSeekBar never moves the player.
     */
    int mediaFileShowLayoutSeekbarMotionEvent = 1; // 1是手机抬起
    /**
     * Moves NO_PLAY to PLAY_PREPARED in creatPlay, then to PLAYING in onPrepared or play clicks;
     * completion, errors and pause clicks set it back to NO_PLAY.
     */
    private PlayState nowPlayState = PlayState.NO_PLAY;//当前播放状态
    private MediaPlayer mediaPlayer;//播放

    /**
     * Tells the capture action whether the player must be paused around the frame grab.
     */
    private boolean isPause = false;
    /**
     * Current speed step from 0.125 to 8; the ladders compare it by exact float equality, which
     * works because every step is a power of two and exact in binary.
     */
    private float mSpeed = 1.0f;
    /**
     * Directory for captured frames, set on each capture.
     */
    private String SAVEPATH = "";

    /**
     * Whether the video overlay controls are currently shown; flipped by taps on the surface
     * container.
     */
    private boolean isShowCons = true;

    /**
     * When true, onResume leaves the player paused; set by pause clicks, completion and errors.
     */
    private boolean isPauseByUser = false;

    /**
     * Lets surfaceCreated create and start the player only on the first surface creation after it
     * is set.
     */
    boolean isFirst = true;

    /**
     * Created in initCreat; touch events from the picture views reach it through onTouchListener.
     */
    private GestureDetector gestureDetector;//手势

    /**
     * Returning false lets the ZoomImageView still process the same touch, so zoom and drag keep
     * working while taps are detected here.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            gestureDetector.onTouchEvent(motionEvent);
            return false;
        }
    };

    /**
     * One view per decoded bitmap, handed to PicSwitchAdapter.
     */
    private List<View> imgList = new ArrayList<>();
    /**
     * bitmapList and beanListNotTile share indices: entry i of each refers to the same file, and
     * the pager position indexes both.
     */
    List<Bitmap> bitmapList = new ArrayList();
    List<MediaFileBean> beanListNotTile = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_show_layout;
    }

    /**
     * Resets playback flags, then sets up either picture mode (fileType 0) or video mode (fileType
     * 1); other values configure neither branch. The tap gesture detector is built in both cases.
     */
    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.black);

        // Reset before the branch so values left from an earlier run do not affect the new screen.
        nowPlayState = PlayState.NO_PLAY;
        isPause = false;
        mSpeed = 1.0f;
        isPauseByUser = false;
        isFirst = true;

        // Picture mode: shows the title and bottom bar with slide-in animations and hides every
        // video control.
        if (fileType == 0) {//0 图片 1 视频
            mediaFileShowLayoutImCons.setVisibility(View.VISIBLE);
            AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaFileShowLayoutTitle);
            AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle,mediaFileShowLayoutImSdSurfaceSdArea);
            mediaFileShowLayoutTitlePicCreateTime.setText(createTime);
            mediaFileShowLayoutTitleBackArea.setOnClickListener(this);
            mediaFileShowLayoutTitleBackArea2.setOnClickListener(this);
            mediaFileShowLayoutImSdShare.setOnClickListener(this);
            mediaFileShowLayoutImSdDelete.setOnClickListener(this);

            mediaFileShowLayoutSur.setVisibility(View.GONE);
            mediaFileShowLayoutSurCl.setVisibility(View.GONE);
            mediaFileShowLayoutControllerCl.setVisibility(View.GONE);
            mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
            mediaFileShowLayoutSlowArea.setVisibility(View.GONE);
            mediaFileShowLayoutBackInfo.setVisibility(View.GONE);
            mediaFileShowLayoutRightControl.setVisibility(View.GONE);

            // Cleared before rebuilding so the pager gets exactly one view per bitmap.
            imgList.clear();
            for (int i = 0; i < bitmapList.size(); i++) {
                ZoomImageView view = new ZoomImageView(mActivity);
                view.setParent(mediaFileShowLayoutViewPager);
                view.setOnTouchListener(onTouchListener);
                view.setImageBitmap(bitmapList.get(i));
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imgList.add(view);
            }

            PicSwitchAdapter adapter = new PicSwitchAdapter(imgList);
            mediaFileShowLayoutViewPager.setAdapter(adapter);
            // Opens on the picture the caller selected, as located by setDataPathList.
            mediaFileShowLayoutViewPager.setCurrentItem(curBitmapPosition);

            mediaFileShowLayoutViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Toasts when the user reaches either end; with five pictures, selecting index
                    // 0 shows the first-one toast and index 4 the last-one toast.
                    if(position == 0){
                        ToastUtils.getToastUtils()
                                .showToast(mActivity,
                                        mActivity.getResources().getString(R.string.str_the_first_one));
                    }else if(position == bitmapList.size() - 1){
                        ToastUtils.getToastUtils()
                                .showToast(mActivity,
                                        mActivity.getResources().getString(R.string.str_the_last_one));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else if(fileType == 1) {

            mediaFileShowLayoutImCons.setVisibility(View.GONE);
            mediaFileShowLayoutSur.setVisibility(View.VISIBLE);
            mediaFileShowLayoutSurCl.setVisibility(View.VISIBLE);
            mediaFileShowLayoutControllerCl.setVisibility(View.VISIBLE);
            mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
            mediaFileShowLayoutSlowArea.setVisibility(View.VISIBLE);
            mediaFileShowLayoutBackInfo.setVisibility(View.VISIBLE);
            mediaFileShowLayoutRightControl.setVisibility(View.VISIBLE);

            // Takes the first path segment containing ".mp4" as the display name, e.g.
            // "/a/b/clip.mp4" gives "clip.mp4"; if no segment matches, the label is empty.
            String[] split = path.split("/");
            String videoName = "";
            for (int i = 0; i < split.length; i++) {
                if(split[i].contains(".mp4")){
                    videoName = split[i];
                    break;
                }
            }

            mediaFileShowLayoutVedioInfo.setText(videoName);

            isShowCons = true;

            // Playback is not started here; surfaceCreated calls creatPlay once the surface is
            // ready.
            mediaFileShowLayoutSur.getHolder().addCallback(this);
            mediaFileShowLayoutPlay.setOnClickListener(this);
            mediaFileShowLayoutBack.setOnClickListener(this);
            mediaFileShowLayoutPlayMiddle.setOnClickListener(this);
            mediaFileShowLayoutShare.setOnClickListener(this);
            mediaFileShowLayoutCapture.setOnClickListener(this);
            mediaFileShowLayoutSurCl.setOnClickListener(this);
            mediaFileShowLayoutSlowDown.setOnClickListener(this);
            mediaFileShowLayoutSlowUp.setOnClickListener(this);
            // Progress is a percentage of the duration, 0 to 100.
            mediaFileShowLayoutSeekbar.setMax(100);

            ((HomeAcitivty) mActivity).changeStatusBar(true);
            ((HomeAcitivty) mActivity).screenCrientation(true);

            // Only records whether a finger is down; returning false leaves dragging to the
            // SeekBar itself.
            mediaFileShowLayoutSeekbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN://手机按下的整个过程中
                            mediaFileShowLayoutSeekbarMotionEvent = 0;
                            break;
                        case MotionEvent.ACTION_UP://手指抬起的时候的取值1  0-1-0变化
                            mediaFileShowLayoutSeekbarMotionEvent = 1;
                            break;
                    }
                    return false;
                }
            });

            // Converts a user drag into a seek: with a 60000 ms video and progress 25, it seeks to
            // 60000 * 25 / 100 = 15000 ms and shows the new position.
            mediaFileShowLayoutSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    //视频滚动的时候播放滚动的位置，不影响seekBar的拖动事件
                    if (nowPlayState == PlayState.PLAYING) {
                        if (mediaFileShowLayoutSeekbarMotionEvent == 0) {
                            float duration = (float) mediaPlayer.getDuration();//视频总长度
                            float value = duration * i / 100.0f;//拖动的视频当前位置
                            mediaPlayer.seekTo((int) value);

                            mediaFileShowLayoutPlayedTime.setText(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));
                        }
                    } else {
                        // While paused or finished (not while preparing), a drag also seeks, and
                        // the state becomes PLAYING so later drag events take the first branch.
                        if (mediaFileShowLayoutSeekbarMotionEvent == 0 && nowPlayState != PlayState.PLAY_PREPARED) {
                            float duration = (float) mediaPlayer.getDuration();//视频总长度
                            float value = duration * i / 100.0f;//拖动的视频当前位置
                            mediaPlayer.seekTo((int) value);
                            nowPlayState = PlayState.PLAYING;

                            mediaFileShowLayoutPlayedTime.setText(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Also resets the drag flag when tracking ends, in addition to ACTION_UP in
                    // the touch listener.
                    mediaFileShowLayoutSeekbarMotionEvent = 1;
                }
            });

        }

        //单击切换标题栏和底部菜单的显示
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {//单击确认
                // A confirmed single tap hides the title and bottom bar on a black background, or
                // shows them again on white, matching the status bar colour each time.
                if(mediaFileShowLayoutTitle.getVisibility() == View.VISIBLE){
                    mediaFileShowLayoutTitle.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top,mediaFileShowLayoutTitle);

                    mediaFileShowLayoutImSdSurfaceSdArea.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom,mediaFileShowLayoutImSdSurfaceSdArea);

                    ((HomeAcitivty) mActivity).changeStatusColor(R.color.black);
                    mediaFileShowLayoutImFrame.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
                }else{
                    mediaFileShowLayoutTitle.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle,mediaFileShowLayoutTitle);

                    mediaFileShowLayoutImSdSurfaceSdArea.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle,mediaFileShowLayoutImSdSurfaceSdArea);

                    ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
                    mediaFileShowLayoutImFrame.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                }
                // onSingleTapConfirmed fires only after GestureDetector has ruled out a double
                // tap, so a double tap does not toggle the bars.
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Not consumed here, so double taps go on to the picture view's own handling
                // through the touch listener.
                return super.onDoubleTap(e);
            }
        });

    }

    @Override
    public void leftClick() {
        // The back press happens only when flagLeftClick() returns false.
        if (!flagLeftClick()) {
            //隐藏当前这个fragment
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

//-----------------------处理视频流------------------------------------------------------------------------------------------------

    private void creatPlay(String path) {
        // Creates a new player for the given path, binds it to the surface holder and starts
        // asynchronous preparation; playback begins in the prepared listener. The player posts its
        // events to the looper of the thread that created it, so listeners registered after
        // prepareAsync on the main thread are in place before those events are delivered.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setDisplay(mediaFileShowLayoutSur.getHolder());
            // Set before prepareAsync so seek bar drags are ignored until the player is prepared.
            nowPlayState = PlayState.PLAY_PREPARED;
            //准备开始播放  异步操作 准备好了去调用（prepared）方法，自己设置下面的几个监听
            mediaPlayer.prepareAsync();
            //开启循环播放时设为循环
            if (startRecordPlay()) {
                // Looping depends on the "record_play" preference read by startRecordPlay.
                mediaPlayer.setLooping(true);
            }
            // Removing pending messages before sending a new one keeps a single progress tick loop
            // running.
            mediaPlayer.setOnPreparedListener((MediaPlayer mediaPlayer)->{
                nowPlayState = PlayState.PLAYING;
                handler.removeCallbacksAndMessages(null);
                mediaPlayer.start();
                handler.sendEmptyMessage(0);
            });
            // At the end of playback the UI returns to the paused state and isPauseByUser is set,
            // so onResume does not restart the video.
            mediaPlayer.setOnCompletionListener((MediaPlayer mediaPlayer)->{//播放结束监听
                isPauseByUser = true;
                handler.removeCallbacksAndMessages(null);
                isPause = true;
                nowPlayState = PlayState.NO_PLAY;
                mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
            });
            //视频尺寸变化时调整显示区域
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                    // Keeps the surface at the video's aspect ratio whenever the player reports
                    // new dimensions.
                    changeSurfaceSize(width,height);
                }
            });
            // Resets the time label, seek bar and play icons; returning false means MediaPlayer
            // then calls the completion listener as well.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    nowPlayState = PlayState.NO_PLAY;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayedTime.setText("00:00:00");
                    mediaFileShowLayoutSeekbar.setProgress(0);
                    isPauseByUser = true;
                    handler.removeCallbacksAndMessages(null);
                    isPause = true;
                    Log.e("wy","eeeeeeeee"+i1);
                    return false;
                }
            });

        } catch (IOException e) {
            // setDataSource failed: only a toast is shown, nowPlayState stays NO_PLAY and no
            // listeners are attached to this player.
            e.printStackTrace();
            ToastUtils.getToastUtils().showToast(mActivity,
                    mActivity.getResources().getString(R.string.file_error));
            return;
        }
    }

    // 按视频比例调整显示区域
    private void changeSurfaceSize(int w, int h) {
        //根据视频的属性调整其显示的比例，否则会被拉伸，变的模糊。
        int surfaceWidth = mediaFileShowLayoutSurCl.getWidth();
        // Sizes are taken from the container, not from the SurfaceView, because the SurfaceView
        // itself is resized below.
        int surfaceHeight = mediaFileShowLayoutSurCl.getHeight();

        // Aspect ratios closer than 0.05 leave the layout untouched. Example: a 1920x1080 video
        // (1.78) in a 1000x800 container (1.25) differs by 0.53; widthRatio 1.92 beats heightRatio
        // 1.35, so the surface becomes 1000 wide and 1080 / 1.92 = 562 high.
        if(Math.abs((float) w / (float) h - (float) surfaceWidth / (float) surfaceHeight)
                > 0.05){//宽高比差异大
            float widthRatio = (float) w / (float) surfaceWidth;
            float heightRatio = (float) h / (float) surfaceHeight;
            if(widthRatio > heightRatio){//按宽度铺满
                ViewGroup.LayoutParams lp = mediaFileShowLayoutSur.getLayoutParams();
                lp.width = surfaceWidth;
                lp.height = (int) (h / widthRatio);
                mediaFileShowLayoutSur.setLayoutParams(lp);
            }else{//按高度铺满
                // Height-bound case: a 720x1280 video in the same container gives widthRatio 0.72
                // and heightRatio 1.6, so the surface becomes 720 / 1.6 = 450 wide by 800 high.
                ViewGroup.LayoutParams lp = mediaFileShowLayoutSur.getLayoutParams();
                lp.width = (int) (w / heightRatio);
                lp.height = surfaceHeight;
                mediaFileShowLayoutSur.setLayoutParams(lp);
            }
        }
    }

    //是否开启循环播放录制视频
    private boolean startRecordPlay() {
        // Boolean preference under the key "record_play" in the shared preferences file
        // StringConstantResource.SHAREDPREFERENCES_NAME.
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play");
    }

    @Override
    public void onResume() {
        // The player is paused first and then started again, with the tick resumed after 100 ms,
        // but only if the user had not paused it.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (mediaPlayer != null && !isPauseByUser) {
            mediaPlayer.start();
            handler.sendEmptyMessageDelayed(0, 100);
        }
        // Video mode reapplies the status bar and orientation settings, which the share action and
        // other screens may have changed.
        if (fileType == 1) {
            ((HomeAcitivty) mActivity).changeStatusBar(true);
            ((HomeAcitivty) mActivity).screenCrientation(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pausing also resets the speed to 1X, so after a resume the video plays at normal speed;
        // isPauseByUser is left unchanged.
        if (mediaPlayer != null) {
            handler.removeCallbacksAndMessages(null);

            setPlaySpeed(1.0f);
            mSpeed = 1.0f;
            mediaFileShowLayoutSlowValue.setText("1X");
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Ticks are removed before the player is released so updataSeekBar does not run against a
        // released player; mediaPlayer is nulled so later calls see no player.
        handler.removeCallbacksAndMessages(null);
        ((HomeAcitivty) mActivity).changeStatusBar(false);
        ((HomeAcitivty) mActivity).screenCrientation(false);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        mediaPlayer = null;
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        // Click dispatch for every view registered in initCreat; the view id selects the action.
        switch (v.getId()){
            case R.id.media_file_show_layout_title_back_area:
            case R.id.media_file_show_layout_title_back_area2:
                mActivity.onBackPressed();
                break;
            case R.id.media_file_show_layout_back:
                leftClick();
                // Resetting isFirst lets a later surfaceCreated build a new player if the surface
                // is created again.
                isFirst = true;
                break;
            case R.id.media_file_show_layout_capture://截屏
                // While playing, the player is paused for the grab and restarted in finally even
                // if the capture throws; with no player nothing is captured.
                try {
                    if (mediaPlayer != null) {
                        if (!isPause) {
                            mediaPlayer.pause();
                            try {
                                getScreenShot();
                            } finally {
                                mediaPlayer.start();
                            }
                        } else {
                            getScreenShot();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.file_error));
                }
                break;
            case R.id.media_file_show_layout_share://分享
                // Shares the video file only when a path was given, changing the status bar and
                // unlocking the screen orientation first.
                if(!TextUtils.isEmpty(path)){
                    ((HomeAcitivty) mActivity).changeStatusBar(true);
                    ((HomeAcitivty) mActivity).screenCrientation(false);
                    shareFile(path);
                }
                break;
            case R.id.media_file_show_layout_im_sd_share:
                // Shares the picture on the current pager page.
                String imgPath = currentImagePath();
                if(!TextUtils.isEmpty(imgPath)){
                    shareImgFile(imgPath);
                }
                break;
            case R.id.media_file_show_layout_im_sd_delete:
                // Asks for confirmation; only the "sure" button deletes the file.
                ShowLoadWindowUtil.showMsgCSTitleNo(mActivity,
                        mActivity.getResources().getString(R.string.is_delet_mediafile),
                        true,
                        mActivity.getResources().getString(R.string.cancle),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        },
                        mActivity.getResources().getString(R.string.sure),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowLoadWindowUtil.dismiss();
                                // Deletes the file for the current page (or path when no list was
                                // loaded), closes this screen and sends MediaFileFragment a bus
                                // message with a fixed code.
                                CacheUtil.deleteFile(currentImagePath());
                                mActivity.onBackPressed();
                                ToastUtils.getToastUtils().showToast(mActivity,
                                        mActivity.getResources().getString(R.string.delete_success));
                                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 1048663));
                            }
                        });
                break;
            // Toggles the four video overlays with slide animations; when shown again, the middle
            // play button appears only if the player is missing or not playing.
            case R.id.media_file_show_layout_sur_cl://显示/隐藏菜单
                if (isShowCons) {
                    mediaFileShowLayoutControllerCl.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_middle_to_bottom, mediaFileShowLayoutControllerCl);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);

                    mediaFileShowLayoutRightControl.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_middle_to_right, mediaFileShowLayoutRightControl);

                    mediaFileShowLayoutSlowArea.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_middle_to_left, mediaFileShowLayoutSlowArea);

                    mediaFileShowLayoutBackInfo.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_middle_to_top, mediaFileShowLayoutBackInfo);

                    isShowCons = false;
                } else {
                    mediaFileShowLayoutControllerCl.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_bottom_to_middle, mediaFileShowLayoutControllerCl);
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
                        } else {
                            mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    }

                    mediaFileShowLayoutRightControl.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_right_to_middle, mediaFileShowLayoutRightControl);

                    mediaFileShowLayoutSlowArea.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_left_to_middle, mediaFileShowLayoutSlowArea);

                    mediaFileShowLayoutBackInfo.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity,
                            R.anim.slide_top_to_middle, mediaFileShowLayoutBackInfo);

                    isShowCons = true;
                }
                break;
            case R.id.media_file_show_layout_play://播放/暂停
                // The middle button's visibility stands for the play state: GONE means playing, so
                // this click pauses; otherwise it resumes. mediaPlayer must already exist here.
                if (mediaFileShowLayoutPlayMiddle.getVisibility() == View.GONE) {
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    handler.removeCallbacksAndMessages(null);
                    nowPlayState = PlayState.NO_PLAY;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                } else {
                    isPause = false;
                    isPauseByUser = false;
                    mediaPlayer.start();
                    // The progress tick resumes 100 ms after playback restarts.
                    handler.sendEmptyMessageDelayed(0, 100);
                    nowPlayState = PlayState.PLAYING;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_stop);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                }
                break;
            case R.id.media_file_show_layout_play_middle:
                // Same toggle as the bottom play button, so both buttons keep the same state and
                // icons.
                if (mediaFileShowLayoutPlayMiddle.getVisibility() == View.GONE) {
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    handler.removeCallbacksAndMessages(null);
                    nowPlayState = PlayState.NO_PLAY;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                } else {
                    isPause = false;
                    isPauseByUser = false;
                    mediaPlayer.start();
                    handler.sendEmptyMessageDelayed(0, 100);
                    nowPlayState = PlayState.PLAYING;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_stop);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                }
                break;
            case R.id.media_file_show_layout_slowUp:
                // Steps up one level: 0.125, 0.25, 0.5, 1, 2, 4, 8. At 8 no branch matches and the
                // speed stays; mSpeed and the label change only when setPlaySpeed succeeds.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    if (mSpeed == 0.125f) {
                        if (!setPlaySpeed(0.25f)) break;
                        mSpeed = 0.25f;
                        mediaFileShowLayoutSlowValue.setText("1/4X");
                    } else if (mSpeed == 0.25f) {
                        if (!setPlaySpeed(0.5f)) break;
                        mSpeed = 0.5f;
                        mediaFileShowLayoutSlowValue.setText("1/2X");
                    } else if (mSpeed == 0.5f) {
                        if (!setPlaySpeed(1.0f)) break;
                        mSpeed = 1.0f;
                        mediaFileShowLayoutSlowValue.setText("1X");
                    } else if (mSpeed == 1.0f) {
                        if (!setPlaySpeed(2.0f)) break;
                        mSpeed = 2.0f;
                        mediaFileShowLayoutSlowValue.setText("2X");
                    } else if (mSpeed == 2.0f) {
                        if (!setPlaySpeed(4.0f)) break;
                        mSpeed = 4.0f;
                        mediaFileShowLayoutSlowValue.setText("4X");
                    } else if (mSpeed == 4.0f) {
                        if (!setPlaySpeed(8.0f)) break;
                        mSpeed = 8.0f;
                        mediaFileShowLayoutSlowValue.setText("8X");
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                }
                break;
            case R.id.media_file_show_layout_slowDown:
                // Steps down the same ladder and stops at 0.125; changing speed is only allowed
                // while the player is playing.
                if (mediaPlayer!=null && mediaPlayer.isPlaying()) {
                    if (mSpeed == 8.0f) {
                        if (!setPlaySpeed(4.0f)) break;
                        mSpeed = 4.0f;
                        mediaFileShowLayoutSlowValue.setText("4X");
                    } else if (mSpeed == 4.0f) {
                        if (!setPlaySpeed(2.0f)) break;
                        mSpeed = 2.0f;
                        mediaFileShowLayoutSlowValue.setText("2X");
                    } else if (mSpeed == 2.0f) {
                        if (!setPlaySpeed(1.0f)) break;
                        mSpeed = 1.0f;
                        mediaFileShowLayoutSlowValue.setText("1X");
                    } else if (mSpeed == 1.0f) {
                        if (!setPlaySpeed(0.5f)) break;
                        mSpeed = 0.5f;
                        mediaFileShowLayoutSlowValue.setText("1/2X");
                    } else if (mSpeed == 0.5f) {
                        if (!setPlaySpeed(0.25f)) break;
                        mSpeed = 0.25f;
                        mediaFileShowLayoutSlowValue.setText("1/4X");
                    } else if (mSpeed == 0.25f) {
                        if (!setPlaySpeed(0.125f)) break;
                        mSpeed = 0.125f;
                        mediaFileShowLayoutSlowValue.setText("1/8X");
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                }
                break;

        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Reports every message passed to this fragment as not handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    //获取视频的播放状态-进度
    Handler handler = new Handler() {
        // Every message, whatever its what, runs updataSeekBar, which schedules the next message
        // itself; removeCallbacksAndMessages(null) is the only way the loop stops.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updataSeekBar();
        }
    };

    /**
     * Refreshes the elapsed and total time labels and the seek bar, then schedules the next tick
     * at the next whole second of playback. Example: duration 65000 and position 12300 give
     * currentPosition 13300, delay 1000 - 300 = 700 ms and progress 13300 / 65000 * 100 = 20. With
     * no player it only reschedules after 1000 ms.
     */
    private void updataSeekBar() {
        int delay = 1000;
        if (mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();//视频总长
            // The elapsed time is shown one second ahead of the player's reported position.
            int currentPosition = mediaPlayer.getCurrentPosition() + 1000;//视频播放的位置

            String finishTime = TimeZoneUtil.millisecondsToTime(duration);
            delay = 1000 - ((currentPosition - 1000) % 1000);
            String finishTimeCurrent = TimeZoneUtil.millisecondsToTime(currentPosition);
            // Near the end, e.g. position 64500 in a 65000 ms video gives 65500, so the label is
            // capped at the total time.
            if(currentPosition > duration){
                finishTimeCurrent = finishTime;
            }

            mediaFileShowLayoutPlayedTime.setText(finishTimeCurrent);

            mediaFileShowLayoutTime.setText(finishTime);

            int process = 0;
            // Once both labels show the same text, the bar is set to exactly 100.
            if(finishTime.equals(finishTimeCurrent)){
                process = 100;
            }else{
                process = (int) (((float) currentPosition)/ duration * 100);
            }

            mediaFileShowLayoutSeekbar.setProgress(process);
        }
        // At 4X and 8X the delay is divided by the speed, e.g. 700 ms at 4X becomes 175 ms; slower
        // speeds keep the delay as computed.
        if (mSpeed >= 4) {
            delay = (int) (delay / mSpeed);
        }
        handler.sendEmptyMessageDelayed(0, delay);
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        //isFirst 是用来判断是否是第一次加载surface并判断设置视频默认播放或者不播放
        if (nowPlayState == PlayState.NO_PLAY && fileType == 1 && !TextUtils.isEmpty(path) && isFirst) {
            mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_stop);
            mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_stop);
            creatPlay(path);
            isFirst = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Rebinds the existing player to the holder whenever the surface changes.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    private String currentImagePath() {
        // Without a filtered picture list (video mode, or no file still on disk), the single path
        // is used.
        if (beanListNotTile.isEmpty()) {
            return path;
        }
        // The pager position indexes beanListNotTile directly because pager views were built in
        // the same order.
        return beanListNotTile.get(mediaFileShowLayoutViewPager.getCurrentItem()).getFilePath();
    }

    private void shareImgFile(String path) {
        // On Android 10 (API 29) and later shareFileToCopy is used, on earlier versions shareFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    // 分享
    private void shareFile(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_VIDEO);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_VIDEO);
        }
    }

    // 倍速播放
    private boolean setPlaySpeed(float speed) {
        // PlaybackParams needs API 23; below it a toast is shown and false is returned so the
        // callers leave mSpeed and the label unchanged.
        if (Build.VERSION.SDK_INT < 23) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.system_version_lowest));
            return false;
        } else {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                // Any exception from the player is logged and reported as false, again leaving the
                // speed state as it was.
                mediaPlayer.setPlaybackParams(params);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "setPlaySpeed: ", e);
                return false;
            }
        }
    }

    // 视频截图
    private void getScreenShot() {
        // Decodes a frame from the video file itself rather than from the surface.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        FileOutputStream fos = null;
        // The position in milliseconds is converted to microseconds, e.g. 12300 ms becomes
        // 12300000; OPTION_CLOSEST_SYNC returns the nearest sync frame, so the image may come from
        // a nearby frame.
        Bitmap bitmap = retriever.getFrameAtTime(mediaPlayer.getCurrentPosition() * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        //存储路径
        SAVEPATH = FileNameUtils.creatLocalVideoScreenShotFileName();
        File file1 = new File(SAVEPATH);
        // mkdir creates only the last directory level of SAVEPATH.
        if (!file1.exists()) {
            file1.mkdir();
        }
        // The frame is saved in SAVEPATH under the current time in milliseconds with a ".jpg"
        // extension.
        String fileName = SAVEPATH + System.currentTimeMillis() + ".jpg";
        File file2 = new File(fileName);
        try {
            fos = new FileOutputStream(file2);
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // After a successful write, MediaFileFragment gets a bus message with a fixed code,
            // then a success toast is shown.
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_error));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_error));
        } finally {
            // The close in finally covers the exception paths; after a successful write the stream
            // is already closed, and closing a FileOutputStream again has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // The retriever is released on every path, whether or not the write succeeded.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
