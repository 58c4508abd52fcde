package com.ixvanor.seeeasyf.yuv;

/**
 * 一帧 YUV420P（I420）图像：先 Y 平面（width*height），再 U、V 平面（各 width/2*height/2）。
 * 直连设备的解码数据经 I8hPlayLayout 交给 GLTextureView 显示。
 */
public class YUVData {
    public int width;
    public int height;
    public byte[] data;

    public YUVData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public int ySize() {
        return width * height;
    }

    public int uvSize() {
        return (width / 2) * (height / 2);
    }
}
