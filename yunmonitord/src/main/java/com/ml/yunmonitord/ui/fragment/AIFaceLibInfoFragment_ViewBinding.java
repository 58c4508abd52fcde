/*
 * Binds the nineteen views of a face-library record screen and nulls them again on unbind. The
 * library name, library id, person name and description each have a row layout with its text, and
 * the picture has its own container and image. There are also current and total page texts, first,
 * previous, next and last arrows, and alter and delete buttons. Construction needs the inflated
 * layout, and only the first unbind succeeds.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIFaceLibInfoFragment to the views of its layout.
 */
public class AIFaceLibInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment receiving the views. Unbind sets it to null, which makes a second unbind
   * detectable.
   */
  private AIFaceLibInfoFragment target;

  @UiThread
  public AIFaceLibInfoFragment_ViewBinding(AIFaceLibInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing
    // under source or the view is of another class. Example: if facelib_info_ly5 held a
    // LinearLayout instead of the RelativeLayout asked for, construction would stop with a message
    // naming mImageLayout.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.facelib_info_back, "field 'mBackView'", android.widget.ImageView.class);
    // The ly/tv ids pair up by number: ly1 with tv1 through ly4 with tv4, each a LinearLayout row
    // holding a TextView.
    target.mFaceLibNameLayout = Utils.findRequiredViewAsType(source, R.id.facelib_info_ly1, "field 'mFaceLibNameLayout'", android.widget.LinearLayout.class);
    target.mFaceLibNameTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_tv1, "field 'mFaceLibNameTextView'", android.widget.TextView.class);
    target.mFaceLibIDLayout = Utils.findRequiredViewAsType(source, R.id.facelib_info_ly2, "field 'mFaceLibIDLayout'", android.widget.LinearLayout.class);
    target.mFaceLibIDTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_tv2, "field 'mFaceLibIDTextView'", android.widget.TextView.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.facelib_info_ly3, "field 'mNameLayout'", android.widget.LinearLayout.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_tv3, "field 'mNameTextView'", android.widget.TextView.class);
    target.mDescribeLayout = Utils.findRequiredViewAsType(source, R.id.facelib_info_ly4, "field 'mDescribeLayout'", android.widget.LinearLayout.class);
    target.mDescribeTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_tv4, "field 'mDescribeTextView'", android.widget.TextView.class);
    // The picture container is the only row bound as RelativeLayout, so the fragment's
    // mImageLayout field must accept that class.
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.facelib_info_ly5, "field 'mImageLayout'", android.widget.RelativeLayout.class);
    target.mImageImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info_img, "field 'mImageImageView'", android.widget.ImageView.class);
    // tv5 and tv6 hold the current page and the total page count, next to the four paging arrows
    // bound below.
    target.mPageTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_tv5, "field 'mPageTextView'", android.widget.TextView.class);
    target.mTotalPageTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_tv6, "field 'mTotalPageTextView'", android.widget.TextView.class);
    target.mFirstImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info_first, "field 'mFirstImageView'", android.widget.ImageView.class);
    target.mPreImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info_pre, "field 'mPreImageView'", android.widget.ImageView.class);
    target.mNextImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info_next, "field 'mNextImageView'", android.widget.ImageView.class);
    target.mEndImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info_end, "field 'mEndImageView'", android.widget.ImageView.class);
    // Alter and delete are bound as TextView here, unlike the configuration screens, which bind
    // their action controls as RelativeLayout.
    target.mAlterTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_alter, "field 'mAlterTextView'", android.widget.TextView.class);
    target.mDeleteTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info_delete, "field 'mDeleteTextView'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIFaceLibInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any repeated unbind finds null and throws.
    this.target = null;

    // Nulling all nineteen fields releases the views. Fragment code that touches them after unbind
    // will meet null rather than a stale view.
    target.mBackView = null;
    target.mFaceLibNameLayout = null;
    target.mFaceLibNameTextView = null;
    target.mFaceLibIDLayout = null;
    target.mFaceLibIDTextView = null;
    target.mNameLayout = null;
    target.mNameTextView = null;
    target.mDescribeLayout = null;
    target.mDescribeTextView = null;
    target.mImageLayout = null;
    target.mImageImageView = null;
    target.mPageTextView = null;
    target.mTotalPageTextView = null;
    target.mFirstImageView = null;
    target.mPreImageView = null;
    target.mNextImageView = null;
    target.mEndImageView = null;
    target.mAlterTextView = null;
    target.mDeleteTextView = null;
  }
}
