/*
 * Connects the personal-settings layout to the fields of a UserInfomationFragment through the
 * constructor, which must run on the UI thread after that layout is inflated. Each field gets the
 * view whose id it names, cast to the declared class. unbind later sets the same twelve fields to
 * null. Because unbind gives up the target reference, a binding can be cleared only once.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixvanor.seeeasyf.view.TitleView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;

/**
 * Binds the view fields of UserInfomationFragment (user_infomation_layout) and clears them on unbind.
 */
public class UserInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind recognises bindings that
   * were already cleared.
   */
  private UserInfomationFragment target;

  @UiThread
  public UserInfomationFragment_ViewBinding(UserInfomationFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails with an exception quoting the field description
    // when the id is absent from source or the view has another class. A layout change that
    // removes or retypes one of these views therefore fails here at bind time.
    target.userInfoLayoutExitLogin = Utils.findRequiredViewAsType(source, R.id.user_info_layout_exit_login, "field 'userInfoLayoutExitLogin'", TextView.class);
    target.account2 = Utils.findRequiredViewAsType(source, R.id.account2, "field 'account2'", TextView.class);
    // Several rows are bound as ConstraintLayout rather than TextView, so the layout must keep
    // them as ConstraintLayout for the cast to succeed.
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.user_info_layout_bind_phone, "field 'bindPhone'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userInfoLayoutEditNickname = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_nickname, "field 'userInfoLayoutEditNickname'", ConstraintLayout.class);
    target.userInfoLayoutEditNicknameTvRight = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_nickname_tv_right, "field 'userInfoLayoutEditNicknameTvRight'", TextView.class);
    target.userInfoLayoutEditPassword = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_password, "field 'userInfoLayoutEditPassword'", ConstraintLayout.class);
    target.mEwmLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_ewm, "field 'mEwmLayout'", ConstraintLayout.class);
    target.unAccount = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_unaccount, "field 'unAccount'", ConstraintLayout.class);
    target.mAccountTransfer = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_account_transfer, "field 'mAccountTransfer'", ConstraintLayout.class);
    target.userInfoLayoutUserIcon = Utils.findRequiredViewAsType(source, R.id.user_info_layout_user_icon, "field 'userInfoLayoutUserIcon'", ImageView.class);
    target.userInfoLayoutTitle = Utils.findRequiredViewAsType(source, R.id.user_info_layout_title, "field 'userInfoLayoutTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfomationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the instance holds no
    // fragment reference once unbind returns.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without keeping the old
    // views reachable.
    target.userInfoLayoutExitLogin = null;
    target.account2 = null;
    target.bindPhone = null;
    target.userName = null;
    target.userInfoLayoutEditNickname = null;
    target.userInfoLayoutEditNicknameTvRight = null;
    target.userInfoLayoutEditPassword = null;
    target.mEwmLayout = null;
    target.unAccount = null;
    target.mAccountTransfer = null;
    target.userInfoLayoutUserIcon = null;
    target.userInfoLayoutTitle = null;
  }
}
