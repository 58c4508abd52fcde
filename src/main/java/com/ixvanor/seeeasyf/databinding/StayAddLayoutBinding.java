/*
 * Binding for stay_add_layout that exposes four views as final fields and has no variables. The
 * static bind and inflate overloads resolve to this layout resource, fill in the default binding
 * component when none is passed, and cast the result to this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;

public abstract class StayAddLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addLy;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tv1;

  /**
   * Each view comes in already cast by the concrete subclass; _localFieldCount is the number of
   * observables that subclass registers.
   */
  protected StayAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addLy, FrameLayout fl, RecyclerView rv, AppCompatTextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLy = addLy;
    this.fl = fl;
    this.rv = rv;
    this.tv1 = tv1;
  }

  public static StayAddLayoutBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StayAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view under the layout id and narrows it to this type.
    return (StayAddLayoutBinding)bind(component, view, R.layout.stay_add_layout);
  }

  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new view is added to root.
    return (StayAddLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stay_add_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return (StayAddLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stay_add_layout, null, false, component);
  }
}
