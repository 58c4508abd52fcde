/*
 * Generic RecyclerView adapter. Subclasses give a layout for each view type and fill each row in
 * bindItem, while the base class holds the row list and a listener of type V for them to use.
 * Holders are built by SmipleViewHolder.getHolder with the application instance as context.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.util.List;

public abstract class BaseAdapter<T, V> extends RecyclerView.Adapter<SmipleViewHolder> {
    protected List<T> list;
    protected V listener;


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindItem is not reached before setData supplies a
        // list.
        return list == null ? 0 : list.size();
    }

    public void setData(List<T> list) {
        // The caller's list is kept by reference, and the whole view is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setListener(V listener) {
        this.listener = listener;
    }

    public abstract int getLayoutId(int viewType);


    @Override
    public void onBindViewHolder(@NonNull SmipleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    protected abstract void bindItem(SmipleViewHolder holder, int position);

    @NonNull
    @Override
    public SmipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SmipleViewHolder.getHolder(AApplication.getInstance(),
                parent, getLayoutId(viewType), viewType);
    }
}
