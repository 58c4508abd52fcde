/*
 * Abstract binding for diffuser_channel_list_layout. It holds final references to eight views and
 * one observable Boolean, select, whose setter a subclass implements. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.diffuser_channel_list_layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;

public abstract class DiffuserChannelListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View root2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final TextView sure;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the field last passed to setSelect; it is null until then, and getSelect returns it as
   * it is.
   */
  protected ObservableField<Boolean> selectValue;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the subclass
   * passes one, for select.
   */
  protected DiffuserChannelListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancle, Guideline gl, ConstraintLayout root, View root2,
      RecyclerView rv, AppCompatTextView select, TextView sure, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.gl = gl;
    this.root = root;
    this.root2 = root2;
    this.rv = rv;
    this.select = select;
    this.sure = sure;
    this.title = title;
  }

  /**
   * The subclass registers the field and refreshes the select label's text from it.
   */
  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return selectValue;
  }

  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so adapters registered there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DiffuserChannelListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built and returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_channel_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_channel_list_layout, null, false, component);
  }

  @Deprecated
  public static DiffuserChannelListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from diffuser_channel_list_layout.
    return (DiffuserChannelListLayoutBinding)bind(component, view, R.layout.diffuser_channel_list_layout);
  }
}
