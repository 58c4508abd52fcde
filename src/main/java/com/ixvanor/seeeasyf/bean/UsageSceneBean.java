/*
 * Carries the usage-scene reply: the current scene and the list of supported scenes. It is
 * parcelled by writing the whole object as one Gson JSON string that CREATOR parses back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 使用场景服务的返回。
 */
public class UsageSceneBean implements Parcelable {

    private String Scene;
    /**
     * Gson leaves this null when the JSON has no SupportScene key, so check it before iterating.
     */
    private List<String> SupportScene;

    public String getScene() {
        return Scene;
    }

    public void setScene(String Scene) {
        this.Scene = Scene;
    }

    public List<String> getSupportScene() {
        return SupportScene;
    }

    public void setSupportScene(List<String> SupportScene) {
        this.SupportScene = SupportScene;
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

    public static final Creator<UsageSceneBean> CREATOR = new Creator<UsageSceneBean>() {
        @Override
        public UsageSceneBean createFromParcel(Parcel in) {
            // Both the string and the list are rebuilt from the JSON. A null string from the
            // Parcel makes Gson return null instead of a bean.
            return new Gson().fromJson(in.readString(), UsageSceneBean.class);
        }

        @Override
        public UsageSceneBean[] newArray(int size) {
            return new UsageSceneBean[size];
        }
    };
}
