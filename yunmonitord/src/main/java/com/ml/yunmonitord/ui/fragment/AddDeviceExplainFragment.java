/*
 * Shows a caller-supplied explanation text under a titled header, turning the status bar blue
 * while visible and white when its view is destroyed.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

public class AddDeviceExplainFragment extends BaseFragment {
    public static final String TAG = "AddDeviceExplainFragment";
    @BindView(R.id.adddeviceexplain_layout_title)
    TitleView adddeviceexplainLayoutTitle;
    @BindView(R.id.adddeviceexplain_layout_explain)
    TextView adddeviceexplainLayoutExplain;
    /**
     * Empty until setExplainType is called; the text reaches the view only in initCreat, so it
     * must be set before the view is created.
     */
    String mExplain = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_explain_layout;
    }

    @Override
    public void initCreat() {
        adddeviceexplainLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.explain), this);
        adddeviceexplainLayoutExplain.setText(mExplain);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
    }

    @Override
    public void onDestroyView() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        super.onDestroyView();
    }

    public void setExplainType(String explain) {
        mExplain = explain;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        // Navigates back only when flagLeftClick returns false, then runs the base class handling.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {

    }
}
