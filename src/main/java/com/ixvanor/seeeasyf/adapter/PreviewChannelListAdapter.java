/*
 * Binds a list of DeviceInfoBean rows into one of two data-binding layouts chosen by viewType.
 * Types 0 and 2 use the first layout and take the online icon from the bean's own status. Any
 * other type uses the second layout: online state is looked up by device name in the map filled by
 * setOnline, and the channel name comes from the ChannelListInfoBean given to
 * setChannelListInfoBean. The selectedPositions map, handed in by setSelect and shared with the
 * caller, marks rows that are already open and records where each is bound. setSelect drops the
 * online map, so setOnline must run after it for second-layout rows to show online icons.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewListItemLayout2Binding;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewListItemLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewChannelListAdapter extends BaseLoadAdapter<DeviceInfoBean, PreviewChannelListAdapter.ItemClick> {

    /**
     * Device id to the adapter position of each open row. When null, no show flag is bound and the
     * already-open check is skipped.
     */
    Map selectedPositions;

    /**
     * Device name to channel status, rebuilt by setOnline. When null, every row of the second
     * layout shows the offline icon.
     */
    Map onlineStatusMap = null;

    private ChannelListInfoBean mChannelListInfoBean; //通道状态

    /**
     * Read by both getLayoutId and bindItem, so it must be set through setType before rows are
     * bound; otherwise the binding cast in bindItem would not match the inflated layout.
     */
    int viewType = 0;

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        DeviceInfoBean bean = list.get(position);
        if (bean != null) {
            View root = null;
            View.OnClickListener monclick;
            if (viewType == 0 || viewType == 2) {

                MediaPlayNewListItemLayoutBinding bindItem = (MediaPlayNewListItemLayoutBinding) holder.getViewDataBingding();
                bindItem.setBean(bean);
                // Status 3 shows the offline icon; any other status shows online.
                if (bean.getStatus() == 3) {
                    bindItem.im.setBackgroundResource(R.mipmap.sub_device_offline);
                } else {
                    bindItem.im.setBackgroundResource(R.mipmap.sub_device_online);
                }


                if (selectedPositions != null) {
                    ObservableField<Boolean> show = new ObservableField<>();
                    // Re-putting the current position keeps the stored position in step with where
                    // this device's row is now bound, so a later remove(id) in a click redraws the
                    // right row.
                    if (selectedPositions.get(bean.getDeviceId()) != null) {
                        show.set(true);
                        selectedPositions.put(bean.getDeviceId(), position);
                    } else {
                        show.set(false);
                    }
                    bindItem.setShow(show);
                }
                root = bindItem.getRoot();

                monclick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // A row that is already open only shows a toast and never reaches the
                            // listener.
                            if (selectedPositions != null && selectedPositions.get(bean.getDeviceId()) != null) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                                return;
                            }
                            // The listener returns the id of the device this one replaces; null or
                            // empty leaves the selection and rows untouched.
                            String id = listener.itemClick(bean, position);
                            if (!TextUtils.isEmpty(id)) {
                                // The replaced device's old position is removed and that row is
                                // redrawn so its mark clears; nothing is redrawn if the id was not
                                // in the map.
                                Integer remove = (Integer) selectedPositions.remove(id);
                                if (remove != null) {
                                    notifyItemChanged(remove);
                                }
                                // The tapped device becomes open at this position and its row is
                                // redrawn with the mark shown.
                                selectedPositions.put(bean.getDeviceId(), position);
                                notifyItemChanged(position);
                            }
                        }

                    }
                };

            } else {
                MediaPlayNewListItemLayout2Binding bindItem = (MediaPlayNewListItemLayout2Binding) holder.getViewDataBingding();
                bindItem.setBean(bean);
                // The name starts empty, so the row shows no channel name when there is no channel
                // info, the lookup fails or nothing matches.
                ObservableField<String> channelNameOb = new ObservableField<>("");
                bindItem.setChannelName(channelNameOb);
                if (onlineStatusMap != null) {
                    AliyunDevicePropertyBean.ChannelStatusBean statusBean = (AliyunDevicePropertyBean.ChannelStatusBean) onlineStatusMap.get(bean.getDeviceName());


                    if (mChannelListInfoBean != null) {
                        // Any exception from getChannelName, such as a non-numeric part after
                        // "-CH", is swallowed and the name stays empty.
                        try {
                            String channelName = getChannelName(mChannelListInfoBean.getChannelStatus(), bean);
                            channelNameOb.set(channelName);
                            channelNameOb.notifyChange();

                        } catch (Exception e) {
                        }
                    }

                    // A device with no entry in the online map is drawn offline; only status 1
                    // counts as online.
                    if (statusBean != null) {
                        if (statusBean.getStatus() == 1) {//在线
                            bindItem.im.setBackgroundResource(R.mipmap.sub_device_online);
                        } else {
                            bindItem.im.setBackgroundResource(R.mipmap.sub_device_offline);
                        }

                    } else {
                        bindItem.im.setBackgroundResource(R.mipmap.sub_device_offline);
                    }
                } else {
                    bindItem.im.setBackgroundResource(R.mipmap.sub_device_offline);
                }
                if (selectedPositions != null) {
                    ObservableField<Boolean> show = new ObservableField<>();
                    if (selectedPositions.get(bean.getDeviceId()) != null) {
                        show.set(true);
                        selectedPositions.put(bean.getDeviceId(), position);
                    } else {
                        show.set(false);
                    }
                    bindItem.setShow(show);
                }
                root = bindItem.getRoot();

                // Same open-check and replace logic as the first layout's click handler.
                monclick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (selectedPositions != null && selectedPositions.get(bean.getDeviceId()) != null) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                                return;
                            }
                            String id = listener.itemClick(bean, position);
                            if (!TextUtils.isEmpty(id)) {
                                Integer remove = (Integer) selectedPositions.remove(id);
                                if (remove != null) {
                                    notifyItemChanged(remove);
                                }
                                selectedPositions.put(bean.getDeviceId(), position);
                                notifyItemChanged(position);
                            }
                        }

                    }
                };
            }
            root.setOnClickListener(monclick);
        }
    }


    /**
     * Splits the device name at "-CH" and parses the part after the first match as a channel
     * number; for example "Cam-CH3" gives 3 and returns the name of the entry whose channel is 3.
     * Returns "" when channels or bean is null, the name has no "-CH", or no entry matches;
     * Integer.parseInt throws if the part is not a number.
     */
    private String getChannelName(List<ChannelListInfoBean.ChannelStatusBean> channels, DeviceInfoBean bean) {
        String modbusChannelName = "";

        if (channels != null) {
            for (ChannelListInfoBean.ChannelStatusBean model : channels) {
                if (bean != null) {
                    String[] channelOne = bean.getDeviceName().split("-CH");
                    if (channelOne != null && channelOne.length >= 2) {
                        int modbusChannelNo = Integer.parseInt(channelOne[1]);
                        if (modbusChannelNo == model.getChannel()) {
                            modbusChannelName = model.getChannelName();
                            break;
                        }
                    }

                }

            }
        }
        return modbusChannelName;
    }

    /**
     * A non-zero id from the base class wins; otherwise the layout follows the same viewType split
     * as bindItem.
     */
    @Override
    public int getLayoutId(int position) {
        int id = super.getLayoutId(position);
        if (id == 0) {
            if (viewType == 0 || viewType == 2) {
                return R.layout.media_play_new_list_item_layout;
            } else {
                return R.layout.media_play_new_list_item_layout2;
            }
        }

        return id;

    }

    /**
     * Redraws every row so the channel names are recomputed from the new info.
     */
    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        mChannelListInfoBean = channelListInfoBean;

        notifyDataSetChanged();
    }


    public interface ItemClick {
        /**
         * Returns the id of the previously open device to replace, or null or empty to keep the
         * selection as it is.
         */
        String itemClick(DeviceInfoBean bean, int position);
    }

    /**
     * Reuses or creates the map and keys it by device name, so a later entry with the same name
     * overwrites an earlier one; then redraws all rows.
     */
    public void setOnline(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> data) {
        if (onlineStatusMap != null) {
            onlineStatusMap.clear();
        } else {
            onlineStatusMap = new HashMap();
        }

        for (AliyunDevicePropertyBean.ChannelStatusBean o : data) {
            onlineStatusMap.put(o.getDeviceName(), o);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's map reference, so positions the adapter writes into it are visible to the
     * caller. It also discards the online map, without redrawing.
     */
    public void setSelect(Map<String,Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        this.onlineStatusMap = null;
    }

    /**
     * Does not redraw; rows already bound keep their old layout until the data set is refreshed.
     */
    public void setType(int mViewType) {
        viewType = mViewType;
    }
}
