/*
 * Hosts the LAN IP search page inside this fragment's container and drives its title bar. Each
 * view creation adds a fresh IPConnectionSearchFragment and resets the back-removal flag. The
 * right title button asks that child to toggle select-all and relabels itself from the result.
 * searchDevice and searchDeviceStop forward to the controller singleton, and back press first
 * removes the child unless the flag was cleared.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * 局域网（IP 直连）添加设备：标题栏右边是全选/取消全选，内容是 IPConnectionSearchFragment 的搜索结果。
 * 搜索经 IPDirectConnectionController 发出，结果由它按 tag 发给搜索页。
 */
public class AddDeviceIpFragment extends BaseFragment {

    public static final String TAG = "AddDeviceIpFragment";
    private TitleView titleView;
    private IPConnectionSearchFragment mIPConnectionSearchFragment;
    /**
     * 返回时是否先移除搜索页（添加成功后置 false，整页直接退出）
     */
    private boolean romveIPConnectionSearchFragment = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_ip_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on every view creation, so a false left from an earlier visit does not skip
        // removing the new search page.
        romveIPConnectionSearchFragment = true;
        titleView = view.findViewById(R.id.add_device_ip_layout_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.add_device_ip_title),
                mActivity.getResources().getString(R.string.all_select), this);
        mIPConnectionSearchFragment = new IPConnectionSearchFragment();
        // A new child is created each time; the tag lets it be found by
        // IPConnectionSearchFragment.TAG.
        replaceFragment(mIPConnectionSearchFragment, R.id.add_device_ip_layout_fl, IPConnectionSearchFragment.TAG);
    }

    public void editRigthTV(String text) {
        // titleView is null until onViewCreated runs, so a call made earlier is ignored.
        if (titleView != null) {
            titleView.setTitleRightTV(text);
        }
    }

    public void searchDevice() {
        IPDirectConnectionController.getInstance().searchDevice();
    }

    public void searchDeviceStop() {
        IPDirectConnectionController.getInstance().searchDeviceStop();
    }

    public void setRomveIPConnectionSearchFragment(boolean romve) {
        romveIPConnectionSearchFragment = romve;
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void rigthClick() {
        if (mIPConnectionSearchFragment != null && mIPConnectionSearchFragment.isAdded()) {
            // select() reports whether everything is now selected: true shows the cancel-all
            // label, and false shows select-all again.
            boolean all = mIPConnectionSearchFragment.select();
            editRigthTV(mActivity.getResources().getString(all ? R.string.all_select_no : R.string.all_select));
        }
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

    /**
     * 返回时先移除搜索页（它会停止搜索），再交给上层退出本页
     */
    @Override
    public boolean onBackPressed() {
        if (romveIPConnectionSearchFragment && mIPConnectionSearchFragment != null && mIPConnectionSearchFragment.isAdded()) {
            removeFragment(mIPConnectionSearchFragment);
        }
        return false;
    }
}
