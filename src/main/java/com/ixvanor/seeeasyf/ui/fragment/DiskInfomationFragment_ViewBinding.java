/*
 * Butter Knife binder for DiskInfomationFragment. The constructor resolves six views by id from
 * the inflated layout into the fragment's fields, and unbind, permitted once, sets every one of
 * them back to null.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;

/**
 * Binds the disk view, button, status text, list, loading bar and back image of DiskInfomationFragment and
 * clears them on unbind.
 */
public class DiskInfomationFragment_ViewBinding implements Unbinder {
  private DiskInfomationFragment target;

  @UiThread
  public DiskInfomationFragment_ViewBinding(DiskInfomationFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed; a layout without hd_view, or one where it is not a
    // LinearLayout, fails when binding.
    target.mDiskView = Utils.findRequiredViewAsType(source, R.id.hd_view, "field 'mDiskView'", LinearLayout.class);
    target.mOKView = Utils.findRequiredViewAsType(source, R.id.disk_ok, "field 'mOKView'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.disk_status, "field 'mStatusView'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.hd_lv, "field 'mListView'", ListView.class);
    target.diskLoading = Utils.findRequiredViewAsType(source, R.id.disk_loading, "field 'diskLoading'", ProgressBar.class);
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.hd_back, "field 'mBackImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiskInfomationFragment target = this.target;
    // Guards against a second unbind, which throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is released before its fields are nulled.
    this.target = null;

    target.mDiskView = null;
    target.mOKView = null;
    target.mStatusView = null;
    target.mListView = null;
    target.diskLoading = null;
    target.mBackImageView = null;
  }
}
