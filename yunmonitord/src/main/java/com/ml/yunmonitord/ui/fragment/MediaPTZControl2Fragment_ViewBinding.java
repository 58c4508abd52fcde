/*
 * Butter Knife view binding for MediaPTZControl2Fragment. The constructor finds twenty-one views
 * by id under source and assigns each, cast to its class, to a fragment field. unbind nulls those
 * twenty-one and refuses a second call. Field names here do not mirror the ids; for example,
 * ptz_root feeds mLayoutRoot and ptz_yuntai_rv feeds mRemotecontrolview. Use the quoted text in
 * each lookup to trace a failure back to its field.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPTZControl2Fragment to the views of its layout.
 */
public class MediaPTZControl2Fragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, cleared by unbind. A null value marks the binding as already released.
   */
  private MediaPTZControl2Fragment target;

  /**
   * Must run on the main thread once the fragment's layout has been inflated into source.
   */
  @UiThread
  public MediaPTZControl2Fragment_ViewBinding(MediaPTZControl2Fragment target, View source) {
    this.target = target;

    // mLayoutRoot expects a RelativeLayout and mLayoutRoot2 a LinearLayout. Changing either root's
    // class in the layout breaks binding at runtime, not at compile time.
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.ptz_root, "field 'mLayoutRoot'", android.widget.RelativeLayout.class);
    target.mLayoutRoot2 = Utils.findRequiredViewAsType(source, R.id.ptz_root2, "field 'mLayoutRoot2'", android.widget.LinearLayout.class);
    target.mPtzTextView = Utils.findRequiredViewAsType(source, R.id.ptz_yuntai, "field 'mPtzTextView'", android.widget.TextView.class);
    target.mYuntaiLayout = Utils.findRequiredViewAsType(source, R.id.ptz_yuntai_ly, "field 'mYuntaiLayout'", android.widget.LinearLayout.class);
    // The app's own PTZPositionView class is required under this id; any other view class makes
    // construction throw.
    target.mRemotecontrolview = Utils.findRequiredViewAsType(source, R.id.ptz_yuntai_rv, "field 'mRemotecontrolview'", com.ml.yunmonitord.view.PTZPositionView.class);
    target.mSpeedSeekbar = Utils.findRequiredViewAsType(source, R.id.ptz_yuntai_sb, "field 'mSpeedSeekbar'", android.widget.SeekBar.class);
    target.mSpeedTextView = Utils.findRequiredViewAsType(source, R.id.ptz_yuntai_speed, "field 'mSpeedTextView'", android.widget.TextView.class);
    // The six Romve and Add views are separate TextViews. Every id must be present in the layout,
    // whatever its visibility, or construction throws.
    target.mDiaphragmRomve = Utils.findRequiredViewAsType(source, R.id.ptz_diaphragm_romve, "field 'mDiaphragmRomve'", android.widget.TextView.class);
    target.mDiaphragmAdd = Utils.findRequiredViewAsType(source, R.id.ptz_diaphragm_add, "field 'mDiaphragmAdd'", android.widget.TextView.class);
    target.mFocusRomve = Utils.findRequiredViewAsType(source, R.id.ptz_focus_romve, "field 'mFocusRomve'", android.widget.TextView.class);
    target.mFocusAdd = Utils.findRequiredViewAsType(source, R.id.ptz_focus_add, "field 'mFocusAdd'", android.widget.TextView.class);
    target.mZoomRomve = Utils.findRequiredViewAsType(source, R.id.ptz_zoom_romve, "field 'mZoomRomve'", android.widget.TextView.class);
    target.mZoomAdd = Utils.findRequiredViewAsType(source, R.id.ptz_zoom_add, "field 'mZoomAdd'", android.widget.TextView.class);
    target.mYZDTextView = Utils.findRequiredViewAsType(source, R.id.ptz_yzd, "field 'mYZDTextView'", android.widget.TextView.class);
    target.mYZDLayout = Utils.findRequiredViewAsType(source, R.id.ptz_yzd_rl, "field 'mYZDLayout'", android.widget.RelativeLayout.class);
    // Expected to be a GridView; any other adapter view under this id fails the type check.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.ptz_yzd_gv, "field 'mGridView'", android.widget.GridView.class);
    target.mSetLinearLayout = Utils.findRequiredViewAsType(source, R.id.ptz_yzd_set_ly, "field 'mSetLinearLayout'", android.widget.LinearLayout.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.ptz_yzd_bottom, "field 'mBottomLinearLayout'", android.widget.LinearLayout.class);
    target.mRenameTextView = Utils.findRequiredViewAsType(source, R.id.ptz_yzd_rename, "field 'mRenameTextView'", android.widget.TextView.class);
    target.mDeleteTextView = Utils.findRequiredViewAsType(source, R.id.ptz_yzd_delete, "field 'mDeleteTextView'", android.widget.TextView.class);
    target.mCompleteTextView = Utils.findRequiredViewAsType(source, R.id.ptz_yzd_complete, "field 'mCompleteTextView'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPTZControl2Fragment target = this.target;
    // Rejects a repeated unbind before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point all twenty-one fields are null, so fragment code running after unbind must
    // check them before use.
    target.mLayoutRoot = null;
    target.mLayoutRoot2 = null;
    target.mPtzTextView = null;
    target.mYuntaiLayout = null;
    target.mRemotecontrolview = null;
    target.mSpeedSeekbar = null;
    target.mSpeedTextView = null;
    target.mDiaphragmRomve = null;
    target.mDiaphragmAdd = null;
    target.mFocusRomve = null;
    target.mFocusAdd = null;
    target.mZoomRomve = null;
    target.mZoomAdd = null;
    target.mYZDTextView = null;
    target.mYZDLayout = null;
    target.mGridView = null;
    target.mSetLinearLayout = null;
    target.mBottomLinearLayout = null;
    target.mRenameTextView = null;
    target.mDeleteTextView = null;
    target.mCompleteTextView = null;
  }
}
