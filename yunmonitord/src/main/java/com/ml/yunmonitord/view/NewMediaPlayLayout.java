/*
 * A single video tile that inflates a data-bound layout and drives it through six observable
 * fields for loading, offline, reset, recording time, channel name and error text. The other views
 * call the public show/hide methods to update the tile. Every touch is intercepted here: the reset
 * and help buttons are found by hit-testing screen coordinates, while drags and pinches go to the
 * texture view only when the listener reports a screen split of 1. Swipes are reported to the
 * listener instead. The tile also flashes direction arrows and hosts one GL overlay for smart
 * frames, sized to fit the image aspect ratio.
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

public class NewMediaPlayLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Kept for inflating the layout, loading the flicker animation and building the GL overlay.
     */
    Context context;
    private static final String TAG = "PlayLayout";

    private PlayVideoNewLayoutBinding inflate;

    /**
     * These fields are created in init, which every constructor calls, and are handed to the
     * binding so the layout reads them.
     */
    private ObservableField<String> channelName, videoTime, error;
    private ObservableField<Boolean> showProgressbar, offLine, videoReset;

    private PlayLayoutListener mListener;

    /**
     * ObservableField.set only notifies when the new value is a different reference, so
     * notifyChange forces bound views to refresh even when the same value is set again.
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

    @Override
    public void onClick(View view) {
        // Called directly from onTouchEvent after a manual hit test, because onInterceptTouchEvent
        // keeps the child views from receiving touches.
        switch (view.getId()) {
            case R.id.video_reset:
                hideReset();
                // The reset button doubles as the retry action in the offline state, so pressing
                // it also clears the offline flag before asking for a refresh.
                if (offLine.get()) {
                    setOffLine(false);
                }
                if (mListener != null) {
                    mListener.PlayLayoutRefreshVideo();
                }
                break;
            case R.id.view_help:
                if (mListener != null) {
                    mListener.offlineHelp();
                }
                break;
        }
    }

    /**
     * Callbacks into the host. calculateDistanceTraveled returns true when it has consumed a
     * swipe, and zoom and drag are handled only when getNowScreenSpil returns 1.
     */
    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();

        void offlineHelp();

        boolean calculateDistanceTraveled(float startX, float startY, float moveX, float moveY);

        int getNowScreenSpil();
    }

    public void setClick(PlayLayoutListener listener) {
        this.mListener = listener;
    }


    public TextureView getTextureView() {
        return inflate.textureview;
    }


    public NewMediaPlayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NewMediaPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public NewMediaPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    private void init() {
        // Passing this with attachToRoot true makes the inflated layout a child of this view.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_video_new_layout, this, true);

        // Defaults give a tile with no spinner, no offline or reset overlay, and empty texts.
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
     * Showing the arrow loads a new flicker animation on each call. Hiding it also clears the
     * animation, so it does not keep running on a GONE view.
     */
    public void showHideDirectionUp(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionUp.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionUp.setVisibility(View.GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }
    }


    public void showHideDirectionDown(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionDown.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionDown.setVisibility(View.GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionLeft.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionLeft.setVisibility(View.GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionRight.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionRight.setVisibility(View.GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionLeftUp.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionLeftUp.setVisibility(View.GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionRightUp.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionRightUp.setVisibility(View.GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionLeftDown.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionLeftDown.setVisibility(View.GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean b) {//true: show, false: hide
        if (b) {
            inflate.ptzDirectionRightDown.setVisibility(View.VISIBLE);
            Animation fridAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(fridAnim);
        } else {
            inflate.ptzDirectionRightDown.setVisibility(View.GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    /**
     * The 2-pixel padding lets the background drawable show around the content as a selection
     * border. Zero padding with background resource 0 removes the border.
     */
    public void showHidePlayVideoRootPadding(boolean b) {//true: show, false: hide
        if (b) {
            inflate.playVideoRoot.setPadding(2, 2, 2, 2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            inflate.playVideoRoot.setPadding(0, 0, 0, 0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }
    }

    public void showHideRecord(String record) {
        setVideoTime(record);//文本变量
    }

    /**
     * Clears the error, reset and offline overlays so that only the spinner shows while loading.
     */
    public void showProgressbar() {
        setShowProgressbar(true);
        setError("");
        setVideoReset(false);
        setOffLine(false);
    }

    enum status {
        NO_STATUS,    // 无状态时
        ZOOM_STATE,   // 放大时
        MOVE_STATE   // 拖动时
    }

    enum PointerModel {
        SING_POINTRER,          //单指
        DOUBLE_PONTRER_START,   //双指触摸屏幕
        DOUBLE_PONTRER_END,     //双指离开屏幕
    }

    // 当前状态  默认为NO_STATUS
    status mNowStatus = status.NO_STATUS;
    /**
     * Stays DOUBLE_PONTRER_END after a finger lifts from a pinch until the next ACTION_DOWN resets
     * it, which blocks further moves from the remaining finger.
     */
    PointerModel mPointerModel = PointerModel.SING_POINTRER;
    /**
     * -1 is the sentinel for no swipe start recorded.
     */
    private float starY = -1, starX = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked removes the pointer index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match for any finger.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPointerModel = PointerModel.SING_POINTRER;
                // Raw coordinates are used because isTouchPointInView compares them with the
                // button's on-screen location.
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoReset);
                    return true;
                } else if (checkIsClickHelp(event.getRawX(), event.getRawY())) {
                    onClick(inflate.viewHelp);
                    return true;
                } else {
                    // When zoomed in, a press starts a drag forwarded to the texture view. At
                    // scale 1 only the start point is stored, for swipe detection on release.
                    if (inflate.textureview.getScale() > 1) {
                        if (mListener != null && mListener.getNowScreenSpil() == 1) {
                            mNowStatus = status.MOVE_STATE;
                            inflate.textureview.onTouchEvent(event);
                        }
                    } else {
                        starY = event.getY();
                        starX = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger clears the swipe start so that releasing a pinch is never
                // treated as a swipe.
                if (mListener != null && mListener.getNowScreenSpil() == 1) {
                    mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                    starX = -1;
                    starY = -1;
                    mNowStatus = status.ZOOM_STATE;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: a start of (100,200) and an end of (300,210) are passed to the
                // listener. If it returns true, the event is consumed and super is skipped.
                if (mPointerModel != PointerModel.DOUBLE_PONTRER_END && starX != -1 && starY != -1) {
                    float endY = event.getY();
                    float endX = event.getX();
                    if (mListener != null) {
                        if (mListener.calculateDistanceTraveled(starX, starY, endX, endY)) {
                            starX = -1;
                            starY = -1;
                            return true;
                        }
                    }
                }
                starX = -1;
                starY = -1;
                break;
            // After a pinch the view stays in drag mode if the image is still enlarged, or returns
            // to no status if it is not.
            case MotionEvent.ACTION_POINTER_UP:
                if (mListener != null && mListener.getNowScreenSpil() == 1) {
                    mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                    if (inflate.textureview.getScale() > 1) {
                        mNowStatus = status.MOVE_STATE;
                    } else {
                        mNowStatus = status.NO_STATUS;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mListener != null && mListener.getNowScreenSpil() == 1) {
                    // Moves reach the texture view only during a drag or pinch, and not after one
                    // pinch finger has lifted.
                    if (mNowStatus != status.NO_STATUS) {
                        if (mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                            inflate.textureview.onTouchEvent(event);
                        }
                    }
                }
                break;
        }
        // Events that reach this line fall through to RelativeLayout's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Resets the zoom to 1.0 only when the image is enlarged, so a tile that is not zoomed is left
     * untouched.
     */
    public void clearScale() {
        if (inflate.textureview != null) {
            if (inflate.textureview.getScale() > 1) {
                inflate.textureview.setZoomScale(false, 1.0f);
                inflate.textureview.zoomOut(false);
            }
        }
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    public void hideError() {
        setError("");
        setShowProgressbar(false);

    }

    /**
     * An empty code makes showError(String) display the literal "error".
     */
    public void showError() {
        showError("");
    }

    public void showError(String code) {
        if (TextUtils.isEmpty(code)) {
            setError("error");
        } else {
            setError(code);
        }

        setShowProgressbar(false);
    }

    /**
     * Last fitted overlay size from showSmartFrameView.
     */
    private int mSmartFrameViewWidth;
    private int mSmartFrameViewHeight;

    /**
     * The array holds the image width and height, and a zero in either is overwritten in the
     * caller's array with the view's measured size. The image is scaled by the smaller of the two
     * view-to-image ratios so it fits inside the view. Example: for a 1080x720 view and a
     * 1920x1080 image, multipleX is 0.5625 and multipleY is about 0.667, so the else branch gives
     * 1080x607.
     */
    public void showSmartFrameView(int[] byteDate_imagePix_size) {
        if (byteDate_imagePix_size[0] == 0) {
            byteDate_imagePix_size[0] = inflate.getRoot().getMeasuredWidth();
        }
        if (byteDate_imagePix_size[1] == 0) {
            byteDate_imagePix_size[1] = inflate.getRoot().getMeasuredHeight();
        }

        int viewWidth = inflate.getRoot().getMeasuredWidth();
        int viewHeigth = inflate.getRoot().getMeasuredHeight();
        float multipleX = (float) viewWidth / byteDate_imagePix_size[0];
        float multipleY = (float) viewHeigth / byteDate_imagePix_size[1];

        if (multipleX > multipleY) {
            mSmartFrameViewWidth = (int) (byteDate_imagePix_size[0] * multipleY);
            mSmartFrameViewHeight = (int) (byteDate_imagePix_size[1] * multipleY);
        } else {
            mSmartFrameViewWidth = (int) (byteDate_imagePix_size[0] * multipleX);
            mSmartFrameViewHeight = (int) (byteDate_imagePix_size[1] * multipleX);
        }


        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);

    }

    private void addSmartFrameView(int width, int height) {
        // At most one GL overlay is ever added. Later calls return here, so they do not resize the
        // overlay that already exists.
        for (int i = 0; i < inflate.playVideoRoot.getChildCount(); i++) {
            if (inflate.playVideoRoot.getChildAt(i) instanceof MyGLSurfaceView) {
                return;
            }
        }

        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        // Constraining all four edges to the parent centers the overlay at the fitted size.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        inflate.playVideoRoot.addView(vmjDrawViewT, params);
        vmjDrawViewT.setVisibility(VISIBLE);
    }

    /**
     * Null until the first showSmartFrameView, so each method that uses it checks for null first.
     */
    private MyGLSurfaceView vmjDrawViewT;


    public void setSmartframe() {
        // Skipped when the host is HomeAcitivty and the current fragment is not
        // MediaPlayNewFragment.
        if (context instanceof HomeAcitivty && !(((HomeAcitivty) context).getCurFragmentById() instanceof MediaPlayNewFragment)) {
            return;
        }

        if (vmjDrawViewT != null) {
            // One empty list is passed to every render source and to drawSmartView, so this clears
            // all three kinds of frame before the redraw.
            LinkedList<LineBean> lineBeans=new LinkedList<>();
            vmjDrawViewT.setRenderSrc4ResultFrame(lineBeans);
            vmjDrawViewT.setRenderSrc4SmartFrame(lineBeans);
            vmjDrawViewT.setRenderSrc4FaceFrame(lineBeans);
            vmjDrawViewT.drawSmartView(lineBeans);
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
     * Clears the drawn frames and requests a render so the cleared state appears on screen.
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
     * The reset button counts as hit only while the reset flag is set, whatever its position on
     * screen.
     */
    public boolean checkIsClick(float rawX, float rawY) {
        if (!videoReset.get()) {
            return false;
        }
        return isTouchPointInView(inflate.videoReset, rawX, rawY);
    }

    public boolean checkIsClickHelp(float rawX, float rawY) {
        if (!offLine.get()) {
            return false;
        }
        return isTouchPointInView(inflate.viewHelp, rawX, rawY);
    }

    /**
     * Bounds are inclusive and come from the on-screen location plus the measured size. Example: a
     * location of (40,300) and a size of 100x50 give 40..140 by 300..350, so the point (140,350)
     * counts as inside.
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
     * Offline shows both the reset button and the offline overlay. hideOffline keeps the reset
     * button visible and clears only the offline overlay.
     */
    public void showOffline() {
        setVideoReset(true);
        setOffLine(true);
    }

    public void hideOffline() {
        setVideoReset(true);
        setOffLine(false);
    }

    /**
     * Returning true sends every gesture to this view's onTouchEvent, so the child buttons never
     * get their own clicks.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Consumes every event for any view this is attached to as a touch listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
