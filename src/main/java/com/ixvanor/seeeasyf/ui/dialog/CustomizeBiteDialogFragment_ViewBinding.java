/*
 * Links seven fields of CustomizeBiteDialogFragment to views under a given root and clears the
 * same fields on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws when
 * the id is missing or the view has a different type; the quoted field name only appears in that
 * error. The binding holds the target until unbind, which may run once.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;

/**
 * Binds CustomizeBiteDialogFragment's fields to views in customize_bite_dlog_layout and releases
 * them in unbind.
 */
public class CustomizeBiteDialogFragment_ViewBinding implements Unbinder {
    private CustomizeBiteDialogFragment target;

    @UiThread
    public CustomizeBiteDialogFragment_ViewBinding(CustomizeBiteDialogFragment target, View source) {
        this.target = target;

        target.deviceNameEditClear = Utils.findRequiredViewAsType(source, R.id.device_name_edit_clear, "field 'deviceNameEditClear'", ImageView.class);
        target.deviceNameEditCancle = Utils.findRequiredViewAsType(source, R.id.device_name_edit_cancle, "field 'deviceNameEditCancle'", TextView.class);
        target.deviceNameEditSure = Utils.findRequiredViewAsType(source, R.id.device_name_edit_sure, "field 'deviceNameEditSure'", TextView.class);
        target.deviceNameText = Utils.findRequiredViewAsType(source, R.id.device_name_text, "field 'deviceNameText'", TextView.class);
        target.deviceNameEditEditName = Utils.findRequiredViewAsType(source, R.id.device_name_edit_edit_name, "field 'deviceNameEditEditName'", EditText.class);
        target.deviceNameSelectIcon = Utils.findRequiredViewAsType(source, R.id.device_name_select_icon, "field 'deviceNameSelectIcon'", ImageView.class);
        target.deviceNameSelectTv = Utils.findRequiredViewAsType(source, R.id.device_name_select_tv, "field 'deviceNameSelectTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizeBiteDialogFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views even while the fragment
        // itself stays alive.
        target.deviceNameEditClear = null;
        target.deviceNameEditCancle = null;
        target.deviceNameEditSure = null;
        target.deviceNameText = null;
        target.deviceNameEditEditName = null;
        target.deviceNameSelectIcon = null;
        target.deviceNameSelectTv = null;
    }
}
