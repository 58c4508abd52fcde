/*
 * Defines the typed handle for the fragment_push_switch_layout view tree. It holds two named
 * views, which stay fixed for the binding's life, and one observable integer variable whose setter
 * a subclass implements. The static inflate methods build a new tree from that layout, and the
 * bind methods wrap a view that is already inflated; both return this type. The shorter overloads
 * pass DataBindingUtil's default component on to the longer ones.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentPushSwitchLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.ConstraintLayout soundAlarmCl;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    /**
     * Holds the last field handed to setBean. It is null until a setter runs, and getBean returns
     * the same reference unchanged.
     */
    @Bindable
    protected ObservableField<Integer> mBean;

    /**
     * The subclass finds the views and passes them in. _localFieldCount is the number of
     * observable slots the base class tracks for change listeners.
     */
    protected FragmentPushSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout soundAlarmCl
        , com.ml.yunmonitord.view.TitleViewForStandard title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.soundAlarmCl = soundAlarmCl;
        this.title = title;
    }
    public abstract void setBean(@Nullable ObservableField<Integer> Bean);
    @Nullable
    public ObservableField<Integer> getBean() {
        return mBean;
    }

    /**
     * With attachToParent false, the parent only supplies layout params and the caller must add
     * the returned root itself.
     */
    @NonNull
    public static FragmentPushSwitchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPushSwitchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentPushSwitchLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_push_switch_layout, parent, attachToParent, component);
    }
    /**
     * No parent is given, so the root comes back unattached and without a container's layout
     * params.
     */
    @NonNull
    public static FragmentPushSwitchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPushSwitchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentPushSwitchLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_push_switch_layout, null, false, component);
    }
    /**
     * The view must come from fragment_push_switch_layout, because the two-argument form casts the
     * result to this type.
     */
    public static FragmentPushSwitchLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPushSwitchLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentPushSwitchLayoutBinding)bind(component, view, com.ml.yunmonitord.R.layout.fragment_push_switch_layout);
    }
}
