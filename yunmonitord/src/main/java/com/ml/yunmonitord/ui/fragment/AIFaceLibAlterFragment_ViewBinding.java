/*
 * Binds the eight views of the alter-face-library screen to the fragment, using the same
 * facelib_alter ids and classes as the HVR alter binding, and releases them in unbind. The
 * constructor must see the inflated layout. Unbind throws if run a second time.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIFaceLibAlterFragment to the views of its layout.
 */
public class AIFaceLibAlterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are set. Unbind nulls it, which makes a second unbind
   * detectable.
   */
  private AIFaceLibAlterFragment target;

  @UiThread
  public AIFaceLibAlterFragment_ViewBinding(AIFaceLibAlterFragment target, View source) {
    this.target = target;

    // Each call fails with IllegalStateException naming the quoted field if the id cannot be found
    // under source or its view is of another class. A broken layout is thus caught as soon as the
    // binding is made.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.facelib_alter_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mAlterTextView = Utils.findRequiredViewAsType(source, R.id.facelib_alter_alter, "field 'mAlterTextView'", android.widget.TextView.class);
    target.mFaceLibNameLayout = Utils.findRequiredViewAsType(source, R.id.facelib_alter_ly1, "field 'mFaceLibNameLayout'", android.widget.LinearLayout.class);
    target.mFaceLibNameTextView = Utils.findRequiredViewAsType(source, R.id.facelib_alter_tv1, "field 'mFaceLibNameTextView'", android.widget.TextView.class);
    target.mFaceLibTypeLayout = Utils.findRequiredViewAsType(source, R.id.facelib_alter_ly2, "field 'mFaceLibTypeLayout'", android.widget.LinearLayout.class);
    target.mFaceLibTypeTextView = Utils.findRequiredViewAsType(source, R.id.facelib_alter_tv2, "field 'mFaceLibTypeTextView'", android.widget.TextView.class);
    target.mSelectTextView = Utils.findRequiredViewAsType(source, R.id.facelib_alter_selectall, "field 'mSelectTextView'", android.widget.TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.facelib_alter_lv, "field 'mListView'", android.widget.ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIFaceLibAlterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null ahead of the field resets, so a repeated unbind reaches the throw.
    this.target = null;

    // Nulling each field drops the views, and any fragment access after unbind will meet null.
    target.mBackView = null;
    target.mAlterTextView = null;
    target.mFaceLibNameLayout = null;
    target.mFaceLibNameTextView = null;
    target.mFaceLibTypeLayout = null;
    target.mFaceLibTypeTextView = null;
    target.mSelectTextView = null;
    target.mListView = null;
  }
}
