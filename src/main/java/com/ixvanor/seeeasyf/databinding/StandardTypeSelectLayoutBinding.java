/*
 * Abstract binding for standard_type_select_layout that holds one final reference per view and two
 * observable String variables, title and context, whose setters a concrete subclass supplies. The
 * static bind and inflate overloads resolve to this layout resource, fill in the default binding
 * component when none is passed, and cast the result to this type.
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

public abstract class StandardTypeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView context;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout reTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v1;

  /**
   * Stored as a raw ObservableField; getContext returns the same object typed as
   * ObservableField<String>.
   */
  protected ObservableField contextField;

  protected ObservableField titleField;

  /**
   * Each view comes in already cast from the subclass's slot array; _localFieldCount is the number
   * of observables the subclass registers.
   */
  protected StandardTypeSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancle, ConstraintLayout cl, TextView context, Guideline gl,
      ConstraintLayout reTitle, ConstraintLayout root, RecyclerView rv, TextView title, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.cl = cl;
    this.context = context;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.title = title;
    this.v1 = v1;
  }

  public static StandardTypeSelectLayoutBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardTypeSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this view under the layout id and narrows it to this type.
    return (StandardTypeSelectLayoutBinding)bind(component, view, R.layout.standard_type_select_layout);
  }

  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new view is added to root.
    return (StandardTypeSelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.standard_type_select_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return (StandardTypeSelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.standard_type_select_layout, null, false, component);
  }

  @Nullable
  public ObservableField<String> getContext() {
    // Null until setContext has been called.
    return contextField;
  }

  @Nullable
  public ObservableField<String> getTitle() {
    return titleField;
  }

  /**
   * Implementations register the field so that later set calls on it rewrite the context text.
   */
  public abstract void setContext(@Nullable ObservableField<String> context);

  public abstract void setTitle(@Nullable ObservableField<String> title);
}
