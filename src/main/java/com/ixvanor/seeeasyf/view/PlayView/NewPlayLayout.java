/*
 * Hosts one video tile. It inflates a data-bound layout and exposes observable flags and strings
 * (progress, offline, reset, error, channel name, record time) that the layout renders. Callers
 * can also toggle eight flickering direction arrows, a selection border and a GL overlay sized to
 * the video's aspect ratio. It claims every touch by intercepting, then routes it in onTouchEvent:
 * taps on the reset or offline views become onClick calls, drags and pinches go to the zoomable
 * texture view, and unzoomed single-finger gestures reach the listener set through setClick. The
 * status and pointer-model fields carry gesture state from one event to the next.
 */
package com.ixvanor.seeeasyf.view.PlayView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PlayVideoNewLayoutBinding;
import com.ixvanor.seeeasyf.yuv.MyGLSurfaceView;

/**
 * 定义了一个名为NewPlayLayout的类，继承自RelativeLayout，实现了View.OnClickListener、View.OnTouchListener，并定义了回调接口PlayLayoutListener
 *
 * 类的主要作用是展示播放视频的布局，包括视频框、离线信息、重新刷新、进度条、录像时间、通道名和PTZ方向提示等
 * 并处理触摸手势：单指拖动（放大后平移视频图像）和双指缩放
 *
 * onTouchEvent方法根据getActionMasked()返回的事件类型进行处理：
 * 1.按下：通过event.getRawX()和event.getRawY()判断触摸点是否在重置按钮或离线帮助按钮内，是则调用onClick；
 *   否则如果视频已被放大，则设置为移动状态并把事件交给textureview，未放大则记录按下的坐标。
 * 2.移动：如果当前处于移动或缩放状态且不是双指抬起后的状态，则把事件交给textureview。
 * 3.抬起：如果不是双指操作且记录了按下坐标，则调用calculateDistanceTraveled回调按下和抬起的坐标，然后重置坐标。
 */
