/*
 * Gives typed access to the views of the device_retrieve_password_layout screen: a title bar,
 * three numbered text views and a next view. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.device_retrieve_password_layout and return a concrete subclass. The class declares no
 * variables, getters or setters, so the binding carries only view references.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceRetrievePasswordLayoutBinding extends ViewDataBinding {
  /**
   * next, tv1, tv2 and tv3 are AppCompatTextView rather than TextView, so code that reads them
   * gets the AppCompat type without a cast.
   */
  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  /**
   * Views arrive in the same order as the fields; the slot count goes unchanged to
   * ViewDataBinding.
   */
  protected DeviceRetrievePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView next,
      TitleViewForStandard title,
      AppCompatTextView tv1,
      AppCompatTextView tv2,
      AppCompatTextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored once; the fields are final, so a binding never points at a different
    // view later.
    this.next = next;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Supplies the default component; with attachToRoot true, the caller must pass a non-null root.
   */
  @NonNull
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds the layout in one step; the id here must match the one in the other
    // deprecated inflate and in bind.
    return ViewDataBinding.<DeviceRetrievePasswordLayoutBinding>inflateInternal(inflater, R.layout.device_retrieve_password_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceRetrievePasswordLayoutBinding>inflateInternal(inflater, R.layout.device_retrieve_password_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static DeviceRetrievePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceRetrievePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this class; the layout id must be the view's own.
    return (DeviceRetrievePasswordLayoutBinding)bind(component, view, R.layout.device_retrieve_password_layout);
  }
}
