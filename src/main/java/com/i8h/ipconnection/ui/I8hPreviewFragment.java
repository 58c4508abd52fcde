/*
 * Runs a live-preview screen that plays 1, 4, 9 or 16 device or NVR channel streams, one per
 * player helper, and lets the user act on whichever window is selected. Sixteen player helpers are
 * created in initVideo and stored under keys 0-15 in a LinkedHashMap, so every loop over them
 * walks the windows in order. The selected window (nowSelectIndex) and the selected device drive
 * the title, PTZ visibility and the icons of both the portrait operation grid and the landscape
 * buttons; most operations read the selected helper and mirror their result into both sets of
 * icons. Results of intercom, split-screen, NVR stream, snapshot and other requests arrive later
 * as bus messages in handleMessage. setClickEnterDevice must run before init: it sets the selected
 * device and the split count, and without a selected device initPreview builds no players.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.StartVoiceCom;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.FragmentI8hMediaPlayNvrLayoutBinding;
import com.ixvanor.seeeasyf.databinding.I8hPreviewLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PtzControlFragment;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.DoubleClick;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.view.VideoPlayHelper;
import com.ixvanor.seeeasyf.viewhelp.MediaPlayHelp;
import com.i8h.ipconnection.ViewModel.I8hPreviewViewModel;
import com.i8h.ipconnection.adapter.I8HOperationAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.OperationItemBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.help.I8HDeviceOperationHelp;
import com.i8h.ipconnection.help.I8HMediaPlayHelp;
import com.i8h.ipconnection.util.AudioRecordUtil2;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.StreamData;
import com.i8h.ipconnection.view.I8HVideoPlayHelper;
import com.i8h.ipconnection.view.I8hPlayLayout;
import com.i8hsdk.I8H.I8HAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the listener for title clicks, player status, PTZ remote input and grid item
 * clicks. View clicks reach onSingleClick, grid items reach onClick(OperationItemBean), and bus
 * messages reach handleMessage.
 */
public class I8hPreviewFragment extends BaseViewModelFragment<I8hPreviewViewModel, I8hPreviewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, VideoPlayHelper.PlayStatusListener, I8HVideoPlayHelper.ChannelVideoChang, RemoteControlView.RemoteListener, I8HOperationAdapter.ItemClick {
    public static final String TAG = "I8hPreviewFragment";

    /**
     * 0 隐藏快捷截图
     * 1 监听状态切换
     * 2 隐藏横屏功能键
     * 3 视频流量
     * 4 定时截图
     */
    public static final int SHOW_SHOT_IMAGE = 0;
    /**
     * Message code that monitorHandler treats as "toggle listening again". onClickClarity posts it
     * one second after muting, so listening comes back once the new stream has started.
     */
    public static final int DRIVE_COUNTDOWN = 1;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    public static final int SHOW_VIDEO_TRAFFIC = 3;
    public static final int SCREEN_SHOT_COVER = 4;

    /**
     * Posted to uiHandler by resetFlLayout(int). When it fires, the PTZ container fl is anchored
     * to the parent top again.
     */
    public static final int RESET_FL_LAYOUT = 100;

    /**
     * Each value equals the number of windows shown. The code uses them directly as counts, for
     * example as the loop bound in moveVideo and for the nowScreenSpil - 1 limit in
     * setRestoreSingleScreen.
     */
    public static final int SCREEN_SPIL_ONE = 1;
    public static final int SCREEN_SPIL_FOUR = 4;
    public static final int SCREEN_SPIL_NINE = 9;
    public static final int SCREEN_SPIL_SIXTEEN = 16;

    /**
     * 60 * 2 * 1000 = 120000 ms, two minutes. delayedScreenShot uses this gap once a cover image
     * exists for the device, and 1000 ms while none exists.
     */
    private final static int SCREEN_SHOOT_DELAYED = 60*2*1000;

    /**
     * 窗口序号 -> 播放助手
     */
    Map videoHelpers = new LinkedHashMap();

    /**
     * 当前选中的窗口
     */
    int nowSelectIndex = -1;

    /**
     * 页面 焦点是哪个设备
     */
    I8HDeviceInfo selectDeviceInfoBean;

    /*当前进入哪个设备*/
    private I8HDeviceInfo mEnterDevice;

    /**
     * 当前分屏的数量
     */
    private int nowScreenSpil = SCREEN_SPIL_ONE;

    /**
     * Supplies the list of operation items shown in the grid; created in initFunction.
     */
    private I8HDeviceOperationHelp mI8HDeviceOperationHelp;

    /**
     * Grid of operation items. Code elsewhere reaches items by fixed position: 1 record, 2 talk, 3
     * listen, 4 clarity, 8 smart. Changing the order produced by createOperationEnum will change
     * which icon these methods update; several methods guard only with a size of at least 8 or 9.
     */
    private I8HOperationAdapter adapter;

    /**
     * Binding of the nested player layout that holds the sixteen windows and the landscape
     * buttons. It stays null until initVideo inflates it, and many methods dereference it without
     * a check.
     */
    private FragmentI8hMediaPlayNvrLayoutBinding mFragmentI8hMediaPlayNvrLayoutBinding;

    /**
     * Bound to the portrait layout. It is true only when the selected device has PTZ permission
     * and calculatePtzShow allows it; entering full screen sets it false.
     */
    private ObservableField<Boolean> showPtz;

    /**
     * Reflects PTZ permission alone, without the screen-size test applied to showPtz. It is
     * created in init only after a device is selected, so setShowPtz2 does nothing before that.
     */
    private ObservableField<Boolean> showPtz2;

    /**
     * Shared by both bindings. onBackPressed, single clicks and the remote listener read it to
     * decide their landscape behaviour.
     */
    private ObservableField<Boolean> fullScreen;

    /**
     * 是否开启了对讲
     */
    private boolean mLiveIntercomStatus = false;

    /**
     * 开启对讲后的Stream
     */
    private long mLiveIntercomResult;

    /**
     * Captures microphone audio for an open intercom. It is created on a successful open result
     * (20532), stopped and dropped on a successful close result (20533) and in onDestroyView.
     */
    private AudioRecordUtil2 audioRecordUtil2;

    /**
     * 是否显示抓图结果
     */
    private ObservableField<Boolean> showShot;

    /**
     * 横屏功能键是否显示
     */
    private ObservableField<Boolean> landfunction;

    /**
     * 是否单屏
     */
    private ObservableField<Boolean> oneSpil;

    /**
     * Records whether listening was on when the intercom was opened. The close result uses it to
     * turn listening back on.
     */
    private boolean isTurnOffIntercomMonitoring = false;

    /**
     * Set only when the user closes the intercom. The close result restores listening only if both
     * this and isTurnOffIntercomMonitoring are true, then clears this flag.
     */
    private boolean isActivelyCloseIntercom = false;

    private String screenCapturePath;

    /**
     * Time of the last accepted swipe in moveVideo.
     */
    private long mLastMoveTime;

    /**
     * Swipes arriving less than this many milliseconds after the last accepted one are refused
     * with a toast instead of changing the page.
     */
    private long moveTimeInterval = 1000;

    /**
     * 上次双击的时间
     */
    long lastDoubleClickTime = 0;

    /**
     * Set true by a successful NVR real-time stream result (20760) and false in onDestroyView.
     */
    private boolean NRVPlayReady = false;

    /**
     * Bound to the main looper, so the delayed hide and reset messages run on the UI thread
     * whichever thread posts them.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The what values here are SHOW_LANDSCAPE_FUNCTION (posted five seconds after controls
            // appear), SHOW_SHOT_IMAGE (three seconds after a snapshot preview) and
            // RESET_FL_LAYOUT.
            switch (msg.what) {
                case SHOW_LANDSCAPE_FUNCTION://隐藏横屏 功能键
                    setLandFunction(false);
                    break;
                case SHOW_SHOT_IMAGE://隐藏抓图
                    setShowShot(false);
                    break;
                case RESET_FL_LAYOUT://恢复云台 位置
                    resetFlLayout(false);
                    break;
            }
        }
    };

    /**
     * 列表管理fragment
     */
    private I8hMediaPlayChannelFragment previewChannelListFragment;

    /**
     * 分屏 fragment
     */
    private I8HPreviewSplitScreenFragment mI8HPreviewSplitScreenFragment;

    /**
     * 云台 fragment
     */
    private I8hPtzControlFragment mI8hPtzControlFragment;

    private I8HMediaPlayHelp i8HMediaPlayHelp = new I8HMediaPlayHelp();

    /**
     * 是否屏蔽视频
     */
    private boolean disableVideo;

    /**
     * Setup order matters. The bus registration comes first so results can be received.
     * initFunction builds the grid before initPreview updates its smart icon, and initPreview
     * creates the players that initSmart and the fallback selection read.
     */
    @Override
    protected void init() {
        // The tag is later removed in onDestroyView, and the bus registration uses the same tag.
        LifecycleMonitor.getInstance().setTag(TAG);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);

        showPtz = new ObservableField<>(true);

