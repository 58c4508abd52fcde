/*
 * Declares the binding for the fragment_dialog_layout3 layout. It has the same two bindable
 * fields, gropShow and titleShow, as the layout2 binding, plus a ScrollView among its ten view
 * references. The static inflate and bind overloads choose R.layout.fragment_dialog_layout3 and
 * delegate to ViewDataBinding, which returns the concrete subclass. The abstract setters are where
 * the subclass hooks field changes to visibility updates. The getters return whatever was last
 * set, null before any setter call.
 */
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * All view fields are final and filled once by the constructor, so callers can read them straight
 * after inflate or bind.
 */
public abstract class FragmentDialogLayout3Binding extends ViewDataBinding {
    @NonNull
    public final TextView context;
    @NonNull
    public final ConstraintLayout dialogCl;
    @NonNull
    public final ConstraintLayout dialogClRoot;
    @NonNull
    public final Guideline gline1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    /**
     * The scroll container for the dialog content. No expression is bound to it, so its state is
     * left to callers.
     */
    @NonNull
    public final ScrollView scrollviewContext;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView title;
    /**
     * Written by the subclass setter. A null value here, or a field whose get() is null, is
     * treated as false during binding.
     */
    @Bindable
    protected ObservableField<Boolean> mGropShow;
    @Bindable
    protected ObservableField<Boolean> mTitleShow;

    /**
     * The subclass supplies 2 for _localFieldCount, one observable slot per bindable field. The
     * views are passed in after the subclass has located them in the tree.
     */
    protected FragmentDialogLayout3Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView context, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot,
                                           Guideline gline1, android.view.View line2, android.view.View line3,
                                           ScrollView scrollviewContext, TextView textLeft, TextView textRight,
                                           TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.context = context;
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.gline1 = gline1;
        this.line2 = line2;
        this.line3 = line3;
        this.scrollviewContext = scrollviewContext;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.title = title;
    }

    /**
     * Besides storing the field, the subclass listens to it, so later set() calls on the same
     * field also update the views.
     */
    public abstract void setGropShow(@Nullable ObservableField<Boolean> GropShow);

    @Nullable
    public ObservableField<Boolean> getGropShow() {
        return mGropShow;
    }

    public abstract void setTitleShow(@Nullable ObservableField<Boolean> TitleShow);

    @Nullable
    public ObservableField<Boolean> getTitleShow() {
        return mTitleShow;
    }

    /**
     * Uses the default component. With attachToRoot false, root only provides layout params.
     */
    @NonNull
    public static FragmentDialogLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component path: inflateInternal inflates fragment_dialog_layout3 and builds the
     * binding for it.
     */
    @Deprecated
    @NonNull
    public static FragmentDialogLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogLayout3Binding>inflateInternal(inflater, R.layout.fragment_dialog_layout3, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, returning a detached tree without parent layout params.
     */
    @NonNull
    public static FragmentDialogLayout3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<FragmentDialogLayout3Binding>inflateInternal(inflater, R.layout.fragment_dialog_layout3, null, false, component);
    }

    /**
     * Binds to an existing view tree inflated from fragment_dialog_layout3.
     */
    public static FragmentDialogLayout3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogLayout3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view belonging to fragment_dialog_layout3, whose layout id is
        // passed to the base bind.
        return (FragmentDialogLayout3Binding)bind(component, view, R.layout.fragment_dialog_layout3);
    }
}
