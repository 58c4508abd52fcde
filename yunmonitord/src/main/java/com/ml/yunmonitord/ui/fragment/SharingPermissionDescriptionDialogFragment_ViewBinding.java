/*
 * ButterKnife view binding for the permission dialog: the constructor finds the three TextViews in
 * the source view by id and assigns them to the dialog's fields, and unbind clears those fields
 * and the target. A binding can be unbound once; a second call throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class SharingPermissionDescriptionDialogFragment_ViewBinding implements Unbinder {
    private SharingPermissionDescriptionDialogFragment target;

    @UiThread
    public SharingPermissionDescriptionDialogFragment_ViewBinding(SharingPermissionDescriptionDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
        // TextView, and names the field in its message.
        target.sharingPermissionDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.sharing_permission_description_title, "field 'sharingPermissionDescriptionTitle'", TextView.class);
        target.sharingPermissionDescriptionLog = Utils.findRequiredViewAsType(source, R.id.sharing_permission_description_log, "field 'sharingPermissionDescriptionLog'", TextView.class);
        target.iSee = Utils.findRequiredViewAsType(source, R.id.i_see, "field 'iSee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharingPermissionDescriptionDialogFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharingPermissionDescriptionTitle = null;
        target.sharingPermissionDescriptionLog = null;
        target.iSee = null;
    }
}
