/*
 * Keeps all scale, drag and drawing behaviour of TimeRuleView2 and only adds its own simpler
 * segment class.
 */
package com.ixvanor.seeeasyf.view.timebar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧的回放时间轴（云录像 VideoPlayHelper3、直连回放使用其片段类型）。刻度、拖动与 TimeRuleView2 相同；
 * 片段只有起止时间和文件名。
 */
public class TimeRuleView extends TimeRuleView2 {
    /**
     * A separate type from TimeRuleView2.TimePart; setTimePartList accepts only the parent's
     * segment type.
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
        /**
         * 云录像文件名
         */
        public String path;
    }

    public TimeRuleView(Context context) {
        super(context);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
