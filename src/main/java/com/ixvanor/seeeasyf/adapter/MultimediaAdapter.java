/*
 * Shows groups of media files. Each row holds a title and a nested list of files drawn by its own
 * MultimediaChildAdapter. A tap on the title passes the group to this adapter's listener. Taps on
 * files go to the child listener set through setMediaFileChildAdapterItemClick.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.databinding.MediaFileNewItemLayoutBinding;

public class MultimediaAdapter extends BaseLoadAdapter<MediaFileListBean, MultimediaAdapter.itemClick> {

    /**
     * 二级列表每一项的点击事件
     */
    MultimediaChildAdapter.itemClick childItemClickListener;

    /**
     * 设置二级列表的点击事件
     * @param listener
     */
    public void setMediaFileChildAdapterItemClick( MultimediaChildAdapter.itemClick listener ){
         this.childItemClickListener = listener;
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {

        MediaFileListBean item = list.get(position);
        MediaFileNewItemLayoutBinding binding = (MediaFileNewItemLayoutBinding)holder.getViewDataBingding();
        if (binding == null ||item == null){
           return;
        }
        binding.setBean(item);

        // A new child adapter is made on each bind, so the nested list always reflects the current
        // item.
        MultimediaChildAdapter adapter = new MultimediaChildAdapter();
        binding.rv.setAdapter(adapter);
        adapter.setData(item.getList());
        // The child listener is read at bind time, so setting it later affects only rows bound
        // afterwards.
        if (childItemClickListener != null){
             adapter.setListener(childItemClickListener);
        }

        binding.titleCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(v,item);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_file_new_item_layout;
    }

    public interface itemClick{
        public void onClick(View view,MediaFileListBean bean);
    }



}
