/*
 * Shows the advanced-settings menu for one directly connected device. Each tapped entry goes to
 * one of three places: a child screen added into the R.id.fl container, a screen on the host
 * activity, or a confirmation dialog. The menu rows come from the parent I8hDeviceSetFragment, and
 * confirmed dialogs call back into that same parent to reboot, restore defaults or restart a
 * channel. setDeviceInfo must run before the menu is used, because onClick, getType and the dialog
 * builders read deviceInfo or the type derived from it. Results of restore and channel-restart
 * requests arrive through the LiveDataBus registration made in init and released in onDestroyView.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AdvancedConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.UpdateFirmwareInfoFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.ViewModel.I8HAdvancedConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.I8HPermissionUtils;

import java.util.List;

public class I8HAdvancedConfigFragment extends BaseViewModelFragment<I8HAdvancedConfigViewModel, AdvancedConfigLayoutBinding>
        implements TitleViewForStandard.TitleClick, AdvancedConfigAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click {

    public static final String TAG = "I8HAdvancedConfigFragment";

    /**
     * ipc
     */
    public static final int TYPE_IPC = 0;
    /**
     * 多源wifi
     */
    public static final int TYPE_WIFI = 1;
    /**
     * nvr ipc
     */
    public static final int TYPE_NVR_IPC = 2;
    /**
     * 多源nvr
     */
    public static final int TYPE_NVR_WIFI = 3;
    /**
     * Set in setDeviceInfo to one of the four TYPE_ constants, or to -1 for a device with no
     * channel that is not an IPC. Only createDialog reads it, to pick the dialog height.
     */
    private int type = TYPE_IPC;

    private AdvancedConfigAdapter adapter;
    /**
     * Menu rows shared with the parent fragment; stays null when the parent is not an
     * I8hDeviceSetFragment.
     */
    private List<DeviceSetItemBean> list;
    private I8HDeviceInfo deviceInfo;

    /**
     * Shows a confirmation dialog whose click code comes back through selectTrue, so every code
     * passed here needs a matching case there. The dialog is 260dp wide and 120dp tall, or 160dp
     * tall when type is TYPE_WIFI.
     */
    private void createDialog(int click, String text) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        int height = type == TYPE_WIFI ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160) : mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        SpannableString ss = new SpannableString(text);
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), ss, new int[]{width, height}, true, true, false, this, click);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Same as createDialog but always 160dp tall whatever the type; used for both restore prompts.
     */
    private void createDialog160(int click, String text) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        SpannableString ss = new SpannableString(text);
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), ss, new int[]{width, height}, true, true, false, this, click);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Opens the video flip screen in R.id.fl for the current device; onBackPressed later gives it
     * the first chance to handle Back.
     */
    private void createVideoFlipFragment() {
        I8HDeviceVideoFlipFragment videoFlipFragment = new I8HDeviceVideoFlipFragment();
        videoFlipFragment.setDeviceInfo(deviceInfo);
        if (!FragmentCheckUtil.fragmentIsAdd(videoFlipFragment)) {
            addFragment(videoFlipFragment, R.id.fl, "I8HDeviceVideoFlipFragment");
        }
    }

    /**
     * The type argument is the code from getType (0, 1, 6 or 7), not one of this class's TYPE_
     * constants.
     */
    public void createChannelEncodeSetNewFragment(int type) {
        I8HChannelEncodeConfigFragment fragment = new I8HChannelEncodeConfigFragment();
        fragment.setDeviceInfoBean(deviceInfo);
        fragment.setType(type);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HChannelEncodeConfigFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.advanced_config_layout;
    }

    @Override
    public Class<I8HAdvancedConfigViewModel> getModelClass() {
        return I8HAdvancedConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registering under TAG is what lets handleMessage receive results; onDestroyView undoes
        // it with the same key.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        // The rows are owned by the parent settings fragment; with any other parent the adapter is
        // given null.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof I8hDeviceSetFragment) {
            list = ((I8hDeviceSetFragment) parentFragment).getAdvancedDataList();
        }
        adapter.setData(list);
    }

    @Override
    public boolean onBackPressed() {
        // A child screen in R.id.fl gets Back first. If the child consumes the event nothing else
        // happens; otherwise the child is removed and Back still counts as handled. Only when
        // there is no child does returning false let the host handle Back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof I8HDeviceVideoFlipFragment) {
                I8HDeviceVideoFlipFragment fragment1 = (I8HDeviceVideoFlipFragment) fragment;
                if (fragment1.onBackPressed()) {
                    return true;
                }
                removeFragment(R.id.fl);
            } else if (fragment instanceof I8HChannelEncodeConfigFragment) {
                I8HChannelEncodeConfigFragment fragment1 = (I8HChannelEncodeConfigFragment) fragment;
                if (fragment1.onBackPressed()) {
                    return true;
                }
                removeFragment(R.id.fl);
            } else {
                if (fragment instanceof UpdateFirmwareInfoFragment) {
                    UpdateFirmwareInfoFragment fragment1 = (UpdateFirmwareInfoFragment) fragment;
                    if (fragment1.onBackPressed()) {
                        return true;
                    }
                }
                // Any other child, including an update-firmware screen that did not consume Back,
                // is removed by instance rather than by container id.
                removeFragment(fragment);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        if (view.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    /**
     * Derives type from the channel number and isXhr. Channel -1 means the device itself: an IPC
     * maps to TYPE_WIFI or TYPE_IPC, and anything else maps to -1. Any other channel maps to
     * TYPE_NVR_WIFI or TYPE_NVR_IPC; for example, a channel 2 device with isXhr false gets
     * TYPE_NVR_IPC.
     */
    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        if (deviceInfo.getChannelNO() == -1) {
            if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                type = deviceInfo.isXhr() ? TYPE_WIFI : TYPE_IPC;
            } else {
                //nvr
                type = -1;
            }
        } else {
            type = deviceInfo.isXhr() ? TYPE_NVR_WIFI : TYPE_NVR_IPC;
        }
    }

    /**
     * Recomputes a code from deviceInfo instead of reading type. Channel -1 gives 1 when isXhr is
     * true and 0 otherwise; any other channel gives 7 or 6. It ignores the device type, so a
     * non-IPC device on channel -1 gets 0 or 1 here, while setDeviceInfo gives it -1.
     */
    public int getType() {
        if (deviceInfo.getChannelNO() == -1) {
            return deviceInfo.isXhr() ? 1 : 0;
        } else {
            return deviceInfo.isXhr() ? 7 : 6;
        }
    }

    @Override
    public void onClick(DeviceSetItemBean deviceSetItemBean) {
        // Every entry needs a logged-in device (getIsLogin equal to 1); otherwise only an offline
        // toast is shown.
        if (deviceInfo.getIsLogin() != 1) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }
        switch (deviceSetItemBean.getType()) {
            case coding_set:
                //编码设置
                createChannelEncodeSetNewFragment(getType());
                break;
            case video_flip_set:
                //视频翻转设置
                createVideoFlipFragment();
                break;
            case time_set:
                //设备时间设置
                ((IpConnectionActivity) mActivity).createDeviceTimeSetFragment(deviceInfo);
                break;
            case disinfo:
                //磁盘管理
                ((IpConnectionActivity) mActivity).createDiskManageFragment(deviceInfo, null);
                break;
            case reoot_set:
                //设备重启
                if (!TextUtils.isEmpty(deviceInfo.getUserName()) && !deviceInfo.getUserName().equals("admin")) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_reset_permission));
                } else if (I8HPermissionUtils.checkPermissionHasReset(deviceInfo)) {
                    createDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                }
                break;
            case simple_restore:
                //简单恢复默认
                createDialog160(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                break;
            case fully_restore:
                //完全恢复默认
                String text;
                // Xhr devices get a prompt that also mentions unbinding the user; both variants
                // use click code 3.
                if (deviceInfo.isXhr()) {
                    text = getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship);
                } else {
                    text = getResources().getString(R.string.restore_all_configuration_data_device);
                }
                createDialog160(3, text);
                break;
            case channel_restart:
                //重启通道
                createDialog(4, mActivity.getResources().getString(R.string.is_reset_channel));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in init so that results stop arriving once the view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 20792 and 20793 are handled alike and differ only in whether the simple or the
        // full restore strings are shown. Each handled result first posts 65593 to the
        // IpConnectionActivity channel, with the original code as arg1.
        switch (msg.what) {
            case 20792:
            case 20793:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, msg.what, 0));
                // An arg1 of 0 means success, and the child screens are then cleared through
                // removeListNoBaseAllFragment. On failure the break leaves them open after the
                // failure toast.
                if (msg.arg1 == 0) {
                    String msgStr = msg.what == 20792
                            ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_success)
                            : SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_success);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), msgStr);
                } else {
                    String msgStr = msg.what == 20792
                            ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_failed)
                            : SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_failed);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), msgStr);
                    break;
                }
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                break;
            case 20794:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_success));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_failed));
                    break;
                }
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                break;
        }
        // Returns false in every case, including the ones handled above.
        return false;
    }

    @Override
    public void selectTrue(int click) {
        // Receives the click code given to createDialog or createDialog160 once the user confirms.
        // Code 0 reboots, 4 restarts the channel, and 2 and 3 request a Simple or an All restore.
        // Each action goes through the parent I8hDeviceSetFragment and is skipped with any other
        // parent; unknown codes do nothing.
        switch (click) {
            case 0:
                //重启设备
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) parentFragment).deviceReboot();
                }
                break;
            case 4:
                //重启通道
                Fragment parentFragment1 = getParentFragment();
                if (parentFragment1 instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) parentFragment1).resetChannel();
                }
                break;
            case 2:
                //恢复默认参数
                Fragment parentFragment2 = getParentFragment();
                if (parentFragment2 instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) parentFragment2).restoreDevice("Simple"); //简单
                }
                break;
            case 3:
                //完全恢复默认
                Fragment parentFragment3 = getParentFragment();
                if (parentFragment3 instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) parentFragment3).restoreDevice("All"); //完全
                }

                break;
        }
    }
}
