/*
 * Binds the same eleven facelib_info2 views as the non-HVR picture screen, so both fragments can
 * share the layout, and nulls them on unbind. The fields are the same, only listed in a different
 * order, and the order has no effect on the result. Unbind works once and throws on any later
 * call.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIFaceLibInfo4HVRFragment to the views of its layout.
 */
public class AIFaceLibInfo4HVRFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound, until unbind clears it. That null signals the bindings are
   * already released.
   */
  private AIFaceLibInfo4HVRFragment target;

  @UiThread
  public AIFaceLibInfo4HVRFragment_ViewBinding(AIFaceLibInfo4HVRFragment target, View source) {
    this.target = target;

    // Every lookup fails with IllegalStateException naming the quoted field when the id is not
    // under source or the view's class does not match.
    target.mFaceLibNameLayout = Utils.findRequiredViewAsType(source, R.id.facelib_info2_ly1, "field 'mFaceLibNameLayout'", android.widget.LinearLayout.class);
    target.mFaceLibNameTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_tv1, "field 'mFaceLibNameTextView'", android.widget.TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_search, "field 'mSearchView'", android.widget.ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_gv, "field 'mGridView'", android.widget.GridView.class);
    target.mFirstImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_first, "field 'mFirstImageView'", android.widget.ImageView.class);
    target.mPreImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_pre, "field 'mPreImageView'", android.widget.ImageView.class);
    // The current page text (tv2) and the total page text (tv3) sit between the previous and next
    // arrows in this listing. Their ids match the other picture-screen binding.
    target.mPageTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_tv2, "field 'mPageTextView'", android.widget.TextView.class);
    target.mTotalPageTextView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_tv3, "field 'mTotalPageTextView'", android.widget.TextView.class);
    target.mNextImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_next, "field 'mNextImageView'", android.widget.ImageView.class);
    target.mEndImageView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_end, "field 'mEndImageView'", android.widget.ImageView.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.facelib_info2_back, "field 'mBackView'", android.widget.ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIFaceLibInfo4HVRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so calling unbind again reaches the throw.
    this.target = null;

    // Resetting each field releases its view reference, and later reads from the fragment return
    // null.
    target.mFaceLibNameLayout = null;
    target.mFaceLibNameTextView = null;
    target.mSearchView = null;
    target.mGridView = null;
    target.mFirstImageView = null;
    target.mPreImageView = null;
    target.mPageTextView = null;
    target.mTotalPageTextView = null;
    target.mNextImageView = null;
    target.mEndImageView = null;
    target.mBackView = null;
  }
}
