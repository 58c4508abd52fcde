/*
 * Holds typed references to the views of the help layout and two ObservableField<String>
 * variables, one for the title and one for the content text. The subclass implements the setters
 * and copies the values into the views. Inflate and bind overloads go through ViewDataBinding with
 * R.layout.wifi_help_layout, filling in the default component when none is given.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class WifiHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView iSee;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView title;

  /**
   * Named titleField because the public field title is the TextView. getTitle and setTitle still
   * use the variable name title.
   */
  protected ObservableField<String> titleField;

  /**
   * Holds the content text shown in a view with no public field here. It is null until setContext
   * is called.
   */
  protected ObservableField<String> context;

  /**
   * The subclass passes a local field count of 2, one observable slot for each ObservableField.
   */
  protected WifiHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, TextView iSee, ScrollView sc, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.iSee = iSee;
    this.sc = sc;
    this.title = title;
  }

  /**
   * Implementations must store the value in titleField and subscribe to it, so that later set
   * calls on the field refresh the view.
   */
  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return titleField;
  }

  /**
   * Implementations store the value in context and subscribe to it in the second observable slot.
   */
  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return context;
  }

  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates wifi_help_layout and returns this binding type, attaching to parent
    // only when asked.
    return ViewDataBinding.<WifiHelpLayoutBinding>inflateInternal(inflater, R.layout.wifi_help_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WifiHelpLayoutBinding>inflateInternal(inflater, R.layout.wifi_help_layout, null, false, component);
  }

  public static WifiHelpLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from wifi_help_layout; the cast in the two-argument overload
    // depends on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WifiHelpLayoutBinding)bind(component, view, R.layout.wifi_help_layout);
  }
}
