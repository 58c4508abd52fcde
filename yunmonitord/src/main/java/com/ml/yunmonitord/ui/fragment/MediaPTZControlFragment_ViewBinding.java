/*
 * Connects the PTZ control panel fragment to the views of its inflated layout. The constructor
 * fills 40 view fields of the fragment, each by looking up a required id in the source view and
 * checking its class, and unbind later sets the same 40 fields back to null. The target field is
 * the only state the two share. It is set by the constructor and cleared by the first unbind, so
 * calls must run in that order and unbind only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPTZControlFragment to the views of its layout.
 */
public class MediaPTZControlFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private MediaPTZControlFragment target;

  /**
   * The annotation marks the constructor for the main thread, since it reads the view hierarchy.
   * It is a lint hint and is not checked at run time.
   */
  @UiThread
  public MediaPTZControlFragment_ViewBinding(MediaPTZControlFragment target, View source) {
    // Stored before any lookup so that unbind can reach the same fragment later.
    this.target = target;

    // Each lookup needs the id to exist in source and the view to be of the given class. If either
    // fails, ButterKnife throws an IllegalStateException that names the field through the quoted
    // description. Fields after the failing line are then never assigned, while earlier ones stay
    // set. The id and the class must therefore change together with the layout file.
    target.mediaPlayPtzControlLayoutDiaphragmAdd = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_diaphragm_add, "field 'mediaPlayPtzControlLayoutDiaphragmAdd'", android.widget.TextView.class);
    target.mediaPlayPtzControlLayoutDiaphragmRomve = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_diaphragm_romve, "field 'mediaPlayPtzControlLayoutDiaphragmRomve'", android.widget.TextView.class);
    target.mediaPlayPtzControlLayoutFocusAdd = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_focus_add, "field 'mediaPlayPtzControlLayoutFocusAdd'", android.widget.TextView.class);
    target.mediaPlayPtzControlLayoutFocusRomve = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_focus_romve, "field 'mediaPlayPtzControlLayoutFocusRomve'", android.widget.TextView.class);
    target.mediaPlayPtzControlLayoutZoomAdd = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_zoom_add, "field 'mediaPlayPtzControlLayoutZoomAdd'", android.widget.TextView.class);
    target.mediaPlayPtzControlLayoutZoomRomve = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_zoom_romve, "field 'mediaPlayPtzControlLayoutZoomRomve'", android.widget.TextView.class);
    // The preset and PTZ labels are plain TextViews. Only the declared class is checked, not the
    // text or what the view shows.
    target.mediaPlayPtzControlLayoutPresetTv = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_preset_tv, "field 'mediaPlayPtzControlLayoutPresetTv'", android.widget.TextView.class);
    target.mediaPlayPtzControlLayoutPtzTv = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_ptz_tv, "field 'mediaPlayPtzControlLayoutPtzTv'", android.widget.TextView.class);
    // A ConstraintLayout Group has no drawing of its own. Changing its visibility changes every
    // view it references, so the fragment can show or hide a set of controls through this one
    // field.
    target.mediaPlayPtzControlLayoutSetGroup = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_set_group, "field 'mediaPlayPtzControlLayoutSetGroup'", android.support.constraint.Group.class);
    target.mediaPlayPtzControlLayoutSpeedMin = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_speed_max, "field 'mediaPlayPtzControlLayoutSpeedMin'", android.widget.TextView.class);
    // The speed SeekBar is cast to SeekBar. A layout that swaps it for another widget fails here
    // rather than later in the fragment.
    target.mediaPlayPtzControlLayoutSpeedSeekbar = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_speed_seekbar, "field 'mediaPlayPtzControlLayoutSpeedSeekbar'", android.widget.SeekBar.class);
    // Eight cruise images are bound one by one. A ninth slot would need its own id, its own line
    // here and a matching line in unbind.
    target.mediaPlayPtzControlLayoutCruiseImage1 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image1, "field 'mediaPlayPtzControlLayoutCruiseImage1'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage2 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image2, "field 'mediaPlayPtzControlLayoutCruiseImage2'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage3 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image3, "field 'mediaPlayPtzControlLayoutCruiseImage3'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage4 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image4, "field 'mediaPlayPtzControlLayoutCruiseImage4'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage5 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image5, "field 'mediaPlayPtzControlLayoutCruiseImage5'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage6 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image6, "field 'mediaPlayPtzControlLayoutCruiseImage6'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage7 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image7, "field 'mediaPlayPtzControlLayoutCruiseImage7'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage8 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image8, "field 'mediaPlayPtzControlLayoutCruiseImage8'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseUser = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_user, "field 'mediaPlayPtzControlLayoutCruiseUser'", android.widget.ImageView.class);
    // Two separate ConstraintLayout roots are bound, Root here and Root2 below. Each comes from
    // its own id, so both must exist in the layout.
    target.mediaPlayPtzControlLayoutRoot = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_root, "field 'mediaPlayPtzControlLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayPtzControlLayoutCruiseXShow = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_x_show, "field 'mediaPlayPtzControlLayoutCruiseXShow'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutRoot2 = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_root2, "field 'mediaPlayPtzControlLayoutRoot2'", android.support.constraint.ConstraintLayout.class);
    // This second row of eight ImageViews uses ids ending in _x, one per cruise image. These
    // fields are separate views, not the same views under other names.
    target.mediaPlayPtzControlLayoutCruiseImage1X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image1_x, "field 'mediaPlayPtzControlLayoutCruiseImage1X'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage2X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image2_x, "field 'mediaPlayPtzControlLayoutCruiseImage2X'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage3X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image3_x, "field 'mediaPlayPtzControlLayoutCruiseImage3X'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage4X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image4_x, "field 'mediaPlayPtzControlLayoutCruiseImage4X'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage5X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image5_x, "field 'mediaPlayPtzControlLayoutCruiseImage5X'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage6X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image6_x, "field 'mediaPlayPtzControlLayoutCruiseImage6X'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage7X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image7_x, "field 'mediaPlayPtzControlLayoutCruiseImage7X'", android.widget.ImageView.class);
    target.mediaPlayPtzControlLayoutCruiseImage8X = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image8_x, "field 'mediaPlayPtzControlLayoutCruiseImage8X'", android.widget.ImageView.class);
    // Two more Groups follow, one for the cruise images and one for the _x images.
    target.mediaPlayPtzControlLayoutCruiseImageGroup = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image_group, "field 'mediaPlayPtzControlLayoutCruiseImageGroup'", android.support.constraint.Group.class);
    target.mediaPlayPtzControlLayoutCruiseImageXGroup = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_cruise_image_x_group, "field 'mediaPlayPtzControlLayoutCruiseImageXGroup'", android.support.constraint.Group.class);
    target.mediaPlayPtzControlLayoutZoomCl = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_zoom_cl, "field 'mediaPlayPtzControlLayoutZoomCl'", android.support.constraint.ConstraintLayout.class);
    // PTZPositionView is the app's own view class. The layout must declare this class or a
    // subclass at that id, or the cast check fails.
    target.mediaPlayPtzControlLayoutRemotecontrolview = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_remotecontrolview, "field 'mediaPlayPtzControlLayoutRemotecontrolview'", com.ml.yunmonitord.view.PTZPositionView.class);
    // From here the fields use the mYZD prefix, but the ids still share the
    // media_play_ptz_control_layout prefix. The binding rule is the same as above.
    target.mYZDCallTextView = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_yzd_call, "field 'mYZDCallTextView'", android.widget.TextView.class);
    target.mYZDDeleteTextView = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_yzd_delete, "field 'mYZDDeleteTextView'", android.widget.TextView.class);
    target.mYZDSetTextView = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_yzd_set, "field 'mYZDSetTextView'", android.widget.TextView.class);
    target.mYZDLinearLayout = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_yzd_ly, "field 'mYZDLinearLayout'", android.widget.LinearLayout.class);
    // WheelPicker comes from an external library. The layout must use that exact class, or a
    // subclass of it, at this id.
    target.mYZDWheelPicker = Utils.findRequiredViewAsType(source, R.id.media_play_ptz_control_layout_wp, "field 'mYZDWheelPicker'", com.itheima.wheelpicker.WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be nulled at once while the clearing
    // lines still reach the fragment.
    MediaPTZControlFragment target = this.target;
    // A second call finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before the views are cleared.
    this.target = null;

    // These null assignments mirror the constructor one for one, in the same order. Any field
    // added to the binding must also be added here, or the fragment keeps a reference to a view
    // from a layout that is no longer used.
    target.mediaPlayPtzControlLayoutDiaphragmAdd = null;
    target.mediaPlayPtzControlLayoutDiaphragmRomve = null;
    target.mediaPlayPtzControlLayoutFocusAdd = null;
    target.mediaPlayPtzControlLayoutFocusRomve = null;
    target.mediaPlayPtzControlLayoutZoomAdd = null;
    target.mediaPlayPtzControlLayoutZoomRomve = null;
    target.mediaPlayPtzControlLayoutPresetTv = null;
    target.mediaPlayPtzControlLayoutPtzTv = null;
    target.mediaPlayPtzControlLayoutSetGroup = null;
    target.mediaPlayPtzControlLayoutSpeedMin = null;
    target.mediaPlayPtzControlLayoutSpeedSeekbar = null;
    target.mediaPlayPtzControlLayoutCruiseImage1 = null;
    target.mediaPlayPtzControlLayoutCruiseImage2 = null;
    target.mediaPlayPtzControlLayoutCruiseImage3 = null;
    target.mediaPlayPtzControlLayoutCruiseImage4 = null;
    target.mediaPlayPtzControlLayoutCruiseImage5 = null;
    target.mediaPlayPtzControlLayoutCruiseImage6 = null;
    target.mediaPlayPtzControlLayoutCruiseImage7 = null;
    target.mediaPlayPtzControlLayoutCruiseImage8 = null;
    target.mediaPlayPtzControlLayoutCruiseUser = null;
    target.mediaPlayPtzControlLayoutRoot = null;
    target.mediaPlayPtzControlLayoutCruiseXShow = null;
    target.mediaPlayPtzControlLayoutRoot2 = null;
    target.mediaPlayPtzControlLayoutCruiseImage1X = null;
    target.mediaPlayPtzControlLayoutCruiseImage2X = null;
    target.mediaPlayPtzControlLayoutCruiseImage3X = null;
    target.mediaPlayPtzControlLayoutCruiseImage4X = null;
    target.mediaPlayPtzControlLayoutCruiseImage5X = null;
    target.mediaPlayPtzControlLayoutCruiseImage6X = null;
    target.mediaPlayPtzControlLayoutCruiseImage7X = null;
    target.mediaPlayPtzControlLayoutCruiseImage8X = null;
    target.mediaPlayPtzControlLayoutCruiseImageGroup = null;
    target.mediaPlayPtzControlLayoutCruiseImageXGroup = null;
    target.mediaPlayPtzControlLayoutZoomCl = null;
    target.mediaPlayPtzControlLayoutRemotecontrolview = null;
    target.mYZDCallTextView = null;
    target.mYZDDeleteTextView = null;
    target.mYZDSetTextView = null;
    target.mYZDLinearLayout = null;
    // After this last field, the fragment holds no view from the unbound layout. Calling the
    // constructor again with a new source is the only way to fill the fields back in.
    target.mYZDWheelPicker = null;
  }
}
