/*
 * Builds SpannableString text styled over the character range [start, end): a foreground color, an
 * absolute text size or an underline, where colors and sizes are resource ids resolved through the
 * application's resources context. Every styling method passes its input through toSpannable, so a
 * SpannableString goes in, is styled in place and comes back. That lets calls chain, as
 * getSpannableStringSizeColor does by handing the sized result to the color method.
 */
package com.ml.yunmonitord.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.ml.yunmonitord.other.MyApplication;

/**
 * 文字样式：颜色、字号、下划线（颜色、尺寸为资源 id）
 */
public class SpanUtil {

    /**
     * An existing SpannableString is reused, not copied, so the caller's object gains the span;
     * any other CharSequence is wrapped in a new SpannableString.
     */
    private static SpannableString toSpannable(CharSequence text) {
        return text instanceof SpannableString ? (SpannableString) text : new SpannableString(text);
    }

    public static SpannableString getSpannableStringColor(CharSequence text, int start, int end, int colorRes) {
        SpannableString spannable = toSpannable(text);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge does not take the
        // color.
        spannable.setSpan(new ForegroundColorSpan(MyApplication.getResourcesContext().getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString getSpannableStringSize(CharSequence text, int start, int end, int dimenRes) {
        SpannableString spannable = toSpannable(text);
        spannable.setSpan(new AbsoluteSizeSpan(MyApplication.getResourcesContext().getResources().getDimensionPixelSize(dimenRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString getSpannableStringSizeColor(CharSequence text, int start, int end, int dimenRes, int colorRes) {
        return getSpannableStringColor(getSpannableStringSize(text, start, end, dimenRes), start, end, colorRes);
    }

    public static SpannableString getSpannableStringLine(CharSequence text, int start, int end) {
        SpannableString spannable = toSpannable(text);
        spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString addLine(CharSequence text) {
        // Covers the whole text; for example, "abc" is underlined over 0..3.
        return getSpannableStringLine(text, 0, text.length());
    }
}
