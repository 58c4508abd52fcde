/*
 * Declares the binding surface for the lighting configuration layout. It holds final references to
 * the layout's views, captured once through the constructor, and the bindable variables the layout
 * reads: a device bean, plus observable fields for type, speed, luminance, daylight, model, light
 * switch and start and end times. The setters for those variables are abstract and left to a
 * concrete subclass, while the getters only return the last value stored in the protected fields.
 * The static inflate and bind methods are the entry points, and each passes layout
 * fragment_lighting_config_layout to the ViewDataBinding machinery, which returns the binding
 * typed as this class.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.view.NewMediaPlayLayout;
import com.ml.yunmonitord.view.TitleViewForStandard;

/**
 * Callers hold this abstract type; the data binding library picks the concrete subclass from the
 * layout id.
 */
public abstract class FragmentLightingConfigLayoutBinding extends ViewDataBinding {
    /**
     * Public and final so fragments read views directly instead of calling findViewById; each one
     * is assigned once in the constructor and marked non-null.
     */
    @NonNull
    public final TextView contrastTv;
    @NonNull
    public final TextView contrastTv2;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView im;
    @NonNull
    public final ConstraintLayout lightDayCl;
    @NonNull
    public final ConstraintLayout lightLuminance;
    @NonNull
    public final ConstraintLayout lightModelCl;
    @NonNull
    public final ImageView lightModelIm;
    @NonNull
    public final TextView lightModelTv;
    @NonNull
    public final ConstraintLayout lightOpenCl;
    @NonNull
    public final ImageView lightOpenIm;
    @NonNull
    public final TextView lightOpenTv;
    @NonNull
    public final SeekBar seekbarLightLuminance;
    @NonNull
    public final TextView speed;
    @NonNull
    public final TextView start1;
    @NonNull
    public final TextView start2;
    @NonNull
    public final TextView startTv1;
    @NonNull
    public final TextView startTv2;
    @NonNull
    public final TextView stop1;
    @NonNull
    public final TextView stop2;
    @NonNull
    public final TextView stopTv1;
    @NonNull
    public final TextView stopTv2;
    @NonNull
    public final TextView sure;
    @NonNull
    public final ConstraintLayout time1;
    @NonNull
    public final ConstraintLayout time2;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final NewMediaPlayLayout video;
    /**
     * getBean returns this field as stored, which is null until a subclass setter assigns it.
     */
    @Bindable
    protected DeviceInfoBean mBean;
    /**
     * Wrapped in ObservableField, unlike the bean, so a subclass can listen for set() on the field
     * itself as well as for replacement of the whole field.
     */
    @Bindable
    protected ObservableField<Integer> mType;
    @Bindable
    protected ObservableField<Integer> mSpeed;
    @Bindable
    protected ObservableField<Integer> mLuminance;
    @Bindable
    protected ObservableField<Integer> mDaylight;
    /**
     * mModle is the only String-typed field here; the other observable fields carry Integer
     * values.
     */
    @Bindable
    protected ObservableField<String> mModle;
    @Bindable
    protected ObservableField<Integer> mLightswitch;
    @Bindable
    protected ObservableField<Integer> mStarttime;
    @Bindable
    protected ObservableField<Integer> mEndTime;
    @Bindable
    protected ObservableField<Integer> mStartdaytime;
    @Bindable
    protected ObservableField<Integer> mEnddayTime;
    /**
     * Called by the concrete subclass with views already taken from the inflated layout.
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The view
     * arguments are stored in the order given, so the subclass must pass them in this declared
     * order.
     */
    protected FragmentLightingConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contrastTv, TextView contrastTv2, FrameLayout fl, ImageView im, ConstraintLayout lightDayCl
        , ConstraintLayout lightLuminance, ConstraintLayout lightModelCl, ImageView lightModelIm
        , TextView lightModelTv, ConstraintLayout lightOpenCl, ImageView lightOpenIm, TextView lightOpenTv
        , SeekBar seekbarLightLuminance, TextView speed, TextView start1, TextView start2, TextView startTv1
        , TextView startTv2, TextView stop1, TextView stop2, TextView stopTv1, TextView stopTv2, TextView sure
        , ConstraintLayout time1, ConstraintLayout time2, TitleViewForStandard title, TextView tv, View v1
        , View v2, NewMediaPlayLayout video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contrastTv = contrastTv;
        this.contrastTv2 = contrastTv2;
        this.fl = fl;
        this.im = im;
        this.lightDayCl = lightDayCl;
        this.lightLuminance = lightLuminance;
        this.lightModelCl = lightModelCl;
        this.lightModelIm = lightModelIm;
        this.lightModelTv = lightModelTv;
        this.lightOpenCl = lightOpenCl;
        this.lightOpenIm = lightOpenIm;
        this.lightOpenTv = lightOpenTv;
        this.seekbarLightLuminance = seekbarLightLuminance;
        this.speed = speed;
        this.start1 = start1;
        this.start2 = start2;
        this.startTv1 = startTv1;
        this.startTv2 = startTv2;
        this.stop1 = stop1;
        this.stop2 = stop2;
        this.stopTv1 = stopTv1;
        this.stopTv2 = stopTv2;
        this.sure = sure;
        this.time1 = time1;
        this.time2 = time2;
        this.title = title;
        this.tv = tv;
        this.v1 = v1;
        this.v2 = v2;
        this.video = video;
    }
    /**
     * getBean reads mBean directly, so it sees a new bean only once the subclass setter has stored
     * it there; the same holds for each getter below.
     */
    public abstract void setBean(@Nullable DeviceInfoBean Bean);
    @Nullable
    public DeviceInfoBean getBean() {
        return mBean;
    }
    public abstract void setType(@Nullable ObservableField<Integer> Type);
    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }
    public abstract void setSpeed(@Nullable ObservableField<Integer> Speed);
    @Nullable
    public ObservableField<Integer> getSpeed() {
        return mSpeed;
    }
    public abstract void setLuminance(@Nullable ObservableField<Integer> Luminance);
    @Nullable
    public ObservableField<Integer> getLuminance() {
        return mLuminance;
    }
    public abstract void setDaylight(@Nullable ObservableField<Integer> Daylight);
    @Nullable
    public ObservableField<Integer> getDaylight() {
        return mDaylight;
    }
    public abstract void setModle(@Nullable ObservableField<String> Modle);
    @Nullable
    public ObservableField<String> getModle() {
        return mModle;
    }
    public abstract void setLightswitch(@Nullable ObservableField<Integer> Lightswitch);
    @Nullable
    public ObservableField<Integer> getLightswitch() {
        return mLightswitch;
    }
    public abstract void setStarttime(@Nullable ObservableField<Integer> Starttime);
    @Nullable
    public ObservableField<Integer> getStarttime() {
        return mStarttime;
    }
    public abstract void setEndTime(@Nullable ObservableField<Integer> EndTime);
    @Nullable
    public ObservableField<Integer> getEndTime() {
        return mEndTime;
    }
    public abstract void setStartdaytime(@Nullable ObservableField<Integer> Startdaytime);
    @Nullable
    public ObservableField<Integer> getStartdaytime() {
        return mStartdaytime;
    }
    public abstract void setEnddayTime(@Nullable ObservableField<Integer> EnddayTime);
    @Nullable
    public ObservableField<Integer> getEnddayTime() {
        return mEnddayTime;
    }
    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil; the deprecated
     * overloads let a caller pass one explicitly.
     */
    @NonNull
    public static FragmentLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when true, the inflated view is added to
        // root, and root may be null, in which case no parent layout params apply.
        return ViewDataBinding.<FragmentLightingConfigLayoutBinding>inflateInternal(inflater, R.layout.fragment_lighting_config_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so container layout params are not applied
        // and the caller must add the root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLightingConfigLayoutBinding>inflateInternal(inflater, R.layout.fragment_lighting_config_layout, null, false, component);
    }
    /**
     * Meant for a view already inflated from fragment_lighting_config_layout; it reuses the
     * default component.
     */
    public static FragmentLightingConfigLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLightingConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which concrete binding to build for the
        // view, and the cast narrows the result to this type.
        return (FragmentLightingConfigLayoutBinding)bind(component, view, R.layout.fragment_lighting_config_layout);
    }
}
