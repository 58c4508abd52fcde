/*
 * Lists alarm push messages and supports a multi-select edit mode. Selection lives in selectedMap,
 * keyed by each message's key id, so it survives rebinding and scrolling. The single edit field is
 * shared with every row binding, and it decides whether a row tap toggles selection or is passed
 * on as a click. bindItem works out a display name from the device list and the parent device set
 * through setDeviceInfo, loads a thumbnail when the listener reports a picture, and draws the
 * checkbox from the map. setData clears the selection, while setDataKeepSelect keeps it.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmEventIdPicBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.databinding.AlarmNewItemLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlarmListMsgAdapter extends BaseLoadAdapter<PushMessageBean, AlarmListMsgAdapter.AlarmMessageNewAdapterLongClick> {

    /**
     * Keys are message key ids and values are the messages. Entries stay after setDataKeepSelect,
     * so some keys may belong to messages no longer in the list.
     */
    Map selectedMap = new HashMap<String, PushMessageBean>();
    /**
     * One instance is passed to every row binding, so setEdit changes the mode for all rows at
     * once.
     */
    public ObservableField<Boolean> edit= new ObservableField<Boolean>(false);

    //父设备信息
    DeviceInfoBean deviceInfo;

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == 1){
            final PushMessageBean item = list.get(position);
            if (item != null) {

                final AlarmNewItemLayoutBinding binding = (AlarmNewItemLayoutBinding) holder.getViewDataBingding();

                binding.setInfo(item);
                binding.setEdit(edit);

                // With no gateway id, the name comes from the device list by iotId: nickname, else
                // device name. If the device is not found, the product name from extData is used,
                // and without extData the name is empty.
                if (TextUtils.isEmpty(item.getGatewayId())){
                    DeviceInfoBean deviceInfoBean = item.getExtData() == null ? null : DeviceListController.getInstance().getDeviceInfoBean(item.getExtData().getIotId());
                    if (deviceInfoBean == null){
                        binding.name.setText(item.getExtData() == null ? "" : item.getExtData().getProductName());
                    }else {
                        //有设备昵称显示设备昵称，无设备昵称显示设备名称
                        if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())){
                            binding.name.setText(deviceInfoBean.getDeviceName());
                        }else {
                            binding.name.setText(deviceInfoBean.getDeviceNickName());
                        }
                    }
                }else {
                    //枪球设备显示网关设备的名称
                    if (DevicePkTypeUtil.isGunBall(deviceInfo)){
                        // The gun-ball check uses the parent device from setDeviceInfo, not the
                        // message, and the name is looked up by gateway id.
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(item.getGatewayId());
                        if (deviceInfoBean == null){
                            binding.name.setText(item.getExtData().getProductName());
                        }else {
                            //有设备昵称显示设备昵称，无设备昵称显示设备名称
                            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())){
                                binding.name.setText(deviceInfoBean.getDeviceName());
                            }else {
                                binding.name.setText(deviceInfoBean.getDeviceNickName());
                            }
                        }
                    }else {
                        // A name stored by an earlier bind is reused here, which skips the
                        // device-list lookup.
                        if (!TextUtils.isEmpty(item.getNvrDeviceName())) {
                            binding.name.setText(item.getNvrDeviceName());
                        }else {
                            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(item.getExtData().getIotId());
                            String deviceName ;
                            if (deviceInfoBean == null){
                                deviceName = item.getExtData().getProductName();
                            }else {
                                //有设备昵称显示设备昵称，无设备昵称显示设备名称
                                if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())){
                                    deviceName = deviceInfoBean.getDeviceName();
                                }else {
                                    deviceName = deviceInfoBean.getDeviceNickName();
                                }
                            }
                            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(item.getGatewayId());
                            // Only a matching child extends the name and caches it. With a child list
                            // but no match, the plain name is shown.
                            if (deviceChild != null){
                                binding.name.setText(deviceName);
                                for (DeviceInfoBean deviceChildItem : deviceChild) {
                                    //如果从设备列表中可以找到该子设备名称
                                    if (deviceChildItem.getDeviceId().equals(item.getExtData().getIotId())){
                                        // For example, a device named Front gives "Front(" plus
                                        // the converted child name plus ")". Saving this with
                                        // setNvrDeviceName sends later binds down the cached-name
                                        // path, so the suffix is not added a second time.
                                        deviceName = deviceName + "(" + Utils.childDeviceInfoBeanName(deviceChildItem.getDeviceName()) + ")";
                                        binding.name.setText(deviceName);
                                        item.setNvrDeviceName(deviceName);
                                        break;
                                    }
                                }
                            }else {
                                binding.name.setText(deviceName);
                            }
                        }
                    }
                }

                // A thumbnail is loaded only when extData exists and the listener returns picture
                // info. Otherwise the default device image is shown.
                if (item.getExtData() != null && listener != null && listener.hasPic(item) != null) {
                    // Rounded-corner options are used, with the default device image passed for
                    // both image arguments.
                    RequestOptions option = GlideUtils.optionsAddDefultErrorImage(GlideUtils.optionsRoundedCorners(), R.mipmap.defult_device_im, R.mipmap.defult_device_im);
                    GlideUtils.loadImageCache(AApplication.getInstance(), listener.hasPic(item).getPicUrl(), option, binding.im);
                } else {
                    RequestOptions requestOptions1 = GlideUtils.creatRequestOptions().error(R.mipmap.defult_device_im);
                    GlideUtils.loadImage(AApplication.getInstance(), R.mipmap.defult_device_im, requestOptions1, binding.im);
                }

                // The checkbox is drawn from the map on every bind, so recycled rows show the
                // current selection.
                if ((PushMessageBean) selectedMap.get(item.getKeyId()) != null) {
                    binding.select.setBackgroundResource(R.mipmap.check_true);
                } else {
                    binding.select.setBackgroundResource(R.mipmap.check_false);
                }

                /**
                 * 录像播放点击事件
                 */
                binding.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onclick(v, item);
                    }
                });
                binding.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            // In edit mode a row tap toggles selection just like the checkbox
                            // does. Otherwise it is forwarded as a click. With no listener set,
                            // nothing happens, not even a toggle.
                            if (edit.get()) {  //编辑模式

                                if ((PushMessageBean) selectedMap.get(item.getKeyId()) != null) {
                                    binding.select.setBackgroundResource(R.mipmap.check_false);
                                    selectedMap.remove(item.getKeyId());
                                } else {
                                    binding.select.setBackgroundResource(R.mipmap.check_true);
                                    selectedMap.put(item.getKeyId(), item);
                                }

                                listener.selsectChange(); // 选中改变

                            } else {
                                listener.onclick(v, item);  // 点击事件
                            }

                        }
                    }
                });

                /**
                 * 复选框点击事件
                 */
                binding.select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The checkbox toggles selection whether or not edit mode is on.
                            if ((PushMessageBean) selectedMap.get(item.getKeyId()) != null) {
                                binding.select.setBackgroundResource(R.mipmap.check_false);
                                selectedMap.remove(item.getKeyId());
                            } else {
                                binding.select.setBackgroundResource(R.mipmap.check_true);
                                selectedMap.put(item.getKeyId(), item);
                            }
                            listener.selsectChange(); // 选中改变
                        }
                    }
                });
            }

        }else{
            showLoadState(holder, position);
        }

    }

    /**
     * 选择全部
     */
    public void  selectAll(){

        // Adds every listed message. Messages that share a key id collapse into one entry, and a
        // null list leaves the selection unchanged.
        if (list != null){
            for (PushMessageBean item : list) {
                selectedMap.put(item.getKeyId(), item);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 全不选
     */
    public void  setSelectAllNo(){
        // Empties the selection and redraws so that every checkbox shows unchecked.
        selectedMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int type) {

        int layoutId = super.getLayoutId(type);
        if (layoutId == 0) {
            layoutId = R.layout.alarm_new_item_layout;
        }
        return layoutId;
    }

    /**
     * Switching modes does not clear the selection.
     */
    public void  setEdit(boolean edit){
        this.edit.set(edit);
        this.notifyDataSetChanged();
    }

    /**
     * 判断是否全选
     */
    public boolean checkIsSelectAll() {
        // All-selected means every listed item's key is selected. An empty list is never all-selected.
        if (this.selectedMap==null||this.list==null||this.list.size()==0){
            return false;
        }
        for (PushMessageBean item : this.list) {
            if (!this.selectedMap.containsKey(item.getKeyId())){
                return false;
            }
        }
        return true;
    }

    /**
     * An empty type, or the localized all-types string, returns every selected key. Otherwise it
     * returns only keys whose message title equals the type; for example, a type that matches no
     * title gives an empty list. The order follows the HashMap and is unspecified.
     */
    public List<String> getSelectList(String type) {
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(type) || SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(type)){
            list.addAll(this.selectedMap.keySet());
        }else {
            for(Iterator iter = selectedMap.entrySet().iterator(); iter.hasNext();){
                Map.Entry entry = (Map.Entry)iter.next();
                if (((PushMessageBean)entry.getValue()).getTitle().equals(type)){
                    list.add(((String)entry.getKey()));
                }
            }
        }
        return list;
    }

    /**
     * Uses the same filter as getSelectList but returns the selected messages instead of their
     * keys.
     */
    public List<PushMessageBean> getSelectList2(String type) {
        List<PushMessageBean> list = new ArrayList<PushMessageBean>();
        if (TextUtils.isEmpty(type) || SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(type)){
            list.addAll(this.selectedMap.values());
        }else {
            for(Iterator iter = selectedMap.entrySet().iterator(); iter.hasNext();){
                Map.Entry entry = (Map.Entry)iter.next();
                if (((PushMessageBean)entry.getValue()).getTitle().equals(type)){
                    list.add(((PushMessageBean)entry.getValue()));
                }
            }
        }
        return list;
    }

    /**
     * hasPic returns picture info for a message, or null when there is none. onclick handles both
     * play taps and normal row taps. selsectChange follows every selection toggle.
     */
    public interface AlarmMessageNewAdapterLongClick{
        AlarmEventIdPicBean hasPic(PushMessageBean item);

        void onclick(View v,PushMessageBean bean);
        void selsectChange();
    }

    @Override
    public void setData(List<PushMessageBean> data) {
        // A new data set starts with an empty selection.
        super.setData(data);
        selectedMap.clear();
    }

    public void setDataKeepSelect(List<PushMessageBean> data) {
        // Keeps any existing selection, even for keys that are not in the new list.
        // checkIsSelectAll still checks only the listed messages.
        super.setData(data);
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
