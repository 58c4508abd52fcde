/*
 * Holds the stream frame type codes and the marker bytes checked in frame headers.
 */
package com.ml.yunmonitord.util;

/**
 * 码流帧类型与本地帧头标记
 */
public class EventType {
    /** 帧类型 */
    public static final int FRAMES_MAIN_I = 1;
    public static final int FRAMES_MAIN_P = 2;
    public static final int FRAMES_SUB_I = 3;
    public static final int FRAMES_SUB_P = 4;
    public static final int FRAMES_SMART_I = 5;
    public static final int FRAMES_SMART_P = 6;

    /** 帧头标记字节 */
    public static final byte VIDEOCODECID_H264_HISI_RTP = 0x60;
    public static final byte ALIIOT_LOCAL_LOGO_MAGIC = 0x4C;
    public static final byte ALIIOT_LOCAL_LOGO_MAGIC1 = 0x4F;
    public static final byte ALIIOT_LOCAL_LOGO_MAGIC2 = 0x47;
}
