/*
 * Formats do-not-disturb schedule entries for display. formatTime looks up the day's list in the
 * bean's schedule map under the week selection minus one, takes the entry at selectPosition and
 * returns its start or end time as HH:mm, defaulting to "00:00". weekFormat turns a week position
 * into a label, with 0 meaning the all-week string.
 */
package com.ixvanor.seeeasyf.util;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.other.SeeApplication;

/**
 * 勿扰模式
 */
public class NotDisturbUtils {

    /**
     * @param spinnerWeekSelect 一周7天选择
     * @param selectPosition    选择条目
     * @param isStart           起始时间
     * @description 格式化时间
     **/
    public static String formatTime(NotDisturbBean NotDisturbBean, ObservableField<Integer> spinnerWeekSelect, int selectPosition, boolean isStart) {
        String time = "00:00";
        if (NotDisturbBean == null || spinnerWeekSelect == null) {
            return time;
        }
        try {
            // Spinner value 1 reads key 0; a null selection, a missing entry or an out-of-range
            // position ends in the catch or the null check and leaves "00:00".
            if (NotDisturbBean.getmRecordSchedMap() != null && NotDisturbBean.getmRecordSchedMap().get(spinnerWeekSelect.get() - 1) != null) {
                RecordPlanTime recordPlanTime = NotDisturbBean.getmRecordSchedMap().get((spinnerWeekSelect.get() - 1)).get(selectPosition);
                String startHour = "";
                String startMinute = "";
                if (isStart) {
                    // Values under 10 get a leading zero, so 7 and 5 give "07:05".
                    startHour = (recordPlanTime.getStartHour() > 9 ? ("" + recordPlanTime.getStartHour()) : ("0" + recordPlanTime.getStartHour()));
                    startMinute = (recordPlanTime.getStartMinute() > 9 ? ("" + recordPlanTime.getStartMinute()) : ("0" + recordPlanTime.getStartMinute()));
                    time = startHour + ":" + startMinute;
                } else {
                    startHour = (recordPlanTime.getEndHour() > 9 ? ("" + recordPlanTime.getEndHour()) : ("0" + recordPlanTime.getEndHour()));
                    startMinute = (recordPlanTime.getEndMinute() > 9 ? ("" + recordPlanTime.getEndMinute()) : ("0" + recordPlanTime.getEndMinute()));
                    time = startHour + ":" + startMinute;
                }
            }
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * @description 转字符串
     **/
    public static String weekFormat(ObservableField<Integer> weekPosition) {
        String[] weekList = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.week_array);
        String week = weekList[0];
        // With seven entries, position 0 gives the all-week label, 1 to 7 pick entries 0 to 6, and
        // 8 or more fall back to the first entry.
        if (weekPosition == null || weekPosition.get() >= (weekList.length + 1)) {
            return week;
        }
        if (weekPosition.get() == 0) {
            week = SeeApplication.getResourcesContext().getResources().getString(R.string.all_week);
        } else {
            week = weekList[weekPosition.get() - 1];
        }
        return week;
    }

}
