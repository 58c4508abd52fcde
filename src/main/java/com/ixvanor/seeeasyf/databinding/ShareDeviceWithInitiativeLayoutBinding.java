/*
 * Declares view handles and one observable text variable for share_device_with_initiative_layout,
 * plus static inflate and bind methods. The text field is read through a getter, while its setter
 * is abstract so the implementing class can register the observable and trigger a rebind. The
 * non-deprecated factory overloads pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding with the layout id.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ShareDeviceWithInitiativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tv2;

  /**
   * Holds the last observable handed to setText, and is null until then.
   */
  @Bindable
  protected ObservableField<String> mText;

  protected ShareDeviceWithInitiativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      ImageView clear,
      ImageView scan,
      TextView share,
      TextView tv2) {
    // The implementing class passes 1 here, one tracked field for the text observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.clear = clear;
    this.scan = scan;
    this.share = share;
    this.tv2 = tv2;
  }

  /**
   * Implementations must register the observable as well as store it, or later set() calls on it
   * would not reach the views.
   */
  public abstract void setText(@Nullable ObservableField<String> text);

  @Nullable
  public ObservableField<String> getText() {
    return mText;
  }

  @NonNull
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated layout; attachToRoot controls whether the tree is
    // added to root.
    return ViewDataBinding.<ShareDeviceWithInitiativeLayoutBinding>inflateInternal(inflater, R.layout.share_device_with_initiative_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ShareDeviceWithInitiativeLayoutBinding>inflateInternal(inflater, R.layout.share_device_with_initiative_layout, null, false, component);
  }

  public static ShareDeviceWithInitiativeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceWithInitiativeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast assumes the view was inflated from
    // this layout.
    return (ShareDeviceWithInitiativeLayoutBinding)bind(component, view, R.layout.share_device_with_initiative_layout);
  }
}
