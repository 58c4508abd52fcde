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
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连设备灯光配置：日夜模式（IcrLightMode）和补光亮度（IcrLightAue），读 20800，写 20802（frmVideoParaEx，NVR 通道经 frmTranIPCCmd）
 */
public class I8HDeviceLightingConfigFragment extends BaseFragment<I8hDeviceLightingConfigLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "I8HDeviceLightingConfigFragment";

    private I8HDeviceInfo deviceInfo;
    private LightConfigResultBean lightConfig;
    private int lightMode;
    private int luminance;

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
        // 布局按这几项决定日间灯和定时行是否显示，绑定时要取它们的值
        getViewDataBinding().setType(new ObservableField<>(0));
        getViewDataBinding().setLightConfigType(new ObservableField<>(0));
        getViewDataBinding().setDaylight(new ObservableField<>(0));
        getViewDataBinding().lightModelCl.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().seekbarLightLuminance.setMax(100);
        getViewDataBinding().seekbarLightLuminance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    luminance = progress;
                    getViewDataBinding().contrastTv2.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sendRequest(20800, "frmImageCapability", 0, null);
    }

    private int getChannel() {
        return deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO();
    }

    private void sendRequest(int what, String command, int type, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", getChannel());
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(deviceInfo.getOperator());
        requestBean.setChannel(deviceInfo.getChannelNO());
        if (deviceInfo.getChannelNO() != -1) {
            requestBean.setUrl("frmTranIPCCmd");
            body.addProperty("Command", command);
        } else {
            requestBean.setUrl(command);
        }
        if (data == null) {
            body.addProperty("Data", "");
        } else {
            body.add("Data", data);
        }
        requestBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    private List<String> modeNames() {
        List<String> list = new ArrayList<>();
        list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic));
        list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours));
        list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white));
        list.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        return list;
    }

    private void showConfig() {
        List<String> names = modeNames();
        getViewDataBinding().lightModelTv.setText(lightMode >= 0 && lightMode < names.size() ? names.get(lightMode) : "");
        getViewDataBinding().seekbarLightLuminance.setProgress(luminance);
        getViewDataBinding().contrastTv2.setText(String.valueOf(luminance));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20800:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0 && ((I8HSettingsRequestBean) msg.obj).getResultData() instanceof LightConfigResultBean) {
                    lightConfig = (LightConfigResultBean) ((I8HSettingsRequestBean) msg.obj).getResultData();
                    lightMode = lightConfig.getIcrLightMode();
                    luminance = lightConfig.getIcrLightAue();
                    showConfig();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20802:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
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
        JsonObject data = new JsonObject();
        data.addProperty("IcrLightMode", lightMode);
        data.addProperty("IcrLightAue", luminance);
        sendRequest(20802, "frmVideoParaEx", 1, data);
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        if (position >= 0) {
            lightMode = position;
            showConfig();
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
            case R.id.light_model_cl:
                if (lightConfig == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                StandardTypeSelectFragment typeSelectFragment = new StandardTypeSelectFragment();
                typeSelectFragment.initData(R.id.light_model_cl, mActivity.getResources().getString(R.string.lighting_configuration), "",
                        modeNames(), lightMode, this);
                if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
                    addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
