/*
 * Wraps a data binding as a RecyclerView holder, keeping the binding for adapters to cast and
 * fill, along with the view type the holder was created for.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class SmipleLoadViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding mViewDataBinding;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int viewType;
    public SmipleLoadViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.mViewDataBinding = viewDataBinding;
    }

    public SmipleLoadViewHolder(ViewDataBinding viewDataBinding, int viewType) {
        super(viewDataBinding.getRoot());
        this.mViewDataBinding = viewDataBinding;
        this.viewType = viewType;
    }

    public static SmipleLoadViewHolder getHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
        return new SmipleLoadViewHolder(viewDataBinding, viewType);
    }


    public ViewDataBinding getViewDataBingding() {
        return mViewDataBinding;
    }

    public int getViewType() {
        return viewType;
    }
}
