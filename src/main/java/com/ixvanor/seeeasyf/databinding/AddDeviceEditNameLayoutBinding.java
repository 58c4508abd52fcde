/*
 * Abstract data binding type for add_device_edit_name_layout that exposes the layout's views as
 * final fields: a title view, the deviceNameEt EditText, a sure TextView and eight more TextViews.
 * A concrete subclass looks the views up and passes them to the constructor; inflate and bind work
 * as in the search layout binding, filling in DataBindingUtil's default component when none is
 * given.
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
 * Typed access to the views of add_device_edit_name_layout found by id. This layout declares no binding variables.
 */
public abstract class AddDeviceEditNameLayoutBinding extends ViewDataBinding {

    /**
     * Each field is set once by the constructor and annotated NonNull, so callers use it without
     * null checks.
     */
    @NonNull
    public final android.widget.TextView bedroom;

    @NonNull
    public final android.widget.TextView corridor;

    @NonNull
    public final android.widget.EditText deviceNameEt;

    @NonNull
    public final android.widget.TextView door;

    @NonNull
    public final android.widget.TextView garage;

    @NonNull
    public final android.widget.TextView garden;

    @NonNull
    public final android.widget.TextView livingRoom;

    @NonNull
    public final android.widget.TextView shop;

    @NonNull
    public final android.widget.TextView storehouse;

    @NonNull
    public final android.widget.TextView sure;

    @NonNull
    public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

    /**
     * Views arrive in alphabetical order of field name; nine are TextViews, so a subclass passing
     * two in the wrong order would still compile and bind the wrong views.
     */
    protected AddDeviceEditNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bedroom
        , android.widget.TextView corridor
        , android.widget.EditText deviceNameEt
        , android.widget.TextView door
        , android.widget.TextView garage
        , android.widget.TextView garden
        , android.widget.TextView livingRoom
        , android.widget.TextView shop
        , android.widget.TextView storehouse
        , android.widget.TextView sure
        , com.ixvanor.seeeasyf.view.TitleViewForStandard title
    ) {
        // The local field count is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.bedroom = bedroom;
        this.corridor = corridor;
        this.deviceNameEt = deviceNameEt;
        this.door = door;
        this.garage = garage;
        this.garden = garden;
        this.livingRoom = livingRoom;
        this.shop = shop;
        this.storehouse = storehouse;
        this.sure = sure;
        this.title = title;
    }

    @NonNull
    public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; the layout id selects which binding
    // ViewDataBinding builds.
    return ViewDataBinding.<AddDeviceEditNameLayoutBinding>inflateInternal(inflater, R.layout.add_device_edit_name_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, for callers that add the view themselves.
    return ViewDataBinding.<AddDeviceEditNameLayoutBinding>inflateInternal(inflater, R.layout.add_device_edit_name_layout, null, false, component);
  }

  public static AddDeviceEditNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceEditNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return (AddDeviceEditNameLayoutBinding)bind(component, view, R.layout.add_device_edit_name_layout);
  }
}
