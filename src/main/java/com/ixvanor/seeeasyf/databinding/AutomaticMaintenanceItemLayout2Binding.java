/*
 * Exposes the single AppCompatTextView of automatic_maintenance_item_layout2 and carries one
 * bindable value, reached through getB and setB. The static inflate overloads create the layout by
 * id through ViewDataBinding. The bind overloads attach to an existing root view instead. Concrete
 * subclasses provide the setB implementation and pass the located view to the constructor.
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

public abstract class AutomaticMaintenanceItemLayout2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tv;

  /**
   * Declared as a raw ObservableField and read back through getB. It is null until something
   * assigns it.
   */
  protected ObservableField observedValue;

  protected AutomaticMaintenanceItemLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @Nullable
  public ObservableField<Integer> getB() {
    // Returns the raw field under the ObservableField<Integer> type, so the element type is not
    // checked at runtime.
    return observedValue;
  }

  /**
   * Left abstract so that a subclass decides how the value is stored and when it triggers a
   * rebind.
   */
  public abstract void setB(@Nullable ObservableField<Integer> b);

  @NonNull
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout2, root, attachToRoot, component);
  }

  public static AutomaticMaintenanceItemLayout2Binding bind(@NonNull View view) {
    // Expects the root view of an automatic_maintenance_item_layout2 tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomaticMaintenanceItemLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id mapping to this class or a subclass of it.
    return (AutomaticMaintenanceItemLayout2Binding)bind(component, view, R.layout.automatic_maintenance_item_layout2);
  }
}
