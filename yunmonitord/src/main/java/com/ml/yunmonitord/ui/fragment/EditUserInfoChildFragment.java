/*
 * Handles one edit form for the signed-in user: either a new nickname or a password change, chosen
 * by the edit type set before creation. init shows the section that matches the type and sets the
 * title. onViewStateRestored empties the inputs and prefills the current nickname. The right title
 * button runs editSure, which checks the inputs and, if they pass, forwards the request to the
 * parent UserInfoFragment.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

public class EditUserInfoChildFragment extends BaseFragment<UserInfoFragment> implements View.OnClickListener {

    public static final String TAG = "EditUserInfoChildFragment";
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.edit_user_oldpassword)
    EditText editUserOldpassword;
    @BindView(R.id.edit_user_newpassword)
    EditText editUserNewpassword;
    @BindView(R.id.edit_user_sure_newpassword)
    EditText editUserSureNewpassword;
    @BindView(R.id.edit_user_password_cl)
    ConstraintLayout editUserPasswordCl;
    @BindView(R.id.edit_user_nickname)
    EditText editUserNickname;
    @BindView(R.id.edit_user_nickname_cl)
    ConstraintLayout editUserNicknameCl;
    @BindView(R.id.edit_user_addre)
    EditText editUserAddre;
    @BindView(R.id.edit_user_address_cl)
    ConstraintLayout editUserAddressCl;
    @BindView(R.id.edit_user_nick_clear)
    ImageView editUserNickClear;
    /**
     * Read by init when the fragment is created, so setEditType has to be called before then to
     * take effect.
     */
    private int nowEditType = TYPE_EDIT_NICKNAME;

    /**
     * Selector values for setEditType; the address type gets no layout or action in init or
     * editSure.
     */
    public static final int TYPE_EDIT_NICKNAME = 0X001;
    public static final int TYPE_EDIT_PASSWORD = 0X002;
    public static final int TYPE_EDIT_ADDRESS = 0X003;

    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.font_base_color);
        init();
    }

    public void setEditType(int type) {
        nowEditType = type;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // The activity goes back only when flagLeftClick returns false.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }



    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs on every view restore, so returning to this form never shows old password text. The
        // nickname box is refilled with the current nickname only in nickname mode.
        editUserOldpassword.getText().clear();
        editUserNewpassword.getText().clear();
        if (nowEditType == TYPE_EDIT_NICKNAME) {
            editUserNickname.setText(UserInfoController.getInstance().getUserInfoBean().getUserNick());
        } else {
            editUserNickname.getText().clear();
        }
        editUserSureNewpassword.getText().clear();
        editUserAddre.getText().clear();
    }

    private void init() {
        // Registers this fragment as the clear icon's click listener; onSingleClick empties the
        // nickname box when that id arrives.
        editUserNickClear.setOnClickListener(this);
        switch (nowEditType) {
            case TYPE_EDIT_NICKNAME:
                title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.edit_nickname), mActivity.getResources().getString(R.string.light_bord_save), this);
                editUserNicknameCl.setVisibility(View.VISIBLE);
                editUserPasswordCl.setVisibility(View.GONE);
                editUserAddressCl.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_PASSWORD:
                title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.edit_password), mActivity.getResources().getString(R.string.complete), this);
                editUserNicknameCl.setVisibility(View.GONE);
                editUserPasswordCl.setVisibility(View.VISIBLE);
                editUserAddressCl.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_ADDRESS:
                break;
            // Any unknown type falls back to nickname mode and is stored, so editSure later
            // handles it as a nickname edit.
            default:
                nowEditType = TYPE_EDIT_NICKNAME;
                title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.edit_nickname), mActivity.getResources().getString(R.string.light_bord_save), this);
                editUserNicknameCl.setVisibility(View.VISIBLE);
                editUserPasswordCl.setVisibility(View.GONE);
                editUserAddressCl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_user_info_child_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.edit_user_nick_clear:
                editUserNickname.getText().clear();
                break;
        }
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        editSure();
    }

    private void editSure() {
        switch (nowEditType) {
            case TYPE_EDIT_NICKNAME:
                // All plain spaces are removed before the checks, so "a b" is sent as "ab".
                String newNickname = editUserNickname.getText().toString().replace(" ", "");
                if (checkNickname(newNickname)) {
                    requestNickName(newNickname);
                }
                break;
            case TYPE_EDIT_PASSWORD:
                String oldpassword = editUserOldpassword.getText().toString();
                String newpassword = editUserNewpassword.getText().toString();
                String surePassword = editUserSureNewpassword.getText().toString();
                // Nothing is sent unless checkPassword passes; each failed check shows its own
                // toast.
                if (checkPassword(oldpassword, newpassword, surePassword)) {
                    requestPassword(oldpassword, newpassword);
                }

                break;
        }
    }

    private void request(String cmd, int type) {

    }

    private void requestNickName(String newNickname) {
        getMyParentFragment().requestNickName(newNickname);
    }


    private void requestPassword(String oldpassword, String newpassword) {
        getMyParentFragment().requestPassword(oldpassword, newpassword);
    }

    private void requestAddress(String address) {

    }

    /**
     * Checks run in this order: the old password must be non-empty and 6 to 16 characters long.
     * The new password must differ from the old one and also be 6 to 16 characters. The
     * confirmation must equal the new password. For example, old "abc123" and new "abc123" fail at
     * the third check, and new "abc12" fails at the fourth.
     */
    private boolean checkPassword(String oldPassword, String newPassword, String surePassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_enter_old_password));
            return false;
        }
        if (oldPassword.length() < 6 || oldPassword.length() > 16) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_password_length_6_16_digits));
            return false;
        }
        if (oldPassword.equals(newPassword)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.old_and_new_passwords_match));
            return false;
        }
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.new_password_length_6_16_digits));
            return false;
        }
        if (!newPassword.equals(surePassword)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.new_password_not_match));
            return false;
        }
        return true;
    }

    /**
     * The nickname is first compared with the stored one, so an unchanged name is rejected before
     * the empty check. The length limit comes from the R.integer.nickname_max_length resource, not
     * from a constant in this code.
     */
    private boolean checkNickname(String newNickname) {
        UserInfoBean bean = UserInfoController.getInstance().getUserInfoBean();
        if (bean != null && bean.getUserNick() != null && bean.getUserNick().equals(newNickname)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.old_and_new_nicknames_match));
            return false;
        }
        if (TextUtils.isEmpty(newNickname)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_a_new_nickname));
            return false;
        }
        if (newNickname.length() > mActivity.getResources().getInteger(R.integer.nickname_max_length)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.nickname_cannot_be_longer_than_20));
            return false;
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears focus from every input when the fragment pauses.
        editUserOldpassword.clearFocus();
        editUserNewpassword.clearFocus();
        editUserSureNewpassword.clearFocus();
        editUserNickname.clearFocus();
        editUserAddre.clearFocus();
    }
}
