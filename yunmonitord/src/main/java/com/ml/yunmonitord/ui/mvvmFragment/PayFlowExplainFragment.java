/*
 * Static explanation screen. Its only action is the i_see button, which closes it through the
 * activity's back handling.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentPayFlowExplainLayoutBinding;

public class PayFlowExplainFragment extends BaseFragment<FragmentPayFlowExplainLayoutBinding> {

    public static final String TAG="PayFlowExplainFragment";

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void init() {
        // No other view gets a listener, so i_see is the only click onSingleClick can receive.
        getViewDataBinding().iSee.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.i_see:{
                mActivity.onBackPressed();
            }break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_flow_explain_layout;
    }
}
