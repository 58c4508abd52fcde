/*
 * Defines the integer states of a device detection item and decodes the two failure ranges with
 * bit masks.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect;

/**
 * 设备端检测项的状态：0 检测中，1 成功；0x10000 起为创建失败，0x40000000 起为执行失败（后几位是原因或错误码）
 */
public class DevNetTaskState {
    public static final int STATE_RUNNING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL_CREATE = 0x10000;
    public static final int STATE_FAIL_EXECUTE = 0x40000000;

    public static boolean isStateFailCreate(int state) {
        // Compares only the upper 16 bits, so 0x10003 is a create failure but 0x20000 is not.
        return (state & 0xFFFF0000) == STATE_FAIL_CREATE;
    }

    public static boolean isStateFailExecute(int state) {
        return (state & STATE_FAIL_EXECUTE) != 0;
    }
}
