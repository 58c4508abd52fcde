/*
 * Shows the size of five kinds of stored data and clears one kind at a time after the user
 * confirms: the image cache, the temp download folder, the user's saved pictures, the user's saved
 * videos and the log files. initCreat makes every row a click target and fills each right-hand
 * label. onSingleClick opens a confirmation dialog keyed by the row's view id. clearSure takes one
 * of those same ids, deletes the matching files and rewrites only that row's label. Per-user paths
 * use the current user id, or "0" when no user info is loaded.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.LogCatCollectUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.io.File;

public class ClearCacheFragment extends BaseFragment {
    public static final String TAG = "ClearCacheFragment";
    @BindView(R.id.clear_cache_layout_title)
    TitleView clearCacheLayoutTitle;
    /**
     * Each row is a ConstraintLayout click target paired with a right-hand TextView that shows
     * that row's size; the row's view id is what CreatDialog and clearSure switch on.
     */
    @BindView(R.id.clear_cache_layout_im_cache)
    ConstraintLayout clearCacheLayoutImCache;
    @BindView(R.id.clear_cache_layout_im_cache_tv_right)
    TextView clearCacheLayoutImCacheTvRight;
    @BindView(R.id.clear_cache_layout_download_file)
    ConstraintLayout clearCacheLayoutDownloadFile;
    @BindView(R.id.clear_cache_layout_download_file_tv_right)
    TextView clearCacheLayoutDownloadFileTvRight;
    @BindView(R.id.clear_cache_layout_local_im_cache)
    ConstraintLayout clearCacheLayoutLocalImCache;
    @BindView(R.id.clear_cache_layout_local_im_cache_tv_right)
    TextView clearCacheLayoutLocalImCacheTvRight;
    @BindView(R.id.clear_cache_layout_local_video_cache)
    ConstraintLayout clearCacheLayoutLocalVideoCache;
    @BindView(R.id.clear_cache_layout_local_video_cache_tv_right)
    TextView clearCacheLayoutLocalVideoCacheTvRight;
    @BindView(R.id.clear_cache_layout_log_file)
    ConstraintLayout clearCacheLayoutLogFile;
    @BindView(R.id.clear_cache_layout_log_file_tv_right)
    TextView clearCacheLayoutLogFileTvRight;

    /**
     * Always returns false, so this page does no back-key work of its own.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        // The fragment is passed as the title's listener; leftClick below handles the arrow.
        clearCacheLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.cache_clear), this);
        clearCacheLayoutTitle.setLayoutBg(R.color.white);
        clearCacheLayoutTitle.setTitleColor(R.color.font_base_color);
        // All five rows share this fragment as their listener and are told apart by view id in
        // onSingleClick.
        clearCacheLayoutImCache.setOnClickListener(this);
        clearCacheLayoutDownloadFile.setOnClickListener(this);
        clearCacheLayoutLocalImCache.setOnClickListener(this);
        clearCacheLayoutLocalVideoCache.setOnClickListener(this);
        clearCacheLayoutLogFile.setOnClickListener(this);
        // The image cache size comes from the context-based CacheUtil overload, while the other
        // rows measure a folder path.
        String cacheSize = CacheUtil.getCacheSize(mActivity);
        clearCacheLayoutImCacheTvRight.setText(cacheSize);
        String ImageCache = getImageCache();
        clearCacheLayoutLocalImCacheTvRight.setText(ImageCache);
        // The download size is measured with the same path and arguments that clearSure passes to
        // deleteFolderFile, so the label matches what that delete targets.
        String downloadCacheSize = CacheUtil.getCacheSize(FileUtils.getFileStoragePathTemp(), "");
        clearCacheLayoutDownloadFileTvRight.setText(downloadCacheSize);
        String videoCache = getVideoCache();
        clearCacheLayoutLocalVideoCacheTvRight.setText(videoCache);

        String imCache = CacheUtil.getCacheSize(mActivity);
        clearCacheLayoutImCacheTvRight.setText(imCache);


        // The log size is the sum built by getLogcatCache: the logcat folder plus the log text
        // files in the app's files directory.
        String logfileCache = getLogcatCache();
        clearCacheLayoutLogFileTvRight.setText(logfileCache);
    }

    /**
     * Sums video-type files in the user's own folder and, through getFolderSizeHasName, video-type
     * files in the direct-storage folder matched against the user id, then formats the total. Any
     * exception is caught and leaves the "0.0MB" default, so a failed read shows 0.0MB instead of
     * failing the page.
     */
    private String getVideoCache() {
        // A missing user info bean falls back to id "0", the same fallback clearSure uses when
        // deleting.
        String Cache = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());

        String contentLengE = "0.0MB";
        try {
            long imageLength =
                    CacheUtil.getFolderSize(new File(Cache), CacheUtil.videoType())
                    +CacheUtil.getFolderSizeHasName(new File(FileUtils.getFileStoragePath4Direct()), CacheUtil.videoType(), UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
            contentLengE = CacheUtil.getFormatSize(imageLength);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLengE;
    }

    /**
     * Adds the whole logcat folder, with no type filter, to the txt-type files in the app's files
     * directory matched with "log", then formats the total. clearSure calls this again after
     * clearing to refresh the row.
     */
    private String getLogcatCache() {
        String contentLengE = "0.0MB";
        try {//LogcatFile
            long imageLength = CacheUtil.getFolderSize(new File(FileUtils.getFileLogcat()))
                    +    CacheUtil.getFolderSizeHasName(MyApplication.getMyApplication().getFilesDir(), CacheUtil.txtType(), "log");
            contentLengE = CacheUtil.getFormatSize(imageLength);

        } catch (Exception e) {

            e.printStackTrace();
        }
        return contentLengE;

    }


    /**
     * Uses the same two-folder sum as getVideoCache, with the image type filter; imageLength holds
     * the total of both folders.
     */
    private String getImageCache() {
        String Cache = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());

        String contentLengE = "0.0MB";
        try {
            long imageLength =
                    CacheUtil.getFolderSize(new File(Cache), CacheUtil.imageType())+
                            CacheUtil.getFolderSizeHasName(new File(FileUtils.getFileStoragePath4Direct()), CacheUtil.imageType(),  UserInfoController.getInstance().getUserInfoBean() == null ? "0" :UserInfoController.getInstance().getUserInfoBean().getUserId());
            contentLengE = CacheUtil.getFormatSize(imageLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLengE;
    }

    @Override
    public void leftClick() {
        // When flagLeftClick() is false, the host activity goes back; the base leftClick runs in
        // both cases, after that step.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
        // Every row except the log row goes straight to the confirmation dialog. The log row is
        // refused with a toast asking to turn off debug mode while LogCatCollectUtil's flag is
        // set.
        switch (v.getId()) {
            case R.id.clear_cache_layout_local_im_cache:
            case R.id.clear_cache_layout_local_video_cache:
                CreatDialog(v.getId());
                break;
            case R.id.clear_cache_layout_log_file:
                if (LogCatCollectUtil.getInstance().getLogcatFlag()){
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.turn_off_debug_mode));
                    return;
                }
                CreatDialog(v.getId());
                break;
            case R.id.clear_cache_layout_download_file:
            case R.id.clear_cache_layout_im_cache:
                CreatDialog(v.getId());
                break;
        }
    }

    /**
     * Picks the dialog's description text from the view id and stores that id in the dialog along
     * with the text; clearSure switches on the same ids. An id outside the five leaves kinds
     * empty.
     */
    private void CreatDialog(int viewId) {

        String kinds = "";
        if (viewId == R.id.clear_cache_layout_im_cache) {
            kinds = mActivity.getString(R.string.clear_local_picture_cache);
        } else if (viewId == R.id.clear_cache_layout_download_file) {
            kinds = mActivity.getString(R.string.clear_local_file_downloads);

        } else if (viewId == R.id.clear_cache_layout_local_im_cache) {
            kinds = mActivity.getString(R.string.clear_local_pictures);
        } else if (viewId == R.id.clear_cache_layout_local_video_cache) {
            kinds = mActivity.getString(R.string.clear_local_video);
        } else if (viewId == R.id.clear_cache_layout_log_file){
            kinds = mActivity.getString(R.string.clear_logcat_file);
        }
        SureCancleHasKindTipsDialogFragment sureCancleHasKindTipsDialogFragment = new SureCancleHasKindTipsDialogFragment();
        sureCancleHasKindTipsDialogFragment.initContent(kinds, viewId);
        sureCancleHasKindTipsDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * Deletes the data for one row, identified by the view id used in CreatDialog, then
     * re-measures and rewrites only that row's label. Only the image cache row measures on a
     * worker thread; the other rows delete and measure on the calling thread.
     */
    public void clearSure(int viewId) {

        switch (viewId) {
            case R.id.clear_cache_layout_im_cache:
                // clearImageAllCache is called first on the calling thread; the background disk
                // clear and the size read follow.
                CacheUtil.clearImageAllCache(mActivity);
                // Glide clears its disk cache on a thread of its own. A second clear on this worker
                // waits for that one, so the size read after it is the new one.
                new Thread(() -> {
                    CacheUtil.clearImageDiskCache(mActivity);
                    String imageAllCache = CacheUtil.getCacheSize(mActivity);
                    // A TextView may only be changed on the UI thread, so the size read on the
                    // worker is posted back.
                    mActivity.runOnUiThread(() -> {
                        // The view may be gone by now if the user left the page.
                        if (clearCacheLayoutImCacheTvRight != null) {
                            clearCacheLayoutImCacheTvRight.setText(imageAllCache);
                        }
                    });
                }).start();
                break;
            case R.id.clear_cache_layout_download_file:
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePathTemp(), "");
                String downloadCacheSize = CacheUtil.getCacheSize(FileUtils.getFileStoragePathTemp(), "");
                clearCacheLayoutDownloadFileTvRight.setText(downloadCacheSize);


                break;
            case R.id.clear_cache_layout_local_im_cache:

                // Pictures are deleted from both places that getImageCache counts: the user's own
                // folder, and the entries in the direct-storage folder matched to the user id.
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId()), CacheUtil.imageType());

                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePath4Direct(), CacheUtil.imageType(), UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
                String imCache = CacheUtil.getCacheSize(FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId()), CacheUtil.imageType());
                clearCacheLayoutLocalImCacheTvRight.setText(imCache);

                // Posts message what 65567 to the bus target named "MediaFileFragment" once the
                // deletes are done.
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));

                break;
            case R.id.clear_cache_layout_local_video_cache:
                // Videos are deleted by the .mp4 suffix in both folders, and the same bus message
                // as the picture row is posted.
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId()), ".mp4");

                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePath4Direct(), ".mp4",  UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
                String videoCache = CacheUtil.getCacheSize(FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId()), ".mp4");
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));

                clearCacheLayoutLocalVideoCacheTvRight.setText(videoCache);
                break;
            case R.id.clear_cache_layout_log_file:
                // After LogCatCollectUtil clears its files, the size is read again through
                // getLogcatCache, the same sum shown at start.
                LogCatCollectUtil.getInstance().clearLogcatFile();
                String logfileCache = getLogcatCache();
                clearCacheLayoutLogFileTvRight.setText(logfileCache);

                break;
        }

    }


    /**
     * Left empty, so nothing happens for this kind of click.
     */
    @Override
    public void onFastClick(View v) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_clear_cache_layout;
    }


    /**
     * No messages are handled here; false is returned for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}
