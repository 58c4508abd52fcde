/*
 * Holds a nested DataBean with two int fields and has no logic of its own. Data stays null until
 * setData is called, so callers of getData must handle null.
 */
package com.ml.yunmonitord.model;

public class DetectLinkBean {
    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public static class DataBean {
        private int DetectLinkType;
        private int AlarmTimeType;

        public int getAlarmTimeType() {
            return AlarmTimeType;
        }

        public int getDetectLinkType() {
            return DetectLinkType;
        }

        public void setAlarmTimeType(int alarmTimeType) {
            AlarmTimeType = alarmTimeType;
        }

        public void setDetectLinkType(int detectLinkType) {
            DetectLinkType = detectLinkType;
        }
    }
}
