/*
 * Lists device channels for selection, each row showing its device, a channel name, a status icon
 * and a selected mark. Three maps drive it: online status keyed by device name (from setOnline),
 * supported channel numbers (from setsupportList), and selected device ids mapped to adapter
 * positions. A row is selectable only when its status is 1 and its channel number, parsed from the
 * "-CH" suffix of the device name, is supported. Tapping such a row toggles it in the selection
 * and reports it to the inherited listener. setSelectAll, isSelect and getSelect read and write
 * the same selection map, and every setter triggers a full rebind.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewListItemLayout2Binding;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通道选择的列表
 */
public class DiffuserChannelListAdapter extends BaseLoadAdapter<DeviceInfoBean, DiffuserChannelListAdapter.ItemClick> {

    /**
     * Keys are device ids and values are the adapter positions last bound for them. A key's
     * presence is what marks its row as selected.
     */
    Map selectedPositions = new HashMap<String, Integer>();
    private ChannelListInfoBean mChannelListInfoBean;


    public interface ItemClick {
        String itemClick(DeviceInfoBean info, int position);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        DeviceInfoBean info = list.get(position);
        if (info != null) {
            MediaPlayNewListItemLayout2Binding mediaPlayNewListItemLayout2Binding = (MediaPlayNewListItemLayout2Binding) holder.getViewDataBingding();
            mediaPlayNewListItemLayout2Binding.setBean(info);
            ObservableField<String> observableField = new ObservableField<>("");
            mediaPlayNewListItemLayout2Binding.setChannelName(observableField);
            AliyunDevicePropertyBean.ChannelStatusBean statusBean = null;
            // Until setOnline runs there is no status map, so every row draws as offline and its
            // channel name stays empty.
            if (onlineStatusMap != null) {
                statusBean = (AliyunDevicePropertyBean.ChannelStatusBean) onlineStatusMap.get(info.deviceName);
                // A parse failure in getChannelName, or a missing device name, is swallowed here
                // and leaves the channel name blank.
                try {
                    if (mChannelListInfoBean != null) {
                        observableField.set(getChannelName(mChannelListInfoBean.getChannelStatus(), info));
                        observableField.notifyChange();
                    }
                } catch (Exception e) {

                }

                // Status 1 means online. Online and supported rows get the colored icon and darker
                // text, while online but unsupported rows get the gray online icon.
                if (statusBean != null && statusBean.getStatus() == 1) {
                    if (isSupport(info)) {
                        mediaPlayNewListItemLayout2Binding.im.setBackgroundResource(R.mipmap.sub_device_online);
                        mediaPlayNewListItemLayout2Binding.t2.setTextColor(SeeApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray_new));
                    } else {
                        mediaPlayNewListItemLayout2Binding.im.setBackgroundResource(R.mipmap.sub_device_online_gray);
                        mediaPlayNewListItemLayout2Binding.t2.setTextColor(SeeApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray));
                    }
                } else {
                    mediaPlayNewListItemLayout2Binding.im.setBackgroundResource(R.mipmap.sub_device_offline_gray);
                    mediaPlayNewListItemLayout2Binding.t2.setTextColor(SeeApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray));
                }
            } else {
                mediaPlayNewListItemLayout2Binding.im.setBackgroundResource(R.mipmap.sub_device_offline_gray);
                mediaPlayNewListItemLayout2Binding.t2.setTextColor(SeeApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray));
            }
            if (selectedPositions != null) {
                ObservableField<Boolean> show = new ObservableField<>();
                // Rewriting the position keeps the stored value current if the row has moved since
                // it was selected.
                if (selectedPositions.get(info.getDeviceId()) != null) {
                    show.set(true);
                    selectedPositions.put(info.getDeviceId(), position);
                } else {
                    show.set(false);
                }
                mediaPlayNewListItemLayout2Binding.setShow(show);


            }

            AliyunDevicePropertyBean.ChannelStatusBean finalStatusBean = statusBean;
            mediaPlayNewListItemLayout2Binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on offline or unsupported rows do nothing.
                    if (status(finalStatusBean, info)) {
                        Object o = selectedPositions.remove(info.getDeviceId());
                        if (o != null) {
                            // The old position is redrawn at once, and the full refresh below
                            // rebinds every row anyway.
                            int p = (int) o;
                            DiffuserChannelListAdapter.this.notifyItemChanged(p);
                        } else {
                            selectedPositions.put(info.getDeviceId(), position);

                        }
                        DiffuserChannelListAdapter.this.notifyDataSetChanged();
                        if (listener != null) {
                            // The string returned by the listener is ignored.
                            listener.itemClick(info, position);
                        }

                    }
                }
            });
        }


    }

    private String getChannelName(List<ChannelListInfoBean.ChannelStatusBean> channelStatus, DeviceInfoBean info) {

        if (channelStatus != null) {
            for (ChannelListInfoBean.ChannelStatusBean statusBean : channelStatus) {
                if (info != null) {
                    // For example, "Diffuser-CH3" splits into "Diffuser" and "3", giving channel
                    // 3. That name is returned when a status bean has channel 3, and names without
                    // "-CH" never match, which yields "".
                    String[] split = info.getDeviceName().split("-CH");
                    if (split != null && split.length >= 2) {
                        // parseInt throws on a non-numeric suffix, and bindItem catches the
                        // exception.
                        int channel = Integer.parseInt(split[1]);
                        if (channel == statusBean.getChannel()) {
                            return statusBean.getChannelName();
                        }
                    }

                }
            }
        }

        return "";

    }

    /**
     * Maps each device name to its ChannelStatusBean. It stays null until setOnline is first
     * called.
     */
    Map onlineStatusMap = null;

    public void setOnline(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> channelStatus) {
        if (onlineStatusMap != null) {
            // The map is reused and cleared. If device names repeat, the last bean wins.
            onlineStatusMap.clear();
        } else {
            onlineStatusMap = new HashMap<String, AliyunDevicePropertyBean.ChannelStatusBean>();
        }
        for (AliyunDevicePropertyBean.ChannelStatusBean bean : channelStatus) {
            onlineStatusMap.put(bean.getDeviceName(), bean);
        }
        notifyDataSetChanged();
    }

    Map supportChannels;

    private boolean isSupport(DeviceInfoBean info) {
        if (info != null && !TextUtils.isEmpty(info.getDeviceName())) {
            if (supportChannels != null) {
                // The channel number comes from the device name. A name without "-CH" gives -1,
                // which matches only if -1 was in the supported list.
                if (supportChannels.get(getChannelNo(info)) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any non-zero id from the base class is kept, and 0 falls back to the channel row layout.
        int layoutId = super.getLayoutId(viewType);
        if (layoutId == 0) {
            return R.layout.media_play_new_list_item_layout2;
        } else {
            return layoutId;
        }

    }


    /**
     * 通道在线且被支持时才可选择
     */
    public boolean status(AliyunDevicePropertyBean.ChannelStatusBean finalStatusBean, DeviceInfoBean info) {
        // This is the same test bindItem uses for the online supported icon, so only rows drawn in
        // that style respond to taps.
        if (finalStatusBean != null && finalStatusBean.getStatus() == 1 && info != null && isSupport(info)) {
            return true;
        }
        return false;
    }


    public void setsupportList(List<Integer> list) {
        // A null list leaves the map empty, which makes every channel unselectable.
        if (supportChannels == null) {
            supportChannels = new HashMap<Integer, Integer>();
        } else {
            supportChannels.clear();
        }
        if (list != null) {

            for (Integer i : list) {
                supportChannels.put(i, i);
            }
        }
        notifyDataSetChanged();
    }

    public void setChannelListInfoBean(ChannelListInfoBean bean) {
        this.mChannelListInfoBean = bean;
        notifyDataSetChanged();
    }


    /**
     * 获取通道号
     */
    public int getChannelNo(DeviceInfoBean info) {
        if (info != null && !TextUtils.isEmpty(info.getDeviceName())) {
            String[] split = info.getDeviceName().split("-CH");
            if (split != null && split.length >= 2) {
                // For example, "Cam-CH12" gives 12. Anything after a second "-CH" is ignored.
                return Integer.parseInt(split[1]);
            }
        }
        return -1;
    }


    public void setSelectAll(Boolean isSelect) {
        if (isSelect) {
            if (list == null) return;
            // Each item's own getChannelNo is used here, not the name parse. For each supported
            // channel, only the first matching item is selected, stored with its index, and
            // supportChannels must already be set.
            Set<Map.Entry<Integer, Integer>> integerEntries = supportChannels.entrySet();
            Iterator<Map.Entry<Integer, Integer>> iterator = integerEntries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> next = iterator.next();
                for (int i = 0; i < list.size(); i++) {
                    DeviceInfoBean info = list.get(i);
                    if (next.getKey().intValue() == info.getChannelNo()) {
                        selectedPositions.put(info.getDeviceId(), i);
                        break;
                    }
                }

            }
        } else {
            // Deselecting clears the whole map, whatever the supported list holds.
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public Boolean isSelect() {
        try {
            // Only the counts are compared: for example, 3 selected out of 3 supported gives true.
            // Any exception, such as a null supportChannels, gives false.
            return selectedPositions.size() == supportChannels.size();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 获取选中的通道号
     */
    public List<Integer> getSelect() {
        List<Integer> select = new ArrayList<>();

        if (list != null) {
            // The order follows HashMap iteration, not list order. Ids no longer in the list are
            // skipped, and each id that is found adds that item's getChannelNo.
            Set<Map.Entry<String, Integer>> integerEntries = selectedPositions.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = integerEntries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> next = iterator.next();
                for (DeviceInfoBean info : list) {
                    if (next.getKey().equals(info.getDeviceId())) {
                        select.add(info.getChannelNo());
                        break;
                    }

                }
            }
        }


        return select;

    }

}
