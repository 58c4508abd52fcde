/*
 * Shows devices found by a search as a selectable list, keeping a status number on each entry.
 * Statuses 0 and 1 are flipped locally by taps, while any other value is set from an add result
 * and passed to the listener on tap. Each 0/1 tap redraws the row and reports whether every entry
 * is now selected, so the caller can keep a select-all control in sync. setSelectAll applies the
 * same toggle to the whole list, refreshAddStatus writes a result onto the entry with a matching
 * device name, and getListStatus reduces the list to one of the three constants.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AddSearchDeviceResultBean;
import com.galrafen.yun.bean.AliyunSearchBean;
import com.galrafen.yun.databinding.AliyunSearchDeviceItemBinding;
import com.galrafen.yun.util.AliyunSearchUtils;
import com.galrafen.yun.util.DevicePkTypeUtil;

import java.util.ArrayList;

public class AliyunSearchDeviceAdapter extends BaseLoadAdapter<AliyunSearchBean, AliyunSearchDeviceAdapter.Click> {

    /**
     * 没有未选中或已选中的设备
     */
    public static final int ALL_ADD = 1;
    /**
     * 不存在状态  未搜到设备
     */
    public static final int NO_DATA = 2;

    /**
     * 存在未选中或已选中的设备
     */
    public static final int HAS_NO_DATA = 3;

    public interface Click {
        public void onClickItem(AliyunSearchBean model);

        public void selectStatusChange(boolean selectAll);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Rows of other view types are load-state rows, drawn by the base class.
        if (holder.getViewType() == TYPE_ITEM) {
            AliyunSearchBean item = items.get(position);
            AliyunSearchDeviceItemBinding viewDataBingding = (AliyunSearchDeviceItemBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(item);
            // The icon follows the device type worked out from the bean; 4G and WiFi-4G share one
            // icon, and any other type sets no background here.
            DevicePkTypeUtil.DevicePkType deviceType = AliyunSearchUtils.getDeviceType(item);
            if (deviceType == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_IPC) {
                viewDataBingding.im.setBackgroundResource(R.mipmap.device_type_ipc_online);
            } else if (deviceType == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                viewDataBingding.im.setBackgroundResource(R.mipmap.deivce_type_nvr);
            } else if (deviceType == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                viewDataBingding.im.setBackgroundResource(R.mipmap.wifi_online);
            } else if (deviceType == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G || deviceType == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                viewDataBingding.im.setBackgroundResource(R.mipmap.device_type_4g);
            }
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 未选中, 1 已选中, 其他状态交给监听处理
                    if (item.getStatus() == 0) {
                        item.setStatus(1);
                        notifyItemChanged(position);
                        if (listener != null) {
                            listener.selectStatusChange(isSelectAll());
                        }
                    } else if (item.getStatus() == 1) {
                        item.setStatus(0);
                        notifyItemChanged(position);
                        if (listener != null) {
                            listener.selectStatusChange(isSelectAll());
                        }
                    } else {
                        if (listener != null) {
                            listener.onClickItem(item);
                        }
                    }
                }
            });
        } else {
            showLoadState(holder, position);
        }
    }

    /**
     * Returns true unless some entry has status 0, so an empty list, or one whose entries are all
     * 1 or other states, counts as fully selected.
     */
    private boolean isSelectAll() {
        boolean isSelectAll = true;
        for (AliyunSearchBean model : items) {
            if (model.getStatus() == 0) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * Compares each device name with the result's dn and updates only the first match, storing its
     * status and error text; with no match nothing changes and no redraw happens.
     */
    public void refreshAddStatus(int status, AddSearchDeviceResultBean resultBean) {
        for (AliyunSearchBean item : items) {
            if (item.getInfo().getDeviceName().equals(resultBean.dn)) {
                item.setStatus(status);
                item.setErrorString(resultBean.getError());
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Only entries at 0 or 1 change, in either direction; entries with any other status keep it.
     */
    public void setSelectAll(boolean selectAll) {
        for (AliyunSearchBean item : items) {
            if (selectAll) {
                if (item.getStatus() == 0) {
                    item.setStatus(1);
                }
            } else {
                if (item.getStatus() == 1) {
                    item.setStatus(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, so entries can be appended one at a time as the search finds
     * them.
     */
    public void addData(AliyunSearchBean model) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(model);
        notifyDataSetChanged();
    }

    /**
     * Null or empty gives NO_DATA; any entry at 0 or 1 gives HAS_NO_DATA; otherwise ALL_ADD. For
     * statuses {2, 1} the loop reaches 1 and returns HAS_NO_DATA.
     */
    public int getListStatus() {
        if (items == null || items.size() == 0) {
            return NO_DATA;
        } else {
            for (AliyunSearchBean item : items) {
                if (item.getStatus() == 0 || item.getStatus() == 1) {
                    return HAS_NO_DATA;
                }
            }
            return ALL_ADD;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // A zero from the base class means it has no layout for this view type, so the device row
        // layout is used.
        int id = super.getLayoutId(viewType);
        if (id == 0) {
            id = R.layout.aliyun_search_device_item;
        }
        return id;
    }


}
