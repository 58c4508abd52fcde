/*
 * Decodes share rules stored as bitmasks into display text: seven weekday bits (Monday 0x01
 * through Sunday 0x40) and eight permission bits (0x01 through 0x80). Each has* helper returns the
 * negative of its bit when the bit is set and the positive bit when it is not, so callers test for
 * a result below zero. The text builders join items with "、" and read their words from the
 * application resources. differentDates moves the weekday mask by one day when TimeZoneUtil
 * reports a different time zone.
 */
package com.ixvanor.seeeasyf.util;

import android.text.TextUtils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.ShareTimeBean;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.util.ArrayList;
import java.util.List;

public class ShareWeekAndContentUtils {

    /**
     * Returns -1 when the share rule's channel list is null or empty, or when it contains a
     * channel with this iotId; returns 1 only when the list has entries and none matches, for
     * example a list holding ids A and B checked against C gives 1.
     */
    public static int hasChannel(String iotId, DeviceInfoBean deviceInfo){
        boolean hasChannel = false;
        List<ShareChBean> channelList = new ArrayList<>();
        ShareRuleHasPowerBean mSelectSharePowerBean = DeviceListController.getInstance().getShareRule(deviceInfo);
        if(mSelectSharePowerBean!=null){
            channelList = mSelectSharePowerBean.sharelist;
        }
        if(channelList!=null&&channelList.size()>0) {
            for (int i = 0; i < channelList.size(); i++) {
                ShareChBean mShareChBean = channelList.get(i);
                // The stored channel's id is the receiver of equals, so a channel with a null
                // iotId throws here.
                if (mShareChBean.getIotId().equals(iotId)) {
                    hasChannel = true;
                    break;
                }
            }
            if(hasChannel){
                return -1;
            }else{
                return 1;
            }
        }else{
            return -1;
        }
    }

    /**
     * Lists the set weekdays in order from Monday to Sunday, for example 0x41 gives Monday、Sunday;
     * a mask with no weekday bits gives an empty string.
     */
    public static String intToWeek(int week){
        String mWeekStr="";
        if(hasMonday(week)<0){
            mWeekStr = SeeApplication.getResourcesContext().getResources().getString(R.string.mon_chinese);
        }
        if(hasTuesday(week)<0){
            mWeekStr = mWeekStr+(TextUtils.isEmpty(mWeekStr)?"":"、")
                    +SeeApplication.getResourcesContext().getResources().getString(R.string.tue_chinese);
        }
        if(hasWednesday(week)<0){
            mWeekStr = mWeekStr+(TextUtils.isEmpty(mWeekStr)?"":"、")
                    +SeeApplication.getResourcesContext().getResources().getString(R.string.wed_chinese);
        }
        if(hasThursday(week)<0){
            mWeekStr = mWeekStr+(TextUtils.isEmpty(mWeekStr)?"":"、")
                    +SeeApplication.getResourcesContext().getResources().getString(R.string.thu_chinese);;
        }
        if(hasFriday(week)<0){
            mWeekStr = mWeekStr+(TextUtils.isEmpty(mWeekStr)?"":"、")
                    +SeeApplication.getResourcesContext().getResources().getString(R.string.fri_chinese);
        }
        if(hasSaturday(week)<0){
            mWeekStr = mWeekStr+(TextUtils.isEmpty(mWeekStr)?"":"、")
                    +SeeApplication.getResourcesContext().getResources().getString(R.string.sat_chinese);
        }
        if(hasSunday(week)<0){
            mWeekStr = mWeekStr+(TextUtils.isEmpty(mWeekStr)?"":"、")
                    +SeeApplication.getResourcesContext().getResources().getString(R.string.sun_chinese);
        }
        return mWeekStr;
    }


