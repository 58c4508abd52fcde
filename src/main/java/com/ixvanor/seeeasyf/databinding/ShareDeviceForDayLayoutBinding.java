/*
 * Holds typed references to the views of share_device_for_day_layout and one observable week value
 * used by that layout. The static inflate and bind helpers route through ViewDataBinding with the
 * layout's resource id and cast the result to this type. setWeek is left to a subclass, which
 * turns the value into view changes. The frame, recycler and other views are exposed as public
 * final fields for direct use by callers.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ShareDeviceForDayLayoutBinding extends ViewDataBinding {

    /**
     * View fields are non-null and final, assigned once in the constructor from the subclass's
     * mapped slots.
     */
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

    /**
     * Raw-typed holder for the bound week field, returned by getWeek as ObservableField<Integer>
     * and written by the Impl's setWeek.
     */
    protected ObservableField mWeek;

    /**
     * _localFieldCount tells the base class how many observables it may watch; the Impl passes 1
     * for the week field.
     */
    protected ShareDeviceForDayLayoutBinding(Object _bindingComponent,
                                             View _root,
                                             int _localFieldCount,
                                             FrameLayout fl,
                                             RecyclerView rv,
                                             ConstraintLayout selectAllTime,
                                             TitleViewForStandard title,
                                             View v1,
                                             View v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.rv = rv;
        this.selectAllTime = selectAllTime;
        this.title = title;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Nullable
    public ObservableField<Integer> getWeek() {
        return mWeek;
    }

    /**
     * Implementations must store the field, register for its value changes and schedule a rebind;
     * null is accepted.
     */
    public abstract void setWeek(@Nullable ObservableField<Integer> week);

    @NonNull
    public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShareDeviceForDayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // No parent and attachToRoot false: the caller attaches the returned root itself, and no
        // parent layout params are applied.
        return (ShareDeviceForDayLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_day_layout, null, false, component);
    }

    @NonNull
    public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root before the binding is returned and
        // cast.
        return (ShareDeviceForDayLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_day_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ShareDeviceForDayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated view; the cast assumes it came from
        // share_device_for_day_layout.
        return (ShareDeviceForDayLayoutBinding) bind(component, view, R.layout.share_device_for_day_layout);
    }
}
