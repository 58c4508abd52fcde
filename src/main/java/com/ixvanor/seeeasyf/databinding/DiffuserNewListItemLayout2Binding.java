/*
 * Abstract binding for the diffuser_new_list_item_layout2 layout. It exposes two views, holds
 * three bindable variables and offers static factories that either inflate the layout or attach to
 * a view already inflated. A concrete subclass implements the three setters and writes the values
 * into the views. This class only stores those values and hands them back from the getters.
 * Callers get an instance through inflate or bind and then set the variables.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;

public abstract class DiffuserNewListItemLayout2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatTextView t2;

  /**
   * The bean, channel name and visibility flag are kept here for the getters; only the subclass
   * setters assign them.
   */
  protected DeviceInfoBean bean;

  /**
   * Declared raw, so the typed getter below returns it as ObservableField<String> without a check.
   */
  protected ObservableField channelName;

  protected ObservableField show;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the superclass how
   * many observable slots the subclass will register.
   */
  protected DiffuserNewListItemLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView im, AppCompatTextView t2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.t2 = t2;
  }

  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  @Nullable
  public ObservableField<String> getChannelName() {
    return channelName;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public ObservableField<Boolean> getShow() {
    return show;
  }

  @NonNull
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiffuserNewListItemLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_new_list_item_layout2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiffuserNewListItemLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_new_list_item_layout2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast
   * assumes the view came from diffuser_new_list_item_layout2.
   */
  public static DiffuserNewListItemLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiffuserNewListItemLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiffuserNewListItemLayout2Binding)bind(component, view, R.layout.diffuser_new_list_item_layout2);
  }
}
