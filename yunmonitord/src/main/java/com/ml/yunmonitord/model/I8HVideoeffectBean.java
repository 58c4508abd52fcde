/*
 * Holds four image parameters, all set together by the four-argument constructor. The no-argument
 * constructor leaves each at -1.
 */
package com.ml.yunmonitord.model;

/**
 * 图像参数（VideoEffect）：亮度、对比度、饱和度、色度，-1 表示未取到。
 */
public class I8HVideoeffectBean {

    /**
     * -1 is the unset default, so 0 is a real reading and not a missing one.
     */
    private int Brightness = -1;
    private int Contrast = -1;
    private int Saturation = -1;
    private int Hue = -1;

    public I8HVideoeffectBean() {
    }

    public I8HVideoeffectBean(int brightness, int contrast, int saturation, int hue) {
        Brightness = brightness;
        Contrast = contrast;
        Saturation = saturation;
        Hue = hue;
    }

    public int getBrigthness() {
        return Brightness;
    }

    public int getContrast() {
        return Contrast;
    }

    public int getSaturation() {
        return Saturation;
    }

    public int getHue() {
        return Hue;
    }
}
