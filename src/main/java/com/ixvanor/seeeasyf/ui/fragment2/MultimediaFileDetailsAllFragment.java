/*
 * Shows every local picture or recording that matches the type and filter set before init, as a
 * two-column grid with a full-width header row for each day, and opens in selection mode. loadData
 * takes the newest-first list from MultimediaFragment.getLocalMediaFiles and flattens
 * MultimediaFragment.groupByDay into header and file rows for the adapter. It then refreshes the
 * selection counter and the no-data overlay. Selected rows feed share, save and delete. Delete
 * goes through a confirmation dialog whose selectTrue callback removes the files, reloads, and
 * posts message 65567 so the file page reloads too.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Build;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.MultimediaFileDetailsAllAdapter;
import com.ixvanor.seeeasyf.bean.MediaFileBean;
import com.ixvanor.seeeasyf.bean.MediaFileFilterBean;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MultimediaFileDetailsAllLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.FileAndroidQUtil;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部本地图片或录像（按筛选条件）：两列网格，每天一行标题（今天/日期 共 N 个），没有文件时显示无数据页；
 * 进入即为选择状态，可多选分享、保存到相册、删除；取消选择后点文件查看/播放。
 */
public class MultimediaFileDetailsAllFragment extends BaseFragment<MultimediaFileDetailsAllLayoutBinding> implements MultimediaFileDetailsAllAdapter.MediaFileAdapterLongClick,
        ContextDialogFragment.Click, TitleViewForStandard.TitleClick {
    public static final String TAG = "MultimediaFileDetailsAllFragment";

    /**
     * Set through setNowFileType before init, which reads it once for the title text; later
     * changes only affect the suffix scan and row types on the next loadData.
     */
    private int nowFileType = MediaFileNewBean.MediaFileTypeJPG;
    /**
     * Null means no filtering; it is passed unchanged to getLocalMediaFiles on every load.
     */
    private MediaFileFilterBean fileFilterBean;
    private MultimediaFileDetailsAllAdapter adapter;
    /**
     * 列出的文件（新的在前），查看图片时在其中滑动
     */
    private List<MediaFileNewBean> files = new ArrayList<>();
    /**
     * 编辑状态
     */
    private boolean edit = false;
    /**
     * Bound to the layout and reset from adapter.checkIsSelectAll() in every selsectChange; the
     * select control reads it to decide whether to clear or fill the selection.
     */
    private ObservableField<Boolean> selectAll = new ObservableField<>(false);
    /**
     * Bound text in the form selected/total; it stays empty while nothing is selected.
     */
    private ObservableField<SpannableString> selectTotal = new ObservableField<>(new SpannableString(""));

    public void setNowFileType(int nowFileType) {
        this.nowFileType = nowFileType;
    }

    /**
     * Only loadData reads the filter, so a new value shows after the next load.
     */
    public void setFileFilterBean(MediaFileFilterBean fileFilterBean) {
        this.fileFilterBean = fileFilterBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_all_layout;
    }

    @Override
    protected void init() {
        // The title text depends on nowFileType only here, so the type must be set before the
        // fragment initialises; setEdit later swaps the right-hand action between the cancle and
        // compile strings.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(nowFileType == MediaFileNewBean.MediaFileTypeJPG ? R.string.screen_shot : R.string.video),
                mActivity.getResources().getString(R.string.compile), this);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().setSelectTotal(selectTotal);
        adapter = new MultimediaFileDetailsAllAdapter();
        adapter.setClick(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        //当天标题占两格，文件占一格
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<MediaFileBean> list = adapter.getList();
                // Header rows span both columns and file rows one. The null and bounds checks fall
                // back to one column when the grid asks about a position the adapter list no
                // longer holds, e.g. position 5 against a 4-item list gives 1.
                return list != null && position < list.size() && list.get(position).isTitle() ? 2 : 1;
            }
        });
        getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
        getViewDataBinding().rv.setAdapter(adapter);
        getViewDataBinding().selectCl.setOnClickListener(this);
        getViewDataBinding().shareCl.setOnClickListener(this);
        getViewDataBinding().deletCl.setOnClickListener(this);
        getViewDataBinding().downCl.setOnClickListener(this);
        // 从文件页“全选”进入：直接是选择状态
        loadData();
        setEdit(true);
    }

    private void loadData() {
        // files is replaced on each load, and adapeterClick looks up indexes in this same list, so
        // it has to match what the adapter shows.
        files = MultimediaFragment.getLocalMediaFiles(nowFileType, fileFilterBean);
        adapter.setData(addTitleMediaFileBean(files));
        // The counter is recomputed after every reload because its total comes from the adapter's
        // new non-header row count.
        selsectChange();
        showHideNoDataFragment();
    }

    /**
     * 按天分组，每组前加一行标题（当天第一个文件的时间、文件个数）
     */
    private List<MediaFileBean> addTitleMediaFileBean(List<MediaFileNewBean> files) {
        // Example: three files today and one yesterday give header(3), three files, header(1), one
        // file, which is six rows with a noTitleSize of four.
        List<MediaFileBean> returnList = new ArrayList<>();
        for (MediaFileListBean day : MultimediaFragment.groupByDay(files)) {
            MediaFileBean titleBean = new MediaFileBean();
            titleBean.setTitle(true);
            titleBean.setFilePath("");
            // groupByDay keeps newest-first order, so element 0 is the newest file of the day and
            // labels the header; get(0) is always in range because a group is only created when a
            // file is added to it.
            titleBean.setFileCreatTime(day.getList().get(0).getFileCreatTime());
            titleBean.setFileCount(day.getList().size());
            returnList.add(titleBean);
            for (MediaFileNewBean file : day.getList()) {
                MediaFileBean mediaFileBean = new MediaFileBean();
                mediaFileBean.setFilePath(file.getFilePath());
                mediaFileBean.setBelongToDeviceIotid(file.getBelongToDeviceIotid());
                // The row type is 0 for pictures and 1 for anything else, whatever values the
                // MediaFileNewBean type constants hold.
                mediaFileBean.setFileType(nowFileType == MediaFileNewBean.MediaFileTypeJPG ? 0 : 1);
                mediaFileBean.setFileCreatTime(file.getFileCreatTime());
                returnList.add(mediaFileBean);
            }
        }
        return returnList;
    }

    private void showHideNoDataFragment() {
        // The overlay follows files rather than adapter rows; the tag lookup stops a second
        // NoDataFragment being added, and removal only happens when container fl2 holds one.
        if (files.size() != 0) {
            if (getFragment(R.id.fl2) instanceof NoDataFragment) {
                removeNoAnimFragment(NoDataFragment.TAG);
            }
        } else if (getFragment(NoDataFragment.TAG) == null) {
            addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl2, NoDataFragment.TAG);
        }
    }

    private void setEdit(boolean edit) {
        // The layout stays the same; only the adapter mode, the bottom bar visibility and the
        // title action change, and selsectChange then refreshes the bound counter.
        this.edit = edit;
        // 切换状态时清掉所有选中
        adapter.setType(edit ? 1 : 0);
        getViewDataBinding().edit.setVisibility(edit ? View.VISIBLE : View.GONE);
        getViewDataBinding().title.setTvRight(mActivity.getResources().getString(edit ? R.string.cancle : R.string.compile));
        selsectChange();
    }

    /**
     * 浏览状态点文件：图片在全部图片里滑动查看，录像直接播放
     */
    @Override
    public void adapeterClick(MediaFileBean item, int position) {
        // Rows are matched to files by path, not by adapter position, because adapter positions
        // include headers. In the example above, the first file of yesterday sits at adapter
        // position 5 but at index 3 in files.
        int index = -1;
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getFilePath().equals(item.getFilePath())) {
                index = i;
                break;
            }
        }
        // A path that is missing from files shows the data_error toast and opens nothing.
        if (index < 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        // Pictures open a pager over all listed files starting at the clicked index, labelled with
        // that file's date; recordings open the player for that one path.
        if (nowFileType == MediaFileNewBean.MediaFileTypeJPG) {
            ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(files, 0, TimeUtils.msecToYearMonthDayWeek(item.getFileCreatTime()), index);
        } else {
            ((MainAcitivty) mActivity).createMediaFilePlayFragment(item.getFilePath());
        }
    }

    @Override
    public void adapterLongClick() {

    }

    /**
     * 选中个数 “选中/文件总数”（选中数为红色），全选状态
     */
    @Override
    public void selsectChange() {
        // Example: 2 of 7 files selected gives 2/7 with the leading 2 coloured red (span 0 to 1).
        // The total comes from noTitleSize, so header rows are not counted.
        int num = adapter.getSelectList().size();
        selectAll.set(adapter.checkIsSelectAll());
        selectAll.notifyChange();
        SpannableString spannableString = new SpannableString("");
        if (num != 0) {
            String select = String.valueOf(num);
            spannableString = SpanUtil.getSpannableStringColor(select + "/" + adapter.noTitleSize(), 0, select.length(), R.color.red_base);
        }
        selectTotal.set(spannableString);
        selectTotal.notifyChange();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Entering selection mode with no files is refused with a type-specific toast;
                // leaving selection mode is always allowed.
                if (!edit && adapter.noTitleSize() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, nowFileType == MediaFileNewBean.MediaFileTypeJPG ? mActivity.getResources().getString(R.string.no_pictures_edit) : mActivity.getResources().getString(R.string.no_video_available_editing));
                    return;
                }
                setEdit(!edit);
                break;
            case R.id.selectCl:
                // When every file is already selected the tap clears them all; otherwise it
                // selects all. selsectChange then refreshes both bound values.
                if (selectAll.get()) {
                    adapter.setSelectAllNo();
                } else {
                    adapter.setSelectAll();
                }
                selsectChange();
                break;
            case R.id.deletCl:
                // This only asks for confirmation; files are removed in selectTrue when the dialog
                // calls back. The dialog goes into the same container id that onBackPressed
                // checks, so back closes it.
                if (adapter.getSelectList().size() <= 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete_file));
                } else {
                    ContextDialogFragment instance = ContextDialogFragment.getInstance();
                    int[] widthHeight = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_264), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
                    instance.setInit("", new SpannableString(mActivity.getResources().getString(R.string.is_delet_mediafile)), widthHeight, true, false, false, this);
                    addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
                }
                break;
            case R.id.downCl:
                downFile();
                break;
            case R.id.shareCl:
                shareFile();
                break;
        }
    }

    /**
     * 保存到相册：图片最多 9 张，录像 1 个
     */
    private void downFile() {
        // Checks run in order: empty selection, then more than nine pictures, then any recording
        // count other than one. The first failing check shows its toast and nothing is saved, e.g.
        // ten pictures stop at the second check.
        List<String> selectList = adapter.getSelectList();
        if (selectList.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_the_file_download));
            return;
        }
        if (nowFileType == MediaFileNewBean.MediaFileTypeJPG && selectList.size() > 9) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_image_file_max_nine));
            return;
        }
        if (nowFileType == MediaFileNewBean.MediaFileTypeMP4 && selectList.size() != 1) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_video_file_max_one));
            return;
        }
        // Each selected path goes to the gallery helper with the current type, and one success
        // toast follows the loop.
        for (String path : selectList) {
            FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, new File(path), nowFileType);
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_successful));
    }

    /**
     * 分享：图片最多 9 张，录像 1 个
     */
    private void shareFile() {
        // The limits match saving: exactly one recording, or one to nine pictures. From Android Q
        // on the copy-based share helper is used, below it the direct one. A recording passes its
        // single path; pictures pass the whole list.
        List<String> list = adapter.getSelectList();
        if (list.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_share));
        } else if (nowFileType == MediaFileNewBean.MediaFileTypeMP4) {
            if (list.size() != 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_video_file_max_one));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
            } else {
                ShareFileUtils.shareFile(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
            }
        } else if (list.size() > 9) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_image_file_max_nine));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * 删除确认：删掉选中的文件并刷新，文件页也刷新
     */
    @Override
    public void selectTrue(int position) {
        // Files are deleted before loadData so the rescan no longer finds them. Message 65567 with
        // arg1 1 then goes to the MultimediaFragment registration, which reloads that page one
        // second later.
        for (String path : adapter.getSelectList()) {
            CacheUtil.deleteFile(path);
        }
        loadData();
        LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567, 1, 0));
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        // Back first removes whatever sits in container fl, such as the delete dialog, and
        // consumes the press; otherwise it returns false and leaves back unhandled here.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }
}
