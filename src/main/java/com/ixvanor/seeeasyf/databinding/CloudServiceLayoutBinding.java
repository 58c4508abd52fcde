/*
 * Declares the typed view handles and observable variables for the cloud_service_layout screen,
 * plus the static entry points that inflate or bind it. The constructor fixes each public view
 * field once. The five ObservableField variables are stored here but written only through the
 * abstract setters, which CloudServiceLayoutBindingImpl implements to register change listeners
 * and schedule a rebind. Callers get an instance from inflate or bind and then hand in the fields;
 * once listeners are registered, a new value in a field updates the views bound to it.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class CloudServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout g4Cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline glOpen;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  /**
   * Shown or hidden together with tv4 and tv5, according to Utils.iccidShow applied to st3 in the
   * implementation's executeBindings.
   */
  @NonNull
  public final AppCompatImageView im6;

  @NonNull
  public final ImageView imOpen;

  @NonNull
  public final ImageView is;

  @NonNull
  public final ImageView is1;

  /**
   * Its background switches between the switch_open and switch_close mipmaps following yunOpen; a
   * null field or a null value picks switch_close.
   */
  @NonNull
  public final ImageView isOpen;

  @NonNull
  public final AppCompatImageView noData;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * Receives the text held in st1.
   */
  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final TextView tv2Open;

  @NonNull
  public final TextView tv3;

  /**
   * Takes its text from st2 but its visibility from st3, so the two are refreshed by different
   * dirty bits.
   */
  @NonNull
  public final TextView tv4;

  /**
   * Shows the string Utils.iccid returns for st3 and shares the st3-driven visibility.
   */
  @NonNull
  public final TextView tv5;

  /**
   * Receives the text held in st4.
   */
  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ConstraintLayout yunCl;

  @NonNull
  public final ConstraintLayout yunOpenCl;

  /**
   * Raw-typed storage behind the getters; write these only through the setters so the listener
   * registration and dirty bit stay in step with the stored field.
   */
  protected ObservableField st1;

  protected ObservableField st2;

  protected ObservableField st3;

  protected ObservableField st4;

  protected ObservableField yunOpen;

  /**
   * _localFieldCount is the number of observable listener slots the base class allocates; the
   * implementation passes 5, one per ObservableField variable. The view arguments must arrive in
   * this declared order, because the caller casts each binding slot to match it.
   */
  protected CloudServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout g4Cl, Guideline gl, Guideline gl1, Guideline glOpen, ImageView im,
      ImageView im1, AppCompatImageView im6, ImageView imOpen, ImageView is, ImageView is1,
      ImageView isOpen, AppCompatImageView noData, TitleViewForStandard title, TextView tv,
      AppCompatTextView tv2, TextView tv2Open, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tvOpen, ConstraintLayout yunCl, ConstraintLayout yunOpenCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.g4Cl = g4Cl;
    this.gl = gl;
    this.gl1 = gl1;
    this.glOpen = glOpen;
    this.im = im;
    this.im1 = im1;
    this.im6 = im6;
    this.imOpen = imOpen;
    this.is = is;
    this.is1 = is1;
    this.isOpen = isOpen;
    this.noData = noData;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv2Open = tv2Open;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvOpen = tvOpen;
    this.yunCl = yunCl;
    this.yunOpenCl = yunOpenCl;
  }

  /**
   * Implemented to move the change listener onto the new field and queue a rebind; passing null
   * detaches the old field, and the next bind treats the missing value as null.
   */
  public abstract void setSt1(@Nullable ObservableField<String> st1);

  @Nullable
  public ObservableField<String> getSt1() {
    return st1;
  }

  public abstract void setSt2(@Nullable ObservableField<String> st2);

  @Nullable
  public ObservableField<String> getSt2() {
    return st2;
  }

  public abstract void setSt3(@Nullable ObservableField<String> st3);

  @Nullable
  public ObservableField<String> getSt3() {
    return st3;
  }

  public abstract void setSt4(@Nullable ObservableField<String> st4);

  @Nullable
  public ObservableField<String> getSt4() {
    return st4;
  }

  public abstract void setYunOpen(@Nullable ObservableField<Boolean> yunOpen);

  @Nullable
  public ObservableField<Boolean> getYunOpen() {
    return yunOpen;
  }

  /**
   * Delegates to the Object-component overload with the default component, so the inflated view
   * gets no parent and is not attached.
   */
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
   * to it.
   */
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CloudServiceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cloud_service_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CloudServiceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cloud_service_layout, null, false, component);
  }

  /**
   * Wraps an already inflated cloud_service_layout view using the default binding component.
   */
  public static CloudServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static CloudServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CloudServiceLayoutBinding)bind(component, view, R.layout.cloud_service_layout);
  }
}
