/*
 * Binds the ten views of EditUserInfoChildFragment's layout, the title, the input boxes, their
 * section containers and the nickname clear icon, to the fragment's fields, following the
 * ButterKnife Unbinder contract. The constructor looks up each view by id inside the source view
 * and casts it to the field's type. unbind nulls every field and works only once, because it
 * clears target first and a second call throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class EditUserInfoChildFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards means the bindings are already released.
   */
  private EditUserInfoChildFragment target;

  @UiThread
  public EditUserInfoChildFragment_ViewBinding(EditUserInfoChildFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws and names the field,
    // so the layout must contain all ten views, including the sections that init hides.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.editUserOldpassword = Utils.findRequiredViewAsType(source, R.id.edit_user_oldpassword, "field 'editUserOldpassword'", EditText.class);
    target.editUserNewpassword = Utils.findRequiredViewAsType(source, R.id.edit_user_newpassword, "field 'editUserNewpassword'", EditText.class);
    target.editUserSureNewpassword = Utils.findRequiredViewAsType(source, R.id.edit_user_sure_newpassword, "field 'editUserSureNewpassword'", EditText.class);
    target.editUserPasswordCl = Utils.findRequiredViewAsType(source, R.id.edit_user_password_cl, "field 'editUserPasswordCl'", ConstraintLayout.class);
    target.editUserNickname = Utils.findRequiredViewAsType(source, R.id.edit_user_nickname, "field 'editUserNickname'", EditText.class);
    target.editUserNicknameCl = Utils.findRequiredViewAsType(source, R.id.edit_user_nickname_cl, "field 'editUserNicknameCl'", ConstraintLayout.class);
    target.editUserAddre = Utils.findRequiredViewAsType(source, R.id.edit_user_addre, "field 'editUserAddre'", EditText.class);
    target.editUserAddressCl = Utils.findRequiredViewAsType(source, R.id.edit_user_address_cl, "field 'editUserAddressCl'", ConstraintLayout.class);
    target.editUserNickClear = Utils.findRequiredViewAsType(source, R.id.edit_user_nick_clear, "field 'editUserNickClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any further unbind call fails at the check above
    // instead of running twice.
    this.target = null;

    target.title = null;
    target.editUserOldpassword = null;
    target.editUserNewpassword = null;
    target.editUserSureNewpassword = null;
    target.editUserPasswordCl = null;
    target.editUserNickname = null;
    target.editUserNicknameCl = null;
    target.editUserAddre = null;
    target.editUserAddressCl = null;
    target.editUserNickClear = null;
  }
}
