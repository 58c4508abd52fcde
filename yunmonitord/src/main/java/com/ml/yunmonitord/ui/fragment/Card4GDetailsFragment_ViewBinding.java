/*
 * Connects Card4GDetailsFragment's twelve view fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each id in the source view and writes the typed
 * result straight into the fragment's package-visible fields. unbind first drops its own reference
 * to the fragment and then nulls the same twelve fields. The constructor can only succeed once the
 * layout holding every id exists, and unbind works once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of Card4GDetailsFragment to the views of its layout.
 */
public class Card4GDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is how a repeated unbind is
   * detected.
   */
  private Card4GDetailsFragment target;

  /**
   * Every lookup below is required. If an id is missing, or its view has another class, Butter
   * Knife throws and names the field through the quoted description string.
   */
  @UiThread
  public Card4GDetailsFragment_ViewBinding(Card4GDetailsFragment target, View source) {
    this.target = target;

    // Each assignment needs the matching field in Card4GDetailsFragment to be at least
    // package-visible, because this class writes it directly.
    target.mCard4gDetailsLayoutTitle = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_title, "field 'mCard4gDetailsLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.mCard4gDetailsLayoutCcid = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_ccid, "field 'mCard4gDetailsLayoutCcid'", android.widget.TextView.class);
    target.mCard4gDetailsLayoutMoreIm = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_more_im, "field 'mCard4gDetailsLayoutMoreIm'", android.widget.ImageView.class);
    target.mCard4gDetailsLayoutMore = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_more, "field 'mCard4gDetailsLayoutMore'", android.widget.TextView.class);
    target.mCard4gDetailsLayoutMoreItv1 = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_itv1, "field 'mCard4gDetailsLayoutMoreItv1'", com.ml.yunmonitord.view.IconTextView.class);
    target.mCard4gDetailsLayoutMoreItv2 = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_itv2, "field 'mCard4gDetailsLayoutMoreItv2'", com.ml.yunmonitord.view.IconTextView.class);
    target.mCard4gDetailsLayoutMoreItv3 = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_itv3, "field 'mCard4gDetailsLayoutMoreItv3'", com.ml.yunmonitord.view.IconTextView.class);
    target.mCard4gDetailsLayoutRl = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_rl, "field 'mCard4gDetailsLayoutRl'", android.support.v7.widget.RecyclerView.class);
    target.mCard4gDetailsLayoutUse = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_use, "field 'mCard4gDetailsLayoutUse'", android.widget.TextView.class);
    target.mCard4gDetailsLayoutTotal = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_total, "field 'mCard4gDetailsLayoutTotal'", android.widget.TextView.class);
    target.mCard4gDetailsLayoutStatus = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_status, "field 'mCard4gDetailsLayoutStatus'", android.widget.TextView.class);
    target.mCard4gDetailsLayoutBalance = Utils.findRequiredViewAsType(source, R.id.card_4g_details_layout_balance, "field 'mCard4gDetailsLayoutBalance'", android.widget.TextView.class);
  }

  /**
   * Nulls every bound field so the fragment stops holding views after its view is gone; a subclass
   * overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    Card4GDetailsFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a call made while these fields are being
    // nulled fails fast instead of running twice.
    this.target = null;

    // Nulls the fields in the same order the constructor set them; any field added to the
    // constructor needs a matching line here.
    target.mCard4gDetailsLayoutTitle = null;
    target.mCard4gDetailsLayoutCcid = null;
    target.mCard4gDetailsLayoutMoreIm = null;
    target.mCard4gDetailsLayoutMore = null;
    target.mCard4gDetailsLayoutMoreItv1 = null;
    target.mCard4gDetailsLayoutMoreItv2 = null;
    target.mCard4gDetailsLayoutMoreItv3 = null;
    target.mCard4gDetailsLayoutRl = null;
    target.mCard4gDetailsLayoutUse = null;
    target.mCard4gDetailsLayoutTotal = null;
    target.mCard4gDetailsLayoutStatus = null;
    target.mCard4gDetailsLayoutBalance = null;
  }
}
