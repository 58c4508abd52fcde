/*
 * Holds the three views of the sort screen layout (a RecyclerView, a text view named sure and a
 * TitleViewForStandard) and offers the inflate and bind entry points for that layout. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload. That overload calls inflateInternal or bind with the layout id
 * virtua_device_sort_layout. A concrete subclass passes in the views taken from its mapped
 * bindings array.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VirtuaDeviceSortLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sure;

    @NonNull
    public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

    protected VirtuaDeviceSortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , androidx.appcompat.widget.AppCompatTextView sure
        , com.ixvanor.seeeasyf.view.TitleViewForStandard title
    ) {
        // The local field count comes from the subclass and tells the base class how many observed
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.sure = sure;
        this.title = title;
    }

    @NonNull
    @Deprecated
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated view and becomes its parent only when
        // attachToRoot is true.
        return ViewDataBinding.<VirtuaDeviceSortLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.virtua_device_sort_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return VirtuaDeviceSortLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return VirtuaDeviceSortLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view group, so the returned root is not attached anywhere.
        return ViewDataBinding.<VirtuaDeviceSortLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.virtua_device_sort_layout, null, false, component);
    }

    @Deprecated
    public static VirtuaDeviceSortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VirtuaDeviceSortLayoutBinding)bind(component, view, com.ixvanor.seeeasyf.R.layout.virtua_device_sort_layout);
    }

    public static VirtuaDeviceSortLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return VirtuaDeviceSortLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
