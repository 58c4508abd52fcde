/*
 * Declares the typed view handles and the type variable for main_page_layout, plus static
 * factories that inflate or bind that layout. The views are fixed once in the constructor and
 * never reassigned. mType is the only mutable state, and subclasses supply it through the abstract
 * setType. Each factory without a component argument forwards to an overload that takes one,
 * passing DataBindingUtil's default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvanor.seeeasyf.R;

public abstract class MainPageLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Group bottomBar;

  @NonNull
  public final ConstraintLayout homepageLayoutDevice;

  @NonNull
  public final ImageView homepageLayoutDeviceLabel;

  @NonNull
  public final TextView homepageLayoutDeviceLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutDiscover;

  @NonNull
  public final ImageView homepageLayoutDiscoverLabel;

  @NonNull
  public final TextView homepageLayoutDiscoverLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutFile;

  @NonNull
  public final ImageView homepageLayoutFileLabel;

  @NonNull
  public final TextView homepageLayoutFileLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutMy;

  @NonNull
  public final ImageView homepageLayoutMyLabel;

  @NonNull
  public final TextView homepageLayoutMyLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutPosition;

  @NonNull
  public final ImageView homepageLayoutPositionLabel;

  @NonNull
  public final TextView homepageLayoutPositionLabelTxt;

  @NonNull
  public final ViewPager homepageLayoutVp;

  /**
   * getType returns whatever a subclass last stored here, without copying it.
   */
  protected ObservableField mType;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * view arguments are stored as given, in the order the subclass passes them.
   */
  protected MainPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomBar, ConstraintLayout homepageLayoutDevice, ImageView homepageLayoutDeviceLabel,
      TextView homepageLayoutDeviceLabelTxt, ConstraintLayout homepageLayoutDiscover,
      ImageView homepageLayoutDiscoverLabel, TextView homepageLayoutDiscoverLabelTxt,
      ConstraintLayout homepageLayoutFile, ImageView homepageLayoutFileLabel,
      TextView homepageLayoutFileLabelTxt, ConstraintLayout homepageLayoutMy,
      ImageView homepageLayoutMyLabel, TextView homepageLayoutMyLabelTxt,
      ConstraintLayout homepageLayoutPosition, ImageView homepageLayoutPositionLabel,
      TextView homepageLayoutPositionLabelTxt, ViewPager homepageLayoutVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.homepageLayoutDevice = homepageLayoutDevice;
    this.homepageLayoutDeviceLabel = homepageLayoutDeviceLabel;
    this.homepageLayoutDeviceLabelTxt = homepageLayoutDeviceLabelTxt;
    this.homepageLayoutDiscover = homepageLayoutDiscover;
    this.homepageLayoutDiscoverLabel = homepageLayoutDiscoverLabel;
    this.homepageLayoutDiscoverLabelTxt = homepageLayoutDiscoverLabelTxt;
    this.homepageLayoutFile = homepageLayoutFile;
    this.homepageLayoutFileLabel = homepageLayoutFileLabel;
    this.homepageLayoutFileLabelTxt = homepageLayoutFileLabelTxt;
    this.homepageLayoutMy = homepageLayoutMy;
    this.homepageLayoutMyLabel = homepageLayoutMyLabel;
    this.homepageLayoutMyLabelTxt = homepageLayoutMyLabelTxt;
    this.homepageLayoutPosition = homepageLayoutPosition;
    this.homepageLayoutPositionLabel = homepageLayoutPositionLabel;
    this.homepageLayoutPositionLabelTxt = homepageLayoutPositionLabelTxt;
    this.homepageLayoutVp = homepageLayoutVp;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  /**
   * Simplest form: no parent, nothing attached, default component.
   */
  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; otherwise root, when not null,
   * still supplies layout params.
   */
  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here; inflateInternal inflates main_page_layout and
   * returns its binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainPageLayoutBinding>inflateInternal(inflater, R.layout.main_page_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a tree with no parent and no parent layout params.
    return ViewDataBinding.<MainPageLayoutBinding>inflateInternal(inflater, R.layout.main_page_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_page_layout, using the default component.
   */
  public static MainPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil pick this layout's binding; the view must come from
    // main_page_layout for the cast to hold.
    return (MainPageLayoutBinding)bind(component, view, R.layout.main_page_layout);
  }
}
