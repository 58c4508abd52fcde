package com.ixvanor.seeeasyf.ui.fragment2;
import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Live preview screen with up to 16 video panes and a single shared voice intercom. It also
 * handles PTZ remote control, screenshots and smart-rule flags.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
    implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {

    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private PreviewFragmentHelp previewFragmentHelp;
    /**
     * Keys are pane indexes 0..15. LinkedHashMap keeps insertion order, so every loop over this
     * map visits panes in index order.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    private int nowSelectIndex = 0;

    private DeviceInfoBean selectDeviceInfoBean;
    private boolean isActivelyCloseIntercom = false;

    private LVLiveIntercom mLiveIntercomV2;
    private String screenCapturePath;

    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

    /**
     * Both open methods act only from CLOSE, so a second open while talk or broadcast is running
     * is ignored.
     */
    private PreviewFragment.IntercomStatus mLiveIntercomStatus = PreviewFragment.IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    private boolean isTurnOffIntercomMonitoring = false;


    private LVLiveIntercom initVoiceIntercom(String iotid) {
        LVLiveIntercom liveIntercom = new LVLiveIntercom(SeeApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);

        liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        liveIntercom.setGainLevel(3);
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onError(final LVLiveIntercomError lvLiveIntercomError) {
                // The status is read before closing, so the toast names the mode that failed
                // (broadcast or talkback).
                if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.broadcast_open_error), 3000);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                }

                VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                if (videoPlayHelper != null) {
                    // Closes only if something was opened and the current pane still has a helper.
                    // isActivelyCloseIntercom is set before closeTalkBack() runs.
                    if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                        isActivelyCloseIntercom = true;
                        closeTalkBack();
                        turnOnAudioForTalkbackOff();
                    }
                }
            }

            @Override
            public void onTalkReady() {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_start_talking));
            }

            @Override
            public void onRecorderStart() {
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                if (videoPlayHelper != null) {
                    // Records whether pane sound was already off when recording began, before
                    // closeMonitorFunction changes it.
                    isTurnOffIntercomMonitoring = !videoPlayHelper.getVolume();
                    closeMonitorFunction(videoPlayHelper);
                    updataMonitorStatus(videoPlayHelper);
                }
            }

            @Override
            public void onRecorderEnd() {
            }

            @Override
            public void onRecorderVolume(int i) {
            }

        });
        return liveIntercom;
    }

    private void openTalkBack() {
        // The intercom is created once and reused. Later opens skip initVoiceIntercom.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            // The status is set before start(), so an onError raised by this start shows the
            // talkback message.
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM;
            mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
        }
    }

    /**
     * Broadcast variant: the target is the given device's id, or the current pane's iotid when
     * deviceInfoBean is null.
     */
    private void openTalkBack2(DeviceInfoBean deviceInfoBean) {
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast_close);
            // Set before start() so an error from this start shows the broadcast message.
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST;
            if (deviceInfoBean != null) {
                mLiveIntercomV2.start(deviceInfoBean.getDeviceId());
            } else {
                mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
            }
        }
    }

    /**
     * Fails loudly with NullPointerException when no helper exists for the index, for example
     * after release() cleared the map.
     */
    private void prepareVideo(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        } else {
            videoPlayHelper.videoPrepare();
        }
    }

    private void recordLast4SceenIotid() {
        HashMap<Integer, String> map = new HashMap<>();
        for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
            int index = ent.getKey();
            VideoPlayHelper videoPlayHelper = ent.getValue();
            map.put(index, videoPlayHelper.getIotid());
        }
        setLastIndexIotid(map);
    }

    /**
     * Any running recording is stopped before the player is stopped and released. Clearing the map
     * means later lookups by index return null.
     */
    private void release() {
        for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
            VideoPlayHelper videoPlayHelper = ent.getValue();
            if (videoPlayHelper != null) {
                if (videoPlayHelper.isRecordFlag()) {
                    stopRecord(videoPlayHelper);
                }
                videoPlayHelper.hideSmartView();
                videoPlayHelper.stop();
                videoPlayHelper.release();
            }
        }
        videoMap.clear();
    }

    private void screenShot(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            // A sub-channel takes its parent device's id and name for the file name. The nickname
            // is preferred, then the device name.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            String fileName = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
            File file = new File(fileName);
            if (videoPlayHelper.screenShot(file)) {
                Message message = Message.obtain();
                message.what = 65567;
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", message);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));

                //设置预览最后一帧图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置为ture只获取图片大小
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds only the size is read, not the pixels.
                BitmapFactory.decodeFile(fileName, options);
                int picheighth = options.outHeight;
                int picwidth = options.outWidth;

                ConstraintLayout.LayoutParams layoutParamsBean = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();
                // Keeps the image aspect ratio at a fixed width. For example, a 1920x1080 capture
                // with dp_120 = 360 px gives 360 * 1080 / 1920 = 202 px height.
                int height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) picheighth / picwidth));
                layoutParamsBean.height = height;
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParamsBean);

                // Removing the pending message 0 first restarts the 3 s timer, so only the latest
                // capture's message is queued.
                hand.removeMessages(0);
                hand.sendEmptyMessageDelayed(0, 3000);

                screenCapturePath = fileName;
                RequestOptions options1 = GlideUtils.creatRequestOptions();
                // The thumbnail loads 300 ms later. isAdded() guards against the fragment having
                // been detached during that delay. screenCapturePath is read when the Runnable
                // runs, so the newest path is used.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            setShowShot(Boolean.TRUE);
                            Glide.with(mActivity).load(screenCapturePath).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    //图片加载失败
                                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.screenshot_failed_load_view_picture_multimedia) + " onException:" + e.toString());
                                    setShowShot(Boolean.FALSE);
                                    // Returning false lets Glide go on with its normal failure
                                    // handling on the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).apply(options1).into(mediaPlayNewLayoutBinding.showshot);
                        }
                    }
                }, 300);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    /**
     * Returns "" when the pane is not in PREPARE_PLAY, when the capture fails, or on any
     * exception, including a missing helper.
     */
    private String screenShotCruise(int presetIndex) {
        String fileName = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String userId = "";
                String gatherId = "";
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    gatherId = getSelectDeviceInfoBean().getDeviceId();
                } else {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    // A sub-channel files cruise shots under its parent id, so all channels of one
                    // parent share a folder key.
                    gatherId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
                String cruiseFileName = FileNameUtils.creatScreenShotCruiseFileName(userId, gatherId, presetIndex);
                File file = new File(cruiseFileName);
                if (videoPlayHelper.screenShot(file)) {
                    fileName = cruiseFileName;
                }
            }
        } catch (Exception e) {
        }
        return fileName;
    }

    /**
     * 发送强制关键帧控制命令
     */
    private void sendForcedIFrame() {
        try {
            // With a parent device and a split other than 1, one command goes to the parent
            // listing every pane's channel. Otherwise each WIFI device gets its own command with
            // channel 1.
            if (!TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) && getNowScreenSpil() != 1) {
                ArrayList<Integer> channelArray = new ArrayList<>();
                ArrayList<Integer> streamArray = new ArrayList<>();
                for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
                    VideoPlayHelper videoPlayHelper = ent.getValue();
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        channelArray.add(videoPlayHelper.getDeviceInfoBean().getChannelNo());
                        // Stream code is 1 for the minor stream, 0 for any other.
                        streamArray.add(videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                    }
                }
                JSONObject param = new JSONObject();
                Gson gson = new Gson();
                String channel = gson.toJson(channelArray);
                String stream = gson.toJson(streamArray);
                // Channel and StreamType are JSON array text stored as strings. For example,
                // channels 1 and 2 on minor and main give "[1,2]" and "[1,0]".
                param.put("Channel", channel);
                param.put("StreamType", stream);
                param.put("ControlType", 0);
                baseViewModel.sendForcedIFrame(getSelectDeviceInfoBean().getFatherDeviceId(), param);
            } else {
                // Panes whose device is not WIFI, or that have no device bean, send nothing here.
                for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
                    ArrayList<Integer> channelArray = new ArrayList<>();
                    channelArray.add(1);
                    ArrayList<Integer> streamArray = new ArrayList<>();
                    VideoPlayHelper videoPlayHelper = ent.getValue();
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        if (DevicePkTypeUtil.isWIFI(videoPlayHelper.getDeviceInfoBean())) {
                            streamArray.add(videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                            JSONObject param = new JSONObject();
                            Gson gson = new Gson();
                            String channel = gson.toJson(channelArray);
                            String stream = gson.toJson(streamArray);
                            param.put("Channel", channel);
                            param.put("StreamType", stream);
                            param.put("ControlType", 0);
                            baseViewModel.sendForcedIFrame(videoPlayHelper.getDeviceInfoBean().getDeviceId(), param);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each call cancels the pending stop and schedules a new one. The stop is sent 300 ms after
     * the last call, however many calls came in between.
     */
    private void sendStopCmd() {
        remoteHandler.removeCallbacksAndMessages(null);
        remoteHandler.sendEmptyMessageDelayed(0, 300);
    }

    // Sends the PTZ stop command (direction 100) once the delay after a click has passed.
    private Handler remoteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(100, 0, 0);
        }
    };

    private void setSmartRlue(boolean isSmartRlue) {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null && videoPlayHelper.getDeviceInfoBean() != null) {
            // isNVR is true when there is no parent id. Such a device keys the setting by its own
            // id. A sub-channel uses its parent id, so all channels of one parent share the
            // setting.
            boolean isNVR = TextUtils.isEmpty(videoPlayHelper.getDeviceInfoBean().getFatherDeviceId());
            DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
            String deviceId = isNVR ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            // Stored under key "smartrule_<userId>_<deviceId>".
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId, isSmartRlue);
        }
    }

    private void setVideoConfiguration() {
        // Builds exactly 16 helpers. Binding views mediaplaylayoutvideo1..16 map to indexes 0..15,
        // and each pane is prepared right away.
        for (int i = 0; i < 16; i++) {
            NewMediaPlayLayout mediaPlayLayout = null;
            switch (i) {
                case 0:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo16;
                    break;
            }
            VideoPlayHelper videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setScreenListener(this);
            videoPlayHelper.setTextureView(mediaPlayLayout);
            // Every helper built here gets from-type 0.
            videoPlayHelper.setFromType(0);
            videoMap.put(i, videoPlayHelper);
            //默认预览
            prepareVideo(i);
        }
    }

    private void shareImgFile(String filePath) {
        // Android 10 (Q) and above share the image through a copy. Older versions share the file
        // path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    private void showHidePtz(Boolean change) {
        // When change is true the PTZ panel is always hidden. Otherwise the helper decides.
        setShowPtz(change ? Boolean.FALSE : previewFragmentHelp.calculatePtzShow(mActivity));
    }

    private void setVideoHelpSmartRlue(boolean isSmartRlue) {
        // Nothing happens when no device is selected.
        if (getSelectDeviceInfoBean() == null) return;
        // A device without a parent flags only the current pane. A sub-channel flags every pane.
        if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper != null) {
                videoPlayHelper.setSmartRuleFlag(isSmartRlue);
            }
        } else {
            for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
                VideoPlayHelper value = ent.getValue();
                if (value != null) {
                    value.setSmartRuleFlag(isSmartRlue);
                }
            }
        }
    }

    private void showImgTag(int spil, VideoPlayHelper videoPlayHelper) {
        previewFragmentHelp.showImgTag(spil, videoPlayHelper);
    }
}
