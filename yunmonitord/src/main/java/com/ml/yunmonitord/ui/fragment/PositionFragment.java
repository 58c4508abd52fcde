/*
 * Sets up a home tab page: after inflation the title view gets only a title text, and
 * changeStatusColor lets the host recolor the status bar when this tab is shown. Clicks and
 * messages are ignored, and onBackPressed returns false, leaving back handling to the caller.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * 首页的“位置”页签。只有 application_id 为指定定制版时首页才把它加进页签（见 HomePageFragment2.checkHasPosition），
 * 本版本只显示标题。
 */
public class PositionFragment extends BaseFragment {

    public static final String TAG = "PositionFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_position_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.position_layout_title)).initTitleViewOnlyHasTitle(mActivity.getResources().getString(R.string.position), null);
    }

    /**
     * 切到本页签时的状态栏颜色（与“我的”页一致）
     */
    public void changeStatusColor() {
        // mActivity is null before attach or after detach, and the cast requires the host to be
        // HomeAcitivty; any other activity would throw.
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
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

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
