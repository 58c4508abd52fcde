/*
 * Static data-binding adapters that load images into ImageViews through Glide. They load a URL
 * with either a center crop or a circle crop, adding an error drawable through GlideUtils, or they
 * load a drawable resource id.
 */
package com.ml.yunmonitord.bindingAdapter;

import android.widget.ImageView;

import android.databinding.BindingAdapter;

import com.ml.yunmonitord.util.GlideUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewAdapter {

    /**
     * Data binding applies this adapter only when the view sets both attributes, because
     * requireAll defaults to true.
     */
    @BindingAdapter(value = {"imageUrlCenterCrop", "error"})
    public static void setImageUrlCenterCrop(ImageView view, String url, int error) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop());
        options = GlideUtils.optionsAddErrorImage(options, error);
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }


    @BindingAdapter(value = {"imageRoundUrl", "error"})
    public static void setImageRoundUrl(ImageView view, String url, int error) {
        RequestOptions options = RequestOptions.circleCropTransform();
        options = GlideUtils.optionsAddErrorImage(options, error);
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    @BindingAdapter("mipmapImageUrl")
    public static void setMipMapImage(ImageView view, int url) {
        // The boxed Integer makes Glide treat the value as an Android resource id.
        Glide.with(view.getContext())
                .load(Integer.valueOf(url))
                .into(view);
    }

}
