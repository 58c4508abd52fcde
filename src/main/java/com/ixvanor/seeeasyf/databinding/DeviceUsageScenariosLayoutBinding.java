/*
 * Binds the views of the device_usage_scenarios_layout layout and holds one string model for it.
 * The static inflate and bind methods go through ViewDataBinding with that layout id, mostly
 * falling back to DataBindingUtil's default component, and return the concrete binding. View
 * references are fixed at construction. The model is read here but written only through the
 * abstract setModel, so the subclass can register for its changes and schedule a rebind.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceUsageScenariosLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivUsageScenarios;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvUsageScenarios;

  /**
   * Held as a raw ObservableField and exposed by getModel as ObservableField<String>. Only the
   * subclass's setModel assigns it, so it is null until that runs.
   */
  protected ObservableField mModel;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of
   * observable slots passed to ViewDataBinding for change tracking.
   */
  protected DeviceUsageScenariosLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, FrameLayout fl, AppCompatImageView ivUsageScenarios,
      TitleViewForStandard title, AppCompatTextView tvUsageScenarios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.fl = fl;
    this.ivUsageScenarios = ivUsageScenarios;
    this.title = title;
    this.tvUsageScenarios = tvUsageScenarios;
  }

  @Deprecated
  @NonNull
  public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeviceUsageScenariosLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_usage_scenarios_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which passes a null parent and false, so the returned
    // root view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  public static DeviceUsageScenariosLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceUsageScenariosLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_usage_scenarios_layout);
  }

  public static DeviceUsageScenariosLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ObservableField<String> getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ObservableField<String> model);
}
