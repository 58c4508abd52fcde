/*
 * Checks the album path of the QR scan screen. The test makes a QR image with the app's
 * EncodingHandler, saves it as a PNG in the cache directory and starts DefinedActivity with a
 * request code. It answers the album pick with that file and checks that the decoded text and the
 * request code come back in a RESULT_OK result. Native graphics mode gives real bitmaps, so
 * encoding and decoding work on actual pixels.
 */
package com.ml.yunmonitord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 扫码（ToolFragment / DeviceSetNewFragment 等的 startQRCode 打开 DefinedActivity）：从相册选一张二维码图片，
 * 识别出的文字以 "QRScanResult"、请求码以 "requestCode" 带回，界面以 RESULT_OK 关闭
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DefinedActivityTest {

    @Test
    public void qrCodePickedFromAlbumComesBackWithItsTextAndRequestCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The quotes and braces check that the text comes back exactly, character for character.
        String content = "{\"temp_password\":\"123456\"}";
        File png = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // 400 is the size argument. PNG is lossless, so the quality value of 100 has no effect
            // and the pixels are saved exactly.
            EncodingHandler.createQRCode(content, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(app, DefinedActivity.class).putExtra("requestCode", 11005);
        DefinedActivity activity = Robolectric.buildActivity(DefinedActivity.class, start).setup().get();
        assertEquals(app.getString(R.string.scan_qr_describe), ((TextView) activity.findViewById(R.id.scan_code_hint)).getText().toString());

        activity.findViewById(R.id.scan_code_album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The album button has to start a pick intent for a result, and the test answers it in
        // place of a gallery.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Idles so that any work the result handler posted to the main looper runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(content, shadow.getResultIntent().getExtras().getString("QRScanResult"));
        assertEquals(11005, shadow.getResultIntent().getExtras().getInt("requestCode"));
    }
}
