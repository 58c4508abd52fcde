/*
 * Lists devices for the media-play screen in one of two row layouts and marks which devices are
 * already playing. The caller passes a map from device id to row position through setSelect, and
 * each bind refreshes the stored position of marked devices. A row click asks the ItemClick
 * listener to open the device, then moves the mark from the id the listener returns to the clicked
 * row. In layout mode 1, setOnline supplies per-device online status and setChannelListInfoBean
 * supplies channel names, and each forces a full redraw.
 */
package com.ml.yunmonitord.adapter;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.MediaPlayNewListItemLayout2Binding;
import com.ml.yunmonitord.databinding.MediaPlayNewListItemLayoutBinding;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaPlayNewListAdapter extends BaseLoadAdapter<DeviceInfoBean, MediaPlayNewListAdapter.ItemClick> {

    /**
     * Shared with the caller, who owns it; keys are device ids and values are the last row
     * position seen for that id, so a present key means that device is marked as playing.
     */
    Map<String, Integer> nowPalyDevice;
    /**
     * Null until setOnline runs, and while it is null every mode-1 row shows the offline icon.
     */
    Map<String, AliyunDevicePropertyBean.ChannelStatusBean> onLine = null;

    /**
     * 0 picks the first row layout and binding, any other value the second; set it before rows are
     * created, since binding casts the holder's binding to the layout this value selected and
     * setType does not redraw.
     */
    int type = 0;
    private ChannelListInfoBean mChannelListInfoBean;

    public void setSelect(Map<String, Integer> dat) {
        this.nowPalyDevice = dat;
        // Dropping the status map makes mode-1 rows show offline until the next setOnline call.
        this.onLine = null;
    }

    @Override
    public int getLayoutId(int itemType) {
        int id = super.getLayoutId(itemType);
        // The base class answers first; 0 means it has no layout for this item type, so the row
        // layout follows the mode.
        if (id == 0) {
            return type == 0 ? R.layout.media_play_new_list_item_layout : R.layout.media_play_new_list_item_layout2;
        }
        return id;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        final DeviceInfoBean deviceInfoBean = list.get(position);

        if (deviceInfoBean != null) {
            if (type == 0) {
                final MediaPlayNewListItemLayoutBinding bing = (MediaPlayNewListItemLayoutBinding) holder.getViewDataBingding();
                bing.setBean(deviceInfoBean);

                // In mode 0 only status 3 is drawn as offline; any other status counts as online.
                if (deviceInfoBean.getStatus() == 3) {
                    bing.im.setBackgroundResource(R.mipmap.sub_device_offline);
                } else {
                    bing.im.setBackgroundResource(R.mipmap.sub_device_online);
                }
                if (nowPalyDevice != null) {
                    final ObservableField<Boolean> show = new ObservableField<>();
                    // Rewriting the position keeps the map pointing at this row, so a later click
                    // can redraw the previously marked row by that position.
                    if (nowPalyDevice.get(deviceInfoBean.getDeviceId()) != null) {
                        show.set(true);
                        nowPalyDevice.put(deviceInfoBean.getDeviceId(), position);
                    } else {
                        show.set(false);
                    }
                    bing.setShow(show);
                }

                bing.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // A device already in the map is not reopened; the user gets a toast
                            // instead.
                            if (nowPalyDevice != null && nowPalyDevice.get(deviceInfoBean.getDeviceId()) != null) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                            } else {
                                // The listener returns the id whose mark should move, and an empty
                                // result or a missing map leaves the marks as they are. Example:
                                // with map {A=2}, a tap on row 5 holding device B where the
                                // listener returns A removes A, redraws row 2, adds B=5 and
                                // redraws row 5.
                                String iotId = listener.itemClick(deviceInfoBean, position);
                                if (!TextUtils.isEmpty(iotId) && nowPalyDevice != null) {
                                    Integer pre = nowPalyDevice.remove(iotId);
                                    if (pre != null) {
                                        notifyItemChanged(pre);
                                    }
                                    nowPalyDevice.put(deviceInfoBean.getDeviceId(), position);
                                    notifyItemChanged(position);
                                }
                            }
                        }

                    }
                });
            } else {
                final MediaPlayNewListItemLayout2Binding bing = (MediaPlayNewListItemLayout2Binding) holder.getViewDataBingding();
                bing.setBean(deviceInfoBean);

                ObservableField<String> channelName = new ObservableField<>("");
                bing.setChannelName(channelName);
                if (onLine != null) {
                    // Status is looked up by the bean's deviceName field, which has to match the
                    // keys setOnline stores from each ChannelStatusBean's device name.
                    AliyunDevicePropertyBean.ChannelStatusBean bean = onLine.get(deviceInfoBean.deviceName);
                    if (mChannelListInfoBean != null) {
                        // Any exception while resolving the name, such as a non-numeric channel
                        // suffix, is swallowed and the name stays empty.
                        try {
                            channelName.set(getChannelName(mChannelListInfoBean.getChannelStatus(), deviceInfoBean));
                            channelName.notifyChange();
                        } catch (Exception e) {

                        }


                    }

                    // Only status 1 counts as online in mode 1, and a device with no entry shows
                    // offline.
                    if (bean != null && bean.getStatus() == 1) {
                        bing.im.setBackgroundResource(R.mipmap.sub_device_online);
                    } else {
                        bing.im.setBackgroundResource(R.mipmap.sub_device_offline);
                    }
                } else {
                    bing.im.setBackgroundResource(R.mipmap.sub_device_offline);
                }
                if (nowPalyDevice != null) {
                    final ObservableField<Boolean> show = new ObservableField<>();
                    if (nowPalyDevice.get(deviceInfoBean.getDeviceId()) != null) {
                        show.set(true);
                        nowPalyDevice.put(deviceInfoBean.getDeviceId(), position);
                    } else {
                        show.set(false);
                    }
                    bing.setShow(show);
                }

                bing.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            if (nowPalyDevice != null && nowPalyDevice.get(deviceInfoBean.getDeviceId()) != null) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                            } else {
                                String iotId = listener.itemClick(deviceInfoBean, position);
                                if (!TextUtils.isEmpty(iotId) && nowPalyDevice != null) {
                                    Integer pre = nowPalyDevice.remove(iotId);
                                    if (pre != null) {
                                        notifyItemChanged(pre);
                                    }
                                    nowPalyDevice.put(deviceInfoBean.getDeviceId(), position);
                                    notifyItemChanged(position);
                                }
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Takes the segment after the first '-CH' in the device name as a channel number and returns
     * the name of the first list entry with that channel, or an empty string when the list is null
     * or nothing matches. Example: device name 'cam-CH3' splits into 'cam' and '3', so the entry
     * with channel 3 supplies the name.
     */
    private String getChannelName(List<ChannelListInfoBean.ChannelStatusBean> list, DeviceInfoBean deviceInfoBean) {
        if (list != null) {
            for (ChannelListInfoBean.ChannelStatusBean bean : list) {
                if (null != deviceInfoBean) {
                    String[] dd = deviceInfoBean.getDeviceName().split("-CH");
                    if (null != dd && dd.length >= 2) {
                        if (Integer.parseInt(dd[1]) == bean.getChannel()) {
                            return bean.getChannelName();
                        }
                    }
                }
            }
        }
        return "";
    }

    public void setOnline(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> temp) {
        // The map is reused if it exists, and entries sharing a device name overwrite each other
        // so the last one wins; a null list throws from the loop.
        if (onLine != null) {
            onLine.clear();
        } else {
            onLine = new HashMap<>();
        }
        for (AliyunDevicePropertyBean.ChannelStatusBean bean : temp) {
            onLine.put(bean.getDeviceName(), bean);
        }
        notifyDataSetChanged();
    }

    public interface ItemClick {
        /**
         * Called on a row click for a device not yet marked; returns the id whose mark should move
         * to the clicked row, or an empty value to leave the marks unchanged.
         */
        String itemClick(DeviceInfoBean deviceInfoBean, int pos);
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only mode-1 rows read this, and the full redraw refreshes their channel names.
     */
    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        this.mChannelListInfoBean = channelListInfoBean;
        notifyDataSetChanged();
    }
}
