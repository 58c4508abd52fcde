/*
 * Edits either a device nickname or an NVR channel name, and isChannel picks which one from the
 * DeviceInfoBean given to setInfo. init shows the stored nickname at once. For a channel, it also
 * asks the parent DeviceSettingFragment for the current channel name, which arrives as bus message
 * 20570 and replaces the text. Save trims the input, refuses empty text and passes it to the
 * parent's channel or nickname setter before closing. It does so only when the parent is a
 * DeviceSettingFragment.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ChannelNvrName;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.EditDeviceNicknameLayoutBinding;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 修改设备昵称 / NVR通道名称。
 * 设备名由 DeviceSettingFragment.setDeviceNick 写入云端；通道名经父设备 TransControlv2
 * (frmDeviceChannelName) 读写，读到的名称以 20570 由总线送回。
 */
public class EditDeviceNickNameFragment extends BaseFragment<EditDeviceNicknameLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "EditDeviceNickNameFragment";

    private DeviceInfoBean deviceInfoBean;
    private ObservableField<String> name = new ObservableField<>("");
    private ObservableField<String> hint = new ObservableField<>("");

    /**
     * Must be called before init, because isChannel and init dereference this bean.
     */
    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_nickname_layout;
    }

    /**
     * NVR 的通道（非双目子设备）改的是通道名
     */
    private boolean isChannel() {
        // A non-empty father id marks a child of another device; a binocular child still counts as
        // a device, so it takes the nickname path.
        return !TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean);
    }

    @Override
    protected void init() {
        // Registered before the channel-name request so the 20570 reply can reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        String title = mActivity.getResources().getString(isChannel() ? R.string.channel_name : R.string.device_name);
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setName(name);
        getViewDataBinding().setHint(hint);
        hint.set(title);
        getViewDataBinding().search.setHint(title);
        // Shown immediately; for a channel, the name read from the device may replace it later.
        setName(deviceInfoBean.getDeviceNickName());
        if (isChannel()) {
            Fragment parent = getParentFragment();
            if (parent instanceof DeviceSettingFragment) {
                ((DeviceSettingFragment) parent).getNvrChannelName(deviceInfoBean);
            }
        }
    }

    private void setName(String text) {
        name.set(text == null ? "" : text);
        // Writes the EditText directly as well as the observable, then puts the cursor at the end
        // of the text.
        getViewDataBinding().search.setText(name.get());
        getViewDataBinding().search.setSelection(getViewDataBinding().search.getText().length());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20570://通道名称
                if (msg.arg1 == 0 && msg.obj instanceof ChannelNvrName) {
                    ChannelNvrName channelNvrName = (ChannelNvrName) msg.obj;
                    // An empty or missing channel name keeps the nickname already shown.
                    if (channelNvrName.getDeviceChannel() != null && !TextUtils.isEmpty(channelNvrName.getDeviceChannel().getDeviceChanName())) {
                        setName(channelNvrName.getDeviceChannel().getDeviceChanName());
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 名称为空时不提交
     */
    private void save() {
        // Trimmed, so input made only of spaces counts as empty.
        String text = getViewDataBinding().search.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_name_cannot_empty));
            return;
        }
        Fragment parent = getParentFragment();
        // Without a DeviceSettingFragment parent, save does nothing and the page stays open.
        if (!(parent instanceof DeviceSettingFragment)) {
            return;
        }
        // The keyboard is hidden before the page is closed.
        hideSoftInput();
        if (isChannel()) {
            ((DeviceSettingFragment) parent).setNvrChannelName(text, deviceInfoBean);
        } else {
            ((DeviceSettingFragment) parent).setDeviceNick(text);
        }
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                save();
                break;
            case R.id.clear:
                setName("");
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns false so the press is not consumed here.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Also hides the keyboard when the page is left by back rather than by save.
        hideSoftInput();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
