/*
 * Wraps one data block that holds an action type and nested alarm time lists, so the block can be
 * parcelled. The outer bean writes the block with writeParcelable. DataBean writes its int and
 * then the list through writeValue, and its Parcel constructor reads them back in that order.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoiceLinkTimeBean implements Parcelable {

    /**
     * A null Data is written as a null marker by writeParcelable and comes back null in the
     * constructor.
     */
    private DataBean Data;

    protected VoiceLinkTimeBean(Parcel in) {
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<VoiceLinkTimeBean> CREATOR = new Creator<VoiceLinkTimeBean>() {
        @Override
        public VoiceLinkTimeBean createFromParcel(Parcel in) {
            return new VoiceLinkTimeBean(in);
        }

        @Override
        public VoiceLinkTimeBean[] newArray(int size) {
            return new VoiceLinkTimeBean[size];
        }
    };

    public VoiceLinkTimeBean() {

    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Data, flags);
    }

    public static class DataBean implements Parcelable {
        private int ActionType;
        private List<List<List<Integer>>> AlarmTime;

        /**
         * Reads back the int and the alarm time list that writeToParcel writes. The two must stay in step.
         */
        @SuppressWarnings("unchecked")
        protected DataBean(Parcel in) {
            ActionType = in.readInt();
            // readValue reads the type tag that writeValue wrote and rebuilds the nested levels as
            // ArrayLists. The cast is unchecked, so a wrong element type only shows up when an
            // element is used.
            AlarmTime = (List<List<List<Integer>>>) in.readValue(DataBean.class.getClassLoader());
        }

        public DataBean() {

        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getActionType() {
            return ActionType;
        }

        public List<List<List<Integer>>> getAlarmTime() {
            return AlarmTime;
        }

        public void setActionType(int ActionType) {
            this.ActionType = ActionType;
        }

        public void setAlarmTime(List<List<List<Integer>>> AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ActionType);
            // writeValue tags the list so that readValue knows how to rebuild it; a null AlarmTime
            // is written as a null tag and read back as null.
            dest.writeValue(AlarmTime);
        }
    }
}
