/*
 * Connects the nine views of the face-library configuration screen to the fragment and releases
 * them on unbind. It uses the same facelib_config ids and classes as the HVR binding, and it
 * likewise binds the add, alter and delete fields as RelativeLayout. A second unbind throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIFaceLibConfigFragment to the views of its layout.
 */
public class AIFaceLibConfigFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being filled until unbind clears it. That null is what signals the bindings
   * are already cleared.
   */
  private AIFaceLibConfigFragment target;

  @UiThread
  public AIFaceLibConfigFragment_ViewBinding(AIFaceLibConfigFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is not under
    // source or the view has a different class.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.facelib_config_back, "field 'mBackView'", android.widget.ImageView.class);
    // The field named as a text view is cast to RelativeLayout, so the fragment's field type must
    // match that class or the assignment will not compile.
    target.mAddTextView = Utils.findRequiredViewAsType(source, R.id.facelib_config_add, "field 'mAddTextView'", android.widget.RelativeLayout.class);
    target.mAlterTextView = Utils.findRequiredViewAsType(source, R.id.facelib_config_alter, "field 'mAlterTextView'", android.widget.RelativeLayout.class);
    target.mDeleteTextView = Utils.findRequiredViewAsType(source, R.id.facelib_config_delete, "field 'mDeleteTextView'", android.widget.RelativeLayout.class);
    target.mFaceLibNameLayout = Utils.findRequiredViewAsType(source, R.id.facelib_config_ly1, "field 'mFaceLibNameLayout'", android.widget.LinearLayout.class);
    target.mFaceLibNameTextView = Utils.findRequiredViewAsType(source, R.id.facelib_config_tv1, "field 'mFaceLibNameTextView'", android.widget.TextView.class);
    target.mFaceLibTypeTextView = Utils.findRequiredViewAsType(source, R.id.facelib_config_tv2, "field 'mFaceLibTypeTextView'", android.widget.TextView.class);
    target.mFaceLibTypeLayout = Utils.findRequiredViewAsType(source, R.id.facelib_config_ly2, "field 'mFaceLibTypeLayout'", android.widget.LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.facelib_config_lv, "field 'mListView'", android.widget.ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIFaceLibConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind fails at the check.
    this.target = null;

    // Resetting the fields frees the views; reads from the fragment after unbind return null.
    target.mBackView = null;
    target.mAddTextView = null;
    target.mAlterTextView = null;
    target.mDeleteTextView = null;
    target.mFaceLibNameLayout = null;
    target.mFaceLibNameTextView = null;
    target.mFaceLibTypeTextView = null;
    target.mFaceLibTypeLayout = null;
    target.mListView = null;
  }
}
