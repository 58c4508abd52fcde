/*
 * Declares the two view handles of a list item layout, an image and a text view. It also declares
 * three bindable variables: an observable show flag, an observable channel name and an
 * I8HDeviceInfo bean. Concrete subclasses implement the three setters, and the getters return only
 * what those setters stored. The static inflate and bind methods create the binding from the
 * layout id or from an already inflated view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

public abstract class I8hMediaPlayNewListItemLayout2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatTextView t2;

  /**
   * These three fields start null and stay so until the matching setter runs.
   */
  protected ObservableField<Boolean> show;

  protected ObservableField<String> channelName;

  protected I8HDeviceInfo bean;

  /**
   * The views arrive already looked up; the int tells ViewDataBinding how many observed fields the
   * subclass uses.
   */
  protected I8hMediaPlayNewListItemLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView im, AppCompatTextView t2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.t2 = t2;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public ObservableField<Boolean> getShow() {
    return show;
  }

  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  @Nullable
  public ObservableField<String> getChannelName() {
    return channelName;
  }

  public abstract void setBean(@Nullable I8HDeviceInfo bean);

  @Nullable
  public I8HDeviceInfo getBean() {
    return bean;
  }

  @NonNull
  public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<I8hMediaPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.i8h_media_play_new_list_item_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view is detached.
    return ViewDataBinding.<I8hMediaPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.i8h_media_play_new_list_item_layout2, null, false, component);
  }

  public static I8hMediaPlayNewListItemLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hMediaPlayNewListItemLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched against this layout id, so it should be inflated from that layout.
    return (I8hMediaPlayNewListItemLayout2Binding)bind(component, view, R.layout.i8h_media_play_new_list_item_layout2);
  }
}
