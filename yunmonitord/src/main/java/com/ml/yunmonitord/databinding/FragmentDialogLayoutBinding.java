/*
 * Declares the binding for the fragment_dialog_layout layout. It exposes ten final view
 * references, including an extra ConstraintLayout, two divider Views and a ScrollView, and the
 * bindable gropShow and titleShow fields. Callers create it with the static inflate overloads or
 * attach it to an existing tree with bind. Each path resolves R.layout.fragment_dialog_layout and
 * lets ViewDataBinding build the concrete subclass. Field values reach the views only through the
 * abstract setters that the subclass implements. The getters just return the last stored field.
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
 * View fields are assigned once in the constructor and never reassigned, so the references stay
 * valid for the life of the binding.
 */
public abstract class FragmentDialogLayoutBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout that appears in this layout but not in the layout2 or layout3 bindings.
     */
    @NonNull
    public final ConstraintLayout addLayoutCl;
    @NonNull
    public final ConstraintLayout dialogCl;
    @NonNull
    public final ConstraintLayout dialogClRoot;
    @NonNull
    public final Guideline gline1;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final ScrollView scrollviewContext;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView title;
    /**
     * Only the subclass setter writes this field. It stays null until then, and getGropShow
     * returns it unchanged.
     */
    @Bindable
    protected ObservableField<Boolean> mGropShow;
    /**
     * Same contract as mGropShow, but for the titleShow field read by getTitleShow.
     */
    @Bindable
    protected ObservableField<Boolean> mTitleShow;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for listener
     * registration. The views arrive in constructor order and are stored without checks.
     */
    protected FragmentDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout addLayoutCl, ConstraintLayout dialogCl,
                                          ConstraintLayout dialogClRoot, Guideline gline1, View line1,
                                          View line2, ScrollView scrollviewContext, TextView textLeft, TextView textRight,
                                          TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayoutCl = addLayoutCl;
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.gline1 = gline1;
        this.line1 = line1;
        this.line2 = line2;
        this.scrollviewContext = scrollviewContext;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.title = title;
    }

    /**
     * The implementation is expected to store the field and schedule a rebind. getGropShow reads
     * only the stored value.
     */
    public abstract void setGropShow(@Nullable ObservableField<Boolean> GropShow);

    @Nullable
    public ObservableField<Boolean> getGropShow() {
        return mGropShow;
    }

    /**
     * The counterpart setter for titleShow. Passing null is allowed by the annotation.
     */
    public abstract void setTitleShow(@Nullable ObservableField<Boolean> TitleShow);

    @Nullable
    public ObservableField<Boolean> getTitleShow() {
        return mTitleShow;
    }

    /**
     * Inflates with the default DataBindingComponent. root is used for layout params and, if
     * attachToRoot is true, as the parent.
     */
    @NonNull
    public static FragmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the component. inflateInternal inflates fragment_dialog_layout and
     * returns its binding.
     */
    @Deprecated
    @NonNull
    public static FragmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogLayoutBinding>inflateInternal(inflater, R.layout.fragment_dialog_layout, root, attachToRoot, component);
    }

    /**
     * Convenience overload with no parent: the resulting root has no parent layout params.
     */
    @NonNull
    public static FragmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false for root and attachToRoot, the same as the three-argument overload
        // would with no parent.
        return ViewDataBinding.<FragmentDialogLayoutBinding>inflateInternal(inflater, R.layout.fragment_dialog_layout, null, false, component);
    }

    /**
     * For a view tree that already exists, using the default component.
     */
    public static FragmentDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is keyed by fragment_dialog_layout, and the cast expects the view to come
        // from that layout.
        return (FragmentDialogLayoutBinding)bind(component, view, R.layout.fragment_dialog_layout);
    }
}
