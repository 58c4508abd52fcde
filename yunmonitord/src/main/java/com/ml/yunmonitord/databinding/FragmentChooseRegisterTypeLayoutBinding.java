/*
 * Exposes the three text views of the register type chooser as public final fields and has no
 * variables to bind. Every inflate and bind overload reaches
 * R.layout.fragment_choose_register_type_layout through the library, and the concrete subclass
 * supplies the views.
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
 * Holds the views of fragment_choose_register_type_layout: register by phone, by e-mail, or cancel.
 */
public abstract class FragmentChooseRegisterTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancle;

  @NonNull
  public final android.widget.TextView registerEmail;

  @NonNull
  public final android.widget.TextView registerPhone;

  /**
   * The subclass hands the views in the order cancle, registerEmail, registerPhone. Each field is
   * set once here and never reassigned.
   */
  protected FragmentChooseRegisterTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancle,
      android.widget.TextView registerEmail,
      android.widget.TextView registerPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.registerEmail = registerEmail;
    this.registerPhone = registerPhone;
  }

  @NonNull
  public static FragmentChooseRegisterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component and forward to the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseRegisterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseRegisterTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_choose_register_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseRegisterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseRegisterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the layout comes back detached, and its root takes no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentChooseRegisterTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_choose_register_type_layout, null, false, component);
  }

  public static FragmentChooseRegisterTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseRegisterTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from this layout, since the layout id passed here
    // decides which binding the library builds.
    return (FragmentChooseRegisterTypeLayoutBinding)bind(component, view, R.layout.fragment_choose_register_type_layout);
  }
}
