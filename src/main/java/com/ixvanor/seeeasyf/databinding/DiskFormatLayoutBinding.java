/*
 * Abstract binding for disk_format_layout. It exposes a circular progress view, two text views and
 * a title view, plus three observable variables: status text, progress text and a flag for whether
 * progress is shown. A subclass implements the setters and pushes the values into the views. This
 * class stores the values, returns them from the getters and offers inflate and bind factories.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.CircleProgressView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DiskFormatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circle;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Held as progressValue because the field progress already holds the text view; getProgress and
   * setProgress still use the short name.
   */
  protected ObservableField progressValue;

  protected ObservableField showProgress;

  /**
   * Named the same way as progressValue: status is the text view and statusValue the bound text.
   */
  protected ObservableField statusValue;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots it registers.
   */
  protected DiskFormatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circle, AppCompatTextView progress, AppCompatTextView status,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.progress = progress;
    this.status = status;
    this.title = title;
  }

  public abstract void setProgress(@Nullable ObservableField<String> progress);

  @Nullable
  public ObservableField<String> getProgress() {
    return progressValue;
  }

  public abstract void setShowProgress(@Nullable ObservableField<Boolean> showProgress);

  @Nullable
  public ObservableField<Boolean> getShowProgress() {
    return showProgress;
  }

  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    return statusValue;
  }

  @NonNull
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiskFormatLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.disk_format_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiskFormatLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.disk_format_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from disk_format_layout instead of inflating; the cast
   * assumes the view came from that layout.
   */
  public static DiskFormatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiskFormatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiskFormatLayoutBinding)bind(component, view, R.layout.disk_format_layout);
  }
}
