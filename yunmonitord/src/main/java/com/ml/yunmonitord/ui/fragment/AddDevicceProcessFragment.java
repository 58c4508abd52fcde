/*
 * Shows progress while a device is being added. A handler raises a circular progress view by one
 * percent each second and mirrors the value as text. It stops at 99, so it never reports
 * completion on its own. stopProgressFail ends the ticking and shows a failure message instead.
 * Leaving the screen, by back press or by view destruction, tells the parent fragment to stop
 * adding the device. Two underlined hint texts open explanatory dialogs.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.view.CircleProgressView;
import com.ml.yunmonitord.view.TitleView;

public class AddDevicceProcessFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> {
    public static final String TAG = "AddDevicceProcessFragment";
    @BindView(R.id.add_device_process_layout_title)
    TitleView addDeviceSetWifiLayoutTitle;
    @BindView(R.id.add_device_process_layout_circleprogressview)
    CircleProgressView progressView;
    @BindView(R.id.add_device_process_layout_tv2)
    TextView tv2;
    @BindView(R.id.add_device_process_layout_tv3)
    TextView tv3;
    @BindView(R.id.add_device_process_layout_tv4)
    TextView tv4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_process_layout;
    }

    @Override
    public void initCreat() {
        addDeviceSetWifiLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.add_device), this);
        // The first progress tick runs one second after the view is set up.
        h.sendEmptyMessageDelayed(0, 1000);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        addDeviceSetWifiLayoutTitle.setLayoutBg(R.color.white);
        addDeviceSetWifiLayoutTitle.setTitleColor(R.color.font_base_color);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        String tv3s = mActivity.getResources().getString(R.string.hear_WIFI_password_wrong_re_enter);
       // Both hint texts are underlined with SpanUtil.addLine and are clickable; onSingleClick
       // opens a dialog for each.
       tv3.setText(SpanUtil.addLine(tv3s));
        String tv4s = mActivity.getResources().getString(R.string.hear_connection_failure);
        tv4.setText(SpanUtil.addLine(tv4s));
    }

    @Override
    public void onDestroyView() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        // Pending ticks are removed first, so no tick updates the views after this point.
        h.removeCallbacksAndMessages(null);
        // The parent gets setExit(true) and then stopAddDevice, so destroying this view ends the
        // add process even without a back press.
        getMyParentFragment().setExit(true);
        getMyParentFragment().stopAddDevice();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Removes the fragment tagged ConnectDeviceApFragment and stops adding; returning false
        // leaves the back press unconsumed.
        removeFragment("ConnectDeviceApFragment");
        getMyParentFragment().stopAddDevice();
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.add_device_process_layout_tv4:
                showDialogBigFragment(mActivity.getResources().getString(R.string.connection_failure),
                        mActivity.getResources().getString(R.string.reasons_connection_failure),0);
                break;
            case R.id.add_device_process_layout_tv3:
                showDialogBigFragment(mActivity.getResources().getString(R.string.wifi_password_error),
                        mActivity.getResources().getString(R.string.reasons_wifi_password_error),0,new int[]{MyApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_240)});
                break;
        }
    }


    /**
     * Builds the same dialog as the overload below, but without giving it a size array.
     */
    private void showDialogBigFragment(String title,String content,int type) {
        SureCancleBigDialogFragment sureCancleBigDialogFragment = new SureCancleBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
        sureCancleBigDialogFragment.initContent(title, content, type,true);
        sureCancleBigDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    private void showDialogBigFragment(String title, String content, int type, int[] integer) {
        SureCancleBigDialogFragment sureCancleBigDialogFragment = new SureCancleBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
        sureCancleBigDialogFragment.initContent(title, content, type,true);
        sureCancleBigDialogFragment.setInts(integer);
        sureCancleBigDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    Handler h = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            float progress = progressView.getProgress();
            // Worked example: progress 98 becomes 99, shows "99%" and schedules another tick. That
            // tick sees 99, fails the check and stops. The bar then rests at 99 until
            // stopProgressFail or exit.
            if (progress < 99) {
                float v = progress + 1;
                // The float is truncated to an int for the percent label.
                int i = (int) v;
                tv2.setText(i + "%");
                progressView.setProgress(v, false);
                h.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Cancels ticks, resets the bar to 0 and replaces the percent with the failure text; the null
     * checks let it run while the bound views are null.
     */
    public void stopProgressFail() {
        h.removeCallbacksAndMessages(null);
        if (progressView != null) {
            progressView.setProgress(0, false);
        }
        if (tv2 != null) {
            tv2.setText(mActivity.getResources().getText(R.string.add_device_fail));
        }
    }
}
