/*
 * Edits the arming schedule in the humanoid detection linkage parameters. The parent must pass the
 * PersonLinkBean data in through setLinkConfigParam before the view is created, because
 * onViewCreated fills the day fields from its alarm time only if the data is already set. Save
 * parses the fields with AIHumanArmTimeFragment.readTime, stores the result back into that object
 * and passes it to the parent. The parent's reply arrives as message 65796 and is shown as a
 * toast.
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
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.List;

/**
 * 功能：人形侦测(AIVideoHumanFragment)的布防时间。联动参数由 AIVideoHumanFragment 经 setLinkConfigParam 传入，
 * 保存时写回 frmDetectLinkPara(65796)。
 * 时间的显示与解析用 AIHumanArmTimeFragment 的方法。
 */
public class AIVideoHumanArmTimeFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AIVideoHumanArmTimeFragment";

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDayEditTexts = AIHumanArmTimeFragment.initTimeView(this, view, R.string.smart_string_person);
        // Without parameters the fields stay as initTimeView left them, and save later refuses to
        // run.
        if (mLinkConfigParam != null) {
            AIHumanArmTimeFragment.showTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65796:
                // msg.obj is read as the result text.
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
                // readTime receives the current alarm time along with the fields. A null result
                // marks an invalid entry, and then nothing is written.
                List<List<List<Integer>>> time = AIHumanArmTimeFragment.readTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
                if (time == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.abnormal_time_selection));
                    break;
                }
                mLinkConfigParam.setAlarmTime(time);
                getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * Stores the reference, and it must be called before the view is created for the schedule to
     * appear.
     */
    public void setLinkConfigParam(PersonLinkBean.DataBean linkConfigParam) {
        mLinkConfigParam = linkConfigParam;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
