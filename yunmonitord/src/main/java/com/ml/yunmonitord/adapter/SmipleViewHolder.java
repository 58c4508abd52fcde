/*
 * Inflates a row layout through getHolder and caches child views by id in a SparseArray, so each
 * id is looked up with findViewById only on first use per holder. It also records the viewType the
 * holder was created for.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 普通列表项的 ViewHolder：按 id 缓存子控件，并记住自己的 viewType。
 */
public class SmipleViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    private int viewType;

    public SmipleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.mConvertView = itemView;
        this.viewType = viewType;
    }

    public static SmipleViewHolder getHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        // parent supplies the layout params while attachToRoot is false, because the RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SmipleViewHolder(itemView, viewType);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id missing from the layout stores null, so every later call for that id searches
        // again and still returns null.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getViewType() {
        return viewType;
    }
}
