/*
 * Declares the abstract binding for the device-search layout. It exposes six view references and
 * three observable fields: a schedule number, a status string and a flag that shows or hides a
 * confirm view. The static inflate and bind factories build an instance from the layout resource
 * through ViewDataBinding. A subclass supplies the setters, and those setters must store into the
 * protected fields that the getters here return.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.RadarView;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentAddDeviceForSearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final RadarView ratingBar;

    @NonNull
    public final AppCompatTextView schedule;

    @NonNull
    public final AppCompatTextView status;

    @NonNull
    public final AppCompatTextView sure;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * Holds the field last passed to setSchedule, or null until one is set. The getter and the
     * subclass's binding pass both read it.
     */
    @Bindable
    protected ObservableField<Integer> mSchedule;

    /**
     * Holds the boolean field last passed to setSureshow, or null until one is set.
     */
    @Bindable
    protected ObservableField<Boolean> mSureshow;

    @Bindable
    protected ObservableField<String> mStatus;

    /**
     * The subclass finds the views and passes them in already cast. _localFieldCount is the number
     * of observable slots it will register, which is 3 in the implementation.
     */
    protected FragmentAddDeviceForSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fl, RadarView ratingBar, AppCompatTextView schedule
        , AppCompatTextView status, AppCompatTextView sure, TitleViewForStandard title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.ratingBar = ratingBar;
        this.schedule = schedule;
        this.status = status;
        this.sure = sure;
        this.title = title;
    }

    /**
     * Implementations must assign mSchedule, because getSchedule only returns that field.
     */
    public abstract void setSchedule(@Nullable ObservableField<Integer> Schedule);

    @Nullable
    public ObservableField<Integer> getSchedule() {
        return mSchedule;
    }

    @Nullable
    public ObservableField<Boolean> getSureshow() {
        return mSureshow;
    }

    public abstract void setSureshow(@Nullable ObservableField<Boolean> Sureshow);

    public abstract void setStatus(@Nullable ObservableField<String> Status);

    @Nullable
    public ObservableField<String> getStatus() {
        return mStatus;
    }

    /**
     * Uses the process-wide default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static FragmentAddDeviceForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates fragment_add_device_for_search_layout and returns the binding
     * created for it. root and attachToRoot behave as they do in LayoutInflater.inflate.
     */
    @Deprecated
    @NonNull
    public static FragmentAddDeviceForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddDeviceForSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_for_search_layout, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent: root is null and attachToRoot is false, so LayoutInflater applies
     * no parent layout params to the root view.
     */
    @NonNull
    public static FragmentAddDeviceForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddDeviceForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddDeviceForSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_for_search_layout, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static FragmentAddDeviceForSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so the base class can look up the binding class for this layout. The
     * result is cast to this type.
     */
    @Deprecated
    public static FragmentAddDeviceForSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddDeviceForSearchLayoutBinding)bind(component, view, R.layout.fragment_add_device_for_search_layout);
    }
}
