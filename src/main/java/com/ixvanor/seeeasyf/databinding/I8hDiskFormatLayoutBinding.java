/*
 * Declares the views of the disk-format layout and three observable variables: progress text, a
 * show-progress flag and status text. It also provides static inflate and bind entry points for
 * that layout. The subclass implements the setters and decides how these variables drive the
 * views. The getters return whatever was last set, which may be null. All inflate overloads reach
 * inflateInternal with the disk-format layout id.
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

public abstract class I8hDiskFormatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circle;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Backs setProgress and getProgress; it is named progressText because progress is the text view.
   */
  protected ObservableField<String> progressText;

  /**
   * In the subclass, a null field or a field holding null unboxes to false.
   */
  protected ObservableField<Boolean> showProgress;

  /**
   * Backs setStatus and getStatus; status is the text view.
   */
  protected ObservableField<String> statusText;

  /**
   * _localFieldCount gives the number of observable slots, and the subclass passes 3.
   */
  protected I8hDiskFormatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    return progressText;
  }

  public abstract void setShowProgress(@Nullable ObservableField<Boolean> showProgress);

  @Nullable
  public ObservableField<Boolean> getShowProgress() {
    return showProgress;
  }

  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    return statusText;
  }

  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, as the parameterless overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater,R.layout.i8h_disk_format_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater,R.layout.i8h_disk_format_layout, null, false, component);
  }

  public static I8hDiskFormatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDiskFormatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for the disk-format layout id.
    return (I8hDiskFormatLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_disk_format_layout);
  }
}
