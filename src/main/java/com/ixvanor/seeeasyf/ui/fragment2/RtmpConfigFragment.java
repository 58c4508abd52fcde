/*
 * Shows and edits a device's RTMP push settings. setInfo hands over the device and the config read
 * earlier, and init passes that config to the view model, which serves the list of push clients.
 * The switch and the address row are both taken from the first client. Toggling writes the new
 * main-stream flag to every client and saves through the view model. The client row opens the
 * client editor with this fragment's view model instance. The not-disturb row requests that
 * config, and the bus answer opens its page.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.RtmpConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.RtmpConfigViewModel;

import java.util.List;

/**
 * RTMP 配置：高级配置读到的 RtmpPushConfig 交给 view model；开关切换所有推流客户端的主码流推流并保存，
 * 客户端一行打开 RtmpClienConfigFragment 编辑地址（同一个 view model）。
 */
public class RtmpConfigFragment extends BaseViewModelFragment<RtmpConfigViewModel, RtmpConfigLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "RtmpConfigFragment";
    private DeviceInfoBean info;
    private RtmpConfigBean rtmpConfigBean;
    /**
     * 1 means main-stream push is on, 0 means off; bound to the layout and mirrored in the
     * switch's selected state.
     */
    private ObservableField<Integer> enable = new ObservableField<>(0);
    private ObservableField<String> rtmpPort = new ObservableField<>("");

    /**
     * Must be called before init, which hands rtmpConfigBean to the view model.
     */
    public void setInfo(DeviceInfoBean info, RtmpConfigBean rtmpConfigBean) {
        this.info = info;
        this.rtmpConfigBean = rtmpConfigBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtmp_config_layout;
    }

    @Override
    public Class<RtmpConfigViewModel> getModelClass() {
        return RtmpConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model lives in this fragment's own store; the client editor gets the same
        // instance passed directly.
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setRtmpConfigBean(rtmpConfigBean);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.rtmp_configuration), this);
        getViewDataBinding().setEnable(enable);
        getViewDataBinding().setRtmpPort(rtmpPort);
        getViewDataBinding().rtmpEnable.setOnClickListener(this);
        getViewDataBinding().clientLy.setOnClickListener(this);
        getViewDataBinding().rtmpEidt.setOnClickListener(this);
        getViewDataBinding().notDisturbLy.setOnClickListener(this);
        List<RtmpConfigBean.PushCfgDTO> pushCfg = baseViewModel.getPushCfg();
        // Taken from the first client only; an empty list or a null flag gives 0.
        enable.set(!pushCfg.isEmpty() && pushCfg.get(0).getMainEnable() != null ? pushCfg.get(0).getMainEnable() : 0);
        enable.notifyChange();
        rtmpPort.set(pushCfg.isEmpty() || pushCfg.get(0).getMainUrl() == null ? "" : pushCfg.get(0).getMainUrl());
        rtmpPort.notifyChange();
        getViewDataBinding().rtmpEnable.setSelected(enable.get() == 1);
    }

    private void switchEnable() {
        List<RtmpConfigBean.PushCfgDTO> pushCfg = baseViewModel.getPushCfg();
        // Nothing changes when no config was given, the device reports no support, or there are no
        // clients; the user sees the not-supported toast.
        if (rtmpConfigBean == null || rtmpConfigBean.getIsSupport() == 0 || pushCfg.isEmpty()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_device_not_support_rtmp_configuration));
            return;
        }
        // The new value is the opposite of the shown state; for example shown 1 makes every client
        // 0, even clients whose own flag was different.
        int value = enable.get() == 1 ? 0 : 1;
        for (RtmpConfigBean.PushCfgDTO cfg : pushCfg) {
            cfg.setMainEnable(value);
        }
        enable.set(value);
        enable.notifyChange();
        getViewDataBinding().rtmpEnable.setSelected(value == 1);
        // Saves the whole edited list for this device through the view model.
        baseViewModel.setRtmpClientInfo(pushCfg, info);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.rtmp_enable:
                switchEnable();
                break;
            case R.id.client_ly:
            case R.id.rtmp_eidt:
                // The editor is only opened when there is at least one client to edit.
                if (baseViewModel.getPushCfg().isEmpty()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_device_not_support_rtmp_configuration));
                    return;
                }
                ((MainAcitivty) mActivity).creatRtmpClienConfigFragment(baseViewModel, info);
                break;
            case R.id.not_disturb_ly:
                baseViewModel.getNotDisturbConfig(info);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 20836：设备的免打扰配置已读到，打开免打扰页
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The answer to getNotDisturbConfig, sent from the not-disturb row; other messages and
        // other payload types are ignored.
        if (msg.what == 20836 && msg.obj instanceof NotDisturbBean) {
            ((MainAcitivty) mActivity).creatNotDisturbFragment((NotDisturbBean) msg.obj, info);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
