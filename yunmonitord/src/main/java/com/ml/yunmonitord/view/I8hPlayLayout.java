/*
 * Builds one video tile: it inflates i8h_play_video_layout into itself and hands out a Surface
 * made from its zoomable TextureView. It also shows or hides the reset button, progress bar, error
 * text, record icon, channel name, eight flashing PTZ arrows and a GL overlay for human-figure
 * frames. All touches on the tile are intercepted and handled in onTouchEvent. There it hit-tests
 * the reset button by screen position, forwards move events to the TextureView while zoomed or
 * pinching, and reports single-finger drags to the PlayLayoutListener. Gesture state lives in
 * starX/starY, mNowStatus and mPointerModel: ACTION_DOWN resets the pointer model and ACTION_UP
 * clears the start point. The overlay exists only after showSmartFrameView has run, and the
 * smart-view methods do nothing until then.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.I8HMediaPlayFragment;
import com.ml.yunmonitord.yuv.LineBean;
import com.ml.yunmonitord.yuv.MyGLSurfaceView;

import java.util.LinkedList;

/**
 * 视频播放单元
 *
 */
public class I8hPlayLayout extends RelativeLayout implements View.OnClickListener, TextureView.SurfaceTextureListener, View.OnTouchListener {

    private static final String TAG = "PlayLayout";

    /**
     * Receives reset taps and drag results; it is null until setClick is called, and each place
     * that uses it checks for null first.
     */
    private PlayLayoutListener mListener;
    /**
     * Created from the SurfaceTexture when it becomes available and null until then; each new
     * availability replaces it with a new Surface.
     */
    private Surface surfaceDraw;

    /**
     * Callbacks fired from this tile: PlayLayoutRefreshVideo when the reset button is tapped, and
     * calculateDistanceTraveled on release of a single-finger touch, with its start and end in
     * this view's local coordinates.
     */
    public interface PlayLayoutListener {

        void PlayLayoutRefreshVideo();

        void calculateDistanceTraveled(float startX, float startY, float x1, float y1);
    }

    /**
     * Returns null until onSurfaceTextureAvailable has run, so callers have to wait for the
     * texture before using it.
     */
    public Surface getSurfaceDraw() {

        return surfaceDraw;
    }

    /**
     * -1 marks that no drag start is recorded; ACTION_UP reports a drag only when both coordinates
     * differ from -1.
     */
    private float starY = -1;
    private float starX = -1;

    /**
     * Makes the label visible only if it was GONE before setting the text; an INVISIBLE label
     * stays hidden.
     */
    public void setChannelName(String channelName) {
        if (mChannelName != null) {
            if (mChannelName.getVisibility() == View.GONE) {
                mChannelName.setVisibility(View.VISIBLE);
            }
            mChannelName.setText(channelName);
        }
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceDraw = new Surface(surface);
    }

