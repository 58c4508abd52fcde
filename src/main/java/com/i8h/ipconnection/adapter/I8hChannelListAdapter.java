/*
 * Binds I8HDeviceInfo rows and keeps a caller-owned map from channel key to row position up to
 * date. Each key comes from buildChannelKey. A row whose key is in the map gets a shown marker,
 * and tapping it only shows a toast. Tapping any other row asks ItemClick; the returned key is
 * removed from the map and its old row redrawn, then the tapped row's key is stored with its
 * position.
 */
package com.i8h.ipconnection.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleLoadViewHolder;
import com.ixvanor.seeeasyf.databinding.I8hPlayNewListItemLayout2Binding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

import java.util.Map;

/**
 * 通道列表
 */
public class I8hChannelListAdapter extends BaseLoadAdapter<I8HDeviceInfo, I8hChannelListAdapter.ItemClick> {


    /**
     * Set through setSelect and edited in place; null turns off both the markers and the
     * already-open check, and the map is then never updated.
     */
    Map selectedChannels;
    int type = 0;



    @Override
    protected void bindItem(SmipleLoadViewHolder viewHolder, int position) {
        final I8HDeviceInfo bean = list.get(position);
        if (bean != null) {
            I8hPlayNewListItemLayout2Binding dataBingding = (I8hPlayNewListItemLayout2Binding) viewHolder.getViewDataBingding();
            dataBingding.setBean(bean);
            dataBingding.im.setBackgroundResource(R.mipmap.sub_device_online);
            // Storing the current position on each bind keeps the value fresh for the redraw done
            // when this key is later removed.
            if (selectedChannels != null) {
                ObservableField<Boolean> showNeed = new ObservableField<>();
                if (selectedChannels.get(buildChannelKey(bean)) != null) {
                    showNeed.set(true);
                    selectedChannels.put(buildChannelKey(bean), position);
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
                            if (selectedChannels.get(buildChannelKey(bean)) != null) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                                return;
                            }
                        }
                            // A null or empty key from the callback leaves the map and rows
                            // unchanged. A non-empty key is removed even if it is absent, and the
                            // tapped key is still added. Example: with map {"S1" -> 0}, a tap at
                            // position 4 on serial S1, channel 2, that returns "S1" redraws row 0
                            // without its marker and maps S1 plus the interval plus 2 to 4.
                            String i = listener.itemClick(bean, position);
                            if (!TextUtils.isEmpty(i) && selectedChannels != null) {
                                Integer remove = (Integer) selectedChannels.remove(i);
                                if (remove != null) {
                                    notifyItemChanged(remove);
                                }
                                selectedChannels.put(buildChannelKey(bean), position);
                                notifyItemChanged(position);
                            }
                    }
                }
            });
        }
    }

    String buildChannelKey(I8HDeviceInfo bean) {
        //通道号为-1时不拼接通道号
        String channelKey = "";
        // A channel number of -1 gives the bare serial number. Any other channel number is
        // appended after FileNameUtils.FILE_NAME_INTERVAL; for example, serial AB with channel 3
        // gives AB, the interval, then 3.
        if (bean.getChannelNO() == -1) {
            channelKey = bean.getSerialNo();
        } else {
            channelKey = bean.getSerialNo() + FileNameUtils.FILE_NAME_INTERVAL + bean.getChannelNO();
        }
        return channelKey;
    }


    @Override
    public int getLayoutId(int position) {
        int id = super.getLayoutId(position);
        if (id == 0) {
            return R.layout.i8h_play_new_list_item_layout2;
        }
        return id;
    }

    /**
     * The map is kept as given, not copied, so the caller and this adapter share the same entries.
     */
    public void setSelect(Map<String, Integer> maps) {
        selectedChannels = maps;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface ItemClick {
        String itemClick(I8HDeviceInfo bean, int position);
    }

}
