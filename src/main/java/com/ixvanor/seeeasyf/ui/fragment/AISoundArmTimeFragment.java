/*
 * Shows and edits the weekly sound-alarm arming time, reusing AIHumanArmTimeFragment's helpers
 * with the sound-alarm title. A valid 65920 reply is cached and shown in the day fields. Saving
 * parses the fields into that cached bean's AlarmTime and sends the bean with reply code 65921.
 * Unlike the NVR person page, no read follows the save.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VoiceLinkTimeBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.List;

/**
 * 功能：声音报警布防时间。读 frmActionAlarmTimePara(65920)，改 AlarmTime 后写回(65921)。
 * 时间的显示与解析用 AIHumanArmTimeFragment 的方法。
 */
public class AISoundArmTimeFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AISoundArmTimeFragment";

    EditText[] mDayEditTexts;
    /**
     * Null until a valid 65920 reply arrives. Save refuses to run while it is null, and otherwise
     * sends this same object after changing it.
     */
    VoiceLinkTimeBean.DataBean mLinkConfigParam = null;

    @Override
    public int getLayoutId() {
        return R.layout.ai_arm_time_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDayEditTexts = AIHumanArmTimeFragment.initTimeView(this, view, R.string.sound_alarm);
        // 65920 is passed here and is the code that handleMessage matches for the reply.
        getMyParentFragment().getAIVoiceLinkBean(65920);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65920: {
                VoiceLinkTimeBean linkBean = (VoiceLinkTimeBean) msg.obj;
                // A bad reply keeps any earlier bean and only shows a data error.
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                AIHumanArmTimeFragment.showTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
            }
            break;
            case 65921:
                // The 65921 result arrives as text in obj and is shown unchanged.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                break;
        }
        return false;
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
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                // A null result means some field could not be used, and nothing is changed or
                // sent.
                List<List<List<Integer>>> time = AIHumanArmTimeFragment.readTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
                if (time == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.abnormal_time_selection));
                    break;
                }
                mLinkConfigParam.setAlarmTime(time);
                // No read follows, so the fields keep showing the times as they were typed.
                getMyParentFragment().setAIVoiceLinkBean(mLinkConfigParam, 65921);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are never consumed by this page.
        return false;
    }
}
