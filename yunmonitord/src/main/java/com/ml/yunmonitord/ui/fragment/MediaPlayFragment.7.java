package com.ml.yunmonitord.ui.fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.help.MediaPlayHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.MemorySizeUtil;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.VideoPlayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {

    Handler screenShotHandler;
    private View mLandscapeFuncationView;
    @BindView(R.id.media_play_layout_screen_capture_layout)
    ConstraintLayout mediaPlayLayoutScreenCaptureLayout;
    @BindView(R.id.media_play_layout_screen_capture_img)
    ImageView mediaPlayLayoutScreenCaptureImg;
    @BindView(R.id.mediaplay_layout_video_ly)
    ConstraintLayout mediaplayLayoutVideoLy;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutTop;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutBottom;
    private PTZPositionView mediaPlayLandscapeFuncationLayoutRemotecontrol;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutRight;
    private MediaPlayHelp mediaPlayHelp;
    // 单屏，小分屏视频的
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private String path = "";
    private boolean ifRemotecontrolHideByUser = false;
    private String screenCapturePath = "";
    private ArrayList<DeviceInfoBean> deviceChildList;
    private int nowSelectIndex = 0;
    /**
     * Starts in a 4-split with no earlier split recorded.
     */
    private int nowScreenSpil = 4;
    private ConstraintLayout mediaplayLayoutNvr;
    private DeviceInfoBean mDeviceInfoBean;
    private int lastScreenSpil = 1;
    private boolean isDoubleClickSplitScreen;

    /**
     * 调整画面比例
     */
    private void adjustmentSmartView() {
        // Applies only in single screen, and waits until both resolution dimensions are non-zero.
        if (nowScreenSpil == 1) {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int[] videoResolution = videoPlayHelper.getVideoResolution();
            if (videoResolution[0] != 0 && videoResolution[1] != 0) {
                videoPlayHelper.getPlayLayout().adjustmentSmartView(videoResolution);
            }
        }
    }

    /**
     * 横屏时显示横屏功能布局，否则移除该布局
     */
    private void showLandscapeFuncationFragment(boolean isHorizontal) {
        if (isHorizontal) {
            landscapeFuncation();
        } else {
            // The landscape view is removed and nulled, so a repeated portrait call does nothing.
            if (mLandscapeFuncationView != null) {
                mediaplayLayoutVideoLy.removeView(mLandscapeFuncationView);
                mLandscapeFuncationView = null;
            }

        }
    }

    private void screenShot(VideoPlayHelper videoPlayHelper) {
        // The work runs only when the permissions are already granted. Otherwise a request is
        // issued and the result comes back through this fragment's PermissionGrant callback.
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {

            // An empty or null nickname falls back to the device name for the file name.
            String nickName = mDeviceInfoBean.getDeviceNickName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = mDeviceInfoBean.getDeviceName();
            }
            String screenShotFileName = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean.getDeviceId(), nickName);
            boolean singleScreenShot = videoPlayHelper.screenShot(new File(screenShotFileName));
            if (singleScreenShot) {
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                // 更新图库
                CacheUtil.updateMediaStore(mActivity, screenShotFileName);
                // The preview is shown only in portrait. screenCapturePath remembers which file
                // the preview shows.
                if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    //显示截图
                    mediaPlayLayoutScreenCaptureLayout.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.anim_translate_from_y_to_y, mediaPlayLayoutScreenCaptureLayout);
                    screenShotHandler.sendEmptyMessageDelayed(0, 3000);
                    screenCapturePath = screenShotFileName;
                    Bitmap bitmap = BitmapFactory.decodeFile(screenShotFileName);
                    mediaPlayLayoutScreenCaptureImg.setImageBitmap(bitmap);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {

            // The free-space threshold is read as a string preference under "disk_space",
            // defaulting to "50". A non-numeric stored value makes Long.parseLong throw.
            boolean b = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!b) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return !b;
            }
            String nickName = mDeviceInfoBean.getDeviceNickName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = mDeviceInfoBean.getDeviceName();
            }
            // path holds one file name for the whole fragment, so stopRecord registers whichever
            // recording was started last.
            path = FileNameUtils.creatRecordFileName(mDeviceInfoBean.getDeviceId(), nickName);
            boolean result = videoPlayHelper.startRecord(path);
            if (result) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
            }
            return result;
        }
        return false;
    }

    private void stopRecord(VideoPlayHelper videoPlayHelper) {
        // The bus message and media-store update happen only when the helper reports the recording
        // actually stopped.
        if (videoPlayHelper.stopRecord()) {
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
            CacheUtil.updateMediaStore(mActivity, path);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
    }

    private void stopAllRecord() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getValue() != null) {
                stopRecord(entry.getValue());
            }
        }
    }

    /**
     * Does nothing for a missing index or a tile that is not recording. stopAllRecord instead
     * calls stopRecord on every non-null helper.
     */
    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null && videoPlayHelper.isRecordFlag()) {
            stopRecord(videoPlayHelper);
        }
    }

    @Override
    public void onFastClick(View v) {
        switch (v.getId()) {
            case R.id.mediaplay_layout_video1:
            case R.id.mediaplay_layout_video2:
            case R.id.mediaplay_layout_video3:
            case R.id.mediaplay_layout_video4:
            case R.id.mediaplay_layout_video5:
            case R.id.mediaplay_layout_video6:
            case R.id.mediaplay_layout_video7:
            case R.id.mediaplay_layout_video8:
            case R.id.mediaplay_layout_video9:
            case R.id.mediaplay_layout_video10:
            case R.id.mediaplay_layout_video11:
            case R.id.mediaplay_layout_video12:
            case R.id.mediaplay_layout_video13:
            case R.id.mediaplay_layout_video14:
            case R.id.mediaplay_layout_video15:
            case R.id.mediaplay_layout_video16:
                // A tap on any tile toggles between single screen and a split. If single screen
                // came from setSingleScreen, the flag is set and setRestoreSingleScreen resumes
                // the paused tiles. Otherwise the previous split is rebuilt from scratch. When
                // both counts are 1, a tap does nothing.
                if (nowScreenSpil == 1 && lastScreenSpil != 1) {
                    if (!isDoubleClickSplitScreen()) {
                        // Recordings are stopped before every layout change, so each file is
                        // closed, announced on the bus and added to the media store.
                        stopAllRecord();
                        screenSpilChange(lastScreenSpil);
                    } else {
                        stopAllRecord();
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil != 1) {
                    // 先停止所有录像
                    stopAllRecord();
                    setSingleScreen();
                }
                break;
            case R.id.mediaplay_layout_ipc:
                break;
        }
    }

    public boolean isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    public void setDoubleClickSplitScreen(boolean doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

    /**
     * This undoes setSingleScreen. The selected tile stays, and on non-HVR devices it drops from
     * the major to the minor stream. Up to nowScreenSpil - 1 other tiles are shown in map
     * insertion order. For example, with lastScreenSpil 4 and selected index 2, the first three
     * other keys are shown.
     */
    public void setRestoreSingleScreen() {
        setDoubleClickSplitScreen(false);
        nowScreenSpil = lastScreenSpil;
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        int index = 0;
        if (videoPlayHelper != null) {
            mediaPlayHelp.resetLayout(nowScreenSpil, mediaplayLayoutNvr, nowSelectIndex);
        }
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getKey() == nowSelectIndex) {
                VideoPlayHelper value = entry.getValue();
                // 单屏切回多屏恢复正常多屏
                if (DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR) {
                    if (value.getStream() == LVStreamType.LV_STREAM_TYPE_MAJOR) {    // 切换成子码流
                        sureDefinition(LVStreamType.LV_STREAM_TYPE_MINOR);
                        switchStream(false);
                    }
                }
                cleanAllScale();
            } else {
                // 其他的展示出来
                if (entry.getKey() != nowSelectIndex && index < nowScreenSpil - 1) {
                    index++;
                    VideoPlayHelper value = entry.getValue();
                    value.showHide(true);
                    // Online channels resume playback; offline ones show the offline state and
                    // have their picture cleared.
                    if (isIotIdOnline(value.getIotid())) {
                        if (value != null) {
                            value.onResume();
                        }
                    } else {
                        if (value != null) {
                            value.showOffline();
                            value.clearVideo();
                        }
                    }
                }
            }
        }
        screenSpilChangeAnimationUtil();
        showChannelName();

    }

    /**
     * Other tiles are only hidden and paused, not stopped, so setRestoreSingleScreen can resume
     * them without reopening the streams.
     */
    public void setSingleScreen() {
        setDoubleClickSplitScreen(true);
        lastScreenSpil = mediaPlayHelp.setNowLastScreenSpil(nowScreenSpil);
        nowScreenSpil = 1;
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            mediaPlayHelp.setSingleScreenResetLayout(videoPlayHelper.getPlayLayout().getId(), mediaplayLayoutNvr);
        }
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getKey() != nowSelectIndex) {
                VideoPlayHelper value = entry.getValue();
                value.showHide(false);
                value.pause();
            }
        }
        screenSpilChangeAnimationUtil();
    }

    public void screenSpilChange(int nowScreenSpil) {
        screenSpilChange(nowScreenSpil, true);
    }

    public void screenSpilChange(int nowScreenSpil, boolean ifChangeSelectIndex) {
        // Nothing changes while playback is still preparing; the user only gets a toast.
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        // The parameter shadows the field, so this.nowScreenSpil is still the old split count
        // here. It is saved as lastScreenSpil before being overwritten. Values other than 1, 4, 9
        // or 16 only update these two counts.
        lastScreenSpil = mediaPlayHelp.setNowLastScreenSpil(this.nowScreenSpil);
        this.nowScreenSpil = nowScreenSpil;
        if (nowScreenSpil == 1) {    //单屏
            mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (entry.getKey() != nowSelectIndex) {
                    VideoPlayHelper value = entry.getValue();
                    value.showHide(false);
                    // Unlike setSingleScreen, switching to 1 here stops the other tiles, so
                    // leaving single screen reopens them.
                    value.stopClean();
                } else {
                    VideoPlayHelper value = entry.getValue();
                    cleanAllScale();
                    // 多屏切回单屏
                    if (nowSelectIndex != 0) {
                        // The selected tile is hidden and its channel moves to slot 0. Slot 0
                        // takes the old tile's stream type before opening the device. If the old
                        // tile has no iotid, the first child device is used.
                        value.showHide(false, true);
                        // 把选择的画面切换到第一个画面
                        changeSelectIndex(nowSelectIndex, 0);
                        setNowSelectIndex(0);
                        // The layout is reset again because the selected index has just changed to
                        // 0.
                        mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
                        videoMap.get(nowSelectIndex).setStream(value.getStream());
                        changeOpenDevice(TextUtils.isEmpty(value.getIotid()) ? deviceChildList.get(0).getDeviceId() : value.getIotid(), true);
                        showChannelName();
                    }
                }
            }
            screenSpilChangeAnimationUtil();
        } else if (nowScreenSpil == 4) {    // 四分屏
            // Device type 1 gets no multi-split. All three split branches use the same toast.
            if (mDeviceInfoBean.getDeviceType() == 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(4, mediaplayLayoutNvr, nowSelectIndex);
            int i = 0;
            // The first nowScreenSpil helpers in insertion order are shown, and the rest are
            // hidden and stopped. For example, in a 9-split with 16 helpers, entries 0 to 8 stay
            // and 9 to 15 stop.
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                VideoPlayHelper value = entry.getValue();
                if (i < nowScreenSpil) {
                    value.showHide(true);
                } else {
                    value.showHide(false);
                    value.stopClean();
                }
                i++;
            }
            // 分屏切换的时候要更新分屏选择index的值
            if (ifChangeSelectIndex) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int childDeviceIndex = getChildDeviceIndex(videoPlayHelper.getIotid());
            // A -1 from getChildDeviceIndex means the iotid is not among the child devices, so the
            // first child is used. The last argument is true for every device type except HVR.
            resetVideoPlayHelperIotid(childDeviceIndex == -1 ? 0 : childDeviceIndex, true, 4, DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            showChannelName();
        } else if (nowScreenSpil == 9) {    // 九分屏
            if (mDeviceInfoBean.getDeviceType() == 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(9, mediaplayLayoutNvr, nowSelectIndex);
            int i = 0;
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                VideoPlayHelper value = entry.getValue();
                if (i < nowScreenSpil) {
                    value.showHide(true);
                } else {
                    value.showHide(false);
                    value.stopClean();
                }
                i++;
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int childDeviceIndex = getChildDeviceIndex(videoPlayHelper.getIotid());
            resetVideoPlayHelperIotid(childDeviceIndex == -1 ? 0 : childDeviceIndex, true, 9, DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            // 分屏切换的时候要更新分屏选择index的值
            if (ifChangeSelectIndex) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            showChannelName();
        } else if (nowScreenSpil == 16) {    // 十六分屏
            if (mDeviceInfoBean.getDeviceType() == 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(16, mediaplayLayoutNvr, nowSelectIndex);
            int i = 0;
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                VideoPlayHelper value = entry.getValue();
                if (i < nowScreenSpil) {
                    value.showHide(true);
                } else {
                    value.showHide(false);
                    value.stopClean();
                }
                i++;
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int childDeviceIndex = getChildDeviceIndex(videoPlayHelper.getIotid());
            resetVideoPlayHelperIotid(childDeviceIndex == -1 ? 0 : childDeviceIndex, true, 16, DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            // 分屏切换的时候要更新分屏选择index的值
            if (ifChangeSelectIndex) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            showChannelName();
        }

    }

    /**
     * Every map value is dereferenced, so every entry must hold a helper.
     */
    void cleanAllScale() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            entry.getValue().getPlayLayout().clearScale();
        }
    }

    private void screenSpilChangeAnimationUtil() {
        // Only in landscape: all controls are shown again and the user-hide flag is cleared, so a
        // layout change always brings the bars back. The PTZ view ends up hidden in both branches.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ifRemotecontrolHideByUser = false;
            if (mediaPlayLandscapeFuncationLayoutTop != null) {
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.VISIBLE);
            }
            if (mediaPlayLandscapeFuncationLayoutBottom != null) {
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.VISIBLE);
            }
            if (mediaPlayLandscapeFuncationLayoutRemotecontrol != null) {
                if (mDeviceInfoBean.getOwned() == 1) {
                    mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
                } else {
                    mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
                }
            }
            if (mediaPlayLandscapeFuncationLayoutRight != null) {
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.VISIBLE);
            }
            AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaPlayLandscapeFuncationLayoutTop);
            AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayLandscapeFuncationLayoutBottom);
            AnimationUtil.showAnim(mActivity, R.anim.slide_right_to_middle, mediaPlayLandscapeFuncationLayoutRight);
        }
    }


}
