/*
 * Shows the media files of one MediaFileListBean in a RecyclerView, with a browse mode and an edit
 * mode that the title's right button switches between. In edit mode the adapter keeps a selection
 * map keyed by file path, filled one item at a time through adapter callbacks or all at once
 * through selectCl. That map drives sharing, saving to the gallery and deleting. setData must run
 * before init, because init reads the bean's title and list. Deleting asks for confirmation first;
 * the confirm callback removes the files from disk and from the bean, rebuilds the adapter, shows
 * a no-data placeholder when the list becomes empty, and posts a bus message.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.os.Build;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaFileListDetailedAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaFileListDetailedLayoutBinding;
import com.ml.yunmonitord.model.MediaFileListBean;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileAndroidQUtil;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaFileListDetailedFragment extends BaseFragment<FragmentMediaFileListDetailedLayoutBinding>
        implements MediaFileListDetailedAdapter.itemClick, DialogFragment2.Click, TitleViewForStandard.TitleClick {
    public static final String TAG = "MediaFileListDetailedFragment";
    /**
     * Must be non-null before init runs. selectTrue removes deleted entries directly from this
     * bean's own list.
     */
    MediaFileListBean mediaFileListBean = null;
    /**
     * True means browse mode, where the adapter hides selection; false means edit mode. Bound into
     * the layout by init.
     */
    ObservableField<Boolean> titleShow = new ObservableField<>(false);
    /**
     * True only while every item is selected (see selectChange). The selectCl click reads it to
     * choose between selecting all and clearing.
     */
    ObservableField<Boolean> selectAll = new ObservableField<>(false);
    /**
     * Text of the form "selected/total" with the selected count in red. Holds an empty string when
     * nothing is selected.
     */
    ObservableField<SpannableString> selectTotal = new ObservableField<>(new SpannableString(""));
    /**
     * Values for setData's type argument. They are not final and are compared with ==.
     */
    public static int SHOW_MEDIAFILE_DETAILED = 0;
    public static int EDIT_MEDIAFILE_DETAILED = 1;
    /**
     * Sets the limits for share and download: images allow up to nine files, MP4 allows exactly
     * one. It also picks which toast the edit button shows when the list is empty.
     */
    int fileType = MediaFileNewBean.MediaFileTypeJPG;
    private MediaFileListDetailedAdapter adapter;

    /**
     * Reads the adapter's list, so it may only run after init has created the adapter and given it
     * data.
     */
    void showHideNoDataFragment() {
        if (adapter.getList().size() != 0) {
            removeNoDataFragment();
        } else {
            creatNoDataFragment();
        }
    }

    /**
     * Adds the placeholder into fl2 only if none is found by tag, so repeated calls do not stack
     * copies. It also forces browse mode and resets the right button to the edit label, since an
     * empty list has nothing to edit.
     */
    private void creatNoDataFragment() {
        if (getFragment("NoDataFragment") == null) {
            addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl2, "NoDataFragment");
            if (adapter != null && getViewDataBinding().title != null) {
                setTitleShow(true);
                adapter.setShow(false);
                getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.compile));
            }
        }
    }

    /**
     * Removes the placeholder by tag, but only when the fragment hosted in R.id.fl is a
     * NoDataFragment.
     */
    private void removeNoDataFragment() {
        if (getFragment(R.id.fl) instanceof NoDataFragment)
            removeNoAnimFragment("NoDataFragment");
    }


    public static MediaFileListDetailedFragment getInstance() {
        return new MediaFileListDetailedFragment();
    }

    /**
     * The setters call notifyChange after set so bound views refresh even when set stores an equal
     * value.
     */
    public void setSelectAll(Boolean select) {
        selectAll.set(select);
        selectAll.notifyChange();
    }

    public void setSelectTotal(SpannableString selectTotal) {
        this.selectTotal.set(selectTotal);
        this.selectTotal.notifyChange();
    }

    public void setTitleShow(Boolean titleShow) {
        this.titleShow.set(titleShow);
        this.titleShow.notifyChange();
    }

    /**
     * SHOW_MEDIAFILE_DETAILED opens in browse mode; any other type opens in edit mode. Call this
     * before the view is initialised, because init copies titleShow into the adapter.
     */
    public void setData(MediaFileListBean mediaFileListBean, int type, int fileType) {
        this.mediaFileListBean = mediaFileListBean;
        this.fileType = fileType;
        if (type == SHOW_MEDIAFILE_DETAILED) {
            setTitleShow(true);
        } else {
            setTitleShow(false);
        }

    }

    /**
     * Delegates to the host activity, which must be a HomeAcitivty or the cast throws. Only
     * videoUrl is passed on.
     */
    private void createMediaFileShowFragment(String videoUrl, int position, String date) {
        ((HomeAcitivty) mActivity).createMediaFilePlayFragment(videoUrl);
    }

    private void createMediaFileShowFragmentList(List<MediaFileNewBean> mDataList, int position, String dateStr, int type) {
        ((HomeAcitivty) mActivity).createMediaFileShowFragmentList2(mDataList, position, dateStr, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_list_detailed_layout;
    }


    /**
     * The binding observables are wired first. The adapter is then filled with copies of the
     * bean's entries, each with select false, so browsing starts with nothing marked and the
     * bean's own items are untouched until a delete happens.
     */
    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mediaFileListBean.getTitle(), mActivity.getResources().getString(R.string.compile), this);
        getViewDataBinding().setBean(mediaFileListBean);
        getViewDataBinding().setTitleShow(titleShow);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().setSelectTotal(selectTotal);
        adapter = new MediaFileListDetailedAdapter();
        // Turning off change animations stops rows from flashing each time selection toggling
        // calls notifyDataSetChanged.
        RecyclerView.ItemAnimator animator = getViewDataBinding().rv.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) animator;
            itemAnimator.setSupportsChangeAnimations(false);
        }
        getViewDataBinding().rv.setAdapter(adapter);
        // The adapter's show flag is always the inverse of titleShow: selection controls appear
        // only in edit mode.
        if (titleShow.get()) {
            adapter.setShow(false);
        } else {
            adapter.setShow(true);
        }
        ArrayList<MediaFileNewBean> list = new ArrayList<>();
        for (MediaFileNewBean mediaFileBean : mediaFileListBean.getList()) {
            MediaFileNewBean mediaFileNewBean = new MediaFileNewBean();
            mediaFileNewBean.setSelect(false);
            mediaFileNewBean.setFilePath(mediaFileBean.getFilePath());
            mediaFileNewBean.setFileType(mediaFileBean.getFileType());
            mediaFileNewBean.setFileCreatTime(mediaFileBean.getFileCreatTime());
            mediaFileNewBean.setBelongToDeviceIotid(mediaFileBean.getBelongToDeviceIotid());
            list.add(mediaFileNewBean);
        }
        adapter.setData(list);
        // Runs after setData, so an empty bean list shows the placeholder right away.
        showHideNoDataFragment();
        adapter.setListener(this);
        // Clicks on these views reach onSingleClick and are dispatched by view id; root has no
        // case there and does nothing.
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().selectCl.setOnClickListener(this);
        getViewDataBinding().selectTotalTv.setOnClickListener(this);
        getViewDataBinding().shareCl.setOnClickListener(this);
        getViewDataBinding().deletCl.setOnClickListener(this);
        getViewDataBinding().downCl.setOnClickListener(this);

    }


    /**
     * Any fragment in R.id.fl, such as the delete dialog, is closed first and the back event is
     * consumed. Otherwise false lets the activity handle it.
     */
    @Override
    public boolean onBackPressed() {
        //back事件在此进行处理   Activity  会在合适时机调用此方法；
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.deletCl:
                delete();
                break;
            case R.id.shareCl:
                shareFile();
                break;

            case R.id.downCl:
                downFile();
                break;

            // From browse mode this enters edit mode only if the list has items; otherwise it
            // shows a type-specific toast. Leaving edit mode unmarks every item, clears the map
            // and recounts, so a later edit session starts with nothing selected.
            case R.id.tv_right:
                if (titleShow.get()) {
                    if (adapter.getList().size() > 0) {
                        setTitleShow(false);
                        adapter.setShow(true);
                        getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.cancle));
                    } else {
                        if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_pictures_edit));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_video_available_editing));

                        }
                    }
                } else {
                    setTitleShow(true);
                    adapter.setShow(false);
                    getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.compile));
                    List<MediaFileNewBean> mediaFileNewBeans = new ArrayList<>();
                    for (MediaFileNewBean mediaFileNewBean : adapter.getList()) {
                        mediaFileNewBean.setSelect(false);
                    }
                    adapter.clearSelectMap();
                    adapter.notifyDataSetChanged();
                    selectChange();
                }
                break;
            // If everything is selected this clears the selection; otherwise it marks every item
            // and rebuilds the map keyed by path. Equal paths collapse into one key. Example: with
            // 5 distinct items the map gets 5 entries, and selectChange then sets selectAll true
            // and shows "5/5".
            case R.id.selectCl:
                if (selectAll.get()) {
                    //全不选
                    adapter.clearSelectMap();
                    for (MediaFileNewBean mediaFileNewBean : adapter.getList()) {
                        mediaFileNewBean.setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    selectChange();
                } else {
                    Map<String, MediaFileNewBean> map = new HashMap<>();
                    for (MediaFileNewBean mediaFileNewBean : adapter.getList()) {
                        mediaFileNewBean.setSelect(true);
                        map.put(mediaFileNewBean.getFilePath(), mediaFileNewBean);
                    }
                    adapter.setSelectMap(map);
                    adapter.notifyDataSetChanged();
                    selectChange();

                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Images: 1 to 9 selected files are each passed to the gallery-save helper; 10 or more only
     * shows a toast. MP4: exactly one file. Any other type has no limit. The success toast follows
     * the loop without checking the helper's outcome.
     */
    private void downFile() {
        Map<String, MediaFileNewBean> map = adapter.getSelectMap();
        if (map.size() > 0) {
            if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
                if (map.size() <= 9) {
                    for (Map.Entry<String, MediaFileNewBean> entry : map.entrySet()) {
                        FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, new File(entry.getValue().getFilePath()), fileType);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_successful));

                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_image_file_max_nine));

                }
            } else if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
                if (map.size() == 1) {
                    for (Map.Entry<String, MediaFileNewBean> entry : map.entrySet()) {
                        FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, new File(entry.getValue().getFilePath()), fileType);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_successful));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_video_file_max_one));

                }
            } else {
                for (Map.Entry<String, MediaFileNewBean> entry : map.entrySet()) {
                    FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, new File(entry.getValue().getFilePath()), fileType);
                }
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_successful));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_the_file_download));

        }
    }

    /**
     * The map keys are file paths. API 29 and above goes through shareFileToCopy, older versions
     * through shareFile. MP4 shares exactly one file; other types share up to nine, so 10 selected
     * images only show a toast.
     */
    private void shareFile() {
        Map<String, MediaFileNewBean> map = adapter.getSelectMap();
        List<String> list = new ArrayList<>(map.keySet());
        if (list.size() > 0) {
            if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
                if (list.size() == 1) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        ShareFileUtils.shareFileToCopy(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    } else {
                        ShareFileUtils.shareFile(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_video_file_max_one));
                }
            } else {
                if (list.size() <= 9) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        ShareFileUtils.shareFileToCopy(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
                    } else {
                        ShareFileUtils.shareFile(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_image_file_max_nine));
                }
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_share));
        }
    }

    /**
     * Nothing is deleted here; with a non-empty selection it only opens the confirmation dialog.
     */
    private void delete() {
        if (adapter.getSelectMap().size() > 0) {
            creatDialogDelete();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete_file));
        }
    }


    /**
     * The dialog is sized from the dp_264 and dp_120 dimens and placed in R.id.fl, where
     * onBackPressed can close it. This fragment is its Click listener, so confirming calls
     * selectTrue.
     */
    private void creatDialogDelete() {
        DialogFragment2 dialogFragment2 = DialogFragment2.getInstance();
        String content = mActivity.getResources().getString(R.string.is_delet_mediafile);
        int[] resLayout = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_264), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment2.setInit("", new SpannableString(content), resLayout, true, false, false, this);
        addNoAnimFragment(dialogFragment2, R.id.fl, DialogFragment2.TAG);
    }

    /**
     * Images open the list viewer with the whole list, start index 0, the first item's date, and
     * the tapped position in the last argument. Other types play only the tapped item's path. A
     * null or empty list shows a data-error toast.
     */
    @Override
    public void onClick(int position, List<MediaFileNewBean> mDataList) {
        if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
            if (mDataList != null && mDataList.size() > 0) {
                List<String> dataList = new ArrayList<>();
                for (MediaFileNewBean mediaFileBean : mDataList) {
                    dataList.add(mediaFileBean.getFilePath());
                }
                createMediaFileShowFragmentList(mDataList, 0, TimeUtils.msecToYearMonthDayWeek(mDataList.get(0).getFileCreatTime()), position);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        } else {
            if (mDataList != null && mDataList.size() > 0) {
                MediaFileNewBean mediaFileNewBean = mDataList.get(position);
                createMediaFileShowFragment(mediaFileNewBean.getFilePath(), 1, TimeUtils.msecToYearMonthDayWeek(mediaFileNewBean.getFileCreatTime()));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }


        }
    }

    /**
     * selectAll becomes true only when the count is non-zero and equals the bean's list size. The
     * text uses the adapter's list size. Example: 3 of 8 selected gives "3/8", with the span
     * covering index 0 to 1 so only "3" is red.
     */
    @Override
    public void selectChange() {
        Map<String, MediaFileNewBean> map = adapter.getSelectMap();
        int selectNum = map.size();

        if (selectNum != 0 && selectNum == mediaFileListBean.getList().size()) {
            setSelectAll(true);
        } else {
            setSelectAll(false);
        }

        if (selectNum == 0) {
            setSelectTotal(new SpannableString(""));
        } else {
            String selectNumStr = String.valueOf(selectNum);
            String oriNumStr = "/" + adapter.getList().size();
            setSelectTotal(SpanUtil.getSpannableStringColor(selectNumStr + oriNumStr, 0, selectNumStr.length(), R.color.red_base));
        }
    }

    /**
     * For each selected path, the file is deleted from disk and the first bean with a matching
     * path is removed. The break is needed because removing inside the for-each and then
     * continuing would throw ConcurrentModificationException.
     */
    @Override
    public void selectTrue(int position) {

        Map<String, MediaFileNewBean> map2 = adapter.getSelectMap();
        List<MediaFileNewBean> mediaFileBeans = mediaFileListBean.getList();
        for (Map.Entry<String, MediaFileNewBean> entry : map2.entrySet()) {
            CacheUtil.deleteFile(entry.getKey());
            for (MediaFileNewBean mediaFileBean : mediaFileBeans) {
                if (mediaFileBean.getFilePath().equals(entry.getValue().getFilePath())) {
                    mediaFileBeans.remove(mediaFileBean);
                    break;
                }
            }
        }
        // The selection is cleared before recounting, so selectChange sees 0 and resets selectAll
        // and the count text.
        adapter.clearSelectMap();
        selectChange();
        // After this, the adapter holds the bean's own list rather than copies, so later selection
        // flags are set on those entries.
        adapter.setData(mediaFileListBean.getList());
        showHideNoDataFragment();
        // Tells the MediaFileFragment bus listener that files were removed, using the message
        // fields what=65567 and arg1=1.
        Message message = Message.obtain(null, 65567, 1, 0);
        LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", message);
    }
}
