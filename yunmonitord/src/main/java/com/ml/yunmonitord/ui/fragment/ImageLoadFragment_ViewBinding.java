/*
 * Connects ImageLoadFragment's title and recycler view fields to views found by id under a source
 * view, and nulls them in unbind, which throws when called twice.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ImageLoadFragment to the views of its layout.
 */
public class ImageLoadFragment_ViewBinding implements Unbinder {
  private ImageLoadFragment target;

  @UiThread
  public ImageLoadFragment_ViewBinding(ImageLoadFragment target, View source) {
    this.target = target;

    // Throws at bind time if an id is missing or its view has another type, so a layout change
    // fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the second call fail.
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
  }
}
