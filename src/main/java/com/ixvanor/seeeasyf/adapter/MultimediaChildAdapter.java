/*
 * Shows the files of one group. MP4 files also get their duration, read from the file at bind
 * time. A tap reports the tapped position and the whole list to the listener.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.databinding.MediaFileChildItemLayoutBinding;
import com.ixvanor.seeeasyf.util.VideoTimeUtil;

import java.util.List;

public class MultimediaChildAdapter extends BaseLoadAdapter<MediaFileNewBean, MultimediaChildAdapter.itemClick> {

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {

        MediaFileNewBean bean = list.get(position);
        MediaFileChildItemLayoutBinding binding = (MediaFileChildItemLayoutBinding) holder.getViewDataBingding();
      if (binding == null || bean == null){
          return;
      }
      binding.setBean(bean);

         // Only MP4 files get a duration text here; other file types leave the duration view
         // untouched.
         if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4){
             String duration = VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath());
             binding.mediaFileItemLayoutDuration.setText(duration);
         }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The first argument is the tapped position within list, and the second is
                    // the whole list, so the receiver can move between sibling files.
                    listener.onClick(position,list);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_file_child_item_layout;
    }



    /**
     * 点击item事件
     */
    public interface itemClick{
         /**
          * viewType receives the tapped row position, as bindItem passes it, and pictureList is
          * the adapter's whole list.
          */
         public void onClick(int viewType, List<MediaFileNewBean> pictureList);
    }


}
