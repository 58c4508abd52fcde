// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the look of the loading page of an RN page. A value the creater does not set is -1/null/false, and
// the colours throw, so that a chain of creaters can fall back to the next one.
package com.aliyun.alink.page.rn.loading.creater;

import com.aliyun.alink.page.rn.loading.ImageInfo;

public abstract class BoneTransitionCreater {
    public int getBackArrowColor() {
        throw new UnsupportedOperationException("back arrow colour not set");
    }

    public ImageInfo getBackground() {
        return null;
    }

    public ImageInfo getErrorIcon() {
        return null;
    }

    public int getErrorMessageColor() {
        throw new UnsupportedOperationException("error message colour not set");
    }

    public long getFadeDuration() {
        return -1;
    }

    public long getMaxInterval() {
        return -1;
    }

    public int[] getProgressColors() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getTitleColor() {
        throw new UnsupportedOperationException("title colour not set");
    }

    public boolean isImmersed() {
        return false;
    }
}
