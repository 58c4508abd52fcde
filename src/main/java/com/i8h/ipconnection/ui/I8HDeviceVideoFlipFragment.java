/*
 * Lets the user pick an image flip or rotation mode from the modes the device reports it supports.
 * init registers on the bus, makes all three row views open the picker, shows the label for mode 0
 * and requests the current mode. The read reply refills supportMinors and the shown mode. Picking
 * a row writes that mode and stores it as pendingMode; only a successful write reply turns it into
 * the shown model. The picker lives in R.id.fl, and onBackPressed closes it first.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.i8h.ipconnection.ViewModel.I8HDeviceVideoFlipViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MinorModeBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hDeviceVideoFlipLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连设备视频翻转：frmVideoParaEx 的 MinorMode（20797 读当前模式和支持的模式，20798 写）
 */
public class I8HDeviceVideoFlipFragment extends BaseViewModelFragment<I8HDeviceVideoFlipViewModel, I8hDeviceVideoFlipLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "I8HDeviceVideoFlipFragment";
    private I8HDeviceInfo mDeviceInfo;
    /**
     * Mode currently shown, also used to preselect a picker row. It starts at 0, which modeName
     * renders with the no-flip label.
     */
    private int model = 0;
    /** 设备支持的模式值 */
    private List<Integer> supportMinors = new ArrayList<>();
    /**
     * Created once and reused each time the picker opens. Picker row i stands for
     * supportMinors.get(i).
     */
    private StandardTypeSelectFragment typeSelectFragment;
    /** 正在写入的模式，写入成功后显示 */
    private int pendingMode;

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_video_flip_layout;
    }

    @Override
    public Class<I8HDeviceVideoFlipViewModel> getModelClass() {
        return I8HDeviceVideoFlipViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);
        getViewDataBinding().lightOpenCl.setOnClickListener(this);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        setModel(model);
        baseViewModel.getVideoFlip(mDeviceInfo);
    }

    /**
     * Updates only the stored mode and the two labels; it sends nothing to the device.
     */
    public void setModel(int value) {
        model = value;
        getViewDataBinding().speed.setText(modeName(value));
        getViewDataBinding().lightOpenTv.setText(modeName(value));
    }

    /**
     * Modes 1 through 5 each have their own label. Every other value, including 0 or an unlisted
     * mode from the device, gets the no-flip label.
     */
    private String modeName(int mode) {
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
        // supportMinors is empty until a read succeeds with a non-null list, so the picker cannot
        // open before then.
        if (supportMinors.isEmpty()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        if (typeSelectFragment == null) {
            typeSelectFragment = new StandardTypeSelectFragment();
        }
        // Skips the add when the picker is already shown, so repeated taps do not add it twice.
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            List<String> list = new ArrayList<>();
            for (Integer mode : supportMinors) {
                list.add(modeName(mode));
            }
            // indexOf gives -1 when the shown mode is not supported; for example, model 0 with
            // supportMinors [1, 2] passes -1 as the selected index.
            typeSelectFragment.initData(R.id.light_open_cl, mActivity.getResources().getString(R.string.video_flip),
                    mActivity.getResources().getString(R.string.please_select_mirror_mode), list, supportMinors.indexOf(model), this);
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The position indexes supportMinors because the row labels were built in the same order. For
     * example, supportMinors [1, 3, 4] with position 2 writes mode 4. Out-of-range positions are
     * ignored.
     */
    @Override
    public void typeSelectResult(int type, int position, String value) {
        if (position >= 0 && position < supportMinors.size()) {
            // The shown mode stays as it was until the write reply reports success.
            pendingMode = supportMinors.get(position);
            baseViewModel.setVideoFlip(mDeviceInfo, pendingMode);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20797:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                Object result = ((I8HSettingsRequestBean) msg.obj).getResultData();
                if (msg.arg1 == 0 && result instanceof MinorModeBean) {
                    MinorModeBean bean = (MinorModeBean) result;
                    // Cleared before the null check, so modes from an earlier read do not remain
                    // when the new list is null.
                    supportMinors.clear();
                    if (bean.getSupportMinors() != null) {
                        supportMinors.addAll(bean.getSupportMinors());
                    }
                    setModel(bean.getMinorMode());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20798:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // On failure pendingMode is kept but never shown, and the next pick overwrites it.
                if (msg.arg1 == 0) {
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
        // R.id.fl is where creatModelFragment adds the picker. Any fragment found there is
        // removed, and the back press is consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
