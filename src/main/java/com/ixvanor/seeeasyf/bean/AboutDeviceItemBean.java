/*
 * Describes one row of the device information list: a title, body text, a row type from
 * DeviceSetFragmentHelp.AboutDeviceType, a right-side image resource and a switch state. Only the
 * switch state is observable. A bound row therefore refreshes by itself only when that value
 * changes, because the other setters update their field without notifying.
 */
package com.ixvanor.seeeasyf.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

public class AboutDeviceItemBean extends BaseObservable {

    private String title;
    private String context;
    private DeviceSetFragmentHelp.AboutDeviceType type;
    private int rightImage;

    @Bindable
    private int switchState;

    public AboutDeviceItemBean(String title,
                               String context,
                               DeviceSetFragmentHelp.AboutDeviceType type,
                               int rightImage,
                               int switchState) {
        this.title = title;
        this.context = context;
        this.type = type;
        this.rightImage = rightImage;
        // Assigned directly, without a notification, because no observer can be attached before
        // construction finishes.
        this.switchState = switchState;
    }

    public String getContext() {
        return context;
    }

    public int getRightImage() {
        return rightImage;
    }

    public int getSwitchState() {
        return switchState;
    }

    public String getTitle() {
        return title;
    }

    public DeviceSetFragmentHelp.AboutDeviceType getType() {
        return type;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    /**
     * Notifies binding so that a bound switch redraws with the new state.
     */
    public void setSwitchState(int switchState) {
        this.switchState = switchState;
        notifyPropertyChanged(223);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DeviceSetFragmentHelp.AboutDeviceType type) {
        this.type = type;
    }
}
