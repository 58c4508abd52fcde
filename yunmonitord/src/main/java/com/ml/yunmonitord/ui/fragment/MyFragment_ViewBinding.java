/*
 * Connects MyFragment's view fields to the views in a given root view, and clears them again. The
 * constructor looks up each field's view by id and type; Butterknife's findRequiredViewAsType
 * throws if an id is missing or has another view type, and the field-name text appears in that
 * error. unbind sets the same eight fields and the stored target to null. A second call throws,
 * because the target is already cleared.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that as the "already cleared" marker.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;
    // Every id looked up here must exist in the fragment's layout with the stated type, or the
    // lookup throws.
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.exit_fl = Utils.findRequiredViewAsType(source, R.id.exit_fl, "field 'exit_fl'", ConstraintLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.bind = Utils.findRequiredViewAsType(source, R.id.bind, "field 'bind'", ConstraintLayout.class);
    target.myLayoutRv = Utils.findRequiredViewAsType(source, R.id.my_layout_rv, "field 'myLayoutRv'", RecyclerView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Guards against unbinding twice; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.exit = null;
    target.edit = null;
    target.exit_fl = null;
    target.userIcon = null;
    target.userName = null;
    target.bind = null;
    target.myLayoutRv = null;
    target.userInfo = null;
  }
}
