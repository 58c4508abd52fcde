/*
 * Binds each DeviceInfoBean in list to one of two row layouts chosen by showModel. A value of 0
 * gives the big layout, with action buttons, status icons, an unread-alarm marker and a screenshot
 * cover; any other value gives the compact layout, with only the type icon and the cover.
 * showModel is also returned as the item view type, so layout choice, view type and the binding
 * cast in setBindViewHolder all follow the same value. Every clickable view reports to the single
 * itemClick listener with the clicked View and the row's bean, and the receiver tells actions
 * apart by the view. Cover images come from screenshot files found through FileNameUtils and are
 * loaded with Glide.
 */
package com.ml.yunmonitord.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.DeviceListItemBigLayoutBinding;
import com.ml.yunmonitord.databinding.DeviceListItemMinLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import java.util.List;

public class DeviceListNewAdapter extends BaseLoadAdapter<DeviceInfoBean, DeviceListNewAdapter.itemClick> {
    /**
     * Display mode: 0 selects the big row layout and any other value the compact one. It is read
     * again on every getItemViewType, getLayoutId and bind call.
     */
    int showModel = 0;

    /**
     * Only stores the mode and triggers no refresh, so rows already bound keep their old layout
     * and binding until the adapter rebinds them.
     */
    public void setShowModel(int showModel) {
        this.showModel = showModel;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, equal to showModel. The binding cast in
        // setBindViewHolder relies on the holder having been created under that same value.
        return showModel;
    }

