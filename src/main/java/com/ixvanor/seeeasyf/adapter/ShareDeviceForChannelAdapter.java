/*
 * Lists ShareAdapterItemBean channel rows whose isselect flag flips on tap. Each accepted tap
 * reports the bean and position to the listener and redraws the row. Without a listener, a tap
 * changes nothing.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ShareAdapterItemBean;
import com.ixvanor.seeeasyf.databinding.ShareTimeContextChannelItemLayoutBinding;

public class ShareDeviceForChannelAdapter extends BaseLoadAdapter<ShareAdapterItemBean,
ShareDeviceForChannelAdapter.ItemClick>{


    public interface ItemClick{
        void OnItemClick(ShareAdapterItemBean bean,int position);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        ShareAdapterItemBean item = list.get(position);
        if (item != null){
            ShareTimeContextChannelItemLayoutBinding binding = (ShareTimeContextChannelItemLayoutBinding)
                    holder.getViewDataBingding();
            binding.setBean(item);
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // A type 2 item at position 0 can be turned on but not off. Example: if it
                        // is unselected, a tap selects it and reports it; if it is already
                        // selected, the tap is ignored. Every other row flips both ways.
                        if (item.getType()==2&&position==0) {
                            if (item.isIsselect() == false) {
                                item.setIsselect(!item.isIsselect());
                                listener.OnItemClick(item,position);
                                notifyItemChanged(position);
                            }
                        }else{
                            // The flag flips before the listener is called, so the listener sees
                            // the new value.
                            item.setIsselect(!item.isIsselect());
                            listener.OnItemClick(item,position);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int id = super.getLayoutId(viewType);
        return id == 0 ? R.layout.share_time_context_channel_item_layout:id;
    }
}
