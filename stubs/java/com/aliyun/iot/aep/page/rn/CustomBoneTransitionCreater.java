// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// a loading page look that a caller hands in through the page's extras (Parcelable); it sets nothing
// by itself, so the fallback chain goes on to the next creater unless a subclass overrides.
package com.aliyun.iot.aep.page.rn;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.alink.page.rn.loading.creater.BoneTransitionCreater;

public abstract class CustomBoneTransitionCreater extends BoneTransitionCreater implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
