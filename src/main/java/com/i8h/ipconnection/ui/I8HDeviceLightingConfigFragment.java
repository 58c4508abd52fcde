/*
 * Reads and edits a device's lighting settings through ObservableField values bound to the layout.
 * init binds the fields, wires clicks and the brightness seek bar, then sends the 20800 read.
 * handleMessage copies the reply into the fields and keeps it as lightConfig, which save and the
 * pickers require. Clicks open either a StandardTypeSelectFragment, whose choice returns through
 * typeSelectResult, or a time dialog, whose result returns through setChioseTime. save combines
 * the edited fields with thresholds from lightConfig and sends the 20802 write.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.LightConfigResultBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hDeviceLightingConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectionDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连设备灯光配置：日夜模式（DayNightMode）、补光类型（LightType）、补光开关（IcrLightMode）和补光亮度（IcrLightAue），
 * 读 20800，写 20802（frmVideoParaEx，NVR 通道经 frmTranIPCCmd）；界面由绑定布局的字段显示
 */
public class I8HDeviceLightingConfigFragment extends BaseFragment<I8hDeviceLightingConfigLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "I8HDeviceLightingConfigFragment";

    /**
     * Values of mType that tell the layout whether this is a standalone device or an NVR channel.
     */
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    /** 选择页回传的来源：日夜模式、补光类型、补光开关 */
    public static final int TYPE_FROM_DAY_LIGHT = 0;
    public static final int TYPE_FROM_MODEL = 1;
    public static final int TYPE_FROM_SWITCH = 2;

    private I8HDeviceInfo deviceInfo;
    /**
     * The last successful read. It stays null until the first read succeeds, and both save and the
     * pickers check it.
     */
    private LightConfigResultBean lightConfig;
    private ObservableField<Integer> mType = new ObservableField<>(TYPE_IPC);
    private ObservableField<Integer> daylight = new ObservableField<>(0);
    private ObservableField<String> modle = new ObservableField<>("");
    private ObservableField<Integer> mSwitch = new ObservableField<>(0);
    private ObservableField<Integer> luminance = new ObservableField<>(0);
    /**
     * Day period start and end, in seconds since midnight.
     */
    private ObservableField<Integer> startDayTime = new ObservableField<>(0);
    private ObservableField<Integer> endDayTime = new ObservableField<>(0);

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_lighting_config_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lighting_configuration), this);
        // 布局按这些字段显示日夜模式、补光类型、补光开关、亮度和定时行
        mType.set(deviceInfo.getChannelNO() == -1 ? TYPE_IPC : TYPE_NVR);
        getViewDataBinding().setType(mType);
        // The light config type is bound as a fixed 0 and never changed in this fragment.
        getViewDataBinding().setLightConfigType(new ObservableField<>(0));
        getViewDataBinding().setDaylight(daylight);
        getViewDataBinding().setModle(modle);
        getViewDataBinding().setLightswitch(mSwitch);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().setStartdaytime(startDayTime);
        getViewDataBinding().setEnddayTime(endDayTime);
        getViewDataBinding().lightDayCl.setOnClickListener(this);
        getViewDataBinding().lightModelCl.setOnClickListener(this);
        getViewDataBinding().lightOpenCl.setOnClickListener(this);
        getViewDataBinding().start2.setOnClickListener(this);
        getViewDataBinding().stop2.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        // Brightness on the seek bar ranges from 0 to 100.
        getViewDataBinding().seekbarLightLuminance.setMax(100);
        getViewDataBinding().seekbarLightLuminance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update luminance; changes made in code are not copied back.
                if (fromUser) {
                    luminance.set(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The first read uses the command frmImageCapability with Type 0 and empty Data.
        sendRequest(20800, "frmImageCapability", 0, null);
    }

    private int getChannel() {
        // Standalone devices are addressed as channel 1 in the body.
        return deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO();
    }

    private void sendRequest(int what, String command, int type, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", getChannel());
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(deviceInfo.getOperator());
        // The request bean keeps the raw channel number, which is -1 for standalone devices, while
        // the body uses getChannel().
        requestBean.setChannel(deviceInfo.getChannelNO());
        // NVR channels go through frmTranIPCCmd with the real command in the body's Command field.
        // Standalone devices use the command directly as the URL.
        if (deviceInfo.getChannelNO() != -1) {
            requestBean.setUrl("frmTranIPCCmd");
            body.addProperty("Command", command);
        } else {
            requestBean.setUrl(command);
        }
        if (data == null) {
            // With no payload, Data is an empty string rather than an object.
            body.addProperty("Data", "");
        } else {
            body.add("Data", data);
        }
        requestBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    private String lightName(String light) {
        // Ir, Warm and White map to their own names; any other value, including an unknown one, is
        // shown as dual light.
        switch (light) {
            case "Ir":
                return getString(R.string.light_cofig_InfraredMode);
            case "Warm":
                return getString(R.string.light_cofig_WarmLightMode);
            case "White":
                return getString(R.string.light_cofig_WhiteLightMode);
            default:
                return getString(R.string.light_cofig_Dual_Light_mode);
        }
    }

    private void showSelect(int from, int title, List<String> list, int select) {
        StandardTypeSelectFragment typeSelectFragment = new StandardTypeSelectFragment();
        typeSelectFragment.initData(from, getString(title), "", list, select, this);
        // The picker is added into R.id.fl only when FragmentCheckUtil reports it as not added.
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 白天时段的开始/结束时间（当天的秒数）在时分对话框里选
     */
    private void showTimeChoiceFragment(int typeId, int second) {
        TimeSelectionDialogFragment timeSelectionDialogFragment = new TimeSelectionDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(timeSelectionDialogFragment)) {
            // Splits seconds into hour and minute, e.g. 27000 becomes 7 h 30 min; leftover seconds
            // are dropped.
            timeSelectionDialogFragment.setHourMinute(second / 3600, second % 3600 / 60);
            timeSelectionDialogFragment.setFromType(typeId);
            timeSelectionDialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
        }
    }

    public void setChioseTime(int viewId, int hour, int min) {
        if (viewId == R.id.start2) {
            // Converts back to seconds, so 7:30 becomes 27000. View ids other than start2 and
            // stop2 are ignored.
            startDayTime.set(hour * 60 * 60 + min * 60);
        } else if (viewId == R.id.stop2) {
            endDayTime.set(hour * 60 * 60 + min * 60);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20800:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // Success needs arg1 0 and a LightConfigResultBean result. On failure the fields
                // keep their old values, and lightConfig stays as it was, possibly null.
                if (msg.arg1 == 0 && ((I8HSettingsRequestBean) msg.obj).getResultData() instanceof LightConfigResultBean) {
                    lightConfig = (LightConfigResultBean) ((I8HSettingsRequestBean) msg.obj).getResultData();
                    // Day/night mode and times update only when the reply contains a DayNightMode
                    // block; light type, switch and brightness are always copied.
                    if (lightConfig.getDayNightMode() != null) {
                        daylight.set(lightConfig.getDayNightMode().getDayNightMode());
                        startDayTime.set(lightConfig.getDayNightMode().getDayStart());
                        endDayTime.set(lightConfig.getDayNightMode().getDayEnd());
                    }
                    modle.set(lightConfig.getLightType());
                    mSwitch.set(lightConfig.getIcrLightMode());
                    luminance.set(lightConfig.getIcrLightAue());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20802:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // The write result checks arg1 only.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    /**
     * 保存需先读到设备当前值
     */
    private void save() {
        if (lightConfig == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // 阈值沿用设备读到的值，无效时用默认 20/21/2；NVR 通道的 IPC 阈值字段是小写 to
        LightConfigResultBean.DayNightMode old = lightConfig.getDayNightMode();
        // Valid needs 0 ≤ DayToNight ≤ NightToDay ≤ 255. For example, a read of 30 and 10 fails
        // the check, so the defaults are sent instead.
        boolean valid = old != null && old.getDayToNightThreshold() <= old.getNightToDayThreshold()
                && old.getDayToNightThreshold() >= 0 && old.getNightToDayThreshold() <= 255;
        boolean ipc = deviceInfo.getChannelNO() == -1;
        JsonObject dayNightMode = new JsonObject();
        dayNightMode.addProperty("DayNightMode", daylight.get());
        dayNightMode.addProperty("DayStart", startDayTime.get());
        dayNightMode.addProperty("DayEnd", endDayTime.get());
        dayNightMode.addProperty(ipc ? "DayToNightThreshold" : "DaytoNightThreshold", valid ? old.getDayToNightThreshold() : 20);
        dayNightMode.addProperty(ipc ? "NightToDayThreshold" : "NighttoDayThreshold", valid ? old.getNightToDayThreshold() : 21);
        dayNightMode.addProperty("Delay", valid ? old.getDelay() : 2);
        JsonObject data = new JsonObject();
        // Light type, switch mode and brightness are taken from the edited bound fields.
        data.addProperty("LightType", modle.get());
        data.addProperty("IcrLightMode", mSwitch.get());
        data.addProperty("IcrLightAue", luminance.get());
        data.add("DayNightMode", dayNightMode);
        sendRequest(20802, "frmVideoParaEx", 1, data);
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        // A negative position, meaning nothing was chosen, leaves all values unchanged.
        if (position < 0) {
            return;
        }
        switch (type) {
            case TYPE_FROM_DAY_LIGHT:
                // The list position is the day/night mode value itself, in the order built in
                // onSingleClick.
                daylight.set(position);
                break;
            case TYPE_FROM_MODEL:
                // The position indexes getSupportLights, which is in the same order as the names
                // shown.
                modle.set(lightConfig.getSupportLights().get(position));
                break;
            case TYPE_FROM_SWITCH:
                // 0 is off, 1 is manual and 2 is automatic, in the order listed in onSingleClick.
                mSwitch.set(position);
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.sure:
                save();
                break;
            case R.id.start2:
                // The time dialog opens at the current start or end value.
                showTimeChoiceFragment(v.getId(), startDayTime.get());
                break;
            case R.id.stop2:
                showTimeChoiceFragment(v.getId(), endDayTime.get());
                break;
            case R.id.light_day_cl:
            case R.id.light_model_cl:
            case R.id.light_open_cl:
                // 设备没报补光类型时不能选
                if (lightConfig == null || (v.getId() == R.id.light_model_cl && lightConfig.getSupportLights().isEmpty())) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_parameter_cannot_set));
                    return;
                }
                List<String> list = new ArrayList<>();
                if (v.getId() == R.id.light_day_cl) {
                    // 选中的位置就是设备的日夜模式值
                    list.add(getString(R.string.light_cofig_day_ligth_external_trigger));
                    list.add(getString(R.string.light_cofig_day_ligth_automatic));
                    list.add(getString(R.string.light_cofig_day_ligth_colours));
                    list.add(getString(R.string.light_cofig_day_ligth_black_white));
                    list.add(getString(R.string.timing));
                    showSelect(TYPE_FROM_DAY_LIGHT, R.string.lighting_configuration, list, daylight.get());
                } else if (v.getId() == R.id.light_model_cl) {
                    for (String light : lightConfig.getSupportLights()) {
                        list.add(lightName(light));
                    }
                    // The current light type is preselected by its index in the support list; a
                    // type missing from that list gives -1.
                    showSelect(TYPE_FROM_MODEL, R.string.light_cofig_mode, list, lightConfig.getSupportLights().indexOf(modle.get()));
                } else {
                    list.add(getString(R.string.light_cofig_close));
                    list.add(getString(R.string.light_cofig_Manual));
                    list.add(getString(R.string.light_cofig_automatic));
                    showSelect(TYPE_FROM_SWITCH, R.string.light_cofig_switch, list, mSwitch.get());
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // A picker open in R.id.fl is closed first and the back press is consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus key used in init so that later results are not delivered here.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
