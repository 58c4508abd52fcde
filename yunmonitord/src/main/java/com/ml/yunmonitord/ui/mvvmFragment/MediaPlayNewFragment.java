/*
 * Runs a live-preview screen for camera devices. It keeps four VideoPlayHelper players in
 * videoMap, keyed 0 to 3 and tied to the four tiles of the media layout, and switches between a
 * one-tile view and a four-tile grid. The entered device and its children decide the selected
 * device, which drives the title, the bindings, the drive state and the 4G card info.
 * nowSelectIndex chooses which player the toolbar acts on: snapshot, record, listen, talk, stream
 * quality, PTZ and drive. The main-looper Handler hand runs the timed work, and numbered messages
 * from the view model and the bus arrive in handleMessage, which updates icons, dialogs and
 * players. videoMap is filled only by initVideo, so most player calls assume initVideo has already
 * run.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentMediaPlayNewLayoutBinding;
import com.ml.yunmonitord.databinding.MediaPlayNewLayoutBinding;
import com.ml.yunmonitord.help.MediaPlayNewFragmentHelp;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.GuardBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.struct.GetDriveResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.PresetPorintDialog2Fragment;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.LifecycleMonitor;
import com.ml.yunmonitord.util.MemorySizeUtil;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.DoubleClick;
import com.ml.yunmonitord.view.NewMediaPlayLayout;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.MediaPlayNewFragmentViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives callbacks from the title bar, the bus, the confirm dialog, every player (play status
 * and screen queries, registered in setVideoConfiguration) and both PTZ remote views. All of them
 * funnel into the shared state below.
 */
public class MediaPlayNewFragment extends BaseViewModelFragment<MediaPlayNewFragmentViewModel, FragmentMediaPlayNewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, DialogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {
    public final static String TAG = "MediaPlayNewFragment";
    private LinkedHashMap<Integer, VideoPlayHelper> nowPlayMap = new LinkedHashMap<>();
    String[] permissionAudio = {Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO};
    /**
     * Number of visible tiles, either SCREEN_SPIL_ONE or SCREEN_SPIL_FOUR. screenSpilChange reads
     * it to decide which tiles are visible, and setOneSpil mirrors it into the oneSpil binding.
     */
    private int nowScreenSpil = SCREEN_SPIL_ONE;
    /**
     * The device the user opened this screen with. For an NVR or binocular device its children
     * supply the playable channels; any other device is played directly.
     */
    private DeviceInfoBean mEnterDevice = null;
    /**
     * Maps a tile index to its player. setVideoConfiguration inserts keys 0, 1, 2 and 3 in order,
     * so entrySet iteration follows tile order. release empties the map.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    public static final int SCREEN_SPIL_ONE = 1;
    public static final int SCREEN_SPIL_FOUR = 4;
    /**
     * A value of -1 means the one-tile view was entered directly, so a split or double tap builds
     * a fresh grid through oneToFourSpil. SCREEN_SPIL_FOUR means the one-tile view was reached by
     * zooming into a grid tile, so the earlier grid can be restored.
     */
    private int lastScreenSpil = -1;
    /**
     * The talkback session. It is created on first use for the selected tile's iotid, and
     * closeTalkBack stops, releases and nulls it.
     */
    private LVLiveIntercom mLiveIntercomV2;
    /**
     * True only between openTalkBack and closeTalkBack. While it is set, the monitor button is
     * refused and changing the selected tile closes the talkback.
     */
    private boolean mLiveIntercomStatus;
    /**
     * The three observable fields are bound into the layouts and stay null until init or initVideo
     * creates them, so each setter checks for null first.
     */
    private ObservableField<Boolean> showPtz;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    /**
     * Set when the playback screen opens. Message 65726 then does not resume live players, and
     * message 65727 clears the flag again.
     */
    private boolean disableVideo = false;
    /**
     * Set by moveVideo after it steps the single tile to another device. oneToFourSpil and
     * changePlaySrc then re-sync the helper's index from the playing device instead of treating
     * the source as a repeat.
     */
    private boolean screenSpilOneMove = false;
    private boolean isExit;
    /**
     * A snapshot of tile index to iotid, taken by recordLast4SceenIotid just before zooming into
     * one tile. setRestoreSingleScreen uses it to restart the same sources on the same tiles.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }

    /**
     * Copies the entries into the existing map instead of keeping the caller's map, so later
     * changes to the argument do not leak in.
     */
    public void setLastIndexIotid(HashMap<Integer, String> lastIndexIotid) {
        this.lastIndexIotid.clear();
        this.lastIndexIotid.putAll(lastIndexIotid);
    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }

    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    /**
     * Shows or hides the landscape overlay controls and re-derives oneSpil from the current tile
     * count. It does nothing until initVideo has created the field.
     */
    public void setLandFunction(Boolean landfunction) {
        if (this.landfunction != null) {
            this.landfunction.set(landfunction);
            this.landfunction.notifyChange();
            setOneSpil();
        }
    }

    public void setOneSpil() {
        if (this.oneSpil != null) {
            this.oneSpil.set(getNowScreenSpil() == SCREEN_SPIL_ONE);
            this.oneSpil.notifyChange();
        }
    }

    /**
     * The PTZ panel visibility is updated before the flag changes. It is always hidden in full
     * screen; outside full screen the helper decides from the activity.
     */
    public void setFullScreen(Boolean fullScreen) {
        if (this.fullScreen != null) {
            showHidePtz(fullScreen);
            this.fullScreen.set(fullScreen);
            this.fullScreen.notifyChange();
        }
    }

    private void showHidePtz(Boolean fullScreen) {
        if (fullScreen == true) {
            setShowPtz(false);
        } else {
            setShowPtz(mediaPlayNewFragmentHelp.calculatePtzShow(mActivity));
        }
    }

    public void setShowPtz(Boolean showPtz) {
        if (this.showPtz != null) {
            this.showPtz.set(showPtz);
            this.showPtz.notifyChange();
        }
    }

    /**
     * The what codes handled by hand. They share one queue, so removeMessages for one code leaves
     * the other codes pending.
     */
    public final static int SHOW_SHOT_IMAGE = 0;
    public final static int DRIVE_COUNTDOWN = 1;
    public final static int SHOW_LANDSCAPE_FUNCTION = 2;
    public final static int SHOW_VIDEO_TRAFFIC = 3;
    public final static int SCREEN_SHOT_COVER = 4;
    private ObservableField<Boolean> showShot;
    /**
     * The traffic value shown in the layout, refreshed by the SHOW_VIDEO_TRAFFIC poll.
     */
    private ObservableField<Integer> seepd;
    private ObservableField<String> driveCount;

    public void setDriveCount(String driveCount) {
        if (this.driveCount != null) {
            this.driveCount.set(driveCount);
            this.driveCount.notifyChange();
        }
    }

    public void setShowShot(Boolean showShot) {
        if (this.showShot != null) {
            this.showShot.set(showShot);
            this.showShot.notifyChange();
        }
    }

    public void setSeepd(int seepd) {
        if (this.seepd != null) {
            this.seepd.set(seepd);
            this.seepd.notifyChange();
        }
    }

    /**
     * Runs on the main looper so the handlers may touch views. SHOW_VIDEO_TRAFFIC and
     * DRIVE_COUNTDOWN re-post themselves, and onDestroyView removes every pending message to end
     * those loops.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCREEN_SHOT_COVER:
                    screenShotCover();
                    break;
                case SHOW_VIDEO_TRAFFIC:
                    // Polls the selected tile every 2 s. It shows that player's traffic only while
                    // the player is in PREPARE_PLAY, and 0 in every other state, including a
                    // missing player.
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                        setSeepd(videoPlayHelper.getVideoTraffic());
                    } else {
                        setSeepd(0);
                    }
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
                    break;
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    break;
                case DRIVE_COUNTDOWN:
                    // obj carries the remaining seconds. Each tick decrements the value and
                    // re-posts after 1 s. For example, 30 (already shown by case 65715) displays
                    // 29, 28, down to 0, and the tick that receives 0 clears the text, clears
                    // isDrive and restores the icon. Sending -1 ends the countdown at once.
                    int time = (int) msg.obj;
                    if (time <= 0) {
                        setDriveCount("");
                        isDrive = false;
                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    } else {
                        time--;
                        setDriveCount("" + time);
                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, time), 1000);
                    }
                    break;
            }
        }
    };
    /**
     * A raw ObservableField that holds whether exactly one tile is shown. It is bound as onespil
     * in the media layout.
     */
    private ObservableField oneSpil;
    /**
     * The path of the last successful snapshot. Tapping the preview shares this file.
     */
    private String screenCapturePath;
    /**
     * Length of the drive countdown in seconds, 30 until case 65713 replaces it with the duration
     * returned by the device.
     */
    private int driveSetTime = 30;
    private boolean isDrive = false;
    /**
     * The tile whose player the toolbar acts on. Change it through setNowSelectIndex so that
     * per-tile features are closed first.
     */
    private int nowSelectIndex = 0;
    /**
     * Together with lastPtzShowTime, limits the no-permission PTZ toast to at most one every 2000
     * ms.
     */
    final int ptzTimeDelayed = 2000;
    long lastPtzShowTime = 0;

    public int getNowSelectIndex() {
        return nowSelectIndex;
    }

