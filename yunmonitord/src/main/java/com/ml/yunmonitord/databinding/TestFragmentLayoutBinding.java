/*
 * Abstract binding for test_fragment_layout that exposes the FrameLayout `fl` and TextView `text`
 * from the inflated tree and holds an ObservableField<String> for the text shown. Callers get an
 * instance through the inflate overloads or bind. These all reach ViewDataBinding with
 * R.layout.test_fragment_layout. The overloads without a component argument pass DataBindingUtil's
 * default component. Storing a new field and refreshing the view is left to the subclass's
 * setText.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

/**
 * Holds the views of test_fragment_layout and the text it shows.
 */
public abstract class TestFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fl;

  @NonNull
  public final android.widget.TextView text;

  /**
   * Backing field returned by getText. It starts null and is assigned by the subclass's setText.
   */
  @Bindable
  protected android.databinding.ObservableField<java.lang.String> mText;

  protected TestFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fl,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.text = text;
  }

  /**
   * The generated subclass stores the field, registers for its changes and requests a rebind, so a
   * later set() on the field also updates the view.
   */
  public abstract void setText(@Nullable android.databinding.ObservableField<java.lang.String> text);

  @Nullable
  public android.databinding.ObservableField<java.lang.String> getText() {
    return mText;
  }

  @NonNull
  public static TestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater's rules, root only supplies layout params when attachToRoot is
    // false; when it is true the new tree is added to root.
    return ViewDataBinding.<TestFragmentLayoutBinding>inflateInternal(inflater, R.layout.test_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<TestFragmentLayoutBinding>inflateInternal(inflater, R.layout.test_fragment_layout, null, false, component);
  }

  public static TestFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from test_fragment_layout; the cast relies on that layout
    // id.
    return (TestFragmentLayoutBinding)bind(component, view, R.layout.test_fragment_layout);
  }
}
