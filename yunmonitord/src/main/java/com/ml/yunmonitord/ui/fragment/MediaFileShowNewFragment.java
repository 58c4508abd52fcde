/*
 * Shows one locally stored media file full screen. For images it builds a swipeable ViewPager from
 * every listed file that exists; for videos it plays the file with a MediaPlayer on a SurfaceView,
 * with a seek bar, speed steps, pause, share and frame capture. Callers must set the data with
 * setDataPath or setDataPathList before initCreat runs, because initCreat branches on fileType and
 * builds its pages from bitmapList. In video mode, surfaceCreated creates the player once and
 * onPrepared starts it. onPrepared also starts a Handler loop in which updataSeekBar reposts
 * itself to refresh the time labels and progress; pause, completion, error and lifecycle callbacks
 * stop that loop by clearing the handler. Deletions and captures notify the media list through
 * LiveDataBusController.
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
import com.ml.yunmonitord.model.MediaFileNewBean;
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
 * 媒资文件展示
 */
public class MediaFileShowNewFragment extends BaseFragment<MediaFileFragment> implements SurfaceHolder.Callback {


    /**
     * Log tag used by setPlaySpeed when changing the playback rate fails.
     */
    public static final String TAG = "MediaFileShowNew";

    @BindView(R.id.media_file_show_layout_im_cons)
    LinearLayout mediaFileShowLayoutImCons;
    //SD卡存储图片内容区域
    @BindView(R.id.media_file_show_layout_im_sd_surface_sd_area)
    ConstraintLayout mediaFileShowLayoutImSdSurfaceSdArea;
    @BindView(R.id.media_file_show_layout_im_frame)
    FrameLayout mediaFileShowLayoutImFrame;
    @BindView(R.id.media_file_show_layout_viewPager)
    ViewPager mediaFileShowLayoutViewPager;
    @BindView(R.id.media_file_show_layout_sur)
    SurfaceView mediaFileShowLayoutSur;
    @BindView(R.id.media_file_show_layout_sur_cl)
    ConstraintLayout mediaFileShowLayoutSurCl;
    @BindView(R.id.media_file_show_layout_play)
    ImageView mediaFileShowLayoutPlay;
    @BindView(R.id.media_file_show_layout_share)
    ImageView mediaFileShowLayoutShare;
    @BindView(R.id.media_file_show_layout_capture)
    ImageView mediaFileShowLayoutCapture;
    @BindView(R.id.media_file_show_layout_im)
    ScalableImageView mediaFileShowLayoutIm;

    //SD卡存储title区域
    @BindView(R.id.media_file_show_layout_title)
    ConstraintLayout mediaFileShowLayoutTitle;
    //图片名称
    @BindView(R.id.media_file_show_layout_title_pic_path)
    TextView mediaFileShowLayoutTitlePicPath;
    //图片生成时间
    @BindView(R.id.media_file_show_layout_title_pic_createTime)
    TextView mediaFileShowLayoutTitlePicCreateTime;
    //SD卡图片标题区域返回区域
    @BindView(R.id.media_file_show_layout_title_back_area)
    ConstraintLayout mediaFileShowLayoutTitleBackArea;
    @BindView(R.id.media_file_show_layout_title_back)
    ImageView mediaFileShowLayoutTitleBack;


    //SD卡图片分享区域
    @BindView(R.id.media_file_show_layout_im_sd_share)
    LinearLayout mediaFileShowLayoutImSdShare;
    //SD卡图片删除区域
    @BindView(R.id.media_file_show_layout_im_sd_delete)
    LinearLayout mediaFileShowLayoutImSdDelete;

    @BindView(R.id.media_file_show_layout_controller_cl)
    ConstraintLayout mediaFileShowLayoutControllerCl;

    //视频播放进度条
    @BindView(R.id.media_file_show_layout_seekbar)
    SeekBar mediaFileShowLayoutSeekbar;

    //视频已播放时间
    @BindView(R.id.media_file_show_layout_played_time)
    TextView mediaFileShowLayoutPlayedTime;
    //视频总时长
    @BindView(R.id.media_file_show_layout_time)
    TextView mediaFileShowLayoutTime;

