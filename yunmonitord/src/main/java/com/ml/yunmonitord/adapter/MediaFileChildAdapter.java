/*
 * Binds each MediaFileNewBean to a data-binding cell and adds a duration label for MP4 files, read
 * from the local file. A tap on the cell passes the row position and the whole list to the
 * listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.MediaFileChildItemLayoutBinding;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.util.VideoTimeUtil;

import java.util.List;

public class MediaFileChildAdapter extends BaseLoadAdapter<MediaFileNewBean, MediaFileChildAdapter.itemClick> {
    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder vHolder, int position) {
        MediaFileNewBean bean = list.get(position);
        MediaFileChildItemLayoutBinding binding = (MediaFileChildItemLayoutBinding) vHolder.getViewDataBingding();
        // Returns before binding anything when the holder has no binding or the row is null.
        if (binding == null || bean == null) {
            return;
        }


        binding.setBean(bean);
        // Only MP4 files get a duration; other types keep whatever text the layout or an earlier
        // bind left.
        if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4) {
            String dur = VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath());
            binding.mediaFileItemLayoutDuration.setText(dur);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound.
                if (listener != null)
                    listener.onClick(position, list);
            }
        });

    }

    @Override
    public int getLayoutId(int viewTyoe) {
        return R.layout.media_file_child_item_layout;
    }

    public interface itemClick {
        void onClick(int position, List<MediaFileNewBean> list);

    }
}
