/*
 * Keeps an origin value, a group body and a group name set by its caller. The back arrow goes
 * through the activity's back handling. This page consumes no back press and no message itself, so
 * both fall through to the host.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Channel page of a device group. In 2.0.29 only HomeAcitivty.enterGroupChannelFragment, which nothing calls
 * opens it, and its content cannot be read from the callers: it keeps what it is given and shows its title.
 */
public class DeviceGroupChannelFragment extends BaseFragment {

    public static final String TAG = "DeviceGroupChannelFragment";
    private int from;
    private DeviceGroupInfo.BodyBean mDeviceGroupInfo;
    private String groupName;

    public void setFrom(int value) {
        this.from = value;
    }

    public void setDeviceGroupInfo(DeviceGroupInfo.BodyBean value) {
        this.mDeviceGroupInfo = value;
    }

    public void setGroupName(String value) {
        this.groupName = value;
    }

    /**
     * 编辑框确认：本页的编辑框改的是分组名
     */
    public void editChange2(String text, int type) {
        // Whatever type is passed, the text replaces groupName; nothing is sent from here.
        this.groupName = text;
    }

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
        // This delegates to the activity's back handling rather than removing the page directly.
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
        // Returning false consumes nothing, so the host handles the back press.
        return false;
    }
}
