/*
 * Binds a list of disk records to list rows, one row per disk, through the standard adapter
 * contract. getCount and getItem read the disks list, and getView inflates or reuses a row, fills
 * its texts from the record at that position and wires seven tappable row areas to one callback.
 * The unitMode given at construction picks one of two renderings of the same record, and the GB
 * rendering also shows a detail row with the disk type. A ButtonInterface registered through
 * buttonSetOnclick receives each tap, with the row position and which of the seven areas (1 to 7)
 * was tapped.
 */
package com.ixvanor.seeeasyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 磁盘状态适配器
 */
public class DiskInfomationAdapter extends BaseAdapter {
    Context context = null;
    LayoutInflater inflater = null;
    /**
     * Raw list whose elements getView casts to HDInfoListBean, so any other element type fails
     * with a ClassCastException when its row is bound.
     */
    List disks = null;
    // 0: sizes shown in GB, otherwise in MB
    int unitMode = 1;

    /**
     * Optional listener that each click handler reads at click time, so rows do nothing until
     * buttonSetOnclick is called, and a listener set later also reaches handlers already attached.
     */
    private ButtonInterface buttonInterface;

    /**
     * Stores the caller's list reference rather than a copy, so changes the caller makes to that
     * list appear after the adapter is notified.
     */
    public DiskInfomationAdapter(Context context,List<DiskParam.DataBean.HDInfoListBean> disks,int unitMode) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.disks = disks;
        this.unitMode = unitMode;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }

    /**
     * Tap callback where position is the row index in disks and subScript is 1 through 7, matching
     * rowButton1 through rowButton7.
     */
    public interface ButtonInterface{
        public void onclick(View view,int position,int subScript);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return disks==null?0:disks.size();
    }

    @Override
    public Object getItem(int position) {
        return disks==null?null:disks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, and the id is 0 when there is no list.
        return disks==null?0:position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a fresh row; a recycled row carries its
        // ViewHolder in its tag, so the lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_device_hd_info2, parent, false);
            holder = new ViewHolder();
            holder.diskNumber = convertView.findViewById(R.id.item_hd_tv1);
            holder.capacity = convertView.findViewById(R.id.item_hd_tv2);
            holder.freeSpace = convertView.findViewById(R.id.item_hd_tv3);
            holder.stateText = convertView.findViewById(R.id.item_hd_tv4);
            holder.spareText1 = convertView.findViewById(R.id.item_hd_tv5);
            holder.spareText2 = convertView.findViewById(R.id.item_hd_tv6);
            holder.usagePercent = convertView.findViewById(R.id.item_hd_tv8);
            holder.typeText = convertView.findViewById(R.id.item_hd_tv9);

            holder.idLabel = convertView.findViewById(R.id.item_hd_tvt1);
            holder.capacityLabel = convertView.findViewById(R.id.item_hd_tvt2);
            holder.freeSpaceLabel = convertView.findViewById(R.id.item_hd_tvt3);
            holder.stateLabel = convertView.findViewById(R.id.item_hd_tvt4);
            holder.recordStateLabel = convertView.findViewById(R.id.item_hd_tvt5);
            holder.alarmStateLabel = convertView.findViewById(R.id.item_hd_tvt6);
            holder.formatLabel = convertView.findViewById(R.id.item_hd_tvt7);
            holder.writeRateLabel = convertView.findViewById(R.id.item_hd_tvt8);

            holder.rowButton1 = convertView.findViewById(R.id.item_hd_ly1);
            holder.rowButton2 = convertView.findViewById(R.id.item_hd_ly2);
            holder.rowButton3 = convertView.findViewById(R.id.item_hd_ly3);
            holder.rowButton4 = convertView.findViewById(R.id.item_hd_ly4);
            holder.rowButton5 = convertView.findViewById(R.id.item_hd_ly5);
            holder.rowButton6 = convertView.findViewById(R.id.item_hd_ly6);
            holder.rowButton7 = convertView.findViewById(R.id.item_hd_ly7);

            holder.spareRow = convertView.findViewById(R.id.item_hd_ly8);
            holder.detailRow = convertView.findViewById(R.id.item_hd_ly9);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches below overwrite this number, either unchanged or plus one.
        holder.diskNumber.setText(""+((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getHDNo());

        // Labels are set again on every bind from SeeApplication's resource context, so a recycled
        // row never keeps text from its previous use.
        holder.idLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_id_describe));
        holder.stateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_describe));
        holder.recordStateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_record_state_describe));
        holder.alarmStateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_alarm_state_describe));
        holder.formatLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_disk_format));
        holder.writeRateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.write_rate));
        // Default state text, which the branches below replace only for particular status codes.
        holder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose27));

        // GB mode shows the detail row, numbers disks from HDNo plus one and divides sizes by
        // 1024, so a capacity of 204800 shows as 200.
        if (unitMode == 0) {
            holder.detailRow.setVisibility(View.VISIBLE);
            holder.diskNumber.setText(""+(((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getHDNo()+1));
            holder.capacityLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe)+"(GB)");
            holder.freeSpaceLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe)+"(GB)");
            holder.capacity.setText(""+(((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getCapacity()/1024));
            holder.freeSpace.setText(""+(((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getFreeSpace()/1024));
            // Status 6 reads as normal and 0 as unknown; any other code keeps the default text set
            // above.
            if (((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getDiskStauts()==6){
                holder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_normal));
            }else if (((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getDiskStauts()==0){
                holder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_unknown));
            }
            // A zero capacity would make the usage ratio undefined, so such a disk shows 0%
            // instead.
            if (((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getCapacity() != 0) {
                // Used share as a percentage, (capacity - free) * 100 / capacity; with capacity
                // 1000 and free 250 this gives 75.0, which the 0.00 pattern formats as 75.00%.
                float capacity = ((((DiskParam.DataBean.HDInfoListBean) disks.get(position)).getCapacity() - ((DiskParam.DataBean.HDInfoListBean) disks.get(position)).getFreeSpace()) * 100) / (float) ((DiskParam.DataBean.HDInfoListBean) disks.get(position)).getCapacity();
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String p = decimalFormat.format(capacity);
                holder.usagePercent.setText(p + "%");
            } else {
                holder.usagePercent.setText(0 + "%");
            }

            // The disk type is filled only here, because its row is visible only in this mode.
            int diskType = ((DiskParam.DataBean.HDInfoListBean) disks.get(position)).getDiskType();
            setDiskType(holder.typeText,diskType);
        }else {
            // MB mode hides the detail row and shows HDNo and both sizes unconverted.
            holder.detailRow.setVisibility(View.GONE);
            holder.diskNumber.setText(""+(((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getHDNo()));
            holder.capacityLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe)+"(MB)");
            holder.freeSpaceLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe)+"(MB)");
            holder.capacity.setText(""+(((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getCapacity()));
            holder.freeSpace.setText(""+(((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getFreeSpace()));
            // In this mode any nonzero status keeps the default text and only status 0 reads as
            // normal, the reverse of how 0 is treated in the GB branch.
            if (((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getDiskStauts()!=0){
                holder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
            }else {
                holder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_normal));
            }
            // Same formula as in the GB branch; both branches use the unconverted sizes, so the
            // percentage does not depend on the unit mode.
            if (((DiskParam.DataBean.HDInfoListBean)disks.get(position)).getCapacity() != 0) {
                float capacity = ((((DiskParam.DataBean.HDInfoListBean) disks.get(position)).getCapacity() - ((DiskParam.DataBean.HDInfoListBean) disks.get(position)).getFreeSpace()) * 100) / (float) ((DiskParam.DataBean.HDInfoListBean) disks.get(position)).getCapacity();
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String p = decimalFormat.format(capacity);
                holder.usagePercent.setText(p + "%");
            } else {
                holder.usagePercent.setText(0 + "%");
            }
        }

        // Listeners are attached again on every bind so that a recycled row reports the position
        // it now shows, captured from the final position parameter.
        holder.rowButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onclick(v,position,1);
                }
            }
        });
        holder.rowButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onclick(v,position,2);
                }
            }
        });
        holder.rowButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onclick(v,position,3);
                }
            }
        });
        holder.rowButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onclick(v,position,4);
                }
            }
        });
        holder.rowButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onclick(v,position,5);
                }
            }
        });
        holder.rowButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onclick(v,position,6);
                }
            }
        });
        holder.rowButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onclick(v,position,7);
                }
            }
        });
        return convertView;

    }


    /**
     * Holds a row's child views, kept in the row's tag so getView can skip repeated lookups.
     */
    private class ViewHolder {
        TextView diskNumber;

        TextView capacity;

        TextView freeSpace;

        TextView stateText;

        TextView spareText1;

        TextView spareText2;

        TextView usagePercent;

        TextView typeText;

        TextView idLabel;
        TextView capacityLabel;
        TextView freeSpaceLabel;
        TextView stateLabel;
        TextView recordStateLabel;
        TextView alarmStateLabel;
        TextView formatLabel;
        TextView writeRateLabel;

        LinearLayout rowButton1;
        LinearLayout rowButton2;
        LinearLayout rowButton3;
        LinearLayout rowButton4;
        LinearLayout rowButton5;
        LinearLayout rowButton6;
        LinearLayout rowButton7;

        LinearLayout spareRow;

        LinearLayout detailRow;
    }

    /**
     * Maps type codes 1 to 4 to the ordinary_disk, esata_disk, nas_disk and raid_disk strings; any
     * other code, 0 included, falls back to disk_state_unknown, and a null view is ignored.
     */
    private void setDiskType(TextView typeText,int type){
        if(typeText != null) {
            int strId = R.string.disk_state_unknown;
            switch(type) {
                case 1:
                    strId = R.string.ordinary_disk;
                    break;
                case 2:
                    strId = R.string.esata_disk;
                    break;
                case 3:
                    strId = R.string.nas_disk;
                    break;
                case 4:
                    strId = R.string.raid_disk;
                    break;
                default:
                    break;
            }
            typeText.setText(SeeApplication.getResourcesContext()
                    .getString(strId));
        }
    }
}
