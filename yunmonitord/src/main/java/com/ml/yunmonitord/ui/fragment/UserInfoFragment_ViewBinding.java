/*
 * Binds UserInfoFragment's fourteen view fields to the views in the given source and clears them
 * all on unbind, in ButterKnife's generated binding pattern. The constructor fills every field at
 * once. unbind may run only once, because a second call finds target already null and throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted text names the field in that error.
    target.userInfoLayoutTitle = Utils.findRequiredViewAsType(source, R.id.user_info_layout_title, "field 'userInfoLayoutTitle'", TitleView.class);
    target.userInfoLayoutUserIcon = Utils.findRequiredViewAsType(source, R.id.user_info_layout_user_icon, "field 'userInfoLayoutUserIcon'", ImageView.class);
    target.userInfoLayoutEditPassword = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_password, "field 'userInfoLayoutEditPassword'", ConstraintLayout.class);
    target.userInfoLayoutEditNicknameTvRight = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_nickname_tv_right, "field 'userInfoLayoutEditNicknameTvRight'", TextView.class);
    target.userInfoLayoutEditNickname = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_nickname, "field 'userInfoLayoutEditNickname'", ConstraintLayout.class);
    target.userInfoLayoutEditAddressTvRight = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_address_tv_right, "field 'userInfoLayoutEditAddressTvRight'", TextView.class);
    target.userInfoLayoutEditAddress = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_address, "field 'userInfoLayoutEditAddress'", ConstraintLayout.class);
    target.userInfoLayoutExitLogin = Utils.findRequiredViewAsType(source, R.id.user_info_layout_exit_login, "field 'userInfoLayoutExitLogin'", TextView.class);
    target.wxLoginRemind = Utils.findRequiredViewAsType(source, R.id.wx_login_remind, "field 'wxLoginRemind'", TextView.class);
    target.mEwmLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_ewm, "field 'mEwmLayout'", ConstraintLayout.class);
    target.mAccountTransfer = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_account_transfer, "field 'mAccountTransfer'", ConstraintLayout.class);
    target.unAccount = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_unaccount, "field 'unAccount'", ConstraintLayout.class);
    target.bindEmail = Utils.findRequiredViewAsType(source, R.id.user_info_layout_bind_email, "field 'bindEmail'", ConstraintLayout.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.user_info_layout_bind_phone, "field 'bindPhone'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // target is nulled before the fields are cleared, so any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // on to it.
    target.userInfoLayoutTitle = null;
    target.userInfoLayoutUserIcon = null;
    target.userInfoLayoutEditPassword = null;
    target.userInfoLayoutEditNicknameTvRight = null;
    target.userInfoLayoutEditNickname = null;
    target.userInfoLayoutEditAddressTvRight = null;
    target.userInfoLayoutEditAddress = null;
    target.userInfoLayoutExitLogin = null;
    target.wxLoginRemind = null;
    target.mEwmLayout = null;
    target.mAccountTransfer = null;
    target.unAccount = null;
    target.bindEmail = null;
    target.bindPhone = null;
  }
}
