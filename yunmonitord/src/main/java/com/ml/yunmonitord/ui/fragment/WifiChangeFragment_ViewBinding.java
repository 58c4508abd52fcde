/*
 * Assigns three view fields of a WifiChangeFragment from source and sets them to null in unbind.
 * The target field marks whether the binding is still live.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of WifiChangeFragment to the views of its layout.
 */
public class WifiChangeFragment_ViewBinding implements Unbinder {
  private WifiChangeFragment target;

  @UiThread
  public WifiChangeFragment_ViewBinding(WifiChangeFragment target, View source) {
    this.target = target;

    // Binding throws when any id is missing or the found view has another type, for example if
    // wifi_change_sw is not a SwipeRefreshLayout.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.wifi_change_title, "field 'mTitleView'", com.ml.yunmonitord.view.TitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.wifi_change_lv, "field 'mListView'", android.widget.ListView.class);
    target.mSl = Utils.findRequiredViewAsType(source, R.id.wifi_change_sw, "field 'mSl'", android.support.v4.widget.SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mListView = null;
    target.mSl = null;
  }
}
