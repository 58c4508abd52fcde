/*
 * Declares the three view fields and the factory methods for the free_password_layout binding.
 * inflate builds the hierarchy from that layout, and bind wraps a hierarchy that is already
 * inflated. Both go through ViewDataBinding, which returns the generated subclass that fills these
 * fields.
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
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class FreePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountLogin;

  @NonNull
  public final AppCompatTextView automaticLogin;

  @NonNull
  public final AppCompatImageView im;

  /**
   * Stores the views the subclass found; _localFieldCount is the number of observable slots the
   * subclass registers.
   */
  protected FreePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accountLogin, AppCompatTextView automaticLogin, AppCompatImageView im) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLogin = accountLogin;
    this.automaticLogin = automaticLogin;
    this.im = im;
  }

  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.free_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout params are applied to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreePasswordLayoutBinding>inflateInternal(inflater, R.layout.free_password_layout, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from free_password_layout.
   */
  public static FreePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreePasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FreePasswordLayoutBinding)bind(component, view, R.layout.free_password_layout);
  }
}
