/*
 * Edits one channel's recording schedule held in a RecordPlanBean: a record mode, a pre-record
 * time, a record delay and, for each weekday key 0 to 6, a list of start and end slots shown in up
 * to eight rows. The 20595 reply stores the bean with a copy and fills the screen for weekday 0;
 * afterwards slot times live in the rows' "HH:mm" texts, and showTimeQuantum plus the row groups'
 * visibility say how many are in use. Row texts go back into the bean only on a weekday switch or
 * on Save. Save packs every slot into a 7 by 8 by 4 array stored as RecordSched.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.RecordPlanBean;
import com.ml.yunmonitord.model.RecordPlanTime;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直连设备（IPC / NVR 通道）的录像计划：录像模式、每个星期几最多八个时间段、预录时间和录像延时。
 * 读取（20595）和保存（20596）经父页面 ChannelSet4DirectFragment 的 presenter 发给设备，
 * 结果由父页面转回 handleMessage。NVR 通道用 NVR 的预录/延时选项。
 */
public class ChannelVideoSet4DirectFragment extends BaseFragment<ChannelSet4DirectFragment> implements UniversalTypeChooseFragment.SelectResult {

    public static final String TAG = "ChannelVideoSet4DirectFragment";
    @BindView(R.id.channel_video_set_layout_title)
    TitleView channelVideoSetLayoutTitle;
    @BindView(R.id.channel_video_set_layout_choose_channel_cl)
    ConstraintLayout channelVideoSetLayoutChooseChannelCl;
    @BindView(R.id.channel_video_set_layout_video_model_cl)
    ConstraintLayout channelVideoSetLayoutVideoModelCl;
    @BindView(R.id.channel_video_set_layout_video_model_tv_right)
    TextView channelVideoSetLayoutVideoModelTvRight;
    @BindView(R.id.channel_video_set_layout_week_cl)
    ConstraintLayout channelVideoSetLayoutWeekCl;
    @BindView(R.id.channel_video_set_layout_week_tv_right)
    TextView channelVideoSetLayoutWeekTvRight;
    /**
     * Each slot has a start row and an end row; a click opens a time picker, and the row's
     * TextView holds the time as "HH:mm", which showTimeChoiceFragment and
     * temporaryStorageTimeQuantum parse back, so the text must keep that shape.
     */
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start1)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart1TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end1)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end1_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd1TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start2)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start2_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart2TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end2)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end2_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd2TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start3)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start3_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart3TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end3)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end3_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd3TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start4)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start4_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart4TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end4)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end4_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd4TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start5)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start5_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart5TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end5)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end5_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd5TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start6)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start6_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart6TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end6)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end6_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd6TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start7)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start7_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart7TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end7)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end7_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd7TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start8)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart8;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start8_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart8TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end8)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd8;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end8_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd8TvRight;
    /**
     * Add reveals one more slot row, up to eight; Remove hides the last shown one and is itself
     * visible only while two or more slots are shown.
     */
    @BindView(R.id.channel_video_set_layout_add_time_quantum)
    RelativeLayout channelVideoSetLayoutAddTimeQuantum;
    @BindView(R.id.channel_video_set_layout_remove_time_quantum)
    RelativeLayout channelVideoSetLayoutRemoveTimeQuantum;
    @BindView(R.id.channel_video_set_layout_prerecord_time_cl)
    ConstraintLayout channelVideoSetLayoutPrerecordTimeCl;
    @BindView(R.id.channel_video_set_layout_prerecord_time_tv_right)
    TextView channelVideoSetLayoutPrerecordTimeTvRight;
    @BindView(R.id.channel_video_set_layout_video_delay_cl)
    ConstraintLayout channelVideoSetLayoutVideoDelayCl;
    @BindView(R.id.channel_video_set_layout_video_delay_tv_right)
    TextView channelVideoSetLayoutVideoDelayTvRight;
    @BindView(R.id.channel_video_set_layout_select)
    ImageView channelVideoSetLayoutIVRight;
    @BindView(R.id.channel_video_set_layout_tv_right)
    TextView channelVideoSetLayoutTvRight;
    /**
     * Each Group wraps one slot's start and end rows. Their visibility is the record of which
     * slots are in use: temporaryStorageTimeQuantum saves a visible group's times and zeroes a
     * hidden one's slot, and checkIsRemoloveCustomTime looks for the highest visible group.
     */
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_4)
    Group channelVideoSetLayoutTimeQuantumCl4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_5)
    Group channelVideoSetLayoutTimeQuantumCl5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_6)
    Group channelVideoSetLayoutTimeQuantumCl6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_7)
    Group channelVideoSetLayoutTimeQuantumCl7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_8)
    Group channelVideoSetLayoutTimeQuantumCl8;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_3)
    Group channelVideoSetLayoutTimeQuantumCl3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_2)
    Group channelVideoSetLayoutTimeQuantumCl2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_1)
    Group channelVideoSetLayoutTimeQuantumCl1;
    /**
     * The plan being edited, changed in place by every choice; null until the first read succeeds
     * and again after onDestroyView, in which case typeSelectResult ignores choices and Save
     * offers to reload.
     */
    private RecordPlanBean mRecordPlanBean;
    /**
     * Snapshot taken by DataPropertyComparUtil.copyData after each read and each successful save;
     * Save compares the edited bean with it to decide whether to send.
     */
    private RecordPlanBean copyRecordPlanBean;
    /**
     * Created on first use and reused for every list choice; chooseChannelFragment returns early
     * while it is still added.
     */
    private UniversalTypeChooseFragment universalTypeChooseFragment;
    /**
     * Number of slot rows currently shown, 0 to 8; formatTimeQuantum shows that many groups and
     * initDataTime counts up from it, so callers reset it to 0 before loading a weekday.
     */
    int showTimeQuantum = 0;

    //单通道（IPC）设备；否则是 NVR 的通道
    private boolean isIPC() {
        return getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1;
    }

    //读取当前通道的录像计划（结果 20595）
    private void getRecordPlan() {
        // Asks for the plan of whichever channel the parent currently has selected; the answer is
        // handled under 20595.
        getMyParentFragment().deviceRecordingPlan(getMyParentFragment().getCurChannel(), 20595);
    }

    /**
     * Keeps the bean itself, which the screen then mutates, plus a separate copy to compare
     * against on Save; calling it again with the same bean after a save makes the copy match what
     * was sent.
     */
    public void setRecordPlanBean(RecordPlanBean recordPlanBean) {
        mRecordPlanBean = recordPlanBean;
        copyRecordPlanBean = DataPropertyComparUtil.copyData(recordPlanBean, RecordPlanBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_video_set_layout;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the views; initCreat requests the plan again when the screen is
        // rebuilt.
        mRecordPlanBean=null;
    }

    @Override
    public void initCreat() {
        // The select arrow is hidden; the channel row gets no click listener and only displays the
        // name set in initData.
        channelVideoSetLayoutIVRight.setVisibility(View.INVISIBLE);
        showHideRemove(false);
        showTimeQuantum = 0;
        channelVideoSetLayoutTitle.setTitleColor(R.color.font_base_color_new);
        channelVideoSetLayoutTitle.setLayoutBg(R.color.white);
        // Back arrow on the left and the save text on the right; their taps arrive in leftClick
        // and rigthClick.
        channelVideoSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.video_set), mActivity.getResources().getString(R.string.light_bord_save), this);
        channelVideoSetLayoutVideoModelCl.setOnClickListener(this);
        channelVideoSetLayoutWeekCl.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart1.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd1.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart2.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd2.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart3.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd3.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart4.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd4.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart5.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd5.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart6.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd6.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart7.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd7.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart8.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd8.setOnClickListener(this);
        channelVideoSetLayoutAddTimeQuantum.setOnClickListener(this);
        channelVideoSetLayoutRemoveTimeQuantum.setOnClickListener(this);
        channelVideoSetLayoutPrerecordTimeCl.setOnClickListener(this);
        channelVideoSetLayoutVideoDelayCl.setOnClickListener(this);
        // All slot rows start hidden; initDataTime reveals them once the plan arrives.
        formatTimeQuantum(showTimeQuantum);
        getRecordPlan();
    }

    /**
     * Resets every start row to the zero_hour string and every end row to end_hour, hidden rows
     * included, so a row added later starts from these defaults; both strings must parse as
     * hour:minute for showTimeChoiceFragment and formatTime(String).
     */
    private void clearTimeQuantum() {
        channelVideoSetLayoutTimeQuantumClStart1TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart2TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart3TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart4TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart5TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart6TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart7TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart8TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClEnd1TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd2TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd3TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd4TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd5TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd6TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd7TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd8TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
    }

    /**
     * Shows the first n slot groups and hides the rest. Remove is shown only for n of 2 or more,
     * so the first slot cannot be removed with it. Any n outside 0 to 7, including 8, shows all
     * eight groups. Example: n = 3 shows groups 1 to 3, hides 4 to 8 and shows Remove.
     */
    private void formatTimeQuantum(int showTimeQuantum) {
        if (showTimeQuantum == 0) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(false);
        } else if (showTimeQuantum == 1) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(false);
        } else if (showTimeQuantum == 2) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (showTimeQuantum == 3) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (showTimeQuantum == 4) { //4
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (showTimeQuantum == 5) { //5
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (showTimeQuantum == 6) { //6
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (showTimeQuantum == 7) { //7
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.VISIBLE);
            showHideRemove(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The list chooser is added into R.id.fl; while it is there, Back removes it and is
        // consumed, otherwise false lets the activity handle Back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof BaseFragment) {
            removeFragment((BaseFragment) fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.channel_video_set_layout_video_model_cl:
                // Each list choice passes its row id as the type, the row's current text as the
                // key to preselect, a title and the options; the result returns in
                // typeSelectResult under the same id.
                ArrayList<String> recordModes = new ArrayList<>();
                recordModes.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_mode)));
                chooseChannelFragment(R.id.channel_video_set_layout_video_model_cl, channelVideoSetLayoutVideoModelTvRight.getText().toString(), mActivity.getResources().getString(R.string.video_model), recordModes);
                break;
            case R.id.channel_video_set_layout_week_cl:
                ArrayList<String> weekss = new ArrayList<>();
                weekss.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.week_array)));
                chooseChannelFragment(R.id.channel_video_set_layout_week_cl, channelVideoSetLayoutWeekTvRight.getText().toString(), mActivity.getResources().getString(R.string.week), weekss);
                break;
            // Every start and end row passes its own view id and current "HH:mm" text, so the
            // picker opens at the shown time and its result can be matched back to this row.
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                String s1 = channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s1);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                String s2 = channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s2);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                String s3 = channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s3);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                String s4 = channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s4);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                String s5 = channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s5);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                String s6 = channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s6);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                String s7 = channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s7);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                String s8 = channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s8);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                String s9 = channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s9);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                String s10 = channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s10);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                String s11 = channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s11);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                String s12 = channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s12);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                String s13 = channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s13);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                String s14 = channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s14);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                String s15 = channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s15);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                String s16 = channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), s16);
                break;
            case R.id.channel_video_set_layout_add_time_quantum:
                // Adding only reveals the next hidden row; its text is whatever it last held, so a
                // row removed and then added again shows its earlier times rather than the
                // defaults. Past eight, only the max_add_8_time toast appears.
                if (showTimeQuantum < 8) {
                    showTimeQuantum += 1;
                    formatTimeQuantum(showTimeQuantum);
                } else ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.max_add_8_time));
                break;
            case R.id.channel_video_set_layout_remove_time_quantum:
                // Hides the last visible slot row; the slot behind a hidden row is zeroed when
                // this weekday is stored.
                checkIsRemoloveCustomTime();
                break;
            case R.id.channel_video_set_layout_prerecord_time_cl:
                ArrayList<String> prerecordTimes = new ArrayList<>();
                // IPC and NVR channels get different option arrays; initData and typeSelectResult
                // choose the matching IPC or NVR converters by the same isIPC test, so option
                // texts and converters must stay in step.
                if (isIPC())
                    prerecordTimes.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_pre_time)));
                else
                    prerecordTimes.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.nvr_record_pre_time)));
                chooseChannelFragment(R.id.channel_video_set_layout_prerecord_time_cl, channelVideoSetLayoutPrerecordTimeTvRight.getText().toString(), mActivity.getResources().getString(R.string.prerecord_time), prerecordTimes);
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                ArrayList<String> videoDelays = new ArrayList<>();
                if (isIPC())
                    videoDelays.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_delay_time)));
                else
                    videoDelays.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.nvr_record_delay_time)));
                chooseChannelFragment(R.id.channel_video_set_layout_video_delay_cl, channelVideoSetLayoutVideoDelayTvRight.getText().toString(), mActivity.getResources().getString(R.string.video_delay), videoDelays);
                break;
        }
    }

    /**
     * Changes visibility only when it differs from the wanted state; hiding uses GONE, so the
     * button takes no space.
     */
    public void showHideRemove(boolean isShow) {
        if (isShow) {
            if (channelVideoSetLayoutRemoveTimeQuantum.getVisibility() != View.VISIBLE)
                channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.VISIBLE);
        } else {
            if (channelVideoSetLayoutRemoveTimeQuantum.getVisibility() == View.VISIBLE)
                channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.GONE);
        }
    }

    /**
     * Looks from group 8 down to group 2 for the highest visible one and shows one group fewer,
     * keeping showTimeQuantum equal to the new count; going from 2 to 1 also hides Remove. Returns
     * false when at most group 1 is visible, leaving it shown. Example: groups 1 to 5 visible give
     * formatTimeQuantum(4) and a count of 4.
     */
    private boolean checkIsRemoloveCustomTime() {
        if (channelVideoSetLayoutTimeQuantumCl8.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(7);
            showTimeQuantum = 7;
            showHideRemove(true);
            return true;
        } else if (channelVideoSetLayoutTimeQuantumCl7.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(6);
            showTimeQuantum = 6;
            showHideRemove(true);
            return true;
        } else if (channelVideoSetLayoutTimeQuantumCl6.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(5);
            showTimeQuantum = 5;
            showHideRemove(true);
            return true;
        } else if (channelVideoSetLayoutTimeQuantumCl5.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(4);
            showTimeQuantum = 4;
            showHideRemove(true);
            return true;
        } else if (channelVideoSetLayoutTimeQuantumCl4.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(3);
            showTimeQuantum = 3;
            showHideRemove(true);
            return true;
        } else if (channelVideoSetLayoutTimeQuantumCl3.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(2);
            showTimeQuantum = 2;
            showHideRemove(true);
            return true;
        } else if (channelVideoSetLayoutTimeQuantumCl2.getVisibility() == View.VISIBLE){
            formatTimeQuantum(1);
            showTimeQuantum = 1;
            showHideRemove(false);
            return true;
        }
        return false;
    }

    private void showTimeChoiceFragment(int viewId, String startTime) {
        TimeChoiceDialogFragment timeChoiceDialogFragment = new TimeChoiceDialogFragment();
        if (FragmentCheckUtil.dialogFragmentIsShow(timeChoiceDialogFragment))
            return;
        // The picker is seeded from the row text: "08:30" splits into 8 and 30. Text without a
        // colon, or with a part that is not a whole number, throws from the array index or
        // parseInt.
        String[] strings = startTime.split(":");
        timeChoiceDialogFragment.setHourMinute(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
        // The row's view id travels as the from type so the chosen time can be matched to this
        // row.
        timeChoiceDialogFragment.setFromType(viewId);
        timeChoiceDialogFragment.show(getChildFragmentManager(), "TimeChoiceDialogFragment");
    }

    private void chooseChannelFragment(int type, String key, String title, List<String> strings) {
        // One chooser instance is reused; while it is still added, a second tap does nothing.
        if (universalTypeChooseFragment == null)
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        if (FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment))
            return;
        // Index of the option equal to the row's current text, or -1 when none matches, which the
        // chooser receives as the preselected position.
        int indexChoses = -1;
        if (strings != null && strings.size() > 0)
            for (int i = 0; i < strings.size(); i++)
                if (strings.get(i).equals(key)) {
                    indexChoses = i;
                    break;
                }
        universalTypeChooseFragment.initData(type, title, "", strings, indexChoses, this);
        // Added into the R.id.fl container that onBackPressed inspects, sliding down in and out.
        addFragment(universalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment",R.anim.slide_down_in,R.anim.slide_down_out);
    }

    @Override
    public void leftClick() {
        // Goes back only when flagLeftClick() returns false, and then still calls the base
        // leftClick.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick(){
        super.rigthClick();
        // No plan has been read: instead of saving, a dialog with flag 0 offers to reopen;
        // selectSure then reads the plan again.
        if(mRecordPlanBean==null){
            CreatDialog(0);
        }else {
            // Rows of other weekdays were stored when the user left them, so only the weekday now
            // shown must be copied into the bean before comparing; stringToWeek2 turns the shown
            // weekday text into its map key.
            temporaryStorageTimeQuantum(TimeUtils.stringToWeek2(channelVideoSetLayoutWeekTvRight.getText().toString()));
            // Sends only when moreConsistent returns true for the edited bean and its snapshot;
            // otherwise the modify_data_before_submitting toast is shown and nothing is sent.
            if (DataPropertyComparUtil.moreConsistent(mRecordPlanBean, copyRecordPlanBean)) {
                parseData(mRecordPlanBean);
            } else ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
        }
    }

    private void CreatDialog(int flag) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(mActivity.getString(R.string.record_plan_info_error_is_reopen_view), flag);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }


    /**
     * Returns false (acceptable) when the end is later than the start, or when all four fields are
     * 0, which marks an unused slot. Examples: 08:00–09:00 and 08:10–08:30 pass; 08:30–08:10 and
     * 08:30–08:30 fail; 00:00–00:00 passes; null fails.
     */
    boolean checkTimeIsError(RecordPlanTime recordPlanTime) {
        if(recordPlanTime==null)
            return true;
        if (recordPlanTime.getEndHour() - recordPlanTime.getStartHour() > 0)
            return false;
        if (recordPlanTime.getEndHour() - recordPlanTime.getStartHour() == 0 &&
                recordPlanTime.getEndMinute() - recordPlanTime.getStartMinute() > 0)
            return false;
        if (recordPlanTime.getStartMinute() == 0 && recordPlanTime.getEndMinute() == 0 &&
                recordPlanTime.getStartHour() == 0 && recordPlanTime.getEndHour() == 0)
            return false;
        return true;
    }

    private void parseData(RecordPlanBean recordPlanBeans) {
        // Without a schedule map nothing is sent and no message is shown.
        if (recordPlanBeans.getRecordSchedMap() == null)
            return;
        Map<Integer, List<RecordPlanTime>> recordSchedMap = recordPlanBeans.getRecordSchedMap();
        // Seven weekdays by eight slots by {start hour, start minute, end hour, end minute};
        // positions without a slot stay {0, 0, 0, 0}. Map keys must be 0 to 6 and each day's list
        // at most eight long, or the array store throws.
        int[][][] timesInt = new int[7][8][4];

        for (Map.Entry<Integer, List<RecordPlanTime>> entry : recordSchedMap.entrySet()) {
            // j is the slot's position in that weekday's list; it is also its index in the array
            // and, plus one, the slot number in the error text.
            int j = 0;
            List<RecordPlanTime> recordPlanTimes = entry.getValue();
            for (RecordPlanTime recordPlanTime : recordPlanTimes) {
                // The first bad slot, in map order and then list order, shows a toast naming its
                // weekday and slot and stops the save; nothing is sent.
                if(checkTimeIsError(recordPlanTime)){
                    showErrorInfo(entry.getKey(), j);
                    return;
                }
                int arr[] = new int[4];
                arr[0] = recordPlanTime.getStartHour();
                arr[1] = recordPlanTime.getStartMinute();
                arr[2] = recordPlanTime.getEndHour();
                arr[3] = recordPlanTime.getEndMinute();
                timesInt[entry.getKey()][j] = arr;
                j += 1;
            }
        }
        try {
            // JSONArray copies the nested int arrays into nested JSON arrays. Example: if day 1
            // has one slot 08:00–18:00, its entry becomes [[8,0,18,0],[0,0,0,0],…] with six more
            // zero slots.
            recordPlanBeans.setRecordSched(new JSONArray(timesInt).toString());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            jsonObject.put("RecordTime", recordPlanBeans.getRecordTime());
            jsonObject.put("PreRecordTime", recordPlanBeans.getPreRecordTime());
            jsonObject.put("RecordMode", recordPlanBeans.getRecordMode());
            jsonObject.put("RecordSched", recordPlanBeans.getRecordSched());
            // The bean, now carrying the RecordSched text, goes to the parent for the current
            // channel; the outcome returns as 20596.
            getMyParentFragment().setDeviceRecordingPlan(getMyParentFragment().getCurChannel(), recordPlanBeans, 20596);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds "weekday,message": the weekday name is week_array[key], and every "%d" in
     * wrong_time_setting becomes the 1-based slot number. Example: key 2 and index 0 give
     * week_array[2] + "," + the text with "1". The toast uses the application context rather than
     * the activity.
     */
    private void showErrorInfo(Integer key, int index) {
        String[] week = mActivity.getResources().getStringArray(R.array.week_array);
        String stringErrorFormat = mActivity.getResources().getString(R.string.wrong_time_setting);
        String weekString = week[key];
        String stringFormat = stringErrorFormat.replace("%d", "" + (index + 1));
        String stringError = weekString + "," + stringFormat;
        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), stringError);
    }

    /**
     * 20595 is the plan read: arg1 of 0 carries the plan in the request bean, anything else leaves
     * the screen. 20596 is the save result. The method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // This branch closes load dialog 65581, the id selectSure opens it with.
            case 20595:
                ((HomeAcitivty) mActivity).cancleLoadDialog(65581);
                // A failed read, or a result of another type, leaves the screen instead of showing
                // an empty plan.
                if (msg.arg1 == 0 && ((I8HReplayRequsetBean) msg.obj).getResultData() instanceof RecordPlanBean) {
                    setRecordPlanBean((RecordPlanBean) ((I8HReplayRequsetBean) msg.obj).getResultData());
                    // Reset before initData, since initDataTime adds one for each slot it shows.
                    showTimeQuantum = 0;
                    initData(mRecordPlanBean);
                } else mActivity.onBackPressed();
                break;
            // Closes the load dialog registered under id 20596.
            case 20596:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_recording_plan_success));
                    // A successful save re-snapshots the copy from the bean just sent, so a second
                    // Save with no further edits compares against the saved state.
                    setRecordPlanBean(mRecordPlanBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_failed));
                }
                break;
        }
        return false;
    }

    //设备名，NVR 通道加通道号
    String getTitleName(){
        // Example: a device named "Cam" that is an NVR, with current channel 3, gives "Cam-3"; a
        // single-channel device gives just "Cam".
        String titleName = getMyParentFragment().getI8HDeviceInfo().getDeviceName();
        if (!isIPC()) {
            titleName = titleName + "-" + getMyParentFragment().getCurChannel();
        }
        return titleName;
    }

    private void initData(RecordPlanBean recordPlanBean) {
        // After every read the screen shows weekday 0, whichever weekday was selected before.
        channelVideoSetLayoutTvRight.setText(getTitleName());
        channelVideoSetLayoutVideoModelTvRight.setText(recordPlanBean.recordModeToString());
        channelVideoSetLayoutWeekTvRight.setText(TimeUtils.intToWeek2(0));
        // Pre-record and delay texts come from the IPC or NVR converters, matching the option
        // lists offered in onSingleClick.
        channelVideoSetLayoutPrerecordTimeTvRight.setText(isIPC() ? recordPlanBean.preRecordTimeToString() : recordPlanBean.preRecordTimeNvrToString());
        channelVideoSetLayoutVideoDelayTvRight.setText(isIPC() ? recordPlanBean.recordTimeToString() : recordPlanBean.recordTimeNvrToString());
        initDataTime(recordPlanBean.getRecordSchedMap(),0);
    }

    private void initDataTime(Map<Integer, List<RecordPlanTime>> recordSchedsMap,int week) {
        // Without a map the rows keep their current texts and visibility.
        if (recordSchedsMap == null) return;
        List<RecordPlanTime> recordPlanTimeList = recordSchedsMap.get(week);
        // Row texts return to the defaults before filling, so rows beyond this day's slots keep no
        // times from another day.
        clearTimeQuantum();
        if (recordPlanTimeList != null) {
            for (RecordPlanTime recordPlanTime : recordPlanTimeList) {
                // All-zero slots are unused and take no row, so shown rows are packed: slots
                // [08:00–12:00, 00:00–00:00, 13:00–18:00] fill rows 1 and 2 and leave
                // showTimeQuantum at 2.
                if(recordPlanTime.getEndHour()==0&&recordPlanTime.getEndMinute()==0&&recordPlanTime.getStartHour()==0&&recordPlanTime.getStartMinute()==0)
                    continue;
                // Count and visibility move up together, one row per slot; a ninth slot would
                // raise the count to 9, which still shows eight rows and matches no case below, so
                // it is not displayed.
                showTimeQuantum += 1;
                formatTimeQuantum(showTimeQuantum);
                switch (showTimeQuantum) {
                    case 1:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start1, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end1, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 2:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start2, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end2, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 3:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start3, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end3, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 4:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start4, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end4, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 5:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start5, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end5, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 6:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start6, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end6, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 7:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start7, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end7, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 8:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start8, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end8, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                }
            }
        }
    }

    /**
     * Copies rows back into the weekday's list by position: row k goes into element k-1, and a
     * hidden row's element is set to all zeros. Only existing elements are written, so a day keeps
     * at most as many slots as its list already has, and at most eight. With the packed rows from
     * initDataTime, the example list becomes [08:00–12:00, 13:00–18:00, 00:00–00:00].
     */
    private void temporaryStorageTimeQuantum(int oldSelectWeek) {
        if (mRecordPlanBean.getRecordSchedMap() == null)
            return;
        // With no list for this weekday, the shown rows are stored nowhere.
        List<RecordPlanTime> recordPlanTimeList = mRecordPlanBean.getRecordSchedMap().get(oldSelectWeek);
        if(recordPlanTimeList==null) return;
        for (int i = 0; i < recordPlanTimeList.size(); i++) {
            RecordPlanTime recordPlanTime = recordPlanTimeList.get(i);
            switch (i) {
                case 0:
                    // Visible row: both texts are parsed, e.g. "07:45" into 7 and 45.
                    if (channelVideoSetLayoutTimeQuantumCl1.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        // Hidden row: all four fields become 0, which checkTimeIsError accepts and
                        // initDataTime skips.
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
                // Cases 1 to 7 repeat case 0 for rows 2 to 8 and groups Cl2 to Cl8.
                case 1:
                    if (channelVideoSetLayoutTimeQuantumCl2.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
                case 2:
                    if (channelVideoSetLayoutTimeQuantumCl3.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
                case 3:
                    if (channelVideoSetLayoutTimeQuantumCl4.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
                case 4:
                    if (channelVideoSetLayoutTimeQuantumCl5.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
                case 5:
                    if (channelVideoSetLayoutTimeQuantumCl6.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
                case 6:
                    if (channelVideoSetLayoutTimeQuantumCl7.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
                case 7:
                    if (channelVideoSetLayoutTimeQuantumCl8.getVisibility() == View.VISIBLE) {
                        int[] starts = formatTime(channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString());
                        recordPlanTime.setStartHour(starts[0]);
                        recordPlanTime.setStartMinute(starts[1]);
                        int[] ends = formatTime(channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString());
                        recordPlanTime.setEndHour(ends[0]);
                        recordPlanTime.setEndMinute(ends[1]);
                    } else {
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                    }
                    break;
            }
        }
    }

    /**
     * Zero-pads hour and minute to two digits: (8, 5) gives "08:05" and (14, 30) gives "14:30".
     */
    private String formatTime(int hour, int minute) {
        String time = "";
        if (hour < 10) {
            time = "0" + hour;
        } else {
            time = hour + "";
        }
        if (minute < 10) {
            time = time + ":0" + minute;
        } else {
            time = time + ":" + minute;
        }
        return time;
    }

    /**
     * Inverse of the above: "08:05" gives {8, 5}. Throws if the text has no colon or a part is not
     * a whole number.
     */
    private int[] formatTime(String time) {
        int[] it = new int[2];
        String[] strings = time.split(":");
        it[0] = Integer.parseInt(strings[0]);
        it[1] = Integer.parseInt(strings[1]);
        return it;
    }

    /**
     * Writes the formatted time into the row matching viewId and touches nothing else; the bean
     * sees it only when the weekday is stored. An unknown id is ignored. Takes the same row ids
     * that showTimeChoiceFragment gives the picker as its from type.
     */
    public void setChioseTime(int viewId, int hour, int minute) {
        String time = "";
        time = formatTime(hour, minute);
        switch (viewId) {
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                channelVideoSetLayoutTimeQuantumClStart1TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                channelVideoSetLayoutTimeQuantumClEnd1TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                channelVideoSetLayoutTimeQuantumClStart2TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                channelVideoSetLayoutTimeQuantumClEnd2TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                channelVideoSetLayoutTimeQuantumClStart3TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                channelVideoSetLayoutTimeQuantumClEnd3TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                channelVideoSetLayoutTimeQuantumClStart4TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                channelVideoSetLayoutTimeQuantumClEnd4TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                channelVideoSetLayoutTimeQuantumClStart5TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                channelVideoSetLayoutTimeQuantumClEnd5TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                channelVideoSetLayoutTimeQuantumClStart6TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                channelVideoSetLayoutTimeQuantumClEnd6TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                channelVideoSetLayoutTimeQuantumClStart7TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                channelVideoSetLayoutTimeQuantumClEnd7TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                channelVideoSetLayoutTimeQuantumClStart8TvRight.setText(time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                channelVideoSetLayoutTimeQuantumClEnd8TvRight.setText(time);
                break;
            default:
                break;
        }
    }

    /**
     * viewId is not used: with a parent present, it opens load dialog 65581 and asks for the plan
     * again; the 20595 reply closes the dialog.
     */
    public void selectSure(int viewId){
        if (getMyParentFragment() != null) {
            ((HomeAcitivty)mActivity).creatLoadDialog("",65581);
            getRecordPlan();
        }
    }

    @Override
    public void typeSelectResult(int viewId, int position, String type) {
        // viewId is the row id given to chooseChannelFragment; each case updates the bean and the
        // row text, and does nothing while no plan is loaded.
        switch (viewId) {
            case R.id.channel_video_set_layout_video_model_cl:
                if (mRecordPlanBean != null) {
                    int i = mRecordPlanBean.recordModeToInt(type);
                    mRecordPlanBean.setRecordMode(i);
                    channelVideoSetLayoutVideoModelTvRight.setText(type);
                }
                break;
            case R.id.channel_video_set_layout_week_cl:
                if (mRecordPlanBean != null) {
                    // The weekday row still names the old day here; storing its rows before the
                    // text changes keeps them from being written into the new day's list.
                    int index1 = TimeUtils.stringToWeek2(type);
                    int oldSelectWeek = TimeUtils.stringToWeek2(channelVideoSetLayoutWeekTvRight.getText().toString());
                    temporaryStorageTimeQuantum(oldSelectWeek);
                    // Defaults, a count of 0 and all rows hidden, then initDataTime shows the new
                    // day's slots from the bean.
                    clearTimeQuantum();
                    showTimeQuantum = 0;
                    formatTimeQuantum(showTimeQuantum);
                    initDataTime(mRecordPlanBean.getRecordSchedMap(),index1);
                    channelVideoSetLayoutWeekTvRight.setText(type);
                }
                break;
            case R.id.channel_video_set_layout_prerecord_time_cl:
                if (mRecordPlanBean != null) {
                    // IPC and NVR use different text-to-number converters, matching the option
                    // arrays offered in onSingleClick.
                    int preRecordTime = isIPC() ? mRecordPlanBean.preRecordTimeToInt(type) : mRecordPlanBean.preRecordTimeNvrToInt(type);
                    mRecordPlanBean.setPreRecordTime(preRecordTime);
                    channelVideoSetLayoutPrerecordTimeTvRight.setText(type);
                }
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                if (mRecordPlanBean != null) {
                    int recordTime = isIPC() ? mRecordPlanBean.recordTimeToInt(type) : mRecordPlanBean.recordTimeNvrToInt(type);
                    mRecordPlanBean.setRecordTime(recordTime);
                    channelVideoSetLayoutVideoDelayTvRight.setText(type);
                }
                break;
        }
    }
}
