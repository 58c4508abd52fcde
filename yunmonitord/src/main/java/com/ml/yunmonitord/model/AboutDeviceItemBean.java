/*
 * Observable row model for a device "about" list: title, text, a right-side image resource, a type
 * tag, and a switch state that is the only field data binding watches.
 */
package com.ml.yunmonitord.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;

public class AboutDeviceItemBean  extends BaseObservable {

    private int rightImage;
    private String title;
    private String context;
    private DeviceSetNewFragmentHelp.AboutDeviceType type;
    @Bindable
    private int switchState;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getRightImage() {
        return rightImage;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }




    public int getSwitchState() {
        return switchState;
    }

    /**
     * Only this setter notifies observers. Changes to the other fields show up in bound views only
     * after the item is bound again.
     */
    public void setSwitchState(int switchState) {
        this.switchState = switchState;
        // generated data binding id of switchState
        notifyPropertyChanged(135);
    }

    public DeviceSetNewFragmentHelp.AboutDeviceType getType() {
        return type;
    }

    public void setType(DeviceSetNewFragmentHelp.AboutDeviceType type) {
        this.type = type;
    }

    /**
     * Assigns the fields directly, so the starting switchState raises no change notification.
     */
    public AboutDeviceItemBean(String title, String context, DeviceSetNewFragmentHelp.AboutDeviceType type, int rightImage, int switchState) {
        this.title = title;
        this.context = context;
        this.type = type;
        this.rightImage = rightImage;
        this.switchState = switchState;
    }
}
