/*
 * Gives access to the one AppCompatTextView in automatic_maintenance_item_layout as a public final
 * field, and declares a nullable bindable value with getB and an abstract setB. Each static
 * inflate method creates the layout by its resource id. Each bind method attaches to a tree that
 * already exists. All of these methods go through ViewDataBinding, which produces the concrete
 * subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class AutomaticMaintenanceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tv;

  /**
   * Raw ObservableField backing getB. It stays null until assigned.
   */
  protected ObservableField observedValue;

  protected AutomaticMaintenanceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @Nullable
  public ObservableField<Integer> getB() {
    // The raw value is returned as ObservableField<Integer> without any check of its element type.
    return observedValue;
  }

  /**
   * Implemented by subclasses, which choose how the new value is kept and how the view is
   * refreshed.
   */
  public abstract void setB(@Nullable ObservableField<Integer> b);

  @NonNull
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and goes through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the root's layout params are not
    // resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root during this call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout, root, attachToRoot, component);
  }

  public static AutomaticMaintenanceItemLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated automatic_maintenance_item_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomaticMaintenanceItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id, which must be this class or a subclass.
    return (AutomaticMaintenanceItemLayoutBinding)bind(component, view, R.layout.automatic_maintenance_item_layout);
  }
}
