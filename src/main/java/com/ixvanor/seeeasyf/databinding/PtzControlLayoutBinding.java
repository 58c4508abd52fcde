/*
 * Declares the data binding for the ptz_control_layout resource. It holds final references to the
 * forty-eight views the layout exposes, plus four bindable observable variables: type as an
 * Integer, speed and preset as Strings, and wifi as a Boolean. Static inflate and bind methods
 * pass the layout id to ViewDataBinding, which creates the concrete subclass and supplies the
 * views through the protected constructor. The getters return the stored holder, while the setters
 * are abstract so the subclass handles change registration and rebinding.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.PTZPositionView;

/**
 * Each view field is assigned once by the constructor and exposed directly, so callers set
 * listeners and state on these fields without looking views up by id.
 */
public abstract class PtzControlLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View back;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView complete;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView delete2;
    @NonNull
    public final TextView deleteGuard;
    @NonNull
    public final TextView diaphragm;
    @NonNull
    public final ImageView diaphragmAdd;
    @NonNull
    public final ConstraintLayout diaphragmCl;
    @NonNull
    public final ImageView diaphragmReduce;
    @NonNull
    public final ImageView dropdown;
    @NonNull
    public final TextView focus;
    @NonNull
    public final ImageView focusAdd;
    @NonNull
    public final ConstraintLayout focusCl;
    @NonNull
    public final ImageView focusReduce;
    @NonNull
    public final View fullScreen;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final Guideline gl1;
    /**
     * gp is a ConstraintLayout Group, so a visibility set on it applies to every view it
     * references.
     */
    @NonNull
    public final Group gp;
    @NonNull
    public final GridView gv;
    @NonNull
    public final View imRight;
    @NonNull
    public final EditText presetEt;
    @NonNull
    public final ConstraintLayout presetEtCl;
    @NonNull
    public final TextView presetModel;
    @NonNull
    public final TextView presetModelNoWifi;
    @NonNull
    public final PTZPositionView ptz;
    @NonNull
    public final TextView ptzModel;
    @NonNull
    public final TextView rename;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final TextView set;
    @NonNull
    public final AppCompatTextView setGuard;
    @NonNull
    public final TextView speed;
    @NonNull
    public final View touchView;
    @NonNull
    public final TextView trajectoryModel;
    @NonNull
    public final TextView transfer;
    @NonNull
    public final TextView tv;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final View v4;
    @NonNull
    public final View v5;
    @NonNull
    public final View v6;
    @NonNull
    public final TextView wifiSet;
    @NonNull
    public final View yunService;
    @NonNull
    public final TextView zoom;
    @NonNull
    public final ImageView zoomAdd;
    @NonNull
    public final ConstraintLayout zoomCl;
    @NonNull
    public final ImageView zoomReduce;
    /**
     * All four variables are ObservableField holders. Both the holder and the value inside it may
     * be null.
     */
    @Bindable
    protected ObservableField<Integer> type;
    /**
     * Stored in speedValue because the name speed already belongs to the speed TextView. getSpeed
     * and setSpeed expose it under the shorter name.
     */
    @Bindable
    protected ObservableField<String> speedValue;
    @Bindable
    protected ObservableField<String> preset;
    @Bindable
    protected ObservableField<Boolean> wifi;

    /**
     * Views are matched by position, so this argument order must stay in step with the order in
     * which the subclass passes them. _localFieldCount is the number of listener slots the base
     * class reserves for observable variables.
     */
    protected PtzControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View back, ImageView close, TextView complete, TextView delete, TextView delete2,
            TextView deleteGuard, TextView diaphragm, ImageView diaphragmAdd,
            ConstraintLayout diaphragmCl, ImageView diaphragmReduce, ImageView dropdown,
            TextView focus, ImageView focusAdd, ConstraintLayout focusCl, ImageView focusReduce,
            View fullScreen, Guideline gl, Guideline gl1, Group gp, GridView gv, View imRight,
            EditText presetEt, ConstraintLayout presetEtCl, TextView presetModel, TextView presetModelNoWifi, PTZPositionView ptz,
            TextView ptzModel, TextView rename, SeekBar seekbar, TextView set,
            AppCompatTextView setGuard, TextView speed, View touchView, TextView trajectoryModel, TextView transfer,
            TextView tv, View v1, View v2, View v3, View v4, View v5, View v6, TextView wifiSet,
            View yunService, TextView zoom, ImageView zoomAdd, ConstraintLayout zoomCl,
            ImageView zoomReduce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.close = close;
        this.complete = complete;
        this.delete = delete;
        this.delete2 = delete2;
        this.deleteGuard = deleteGuard;
        this.diaphragm = diaphragm;
        this.diaphragmAdd = diaphragmAdd;
        this.diaphragmCl = diaphragmCl;
        this.diaphragmReduce = diaphragmReduce;
        this.dropdown = dropdown;
        this.focus = focus;
        this.focusAdd = focusAdd;
        this.focusCl = focusCl;
        this.focusReduce = focusReduce;
        this.fullScreen = fullScreen;
        this.gl = gl;
        this.gl1 = gl1;
        this.gp = gp;
        this.gv = gv;
        this.imRight = imRight;
        this.presetEt = presetEt;
        this.presetEtCl = presetEtCl;
        this.presetModel = presetModel;
        this.presetModelNoWifi = presetModelNoWifi;
        this.ptz = ptz;
        this.ptzModel = ptzModel;
        this.rename = rename;
        this.seekbar = seekbar;
        this.set = set;
        this.setGuard = setGuard;
        this.speed = speed;
        this.touchView = touchView;
        this.trajectoryModel = trajectoryModel;
        this.transfer = transfer;
        this.tv = tv;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
        this.v6 = v6;
        this.wifiSet = wifiSet;
        this.yunService = yunService;
        this.zoom = zoom;
        this.zoomAdd = zoomAdd;
        this.zoomCl = zoomCl;
        this.zoomReduce = zoomReduce;
    }

    /**
     * Inflates ptz_control_layout with the default binding component. With attachToRoot false, the
     * parent only supplies layout parameters.
     */
    @NonNull
    public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component, which may be null. The three-argument overload calls
     * this with DataBindingUtil's default.
     */
    @Deprecated
    @NonNull
    public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ptz_control_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to a hierarchy.
     */
    @NonNull
    public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ptz_control_layout, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from ptz_control_layout, using the default component.
     */
    public static PtzControlLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PtzControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from ptz_control_layout.
        return (PtzControlLayoutBinding)ViewDataBinding.bind(component, view, R.layout.ptz_control_layout);
    }

    /**
     * Returns the same holder last passed to setType, so a value set on it changes the object the
     * binding holds.
     */
    @Nullable
    public ObservableField<Integer> getType() {
        return type;
    }

    /**
     * Implementations are expected to register for the holder's changes and schedule a rebind, so
     * a null holder simply leaves nothing to observe.
     */
    public abstract void setType(@Nullable ObservableField<Integer> type);

    @Nullable
    public ObservableField<String> getSpeed() {
        return speedValue;
    }

    public abstract void setSpeed(@Nullable ObservableField<String> speed);

    @Nullable
    public ObservableField<String> getPreset() {
        return preset;
    }

    /**
     * Follows the same contract as setType, for the preset text holder.
     */
    public abstract void setPreset(@Nullable ObservableField<String> preset);

    @Nullable
    public ObservableField<Boolean> getWifi() {
        return wifi;
    }

    /**
     * Follows the same contract as setType, for the Boolean wifi holder.
     */
    public abstract void setWifi(@Nullable ObservableField<Boolean> wifi);
}
