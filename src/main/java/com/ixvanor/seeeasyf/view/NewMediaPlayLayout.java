/*
 * A video tile view that inflates a data-bound layout and keeps observable fields for the loading
 * spinner, offline and reset overlays, recording time, network type, channel name and error text;
 * each setter stores a value and calls notifyChange so the binding redraws. It intercepts every
 * touch, so onTouchEvent does all the hit-testing itself. Taps on the reset or help overlay are
 * sent to onClick and then to the host listener. Pinch and drag gestures in split modes 1 and 2 go
 * to both the zoomable texture view and the smart-frame overlay, so the two stay aligned. Other
 * gestures record start and end points so the listener can decide whether they were a tap. It also
 * creates the smart-frame overlay on demand, steps zoom between 1 and 12, and shows blinking PTZ
 * direction arrows.
 */
package com.ixvanor.seeeasyf.view;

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

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PlayVideoNewLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewGunBallFragment;
import com.ixvanor.seeeasyf.yuv.LineBean;
import com.ixvanor.seeeasyf.yuv.MyGLSurfaceView;
import com.ixvanor.seeeasyf.yuv.SmartFrameTextureView;

import java.util.LinkedList;

/**
 * @Description: 主要是为了其中部分功能刷新ui---比如设置错误等
 */
public class NewMediaPlayLayout extends RelativeLayout implements View.OnTouchListener, View.OnClickListener {
    private static final String TAG = "PlayLayout";
    /**
     * Created in init, which every constructor calls, and every view reference goes through it.
     */
    private PlayVideoNewLayoutBinding inflate;
    /**
     * These fields are handed to the binding in init; the public setters check them for null
     * because they are only assigned there.
     */
    private ObservableField<Boolean> showProgressbar;
    private ObservableField<Boolean> videoReset;
    private ObservableField<String> videoTime;
    private ObservableField<String> networkType;
    private ObservableField<String> channelName;
    private ObservableField<String> error;
    private ObservableField<Boolean> offLine;
    Context context;

    /**
     * Null until showSmartFrameView creates it, so each method that uses the overlay checks for
     * null first.
     */
    private SmartFrameTextureView vmjDrawViewT;
    /**
     * Letterboxed size computed by showSmartFrameView from the frame size and the root's measured
     * size.
     */
    private int mSmartFrameViewWidth;
    private int mSmartFrameViewHeight;

    /***处理放大手势***/
    private float starY = -1;
    private float starX = -1;
    /**
     * MOVE_STATE while zoomed past 1x and ZOOM_STATE during a pinch. NO_STATUS makes ACTION_MOVE
     * skip forwarding events to the texture views.
     */
    status mNowStatus = status.NO_STATUS;

    /**
     * Reset to SING_POINTRER on each ACTION_DOWN. DOUBLE_PONTRER_END then lasts for the rest of
     * the gesture, blocking both move forwarding and the tap check.
     */
    enum PointerModel {
        SING_POINTRER,
        DOUBLE_PONTRER_START,
        DOUBLE_PONTRER_END,
    }

    PointerModel mPointerModel = PointerModel.SING_POINTRER;

    enum status {
        NO_STATUS,
        ZOOM_STATE, MOVE_STATE,

    }



    /**
     * getNowScreenSpil must return 1 or 2 for any zoom or drag handling to happen.
     * calculateDistanceTraveled returning true means the up event is consumed as a tap.
     */
    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();

        void offlineHelp();

        int getNowScreenSpil();