    @BindView(R.id.media_file_show_layout_right_control)
    ConstraintLayout mediaFileShowLayoutRightControl;
    //SD卡图片标题区域返回按钮
    @BindView(R.id.media_file_show_layout_title_back_area2)
    ImageView mediaFileShowLayoutTitleBackArea2;
    @BindView(R.id.media_file_show_layout_play_middle)
    ImageView mediaFileShowLayoutPlayMiddle;

    @BindView(R.id.media_file_show_layout_slowUp)
    ImageView mediaFileShowLayoutSlowUp;
    @BindView(R.id.media_file_show_layout_slowDown)
    ImageView mediaFileShowLayoutSlowDown;
    @BindView(R.id.media_file_show_layout_slowArea)
    ConstraintLayout mediaFileShowLayoutSlowArea;
    @BindView(R.id.media_file_show_layout_slowValue)
    TextView mediaFileShowLayoutSlowValue;

    @BindView(R.id.media_file_show_layout_back_info)
    ConstraintLayout mediaFileShowLayoutBackInfo;
    @BindView(R.id.media_file_show_layout_back)
    ImageView mediaFileShowLayoutBack;
    @BindView(R.id.media_file_show_layout_vedio_info)
    TextView mediaFileShowLayoutVedioInfo;
    /**
     * Created by creatPlay on the first surfaceCreated, then released and set to null in
     * onDestroyView; the play, pause and seek handlers call it without a null check.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Built at the end of initCreat and fed only through onTouchListener, which is attached to the
     * image pages, so taps on the video views never reach it.
     */
    private GestureDetector gestureDetector;
    /**
     * Holds 0 while a finger is down on the seek bar and 1 otherwise; onProgressChanged seeks only
     * at 0, so the progress that updataSeekBar sets on every tick does not turn into a seek.
     */
    int mediaFileShowLayoutSeekbarMotionEvent = 1;
    /**
     * File currently acted on: the video being played, or in image mode the page last selected,
     * which share and delete use.
     */
    String path;
    int fileType; //0是图片，1是视频
    String createTime;
    Bitmap curBitmap;
    /**
     * Index of the opening file inside bitmapList and beanListNotTile, not inside the caller's
     * list; initCreat opens the ViewPager on this page.
     */
    int curBitmapPosition = 0;
    List<MediaFileNewBean> pathList;
    MediaFileNewBean curMediaFileBean;
    int curPosition;
    /**
     * Gates player creation in surfaceCreated and how seek-bar drags are handled; NO_PLAY is set
     * again on pause, completion and error.
     */
    private PlayState nowPlayState = PlayState.NO_PLAY;
    /**
     * Set true by a user pause, by completion and by an error; the capture handler reads it to
     * decide whether it must pause and restart playback around the frame grab.
     */
    private boolean isPause = false;
    /**
     * Current rate on the ladder 1/8, 1/4, 1/2, 1, 2, 4, 8; it changes only after setPlaySpeed
     * succeeds and is reset to 1 in onPause, and updataSeekBar shortens its tick when the rate is
     * 4 or more.
     */
    private float mSpeed = 1f;
    /**
     * Directory for captured frames, filled in by getScreenShot on each capture.
     */
    private String SAVEPATH = "";
    /**
     * Whether the video overlay controls are shown; flipped by each tap on the surface container.
     */
    private boolean isShowCons = true;
    /**
     * onResume restarts playback only while this is false; an explicit pause, completion or an
     * error sets it, and an explicit play clears it.
     */
    private boolean isPauseByUser = false;

    /**
     * Lets surfaceCreated build the player once per initCreat, so a surface that is recreated when
     * the fragment is shown again does not create a second MediaPlayer.
     */
    boolean isFirst = true;

    //将触摸事件交给手势检测
    private View.OnTouchListener onTouchListener = (v, event) -> {
        // Returns false so the ZoomImageView still gets the event for its own handling, while the
        // detector only watches for single taps.
        gestureDetector.onTouchEvent(event);
        return false;
    };

    /**
     * Single-file entry point: it sets type, path and time but leaves the image lists empty.
     * initCreat's video branch needs only path, while its image branch builds pages from
     * bitmapList alone.
     */
    public void setDataPath(String path, int type, String createTime) {
        fileType = type;
        this.path = path;
        this.createTime = createTime;
    }

