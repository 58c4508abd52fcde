/*
 * Merges several transition creators into one. Each style query is answered by the first creator
 * in a fixed priority list that has a usable value. The constructor builds the list once: an
 * optional custom creator from the extras bundle, then a JsonBoneTransitionCreater, then the
 * factory's default creator. If the factory has no default, a locally built one with black text
 * and a light gray background takes its place. Each getter walks the list in that order with its
 * own test of "usable", so a value missing from the JSON config falls through to the default.
 */
package com.aliyun.iot.aep.page.rn;

import android.graphics.Color;
import android.os.Bundle;

import com.aliyun.alink.page.rn.loading.ImageInfo;
import com.aliyun.alink.page.rn.loading.TransitionFactory;
import com.aliyun.alink.page.rn.loading.creater.BoneTransitionCreater;
import com.aliyun.alink.page.rn.loading.creater.DefaultBoneTransitionCreater;

import java.util.ArrayList;
import java.util.List;

public class FallbackBoneTransitionCreater extends BoneTransitionCreater {
    /**
     * List order is priority, and index 0 is asked first. Only the constructors add entries; the
     * getters only read.
     */
    private List<BoneTransitionCreater> creaters = new ArrayList<>();

    /**
     * A null bundle skips the custom creator but still adds a JSON creator. That creator then has
     * no config and reports itself immersed.
     */
    public FallbackBoneTransitionCreater(Bundle extras) {
        CustomBoneTransitionCreater customCreater = loadCustomCreater(extras);
        if (customCreater != null) {
            creaters.add(customCreater);
        }
        creaters.add(new JsonBoneTransitionCreater(extras));
        BoneTransitionCreater defaultCreater = TransitionFactory.getInstance().getDefaultTransitionCreater();
        if (defaultCreater != null) {
            creaters.add(defaultCreater);
        } else {
            // This builder default is used only when the factory returns null. Its progress colors
            // run from fully transparent white to dark gray.
            creaters.add(DefaultBoneTransitionCreater
                    .newBuilder()
                    .setTitleColor(Color.BLACK)
                    .setBackArrowColor(Color.BLACK)
                    .setFadeDuration(200)
                    .setMaxInterval(600)
                    .setErrorMessageColor(Color.BLACK)
                    .setBackground(Color.parseColor("#CCCCCC"))
                    .setProgressColors(new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#333333")})
                    .build());
        }
    }

    /**
     * The string is handed straight to JsonBoneTransitionCreater(String), which parses it as the
     * JSON text itself. Unlike the Bundle constructor, it does no DSLManager lookup and never adds
     * a custom creator.
     */
    public FallbackBoneTransitionCreater(String configId) {
        creaters.add(new JsonBoneTransitionCreater(configId));
        BoneTransitionCreater defaultCreater = TransitionFactory.getInstance().getDefaultTransitionCreater();
        if (defaultCreater != null) {
            creaters.add(defaultCreater);
        } else {
            creaters.add(DefaultBoneTransitionCreater
                    .newBuilder()
                    .setTitleColor(Color.BLACK)
                    .setBackArrowColor(Color.BLACK)
                    .setFadeDuration(200)
                    .setMaxInterval(600)
                    .setErrorMessageColor(Color.BLACK)
                    .setBackground(Color.parseColor("#CCCCCC"))
                    .setProgressColors(new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#333333")})
                    .build());
        }
    }

    /**
     * getParcelable yields null when the key is absent, and the constructor then leaves the custom
     * creator out.
     */
    private CustomBoneTransitionCreater loadCustomCreater(Bundle extras) {
        if (extras == null) {
            return null;
        }
        return extras.getParcelable("CustomBoneTransitionCreater");
    }

    /**
     * A color of 0 is still accepted. So the first creator whose getter does not throw decides,
     * and later creators are reached only through an exception. getErrorMessageColor and
     * getTitleColor follow the same rule.
     */
    @Override
    public int getBackArrowColor() {
        for (BoneTransitionCreater creater : creaters) {
            try {
                return creater.getBackArrowColor();
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * A background counts only when it and its type are non-null. The JSON creator returns null
     * for an unknown or missing type, which passes the query on to the default creator.
     */
    @Override
    public ImageInfo getBackground() {
        for (BoneTransitionCreater creater : creaters) {
            ImageInfo background = creater.getBackground();
            if (background != null && background.getType() != null) {
                return background;
            }
        }
        return null;
    }

    @Override
    public ImageInfo getErrorIcon() {
        for (BoneTransitionCreater creater : creaters) {
            ImageInfo errorIcon = creater.getErrorIcon();
            if (errorIcon != null && errorIcon.getType() != null) {
                return errorIcon;
            }
        }
        return null;
    }

    @Override
    public int getErrorMessageColor() {
        for (BoneTransitionCreater creater : creaters) {
            try {
                return creater.getErrorMessageColor();
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Negative values mean "not set", while 0 is a real duration and stops the search. If every
     * creator answers negative, the result is 0. getMaxInterval works the same way.
     */
    @Override
    public long getFadeDuration() {
        for (BoneTransitionCreater creater : creaters) {
            long fadeDuration = creater.getFadeDuration();
            if (fadeDuration > -1) {
                return fadeDuration;
            }
        }
        return 0;
    }

    @Override
    public long getMaxInterval() {
        for (BoneTransitionCreater creater : creaters) {
            long maxInterval = creater.getMaxInterval();
            if (maxInterval > -1) {
                return maxInterval;
            }
        }
        return 0;
    }

    /**
     * Null and empty arrays are skipped, so a creator must give at least one color to win.
     */
    @Override
    public int[] getProgressColors() {
        for (BoneTransitionCreater creater : creaters) {
            int[] progressColors = creater.getProgressColors();
            if (progressColors != null && progressColors.length > 0) {
                return progressColors;
            }
        }
        return null;
    }

    /**
     * The JSON creator gives null when no title entry matches the current language, so the next
     * creator's title is used.
     */
    @Override
    public String getTitle() {
        for (BoneTransitionCreater creater : creaters) {
            String title = creater.getTitle();
            if (title != null) {
                return title;
            }
        }
        return null;
    }

    @Override
    public int getTitleColor() {
        for (BoneTransitionCreater creater : creaters) {
            try {
                return creater.getTitleColor();
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * True from any creator wins, and a later creator cannot turn it back to false. The superclass
     * value is consulted only when none of them says true.
     */
    @Override
    public boolean isImmersed() {
        for (BoneTransitionCreater creater : creaters) {
            if (creater.isImmersed()) {
                return true;
            }
        }
        return super.isImmersed();
    }
}
