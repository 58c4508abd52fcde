/*
 * Edits the detection polygon of the channel currently selected in AIHumanSetNVRFragment, using
 * the static drawing and conversion helpers of AIHumanAreaSetFragment. The bean is looked up by
 * AIHumanSetNVRFragment.mCurChannel both when the view is created and again on save. If the
 * channel changed in between, the save would go into the other channel's bean. Save writes the
 * drawn region into that bean and passes it, with the channel, to the parent's setNVRPersonBean.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.MyDrawView;
import com.google.gson.Gson;


/**
 * 功能：NVR 通道人体检测区域设置。编辑 AIHumanSetNVRFragment 当前通道的 DetectRegion，保存时经透传写 frmVideoPersonPara。
 * 绘制与格式转换用 AIHumanAreaSetFragment 的方法。
 */
public class AIHumanAreaSetNVRFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AIHumanAreaSetNVRFragment";

    MyDrawView mMyDrawView;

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
        // No bean for the channel gives a null region, which is drawn as an empty area.
        PersonBean.DataBean bean = AIHumanSetNVRFragment.mPersonMap.get(AIHumanSetNVRFragment.mCurChannel);
        mMyDrawView = AIHumanAreaSetFragment.initAreaView(this, view, AIHumanAreaSetFragment.regionFromJson(bean == null ? null : bean.getDetectRegion()));
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.area_save) {
            PersonBean.DataBean bean = AIHumanSetNVRFragment.mPersonMap.get(AIHumanSetNVRFragment.mCurChannel);
            // Without a bean for this channel nothing is saved; only a toast is shown.
            if (bean == null) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                return;
            }
            bean.setDetectRegion(new Gson().toJsonTree(AIHumanAreaSetFragment.getRegion(mMyDrawView)));
            getMyParentFragment().setNVRPersonBean(bean, AIHumanSetNVRFragment.mCurChannel);
        } else {
            AIHumanAreaSetFragment.onAreaClick(this, mMyDrawView, v);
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
