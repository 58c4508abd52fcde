/*
 * Turns lighting and image settings held in data-binding observable fields into display text for a
 * lighting settings screen, and decides whether the day-light items are shown. Each formatter
 * reads one or more fields and maps an integer or string code to a string resource through
 * MyApplication's resources context. When the field is null or the code is unknown, it falls back
 * to a default text. The two visibility checks inspect DeviceInfoBean: a device with no father id,
 * WIFI PK type and property light type 1 hides the day-light items. No state is shared between the
 * methods.
 */
package com.ml.yunmonitord.util;

import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;

public class LightingConfigFragmentUtil {

    /**
     * Builds "N/100", where N is the field's value or "0" when the field itself is null, and
     * colours N with the base colour and "/100" with gray. For 75 the text is "75/100", length 6,
     * so characters 0 to 2 get the base colour and 2 to 6 get gray.
     */
    public static SpannableString videoColor(ObservableField<Integer> videoColor){

        SpannableString spannableStringBase = new SpannableString((videoColor == null ?"0":videoColor.get())+"/100");
        // The "/100" suffix is always four characters, so subtracting 4 gives the end index of the
        // number part.
        int mEnd = spannableStringBase.length()-4;
        spannableStringBase = SpanUtil.getSpannableStringColor(spannableStringBase,0,mEnd, R.color.font_base_color_new);
        // Unlike the call above, the returned value is not reassigned here, and the method returns
        // spannableStringBase as it stands.
        SpanUtil.getSpannableStringColor(spannableStringBase,spannableStringBase.length()-4,spannableStringBase.length(), R.color.font_base_color_gray_new);
        return spannableStringBase;
    }

    /**
     * Seconds are turned into clock text by TimeZoneUtil.secToTime2, and "00:00" is used when the
     * field object is null.
     */
    public static String time(ObservableField<Integer> afterTime){

        String output = "00:00";
        if (afterTime != null) {
            output = TimeZoneUtil.secToTime2(afterTime.get());
        }
        return output;
    }

    /**
     * Maps a flip code to its label, with 0 and any code outside 1 to 5 giving the "none" label,
     * as does a null field.
     */
    public static String videoFilp(ObservableField<Integer> videoFlip){

        String flipValue = MyApplication.getResourcesContext().getResources().getString(R.string.pic_flip_none);//暂无,0

        if (videoFlip != null){
            // get() is unboxed to int for the switch, so the field must hold a non-null value
            // here.
            switch (videoFlip.get()) {
                case 1:
                    flipValue = MyApplication.getResourcesContext().getResources().getString(R.string.pic_flip_horizontal);//水平翻转
                    break;
                case 2:
                    flipValue = MyApplication.getResourcesContext().getResources().getString(R.string.pic_flip_vertical);//垂直翻转
                    break;
                case 3:
                    flipValue = MyApplication.getResourcesContext().getResources().getString(R.string.pic_flip_180);//180°翻转
                    break;
                case 4:
                    flipValue = MyApplication.getResourcesContext().getResources().getString(R.string.pic_flip_90);//90°翻转
                    break;
                case 5:
                    flipValue = MyApplication.getResourcesContext().getResources().getString(R.string.pic_flip_270);//270°翻转
                    break;
                default:
                    flipValue = MyApplication.getResourcesContext().getResources().getString(R.string.pic_flip_none);
                    break;
            }
        }
        return flipValue;
    }

