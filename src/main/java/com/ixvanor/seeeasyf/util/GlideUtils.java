/*
 * Creates Glide RequestOptions presets and starts loads into an ImageView. Each request is tied to
 * a Context, a Fragment or the view itself, so Glide clears it with that owner's lifecycle. The
 * factory methods each return new options, while the optionsAdd methods and loadImageCache set
 * values on the options passed in.
 */
package com.ixvanor.seeeasyf.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtils {

    /** 居中裁剪 */
    public static RequestOptions creatRequestOptions() {
        return new RequestOptions().centerCrop();
    }

    /** 圆形（头像） */
    public static RequestOptions creatRequestCircleCropOptions() {
        return new RequestOptions().circleCrop();
    }

    /** 不用缓存：同名文件（如设备封面）会被覆盖 */
    public static RequestOptions createRequestOptionsNowCache() {
        // Skipping both the memory and the disk cache makes every load read the source again, so a
        // file rewritten at the same path shows its new content.
        return new RequestOptions().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /** 圆角 */
    public static RequestOptions optionsRoundedCorners() {
        // RoundedCorners takes its radius in pixels, so 8 is not scaled by screen density.
        return new RequestOptions().transform(new RoundedCorners(8));
    }

    public static RequestOptions optionsAddErrorImage(RequestOptions options, int error) {
        return options.error(error);
    }

    public static RequestOptions optionsAddDefultErrorImage(RequestOptions options, int error, int defult) {
        // The error image shows after a failed load, and defult shows while the load is running.
        return options.error(error).placeholder(defult);
    }

    public static void loadImage(Context context, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /** 跟随 Fragment 的生命周期 */
    public static void loadImage(Fragment fragment, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(fragment).load(model).apply(options).into(imageView);
    }

    /** 网络图片，按原图缓存 */
    public static void loadImageCache(Context context, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(model).apply(options.diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
    }

    /** 加载到 view，失败时显示 error */
    public static void load(ImageView imageView, Object model, int error) {
        // Uses the uncached center-crop preset, so each call decodes the model again.
        Glide.with(imageView).load(model).apply(createRequestOptionsNowCache().error(error)).into(imageView);
    }
}
