/*
 * Declares the country-picker layout's four view handles plus one bindable property: an
 * ObservableField holding the selected Country. The subclass implements setCountry to register
 * that field and refresh the bound text, and getCountry returns whatever was last set. The static
 * inflate and bind methods hand creation to ViewDataBinding, which builds the concrete subclass
 * for R.layout.fragment_country_new_layout.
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
 * Holds the views of fragment_country_new_layout and the chosen country.
 */
public abstract class FragmentCountryNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView complete;

  @NonNull
  public final android.support.v7.widget.RecyclerView countryRv;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForSearch countryTitle;

  @NonNull
  public final android.widget.FrameLayout fl;

  /**
   * Written only by the subclass's setCountry. Reading it through getCountry does not subscribe to
   * changes.
   */
  @Bindable
  protected android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> mCountry;

  /**
   * The subclass passes 1 for _localFieldCount, the one slot used to observe mCountry.
   */
  protected FragmentCountryNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView complete,
      android.support.v7.widget.RecyclerView countryRv,
      com.ml.yunmonitord.view.TitleViewForSearch countryTitle,
      android.widget.FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.countryRv = countryRv;
    this.countryTitle = countryTitle;
    this.fl = fl;
  }

  /**
   * null is allowed; it drops observation of any earlier field.
   */
  public abstract void setCountry(@Nullable android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> country);

  @Nullable
  public android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> getCountry() {
    // Null until setCountry is first called.
    return mCountry;
  }

  @NonNull
  public static FragmentCountryNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the new views their layout params, and becomes their parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCountryNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_country_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the views stay detached.
    return ViewDataBinding.<FragmentCountryNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_country_new_layout, null, false, component);
  }

  public static FragmentCountryNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout instead of inflating new ones.
    return (FragmentCountryNewLayoutBinding)bind(component, view, R.layout.fragment_country_new_layout);
  }
}
