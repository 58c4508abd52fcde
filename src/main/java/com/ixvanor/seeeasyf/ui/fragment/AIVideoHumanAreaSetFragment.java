/*
 * Lets the user edit the humanoid detection regions stored in AIVideoHumanFragment's static
 * mVideoPersonBean, one HumanoidParam entry at a time. AIHumanAreaSetFragment's static helpers set
 * up and refresh the draw view, and they are given the current entry's CounterPoint list. Tapping
 * the region row first stores the drawn region into the current entry and then moves mCurRegion to
 * the next entry, wrapping around. Saving also stores the drawn region, then sends the whole bean
 * to the parent with the device type and channel used when it was read.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VideoPersonBean;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.MyDrawView;

import java.util.List;

/**
 * 功能：人形侦测区域设置。编辑 AIVideoHumanFragment 读到的 HumanoidParam 各区域的 CounterPoint，
 * 点“区域”一行切换区域；保存时写 frmHumanoidPara。绘制与格式转换用 AIHumanAreaSetFragment 的方法。
 */
public class AIVideoHumanAreaSetFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AIVideoHumanAreaSetFragment";

    MyDrawView mMyDrawView;
    TextView mRegionTextView;
    /**
     * 当前编辑的区域下标（HumanoidParam 的下标）。
     */
    int mCurRegion = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ai_area_set_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view is built, editing restarts at the first region, which the label shows
        // as 1.
        mCurRegion = 0;
        view.findViewById(R.id.area_region_ly).setVisibility(View.VISIBLE);
        view.findViewById(R.id.area_region_ly).setOnClickListener(this);
        mRegionTextView = view.findViewById(R.id.area_region_tv);
        mRegionTextView.setText("" + (mCurRegion + 1));
        // getCounterPoint returns null when the bean or the current entry is missing.
        mMyDrawView = AIHumanAreaSetFragment.initAreaView(this, view, getCounterPoint());
    }

    private List<VideoPersonBean.DataDTO.HumanoidParamDTO> getParams() {
        VideoPersonBean.DataDTO bean = AIVideoHumanFragment.mVideoPersonBean;
        return bean == null ? null : bean.getHumanoidParam();
    }

    /**
     * Returns null instead of throwing when the list is absent, the index is past its end or the
     * entry is null.
     */
    private List<List<Integer>> getCounterPoint() {
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> params = getParams();
        if (params == null || mCurRegion >= params.size() || params.get(mCurRegion) == null) return null;
        return params.get(mCurRegion).getCounterPoint();
    }

    /**
     * 把画面上的区域写回当前区域；没有数据时返回 false。
     */
    private boolean keepRegion() {
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> params = getParams();
        if (params == null || mCurRegion >= params.size() || params.get(mCurRegion) == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
            return false;
        }
        // This replaces the CounterPoint of an entry inside the shared static bean, so a later
        // save on the humanoid detection page sends the change as well.
        params.get(mCurRegion).setCounterPoint(AIHumanAreaSetFragment.getRegion(mMyDrawView));
        return true;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.area_region_ly: {
                List<VideoPersonBean.DataDTO.HumanoidParamDTO> params = getParams();
                // keepRegion runs first, so params is known to be non-null before size() is
                // called. With fewer than two regions, the current one is stored but the page does
                // not switch.
                if (!keepRegion() || params.size() < 2) break;
                // The index wraps around: with 3 regions, index 2 goes to 0 and the label shows 1.
                mCurRegion = (mCurRegion + 1) % params.size();
                mRegionTextView.setText("" + (mCurRegion + 1));
                // The drawing flag is cleared before the next region's points are shown in the
                // draw view.
                mMyDrawView.mStartDrawFlag = false;
                AIHumanAreaSetFragment.showRegion(mMyDrawView, getCounterPoint());
            }
            break;
            case R.id.area_save:
                if (!keepRegion()) break;
                // Sends the entire bean, including every region edited earlier during this visit.
                getMyParentFragment().setVideoPersonBean(AIVideoHumanFragment.mVideoPersonBean, AIVideoHumanFragment.DEVICE_TYPE, AIVideoHumanFragment.CHANNEL);
                break;
            default:
                // Any other clicked view goes to the shared area-click helper.
                AIHumanAreaSetFragment.onAreaClick(this, mMyDrawView, v);
                break;
        }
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
