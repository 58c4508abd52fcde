/*
 * Describes the search-device screen. It has final fields for the frame, radar, three text views
 * and title of add_device_for_search_device_layout, plus three nullable ObservableField slots
 * holding an integer, a string and a boolean. The inflate and bind overloads all route to
 * ViewDataBinding with that layout id. Values are set through the abstract setters, whose
 * implementation registers a listener and marks the matching view for rebinding, while the getters
 * just return whatever was last set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.RadarView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AddDeviceForSearchDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RadarView ratingBar;

  @NonNull
  public final AppCompatTextView schedule;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * These fields use raw types, and the typed getters below return them unchecked. Keep writes
   * going through the abstract setters rather than assigning these fields directly, so listener
   * registration stays in step with the value.
   */
  @Nullable
  protected ObservableField scheduleData;

  @Nullable
  protected ObservableField statusData;

  @Nullable
  protected ObservableField sureshowData;

  protected AddDeviceForSearchDeviceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, RadarView ratingBar, AppCompatTextView schedule,
      AppCompatTextView status, AppCompatTextView sure, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ratingBar = ratingBar;
    this.schedule = schedule;
    this.status = status;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddDeviceForSearchDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.add_device_for_search_device_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AddDeviceForSearchDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.add_device_for_search_device_layout, null, false, component);
  }

  public static AddDeviceForSearchDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSearchDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddDeviceForSearchDeviceLayoutBinding)bind(component, view, R.layout.add_device_for_search_device_layout);
  }

  /**
   * Returns null until setSchedule has been called. Calling set on the returned field triggers a
   * rebind through the registered listener, with no need to call setSchedule again.
   */
  @Nullable
  public ObservableField<Integer> getSchedule() {
    return scheduleData;
  }

  @Nullable
  public ObservableField<String> getStatus() {
    return statusData;
  }

  @Nullable
  public ObservableField<Boolean> getSureshow() {
    return sureshowData;
  }

  /**
   * Null is accepted. The subclass then drops its listener, and the schedule text falls back to
   * the unboxed default of 0%.
   */
  public abstract void setSchedule(@Nullable ObservableField<Integer> schedule);

  public abstract void setStatus(@Nullable ObservableField<String> status);

  public abstract void setSureshow(@Nullable ObservableField<Boolean> sureshow);
}
