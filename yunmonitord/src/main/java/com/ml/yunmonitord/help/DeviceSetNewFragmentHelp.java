/*
 * Builds the rows for a device's settings menu and its about-device page. The list builders each
 * return a new ordered list of enum keys for one kind of device. creatAboutDeviceItemBean,
 * creatBaseBean and creatAdvancedBean each take such a list with a DeviceInfoBean and turn every
 * key, in order, into a bean with a localized label, an icon resource and, for about rows, a
 * value. A key with no case in a method, or whose condition fails, yields no row, so the output
 * can be shorter than the input. The class keeps no state and reads every label from
 * MyApplication's resources context at call time.
 */
package com.ml.yunmonitord.help;

import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AboutDeviceItemBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicesetItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceSetNewFragmentHelp {

    /**
     * Keys for the rows of the about-device page; creatAboutDeviceItemBean has a case for each
     * constant, and the about list builders choose which constants appear and in what order.
     */
    public enum AboutDeviceType{
        device_name,
        device_type,
        device_sn,
        video_channel_no,
        alarm_in,
        alarm_out,
        firmware_version,
        p2p_version,
        deviceid,
        networking,
        ip_address,
        ccid,
        last_online,
    }

    /**
     * Keys for settings menu entries, shared by the base and advanced menus. creatBaseBean has no
     * case for ptz_flip_set, push_switch, push_config, push_time, electric_vehicle_config or
     * humanoid_configuration, so those keys produce no row there.
     */
    public enum BaesType{
        device_name_set,
        osd_set,
        image_set,
        light_set,
        sound_set,
        drive_set,
        video_set,
        push_set,

        /**
         * Opens the about page rows from the base menu; creatAdvancedBean has no case for it, so
         * in an advanced list it is dropped.
         */
        about_device,
        //advanced
        time_set,
        firmware_set,
        reset_set,
        reoot_set,
        coding_set,
        video_flip_set,
        ptz_flip_set,
        wifi_set,
        device_password,
        // 推送
        push_switch,
        push_config,
        push_time,
        //电动车配置
        electric_vehicle_config,
        // 人形检测配置
        humanoid_configuration,
        //硬盘信息
        disinfo,
        // 智能报警
        intelligent_set,
        //智能配置
        smart_comfig_set,
        /**
         * Entry into the advanced menu; only creatBaseBean turns it into a row.
         */
        advanced_set,
        // 简单恢复默认
        simple_restore_default,
        // 完全恢复默认
        fully_restore_default,

    }

    /**
     * No fields to set up, so any instance behaves the same and one can be reused for every call.
     */
    public DeviceSetNewFragmentHelp(){}


    /**
     * Walks enumList in order and keeps the same order in the result. mDeviceInfoBean must not be
     * null, and most cases also read getmDevicePropertyBean() without checking it, so that bean
     * must be present too. Only ip_address checks it first. Each row gets a label, a value string,
     * its key, an icon resource id and a fixed -1 as the fifth argument.
     */
    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<AboutDeviceType> enumList, DeviceInfoBean mDeviceInfoBean){
        ArrayList<AboutDeviceItemBean> dataList = new ArrayList<>();
        // Labels for most rows come from this string array by fixed index: 1 type, 2 serial, 3
        // channels, 4 alarm in, 5 alarm out, 6 firmware, 7 P2P, 8 network and 12 last online. The
        // array needs at least 13 entries, or last_online throws an index error.
        String[] baseDeviceInfo = MyApplication.getResourcesContext().getResources().getStringArray(R.array.device_base_info);
        AboutDeviceItemBean aboutDeviceItemBean;
        for (AboutDeviceType aboutDeviceType:enumList){
            // Cleared each pass so that a case which builds nothing, such as networking or ccid
            // when its condition fails, does not re-add the previous row.
            aboutDeviceItemBean = null;
            switch (aboutDeviceType){

                case device_type:
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[1],mDeviceInfoBean.getDeviceTypeForPKStr(),aboutDeviceType,-1,-1);
                    break;
                case device_name:
                    // Prefers the nickname and falls back to the deviceName field when the
                    // nickname is null or empty.
                    String deviceName = TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.deviceName : mDeviceInfoBean.getDeviceNickName();
                    aboutDeviceItemBean = new AboutDeviceItemBean(MyApplication.getResourcesContext().getResources().getString(R.string.device_name),deviceName,aboutDeviceType,-1,-1);
                    break;
                case device_sn:
                    String deviceSn = mDeviceInfoBean.getmDevicePropertyBean().getSerialNo();
                    // The serial row passes R.mipmap.copy as its icon, as the cloud id and ICCID
                    // rows do. The other rows pass -1 there.
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[2],deviceSn,aboutDeviceType, R.mipmap.copy,-1);
                    break;
                case video_channel_no:
                    // Appending "" turns the channel count into the display string. The alarm and
                    // P2P rows below build their values the same way.
                    String channelNo = mDeviceInfoBean.getmDevicePropertyBean().getChanNum()+"";
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[3],channelNo,aboutDeviceType,-1,-1);
                    break;
                case alarm_in:
                    String alarmIn = mDeviceInfoBean.getmDevicePropertyBean().getAlarmInCount()+"";
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[4],alarmIn,aboutDeviceType,-1,-1);
                    break;
                case alarm_out:
                    String alarmOut = mDeviceInfoBean.getmDevicePropertyBean().getAlarmOutCount()+"";
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[5],alarmOut,aboutDeviceType,-1,-1);

                    break;
                case firmware_version:
                    // Joins version and build date with one space; for example, values V1.2 and
                    // 20200101 display as "V1.2 20200101".
                    String version = mDeviceInfoBean.getmDevicePropertyBean().getDevVersion()+" "+mDeviceInfoBean.getmDevicePropertyBean().getBuildDate();
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[6],version,aboutDeviceType,-1,-1);
                    break;
                case p2p_version:
                    String p2pVersion = mDeviceInfoBean.getmDevicePropertyBean().getP2PVersion()+"";
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[7],p2pVersion,aboutDeviceType,-1,-1);
                    break;
                case deviceid:
                    String deviceId = mDeviceInfoBean.getDeviceId()+"";
                    aboutDeviceItemBean = new AboutDeviceItemBean(MyApplication.getResourcesContext().getResources().getString(R.string.device_cloud_id),deviceId,aboutDeviceType, R.mipmap.copy,-1);
                    break;
                case networking:
                    // The WiFi branch needs all three checks: the device must be of WIFI type, the
                    // default net config must exist, and its net type must be 2.
                    if((mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI)
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null
                            && ( mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 2 )){
                        //网络类型 2:WIFI 3:LTE
                        //WIFI，显示WiFi和SSID
                        String net = "WiFi";
                        // Despite its name, this holds the SSID text with a leading dash; it stays
                        // empty when the SSID is null, so the value is then just "WiFi".
                        String wifiStrength = "";
                        if(mDeviceInfoBean.getmDevicePropertyBean().getSSID() != null){
                            wifiStrength = "-"+mDeviceInfoBean.getmDevicePropertyBean().getSSID();
                        }
                        // For example, an SSID of Home gives the value "WiFi-Home"; an empty but
                        // non-null SSID gives "WiFi-".
                        net = net +wifiStrength;
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[8],net,aboutDeviceType,-1,-1);
                    }else if(mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null
                            && ( mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3 )){
                        // Compares the LTE service info with three fixed carrier names, in order,
                        // and uses the matching localized string. Any other value, including null,
                        // falls through to no_information. The LTE config bean is read without a
                        // null check.
                        String serverInfo ="中国移动".equals(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getServiceInfo())?
                                MyApplication.getResourcesContext().getResources().getString(R.string.china_mobile):
                                "中国电信".equals(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getServiceInfo())?
                                        MyApplication.getResourcesContext().getResources().getString(R.string.china_telecom):
                                        "中国联通".equals(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getServiceInfo())?
                                                MyApplication.getResourcesContext().getResources().getString(R.string.china_unicom):
                                                MyApplication.getResourcesContext().getResources().getString(R.string.no_information);
                        int signalResId;
                        // Only the signal value chooses the row's icon. The carrier text above
                        // does not affect it.
                        int signalStrength = mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getSignalStrength();

                        // Maps the signal value in steps of 20: 0–19 gives intensity5, 20–39
                        // intensity4, 40–59 intensity3 and 60–79 intensity2. A negative value or
                        // anything from 80 up gives intensity1. For example, 45 selects
                        // intensity3.
                        if (signalStrength >= 0 && signalStrength < 20){
                            signalResId = R.mipmap.signal_intensity5_black_4g;
                        }else if (signalStrength >= 20 && signalStrength < 40){
                            signalResId = R.mipmap.signal_intensity4_black_4g;
                        }else if (signalStrength >= 40 && signalStrength < 60){
                            signalResId = R.mipmap.signal_intensity3_black_4g;
                        }else if (signalStrength >= 60 && signalStrength < 80){
                            signalResId = R.mipmap.signal_intensity2_black_4g;
                        }else {
                            signalResId = R.mipmap.signal_intensity1_black_4g;
                        }
                        // The 4G row uses the same network label as the WiFi row. Its value is the
                        // carrier name and its icon is the signal image.
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[8],serverInfo,aboutDeviceType,signalResId,-1);
                    }
                    // If neither branch matched, such as a WIFI device on net type 3 or a device
                    // of any other type, the item stays null and no network row is added.
                    break;
                case ip_address:
                    // The only case that checks the property bean for null. A missing bean or an
                    // empty local IP still produces the row, just with an empty value.
                    if(mDeviceInfoBean.getmDevicePropertyBean() != null &&  !TextUtils.isEmpty(mDeviceInfoBean.getmDevicePropertyBean().getLocalIP()) ){
                        aboutDeviceItemBean = new AboutDeviceItemBean( MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string11),mDeviceInfoBean.getmDevicePropertyBean().getLocalIP(),aboutDeviceType,-1,-1);
                    }else {
                        aboutDeviceItemBean = new AboutDeviceItemBean( MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string11),"",aboutDeviceType,-1,-1);
                    }
                    break;
                case ccid:
                    // 4g
                    if( mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3 ){
                        aboutDeviceItemBean = new AboutDeviceItemBean( "ICCID",mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID(),aboutDeviceType, R.mipmap.copy,-1);
                    }
                    break;
                case last_online:
                    // The offline time is turned into a string by appending "", so whatever
                    // getOfflineTime returns is shown as its string form.
                    String time = mDeviceInfoBean.getOfflineTime()+"";
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseDeviceInfo[12],time,aboutDeviceType,-1,-1);
                    break;
            }
            // Leaves out keys that produced no row, so the result can be shorter than enumList.
            if(aboutDeviceItemBean != null){
                dataList.add(aboutDeviceItemBean);
            }
        }
        return dataList;
    }

    /**
     * About rows for a WiFi device: the full set except ccid, with networking placed before
     * ip_address.
     */
    public List<AboutDeviceType> creatAboutWifiEnum(){
        ArrayList<AboutDeviceType> enumList = new ArrayList<>();
        enumList.add(AboutDeviceType.device_name);
        enumList.add(AboutDeviceType.device_type);
        enumList.add(AboutDeviceType.device_sn);
        enumList.add(AboutDeviceType.video_channel_no);
        enumList.add(AboutDeviceType.alarm_in);
        enumList.add(AboutDeviceType.alarm_out);
        enumList.add(AboutDeviceType.firmware_version);
        enumList.add(AboutDeviceType.p2p_version);
        enumList.add(AboutDeviceType.deviceid);
        enumList.add(AboutDeviceType.networking);
        enumList.add(AboutDeviceType.ip_address);
        enumList.add(AboutDeviceType.last_online);
        return enumList;
    }

    /**
     * About rows for a 4G device: the same as the WiFi list plus ccid between ip_address and
     * last_online.
     */
    public List<AboutDeviceType> creatAbout4GEnum(){
        ArrayList<AboutDeviceType> enumList = new ArrayList<>();
        enumList.add(AboutDeviceType.device_name);
        enumList.add(AboutDeviceType.device_type);
        enumList.add(AboutDeviceType.device_sn);
        enumList.add(AboutDeviceType.video_channel_no);
        enumList.add(AboutDeviceType.alarm_in);
        enumList.add(AboutDeviceType.alarm_out);
        enumList.add(AboutDeviceType.firmware_version);
        enumList.add(AboutDeviceType.p2p_version);
        enumList.add(AboutDeviceType.deviceid);
        enumList.add(AboutDeviceType.networking);
        enumList.add(AboutDeviceType.ip_address);
        enumList.add(AboutDeviceType.ccid);
        enumList.add(AboutDeviceType.last_online);
        return enumList;
    }

    /**
     * About rows for any other device: networking and ccid are left out, so no network or ICCID
     * row can appear whatever the net config says.
     */
    public List<AboutDeviceType> creatAboutOtherEnum(){
        ArrayList<AboutDeviceType> enumList = new ArrayList<>();
        enumList.add(AboutDeviceType.device_name);
        enumList.add(AboutDeviceType.device_type);
        enumList.add(AboutDeviceType.device_sn);
        enumList.add(AboutDeviceType.video_channel_no);
        enumList.add(AboutDeviceType.alarm_in);
        enumList.add(AboutDeviceType.alarm_out);
        enumList.add(AboutDeviceType.firmware_version);
        enumList.add(AboutDeviceType.p2p_version);
        enumList.add(AboutDeviceType.deviceid);
        enumList.add(AboutDeviceType.ip_address);
        enumList.add(AboutDeviceType.last_online);
        return enumList;
    }

    /**
     * Base menu for a WiFi device. It is the only builder here that includes drive_set, and it
     * uses intelligent_set, not smart_comfig_set.
     */
    public List<BaesType> creatWifiEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.device_name_set);
        baesEnum.add(BaesType.osd_set);
        baesEnum.add(BaesType.image_set);
        baesEnum.add(BaesType.light_set);
        baesEnum.add(BaesType.sound_set);
        baesEnum.add(BaesType.drive_set);
        baesEnum.add(BaesType.video_set);
        baesEnum.add(BaesType.push_set);
        baesEnum.add(BaesType.intelligent_set);
        baesEnum.add(BaesType.advanced_set);
        baesEnum.add(BaesType.about_device);
        return baesEnum;
    }

    /**
     * Base menu for an NVR. It puts disk info, time, password recovery, firmware, reset and reboot
     * straight in the base list and has no advanced_set entry. Only this list's firmware_set can
     * carry the upgrade flag in creatBaseBean.
     */
    public List<BaesType> creatNVREnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.device_name_set);
        baesEnum.add(BaesType.disinfo);
        baesEnum.add(BaesType.time_set);
        baesEnum.add(BaesType.device_password);
        baesEnum.add(BaesType.firmware_set);
        baesEnum.add(BaesType.reset_set);
        baesEnum.add(BaesType.reoot_set);
        baesEnum.add(BaesType.push_set);
        baesEnum.add(BaesType.about_device);
        return baesEnum;
    }

    /**
     * Base menu built for an NVR-attached WiFi camera. It has no drive_set and ends at
     * advanced_set with no about_device entry.
     */
    public List<BaesType> creatNVRWifiEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.device_name_set);
        baesEnum.add(BaesType.osd_set);
        baesEnum.add(BaesType.image_set);
        baesEnum.add(BaesType.light_set);
        baesEnum.add(BaesType.sound_set);
        baesEnum.add(BaesType.video_set);
        baesEnum.add(BaesType.push_set);
        baesEnum.add(BaesType.intelligent_set);
        baesEnum.add(BaesType.advanced_set);
        return baesEnum;
    }

    /**
     * Like creatNVRWifiEnum, but with smart_comfig_set in place of intelligent_set.
     */
    public List<BaesType> creatNVROtherEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.device_name_set);
        baesEnum.add(BaesType.osd_set);
        baesEnum.add(BaesType.image_set);
        baesEnum.add(BaesType.light_set);
        baesEnum.add(BaesType.sound_set);
        baesEnum.add(BaesType.video_set);
        baesEnum.add(BaesType.push_set);
        baesEnum.add(BaesType.smart_comfig_set);
        baesEnum.add(BaesType.advanced_set);
        return baesEnum;
    }

    //双目设备配置
    public List<BaesType> creatDoubleEyeEnum(){
        // Reduced base menu: name, image, video, push, advanced and about only.
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.device_name_set);
        baesEnum.add(BaesType.image_set);
        baesEnum.add(BaesType.video_set);
        baesEnum.add(BaesType.push_set);
        baesEnum.add(BaesType.advanced_set);
        baesEnum.add(BaesType.about_device);
        return baesEnum;
    }

    /**
     * Same as creatNVROtherEnum plus about_device at the end.
     */
    public List<BaesType> creatOtherEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.device_name_set);
        baesEnum.add(BaesType.osd_set);
        baesEnum.add(BaesType.image_set);
        baesEnum.add(BaesType.light_set);
        baesEnum.add(BaesType.sound_set);
        baesEnum.add(BaesType.video_set);
        baesEnum.add(BaesType.push_set);
        // 智能配置
        baesEnum.add(BaesType.smart_comfig_set);
        baesEnum.add(BaesType.advanced_set);
        baesEnum.add(BaesType.about_device);
        return baesEnum;
    }

    //单IPC  advanced
    public List<BaesType> creatAdvancedIpcEnum(){
        // Advanced entries for a standalone IPC. The list is identical to creatAdvanced4GEnum, in
        // the same order.
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.coding_set);
        baesEnum.add(BaesType.video_flip_set);
        baesEnum.add(BaesType.disinfo);
        baesEnum.add(BaesType.time_set);
        baesEnum.add(BaesType.firmware_set);
        baesEnum.add(BaesType.reset_set);
        baesEnum.add(BaesType.reoot_set);
        return baesEnum;
    }
    /**
     * Advanced entries for a WiFi device. It adds wifi_set and replaces reset_set with the simple
     * and full restore options, and has no disk info entry.
     */
    public List<BaesType> creatAdvancedWifiEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.coding_set);
        baesEnum.add(BaesType.video_flip_set);
        baesEnum.add(BaesType.wifi_set);
        baesEnum.add(BaesType.time_set);
        baesEnum.add(BaesType.firmware_set);
        baesEnum.add(BaesType.simple_restore_default);
        baesEnum.add(BaesType.fully_restore_default);
        baesEnum.add(BaesType.reoot_set);
        return baesEnum;
    }
    /**
     * Same contents and order as creatAdvancedIpcEnum.
     */
    public List<BaesType> creatAdvanced4GEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.coding_set);
        baesEnum.add(BaesType.video_flip_set);
        baesEnum.add(BaesType.disinfo);
        baesEnum.add(BaesType.time_set);
        baesEnum.add(BaesType.firmware_set);
        baesEnum.add(BaesType.reset_set);
        baesEnum.add(BaesType.reoot_set);
        return baesEnum;
    }


    /**
     * Advanced entries for an NVR-attached IPC: encoding, flip and firmware only.
     * creatAdvancedNvrWifiEnum returns the same three.
     */
    public List<BaesType> creatAdvancedNvrIpcEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.coding_set);
        baesEnum.add(BaesType.video_flip_set);
        baesEnum.add(BaesType.firmware_set);
        return baesEnum;
    }
    /**
     * Identical to creatAdvancedNvrIpcEnum.
     */
    public List<BaesType> creatAdvancedNvrWifiEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.coding_set);
        baesEnum.add(BaesType.video_flip_set);
        baesEnum.add(BaesType.firmware_set);
        return baesEnum;
    }

    /**
     * Advanced entries without video flip or disk info, keeping time, firmware, reset and reboot.
     */
    public List<BaesType> creatAdvancedDoubleEyeEnum(){
        ArrayList<BaesType> baesEnum = new ArrayList<>();
        baesEnum.add(BaesType.coding_set);
        baesEnum.add(BaesType.time_set);
        baesEnum.add(BaesType.firmware_set);
        baesEnum.add(BaesType.reset_set);
        baesEnum.add(BaesType.reoot_set);
        return baesEnum;
    }



    /**
     * Turns each key into a menu row with a localized label and an icon, keeping the order of
     * enumList. Only firmware_set checks mDeviceInfoBean for null. device_name_set and video_set
     * read it directly, so a null bean fails on those keys.
     */
    public List<DevicesetItemBean> creatBaseBean(List<BaesType> enumList, DeviceInfoBean mDeviceInfoBean){
        ArrayList<DevicesetItemBean> dataList = new ArrayList<>();
        DevicesetItemBean devicesetItemBean;
        for (BaesType baesType:enumList){
            devicesetItemBean = null;
            switch (baesType){
                case device_name_set:
                    // A device with no father device id gets one label; a device with a father id
                    // gets the channel-name label instead.
                    String deviceName = TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) ?
                            MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string9) :
                            MyApplication.getResourcesContext().getResources().getString(R.string.channel_name);
                    devicesetItemBean = new DevicesetItemBean(deviceName,baesType,R.mipmap.set_device_nick);
                    break;
                case osd_set:
                    String osd = MyApplication.getResourcesContext().getResources().getString(R.string.device_set2_string6);
                    devicesetItemBean = new DevicesetItemBean(osd,baesType,R.mipmap.set_osd);
                    break;
                case image_set:
                    String image = MyApplication.getResourcesContext().getResources().getString(R.string.image_set);
                    devicesetItemBean = new DevicesetItemBean(image,baesType,R.mipmap.image_set);
                    break;
                case light_set:
                    String light = MyApplication.getResourcesContext().getResources().getString(R.string.lighting_configuration);
                    devicesetItemBean = new DevicesetItemBean(light,baesType,R.mipmap.set_light);
                    break;
                case sound_set:
                    String sound = MyApplication.getResourcesContext().getResources().getString(R.string.sound_configuration);
                    devicesetItemBean = new DevicesetItemBean(sound,baesType,R.mipmap.set_sound);
                    break;
                case drive_set:
                    String drive = MyApplication.getResourcesContext().getResources().getString(R.string.drive_set);
                    devicesetItemBean = new DevicesetItemBean(drive,baesType,R.mipmap.set_drive);
                    break;
                case video_set:
                    // WIFI devices get the video_manage_string1 label; every other type gets
                    // video_set. The icon and key are the same either way.
                    String video = (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) ?
                            MyApplication.getResourcesContext().getResources().getString(R.string.video_manage_string1) :
                            MyApplication.getResourcesContext().getResources().getString(R.string.video_set);
                    devicesetItemBean = new DevicesetItemBean(video,baesType,R.mipmap.set_video);
                    break;
                case push_set:
                    String push = MyApplication.getResourcesContext().getResources().getString(R.string.push_set);
                    devicesetItemBean = new DevicesetItemBean(push,baesType,R.mipmap.set_push);
                    break;
                case about_device:
                    String about = MyApplication.getResourcesContext().getResources().getString(R.string.about_device);
                    devicesetItemBean = new DevicesetItemBean(about,baesType,R.mipmap.set_about);
                    break;
                case time_set:
                    String time = MyApplication.getResourcesContext().getResources().getString(R.string.time_zone_time);
                    devicesetItemBean = new DevicesetItemBean(time,baesType,R.mipmap.set_time);
                    break;
                case reset_set:
                    String reset = MyApplication.getResourcesContext().getResources().getString(R.string.restore_factory);
                    devicesetItemBean = new DevicesetItemBean(reset,baesType,R.mipmap.set_reset);
                    break;
                case simple_restore_default:
                    String simple_restore_default = MyApplication.getResourcesContext().getResources().getString(R.string.simple_restore_default);
                    // Both restore options and reset_set share the set_reset icon and differ only
                    // in label and key.
                    devicesetItemBean = new DevicesetItemBean(simple_restore_default,baesType,R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                    String fully_restore_default = MyApplication.getResourcesContext().getResources().getString(R.string.fully_restore_default);
                    devicesetItemBean = new DevicesetItemBean(fully_restore_default,baesType,R.mipmap.set_reset);
                    break;
                case reoot_set:
                    String reoot = MyApplication.getResourcesContext().getResources().getString(R.string.device_restart);
                    devicesetItemBean = new DevicesetItemBean(reoot,baesType,R.mipmap.set_reboot);
                    break;
                case coding_set:
                    String coding = MyApplication.getResourcesContext().getResources().getString(R.string.encode_set);
                    devicesetItemBean = new DevicesetItemBean(coding,baesType,R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    String video_flip = MyApplication.getResourcesContext().getResources().getString(R.string.video_flip);
                    devicesetItemBean = new DevicesetItemBean(video_flip,baesType,R.mipmap.set_video_flip);
                    break;
                case wifi_set:
                    String switch_wifi = MyApplication.getResourcesContext().getResources().getString(R.string.switch_wifi);
                    devicesetItemBean = new DevicesetItemBean(switch_wifi,baesType,R.mipmap.set_wifi);
                    break;
                case disinfo:
                    String disinfo = MyApplication.getResourcesContext().getResources().getString(R.string.device_info_hd);
                    devicesetItemBean = new DevicesetItemBean(disinfo,baesType,R.mipmap.disk_info);
                    break;
                case intelligent_set:
                    String smart_alarm = MyApplication.getResourcesContext().getResources().getString(R.string.smart_alarm);
                    devicesetItemBean = new DevicesetItemBean(smart_alarm,baesType,R.mipmap.smart_alarm);
                    break;
                case smart_comfig_set:
                    String smart_string_ai = MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_ai);
                    devicesetItemBean = new DevicesetItemBean(smart_string_ai,baesType,R.mipmap.smart_configuration);
                    break;
                case advanced_set:
                    String advanced = MyApplication.getResourcesContext().getResources().getString(R.string.device_set2_string4);
                    devicesetItemBean = new DevicesetItemBean(advanced,baesType,R.mipmap.advanced_configuration);
                    break;
                case device_password:
                    String password = MyApplication.getResourcesContext().getResources().getString(R.string.recover_password);
                    devicesetItemBean = new DevicesetItemBean(password,baesType,R.mipmap.retrieve_password);
                    break;
                case firmware_set:
                    // Here the upgrade flag can only turn on for an NVR whose property bean
                    // reports upgrade status. Other device types, or a null bean, leave it false.
                    boolean isNeedUpgrade = false;
                    if (mDeviceInfoBean != null){
                        // 远程升级全量支持NVR
                        if ( mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR){
                            if (mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().isUpgradeStatus()){
                                isNeedUpgrade = true;
                            }
                        }

                    }
                    String firmware = MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_title_up);
                    // The four-argument constructor carries the upgrade flag. The other rows use
                    // the three-argument form.
                    devicesetItemBean = new DevicesetItemBean(firmware,baesType,R.mipmap.set_firmware,isNeedUpgrade);
                    break;
            }
            if(devicesetItemBean != null){
                dataList.add(devicesetItemBean);
            }

        }
        return dataList;
    }


    /**
     * Maps only the advanced keys (time, firmware, reset, the two restore options, reboot,
     * encoding, flip, wifi and disk info). Any other key, for example advanced_set or
     * about_device, yields no row.
     */
    public List<DevicesetItemBean> creatAdvancedBean(List<BaesType> enumList, DeviceInfoBean mDeviceInfoBean){
        ArrayList<DevicesetItemBean> dataList = new ArrayList<>();
        DevicesetItemBean devicesetItemBean;
        for (BaesType baesType:enumList){
            devicesetItemBean = null;
            switch (baesType){
                case time_set:
                    String time = MyApplication.getResourcesContext().getResources().getString(R.string.time_zone_time);
                    devicesetItemBean = new DevicesetItemBean(time,baesType,R.mipmap.set_time);
                    break;
                case firmware_set:
                    boolean isNeedUpgrade = false;
                    // Unlike creatBaseBean, the flag here turns on for IPC, 4G, WIFI, BINOCULAR
                    // and LADDER_CONTROL devices, but not for NVR, and only when the property bean
                    // reports upgrade status.
                    if (mDeviceInfoBean != null){
                        // 远程升级全量支持IPC
                        if ( mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_IPC
                                // 远程升级全量支持4G
                                || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                // 远程升级全量支持wifi
                                || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                                // 远程升级全量支持 双目
                                || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR
                                // 远程升级全量支持智能梯控
                                || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_LADDER_CONTROL
                        ){
                            if (mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().isUpgradeStatus()){
                                isNeedUpgrade = true;
                            }
                        }
                    }
                    String firmware = MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_title_up);
                    devicesetItemBean = new DevicesetItemBean(firmware,baesType,R.mipmap.set_firmware,isNeedUpgrade);
                    break;
                case reset_set:
                    String reset = MyApplication.getResourcesContext().getResources().getString(R.string.restore_factory);
                    devicesetItemBean = new DevicesetItemBean(reset,baesType,R.mipmap.set_reset);
                    break;
                case simple_restore_default:
                    String simple_string = MyApplication.getResourcesContext().getResources().getString(R.string.simple_restore_default);
                    devicesetItemBean = new DevicesetItemBean(simple_string,baesType,R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                    String fully_string = MyApplication.getResourcesContext().getResources().getString(R.string.fully_restore_default);
                    devicesetItemBean = new DevicesetItemBean(fully_string,baesType,R.mipmap.set_reset);
                    break;
                case reoot_set:
                    String reoot = MyApplication.getResourcesContext().getResources().getString(R.string.device_restart);
                    devicesetItemBean = new DevicesetItemBean(reoot,baesType,R.mipmap.set_reboot);
                    break;
                case coding_set:
                    String coding = MyApplication.getResourcesContext().getResources().getString(R.string.encode_set);
                    devicesetItemBean = new DevicesetItemBean(coding,baesType,R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    String video_flip = MyApplication.getResourcesContext().getResources().getString(R.string.video_flip);
                    devicesetItemBean = new DevicesetItemBean(video_flip,baesType,R.mipmap.set_video_flip);
                    break;
                case wifi_set:
                    String switch_wifi = MyApplication.getResourcesContext().getResources().getString(R.string.switch_wifi);
                    devicesetItemBean = new DevicesetItemBean(switch_wifi,baesType,R.mipmap.set_wifi);
                    break;
                case disinfo:
                    String disinfo = MyApplication.getResourcesContext().getResources().getString(R.string.device_info_hd);
                    devicesetItemBean = new DevicesetItemBean(disinfo,baesType,R.mipmap.disk_info);
                    break;
            }
            // Keys without a case stay null here and are dropped, so the row count equals the
            // number of handled keys in enumList.
            if(devicesetItemBean != null){
                dataList.add(devicesetItemBean);
            }

        }
        return dataList;
    }

}
