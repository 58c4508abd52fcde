/*
 * Looks up the four views of the share-to-other layout by resource id and writes them into the
 * fragment's fields, then nulls those fields again in unbind. All binding happens in the
 * constructor, and unbind can succeed only once per instance.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ShareDeviceToOtherFragment to the views of its layout.
 */
public class ShareDeviceToOtherFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null as its "already
   * cleared" marker.
   */
  private ShareDeviceToOtherFragment target;

  @UiThread
  public ShareDeviceToOtherFragment_ViewBinding(ShareDeviceToOtherFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is of another type.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.share_to_other_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.share_to_other_et, "field 'mEditText'", android.widget.EditText.class);
    target.mQRImageView = Utils.findRequiredViewAsType(source, R.id.share_to_other_qr, "field 'mQRImageView'", android.widget.ImageView.class);
    target.mSureTextView = Utils.findRequiredViewAsType(source, R.id.share_to_other_sure, "field 'mSureTextView'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceToOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails on the check above.
    this.target = null;

    target.mBackView = null;
    target.mEditText = null;
    target.mQRImageView = null;
    target.mSureTextView = null;
  }
}
