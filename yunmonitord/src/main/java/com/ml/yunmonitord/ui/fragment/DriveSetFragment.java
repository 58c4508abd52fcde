/*
 * Edits an alarm setting of one device: a duration on a seek bar and two on/off switches, one for
 * sound and one for light. initCreat resets the controls, installs listeners that copy the control
 * states into fields, and asks the parent DeviceSetHighFragment for the current DriveSetBean.
 * handleMessage stores the bean that comes back, together with a baseline copy, and fills the
 * controls from it. rigthClick writes the controls back into the bean, compares it with the
 * baseline and hands it to the parent to save. A successful save reply makes the saved values the
 * new baseline.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

public class DriveSetFragment extends BaseFragment<DeviceSetHighFragment> {
    public static final String TAG = "DriveSetFragment";

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.alarm_time_sb)
    SeekBar alarmTimeSb;
    @BindView(R.id.alarm_time_now)
    TextView alarmTimeNow;
    @BindView(R.id.audible_alarm_sw)
    Switch audibleAlarmSw;
    @BindView(R.id.light_alarm_sw)
    Switch lightAlarmSw;

    /**
     * Track the switch states; rigthClick reads these flags, not the switches.
     */
    boolean audibleAlarmSwFlag = false;
    boolean lightAlarmSwFlag = false;
    private DriveSetBean bean;
    /**
     * Baseline taken in setBean; rigthClick compares the edited bean against it.
     */
    private DriveSetBean copyBean;
    DeviceInfoBean deviceInfoBean;
    /**
     * Set when a load reply fails; while true, rigthClick refuses to save until a later successful
     * load or initCreat clears it.
     */
    private boolean dataerror = false;

    /**
     * Stores the bean and keeps the result of copyData as the comparison baseline.
     */
    public void setBean(DriveSetBean bean) {
        this.bean = bean;
        copyBean = DataPropertyComparUtil.copyData(bean, DriveSetBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drive_set_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65713:
                // For what 65713, an arg1 of 0 means obj holds the loaded bean; any other arg1
                // only marks the data as unusable.
                if (msg.arg1 == 0) {
                    setBean((DriveSetBean) msg.obj);
                    initView();
                    dataerror = false;
                } else {
                    dataerror = true;
                }
                break;
            case 65714:
                // For what 65714 with arg1 0, the bean that was just sent becomes the new
                // baseline, so resubmitting unchanged values is compared against it.
                if (msg.arg1 == 0) {
                    setBean(bean);
                }
                break;
        }
        return false;
    }

    /**
     * Does nothing while no bean is loaded. Only the value 1 counts as enabled, so an enableAudio
     * of 2 leaves the sound switch off. The flags are set directly as well, because setChecked on
     * a switch that is already in that state fires no change listener.
     */
    private void initView() {
        if (bean != null) {
            alarmTimeSb.setProgress(bean.getDuration());
            alarmTimeNow.setText(bean.getDuration() + "");
            if (bean.getEnableAudio() == 1) {
                audibleAlarmSwFlag = true;
                audibleAlarmSw.setChecked(audibleAlarmSwFlag);
            } else {
                audibleAlarmSwFlag = false;
                audibleAlarmSw.setChecked(audibleAlarmSwFlag);
            }
            if (bean.getEnableLight() == 1) {
                lightAlarmSwFlag = true;
                lightAlarmSw.setChecked(lightAlarmSwFlag);
            } else {
                lightAlarmSwFlag = false;
                lightAlarmSw.setChecked(lightAlarmSwFlag);
            }
        }
    }
    @Override
    public void initCreat() {
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.drive_set), mActivity.getResources().getString(R.string.complete), this);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        // These resets run before any listener is attached, so they do not pass through the
        // listeners into the flags or the duration label.
        alarmTimeSb.setProgress(0);
        audibleAlarmSw.setChecked(false);
        lightAlarmSw.setChecked(false);
        audibleAlarmSwFlag = false;
        lightAlarmSwFlag = false;
        alarmTimeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the label in step with the bar; rigthClick parses this label, not the bar,
                // to get the duration.
                alarmTimeNow.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        audibleAlarmSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                audibleAlarmSwFlag = isChecked;
            }
        });
        lightAlarmSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lightAlarmSwFlag = isChecked;
            }
        });

        dataerror = false;
        // Passes the device given to setDeviceInfoBean; if that was never called, null is passed.
        getMyParentFragment().getDriveSetBean(deviceInfoBean);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // The checks run in this order: a failed load shows a toast; no bean yet does nothing;
        // both alarms off is rejected; only then are the values compared.
        if (dataerror) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        if (bean != null) {
            if (!lightAlarmSwFlag && !audibleAlarmSwFlag) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.least_one_sound_alarm_light_alarm_must_selected));
            } else {

                if(lightAlarmSwFlag){
                    bean.setEnableLight(1);
                } else {
                    bean.setEnableLight(0);
                }
                if(audibleAlarmSwFlag){
                    bean.setEnableAudio(1);
                }else{
                    bean.setEnableAudio(0);
                }
                // For example, a bar left at 30 sets the label to "30", so the duration becomes
                // 30.
                bean.setDuration(Integer.parseInt(alarmTimeNow.getText().toString()));
                // The bean has already been changed in place, so only copyBean holds the earlier
                // values. A true result sends the bean and device to the parent; false shows the
                // toast asking for a change before submitting.
                if (DataPropertyComparUtil.moreConsistent(bean, copyBean)) {
                    getMyParentFragment().setDriveSetBean(bean, deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
                }
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }
}
