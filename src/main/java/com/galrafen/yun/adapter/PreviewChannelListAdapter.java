/*
 * Binds a list of devices or channels for a live-preview screen, using one of two row layouts
 * chosen by listType. Each row shows an online or offline icon and a playing mark.
 * devicePositionMap ties each playing device id to its row position. A row tap asks the ItemClick
 * listener to start playback, then moves the playing mark. For the second layout, setOnline feeds
 * the channel status map and setChannelListInfoBean feeds channel names, and each of them redraws
 * the whole list.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.databinding.MediaPlayNewListItemLayout2Binding;
import com.galrafen.yun.databinding.MediaPlayNewListItemLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewChannelListAdapter extends BaseLoadAdapter<DeviceInfoBean, PreviewChannelListAdapter.ItemClick> {


    /**
     * 列表项点击回调
     */
    public interface ItemClick{
        /**
         * Called when a row that is not playing is tapped. The returned device id names the row
         * whose playing mark should be cleared. A null or empty return leaves every mark
         * unchanged, so the tapped row is not marked either.
         */
        public String itemClick(DeviceInfoBean bean,int position);
    }


    /**
     * {@link AliyunDevicePropertyBean.ChannelStatusBean#deviceName} ->
     * {@link AliyunDevicePropertyBean.ChannelStatusBean#status}(在线设备)
     */
    Map<String,AliyunDevicePropertyBean.ChannelStatusBean> channelStatusMap = null;


    /**
     * 记录当前播放的那个设备
     */
    Map<String,Integer> devicePositionMap;

    /**
     * 1:副通道
     * NVR设备和非NVR的主通道
     */
    int listType = 0;

    /**
     * Source of channel names for second-layout rows; while it is null the name stays empty.
     */
    private ChannelListInfoBean mChannelListInfoBean;


    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        DeviceInfoBean item = items.get(position);
        if (item == null){
            return;
        }
        View root;
        // First layout: a status of 3 means offline, and any other status means online.
        if (listType == 0){
            MediaPlayNewListItemLayoutBinding binding = (MediaPlayNewListItemLayoutBinding) holder.getViewDataBingding();
            binding.setBean(item);

            //判断是否在线
            if (item.getStatus() == 3){
                //离线
                binding.im.setBackgroundResource(R.mipmap.sub_device_offline);
            } else {
                //在线
                binding.im.setBackgroundResource(R.mipmap.sub_device_online);
            }
            //判断是否在播放
            if (devicePositionMap != null){
                ObservableField<Boolean> field = new ObservableField<>();
                // A row whose device id is in the map is drawn as playing. Its entry is rewritten
                // to this position so that a later swap refreshes the right row after the list has
                // shifted.
                if (devicePositionMap.get(item.getDeviceId()) != null){
                    field.set(true);
                    devicePositionMap.put(item.getDeviceId(),position);
                } else {
                    field.set(false);
                }
                binding.setShow(field);
            }
            root = binding.getRoot();
        } else {
            MediaPlayNewListItemLayout2Binding binding = (MediaPlayNewListItemLayout2Binding) holder.getViewDataBingding();
            binding.setBean(item);
            ObservableField<String> channelNameFi = new ObservableField("");
            binding.setChannelName(channelNameFi);

            if (channelStatusMap != null){
                AliyunDevicePropertyBean.ChannelStatusBean channelStatusBean = channelStatusMap.get(item.deviceName);
                if (mChannelListInfoBean != null){
                    try {
                            // Any exception from the name lookup, such as a device name whose part
                            // after -CH is not a number, is caught here and leaves the name empty.
                            channelNameFi.set(getChannelName(mChannelListInfoBean.getChannelStatus(),item));
                            channelNameFi.notifyChange();
                    } catch (Exception e){

                    }

                }
                // A channel is online only when the status map has an entry for this device name
                // with status 1; a missing entry counts as offline.
                if (channelStatusBean != null && channelStatusBean.getStatus() == 1){
                    binding.im.setBackgroundResource(R.mipmap.sub_device_online);
                } else {
                    binding.im.setBackgroundResource(R.mipmap.sub_device_offline);
                }
            } else {
                binding.im.setBackgroundResource(R.mipmap.sub_device_offline);
            }
            if (devicePositionMap != null){
                ObservableField<Boolean> field = new ObservableField<>();
                if (devicePositionMap.get(item.getDeviceId()) != null){
                    field.set(true);
                    devicePositionMap.put(item.getDeviceId(),position);
                } else {
                    field.set(false);
                }
                binding.setShow(field);
            }

            root = binding.getRoot();
        }

         // The listener captures item and position from this bind, so the row must be rebound
         // after the list changes for the position to stay correct.
         root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null){
                             Map<String,Integer> positionMap = devicePositionMap;
                            //正在播放的不能再次播放
                            if (positionMap != null && positionMap.get(item.getDeviceId()) != null){
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                            } else {
                                // The listener starts playback and returns the id of the device
                                // whose mark must move away.
                                String deviceId = listener.itemClick(item,position);
                                if (!TextUtils.isEmpty(deviceId)){
                                    if (devicePositionMap == null){
                                        devicePositionMap = new HashMap<>();
                                    }
                                    // Example: the map holds {A: 2}, the user taps row 5 for
                                    // device B, and the listener returns "A". This removes A,
                                    // refreshes row 2, stores B at 5 and refreshes row 5. If the
                                    // returned id is not in the map, only B is added, so the map
                                    // can then hold more than one playing device.
                                    Integer devicePosition = devicePositionMap.remove(deviceId);
                                    if (devicePosition != null){
                                        //刷新播放的那个列表项的布局
                                        notifyItemChanged(devicePosition);
                                    }
                                    //将这个设备进行存储
                                    devicePositionMap.put(item.getDeviceId(),position);
                                    notifyItemChanged(position);//刷新现在播放的这个列表项的布局布局
                                }
                            }

                }

            }
        });

    }

    @Override
    public int getLayoutId(int viewType) {
        // A non-zero layout from the base class takes precedence; otherwise listType picks the
        // layout.
        int layoutId = super.getLayoutId(viewType);
        if (layoutId != 0){
            return layoutId;
        }
        if (listType == 0){
            return R.layout.media_play_new_list_item_layout;
        }
        return R.layout.media_play_new_list_item_layout2;
    }

    /**
     * 根据数据,状态,设备获取通道名称
     * @param dataList
     * @param deviceInfoBean
     * @return
     */
    private String getChannelName(List<ChannelListInfoBean.ChannelStatusBean> dataList, DeviceInfoBean deviceInfoBean)
    {
        if (dataList != null)
        {
            for (ChannelListInfoBean.ChannelStatusBean bean: dataList)
            {
                if (deviceInfoBean != null)
                {
                    // The channel number is the text after the first "-CH" in the device name. For
                    // "X-CH3" it is 3, and the name of the entry whose channel is 3 is returned.
                    String[] split = deviceInfoBean.getDeviceName().split("-CH");
                    if (split != null && split.length >= 2)
                    {
                        int i = Integer.parseInt(split[1]);
                        if (i == bean.getChannel()){
                            return  bean.getChannelName();
                        }
                    }
                }

            }
        }

        // Empty when the list is null or no entry matches.
        return "";
    }

    /**
     * 在线的设备ID
     * @param list
     */
    public void setOnline(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> list){
        // Reuses the existing map if there is one. Entries are keyed by device name, so a later
        // entry with the same name replaces an earlier one.
        if (channelStatusMap != null){
            channelStatusMap.clear();
        } else {
            channelStatusMap = new HashMap<>();
        }

        for (AliyunDevicePropertyBean.ChannelStatusBean bean: list) {
            channelStatusMap.put(bean.getDeviceName(),bean);
        }
        notifyDataSetChanged();
    }


    public void setSelect( Map<String,Integer> deviceIdSet){
        // Keeps the caller's map by reference, so taps write into it. Channel status is dropped,
        // and nothing is refreshed here, so rows keep their look until they are rebound.
        this.devicePositionMap = deviceIdSet;
        channelStatusMap = null;
    }

    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean)
    {
        this.mChannelListInfoBean = channelListInfoBean;
        notifyDataSetChanged();

    }


    public void setType(int type){
         // Does not refresh the list by itself.
         this.listType = type;
    }


}
