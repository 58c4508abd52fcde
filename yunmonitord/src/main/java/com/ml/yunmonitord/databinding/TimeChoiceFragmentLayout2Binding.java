/*
 * Abstract binding for time_choice_fragment_layout2 that holds seven views: the outer
 * ConstraintLayout `root`, the inner ConstraintLayout `cl`, a Guideline, the TimePicker, the
 * TextView `dialogSure` and two further View fields. It declares no data variables. Instances come
 * from the inflate overloads or bind, which reach ViewDataBinding with
 * R.layout.time_choice_fragment_layout2. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

/**
 * Holds the views of time_choice_fragment_layout2: the time picker card and its confirm button.
 */
public abstract class TimeChoiceFragmentLayout2Binding extends ViewDataBinding {
  /**
   * Slot 2 of the subclass's views array, registered by the id cl.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout cl;

  /**
   * Slot 6, registered by the id dialog_sure.
   */
  @NonNull
  public final android.widget.TextView dialogSure;

  /**
   * Slot 1, registered by the id gline1.
   */
  @NonNull
  public final android.support.constraint.Guideline gline1;

  /**
   * The top view of the layout (slot 0). It is separate from the _root constructor argument, and
   * inside the constructor `root` names that field only through this.root.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout root;

  /**
   * Slot 4, registered by the id time_picker.
   */
  @NonNull
  public final android.widget.TimePicker timePicker;

  @NonNull
  public final android.view.View v;

  @NonNull
  public final android.view.View v1;

  /**
   * Views arrive in the same order as the fields; the subclass picks each one from the array by
   * slot number, so the two orders must stay matched.
   */
  protected TimeChoiceFragmentLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout cl,
      android.widget.TextView dialogSure,
      android.support.constraint.Guideline gline1,
      android.support.constraint.ConstraintLayout root,
      android.widget.TimePicker timePicker,
      android.view.View v,
      android.view.View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.dialogSure = dialogSure;
    this.gline1 = gline1;
    this.root = root;
    this.timePicker = timePicker;
    this.v = v;
    this.v1 = v1;
  }

  @NonNull
  public static TimeChoiceFragmentLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeChoiceFragmentLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params. When it is true, the tree is
    // added to root.
    return ViewDataBinding.<TimeChoiceFragmentLayout2Binding>inflateInternal(inflater, R.layout.time_choice_fragment_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static TimeChoiceFragmentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeChoiceFragmentLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<TimeChoiceFragmentLayout2Binding>inflateInternal(inflater, R.layout.time_choice_fragment_layout2, null, false, component);
  }

  public static TimeChoiceFragmentLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeChoiceFragmentLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from time_choice_fragment_layout2; the result is cast to this type.
    return (TimeChoiceFragmentLayout2Binding)bind(component, view, R.layout.time_choice_fragment_layout2);
  }
}
