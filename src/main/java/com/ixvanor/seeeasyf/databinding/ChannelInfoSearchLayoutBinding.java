/*
 * Declares the abstract data-binding class for the channel_info_search_layout layout. It holds one
 * final reference per view and three bindable variables: userName, agreementType and bean. The
 * setters for those variables are abstract and left to a subclass, and the getters only return
 * whatever was stored last. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.channel_info_search_layout. The bind overloads cast the binding that
 * ViewDataBinding.bind returns for a view that is already inflated, so callers create the binding
 * here and then push data through the setters.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ChannelManageBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * View fields are final and assigned once in the constructor, from views the subclass has already
 * located in the inflated layout.
 */
public abstract class ChannelInfoSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clGateway;

  @NonNull
  public final ConstraintLayout clIP;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clUserName;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrow1;

  @NonNull
  public final AppCompatImageView ivArrow2;

  @NonNull
  public final AppCompatImageView ivArrow3;

  @NonNull
  public final AppCompatImageView ivArrow5;

  @NonNull
  public final AppCompatImageView ivArrow6;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * Of the text views, only tvAgreementText, tvGatewayText, tvIPText, tvMaskText and
   * tvUserNameText receive data from the subclass's bindings; the subclass never writes the text
   * of any other view.
   */
  @NonNull
  public final AppCompatTextView tvAgreementText;

  @NonNull
  public final AppCompatTextView tvGateway;

  @NonNull
  public final AppCompatTextView tvGatewayText;

  @NonNull
  public final AppCompatTextView tvIP;

  @NonNull
  public final AppCompatTextView tvIPText;

  @NonNull
  public final AppCompatTextView tvMask;

  @NonNull
  public final AppCompatTextView tvMaskText;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPasswordText;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNameText;

  /**
   * Set only through the subclass's setUserName, which also registers a listener, so later set()
   * calls on this ObservableField trigger a rebind of tvUserNameText.
   */
  protected ObservableField<String> userName;

  /**
   * Same pattern as userName; its current value is written into tvAgreementText.
   */
  protected ObservableField<String> agreementType;

  /**
   * The subclass reads its gateway, ip and netMask into three text views and registers it for
   * change callbacks, so a whole-object change notification refreshes them.
   */
  protected ChannelManageBean bean;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 3, one
   * slot per variable.
   */
  protected ChannelInfoSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAgreement, ConstraintLayout clGateway, ConstraintLayout clIP,
      ConstraintLayout clMask, ConstraintLayout clPassword, ConstraintLayout clUserName,
      FrameLayout fl, AppCompatImageView ivArrow, AppCompatImageView ivArrow1,
      AppCompatImageView ivArrow2, AppCompatImageView ivArrow3, AppCompatImageView ivArrow5,
      AppCompatImageView ivArrow6, TitleViewForStandard title, AppCompatTextView tvAgreement,
      AppCompatTextView tvAgreementText, AppCompatTextView tvGateway,
      AppCompatTextView tvGatewayText, AppCompatTextView tvIP, AppCompatTextView tvIPText,
      AppCompatTextView tvMask, AppCompatTextView tvMaskText, AppCompatTextView tvPassword,
      AppCompatTextView tvPasswordText, AppCompatTextView tvSave, AppCompatTextView tvUserName,
      AppCompatTextView tvUserNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgreement = clAgreement;
    this.clGateway = clGateway;
    this.clIP = clIP;
    this.clMask = clMask;
    this.clPassword = clPassword;
    this.clUserName = clUserName;
    this.fl = fl;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow5 = ivArrow5;
    this.ivArrow6 = ivArrow6;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvGateway = tvGateway;
    this.tvGatewayText = tvGatewayText;
    this.tvIP = tvIP;
    this.tvIPText = tvIPText;
    this.tvMask = tvMask;
    this.tvMaskText = tvMaskText;
    this.tvPassword = tvPassword;
    this.tvPasswordText = tvPasswordText;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
    this.tvUserNameText = tvUserNameText;
  }

  /**
   * Abstract so the implementation can move its change listener to the new object and mark its
   * dirty bit before the value is stored.
   */
  public abstract void setUserName(@Nullable ObservableField<String> userName);

  /**
   * Returns the stored reference unchanged; null until setUserName has been called.
   */
  @Nullable
  public ObservableField<String> getUserName() {
    return userName;
  }

  public abstract void setAgreementType(@Nullable ObservableField<String> agreementType);

  @Nullable
  public ObservableField<String> getAgreementType() {
    return agreementType;
  }

  /**
   * The implementation listens to the new bean, so replacing it also drops the listener on the
   * previous one.
   */
  public abstract void setBean(@Nullable ChannelManageBean bean);

  @Nullable
  public ChannelManageBean getBean() {
    return bean;
  }

  /**
   * Uses the default binding component and inflates without a parent.
   */
  @NonNull
  public static ChannelInfoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ChannelInfoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next overload; both pass this layout's id to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ChannelInfoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelInfoSearchLayoutBinding>inflateInternal(inflater, R.layout.channel_info_search_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChannelInfoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelInfoSearchLayoutBinding>inflateInternal(inflater, R.layout.channel_info_search_layout, null, false, component);
  }

  /**
   * For a view that was already inflated from channel_info_search_layout, for example by
   * setContentView, bound with the default component.
   */
  public static ChannelInfoSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelInfoSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really comes from this layout; bind resolves the
    // implementation from the layout id.
    return (ChannelInfoSearchLayoutBinding)bind(component, view, R.layout.channel_info_search_layout);
  }
}
