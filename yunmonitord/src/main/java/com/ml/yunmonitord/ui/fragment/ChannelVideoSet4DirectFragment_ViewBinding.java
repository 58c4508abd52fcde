/*
 * Connects a fragment's view fields to the views of an inflated layout, and later disconnects
 * them. The constructor takes the fragment and the root view. It looks up each required view by
 * its resource id, checks the view's type and stores it in the matching fragment field. unbind
 * reverses this by setting every one of those fields back to null. The only state the two methods
 * share is the single fragment reference, so the constructor must run before unbind, and unbind
 * succeeds only once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ChannelVideoSet4DirectFragment to the views of its layout.
 */
public class ChannelVideoSet4DirectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is set in the constructor and cleared by
   * unbind, which also uses it as the flag that tells whether the bindings are still live.
   */
  private ChannelVideoSet4DirectFragment target;

  /**
   * Runs on the UI thread, after the layout holding every id below has been inflated, because each
   * lookup searches the view hierarchy under source. If an id is absent, or the view found is not
   * of the expected class, Butter Knife throws an IllegalStateException whose message includes the
   * quoted field description. Fields assigned before that point stay set.
   */
  @UiThread
  public ChannelVideoSet4DirectFragment_ViewBinding(ChannelVideoSet4DirectFragment target, View source) {
    // Stored before any lookup, so a failure in a later lookup still leaves this reference in
    // place.
    this.target = target;

    // Each line has the same shape: a resource id, a description used only in error messages, and
    // the class the view is cast to. To add a field, add a line here and a matching null
    // assignment in unbind; otherwise the fragment keeps the view after unbinding.
    target.channelVideoSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_title, "field 'channelVideoSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    // Fields ending in Cl are typed as ConstraintLayout and those ending in TvRight as TextView.
    // The class argument must match the widget actually declared in the layout, because a mismatch
    // fails at bind time rather than at compile time.
    target.channelVideoSetLayoutChooseChannelCl = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_choose_channel_cl, "field 'channelVideoSetLayoutChooseChannelCl'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutVideoModelCl = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_video_model_cl, "field 'channelVideoSetLayoutVideoModelCl'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutVideoModelTvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_video_model_tv_right, "field 'channelVideoSetLayoutVideoModelTvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutWeekCl = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_week_cl, "field 'channelVideoSetLayoutWeekCl'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutWeekTvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_week_tv_right, "field 'channelVideoSetLayoutWeekTvRight'", android.widget.TextView.class);
    // Start and end rows numbered 1 through 8 form eight slots, each with a container and a
    // TextView, all bound the same way. Changing the slot count means editing these lines, the
    // Group lookups further down and the nulling in unbind together.
    target.channelVideoSetLayoutTimeQuantumClStart1 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start1, "field 'channelVideoSetLayoutTimeQuantumClStart1'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart1TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart1TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd1 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end1, "field 'channelVideoSetLayoutTimeQuantumClEnd1'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd1TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end1_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd1TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClStart2 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start2, "field 'channelVideoSetLayoutTimeQuantumClStart2'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart2TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start2_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart2TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd2 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end2, "field 'channelVideoSetLayoutTimeQuantumClEnd2'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd2TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end2_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd2TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClStart3 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start3, "field 'channelVideoSetLayoutTimeQuantumClStart3'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart3TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start3_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart3TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd3 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end3, "field 'channelVideoSetLayoutTimeQuantumClEnd3'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd3TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end3_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd3TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClStart4 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start4, "field 'channelVideoSetLayoutTimeQuantumClStart4'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart4TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start4_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart4TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd4 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end4, "field 'channelVideoSetLayoutTimeQuantumClEnd4'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd4TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end4_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd4TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClStart5 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start5, "field 'channelVideoSetLayoutTimeQuantumClStart5'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart5TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start5_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart5TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd5 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end5, "field 'channelVideoSetLayoutTimeQuantumClEnd5'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd5TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end5_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd5TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClStart6 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start6, "field 'channelVideoSetLayoutTimeQuantumClStart6'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart6TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start6_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart6TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd6 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end6, "field 'channelVideoSetLayoutTimeQuantumClEnd6'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd6TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end6_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd6TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClStart7 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start7, "field 'channelVideoSetLayoutTimeQuantumClStart7'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart7TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start7_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart7TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd7 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end7, "field 'channelVideoSetLayoutTimeQuantumClEnd7'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd7TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end7_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd7TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClStart8 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start8, "field 'channelVideoSetLayoutTimeQuantumClStart8'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClStart8TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_start8_tv_right, "field 'channelVideoSetLayoutTimeQuantumClStart8TvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutTimeQuantumClEnd8 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end8, "field 'channelVideoSetLayoutTimeQuantumClEnd8'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutTimeQuantumClEnd8TvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_end8_tv_right, "field 'channelVideoSetLayoutTimeQuantumClEnd8TvRight'", android.widget.TextView.class);
    // The add and remove controls are cast to RelativeLayout, unlike the ConstraintLayout rows, so
    // the fragment fields must be declared with a type that a RelativeLayout can be assigned to.
    target.channelVideoSetLayoutAddTimeQuantum = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_add_time_quantum, "field 'channelVideoSetLayoutAddTimeQuantum'", android.widget.RelativeLayout.class);
    target.channelVideoSetLayoutRemoveTimeQuantum = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_remove_time_quantum, "field 'channelVideoSetLayoutRemoveTimeQuantum'", android.widget.RelativeLayout.class);
    // The prerecord-time and video-delay rows follow the same container-plus-TextView pattern as
    // the rows above, each pair needing both ids present in the layout.
    target.channelVideoSetLayoutPrerecordTimeCl = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_prerecord_time_cl, "field 'channelVideoSetLayoutPrerecordTimeCl'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutPrerecordTimeTvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_prerecord_time_tv_right, "field 'channelVideoSetLayoutPrerecordTimeTvRight'", android.widget.TextView.class);
    target.channelVideoSetLayoutVideoDelayCl = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_video_delay_cl, "field 'channelVideoSetLayoutVideoDelayCl'", android.support.constraint.ConstraintLayout.class);
    target.channelVideoSetLayoutVideoDelayTvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_video_delay_tv_right, "field 'channelVideoSetLayoutVideoDelayTvRight'", android.widget.TextView.class);
    // The field and id names differ here: channelVideoSetLayoutIVRight is bound from
    // channel_video_set_layout_select and cast to ImageView. Search by the id when tracing this
    // field in the layout.
    target.channelVideoSetLayoutIVRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_select, "field 'channelVideoSetLayoutIVRight'", android.widget.ImageView.class);
    target.channelVideoSetLayoutTvRight = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_tv_right, "field 'channelVideoSetLayoutTvRight'", android.widget.TextView.class);
    // These lines bind android.support.constraint.Group views, which in ConstraintLayout apply a
    // visibility change to all the views they reference at once. The lookups are independent, so
    // their order, 4 to 8 and then 3 down to 1, has no effect on the result.
    target.channelVideoSetLayoutTimeQuantumCl4 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_4, "field 'channelVideoSetLayoutTimeQuantumCl4'", android.support.constraint.Group.class);
    target.channelVideoSetLayoutTimeQuantumCl5 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_5, "field 'channelVideoSetLayoutTimeQuantumCl5'", android.support.constraint.Group.class);
    target.channelVideoSetLayoutTimeQuantumCl6 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_6, "field 'channelVideoSetLayoutTimeQuantumCl6'", android.support.constraint.Group.class);
    target.channelVideoSetLayoutTimeQuantumCl7 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_7, "field 'channelVideoSetLayoutTimeQuantumCl7'", android.support.constraint.Group.class);
    target.channelVideoSetLayoutTimeQuantumCl8 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_8, "field 'channelVideoSetLayoutTimeQuantumCl8'", android.support.constraint.Group.class);
    target.channelVideoSetLayoutTimeQuantumCl3 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_3, "field 'channelVideoSetLayoutTimeQuantumCl3'", android.support.constraint.Group.class);
    target.channelVideoSetLayoutTimeQuantumCl2 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_2, "field 'channelVideoSetLayoutTimeQuantumCl2'", android.support.constraint.Group.class);
    // This is the last lookup. Once it returns, every field this binding handles is non-null.
    target.channelVideoSetLayoutTimeQuantumCl1 = Utils.findRequiredViewAsType(source, R.id.channel_video_set_layout_time_quantum_cl_1, "field 'channelVideoSetLayoutTimeQuantumCl1'", android.support.constraint.Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the field can be cleared first while the fields below
    // remain reachable through the local.
    ChannelVideoSet4DirectFragment target = this.target;
    // A second call, or a call after the reference was already cleared, fails fast here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference marks the binding as released, so any later unbind hits the check
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order, so the fragment
    // holds no view after unbinding. Only the fragment's references change; the views themselves
    // are left as they are.
    target.channelVideoSetLayoutTitle = null;
    target.channelVideoSetLayoutChooseChannelCl = null;
    target.channelVideoSetLayoutVideoModelCl = null;
    target.channelVideoSetLayoutVideoModelTvRight = null;
    target.channelVideoSetLayoutWeekCl = null;
    target.channelVideoSetLayoutWeekTvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart1 = null;
    target.channelVideoSetLayoutTimeQuantumClStart1TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd1 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd1TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart2 = null;
    target.channelVideoSetLayoutTimeQuantumClStart2TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd2 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd2TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart3 = null;
    target.channelVideoSetLayoutTimeQuantumClStart3TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd3 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd3TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart4 = null;
    target.channelVideoSetLayoutTimeQuantumClStart4TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd4 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd4TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart5 = null;
    target.channelVideoSetLayoutTimeQuantumClStart5TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd5 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd5TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart6 = null;
    target.channelVideoSetLayoutTimeQuantumClStart6TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd6 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd6TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart7 = null;
    target.channelVideoSetLayoutTimeQuantumClStart7TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd7 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd7TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClStart8 = null;
    target.channelVideoSetLayoutTimeQuantumClStart8TvRight = null;
    target.channelVideoSetLayoutTimeQuantumClEnd8 = null;
    target.channelVideoSetLayoutTimeQuantumClEnd8TvRight = null;
    target.channelVideoSetLayoutAddTimeQuantum = null;
    target.channelVideoSetLayoutRemoveTimeQuantum = null;
    target.channelVideoSetLayoutPrerecordTimeCl = null;
    target.channelVideoSetLayoutPrerecordTimeTvRight = null;
    target.channelVideoSetLayoutVideoDelayCl = null;
    target.channelVideoSetLayoutVideoDelayTvRight = null;
    // Fields are cleared by field name, not by id, so the select-id mapping used in the
    // constructor plays no part here.
    target.channelVideoSetLayoutIVRight = null;
    target.channelVideoSetLayoutTvRight = null;
    // The Group fields are nulled in the same 4-to-8 then 3-to-1 order used when binding. The
    // order does not matter; what matters is that none is skipped.
    target.channelVideoSetLayoutTimeQuantumCl4 = null;
    target.channelVideoSetLayoutTimeQuantumCl5 = null;
    target.channelVideoSetLayoutTimeQuantumCl6 = null;
    target.channelVideoSetLayoutTimeQuantumCl7 = null;
    target.channelVideoSetLayoutTimeQuantumCl8 = null;
    target.channelVideoSetLayoutTimeQuantumCl3 = null;
    target.channelVideoSetLayoutTimeQuantumCl2 = null;
    target.channelVideoSetLayoutTimeQuantumCl1 = null;
  }
}
