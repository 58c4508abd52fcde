/*
 * Gives typed access to the views of the alarm_type_selection_layout resource through public final
 * fields, so callers need no findViewById lookups. Each static inflate and bind method ends in
 * ViewDataBinding, by layout id. The inflate methods build a new view tree. The bind methods
 * attach to a tree that has already been inflated. A concrete subclass creates the instance and
 * passes in the located views, and every field is set once in the constructor and never
 * reassigned.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;

public abstract class AlarmTypeSelectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout reTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View v1;

  /**
   * Views arrive in alphabetical order of the field names, not layout order, so a subclass must
   * pass them in exactly this sequence. Because cl, reTitle and root are all ConstraintLayout,
   * passing them in the wrong order still compiles and leaves the fields holding the wrong views.
   */
  protected AlarmTypeSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, ConstraintLayout cl, Guideline gl, ConstraintLayout reTitle,
      ConstraintLayout root, RecyclerView rv, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.cl = cl;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.v1 = v1;
  }

  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil, so the result matches an explicit call
    // with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is detached and its
    // root layout params are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_type_selection_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_type_selection_layout, root, attachToRoot, component);
  }

  public static AlarmTypeSelectionLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated alarm_type_selection_layout, because the lookup
    // below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmTypeSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being this class or a subclass
    // of it.
    return (AlarmTypeSelectionLayoutBinding)bind(component, view, R.layout.alarm_type_selection_layout);
  }
}
