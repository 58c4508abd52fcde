package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Old password reset page. In 2.0.29 only HomeAcitivty.creatFragment(12292), which nothing calls (password reset is ForgetPassWordFragment)
 * opens it, and its content cannot be read from the callers: it keeps what it is given and shows its title.
 */
public class ForgetPasswordFragment extends BaseFragment {

    public static final String TAG = "ForgetPasswordFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_title_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.app_name), this);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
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
