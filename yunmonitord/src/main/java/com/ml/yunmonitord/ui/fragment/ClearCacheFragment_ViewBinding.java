/*
 * Fills each view field of a ClearCacheFragment with the view of the matching id under a given
 * root, and later empties those fields again. The constructor binds all eleven fields at once.
 * unbind reverses that and works only once, because it drops its link to the fragment.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ClearCacheFragment to the views of its layout.
 */
public class ClearCacheFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private ClearCacheFragment target;

  /**
   * Runs on the main thread, with source as the root that holds all eleven ids, and must finish
   * before the fragment reads any of these fields.
   */
  @UiThread
  public ClearCacheFragment_ViewBinding(ClearCacheFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or its view is not of the named class,
    // and the quoted text names the field in that error. Each of the five ConstraintLayout rows
    // pairs with the TextView ending in TvRight.
    target.clearCacheLayoutTitle = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_title, "field 'clearCacheLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.clearCacheLayoutImCache = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_im_cache, "field 'clearCacheLayoutImCache'", android.support.constraint.ConstraintLayout.class);
    target.clearCacheLayoutImCacheTvRight = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_im_cache_tv_right, "field 'clearCacheLayoutImCacheTvRight'", android.widget.TextView.class);
    target.clearCacheLayoutDownloadFile = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_download_file, "field 'clearCacheLayoutDownloadFile'", android.support.constraint.ConstraintLayout.class);
    target.clearCacheLayoutDownloadFileTvRight = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_download_file_tv_right, "field 'clearCacheLayoutDownloadFileTvRight'", android.widget.TextView.class);
    target.clearCacheLayoutLocalImCache = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_local_im_cache, "field 'clearCacheLayoutLocalImCache'", android.support.constraint.ConstraintLayout.class);
    target.clearCacheLayoutLocalImCacheTvRight = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_local_im_cache_tv_right, "field 'clearCacheLayoutLocalImCacheTvRight'", android.widget.TextView.class);
    target.clearCacheLayoutLocalVideoCache = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_local_video_cache, "field 'clearCacheLayoutLocalVideoCache'", android.support.constraint.ConstraintLayout.class);
    target.clearCacheLayoutLocalVideoCacheTvRight = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_local_video_cache_tv_right, "field 'clearCacheLayoutLocalVideoCacheTvRight'", android.widget.TextView.class);
    target.clearCacheLayoutLogFile = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_log_file, "field 'clearCacheLayoutLogFile'", android.support.constraint.ConstraintLayout.class);
    target.clearCacheLayoutLogFileTvRight = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout_log_file_tv_right, "field 'clearCacheLayoutLogFileTvRight'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCacheFragment target = this.target;
    // A second call ends here, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every field nulled the fragment no longer holds these views, so it must not use them
    // after unbind.
    target.clearCacheLayoutTitle = null;
    target.clearCacheLayoutImCache = null;
    target.clearCacheLayoutImCacheTvRight = null;
    target.clearCacheLayoutDownloadFile = null;
    target.clearCacheLayoutDownloadFileTvRight = null;
    target.clearCacheLayoutLocalImCache = null;
    target.clearCacheLayoutLocalImCacheTvRight = null;
    target.clearCacheLayoutLocalVideoCache = null;
    target.clearCacheLayoutLocalVideoCacheTvRight = null;
    target.clearCacheLayoutLogFile = null;
    target.clearCacheLayoutLogFileTvRight = null;
  }
}
