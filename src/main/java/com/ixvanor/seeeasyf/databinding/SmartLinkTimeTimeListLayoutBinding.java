/*
 * Declares the view handles and four nullable RecordPlanTime variables for the
 * smart_link_time_time_list_layout resource. The four setters are left abstract, so a concrete
 * subclass decides how a new value is observed and pushed to the views. Each getter only returns
 * the protected field that its setter is expected to fill. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this one layout id, and both bind overloads end in
 * ViewDataBinding.bind, with the shorter forms supplying DataBindingUtil.getDefaultComponent() as
 * the component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class SmartLinkTimeTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView start3;

  @NonNull
  public final TextView start4;

  @NonNull
  public final TextView startTv1;

  @NonNull
  public final TextView startTv2;

  @NonNull
  public final TextView startTv3;

  @NonNull
  public final TextView startTv4;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stop3;

  @NonNull
  public final TextView stop4;

  @NonNull
  public final TextView stopTv1;

  @NonNull
  public final TextView stopTv2;

  @NonNull
  public final TextView stopTv3;

  @NonNull
  public final TextView stopTv4;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final ConstraintLayout time3;

  @NonNull
  public final ConstraintLayout time4;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Holds the value last given to setTime1 and stays null until then, since nothing else here
   * assigns it; time2Record to time4Record below follow the same rule for their slots.
   */
  protected RecordPlanTime time1Record;

  protected RecordPlanTime time2Record;

  protected RecordPlanTime time3Record;

  protected RecordPlanTime time4Record;

  /**
   * _localFieldCount sizes the base class's table of observed objects, one entry per variable that
   * can report changes, and the subclass shown passes 4. The view arguments are stored as given
   * and, being final, are never reassigned.
   */
  protected SmartLinkTimeTimeListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, ScrollView sc, TextView start1, TextView start2,
      TextView start3, TextView start4, TextView startTv1, TextView startTv2, TextView startTv3,
      TextView startTv4, TextView stop1, TextView stop2, TextView stop3, TextView stop4,
      TextView stopTv1, TextView stopTv2, TextView stopTv3, TextView stopTv4, ConstraintLayout time1,
      ConstraintLayout time2, ConstraintLayout time3, ConstraintLayout time4,
      TitleViewForStandard title, View v1, View v2, View v3, View v4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.sc = sc;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.startTv1 = startTv1;
    this.startTv2 = startTv2;
    this.startTv3 = startTv3;
    this.startTv4 = startTv4;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stop3 = stop3;
    this.stop4 = stop4;
    this.stopTv1 = stopTv1;
    this.stopTv2 = stopTv2;
    this.stopTv3 = stopTv3;
    this.stopTv4 = stopTv4;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  /**
   * A subclass must write time1Record here, otherwise getTime1 keeps returning the old value.
   */
  public abstract void setTime1(@Nullable RecordPlanTime time1);

  @Nullable
  public RecordPlanTime getTime1() {
    return time1Record;
  }

  public abstract void setTime2(@Nullable RecordPlanTime time2);

  @Nullable
  public RecordPlanTime getTime2() {
    return time2Record;
  }

  public abstract void setTime3(@Nullable RecordPlanTime time3);

  @Nullable
  public RecordPlanTime getTime3() {
    return time3Record;
  }

  public abstract void setTime4(@Nullable RecordPlanTime time4);

  @Nullable
  public RecordPlanTime getTime4() {
    return time4Record;
  }

  /**
   * Uses the process-wide default component, so a DataBindingComponent set through
   * DataBindingUtil.setDefaultComponent reaches this binding without being passed in.
   */
  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkTimeTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_time_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view tree itself.
    return ViewDataBinding.<SmartLinkTimeTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_time_list_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SmartLinkTimeTimeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeTimeListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from smart_link_time_time_list_layout, since
    // the base bind builds the binding registered for that layout id.
    return (SmartLinkTimeTimeListLayoutBinding)bind(component, view, R.layout.smart_link_time_time_list_layout);
  }
}
