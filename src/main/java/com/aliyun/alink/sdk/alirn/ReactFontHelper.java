/*
 * Adjusts React Native's shared font cache: setTypeface registers a typeface for a family through
 * ReactFontManager, and removeTypeface reaches the manager's private mFontCache map by reflection
 * to drop that family's cached entry.
 */
package com.aliyun.alink.sdk.alirn;

import android.graphics.Typeface;

import com.aliyun.alink.alirn.log.RNLogHolder;
import com.facebook.react.views.text.ReactFontManager;

import java.lang.reflect.Field;
import java.util.Map;

public class ReactFontHelper {

    public void removeTypeface(String familyName) {
        try {
            Field field = ReactFontManager.class.getDeclaredField("mFontCache");
            field.setAccessible(true);
            // Any failure here, such as a missing field or a value that is not a Map, is logged
            // and swallowed, leaving the cache unchanged.
            Map fontCache = (Map) field.get(ReactFontManager.getInstance());
            fontCache.remove(familyName);
        } catch (Exception e) {
            RNLogHolder.e("ReactFontManagerHelper", "exception happens when remove type face");
            e.printStackTrace();
        }
    }

    public void setTypeface(String fontFamily, int extraStyle, Typeface extraFont) {
        ReactFontManager.getInstance().setTypeface(fontFamily, extraStyle, extraFont);
    }

    public void setTypeface(String fontFamily, Typeface extraFont) {
        setTypeface(fontFamily, 0, extraFont);
    }
}
