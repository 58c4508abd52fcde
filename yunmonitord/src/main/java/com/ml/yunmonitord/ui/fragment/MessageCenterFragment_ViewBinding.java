/*
 * Finds ten views of the message list screen by id and stores them in the fragment: a back icon,
 * edit and select controls with their layouts, a complete label, read and delete icons, and a
 * swipe refresh container with its RecyclerView. Unbind resets all ten to null. Binding happens
 * once with the inflated root, and unbind once afterward.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MessageCenterFragment to the views of its layout.
 */
public class MessageCenterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and checked there to reject a second call.
   */
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the quoted
    // field name, and fields already assigned stay set.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.message_center_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mEditTextView = Utils.findRequiredViewAsType(source, R.id.message_center_edit, "field 'mEditTextView'", android.widget.TextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.message_center_edit_ly, "field 'mEditLayout'", android.widget.RelativeLayout.class);
    target.mSelectTextView = Utils.findRequiredViewAsType(source, R.id.message_center_select, "field 'mSelectTextView'", android.widget.TextView.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.message_center_select_ly, "field 'mSelectLayout'", android.widget.LinearLayout.class);
    target.mCompleteTextView = Utils.findRequiredViewAsType(source, R.id.message_center_complete, "field 'mCompleteTextView'", android.widget.TextView.class);
    target.mReadImageView = Utils.findRequiredViewAsType(source, R.id.message_center_read, "field 'mReadImageView'", android.widget.ImageView.class);
    target.mDeleteImageView = Utils.findRequiredViewAsType(source, R.id.message_center_delete, "field 'mDeleteImageView'", android.widget.ImageView.class);
    // The refresh container is bound as the support-library SwipeRefreshLayout, so the layout must
    // use that class at this id.
    target.alarmLayoutSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.message_center_sl, "field 'alarmLayoutSwipeRefresh'", android.support.v4.widget.SwipeRefreshLayout.class);
    target.alarmLayoutRv = Utils.findRequiredViewAsType(source, R.id.message_center_rv, "field 'alarmLayoutRv'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields so a repeat call hits the check above.
    this.target = null;

    target.mBackView = null;
    target.mEditTextView = null;
    target.mEditLayout = null;
    target.mSelectTextView = null;
    target.mSelectLayout = null;
    target.mCompleteTextView = null;
    target.mReadImageView = null;
    target.mDeleteImageView = null;
    target.alarmLayoutSwipeRefresh = null;
    // Each field assigned in the constructor has its reset here.
    target.alarmLayoutRv = null;
  }
}
