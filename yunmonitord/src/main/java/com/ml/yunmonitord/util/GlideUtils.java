/*
 * Builds Glide RequestOptions presets and starts loads into an ImageView. The caller picks a
 * preset, may add error and placeholder images, then passes it to a loadImage overload. The first
 * argument of that overload decides which lifecycle the request follows.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import android.support.v4.app.Fragment;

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
    public static RequestOptions creatRequestOptionsNowCache() {
        // Both the memory and the disk cache are skipped, so each load reads the source again.
        return new RequestOptions().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /** 不用硬件位图（要读像素或在软件画布上画时） */
    public static RequestOptions creatRequestOptionsDisallowHardwareConfig() {
        return new RequestOptions().centerCrop().disallowHardwareConfig();
    }

    /** 圆角 */
    public static RequestOptions optionsRoundedCorners() {
        // RoundedCorners takes pixels, unlike GlideRoundTransform, which takes dp.
        return new RequestOptions().transform(new RoundedCorners(8));
    }

    public static RequestOptions optionsAddErrorImage(RequestOptions options, int error) {
        // Sets the error image on the options passed in and returns the result, so it chains after
        // any preset.
        return options.error(error);
    }

    public static RequestOptions optionsAddDefultErrorImage(RequestOptions options, int error, int defult) {
        // The placeholder shows while loading; the error image replaces it if the load fails.
        return options.error(error).placeholder(defult);
    }

    public static void loadImage(Context context, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /** 跟随 view 的生命周期 */
    public static void loadImage(View view, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(view).load(model).apply(options).into(imageView);
    }

    /** 跟随 Fragment 的生命周期 */
    public static void loadImage(Fragment fragment, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(fragment).load(model).apply(options).into(imageView);
    }

    /** 网络图片，按原图缓存 */
    public static void loadImageCache(Context context, Object model, RequestOptions options, ImageView imageView) {
        // DATA stores the fetched source data on disk rather than the transformed result; the
        // strategy is set on the options passed in.
        Glide.with(context).load(model).apply(options.diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
    }

}
