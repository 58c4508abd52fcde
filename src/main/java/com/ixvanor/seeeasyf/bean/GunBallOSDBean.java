/*
 * An OSD configuration that reuses every field and the Parcel layout of LatticeOsdBean and adds
 * only its own CREATOR.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;

/**
 * 枪球设备的OSD配置，内容与 LatticeOsdBean 相同（标题、时间、位置、字号与主/子码流的点阵）。
 */
public class GunBallOSDBean extends LatticeOsdBean {

    public GunBallOSDBean() {
    }

    /**
     * super(in) reads the parent's fields in the parent's order, which matches the inherited
     * writeToParcel.
     */
    protected GunBallOSDBean(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR makes unparcelling produce a GunBallOSDBean rather than the parent type.
     */
    public static final Creator<GunBallOSDBean> CREATOR = new Creator<GunBallOSDBean>() {
        @Override
        public GunBallOSDBean createFromParcel(Parcel in) {
            return new GunBallOSDBean(in);
        }

        @Override
        public GunBallOSDBean[] newArray(int size) {
            return new GunBallOSDBean[size];
        }
    };
}
