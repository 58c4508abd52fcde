/*
 * Restricts an Android text field to a whole number from 1 to 255, rejecting any other edit and
 * showing the preset-point error toast.
 */
package com.ml.yunmonitord.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    /**
     * Upper bound of the accepted range; the lower bound of 1 is written directly in filter.
     */
    public static final int MAX_VALUE = 255;
    Pattern p = Pattern.compile("[0-9]*");

    /**
     * Follows the InputFilter contract: returning null keeps the edit as typed, while returning
     * dest.subSequence(dstart, dend) puts back the text the edit would replace, so the field is
     * left unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source,
                               int start,
                               int end,
                               Spanned dest,
                               int dstart,
                               int dend) {
        // An empty source means characters are being deleted; this is accepted without any check,
        // so the field can be cleared.
        if (!source.toString().equals("")) {
            // A decimal point is refused before parsing, with the same toast as an out-of-range
            // value.
            if (source.toString().contains(".")) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                        MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                return dest.subSequence(dstart, dend);
            } else {
                try {
                    // The whole field as it would read after the edit is parsed.
                    // Non-digits make parseInt throw, which is handled below.
                    int d1 = Integer.parseInt(dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                    // Example: with "25" in the field, typing "6" at the end gives 256, above 255,
                    // so it is rejected. Typing "0" into an empty field gives 0, below 1, and is
                    // also rejected.
                    if (d1 > MAX_VALUE || d1 < 1) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        return dest.subSequence(dstart, dend);
                    } else {
                        return null;
                    }
                } catch (Exception ex) {
                    // Reached when the combined text is not a plain integer, for example a letter
                    // or a digit string too long for an int.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                    return dest.subSequence(dstart, dend);
                }
            }
        }else {
            return null;
        }

    }
}