    /**
     * One ZoomImageView per decoded bitmap, rebuilt in initCreat; index i matches index i of
     * bitmapList and beanListNotTile.
     */
    private List<View> imgList = new ArrayList<>();
    /**
     * Bitmaps of the list entries whose file exists, in list order; cleared in onDestroyView.
     */
    List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * The beans behind bitmapList, index for index, so a ViewPager position maps back to its file
     * path.
     */
    List<MediaFileNewBean> beanListNotTile = new ArrayList<>();

    /**
     * Decodes every existing file at once and keeps only those, so positions shift past missing
     * files. Example: four beans where the second file is missing and position is 2 give beans [0,
     * 2, 3] and curBitmapPosition 1. Calling it twice appends to the lists rather than replacing
     * them.
     */
    public void setDataPathList(List<MediaFileNewBean> pList, int type, String createTime, int position) {
        fileType = type;
        pathList = pList;
        this.createTime = createTime;
        curPosition = position;
        // position must be a valid index into pList, or get throws before any field below is set.
        curMediaFileBean = pList.get(position);
        path = curMediaFileBean.getFilePath();

        curBitmap = BitmapFactory.decodeFile(pList.get(position).getFilePath());
        for (int i = 0; i < pList.size(); i++) {
            File file = new File(pList.get(i).getFilePath());
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(pList.get(i).getFilePath());
                bitmapList.add(bitmap);
                beanListNotTile.add(pList.get(i));
            }
        }
        // Finds the opening bean by equals in the filtered list; if its file was missing there is
        // no match and curBitmapPosition keeps its earlier value, 0 on a fresh fragment.
        for (int i = 0; i < beanListNotTile.size(); i++) {
            if (beanListNotTile.get(i).equals(curMediaFileBean)) {
                curBitmapPosition = i;
                break;
            }
        }
    }

    /**
     * Any message, whatever its what, runs updataSeekBar, which posts the next one, so a single
     * message keeps a refresh loop going until removeCallbacksAndMessages(null) clears the queue.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updataSeekBar();
        }
    };

    /**
     * Refreshes the played and total time labels and the seek-bar percentage from the player, then
     * schedules its own next run so that ticks land near whole seconds of playback.
     */
    private void updataSeekBar() {
        //设置更新时间间隔，默认1秒
        int upDateSecond = 1000;
        if (mediaPlayer != null) {
            // 获取视频长度
            int totalTime = mediaPlayer.getDuration();
            // 获取当前播放进度
            int playedTime = mediaPlayer.getCurrentPosition()+1000;
            //得到视频时长时间转化
            String totalTimeS = TimeZoneUtil.millisecondsToTime(totalTime);
            //设置更新时间间隔（逻辑处理是自左向右进度递增）
            upDateSecond = 1000 - (playedTime-1000) % 1000;
            //已播放时间时间转化
            String playedTimeS = TimeZoneUtil.millisecondsToTime(playedTime);
            //如果已播放时间大于总时间就用总时间
            String showPlayedTime = playedTime > totalTime ? totalTimeS : playedTimeS;
            //设置显示控件值
            mediaFileShowLayoutPlayedTime.setText(showPlayedTime);
            mediaFileShowLayoutTime.setText(totalTimeS);
            //已播放时间与总时长相同时进度为100
            int pro = totalTimeS.equals(showPlayedTime) ? 100 : (int) (((float) playedTime / totalTime) * 100);
            mediaFileShowLayoutSeekbar.setProgress(pro);
        }
        //快速播放时按倍速缩短更新间隔
        if (mSpeed >= 4) {
            // At 4X and 8X the position advances faster, so the delay is divided by the rate: 700
            // ms at 8X becomes 87 ms. Slower or 2X rates keep the full delay.
            upDateSecond = (int) (upDateSecond / mSpeed);
        }
        //更新时间间隔
        handler.sendEmptyMessageDelayed(0, upDateSecond);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_show_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.black);
        nowPlayState = PlayState.NO_PLAY;
        isPause = false;
        mSpeed = 1f;
        isPauseByUser = false;
        isFirst = true;
        if (fileType == 0) {
            mediaFileShowLayoutImCons.setVisibility(View.VISIBLE);
            AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaFileShowLayoutTitle);
            AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaFileShowLayoutImSdSurfaceSdArea);
            //图片生成时间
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

            // Cleared so that running initCreat again does not append a second set of pages.
            imgList.clear();
            for (int i = 0; i < bitmapList.size(); i++) {
                ZoomImageView iv = new ZoomImageView(mActivity);
                iv.setParent(mediaFileShowLayoutViewPager);
                iv.setOnTouchListener(onTouchListener);
                iv.setImageBitmap(bitmapList.get(i));
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imgList.add(iv);
            }
            PicSwitchAdapter adapter = new PicSwitchAdapter(imgList);
            mediaFileShowLayoutViewPager.setAdapter(adapter);
            mediaFileShowLayoutViewPager.setCurrentItem(curBitmapPosition);
            // Keeps path on the visible page so share and delete act on it. It also resets the
            // zoom on the pages next to the new one, so a swipe back shows them unzoomed, and
            // shows a toast at either end.
            mediaFileShowLayoutViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reads from beanListNotTile because pager positions index the filtered list,
                    // not the caller's list.
                    path = beanListNotTile.get(position).getFilePath();
                    // At the first page only the page after it is restored and at the last only
                    // the page before it; elsewhere both neighbours are restored.
                    if (position == 0) {
                        ((ZoomImageView) imgList.get(1)).restore();
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.str_the_first_one));
                    } else if (position == bitmapList.size() - 1) {
                        ((ZoomImageView) imgList.get(imgList.size() - 2)).restore();
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.str_the_last_one));
                    } else {
                        ((ZoomImageView) imgList.get(position + 1)).restore();
                        ((ZoomImageView) imgList.get(position - 1)).restore();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } else if (fileType == 1) {
            ((HomeAcitivty) mActivity).keepScreenLight();
            mediaFileShowLayoutImCons.setVisibility(View.GONE);
            mediaFileShowLayoutSur.setVisibility(View.VISIBLE);
            mediaFileShowLayoutSurCl.setVisibility(View.VISIBLE);
            mediaFileShowLayoutControllerCl.setVisibility(View.VISIBLE);
            mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
            mediaFileShowLayoutSlowArea.setVisibility(View.VISIBLE);
            mediaFileShowLayoutBackInfo.setVisibility(View.VISIBLE);
            mediaFileShowLayoutRightControl.setVisibility(View.VISIBLE);
            // The shown name is the first path segment containing ".mp4", e.g. "/a/b/clip.mp4"
            // gives "clip.mp4"; if no segment matches, the label is empty.
            String[] arr = path.split("/");
            String filename = "";
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].contains(".mp4")) {
                    filename = arr[i];
                    break;
                }
            }
            mediaFileShowLayoutVedioInfo.setText(filename);
            isShowCons = true;
            // creatPlay attaches the player to this surface's holder, so creating the player waits
            // for the surfaceCreated callback registered here.
            mediaFileShowLayoutSur.getHolder().addCallback(MediaFileShowNewFragment.this);
            //视频播放操作
            mediaFileShowLayoutPlay.setOnClickListener(this);
            //视频返回
            mediaFileShowLayoutBack.setOnClickListener(this);
            //中间播放
            mediaFileShowLayoutPlayMiddle.setOnClickListener(this);
            //分享视频
            mediaFileShowLayoutShare.setOnClickListener(this);
            //视频截图
            mediaFileShowLayoutCapture.setOnClickListener(this);
            //点击显示或隐藏控制区域
            mediaFileShowLayoutSurCl.setOnClickListener(this);
            //处理慢放区域和快放区域控件
            //播放放慢
            mediaFileShowLayoutSlowDown.setOnClickListener(this);
            //播放快放
            mediaFileShowLayoutSlowUp.setOnClickListener(this);
            //播放进度条
            mediaFileShowLayoutSeekbar.setMax(100);
            ((HomeAcitivty) mActivity).changeStatusBar(true);
            ((HomeAcitivty) mActivity).screenCrientation(true);

            /**
             * seekBar的移动出发器
             * 参数Progress 当前的进度值
             * 参数fromUser 是否由用户操作改变的进度，true为用户进度引发，false为程序代码进度引发
             */
            mediaFileShowLayoutSeekbar.setOnTouchListener((v, event) -> {
                // Only DOWN and UP change the flag; returning false lets the SeekBar still handle
                // the touch and move its thumb.
                int keyDown = event.getAction();
                switch (keyDown) {
                    case MotionEvent.ACTION_DOWN:
                        mediaFileShowLayoutSeekbarMotionEvent = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                        mediaFileShowLayoutSeekbarMotionEvent = 1;
                        break;
                    default:
                        break;
                }
                return false;
            });
            mediaFileShowLayoutSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 这里比较好，在拖动时矫正了位置
                    if (nowPlayState == PlayState.PLAYING) {
                        if (mediaFileShowLayoutSeekbarMotionEvent == 0) {
                            float duration1 = mediaPlayer.getDuration();
                            float v = (duration1 * progress) / 100;
                            mediaPlayer.seekTo((int) v);
                            mediaFileShowLayoutPlayedTime.setText(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));
                        }
                    } else {
                        // A drag while paused also seeks, and marks the state as playing. A drag
                        // while the player is still preparing is ignored.
                        if (mediaFileShowLayoutSeekbarMotionEvent == 0 && nowPlayState != PlayState.PLAY_PREPARED) {
                            float duration = mediaPlayer.getDuration();
                            float v = (duration * progress) / 100;
                            mediaPlayer.seekTo((int) v);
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
                    // Ends the drag state even when no ACTION_UP reached the touch listener.
                    mediaFileShowLayoutSeekbarMotionEvent = 1;
                }
            });

        }
        // A confirmed single tap on an image page toggles the title bar and the bottom
        // share/delete bar with slide animations. Hiding them makes the frame and status bar
        // black; showing them makes both white.
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                if (mediaFileShowLayoutTitle.getVisibility() == View.VISIBLE) {
                    mediaFileShowLayoutTitle.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaFileShowLayoutTitle);
                    mediaFileShowLayoutImSdSurfaceSdArea.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaFileShowLayoutImSdSurfaceSdArea);
                    ((HomeAcitivty) mActivity).changeStatusColor(R.color.black);
                    mediaFileShowLayoutImFrame.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
                } else {
                    mediaFileShowLayoutTitle.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaFileShowLayoutTitle);
                    mediaFileShowLayoutImSdSurfaceSdArea.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaFileShowLayoutImSdSurfaceSdArea);
                    ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
                    mediaFileShowLayoutImFrame.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                }

                return super.onSingleTapConfirmed(e);
            }

            // Defers to the default, which returns false, so double taps are left to the zoom
            // view.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    enum PlayState {
        NO_PLAY,        //此状态代表当前没有视频播放
        /**
         * Set by creatPlay between prepareAsync and onPrepared; seek-bar drags are ignored while
         * the player is in this state.
         */
        PLAY_PREPARED,
        PLAYING         //正在播放视频
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

        switch (v.getId()){
            case R.id.media_file_show_layout_title_back_area:
            case R.id.media_file_show_layout_title_back_area2:
                //返回
                mActivity.onBackPressed();
                break;
            case R.id.media_file_show_layout_im_sd_share:
                //分享图片
                if(!TextUtils.isEmpty(path)){
                    shareImgFile(path);
                }
                break;
            case R.id.media_file_show_layout_im_sd_delete:
                //删除
                ShowLoadWindowUtil.showMsgCSTitleNo(mActivity, mActivity.getResources().getString(R.string.is_delet_mediafile), true, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                }, mActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowLoadWindowUtil.dismiss();
                        CacheUtil.deleteFile(path);
                        mActivity.onBackPressed();
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.delete_success));
                        LiveDataBusController.getInstance().sendBusMessage(
                                "MediaFileFragment",
                                Message.obtain(null, 1048663));
                    }
                });
                break;
            case R.id.media_file_show_layout_play:
                //创建播放
                if(mediaFileShowLayoutPlayMiddle.getVisibility()==View.GONE) {
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    // Stops the seek-bar loop so the labels freeze while paused.
                    handler.removeCallbacksAndMessages(null);
                    nowPlayState = PlayState.NO_PLAY;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                }else{
                    isPause = false;
                    isPauseByUser = false;
                    mediaPlayer.start();
                    // Restarts the refresh loop 100 ms after resuming.
                    handler.sendEmptyMessageDelayed(0, 100);
                    nowPlayState = PlayState.PLAYING;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_stop);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                }
                break;
            case R.id.media_file_show_layout_play_middle:
                // Same toggle as the bottom play button, started from the icon in the middle of
                // the video.
                if(mediaFileShowLayoutPlayMiddle.getVisibility()==View.GONE) {
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    handler.removeCallbacksAndMessages(null);
                    nowPlayState = PlayState.NO_PLAY;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                }else{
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
            case R.id.media_file_show_layout_share:
                // Shares the video only when a path is set; the activity's status bar and
                // orientation are switched before the share call.
                if(!TextUtils.isEmpty(path)){
                    ((HomeAcitivty)mActivity).changeStatusBar(true);
                    ((HomeAcitivty)mActivity).screenCrientation(false);
                    shareFile(path);
                }
                break;
            case R.id.media_file_show_layout_capture:
                // Runs only once the activity's storage permission check passes and a player
                // exists.
                if(((HomeAcitivty)mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (mediaPlayer != null) {
                        try {
                            // A playing video is paused for the grab; the finally restarts it even
                            // when getScreenShot throws, and the outer catch then shows the
                            // file_error toast.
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
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.file_error));
                        }
                    }
                }
                break;
            case R.id.media_file_show_layout_sur_cl:
                // Hides or shows the bottom controller, right controls, speed area and top info
                // bar together, each with a slide animation.
                if (isShowCons) {
                    mediaFileShowLayoutControllerCl.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaFileShowLayoutControllerCl);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.GONE);
                    mediaFileShowLayoutRightControl.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_right, mediaFileShowLayoutRightControl);
                    mediaFileShowLayoutSlowArea.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_left, mediaFileShowLayoutSlowArea);
                    mediaFileShowLayoutBackInfo.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaFileShowLayoutBackInfo);
                    isShowCons = false;
                } else {
                    mediaFileShowLayoutControllerCl.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaFileShowLayoutControllerCl);
                    // When the controls come back, the middle play icon appears only if there is
                    // no player or it is not playing, matching the GONE-means-playing rule of the
                    // play buttons.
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
                    AnimationUtil.showAnim(mActivity, R.anim.slide_right_to_middle, mediaFileShowLayoutRightControl);
                    mediaFileShowLayoutSlowArea.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_left_to_middle, mediaFileShowLayoutSlowArea);
                    mediaFileShowLayoutBackInfo.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaFileShowLayoutBackInfo);
                    isShowCons = true;
                }
                break;
            case R.id.media_file_show_layout_slowDown:
                // Each tap moves one step down the ladder 8, 4, 2, 1, 1/2, 1/4, 1/8. At 1/8X no
                // branch matches and nothing changes. If setPlaySpeed fails, break leaves mSpeed
                // and the label as they were. When the player is not playing, the tap only shows a
                // toast.
                if(mediaPlayer!=null&&mediaPlayer.isPlaying()) {
                    if (mSpeed == 8) {
                        if (!setPlaySpeed(4f)) break;
                        mSpeed = 4;
                        mediaFileShowLayoutSlowValue.setText("4X");
                    } else if (mSpeed == 4) {
                        if (!setPlaySpeed(2f)) break;
                        mSpeed = 2;
                        mediaFileShowLayoutSlowValue.setText("2X");
                    } else if (mSpeed == 2) {
                        if (!setPlaySpeed(1f)) break;
                        mSpeed = 1;
                        mediaFileShowLayoutSlowValue.setText("1X");
                    } else if (mSpeed == 1) {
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
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                }
                break;
            case R.id.media_file_show_layout_slowUp:
                // Mirror of the slow-down ladder, one step up per tap; at 8X no branch matches and
                // the rate stays.
                if(mediaPlayer!=null&&mediaPlayer.isPlaying()) {
                    if (mSpeed == 0.125f) {
                        if (!setPlaySpeed(0.25f)) break;
                        mSpeed = 0.25f;
                        mediaFileShowLayoutSlowValue.setText("1/4X");
                    } else if (mSpeed == 0.25f) {
                        if (!setPlaySpeed(0.5f)) break;
                        mSpeed = 0.5f;
                        mediaFileShowLayoutSlowValue.setText("1/2X");
                    } else if (mSpeed == 0.5f) {
                        if (!setPlaySpeed(1f)) break;
                        mSpeed = 1;
                        mediaFileShowLayoutSlowValue.setText("1X");
                    } else if (mSpeed == 1) {
                        if (!setPlaySpeed(2f)) break;
                        mSpeed = 2;
                        mediaFileShowLayoutSlowValue.setText("2X");
                    } else if (mSpeed == 2) {
                        if (!setPlaySpeed(4f)) break;
                        mSpeed = 4;
                        mediaFileShowLayoutSlowValue.setText("4X");
                    } else if (mSpeed == 4) {
                        if (!setPlaySpeed(8f)) break;
                        mSpeed = 8;
                        mediaFileShowLayoutSlowValue.setText("8X");
                    }
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Creates the player only for a video with a non-empty path, when nothing is playing and
        // isFirst still holds; the icons are switched to the playing look first.
        if (nowPlayState == PlayState.NO_PLAY) {
            if (fileType == 1) {
                if (!TextUtils.isEmpty(path)) {
                    if (isFirst) {
                        mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_stop);
                        mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_stop);
                        creatPlay(path);
                        isFirst = false;
                    }
                }
            }

        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Rebinds the player to the holder whenever the surface changes format or size.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Sets the source and display, then starts asynchronous preparation in the PLAY_PREPARED
     * state. Playback begins in onPrepared. If setDataSource throws IOException, a toast is shown
     * and the new player is left unprepared.
     */
    private void creatPlay(String path) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setDisplay(mediaFileShowLayoutSur.getHolder());
            nowPlayState = PlayState.PLAY_PREPARED;
            mediaPlayer.prepareAsync();
            // Enables looping when the "record_play" preference is true.
            if(startRecordPlay()) {
                mediaPlayer.setLooping(true);
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Clears pending ticks before sending a new one, so only one refresh loop
                    // runs.
                    nowPlayState = PlayState.PLAYING;
                    handler.removeCallbacksAndMessages(null);
                    mp.start();
                    MediaFileShowNewFragment.this.handler.sendEmptyMessage(0);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Marks the stop as a user pause so onResume does not restart the finished
                    // video, and puts back the play icons.
                    isPauseByUser = true;
                    handler.removeCallbacksAndMessages(null);
                    isPause = true;
                    nowPlayState = PlayState.NO_PLAY;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);

                }
            });
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // Fits the surface to the video's aspect ratio once its size is known.
                    changeSurfaceSize(width,height);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resets the labels to 00:00:00 and the progress to 0, and stops the loop;
                    // returning false makes MediaPlayer also call the completion listener.
                    nowPlayState = PlayState.NO_PLAY;
                    mediaFileShowLayoutPlay.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayMiddle.setVisibility(View.VISIBLE);
                    mediaFileShowLayoutPlayMiddle.setBackgroundResource(R.mipmap.video_play);
                    mediaFileShowLayoutPlayedTime.setText("00:00:00");
                    mediaFileShowLayoutSeekbar.setProgress(0);
                    isPauseByUser = true;
                    handler.removeCallbacksAndMessages(null);
                    isPause = true;
                    Log.e("wy","eeeeeeeee"+extra);
                    return false;
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.file_error));
        }
    }

    /**
     * Resizes the surface so the video keeps its aspect ratio inside the container, but only when
     * the two ratios differ by more than 0.05. Example: a 1920x1080 video in a 1080x1920 container
     * has ratios 1.78 and 0.56; 1920/1080 is larger than 1080/1920, so the width is 1080 and the
     * height 1080/(1920/1080) = 607.
     */
    private void changeSurfaceSize(int mVideoWidth, int mVideoHeight)
    {
        int mPlayerWidth = mediaFileShowLayoutSurCl.getWidth();
        int mPlayerHeight = mediaFileShowLayoutSurCl.getHeight();

        //视频宽高比与播放区域相差较大时按比例缩放
        if (Math.abs((float) mVideoWidth
                / (float) mVideoHeight
                - (float) mPlayerWidth
                / (float) mPlayerHeight) > 0.05) {


            int w = mPlayerWidth;
            int h = mPlayerHeight;
            // Compares how far each video side overshoots the container; the larger overshoot side
            // is pinned to the container and the other side is scaled.
            if ((float) mVideoWidth / w > (float) mVideoHeight / h) {

                ViewGroup.LayoutParams params = mediaFileShowLayoutSur.getLayoutParams();
                params.width = w;
                params.height = (int) ((float) mVideoHeight / ((float) mVideoWidth / (float) w));
                mediaFileShowLayoutSur.setLayoutParams(params);
            } else {

                ViewGroup.LayoutParams params = mediaFileShowLayoutSur.getLayoutParams();

                params.width = (int) ((float) mVideoWidth / ((float) mVideoHeight / (float) h));
                params.height = h;
                mediaFileShowLayoutSur.setLayoutParams(params);
            }
        }
    }

    /**
     * Reads the boolean "record_play" from the app's shared preferences; creatPlay uses it to turn
     * on looping.
     */
    private boolean startRecordPlay(){
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"record_play");
    }

    @Override
    public void onResume() {
        // Restarts playback and the refresh loop only when a player exists and isPauseByUser is
        // false, so a user pause, completion or error keeps the video stopped on return.
        if(mediaPlayer!=null) {
            mediaPlayer.pause();
        }
        if(mediaPlayer!=null&&!isPauseByUser){
            mediaPlayer.start();
            handler.sendEmptyMessageDelayed(0, 100);
        }
        // In video mode the activity's status bar and orientation settings are applied again on
        // each resume.
        if (fileType == 1) {
            ((HomeAcitivty) mActivity).changeStatusBar(true);
            ((HomeAcitivty) mActivity).screenCrientation(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the refresh loop, resets the rate to 1X with its label, then pauses, so the player
        // is left paused at normal speed.
        if(mediaPlayer!=null) {
            handler.removeCallbacksAndMessages(null);
            setPlaySpeed(1f);
            mSpeed = 1;
            mediaFileShowLayoutSlowValue.setText("1X");
            mediaPlayer.pause();
        }
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        // Stops the refresh loop first so no tick runs against a released player. The activity's
        // status bar, orientation and colour are restored. The player is stopped if playing, then
        // released and set to null, and the decoded bitmaps are dropped.
        handler.removeCallbacksAndMessages(null);
        ((HomeAcitivty)mActivity).changeStatusBar(false);
        ((HomeAcitivty)mActivity).screenCrientation(false);
        ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if(bitmapList!=null){
            bitmapList.clear();
        }
        mediaPlayer = null;
        super.onDestroyView();
    }

    /**
     * Uses shareFileToCopy on API 29 and above and shareFile below it, passing the video file
     * type.
     */
    private void shareFile(String path) {
        if (Build.VERSION.SDK_INT >= 29) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_VIDEO);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_VIDEO);
        }
    }

    /**
     * Same API 29 split as shareFile, with the image file type.
     */
    private void shareImgFile(String path) {
        if (Build.VERSION.SDK_INT >= 29) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Returns true only on API 23 and above when the new params are applied without an exception;
     * below 23 it shows a toast. Callers change mSpeed and the label only on true.
     */
    private boolean setPlaySpeed(float speed) {
        boolean isDone = false;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
                isDone = true;

            } catch (Exception e) {
                isDone = false;
                Log.e(TAG, "setPlaySpeed: ", e);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.system_version_lowest));
            isDone = false;
        }
        return isDone;
    }


    /**
     * Grabs the frame nearest the player's position with a MediaMetadataRetriever and writes it as
     * a JPEG under SAVEPATH. On success it notifies the media list; on failure it shows a toast.
     */
    private void getScreenShot() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        // getFrameAtTime takes microseconds, hence the milliseconds times 1000L;
        // OPTION_CLOSEST_SYNC returns the nearest sync frame, which can differ from the frame on
        // screen.
        Bitmap bitmap = media.getFrameAtTime(mediaPlayer.getCurrentPosition() * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        SAVEPATH = FileNameUtils.creatLocalVideoScreenShotFileName();
        File path = new File(SAVEPATH);
        // mkdir creates only the last directory level of SAVEPATH.
        if (!path.exists()) {
            path.mkdir();
        }
        FileOutputStream fos = null;
        String prefix = "";
        try {
            String[] arr = this.path.split("/");
            String[] arr2 = arr[arr.length - 1].split("@_@");
            prefix = arr2[0]+"@_@"+arr2[1] + "@_@";
        } catch (Exception e) {

        }

        // Output name is SAVEPATH, then the prefix, then the current time in milliseconds, then
        // ".jpg".
        String filePath = SAVEPATH + prefix + System.currentTimeMillis() + ".jpg";
        File file = new File(filePath);
        try {
            if (bitmap == null) {
                // A null frame becomes an IOException so it reaches the same file_error toast as a
                // write failure.
                throw new IOException("getFrameAtTime returned null");
            }
            fos = new FileOutputStream(file);
            // Writes at JPEG quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            LiveDataBusController.getInstance().sendBusMessage(
                    "MediaFileFragment",
                    Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.screen_shot_success));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.file_error));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.file_error));
        } finally {
            try {
                // The retriever is released whether the write succeeded or not.
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
