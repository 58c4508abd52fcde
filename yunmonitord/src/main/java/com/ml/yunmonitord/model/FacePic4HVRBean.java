/*
 * Parcels a face query result as one Gson JSON string and rebuilds it from that string in CREATOR;
 * the bean has getters only, so in the shown code its fields are filled by that JSON parse.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * HVR 人脸库查询结果：总数、本次消息序号、人脸列表（每项与 FacePicBean 的人脸项相同）
 */
public class FacePic4HVRBean implements Parcelable {
    private int ResultCode;
    private int TotalCount;
    private int MessageSeqNo;
    private List<FaceResultsBean> FaceResults;

    public int getResultCode() {
        return ResultCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getMessageSeqNo() {
        return MessageSeqNo;
    }

    public List<FaceResultsBean> getFaceResults() {
        return FaceResults;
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
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<FacePic4HVRBean> CREATOR = new Creator<FacePic4HVRBean>() {
        @Override
        public FacePic4HVRBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), FacePic4HVRBean.class);
        }

        @Override
        public FacePic4HVRBean[] newArray(int size) {
            return new FacePic4HVRBean[size];
        }
    };

    /**
     * Adds nothing to the FacePicBean item; Gson fills its inherited fields by reflection, so the
     * JSON path here never calls the inherited Parcel constructor.
     */
    public static class FaceResultsBean extends FacePicBean.FaceResultsBean {
    }
}
