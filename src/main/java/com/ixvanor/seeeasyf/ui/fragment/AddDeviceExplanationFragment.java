/*
 * Screen that shows one block of explanatory text under a title bar. It turns the host's status
 * bar blue when created and back to white when its view is destroyed. The text comes from
 * setExplainType. The back arrow leaves through the activity unless flagLeftClick reports true.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.view.TitleView;

public class AddDeviceExplanationFragment extends BaseFragment {
    public static final String TAG = "AddDeviceExplanationFragment";
    @BindView(R.id.adddeviceexplain_layout_title)
    TitleView adddeviceexplainLayoutTitle;
    @BindView(R.id.adddeviceexplain_layout_explain)
    TextView adddeviceexplainLayoutExplain;

    /**
     * Read once in initCreat, so setExplainType must be called before the view is created.
     */
    String mExplain = "";

    @Override
    public int getLayoutId() {
        return R.layout.add_device_explanation_layout;
    }

    @Override
    public void initCreat() {
        adddeviceexplainLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.explain), this);
        adddeviceexplainLayoutExplain.setText(mExplain);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
    }

    /**
     * The host must be a MainAcitivty for both status-bar calls, in initCreat and here.
     */
    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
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
        // flagLeftClick comes from the base class. The activity goes back only when it returns
        // false, and super.leftClick runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }
}
