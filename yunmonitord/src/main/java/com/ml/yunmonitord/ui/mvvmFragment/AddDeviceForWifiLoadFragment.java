/*
 * Shows the waiting screen while a device that was set up for Wi-Fi is being added, and reacts to
 * the add outcome. init registers the fragment with LiveDataBusController and AddDeviceController,
 * so result messages reach handleMessage. It also starts the radar animation and a percentage
 * counter driven by progressHandler. handleMessage sets isBack false on every handled result, and
 * then either opens the name-editing screen, shows a failure screen or toast, or, on a timeout,
 * stops the counter and shows a dialog. onDestroyView removes the pending ticks and both
 * registrations.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceWifiloadLayoutBinding;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class AddDeviceForWifiLoadFragment extends BaseFragment<FragmentAddDeviceWifiloadLayoutBinding> implements SureCancleDialogHasInterfaceFragment.SelectResult, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController
{
	public static final String TAG = "AddDeviceForWifiLoadFragment";
	/**
	 * True from init until a handled result arrives; while true, back is swallowed with a "wait
	 * patiently" toast instead of leaving.
	 */
	boolean isBack;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_add_device_wifiload_layout;
	}

	/**
	 * Each tick carries the percentage in msg.what: 0 shows "0%" and schedules 1 after 600 ms, and
	 * so on until 98 shows "98%" and schedules 99, which shows nothing and stops the chain, about
	 * 59 seconds in all.
	 */
	Handler progressHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(@NonNull Message msg)
		{
			super.handleMessage(msg);
			if (getViewDataBinding().progress != null)
			{
				if (msg.what < 99)
				{
					getViewDataBinding().progress.setText("" + msg.what + "%");
					// The pre-increment writes the next value into the handled message's what
					// field before it is passed on as the new message's what.
					progressHandler.sendEmptyMessageDelayed(++msg.what, 600);
				}
			}
		}
	};

	/**
	 * Removing all pending ticks first keeps a late tick from overwriting the red timeout text
	 * with a percentage.
	 */
	public void addError()
	{
		progressHandler.removeCallbacksAndMessages(null);
		String stringLink = mActivity.getResources().getString(R.string.device_scan_code_timeout_qr_code_has_expired);
		getViewDataBinding().progress.setText(stringLink);
		getViewDataBinding().progress.setTextColor(mActivity.getResources().getColor(R.color.red));
		showDialogFragment(stringLink,0);
	}

	/**
	 * Shows a sure-only dialog whose answer comes back through selectResult on this fragment.
	 */
	public void showDialogFragment(String content, int errorMessageType)
	{
		SureCancleDialogHasInterfaceFragment<String> sureCancleDialogFragmentSure = new SureCancleDialogHasInterfaceFragment<>();
		sureCancleDialogFragmentSure.hideCanle();
		sureCancleDialogFragmentSure.initContent(content, errorMessageType,true);
		sureCancleDialogFragmentSure.setInterface(this);
		sureCancleDialogFragmentSure.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
	}

	@Override
	public void onFastClick(View v)
	{

	}

	@Override
	public void onDestroyView()
	{
		// Ticks must be removed here because the handler reads the view binding, which is no
		// longer valid after this point.
		progressHandler.removeCallbacksAndMessages(null);
		LiveDataBusController.getInstance().removeRegister(TAG, this, null);
		AddDeviceController.getInstance().removeAcceptFromController(this);
		super.onDestroyView();
	}

	@Override
	protected void init()
	{
		// Both registrations must happen before the add can report back, or the results never
		// reach handleMessage; onDestroyView undoes them.
		LiveDataBusController.getInstance().addRegister(TAG, this, null);
		AddDeviceController.getInstance().addAcceptFromController(this);
		getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
		getViewDataBinding().radar.start();
		progressHandler.sendEmptyMessageDelayed(0, 600);
		isBack = true;

	}

	/**
	 * Returns true in both branches: after a result it exits the add flow, and before that it only
	 * shows the toast.
	 */
	@Override
	public boolean onBackPressed()
	{
		if (!isBack)
		{
			((HomeAcitivty) mActivity).addDeviceForWifiExit();
			return true;
		} else
		{
			ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.adding_devices_distribution_network_wait_patiently));
			return isBack;
		}
	}

	@Override
	public void onSingleClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back:
				mActivity.onBackPressed();
				break;
		}
	}

	@Override
	public void selectResult(boolean isCanle, int type)
	{
		// Exits the add flow only when the dialog reports isCanle as true; otherwise the screen
		// stays as it is.
		if (isCanle)
		{
			((HomeAcitivty) mActivity).addDeviceForWifiExit();
		}
	}

	/**
	 * Returns false on every path; message.obj is cast without a type check on the success and
	 * bound-user paths.
	 */
	@Override
	public boolean handleMessage(Message message)
	{
		switch (message.what)
		{
			// add error
			case 65704:
				// Only arg1 equal to 1 is handled; other values leave the counter running and back
				// still blocked.
				if (message.arg1 == 1)
				{
					isBack = false;
					//二维码超时
					addError();
				}
				break;
			// add result
			case 65672:
				isBack = false;
				if (message.arg1 == 0)
				{
					ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
					// Tells the device list which kind was added: arg1 is 0 for an NVR product key
					// and 1 for any other, and arg2 is 1.
					LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, (DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) message.obj).pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1), 1));
					((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
					((HomeAcitivty) mActivity).creatFristEditName((AliyunDeviceBean) message.obj);
				} else
				{
					if (message.obj instanceof AliyunDevice_IoTResponseBean)
					{
						AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
						if (aliyunIoTResponse != null)
						{
							// A response code of 2064 leaves the user on this screen, with no exit
							// and no failure screen.
							if (aliyunIoTResponse.getCode() != 2064)
							{
								((HomeAcitivty) mActivity).addDeviceForWifiExit();
								((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
							}
						} else
						{
							ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
						}
					} else
					{
						ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
					}
				}
				break;
			// result carrying the bound user's info
			case 1048658:
				isBack = false;
				if (message.arg1 == 0)
				{
					AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean1 = (AliyunDevice_IoTResponseBean) message.obj;
					// A null bean gives empty account and vendor strings; a non-null bean must
					// also carry non-null bound-user info.
					String userAccount1 = aliyunDevice_ioTResponseBean1 != null ? aliyunDevice_ioTResponseBean1.getmDeviceBindedUserInfoBean().getAccount() : "";
					String vendor1 = aliyunDevice_ioTResponseBean1 != null ? aliyunDevice_ioTResponseBean1.getmDeviceBindedUserInfoBean().getVendor() : "";
					((HomeAcitivty) mActivity).addDeviceForWifiExit();
					((HomeAcitivty) mActivity). creatAddDeviceFail(aliyunDevice_ioTResponseBean1 !=null? aliyunDevice_ioTResponseBean1.aliyunIoTResponse:null, userAccount1, vendor1);
				}else
				{
					AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean1 = (AliyunDevice_IoTResponseBean) message.obj;
					((HomeAcitivty) mActivity).addDeviceForWifiExit();
					((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_ioTResponseBean1 !=null? aliyunDevice_ioTResponseBean1.aliyunIoTResponse:null, "","");
				}
				break;
			default:
				break;
		}
		return false;
	}

}
