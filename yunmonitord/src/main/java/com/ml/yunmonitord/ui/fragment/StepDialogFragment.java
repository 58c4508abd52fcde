/*
 * A modal dialog showing a horizontal step progress built from an ordered map of step keys to
 * StepBean. initCreat styles the step view and gives it the map's values. changeStepStatus then
 * updates one step's state and redraws. Touches outside and every key event are swallowed, so the
 * dialog stays open until closed from code.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.view.stepprogress.HorizontalStepView;
import com.ml.yunmonitord.view.stepprogress.bean.StepBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StepDialogFragment extends BaseDialogFragment {

	public static final String TAG = "StepDialogFragment";
	@BindView(R.id.step)
	HorizontalStepView step;

	/**
	 * LinkedHashMap keeps insertion order, so steps appear in the order they were added.
	 */
	LinkedHashMap<String, StepBean> map = new LinkedHashMap<>();

	public LinkedHashMap<String, StepBean> getMap() {
		return map;
	}

	/**
	 * Replacing the map only affects the view when initCreat runs later or changeStepStatus
	 * rebuilds the list.
	 */
	public void setMap(LinkedHashMap<String, StepBean> map) {
		this.map = map;
	}


	@Override
	public int getLayoutId() {
		return R.layout.step_dialog_layout;
	}

	@Override
	public int[] getDialogWH() {
		// Width and height come from dimension resources, converted to pixels.
		return new int[]{
				mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_w),
				mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)
		};
	}

	@Override
	public void initCreat() {
		// A null map leaves the step view unconfigured and the dialog cancelable by an outside
		// touch.
		if (map != null) {
			getDialog().setCanceledOnTouchOutside(false);
			step.setStepViewTexts(new ArrayList<StepBean>(map.values()))//总步骤
					.setTextSize(12)//设置StepsViewIndicator展示相关属性
					.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(mActivity, R.color.base_blue))//设置StepsViewIndicator完成线的颜色
					.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(mActivity, R.color.font_base_color_gray))//设置StepsViewIndicator未完成线的颜色
					.setStepViewComplectedTextColor(ContextCompat.getColor(mActivity, R.color.base_blue))//设置StepsView完成文字的颜色
					.setStepViewUnComplectedTextColor(ContextCompat.getColor(mActivity, R.color.font_base_color_gray))//设置StepsView未完成文字的颜色
					.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(mActivity, R.mipmap.complted))//设置StepsViewIndicator CompleteIcon
					.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(mActivity, R.mipmap.default_icon))//设置StepsViewIndicator DefaultIcon
					.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(mActivity, R.mipmap.attention));//设置StepsViewIndicator AttentionIcon
		}
	}

	/**
	 * An unknown key or null map does nothing. Before the view exists only the bean's state
	 * changes, and initCreat shows it later. The parameter shadows the field, hence this.step.
	 */
	public void changeStepStatus(String step, StepBean.StepEnum state) {
		if (map != null && map.get(step) != null) {
			map.get(step).setState(state);
			if (this.step != null) {
				// The list is rebuilt from the map, so the view gets the updated state.
				this.step.setStepViewTexts(new ArrayList<StepBean>(map.values()));
				this.step.invalidate();
			}
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes every key, including back, so the user cannot dismiss the
		// dialog.
		return true;
	}

	@Override
	public void onFastClick(View v) {

	}

	@Override
	public void onSingleClick(View v) {

	}

	interface ResultStep {
	}
}
