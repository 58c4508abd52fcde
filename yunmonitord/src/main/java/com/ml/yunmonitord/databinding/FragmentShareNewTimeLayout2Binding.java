/*
 * Declares the typed view handles and two observable variables for the time-period sharing layout,
 * along with static factories that inflate that layout or attach to an existing view. The
 * constructor only stores the views it receives, in parameter order. A subclass implements
 * setShowTime and setModel, which store the observables that the getters here return. The inflate
 * and bind overloads that take no component pass DataBindingUtil's default component to the
 * overloads that do, and those hand this layout's resource to ViewDataBinding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentShareNewTimeLayout2Binding extends ViewDataBinding {
    @NonNull
    public final TextView add;
    @NonNull
    public final TextView allTimeModel;
    @NonNull
    public final ConstraintLayout chooseModel;
    @NonNull
    public final TextView customTimePeriodModel;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final TextView remove;
    /**
     * The start, stop, startTv, stopTv, time and v handles come in sets of four, one per time row.
     * The implementation shows or hides each row's start, stop and time views together.
     */
    @NonNull
    public final TextView start1;
    @NonNull
    public final TextView start2;
    @NonNull
    public final TextView start3;
    @NonNull
    public final TextView start4;
    @NonNull
    public final TextView startTv1;
    @NonNull
    public final TextView startTv2;
    @NonNull
    public final TextView startTv3;
    @NonNull
    public final TextView startTv4;
    @NonNull
    public final TextView stop1;
    @NonNull
    public final TextView stop2;
    @NonNull
    public final TextView stop3;
    @NonNull
    public final TextView stop4;
    @NonNull
    public final TextView stopTv1;
    @NonNull
    public final TextView stopTv2;
    @NonNull
    public final TextView stopTv3;
    @NonNull
    public final TextView stopTv4;
    @NonNull
    public final ConstraintLayout time1;
    @NonNull
    public final ConstraintLayout time2;
    @NonNull
    public final ConstraintLayout time3;
    @NonNull
    public final ConstraintLayout time4;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final View v4;
    /**
     * Row count for the time rows. The implementation shows row n+1 when this value is at least n,
     * so 0 shows one row and 3 shows all four.
     */
    @Bindable
    protected ObservableField<Integer> mShowTime;
    /**
     * Mode flag. In the implementation, true colours allTimeModel blue and customTimePeriodModel
     * gray and shows the first of two image views; false reverses all of this.
     */
    @Bindable
    protected ObservableField<Boolean> mModel;

    /**
     * The view parameters must stay in the same order as the arguments the subclass passes,
     * because each one is assigned by position.
     */
    protected FragmentShareNewTimeLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView add, TextView allTimeModel, ConstraintLayout chooseModel, TextView customTimePeriodModel
        , FrameLayout fl, TextView remove, TextView start1, TextView start2, TextView start3, TextView start4
        , TextView startTv1, TextView startTv2, TextView startTv3, TextView startTv4, TextView stop1, TextView stop2
        , TextView stop3, TextView stop4, TextView stopTv1, TextView stopTv2, TextView stopTv3, TextView stopTv4
        , ConstraintLayout time1, ConstraintLayout time2, ConstraintLayout time3, ConstraintLayout time4
        , TitleViewForStandard title, View v1, View v2, View v3, View v4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.allTimeModel = allTimeModel;
        this.chooseModel = chooseModel;
        this.customTimePeriodModel = customTimePeriodModel;
        this.fl = fl;
        this.remove = remove;
        this.start1 = start1;
        this.start2 = start2;
        this.start3 = start3;
        this.start4 = start4;
        this.startTv1 = startTv1;
        this.startTv2 = startTv2;
        this.startTv3 = startTv3;
        this.startTv4 = startTv4;
        this.stop1 = stop1;
        this.stop2 = stop2;
        this.stop3 = stop3;
        this.stop4 = stop4;
        this.stopTv1 = stopTv1;
        this.stopTv2 = stopTv2;
        this.stopTv3 = stopTv3;
        this.stopTv4 = stopTv4;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
        this.title = title;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }
    /**
     * The subclass stores the value, re-registers its change listener and requests a rebind, so
     * callers should go through this setter rather than the field.
     */
    public abstract void setShowTime(@Nullable ObservableField<Integer> showTime);
    @Nullable
    public ObservableField<Integer> getShowTime() {
        return mShowTime;
    }
    public abstract void setModel(@Nullable ObservableField<Boolean> model);
    @Nullable
    public ObservableField<Boolean> getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentShareNewTimeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that any binding adapters installed app-wide apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareNewTimeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot values pass straight to the inflater, so when attachToRoot is
        // false the caller must add the returned root to a parent itself.
        return ViewDataBinding.<FragmentShareNewTimeLayout2Binding>inflateInternal(inflater, R.layout.fragment_share_new_time_layout2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareNewTimeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareNewTimeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a parent are not
        // applied and the caller places the root.
        return ViewDataBinding.<FragmentShareNewTimeLayout2Binding>inflateInternal(inflater, R.layout.fragment_share_new_time_layout2, null, false, component);
    }
    public static FragmentShareNewTimeLayout2Binding bind(@NonNull View view) {
        // Attaches to a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareNewTimeLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_share_new_time_layout2.
        return (FragmentShareNewTimeLayout2Binding)bind(component, view, R.layout.fragment_share_new_time_layout2);
    }
}
