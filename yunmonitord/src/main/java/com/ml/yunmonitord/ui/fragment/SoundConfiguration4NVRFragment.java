/*
 * A per-channel NVR sound settings screen: it builds a channel list, loads the chosen channel's
 * microphone and speaker volume through the parent fragment, and sends the edited values back.
 * initCreat picks the first channel and asks the parent for that channel's config. A 65709 message
 * with arg1 0 then delivers the bean that fills both seek bars. Moving a bar writes the new value
 * straight into that bean. The complete button compares the bean with the copyBean snapshot before
 * submitting for mCurChannel, and picking another channel in the dialog fetches that channel's
 * config.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * nvr声音设置
 */
public class SoundConfiguration4NVRFragment extends BaseFragment<DeviceSetHighFragment> {

	public static final String TAG = SoundConfiguration4NVRFragment.class.getSimpleName();

	@BindView(R.id.title)
	TitleView title;
	/**
	 * Live values: the seek bar listeners write into this object in place, and it is what gets
	 * submitted.
	 */
	private MicrophoneVolumeBean bean;
    /**
     * Snapshot taken in setBean, used to decide whether the live bean may be submitted.
     */
    private MicrophoneVolumeBean copyBean;
	DeviceInfoBean deviceInfoBean;
	@BindView(R.id.microphone_volume_pro)
	SeekBar microphoneVolumePro;
	@BindView(R.id.microphone_volume_tv)
	TextView microphoneVolumeTv;
	@BindView(R.id.speaker_volume_pro)
	SeekBar speakerVolumePro;
	@BindView(R.id.speaker_volume_tv)
	TextView speakerVolumeTv;
	@BindView(R.id.nvr_ch)
	TextView mCHTextView;
	@BindView(R.id.ch_ly)
    LinearLayout mCHLayout;

    /**
     * Display labels such as "CH01", filtered by Utils.filterChList; the channel number is parsed
     * back out of the chosen label.
     */
    List<String> mCHLists = new ArrayList<>();
	int mChanNum = 0;
	/**
	 * Static, so the selected channel is shared by all instances and outlives this fragment; it
	 * starts at 1 and is only replaced when a label is parsed.
	 */
	static int mCurChannel = 1;
	ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment = null;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_sound_configuration_nvr_layout;
	}

	/**
	 * Storing the bean also re-snapshots it, so any later comparison is against the values as they
	 * were at this call.
	 */
	public void setBean(MicrophoneVolumeBean bean) {
		this.bean = bean;
        copyBean = DataPropertyComparUtil.copyData(bean, MicrophoneVolumeBean.class);
	}

    @Override
    public boolean handleMessage(Message msg) {
		switch (msg.what) {
			// arg1 0 is the accepted case; any other arg1 leaves the screen and bean unchanged.
			case 65709: {
				if (msg.arg1==0){
					setBean((MicrophoneVolumeBean) msg.obj);
		            microphoneVolumePro.setProgress(bean.getAudioInVol());
		            speakerVolumePro.setProgress(bean.getAudioOutVol());
					// The labels are set explicitly because setProgress only notifies the listener
					// when the progress actually changes.
					microphoneVolumeTv.setText(bean.getAudioInVol() + "%");
					speakerVolumeTv.setText(bean.getAudioOutVol() + "%");
				}
			}
				break;
			case 65710: {
				// Re-snapshots the current bean, so values submitted earlier count as the new
				// baseline for the next submit.
				if (msg.arg1==0)
					if (bean!=null)
						setBean(bean);
			}
			break;
		}
        return false;
    }

    @Override
	public void initCreat() {
		title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.sound_configuration),
				mActivity.getResources().getString(R.string.complete), this);
		title.setTitleColor(R.color.font_base_color);
		title.setLayoutBg(R.color.white);

		mCHLayout.setOnClickListener(this);
		// Without a property bean the count stays 0, so no labels are built.
		if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null)
			mChanNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum();

		mCHLists.clear();
		//填充数据
		for (int i = 0; i < mChanNum; i++) {
			// Indexes below 9 get a zero pad: i = 0 gives "CH01", i = 9 gives "CH10".
			if (i < 9) {
				mCHLists.add("CH0" + (i + 1));
			} else {
				mCHLists.add("CH" + (i + 1));
			}
		}

		mCHLists = Utils.filterChList(mCHLists, getMyParentFragment().getDeviceInfoBean());

        // With an empty list nothing is parsed, and the fetch below uses whatever mCurChannel
        // already holds.
        if (mCHLists.size() > 0) {
            String channel = mCHLists.get(0);
            String channelNumberStr = "";
            // "CH0" is checked first so "CH05" yields "5"; "CH12" fails that test and yields "12".
            if (channel.startsWith("CH0")) {
                channelNumberStr = channel.replace("CH0", "");
            } else if (channel.startsWith("CH")) {
                channelNumberStr = channel.replace("CH", "");
            }
            int channelNumber = Integer.parseInt(channelNumberStr);
            mCurChannel = channelNumber;
            mCHTextView.setText(mCHLists.get(0));
        }
		// The seek bar listeners are attached after this request, but the reply is handled in
		// handleMessage and sets both labels itself.
		getMyParentFragment().getNVRSoundConfig(mCurChannel);

		microphoneVolumePro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				microphoneVolumeTv.setText(progress + "%");
				// Edits are dropped while no bean has arrived yet.
				if (bean != null)
					bean.setAudioInVol(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		speakerVolumePro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				speakerVolumeTv.setText(progress + "%");
				if (bean != null)
					bean.setAudioOutVol(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	@Override
	public void leftClick() {
		mActivity.onBackPressed();
		super.leftClick();
	}

	@Override
	public void rigthClick() {
		super.rigthClick();
        // moreConsistent returning true submits the bean; false only shows a toast asking for a
        // change first; a missing bean shows a data error.
        if (bean != null) {
            if (DataPropertyComparUtil.moreConsistent(bean, copyBean)) {
                getMyParentFragment().setNVRSoundConfig(bean, mCurChannel);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
		}else {
			ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
		}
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
		switch (v.getId()) {
			case R.id.ch_ly:
					chooseChannelFragment(v.getId(), getString(R.string.channel_name), mCHLists);
				break;
		}
	}

	public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
		this.deviceInfoBean = deviceInfoBean;
	}

	//选择通道
	private void chooseChannelFragment(int viewid, String title, List<String> ttList) {
		// The dialog is created once and reused, and it is only shown when it is not already
		// showing, so repeated taps do not stack copies.
		if (mChannelEncodeSetDialogFragment == null) {
			mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
		}
		if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
			mChannelEncodeSetDialogFragment.initData(viewid, title, ttList);
			mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
		}
	}

	//选择通道回调
	public void editChange(String tag, int position) {
		String channelNumberStr = "";

		if (tag.startsWith("CH0")) {
			channelNumberStr = tag.replace("CH0", "");
		} else if (tag.startsWith("CH")) {
			channelNumberStr = tag.replace("CH", "");
		}
		mCHTextView.setText(tag);
		// Re-picking the current channel only refreshes the label, with no new fetch.
		if (Integer.parseInt(channelNumberStr) == mCurChannel)
			return;
		else
			mCurChannel = Integer.parseInt(channelNumberStr);
		getMyParentFragment().getNVRSoundConfig(mCurChannel);
	}
}
