/*
 * Exposes the five views of add_device_for_device_init_layout as public final fields. It offers
 * factories that either inflate that layout or wrap a view that is already inflated. Every factory
 * ends in a ViewDataBinding call with R.layout.add_device_for_device_init_layout, which returns
 * the binding for that layout. That binding fills these fields through the protected constructor.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Typed access to the views of add_device_for_device_init_layout found by id. This layout declares no binding variables.
 */
public abstract class AddDeviceForDeviceInitLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView im;

    @NonNull
    public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tv2;

    @NonNull
    public final android.widget.TextView tv3;

    /**
     * Receives views that were already found by id. Each field is set once here and never
     * reassigned, so it points at the same view for as long as this binding lives.
     */
    protected AddDeviceForDeviceInitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView im
        , com.ixvanor.seeeasyf.view.TitleViewForStandard title
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @NonNull
    public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. As with LayoutInflater, attachToRoot only has an
    // effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForDeviceInitLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_device_init_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<AddDeviceForDeviceInitLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_device_init_layout, null, false, component);
  }

  public static AddDeviceForDeviceInitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForDeviceInitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding wraps view, so view should be the root of this layout
    // for the cast to hold.
    return (AddDeviceForDeviceInitLayoutBinding)bind(component, view, R.layout.add_device_for_device_init_layout);
  }
}
