/*
 * Base for plain RecyclerView lists. Subclasses supply a layout id per view type and bind each
 * row. This class keeps the list and the listener, counts the rows, and creates holders with
 * MyApplication's instance as the context.
 */
package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ml.yunmonitord.other.MyApplication;

import java.util.List;

/**
 * 普通列表适配器（无底部加载行）：T 为数据类型，V 为点击回调类型；list 为 null 时没有行。
 */
public abstract class BaseAdapter<T, V> extends RecyclerView.Adapter<SmipleViewHolder> {
    protected List<T> list;
    protected V listener;

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The list is stored by reference, not copied. Later changes to it show only after the adapter
     * is notified again.
     */
    public void setData(List<T> list) {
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

    protected abstract void setBindViewHolder(SmipleViewHolder holder, int position);

    @NonNull
    @Override
    public SmipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SmipleViewHolder.getHolder(MyApplication.getInstance(), parent, getLayoutId(viewType), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleViewHolder holder, int position) {
        setBindViewHolder(holder, position);
    }
}
