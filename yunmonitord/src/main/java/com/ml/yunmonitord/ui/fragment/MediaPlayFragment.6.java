package com.ml.yunmonitord.ui.fragment;

import android.content.res.Configuration;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.VideoeffectBean;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.VideoPlayHelper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Live view for one device: each channel's player is a VideoPlayHelper in videoMap, and
 * nowSelectIndex picks the one that the talkback, volume, stream and flip controls act on.
 */
public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {
    @BindView(R.id.mediaplay_layout_video_ly)
    ConstraintLayout mediaplayLayoutVideoLy;
    @BindView(R.id.mediaplay_layout_title)
    TitleView mediaplayLayoutTitle;
    @BindView(R.id.media_play_layout_full_screen)
    ImageView mediaPlayLayoutFullScreen;
    @BindView(R.id.media_play_layout_child_fl)
    FrameLayout mediaPlayLayoutChildFl;
    ViewGroup mediaplayLayoutIconRoot;
    IconTextView mediaPlayLayoutMonitor;
    IconTextView mediaPlayLayoutTalkback;
    IconTextView mediaPlayLayoutDefinition;
    @BindView(R.id.media_play_layout_switch_channel)
    TextView mediaPlayLayoutSwitchChannel;




    /**
     * Only the value 2 changes behaviour here: showSwitchChannel then also passes the group id and
     * type 2 to the channel picker.
     */
    public int deviceGroupType; // 设备的分组类型，2 为分组
    private DeviceInfoBean mDeviceInfoBean;

    private IntercomFragment mIntercomFragment;
    private MediaPlayShowControlFragment mMediaPlayShowControlFragment;

    private DeviceSplitScreenFragment mDeviceSplitScreenFragment;
    private ChannelSetFragment mChannelSetFragment;

    private ChannelSetNVRFragment mChannelSetNVRFragment;


    /**
     * Keys are channel indexes. creatChannelEncodeFragment reads them with get(0) to get(size -
     * 1), so the keys must run from 0 without gaps. The linked map keeps stop and start in
     * insertion order.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    private boolean mLiveIntercomStatus = false;
    private ArrayList<DeviceInfoBean> deviceChildList;


    private LVLiveIntercom mLiveIntercomV2;
    /**
     * Must always be a key in videoMap. videoAdjust, switchStream, openTalkBack and
     * showPicFlipFragment use the helper for this index without a null check.
     */
    private int nowSelectIndex = 0;

    private MediaPlaySmartFragment mMediaPlaySmartFragment;    //智能

    private MediaPTZControlFragment mMediaPTZControlFragment;         //PTZ
    MediaPTZControl2Fragment mMediaPTZControl2Fragment;             //PTZ


    private MediaPlayPictureFlipFragment mMediaPlayPictureFlipFragment;    //翻转
    private MediaPlayColourFragment mMediaPlayColourFragment;           //增强
    private MediaPlayChannelFragment mMediaPlayChannelFragment;             //通道




    //横屏功能布局
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutTop;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutBottom;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutRight;
    /**
     * These landscape views can be null while the landscape layout is not in use, so each use
     * below checks for null first.
     */
    private TextView mediaPlayLandscapeFuncationLayoutResolution;
    private ImageView mediaPlayLandscapeFuncationLayoutTalkback;
    private ImageView mediaPlayLandscapeFuncationLayoutMonitor;


    Handler adjustmentSmartViewHandler;  //用于横竖屏切换

    /**
     * Creates the fragment only once, and replaces it only when it is not already added, so a
     * second tap does not add it twice.
     */
    private void creatIntercomFragment() {
        if (mIntercomFragment == null) {
            mIntercomFragment = new IntercomFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mIntercomFragment)) {
            replaceFragment(mIntercomFragment, R.id.media_play_layout_child_fl, "IntercomFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    private void creatMediaPlayShowControlFragment() {
        if (mMediaPlayShowControlFragment == null) {
            mMediaPlayShowControlFragment = new MediaPlayShowControlFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayShowControlFragment)) {
            // The device is passed before the fragment is attached, and only on that first add.
            mMediaPlayShowControlFragment.setDevice(mDeviceInfoBean);
            replaceFragment(mMediaPlayShowControlFragment, R.id.media_play_layout_child_fl, "MediaPlayShowControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The top bar's current visibility decides the direction for all three bars, so they always
     * move together. Any exception, such as a landscape bar still being null, is swallowed and the
     * tap does nothing.
     */
    private void showOrHideLandScapeUsrControl() {
        try {
            if(mediaPlayLandscapeFuncationLayoutTop.getVisibility() == View.VISIBLE){
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.GONE);
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.GONE);
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLandscapeFuncationLayoutTop);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaPlayLandscapeFuncationLayoutBottom);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_right, mediaPlayLandscapeFuncationLayoutRight);
            }else{
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.VISIBLE);
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.VISIBLE);
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.VISIBLE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaPlayLandscapeFuncationLayoutTop);
                AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayLandscapeFuncationLayoutBottom);
                AnimationUtil.showAnim(mActivity, R.anim.slide_right_to_middle, mediaPlayLandscapeFuncationLayoutRight);
            }
        }catch (Exception e){

        }

    }


    private void videoAdjust() {
        int[] size = videoMap.get(nowSelectIndex).getVideoResolution();     //获取画面的大小
        // Width over height as a float, e.g. 1920x1080 gives 1.7777778 and the string
        // "1.7777778:1". A height of 0 gives Infinity or NaN here instead of an exception.
        float dimensionRatio = (float) size[0] / size[1];
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
        layoutParams.dimensionRatio = dimensionRatio + ":1";
        mediaplayLayoutVideoLy.setLayoutParams(layoutParams);

    }

    /**
     * Only LV_STREAM_TYPE_MINOR shows SD. Every other value, null included, shows HD.
     */
    private void sureDefinition(LVStreamType lvStreamType) {     //对比码流string
        if (lvStreamType == LVStreamType.LV_STREAM_TYPE_MINOR) {       //标清
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_sd, R.string.definition_sd);
            if(mediaPlayLandscapeFuncationLayoutResolution != null){
                mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_sd));
            }
        } else {
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_hd, R.string.definition_hd);
            if(mediaPlayLandscapeFuncationLayoutResolution != null){
                mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_hd));
            }
        }
    }

    // 根据清晰度状态，来更新界面和清晰度状态；并且将最新的清晰度状态存储在本地
    private void switchStream(boolean stream) {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        // Does nothing while the selected channel is not playing.
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.NO_PALY) {
            return;
        }
        if (videoMap.get(nowSelectIndex).isRecordFlag()) {
            // Recording is stopped before the stream stops, so the recording does not outlive its
            // stream.
            stopRecord(videoPlayHelper);        //切换码流需要停止录像
        }
        videoPlayHelper.stop();
        videoPlayHelper.setStream(stream);
        // Saved per user and per mDeviceInfoBean id, not per channel: 1 for true, 0 for false.
        PreferenceController.setClarityType(PreferenceController.getSharedPreferences("clarity_type"), UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getDeviceId(), stream ? 1 : 0);
        videoPlayHelper.startVideo();
    }


    private void stopAllMedia() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> entry = iterator.next();
            // As in switchStream, a recording is stopped before its stream.
            if (entry.getValue().isRecordFlag()) {
                stopRecord(entry.getValue());
            }
            entry.getValue().stop();
        }
    }

    private void startAllMedia() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> entry = iterator.next();
            // Offline channels are shown as offline, and their last frame is cleared instead of
            // starting them.
            if (isIotIdOnline(entry.getValue().getIotid())) {
                entry.getValue().startVideo();
            } else {
                entry.getValue().showOffline();
                entry.getValue().clearVideo();
            }
            Log.e("wy", "===startVideo===333333==");
        }
    }


    /**
     * closeTalkBack releases only an active session. An idle instance is dropped here just by
     * clearing the reference.
     */
    private void destoryLiveIntercomV2() {
        closeTalkBack();
        mLiveIntercomV2 = null;
    }

    //打开对讲
    private void openTalkBack() {
        // The intercom is created lazily for the selected channel's iotid. If creation returns
        // null, nothing else happens.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        // mLiveIntercomStatus stops a second start on a session that is already talking.
        if (mLiveIntercomV2 != null && !mLiveIntercomStatus) {
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback, R.string.talkback);
            if(mediaPlayLandscapeFuncationLayoutTalkback != null) {
                mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white);
            }
            mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
            mLiveIntercomStatus = true;
        }
    }

    //关闭对讲
    private void closeTalkBack() {
        if (mLiveIntercomV2 != null && mLiveIntercomStatus) {                       //关闭对讲
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback_no, R.string.talkback);
            if(mediaPlayLandscapeFuncationLayoutTalkback != null) {
                mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
            }
            // stop comes before release. Clearing the reference afterwards makes the next
            // openTalkBack build a new instance.
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = false;
            mLiveIntercomV2 = null;
        }
    }

    //开关音量
    private void changMonitorStatus() {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float value = videoPlayHelper.getVolume();
            // Volume is treated as a switch between 1.0 and 0.0. Any other value is left as it is,
            // but the icons are still refreshed.
            if (value == 1.0f) {
                videoPlayHelper.setVolume(0.0f);
            } else if (value == 0.0f) {
                videoPlayHelper.setVolume(1.0f);
            }
            getMonitorStatus();
        }
    }

    //开关音量
    private void changMonitorStatus(boolean isOpen) {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float value = videoPlayHelper.getVolume();
            // true mutes a channel at 1.0, and false unmutes a channel at 0.0. Any other level is
            // left unchanged.
            if(isOpen){
                if(value == 1.0f){
                    videoPlayHelper.setVolume(0.0f);
                }
            }else{
                if(value == 0.0f){
                    videoPlayHelper.setVolume(1.0f);
                }
            }
            getMonitorStatus();
        }
    }

    private void getMonitorStatus() {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float value = videoPlayHelper.getVolume();
            // The icons change only for exactly 1.0 or 0.0. Other levels keep whatever icon is
            // shown.
            if (value == 1.0f) {
                mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor, R.string.monitor);        //ICON
                if(mediaPlayLandscapeFuncationLayoutMonitor != null) {
                    mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
                }
            } else if (value == 0.0f) {
                mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor_no, R.string.monitor);
                if(mediaPlayLandscapeFuncationLayoutMonitor != null){
                    mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
                }
            }
        }
    }

    private void creatChannelEncodeFragment() {

        // Hides the smart overlay on every channel and silences helper toasts before the settings
        // page covers the video.
        for(int i = 0;i<videoMap.size();i++) {
            videoMap.get(i).hideSmartView();
        }
        setVideoMapHelperToastShow(false);
        // Device type 0 gets the NVR settings page, and every other type gets the single-channel
        // page. Neither page uses an animation.
        if (mDeviceInfoBean.getDeviceType() == 0) {
            if (mChannelSetNVRFragment == null) {
                mChannelSetNVRFragment = new ChannelSetNVRFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mChannelSetNVRFragment)) {
                mChannelSetNVRFragment.setDeviceBean(mDeviceInfoBean);
                replaceFragment(mChannelSetNVRFragment, R.id.media_play_layout_child_fl, "ChannelSetNVRFragment");
            }
        } else {
            if (mChannelSetFragment == null) {
                mChannelSetFragment = new ChannelSetFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mChannelSetFragment)) {
                mChannelSetFragment.setDeviceBean(mDeviceInfoBean);
                replaceFragment(mChannelSetFragment, R.id.media_play_layout_child_fl, "ChannelSetFragment");
            }
        }
    }

    private void showPtzFragment() {
        if (mMediaPTZControlFragment == null) {
            mMediaPTZControlFragment = new MediaPTZControlFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)) {
            replaceFragment(mMediaPTZControlFragment, R.id.media_play_layout_child_fl, "MediaPTZControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }

    private void showPtzFragment2() {
        if (mMediaPTZControl2Fragment == null) {
            mMediaPTZControl2Fragment = new MediaPTZControl2Fragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPTZControl2Fragment)) {
            replaceFragment(mMediaPTZControl2Fragment, R.id.media_play_layout_child_fl, "MediaPTZControl2Fragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }


    private void showPicFlipFragment() {
        if (mMediaPlayPictureFlipFragment == null) {
            mMediaPlayPictureFlipFragment = new MediaPlayPictureFlipFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayPictureFlipFragment)) {
            // The flip page gets the selected channel's iotid, set only when the page is first
            // added.
            mMediaPlayPictureFlipFragment.setDeviceInfoBean(videoMap.get(nowSelectIndex).getIotid());
            replaceFragment(mMediaPlayPictureFlipFragment, R.id.media_play_layout_child_fl, "MediaPlayPictureFlipFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void showColorFragment(VideoeffectBean videeffectBean) {
        if (mMediaPlayColourFragment == null) {
            mMediaPlayColourFragment = new MediaPlayColourFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayColourFragment)) {
            // On the first add the page is filled through initColour. When it is already showing,
            // the values are pushed through updataColour instead.
            mMediaPlayColourFragment.initColour(videeffectBean.getBrigthness(), videeffectBean.getContrast(), videeffectBean.getSaturation(), videeffectBean.getHue());
            mMediaPlayColourFragment.setDeviceInfoBean(mDeviceInfoBean);
            replaceFragment(mMediaPlayColourFragment, R.id.media_play_layout_child_fl, "MediaPlayColourFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }else{
            //更新增强显示
            mMediaPlayColourFragment.updataColour(videeffectBean.getBrigthness(), videeffectBean.getContrast(), videeffectBean.getSaturation(), videeffectBean.getHue());
        }
    }


    private void showDeviceSplitScreenFragment(DeviceSplitScreenFragment.ViewType viewType) {
        if (mDeviceSplitScreenFragment == null) {
            mDeviceSplitScreenFragment = new DeviceSplitScreenFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSplitScreenFragment)) {
            // The vertical view slides down into the child frame. Every other view type slides in
            // from the right into the full-screen frame. The view type is applied only when the
            // page is not already added.
            if (viewType == DeviceSplitScreenFragment.ViewType.VERTICAL_SCREEN_VIEW) {
                mDeviceSplitScreenFragment.setViewType(viewType);
                replaceFragment(mDeviceSplitScreenFragment, R.id.media_play_layout_child_fl, "DeviceSplitFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                mDeviceSplitScreenFragment.setViewType(viewType);
                replaceFragment(mDeviceSplitScreenFragment, R.id.media_play_layout_full_fl, "DeviceSplitFragment", R.anim.slide_right_in, R.anim.slide_right_out);
            }

        }
    }

    private void showSwitchChannel() {
        if (mMediaPlayChannelFragment == null) {
            mMediaPlayChannelFragment = new MediaPlayChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            // Group devices (type 2) also get the group id and type. Both cases share the same
            // child list.
            if(deviceGroupType == 2){
                mMediaPlayChannelFragment.setData(deviceChildList);
                mMediaPlayChannelFragment.setGroupId(mDeviceInfoBean.getDeviceId());
                mMediaPlayChannelFragment.setType(2);
                Log.e("wy","=====mDeviceInfoBean.getDeviceId()===="+mDeviceInfoBean.getDeviceId());

            }else{
                mMediaPlayChannelFragment.setData(deviceChildList);
            }

            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_layout_child_fl, "MediaPlayChannelFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void showSmartFragment() {
        if (mMediaPlaySmartFragment == null) {
            mMediaPlaySmartFragment = new MediaPlaySmartFragment();
            // showSmartFrame runs only when the smart fragment is first created, not on later
            // reopenings.
            showSmartFrame();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlaySmartFragment)) {
            replaceFragment(mMediaPlaySmartFragment, R.id.media_play_layout_child_fl, "MediaPlaySmartFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dropping pending messages first means quick repeated rotations lead to a single message
        // 1, sent 1000 ms after the last change.
        adjustmentSmartViewHandler.removeCallbacksAndMessages(null);
        adjustmentSmartViewHandler.sendEmptyMessageDelayed(1, 1000);
    }


    /**
     * 大小屏显示资源的改变
     * 画面大小的调整
     */

    private void fullScreenChange(boolean isLandscape) {
        ((HomeAcitivty) mActivity).changeStatusBar(isLandscape);
        ((HomeAcitivty) mActivity).screenCrientation(isLandscape);


        // In landscape, the title, icons, child pages and channel switch are hidden so the video
        // can take the whole screen.
        if (isLandscape) {
            if(mediaPlayLayoutFullScreen != null){
                mediaPlayLayoutFullScreen.setVisibility(View.GONE);
            }
            mediaplayLayoutTitle.setVisibility(View.GONE);
            mediaplayLayoutIconRoot.setVisibility(View.GONE);
            mediaPlayLayoutChildFl.setVisibility(View.GONE);
            mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);


            //铺满父布局
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
            // All four edges are tied to the parent so the video fills it.
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            // Replaces the portrait 1.6:1 ratio so the edge constraints alone set the size.
            layoutParams.dimensionRatio="0:0";
            mediaplayLayoutVideoLy.setLayoutParams(layoutParams);

            showLandscapeFuncationFragment(isLandscape);

        } else {
            if(mediaPlayLayoutFullScreen != null){
                mediaPlayLayoutFullScreen.setVisibility(View.VISIBLE);
            }
            mediaplayLayoutTitle.setVisibility(View.VISIBLE);
            mediaplayLayoutIconRoot.setVisibility(View.VISIBLE);
            mediaPlayLayoutChildFl.setVisibility(View.VISIBLE);
            // The channel switch returns only for device type 0 that is not HVR. Landscape always
            // hides it.
            if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceType() == 0 && (!DeviceUtils.isHVR(mDeviceInfoBean))) {
                mediaPlayLayoutSwitchChannel.setVisibility(View.VISIBLE);
            }

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            // Portrait anchors the top under the title and unsets the parent top and bottom, so
            // the ratio alone sets the height. For example, a width of 1080 gives a height of 675.
            layoutParams.topToBottom = R.id.mediaplay_layout_title;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.dimensionRatio = "1.6:1";
            mediaplayLayoutVideoLy.setLayoutParams(layoutParams);


            showLandscapeFuncationFragment(isLandscape);
        }


        // Any failure while resetting zoom is ignored, so the orientation change still finishes.
        try {
            cleanAllScale();
        } catch (Exception e) {

        }
    }

}
