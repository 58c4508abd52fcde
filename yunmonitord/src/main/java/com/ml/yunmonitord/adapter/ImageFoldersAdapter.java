/*
 * Lists MediaFolder entries in a RecyclerView, each with a cover taken from its first file's path,
 * the folder name, its file count, and a check mark on the row at mCurrentIndex. A tap stores the
 * new index, redraws every row so the mark moves, and then reports the position to the page, which
 * switches the picture grid. mCurrentIndex starts at 0, so the first folder is marked before any
 * tap.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFolder;
import com.ml.yunmonitord.util.GlideUtils;

import java.util.List;

/**
 * 相册列表（选图页底部弹窗）：封面、相册名和张数，当前相册打勾；点击切换相册。
 */
public class ImageFoldersAdapter extends RecyclerView.Adapter<SmipleViewHolder> {
    private Context mContext;
    private List<MediaFolder> mMediaFolderList;
    /**
     * A plain index into mMediaFolderList; it is not adjusted when the list content changes.
     */
    private int mCurrentIndex = 0;
    private OnImageFolderChangeListener mImageFolderChangeListener;

    public interface OnImageFolderChangeListener {
        void onImageFolderChange(View view, int position);
    }

    public ImageFoldersAdapter(Context context, List<MediaFolder> mediaFolderList) {
        this.mContext = context;
        this.mMediaFolderList = mediaFolderList;
    }

    public void setOnImageFolderChangeListener(OnImageFolderChangeListener listener) {
        this.mImageFolderChangeListener = listener;
    }

    @Override
    public int getItemCount() {
        return mMediaFolderList == null ? 0 : mMediaFolderList.size();
    }

    @NonNull
    @Override
    public SmipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is only passed through so the holder can report it later.
        return SmipleViewHolder.getHolder(mContext, parent, R.layout.image_folder_item_layout, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleViewHolder holder, final int position) {
        MediaFolder folder = mMediaFolderList.get(position);
        ImageView cover = holder.getView(R.id.image_folder_item_layout_cover);
        TextView name = holder.getView(R.id.image_folder_item_layout_name);
        TextView size = holder.getView(R.id.image_folder_item_layout_size);
        ImageView check = holder.getView(R.id.image_folder_item_layout_check);
        // A folder whose file list is null is counted as 0 files.
        int count = folder.getMediaFileList() == null ? 0 : folder.getMediaFileList().size();
        // With 0 files no image load starts and the cover view is left as it is.
        if (count > 0) {
            GlideUtils.loadImage(mContext, folder.getMediaFileList().get(0).getPath(), GlideUtils.creatRequestOptions(), cover);
        }
        name.setText(folder.getFolderName());
        size.setText(String.valueOf(count));
        check.setVisibility(position == mCurrentIndex ? View.VISIBLE : View.GONE);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the full redraw is needed because the
                // previously marked row must hide its check mark.
                mCurrentIndex = position;
                notifyDataSetChanged();
                if (mImageFolderChangeListener != null) {
                    mImageFolderChangeListener.onImageFolderChange(v, position);
                }
            }
        });
    }
}
