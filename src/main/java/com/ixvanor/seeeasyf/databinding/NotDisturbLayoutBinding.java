/*
 * Abstract binding for not_disturb_layout. It keeps final references to fifty-six views from that
 * layout and declares six bindable inputs: four ObservableField<Boolean>, one
 * ObservableField<Integer> and one NotDisturbBean. The constructor only stores the views it is
 * handed. Finding them in the inflated tree, and implementing the abstract setters that decide how
 * inputs reach the views, is left to a subclass. Callers obtain an instance through the static
 * inflate or bind methods, set inputs, and read them back through the plain getters.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class NotDisturbLayoutBinding extends ViewDataBinding {
  /**
   * allowInterruption is a text view, but allowInterruption1 to allowInterruption4 are
   * ConstraintLayout containers, so code that treats them as one group must account for the
   * different types.
   */
  @NonNull
  public final AppCompatTextView allowInterruption;

  @NonNull
  public final ConstraintLayout allowInterruption1;

  @NonNull
  public final ConstraintLayout allowInterruption2;

  @NonNull
  public final ConstraintLayout allowInterruption3;

  @NonNull
  public final ConstraintLayout allowInterruption4;

  /**
   * client1 to client4 and clientEidt are all AppCompatImageView. The Boolean inputs mClient1 to
   * mClient4 share their names, but nothing in this class connects a view to an input; any such
   * link lives in the setter implementations.
   */
  @NonNull
  public final AppCompatImageView client1;

  @NonNull
  public final AppCompatImageView client2;

  @NonNull
  public final AppCompatImageView client3;

  @NonNull
  public final AppCompatImageView client4;

  @NonNull
  public final AppCompatImageView clientEidt;

  @NonNull
  public final FrameLayout fl;

  /**
   * line and line1 are declared as plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * time1 to time8 repeat one five-view pattern: a ConstraintLayout, then Start, End and Tv text
   * views, then a plain View named Tv1. No array or list groups these, so code that handles all
   * eight must name each field explicitly.
   */
  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final AppCompatTextView time1End;

  @NonNull
  public final AppCompatTextView time1Start;

  @NonNull
  public final AppCompatTextView time1Tv;

  /**
   * Typed as plain View rather than a text view, even though its name follows the Tv pattern of
   * the field before it.
   */
  @NonNull
  public final View time1Tv1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final AppCompatTextView time2End;

  @NonNull
  public final AppCompatTextView time2Start;

  @NonNull
  public final AppCompatTextView time2Tv;

  @NonNull
  public final View time2Tv1;

  @NonNull
  public final ConstraintLayout time3;

  @NonNull
  public final AppCompatTextView time3End;

  @NonNull
  public final AppCompatTextView time3Start;

  @NonNull
  public final AppCompatTextView time3Tv;

  @NonNull
  public final View time3Tv1;

  @NonNull
  public final ConstraintLayout time4;

  @NonNull
  public final AppCompatTextView time4End;

  @NonNull
  public final AppCompatTextView time4Start;

  @NonNull
  public final AppCompatTextView time4Tv;

  @NonNull
  public final View time4Tv1;

  @NonNull
  public final ConstraintLayout time5;

  @NonNull
  public final AppCompatTextView time5End;

  @NonNull
  public final AppCompatTextView time5Start;

  @NonNull
  public final AppCompatTextView time5Tv;

  @NonNull
  public final View time5Tv1;

  @NonNull
  public final ConstraintLayout time6;

  @NonNull
  public final AppCompatTextView time6End;

  @NonNull
  public final AppCompatTextView time6Start;

  @NonNull
  public final AppCompatTextView time6Tv;

  @NonNull
  public final View time6Tv1;

  @NonNull
  public final ConstraintLayout time7;

  @NonNull
  public final AppCompatTextView time7End;

  @NonNull
  public final AppCompatTextView time7Start;

  @NonNull
  public final AppCompatTextView time7Tv;

  @NonNull
  public final View time7Tv1;

  @NonNull
  public final ConstraintLayout time8;

  @NonNull
  public final AppCompatTextView time8End;

  @NonNull
  public final AppCompatTextView time8Start;

  @NonNull
  public final AppCompatTextView time8Tv;

  @NonNull
  public final View time8Tv1;

  /**
   * The only field of type TitleViewForStandard; any behaviour beyond View comes from that class,
   * not from this binding.
   */
  @NonNull
  public final TitleViewForStandard title;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * weekGp shows or hides its members together.
   */
  @NonNull
  public final Group weekGp;

  @NonNull
  public final ConstraintLayout weekLy;

  /**
   * Each bindable input is null until its setter runs, and its getter returns the last stored
   * reference, null included.
   */
  @Bindable
  protected ObservableField<Boolean> mClient1;

  @Bindable
  protected ObservableField<Boolean> mClient2;

  /**
   * Boxed Integer: a caller that unboxes get() must handle a field that holds null, or unboxing
   * throws NullPointerException.
   */
  @Bindable
  protected ObservableField<Integer> mNumber;

  @Bindable
  protected ObservableField<Boolean> mClient3;

  /**
   * Unlike the other five inputs, this is a bean rather than an ObservableField, so a new value
   * arrives by passing a whole object to setNotDistur.
   */
  @Bindable
  protected NotDisturbBean mNotDistur;

  @Bindable
  protected ObservableField<Boolean> mClient4;

  /**
   * Many parameters share a type, so a swapped pair would still compile but store the wrong view
   * in a field. Arguments must follow exactly this order.
   */
  protected NotDisturbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allowInterruption,
      ConstraintLayout allowInterruption1,
      ConstraintLayout allowInterruption2,
      ConstraintLayout allowInterruption3,
      ConstraintLayout allowInterruption4,
      AppCompatImageView client1,
      AppCompatImageView client2,
      AppCompatImageView client3,
      AppCompatImageView client4,
      AppCompatImageView clientEidt,
      FrameLayout fl,
      View line,
      View line1,
      ConstraintLayout time1,
      AppCompatTextView time1End,
      AppCompatTextView time1Start,
      AppCompatTextView time1Tv,
      View time1Tv1,
      ConstraintLayout time2,
      AppCompatTextView time2End,
      AppCompatTextView time2Start,
      AppCompatTextView time2Tv,
      View time2Tv1,
      ConstraintLayout time3,
      AppCompatTextView time3End,
      AppCompatTextView time3Start,
      AppCompatTextView time3Tv,
      View time3Tv1,
      ConstraintLayout time4,
      AppCompatTextView time4End,
      AppCompatTextView time4Start,
      AppCompatTextView time4Tv,
      View time4Tv1,
      ConstraintLayout time5,
      AppCompatTextView time5End,
      AppCompatTextView time5Start,
      AppCompatTextView time5Tv,
      View time5Tv1,
      ConstraintLayout time6,
      AppCompatTextView time6End,
      AppCompatTextView time6Start,
      AppCompatTextView time6Tv,
      View time6Tv1,
      ConstraintLayout time7,
      AppCompatTextView time7End,
      AppCompatTextView time7Start,
      AppCompatTextView time7Tv,
      View time7Tv1,
      ConstraintLayout time8,
      AppCompatTextView time8End,
      AppCompatTextView time8Start,
      AppCompatTextView time8Tv,
      View time8Tv1,
      TitleViewForStandard title,
      Group weekGp,
      ConstraintLayout weekLy) {
    // _localFieldCount sets how many observable inputs ViewDataBinding can track with listeners;
    // the caller chooses the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowInterruption = allowInterruption;
    this.allowInterruption1 = allowInterruption1;
    this.allowInterruption2 = allowInterruption2;
    this.allowInterruption3 = allowInterruption3;
    this.allowInterruption4 = allowInterruption4;
    this.client1 = client1;
    this.client2 = client2;
    this.client3 = client3;
    this.client4 = client4;
    this.clientEidt = clientEidt;
    this.fl = fl;
    this.line = line;
    this.line1 = line1;
    this.time1 = time1;
    this.time1End = time1End;
    this.time1Start = time1Start;
    this.time1Tv = time1Tv;
    this.time1Tv1 = time1Tv1;
    this.time2 = time2;
    this.time2End = time2End;
    this.time2Start = time2Start;
    this.time2Tv = time2Tv;
    this.time2Tv1 = time2Tv1;
    this.time3 = time3;
    this.time3End = time3End;
    this.time3Start = time3Start;
    this.time3Tv = time3Tv;
    this.time3Tv1 = time3Tv1;
    this.time4 = time4;
    this.time4End = time4End;
    this.time4Start = time4Start;
    this.time4Tv = time4Tv;
    this.time4Tv1 = time4Tv1;
    this.time5 = time5;
    this.time5End = time5End;
    this.time5Start = time5Start;
    this.time5Tv = time5Tv;
    this.time5Tv1 = time5Tv1;
    this.time6 = time6;
    this.time6End = time6End;
    this.time6Start = time6Start;
    this.time6Tv = time6Tv;
    this.time6Tv1 = time6Tv1;
    this.time7 = time7;
    this.time7End = time7End;
    this.time7Start = time7Start;
    this.time7Tv = time7Tv;
    this.time7Tv1 = time7Tv1;
    this.time8 = time8;
    this.time8End = time8End;
    this.time8Start = time8Start;
    this.time8Tv = time8Tv;
    this.time8Tv1 = time8Tv1;
    this.title = title;
    this.weekGp = weekGp;
    this.weekLy = weekLy;
  }

  /**
   * Abstract so the implementation can register a listener on the new field and schedule a rebind;
   * the getter after it only reads the stored reference.
   */
  public abstract void setClient1(@Nullable ObservableField<Boolean> client1);

  @Nullable
  public ObservableField<Boolean> getClient1() {
    return mClient1;
  }

  public abstract void setClient2(@Nullable ObservableField<Boolean> client2);

  @Nullable
  public ObservableField<Boolean> getClient2() {
    return mClient2;
  }

  public abstract void setNumber(@Nullable ObservableField<Integer> number);

  @Nullable
  public ObservableField<Integer> getNumber() {
    return mNumber;
  }

  public abstract void setClient3(@Nullable ObservableField<Boolean> client3);

  @Nullable
  public ObservableField<Boolean> getClient3() {
    return mClient3;
  }

  /**
   * Receives the bean that getNotDistur returns later; the stored reference stays null until this
   * runs.
   */
  public abstract void setNotDistur(@Nullable NotDisturbBean notDistur);

  @Nullable
  public NotDisturbBean getNotDistur() {
    return mNotDistur;
  }

  public abstract void setClient4(@Nullable ObservableField<Boolean> client4);

  @Nullable
  public ObservableField<Boolean> getClient4() {
    return mClient4;
  }

  @NonNull
  public static NotDisturbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which may be null, and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotDisturbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NotDisturbLayoutBinding>inflateInternal(inflater, R.layout.not_disturb_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NotDisturbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotDisturbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters until a caller adds it
    // somewhere.
    return ViewDataBinding.<NotDisturbLayoutBinding>inflateInternal(inflater, R.layout.not_disturb_layout, null, false, component);
  }

  public static NotDisturbLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotDisturbLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from not_disturb_layout for this cast to hold.
    return (NotDisturbLayoutBinding)bind(component, view, R.layout.not_disturb_layout);
  }
}
