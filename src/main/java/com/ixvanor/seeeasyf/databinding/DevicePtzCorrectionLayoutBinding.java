/*
 * Holds the title bar and two TextViews of the PTZ correction screen and offers static entry
 * points to create or attach the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.device_ptz_correction_layout. Both bind overloads
 * end in ViewDataBinding.bind with the same id. Because the class is abstract, what callers
 * receive is always a concrete subclass.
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
 * Binding for device_ptz_correction_layout (DevicePtzCorrectionFragment): explanation and start button.
 */
public abstract class DevicePtzCorrectionLayoutBinding extends ViewDataBinding {
  /**
   * Final, non-null references fixed at construction; this class declares no observable variables.
   */
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  @NonNull
  public final android.widget.TextView tvExplain;

  @NonNull
  public final android.widget.TextView tvStart;

  /**
   * DevicePtzCorrectionLayoutBindingImpl calls this with a slot count of 0 and with views read
   * from its bindings array at indices 1 to 3, in this parameter order.
   */
  protected DevicePtzCorrectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      android.widget.TextView tvExplain,
      android.widget.TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvExplain = tvExplain;
    this.tvStart = tvStart;
  }

  /**
   * Supplies the default component and defers to the four-argument overload.
   */
  @NonNull
  public static DevicePtzCorrectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePtzCorrectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The only place besides the other deprecated inflate that names the layout id; both must stay
    // in step if the layout is renamed.
    return ViewDataBinding.<DevicePtzCorrectionLayoutBinding>inflateInternal(inflater, R.layout.device_ptz_correction_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller adds binding.getRoot() to a container itself.
   */
  @NonNull
  public static DevicePtzCorrectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePtzCorrectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DevicePtzCorrectionLayoutBinding>inflateInternal(inflater, R.layout.device_ptz_correction_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from device_ptz_correction_layout, using the default
   * component.
   */
  public static DevicePtzCorrectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicePtzCorrectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevicePtzCorrectionLayoutBinding)bind(component, view, R.layout.device_ptz_correction_layout);
  }
}
