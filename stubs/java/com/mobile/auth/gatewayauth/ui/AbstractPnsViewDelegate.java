// Stand-in for the one-touch phone-number sign-in SDK (com.mobile.auth.gatewayauth, no registry serves it):
// the caller's hook into a custom sign-in page layout.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /** Called by the page once the layout is inflated. */
    public final void setRootView(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
