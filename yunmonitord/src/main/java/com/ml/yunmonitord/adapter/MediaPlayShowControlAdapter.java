/*
 * Drives a settings list whose checkbox rows toggle what the media player overlays. Rows 0 and 1
 * flip fields on the OSDBean passed through setOSD. Later rows flip a per-device 'network_show'
 * integer in the preferences of the device set through setIotID, and they allow this only when
 * DeviceListController reports device type 1. Each click updates the checkbox at once and reports
 * the row and its new state to the listener, and binding reads the same sources so a redraw shows
 * the stored state.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

public class MediaPlayShowControlAdapter extends BaseAdapter<String, MediaPlayShowControlAdapter.OnItemClick> {

    public void setIotID(String iotID) {
        this.iotID = iotID;
    }

    /**
     * Preference store key and device lookup id for rows at position 2 and later; set it before
     * those rows are bound or clicked.
     */
    String iotID = "";


    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {

        final String value = list.get(position);
        TextView name =(TextView)holder.getView(R.id.select_name);
        final CheckBox im =(CheckBox)holder.getView(R.id.select_is);
        name.setText(value);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // Stays false when the row turns off, when no OSD bean is set, or when the
                    // device is unsupported, so the listener is still called with false in those
                    // cases.
                    boolean check =false;
                    if(position ==0){
                        if(osd!=null){
                            if(osd.getIsShowChanName()!=0){
                                osd.setIsShowChanName(0);
                                im.setSelected(false);
                            }else{
                                osd.setIsShowChanName(1);
                                im.setSelected(true);
                                check = true;
                            }
                        }
                    }else if(position ==1){
                        if(osd!=null){
                            // Row 1 counts as on when either the OSD flag or the week flag is 1; a
                            // click turns both off, or turns both on when neither was on.
                            if((osd.getIsShowOSD()!=null&&osd.getIsShowOSD()==1)||(osd.getIsDisplayWeek()!=null&&osd.getIsDisplayWeek()==1)){
                                osd.setIsShowOSD(0);
                                osd.setIsDisplayWeek(0);
                                im.setSelected(false);
                            }else{
                                osd.setIsShowOSD(1);
                                osd.setIsDisplayWeek(1);
                                im.setSelected(true);
                                check = true;
                            }
                        }
                    }else{
                        // A device that is not found or has any type other than 1 only gets a
                        // toast, and its stored value is left as it is.
                        if(DeviceListController.getInstance().getDeviceInfoBean(iotID)==null||DeviceListController.getInstance().getDeviceInfoBean(iotID).getDeviceType()!=1){
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.equipment_not_supported));
                        }else{
                            // An unset value reads as 1 (shown), so the first click on an
                            // untouched device writes 0.
                            if(PreferenceController.getSharedPreferences(iotID).getInt("network_show",1)!=0){
                                PreferenceController.getSharedPreferences(iotID).edit().putInt("network_show",0).commit();
                                im.setSelected(false);
                            }else{
                                im.setSelected(true);
                                PreferenceController.getSharedPreferences(iotID).edit().putInt("network_show",1).commit();
                                check = true;
                            }
                        }

                    }
                    listener.OnItemViewClick(position,check);
                }
            }
        });
        // Every position other than 0 and 2 uses the OSD/week check, and with no OSD bean each of
        // these rows shows unchecked.
        if(position !=2){
            if(osd ==null){
                im.setSelected(false);
            }else {
                if(position ==0){
                    if(osd.getIsShowChanName()==0){
                        im.setSelected(false);
                    }else{
                        im.setSelected(true);
                    }
                }else{
                    if((osd.getIsShowOSD()!=null&&osd.getIsShowOSD()==1)||(osd.getIsDisplayWeek()!=null&&osd.getIsDisplayWeek()==1)){
                        im.setSelected(true);
                    }else{
                        im.setSelected(false);
                    }
                }

            }
        }else{
            // On bind, row 2 reads the same per-device store as the click, with a default of 1, so
            // an unset value shows checked.
            if(PreferenceController.getSharedPreferences(iotID).getInt("network_show",1)==0)
                im.setSelected(false);
            else
                im.setSelected(true);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.select_item_layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so rows are not recycled into one another even
        // though they share one layout.
        return position;
    }

    /**
     * Redraws all rows so the checkboxes reflect the new bean.
     */
    public void setOSD(OSDBean osd) {
        this.osd =osd;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void OnItemViewClick(int pos,boolean select);
    }
    OSDBean osd;
}
