/*
 * Gives typed access to eight views of gb28181_multicast_layout. These are a header, a row holding
 * a multicast enable Switch, rows with TextViews for address and port, and a FrameLayout editFl.
 * The inflate overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their component overloads, which call inflateInternal with this layout id. bind returns the
 * holder for a view already inflated from that layout. All eight fields are final and non-null,
 * fixed at construction in the constructor's parameter order.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Binding for gb28181_multicast_layout (GB28181MulticastConfigurationFragment).
 */
public abstract class Gb28181MulticastLayoutBinding extends ViewDataBinding {
  /**
   * Header view of type TitleViewForStandard.
   */
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  /**
   * ConstraintLayout row containing the enable switch.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicastEnableLy;

  /**
   * android.widget.Switch whose checked state shows whether multicast is enabled.
   */
  @NonNull
  public final android.widget.Switch multicastEnable;

  /**
   * Row wrapping the multicast address text.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicastAddrLy;

  /**
   * TextView showing the multicast address.
   */
  @NonNull
  public final android.widget.TextView multicastAddrText;

  /**
   * Row wrapping the multicast port text.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multicastPortLy;

  /**
   * TextView showing the multicast port.
   */
  @NonNull
  public final android.widget.TextView multicastPortText;

  /**
   * FrameLayout container named editFl.
   */
  @NonNull
  public final android.widget.FrameLayout editFl;

  /**
   * A subclass must pass the eight views in exactly this order, since each is assigned to the
   * field of the same position.
   */
  protected Gb28181MulticastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      androidx.constraintlayout.widget.ConstraintLayout multicastEnableLy,
      android.widget.Switch multicastEnable,
      androidx.constraintlayout.widget.ConstraintLayout multicastAddrLy,
      android.widget.TextView multicastAddrText,
      androidx.constraintlayout.widget.ConstraintLayout multicastPortLy,
      android.widget.TextView multicastPortText,
      android.widget.FrameLayout editFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.multicastEnableLy = multicastEnableLy;
    this.multicastEnable = multicastEnable;
    this.multicastAddrLy = multicastAddrLy;
    this.multicastAddrText = multicastAddrText;
    this.multicastPortLy = multicastPortLy;
    this.multicastPortText = multicastPortText;
    this.editFl = editFl;
  }

  @NonNull
  public static Gb28181MulticastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Gb28181MulticastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; a null root means its layout params are not
    // applied.
    return ViewDataBinding.<Gb28181MulticastLayoutBinding>inflateInternal(inflater, R.layout.gb28181_multicast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Gb28181MulticastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Gb28181MulticastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<Gb28181MulticastLayoutBinding>inflateInternal(inflater, R.layout.gb28181_multicast_layout, null, false, component);
  }

  public static Gb28181MulticastLayoutBinding bind(@NonNull View view) {
    // Uses the default component to look up the binding of an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Gb28181MulticastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from gb28181_multicast_layout.
    return (Gb28181MulticastLayoutBinding)bind(component, view, R.layout.gb28181_multicast_layout);
  }
}
