/*
 * Fills six fields of the disk info page from the views under the given root: a back image, a
 * LinearLayout, a list, an OK button, a status text and a progress bar. unbind nulls them. The
 * lookups run in order, so an exception from a missing id leaves the earlier fields set and the
 * later ones untouched.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of DiskInfo4DirectFragment to the views of its layout.
 */
public class DiskInfo4DirectFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind. The null value is what marks the binder
   * as used.
   */
  private DiskInfo4DirectFragment target;

  @UiThread
  public DiskInfo4DirectFragment_ViewBinding(DiskInfo4DirectFragment target, View source) {
    this.target = target;

    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.hd_back, "field 'mBackImageView'", android.widget.ImageView.class);
    target.mDiskView = Utils.findRequiredViewAsType(source, R.id.hd_view, "field 'mDiskView'", android.widget.LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.hd_lv, "field 'mListView'", android.widget.ListView.class);
    target.mOKView = Utils.findRequiredViewAsType(source, R.id.disk_ok, "field 'mOKView'", android.widget.Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.disk_status, "field 'mStatusView'", android.widget.TextView.class);
    target.diskLoading = Utils.findRequiredViewAsType(source, R.id.disk_loading, "field 'diskLoading'", android.widget.ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiskInfo4DirectFragment target = this.target;
    // Reading into a local and clearing this.target first makes any later unbind throw rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every view field is null, so fragment code that runs after unbind must not
    // use them.
    target.mBackImageView = null;
    target.mDiskView = null;
    target.mListView = null;
    target.mOKView = null;
    target.mStatusView = null;
    target.diskLoading = null;
  }
}
