/*
 * Carries one channel's push settings, a map from string keys to PushSetBean entries, together
 * with its parent device id, and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep: three strings, then the map
 * size, then one key and bean per entry.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevicePushSetBean implements Parcelable {

    private String fatherIotid;
    private String channelIotid;
    private String channelName;

    public Map<String, PushSetBean> getPown() {
        return pown;
    }

    /**
     * Copies the map's values into a new list, so changing the list leaves the map alone. Order
     * follows map iteration, which is unspecified after unparcelling into a HashMap.
     */
    public List<PushSetBean> getPownBean() {
        return new ArrayList<>(pown.values());
    }


    /**
     * Stores the caller's map itself, so later changes by the caller show up through getPown.
     */
    public void setPown(Map<String, PushSetBean> pown) {
        this.pown = pown;
    }

    private Map<String, PushSetBean> pown;


    public String getFatherIotid() {
        return fatherIotid;
    }

    public void setFatherIotid(String fatherIotid) {
        this.fatherIotid = fatherIotid;
    }


    public String getChannelIotid() {
        return channelIotid;
    }

    public void setChannelIotid(String channelIotid) {
        this.channelIotid = channelIotid;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


    public DevicePushSetBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fatherIotid);
        dest.writeString(this.channelIotid);
        dest.writeString(this.channelName);
        // The count tells the reader how many pairs follow; a size of 2 writes key, bean, key,
        // bean.
        dest.writeInt(this.pown.size());
        for (Map.Entry<String, PushSetBean> entry : this.pown.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    protected DevicePushSetBean(Parcel in) {
        this.fatherIotid = in.readString();
        this.channelIotid = in.readString();
        this.channelName = in.readString();
        int pownSize = in.readInt();
        // Sized from the count just read, then filled in the written order.
        this.pown = new HashMap<>(pownSize);
        for (int i = 0; i < pownSize; i++) {
            String key = in.readString();
            PushSetBean value = in.readParcelable(PushSetBean.class.getClassLoader());
            this.pown.put(key, value);
        }
    }

    /**
     * Android finds this static field by name to rebuild instances.
     */
    public static final Parcelable.Creator<DevicePushSetBean> CREATOR = new Parcelable.Creator<DevicePushSetBean>() {
        @Override
        public DevicePushSetBean createFromParcel(Parcel source) {
            return new DevicePushSetBean(source);
        }

        @Override
        public DevicePushSetBean[] newArray(int size) {
            return new DevicePushSetBean[size];
        }
    };
}
