/*
 * Shows a live sub-stream preview of one device and lets the user adjust brightness, contrast,
 * saturation and hue with four seek bars. init binds the observable fields to the layout, starts
 * the preview, locks the bars and asks the view model for the current colour values. When
 * handleMessage gets code 20804 with valid values, it loads them into the fields and bars, unlocks
 * the bars and sets the click flag; a failed read offers a retry dialog. Releasing a bar or
 * tapping restore default sends all four values through changeColour, and code 20805 reports
 * whether that write worked. setDeviceInfo must be called before init.
 */
package com.i8h.ipconnection.ui;

import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hPreviewImageConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.RetrieveDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.ViewModel.I8HDeviceImageConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.view.I8HSimpleVideoPlayHelper;

public class I8HDeviceImageConfigFragment
        extends BaseViewModelFragment<I8HDeviceImageConfigViewModel, I8hPreviewImageConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, SeekBar.OnSeekBarChangeListener
        , TitleViewForStandard.TitleClick, RetrieveDialogFragment.RetrieveData {

    public static final String TAG = "I8HDeviceImageConfigFragment";

    /**
     * Set to 0 in initDataView and bound to the layout; nothing else here changes it.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    /**
     * Each of these four fields mirrors one seek bar. The setters below keep each field and its
     * bar in step, and changeColour reads all four together.
     */
    private ObservableField<Integer> luminance = new ObservableField<>();
    private ObservableField<Integer> contrast = new ObservableField<>();
    private ObservableField<Integer> saturability = new ObservableField<>();
    private ObservableField<Integer> chroma = new ObservableField<>();

    /**
     * Created in initPlay; stopped, released and nulled in onDestroyView.
     */
    private I8HSimpleVideoPlayHelper videoPlayHelper;

    /**
     * Device being configured. It is read by initDataView, initPlay and every view model call, so
     * setDeviceInfo must run before init.
     */
    private I8HDeviceInfo mDeviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_preview_image_config_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.image_set), this);
        // Fields, bindings and listeners are set up before the preview starts and before the bars
        // are locked.
        initDataView();
        initPlay();

        // The bars stay locked through setSeekBarTouch until a 20804 reply with valid values
        // unlocks them.
        enalbSeekBar(false
                , getViewDataBinding().seekbarLuminance
                , getViewDataBinding().seekbarSaturability
                , getViewDataBinding().seekbarContrast
                , getViewDataBinding().seekbarChroma);

        // The reply is handled in handleMessage under code 20804.
        baseViewModel.getColorInfo(mDeviceInfoBean);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<I8HDeviceImageConfigViewModel> getModelClass() {
        return I8HDeviceImageConfigViewModel.class;
    }

    @Override
    public void onSingleClick(View view) {


        // Back and the two root views respond at any time. Any other clicked view, including
        // restore default and the seek bars, gets past this check only once isClickRepson is true,
        // which handleMessage sets after valid colour values load; before that a "cannot set"
        // toast is shown.
        if ((view.getId() == R.id.back) || (view.getId() == R.id.root) || (view.getId() == R.id.root2 || (isClickRepson()))) {
            switch (view.getId()) {

                case R.id.back:
                    mActivity.onBackPressed();
                    break;
                // Reachable only after the colour values have loaded, because of the check above.
                case R.id.restore_default:
                    setColorDefault();
                    break;
                default:
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        }


    }


    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The player is stopped and released, and the field is nulled, so a later initPlay would
        // build a fresh helper.
        videoPlayHelper.stopVideo(true);
        videoPlayHelper.release();
        videoPlayHelper = null;
        super.onDestroyView();


    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            // Colour read result. With arg1 == 0, the values are applied only if the bean exists
            // and none of the four is -1; otherwise the bars stay locked and no toast is shown.
            // The message to the activity is sent before arg1 is checked.
            case 20804:
                // tell the activity to dismiss its progress dialog
                LiveDataBusController
                        .getInstance()
                        .sendBusMessage("IpConnectionActivity",
                                Message.obtain(null
                                        , 65593
                                        , msg.what
                                        , 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean<I8HVideoeffectBean> bean = (I8HSettingsRequestBean<I8HVideoeffectBean>) msg.obj;
                    I8HVideoeffectBean videoeffectBean = bean.getResultData();
                    if ((videoeffectBean != null) && (videoeffectBean.getBrigthness() != -1 && videoeffectBean.getContrast() != -1 && videoeffectBean.getHue() != -1 && videoeffectBean.getSaturation() != -1)) {
                        setLuminance(videoeffectBean.getBrigthness());
                        setContrast(videoeffectBean.getContrast());
                        setSaturability(videoeffectBean.getSaturation());
                        setChroma(videoeffectBean.getHue());
                        // From here on, onSingleClick accepts restore default and the other gated
                        // views.
                        setClickRepson(true);
                        enalbSeekBar(true
                                , getViewDataBinding().seekbarLuminance
                                , getViewDataBinding().seekbarSaturability
                                , getViewDataBinding().seekbarContrast
                                , getViewDataBinding().seekbarChroma);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_image_configuration_information));
                    // After a failed read, the dialog lets the user fetch again or leave; see
                    // retrieveData.
                    creatRetrieveDataDialogFragment();
                }
                break;
            // Result of a write started by changeColour. It only shows a toast: the fields and
            // bars keep the user's values even when the write fails.
            case 20805:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null
                        , 65593
                        , msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication
                            .getInstance()
                            , SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication
                            .getInstance()
                            , SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                }
                break;

        }

        // Returns false for every message.
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Updates the field on every change, user-driven or not, but sends nothing to the device;
        // writes happen only in onStopTrackingTouch. The setters call setProgress, which re-enters
        // here with the same value, and ProgressBar does not report an unchanged progress, so this
        // stops after one round.
        switch (seekBar.getId()) {

            case R.id.seekbar_luminance:
                setLuminance(progress);
                break;
            case R.id.seekbar_saturability:
                setSaturability(progress);
                break;
            case R.id.seekbar_contrast:
                setContrast(progress);
                break;
            case R.id.seekbar_chroma:
                setChroma(progress);
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Any other bar id returns early, so only the four colour bars trigger a write.
        switch (seekBar.getId()) {

            case R.id.seekbar_luminance:
                setLuminance(seekBar.getProgress());
                break;
            case R.id.seekbar_saturability:
                setSaturability(seekBar.getProgress());
                break;
            case R.id.seekbar_contrast:
                setContrast(seekBar.getProgress());
                break;
            case R.id.seekbar_chroma:
                setChroma(seekBar.getProgress());
                break;
            default:
                return;
        }

        // All four current values are sent together, not just the changed one. For example, moving
        // luminance to 200 with the others at 128 sends 200, 128, 128, 128.
        changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
    }

    /**
     * 恢复默认
     */
    private void setColorDefault() {

        // Each value is set to 128, and the four are then written to the device at once.
        setLuminance(128);
        setContrast(128);
        setSaturability(128);
        setChroma(128);
        changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
    }

    /**
     * 初始化数据和视图
     */
    private void initDataView() {
        setSpeed(0);
        // A channel number of -1 starts every value at 0 with a minimum of 0; any other channel
        // starts at 1 with a minimum of 1. ProgressBar.setMin exists only from API 26, so below
        // that the bars keep a minimum of 0 and only the starting values differ.
        if (mDeviceInfoBean.getChannelNO() == -1) {
            setLuminance(0);
            setContrast(0);
            setSaturability(0);
            setChroma(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getViewDataBinding().seekbarLuminance.setMin(1);
                getViewDataBinding().seekbarSaturability.setMin(1);
                getViewDataBinding().seekbarContrast.setMin(1);
                getViewDataBinding().seekbarChroma.setMin(1);
            }
        }
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().restoreDefault.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        getViewDataBinding().setContrast(contrast);
        getViewDataBinding().setChroma(chroma);
        getViewDataBinding().setSaturability(saturability);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().seekbarLuminance.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarSaturability.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarContrast.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarChroma.setOnSeekBarChangeListener(this);

        // Bar taps reach onSingleClick, which shows the "cannot set" toast while the values are
        // still unloaded.
        getViewDataBinding().seekbarLuminance.setOnClickListener(this);
        getViewDataBinding().seekbarSaturability.setOnClickListener(this);
        getViewDataBinding().seekbarContrast.setOnClickListener(this);
        getViewDataBinding().seekbarChroma.setOnClickListener(this);

    }

    /**
     * Applies setSeekBarTouch to each bar given; with no bars it does nothing.
     */
    private void enalbSeekBar(boolean isEnable, SeekBar... seekBar) {

        for (SeekBar seekBar1 : seekBar) {
            setSeekBarTouch(seekBar1, isEnable);
        }

    }

    /**
     * An existing helper is reused. Device, texture view and sub stream are all set before
     * startVideo.
     */
    private void initPlay() {
        if (videoPlayHelper == null) {
            videoPlayHelper = new I8HSimpleVideoPlayHelper(SeeApplication.getMyApplication());
        }

        videoPlayHelper.setDeviceInfoBean(mDeviceInfoBean);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setStreamType(I8HSimpleVideoPlayHelper.StreamType.SUB_STREAM);
        videoPlayHelper.startVideo();
    }

    /**
     * notifyChange makes bound views refresh even when the value is unchanged, because
     * ObservableField.set only notifies when the value differs. The bar is then moved to match.
     * The three setters below work the same way.
     */
    public void setChroma(Integer chroma) {

        this.chroma.set(chroma);
        this.chroma.notifyChange();
        if (getViewDataBinding().seekbarChroma != null) {
            getViewDataBinding().seekbarChroma.setProgress(chroma);
        }
    }

    public void setLuminance(Integer luminance) {
        this.luminance.set(luminance);
        this.luminance.notifyChange();
        if (getViewDataBinding().seekbarLuminance != null) {
            getViewDataBinding().seekbarLuminance.setProgress(luminance);
        }
    }

    public void setContrast(Integer contrast) {
        this.contrast.set(contrast);
        this.contrast.notifyChange();
        if (getViewDataBinding().seekbarContrast != null) {
            getViewDataBinding().seekbarContrast.setProgress(contrast);
        }
    }

    public void setSaturability(Integer saturability) {
        this.saturability.set(saturability);
        this.saturability.notifyChange();
        if (getViewDataBinding().seekbarSaturability != null) {
            getViewDataBinding().seekbarSaturability.setProgress(saturability);
        }
    }


    /**
     * Unlike the colour setters, there is no bar to move.
     */
    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        this.speed.notifyChange();
    }

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.mDeviceInfoBean = deviceInfo;
    }

    /**
     * Does nothing when baseViewModel is null. Callers pass the Integer fields, which initDataView
     * fills, so unboxing finds non-null values after init.
     */
    public void changeColour(int luminance1, int contrast1, int saturability1, int chroma1) {

        if (baseViewModel != null) {
            baseViewModel.setColorInfo(mDeviceInfoBean
                    , new I8HVideoeffectBean(luminance1, contrast1, saturability1, chroma1));
        }
    }

    private void creatRetrieveDataDialogFragment() {
        RetrieveDialogFragment retrieveDialogFragment = RetrieveDialogFragment
                .getInstence(mActivity.getResources().getString(R.string.failed_get_image_information)
                        , this);
        // Shown through the child fragment manager, so it belongs to this fragment.
        retrieveDialogFragment.show(getChildFragmentManager(), "RetrieveDialogFragment");
    }


    @Override
    public void retrieveData(boolean isRetrieveData) {
        // true requests the colour values again, which leads to another 20804 reply; false leaves
        // the screen through the activity's back handling.
        if (isRetrieveData) {
            baseViewModel.getColorInfo(mDeviceInfoBean);
        } else {
            mActivity.onBackPressed();
        }
    }


}
