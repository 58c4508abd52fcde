/*
 * Lets the user edit their nickname on a single text field that is prefilled from the cached user
 * info when a view is created. Saving trims the text, rejects blank input with a toast, hides the
 * keyboard and passes the name to the parent fragment's requestNickName. The back arrow hides the
 * keyboard and leaves through the activity's back handling.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.TitleView;

/**
 * 修改用户资料（editType 1：昵称）。保存时交给上层个人设置页请求服务器，成功后由它关闭本页
 */
public class UserInfomationEditFragment extends BaseFragment<UserInfomationFragment> {
    public static final String TAG = "UserInfomationEditFragment";
    public static final int EDIT_NICKNAME = 1;
    /**
     * Defaults to EDIT_NICKNAME, and only that value triggers the prefill. setEditType therefore
     * has to be called before onViewCreated for a different value to take effect.
     */
    private int editType = EDIT_NICKNAME;
    TitleView title;
    EditText editText;

    public void setEditType(int editType) {
        this.editType = editType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_edit_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.user_info_edit_title);
        editText = view.findViewById(R.id.user_info_edit_et);
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.black);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.user_nickname), mActivity.getResources().getString(R.string.light_bord_save), this);
        UserInfoBean userInfo = UserInfoController.getInstance().getUserInfoBean();
        // The field is filled only when cached info exists and the nickname is non-empty;
        // otherwise it keeps whatever the layout provides.
        if (editType == EDIT_NICKNAME && userInfo != null && !TextUtils.isEmpty(userInfo.getUserNick())) {
            editText.setText(userInfo.getUserNick());
            // Puts the cursor after the last character, so a nickname "Tom" gets selection index
            // 3.
            editText.setSelection(userInfo.getUserNick().length());
        }
    }

    @Override
    public void rigthClick() {
        // Trimming makes input of only spaces count as empty, so it hits the toast below instead
        // of being sent.
        String nickName = editText.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_nickname));
            return;
        }
        Utils.HideKeyboard(mActivity);
        // Without a parent fragment nothing is sent and the page stays open, even though the
        // keyboard has already been hidden.
        if (getMyParentFragment() != null) {
            getMyParentFragment().requestNickName(nickName);
        }
    }

    @Override
    public void leftClick() {
        Utils.HideKeyboard(mActivity);
        // Back handling runs before the base leftClick.
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
