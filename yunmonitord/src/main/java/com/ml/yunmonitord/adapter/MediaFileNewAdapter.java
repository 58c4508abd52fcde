/*
 * Lists groups of media files; each row binds a MediaFileListBean header and a nested list whose
 * cells are drawn by a MediaFileChildAdapter. Taps on child cells go to the listener set through
 * setMediaFileChildAdapterItemClick. Taps on a group's title area go to this adapter's own
 * listener with the view and the group.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.MediaFileNewItemLayoutBinding;
import com.ml.yunmonitord.model.MediaFileListBean;

//media_file_new_item_layout
public class MediaFileNewAdapter extends BaseLoadAdapter<MediaFileListBean, MediaFileNewAdapter.itemClick> {
    MediaFileChildAdapter.itemClick mediaFileChildAdapterClick;

    public void setMediaFileChildAdapterItemClick(MediaFileChildAdapter.itemClick mediaFileChildAdapterClick) {
        this.mediaFileChildAdapterClick = mediaFileChildAdapterClick;

    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder vHolder, int i) {
        final MediaFileListBean bean = list.get(i);
        MediaFileNewItemLayoutBinding binding = (MediaFileNewItemLayoutBinding) vHolder.getViewDataBingding();

        if (binding == null || bean == null) {
            return;
        }
        binding.setBean(bean);

        // A new child adapter is built on every bind, so a recycled row never keeps the files of
        // the group it showed before.
        MediaFileChildAdapter adapter = new MediaFileChildAdapter();

        binding.rv.setAdapter(adapter);
        adapter.setData(bean.getList());
        // The child listener must be set before rows bind; rows already bound keep what they had.
        if (mediaFileChildAdapterClick != null)
            adapter.setListener(mediaFileChildAdapterClick);
        binding.titleCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(v, bean);
            }
        });
    }

    @Override
    public int getLayoutId(int viewTyoe) {
        return R.layout.media_file_new_item_layout;
    }

    public interface itemClick {
        void onClick(View v, MediaFileListBean bean);

    }
}
