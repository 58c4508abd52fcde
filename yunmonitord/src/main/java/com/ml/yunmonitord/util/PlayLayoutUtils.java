/*
 * Static helpers turn device and 4G card data into display values: visibility flags, cloud and
 * operator strings, data-usage text and colour, a signal icon id, and two-colour "value/limit"
 * labels. Each method reads only its arguments and the string, colour or mipmap resources reached
 * through MyApplication's resources context. They keep no state, so they can be called in any
 * order. Most of them give a fixed fallback for a null argument instead of failing.
 */
package com.ml.yunmonitord.util;

import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.NetDefaultConfigBean;
import com.ml.yunmonitord.model.NetLteConfigBean;
import com.ml.yunmonitord.other.MyApplication;

public class PlayLayoutUtils {

    /**
     * True only for a WIFI or 4G device type whose alarm text holder exists and holds a non-empty
     * string; a null device or any other type gives false.
     */
    public static boolean isShowDrive(DeviceInfoBean deviceInfoBean, ObservableField<String> alarmStr){
        if(deviceInfoBean == null)return false;
        if(deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G){
            if(alarmStr==null){
                return false;
            }else{
                return !(TextUtils.isEmpty(alarmStr.get()));
            }
        }else{
            return false;
        }
    }

    public static boolean showYun(DeviceInfoBean deviceInfoBean){
        if(deviceInfoBean==null)return false;
        // The application_id resource must equal one of the three listed ids, and the device must
        // be 4G or WIFI. Any other build id gives false for every device.
        if (MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.ml.yunmonitord")||
                MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasyf")||
                MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasy")){
            return deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                    ||deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI;
        }else{
            return false;
        }
    }

    public static boolean show4g(DeviceInfoBean deviceInfoBean) {
        if(deviceInfoBean==null)return false;
        // Both conditions must hold: a 4G device with status 1 gives true, while a 4G device with
        // status 0 or a WIFI device gives false.
        return (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                &&deviceInfoBean.getStatus()==1);
    }

    /**
     * Maps the cloud status code to a localized string: 1 to 4 each pick their own string, and any
     * other value, including 0, falls to the default. A null device gives "".
     */
    public static String getCloud(DeviceInfoBean deviceInfoBean) {
        String status="";
        if(deviceInfoBean!=null) {
            switch (deviceInfoBean.getDeviceCloudStatus()) {
                case 1:
                    status = MyApplication.getResourcesContext().getResources().getString(R.string.to_be_collected);
                    break;
                case 2:
                    // Status 2 is split by pay type, so status 2 with pay type 3 reads as the
                    // free-trial string and any other pay type reads as cloud_string12.
                    if (deviceInfoBean.devicepaytype == 3) {
                        status = MyApplication.getResourcesContext().getResources().getString(R.string.in_free_trial);
                    } else {
                        status = MyApplication.getResourcesContext().getResources().getString(R.string.cloud_string12);
                    }
                    break;
                case 3:
                    status = MyApplication.getResourcesContext().getResources().getString(R.string.expiring);
                    break;
                case 4:
                    status = MyApplication.getResourcesContext().getResources().getString(R.string.cloud_string13);
                    break;
                default:
                    status = MyApplication.getResourcesContext().getResources().getString(R.string.cloud_string11);
                    break;
            }
        }
        return status;
    }

    /**
     * Appends the unit to the raw number without scaling, for example 128 gives "128 KB/s"; null
     * gives "".
     */
    public static String calculateInternetSpeed(Integer speed){
        if (speed!=null){
            return speed+" KB/s";
        }else{
            return "";
        }

    }

    public static String getOperator(DeviceInfoBean deviceInfoBean, Card4GInfoBean2 cardBean){
        String operator = MyApplication.getResourcesContext().getResources().getString(R.string.no_information);
        // The device's property bean is not read below, but it must be non-null for any code to be
        // mapped. Otherwise the no-information string is returned.
        if(deviceInfoBean!=null&&deviceInfoBean.getmDevicePropertyBean()!=null&&cardBean!=null){
            // Three fixed operator codes each select their own string; any other code, including
            // null, keeps the no-information string.
            if("CMCC".equals(cardBean.getOperator_code())){
                operator = MyApplication.getResourcesContext().getResources().getString(R.string.china_mobile);
            }else if("CTCC".equals(cardBean.getOperator_code())){
                operator = MyApplication.getResourcesContext().getResources().getString(R.string.china_telecom);
            }else if("CUCC".equals(cardBean.getOperator_code())){
                operator = MyApplication.getResourcesContext().getResources().getString(R.string.china_unicom);
            }else{
                operator = MyApplication.getResourcesContext().getResources().getString(R.string.no_information);
            }
        }
        return operator;
    }

    public static String flow(Card4GInfoBean2 cardBean){
        if(cardBean!=null){
            // Used and total flow each pass through Utils.mbToGB and are formatted as
            // "usedGB/totalGB"; a null card gives "-/-".
            return Utils.mbToGB(cardBean.getUsed_flow_size())+"GB/"+Utils.mbToGB(cardBean.getFlow_total())+"GB";
        }else{
            return "-/-";
        }
    }

