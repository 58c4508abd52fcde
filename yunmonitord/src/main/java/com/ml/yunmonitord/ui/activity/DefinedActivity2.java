/*
 * Reuses the CaptureActivity scan screen. After the parent's onCreate has run, the hint text is
 * replaced with the QR code sharing mode string.
 */
package com.ml.yunmonitord.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.zxing.activity.CaptureActivity;

/**
 * 分享设备时扫对方的用户二维码：与 DefinedActivity 相同，只是提示为二维码分享
 */
public class DefinedActivity2 extends CaptureActivity {
    public static final String TAG = "DefinedActivity2";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintTv.setText(R.string.qr_code_sharing_mode);
    }
}
