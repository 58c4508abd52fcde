/*
 * Confirm/cancel dialog that shows a plain or styled message, can hide its cancel button, can lock
 * itself against key and outside-touch dismissal, and can confirm itself after a countdown.
 * Callers set its state with the setters and initContent, and initCreat then reads that state once
 * to fill the layout and start the countdown. A button click or the end of the countdown reaches
 * onSingleClick, which finds the hosting parent fragment by its concrete class and calls its
 * selectSure or selectCancle with the stored type code. When no listed parent matches, it falls
 * back to the activity's select().
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PtzFragment;

public class SureCancleDialogFragment<T> extends BaseDialogFragment {
	/**
	 * Optional payload; only DeviceListFragment, DeviceListFragment2 and AliyunDeviceListFragment
	 * receive it from the confirm path.
	 */
	private T t;

	/**
	 * Applied in initCreat only when non-empty; countdown ticks overwrite the label with the
	 * R.string.sure text plus the remaining seconds, not with this value.
	 */
	public void setSure(String sure) {
		this.sure = sure;
	}

	public void setCancle(String cancle) {
		this.cancle = cancle;
	}

	public T getT() {
		return t;
	}

	public void setT(T t) {
		this.t = t;
	}

	/**
	 * Replaces the default pair returned by getDialogWH; keep the same order as the default array,
	 * the dp_260 dimension first and step_dialog_fragment_h second.
	 */
	public void setInts(int[] ints) {
		this.ints = ints;
	}

	@Override
	public int[] getDialogWH() {
		return ints;
	}


	public final static String TAG = "SureCancleDialogFragment";

	public static SureCancleDialogFragment getInstence() {
		return new SureCancleDialogFragment();
	}

	@BindView(R.id.sure_cancle_dialog_layout_content)
	TextView sureCancleDialogLayoutContent;
	@BindView(R.id.sure_cancle_dialog_layout_sure)
	TextView sureCancleDialogLayoutSure;
	@BindView(R.id.sure_cancle_dialog_layout_cancle)
	TextView sureCancleDialogLayoutCancle;
	String content = "";
	/**
	 * When non-null this wins over content in initCreat; the String initContent overloads never
	 * clear it.
	 */
	SpannableString spannableStringSizeColor = null;
	/**
	 * Code handed back to the parent's selectSure or selectCancle so one parent can tell its
	 * dialogs apart; 0 unless initContent sets it.
	 */
	int type = 0;
	/**
	 * Set only by hideCanle and reset in onDestroyView, so a reshown instance needs hideCanle
	 * again.
	 */
	private boolean hideCancle;
	private String sure = "";
	private String cancle = "";

	@Override
	public int getLayoutId() {
		return R.layout.fragment_sure_cancle_dialog_layout;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle only takes effect before the dialog is created, hence its place in onCreate.
		setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getDialog().getWindow().setDimAmount(0.5f);
	}

	/**
	 * When true, only the buttons or the countdown close the dialog. Written by every initContent
	 * overload (false from the shorter ones) and by setOutSide, so whichever runs last decides.
	 */
	private boolean mOutSide;

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes every key, Back included.
		if (mOutSide) {
			return true;
		}
		return super.onKey(dialog, keyCode, event);
	}

	public void initContent(String content) {
		initContent(content, 0);
	}

	public void initContent(String content, int type) {
		initContent(content, type, false);
	}

	public void initContent(String content, int type, boolean mOutSide) {
		this.content = content;
		this.type = type;
		this.mOutSide = mOutSide;
	}

	/**
	 * Styled-text variant; content is left as it was, and initCreat shows this span instead
	 * whenever it is non-null.
	 */
	public void initContent(SpannableString spannableStringSizeColor, int type, boolean mOutSide) {
		this.spannableStringSizeColor = spannableStringSizeColor;
		this.type = type;
		this.mOutSide = mOutSide;
	}

	public void initContent(SpannableString content, int type) {
		initContent(content, type, false);
	}

	/**
	 * Pixel sizes resolved at construction, so MyApplication must already have an instance.
	 */
	private int[] ints = new int[]{
			MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260),
			MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resets the per-showing flags and drops any queued tick; otherwise a pending tick could
		// still relabel the confirm button and confirm after the view is gone.
		hideCancle = false;
		mCountdown = 0;
		countdownHandler.removeCallbacksAndMessages(null);
	}

	int mCountdown = 0;//显示倒计时

	/**
	 * Values of 0 or below disable the timer; it must be set before initCreat, the only place the
	 * first tick is queued.
	 */
	public void setCountdown(int second) {
		mCountdown = second;

	}

	@Override
	public void initCreat() {
		if (mOutSide) {
			getDialog().setCanceledOnTouchOutside(false);
		}
		if (spannableStringSizeColor != null) {
			sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
		}else {
			sureCancleDialogLayoutContent.setText(content);
		}
		// Without cancel, the confirm button takes the background drawn for the full bottom edge
		// instead of the bottom-right one.
		if (hideCancle) {
			sureCancleDialogLayoutCancle.setVisibility(View.GONE);
			sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_selector);
		} else {
			sureCancleDialogLayoutCancle.setVisibility(View.VISIBLE);
			sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_right_selector);
		}
		if (mCountdown > 0) {
			countdownHandler.sendEmptyMessageDelayed(0, 1000);
		}
		sureCancleDialogLayoutSure.setOnClickListener(this);
		sureCancleDialogLayoutCancle.setOnClickListener(this);
		// The first tick lands a second after initCreat, so a custom confirm label shows for one
		// second before the countdown text replaces it.
		if (!TextUtils.isEmpty(sure)) {
			sureCancleDialogLayoutSure.setText(sure);
		}
		if (!TextUtils.isEmpty(cancle)) {
			sureCancleDialogLayoutCancle.setText(cancle);
		}
	}

	public void hideCanle() {
		hideCancle = true;
	}

	/**
	 * Each tick with mCountdown above 1 decrements it, shows it and queues the next tick; a tick
	 * at 1 or less confirms as if pressed. Example: setCountdown(3) shows (2) after one second,
	 * (1) after two, and confirms after three.
	 */
	Handler countdownHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			if (mCountdown > 1) {
				sureCancleDialogLayoutSure.setText("" + MyApplication.getResourcesContext().getResources().getString(R.string.sure) + "(" + (--mCountdown) + ")");
				countdownHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				onSingleClick(sureCancleDialogLayoutSure);
			}
		}
	};

	@Override
	public void onFastClick(View v) {

	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
			case R.id.sure_cancle_dialog_layout_cancle:
				// A null parent means an activity host; StratActivity and HomeAcitivty get the
				// same select() as the confirm fallback, so they cannot tell the buttons apart.
				if (null == getParentFragment()) {
					if (mActivity instanceof StratActivity) {
						((StratActivity) mActivity).select();
					} else if (mActivity instanceof HomeAcitivty) {
						((HomeAcitivty) mActivity).select();
					}
				} else {
					// Other parents get no cancel callback; the dialog just closes.
					if (getParentFragment() instanceof AddDeviceLANDeviceWifiFragment) {
						((AddDeviceLANDeviceWifiFragment) getParentFragment()).selectCancle(type);
					} else
						if (getParentFragment() instanceof AddDeviceSetWifiFragment) {
							((AddDeviceSetWifiFragment) getParentFragment()).selectCancle(type);
						}
				}
				// dismissAllowingStateLoss still works after the host saved its state, where
				// dismiss() would throw.
				dismissAllowingStateLoss();
				break;
			case R.id.sure_cancle_dialog_layout_sure:
				// The first matching instanceof wins, so a subclass of an earlier-listed parent
				// takes that earlier branch. Most parents receive type;
				// DeviceTimeSet4DirectFragment and DeviceTimeAndDstSetFragment receive the
				// displayed text instead, and DevicePushSetFragment2 receives nothing.
				Fragment parentFragment = getParentFragment();
				if (parentFragment instanceof ClearCacheFragment) {
					((ClearCacheFragment) parentFragment).clearSure(type);
				} else if (parentFragment instanceof AddDeviceSetWifiFragment) {
					((AddDeviceSetWifiFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceLan2InitFragment) {
					((AddDeviceLan2InitFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceSetWifiFragment2) {
					((AddDeviceSetWifiFragment2) parentFragment).selectSure(type);
				} else if (parentFragment instanceof CountryFragment) {
					((CountryFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceLANDeviceWifiFragment) {
					((AddDeviceLANDeviceWifiFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof MyFragment) {
					((MyFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceLoadFragment) {
					((AddDeviceLoadFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof UserInfoFragment) {
					((UserInfoFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof ChannelEncodeSetFragment) {
					((ChannelEncodeSetFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof ChannelEncodeSetNVRFragment) {
					((ChannelEncodeSetNVRFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof ChannelVideoSetFragment) {
					((ChannelVideoSetFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof ChannelVideoSetNVRFragment) {
					((ChannelVideoSetNVRFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DeviceSet4DirectFragment) {
					((DeviceSet4DirectFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof ShareDeviceFragment) {
					((ShareDeviceFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceFragment) {
					((AddDeviceFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof IPConnectionIPFragment) {
					((IPConnectionIPFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof IPConnectionSearchFragment) {
					((IPConnectionSearchFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AliyunDeviceListFragment) {
					((AliyunDeviceListFragment) parentFragment).selectSure(type, t);
				} else if (parentFragment instanceof DevicePushSetFragment2) {
					((DevicePushSetFragment2) parentFragment).selectSure();
				} else if (parentFragment instanceof MediaFileFragment) {
					((MediaFileFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AlarmFragment) {
					((AlarmFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof RegisterFragment) {
					((RegisterFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DiskInfoFragment) {
					((DiskInfoFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DiskInfo4DirectFragment) {
					((DiskInfo4DirectFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof MediaPlayFragment) {
					((MediaPlayFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceChooseAddTypeFragment) {
					((AddDeviceChooseAddTypeFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DeviceListFragment) {
					((DeviceListFragment) parentFragment).selectSure(type, t);
				} else if (parentFragment instanceof DeviceListFragment2) {
					((DeviceListFragment2) parentFragment).selectSure(type, t);
				} else if (parentFragment instanceof AddDeviceLANFragment) {
					((AddDeviceLANFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AIFaceLibConfigFragment) {
					((AIFaceLibConfigFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AIFaceLibInfo2DetailFragment) {
					((AIFaceLibInfo2DetailFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AIFaceLibConfig4HVRFragment) {
					((AIFaceLibConfig4HVRFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AIFaceLibInfo2Detail4HVRFragment) {
					((AIFaceLibInfo2Detail4HVRFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof Card4GDetailsFragment) {
					((Card4GDetailsFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AccountTransferFragment) {
					((AccountTransferFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof MediaPTZControlFragment) {
					((MediaPTZControlFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof I8HMediaPTZControlFragment) {
					((I8HMediaPTZControlFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof UserInfoFragment) {
					((UserInfoFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceLANQRFragment) {
					((AddDeviceLANQRFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DeviceTimeSet4DirectFragment) {
					((DeviceTimeSet4DirectFragment) parentFragment).selectSure(sureCancleDialogLayoutContent.getText().toString());
				} else if (parentFragment instanceof ChannelEncodeSet4DirectFragment) {
					((ChannelEncodeSet4DirectFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof ChannelVideoSet4DirectFragment) {
					((ChannelVideoSet4DirectFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof AddDeviceLANInitFragment) {
					((AddDeviceLANInitFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DeviceTimeAndDstSetFragment) {
					((DeviceTimeAndDstSetFragment) parentFragment).selectSure(sureCancleDialogLayoutContent.getText().toString());
				} else if (parentFragment instanceof DeviceSetFragment2) {
					((DeviceSetFragment2) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DeviceSetHighFragment) {
					((DeviceSetHighFragment) parentFragment).selectSure(type);
				}else if (parentFragment instanceof VideoManageFragment) {
					((VideoManageFragment) parentFragment).selectSure(type);
				}else if (parentFragment instanceof MediaPTZControl2Fragment) {
					((MediaPTZControl2Fragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof PtzFragment) {
					((PtzFragment) parentFragment).selectSure(type);
				} else if (parentFragment instanceof DiskInfoNewFragment ||
						parentFragment instanceof ToolFragment) {
					// these parents only need the dialog dismissed
				}  else {
					// Reached for a null parent or any unlisted parent class.
					if (mActivity instanceof StratActivity) {
						((StratActivity) mActivity).select();
					} else if (mActivity instanceof HomeAcitivty) {
						((HomeAcitivty) mActivity).select();
					}
				}
				dismissAllowingStateLoss();
				break;
		}
	}

	/**
	 * Must run after initContent to stick, since every initContent overload rewrites mOutSide.
	 */
	public void setOutSide(boolean mOutSide) {
		this.mOutSide = mOutSide;
	}

}
