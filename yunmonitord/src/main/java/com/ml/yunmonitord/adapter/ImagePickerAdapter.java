/*
 * Shows MediaFile thumbnails for picking images and keeps the selection as a list of file paths in
 * the order they were picked. Matching is by path, not by position, so the selection carries over
 * when setMediaFileList switches to another folder. Tapping the check image edits selectList,
 * redraws all cells and then calls onMediaCheck. Tapping the image itself only forwards the
 * position to onMediaClick. The page reads the result through getSelectList.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFile;
import com.ml.yunmonitord.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图页的图片格子：点勾选框选中 / 取消（最多 maxSelect 张，按选择顺序记下路径），点图片回调 onMediaClick。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<SmipleViewHolder> {
    private Context mContext;
    private List<MediaFile> mMediaFileList;
    private int maxSelect;
    private boolean isShowCamera;
    /**
     * Ordered oldest first; index 0 is the path that is dropped when the cap is reached.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onMediaClick(View view, int index);

        void onMediaCheck(View view, int index);
    }

    public ImagePickerAdapter(Context context, List<MediaFile> mediaFileList, int maxSelect, boolean isShowCamera) {
        this.mContext = context;
        this.mMediaFileList = mediaFileList;
        this.maxSelect = maxSelect;
        this.isShowCamera = isShowCamera;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 换一个相册：选择保留（按路径记录），调用方再 notifyDataSetChanged
     */
    public void setMediaFileList(List<MediaFile> mediaFileList) {
        this.mMediaFileList = mediaFileList;
    }

    /**
     * Returns the live list, not a copy; changes the caller makes to it change the check marks on
     * the next bind.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    @Override
    public int getItemCount() {
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    @NonNull
    @Override
    public SmipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SmipleViewHolder.getHolder(mContext, parent, R.layout.image_picker_item_layout, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleViewHolder holder, final int position) {
        final MediaFile mediaFile = mMediaFileList.get(position);
        ImageView im = holder.getView(R.id.image_picker_item_layout_im);
        final ImageView check = holder.getView(R.id.image_picker_item_layout_check);
        GlideUtils.loadImage(mContext, mediaFile.getPath(), GlideUtils.creatRequestOptions(), im);
        // contains scans the list linearly, which is cheap because the list holds at most
        // maxSelect paths, or one path when maxSelect is below 1.
        check.setBackgroundResource(selectList.contains(mediaFile.getPath()) ? R.mipmap.check_select_true : R.mipmap.check_select_false);
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMediaClick(v, position);
                }
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = mediaFile.getPath();
                if (selectList.contains(path)) {
                    selectList.remove(path);
                } else {
                    // 已选满时换掉最早选的那张（maxSelect 为 1 时即单选）
                    if (selectList.size() >= maxSelect && !selectList.isEmpty()) {
                        selectList.remove(0);
                    }
                    selectList.add(path);
                }
                // The whole grid is redrawn because the path dropped by the cap may belong to a
                // cell other than the tapped one.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMediaCheck(v, position);
                }
            }
        });
    }
}
