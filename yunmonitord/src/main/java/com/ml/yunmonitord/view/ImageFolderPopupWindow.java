/*
 * Builds a popup that lists media folders in a vertical RecyclerView, filling the screen width and
 * 60 percent of the screen height. The adapter is created from the given list and exposed through
 * getAdapter so callers can reach it after the popup is built.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ImageFoldersAdapter;
import com.ml.yunmonitord.model.MediaFolder;

import java.util.List;

/**
 * 选图页底部弹出的相册列表（宽度铺满，高度为屏幕的 60%）。
 */
public class ImageFolderPopupWindow extends PopupWindow {
    private ImageFoldersAdapter mImageFoldersAdapter;

    public ImageFolderPopupWindow(Context context, List<MediaFolder> mediaFolderList) {
        // Inflated with a null parent, so the layout root's own layout params are dropped and the
        // width and height set below decide the popup's size.
        View view = LayoutInflater.from(context).inflate(R.layout.image_folder_popup_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.image_folder_popup_layout_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mImageFoldersAdapter = new ImageFoldersAdapter(context, mediaFolderList);
        recyclerView.setAdapter(mImageFoldersAdapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses the display height, not the parent's; example: 1920 pixels gives 1152, and the cast
        // truncates any fraction.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6));
        // A transparent background together with outside touchable and focusable lets a tap
        // outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public ImageFoldersAdapter getAdapter() {
        return mImageFoldersAdapter;
    }
}
