/*
 * Shows a seek bar for one device's push interval and keeps its value in the observable `bean`,
 * which the layout is bound to. `init` asks the view model for the current interval of the device
 * given by `setInfo`. The reply arrives through the LiveDataBus in `handleMessage` and is written
 * into `bean`. Releasing the slider sends the chosen interval and a matching property level back
 * through the view model. `setInfo` must be called before `init`; otherwise nothing is fetched or
 * saved and a data-error toast is shown instead.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentPushTimeLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.PushTimeFragmentViewModel;

public class PushTimeFragment extends BaseViewModelFragment<PushTimeFragmentViewModel, FragmentPushTimeLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "PushTimeFragment";
    /**
     * Current interval shown by the slider; written by slider moves and by the fetched reply, and
     * read when the slider is released.
     */
    ObservableField<Integer> bean = new ObservableField<>(0);
    private DeviceInfoBean info;

    public void setInfo(DeviceInfoBean info) {
        this.info = info;
    }

    public void setBean(Integer bean) {
        // `ObservableField.set` only notifies when the stored reference changes, so `notifyChange`
        // forces bound views to refresh even when the same value is set again.
        this.bean.set(bean);
        this.bean.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push_time_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<PushTimeFragmentViewModel> getModelClass() {
        return PushTimeFragmentViewModel.class;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    protected void init() {
        // Registering here and unregistering in `onDestroyView` limits bus callbacks to the
        // lifetime of the view.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_push_time), this);
        getViewDataBinding().setBean(bean);
        getViewDataBinding().seekbarMic.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // `fromUser` is not checked, so any progress change updates `bean`, not only
                // drags.
                setBean(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (info != null) {
                    // Both calls use the released value; the level boundaries are inclusive, so 30
                    // gives 2, 31 to 60 give 1, and 61 or more give 0.
                    baseViewModel.setPushTime(info.getDeviceId(), bean.get());
                    // the push interval also sets the device property level (2, 1 or 0)
                    if (bean.get() <= 30) {
                        baseViewModel.setDeviceProperty(info.getDeviceId(), 2);
                    } else if (bean.get() > 30 && bean.get() <= 60) {
                        baseViewModel.setDeviceProperty(info.getDeviceId(), 1);
                    } else {
                        baseViewModel.setDeviceProperty(info.getDeviceId(), 0);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
            }
        });
        if (info != null) {
            // The result is not returned here; it comes back later as a bus message handled in
            // `handleMessage`.
            baseViewModel.getPushTime(info.getDeviceId());
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65659:
                // The message object must be an Integer holding the fetched interval, or this cast
                // and unboxing throws.
                setBean((int) msg.obj);
                break;
        }
        // Returning false for every message leaves it unconsumed.
        return false;
    }
}
