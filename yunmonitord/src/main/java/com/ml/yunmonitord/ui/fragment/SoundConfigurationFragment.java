/*
 * A sound settings screen for a single device's microphone and speaker volume, read and written
 * through the parent fragment using deviceInfoBean. setDeviceInfoBean must run before initCreat,
 * which requests the current volumes. A 65709 message with arg1 0 supplies the bean that fills
 * both seek bars. Bar moves edit that bean in place, and the complete button submits it only when
 * DataPropertyComparUtil.moreConsistent(bean, copyBean) is true.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 声音设置
 */
public class SoundConfigurationFragment extends BaseFragment<DeviceSetHighFragment> {
	public static final String TAG = SoundConfigurationFragment.class.getSimpleName();
	@BindView(R.id.title)
	TitleView title;
	/**
	 * Live values edited by the seek bars and passed to setMicrophoneVolume.
	 */
	private MicrophoneVolumeBean bean;
    /**
     * Copy of bean taken on each setBean call, the baseline for the submit check.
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

	@Override
	public int getLayoutId() {
		return R.layout.fragment_sound_configuration_layout;
	}

	/**
	 * Every call replaces both the live bean and its snapshot, discarding the old baseline.
	 */
	public void setBean(MicrophoneVolumeBean bean) {
		this.bean = bean;
        copyBean = DataPropertyComparUtil.copyData(bean, MicrophoneVolumeBean.class);
	}

    @Override
    public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 65709:
				// Only arg1 0 loads the bean; the labels are written here too, since setProgress
				// does not notify the listener when the value is unchanged.
				if (msg.arg1==0){
					setBean((MicrophoneVolumeBean) msg.obj);
		            microphoneVolumePro.setProgress(bean.getAudioInVol());
		            speakerVolumePro.setProgress(bean.getAudioOutVol());
					microphoneVolumeTv.setText(bean.getAudioInVol() + "%");
					speakerVolumeTv.setText(bean.getAudioOutVol() + "%");
				}
				break;
            case 65710:
                // After this reply with arg1 0, the current values become the new baseline, so
                // submitting them again needs a further edit.
                if (msg.arg1==0)
                    if (bean!=null)
                        setBean(bean);
                break;
        }
        return false;
    }
	@Override
	public void initCreat() {
		title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.sound_configuration), mActivity.getResources().getString(R.string.complete), this);
		title.setTitleColor(R.color.font_base_color);
		title.setLayoutBg(R.color.white);
		// The reply arrives later through handleMessage; until then bean is null and bar moves
		// change only the labels.
		getMyParentFragment().getMicrophoneVolume(deviceInfoBean);

		microphoneVolumePro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				microphoneVolumeTv.setText(progress + "%");
				if (bean!=null)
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
				if (bean!=null)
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
        // With no bean loaded nothing is sent, and a toast says the parameter cannot be set.
        if (bean!=null){
            if (DataPropertyComparUtil.moreConsistent(bean, copyBean)) {
                getMyParentFragment().setMicrophoneVolume(deviceInfoBean, bean);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
		}else {
			ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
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

	}

	/**
	 * Must be called before initCreat, since both the load and the submit pass this object to the
	 * parent.
	 */
	public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
		this.deviceInfoBean = deviceInfoBean;
	}

}
