/*
 * Butter Knife view binding for MediaFileShowNewFragment. The constructor resolves thirty-one
 * views by id from source and stores each, cast to its class, in the fragment field named in the
 * quoted text. unbind nulls the same thirty-one and refuses a second call. The ids and classes
 * match the MediaFileShowFragment binding in this document one for one, in a different order, plus
 * media_file_show_layout_title_back bound as an ImageView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaFileShowNewFragment to the views of its layout.
 */
public class MediaFileShowNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which treats
   * null as already unbound.
   */
  private MediaFileShowNewFragment target;

  /**
   * Runs on the main thread after inflation. The order of the lookups below carries no meaning,
   * since each id is found on its own.
   */
  @UiThread
  public MediaFileShowNewFragment_ViewBinding(MediaFileShowNewFragment target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another class makes construction throw,
    // and the message names the field from the quoted text.
    target.mediaFileShowLayoutImCons = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_im_cons, "field 'mediaFileShowLayoutImCons'", android.widget.LinearLayout.class);
    target.mediaFileShowLayoutImSdSurfaceSdArea = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_im_sd_surface_sd_area, "field 'mediaFileShowLayoutImSdSurfaceSdArea'", android.support.constraint.ConstraintLayout.class);
    target.mediaFileShowLayoutImFrame = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_im_frame, "field 'mediaFileShowLayoutImFrame'", android.widget.FrameLayout.class);
    target.mediaFileShowLayoutViewPager = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_viewPager, "field 'mediaFileShowLayoutViewPager'", android.support.v4.view.ViewPager.class);
    target.mediaFileShowLayoutSur = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_sur, "field 'mediaFileShowLayoutSur'", android.view.SurfaceView.class);
    target.mediaFileShowLayoutSurCl = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_sur_cl, "field 'mediaFileShowLayoutSurCl'", android.support.constraint.ConstraintLayout.class);
    target.mediaFileShowLayoutPlay = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_play, "field 'mediaFileShowLayoutPlay'", android.widget.ImageView.class);
    target.mediaFileShowLayoutShare = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_share, "field 'mediaFileShowLayoutShare'", android.widget.ImageView.class);
    target.mediaFileShowLayoutCapture = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_capture, "field 'mediaFileShowLayoutCapture'", android.widget.ImageView.class);
    // The app's own ScalableImageView class is expected here. A plain ImageView under this id
    // would fail the type check at runtime, not at compile time.
    target.mediaFileShowLayoutIm = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_im, "field 'mediaFileShowLayoutIm'", com.ml.yunmonitord.view.ScalableImageView.class);
    target.mediaFileShowLayoutTitle = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_title, "field 'mediaFileShowLayoutTitle'", android.support.constraint.ConstraintLayout.class);
    target.mediaFileShowLayoutTitlePicPath = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_title_pic_path, "field 'mediaFileShowLayoutTitlePicPath'", android.widget.TextView.class);
    target.mediaFileShowLayoutTitlePicCreateTime = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_title_pic_createTime, "field 'mediaFileShowLayoutTitlePicCreateTime'", android.widget.TextView.class);
    // title_back_area is a ConstraintLayout and title_back, found only in this binding, is an
    // ImageView. Both must exist in the inflated layout or construction throws.
    target.mediaFileShowLayoutTitleBackArea = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_title_back_area, "field 'mediaFileShowLayoutTitleBackArea'", android.support.constraint.ConstraintLayout.class);
    target.mediaFileShowLayoutTitleBack = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_title_back, "field 'mediaFileShowLayoutTitleBack'", android.widget.ImageView.class);
    target.mediaFileShowLayoutImSdShare = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_im_sd_share, "field 'mediaFileShowLayoutImSdShare'", android.widget.LinearLayout.class);
    target.mediaFileShowLayoutImSdDelete = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_im_sd_delete, "field 'mediaFileShowLayoutImSdDelete'", android.widget.LinearLayout.class);
    target.mediaFileShowLayoutControllerCl = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_controller_cl, "field 'mediaFileShowLayoutControllerCl'", android.support.constraint.ConstraintLayout.class);
    target.mediaFileShowLayoutSeekbar = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_seekbar, "field 'mediaFileShowLayoutSeekbar'", android.widget.SeekBar.class);
    target.mediaFileShowLayoutPlayedTime = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_played_time, "field 'mediaFileShowLayoutPlayedTime'", android.widget.TextView.class);
    target.mediaFileShowLayoutTime = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_time, "field 'mediaFileShowLayoutTime'", android.widget.TextView.class);
    target.mediaFileShowLayoutRightControl = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_right_control, "field 'mediaFileShowLayoutRightControl'", android.support.constraint.ConstraintLayout.class);
    // Despite sharing a prefix with title_back_area, this view is bound as an ImageView, not a
    // layout.
    target.mediaFileShowLayoutTitleBackArea2 = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_title_back_area2, "field 'mediaFileShowLayoutTitleBackArea2'", android.widget.ImageView.class);
    target.mediaFileShowLayoutPlayMiddle = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_play_middle, "field 'mediaFileShowLayoutPlayMiddle'", android.widget.ImageView.class);
    // The slow* group mixes ImageView for up and down, ConstraintLayout for the area and TextView
    // for the value. The fragment's field types must accept these classes.
    target.mediaFileShowLayoutSlowUp = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_slowUp, "field 'mediaFileShowLayoutSlowUp'", android.widget.ImageView.class);
    target.mediaFileShowLayoutSlowDown = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_slowDown, "field 'mediaFileShowLayoutSlowDown'", android.widget.ImageView.class);
    target.mediaFileShowLayoutSlowArea = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_slowArea, "field 'mediaFileShowLayoutSlowArea'", android.support.constraint.ConstraintLayout.class);
    target.mediaFileShowLayoutSlowValue = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_slowValue, "field 'mediaFileShowLayoutSlowValue'", android.widget.TextView.class);
    target.mediaFileShowLayoutBackInfo = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_back_info, "field 'mediaFileShowLayoutBackInfo'", android.support.constraint.ConstraintLayout.class);
    target.mediaFileShowLayoutBack = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_back, "field 'mediaFileShowLayoutBack'", android.widget.ImageView.class);
    target.mediaFileShowLayoutVedioInfo = Utils.findRequiredViewAsType(source, R.id.media_file_show_layout_vedio_info, "field 'mediaFileShowLayoutVedioInfo'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFileShowNewFragment target = this.target;
    // A repeat unbind throws here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any call after this one hits the check above.
    this.target = null;

    // From here on all thirty-one fields are null; fragment code running after unbind has to check
    // before using them.
    target.mediaFileShowLayoutImCons = null;
    target.mediaFileShowLayoutImSdSurfaceSdArea = null;
    target.mediaFileShowLayoutImFrame = null;
    target.mediaFileShowLayoutViewPager = null;
    target.mediaFileShowLayoutSur = null;
    target.mediaFileShowLayoutSurCl = null;
    target.mediaFileShowLayoutPlay = null;
    target.mediaFileShowLayoutShare = null;
    target.mediaFileShowLayoutCapture = null;
    target.mediaFileShowLayoutIm = null;
    target.mediaFileShowLayoutTitle = null;
    target.mediaFileShowLayoutTitlePicPath = null;
    target.mediaFileShowLayoutTitlePicCreateTime = null;
    target.mediaFileShowLayoutTitleBackArea = null;
    target.mediaFileShowLayoutTitleBack = null;
    target.mediaFileShowLayoutImSdShare = null;
    target.mediaFileShowLayoutImSdDelete = null;
    target.mediaFileShowLayoutControllerCl = null;
    target.mediaFileShowLayoutSeekbar = null;
    target.mediaFileShowLayoutPlayedTime = null;
    target.mediaFileShowLayoutTime = null;
    target.mediaFileShowLayoutRightControl = null;
    target.mediaFileShowLayoutTitleBackArea2 = null;
    target.mediaFileShowLayoutPlayMiddle = null;
    target.mediaFileShowLayoutSlowUp = null;
    target.mediaFileShowLayoutSlowDown = null;
    target.mediaFileShowLayoutSlowArea = null;
    target.mediaFileShowLayoutSlowValue = null;
    target.mediaFileShowLayoutBackInfo = null;
    target.mediaFileShowLayoutBack = null;
    target.mediaFileShowLayoutVedioInfo = null;
  }
}
