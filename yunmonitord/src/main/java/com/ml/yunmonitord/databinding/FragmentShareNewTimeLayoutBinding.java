/*
 * Declares the view handles and one observable integer variable, week, for a time-sharing layout,
 * together with static factories that inflate the layout or attach to an existing view. The
 * constructor stores the views in parameter order. A subclass implements setWeek, and getWeek
 * returns what it stored. The overloads that take no component pass DataBindingUtil's default
 * component on, and those overloads hand this layout's resource to ViewDataBinding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentShareNewTimeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ConstraintLayout selectAllTime;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @Bindable
    protected ObservableField<Integer> mWeek;

    /**
     * The view parameters are assigned by position, so the order must match the order the subclass
     * passes them in.
     */
    protected FragmentShareNewTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fl, RecyclerView rv, ConstraintLayout selectAllTime, TitleViewForStandard title, View v1
        , View v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.rv = rv;
        this.selectAllTime = selectAllTime;
        this.title = title;
        this.v1 = v1;
        this.v2 = v2;
    }
    /**
     * The subclass decides how a new week observable is registered and rebound. Callers should set
     * it here rather than writing mWeek.
     */
    public abstract void setWeek(@Nullable ObservableField<Integer> week);
    @Nullable
    public ObservableField<Integer> getWeek() {
        return mWeek;
    }
    @NonNull
    public static FragmentShareNewTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareNewTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot values pass straight to the inflater, so when attachToRoot is
        // false the caller must attach the returned root.
        return ViewDataBinding.<FragmentShareNewTimeLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_time_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareNewTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareNewTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params apply and the caller places the
        // root.
        return ViewDataBinding.<FragmentShareNewTimeLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_time_layout, null, false, component);
    }
    public static FragmentShareNewTimeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareNewTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_share_new_time_layout.
        return (FragmentShareNewTimeLayoutBinding)bind(component, view, R.layout.fragment_share_new_time_layout);
    }
}
