/*
 * Drives a data-bound video playback view: a zoomable texture view that takes YUV frames, a GL
 * overlay for smart and face frames that is added on demand, eight PTZ direction arrows, and
 * status overlays for progress, offline, reset, error, record time and channel name. The status
 * values are ObservableField instances created in init() and bound to the layout, so the setters
 * change a field and notify the binding instead of touching views directly. The root intercepts
 * every touch. A tap on the reset overlay goes to the listener, zoomed drags and pinches are
 * forwarded to the texture view, and an unzoomed one-finger swipe is reported to
 * PlayLayoutListener as its start and end points. Each constructor runs init() first, because
 * almost every method dereferences the binding.
 */
package com.i8h.ipconnection.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PlayVideoNewLayout2Binding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.yuv.GLTextureView;
import com.ixvanor.seeeasyf.yuv.LineBean;
import com.ixvanor.seeeasyf.yuv.MyGLSurfaceView;
import com.ixvanor.seeeasyf.yuv.YUVData;

import java.util.LinkedList;

public class I8hPlayLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "PlayLayout";

    /**
     * Created once in init() and handed to the binding there; the layout reads these values, so
     * changing one of them changes what the overlays show.
     */
    private ObservableField<Boolean> videoReset;
    private ObservableField<Boolean> offLine;
    private ObservableField<Boolean> showProgressbar;
    private ObservableField<String> videoTime;

    private ObservableField<String> channelName;

    private ObservableField<String> error;


    /**
     * Binding of play_video_new_layout2, attached as this view's child in init(); it gives typed
     * access to the texture view, the overlays and the PTZ arrows.
     */
    private PlayVideoNewLayout2Binding inflate;
    /**
     * Start point of a one-finger swipe in view coordinates; -1 means no swipe is being tracked,
     * and ACTION_UP reports only when both values are set.
     */
    private float starY = -1;
    private float starX = -1;
    private PlayLayoutListener mListener;


    /**
     * Which gesture the texture view currently owns: NO_STATUS makes moves be ignored, ZOOM_STATE
     * is set when a second finger lands, and MOVE_STATE while a zoomed image is panned.
     */
    enum status {
        NO_STATUS, ZOOM_STATE, MOVE_STATE
    }

    status gestureState = status.NO_STATUS;
    PointerModel pointerMode = PointerModel.SING_POINTRER;

    /**
     * DOUBLE_PONTRER_END stays set after the second finger lifts, so the remaining finger's moves
     * and final up are not taken as a swipe; the next ACTION_DOWN resets it to SING_POINTRER.
     */
    enum PointerModel {
        SING_POINTRER, DOUBLE_PONTRER_START, DOUBLE_PONTRER_END
    }

    boolean showResetFlag = false;


    // 真实smartFrame的位置
    private int mSmartFrameViewWidth, mSmartFrameViewHeight;

    public void showError() {
        showError("");
    }

    public void showError(String errorMsg) {
        // Shows an error and stops the spinner; a null or empty message becomes "error", so this
        // call never leaves the error field empty.
        setError(TextUtils.isEmpty(errorMsg) ? "error" : errorMsg);
        setShowProgressbar(false);
    }

    public void hideError() {
        // An empty string is how the error state is cleared; showProgressbar() clears it the same
        // way.
        setError("");
        setShowProgressbar(false);
    }

    public boolean isShowResetFlag() {
        return showResetFlag;
    }

    public void setShowResetFlag(boolean showResetFlag) {
        this.showResetFlag = showResetFlag;
    }

    /**
     * 清除缩放
     */
    public void clearScale() {
        ZoomableTextureView textureview = inflate.textureview;
        if (textureview != null) {
            // Acts only when zoomed beyond scale 1, so calling this on an unzoomed view does
            // nothing.
            if (textureview.getScale() > 1) {
                inflate.textureview.setZoomScale(false, 1);
                inflate.textureview.zoomOut(false);
            }
        }
    }



    /**
     * 清除smartFrame
     */
    public void clearSmartView() {
        // vmjDrawViewT stays null until showSmartFrameView() has added the overlay, so before then
        // these calls do nothing.
        if (vmjDrawViewT != null) {
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }

    public void setSmartframe() {
        if (vmjDrawViewT != null) {
            // The same empty list is given to all three frame sources and to drawSmartView, then a
            // render is requested so the overlay redraws with that state.
            LinkedList<LineBean> listReflect = new LinkedList<>();
            vmjDrawViewT.setRenderSrc4ResultFrame(listReflect);
            vmjDrawViewT.setRenderSrc4SmartFrame(listReflect);
            vmjDrawViewT.setRenderSrc4FaceFrame(listReflect);
            vmjDrawViewT.drawSmartView(listReflect);
            vmjDrawViewT.requestRender();
        }
    }

    public boolean getShowProgressbar() {
        if (showProgressbar != null) {
            // Returns the bound spinner state; false only if the field has not been created yet.
            return showProgressbar.get();
        } else {
            return false;
        }
    }

    public void hideOffline() {
        // Keeps the reset button shown while the offline overlay goes away, unlike
        // showProgressbar(), which clears both.
        setVideoReset(true);
        setOffLine(false);
    }

    public void hidePreview() {
        inflate.textureview.setVisibility(View.GONE);
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    public void hideReset() {
        setVideoReset(false);
    }

    public void hideSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(View.GONE);
        }
    }

    public void setClick(PlayLayoutListener listener) {
        mListener = listener;
    }

    /**
     * Each arrow method works the same way: showing plays the flicker animation on the arrow, and
     * hiding also clears the animation so it does not keep running on a gone view.
     */
    public void showHideDirectionDown(boolean visible) {
        if (visible) {
            inflate.ptzDirectionDown.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionDown.setVisibility(View.GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean visible) {
        if (visible) {
            inflate.ptzDirectionLeft.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeft.setVisibility(View.GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean visible) {
        if (visible) {
            inflate.ptzDirectionLeftDown.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftDown.setVisibility(View.GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean visible) {
        if (visible) {
            inflate.ptzDirectionLeftUp.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftUp.setVisibility(View.GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean visible) {
        if (visible) {
            inflate.ptzDirectionRight.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(animation);
        } else {
            inflate.ptzDirectionRight.setVisibility(View.GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean visible) {
        if (visible) {
            inflate.ptzDirectionRightDown.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightDown.setVisibility(View.GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean visible) {
        if (visible) {
            inflate.ptzDirectionRightUp.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightUp.setVisibility(View.GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    public void showHideDirectionUp(boolean visible) {
        if (visible) {
            inflate.ptzDirectionUp.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionUp.setVisibility(View.GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }
    }

    public void showHidePlayVideoRootPadding(boolean show) {
        if (show) {
            // The 2-pixel padding lets the video_select background show as a border around the
            // video; resource 0 removes the background.
            inflate.playVideoRoot.setPadding(2, 2, 2, 2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            inflate.playVideoRoot.setPadding(0, 0, 0, 0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }
    }

    public void showHideRecord(@Nullable String time) {
        // The time is stored as given, null included, in the bound record-time field.
        setVideoTime(time);
    }

    public void showOffline() {
        setVideoReset(true);
        setOffLine(true);
    }

    public void showPreview() {
        inflate.textureview.setVisibility(View.VISIBLE);
    }

    public void showProgressbar() {
        // The loading state wins: error, reset and offline are all cleared together, so only the
        // spinner stays set.
        setShowProgressbar(true);
        setError("");
        setVideoReset(false);
        setOffLine(false);
    }

    public void showReset() {
        // The reset button stays hidden while the shown error equals the localized no_permission
        // text; any other error, an empty one included, lets it show.
        if (!error.get().equals(SeeApplication.getResourcesContext().getResources().getString(R.string.no_permission))) {
            setVideoReset(true);
        }
    }

    public void setChannelName(String channel) {
        if (channelName != null) {
            channelName.set(channel);
            // notifyChange() after set() makes the binding refresh even when the same value is set
            // again, because ObservableField.set notifies only when the value changes.
            channelName.notifyChange();
        }
    }

    public void setError(String errorMsg) {
        if (error != null) {
            error.set(errorMsg);
            error.notifyChange();
        }
    }

    public void setOffLine(Boolean offline) {
        if (offLine != null) {
            offLine.set(offline);
            offLine.notifyChange();
        }
    }

    public void setShowProgressbar(Boolean show) {
        if (showProgressbar != null) {
            showProgressbar.set(show);
            showProgressbar.notifyChange();
        }
    }

    public void setVideoReset(Boolean reset) {
        if (videoReset != null) {
            videoReset.set(reset);
            videoReset.notifyChange();
        }
    }

    public void setVideoTime(String time) {
        if (videoTime != null) {
            videoTime.set(time);
            videoTime.notifyChange();
        }
    }

    /**
     * 加载SmartFremView
     */
    public void showSmartFrameView(int[] streamWH) {
        // A zero stream width or height is replaced by the root's measured size, which gives a
        // scale of 1 on that axis; the caller's array is changed in place.
        if (streamWH[0] == 0) {
            streamWH[0] = inflate.getRoot().getMeasuredWidth();
        }
        if (streamWH[1] == 0) {
            streamWH[1] = inflate.getRoot().getMeasuredHeight();
        }
        int width = inflate.getRoot().getMeasuredWidth();
        int height = inflate.getRoot().getMeasuredHeight();
        // Fits the stream inside the root and keeps its aspect ratio. With a 1080x600 root and a
        // 1920x1080 stream, widthScale is 0.5625 and heightScale about 0.556, so the smaller
        // height scale is used and the overlay comes out about 1066x600.
        float widthScale = (float) width / (float) streamWH[0];
        float heightScale = (float) height / (float) streamWH[1];
        if (widthScale > heightScale) {
            mSmartFrameViewWidth = (int) ((float) streamWH[0] * heightScale);
            mSmartFrameViewHeight = (int) ((float) streamWH[1] * heightScale);
        } else {
            mSmartFrameViewWidth = (int) ((float) streamWH[0] * widthScale);
            mSmartFrameViewHeight = (int) ((float) streamWH[1] * widthScale);
        }
        // The sizes take effect only if no overlay exists yet; later calls with other sizes keep
        // the first overlay.
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }

    public void showSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加 SmartFremView
     *
     * @param width  宽
     * @param height 高
     */
    private void addSmartFrameView(int width, int height) {
        // 判断是否已经添加过
        for (int i = 0; i < inflate.playVideoRoot.getChildCount(); i++) {
            View view = inflate.playVideoRoot.getChildAt(i);
            if (view instanceof MyGLSurfaceView) {
                return;
            }
        }
        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        // Constraining all four sides to the parent centres the fixed-size overlay over the video
        // root.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        inflate.playVideoRoot.addView(vmjDrawViewT, layoutParams);
        vmjDrawViewT.setVisibility(View.VISIBLE);
    }

    /**
     * 设置变量
     */
    private void init() {
        // With attachToParent set to true, the inflated layout becomes this view's child; the
        // observable fields are then given to the binding so it has state to show.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_video_new_layout2, this, true);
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
        //设置最大放大尺寸
        inflate.textureview.setMaxScale(12);
    }

    /**
     * Hit test in screen coordinates: compares the raw touch x and y with the view's on-screen
     * position and measured size, edges included; a null view never matches.
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }

    public boolean checkIsClick(float x, float y) {
        // Counts only while the reset overlay is shown, so a tap over a hidden button goes on to
        // gesture handling.
        if (!videoReset.get()) {
            return false;
        }
        return isTouchPointInView(inflate.videoReset, x, y);
    }

    public boolean checkIsClickHelp(float x, float y) {
        // Counts only while the offline overlay is shown.
        if (!offLine.get()) {
            return false;
        }
        return isTouchPointInView(inflate.videoOffline, x, y);
    }


    @Override
    public void onClick(View v) {
        // Only the video_reset id triggers work: the listener is asked to refresh first, then the
        // reset button is hidden; other ids do nothing here.
        int viewID = v.getId();
        if (viewID == R.id.video_reset) {
            if (mListener != null) {
                mListener.PlayLayoutRefreshVideo();
            }
            hideReset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every event, so child views never get touches; all input goes through
        // onTouchEvent, which hit-tests the overlays itself.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes any event it is given without acting on it.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger drops any pending swipe and sends later moves to the texture
                // view as a zoom.
                pointerMode = PointerModel.DOUBLE_PONTRER_START;
                starY = -1;
                starX = -1;
                gestureState = status.ZOOM_STATE;
                break;
            case MotionEvent.ACTION_DOWN:
                pointerMode = PointerModel.SING_POINTRER;
                // Raw coordinates are used because isTouchPointInView compares against positions
                // on the screen.
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoReset);
                } else if (checkIsClickHelp(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoOffline);
                } else {
                    // When zoomed in, the down event starts a pan in the texture view; at scale 1
                    // the point is kept as the start of a swipe instead.
                    if (inflate.textureview.getScale() > 1) {
                        gestureState = status.MOVE_STATE;
                        inflate.textureview.onTouchEvent(event);

                    } else {
                        starY = event.getY();
                        starX = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerMode = PointerModel.DOUBLE_PONTRER_END;
                // Records whether the view is left zoomed; moves are still skipped after this,
                // because pointerMode is now DOUBLE_PONTRER_END until the next ACTION_DOWN.
                if (inflate.textureview.getScale() > 1) {
                    gestureState = status.MOVE_STATE;
                } else {
                    gestureState = status.NO_STATUS;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves reach the texture view only during a pinch or a zoomed pan; unzoomed
                // one-finger moves are not forwarded, and the swipe is judged from its down and up
                // points alone.
                if (gestureState == status.NO_STATUS || pointerMode == PointerModel.DOUBLE_PONTRER_END) {
                    break;
                }
                inflate.textureview.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that ended a pinch is never reported as a swipe, and both start values
                // must be set, which ACTION_DOWN does only at scale 1 outside the overlays. For
                // example, a down at (100,200) and an up at (400,210) report those four values.
                if (pointerMode != PointerModel.DOUBLE_PONTRER_END) {
                    if (starX != -1 && starY != -1) {
                        float endY = event.getY();
                        float endX = event.getX();
                        if (mListener != null) {
                            mListener.calculateDistanceTraveled(starX, starY, endX, endY);
                        }
                    }
                }
                // Reset on every up, so the next gesture starts untracked.
                starX = -1;
                starY = -1;
        }
        // super still gets the event for the view's own handling, but true is returned either way
        // so this view keeps receiving the rest of the gesture.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Set by every constructor before init(), which inflates with it; the arrow animations and the
     * overlay view are also built from it.
     */
    Context context;
    /**
     * GL overlay created by addSmartFrameView(); it stays null until showSmartFrameView() runs,
     * which the smart-view methods check for.
     */
    private MyGLSurfaceView vmjDrawViewT;

    public GLTextureView getTextureView() {
        return inflate.textureview;
    }
    public MyGLSurfaceView getVmjDrawViewT() {
        return vmjDrawViewT;
    }
    public void release() {
        // Only the texture view is destroyed here; the GL overlay is left as it is.
        if (inflate.textureview != null) {
            inflate.textureview.onDestroy();
        }
    }


    public void uplaodTexture(YUVData yuvData) {
        // Hands a decoded YUV frame to the texture view for upload; unlike uplaodTextureClean
        // there is no null check, so this relies on init() having bound the view.
        inflate.textureview.uplaodTexture(yuvData);
    }

    public void uplaodTextureClean() {
        if (inflate.textureview != null) {
            inflate.textureview.uplaodTextureClean();
        }
    }

    /**
     * Callbacks to the host: a refresh request when the reset button is tapped, and on finger up
     * the start and end points of an unzoomed swipe in view coordinates.
     */
    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();
        void calculateDistanceTraveled(float startX, float startY, float endX, float endY);
    }

    /**
     * All three constructors store the context before init(), because init() inflates the layout
     * with it.
     */
    public I8hPlayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public I8hPlayLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public I8hPlayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
