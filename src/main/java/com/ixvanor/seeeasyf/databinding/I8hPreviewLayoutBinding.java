/*
 * Declares the typed view holder for the i8h_preview_layout layout. It holds eight non-null view
 * references, which a subclass constructor passes in, and two observable Boolean variables,
 * fullscreen and showptz. The static inflate and bind methods go through ViewDataBinding, which
 * creates the concrete binding for the layout id. The overloads that take no component argument
 * use DataBindingUtil's default component. The setters are abstract, so the subclass decides how a
 * variable change reaches the views; the getters here only read back the protected fields that
 * subclass assigns.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.PTZPositionView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout mediaPlay;

  @NonNull
  public final ConstraintLayout mediaPlayLayoutLoding;

  @NonNull
  public final ImageView openList;

  @NonNull
  public final PTZPositionView ptzPosition;

  @NonNull
  public final RecyclerView rvOperation;

  /**
   * Protected so the subclass setter can store it. It stays null until setFullscreen is called,
   * and getFullscreen returns it as is.
   */
  @Bindable
  protected ObservableField<Boolean> mFullscreen;

  @Bindable
  protected ObservableField<Boolean> mShowptz;

  /**
   * The view arguments arrive already cast from the subclass's mapped view array. _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve for listener registrations.
   */
  protected I8hPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      FrameLayout fl,
      Guideline gl,
      ConstraintLayout mediaPlay,
      ConstraintLayout mediaPlayLayoutLoding,
      ImageView openList,
      PTZPositionView ptzPosition,
      RecyclerView rvOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fl = fl;
    this.gl = gl;
    this.mediaPlay = mediaPlay;
    this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
    this.openList = openList;
    this.ptzPosition = ptzPosition;
    this.rvOperation = rvOperation;
  }

  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return mFullscreen;
  }

  public abstract void setShowptz(@Nullable ObservableField<Boolean> showptz);

  @Nullable
  public ObservableField<Boolean> getShowptz() {
    return mShowptz;
  }

  /**
   * Inflates R.layout.i8h_preview_layout against root. With attachToRoot false, root only supplies
   * layout params and the caller must add the view itself.
   */
  @NonNull
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hPreviewLayoutBinding>inflateInternal(inflater, R.layout.i8h_preview_layout, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned binding's root is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<I8hPreviewLayoutBinding>inflateInternal(inflater, R.layout.i8h_preview_layout, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from i8h_preview_layout instead of inflating a new one.
   */
  public static I8hPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (I8hPreviewLayoutBinding)bind(component, view, R.layout.i8h_preview_layout);
  }
}
