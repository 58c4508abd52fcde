package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

/**
 * Declares the view references and six observable fields for fragment_service_yun_layout, and
 * leaves each setter to a concrete subclass that observes the field and updates views. The static
 * inflate and bind methods all pass R.layout.fragment_service_yun_layout to the library's
 * inflateInternal or bind, then cast the result to this type, so they only fit that layout.
 */
public abstract class FragmentServiceYunLayoutBinding extends ViewDataBinding {

    @Bindable
    protected ObservableField<Integer> mType;
    @Bindable
    protected ObservableField<Boolean> mYunOpen;
    @Bindable
    protected ObservableField<String> mSt1;
    @Bindable
    protected ObservableField<String> mSt2;
    @Bindable
    protected ObservableField<String> mSt3;
    @Bindable
    protected ObservableField<String> mSt4;

    /**
     * Views located in the inflated layout, assigned once in the constructor, so callers can use
     * them directly afterwards.
     */
    @NonNull
    public final ConstraintLayout g4Cl;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final Guideline gl1;
    @NonNull
    public final Guideline glOpen;
    @NonNull
    public final ImageView im;
    @NonNull
    public final ImageView im1;
    @NonNull
    public final ImageView imOpen;
    @NonNull
    public final ImageView is;
    @NonNull
    public final ImageView is1;
    @NonNull
    public final ImageView isOpen;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv2Open;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final ConstraintLayout yunCl;
    @NonNull
    public final ConstraintLayout yunOpenCl;

    /**
     * Takes the views already located by the subclass and the number of observable fields it
     * tracks, which the base class uses to size its table of field observers.
     */
    protected FragmentServiceYunLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout g4Cl, Guideline gl, Guideline gl1, Guideline glOpen, ImageView im,
            ImageView im1, ImageView imOpen, ImageView is, ImageView is1, ImageView isOpen,
            TitleViewForStandard title, TextView tv, TextView tv2, TextView tv2Open, TextView tv3,
            TextView tv4, TextView tv5, TextView tv6, TextView tvOpen, ConstraintLayout yunCl,
            ConstraintLayout yunOpenCl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.g4Cl = g4Cl;
        this.gl = gl;
        this.gl1 = gl1;
        this.glOpen = glOpen;
        this.im = im;
        this.im1 = im1;
        this.imOpen = imOpen;
        this.is = is;
        this.is1 = is1;
        this.isOpen = isOpen;
        this.title = title;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv2Open = tv2Open;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvOpen = tvOpen;
        this.yunCl = yunCl;
        this.yunOpenCl = yunOpenCl;
    }

    /**
     * Each setter is abstract because observing the field and rebinding belong to the subclass;
     * each getter returns whatever the last setter stored, and null until a setter runs.
     */
    public abstract void setType(@Nullable ObservableField<Integer> Type);
    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }

    public abstract void setYunOpen(@Nullable ObservableField<Boolean> YunOpen);

    @Nullable
    public ObservableField<Boolean> getYunOpen() {
        return mYunOpen;
    }

    public abstract void setSt1(@Nullable ObservableField<String> St1);

    @Nullable
    public ObservableField<String> getSt1() {
        return mSt1;
    }

    public abstract void setSt2(@Nullable ObservableField<String> St2);

    @Nullable
    public ObservableField<String> getSt2() {
        return mSt2;
    }

    public abstract void setSt3(@Nullable ObservableField<String> St3);

    @Nullable
    public ObservableField<String> getSt3() {
        return mSt3;
    }

    public abstract void setSt4(@Nullable ObservableField<String> St4);

    @Nullable
    public ObservableField<String> getSt4() {
        return mSt4;
    }

    /**
     * Uses the default binding component; root and attachToRoot keep their LayoutInflater meaning.
     */
    @NonNull
    public static FragmentServiceYunLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant for callers that pass their own binding component.
     */
    @NonNull
    @Deprecated
    public static FragmentServiceYunLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentServiceYunLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_yun_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentServiceYunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, as the two-argument overload below does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServiceYunLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentServiceYunLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_yun_layout, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated, using the default component; the view must come from
     * fragment_service_yun_layout.
     */
    public static FragmentServiceYunLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentServiceYunLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentServiceYunLayoutBinding)bind(bindingComponent, view, R.layout.fragment_service_yun_layout);
    }
}
