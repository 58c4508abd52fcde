/*
 * A video play tile: it inflates a data-bound layout and keeps ObservableFields for the progress
 * bar, offline, reset, pause, time, channel name and error state, which the binding reads. Because
 * the layout intercepts every touch, onTouchEvent does all gesture work itself. It hit-tests the
 * overlay icons in screen coordinates and hands them to onClick. While zoomed, and after a second
 * finger lands, it forwards move events to the texture view. Otherwise it reports the start and
 * end points of a one-finger gesture to the PlayLayoutListener. It also adds a MyGLSurfaceView
 * sized to the video's aspect ratio for drawing frames, and toggles flickering PTZ direction
 * arrows.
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

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PlayVideoNewLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewFragment;
import com.ixvanor.seeeasyf.yuv.LineBean;
import com.ixvanor.seeeasyf.yuv.MyGLSurfaceView;

import java.util.LinkedList;

/**
 * The class implements OnClickListener and OnTouchListener, but onTouchEvent here calls onClick
 * itself with the matching icon view after its own hit test.
 */
public class NewMediaPlayLayout2 extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "PlayLayout";
    /**
     * The binding is created in init, which every constructor calls, so it is non-null after
     * construction; all child views are reached through it.
     */
    private PlayVideoNewLayoutBinding inflate;
    // 进度条
    private ObservableField<Boolean> showProgressbar;
    // 离线
    private ObservableField<Boolean> offLine;
    /**
     * Also gates checkIsClick, so the reset icon only counts as tapped while this is true;
     * showOffline and hideOffline flip it opposite to offLine.
     */
    private ObservableField<Boolean> videoReset;
    // 暂停
    private ObservableField<Boolean> videoPause;//播放状态
    // 时间
    private ObservableField<String> videoTime;
    // 通道名字
    private ObservableField<String> channelName;
    // 报错问题
    private ObservableField<String> error;
    /**
     * Set through setClick and may stay null, so every call on it is guarded.
     */
    private PlayLayoutListener mListener;

    /**
     * Created lazily by addSmartFrameView and stays null until showSmartFrameView runs, so the
     * methods that use it skip their work until then.
     */
    private MyGLSurfaceView vmjDrawViewT;
    private int mSmartFrameViewWidth;
    private int mSmartFrameViewHeight;

    /**
     * A value of -1 means no one-finger start point is recorded. ACTION_DOWN sets these only when
     * not zoomed, and ACTION_UP and ACTION_POINTER_DOWN clear them.
     */
    private float starY = -1;
    private float starX = -1;

    /**
     * While this is NO_STATUS, move events are not forwarded to the texture view. Down while
     * zoomed sets MOVE_STATE, a second finger sets ZOOM_STATE, and lifting a finger recomputes it
     * from the scale.
     */
    status mNowStatus = status.NO_STATUS;
    Context context;

    enum status {
        NO_STATUS,
        ZOOM_STATE,
        MOVE_STATE
    }

    /**
     * Reset to SING_POINTRER on every ACTION_DOWN. DOUBLE_PONTRER_END, set when one of two fingers
     * lifts, stops move forwarding and the distance report for the rest of that gesture.
     */
    PointerModel mPointerModel = PointerModel.SING_POINTRER;

    enum PointerModel {
        SING_POINTRER,
        DOUBLE_PONTRER_START,
        DOUBLE_PONTRER_END
    }

    /**
     * Scans playVideoRoot's children and adds a view only if no MyGLSurfaceView is there yet, so
     * the first call fixes the size and later calls change nothing.
     */
    private void addSmartFrameView(int smartFrameSrcWidth, int smartFrameSrcHeight) {
        // 添加渲染的界面
        // 判断是否已经添加了smartframeView
        for (int i = 0; i < inflate.playVideoRoot.getChildCount(); i++) {
            View view = inflate.playVideoRoot.getChildAt(i);
            if (view instanceof MyGLSurfaceView) {
                return;
            }
        }
        // 实例化界面
        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);

        // The view is constrained to all four parent edges, which centres it inside playVideoRoot
        // at the given pixel size.
        ConstraintLayout.LayoutParams rlp = new ConstraintLayout.LayoutParams(smartFrameSrcWidth, smartFrameSrcHeight);
        rlp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        rlp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        rlp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        rlp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        inflate.playVideoRoot.addView(vmjDrawViewT, rlp);

        vmjDrawViewT.setVisibility(VISIBLE);
    }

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

    private void init() {

        // Passing attachToRoot as true puts the inflated layout inside this RelativeLayout. The
        // fields below are created before they are handed to the binding, so bound views start out
        // hidden or empty.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_video_new_layout, this, true);

        // 视频相关
        showProgressbar = new ObservableField<>(false);
        // 断开连接
        offLine = new ObservableField<>(false);
        //重新开始
        videoReset = new ObservableField<>(false);
        // 暂停
        videoPause = new ObservableField<>(false);
        //时间
        videoTime = new ObservableField<>("");
        //通道名字
        channelName = new ObservableField<>("");
        // 错误
        error = new ObservableField<>("");

        // 视频相关
        inflate.setShowProgressbar(showProgressbar);
        inflate.setOffLine(offLine);
        inflate.setVideoReset(videoReset);
        inflate.setVideoTime(videoTime);
        inflate.setChannelName(channelName);
        inflate.setVideoPause(videoPause);
        // 错误
        inflate.setError(error);
    }

    // 判断是否点中View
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

    // 点击屏幕
    public boolean checkIsClick(float x, float y) {
        // A hidden reset icon can't be hit. Callers must pass raw screen coordinates, as getRawX
        // and getRawY give.
        if (!videoReset.get()) return false;
        return isTouchPointInView(inflate.videoReset, x, y);
    }

    // 点击屏幕
    public boolean checkIsClick2(float x, float y) {
        // Hits only while the pause overlay is flagged visible.
        if (!videoPause.get()) return false;
        return isTouchPointInView(inflate.videoPause, x, y);
    }

    // 点击屏幕帮助
    public boolean checkIsClickHelp(float x, float y) {
        // Hits only while the offline overlay is shown.
        if (!offLine.get()) return false;
        return isTouchPointInView(inflate.videoOffline, x, y);
    }

    /**
     * calculateDistanceTraveled receives the view-local points from ACTION_DOWN and ACTION_UP of a
     * one-finger gesture.
     */
    public interface PlayLayoutListener {
        void offlineHelp();

        void PlayLayoutRefreshVideo();

        void playLayoutResumeVideo(boolean fromstop);

        void calculateDistanceTraveled(float starX, float starY, float endX, float endY);

        int getNowScreenSpil();
    }

    // 清除缩放
    public void clearScale(){
        // Acts only when the texture view is zoomed past 1.0. It sets the zoom scale back to 1.0
        // and calls zoomOut.
        if(inflate.textureview != null){
            boolean scale = inflate.textureview.getScale() >1.0f;
            if(scale){
                inflate.textureview.setZoomScale(false,1.0f);
                inflate.textureview.zoomOut(false);
            }
        }
    }

    // 清除智能框
    public void clearSmartView(){
        // Does nothing before the GL view exists. requestRender makes it redraw without the
        // cleared frames.
        if(vmjDrawViewT != null){
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }

    // 获取TextureView
    public TextureView getTextureView() {
        return inflate.textureview;
    }

    public void hideError() {
        // Also hides the progress bar, so neither the error text nor loading stays on screen.
        setError("");
        setShowProgressbar(false);
    }

    public void hideOffline() {
        // Swaps the overlays: the reset icon appears as the offline one goes away.
        videoReset.set(true);
        offLine.set(false);
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    public void hideReset() {
        setVideoReset(false);
    }

    /**
     * 隐藏智能界面
     */
    public void hideSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // In the reset case, the icon is hidden before the listener is told, so anything the
        // listener sets afterwards stays in effect.
        switch (v.getId()) {
            // 帮助
            case R.id.video_offline:
                if (mListener != null) {
                    mListener.offlineHelp();
                }
                hideReset();
                break;
            case R.id.video_reset:
                hideReset();
                if (mListener != null) {
                    mListener.PlayLayoutRefreshVideo();
                }
                break;
            //继续播放
            case R.id.video_pause:
                setVideoPause(false);
                if (mListener != null) {
                    mListener.playLayoutResumeVideo(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every touch to this layout's onTouchEvent. Children, the texture
        // view included, never get touches directly, which is why onTouchEvent hit-tests the icons
        // and forwards moves itself.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked separates the pointer index from the action, so second-finger down and
        // up arrive as ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 设置为单指
                mPointerModel = PointerModel.SING_POINTRER;
                // 检查是否点击到了图标
                // A tap on reset, pause or the offline help is only a click; the else below runs
                // only when it misses all three.
                if(checkIsClick(event.getRawX(), event.getRawY())){
                    onClick(inflate.videoReset);
                }else if(checkIsClick2(event.getRawX(), event.getRawY())){
                    onClick(inflate.videoPause);
                }else if(checkIsClickHelp(event.getRawX(), event.getRawY())){
                    onClick(inflate.videoOffline);
                }else {
                    // 当非滑动状态的时候  判断是否zoom
                    if (inflate.textureview.getScale() > 1.0f) {
                        // 处于放大状态
                        // 改变为移动状态
                        mNowStatus = status.MOVE_STATE;
                        // 规则交给TextureView计算
                        inflate.textureview.onTouchEvent(event);
                    } else {
                        // When not zoomed, the view-local start point is saved for the distance
                        // report on ACTION_UP. A down while zoomed leaves these at -1, so a zoomed
                        // drag reports no distance.
                        starY = event.getY();
                        starX = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Forwarding happens for a zoomed drag or after a second finger lands, unless a
                // finger has already lifted in this gesture.
                if (mNowStatus != status.NO_STATUS) {
                    // 当是双指的时候不做任何处理
                    if (mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                        //  交由textureview 去处理
                        inflate.textureview.onTouchEvent(event);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // 如果是双指突起  不进行计算
                if (mPointerModel != PointerModel.DOUBLE_PONTRER_END) {
                    // The distance is reported only if the start point survived. A second finger
                    // clears it, so a pinch reports nothing. Example: down at (10,20) and up at
                    // (110,20) gives calculateDistanceTraveled(10,20,110,20).
                    if (starX != -1 && starY != -1) {
                        float y = event.getY();
                        float x = event.getX();
                        if (mListener != null) {
                            mListener.calculateDistanceTraveled(starX, starY, x, y);
                        }
                    }
                }
                // Always cleared, so the next gesture starts without a stale point.
                starX = -1;
                starY = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                // 改变状态
                mNowStatus = inflate.textureview.getScale() > 1.0f ? status.MOVE_STATE : status.NO_STATUS;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                // 清空切换时可能的残留逻辑
                starX = -1;
                starY = -1;
                // 改变状态
                mNowStatus = status.ZOOM_STATE;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setChannelName(String name) {
        if (channelName != null) {
            // ObservableField.set notifies only when the value changes. notifyChange forces the
            // binding to refresh even when the same value is set again; the other setters do the
            // same.
            channelName.set(name);
            channelName.notifyChange();
        }
    }

    public void setClick(PlayLayoutListener listener) {
        // Replaces any earlier listener; passing null detaches it.
        this.mListener = listener;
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

    /**
     * 设置打开视频的时间
     */
    public void setOpenVideoTime(long time) {
        if (inflate != null) {
            // Writes the text straight to the openTime view, prefixed with "T=", and skips the
            // observable fields.
            inflate.openTime.setText("T=" + time);
        }
    }

    // 设置进度条状态
    public void setShowProgressbar(Boolean showProgressbar) {
        if (this.showProgressbar != null) {
            this.showProgressbar.set(showProgressbar);
            this.showProgressbar.notifyChange();
        }
    }

    /**
     * 设置场景框
     * 仅在预览界面时，用空列表清空各类框并重新渲染
     */
    public void setSmartframe() {
        // 检查是否在预览界面
        if (context instanceof MainAcitivty
                && !(((MainAcitivty) context).getCurFragmentById() instanceof PreviewFragment)) {
            // Inside MainAcitivty the frames are cleared only while the current fragment is a
            // PreviewFragment. Any other context goes on to clear them.
            return;
        }
        if (vmjDrawViewT != null) {
            // 清空智能帧
            LinkedList<LineBean> lineBeanList = new LinkedList<>();
            // One empty list empties the result, smart and face frame sources and the drawn smart
            // view, then requestRender redraws with nothing in them.
            vmjDrawViewT.setRenderSrc4ResultFrame(lineBeanList);
            vmjDrawViewT.setRenderSrc4SmartFrame(lineBeanList);
            vmjDrawViewT.setRenderSrc4FaceFrame(lineBeanList);
            vmjDrawViewT.drawSmartView(lineBeanList);
            vmjDrawViewT.requestRender();
        }
    }

    public void setVideoPause(Boolean videoPause) {
    }


    public void setVideoPauseRefush(boolean fromStop) {
        // Passes fromStop through. The pause icon tap in onClick always sends false.
        if (mListener != null)
            mListener.playLayoutResumeVideo(fromStop);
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

    // 设置前进后退的动画效果
    public void showHideDirectionDown(boolean show) {
        // Each show loads a new flicker animation and starts it. Hiding sets GONE and clears the
        // animation, so the arrow can't keep animating while invisible. The other arrow methods
        // follow the same pattern.
        if(show){
            inflate.ptzDirectionDown.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionDown.setVisibility(GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    // 设置前进后退的动画效果
    public void showHideDirectionLeft(boolean show) {
        if(show){
            inflate.ptzDirectionLeft.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionLeft.setVisibility(GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    // 设置left down
    public void showHideDirectionLeftDown(boolean show) {
        if(show){
            inflate.ptzDirectionLeftDown.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionLeftDown.setVisibility(GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    // left up
    public void showHideDirectionLeftUp(boolean show) {
        if(show){
            inflate.ptzDirectionLeftUp.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionLeftUp.setVisibility(GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    /**
     * Same show and hide pattern, applied to the right arrow view.
     */
    public void showHideDirectionRight(boolean show) {
        if(show){
            inflate.ptzDirectionRight.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionRight.setVisibility(GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean show) {
        if(show){
            inflate.ptzDirectionRightDown.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionRightDown.setVisibility(GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean show) {
        if(show){
            inflate.ptzDirectionRightUp.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionRightUp.setVisibility(GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    // 设置前进后退的动画效果
    public void showHideDirectionUp(boolean show) {
        if(show){
            inflate.ptzDirectionUp.setVisibility(VISIBLE);
            Animation flickerAnim = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(flickerAnim);
        }else {
            inflate.ptzDirectionUp.setVisibility(GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }
    }

    /**
     * 显示出选中状态  还是取消状态
     */
    public void showHidePlayVideoRootPadding(boolean show) {
        if(show){
            // The 2-pixel padding uncovers the video_select background as a border around the
            // content. Resource 0 removes the background when the tile is deselected.
            inflate.playVideoRoot.setPadding(2,2,2,2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        }else {
            inflate.playVideoRoot.setPadding(0,0,0,0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }
    }

    public void showHideRecord(String time) {
        // Only updates the time text.
        setVideoTime(time);
    }

    public void showOffline() {
        // Swaps to the offline overlay and hides the reset icon, the reverse of hideOffline.
        videoReset.set(false);
        offLine.set(true);
    }

    public void showProgressbar() {
        // Clears the error, reset and offline states, so only the progress bar shows while
        // loading.
        setShowProgressbar(true);
        setError("");
        setVideoReset(false);
        setOffLine(false);
    }

    public void showReset() {
        setVideoReset(true);
        setVideoPause(false);
    }

    public void showError() {
        // An empty message turns into "error" in the overload below.
        showError("");
    }


    public void showError(String message) {
        // TextUtils.isEmpty treats null and "" alike, so both show "error" rather than blank text.
        // The progress bar is hidden so the error replaces it.
        setError(TextUtils.isEmpty(message) ? "error" : message);
        setShowProgressbar(false);
    }

    /**
     * 创建渲染视图
     * 按视频宽高比缩放到当前界面内
     */
    public void showSmartFrameView(int[] wideoHeight) {
        // 宽高为0时使用界面的宽高
        if (wideoHeight[0] == 0) {
            // A zero dimension in the caller's array is overwritten in place with the root's
            // measured size, so the caller sees the changed values.
            wideoHeight[0] = inflate.getRoot().getMeasuredWidth();
        }
        if (wideoHeight[1] == 0) {
            wideoHeight[1] = inflate.getRoot().getMeasuredHeight();
        }

        int videoWidth = inflate.getRoot().getMeasuredWidth();
        int videoHeight = inflate.getRoot().getMeasuredHeight();

        float widthRatio = videoWidth / (float) wideoHeight[0];
        float heightRatio = videoHeight / (float) wideoHeight[1];

        // 这里需要判断 所占的宽高情况  来设置渲染的宽高比
        if (widthRatio > heightRatio) {
            mSmartFrameViewWidth = (int) (wideoHeight[0] * heightRatio);
            mSmartFrameViewHeight = (int) (wideoHeight[1] * heightRatio);
        }else {
            mSmartFrameViewWidth = (int) (wideoHeight[0] * widthRatio);
            mSmartFrameViewHeight = (int) (wideoHeight[1] * widthRatio);
        }
        // The sizes are stored even if a GL view already exists, in which case addSmartFrameView
        // leaves the existing view's size as it is.
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }


    /**
     * 显示智能界面
     */
    public void showSmartView() {
        if (vmjDrawViewT != null) {
            // Shows the GL view again after hideSmartView. Before showSmartFrameView has run,
            // there is nothing to show.
            vmjDrawViewT.setVisibility(VISIBLE);
        }
    }


}