    /**
     * Returning false tells the TextureView not to release the SurfaceTexture itself on
     * destruction.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.e("", "");
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.e("", "");
    }


    @Override
    public void onClick(View view) {
        // Runs both on a real click and when onTouchEvent calls it directly, because
        // onInterceptTouchEvent takes every touch away from the button; after notifying the
        // listener the button is hidden.
        switch (view.getId()) {
            case R.id.video_reset:
                if (mListener != null) {
                    mListener.PlayLayoutRefreshVideo();
                }
                hideReset();
                break;
        }
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one and null removes it.
     */
    public void setClick(PlayLayoutListener listener) {
        this.mListener = listener;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    /**
     * 属性
     */
    private ImageView mVideoReset;//重新加载
    private ZoomableTextureView mTextureView;//视频显示
    private ConstraintLayout mPlayVideoRoot;//控件父布局
    private TextView mChannelName;//通道名称
    private ImageView record;
    private TextView tv;
    private ProgressBar bar;

    private ImageView ptz_direction_up;//云台控制上
    private ImageView ptz_direction_down;//云台控制下
    private ImageView ptz_direction_left;//云台控制左
    private ImageView ptz_direction_right;//云台控制右
    private ImageView ptz_direction_left_up;//云台控制左上
    private ImageView ptz_direction_right_up;//云台控制右上
    private ImageView ptz_direction_left_down;//云台控制左下
    private ImageView ptz_direction_right_down;//云台控制右下

    /**
     * Human-figure frame overlay, created once by addSmartFrameView and null until then, which
     * every smart-view method checks.
     */
    private MyGLSurfaceView vmjDrawViewT;
    private int mSmartFrameViewWidth;//人形
    private int mSmartFrameViewHeight;//人形
    /**
     * Same object as this layout, because inflate with a parent attaches the layout to it and
     * returns the parent; its measured size is this tile's size.
     */
    private View rootView;
    Context context;

    public I8hPlayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public I8hPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public I8hPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化 1 添加子布局 2 绑定点击事件
     */
    private void init() {
        // Inflating has to come first: every findViewById below searches the inflated children,
        // and the setup calls further down need them non-null.
        rootView = LayoutInflater.from(context).inflate(R.layout.i8h_play_video_layout, this);
        mPlayVideoRoot = (ConstraintLayout) rootView.findViewById(R.id.play_video_root);
        mVideoReset = (ImageView) rootView.findViewById(R.id.video_reset);
        mTextureView = (ZoomableTextureView) rootView.findViewById(R.id.textureview);
        mChannelName = (TextView) rootView.findViewById(R.id.channel_name);
        record = (ImageView) rootView.findViewById(R.id.record);
        bar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        tv = (TextView) rootView.findViewById(R.id.tv);
        mVideoReset.setOnClickListener(this);

        ptz_direction_up = (ImageView) rootView.findViewById(R.id.ptz_direction_up);
        ptz_direction_down = (ImageView) rootView.findViewById(R.id.ptz_direction_down);
        ptz_direction_left = (ImageView) rootView.findViewById(R.id.ptz_direction_left);
        ptz_direction_right = (ImageView) rootView.findViewById(R.id.ptz_direction_right);
        ptz_direction_left_up = (ImageView) rootView.findViewById(R.id.ptz_direction_left_up);
        ptz_direction_right_up = (ImageView) rootView.findViewById(R.id.ptz_direction_right_up);
        ptz_direction_left_down = (ImageView) rootView.findViewById(R.id.ptz_direction_left_down);
        ptz_direction_right_down = (ImageView) rootView.findViewById(R.id.ptz_direction_right_down);

        // Registers this class so onSurfaceTextureAvailable can create surfaceDraw.
        mTextureView.setSurfaceTextureListener(this);
    }

    /**
     * Showing sets the arrow visible and starts a freshly loaded flicker animation each time;
     * hiding sets it GONE and clears the animation so it stops running. The seven other direction
     * methods below follow the same pattern for their own arrows.
     */
    public void showHideDirectionUp(boolean isShow) {
        if (isShow) {
            ptz_direction_up.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_up.startAnimation(mShowAction);
        } else {
            ptz_direction_up.setVisibility(View.GONE);
            ptz_direction_up.clearAnimation();
        }
    }

    public void showHideDirectionDown(boolean isShow) {
        if (isShow) {
            ptz_direction_down.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_down.startAnimation(mShowAction);
        } else {
            ptz_direction_down.setVisibility(View.GONE);
            ptz_direction_down.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean isShow) {
        if (isShow) {
            ptz_direction_left.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_left.startAnimation(mShowAction);
        } else {
            ptz_direction_left.setVisibility(View.GONE);
            ptz_direction_left.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean isShow) {
        if (isShow) {
            ptz_direction_right.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_right.startAnimation(mShowAction);
        } else {
            ptz_direction_right.setVisibility(View.GONE);
            ptz_direction_right.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean isShow) {
        if (isShow) {
            ptz_direction_left_up.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_left_up.startAnimation(mShowAction);
        } else {
            ptz_direction_left_up.setVisibility(View.GONE);
            ptz_direction_left_up.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean isShow) {
        if (isShow) {
            ptz_direction_right_up.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_right_up.startAnimation(mShowAction);
        } else {
            ptz_direction_right_up.setVisibility(View.GONE);
            ptz_direction_right_up.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean isShow) {
        if (isShow) {
            ptz_direction_left_down.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_left_down.startAnimation(mShowAction);
        } else {
            ptz_direction_left_down.setVisibility(View.GONE);
            ptz_direction_left_down.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean isShow) {
        if (isShow) {
            ptz_direction_right_down.setVisibility(View.VISIBLE);
            Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_right_down.startAnimation(mShowAction);
        } else {
            ptz_direction_right_down.setVisibility(View.GONE);
            ptz_direction_right_down.clearAnimation();
        }
    }

    /**
     * When selected, a 2px padding leaves a rim of the video_select background visible around the
     * children; resource 0 removes the background when deselected.
     */
    public void showHidePlayVideoRootPadding(boolean isShow) {
        if (isShow) {
            mPlayVideoRoot.setPadding(2, 2, 2, 2);
            mPlayVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            mPlayVideoRoot.setPadding(0, 0, 0, 0);
            mPlayVideoRoot.setBackgroundResource(0);
        }
    }

    public void showHideRecord(boolean isShow) {
        if (isShow)
            record.setVisibility(View.VISIBLE);
        else
            record.setVisibility(View.GONE);
    }

    /**
     * Loading state: the error text and reset button are hidden so only the spinner shows.
     */
    public void showProgressbar() {
        bar.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
        mVideoReset.setVisibility(View.GONE);
    }

    /**
     * NO_STATUS stops move forwarding, ZOOM_STATE is set while a second finger is down, and
     * MOVE_STATE is set while panning a zoomed image.
     */
    enum status {
        NO_STATUS,
        ZOOM_STATE,
        MOVE_STATE,
    }

    /**
     * DOUBLE_PONTRER_END blocks both further move forwarding and the drag report until the next
     * ACTION_DOWN sets SING_POINTRER again.
     */
    enum PointerModel {
        SING_POINTRER,
        DOUBLE_PONTRER_START,
        DOUBLE_PONTRER_END

    }

    status mNowStatus = status.NO_STATUS;
    PointerModel mPointerModel = PointerModel.SING_POINTRER;

    /**
     * Taking every event from the children means the TextureView and reset button never receive
     * touches directly; onTouchEvent forwards events to the TextureView and hit-tests the button
     * itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Each new gesture starts as single-pointer, clearing any END state left by a previous
            // pinch.
            case MotionEvent.ACTION_DOWN:
                mPointerModel = PointerModel.SING_POINTRER;
                // Raw screen coordinates are used because the hit test compares them with the
                // button's on-screen position.
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    onClick(mVideoReset);
                    break;
                }

                // When zoomed and getMediaPlayFragmentNowScreenSpil() returns 1, the down event
                // goes to the TextureView to start a pan and no start point is recorded, so no
                // drag is reported on release.
                if (mTextureView.getScale() > 1) {
                    if (context instanceof HomeAcitivty) {
                        if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1) {
                            mNowStatus = status.MOVE_STATE;
                            mTextureView.onTouchEvent(event);
                        }
                    }
                } else {
                    // Not zoomed: remember the local start point for the drag report on ACTION_UP.
                    starY = event.getY();
                    starX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at (100, 300) and up at (400, 310) with no second finger call
                // calculateDistanceTraveled(100, 300, 400, 310).
                if (mPointerModel != PointerModel.DOUBLE_PONTRER_END && (starX != -1 && starY != -1)) {
                    float y = event.getY();
                    float x = event.getX();
                    if (mListener != null) {
                        mListener.calculateDistanceTraveled(starX, starY, x, y);
                    }
                }
                //清除状态
                starX = -1;
                starY = -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only at a split of 1 does a second finger cancel the pending drag and switch to
                // pinch zoom.
                if (context instanceof HomeAcitivty) {
                    if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1) {
                        mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                        starY = -1;
                        starX = -1;
                        mNowStatus = status.ZOOM_STATE;
                    }
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (context instanceof HomeAcitivty) {
                    if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1) {
                        // Falling back to NO_STATUS when the pinch ends at scale 1 keeps later
                        // unzoomed gestures from being forwarded, because ACTION_DOWN only sets a
                        // state when zoomed.
                        mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                        if (mTextureView.getScale() > 1) {
                            mNowStatus = status.MOVE_STATE;
                        } else {
                            mNowStatus = status.NO_STATUS;
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (context instanceof HomeAcitivty) {
                    // Moves reach the TextureView only at a split of 1, in a zoom or move state,
                    // and while the pinch has not ended.
                    if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1 && mNowStatus != status.NO_STATUS) {
                        if (mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                            mTextureView.onTouchEvent(event);
                        }
                        break;
                    }
                }
                break;

        }

        return super.onTouchEvent(event);
    }

    /**
     * Does nothing unless zoomed above 1; then it sets the scale back to 1 and zooms out.
     */
    public void clearScale() {
        if (mTextureView != null) {
            if (mTextureView.getScale() > 1) {
                mTextureView.setZoomScale(false, 1);
                mTextureView.zoomOut(false);
            }
        }
    }

    public void hideProgressbar() {
        bar.setVisibility(View.GONE);
    }

    public void hideError() {
        tv.setVisibility(View.GONE);
    }

    public void showError() {
        showError("");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show the fallback text "error"; the
     * spinner is hidden here, and showProgressbar hides this text, so the two states replace each
     * other.
     */
    public void showError(String message) {
        if (TextUtils.isEmpty(message))
            tv.setText("error");
        else
            tv.setText(message);
        tv.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
    }

    /**
     * 显示人形框
     */
    public void showSmartFrameView(int[] smartFrameViewSize) {
        // Fits a frame of smartFrameViewSize (width, height) inside this layout, keeping its
        // aspect ratio by using the smaller of the two scale factors. A 0 entry is first replaced
        // by the layout's measured size, and that write goes into the caller's array. Example:
        // layout 1080x720 and frame 1920x1080 give factors 0.5625 and 0.667, so 0.5625 is used and
        // the overlay is 1080x607.
        int measuredWidth = 1;//视频宽
        int measuredHeight = 1;//视频高

        if (smartFrameViewSize[0] == 0) {
            measuredWidth = rootView.getMeasuredWidth();
            smartFrameViewSize[0] = measuredWidth;
        }
        if (smartFrameViewSize[1] == 0) {
            measuredHeight = rootView.getMeasuredHeight();
            smartFrameViewSize[1] = measuredHeight;
        }

        // The layout size is read again because the branches above only run for 0 entries.
        measuredWidth = rootView.getMeasuredWidth();
        measuredHeight = rootView.getMeasuredHeight();

        float test1 = (float) measuredWidth / (float) smartFrameViewSize[0];
        float test2 = (float) measuredHeight / (float) smartFrameViewSize[1];
        // Example for this branch: layout 1080x720 and frame 640x640 give 1.6875 and 1.125, so
        // 1.125 is used and the overlay is 720x720.
        if (test1 > test2) {
            test1 = test2;
            mSmartFrameViewWidth = (int) (smartFrameViewSize[0] * test1);
            mSmartFrameViewHeight = (int) (smartFrameViewSize[1] * test1);

        } else {
            mSmartFrameViewWidth = (int) (smartFrameViewSize[0] * test1);
            mSmartFrameViewHeight = (int) (smartFrameViewSize[1] * test1);

        }
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }

    private void addSmartFrameView(int width, int height) {
        // If an overlay child already exists, this returns without resizing it, so the size from
        // the first call stays.
        for (int i = 0; i < mPlayVideoRoot.getChildCount(); i++) {
            if (mPlayVideoRoot.getChildAt(i) instanceof MyGLSurfaceView) {
                return;
            }
        }
        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        // Constraining all four sides to the parent centres the fixed-size overlay over the video.
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        mPlayVideoRoot.addView(vmjDrawViewT, layoutParams);
        vmjDrawViewT.setVisibility(View.VISIBLE);
    }

    /**
     * 设置人形
     */
    public void setSmartframe() {
        // Skips drawing when the host is HomeAcitivty and its current fragment is not an
        // I8HMediaPlayFragment; any other host goes on.
        if (context instanceof HomeAcitivty
                && !(((HomeAcitivty) context).getCurFragmentById() instanceof I8HMediaPlayFragment))
            return;

        if (vmjDrawViewT != null) {
            // One new empty list is handed to all three render sources and to drawSmartView before
            // a render is requested.
            LinkedList<LineBean> lineBeans = new LinkedList<LineBean>();
            vmjDrawViewT.setRenderSrc4ResultFrame(lineBeans);
            vmjDrawViewT.setRenderSrc4SmartFrame(lineBeans);
            vmjDrawViewT.setRenderSrc4FaceFrame(lineBeans);
            vmjDrawViewT.drawSmartView(lineBeans);
            vmjDrawViewT.requestRender();
        }
    }

    public void adjustmentSmartView(int[] smartFrameViewSize) {

    }

    /**
     * 显示人形框view
     */
    public void showSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏人形框view
     */
    public void hideSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(View.GONE);
        }
    }

    /**
     * 清楚人形框view
     */
    public void clearSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }

    /**
     * Only stored and returned here; showReset and hideReset do not read it.
     */
    boolean showResetFlag = false;

    public boolean isShowResetFlag() {
        return showResetFlag;
    }

    public void setShowResetFlag(boolean showResetFlag) {
        this.showResetFlag = showResetFlag;
    }

    /**
     * Only a GONE button is made visible; an INVISIBLE one is left as it is.
     */
    public void showReset() {
        if (mVideoReset != null) {
            if (mVideoReset.getVisibility() == GONE) {
                mVideoReset.setVisibility(VISIBLE);
            }
        }
    }

    public void hideReset() {
        if (mVideoReset != null) {
            if (mVideoReset.getVisibility() == VISIBLE) {
                mVideoReset.setVisibility(GONE);
            }
        }
    }

    /**
     * 判断重新连接是否点击
     *
     * @param rawX
     * @param rawY
     * @return
     */
    public boolean checkIsClick(float rawX, float rawY) {
        // Only GONE counts as hidden here; otherwise the raw screen point is hit-tested against
        // the button.
        if (mVideoReset.getVisibility() == GONE) {
            return false;
        }
        return isTouchPointInView(mVideoReset, rawX, rawY);
    }

    /**
     * 判断点击是否在控件上
     *
     * @param view
     * @param x
     * @param y
     * @return
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        // Bounds come from the on-screen position plus the measured size, and the edges count as
        // inside. Example: a 48x48 button at (100, 200) accepts x from 100 to 148 and y from 200
        // to 248.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }
}
