/*
 * Shows and edits the weekly person-detection arming time for the NVR channel that
 * AIHumanSetNVRFragment currently has selected. onViewCreated builds the day fields with the
 * shared AIHumanArmTimeFragment helper and asks the parent for that channel's link bean. A valid
 * 65795 reply is cached and shown in the fields. Saving parses the fields back into the cached
 * bean's AlarmTime, sends the whole bean for the channel and then reads it again. The channel is
 * read from the static mCurChannel at each call, so both load and save use whichever channel is
 * current at that moment.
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
 * 功能：NVR 通道人体检测布防时间。通道取 AIHumanSetNVRFragment 当前通道，经透传读写 frmDetectLinkPara。
 * 时间的显示与解析用 AIHumanArmTimeFragment 的方法。
 */
public class AIHumanArmTimeNVRFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AIHumanArmTimeNVRFragment";

    /**
     * Day fields returned by initTimeView and handed unchanged to showTime and readTime.
     */
    EditText[] mDayEditTexts;
    /**
     * Bean from the last valid 65795 reply. It stays null until then, and save refuses to run
     * while it is null.
     */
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
        // handleMessage expects the result of this channel-keyed request as message 65795.
        getMyParentFragment().getNVRPersonLinkBean(AIHumanSetNVRFragment.mCurChannel);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65795: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                // A null reply, or one without data, keeps any earlier bean and only shows a data
                // error.
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                AIHumanArmTimeFragment.showTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
            }
            break;
            case 65796:
                // For 65796 the obj is a ready text and is shown as is.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                break;
        }
        // Returns false for every message, including the ones handled here.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.arm_time_back:
                // Falls back to the activity's back handling only when flagLeftClick returns
                // false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.arm_time_save:
                if (mLinkConfigParam == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                // readTime gets the current AlarmTime along with the fields. A null result means
                // some field could not be used, and nothing is changed or sent.
                List<List<List<Integer>>> time = AIHumanArmTimeFragment.readTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
                if (time == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.abnormal_time_selection));
                    break;
                }
                mLinkConfigParam.setAlarmTime(time);
                // The cached bean was changed in place above, so this same object is what gets
                // sent for the channel.
                getMyParentFragment().setNVRPersonLinkBean(mLinkConfigParam, AIHumanSetNVRFragment.mCurChannel);
                // 重新读取，父页面的人体检测页也随之拿到新的布防时间
                getMyParentFragment().getNVRPersonLinkBean(AIHumanSetNVRFragment.mCurChannel);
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