public class NewPlayLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "PlayLayout";
    Context context;
    private PlayVideoNewLayoutBinding inflate;
    private ObservableField<Boolean> showProgressbar;
    private ObservableField<Boolean> offLine;
    private ObservableField<Boolean> videoReset;
    private ObservableField<String> videoTime;
    private ObservableField<String> channelName;
    private ObservableField<String> error;

    private PlayLayoutListener mListener;

    /**
     * Start point of a single-finger gesture in view-local pixels. A value of -1 in both means
     * none is recorded. ACTION_POINTER_DOWN and every ACTION_UP restore that value, so only a
     * gesture that began with one finger on an unzoomed view can reach calculateDistanceTraveled.
     */
    private float starY = -1, starX = -1;

    /**
     * Decides whether ACTION_MOVE goes to the texture view: ZOOM_STATE after a second finger
     * lands, MOVE_STATE while zoomed past 1.0, NO_STATUS otherwise. Only ACTION_DOWN on a zoomed
     * view, ACTION_POINTER_DOWN and ACTION_POINTER_UP change it.
     */
    status mNowStatus = status.NO_STATUS;
    /**
     * DOUBLE_PONTRER_END stops move forwarding and suppresses the ACTION_UP callback until the
     * next ACTION_DOWN sets this back to SING_POINTRER.
     */
    PointerModel mPointerModel = PointerModel.SING_POINTRER;
    /**
     * Created on the first showSmartFrameView call and null before that, which is why every
     * smart-view method checks it.
     */
    private MyGLSurfaceView vmjDrawViewT;
    /**
     * Last overlay size computed by showSmartFrameView, in pixels.
     */
    private int mSmartFrameViewWidth;
    private int mSmartFrameViewHeight;

    /**
     * Each constructor stores the context and calls init, so the binding and observables exist
     * whether the view is built in code or inflated from XML.
     */
    public NewPlayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Passes an empty string, which showError(String) replaces with the literal text "error".
     */
    public void showError() {
        showError("");
    }

    public NewPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Null or empty text becomes "error", so this call never leaves the error field empty; the
     * progress bar is hidden at the same time.
     */
    public void showError(String errorText) {
        setError(TextUtils.isEmpty(errorText) ? "error" : errorText);
        setShowProgressbar(false);
    }

    public NewPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Adds the overlay only once: if any direct child of playVideoRoot is already a
     * MyGLSurfaceView the method returns, so a later call with another size neither resizes nor
     * replaces it. Pinning the new view to all four parent edges centers it at the given width and
     * height.
     */
    private void addSmartFrameView(int width, int height) {
        for (int i = 0; i < inflate.playVideoRoot.getChildCount(); i++) {
            if (inflate.playVideoRoot.getChildAt(i) instanceof MyGLSurfaceView)
                return;
        }
        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        inflate.playVideoRoot.addView(vmjDrawViewT, layoutParams);
        vmjDrawViewT.setVisibility(VISIBLE);
    }

    private void init() {
        // Attaching to this view puts the inflated layout inside the RelativeLayout. The
        // observables are created next and handed to the binding, so the setters below change what
        // the layout shows.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_video_new_layout, this, true);
        showProgressbar = new ObservableField<>(false);
        offLine = new ObservableField<>(false);
        videoReset = new ObservableField<>(false);
        videoTime = new ObservableField<>("");
        channelName = new ObservableField<>("");
        error = new ObservableField<>("");
        inflate.setShowProgressbar(showProgressbar);
        inflate.setOffLine(offLine);
        inflate.setVideoReset(videoReset);
        inflate.setVideoTime(videoTime);
        inflate.setChannelName(channelName);
        inflate.setError(error);
        // Caps texture view zoom at twelve times.
        inflate.textureview.setMaxScale(12f);


    }


    /**
     * 判断触摸点坐标是否在视图内，返回值为true或false。
     *
     * 接受三个参数：v表示要判断的视图，x和y表示触摸点在屏幕上的坐标。
     *
     * 判断v是否为null，如果是null就直接返回false。
     *
     * 使用v.getLocationOnScreen(location)获取视图在屏幕上的位置，并将其存储到location数组中。
     *
     * 计算视图的左边缘x坐标（left）、上边缘y坐标（top）、右边缘x坐标（right）和下边缘y坐标（bottom）。
     *
     * 判断y是否在top和bottom之间，并且x是否在left和right之间。
     */

    private boolean isTouchPointInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Uses the measured size, and every bound is inclusive, so a point exactly on an edge
        // counts as inside.
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * The x and y must be screen coordinates such as getRawX and getRawY, because the view's
     * bounds come from getLocationOnScreen.
     */
    public boolean checkIsClick(float x, float y) {
        if (videoReset.get()) {
            return isTouchPointInView(inflate.videoReset, x, y);
        } else {
            return false;
        }
    }

    /**
     * Same test against the offline view, gated by the offLine flag.
     */
    public boolean checkIsClickHelp(float x, float y) {
        if (offLine.get()) {
            return isTouchPointInView(inflate.videoOffline, x, y);
        } else {
            return false;
        }
    }

    /**
     * Acts only when the texture view reports a scale above 1.0. It sets the zoom scale to 1.0 and
     * then calls zoomOut, both with false; mNowStatus is not changed here.
     */
    public void clearScale() {
        if (null != inflate.textureview && inflate.textureview.getScale() > 1.0) {
            inflate.textureview.setZoomScale(false, 1.0f);
            inflate.textureview.zoomOut(false);
        }
    }

    /**
     * Clears the overlay, then requests a render so the cleared state is drawn; does nothing
     * before the overlay exists.
     */
    public void clearSmartView(){
        if (vmjDrawViewT != null){
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }


    public TextureView getTextureView() {
        return inflate.textureview;
    }

    /**
     * Clears the error text and hides the progress bar.
     */
    public void hideError() {
        setError("");
        setShowProgressbar(false);
    }


    /**
     * Swaps from the offline view to the reset view. Plain set notifies only when the value
     * changes, unlike the setters below, which also force notifyChange.
     */
    public void hideOffline() {
        videoReset.set(true);
        offLine.set(false);
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    public void hideReset() {
        setVideoReset(false);
    }

    public void hideSmartView(){
        if (vmjDrawViewT != null){
            vmjDrawViewT.setVisibility(GONE);
        }
    }

    //点击重置或离线帮助时通知mListener，然后隐藏重置按钮
    @Override
    public void onClick(View view) {
        // Both handled ids notify the listener if one is set, then break to hideReset; any other
        // view returns early and leaves the reset flag alone. Because onTouchEvent calls this
        // directly, it fires on finger down rather than on release.
        switch (view.getId()) {
            case R.id.video_reset:
                if (null != mListener) {
                    mListener.PlayLayoutRefreshVideo();
                }
                break;
            case R.id.video_offline:
                if (null != mListener) {
                    mListener.offlineHelp();
                }
                break;
            default:
                return;
        }
        hideReset();
    }


    /**
     * Returning true claims every touch, so children never receive one and all handling happens in
     * onTouchEvent; hence reset and help taps are found by hit-testing screen coordinates.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Consumes every event it is given without acting on it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    enum status {
        NO_STATUS, ZOOM_STATE, MOVE_STATE
    }


    enum PointerModel {
        SING_POINTRER, DOUBLE_PONTRER_START, DOUBLE_PONTRER_END
    }

    /**
     * ACTION_DOWN: 当一个手指触摸屏幕时，会触发ACTION_DOWN事件。
     * ACTION_POINTER_DOWN: 当另外一个手指也开始触摸屏幕时，会触发ACTION_POINTER_DOWN事件。
     * ACTION_POINTER_UP：当抬起的手指不是屏幕上触摸的最后一个手指时，就会触发ACTION_POINTER_UP事件。
     * ACTION_UP: 当最后一个触摸屏幕的相应手指抬起离开屏幕时，会触发ACTION_UP事件。
     * ACTION_MOVE：当一个或多个手指在屏幕上移动，从前一个地方到另外一个地方时，会触发ACTION_MOVE事件。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example pinch on an unzoomed view: ACTION_DOWN records starX and starY,
        // ACTION_POINTER_DOWN clears them and sets ZOOM_STATE, and each ACTION_MOVE then goes to
        // the texture view. ACTION_POINTER_UP sets DOUBLE_PONTRER_END, so moves of the remaining
        // finger are dropped, and ACTION_UP reports nothing. ACTION_POINTER_DOWN itself is not
        // forwarded.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN://一个手指按下事件
                mPointerModel = PointerModel.SING_POINTRER;
                // The help check runs only when the reset check misses. A hit only counts while that view's flag is set,
                // so an area whose view is hidden is not treated as a click.
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoReset);
                } else if (checkIsClickHelp(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoOffline);
                } else {
                    // When zoomed, the down event is forwarded so the texture view gets the start
                    // of a pan; no start point is recorded, so ACTION_UP sends no callback.
                    if (inflate.textureview.getScale() > 1.0) {
                        mNowStatus = status.MOVE_STATE;
                        inflate.textureview.onTouchEvent(event);
                    } else {
                        // These are view-local coordinates, while the hit tests above use raw
                        // screen coordinates.
                        starY = event.getY();
                        starX = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://ACTION_POINTER_DOWN事件，表明有其他的手指触摸到了屏幕上
                mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                starX = -1;
                starY = -1;
                mNowStatus = status.ZOOM_STATE;
                break;
            case MotionEvent.ACTION_POINTER_UP://当抬起的手指不是屏幕上触摸的最后一个手指
                mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                // With one finger left, the view goes back to panning if still zoomed past 1.0,
                // otherwise to no forwarding.
                mNowStatus = inflate.textureview.getScale() > 1.0 ? status.MOVE_STATE : status.NO_STATUS;
                break;
            case MotionEvent.ACTION_MOVE://一个手指在屏幕上移动
                // Forwards only during a pan or pinch, and never after a finger of the pinch has
                // lifted.
                if (mNowStatus != status.NO_STATUS && mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                    inflate.textureview.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP://最后一个触摸屏幕的相应手指抬起离开屏幕
                // Example: press at (100, 40) and release at (300, 45) on an unzoomed view, and
                // the listener receives calculateDistanceTraveled(100, 40, 300, 45).
                if (mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                    if (starX != -1 && starY != -1) {
                        float upY = event.getY();
                        float upX = event.getX();
                        if (null != mListener) {
                            mListener.calculateDistanceTraveled(starX, starY, upX, upY);
                        }
                    }
                }
                // Cleared on every ACTION_UP, including after a pinch, so the next gesture starts
                // without a stale point.
                starX = -1;
                starY = -1;
                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * Each setter calls notifyChange after set, because ObservableField.set notifies only when the
     * value differs; this forces a rebind even for an equal value. The null check matters only
     * before init has run.
     */
    public void setChannelName(String name) {
        if (channelName != null) {
            channelName.set(name);
            channelName.notifyChange();
        }
    }

    /**
     * Holds a single listener; a later call replaces it, and null turns off every callback.
     */
    public void setClick(PlayLayoutListener listener) {
        mListener = listener;
    }

    public void setError(String error) {
        if (this.error != null) {
            this.error.set(error);
            this.error.notifyChange();
        }
    }

    public void setOffLine(Boolean offLine) {
        if (this.offLine != null) {
            this.offLine.set(offLine);
            this.offLine.notifyChange();
        }
    }

    public void setShowProgressbar(Boolean showProgressbar) {
        if (this.showProgressbar != null) {
            this.showProgressbar.set(showProgressbar);
            this.showProgressbar.notifyChange();
        }
    }

    public void setVideoReset(Boolean videoReset) {
        if (this.videoReset != null) {
            this.videoReset.set(videoReset);
            this.videoReset.notifyChange();
        }
    }

    public void setVideoTime(String videoTime) {
        if (this.videoTime != null) {
            this.videoTime.set(videoTime);
            this.videoTime.notifyChange();
        }
    }

    /**
     * Each of the eight direction methods either shows its arrow and starts a freshly loaded
     * flicker animation, or hides the arrow and clears the animation started on show.
     */
    public void showHideDirectionDown(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionDown.setVisibility(GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionLeft.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeft.setVisibility(GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionLeftDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftDown.setVisibility(GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionLeftUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftUp.setVisibility(GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionRight.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(animation);
        } else {
            inflate.ptzDirectionRight.setVisibility(GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionRightDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightDown.setVisibility(GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionRightUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightUp.setVisibility(GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    public void showHideDirectionUp(boolean isShow) {
        if (isShow) {
            inflate.ptzDirectionUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionUp.setVisibility(GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }
    }

    /**
     * Padding insets the children by 2 pixels on each side, so the selection background shows
     * around them as a border; resource id 0 removes the background.
     */
    public void showHidePlayVideoRootPadding(boolean bool) {
        if (bool) {
            inflate.playVideoRoot.setPadding(2, 2, 2, 2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            inflate.playVideoRoot.setPadding(0, 0, 0, 0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }
    }

    /**
     * Only forwards the text to setVideoTime.
     */
    public void showHideRecord(String timeStr) {
        setVideoTime(timeStr);
    }


    /**
     * Opposite of hideOffline: after it, checkIsClickHelp can match and checkIsClick cannot.
     */
    public void showOffline() {
        videoReset.set(false);
        offLine.set(true);
    }

    /**
     * Entering the loading state clears the error text and both the reset and offline flags, so
     * neither tap target is hit-tested while loading.
     */
    public void showProgressbar() {
        setShowProgressbar(true);
        setError("");
        setVideoReset(false);
        setOffLine(false);
    }

    public void showReset() {
        setVideoReset(true);
    }

    /**
     * Fits the video inside the root's measured size, keeping its aspect ratio by using the
     * smaller of the two scale factors. Example: a 1080x720 root and a 1920x1080 video give kw
     * 0.5625 and kh about 0.667; kw is smaller, so the overlay becomes 1080x607 after truncation.
     * A zero entry is replaced by the root's size, written back into the caller's array.
     */
    public void showSmartFrameView(int[] manNewVideoSize) {
        if (manNewVideoSize[0] == 0)
            manNewVideoSize[0] = inflate.getRoot().getMeasuredWidth();
        if (manNewVideoSize[1] == 0)
            manNewVideoSize[1] = inflate.getRoot().getMeasuredHeight();
        int width = inflate.getRoot().getMeasuredWidth();
        int height = inflate.getRoot().getMeasuredHeight();
        float kw = (float) width / manNewVideoSize[0];
        float kh = (float) height / manNewVideoSize[1];
        if (kw > kh) {
            mSmartFrameViewWidth = (int) (manNewVideoSize[0] * kh);
            mSmartFrameViewHeight = (int) (manNewVideoSize[1] * kh);
        } else {
            mSmartFrameViewWidth = (int) (manNewVideoSize[0] * kw);
            mSmartFrameViewHeight = (int) (manNewVideoSize[1] * kw);
        }
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }

    public void showSmartView(){
        if (vmjDrawViewT != null){
            vmjDrawViewT.setVisibility(VISIBLE);
        }
    }

    /**
     * PlayLayout组件上发生的事件的回调：
     *
     * calculateDistanceTraveled(float startX , float startY , float endX , float endY)：单指抬起时回调按下点和抬起点的坐标。
     * PlayLayoutRefreshVideo()：点击重置按钮时回调，用于刷新视频。
     * offlineHelp()：点击离线提示时回调。
     */

    public interface PlayLayoutListener {
        /**
         * Receives view-local start and end points of a single-finger gesture on an unzoomed view.
         */
        void calculateDistanceTraveled(float startX, float startY, float endX, float endY);
        void PlayLayoutRefreshVideo();
        void offlineHelp();
    }






}
