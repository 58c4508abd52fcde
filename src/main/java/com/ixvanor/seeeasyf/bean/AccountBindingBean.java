/*
 * Observable account-link entry holding an icon resource, a title, a status and a type, where
 * every setter notifies binding observers with that property's id.
 */
package com.ixvanor.seeeasyf.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AccountBindingBean extends BaseObservable {
    @Bindable
    String title;
    @Bindable
    String type;
    @Bindable
    int icon;
    @Bindable
    int status;

    /**
     * Goes through the setters, so each value fires a change notification. The arguments come as
     * icon, title, status, type, while the assignments run in a different order.
     */
    public AccountBindingBean(int icon, String title, int status, String type) {
        setIcon(icon);
        setType(type);
        setStatus(status);

        setTitle(title);

    }

    public int getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        notifyPropertyChanged(89);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(213);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(240);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(250);
    }
}
