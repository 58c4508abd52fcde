/*
 * Holds typed references to the views of share_device_for_time_layout and two observable values: a
 * Boolean model and an Integer showTime. The views form four numbered groups, each with a start,
 * startTv, stop, stopTv and time container. Around them sit add, remove, the model choices, a
 * title and divider views. The static inflate and bind helpers pass the layout's resource id to
 * ViewDataBinding and cast the result. The setters for the two observables are abstract, so how
 * each value reaches the views is decided by a subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ShareDeviceForTimeLayoutBinding extends ViewDataBinding {

    /**
     * Every view field is non-null and final, assigned once in the constructor and never replaced.
     */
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
     * start1 through start4 and stop1 through stop4 belong to groups 1 to 4; the number in each
     * name ties a view to the same-numbered time container.
     */
    @NonNull
    public final TextView start1;

    @NonNull
    public final TextView start2;

    @NonNull
    public final TextView start3;

    @NonNull
    public final TextView start4;

    /**
     * startTvN and stopTvN are separate TextViews from startN and stopN in the same numbered
     * group, so each group has four text views.
     */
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

    /**
     * time1 through time4 are the ConstraintLayout containers for the four numbered groups.
     */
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
     * Raw-typed holder for the Boolean model field, returned by getModel as
     * ObservableField<Boolean>.
     */
    protected ObservableField mModel;
    /**
     * Raw-typed holder for the Integer showTime field, returned by getShowTime as
     * ObservableField<Integer>; it is separate from mModel, so the two can be set independently.
     */
    protected ObservableField mShowTime;

    /**
     * Views arrive already cast; the argument order must match the parameter order exactly,
     * because several neighbours share the TextView type and a swap would still compile.
     */
    protected ShareDeviceForTimeLayoutBinding(Object _bindingComponent,
                                              View _root,
                                              int _localFieldCount,
                                              TextView add,
                                              TextView allTimeModel,
                                              ConstraintLayout chooseModel,
                                              TextView customTimePeriodModel,
                                              FrameLayout fl,
                                              TextView remove,
                                              TextView start1,
                                              TextView start2,
                                              TextView start3,
                                              TextView start4,
                                              TextView startTv1,
                                              TextView startTv2,
                                              TextView startTv3,
                                              TextView startTv4,
                                              TextView stop1,
                                              TextView stop2,
                                              TextView stop3,
                                              TextView stop4,
                                              TextView stopTv1,
                                              TextView stopTv2,
                                              TextView stopTv3,
                                              TextView stopTv4,
                                              ConstraintLayout time1,
                                              ConstraintLayout time2,
                                              ConstraintLayout time3,
                                              ConstraintLayout time4,
                                              TitleViewForStandard title,
                                              View v1,
                                              View v2,
                                              View v3,
                                              View v4) {
        // _localFieldCount sizes the base class's table of watched observables; a subclass
        // watching both fields would need at least 2.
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
     * Returns whatever was last stored in mModel, which may be null if no model has been set.
     */
    @Nullable
    public ObservableField<Boolean> getModel() {
        return mModel;
    }

    @Nullable
    public ObservableField<Integer> getShowTime() {
        return mShowTime;
    }

    /**
     * Implementations should store the field, register for its changes and schedule a rebind; null
     * is allowed.
     */
    public abstract void setModel(@Nullable ObservableField<Boolean> model);

    /**
     * Same contract as setModel, for the Integer showTime field.
     */
    public abstract void setShowTime(@Nullable ObservableField<Integer> showTime);

    @NonNull
    public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload using DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShareDeviceForTimeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller must attach the returned root
        // itself.
        return (ShareDeviceForTimeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_time_layout, null, false, component);
    }

    @NonNull
    public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated view is added to root, and the binding tied to it
        // is returned and cast.
        return (ShareDeviceForTimeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_time_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ShareDeviceForTimeLayoutBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // Attaches to an existing view; the cast assumes that view was inflated from
        // share_device_for_time_layout.
        return (ShareDeviceForTimeLayoutBinding) bind(component, view, R.layout.share_device_for_time_layout);
    }
}
