/*
 * Builds the rows of a smart-alarm detail settings screen and turns their stored values into
 * display text. creatTypeList decides which row types apply to an alarm kind and in what order.
 * creatSmartConfigItemBean walks that type list and fills each row from an AlarmGeneralConfigBean,
 * taking labels from the smart_item string array. The formatting methods then turn raw values into
 * localized text. A static prompt-voice list is shared state: until setPromptVoiceList stores a
 * non-null list, voiceId returns an empty string for every id. All text is read through
 * SeeApplication.getResourcesContext().
 */
package com.ixvanor.seeeasyf.viewhelp;

import androidx.databinding.ObservableField;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmGeneralConfigBean;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.SmartConfigItemBean;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.util.ArrayList;
import java.util.List;

public class SmartConfigDetailedHelp {

    /**
     * Static, so one list is shared by every caller of voiceId; it stays null until
     * setPromptVoiceList is called.
     */
    static List<AudioCfgLinkConfigPersonBean.Audio> promptVoiceList;

    /**
     * The order of the returned list is the display order. There are three branches: the
     * alarm-input kind gets one parameter row, the alarm-input parameter kind gets four detail
     * rows, and every other kind is built up by the isAddd predicates. For example,
     * smart_detectabsent yields enable, sensitivity, leave time, minimum people on duty, sleep
     * detection, overlay frame, set area and the three linkage rows, which makes 10 rows.
     */
    public static List<SmartConfigItemBean.Type> creatTypeList(DeviceSetFragmentHelp.BaseType smartAlarmDetailType) {
        List<SmartConfigItemBean.Type> list = new ArrayList<>();
        if (smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_alarm_in) {
            list.add(SmartConfigItemBean.Type.type_alarm_in_parameter);
        } else if (smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_alarm_in_parameter) {
            list.add(SmartConfigItemBean.Type.type_serial_number);
            list.add(SmartConfigItemBean.Type.type_enable);
            list.add(SmartConfigItemBean.Type.type_name);
            list.add(SmartConfigItemBean.Type.type_trigger_level);
            // Returning here means the parameter page never gets the three linkage rows appended
            // below.
            return list;
        } else {
            list.add(SmartConfigItemBean.Type.type_enable);
            // Exactly one of these two rows is added. smart_persondetect gets the minimum humanoid
            // pixel row instead of sensitivity, and every other kind gets sensitivity.
            list.add(isAdddMinHumanoidPixels(smartAlarmDetailType) ? SmartConfigItemBean.Type.type_min_humanoid_pixels : SmartConfigItemBean.Type.type_sensitivity);

            if (isAdddEtectionTarget(smartAlarmDetailType)) {
                list.add(SmartConfigItemBean.Type.type_detection_target);
            }

            if (isAdddLengthStay(smartAlarmDetailType)) {
                list.add(SmartConfigItemBean.Type.type_length_stay);
            }
            if (isAdddLeave(smartAlarmDetailType)) {
                list.add(SmartConfigItemBean.Type.type_leave_time);
                list.add(SmartConfigItemBean.Type.type_min_number_people_duty);
                list.add(SmartConfigItemBean.Type.type_sleep_detection);
            }

            if (isAdddViolationTime(smartAlarmDetailType)) {
                list.add(SmartConfigItemBean.Type.type_violation_ime);
            }

            // humanoid tracking and track zoom only for regional invasion
            if (smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion) {
                list.add(SmartConfigItemBean.Type.type_enable_humanoid_tracking);
                list.add(SmartConfigItemBean.Type.type_enable_track_zoom);
            }

            if (isAddVideoStreamOverlayDetectionFrame(smartAlarmDetailType)) {
                list.add(SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame);
            }
            // In the default branch, set area always comes right before the linkage rows.
            list.add(SmartConfigItemBean.Type.type_set_area);
        }
        // Reached by smart_alarm_in and by the default branch. For smart_alarm_in the result is
        // the parameter row followed by these three rows, four in all.
        list.add(SmartConfigItemBean.Type.type_general_linkage_set);
        list.add(SmartConfigItemBean.Type.type_lighting_linkage_set);
        list.add(SmartConfigItemBean.Type.type_sound_linkage_set);
        return list;
    }

    private static boolean isAdddLengthStay(DeviceSetFragmentHelp.BaseType smartAlarmDetailType) {
        return smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_personstaying;
    }

