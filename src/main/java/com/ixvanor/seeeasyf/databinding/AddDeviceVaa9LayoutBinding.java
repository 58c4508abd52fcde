/*
 * Exposes the three views with ids in add_device_vaa9_layout as public final fields, and offers
 * static factories that either inflate that layout or wrap a tree that was already inflated. Every
 * factory ends in ViewDataBinding's inflateInternal or bind, keyed on
 * R.layout.add_device_vaa9_layout. The library then builds the concrete subclass, which finds the
 * views and passes them back through the protected constructor.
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
 * Typed access to the views of add_device_vaa9_layout found by id. This layout declares no binding variables.
 */
public abstract class AddDeviceVaa9LayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView scan;

    @NonNull
    public final android.widget.TextView sn;

    @NonNull
    public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

    /**
     * Only the subclass calls this, once it has found the views. The argument order decides which
     * found view lands in which field, so swapping two arguments would put the wrong widget under
     * scan or sn.
     */
    protected AddDeviceVaa9LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView scan
        , android.widget.TextView sn
        , com.ixvanor.seeeasyf.view.TitleViewForStandard title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scan = scan;
        this.sn = sn;
        this.title = title;
    }

    @NonNull
    public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AddDeviceVaa9LayoutBinding>inflateInternal(inflater, R.layout.add_device_vaa9_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate with root null and attachToRoot false, so the caller must attach the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceVaa9LayoutBinding>inflateInternal(inflater, R.layout.add_device_vaa9_layout, null, false, component);
  }

  public static AddDeviceVaa9LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceVaa9LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an add_device_vaa9_layout inflation.
    return (AddDeviceVaa9LayoutBinding)bind(component, view, R.layout.add_device_vaa9_layout);
  }
}
