/*
 * Carries a face-library list with a result code and a local timestamp, and crosses process
 * boundaries as one JSON string: writeToParcel serializes the whole bean with Gson and CREATOR
 * parses it back, so nested EngineItemsBean entries need no parcel code of their own.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 人脸库列表（设备返回），curOptTime 记录本地最后一次操作时间
 */
public class FaceLibBean implements Parcelable {
    private int ResultCode;
    private List<EngineItemsBean> EngineItems;
    /**
     * Not transient, so Gson includes it in the parcel JSON and it survives the round trip just
     * like the device fields.
     */
    private long curOptTime;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<EngineItemsBean> getEngineItems() {
        return EngineItems;
    }

    public void setEngineItems(List<EngineItemsBean> EngineItems) {
        this.EngineItems = EngineItems;
    }

    public long getCurOptTime() {
        return curOptTime;
    }

    public void setCurOptTime(long curOptTime) {
        this.curOptTime = curOptTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // new Gson() keys the JSON by field name, so renaming ResultCode or EngineItems changes
        // what both this line and CREATOR read and write.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<FaceLibBean> CREATOR = new Creator<FaceLibBean>() {
        @Override
        public FaceLibBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), FaceLibBean.class);
        }

        @Override
        public FaceLibBean[] newArray(int size) {
            return new FaceLibBean[size];
        }
    };

    /**
     * Not Parcelable; it travels only inside the parent's JSON, and TargetType is boxed so a
     * missing key stays null instead of becoming 0.
     */
    public static class EngineItemsBean {
        //人脸库名称
        private String TargetName;
        //人脸库类型
        private Integer TargetType;
        //关联通道列表
        private String LinkChList;

        public String getTargetName() {
            return TargetName;
        }

        public void setTargetName(String targetName) {
            TargetName = targetName;
        }

        public Integer getTargetType() {
            return TargetType;
        }

        public void setTargetType(Integer targetType) {
            TargetType = targetType;
        }

        public String getLinkChList() {
            return LinkChList;
        }

        public void setLinkChList(String linkChList) {
            LinkChList = linkChList;
        }
    }
}
