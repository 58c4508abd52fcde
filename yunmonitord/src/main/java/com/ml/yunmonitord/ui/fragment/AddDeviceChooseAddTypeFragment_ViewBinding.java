/*
 * Binds the choose-add-type fragment's list and title to views of its layout on construction, and
 * nulls them on unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceChooseAddTypeFragment to the views of its layout.
 */
public class AddDeviceChooseAddTypeFragment_ViewBinding implements Unbinder {
  private AddDeviceChooseAddTypeFragment target;

  @UiThread
  public AddDeviceChooseAddTypeFragment_ViewBinding(AddDeviceChooseAddTypeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at construction, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", android.support.v7.widget.RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceChooseAddTypeFragment target = this.target;
    // A repeated unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not touch either view after this point.
    target.recyclerView = null;
    target.title = null;
  }
}
