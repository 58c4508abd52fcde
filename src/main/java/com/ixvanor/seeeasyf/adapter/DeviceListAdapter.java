/*
 * Shows the user's devices in one of two layouts chosen by showModel: 0 gives a large card with
 * action buttons, and any other value gives a compact row. The mode feeds both getItemViewType and
 * getLayoutId. setShowModel does not refresh by itself, so rows already bound keep their layout
 * until they are bound again. Each bound view forwards taps with its device bean to the single
 * itemClick listener, which tells actions apart by the clicked view. Both layouts set a type icon
 * through DevicePkTypeUtil and a preview image that depends on status and on a stored screenshot
 * file.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.DeviceListItemBigLayoutBinding;
import com.ixvanor.seeeasyf.databinding.DeviceListItemMinLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;

import java.util.List;

public class DeviceListAdapter extends BaseLoadAdapter<DeviceInfoBean, DeviceListAdapter.itemClick> {


    public interface itemClick{
        void onClick(View view, DeviceInfoBean info);
    }
    /**
     * Display mode: 0 selects the large card layout and anything else the compact layout. It is
     * also returned as every row's view type.
     */
    int showModel =0;
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        final DeviceInfoBean info = list.get(position);
        if (info != null){
            // The mode is read once so the whole bind uses a single value.
            int showModel = this.showModel;
            ViewDataBinding viewDataBingding = holder.getViewDataBingding();
            if (showModel==0){
                DeviceListItemBigLayoutBinding binding = (DeviceListItemBigLayoutBinding) viewDataBingding;
                binding.setInfo(info);
                DevicePropertyBean infoProperty = info.getDevicePropertyBean();
                binding.setInfoProperty(infoProperty);
                // Action labels come from SeeApplication's resource context on every bind, not
                // from the layout.
                binding.playbackTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.playback));
                binding.alarmTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm));
                binding.shareTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share));
                binding.yunTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.service));
                binding.setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
                binding.viewHelp.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.view_help));
                binding.setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
                binding.offlineTimeTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.offline_time)+":");
                // The arm icon depends on both arm state and status. armState 0 picks a disarm
                // image and any other value an arm image. Status 1 uses the first pair and other
                // statuses the pair ending in 2. Nothing is set when the device has no property
                // bean.
                if (infoProperty != null){
                    if (info.getStatus() == 1) {
                        binding.deviceArm.setBackgroundResource(infoProperty.getArmState() == 0
                                ? R.mipmap.disarm : R.mipmap.arm);
                    }else {
                        binding.deviceArm.setBackgroundResource(infoProperty.getArmState() == 0
                                ? R.mipmap.disarm2 : R.mipmap.arm2);
                    }
                }
                View.OnClickListener onClickListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!= null)
                            listener.onClick(v, info);
                    }
                };
                // A stored boolean under the per-user key from getDeviceName decides the alarm
                // badge: true shows it, and false or absent hides it.
                if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,getDeviceName(info.getDeviceId()))){
                    binding.alarmread.setVisibility(View.VISIBLE);
                }else {
                    binding.alarmread.setVisibility(View.GONE);
                }
                // Every action view shares one listener, so the receiver must use the view passed
                // to onClick to tell them apart.
                binding.set.setOnClickListener(onClickListener);
                binding.deivceNickName.setOnClickListener(onClickListener);
                binding.yun.setOnClickListener(onClickListener);
                binding.share.setOnClickListener(onClickListener);
                binding.alarm.setOnClickListener(onClickListener);
                binding.playback.setOnClickListener(onClickListener);
                binding.viewHelp.setOnClickListener(onClickListener);
                binding.play.setOnClickListener(onClickListener);
                binding.play2.setOnClickListener(onClickListener);
                binding.deviceArm.setOnClickListener(onClickListener);
                //绑定设备类型图标
                DevicePkTypeUtil.DeviceType type = DevicePkTypeUtil.getDeviceType(info);
                // The type icon uses both the device type and the status, as mapped in
                // setDeviceListTypeIcon.
                setDeviceListTypeIcon(binding.deviceType, type, info.getStatus());

                //离线时间
                if (info.getDevicePropertyBean() != null && !TextUtils.isEmpty(info.getDevicePropertyBean().getLastOnlineTime()) && info.getStatus() != 1){
                    // The offline-time row appears only when a property bean exists, its last
                    // online time is non-empty, and status is not 1.
                    binding.offlineTimeLy.setVisibility(View.VISIBLE);
                }else {
                    binding.offlineTimeLy.setVisibility(View.GONE);
                }

                // By default the cloud-service action is shown and playback is hidden with
                // INVISIBLE, keeping its slot. The branch below swaps them when owned is not 1 or
                // the tab type is 5.
                binding.playback.setVisibility(View.INVISIBLE);
                binding.playbackTv.setVisibility(View.INVISIBLE);
                binding.yun.setVisibility(View.VISIBLE);
                binding.yunTv.setVisibility(View.VISIBLE);
                if (info.getOwned() != 1 ||
                        5 == DevicePkTypeUtil.getDeviceTabType(info)) {
                    binding.playback.setVisibility(View.VISIBLE);
                    binding.playbackTv.setVisibility(View.VISIBLE);
                    binding.yun.setVisibility(View.GONE);
                    binding.yunTv.setVisibility(View.GONE);

                }
                // The device id is the key for looking up the cached screenshot cover.
                String deviceName =  info.getDeviceId();
                String fileImage=getFileImage(deviceName);
                // Status 1 loads the screenshot file when one exists, and otherwise the default
                // device image. Any other status shows the grey rounded placeholder instead of a
                // screenshot.
                if (info.getStatus() == 1){
                    if (!TextUtils.isEmpty(fileImage)){
                        GlideUtils.load(binding.play,fileImage, R.mipmap.defult_device_im);
                    }else {
                        GlideUtils.load(binding.play, R.mipmap.defult_device_im, R.mipmap.defult_device_im);
                    }
                }else {
                    GlideUtils.load(binding.play, R.drawable.rounded_rectangle_new_gray, R.drawable.rounded_rectangle_new_gray);
                }

            }else {
                // The compact layout binds only the info, type icon, click handlers and preview
                // image. It skips the arm state, badges and action labels.
                DeviceListItemMinLayoutBinding binding = (DeviceListItemMinLayoutBinding) viewDataBingding;
                binding.setInfo(info);
                DevicePkTypeUtil.DeviceType type = DevicePkTypeUtil.getDeviceType(info);
                setDeviceListTypeIcon(binding.deviceType, type, info.getStatus());
                View.OnClickListener onClickListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!= null)
                            listener.onClick(v, info);
                    }
                };
                binding.itemMinRoot.setOnClickListener(onClickListener);
                binding.play2.setOnClickListener(onClickListener);
                binding.viewHelp.setOnClickListener(onClickListener);
                // play2 and viewHelp get the listener but are hidden in the compact layout.
                binding.play2.setVisibility(View.GONE);
                binding.viewHelp.setVisibility(View.GONE);
                String deviceName =  info.getDeviceId();
                String fileImage=getFileImage(deviceName);
                if (info.getStatus() == 1){
                    if (!TextUtils.isEmpty(fileImage)){
                        GlideUtils.load(binding.play,fileImage, R.mipmap.defult_device_im);
                    }else {
                        GlideUtils.load(binding.play, R.mipmap.defult_device_im, R.mipmap.defult_device_im);
                    }
                }else {
                    GlideUtils.load(binding.play, R.drawable.rounded_rectangle_new_gray, R.drawable.rounded_rectangle_new_gray);
                }
            }

        }
    }
    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<DeviceInfoBean> getDataList(){
        return list;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the item id, so ids follow positions rather than devices.
        return position;
    }

    /**
     * Builds the preference key for a device's notice flag as userId*sn*notice_num. For example,
     * user u1 and serial A1 give u1*A1*notice_num. With no user info bean, the id part is empty
     * and the key starts with *.
     */
    public String getDeviceName(String sn){
        String userId =  UserInfoController.getInstance().getUserInfoBean()==null?"":UserInfoController.getInstance().getUserInfoBean().getUserId();
        return userId+"*"+sn+"*"+"notice_num";
    }
    /**
     * The bind code treats an empty result here as meaning no screenshot is stored for the serial.
     */
    public String getFileImage(String sn){
        return FileNameUtils.containScreenShotCoverFileName(sn);
    }
    @Override
    public int getItemViewType(int position) {
        // Every row reports the current mode as its view type, so a mode change produces holders
        // with the other layout.
        return showModel;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:list.size();
    }

    @Override
    public int getLayoutId(int position) {
        // The base class's layout is used unless it returns 0. Only then does the mode choose
        // between the big and compact layouts.
        int layoutId = super.getLayoutId(position);
        if (layoutId==0){
            if (this.showModel ==0){
                layoutId = R.layout.device_list_item_big_layout;
            }else {
                layoutId = R.layout.device_list_item_min_layout;
            }
        }
        return layoutId;
    }
    /**
     * Sets the type icon from a pair chosen by device type; state 1 picks the first resource of
     * the pair. The Wi-Fi, 4G, IPC-style, NVR, ladder-control and binocular groups each have their
     * own pair, and WIFI_4G reuses the 4G pair. Any type not listed leaves iconResId at -1, so the
     * view keeps its current background.
     */
    public void setDeviceListTypeIcon(ImageView typeIcon, DevicePkTypeUtil.DeviceType type, int state) {
        int iconResId = -1;
        switch (type) {
            case DEVICE_TYPE_T41_WIFI:
            case DEVICE_TYPE_WIFI:
                iconResId = state == 1 ?
                        R.mipmap.wifi_online : R.mipmap.wifi_offline;
                break;

            case DEVICE_TYPE_IPC_GUN_BALL_4G:
            case DEVICE_TYPE_T41_4G:
            case DEVICE_TYPE_4G:
                iconResId = state == 1 ?
                        R.mipmap.device_type_4g : R.mipmap.device_type_4g_offline;
                break;

            case DEVICE_TYPE_WIFI_4G:
                iconResId = state == 1 ?
                        R.mipmap.device_type_4g : R.mipmap.device_type_4g_offline;
                break;

            case DEVICE_TYPE_IPC_GUN_BALL_ETH0:
            case DEVICE_TYPE_IPC_GUN_BALL_WIFI:
            case DEVICE_TYPE_GUN_BALL:
            case DEVICE_TYPE_UNKNOWN:
            case DEVICE_TYPE_T41_WIRED:
            case DEVICE_TYPE_IPC:
                iconResId = state == 1 ?
                        R.mipmap.device_type_ipc_online : R.mipmap.device_type_ipc_offline;
                break;

            case DEVICE_TYPE_NVR:
                iconResId = state == 1 ?
                        R.mipmap.deivce_type_nvr : R.mipmap.deivce_type_nvr_offline;
                break;
            case DEVICE_TYPE_LADDER_CONTROL:
                iconResId = state == 1 ?
                        R.mipmap.deivce_type_ladder_control : R.mipmap.deivce_type_ladder_control_offline;
                break;
            case DEVICE_TYPE_BINOCULAR:
                iconResId = state == 1 ?
                        R.mipmap.device_type_double_eye : R.mipmap.device_type_double_eye_offline;
                break;

            default:
                break;
        }
        if (iconResId != -1) {
            typeIcon.setBackgroundResource(iconResId);
        }
    }
    /**
     * Only stores the mode. The caller must refresh the adapter for rows to pick up the new view
     * type and layout.
     */
    public void setShowModel(int showModel) {
        this.showModel = showModel;
    }
}