    public static int flowColor(Card4GInfoBean2 cardBean){
        int mContent = R.color.flow_green;
        if(cardBean!=null){
            // Fraction of flow still left, computed in floating point: total 1000 and used 400
            // give 0.6, which is green. A total of 0 gives NaN or negative infinity, which fails
            // both tests and ends as red.
            double percent=(cardBean.getFlow_total()-cardBean.getUsed_flow_size())/(double)cardBean.getFlow_total();
            if(percent>=0.5){
                return mContent;
            }else if(percent>=0.3&&percent>=cardBean.getThreshold().intValue()){
                return R.color.flow_orange;
            }else{
                return R.color.flow_red;
            }
        }else{
            return mContent;
        }
    }

    /**
     * Builds "<value>/255" and colours the number and the "/255" suffix differently. A null holder
     * shows "0".
     */
    public static SpannableString videoColor(ObservableField<Integer> ch){
        SpannableString span = new SpannableString((ch==null?"0":ch.get())+"/255");
        // The split point is length minus 4, the length of "/255": for "12/255" the number covers
        // 0 to 2 and the suffix covers 2 to 6. The returned span is kept, and the second call is
        // applied to it.
        span = SpanUtil.getSpannableStringColor(span,0,span.length()-4,R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(span,span.length()-4,span.length(),R.color.font_base_color_gray_new);
        return span;
    }

    /**
     * Same split as videoColor, but the suffix is "/" plus max, so its length varies. For example,
     * 30 with max 100 gives "30/100", with the suffix starting at index 2.
     */
    public static SpannableString seekbarTextColor(Integer ch,int max){
        String end = "/"+max;
        SpannableString span = new SpannableString((ch==null?"0":ch)+end);
        span = SpanUtil.getSpannableStringColor(span,0,span.length()-end.length(),R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(span,span.length()-end.length(),span.length(),R.color.font_base_color_gray_new);
        return span;
    }

    public static SpannableString seekbarTextColor(ObservableField<Integer> ch,int max){
        String end = "/"+max;
        SpannableString span = new SpannableString((ch==null?"0":ch.get())+end);
        span = SpanUtil.getSpannableStringColor(span,0,span.length()-end.length(),R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(span,span.length()-end.length(),span.length(),R.color.font_base_color_gray_new);
        return span;
    }

    /**
     * Fixed suffix "/300S" is five characters, hence the offset of 5.
     */
    public static SpannableString seekbarTextColor2(ObservableField<Integer> ch){
        SpannableString span = new SpannableString((ch==null?"0":ch.get())+"/300S");
        span = SpanUtil.getSpannableStringColor(span,0,span.length()-5,R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(span,span.length()-5,span.length(),R.color.font_base_color_gray_new);
        return span;
    }

    /**
     * The caller's suffix gets a leading "/" before its length is used as the split point, so end
     * "10" gives a gray "/10".
     */
    public static SpannableString seekbarTextColor(ObservableField<Integer> ch,String end){
        end = "/"+end;
        SpannableString span = new SpannableString((ch==null?"0":ch.get())+end);
        span = SpanUtil.getSpannableStringColor(span,0,span.length()-end.length(),R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(span,span.length()-end.length(),span.length(),R.color.font_base_color_gray_new);
        return span;
    }

    /**
     * Returns a mipmap id for the device's LTE signal. It starts from the signal_intensity5 icon
     * and changes only when the network config can be read.
     */
    public static int signalStrength(DeviceInfoBean devInfo) {
        int id = R.mipmap.signal_intensity5;
        // Any exception in the lookups, such as a null devInfo or property bean, is swallowed and
        // leaves the default icon.
        try{
            NetLteConfigBean lteConfigBean = devInfo.getmDevicePropertyBean().getNetLteConfigBean();
            NetDefaultConfigBean netDefaultConfigBean = devInfo.getmDevicePropertyBean().getmNetDefaultConfigBean();
            if(netDefaultConfigBean!=null&&netDefaultConfigBean.getNetType()==3){
                if(lteConfigBean!=null){
                    // Integer division buckets the strength in steps of 20: 45 gives level 2,
                    // which is intensity3_black, and 100 gives level 5, which is intensity1_black.
                    // Levels outside 0 to 5, such as 120 or -25, keep the default.
                    int level = lteConfigBean.getSignalStrength()/20;
                    switch (level){
                        case 0:id = R.mipmap.signal_intensity5_black;break;
                        case 1:id = R.mipmap.signal_intensity4_black;break;
                        case 2:id = R.mipmap.signal_intensity3_black;break;
                        case 3:id = R.mipmap.signal_intensity2_black;break;
                        case 4:id = R.mipmap.signal_intensity1_black;break;
                        case 5:id = R.mipmap.signal_intensity1_black;break;
                    }
                }
            }else{
                // A missing default config or a net type other than 3 selects the intensity0 icon,
                // whether or not LTE data exists.
                id=R.mipmap.signal_intensity0_black;
            }
        }catch (Exception e){
        }

        return id;
    }
}
