/*
 * Connects the views of an inflated login layout to fields of a LoginFragment, then lets them be
 * cleared again. The constructor looks up each view by resource id under source and stores it in
 * the matching field of the fragment, checking its type along the way. unbind reverses this by
 * nulling every field it set. It works only once, so each binding object pairs one construction
 * with at most one unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Implementing Unbinder lets the fragment keep this object and call unbind when its views are torn
 * down.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null from then on, which marks the binding as cleared.
   */
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // EditText; the quoted text names the field in that error.
    target.loginLayoutUsername = Utils.findRequiredViewAsType(source, R.id.login_layout_username, "field 'loginLayoutUsername'", EditText.class);
    target.loginLayoutPassword = Utils.findRequiredViewAsType(source, R.id.login_layout_password, "field 'loginLayoutPassword'", EditText.class);
    target.loginLayoutAutomaticLoginIm = Utils.findRequiredViewAsType(source, R.id.login_layout_automatic_login_im, "field 'loginLayoutAutomaticLoginIm'", ImageView.class);
    target.loginLayoutAutomaticLoginTv = Utils.findRequiredViewAsType(source, R.id.login_layout_automatic_login_tv, "field 'loginLayoutAutomaticLoginTv'", TextView.class);
    target.loginLayoutSavePasswordIm = Utils.findRequiredViewAsType(source, R.id.login_layout_save_password_im, "field 'loginLayoutSavePasswordIm'", ImageView.class);
    target.loginLayoutSavePasswordTv = Utils.findRequiredViewAsType(source, R.id.login_layout_save_password_tv, "field 'loginLayoutSavePasswordTv'", TextView.class);
    target.loginLayoutshowPassword = Utils.findRequiredViewAsType(source, R.id.login_layout_show_password, "field 'loginLayoutshowPassword'", ImageView.class);
    target.loginLayoutLogin = Utils.findRequiredViewAsType(source, R.id.login_layout_login, "field 'loginLayoutLogin'", TextView.class);
    target.loginLayoutRegister = Utils.findRequiredViewAsType(source, R.id.login_layout_register, "field 'loginLayoutRegister'", TextView.class);
    target.loginLayoutForgetPassword = Utils.findRequiredViewAsType(source, R.id.login_layout_forget_password, "field 'loginLayoutForgetPassword'", TextView.class);
    target.loginLayoutMain = Utils.findRequiredViewAsType(source, R.id.login_layout_main, "field 'loginLayoutMain'", LinearLayout.class);
    // line1 is stored as a plain View, so no type check is made here.
    target.line1 = Utils.findRequiredView(source, R.id.login_layout_line1, "field 'line1'");
    // The field loginLayoutIpConnect is bound to the id login_layout_ip_support.
    target.loginLayoutIpConnect = Utils.findRequiredViewAsType(source, R.id.login_layout_ip_support, "field 'loginLayoutIpConnect'", TextView.class);
    target.loginLayoutWxLogin = Utils.findRequiredViewAsType(source, R.id.login_layout_wx_login, "field 'loginLayoutWxLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.loginLayoutUsername = null;
    target.loginLayoutPassword = null;
    target.loginLayoutAutomaticLoginIm = null;
    target.loginLayoutAutomaticLoginTv = null;
    target.loginLayoutSavePasswordIm = null;
    target.loginLayoutSavePasswordTv = null;
    target.loginLayoutshowPassword = null;
    target.loginLayoutLogin = null;
    target.loginLayoutRegister = null;
    target.loginLayoutForgetPassword = null;
    target.loginLayoutMain = null;
    target.line1 = null;
    target.loginLayoutIpConnect = null;
    target.loginLayoutWxLogin = null;
  }
}
