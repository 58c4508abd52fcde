/*
 * Builds the menu entries for a device's settings screens, its advanced settings and its about
 * page. Builder methods return fixed, ordered lists of BaseType or AboutDeviceType constants, one
 * list per device variant. Mapper methods turn such lists into DeviceSetItemBean or
 * AboutDeviceItemBean rows, each with a localized title from SeeApplication's resources and a
 * mipmap icon, keeping the input order and skipping constants they have no case for.
 * createBaseBean2 skips the fixed lists and maps the device's own capability strings straight to
 * rows. The alarm helpers turn capability strings or numeric codes into smart_* constants, and no
 * state is kept between calls.
 */
package com.ixvanor.seeeasyf.viewhelp;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;
import com.ixvanor.seeeasyf.bean.DeviceConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so one instance can serve any number of calls. The alarm helpers are static,
 * and the other methods need an instance only to be called.
 */
public class DeviceSetFragmentHelp {

    /**
     * Unwraps the ability list from the bean and delegates to the list overload. A null bean and a
     * null list both reach the overload as null, which yields an empty list rather than throwing.
     */
    public static List<BaseType> creatAlarmTypeEnum(DeviceConfigAbilityBean deviceConfigAbility) {

        List<String> configAbility = null;
        if (deviceConfigAbility != null && deviceConfigAbility.getConfigAbility() != null) {
            configAbility = deviceConfigAbility.getConfigAbility();
        }

        return creatAlarmTypeEnum(configAbility);
    }

    /**
     * Maps capability strings to smart alarm constants one by one, in input order, so {MaskConfig,
     * SmartAlarm} gives [smart_videohide, smart_smartalarm]. Strings with no branch, such as
     * Reboot, are skipped, and a repeated string adds its constant twice. Matching is exact and
     * case-sensitive. A null element throws NullPointerException at equals, because the element is
     * the receiver of the call.
     */
    public static List<BaseType> creatAlarmTypeEnum(List<String> configAbility) {

        List<BaseType> baseTypes = new ArrayList<>();
        // A null list returns a new empty list, so callers can iterate the result without a null
        // check.
        if (configAbility == null) {
            return baseTypes;
        }
        for (int i = 0; i < configAbility.size(); i++) {

            // The chain stops at its first match, and the twelve strings are all distinct, so each
            // element adds at most one constant.
            if (configAbility.get(i).equals("SmartAlarm")) {
                baseTypes.add(BaseType.smart_smartalarm);
            } else if (configAbility.get(i).equals("PersonConfig")) {
                baseTypes.add(BaseType.smart_personconfig);
            } else if (configAbility.get(i).equals("ElectricVehicleConfig")) {
                baseTypes.add(BaseType.smart_electricvehicleconfig);
            } else if (configAbility.get(i).equals("MotionDetectionConfig")) {
                baseTypes.add(BaseType.smart_motiondetect);
            } else if (configAbility.get(i).equals("MaskConfig")) {
                baseTypes.add(BaseType.smart_videohide);
            } else if (configAbility.get(i).equals("AreaInvasionConfig")) {
                baseTypes.add(BaseType.smart_regionalinvasion);
            } else if (configAbility.get(i).equals("BoundaryDetectionConfig")) {
                baseTypes.add(BaseType.smart_detectwire);
            } else if (configAbility.get(i).equals("PersonnelStayConfig")) {
                baseTypes.add(BaseType.smart_personstaying);
            } else if (configAbility.get(i).equals("PersonnelLeavingConfig")) {
                baseTypes.add(BaseType.smart_detectabsent);
            } else if (configAbility.get(i).equals("IllegalParkingConfig")) {
                baseTypes.add(BaseType.smart_parkingviolation);
            } else if (configAbility.get(i).equals("VehicleRetrogradeConfig")) {
                baseTypes.add(BaseType.smart_retrograde);
            } else if (configAbility.get(i).equals("AlarmIn")) {
                baseTypes.add(BaseType.smart_alarm_in);
            }
        }

        return baseTypes;
    }

    /**
     * Maps numeric alarm codes to constants and reorders them: 21 goes to the front, 23 to slot 1,
     * 6 to slot 2, 2 to slot 3, 17 to slot 4, and 22 to the end. Codes with no case are ignored,
     * and a duplicate code is inserted again. With input [2, 23, 21, 6]: 2 gives [detectwire]; 23
     * finds size 1 and inserts at 1; 21 goes to index 0; 6 finds size 3 and inserts at 2. The
     * result is [regionalinvasion, detectwire, retrograde, parkingviolation].
     */
    public static List<BaseType> creatAlarmTypeEnum2(List<Integer> smartAlarmType) {

        List<BaseType> baseTypes = new ArrayList<>();

        // A null list gives an empty list instead of an exception.
        if (smartAlarmType == null) {
            return baseTypes;
        }

        // each alarm code is placed at a fixed position when the list is already long enough
        for (int i = 0; i < smartAlarmType.size(); i++) {

            // The switch unboxes each Integer, so a null element throws NullPointerException. Each
            // guarded insert checks the size against its target index first. This keeps add(index,
            // value) within 0..size, so it never throws IndexOutOfBoundsException.
            switch (smartAlarmType.get(i)) {
                case 6:
                    if (baseTypes.size() < 2){
                        baseTypes.add(BaseType.smart_retrograde);
                    }else {
                        baseTypes.add(2,BaseType.smart_retrograde);
                    }
                    break;
                case 2:
                    if (baseTypes.size() < 3){
                        baseTypes.add(BaseType.smart_detectwire);
                    }else {
                        baseTypes.add(3,BaseType.smart_detectwire);
                    }
                    break;
                case 23:
                    if (baseTypes.size() < 1){
                        baseTypes.add(BaseType.smart_parkingviolation);
                    }else {
                        baseTypes.add(1,BaseType.smart_parkingviolation);
                    }
                    break;
                case 21:
                    // Index 0 is valid even on an empty list, so this case needs no size check.
                    // Every entry already in the list moves one place back.
                    baseTypes.add(0,BaseType.smart_regionalinvasion);
                    break;
                case 22:
                    // A plain append; codes that have a fixed slot can still be inserted ahead of
                    // this entry later in the loop.
                    baseTypes.add(BaseType.smart_personstaying);
                    break;
                case 17:
                    if (baseTypes.size() < 4){
                        baseTypes.add(BaseType.smart_detectabsent);
                    }else {
                        baseTypes.add(4,BaseType.smart_detectabsent);
                    }
                    break;
            }
        }

        return baseTypes;
    }