    @Override
    public int getLayoutId(int position) {
        // A nonzero layout from the base class takes precedence; only a 0 result falls back to the
        // mode-dependent row layout.
        int layoutId = super.getLayoutId(position);
        if (layoutId == 0) {
            if (showModel == 0) {
                layoutId = R.layout.device_list_item_big_layout;
            } else {
                layoutId = R.layout.device_list_item_min_layout;
            }
        }
        return layoutId;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        // A null entry skips all binding, so the row keeps whatever it showed before.
        DeviceInfoBean deviceInfoBean = list.get(position);
        if (deviceInfoBean != null) {
            if (showModel == 0) {
                // This cast holds only while showModel is 0, matching the big layout getLayoutId
                // chose for this holder.
                DeviceListItemBigLayoutBinding viewDataBingding = (DeviceListItemBigLayoutBinding) holder.getViewDataBingding();

                viewDataBingding.setInfo(deviceInfoBean);
                // The property bean may be null. It is bound as is, and only the arm-icon block
                // and the offline-time check guard against null.
                DevicePropertyBean bean = deviceInfoBean.getmDevicePropertyBean();
                viewDataBingding.setInfoProperty(bean);
                viewDataBingding.serviceTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.service));
                viewDataBingding.playbackTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.playback));
                viewDataBingding.alarmTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.alarm));
                viewDataBingding.shareTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share));
                viewDataBingding.yunTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.device_set2_string1));
                viewDataBingding.setTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.settings));
                viewDataBingding.viewHelp.setText(MyApplication.getResourcesContext().getResources().getString(R.string.view_help));
                viewDataBingding.setTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.settings));
                viewDataBingding.offlineTimeTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.offline_time) + ":");
                // Arm icon: armState 0 shows the disarm image and any other value the arm image.
                // Status 1 uses the first pair and every other status uses the pair suffixed 2.
                // Without a property bean the icon is left as it was.
                if (bean != null) {
                    if (deviceInfoBean.getStatus() == 1) {
                        //设防 撤防
                        viewDataBingding.deviceArm.setBackgroundResource(bean.getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);
                    } else {
                        viewDataBingding.deviceArm.setBackgroundResource(bean.getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2);
                    }
                }
                // One listener serves all eleven clickable views below. It passes the clicked View
                // so the receiver can tell set, play, share and the rest apart, and it does
                // nothing while no listener is registered.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClick(view, deviceInfoBean);
                        }
                    }
                };

                // Unread-alarm marker: the flag lives in the shared preferences file under
                // userId*deviceId*notice_num. For example, user 42 and device A1 give the key
                // 42*A1*notice_num. True shows the marker and false hides it. getUserInfoBean()
                // must be non-null when this runs.
                if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                        UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" +
                                deviceInfoBean.getDeviceId() + "*notice_num")) {
                    viewDataBingding.alarmread.setVisibility(View.VISIBLE);
                } else {
                    viewDataBingding.alarmread.setVisibility(View.GONE);
                }
                viewDataBingding.set.setOnClickListener(onClickListener);
                viewDataBingding.deivceNickName.setOnClickListener(onClickListener);
                viewDataBingding.yun.setOnClickListener(onClickListener);
                viewDataBingding.share.setOnClickListener(onClickListener);
                viewDataBingding.alarm.setOnClickListener(onClickListener);
                viewDataBingding.playback.setOnClickListener(onClickListener);
                viewDataBingding.viewHelp.setOnClickListener(onClickListener);
                viewDataBingding.play.setOnClickListener(onClickListener);
                viewDataBingding.play2.setOnClickListener(onClickListener);
                viewDataBingding.service.setOnClickListener(onClickListener);
                viewDataBingding.deviceArm.setOnClickListener(onClickListener);


                // Type icon: each listed device type has an online image for status 1 and an
                // offline image for any other status. Types not listed leave the deviceType
                // background untouched.
                switch (deviceInfoBean.getDeviceTypeForPK()) {
                    case DEVICE_TYPE_WIFI:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_online);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_offline);
                        }
                        break;
                    case DEVICE_TYPE_4G:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g_offline);
                        }
                        break;
                    case DEVICE_TYPE_IPC:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                        }
                        break;
                    case DEVICE_TYPE_NVR:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                        }
                        break;
                    case DEVICE_TYPE_LADDER_CONTROL:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control_offline);
                        }
                        break;
                    case DEVICE_TYPE_BINOCULAR:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye_offline);
                        }
                        break;
                    default:
                        break;

                }
                // The offline-time row shows only when a last-online time is recorded and the
                // status is not 1. A missing property bean or an empty time hides it.
                if (deviceInfoBean.getmDevicePropertyBean() == null || TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getLastOnlineTime())) {
                    viewDataBingding.offlineTimeLy.setVisibility(View.GONE);
                } else {
                    if (deviceInfoBean.getStatus() == 1) {
                        viewDataBingding.offlineTimeLy.setVisibility(View.GONE);
                    } else {
                        viewDataBingding.offlineTimeLy.setVisibility(View.VISIBLE);
                    }
                }
                // Action buttons by type: WiFi shows yun and hides service, 4G shows service and
                // hides yun, and all other types show playback and hide both. For WiFi and 4G,
                // playback is INVISIBLE rather than GONE, so its slot still takes space in the
                // row.
                if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                    viewDataBingding.yun.setVisibility(View.VISIBLE);
                    viewDataBingding.yunTv.setVisibility(View.VISIBLE);
                    viewDataBingding.playback.setVisibility(View.INVISIBLE);
                    viewDataBingding.service.setVisibility(View.GONE);
                    viewDataBingding.playbackTv.setVisibility(View.INVISIBLE);
                    viewDataBingding.serviceTv.setVisibility(View.GONE);
                } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
                    viewDataBingding.yun.setVisibility(View.GONE);
                    viewDataBingding.playback.setVisibility(View.INVISIBLE);
                    viewDataBingding.service.setVisibility(View.VISIBLE);
                    viewDataBingding.yunTv.setVisibility(View.GONE);
                    viewDataBingding.playbackTv.setVisibility(View.INVISIBLE);
                    viewDataBingding.serviceTv.setVisibility(View.VISIBLE);
                } else {
                    viewDataBingding.yun.setVisibility(View.GONE);
                    viewDataBingding.playback.setVisibility(View.VISIBLE);
                    viewDataBingding.service.setVisibility(View.GONE);
                    viewDataBingding.yunTv.setVisibility(View.GONE);
                    viewDataBingding.playbackTv.setVisibility(View.VISIBLE);
                    viewDataBingding.serviceTv.setVisibility(View.GONE);
                }


                // Cover image: status 1 with a non-empty screenshot path loads that file, status 1
                // without one loads the default device image, and any other status loads the gray
                // rounded rectangle.
                String file = getFileImage(deviceInfoBean.getDeviceId());
                if (deviceInfoBean.getStatus() == 1) {
                    if (!TextUtils.isEmpty(file)) {

                        // Memory and disk caching are both off, so each bind reads the file again
                        // and a screenshot rewritten under the same name shows its new content. A
                        // failed load falls back to the default image.
                        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop());
                        // Glide is bound to the application instance, so the request is not tied
                        // to the lifecycle of the screen that hosts the list.
                        Glide.with(MyApplication.getInstance())
                                .load(file)
                                .apply(options
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .error(R.mipmap.defult_device_im)
                                        .placeholder(R.mipmap.defult_device_im))
                                .into(viewDataBingding.play);
                    } else {
                        // Without a screenshot, the default image is loaded as a resource, with
                        // the same caching switched off.
                        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.defult_device_im);
                        Glide.with(MyApplication.getInstance()).load(R.mipmap.defult_device_im).apply(options).into(viewDataBingding.play);

                    }
                } else {
                    // Rows whose status is not 1 show the gray rounded rectangle whether or not a
                    // screenshot exists.
                    RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.rounded_rectangle_new_gray);
                    Glide.with(MyApplication.getInstance()).load(R.drawable.rounded_rectangle_new_gray).apply(options).into(viewDataBingding.play);
                }
            } else {
                // Compact mode sets only the info binding, the type icon, the click wiring and the
                // cover.
                DeviceListItemMinLayoutBinding viewDataBingding = (DeviceListItemMinLayoutBinding) holder.getViewDataBingding();
                viewDataBingding.setInfo(deviceInfoBean);
                // This is the same type-to-icon mapping as the big layout; both switches need the
                // same cases when a device type is added.
                switch (deviceInfoBean.getDeviceTypeForPK()) {
                    case DEVICE_TYPE_WIFI:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_online);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_offline);
                        }
                        break;
                    case DEVICE_TYPE_4G:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g_offline);
                        }
                        break;
                    case DEVICE_TYPE_IPC:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                        }
                        break;
                    case DEVICE_TYPE_NVR:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                        }
                        break;
                    case DEVICE_TYPE_LADDER_CONTROL:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control_offline);
                        }
                        break;
                    case DEVICE_TYPE_BINOCULAR:
                        if (deviceInfoBean.getStatus() == 1) {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye);
                        } else {
                            viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye_offline);
                        }
                        break;
                    default:
                        break;

                }
                // This is the same single listener as in the big layout, here wired to the root,
                // play2 and viewHelp.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClick(view, deviceInfoBean);
                        }
                    }
                };
                viewDataBingding.itemMinRoot.setOnClickListener(onClickListener);
                viewDataBingding.play2.setOnClickListener(onClickListener);
                viewDataBingding.viewHelp.setOnClickListener(onClickListener);


                // play2 and viewHelp get the listener but are then hidden with GONE, so in this
                // mode clicks arrive through itemMinRoot.
                viewDataBingding.play2.setVisibility(View.GONE);
                viewDataBingding.viewHelp.setVisibility(View.GONE);

                // This is the same three-way cover choice as in the big layout.
                String file = getFileImage(deviceInfoBean.getDeviceId());
                if (deviceInfoBean.getStatus() == 1) {
                    if (!TextUtils.isEmpty(file)) {
                        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop());
                        Glide.with(MyApplication.getInstance())
                                .load(file)
                                .apply(options
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .error(R.mipmap.defult_device_im)
                                        .placeholder(R.mipmap.defult_device_im))
                                .into(viewDataBingding.play);
                    } else {
                        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.defult_device_im);
                        Glide.with(MyApplication.getInstance()).load(R.mipmap.defult_device_im).apply(options).into(viewDataBingding.play);

                    }
                } else {
                    RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.rounded_rectangle_new_gray);
                    Glide.with(MyApplication.getInstance()).load(R.drawable.rounded_rectangle_new_gray).apply(options).into(viewDataBingding.play);
                }
            }
        }
    }

    /**
     * 返回该设备的截图封面文件
     */
    public String getFileImage(final String deviceId) {
        // Only delegates to FileNameUtils. An empty result makes the caller fall back to the
        // default image.
        return FileNameUtils.containScreenShotCoverFileName(deviceId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return list == null ? 0 : list.size();
    }

    public List<DeviceInfoBean> getDataList() {
        // Returns the adapter's own list reference, so changes made through it alter what the
        // adapter shows without any notification.
        return list;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a slot rather than a device. Inserting or removing
        // rows shifts the id of every later device.
        return position;
    }

    /**
     * Receives every click from both layouts, with the clicked view and the bean of its row.
     */
    public interface itemClick {
        void onClick(View view, DeviceInfoBean bean);
    }
}
