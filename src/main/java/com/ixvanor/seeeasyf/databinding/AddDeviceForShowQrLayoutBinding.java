/*
 * Gives typed access to the views of the add_device_for_show_qr_layout layout and the static entry
 * points that create a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated;
 * both return the subclass the data binding runtime builds for that layout id. The layout declares
 * no variables, so the class holds only final view references that the constructor sets once.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract so the runtime can supply the concrete subclass; callers keep this type and read its
 * public view fields.
 */
public abstract class AddDeviceForShowQrLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addDeicceLanQrLayoutIm;

  @NonNull
  public final TitleViewForStandard addDeicceLanQrLayoutTitle;

  @NonNull
  public final TextView addDeicceLanQrLayoutTv;

  @NonNull
  public final TextView addDeicceLanQrLayoutTv2;

  @NonNull
  public final AppCompatTextView addDeicceLanQrLayoutTv3;

  @NonNull
  public final TextView next;

  /**
   * Only a subclass calls this, passing the views in this order once it has found them in the
   * inflated tree; the count of observed local fields goes to the superclass.
   */
  protected AddDeviceForShowQrLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addDeicceLanQrLayoutIm,
      TitleViewForStandard addDeicceLanQrLayoutTitle, TextView addDeicceLanQrLayoutTv,
      TextView addDeicceLanQrLayoutTv2, AppCompatTextView addDeicceLanQrLayoutTv3,
      TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeicceLanQrLayoutIm = addDeicceLanQrLayoutIm;
    this.addDeicceLanQrLayoutTitle = addDeicceLanQrLayoutTitle;
    this.addDeicceLanQrLayoutTv = addDeicceLanQrLayoutTv;
    this.addDeicceLanQrLayoutTv2 = addDeicceLanQrLayoutTv2;
    this.addDeicceLanQrLayoutTv3 = addDeicceLanQrLayoutTv3;
    this.next = next;
  }

  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that fills in the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a hierarchy itself.
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, null, false, component);
  }

  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, root, attachToRoot, component);
  }

  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view that is the root of this layout, so the binding built for the layout id
    // matches this cast.
    return (AddDeviceForShowQrLayoutBinding)bind(component, view, R.layout.add_device_for_show_qr_layout);
  }
}
