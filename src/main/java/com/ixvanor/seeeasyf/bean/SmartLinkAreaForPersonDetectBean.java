/*
 * Person-detection area bean that reuses SmartLinkAreaBean for Parcel reading and area parsing. It
 * adds its own CREATOR so that unparceling produces this subclass rather than the parent type.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;

/**
 * 人形检测的检测区域，结构与 SmartLinkAreaBean 相同（DetectArea 为区域列表的JSON文本）。
 */
public class SmartLinkAreaForPersonDetectBean extends SmartLinkAreaBean {

    public SmartLinkAreaForPersonDetectBean() {
    }

    protected SmartLinkAreaForPersonDetectBean(Parcel in) {
        // All field reading is delegated to the parent's Parcel constructor, so the read order is
        // defined there.
        super(in);
    }

    public static final Creator<SmartLinkAreaForPersonDetectBean> CREATOR = new Creator<SmartLinkAreaForPersonDetectBean>() {
        @Override
        public SmartLinkAreaForPersonDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForPersonDetectBean(in);
        }

        @Override
        public SmartLinkAreaForPersonDetectBean[] newArray(int size) {
            return new SmartLinkAreaForPersonDetectBean[size];
        }
    };

    /**
     * 把 DetectArea 文本解析为区域列表
     */
    public void areaStrToBean() {
        // Simply forwards to the parent's detectAreaStrToBean.
        detectAreaStrToBean();
    }
}
