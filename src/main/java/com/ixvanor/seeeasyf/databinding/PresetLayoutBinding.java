/*
 * Abstract binding for preset_layout that exposes a GridView and three TextView fields and has no
 * bindable inputs. The static inflate methods build the layout, and bind wraps a view that already
 * exists. The subclass locates the four views and passes them to the constructor, which only
 * stores them.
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

public abstract class PresetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridView gv;

  /**
   * setGuard, delete2 and rename are all TextView, so they are told apart only by their field
   * names.
   */
  @NonNull
  public final android.widget.TextView setGuard;

  @NonNull
  public final android.widget.TextView delete2;

  @NonNull
  public final android.widget.TextView rename;

  /**
   * Arguments are stored unchanged. The three text views share a type, so passing them in another
   * order compiles and assigns the wrong view to each field.
   */
  protected PresetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridView gv,
      android.widget.TextView setGuard,
      android.widget.TextView delete2,
      android.widget.TextView rename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gv = gv;
    this.setGuard = setGuard;
    this.delete2 = delete2;
    this.rename = rename;
  }

  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set for the whole app, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<PresetLayoutBinding>inflateInternal(inflater, R.layout.preset_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given: the result is detached, and its root has no layout parameters until
    // added to a container.
    return ViewDataBinding.<PresetLayoutBinding>inflateInternal(inflater, R.layout.preset_layout, null, false, component);
  }

  public static PresetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from preset_layout.
    return (PresetLayoutBinding)bind(component, view, R.layout.preset_layout);
  }
}
