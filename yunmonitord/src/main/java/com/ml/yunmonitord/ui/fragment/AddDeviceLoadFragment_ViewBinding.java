/*
 * Stores the title, radar and progress views of the layout into the fragment when constructed and
 * nulls them in unbind. The radar field takes the app's own RadarView type, while progress is a
 * plain TextView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceLoadFragment to the views of its layout.
 */
public class AddDeviceLoadFragment_ViewBinding implements Unbinder {
  private AddDeviceLoadFragment target;

  @UiThread
  public AddDeviceLoadFragment_ViewBinding(AddDeviceLoadFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    target.radar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radar'", com.ml.yunmonitord.view.RadarView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be nulled before the views are released, so a
    // repeated unbind throws instead of running twice.
    AddDeviceLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.radar = null;
    target.progress = null;
  }
}
