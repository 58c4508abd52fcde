/*
 * Gives the inflate and bind entry points for video_tutorial_layout, with no view fields or
 * variables of its own. The overloads without a component delegate to the ones that take
 * DataBindingUtil's default component.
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
 * Holder for video_tutorial_layout; no screen of this version reads its views, so only the root is bound.
 */
public abstract class VideoTutorialLayoutBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable slots to reserve.
   */
  protected VideoTutorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated root is added to root as its parent. When it is false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding machinery and returns the
    // binding that belongs to it.
    return ViewDataBinding.<VideoTutorialLayoutBinding>inflateInternal(inflater, R.layout.video_tutorial_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means the root's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<VideoTutorialLayoutBinding>inflateInternal(inflater, R.layout.video_tutorial_layout, null, false, component);
  }

  public static VideoTutorialLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTutorialLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view under this layout id and casts it to this type.
    return (VideoTutorialLayoutBinding)bind(component, view, R.layout.video_tutorial_layout);
  }
}
