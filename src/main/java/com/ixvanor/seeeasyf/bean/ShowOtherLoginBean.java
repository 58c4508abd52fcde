/*
 * Holds three Bindable flags for data binding, one each for the WX, one-click and phone sign-in
 * options.
 */
package com.ixvanor.seeeasyf.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ShowOtherLoginBean extends BaseObservable {

    @Bindable
    boolean showWX;
    @Bindable
    boolean showOneClick;
    @Bindable
    boolean showPhone;

    /**
     * Leaves all three flags false.
     */
    public ShowOtherLoginBean() {
        super();
    }

    public ShowOtherLoginBean(boolean wx, boolean oneClick, boolean phone) {
        super();
        setShowWX(wx);
        setShowOneClick(oneClick);
        setShowPhone(phone);
    }

    public boolean isShowOneClick() {
        return showOneClick;
    }

    public boolean isShowPhone() {
        return showPhone;
    }

    public boolean isShowWX() {
        return showWX;
    }

    /**
     * These setters only store the value and raise no change notification, so views bound earlier
     * do not refresh from them.
     */
    public void setShowOneClick(boolean showOneClick) {
        this.showOneClick = showOneClick;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
    }

    public void setShowWX(boolean showWX) {
        this.showWX = showWX;
    }
}
