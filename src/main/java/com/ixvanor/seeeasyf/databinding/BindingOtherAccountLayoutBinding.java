/*
 * Declares the views of one layout as public final fields and provides static factories that
 * either inflate that layout or bind an already inflated view to it. All of these factories work
 * through the data binding base class and the default binding component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class BindingOtherAccountLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * _localFieldCount is handed to the base class as the number of observable fields that the
     * subclass tracks.
     */
    protected BindingOtherAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fl, RecyclerView rv, TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.rv = rv;
        this.title = title;
    }
    /**
     * Uses the default binding component. With attachToRoot false, root supplies only the layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BindingOtherAccountLayoutBinding>inflateInternal(inflater, R.layout.binding_other_account_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BindingOtherAccountLayoutBinding>inflateInternal(inflater, R.layout.binding_other_account_layout, root, attachToRoot, component);
    }
    /**
     * Binds a view that was already inflated from binding_other_account_layout, using the default
     * component.
     */
    public static BindingOtherAccountLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindingOtherAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call returns a general binding type, so its result is cast to this type.
        return (BindingOtherAccountLayoutBinding)bind(component, view, R.layout.binding_other_account_layout);
    }
}
