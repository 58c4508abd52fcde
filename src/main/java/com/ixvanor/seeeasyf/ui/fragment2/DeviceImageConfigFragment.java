/*
 * Edits four colour values of a device on sliders. init binds the observable fields to the layout
 * and sends a read. Each reply coded 35 that carries a VideoeffectBean copies its values into both
 * the fields and the sliders, and it unlocks editing. Dragging only updates the bound field. A
 * write goes out when the finger lifts or when restore default is pressed, and it always sends all
 * four current values. setDeviceInfoBean must run before init, since every request uses its device
 * id.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VideoeffectBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PreviewImageConfigLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图像色彩：VideoEffect 服务 Method 1 读亮度/对比度/饱和度/色度，松开滑块时 Method 2 写入（均为 35）；
 * 恢复默认把四项设为 128。
 */
public class DeviceImageConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, PreviewImageConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "DeviceImageConfigFragment";
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Bound to the layout but not changed anywhere in this class.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    /**
     * These fields start at 0 and hold the last values read or dragged. changeColour unboxes them,
     * so they must stay non-null.
     */
    private ObservableField<Integer> luminance = new ObservableField<>(0);
    private ObservableField<Integer> contrast = new ObservableField<>(0);
    private ObservableField<Integer> saturability = new ObservableField<>(0);
    private ObservableField<Integer> chroma = new ObservableField<>(0);

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_image_config_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The view model uses the same tag as the bus registration above.
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.image_set), this);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().setContrast(contrast);
        getViewDataBinding().setSaturability(saturability);
        getViewDataBinding().setChroma(chroma);
        // 取值 0~255
        for (SeekBar seekBar : new SeekBar[]{getViewDataBinding().seekbarLuminance, getViewDataBinding().seekbarContrast,
                getViewDataBinding().seekbarSaturability, getViewDataBinding().seekbarChroma}) {
            seekBar.setMax(255);
        }
        getViewDataBinding().seekbarLuminance.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarContrast.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarSaturability.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarChroma.setOnSeekBarChangeListener(this);
        getViewDataBinding().restoreDefault.setOnClickListener(this);
        // An empty bean with Method 1 is the read request; its reply fills the sliders.
        request(1, new VideoeffectBean());
    }

    private void request(int method, VideoeffectBean bean) {
        try {
            // The bean's Gson fields become the JSON arguments and Method is added on top, so
            // reads and writes share this path and the code 35.
            JSONObject args = new JSONObject(new Gson().toJson(bean));
            args.put("Method", method);
            baseViewModel.service(35, mDeviceInfoBean.getDeviceId(), "VideoEffect", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void changeColour() {
        VideoeffectBean bean = new VideoeffectBean();
        bean.setBrigthness(luminance.get());
        bean.setContrast(contrast.get());
        bean.setSaturation(saturability.get());
        bean.setHue(chroma.get());
        request(2, bean);
    }

    /**
     * Moves both the bound field and the slider. setProgress calls onProgressChanged with fromUser
     * false, which returns early, so the field is not set twice.
     */
    private void set(ObservableField<Integer> field, SeekBar seekBar, int value) {
        field.set(value);
        field.notifyChange();
        seekBar.setProgress(value);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 35) {
            if (msg.arg1 == 0 && msg.obj instanceof VideoeffectBean) {
                VideoeffectBean bean = (VideoeffectBean) msg.obj;
                // Editing is enabled only by a successful reply. Until then, slider releases and
                // restore default show the cannot-set toast.
                setClickRepson(true);
                set(luminance, getViewDataBinding().seekbarLuminance, bean.getBrigthness());
                set(contrast, getViewDataBinding().seekbarContrast, bean.getContrast());
                set(saturability, getViewDataBinding().seekbarSaturability, bean.getSaturation());
                set(chroma, getViewDataBinding().seekbarChroma, bean.getHue());
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
            }
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic moves from set are ignored here, because they have already updated the
        // field.
        if (!fromUser) {
            return;
        }
        ObservableField<Integer> field;
        int id = seekBar.getId();
        if (id == R.id.seekbar_luminance) {
            field = luminance;
        } else if (id == R.id.seekbar_contrast) {
            field = contrast;
        } else if (id == R.id.seekbar_saturability) {
            field = saturability;
        } else {
            // Any slider id not matched above falls through to chroma.
            field = chroma;
        }
        // Only the local field changes while dragging; nothing is sent until onStopTrackingTouch.
        field.set(progress);
        field.notifyChange();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Each release sends all four values, not only the one from the slider just moved.
        if (isClickRepson()) {
            changeColour();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.restore_default:
                if (!isClickRepson()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                set(luminance, getViewDataBinding().seekbarLuminance, 128);
                set(contrast, getViewDataBinding().seekbarContrast, 128);
                set(saturability, getViewDataBinding().seekbarSaturability, 128);
                set(chroma, getViewDataBinding().seekbarChroma, 128);
                // Sends the four values of 128 just set, as a Method 2 write.
                changeColour();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
