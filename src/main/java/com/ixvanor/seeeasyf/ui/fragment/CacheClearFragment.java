/*
 * Shows the size of four categories and clears one at a time. Each row's click opens a confirm
 * dialog that carries the row's view id, and selectResult uses that id to choose what to delete
 * before recomputing the sizes. Local pictures and local videos live in the same two folders and
 * are told apart by the extension lists from CacheUtil. Clearing local media also posts message
 * 65567 on the bus to MultimediaFragment. The log row is refused while log collection is on.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.LogCatCollectUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.io.File;

/**
 * 清除缓存：图片缓存、本地截图、本地录像、日志文件，各行显示大小，确认后删除并重新计算。
 */
public class CacheClearFragment extends BaseFragment implements TitleViewForStandard.TitleClick, StandardInterfaceDialogFragment.SelectResult {
    public static final String TAG = "CacheClearFragment";
    private TextView imCacheTv;
    private TextView localImTv;
    private TextView localVideoTv;
    private TextView logFileTv;

    @Override
    public int getLayoutId() {
        return R.layout.cache_clear_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getStringArray(R.array.my_set_array)[4], this);
        imCacheTv = view.findViewById(R.id.cache_clear_im_cache_tv);
        localImTv = view.findViewById(R.id.cache_clear_local_im_tv);
        localVideoTv = view.findViewById(R.id.cache_clear_local_video_tv);
        logFileTv = view.findViewById(R.id.cache_clear_log_file_tv);
        view.findViewById(R.id.cache_clear_im_cache).setOnClickListener(this);
        view.findViewById(R.id.cache_clear_local_im).setOnClickListener(this);
        view.findViewById(R.id.cache_clear_local_video).setOnClickListener(this);
        view.findViewById(R.id.cache_clear_log_file).setOnClickListener(this);
        showSize();
    }

    /**
     * 本地截图、录像在 media 和直连设备两个目录中
     */
    private String getMediaCache(java.util.List<String> type) {
        // Any exception leaves this default, so a missing folder or a read error shows zero
        // instead of breaking the page.
        String contentLengE = "0.0MB";
        try {
            // Both folders are summed before formatting, so the row shows one combined total
            // rather than two separate sizes.
            long length = CacheUtil.getFolderSize(new File(FileUtils.getFileStoragePath()), type)
                    + CacheUtil.getFolderSize(new File(FileUtils.getFileStoragePath4Direct()), type);
            contentLengE = CacheUtil.getFormatSize(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLengE;
    }

    private String getLogcatCache() {
        String contentLengE = "0.0MB";
        try {
            // Unlike the media rows, no extension filter is passed, so every file in the log
            // folder counts.
            long length = CacheUtil.getFolderSize(new File(FileUtils.getFileLogcat()));
            contentLengE = CacheUtil.getFormatSize(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLengE;
    }

    private void showSize() {
        // The picture cache size comes from CacheUtil using the context, not from one of the
        // folder paths used by the other rows.
        imCacheTv.setText(CacheUtil.getCacheSize(mActivity));
        localImTv.setText(getMediaCache(CacheUtil.imageType()));
        localVideoTv.setText(getMediaCache(CacheUtil.videoType()));
        logFileTv.setText(getLogcatCache());
    }

    @Override
    public void onSingleClick(View v) {
        // Each clearable row only opens a confirmation here; nothing is deleted until selectResult
        // receives a positive answer.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.cache_clear_log_file:
                // 正在收集日志时不能清除
                if (LogCatCollectUtil.getInstance().getLogcatFlag()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.turn_off_debug_mode));
                    return;
                }
                // The row's view id goes into the dialog and comes back as viewId in selectResult,
                // which is how the right category is chosen.
                creatDialog(v.getId(), R.string.clear_logcat_file);
                break;
            case R.id.cache_clear_im_cache:
                creatDialog(v.getId(), R.string.clear_picture_cache);
                break;
            case R.id.cache_clear_local_im:
                creatDialog(v.getId(), R.string.clear_local_pictures);
                break;
            case R.id.cache_clear_local_video:
                creatDialog(v.getId(), R.string.clear_local_video);
                break;
        }
    }

    private void creatDialog(int viewId, int kinds) {
        StandardInterfaceDialogFragment<String> dialogFragment = new StandardInterfaceDialogFragment<>();
        // The prompt is the localized action text followed by "?"; the view id is stored with it
        // so the answer can be matched to the row.
        dialogFragment.initContent(mActivity.getResources().getString(kinds) + "?", viewId);
        dialogFragment.setInterface(this);
        dialogFragment.show(getChildFragmentManager(), StandardInterfaceDialogFragment.TAG);
    }

    /**
     * 确认后删除对应的文件，再刷新该行大小
     */
    @Override
    public void selectResult(boolean result, int viewId) {
        // On cancel, no files change and the sizes are not recomputed.
        if (!result) {
            return;
        }
        if (viewId == R.id.cache_clear_im_cache) {
            CacheUtil.clearImageDiskCache(mActivity);
            CacheUtil.clearImageMemoryCache(mActivity);
        } else if (viewId == R.id.cache_clear_local_im || viewId == R.id.cache_clear_local_video) {
            // The same two folders and the same extension list are used as in getMediaCache, so
            // the deletion covers exactly what the row counted.
            java.util.List<String> type = viewId == R.id.cache_clear_local_im ? CacheUtil.imageType() : CacheUtil.videoType();
            CacheUtil.deleteFolderFile(FileUtils.getFileStoragePath(), type);
            CacheUtil.deleteFolderFile(FileUtils.getFileStoragePath4Direct(), type);
            // 通知多媒体页本地文件已删除
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
        } else if (viewId == R.id.cache_clear_log_file) {
            // Log files are removed through LogCatCollectUtil, which this page also checks before
            // allowing the clear.
            LogCatCollectUtil.getInstance().clearLogcatFile();
        }
        // All four rows are recomputed, not just the one that was cleared.
        showSize();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
