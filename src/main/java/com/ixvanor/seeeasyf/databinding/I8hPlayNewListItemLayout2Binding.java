/*
 * Defines the typed binding for the i8h_play_new_list_item_layout2 layout, holding three bindable
 * variables (a device info bean and two observable fields) and two child views. Static inflate and
 * bind factories return instances for that layout through the data binding library. The setters
 * are abstract, so the concrete subclass decides how a value reaches the views, while the getters
 * only return what was last stored in the protected fields.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class I8hPlayNewListItemLayout2Binding extends ViewDataBinding {
 
  /**
   * Written only by the subclass setters and null until the matching setter runs, so any getter
   * can return null.
   */
  protected com.i8h.ipconnection.bean.I8HDeviceInfo deviceInfo;
  protected androidx.databinding.ObservableField<java.lang.Boolean> showState;
  protected androidx.databinding.ObservableField<java.lang.String> channelNameState;

  /**
   * Receives child views already found in the inflated hierarchy; the local field count sets how
   * many observable slots the base class tracks for change listeners.
   */
  protected I8hPlayNewListItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView I8hPlayNewListItemLayout2Bindingim
      , androidx.appcompat.widget.AppCompatTextView I8hPlayNewListItemLayout2Bindingt2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = I8hPlayNewListItemLayout2Bindingim;
    this.t2 = I8hPlayNewListItemLayout2Bindingt2;
  }
  /**
   * Accepts null, so callers may clear a variable as well as set it.
   */
  public abstract void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName);
  public abstract void setBean(@Nullable com.i8h.ipconnection.bean.I8HDeviceInfo Bean);
  public abstract void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show);
  @Nullable
  public com.i8h.ipconnection.bean.I8HDeviceInfo getBean() {return deviceInfo;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getShow() {return showState;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getChannelName() {return channelNameState;}
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView im;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView t2;
  @NonNull
  public static I8hPlayNewListItemLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may itself be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hPlayNewListItemLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static I8hPlayNewListItemLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding the library creates for this layout resource is of this type.
    return (I8hPlayNewListItemLayout2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.i8h_play_new_list_item_layout2, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static I8hPlayNewListItemLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is not attached and gets
    // no layout params from a parent.
    return (I8hPlayNewListItemLayout2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.i8h_play_new_list_item_layout2, null, false, component);
  }
  /**
   * Binds to a view that is already inflated from this layout, without inflating it again.
   */
  public static I8hPlayNewListItemLayout2Binding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static I8hPlayNewListItemLayout2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Reuses the view hierarchy under view, looking it up by the same layout resource id as
    // inflate.
    return (I8hPlayNewListItemLayout2Binding)bind(component, view, com.ixvanor.seeeasyf.R.layout.i8h_play_new_list_item_layout2);
  }
}
