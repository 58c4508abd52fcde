/*
 * Looks up the eight views of the HVR add-face-library screen inside a given root view and stores
 * them in the fragment's fields, then clears them again on unbind. The constructor needs a fully
 * inflated layout. Unbind can succeed only once, because a second call throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIFaceLibAdd4HVRFragment to the views of its layout.
 */
public class AIFaceLibAdd4HVRFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AIFaceLibAdd4HVRFragment target;

  @UiThread
  public AIFaceLibAdd4HVRFragment_ViewBinding(AIFaceLibAdd4HVRFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view is not of the requested class. A layout change therefore fails here at
    // construction, not later as a null field.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.facelib_add_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mFaceLibNameTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_tv1, "field 'mFaceLibNameTextView'", android.widget.TextView.class);
    target.mFaceLibNameLayout = Utils.findRequiredViewAsType(source, R.id.facelib_add_ly1, "field 'mFaceLibNameLayout'", android.widget.LinearLayout.class);
    target.mFaceLibTypeTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_tv2, "field 'mFaceLibTypeTextView'", android.widget.TextView.class);
    target.mFaceLibTypeLayout = Utils.findRequiredViewAsType(source, R.id.facelib_add_ly2, "field 'mFaceLibTypeLayout'", android.widget.LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.facelib_add_lv, "field 'mListView'", android.widget.ListView.class);
    target.mSelectTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_selectall, "field 'mSelectTextView'", android.widget.TextView.class);
    target.mAddTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_add, "field 'mAddTextView'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIFaceLibAdd4HVRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind finds null and throws.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // it in memory.
    target.mBackView = null;
    target.mFaceLibNameTextView = null;
    target.mFaceLibNameLayout = null;
    target.mFaceLibTypeTextView = null;
    target.mFaceLibTypeLayout = null;
    target.mListView = null;
    target.mSelectTextView = null;
    target.mAddTextView = null;
  }
}
