/*
 * Derives loading-transition styling from a JSON page config. The constructor parses the text and
 * keeps extraInfo.background, extraInfo.title and the isImmersed flag, and each getter computes
 * its answer from these on demand. Text and progress colors follow the background's "gray" value,
 * split at 65. The title is picked by the current BoneConfig language. The background can be a
 * solid color, a gradient or an image URL. Failures are printed and answered with null or the
 * superclass default, which lets FallbackBoneTransitionCreater move on to its next creator.
 */
package com.aliyun.iot.aep.page.rn;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.page.rn.loading.ImageInfo;
import com.aliyun.alink.page.rn.loading.creater.BoneTransitionCreater;
import com.aliyun.alink.page.rn.router.DSLManager;
import com.aliyun.alink.sdk.bone.plugins.config.BoneConfig;

import java.util.Arrays;

public class JsonBoneTransitionCreater extends BoneTransitionCreater {
    private JSONObject titleConfig;
    private JSONObject backgroundConfig;

    /**
     * Stops are sorted by ColorStop's natural order before their colors are copied, so the JSON
     * may list them in any order. The percentages are not passed to GradientDrawable, which spaces
     * the colors evenly from bottom to top. A bad "color" string throws here and is caught by
     * getBackground.
     */
    private GradientDrawable createGradient(JSONArray colors) {
        ColorStop[] stops = new ColorStop[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            JSONObject stop = colors.getJSONObject(i);
            ColorStop colorStop = new ColorStop();
            colorStop.color = Color.parseColor(stop.getString("color"));
            colorStop.percentage = stop.getDouble("percentage");
            stops[i] = colorStop;
        }
        Arrays.sort(stops);
        int[] colorList = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorList[i] = stops[i].color;
        }
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colorList);
    }

    /**
     * True when the config text is null or empty. Otherwise it takes extraInfo.isImmersed, which
     * is false when absent.
     */
    private boolean immersed;

    /**
     * The bundle's configId is looked up through DSLManager, and the DSL text it returns is
     * parsed, not the id itself.
     */
    public JsonBoneTransitionCreater(Bundle extras) {
        this(loadDsl(extras));
    }

    private static String loadDsl(Bundle extras) {
        if (extras == null || extras.getString("configId") == null) {
            return null;
        }
        return DSLManager.getInstance().getDSL(extras.getString("configId"));
    }

    /**
     * The argument is parsed as JSON text. If extraInfo is missing, the resulting exception is
     * caught, leaving both configs null and immersed false. A failure part way through keeps any
     * fields already set.
     */
    public JsonBoneTransitionCreater(String configId) {
        try {
            if (TextUtils.isEmpty(configId)) {
                immersed = true;
                return;
            }
            JSONObject item = JSON.parseObject(configId).getJSONObject("extraInfo");
            backgroundConfig = item.getJSONObject("background");
            titleConfig = item.getJSONObject("title");
            immersed = item.getBooleanValue("isImmersed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back arrow and the error message both reuse the title color, so all three switch
     * together with "gray".
     */
    @Override
    public int getBackArrowColor() {
        return getTitleColor();
    }

    /**
     * The type is matched ignoring case. An unknown or missing type gives null, and so does a bad
     * color or URL value, through the catch.
     */
    @Override
    public ImageInfo getBackground() {
        try {
            if (backgroundConfig != null) {
                String type = backgroundConfig.getString("type");
                if ("color".equalsIgnoreCase(type)) {
                    return new ImageInfo(ImageInfo.a_2.Color, Color.parseColor(backgroundConfig.getString("color")));
                } else if ("gradient".equalsIgnoreCase(type)) {
                    return new ImageInfo(ImageInfo.a_2.Drawable, createGradient(backgroundConfig.getJSONArray("colors")));
                } else if ("image".equalsIgnoreCase(type)) {
                    return new ImageInfo(ImageInfo.a_2.Image, Uri.parse(backgroundConfig.getString("url")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getErrorMessageColor() {
        return getTitleColor();
    }

    /**
     * A gray under 65, such as 40, gives transparent-to-white. A gray of 65 or more gives
     * transparent-to-dark-gray. A missing gray reads as 0 and so gets the white pair.
     */
    @Override
    public int[] getProgressColors() {
        try {
            if (backgroundConfig != null) {
                return backgroundConfig.getIntValue("gray") < 65 ? new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFF")} : new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#333333")};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getProgressColors();
    }

    /**
     * Entries are compared to BoneConfig's "language" ignoring case. The first match wins, and
     * null is returned when none match.
     */
    @Override
    public String getTitle() {
        try {
            if (titleConfig != null) {
                JSONArray values = titleConfig.getJSONArray("values");
                if (values != null) {
                    for (int i = 0, n = values.size(); i < n; i++) {
                        JSONObject value = values.getJSONObject(i);
                        String language = value.getString("language");
                        if (BoneConfig.get("language").equalsIgnoreCase(language)) {
                            return value.getString("value");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isImmersed() {
        return immersed;
    }

    /**
     * A gray of 70 gives BLACK, while 30 or a missing gray gives WHITE. This uses the same 65
     * threshold as getProgressColors.
     */
    @Override
    public int getTitleColor() {
        try {
            if (backgroundConfig != null) {
                return backgroundConfig.getIntValue("gray") >= 65 ? Color.BLACK : Color.WHITE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getTitleColor();
    }
}
