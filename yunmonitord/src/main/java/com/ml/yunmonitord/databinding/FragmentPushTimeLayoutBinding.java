/*
 * Defines the typed handle for fragment_push_time_layout. It holds five views as final public
 * fields, including a SeekBar and a text view next to it, plus one observable integer variable
 * whose setter a subclass implements. The static inflate methods create the view tree from that
 * layout, and bind wraps an existing one. The overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentPushTimeLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.ConstraintLayout alarmTimeCl;
    @NonNull
    public final android.widget.TextView micTv;
    @NonNull
    public final android.widget.TextView micTv2;
    @NonNull
    public final android.widget.SeekBar seekbarMic;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    /**
     * Holds the last field handed to setBean. getBean returns this same reference, or null before
     * any set.
     */
    @Bindable
    protected ObservableField<Integer> mBean;

    /**
     * The argument order must match the subclass call, which passes views out of its bindings
     * array slot by slot. Two TextView parameters sit side by side, so swapping them would still
     * compile but would bind the wrong views.
     */
    protected FragmentPushTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout alarmTimeCl
        , android.widget.TextView micTv
        , android.widget.TextView micTv2
        , android.widget.SeekBar seekbarMic
        , com.ml.yunmonitord.view.TitleViewForStandard title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmTimeCl = alarmTimeCl;
        this.micTv = micTv;
        this.micTv2 = micTv2;
        this.seekbarMic = seekbarMic;
        this.title = title;
    }
    public abstract void setBean(@Nullable ObservableField<Integer> Bean);
    @Nullable
    public ObservableField<Integer> getBean() {
        return mBean;
    }

    /**
     * attachToParent decides whether the new root is added to parent; in either case, parent can
     * supply layout params.
     */
    @NonNull
    public static FragmentPushTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPushTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentPushTimeLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_push_time_layout, parent, attachToParent, component);
    }
    /**
     * No parent is given, so the caller must place the returned root in a container itself.
     */
    @NonNull
    public static FragmentPushTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPushTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentPushTimeLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_push_time_layout, null, false, component);
    }
    /**
     * The view must have been inflated from fragment_push_time_layout, because the result is cast
     * to this type.
     */
    public static FragmentPushTimeLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPushTimeLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentPushTimeLayoutBinding)bind(component, view, com.ml.yunmonitord.R.layout.fragment_push_time_layout);
    }
}
