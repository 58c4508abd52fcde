/*
 * Declares the view handles and two bindable data variables for a large device-list item layout,
 * and leaves the setters to a subclass. The constructor receives each view already looked up and
 * keeps it in a public final field, so callers reach the views directly. getInfo and
 * getInfoProperty return whatever the subclass's setters last stored in the protected fields.
 * Every static inflate and bind overload leads to the same layout resource, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;

public abstract class DeviceListItemBigLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout alarm;
    @NonNull
    public final ImageView alarm1;
    @NonNull
    public final TextView alarmTv;
    @NonNull
    public final ImageView alarmread;
    @NonNull
    public final TextView deivceNickName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deviceArm;
    @NonNull
    public final ImageView deviceType;
    @NonNull
    public final ImageView offlineBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView offlineTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout offlineTimeLy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView offlineTimeTv;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView play2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playback;
    @NonNull
    public final ImageView playback1;
    @NonNull
    public final TextView playbackTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout service;
    @NonNull
    public final ImageView service1;
    @NonNull
    public final TextView serviceTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout set;
    @NonNull
    public final ImageView set1;
    @NonNull
    public final TextView setTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout share;
    @NonNull
    public final ImageView share1;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final TextView viewHelp;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout yun;
    @NonNull
    public final ImageView yun1;
    @NonNull
    public final ImageView yunIm;
    @NonNull
    public final TextView yunTv;
    @Bindable
    protected DeviceInfoBean mInfo;
    /**
     * Assigned by the subclass in setInfoProperty and read back through getInfoProperty.
     */
    @Bindable
    protected DevicePropertyBean mInfoProperty;

    /**
     * _localFieldCount is handed to the base as the number of observable slots the subclass
     * tracks. Views are assigned by position, so callers must pass them in exactly this parameter
     * order.
     */
    protected DeviceListItemBigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout alarm
        , ImageView alarm1
        , TextView alarmTv
        , ImageView alarmread
        , TextView deivceNickName
        , androidx.appcompat.widget.AppCompatImageView deviceArm
        , ImageView deviceType
        , ImageView offlineBg
        , androidx.appcompat.widget.AppCompatTextView offlineTime
        , androidx.constraintlayout.widget.ConstraintLayout offlineTimeLy
        , androidx.appcompat.widget.AppCompatTextView offlineTimeTv
        , ImageView play
        , ImageView play2
        , androidx.constraintlayout.widget.ConstraintLayout playback
        , ImageView playback1
        , TextView playbackTv
        , androidx.constraintlayout.widget.ConstraintLayout service
        , ImageView service1
        , TextView serviceTv
        , androidx.constraintlayout.widget.ConstraintLayout set
        , ImageView set1
        , TextView setTv
        , androidx.constraintlayout.widget.ConstraintLayout share
        , ImageView share1
        , TextView shareTv
        , TextView viewHelp
        , androidx.constraintlayout.widget.ConstraintLayout yun
        , ImageView yun1
        , ImageView yunIm
        , TextView yunTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarm = alarm;
        this.alarm1 = alarm1;
        this.alarmTv = alarmTv;
        this.alarmread = alarmread;
        this.deivceNickName = deivceNickName;
        this.deviceArm = deviceArm;
        this.deviceType = deviceType;
        this.offlineBg = offlineBg;
        this.offlineTime = offlineTime;
        this.offlineTimeLy = offlineTimeLy;
        this.offlineTimeTv = offlineTimeTv;
        this.play = play;
        this.play2 = play2;
        this.playback = playback;
        this.playback1 = playback1;
        this.playbackTv = playbackTv;
        this.service = service;
        this.service1 = service1;
        this.serviceTv = serviceTv;
        this.set = set;
        this.set1 = set1;
        this.setTv = setTv;
        this.share = share;
        this.share1 = share1;
        this.shareTv = shareTv;
        this.viewHelp = viewHelp;
        this.yun = yun;
        this.yun1 = yun1;
        this.yunIm = yunIm;
        this.yunTv = yunTv;
    }

    /**
     * The subclass must store the value in mInfo for getInfo to return it. Null is allowed.
     */
    public abstract void setInfo(@Nullable DeviceInfoBean Info);

    @Nullable
    public DeviceInfoBean getInfo() {
        return mInfo;
    }


    /**
     * The subclass must store the value in mInfoProperty for getInfoProperty to return it. Null is
     * allowed.
     */
    public abstract void setInfoProperty(@Nullable com.galrafen.yun.bean.DevicePropertyBean InfoProperty);

    @Nullable
    public com.galrafen.yun.bean.DevicePropertyBean getInfoProperty() {
        return mInfoProperty;
    }


    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params. When attachToRoot is true, the inflated view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates device_list_item_big_layout and casts the result to this binding type.
        return (DeviceListItemBigLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_big_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the root overload called with a null root and attachToRoot false.
        return (DeviceListItemBigLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galrafen.yun.R.layout.device_list_item_big_layout, null, false, component);
    }

    public static DeviceListItemBigLayoutBinding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceListItemBigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the base can build the matching binding for the view.
        return (DeviceListItemBigLayoutBinding)bind(component, view, com.galrafen.yun.R.layout.device_list_item_big_layout);
    }
}
