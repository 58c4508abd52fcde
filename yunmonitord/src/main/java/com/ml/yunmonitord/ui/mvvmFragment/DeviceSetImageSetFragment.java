/*
 * Shows a live video preview of a device next to four sliders for brightness, contrast, saturation
 * and hue, and writes the slider values back to the device. init starts playback, binds the
 * observable fields to the layout, locks the sliders, asks the view model for the current colour
 * settings and starts a two-second timer that refreshes the traffic figure. The reply arrives
 * through handleMessage, which fills the sliders and unlocks them; a failed read opens a retry
 * dialog instead. Each slider release, and the restore-defaults button, sends all four current
 * values together through changeColour. setDeviceInfoBean must be called before init, since init
 * reads the device id and parent id from that bean.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentDeviceSetImageSetLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.VideoeffectBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.RetrieveDataDialogFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.DeviceSetImageSetFragmentViewModel;

/**
 * 图像设置Fragment
 */
public class DeviceSetImageSetFragment extends BaseViewModelFragment<DeviceSetImageSetFragmentViewModel, FragmentDeviceSetImageSetLayoutBinding> implements VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, LiveDataBusController.LiveDataBusCallBack, SeekBar.OnSeekBarChangeListener, TitleViewForStandard.TitleClick, RetrieveDataDialogFragment.RetrieveData {
    /**
     * Used as the registration key with LiveDataBusController, so the same value must be passed
     * when registering in init and unregistering in onDestroyView.
     */
    public static final String TAG = "DeviceSetImageSetFragment";
    //定义一个观察数据变化的配置类
    private ObservableField<Integer> speed = new ObservableField<>();


    /**
     * Holds the brightness shown by the layout; it mirrors the slider and is the value
     * changeColour sends, and the contrast, saturability and chroma fields below work the same
     * way.
     */
    private ObservableField<Integer> luminance = new ObservableField<>();
    //显示图像的亮度对比度等


    private ObservableField<Integer> contrast = new ObservableField<>();
    //显示图像的 饱和度


    private ObservableField<Integer> saturability = new ObservableField<>();

    //色调


    private ObservableField<Integer> chroma = new ObservableField<>();


    //  直播封装
    private VideoPlayHelper videoPlayHelper;
    // 当前的设备信息
    private DeviceInfoBean mDeviceInfoBean;


    /**
     * Must be called before init runs, because init, initPlay and every device request read the
     * device id or parent id from this bean.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * ObservableField.set notifies only when the stored object differs, so notifyChange forces the
     * bound views to refresh on every call; the timer calls this every two seconds.
     */
    public void setSpeed(Integer s) {
        speed.set(s);
        speed.notifyChange();

    }

    /**
     * Updates the bound field and moves the slider to match, so a value from the device or from
     * the restore button shows in both places; setProgress unboxes the value, so a null would
     * throw here.
     */
    public void setLuminance(Integer l) {
        luminance.set(l);
        luminance.notifyChange();

        if (getViewDataBinding().seekbarLuminance!=null){
            getViewDataBinding().seekbarLuminance.setProgress(l);
        }
    }

    public void setContrast(Integer c) {
        contrast.set(c);
        contrast.notifyChange();

        if (getViewDataBinding().seekbarContrast!=null){
            getViewDataBinding().seekbarContrast.setProgress(c);
        }
    }

    public void setSaturability(Integer s) {
        saturability.set(s);
        saturability.notifyChange();
        if (getViewDataBinding().seekbarSaturability!=null){
            getViewDataBinding().seekbarSaturability.setProgress(s);
        }

    }

