/*
 * Reads a code such as a QR code from live camera preview frames or from a picked gallery image,
 * and returns its text as the activity result. Camera frames reach onPreviewFrame once the surface
 * exists; they are throttled, then decoded by the shared MultiFormatReader. Gallery bitmaps are
 * first converted to ARGB pixels and decoded by the same reader. The first successful decode sets
 * isDecoded, which stops further frame work, and finishes with RESULT_OK. The camera opens in
 * surfaceCreated and is released on surface destruction or onDestroy; releaseCamera tolerates
 * being called from both.
 */
package com.ixvanor.seeeasyf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.base.BaseActivity;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.io.InputStream;

/**
 * 扫二维码：相机预览逐帧识别，也可以从相册选图识别。识别到后以 RESULT_OK 返回，结果文字在 "QRScanResult"，
 * 请求码也放在 "requestCode" 中带回
 */
public class ScanCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String TAG = "ScanCodeActivity";
    /** 相册选图的请求码 */
    final int REQUEST_CODE_PHOTO = 4371;
    private Camera mCamera;
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Set once a result is being returned; frames that still arrive before release are ignored.
     */
    private boolean isDecoded = false;
    /**
     * Time of the last decoded frame in milliseconds; it starts at 0, so the first frame passes
     * the interval check.
     */
    private long lastDecodeTime;
    protected TextView hintTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDecoded = false;
        findViewById(R.id.scan_code_back).setOnClickListener(this);
        findViewById(R.id.scan_code_album).setOnClickListener(this);
        hintTv = findViewById(R.id.scan_code_hint);
        ((SurfaceView) findViewById(R.id.scan_code_preview)).getHolder().addCallback(this);
    }

    @Override
    public void registerLiveData() {
    }

    @Override
    public void unregisterLiveData() {
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.scan_code_back) {
            finish();
        } else if (id == R.id.scan_code_album) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PHOTO);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // With no argument this opens the first back-facing camera and returns null when there
            // is none, which leaves the gallery as the only input.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            // Only the on-screen preview is rotated; the bytes passed to onPreviewFrame keep the
            // sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // 没有相机时只能从相册识别
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is removed before stopping so no frame reaches this activity after
            // release; nulling mCamera makes a second call do nothing.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 预览帧（NV21）每 300 毫秒识别一次
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = System.currentTimeMillis();
        // Example: with frames 120 ms and 310 ms after the last decode, the first is skipped and
        // the second is decoded and restarts the interval.
        if (isDecoded || data == null || now - lastDecodeTime < 300) {
            return;
        }
        lastDecodeTime = now;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the crop area; only the first width*height bytes are read as
        // luminance, which is the Y plane of NV21.
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text != null) {
            onScanResult(text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled. A cancelled pick does nothing, while a picked image
        // with no readable code shows the parse error toast.
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decodeImage(data.getData());
            if (text != null) {
                onScanResult(text);
            } else {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.parse_qr_error));
            }
        }
    }

    private String decodeImage(Uri uri) {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, so a 4000x3000 image needs 12,000,000 ints; an OutOfMemoryError
            // here is caught below and reported as null.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return decode(new RGBLuminanceSource(width, height, pixels));
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    private String decode(LuminanceSource source) {
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Reset runs after both success and failure, so state from one decode does not carry
            // into the next.
            mReader.reset();
        }
    }

    /**
     * 返回识别结果
     */
    protected void onScanResult(String text) {
        isDecoded = true;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("QRScanResult", text);
        // The caller's requestCode extra is echoed back, or 0 when it is absent, letting a
        // receiver tell several scan launches apart.
        bundle.putInt("requestCode", getIntent().getIntExtra("requestCode", 0));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
