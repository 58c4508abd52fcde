/*
 * Edits the electric-bike arming schedule of one NVR channel, using the static view setup, display
 * and parsing helpers of AIEbikeTheirTimeFragment. Opening the view asks the parent fragment for
 * the link parameters of the channel held in AIEbikeSet4NVRFragment.mCurChannel. The 65801 reply
 * fills mLinkConfigParam and the seven day boxes. Save parses the boxes into that same object,
 * writes it through the parent for the same channel and then reads it back. The text of the 65808
 * reply is shown as a toast.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

/**
 * 功能：NVR 通道电动车检测布防时间。通道取 AIEbikeSet4NVRFragment 当前通道，经透传读(65801)写(65808) frmDetectLinkPara。
 * 时间的显示与解析用 AIEbikeTheirTimeFragment 的方法。
 */
public class AIEbikeTheirTime4NVRFragment extends BaseFragment<DeviceSetNewForAIFragment> {

    public static final String TAG = "AIEbikeTheirTime4NVRFragment";
    private int mFromType;
    private int mHour;
    private int mMinute;

    EditText[] mDayEditTexts;
    PersonLinkBean.DataBean mLinkConfigParam = null;

    @Override
    public int getLayoutId() {
        return R.layout.ai_arm_time_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared on every new view, so Save is refused with a toast until this view's own 65801
        // reply has arrived.
        mLinkConfigParam = null;
        mDayEditTexts = AIEbikeTheirTimeFragment.initTimeView(this, view, R.string.electrocar);
        // The channel comes from a static field, both here and again on save, so each request goes
        // to whichever channel that field holds at that moment.
        getMyParentFragment().getNVREbikeLinkBean(AIEbikeSet4NVRFragment.mCurChannel);
    }

    /**
     * TimeChoiceDialogFragment 选好的时间
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        this.mFromType = fromType;
        this.mHour = hour;
        this.mMinute = minute;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.arm_time_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.arm_time_save:
                if (mLinkConfigParam == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                // Passing the fetched AlarmTime keeps each day's segment count. A null result
                // aborts the whole save and leaves mLinkConfigParam untouched.
                List<List<List<Integer>>> time = AIEbikeTheirTimeFragment.readTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
                if (time == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.abnormal_time_selection));
                    break;
                }
                mLinkConfigParam.setAlarmTime(time);
                // Written and then read back on the same channel. The 65801 reply to that read
                // repaints the boxes with the stored values.
                getMyParentFragment().setNVREbikeLinkBean(mLinkConfigParam, AIEbikeSet4NVRFragment.mCurChannel);
                // 重新读取，电动车设置页也随之拿到新的布防时间
                getMyParentFragment().getNVREbikeLinkBean(AIEbikeSet4NVRFragment.mCurChannel);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65801: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                // On an empty reply the previous mLinkConfigParam is kept. Right after a new view
                // that is null, so Save stays blocked.
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                AIEbikeTheirTimeFragment.showTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
            }
            break;
            case 65808:
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) msg.obj);
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
