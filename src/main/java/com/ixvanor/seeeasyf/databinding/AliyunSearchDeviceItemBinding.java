/*
 * Gives typed access to five views of the aliyun_search_device_item resource as public final
 * fields. The static inflate overloads create a new tree from that layout id. The bind overloads
 * attach to a root view that has already been inflated. All of these methods end in
 * ViewDataBinding, which supplies the concrete subclass. The constructor receives the located
 * views and fixes them in the fields for the binding's lifetime.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class AliyunSearchDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final TextView tvDN;

  @NonNull
  public final TextView tvIp;

  /**
   * Views are taken in alphabetical order of the field names. Because im and im2 are both
   * ImageView, and tvDN and tvIp are both TextView, swapping either pair compiles and silently
   * mislabels the views.
   */
  protected AliyunSearchDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl, ImageView im, ImageView im2, TextView tvDN, TextView tvIp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl = gl;
    this.im = im;
    this.im2 = im2;
    this.tvDN = tvDN;
    this.tvIp = tvIp;
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil and goes through the component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, which yields a detached tree that the caller
    // must add to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.aliyun_search_device_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root during this call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.aliyun_search_device_item, root, attachToRoot, component);
  }

  public static AliyunSearchDeviceItemBinding bind(@NonNull View view) {
    // Expects the root view of an aliyun_search_device_item tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AliyunSearchDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast on the assumption that the binding made for this layout id is this class
    // or a subclass of it.
    return (AliyunSearchDeviceItemBinding)bind(component, view, R.layout.aliyun_search_device_item);
  }
}
