/*
 * Binds the about screen's views into an AboutFragment's fields and later clears them. The
 * constructor looks up each view by id in the given root view and assigns it to the matching field
 * on the target. unbind sets every one of those fields to null so the fragment no longer holds the
 * view tree. The constructor must run first, and unbind may succeed only once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an error naming the field when the id is absent
    // from source; the AsType variant also checks the view's class.
    target.aboutLayoutTitle = Utils.findRequiredViewAsType(source, R.id.about_layout_title, "field 'aboutLayoutTitle'", TitleView.class);
    target.aboutLayoutVersion = Utils.findRequiredViewAsType(source, R.id.about_layout_version, "field 'aboutLayoutVersion'", TextView.class);
    target.aboutLayoutLogo = Utils.findRequiredViewAsType(source, R.id.about_layout_logo, "field 'aboutLayoutLogo'", ImageView.class);
    target.aboutLayoutContactCustomerService = Utils.findRequiredViewAsType(source, R.id.about_layout_contact_customer_service, "field 'aboutLayoutContactCustomerService'", ConstraintLayout.class);
    target.aboutLayoutUpdataVersion = Utils.findRequiredViewAsType(source, R.id.about_layout_updata_version, "field 'aboutLayoutUpdataVersion'", ConstraintLayout.class);
    target.aboutLayoutShareFriend = Utils.findRequiredViewAsType(source, R.id.about_layout_share_friend, "field 'aboutLayoutShareFriend'", ConstraintLayout.class);
    // These two fields get a plain View with no class check, so any view type at these ids is
    // accepted.
    target.aboutLayoutUserAgreement = Utils.findRequiredView(source, R.id.about_layout_user_agreement, "field 'aboutLayoutUserAgreement'");
    target.aboutLayoutPrivacyPolicy = Utils.findRequiredView(source, R.id.about_layout_privacy_policy, "field 'aboutLayoutPrivacyPolicy'");
    target.aboutLayoutFl = Utils.findRequiredViewAsType(source, R.id.about_layout_fl, "field 'aboutLayoutFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same nine fields the constructor filled are cleared here, so adding a binding means
    // adding a line in both places.
    target.aboutLayoutTitle = null;
    target.aboutLayoutVersion = null;
    target.aboutLayoutLogo = null;
    target.aboutLayoutContactCustomerService = null;
    target.aboutLayoutUpdataVersion = null;
    target.aboutLayoutShareFriend = null;
    target.aboutLayoutUserAgreement = null;
    target.aboutLayoutPrivacyPolicy = null;
    target.aboutLayoutFl = null;
  }
}
