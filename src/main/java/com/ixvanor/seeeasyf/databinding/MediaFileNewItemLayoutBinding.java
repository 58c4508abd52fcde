/*
 * Declares the bound views and the single bean variable of the media_file_new_item_layout
 * resource, and provides the inflate and bind entry points that create a binding for that layout.
 * MediaFileNewItemLayoutBindingImpl implements setBean and decides which views show the bean's
 * data. This class only keeps the view references handed to its constructor and returns mBean
 * through getBean.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;

public abstract class MediaFileNewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final ImageView toback;

  /**
   * Written by MediaFileNewItemLayoutBindingImpl.setBean and null until a bean is bound.
   */
  protected MediaFileListBean mBean;

  /**
   * _localFieldCount sets how many observable listener slots the base class reserves; the subclass
   * passes 1, for the bean.
   */
  protected MediaFileNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView time, ConstraintLayout titleCl, ImageView toback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.time = time;
    this.titleCl = titleCl;
    this.toback = toback;
  }

  public abstract void setBean(@Nullable MediaFileListBean bean);

  @Nullable
  public MediaFileListBean getBean() {
    return mBean;
  }

  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overloads pass DataBindingUtil's default component on to the
    // deprecated variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MediaFileNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates media_file_new_item_layout and returns its binding; when attachToRoot is true, the
    // new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_file_new_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_file_new_item_layout, null, false, component);
  }

  @Deprecated
  public static MediaFileNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from media_file_new_item_layout and casts the base class's
    // result to this type.
    return (MediaFileNewItemLayoutBinding)bind(component, view, R.layout.media_file_new_item_layout);
  }
}
