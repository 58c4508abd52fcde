/*
 * Abstract binding for channel_manage_list_item with no view fields and no variables. Its static
 * methods either inflate the layout or bind an existing view, and they return the concrete
 * subclass cast to this type.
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
 * Holder for channel_manage_list_item; no screen of this version reads its views, so only the root is bound.
 */
public abstract class ChannelManageListItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments. _localFieldCount is passed on so the superclass can size its
   * observed-field slots.
   */
  protected ChannelManageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChannelManageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless one was set, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelManageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ChannelManageListItemBinding>inflateInternal(inflater, R.layout.channel_manage_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelManageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the item's root view is returned detached.
    return ViewDataBinding.<ChannelManageListItemBinding>inflateInternal(inflater, R.layout.channel_manage_list_item, null, false, component);
  }

  public static ChannelManageListItemBinding bind(@NonNull View view) {
    // Returns the binding for a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelManageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for channel_manage_list_item to this type.
    return (ChannelManageListItemBinding)bind(component, view, R.layout.channel_manage_list_item);
  }
}
