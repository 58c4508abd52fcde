/*
 * Calls super.onCreate before touching hintTv, so the parent's scan setup runs first. Only then is
 * the hint text swapped for the scan description string.
 */
package com.ml.yunmonitord.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.zxing.activity.CaptureActivity;

/**
 * 自定义扫码界面：添加设备、找回设备密码等处扫设备二维码。与 CaptureActivity 相同，
 * 结果文字在 "QRScanResult"，请求码在 "requestCode" 中带回
 */
public class DefinedActivity extends CaptureActivity {
    public static final String TAG = "DefinedActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintTv.setText(R.string.scan_qr_describe);
    }
}
