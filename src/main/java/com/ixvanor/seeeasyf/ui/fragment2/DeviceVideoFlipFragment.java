/*
 * Reads and writes a device's video flip (minor mode) through the LightConfig service. getFlip in
 * init sends the read, and the 20576 reply fills supportMinors with numeric mode values and sets
 * the bound model. Any of the three light_open views opens a selector that lists modeName for each
 * supported value. The selected position maps back to a value, which setFlip sends and stores in
 * pendingMode. The 20577 reply shows pendingMode on success or a failure toast, so the display
 * only follows accepted writes. setDeviceInfoBean has to be called before init, because both
 * requests use its device id.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.MinorModeBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceVideoFlipLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频翻转：LightConfig 服务 Method 1 读当前模式和支持的模式（20576），选中后 Method 2 写入 MinorMode（20577）。
 */
public class DeviceVideoFlipFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceVideoFlipLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceVideoFlipFragment";
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Bound to the layout through setSpeed; no code in this file changes it from 0.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    /**
     * Current flip mode value bound to the layout; it stays 0 until a read succeeds.
     */
    private ObservableField<Integer> model = new ObservableField<>(0);
    /** 设备支持的模式值 */
    private List<Integer> supportMinors = new ArrayList<>();
    private StandardTypeSelectFragment typeSelectFragment;
    /** 正在写入的模式，写入成功后显示 */
    private int pendingMode;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_video_flip_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registration comes before getFlip so the 20576 reply reaches handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);
        getViewDataBinding().setModel(model);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().lightOpenCl.setOnClickListener(this);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        getFlip();
    }

    private void getFlip() {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            baseViewModel.service(20576, mDeviceInfoBean.getDeviceId(), "LightConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setFlip(int minorMode) {
        // Stored before the request is sent so the 20577 reply handler knows which mode was
        // requested.
        pendingMode = minorMode;
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("MinorMode", minorMode);
            baseViewModel.service(20577, mDeviceInfoBean.getDeviceId(), "LightConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setModel(Integer value) {
        // A null mode is shown as 0; notifyChange refreshes the binding even when the value is
        // unchanged.
        model.set(value == null ? 0 : value);
        model.notifyChange();
    }

    private String modeName(int mode) {
        // Maps a mode value to its label: values 1 to 5 each have their own string, and 0 or any
        // other value gets the no-flip label.
        switch (mode) {
            case 1:
                return mActivity.getResources().getString(R.string.pic_flip_horizontal);
            case 2:
                return mActivity.getResources().getString(R.string.pic_flip_vertical);
            case 3:
                return mActivity.getResources().getString(R.string.pic_flip_180);
            case 4:
                return mActivity.getResources().getString(R.string.pic_flip_90);
            case 5:
                return mActivity.getResources().getString(R.string.pic_flip_270);
            default:
                return mActivity.getResources().getString(R.string.pic_flip_none);
        }
    }

    private void creatModelFragment() {
        // An empty supportMinors, whether from no read yet, a failed read or a device that sent
        // none, blocks the selector with a toast.
        if (supportMinors.isEmpty()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        if (typeSelectFragment == null) {
            typeSelectFragment = new StandardTypeSelectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            // Labels are built in supportMinors order, so selector position i stands for
            // supportMinors.get(i); for example, supports [0, 3] give the labels no-flip and 180,
            // and picking position 1 sends MinorMode 3.
            List<String> list = new ArrayList<>();
            for (Integer mode : supportMinors) {
                list.add(modeName(mode));
            }
            // indexOf compares the Integer model value with the list entries and returns -1 when
            // the current mode is not among the supported ones.
            typeSelectFragment.initData(R.id.light_open_cl, mActivity.getResources().getString(R.string.video_flip),
                    mActivity.getResources().getString(R.string.please_select_mirror_mode), list, supportMinors.indexOf(model.get()), this);
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        // Only position is used; the label in value is ignored and out-of-range positions are
        // dropped.
        if (position >= 0 && position < supportMinors.size()) {
            setFlip(supportMinors.get(position));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20576:
                if (msg.arg1 == 0 && msg.obj instanceof MinorModeBean) {
                    MinorModeBean bean = (MinorModeBean) msg.obj;
                    // Cleared first so a reply with a null list leaves no stale modes behind.
                    supportMinors.clear();
                    if (bean.getSupportMinors() != null) {
                        supportMinors.addAll(bean.getSupportMinors());
                    }
                    setModel(bean.getMinorMode());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20577:
                if (msg.arg1 == 0) {
                    // pendingMode comes from the last setFlip call, not from the reply.
                    setModel(pendingMode);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_failed));
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.light_open_cl:
            // All three views of the row open the same selector.
            case R.id.light_open_im:
            case R.id.light_open_tv:
                creatModelFragment();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 选择框打开时先关闭选择框
     */
    @Override
    public boolean onBackPressed() {
        // Checks the same R.id.fl container that creatModelFragment adds the selector to.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Removes the bus callback added in init so replies stop reaching this fragment once its
        // view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
