/*
 * Turns preview-screen PTZ actions into tasks for the direct-connection controller. Every public
 * method ends up in ptzControl, which packs the login handle, channel, command, stop flag and
 * speed into an I8HPtzControlBean. It then queues that bean on the controller singleton as a
 * Message with what code 36. A direction move is sent with stop 0 when the key is pressed and
 * again with stop 1 and the same direction when it is released, so the two calls pair up.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

/**
 * 直连预览的云台控制：方向、停止和预置点都走 PTZControl
 * 预置点命令：115 设置，116 调用，117 删除，预置点号放在 speed
 */
public class I8hPreviewViewModel extends BaseFragmentViewModel {
    public static final int PTZ_SET_PRESET = 115;
    public static final int PTZ_CALL_PRESET = 116;
    public static final int PTZ_DELETE_PRESET = 117;

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Builds the Message without a target Handler, so it only carries the what code and the bean
     * in obj for the controller's addTask.
     */
    private void ptzControl(long operator, int channel, int command, int stop, int speed) {
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 36,
                new I8HPtzControlBean(operator, channel, command, stop, speed)));
    }

    /**
     * 按下方向键开始转动
     */
    public void onRemoteListener(long operator, int channel, int direction, int speed, int action) {
        ptzControl(operator, channel, direction, 0, speed);
    }

    /**
     * 松开方向键停止转动
     */
    public void onRemoteListenerStop(long operator, int channel, int direction, int speed, int command) {
        // The direction and speed are passed through unchanged, so the stop matches the press that
        // started the move.
        ptzControl(operator, channel, direction, 1, speed);
    }

    public void callPreset(long operator, int preset, int channel) {
        ptzControl(operator, channel, PTZ_CALL_PRESET, 0, preset);
    }

    public void addPreset(long operator, int preset, int channel) {
        ptzControl(operator, channel, PTZ_SET_PRESET, 0, preset);
    }

    public void deletePreset(long operator, int preset, int channel) {
        ptzControl(operator, channel, PTZ_DELETE_PRESET, 0, preset);
    }
}
