/*
 * Shows one in-app message as a closable panel with its title, text and time. setData must supply
 * the ServerNotifyBean before initCreat fills the views. Tapping the close icon or the outer root
 * goes back.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.TimeUtils;

/**
 * 站内信详情
 */

public class StationLetterDetailsFragment extends BaseFragment<StationLetterFragment> {

	@BindView(R.id.root2)
	View root2;
	@BindView(R.id.title)
	TextView mMsgTitle;
	@BindView(R.id.time)
	TextView mMsgTime;
	@BindView(R.id.context)
	TextView mMsgContext;
	@BindView(R.id.close)
	ImageView mClose;
	@BindView(R.id.root)
	View root;
	public static final String TAG = StationLetterDetailsFragment.class.getSimpleName();


	/**
	 * Left null if setData is never called, in which case the text views stay empty.
	 */
	ServerNotifyBean mPushMessageBean;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_station_letter_details_layout;
	}

	@Override
	public void initCreat() {
		mClose.setOnClickListener(this);
		root.setOnClickListener(this);
		root2.setOnClickListener(this);
		if (mPushMessageBean != null) {
			mMsgTitle.setText(mPushMessageBean.getTitle());
			mMsgContext.setText(mPushMessageBean.getMessage());
			// beginTime is a numeric string in seconds; multiplying by 1000 gives milliseconds,
			// e.g. "60" becomes 60000, and a non-numeric string throws NumberFormatException.
			mMsgTime.setText(TimeUtils.millisecondToTime(Long.parseLong(mPushMessageBean.beginTime) * 1000));
		}
	}

	@Override
	public void leftClick() {
		super.leftClick();
		mActivity.onBackPressed();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onFastClick(View v) {

	}

	@Override
	public void onSingleClick(View v) {
		// root2 also has this listener but matches no case, so a tap on it does nothing, while a
		// tap on root or the close icon goes back.
		switch (v.getId()){
			case R.id.root:
			case R.id.close:
				mActivity.onBackPressed();
				break;
		}
	}

	public void setData(ServerNotifyBean mPushMessageBean) {
		this.mPushMessageBean = mPushMessageBean;
	}

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
