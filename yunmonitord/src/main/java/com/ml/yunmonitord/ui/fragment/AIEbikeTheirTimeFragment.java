/*
 * Shows the electric-bike arming schedule of a single-channel device as seven editable text boxes,
 * one per day, and writes edits back. onViewCreated builds the boxes with initTimeView and asks
 * the parent fragment for the link parameters. The 65801 reply is stored in mLinkConfigParam and
 * rendered by showTime. Save runs readTime over the boxes, puts the result into the stored object,
 * sends it with setAIEbikeLinkBean and reads it again. The three static helpers take plain views
 * and lists, which lets the NVR page reuse them.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：电动车检测布防时间（单通道设备）。经 DeviceSetNewForAIFragment 读 frmDetectLinkPara(65801)，改 AlarmTime 后写回(65808)。
 * AlarmTime：每天一组时间段，每段为 [开始时, 开始分, 结束时, 结束分]。
 */
public class AIEbikeTheirTimeFragment extends BaseFragment<DeviceSetNewForAIFragment> {

    public static final String TAG = "AIEbikeTheirTimeFragment";
    private int mFromType;
    private int mHour;
    private int mMinute;

    EditText[] mDayEditTexts;
    PersonLinkBean.DataBean mLinkConfigParam = null;

    @Override
    public int getLayoutId() {
        return R.layout.ai_arm_time_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on each view creation, so Save cannot send parameters left from an earlier view
        // before the new reply arrives.
        mLinkConfigParam = null;
        mDayEditTexts = initTimeView(this, view, R.string.electrocar);
        getMyParentFragment().getAIEbikeLinkBean();
    }

    /**
     * TimeChoiceDialogFragment 选好的时间
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        this.mFromType = fromType;
        this.mHour = hour;
        this.mMinute = minute;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.arm_time_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.arm_time_save:
                if (mLinkConfigParam == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                // The number of days comes from the boxes. The number of segments per day comes
                // from the fetched AlarmTime.
                List<List<List<Integer>>> time = readTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
                if (time == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.abnormal_time_selection));
                    break;
                }
                // Set only after parsing has succeeded, so a rejected edit leaves the fetched
                // parameters as they were.
                mLinkConfigParam.setAlarmTime(time);
                getMyParentFragment().setAIEbikeLinkBean(mLinkConfigParam);
                // 重新读取，电动车设置页也随之拿到新的布防时间
                getMyParentFragment().getAIEbikeLinkBean();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65801: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                // A missing reply keeps the previous mLinkConfigParam and leaves the boxes
                // unchanged.
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                showTime(mDayEditTexts, mLinkConfigParam.getAlarmTime());
            }
            break;
            case 65808:
                // The write reply carries a message string, which is shown as is.
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) msg.obj);
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 布防时间页共用：绑定返回/保存、标题和七天的标签，返回七个输入框。
     */
    static EditText[] initTimeView(BaseFragment fragment, View view, int titleRes) {
        // The fragment itself is the click listener. Its onSingleClick switches on these two ids.
        view.findViewById(R.id.arm_time_back).setOnClickListener(fragment);
        view.findViewById(R.id.arm_time_save).setOnClickListener(fragment);
        ((TextView) view.findViewById(R.id.arm_time_title)).setText(titleRes);
        String[] weeks = view.getResources().getStringArray(R.array.week_array);
        int[] dayIds = {R.id.arm_time_day1, R.id.arm_time_day2, R.id.arm_time_day3, R.id.arm_time_day4,
                R.id.arm_time_day5, R.id.arm_time_day6, R.id.arm_time_day7};
        int[] etIds = {R.id.arm_time_et1, R.id.arm_time_et2, R.id.arm_time_et3, R.id.arm_time_et4,
                R.id.arm_time_et5, R.id.arm_time_et6, R.id.arm_time_et7};
        EditText[] editTexts = new EditText[7];
        for (int i = 0; i < 7; i++) {
            ((TextView) view.findViewById(dayIds[i])).setText(i < weeks.length ? weeks[i] : "" + (i + 1));
            editTexts[i] = view.findViewById(etIds[i]);
        }
        return editTexts;
    }

