package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Abstract binding for offline_help_item_layout. It holds the image view and the text view and
 * declares no variables.
 */
public abstract class OfflineHelpItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView itemDialogMsgListSTxt;

  protected OfflineHelpItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im, TextView itemDialogMsgListSTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.itemDialogMsgListSTxt = itemDialogMsgListSTxt;
  }

  /**
   * The parent may be null. The default component is used.
   */
  @NonNull
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing override errors in certain Activities.
   * Prefer using the method which receives DataBindingComponent as a parameter.
   */
  @Deprecated
  @NonNull
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OfflineHelpItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.offline_help_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
   * With no parent, the root element's layout params are not applied.
   */
  @NonNull
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing override errors in certain Activities.
   * Prefer using the method which receives DataBindingComponent as a parameter.
   */
  @Deprecated
  @NonNull
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OfflineHelpItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.offline_help_item_layout, null, false, component);
  }

  /**
   * For a view already inflated from offline_help_item_layout. The default component is used.
   */
  public static OfflineHelpItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing override errors in certain Activities.
   * Prefer using the method which receives DataBindingComponent as a parameter.
   */
  @Deprecated
  public static OfflineHelpItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OfflineHelpItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.offline_help_item_layout);
  }
}
