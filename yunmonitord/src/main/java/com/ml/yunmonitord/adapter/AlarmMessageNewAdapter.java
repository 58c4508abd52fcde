/*
 * Shows alarm push messages in a RecyclerView list and tracks which ones are selected for bulk
 * actions; the loading footer comes from BaseLoadAdapter. Each bound row gets a display name from
 * DeviceListController, loads a thumbnail when the listener reports a picture, and wires its
 * clicks. In edit mode a row tap toggles selection; otherwise it goes to the listener. Selection
 * lives in a map keyed by message key id. setData clears that map, while setDataKeepSelect keeps
 * it, so selections survive a refresh whose items reuse the same keys. getSelectList and
 * getSelectList2 read the map, optionally filtered by title.
 */
package com.ml.yunmonitord.adapter;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.databinding.AlarmNewItemLayoutBinding;
import com.ml.yunmonitord.model.AlarmEventIdPicBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlarmMessageNewAdapter extends BaseLoadAdapter<PushMessageBean, AlarmMessageNewAdapter.AlarmMessageNewAdapterLongClick> {

    /**
     * Selected messages keyed by getKeyId(); a key being present means checked. Rows whose
     * messages share a key id therefore show the same checked state and count as one selection.
     */
    Map<String, PushMessageBean> map = new HashMap<>();

    /**
     * Row callbacks: onclick serves the play button and non-edit row taps. hasPic returns a
     * picture bean or null, and a non-null result triggers a thumbnail load. selsectChange fires
     * after every selection toggle.
     */
    public interface AlarmMessageNewAdapterLongClick {
        void onclick(View v, PushMessageBean pushMessageBean);

        AlarmEventIdPicBean hasPic(PushMessageBean pushMessageBean);

        void selsectChange();
    }


    /**
     * Switches edit mode and rebinds every row, so root taps start or stop toggling selection
     * instead of opening the message.
     */
    public void setEdit(boolean b) {
        edit.set(b);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items and drops every selection, so keys from the old list can no longer count
     * toward checkIsSelectAll or the select lists.
     */
    @Override
    public void setData(List<PushMessageBean> list) {
        super.setData(list);
        map.clear();
    }

    /**
     * Replaces the items but keeps the selection map; keys missing from the new list stay selected
     * and are still returned by getSelectList.
     */
    public void setDataKeepSelect(List<PushMessageBean> list) {
        super.setData(list);
    }

    /**
     * Passed to each row binding through setEdit; root click handlers read it at tap time.
     */
    public ObservableField<Boolean> edit = new ObservableField<>(false);

    @Override
    public int getLayoutId(int viewType) {
        // The base class only knows the footer layout and returns 0 for items, so item rows fall
        // back to the alarm item layout here.
        int layoutId = super.getLayoutId(viewType);
        return layoutId == 0 ? R.layout.alarm_new_item_layout : layoutId;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int pos) {
        if (holder.getViewType() == TYPE_ITEM) {
            PushMessageBean pushMessageBean = list.get(pos);
            if (pushMessageBean != null) {
                AlarmNewItemLayoutBinding bind = (AlarmNewItemLayoutBinding) holder.getViewDataBingding();
                bind.setInfo(pushMessageBean);
                bind.setEdit(edit);
                // Without a gateway id the name is the device nickname, else the device name, else
                // the product name when the device is unknown, and empty without extData.
                if (TextUtils.isEmpty(pushMessageBean.getGatewayId())) {
                    DeviceInfoBean deviceInfoBean = pushMessageBean.getExtData() == null ? null : DeviceListController.getInstance().getDeviceInfoBean(pushMessageBean.getExtData().getIotId());
                    bind.name.setText(deviceInfoBean == null ? (pushMessageBean.getExtData() == null ? "" : pushMessageBean.getExtData().getProductName()) : (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
                } else {
                    // With a gateway id, a previously cached channel name is reused. Otherwise the
                    // base name is built the same way as for plain devices. If a child of the
                    // gateway has a device id equal to the message's iotId, its name, passed
                    // through Utils.childDeviceInfoBeanName, is appended in parentheses, e.g.
                    // "Hall" becomes "Hall(ch)". That result is cached on the message, so later
                    // binds skip the lookup. When no child matches, nothing is cached and the
                    // lookup repeats on every bind.
                    if (TextUtils.isEmpty(pushMessageBean.getNvrDeviceName())) {
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(pushMessageBean.getExtData().getIotId());
                        String nameNvr = deviceInfoBean == null ? pushMessageBean.getExtData().getProductName() : (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
                        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(pushMessageBean.getGatewayId());
                        if (deviceChild != null) {
                            bind.name.setText(nameNvr);
                            // Append the matching channel name and cache the combined name
                            for (DeviceInfoBean device2 :
                                    deviceChild) {
                                if (device2.getDeviceId().equals(pushMessageBean.getExtData().getIotId())) {
                                    nameNvr = nameNvr + "(" + Utils.childDeviceInfoBeanName(device2.getDeviceName()) + ")";
                                    bind.name.setText(nameNvr);
                                    pushMessageBean.setNvrDeviceName(nameNvr);
                                    break;
                                }
                            }
                        } else {
                            bind.name.setText(nameNvr);
                        }
                    } else {
                        bind.name.setText(pushMessageBean.getNvrDeviceName());
                    }
                }
                // A non-null hasPic result loads its URL with rounded corners and the default
                // device image as placeholder and error image. Both other branches show the
                // default device image only.
                if (pushMessageBean.getExtData() != null && listener != null && listener.hasPic(pushMessageBean) != null) {
                    RequestOptions requestOptions = GlideUtils.optionsAddDefultErrorImage(GlideUtils.optionsRoundedCorners(), R.mipmap.defult_device_im, R.mipmap.defult_device_im);
                    GlideUtils.loadImageCache(MyApplication.getInstance(), listener.hasPic(pushMessageBean).getPicUrl(), requestOptions, bind.im);
                } else if (pushMessageBean.getExtData() != null && !TextUtils.isEmpty(pushMessageBean.getExtData().getIcon())) {
                    GlideUtils.loadImage(MyApplication.getInstance(), R.mipmap.defult_device_im, GlideUtils.creatRequestOptions().error(R.mipmap.defult_device_im), bind.im);
                } else {
                    GlideUtils.loadImage(MyApplication.getInstance(), R.mipmap.defult_device_im, GlideUtils.creatRequestOptions().error(R.mipmap.defult_device_im), bind.im);
                }


                // The checkbox is set from the map on every bind because holders are recycled;
                // without this, a reused row would keep the previous item's checked state.
                if (map.get(pushMessageBean.getKeyId()) != null) {
                    bind.select.setBackgroundResource(R.mipmap.check_true);
                } else {
                    bind.select.setBackgroundResource(R.mipmap.check_false);
                }


                // Listeners are reassigned on every bind so that each one captures the message now
                // shown, not the one a recycled holder showed before.
                bind.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onclick(v, pushMessageBean);
                    }
                });

                // With no listener set, row taps do nothing, even in edit mode.
                bind.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (edit.get()) {
                                if (map.get(pushMessageBean.getKeyId()) != null) {
                                    bind.select.setBackgroundResource(R.mipmap.check_false);
                                    map.remove(pushMessageBean.getKeyId());
                                } else {
                                    bind.select.setBackgroundResource(R.mipmap.check_true);
                                    map.put(pushMessageBean.getKeyId(), pushMessageBean);
                                }
                                listener.selsectChange();
                            } else listener.onclick(v, pushMessageBean);
                        }
                    }
                });

                // The checkbox toggles selection whether or not edit mode is on.
                bind.select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {

                            if (map.get(pushMessageBean.getKeyId()) != null) {
                                bind.select.setBackgroundResource(R.mipmap.check_false);
                                map.remove(pushMessageBean.getKeyId());
                            } else {
                                bind.select.setBackgroundResource(R.mipmap.check_true);
                                map.put(pushMessageBean.getKeyId(), pushMessageBean);
                            }
                            listener.selsectChange();
                        }
                    }
                });
            }
        } else showLoadState(holder, pos);
    }

    /**
     * True when every listed item's key is selected; an empty or null list is never "all selected".
     */
    public boolean checkIsSelectAll() {
        if (map == null || list == null || list.size() == 0) return false;
        for (PushMessageBean pushMessageBean : list) {
            // Selected keys that are absent from the list do not matter; the check only requires
            // every listed key to be present.
            if (!map.containsKey(pushMessageBean.getKeyId())) return false;
        }
        return true;
    }

    /**
     * Rebinds all rows so every checkbox is redrawn as unchecked.
     */
    public void setSelectAllNo() {
        map.clear();
        notifyDataSetChanged();

    }

    /**
     * Selects every listed item; items with duplicate key ids collapse into one entry. A null list
     * changes nothing and triggers no refresh.
     */
    public void selectAll() {
        if (list != null) {
            Iterator<PushMessageBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                PushMessageBean next = iterator.next();
                map.put(next.getKeyId(), next);

            }
            notifyDataSetChanged();

        }

    }

    /**
     * Returns the selected key ids. An empty alltype, or one equal to the localized all_type
     * string, returns every key. Any other value keeps only the entries whose title equals it,
     * e.g. with selected titles Motion, Motion and Sound, "Motion" yields two keys. The order
     * follows HashMap iteration, not the list order.
     */
    public List<String> getSelectList(String alltype) {
        List<String> selectList = new ArrayList<>();
        if (!TextUtils.isEmpty(alltype) && !MyApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(alltype)) {
            Set<Map.Entry<String, PushMessageBean>> entries = map.entrySet();
            Iterator<Map.Entry<String, PushMessageBean>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PushMessageBean> next = iterator.next();
                if (next.getValue().getTitle().equals(alltype)) selectList.add(next.getKey());

            }
        } else {
            selectList.addAll(map.keySet());
        }

        return selectList;
    }

    /**
     * Uses the same title filter as getSelectList but returns the selected messages themselves
     * rather than their keys.
     */
    public List<PushMessageBean> getSelectList2(String alltype) {
        List<PushMessageBean> selectList = new ArrayList<>();

        if (!TextUtils.isEmpty(alltype) && !MyApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(alltype)) {
            Set<Map.Entry<String, PushMessageBean>> entries = map.entrySet();
            Iterator<Map.Entry<String, PushMessageBean>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PushMessageBean> next = iterator.next();
                if (next.getValue().getTitle().equals(alltype)) selectList.add(next.getValue());

            }
        } else {
            selectList.addAll(map.values());
        }

        return selectList;
    }
}
