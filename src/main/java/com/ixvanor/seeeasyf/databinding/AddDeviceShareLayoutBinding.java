/*
 * Abstract binding for add_device_share_layout that exposes an ImageView, an EditText, a title
 * view and a TextView, plus one variable held in the field context, an ObservableField of String.
 * A subclass implements setContext, and getContext returns what it stored. Instances come from the
 * inflate overloads, which inflate the layout through ViewDataBinding.inflateInternal, or from
 * bind, which wraps an existing root view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Callers hold this type; the runtime supplies the concrete subclass.
 */
public abstract class AddDeviceShareLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView clean;

  @NonNull
  public final EditText et;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * Raw type, null until setContext stores a value.
   */
  protected ObservableField context;

  protected AddDeviceShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clean, EditText et, TitleViewForStandard title, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clean = clean;
    this.et = et;
    this.title = title;
    this.tv = tv;
  }

  /**
   * The subclass decides how the field is observed and what it is bound to.
   */
  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    // Returns the last value given to setContext, which may be null.
    return context;
  }

  @NonNull
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<AddDeviceShareLayoutBinding>inflateInternal(inflater, R.layout.add_device_share_layout, null, false, component);
  }

  @NonNull
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that inflateInternal builds the matching binding.
    return ViewDataBinding.<AddDeviceShareLayoutBinding>inflateInternal(inflater, R.layout.add_device_share_layout, root, attachToRoot, component);
  }

  public static AddDeviceShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of this layout, so the cast holds.
    return (AddDeviceShareLayoutBinding)bind(component, view, R.layout.add_device_share_layout);
  }
}