    /**
     * 每天的时间段显示为 "08:00-12:00, 14:00-18:00"；全 0 的段为空段，不显示。
     */
    static void showTime(EditText[] editTexts, List<List<List<Integer>>> alarmTime) {
        for (int i = 0; i < editTexts.length; i++) {
            StringBuilder sb = new StringBuilder();
            // A null list, a missing day or a null day leaves the box with empty text, which
            // overwrites whatever it showed before.
            if (alarmTime != null && i < alarmTime.size() && alarmTime.get(i) != null) {
                for (List<Integer> seg : alarmTime.get(i)) {
                    if (seg == null || seg.size() < 4) continue;
                    // Example: a day of [[8,0,12,0],[0,0,0,0],[14,30,18,0]] shows "08:00-12:00,
                    // 14:30-18:00". readTime later adds the hidden zero segment back at the end.
                    if (seg.get(0) == 0 && seg.get(1) == 0 && seg.get(2) == 0 && seg.get(3) == 0) continue;
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(String.format("%02d:%02d-%02d:%02d", seg.get(0), seg.get(1), seg.get(2), seg.get(3)));
                }
            }
            editTexts[i].setText(sb.toString());
        }
    }

    /**
     * 把输入框解析回 AlarmTime。每天的段数保持设备给的段数（没有时取 4），不足的补 [0,0,0,0]。
     * 格式错误、时间越界、结束早于开始或段数超出时返回 null。
     */
    static List<List<List<Integer>>> readTime(EditText[] editTexts, List<List<List<Integer>>> oldTime) {
        // One day per box, in array order. With initTimeView's boxes the result always has seven
        // days, whatever the length of oldTime.
        List<List<List<Integer>>> result = new ArrayList<>();
        for (int i = 0; i < editTexts.length; i++) {
            // A day the device sent as [[8,0,12,0],[0,0,0,0]] allows two ranges. A missing or
            // empty day allows four.
            int segNum = 4;
            if (oldTime != null && i < oldTime.size() && oldTime.get(i) != null && oldTime.get(i).size() > 0) {
                segNum = oldTime.get(i).size();
            }
            List<List<Integer>> day = new ArrayList<>();
            String text = editTexts[i].getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // Empty pieces, such as the middle of "08:00-12:00,,14:00-18:00", are skipped
                // rather than rejected.
                for (String part : text.split(",")) {
                    part = part.trim();
                    if (part.isEmpty()) continue;
                    String[] se = part.split("-");
                    // "08:00-" splits into one piece because Java drops trailing empty strings,
                    // and "08:00-12:00-13:00" splits into three. Either one rejects the whole
                    // input.
                    if (se.length != 2) return null;
                    int[] start = parseHourMinute(se[0]);
                    int[] end = parseHourMinute(se[1]);
                    if (start == null || end == null) return null;
                    // Compares minutes since midnight. "08:00-12:00" is 480 to 720 and passes,
                    // while "12:00-12:00" and "12:00-08:00" fail. "22:00-24:00" passes because
                    // 24:00 counts as 1440.
                    if (end[0] * 60 + end[1] <= start[0] * 60 + start[1]) return null;
                    List<Integer> seg = new ArrayList<>();
                    seg.add(start[0]);
                    seg.add(start[1]);
                    seg.add(end[0]);
                    seg.add(end[1]);
                    day.add(seg);
                }
            }
            // A single overfull day makes the whole result null, so no day is saved.
            if (day.size() > segNum) return null;
            // Padding makes the day's length equal segNum; for example, two typed ranges with
            // segNum 4 get two [0,0,0,0] entries added.
            while (day.size() < segNum) {
                List<Integer> seg = new ArrayList<>();
                seg.add(0);
                seg.add(0);
                seg.add(0);
                seg.add(0);
                day.add(seg);
            }
            result.add(day);
        }
        return result;
    }

    private static int[] parseHourMinute(String s) {
        // Single digits are accepted, so "8:5" gives {8, 5}.
        String[] hm = s.trim().split(":");
        if (hm.length != 2) return null;
        try {
            int h = Integer.parseInt(hm[0].trim());
            int m = Integer.parseInt(hm[1].trim());
            // Hours run from 0 to 24 and minutes from 0 to 59, and hour 24 is allowed only as
            // "24:00". "24:30" and "12:60" give null.
            if (h < 0 || m < 0 || m > 59 || h > 24 || (h == 24 && m != 0)) return null;
            return new int[]{h, m};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
