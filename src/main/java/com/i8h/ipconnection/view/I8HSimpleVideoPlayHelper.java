/*
 * Single-window variant of the live preview helper. Its NVR channel-1 result hook does nothing, so
 * opening a stream sends no message to the preview screen.
 */
package com.i8h.ipconnection.view;

import android.content.Context;

/**
 * 设置页里单独一个窗口的实时预览（如图像参数调节时看效果），不参与预览界面的多窗口联动
 */
public class I8HSimpleVideoPlayHelper extends I8HVideoPlayHelper {

    public I8HSimpleVideoPlayHelper(Context context) {
        super(context);
    }

    @Override
    protected void nvrRealPlayResult(long handle) {
        // 单窗口自己打开通道，不通知预览界面
    }
}
