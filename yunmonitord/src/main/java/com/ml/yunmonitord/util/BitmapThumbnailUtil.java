/*
 * Scales or re-encodes bitmaps and writes them to a given path, returning true on success and
 * false when a caught failure occurs. Two methods fit a bitmap inside a bound, 1920x1080 or
 * 300x300, using ThumbnailUtils and save it as quality-100 JPEG. Another paints the bitmap over
 * white with drawBg4Bitmap and saves it as PNG. The last reads an image file, decodes it
 * subsampled to a height near 120 pixels and saves that as JPEG. The methods share no state.
 */
package com.ml.yunmonitord.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.ThumbnailUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapThumbnailUtil {


    private static String creatNewPath(String path) {

        return null;
    }

    /**
     * 生成一张不超过1920x1080的缩略图
     */
    public static boolean createCompressImage(Bitmap source, String path) {
        try {
            // Width is capped first, keeping the aspect ratio, and then height is capped from the
            // already reduced size. For 3840x2160, f = 2.0 gives 1920x1080, and the height step
            // then has f = 1.0 and changes nothing. For 1000x2160, width passes and height f = 2.0
            // gives 500x1080.
            int maxWidth = 1920;
            int maxHeight = 1080;
            int heigth = source.getHeight();
            int width = source.getWidth();
            if (source.getWidth() >= maxWidth) {
                float f = (float) source.getWidth() / maxWidth;
                int i = (int) (source.getHeight() / f);
                width = maxWidth;
                heigth = i;
            }
            if (heigth >= maxHeight) {
                float f = (float) heigth / maxHeight;
                heigth = maxHeight;
                width = (int) (width / f);
            }

            // extractThumbnail scales and center-crops to exactly width x height. Because the
            // target keeps the source's ratio up to integer rounding, little is cropped.
            // Reassigning source only changes the local reference.
            source = ThumbnailUtils.extractThumbnail(source, width, heigth);
            File destFile = new File(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The JPEG is encoded in memory first, so the file is opened only after encoding has
            // worked. The finally block closes the stream even if write throws, and that exception
            // then becomes false.
            source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            FileOutputStream fos = new FileOutputStream(destFile);
            try {
                fos.write(baos.toByteArray());
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 创建一张白底png图片,用于二维码
     */
    public static boolean createImageFileForQR(Bitmap source, String path) {
        try {
            File destFile = new File(path);
            if (!destFile.exists()) {
                destFile.createNewFile();
            }

            // Painting white underneath makes transparent pixels, such as around a QR code, come
            // out white in the PNG instead of staying transparent.
            Bitmap newBitmap = drawBg4Bitmap(AApplication.getInstance().getResources()
                            .getColor(R.color.white)
                    , source);
            FileOutputStream fos = new FileOutputStream(destFile);
            // PNG is lossless, so the encoder ignores the quality value.
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 生成一张边长不超过300的低清缩略图
     */
    public static boolean createLiteImage(Bitmap source, String path) {
        try {
            // Uses the same two-step fit as createCompressImage, with a 300 edge. For 1200x900, f
            // = 4 gives 300x225, which is under 300 high, so it stays. For 600x1200, f = 2 gives
            // 300x600, and a second f = 2 gives 150x300.
            int maxLiteEdge = 300;
            int height = source.getHeight();
            int width = source.getWidth();
            if (source.getWidth() >= maxLiteEdge) {
                float f = (float) source.getWidth() / maxLiteEdge;
                int i = (int) (source.getHeight() / f);
                height = i;
                width = maxLiteEdge;
            }
            if (height >= maxLiteEdge) {
                float f = (float) height / maxLiteEdge;
                height = maxLiteEdge;
                width = (int) (width / f);
            }

            source = ThumbnailUtils.extractThumbnail(source, width, height);
            File destFile = new File(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            FileOutputStream fos = new FileOutputStream(destFile);
            try {
                fos.write(baos.toByteArray());
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 按原图高度采样压缩图片,并以JPEG格式保存到decodePath,不影响原图
     *
     * @param filePath   原图路径
     * @param decodePath 输出路径
     */
    public static boolean createNewBitmapAndCompressByFile(String filePath, String decodePath) {
        boolean success = false;
        File file = new File(filePath);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // This bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // decodeWithFixDimension needs those values to pick a sample size. For a file that cannot
        // be decoded, both are -1.
        opt.inJustDecodeBounds = true;
        opt.inDither = false;
        BitmapFactory.decodeFile(filePath, opt);

        try {
            InputStream inputStream = new FileInputStream(file);
            // decodeWithFixDimension closes this stream. A missing file ends in the catch below
            // and returns false.
            success = decodeWithFixDimension(inputStream, decodePath, opt, true);
            return success;
        } catch (FileNotFoundException e1) {
            success = false;
        }
        return success;
    }


    private static boolean decodeWithFixDimension(InputStream inputStream, final String path, BitmapFactory.Options opt,
            boolean saveBitmap) {
        // 采样后高度约为120像素
        if (opt.outHeight < 120) {
            opt.inSampleSize = 1;
        } else {
            // The value is outHeight / 120, truncated, and the decoder then rounds it down to a
            // power of two. A height of 1080 gives 9, which becomes 8, for 135 rows. A height of
            // 100, or -1 from a failed bounds decode, uses 1.
            opt.inSampleSize = (int) (opt.outHeight / (float) 120);
        }

        // This must be cleared first, or decodeStream would again return only bounds and no
        // bitmap.
        opt.inJustDecodeBounds = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
            // A null bitmap means the stream could not be decoded as an image.
            if (bitmap == null) {
                return false;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            try {
                File file = new File(path);
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(baos.toByteArray());
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        } catch (OutOfMemoryError e2) {
            // Running out of memory during decode or encode requests a collection and reports
            // failure instead of crashing.
            System.gc();
            return false;
        } finally {
            // The stream passed in is always closed here, whatever the outcome.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                }
            }
        }
        return true;
    }

    /**
     * Creates a new bitmap with rawBitmap's size and config, fills it with bgColor, then draws
     * rawBitmap at the origin so its transparent areas show the fill. rawBitmap itself is not
     * changed, and the opaque paint draws it at full alpha.
     */
    public static Bitmap drawBg4Bitmap(int bgColor, Bitmap rawBitmap) {
        Paint paint = new Paint();
        paint.setColor(bgColor);

        Bitmap destBitmap = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(),
                rawBitmap.getConfig());
        Canvas canvas = new Canvas(destBitmap);
        canvas.drawRect(0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), paint);
        canvas.drawBitmap(rawBitmap, 0, 0, paint);
        return destBitmap;
    }

}
