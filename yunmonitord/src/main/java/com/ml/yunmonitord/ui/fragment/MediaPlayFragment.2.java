package com.ml.yunmonitord.ui.fragment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.AsyncLayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.flexbox.FlexboxLayout;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.VideoPlayHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView
        .RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils
        .PermissionGrant {

    @BindView(R.id.mediaplay_layout_root)
    ConstraintLayout mediaplayLayoutRoot;
    @BindView(R.id.mediaplay_layout_video_ly)
    ConstraintLayout mediaplayLayoutVideoLy;
    /**
     * Keyed by window index. Insertion order is kept, so iteration visits windows in the order
     * they were added.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private DeviceInfoBean mDeviceInfoBean;
    private ArrayList<DeviceInfoBean> deviceChildList;
    private MediaPTZControlFragment mMediaPTZControlFragment;
    private View functionView;

    public int deviceGroupType;


    /**
     * Fills the play windows with child devices starting at index and wrapping to the head of the
     * list. For example, with 6 children, index 4 and channelCount 4, windows 0..3 get children 4,
     * 5, 0, 1. The wrap subtracts the size only once, so index must be below
     * deviceChildList.size().
     */
    public void resetVideoPlayHelperIotid(int index, boolean hasSurface, int channelCount, boolean changeChannel) {
        // Nothing to assign until the child list has loaded.
        if ((deviceChildList == null)) {
            return;
        }
        if (deviceChildList.size() >= channelCount) {
            for (int i = 0; i < channelCount; i++) {
                VideoPlayHelper playHelper = videoMap.get(i);
                int newPosition = index + i;
                if (newPosition > deviceChildList.size() - 1) {
                    newPosition = newPosition - deviceChildList.size();
                }

                changeOpenDevice(deviceChildList.get(newPosition), playHelper, hasSurface);
            }
        } else {
            for (int i = 0; i < deviceChildList.size(); i++) {
                VideoPlayHelper playHelper = videoMap.get(i);

                int newPosition = index + i;
                if (newPosition > deviceChildList.size() - 1) {
                    newPosition = newPosition - deviceChildList.size();
                }
                changeOpenDevice(deviceChildList.get(newPosition), playHelper, hasSurface);
            }
        }
    }

    /**
     * Stops every window and resets its iotid, except the selected one, which is stopped and reset
     * only when thisChannel is true.
     */
    public void cleanVideoPlayHelperIotid(boolean thisChannel) {
        for (Map.Entry<Integer, VideoPlayHelper> playHelperEntry : videoMap.entrySet()) {
            if (playHelperEntry.getKey() == nowSelectIndex) {
                if (thisChannel) {
                    playHelperEntry.getValue().stop();
                    playHelperEntry.getValue().setIotid("");
                }
            } else {
                playHelperEntry.getValue().stop();
                playHelperEntry.getValue().setIotid("");
            }
        }
    }

    /**
     * Returns -1 for an empty iotid or one not in the list. A non-empty iotid needs
     * deviceChildList to be loaded.
     */
    private int getChildDeviceIndex(String iotid) {
        if (TextUtils.isEmpty(iotid)) {
            return -1;
        } else {
            for (int i = 0; i < deviceChildList.size(); i++) {
                DeviceInfoBean deviceInfoBean = deviceChildList.get(i);
                if (iotid.equals(deviceInfoBean.getDeviceId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 0 requests the child device list. 1 stops all playback and shows the reset state on the
     * selected window. Any other value does nothing.
     */
    public void selectSure(int nvrOrMore) {
        if (nvrOrMore == 0) {
            if (mPersenter != null) {
                mPersenter.getChildDevice(mDeviceInfoBean);
            }
        } else if (nvrOrMore == 1) {
            stopAllMedia();
            VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
            if (playHelper != null) playHelper.showReset();
        }
    }

    /**
     * Key in videoMap of the window the user has selected.
     */
    private int nowSelectIndex = 0;

    public void getMirrorFlip(String iotid) {
        if (mPersenter != null) {
            mPersenter.getMirrorFlip(iotid, 1);
        }
    }

    public void setMirrorFlip(String iotid, MirrorFlipbean mirrorFlipbean) {
        if (mPersenter != null) {
            mPersenter.setMirrorFlip(iotid, mirrorFlipbean, 2);
        }
    }


    /**
     * Needs mDeviceInfoBean to be set.
     */
    public void getChannelInfo() {
        if (mPersenter != null) {
            mPersenter.getChannelInfo(mDeviceInfoBean.getDeviceId());
        }
    }

    /**
     * Assumes a window exists at nowSelectIndex; unlike set4GLayoutShowHide, there is no null
     * check.
     */
    public void getOSDInfo(TransControlV2Bean transControlV2Bean) {
        if (mPersenter != null) {
            VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
            mPersenter.getOSDInfo(playHelper.getIotid(), transControlV2Bean, 65673);
        }
    }

    public void setOSDInfo(TransControlV2Bean transControlV2Bean) {
        if (mPersenter != null) {
            VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
            mPersenter.setOSDInfo(playHelper.getIotid(), transControlV2Bean, 65674);

        }
    }

    public void set4GLayoutShowHide(boolean isShow) {
        VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
        if (playHelper != null) {
            playHelper.getPlayLayout().showHide4g(isShow, playHelper.getIotid());
        }
    }

    /**
     * Device type 1 sends the request for the whole device. Other types look up the selected iotid
     * in the child list and send its 1-based channel, so the first child is channel 1. If no child
     * matches, nothing is sent. equals is called on getNowSelectIot(), so it must not be null
     * here.
     */
    public void getCruise(int orderNum) {
        if (mPersenter != null) {
            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.getNVRCruise(orderNum, mDeviceInfoBean.getDeviceId(), i + 1);
                        break;
                    }
                }
            }else{
                mPersenter.getCruise(orderNum, mDeviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Uses the same channel lookup as getCruise: type 1 addresses the device, other types a
     * 1-based child channel, and nothing is sent when the selected iotid is not a child.
     */
    public void deletCruise(int deletCruiseIndex) {
        if (mPersenter != null) {

            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.deletNVRCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId(), i + 1);
                        break;
                    }
                }
            }else{
                mPersenter.deletCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * cruiseStatus is forwarded only on the per-channel path; the type 1 call does not take it.
     */
    public void useCruise(int deletCruiseIndex, int cruiseStatus) {
        if (mPersenter != null) {
            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.useNVRCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId(), i + 1, cruiseStatus);
                        break;
                    }
                }
            }else{
                mPersenter.useCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId());
            }
        }
    }



    /**
     * Uses the same channel lookup as getCruise: type 1 addresses the device, other types a
     * 1-based child channel.
     */
    private void addCruise(int cruiseId, String screenPath, int presetInt) {
        if (mPersenter != null) {
            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.addNVRCruise(cruiseId, presetInt, screenPath, mDeviceInfoBean.getDeviceId(), i + 1);
                        break;
                    }
                }
            }else{
                mPersenter.addCruise(cruiseId, presetInt, screenPath, mDeviceInfoBean.getDeviceId());
            }
        }
    }


    /**
     * A preset needs its screenshot. If capturing it fails, a toast is shown and no dialog opens.
     */
    public void setPreset2(int i) {
        String lastPresetPath = screenShotCruise(i);
        if (TextUtils.isEmpty(lastPresetPath)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                    .failed_screenshot_preset_points));
        } else {
            creatPresetPorint2(lastPresetPath, i);
        }
    }

    private void creatPresetPorint2(String lastPresetPath, int i) {
        PresetPorintDialog2Fragment presetPorintDialogFragment = new PresetPorintDialog2Fragment();
        presetPorintDialogFragment.init(lastPresetPath, i);
        presetPorintDialogFragment.show(getChildManager(), "PresetPorintDialog2Fragment");
    }

    public void setPresetPorint2(String screenPath, int presetInt) {
        setPreset(presetInt, screenPath, 2);
    }

    /**
     * Same flow as setPreset2, but opens the first preset dialog.
     */
    public void setPreset(int i) {
        String lastPresetPath = screenShotCruise(i);
        if (TextUtils.isEmpty(lastPresetPath)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                    .failed_screenshot_preset_points));
        } else {
            creatPresetPorint(lastPresetPath, i);
        }
    }

    private void creatPresetPorint(String lastPresetPath, int i) {
        PresetPorintDialogFragment presetPorintDialogFragment = new PresetPorintDialogFragment();
        presetPorintDialogFragment.init(lastPresetPath, i);
        presetPorintDialogFragment.show(getChildManager(), "PresetPorintDialogFragment");
    }

    /**
     * The preset command is sent first. It is added to the current cruise only while the PTZ
     * control fragment is attached.
     */
    public void setPresetPorint(String screenPath, int presetInt) {
        if(mDeviceInfoBean.getDeviceType()==1){
            onRemoteListenerPresetPoint(115,1,presetInt);
            if(FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)){
                addCruise(mMediaPTZControlFragment.getCruiseInt(),screenPath,presetInt);
            }
        }else{
            onRemoteListenerPresetPoint(115,1,presetInt);
            if(FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)){
                addCruise(mMediaPTZControlFragment.getCruiseInt(),screenPath,presetInt);
            }
        }
    }

    /**
     * The preference key is "<deviceId>_<channel>" with a 1-based channel for type 0, for example
     * "abc_3" for the third child. Any other type uses "<deviceId>_-1". This test is == 0, not the
     * != 1 used by the cruise calls, so a type outside 0 and 1 falls to the "-1" key here.
     */
    public boolean getCruiseUse() {

        if(mDeviceInfoBean.getDeviceType()==0){                 for (int i = 0; i < deviceChildList.size(); i++) {
                if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                    return SharedPreferencesUtils.getSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                            .getDeviceId() + "_" + (i + 1));
                }

            }
            // No child matches the selected iotid, so the cruise is reported as unused.
            return false;
        }else{
            return SharedPreferencesUtils.getSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                    .getDeviceId() + "_" + "-1");
        }

    }

    /**
     * Must build the same key as getCruiseUse. For type 0, nothing is written when no child
     * matches the selected iotid.
     */
    public void setCruiseUse(boolean isUsr) {
        if(mDeviceInfoBean.getDeviceType()==0){
            for (int i = 0; i < deviceChildList.size(); i++) {
                if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                    SharedPreferencesUtils.setSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                            .getDeviceId() + "_" + (i + 1), isUsr);
                }
            }
        }else{
            SharedPreferencesUtils.setSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                    .getDeviceId() + "_" + "-1", isUsr);
        }
    }




    private int nowScreenSpil = 4;

    @Override
    public int getScreen() {
        return nowScreenSpil;
    }

    public void openTalkFromIntercom() {
        openTalkBack();
    }

    /**
     * Open passes false and close passes true to changMonitorStatus. Keep the pair in step if that
     * flag's meaning changes.
     */
    public void openMonitorFromIntercom() {
        changMonitorStatus(false);
    }

    public void closeTalkFromIntercom() {
        closeTalkBack();
    }

    public void closeMonitorFromIntercom() {
        changMonitorStatus(true);
    }


    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
    }


    private int lastScreenSpil = 1;

    public int getLastScreenSpil() {
        return lastScreenSpil;
    }

    public void setLastScreenSpil(int lastScreenSpil) {
        this.lastScreenSpil = lastScreenSpil;
    }

    // Exits when the share rule is missing or expired, otherwise re-checks in a minute.
    private void checkShareTime() {
        // Group type 2 is never checked against a share rule.
        if (deviceGroupType == 2) {
            return;
        }
        ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean
                .getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (shareRule == null) {
            exit();
        } else if (TimeZoneUtil.checkRuleTime(shareRule.rule)) {
            // While the rule is valid, the check is re-posted every 60 s, so it keeps running
            // until exit or until the handler's messages are removed.
            h.sendEmptyMessageDelayed(69639, 60000L);
        } else {
            exit();
        }
    }

    /**
     * Same check as checkShareTime, but it also leaves on a null rule, goes back instead of
     * exiting, and re-checks every second.
     */
    private void checkShareTimeForRePlay() {
        if (deviceGroupType == 2) {
            return;
        }
        ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean
                .getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (shareRule == null || shareRule.rule == null) {
            mActivity.onBackPressed();
        } else if (TimeZoneUtil.checkRuleTime(shareRule.rule)) {
            h.sendEmptyMessageDelayed(65657, 1000L);
        } else {
            mActivity.onBackPressed();
        }
    }

    /**
     * Used as a set of the iotids now in the windows; values are always empty. Windows sharing an
     * iotid collapse into one key.
     */
    public Map<String, String> getNowPalyDevice() {

        Map<String, String> nowPalyDevice = new HashMap<>();
        for (Map.Entry<Integer, VideoPlayHelper> playHelperEntry : videoMap.entrySet()) {
            nowPalyDevice.put(playHelperEntry.getValue().getIotid(), "");
        }
        return nowPalyDevice;
    }

    void lazyLoad() {
        // Inflation is asynchronous. functionView stays null until the callback runs, so code that
        // uses it must tolerate null.
        new AsyncLayoutInflater(mActivity).inflate(DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())?R.layout
                .media_play_function_key_vertical_layout2:R.layout
                .media_play_function_key_layout2, mediaplayLayoutRoot,
                new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
                        functionView = view;
                        // functionView is stored even when the parent is not a ConstraintLayout,
                        // but in that case it is never attached or initialised.
                        if (viewGroup instanceof ConstraintLayout) {
                            if (view instanceof FlexboxLayout) {
                                for (int i1 = 0; i1 < ((FlexboxLayout) view).getChildCount(); i1++) {
                                    View childAt = ((FlexboxLayout) view).getChildAt(i1);
                                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                                    // Each key takes a fifth of the parent width, so five fit in a
                                    // row. This reads the parent width at inflate time and is 0 if
                                    // the parent has not been laid out yet.
                                    layoutParams.width = viewGroup.getWidth() / 5;
                                    childAt.setLayoutParams(layoutParams);
                                }
                            } else if (view.findViewById(R.id.media_play_layout_icon_root) != null) {
                                View icon_root = view.findViewById(R.id.media_play_layout_icon_root);
                                if (icon_root instanceof FlexboxLayout) {
                                    for (int i1 = 0; i1 < ((FlexboxLayout) icon_root).getChildCount(); i1++) {
                                        View childAt = ((FlexboxLayout) icon_root).getChildAt(i1);
                                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                                        layoutParams.width = viewGroup.getWidth() / 5;
                                        childAt.setLayoutParams(layoutParams);
                                    }
                                }
                                // In this layout the panel starts hidden and is shown later.
                                functionView.setVisibility(View.GONE);
                            }
                            ConstraintLayout.LayoutParams layoutParams;
                            // Ladder mode gets a fixed-height panel pinned to the bottom: dp_260
                            // for device type 1, dp_315 otherwise. Other modes wrap content and
                            // sit below the video area. The three ladderControlModel calls here
                            // must agree, or the layout file, height and anchoring will mismatch.
                            if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
                                if (mDeviceInfoBean.getDeviceType() == 1) {
                                    layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                                            .MATCH_PARENT, mActivity.getResources()
                                            .getDimensionPixelOffset(R.dimen.dp_260));
                                } else {
                                    layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                                            .MATCH_PARENT, mActivity.getResources()
                                            .getDimensionPixelOffset(R.dimen.dp_315));
                                }

                            } else {
                                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT);

                            }
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
                                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            } else {
                                layoutParams.topToBottom = R.id.mediaplay_layout_video_ly;
                            }
                            // Inserting at childCount - 2 keeps the root's last two children drawn
                            // above this panel. The root must already hold at least two children,
                            // or the index is negative and addView throws.
                            viewGroup.addView(view, viewGroup.getChildCount() - 2, layoutParams);
                            initFunctionView(view);
                        }
                    }
                });
    }


    private View mLandscapeFuncationView;

    private ConstraintLayout mediaPlayLandscapeFuncationLayoutTop;
    private TextView mediaPlayLandscapeFuncationLayoutTitle;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutBottom;
    private ImageView landscapePressTalkback;
    private PTZPositionView mediaPlayLandscapeFuncationLayoutRemotecontrol;
    private ImageView mediaPlayLandscapeFuncationLayoutTalkback;
    private ImageView mediaPlayLandscapeFuncationLayoutMonitor;
    private ImageView mediaPlayLandscapeFuncationLayoutScreenSpilt;
    private TextView mediaPlayLandscapeFuncationLayoutResolution;
    private ImageView mediaPlayLandscapeFuncationLayoutVideo;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutRight;
    private ImageView landscapeTalkImage;
    private TextView landscapeShowTalk;
    private ConstraintLayout landscapeTalkImageCl;

    void landscapeFuncation() {
        new AsyncLayoutInflater(mActivity).inflate(R.layout.fragment_media_play_landscape_funcation_layout2,
                mediaplayLayoutVideoLy, new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
                        if (viewGroup instanceof ConstraintLayout) {

                            mLandscapeFuncationView = view;
                            // A 0x0 size with all four edges tied to the parent makes the overlay
                            // match the video area. Added last, it is drawn over the video.
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            viewGroup.addView(mLandscapeFuncationView, layoutParams);
                            initLandscapeFunctionView(view);

                        }
                    }
                });
    }

    /**
     * Resets the user-hidden flag on every inflate. The PTZ pad, press-to-talk and talk hint start
     * hidden. initLandscapeView runs last, after every field it may read is bound.
     */
    void initLandscapeFunctionView(View view) {
        ifRemotecontrolHideByUser = false;
        ImageView mediaPlayLandscapeFuncationLayoutPtz = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_ptz);
        ImageView mediaPlayLandscapeFuncationLayoutBack = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_back);
        ImageView mediaPlayLandscapeFuncationLayoutExit = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_exit);
        mediaPlayLandscapeFuncationLayoutScreenSpilt = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_screen_spilt);
        mediaPlayLandscapeFuncationLayoutTalkback = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_talkback);
        landscapeShowTalk = (TextView) view.findViewById(R.id
                .landscape_show_talk);
        landscapeTalkImageCl = (ConstraintLayout) view.findViewById(R.id
                .landscape_talk_image_cl);
        landscapeTalkImage = (ImageView) view.findViewById(R.id
                .landscape_talk_image);
        landscapePressTalkback = (ImageView) view.findViewById(R.id
                .landscape_press_talkback);
        landscapePressTalkback.setVisibility(View.GONE);
        mediaPlayLandscapeFuncationLayoutMonitor = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_monitor);
        mediaPlayLandscapeFuncationLayoutVideo = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_video);
        ImageView mediaPlayLandscapeFuncationLayoutScreenShot = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_screen_shot);
        mediaPlayLandscapeFuncationLayoutResolution = (TextView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_resolution);
        mediaPlayLandscapeFuncationLayoutRemotecontrol = (PTZPositionView) view.findViewById(R
                .id.media_play_landscape_funcation_layout_remotecontrol);
        mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
        mediaPlayLandscapeFuncationLayoutTop = (ConstraintLayout) view.findViewById(R.id
                .media_play_landscape_funcation_layout_top);
        mediaPlayLandscapeFuncationLayoutTitle = (TextView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_title);
        mediaPlayLandscapeFuncationLayoutBottom = (ConstraintLayout) view.findViewById(R.id
                .media_play_landscape_funcation_layout_bottom);
        mediaPlayLandscapeFuncationLayoutRight = (ConstraintLayout) view.findViewById(R.id
                .media_play_landscape_funcation_layout_right);
        // Falls back to the device name when no nickname is set.
        mediaPlayLandscapeFuncationLayoutTitle.setText(TextUtils.isEmpty(mDeviceInfoBean.deviceNickName)?mDeviceInfoBean
                .deviceName:mDeviceInfoBean.deviceNickName);
        landscapeShowTalk.setVisibility(View.GONE);
        mediaPlayLandscapeFuncationLayoutPtz.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutBack.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutExit.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutScreenSpilt.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutTalkback.setOnClickListener(this);
        initLandscapeTalkback();
        mediaPlayLandscapeFuncationLayoutMonitor.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutVideo.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutScreenShot.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutResolution.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutRemotecontrol.setRemoteListener(this);
        initLandscapeView();
    }

    private boolean ifRemotecontrolHideByUser = false;


}
