/*
 * Describes one row of a settings list: a kind from the Type enum, a left title, and which
 * right-side widget to show, whether an arrow, a text or an on/off value. Each constructor presets
 * the three show flags and the right-side values for one row layout. Only rightString and swich
 * notify bound views when they change.
 */
package com.ixvanor.seeeasyf.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SmartConfigItemBean extends BaseObservable {
    /**
     * The kinds of setting row; the class stores the chosen value and never branches on it.
     */
    public enum Type {
        type_enable,
        type_sensitivity,
        type_min_humanoid_pixels,
        type_set_area,

        type_general_linkage_set,
        type_lighting_linkage_set,
        type_sound_linkage_set,
        type_detection_target,

        type_video_stream_overlay_detection_frame,
        type_length_stay,
        type_leave_time,

        type_min_number_people_duty,
        type_sleep_detection,
        type_violation_ime,
        type_alarm_in_parameter,
        type_serial_number,
        type_name,
        type_trigger_level,
        type_enable_humanoid_tracking,
        type_enable_track_zoom;
    }

    Type type;
    String leftTitle;
    boolean showRightArrow;
    boolean showRightString;
    /**
     * The constructors set the three show flags, and their setters raise no change notification.
     */
    boolean showRightSwich;
    @Bindable
    String rightString;
    @Bindable
    int swich;
    /**
     * Of the constructors, only the four-argument one sets switchCar and switchPeople; the others
     * leave them at 0.
     */
    int switchCar;
    int switchPeople;


    public SmartConfigItemBean() {
        super();
    }

    /**
     * 默认通用设置--箭头
     *
     * @param type
     * @param leftTitle
     */
    public SmartConfigItemBean(Type type, String leftTitle) {
        super();
        setType(type);
        setLeftTitle(leftTitle);
        // Only the arrow shows. swich and rightString are still reset to 0 and empty, which raises
        // their notifications.
        setShowRightArrow(true);
        setShowRightString(false);
        setShowRightSwich(false);
        setSwich(0);
        setRightString("");
    }

    //右边开关
    public SmartConfigItemBean(Type type, String leftTitle, int open) {
        super();
        setType(type);
        setLeftTitle(leftTitle);
        // Switch row: only the switch shows, and open becomes its value. Nothing limits open to 0
        // or 1.
        setShowRightArrow(false);
        setShowRightString(false);
        setShowRightSwich(true);
        setSwich(open);
        setRightString("");
    }


    //右边开关
    public SmartConfigItemBean(Type type, String leftTitle, int openCar, int openPeople) {
        super();
        setType(type);
        setLeftTitle(leftTitle);
        setShowRightArrow(false);
        setShowRightString(false);
        // All three right-side widgets are hidden. The row's state is held in switchCar and
        // switchPeople instead of swich, which stays 0.
        setShowRightSwich(false);
        setSwich(0);
        setRightString("");
        setSwitchCar(openCar);
        setSwitchPeople(openPeople);
    }


    //右边文本
    public SmartConfigItemBean(Type type, String leftTitle, String rightString) {
        super();
        setType(type);
        setLeftTitle(leftTitle);
        // Text row: both the arrow and the text show, with rightString as the text.
        setShowRightArrow(true);
        setShowRightString(true);
        setShowRightSwich(false);
        setSwich(0);
        setRightString(rightString);
    }

    /**
     * type
     * leftTitle
     * showRightArrow
     * showRightSwich
     * showRightString
     * rightString
     * open
     */
    public SmartConfigItemBean(Type type, String leftTitle, boolean showRightArrow, boolean showRightSwich, boolean showRightString, String rightString, int open) {
        // Sets each field from its argument with no cross-check, so any combination of show flags
        // is possible, including none or all three.
        super();
        setType(type);
        setLeftTitle(leftTitle);
        setShowRightArrow(showRightArrow);
        setShowRightSwich(showRightSwich);
        setShowRightString(showRightString);
        setSwich(open);
        setRightString(rightString);
    }


    public String getLeftTitle() {
        return leftTitle;
    }

    public String getRightString() {
        return rightString;
    }

    public int getSwich() {
        return swich;
    }

    public int getSwitchCar() {
        return switchCar;
    }

    public int getSwitchPeople() {
        return switchPeople;
    }

    public Type getType() {
        return type;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public boolean isShowRightString() {
        return showRightString;
    }

    public boolean isShowRightSwich() {
        return showRightSwich;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setRightString(String rightString) {
        this.rightString = rightString;
        // Raises the change notification for rightString so bound views update. Every constructor
        // calls this, so building a row also notifies.
        notifyPropertyChanged(157);
    }

    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public void setShowRightString(boolean showRightString) {
        this.showRightString = showRightString;
    }

    public void setShowRightSwich(boolean showRightSwich) {
        this.showRightSwich = showRightSwich;
    }

    public void setSwich(int open) {
        this.swich = open;
        // Raises the change notification for swich. Every constructor calls this; the arrow, text
        // and four-argument ones pass 0.
        notifyPropertyChanged(222);
    }

    public void setSwitchCar(int openCar) {
        this.switchCar = openCar;
    }

    public void setSwitchPeople(int openPeople) {
        this.switchPeople = openPeople;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