    /**
     * The order matters. Muting, the drive reset and closing talkback all run while the old index
     * is still current, so they act on the old tile. The SD query, icon refresh and audio focus
     * then run for the new tile.
     */
    public void setNowSelectIndex(int nowSelectIndex) {
        closeMonitorFunction(this.nowSelectIndex);
        closeDriveFunction(this.nowSelectIndex);
        if (mLiveIntercomStatus == true) {
            closeTalkBack();
        }
        this.nowSelectIndex = nowSelectIndex;
        checkSelectDeviceHasSD(nowSelectIndex);
        updataFunctionStatus(nowSelectIndex);
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
            videoPlayHelper.setAudioFocus();
        }
    }

    /**
     * Only WiFi-type devices are asked for their SD state. The reply is handled as message
     * 1048706, which shows a toast only if its iotid still matches the selected tile.
     */
    private void checkSelectDeviceHasSD(int nowSelectIndex) {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            String iotid = videoPlayHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            if (deviceInfoBean != null && deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Drops any pending countdown tick and sends -1, so the countdown case resets the text,
     * isDrive and the drive icon right away.
     */
    private void closeDriveFunction(int index) {
        hand.removeMessages(DRIVE_COUNTDOWN);
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    }

    private void closeMonitorFunction(int index) {
        closeMonitorFunction(videoMap.get(index));
    }

    /**
     * In this class setVolume(true) is the state closeMonitor returns a player to. The monitor
     * button calls setVolume(false) to start listening.
     */
    private void closeMonitorFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper != null) {
            videoPlayHelper.setVolume(true);
        }
    }

    @Override
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    /**
     * Keeps the oneSpil binding in step with the stored tile count.
     */
    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
        setOneSpil();
    }

    public DeviceInfoBean getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    /**
     * Picks the first device to show. For an owned NVR or binocular device this is the first
     * child. For a shared NVR it is the child at the first shared channel minus one. Otherwise it
     * is the device itself. Returns false when nothing is selected; an NVR then opens in four
     * tiles and anything else in one.
     */
    public boolean setClickEnterDevice(DeviceInfoBean mEnterDevice, List<DeviceInfoBean> list) {
        if (mEnterDevice != null) {
            this.mEnterDevice = mEnterDevice;
            if (mEnterDevice.getOwned() == 1) {
                if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
                    if (deviceChild != null && deviceChild.size() > 0) {
                        setSelectDeviceInfoBean(deviceChild.get(0));
                    }
                } else if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
                    if (deviceChild != null && deviceChild.size() > 0) {
                        setSelectDeviceInfoBean(deviceChild.get(0));
                    }
                } else {
                    setSelectDeviceInfoBean(mEnterDevice);
                }
            } else if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mEnterDevice);
                if (deviceChild != null && deviceChild.size() > 0 && shareRule != null && shareRule.sharelist != null) {
                    // Channel numbers start at 1, so channel 3 selects deviceChild index 2.
                    // sharelist must hold at least one entry here.
                    setSelectDeviceInfoBean(deviceChild.get(shareRule.sharelist.get(0).getCh() - 1));
                }
            } else if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
                if (deviceChild != null && deviceChild.size() > 0) {
                    setSelectDeviceInfoBean(deviceChild.get(0));
                }
            } else {
                setSelectDeviceInfoBean(mEnterDevice);
            }
            // A selection from an earlier call is not cleared, so this fails only when no device
            // has ever been selected.
            if (getSelectDeviceInfoBean() == null) {
                return false;
            }
            if (mEnterDevice.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                setNowScreenSpil(SCREEN_SPIL_ONE);
            } else {
                setNowScreenSpil(SCREEN_SPIL_FOUR);
            }
        }
        // The device list is handed to the helper even when no entered device was given, and
        // setDeviceType then receives the current mEnterDevice.
        if (list != null) {
            mediaPlayNewFragmentHelp.setData(list);
            mediaPlayNewFragmentHelp.setDeviceType(mEnterDevice);
        }
        return true;
    }

    /**
     * Re-picks the selection after the NVR child list arrives (case 65550). Unlike
     * setClickEnterDevice it handles only NVRs and does not change the tile count.
     */
    public void refreshInitEnterDevice() {
        if (mEnterDevice != null) {
            if (mEnterDevice.getOwned() == 1) {
                if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
                    if (deviceChild != null && deviceChild.size() > 0) {
                        setSelectDeviceInfoBean(deviceChild.get(0));
                    }
                }
            } else if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mEnterDevice);
                if (deviceChild != null && deviceChild.size() > 0 && shareRule != null && shareRule.sharelist != null) {
                    setSelectDeviceInfoBean(deviceChild.get(shareRule.sharelist.get(0).getCh() - 1));
                }
            }
        }
    }

    /**
     * Each call refreshes the title, both bindings and the 4G card info. For drive-capable devices
     * it also asks the view model for drive state and drive settings. The layout binding is
     * skipped until initVideo has inflated it.
     */
    public void setSelectDeviceInfoBean(DeviceInfoBean selectDeviceInfoBean) {
        this.selectDeviceInfoBean = selectDeviceInfoBean;
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(selectDeviceInfoBean), this);
        }
        if (selectDeviceInfoBean != null) {
            if (mediaPlayNewLayoutBinding != null) {
                mediaPlayNewLayoutBinding.setBean(selectDeviceInfoBean);
            }
            if (getViewDataBinding() != null) {
                getViewDataBinding().setBean(selectDeviceInfoBean);
            }
            setCardInfo(selectDeviceInfoBean);
            if (baseViewModel != null && Utils.isShowDrive(selectDeviceInfoBean)) {
                baseViewModel.getDrive(selectDeviceInfoBean);
                baseViewModel.getDriveSetBean(selectDeviceInfoBean);
            }
        }
    }

    private DeviceInfoBean selectDeviceInfoBean;

    /**
     * A top-level device shows its nickname, or its name if the nickname is empty. A child shows
     * the second '-' separated part of its name, so "Box-Cam2" gives "Cam2". A name without '-'
     * throws, the exception is ignored and the default string stays.
     */
    private String getTitleName(DeviceInfoBean selectDeviceInfoBean) {
        String name = mActivity.getResources().getString(R.string.device_name);
        if (selectDeviceInfoBean == null) {
            name = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(selectDeviceInfoBean.getFatherDeviceId())) {
            name = TextUtils.isEmpty(selectDeviceInfoBean.getDeviceNickName()) ? selectDeviceInfoBean.getDeviceName() : selectDeviceInfoBean.getDeviceNickName();
        } else {
            try {
                String[] split = selectDeviceInfoBean.getDeviceName().split("-");
                name = split[1];
            } catch (Exception e) {

            }
        }
        return name;
    }

    @Override
    protected void init() {
        LifecycleMonitor.getInstance().setTag(TAG);
        // Fragment fields outlive the view, so per-view state is reset each time the view is
        // built.
        screenCapturePath = "";
        setScreenSpilOneMove(false);
        setDisableVideo(false);
        setLastIndexIotid(new HashMap<>());
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).keepScreenLight();
        mLiveIntercomStatus = false;
        showPtz = new ObservableField<>(false);
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);
        setShowPtz(mediaPlayNewFragmentHelp.calculatePtzShow(mActivity));
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        // Starts the 2 s traffic poll, which keeps re-posting itself until onDestroyView clears
        // the handler.
        hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
        delayedScreenShot();
        initPreview();
        // Reset after initPreview, so the screen always starts in the "entered directly" state for
        // the double-tap logic.
        lastScreenSpil = -1;
        // For an NVR, channel info is requested; case 65586 passes the ChannelListInfoBean on to
        // the device-list panel.
        if (mEnterDevice != null && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            getChannleInfo(mEnterDevice.getDeviceId());
        }
    }

    public void getChannleInfo(String iotId) {
        baseViewModel.getChannelInfo(iotId);
    }

    /**
     * With a selected device, it builds the players, the smart frame and the toolbar. For an NVR
     * without a selection it uses children that are already loaded, or asks the view model to
     * fetch them. Case 65550 then re-enters this method once they arrive. Without any device it
     * shows a data-error toast.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getSelectDeviceInfoBean() == null ? mActivity.getResources().getString(R.string.device_name) : (TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName) ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName), this);
            getViewDataBinding().setBean(getSelectDeviceInfoBean());
            initVideo();
            initSmart();
            initFunction();
        } else {
            if (mEnterDevice != null) {
                if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    if (DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId()) != null && DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId()).size() > 0) {
                        // The selection is still null on this path, so the binding receives null
                        // until a device is picked.
                        getViewDataBinding().setBean(getSelectDeviceInfoBean());
                        initVideo();
                        initSmart();
                        initFunction();
                    } else {
                        if (baseViewModel.getChildDevice(mEnterDevice)) {
                            // Code 65592 opens the loading dialog tagged with arg1 65550. Case
                            // 65550 closes it with 65593 when the child list arrives.
                            handleMessage(Message.obtain(null, 65592, 65550, 0));
                        }
                    }
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        }
    }

    private void initSmart() {
        showSmartFrame();
    }

    /**
     * In one-tile view only the selected tile draws its smart frame, sized from its video
     * resolution. In the grid, every key from 0 to size-1 does. All of this needs videoMap to be
     * filled.
     */
    public void showSmartFrame() {
        if (getNowScreenSpil() == 1) {
            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
            int[] videoResolution = videoPlayHelper.getVideoResolution();
            videoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                int[] videoResolution = videoPlayHelper.getVideoResolution();
                videoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
            }
        }
    }

    /**
     * Sets the icon and label of each portrait toolbar button and routes all clicks to
     * onSingleClick. The split icon reflects the tile count at this moment.
     */
    private void initFunction() {

        getViewDataBinding().openList.setOnClickListener(this);

        getViewDataBinding().shot.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().video.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk, R.string.talkback);
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.four_screen_spilt);
        } else {
            getViewDataBinding().splitScreen.setIcon(R.mipmap.function_one, R.string.one_screen_spilt);
        }
        getViewDataBinding().playback.setIcon(R.mipmap.function_playback, R.string.playback);
        getViewDataBinding().ptz.setIcon(R.mipmap.function_ptz, R.string.ptz);
        getViewDataBinding().drive.setIcon(R.mipmap.function_drie, R.string.drive);

        getViewDataBinding().shot.setOnClickListener(this);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().talk.setOnClickListener(this);
        getViewDataBinding().monitor.setOnClickListener(this);
        getViewDataBinding().clarity.setOnClickListener(this);
        getViewDataBinding().splitScreen.setOnClickListener(this);
        getViewDataBinding().playback.setOnClickListener(this);
        getViewDataBinding().ptz.setOnClickListener(this);
        getViewDataBinding().drive.setOnClickListener(this);

    }

    /**
     * Skipped when no card info is cached or the tile layout is not inflated yet. initVideo calls
     * it again after inflating.
     */
    private void setCardInfo(DeviceInfoBean selectDeviceInfoBean) {
        if (selectDeviceInfoBean != null) {
            Card4GInfoBean2 cardInfo = Card4GController.getInstance().getCardInfo(selectDeviceInfoBean.getDeviceId());
            if (cardInfo != null && mediaPlayNewLayoutBinding != null) {
                mediaPlayNewLayoutBinding.setInfo(cardInfo);
            }
        }
    }

    /**
     * Inflates the tile layout into the mediaPlay container and wires one DoubleClick to all four
     * tiles. It then creates and binds the observable fields, shows tiles for the current count,
     * builds the four players, starts one source or the grid list, and finally selects tile 0.
     */
    private void initVideo() {
        mediaPlayNewLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.media_play_new_layout, getViewDataBinding().mediaPlay, true);
        mediaPlayNewLayoutBinding.setBean(getSelectDeviceInfoBean());

        DoubleClick doubleClick = creatDoubleClick();

        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setOnClickListener(doubleClick);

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

        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        oneSpil = new ObservableField<>(false);

        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setOnespil(oneSpil);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);

        setCardInfo(getSelectDeviceInfoBean());
        setDoubleClickSplitScreen(false);
        seepd = new ObservableField<>(0);
        // driveCount may already exist if a drive-state reply (case 65717) arrived earlier, and
        // keeping it preserves the countdown text on screen.
        if (driveCount == null) {
            driveCount = new ObservableField<>("");
        }
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);
        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setShowshot(showShot);
        // videoMap is still empty at this point, so the preparing check inside screenSpilChange
        // always passes here.
        screenSpilChange(getNowScreenSpil());
        setVideoConfiguration();
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            mediaPlayNewFragmentHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean());
        } else if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            // Tiles beyond the length of the returned list get no source and stay idle.
            List<DeviceInfoBean> deviceInfoList = mediaPlayNewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < deviceInfoList.size(); i++) {
                startVideo(i, deviceInfoList.get(i));
            }
        }
        // A last index of -1 skips removing the highlight. Tile 0 is highlighted, and its device
        // becomes the selection.
        changeSelectIndex(-1, 0);
    }

    private DoubleClick creatDoubleClick() {
        // Single and double taps on the tiles come through here. onFastClick handles taps that
        // DoubleClick reports as fast clicks.
        DoubleClick doubleClickSplitScreen = new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void singleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                        removePtzFragment();
                        // In full screen with the overlay hidden, a tap shows the overlay and
                        // re-arms the 5 s auto-hide. Any other tap in full screen hides it. In
                        // both branches a grid tap also selects the tapped tile.
                        if (fullScreen.get() == true && landfunction.get() == false) {
                            setLandFunction(true);
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                            if (nowScreenSpil == SCREEN_SPIL_FOUR) {
                                int indexId = mediaPlayNewFragmentHelp.getSelectIndex(view.getId());
                                VideoPlayHelper videoPlayHelper = videoMap.get(indexId);
                                // An empty iotid means the tile has no source, so the tap only
                                // shows a toast and the selection stays.
                                if (videoPlayHelper != null && TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                } else {
                                    if (nowSelectIndex != indexId) {
                                        changeSelectIndex(nowSelectIndex, indexId);
                                    }
                                }
                            }
                        } else {
                            if (fullScreen.get() == true) {
                                setLandFunction(false);
                                hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            }
                            if (nowScreenSpil == SCREEN_SPIL_FOUR) {
                                int indexId = mediaPlayNewFragmentHelp.getSelectIndex(view.getId());
                                VideoPlayHelper videoPlayHelper = videoMap.get(indexId);
                                if (videoPlayHelper != null && TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                } else {
                                    if (nowSelectIndex != indexId) {
                                        changeSelectIndex(nowSelectIndex, indexId);
                                    }
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void doubleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                        removePtzFragment();
                        // The one-tile view was reached from a grid. If it came by zooming (flag
                        // set), the remembered grid is restored. Otherwise a grid is rebuilt
                        // around the current source.
                        if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {
                            if (!isDoubleClickSplitScreen()) {
                                stopAllRecord();
                                oneToFourSpil();
                            } else {
                                stopAllRecord();
                                setRestoreSingleScreen();
                            }
                        } else if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil == -1) {
                            oneToFourSpil();
                            getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.four_screen_spilt);
                        } else if (nowScreenSpil != SCREEN_SPIL_ONE) {
                            // Taken before the selection changes, so the snapshot holds the grid
                            // exactly as it was displayed.
                            recordLast4SceenIotid();
                            int indexId = mediaPlayNewFragmentHelp.getSelectIndex(view.getId());
                            VideoPlayHelper videoPlayHelper = videoMap.get(indexId);
                            if (videoPlayHelper != null && TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                            } else {
                                switch (view.getId()) {
                                    case R.id.mediaplaylayoutvideo1:
                                        if (getNowSelectIndex() != 0) {
                                            changeSelectIndex(getNowSelectIndex(), 0);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo2:
                                        if (getNowSelectIndex() != 1) {
                                            changeSelectIndex(getNowSelectIndex(), 1);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo3:
                                        if (getNowSelectIndex() != 2) {
                                            changeSelectIndex(getNowSelectIndex(), 2);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo4:
                                        if (getNowSelectIndex() != 3) {
                                            changeSelectIndex(getNowSelectIndex(), 3);
                                        }
                                        break;
                                }
                                stopAllRecord();
                                setSingleScreen();
                            }
                        }
                        break;
                }
            }
        });
        return doubleClickSplitScreen;
    }

    private void recordLast4SceenIotid() {
        // Builds tile index to iotid for every player, empty sources included, and stores a copy
        // through setLastIndexIotid.
        HashMap<Integer, String> deviceIdIndexlList = new HashMap<>();

        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            deviceIdIndexlList.put(videoPlayHelperEntry.getKey(), videoPlayHelperEntry.getValue().getIotid());
        }
        setLastIndexIotid(deviceIdIndexlList);
    }


    /**
     * Passes false, so lastScreenSpil and isDoubleClickSplitScreen stay as they are. The split
     * button therefore drops to one tile without recording a grid to restore.
     */
    private void fourToOneSpil() {
        stopAllRecord();
        setSingleScreen(false);
    }

    /**
     * With lastScreenSpil at -1 it builds a grid: four tiles are shown, the selected source moves
     * to tile 0 unless it repeats a grid entry, and the other tiles are filled from the helper
     * list on the minor stream with setVolume(true). Otherwise it restores the earlier grid.
     * Either way the move flag is cleared at the end.
     */
    private void oneToFourSpil() {
        if (lastScreenSpil == -1) {
            stopAllRecord();
            // screenSpilChange returns early, leaving tile visibility unchanged, while any player
            // is in PREPARE. The rest of the rebuild still runs.
            screenSpilChange(SCREEN_SPIL_FOUR, getNowSelectIndex());
            cleanAllScale();
            lastScreenSpil = -1;
            boolean repeat = false;

            List<DeviceInfoBean> oneToFourDeviceInfoList = mediaPlayNewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex());
            // A repeat means the selected source also appears in the grid list, the helper reports
            // the source as changed, and no moveVideo step took place. In that case the selected
            // tile restarts on the helper's device for this index instead of moving to tile 0.
            if (mediaPlayNewFragmentHelp.checkIsRepeat(videoMap.get(getNowSelectIndex()).getIotid(), oneToFourDeviceInfoList) && mediaPlayNewFragmentHelp.isChangesrc(videoMap.get(getNowSelectIndex()).getIotid(), getNowSelectIndex()) && !isScreenSpilOneMove()) {
                repeat = true;
            }

            if (repeat) {
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                videoPlayHelper.stopClean();
                DeviceInfoBean deviceInfo = mediaPlayNewFragmentHelp.getIndexDeviceInfo(getNowSelectIndex());
                videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                videoPlayHelper.setVolume(true);
                videoPlayHelper.setIotid(deviceInfo);
                videoPlayHelper.startVideo();
                setSelectDeviceInfoBean(deviceInfo);
                updataFunctionStatus(getNowSelectIndex());
                oneToFourDeviceInfoList = mediaPlayNewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex());
            } else {
                // Moving to tile 0 keeps the stream and volume. For example, tile 2 playing the
                // major stream is stopped, tile 0 starts the same device on the major stream, and
                // the selection moves to 0.
                if (getNowSelectIndex() != 0) {
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();

                    boolean volume = videoPlayHelper.getVolume();
                    LVStreamType stream = videoPlayHelper.getStream();
                    videoPlayHelper.stopClean();

                    VideoPlayHelper videoPlayHelper1 = videoMap.get(0);
                    videoPlayHelper1.setStream(stream);
                    videoPlayHelper1.setVolume(volume);
                    videoPlayHelper1.setIotid(deviceInfoBean);
                    videoPlayHelper1.startVideo();
                    if (isScreenSpilOneMove()) {
                        int index = mediaPlayNewFragmentHelp.getDeviceIndex(videoPlayHelper1.getIotid());
                        mediaPlayNewFragmentHelp.fourToOneSpliChangIndexReset(index);
                    } else {
                        mediaPlayNewFragmentHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                    }
                    changeSelectIndex(getNowSelectIndex(), 0);
                }
                // Re-read after the selection may have moved, so the list matches the new index.
                oneToFourDeviceInfoList = mediaPlayNewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex());
            }
            // In key order, the selected tile keeps playing and only its recording is saved. Each
            // other tile is cleaned and takes the next list entry. Once the list runs out, the
            // current tile stays cleaned and later tiles are left untouched.
            for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
                if (getNowSelectIndex() == videoPlayHelperEntry.getKey()) {
                    stopRecord(videoPlayHelperEntry.getValue());
                } else {
                    videoPlayHelperEntry.getValue().stopClean();
                    videoPlayHelperEntry.getValue().setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    videoPlayHelperEntry.getValue().setVolume(true);
                    if (oneToFourDeviceInfoList.size() > 0) {
                        videoPlayHelperEntry.getValue().setIotid(oneToFourDeviceInfoList.remove(0));
                        videoPlayHelperEntry.getValue().startVideo();
                    } else {
                        break;
                    }

                }
            }
            // In the repeat case the selected source stayed on its own tile, so the highlight and
            // selection move to tile 0 here.
            if (repeat) {
                changeSelectIndex(getNowSelectIndex(), 0);
            }
            videoMap.get(getNowSelectIndex()).setAudioFocus();
        } else {
            cleanAllScale();
            stopAllRecord();
            setRestoreSingleScreen();
        }
        setScreenSpilOneMove(false);
    }

    /**
     * Moves the highlight padding from the old tile to the new one, takes the selected device from
     * the new tile's player, then calls setNowSelectIndex, which closes features on the old index.
     * The player at select must exist, because getDeviceInfoBean is called on it.
     */
    private void changeSelectIndex(int lastSelectIndex, int select) {
        if (lastSelectIndex >= 0) {
            VideoPlayHelper videoPlayHelper = videoMap.get(lastSelectIndex);
            if (videoPlayHelper != null) {
                videoPlayHelper.showHidePlayVideoRootPadding(false);
            }
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(select);
        if (videoPlayHelper != null) {
            videoPlayHelper.showHidePlayVideoRootPadding(true);
        }
        setSelectDeviceInfoBean(videoPlayHelper.getDeviceInfoBean());
        setNowSelectIndex(select);
    }

    /**
     * An index with no player is ignored.
     */
    private void startVideo(int index, DeviceInfoBean deviceInfoBean) {
        VideoPlayHelper helper = videoMap.get(index);
        if (helper != null) {
            helper.setIotid(deviceInfoBean);
            helper.startVideo();
        }
    }

    /**
     * 检查播放是否是准备状态如果是准备状态则不能再进行切换
     */
    boolean checkPlayIsPrePare() {
        // Returns true when no player is in PREPARE. An empty map also gives true.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (videoPlayHelperEntry.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE) {
                return false;
            }
        }
        return true;
    }

    public void screenSpilChange(int screenSpil) {
        screenSpilChange(screenSpil, 0);
    }

    /**
     * In one-tile view, index picks which tile stays visible. Indexes outside 0 to 3 still change
     * the count but leave visibility as it was. The whole change is refused, with a toast, while a
     * player is preparing.
     */
    public void screenSpilChange(int screenSpil, int index) {
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        setNowScreenSpil(screenSpil);
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            switch (index) {
                case 0:
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setVisibility(View.VISIBLE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setVisibility(View.GONE);
                    break;
                case 1:
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setVisibility(View.VISIBLE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setVisibility(View.GONE);
                    break;
                case 2:
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setVisibility(View.VISIBLE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setVisibility(View.GONE);
                    break;
                case 3:
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setVisibility(View.VISIBLE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setVisibility(View.GONE);
                    mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setVisibility(View.GONE);
                    break;
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setVisibility(View.VISIBLE);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setVisibility(View.VISIBLE);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setVisibility(View.VISIBLE);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binding of the inflated tile layout. It is null until initVideo runs, which is why
     * several callers check it.
     */
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    /**
     * Creates one player per tile with the application context, registers this class for status
     * and screen callbacks, attaches each player to its tile view, stores it under keys 0 to 3 in
     * order and prepares it.
     */
    private void setVideoConfiguration() {
        for (int i = 0; i < 4; i++) {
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
            }
            VideoPlayHelper videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setScreenListener(this);
            videoPlayHelper.setTextureView(mediaPlayLayout);
            videoMap.put(i, videoPlayHelper);
            prepareVideo(i);
        }
    }

    /**
     * 让指定窗口的播放器进入准备状态
     *
     * @param index 窗口index
     */
    private void prepareVideo(int index) {
        // Only an index that setVideoConfiguration has stored can be prepared; any other index
        // throws.
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        } else {
            videoPlayHelper.videoPrepare();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (fullScreen.get() == true) {
            fullScreenChange(!fullScreen.get());
            return true;
        } else {
            Fragment fl = getFragment(R.id.fl);
            if (fl != null) {
                if (fl instanceof MediaPlayNewListFragment) {
                    removeFragment(fl, R.anim.slide_down_in, R.anim.slide_down_out);
                } else if (fl instanceof PtzFragment) {
                    return false;
                } else {
                    removeFragment(R.id.fl);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Switches the activity's status bar and orientation. In full screen the guideline gl moves to
     * 100% and the side margins drop to 0. Leaving full screen puts gl back at dp_382 with 8 dp
     * margins. Setting one guideline field to -1 turns it off so the other takes effect.
     */
    private void fullScreenChange(boolean full) {
        ((HomeAcitivty) mActivity).changeStatusBar(full);
        ((HomeAcitivty) mActivity).screenCrientation(full);
        if (full) {
            setLandFunction(full);
            setFullScreen(full);
            // The landscape overlay hides itself 5 s after entering full screen.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guidePercent = 1.0f;
            layoutParams.guideBegin = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParamsMedia = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParamsMedia.leftMargin = 0;
            layoutParamsMedia.rightMargin = 0;
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParamsMedia);
        } else {
            setLandFunction(full);
            setFullScreen(full);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            layoutParams.guidePercent = -1f;
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParamsMedia = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParamsMedia.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParamsMedia.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParamsMedia);
        }
        // Any exception while clearing tile zoom is ignored, so the layout change above is never
        // undone.
        try {
            cleanAllScale();
        } catch (Exception e) {

        }
    }

    @Override
    public void onSingleClick(View v) {
        // Status 3 is treated as offline, matching isIotIdOnline. While offline only navigation,
        // list, full screen, cloud service, tile, split and settings clicks go through; every
        // other click shows the offline toast.
        if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getStatus() == 3) {
            if (v.getId() != R.id.open_list && v.getId() != R.id.back && v.getId() != R.id.landscape_back && v.getId() != R.id.full_screen && v.getId() != R.id.yun_service && v.getId() != R.id.mediaplaylayoutvideo1 && v.getId() != R.id.mediaplaylayoutvideo2 && v.getId() != R.id.mediaplaylayoutvideo3 && v.getId() != R.id.mediaplaylayoutvideo4 && v.getId() != R.id.yun_service && v.getId() != R.id.split_screen && v.getId() != R.id.tv_right && v.getId() != R.id.im_right) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
        }
        switch (v.getId()) {
            case R.id.back:
            case R.id.landscape_back:
                removePtzFragment();
                mActivity.onBackPressed();
                break;
            case R.id.clarity:
            case R.id.clarity_l:
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                if (videoPlayHelper != null) {
                    cleanAllScale();
                    // Toggles between minor and major. For example, a tile on the minor stream
                    // restarts on the major stream, and both clarity icons switch to HD.
                    if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
                    } else {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
                    }
                }
                break;
            case R.id.drive:
                if (isDrive == false) {
                    // When the view model accepts the request, a loading dialog tagged 65715 (or
                    // 65716 for stop) opens. The matching case in handleMessage closes it once the
                    // reply arrives.
                    if (baseViewModel.startDrive(getSelectDeviceInfoBean())) {
                        handleMessage(Message.obtain(null, 65592, 65715, 0));
                    }
                } else {
                    if (baseViewModel.stopDrive(getSelectDeviceInfoBean())) {
                        handleMessage(Message.obtain(null, 65592, 65716, 0));
                    }
                }
                break;
            case R.id.full_screen:
                removePtzFragment();
                fullScreenChange(!fullScreen.get());
                break;
            case R.id.tv_right:
            case R.id.im_right:

                ((HomeAcitivty) mActivity).creatDeviceSetNewFragment(getSelectDeviceInfoBean(), 1);
                // Opening device settings pauses every tile and ends talkback.
                pauseVideo();
                closeTalkBack();
                break;
            case R.id.monitor:
            case R.id.monitor_l:
                // Listening is refused while talkback runs. Otherwise, a player that is playing
                // toggles between listening (setVolume(false) with audio focus) and
                // setVolume(true).
                if (mLiveIntercomStatus == true) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                } else {
                    VideoPlayHelper videoHelper = videoMap.get(getNowSelectIndex());
                    if (videoHelper != null && videoHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                        Boolean volume = videoHelper.getVolume();
                        if (!volume) {
                            videoHelper.setVolume(true);
                            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                        } else {
                            videoHelper.setAudioFocus();
                            videoHelper.setVolume(false);
                            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                        }
                    }
                }
                break;
            case R.id.open_list:
                creatMediaPlayNewListFragment();
                break;
            case R.id.playback:
                // Entered only if the activity accepts the playback screen. The live players are
                // then paused, and disableVideo stops message 65726 from resuming them until 65727
                // arrives.
                if (((HomeAcitivty) mActivity).enterMediaPlayVideoNewFragment(getSelectDeviceInfoBean())) {
                    pauseVideo();
                    closeTalkBack();
                    closeMonitor();
                    setDisableVideo(true);
                }
                break;
            case R.id.ptz:

                // A permission result of 0 opens the PTZ panel; 1 and any other value each show
                // their own refusal toast.
                if (mediaPlayNewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    creatPtzFreagment();
                } else {
                    if (mediaPlayNewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                    }
                }
                break;
            case R.id.shot:
            case R.id.shot_l:

                // Storage permission is checked here, and screenShot checks it again.
                if ((((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    VideoPlayHelper videoPlayHelper1 = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper1 != null) {
                        screenShot(videoPlayHelper1);
                    }
                }
                break;
            case R.id.showshot:
                // Tapping the preview hides it and shares the last snapshot. On Android Q and
                // later ShareFileUtils.shareFileToCopy is used instead of shareFile.
                setShowShot(false);
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.split_screen:
                // The grid drops to one tile without remembering it. In one-tile view, a zoomed
                // tile returns to its grid; otherwise a new grid is built.
                if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
                    fourToOneSpil();
                    getViewDataBinding().splitScreen.setIcon(R.mipmap.function_one, R.string.one_screen_spilt);
                } else {
                    if (isDoubleClickSplitScreen()) {
                        stopAllRecord();
                        setRestoreSingleScreen();
                    } else {
                        oneToFourSpil();
                        getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.four_screen_spilt);
                    }
                }
                break;
            case R.id.talk:
            case R.id.talk_l:
                if ((((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO))) {
                    // The session is bound to the iotid of the selected tile when it is created,
                    // and it is recreated after each close.
                    if (mLiveIntercomV2 == null) {
                        mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
                    }
                    if (mLiveIntercomStatus == true) {
                        closeTalkBack();
                    } else {
                        openTalkBack();
                    }
                }
                break;
            case R.id.video:
            case R.id.video_l:
                if ((((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    VideoPlayHelper videoPlayHelper1 = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper1 != null) {
                        // Recording starts when the tile is not recording. When it is, recording
                        // stops only if recordTime reports the clip as long enough; otherwise a
                        // too-short toast is shown.
                        if (!videoPlayHelper1.isRecordFlag()) {
                            if (startRecord(videoPlayHelper1)) {
                                getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                            }
                        } else {
                            boolean recordTime = videoPlayHelper1.recordTime();
                            if (recordTime) {
                                stopRecord(videoPlayHelper1);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 关闭当前窗口的监听
     */
    void closeMonitor() {
        // Acts only when the tile is listening (getVolume false). It then returns the tile to
        // setVolume(true) and resets both monitor icons.
        VideoPlayHelper videoHelper = videoMap.get(getNowSelectIndex());
        if (videoHelper != null) {
            Boolean volume = videoHelper.getVolume();
            if (!volume) {
                videoHelper.setVolume(true);
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            }
        }
    }

    private PtzFragment ptzFragment;

    /**
     * Reuses one PtzFragment. In the grid, fl is first anchored below gl so the panel leaves the
     * tiles visible.
     */
    private void creatPtzFreagment() {
        if (ptzFragment == null) {
            ptzFragment = new PtzFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(ptzFragment)) {
            if (getNowScreenSpil() == MediaPlayNewFragment.SCREEN_SPIL_FOUR) {
                resetFlLayout(true);
                ptzFragment.setLayout(true);
            } else {
                ptzFragment.setLayout(false);
            }
            addFragment(ptzFragment, R.id.fl, "PtzFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void openTalkBack() {
        // The status is set before start, so an error callback during start finds the flag true
        // and can close the session.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == false) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            mLiveIntercomStatus = true;
            mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
        }
    }

    private void closeTalkBack() {
        // After stopping, the session is released and nulled, so the next talk tap builds a new
        // one.
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == true) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = false;
            mLiveIntercomV2 = null;
        }
    }

    /**
     * Builds a double-talk session with gain level 3. Its listener mutes the selected tile when
     * recording starts and closes the session on error.
     */
    private LVLiveIntercom initVoiceIntercom(String iotId) {
        LVLiveIntercom liveIntercom = new LVLiveIntercom(MyApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);

        liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        liveIntercom.setGainLevel(3);
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onTalkReady() {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_start_talking));
            }

            @Override
            public void onRecorderStart() {
                // When the microphone starts, the selected tile goes to setVolume(true) and its
                // monitor icon is refreshed.
                VideoPlayHelper videoHelper = videoMap.get(getNowSelectIndex());
                if (videoHelper != null) {
                    closeMonitorFunction(videoHelper);
                    updataMonitorStatus(videoHelper);
                }
            }

            @Override
            public void onRecorderEnd() {
            }

            @Override
            public void onRecorderVolume(int i) {
            }

            @Override
            public void onError(LVLiveIntercomError lvLiveIntercomError) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                if (videoPlayHelper != null) {
                    if (mLiveIntercomStatus == true) {
                        closeTalkBack();
                    }
                }
            }
        });
        return liveIntercom;
    }

    /**
     * 切换码流，重新播放
     */
    private void switchStream(LVStreamType stream) {
        // Acts only on a player that is not in NO_PALY. Any recording is saved before the player
        // is stopped, the stream is set, and the player starts again.
        VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
        if (videoHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
            if (videoHelper.isRecordFlag() == true) {
                stopRecord(videoHelper);
            }
            videoHelper.stop();
            videoHelper.setStream(stream);
            videoHelper.startVideo();
        }
    }

    /**
     * A child device's snapshot is named after its parent. After a successful shot it tells the
     * media-file screen (65567), updates the media store, reads only the image bounds to size the
     * preview, and shows the preview after 300 ms.
     */
    private void screenShot(VideoPlayHelper videoPlayHelper) {
        if ((((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            DeviceInfoBean selectDeviceInfoBean = getSelectDeviceInfoBean();
            if (!TextUtils.isEmpty(selectDeviceInfoBean.getFatherDeviceId())) {
                selectDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(selectDeviceInfoBean.getFatherDeviceId());
            }
            String screenShotFileName = FileNameUtils.creatScreenShotFileName(selectDeviceInfoBean.getDeviceId(), TextUtils.isEmpty(selectDeviceInfoBean.getDeviceNickName()) ? selectDeviceInfoBean.getDeviceName() : selectDeviceInfoBean.getDeviceNickName());
            boolean flag = videoPlayHelper.screenShot(new File(screenShotFileName));
            if (flag) {
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));

                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                CacheUtil.updateMediaStore(mActivity, screenShotFileName);

                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(screenShotFileName, opts);
                int outHeight = opts.outHeight;
                int outWidth = opts.outWidth;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();
                // The height keeps the image's aspect ratio at dp_120 width. For example, 1920 by
                // 1080 with dp_120 at 360 px gives 360 × 0.5625 = 202 px.
                layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * (outHeight / (outWidth * 1.f)));
                Log.e(TAG, outWidth + "*" + outHeight + "***" + layoutParams.width + "*" + layoutParams.height);
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParams);
                // Any earlier hide is dropped, so each new shot gets its own 3 s before the
                // preview hides.
                hand.removeMessages(SHOW_SHOT_IMAGE);
                hand.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                screenCapturePath = screenShotFileName;
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                // Runs 300 ms later and checks isAdded, so a fragment that has left by then does
                // not touch its bindings.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            setShowShot(true);
                            GlideUtils.loadImage(mActivity, screenCapturePath, requestOptions, mediaPlayNewLayoutBinding.showshot);
                        }
                    }
                }, 300);

            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    private void shareImgFile(String screenCapturePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, screenCapturePath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, screenCapturePath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    private MediaPlayNewListFragment mediaPlayNewListFragment;

    private void creatMediaPlayNewListFragment() {
        // A new list panel is built on each tap. It receives the child list, 1 for an NVR and 0
        // otherwise, the devices now playing and the cached channel info, and for an NVR the
        // channel info is refreshed as well.
        mediaPlayNewListFragment = new MediaPlayNewListFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayNewListFragment)) {
            List<DeviceInfoBean> ChildList = mediaPlayNewFragmentHelp.getMediaPlayList(this.mEnterDevice);
            mediaPlayNewListFragment.setData(ChildList, mEnterDevice, mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 1 : 0);

            Map nowPlayDevice = getNowPlayDevice();
            mediaPlayNewListFragment.setSelectData(nowPlayDevice);
            mediaPlayNewListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice != null && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                getChannleInfo(mEnterDevice.getDeviceId());
            }
            addFragment(mediaPlayNewListFragment, R.id.fl, "MediaPlayNewListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Keys are device ids and every value is 0. The grid adds each tile that has a device; the
     * one-tile view adds only the selected tile.
     */
    private Map getNowPlayDevice() {
        LinkedHashMap map = new LinkedHashMap();
        if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            for (Map.Entry<Integer, VideoPlayHelper> integerVideoPlayHelperEntry : videoMap.entrySet()) {
                DeviceInfoBean deviceInfoBean = integerVideoPlayHelperEntry.getValue().getDeviceInfoBean();
                if (deviceInfoBean != null) {
                    map.put(deviceInfoBean.getDeviceId(), 0);
                }
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            DeviceInfoBean deviceInfoBean = videoMap.get(getNowSelectIndex()).getDeviceInfoBean();
            if (deviceInfoBean != null) {
                map.put(deviceInfoBean.getDeviceId(), 0);
            }
        }
        return map;
    }

    public boolean isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    public void setDoubleClickSplitScreen(boolean doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

    /**
     * True only after setSingleScreen(true) zoomed into a grid tile. setRestoreSingleScreen clears
     * it.
     */
    private boolean isDoubleClickSplitScreen = false;

    /**
     * 恢复到上一次的分屏
     */
    public void setRestoreSingleScreen() {
        // If no other tile plays the selected source, the hidden tiles are shown again and
        // resumed, or marked offline. Otherwise the sources remembered in lastIndexIotid are
        // restarted, the snapshot is cleared and tile 0 is selected.
        int hasScreen = 0;
        setDoubleClickSplitScreen(false);
        setNowScreenSpil(lastScreenSpil);
        VideoPlayHelper nowViedo = videoMap.get(nowSelectIndex);
        if (nowViedo != null) {
            screenSpilChange(getNowScreenSpil());
        }
        if (checkDeviceIsOpen(nowViedo.getIotid()) == -1) {
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (entry.getKey() == nowSelectIndex) {
                    VideoPlayHelper videoHelperOne = entry.getValue();
                    cleanAllScale();
                } else if (entry.getKey() != nowSelectIndex) {
                    // Limits the revived tiles to nowScreenSpil - 1. With four tiles, all three
                    // non-selected tiles are shown again.
                    if (hasScreen < nowScreenSpil - 1) {
                        hasScreen++;
                        VideoPlayHelper videoHelper = entry.getValue();
                        videoHelper.showHide(true);
                        if (isIotIdOnline(videoHelper.getDeviceInfoBean())) {
                            if (videoHelper != null) {
                                videoHelper.onResume();
                            }
                        } else {
                            if (videoHelper != null) {
                                videoHelper.showOffline();
                                videoHelper.clearVideo();
                            }
                        }
                    }
                }
            }
        } else {
            HashMap<Integer, String> lastIndexIotid = getLastIndexIotid();
            if (lastIndexIotid.size() > 0) {
                nowViedo.pause();
                for (Map.Entry<Integer, String> lastIndexIotidEntry : lastIndexIotid.entrySet()) {
                    DeviceInfoBean deviceInfo = mediaPlayNewFragmentHelp.getDeviceInfo(lastIndexIotidEntry.getValue());
                    if (deviceInfo != null) {
                        startVideo(lastIndexIotidEntry.getKey(), deviceInfo);
                    }
                }
                setLastIndexIotid(new HashMap<Integer, String>());
                changeSelectIndex(getNowSelectIndex(), 0);
            }
        }
        getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.four_screen_spilt);
    }

    /**
     * A null device counts as online; only status 3 is offline.
     */
    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return true;
        } else {
            if (deviceInfoBean.getStatus() != 3) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setSingleScreen() {
        setSingleScreen(true);
    }

    /**
     * With true, the grid is remembered (flag set and lastScreenSpil = four). The other tiles are
     * hidden and paused rather than stopped, so a restore can resume them.
     */
    public void setSingleScreen(Boolean isLastScreenSpil) {
        if (isLastScreenSpil == true) {
            setDoubleClickSplitScreen(true);
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null) {
            screenSpilChange(SCREEN_SPIL_ONE, getNowSelectIndex());
        }
        if (isLastScreenSpil == true) {
            lastScreenSpil = SCREEN_SPIL_FOUR;
        }
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getKey() != nowSelectIndex) {
                VideoPlayHelper videoHelper = entry.getValue();
                videoHelper.showHide(false);
                videoHelper.pause();
            }
        }
        getViewDataBinding().splitScreen.setIcon(R.mipmap.function_one, R.string.one_screen_spilt);
    }

    /**
     * Shows the changeScreen tile alone, hides and pauses the beforeScreen tile, and resumes the
     * new tile or marks it offline.
     */
    public void changeSingleScreen(int beforeScreen, int changeScreen) {
        VideoPlayHelper videoPlayHelper = videoMap.get(changeScreen);
        if (videoPlayHelper != null) {
            screenSpilChange(SCREEN_SPIL_ONE, changeScreen);
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (entry.getKey() == beforeScreen) {
                    VideoPlayHelper videoHelper = entry.getValue();
                    videoHelper.showHide(false);
                    videoHelper.pause();
                } else if (entry.getKey() == changeScreen) {
                    VideoPlayHelper videoHelper = entry.getValue();
                    videoHelper.showHide(true);
                    if (isIotIdOnline(videoHelper.getDeviceInfoBean())) {
                        if (videoHelper != null) {
                            videoHelper.onResume();
                        }
                    } else {
                        if (videoHelper != null) {
                            videoHelper.showOffline();
                            videoHelper.clearVideo();
                        }
                    }
                }
            }
        }
    }

    private MediaPlayNewFragmentHelp mediaPlayNewFragmentHelp = new MediaPlayNewFragmentHelp();

    /**
     * 清除所有窗口的缩放
     */
    void cleanAllScale() {
        // Resets pinch zoom on every tile; called before layout or source changes.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            videoPlayHelperEntry.getValue().getPlayLayout().clearScale();
        }
    }

    @Override
    public void onFastClick(View v) {
        switch (v.getId()) {
            case R.id.mediaplaylayoutvideo1:
            case R.id.mediaplaylayoutvideo2:
            case R.id.mediaplaylayoutvideo3:
            case R.id.mediaplaylayoutvideo4:
                removePtzFragment();
                if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {


                    if (!isDoubleClickSplitScreen()) {
                        stopAllRecord();
                        screenSpilChange(lastScreenSpil);
                    } else {
                        stopAllRecord();
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil == -1) {
                    oneToFourSpil();
                    getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.four_screen_spilt);
                } else if (nowScreenSpil != SCREEN_SPIL_ONE) {
                    stopAllRecord();
                    setSingleScreen();
                }
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_new_layout;
    }

    @Override
    public Class<MediaPlayNewFragmentViewModel> getModelClass() {
        return MediaPlayNewFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The reply codes of the PTZ requests below. The loading dialog tagged with the code
            // is closed first. Then arg1 of 0 forwards the message to an attached PtzFragment, and
            // any other arg1 shows the error response.
            case 20590:
            case 20591:
            case 20592:
            case 1048722:
            case 1048724:
            case 1048726:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(ptzFragment)) {
                        ptzFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) msg.obj;
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            // For an NVR, channel info is requested again; the reply arrives as 65586.
            case 20607:
                if (mEnterDevice != null && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
                break;
            case 65545:
                // Refreshes the title from the nickname, or the name if the nickname is empty.
                getViewDataBinding().title.setTitle(getSelectDeviceInfoBean() == null ? mActivity.getResources().getString(R.string.device_name) : (TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName) ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName));
                break;
            case 65550:
                // The child list has arrived: the loading dialog closes, the selection is picked
                // again and the preview is built. If no child could be picked, a dialog is shown
                // whose confirm tap retries the fetch.
                handleMessage(Message.obtain(null, 65593, 65550, 0));
                refreshInitEnterDevice();
                if (getSelectDeviceInfoBean() != null) {
                    initPreview();
                } else {
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            case 65586:
                // The channel info reaches the list panel even when the panel is not attached; its
                // adapter is refreshed only when it is.
                if (mediaPlayNewListFragment != null) {
                    mediaPlayNewListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                if (FragmentCheckUtil.fragmentIsAdd(mediaPlayNewListFragment)) {
                    mediaPlayNewListFragment.updataAdapter();
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65713:
                // Drive settings reply. On success it stores the duration for the selected device
                // and re-reads the drive state. On failure obj holds the iotid, and the state is
                // re-read if it matches.
                if (msg.arg1 == 0) {
                    Bundle bundle = (Bundle) msg.obj;
                    String iotId = bundle.getString("iotId");
                    if (getSelectDeviceInfoBean().getDeviceId().equals(iotId)) {
                        Parcelable success_msg = bundle.getParcelable("success_msg");
                        if (success_msg != null)
                            driveSetTime = ((DriveSetBean) success_msg).getDuration();
                        baseViewModel.getDrive(getSelectDeviceInfoBean());
                    }
                } else {
                    if (getSelectDeviceInfoBean().getDeviceId().equals((String) msg.obj)) {
                        baseViewModel.getDrive(getSelectDeviceInfoBean());
                    }
                }
                break;
            case 65715:
                // Drive started. The countdown starts at driveSetTime: with 30 the text shows 30
                // now and the first tick after 1 s shows 29.
                handleMessage(Message.obtain(null, 65593, 65715, 0));
                if (msg.arg1 == 0) {
                    isDrive = true;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                    setDriveCount("" + driveSetTime);
                    hand.removeMessages(DRIVE_COUNTDOWN);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.turn_on_expulsion));
                    hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, driveSetTime), 1000);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65716:
                // Drive stopped. Pending ticks are dropped and -1 resets the countdown text at
                // once.
                handleMessage(Message.obtain(null, 65593, 65716, 0));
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
            case 65717:
                // Drive state for the selected device. A countdown starts only when the state is
                // enabled (1) and the remaining time is above 0; otherwise the current drive
                // display is left unchanged.
                if (msg.arg1 == 0) {
                    Bundle bundle = (Bundle) msg.obj;
                    String iotId = bundle.getString("iotId");
                    if (getSelectDeviceInfoBean().getDeviceId().equals(iotId)) {
                        Parcelable success_msg = bundle.getParcelable("success_msg");
                        if (success_msg != null) {
                            if (((GetDriveResultBean) success_msg).getData() != null && ((GetDriveResultBean) success_msg).getData().getEnable() == 1) {
                                if (((GetDriveResultBean) success_msg).getData().getRemainTime() > 0) {
                                    int time = ((GetDriveResultBean) success_msg).getData().getRemainTime();
                                    isDrive = true;
                                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                                    if (driveCount == null) {
                                        driveCount = new ObservableField<>("");
                                    }
                                    setDriveCount("" + time);
                                    hand.removeMessages(DRIVE_COUNTDOWN);
                                    hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, time), 1000);
                                }
                            }
                        }
                    }
                }
                break;
            case 65725:
                // Pauses every tile and closes listening and talkback.
                pauseVideo();
                closeMonitor();
                closeTalkBack();
                break;
            case 65726:
                // Resumes only while this fragment is the activity's current fragment and playback
                // has not disabled live video.
                if (((HomeAcitivty) mActivity).getCurFragmentById() instanceof MediaPlayNewFragment) {
                    if (!isDisableVideo()) {
                        resumeVideo();
                        checkSelectDeviceHasSD(nowSelectIndex);
                        cleanAllScale();
                    }
                }
                break;
            case 65727:
                // Coming back from playback: 4G and WiFi devices query cloud service, live video
                // is re-enabled and resumed, and the SD state is checked again.
                if (getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G || getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                    baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
                }

                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                checkSelectDeviceHasSD(nowSelectIndex);
                break;
            case 1048706:
                // An arg1 of -1 with an iotid that matches the selected tile means that device has
                // no SD card.
                if (msg.arg1 == -1 && !TextUtils.isEmpty((String) msg.obj)) {
                    VideoPlayHelper videoPlayHelper2 = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper2 != null && ((String) msg.obj).equals(videoPlayHelper2.getIotid())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_sd_card));
                    }
                }
                break;
            case 1048721:
                // Device status update. The loop breaks at the first tile with this iotid, so only
                // that tile changes, and only while it is in PREPARE_PLAY. Status 1 hides the
                // offline view; any other status shows it and clears the picture.
                DeviceInfoBean deviceInfoBean = (DeviceInfoBean) msg.obj;
                if (deviceInfoBean != null) {
                    Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        VideoPlayHelper videoPlayHelper1 = iterator.next().getValue();
                        if (videoPlayHelper1.getIotid().equals(deviceInfoBean.getDeviceId())) {
                            if (videoPlayHelper1.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                                if (deviceInfoBean.getStatus() == 1) {
                                    videoPlayHelper1.hideOffline();
                                } else {
                                    videoPlayHelper1.showOffline();
                                    videoPlayHelper1.clearVideo();
                                }
                            }
                            break;
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * The type is passed back to selectTrue when the user confirms.
     */
    private void creatDialog(int type, String text) {
        DialogFragment2 dialogFragment2 = DialogFragment2.getInstance();
        int[] params = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment2.setInit("", new SpannableString(text), params, true, false, false, this, type);
        addNoAnimFragment(dialogFragment2, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int type) {
        if (type == 0 && baseViewModel.getChildDevice(mEnterDevice)) {
            handleMessage(Message.obtain(null, 65592, 65550, 0));
        }
    }

    @Override
    public void changePlayStatus(String iotid, VideoPlayHelper.PlayStatus status) {
        if (status == VideoPlayHelper.PlayStatus.NO_PALY || status == VideoPlayHelper.PlayStatus.BUFFING_PLAY) {
            if (iotid.equals(videoMap.get(getNowSelectIndex()).getIotid())) {
                updataFunctionStatus(getNowSelectIndex());
            }
        }
    }

    /**
     * Together with moveTimeInterval, allows one move every 3000 ms.
     */
    private long mLastMoveTime;
    private long moveTimeInterval = 3000;

    @Override
    public void moveVideo(boolean isNext) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastMoveTime < moveTimeInterval) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = nowTime;
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        // Moving needs more devices than tiles. For example, four available devices in the grid
        // return here at once, while five allow paging.
        if (getNowScreenSpil() >= mediaPlayNewFragmentHelp.getDeviceListAvailable().size()) {
            return;
        }
        if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            ArrayList<DeviceInfoBean> nowList;
            if (isNext)

                nowList = mediaPlayNewFragmentHelp.getNext(0, SCREEN_SPIL_FOUR);

            else

                nowList = mediaPlayNewFragmentHelp.getLast(SCREEN_SPIL_FOUR - 1, SCREEN_SPIL_FOUR);
            for (int i = 0; i < getNowScreenSpil(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfoBean != null) {
                    videoPlayHelper.stopClean();
                    if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    }
                }
                if (nowList.size() > i) {
                    videoPlayHelper.setIotid(nowList.get(i));
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(nowList.get(i));
                    }
                    videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    videoPlayHelper.startVideo();
                }
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            this.setLastIndexIotid(new HashMap<>());
            setDoubleClickSplitScreen(false);
            setScreenSpilOneMove(true);
            ArrayList<DeviceInfoBean> nowList;
            if (isNext)

                nowList = mediaPlayNewFragmentHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            else {
                nowList = mediaPlayNewFragmentHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            }
            // Acts only when exactly one device comes back. If the tile was zoomed from a grid,
            // lastScreenSpil returns to -1 so the next split builds a new grid around the new
            // device.
            if (nowList.size() == 1) {
                if (lastScreenSpil == SCREEN_SPIL_FOUR) {
                    lastScreenSpil = -1;
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                    if (deviceInfoBean != null) {
                        videoPlayHelper.stopClean();
                        if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                            closeAllFunction(videoPlayHelper);
                            videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                        }

                    }
                } else {
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                    if (deviceInfoBean != null) {
                        videoPlayHelper.stopClean();
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    }

                }

                VideoPlayHelper videoPlayHelper1 = videoMap.get(getNowSelectIndex());
                videoPlayHelper1.setIotid(nowList.get(0));
                setSelectDeviceInfoBean(nowList.get(0));
                videoPlayHelper1.startVideo();
                updataFunctionStatus(getNowSelectIndex());
            }
        }
        // The selected tile may show a different device now, so its SD state is queried again.
        checkSelectDeviceHasSD(nowSelectIndex);
    }

    @Override
    public void offlineHelp() {
        ((HomeAcitivty) mActivity).creatDeviceOfflineHelpFragment();
    }

    private void changeShowMediaViewToFrist() {
        if (mediaPlayNewLayoutBinding != null) {
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setVisibility(View.VISIBLE);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setVisibility(View.GONE);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setVisibility(View.GONE);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setVisibility(View.GONE);
        }
    }

    @Override
    public int getScreen() {
        return getNowScreenSpil();
    }


    @Override
    public void onCloseViewImage() {

    }

    /**
     * Each call flips isDestroyRelease. The first call sets it, shows the loading view, schedules
     * a back press after 500 ms and returns true. The next call clears it and returns false.
     */
    public boolean setDelayedExit() {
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

    public void exit() {
        isExit = true;
        setDelayedExit();
    }

    boolean isDestroyRelease = false;

    @Override
    public void onDestroyView() {
        ((HomeAcitivty) mActivity).stopScreenLight();
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((HomeAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        hand.removeCallbacksAndMessages(null);
        destroyRelease();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag(TAG);
        super.onDestroy();
    }

    public void pauseVideo() {
        // Recording is saved for each tile. closeMonitor and closeTalkBack act on the selected
        // tile and repeat harmlessly on later passes.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            VideoPlayHelper videoPlayHelper = videoPlayHelperEntry.getValue();
            if (videoPlayHelper != null) {
                if (videoPlayHelper.isRecordFlag() == true) {
                    stopRecord(videoPlayHelper);
                }
                closeMonitor();
                closeTalkBack();
                videoPlayHelper.pause();
            }
        }
    }

    public void resumeVideo() {

        if (isDoubleClickSplitScreen()) {
            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
            if (videoPlayHelper != null) {
                if (isIotIdOnline(videoPlayHelper.getDeviceInfoBean())) {
                    videoPlayHelper.startVideo();
                } else {
                    videoPlayHelper.showOffline();
                    videoPlayHelper.clearVideo();
                }

            }
        } else {
            for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
                if (videoPlayHelperEntry.getValue().getDeviceInfoBean() != null) {
                    if (isIotIdOnline(videoPlayHelperEntry.getValue().getDeviceInfoBean())) {
                        videoPlayHelperEntry.getValue().startVideo();
                    } else {
                        videoPlayHelperEntry.getValue().showOffline();
                        videoPlayHelperEntry.getValue().clearVideo();
                    }

                }
            }
        }


    }

    /**
     * Releases the talkback session and all players, and returns isDestroyRelease unchanged.
     */
    public boolean destroyRelease() {
        if (mLiveIntercomV2 != null) {
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        return isDestroyRelease;
    }

    /**
     * Saves any recording, then stops and releases each player. After this videoMap is empty, so
     * later lookups return null.
     */
    private void release() {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            VideoPlayHelper videoPlayHelper = videoPlayHelperEntry.getValue();
            if (videoPlayHelper != null) {
                if (videoPlayHelper.isRecordFlag() == true) {
                    stopRecord(videoPlayHelper);
                }
                videoPlayHelper.stop();
                videoPlayHelper.release();
            }
        }
        videoMap.clear();
    }

    private boolean startRecord(VideoPlayHelper videoHelper) {
        // The free-space threshold comes from the disk_space preference, defaulting to "50"; a
        // non-numeric stored value makes parseLong throw. A child device records under its
        // parent's id and name.
        if ((((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            boolean inspufficientSize = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!inspufficientSize) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            } else {
                DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                    deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }
                boolean flag = videoHelper.startRecord(FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
                if (flag) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
                    return flag;
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
                    return flag;
                }
            }
        }
        return false;
    }

    private void stopRecord(VideoPlayHelper videoHelper) {
        // An empty path means no file was written, so nothing is announced. The record icons are
        // reset in every case.
        String recordFilePath = videoHelper.stopRecord();
        if (!TextUtils.isEmpty(recordFilePath)) {
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
            CacheUtil.updateMediaStore(mActivity, recordFilePath);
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
     * Calls stopRecord on every player whether or not it is recording, so the icons are reset even
     * when nothing was recorded.
     */
    private void stopAllRecord() {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (videoPlayHelperEntry.getValue() != null) {
                stopRecord(videoPlayHelperEntry.getValue());
            }
        }
    }

    /**
     * Acts only on a player that is recording.
     */
    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null && videoPlayHelper.isRecordFlag()) {
            stopRecord(videoPlayHelper);
        }
    }

    /**
     * Returns the first other tile playing iotId, or -1 if none. For example, with tiles 0 and 2
     * both on X and tile 0 selected, it returns 2.
     */
    public int checkDeviceIsOpen(String iotId) {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (!TextUtils.isEmpty(videoPlayHelperEntry.getValue().getIotid()) && videoPlayHelperEntry.getValue().getIotid().equals(iotId) && videoPlayHelperEntry.getKey() != getNowSelectIndex()) {
                return videoPlayHelperEntry.getKey();
            }
        }
        return -1;
    }

    /**
     * Puts a new source on the selected tile. Its features are closed, the stream is reset to
     * minor (so the clarity check always takes the SD branch), and the previous iotid is returned.
     * A null device returns "" and changes nothing.
     */
    public String changePlaySrc(DeviceInfoBean deviceInfoBean, int position) {
        if (deviceInfoBean != null) {
            if (isScreenSpilOneMove()) {
                mediaPlayNewFragmentHelp.changeOneIndex(deviceInfoBean);
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
            String iotid = videoPlayHelper.getIotid();
            videoPlayHelper.stopClean();
            closeAllFunction(videoPlayHelper);
            videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
            videoPlayHelper.setIotid(deviceInfoBean);
            setSelectDeviceInfoBean(deviceInfoBean);
            videoPlayHelper.startVideo();
            checkSelectDeviceHasSD(nowSelectIndex);
            return iotid;
        }
        return "";
    }

    /**
     * Syncs the record, monitor, talk and clarity icons in both toolbars with the state of the
     * given tile.
     */
    private void updataFunctionStatus(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null) {
            if (videoPlayHelper.isRecordFlag()) {
                getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
            } else {
                getViewDataBinding().video.setIcon(R.mipmap.function_video);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
            }
            if (videoPlayHelper.getVolume()) {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            } else {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
            if (mLiveIntercomV2 != null && mLiveIntercomStatus == true) {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            } else {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
        }
    }

    private void updataMonitorStatus(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getVolume()) {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            } else {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * Stops recording through the player directly, so no media-store update or toast follows. It
     * also clears zoom, ends listening and talkback, and resets every toolbar icon to its default.
     */
    void closeAllFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.isRecordFlag()) {
            videoPlayHelper.stopRecord();
        }
        cleanAllScale();
        getViewDataBinding().video.setIcon(R.mipmap.function_video);
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
        }
        if (mLiveIntercomStatus == true) {
            closeTalkBack();
        }
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    @Override
    public void onRemoteListener(int type, int speed, int mode) {
        if (mediaPlayNewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
            if (getSelectDeviceInfoBean().getStatus() == 3) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
            if (fullScreen.get() == true) {
                hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                if (type == 100) {
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                }
            }
            if (baseViewModel != null) {
                baseViewModel.onRemoteListener(videoMap.get(getNowSelectIndex()).getIotid(), type, speed == 0 ? 5 : speed, 1);
                showImgTag(type, videoMap.get(getNowSelectIndex()));
            }
        } else if (mediaPlayNewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
        } else {
            // 限制无权限提示的弹出频率
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastPtzShowTime > ptzTimeDelayed) {
                lastPtzShowTime = nowTime;
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
            }
        }
    }

    /**
     * Unlike onRemoteListener, this checks neither permission nor online state and passes mode
     * through unchanged.
     */
    public void onRemoteListenerPresetPoint(int type, int speed, int mode) {
        if (baseViewModel != null) {
            baseViewModel.onRemoteListener(videoMap.get(getNowSelectIndex()).getIotid(), type, speed == 0 ? 5 : speed, mode);
            showImgTag(type, videoMap.get(getNowSelectIndex()));
        }
    }

    private void showImgTag(int type, VideoPlayHelper videoPlayHelper) {
        mediaPlayNewFragmentHelp.showImgTag(type, videoPlayHelper);
    }

    /**
     * 已有封面时一分钟后再截取封面，否则一秒后截取
     */
    private void delayedScreenShot() {
        // A child device uses its parent's id; with nothing selected the id is empty.
        String deviceId = getSelectDeviceInfoBean() != null ? (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean().getDeviceId() : getSelectDeviceInfoBean().getFatherDeviceId()) : "";
        if (!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(deviceId))) {
            hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, 60000);
        } else {
            hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, 1000);
        }
    }

    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * Runs only while the selected tile is playing and the screen is not in full screen. A main
     * device names the cover after the tile's iotid, and a child after its parent's id. Older
     * covers for the id are deleted and the device list is told (65666). With repeat set, finally
     * re-arms the timer even after an exception.
     */
    private void screenShotCover(boolean repeat) {
        try {
            String deviceId = "";
            boolean isMainDevice = false;
            if (getSelectDeviceInfoBean() != null) {
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                    isMainDevice = true;
                } else {
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY && !fullScreen.get()) {
                String coverPath = FileNameUtils.creatScreenShotCoverFileName(isMainDevice ? videoPlayHelper.getIotid() : deviceId);
                if (videoPlayHelper.screenShot(new File(coverPath))) {
                    FileNameUtils.deleteContainScreenShotCoverFileName(deviceId, coverPath);
                    if (!fullScreen.get()) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65666, deviceId));
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (repeat) {
                delayedScreenShot();
            }
        }
    }

    /**
     * The PTZ requests below use the reply codes handled in the first case of handleMessage.
     */
    public void getPreset() {
        if (baseViewModel != null)

            baseViewModel.getPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", 1048722);
    }

    public void getGuard() {
        if (baseViewModel != null)

            baseViewModel.getGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20590);
    }

    public void deleteGuard() {
        if (baseViewModel != null)

            baseViewModel.deleteGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20592);
    }

    public void setGuard(GuardBean guardBean) {
        if (baseViewModel != null)

            baseViewModel.setGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20591, guardBean);
    }

    /**
     * Without a PtzFragment, or when its guard bean exists, the short form is sent. When the
     * fragment has no guard bean, the longer form with extra values 1 and 10 is used.
     */
    public void setPreset(int presetId, String name, int type) {
        if (baseViewModel != null)
            if (ptzFragment != null) {
                PTZ2Bean.DataDTO.PresetListDTO guardBean = ptzFragment.getGuardBean();
                if (guardBean == null) {
                    baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", presetId, name, type, 1, 10, 1048724);
                } else {
                    baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", presetId, name, type, 1048724);
                }
            } else {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", presetId, name, type, 1048724);
            }
    }

    public void removePtzFragment() {
        Fragment fl = getFragment(R.id.fl);
        if (fl != null && fl instanceof PtzFragment) {
            removeFragment(fl, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * With top set, fl starts below gl so the tiles stay visible; otherwise it fills from the
     * parent's top.
     */
    public void resetFlLayout(boolean top) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        if (top) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToBottom = R.id.gl;
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Posted through hand, so onDestroyView drops it if it has not run yet.
     */
    public void resetFlLayout(boolean top, int delayedTime) {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetFlLayout(top);
            }
        }, delayedTime);
    }

    public void callPreset(int presetId) {
        if (baseViewModel != null) {
            baseViewModel.callPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", presetId, 1048725);
        }
    }

    public void deletePreset(int presetId) {
        if (baseViewModel != null) {
            baseViewModel.deletePreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", presetId, 1048726);
        }
    }

    /**
     * A preset needs a snapshot of the current view. An empty path means the shot failed and only
     * a toast is shown.
     */
    public void setPreset2(int presetId) {
        String imgPath = screenShotCruise(presetId);
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_screenshot_preset_points));
        } else {
            creatPresetPorint2(imgPath, presetId);
        }
    }

    /**
     * Shoots only while the selected tile is playing. The file is named from the user id, the
     * device id (the parent's for a child) and the preset index. Any exception, or a failed shot,
     * returns "".
     */
    private String screenShotCruise(int index) {
        String photoFilePath = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {

                String imgPath;
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    imgPath = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), getSelectDeviceInfoBean().getDeviceId(), index);
                } else {
                    imgPath = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), getSelectDeviceInfoBean().getFatherDeviceId(), index);
                }
                if (videoPlayHelper.screenShot(new File(imgPath))) {
                    photoFilePath = imgPath;
                }
            }
        } catch (Exception e) {
        }
        return photoFilePath;
    }

    /**
     * Type 2 is passed to setPreset with the given name and id.
     */
    public void setPresetPorint2(String name, int id) {
        setPreset(id, name, 2);
    }

    private void creatPresetPorint2(String photoFilePath, int presetId) {

        PresetPorintDialog2Fragment presetPorintDialog2Fragment = new PresetPorintDialog2Fragment();
        presetPorintDialog2Fragment.init(photoFilePath, presetId);
        presetPorintDialog2Fragment.show(getChildFragmentManager(), "PresetPorintDialog2Fragment");
    }

    public void creatGuardTime(UniversalTypeChooseFragment.SelectResult selectResult) {
        ((HomeAcitivty) mActivity).creatGuardTime(selectResult);
    }

    /**
     * Defers to the PTZ panel only while it is attached; otherwise no name counts as taken.
     */
    public boolean isSameName(String name) {
        if (ptzFragment != null && ptzFragment.isAdded()) {
            return ptzFragment.isSameName(name);
        }
        return false;
    }
}
