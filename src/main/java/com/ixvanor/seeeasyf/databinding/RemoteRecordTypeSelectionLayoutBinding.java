/*
 * Declares the abstract binding for the type-selection layout: seven view references, an
 * observable type field, and static factories that inflate or bind the layout. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.remote_record_type_selection_layout,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;

public abstract class RemoteRecordTypeSelectionLayoutBinding extends ViewDataBinding {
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
   * Stored as a raw ObservableField but returned as ObservableField<Integer> by getType; the
   * subclass assigns it in setType.
   */
  protected ObservableField type;

  /**
   * _localFieldCount tells the base class how many observables it can track for changes.
   */
  protected RemoteRecordTypeSelectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancle, ConstraintLayout cl, Guideline gl,
      ConstraintLayout reTitle, ConstraintLayout root, RecyclerView rv, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.cl = cl;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.v1 = v1;
  }

  /**
   * The subclass decides whether setting a new observable also tracks it or schedules a binding
   * pass.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root is also used for the layout
   * parameters.
   */
  @NonNull
  public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root view of this layout.
   */
  public static RemoteRecordTypeSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteRecordTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.remote_record_type_selection_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteRecordTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.remote_record_type_selection_layout, null, false, component);
  }

  @Deprecated
  public static RemoteRecordTypeSelectionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteRecordTypeSelectionLayoutBinding)bind(component, view, R.layout.remote_record_type_selection_layout);
  }
}
