/*
 * A video tile that inflates a data-bound layout and pushes progress, offline, reset, time,
 * channel and error values into ObservableFields the layout reads. It intercepts every touch on
 * the tile and handles each one itself. Taps on a visible reset or offline button are routed to
 * onClick. Pinch and pan gestures are forwarded to the texture view only while the listener
 * reports a split count of 1. A single-finger swipe on an unzoomed picture is reported to the
 * listener on release as start and end points. It also adds, at most once, a GL overlay view
 * inside playVideoRoot, sized to fit the source aspect ratio, and drives eight flashing direction
 * indicators.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.PlayVideoNewLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.yuv.LineBean;
import com.ml.yunmonitord.yuv.MyGLSurfaceView;

import java.util.LinkedList;

public class NewMediaPlayLayout2 extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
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
     * starX and starY use -1 to mean that no swipe start is recorded; ACTION_UP reports a swipe
     * only when both differ from -1, and it sets them back to -1 afterwards.
     */
    private float starY = -1;
    private float starX = -1;
    /**
     * Overlay size computed by showSmartFrameView and passed to addSmartFrameView.
     */
    private int mSmartFrameViewWidth;
    private int mSmartFrameViewHeight;
    /**
     * Created lazily by addSmartFrameView and null until showSmartFrameView has run, which is why
     * every smart-view method checks it first.
     */
    private MyGLSurfaceView vmjDrawViewT;
    /**
     * NO_STATUS means ACTION_MOVE events are not forwarded to the texture view; ZOOM_STATE is set
     * by a second finger, and MOVE_STATE is set while the picture is scaled above 1.
     */
    status mNowStatus = status.NO_STATUS;
    /**
     * Reset to SING_POINTRER on each ACTION_DOWN; DOUBLE_PONTRER_END blocks move forwarding and
     * swipe reporting until the next ACTION_DOWN.
     */
    PointerModel mPointerModel = PointerModel.SING_POINTRER;

    /**
     * Every constructor calls init, so the binding and the observable fields exist whichever
     * inflation path creates the view.
     */
    public NewMediaPlayLayout2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NewMediaPlayLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NewMediaPlayLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Each setter does nothing until init has created its field. The explicit notifyChange forces
     * a rebind even when the same value object is set again, because ObservableField.set only
     * notifies when the value changes.
     */
    public void setShowProgressbar(Boolean showProgressbar) {
        if (this.showProgressbar != null) {
            this.showProgressbar.set(showProgressbar);
            this.showProgressbar.notifyChange();
        }
    }

    public void setOffLine(Boolean offLine) {
        if (this.offLine != null) {
            this.offLine.set(offLine);
            this.offLine.notifyChange();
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

    public void setError(String error) {
        if (this.error != null) {
            this.error.set(error);
            this.error.notifyChange();
        }
    }

    public void setChannelName(String channelName) {
        if (this.channelName != null) {
            this.channelName.set(channelName);
            this.channelName.notifyChange();
        }

    }

    /**
     * Reached from onTouchEvent after the hit tests, since onInterceptTouchEvent keeps touches
     * away from the buttons themselves. The offline path asks for help and then hides reset; the
     * reset path hides itself before asking for a refresh.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.video_offline:
                if (this.mListener != null) {
                    this.mListener.offlineHelp();
                }
                hideReset();
                break;
            case R.id.video_reset:
                hideReset();
                if (this.mListener != null) {
                    this.mListener.PlayLayoutRefreshVideo();
                }
                break;
        }
    }

    /**
     * Without a listener, clicks only hide the reset button, and zoom or pan is never forwarded,
     * because those paths need getNowScreenSpil.
     */
    public void setClick(PlayLayoutListener mListener) {
        this.mListener = mListener;
    }

    public TextureView getTextureView() {
        return inflate.textureview;
    }

    /**
     * The binding is inflated and attached to this view first; each field then starts at false or
     * an empty string and is handed to the binding, so the tile opens with no progress bar, no
     * offline or reset button and empty texts.
     */
    private void init() {
        inflate = (PlayVideoNewLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.play_video_new_layout, this, true);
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

    }

    /**
     * A true argument makes the indicator visible and starts a freshly loaded flicker animation;
     * false hides it and clears the animation. The seven methods below follow the same pattern for
     * the other directions.
     */
    public void showHideDirectionUp(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionUp.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(anim);
        } else {

            inflate.ptzDirectionUp.setVisibility(View.GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }

    }

    public void showHideDirectionDown(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionDown.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(anim);
        } else {
            inflate.ptzDirectionDown.setVisibility(View.GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionLeft.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(anim);
        } else {
            inflate.ptzDirectionLeft.setVisibility(View.GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionRight.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(anim);
        } else {
            inflate.ptzDirectionRight.setVisibility(View.GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionLeftUp.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(anim);
        } else {
            inflate.ptzDirectionLeftUp.setVisibility(View.GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionRightUp.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(anim);
        } else {
            inflate.ptzDirectionRightUp.setVisibility(View.GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionLeftDown.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(anim);
        } else {
            inflate.ptzDirectionLeftDown.setVisibility(View.GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean isHide) {
        if (isHide) {
            inflate.ptzDirectionRightDown.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(anim);
        } else {
            inflate.ptzDirectionRightDown.setVisibility(View.GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    /**
     * True gives playVideoRoot a 2-pixel inset with the video_select background; false removes the
     * padding and, with resource 0, the background.
     */
    public void showHidePlayVideoRootPadding(boolean isShow) {
        if (isShow) {
            inflate.playVideoRoot.setPadding(2, 2, 2, 2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            inflate.playVideoRoot.setPadding(0, 0, 0, 0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }
    }

    public void showHideRecord(String textTime) {
        setVideoTime(textTime);
    }

    /**
     * Clears the error, reset and offline flags so that only the progress bar is set among the
     * status overlays.
     */
    public void showProgressbar() {
        setShowProgressbar(true);
        setError("");
        setVideoReset(false);
        setOffLine(false);
    }

    /**
     * Gesture state kept between touch events.
     */
    enum status {
        NO_STATUS, ZOOM_STATE, MOVE_STATE
    }

    /**
     * Tracks whether a second finger has touched down or lifted during the current gesture.
     */
    enum PointerModel {
        SING_POINTRER, DOUBLE_PONTRER_START, DOUBLE_PONTRER_END
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masked actions let second-finger presses arrive as ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP. Every touch on the tile lands here because onInterceptTouchEvent
        // returns true.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPointerModel = PointerModel.SING_POINTRER;
                // A hit on the reset or the offline button ends the case, so it starts no pan
                // and records no swipe start.
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoReset);
                    break;
                }
                if (checkIsClickHelp(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoOffline);
                    break;
                }

                // When zoomed with a split count of 1, the down event starts a pan and is passed
                // on so the texture view gets its starting point. When unzoomed, the local point
                // is stored as the swipe start. When zoomed with any other split count, neither
                // happens.
                if (inflate.textureview.getScale() > 1) {
                    if (mListener != null) {
                        if (mListener.getNowScreenSpil() == 1) {
                            mNowStatus = status.MOVE_STATE;
                            inflate.textureview.onTouchEvent(event);
                        }
                    }

                } else {
                    starY = event.getY();
                    starX = event.getX();
                }
                break;
            // A second finger clears the swipe start so that the release reports no swipe, and
            // enters zoom mode.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mListener != null) {
                    if (mListener.getNowScreenSpil() == 1) {
                        mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                        starX = -1;
                        starY = -1;
                        mNowStatus = status.ZOOM_STATE;
                    }
                }
                break;
            // After a finger lifts, the state stays MOVE_STATE while the picture is still scaled,
            // but DOUBLE_PONTRER_END stops further forwarding until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                if (mListener != null) {
                    if (mListener.getNowScreenSpil() == 1) {
                        mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                        if (inflate.textureview.getScale() > 1) {
                            mNowStatus = status.MOVE_STATE;
                        } else {
                            mNowStatus = status.NO_STATUS;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    if (mListener.getNowScreenSpil() == 1) {
                        if (mNowStatus != status.NO_STATUS) {
                            if (mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                                inflate.textureview.onTouchEvent(event);
                            }
                        }
                    }
                }
                break;
            // Example: a down at (100,200) on an unzoomed picture and an up at (300,210) call
            // calculateDistanceTraveled(100,200,300,210); a release after a pinch sends nothing.
            case MotionEvent.ACTION_UP:
                if (mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                    if (starX != -1 && starY != -1) {
                        float endY = event.getY();
                        float endX = event.getX();
                        if (mListener != null) {
                            mListener.calculateDistanceTraveled(starX, starY, endX, endY);
                        }
                    }
                }
                starX = -1;
                starY = -1;
                break;
        }
        // The base class result decides whether later events of the gesture keep reaching this
        // view.
        return super.onTouchEvent(event);
    }

    public interface PlayLayoutListener {
        /**
         * 刷新视频
         */
        void PlayLayoutRefreshVideo();

        /**
         * Only the value 1 enables the zoom and pan handling in onTouchEvent.
         */
        int getNowScreenSpil();

        /**
         * Coordinates are local to this view, taken from getX and getY at ACTION_DOWN and
         * ACTION_UP.
         */
        void calculateDistanceTraveled(float startX, float startY, float endX, float endY);

        /**
         * 视频离线帮助
         */
        void offlineHelp();
    }

    /**
     * Consumes any event that reaches it as a touch listener, without acting on it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return true;
    }

    /**
     * 拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view's onTouchEvent, so children such as the
        // reset button never receive touches directly; the manual hit tests stand in for their
        // clicks.
        return true;
    }

    /**
     * Acts only when the texture view is scaled above 1.
     */
    public void clearScale() {
        if (inflate.textureview != null) {
            if (inflate.textureview.getScale() > 1) {
                inflate.textureview.setZoomScale(false, 1);
                inflate.textureview.zoomOut(false);
            }
        }

    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    /**
     * Also hides the progress bar along with the error text.
     */
    public void hideError() {
        setError("");
        setShowProgressbar(false);
    }

    public void showError() {
        showError("");
    }

    /**
     * A null or empty extendError shows the literal text "error"; any other text is shown as
     * given. In both cases the progress bar is hidden.
     */
    public void showError(String extendError) {
        if (TextUtils.isEmpty(extendError)) {
            setError("error");
        } else {
            setError(extendError);
        }
        setShowProgressbar(false);
    }

    /**
     * Zero source dimensions are replaced in the caller's array by the measured tile size. The
     * smaller of the two ratios fits the source inside the tile. Example: a 1080x720 tile and a
     * 1920x1080 source give ratioW 0.5625 and ratioH 0.667, so the overlay is 1080x607. A tile
     * that is not yet measured gives ratios of 0 and a 0x0 overlay.
     */
    public void showSmartFrameView(int[] dmSourceSize) {
        if (dmSourceSize[0] == 0) {
            dmSourceSize[0] = inflate.getRoot().getMeasuredWidth();
        }
        if (dmSourceSize[1] == 0) {
            dmSourceSize[1] = inflate.getRoot().getMeasuredHeight();
        }
        int measuredWidth = inflate.getRoot().getMeasuredWidth();
        int measuredHeight = inflate.getRoot().getMeasuredHeight();
        float ratioW = (float) measuredWidth / dmSourceSize[0];
        float ratioH = (float) measuredHeight / dmSourceSize[1];

        if (ratioW > ratioH) {
            mSmartFrameViewWidth = (int) (dmSourceSize[0] * ratioH);
            mSmartFrameViewHeight = (int) (dmSourceSize[1] * ratioH);

        } else {
            mSmartFrameViewWidth = (int) (dmSourceSize[0] * ratioW);
            mSmartFrameViewHeight = (int) (dmSourceSize[1] * ratioW);

        }
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }


    /**
     * Returns as soon as any MyGLSurfaceView child exists, so a later call with a new size does
     * not resize the existing overlay.
     */
    private void addSmartFrameView(int mWidth, int mHeight) {
        for (int i = 0; i < inflate.playVideoRoot.getChildCount(); i++) {
            View childAt = inflate.playVideoRoot.getChildAt(i);
            if (childAt instanceof MyGLSurfaceView) {
                return;
            }
        }


        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        ConstraintLayout.LayoutParams mlayoutParams = new ConstraintLayout.LayoutParams(mWidth, mHeight);
        // Tying all four sides to the parent centres the overlay in playVideoRoot.
        mlayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        mlayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        mlayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        mlayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        inflate.playVideoRoot.addView(vmjDrawViewT, mlayoutParams);
        vmjDrawViewT.setVisibility(VISIBLE);

    }


    /**
     * Under HomeAcitivty it runs only while MediaPlayNewFragment is the current fragment; other
     * contexts skip the check. One empty list is handed to all three render sources and to
     * drawSmartView before a render is requested.
     */
    public void setSmartframe() {
        if (context instanceof HomeAcitivty) {
            if (!(((HomeAcitivty) context).getCurFragmentById() instanceof MediaPlayNewFragment)) {
                return;
            }
        }
        if (vmjDrawViewT != null) {
            LinkedList<LineBean> lineList = new LinkedList<>();
            vmjDrawViewT.setRenderSrc4ResultFrame(lineList);
            vmjDrawViewT.setRenderSrc4SmartFrame(lineList);
            vmjDrawViewT.setRenderSrc4FaceFrame(lineList);
            vmjDrawViewT.drawSmartView(lineList);
            vmjDrawViewT.requestRender();

        }
    }

    public void showSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(VISIBLE);
        }
    }

    public void hideSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(GONE);
        }
    }

    /**
     * The render request makes the cleared overlay get drawn.
     */
    public void clearSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }

    public void showReset() {
        setVideoReset(true);
    }

    public void hideReset() {
        setVideoReset(false);
    }

    /**
     * A hit counts only while the reset flag is true, so an invisible button can never be tapped;
     * checkIsClickHelp does the same with the offline flag.
     */
    public boolean checkIsClick(float xCoordinates, float yCoordinates) {
        if (!videoReset.get()) {
            return false;
        } else {
            return isTouchPointInView(inflate.videoReset, xCoordinates, yCoordinates);
        }
    }

    public boolean checkIsClickHelp(float xCoordinates, float yCoordinates) {
        if (!offLine.get()) {
            return false;
        } else {
            return isTouchPointInView(inflate.videoOffline, xCoordinates, yCoordinates);
        }
    }

    /**
     * The bounds are inclusive on all four sides. Example: a view at screen (100,400) measuring
     * 200x80 contains (300,480), since right is 300 and bottom is 480.
     */
    private boolean isTouchPointInView(View view, float xCoordinates, float yCoordinates) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        if (yCoordinates >= top && yCoordinates <= bottom && xCoordinates >= left
                && xCoordinates <= right) {
            return true;
        }
        return false;
    }

    /**
     * Both flags are set directly: showOffline hides reset and shows offline, while hideOffline
     * shows the reset button in its place.
     */
    public void showOffline() {
        videoReset.set(false);
        offLine.set(true);
    }

    public void hideOffline() {
        videoReset.set(true);
        offLine.set(false);

    }

}
