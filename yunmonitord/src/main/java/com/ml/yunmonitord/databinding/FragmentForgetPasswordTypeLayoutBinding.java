/*
 * Holds the eight views of the forget-password type layout as public final fields, with static
 * factories that inflate that layout or attach to an existing view of it. The layout declares no
 * variables, so no getters or setters for variables appear; a subclass supplies the views through
 * the protected constructor.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class FragmentForgetPasswordTypeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancle;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final ConstraintLayout reTitle;
    @NonNull
    public final TextView registerEmail;
    @NonNull
    public final TextView registerPhone;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;

    /**
     * _localFieldCount is passed to the base class as the number of observable fields the subclass
     * may register; the views come from the subclass, already looked up.
     */
    protected FragmentForgetPasswordTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancle
        , ConstraintLayout cl
        , Guideline gl
        , ConstraintLayout reTitle
        , TextView registerEmail
        , TextView registerPhone
        , View v1
        , View v2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.cl = cl;
        this.gl = gl;
        this.reTitle = reTitle;
        this.registerEmail = registerEmail;
        this.registerPhone = registerPhone;
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Uses the default binding component; root and attachToRoot behave as in LayoutInflater, so
     * with attachToRoot false the root only supplies layout parameters.
     */
    @NonNull
    public static FragmentForgetPasswordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForgetPasswordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflating this layout resource yields a binding of this type.
        return (FragmentForgetPasswordTypeLayoutBinding)inflateInternal(inflater, R.layout.fragment_forget_password_type_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentForgetPasswordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForgetPasswordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the result's root view has no layout
        // parameters from a parent.
        return (FragmentForgetPasswordTypeLayoutBinding)inflateInternal(inflater, R.layout.fragment_forget_password_type_layout, null, false, bindingComponent);
    }
    /**
     * Binds to a view that is already inflated; the view must be the root of
     * fragment_forget_password_type_layout for the cast to succeed.
     */
    public static FragmentForgetPasswordTypeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgetPasswordTypeLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentForgetPasswordTypeLayoutBinding)bind(bindingComponent, view, R.layout.fragment_forget_password_type_layout);
    }
}
