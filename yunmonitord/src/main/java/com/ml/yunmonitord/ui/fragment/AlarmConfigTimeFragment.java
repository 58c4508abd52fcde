/*
 * Edits the alarm schedule of one block of a shared AlarmConfigBean, picked by mFrom: the push
 * block with its on/off switch, the light block, the audio block or the IO block. After setFrom
 * and setAlarmConfigBean, init runs from onViewStateRestored. It copies the block's alarm mode
 * into three radio buttons and its four start/end slots into eight HH:mm text views. Tapping a
 * slot opens a TimeChoiceDialogFragment tagged with that view's id, and setChioseTime writes a
 * time given for that id back to the matching view. On back, save checks the slots when the third
 * mode is selected, writes the result into the bean and passes it to the parent's initData; a
 * failed check opens a dialog, and the flag field then decides whether the next back press saves
 * again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmConfigBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：报警配置 不同类型报警的配置页面
 */
public class AlarmConfigTimeFragment extends BaseFragment<AlarmConfigFragment> {
    public final static String TAG = "AlarmConfigTimeFragment";

    // 1:报警消息推送，2:灯光报警，3：声音报警，4：IO报警
    public final static int ALARM_CONFIG_FROM_MESSAGE_NOTIFICATION = 1;
    public final static int ALARM_CONFIG_FROM_LIGHT_TIME = 2;
    public final static int ALARM_CONFIG_FROM_VOICE_TIME = 3;
    /**
     * Selects the IOAlarmCfg block, titled with io_alarm_arming_time; unlike the other three
     * blocks it is null-checked before use in both init and save.
     */
    public final static int ALARM_CONFIG_FROM_RED_BLUE_LIGHT_TIME = 4;

    /**
     * Read by init and save to pick the block; 0 or any value outside 1 to 4 reaches their default
     * branches, where init hides the push row and checks the first radio button, and save writes
     * into no block.
     */
    public int mFrom = 0;

    /**
     * Loaded from the chosen block in init, then changed only by the radio-button listeners; save
     * branches on it, and any value outside 1 to 3 makes save write nothing and return true.
     */
    int mAlarmMode = 0; //报警时间配置,1:全天,2:全天(智能),3:按时间段分布

    /**
     * save writes the edited mode, slots and enable value into this same object and passes it to
     * the parent's initData, so the parent receives the edits through it; onDestroyView clears it.
     */
    public AlarmConfigBean alarmConfigBean;

    @BindView(R.id.alarm_config_time_back)
    ImageView mBackView;
    @BindView(R.id.alarm_config_time_title)
    TextView mTitleTextView;

    //报警消息推送
    @BindView(R.id.alarm_config_time_alarm_ly)
    LinearLayout mAlarmLinearLayout;
    /**
     * Shown only for the push block; its checked state becomes the push enable value, 1 or 0, in
     * save, and its listener only shows or hides mAlarmAllLinearLayout.
     */
    @BindView(R.id.alarm_config_time_alarm_sw)
    Switch mAlarmSwitch;
    @BindView(R.id.alarm_config_time_alarm_allly)
    LinearLayout mAlarmAllLinearLayout;

    //报警时间配置,1:全天,2:全天(智能),3:按时间段分布
    @BindView(R.id.alarm_config_time_rb1)
    RadioButton mTimeRb1;
    @BindView(R.id.alarm_config_time_rb2)
    RadioButton mTimeRb2;
    @BindView(R.id.alarm_config_time_rb3)
    RadioButton mTimeRb3;

    //按时间段分布
    @BindView(R.id.alarm_config_time_duan_ly)
    LinearLayout mDuanLinearLayout;
    /**
     * The eight slot views pair up as start and end of slots one to four, holding HH:mm text; slot
     * n maps to the inner list at index n-1 of the block's alarm time list.
     */
    @BindView(R.id.alarm_config_time_stv1)
    TextView mStime1TextView;
    @BindView(R.id.alarm_config_time_etv1)
    TextView mEtime1TextView;
    @BindView(R.id.alarm_config_time_stv2)
    TextView mStime2TextView;
    @BindView(R.id.alarm_config_time_etv2)
    TextView mEtime2TextView;
    @BindView(R.id.alarm_config_time_stv3)
    TextView mStime3TextView;
    @BindView(R.id.alarm_config_time_etv3)
    TextView mEtime3TextView;
    @BindView(R.id.alarm_config_time_stv4)
    TextView mStime4TextView;
    @BindView(R.id.alarm_config_time_etv4)
    TextView mEtime4TextView;

