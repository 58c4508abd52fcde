/*
 * Base binding type for no_data_layout that exposes the image view im and holds mText, an
 * observable string. A caller assigns it through the abstract setText and reads it back with
 * getText. The inflate and bind helpers all go through ViewDataBinding with this layout id, and
 * NoDataLayoutBindingImpl implements setText and writes the string into the layout's text view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class NoDataLayoutBinding extends ViewDataBinding {
  /**
   * Set only through setText, so it is null until a caller assigns it; the subclass reads it
   * during executeBindings.
   */
  protected ObservableField<String> mText;

  @NonNull
  public final ImageView im;

  /**
   * im is the only view with an id that is exposed; the text view stays private to the subclass.
   */
  protected NoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent supplies layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_data_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_data_layout, null, false, bindingComponent);
  }

  public static NoDataLayoutBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static NoDataLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from no_data_layout.
    return (NoDataLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.no_data_layout);
  }

  /**
   * An implementation must register the field for change callbacks and mark the text dirty, so
   * later set calls on the field reach the view.
   */
  public abstract void setText(@Nullable ObservableField<String> Text);

  @Nullable
  public ObservableField<String> getText() {
    return mText;
  }
}
