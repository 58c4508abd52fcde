/*
 * Exposes the seven views of bluetooth_add_drevice_layout plus one bindable variable, time, an
 * ObservableField<Integer> that the concrete subclass turns into text for tv3. Callers set the
 * variable through the abstract setTime and read it back with getTime. The static bind and inflate
 * overloads resolve the layout id, use DataBindingUtil's default component when none is given, and
 * cast the base class's result to this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.RadarView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class BluetoothAddDreviceLayoutBinding extends ViewDataBinding {
  /**
   * Holds whatever field was last passed to setTime. It is null until then, and the subclass
   * treats a null field as a count of zero.
   */
  protected ObservableField<Integer> time;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final View line;

  @NonNull
  public final RadarView radar;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  /**
   * _localFieldCount is 1 when the subclass calls this, reserving one observable slot for time.
   */
  protected BluetoothAddDreviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, View line, RadarView radar, TitleViewForStandard title, AppCompatTextView tv,
      AppCompatTextView tv2, AppCompatTextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.line = line;
    this.radar = radar;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * The subclass stores the field in time, listens for changes inside it, and schedules a rebind.
   */
  public abstract void setTime(@Nullable ObservableField<Integer> time);

  @Nullable
  public ObservableField<Integer> getTime() {
    return time;
  }

  public static BluetoothAddDreviceLayoutBinding bind(@NonNull View view) {
    // Binds an existing view that is expected to be the root of bluetooth_add_drevice_layout,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothAddDreviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BluetoothAddDreviceLayoutBinding)bind(component, view, R.layout.bluetooth_add_drevice_layout);
  }

  @NonNull
  public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BluetoothAddDreviceLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_add_drevice_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so its root carries no layout parameters from a
    // container.
    return (BluetoothAddDreviceLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_add_drevice_layout, null, false, component);
  }
}
