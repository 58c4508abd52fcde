/*
 * Same confirm/cancel dialog as SureCancleDialogFragment in layout, locking, labels and countdown,
 * but it reports the outcome through a SelectResult callback rather than looking up its parent.
 * The caller sets the callback and content before initCreat runs. A button click or the end of the
 * countdown reaches onSingleClick, which calls selectResult with true for confirm or false for
 * cancel plus the stored type, then dismisses. With no callback set the dialog still closes but
 * notifies nobody.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

public class SureCancleDialogHasInterfaceFragment<T> extends BaseDialogFragment {
	private T t;
	public void setInterface(SelectResult selectResult) {
		mInterface = selectResult;
	}

	public SelectResult getInterface() {
		return mInterface;
	}

	/**
	 * Null by default; onSingleClick checks it, so the dialog works without a listener.
	 */
	private SelectResult mInterface = null;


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

	public void setInts(int[] ints) {
		this.ints = ints;
	}

	@Override
	public int[] getDialogWH() {
		return ints;
	}


	public final static String TAG = "SureCancleDialogHasInterfaceFragment";

	public static SureCancleDialogHasInterfaceFragment getInstence() {
		return new SureCancleDialogHasInterfaceFragment();
	}

	@BindView(R.id.sure_cancle_dialog_layout_content)
	TextView sureCancleDialogLayoutContent;
	@BindView(R.id.sure_cancle_dialog_layout_sure)
	TextView sureCancleDialogLayoutSure;
	@BindView(R.id.sure_cancle_dialog_layout_cancle)
	TextView sureCancleDialogLayoutCancle;
	String content = "";
	SpannableString spannableStringSizeColor = null;
	int type = 0;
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
		setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getDialog().getWindow().setDimAmount(0.5f);
	}

	/**
	 * When true, keys are swallowed and outside taps do not cancel, so only the buttons or the
	 * countdown close the dialog.
	 */
	private boolean mOutSide;

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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

	public void initContent(SpannableString spannableStringSizeColor, int type, boolean mOutSide) {
		this.spannableStringSizeColor = spannableStringSizeColor;
		this.type = type;
		this.mOutSide = mOutSide;
	}

	public void initContent(SpannableString content, int type) {
		initContent(content, type, false);
	}

	private int[] ints = new int[]{
			MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260),
			MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		hideCancle = false;
		// Clearing the countdown and queued ticks keeps a late tick from calling the callback
		// after the view is gone.
		mCountdown = 0;
		countdownHandler.removeCallbacksAndMessages(null);
	}

	int mCountdown = 0;//显示倒计时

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
	 * The countdown ends through onSingleClick, so the callback sees true exactly as for a manual
	 * press. Example: setCountdown(2) shows (1) after one second and calls selectResult(true,
	 * type) after two.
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
		// Other view ids do nothing; the two cases differ only in the boolean passed.
		switch (v.getId()) {
			case R.id.sure_cancle_dialog_layout_cancle:
				if (mInterface != null) {
					mInterface.selectResult(false, type);
				}
				// Dismisses whether or not a callback is registered, even after the host's state
				// is saved.
				dismissAllowingStateLoss();
				break;
			case R.id.sure_cancle_dialog_layout_sure:
				if (mInterface != null) {
					mInterface.selectResult(true, type);
				}
				dismissAllowingStateLoss();
				break;
		}
	}

	public void setOutSide(boolean mOutSide) {
		this.mOutSide = mOutSide;
	}

	/**
	 * sure is true for the confirm button or the countdown and false for cancel; type is the
	 * initContent code, 0 by default.
	 */
	public interface SelectResult {
		void selectResult(boolean sure, int type);
	}
}
