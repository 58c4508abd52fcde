/*
 * Assigns eleven fields of the light settings panel from the given root: the root
 * ConstraintLayout, a cancel image, three RelativeLayout rows, four TextViews, a brightness
 * SeekBar and a commit view. unbind nulls all eleven. Every lookup is required, so a missing id
 * throws and leaves the later fields unassigned.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of I8HMediaLightConfigFragment to the views of its layout.
 */
public class I8HMediaLightConfigFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It is null after unbind.
   */
  private I8HMediaLightConfigFragment target;

  @UiThread
  public I8HMediaLightConfigFragment_ViewBinding(I8HMediaLightConfigFragment target, View source) {
    this.target = target;

    target.mediaPlayLightConfigLayoutRoot = Utils.findRequiredViewAsType(source, R.id.media_play_light_config_layout_root, "field 'mediaPlayLightConfigLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.fragLightConfigCancel = Utils.findRequiredViewAsType(source, R.id.frag_light_config_cancel, "field 'fragLightConfigCancel'", android.widget.ImageView.class);
    target.ctrlLightWorkModelRela = Utils.findRequiredViewAsType(source, R.id.ctrl_light_work_model_rela, "field 'ctrlLightWorkModelRela'", android.widget.RelativeLayout.class);
    target.ctrlInfraredWorkConditionRela = Utils.findRequiredViewAsType(source, R.id.ctrl_Infrared_work_condition_rela, "field 'ctrlInfraredWorkConditionRela'", android.widget.RelativeLayout.class);
    target.ctrlLightDayNightModelRela = Utils.findRequiredViewAsType(source, R.id.ctrl_light_day_night_model_rela, "field 'ctrlLightDayNightModelRela'", android.widget.RelativeLayout.class);
    target.fragLightDayNightLightType = Utils.findRequiredViewAsType(source, R.id.frag_light_day_night_LightType, "field 'fragLightDayNightLightType'", android.widget.TextView.class);
    target.fragLightLightType = Utils.findRequiredViewAsType(source, R.id.frag_light_LightType, "field 'fragLightLightType'", android.widget.TextView.class);
    target.fragLightInfraredWorkCondition = Utils.findRequiredViewAsType(source, R.id.frag_light_Infrared_work_condition, "field 'fragLightInfraredWorkCondition'", android.widget.TextView.class);
    // The brightness text and the SeekBar are separate fields, and nothing here keeps them in
    // step.
    target.fragLightBrightnessValue = Utils.findRequiredViewAsType(source, R.id.frag_light_brightness_value, "field 'fragLightBrightnessValue'", android.widget.TextView.class);
    target.fragLightConfigBrightnessPb = Utils.findRequiredViewAsType(source, R.id.frag_light_config_brightness_pb, "field 'fragLightConfigBrightnessPb'", android.widget.SeekBar.class);
    // Bound as a plain View, so any view class in the layout passes the cast. Fragment code can
    // use only View methods on it without its own cast.
    target.fragLightConfigCommit = Utils.findRequiredViewAsType(source, R.id.frag_light_config_commit, "field 'fragLightConfigCommit'", android.view.View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    I8HMediaLightConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second call throw instead of running again.
    this.target = null;

    // Once these are null, handlers in the fragment that run after unbind must not reach these
    // views.
    target.mediaPlayLightConfigLayoutRoot = null;
    target.fragLightConfigCancel = null;
    target.ctrlLightWorkModelRela = null;
    target.ctrlInfraredWorkConditionRela = null;
    target.ctrlLightDayNightModelRela = null;
    target.fragLightDayNightLightType = null;
    target.fragLightLightType = null;
    target.fragLightInfraredWorkCondition = null;
    target.fragLightBrightnessValue = null;
    target.fragLightConfigBrightnessPb = null;
    target.fragLightConfigCommit = null;
  }
}
