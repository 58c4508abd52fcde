package com.ml.yunmonitord.ui.fragment;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.SmartBean;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AudioManagerUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ShockUtil;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.VideoPlayHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter>
        implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {
    //Video 区域
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    //功能区域
    IconTextView mediaPlayLayoutAlarm;
    IconTextView mediaPlayLayoutTalkback;
    IconTextView mediaPlayLayoutMonitor;
    IconTextView mediaPlayLayoutVideo;
    IconTextView mediaPlayLayoutScreenSpilt;
    IconTextView mediaPlayLayoutSmartFrame;
    IconTextView mediaPlayLayoutPlayback;
    IconTextView mediaPlayLayoutScreenShot;
    IconTextView mediaPlayLayoutDefinition;
    IconTextView mediaPlayLayoutColour;
    IconTextView mediaPlayLayoutPtz;
    IconTextView mediaPlayLayoutSet;
    IconTextView media_play_layout_light_config;
    LinearLayout mediaPlayLayoutIconLy1;
    LinearLayout mediaPlayLayoutIconLy2;
    LinearLayout mediaPlayLayoutIconLy3;
    ViewGroup mediaplayLayoutIconRoot;
    private IconTextView mediaPlayLayoutPicFlip;
    private IconTextView mediaPlayLayoutShowControl;


    @BindView(R.id.media_play_layout_switch_channel)
    TextView mediaPlayLayoutSwitchChannel;


    private boolean mLiveIntercomStatus = false;

    /**
     * Message 2 is queued while talk is preparing and message 3 while the microphone is open;
     * talkInitOk also posts a runnable here.
     */
    Handler talkBackHandler;
    public int deviceGroupType;


    public enum ChildFragmentOpenState {
        CLOSE,
        OPENING,
        OPENED
    }

    private ChildFragmentOpenState childColorState = ChildFragmentOpenState.CLOSE;

    /**
     * Clears initflag first so the press-to-talk handler ignores touches until talkInitOk sets it
     * again. The microphone stays off during setup, and message 2 is queued after 250 ms while the
     * preparing text is shown.
     */
    void initOpenTalkBack() {
        initflag = false;
        AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
        AudioManagerUtil.disableMicrophone(mAudioManager);
        if (landscapeShowTalk != null) {
            landscapeShowTalk.setText(mActivity.getResources().getString(R.string.intercom_preparation));
            landscapeShowTalk.setVisibility(View.VISIBLE);
            talkBackHandler.sendEmptyMessageDelayed(2, 250);
        }
    }

    //直播对讲打开失败，不需要长按对讲
    void initCloseTalkBack() {
        AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
        AudioManagerUtil.enableMicrophone(mAudioManager);
        liveIntercomError();
    }

    /**
     * Read in talkInitOk from the audio manager.
     */
    int currentVoiceCall;

    /**
     * currentVoiceCall is read at once, but the view switch waits 100 ms. If liveIntercomError
     * runs in that window, its removeCallbacksAndMessages(null) drops this runnable, so initflag
     * cannot come back true after an error.
     */
    void talkInitOk() {
        AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
        currentVoiceCall = AudioManagerUtil.currentVoiceCall(mAudioManager);
        talkBackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initflag = true;
                closeMonitorFromIntercom();
                if (landscapeShowTalk != null) {
                    // Message 2 belongs to the preparing state; it is dropped before the text
                    // changes to press-and-hold.
                    talkBackHandler.removeMessages(2);
                    landscapeShowTalk.setText(mActivity.getResources().getString(R.string.press_and_hold_talk));
                    landscapeShowTalk.setVisibility(View.VISIBLE);
                }
                setMute(false);
                // Playback is unmuted and the microphone stays off; only an ACTION_DOWN in the
                // touch handler turns it on.
                AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
                AudioManagerUtil.disableMicrophone(mAudioManager);
            }
        }, 100);
    }

    int initTalkCount;
    int talkImageCount;
    /**
     * Gate for the press-to-talk touch handler: true only after talkInitOk's delayed step, and
     * false again after initOpenTalkBack or an error.
     */
    boolean initflag;

    private void initLandscapeTalkback() {

        landscapePressTalkback.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {
                // Always returns true, so every touch on this view is consumed, even while
                // initflag is false. Only ACTION_DOWN and ACTION_UP act; other actions change
                // nothing.
                if (v.getId() == R.id.landscape_press_talkback) {
                    if (initflag == true) {
                        int action = event.getAction();

                        switch (action) {

                            case MotionEvent.ACTION_DOWN:
                                // Playback is muted while the microphone is open and unmuted again
                                // on ACTION_UP.
                                setMute(true);
                                closeMonitorFromIntercom();
                                AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);

                                AudioManagerUtil.enableMicrophone(mAudioManager);

                                ShockUtil.shortShock(mActivity);
                                if (landscapeShowTalk != null) {
                                    // Message 2 is dropped before the text switches to the talking
                                    // state; message 3 is queued only when the talk image layout
                                    // exists.
                                    talkBackHandler.removeMessages(2);
                                    initTalkCount = 0;
                                    landscapeShowTalk.setText(mActivity.getResources().getString(R.string.during_intercom_let_listen_voice));//对讲中(让对方听到您讲话)
                                    landscapeShowTalk.setVisibility(View.VISIBLE);
                                }
                                if (landscapeTalkImageCl != null) {
                                    landscapeTalkImageCl.setVisibility(View.VISIBLE);
                                    talkBackHandler.sendEmptyMessageDelayed(3, 250);
                                }
                                break;

                            case MotionEvent.ACTION_UP:
                                if (landscapeTalkImageCl != null) {
                                    landscapeTalkImageCl.setVisibility(View.GONE);
                                }
                                // A null token clears every pending message and runnable on this
                                // handler, including message 3 from ACTION_DOWN.
                                talkBackHandler.removeCallbacksAndMessages(null);

                                landscapeShowTalk.setText(mActivity.getResources().getString(R.string.press_and_hold_talk));

                                initTalkCount = 0;

                                talkImageCount = 0;
                                setMute(false);
                                AudioManager mAudioManager2 = AudioManagerUtil.getAudioManager(mActivity);
                                AudioManagerUtil.disableMicrophone(mAudioManager2);

                                break;


                        }

                    }

                }


                return true;

            }

        });
    }

    //对讲出错，复位横屏对讲界面
    void liveIntercomError() {
        // Order matters: initflag drops first so touches stop, then all handler work is cleared,
        // which also cancels a talkInitOk runnable still waiting.
        initflag = false;
        talkBackHandler.removeCallbacksAndMessages(null);
        closeMonitorFromIntercom();
        initTalkCount = 0;
        talkImageCount = 0;
        if (landscapeTalkImageCl != null) {
            landscapeTalkImageCl.setVisibility(View.GONE);
        }
        if (landscapePressTalkback != null) {
            landscapePressTalkback.setVisibility(View.GONE);
        }
        if (landscapeShowTalk != null) {
            landscapeShowTalk.setVisibility(View.GONE);
        }
        if (mediaPlayLandscapeFuncationLayoutTalkback != null) {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
        }
    }

    //按当前状态刷新横屏功能按钮
    private void initLandscapeView() {
        // mLiveIntercomStatus chooses the talkback icon here; the monitor icon changes only when
        // volume is exactly 1.0f or 0.0f, and any other volume keeps the current icon.
        if (mLiveIntercomStatus) {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white);
        } else {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float volume = videoPlayHelper.getVolume();
            if (volume == 1.0f) {
                mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
            } else if (volume == 0.0f) {
                mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
            }
            // Only the minor stream is labelled SD; every other stream type is labelled HD.
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                if (mediaPlayLandscapeFuncationLayoutResolution != null) {
                    mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_sd));
                }
            } else {
                if (mediaPlayLandscapeFuncationLayoutResolution != null) {
                    mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_hd));
                }
            }
        }
    }


    private void changScreenSpil() {
        // A 4-way split shows the screen1 icon and any other split shows screen4. The resolution
        // label is only made visible here, never hidden.
        if (nowScreenSpil == 4) {
            mediaPlayLandscapeFuncationLayoutScreenSpilt.setBackgroundResource(R.mipmap.preview_screen1_white);

        } else {
            mediaPlayLandscapeFuncationLayoutScreenSpilt.setBackgroundResource(R.mipmap.preview_screen4_white);
            mediaPlayLandscapeFuncationLayoutResolution.setVisibility(View.VISIBLE);
        }
    }

    private ImageView mediaPlayLandscapeFuncationLayoutTalkback;
    private ImageView mediaPlayLandscapeFuncationLayoutMonitor;
    private TextView mediaPlayLandscapeFuncationLayoutResolution;
    private IconTextView mediaPlayLayoutDrive;

    private TextView landscapeShowTalk;
    private ImageView landscapePressTalkback;
    private int nowSelectIndex = 0;
    /**
     * Overwritten in initFunctionView by the device type: 1 for type 1 or HVR, 4 otherwise.
     */
    private int nowScreenSpil = 4;
    private ImageView mediaPlayLandscapeFuncationLayoutScreenSpilt;
    private DeviceInfoBean mDeviceInfoBean;
    private ArrayList<DeviceInfoBean> deviceChildList;
    private ConstraintLayout landscapeTalkImageCl;

    @Override
    public MediaPlayFragmentPersenter creatPersenter() {
        return new MediaPlayFragmentPersenter();
    }

    /**
     * Must run before onCreateView; the title and all of initFunctionView read mDeviceInfoBean
     * without a null check.
     */
    public void setDevice(String uuid) {
        mDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(uuid);
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }


    private boolean isAddFaction = false;
    private boolean isExit = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isExit = false;
        isAddFaction = true;
        // Registers under the fixed key "MediaPlayFragment", so every instance uses the same key.
        LiveDataBusController.getInstance().addRegister("MediaPlayFragment", this, null);
        // The colour child panel starts closed each time the view is built.
        childColorState = ChildFragmentOpenState.CLOSE;
        //工程模式
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
            View mediatPlayLayoutVideoBack = view.findViewById(R.id.media_play_layout_video_back);
            mediatPlayLayoutVideoBack.setOnClickListener(this);
            TextView mediatPlayLayoutVideoTitle = view.findViewById(R.id.media_play_layout_video_title);
            // The nickname wins; the device name is used when the nickname is null or empty.
            mediatPlayLayoutVideoTitle.setText(TextUtils.isEmpty(mDeviceInfoBean.deviceNickName) ? mDeviceInfoBean.deviceName : mDeviceInfoBean.deviceNickName);
            mediatPlayLayoutVideoTitle.setOnClickListener(this);
        }
        return view;
    }

    //初始化view
    private void initFunctionView(View view) {
        // Any exception ends the rest of the setup at that point, so steps further down depend on
        // the ones above succeeding.
        try {
            //工程模式
            if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
                mediaPlayLayoutSwitchChannel = view.findViewById(R.id.media_play_layout_switch_channel);
                mediaPlayLayoutSwitchChannel.setOnClickListener(this);
                // With device type 1 the channel switch is hidden; the same type forces a
                // single-screen split below.
                if (mDeviceInfoBean.getDeviceType() == 1)
                    mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);
                View mediatPlayLayoutCloseAll = view.findViewById(R.id.media_play_layout_close);
                mediatPlayLayoutCloseAll.setOnClickListener(this);
            }

            mediaPlayLayoutPlayback = view.findViewById(R.id.media_play_layout_playback);
            mediaPlayLayoutScreenShot = view.findViewById(R.id.media_play_layout_screen_shot);
            mediaPlayLayoutTalkback = view.findViewById(R.id.media_play_layout_talkback);
            mediaPlayLayoutMonitor = view.findViewById(R.id.media_play_layout_monitor);
            mediaPlayLayoutVideo = view.findViewById(R.id.media_play_layout_video);
            mediaPlayLayoutScreenSpilt = view.findViewById(R.id.media_play_layout_screen_spilt);
            mediaPlayLayoutDefinition = view.findViewById(R.id.media_play_layout_definition);
            mediaPlayLayoutColour = view.findViewById(R.id.media_play_layout_colour);
            mediaPlayLayoutPtz = view.findViewById(R.id.media_play_layout_ptz);
            mediaPlayLayoutSet = view.findViewById(R.id.media_play_layout_set);
            mediaPlayLayoutShowControl = view.findViewById(R.id.media_play_layout_video_show_control);
            media_play_layout_light_config = view.findViewById(R.id.media_play_layout_light_config);
            mediaPlayLayoutIconLy1 = view.findViewById(R.id.media_play_layout_icon_ly1);
            mediaPlayLayoutIconLy2 = view.findViewById(R.id.media_play_layout_icon_ly2);
            mediaplayLayoutIconRoot = view.findViewById(R.id.media_play_layout_icon_root);
            mediaPlayLayoutIconLy3 = view.findViewById(R.id.media_play_layout_icon_ly3);

            mediaPlayLayoutPicFlip = view.findViewById(R.id.media_play_layout_pic_flip);
            mediaPlayLayoutSmartFrame = (IconTextView) view.findViewById(R.id.media_play_layout_smartframe);
            mediaPlayLayoutSmartFrame.setIcon(R.mipmap.preview_smart, R.string.smartframe);
            mediaPlayLayoutSmartFrame.setOnClickListener(this);

            mediaPlayLayoutDrive = (IconTextView) view.findViewById(R.id.media_play_layout_drive);
            mediaPlayLayoutDrive.setIcon(R.mipmap.drive, R.string.drive);
            DeviceUtils.DeviceTypeForPK deviceTypeForPK = DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean);
            if (deviceTypeForPK == DeviceUtils.DeviceTypeForPK.MINIONS) {
                mediaPlayLayoutDrive.setVisibility(View.VISIBLE);
                // Only the MINIONS product type shows the drive entry and asks the presenter for
                // its data.
                mPersenter.getDrive(mDeviceInfoBean);
            } else {
                mediaPlayLayoutDrive.setVisibility(View.GONE);
            }
            //告警入口默认隐藏
            mediaPlayLayoutAlarm = (IconTextView) view.findViewById(R.id.media_play_layout_alarm);
            mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm, R.string.string_new_alarm);
            mediaPlayLayoutAlarm.setOnClickListener(this);
            // The alarm entry starts hidden in every case; only device group type 1 sends the
            // support query, command 66560.
            mediaPlayLayoutAlarm.setVisibility(View.GONE);
            if (deviceGroupType == 1) {
                getAlarmSupport(66560, "frmDevicePara");
            }

            mediaPlayLayoutScreenShot.setIcon(R.mipmap.preview_screen_shot, R.string.screen_shot);
            mediaPlayLayoutPlayback.setIcon(R.mipmap.preview_playback, R.string.playback);
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback_no, R.string.talkback);
            mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor_no, R.string.monitor);
            mediaPlayLayoutVideo.setIcon(R.mipmap.preview_video, R.string.video);
            // Device type 1 and HVR devices start in a single view, others in a 4-way split. The
            // split icon is set to screen1 either way.
            if (mDeviceInfoBean.getDeviceType() == 1 || DeviceUtils.isHVR(mDeviceInfoBean)) {
                nowScreenSpil = 1;
            } else {
                nowScreenSpil = 4;
            }
            mediaPlayLayoutScreenSpilt.setIcon(R.mipmap.preview_screen1, R.string.screen_spilt);
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_sd, R.string.definition_sd);
            mediaPlayLayoutColour.setIcon(R.mipmap.preview_color, R.string.colour);
            mediaPlayLayoutPtz.setIcon(R.mipmap.preview_ptz, R.string.ptz);
            mediaPlayLayoutSet.setIcon(R.mipmap.preview_set, R.string.set);
            mediaPlayLayoutShowControl.setIcon(R.mipmap.show_control, R.string.show_control);
            mediaPlayLayoutPicFlip.setIcon(R.mipmap.preview_pic_flip, R.string.pic_flip);
            media_play_layout_light_config.setIcon(R.mipmap.preview_light, R.string.light_config);
            mediaPlayLayoutPlayback.setOnClickListener(this);
            mediaPlayLayoutScreenShot.setOnClickListener(this);
            mediaPlayLayoutPicFlip.setOnClickListener(this);
            mediaPlayLayoutTalkback.setOnClickListener(this);
            mediaPlayLayoutMonitor.setOnClickListener(this);
            mediaPlayLayoutVideo.setOnClickListener(this);
            mediaPlayLayoutScreenSpilt.setOnClickListener(this);
            mediaPlayLayoutDefinition.setOnClickListener(this);
            mediaPlayLayoutColour.setOnClickListener(this);
            mediaPlayLayoutPtz.setOnClickListener(this);
            mediaPlayLayoutDrive.setOnClickListener(this);
            mediaPlayLayoutSet.setOnClickListener(this);
            mediaPlayLayoutShowControl.setOnClickListener(this);
            media_play_layout_light_config.setOnClickListener(this);
            // Device group type 2 hides colour, settings, show control, light config, smart frame
            // and picture flip.
            if (deviceGroupType == 2) {
                mediaPlayLayoutColour.setVisibility(View.GONE);
                mediaPlayLayoutSet.setVisibility(View.GONE);
                mediaPlayLayoutShowControl.setVisibility(View.GONE);
                media_play_layout_light_config.setVisibility(View.GONE);
                mediaPlayLayoutSmartFrame.setVisibility(View.GONE);
                mediaPlayLayoutPicFlip.setVisibility(View.GONE);
            }
            if (DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {
                mediaPlayLayoutShowControl.setVisibility(View.GONE);
            }


            // The video views are built before child devices are allocated to them.
            initVideoView();

            if (mDeviceInfoBean.getDeviceType() == 0) {


                // With device type 0, cached children are used when present and filtered against
                // the parent. With none cached, the presenter is asked for them and clicks are
                // blocked.
                List<DeviceInfoBean> list = DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId());
                if (list != null && list.size() > 0) {
                    deviceChildList = (ArrayList<DeviceInfoBean>) list;
                    deviceChildList = Utils.filterChildList(deviceChildList, mDeviceInfoBean);
                    allocationChildVideo();
                } else {
                    if (mPersenter != null) {
                        mPersenter.getChildDevice(mDeviceInfoBean);
                        setNoClickEvent(true);
                    }
                }
            }

            initSmart();
        } catch (Exception e) {

        }
    }

    /**
     * Sends a JSON object with Type 0, Dev 1, Ch 1 and an empty SmartBean as Data. HashMap gives
     * no fixed key order, so the key order in the JSON text is not fixed. The length passed is the
     * string's UTF-16 char count, not a byte count.
     */
    public void getAlarmSupport(int CmdNum, String frm) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            SmartBean dataSmartBean = new SmartBean();
            map.put("Data", dataSmartBean);
            String lastStr = gson.toJson(map);
            mPersenter.getAlarmSupport(mDeviceInfoBean.getDeviceId(), frm, lastStr, lastStr.length(), CmdNum);
        }
    }

    /**
     * Type 1 maps to command 66562 and any other value, 0 included, to 66563; the same type is
     * also written into the JSON.
     */
    public void setAlarmOnOff(int type) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", type);
            map.put("Dev", 1);
            map.put("Ch", 1);
            SmartBean dataSmartBean = new SmartBean();
            map.put("Data", dataSmartBean);
            String lastStr = gson.toJson(map);
            Log.e("devlog", "setAlarmOnOff=====" + lastStr);
            int cmd = 0;
            if (type == 1) {
                cmd = 66562;
            } else {
                cmd = 66563;
            }
            mPersenter.setAlarmOnOff(mDeviceInfoBean.getDeviceId(), "frmGetAlarmInfo", lastStr, lastStr.length(), cmd);
        }

    }

    //创建语音对讲
    private LVLiveIntercom initVoiceIntercom(String Iotid) {
        // Audio is mono 8 kHz G.711 A-law, in DoubleTalk mode with gain level 3. The Iotid
        // argument is not read here.
        LVLiveIntercom lvLiveIntercom = new LVLiveIntercom(mActivity, AudioParams.AUDIOPARAM_MONO_8K_G711A);
        lvLiveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        lvLiveIntercom.setGainLevel(3);
        return lvLiveIntercom;
    }

}
