/*
 * Maps the numeric codes of a gun/ball camera's lens settings to display text, and every mapper
 * returns an empty string for a null code. Text comes from string resources read through the
 * application's resource context, not through a caller's context.
 */
package com.ixvanor.seeeasyf.util.viewutil;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.util.Locale;

/**
 * 枪球镜头设置页的显示文字
 */
public class DeviceLensConfigByGunBallUtil {
    /** 与 DeviceOsdConfigByGunBallFragment 的下标一致 */
    public static final int DEVICE_TYPE_BALL = 0;
    public static final int DEVICE_TYPE_GUN = 1;

    /**
     * An id that is not in the resources throws instead of returning an empty string.
     */
    static String string(int id) {
        return SeeApplication.getResourcesContext().getResources().getString(id);
    }

    /** 0 球机，1 枪机 */
    public static String getGunBallType(Integer type) {
        if (type == null) {
            return "";
        }
        // type is unboxed for the comparison, so values are compared, not objects. Any code other
        // than 0 or 1 gives an empty string.
        return type == DEVICE_TYPE_BALL ? string(R.string.ball) : type == DEVICE_TYPE_GUN ? string(R.string.gun) : "";
    }

    /** 网速（KB/s），满 1024 显示 MB/s */
    public static String calculateInternetSpeed(Integer speed) {
        if (speed == null || speed < 0) {
            return "";
        }
        // 1024 is the switch point: 1023 stays "1023KB/s", 1024 shows "1.00MB/s" and 1536 shows
        // "1.50MB/s".
        if (speed >= 1024) {
            // Locale.ENGLISH keeps the decimal point a dot in every device language.
            return String.format(Locale.ENGLISH, "%.2fMB/s", speed / 1024f);
        }
        return speed + "KB/s";
    }

    /** 图像翻转：0 不翻转，1 水平，2 垂直，3 180°，4 90°，5 270° */
    public static String getMirror(Integer mirror) {
        if (mirror == null) {
            return "";
        }
        switch (mirror) {
            case 1:
                return string(R.string.pic_flip_horizontal);
            case 2:
                return string(R.string.pic_flip_vertical);
            case 3:
                return string(R.string.pic_flip_180);
            case 4:
                return string(R.string.pic_flip_90);
            case 5:
                return string(R.string.pic_flip_270);
            // 0 and any unlisted code, such as 6, both show as no flip.
            default:
                return string(R.string.pic_flip_none);
        }
    }

    /** 背光补偿：0 关，其它为等级 */
    public static String getBacklight(Integer backlight) {
        if (backlight == null) {
            return "";
        }
        // Any non-zero level shows as the bare number, so 3 becomes "3".
        return backlight == 0 ? string(R.string.light_cofig_close) : String.valueOf(backlight);
    }

    /** 宽动态模式：0 关，1 手动，2 自动 */
    public static String getDynamicMode(Integer mode) {
        if (mode == null) {
            return "";
        }
        switch (mode) {
            case 1:
                return string(R.string.light_cofig_Manual);
            case 2:
                return string(R.string.light_cofig_automatic);
            // 0 and any unknown mode both read as off.
            default:
                return string(R.string.light_cofig_close);
        }
    }

    /** 宽动态等级 */
    public static String getDynamicLevel(Integer level) {
        return level == null ? "" : String.valueOf(level);
    }

    /** 日夜切换：0 外部触发，1 自动，2 彩色，3 黑白，4 定时 */
    public static String getTrigger(Integer trigger) {
        if (trigger == null) {
            return "";
        }
        switch (trigger) {
            case 0:
                return string(R.string.light_cofig_day_ligth_external_trigger);
            case 1:
                return string(R.string.light_cofig_day_ligth_automatic);
            case 2:
                return string(R.string.light_cofig_day_ligth_colours);
            case 3:
                return string(R.string.light_cofig_day_ligth_black_white);
            case 4:
                return string(R.string.timing);
            // Unknown triggers show nothing here, where the flip and wide dynamic mappers fall
            // back to a default.
            default:
                return "";
        }
    }
}
