/*
 * Connects AIEbikeZonesetting4DirectFragment's view fields to the views found under a source view,
 * and drops them again. The constructor runs once with a source that must contain every listed id,
 * and unbind runs once afterwards. A second unbind throws. The portrait controls and their "4Land"
 * twins are all looked up in the same source, so that layout has to hold both sets at once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIEbikeZonesetting4DirectFragment to the views of its layout.
 */
public class AIEbikeZonesetting4DirectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it both to reach the fragment and
   * to detect a repeated call.
   */
  private AIEbikeZonesetting4DirectFragment target;

  /**
   * Marked for the UI thread because it writes view references straight into the fragment's
   * fields.
   */
  @UiThread
  public AIEbikeZonesetting4DirectFragment_ViewBinding(AIEbikeZonesetting4DirectFragment target, View source) {
    this.target = target;

    // The player is bound as PlayLayout4Direct, so the view with id zonesetting_view must be of
    // that type or the lookup throws.
    target.mVideoPlayUtil = Utils.findRequiredViewAsType(source, R.id.zonesetting_view, "field 'mVideoPlayUtil'", com.ml.yunmonitord.view.PlayLayout4Direct.class);
    // The quoted text names the field in the exception that is thrown when the id is missing or
    // its view has a different type.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.zonesetting_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_save, "field 'mSaveTextView'", android.widget.TextView.class);
    target.mDetectLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly1, "field 'mDetectLayout'", android.widget.LinearLayout.class);
    // Each ..._land id fills the field of the same name with "4Land" appended; for example,
    // zonesetting_ly1_land goes to mDetectLayout4Land.
    target.mDetectLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly1_land, "field 'mDetectLayout4Land'", android.widget.LinearLayout.class);
    target.mDetectTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv1, "field 'mDetectTextView'", android.widget.TextView.class);
    target.mDetectTextView4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv1_land, "field 'mDetectTextView4Land'", android.widget.TextView.class);
    target.mScaleEditText = Utils.findRequiredViewAsType(source, R.id.zonesetting_et1, "field 'mScaleEditText'", android.widget.EditText.class);
    target.mScaleEditText4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_et1_land, "field 'mScaleEditText4Land'", android.widget.EditText.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly2, "field 'mDrawLayout'", android.widget.RelativeLayout.class);
    target.mDrawLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly2_land, "field 'mDrawLayout4Land'", android.widget.RelativeLayout.class);
    // mDrawTextView and mCloseTextView have no landscape twin bound here, unlike mDetectTextView
    // and mScaleEditText.
    target.mDrawTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv2, "field 'mDrawTextView'", android.widget.TextView.class);
    target.mClearLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly3, "field 'mClearLayout'", android.widget.RelativeLayout.class);
    target.mClearLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly3_land, "field 'mClearLayout4Land'", android.widget.RelativeLayout.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly4, "field 'mCloseLayout'", android.widget.RelativeLayout.class);
    target.mCloseLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly4_land, "field 'mCloseLayout4Land'", android.widget.RelativeLayout.class);
    target.mMyDrawView = Utils.findRequiredViewAsType(source, R.id.zonesetting_drawview, "field 'mMyDrawView'", com.ml.yunmonitord.view.MyDrawView.class);
    target.mNotice1TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice1, "field 'mNotice1TextView'", android.widget.TextView.class);
    target.mNotice2TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice2, "field 'mNotice2TextView'", android.widget.TextView.class);
    target.mNotice3TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice3, "field 'mNotice3TextView'", android.widget.TextView.class);
    target.mNotice4TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice4, "field 'mNotice4TextView'", android.widget.TextView.class);
    target.mLandLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_landly, "field 'mLandLayout'", android.widget.LinearLayout.class);
    target.mPorLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_porly, "field 'mPorLayout'", android.widget.LinearLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.zonesetting_sb, "field 'mSeekBar'", android.widget.SeekBar.class);
    target.mTargetTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_target_tv, "field 'mTargetTextView'", android.widget.TextView.class);
    target.mCloseTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv4, "field 'mCloseTextView'", android.widget.TextView.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_viewly, "field 'mViewLayout'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIEbikeZonesetting4DirectFragment target = this.target;
    // The first call sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference is what makes a later unbind throw.
    this.target = null;

    // Nulls the same fields the constructor set, so afterwards the fragment holds no view from
    // this layout.
    target.mVideoPlayUtil = null;
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mDetectLayout = null;
    target.mDetectLayout4Land = null;
    target.mDetectTextView = null;
    target.mDetectTextView4Land = null;
    target.mScaleEditText = null;
    target.mScaleEditText4Land = null;
    target.mDrawLayout = null;
    target.mDrawLayout4Land = null;
    target.mDrawTextView = null;
    target.mClearLayout = null;
    target.mClearLayout4Land = null;
    target.mCloseLayout = null;
    target.mCloseLayout4Land = null;
    target.mMyDrawView = null;
    target.mNotice1TextView = null;
    target.mNotice2TextView = null;
    target.mNotice3TextView = null;
    target.mNotice4TextView = null;
    target.mLandLayout = null;
    target.mPorLayout = null;
    target.mSeekBar = null;
    target.mTargetTextView = null;
    target.mCloseTextView = null;
    target.mViewLayout = null;
  }
}
