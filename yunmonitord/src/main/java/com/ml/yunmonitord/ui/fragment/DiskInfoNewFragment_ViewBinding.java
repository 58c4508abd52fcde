/*
 * Binds six views of a DiskInfoNewFragment layout to its fields and later releases them, following
 * the ButterKnife Unbinder contract. The constructor looks up each view by id inside the source
 * view and casts it to the field's type. unbind clears every field and works only once: a second
 * call finds target already null and throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DiskInfoNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private DiskInfoNewFragment target;

  @UiThread
  public DiskInfoNewFragment_ViewBinding(DiskInfoNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.hd_back, "field 'mBackImageView'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.hd_lv, "field 'mListView'", ListView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.disk_status, "field 'mStatusView'", TextView.class);
    target.mOKView = Utils.findRequiredViewAsType(source, R.id.disk_ok, "field 'mOKView'", Button.class);
    target.mDiskView = Utils.findRequiredViewAsType(source, R.id.hd_view, "field 'mDiskView'", LinearLayout.class);
    target.diskLoading = Utils.findRequiredViewAsType(source, R.id.disk_loading, "field 'diskLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiskInfoNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind always reaches the check above
    // and throws.
    this.target = null;

    target.mBackImageView = null;
    target.mListView = null;
    target.mStatusView = null;
    target.mOKView = null;
    target.mDiskView = null;
    target.diskLoading = null;
  }
}
