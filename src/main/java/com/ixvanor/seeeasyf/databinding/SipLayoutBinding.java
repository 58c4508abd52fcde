/*
 * Declares the binding for sip_layout. It exposes the title view, six ConstraintLayout rows and
 * the FrameLayout editFl as final fields, set once in the constructor. It also holds two
 * variables, an ObservableField<Integer> number and a GB28181ParameterBean. Their setters are
 * abstract and left to a subclass, and the getters return the stored value, or null before any
 * set. Every inflate and bind overload resolves to R.layout.sip_layout, and the shorter forms fill
 * in DataBindingUtil's default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class SipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final ConstraintLayout sipServerNoLy;

  @NonNull
  public final ConstraintLayout sipServerDomainLy;

  @NonNull
  public final ConstraintLayout sipServerIpLy;

  @NonNull
  public final ConstraintLayout sipServerPortLy;

  @NonNull
  public final ConstraintLayout loginPasswordLy;

  @NonNull
  public final ConstraintLayout clientLy;

  @NonNull
  public final FrameLayout editFl;

  /**
   * An ObservableField, so its set calls can notify observers, unlike a plain Integer.
   */
  @Bindable
  protected ObservableField<Integer> mNumber;

  /**
   * Assigned only through setParameterBean, which a subclass implements.
   */
  @Bindable
  protected GB28181ParameterBean mParameterBean;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is how many
   * observable slots that subclass tracks.
   */
  protected SipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      ConstraintLayout sipServerNoLy,
      ConstraintLayout sipServerDomainLy,
      ConstraintLayout sipServerIpLy,
      ConstraintLayout sipServerPortLy,
      ConstraintLayout loginPasswordLy,
      ConstraintLayout clientLy,
      FrameLayout editFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.sipServerNoLy = sipServerNoLy;
    this.sipServerDomainLy = sipServerDomainLy;
    this.sipServerIpLy = sipServerIpLy;
    this.sipServerPortLy = sipServerPortLy;
    this.loginPasswordLy = loginPasswordLy;
    this.clientLy = clientLy;
    this.editFl = editFl;
  }

  /**
   * An implementation must store the value in mNumber, since getNumber reads only that field.
   */
  public abstract void setNumber(@Nullable ObservableField<Integer> number);

  @Nullable
  public ObservableField<Integer> getNumber() {
    return mNumber;
  }

  /**
   * As with setNumber, the value must reach mParameterBean for getParameterBean to return it.
   */
  public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);

  @Nullable
  public GB28181ParameterBean getParameterBean() {
    return mParameterBean;
  }

  @NonNull
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated sip_layout.
    return ViewDataBinding.<SipLayoutBinding>inflateInternal(inflater, R.layout.sip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view has no parent layout parameters and is not attached.
    return ViewDataBinding.<SipLayoutBinding>inflateInternal(inflater, R.layout.sip_layout, null, false, component);
  }

  public static SipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated sip_layout.
    return (SipLayoutBinding)bind(component, view, R.layout.sip_layout);
  }
}