    public void setChroma(Integer c) {
        chroma.set(c);
        chroma.notifyChange();
        if (getViewDataBinding().seekbarChroma!=null){
            getViewDataBinding().seekbarChroma.setProgress(c);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_image_set_layout;
    }

    /**
     * Reports a single video pane to VideoPlayHelper; getScreen below returns the same count.
     */
    @Override
    public int getNowScreenSpil() {
        return 1;
    }

    @Override
    public void changePlayStatus(String videoId, VideoPlayHelper.PlayStatus status) {

    }

    @Override
    public int getScreen() {
        return 1;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void moveVideo(boolean move) {

    }

    //页面销毁的时候 关闭定时器 停止接收通知
    @Override
    public void onDestroyView() {
        // Pending timer messages are dropped first, so the speed handler cannot run against the
        // player after it is stopped and released below.
        messageHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        //销毁直播
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Shown when reading the colour settings fails; the user's answer comes back through
     * retrieveData.
     */
    private void creatRetrieveDataDialogFragment() {
        RetrieveDataDialogFragment retrieveDataDialogFragment = RetrieveDataDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_image_information), this);
        retrieveDataDialogFragment.show(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    /**
     * Confirming repeats the colour read, whose reply lands in handleMessage again; declining
     * leaves the page.
     */
    @Override
    public void retrieveData(boolean isSure) {
        if (isSure) {
            baseViewModel.getColorInfo(mDeviceInfoBean.getDeviceId());
        } else {
            //结束当前页面

            mActivity.onBackPressed();

        }
    }

    /**
     * Order matters here: the slider floors are set before the listeners are attached, the sliders
     * are locked until a device reply unlocks them in handleMessage, and the timer's first tick
     * comes two seconds after init.
     */
    @Override
    protected void init() {


        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        //初始化标题
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.image_set), this);


        setSpeed(0);

        // A device with no parent id gets a slider floor of 0 and a device with a parent id gets a
        // floor of 1; SeekBar.setMin exists only from API 26, so on older versions only the
        // starting value differs.
        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            setLuminance(0);
            setContrast(0);
            setSaturability(0);
            setChroma(0);
            if (Build.VERSION.SDK_INT >= 26) {
                getViewDataBinding().seekbarLuminance.setMin(0);
                getViewDataBinding().seekbarSaturability.setMin(0);
                getViewDataBinding().seekbarContrast.setMin(0);
                getViewDataBinding().seekbarChroma.setMin(0);
            }
        } else {
            setLuminance(1);
            setContrast(1);
            setSaturability(1);
            setChroma(1);
            if (Build.VERSION.SDK_INT >= 26) {
                getViewDataBinding().seekbarLuminance.setMin(1);
                getViewDataBinding().seekbarSaturability.setMin(1);
                getViewDataBinding().seekbarContrast.setMin(1);
                getViewDataBinding().seekbarChroma.setMin(1);
            }
        }

        //设置直播


        initPlay();

        //绑定数据到页面
        getViewDataBinding().setSpeed(speed);
        //绑定点击事件
        getViewDataBinding().restoreDefault.setOnClickListener(this);
        // root and root2 pass the click gate in onSingleClick, and their clicks do nothing there.
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        //设置数据
        getViewDataBinding().setContrast(contrast);


        getViewDataBinding().setChroma(chroma);

        getViewDataBinding().setSaturability(saturability);
        getViewDataBinding().setLuminance(luminance);
        // 监听  亮度 饱和度  对比度 和 色度


        getViewDataBinding().seekbarLuminance.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarSaturability.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarContrast.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarChroma.setOnSeekBarChangeListener(this);

        getViewDataBinding().seekbarLuminance.setOnClickListener(this);
        getViewDataBinding().seekbarSaturability.setOnClickListener(this);
        getViewDataBinding().seekbarContrast.setOnClickListener(this);
        getViewDataBinding().seekbarChroma.setOnClickListener(this);


        // The sliders stay locked until a valid colour reply arrives, so the user cannot send
        // values before the device's own values are known.
        enalbSeekBar(false, getViewDataBinding().seekbarLuminance, getViewDataBinding().seekbarSaturability, getViewDataBinding().seekbarContrast, getViewDataBinding().seekbarChroma);
        //初始化完成 获取  亮度  饱和度  对比度
        baseViewModel.getColorInfo(mDeviceInfoBean.getDeviceId());
        //开启定时器
        messageHandler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
    }


    //设置seekbar是否可触摸
    private void enalbSeekBar(boolean enalb, SeekBar... seekBars) {
        // setSeekBarTouch is called on each slider passed in, with the same flag for all of them.
        for (SeekBar s : seekBars) {
            setSeekBarTouch(s, enalb);
        }

    }


    private void initPlay() {
        // 初始化 直播
        videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
        //设置直播的状态监听
        videoPlayHelper.setPlayStatusListener(this);
        //设置直播的 监听
        videoPlayHelper.setScreenListener(this);
        //将textureview 放在视频中
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        //准备直播
        videoPlayHelper.videoPrepare();
        //设置直播iotid
        videoPlayHelper.setIotid(mDeviceInfoBean);
        //开始直播
        videoPlayHelper.startVideo();
    }


    @Override
    public void onFastClick(View v) {

    }