    private static boolean isAdddViolationTime(DeviceSetFragmentHelp.BaseType smartAlarmDetailType) {
        return smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_parkingviolation;
    }

    private static boolean isAdddEtectionTarget(DeviceSetFragmentHelp.BaseType smartAlarmDetailType) {
        return smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                || smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_detectwire;
    }

    private static boolean isAdddMinHumanoidPixels(DeviceSetFragmentHelp.BaseType smartAlarmDetailType) {
        return smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_persondetect;
    }

    private static boolean isAdddLeave(DeviceSetFragmentHelp.BaseType smartAlarmDetailType) {
        return smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_detectabsent;
    }

    /**
     * smart_persondetect is not in this set, so person detection gets no overlay row.
     * smart_retrograde gets this row but none of the other optional rows.
     */
    private static boolean isAddVideoStreamOverlayDetectionFrame(DeviceSetFragmentHelp.BaseType smartAlarmDetailType) {
        return smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                || smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_detectwire
                || smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_personstaying
                || smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                || smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                || smartAlarmDetailType == DeviceSetFragmentHelp.BaseType.smart_retrograde;
    }

    /**
     * Labels are taken by fixed index from the smart_item array, and arr[17] is read, so the array
     * needs at least 18 entries. Each row's value comes from bean, so bean must not be null. A
     * type with no matching branch below adds no row. The result follows typeList order, except
     * where rows are skipped or the loop stops early.
     */
    public static List<SmartConfigItemBean> creatSmartConfigItemBean(List<SmartConfigItemBean.Type> typeList, AlarmGeneralConfigBean bean) {
        List<SmartConfigItemBean> list = new ArrayList<>();
        String[] arr =SeeApplication.getResourcesContext().getResources().getStringArray(R.array.smart_item);
        for (SmartConfigItemBean.Type type : typeList) {
            if (type == SmartConfigItemBean.Type.type_enable) {
                // With no alarm inputs, the enable value comes from the bean itself. Otherwise it
                // comes from the input at getSelectedAlarmIn(), and that index must lie inside the
                // list.
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    list.add(new SmartConfigItemBean(type, arr[0], bean.getEnable()));
                    // A disabled alarm (0) stops the loop, so no rows after enable appear. In the
                    // default branch enable comes first, so the screen then shows only that one
                    // row.
                    if (bean.getEnable() == 0) {
                        return list;
                    }
                } else {
                    SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[0],
                            bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getEnable());
                    list.add(smartConfigItemBean);
                }
            } else if (type == SmartConfigItemBean.Type.type_min_humanoid_pixels) {//最小人体像素
                // Uses its own string resource rather than the smart_item array. The integer value
                // is turned into text by concatenation.
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, SeeApplication.getResourcesContext().getString(R.string.smart_string_person_min), bean.getMinSize() + "");
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_sensitivity) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[1], bean.getSensitivity() + "");
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_set_area) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[2]);
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_general_linkage_set) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[3]);
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_lighting_linkage_set) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[4]);
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_sound_linkage_set) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[5]);
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_detection_target) {
                // This row carries two values, the car target flag and the people target flag, so
                // that both can be shown together.
                list.add(new SmartConfigItemBean(type, arr[6], bean.getTargetTypeCar(), bean.getTargetTypePeople()));
            } else if (type == SmartConfigItemBean.Type.type_enable_humanoid_tracking) {
                list.add(new SmartConfigItemBean(type, arr[17], bean.getPersonTrack()));
            } else if (type == SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[7], bean.getRectOnVideo());
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_length_stay) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[8], bean.getStayTime()+"");
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_leave_time) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[9], bean.getAbsentTime()+"");
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_min_number_people_duty) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[10], bean.getMinPresentNumber()+"");
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_violation_ime) {

                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[12], bean.getParkingTime()+"");
                list.add(smartConfigItemBean);

            } else if (type == SmartConfigItemBean.Type.type_alarm_in_parameter) {
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[13]);
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_serial_number) {
                // The serial number, name and trigger level rows are each skipped when there are
                // no alarm inputs, because they read the selected input.
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    continue;
                }
                // The number is turned into text here; itemFormatToString does not reformat serial
                // numbers.
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[14], bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getNo() + "");
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_name) {
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    continue;
                }
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[15], bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getName());
                list.add(smartConfigItemBean);
            } else if (type == SmartConfigItemBean.Type.type_trigger_level) {
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    continue;
                }
                // The trigger mode is stored as text, such as "0". itemFormatToString later maps
                // it to normally open or normally closed.
                SmartConfigItemBean smartConfigItemBean = new SmartConfigItemBean(type, arr[16], bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getTriggerMode() + "");
                list.add(smartConfigItemBean);

            } else if (type == SmartConfigItemBean.Type.type_enable_track_zoom) {
                // A track zoom value of -1 drops this row; any other value is shown.
                if(bean.getTrackZoom()==-1){
                    continue;
                }
                // The label comes from the target_zoom string rather than the smart_item array.
                list.add(new SmartConfigItemBean(type,SeeApplication.getResourcesContext().getResources().getString(R.string.target_zoom) , bean.getTrackZoom()));
            }


        }
        return list;
    }


    public static boolean showDetectionTarget(SmartConfigItemBean.Type type) {
        return type == SmartConfigItemBean.Type.type_detection_target;
    }

    /**
     * Only type 2 gets the seconds unit appended. For example, (2, "5") returns "5" followed by
     * the second string, and any other type returns value unchanged.
     */
    public static String stringFormatToLink(int type, String value) {
        if (type == 2) {
            return value + SeeApplication.getResourcesContext().getResources().getString(R.string.second);
        }
        return value;
    }

    /**
     * Puts the preset label before the field's value. By Java string concatenation, an empty field
     * adds the text "null".
     */
    public static String addPtzName(ObservableField<String> observableField) {
        return SeeApplication.getResourcesContext().getResources().getString(R.string.preset) + observableField.get();
    }

    /**
     * Maps a row's stored text to what the screen shows. Sensitivity "1" gives low and "2" gives
     * middle; anything else, including "3" or null, gives high. Minimum people gets a people
     * suffix, and the three time rows get a seconds suffix. Trigger level "0" gives normally open,
     * and any other value gives normally closed. All other types are returned unchanged.
     */
    public static String itemFormatToString(SmartConfigItemBean.Type type, String string) {
        if (type == SmartConfigItemBean.Type.type_sensitivity) {
            // The literal comes first in this comparison, so a null string falls through to high
            // instead of throwing.
            if ("1".equals(string)) {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.low);
            }
            if ("2".equals(string)) {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.middle);
            }
            return SeeApplication.getResourcesContext().getResources().getString(R.string.high);
        } else if (type == SmartConfigItemBean.Type.type_min_number_people_duty) {
            return string + SeeApplication.getResourcesContext().getResources().getString(R.string.people);
        } else if (type == SmartConfigItemBean.Type.type_violation_ime||type == SmartConfigItemBean.Type.type_length_stay
                 ||type == SmartConfigItemBean.Type.type_leave_time) {
            return string + SeeApplication.getResourcesContext().getResources().getString(R.string.second);
        } else if (type == SmartConfigItemBean.Type.type_trigger_level) {
            if ("0".equals(string)) {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open);
            }
            return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
        } else {
            return string;
        }
    }

    /**
     * Value 2 selects alarm_config_string14 and 3 selects alarm_config_string15; every other value
     * selects alarm_config_string13. The field must hold a value, because each comparison unboxes
     * the Integer.
     */
    public static String getArmTime(ObservableField<Integer> day) {
        if (day.get() == 2) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string14);
        } else if (day.get() == 3) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string15);
        } else {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string13);
        }
    }

    /**
     * Stores the given list reference as is. Later changes made to that list are seen by voiceId,
     * and passing null makes voiceId return "" again.
     */
    public static void setPromptVoiceList(List<AudioCfgLinkConfigPersonBean.Audio> promptVoiceList) {
        SmartConfigDetailedHelp.promptVoiceList = promptVoiceList;
    }

    /**
     * Returns "" whenever the list is null, even for id 8. With a list set, id 8 maps to the
     * custom voice label before any search. Other ids are matched by a linear search, and the name
     * of the first audio with an equal id is returned; no match gives "".
     */
    public static String voiceId(ObservableField<Integer> id) {
        if (promptVoiceList != null) {
            // The custom id is checked first, so an entry in the list with id 8 never supplies its
            // own name.
            if (id.get() == 8) {
                return SeeApplication.getResourcesContext().getString(R.string.custom_voice);
            }
            for (AudioCfgLinkConfigPersonBean.Audio audio : promptVoiceList) {
                if (id.get() == audio.getId()) {
                    return audio.getName();
                }
            }
        }
        return "";
    }
    
}
