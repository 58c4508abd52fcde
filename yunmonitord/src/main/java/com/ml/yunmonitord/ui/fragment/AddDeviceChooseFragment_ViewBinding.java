/*
 * Looks up the title and the RecyclerView kept in field re for the device-choose fragment, and
 * clears both on unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceChooseFragment to the views of its layout.
 */
public class AddDeviceChooseFragment_ViewBinding implements Unbinder {
  private AddDeviceChooseFragment target;

  @UiThread
  public AddDeviceChooseFragment_ViewBinding(AddDeviceChooseFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    // Fails at construction, naming field 're', when source has no recycler id or the view under
    // it is not a RecyclerView.
    target.re = Utils.findRequiredViewAsType(source, R.id.recycler, "field 're'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no fragment, and unbinding again throws.
    this.target = null;

    target.title = null;
    target.re = null;
  }
}
