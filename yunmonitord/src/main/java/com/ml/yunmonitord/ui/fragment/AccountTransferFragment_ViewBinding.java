/*
 * Fills the account-transfer fragment's title, username and verification-code inputs, and get-code
 * text from its layout, and clears them again on unbind. The lookups happen once, in the
 * constructor, and unbind may be called only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AccountTransferFragment to the views of its layout.
 */
public class AccountTransferFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null after that marks the binding as spent.
   */
  private AccountTransferFragment target;

  @UiThread
  public AccountTransferFragment_ViewBinding(AccountTransferFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when source lacks the id or the view is not
    // of the stated type, so a layout change fails here at bind time.
    target.mAccountTransferLayoutTitle = Utils.findRequiredViewAsType(source, R.id.account_transfer_layout_title, "field 'mAccountTransferLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.mAccountTransferLayoutUsernameEt = Utils.findRequiredViewAsType(source, R.id.account_transfer_layout_username_et, "field 'mAccountTransferLayoutUsernameEt'", android.widget.EditText.class);
    target.mAccountTransferLayoutVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.account_transfer_layout_verification_code_et, "field 'mAccountTransferLayoutVerificationCodeEt'", android.widget.EditText.class);
    target.mAccountTransferLayoutGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.account_transfer_layout_get_verification_code, "field 'mAccountTransferLayoutGetVerificationCode'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransferFragment target = this.target;
    // A second unbind finds null here and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountTransferLayoutTitle = null;
    target.mAccountTransferLayoutUsernameEt = null;
    target.mAccountTransferLayoutVerificationCodeEt = null;
    target.mAccountTransferLayoutGetVerificationCode = null;
  }
}
