package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Person detection of a LAN-direct device. In 2.0.29 nothing opens this page (its host DeviceAI4DirectFragment is
 * opened only by HomeAcitivty.enterI8HDeviceAIFragment, which nothing calls); it shows its title and holds the current
 * channel, which the direct zone pages play.
 */
public class AIPersonSet4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {

    public static final String TAG = "AIPersonSet4DirectFragment";

    static int mCurChannel = 1;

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
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.smart_string_person), this);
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
