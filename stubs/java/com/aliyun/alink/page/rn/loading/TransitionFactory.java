// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the app-wide default loading page look, if one was set.
package com.aliyun.alink.page.rn.loading;

import com.aliyun.alink.page.rn.loading.creater.BoneTransitionCreater;

public class TransitionFactory {
    private static final TransitionFactory instance = new TransitionFactory();

    private volatile BoneTransitionCreater defaultTransitionCreater;

    public static TransitionFactory getInstance() {
        return instance;
    }

    public BoneTransitionCreater getDefaultTransitionCreater() {
        return defaultTransitionCreater;
    }

    public void setDefaultTransitionCreater(BoneTransitionCreater creater) {
        this.defaultTransitionCreater = creater;
    }
}
