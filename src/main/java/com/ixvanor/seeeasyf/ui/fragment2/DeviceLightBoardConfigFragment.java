/*
 * Edits a device's lighting: light type, on/off mode, brightness, and the day/night mode with its
 * day start and end. setDeviceInfoBean picks the IPC or NVR layout type. init binds the fields and
 * sends a read when a device is set. The 65641 reply is stored and copied into the fields by
 * initLightConfig, which also decides whether editing is allowed. Three pickers share one selector
 * overlay and report back through typeSelectResult with the TYPE_FROM codes. Confirming builds a
 * Method 2 write from the fields and the stored read, and the 65648 reply only shows a toast.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.LightConfigResultBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceLightBoardConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯光配置：LightConfig 服务 Method 1 读取（65641），确定时 Method 2 写入灯光类型、开关模式、亮度与日夜模式（65648）。
 */
public class DeviceLightBoardConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceLightBoardConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "LightingConfigFragment";
    /**
     * IPC is used for a device with no parent id and NVR for one that has a parent id;
     * setDeviceInfoBean chooses between them.
     */
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    /**
     * Passed to the selector as its from value and returned in typeSelectResult to tell which
     * picker answered.
     */
    public static final int TYPE_FROM_DAY_LIGHT = 0;
    public static final int TYPE_FROM_MODEL = 1;
    public static final int TYPE_FROM_SWITCH = 2;

    /**
     * Bound to the layout but not changed in this class.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    private ObservableField<Integer> mType = new ObservableField<>(TYPE_IPC);
    private ObservableField<Integer> luminance = new ObservableField<>(0);
    /**
     * daylight and mSwitch hold picker positions, which are sent as the device's mode numbers.
     * modle holds a raw light type name from the supported list.
     */
    private ObservableField<Integer> daylight = new ObservableField<>(0);
    private ObservableField<String> modle = new ObservableField<>("");
    private ObservableField<Integer> mSwitch = new ObservableField<>(0);
    /**
     * startTime and endTime are bound but not written in this class. startDayTime and endDayTime
     * come from the read and are sent back as DayStart and DayEnd.
     */
    private ObservableField<Integer> startTime = new ObservableField<>(0);
    private ObservableField<Integer> endTime = new ObservableField<>(0);
    private ObservableField<Integer> startDayTime = new ObservableField<>(0);
    private ObservableField<Integer> endDayTime = new ObservableField<>(0);
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Holds the last successful read and stays null until then, which blocks setLightInfo. Its
     * day/night thresholds are reused on write.
     */
    private LightConfigResultBean lightConfigResultBean;
    /** 设备支持的灯光类型（Ir、Warm、White、Ir_Warm、Ir_White） */
    private List<String> supportLightsList = new ArrayList<>();
    private StandardTypeSelectFragment typeSelectFragment;

    public void setDeviceInfoBean(DeviceInfoBean bean) {
        mDeviceInfoBean = bean;
        if (bean != null) {
            // A blank parent id marks a standalone device and any other value a channel under a
            // parent. A null bean keeps the previous type.
            mType.set(TextUtils.isEmpty(bean.getFatherDeviceId()) ? TYPE_IPC : TYPE_NVR);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_light_board_config_layout;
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
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lighting_configuration), this);
        getViewDataBinding().setBean(mDeviceInfoBean);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().setDaylight(daylight);
        getViewDataBinding().setModle(modle);
        getViewDataBinding().setLightswitch(mSwitch);
        getViewDataBinding().setStarttime(startTime);
        getViewDataBinding().setEndTime(endTime);
        getViewDataBinding().setStartdaytime(startDayTime);
        getViewDataBinding().setEnddayTime(endDayTime);
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().lightModelTv.setOnClickListener(this);
        getViewDataBinding().lightModelIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().seekbarLightLuminance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    set(luminance, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // With no device, no read is sent, so editing stays locked.
        if (mDeviceInfoBean != null) {
            getLightConfig();
        }
    }

    /**
     * notifyChange forces the layout to refresh even when set sees the same value and would not
     * notify.
     */
    private <T> void set(ObservableField<T> field, T value) {
        field.set(value);
        field.notifyChange();
    }

    private void getLightConfig() {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            baseViewModel.service(65641, mDeviceInfoBean.getDeviceId(), "LightConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取成功后才能设置；亮度 0~100；设备回报的阈值无效时用默认 20/21/2
     */
    private void setLightInfo() {
        if (lightConfigResultBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        // Unboxes the brightness, which comes from the read or from the slider.
        int currentLight = luminance.get();
        if (currentLight < 0 || currentLight > 100) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        LightConfigResultBean.DayNightMode old = lightConfigResultBean.getDayNightMode();
        try {
            JSONObject dayNightMode = new JSONObject();
            dayNightMode.put("DayNightMode", daylight.get());
            dayNightMode.put("DayStart", startDayTime.get());
            dayNightMode.put("DayEnd", endDayTime.get());
            // The read thresholds are reused only when both are within 0 to 255 and day-to-night
            // is not above night-to-day. For example, 30 and 25 fail and are replaced, while 20
            // and 40 with a delay of 5 are sent as read.
            if (old == null || old.getDayToNightThreshold() > old.getNightToDayThreshold()
                    || old.getDayToNightThreshold() < 0 || old.getDayToNightThreshold() > 255
                    || old.getNightToDayThreshold() < 0 || old.getNightToDayThreshold() > 255) {
                dayNightMode.put("DayToNightThreshold", 20);
                dayNightMode.put("NightToDayThreshold", 21);
                dayNightMode.put("Delay", 2);
            } else {
                dayNightMode.put("DayToNightThreshold", old.getDayToNightThreshold());
                dayNightMode.put("NightToDayThreshold", old.getNightToDayThreshold());
                dayNightMode.put("Delay", old.getDelay());
            }
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            // LightType is sent as the raw name, such as Ir, not the display text from lightName.
            args.put("LightType", modle.get());
            args.put("IcrLightMode", mSwitch.get());
            args.put("IcrLightAue", currentLight);
            args.put("DayNightMode", dayNightMode);
            baseViewModel.service(65648, mDeviceInfoBean.getDeviceId(), "LightConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initLightConfig(LightConfigResultBean resultBean) {
        // A null list becomes an empty one, which later makes the light model picker refuse to
        // open.
        supportLightsList = resultBean.getSupportLights() == null ? new ArrayList<String>() : resultBean.getSupportLights();
        // A reported light type is what unlocks editing. A reply with an empty type keeps every
        // control except back locked.
        if (!TextUtils.isEmpty(resultBean.getLightType())) {
            setClickRepson(true);
            if (resultBean.getDayNightMode() != null) {
                set(daylight, resultBean.getDayNightMode().getDayNightMode());
                set(startDayTime, resultBean.getDayNightMode().getDayStart());
                set(endDayTime, resultBean.getDayNightMode().getDayEnd());
            }
            set(mSwitch, resultBean.getIcrLightMode());
            set(luminance, resultBean.getIcrLightAue());
            set(modle, resultBean.getLightType());
            // The slider is moved here because the field does not drive it. setProgress reports
            // fromUser false, so the listener does not write back.
            getViewDataBinding().seekbarLightLuminance.setProgress(resultBean.getIcrLightAue());
        } else {
            setClickRepson(false);
        }
    }

    /**
     * Any name other than Ir, Warm and White, including the combined types, shows the dual-light
     * text.
     */
    private String lightName(String light) {
        switch (light) {
            case "Ir":
                return mActivity.getResources().getString(R.string.light_cofig_InfraredMode);
            case "Warm":
                return mActivity.getResources().getString(R.string.light_cofig_WarmLightMode);
            case "White":
                return mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode);
            default:
                return mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode);
        }
    }

    private void showSelect(int from, String title, List<String> list, int select) {
        if (typeSelectFragment == null) {
            typeSelectFragment = new StandardTypeSelectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            // select is the position of the current value. For the model picker, a type not in the
            // supported list gives -1.
            typeSelectFragment.initData(from, title, "", list, select, this);
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int from, int position, String value) {
        switch (from) {
            // Day/night positions 0 to 4 (external trigger, automatic, colour, black and white,
            // timing) are stored directly as the mode value.
            case TYPE_FROM_DAY_LIGHT:
                set(daylight, position);
                break;
            case TYPE_FROM_MODEL:
                // The position indexes supportLightsList, so the stored value is the raw type
                // name; positions out of range are ignored.
                if (position >= 0 && position < supportLightsList.size()) {
                    set(modle, supportLightsList.get(position));
                }
                break;
            // Switch positions 0 to 2 (off, manual, automatic) become IcrLightMode.
            case TYPE_FROM_SWITCH:
                set(mSwitch, position);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65641:
                if (msg.arg1 == 0 && msg.obj instanceof LightConfigResultBean) {
                    lightConfigResultBean = (LightConfigResultBean) msg.obj;
                    initLightConfig(lightConfigResultBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 65648:
                // Only the status is checked; the payload of a write reply is not inspected.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Every control except back stays locked until initLightConfig has enabled editing.
        if (v.getId() != R.id.back && !isClickRepson()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.im:
            case R.id.tv: {
                List<String> list = new ArrayList<>();
                list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
                list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic));
                list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours));
                list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white));
                list.add(mActivity.getResources().getString(R.string.timing));
                showSelect(TYPE_FROM_DAY_LIGHT, mActivity.getResources().getString(R.string.lighting_configuration), list, daylight.get());
                break;
            }
            case R.id.light_model_tv:
            case R.id.light_model_im: {
                // With no supported types there is nothing to choose from.
                if (supportLightsList.isEmpty()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                List<String> list = new ArrayList<>();
                for (String light : supportLightsList) {
                    list.add(lightName(light));
                }
                showSelect(TYPE_FROM_MODEL, mActivity.getResources().getString(R.string.lighting_configuration), list, supportLightsList.indexOf(modle.get()));
                break;
            }
            case R.id.light_open_tv:
            case R.id.light_open_im: {
                List<String> list = new ArrayList<>();
                list.add(mActivity.getResources().getString(R.string.light_cofig_close));
                list.add(mActivity.getResources().getString(R.string.light_cofig_Manual));
                list.add(mActivity.getResources().getString(R.string.light_cofig_automatic));
                showSelect(TYPE_FROM_SWITCH, mActivity.getResources().getString(R.string.lighting_configuration), list, mSwitch.get());
                break;
            }
            case R.id.sure:
                setLightInfo();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // If the selector overlay is open in R.id.fl, back closes it and returns true as consumed.
        // Otherwise false leaves back handling to the host.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in init, before the view is torn down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
