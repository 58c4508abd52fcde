/*
 * Declares the binding type for the device transfer screen: it holds a final reference to each
 * named view of R.layout.device_transfer_layout, three observable string fields, and static
 * factories that inflate or bind that layout. The fields account, accountMy and code are only
 * stored here. The abstract setters leave it to a subclass to register them for change tracking
 * and schedule a rebind. The getters return whatever was last set, or null before any set. Every
 * factory relies on ViewDataBinding to create the binding for the layout id and casts the result
 * to this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceTransferLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clDeviceTransfer;

  @NonNull
  public final ConstraintLayout clExplain;

  @NonNull
  public final ConstraintLayout clTransfer;

  @NonNull
  public final ConstraintLayout clVerificationCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView ivTransfer;

  @NonNull
  public final ProgressBar loadingViewProgressbar;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvBinding;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvCodeAccount;

  @NonNull
  public final AppCompatTextView tvDeviceTransfer;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvFollowing;

  @NonNull
  public final AppCompatTextView tvSendCode;

  @NonNull
  public final AppCompatTextView tvToThisAccount;

  @NonNull
  public final AppCompatTextView tvTransfer;

  @NonNull
  public final AppCompatTextView tvTransferAgain;

  @NonNull
  public final AppCompatTextView tvVerificationCode;

  /**
   * Raw-typed holders for the bound observables; subclasses assign them in their setters and read
   * them when binding, and they stay null until a setter runs.
   */
  protected ObservableField account;

  protected ObservableField accountMy;

  protected ObservableField code;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for
   * updateRegistration. Each view argument is stored exactly as given, so a subclass must pass
   * every view in its matching position or the fields will point at the wrong views.
   */
  protected DeviceTransferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccount, ConstraintLayout clCode, ConstraintLayout clDeviceTransfer,
      ConstraintLayout clExplain, ConstraintLayout clTransfer, ConstraintLayout clVerificationCode,
      EditText etAccount, EditText etVerificationCode, FrameLayout fl, Guideline gl,
      AppCompatImageView ivTransfer, ProgressBar loadingViewProgressbar, TitleViewForStandard title,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4,
      AppCompatTextView tv5, AppCompatTextView tvAccount, AppCompatTextView tvBinding,
      AppCompatTextView tvButton, AppCompatTextView tvCodeAccount,
      AppCompatTextView tvDeviceTransfer, AppCompatTextView tvExplain,
      AppCompatTextView tvFollowing, AppCompatTextView tvSendCode, AppCompatTextView tvToThisAccount,
      AppCompatTextView tvTransfer, AppCompatTextView tvTransferAgain,
      AppCompatTextView tvVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clCode = clCode;
    this.clDeviceTransfer = clDeviceTransfer;
    this.clExplain = clExplain;
    this.clTransfer = clTransfer;
    this.clVerificationCode = clVerificationCode;
    this.etAccount = etAccount;
    this.etVerificationCode = etVerificationCode;
    this.fl = fl;
    this.gl = gl;
    this.ivTransfer = ivTransfer;
    this.loadingViewProgressbar = loadingViewProgressbar;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAccount = tvAccount;
    this.tvBinding = tvBinding;
    this.tvButton = tvButton;
    this.tvCodeAccount = tvCodeAccount;
    this.tvDeviceTransfer = tvDeviceTransfer;
    this.tvExplain = tvExplain;
    this.tvFollowing = tvFollowing;
    this.tvSendCode = tvSendCode;
    this.tvToThisAccount = tvToThisAccount;
    this.tvTransfer = tvTransfer;
    this.tvTransferAgain = tvTransferAgain;
    this.tvVerificationCode = tvVerificationCode;
  }

  /**
   * Accepts null; with a null field, the subclass shown binds null text into etAccount.
   */
  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return account;
  }

  public abstract void setAccountMy(@Nullable ObservableField<String> accountMy);

  @Nullable
  public ObservableField<String> getAccountMy() {
    return accountMy;
  }

  public abstract void setCode(@Nullable ObservableField<String> code);

  @Nullable
  public ObservableField<String> getCode() {
    return code;
  }

  @NonNull
  public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil and delegates to the overload
    // that takes a component explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, following the usual LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as a plain Object and handed on unchanged to inflateInternal together
    // with this layout id.
    return ViewDataBinding.<DeviceTransferLayoutBinding>inflateInternal(inflater, R.layout.device_transfer_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<DeviceTransferLayoutBinding>inflateInternal(inflater, R.layout.device_transfer_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from device_transfer_layout, using the default component.
   */
  public static DeviceTransferLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceTransferLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create for the view; the result is cast to this type.
    return (DeviceTransferLayoutBinding)bind(component, view, R.layout.device_transfer_layout);
  }
}
