/*
 * Butter Knife binder for the video-set screen. The constructor copies each required view from
 * source into the fragment's fields, and unbind nulls them again, so the fragment must not touch
 * these views after unbind.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Binds the title and the three setting rows of video_set_layout.
 */
public class DeviceConfigVideoSetFragment_ViewBinding implements Unbinder {
  private DeviceConfigVideoSetFragment target;

  @UiThread
  public DeviceConfigVideoSetFragment_ViewBinding(DeviceConfigVideoSetFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout ids and field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.video_set_title, "field 'title'", TitleViewForStandard.class);
    target.modeCl = Utils.findRequiredView(source, R.id.video_set_mode_cl, "field 'modeCl'");
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.video_set_mode_tv, "field 'modeTv'", TextView.class);
    target.prerecordCl = Utils.findRequiredView(source, R.id.video_set_prerecord_cl, "field 'prerecordCl'");
    target.prerecordTv = Utils.findRequiredViewAsType(source, R.id.video_set_prerecord_tv, "field 'prerecordTv'", TextView.class);
    target.delayCl = Utils.findRequiredView(source, R.id.video_set_delay_cl, "field 'delayCl'");
    target.delayTv = Utils.findRequiredViewAsType(source, R.id.video_set_delay_tv, "field 'delayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceConfigVideoSetFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped first, so the binder itself keeps nothing alive
    // after unbinding.
    this.target = null;
    target.title = null;
    target.modeCl = null;
    target.modeTv = null;
    target.prerecordCl = null;
    target.prerecordTv = null;
    target.delayCl = null;
    target.delayTv = null;
  }
}
