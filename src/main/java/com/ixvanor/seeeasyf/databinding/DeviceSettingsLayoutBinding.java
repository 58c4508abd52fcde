/*
 * Exposes the views of the device_settings layout as public final fields: a title bar, several
 * sections each with a title and a body, a RecyclerView body, a delete text and a frame. It also
 * carries one bindable variable, fromtype, an observable Integer. Instances come from the static
 * inflate overloads, which inflate device_settings_layout, or from bind, which attaches to a view
 * already inflated. The overloads without a component pass DataBindingUtil's default one on. The
 * constructor only stores the views, and setting fromtype is left to the subclass's setFromtype.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;

public abstract class DeviceSettingsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout advancedBody;

  @NonNull
  public final TextView advancedTitle;

  @NonNull
  public final RecyclerView baseBody;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ConstraintLayout cradBody;

  @NonNull
  public final TextView delete;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  @NonNull
  public final ImageView im5;

  @NonNull
  public final ConstraintLayout intelligentBody;

  @NonNull
  public final TextView intelligentTitle;

  @NonNull
  public final ConstraintLayout smartComfigBody;

  @NonNull
  public final TextView smartComfigTitle;

  @NonNull
  public final TitleViewForMediaPlay title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final ConstraintLayout yunBody;

  @NonNull
  public final TextView yunTitle;

  /**
   * Declared without a type argument but returned as ObservableField<Integer> by getFromtype, an
   * unchecked conversion. It stays null until setFromtype is called.
   */
  protected ObservableField fromtype;

  protected DeviceSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout advancedBody, TextView advancedTitle, RecyclerView baseBody, TextView baseTitle,
      TextView cardTitle, ConstraintLayout cradBody, TextView delete, FrameLayout fl, ImageView im,
      ImageView im2, ImageView im3, ImageView im4, ImageView im5, ConstraintLayout intelligentBody,
      TextView intelligentTitle, ConstraintLayout smartComfigBody, TextView smartComfigTitle,
      TitleViewForMediaPlay title, TextView tv, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      ConstraintLayout yunBody, TextView yunTitle) {
    // The local field count sizes the base class's table of watched observables. The subclass
    // passes 1, a single slot for fromtype.
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedBody = advancedBody;
    this.advancedTitle = advancedTitle;
    this.baseBody = baseBody;
    this.baseTitle = baseTitle;
    this.cardTitle = cardTitle;
    this.cradBody = cradBody;
    this.delete = delete;
    this.fl = fl;
    this.im = im;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.im5 = im5;
    this.intelligentBody = intelligentBody;
    this.intelligentTitle = intelligentTitle;
    this.smartComfigBody = smartComfigBody;
    this.smartComfigTitle = smartComfigTitle;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.yunBody = yunBody;
    this.yunTitle = yunTitle;
  }

  @Nullable
  public ObservableField<Integer> getFromtype() {
    // Returns whatever setFromtype last stored, or null if it was never called.
    return fromtype;
  }

  @NonNull
  public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a hierarchy.
    return (DeviceSettingsLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, its layout params apply to the root, and attachToRoot decides
    // whether the root is also added to that parent.
    return (DeviceSettingsLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for the view, looked up under
    // device_settings_layout, to this type.
    return (DeviceSettingsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.device_settings_layout);
  }

  /**
   * A null argument is allowed, and the subclass stores it as the new value.
   */
  public abstract void setFromtype(@Nullable ObservableField<Integer> fromtype);
}
