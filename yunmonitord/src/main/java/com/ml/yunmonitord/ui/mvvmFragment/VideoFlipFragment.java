/*
 * Lets the user watch a device's live video and pick its image flip or rotation mode.
 * setDeviceInfoBean must run before init, which registers on LiveDataBusController, starts
 * playback through VideoPlayHelper and asks the view model for the current flip setting. The reply
 * arrives in handleMessage. A MinorModeBean sets model and builds the parallel lists of supported
 * modes, while any other payload offers a retry dialog. The chooser is a
 * UniversalTypeChooseFragment fed from those lists, and its result goes to model and is sent out
 * with setFilp. A main-looper handler updates speed until onDestroyView tears everything down.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentVideoFlipLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MinorModeBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.RetrieveDataDialogFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.VideoFlipFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class VideoFlipFragment extends BaseViewModelFragment<VideoFlipFragmentViewModel, FragmentVideoFlipLayoutBinding>
        implements
        LiveDataBusController.LiveDataBusCallBack,
        TitleViewForStandard.TitleClick,
        VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener,
        UniversalTypeChooseFragment.SelectResult, RetrieveDataDialogFragment.RetrieveData {
    public static final String TAG = "VideoFlipFragment";
    /**
     * setDeviceInfoBean derives the device category; init and retrieveData fetch the flip setting
     * when type is any of these three values.
     */
    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR_WIFI = 2;
    public int type = TYPE_IPC;

    /**
     * An empty fatherDeviceId means a standalone device, which is WIFI if its PK type is
     * DEVICE_TYPE_WIFI and IPC otherwise; any parent id makes it NVR_WIFI. This must run before
     * init, which reads mDeviceInfoBean.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                this.type = TYPE_WIFI;
            } else {
                this.type = TYPE_IPC;
            }
        } else {
            this.type = TYPE_NVR_WIFI;
        }
    }

    private DeviceInfoBean mDeviceInfoBean;
    private VideoPlayHelper videoPlayHelper;
    /**
     * Both fields are bound to the layout in init, and setSpeed and setModel call notifyChange so
     * the views refresh even when the new value equals the old one.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    private ObservableField<Integer> model = new ObservableField<>();


    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        this.speed.notifyChange();
    }

    public void setModel(Integer model) {
        this.model.set(model);
        this.model.notifyChange();
    }

    @Override
    public void onDestroyView() {
        // The pending refresh messages are removed first so that handleMessage cannot reach
        // videoPlayHelper after release. The bus callback is then unregistered, and playback is
        // stopped and released.
        if (list != null) {
            list.clear();
        }
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);
        // Both values start at 0 until the refresh loop and the flip reply replace them.
        setSpeed(0);
        setModel(0);
        initPlay();
        getViewDataBinding().setModel(model);
        getViewDataBinding().setSpeed(speed);
        // A message with what 3 starts the refresh loop, and each time it is handled it posts
        // itself again 2000 ms later.
        handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);

        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        if (type == TYPE_IPC || type == TYPE_WIFI || type == TYPE_NVR_WIFI) {
            getFilp();
        }
    }

    private void getFilp() {
        baseViewModel.getFilp(mDeviceInfoBean.deviceId, 1);
    }

    private void setFilp() {
        // Sends model's current value; typeSelectResult stores the chosen mode code there.
        baseViewModel.setFilp(mDeviceInfoBean.deviceId, model.get());
    }

    // Refreshes the displayed video traffic every two seconds
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                // Speed shows the player's traffic only while the status is PREPARE_PLAY; any
                // other status shows 0.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                    setSpeed(videoPlayHelper.getVideoTraffic());
                } else {
                    setSpeed(0);
                }
                handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
            }
        }
    };


    private UniversalTypeChooseFragment universalTypeChooseFragment;

    /**
     * One chooser instance is reused, and the id of the clicked view becomes its typeFrom.
     */
    private void creatModelFragment(int id) {
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        // No second copy is added while the chooser is already added. For example, codeList
        // [0,2,3] with model 2 preselects position 1, and a model missing from codeList gives -1.
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {


            // The position of model.get() in codeList is passed as the preselected position, and
            // list is passed as the entries.
            universalTypeChooseFragment.initData(id, mActivity.getResources().getString(R.string.mirror_mode), mActivity.getResources().getString(R.string.please_select_mirror_mode), list, codeList.indexOf(model.get()), this);
            addFragment(universalTypeChooseFragment, R.id.fl, UniversalTypeChooseFragment.TAG, R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }

    /**
     * The player gets its listeners and the video TextureView before videoPrepare, then the device
     * from mDeviceInfoBean before startVideo.
     */
    private void initPlay() {
        videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.startVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_flip_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Any fragment in the fl container consumes the back press, but only a
        // UniversalTypeChooseFragment is removed, with the slide-down animations.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof UniversalTypeChooseFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            }

            return true;
        } else {
            return false;

        }

    }

    @Override
    public void onSingleClick(View v) {
        // Unless the view is back or isClickRepson() is true, a click only shows a toast;
        // handleMessage calls setClickRepson(true) once a supported-mode list arrives.
        if (!(v.getId() == R.id.back || isClickRepson())) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }


        switch (v.getId()) {
            case R.id.back:

                mActivity.onBackPressed();
                break;
            case R.id.light_open_im:
            case R.id.light_open_tv:
                creatModelFragment(v.getId());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void changePlayStatus(String url, VideoPlayHelper.PlayStatus playStatus) {


    }


    /**
     * The screen callbacks report 0, and the other listener methods here do nothing.
     */
    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public void moveVideo(boolean right) {

    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<VideoFlipFragmentViewModel> getModelClass() {
        return VideoFlipFragmentViewModel.class;
    }

    @Override
    public int getScreen() {
        return 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 and 65593 show and dismiss the loading dialog, passing arg1 through to
            // HomeAcitivty.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20576:
                // A MinorModeBean with a non-empty supported list sets model, rebuilds the lists
                // and enables the buttons. One with a null or empty list changes nothing, and any
                // other payload, null included, opens the retry dialog.
                if (msg.obj != null && msg.obj instanceof MinorModeBean) {
                    MinorModeBean minorModeBean = (MinorModeBean) msg.obj;
                    if (minorModeBean.getSupportMinors() != null && minorModeBean.getSupportMinors().size() != 0) {
                        setModel(((MinorModeBean) msg.obj).getMinorMode());
                        creatSupportList(minorModeBean.getSupportMinors());
                        setClickRepson(true);
                    }
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
        }
        // Returns false for every message, including the ones handled here.
        return false;
    }

    private void creatRetrieveDataDialogFragment() {
        RetrieveDataDialogFragment
                .getInstence(mActivity.getResources().getString(R.string.failed_get_video_rollover_information), this)
                .show(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    @Override
    public void retrieveData(boolean op) {
        if (op) {
            if (type == TYPE_IPC || type == TYPE_WIFI || type == TYPE_NVR_WIFI) {
                getFilp();
            }
        }
    }

    /**
     * These lists are parallel: list.get(i) is the label shown in the chooser, and codeList.get(i)
     * is the mode code sent to the device.
     */
    private ArrayList<String> list;
    private ArrayList<Integer> codeList;

    private void creatSupportList(List<Integer> types) {
        list = new ArrayList<>();
        codeList = new ArrayList<>();
        // 0 不翻转
        // 1 水平翻转
        // 2 垂直翻转
        // 3 旋转 180
        // 4 旋转 90
        // 5 旋转 270
        if (types != null) {
            // The loop variable shadows the type field, which stays unchanged. Codes outside 0 to
            // 5 get no label and are skipped in both lists, which keeps them aligned, so [0, 2, 7]
            // gives codeList [0, 2] and two labels.
            for (int type : types
            ) {
                String s = null;
                switch (type) {
                    case 0:
                        s = mActivity.getResources().getString(R.string.pic_flip_none);
                        break;
                    case 1:
                        s = mActivity.getResources().getString(R.string.pic_flip_horizontal);
                        break;
                    case 2:
                        s = mActivity.getResources().getString(R.string.pic_flip_vertical);
                        break;
                    case 3:
                        s = mActivity.getResources().getString(R.string.pic_flip_180);
                        break;
                    case 4:
                        s = mActivity.getResources().getString(R.string.pic_flip_90);
                        break;
                    case 5:
                        s = mActivity.getResources().getString(R.string.pic_flip_270);
                        break;
                }
                if (s != null) {
                    list.add(s);
                    codeList.add(type);
                }
            }

        }
    }

    /**
     * index comes from the chooser's getStrIndex, so it is the first position whose label matches;
     * typeFrom is not used here.
     */
    @Override
    public void typeSelectResult(int typeFrom, int index, String content) {
        // The mode code at the list position becomes the model and is sent to the device at once.
        setModel(codeList.get(index));
        setFilp();
    }
}
