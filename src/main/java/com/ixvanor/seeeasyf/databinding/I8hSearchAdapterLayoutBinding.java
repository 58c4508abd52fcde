/*
 * Binds one row of a search result list, holding five displayed texts, two images and the row
 * container, plus one search bean whose values fill four of those texts. Callers obtain an
 * instance through the inflate or bind overloads, which all end in the ViewDataBinding helpers
 * with this row's layout resource. After that, setBean stores the bean and a concrete subclass
 * copies its values into the views on the next binding pass. getBean only reads back what setBean
 * last stored.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;

/**
 * Concrete subclasses must implement setBean, update mBean there and schedule a rebind, because
 * this base class only exposes the bean and the inflate and bind entry points.
 */
@SuppressWarnings("unchecked")
public abstract class I8hSearchAdapterLayoutBinding extends ViewDataBinding {
  /**
   * Of each ip, sn, username and password trio, the subclass writes text only into the view ending
   * in 2. The plain and 1-suffixed views are only located by id and handed out here for callers to
   * use.
   */
  @NonNull
  public final AppCompatTextView ip;

  @NonNull
  public final AppCompatTextView ip1;

  @NonNull
  public final AppCompatTextView ip2;

  @NonNull
  public final ConstraintLayout ipSearchAdapterLayoutRoot;

  @NonNull
  public final AppCompatImageView ipSearchAdapterLayoutSelect;

  @NonNull
  public final AppCompatImageView ipSearchAdapterLayoutType;

  @NonNull
  public final AppCompatTextView password;

  @NonNull
  public final AppCompatTextView password1;

  @NonNull
  public final AppCompatTextView password2;

  @NonNull
  public final AppCompatTextView sn;

  @NonNull
  public final AppCompatTextView sn1;

  @NonNull
  public final AppCompatTextView sn2;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final AppCompatTextView username1;

  @NonNull
  public final AppCompatTextView username2;

  /**
   * Written by the subclass's setBean and read by its binding pass. It stays null until a bean is
   * set.
   */
  protected IPConnnectionSearchBean mBean;

  protected I8hSearchAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ip, AppCompatTextView ip1, AppCompatTextView ip2,
      ConstraintLayout ipSearchAdapterLayoutRoot, AppCompatImageView ipSearchAdapterLayoutSelect,
      AppCompatImageView ipSearchAdapterLayoutType, AppCompatTextView password,
      AppCompatTextView password1, AppCompatTextView password2, AppCompatTextView sn,
      AppCompatTextView sn1, AppCompatTextView sn2, AppCompatTextView username,
      AppCompatTextView username1, AppCompatTextView username2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ip = ip;
    this.ip1 = ip1;
    this.ip2 = ip2;
    this.ipSearchAdapterLayoutRoot = ipSearchAdapterLayoutRoot;
    this.ipSearchAdapterLayoutSelect = ipSearchAdapterLayoutSelect;
    this.ipSearchAdapterLayoutType = ipSearchAdapterLayoutType;
    this.password = password;
    this.password1 = password1;
    this.password2 = password2;
    this.sn = sn;
    this.sn1 = sn1;
    this.sn2 = sn2;
    this.username = username;
    this.username1 = username1;
    this.username2 = username2;
  }

  /**
   * Implementations must both store the bean and request a rebind. Setting the field alone would
   * leave the row showing stale text until some other change triggered a pass.
   */
  public abstract void setBean(@Nullable IPConnnectionSearchBean bean);

  /**
   * Returns the last bean passed to setBean, or null if none has been set.
   */
  @Nullable
  public IPConnnectionSearchBean getBean() {
    return mBean;
  }

  @NonNull
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root has no parent, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use DataBindingUtil with a non-null DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so changing the layout resource for this binding means
    // changing it here and in the overload below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.i8h_search_adapter_layout, root, attachToRoot, component);
  }

  /**
   * This version is deprecated. Use DataBindingUtil with a non-null DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.i8h_search_adapter_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this row layout instead of inflating a new one.
   */
  public static I8hSearchAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use DataBindingUtil with a non-null DataBindingComponent
   */
  @Deprecated
  public static I8hSearchAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the row layout named here, so that the
    // helper returns this binding type.
    return (I8hSearchAdapterLayoutBinding)bind(component, view, R.layout.i8h_search_adapter_layout);
  }
}