    /**
     * A fixed nine-entry list, and every entry has a case in createBaseBean. Compared with
     * createI8hWifiEnum, it has video_set where that one has drive_set and video_manage.
     */
    public List<BaseType> createI8hEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.video_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Ten entries: createI8hEnum with drive_set and video_manage in place of video_set, placed
     * between sound_set and advanced_set.
     */
    public List<BaseType> createI8hWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.drive_set);
        baseTypes.add(BaseType.video_manage);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Six entries with no image, sound or video items; reset_set and reoot_set come just before
     * about_device. All six have cases both in createBaseBean and in createI8hBaseBean.
     */
    public List<BaseType> createI8hNvrEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.disinfo);
        baseTypes.add(BaseType.time_set);

        baseTypes.add(BaseType.reset_set);
        baseTypes.add(BaseType.reoot_set);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Eight entries, the same ones in the same order as createI8hNvrSonEnum. There is no
     * device_name_set, and the list ends with channel_info instead of about_device.
     */
    public List<BaseType> createI8hNvrSonWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.video_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.channel_info);

        return baseTypes;
    }

    /**
     * Identical to createI8hNvrSonWifiEnum. Each method builds its own list, so editing one leaves
     * the other as it is.
     */
    public List<BaseType> createI8hNvrSonEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.video_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.channel_info);

        return baseTypes;
    }

    /**
     * Builds a short list whose ends depend on isNVRSon. With false it gives [device_name_set,
     * time_set, simple_restore, fully_restore, reoot_set, about_device]. With true it drops the
     * name entry and ends with channel_restart and channel_info, five entries in all.
     * createBaseBean has no case for simple_restore or fully_restore, but createI8hBaseBean and
     * createAdvancedBean map both.
     */
    public List<BaseType> createI8hOtherEnum(boolean isNVRSon) {

        List<BaseType> baseTypes = new ArrayList<>();

        // The name entry is left out for a child channel, and the second isNVRSon test below picks
        // the tail. The three entries between them are shared by both cases.
        if (!isNVRSon) {
            baseTypes.add(BaseType.device_name_set);
        }
        baseTypes.add(BaseType.time_set);

        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        if (!isNVRSon) {
            baseTypes.add(BaseType.reoot_set);
            baseTypes.add(BaseType.about_device);
        } else {
            baseTypes.add(BaseType.channel_restart);
            baseTypes.add(BaseType.channel_info);
        }
        return baseTypes;
    }

    /**
     * Seven advanced entries: coding and flip first, then disinfo and time, then the two restores
     * and the reboot. Every entry has a case both in createI8hBaseBean and in createAdvancedBean.
     */
    public List<BaseType> createI8hAdvancedIpcEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.video_flip_set);

        baseTypes.add(BaseType.disinfo);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * Thirteen entries, with wifi_set between gb28181_config and time_set where
     * createAdvancedT41Enum has disinfo. It matches creatAdvancedWifiEnum entry for entry. Every
     * entry has a case in createAdvancedBean, but usage_scenarios, lens_config, ptz_correction,
     * rtmp_config and gb28181_config have none in createBaseBean.
     */
    public List<BaseType> createAdvancedT41WifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.rtmp_config);
        baseTypes.add(BaseType.gb28181_config);
        baseTypes.add(BaseType.wifi_set);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * The same as createAdvancedT41WifiEnum with disinfo in place of wifi_set. Its contents match
     * creatAdvancedIpcEnum and creatAdvanced4GEnum.
     */
    public List<BaseType> createAdvancedT41Enum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.rtmp_config);
        baseTypes.add(BaseType.gb28181_config);
        baseTypes.add(BaseType.disinfo);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * Twelve entries: the T41 advanced list with neither wifi_set nor disinfo, identical to
     * creatAdvancedWifi4gEnum.
     */
    public List<BaseType> createAdvancedT41Wifi4gEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.rtmp_config);
        baseTypes.add(BaseType.gb28181_config);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * createI8hAdvancedIpcEnum without disinfo: six entries, from coding_set through reoot_set.
     */
    public List<BaseType> createI8hAdvancedWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.video_flip_set);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * Five entries with no time_set, ending in channel_restart instead of reoot_set. Identical to
     * createI8hAdvancedNvrWifiEnum.
     */
    public List<BaseType> createI8hAdvancedNvrIpcEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.video_flip_set);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.channel_restart);

        return baseTypes;
    }

    /**
     * The same five entries as createI8hAdvancedNvrIpcEnum, built as a separate list.
     */
    public List<BaseType> createI8hAdvancedNvrWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.video_flip_set);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.channel_restart);

        return baseTypes;
    }

    /**
     * Thirteen main entries, including drive_set and video_manage. It differs from creatWifiEnum
     * only by having video_manage where that one has video_set. Every entry has a case in
     * createBaseBean, where the device_transfer row can still be dropped for an NVR.
     */
    public List<BaseType> creatGunBallEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.drive_set);
        baseTypes.add(BaseType.video_manage);
        baseTypes.add(BaseType.push_set);
        baseTypes.add(BaseType.smart_comfig_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.device_transfer);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Only five entries, with no name, OSD, light or sound items. Each has a case in
     * createBaseBean, where the video_set title depends on DevicePkTypeUtil.isWIFI.
     */
    public List<BaseType> creatDoubleEyeEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.video_set);
        baseTypes.add(BaseType.push_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Eight advanced entries, with usage_scenarios and ptz_correction but no lens_config,
     * rtmp_config or gb28181_config. Of the three mappers, only createAdvancedBean has cases for
     * usage_scenarios and ptz_correction.
     */
    public List<BaseType> creatAdvancedDoubleEyeEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * Thirteen entries: the image, light and sound items plus drive_set, video_set, push, smart
     * configuration and device transfer. Every entry has a case in createBaseBean.
     */
    public List<BaseType> creatWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.drive_set);
        baseTypes.add(BaseType.video_set);
        baseTypes.add(BaseType.push_set);
        baseTypes.add(BaseType.smart_comfig_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.device_transfer);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Twelve entries: creatGunBallEnum without drive_set, keeping video_manage after sound_set.
     */
    public List<BaseType> creatT41Enum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.video_manage);
        baseTypes.add(BaseType.push_set);
        baseTypes.add(BaseType.smart_comfig_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.device_transfer);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Twelve entries for a parent recorder, with no image, light or sound items. channel_manage
     * and device_password appear in no other builder in this class. Every entry has a case in
     * createBaseBean.
     */
    public List<BaseType> creatNVREnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.channel_manage);
        baseTypes.add(BaseType.disinfo);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.device_password);

        baseTypes.add(BaseType.push_set);
        baseTypes.add(BaseType.firmware_set);

        // automatic_maintenance, firmware_set and reoot_set sit in this main list, while the other
        // device kinds carry them in their advanced lists.
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.reset_set);
        baseTypes.add(BaseType.reoot_set);

        // device_transfer stays in this list unconditionally; createBaseBean decides on each call
        // whether the row survives by looking up the recorder's child devices.
        baseTypes.add(BaseType.device_transfer);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Ten entries for a channel under a recorder: there is no name entry, and channel_info closes
     * the list instead of about_device. Identical to creatNVRWifiEnum.
     */
    public List<BaseType> creatNVROtherEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.video_set);

        baseTypes.add(BaseType.push_set);

        baseTypes.add(BaseType.smart_comfig_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.channel_info);

        return baseTypes;
    }

    /**
     * Eight entries with no time_set or reoot_set, ending in channel_restart. Identical to
     * creatAdvancedNvrWifiEnum, and every entry has a case in createAdvancedBean.
     */
    public List<BaseType> creatAdvancedNvrIpcEnum() {
        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.channel_restart);

        return baseTypes;
    }

    /**
     * The same eight entries as creatAdvancedNvrIpcEnum, built separately.
     */
    public List<BaseType> creatAdvancedNvrWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.channel_restart);

        return baseTypes;
    }

    /**
     * Thirteen entries with disinfo in the seventh slot. The contents match creatAdvanced4GEnum
     * and createAdvancedT41Enum.
     */
    public List<BaseType> creatAdvancedIpcEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.rtmp_config);
        baseTypes.add(BaseType.gb28181_config);
        baseTypes.add(BaseType.disinfo);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * Thirteen entries with wifi_set in the seventh slot, the same as createAdvancedT41WifiEnum.
     */
    public List<BaseType> creatAdvancedWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.rtmp_config);
        baseTypes.add(BaseType.gb28181_config);
        baseTypes.add(BaseType.wifi_set);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * The same thirteen entries as creatAdvancedIpcEnum, disinfo included.
     */
    public List<BaseType> creatAdvanced4GEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.rtmp_config);
        baseTypes.add(BaseType.gb28181_config);
        baseTypes.add(BaseType.disinfo);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * Twelve entries with neither wifi_set nor disinfo, the same as createAdvancedT41Wifi4gEnum.
     */
    public List<BaseType> creatAdvancedWifi4gEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.usage_scenarios);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.ptz_correction);
        baseTypes.add(BaseType.rtmp_config);
        baseTypes.add(BaseType.gb28181_config);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * Nine entries with lens_config and wifi_set, but no usage_scenarios, ptz_correction,
     * rtmp_config, gb28181_config or disinfo.
     */
    public List<BaseType> creatAdvancedGunBallWifiEnum() {
        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.wifi_set);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * creatAdvancedGunBallWifiEnum without wifi_set: eight entries, identical to
     * creatAdvancedGunBall4gEnum.
     */
    public List<BaseType> creatAdvancedGunBallIpcEnum() {
        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * The same eight entries as creatAdvancedGunBallIpcEnum.
     */
    public List<BaseType> creatAdvancedGunBall4gEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.coding_set);
        baseTypes.add(BaseType.lens_config);
        baseTypes.add(BaseType.time_set);
        baseTypes.add(BaseType.firmware_set);
        baseTypes.add(BaseType.automatic_maintenance);
        baseTypes.add(BaseType.simple_restore);
        baseTypes.add(BaseType.fully_restore);
        baseTypes.add(BaseType.reoot_set);

        return baseTypes;
    }

    /**
     * The same ten entries as creatNVROtherEnum, built separately.
     */
    public List<BaseType> creatNVRWifiEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.video_set);
        baseTypes.add(BaseType.push_set);

        baseTypes.add(BaseType.smart_comfig_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.channel_info);

        return baseTypes;
    }

    /**
     * Twelve entries: creatWifiEnum without drive_set, so video_set follows sound_set directly.
     */
    public List<BaseType> creatOtherEnum() {

        List<BaseType> baseTypes = new ArrayList<>();

        baseTypes.add(BaseType.device_name_set);
        baseTypes.add(BaseType.osd_set);
        baseTypes.add(BaseType.image_set);
        baseTypes.add(BaseType.light_set);
        baseTypes.add(BaseType.light_strategy);
        baseTypes.add(BaseType.sound_set);
        baseTypes.add(BaseType.video_set);
        baseTypes.add(BaseType.push_set);
        baseTypes.add(BaseType.smart_comfig_set);
        baseTypes.add(BaseType.advanced_set);
        baseTypes.add(BaseType.device_transfer);
        baseTypes.add(BaseType.about_device);

        return baseTypes;
    }

    /**
     * Builds rows straight from capability strings instead of a BaseType list, so the device's
     * reported abilities decide which rows appear and in what order. Strings with no mapping add
     * nothing, and a repeated string adds its row again. configAbility must not be null, because
     * the for-each loop dereferences it. Each row also keeps its source string, which the
     * BaseType-driven mappers do not pass.
     */
    public List<DeviceSetItemBean> createBaseBean2(List<String> configAbility, DeviceInfoBean deviceInfoBean) {

        ArrayList<DeviceSetItemBean> deviceSetItemBeans = new ArrayList<>();

        for (String ability : configAbility) {
            addDeviceSetItemBeanList(ability, deviceSetItemBeans, deviceInfoBean);
        }

        return deviceSetItemBeans;
    }

    /**
     * Appends at most one row for one capability string. Each matching branch returns at once, and
     * no string appears in two branches. Several strings share a type: OsdConfig and OsdConfigv2
     * both give osd_set, four AboutDevice variants give about_device, and the Channel-prefixed
     * firmware and recovery strings give the same types as their plain forms. deviceInfoBean is
     * read without a null check for DeviceName but is null-checked for the firmware branch.
     */
    private void addDeviceSetItemBeanList(String ability, ArrayList<DeviceSetItemBean> deviceSetItemBeans, DeviceInfoBean deviceInfoBean) {
        // Resources are looked up once per call and reused by whichever branch matches; every call
        // of this method repeats the lookup.
        Resources resource = SeeApplication.getResourcesContext().getResources();
        if ("DeviceName".equals(ability)) {
            String title;
            // TextUtils.isEmpty treats a null father id and an empty one alike, so both take the
            // first branch.
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                //父设备
                title = resource.getString(R.string.search_lan_string9);
            } else {
                //子设备
                title = resource.getString(R.string.channel_name);
            }
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.device_name_set, R.mipmap.set_device_nick, title));
            return;
        }

        if ("OsdConfig".equals(ability) || "OsdConfigv2".equals(ability)) {
            String title = resource.getString(R.string.device_set2_string6);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.osd_set, R.mipmap.set_osd, title));
            return;
        }

        // ImageConfig and ScreenFlipping both map to image_set with the video_flip title.
        // SensorConfig below reuses the same icon under lens_config.
        if ("ImageConfig".equals(ability) || "ScreenFlipping".equals(ability)) {
            String title = resource.getString(R.string.video_flip);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.image_set, R.mipmap.set_video_flip, title));
            return;
        }

        if ("LightConfig".equals(ability) || "LightConfigv2".equals(ability)) {
            String title = resource.getString(R.string.lighting_configuration);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.light_set, R.mipmap.set_light, title));
            return;
        }

        if ("ExposureLightConfig".equals(ability)) {
            String title = resource.getString(R.string.light_strategy);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.light_strategy, R.mipmap.set_light_strategy, title));
            return;
        }

        if ("SoundConfig".equals(ability)) {
            String title = resource.getString(R.string.sound_configuration);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.sound_set, R.mipmap.set_sound, title));
            return;
        }

        // RecordConfig and SDConfigv2 share the set_video icon but produce different types,
        // video_set and video_manage, with different titles.
        if ("RecordConfig".equals(ability)) {
            String title = resource.getString(R.string.video_set);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.video_set, R.mipmap.set_video, title));
            return;
        }

        if ("PushConfig".equals(ability)) {
            String title = resource.getString(R.string.push_set);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.push_set, R.mipmap.set_push, title));
            return;
        }

        // push_switch is produced by this branch and by no other method in this class.
        if ("AlarmSwitch".equals(ability)) {
            String title = resource.getString(R.string.alarm_switch);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.push_switch, R.mipmap.push_switch, title));
            return;
        }

        if ("SmartConfig".equals(ability)) {
            String title = resource.getString(R.string.smart_string_ai);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.smart_comfig_set, R.mipmap.smart_configuration, title));
            return;
        }

        if ("AdvancedConfig".equals(ability)) {
            String title = resource.getString(R.string.device_set2_string4);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.advanced_set, R.mipmap.advanced_configuration, title));
            return;
        }

        // All four about-device strings give the same type, icon and title, so a device reporting
        // two of them gets two identical rows.
        if ("AboutDevice".equals(ability) || "AboutDevicev2".equals(ability) || "AboutDevicev3".equals(ability) || "AboutDevicev4".equals(ability)) {
            String title = resource.getString(R.string.about_device);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.about_device, R.mipmap.set_about, title));
            return;
        }

        if ("AboutChannel".equals(ability)) {
            String title = resource.getString(R.string.about_channels);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.channel_info, R.mipmap.set_about, title));
            return;
        }

        if ("DriveOutConfig".equals(ability)) {
            String title = resource.getString(R.string.drive_set);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.drive_set, R.mipmap.set_drive, title));
            return;
        }

        if ("SDConfigv2".equals(ability)) {
            String title = resource.getString(R.string.video_manage_string1);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.video_manage, R.mipmap.set_video, title));
            return;
        }

        if ("EncodeConfig".equals(ability)) {
            String title = resource.getString(R.string.encode_set);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.coding_set, R.mipmap.set_coding, title));
            return;
        }

        if ("SensorConfig".equals(ability)) {
            String title = resource.getString(R.string.lens_config);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.lens_config, R.mipmap.set_video_flip, title));
            return;
        }

        // SDConfig and DiskConfig both give disinfo, while SDConfigv2 is a separate branch above
        // that maps to video_manage.
        if ("SDConfig".equals(ability) || "DiskConfig".equals(ability)) {
            String title = resource.getString(R.string.device_info_hd);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.disinfo, R.mipmap.disk_info, title));
            return;
        }

        if ("SwitchWiFi".equals(ability)) {
            String title = resource.getString(R.string.switch_wifi);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.wifi_set, R.mipmap.set_wifi, title));
            return;
        }

        if ("TimeConfig".equals(ability)) {
            String title = resource.getString(R.string.time_zone_time);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.time_set, R.mipmap.set_time, title));
            return;
        }

        if ("FirmwareUpdate".equals(ability) || "ChannelFirmwareUpdate".equals(ability)) {
            String title = resource.getString(R.string.firmware_upgrade_title_up);
            // The red marker is set when the bean is present, its type is not DEVICE_TYPE_NVR, a
            // property bean exists and that bean reports upgrade status. A null or false step
            // leaves the marker false without throwing, because && stops at the first false test.
            boolean isShowRed = deviceInfoBean != null && deviceInfoBean.getDeviceType() != DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR && deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().isUpgradeStatus();
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.firmware_set, R.mipmap.set_firmware, title, isShowRed));
            return;
        }

        // The plain and channel recovery strings map to simple_restore and fully_restore, not to
        // the *_default constants that createBaseBean handles.
        if ("SimpleRecovery".equals(ability) || "ChannelSimpleRecovery".equals(ability)) {
            String title = resource.getString(R.string.simple_restore_default);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.simple_restore, R.mipmap.set_reset, title));
            return;
        }

        if ("FullRecovery".equals(ability) || "ChannelFullRecovery".equals(ability)) {
            String title = resource.getString(R.string.fully_restore_default);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.fully_restore, R.mipmap.set_reset, title));
            return;
        }

        // Reboot gives reoot_set and ChannelReboot gives channel_restart; both rows use
        // set_reboot.
        if ("Reboot".equals(ability)) {
            String title = resource.getString(R.string.device_restart);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.reoot_set, R.mipmap.set_reboot, title));
            return;
        }

        if ("ChannelReboot".equals(ability)) {
            String title = resource.getString(R.string.channel_restart);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.channel_restart, R.mipmap.set_reboot, title));
            return;
        }

        // RestoreDefault gives reset_set, a third restore row beside the simple and full ones, and
        // all three use set_reset.
        if ("RestoreDefault".equals(ability)) {
            String title = resource.getString(R.string.restore_factory);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.reset_set, R.mipmap.set_reset, title));
            return;
        }

        if ("PasswordRecovery".equals(ability)) {
            String title = resource.getString(R.string.recover_password);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.device_password, R.mipmap.retrieve_password, title));
            return;
        }

        if ("ChannelConfig".equals(ability)) {
            String title = resource.getString(R.string.channel_manage);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.channel_manage, R.mipmap.set_channel_manage, title));
            return;
        }

        if ("EquipmentTransfer".equals(ability)) {
            String title = resource.getString(R.string.device_transfer);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.device_transfer, R.mipmap.set_device_transfer, title));
            return;
        }

        if ("AutomaticMaintenance".equals(ability)) {
            String title = resource.getString(R.string.automatic_maintenance);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.automatic_maintenance, R.mipmap.automatic_maintenance, title));
            return;
        }

        if ("SceneConfig".equals(ability)) {
            String title = resource.getString(R.string.usage_scenarios);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.usage_scenarios, R.mipmap.set_usage_scenariost, title));
            return;
        }

        // This is the last mapped string; an ability that gets past this test adds nothing, and
        // the method returns with the list unchanged.
        if ("PTZAdjusted".equals(ability)) {
            String title = resource.getString(R.string.ptz_correction);
            deviceSetItemBeans.add(new DeviceSetItemBean(ability, BaseType.ptz_correction, R.mipmap.set_ptz_correction, title));
            return;
        }
    }

    /**
     * Maps a BaseType list to rows in the same order, taking each title from SeeApplication's
     * resources. Types without a case, such as simple_restore, channel_restart, usage_scenarios or
     * lens_config, leave the item null and are skipped; createI8hBaseBean and createAdvancedBean
     * map those. A null baseTypes throws at the loop. deviceInfoBean is dereferenced without a
     * check when device_name_set is in the list.
     */
    public List<DeviceSetItemBean> createBaseBean(List<BaseType> baseTypes, DeviceInfoBean deviceInfoBean) {

        List<DeviceSetItemBean> deviceSetItemBeans = new ArrayList<>();

        for (BaseType baseType : baseTypes) {

            // Reset to null for each element, so a type without a case cannot reuse the previous
            // element's row.
            DeviceSetItemBean deviceSetItemBean = null;

            // title is declared in the first case and reused by later cases. Java scopes it to the
            // whole switch block, and every case assigns it before reading it.
            switch (baseType) {
                case device_name_set:
                    String title;
                    if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                        //父设备
                        title = SeeApplication.getResourcesContext().getResources().getString(R.string.search_lan_string9);
                    } else {
                        //子设备
                        title = SeeApplication.getResourcesContext().getResources().getString(R.string.channel_name);
                    }
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_device_nick);
                    break;
                case osd_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_set2_string6);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_osd);
                    break;
                case image_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_flip);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video_flip);
                    break;
                case light_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.lighting_configuration);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_light);
                    break;
                case light_strategy:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.light_strategy);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_light_strategy);
                    break;
                case sound_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.sound_configuration);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_sound);
                    break;
                case drive_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.drive_set);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_drive);
                    break;
                case video_set:
                    // video_set gets the video_manage title on a device that
                    // DevicePkTypeUtil.isWIFI accepts and the video_set title otherwise; the icon
                    // is the same either way.
                    if (DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                        title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_manage_string1);
                    } else {
                        title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_set);
                    }
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video);
                    break;
                case video_manage:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_manage_string1);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video);
                    break;
                case push_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.push_set);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_push);
                    break;
                // intelligent_set uses the smart_alarm title and icon, separate from the
                // smart_comfig_set row below.
                case intelligent_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.smart_alarm);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.smart_alarm);
                    break;
                case smart_comfig_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_ai);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.smart_configuration);
                    break;
                case advanced_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_set2_string4);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.advanced_configuration);
                    break;
                case about_device:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.about_device);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_about);
                    break;
                case time_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.time_zone_time);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_time);
                    break;
                case device_password:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.recover_password);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.retrieve_password);
                    break;
                case firmware_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_title_up);
                    // Here the red marker needs a non-null bean whose type equals DEVICE_TYPE_NVR
                    // and a property bean that reports upgrade status; a null bean gives false.
                    boolean isShowRed = deviceInfoBean != null && deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR && deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().isUpgradeStatus();
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_firmware, isShowRed);
                    break;
                case reset_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.restore_factory);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                // The *_default restore constants are mapped here; the plain simple_restore and
                // fully_restore constants have no case in this method and are dropped.
                case simple_restore_default:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.simple_restore_default);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.fully_restore_default);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case reoot_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_restart);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reboot);
                    break;
                case coding_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.encode_set);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_flip);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video_flip);
                    break;
                case wifi_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.switch_wifi);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_wifi);
                    break;
                case disinfo:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_info_hd);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.disk_info);
                    break;
                case channel_info:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.about_channels);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_about);
                    break;
                case channel_manage:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.channel_manage);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_channel_manage);
                    break;
                case device_transfer:
                    // A device that is not an NVR always gets the transfer row; an NVR keeps it
                    // only if it passes the child-device check below.
                    if (deviceInfoBean != null && deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
                        title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_transfer);
                        deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_device_transfer);
                        // an NVR can only be transferred with at most 16 child devices
                        List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.deviceId);
                        // A null child list hides the row, just as a long list does. With 16
                        // children the row stays; with 17 it is removed, because the test is
                        // size() > 16.
                        if (deviceInfoBeanList == null || deviceInfoBeanList.size() > 16) {
                            deviceSetItemBean = null;
                        }
                    } else {
                        title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_transfer);
                        deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_device_transfer);
                    }
                    break;
                case automatic_maintenance:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.automatic_maintenance);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.automatic_maintenance);
                    break;
            }

            // Dropped rows leave no gap, so positions in the result need not match positions in
            // baseTypes.
            if (deviceSetItemBean != null) {
                deviceSetItemBeans.add(deviceSetItemBean);
            }

        }

        return deviceSetItemBeans;
    }

    /**
     * Works like createBaseBean but takes no device. device_name_set always gets the
     * search_lan_string9 title, video_set always gets the video_set title, and no firmware row or
     * red marker can appear because firmware_set has no case. The plain and *_default restore
     * constants share a case for each kind, and channel_restart is mapped. Types without a case
     * are skipped.
     */
    public List<DeviceSetItemBean> createI8hBaseBean(List<BaseType> baseTypes) {

        List<DeviceSetItemBean> deviceSetItemBeans = new ArrayList<>();

        for (BaseType baseType : baseTypes) {

            DeviceSetItemBean deviceSetItemBean = null;

            switch (baseType) {
                case device_name_set:
                    String title = SeeApplication.getResourcesContext().getResources().getString(R.string.search_lan_string9);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_device_nick);
                    break;
                case osd_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_set2_string6);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_osd);
                    break;
                case image_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_flip);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video_flip);
                    break;
                case light_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.lighting_configuration);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_light);
                    break;
                case sound_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.sound_configuration);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_sound);
                    break;
                case drive_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.drive_set);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_drive);
                    break;
                case video_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_set);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video);
                    break;
                case video_manage:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_manage_string1);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video);
                    break;
                case advanced_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_set2_string4);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.advanced_configuration);
                    break;
                case about_device:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.about_device);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_about);
                    break;
                case time_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.time_zone_time);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_time);
                    break;
                case reset_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.restore_factory);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case reoot_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_restart);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reboot);
                    break;
                case coding_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.encode_set);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_flip);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video_flip);
                    break;
                case disinfo:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_info_hd);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.disk_info);
                    break;
                case channel_info:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.about_channels);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_about);
                    break;
                // Fall-through gives both restore constants of a kind the same title and icon,
                // while each row keeps its own BaseType.
                case simple_restore_default:
                case simple_restore:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.simple_restore_default);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                case fully_restore:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.fully_restore_default);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case channel_restart:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.channel_restart);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reboot);
                    break;
            }

            if (deviceSetItemBean != null) {
                deviceSetItemBeans.add(deviceSetItemBean);
            }

        }

        return deviceSetItemBeans;
    }

    /**
     * Maps advanced-menu types, including usage_scenarios, lens_config, rtmp_config,
     * gb28181_config and ptz_correction, which the other two mappers have no case for.
     * deviceInfoBean is read only for the firmware red marker and may be null there. Types without
     * a case, such as osd_set, are skipped.
     */
    public List<DeviceSetItemBean> createAdvancedBean(List<BaseType> baseTypes, DeviceInfoBean deviceInfoBean) {

        List<DeviceSetItemBean> deviceSetItemBeans = new ArrayList<>();

        for (BaseType baseType : baseTypes) {

            DeviceSetItemBean deviceSetItemBean = null;

            switch (baseType) {
                case time_set:
                    String title = SeeApplication.getResourcesContext().getResources().getString(R.string.time_zone_time);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_time);
                    break;
                case firmware_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_title_up);
                    // The red marker needs a non-null bean with an empty father id, a type that
                    // DevicePkTypeUtil.isNvrDevice rejects, and a property bean that reports
                    // upgrade status. A bean with a non-empty father id therefore never gets the
                    // marker.
                    boolean isShowRed = deviceInfoBean != null && TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DevicePkTypeUtil.isNvrDevice(deviceInfoBean) && deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().isUpgradeStatus();
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_firmware, isShowRed);
                    break;
                case reset_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.restore_factory);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case reoot_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_restart);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reboot);
                    break;
                case coding_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.encode_set);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.video_flip);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video_flip);
                    break;
                case wifi_set:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.switch_wifi);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_wifi);
                    break;
                case disinfo:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.device_info_hd);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.disk_info);
                    break;
                case automatic_maintenance:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.automatic_maintenance);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.automatic_maintenance);
                    break;
                // As in createI8hBaseBean, fall-through maps both the plain and the *_default
                // restore constants to one title and icon for each kind.
                case simple_restore_default:
                case simple_restore:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.simple_restore_default);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                case fully_restore:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.fully_restore_default);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reset);
                    break;
                case channel_restart:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.channel_restart);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_reboot);
                    break;
                case usage_scenarios:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.usage_scenarios);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_usage_scenariost);
                    break;
                case lens_config:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.lens_config);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_video_flip);
                    break;
                case rtmp_config:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.rtmp_configuration);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.rtmp_icon);
                    break;
                case gb28181_config:
                    title = SeeApplication.getResourcesContext().getResources().getString(R.string.gb28181_configuration);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.gb_icon);
                    break;
                case ptz_correction:
                    // Context.getString resolves the same resource as getResources().getString, so
                    // this title comes out the same way as the others.
                    title = SeeApplication.getResourcesContext().getString(R.string.ptz_correction);
                    deviceSetItemBean = new DeviceSetItemBean(title, baseType, R.mipmap.set_ptz_correction);
                    break;
            }

            if (deviceSetItemBean != null) {
                deviceSetItemBeans.add(deviceSetItemBean);
            }

        }

        return deviceSetItemBeans;
    }

    /**
     * Builds about-page rows for the requested types, in request order. Most labels come from the
     * device_base_info string array by fixed index. device_name, deviceid and ip_address use
     * single string resources, and ICCID and SSID use literal labels. Rows whose data is missing
     * are skipped, except ip_address, which shows an empty value, and last_online, which is always
     * added. Every case reads deviceInfoBean without a null check.
     */
    public List<AboutDeviceItemBean> createAboutDeviceList(List<AboutDeviceType> aboutBeanList, DeviceInfoBean deviceInfoBean) {

        List<AboutDeviceItemBean> about4GItemBeans = new ArrayList<>();

        // The array needs at least 16 entries when device_model is requested, because index 15 is
        // read. Indexes 0, 9, 11, 13 and 14 are not read here.
        String[] strings = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.device_base_info);
        for (AboutDeviceType aboutDeviceType : aboutBeanList) {
            AboutDeviceItemBean about4GItemBean = null;

            switch (aboutDeviceType) {
                case device_name:
                    // The nickname is used when it is non-empty; otherwise the deviceName field is
                    // shown, even if that is empty too.
                    about4GItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.device_name), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.deviceName : deviceInfoBean.getDeviceNickName(), aboutDeviceType, -1, -1);
                    break;
                case device_type:
                    about4GItemBean = new AboutDeviceItemBean(strings[1], deviceInfoBean.getDeviceTypeForPKStr(), aboutDeviceType, -1, -1);
                    break;
                case device_sn:
                    // A missing property bean skips this row, and the same guard is repeated in
                    // every property-backed case below.
                    if (deviceInfoBean.getDevicePropertyBean() == null) {
                        break;
                    }
                    // The fourth argument takes an icon id. The serial-number, deviceid, ICCID and
                    // IMEI rows pass R.mipmap.copy, the operator row passes a signal icon, and the
                    // rest pass -1.
                    about4GItemBean = new AboutDeviceItemBean(strings[2], deviceInfoBean.getDevicePropertyBean().getSerialNo(), aboutDeviceType, R.mipmap.copy, -1);
                    break;
                case video_channel_no:
                    if (deviceInfoBean.getDevicePropertyBean() == null) {
                        break;
                    }
                    // Counts become text through string concatenation, so a chanNum of 4 is shown
                    // as 4.
                    about4GItemBean = new AboutDeviceItemBean(strings[3], deviceInfoBean.getDevicePropertyBean().getChanNum() + "", aboutDeviceType, -1, -1);
                    break;
                case alarm_in:
                    if (deviceInfoBean.getDevicePropertyBean() == null) {
                        break;
                    }
                    about4GItemBean = new AboutDeviceItemBean(strings[4], deviceInfoBean.getDevicePropertyBean().getAlarmInCount() + "", aboutDeviceType, -1, -1);
                    break;
                case alarm_out:
                    if (deviceInfoBean.getDevicePropertyBean() == null) {
                        break;
                    }
                    about4GItemBean = new AboutDeviceItemBean(strings[5], deviceInfoBean.getDevicePropertyBean().getAlarmOutCount() + "", aboutDeviceType, -1, -1);
                    break;
                case firmware_version:
                    if (deviceInfoBean.getDevicePropertyBean() == null) {
                        break;
                    }
                    // The version and build date are joined by one space. String concatenation
                    // turns a null part into the text null, so version A with a null date is shown
                    // as A null.
                    about4GItemBean = new AboutDeviceItemBean(strings[6], deviceInfoBean.getDevicePropertyBean().getDevVersion() + " " + deviceInfoBean.getDevicePropertyBean().getBuildDate(), aboutDeviceType, -1, -1);
                    break;
                case p2p_version:
                    if (deviceInfoBean.getDevicePropertyBean() == null) {
                        break;
                    }
                    about4GItemBean = new AboutDeviceItemBean(strings[7], deviceInfoBean.getDevicePropertyBean().getP2PVersion() + "", aboutDeviceType, -1, -1);
                    break;
                case deviceid:
                    about4GItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.device_cloud_id), deviceInfoBean.getDeviceId() + "", aboutDeviceType, R.mipmap.copy, -1);
                    break;
                case networking:
                    if (deviceInfoBean.getDevicePropertyBean() == null) {
                        break;
                    }
                    about4GItemBean = getNetWorking(deviceInfoBean.getDevicePropertyBean(), strings, aboutDeviceType);
                    break;
                case ip_address:
                    // Unlike the other property rows, ip_address always produces a row; a missing
                    // bean or an empty IP gives an empty value.
                    if (deviceInfoBean.getDevicePropertyBean() == null || TextUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getLocalIP())) {
                        about4GItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.search_lan_string11), "", aboutDeviceType, -1, -1);
                    } else {
                        about4GItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.search_lan_string11), deviceInfoBean.getDevicePropertyBean().getLocalIP(), aboutDeviceType, -1, -1);
                    }
                    break;
                case operator:
                    // The operator, ICCID and IMEI rows need an LTE config, a default net config
                    // and netType 3, the value getNetWorking labels 4G. On a wired or Wi-Fi device
                    // they are skipped even when requested.
                    if (deviceInfoBean.getDevicePropertyBean() == null || deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() != 3) {
                        break;
                    }
                    about4GItemBean = getOperator(deviceInfoBean, aboutDeviceType);
                    break;
                case ccid:
                    if (deviceInfoBean.getDevicePropertyBean() == null || deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() != 3) {
                        break;
                    }
                    // ICCID is a literal label, not localized, unlike the rows whose labels come
                    // from the string array.
                    about4GItemBean = new AboutDeviceItemBean("ICCID", deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCCID(), aboutDeviceType, R.mipmap.copy, -1);
                    break;
                case imei:
                    if (deviceInfoBean.getDevicePropertyBean() == null || deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() != 3) {
                        break;
                    }
                    about4GItemBean = new AboutDeviceItemBean(strings[10], deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getIMEI(), aboutDeviceType, R.mipmap.copy, -1);
                    break;
                case last_online:
                    // The offline time is shown as concatenation renders it, with no formatting; a
                    // null reference becomes the text null.
                    about4GItemBean = new AboutDeviceItemBean(strings[12], deviceInfoBean.getOfflineTime() + "", aboutDeviceType, -1, -1);
                    break;
                case ssid:
                    // The SSID row needs netType 2, the value getNetWorking labels WIFI, and a
                    // non-empty SSID.
                    if (deviceInfoBean.getDevicePropertyBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() == null || deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() != 2 || TextUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getSSID())) {
                        break;
                    }
                    about4GItemBean = new AboutDeviceItemBean("SSID", deviceInfoBean.getDevicePropertyBean().getSSID(), aboutDeviceType, -1, -1);
                    break;
                case device_model:
                    // Skipped when the model text is null or empty, so lists that request it still
                    // work for devices that don't report a model.
                    if (deviceInfoBean.getDevicePropertyBean() == null || TextUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getDeviceModel())) {
                        break;
                    }
                    about4GItemBean = new AboutDeviceItemBean(strings[15], deviceInfoBean.getDevicePropertyBean().getDeviceModel(), aboutDeviceType, -1, -1);
                    break;
            }

            // Skipped types leave no gap, so the result can be shorter than aboutBeanList.
            if (about4GItemBean != null) {
                about4GItemBeans.add(about4GItemBean);
            }

        }

        return about4GItemBeans;
    }

    /**
     * Builds the operator row. The service-info text is compared with three literal carrier names,
     * each mapped to its own localized string. Any other value, null included, gives the
     * no_information string. The LTE bean is read without checks, so the caller must confirm it
     * exists first, as the operator case does.
     */
    private AboutDeviceItemBean getOperator(DeviceInfoBean deviceInfoBean, AboutDeviceType aboutDeviceType) {
        String operator;
        if ("中国移动".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
            operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_mobile);
        } else if ("中国电信".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
            operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_telecom);
        } else if ("中国联通".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
            operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_unicom);
        } else {
            operator = SeeApplication.getResourcesContext().getResources().getString(R.string.no_information);
        }

        // Signal strength picks an icon in bands of 20: 0-19 gives intensity5, 20-39 intensity4,
        // 40-59 intensity3, 60-79 intensity2, and 80 or more, or any negative value, gives
        // intensity1. For example, 45 falls in the 40-59 band and gets signal_intensity3_black_4g.
        int signalStrength = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getSignalStrength();
        int rediId;

        if (signalStrength >= 0 && signalStrength < 20) {
            rediId = R.mipmap.signal_intensity5_black_4g;
        } else if (signalStrength >= 20 && signalStrength < 40) {
            rediId = R.mipmap.signal_intensity4_black_4g;
        } else if (signalStrength >= 40 && signalStrength < 60) {
            rediId = R.mipmap.signal_intensity3_black_4g;
        } else if (signalStrength >= 60 && signalStrength < 80) {
            rediId = R.mipmap.signal_intensity2_black_4g;
        } else {
            rediId = R.mipmap.signal_intensity1_black_4g;
        }
        // The signal icon goes in the fourth argument, where other rows put R.mipmap.copy or -1.
        return new AboutDeviceItemBean(SeeApplication.getResourcesContext().getString(R.string.network_operator), operator, aboutDeviceType, rediId, -1);
    }

    /**
     * Labels the connection type with strings[8]. netType 1 gives the localized wired string, 2
     * gives WIFI and 3 gives 4G. Any other value, a null bean or a null net config keeps the
     * disk_state_unknown string.
     */
    private AboutDeviceItemBean getNetWorking(DevicePropertyBean devicePropertyBean, String[] strings, AboutDeviceType aboutDeviceType) {
        String networking = SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_unknown);
        if (devicePropertyBean != null && devicePropertyBean.getNetDefaultConfigBean() != null) {
            switch (devicePropertyBean.getNetDefaultConfigBean().getNetType()) {
                case 1:
                    networking = SeeApplication.getResourcesContext().getResources().getString(R.string.wired);
                    break;
                case 2:
                    networking = "WIFI";
                    break;
                case 3:
                    networking = "4G";
                    break;
            }
        }

        return new AboutDeviceItemBean(strings[8], networking, aboutDeviceType, -1, -1);
    }

    /**
     * Twelve about types, with no networking, operator, ICCID, IMEI or SSID rows; ip_address and
     * last_online end the list.
     */
    public List<AboutDeviceType> creatAboutOtherEnum() {

        List<AboutDeviceType> aboutBeanList = new ArrayList<>();

        aboutBeanList.add(AboutDeviceType.device_name);
        aboutBeanList.add(AboutDeviceType.device_model);
        aboutBeanList.add(AboutDeviceType.device_type);
        aboutBeanList.add(AboutDeviceType.device_sn);
        aboutBeanList.add(AboutDeviceType.video_channel_no);
        aboutBeanList.add(AboutDeviceType.alarm_in);
        aboutBeanList.add(AboutDeviceType.alarm_out);
        aboutBeanList.add(AboutDeviceType.firmware_version);
        aboutBeanList.add(AboutDeviceType.p2p_version);
        aboutBeanList.add(AboutDeviceType.deviceid);
        aboutBeanList.add(AboutDeviceType.ip_address);
        aboutBeanList.add(AboutDeviceType.last_online);

        return aboutBeanList;
    }

    /**
     * The base about list plus networking, operator, ICCID and IMEI, inserted after deviceid. The
     * last three are still dropped at mapping time unless netType is 3.
     */
    public List<AboutDeviceType> creatAbout4GEnum() {

        List<AboutDeviceType> aboutBeanList = new ArrayList<>();

        aboutBeanList.add(AboutDeviceType.device_name);
        aboutBeanList.add(AboutDeviceType.device_model);
        aboutBeanList.add(AboutDeviceType.device_type);
        aboutBeanList.add(AboutDeviceType.device_sn);
        aboutBeanList.add(AboutDeviceType.video_channel_no);
        aboutBeanList.add(AboutDeviceType.alarm_in);
        aboutBeanList.add(AboutDeviceType.alarm_out);
        aboutBeanList.add(AboutDeviceType.firmware_version);
        aboutBeanList.add(AboutDeviceType.p2p_version);
        aboutBeanList.add(AboutDeviceType.deviceid);
        aboutBeanList.add(AboutDeviceType.networking);
        aboutBeanList.add(AboutDeviceType.operator);
        aboutBeanList.add(AboutDeviceType.ccid);
        aboutBeanList.add(AboutDeviceType.imei);
        aboutBeanList.add(AboutDeviceType.ip_address);
        aboutBeanList.add(AboutDeviceType.last_online);
        return aboutBeanList;
    }

    /**
     * The base about list plus networking and ssid, inserted after deviceid. The SSID row is
     * dropped at mapping time unless netType is 2 and an SSID is set.
     */
    public List<AboutDeviceType> creatAboutWifiEnum() {

        List<AboutDeviceType> aboutBeanList = new ArrayList<>();

        aboutBeanList.add(AboutDeviceType.device_name);
        aboutBeanList.add(AboutDeviceType.device_model);
        aboutBeanList.add(AboutDeviceType.device_type);
        aboutBeanList.add(AboutDeviceType.device_sn);
        aboutBeanList.add(AboutDeviceType.video_channel_no);
        aboutBeanList.add(AboutDeviceType.alarm_in);
        aboutBeanList.add(AboutDeviceType.alarm_out);
        aboutBeanList.add(AboutDeviceType.firmware_version);
        aboutBeanList.add(AboutDeviceType.p2p_version);
        aboutBeanList.add(AboutDeviceType.deviceid);
        aboutBeanList.add(AboutDeviceType.networking);
        aboutBeanList.add(AboutDeviceType.ssid);
        aboutBeanList.add(AboutDeviceType.ip_address);
        aboutBeanList.add(AboutDeviceType.last_online);
        return aboutBeanList;
    }

    /**
     * Identifies a settings row. Builders put these constants in ordered lists, the mappers pick a
     * title and icon for each constant, and the alarm helpers produce the smart_* constants. The
     * switches here match by constant, so reordering the declarations changes no mapping in this
     * class.
     */
    public enum BaseType {
        /**
         * 设备昵称
         */
        device_name_set,
        /**
         * OSD叠加
         */
        osd_set,
        /**
         * 图像调节
         */
        image_set,
        /**
         * 灯光设置
         */
        light_set,
        /**
         * 声音设置
         */
        sound_set,
        /**
         * 行驶状态输出设置
         */
        drive_set,
        /**
         * 视频设置
         */
        video_set,
        /**
         * 推送设置
         */
        push_set,
        /**
         * 关于设备
         */
        about_device,
        /**
         * 时区时间
         */
        time_set,
        /**
         * 固件升级
         */
        firmware_set,
        /**
         * 恢复出厂设置
         */
        reset_set,
        /**
         * 重启设备
         */
        reoot_set,
        /**
         * 编码设置
         */
        coding_set,
        /**
         * 画面翻转设置
         */
        video_flip_set,
        /**
         * 云台翻转设置
         */
        ptz_flip_set,
        /**
         * WIFI设置
         */
        wifi_set,
        /**
         * 设备密码
         */
        device_password,
        /**
         * 告警推送开关
         */
        push_switch,
        push_config,
        push_time,
        electric_vehicle_config,
        humanoid_configuration,
        /**
         * 硬盘信息
         */
        disinfo,
        /**
         * 智能告警
         */
        intelligent_set,
        /**
         * 智能配置
         */
        smart_comfig_set,
        /**
         * 高级配置
         */
        advanced_set,
        /**
         * 简易恢复默认设置
         */
        simple_restore_default,
        /**
         * 完全恢复默认设置
         */
        fully_restore_default,
        /**
         * 智能告警移动侦测
         */
        smart_motiondetect,
        /**
         * 智能告警区域遮挡
         */
        smart_videohide,
        /**
         * 智能告警人形检测
         */
        smart_persondetect,
        /**
         * 智能告警区域入侵
         */
        smart_regionalinvasion,
        /**
         * 智能告警越过警戒线
         */
        smart_detectwire,
        /**
         * 智能告警人员滞留
         */
        smart_personstaying,
        /**
         * 智能告警人员离岗
         */
        smart_detectabsent,
        /**
         * 智能告警非法停车
         */
        smart_parkingviolation,
        /**
         * 智能告警车辆逆行
         */
        smart_retrograde,
        /**
         * 通道信息
         */
        channel_info,
        /**
         * 简易恢复默认设置
         */
        simple_restore,
        /**
         * 完全恢复默认设置
         */
        fully_restore,
        /**
         * 通道重启
         */
        channel_restart,
        /**
         * 通道管理
         */
        channel_manage,

        /**
         * 视频管理
         */
        video_manage,

        /**
         * 镜头设定
         */
        lens_config,

        /**
         * 光线策略
         */
        light_strategy,


        /**
         * Produced by creatAlarmTypeEnum from the SmartAlarm string.
         */
        smart_smartalarm,
        /**
         * Produced by creatAlarmTypeEnum from the PersonConfig string.
         */
        smart_personconfig,
        /**
         * Produced by creatAlarmTypeEnum from the ElectricVehicleConfig string.
         */
        smart_electricvehicleconfig,
        /**
         * Produced by creatAlarmTypeEnum from the AlarmIn string.
         */
        smart_alarm_in,

        smart_alarm_in_parameter,

        /**
         * 设备转移
         */
        device_transfer,

        /**
         * rtmp配置
         */
        rtmp_config,

        /**
         * gb28181
         */
        gb28181_config,

        /**
         * 自动维护
         */
        automatic_maintenance,

        /**
         * 使用场景
         */
        usage_scenarios,

        /**
         * 云台校正
         */
        ptz_correction
    }

    /**
     * Identifies an about-page row. createAboutDeviceList picks the label and value for each
     * constant, and the creatAbout*Enum builders fix the order.
     */
    public enum AboutDeviceType {
        /**
         * 设备名称
         */
        device_name,
        /**
         * 设备类型
         */
        device_type,
        /**
         * 设备序列号
         */
        device_sn,
        /**
         * 视频通道号
         */
        video_channel_no,
        /**
         * 报警输入
         */
        alarm_in,
        /**
         * 报警输出
         */
        alarm_out,
        /**
         * 固件版本
         */
        firmware_version,
        /**
         * P2P版本
         */
        p2p_version,
        /**
         * 设备ID
         */
        deviceid,
        /**
         * 联网方式
         */
        networking,
        /**
         * ip地址
         */
        ip_address,
        /**
         * ICCID
         */
        ccid,
        /**
         * imei
         */
        imei,
        /**
         * 最近在线
         */
        last_online,

        channel_number,

        front_end_device_serial_number,

        hardware_version_number,

        software_version_number,

        system_manufacturer,

        /**
         * Requested second in every creatAbout*Enum list; its label is strings[15], and the row is
         * skipped when no model is reported.
         */
        device_model,

        /**
         * Its row is built by getOperator and appears only for netType 3 with an LTE config
         * present.
         */
        operator,

        /**
         * Its row uses the literal label SSID and appears only for netType 2 with a non-empty
         * SSID.
         */
        ssid
    }
}
