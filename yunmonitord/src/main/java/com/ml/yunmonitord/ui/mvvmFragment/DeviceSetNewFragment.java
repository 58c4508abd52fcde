/*
 * Device settings screen: it shows a row list chosen by the kind of device, checks each tapped row
 * against the device's online state and its share permissions, and opens the matching settings
 * page in the R.id.fl container. Requests go through the view model, and their replies come back
 * to handleMessage keyed by msg.what, which then opens a page, shows a toast or moves a multi-step
 * flow forward. Firmware upgrade runs as a chain: property fetch, upgrade query, an optional disk
 * check, the upgrade check, then progress polling through mUpdataFirmwareHandler every three
 * seconds. Polling ends when the upgrade is done, when it fails, or after six failed replies in a
 * row. Callers must set deviceInfoBean and fromType before init runs; onDestroyView stops the
 * polling and unregisters from the bus.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentDeviceSetNewLayoutBinding;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicesetItemBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.FindDevPwd;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.DeviceSetNewUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleViewForMediaPlay;
import com.ml.yunmonitord.viewmodel.DeviceSetNewFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click target for the title bar, the adapter rows, both dialog kinds and the bus
 * callback, so every one of those results ends up in the methods below.
 */
public class DeviceSetNewFragment extends BaseViewModelFragment<DeviceSetNewFragmentViewModel, FragmentDeviceSetNewLayoutBinding> implements TitleViewForMediaPlay.TitleClick, DeviceSetNewAdapter.ItemClick, DialogFragment2.Click, DeleteDeivceDialogFragment.Click, LiveDataBusController.LiveDataBusCallBack {



    /**
     * The fromType value for a screen opened from the device list; onDestroyView only acts on
     * FROM_TYPE_MEDIA_PLAY.
     */
    public static final int FROM_TYPE_DEVICE_LIST = 0;
    /**
     * notifyChange is called after set so the bound layout refreshes even when the same value is
     * set again. Must run before the view is created, because init binds fromType and
     * onDestroyView reads its value.
     */
    public void setFromType(int fromType) {
        this.fromType.set(fromType);
        this.fromType.notifyChange();
    }

    /**
     * 从媒体播放界面进入
     */
    public static final int FROM_TYPE_MEDIA_PLAY = 1;
    /**
     * Also serves as the key this fragment registers and unregisters under on
     * LiveDataBusController.
     */
    public static final String TAG = "DeviceSetNewFragment";

    /**
     * Observable so that the layout, which receives it through setFromtype in init, can react to
     * where the screen was opened from.
     */
    private ObservableField<Integer> fromType = new ObservableField<>();

    /**
     * The device or channel being configured; set through setDeviceInfoBean and dereferenced in
     * init with no null check, so it must be set first.
     */
    DeviceInfoBean deviceInfoBean = null;

