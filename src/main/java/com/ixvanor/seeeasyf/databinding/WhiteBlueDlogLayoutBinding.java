/*
 * Exposes the seven views of a dialog layout together with three observable inputs: two booleans
 * and a string. The setters are abstract; the concrete binding implements them and stores the
 * values in the protected fields that the getters read. Every inflate and bind overload resolves
 * to the white_blue_dlog_layout resource, and the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WhiteBlueDlogLayoutBinding extends ViewDataBinding {

    /**
     * This view shows the body string. It shares its name with getContext, which returns the
     * observable string rather than this view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView context;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogCl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogClRoot;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gline1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLeft;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textRight;

    /**
     * A plain TextView, unlike the AppCompat text views above; its visibility follows titleShow in
     * the concrete binding.
     */
    @NonNull
    public final android.widget.TextView title;

    protected WhiteBlueDlogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView context
        , androidx.constraintlayout.widget.ConstraintLayout dialogCl
        , androidx.constraintlayout.widget.ConstraintLayout dialogClRoot
        , androidx.constraintlayout.widget.Guideline gline1
        , androidx.appcompat.widget.AppCompatTextView textLeft
        , androidx.appcompat.widget.AppCompatTextView textRight
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.context = context;
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.gline1 = gline1;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.title = title;
    }

    /**
     * In the concrete binding, titleShow drives the visibility of title, gropShow drives the
     * visibility of textLeft, and context supplies the text of the context view.
     */
    public abstract void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> titleShow);
    public abstract void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> gropShow);
    public abstract void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> context);


    @Nullable public androidx.databinding.ObservableField<java.lang.Boolean> getTitleShow() { return titleShowState; }
    @Nullable public androidx.databinding.ObservableField<java.lang.Boolean> getGropShow() { return gropShowState; }
    @Nullable public androidx.databinding.ObservableField<java.lang.String> getContext() { return contextState; }
    /**
     * Written only by the subclass setters and null until the first set. The getters return these
     * fields directly.
     */
    protected androidx.databinding.ObservableField<java.lang.Boolean> titleShowState;
    protected androidx.databinding.ObservableField<java.lang.Boolean> gropShowState;
    protected androidx.databinding.ObservableField<java.lang.String> contextState;
    @NonNull
    @Deprecated
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<WhiteBlueDlogLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.white_blue_dlog_layout, root, attachToRoot, component);
    }

    @NonNull
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return WhiteBlueDlogLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return WhiteBlueDlogLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return ViewDataBinding.<WhiteBlueDlogLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.white_blue_dlog_layout, null, false, component);
    }

    @Deprecated
    public static WhiteBlueDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhiteBlueDlogLayoutBinding)bind(component, view, com.ixvanor.seeeasyf.R.layout.white_blue_dlog_layout);
    }

    public static WhiteBlueDlogLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout.
        return WhiteBlueDlogLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
