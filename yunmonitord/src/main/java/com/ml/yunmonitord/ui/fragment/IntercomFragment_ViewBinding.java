/*
 * Connects the ten view fields of IntercomFragment to views found by id under a source view and
 * clears them in unbind. The constructor has to run before the fragment touches these fields.
 * After unbind they are null again, and a second unbind is rejected.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of IntercomFragment to the views of its layout.
 */
public class IntercomFragment_ViewBinding implements Unbinder {
  private IntercomFragment target;

  @UiThread
  public IntercomFragment_ViewBinding(IntercomFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, so a layout
    // change that drops or retypes one of these views fails at bind time. The root is bound only
    // as a plain View.
    target.intercomLayoutRoot = Utils.findRequiredViewAsType(source, R.id.intercom_layout_root, "field 'intercomLayoutRoot'", android.view.View.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", android.widget.ImageView.class);
    target.iniTtalk = Utils.findRequiredViewAsType(source, R.id.init_talk, "field 'iniTtalk'", android.widget.TextView.class);
    target.show_talk = Utils.findRequiredViewAsType(source, R.id.show_talk, "field 'show_talk'", android.widget.TextView.class);
    target.talk = Utils.findRequiredViewAsType(source, R.id.talk, "field 'talk'", android.widget.TextView.class);
    target.talkImage = Utils.findRequiredViewAsType(source, R.id.talk_image, "field 'talkImage'", android.widget.ImageView.class);
    target.talkImageCl = Utils.findRequiredViewAsType(source, R.id.talk_image_cl, "field 'talkImageCl'", android.support.constraint.ConstraintLayout.class);
    target.talkim = Utils.findRequiredViewAsType(source, R.id.talkim, "field 'talkim'", android.widget.ImageView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", android.widget.TextView.class);
    target.pressTalk = Utils.findRequiredViewAsType(source, R.id.press_talk, "field 'pressTalk'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntercomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the exception above.
    this.target = null;

    // Nulling every field stops the fragment from holding on to views after its view is gone.
    target.intercomLayoutRoot = null;
    target.exit = null;
    target.iniTtalk = null;
    target.show_talk = null;
    target.talk = null;
    target.talkImage = null;
    target.talkImageCl = null;
    target.talkim = null;
    target.reload = null;
    target.pressTalk = null;
  }
}