    /**
     * Returns true only when the switch code is 4. A standalone WIFI device with property light
     * type 1 always gets false, whatever the code. For example, a device with a father id and code
     * 4 gives true, and code 2 gives false. Any exception, such as a null bean, null property bean
     * or null field, yields false.
     */
    public static boolean dayLightTimeShow(DeviceInfoBean currentDeviceInfoBean,ObservableField<Integer> mDayLightSwitch){

        try {
            // The light-type exclusion applies only to devices without a father id; devices with
            // one skip straight to the code check.
            if(TextUtils.isEmpty(currentDeviceInfoBean.getFatherDeviceId())){
                if(currentDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI && currentDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1){
                    return false;
                }else {
                    if (mDayLightSwitch.get() == 4) {//定时功能
                        return true;
                    } else {
                        return false;
                    }
                }
            }else{
                if(mDayLightSwitch.get() == 4){//定时功能
                    return true;
                }else{
                    return false;
                }
            }
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Maps the day-light code 0 to 4 to its label, and returns an empty string for a null field or
     * any other code. Code 4 is the same value that dayLightTimeShow tests to show the timing
     * items.
     */
    public static String dayLight(ObservableField<Integer> pir){

        String pirStr = "";

        if (pir != null) {
            switch (pir.get()) {
                case 1:
                    pirStr = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_automatic);//自动模式
                    break;
                case 2:
                    pirStr = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_colours);//彩色模式
                    break;
                case 3:
                    pirStr = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_black_white);//黑白模式
                    break;
                case 4:
                    pirStr = MyApplication.getResourcesContext().getResources().getString(R.string.timing);//定时功能
                    break;
                case 0:
                    pirStr = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger);//触发
                    break;
                default:
                    pirStr = "";
                    break;
            }
        }
        return pirStr;
    }

    /**
     * Uses the same device test as dayLightTimeShow but ignores the switch code. It defaults to
     * true, including when an exception is thrown, so the item stays visible when the bean can't
     * be inspected.
     */
    public static boolean showDayLight(DeviceInfoBean currentDeviceInfoBean){

        try {
            if(TextUtils.isEmpty(currentDeviceInfoBean.getFatherDeviceId())){ //非NVR下的IPC
                if(currentDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI && currentDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1){
                    return false;
                }else{
                    return true;
                }
            }else{
                return true;
            }
        }catch (Exception e){
            return true;
        }
    }

    /**
     * Compares the code string exactly and case-sensitively. "Ir_Warm" and "Ir_White" share the
     * dual-light label, and any other value gives "".
     */
    public static String dayLightMode(ObservableField<String> output){

        String outPutStatus = "";

        if (output != null){
            // The field must hold a non-null string here, because equals is called on its value.
            if (output.get().equals("Ir")) {
                outPutStatus = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_InfraredMode);
            } else if (output.get().equals("Warm")) {
                outPutStatus = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_WarmLightMode);
            } else if (output.get().equals("White")) {
                outPutStatus = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_WhiteLightMode);
            } else if (output.get().equals("Ir_Warm")) {
                outPutStatus = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Dual_Light_mode);
            } else if (output.get().equals("Ir_White")) {
                outPutStatus = MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Dual_Light_mode);
            }
        }

        return outPutStatus;
    }

    /**
     * Picks one of two code tables. The fill-light table (0 close, 1 manual, 2 auto) is used when
     * lightType is 1 or 2, or when it is 0 and the device property bean exists with a light type
     * other than 1. Otherwise the second table is used: 0 normally closed, 1 normally open, 2
     * auto, 3 timing, 4 trigger. For example, lightType 0 with device light type 1 and output 3
     * gives the timing label. Output 3 under the fill-light table gives "".
     */
    public static String dayLightSwitch(ObservableField<Integer> output,ObservableField<Integer> lightType,DeviceInfoBean apCurrentDeviceInfoBean){

        String outPutStatus = "";
        if (output != null && lightType != null){
            // With lightType 0 the bean's property bean is read, so apCurrentDeviceInfoBean must
            // not be null in that case.
            if(lightType.get() == 1 || lightType.get() == 2 || (lightType.get() == 0 && apCurrentDeviceInfoBean.getmDevicePropertyBean() != null && apCurrentDeviceInfoBean.getmDevicePropertyBean().getLightType() != 1)){ //补光灯
                int outPutStatusTemp;
                switch (output.get()) {
                case 1:
                    outPutStatusTemp = R.string.light_cofig_Manual; //手动
                    break;
                case 2:
                    outPutStatusTemp = R.string.light_cofig_automatic; //自动
                    break;
                case 0:
                    outPutStatusTemp = R.string.light_cofig_close; //关闭
                    break;

                default:
                    // -1 marks an unmapped code, so the next step returns "" instead of looking up
                    // a resource id.
                    outPutStatusTemp = -1;
                    break;
                }
                outPutStatus = outPutStatusTemp == -1 ? "" : MyApplication.getResourcesContext().getResources().getString(outPutStatusTemp);
            }else{
                int outPutStatusTemp;
                switch (output.get()) {
                case 1:
                    outPutStatusTemp = R.string.normally_open; //常开
                    break;
                case 2:
                    outPutStatusTemp = R.string.light_cofig_automatic; //自动
                    break;
                case 3:
                    outPutStatusTemp = R.string.timing; //定时功能
                    break;
                case 0:
                    outPutStatusTemp = R.string.normally_closed; //常闭
                    break;
                case 4:
                    outPutStatusTemp = R.string.light_cofig_day_ligth_external_trigger; //触发
                    break;
                default:
                    // As in the first table, -1 makes the lookup below return an empty string.
                    outPutStatusTemp = -1;
                    break;
                }
                outPutStatus = outPutStatusTemp == -1 ? "" : MyApplication.getResourcesContext().getResources().getString(outPutStatusTemp);
            }
        }
        return outPutStatus;
    }

}
