/*
 * Connects the view fields of AIVideohideZonesetting4DirectFragment to views of its inflated
 * layout. The constructor looks up each zonesetting3_ id under the given root and stores the view
 * in the matching field; unbind clears them all. Binding must come after the layout is inflated
 * and before the fragment uses the fields, and unbind may run only once. The player is bound as
 * PlayLayout4Direct, so the layout must hold that class under zonesetting3_view.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIVideohideZonesetting4DirectFragment to the views of its layout.
 */
public class AIVideohideZonesetting4DirectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, so a repeated unbind can be detected.
   */
  private AIVideohideZonesetting4DirectFragment target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is missing under
   * source or the view is of the wrong type, so removing or retyping one of these ids fails when
   * binding.
   */
  @UiThread
  public AIVideohideZonesetting4DirectFragment_ViewBinding(AIVideohideZonesetting4DirectFragment target, View source) {
    this.target = target;

    // Fields are bound by id, not by the number in their names: mDrawLayout4Land takes ly2_land,
    // while the portrait mDrawLayout below takes ly3.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mDrawLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly2_land, "field 'mDrawLayout4Land'", android.widget.RelativeLayout.class);
    target.mPorLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting3_porly, "field 'mPorLayout'", android.widget.LinearLayout.class);
    target.mDraw4TextView4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly2_tv, "field 'mDraw4TextView4Land'", android.widget.TextView.class);
    target.mDetectTextView4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting3_tv1_land, "field 'mDetectTextView4Land'", android.widget.TextView.class);
    target.mDetectLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly1_land, "field 'mDetectLayout4Land'", android.widget.LinearLayout.class);
    // Portrait numbers run one higher than the landscape ones: mDetectTextView takes tv2 while
    // mDetectTextView4Land takes tv1_land, and mDraw4TextView takes tv3.
    target.mDraw4TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_tv3, "field 'mDraw4TextView'", android.widget.TextView.class);
    target.mDetectTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_tv2, "field 'mDetectTextView'", android.widget.TextView.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly3, "field 'mDrawLayout'", android.widget.RelativeLayout.class);
    target.mClearLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly3_land, "field 'mClearLayout4Land'", android.widget.RelativeLayout.class);
    target.mClearLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly4, "field 'mClearLayout'", android.widget.RelativeLayout.class);
    // mDetectLayout takes ly2 and mClearLayout takes ly4, whereas their landscape twins take
    // ly1_land and ly3_land.
    target.mDetectLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly2, "field 'mDetectLayout'", android.widget.LinearLayout.class);
    target.mLandLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting3_landly, "field 'mLandLayout'", android.widget.LinearLayout.class);
    target.mVideoPlayUtil = Utils.findRequiredViewAsType(source, R.id.zonesetting3_view, "field 'mVideoPlayUtil'", com.ml.yunmonitord.view.PlayLayout4Direct.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting3_viewly, "field 'mViewLayout'", android.widget.LinearLayout.class);
    // ly1, the portrait number left free by that offset, goes to mViewLayout222 as a
    // RelativeLayout.
    target.mViewLayout222 = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly1, "field 'mViewLayout222'", android.widget.RelativeLayout.class);
    target.zonesetting3Tv4 = Utils.findRequiredViewAsType(source, R.id.zonesetting3_tv4, "field 'zonesetting3Tv4'", android.widget.TextView.class);
    // The draw view is typed as MyDrawView3; the view under zonesetting3_drawview must be that
    // class or a subclass.
    target.mMyDrawView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_drawview, "field 'mMyDrawView'", com.ml.yunmonitord.view.MyDrawView3.class);
    target.mNotice1TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_notice1, "field 'mNotice1TextView'", android.widget.TextView.class);
    target.mNotice2TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_notice2, "field 'mNotice2TextView'", android.widget.TextView.class);
    target.mNotice3TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_notice3, "field 'mNotice3TextView'", android.widget.TextView.class);
    target.mNotice4TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_notice4, "field 'mNotice4TextView'", android.widget.TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting3_save, "field 'mSaveTextView'", android.widget.TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AIVideohideZonesetting4DirectFragment target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be released; the fragment sees null in all of them
    // after this point.
    target.mBackView = null;
    target.mDrawLayout4Land = null;
    target.mPorLayout = null;
    target.mDraw4TextView4Land = null;
    target.mDetectTextView4Land = null;
    target.mDetectLayout4Land = null;
    target.mDraw4TextView = null;
    target.mDetectTextView = null;
    target.mDrawLayout = null;
    target.mClearLayout4Land = null;
    target.mClearLayout = null;
    target.mDetectLayout = null;
    target.mLandLayout = null;
    target.mVideoPlayUtil = null;
    target.mViewLayout = null;
    target.mViewLayout222 = null;
    target.zonesetting3Tv4 = null;
    target.mMyDrawView = null;
    target.mNotice1TextView = null;
    target.mNotice2TextView = null;
    target.mNotice3TextView = null;
    target.mNotice4TextView = null;
    target.mSaveTextView = null;
  }
}
