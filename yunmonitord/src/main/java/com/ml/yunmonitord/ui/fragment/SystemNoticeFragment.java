/*
 * Displays a server notice dialog whose title and message come from a ServerNotifyBean that is
 * passed in with setData before it is shown. Its only button dismisses it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

public class SystemNoticeFragment extends BaseDialogFragment {
    public final static String TAG = SystemNoticeFragment.class.getSimpleName();
    ServerNotifyBean serverMaintenanceInfo;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.context)
    TextView mContext;
    @BindView(R.id.sure)
    TextView mSure;

    @Override
    public int[] getDialogWH() {
        // Size is 280 by 230 dp converted to pixels from the host activity's resources, so
        // mActivity must already be set.
        return new int[]{ mActivity.getResources().getDimensionPixelSize(R.dimen.dp_280), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)};
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_notice_layout;
    }

    @Override
    public void initCreat() {
        // With no data set, the title and message keep whatever text the layout defines.
        if (null != serverMaintenanceInfo) {
            mTitle.setText(serverMaintenanceInfo.getTitle());
            mContext.setText(serverMaintenanceInfo.getMessage());
        }
        mSure.setOnClickListener(this);
    }

    /**
     * Only stores the bean; the views are filled once, in initCreat.
     */
    public void setData(ServerNotifyBean serverMaintenanceInfo) {
        this.serverMaintenanceInfo = serverMaintenanceInfo;
    }
}
