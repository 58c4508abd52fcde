/*
 * Shows a pop-up panel of details and actions for one device and routes taps on it back to the
 * device list. setInit stores the device and the list's item-click callback, and init needs both
 * before it runs. init binds the device to the layout, picks the arm, type, cover and offline
 * views from its online status and properties, and attaches one shared click listener. Most taps
 * close the panel and forward the view and device to that callback. While the view exists the
 * fragment is registered on the LiveDataBus, and handleMessage closes the panel or refreshes the
 * arm icon and alarm dot.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceListNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.DeviceInfoPopLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.GlideRoundTransform;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;

public class DeviceDetailedFragment extends BaseFragment<DeviceInfoPopLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "DeviceDetailedFragment";

    /**
     * Device shown by the panel; set by setInit and read by init, the click listener and
     * handleMessage, so it must be set before the view is built.
     */
    DeviceInfoBean info;

    /**
     * Callback that receives every forwarded tap with the device; while it is null the shared
     * click listener ignores all taps.
     */
    DeviceListNewAdapter.itemClick listener;

    public DeviceDetailedFragment() {

    }

    /**
     * Must be called before the fragment's view is created, because init dereferences info without
     * a null check.
     */
    public void setInit(DeviceInfoBean device, DeviceListNewAdapter.itemClick listener) {
        info = device;
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in init, so bus messages stop reaching this fragment once
        // the view that handleMessage touches is gone.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    protected void init() {
        // Registered under TAG for the lifetime of the view and paired with removeRegister in
        // onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().setInfo(info);
        getViewDataBinding().setInfoProperty(info.getmDevicePropertyBean());

        // The arm icon is chosen only when property data exists. An armState of 0 gives a disarm
        // icon and any other value an arm icon, and the second image set (disarm2, arm2) is used
        // when status is not 1.
        if (info.getmDevicePropertyBean() != null) {
            if (info.getStatus() == 1) {//在线
                getViewDataBinding().deviceArm.setBackgroundResource(//撤防，在线
                        info.getmDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);

            } else {//离线
                getViewDataBinding().deviceArm.setBackgroundResource(//撤防，离线
                        info.getmDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2);
            }
        }
        getViewDataBinding().serviceTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.service));
        getViewDataBinding().playbackTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.playback));
        getViewDataBinding().alarmTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.alarm));
        getViewDataBinding().shareTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share));
        getViewDataBinding().yunTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.device_set2_string1));
        getViewDataBinding().setTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.settings));
        getViewDataBinding().viewHelp.setText(MyApplication.getResourcesContext().getResources().getString(R.string.view_help));
        getViewDataBinding().setTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.settings));
        getViewDataBinding().offlineTimeTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.offline_time) + ":");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, every tap is ignored, including taps that would otherwise
                // close the panel.
                if (listener == null) {
                    return;
                }
                switch (v.getId()) {
                    // These actions close the panel and then hand the tap and the device to the
                    // callback.
                    case R.id.alarm:
                    case R.id.set:
                    case R.id.share:
                    case R.id.root_view:
                    case R.id.deivce_nick_name:
                        mActivity.onBackPressed();
                        listener.onClick(v, info);
                        break;
                    // Service and cloud taps go ahead only when the application_id string matches
                    // one of the three listed package ids. Any other build shows the
                    // please_forward_to toast and leaves the panel open.
                    case R.id.service:
                    case R.id.yun:
                        if ((MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.ml.yunmonitord") ||
                                mActivity.getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasyf")
                                || mActivity.getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasy")
                        )) {
                            mActivity.onBackPressed();
                            listener.onClick(v, info);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_forward_to));
                        }
                        break;
                    // Playback and arm taps are forwarded with the panel left open.
                    case R.id.playback:
                    case R.id.device_arm:
                        listener.onClick(v, info);
                        break;
                    // An owned device (owned == 1) always reaches the callback. A shared device
                    // reaches it only if a share rule exists and TimeZoneUtil.checkRuleTime
                    // accepts the rule; otherwise a no-permission toast is shown. In both cases
                    // the panel closes only when status is 1, so taps on an offline device are
                    // forwarded with the panel still open.
                    case R.id.play2:
                    case R.id.play:
                        if (info.getOwned() == 1) {
                            if (info.getStatus() == 1) {
                                mActivity.onBackPressed();
                            }
                            listener.onClick(v, info);
                        } else {
                            ShareRuleHasPowerBean bean = DeviceListController.getInstance().getShareRule(info);
                            if (bean != null && TimeZoneUtil.checkRuleTime(bean.rule)) {
                                if (info.getStatus() == 1) {
                                    mActivity.onBackPressed();
                                }
                                listener.onClick(v, info);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                            }
                        }
                        break;
                    // Any other view, such as rootView2 or viewHelp, is forwarded unchanged
                    // without closing the panel.
                    default:
                        listener.onClick(v, info);
                        break;

                }
            }
        };

        // The alarm dot follows a boolean preference kept per user and device; for user id u1 and
        // device id d9 the key is "u1*d9*notice_num".
        if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + info.getDeviceId() + "*notice_num")) {
            getViewDataBinding().alarmread.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().alarmread.setVisibility(View.GONE);
        }

        // Every action view shares the one listener, which dispatches on the view id.
        getViewDataBinding().set.setOnClickListener(clickListener);

        getViewDataBinding().rootView.setOnClickListener(clickListener);

        getViewDataBinding().rootView2.setOnClickListener(clickListener);

        getViewDataBinding().yun.setOnClickListener(clickListener);

        getViewDataBinding().share.setOnClickListener(clickListener);

        getViewDataBinding().alarm.setOnClickListener(clickListener);

        getViewDataBinding().playback.setOnClickListener(clickListener);

        getViewDataBinding().viewHelp.setOnClickListener(clickListener);

        getViewDataBinding().play.setOnClickListener(clickListener);

        getViewDataBinding().play2.setOnClickListener(clickListener);

        getViewDataBinding().service.setOnClickListener(clickListener);


        // A view keeps only its latest click listener, so this call replaces clickListener on
        // rootView. Its taps go to this fragment, where onSingleClick closes the panel without
        // calling the item callback.
        getViewDataBinding().rootView.setOnClickListener(this);
        getViewDataBinding().deviceArm.setOnClickListener(clickListener);

        // Each device type has an online and an offline icon, chosen by status == 1. Types not
        // listed here leave the layout's own background.
        switch (info.getDeviceTypeForPK()) {
            case DEVICE_TYPE_WIFI:
                if (info.getStatus() == 1) {//在线
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.wifi_online);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.wifi_offline);
                }
                break;
            case DEVICE_TYPE_4G:
                if (info.getStatus() == 1) {//在线
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_4g);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_4g_offline);
                }
                break;
            case DEVICE_TYPE_BINOCULAR:
                if (info.getStatus() == 1) {//在线
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_double_eye);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_double_eye_offline);
                }
                break;
            case DEVICE_TYPE_IPC:
                if (info.getStatus() == 1) {//在线
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                }
                break;
            case DEVICE_TYPE_NVR:
                if (info.getStatus() == 1) {//在线
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                }
                break;
            case DEVICE_TYPE_LADDER_CONTROL:
                if (info.getStatus() == 1) {//在线
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control_offline);
                }
                break;
            default:
                break;
        }

        // The offline-time row appears only for a device that is not online and has a non-empty
        // last online time; missing property data also hides it.
        if (info.getmDevicePropertyBean() != null && !TextUtils.isEmpty(info.getmDevicePropertyBean().getLastOnlineTime())) {
            if (info.getStatus() == 1) {//在线
                getViewDataBinding().offlineTimeLy.setVisibility(View.GONE);
            } else {
                getViewDataBinding().offlineTimeLy.setVisibility(View.VISIBLE);
            }
        } else {
            getViewDataBinding().offlineTimeLy.setVisibility(View.GONE);
        }

        // The action row depends on the type: WiFi devices get the cloud action, 4G devices the
        // service action and all other types playback. Playback is made INVISIBLE rather than
        // GONE, so it keeps its space in the row, while the unused cloud or service slot
        // collapses.
        if (info.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {//wifi设备
            getViewDataBinding().yun.setVisibility(View.VISIBLE);
            getViewDataBinding().yunTv.setVisibility(View.VISIBLE);
            getViewDataBinding().playback.setVisibility(View.INVISIBLE);
            getViewDataBinding().service.setVisibility(View.GONE);
            getViewDataBinding().playbackTv.setVisibility(View.INVISIBLE);
            getViewDataBinding().serviceTv.setVisibility(View.GONE);
        } else if (info.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {//4G设备
            getViewDataBinding().yun.setVisibility(View.GONE);
            getViewDataBinding().playback.setVisibility(View.INVISIBLE);
            getViewDataBinding().service.setVisibility(View.VISIBLE);
            getViewDataBinding().yunTv.setVisibility(View.GONE);
            getViewDataBinding().playbackTv.setVisibility(View.INVISIBLE);
            getViewDataBinding().serviceTv.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().yun.setVisibility(View.GONE);
            getViewDataBinding().playback.setVisibility(View.VISIBLE);
            getViewDataBinding().service.setVisibility(View.GONE);
            getViewDataBinding().yunTv.setVisibility(View.GONE);
            getViewDataBinding().playbackTv.setVisibility(View.VISIBLE);
            getViewDataBinding().serviceTv.setVisibility(View.GONE);
        }

        // The cover is a saved screenshot path for this device; an empty path falls back to the
        // default device image.
        String coverPath = getFileImage(info.getDeviceId());
        if (info.getStatus() == 1) {//在线
            if (!TextUtils.isEmpty(coverPath)) {
                // Memory and disk caching are off, so a new screenshot saved to the same path is
                // shown instead of a cached earlier one. The default image is shown while loading
                // and when the load fails.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(8));
                Glide.with(MyApplication.getInstance()).load(coverPath).apply(requestOptions.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.defult_device_im)
                        .placeholder(R.mipmap.defult_device_im)).
                        into(getViewDataBinding().play);
            } else {
                Glide.with(MyApplication.getInstance()).load(R.mipmap.defult_device_im).apply(RequestOptions.bitmapTransform(new CenterCrop())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.defult_device_im)).into(getViewDataBinding().play);
            }
        } else {
            // Devices that are not online always show a grey rounded rectangle, even if a saved
            // cover exists.
            Glide.with(MyApplication.getInstance()).load(R.drawable.rounded_rectangle_new_gray).apply(RequestOptions.bitmapTransform(new CenterCrop())
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.rounded_rectangle_new_gray)).into(getViewDataBinding().play);
        }

    }

    /**
     * Returns the screenshot cover path that FileNameUtils resolves for the device id; init treats
     * an empty value as no cover.
     */
    public String getFileImage(String dId) {
        return FileNameUtils.containScreenShotCoverFileName(dId);
    }

    @Override
    public boolean onBackPressed() {
        // Reports the back press as not consumed by this fragment.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Reached for root_view because init makes this fragment its listener. It closes the panel
        // without calling the item callback.
        if (v.getId() == R.id.root_view) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.device_info_pop_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 20567 closes the panel, 20608 recomputes the arm icon with the same mapping as
        // init, and 1048660 shows the alarm dot when its payload equals this device's id.
        switch (msg.what) {
            case 20567:
                mActivity.onBackPressed();
                break;
            case 20608://布防状态变化
                // The update is skipped rather than throwing when the binding, the device or its
                // property bean is null.
                if (getViewDataBinding() != null
                        && info != null
                        && info.getmDevicePropertyBean() != null
                ) {
                    getViewDataBinding().deviceArm.setBackgroundResource(info.getStatus() == 1
                            ? (info.getmDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm)
                            : (info.getmDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2));
                }
                break;
            case 1048660://显示告警红点
                // Only messages that name this device change its dot, and this handler only ever
                // shows the dot, never hides it.
                if (info.getDeviceId().equals(msg.obj)){
                    if (getViewDataBinding().alarmread.getVisibility()== View.GONE){
                        getViewDataBinding().alarmread.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        // Returns false for every message, including the ones handled above.
        return false;
    }
}
