/*
 * Exposes the five views of the human detection settings layout as public final fields, set once
 * by the subclass constructor and then read directly. The inflate overloads that take a component
 * call inflateInternal with human_config_layout, and the others forward DataBindingUtil's default
 * component. bind casts the base bind result for the same layout.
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
 * Binding for human_config_layout (HumanConfigFragment): human detection switch and minimum size.
 */
public abstract class HumanConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout humanEnableCl;

  @NonNull
  public final android.widget.Switch humanEnable;

  @NonNull
  public final android.widget.TextView humanMinSizeTv;

  @NonNull
  public final android.widget.SeekBar seekbarMinSize;

  /**
   * HumanConfigLayoutBindingImpl passes 0 for _localFieldCount because it observes no fields, and
   * it passes the views in the listed order.
   */
  protected HumanConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      androidx.constraintlayout.widget.ConstraintLayout humanEnableCl,
      android.widget.Switch humanEnable,
      android.widget.TextView humanMinSizeTv,
      android.widget.SeekBar seekbarMinSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.humanEnableCl = humanEnableCl;
    this.humanEnable = humanEnable;
    this.humanMinSizeTv = humanMinSizeTv;
    this.seekbarMinSize = seekbarMinSize;
  }

  @NonNull
  public static HumanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent yields null unless the app set a default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HumanConfigLayoutBinding>inflateInternal(inflater, R.layout.human_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HumanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent layout
    // params and the caller must attach it.
    return ViewDataBinding.<HumanConfigLayoutBinding>inflateInternal(inflater, R.layout.human_config_layout, null, false, component);
  }

  public static HumanConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HumanConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a human_config_layout inflation; the base result is cast without a
    // check of its own.
    return (HumanConfigLayoutBinding)bind(component, view, R.layout.human_config_layout);
  }
}
