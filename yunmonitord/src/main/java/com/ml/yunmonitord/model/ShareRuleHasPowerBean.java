/*
 * Pairs a power value with a ShareRuleBean, and optionally with a list of shared channels and a
 * set of child iotids. Under both fastjson and Gson the channel list takes the JSON name
 * "shareCh". The parcel carries only power and rule, so the child map and the channel list come
 * back null.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareRuleHasPowerBean implements Parcelable {


    @JSONField(name = "power")
    public int power;


    @JSONField(name = "rule")
    public ShareRuleBean rule;

    /**
     * Used as a set: the keys are iotids, and addChildIotid stores an empty string as each value.
     * The field is transient.
     */
    public transient Map<String,String> childIotid;


    @JSONField(name = "shareCh")
    @SerializedName("shareCh")
    public List<ShareChBean> sharelist;

    public ShareRuleHasPowerBean(){

    }

    protected ShareRuleHasPowerBean(Parcel in) {
        power = in.readInt();
        rule = in.readParcelable(ShareRuleBean.class.getClassLoader());
    }

    /**
     * Creates the map on first use. Adding the same iotid twice keeps one entry.
     */
    public void addChildIotid(String iotid){
        if(childIotid == null){
            childIotid = new HashMap<>();
        }
        childIotid.put(iotid,"");
    }

    public static final Creator<ShareRuleHasPowerBean> CREATOR = new Creator<ShareRuleHasPowerBean>() {
        @Override
        public ShareRuleHasPowerBean createFromParcel(Parcel in) {
            return new ShareRuleHasPowerBean(in);
        }

        @Override
        public ShareRuleHasPowerBean[] newArray(int size) {
            return new ShareRuleHasPowerBean[size];
        }
    };

    /**
     * Shallow copy: the result shares the same rule, child map and channel list objects.
     * Converting the rule times on the copy therefore changes the original too.
     */
    public ShareRuleHasPowerBean copyShareRuleHasPowerBean(){
        ShareRuleHasPowerBean result = new ShareRuleHasPowerBean();
        result.rule = rule;
        result.power = power;
        result.childIotid = childIotid;
        result.sharelist = sharelist;
        return result;
    }


    public List<ShareChBean> getSharelist() {
        return sharelist;
    }

    public void setSharelist(List<ShareChBean> sharelist) {
        this.sharelist = sharelist;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(power);
        dest.writeParcelable(rule, flags);
    }
}
