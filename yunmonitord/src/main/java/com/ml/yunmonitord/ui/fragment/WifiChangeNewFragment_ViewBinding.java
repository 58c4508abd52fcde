/*
 * Fills the three @BindView fields of WifiChangeNewFragment from the inflated layout and clears
 * them again. The constructor finds each view by id and checks its type; unbind nulls the fields
 * and drops the target.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class WifiChangeNewFragment_ViewBinding implements Unbinder {
    private WifiChangeNewFragment target;

    @UiThread
    public WifiChangeNewFragment_ViewBinding(WifiChangeNewFragment target, View source) {
        this.target = target;

        // Throws if a view is missing or has another type, naming the field in the message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.wifi_change_title, "field 'mTitleView'", TitleView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.wifi_change_lv, "field 'mListView'", ListView.class);
        target.mSl = Utils.findRequiredViewAsType(source, R.id.wifi_change_sw, "field 'mSl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiChangeNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.mTitleView = null;
        target.mListView = null;
        target.mSl = null;
    }
}
