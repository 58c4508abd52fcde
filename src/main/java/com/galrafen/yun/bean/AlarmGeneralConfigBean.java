/*
 * Observable alarm settings that a data-binding layout and Gson can both read. The target kinds
 * are stored in TargetType as a JSON integer array. Two transient ints mirror its first and second
 * elements for the UI: parseArray fills them from the string and assembleArray writes them back.
 * Call parseArray after loading and assembleArray before sending, or the two forms drift apart.
 * Each setter notifies binding observers with its own property id.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AlarmGeneralConfigBean extends BaseObservable implements Parcelable {

    @Bindable
    int Enable;
    @Bindable
    int Sensitivity;
    @Bindable
    int RectOnVideo;
    @Bindable
    String TargetType;
    /**
     * Being transient, Gson skips it, and writeToParcel does not carry it either, so after loading
     * it must be refilled from TargetType by parseArray.
     */
    @Bindable
    @Expose(serialize = false, deserialize = false)
    transient int TargetTypePeople;
    @Bindable
    @Expose(serialize = false, deserialize = false)
    transient int TargetTypeCar;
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
    int MinSize;

    public AlarmGeneralConfigBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to one side
     * must be matched on the other or every later value shifts.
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
    }

    /**
     * Serializes the list [people, car] into TargetType, so people 1 and car 0 give "[1,0]". The
     * field is assigned directly, so observers of TargetType are not notified.
     */
    public void assembleArray() {
        try {
            List<Integer> list = new ArrayList<>();
            list.add(getTargetTypePeople());
            list.add(getTargetTypeCar());
            Gson gson = new Gson();
            this.TargetType = gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public int getAbsentTime() {
        return AbsentTime;
    }

    public int getEnable() {
        return Enable;
    }

    public int getMinPresentNumber() {
        return MinPresentNumber;
    }

    public int getMinSize() {
        return MinSize;
    }

    public int getParkingTime() {
        return ParkingTime;
    }

    public int getRectOnVideo() {
        return RectOnVideo;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public int getSleepingDetect() {
        return SleepingDetect;
    }

    public int getStayTime() {
        return StayTime;
    }

    public String getTargetType() {
        return TargetType;
    }

    public int getTargetTypeCar() {
        return TargetTypeCar;
    }

    public int getTargetTypePeople() {
        return TargetTypePeople;
    }

    /**
     * Fills the people flag from element 0 and the car flag from element 1, so "[1,0]" gives
     * people 1 and car 0. Null or empty text leaves both unchanged and extra elements are ignored.
     * Malformed JSON or a non-numeric element stops the loop, logs the exception and keeps
     * whatever was set before it.
     */
    public void parseArray() {
        try {
            if (TextUtils.isEmpty(this.TargetType)) {
                return;
            }
            JSONArray array = new JSONArray(this.TargetType);
            for (int i = 0; i < array.length(); i++) {
                int aInt = array.getInt(i);
                if (i == 0) {
                    setTargetTypePeople(aInt);
                } else if (i == 1) {
                    setTargetTypeCar(aInt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAbsentTime(int absentTime) {
        AbsentTime = absentTime;
        notifyPropertyChanged(142);

    }

    public void setEnable(int enable) {
        Enable = enable;
        notifyPropertyChanged(55);

    }

    public void setMinPresentNumber(int minPresentNumber) {
        MinPresentNumber = minPresentNumber;
        notifyPropertyChanged(83);

    }

    public void setMinSize(int minSize) {
        MinSize = minSize;
        notifyPropertyChanged(165);

    }

    public void setParkingTime(int parkingTime) {
        ParkingTime = parkingTime;
        notifyPropertyChanged(59);

    }

    public void setRectOnVideo(int rectOnVideo) {
        RectOnVideo = rectOnVideo;
        notifyPropertyChanged(49);

    }

    public void setSensitivity(int sensitivity) {
        Sensitivity = sensitivity;
        notifyPropertyChanged(68);

    }

    public void setSleepingDetect(int sleepingDetect) {
        SleepingDetect = sleepingDetect;
        notifyPropertyChanged(107);

    }

    public void setStayTime(int stayTime) {
        StayTime = stayTime;
        notifyPropertyChanged(48);

    }

    public void setTargetType(String targetType) {
        TargetType = targetType;
        notifyPropertyChanged(53);

    }

    /**
     * Notifies only this property, so TargetType stays stale until assembleArray runs.
     */
    public void setTargetTypeCar(int targetTypeCar) {
        TargetTypeCar = targetTypeCar;
        notifyPropertyChanged(50);
    }

    public void setTargetTypePeople(int targetTypePeople) {
        TargetTypePeople = targetTypePeople;
        notifyPropertyChanged(121);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Enable);
        dest.writeInt(Sensitivity);
        dest.writeInt(RectOnVideo);
        dest.writeString(TargetType);
        dest.writeInt(StayTime);
        dest.writeInt(SleepingDetect);
        dest.writeInt(AbsentTime);
        dest.writeInt(MinPresentNumber);
        dest.writeInt(ParkingTime);
    }

    /**
     * Lets Android rebuild the bean from a parcel through the protected constructor.
     */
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
}