    /**
     * Filled only by the 65582 reply, which init requests only when status is 1; until then it
     * stays null and is passed on as null to the smart config and time pages.
     */
    private DeviceAbilityBean mDeviceAbilityBean;

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Teardown runs in reverse of init: stop polling, notify the media screen if needed, stop
     * screen light, unregister from the bus, then call super.
     */
    @Override
    public void onDestroyView() {
        // Drops any pending progress poll so the handler does not call the view model after the
        // view is gone.
        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
        // Only when the screen was opened from media play does it post 65727 to
        // MediaPlayNewFragment on the bus.
        if (fromType.get() == FROM_TYPE_MEDIA_PLAY) {
            LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65727));
        }
        ((HomeAcitivty) mActivity).stopScreenLight();
        // Pairs with the addRegister under TAG in init; without it the bus would keep calling back
        // into a destroyed view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Binds the bean and fromType, sets the title, builds the row list, wires the section click
     * listeners and starts the ability fetch for devices whose status is 1.
     */
    @Override
    protected void init() {
        ((HomeAcitivty) mActivity).stopScreenLight();
        // Registers under TAG so bus messages addressed to this screen reach the callback.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setBean(deviceInfoBean);
        getViewDataBinding().setFromtype(fromType);
        // An empty father id marks a top-level device and gets the device_setting title; any child
        // channel gets channel_setting.
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_setting), this);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_setting), this);
        }
        // The adapter must exist and be attached before resetLP, which fills it through
        // adapter.setData.
        adapter = new DeviceSetNewAdapter();
        getViewDataBinding().baseBody.setAdapter(adapter);
        adapter.setListener(this);
        resetLP(deviceInfoBean);
        getViewDataBinding().cradBody.setOnClickListener(this);
        getViewDataBinding().yunBody.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().intelligentBody.setOnClickListener(this);
        getViewDataBinding().advancedBody.setOnClickListener(this);
        getViewDataBinding().smartComfigBody.setOnClickListener(this);
        // Clears any upgrade info from an earlier visit, since the 65685 case later reads this
        // field.
        firmwareUpgradeBean = null;
        // Ability data is only requested when status is 1; for any other status mDeviceAbilityBean
        // stays as it was.
        if (deviceInfoBean.getStatus() == 1) {
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
        }
        //判断下是子设备并且不是双目，直接屏蔽删除功能
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
            // A child that is not a double-eye channel loses the delete button; top-level devices
            // and double-eye children keep it.
            getViewDataBinding().delete.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the row set by device kind, moves advancedTitle below a different section, and sizes
     * baseBody to hold all rows. The branches are tried in order, so the device's own PK type wins
     * before any child-device test.
     */
    private void resetLP(DeviceInfoBean bean) {
        //WiFi设备
        if (bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
            // For WiFi devices the advanced section is anchored below intelligent_body.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            lp.topToBottom = R.id.intelligent_body;
            getViewDataBinding().advancedTitle.setLayoutParams(lp);
            List<DevicesetItemBean> list = deviceSetNewFragmentHelp.creatBaseBean(deviceSetNewFragmentHelp.creatWifiEnum(), bean);
            adapter.setData(list);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
            // Height is one dp_48 per row, so a list of 6 rows gives baseBody a height of 6 ×
            // dp_48 and the list never needs to scroll.
            lp2.height = MyApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * (list.size());
            getViewDataBinding().baseBody.setLayoutParams(lp2);
            //4G设备
        } else if (bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            lp.topToBottom = R.id.smart_comfig_body;
            getViewDataBinding().advancedTitle.setLayoutParams(lp);
            List<DevicesetItemBean> list = deviceSetNewFragmentHelp.creatBaseBean(deviceSetNewFragmentHelp.creatOtherEnum(), bean);
            adapter.setData(list);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
            lp2.height = MyApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * (list.size());
            getViewDataBinding().baseBody.setLayoutParams(lp2);
            //如果是NVR设备
        } else if (bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            List<DevicesetItemBean> list = deviceSetNewFragmentHelp.creatBaseBean(deviceSetNewFragmentHelp.creatNVREnum(), bean);
            adapter.setData(list);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
            lp.height = MyApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * (list.size());
            getViewDataBinding().baseBody.setLayoutParams(lp);
            //双目设备，或双目的子设备
        } else if (bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR || !TextUtils.isEmpty(bean.getFatherDeviceId()) && DeviceSetNewUtils.getChildDeviceIsDoubleEye(bean)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            lp.topToBottom = R.id.base_body;
            getViewDataBinding().advancedTitle.setLayoutParams(lp);
            List<DevicesetItemBean> list = deviceSetNewFragmentHelp.creatBaseBean(deviceSetNewFragmentHelp.creatDoubleEyeEnum(), bean);
            adapter.setData(list);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
            lp2.height = MyApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * (list.size());
            getViewDataBinding().baseBody.setLayoutParams(lp2);
        } else if (!TextUtils.isEmpty(bean.getFatherDeviceId()) && DeviceSetNewUtils.getChildDeviceIsWIFI(bean)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            lp.topToBottom = R.id.intelligent_body;
            getViewDataBinding().advancedTitle.setLayoutParams(lp);
            List<DevicesetItemBean> list = deviceSetNewFragmentHelp.creatBaseBean(deviceSetNewFragmentHelp.creatNVRWifiEnum(), bean);
            adapter.setData(list);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
            lp2.height = MyApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * (list.size());
            getViewDataBinding().baseBody.setLayoutParams(lp2);
        } else if (!TextUtils.isEmpty(bean.getFatherDeviceId()) && !DeviceSetNewUtils.getChildDeviceIsWIFI(bean)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            lp.topToBottom = R.id.smart_comfig_body;
            getViewDataBinding().advancedTitle.setLayoutParams(lp);
            List<DevicesetItemBean> list = deviceSetNewFragmentHelp.creatBaseBean(deviceSetNewFragmentHelp.creatNVROtherEnum(), bean);
            adapter.setData(list);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
            lp2.height = MyApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * (list.size());
            getViewDataBinding().baseBody.setLayoutParams(lp2);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            lp.topToBottom = R.id.smart_comfig_body;
            getViewDataBinding().advancedTitle.setLayoutParams(lp);
            List<DevicesetItemBean> list = deviceSetNewFragmentHelp.creatBaseBean(deviceSetNewFragmentHelp.creatOtherEnum(), bean);
            adapter.setData(list);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
            lp2.height = MyApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * (list.size());
            getViewDataBinding().baseBody.setLayoutParams(lp2);
        }
    }

    /**
     * Back goes to the child page in R.id.fl first. Pages with their own back handling are asked
     * first and are removed only when they return false. Returns true whenever a child page
     * exists, so the host activity only acts when the container is empty.
     */
    @Override
    public boolean onBackPressed() {
        // Only the fragment in R.id.fl is looked at; a page stacked under it is reached by later
        // back presses.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof DialogFragment2) {
                // Dialog-style pages are removed without animation; full pages use removeFragment.
                removeNoAnimFragment(R.id.fl);
            } else if (fragment instanceof OsdConfigFragment) {
                if (!((OsdConfigFragment) fragment).onBackPressed())
                    removeFragment(R.id.fl);
            } else if (fragment instanceof LightingConfigFragment) {
                if (!((LightingConfigFragment) fragment).onBackPressed())
                    removeFragment(R.id.fl);
            } else if (fragment instanceof DeviceSetVideoManageWifiFragment) {
                if (!((DeviceSetVideoManageWifiFragment) fragment).onBackPressed())
                    removeFragment(R.id.fl);
            } else if (fragment instanceof AdvancedConfigurationFragment) {
                if (!((AdvancedConfigurationFragment) fragment).onBackPressed())
                    removeFragment(R.id.fl);
            } else if (fragment instanceof FirwareUpdateShowFragment) {
                // The update notice page is removed at once and is not asked about back first.
                removeNoAnimFragment(fragment);
            } else if (fragment instanceof FirmwareUpgradeScheduleFragment) {
                if (!((FirmwareUpgradeScheduleFragment) fragment).onBackPressed())
                    removeNoAnimFragment(fragment);
            } else if (fragment instanceof FirmwareUpgradeInfoFragment) {
                if (!((FirmwareUpgradeInfoFragment) fragment).onBackPressed())
                    removeFragment(fragment);
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }


    /**
     * Only the delete button and the title back button are handled here; the other section
     * listeners set in init reach no case in this switch.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                deleteDevice(view);
                break;
            case R.id.back:
                // Goes through the activity so that onBackPressed above gets first chance to close
                // a child page.
                mActivity.onBackPressed();
                break;
        }
    }


    @Override
    public void onFastClick(View view) {
    }


    /**
     * Chooses the confirm text and shows the delete confirmation with DIALOG_TYPE_DELETE; the
     * actual action is picked in selectTrue(int).
     */
    private void deleteDevice(View view) {
        String title = mActivity.getResources().getString(R.string.is_delet_device);
        // Only an owned WiFi device with devicecloud 1 and devicepaytype 3 gets the
        // device_set2_string9 text; every other device gets is_delet_device.
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
            if (deviceInfoBean.getOwned() == 1) {
                if (deviceInfoBean.getDevicecloud() == 1) {
                    if (deviceInfoBean.getDevicepaytype() == 3) {
                        title = mActivity.getResources().getString(R.string.device_set2_string9);
                    }
                }
            }
        }
        // Owners and sharers see the same dialog here; selectTrue(2) is where the owned flag
        // splits restore from unshare.
        if(deviceInfoBean.getOwned() == 1){
            creatSureCancleDialog(title, DIALOG_TYPE_DELETE);
        }else {
            creatSureCancleDialog(title, DIALOG_TYPE_DELETE);
        }

    }

    /**
     * Value handed to the dialog as which, and read back in selectTrue(int) case 2.
     */
    public static final int DIALOG_TYPE_DELETE = 2;
    //在删除界面显示删除云存储
    public static final int DIALOG_TYPE_DELETE_WIFI = 3;

    /**
     * Shows a 260 by 120 dp confirm dialog in R.id.fl under DialogFragment2.TAG; this fragment is
     * the click target and gets which back in selectTrue.
     */
    public void creatSureCancleDialog(String title, int which) {
        DialogFragment2 dialogFragment2 = DialogFragment2.getInstance();
        int[] ints = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment2.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(title), ints, true, true, false, this, which);
        addNoAnimFragment(dialogFragment2, R.id.fl, DialogFragment2.TAG);
    }

    /**
     * Shows a taller 260 by 200 dp delete dialog; it is added under DialogFragment2.TAG, so both
     * dialog kinds share one tag in the container.
     */
    private void creatDeletDevice(String title, int which) {
        DeleteDeivceDialogFragment deleteDeivceDialogFragment = new DeleteDeivceDialogFragment();
        deleteDeivceDialogFragment.setInts(new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260),
                MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)});
        deleteDeivceDialogFragment.initContent(title, false, this, which);
        addNoAnimFragment(deleteDeivceDialogFragment, R.id.fl, DialogFragment2.TAG);
    }

    /**
     * Opens WebActivity with type 3 and an empty title; the url carries the device name and the
     * nickname, falling back to the device name when the nickname is empty.
     */
    private void creatShowWebFragment2(DeviceInfoBean temp) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", "");
        bundle.putString("url", "http://pay.example:10006/user/v1/menu?deviceName=" + temp.getDeviceName()
                + "&nickName=" + (TextUtils.isEmpty(temp.getDeviceNickName()) ? temp.getDeviceName() : temp.getDeviceNickName()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }



    @Override
    public Class<DeviceSetNewFragmentViewModel> getModelClass() {
        return DeviceSetNewFragmentViewModel.class;
    }

    /**
     * Must be called before the fragment is added, since init and the row handlers read this field
     * with no null check.
     */
    public void setDeviceInfoBean(DeviceInfoBean infoBean) {
        this.deviceInfoBean = infoBean;
    }

    private DeviceSetNewAdapter adapter;

    /**
     * Builds the enum lists and item beans for the main, about and advanced row sets.
     */
    private DeviceSetNewFragmentHelp deviceSetNewFragmentHelp = new DeviceSetNewFragmentHelp();


    /**
     * Routes a tapped row to its page after the checks that row needs. Most rows call checkIsOwn
     * with a permission kind first: 4 for push, 5 for device settings, 6 for smart config, 7 for
     * the intelligent alarm.
     */
    @Override
    public void onClick(DevicesetItemBean bean) {

        // The name and about rows skip this guard so they still work while the device is at status
        // 3, which is shown as offline.
        if(bean.getType() != DeviceSetNewFragmentHelp.BaesType.device_name_set && bean.getType() != DeviceSetNewFragmentHelp.BaesType.about_device) {
            if (deviceInfoBean.getStatus() == 3) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
        }

        switch (bean.getType()) {
            // Name row: a channel_name row on an offline device only shows a toast. A double-eye
            // channel edits its main device, a top-level device edits itself, and a plain child
            // needs permission 5 first.
            case device_name_set:
                //通道设置必须要通道是在线状态
                if (bean.getName().equals(MyApplication.getResourcesContext().getResources().getString(R.string.channel_name)) &&
                        deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                } else {
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        creatDeviceName(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean));
                    } else {
                        //普通子设备需要判断有没有设置权限，主设备不用判断
                        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                            creatDeviceName(deviceInfoBean);
                        } else if (checkIsOwn(5)) {
                            creatDeviceName(deviceInfoBean);
                        }
                    }
                }
                break;
            case osd_set:
                if (checkIsOwn(5)) {
                    creatOsdFragment(deviceInfoBean);
                }
                break;
            case about_device:
                //判断下必要数据有没有加载过，没加载过就去加载，不然直接用。
                if (deviceInfoBean.getmDevicePropertyBean() == null && !DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                    // With no property loaded, only the fetch is sent here; clearing
                    // propertyForUpgrade makes the 65568 reply open the about page rather than
                    // start an upgrade query.
                    propertyForUpgrade = false;
                    baseViewModel.getDeviceProperty(deviceInfoBean.deviceId);
                } else {
                    // Double-eye channels show the main device's details, and no fetch is needed
                    // for them.
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        creatAboutDevice(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean));
                    } else {
                        creatAboutDevice(deviceInfoBean);
                    }
                }
                break;
            // Image settings, unlike name and advanced settings, go to the double-eye child device
            // rather than the main one.
            case image_set:
                if (checkIsOwn(5)) {
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        creatDeviceImageSet(DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean));
                    } else {
                        creatDeviceImageSet(deviceInfoBean);
                    }
                }
                break;
            //灯光设置
            case light_set:
                if (checkIsOwn(5)) {
                    creatLightingConfig(deviceInfoBean);
                }
                break;
            case sound_set:
                //声音设置
                if (checkIsOwn(5)) {
                    creatSoundSet(deviceInfoBean);
                }
                break;
            case drive_set:
                if (checkIsOwn(5)) {
                    creatDriveSet(deviceInfoBean);
                }
                break;
            case push_set:
                // Push uses permission kind 4, which refuses with no_push_configuration_permission
                // rather than the device-settings text.
                if (checkIsOwn(4)) {
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        creatPushConfiguration(DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean));
                    } else {
                        creatPushConfiguration(deviceInfoBean);
                    }
                }
                break;
            case intelligent_set:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                // Kind 7 shares the AI check with kind 6 and only changes the refusal toast.
                if (checkIsOwn(7)) {
                    ((HomeAcitivty) mActivity).creatAlarmConfigFragment(deviceInfoBean);
                }
                break;

            case smart_comfig_set:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                if (checkIsOwn(6)) {
                    // Passes the ability bean as it stands; it is null until the 65582 reply has
                    // arrived.
                    creatSmartConfig(deviceInfoBean,mDeviceAbilityBean);
                }
                break;

            case advanced_set:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                if (checkIsOwn(5)) {
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        // Advanced settings, like the name row, act on the double-eye main device.
                        creatAdvancedConfigurationFragment(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean));
                    } else {
                        creatAdvancedConfigurationFragment(deviceInfoBean);
                    }
                }
                break;
            case video_set:
                //录像设置
                if (checkIsOwn(5)) {
                    // A plain NVR channel asks for its disk list with request code 20596, and that
                    // reply opens the recording page only when a disk with capacity is found.
                    if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        getDiskNVRInfo(20596);
                    } else {
                        // temp is the double-eye child when there is one, else the device itself.
                        // The WiFi test reads deviceInfoBean's own type, not temp's.
                        DeviceInfoBean temp = DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean;
                        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                            // WiFi devices fetch their recording config, whose reply comes back as
                            // 1048706; others ask for disk info first.
                            getVideoManage(temp);
                        } else {
                            getVideoDiskInfo(temp);
                        }
                    }
                }
                break;
            // Opens the confirm dialog with which 0; confirming it calls resetDevice.
            case reoot_set:
                if (checkIsOwn(5)) {
                    creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                }
                break;
            // which 1 leads to restoreDefault with type 0 when confirmed.
            case reset_set:
                if (checkIsOwn(5)) {
                    creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                }
                break;
            // Only starts the chain; the reply cases in handleMessage carry it on.
            case firmware_set:
                if (checkIsOwn(5)) {
                    updataFirmware();
                }
                break;
            // Password reset is open to owners only (owned 1) and skips the share-rule check
            // entirely.
            case device_password:
                if (deviceInfoBean.getOwned() == 1) {
                    ((HomeAcitivty) mActivity).creatDeviceResetPasswordFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                }
                break;
            case time_set:
                if (checkIsOwn(5)) {
                    // Double-eye channels set time on the main device; both branches pass the
                    // ability bean, which may still be null.
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        ((HomeAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean), mDeviceAbilityBean);
                    } else {
                        ((HomeAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(deviceInfoBean, mDeviceAbilityBean);
                    }

                }
                break;
            case disinfo:
                if (checkIsOwn(5)) {
                    // Passing null gives manageDisinfo an empty list, so the disk page opens with
                    // no entries.
                    manageDisinfo(deviceInfoBean,null);
                }
                break;

        }

    }

    /**
     * Builds the frmGetHDInfo request for a device's own disks. Gson turns the map into a JSON
     * object with Type 0, Dev 1, Ch 1 and an AlarmMessageBean as Data.
     */
    private void getVideoDiskInfo(DeviceInfoBean temp) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String param = gson.toJson(map);
            // The length passed is String.length(), a count of UTF-16 chars, taken from the same
            // string that is sent.
            baseViewModel.getDiskInfo(temp.getDeviceId(), "frmGetHDInfo", param, param.length());
        }
    }

    /**
     * Same frmGetHDInfo shape but with an empty JsonObject as Data; requestCode comes back as
     * msg.what, so 20596 from the video row lands in that case.
     */
    public void getDiskNVRInfo(int requestCode) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            //组装参数
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new JsonObject());
            String upData = gson.toJson(map);
            baseViewModel.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", upData, upData.length(), requestCode);
        }
    }


    /**
     * Asks a WiFi device for frmIotRecordCfg with an empty Data object; the reply is handled under
     * 1048706.
     */
    public void getVideoManage(DeviceInfoBean temp) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            //组装参数
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new JsonObject());
            String param = gson.toJson(map);
            baseViewModel.getVideoManage(temp.getDeviceId(), "frmIotRecordCfg", param, param.length(), 1048706);
        }
    }

    /**
     * Converts NVR disk entries into DiskParam entries, copying capacity, free space, number, type
     * and id. Any entry whose capacity is 0 or less is dropped before the disk page opens.
     */
    private void manageDisinfo(DeviceInfoBean temp, List<Disk4NVRParam.DataBean.HDInfoListBean> unitBeanList) {
        ArrayList<DiskParam.DataBean.HDInfoListBean> diList = new ArrayList<>();
        if (unitBeanList != null) {
            for (int i = 0; i < unitBeanList.size(); i++) {
                DiskParam.DataBean.HDInfoListBean hdInfoListBean = new DiskParam.DataBean.HDInfoListBean();
                hdInfoListBean.setCapacity(unitBeanList.get(i).getCapacity());
                hdInfoListBean.setFreeSpace(unitBeanList.get(i).getFreeSpace());
                hdInfoListBean.setHDNo(unitBeanList.get(i).getHDNo());
                // The NVR diskType value is carried into the HDType field.
                hdInfoListBean.setHDType(unitBeanList.get(i).getDiskType());
                hdInfoListBean.setDiskId(unitBeanList.get(i).getDiskId());
                if (unitBeanList.get(i).getCapacity() > 0) {
                    diList.add(hdInfoListBean);
                }
            }
        }
        ((HomeAcitivty) mActivity).creatManageDisinfo(temp, diList);
    }

    /**
     * Opens the scanner only when the camera permission check passes; 11005 is also the code
     * handled by the QR case in handleMessage.
     */
    private void startQRCode() {
        if (((HomeAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            Intent intent = new Intent(mActivity, DefinedActivity.class);
            intent.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(intent, 11005);
        }
    }

    /**
     * Same 260 by 120 dp confirm dialog as creatSureCancleDialog; which 0 or 1 picks reset or
     * restore in selectTrue.
     */
    private void creatDialog(int which, String title) {
        DialogFragment2 dialogFragment2 = DialogFragment2.getInstance();
        int[] ints = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment2.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(title), ints, true, true, false, this, which);
        addNoAnimFragment(dialogFragment2, R.id.fl, DialogFragment2.TAG);
    }


    /**
     * 是否拥有该项设置
     */
    private boolean checkIsOwn(int type) {
        // Decides if the current user may use a kind of setting. Owners (owned 1) always pass.
        // Sharers are judged by the share rule of the top-level device, and any kind not listed
        // below passes.
        DeviceInfoBean info;
        ShareRuleHasPowerBean shareRuleHasPowerBean = null;
        // A channel is judged by its parent's owned flag and share rule, looked up by father id in
        // DeviceListController.
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            info = deviceInfoBean;
            shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        } else {
            info = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (info != null) {
                shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(info);
            }
        }
        // No parent found for a channel gives a data_error toast and a refusal.
        if (info == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return false;
        }
        // Kind 3 refuses a sharer with no rule bean, with a positive hasTimeSet result, or outside
        // the rule's time window.
        if (type == 3) {
            if (info.getOwned() != 1) {
                if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) > 0 ||
                        !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return false;
                }
            }
        } else if (type == 4) {
            // Kind 4 checks hasPushAlarm on the sharer's rule.
            if (info.getOwned() != 1) {
                // The two time-window branches cover both results of checkRuleTime, so any
                // positive hasPushAlarm refuses whatever the time; a null rule bean refuses too.
                // For example, power giving 1 refuses both inside and outside the window.
                if (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0 &&
                        TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) ||
                        ((ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0 &&
                                !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                    return false;
                } else if (shareRuleHasPowerBean != null && (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) < 0 &&
                        !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                    // A negative hasPushAlarm passes inside the rule's time window and only
                    // refuses outside it, with the not_have_permission_view text.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                    return false;
                }

            }
        } else if (type == 5) {
            // Kind 5 follows the same pattern as kind 4 with hasDeviceSet: null bean or a positive
            // result refuses, a negative result refuses only outside the time window.
            if (info.getOwned() != 1) {
                if (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 &&
                        TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) ||
                        ((ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 &&
                                !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                    return false;
                } else if (shareRuleHasPowerBean != null && (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) < 0 &&
                        !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                    return false;
                }

            }
        } else if (type == 6||type == 7) {
            // Smart config (6) and smart alarm (7) share one check and differ only in the refusal
            // text. Both conditions read hasAIConfiguration.
            if (info.getOwned() != 1) {
                // As with kinds 4 and 5, a null rule bean or a positive hasAIConfiguration refuses
                // whatever checkRuleTime returns.
                if ((shareRuleHasPowerBean == null) || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 &&
                        TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) ||
                        (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 &&
                        !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                    if(type == 6){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_alarm_permission));
                    }
                    return false;
                }else if (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                    return false;
                }
            }
        }
        // Reached by owners, by sharers who passed their kind's checks, and by any kind other than
        // 3 to 7.
        return true;
    }


    /** Whether the pending property fetch was sent by updataFirmware rather than by about_device. */
    private boolean propertyForUpgrade;

    /**
     * 更新固件
     */
    //第一步更新固件走第一个请求
    private void updataFirmware() {
        //仅NVR设备支持
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            // The upgrade query needs the device property. If it is not loaded yet, only the
            // property fetch is sent here; its 65568 reply then sends the upgrade query.
            if (deviceInfoBean.getmDevicePropertyBean() != null) {
                // The property is already cached on the bean, so the upgrade query can go out at
                // once.
                deviceFirmwareUpgradeRequest();
            } else {
                propertyForUpgrade = true;
                baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId());
            }
        } else {
            // Any device that is not an NVR only gets the equipment_not_supported toast.
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.equipment_not_supported));
        }
    }

    /**
     * 固件升级查询
     */
    public void deviceFirmwareUpgradeRequest() {
        // Sends the upgrade query built from the cached property plus the app language. The
        // property bean must not be null here, since each field is read from it directly.
        String vendor, serialNo, version, buildDate, language;
        vendor = deviceInfoBean.getmDevicePropertyBean().getVendor();
        serialNo = deviceInfoBean.getmDevicePropertyBean().getSerialNo();
        version = deviceInfoBean.getmDevicePropertyBean().getDevVersion();
        buildDate = deviceInfoBean.getmDevicePropertyBean().getBuildDate();
        language = LanguageUtil.getLanguageToCN_EN();
        // All four device fields must be non-empty; if any is missing, only
        // not_support_this_feature is shown and no request is made.
        if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(serialNo) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(buildDate)) {
            baseViewModel.deviceFirmwareUpgradeRequest(vendor, serialNo, version, buildDate, language);
        } else {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
        }
    }

    /**
     * Opens recording settings after a disk check passed: WiFi devices get the cached
     * DeviceSetVideoManageWifiFragment in R.id.fl, others go to the activity's recording page.
     */
    private void creatVideoSet(DeviceInfoBean temp) {
        if (temp.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
            // The WiFi page is built once and reused; the isAdd check stops a second add while it
            // is showing.
            if (deviceSetVideoManageWifiFragment == null) {
                deviceSetVideoManageWifiFragment = new DeviceSetVideoManageWifiFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(deviceSetVideoManageWifiFragment)) {
                deviceSetVideoManageWifiFragment.setInfoBean(temp);
                addFragment(deviceSetVideoManageWifiFragment, R.id.fl, "DeviceSetVideoManageWifiFragment");
            }
        } else {
            ((HomeAcitivty) mActivity).creatDeviceSetVideoSetNewFragment(temp);
        }
    }

    private DeviceSetVideoManageWifiFragment deviceSetVideoManageWifiFragment;

    private PushConfigurationFragment pushConfigurationFragment;
    /**
     * The push page is built once and kept, and gets the current bean each time it is added.
     */
    private void creatPushConfiguration(DeviceInfoBean bean) {
        if (pushConfigurationFragment == null) {
            pushConfigurationFragment = new PushConfigurationFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(pushConfigurationFragment)) {
            pushConfigurationFragment.setDeviceInfoBean(bean);
            addFragment(pushConfigurationFragment, R.id.fl, "PushConfigurationFragment");
        }
    }

    private SmartConfigFragment smartConfigFragment;
    /**
     * Passes both the device and the ability bean, which may still be null.
     */
    private void creatSmartConfig(DeviceInfoBean bean, DeviceAbilityBean mDeviceAbilityBean) {
        if (smartConfigFragment == null) {
            smartConfigFragment = new SmartConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(smartConfigFragment)) {
            smartConfigFragment.setDeviceInfoBean(bean,mDeviceAbilityBean);
            addFragment(smartConfigFragment, R.id.fl, "SmartConfigFragment");
        }
    }

    private AdvancedConfigurationFragment advancedConfigurationFragment;
    /**
     * Cached like the other pages; the bean passed may be the double-eye main device rather than
     * deviceInfoBean.
     */
    private void creatAdvancedConfigurationFragment(DeviceInfoBean bean) {
        if (advancedConfigurationFragment == null) {
            advancedConfigurationFragment = new AdvancedConfigurationFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(advancedConfigurationFragment)) {
            advancedConfigurationFragment.setDeviceInfoBean(bean);
            addFragment(advancedConfigurationFragment, R.id.fl, "AdvancedConfigurationFragment");
        }
    }

    private DeviceSetSoundFragment deviceSetSoundFragment;
    private void creatSoundSet(DeviceInfoBean bean) {
        // Unlike the cached pages, a new instance is built on each call, so the isAdd check always
        // sees a fresh fragment.
        deviceSetSoundFragment = new DeviceSetSoundFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSetSoundFragment)) {
            deviceSetSoundFragment.setDeviceInfoBean(bean);
            addFragment(deviceSetSoundFragment, R.id.fl, "DeviceSetSoundFragment");
        }
    }

    private DeviceSetDriveSetFragment deviceSetDriveSetFragment;
    private void creatDriveSet(DeviceInfoBean bean) {
        // Built once; the isAdd guard keeps a second tap from adding it twice.
        if (deviceSetDriveSetFragment == null) {
            deviceSetDriveSetFragment = new DeviceSetDriveSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSetDriveSetFragment)) {
            deviceSetDriveSetFragment.setInfoBean(bean);
            addFragment(deviceSetDriveSetFragment, R.id.fl, "DeviceSetDriveSetFragment");
        }
    }

    private DeviceSetImageSetFragment deviceSetImageSetFragment;
    private void creatDeviceImageSet(DeviceInfoBean bean) {
        // A new instance per call, like the sound page.
        deviceSetImageSetFragment = new DeviceSetImageSetFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSetImageSetFragment)) {
            deviceSetImageSetFragment.setDeviceInfoBean(bean);
            addFragment(deviceSetImageSetFragment, R.id.fl, "DeviceSetImageSetFragment");
        }
    }

    private LightingConfigFragment lightingConfigFragment;
    private void creatLightingConfig(DeviceInfoBean bean) {
        // A new instance per call; onBackPressed asks this page first before removing it.
        lightingConfigFragment = new LightingConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(lightingConfigFragment)) {
            lightingConfigFragment.setDeviceInfoBean(bean);
            addFragment(lightingConfigFragment, R.id.fl, "LightingConfigFragment");
        }
    }

    private PushConfigFragment pushConfigFragment;
    /**
     * Public and cached, so other pages can open push config for a given device in this container.
     */
    public void creatPushConfig(DeviceInfoBean innerDeviceInfoBean) {
        if (pushConfigFragment == null) {
            pushConfigFragment = new PushConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(pushConfigFragment)) {
            pushConfigFragment.setDeviceInfoBean(innerDeviceInfoBean);
            addFragment(pushConfigFragment, R.id.fl, "PushConfigFragment");
        }
    }

    private PushTimeFragment pushTimeFragment;
    /**
     * A new instance per call; setInfo must come before addFragment so the page has its device
     * when created.
     */
    public void creatPushTime(DeviceInfoBean info) {
        pushTimeFragment = new PushTimeFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(pushTimeFragment)) {
            pushTimeFragment.setInfo(info);
            addFragment(pushTimeFragment, R.id.fl, "PushTimeFragment");
        }
    }

    private PushSwitchFragment pushSwitchFragment;
    /**
     * Cached; the info is only updated when the page is not already added.
     */
    public void creatPushSwitch(DeviceInfoBean info) {
        if (pushSwitchFragment == null) {
            pushSwitchFragment = new PushSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(pushSwitchFragment)) {
            pushSwitchFragment.setInfo(info);
            addFragment(pushSwitchFragment, R.id.fl, "PushSwitchFragment");
        }
    }

    private OsdConfigFragment osdConfigFragment;
    /**
     * Cached; onBackPressed gives it first refusal on back.
     */
    private void creatOsdFragment(DeviceInfoBean bean) {
        if (osdConfigFragment == null) {
            osdConfigFragment = new OsdConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(osdConfigFragment)) {
            osdConfigFragment.setDeviceInfoBean(bean);
            addFragment(osdConfigFragment, R.id.fl, "OsdConfigFragment");
        }
    }

    private DevcieSetAboutFragment devcieSetAboutFragment;
    /**
     * The parameter shadows the field, so the about page shows whatever bean is passed, which may
     * be the double-eye main device.
     */
    private void creatAboutDevice(DeviceInfoBean deviceInfoBean) {
        if (devcieSetAboutFragment == null) {
            devcieSetAboutFragment = new DevcieSetAboutFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(devcieSetAboutFragment)) {
            devcieSetAboutFragment.setInfo(deviceInfoBean);
            List<DeviceSetNewFragmentHelp.AboutDeviceType> list = null;
            // The item list depends on the passed bean's type: WiFi, 4G, or the generic list for
            // everything else.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                list = deviceSetNewFragmentHelp.creatAboutWifiEnum();
            } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
                list = deviceSetNewFragmentHelp.creatAbout4GEnum();
            } else {
                list = deviceSetNewFragmentHelp.creatAboutOtherEnum();
            }
            // Data is set before the add so the page has its rows when it is created.
            devcieSetAboutFragment.setData(deviceSetNewFragmentHelp.creatAboutDeviceItemBean(list, deviceInfoBean));
            addFragment(devcieSetAboutFragment, R.id.fl, "DevcieSetAboutFragment");
        }
    }


    private DeviceSetEditNickNameFragment deviceSetEditNickNameFragment;

    /**
     * Cached name editor; the parameter shadows the field and may be the double-eye main device.
     */
    private void creatDeviceName(DeviceInfoBean deviceInfoBean) {
        if (deviceSetEditNickNameFragment == null) {
            deviceSetEditNickNameFragment = new DeviceSetEditNickNameFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSetEditNickNameFragment)) {
            deviceSetEditNickNameFragment.setInfo(deviceInfoBean);
            addFragment(deviceSetEditNickNameFragment, R.id.fl, "DeviceSetEditNickNameFragment");
        }
    }


    /**
     * Confirm from DialogFragment2: 0 resets the device, 1 restores defaults with type 0, and 2
     * (delete) restores with type 1 for owners or unshares for sharers.
     */
    @Override
    public void selectTrue(int which) {
        switch (which) {
            case 0:
                resetDevice();
                break;
            case 1:
                restoreDefault(deviceInfoBean, 0);
                break;
            case 2:
                // Delete means a restore with type 1 on a device the user owns, and leaving the
                // share on any other.
                if (deviceInfoBean.getOwned() == 1) {
                    restoreDefault(deviceInfoBean, 1);
                } else {
                    deleteSharedDevice();
                }
                break;
        }
    }

    /**
     * Confirm from the dialog that has a checkbox: for an owned device, click true gives
     * restoreDefault type 2 and false gives type 1. Sharers and other which values do nothing.
     */
    @Override
    public void selectTrue(int which, boolean click) {
        switch (which) {
            case DIALOG_TYPE_DELETE_WIFI:
                if (deviceInfoBean.getOwned() == 1) {
                    if (click) {
                        restoreDefault(deviceInfoBean, 2);
                    } else {
                        restoreDefault(deviceInfoBean, 1);
                    }
                }
                break;
        }
    }

    /**
     * Only passes on to the view model; type is 0 from the restore row, 1 from a plain delete and
     * 2 from a delete with click set.
     */
    private void restoreDefault(DeviceInfoBean deviceInfoBean, int type) {
        if (baseViewModel != null) {
            baseViewModel.restoreDefault(deviceInfoBean, type);
        }
    }

    /**
     * Nothing happens while baseViewModel is null.
     */
    public void resetDevice() {
        if (baseViewModel != null) {
            baseViewModel.resetDevice(deviceInfoBean);
        }
    }

    /**
     * Removes the share for the current user; the result is handled elsewhere in handleMessage.
     */
    public void deleteSharedDevice() {
        if (baseViewModel != null) {
            baseViewModel.deleteSharedDevice(deviceInfoBean);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_new_layout;
    }


    /**
     * Single entry point for view model replies and local loading-dialog messages, keyed by
     * msg.what. arg1 usually carries success (0) or failure (1) and obj the payload. Returns false
     * on every path.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //设备离线
            case 6205:
                // Offline reply: beyond the toast, it closes the upgrade progress dialog if one is
                // up and cancels any loading dialog.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
                if (firmwareUpgradeDialogFragment != null) {
                    removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                    firmwareUpgradeDialogFragment = null;
                }
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                break;

            //请求设备的数据
            case 65568:
                // Sends itself 65593 with arg1 set to 65568 to close the loading dialog opened
                // under that same code. The arg1 pairs each open with its close. Only when the
                // property request succeeded (arg1 0) does the upgrade query go on or, for the
                // about row, the about page open.
                handleMessage(Message.obtain(null, 65593, 65568, 0));
                if (msg.arg1 == 0 && propertyForUpgrade) {
                    deviceFirmwareUpgradeRequest();
                } else if (msg.arg1 == 0) {
                    creatAboutDevice(deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_info_error));
                }
                break;
                //设备编辑名字
            case 65545:
                // Closes the loading dialog that setDeviceNick opened with arg1 65545.
                handleMessage(Message.obtain(null, 65593, 65545,0));
                // arg1 1 means failure and obj holds the message text to show.
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.edit_device_nickname_success));
                    // On success MediaPlayNewFragment is told through the bus so it can refresh
                    // the name it shows.
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65545));
                }
                break;
            // Opens the loading_data dialog keyed by arg1, so the 65593 with the same arg1 closes
            // that same dialog.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Opens the device_deleting dialog keyed by arg1; 65625 closes it by the same key.
            case 65624:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.device_deleting), msg.arg1,true);
                break;
            case 65625:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;

            // Successful unbind (arg1 0) toasts and removes list fragments from R.id.home with 2
            // passed to removeListFragment2Mvvm.
            case 65546:
                if(msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_unbound_successfully));
                    ((HomeAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                }
                break;

            //获取硬盘信息
            case 20595:
                // DiskParam reply: if at least one disk with capacity over 0 is reported, the
                // recording page opens; otherwise the no-SD-card toast shows.
                if (msg.obj != null) {
                    DiskParam param = (DiskParam) msg.obj;
                    // The second getData test repeats the first; the chain stops on any null
                    // level.
                    if (param != null && param.getData() != null && param.getData() != null && param.getData().getHDInfoList() != null) {
                        List<DiskParam.DataBean.HDInfoListBean> diskList = getRealityDisk(param.getData().getHDInfoList());
                        if (diskList.size() > 0) {
                            // Same choice as the video row: the double-eye child if there is one,
                            // else the device itself.
                            DeviceInfoBean temp = DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean;
                            creatVideoSet(temp);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            // Reply to getDiskNVRInfo(20596): the same flow with NVR beans and the no-disk toast
            // text.
            case 20596:
                if (msg.obj != null) {
                    Disk4NVRParam param = (Disk4NVRParam) msg.obj;
                    if (param != null && param.getData() != null && param.getData().getHDInfoList() != null) {
                        List<Disk4NVRParam.DataBean.HDInfoListBean> diskList = getNvrRealityDisk(param.getData().getHDInfoList());
                        if (diskList.size() > 0) {
                            DeviceInfoBean temp = DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean;
                            creatVideoSet(temp);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_not_connected_disk_check));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_not_connected_disk_check));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            // WiFi recording config reply; a non-zero arg1 is ignored without a toast.
            case 1048706:
                //获取wifi设备的录像配置
                if (msg.arg1 == 0) {
                    VideoManageBean videoManageBean = (VideoManageBean) msg.obj;
                    // An SDStatus of -1 blocks the page with the no-SD-card toast; a null SDStatus
                    // lets it open.
                    if (videoManageBean != null && videoManageBean.getData() != null) {
                        //判断是否插入T卡
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                        } else {
                            if (deviceSetVideoManageWifiFragment == null) {
                                deviceSetVideoManageWifiFragment = new DeviceSetVideoManageWifiFragment();
                            }
                            if (!FragmentCheckUtil.fragmentIsAdd(deviceSetVideoManageWifiFragment)) {
                                // This path sets deviceInfoBean on the page, not the double-eye
                                // child that creatVideoSet would use.
                                deviceSetVideoManageWifiFragment.setInfoBean(deviceInfoBean);
                                deviceSetVideoManageWifiFragment.setVideoManageBean(videoManageBean);
                                addFragment(deviceSetVideoManageWifiFragment, R.id.fl, "DeviceSetVideoManageWifiFragment");
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                    }
                }
                break;

            //设备能力
            case 65582:
                // Cached for the smart config and time pages; obj is cast with no check.
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                break;

            //固件升级前检查硬盘
            case 65685:
                // Disk list before an upgrade: one disk with capacity over 0 is enough to send the
                // upgrade check. It reads the version, date, size, md5 and uri from the
                // firmwareUpgradeBean stored by the 65635 reply.
                if (msg.arg1 == 0) {
                    Disk4NVRParam param = (Disk4NVRParam) msg.obj;
                    if (param != null && param.getData() != null && param.getData() != null && param.getData().getHDInfoList() != null) {
                        List<Disk4NVRParam.DataBean.HDInfoListBean> unitBeanList = param.getData().getHDInfoList();
                        boolean hasDisk = false;
                        for (Disk4NVRParam.DataBean.HDInfoListBean unitBean : unitBeanList) {
                            if (unitBean.getCapacity() > 0) {
                                hasDisk = true;
                                break;
                            }
                        }
                        if (hasDisk) {
                            deviceFirmwareUpgradeCheck(deviceInfoBean, firmwareUpgradeBean.getVersion(), firmwareUpgradeBean.getBuildDate(), firmwareUpgradeBean.getFileSize(), firmwareUpgradeBean.getMd5(), firmwareUpgradeBean.getUri());
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_hard_disk_installed));
                        }
                    }
                }
                break;
            // Upgrade query reply. On failure obj holds the error text; on success the bean is
            // stored for the later disk check and info page.
            case 65635:
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 1) {
                    String error_message = msg.obj.toString();
                    ToastUtils.getToastUtils().showToast(mActivity, error_message);
                } else {
                    firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;
                    // Only a non-null bean with upgrade 0 counts as up to date; anything else
                    // opens the upgrade info page with the stored bean.
                    if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                    } else {
                        creatFirmwareUpdateFragment(firmwareUpgradeBean);
                    }
                }
                break;
            // Upgrade check reply; a non-zero arg1 only clears the loading dialog.
            case 65636:
                //设备固件升级检查
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 0) {
                    FirmwareUpgradeCheckBean upgradeCheckBean = (FirmwareUpgradeCheckBean) msg.obj;
                    // resultCode 0 starts the run: the fail count is reset, the progress dialog
                    // shows, and the first progress request goes out.
                    int resultCode = upgradeCheckBean.getResultCode();
                    if (resultCode == 0) {
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        creatFirmwareUpgradeDialogFragment();
                        deviceFirmwareUpgradeProgress(deviceInfoBean);
                    } else if (resultCode == 23) {
                        // resultCode 23 shows the firmware_upgrade_uping text; any other code
                        // shows a generic error followed by the code number.
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001) + MyApplication.getResourcesContext().getResources().getString(R.string.error_code) + String.valueOf(resultCode));
                    }

                }
                break;

            // Progress reply. Each failure increments the count and retries after the delay; any
            // success resets the count to 0.
            case 65637:
                //设备固件升级进度查询
                if (msg.arg1 == 1) {
                    //超时或失败，超过5次则放弃
                    deviceFirmwareUpgradeProgressFailCount++;
                    // The check is > 5, so failures 1 to 5 each schedule a retry and the sixth in
                    // a row stops polling and closes the dialog.
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        if (firmwareUpgradeDialogFragment != null) {
                            removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                            firmwareUpgradeDialogFragment = null;
                        }
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
                    } else {
                        delayToSend();
                    }
                } else {
                    deviceFirmwareUpgradeProgressFailCount = 0;
                    // obj is cast to FirmwareUpgradeProgressBean; the next poll is scheduled
                    // inside that method, not here.
                    creatUpdataFirmwareUpgradeFragment((FirmwareUpgradeProgressBean) msg.obj);
                }
                break;


            // Disk info reply for the disk page: only disks with capacity over 0 are passed on,
            // and an empty result gives the no-disk-information toast.
            case 66308:
                if (msg.obj != null) {
                    Disk4NVRParam param = (Disk4NVRParam) msg.obj;
                    if (param != null && param.getData() != null && param.getData().getHDInfoList() != null) {
                        List<Disk4NVRParam.DataBean.HDInfoListBean> diskList = getNvrRealityDisk(param.getData().getHDInfoList());
                        if (diskList.size() > 0) {
                            manageDisinfo(deviceInfoBean,diskList);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.there_no_disk_information_this_device));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.there_no_disk_information_this_device));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }
                break;

            // Cancels the loading dialog and removes list fragments from R.id.home the same way as
            // a successful unbind.
            case 65640:
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                ((HomeAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                break;
            // Both codes share one handler: on arg1 0 the activity removes all its non-base
            // fragments.
            case 65598:
            case 65599:
                if (msg.arg1 == 0) {
                    ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;

            // Scan result: obj is the returned Intent and the text is read from its QRScanResult
            // extra.
            case 11005:
                String QRString = ((Intent) msg.obj).getExtras().
                        getString("QRScanResult");
                // Only the password recovery kind is acted on; every other kind just shows a toast
                // that names what sort of code was scanned.
                DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(QRString);
                switch (qrType) {
                    case QUERY_DEVICE_PASSWORD:
                        try {
                            if (!TextUtils.isEmpty(QRString)) {
                                // The scanned text is read as FindDevPwd JSON; a parse failure
                                // lands in the catch below.
                                FindDevPwd findDevPwd = new Gson().fromJson(QRString, FindDevPwd.class);
                                if (findDevPwd != null) {
                                    //找回设备密码时的临时密码
                                    String tempKey = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getTemp_password())) {
                                        // The temporary password is decoded only when present;
                                        // otherwise tempKey stays empty.
                                        tempKey = Utils.decodePwd(findDevPwd.getTemp_password());
                                    }
                                    // A missing model counts as 0, which takes the
                                    // send-by-phone-or-email path below.
                                    int model_number = (findDevPwd.getModel() != null ? findDevPwd.getModel() : 0);
                                    //用于校验二维码与当前设备是否一致
                                    String sn = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getSn())) {
                                        sn = findDevPwd.getSn().trim();
                                    }
                                    // The serial check only runs when both the device's property
                                    // and the scanned sn are present; if either is missing, the
                                    // code is accepted.
                                    if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null && !TextUtils.isEmpty(sn)) {
                                        if (!sn.equals(deviceInfoBean.getmDevicePropertyBean().getSerialNo())) {
                                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.device_set2_string13));
                                            // This break leaves the QR type switch, so a serial
                                            // mismatch ends the handling after the toast.
                                            break;
                                        }
                                    }
                                    //提示框展示找回密码
                                    String title = "";
                                    String content = "";
                                    // Model 1 shows the decoded password locally in a popup with
                                    // an empty title.
                                    if (model_number == 1) {
                                        //本地展示出密码
                                        title = "";
                                        content = tempKey;
                                        if (mTextWindow != null) {
                                            mTextWindow.dismiss();
                                        }
                                        initTextWindow(MyApplication.getInstance(), title, content);
                                        // The window was just created by initTextWindow, so it is
                                        // not showing yet and this shows it over the title bar.
                                        if (!mTextWindow.isShowing()) {
                                            showTextWindow(getViewDataBinding().title);
                                        } else {
                                            mTextWindow.dismiss();
                                        }

                                    } else {
                                        //发送密码到邮箱或手机
                                        String phone = "";
                                        if (!TextUtils.isEmpty(findDevPwd.getPhone())) {
                                            phone = findDevPwd.getPhone();
                                        }
                                        String email = "";
                                        if (!TextUtils.isEmpty(findDevPwd.getEmail())) {
                                            email = Utils.decodePwd(findDevPwd.getEmail());
                                        }
                                        //校验
                                        if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)) {
                                            // test_self defaults to "1"; the code's own value
                                            // replaces it when present.
                                            String lang = "1";
                                            if (!TextUtils.isEmpty(findDevPwd.getTest_self())) {
                                                lang = findDevPwd.getTest_self();
                                            }
                                            //先加密
                                            tempKey = AndroidDes3Util.encode2(tempKey);
                                            // A test_self that is not a number makes
                                            // Integer.valueOf throw, which the catch turns into
                                            // the parse_qr_error toast.
                                            int test_self = Integer.valueOf(lang);
                                            if (baseViewModel != null) {
                                                // The temp key is sent encrypted by
                                                // AndroidDes3Util.encode2 together with the phone
                                                // and the decoded email.
                                                baseViewModel.findDevicePsw(phone, email, test_self, tempKey);
                                            }
                                        } else {
                                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),getString(R.string.tool_please_input_email));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure in the recovery path, including JSON and number parsing,
                            // shows parse_qr_error rather than crashing.
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                        }
                        break;
                    // Device, activation, serial and share codes all get the same device-code
                    // toast, shown for 5000 ms.
                    case DEVICE_SERIAL_NUMBER_QR:
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case SERIAL_NUMBER_HAS_PK_DN:
                    case DEVICE_NO_ACTIVATED_QR:
                    case DEVICE_ACTIVATED_QR:
                    case SERIAL_NUMBER_ERROR:
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                    case SHARE_QR:
                    case DEVICE_ACTIVATED_QR_IOT:
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                        break;
                    case USER_INFO_QR:
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                        break;
                    case DO_NOT_KNOW_QR:
                    default:
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.parse_qr_error));
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Keeps only NVR disks with capacity over 0; a null list gives an empty result, so callers can
     * test size without a null check.
     */
    private List<Disk4NVRParam.DataBean.HDInfoListBean> getNvrRealityDisk(List<Disk4NVRParam.DataBean.HDInfoListBean> hdInfoList) {
        List<Disk4NVRParam.DataBean.HDInfoListBean> diList = new ArrayList<>();
        if (hdInfoList != null) {
            for (Disk4NVRParam.DataBean.HDInfoListBean hdInfoListBean : hdInfoList) {
                if (hdInfoListBean.getCapacity() > 0) {
                    diList.add(hdInfoListBean);
                }
            }
        }
        return diList;
    }

    /**
     * Same capacity filter for DiskParam entries; a disk reporting 0 capacity counts as absent.
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> hdInfoList) {
        List<DiskParam.DataBean.HDInfoListBean> diList = new ArrayList<>();
        if (hdInfoList != null) {
            for (DiskParam.DataBean.HDInfoListBean hdInfoListBean : hdInfoList) {
                if (hdInfoListBean.getCapacity() > 0) {
                    diList.add(hdInfoListBean);
                }
            }
        }
        return diList;
    }

    /**
     * Holds the popup from the last initTextWindow call so a later scan can dismiss it first.
     */
    PopupWindow mTextWindow;

    /**
     * 初始化显示信息的弹窗
     */
    public void initTextWindow(Context context, String title, String cnt) {
        // Builds a new focusable popup from pup_showinfo; touching outside it or tapping its
        // background closes it.
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rlTxetWindow = layoutInflater.inflate(R.layout.pup_showinfo, null);

        // Size follows the screen: a 1920 px high, 1080 px wide screen gives 1920 × 7 / 24 = 560
        // px high and 1080 × 3 / 4 = 810 px wide.
        int height = (ScreenUtil.getSrceenHeightv2(context) * 7) / 24;
        int width = (ScreenUtil.getSrceenWidth(context) * 3) / 4;
        mTextWindow = new PopupWindow(rlTxetWindow, width, height);
        mTextWindow.setFocusable(true);
        mTextWindow.setOutsideTouchable(true);

        TextView tvTitle = (TextView) rlTxetWindow.findViewById(R.id.pup_showinfo_tv1);
        TextView tvCnt = (TextView) rlTxetWindow.findViewById(R.id.pup_showinfo_tv2);
        // An empty title leaves the layout's own title text in place; the content is always set.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvCnt.setText(cnt);
        RelativeLayout rlBg = (RelativeLayout) rlTxetWindow.findViewById(R.id.pup_showinfo_rl);
        // A tap anywhere on the background closes the window.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextWindow.dismiss();
            }
        });
    }

    /**
     * Shows the popup centred only when parent is attached to a window; otherwise nothing is
     * shown. initTextWindow must have run first.
     */
    public void showTextWindow(View parent) {
        if (parent != null && parent.isAttachedToWindow()) {
            mTextWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        }
    }

    /**
     * Set from the 65635 reply and read by the 65685 disk check, so that check depends on a query
     * having come back first.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;

    /**
     * Cached info page; it is set up with MAIN_TYPE and the current device before being added.
     */
    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean firmwareUpgradeBean) {
        if (firmwareUpgradeInfoFragment == null) {
            firmwareUpgradeInfoFragment = new FirmwareUpgradeInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)) {
            firmwareUpgradeInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean, FirmwareUpgradeInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(firmwareUpgradeInfoFragment, R.id.fl, "FirmwareUpgradeInfoFragment");
        }

    }

    private FirmwareUpgradeInfoFragment firmwareUpgradeInfoFragment;

    /**
     * 设置设备的昵称
     */
    public void setDeviceNick(String string) {
        // Opens the loading dialog keyed by 65545 only when the view model accepts the request;
        // the 65545 reply closes it.
        if (baseViewModel.editNickName(deviceInfoBean.getDeviceId(), string)) {
            handleMessage(Message.obtain(null, 65592, 65545,0));
        }
    }


    /**
     * 初始化高级设置的列表信息
     */
    public List<DevicesetItemBean> getAdvancedDataList(int type, DeviceInfoBean temp) {
        // Maps a kind code to its advanced row set: 0 IPC, 1 WiFi, 2 NVR IPC, 3 NVR WiFi, 4 4G, 5
        // double-eye. Any other code returns null.
        List<DevicesetItemBean> list = null;
        switch (type) {
            case 0:
                list = deviceSetNewFragmentHelp.creatAdvancedBean(deviceSetNewFragmentHelp.creatAdvancedIpcEnum(), temp);
                break;
            case 1:
                list = deviceSetNewFragmentHelp.creatAdvancedBean(deviceSetNewFragmentHelp.creatAdvancedWifiEnum(), temp);
                break;
            case 2:
                list = deviceSetNewFragmentHelp.creatAdvancedBean(deviceSetNewFragmentHelp.creatAdvancedNvrIpcEnum(), temp);
                break;
            case 3:
                list = deviceSetNewFragmentHelp.creatAdvancedBean(deviceSetNewFragmentHelp.creatAdvancedNvrWifiEnum(), temp);
                break;
            case 4:
                list = deviceSetNewFragmentHelp.creatAdvancedBean(deviceSetNewFragmentHelp.creatAdvanced4GEnum(), temp);
                break;
            case 5:
                list = deviceSetNewFragmentHelp.creatAdvancedBean(deviceSetNewFragmentHelp.creatAdvancedDoubleEyeEnum(), temp);
                break;
        }
        return list;
    }

    /**
     * 获取nvr所有通道的名字
     */
    public void getNvrChannelName(DeviceInfoBean temp) {
        // Forwards to the view model; baseViewModel is used with no null check.
        baseViewModel.getNvrChannelName(temp);
    }

    /**
     * 设置nvr所有通道的名字
     */
    public void setNvrChannelName(String jsonDta,DeviceInfoBean temp) {
        // Sends the caller's JSON for all channel names unchanged.
        baseViewModel.setNvrChannelName(jsonDta,temp);
    }

    /**
     * Starts the upgrade itself: deviceType 0 first checks for a disk via getDiskInfoForUpdata,
     * whose reply sends the check; any other type sends the check straight from the given bean.
     */
    public void firmwareUpgrade(FirmwareUpgradeBean deviceFirmwareUpgradeBean) {
        if (deviceInfoBean.getDeviceType() == 0) {
            getDiskInfoForUpdata();
        } else {
            deviceFirmwareUpgradeCheck(deviceInfoBean, deviceFirmwareUpgradeBean.getVersion(), deviceFirmwareUpgradeBean.getBuildDate(), deviceFirmwareUpgradeBean.getFileSize(), deviceFirmwareUpgradeBean.getMd5(), deviceFirmwareUpgradeBean.getUri());
        }
    }

    /**
     * The parameter shadows the field; only its deviceId is sent along with the firmware details.
     */
    public void deviceFirmwareUpgradeCheck(DeviceInfoBean deviceInfoBean, String version, String buildDate, int fileSize, String md5, String uri) {
        baseViewModel.deviceFirmwareUpgradeCheck(deviceInfoBean.deviceId, version, buildDate, fileSize, md5, uri);
    }

    /**
     * Each call sends one progress request; the reply arrives as 65637 and the handler below makes
     * the repeat calls.
     */
    private void deviceFirmwareUpgradeProgress(DeviceInfoBean deviceInfoBean) {
        baseViewModel.deviceFirmwareUpgradeProgress(deviceInfoBean.deviceId);
    }

    /**
     * 固件升级前获取硬盘信息
     */
    public void getDiskInfoForUpdata() {
        // Same frmGetHDInfo request as getVideoDiskInfo, sent through getDiskInfoForUpdata so the
        // reply leads into the upgrade check.
        if (baseViewModel != null) {
            Gson gson = new Gson();
            //组装参数
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String param = gson.toJson(map);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", param, param.length());
        }
    }
    /**
     * Shows the progress dialog once; the field is nulled whenever the dialog is removed, so the
     * next run builds a new one.
     */
    void creatFirmwareUpgradeDialogFragment() {
        if (firmwareUpgradeDialogFragment == null) {
            firmwareUpgradeDialogFragment = new FirmwareUpgradeScheduleFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeDialogFragment)) {
            addNoAnimFragment(firmwareUpgradeDialogFragment, R.id.fl, "FirmwareUpgradeScheduleFragment");
        }
    }
    /**
     * Delay between progress polls, in milliseconds: 3 × 1000 = 3000 ms.
     */
    int deviceFirmwareUpgradeProgressSleepTime = 3 * 1000;
    /**
     * Counts failed progress replies in a row; reset to 0 on each success and when a new upgrade
     * run starts.
     */
    int deviceFirmwareUpgradeProgressFailCount = 0;

    /**
     * Non-null only while the progress dialog is up; the progress steps check it before updating
     * or scheduling.
     */
    FirmwareUpgradeScheduleFragment firmwareUpgradeDialogFragment = null;

    /**
     * Runs on the main looper; every message it gets, whatever its what, sends one progress
     * request for the current device.
     */
    Handler mUpdataFirmwareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            deviceFirmwareUpgradeProgress(deviceInfoBean);
        }
    };

    /**
     * Acts on one progress reply: a non-zero resultCode stops polling and closes the dialog;
     * otherwise the status picks the text shown with the percentage and whether to poll again.
     */
    private void creatUpdataFirmwareUpgradeFragment(FirmwareUpgradeProgressBean progressBean) {

        if (progressBean.getResultCode() != 0) {
            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
            if (firmwareUpgradeDialogFragment != null) {
                removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                firmwareUpgradeDialogFragment = null;
            }
            return;
        }
        // Statuses 0, 3, 4 and 5 show prepare, check, download and md5 text and keep polling; 6
        // and 7 show the upgrading text until progress reaches 100. Any other status schedules
        // nothing, so polling stops.
        switch (progressBean.getStatus()) {
            case 0:
                // Polling goes on only while the dialog exists; after the dialog is removed,
                // replies stop scheduling more polls.
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_prepare), progressBean.getProgress());
                    delayToSend();
                }
                break;
            case 3:
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check), progressBean.getProgress());
                    delayToSend();
                }
                break;
            case 4:
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_dowloading), progressBean.getProgress());
                    delayToSend();
                }

                break;
            case 5:
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check_md5), progressBean.getProgress());
                    delayToSend();
                }
                break;
            case 6:
            case 7:
                if (firmwareUpgradeDialogFragment != null) {
                    // Below 100 keeps polling; at 100 or more the run is treated as finished.
                    if (progressBean.getProgress() < 100) {
                        firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping), progressBean.getProgress());
                        delayToSend();
                    } else {
                        // Finishing clears pending polls, closes the dialog and shows
                        // firmware_upgrade_up_over.
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                        firmwareUpgradeDialogFragment = null;
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                        // Clears the cached upgrade flag on the property so later screens do not
                        // see the device as mid-upgrade.
                        if (deviceInfoBean.getmDevicePropertyBean() != null) {
                            deviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);
                        }
                    }
                }
                break;

        }
    }

    /**
     * Queues one empty message; the handler then sends the next progress request after 3000 ms.
     */
    void delayToSend() {
        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, deviceFirmwareUpgradeProgressSleepTime);

    }
}