    public static int differentDates(ShareRuleHasPowerBean mSelectSharePowerBean){
        int value = mSelectSharePowerBean.rule.week;
        if(TimeZoneUtil.CompareTimeZoneIsSame(mSelectSharePowerBean.rule.weekTimeZone)==1){
            // Shifting left moves each day one later, for example Saturday 0x20 to Sunday 0x40.
            // Sunday's bit would move past 0x40, so it is dropped and Monday (+1) is added when
            // Sunday was set.
            value =  (value << 1) & 0x7f;
            if(hasSunday(mSelectSharePowerBean.rule.week)<0){
                value = value+1;
            }
        }else if(TimeZoneUtil.CompareTimeZoneIsSame(mSelectSharePowerBean.rule.weekTimeZone)==-1){
            // Shifting right moves each day one earlier, for example Tuesday 0x02 to Monday 0x01;
            // Monday's bit drops off, so Sunday (64) is added when Monday was set. When the
            // comparison returns any other value the mask is returned unchanged.
            value =  value >> 1;
            if(hasMonday(mSelectSharePowerBean.rule.week)<0){
                value = value+64;
            }
        }
        return value;
    }

    /**
     * The text always starts with the first entry (video) and then adds video control, device
     * settings, push alarm, alarm configuration, local record and cloud replay in that order when
     * their bits are set; for example 0x06 adds video control, then local record. The 0x08 bit and
     * array entry 3 add nothing here.
     */
    public static String intToPower(int permission, DeviceInfoBean deviceInfoBean){
        String[] showin = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.share_device_context_type);
        String mContentStr= showin[0]; //视频
        if(hasVideoControl(permission)<0){ //视频调节
            mContentStr = mContentStr+"、"+showin[1];
        }
        if(hasDeviceSet(permission)<0){ //设备设置
            mContentStr = mContentStr+"、"+showin[2];
        }
        if(hasPushAlarm(permission)<0){ //推送告警
            mContentStr = mContentStr+"、"+showin[4];
        }
        if(hasAIConfiguration(permission)<0){//告警配置
            // WiFi devices use a separate alarm configuration string in place of array entry 5.
            if(deviceInfoBean.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI){
                mContentStr = mContentStr+"、"+SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_permisson);
            }else{
                mContentStr = mContentStr+"、"+showin[5];
            }

        }
        if(hasRecord(permission)<0){ //本地录像
            mContentStr = mContentStr+"、"+showin[6];
        }
        if(hasCloudReplay(permission)<0){ //云视频
            mContentStr = mContentStr+"、"+showin[7];
        }

        return mContentStr;
    }


    /**
     * Joins the periods as "start-end" separated by "、"; as soon as any period has both start and
     * end equal to the zero_hour string, the whole result becomes the all_period text, discarding
     * what was built. An empty list gives an empty string.
     */
    public static String intToStartStopTime(ArrayList<ShareTimeBean> list){
        String mTimeStr="";
        for(ShareTimeBean shareTimeBean : list){
            if(SeeApplication.getResourcesContext().getResources().getString(R.string.zero_hour).equals(shareTimeBean.start)&&
                            SeeApplication.getResourcesContext().getResources().getString(R.string.zero_hour).equals(shareTimeBean.end)){
                mTimeStr = SeeApplication.getResourcesContext().getResources().getString(R.string.all_period);
                break;
            }
            if(TextUtils.isEmpty(mTimeStr)){
                mTimeStr = mTimeStr+shareTimeBean.start+"-"+shareTimeBean.end;
            }else{
                mTimeStr = mTimeStr+"、"+shareTimeBean.start+"-"+shareTimeBean.end;
            }
        }

        return mTimeStr;
    }


    /**
     * A null or empty list, or one whose size equals the device's channel count, gives the "all
     * channels" text; otherwise each channel is listed with a two-digit number, for example 3
     * gives "CH03" and 12 gives "CH12". Without a property bean the count stays 0, so a non-empty
     * list is always listed by channel.
     */
    public static String intToCh(List<ShareChBean> list, DeviceInfoBean mDeviceInfoBean){
        String mChStr="";
        if(list!=null&&list.size()>0){
            int mSumCh = 0;
            DevicePropertyBean propertyBean = mDeviceInfoBean.getmDevicePropertyBean();
            if(propertyBean!=null){
                mSumCh = mDeviceInfoBean.getmDevicePropertyBean().getChanNum();
            }
            if(list.size()==mSumCh){
                mChStr = SeeApplication.getResourcesContext().getResources().getString(R.string.all_media)
                        + SeeApplication.getResourcesContext().getResources().getString(R.string.device_group_string3);
            }else
                for (int i=0;i<list.size();i++){
                    ShareChBean ch = list.get(i);
                    String modelName = "";
                    if(ch.getCh()<10){
                        modelName="CH0"+ch.getCh();
                    }else{
                        modelName="CH"+ch.getCh();
                    }
                    if(TextUtils.isEmpty(mChStr)){
                        mChStr = modelName;
                    }else{
                        mChStr = mChStr+"、"+modelName;
                    }
                }


        }else{
            mChStr = SeeApplication.getResourcesContext().getResources().getString(R.string.all_media)
                    + SeeApplication.getResourcesContext().getResources().getString(R.string.device_group_string3);
        }
        return mChStr;
    }

    /**
     * Type 0 is always allowed; types 1 to 7 check local record, video control, time set, push
     * alarm, device settings, AI configuration and cloud replay in that order, and any other type
     * returns false.
     */
    public static boolean hasContext(int permisson,int type){
        switch (type) {
            case 0:
                return true;
            case 1:
                if (hasRecord(permisson)<0) {
                    return true;
                }
                break;
            case 2:
                if (hasVideoControl(permisson)<0) {
                    return true;
                }
                break;
            case 3:
                if (hasTimeSet(permisson)<0) {
                    return true;
                }
                break;
            case 4:
                if (hasPushAlarm(permisson)<0) {
                    return true;
                }
                break;
            case 5:
                if (hasDeviceSet(permisson)<0) {
                    return true;
                }
                break;
            case 6:
                if (hasAIConfiguration(permisson)<0) {
                    return true;
                }
                break;
            case 7:
                if (hasCloudReplay(permisson)<0) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Permission bit 0x01 (video); like every has* helper below, returns minus the bit when set
     * and the bit itself when clear, for example 0x05 gives -1 here.
     */
    public static int hasVideo(int value){
        if((value&0x01)>0){
            return -1;
        }
        return 0x01;
    }
    public static int hasRecord(int value){
        if((value&0x02)>0){
            return -2;
        }
        return 0x02;
    }
    public static int hasVideoControl(int value){
        if((value&0x04)>0){
            return -4;
        }
        return 0x04;
    }
    public static int hasTimeSet(int value){
        if((value&0x08)>0){
            return -8;
        }
        return 0x08;
    }
    public static int hasPushAlarm(int value){
        if((value&0x10)>0){
            return -16;
        }
        return 0x10;
    }
    public static int hasDeviceSet(int value){
        if((value&0x20)>0){
            return -32;
        }
        return 0x20;
    }
    public static int hasAIConfiguration(int value){
        if((value&0x40)>0){
            return -64;
        }
        return 0x40;
    }

    public static int hasCloudReplay(int value){
        if((value&0x80)>0){
            return -128;
        }
        return 0x80;
    }

    /**
     * True only for exactly 0x7f, that is all seven weekdays, while hasAllday below is negative as
     * soon as any one of those bits is set.
     */
    public static boolean hasAlldayBoolean(int value){
        return value==0x7f;
    }
    public static int hasAllday(int value){
        if((value&0x7f)>0){
            return -127;
        }
        return 0x7f;
    }
    /**
     * Any value of 0xff or more counts as holding every permission, so 0x100 also returns true.
     */
    public static boolean hasAllPermissionBoolean(int value){
        return value>=0xff;
    }

    /**
     * Weekday bits used by intToWeek and differentDates, from Monday 0x01 up to Sunday 0x40.
     */
    public static int hasMonday(int value){
        if((value&0x01)>0){
            return -1;
        }
        return 0x01;
    }
    public static int hasTuesday(int value){
        if((value&0x02)>0){
            return -2;
        }
        return 0x02;
    }
    public static int hasWednesday(int value){
        if((value&0x04)>0){
            return -4;
        }
        return 0x04;
    }
    public static int hasThursday(int value){
        if((value&0x08)>0){
            return -8;
        }
        return 0x08;
    }
    public static int hasFriday(int value){
        if((value&0x10)>0){
            return -16;
        }
        return 0x10;
    }
    public static int hasSaturday(int value){
        if((value&0x20)>0){
            return -32;
        }
        return 0x20;
    }
    public static int hasSunday(int value){
        if((value&0x40)>0){
            return -64;
        }
        return 0x40;
    }
}
