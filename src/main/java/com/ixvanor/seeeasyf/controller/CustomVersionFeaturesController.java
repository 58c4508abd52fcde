/*
 * Fixes which project this build belongs to and which feature keys it enables. The key list is
 * wrapped once in a CustomVersionFeaturesBean, held by a lazily created shared instance.
 */
package com.ixvanor.seeeasyf.controller;

import com.ixvanor.seeeasyf.bean.CustomVersionFeaturesBean;

/**
 * 定制版本：本版本的项目标识和它包含的功能
 */
public class CustomVersionFeaturesController {
    /** 本版本的项目标识 */
    public static final long PROJECT = CustomVersionFeaturesBean.SEE_F;
    /** 本版本的功能配置 */
    private static final String[] FEATURES = new String[]{
            CustomVersionFeaturesBean.SEAVICE_YUN,
            CustomVersionFeaturesBean.SEAVICE_4G,
            CustomVersionFeaturesBean.LINK_SHARE,
            CustomVersionFeaturesBean.DIRECT_CONNECT,
            CustomVersionFeaturesBean.AP_CONNECT,
            CustomVersionFeaturesBean.THIRD_LOGIN,
            CustomVersionFeaturesBean.THIRD_LOGIN_VERIFY_CODE,
    };

    private static CustomVersionFeaturesController mController;
    private final CustomVersionFeaturesBean mFeatures;

    private CustomVersionFeaturesController() {
        mFeatures = new CustomVersionFeaturesBean(FEATURES);
    }

    public static CustomVersionFeaturesController getInstance() {
        if (mController == null) {
            synchronized (CustomVersionFeaturesController.class) {
                if (mController == null) {
                    mController = new CustomVersionFeaturesController();
                }
            }
        }
        return mController;
    }

    /**
     * Returns the same bean object on every call, built from FEATURES in the constructor.
     */
    public CustomVersionFeaturesBean getFeatures() {
        return mFeatures;
    }

    /**
     * 本版本是否属于给定的项目（多个项目标识可以相加/相或）
     */
    public boolean applicationIdentification(long project) {
        // Tests for any shared set bit. If PROJECT were binary 0100, a mask of 0110 gives 0100 and
        // true, while a mask of 1000 gives 0 and false. A mask of 0 always gives false.
        return (PROJECT & project) != 0;
    }
}
