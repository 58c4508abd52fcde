/*
 * Declares the view references and the observable country holder for one layout, along with static
 * ways to inflate or attach it. The overloads without a component pass the default component from
 * DataBindingUtil. Every path resolves against R.layout.select_country_layout and returns a
 * concrete subclass. The country field is read through getCountry and written only through the
 * abstract setCountry, which must also schedule a view update.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForSearch;

 public abstract class SelectCountryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView complete;
  
  @NonNull
  public final RecyclerView countryRv;
  
  @NonNull
  public final TitleViewForSearch countryTitle;
  
  @NonNull
  public final FrameLayout fl;
  
  @NonNull
  public final TextView tv1;
  
  @NonNull
  public final TextView tv2;
  
  @NonNull
  public final TextView tv3;
  
  @NonNull
  public final TextView tv4;
  
  @NonNull
  public final TextView tv5;
  
  /**
   * Stays null until setCountry runs. getCountry returns it as it is.
   */
  protected ObservableField<IoTSmart.Country> country;
  
  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views are
   * assigned once here and never reassigned.
   */
  protected SelectCountryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView complete, RecyclerView countryRv, TitleViewForSearch countryTitle, FrameLayout fl, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.countryRv = countryRv;
    this.countryTitle = countryTitle;
    this.fl = fl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }
  
  @NonNull
  public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<SelectCountryLayoutBinding>inflateInternal(inflater, R.layout.select_country_layout, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectCountryLayoutBinding>inflateInternal(inflater, R.layout.select_country_layout, null, false, component);
  }
  
  public static SelectCountryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static SelectCountryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's id, so the view must come from
    // select_country_layout for the cast to hold.
    return (SelectCountryLayoutBinding)bind(component, view, R.layout.select_country_layout);
  }
  
  @Nullable
  public ObservableField<IoTSmart.Country> getCountry() {
    return this.country;
  }
  
  public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> paramObservableField);
}