    //改变设备的亮度 对比度 饱和度 和色度
    public void changeColour(int luminan, int contrast, int saturability, int chroma) {

        // With a null view model this is a silent no-op and nothing is sent.
        if (baseViewModel != null) {
            baseViewModel.changeColour(mDeviceInfoBean.getDeviceId(), luminan, contrast, saturability, chroma);
        }

    }

    //判断如果还没有获取到默认的颜色信息 就不设置
    @Override
    public void onSingleClick(View v) {
        //判断是否可以点击
        if (!(v.getId() == R.id.back || v.getId() == R.id.root || v.getId() == R.id.root2)) {
            // Every view other than back, root and root2 is refused with a toast until the click
            // flag is set, which happens only after a valid colour reply in handleMessage.
            if (!isClickRepson()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                return;
            }
        }

        switch (v.getId()) {
            case R.id.back:


                mActivity.onBackPressed();


                break;
            case R.id.restore_default:
                setColorDefult();
                break;
            case R.id.root:
                break;
        }
    }

    //点击恢复默认
    private void setColorDefult() {
        // Each of the four values is set to 128 and moved onto its slider, then all four are sent
        // to the device in one call.
        setLuminance(128);
        setContrast(128);
        setSaturability(128);
        setChroma(128);
        //改变默认颜色
        changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
    }

    @Override
    public Class<DeviceSetImageSetFragmentViewModel> getModelClass() {
        return DeviceSetImageSetFragmentViewModel.class;
    }


    //帮助点击
    @Override
    public void offlineHelp() {
        ((HomeAcitivty) mActivity).creatDeviceOfflineHelpFragment();

    }

    //创建定时器 处理速度
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread; each tick of message 3 reposts itself two seconds later, so the
        // loop keeps going until onDestroyView clears the queue. Traffic is shown only while the
        // player status is PREPARE_PLAY; any other status shows 0.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {//更新速度
                //获取 速度 和播放状态
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                    setSpeed(videoPlayHelper.getVideoTraffic());
                } else {
                    setSpeed(0);
                }
                messageHandler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);

            }
        }
    };

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Colour read reply: arg1 of 0 means success and obj holds the VideoeffectBean. The
            // values are applied only when none of the four is -1; otherwise nothing changes, the
            // sliders stay locked and no dialog is shown.
            case 35://获取亮度等信息
                if (message.arg1 == 0) {
                    VideoeffectBean videoeffectBean = (VideoeffectBean) message.obj;
                    //在属性发生变化的时候重新赋值 方便其他更新操作的时候直接取值
                    if (videoeffectBean!=null&&videoeffectBean.getBrigthness()!=-1&&videoeffectBean.getContrast()!=-1&&videoeffectBean.getHue()!=-1&&videoeffectBean.getSaturation()!=-1){
                    setLuminance(videoeffectBean.getBrigthness());
                    setContrast(videoeffectBean.getContrast());
                    setSaturability(videoeffectBean.getSaturation());
                    setChroma(videoeffectBean.getHue());
                    setClickRepson(true);
                    enalbSeekBar(true, getViewDataBinding().seekbarLuminance, getViewDataBinding().seekbarSaturability, getViewDataBinding().seekbarContrast, getViewDataBinding().seekbarChroma);
                    }
                } else {//获取当前的默认信息失败
                    creatRetrieveDataDialogFragment();
                }

                break;
            // Shows or hides the shared loading dialog, passing arg1 through to the activity.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),message.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(message.arg1);
                break;
        }
        // Returns false for every message, whether it was handled or not.
        return false;
    }

    /**
     * Keeps the fields in step while dragging but sends nothing; the device write waits for
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        //设置seekbar的值
        switch (seekBar.getId()) {
            case R.id.seekbar_luminance: //亮度
                setLuminance(i);
                break;
            case R.id.seekbar_contrast:    //对比度
                setContrast(i);
                break;
            case R.id.seekbar_saturability: //饱和度
                setSaturability(i);
                break;
            case R.id.seekbar_chroma: //色度
                setChroma(i);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * On release the moved slider's value is stored, then all four current values go out together;
     * for example, moving brightness to 200 with the others at 128 sends 200, 128, 128, 128.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.seekbar_luminance: //亮度
                setLuminance(seekBar.getProgress());
                changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
                break;
            case R.id.seekbar_contrast:    //对比度
                setContrast(seekBar.getProgress());
                changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
                break;
            case R.id.seekbar_saturability: //饱和度
                setSaturability(seekBar.getProgress());
                changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
                break;
            case R.id.seekbar_chroma: //色度
                setChroma(seekBar.getProgress());
                changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());

                break;
        }
    }

}