        boolean calculateDistanceTraveled(float starX , float starY , float endx,float endY);
    }

    /**
     * Does nothing before the overlay exists; requestRender makes the cleared state visible.
     */
    public void clearSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }

    private PlayLayoutListener mListener;

    /**
     * Only one listener is kept. Every call site checks it for null, so passing null turns the
     * callbacks off.
     */
    public void setClick(PlayLayoutListener listener) {
        this.mListener = listener;
    }


    /**
     * context is stored before init because init inflates the layout with it.
     */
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

    /**
     * The overlay is added only when no MyGLSurfaceView child is found in playVideoRoot.
     * ConstraintLayout params pinned to all four parent edges make it fill the root on top of the
     * video.
     */
    private void addSmartFrameView(int width, int height) {
        boolean isOpened = false;
        for (int i = 0; i < inflate.playVideoRoot.getChildCount(); i++) {
            View view = inflate.playVideoRoot.getChildAt(i);
            if (view instanceof MyGLSurfaceView) {
                isOpened = true;
            }
        }
        if (!isOpened) {
            vmjDrawViewT = new SmartFrameTextureView(context);
            vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
            ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            inflate.playVideoRoot.addView(vmjDrawViewT, layoutParam);
            vmjDrawViewT.setVisibility(VISIBLE);
        }
    }



    /**
     * @Description: 拦截所有触摸事件，统一交给onTouchEvent处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because this returns true, children never get touch events; clicks on the reset and help
        // views are detected in onTouchEvent instead.
        return true;
    }

    private void init() {
        // Attaching to this makes the binding's root a child of this layout.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_video_new_layout, this, true);
        showProgressbar = new ObservableField<>(false);
        offLine = new ObservableField<>(false);
        videoReset = new ObservableField<>(false);
        videoTime = new ObservableField<>("");
        networkType = new ObservableField<>("");
        channelName = new ObservableField<>("");
        error = new ObservableField<>("");
        // The layout expressions read these variables, so they must be set before any state change
        // shows on screen.
        inflate.setShowProgressbar(showProgressbar);
        inflate.setOffLine(offLine);
        inflate.setVideoReset(videoReset);
        inflate.setVideoTime(videoTime);
        inflate.setNetworkType(networkType);
        inflate.setChannelName(channelName);
        inflate.setError(error);
        // Matches the 12x upper bound that setZoom enforces.
        inflate.textureview.setMaxScale(12);
    }

    /**
     * Clears the error, reset and offline overlays so only the loading indicator is shown.
     */
    public void showProgressbar() {
        setShowProgressbar(true);
        setError("");
        setVideoReset(false);
        setOffLine(false);
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    public void setShowProgressbar(Boolean show) {
        if (showProgressbar != null) {
            showProgressbar.set(show);
            showProgressbar.notifyChange();
        }
    }


    /**
     * Also turns on the reset overlay, so during offline both checkIsClick and checkIsClickHelp
     * can match.
     */
    public void showOffline(){
        setVideoReset(true);
        setOffLine(true);
    }

    /**
     * Hides the offline overlay but leaves reset visible so the user can retry.
     */
    public void hideOffline(){
        setVideoReset(true);
        setOffLine(false);
    }

    public void setOffLine(Boolean show) {
        if (offLine != null) {
            offLine.set(show);
            offLine.notifyChange();
        }
    }

    public void showReset() {
        setVideoReset(true);
    }

    public void showHideRecord(String time) {
        setVideoTime(time);
    }

    public void showNetworkType(String time) {
        setNetworkType(time);
    }


    public void setVideoReset(Boolean show) {
        if (videoReset != null) {
            videoReset.set(show);
            videoReset.notifyChange();
        }
    }

    public void setVideoTime(String time) {
        if (videoTime != null) {
            videoTime.set(time);
            videoTime.notifyChange();
        }
    }

    public void setNetworkType(String type) {
        if (networkType != null) {
            networkType.set(type);
            networkType.notifyChange();
        }
    }

    public void setChannelName(String name) {
        if (channelName != null) {
            channelName.set(name);
            channelName.notifyChange();
        }
    }

    public void setError(String error) {
        if (this.error != null) {
            this.error.set(error);
            this.error.notifyChange();
        }
    }

    public void hideReset() {
        setVideoReset(false);
    }


    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, edges included.
     * Example: a view at (100,200) measuring 50x40 covers x 100..150 and y 200..240, so (150,240)
     * is a hit.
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
        return y >= top && y <= bottom && x >= left && x <= right;
    }


    /**
     * The help area counts as hit only while the offline overlay is shown. offLine is unboxed
     * here, so it must hold a non-null Boolean.
     */
    public boolean checkIsClickHelp(float x, float y) {
        boolean click = false;
        if (!offLine.get()) {
            return false;
        }
        click = isTouchPointInView(inflate.viewHelp, x, y);
        return click;
    }

    /**
     * Same check for the reset view, active only while videoReset is true.
     */
    public boolean checkIsClick(float x, float y) {
        boolean click = false;
        if (!videoReset.get()) {
            return false;
        }
        click = isTouchPointInView(inflate.videoReset, x, y);
        return click;
    }



    @Override
    public void onClick(View view) {
        // Called directly from onTouchEvent because the layout intercepts its children's clicks.
        // Reset hides its own overlay and the offline one, then asks the host to refresh the
        // video.
        switch (view.getId()) {
            case R.id.video_reset:
                hideReset();
                if (offLine.get())
                    setOffLine(false);
                if (mListener != null)
                    mListener.PlayLayoutRefreshVideo();
                break;
            case R.id.view_help:
                if (mListener != null)
                    mListener.offlineHelp();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Consumes every event passed to it.
        return true;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断是单指还是双指
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPointerModel = PointerModel.SING_POINTRER;
                // Raw coordinates are used because isTouchPointInView works in screen space.
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    onClick(inflate.videoReset);
                    return true;
                }
                if (checkIsClickHelp(event.getRawX(), event.getRawY())) {
                    onClick(inflate.viewHelp);
                    return true;
                }
                // When zoomed, the down event starts a drag on both views and no tap start is
                // recorded. At 1x the local start point is saved for the tap check on ACTION_UP.
                if (inflate.textureview.getScale() > 1) {
                    if (mListener != null && (mListener.getNowScreenSpil() == 1 || mListener.getNowScreenSpil() == 2)) {

                        mNowStatus = status.MOVE_STATE;
                        inflate.textureview.onTouchEvent(event);
                        if (vmjDrawViewT != null) {
                            vmjDrawViewT.onTouchEvent(event);
                        }
                    }
                } else {
                    starY = event.getY();
                    starX = event.getX();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //对应（双指手势）DOWN字符处理
                if (mListener != null && (mListener.getNowScreenSpil() == 1 || mListener.getNowScreenSpil() == 2)) {
                    mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                    starX = -1;
                    starY = -1;
                    mNowStatus = status.ZOOM_STATE;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mListener != null && (mListener.getNowScreenSpil() == 1 || mListener.getNowScreenSpil() == 2)) {
                    //对应（双指手势）UP字符处理
                    mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                    // After the pinch, dragging stays enabled only if the view is still zoomed
                    // past 1x.
                    mNowStatus = inflate.textureview.getScale()>1? status.MOVE_STATE : status.NO_STATUS;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mListener != null && (mListener.getNowScreenSpil() == 1 || mListener.getNowScreenSpil() == 2)) {
                    //缩放或拖动状态下把移动事件交给textureview处理
                    if(mNowStatus==status.NO_STATUS||mPointerModel==PointerModel.DOUBLE_PONTRER_END){
                        break;
                    }
                    inflate.textureview.onTouchEvent(event);
                    if (vmjDrawViewT != null)
                        vmjDrawViewT.onTouchEvent(event);

                }
                break;

            case MotionEvent.ACTION_UP:

                // A tap is checked only if a start point was recorded and no pinch ended during
                // the gesture.
                if (mPointerModel != PointerModel.DOUBLE_PONTRER_END && starX != -1 && starY != -1) {
                    //结束坐标值
                    float currY = event.getY();
                    float currX = event.getX();
                    //判断是否达到点击标准
                    if (mListener != null && mListener.calculateDistanceTraveled(starX, starY, currX, currY)) {
                        starX = -1;
                        starY = -1;
                        return true;
                    }
                }
                // Cleared on every up so the next gesture starts fresh.
                starX = -1;
                starY = -1;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Zero entries in size are replaced by the root's measured size, and the array passed in is
     * changed. The smaller ratio is used so the whole frame fits. Example: root 1080x608 and frame
     * 1920x1080 give ratios 0.5625 and about 0.563, so the width ratio gives 1080x607.
     */
    public void showSmartFrameView(int[] size) {
        if (size[0] == 0) {
            size[0] = inflate.getRoot().getMeasuredWidth();
        }
        if (size[1] == 0) {
            size[1] = inflate.getRoot().getMeasuredHeight();
        }
        float widthRatio = (float) inflate.getRoot().getMeasuredWidth() / (float) size[0];
        float heightRatio = (float) inflate.getRoot().getMeasuredHeight() / (float) size[1];
        if (widthRatio > heightRatio) {
            mSmartFrameViewWidth = (int) (size[0] * heightRatio);
            mSmartFrameViewHeight = (int) (size[1] * heightRatio);
        } else {
            mSmartFrameViewWidth = (int) (size[0] * widthRatio);
            mSmartFrameViewHeight = (int) (size[1] * widthRatio);
        }
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }

    /**
     * Rounds the current scale, steps it by 1 and clamps it to 1..12; 200 zooms in and any other
     * value zooms out. Example: scale 2.6 rounds to 3, and type 200 makes it 4. At a limit it
     * returns the bound without changing the view, and it returns -1 if the view is missing.
     */
    public int setZoom(int type) {
        if (inflate != null && inflate.textureview != null) {
            int zoom;
            float s = Math.round(inflate.textureview.getScale());
            //200为放大，其余为缩小
            if (type == 200) {
                if (s < 12) {
                    s++;
                } else {
                    return 12;
                }
            } else {
                if (s > 1)
                    s--;
                else
                    return 1;
            }
            zoom = (int) s;
            inflate.textureview.setZoomScale(true, zoom);
            return zoom;
        }
        return -1;
    }

    /**
     * The 2px padding lets the selection background show as a border around the tile.
     */
    public void showHidePlayVideoRootPadding(boolean show) {
        if (show) {
            inflate.playVideoRoot.setPadding(2, 2, 2, 2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            inflate.playVideoRoot.setPadding(0, 0, 0, 0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }

    }

    /**
     * The flicker animation runs only while the arrow is visible; hiding the arrow also clears the
     * animation. The other direction methods follow the same pattern.
     */
    public void showHideDirectionUp(boolean show) {
        if (show) {
            inflate.ptzDirectionUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionUp.setVisibility(GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }
    }

    public void showHideDirectionDown(boolean show) {
        if (show) {
            inflate.ptzDirectionDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionDown.setVisibility(GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean show) {
        if (show) {
            inflate.ptzDirectionLeft.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeft.setVisibility(GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean show) {
        if (show) {
            inflate.ptzDirectionRight.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(animation);
        } else {
            inflate.ptzDirectionRight.setVisibility(GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean show) {
        if (show) {
            inflate.ptzDirectionLeftUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftUp.setVisibility(GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean show) {
        if (show) {
            inflate.ptzDirectionLeftDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftDown.setVisibility(GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean show) {
        if (show) {
            inflate.ptzDirectionRightUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightUp.setVisibility(GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean show) {
        if (show) {
            inflate.ptzDirectionRightDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightDown.setVisibility(GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    public void hideSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(GONE);
        }
    }

    /**
     * An existing overlay is only made visible. A new one is built only when create is true, with
     * {0,0} so it is sized from the root.
     */
    public void showSmartView(boolean create) {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(VISIBLE);
        } else {
            if (create) {
                showSmartFrameView(new int[]{0, 0});
            }
        }
    }

    /**
     * Unlike showSmartView, this leaves an existing overlay's visibility unchanged.
     */
    public void creatSmartView(boolean create) {
        if (vmjDrawViewT == null) {
            if (create) {
                showSmartFrameView(new int[]{0, 0});
            }
        }
    }


    /**
     * This overload passes red=false and uses the green-to-red redraw; the two-argument version
     * uses the red-to-green redraw.
     */
    public void setRulePointColor(boolean invading) {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setRulePointColor(invading, false);
            vmjDrawViewT.drawSmartViewChangeColorGToR();
            vmjDrawViewT.requestRender();
        }
    }

    public void setRulePointColor(boolean invading, boolean red) {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setRulePointColor(invading, red);
            vmjDrawViewT.drawSmartViewChangeColorRToG();
            vmjDrawViewT.requestRender();
        }
    }


    /**
     * Exposes the zoomable view as a plain TextureView for video output.
     */
    public TextureView getTextureView() {
        return inflate.textureview;
    }

    public SmartFrameTextureView getVmjDrawViewT() {
        return vmjDrawViewT;
    }

    public void showError() {
        showError("");
    }

    /**
     * Clears the error text and hides the progress bar.
     */
    public void hideError() {
        setError("");
        setShowProgressbar(false);
    }

    /**
     * A null or empty message becomes "error" so the error overlay always has text; the spinner is
     * hidden either way.
     */
    public void showError(String err) {
        setError(TextUtils.isEmpty(err) ? "error" : err);
        setShowProgressbar(false);
    }

    //清除缩放
    public void clearScale() {
        // Both views are reset, and only when zoomed, so the overlay stays aligned with the video.
        if(inflate.textureview!=null&&inflate.textureview.getScale()>1){
            inflate.textureview.setZoomScale(false,1);
            inflate.textureview.zoomOut(false);
        }
        if(vmjDrawViewT!=null&&vmjDrawViewT.getScale()>1){
            vmjDrawViewT.setZoomScale(false,1);
            vmjDrawViewT.zoomOut(false);
        }
    }

    public void setOpenVideoTime(long time) {
        if (inflate != null) {
            // The time is shown with a "T=" prefix.
            inflate.openTime.setText("T=" + time);

        }
    }

    /**
     * Inside MainAcitivty this runs only when the current fragment is one of the two preview
     * fragments; any other context always goes ahead. It clears all drawn frames by giving every
     * render source an empty list.
     */
    public void setSmartframe() {
        if (context instanceof MainAcitivty
                && !(((MainAcitivty) context).getCurFragmentById() instanceof PreviewFragment)
                && !(((MainAcitivty) context).getCurFragmentById() instanceof PreviewGunBallFragment)) {
            return;
        }
        if (vmjDrawViewT != null) {

            // One empty list is shared by all four calls below.
            LinkedList<LineBean> list = new LinkedList<>();
            vmjDrawViewT.setRenderSrc4ResultFrame(list);
            vmjDrawViewT.setRenderSrc4SmartFrame(list);
            vmjDrawViewT.setRenderSrc4FaceFrame(list);
            vmjDrawViewT.drawSmartView(list);
            vmjDrawViewT.requestRender();
        }
    }

}
