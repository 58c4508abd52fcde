/*
 * Binds HomePageFragment's view fields to the views in its layout and clears them again. The
 * constructor looks up each view by id in the source view and stores it, typed, into the matching
 * field. Calling unbind once nulls those same fields so the fragment stops referencing the views;
 * a second call throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    @UiThread
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        target.homepageLayoutDeviceLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_device_label, "field 'homepageLayoutDeviceLabel'", ImageView.class);
        target.homepageLayoutDevice = Utils.findRequiredViewAsType(source, R.id.homepage_layout_device, "field 'homepageLayoutDevice'", ConstraintLayout.class);
        target.homepageLayoutFileLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_file_label, "field 'homepageLayoutFileLabel'", ImageView.class);
        target.homepageLayoutFile = Utils.findRequiredViewAsType(source, R.id.homepage_layout_file, "field 'homepageLayoutFile'", ConstraintLayout.class);
        target.homepageLayoutAlarmLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_alarm_label, "field 'homepageLayoutAlarmLabel'", ImageView.class);
        target.homepageLayoutAlarm = Utils.findRequiredViewAsType(source, R.id.homepage_layout_alarm, "field 'homepageLayoutAlarm'", ConstraintLayout.class);
        target.homepageLayoutMyLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_my_label, "field 'homepageLayoutMyLabel'", ImageView.class);
        target.homepageLayoutMy = Utils.findRequiredViewAsType(source, R.id.homepage_layout_my, "field 'homepageLayoutMy'", ConstraintLayout.class);
        target.homepageLayoutVp = Utils.findRequiredViewAsType(source, R.id.homepage_layout_vp, "field 'homepageLayoutVp'", ViewPager.class);
        target.homepageLayoutDeviceLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_device_label_txt, "field 'homepageLayoutDeviceLabelTxt'", TextView.class);
        target.homepageLayoutFileLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_file_label_txt, "field 'homepageLayoutFileLabelTxt'", TextView.class);
        target.homepageLayoutAlarmLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_alarm_label_txt, "field 'homepageLayoutAlarmLabelTxt'", TextView.class);
        target.homepageLayoutMyLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_my_label_txt, "field 'homepageLayoutMyLabelTxt'", TextView.class);
        target.homepageLayoutPosition = Utils.findRequiredViewAsType(source, R.id.homepage_layout_position, "field 'homepageLayoutPosition'", ConstraintLayout.class);
        target.homepageLayoutPositionLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_position_label, "field 'homepageLayoutPositionLabel'", ImageView.class);
        target.homepageLayoutPositionLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_position_label_txt, "field 'homepageLayoutPositionLabelTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor set, so any bound field added there needs a
        // matching line here.
        target.homepageLayoutDeviceLabel = null;
        target.homepageLayoutDevice = null;
        target.homepageLayoutFileLabel = null;
        target.homepageLayoutFile = null;
        target.homepageLayoutAlarmLabel = null;
        target.homepageLayoutAlarm = null;
        target.homepageLayoutMyLabel = null;
        target.homepageLayoutMy = null;
        target.homepageLayoutVp = null;
        target.homepageLayoutDeviceLabelTxt = null;
        target.homepageLayoutFileLabelTxt = null;
        target.homepageLayoutAlarmLabelTxt = null;
        target.homepageLayoutMyLabelTxt = null;
        target.homepageLayoutPosition = null;
        target.homepageLayoutPositionLabel = null;
        target.homepageLayoutPositionLabelTxt = null;
    }
}
