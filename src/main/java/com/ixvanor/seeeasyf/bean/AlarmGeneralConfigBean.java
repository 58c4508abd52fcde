/*
 * Holds one set of alarm and detection settings as an observable data-binding object that can also
 * be passed through a Parcel. Two settings travel as JSON strings: TargetType is an integer array
 * that parseArray splits into TargetTypePeople (index 0) and TargetTypeCar (index 1), and
 * AlarmInList is a list that parseArray turns into alarmInBeanList with Gson. assembleArray and
 * assembleAlarmIn turn the in-memory values back into those strings. Call parseArray after the
 * strings are filled and before reading the split values, and call an assemble method before
 * sending the strings on. The Parcel carries only Enable through AlarmInList.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AlarmGeneralConfigBean extends BaseObservable implements Parcelable {
    /**
     * Working copy of AlarmInList. parseArray fills it, and assembleArray or assembleAlarmIn
     * writes it back. It is not written to the Parcel, so a parceled copy has it null until
     * parseArray runs.
     */
    List<AlarmInBean> alarmInBeanList;
    @Bindable
    int MinSize;
    @Bindable
    int TrackZoom;
    @Bindable
    int PersonTrack;
    /**
     * Starts at 0. It is neither bindable nor parceled, so it does not survive a Parcel round
     * trip.
     */
    int selectedAlarmIn = 0;
    @Bindable
    int Enable;
    @Bindable
    int Sensitivity;
    @Bindable
    int RectOnVideo;
    /**
     * JSON integer array such as "[1,0]". Index 0 maps to TargetTypePeople and index 1 to
     * TargetTypeCar; any further entries are ignored.
     */
    @Bindable
    String TargetType;
    @Bindable
    int StayTime;
    @Bindable
    int SleepingDetect;
    @Bindable
    int AbsentTime;
    @Bindable
    int MinPresentNumber;
    @Bindable
    int ParkingTime;
    @Bindable
    @Expose(serialize = false, deserialize = false)
    transient int TargetTypePeople;
    @Bindable
    @Expose(serialize = false, deserialize = false)
    transient int TargetTypeCar;
    @Bindable
    String AlarmInList;

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering one side alone
     * shifts every later value into the wrong field. Fields that are not parceled come back as 0
     * or null.
     */
    protected AlarmGeneralConfigBean(Parcel in) {
        Enable = in.readInt();
        Sensitivity = in.readInt();
        RectOnVideo = in.readInt();
        TargetType = in.readString();
        StayTime = in.readInt();
        SleepingDetect = in.readInt();
        AbsentTime = in.readInt();
        MinPresentNumber = in.readInt();
        ParkingTime = in.readInt();
        AlarmInList = in.readString();
    }

    public static final Creator<AlarmGeneralConfigBean> CREATOR = new Creator<AlarmGeneralConfigBean>() {
        @Override
        public AlarmGeneralConfigBean createFromParcel(Parcel in) {
            return new AlarmGeneralConfigBean(in);
        }

        @Override
        public AlarmGeneralConfigBean[] newArray(int size) {
            return new AlarmGeneralConfigBean[size];
        }
    };

    public AlarmGeneralConfigBean() {

    }

    public int getMinSize() {
        return MinSize;
    }

    public void setMinSize(int minSize) {
        MinSize = minSize;
        notifyPropertyChanged(6);
    }

    public int getTrackZoom() {
        return TrackZoom;
    }

    public void setTrackZoom(int trackZoom) {
        TrackZoom = trackZoom;
    }

    public int getPersonTrack() {
        return PersonTrack;
    }

    public void setPersonTrack(int personTrack) {
        PersonTrack = personTrack;
        notifyPropertyChanged(8);
    }

    public int getSelectedAlarmIn() {
        return selectedAlarmIn;
    }

    public void setSelectedAlarmIn(int selectedAlarmIn) {
        this.selectedAlarmIn = selectedAlarmIn;
    }

    public void setEnable(int enable) {
        Enable = enable;
        notifyPropertyChanged(4);
    }

    public void setSensitivity(int sensitivity) {
        Sensitivity = sensitivity;
        notifyPropertyChanged(10);
    }

    public void setRectOnVideo(int rectOnVideo) {
        RectOnVideo = rectOnVideo;
        notifyPropertyChanged(9);
    }

    public void setTargetType(String targetType) {
        TargetType = targetType;
        notifyPropertyChanged(14);
    }

    public void setStayTime(int stayTime) {
        StayTime = stayTime;
        notifyPropertyChanged(12);
    }

    public void setSleepingDetect(int sleepingDetect) {
        SleepingDetect = sleepingDetect;
        notifyPropertyChanged(11);
    }

    public void setAbsentTime(int absentTime) {
        AbsentTime = absentTime;
        notifyPropertyChanged(1);
    }

    public void setMinPresentNumber(int minPresentNumber) {
        MinPresentNumber = minPresentNumber;
        notifyPropertyChanged(5);
    }

    public void setParkingTime(int parkingTime) {
        ParkingTime = parkingTime;
        notifyPropertyChanged(7);
    }

    public int getTargetTypePeople() {
        return TargetTypePeople;
    }

    public void setTargetTypePeople(int targetTypePeople) {
        TargetTypePeople = targetTypePeople;
        notifyPropertyChanged(16);
    }

    public int getTargetTypeCar() {
        return TargetTypeCar;
    }

    public void setTargetTypeCar(int targetTypeCar) {
        TargetTypeCar = targetTypeCar;
        notifyPropertyChanged(15);
    }

    public int getEnable() {
        return Enable;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public int getRectOnVideo() {
        return RectOnVideo;
    }

    public String getTargetType() {
        return TargetType;
    }

    public int getStayTime() {
        return StayTime;
    }

    public int getSleepingDetect() {
        return SleepingDetect;
    }

    public int getAbsentTime() {
        return AbsentTime;
    }

    public int getMinPresentNumber() {
        return MinPresentNumber;
    }

    public int getParkingTime() {
        return ParkingTime;
    }

    public String getAlarmInList() {
        return AlarmInList;
    }

    public void setAlarmInList(String alarmInList) {
        AlarmInList = alarmInList;
    }

    public List<AlarmInBean> getAlarmInBeanList() {
        return alarmInBeanList;
    }

    public void setAlarmInBeanList(List<AlarmInBean> alarmInBeanList) {
        this.alarmInBeanList = alarmInBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: nine ints and two strings, with
        // TargetType fourth and AlarmInList last.
        dest.writeInt(Enable);
        dest.writeInt(Sensitivity);
        dest.writeInt(RectOnVideo);
        dest.writeString(TargetType);
        dest.writeInt(StayTime);
        dest.writeInt(SleepingDetect);
        dest.writeInt(AbsentTime);
        dest.writeInt(MinPresentNumber);
        dest.writeInt(ParkingTime);
        dest.writeString(AlarmInList);
    }

    /**
     * Null or empty strings leave the matching fields unchanged. For example, TargetType "[1,0]"
     * gives people 1 and car 0 through the setters, so bound views are notified, while "[1]" sets
     * only people. Both steps share one try block. Malformed JSON or a non-integer element is
     * caught and printed, and then AlarmInList is not parsed. Values set before the failure keep
     * their new values.
     */
    public void parseArray() {
        try {
            if (!TextUtils.isEmpty(TargetType)) {
                JSONArray jsonArray = new JSONArray(TargetType);
                for (int i = 0; i < jsonArray.length(); i++) {
                    int element = jsonArray.getInt(i);
                    if (i == 0) {
                        setTargetTypePeople(element);
                    } else if (i == 1) {
                        setTargetTypeCar(element);
                    }
                }
            }

            if (!TextUtils.isEmpty(AlarmInList)) {
                // The anonymous TypeToken subclass keeps the generic List<AlarmInBean> type at
                // runtime, which Gson needs to build AlarmInBean elements instead of maps.
                alarmInBeanList = new Gson().fromJson(AlarmInList, new TypeToken<List<AlarmInBean>>() {
                }.getType());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always overwrites TargetType with a two-element array, for example people 1 and car 0 give
     * "[1,0]". AlarmInList is replaced only when CollectionUtils.isEmpty returns false for
     * alarmInBeanList; otherwise the previous string stays as it was.
     */
    public void assembleArray() {
        try {
            List<Integer> targetList = new ArrayList<>();
            targetList.add(getTargetTypePeople());
            targetList.add(getTargetTypeCar());
            TargetType = new Gson().toJson(targetList);
            if (!CollectionUtils.isEmpty(alarmInBeanList)) {
                AlarmInList = new Gson().toJson(alarmInBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same list step as assembleArray but leaves TargetType untouched, so only the alarm-in string
     * is refreshed.
     */
    public void assembleAlarmIn() {
        try {

            if (!CollectionUtils.isEmpty(alarmInBeanList)) {
                AlarmInList = new Gson().toJson(alarmInBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One alarm input entry. Gson matches JSON keys to these field names exactly as spelled: Name,
     * Enable, No and TriggerMode. As a non-static inner class, an instance created with new needs
     * an enclosing AlarmGeneralConfigBean.
     */
    public class AlarmInBean {
        private String Name;
        private int Enable;
        private int No;
        private int TriggerMode;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public int getNo() {
            return No;
        }

        public void setNo(int no) {
            No = no;
        }

        public int getTriggerMode() {
            return TriggerMode;
        }

        public void setTriggerMode(int triggerMode) {
            TriggerMode = triggerMode;
        }
    }
}