    public int getFrom() {
        return mFrom;
    }

    /**
     * Must be set before the view state is restored, because init reads it once to choose the
     * block; a later change has no effect until init runs again.
     */
    public void setFrom(int from) {
        this.mFrom = from;
    }


    public AlarmConfigBean getAlarmConfigBean() {
        return alarmConfigBean;
    }

    /**
     * Must be non-null when init runs for sources 1 to 4, since init calls getData() on it;
     * onDestroyView clears it, so it has to be set again before a new view is built.
     */
    public void setAlarmConfigBean(AlarmConfigBean alarmConfigBean) {
        this.alarmConfigBean = alarmConfigBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_config_time_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference here means a re-created view needs a fresh setAlarmConfigBean
        // call before init runs.
        alarmConfigBean = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Running init after the superclass restores widget state means the bean's values
        // overwrite any checked states or texts the framework restored.
        init();
    }

    /**
     * Binds click targets, loads the selected block into the widgets, then attaches the switch and
     * radio listeners; the listeners are attached last so the setChecked calls made while loading
     * do not run them.
     */
    public void init() {
        // A new view starts with flag false, so the first back press always goes through save.
        flag = false;
        mBackView.setOnClickListener(this);
        mStime1TextView.setOnClickListener(this);
        mEtime1TextView.setOnClickListener(this);
        mStime2TextView.setOnClickListener(this);
        mEtime2TextView.setOnClickListener(this);
        mStime3TextView.setOnClickListener(this);
        mEtime3TextView.setOnClickListener(this);
        mStime4TextView.setOnClickListener(this);
        mEtime4TextView.setOnClickListener(this);
        // 下划线显示
        mStime1TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEtime1TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mStime2TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEtime2TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mStime3TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEtime3TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mStime4TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEtime4TextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Each of the four known sources runs the same steps on its own block: set the title, load
        // the mode into the radio buttons, show the slot area only for mode 3, then copy the
        // slots.
        switch (mFrom) {
            case ALARM_CONFIG_FROM_MESSAGE_NOTIFICATION: {
                mTitleTextView.setText(getString(R.string.alarm_config_string4));
                mAlarmLinearLayout.setVisibility(View.VISIBLE);
                // getData() and getPushCfg() are dereferenced directly here, so both must be
                // non-null for this source.
                AlarmConfigBean.DataDTO.PushCfgDTO pushCfgDTO = alarmConfigBean.getData().getPushCfg();

                // Any enable value other than 1 shows the switch off and hides
                // mAlarmAllLinearLayout.
                if (pushCfgDTO.getEnable() == 1) {
                    mAlarmSwitch.setChecked(true);//1是开0是关
                    mAlarmAllLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    mAlarmSwitch.setChecked(false);
                    mAlarmAllLinearLayout.setVisibility(View.GONE);
                }
                // mAlarmMode keeps the raw stored value even in the default branch below, so an
                // unknown mode such as 0 shows the first radio button checked while save still
                // sees 0 and writes nothing until a radio button is newly checked.
                mAlarmMode = pushCfgDTO.getAlarmMode();
                switch (mAlarmMode) {
                    case 1: {
                        mTimeRb1.setChecked(true);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        mTimeRb1.setChecked(false);
                        mTimeRb2.setChecked(true);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        mTimeRb1.setChecked(false);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(true);
                        mDuanLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        mTimeRb1.setChecked(true);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                }

                // Each inner list is read as [startHour, startMinute, endHour, endMinute]; for
                // example [8, 0, 18, 30] shows 08:00 and 18:30. A null list or fewer than four
                // lists leaves the texts unchanged, extra lists are ignored, and each of the first
                // four inner lists must hold at least four values.
                List<List<Integer>> timeList = pushCfgDTO.getAlarmTime();
                if (timeList != null && timeList.size() >= 4) {
                    mStime1TextView.setText(formatTime(timeList.get(0).get(0), timeList.get(0).get(1)));
                    mEtime1TextView.setText(formatTime(timeList.get(0).get(2), timeList.get(0).get(3)));

                    mStime2TextView.setText(formatTime(timeList.get(1).get(0), timeList.get(1).get(1)));
                    mEtime2TextView.setText(formatTime(timeList.get(1).get(2), timeList.get(1).get(3)));

                    mStime3TextView.setText(formatTime(timeList.get(2).get(0), timeList.get(2).get(1)));
                    mEtime3TextView.setText(formatTime(timeList.get(2).get(2), timeList.get(2).get(3)));

                    mStime4TextView.setText(formatTime(timeList.get(3).get(0), timeList.get(3).get(1)));
                    mEtime4TextView.setText(formatTime(timeList.get(3).get(2), timeList.get(3).get(3)));
                }
                break;
            }
            // Same steps as the push case, applied to LightCfg, with the push switch row hidden.
            case ALARM_CONFIG_FROM_LIGHT_TIME: {
                mTitleTextView.setText(getString(R.string.alarm_config_string7));
                mAlarmLinearLayout.setVisibility(View.GONE);
                AlarmConfigBean.DataDTO.LightCfgDTO lightCfgDTO = alarmConfigBean.getData().getLightCfg();
                mAlarmMode = lightCfgDTO.getAlarmMode();
                switch (mAlarmMode) {
                    case 1: {
                        mTimeRb1.setChecked(true);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        mTimeRb1.setChecked(false);
                        mTimeRb2.setChecked(true);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        mTimeRb1.setChecked(false);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(true);
                        mDuanLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        mTimeRb1.setChecked(true);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                }

                List<List<Integer>> timeList = lightCfgDTO.getAlarmTime();
                if (timeList != null && timeList.size() >= 4) {
                    mStime1TextView.setText(formatTime(timeList.get(0).get(0), timeList.get(0).get(1)));
                    mEtime1TextView.setText(formatTime(timeList.get(0).get(2), timeList.get(0).get(3)));

                    mStime2TextView.setText(formatTime(timeList.get(1).get(0), timeList.get(1).get(1)));
                    mEtime2TextView.setText(formatTime(timeList.get(1).get(2), timeList.get(1).get(3)));

                    mStime3TextView.setText(formatTime(timeList.get(2).get(0), timeList.get(2).get(1)));
                    mEtime3TextView.setText(formatTime(timeList.get(2).get(2), timeList.get(2).get(3)));

                    mStime4TextView.setText(formatTime(timeList.get(3).get(0), timeList.get(3).get(1)));
                    mEtime4TextView.setText(formatTime(timeList.get(3).get(2), timeList.get(3).get(3)));
                }
                break;
            }
            // Same steps again, applied to AudioCfg, with the push switch row hidden.
            case ALARM_CONFIG_FROM_VOICE_TIME: {
                mTitleTextView.setText(getString(R.string.alarm_config_string10));
                mAlarmLinearLayout.setVisibility(View.GONE);
                AlarmConfigBean.DataDTO.AudioCfgDTO audioCfgDTO = alarmConfigBean.getData().getAudioCfg();
                mAlarmMode = audioCfgDTO.getAlarmMode();

                switch (mAlarmMode) {
                    case 1: {
                        mTimeRb1.setChecked(true);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        mTimeRb1.setChecked(false);
                        mTimeRb2.setChecked(true);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        mTimeRb1.setChecked(false);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(true);
                        mDuanLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        mTimeRb1.setChecked(true);
                        mTimeRb2.setChecked(false);
                        mTimeRb3.setChecked(false);
                        mDuanLinearLayout.setVisibility(View.GONE);
                        break;
                    }
                }

                List<List<Integer>> timeList = audioCfgDTO.getAlarmTime();
                if (timeList != null && timeList.size() >= 4) {
                    mStime1TextView.setText(formatTime(timeList.get(0).get(0), timeList.get(0).get(1)));
                    mEtime1TextView.setText(formatTime(timeList.get(0).get(2), timeList.get(0).get(3)));

                    mStime2TextView.setText(formatTime(timeList.get(1).get(0), timeList.get(1).get(1)));
                    mEtime2TextView.setText(formatTime(timeList.get(1).get(2), timeList.get(1).get(3)));

                    mStime3TextView.setText(formatTime(timeList.get(2).get(0), timeList.get(2).get(1)));
                    mEtime3TextView.setText(formatTime(timeList.get(2).get(2), timeList.get(2).get(3)));

                    mStime4TextView.setText(formatTime(timeList.get(3).get(0), timeList.get(3).get(1)));
                    mEtime4TextView.setText(formatTime(timeList.get(3).get(2), timeList.get(3).get(3)));
                }
                break;
            }
            case ALARM_CONFIG_FROM_RED_BLUE_LIGHT_TIME: {
                mTitleTextView.setText(getString(R.string.io_alarm_arming_time));
                mAlarmLinearLayout.setVisibility(View.GONE);
                AlarmConfigBean.DataDTO.IOAlarmCfg ioAlarmCfg = alarmConfigBean.getData().getIOAlarmCfg();
                // When the IO block is null, neither mAlarmMode nor the radio buttons nor the slot
                // texts are set here, so they keep their earlier values.
                if (ioAlarmCfg != null) {
                    mAlarmMode = ioAlarmCfg.getAlarmMode();
                    switch (mAlarmMode) {
                        case 1: {
                            mTimeRb1.setChecked(true);
                            mTimeRb2.setChecked(false);
                            mTimeRb3.setChecked(false);
                            mDuanLinearLayout.setVisibility(View.GONE);
                            break;
                        }
                        case 2: {
                            mTimeRb1.setChecked(false);
                            mTimeRb2.setChecked(true);
                            mTimeRb3.setChecked(false);
                            mDuanLinearLayout.setVisibility(View.GONE);
                            break;
                        }
                        case 3: {
                            mTimeRb1.setChecked(false);
                            mTimeRb2.setChecked(false);
                            mTimeRb3.setChecked(true);
                            mDuanLinearLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                        default: {
                            mTimeRb1.setChecked(true);
                            mTimeRb2.setChecked(false);
                            mTimeRb3.setChecked(false);
                            mDuanLinearLayout.setVisibility(View.GONE);
                            break;
                        }
                    }
                    List<List<Integer>> timeList = ioAlarmCfg.getAlarmTime();
                    if (timeList != null && timeList.size() >= 4) {
                        mStime1TextView.setText(formatTime(timeList.get(0).get(0), timeList.get(0).get(1)));
                        mEtime1TextView.setText(formatTime(timeList.get(0).get(2), timeList.get(0).get(3)));

                        mStime2TextView.setText(formatTime(timeList.get(1).get(0), timeList.get(1).get(1)));
                        mEtime2TextView.setText(formatTime(timeList.get(1).get(2), timeList.get(1).get(3)));

                        mStime3TextView.setText(formatTime(timeList.get(2).get(0), timeList.get(2).get(1)));
                        mEtime3TextView.setText(formatTime(timeList.get(2).get(2), timeList.get(2).get(3)));

                        mStime4TextView.setText(formatTime(timeList.get(3).get(0), timeList.get(3).get(1)));
                        mEtime4TextView.setText(formatTime(timeList.get(3).get(2), timeList.get(3).get(3)));
                    }
                }
                break;
            }
            // An unknown source only resets the visible controls; mAlarmMode is left as it was.
            default: {
                mAlarmLinearLayout.setVisibility(View.GONE);

                mTimeRb1.setChecked(true);
                mTimeRb2.setChecked(false);
                mTimeRb3.setChecked(false);
                mDuanLinearLayout.setVisibility(View.GONE);
                break;
            }
        }

        // Only visibility follows the switch here; the enable value is read from isChecked() when
        // save runs.
        mAlarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAlarmAllLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    mAlarmAllLinearLayout.setVisibility(View.GONE);
                }
            }
        });
        // Each radio listener acts only on becoming checked, recording its mode and showing the
        // slot area for mode 3 alone; unchecking events are ignored.
        mTimeRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mDuanLinearLayout.setVisibility(View.GONE);
                    mAlarmMode = 1;
                }
            }
        });
        mTimeRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mDuanLinearLayout.setVisibility(View.GONE);
                    mAlarmMode = 2;

                }
            }
        });
        mTimeRb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mDuanLinearLayout.setVisibility(View.VISIBLE);
                    mAlarmMode = 3;

                }
            }
        });
    }

    /**
     * Set true by selectCancle(0) so the next onBackPressed returns false without calling save;
     * init resets it. save declares a local of the same name, which does not touch this field.
     */
    boolean flag = false;

    /**
     * Every back press with flag false runs save, so leaving the page is also how edits reach the
     * bean and the parent. A failed save shows the dialog with sign 0 and returns true; a
     * successful save or a set flag returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (flag) {
            return false;
        } else {
            if (!save()) {
                showDialogBigFragment(getString(R.string.alarm_config_string30), getString(R.string.alarm_config_string31), 0);
                return true;
            }
        }
        return false;
    }

    /**
     * The back icon calls the activity's onBackPressed unless flagLeftClick() returns true; each
     * slot view opens the time picker preset to its current text and tagged with its own id.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.alarm_config_time_back: {
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            }
            case R.id.alarm_config_time_stv1: {
                showTimeChoiceFragment(v.getId(), mStime1TextView.getText().toString().trim());
                break;
            }
            case R.id.alarm_config_time_etv1: {
                showTimeChoiceFragment(v.getId(), mEtime1TextView.getText().toString().trim());
                break;
            }
            case R.id.alarm_config_time_stv2: {
                showTimeChoiceFragment(v.getId(), mStime2TextView.getText().toString().trim());
                break;
            }
            case R.id.alarm_config_time_etv2: {
                showTimeChoiceFragment(v.getId(), mEtime2TextView.getText().toString().trim());
                break;
            }
            case R.id.alarm_config_time_stv3: {
                showTimeChoiceFragment(v.getId(), mStime3TextView.getText().toString().trim());
                break;
            }
            case R.id.alarm_config_time_etv3: {
                showTimeChoiceFragment(v.getId(), mEtime3TextView.getText().toString().trim());
                break;
            }
            case R.id.alarm_config_time_stv4: {
                showTimeChoiceFragment(v.getId(), mStime4TextView.getText().toString().trim());
                break;
            }
            case R.id.alarm_config_time_etv4: {
                showTimeChoiceFragment(v.getId(), mEtime4TextView.getText().toString().trim());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * Same check as the back icon, after which super.leftClick() runs in every case.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Expects time to be the view's H:mm text; it is split on ':' and both halves are parsed as
     * integers, so text without a colon or with non-digits throws before the dialog opens.
     */
    private void showTimeChoiceFragment(int id, String time) {
        TimeChoiceDialogFragment fragment = new TimeChoiceDialogFragment();
        if (FragmentCheckUtil.dialogFragmentIsShow(fragment)) {
            return;
        }
        String[] ruan = time.split(":");
        fragment.setHourMinute(Integer.parseInt(ruan[0]), Integer.parseInt(ruan[1]));
        // The view id travels with the dialog as its from type, so a result handed to
        // setChioseTime with that id lands on the same text view.
        fragment.setFromType(id);
        fragment.show(getChildFragmentManager(), "TimeChoiceDialogFragment");
    }

    /**
     * Formats hour and minute as HH:mm and writes the text to the view whose id equals from; an id
     * that matches none of the eight slot views changes nothing. The bean is not touched until
     * save.
     */
    public void setChioseTime(int from, int hour, int minute) {
        String time = formatTime(hour, minute);
        switch (from) {
            case R.id.alarm_config_time_stv1: {
                mStime1TextView.setText(time);

                break;
            }
            case R.id.alarm_config_time_etv1: {
                mEtime1TextView.setText(time);

                break;
            }
            case R.id.alarm_config_time_stv2: {
                mStime2TextView.setText(time);
                break;
            }
            case R.id.alarm_config_time_etv2: {
                mEtime2TextView.setText(time);

                break;
            }
            case R.id.alarm_config_time_stv3: {
                mStime3TextView.setText(time);

                break;
            }
            case R.id.alarm_config_time_etv3: {
                mEtime3TextView.setText(time);

                break;
            }
            case R.id.alarm_config_time_stv4: {
                mStime4TextView.setText(time);

                break;
            }
            case R.id.alarm_config_time_etv4: {
                mEtime4TextView.setText(time);

                break;
            }
            default:
                break;
        }
    }

    /**
     * Zero-pads both parts: 9 and 5 give "09:05", 14 and 30 give "14:30". Values are not
     * range-checked, and this text is what formatTime(String) and saveTime parse back.
     */
    private String formatTime(int hour, int minute) {
        String h = "";
        h = hour < 10 ? ("0" + hour) : ("" + hour);
        h = minute < 10 ? (h + ":0" + minute) : (h + ":" + minute);
        return h;
    }

    /**
     * Inverse of the int overload: "08:30" gives {8, 30}. A string without ':' or with non-numeric
     * parts throws.
     */
    private int[] formatTime(String str) {
        int[] time = new int[2];
        String[] ruan = str.split(":");
        time[0] = Integer.parseInt(ruan[0]);
        time[1] = Integer.parseInt(ruan[1]);
        return time;
    }

    /**
     * Turns one slot's start and end text into [startHour, startMinute, endHour, endMinute], or
     * returns null when the slot is invalid; save treats a null from any slot as a failed check.
     */
    public List<Integer> saveTime(String head, String stating, String ending) {
        int[] startingint = formatTime(stating);
        int[] endingint = formatTime(ending);
        // err is true unless the end is strictly later than the start. For 08:30–08:45 the hour
        // difference is 0 and the end minute is later, so err is false. 08:30–08:30, 10:00–09:59
        // and 22:00–02:00, which would cross midnight, all give true.
        boolean err = endingint[0] - startingint[0] <= 0 && !(endingint[0] - startingint[0] == 0 && endingint[1] - startingint[1] > 0);
        // 00:00–00:00 gets err true above, and this flip makes it the only equal pair accepted;
        // compareTime treats that form as an empty slot.
        if (startingint[1] == 0 && endingint[1] == 0 && startingint[0] == 0 && endingint[0] == 0) {
            err = !err;
        }
        if (err) {
            return null;
        } else {
            List<Integer> list = new ArrayList<>();
            list.add(startingint[0]);
            list.add(startingint[1]);
            list.add(endingint[0]);
            list.add(endingint[1]);
            return list;
        }
    }

    /**
     * 比较一组时间数据是否存在冲突
     */
    public int compareTime(List<Integer> time1, List<Integer> time2) {
        // Both lists must hold four values; each bound is reformatted to HH:mm and converted with
        // TimeUtils.hourToMillisecond, and the checks below compare those converted values.
        int t1stating = TimeUtils.hourToMillisecond(formatTime(time1.get(0), time1.get(1)));
        int t1ending = TimeUtils.hourToMillisecond(formatTime(time1.get(2), time1.get(3)));
        int t2stating = TimeUtils.hourToMillisecond(formatTime(time2.get(0), time2.get(1)));
        int t2ending = TimeUtils.hourToMillisecond(formatTime(time2.get(2), time2.get(3)));
        // A slot of 00:00–00:00 on either side counts as empty and never conflicts.
        if (time1.get(0) == 0 && time1.get(1) == 0 &&
                time1.get(2) == 0 && time1.get(3) == 0) {
            return 0;
        } else if (time2.get(0) == 0 && time2.get(1) == 0 &&
                time2.get(2) == 0 && time2.get(3) == 0) {
            return 0;
        } else if (t2stating >= t1stating && t2stating <= t1ending) {
            return 1;
        } else if (t2ending >= t1stating && t2ending <= t1ending) {
            return 1;
        } else if (t2stating < t1stating && t2ending > t1ending) {
            // 2 means time2 strictly encloses time1, e.g. 07:00–13:00 against 08:00–12:00.
            return 2;
        } else if (t2ending <= t1stating) {
            // 3 means time2 ends before time1 starts, e.g. 06:00–07:00 against 08:00–12:00; an end
            // equal to time1's start was already caught as 1.
            return 3;
        } else {
            // Only reached when time2 starts after time1 ends, e.g. 12:01–14:00 against
            // 08:00–12:00; every other case returns a non-zero code, which save treats as a
            // conflict.
            return 0;
        }
    }

    /**
     * Writes the on-screen choices into the selected block and returns whether the check passed;
     * it returns false only for mode 3 with an invalid or conflicting slot, and in that case
     * nothing is written and the parent is not called.
     */
    public boolean save() {
        //报警时间配置,1:全天,2:全天(智能),3:按时间段分布
        boolean flag = true;
        // Modes 1 and 2 store only the mode, plus the enable value for push, and leave the stored
        // slots unchanged.
        switch (mAlarmMode) {
            case 1: {
                switch (mFrom) {
                    case ALARM_CONFIG_FROM_MESSAGE_NOTIFICATION: {
                        // The light and audio blocks are dereferenced without null checks here.
                        alarmConfigBean.getData().getPushCfg().setAlarmMode(mAlarmMode);
                        // Only the push block carries an enable value; for the other blocks the
                        // switch row is hidden and never read.
                        alarmConfigBean.getData().getPushCfg().setEnable(mAlarmSwitch.isChecked() ? 1 : 0);
                        break;
                    }
                    case ALARM_CONFIG_FROM_LIGHT_TIME: {
                        alarmConfigBean.getData().getLightCfg().setAlarmMode(mAlarmMode);
                        break;
                    }
                    case ALARM_CONFIG_FROM_VOICE_TIME: {
                        alarmConfigBean.getData().getAudioCfg().setAlarmMode(mAlarmMode);
                        break;
                    }
                    case ALARM_CONFIG_FROM_RED_BLUE_LIGHT_TIME: {
                        if (alarmConfigBean.getData().getIOAlarmCfg() != null) {
                            alarmConfigBean.getData().getIOAlarmCfg().setAlarmMode(mAlarmMode);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // initData is called even when mFrom is unknown or the IO block is null; in those
                // cases this call has not modified the bean.
                getMyParentFragment().initData(alarmConfigBean);
                break;
            }
            case 2: {
                switch (mFrom) {
                    case ALARM_CONFIG_FROM_MESSAGE_NOTIFICATION: {
                        alarmConfigBean.getData().getPushCfg().setAlarmMode(mAlarmMode);
                        alarmConfigBean.getData().getPushCfg().setEnable(mAlarmSwitch.isChecked() ? 1 : 0);
                        break;
                    }
                    case ALARM_CONFIG_FROM_LIGHT_TIME: {
                        alarmConfigBean.getData().getLightCfg().setAlarmMode(mAlarmMode);
                        break;
                    }
                    case ALARM_CONFIG_FROM_VOICE_TIME: {
                        alarmConfigBean.getData().getAudioCfg().setAlarmMode(mAlarmMode);
                        break;
                    }
                    case ALARM_CONFIG_FROM_RED_BLUE_LIGHT_TIME: {
                        if (alarmConfigBean.getData().getIOAlarmCfg() != null) {
                            alarmConfigBean.getData().getIOAlarmCfg().setAlarmMode(mAlarmMode);
                        }
                        break;
                    }
                    default:
                        break;
                }
                getMyParentFragment().initData(alarmConfigBean);
                break;
            }
            case 3: {
                List<Integer> timelist1 = saveTime(getString(R.string.alarm_config_string17), mStime1TextView.getText().toString(), mEtime1TextView.getText().toString());
                List<Integer> timelist2 = saveTime(getString(R.string.alarm_config_string18), mStime2TextView.getText().toString(), mEtime2TextView.getText().toString());
                List<Integer> timelist3 = saveTime(getString(R.string.alarm_config_string19), mStime3TextView.getText().toString(), mEtime3TextView.getText().toString());
                List<Integer> timelist4 = saveTime(getString(R.string.alarm_config_string20), mStime4TextView.getText().toString(), mEtime4TextView.getText().toString());

                // compareTime returns 0 only when the second slot starts after the first ends or
                // either is 00:00–00:00. The non-empty slots must therefore run in slot order with
                // no shared minute: 08:00–12:00 then 12:01–14:00 passes, while 08:00–12:00 then
                // 12:00–14:00, or 13:00–14:00 then 08:00–12:00, fails. Each break leaves the outer
                // switch, so nothing is written and initData is not called.
                if (timelist1 == null) {
                    flag = false;
                    break;
                } else if (timelist2 == null) {
                    flag = false;
                    break;
                } else if (timelist3 == null) {
                    flag = false;
                    break;
                } else if (timelist4 == null) {
                    flag = false;
                    break;
                } else if (compareTime(timelist1, timelist2) != 0) {
                    flag = false;
                    break;
                } else if (compareTime(timelist1, timelist3) != 0) {
                    flag = false;
                    break;
                } else if (compareTime(timelist1, timelist4) != 0) {
                    flag = false;
                    break;
                } else if (compareTime(timelist2, timelist3) != 0) {
                    flag = false;
                    break;
                } else if (compareTime(timelist2, timelist4) != 0) {
                    flag = false;
                    break;
                } else if (compareTime(timelist3, timelist4) != 0) {
                    flag = false;
                    break;
                }
                // The four slots go in slot order and replace the block's whole list; empty slots
                // are stored as [0, 0, 0, 0].
                List<List<Integer>> timelist = new ArrayList<>();
                timelist.add(timelist1);
                timelist.add(timelist2);
                timelist.add(timelist3);
                timelist.add(timelist4);
                switch (mFrom) {
                    case ALARM_CONFIG_FROM_MESSAGE_NOTIFICATION: {
                        alarmConfigBean.getData().getPushCfg().setAlarmTime(timelist);
                        alarmConfigBean.getData().getPushCfg().setAlarmMode(mAlarmMode);
                        alarmConfigBean.getData().getPushCfg().setEnable(mAlarmSwitch.isChecked() ? 1 : 0);
                        break;
                    }
                    case ALARM_CONFIG_FROM_LIGHT_TIME: {
                        alarmConfigBean.getData().getLightCfg().setAlarmTime(timelist);
                        alarmConfigBean.getData().getLightCfg().setAlarmMode(mAlarmMode);
                        break;
                    }
                    case ALARM_CONFIG_FROM_VOICE_TIME: {
                        alarmConfigBean.getData().getAudioCfg().setAlarmTime(timelist);
                        alarmConfigBean.getData().getAudioCfg().setAlarmMode(mAlarmMode);
                        break;
                    }
                    case ALARM_CONFIG_FROM_RED_BLUE_LIGHT_TIME: {
                        // A null IO block leaves the bean unchanged, yet save still returns true.
                        if (alarmConfigBean.getData().getIOAlarmCfg() != null) {
                            alarmConfigBean.getData().getIOAlarmCfg().setAlarmTime(timelist);
                            alarmConfigBean.getData().getIOAlarmCfg().setAlarmMode(mAlarmMode);
                        }
                        break;
                    }
                    default:
                        break;
                }

                getMyParentFragment().initData(alarmConfigBean);
                break;
            }
            default:
                break;
        }
        // Returns the local flag, never the field of the same name.
        return flag;
    }

    /**
     * position is passed into the dialog; onBackPressed uses 0, the sign that selectSure2 and
     * selectCancle act on. showNow adds the dialog synchronously on the child manager.
     */
    private void showDialogBigFragment(String title, String message, int position) {
        SureCancleBigDialogFragment sureCancleDialogFragment = new SureCancleBigDialogFragment<>();
        sureCancleDialogFragment.initContent(title, message
                , getString(R.string.alarm_config_string32),
                getString(R.string.alarm_config_string33)
                , position, true);
        sureCancleDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * With sign 0 this keeps flag false, so the next back press runs save and checks the slots
     * again.
     */
    public void selectSure2(int sign) {
        switch (sign) {
            case 0: {
                flag = false;
                break;
            }
        }
    }

    /**
     * With sign 0 this sets flag and then requests back, so onBackPressed returns false without
     * saving, and slot edits that failed the check never reach the bean.
     */
    public void selectCancle(int sign) {
        switch (sign) {
            case 0: {
                flag = true;
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            }
            default:
                break;
        }
    }

}
