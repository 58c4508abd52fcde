/*
 * Binds I8HDeviceInfo channel rows for a preview screen and marks which channels are already open.
 * The caller passes in a map from channel number to row position through setSelect; the adapter
 * reads it to show a marker and rewrites the stored positions as rows bind. Tapping an open
 * channel only shows a toast, and tapping a channel without playback permission shows another.
 * Otherwise the ItemClick callback decides, and its result names the map key to drop before the
 * tapped channel is added.
 */
package com.i8h.ipconnection.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleLoadViewHolder;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.databinding.I8hMediaPlayNewListItemLayout2Binding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.I8HPermissionUtils;

import java.util.Map;

public class I8HPreviewChannelListAdapter extends BaseLoadAdapter<I8HDeviceInfo, I8HPreviewChannelListAdapter.ItemClick> {


    /**
     * This map is edited in place, so the caller who passed it to setSelect sees every put and
     * remove. When it is null, no markers are shown and taps skip the open-channel check and the
     * map update.
     */
    Map selectedChannels;
    Map lastSelect = null;

    private ChannelListInfoBean mChannelListInfoBean;


    @Override
    protected void bindItem(SmipleLoadViewHolder viewHolder, int position) {
        final I8HDeviceInfo bean = list.get(position);
        if (bean != null) {
            I8hMediaPlayNewListItemLayout2Binding dataBingding = (I8hMediaPlayNewListItemLayout2Binding) viewHolder.getViewDataBingding();
            dataBingding.setBean(bean);

            // The channel name is reset to an empty value on every bind.
            dataBingding.setChannelName(new ObservableField<>(""));

            dataBingding.im.setBackgroundResource(R.mipmap.sub_device_online);

            // Keys are channel numbers. Putting the current position again keeps the stored value
            // matched to where the channel is shown now, which the tap handler later uses to
            // redraw the old row.
            if (selectedChannels != null) {
                ObservableField<Boolean> showNeed = new ObservableField<>();
                if (selectedChannels.get(bean.getChannelNO()) != null) {
                    showNeed.set(true);
                    selectedChannels.put(bean.getChannelNO(), position);
                } else {
                    showNeed.set(false);
                }
                dataBingding.setShow(showNeed);
            }

            dataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (selectedChannels != null) {
                            if (selectedChannels.get(bean.getChannelNO()) != null) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                                return;
                            }
                        }
                        // Playback permission is checked for this device and its own channel
                        // number before the callback is asked.
                        if (I8HPermissionUtils.checkPermissionHasPlayback(bean, bean.getChannelNO())) {

                            // The callback returns the channel number whose entry should be
                            // replaced, or null or -1 to leave the map alone. Example: with map {2
                            // -> 0} and a tap on channel 5 at position 3 that returns 2, entry 2
                            // is removed and row 0 is redrawn without its marker; then 5 -> 3 is
                            // stored and row 3 is redrawn with it.
                            Integer i = listener.itemClick(bean, position);
                            if (i != null && i != -1 && selectedChannels != null) {
                                Integer remove = (Integer) selectedChannels.remove(i);
                                if (remove != null) {
                                    notifyItemChanged(remove);
                                }
                                selectedChannels.put(bean.getChannelNO(), position);
                                notifyItemChanged(position);
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_playback_permission));
                        }
                    }
                }
            });

        }

    }


    @Override
    public int getLayoutId(int position) {
        int id = super.getLayoutId(position);
        if (id == 0) {
            return R.layout.i8h_media_play_new_list_item_layout2;
        }
        return id;
    }

    /**
     * Keeps the caller's map reference without copying it, so later edits here reach the caller,
     * and clears lastSelect at the same time.
     */
    public void setSelect(Map<Integer, Integer> maps) {
        selectedChannels = maps;
        lastSelect = null;
    }

    public interface ItemClick {
        Integer itemClick(I8HDeviceInfo info, int position);
    }

}