        /*是否全屏*/
        fullScreen = new ObservableField<>(false);

        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);

        ((IpConnectionActivity) mActivity).keepScreenLight();
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        // Must run before initPreview, because initPreview sets the icon of grid item 8 and that
        // is skipped when the list is missing.
        initFunction();
        // Does nothing when no device was selected beforehand by setClickEnterDevice.
        initPreview();

        // Runs after initPreview, so the players and the first selection already exist.
        initSmart();
        try{
            // Falls back to the device in window 0. If no players were built, get(0) is null and
            // the exception is swallowed by the catch below, which also skips delayedScreenShot
            // and leaves showPtz2 null.
            if(selectDeviceInfoBean == null) {
                setSelectDeviceInfoBean(((I8HVideoPlayHelper)videoHelpers.get(0)).getDeviceInfoBean());
            }
            // Starts the periodic cover-image capture for the selected device.
            delayedScreenShot();
            // Non-NVR devices have channel -1 and are checked as channel 1. The ternary yields the
            // permission result itself.
            showPtz2 = new ObservableField<>(!I8HPermissionUtils.checkPermissionHasPTZ(selectDeviceInfoBean, selectDeviceInfoBean.getChannelNO() == -1 ? 1 : selectDeviceInfoBean.getChannelNO(), false) ? false : true);
            mFragmentI8hMediaPlayNvrLayoutBinding.setShowPtz2(showPtz2);
        }catch (Exception e){}
    }

    /**
     * Builds the portrait operation grid from the operation helper's item list. This object
     * handles item clicks through onClick(OperationItemBean).
     */
    private void initFunction() {
        mI8HDeviceOperationHelp = new I8HDeviceOperationHelp();
        List<OperationItemBean> beanList = mI8HDeviceOperationHelp.createOperationItemBean(mI8HDeviceOperationHelp.createOperationEnum());
        adapter = new I8HOperationAdapter();
        adapter.setListener(this);
        adapter.setData(beanList);

        // Five columns, so with nine or more items the smart item at index 8 sits on the second
        // row.
        getViewDataBinding().rvOperation.setLayoutManager(new GridLayoutManager(mActivity, 5));
        getViewDataBinding().rvOperation.setAdapter(adapter);
        getViewDataBinding().openList.setOnClickListener(this);
    }

    /**
     * Runs only with a selected device. It sets the title with a settings icon on the right,
     * builds the players and shows the stored smart-rule state.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(selectDeviceInfoBean), this);
            initVideo();
            // Index 8 is the smart item. getSmartRlue reads the persisted flag for the selected
            // window's serial number.
            if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 9) {
                adapter.getList().get(8).setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inflates the nested layout straight into the mediaPlay container with attachToParent true.
     * It wires all sixteen windows and the landscape buttons, creates the sixteen helpers, then
     * starts playback for the current split.
     */
    private void initVideo() {
        mFragmentI8hMediaPlayNvrLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_i8h_media_play_nvr_layout, getViewDataBinding().mediaPlay, true);

        // One DoubleClick instance serves all sixteen windows; it tells the windows apart by view
        // id.
        DoubleClick onClick = creatDoubleClick();
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo3.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo4.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo5.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo6.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo7.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo8.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo9.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo10.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo11.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo12.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo13.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo14.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo15.setOnClickListener(onClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo16.setOnClickListener(onClick);

        mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.landscapeBack.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.shotL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.landscapePtz.setRemoteListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.fullScreen.setOnClickListener(this);

        // These observable fields exist only after this point, so setShowShot, setLandFunction and
        // setOneSpil are no-ops if called earlier.
        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        oneSpil = new ObservableField<>(false);

        mFragmentI8hMediaPlayNvrLayoutBinding.setFullscreen(fullScreen);
        mFragmentI8hMediaPlayNvrLayoutBinding.setOnespil(oneSpil);
        mFragmentI8hMediaPlayNvrLayoutBinding.setLandfunction(landfunction);
        // Mode 0 means no double-click history, so the first double click follows the default
        // path.
        setDoubleClickSplitScreen(0);
        mFragmentI8hMediaPlayNvrLayoutBinding.setShowshot(showShot);

        // Lays out the windows for the split count chosen by setClickEnterDevice: 1 for a plain
        // device, 4 for an NVR.
        screenSpilChange(getNowScreenSpil());
        // Must come before startVideo, which throws when the helper for an index does not exist.
        setVideoConfiguration();

        // Single screen plays only the selected device in window 0, on the sub stream, and records
        // its position in the play list.
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            i8HMediaPlayHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean(), I8HVideoPlayHelper.StreamType.SUB_STREAM);
        } else if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            List<I8HDeviceInfo> playList = i8HMediaPlayHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < playList.size(); i++) {
                startVideo(i, playList.get(i), I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }
        }

        // lastIndex -1 skips resetting a previous window. Window 0 is highlighted and, if it has a
        // device, becomes the selection.
        changeSelectIndex(-1, 0);
    }

    /**
     * Handles clicks on the title and on the landscape buttons. Most actions first need preview
     * permission for the selected device and silently return without it.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.landscape_back:
                mActivity.onBackPressed();
                break;

            case R.id.clarity_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // The landscape clarity button reuses the grid item at index 4, so both sets of
                // clarity icons are updated in one place.
                if(adapter != null && adapter.getList() != null){
                    onClickClarity(adapter.getList().get(4));
                }
                break;

            case R.id.full_screen:
                // The PTZ panel is closed before the layout flips orientation.
                removePtzFragment();
                fullScreenChange(!fullScreen.get());
                break;

            case R.id.im_right:
            case R.id.tv_right:
                ((IpConnectionActivity) mActivity).creatDeviceSetFragment(selectDeviceInfoBean);
                // fast = true also hides every texture view. disableVideo stays set until
                // handleMessage gets 65726 or 65727, which resume playback.
                pauseVideo(true);
                setDisableVideo(true);
                break;

            case R.id.monitor_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // Listening cannot be toggled while the intercom is open.
                if(mLiveIntercomStatus){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                }else{
                    changMonitorStatus();
                }
                break;

            case R.id.open_list:
                creatMediaPlayNewListFragment();
                break;

            case R.id.playback:
                // Live video is paused only when the activity actually opens playback, which it
                // signals by returning true.
                if(((IpConnectionActivity) mActivity).enterI8HPlayBackFragment(getSelectDeviceInfoBean(), i8HMediaPlayHelp.getMediaPlayList())) {
                    pauseVideo(true);  //快速 暂停实时视频
                    setDisableVideo(true);
                }
                break;

            case R.id.ptz:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // Plain devices report channel -1 and are checked for PTZ as channel 1.
                int channil = 1;
                if(getSelectDeviceInfoBean().getChannelNO() != -1){
                    channil = getSelectDeviceInfoBean().getChannelNO();
                }
                if(I8HPermissionUtils.checkPermissionHasPTZ(getSelectDeviceInfoBean(), channil)) {
                    creatI8hPtzControlFragment();
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_ptz_permission));
                }
                break;

            case R.id.shot_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // Before any selection nowSelectIndex is -1, the lookup returns null and no
                // snapshot is taken.
                I8HVideoPlayHelper i8HVideoPlayHelper2 = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                if (i8HVideoPlayHelper2 != null) {
                    screenShot(i8HVideoPlayHelper2);
                }
                break;

            case R.id.smart_rlue:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                setSmart();
                break;

            case R.id.split_screen://分屏
                creatPreviewSplitScreenFragment();
                break;

            case R.id.talk_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                onClickTale();
                break;

            case R.id.video_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // Recording writes to storage, so it stops here unless both storage permissions
                // are granted.
                if (!((IpConnectionActivity) mActivity)
                        .checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                if (i8HVideoPlayHelper != null && adapter != null && adapter.getList() != null) {
                    toVideo(adapter.getList().get(1), i8HVideoPlayHelper);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_preview_layout;
    }

    @Override
    public Class<I8hPreviewViewModel> getModelClass() {
        return I8hPreviewViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * 将当前页面的所有变量恢复到 单屏下的状态
     */
    private void fourToOneSpil(){
        // Recordings are stopped before the layout collapses. wantLoop = false leaves the
        // double-click mode and lastScreenSpil as handleMessage set them.
        stopAllRecord();//停止所有录像
        setSingleScreen(false);
    }

    /**
     * 全屏状态改变
     */
    private void fullScreenChange(boolean changData){
        ((IpConnectionActivity) mActivity).changeStatusBar(changData);
        ((IpConnectionActivity) mActivity).screenCrientation(changData);
        // The landscape controls become visible on entering full screen and hidden on leaving it.
        setLandFunction(changData);

        // Entering full screen also arms a five-second auto-hide of the landscape controls.
        if (changData == true) {
            setFullScreen(changData);

            //5秒后隐藏横屏功能键
            uiHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);

            // guidePercent 1 moves the guideline to the bottom, so the player fills the screen.
            // guideBegin -1 clears the fixed offset so the percentage applies.
            ConstraintLayout.LayoutParams layoutParamsLd = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();

            layoutParamsLd.guidePercent = 1;
            layoutParamsLd.guideBegin = -1;

            getViewDataBinding().gl.setLayoutParams(layoutParamsLd);

            // Side margins are removed so the video reaches the screen edges.
            ConstraintLayout.LayoutParams layoutParamsL = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParamsL.leftMargin = 0;
            layoutParamsL.rightMargin = 0;

            mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.setLayoutParams(layoutParamsL);
        } else {
            // Leaving full screen restores PTZ visibility through showHidePtz inside
            // setFullScreen.
            setFullScreen(changData);

            // The opposite of the full-screen setting: a fixed offset of dp_382 with the
            // percentage cleared (-1).
            ConstraintLayout.LayoutParams layoutParamsLd = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParamsLd.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            layoutParamsLd.guidePercent = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParamsLd);

            ConstraintLayout.LayoutParams layoutParamsL = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParamsL.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParamsL.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.setLayoutParams(layoutParamsL);
        }
        // Zoom is cleared after the size change; any exception from this is ignored.
        try{cleanAllScale();}catch (Exception e) {}
    }

    /**
     * 重新设置云台 位置
     */
    public void resetFlLayout(boolean value){
        // Moves the fl container that hosts the PTZ, list and split panels.
        ConstraintLayout.LayoutParams layoutParamsL = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        // true puts fl below the guideline, under the player, which creatI8hPtzControlFragment
        // uses in multi-screen. false pins fl to the parent top.
        if(value){
            layoutParamsL.topToTop = -1;
            layoutParamsL.topToBottom = R.id.gl;
        }else {
            layoutParamsL.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParamsL.topToBottom = -1;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParamsL);
    }

    /**
     * 延时恢复云台 位置
     */
    public void resetFlLayout(int delay){
        // The delayed reset is handled by uiHandler, which calls resetFlLayout(false).
        // creatI8hPtzControlFragment removes pending resets so an old one cannot undo a fresh
        // layout.
        Message message = Message.obtain(null, RESET_FL_LAYOUT, "");
        uiHandler.sendMessageDelayed(message, delay);
    }

    /**
     * 状态改变
     * @param nowScreenSpil 分屏数
     * @param selectIndex 选中的View
     */
    public void screenSpilChange(int nowScreenSpil, int selectIndex){
        // Does nothing before initVideo has inflated the player layout.
        if(mFragmentI8hMediaPlayNvrLayoutBinding == null){
            return;
        }
        setNowScreenSpil(nowScreenSpil);
        // selectIndex tells resetLayout which window to keep when arranging the container for the
        // new count.
        MediaPlayHelp.resetLayout(getNowScreenSpil(), mFragmentI8hMediaPlayNvrLayoutBinding.videoCl, selectIndex);
        // Keeps the oneSpil binding in step with the new split count.
        setOneSpil();
    }

    /**
     * Keeps window 0 as the reference window.
     */
    public void screenSpilChange(int screenSpil){
        screenSpilChange(screenSpil, 0);
    }

    /**
     * 单屏下是否上下滑动切换过设备
     */
    private boolean screenSpilOneMove = false;

    /**
     * 双击分屏
     * 0 普通
     * 1 四宫格双击恢复单选
     * 2 单选双击恢复四宫格
     */
    private int isDoubleClickSplitScreen = 0;

    /**
     * 最后所点击的分屏
     */
    private int lastScreenSpil = -1;

    /**
     * 单屏双击
     */
    public void setSingleScreen(){
        // Used by the double-click path, so the switch is recorded as double-click entry (mode 2).
        setSingleScreen(true);
    }

    /**
     * 切换为单屏, 暂停其他窗口
     */
    public void setSingleScreen(Boolean wantLoop){
        // Entering by double click sets mode 2 and remembers the split to return to. A later
        // double click then uses setRestoreSingleScreen.
        if(wantLoop) {//双击进入的
            setDoubleClickSplitScreen(2);
            lastScreenSpil = getNowScreenSpil();//记录最后一个点击的分屏
        }
        Map.Entry entry;
        // The layout changes only when the selected window has a helper. The loop below runs
        // either way.
        if((I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex()) != null) {
            screenSpilChange(SCREEN_SPIL_ONE, getNowSelectIndex());
        }

        // Every window except the selected one is hidden and paused but keeps its device, so
        // setRestoreSingleScreen and resumeVideo can show it again.
        Iterator iter = videoHelpers.entrySet().iterator();

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            if((int)entry.getKey() != nowSelectIndex){
                ((I8HVideoPlayHelper)entry.getValue()).showHide(false);
                ((I8HVideoPlayHelper)entry.getValue()).pause();
            }
        }
    }

    /**
     * click = false: a double click in mode 1 uses this form to restore the remembered split
     * rather than rebuild it.
     */
    private void oneToFourSpil(int selectSpil){
        oneToFourSpil(selectSpil,false);
    }

    /**
     * 单屏切换为多屏
     */
    private void oneToFourSpil(int selectSpil, boolean click){
        // The whole rebuild runs inside a try whose catch is empty. When any step throws, the
        // rest, including clearing the swipe flag at the end, is skipped.
        try {
            // First path: a split is remembered and the user has not swiped to another device in
            // single screen. Otherwise the second path rebuilds the grid around the current index.
            if (lastScreenSpil != -1 && !isScreenSpilOneMove()) {
                // Without a click the remembered layout is restored from the recorded window map
                // by setRestoreSingleScreen.
                if (!click) {
                    cleanAllScale();//清除所有的缩放
                    stopAllRecord();
                    setRestoreSingleScreen();
                } else {
                    stopAllRecord();

                    // Relayout happens before streams move, keeping the selected window as
                    // reference.
                    screenSpilChange(selectSpil, getNowSelectIndex());

                    cleanAllScale();//清除所有的缩放

                    // The focused window's device is the anchor of the new play list.
                    I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper) videoHelpers.get(getNowSelectIndex());
                    if(i8HVideoPlayHelper.getDeviceInfoBean() != null){
                        // Play list for the new split, built from the focused device.
                        List<I8HDeviceInfo> cacheList =i8HMediaPlayHelp.getPlayList(i8HVideoPlayHelper.getDeviceInfoBean(), selectSpil);

                        // The focused device is moved to window 0, carrying over its stream type
                        // and listening state. Example: NVR with window 2 on channel 5 main stream
                        // and audio on; window 2 unbinds, window 0 is cleared, set to main stream
                        // with audio on and channel 5, and binds to the same stream, then the
                        // selection moves 2 to 0.
                        if(getNowSelectIndex() !=0){
                            // A plain device has its own connection, so it is stopped and reopened
                            // in window 0. An NVR channel below only rebinds its view to the
                            // running stream.
                            if(getSelectDeviceInfoBean().getChannelNO() == -1){
                                I8HDeviceInfo iOTDeviceBean = i8HVideoPlayHelper.getDeviceInfoBean();
                                boolean volume = i8HVideoPlayHelper.getVolume();
                                I8HVideoPlayHelper.StreamType streamType = i8HVideoPlayHelper.getStreamType();
                                i8HVideoPlayHelper.stopClean();

                                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(0);
                                videoPlayHelper.stopClean();
                                videoPlayHelper.setStreamType(streamType);
                                videoPlayHelper.opentCloseAudio2(volume);
                                videoPlayHelper.setDeviceInfoBean(iOTDeviceBean);

                                openVideo(videoPlayHelper);
                                changeSelectIndex(getNowSelectIndex(), 0);
                            }else{
                                I8HDeviceInfo iOTDeviceBean = i8HVideoPlayHelper.getDeviceInfoBean();
                                boolean volume = i8HVideoPlayHelper.getVolume();
                                I8HVideoPlayHelper.StreamType streamType = i8HVideoPlayHelper.getStreamType();
                                i8HVideoPlayHelper.unbindStreamView();

                                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(0);
                                videoPlayHelper.stopClean();
                                videoPlayHelper.setStreamType(streamType);
                                videoPlayHelper.opentCloseAudio2(volume);
                                videoPlayHelper.setDeviceInfoBean(iOTDeviceBean);
                                videoPlayHelper.bindStreamView();

                                changeSelectIndex(getNowSelectIndex(), 0);
                            }
                        }

                        // The first list entry is removed; the remaining entries go to windows 1,
                        // 2 and up in map order.
                        Iterator it;
                        // Window 0 keeps the focused device set above, so it takes no list entry.
                        cacheList.remove(0);
                        // Plain devices: every other window is cleared, reset to sub stream and
                        // muted, then takes the next list entry if one is left. Windows beyond the
                        // list stay empty. Window 0 only has its recording stopped.
                        if(getSelectDeviceInfoBean().getChannelNO() == -1){//非 NVR
                            it = videoHelpers.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                if((int)entry.getKey() != 0) {
                                    ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                                    ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                    ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);
                                    if(cacheList.size() > 0) {
                                        ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(cacheList.remove(0));
                                        openVideo(((I8HVideoPlayHelper) entry.getValue()));
                                    }
                                }else {
                                    stopRecord((I8HVideoPlayHelper) entry.getValue());
                                }
                            }
                        }else{//NVR
                            // NVR: first pass. A window whose channel's sub stream is still wanted
                            // and is playing is only unbound and remembered in waitOpen; the
                            // others are cleared.
                            it = videoHelpers.entrySet().iterator();
                            Map<Integer, String> waitOpen = new HashMap<>();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                if((int)entry.getKey() != 0) {//仍需播放的通道只解绑, 其余停止
                                    if (hasWaitOpenChannel(((I8HVideoPlayHelper) entry.getValue()).getChannel(), ((I8HVideoPlayHelper) entry.getValue()).getStreamType(), ((I8HVideoPlayHelper) entry.getValue()).getPlayStatus(), cacheList)) {
                                        waitOpen.put(((I8HVideoPlayHelper) entry.getValue()).getChannel(), "");
                                        ((I8HVideoPlayHelper) entry.getValue()).unbindStreamView();
                                        ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                    } else {
                                        ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                                        ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                    }
                                    ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);
                                }else {
                                    stopRecord((I8HVideoPlayHelper) entry.getValue());
                                }
                            }

                            //重新分配多屏中的通道
                            it = videoHelpers.entrySet().iterator();
                            // Second pass. Channels found in waitOpen rebind to their live stream
                            // and the rest are opened. Example: channel 2 was playing sub stream
                            // in window 3 and is still in the list; whichever window now receives
                            // it binds the existing stream instead of requesting a new one.
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                if((int)entry.getKey() != 0) {
                                    if (cacheList.size() > 0) {
                                        I8HDeviceInfo iot = cacheList.remove(0);
                                        ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(iot);

                                        if (waitOpen.get(iot.getChannelNO()) == null) {
                                            openVideo(((I8HVideoPlayHelper) entry.getValue()));
                                        } else {
                                            ((I8HVideoPlayHelper) entry.getValue()).bindStreamView();
                                        }
                                    }
                                }
                            }
                        }

                        // The selection is now window 0. Calling with last and new index both 0
                        // also runs resetHelperControls on window 0 before highlighting it.
                        changeSelectIndex(getNowSelectIndex(), 0);
                    }
                }
            } else {
                // Second path: no remembered split, or the user swiped devices in single screen.
                stopAllRecord();//停止所有录像
                screenSpilChange(selectSpil, getNowSelectIndex());

                cleanAllScale();//清除所有的缩放

                // Only a non-click call forgets the remembered split here.
                if(click == false) {
                    lastScreenSpil = -1;
                }

                // List for the new split based on the current index.
                List<I8HDeviceInfo> cacheList =i8HMediaPlayHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), selectSpil);

                boolean changsrc = false;
                // changsrc is true when the focused device is already in the new list, isChangesrc
                // allows a change, and no single-screen swipe happened. The focused window is then
                // reloaded with the device its index points to.
                if (i8HMediaPlayHelp.checkIsRepeat(((I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex())).getDeviceInfoBean(), cacheList)) {
                    if (i8HMediaPlayHelp.isChangesrc(((I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex())).getDeviceInfoBean(), getNowSelectIndex()) && !isScreenSpilOneMove()) {
                        changsrc = true;
                    }
                }

                // Stops the focused stream, loads the device at the current index on the sub
                // stream, makes it the selection, and recomputes the list for it.
                if (changsrc) {//重复的设备，并且 是用户主动要切换的焦点
                    I8HVideoPlayHelper videoPlayHelper = ((I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex()));
                    videoPlayHelper.stopVideo(true);

                    I8HDeviceInfo iot = i8HMediaPlayHelp.getIndexDeviceInfo(getNowSelectIndex());

                    videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    videoPlayHelper.setDeviceInfoBean(iot);

                    openVideo(videoPlayHelper);
                    setSelectDeviceInfoBean(iot);
                    updataFunctionStatus(getNowSelectIndex());

                    cacheList = i8HMediaPlayHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), selectSpil);
                } else {
                    // Otherwise, when the focus is not window 0, the focused device moves into
                    // window 0 the same way as the first path.
                    if (getNowSelectIndex() != 0) {//焦点移到第一个窗口
                        if(getSelectDeviceInfoBean().getChannelNO() == -1){//非 NVR
                            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex());
                            I8HDeviceInfo iOTDeviceBean = i8HVideoPlayHelper.getDeviceInfoBean();

                            boolean volume = i8HVideoPlayHelper.getVolume();
                            I8HVideoPlayHelper.StreamType streamType = i8HVideoPlayHelper.getStreamType();
                            i8HVideoPlayHelper.stopVideo(true);

                            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(0);
                            videoPlayHelper.stopClean();
                            videoPlayHelper.setStreamType(streamType);
                            videoPlayHelper.opentCloseAudio2(volume);
                            videoPlayHelper.setDeviceInfoBean(iOTDeviceBean);

                            openVideo(videoPlayHelper);
                            // After a swipe the list position is looked up from the device itself;
                            // without one it is derived from the window index.
                            if(isScreenSpilOneMove()){
                                int index = i8HMediaPlayHelp.getDeviceIndex(videoPlayHelper.getDeviceInfoBean());
                                i8HMediaPlayHelp.fourToOneSpliChangIndexReset(index);
                            }else{
                                i8HMediaPlayHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                            }
                        }else{//NVR
                            // NVR: window 0 rebinds to the running stream of the focused channel
                            // instead of reopening it.
                            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex());
                            I8HDeviceInfo iOTDeviceBean = i8HVideoPlayHelper.getDeviceInfoBean();
                            boolean volume = i8HVideoPlayHelper.getVolume();
                            I8HVideoPlayHelper.StreamType streamType = i8HVideoPlayHelper.getStreamType();
                            i8HVideoPlayHelper.unbindStreamView();

                            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(0);
                            videoPlayHelper.stopClean();
                            videoPlayHelper.setStreamType(streamType);
                            videoPlayHelper.opentCloseAudio2(volume);
                            videoPlayHelper.setDeviceInfoBean(iOTDeviceBean);
                            videoPlayHelper.bindStreamView();

                            if(isScreenSpilOneMove()){
                                int index = i8HMediaPlayHelp.getDeviceIndex(videoPlayHelper.getDeviceInfoBean());
                                i8HMediaPlayHelp.fourToOneSpliChangIndexReset(index);
                            }else{
                                i8HMediaPlayHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                            }
                        }

                        // Selection moves to window 0, where the focused device now plays.
                        changeSelectIndex(getNowSelectIndex(), 0);
                    }

                    // The list is rebuilt after the move so it matches the new index.
                    cacheList = i8HMediaPlayHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), selectSpil);
                }

                Iterator it;
                // Plain devices: every window except the selected one is cleared and refilled from
                // the list. Unlike the first path, the list is not trimmed first.
                if(getSelectDeviceInfoBean().getChannelNO() == -1){//非 NVR
                    it = videoHelpers.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();

                        if(getNowSelectIndex() != (int)entry.getKey()) {
                            ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                            ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            //停止过后  也需要关闭音频
                            ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);

                            if(cacheList.size() > 0) {
                                ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(cacheList.remove(0));
                                openVideo(((I8HVideoPlayHelper) entry.getValue()));
                            }
                        }else {
                            stopRecord((I8HVideoPlayHelper) entry.getValue());
                        }
                    }
                }else {//NVR
                    // NVR: the same two-pass unbind and rebind as in the first path, keyed to
                    // window 0.
                    it = videoHelpers.entrySet().iterator();
                    Map<Integer, String> waitOpen = new HashMap<>();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if((int)entry.getKey() != 0) {//仍需播放的通道只解绑, 其余停止
                            if (hasWaitOpenChannel(((I8HVideoPlayHelper) entry.getValue()).getChannel(), ((I8HVideoPlayHelper) entry.getValue()).getStreamType(), ((I8HVideoPlayHelper) entry.getValue()).getPlayStatus(), cacheList)) {
                                waitOpen.put(((I8HVideoPlayHelper) entry.getValue()).getChannel(), "");
                                ((I8HVideoPlayHelper) entry.getValue()).unbindStreamView();
                                ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            } else {
                                ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                                ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            }
                            ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);
                        }else {
                            stopRecord((I8HVideoPlayHelper) entry.getValue());
                        }
                    }

                    //重新分配多屏中的通道
                    it = videoHelpers.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if((int)entry.getKey() != 0) {
                            if (cacheList.size() > 0) {
                                I8HDeviceInfo iot = cacheList.remove(0);
                                ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(iot);
                                if (waitOpen.get(iot.getChannelNO()) == null) {
                                    openVideo(((I8HVideoPlayHelper) entry.getValue()));
                                } else {
                                    ((I8HVideoPlayHelper) entry.getValue()).bindStreamView();
                                }
                            }
                        }
                    }
                }

                // In the changsrc case the selected window is reapplied so its controls and
                // highlight match the new device.
                if(changsrc){
                    changeSelectIndex(getNowSelectIndex(), 0);
                }
            }
            // Clearing the swipe flag lets the next double click use the remembered split again.
            setScreenSpilOneMove(false);
        }catch (Exception e){}
    }

    /**
     * set 全局 分屏
     *
     * @param nowScreenSpil
     */
    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
    }

    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public int getNowSelectIndex() {
        return nowSelectIndex;
    }

    public I8HDeviceInfo getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }

    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }

    public int isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    public void setDoubleClickSplitScreen(int isDoubleClickSplitScreen) {
        this.isDoubleClickSplitScreen = isDoubleClickSplitScreen;
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    public boolean isNRVPlayReady() {
        return NRVPlayReady;
    }

    public void setNRVPlayReady(boolean NRVPlayReady) {
        this.NRVPlayReady = NRVPlayReady;
    }

    /*列表中是否有同一通道的子码流正在播放*/
    private boolean hasWaitOpenChannel(int channel, I8HVideoPlayHelper.StreamType streamType, VideoPlayHelper.playStatus playStatus, List<I8HDeviceInfo> cacheList){
        // The stream-type and play-status checks do not depend on the list entry, so a match needs
        // three things: the same channel number in the list, a helper on the sub stream, and a
        // status other than NO_PALY. A null list returns false.
        if(cacheList != null){
            for(I8HDeviceInfo deviceInfo : cacheList){
                // Only the channel number is compared, not the serial number.
                if(channel == deviceInfo.getChannelNO()
                        && streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM
                        && playStatus != VideoPlayHelper.playStatus.NO_PALY){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 更新当前菜单栏
     */
    private void updataFunctionStatus(int index){
        // Mirrors the state of the window at index into both the landscape buttons and the grid.
        // It returns early while the helper, binding or a grid of at least 9 items is missing.
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper) videoHelpers.get(index);
        if (i8HVideoPlayHelper == null) {
            return;
        }

        if(mFragmentI8hMediaPlayNvrLayoutBinding == null){
            return;
        }
        if (adapter == null) {
            return;
        }

        if (adapter.getList() == null) {
            return;
        }

        // Grid indices up to 4 are written below; the 9-item limit matches the smart-icon checks
        // elsewhere.
        if(adapter.getList().size() < 9){
            return;
        }

        // Landscape buttons: talk follows the fragment-wide intercom flag, while listen, clarity
        // and record follow the helper.
        if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(mLiveIntercomStatus ? R.mipmap.function_talk_w_close : R.mipmap.function_talk_w);
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(i8HVideoPlayHelper.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.clarityL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(i8HVideoPlayHelper.getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_hd_w: R.mipmap.function_sd_w);
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.videoL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(i8HVideoPlayHelper.getIsVideo() ? R.mipmap.function_video_w_close : R.mipmap.function_video_w);
        }

        // Grid item 1 is recording and item 2 is talk.
        adapter.getList().get(1).setIcon( i8HVideoPlayHelper.getIsVideo() ?  R.mipmap.function_video_close : R.mipmap.function_video);
        adapter.getList().get(2).setIcon(mLiveIntercomStatus ?  R.mipmap.function_talk_close : R.mipmap.function_talk);

        /*
        如果是通道的话 开启对讲时监听显示为关闭
         */
        if(getSelectDeviceInfoBean().getChannelNO() == -1){//非 NVR
            // Plain device: the listen icon follows the helper volume.
            adapter.getList().get(3).setIcon(i8HVideoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
        }else{//NVR
            // NVR channel: while talking, the listen item shows the off icon whatever the volume.
            if(mLiveIntercomStatus) {
                adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
            }else{
                adapter.getList().get(3).setIcon(i8HVideoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
            }
        }

        // The clarity item shows SD for sub stream and HD for any other stream type.
        adapter.getList().get(4).setIcon(i8HVideoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd : R.mipmap.function_hd);
        adapter.getList().get(4).setContext(i8HVideoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.string.definition_sd : R.string.definition_hd);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取 标题
     *
     * @param selectDeviceInfoBean 选中的设备
     * @return
     */
    private String getTitleName(I8HDeviceInfo selectDeviceInfoBean) {
        // Falls back to the generic device-name string.
        String deviceTitle = mActivity.getResources().getString(R.string.device_name);

        if (selectDeviceInfoBean == null) {
            deviceTitle = mActivity.getResources().getString(R.string.device_name);
        } else {
            // Plain devices show their own name. NVR channels show a channel label.
            if (selectDeviceInfoBean.getChannelNO() == -1) {
                deviceTitle = selectDeviceInfoBean.getDeviceName();
            } else {
                try {
                    // Channel numbers up to 9 get a leading zero: channel 5 becomes "CH05" and
                    // channel 12 becomes "CH12".
                    deviceTitle = "CH" + (selectDeviceInfoBean.getChannelNO() > 9 ? selectDeviceInfoBean.getChannelNO() : ("0" + selectDeviceInfoBean.getChannelNO()));
                } catch (Exception e) {

                }
            }
        }
        return deviceTitle;
    }

    /**
     * Creates sixteen helpers under keys 0-15, each bound to the play layout of the same position
     * (key 0 is mediaplaylayoutvideo1). Each helper reports status and channel changes back to
     * this fragment.
     */
    private void setVideoConfiguration() {
        // The switch maps loop index i to layout view i + 1.
        for(int i = 0; i < 16;i++){
            I8hPlayLayout i8hPlayLayout = null;
            switch (i){
                case 0:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo16;
                    break;
            }
            // Built with the application object as context.
            I8HVideoPlayHelper videoPlayHelper = new I8HVideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setChannelVideoChang(this);
            videoPlayHelper.setTextureView(i8hPlayLayout);
            // put replaces the helper already stored under the same key, so the map never holds
            // more than sixteen entries.
            videoHelpers.put(i, videoPlayHelper);
        }
    }

    /**
     * Keeps the helper's current stream type. A missing helper, for example an index above 15 or a
     * call before setVideoConfiguration, throws.
     */
    private void startVideo(int index, I8HDeviceInfo deviceInfo) {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelpers.get(index);
        // A missing helper fails at once instead of leaving a window silently empty.
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setDeviceInfoBean(deviceInfo);
        openVideo(videoPlayHelper);
    }

    /**
     * Like the two-argument form, but also sets the stream type before opening.
     */
    private void startVideo(int index, I8HDeviceInfo deviceInfo, I8HVideoPlayHelper.StreamType streamType) {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelpers.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setDeviceInfoBean(deviceInfo);
        videoPlayHelper.setStreamType(streamType);
        openVideo(videoPlayHelper);
    }

    /**
     * 开始播放, NVR 非第一通道需等待实时流就绪
     */
    private void openVideo(I8HVideoPlayHelper videoPlayHelper) {
        // A helper without a device is left untouched.
        if (videoPlayHelper.getDeviceInfoBean() != null) {
            // Playback starts at once for a plain device (-1), for NVR channel 1 on either stream,
            // and for any other channel whose helper already has a nonzero real-play id. Example:
            // NVR channel 3 before the 20760 result has id 0, so it shows a progress bar until
            // handleMessage sets the id and starts it.
            if (videoPlayHelper.getDeviceInfoBean().getChannelNO() == -1
                    || videoPlayHelper.getDeviceInfoBean().getChannelNO() == 1 && videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM
                    || videoPlayHelper.getDeviceInfoBean().getChannelNO() == 1 && videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.MAIN_STREAM
                    || videoPlayHelper.getDeviceInfoBean().getChannelNO() != 1 && videoPlayHelper.getRealPlayId() != 0L) {
                videoPlayHelper.startVideo();
            } else {
                // The 20760 handler later starts these windows with startVideo2, or shows their
                // reset state on failure.
                videoPlayHelper.showProgressbar();
            }
        }
    }

    /**
     * 是否包含同一个设备/通道
     * @return 所在窗口, 没有返回 -1
     */
    public int checkDeviceIsOpen(I8HDeviceInfo iotDeviceBean){
        // Finds another window, not the selected one, that shows the same source. Plain devices
        // match by serial number and NVR channels by channel number. Returns the first key in
        // window order, or -1, including when the argument is null.
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it;
        it = videoHelpers.entrySet().iterator();

        Map.Entry<Integer, I8HVideoPlayHelper> entry;

        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            // The selected window is skipped because it always holds the device being checked.
            if(entry.getValue().getDeviceInfoBean() != null && iotDeviceBean != null && (int)entry.getKey() != getNowSelectIndex()) {
                if(iotDeviceBean.getChannelNO() == -1 ? entry.getValue().getDeviceInfoBean().getSerialNo().equals(iotDeviceBean.getSerialNo()) : entry.getValue().getDeviceInfoBean().getChannelNO() == iotDeviceBean.getChannelNO()) {
                    return (int) entry.getKey();
                }
            }
        }
        return -1;
    }

    /**
     * 单屏恢复为之前的多屏
     */
    public void setRestoreSingleScreen(){
        // Mode 1 records that the screen is back in multi-view after a double click. The split
        // count goes back to the remembered value.
        setDoubleClickSplitScreen(1);
        setNowScreenSpil(lastScreenSpil);

        // This helper is dereferenced below even when the null check fails.
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);

        if(i8HVideoPlayHelper != null) {
            screenSpilChange(getNowScreenSpil());
        }

        // Chooses between showing hidden windows again and replaying the recorded window map.
        int index = checkDeviceIsOpen(i8HVideoPlayHelper.getDeviceInfoBean());
        int k = 0;//记录恢复的窗口数, 只需要恢复到分屏数减一
        // The focused device appears in no other window: the windows hidden by setSingleScreen are
        // shown again and resumed. Example: remembered split 4, selected window 2 leads to windows
        // 0, 1 and 3 being resumed, and windows 4-15 are left as they are.
        if(index == -1) {
            Map.Entry entry;
            Iterator iter = videoHelpers.entrySet().iterator();

            while (iter.hasNext()) {
                entry = (Map.Entry) iter.next();
                if((int)entry.getKey()== nowSelectIndex){
                    cleanAllScale();//清除所有的缩放
                }else{
                    // The key check repeats the one on the branch above. Only the count k limits
                    // how many windows come back.
                    if((int)entry.getKey() != nowSelectIndex && k < (nowScreenSpil - 1)){
                        k = k+1;

                        ((I8HVideoPlayHelper)entry.getValue()).showHide(true);

                        // Windows without permission show a no-permission view instead of playing.
                        // A window with no device counts as permitted.
                        if(isIotIdHasPreviewPermission(((I8HVideoPlayHelper)entry.getValue()).getDeviceInfoBean())){
                            ((I8HVideoPlayHelper)entry.getValue()).onResume();
                        }else{
                            ((I8HVideoPlayHelper)entry.getValue()).showNoPermission();
                        }
                    }
                }
            }
        } else if (index != -1) {
            // The focused device also plays elsewhere, for example after its source was changed in
            // single screen, so the layout is rebuilt from the map saved by recordLast4SceenIotid.
            HashMap<Integer, String> temp = getLastIndexIotid();
            // An empty record leaves the windows as they are.
            if(temp.size() > 0){//按记录恢复多屏播放
                i8HVideoPlayHelper.pause();

                // Each recorded id is resolved back to a device; unknown ids are skipped and their
                // window keeps its current content.
                for (Map.Entry<Integer, String> integerStringEntry : temp.entrySet()) {
                    I8HDeviceInfo iot2 = i8HMediaPlayHelp.getDeviceInfo(integerStringEntry.getValue());
                    if(iot2 != null) {
                        startVideo(integerStringEntry.getKey(), iot2);
                    }
                }

                // The record is used once and then cleared.
                setLastIndexIotid(new HashMap<>());
                changeSelectIndex(getNowSelectIndex(),0);
            }
        }
    }

    /**
     * A null device counts as permitted, so empty windows are still shown.
     */
    public boolean isIotIdHasPreviewPermission(I8HDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return true;
        }
        return I8HPermissionUtils.checkPermissionHasPreview(deviceInfo);
    }

    @Override
    public void changePlayStatus(String iotID, VideoPlayHelper.playStatus deviceBeanID) {

    }

    @Override
    public void changeChannelVideo(int channel, long realPlayId, boolean open) {

    }

    /**
     * Swipe handler. In multi-screen it pages all windows to the next or previous set; in single
     * screen it steps the selected window to the neighbouring device.
     */
    @Override
    public void moveVideo(boolean next) {
        // Nothing to page when the available devices already fit on screen, for example 4 windows
        // and 3 devices.
        if(getNowScreenSpil() >= i8HMediaPlayHelp.getDeviceListAvailable().size()){
            return;
        }

        // At most one swipe per moveTimeInterval (1000 ms) is accepted.
        long moveTime = System.currentTimeMillis();
        if(moveTime - mLastMoveTime < moveTimeInterval){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = moveTime;

        // Multi-screen: the new page comes from the first window going forward or from the last
        // window going back.
        if(getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN){//当前是多宫格
            List<I8HDeviceInfo> cacheList ;
            // getNext is anchored at window 0 and getLast at window n - 1.
            if(next){
                cacheList =i8HMediaPlayHelp.getNext(0, getNowScreenSpil());
            }else{
                cacheList = i8HMediaPlayHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());
            }

            // Each visible window is stopped. If it held the selected device its record, listen
            // and talk controls are reset, and then it takes list entry i on the sub stream.
            for(int i=0;i<getNowScreenSpil();i++){
                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(i);
                I8HDeviceInfo iot = i8HVideoPlayHelper.getDeviceInfoBean();

                // Only a window that had a device needs stopping and resetting.
                if(iot != null){
                    i8HVideoPlayHelper.stopClean();

                    if(iot.getChannelNO() == -1){
                        if(iot.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo())){
                            resetHelperControls(i8HVideoPlayHelper);

                            i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                        }
                    }else{
                        if(iot.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()){

                            resetHelperControls(i8HVideoPlayHelper);

                            i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                        }
                    }
                }

                // Windows past the end of the list are left stopped.
                if(cacheList.size() > i){
                    i8HVideoPlayHelper.setDeviceInfoBean(cacheList.get(i));

                    // The selected window's new device becomes the page's selected device.
                    if(i == getNowSelectIndex()){
                        setSelectDeviceInfoBean(cacheList.get(i));
                    }

                    i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    openVideo(i8HVideoPlayHelper);
                }
            }
        }else if(getNowScreenSpil() == SCREEN_SPIL_ONE){//当前是单屏
            // Swiping in single screen discards the recorded multi-screen map and disables
            // double-click restore.
            setLastIndexIotid(new HashMap<>());
            // Lets oneToFourSpil and changePlaySrc look up the list position from the device
            // instead of the window index.
            setScreenSpilOneMove(true);
            // Mode 0, so the next double click rebuilds the grid rather than restoring it.
            setDoubleClickSplitScreen(0);//单屏滑动后 不能双击恢复

            List<I8HDeviceInfo> cacheList ;
            // The neighbour is looked up from the selected device and its window.
            if(next){
                cacheList =i8HMediaPlayHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean());
            }else{
                cacheList = i8HMediaPlayHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean());
            }

            // A step happens only when exactly one neighbour comes back; otherwise the current
            // device keeps playing.
            if(cacheList.size() == 1) {//只有一个才可以进行切换
                if(!(lastScreenSpil == SCREEN_SPIL_FOUR || lastScreenSpil == SCREEN_SPIL_NINE || lastScreenSpil == SCREEN_SPIL_SIXTEEN)) {
                    I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex());
                    I8HDeviceInfo iot = i8HVideoPlayHelper.getDeviceInfoBean();

                    if(iot != null) {
                        i8HVideoPlayHelper.stopClean();
                        if (iot.getChannelNO() == -1) {//非NVR
                            if (iot.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo())) {
                                resetHelperControls(i8HVideoPlayHelper);
                                i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            }
                        } else {//NVR
                            if (iot.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()) {
                                resetHelperControls(i8HVideoPlayHelper);

                                i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            }
                        }
                    }
                }else{
                    I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex());
                    I8HDeviceInfo iot = i8HVideoPlayHelper.getDeviceInfoBean();
                    if(iot != null) {
                        i8HVideoPlayHelper.stopClean();
                        if (iot.getChannelNO() == -1) {
                            if (iot.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo())) {
                                resetHelperControls(i8HVideoPlayHelper);

                                i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            }
                        } else {
                            if (iot.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()) {
                                resetHelperControls(i8HVideoPlayHelper);

                                i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            }
                        }
                    }
                }

                // The neighbour is loaded into the same window and becomes the selection.
                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex());
                i8HVideoPlayHelper.setDeviceInfoBean(cacheList.get(0));
                setSelectDeviceInfoBean(cacheList.get(0));

                // openVideo decides between starting now and waiting for the NVR stream.
                openVideo(i8HVideoPlayHelper);

                updataFunctionStatus(getNowSelectIndex());
            }
        }

        // Applies the persisted smart-rule flag of whatever device is now selected.
        setVideoHelpSmartRlue(getSmartRlue());
    }

    /**
     * 根据屏幕大小
     * 设置云台 是否显示
     */
    private void showHidePtz(Boolean aBoolean){
        // Receives the full-screen flag: true (entering full screen) always hides PTZ. Leaving
        // shows it only with PTZ permission (non-NVR checked as channel 1) and when
        // calculatePtzShow allows it.
        if(aBoolean == false) {
            boolean showV = i8HMediaPlayHelp.calculatePtzShow(mActivity);
            if(I8HPermissionUtils.checkPermissionHasPTZ(selectDeviceInfoBean, selectDeviceInfoBean.getChannelNO() == -1 ? 1 : selectDeviceInfoBean.getChannelNO(), false) && showV){
                aBoolean = true;
            }else{
                aBoolean = false;
            }
        }else{
            aBoolean = false;
        }

        setShowPtz(aBoolean);
    }

    /**
     * 更换选中的窗口
     */
    private void changeSelectIndex(int lastIndex, int newIndex){
        // A negative lastIndex, as in the first call from initVideo, skips resetting a previous
        // window.
        if(lastIndex >= 0) {
            I8HVideoPlayHelper lastI8HVideoHelper = (I8HVideoPlayHelper) videoHelpers.get(lastIndex);
            if (lastI8HVideoHelper != null) {
                resetHelperControls(lastI8HVideoHelper);
                lastI8HVideoHelper.showHidePlayVideoRootPadding(false);
            }
        }

        // The highlight moves even if the new window turns out to have no device.
        I8HVideoPlayHelper newI8HVideoHelper = (I8HVideoPlayHelper) videoHelpers.get(newIndex);
        if (newI8HVideoHelper != null) {
            newI8HVideoHelper.showHidePlayVideoRootPadding(true);
        }

        // A window without a device leaves the selection and index unchanged.
        I8HDeviceInfo i8HDeviceInfoBean = newI8HVideoHelper.getDeviceInfoBean();
        if (i8HDeviceInfoBean == null) {
            return;
        }
        setSelectDeviceInfoBean(i8HDeviceInfoBean);

        // setNowSelectIndex closes listening and talk on the old index before switching, then
        // refreshes icons for the new one.
        setNowSelectIndex(newIndex);
    }

    /**
     * 取消选中窗口时 关闭录像、监听、对讲并恢复功能图标
     */
    void resetHelperControls(I8HVideoPlayHelper videoPlayHelper) {
        // Turns off recording, listening and talk for a window being left, clears zoom on all
        // windows, and resets the icons to their off state.
        if (videoPlayHelper.getIsVideo()) {
            videoPlayHelper.stopMP4();
        }
        // Zoom is cleared on every window, not only this one.
        cleanAllScale();
        if (videoPlayHelper.getVolume()) {
            videoPlayHelper.opentCloseAudio2(false);
        }
        if (mLiveIntercomStatus) {
            closeTalkBack();
        }
        // Landscape buttons return to SD, talk off, listen off and record off.
        mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        // Grid items 1-4 return to their default icons; this needs at least 8 items.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 8) {
            adapter.getList().get(1).setIcon(R.mipmap.function_video);
            adapter.getList().get(2).setIcon(R.mipmap.function_talk);
            adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
            adapter.getList().get(4).setIcon(R.mipmap.function_sd);
            adapter.getList().get(4).setContext(R.string.definition_sd);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除所有的缩放
     */
    private void cleanAllScale() {
        // Each helper's play layout drops its zoom.
        Iterator it = videoHelpers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ((I8HVideoPlayHelper) entry.getValue()).getPlayLayout().clearScale();
        }
    }

    /*窗口点击: 单击选中窗口, 双击切换单屏/多屏*/
    private DoubleClick creatDoubleClick() {
        // A tap on any window: a single tap selects it, and a double tap switches between one
        // window and the grid.
        return new DoubleClick(new DoubleClick.DoubleClickInterface() {

            // Decides by the current split, the remembered split and the double-click mode set by
            // setSingleScreen and setRestoreSingleScreen.
            @Override
            public void doubleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                    case R.id.mediaplaylayoutvideo1:
                        // Double clicks closer than 800 ms to the previous one are ignored.
                        long curClickTime = System.currentTimeMillis();
                        if ((curClickTime - lastDoubleClickTime) <= 800) {
                            return;
                        }

                        lastDoubleClickTime = curClickTime;

                        // Any open PTZ panel is closed before the layout changes.
                        removePtzFragment();

                        // Single screen with a remembered multi split. Mode 1 goes through
                        // oneToFourSpil without click, which restores the remembered layout. Mode
                        // 0 (set after swipes or split-panel changes) rebuilds around the current
                        // device. Mode 2 (entered by double click) restores directly.
                        if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {
                            if(isDoubleClickSplitScreen() == 1) {
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil);
                            }else if(isDoubleClickSplitScreen() == 0) {
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil, true);
                            }else{
                                stopAllRecord();
                                setRestoreSingleScreen();
                            }
                        }else if(nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil == -1){
                            //默认切换为四宫格
                            lastScreenSpil = SCREEN_SPIL_FOUR;
                            // Single screen with no remembered split opens a 4-window grid around
                            // the current device.
                            oneToFourSpil(lastScreenSpil, true);
                        } else if (nowScreenSpil != SCREEN_SPIL_ONE) {
                            // In multi-screen the current window assignment is saved first, so a
                            // later restore can replay it.
                            recordLast4SceenIotid();

                            // Maps the tapped view's id to its window key.
                            int index = i8HMediaPlayHelp.getSelectIndex(view.getId()); //读取当前对应的窗口
                            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(index);

                            // An empty window cannot be expanded; the user is told to pick a
                            // source.
                            if(i8HVideoPlayHelper != null && i8HVideoPlayHelper.getDeviceInfoBean() == null){//播放器无数据
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                            }else{
                                // Selects the tapped window unless it is already selected, then
                                // collapses to it.
                                switch (view.getId()) {
                                    case R.id.mediaplaylayoutvideo1:
                                        if(getNowSelectIndex() != 0) {
                                            changeSelectIndex(getNowSelectIndex(), 0);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo2:
                                        if(getNowSelectIndex() != 1) {
                                            changeSelectIndex(getNowSelectIndex(), 1);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo3:
                                        if(getNowSelectIndex() != 2) {
                                            changeSelectIndex(getNowSelectIndex(), 2);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo4:
                                        if(getNowSelectIndex() != 3) {
                                            changeSelectIndex(getNowSelectIndex(), 3);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo5:
                                        if(getNowSelectIndex() != 4) {
                                            changeSelectIndex(getNowSelectIndex(), 4);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo6:
                                        if(getNowSelectIndex() != 5) {
                                            changeSelectIndex(getNowSelectIndex(), 5);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo7:
                                        if(getNowSelectIndex() != 6) {
                                            changeSelectIndex(getNowSelectIndex(), 6);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo8:
                                        if(getNowSelectIndex() != 7) {
                                            changeSelectIndex(getNowSelectIndex(), 7);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo9:
                                        if(getNowSelectIndex() != 8) {
                                            changeSelectIndex(getNowSelectIndex(), 8);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo10:
                                        if(getNowSelectIndex() != 9) {
                                            changeSelectIndex(getNowSelectIndex(), 9);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo11:
                                        if(getNowSelectIndex() != 10) {
                                            changeSelectIndex(getNowSelectIndex(), 10);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo12:
                                        if(getNowSelectIndex() != 11) {
                                            changeSelectIndex(getNowSelectIndex(), 11);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo13:
                                        if(getNowSelectIndex() != 12) {
                                            changeSelectIndex(getNowSelectIndex(), 12);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo14:
                                        if(getNowSelectIndex() != 13) {
                                            changeSelectIndex(getNowSelectIndex(), 13);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo15:
                                        if(getNowSelectIndex() != 14) {
                                            changeSelectIndex(getNowSelectIndex(), 14);
                                        }
                                        break;
                                    case R.id.mediaplaylayoutvideo16:
                                        if(getNowSelectIndex() != 15) {
                                            changeSelectIndex(getNowSelectIndex(), 15);
                                        }
                                        break;
                                }

                                // Recordings stop before the other windows are paused.
                                stopAllRecord();
                                setSingleScreen();
                            }
                        }

                        break;
                }
            }

            // A single tap selects the tapped window in multi-screen. In full screen it also shows
            // or hides the landscape controls.
            @Override
            public void singleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                    case R.id.mediaplaylayoutvideo1:
                        // Any open PTZ panel is closed on tap.
                        removePtzFragment();
                        // Full screen with controls hidden: show them and restart the five-second
                        // auto-hide.
                        if(fullScreen.get() == true && landfunction.get() == false){
                            setLandFunction(true);

                            // Removing first prevents an older hide message from firing early.
                            uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            uiHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                            // Window selection applies only in multi-screen; in single screen the
                            // tap only toggles the controls.
                            if(nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int index = i8HMediaPlayHelp.getSelectIndex(view.getId()); //读取当前对应的窗口
                                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(index);

                                if(i8HVideoPlayHelper != null && i8HVideoPlayHelper.getDeviceInfoBean() == null){//播放器无数据
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                }else{
                                    // Tapping the already selected window changes nothing.
                                    if(nowSelectIndex != index) {//减少刷新
                                        changeSelectIndex(nowSelectIndex, index);
                                    }
                                }
                            }

                        }else if(fullScreen.get() == true && landfunction.get() == true){
                            // Full screen with controls visible: hide them now and cancel the
                            // pending auto-hide.
                            setLandFunction(false);
                            uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            if(nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int index = i8HMediaPlayHelp.getSelectIndex(view.getId()); //读取当前对应的窗口
                                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(index);

                                if(i8HVideoPlayHelper != null && i8HVideoPlayHelper.getDeviceInfoBean() == null){//播放器无数据
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                }else{
                                    if(nowSelectIndex != index) {//减少刷新
                                        changeSelectIndex(nowSelectIndex, index);
                                    }
                                }
                            }
                        }else if(fullScreen.get() == false){
                            // Portrait: the tap only selects a window.
                            if(nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int index = i8HMediaPlayHelp.getSelectIndex(view.getId()); //读取当前对应的窗口
                                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(index);
                                if(i8HVideoPlayHelper != null && i8HVideoPlayHelper.getDeviceInfoBean() == null){//播放器无数据
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                }else {
                                    if (nowSelectIndex != index) {//减少刷新
                                        changeSelectIndex(nowSelectIndex, index);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 切换视频播放
     *
     * @param iot 要播放的设备
     * @return 之前播放的设备
     */
    public I8HDeviceInfo changeOpenDevice(I8HDeviceInfo iot, boolean clenyScreen) {
        // Replaces the selected window's device and returns the device it held, or null when the
        // window has no helper.
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
        I8HDeviceInfo oldqVideoPlayHelper = null;

        if (i8HVideoPlayHelper != null) {
            // clenyScreen makes the texture view visible before the new stream starts.
            if (clenyScreen == true) {
                i8HVideoPlayHelper.showTextureView();
            }

            // The previous device is read before it is overwritten.
            oldqVideoPlayHelper = i8HVideoPlayHelper.getDeviceInfoBean();

            // Intercom, playback, recording and listening are all shut down while the old device
            // is still set, before the new one is bound.
            destoryLiveIntercomV2();

            i8HVideoPlayHelper.stopVideo2(true);

            stopRecord(i8HVideoPlayHelper);
            closeMonitorStatus();

            // openVideo starts the new device now or waits for the NVR stream.
            i8HVideoPlayHelper.setDeviceInfoBean(iot);
            openVideo(i8HVideoPlayHelper);

            // The stream type carries over from the old device, so the clarity icons are set to
            // match it.
            sureDefinition(i8HVideoPlayHelper.getStreamType());

            setVideoHelpSmartRlue(getSmartRlue());
        }

        return oldqVideoPlayHelper;
    }

    /**
     * 云台 fragment
     */
    private void creatI8hPtzControlFragment() {

        // A new panel instance is created on each call.
        mI8hPtzControlFragment = new I8hPtzControlFragment();

        // fragmentIsAdd is asked about the new instance.
        if (!FragmentCheckUtil.fragmentIsAdd(mI8hPtzControlFragment)) {
            // In multi-screen the panel sits under the player; pending resets are cancelled first
            // so they do not pin it back to the top.
            if(getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN){
                uiHandler.removeMessages(RESET_FL_LAYOUT);
                resetFlLayout(true);
                mI8hPtzControlFragment.setLayout(true);
            }else{
                mI8hPtzControlFragment.setLayout(false);
            }

            // All side panels share the fl container and the same slide animations.
            addFragment(mI8hPtzControlFragment, R.id.fl, "I8hPtzControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void creatMediaPlayNewListFragment() {

        // Opens the channel list panel with the full play list and the sources playing now.
        previewChannelListFragment = new I8hMediaPlayChannelFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            List<I8HDeviceInfo> data = i8HMediaPlayHelp.getMediaPlayList();

            // Needs mEnterDevice from setClickEnterDevice. Mode 1 is passed for an NVR and 0
            // otherwise.
            previewChannelListFragment.setData(data, mEnterDevice, mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? 1 : 0);
            // Keys of sources now on screen, used by the list to mark them.
            Map selectSerialNos = getNowPlayDevice();

            previewChannelListFragment.setSelectData(selectSerialNos);

            addFragment(previewChannelListFragment, R.id.fl, "I8hMediaPlayChannelFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Builds the key set of sources on screen. In single screen only the selected window counts;
     * otherwise every window with a device counts.
     */
    private Map getNowPlayDevice(){
        Map map = new LinkedHashMap();

        // Single screen looks only at the selected window, since the others are hidden but may
        // still hold devices.
        if(getNowScreenSpil() == SCREEN_SPIL_ONE){
            I8HDeviceInfo iot = ((I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex())).getDeviceInfoBean();
            if(iot != null){
                // NVR keys are serial + "@_@" + channel, for example serial S with channel 3 gives
                // "S@_@3"; plain devices use the serial alone. The value 0 is a placeholder.
                map.put(mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? (iot.getSerialNo() + "@_@" + iot.getChannelNO()) : iot.getSerialNo(), 0);
            }
        }else{
            // Multi-screen walks all sixteen helpers in window order.
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it = videoHelpers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer,I8HVideoPlayHelper> entry = it.next();
                I8HDeviceInfo iot = entry.getValue().getDeviceInfoBean();
                if(iot != null){
                    map.put(mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? (iot.getSerialNo() + "@_@" + iot.getChannelNO()) : iot.getSerialNo(), 0);
                }
            }
        }
        return map;
    }

    /**
     * 当fragment未添加时 才进行添加
     */
    private void creatPreviewSplitScreenFragment() {

        // Opens the split-count panel; the chosen count comes back as message 20750.
        mI8HPreviewSplitScreenFragment = new I8HPreviewSplitScreenFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(mI8HPreviewSplitScreenFragment)) {
            addFragment(mI8HPreviewSplitScreenFragment, R.id.fl, "PreviewSplitScreenFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /*恢复视频播放*/
    public void resumeVideo(){
        // Mode 2 means single screen entered by double click, where the other windows were
        // deliberately hidden, so only the selected window resumes.
        if(isDoubleClickSplitScreen() == 2) {
            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(getNowSelectIndex());
            if(i8HVideoPlayHelper != null){
                // pauseVideo(true) hid the texture views, so they are shown again before playback
                // restarts.
                if(i8HVideoPlayHelper.getPlayLayout().getTextureView().getVisibility() == View.GONE) {
                    i8HVideoPlayHelper.getPlayLayout().getTextureView().setVisibility(View.VISIBLE);
                }
                i8HVideoPlayHelper.startVideo();
            }
        }else{
            // Otherwise every window that has a device resumes.
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it = videoHelpers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, I8HVideoPlayHelper> entry = it.next();

                if(entry.getValue().getDeviceInfoBean() != null) {
                    if(entry.getValue().getPlayLayout().getTextureView().getVisibility() == View.GONE) {
                        entry.getValue().getPlayLayout().getTextureView().setVisibility(View.VISIBLE);
                    }
                    entry.getValue().startVideo();
                }
            }
        }
    }

    /*暂停视频播放*/
    public void pauseVideo(boolean fast){
        // Pauses every window. Recordings stop first, and listening and talk are closed, so
        // nothing keeps capturing while paused.
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it = videoHelpers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> entry = it.next();
            if (entry.getValue() != null) {
                // Only windows that are recording are stopped.
                if (entry.getValue().getIsVideo()) {
                    stopRecord(entry.getValue());
                }
                // A fast pause also hides the texture view so no frozen frame stays visible.
                if(fast){
                    entry.getValue().getPlayLayout().getTextureView().setVisibility(View.GONE);
                }
                // Both calls act on the selected window only; after the first pass they find
                // nothing left to close.
                closeMonitorStatus();
                closeTalkBack();
                // pause keeps the device set so resumeVideo can restart it.
                entry.getValue().pause();
            }
        }
    }

    public void pauseVideo(){
        pauseVideo(false);
    }

    /**
     * Derives the oneSpil binding from the current split count.
     */
    public void setOneSpil() {
        if (oneSpil != null) {
            oneSpil.set(getNowScreenSpil() == SCREEN_SPIL_ONE);
            oneSpil.notifyChange();
        }
    }

    /**
     * 设置 全屏标记
     *
     * @param value
     */
    public void setFullScreen(Boolean value) {
        // PTZ visibility is recalculated before the flag changes, from the flag being set.
        if (fullScreen != null) {
            // Does nothing while fullScreen is null.
            showHidePtz(value);
            fullScreen.set(value);
            fullScreen.notifyChange();
        }
    }

    /**
     * 设置横屏 功能显示
     *
     * @param value
     */
    public void setLandFunction(Boolean value) {
        // Changing the landscape controls also refreshes oneSpil, which the landscape layout
        // reads.
        if (landfunction != null) {
            landfunction.set(value);
            landfunction.notifyChange();

            // Keeps the layout consistent with the current split whenever the controls toggle.
            setOneSpil();
        }
    }

    /**
     * 设置是否显示抓拍图片
     */
    public void setShowShot(Boolean value) {
        // Controls the small snapshot preview; the 20764 handler shows it for three seconds.
        if (showShot != null) {
            showShot.set(value);
            showShot.notifyChange();
        }
    }

    /**
     * 设置是否显示 云台
     *
     * @param value
     */
    public void setShowPtz(Boolean value) {
        // Does nothing before init creates showPtz.
        if (showPtz != null) {
            showPtz.set(value);
            showPtz.notifyChange();
        }
    }

    /**
     * Does nothing until init has created showPtz2.
     */
    public void setShowPtz2(Boolean value) {
        if (showPtz2 != null) {
            showPtz2.set(value);
            showPtz2.notifyChange();
        }
    }

    /**
     * Applies the smart-rule flag and overlay to the selected window only, then refreshes grid
     * item 8.
     */
    private void setVideoHelpSmartRlue(boolean smart) {
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        if(i8HVideoPlayHelper != null){
            i8HVideoPlayHelper.setSmartRuleFlag(smart);

            if(smart){
                i8HVideoPlayHelper.showSmartView();
            }else{
                i8HVideoPlayHelper.hideSmartView();
            }
        }

        // The grid icon is read back from storage instead of taken from the argument.
        updataSmartStatus();
    }

    /**
     * Grid item 8 is the smart-rule toggle; it needs at least 9 items.
     */
    public void updataSmartStatus() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 9) {
            adapter.getList().get(8).setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stored per serial number under "smartrule_0_" + serial, so the channel number is not part of
     * the key. onClickSmart and setSmart build the same key and must stay in step with this one.
     */
    private boolean getSmartRlue() {
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        boolean smart;
        if (i8HVideoPlayHelper != null && i8HVideoPlayHelper.getDeviceInfoBean() != null) {
            String serialNo = i8HVideoPlayHelper.getDeviceInfoBean().getSerialNo();
            // An unset key is read through the shared-preferences helper; the result goes straight
            // into the icon choice.
            smart = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + serialNo);
        } else {
            smart = false;
        }
        return smart;
    }

    /**
     * Asks each relevant play layout to draw its smart frame at the helper's video resolution.
     */
    public void initSmart() {
        // Single screen sizes only the selected window.
        if (nowScreenSpil == SCREEN_SPIL_ONE) {
            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
            if (i8HVideoPlayHelper != null) {
                int[] videoResolution = i8HVideoPlayHelper.getVideoResolution();
                i8HVideoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
            }
        } else {
            // Multi-screen sizes windows 0 to the map size minus one.
            for (int i = 0; i < videoHelpers.size(); i++) {
                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(i);
                if (i8HVideoPlayHelper != null) {
                    int[] videoResolution = i8HVideoPlayHelper.getVideoResolution();
                    i8HVideoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
                }
            }
        }
    }

    /*************************************************云台操作*************************************************/

    public void removePtzFragment(){
        // Closes the fl panel only if it is the PTZ panel; list and split panels stay open.
        Fragment fragment = getFragment(R.id.fl);
        if(fragment instanceof I8hPtzControlFragment){
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onRemoteListener(int direction, int speed, int action) {
        // While steering in full screen, the landscape controls must not auto-hide.
        if(fullScreen.get() == true){
            uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
        }

        // Action -1 marks the end of a movement and is routed to the stop handler.
        if(action == -1){
            onRemoteListenerStop(direction, 0, 0);
        }else {
            // Commands go to the selected device's operator and the selected window's channel.
            if (baseViewModel != null) {
                baseViewModel.onRemoteListener(getSelectDeviceInfoBean().getOperator(), ((I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex)).getChannel(), direction, speed, action);
                showImgTag(direction, (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex));
            }
        }
    }

    public void onRemoteListenerStop(int direction, int speed, int command) {
        // Steering has ended, so the five-second auto-hide is armed again.
        if(fullScreen.get() == true){
            uiHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
        }
        if(baseViewModel != null) {
            baseViewModel.onRemoteListenerStop(getSelectDeviceInfoBean().getOperator(), ((I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex)).getChannel(),  direction, speed, command);
            // Direction 100 is the same value onCloseViewImage passes when the overlay closes.
            showImgTag(100, (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex));
        }
    }

    public void setSelectDeviceInfoBean(I8HDeviceInfo iotDeviceBean) {
        // A null device is ignored, so the previous selection remains.
        if(iotDeviceBean != null) {
            this.selectDeviceInfoBean = iotDeviceBean;
            //需要判断是否有云台权限
            Boolean hasPtz;
            // Plain devices are checked as channel 1. With permission, showPtz also needs
            // calculatePtzShow; showPtz2 needs only the permission.
            if(I8HPermissionUtils.checkPermissionHasPTZ(iotDeviceBean, iotDeviceBean.getChannelNO() == -1 ? 1 : iotDeviceBean.getChannelNO(), false)) {
                setShowPtz(i8HMediaPlayHelp.calculatePtzShow(mActivity) ? true : false);
                hasPtz = true;
            }else{
                hasPtz = false;
                setShowPtz(hasPtz);
            }
            // showPtz2 reflects permission regardless of screen size.
            setShowPtz2(hasPtz);

            // Title and settings icon follow the new selection.
            if (getViewDataBinding() != null && getViewDataBinding().title != null) {
                getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
                //设置标题
                getViewDataBinding().title.setInit(getTitleName(iotDeviceBean), this);
            }
        }
    }

    public void setNowSelectIndex(int index) {
        // These two run before the index changes, so they close listening and talk on the window
        // being left.
        closeMonitorStatus();
        closeTalkBack();
        this.nowSelectIndex = index;
        // The smart icon refreshes here only for plain devices.
        if (selectDeviceInfoBean.getChannelNO() == -1) {
            updataSmartStatus();
        }
        // Icons are then read from the newly selected window.
        updataFunctionStatus(index);
    }

    @Override
    public void onCloseViewImage() {
        // Clears the direction indicator on the selected window.
        showImgTag(100, (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex));
    }

    /**
     * Delegates drawing of the direction indicator to the play helper.
     */
    private void showImgTag(int direction, I8HVideoPlayHelper videoPlayHelper){
        i8HMediaPlayHelp.showImgTag(direction, videoPlayHelper);
    }

    /**
     * Sends the preset value for the selected window's channel to the selected device's operator;
     * top and left are not passed on.
     */
    public void callPresetPoint(int top, int left, int value) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
            baseViewModel.callPreset(getSelectDeviceInfoBean().getOperator(), value, i8HVideoPlayHelper.getChannel());
        }
    }

    /**
     * Stores a preset for the selected window's channel.
     */
    public void addPreset(int preset){
        if (baseViewModel != null) {
            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
            baseViewModel.addPreset(getSelectDeviceInfoBean().getOperator(), preset, i8HVideoPlayHelper.getChannel());
        }
    }

    /**
     * Deletes the preset given by value on the selected window's channel.
     */
    public void deletePresetPoint(int top, int left, int value) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
            baseViewModel.deletePreset(getSelectDeviceInfoBean().getOperator(), value, i8HVideoPlayHelper.getChannel());
        }
    }

    /**
     * 记录多屏中各窗口播放的设备
     */
    private void recordLast4SceenIotid() {
        // Saves which source each window shows so setRestoreSingleScreen can replay the layout.
        HashMap<Integer, String> ids = new HashMap<>();
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it = videoHelpers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> entry = it.next();

            if (entry.getValue().getDeviceInfoBean() != null) {
                // Plain devices are stored by serial number.
                if (entry.getValue().getDeviceInfoBean().getChannelNO() == -1) {
                    ids.put(entry.getKey(), entry.getValue().getDeviceInfoBean().getSerialNo());
                } else {
                    // NVR channels use serial + "_" + channel, for example "S_5". This differs
                    // from the "@_@" keys of getNowPlayDevice and the FILE_NAME_INTERVAL ids of
                    // changePlaySrc.
                    ids.put(entry.getKey(), entry.getValue().getDeviceInfoBean().getSerialNo() + "_" + entry.getValue().getDeviceInfoBean().getChannelNO());
                }
            }
        }
        // Replaces any earlier record.
        setLastIndexIotid(ids);
    }

    /**
     * 记录最后分屏的
     * @param ids
     */
    public void setLastIndexIotid(HashMap<Integer, String> ids) {
        // Contents are copied into the fragment's own map; the caller's map is not kept.
        lastIndexIotid.clear();
        lastIndexIotid.putAll(ids);
    }

    /**
     * Window key to source id, filled by recordLast4SceenIotid and consumed and cleared by
     * setRestoreSingleScreen and moveVideo.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }

    /**
     * 关闭所有的视频录制
     */
    private void stopAllRecord() {
        // Stops recording on every window that is recording.
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it = videoHelpers.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<Integer, I8HVideoPlayHelper> entry = it.next();
            if (entry.getValue() != null) {
                if (entry.getValue().getIsVideo()) {
                    stopRecord(entry.getValue());
                }
            }
        }
    }

    /**
     * Stops recording on one helper and sets both record icons to off. Returns quietly when the
     * helper is null or not recording.
     */
    private void stopRecord(I8HVideoPlayHelper videoHelpor){
        if(videoHelpor == null){
            return;
        }

        if(!videoHelpor.getIsVideo()){
            return;
        }

        // The grid's record item is shared by all windows, so it is reset whichever window
        // stopped.
        videoHelpor.stopMP4();
        // adapter must already exist here.
        adapter.getList().get(1).setIcon(R.mipmap.function_video);
        adapter.notifyDataSetChanged();

        if(mFragmentI8hMediaPlayNvrLayoutBinding == null){
            return;
        }
        mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    /**
     * 开始/停止录像
     */
    private void toVideo(OperationItemBean operationItemBean, I8HVideoPlayHelper videoPlayHelper) {
        // Toggles recording on one helper and mirrors the result into the given grid item and the
        // landscape button.
        if (videoPlayHelper.getIsVideo()) {
            // A recording shorter than recordTime allows is refused and keeps running.
            if (!videoPlayHelper.recordTime()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                return;
            }
            // Stops and finishes the file before the icons change.
            videoPlayHelper.stopMP4();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
            operationItemBean.setIcon(R.mipmap.function_video);
            adapter.notifyDataSetChanged();
            if (mFragmentI8hMediaPlayNvrLayoutBinding == null) {
                return;
            }
            mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        } else {
            // When the file cannot be created, icons and state stay unchanged.
            if (!videoPlayHelper.creatMP4()) {
                return;
            }
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
            operationItemBean.setIcon(R.mipmap.function_video_close);
            adapter.notifyDataSetChanged();
            if (mFragmentI8hMediaPlayNvrLayoutBinding == null) {
                return;
            }
            mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
        }
    }

    /**
     * 根据码流更新清晰度图标
     */
    private void sureDefinition(I8HVideoPlayHelper.StreamType streamType) {
        // Sets both clarity icons from the given stream type: sub stream shows SD, anything else
        // HD.
        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(4).setIcon(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd : R.mipmap.function_hd);
            adapter.getList().get(4).setContext(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.string.definition_sd : R.string.definition_hd);
            adapter.notifyDataSetChanged();
        }
        // The binding must exist here.
        if (mFragmentI8hMediaPlayNvrLayoutBinding.clarityL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
        }
    }

    private void switchStream(boolean mainStream) {
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        if (i8HVideoPlayHelper.getPlayStatus() != VideoPlayHelper.playStatus.NO_PALY) {
            i8HVideoPlayHelper.stopVideo(false);
            i8HVideoPlayHelper.setStreamType(mainStream ? I8HVideoPlayHelper.StreamType.MAIN_STREAM : I8HVideoPlayHelper.StreamType.SUB_STREAM);
            openVideo(i8HVideoPlayHelper);
        }
    }

    /**
     * Handles taps on the portrait operation grid. Each case checks preview permission and, where
     * needed, an app permission, then acts on the selected window.
     */
    @Override
    public void onClick(OperationItemBean operationItemBean) {
        // Switches on the item type, not its position.
        switch (operationItemBean.getType()){
            case device_shot://抓拍 截图
                // Without preview permission the tap does nothing.
                if(I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                    if (i8HVideoPlayHelper != null) {
                        screenShot(i8HVideoPlayHelper);
                    }
                }
                break;
            case device_video://录制
                if(I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    // Recording needs both storage permissions.
                    if (!((IpConnectionActivity) mActivity)
                            .checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        return;
                    }
                    I8HVideoPlayHelper i8HVideoPlayHelper2 = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                    if (i8HVideoPlayHelper2 != null) {
                        toVideo(operationItemBean, i8HVideoPlayHelper2);
                    }
                }
                break;
            case device_talk://对讲
                if(I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    // Talk also needs intercom permission and microphone permission.
                    if (I8HPermissionUtils.checkPermissionHasIntercom(getSelectDeviceInfoBean())) {
                        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                            return;
                        }
                        onClickTalk(operationItemBean);
                    }
                }
                break;
            case device_monitor://监听
                if(I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    /*对讲时 不能操作监听*/
                    if(mLiveIntercomStatus){
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                        return;
                    }else {
                        // Listening toggles only when not talking and the window is not still
                        // loading.
                        I8HVideoPlayHelper i8HVideoPlayHelper3= (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
                        if(i8HVideoPlayHelper3 == null){
                            return;
                        }

                        // While the progress bar shows, the stream is not ready and the toggle is
                        // refused.
                        if (i8HVideoPlayHelper3.isShowProgress()) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                            return;
                        }

                        // The volume is read back after toggling, so both icons show the new
                        // state.
                        i8HVideoPlayHelper3.opentCloseAudio2(!i8HVideoPlayHelper3.getVolume());
                        operationItemBean.setIcon(i8HVideoPlayHelper3.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                        adapter.notifyDataSetChanged();
                        if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                            mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(i8HVideoPlayHelper3.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
                        }
                    }
                }
                break;
            case device_clarity://清晰度
                if(I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    onClickClarity(operationItemBean);
                }
                break;
            case device_ptz://云台
                // Plain devices are checked as channel 1.
                if (I8HPermissionUtils.checkPermissionHasPTZ(getSelectDeviceInfoBean(), getSelectDeviceInfoBean().getChannelNO() != -1 ? getSelectDeviceInfoBean().getChannelNO() : 1)) {
                    creatI8hPtzControlFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_ptz_permission));
                }
                break;
            case split_screen://分屏
                creatPreviewSplitScreenFragment();
                break;
            // Toggles the persisted smart-rule flag for the selected window.
            case device_smart:
                if (I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    onClickSmart(operationItemBean);
                }

                break;
            case playback://回放
                // Live video is paused only when the activity accepts the request.
                if(((IpConnectionActivity)mActivity).enterI8HPlayBackFragment(getSelectDeviceInfoBean(), i8HMediaPlayHelp.getMediaPlayList())){
                    pauseVideo(true);  //快速 暂停实时视频
                    setDisableVideo(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Flips the stored smart-rule flag and applies it. A window without a device leaves setOn
     * false, which turns the overlay off without storing anything.
     */
    private void onClickSmart(OperationItemBean operationItemBean) {
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        boolean setOn = false;
        if(i8HVideoPlayHelper != null){
            if(i8HVideoPlayHelper.getDeviceInfoBean() != null){
                // The flag is stored per serial number.
                String iotId = i8HVideoPlayHelper.getDeviceInfoBean().getSerialNo();
                // "smartrule_" + "0" + "_" produces the same key as getSmartRlue.
                setOn = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + "0" + "_" + iotId);
                setOn = !setOn;
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + "0" + "_" + iotId, setOn);
            }

            // A plain device applies the flag to its window only; an NVR channel applies it to
            // every window.
            if(getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getChannelNO() == -1) {
                i8HVideoPlayHelper.setSmartRuleFlag(setOn);
            }else{
                // Every helper gets the flag, including hidden ones.
                Iterator it = videoHelpers.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ((I8HVideoPlayHelper)entry.getValue()).setSmartRuleFlag(setOn);
                }
            }

            operationItemBean.setIcon(setOn ? R.mipmap.smart_show : R.mipmap.smart_hide);

            // The overlay is shown or hidden only on the selected window.
            if(setOn){
                i8HVideoPlayHelper.showSmartView();
            }else{
                i8HVideoPlayHelper.hideSmartView();
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Landscape version of the smart toggle. It is refused while loading and updates no grid icon.
     */
    private void setSmart() {
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        if(i8HVideoPlayHelper != null){
            // Loading windows cannot change the overlay.
            if (i8HVideoPlayHelper.isShowProgress()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                return;
            }

            boolean setOn = false;
            if(i8HVideoPlayHelper.getDeviceInfoBean() != null){
                String iotId = i8HVideoPlayHelper.getDeviceInfoBean().getSerialNo();
                // Reads, inverts and stores the flag under the same key as getSmartRlue.
                setOn = !SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + iotId);
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + iotId, setOn);
            }

            // Same scope rule as onClickSmart: one window for a plain device, all windows for an
            // NVR.
            if(getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getChannelNO() == -1) {
                i8HVideoPlayHelper.setSmartRuleFlag(setOn);
            }else{
                Iterator it = videoHelpers.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ((I8HVideoPlayHelper)entry.getValue()).setSmartRuleFlag(setOn);
                }
            }

            if(setOn){
                i8HVideoPlayHelper.showSmartView();
            }else{
                i8HVideoPlayHelper.hideSmartView();
            }
        }
    }

    /*横屏按钮 开关对讲*/
    private void onClickTale() {
        // Landscape talk button, toggling through openTalkBack and closeTalkBack.
        if (I8HPermissionUtils.checkPermissionHasIntercom(getSelectDeviceInfoBean())
                && ((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
            // A close initiated here is marked as user-driven, so the close result restores
            // listening.
            if (mLiveIntercomStatus) {
                isActivelyCloseIntercom = true;
                closeTalkBack();
            } else {
                I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
                if (i8HVideoPlayHelper != null) {
                    // Listening is remembered and closed before the loading check, so a refused
                    // open still leaves listening off.
                    isTurnOffIntercomMonitoring = i8HVideoPlayHelper.getVolume();
                    closeMonitorStatus();
                    if (i8HVideoPlayHelper.isShowProgress()) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                        return;
                    }
                    // The selected window's channel is passed; openTalkBack replaces it with 0 for
                    // plain devices.
                    openTalkBack(i8HVideoPlayHelper.getChannel());
                }
            }
        }
    }

    /*开关对讲*/
    private void onClickTalk(OperationItemBean operationItemBean) {
        // Portrait talk toggle. The flag flips as soon as the request is queued; a failure result
        // in handleMessage sets it back.
        if(mLiveIntercomStatus == true) {//close

            isActivelyCloseIntercom = true;
            if(mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null){
                mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            operationItemBean.setIcon(R.mipmap.function_talk);

            // The close task carries the selected index in arg2 and the intercom handle in obj.
            I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
            //关闭对讲
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 0,  nowSelectIndex, mLiveIntercomResult));
            // NVR channels also mute the window, since talk switched its audio on.
            if(getSelectDeviceInfoBean().getChannelNO() != -1){
                if (helper != null) {
                    helper.opentCloseAudio2(false);
                }
            }

            // Marked off at once; a failed close result turns it back on.
            mLiveIntercomStatus = false;
        } else {//open
            // Opening needs the selected window to be ready.
            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
            if(i8HVideoPlayHelper != null) {
                // The stream is not ready while the progress bar shows.
                if (i8HVideoPlayHelper.isShowProgress()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                    return;//正在加载 不能操作
                }

                // Remembered so the close result can restore listening.
                isTurnOffIntercomMonitoring = i8HVideoPlayHelper.getVolume();
                if(i8HVideoPlayHelper.getVolume()){//如果当前开启了监听 就需要立马关闭
                    i8HVideoPlayHelper.opentCloseAudio2(false);

                    adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);

                    if(mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                    }
                }

                // Target channel for the intercom request.
                int to;
                int channel = i8HVideoPlayHelper.getChannel();

                // Plain devices always use target 0; NVR channels use the window's channel.
                if(selectDeviceInfoBean.getChannelNO() == -1){//不是通道 默认发送第一个
                    to = 0;
                }else{
                    to = channel;
                }

                // Icons show talk on before the result arrives.
                operationItemBean.setIcon(R.mipmap.function_talk_close);
                if(mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null){
                    mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
                }
                // Requests a voice session with the selected device's operator and target; the
                // result comes back as 20532.
                StartVoiceCom startVoiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), to, 2, StreamData.getInstance());
                //开启对讲
                IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, startVoiceCom));

                // Marked on at once so a second tap closes instead of opening again.
                mLiveIntercomStatus = true;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Opens talk on the given channel, unless it is already open.
     */
    private void openTalkBack(int channel) {
        // A second open while talking is ignored.
        if (mLiveIntercomStatus) {
            return;
        }
        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(2).setIcon(R.mipmap.function_talk_close);
            adapter.notifyDataSetChanged();
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
        }
        // Plain devices target 0.
        int to = selectDeviceInfoBean.getChannelNO() == -1 ? 0 : channel;
        // Same request as in onClickTalk, but with no listening handling here.
        StartVoiceCom startVoiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), to, 2, StreamData.getInstance());
        // The result arrives later as 20532.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, startVoiceCom));
        mLiveIntercomStatus = true;
    }

    /**
     * Closes talk if open, resets both talk icons and queues the close request.
     */
    private void closeTalkBack() {
        if (!mLiveIntercomStatus) {
            return;
        }
        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(2).setIcon(R.mipmap.function_talk);
            adapter.notifyDataSetChanged();
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        }
        // The flag is cleared before the request is queued, so repeated calls become no-ops.
        mLiveIntercomStatus = false;
        // Sends the stored intercom handle; the result arrives as 20533.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 0, nowSelectIndex, Long.valueOf(mLiveIntercomResult)));
        // NVR channels are muted here as well, matching what the open result switched on.
        if (getSelectDeviceInfoBean().getChannelNO() != -1) {
            I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
            if (helper != null) {
                helper.opentCloseAudio2(false);
            }
        }
    }

    /**
     * 关闭当前窗口的监听
     */
    private void closeMonitorStatus() {
        // Mutes the selected window if it is listening and resets both listen icons.
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        if (i8HVideoPlayHelper != null && i8HVideoPlayHelper.getVolume()) {
            i8HVideoPlayHelper.opentCloseAudio2(false);
            if (adapter != null && adapter.getList() != null) {
                adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                adapter.notifyDataSetChanged();
            }
            if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * Closes talk only when it is open.
     */
    private void destoryLiveIntercomV2() {
        if (mLiveIntercomStatus == true) {
            closeTalkBack();
        }
    }

    /**
     * 切清晰度
     * @param operationItemBean
     */
    private void onClickClarity(final OperationItemBean operationItemBean) {
        // Switches the selected window between sub and main stream, pausing talk or listening
        // across the restart.
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);

        if(i8HVideoPlayHelper == null){
            return;
        }

        // A window that is not playing cannot change clarity.
        if(i8HVideoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.NO_PALY){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.change_definition_fail_video_is_play));
            return;
        }

        // Remembers whether talk must be reopened after the switch.
        int operationIntercom = 0;
        // Talk is closed with arg1 1 (plain closes send 0) and reopened after the restart.
        if(mLiveIntercomStatus == true){
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 1, nowSelectIndex, mLiveIntercomResult));
            operationIntercom = 1;
        }else{
            // Listening is muted now and toggled back on by monitorHandler after 1000 ms.
            if(i8HVideoPlayHelper.getVolume()){
                i8HVideoPlayHelper.opentCloseAudio2(false);
                // changMonitorStatus inverts the volume, so from muted it turns listening on
                // unless the window is still loading.
                monitorHandler.sendEmptyMessageDelayed(DRIVE_COUNTDOWN, 1000);
            }
        }

        // Main, or any non-sub stream, goes to sub; sub goes to main. The grid item shows the
        // target quality.
        if(i8HVideoPlayHelper.getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM ){
            operationItemBean.setIcon(R.mipmap.function_sd);
            operationItemBean.setContext(R.string.definition_sd);
            if(i8HVideoPlayHelper.getPlayStatus() != VideoPlayHelper.playStatus.NO_PALY) {
                i8HVideoPlayHelper.stopVideo(false);

                i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                openVideo(i8HVideoPlayHelper);
            }
        }else{
            // Sub stream goes to main and the item shows HD.
            operationItemBean.setIcon(R.mipmap.function_hd);
            operationItemBean.setContext(R.string.definition_hd);
            if(i8HVideoPlayHelper.getPlayStatus() != VideoPlayHelper.playStatus.NO_PALY) {
                i8HVideoPlayHelper.stopVideo(false);
                i8HVideoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.MAIN_STREAM);
                openVideo(i8HVideoPlayHelper);
            }
        }

        // The reopen request sets arg2 to 1, unlike the plain open.
        if(operationIntercom == 1){
            //切换码流后重新开启对讲
            int to;

            int channel = i8HVideoPlayHelper.getChannel();

            if(selectDeviceInfoBean.getChannelNO() == -1){//不是通道 默认发送第一个
                to = 0;
            }else{
                to = channel;
            }

            StartVoiceCom startVoiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), to, 2, StreamData.getInstance());
            // Queued after the new stream was requested.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, 0, 1, startVoiceCom));
        }

        // The landscape icon reads the stream type after the switch.
        if (mFragmentI8hMediaPlayNvrLayoutBinding.clarityL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(i8HVideoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Plays the chosen source in the selected window and returns the id of the source it replaced,
     * or "" when nothing changed.
     */
    public String changePlaySrc(I8HDeviceInfo itoDeviceBeanID) {
        // After a swipe the list position is moved to the chosen device.
        if(isScreenSpilOneMove()) {
            i8HMediaPlayHelp.changeOneIndex(itoDeviceBeanID);
        }

        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        if(i8HVideoPlayHelper != null){
            //是否是同一个通道
            if(i8HVideoPlayHelper.getChannel() != itoDeviceBeanID.getChannelNO()){
                // The switch happens only when the window's channel differs from the chosen
                // device's channel number.
                I8HDeviceInfo oldqVideoPlayHelper = changeOpenDevice(itoDeviceBeanID, false);

                setSelectDeviceInfoBean(itoDeviceBeanID);

                if (nowScreenSpil == SCREEN_SPIL_ONE) {
                    setDoubleClickSplitScreen(0);
                }

                // Plain devices are identified by serial number, NVR channels by serial +
                // FILE_NAME_INTERVAL + channel.
                String iotID = oldqVideoPlayHelper.getChannelNO() == -1 ?  oldqVideoPlayHelper.getSerialNo() : (oldqVideoPlayHelper.getSerialNo() + FileNameUtils.FILE_NAME_INTERVAL + oldqVideoPlayHelper.getChannelNO());

                return iotID;
            }
        }

        // No switch took place.
        return "";
    }

    /**
     * Must run before init. Loads the play list, chooses the selected device and the start split.
     * Returns false only when an entry device was given but nothing could be selected.
     */
    public boolean setClickEnterDevice(I8HDeviceInfo enterDevice, List<I8HDeviceInfo> list) {
        // A null list keeps the helper's existing data.
        if (list != null) {
            i8HMediaPlayHelp.setData(list);
            i8HMediaPlayHelp.setDeviceType(enterDevice);
            i8HMediaPlayHelp.getDeviceListAvailable();
        }
        // A null entry device changes nothing and returns true.
        if (enterDevice != null) {
            this.mEnterDevice = enterDevice;
            // An NVR selects its first channel only when it reports at least one channel.
            if (enterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                if (enterDevice.getChanNum() > 0) {
                    setSelectDeviceInfoBean(i8HMediaPlayHelp.getFirstBean());
                }
            } else {
                setSelectDeviceInfoBean(enterDevice);
            }
            // An NVR with no channels leaves nothing selected and fails.
            if (getSelectDeviceInfoBean() == null) {
                return false;
            }
            // Plain devices start in single screen, NVRs in a 4-window grid.
            if (enterDevice.getDeviceType() != I8HDeviceInfo.I8HDeviceType.NVR) {
                setNowScreenSpil(SCREEN_SPIL_ONE);
            } else {
                setNowScreenSpil(SCREEN_SPIL_FOUR);
            }
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back first leaves full screen, then closes a side panel; otherwise it returns false and
        // the activity handles back.
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }
        // Panels in fl are dismissed by back before the screen is left.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof I8hMediaPlayChannelFragment || fragment instanceof I8HPreviewSplitScreenFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                // This check uses PtzControlFragment, not I8hPtzControlFragment; for that type
                // back is not consumed.
                if (fragment instanceof PtzControlFragment) {
                    return false;
                }
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        ((IpConnectionActivity) mActivity).stopScreenLight();
        // The tag and bus registration are removed first, so no result reaches a fragment that is
        // being torn down.
        LifecycleMonitor.getInstance().removeTag(TAG);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);

        // Talk is closed while the players still exist.
        if(mLiveIntercomStatus){
            closeTalkBack();
        }
        // The microphone thread is stopped even if no close result arrives.
        if (audioRecordUtil2 != null) {
            audioRecordUtil2.stopRecordThread();
            audioRecordUtil2 = null;
        }
        // Takes a last cover image, cancels the capture loop and releases all players.
        destroyRelease();
        setNRVPlayReady(false);

        // super runs last, after everything that touches the views.
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Bus results. Every case returns false.
        switch (message.what) {
            case 20532://开启对讲结果
                // Forwards the result code to the activity as message 65593, with the result code
                // in arg1.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, message.what, 0));
                // arg1 1 marks failure; arg2 1 suppresses the success toast.
                if (message.arg1 != 1) {
                    if (message.arg2 != 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.success_turn_intercom));
                    }
                    // The request object now carries the session handle, which later close
                    // requests use.
                    StartVoiceCom startVoiceCom = (StartVoiceCom) message.obj;
                    mLiveIntercomResult = startVoiceCom.getResult();
                    // Any earlier microphone thread is stopped before a new one starts on this
                    // handle and channel.
                    if (audioRecordUtil2 != null) {
                        audioRecordUtil2.stopRecordThread();
                    }
                    // Audio capture is tied to the returned handle and the target channel.
                    audioRecordUtil2 = new AudioRecordUtil2(mActivity, mLiveIntercomResult, startVoiceCom.getChannel());
                    audioRecordUtil2.startRecordThread();
                    ((I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex)).startVoicecom();
                    // Registers the selected helper under the handle.
                    StreamData.getInstance().addMap(mLiveIntercomResult, (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex));
                    // NVR channels turn the window's audio on while talking.
                    if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                        I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                        if (helper != null) {
                            helper.opentCloseAudio2(true);
                        }
                    }
                } else {
                    // Failure: both talk icons and the flag go back to off, and the toast appends
                    // the arg2 code.
                    if (adapter != null && adapter.getList() != null) {
                        adapter.getList().get(2).setIcon(R.mipmap.function_talk);
                        adapter.notifyDataSetChanged();
                    }
                    if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
                        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
                    }
                    // The optimistic flag set when the request was queued is cleared.
                    mLiveIntercomStatus = false;
                    // The failure code is shown after the message.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_intercom) + message.arg2);
                }
                return false;

            case 20533://关闭对讲结果
                // The activity is notified in the same way as for the open result.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, message.what, 0));
                // arg1 1 marks failure, as for the open result.
                if (message.arg1 != 1) {
                    if (audioRecordUtil2 != null) {
                        audioRecordUtil2.stopRecordThread();
                        audioRecordUtil2 = null;
                    }
                    ((I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex)).stopVoicecom();
                    // The handle is unregistered and then reset to -1.
                    StreamData.getInstance().removeMap(Long.valueOf(mLiveIntercomResult));
                    if (message.arg2 != 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.success_turn_off_intercom));
                    }
                    // -1 marks that no session is open.
                    mLiveIntercomResult = -1L;
                    // NVR channels are muted at close.
                    if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                        I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                        if (helper != null) {
                            helper.opentCloseAudio2(false);
                        }
                    }
                    //主动关闭对讲 恢复之前的监听
                    if (isTurnOffIntercomMonitoring && isActivelyCloseIntercom) {
                        // Listening returns only when it was on before talk and the user closed
                        // talk; closes caused by switching windows do not restore it.
                        I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                        if (helper != null) {
                            helper.opentCloseAudio2(true);
                            if (adapter != null) {
                                adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting_close);
                                adapter.notifyDataSetChanged();
                            }
                            if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                                mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                            }
                        }
                    }
                    // Cleared so the next close starts without the user-close mark.
                    isActivelyCloseIntercom = false;
                } else {
                    // Failure: talk is treated as still open and both icons show on.
                    if (adapter != null && adapter.getList() != null) {
                        adapter.getList().get(2).setIcon(R.mipmap.function_talk_close);
                        adapter.notifyDataSetChanged();
                    }
                    if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
                        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
                    }
                    // Later taps will try to close it again.
                    mLiveIntercomStatus = true;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_off_intercom) + message.arg2);
                }
                return false;

            case 20750://切换分屏
                // Split-panel result; arg1 carries the new window count. Choosing the current
                // count does nothing.
                if (getNowScreenSpil() != message.arg1) {
                    // The old count is remembered and mode 0 is set, so a later double click
                    // rebuilds around the current device.
                    lastScreenSpil = getNowScreenSpil();
                    setDoubleClickSplitScreen(0);
                    // Going to one window collapses; any other count rebuilds the grid with click
                    // = true.
                    if (message.arg1 == SCREEN_SPIL_ONE) {
                        fourToOneSpil();
                    } else {
                        oneToFourSpil(message.arg1, true);
                    }
                }
                return false;

            case 20760://NVR 实时流结果
                // NVR real-time stream result; arg1 0 means success and obj carries the real-play
                // id.
                if (message.arg1 == 0) {
                    setNRVPlayReady(true);
                    // Every helper gets the same id, which openVideo and release later read.
                    Iterator it = videoHelpers.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        ((I8HVideoPlayHelper) entry.getValue()).setRealPlayId((Long) message.obj);
                        // Windows already started by openVideo (channel 1 on sub stream) are
                        // skipped; the rest start now.
                        I8HDeviceInfo deviceInfo = ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean();
                        // Windows without a device are skipped.
                        if (deviceInfo != null && (deviceInfo.getChannelNO() != 1
                                || ((I8HVideoPlayHelper) entry.getValue()).getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM)) {
                            ((I8HVideoPlayHelper) entry.getValue()).startVideo2();
                        }
                    }
                } else {
                    // Failure: the waiting windows, the same set as above, show their reset state
                    // instead.
                    Iterator it = videoHelpers.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        I8HDeviceInfo deviceInfo = ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean();
                        if (deviceInfo != null && (deviceInfo.getChannelNO() != 1
                                || ((I8HVideoPlayHelper) entry.getValue()).getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM)) {
                            ((I8HVideoPlayHelper) entry.getValue()).showRest();
                        }
                    }
                }
                return false;

            case 20764://截图结果
                // Snapshot result: arg1 0 is success, and obj is either a content Uri or a file
                // path string.
                if (message.arg1 == 0) {
                    // Tells the device list a new image exists.
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65567));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                    try {
                        Bitmap bitmap;
                        InputStream in;
                        // Uri results are read through the content resolver; a path is read from
                        // the file.
                        if (message.obj instanceof Uri) {
                            in = mActivity.getContentResolver().openInputStream((Uri) message.obj);
                        } else {
                            in = new FileInputStream((String) message.obj);
                        }
                        // The stream is closed even when decoding throws.
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        // A failed decode gives a null bitmap; the exception is caught and only
                        // printed.
                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.showshot.getLayoutParams();
                        // Preview width is fixed at dp_120 and height keeps the image ratio.
                        // Example: if dp_120 resolves to 360 px, a 1920x1080 image gives 360 *
                        // 0.5625 = 202 px.
                        layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) height / width));
                        mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setLayoutParams(layoutParams);
                        // Restarts the three-second hide timer so repeated snapshots each get a
                        // full three seconds.
                        uiHandler.removeMessages(SHOW_SHOT_IMAGE);
                        uiHandler.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                        setShowShot(true);
                        mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Failure is reported with a toast only.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                }
                return false;

            case 20813://停止录像
                // Stops recording on the selected window when the bus asks.
                I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelpers.get(nowSelectIndex);
                if (helper != null) {
                    stopRecord(helper);
                }
                return false;

            case 65545://更新标题
                // Title text comes from obj.
                if (getViewDataBinding() != null && getViewDataBinding().title != null) {
                    getViewDataBinding().title.setInit((String) message.obj, this);
                }
                return false;

            case 65725://暂停播放
                // Hides texture views as well as pausing.
                pauseVideo(true);
                return false;

            case 65726:
            case 65727://恢复播放
                // Clears the block set by pauseVideo callers, drops zoom, resumes windows and
                // reapplies the smart flag.
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                setVideoHelpSmartRlue(getSmartRlue());
                return false;

            default:
                return false;
        }
    }

    /**
     * 截图后 释放所有播放
     */
    private void destroyRelease() {
        // loop = false takes one last cover image without scheduling another.
        screenShotCover(false);
        // Any pending cover or listening-toggle message on this handler is dropped.
        screenShotHandler.removeCallbacksAndMessages(null);

        // Players are released after the last cover image.
        release();
    }

    /**
     * 释放
     */
    private void release() {
        try{
            // An NVR shares one real-time stream, so it is stopped once using the first helper's
            // id, then each channel helper is released. Plain devices release each helper fully.
            if(mEnterDevice != null && mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR){
                Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it = null;

                it = videoHelpers.entrySet().iterator();
                // Makes sure the shared stream is stopped only once.
                boolean stoped = false;
                while (it.hasNext()) {
                    Map.Entry<Integer, I8HVideoPlayHelper> entry = it.next();
                    if (entry.getValue() != null) {
                        //NVR 只需停止一次实时流
                        if(!stoped){
                            // The returned API object is not used; the stop call below is static.
                            IPDirectConnectionController.getInstance().getI8HApi();
                            // Uses the id every helper received in the 20760 handler.
                            I8HAPI.StopRealPlay(entry.getValue().getRealPlayId());

                            stoped = true;
                        }

                        // Releases the channel view without stopping the shared stream again.
                        entry.getValue().releaseForchannel();
                    }
                }
            }else {
                // Plain devices each own a connection and are released one by one.
                Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> it;
                it = videoHelpers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, I8HVideoPlayHelper> entry = it.next();
                    if (entry.getValue() != null) {
                        entry.getValue().release();
                    }
                }
            }
            // The map is empty afterwards, so later lookups return null.
            videoHelpers.clear();

            // Clears every handle-to-helper registration, including intercom ones.
            StreamData.getInstance().removeAll();
        }catch (Exception e){}
    }

    private void screenShotCover(){
        // The looping form, run by screenShotHandler.
        screenShotCover(true);
    }

    /**
     * 播放中时截取封面图
     */
    private void screenShotCover(boolean loop) {
        // Captures a cover image for the selected device when it is in PREPARE_PLAY. Exceptions
        // are swallowed; loop reschedules the next capture in every case.
        try {
            I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);

            // Other states skip this round but still reschedule.
            if(i8HVideoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                // The file name is built from the selected device's serial number.
                String temp = FileNameUtils.creatScreenShotCoverFileName(selectDeviceInfoBean.getSerialNo());
                File file = new File(temp);

                i8HVideoPlayHelper.screenShotCover(file);
            }
        }catch (Exception e){
        }finally {
            // Runs even after an exception, so the cycle continues.
            if(loop) {
                delayedScreenShot();
            }
        }
    }

    /**
     * 延时截图, 已有封面图则间隔更长
     */
    private void delayedScreenShot() {
        // Cancels any pending capture first, so only one is queued at a time.
        screenShotHandler.removeCallbacksAndMessages(null);
        // Without a selected device no capture is scheduled.
        if(selectDeviceInfoBean == null){
            return;
        }

        // With an existing cover the next capture comes after 120000 ms; otherwise after 1000 ms.
        // Example: first visit, no cover, capture after 1 s; once a cover exists, every two
        // minutes.
        if(!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(selectDeviceInfoBean.getSerialNo()))){//存在文件
            screenShotHandler.sendEmptyMessageDelayed(0, SCREEN_SHOOT_DELAYED);
        }else{
            // A short delay gets the first cover soon after playback starts.
            screenShotHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment. Every message clears the queue and DRIVE_COUNTDOWN toggles listening.
     */
    Handler monitorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Repeated posts collapse into one toggle.
            monitorHandler.removeCallbacksAndMessages(null);

            switch (msg.what) {
                case DRIVE_COUNTDOWN:
                    changMonitorStatus();
                    break;
            }
        }
    };

    /**
     * Toggles listening on the selected window unless it is loading, then redraws both listen
     * icons.
     */
    private void changMonitorStatus() {
        // Missing helper: nothing happens.
        I8HVideoPlayHelper i8HVideoPlayHelper = (I8HVideoPlayHelper)videoHelpers.get(nowSelectIndex);
        if (i8HVideoPlayHelper != null) {
            // While loading only the icons are refreshed, so a delayed restore from onClickClarity
            // leaves listening off.
            if (i8HVideoPlayHelper.isShowProgress()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));

                if(adapter != null && adapter.getList() != null) {
                    // Plain devices follow the volume; NVR channels show off while talking.
                    if(getSelectDeviceInfoBean().getChannelNO() == -1){
                        adapter.getList().get(3).setIcon(i8HVideoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                    }else{
                        if(mLiveIntercomStatus) {
                            adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                        }else{
                            adapter.getList().get(3).setIcon(i8HVideoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                    mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(i8HVideoPlayHelper.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
                }
            } else {
                // The volume is read back after the toggle to choose icons.
                i8HVideoPlayHelper.opentCloseAudio2(!i8HVideoPlayHelper.getVolume());
                if(adapter != null && adapter.getList() != null) {
                    if(getSelectDeviceInfoBean().getChannelNO() == -1){
                        adapter.getList().get(3).setIcon(i8HVideoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                    }else{
                        if(mLiveIntercomStatus) {
                            adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                        }else{
                            adapter.getList().get(3).setIcon(i8HVideoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                    mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(i8HVideoPlayHelper.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
                }
            }
        }
    }

    /**
     * Message 0 runs the cover-capture loop. Each message clears the queue first, so only one
     * capture is ever pending.
     */
    Handler screenShotHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Prevents duplicate captures from piling up.
            screenShotHandler.removeCallbacksAndMessages(null);

            switch (msg.what) {
                // screenShotCover reschedules itself through delayedScreenShot.
                case 0://定时截图
                    screenShotCover();
                    break;
                case DRIVE_COUNTDOWN:
                    changMonitorStatus();
                    break;
            }
        }
    };

    /**
     * Takes a user snapshot of one window; the result arrives as message 20764.
     */
    private void screenShot(I8HVideoPlayHelper videoPlayHelper){
        // The stream is not ready while the progress bar shows.
        if (videoPlayHelper.isShowProgress()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
            return;
        }

        // Snapshots are written to storage and need both storage permissions.
        if (!((IpConnectionActivity) mActivity)
                .checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        // NVR channels are named after the entry device's name, plain devices after their own
        // name; both also use the selected serial number.
        String path =  FileNameUtils.creatScreenShotFileName(selectDeviceInfoBean.getSerialNo(), selectDeviceInfoBean.getChannelNO() != -1 ? mEnterDevice.getDeviceName() : selectDeviceInfoBean.getDeviceName());
        File file = new File(path);

        // The helper writes to path and reports back through the bus.
        videoPlayHelper.screenShot(path);
    }
}
