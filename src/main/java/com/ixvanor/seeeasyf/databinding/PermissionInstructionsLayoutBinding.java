/*
 * Declares the three views and two ObservableField<String> variables, permission and context, of
 * the permission_instructions_layout binding, leaving the setters to a concrete subclass. The
 * static bind and inflate methods build that subclass through ViewDataBinding and cast it to this
 * type. The shorter overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take a component. The getters return the stored fields, or null before their
 * setters run.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class PermissionInstructionsLayoutBinding extends ViewDataBinding {

    /**
     * Holds the permission text variable, which stays null until setPermission is called.
     */
    protected ObservableField<String> mPermission;

    protected ObservableField<String> mContext;

    /**
     * The view fields are assigned once in the constructor and never change afterwards.
     */
    @NonNull
    public final ConstraintLayout dialogCl;

    @NonNull
    public final ConstraintLayout dialogClRoot;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Views are assigned in parameter order, so the subclass must pass them in this order. The
     * local field count is the number of observable slots the subclass will use.
     */
    protected PermissionInstructionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.title = title;
    }

    @Deprecated
    public static PermissionInstructionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated from this layout and casts the result to
        // this type.
        return (PermissionInstructionsLayoutBinding)bind(component, view, R.layout.permission_instructions_layout);
    }

    @Deprecated
    @NonNull
    public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return (PermissionInstructionsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_instructions_layout, (ViewGroup)null, false, component);
    }

    @Deprecated
    @NonNull
    public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the overload above, except the caller chooses the parent and whether to attach
        // to it.
        return (PermissionInstructionsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_instructions_layout, root, attachToRoot, component);
    }

    public static PermissionInstructionsLayoutBinding bind(@NonNull View view) {
        // Uses the default binding component that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ObservableField<String> getContext() {
        // Returns the string field named context, not an Android Context; the Android context is
        // reached through getRoot().getContext().
        return this.mContext;
    }

    @Nullable
    public ObservableField<String> getPermission() {
        return this.mPermission;
    }

    /**
     * The subclass decides whether a new field is observed and whether setting it refreshes the
     * views.
     */
    public abstract void setContext(@Nullable ObservableField<String> context);

    public abstract void setPermission(@Nullable ObservableField<String> permission);
}
