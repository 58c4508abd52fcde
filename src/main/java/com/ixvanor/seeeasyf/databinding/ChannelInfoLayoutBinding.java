/*
 * Declares the typed handle for the channel info screen: one final field per view with an id, four
 * protected slots for the values the layout displays, and static factories that inflate or bind
 * the layout. Subclasses supply the views, already found and cast, through the constructor. They
 * also implement the four setters, which store a value and schedule the text to be refreshed; the
 * getters here only return what the last setter stored. Every factory funnels into ViewDataBinding
 * with R.layout.channel_info_layout, so the returned object is the concrete binding for that
 * layout, cast to this type.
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

import com.ixvanor.seeeasyf.bean.ChannelManageBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract because the setters and the rebinding logic live in ChannelInfoLayoutBindingImpl.
 */
public abstract class ChannelInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clIP;

  @NonNull
  public final ConstraintLayout clNetworkCard;

  @NonNull
  public final ConstraintLayout clNetworkType;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPort;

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
  public final AppCompatImageView ivArrow4;

  @NonNull
  public final AppCompatImageView ivArrow5;

  @NonNull
  public final AppCompatImageView ivArrow6;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Each tvX/tvXText pair splits a label from its value. In ChannelInfoLayoutBindingImpl only
   * tvAgreementText, tvIPText, tvPortText, tvNetworkCardText, tvNetworkTypeText and tvUserNameText
   * receive bound text; tvPasswordText gets none.
   */
  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAgreementText;

  @NonNull
  public final AppCompatTextView tvIP;

  @NonNull
  public final AppCompatTextView tvIPText;

  @NonNull
  public final AppCompatTextView tvNetworkCard;

  @NonNull
  public final AppCompatTextView tvNetworkCardText;

  @NonNull
  public final AppCompatTextView tvNetworkType;

  @NonNull
  public final AppCompatTextView tvNetworkTypeText;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPasswordText;

  @NonNull
  public final AppCompatTextView tvPort;

  @NonNull
  public final AppCompatTextView tvPortText;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNameText;

  /**
   * Protected so that only the subclass setters assign these four. They stay null until set, and
   * while one is null the subclass passes null text to the matching view.
   */
  protected ObservableField<String> agreementType;

  protected ChannelManageBean bean;

  protected ObservableField<String> cardType;

  protected ObservableField<String> networkType;

  /**
   * _localFieldCount tells ViewDataBinding how many observed values to track, and the subclass
   * passes 4. The view arguments must arrive in exactly this order, since the caller matches them
   * by position.
   */
  protected ChannelInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAgreement, ConstraintLayout clIP, ConstraintLayout clNetworkCard,
      ConstraintLayout clNetworkType, ConstraintLayout clPassword, ConstraintLayout clPort,
      ConstraintLayout clUserName, FrameLayout fl, AppCompatImageView ivArrow,
      AppCompatImageView ivArrow1, AppCompatImageView ivArrow2, AppCompatImageView ivArrow3,
      AppCompatImageView ivArrow4, AppCompatImageView ivArrow5, AppCompatImageView ivArrow6,
      TitleViewForStandard title, AppCompatTextView tvAgreement,
      AppCompatTextView tvAgreementText, AppCompatTextView tvIP, AppCompatTextView tvIPText,
      AppCompatTextView tvNetworkCard, AppCompatTextView tvNetworkCardText,
      AppCompatTextView tvNetworkType, AppCompatTextView tvNetworkTypeText,
      AppCompatTextView tvPassword, AppCompatTextView tvPasswordText, AppCompatTextView tvPort,
      AppCompatTextView tvPortText, AppCompatTextView tvSave, AppCompatTextView tvUserName,
      AppCompatTextView tvUserNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgreement = clAgreement;
    this.clIP = clIP;
    this.clNetworkCard = clNetworkCard;
    this.clNetworkType = clNetworkType;
    this.clPassword = clPassword;
    this.clPort = clPort;
    this.clUserName = clUserName;
    this.fl = fl;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivArrow5 = ivArrow5;
    this.ivArrow6 = ivArrow6;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvIP = tvIP;
    this.tvIPText = tvIPText;
    this.tvNetworkCard = tvNetworkCard;
    this.tvNetworkCardText = tvNetworkCardText;
    this.tvNetworkType = tvNetworkType;
    this.tvNetworkTypeText = tvNetworkTypeText;
    this.tvPassword = tvPassword;
    this.tvPasswordText = tvPasswordText;
    this.tvPort = tvPort;
    this.tvPortText = tvPortText;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
    this.tvUserNameText = tvUserNameText;
  }

  /**
   * Implementations must also observe the field so that later set() calls refresh the view. A
   * plain assignment would show only the value present at the next pass.
   */
  public abstract void setAgreementType(@Nullable ObservableField<String> agreementType);

  @Nullable
  public ObservableField<String> getAgreementType() {
    return agreementType;
  }

  /**
   * The bean supplies IP, port and user name together, so replacing it refreshes those three views
   * at once.
   */
  public abstract void setBean(@Nullable ChannelManageBean bean);

  @Nullable
  public ChannelManageBean getBean() {
    return bean;
  }

  public abstract void setCardType(@Nullable ObservableField<String> cardType);

  @Nullable
  public ObservableField<String> getCardType() {
    return cardType;
  }

  public abstract void setNetworkType(@Nullable ObservableField<String> networkType);

  @Nullable
  public ObservableField<String> getNetworkType() {
    return networkType;
  }

  @NonNull
  public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: a non-null root supplies layout
    // parameters, and attachToRoot also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChannelInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.channel_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root takes no layout parameters from a container and is
    // returned unattached.
    return (ChannelInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.channel_info_layout, null, false, component);
  }

  public static ChannelInfoLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from channel_info_layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that ViewDataBinding can pick the binding class for this layout.
    // The result is then cast to this type.
    return (ChannelInfoLayoutBinding)bind(component, view, com.ixvanor.seeeasyf.R.layout.channel_info_layout);
  }
}
