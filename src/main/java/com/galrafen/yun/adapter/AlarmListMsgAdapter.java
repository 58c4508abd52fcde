package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.request.RequestOptions;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmEventIdPicBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.databinding.AlarmNewItemLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays alarm push messages with multi-select. Binding resolves a display name for each message
 * from the device list controller, loads a thumbnail when the listener supplies a picture, and
 * wires taps. Selection lives in a map keyed by each message's key id, shared by binding, the
 * select-all helpers and the getters that return selected keys or messages filtered by title. The
 * observable edit flag decides whether a row tap toggles selection or opens the message; setData
 * clears selection while setDataKeepSelect keeps it.
 */
public class AlarmListMsgAdapter extends BaseLoadAdapter<PushMessageBean, AlarmListMsgAdapter.AlarmMessageNewAdapterLongClick> {

    /**
     * Selected messages keyed by key id; a key stays until toggled off, cleared or replaced, even
     * after its message leaves the list.
     */
    Map<String,PushMessageBean> selectedMap=new HashMap<>();//已经选中的
    /**
     * Handed to every bound row so the layout can react to edit mode; setEdit also redraws all
     * rows.
     */
    public ObservableField<Boolean> edit=new ObservableField<>(false);


    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType()==1){
            final PushMessageBean item = items.get(position);
            if (item!=null){
                final AlarmNewItemLayoutBinding binding= (AlarmNewItemLayoutBinding) holder.getViewDataBingding();
                binding.setInfo(item);
                binding.setEdit(edit);
                // An empty gateway id marks a directly connected device; otherwise the message
                // comes from a channel under a gateway. For a direct device the name is the
                // product name when the device is not in the local list (empty with no ext data),
                // else the nickname, falling back to the device name when the nickname is empty.
                if (TextUtils.isEmpty(item.getGatewayId())){
                    //普通直连设备
                    DeviceInfoBean deviceInfoBeanlocal= item.getExtData()==null?null:DeviceListController.getInstance().getDeviceInfoBean(item.getExtData().getIotId());
                    if (deviceInfoBeanlocal==null){
                        binding.name.setText(item.getExtData()==null?"":item.getExtData().getProductName());
                    }else {
                        if (TextUtils.isEmpty(deviceInfoBeanlocal.getDeviceNickName())){
                            binding.name.setText(deviceInfoBeanlocal.getDeviceName());
                        }else {
                            binding.name.setText(deviceInfoBeanlocal.getDeviceNickName());
                        }

                    }


                }else {
                    //nvr下的通道
                    if (!TextUtils.isEmpty(item.getNvrDeviceName())){
                        // A name built on an earlier bind is cached on the message and reused
                        // without any lookup.
                        binding.name.setText(item.getNvrDeviceName());
                    }else {
                        // The base name is resolved as for a direct device: local nickname, then
                        // local device name, then product name when the device is unknown.
                        DeviceInfoBean deviceInfoBeanlocal= DeviceListController.getInstance().getDeviceInfoBean(item.getExtData().getIotId());
                        String devicename="";
                        if (deviceInfoBeanlocal==null){
                            devicename=item.getExtData().getProductName();
                        }else{
                            if (TextUtils.isEmpty(deviceInfoBeanlocal.getDeviceNickName())){
                                devicename= deviceInfoBeanlocal.getDeviceName();
                            }else {
                                devicename= deviceInfoBeanlocal.getDeviceNickName();
                            }
                        }
                        //获取所属nvr信息
                        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(item.getGatewayId());
                        // The base name is shown first; if a child of the gateway has the
                        // message's iot id, the name becomes the base name plus that child's
                        // converted name in brackets, e.g. "Front" and child name X give
                        // "Front(X)", and the result is cached on the message. With no match
                        // nothing is cached, so the lookup repeats on the next bind.
                        if (deviceChild!=null){
                            binding.name.setText(devicename);
                            for (DeviceInfoBean i:deviceChild){
                                if (i.getDeviceId().equals(item.getExtData().getIotId())){
                                    binding.name.setText(devicename+"("+ Utils.childDeviceInfoBeanName(i.getDeviceName())+")");
                                    item.setNvrDeviceName(devicename+"("+Utils.childDeviceInfoBeanName(i.getDeviceName())+")"); ;
                                    break;
                                }
                            }
                        }else {
                            binding.name.setText(devicename);
                        }
                    }
                }

                // A picture from the listener is loaded from its URL through the cache with
                // rounded corners and the default device image as placeholder and error; no ext
                // data, no listener or no picture shows the default image.
                if (item.getExtData()!=null&&listener!=null&&listener.hasPic(item)!=null){
                    RequestOptions options=GlideUtils.optionsAddDefultErrorImage(GlideUtils.optionsRoundedCorners(),R.mipmap.defult_device_im,R.mipmap.defult_device_im);
                    GlideUtils.loadImageCache(AApplication.getInstance(),listener.hasPic(item).getPicUrl(),options,binding.im);
                }else {
                    if (item.getExtData()!=null){
                        boolean empty = TextUtils.isEmpty(item.getExtData().getIcon());
                    }
                    GlideUtils.loadImage(AApplication.getInstance(),R.mipmap.defult_device_im,
                            GlideUtils.creatRequestOptions().error(R.mipmap.defult_device_im), binding.im);
                }

                // The marker is set from the map on every bind, so a recycled row does not keep a
                // previous item's check.
                if (selectedMap.get(item.getKeyId())!=null){
                    binding.select.setBackgroundResource(R.mipmap.check_true);
                }else {
                    binding.select.setBackgroundResource(R.mipmap.check_false);
                }
                /**
                 * 回放按钮
                 */
                binding.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onclick(v,item);
                        }
                    }
                });

                // Without a listener the tap does nothing, even in edit mode. In edit mode a tap
                // toggles the message in the map, swaps the marker directly without a rebind and
                // calls selsectChange; otherwise it goes to onclick like the play button.
                binding.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            if (edit.get()){
                                if (selectedMap.get(item.getKeyId())!=null){
                                    binding.select.setBackgroundResource(R.mipmap.check_false);
                                    selectedMap.remove(item.getKeyId());
                                }else {
                                    binding.select.setBackgroundResource(R.mipmap.check_true);
                                    selectedMap.put(item.getKeyId(),item);
                                }
                                listener.selsectChange();
                            }else {
                                listener.onclick(v,item);
                            }
                        }
                    }
                });

                // The marker itself toggles selection whether or not edit mode is on, but still
                // only when a listener is set.
                binding.select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            if (selectedMap.get(item.getKeyId())!=null){
                                binding.select.setBackgroundResource(R.mipmap.check_false);
                                selectedMap.remove(item.getKeyId());
                            }else {
                                binding.select.setBackgroundResource(R.mipmap.check_true);
                                selectedMap.put(item.getKeyId(),item);
                            }
                            listener.selsectChange();

                        }
                    }
                });

            }
        }else {
            showLoadState(holder,position);
        }
    }

    /**
     * True when the list is not empty and every item's key is selected.
     */
    public boolean checkIsSelectAll(){
        // Extra keys left in the map from items no longer listed do not change the result; only
        // missing keys do.
        if (selectedMap!=null&&items!=null&&items.size()!=0 ){
            for (PushMessageBean item:items){
                if (!selectedMap.containsKey(item.getKeyId())){
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    @Override
    public int getLayoutId(int viewType) {
        int layoutId = super.getLayoutId(viewType);
        if (layoutId==0){
            layoutId=R.layout.alarm_new_item_layout;
        }
        return layoutId;
    }

    public interface AlarmMessageNewAdapterLongClick{
        void onclick(View view, PushMessageBean item);
        AlarmEventIdPicBean hasPic(PushMessageBean item);
        void selsectChange();
    }


    /**
     * Replacing the data drops every selection, so keys of old messages cannot linger.
     */
    @Override
    public void setData(List<PushMessageBean> items) {
        super.setData(items);
        selectedMap.clear();
    }


    /**
     * Keeps earlier selections, even keys whose items are no longer in the list.
     */
    public void setDataKeepSelect(List<PushMessageBean> items) {
        super.setData(items);
    }

    public void setEdit(boolean edit) {
        this.edit.set(edit);
        notifyDataSetChanged();
    }

    public void setSelectAllNo() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds every current item but keeps any other selected keys; a null list changes nothing and
     * skips the redraw.
     */
    public void selectAll() {
        if (items!=null){
            for (PushMessageBean c:items){
                selectedMap.put(c.getKeyId(),c);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * An empty type or the localized all-types string returns every selected key; any other type
     * keeps only messages whose title equals it. Order follows the hash map and is not fixed.
     */
    public List<String> getSelectList(String type) {
        List<String> li=new ArrayList<>();
        if (TextUtils.isEmpty(type)|| SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(type)){
            li.addAll(selectedMap.keySet());
        }else {
            for (Map.Entry<String,PushMessageBean> info:selectedMap.entrySet()){
                if (info.getValue().getTitle().equals(type)){
                    li.add(info.getKey());
                }
            }
        }
        return li;
    }

    /**
     * Same filter as getSelectList, but returns the selected messages instead of their keys.
     */
    public List<PushMessageBean> getSelectList2(String type) {
        List<PushMessageBean> li=new ArrayList<>();
        if (TextUtils.isEmpty(type)|| SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(type)){
            li.addAll(selectedMap.values());
        }else {
            for (Map.Entry<String,PushMessageBean> info:selectedMap.entrySet()){
                if (info.getValue().getTitle().equals(type)){
                    li.add(info.getValue());
                }
            }
        }
        return li;
    }
}
