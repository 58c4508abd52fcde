/*
 * Declares the binding for the device settings layout. It holds a final reference to each view in
 * fragment_device_set_new_layout and two bindable variables: a DeviceInfoBean and an observable
 * integer. An instance comes from inflate, which builds the view tree from the layout, or from
 * bind, which wraps a view that is already inflated. Both paths go through ViewDataBinding and use
 * the default binding component unless a component is passed in. The setters are abstract, and
 * FragmentDeviceSetNewLayoutBindingImpl implements them and turns the bean into section
 * visibility.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.view.TitleViewForMediaPlay;

public abstract class FragmentDeviceSetNewLayoutBinding extends ViewDataBinding {
  /**
   * Holds the current bean, returned by getBean and read by the subclass for its visibility
   * checks. It stays null until setBean stores a value.
   */
  @Bindable
  protected DeviceInfoBean mBean;

  /**
   * Holds the observable integer for the layout, returned by getFromtype. It stays null until
   * setFromtype stores one.
   */
  @Bindable
  protected ObservableField<Integer> mFromtype;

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
   * Takes the views the subclass has already located in the inflated tree and stores each one in
   * its final field. _localFieldCount tells the superclass how many observable slots to track.
   */
  protected FragmentDeviceSetNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout advancedBody, TextView advancedTitle, RecyclerView baseBody, TextView baseTitle,
      TextView cardTitle, ConstraintLayout cradBody, TextView delete, FrameLayout fl, ImageView im,
      ImageView im2, ImageView im3, ImageView im4, ImageView im5, ConstraintLayout intelligentBody,
      TextView intelligentTitle, ConstraintLayout smartComfigBody, TextView smartComfigTitle,
      TitleViewForMediaPlay title, TextView tv, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      ConstraintLayout yunBody, TextView yunTitle) {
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

  /**
   * Abstract, so the subclass decides how a new bean leads to a rebind. Null is accepted.
   */
  public abstract void setBean(@Nullable DeviceInfoBean Bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return mBean;
  }

  public abstract void setFromtype(@Nullable ObservableField<Integer> Fromtype);

  @Nullable
  public ObservableField<Integer> getFromtype() {
    return mFromtype;
  }

  /**
   * Inflates the layout with the default binding component. When attachToRoot is true, the new
   * tree is added to root.
   */
  @NonNull
  public static FragmentDeviceSetNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends either here or at the parentless variant below. This one passes
   * the layout resource id and the caller's root and attach choice to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceSetNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSetNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_new_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is not attached to any container.
   */
  @NonNull
  public static FragmentDeviceSetNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless inflate above, but with a caller-supplied component, which may be null.
   * It passes null as the parent and false for attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceSetNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSetNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_new_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentDeviceSetNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSetNewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the generic bind to this type. The component may be null.
    return (FragmentDeviceSetNewLayoutBinding)bind(component, view, R.layout.fragment_device_set_new_layout);
  }
}
