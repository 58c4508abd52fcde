/*
 * Reuses the whole scan flow of ScanCodeActivity and only replaces the hint text once the parent's
 * onCreate has found hintTv.
 */
package com.ixvanor.seeeasyf.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

/**
 * 分享设备时扫对方的用户二维码：与 ScanCodeActivity 相同，只是提示为二维码分享
 */
public class ScanCodeActivity2 extends ScanCodeActivity {
    public static final String TAG = "ScanCodeActivity2";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintTv.setText(R.string.qr_code_sharing_mode);
    }
}
