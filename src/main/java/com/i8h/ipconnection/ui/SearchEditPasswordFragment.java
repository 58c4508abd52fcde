/*
 * Asks for a user name and password, starting empty with the password hidden, and hands both to a
 * LanSearchAdddDeviceFragment parent on confirm before closing. Neither value is checked, so empty
 * strings are passed on as they are. A toggle switches the password field between plain and masked
 * text and keeps the cursor at the end.
 */
package com.i8h.ipconnection.ui;

import android.text.InputType;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.SearchEditPasswordLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

public class SearchEditPasswordFragment extends BaseFragment<SearchEditPasswordLayoutBinding> {
    public static final String TAG = "SearchEditPasswordFragment";
    private ObservableField<String> userName;
    private ObservableField<String> password;
    private ObservableField<Boolean> showPassword;
    @Override
    public int getLayoutId() {
        return R.layout.search_edit_password_layout;
    }

    @Override
    protected void init() {
        userName = new ObservableField<>("");
        password = new ObservableField<>("");
        showPassword = new ObservableField<>(false);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setUserName(userName);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.sure:
                Fragment fragment = getParentFragment();
                // Only a parent of this type gets the values; otherwise confirm just closes the
                // page.
                if (fragment instanceof LanSearchAdddDeviceFragment){
                    ((LanSearchAdddDeviceFragment)fragment).changeUserNamePassword(userName.get(),password.get());
                }
                // falls through and closes the page
            case R.id.cancle:
            case R.id.root:
                mActivity.onBackPressed();
                break;
            case R.id.show_hidePassword:
                setshowPassword(!showPassword.get());
                // The flag picks the input type: true gives plain text, and false adds the
                // password variation, which masks the characters.
                getViewDataBinding().password.setInputType(
                        showPassword.get() ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor back at the end of the text after the input type change. This
                // needs password to hold a non-null string, which init sets up as empty.
                getViewDataBinding().password.setSelection(password.get().length());
                break;

        }
    }

    /**
     * Does nothing until init has created the field. notifyChange makes bound views refresh even
     * when the new value equals the old one.
     */
    void setshowPassword(boolean showPassword){
        if (this.showPassword != null){
            this.showPassword.set(showPassword);
            this.showPassword.notifyChange();
        }
    }
}
