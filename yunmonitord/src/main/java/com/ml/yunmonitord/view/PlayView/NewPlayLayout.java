/*
 * Backs one video channel tile. It inflates a data-bound layout and drives its overlays (progress
 * bar, reset and offline prompts, error text, record time, channel name) through observable fields
 * that init creates and binds. All touches on child views are intercepted and handled in
 * onTouchEvent. A press on a visible reset or offline-help button is routed to onClick. Other
 * single-finger swipes are reported to the listener as start and end points. When the hosting
 * HomeAcitivty reports a screen split of 1, pinch and drag gestures go to the texture view for
 * zoom and pan. The tile can also overlay one MyGLSurfaceView, sized to the video's aspect ratio,
 * and feed it line lists.
 */
package com.ml.yunmonitord.view.PlayView;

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
import com.ml.yunmonitord.ui.fragment.MediaPlayFragment;
import com.ml.yunmonitord.yuv.LineBean;
import com.ml.yunmonitord.yuv.MyGLSurfaceView;

import java.util.LinkedList;

public class NewPlayLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {


    private static final String TAG = "PlayLayout";
    /**
     * Observable fields bound to the inflated layout in init. Each starts as false or an empty
     * string.
     */
    private ObservableField<Boolean> showProgressbar;
    private ObservableField<Boolean> offLine;
    private ObservableField<Boolean> videoReset;
    private ObservableField<String> videoTime;
    private ObservableField<String> channelName;
    private ObservableField<String> error;
    private PlayVideoNewLayoutBinding inflate;
    private PlayLayoutListener mListener;
    private MyGLSurfaceView vmjDrawViewT;
    /**
     * A value of -1 in both coordinates means no swipe start is recorded. It is reset on every
     * ACTION_UP and when a second finger goes down.
     */
    private float starY = -1;
    private float starX = -1;
    /**
     * Overlay size computed by showSmartFrameView and passed on to addSmartFrameView.
     */
    private int mSmartFrameViewHeight;
    private int mSmartFrameViewWidth;

    /**
     * Each setter calls set and then notifyChange. ObservableField.set only notifies when the
     * value differs, so the extra call makes bound views refresh even when the same value is set
     * again.
     */
    public void setShowProgressbar(Boolean show) {
        if (showProgressbar != null) {
            showProgressbar.set(show);
            showProgressbar.notifyChange();
        }
    }


    public void setOffLine(Boolean offLine1) {
        if (offLine != null) {
            offLine.set(offLine1);
            offLine.notifyChange();
        }
    }

    public void setVideoReset(Boolean show) {
        if (videoReset != null) {
            videoReset.set(show);
            videoReset.notifyChange();
        }
    }

    public void setVideoTime(String show) {
        if (videoTime != null) {
            videoTime.set(show);
            videoTime.notifyChange();
        }
    }

    public void setError(String show) {
        if (error != null) {
            error.set(show);
            error.notifyChange();
        }
    }

    public void setChannelName(String show) {
        if (channelName != null) {
            channelName.set(show);
            channelName.notifyChange();
        }
    }

    /**
     * Also called directly from onTouchEvent, because onInterceptTouchEvent keeps the buttons from
     * getting their own touches. Both branches hide the reset prompt after notifying the listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_reset:
                if (mListener != null) {
                    mListener.PlayLayoutRefreshVideo();
                }
                hideReset();
                break;
            case R.id.video_offline:

                if (mListener != null) {
                    mListener.offlineHelp();
                }
                hideReset();
                break;
            default:
                break;
        }
    }

    /**
     * Holds a single listener and replaces any earlier one. Every call on it is null-guarded, so
     * null is accepted.
     */
    public void setClick(PlayLayoutListener listener) {
        this.mListener = listener;

    }


    public TextureView getTextureView() {
        return inflate.textureview;
    }

    public NewPlayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NewPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NewPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Assigned in each constructor before init runs, since init needs it to inflate the layout and
     * load animations.
     */
    Context context;

