/*
 * Butter Knife binding for TitleView. The constructor looks up each of eight child views by id in
 * the source view and stores it in the matching target field, and unbind sets those fields back to
 * null.
 */
package com.ixvanor.seeeasyf.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;

public class TitleView_ViewBinding implements Unbinder {
    private TitleView target;

    @UiThread
    public TitleView_ViewBinding(TitleView target) {
        // Using the target as its own source fits a TitleView whose child views lie inside itself.
        this(target, target);
    }

    @UiThread
    public TitleView_ViewBinding(TitleView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.titleLeftIm = Utils.findRequiredViewAsType(source, R.id.title_left_im, "field 'titleLeftIm'", ImageView.class);
        target.titleRightIm = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
        target.titleEtLy = Utils.findRequiredViewAsType(source, R.id.title_et_ly, "field 'titleEtLy'", ConstraintLayout.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", ConstraintLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleView target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the target is dropped before its fields are cleared, so this binding no
        // longer holds the view.
        this.target = null;

        target.titleLeftIm = null;
        target.titleRightIm = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.titleEt = null;
        target.titleEtLy = null;
        target.titleLy = null;
        target.back = null;
    }
}
