/*
 * Declares the views and variable holders for bindings of the title_view_for_media_play_layout
 * resource: a back container, a right-hand image and a title text. It also provides factories that
 * inflate or bind that layout. The title variable is kept in titleText and the image variable in
 * mImrightshow. Subclasses fill both through the abstract setters, and the getters here return
 * them.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class TitleViewForMediaPlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final TextView title;

  /**
   * Raw holders written by the subclass setters; the getters return them as typed fields through
   * an unchecked conversion.
   */
  protected ObservableField mImrightshow;

  /**
   * Holds the value passed to setTitle. It is separate from the title view field, which getTitle
   * does not return.
   */
  protected ObservableField titleText;

  protected TitleViewForMediaPlayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout back, ImageView imRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imRight = imRight;
    this.title = title;
  }

  public abstract void setImrightshow(@Nullable ObservableField<Boolean> imrightshow);

  @Nullable
  public ObservableField<Boolean> getImrightshow() {
    return mImrightshow;
  }

  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return titleText;
  }

  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the overload that takes a component, passing DataBindingUtil's default component,
    // which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast assumes this layout is bound to a subclass of this type; otherwise it fails at run
    // time.
    return (TitleViewForMediaPlayLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.title_view_for_media_play_layout, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the new root gets no parent layout parameters.
    return (TitleViewForMediaPlayLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.title_view_for_media_play_layout, null, false, bindingComponent);
  }

  public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (TitleViewForMediaPlayLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.title_view_for_media_play_layout);
  }
}
