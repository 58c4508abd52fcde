/*
 * Lets the user pick up to 16 devices from a list of DeviceInfoBean rows and keeps the picks in
 * selectMap, keyed by device id. Each bound row gets an ObservableField flag built from selectMap.
 * A tap toggles both the map entry and the flag, so the layout redraws. setSelect preloads the map
 * from VirtuaDeviceListDTO entries, and getSelect reads the picks back in list order.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceAddItemLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VirtuaDeviceAddAdapter extends BaseLoadAdapter<DeviceInfoBean,VirtuaDeviceAddAdapter.itemClick>{

    /**
     * A key is present only while that device is selected; LinkedHashMap keeps the keys in
     * insertion order.
     */
    private Map<String,DeviceInfoBean> selectMap = new LinkedHashMap<>();
    public interface itemClick
    {
        void onClick(View view, VirtuaDeviceBean bean);
    }
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        final DeviceInfoBean bean = list.get(position);
        if(bean!=null) {
            VirtuaDeviceAddItemLayoutBinding viewDataBingding = (VirtuaDeviceAddItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(bean);
            // The flag is rebuilt from selectMap on every bind, so a selection survives view
            // recycling and scrolling.
            final ObservableField<Boolean>selectState = new ObservableField<>(selectMap.get(bean.getDeviceId())!=null);
            viewDataBingding.setSelect(selectState);
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(selectMap.get(bean.getDeviceId())==null)
                    {
                        // The limit is checked before adding: with 16 devices already picked, a
                        // 17th tap shows a toast and changes nothing. Deselecting is never
                        // blocked.
                        if(selectMap.size()>=16)
                        {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),SeeApplication.getResourcesContext().getString(R.string.only_up_16_devices_selected));
                            return;
                        }
                        selectMap.put(bean.getDeviceId(),bean);
                        selectState.set(true);
                    }
                    else {
                        selectMap.remove(bean.getDeviceId());
                        selectState.set(false);
                    }
                    // Sends a change notice on top of the one set sends when the value actually
                    // differs.
                    selectState.notifyChange();
                }
            });


        }
    }

    @Override
    public int getLayoutId(int position) {

        return R.layout.virtua_device_add_item_layout;
    }


    /**
     * Walks the adapter list rather than selectMap, so the result follows list order. It leaves
     * out selected devices that have no row in the list, such as beans that setSelect built from a
     * DTO.
     */
    public List<DeviceInfoBean> getSelect()
    {
        List<DeviceInfoBean>list = new ArrayList<>();
        for (DeviceInfoBean bean : this.list) {
            if(selectMap.get(bean.getDeviceId())!=null)
            {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Replaces the whole selection: the map is cleared first, so a null or empty list leaves
     * nothing selected. Each DTO is removed through the iterator once it is handled, so the
     * caller's list is empty on return.
     */
    public void setSelect(List<VirtuaDeviceBean.VirtuaDeviceListDTO>list)
    {
        selectMap.clear();
        if(list!=null&&list.size()>0)
        {
            Iterator<VirtuaDeviceBean.VirtuaDeviceListDTO> iterator = list.iterator();
            while (iterator.hasNext())
            {
                VirtuaDeviceBean.VirtuaDeviceListDTO dto = iterator.next();
                //先看看有没有已经在总列表中的设备。有的话，直接用。
                boolean logcal = false;
                // A DTO whose subId matches a listed device reuses that row's bean, so the row
                // flag and getSelect see it. dto.getSubId() must be non-null, because equals is
                // called on it.
                if((getList()!=null&&getList().size()>0))
                {
                    for (DeviceInfoBean deviceInfoBean : getList()) {
                        if(dto.getSubId().equals(deviceInfoBean.getDeviceId()))
                        {
                            logcal = true;
                            selectMap.put(deviceInfoBean.getDeviceId(),deviceInfoBean);
                            break;
                        }
                    }
                }
                if(!logcal)
                {
                    // With no matching row, the DTO builds its own bean, and that bean is keyed by
                    // its own device id; a null result is skipped.
                    DeviceInfoBean deviceInfoBean = dto.creatDeviceInfoBean();
                    if(deviceInfoBean!=null)
                    {
                        selectMap.put(deviceInfoBean.getDeviceId(),deviceInfoBean);
                    }
                }
                iterator.remove();
            }
        }


    }


}
