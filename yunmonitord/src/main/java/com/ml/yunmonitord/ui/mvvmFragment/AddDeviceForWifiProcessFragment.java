/*
 * Drives the progress screen shown while a device is being paired over Wi-Fi and brought into the
 * account. init registers with LiveDataBusController and AddDeviceController, starts a
 * once-per-second progress tick, and underlines two help links that open explanation dialogs.
 * Pairing outcomes reach handleMessage, which stops or resets the progress display and shows a
 * dialog, toast or failure screen. Each handled outcome also sets onBackPressed true, which turns
 * the back key from a "wait" toast into a real exit. onDestroyView removes both registrations and
 * the ticks, and it stops the add, so leaving this view in any way ends the pairing.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceWifiProcessLayoutBinding;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.SureCancleBigDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class AddDeviceForWifiProcessFragment extends BaseFragment<FragmentAddDeviceWifiProcessLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, SureCancleDialogHasInterfaceFragment.SelectResult, AcceptFromController
{
	public static final String TAG = "AddDeviceForWifiProcessFragment";
	/**
	 * Stays false until a handled outcome arrives; it decides whether back stops the add and exits
	 * or only shows a toast.
	 */
	private boolean onBackPressed;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_add_device_wifi_process_layout;
	}

	/**
	 * The progress view itself holds the count: each tick reads it, adds 1 and shows it, so from 0
	 * the screen reads 1% after one second and reaches 99% after 99 ticks. It then stops
	 * rescheduling.
	 */
	Handler progressHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(@NonNull Message msg)
		{
			super.handleMessage(msg);
			float now = getViewDataBinding().addDeviceProcessLayoutCircleprogressview.getProgress();
			if (now < 99)
			{
				now++;
				getViewDataBinding().addDeviceProcessLayoutTv2.setText((int) now + "%");
				getViewDataBinding().addDeviceProcessLayoutCircleprogressview.setProgress(now, false);
				progressHandler.sendEmptyMessageDelayed(0, 1000);
			}
		}
	};

	@Override
	public void onFastClick(View v)
	{

	}

	@Override
	protected void init()
	{
		// Resetting here matters because a fragment instance shown again must block back until a
		// new outcome arrives.
		onBackPressed = false;
		LiveDataBusController.getInstance().addRegister(TAG, this, null);
		AddDeviceController.getInstance().addAcceptFromController(this);
		getViewDataBinding().addDeviceProcessLayoutTitle.setInit(mActivity.getResources().getString(R.string.add_device), this);
		progressHandler.sendEmptyMessageDelayed(0, 1000);
		getViewDataBinding().addDeviceProcessLayoutTv3.setOnClickListener(this);
		getViewDataBinding().addDeviceProcessLayoutTv4.setOnClickListener(this);
		String s1 = mActivity.getResources().getString(R.string.hear_WIFI_password_wrong_re_enter);
		getViewDataBinding().addDeviceProcessLayoutTv3.setText(SpanUtil.addLine(s1));

		getViewDataBinding().addDeviceProcessLayoutTv4.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.hear_connection_failure)));
	}

	@Override
	public void onDestroyView()
	{
		AddDeviceController.getInstance().removeAcceptFromController(this);
		LiveDataBusController.getInstance().removeRegister(TAG, this, null);
		progressHandler.removeCallbacksAndMessages(null);
		// stopAddDevice runs on every view teardown, not only on back, so a pairing cannot outlive
		// this screen.
		AddDeviceController.getInstance().stopAddDevice();
		super.onDestroyView();
	}

	/**
	 * Back is consumed in both branches; only after an outcome does it stop the add and leave the
	 * flow.
	 */
	@Override
	public boolean onBackPressed()
	{
		if (onBackPressed)
		{
			AddDeviceController.getInstance().stopAddDevice();
			((HomeAcitivty) mActivity).addDeviceForWifiExit();
			return true;
		} else
		{
			ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.adding_devices_distribution_network_wait_patiently));
			return true;
		}
	}

	@Override
	public void onSingleClick(View v)
	{
		switch (v.getId())
		{
			case R.id.add_device_process_layout_tv3:
				// The Wi-Fi password help dialog gets an explicit size pair: a width dimension and
				// a height of dp_240. The connection-failure dialog below uses the dialog's own
				// default size.
				showDialogBigFragment(mActivity.getResources().getString(R.string.wifi_password_error), mActivity.getResources().getString(R.string.reasons_wifi_password_error), 0, new int[]{MyApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_240)});
				break;
			case R.id.add_device_process_layout_tv4:
				showDialogBigFragment(mActivity.getResources().getString(R.string.connection_failure), mActivity.getResources().getString(R.string.reasons_connection_failure), 0);
				break;
			case R.id.back:
				mActivity.onBackPressed();
				break;
		}
	}

	private void showDialogBigFragment(String title, String content, int errorMessageType)
	{
		SureCancleBigDialogFragment<String> sureCancleDialogFragmentSure = new SureCancleBigDialogFragment<>();
		SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
		sureCancleDialogFragmentSure.initContent(title, content, errorMessageType, true);
		sureCancleDialogFragmentSure.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
	}

	/**
	 * Same as the overload above, but it passes sizes to the dialog through setInts before showing
	 * it.
	 */
	private void showDialogBigFragment(String title, String content, int errorMessageType, int[] sizes)
	{
		SureCancleBigDialogFragment<String> sureCancleDialogFragmentSure = new SureCancleBigDialogFragment<>();
		SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
		sureCancleDialogFragmentSure.initContent(title, content, errorMessageType, true);
		sureCancleDialogFragmentSure.setInts(sizes);
		sureCancleDialogFragmentSure.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
	}

	@Override
	public void selectResult(boolean isCanle, int type)
	{
	}

	/**
	 * Cancels the tick chain and puts the progress view back to 0 with the failure text. Each view
	 * is null-checked, so the method only changes the parts of the binding that exist.
	 */
	public void stopProgressFail()
	{
		progressHandler.removeCallbacksAndMessages(null);
		if (getViewDataBinding().addDeviceProcessLayoutCircleprogressview != null)
		{
			getViewDataBinding().addDeviceProcessLayoutCircleprogressview.setProgress(0, false);
		}
		if (getViewDataBinding().addDeviceProcessLayoutTv2 != null)
		{
			getViewDataBinding().addDeviceProcessLayoutTv2.setText(mActivity.getResources().getText(R.string.add_device_fail));
		}
	}

	/**
	 * Returns false on every path, including the early return for the location prompt.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			// failed to obtain the device binding parameters
			case 69650:
				// The load dialog is dismissed before the failure state is drawn and before the
				// restart prompt is shown.
				onBackPressed = true;
				stopProgress();
				stopProgressFail();
				showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again), 69650);
				break;
			// add result
			case 65672:
				onBackPressed = true;
				if (msg.arg1 == 0)
				{
					ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
					// Same device-list notice as elsewhere in the flow: arg1 is 0 for an NVR
					// product key and 1 otherwise. The list page is then cleared and name editing
					// opens for the new device.
					LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, (DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) msg.obj).pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1), 1));
					((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
					((HomeAcitivty) mActivity).creatFristEditName((AliyunDeviceBean) msg.obj);
				} else
				{
					if (msg.obj instanceof AliyunDevice_IoTResponseBean)
					{
						AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
						if (aliyunIoTResponse != null)
						{
							// Unlike the success path, this branch leaves the progress ticking; a
							// code of 2064 shows nothing at all.
							if (aliyunIoTResponse.getCode() != 2064)
							{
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
				onBackPressed = true;
				// Both branches first reset the progress display and then open the failure screen.
				// Only a success arg1 passes the bound user's account and vendor, and these need
				// non-null bound-user info.
				if (msg.arg1 == 0)
				{
					stopProgressFail();
					AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean1 = (AliyunDevice_IoTResponseBean) msg.obj;
					String userAccount1 = aliyunDevice_ioTResponseBean1 != null ? aliyunDevice_ioTResponseBean1.getmDeviceBindedUserInfoBean().getAccount() : "";
					String vendor1 = aliyunDevice_ioTResponseBean1 != null ? aliyunDevice_ioTResponseBean1.getmDeviceBindedUserInfoBean().getVendor() : "";
					((HomeAcitivty) mActivity). creatAddDeviceFail(aliyunDevice_ioTResponseBean1 !=null? aliyunDevice_ioTResponseBean1.aliyunIoTResponse:null, userAccount1, vendor1);
				} else
				{
					stopProgressFail();
					AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean1 = (AliyunDevice_IoTResponseBean) msg.obj;
					((HomeAcitivty) mActivity). creatAddDeviceFail(aliyunDevice_ioTResponseBean1 !=null? aliyunDevice_ioTResponseBean1.aliyunIoTResponse:null, "", "");
				}
				break;
			// network configuration failed
			case 69653:
				onBackPressed = true;
				// The generic failure text is the fallback used when msg.obj is not a DCErrorCode.
				stopProgressFail();

				String string = mActivity.getResources().getString(R.string.reasons_failure_network_distribution);
				if (msg.obj instanceof DCErrorCode)
				{
					// The code and subcode are joined as text, not added as numbers; for example,
					// "101" and "5" give "1015".
					String errorCode = ((DCErrorCode) msg.obj).code + ((DCErrorCode) msg.obj).subcode;
					if (errorCode.equals("10160560502"))
					{
						stopProgress();
						showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service), 69653);
						// Load dialog 65706 is cancelled first, so only the location-service
						// prompt is shown.
						return false;
					}
					// The joined code fills the "%d" placeholder in the failure reasons; if the
					// text has no "%d", it is left as it is.
					string = string.replace("%d", errorCode);
				}
				// The load dialog is cancelled only after the big failure dialog is shown.
				showDialogBigFragment(mActivity.getResources().getString(R.string.network_configuration_failed), string, 69646);
				stopProgress();
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * Shows a dialog with its cancel button hidden and reports its answer to selectResult, which
	 * does nothing here.
	 */
	public void showDialogFragment(String content, int errorMessageType)
	{
		SureCancleDialogHasInterfaceFragment<String> sureCancleDialogFragmentSure = new SureCancleDialogHasInterfaceFragment<>();
		sureCancleDialogFragmentSure.hideCanle();
		sureCancleDialogFragmentSure.initContent(content, errorMessageType,true);
		sureCancleDialogFragmentSure.setInterface(this);
		sureCancleDialogFragmentSure.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
	}

	private void stopProgress()
	{
		// mActivity is used only while the fragment is attached, so an outcome that arrives after
		// detach does not touch the activity's load dialog.
		if (isAdded())
		{
			((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
		}
	}
}
