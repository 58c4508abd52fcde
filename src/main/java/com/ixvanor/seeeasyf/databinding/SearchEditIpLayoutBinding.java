/*
 * Declares the typed view holder for search_edit_ip_layout. It keeps final references to the
 * layout's ten views and to three ObservableField<String> variables, while subclasses supply the
 * setters that wire those variables to views. The static inflate overloads build the view tree
 * from that layout and bind it; the bind overloads attach to a tree that already exists. Overloads
 * without a component argument pass the default DataBindingComponent.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class SearchEditIpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancle;

  @NonNull
  public final EditText gateway;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final EditText userName;

  /**
   * These are held as raw ObservableField; the setter parameter types keep them to String fields,
   * which is what the typed getters below return.
   */
  protected ObservableField mIp;

  protected ObservableField mNet;

  protected ObservableField mGat;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * for change callbacks.
   */
  protected SearchEditIpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancle, EditText gateway, EditText password,
      ConstraintLayout root, AppCompatTextView sure, AppCompatTextView title, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tv3, EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.gateway = gateway;
    this.password = password;
    this.root = root;
    this.sure = sure;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.userName = userName;
  }

  /**
   * Subclasses store the field, register for its changes and schedule a rebind of the views that
   * show it.
   */
  public abstract void setIp(@Nullable ObservableField<String> ip);

  @Nullable
  public ObservableField<String> getIp() {
    // Returns null until setIp has been called with a field.
    return mIp;
  }

  public abstract void setNet(@Nullable ObservableField<String> net);

  @Nullable
  public ObservableField<String> getNet() {
    return mNet;
  }

  public abstract void setGat(@Nullable ObservableField<String> gat);

  @Nullable
  public ObservableField<String> getGat() {
    return mGat;
  }

  @NonNull
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchEditIpLayoutBinding>inflateInternal(inflater, R.layout.search_edit_ip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout's root view is not attached to anything and its layout
    // params are not resolved against a container.
    return ViewDataBinding.<SearchEditIpLayoutBinding>inflateInternal(inflater, R.layout.search_edit_ip_layout, null, false, component);
  }

  public static SearchEditIpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEditIpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a tree that was already inflated from search_edit_ip_layout.
    return (SearchEditIpLayoutBinding)bind(component, view, R.layout.search_edit_ip_layout);
  }
}
