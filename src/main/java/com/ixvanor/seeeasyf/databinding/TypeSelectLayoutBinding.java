/*
 * Declares the views of the type selection layout as public fields and two String observables,
 * titleValue and contextValue, whose abstract setters a subclass implements. The getters getTitle
 * and getContext return those protected fields, whose names are kept distinct from the title and
 * context view fields. The inflate and bind overloads forward to the versions that take a
 * component, which load R.layout.type_select_layout through the base class.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public abstract class TypeSelectLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    /**
     * context here is a TextView, not an Android Context; the observable text shown in it is held
     * in contextValue.
     */
    @NonNull
    public final android.widget.TextView context;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reTitle;
    /**
     * A public field named root, separate from the base class's getRoot(); it holds whatever
     * ConstraintLayout the subclass passes in.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View v1;
    /**
     * Raw ObservableField fields; getTitle and getContext return them as ObservableField<String>
     * unchecked, so a subclass should store only String fields here.
     */
    protected androidx.databinding.ObservableField titleValue;
    protected androidx.databinding.ObservableField contextValue;

    protected TypeSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancle
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , android.widget.TextView context
        , androidx.constraintlayout.widget.Guideline gl
        , androidx.constraintlayout.widget.ConstraintLayout reTitle
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView title
        , android.view.View v1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.cl = cl;
        this.context = context;
        this.gl = gl;
        this.reTitle = reTitle;
        this.root = root;
        this.rv = rv;
        this.title = title;
        this.v1 = v1;
    }
    public abstract void setTitle(@Nullable androidx.databinding.ObservableField<java.lang.String> title);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getTitle() {
        return titleValue;
    }
    public abstract void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> context);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getContext() {
        return contextValue;
    }
    @NonNull
    public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set there.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<TypeSelectLayoutBinding>inflateInternal(inflater, R.layout.type_select_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the layout is inflated detached, and its root's layout params from
        // the XML are not applied by a parent.
        return androidx.databinding.ViewDataBinding.<TypeSelectLayoutBinding>inflateInternal(inflater, R.layout.type_select_layout, null, false, component);
    }
    public static TypeSelectLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TypeSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view belongs to a layout bound to a different class.
        return (TypeSelectLayoutBinding)bind(component, view, R.layout.type_select_layout);
    }
}