    /**
     * Inflates with attachToRoot true, so the layout becomes this view's child. It then gives the
     * binding the fields with their default values: false for the flags and an empty string for
     * the texts.
     */
    private void init() {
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

    }

    /**
     * UP
     *
     * @param flag
     */
    public void showHideDirectionUp(boolean flag) {
        // Shows the arrow with a freshly loaded flicker animation. The hide branch clears the
        // animation so a GONE arrow does not keep animating. The other seven direction methods
        // follow the same pattern.
        if (flag) {
            inflate.ptzDirectionUp.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionUp.setVisibility(GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }
    }

    /**
     * Down
     *
     * @param flag
     */
    public void showHideDirectionDown(boolean flag) {
        if (flag) {
            inflate.ptzDirectionDown.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionDown.setVisibility(GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    /**
     * left
     *
     * @param flag
     */
    public void showHideDirectionLeft(boolean flag) {
        if (flag) {
            inflate.ptzDirectionLeft.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionLeft.setVisibility(GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    /**
     * right
     *
     * @param flag
     */
    public void showHideDirectionRight(boolean flag) {
        if (flag) {
            inflate.ptzDirectionRight.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionRight.setVisibility(GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    /**
     * LeftUp
     *
     * @param flag
     */
    public void showHideDirectionLeftUp(boolean flag) {
        if (flag) {
            inflate.ptzDirectionLeftUp.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionLeftUp.setVisibility(GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    /**
     * rightUp
     *
     * @param flag
     */
    public void showHideDirectionRightUp(boolean flag) {
        if (flag) {
            inflate.ptzDirectionRightUp.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionRightUp.setVisibility(GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    /**
     * LeftDown
     *
     * @param flag
     */
    public void showHideDirectionLeftDown(boolean flag) {
        if (flag) {
            inflate.ptzDirectionLeftDown.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionLeftDown.setVisibility(GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    /**
     * RightDown
     *
     * @param flag
     */
    public void showHideDirectionRightDown(boolean flag) {
        if (flag) {
            inflate.ptzDirectionRightDown.setVisibility(VISIBLE);
            Animation fade_anim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(fade_anim);
        } else {
            inflate.ptzDirectionRightDown.setVisibility(GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    /**
     * For a selected tile, the 2-pixel padding leaves a strip of the video_select background
     * visible around the content as a border. Resource 0 removes the background.
     */
    public void showHidePlayVideoRootPadding(boolean selevt) {
        if (selevt) {
            inflate.playVideoRoot.setPadding(2, 2, 2, 2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            inflate.playVideoRoot.setPadding(0, 0, 0, 0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }

    }

    /**
     * Only forwards the text to the videoTime field and changes no visibility itself.
     */
    public void showHideRecord(String videoTime) {
        setVideoTime(videoTime);
    }

    /**
     * Clears the error, reset and offline states so the loading state shows alone.
     */
    public void showProgressbar() {
        setShowProgressbar(true);
        setError("");
        setVideoReset(false);
        setOffLine(false);
    }

    /**
     * Returning true sends every touch to this view's onTouchEvent, even over the child buttons.
     * That is why ACTION_DOWN hit-tests them by hand.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * SING_POINTRER is set on each first finger down and DOUBLE_PONTRER_START when a second finger
     * lands. DOUBLE_PONTRER_END is set once a finger lifts from a pinch. END blocks both the swipe
     * report and move forwarding until the next ACTION_DOWN.
     */
    enum PointerModel {
        SING_POINTRER
        , DOUBLE_PONTRER_START
        , DOUBLE_PONTRER_END;

    }

    /**
     * MOVE_STATE means panning a zoomed video and ZOOM_STATE means a pinch is in progress.
     * ACTION_MOVE is forwarded to the texture view only when the state is not NO_STATUS.
     */
    status mNowStatus = status.NO_STATUS;
    PointerModel mPointerModel = PointerModel.SING_POINTRER;

    enum status {
        NO_STATUS,
        ZOOM_STATE,
        MOVE_STATE
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPointerModel = PointerModel.SING_POINTRER;
                // Raw screen coordinates are used because isTouchPointInView compares against
                // getLocationOnScreen.
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoReset);
                } else if (checkIsClickHelp(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoOffline);
                } else {
                    // When zoomed in with a split of 1, the down event is forwarded so the texture
                    // view sees the start of the pan. No swipe start is recorded in this case, so
                    // the matching ACTION_UP reports nothing.
                    if (inflate.textureview.getScale() > 1) {
                        if (context instanceof HomeAcitivty) {
                            if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1) {
                                mNowStatus = status.MOVE_STATE;
                                inflate.textureview.onTouchEvent(event);
                            }
                        }

                    } else {
                        // At normal scale, records a view-local start point for the swipe report.
                        starY = event.getY();
                        starX = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // For example, a down at (100,200) and an up at (300,200) call
                // calculateDistanceTraveled(100,200,300,200). Nothing is reported when the gesture
                // ended a pinch or when no start was recorded.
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
            // A second finger starts a pinch only when the split is 1. Dropping the swipe start
            // keeps the final up from reporting a swipe.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (context instanceof HomeAcitivty) {
                    if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1) {
                        mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                        starX = -1;
                        starY = -1;
                        mNowStatus = status.ZOOM_STATE;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (context instanceof HomeAcitivty) {
                    if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1) {
                        if (mNowStatus != status.NO_STATUS) {
                            // After a pinch ends, moves of the remaining finger are ignored until
                            // a new ACTION_DOWN resets mPointerModel.
                            if (mPointerModel != PointerModel.DOUBLE_PONTRER_END)
                                inflate.textureview.onTouchEvent(event);

                        }
                    }
                }
                break;
            // When a pinch ends, MOVE_STATE is kept while the video is still zoomed, so the next
            // single-finger drag pans it. At scale 1 the state returns to NO_STATUS.
            case MotionEvent.ACTION_POINTER_UP:
                if (context instanceof HomeAcitivty) {
                    if (((HomeAcitivty) context).getMediaPlayFragmentNowScreenSpil() == 1) {
                        mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                        if (inflate.textureview.getScale() > 1) {
                            mNowStatus = status.MOVE_STATE;
                        } else {
                            mNowStatus = status.NO_STATUS;
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Consumes every event of any view it is registered on, without acting on it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Resets the zoom to 1 only when the view is zoomed in. At scale 1 or below it does nothing.
     */
    public void clearScale() {
        if (inflate.textureview != null) {
            if (inflate.textureview.getScale() > 1) {
                inflate.textureview.setZoomScale(false, 1f);
                inflate.textureview.zoomOut(false);
            }
        }
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    /**
     * Clears the error text and also hides the progress bar.
     */
    public void hideError() {
        setError("");
        setShowProgressbar(false);
    }

    public void showError() {
        showError("");
    }

    /**
     * TextUtils.isEmpty treats null like an empty string, so both show the text "error". The
     * progress bar is always hidden.
     */
    public void showError(String info) {
        if (TextUtils.isEmpty(info)) {
            setError("error");
        } else {
            setError(info);
        }
        setShowProgressbar(false);
    }

    /**
     * Fits the video into the root while keeping its aspect ratio, using the smaller of the two
     * scale ratios. For example, root 1080x720 and video 1920x1080 give ratios 0.5625 and 0.667,
     * so the width ratio is used and the result is 1080x607. A zero width or height in the array
     * is overwritten in place with the root's measured size, giving a ratio of 1 on that axis. The
     * array must hold at least two entries.
     */
    public void showSmartFrameView(int[] mVideoResolutionWidth) {
        if (mVideoResolutionWidth[0] == 0) {
            mVideoResolutionWidth[0] = inflate.getRoot().getMeasuredWidth();
        }
        if (mVideoResolutionWidth[1] == 0) {
            mVideoResolutionWidth[1] = inflate.getRoot().getMeasuredHeight();
        }
        int videoRootWidth = inflate.getRoot().getMeasuredWidth();
        int videoRootHeight = inflate.getRoot().getMeasuredHeight();
        float widthratio = (float) videoRootWidth / mVideoResolutionWidth[0];
        float heightratio = (float) videoRootHeight / mVideoResolutionWidth[1];
        if (widthratio > heightratio) {
            mSmartFrameViewWidth = (int) ((float) mVideoResolutionWidth[0] * heightratio);
            mSmartFrameViewHeight = (int) ((float) mVideoResolutionWidth[1] * heightratio);
        } else {
            mSmartFrameViewWidth = (int) ((float) mVideoResolutionWidth[0] * widthratio);
            mSmartFrameViewHeight = (int) ((float) mVideoResolutionWidth[1] * widthratio);
        }
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }

    /**
     * Returns early if a MyGLSurfaceView child already exists. A later call therefore never
     * resizes or replaces the first overlay. The four parent constraints center the overlay.
     */
    private void addSmartFrameView(int mSmartFrameViewWidth, int mSmartFrameViewHeight) {
        int childCount = inflate.playVideoRoot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = inflate.playVideoRoot.getChildAt(i);
            if (childAt instanceof MyGLSurfaceView) {
                return;
            }
        }
        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(mSmartFrameViewWidth, mSmartFrameViewHeight);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        inflate.playVideoRoot.addView(vmjDrawViewT, layoutParams);
        vmjDrawViewT.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early only when the host is a HomeAcitivty whose current fragment is not a
     * MediaPlayFragment. Any other context proceeds. One shared empty list is passed to all three
     * render sources and to drawSmartView, followed by a render request.
     */
    public void setSmartframe() {
        if (context instanceof HomeAcitivty) {
            if (!(((HomeAcitivty) context).getCurFragmentById() instanceof MediaPlayFragment))
                return;
        }
        if (vmjDrawViewT != null) {
            LinkedList<LineBean> goBanList = new LinkedList<>();
            vmjDrawViewT.setRenderSrc4ResultFrame(goBanList);//result
            vmjDrawViewT.setRenderSrc4SmartFrame(goBanList);//smart
            vmjDrawViewT.setRenderSrc4FaceFrame(goBanList);//face
            vmjDrawViewT.drawSmartView(goBanList);
            vmjDrawViewT.requestRender();
        }
    }

    public void showSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(View.VISIBLE);
        }
    }

    public void hideSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the overlay's content and requests a redraw. It does nothing before an overlay has
     * been added.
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
     * Hit-tests only while the reset prompt is shown. x and y must be screen coordinates.
     */
    public boolean checkIsClick(float x, float y) {
        if (!videoReset.get()) return false;
        return isTouchPointInView(inflate.videoReset, x, y);
    }

    public boolean checkIsClickHelp(float x, float y) {
        if (!offLine.get()) return false;
        return isTouchPointInView(inflate.videoOffline, x, y);
    }

    /**
     * The edges count as inside. The measured size is used, so an unmeasured view covers only its
     * top-left point.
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
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Uses set without notifyChange, so bindings update only when a value actually changes.
     * hideOffline brings the reset prompt back.
     */
    public void showOffline() {
        videoReset.set(false);
        offLine.set(true);
    }

    public void hideOffline() {
        videoReset.set(true);
        offLine.set(false);
    }

    /**
     * Callbacks from touch handling. calculateDistanceTraveled gets view-local start and end
     * points of a single-finger swipe.
     */
    public interface PlayLayoutListener {
        void offlineHelp();

        void PlayLayoutRefreshVideo();

        void calculateDistanceTraveled(float starX, float starY, float endX, float endY);
    }
}
