package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Old country chooser. In 2.0.29 nothing opens this page and its content cannot be read from its callers
 * (only SureCancleDialogFragment reports to it): it keeps what it is given and shows its title.
 */
public class CountryFragment extends BaseFragment {

    public static final String TAG = "CountryFragment";
    private int mSureType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_title_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.please_select_country), this);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    /**
     * SureCancleDialogFragment 确认
     */
    public void selectSure(int type) {
        this.mSureType = type;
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
