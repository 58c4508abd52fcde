/*
 * Holds one sharing record whose rule arrives as a raw JsonElement and is turned into a
 * ShareRuleHasPowerBean only on first request. The bean crosses Parcel as one Gson JSON string;
 * the parsed rule is transient, so it is dropped there and rebuilt lazily from rule after
 * unparcelling.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * 一条分享规则：设备、主人、被分享人与其身份，rule 为规则（JSON对象或JSON文本），按需解析为 ShareRuleHasPowerBean。
 */
public class HttpResultShareRuleBean implements Parcelable {

    private String iotId;
    private String mainId;
    private String shareId;
    private String shareIdentity;
    private JsonElement rule;
    /**
     * Cache for getShareRuleHasPowerBean; transient keeps Gson from writing it.
     */
    private transient ShareRuleHasPowerBean shareRuleHasPowerBean;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareIdentity() {
        return shareIdentity;
    }

    public void setShareIdentity(String shareIdentity) {
        this.shareIdentity = shareIdentity;
    }

    public ShareRuleHasPowerBean getShareRuleHasPowerBean() {
        // Parses once and caches; if rule is missing, JSON null or empty text, the cache stays
        // null and the check runs again on the next call.
        if (shareRuleHasPowerBean == null && rule != null && !rule.isJsonNull()) {
            // A string rule such as "{\"a\":1}" yields its unquoted content {"a":1}, while an
            // object rule is printed as JSON text, so both forms reach the fastjson parser as the
            // same text.
            String text = rule.isJsonPrimitive() ? rule.getAsString() : rule.toString();
            if (!TextUtils.isEmpty(text)) {
                shareRuleHasPowerBean = JSON.parseObject(text, ShareRuleHasPowerBean.class);
            }
        }
        return shareRuleHasPowerBean;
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

    public static final Creator<HttpResultShareRuleBean> CREATOR = new Creator<HttpResultShareRuleBean>() {
        @Override
        public HttpResultShareRuleBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), HttpResultShareRuleBean.class);
        }

        @Override
        public HttpResultShareRuleBean[] newArray(int size) {
            return new HttpResultShareRuleBean[size];
        }
    };
}
