package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Device time and daylight-saving settings. In 2.0.29 nothing opens this page and its content cannot be read from its callers
 * (only SureCancleDialogFragment reports to it): it keeps what it is given and shows its title.
 */
public class DeviceTimeAndDstSetFragment extends BaseFragment {

    public static final String TAG = "DeviceTimeAndDstSetFragment";
    private String mSureContent;
    private Integer mOffsetTime;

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
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_set), this);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    /**
     * SureCancleDialogFragment 确认，带着它显示的内容
     */
    public void selectSure(String content) {
        this.mSureContent = content;
    }

    /**
     * OffsetTimeChooseFragment 选中的夏令时偏移（分钟）
     */
    public void changeOffsetTime(Integer offset) {
        this.mOffsetTime = offset;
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
