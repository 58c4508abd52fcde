/*
 * Abstract binding for the gb28181_config_layout layout. It holds typed references to the title, a
 * switch image and five ConstraintLayout rows, plus one observable Integer variable, enable.
 * Callers get an instance from inflate or bind, which pass the layout resource to the data binding
 * library so that it builds the concrete subclass. They then call setEnable, and that subclass
 * sets the rows and the switch image from the value. The view fields are assigned once in the
 * constructor and are final.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class Gb28181ConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelAlarmConfigLy;

  @NonNull
  public final ConstraintLayout deviceConfigLy;

  @NonNull
  public final ConstraintLayout enbleLy;

  @NonNull
  public final ConstraintLayout multicastConfigurationLy;

  @NonNull
  public final AppCompatImageView rtmpEnable;

  @NonNull
  public final ConstraintLayout sipLy;

  /**
   * Holds the last observable given to setEnable. It is raw-typed here, and getEnable returns it
   * as ObservableField<Integer>.
   */
  protected ObservableField mEnable;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Views arrive by position in the order the fields are declared, so a subclass must pass them in
   * exactly this order. _localFieldCount tells the base class how many observable fields it may
   * watch.
   */
  protected Gb28181ConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout channelAlarmConfigLy, ConstraintLayout deviceConfigLy,
      ConstraintLayout enbleLy, ConstraintLayout multicastConfigurationLy,
      AppCompatImageView rtmpEnable, ConstraintLayout sipLy, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelAlarmConfigLy = channelAlarmConfigLy;
    this.deviceConfigLy = deviceConfigLy;
    this.enbleLy = enbleLy;
    this.multicastConfigurationLy = multicastConfigurationLy;
    this.rtmpEnable = rtmpEnable;
    this.sipLy = sipLy;
    this.title = title;
  }

  @Nullable
  public ObservableField<Integer> getEnable() {
    return mEnable;
  }

  /**
   * Implementations store the field, watch it for changes and schedule a rebind. The annotation
   * allows null.
   */
  public abstract void setEnable(@Nullable ObservableField<Integer> enable);

  @NonNull
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Gb28181ConfigLayoutBinding>inflateInternal(inflater, R.layout.gb28181_config_layout, null, false, component);
  }

  @NonNull
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Gb28181ConfigLayoutBinding>inflateInternal(inflater, R.layout.gb28181_config_layout, root, attachToRoot, component);
  }

  public static Gb28181ConfigLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from gb28181_config_layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Gb28181ConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Gb28181ConfigLayoutBinding)bind(component, view, R.layout.gb28181_config_layout);
  }
}
