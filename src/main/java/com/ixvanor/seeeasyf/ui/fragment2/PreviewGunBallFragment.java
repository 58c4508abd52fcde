/*
 * Runs a two-pane live preview for a gun-ball camera pair. Each pane has its own VideoPlayHelper
 * in videoMap, under keys 0 and 1. On top of the players it layers recording, merged screenshots,
 * talkback, listening, stream switching, PTZ and point-to-move control, a one-key drive countdown
 * and a 4G data readout. init calls initPreview; for a selected device that runs initVideo
 * (inflate the player layout, create and prepare both helpers, start them) and initFunction (wire
 * the buttons). View-model and bus results arrive through handleMessage by message code, while the
 * main-looper handler hand runs the timers. onDestroyView saves a cover, clears hand and releases
 * talkback and players, leaving videoMap empty.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.Card4GFlowInfoBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetConfigBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.OneKeyDriveBean;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewGunBallLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewGunBallLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.PresetDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.MemorySizeUtil;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.DoubleClick;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewGunBallFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewGunBallViewModel;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 枪球 预览界面
 */
public class PreviewGunBallFragment extends BaseViewModelFragment<PreviewGunBallViewModel, PreviewGunBallLayoutBinding> implements TitleViewForStandard.TitleClick,
        LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener
        , VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, StandardTypeSelectFragment.SelectResult, View.OnTouchListener {

    /**
     * Used both as the LifecycleMonitor tag and as the LiveDataBus registration key, so init and
     * onDestroyView must pass the same string to add and remove the registration.
     */
    public static final String TAG = "PreviewGunBallFragment";
    /**
     * The only split value this fragment ever sets; initVideo starts playback and sendForcedIFrame
     * sends its request only while nowScreenSpil equals it.
     */
    public static final int SCREEN_SPIL_TWO = 2;

    private int nowScreenSpil = SCREEN_SPIL_TWO;
    /**
     * Created lazily by creatPtzFreagment and then reused, so setPreset can read its guard bean
     * even after the panel is removed; it stays null until the PTZ panel is first opened.
     */
    private PtzNewFragment mPtzNewFragment;

    /**
     * The device the user tapped to enter; the title, the settings screen, playback, recording
     * file names and the 4G query use it, whereas selectDeviceInfoBean is the first entry of the
     * helper's available list.
     */
    private DeviceInfoBean mEnterDevice = null;
    private DeviceInfoBean selectDeviceInfoBean;
    /**
     * Built in the constructor so it already exists when setClickEnterDevice feeds it the device
     * list, which happens before the view is initialised.
     */
    private PreviewGunBallFragmentHelp previewFragmentHelp;
    /**
     * Null until initVideo inflates the player layout; many methods below dereference it without a
     * check, so they depend on initVideo having run first.
     */
    private MediaPlayNewGunBallLayoutBinding mediaPlayNewLayoutBinding;
    private PtzControlFragment ptzControlFragment;
    private PreviewChannelListFragment previewChannelListFragment;
    /**
     * A LinkedHashMap so iteration goes pane 0 then pane 1; pane 0's helper is the one used for
     * talkback, listening, PTZ, stream status and cover screenshots. release() clears it, after
     * which every videoMap.get returns null.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<Integer, VideoPlayHelper>();
    /**
     * Path of the last screenshot shown in the thumbnail; tapping the thumbnail shares this file,
     * and an empty value makes the tap only hide it.
     */
    private String screenCapturePath;
    /**
     * Set true when the user enters playback so the resume message 65726 does not restart the
     * players behind it; init and message 65727 set it back to false.
     */
    private boolean disableVideo = false;
    /**
     * The observable fields below are bound into the layouts; most are created in initVideo and
     * showPtz and fullScreen in init, which is why each setter checks for null first.
     */
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> landfunction;
    private ObservableField<Boolean> ptzShow;
    private ObservableField<Boolean> picInPicShow;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> showPtz;
    private ObservableField<String> driveCount;
    /**
     * Read only by toRecharge, which opens nothing while this is empty.
     */
    private String mRechargeUrl = "";
    private ObservableField<Boolean> fullScreen;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Counts ACTION_DOWN events on the second pane; a point move is sent only from the second tap
     * onward. It is reset when the SET_IMAGE timer fires, when full screen is toggled, and when
     * the first pane is tapped in portrait.
     */
    private int mClickNumber = 0;
    /**
     * Pixel size of one pane, computed by initView; onTouch clamps and normalises touches with it,
     * and resetFlLayout positions the panel container under the videos with videoHeight.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int videoClHeight = 0;
    /**
     * True while the two panes are swapped in full screen, that is, when the second stream fills
     * the screen and the first sits in the small window.
     */
    private boolean isBig = false;

    /**
     * Message codes for hand; they share one queue, so each must stay distinct, and removeMessages
     * with one of them cancels only that timer.
     */
    public static final int SHOW_SHOT_IMAGE = 0;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    public static final int SHOW_VIDEO_TRAFFIC = 3;
    public static final int SCREEN_SHOT_COVER = 4;
    public static final int SET_IMAGE = 5;
    public static final int DRIVE_COUNTDOWN = 1;
    public static final int HIDE_PEZ = 6;
    /**
     * Main-looper handler for the fragment's timers. SHOW_VIDEO_TRAFFIC and SCREEN_SHOT_COVER
     * reschedule themselves, so those loops keep running until onDestroyView calls
     * removeCallbacksAndMessages(null). Runnables posted with postDelayed share this queue and are
     * cleared the same way.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressLint("LongLogTag")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Polls every 2000 ms: adds up the traffic of panes that are actually playing
                // (PREPARE_PLAY) and shows the sum. For example, pane 0 reporting 120 while pane 1
                // is still buffering shows 120. The first message is sent from init.
                case SHOW_VIDEO_TRAFFIC:
                    int live = 0;
                    Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
                    for(Map.Entry<Integer, VideoPlayHelper> entry : entries) {
                        VideoPlayHelper helper = entry.getValue();
                        if (helper != null && helper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                            int videoTraffic = helper.getVideoTraffic();
                            live += videoTraffic;
                        }
                    }
                    setSeepd(live);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
                    break;
                // Scheduled 3000 ms after toShot shows the thumbnail, so the preview hides itself.
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    break;
                // Refreshes the cover image; screenShotCover() schedules the next run through
                // delayedScreenShot in its finally block, so this repeats.
                case SCREEN_SHOT_COVER:
                    screenShotCover();
                    break;
                // Fires 5 s after the last touch on the second pane: hides the point-move marker,
                // resets the tap count and hides the PTZ overlay.
                case SET_IMAGE:
                    mClickNumber = 0;
                    mediaPlayNewLayoutBinding.ivBallMove.setVisibility(View.GONE);
                    setShowPtz(false);
                    break;
                // obj holds the seconds still to show. A positive value is decremented, displayed
                // and sent again after 1000 ms; zero or below, including the -1 sent to stop,
                // clears the text and restores the drive icon. With driveSetTime 30 the text reads
                // 30, then 29 down to 0, and one second later it is cleared.
                case DRIVE_COUNTDOWN:
                    int count = (int) msg.obj;
                    if (count <= 0) {
                        setDriveCount("");
                        isDrive = false;
                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    } else {
                        count--;
                        setDriveCount(count + "");
                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, count), 1000);
                    }
                    break;
                case HIDE_PEZ:
                    setShowPtz(false);
                    break;

            }
        }
    };
    /**
     * Created lazily for pane 0's device and set back to null by closeTalkBack and destroyRelease,
     * so each talk session gets a fresh instance.
     */
    private LVLiveIntercom mLiveIntercomV2;
    /**
     * Only two states; monitor clicks are refused while the state is not CLOSE.
     */
    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM
    }
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    /**
     * Length of a drive run in seconds; 30 until messages 20865 or 20621 replace it, and it seeds
     * the countdown when a start succeeds.
     */
    private int driveSetTime = 30;
    private boolean isDrive = false;

    /**
     * The helper is created here rather than in init because setClickEnterDevice can be called on
     * the instance before its view exists.
     */
    public PreviewGunBallFragment() {
        previewFragmentHelp = new PreviewGunBallFragmentHelp();
    }

    @Override
    public Class<PreviewGunBallViewModel> getModelClass() {
        return PreviewGunBallViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_gun_ball_layout;
    }

    /**
     * The order matters here. showPtz and fullScreen are created before initPreview, because
     * initFunction binds showPtz and the click handlers read fullScreen. The traffic poll and
     * cover timer are started, and the storage permission check is posted 500 ms later, guarded by
     * isAdded so a fragment already gone does not touch the activity. queryFlow runs only if
     * initVideo inflated the player layout, which requires a selected device.
     */
    @Override
    protected void init() {
        LifecycleMonitor.getInstance().setTag(TAG);
        screenCapturePath = "";
        setDisableVideo(false);
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);
        /**
         * 订阅业务模块消息
         */
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).keepScreenLight();
        mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
        showPtz = new ObservableField<>(false);
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
        delayedScreenShot();
        initPreview();
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && mActivity != null) {
                    ((MainAcitivty) mActivity).checkAppPermission(true,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }, 500);
        if (mediaPlayNewLayoutBinding != null) {
            queryFlow(mEnterDevice);
        }
    }

    /**
     * Bus callback for LiveDataBusController and view-model results: each message code selects one
     * case, and every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Refreshes the title from the nickname, falling back to the device name and then to
            // the generic label when there is no entry device.
            case 65545:
                TitleViewForStandard titleViewForStandard =  getViewDataBinding().title;
                titleViewForStandard.setTitle(mEnterDevice == null ? mActivity.getResources().getString(R.string.device_name)
                        : (TextUtils.isEmpty(mEnterDevice.getDeviceNickName()) ? mEnterDevice.deviceName : mEnterDevice.deviceNickName));
                break;
            case 20875:
                mActivity.onBackPressed();
                break;
            // 65592 and 65593 show and cancel a loading dialog keyed by arg1. Other cases first
            // call this method with 65593 and their own code, closing the dialog opened under the
            // same key; a drive click opens it with 20862 and the 20862 result closes it.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Result of the child-device fetch started by initPreview. The loader opened under
            // 65550 is dismissed and the available list rebuilt; preview starts if a device is now
            // selected, otherwise a dialog appears, and choosing it calls selectTrue, which
            // retries the fetch.
            case 65550:
                handleMessage(Message.obtain(null, 65593, 65550, 0));
                refreshInitEnterDevice();
                if (getSelectDeviceInfoBean() != null) {
                    initPreview();
                } else {
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            // Shows the no-SD-card toast only when arg1 is -1 and obj carries a non-empty string.
            case 1048706:
                if (msg.arg1 == -1 && !TextUtils.isEmpty((String) msg.obj)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_sd_card));
                }
                break;
            // Online/offline update for one device: only the first pane whose iotid matches is
            // considered, and only while it is playing. Status 1 removes the offline overlay; any
            // other status shows it and clears the picture.
            case 1048721:
                DeviceInfoBean deviceOnlineBean = ((DeviceInfoBean) msg.obj);
                if (deviceOnlineBean != null) {
                    Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
                    for (Map.Entry<Integer,VideoPlayHelper> entry : entries) {
                        VideoPlayHelper helper = entry.getValue();
                        if (helper.getIotid().equals(deviceOnlineBean.getDeviceId())) {
                            if (helper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                                if (deviceOnlineBean.getStatus() == 1) {
                                    helper.hideOffline();
                                } else {
                                    helper.showOffline();
                                    helper.clearVideo();
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            // arg1 0 opens the settings screen for the selected device with an empty ability list;
            // any other arg1 is ignored.
            case 65637:
                if (msg.arg1 == 0) {
                    createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[0]);
                }
                break;
            // Stores the channel info even if the list panel is not showing, so it is ready when
            // the panel is attached, but only refreshes the adapter while the panel is added.
            case 65586:
                if (previewChannelListFragment != null) {
                    previewChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
                    previewChannelListFragment.updataAdapter();
                }
                break;
            // Stops everything audible and visible: pause both panes, restore the listening state
            // and end talkback.
            case 65725:
                pauseVideo();
                closeMonitor();
                closeTalkBack();
                break;
            // Resumes only when this fragment is the activity's current one and playback has not
            // disabled video, so returning to another screen does not start hidden players.
            case 65726:
                if (((MainAcitivty) mActivity).getCurFragmentById() instanceof PreviewGunBallFragment && !isDisableVideo()) {
                    resumeVideo();
                    checkSelectDeviceHasSD();
                    changeSmartRlue(getSmartRlue());
                    cleanAllScale();
                }
                break;
            // Unlike 65726, this re-enables video without checking which fragment is current, and
            // also asks for cloud status when the device type supports it.
            case 65727:
                if (DevicePkTypeUtil.isQueryCloud(getSelectDeviceInfoBean())) {
                    baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
                }
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                checkSelectDeviceHasSD();
                changeSmartRlue(getSmartRlue());
                break;
            // Re-requests channel info, but only for an NVR entry device.
            case 20607:
                if (mEnterDevice != null && DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
                break;
            // Start-drive result. On success the countdown restarts from driveSetTime with any
            // older countdown removed first, so two countdowns cannot run at once; on failure obj
            // is shown as the error text.
            case 20862:
                handleMessage(Message.obtain(null, 65593, 20862, 0));
                if (msg.arg1 == 0) {
                    isDrive = true;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                    setDriveCount(driveSetTime + "");
                    hand.removeMessages(DRIVE_COUNTDOWN);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.turn_on_expulsion));
                    hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, driveSetTime), 1000);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // Stop-drive result. On success a -1 countdown message is sent at once so the handler
            // clears the text and icon immediately instead of waiting for the next tick.
            case 20863:
                handleMessage(Message.obtain(null, 65593, 20863, 0));
                if (msg.arg1 == 0) {
                    isDrive = false;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    hand.removeMessages(DRIVE_COUNTDOWN);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.close_drive));
                    hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // Drive settings reply; the duration is read from the "success_msg" parcelable and
            // becomes the length of the next countdown.
            case 20865:
                if(msg.arg1 == 0){
                    Bundle bundle = (Bundle) msg.obj;
                    DriveSetBean driveSetBean = bundle.getParcelable("success_msg");
                    if(driveSetBean != null){
                        driveSetTime = driveSetBean.getDuration();
                    }
                }
                break;
            // arg1 carries a new drive length in seconds and replaces driveSetTime when it
            // differs.
            case 20621:
                if (msg.arg1 != driveSetTime) {
                    driveSetTime = msg.arg1;
                }
                break;
            // Drive state query. If drive is enabled with time left, the countdown resumes from
            // remainTime. driveCount is created here if initVideo has not run yet, and initVideo
            // keeps an existing field, so the value survives binding.
            case 20864:
                if (msg.arg1 == 0) {
                    Bundle bundle = (Bundle) msg.obj;
                    OneKeyDriveBean driveBean = bundle.getParcelable("success_msg");
                    if (driveBean != null && driveBean.getEnable() == 1 && driveBean.getRemainTime() > 0) {
                        int remainTime = driveBean.getRemainTime();
                        isDrive = true;
                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                        if (driveCount == null) {
                            driveCount = new ObservableField<>("");
                        }
                        setDriveCount(remainTime + "");
                        hand.removeMessages(DRIVE_COUNTDOWN);
                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, remainTime), 1000);
                    }
                }
                break;
            // Settings screen opens with the device's config abilities when the reply succeeded
            // and listed any, otherwise with an empty array.
            case 20819:
                String[] list = new String[0];
                if (msg.arg1 == 0) {
                    DeviceSetConfigBean bean = (DeviceSetConfigBean) msg.obj;
                    if (bean != null && bean.getConfigAbility() != null && bean.getConfigAbility().length > 0) {
                        list = bean.getConfigAbility();
                    }
                }
                createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, list);
                break;
            // Preset, trajectory and guard replies. Each closes the loader opened under its own
            // code; success forwards the same code, arg1 and payload to PresetFragment and
            // TrajectoryFragment, and failure shows the AliyunIoTResponse error.
            case 20590:
            case 20591:
            case 20592:
            case 20878:
            case 20879:
            case 20880:
            case 1048722:
            case 1048724:
            case 1048726:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage(LiveDataBusController.getInstance().creatChannelList("PresetFragment", "TrajectoryFragment"),
                            Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) msg.obj;
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            // 4g流量
            case 20753:
                // 4G data reply. A reply for a device other than the entry device blanks the text,
                // so a late answer cannot show another card's numbers. A non-zero packageExpired
                // selects a red warning; zero shows used against total, with colour from
                // PlayLayoutUtils.
                if (msg.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) msg.obj;
                    if (!mEnterDevice.getDeviceId().equals(card4GFlowInfoBean.getIotId())) {
                        mediaPlayNewLayoutBinding.flow.setText("");
                        break;
                    }
                    String flows = "";
                    if (card4GFlowInfoBean.getPackageExpired() != 0) {
                        switch (card4GFlowInfoBean.getPackageExpired()) {
                            case 1:
                                String flow = mActivity.getResources().getString(R.string.only_mb_left);
                                // The resource holds a %d placeholder that is replaced as text, so
                                // 512 remaining becomes the string with 512 in place of %d.
                                flows = flow.replace("%d", card4GFlowInfoBean.getRemainingFlow() + "");
                                break;
                            case 2:
                                flows = mActivity.getResources().getString(R.string.flow_exhausted);
                                break;
                            case 3:
                                String time = mActivity.getResources().getString(R.string.package_expires_in_days);
                                // Remaining seconds become whole days rounded up, never less than
                                // 1: 90000 s is 1.04 days and shows 2, and 0 s gives 0 and is
                                // raised to 1.
                                int remainTime = (int) Math.ceil(card4GFlowInfoBean.getRemainingTime() / 86400.0);
                                remainTime = remainTime > 0 ? remainTime : 1;
                                flows = time.replace("%d", remainTime + "");
                                break;
                            case 4:
                                flows = mActivity.getResources().getString(R.string.package_has_expired);
                                break;
                        }
                        mediaPlayNewLayoutBinding.flow.setText(flows);
                        mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(R.color.flow_red));
                    } else {
                        mediaPlayNewLayoutBinding.flow.setText(PlayLayoutUtils.flow(card4GFlowInfoBean.getUsedFlow(), card4GFlowInfoBean.getTotalFlow()));
                        mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(PlayLayoutUtils.flowColor(card4GFlowInfoBean.getUsedFlow(), card4GFlowInfoBean.getTotalFlow())));
                    }
                    // The tap target depends on the selected device: a channel child opens the
                    // purchase page for its father device, while a standalone device uses itself.
                    // The URL comes from this reply.
                    mediaPlayNewLayoutBinding.flow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DeviceInfoBean bean2;
                            if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                                bean2 = getSelectDeviceInfoBean();
                            } else {
                                bean2 = DeviceListController.getInstance().getDeviceInfoBean(getSelectDeviceInfoBean().getFatherDeviceId());
                            }
                            if (bean2 != null) {
                                creatShowWeb4GFragment2(bean2, card4GFlowInfoBean.getPurchaseUrl());
                            }
                        }
                    });
                } else {
                    mediaPlayNewLayoutBinding.flow.setText("");
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Set only through setSelectDeviceInfoBean, which ignores null, so once a device is selected
     * this never returns null again.
     */
    public DeviceInfoBean getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    /**
     * A null argument leaves the current selection. The title shows the selected device's name,
     * but the player binding is given mEnterDevice. Drive state and drive settings are requested
     * only when the view model exists and Utils.isShowDrive accepts the device.
     */
    public void setSelectDeviceInfoBean(DeviceInfoBean selectDeviceInfoBean) {
        if(selectDeviceInfoBean == null){
            return;
        }
        this.selectDeviceInfoBean = selectDeviceInfoBean;
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(selectDeviceInfoBean), this);
        }
        if (mediaPlayNewLayoutBinding != null) {
            mediaPlayNewLayoutBinding.setBean(mEnterDevice);
        }
        if (baseViewModel != null && Utils.isShowDrive(selectDeviceInfoBean)) {
            baseViewModel.getDrive(selectDeviceInfoBean);
            baseViewModel.getDriveSetBean(selectDeviceInfoBean);
        }
    }

    @Override
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    /**
     * Stored only; the player layout is not rebuilt, and initVideo reads the value when it runs.
     */
    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
    }

    /**
     * Trajectory calls go to the ball device derived from mEnterDevice, not to the selected
     * device.
     */
    public void setTrajectoryOpenOrClose(Boolean open) {
        baseViewModel.setTrajectoryOpenOrClose(DeviceSettingFragment.getBallDevice(mEnterDevice), open);
    }

    /**
     * The reply is tagged 20876; nothing happens if the view model is not yet attached.
     */
    public void callPreset(int preset) {
        if (baseViewModel != null) {
            baseViewModel.callPreset(getSelectDeviceInfoBean().getDeviceId(), preset, 20876);
        }
    }


    /**
     * Preset parameters depend on the PTZ panel: with a panel whose guard bean is null the DTO
     * gets 1 and 10, otherwise (including when no panel was ever opened) 0 and 0. The reply code
     * 20875 is also the code handleMessage answers with onBackPressed.
     */
    public void setPreset(int preset, String presetName, int identifier) {
        if (baseViewModel != null) {
            PTZ2Bean.DataDTO.PresetListDTO dataDTO = mPtzNewFragment != null && mPtzNewFragment.getGuardBean() == null ?
                    new PTZ2Bean.DataDTO.PresetListDTO(presetName, preset, 1, 10) :
                    new PTZ2Bean.DataDTO.PresetListDTO(presetName, preset, 0, 0);
            baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), identifier, dataDTO, 20875);
        }
    }

    /**
     * Reply tagged 20877; requires a selected device.
     */
    public void deletePreset(int preset) {
        if (baseViewModel != null) {
            baseViewModel.deletePreset(getSelectDeviceInfoBean().getDeviceId(), preset, 20877);
        }
    }

    /**
     * sort is passed straight to the view model together with the list for the ball device of the
     * entry device.
     */
    public void setTrajectory(List<TrajectoryBean.ListDTO> list, boolean sort) {
        baseViewModel.setTrajectory(DeviceSettingFragment.getBallDevice(mEnterDevice), list, sort);
    }

    /**
     * Guard calls use the selected device's id and do nothing before the view model is attached.
     */
    public void deleteGuard() {
        if (baseViewModel != null) {
            baseViewModel.deleteGuard(getSelectDeviceInfoBean().getDeviceId());
        }
    }

    public void setGuard(GuardBean bean) {
        if (baseViewModel != null) {
            baseViewModel.setGuard(getSelectDeviceInfoBean().getDeviceId(), bean);
        }
    }

    /**
     * Reply 20878 is in the group handleMessage forwards to PresetFragment and TrajectoryFragment.
     */
    public void getGuard() {
        if (baseViewModel != null) {
            baseViewModel.getGuard(getSelectDeviceInfoBean().getDeviceId(), "HomePosition", 20878);
        }
    }


    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        ((MainAcitivty) mActivity).creatGuardTime(selectResult);
    }

    /**
     * Reply code 20874 identifies the preset list reply.
     */
    public void getPreset() {
        if (baseViewModel != null) {
            baseViewModel.getPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", 20874);
        }
    }


    /**
     * Called before the view is built. With a list, the helper is fed it and the device type; the
     * first available device becomes the selection. Because setSelectDeviceInfoBean ignores null
     * and the check reads the field, a selection from an earlier call makes this return true even
     * when the new list has no available device.
     */
    public boolean setClickEnterDevice(DeviceInfoBean enterDevice, List<DeviceInfoBean> deviceInfoBeans) {
        if (deviceInfoBeans != null) {
            previewFragmentHelp.setData(deviceInfoBeans);
            previewFragmentHelp.setDeviceType(enterDevice);
        }
        mEnterDevice = enterDevice;
        if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
            setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
        }
        if (getSelectDeviceInfoBean() == null) {
            return false;
        }
        setNowScreenSpil(SCREEN_SPIL_TWO);
        return true;
    }

    /**
     * Only for an NVR entry device: reloads its children from DeviceListController and selects the
     * first available one; other devices keep their selection.
     */
    public void refreshInitEnterDevice() {
        if (mEnterDevice == null) {
            return;
        }
        if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
            return;
        }
        List<DeviceInfoBean> dl = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
        previewFragmentHelp.setData(dl);
        if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
            setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
        }
    }

    /**
     * Back is consumed in this order: leave full screen, close a channel list panel with its
     * animation, let PtzControlFragment pass back to the caller by returning false, or remove any
     * other fragment in fl. With nothing to close it returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof PreviewChannelListFragment || fragment instanceof DiffuserChannelListFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
                return true;
            }
            if (fragment instanceof PtzControlFragment) {
                return false;
            }
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    private boolean isExit;

    /**
     * Marks the fragment as exiting and starts the delayed back press.
     */
    public void exit() {
        isExit = true;
        setDelayedExit();
    }

    /**
     * Toggled by setDelayedExit and returned by destroyRelease to tell the caller whether a
     * delayed exit is pending.
     */
    boolean isDestroyRelease = false;

    /**
     * 500ms 之后关闭
     */
    public boolean setDelayedExit() {
        // The first call shows the loading overlay, posts a back press 500 ms later and returns
        // true; a second call before another round clears the flag and returns false, so calls
        // alternate. new Handler() uses the looper of the calling thread.
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.VISIBLE);
        if (!isDestroyRelease) {
            isDestroyRelease = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
            }, 500);
        } else {
            isDestroyRelease = false;
        }
        return isDestroyRelease;
    }

    /**
     * The intercom is stopped and released before the players so audio capture ends first; then
     * release() stops recording and the players and empties videoMap.
     */
    public boolean destroyRelease() {
        if (mLiveIntercomV2 != null) {
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        return isDestroyRelease;
    }

    public void getChannleInfo(String iotId) {
        baseViewModel.getChannelInfo(iotId);
    }


    /**
     * Only a PtzNewFragment in fl is removed; any other panel stays.
     */
    public void removePtzFragment() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof PtzNewFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void removeCalibrationFragment() {
        Fragment fragment4 = getFragment(R.id.fl);
        if (fragment4 instanceof CalibrationFragment) {
            removeFragment(fragment4, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 执行 标题 左右两边 title 按钮点击事件
     */
    public void performViewClick(int id) {
        // Lets the activity trigger the title's back and settings buttons; other ids do nothing.
        switch (id) {
            case R.id.vBack:
                getViewDataBinding().title.getBack().performClick();
                break;
            case R.id.vSet:
                getViewDataBinding().title.getImRight().performClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void offlineHelp() {
        ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
    }

    /**
     * Required by VideoPlayHelper.PlayStatusListener; nothing happens when the image view closes.
     */
    @Override
    public void onCloseViewImage() {

    }

    /**
     * The cover screenshot must come before destroyRelease, because it needs pane 0 still playing.
     * The screenShotCover() call also schedules the next cover, which removeCallbacksAndMessages
     * then cancels together with the traffic poll and countdown. Unregistering from the bus before
     * release stops new messages from touching released players.
     */
    @Override
    public void onDestroyView() {
        //   恢复锁屏；
         ((MainAcitivty)mActivity).stopScreenLight();
        //截图保存
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        hand.removeCallbacksAndMessages(null);
        destroyRelease();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the setTag in init so LifecycleMonitor stops tracking this fragment.
        LifecycleMonitor.getInstance().removeTag(TAG);
        super.onDestroy();
    }

    /**
     * Offline gate first. When the selected device has status 3, every view except the list, back,
     * full screen, cloud, panes, split and title-right buttons is refused with a toast, so capture
     * and control buttons do nothing for an offline device.
     */
    @Override
    public void onSingleClick(View view) {
        if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getStatus() == 3 &&
                view.getId() != R.id.open_list && view.getId() != R.id.back && view.getId() != R.id.landscape_back &&
                view.getId() != R.id.full_screen && view.getId() != R.id.yun_service
                && view.getId() != R.id.mediaplaylayoutvideo1
                && view.getId() != R.id.mediaplaylayoutvideo2
                && view.getId() != R.id.mediaplaylayoutvideo3
                && view.getId() != R.id.mediaplaylayoutvideo4
                && view.getId() != R.id.yun_service && view.getId() != R.id.split_screen
                 && view.getId() != R.id.tv_right && view.getId() != R.id.im_right) {
            ToastUtils.getToastUtils().
                    showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;

        }
        switch (view.getId()) {
            // Toggles the small window; in full screen setPicInPicShow also shows or hides
            // whichever pane is the small one.
            case R.id.pic_in_pic_l:
                //画中画
                setPicInPicShow(!picInPicShow.get());
                break;
            case R.id.pic_in_pic_l2:
                setPicInPicShow(false);
                break;
            case R.id.iv_close:
                setShowPtz(false);
                break;
            // A single tap on a lens button sends its command (113 zoom in here) at speed 2 and
            // then queues a stop 300 ms later through h, giving a short nudge; press and hold is
            // handled in onTouch.
            case R.id.zoom_add:
                onRemoteListener(113, 2, 1);
                sendStopCmd();
                break;
            case R.id.zoom_reduce:
                onRemoteListener(114, 2, 1);
                sendStopCmd();
                break;
            case R.id.focus_add:
                onRemoteListener(111, 2, 1);
                sendStopCmd();
                break;
            case R.id.focus_reduce:
                onRemoteListener(112, 2, 1);
                sendStopCmd();
                break;
            // Both the portrait and landscape shot buttons capture both panes; see toShot.
            case R.id.shot:
            case R.id.shot_l:
                //截图
                toShot();
                break;
            // Decision is taken from pane 0's stream and switchStream applies the opposite to
            // every playing pane, then both the portrait and landscape icons are updated; zoom is
            // reset first. Nothing happens while pane 0 has no helper.
            case R.id.clarity_l:
            case R.id.clarity:
                //切换码流 hd，ld
                VideoPlayHelper helper = videoMap.get(0);
                if (helper != null) {
                    cleanAllScale();
                    if (helper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                        //当前为标清，切换为高清
                        switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
                    } else {
                        //切换为标清
                        switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
                    }
                }
                break;
            // Requires storage permission. When nothing is recording, a successful start flips
            // both icons. When recording, stopRecord runs only if a helper's recordTime reports
            // enough length; otherwise a too-short toast keeps recording going.
            case R.id.video_l:
            case R.id.video:
                //录屏
                if (((MainAcitivty) mActivity).checkAppPermission(true,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!getRecordStatus()) {
                        //录屏保存
                        if (startRecord()) {
                            getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                        }
                    } else {
                        if (getRecordTime()) {
                            stopRecord();
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                        }
                    }
                }
                break;
            // Refused while talkback is open. Otherwise pane 0's volume flag is toggled once the
            // pane has left NO_PALY, with both icons updated; setAudioFocus is called only when
            // turning the flag to false.
            case R.id.monitor_l:
            case R.id.monitor:
                //监听
                if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                    return;
                }
                VideoPlayHelper helper1 = videoMap.get(0);
                if (helper1 != null && helper1.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                    if (!helper1.getVolume()) {
                        helper1.setVolume(true);
                        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                    } else {
                        helper1.setAudioFocus();
                        helper1.setVolume(false);
                        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                    }
                }
                break;
            case R.id.open_list:
                //设备列表
                creatMediaPlayNewListFragment();
                break;
            // Needs RECORD_AUDIO. The intercom is created for pane 0's device if missing, then the
            // click toggles between open and closed talkback.
            case R.id.talk_l:
            case R.id.talk:
                //打开对讲
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    if (mLiveIntercomV2 == null) {
                        mLiveIntercomV2 = initVoiceIntercom(videoMap.get(0).getIotid());
                    }
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                        closeTalkBack();
                    } else {
                        openTalkBack();
                    }
                }
                break;
            // Landscape back while the panes are swapped swaps them back first, so the pane order
            // is restored before the back press leaves full screen.
            case R.id.back:
            case R.id.landscape_back:
                if (view.getId() == R.id.landscape_back && isBig) {
                    isBig = false;
                    changeTextureView();
                }
                removePtzFragment();
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
            case R.id.im_right:
                createDeviceSetNewFragment(mEnterDevice, 1, new String[0]);
                break;
            // Only when the activity actually enters playback: players pause, audio closes and
            // disableVideo keeps the resume message from restarting them underneath.
            case R.id.playback:
                //进入回放记录
                if (((MainAcitivty) mActivity).enterMediaPlayVideoNewFragment(mEnterDevice,
                        -1)) {
                    pauseVideo();
                    closeTalkBack();
                    closeMonitor();
                    setDisableVideo(true);
                }
                break;
            case R.id.calibration:
                createCalibrationFragment();
                break;
            // Resets the point-move state and closes the PTZ panel before the orientation change,
            // since both are laid out for portrait.
            case R.id.full_screen:
                mClickNumber = 0;
                mediaPlayNewLayoutBinding.ivBallMove.setVisibility(View.GONE);
                removePtzFragment();
                fullScreenChange(!fullScreen.get());
                break;
            // The view model returns false when it cannot send the request, and the click then
            // ends without a loader. Otherwise the loader is opened under 20862 or 20863, matching
            // the result case that closes it. isDrive flips only when that result arrives.
            case R.id.drive:
                if (!isDrive) {
                    if (!baseViewModel.startDrive(getSelectDeviceInfoBean())) {
                        return;
                    }
                } else {
                    if (!baseViewModel.stopDrive(getSelectDeviceInfoBean())) {
                        return;
                    }
                }

                if (!isDrive) {
                    handleMessage(Message.obtain(null, 65592, 20862, 0));
                } else {
                    handleMessage(Message.obtain(null, 65592, 20863, 0));
                }
                break;
            // Flips the persisted smart-rule flag for every playing device, then updates the icon
            // and the helpers.
            case R.id.smart_rlue:
                boolean b = !getSmartRlue();
                setSmartRlue(b);
                changeSmartRlue(b);
                break;
            case R.id.ptz_l:
                setPtzShow(!ptzShow.get());
                break;
            // hasPTZpermission returns 0 when control is allowed, 1 for no view permission, and
            // any other value for no control permission; only 0 opens the panel.
            case R.id.ptz:
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    creatPtzFreagment();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                }
                break;
            // Hides the thumbnail and shares the last screenshot file if one was taken.
            case R.id.showshot:
                //点击截图进行分享
                setShowShot(false);
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.tvRemind:
                toRecharge();
                break;

            default:
                break;
        }
    }

    /**
     * A fast tap on either pane only closes the PTZ panel.
     */
    @Override
    public void onFastClick(View view) {
        switch (view.getId()) {
            case R.id.mediaplaylayoutvideo1:
            case R.id.mediaplaylayoutvideo2:
                removePtzFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Handles two kinds of view. On the second pane it is point-to-move: ignored while the device
     * is offline, the pane is not playing, or in full screen. Touches are clamped to the middle
     * 80% of the pane. With videoWidth 1000, x 50 becomes 100 (0.1) and x 980 becomes 900 (0.9);
     * the normalised point is what the device receives.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.mediaplaylayoutvideo2) {
            if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getStatus() == 3 ) {
                return false;
            }
            if (videoMap.get(1).getPlayStatus() != VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                return false;
            }
            if (fullScreen.get()) {
                return false;
            }
            setShowPtz(false);
            float x = event.getX();
            float y = event.getY();
            x = x <= videoWidth * 0.1 ? videoWidth * 0.1F : x;
            x = x >= videoWidth * 0.9 ? videoWidth * 0.9F : x;
            y = y <= videoHeight * 0.1 ? videoHeight * 0.1F : y;
            y = y >= videoHeight * 0.9 ? videoHeight * 0.9F : y;
            // Returns true for the pane in every case, so the DoubleClick listener set on it does
            // not receive these touches.
            switch (event.getAction()) {
                // The first tap of a sequence only places the marker; from the second tap on, the
                // normalised point is sent (if the size is known) and the marker image flips for
                // 200 ms. Every release re-arms the 5 s SET_IMAGE timer that hides the marker and
                // resets the count.
                case MotionEvent.ACTION_UP:
                    float pointx = x / videoWidth;
                    float pointy = y / videoHeight;
                    if (mClickNumber > 1) {
                        mediaPlayNewLayoutBinding.ivBallMove.setImageResource(R.mipmap.ic_ball_move_2);
                        if (videoWidth != 0 && videoHeight != 0) {
                            baseViewModel.setPointMoveConfig(getSelectDeviceInfoBean().getDeviceId(), pointx, pointy);
                        }
                        hand.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mediaPlayNewLayoutBinding.ivBallMove.setImageResource(R.mipmap.ic_ball_move_1);
                            }
                        }, 200);
                    }
                    hand.removeMessages(SET_IMAGE);
                    hand.sendEmptyMessageDelayed(SET_IMAGE, 5000);
                    break;
                // Centres the marker near the touch by moving its margins 48 dp up and left of the
                // clamped point, then shows it.
                case MotionEvent.ACTION_DOWN:
                    mClickNumber++;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mediaPlayNewLayoutBinding.ivBallMove.getLayoutParams();
                    layoutParams.leftMargin = (int) (x - ScreenUtil.dip2px(mActivity, 48.0F));
                    layoutParams.topMargin = (int) (y - ScreenUtil.dip2px(mActivity, 48.0F));
                    mediaPlayNewLayoutBinding.ivBallMove.setLayoutParams(layoutParams);
                    mediaPlayNewLayoutBinding.ivBallMove.setImageResource(R.mipmap.ic_ball_move_1);
                    mediaPlayNewLayoutBinding.ivBallMove.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Lens buttons with press and hold. The command defaults to 113 and is replaced per
            // button id. A press sends the move only with permission 0 and consumes the touch;
            // release or cancel sends STOP, again only with permission 0, so the lens does not
            // keep moving.
            int permission = previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean());
            int cmd = 113;
            if (v.getId() == R.id.zoom_add) {
                cmd = 113;
            } else if (v.getId() == R.id.zoom_reduce) {
                cmd = 114;
            } else if (v.getId() == R.id.focus_add) {
                cmd = 111;
            } else if (v.getId() == R.id.focus_reduce) {
                cmd = 112;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (permission == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                    } else if (permission == 0) {
                        onRemoteListener(cmd, 2, 1);
                        return true;
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (permission == 0) {
                        onRemoteListener(RemoteControlView.STOP, 0, 0);
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * position is handed back by the dialog; case 65550 passes 0, which selectTrue treats as a
     * retry.
     */
    private void creatDialog(int position, String content) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        contextDialogFragment.setInit("", new SpannableString(content), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)}, true, false, false, this, position);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }


    /**
     * Changes the icon and pushes the flag to the helpers but does not persist it; the smart-rule
     * click stores it first with setSmartRlue.
     */
    private void changeSmartRlue(boolean open) {
        getViewDataBinding().smartRlue.setIcon(open ? R.mipmap.smart_show : R.mipmap.smart_hide);
        setVideoHelpSmartRlue(open);
    }

    /**
     * A fresh panel is built each time and stored in the field, so channel info from message 65586
     * goes to the latest one. It is seeded with the currently playing device ids and cached
     * channel info, and a fresh channel info request is sent for the entry device.
     */
    private void creatMediaPlayNewListFragment() {
        previewChannelListFragment = new PreviewChannelListFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice, 1);
            Map<String, Integer> stringIntegerMap = getNowPlayDevice();
            previewChannelListFragment.setSelectData(stringIntegerMap);
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice != null) {
                getChannleInfo(mEnterDevice.getDeviceId());
            }
            addFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The fl container is moved below the videos before the panel is added, because it otherwise
     * keeps the zero-height layout resetFlLayout(false) sets.
     */
    private void creatPtzFreagment() {
        if (mPtzNewFragment == null) {
            mPtzNewFragment = new PtzNewFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mPtzNewFragment)) {
            resetFlLayout(true);
            mPtzNewFragment.setDeviceType(2);
            addFragment(mPtzNewFragment, R.id.fl, "PtzNewFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 调整 fl 容器的位置
     */
    public void resetFlLayout(boolean show) {
        // Showing pins fl's top to the parent with a margin of one pane height plus 98 dp. With
        // videoHeight 580 px and 98 dp at 294 px that margin is 874 px. Hiding clears topToBottom
        // and sets margin and height to 0.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        if (show) {
            layoutParams.topMargin = videoHeight + ScreenUtil.dp2px(mActivity, 98);
        } else {
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = 0;
            layoutParams.height = 0;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Same as resetFlLayout(show) but posted on hand, so it is dropped if the view is destroyed
     * first.
     */
    public void resetFlLayout(final boolean show, int delayMillis) {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetFlLayout(show);
            }
        }, delayMillis);
    }

    /**
     * Calibration runs against the entry device and opens in fl like the other panels.
     */
    private void createCalibrationFragment() {
        CalibrationFragment calibrationFragment = new CalibrationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(calibrationFragment)) {
            calibrationFragment.setDeviceInfoBean(mEnterDevice);
            addFragment(calibrationFragment, R.id.fl, "CalibrationFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Leaving for settings pauses the players and ends talkback; the resume messages restart them
     * later.
     */
    private void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int type, String[] configAbility) {
        ((MainAcitivty) mActivity).createDeviceSetNewFragment(deviceInfoBean, type, configAbility, false);
        pauseVideo();
        closeTalkBack();
    }

    /**
     * Only status 3 counts as offline; a null device counts as online.
     */
    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null || deviceInfoBean.getStatus() != 3) {
            return true;
        }
        return false;
    }

    /**
     * With a selection, the title is set and video, smart frames, buttons and drive state are
     * initialised. Without one, an NVR entry device whose children are not cached fetches them and
     * opens the 65550 loader, and that result case reruns this method. A non-NVR device without a
     * selection stops without a message.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(mEnterDevice == null ? mActivity.getResources().getString(R.string.device_name) :
                            TextUtils.isEmpty(mEnterDevice.deviceNickName) ?
                                    mEnterDevice.deviceName : mEnterDevice.deviceNickName,
                    this);
            initVideo();
            initSmart();
            initFunction();
            baseViewModel.getDrive(getSelectDeviceInfoBean());
            baseViewModel.getDriveSet(getSelectDeviceInfoBean());
        } else {
            if (mEnterDevice == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                return;
            }
            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getChildDeviceInfoBean(mEnterDevice.getDeviceId());
            if (deviceChild == null || deviceChild.size() == 0) {
                boolean child = baseViewModel.getChildDevice(mEnterDevice);
                if (child) {
                    handleMessage(Message.obtain(null, 65592, 65550, 0));
                }
            }
        }
    }

    /**
     * 初始化视频播放view
     */
    private void initVideo() {
        // Inflated straight into the mediaPlay container. initView must run before the helpers so
        // the pane size used for touch clamping is known. The observable fields are created here,
        // so the setters are no-ops before this point. driveCount is kept if it already exists, so
        // a countdown started earlier stays visible.
        mediaPlayNewLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.media_play_new_gun_ball_layout, getViewDataBinding().mediaPlay, true);
        initView();
        mediaPlayNewLayoutBinding.setBean(mEnterDevice);
        DoubleClick doubleClick = creatDoubleClick();
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnTouchListener(this);
        mediaPlayNewLayoutBinding.clarityL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapeBack.setOnClickListener(this);
        mediaPlayNewLayoutBinding.videoL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.yunService.setOnClickListener(this);
        mediaPlayNewLayoutBinding.shotL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.talkL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.monitorL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapePtz.setRemoteListener(this);
        mediaPlayNewLayoutBinding.showshot.setOnClickListener(this);
        mediaPlayNewLayoutBinding.fullScreen.setOnClickListener(this);
        mediaPlayNewLayoutBinding.tvRemind.setOnClickListener(this);
        mediaPlayNewLayoutBinding.ptzL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.picInPicL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.picInPicL2.setOnClickListener(this);
        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        ptzShow = new ObservableField<>(false);
        picInPicShow = new ObservableField<>(true);
        mediaPlayNewLayoutBinding.setPicInPicShow(picInPicShow);
        mediaPlayNewLayoutBinding.setPtzShow(ptzShow);
        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);
        seepd = new ObservableField<>(0);
        if (driveCount == null) {
            driveCount = new ObservableField<>("");
        }
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);
        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setShowshot(showShot);
        // Helpers are created and prepared for both panes before playback starts; each entry of
        // the play list is then started on the pane of the same index, and an I-frame request
        // follows.
        setVideoConfiguration();
        if (getNowScreenSpil() == SCREEN_SPIL_TWO) {
            List<DeviceInfoBean> playList = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < playList.size(); i++) {
                DeviceInfoBean deviceInfoBean = playList.get(i);
                startVideo(i, deviceInfoBean);
            }
        }
        sendForcedIFrame();
    }

    /**
     * Binds showPtz created in init and wires every portrait button to this fragment; the list
     * button is hidden. The lens buttons get both click and touch listeners.
     */
    private void initFunction() {
        getViewDataBinding().setShowPtz(showPtz);
        getViewDataBinding().openList.setOnClickListener(this);
        getViewDataBinding().openList.setVisibility(View.GONE);
        getViewDataBinding().shot.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().video.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk, R.string.talkback);
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        getViewDataBinding().playback.setIcon(R.mipmap.function_playback, R.string.playback);
        getViewDataBinding().ptz.setIcon(R.mipmap.function_ptz, R.string.ptz);
        getViewDataBinding().smartRlue.setIcon((getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide), R.string.intelligent);
        getViewDataBinding().drive.setIcon(R.mipmap.function_drie, R.string.drive);
        getViewDataBinding().calibration.setIcon(R.mipmap.function_calibration, R.string.calibration);
        getViewDataBinding().calibration.setOnClickListener(this);
        getViewDataBinding().shot.setOnClickListener(this);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().talk.setOnClickListener(this);
        getViewDataBinding().monitor.setOnClickListener(this);
        getViewDataBinding().clarity.setOnClickListener(this);
        getViewDataBinding().playback.setOnClickListener(this);
        getViewDataBinding().ptz.setOnClickListener(this);
        getViewDataBinding().drive.setOnClickListener(this);
        getViewDataBinding().smartRlue.setOnClickListener(this);
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        getViewDataBinding().ivClose.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().clPtz.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
    }


    /**
     * Raw map from device id to 0 for each pane with a device; the list panel uses the keys to
     * mark playing entries. Every map value is assumed non-null.
     */
    private Map getNowPlayDevice() {
        Map map = new LinkedHashMap();
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            DeviceInfoBean infoBean = entry.getValue().getDeviceInfoBean();
            if (infoBean != null) {
                map.put(infoBean.getDeviceId(), 0);
            }
        }
        return map;
    }

    /**
     * Single taps on the panes. In full screen, tapping the small pane swaps the panes, and
     * tapping the large one toggles the landscape controls with a 5 s auto-hide. In portrait,
     * tapping the first pane resets the point-move count and shows the PTZ overlay, hidden by
     * HIDE_PEZ 5 s later.
     */
    private DoubleClick creatDoubleClick() {
        return new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void singleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                        removePtzFragment();
                        if (fullScreen.get()) {
                            //点击的是小窗则切换大小窗
                            if (checkIsSmallScreen(view.getId())) {
                                isBig = !isBig;
                                changeTextureView();
                            } else {
                                if (landfunction.get()) {
                                    setLandFunction(false);
                                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                                } else {
                                    setLandFunction(true);
                                    setPtzShow(true);
                                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                                }
                            }
                        }
                        if (view.getId() == R.id.mediaplaylayoutvideo1) {
                            if (!fullScreen.get()) {
                                mClickNumber = 0;
                                setShowPtz(true);
                                hand.removeMessages(HIDE_PEZ);
                                hand.sendEmptyMessageDelayed(HIDE_PEZ, 5000);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void doubleClick(View view) {
            }
        });
    }

    /**
     * 设置视频播放布局
     */
    private void setVideoConfiguration() {
        // Exactly two helpers are built, bound to pane views 1 and 2 under keys 0 and 1; each
        // listens through this fragment and is prepared at once. Calling this again replaces the
        // helpers stored under those keys.
        for (int i = 0; i < 2; i++) {
            NewMediaPlayLayout tv = null;
            switch (i) {
                case 0:
                    tv = mediaPlayNewLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    tv = mediaPlayNewLayoutBinding.mediaplaylayoutvideo2;
                    break;

            }
            NewMediaPlayLayout textureView = tv;
            VideoPlayHelper helper = new VideoPlayHelper(AApplication.getInstance());
            helper.setPlayStatusListener(PreviewGunBallFragment.this);
            helper.setScreenListener(this);
            helper.setTextureView(textureView);
            helper.setFromType(0);
            videoMap.put(i, helper);
            prepareVideo(i);
        }
    }

    /**
     * Smart frames are drawn only if any playing device has the rule saved as on.
     */
    private void initSmart() {
        if (getSmartRlue()) {
            showSmartFrame();
        }
    }

    /**
     * Loops by index from 0 to size-1, which relies on the keys being 0 and 1 as
     * setVideoConfiguration puts them.
     */
    public void showSmartFrame() {
        for (int i = 0; i < videoMap.size(); i++) {
            VideoPlayHelper helper = videoMap.get(i);
            int[] videoResolution = helper.getVideoResolution();
            helper.getPlayLayout().showSmartFrameView(videoResolution);
        }
    }

    /**
     * 准备视频
     */
    private void prepareVideo(int position) {
        // Throws if the pane has no helper, which would mean setVideoConfiguration did not run for
        // that index.
        VideoPlayHelper videoPlayHelper = videoMap.get(position);
        if (videoPlayHelper != null) {
            videoPlayHelper.videoPrepare();
        } else {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
    }

    /**
     * 　开始视频
     */
    private void startVideo(int position, DeviceInfoBean device) {
        // Default path used by initVideo, with the device treated as part of the play list.
        startVideo(position, device, true);
    }

    /**
     * A missing helper is skipped silently. The device is bound to the helper before startVideo so
     * the stream opens for it.
     */
    private void startVideo(int position, DeviceInfoBean device, boolean hasInPlayList) {
        VideoPlayHelper videoPlayHelper = videoMap.get(position);
        if (videoPlayHelper != null) {
            videoPlayHelper.setIotid(device);
            if (hasInPlayList) {
                videoPlayHelper.getStream();
            }
            videoPlayHelper.startVideo();
        }
    }

    /**
     * 继续视频
     */
    public void resumeVideo() {
        // Only panes that have a device are touched: online ones restart, and offline ones show
        // the overlay with a cleared picture. An I-frame request follows so the picture appears
        // quickly.
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            if (entry.getValue().getDeviceInfoBean() != null) {
                if (isIotIdOnline(entry.getValue().getDeviceInfoBean())) {
                    entry.getValue().startVideo();
                } else {
                    entry.getValue().showOffline();
                    entry.getValue().clearVideo();
                }
            }
        }
        sendForcedIFrame();
    }

    /**
     * 暂停视频播放
     */
    public void pauseVideo() {
        // closeMonitor and closeTalkBack run for each pane but act only while their state is still
        // open, so repeating them is harmless. Any recording is stopped, since a paused stream
        // cannot continue it.
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            if (helper != null) {
                closeMonitor();
                closeTalkBack();
                helper.pause();
            }
        }

        if (getRecordStatus()) {
            stopRecord();
        }
    }


    /**
     * 停止视频
     */
    private void release() {
        // Recording is stopped while the helpers still exist so its file is closed. Each helper
        // then hides its smart view, stops and releases, and the map is cleared; afterwards
        // videoMap.get returns null.
        if (getRecordStatus()) {
            stopRecord();
        }
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            if (helper != null) {
                helper.hideSmartView();
                helper.stop();
                helper.release();
            }
        }
        videoMap.clear();
    }

    /**
     * Acts only while talkback is open. The instance is released and set to null, so the next open
     * builds a new one for the current pane 0 device.
     */
    private void closeTalkBack() {
        if (mLiveIntercomV2 != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);

            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
            mLiveIntercomV2 = null;
        }
    }

    /**
     * 开启对讲
     */
    private void openTalkBack() {
        // Starts talk for pane 0's device only from the closed state, updating both icons first; a
        // second call while open changes nothing.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(0).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM;
            mLiveIntercomV2.start(videoMap.get(0).getIotid());
        }
    }

    /**
     * Creates a two-way intercom with the AudioParams constant shown and gain level 3. An error
     * shows a toast for 3000 ms and closes an open session. When recording starts, pane 0's volume
     * flag is set true and the monitor icons refreshed.
     */
    private LVLiveIntercom initVoiceIntercom(String iotid) {
        LVLiveIntercom liveIntercomV2 = new LVLiveIntercom(SeeApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        liveIntercomV2.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        liveIntercomV2.setGainLevel(3);
        liveIntercomV2.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onError(LVLiveIntercomError lvLiveIntercomError) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                VideoPlayHelper helper = videoMap.get(0);
                if (helper != null) {
                    if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                        closeTalkBack();
                    }
                }
            }

            @Override
            public void onRecorderEnd() {

            }

            @Override
            public void onRecorderStart() {
                VideoPlayHelper helper = videoMap.get(0);
                if (helper != null) {
                    closeMonitorFunction(helper);
                    updataMonitorStatus(helper);
                }
            }

            @Override
            public void onRecorderVolume(int i) {

            }

            @Override
            public void onTalkReady() {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_start_talking));
            }
        });
        return liveIntercomV2;
    }

    /**
     * Icons are refreshed when a pane stops or starts buffering; other status changes leave them
     * as they are.
     */
    @Override
    public void changePlayStatus(String iotId, VideoPlayHelper.PlayStatus status) {
        if (status == VideoPlayHelper.PlayStatus.NO_PALY) {
            updataFunctionStatus();
        } else if (status == VideoPlayHelper.PlayStatus.BUFFING_PLAY) {
            updataFunctionStatus();
        }
    }

    /**
     * True when no pane is in PREPARE; an empty map gives true as well.
     */
    boolean checkPlayIsPrePare() {
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            if (entry.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 刷新播放器状态
     */
    private void updataFunctionStatus() {
        // Rebuilds all four toggle icons from the live state: any pane recording, pane 0's volume
        // flag, whether an intercom is open, and pane 0's stream.
        if (getRecordStatus()) {
            getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
        } else {
            getViewDataBinding().video.setIcon(R.mipmap.function_video);
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        }
        if (getVolumeStatus()) {
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        } else {
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
        } else {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        }
        if (getStreamStatus() == LVStreamType.LV_STREAM_TYPE_MINOR) {
            getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
            mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        } else {
            getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
            mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
        }
    }

    /**
     * Sets pane 0's volume flag to true, the same state closeMonitor restores.
     */
    private void closeMonitorFunction(VideoPlayHelper helper) {
        if (helper != null) {
            helper.setVolume(true);
        }
    }

    /**
     * The portrait icon follows the volume flag, while the landscape icon is set to the plain
     * monitor image in either state.
     */
    private void updataMonitorStatus(VideoPlayHelper helper) {
        if (helper != null) {
            getViewDataBinding().monitor.setIcon(helper.getVolume() ? R.mipmap.funtion_jianting :
                    R.mipmap.funtion_jianting_close);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    private void shareImgFile(String path) {
        // From Android 10 (API 29) the file is shared as a copy; earlier versions share the path
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Recording starts only if MemorySizeUtil accepts the free space against a threshold stored in
     * preferences (default "50"; Long.parseLong throws if the stored text is not a number). Every
     * pane records to its own file named from the entry device, and success means at least one
     * pane started; the toast reports which.
     */
    private boolean startRecord() {

        // 检查剩余空间
        boolean hasFreeSpace = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,
                "disk_space", "50")));
        if (!hasFreeSpace) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
            return hasFreeSpace;
        }
        boolean isStart = false;
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            String videoName = FileNameUtils.creatRecordFileName(mEnterDevice.getDeviceId(),
                    TextUtils.isEmpty(mEnterDevice.getDeviceNickName()) ? mEnterDevice.getDeviceName() : mEnterDevice.getDeviceNickName());
            boolean b = entry.getValue().startRecord(videoName);
            if (b) {
                isStart = true;
            }
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(isStart ? R.string.start_video : R.string.record_fail_video_is_play));
        return isStart;
    }

    /**
     * The path of the last pane that returned one is kept. The multimedia list is told to refresh
     * only when at least one file was written, but the icons are reset either way.
     */
    private void stopRecord() {
        String videoPath = "";
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            String path = helper.stopRecord();

            if (!TextUtils.isEmpty(path)) {
                videoPath = path;
            }
        }

        if (!TextUtils.isEmpty(videoPath)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().video.setIcon(R.mipmap.function_video);
        }
        if (mediaPlayNewLayoutBinding != null) {
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        }
    }

    /**
     * True if any pane is recording.
     */
    private boolean getRecordStatus() {
        boolean status = false;
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            if (entry.getValue() != null && entry.getValue().isRecordFlag()) {

                status = true;
            }
        }
        return status;
    }

    /**
     * True if any pane's recordTime() is true, so the stop click stops when either recording is
     * long enough.
     */
    private boolean getRecordTime() {
        boolean status = false;
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            if (helper.recordTime()) {
                status = helper.recordTime();
            }
        }
        return status;
    }


    /**
     * Falls back to the minor stream when pane 0 has no helper.
     */
    private LVStreamType getStreamStatus() {
        LVStreamType status = LVStreamType.LV_STREAM_TYPE_MINOR;
        VideoPlayHelper helper = videoMap.get(0);
        if (helper != null) {
            status = helper.getStream();
        }
        return status;
    }

    /**
     * Preference key is smartrule_<userId>_<id>, where a channel child uses its father's id. True
     * if any playing device has it on, so with two panes one saved true is enough.
     */
    private boolean getSmartRlue() {
        boolean status = false;
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            if (helper != null && helper.getDeviceInfoBean() != null) {
                String iotid = TextUtils.isEmpty(helper.getDeviceInfoBean().getFatherDeviceId()) ? helper.getDeviceInfoBean().getDeviceId()
                        : helper.getDeviceInfoBean().getFatherDeviceId();
                boolean sharedPreferences = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                        "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotid);
                if (sharedPreferences) {
                    status = true;
                }
            }
        }
        return status;
    }

    /**
     * Writes the same key for every pane with a device, so the two panes stay in step.
     */
    private void setSmartRlue(boolean open) {
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            if (helper != null && helper.getDeviceInfoBean() != null) {
                String iotid = TextUtils.isEmpty(helper.getDeviceInfoBean().getFatherDeviceId()) ? helper.getDeviceInfoBean().getDeviceId()
                        : helper.getDeviceInfoBean().getFatherDeviceId();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                        "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotid, open);
            }
        }
    }

    /**
     * Applies the flag to every helper whether or not it has a device.
     */
    private void setVideoHelpSmartRlue(boolean open) {
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            if (helper != null) {
                helper.setSmartRuleFlag(open);
            }
        }
    }


    /**
     * Only pane 0 decides the monitor state; false without a helper.
     */
    private boolean getVolumeStatus() {
        boolean status = false;
        VideoPlayHelper helper = videoMap.get(0);
        if (helper != null) {
            status = helper.getVolume();
        }
        return status;
    }

    /**
     * Only for channel children in the two-pane split: one request to the father lists each pane's
     * channel and stream, 1 for minor and 0 for major. Channel and StreamType are JSON array
     * strings from Gson, so channels 1 and 2 both on minor send "[1,2]" and "[1,1]". Any
     * exception, including no selection, is ignored.
     */
    private void sendForcedIFrame() {
        try {
            if (!TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) && getNowScreenSpil() == SCREEN_SPIL_TWO) {
                List<Integer> channels = new ArrayList<>();
                List<Integer> streamTypes = new ArrayList<>();
                Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
                for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
                    VideoPlayHelper helper = entry.getValue();
                    if (helper.getDeviceInfoBean() != null) {
                        channels.add(helper.getDeviceInfoBean().getChannelNo());
                        streamTypes.add(helper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                    }
                }
                JSONObject jsonObject = new JSONObject();
                Gson gson = new Gson();
                String channel = gson.toJson(channels);
                String streamType = gson.toJson(streamTypes);
                jsonObject.put("Channel", channel);
                jsonObject.put("StreamType", streamType);
                jsonObject.put("ControlType", 0);
                baseViewModel.sendForcedIFrame(getSelectDeviceInfoBean().getFatherDeviceId(), jsonObject);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 切换码流
     */
    private void switchStream(LVStreamType type) {
        // For each pane that has started, the last frame is kept on screen while the stream
        // restarts, the choice is stored under stream_<userId>_<iotId> (0 minor, 1 major), and an
        // I-frame is requested. Recording is stopped afterwards because the stream it captured was
        // replaced.
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            VideoPlayHelper helper = entry.getValue();
            if (helper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                helper.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
                helper.stop();
                helper.setInitiativeStream(type);
                helper.startVideo();
                String iotId = helper.getDeviceInfoBean().getDeviceId();
                SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME,
                        "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId,
                        type == LVStreamType.LV_STREAM_TYPE_MINOR ? 0 : 1);
                sendForcedIFrame();
            }
        }

        if (getRecordStatus()) {
            stopRecord();
        }
    }

    /**
     * 是否关闭音频
     */
    void closeMonitor() {
        // Acts only when pane 0's volume flag is false: it sets it back to true and updates both
        // icons.
        VideoPlayHelper playHelper = videoMap.get(0);
        if (playHelper != null && !playHelper.getVolume()) {
            playHelper.setVolume(true);
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }


    /**
     * Reads the stream saved by switchStream for the pane's device; 0 when the pane has no device.
     */
    private int getSPStream(VideoPlayHelper helper) {
        String iotid = "";
        if (helper != null && helper.getDeviceInfoBean() != null) {
            iotid = helper.getDeviceInfoBean().getDeviceId();
            return SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotid);
        }
        return 0;
    }


    /**
     * 判断当前设备是否包含SD卡
     */
    private void checkSelectDeviceHasSD() {
        // The SD query is sent only for WiFi devices, using the cached entry for pane 0's device.
        VideoPlayHelper helper = videoMap.get(0);
        if (helper != null) {
            String iotid = helper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            if (deviceInfoBean != null && DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
            }
        }
    }


    /**
     * Sending -1 makes the countdown handler clear the text, reset isDrive and restore the icon at
     * once.
     */
    private void closeDriveFunction(int driveReason) {
        hand.removeMessages(DRIVE_COUNTDOWN);
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    }


    /**
     * A standalone device shows its nickname, or its name when the nickname is empty. A channel
     * child shows the part of its name after the first dash: "NVR-Cam1" gives "Cam1". A name
     * without a dash throws, the exception is swallowed and the generic label remains.
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean) {

        String deviceNickName = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            deviceNickName = mActivity.getResources().getString(R.string.device_name);
        } else {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceNickName = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
            } else {
                try {
                    deviceNickName = deviceInfoBean.getDeviceName().split("-")[1];
                } catch (Exception e) {
                }
            }
        }
        return deviceNickName;
    }

    /**
     * Pane count reported to the helpers through GetScreenListener.
     */
    @Override
    public int getScreen() {
        return getNowScreenSpil();
    }

    /**
     * Separate handler whose only job is sending STOP. sendStopCmd clears it and re-arms it for
     * 300 ms, so rapid taps produce a single stop 300 ms after the last one.
     */
    private Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(RemoteControlView.STOP, 0, 0);
        }
    };

    private void sendStopCmd() {
        h.removeCallbacksAndMessages(null);
        h.sendEmptyMessageDelayed(0, 300);
    }

    @Override
    public void onRemoteListener(int cmd, int speed, int stepNumber) {
        // Every command cancels the PTZ overlay auto-hide, and only command 100 re-arms it for 5
        // s.
        hand.removeMessages(HIDE_PEZ);
        if (cmd == 100) {
            hand.sendEmptyMessageDelayed(HIDE_PEZ, 5000);
        }
        // With control permission, an offline device is refused; in full screen, the landscape
        // auto-hide is cancelled, and only command 100 re-arms it. The command goes to pane 0's
        // device with speed 0 replaced by 5 and step fixed at 1, and the direction tag is shown.
        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
            if (getSelectDeviceInfoBean().getStatus() == 3) {
                ToastUtils.getToastUtils().
                        showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
            if (fullScreen.get()) {
                hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                if (cmd == 100) {
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                }
            }
            if (baseViewModel != null) {
                VideoPlayHelper helper = videoMap.get(0);
                if (helper != null) {
                    baseViewModel.onRemoteListener(helper.getIotid(), cmd, speed == 0 ? 5 : speed, 1);
                    showImgTag(cmd, helper);
                }
            }
        } else {
            // Without view permission a toast appears every time. Without control permission the
            // toast is rate-limited: a second attempt within ptzTimeDelayed ms of the last shown
            // one is silent.
            if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                return;
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastPtzShowTime <= ptzTimeDelayed) {
                return;
            }
            lastPtzShowTime = curTime;
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
            return;
        }
    }
    final int ptzTimeDelayed = 2000;
    long lastPtzShowTime = 0;

    /**
     * Unlike onRemoteListener, there is no permission or offline check and stepNumber is passed
     * through; it requires pane 0's helper to exist.
     */
    public void onRemoteListenerPresetPoint(int cmd, int speed, int stepNumber) {
        if (baseViewModel != null) {
            baseViewModel.onRemoteListener(videoMap.get(0).getIotid(), cmd, speed == 0 ? 5 : speed, stepNumber);
            showImgTag(cmd, videoMap.get(0));
        }
    }

    private void showImgTag(int cmd, VideoPlayHelper helper) {
        previewFragmentHelp.showImgTag(cmd, helper);
    }


    /**
     * The default form schedules the next cover run.
     */
    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * The cover belongs to the selected device's own id, or to its father's id for a channel
     * child. It is captured from pane 0 only while playing and not in full screen. On success,
     * older covers for the device are deleted except the new one and the device list is told to
     * reload it. Exceptions, such as an empty videoMap, are ignored, and the finally block still
     * reschedules when isDelayed is true.
     */
    private void screenShotCover(boolean isDelayed) {
        try {
            String deviceId = "";
            boolean isDevice = false;
            if (getSelectDeviceInfoBean() != null) {
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                    isDevice = true;
                } else {
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
            }
            VideoPlayHelper helper = videoMap.get(0);
            if (helper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY && fullScreen.get() != true) {
                String iotid = isDevice ? helper.getIotid() : deviceId;
                String pathname = FileNameUtils.creatScreenShotCoverFileName(iotid);
                boolean b = helper.screenShot(new File(pathname));
                if (b) {
                    FileNameUtils.deleteContainScreenShotCoverFileName(deviceId, pathname);
                    if (fullScreen.get() != true) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65666, deviceId));
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            if (isDelayed) {
                delayedScreenShot();
            }
        }
    }

    /**
     * Names the file after the father device for a channel child, so the shot is grouped with the
     * physical device; the multimedia list is refreshed only on success.
     */
    private boolean screenShot(VideoPlayHelper helper) {
        DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
        }
        String pathname = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(),
                TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
        boolean b = helper.screenShot(new File(pathname));
        if (b) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
        }
        return b;
    }

    /**
     * 定时自动更新封面
     */
    private void delayedScreenShot() {
        // A device that already has a cover is refreshed after 60 s; one without a cover is
        // captured after 1 s so the device list gets an image quickly.
        String deviceId = "";
        if (getSelectDeviceInfoBean() != null) {
            if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                deviceId = getSelectDeviceInfoBean().getDeviceId();
            } else {
                deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
            }
        }
        String s = FileNameUtils.containScreenShotCoverFileName(deviceId);
        if (!TextUtils.isEmpty(s)) {
            hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, 60 * 1000);
        } else {
            hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, 1 * 1000);
        }
    }

    @Override
    public void moveVideo(boolean isSameCamera) {
    }


    /**
     * The flow and reminder texts are cleared first in every case; a query is sent only when the
     * build has the 4G feature and the device is a 4G gun-ball, and its reply arrives as message
     * 20753.
     */
    void queryFlow(DeviceInfoBean deviceInfoBean) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
            if (deviceInfoBean != null && DevicePkTypeUtil.isGunBall4G(deviceInfoBean)) {
                mediaPlayNewLayoutBinding.flow.setText("");
                mediaPlayNewLayoutBinding.tvRemind.setText("");
                baseViewModel.queryFlow(deviceInfoBean);
            } else {
                mediaPlayNewLayoutBinding.flow.setText("");
                mediaPlayNewLayoutBinding.tvRemind.setText("");
            }
        } else {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
        }
    }

    /**
     * Opens the purchase page in WebViewActivity with type 3, the title and the card's customer
     * id. The parameter shadows the field of the same name. Any exception, such as a missing
     * property bean, is swallowed and nothing opens.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean mEnterDevice, String url) {
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            bundle.putString("cardType4g", mEnterDevice.getDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            bundle.putString("url", url);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Needs storage permission and at least two available devices, since indexes 0 and 1 are read.
     * Both panes are captured to files named with the entry device's name. If both succeed, the
     * images are stacked into the first file and the second is deleted; if one succeeds, it is
     * re-saved as PNG. If neither does, a failure toast appears.
     */
    private void toShot() {
        if (!((MainAcitivty) mActivity).checkAppPermission(true,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        VideoPlayHelper helper = videoMap.get(0);
        VideoPlayHelper helper1 = videoMap.get(1);

        DeviceInfoBean mDeviceInfo = previewFragmentHelp.getDeviceListAvailable().get(0);
        DeviceInfoBean mDeviceInfo1 = previewFragmentHelp.getDeviceListAvailable().get(1);
        String nickName = TextUtils.isEmpty(mEnterDevice.getDeviceNickName()) ? mEnterDevice.getDeviceName() : mEnterDevice.getDeviceNickName();
        String pathname = FileNameUtils.creatScreenShotFileName(mDeviceInfo.getDeviceId(), nickName);
        String pathname1 = FileNameUtils.creatScreenShotFileName(mDeviceInfo1.getDeviceId(), nickName);
        File file = new File(pathname);
        File file1 = new File(pathname1);
        boolean b = helper.screenShot(file);
        boolean b1 = helper1.screenShot(file1);

        if (b || b1) {
            try {
                //合并截图
                Bitmap bitmap = getBitmapFromPath(pathname);
                Bitmap bitmap1 = getBitmapFromPath(pathname1);
                Bitmap bitmap3 = bitmap1;
                if (b && b1) {
                    bitmap3 = mergeBitmaps(bitmap, bitmap1);
                    //保存图片
                    saveBitmapToFile(bitmap3, pathname);
                } else {
                    Bitmap bitmap2 = null;
                    if (b) {
                        bitmap2 = bitmap;
                        saveBitmapToFile(bitmap, pathname);
                    }
                    if (b1) {
                        bitmap2 = bitmap1;
                        saveBitmapToFile(bitmap1, pathname1);
                    }
                    bitmap3 = bitmap2;
                }
                // Thumbnail height keeps the image's aspect at the fixed 140 dp size: a stacked
                // 1920x2160 shot gets 140 dp times 1.125. It is anchored to the first pane in full
                // screen when not swapped, otherwise to the second.
                int height = bitmap3.getHeight();
                int width = bitmap3.getWidth();
                //设置截图布局约束
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();
                int layoutHeight = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_140);
                layoutParams.height = (int) (layoutHeight * ((float) height / width));
                int constraintId = (fullScreen.get() && !isBig) ? R.id.mediaplaylayoutvideo1 : R.id.mediaplaylayoutvideo2;
                layoutParams.bottomToBottom = constraintId;
                layoutParams.rightToRight = constraintId;
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParams);

                hand.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                screenCapturePath = b ? pathname : pathname1;
                setShowShot(true);
                //删除无用图片
                if (b && b1) {
                    FileUtils.deleteFolderFile(pathname1);
                }

                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, screenCapturePath, requestOptions, mediaPlayNewLayoutBinding.showshot);

                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
            } catch (Exception e) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
        }
    }

    // 从文件路径加载Bitmap对象
    private Bitmap getBitmapFromPath(String imagePath) {
        // Returns null when the file does not exist or cannot be decoded.
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        }
        return null;
    }

    // 合并两张Bitmap函数
    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        // 创建大Bitmap对象用于存放合并后的图像
        int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        // The canvas is as wide as the wider image and as tall as both, with the second drawn
        // directly below the first. 1920x1080 and 1280x720 give 1920x1800, leaving a transparent
        // strip right of the narrower image.
        int height = bitmap1.getHeight() + bitmap2.getHeight();
        Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建画布，并将两张小Bitmap绘制到画布上
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        return mergedBitmap;
    }

    // 保存大Bitmap对象到文件
    private void saveBitmapToFile(Bitmap bitmap, String savePath) {
        // Writes PNG at quality 100, replacing any file at savePath; an IOException is only
        // printed, so the caller still treats the shot as saved.
        File saveFile = new File(savePath);
        try {
            FileOutputStream outputStream = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        // Pane width is the screen width minus 16 dp, and height is 9/16 of that. With a 1080 px
        // screen at density 3, 1032 px wide gives 580 px high. When the screen is shorter than two
        // panes plus 292 dp, each pane is capped at (height minus 264 dp)/2: a 1920 px screen
        // gives (1920-792)/2 = 564. gl sits 148 dp and gl2 98 dp below the two panes.
        int screenWidth = ScreenUtil.getSrceenWidth(mActivity);
        int screenHeight = ScreenUtil.getSrceenHeight(mActivity);
        videoWidth = screenWidth - ScreenUtil.dp2px(mActivity, 16);
        videoHeight = (int) ((screenWidth - ScreenUtil.dp2px(mActivity, 16)) * 0.5625);
        int screenMinHeight = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 292);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().gl2.getLayoutParams();
        if (screenHeight < screenMinHeight) {
            int max = (screenHeight - ScreenUtil.dp2px(mActivity, 264)) / 2;
            if (videoHeight > max) {
                videoHeight = max;
            }
        }
        layoutParams.guideBegin = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 148);
        getViewDataBinding().gl.setLayoutParams(layoutParams);
        layoutParams1.guideBegin = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 98);
        getViewDataBinding().gl2.setLayoutParams(layoutParams1);
    }

    /**
     * Entering full screen turns the orientation and status bar, moves the guideline to 100%, lets
     * the first pane fill the screen and puts the second in a 200x112 dp window at the top right.
     * Landscape controls hide after 5 s. Leaving restores the guideline and 8 dp margins, swaps
     * the panes back if needed, stacks them vertically and shows both. Zoom is reset either way.
     */
    private void fullScreenChange(boolean isFull) {
        ((MainAcitivty) mActivity).changeStatusBar(isFull);
        ((MainAcitivty) mActivity).screenCrientation(isFull);
        setLandFunction(isFull);
        if (isFull) {
            setFullScreen(isFull);
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guidePercent = 1;
            layoutParams.guideBegin = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams1.leftMargin = 0;
            layoutParams1.rightMargin = 0;
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams1);

            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.getLayoutParams();
            layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.topMargin = 0;
            layoutParams2.rightMargin = 0;
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setLayoutParams(layoutParams2);

            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.getLayoutParams();
            layoutParams3.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams3.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams3.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams3.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams3.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            layoutParams3.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
            layoutParams3.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_32);
            layoutParams3.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setLayoutParams(layoutParams3);
        } else {
            setFullScreen(isFull);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guideBegin = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 148);
            layoutParams.guidePercent = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams1.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams1.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams1);
            NewMediaPlayLayout textureView1 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(0);
            NewMediaPlayLayout textureView2 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
            if (textureView1.getId() != R.id.mediaplaylayoutvideo1 || textureView2.getId() != R.id.mediaplaylayoutvideo2) {
                setPicInPicShow(true);
                changeTextureView();
                textureView1 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(0);
                textureView2 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
            } else {
                setPicInPicShow(true);
            }
            switchVideoLayoutVerticalScreen(textureView1, textureView2);
        }
        try {
            cleanAllScale();
        } catch (Exception e) {
        }
    }

    /**
     * Resets pinch zoom on every pane; it throws on an entry whose helper has no layout, which is
     * why fullScreenChange wraps the call.
     */
    void cleanAllScale() {
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            NewMediaPlayLayout textureView = entry.getValue().getPlayLayout();
            textureView.clearScale();
        }
    }


    private void showHidePtz(Boolean isFull) {
    }

    /**
     * The view at child index 1 is the small window because changeTextureView moves the shrunk
     * view to that index, where it draws above the full-size one. Any error reads as not small.
     */
    private boolean checkIsSmallScreen(int id) {
        try {
            NewMediaPlayLayout view = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
            if (view.getId() == id) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 切换视频View
     */
    private void changeTextureView() {
        // The second child is stretched to fill the parent (0x0 with all four edges constrained),
        // the first is shrunk into the 200x112 dp window, and the first is then re-added at index
        // 1 so it draws on top. Calling it twice returns the original order.
        View firstView = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(0);
        View secondView = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) secondView.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        secondView.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) firstView.getLayoutParams();
        layoutParams1.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        layoutParams1.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        layoutParams1.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_32);
        layoutParams1.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        firstView.setLayoutParams(layoutParams1);
        mediaPlayNewLayoutBinding.videoCl.removeView(firstView);
        mediaPlayNewLayoutBinding.videoCl.addView(firstView, 1);
    }

    /**
     * 竖屏时两个画面上下排列
     */
    private void switchVideoLayoutVerticalScreen(NewMediaPlayLayout firstPlayLayout, NewMediaPlayLayout secondPlayLayout) {
        // Constraints are applied by view id, not through the arguments, so pane 1 ends up on top
        // with pane 2 2 dp below it whichever order the children are in. The arguments are only
        // used to make hidden panes visible again.
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.getLayoutParams();
        layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams1.bottomToTop = R.id.mediaplaylayoutvideo2;
        layoutParams1.topMargin = 0;
        layoutParams1.rightMargin = 0;
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setLayoutParams(layoutParams1);

        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.getLayoutParams();
        layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.topToTop = ConstraintLayout.LayoutParams.UNSET;
        layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.topToBottom = R.id.mediaplaylayoutvideo1;
        layoutParams2.width = 0;
        layoutParams2.height = 0;
        layoutParams2.topMargin = 0;
        layoutParams2.rightMargin = 0;
        layoutParams2.topMargin = SeeApplication.getResourcesContext().getResources().getDimensionPixelOffset(R.dimen.dp_2);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setLayoutParams(layoutParams2);
        if (secondPlayLayout.getVisibility() == View.GONE) {
            secondPlayLayout.setVisibility(View.VISIBLE);
        }
        if (firstPlayLayout.getVisibility() == View.GONE) {
            firstPlayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 画中画开关
     *
     * @param show
     */
    public void setPicInPicShow(Boolean show) {
        // No-op before initVideo creates the field; in full screen it also toggles the small
        // window.
        if (picInPicShow != null) {
            picInPicShow.set(show);
            picInPicShow.notifyChange();
            showHideSmallScreenVideos(show);
        }
    }

    /**
     * 画面全屏显示
     *
     * @param isFull
     */
    public void setFullScreen(Boolean isFull) {
        // Every setter below writes the field and calls notifyChange, so bound views update even
        // when the value is unchanged; each does nothing while its field is still null.
        if (fullScreen != null) {
            showHidePtz(isFull);
            fullScreen.set(isFull);
            fullScreen.notifyChange();
        }
    }

    /**
     * 全屏功能出现 or 消失
     *
     * @param landfunction
     */
    public void setLandFunction(Boolean landfunction) {
        if (this.landfunction != null) {
            this.landfunction.set(landfunction);
            this.landfunction.notifyChange();
        }
    }

    /**
     * 是否显示截图结果
     *
     * @param showShot
     */
    public void setShowShot(Boolean showShot) {
        if (this.showShot != null) {
            this.showShot.set(showShot);
            this.showShot.notifyChange();
        }
    }


    /**
     * 视频流量速率
     *
     * @param seepd
     */
    public void setSeepd(int seepd) {
        if (this.seepd != null) {
            this.seepd.set(seepd);
            this.seepd.notifyChange();

        }
    }

    /**
     * 设置ptz功能是否显示
     *
     * @param ptzShow
     */
    public void setPtzShow(Boolean ptzShow) {
        if (this.ptzShow != null) {
            this.ptzShow.set(ptzShow);
            this.ptzShow.notifyChange();
        }
    }

    /**
     * 设置ptz投影是否显示
     *
     * @param showPtz
     */
    public void setShowPtz(Boolean showPtz) {
        if (this.showPtz != null) {
            this.showPtz.set(showPtz);
            this.showPtz.notifyChange();
        }
    }

    /**
     * 设置驱离倒计时
     */
    public void setDriveCount(String drivecount) {
        if (this.driveCount != null) {
            this.driveCount.set(drivecount);
            this.driveCount.notifyChange();
        }
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    /**
     * Opens the recharge page only when the selected device has a customer id in its LTE config
     * and mRechargeUrl is non-empty; otherwise the tap does nothing.
     */
    private void toRecharge() {
        if (selectDeviceInfoBean.getDevicePropertyBean() != null && selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() != null) {
            String customerID = selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID();
            if (!TextUtils.isEmpty(customerID) && !TextUtils.isEmpty(mRechargeUrl)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
                bundle.putString("cardType4g", customerID);
                bundle.putString("url", mRechargeUrl);
                intent.putExtras(bundle);
                intent.setClass(mActivity, WebViewActivity.class);
                mActivity.startActivity(intent);
            }
        }
    }


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Only in full screen, where child index 1 is the small window: it is shown or hidden to match
     * the flag, and errors are ignored.
     */
    private void showHideSmallScreenVideos(Boolean picInPicShow) {
        if (fullScreen.get()) {
            try {
                View secondView = mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
                if (picInPicShow && secondView.getVisibility() == View.GONE) {
                    secondView.setVisibility(View.VISIBLE);
                } else if (picInPicShow == false && secondView.getVisibility() == View.VISIBLE) {
                    secondView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * A preset with a picture needs a frame from pane 0 first; if none is captured, a toast
     * appears and no dialog opens.
     */
    public void setPreset2(int preset) {
        String pathName = screenShotCruise(preset);
        if (TextUtils.isEmpty(pathName)) {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.failed_screenshot_preset_points));
        } else {
            creatPresetPorint2(pathName , preset);
        }
    }

    private void creatPresetPorint2(String pathname, int preset) {
        PresetDialogFragment presetDialogFragment = new PresetDialogFragment();
        presetDialogFragment.init(pathname, preset);
        presetDialogFragment.show(getChildFragmentManager(), "PresetDialogFragment");
    }

    /**
     * The file is named from the user id, the selected device id and the preset number. Returns an
     * empty string when pane 0 is not playing, the capture fails, or an exception occurs.
     */
    private String screenShotCruise(int preset) {
        String pathname = "";
        try {
            VideoPlayHelper helper = videoMap.get(0);
            if (helper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String path = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                        getSelectDeviceInfoBean().getDeviceId(), preset);
                boolean b = helper.screenShot(new File(path));
                if (b) {
                    pathname = path;
                }
            }
        } catch (Exception e) {

        }
        return pathname;
    }

    /**
     * 设置带截图的预置位
     */
    public void setPresetPorint2(String pathname, int preset) {
        // Identifier 2 sends the preset together with the picture path through setPreset.
        setPreset(preset, pathname, 2);
    }


    /**
     * Type 0 is the position creatDialog passes when the NVR has no children, and it retries the
     * child fetch under the 65550 loader; other types are ignored.
     */
    @Override
    public void selectTrue(int type) {
        if (type == 0) {
            if (baseViewModel.getChildDevice(mEnterDevice)) {
                handleMessage(Message.obtain(null, 65592, 65550, 0));
            }
        }
    }

    /**
     * Duplicate-name checks are delegated to the PTZ panel; false when it is not attached.
     */
    public boolean isSameName(String name) {
        if (FragmentCheckUtil.fragmentIsAdd(mPtzNewFragment)) {
            return mPtzNewFragment.isSameName(name);
        }
        return false;
    }


    public void getTrajectory() {
        baseViewModel.getTrajectory(DeviceSettingFragment.getBallDevice(mEnterDevice));
    }


    public void timeClick(TrajectoryBean.ListDTO bean) {
        creatMainFontTypeFragment(bean.getDwell());
    }

    /**
     * The options are 30, 60, 90 and 120 seconds, and the current dwell picks the index by
     * dwell/30-1. For example, 60 selects index 1, 45 selects 0 by integer division, and 0 gives
     * -1. The type -1 tags the result for typeSelectResult.
     */
    private void creatMainFontTypeFragment(int dwell) {
        List list = new ArrayList<>();
        list.add("30" + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("60" + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("90" + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("120" + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(-1, mActivity.getResources().getString(R.string.time_interval), mActivity.getResources().getString(R.string.set_time_interval_generating_tours)
                    , list, dwell / 30 - 1, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int type, int pos, String result) {
        // Turns the chosen index back into seconds, (pos+1)*30, so index 2 sends 90 to
        // TrajectoryFragment.
        if (type == -1) {
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20885, (pos + 1) * 30, 0));
        }
    }

}
