// Stand-in for Huawei HMS ScanKit (no registry serves it): how a code picture is drawn (margin in modules, colours).
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    private final int bitmapMargin;
    private final int bitmapColor;
    private final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(Creator creator) {
        this.bitmapMargin = creator.bitmapMargin;
        this.bitmapColor = creator.bitmapColor;
        this.bitmapBackgroundColor = creator.bitmapBackgroundColor;
    }

    public int getBitmapMargin() {
        return bitmapMargin;
    }

    public int getBitmapColor() {
        return bitmapColor;
    }

    public int getBitmapBackgroundColor() {
        return bitmapBackgroundColor;
    }

    public static class Creator {
        private int bitmapMargin = 1;
        private int bitmapColor = Color.BLACK;
        private int bitmapBackgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int margin) {
            this.bitmapMargin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
