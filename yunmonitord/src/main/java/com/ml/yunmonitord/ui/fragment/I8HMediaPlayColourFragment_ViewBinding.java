/*
 * Looks up fifteen views in the layout passed as source, stores them into the fragment's fields,
 * and on unbind sets the same fields back to null. The constructor needs an already inflated
 * source on the UI thread. unbind may run once per instance, because the target reference is the
 * only state the two methods share and unbind clears it. Four groups of three views (a min label,
 * a current-value label and a SeekBar) cover luminance, contrast, saturability and chroma. Two
 * ConstraintLayout roots and one more TextView make up the rest.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of I8HMediaPlayColourFragment to the views of its layout.
 */
public class I8HMediaPlayColourFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from the constructor until unbind and is null afterwards; unbind uses that
   * null to detect a second call.
   */
  private I8HMediaPlayColourFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws IllegalStateException naming the
   * field from the quoted string if the id is absent from source or the view is not the requested
   * class. A layout edit that drops or retypes any of these ids therefore fails here, at bind
   * time.
   */
  @UiThread
  public I8HMediaPlayColourFragment_ViewBinding(I8HMediaPlayColourFragment target, View source) {
    this.target = target;

    // Writes straight into the fragment's fields, so those fields must not be private and this
    // class must stay in the fragment's package.
    target.mediaPlayColourLayoutRoot2 = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_root2, "field 'mediaPlayColourLayoutRoot2'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayColourLayoutRoot = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_root, "field 'mediaPlayColourLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayColourLayoutLuminanceMin = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_luminance_min, "field 'mediaPlayColourLayoutLuminanceMin'", android.widget.TextView.class);
    target.mediaPlayColourLayoutLuminanceNow = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_luminance_now, "field 'mediaPlayColourLayoutLuminanceNow'", android.widget.TextView.class);
    target.mediaPlayColourLayoutLuminanceSeekbar = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_luminance_seekbar, "field 'mediaPlayColourLayoutLuminanceSeekbar'", android.widget.SeekBar.class);
    target.mediaPlayColourLayoutContrastMin = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_contrast_min, "field 'mediaPlayColourLayoutContrastMin'", android.widget.TextView.class);
    target.mediaPlayColourLayoutContrastNow = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_contrast_now, "field 'mediaPlayColourLayoutContrastNow'", android.widget.TextView.class);
    target.mediaPlayColourLayoutContrastSeekbar = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_contrast_seekbar, "field 'mediaPlayColourLayoutContrastSeekbar'", android.widget.SeekBar.class);
    target.mediaPlayColourLayoutSaturabilityMin = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_saturability_min, "field 'mediaPlayColourLayoutSaturabilityMin'", android.widget.TextView.class);
    target.mediaPlayColourLayoutSaturabilityNow = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_saturability_now, "field 'mediaPlayColourLayoutSaturabilityNow'", android.widget.TextView.class);
    target.mediaPlayColourLayoutSaturabilitySeekbar = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_saturability_seekbar, "field 'mediaPlayColourLayoutSaturabilitySeekbar'", android.widget.SeekBar.class);
    target.mediaPlayColourLayoutChromaMin = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_chroma_min, "field 'mediaPlayColourLayoutChromaMin'", android.widget.TextView.class);
    target.mediaPlayColourLayoutChromaNow = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_chroma_now, "field 'mediaPlayColourLayoutChromaNow'", android.widget.TextView.class);
    target.mediaPlayColourLayoutChromaSeekbar = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_chroma_seekbar, "field 'mediaPlayColourLayoutChromaSeekbar'", android.widget.SeekBar.class);
    // The spelling in this field name and id must match the fragment and the layout exactly;
    // renaming only one side breaks the lookup or the build.
    target.mediaPlayColourLayoutDefult = Utils.findRequiredViewAsType(source, R.id.media_play_colour_layout_defult, "field 'mediaPlayColourLayoutDefult'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    I8HMediaPlayColourFragment target = this.target;
    // A second unbind on the same instance throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer keeps the fragment reachable.
    this.target = null;

    target.mediaPlayColourLayoutRoot2 = null;
    target.mediaPlayColourLayoutRoot = null;
    target.mediaPlayColourLayoutLuminanceMin = null;
    target.mediaPlayColourLayoutLuminanceNow = null;
    target.mediaPlayColourLayoutLuminanceSeekbar = null;
    target.mediaPlayColourLayoutContrastMin = null;
    target.mediaPlayColourLayoutContrastNow = null;
    target.mediaPlayColourLayoutContrastSeekbar = null;
    target.mediaPlayColourLayoutSaturabilityMin = null;
    target.mediaPlayColourLayoutSaturabilityNow = null;
    target.mediaPlayColourLayoutSaturabilitySeekbar = null;
    target.mediaPlayColourLayoutChromaMin = null;
    target.mediaPlayColourLayoutChromaNow = null;
    target.mediaPlayColourLayoutChromaSeekbar = null;
    target.mediaPlayColourLayoutDefult = null;
  }
}
