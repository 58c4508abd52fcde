// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// a loading page look built from fixed values.
package com.aliyun.alink.page.rn.loading.creater;

import com.aliyun.alink.page.rn.loading.ImageInfo;

public class DefaultBoneTransitionCreater extends BoneTransitionCreater {
    private final int titleColor;
    private final int backArrowColor;
    private final long fadeDuration;
    private final long maxInterval;
    private final int errorMessageColor;
    private final ImageInfo background;
    private final int[] progressColors;

    private DefaultBoneTransitionCreater(Builder b) {
        titleColor = b.titleColor;
        backArrowColor = b.backArrowColor;
        fadeDuration = b.fadeDuration;
        maxInterval = b.maxInterval;
        errorMessageColor = b.errorMessageColor;
        background = b.background;
        progressColors = b.progressColors;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getTitleColor() {
        return titleColor;
    }

    @Override
    public int getBackArrowColor() {
        return backArrowColor;
    }

    @Override
    public long getFadeDuration() {
        return fadeDuration;
    }

    @Override
    public long getMaxInterval() {
        return maxInterval;
    }

    @Override
    public int getErrorMessageColor() {
        return errorMessageColor;
    }

    @Override
    public ImageInfo getBackground() {
        return background;
    }

    @Override
    public int[] getProgressColors() {
        return progressColors;
    }

    public static class Builder {
        private int titleColor;
        private int backArrowColor;
        private long fadeDuration = -1;
        private long maxInterval = -1;
        private int errorMessageColor;
        private ImageInfo background;
        private int[] progressColors;

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setBackArrowColor(int color) {
            backArrowColor = color;
            return this;
        }

        public Builder setFadeDuration(long duration) {
            fadeDuration = duration;
            return this;
        }

        public Builder setMaxInterval(long interval) {
            maxInterval = interval;
            return this;
        }

        public Builder setErrorMessageColor(int color) {
            errorMessageColor = color;
            return this;
        }

        public Builder setBackground(int color) {
            background = new ImageInfo(ImageInfo.a_2.Color, color);
            return this;
        }

        public Builder setProgressColors(int[] colors) {
            progressColors = colors;
            return this;
        }

        public DefaultBoneTransitionCreater build() {
            return new DefaultBoneTransitionCreater(this);
        }
    }
}
